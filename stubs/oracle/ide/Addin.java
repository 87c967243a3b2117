// Stand-in for the host IDE: an add-in the IDE loads.
package oracle.ide;

public interface Addin {

  void initialize();
}
