// Stand-in for the host's MOF repository: a constant naming a metamodel element.
package oracle.mof.cmof;

public interface ElementConstant<T> {
}
