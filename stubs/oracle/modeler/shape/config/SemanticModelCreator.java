// Stand-in for the host's modeler: creates the model element of a new shape.
package oracle.modeler.shape.config;

public interface SemanticModelCreator {

  void attachModel(CreateContext createContext);
}
