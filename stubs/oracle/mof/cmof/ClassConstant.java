// Stand-in for the host's MOF repository: a constant naming a class.
package oracle.mof.cmof;

public interface ClassConstant extends ElementConstant<CMOFClass> {
}
