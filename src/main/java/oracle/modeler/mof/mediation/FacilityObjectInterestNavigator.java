/*
 * Walks a tree of reference steps from a starting FacilityObject and registers mediation interest
 * from that start object to the objects reached at the end of each path. A root navigator only
 * forwards to its children. Each child built by add follows one property, either forward or
 * through its opposite, and can first verify the connections of the object it receives. One
 * InterestRegistrar per register call carries the start reference, handle and interest maps
 * through the whole walk, and only forward steps with no children register anything.
 */
package oracle.modeler.mof.mediation;

import java.util.ArrayList;
import java.util.List;

import oracle.modeler.config.ModelerContext;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.mediation.InterestMap;
import oracle.modeler.mediation.MediationEventKind;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceCreator;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;

public class FacilityObjectInterestNavigator {
    /**
     * The default source of reference creators is the context's ElementReferenceFactory extension,
     * cast to ElementReferenceCreator.
     */
    private static final ElementReferenceCreatorFactory DEFAULT = new ElementReferenceCreatorFactory() {
        @Override
        public ElementReferenceCreator createElementReferenceCreator(ModelerContext context) {
            return (ElementReferenceCreator) context.getExtension(ElementReferenceFactory.class);
        }
    };

    private ElementReferenceCreatorFactory _factory;
    /**
     * _root is set only by the public and protected constructors; _verify, like the two fields
     * below, is set only on children created through add.
     */
    private boolean _root, _verify;
    private PropertyConstant _refProperty;
    private boolean _reverse;
    private ArrayList<FacilityObjectInterestNavigator> _navigators =
        new ArrayList<FacilityObjectInterestNavigator>();

    public FacilityObjectInterestNavigator() {
        this(DEFAULT);
    }

    protected FacilityObjectInterestNavigator(ElementReferenceCreatorFactory factory) {
        super();
        _root = true;
        _factory = factory;
    }

    private FacilityObjectInterestNavigator(ElementReferenceCreatorFactory factory, boolean verify,
                                            PropertyConstant refProperty, boolean reverse) {
        super();
        _factory = factory;
        _verify = verify;
        _refProperty = refProperty;
        _reverse = reverse;
    }

    /**
     * This is the single-kind form. Both public overloads build one registrar from the starting
     * object and hand it to the private walk.
     */
    public void register(MediationEventKind kind, ModelerContext context, Object registrationHandle,
                         FacilityObject fo) {
        register(new InterestRegistrar(fo, context, getElementReferenceCreator(context), registrationHandle, kind),
                 fo);
    }

    /**
     * Throws IllegalArgumentException from the registrar if no kinds are given, the handle is null
     * or the factory yields no reference creator.
     */
    public void register(FacilityObject fo, ModelerContext context, Object registrationHandle,
                         MediationEventKind... kind) {
        register(new InterestRegistrar(fo, context, getElementReferenceCreator(context), registrationHandle, kind),
                 fo);
    }

    private ElementReferenceCreator getElementReferenceCreator(ModelerContext context) {
        return _factory.createElementReferenceCreator(context);
    }

    private void register(InterestRegistrar ir, FacilityObject fo) {
        // The root does not read its own object; it passes the object unchanged to each child.
        if (_root) {
            next(ir, fo);
        } else {
            // Verification applies to the object arriving at this step, before its property is
            // followed.
            if (_verify) {
                ir.verify(fo);
            }
            // A reverse step follows the opposite of refProperty and passes the results to this
            // step's children; with no children the path ends without registering.
            if (_reverse) {
                ir.list(this, fo, _refProperty);
            } else {
                // A forward step with children follows refProperty and continues; without children
                // this step is a leaf and registers interest in whatever refProperty holds.
                if (_navigators.size() > 0) {
                    ir.ref(this, fo, _refProperty);
                } else {
                    ir.leaf(fo, _refProperty);
                }
            }
        }
    }

    /**
     * The registrar calls this with each object reached at this step, and it fans the object out
     * to the children in the order they were added.
     */
    protected void next(InterestRegistrar ir, FacilityObject nextFo) {
        for (FacilityObjectInterestNavigator n : _navigators) {
            n.register(ir, nextFo);
        }
    }

