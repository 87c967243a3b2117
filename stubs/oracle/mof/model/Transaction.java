// Stand-in for the host's MOF repository: a transaction on a facility. Nothing reaches the
// facility before commit, which keeps association ends in step, validates, applies and fires the
// events.
package oracle.mof.model;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.metamodel.MOFObject;

public class Transaction extends Facility {

  private final Facility _facility;
  private final Map<FacilityObject, TransactionObject> _objects = new LinkedHashMap<FacilityObject, TransactionObject>();
  private final Set<FacilityObject> _created = new HashSet<FacilityObject>();

  Transaction(Facility facility) {
    super(facility.getManager());
    _facility = facility;
  }

  public TransactionObject createInstance(ClassConstant type) {
    CMOFClass c = getManager().getElement(type);
    FacilityObject fo = new FacilityObject(_facility);
    fo._values.put(MOFObject.UUID, URI.create("urn:uuid:" + java.util.UUID.randomUUID()));
    fo._values.put(MOFObject.META_CLASS, getManager().getDynamicClass(new CMOFClass[]{c}));
    _created.add(fo);
    return getTransactionObject(fo);
  }

  /** The one view of an object in this transaction. */
  public TransactionObject getTransactionObject(FacilityObject fo) {
    if (fo instanceof TransactionObject) {
      if (fo.getFacility() == this)
        return (TransactionObject)fo;
      fo = ((TransactionObject)fo)._base;
    }
    return _objects.computeIfAbsent(fo, base -> new TransactionObject(this, base));
  }

  @Override
  public FacilityObject findObject(URI uid, boolean load) {
    for (TransactionObject to : _objects.values()) {
      if (uid.equals(to.get(MOFObject.UUID)))
        return to;
    }
    FacilityObject fo = _facility.findObject(uid, load);
    return (fo == null) ? null : getTransactionObject(fo);
  }

  public void commit() throws ValidationException {
    for (TransactionObject to : new ArrayList<TransactionObject>(_objects.values())) {
      for (Map.Entry<CMOFProperty, Object> e : new ArrayList<Map.Entry<CMOFProperty, Object>>(to._values.entrySet())) {
        if (e.getKey().getOpposite() != null)
          updateOpposite(to, e.getKey().getOpposite(), values(to._base.get(e.getKey())), values(toFacility(e.getValue())));
      }
    }
    Map<FacilityObject, Map<CMOFProperty, Object>> changes = new LinkedHashMap<FacilityObject, Map<CMOFProperty, Object>>();
    for (TransactionObject to : _objects.values()) {
      Map<CMOFProperty, Object> changed = new LinkedHashMap<CMOFProperty, Object>();
      for (Map.Entry<CMOFProperty, Object> e : to._values.entrySet()) {
        Object value = toFacility(e.getValue());
        if (!Objects.equals(value, to._base.get(e.getKey())))
          changed.put(e.getKey(), value);
      }
      if (!changed.isEmpty() || _created.contains(to._base))
        changes.put(to._base, changed);
    }
    for (Map.Entry<FacilityObject, Map<CMOFProperty, Object>> e : changes.entrySet())
      validate(e.getKey(), e.getValue());
    for (Map.Entry<FacilityObject, Map<CMOFProperty, Object>> e : changes.entrySet()) {
      URI oldUid = (URI)e.getKey().get(MOFObject.UUID);
      e.getKey()._values.putAll(e.getValue());
      _facility.store(oldUid, e.getKey());
    }
    for (Map.Entry<FacilityObject, Map<CMOFProperty, Object>> e : changes.entrySet()) {
      if (_created.contains(e.getKey())) {
        _facility.fireCreated(e.getKey());
      } else {
        for (CMOFProperty feature : e.getValue().keySet())
          _facility.fireChanged(e.getKey(), feature);
      }
    }
    rollback();
  }

  public void rollback() {
    _objects.clear();
    _created.clear();
  }

  /** Adds the object to the opposite end of each object it now holds, and takes it from each it no longer holds. */
  @SuppressWarnings("unchecked")
  private void updateOpposite(TransactionObject to, CMOFProperty opposite, List<?> before, List<?> after) {
    for (Object added : after) {
      if (!before.contains(added)) {
        TransactionObject other = getTransactionObject((FacilityObject)added);
        if (opposite.getUpper() == 1)
          other.set(opposite, to);
        else
          ((List<Object>)other.get(opposite)).add(to);
      }
    }
    for (Object removed : before) {
      if (!after.contains(removed)) {
        TransactionObject other = getTransactionObject((FacilityObject)removed);
        if (opposite.getUpper() != 1)
          ((List<Object>)other.get(opposite)).remove(to);
        else if (other.get(opposite) == to)
          other.set(opposite, null);
      }
    }
  }

  /** A single value or a ListSet, as a list. */
  private static List<?> values(Object value) {
    if (value instanceof List<?>)
      return (List<?>)value;
    return (value == null) ? List.of() : List.of(value);
  }

  /** Every property with a lower bound of 1 or more must hold a value. */
  private static void validate(FacilityObject fo, Map<CMOFProperty, Object> changed) throws ValidationException {
    CMOFClass type = (CMOFClass)fo.get(MOFObject.META_CLASS);
    for (CMOFProperty p : type.getAllAttributes()) {
      Object value = changed.containsKey(p) ? changed.get(p) : fo.get(p);
      if (p.getLower() > 0 && values(value).isEmpty())
        throw new ValidationException(type.getName() + "." + p.getName() + " must be set");
    }
  }

  Object toTransaction(Object value) {
    if (value instanceof FacilityObject)
      return getTransactionObject((FacilityObject)value);
    if (value instanceof ListSet<?>) {
      ListSet<Object> list = new ListSet<Object>();
      for (Object element : (ListSet<?>)value)
        list.add(toTransaction(element));
      return list;
    }
    return value;
  }

  private static Object toFacility(Object value) {
    if (value instanceof TransactionObject)
      return ((TransactionObject)value)._base;
    if (value instanceof ListSet<?>) {
      ListSet<Object> list = new ListSet<Object>();
      for (Object element : (ListSet<?>)value)
        list.add(toFacility(element));
      return list;
    }
    return value;
  }
}
