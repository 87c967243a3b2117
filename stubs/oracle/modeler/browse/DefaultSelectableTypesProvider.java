// Stand-in for the host's modeler: offers a fixed list of types to pick from.
package oracle.modeler.browse;

public class DefaultSelectableTypesProvider implements SelectableTypesProvider {

  private final Object[] _types;

  public DefaultSelectableTypesProvider(Object[] types) {
    _types = types;
  }
}
