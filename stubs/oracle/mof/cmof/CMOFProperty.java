// Stand-in for the host's MOF repository: a property. An upper bound of 1 holds a single value;
// more, or -1 for no bound, holds many values, read as a ListSet.
package oracle.mof.cmof;

public class CMOFProperty extends CMOFElement implements PropertyConstant<Object, Object, Object> {

  final CMOFElement _type;
  private final int _lower;
  private final int _upper;
  private CMOFProperty _opposite;
  CMOFClass _owner;

  public CMOFProperty(String name, CMOFElement type, int lower, int upper) {
    super(name);
    _type = type;
    _lower = lower;
    _upper = upper;
  }

  public int getLower() {
    return _lower;
  }

  public int getUpper() {
    return _upper;
  }

  public CMOFProperty getOpposite() {
    return _opposite;
  }

  /** Makes the two properties the ends of one association. */
  public void setOpposite(CMOFProperty opposite) {
    _opposite = opposite;
    opposite._opposite = this;
  }

  public CMOFDataType getDatatype() {
    return (_type instanceof CMOFDataType) ? (CMOFDataType)_type : null;
  }
}
