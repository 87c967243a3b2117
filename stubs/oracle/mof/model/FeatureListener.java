// Stand-in for the host's MOF repository: a listener to feature changes.
package oracle.mof.model;

public interface FeatureListener {

  void add(FeatureEvent event);

  void changed(FeatureEvent event);

  void remove(FeatureEvent event);

  void set(FeatureEvent event);

  void unknown(FeatureEvent event);
}
