// Stand-in for the host's diagram framework: an element of the diagram's interchange model.
package oracle.diagram.dif;

public interface DiagramElement {
}
