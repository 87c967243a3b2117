// Stand-in for the host's modeler: makes element references from elements and from ids.
package oracle.modeler.ref;

public interface ElementReferenceCreator {

  ElementReference createFromId(String id);

  ElementReference createFromElement(Object element);
}
