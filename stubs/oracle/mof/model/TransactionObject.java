// Stand-in for the host's MOF repository: the view of an object in one transaction. Reads see the
// transaction's changes; object values come back as objects of the same transaction.
package oracle.mof.model;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.PropertyConstant;

public class TransactionObject extends FacilityObject {

  final FacilityObject _base;

  TransactionObject(Transaction transaction, FacilityObject base) {
    super(transaction);
    _base = base;
  }

  @Override
  public Object get(PropertyConstant property) {
    CMOFProperty p = element(property);
    if (!_values.containsKey(p))
      _values.put(p, getFacility().toTransaction(_base.get(p)));
    return _values.get(p);
  }

  public void set(PropertyConstant property, Object value) {
    _values.put(element(property), getFacility().toTransaction(value));
  }

  @Override
  public Transaction getFacility() {
    return (Transaction)super.getFacility();
  }
}
