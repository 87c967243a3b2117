// Stand-in for the host's modeler: names the types a diagram offers to pick from.
package oracle.modeler.browse;

public interface SelectableTypesProvider {
}