    /**
     * The child shares this navigator's factory and is returned so paths can be built by chaining.
     * For example, root.add(false, A, false).add(true, B, false) makes register(fo) read
     * fo.get(A), verify each result e, then register interest from fo to each object in e.get(B).
     */
    public FacilityObjectInterestNavigator add(boolean verify, PropertyConstant refProperty, boolean reverse) {
        FacilityObjectInterestNavigator next =
            new FacilityObjectInterestNavigator(_factory, verify, refProperty, reverse);
        _navigators.add(next);
        return next;
    }

    private static class InterestRegistrar {
        private final ModelerGraphicBridge _bridge;
        private final ElementReferenceCreator _erf;
        private final ElementReference _ref;
        private final MediationManager _mm;
        private final InterestMap[] _interestMaps;
        private Object _handle;

        public InterestRegistrar(FacilityObject fo, ModelerContext context, ElementReferenceCreator erCreator,
                                 Object registrationHandle, MediationEventKind... kinds) {
            // Bad arguments fail here, before any extension lookup.
            if (kinds.length == 0) {
                throw new IllegalArgumentException("Must specify at least one event kind");
            }
            if (registrationHandle == null) {
                throw new IllegalArgumentException("registrationHandle must not be null");
            }
            if (erCreator == null) {
                throw new IllegalArgumentException("erCreator must not be null");
            }
            _handle = registrationHandle;
            _erf = erCreator;
            _bridge = (ModelerGraphicBridge) context.getExtension(ModelerGraphicBridge.class);
            // Reference to the starting object, used as the source of every interest registered
            // during this walk at whatever depth the target is found.
            _ref = _erf.createFromElement(fo);
            _mm = (MediationManager) context.getExtension(MediationManager.class);
            // One map per requested kind, so each leaf target is registered once per kind.
            _interestMaps = new InterestMap[kinds.length];
            for (int i = 0; i < kinds.length; i++) {
                _interestMaps[i] = _mm.getInterestMap(kinds[i]);
            }
        }

        public void verify(Object fo) {
            _bridge.verifyConnections(new ElementReference[] { _erf.createFromElement(fo) });
        }

        public void list(FacilityObjectInterestNavigator navigator, FacilityObject fo, PropertyConstant refProperty) {
            CMOFProperty p =
                ((CMOFProperty) fo.getFacility().getManager().getElement(refProperty)).getOpposite();
            DynamicClass dClass = (DynamicClass) fo.get(MOFObject.META_CLASS);
            // The opposite property is read only when the object's metaclass has it as an
            // attribute or an association end; otherwise the path stops for this object.
            if (dClass.hasAttribute(p) || dClass.getEnds().contains(p)) {
                Object eltObjects = fo.get(p);
                navigate(navigator, eltObjects);
            }
        }

        public void ref(FacilityObjectInterestNavigator navigator, FacilityObject fo, PropertyConstant refProperty) {
            Object element = fo.get(refProperty);
            navigate(navigator, element);
        }

        public void leaf(FacilityObject fo, PropertyConstant refProperty) {
            Object refFo = fo.get(refProperty);
            List<FacilityObject> elements = null;
            // A single value is wrapped in a one-element list so both shapes share one loop; a
            // value that is not a FacilityObject fails the cast.
            if (refFo instanceof ListSet) {
                elements = (List<FacilityObject>) refFo;
            } else {
                elements = new ArrayList<FacilityObject>();
                elements.add((FacilityObject) refFo);
            }
            for (FacilityObject eltFo : elements) {
                // Skips null entries and references back to the object being read.
                if (eltFo != null && !fo.equals(eltFo)) {
                    for (int i = 0; i < _interestMaps.length; i++) {
                        _interestMaps[i].registerInterest(_handle, _ref, _erf.createFromElement(eltFo));
                    }
                }
            }
        }

        /**
         * Accepts a ListSet, a single FacilityObject or null; null produces no further steps.
         */
        protected void navigate(FacilityObjectInterestNavigator navigator, Object eltObjects) {
            if (eltObjects instanceof ListSet) {
                ListSet<FacilityObject> elements = (ListSet<FacilityObject>) eltObjects;
                if (elements != null) {
                    for (FacilityObject element : elements) {
                        navigator.next(this, element);
                    }
                }
            } else if (eltObjects != null) {
                FacilityObject element = (FacilityObject) eltObjects;
                navigator.next(this, element);
            }
        }
    }

    /**
     * Lets callers decide how a ModelerContext becomes a reference creator; subclasses pass their
     * own through the protected constructor.
     */
    public interface ElementReferenceCreatorFactory {
        ElementReferenceCreator createElementReferenceCreator(ModelerContext context);
    }
}
