// Stand-in for the host's MOF repository: a constant naming a property, with the types it is
// read as, written as, and an extra type the host leaves open.
package oracle.mof.cmof;

public interface PropertyConstant<R, W, X> extends ElementConstant<CMOFProperty> {
}
