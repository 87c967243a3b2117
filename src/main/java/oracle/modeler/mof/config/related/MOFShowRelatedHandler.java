/*
 * Adds to the diagram the elements related to the selected facility objects and returns their
 * graphics. showRelated resolves each main-selection graphic to a FacilityObject and asks the
 * subclass's addRelated to put element references into one shared set. The ModelerGraphicBridge
 * then adds nodes for those references at the given location and looks up their graphics.
 * Subclasses can describe a relation as a path of properties, which the final addRelated overloads
 * walk recursively from the object. At each step they follow the property or its opposite end and
 * collect references for the objects each path ends on.
 */
package oracle.modeler.mof.config.related;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import oracle.ide.Context;
import oracle.modeler.config.GraphicGrouper;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.controller.ShowRelatedHandler;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;

public abstract class MOFShowRelatedHandler implements ShowRelatedHandler {
    /**
     * Only main-selection graphics count; subselections do not enable the action.
     */
    public boolean canShowRelated(Context context, GraphicGrouper grouper) {
        return grouper.getExtensionGraphics(this, GraphicGrouper.GroupType.MAIN_SELECTION).size() > 0;
    }

    public Set<IlvGraphic> showRelated(Context context, GraphicGrouper grouper, IlvPoint location) {
        Collection<IlvGraphic> graphics = grouper.getExtensionGraphics(this, GraphicGrouper.GroupType.MAIN_SELECTION);

        ModelerContext mc = grouper.getContext();
        ElementReferenceFactory erf =
            (ElementReferenceFactory) mc.getExtension(ElementReferenceFactory.class);
        Set<ElementReference> related = new HashSet<ElementReference>();
        for (IlvGraphic graphic : graphics) {
            ElementReference ref = ElementReferenceManager.getElementReference(graphic);
            FacilityObject fo = (FacilityObject) ref.get(context);
            // Graphics whose reference no longer resolves are skipped, and the remaining selected
            // objects are still processed.
            if (fo != null)
                addRelated(erf, related, fo);
        }

        // With nothing related, the diagram is left unchanged and an immutable empty set is
        // returned.
        if (related.isEmpty())
            return Collections.emptySet();

        ModelerGraphicBridge mgb =
            (ModelerGraphicBridge) mc.getExtension(ModelerGraphicBridge.class);
        IlvManager mgr = (IlvManager) mc.getExtension(IlvManager.class);

        ElementReference[] refs = related.toArray(new ElementReference[related.size()]);
        // All related references go to the bridge in one call, and findGraphics below looks up
        // graphics for the same array.
        mgb.addNodes(mgr, location, refs);

        Set<IlvGraphic> relatedGraphics = mgb.findGraphics(mgr, refs);
        // Selected graphics that come back, for example when a selected object is related to
        // another selected object, are dropped, so only graphics outside the selection are
        // returned.
        relatedGraphics.removeAll(graphics);

        return relatedGraphics;
    }

    /**
     * Called once for each selected object that resolves. Implementations add element references
     * to related, for example through the property-path overloads below.
     */
    protected abstract void addRelated(ElementReferenceFactory erf,
                                       Collection<ElementReference> related,
                                       FacilityObject fo);

    protected final void addRelated(ElementReferenceFactory erf,
                                    Collection<ElementReference> related, FacilityObject fo,
                                    PropertyConstant... refs) {
        // A null path or a null object adds nothing. An empty path adds fo itself, because the
        // recursion stops at once with pos equal to the length.
        if (refs == null || fo == null)
            return;

        Facility facility = fo.getFacility();
        CMOFProperty[] properties = new CMOFProperty[refs.length];
        int i = 0;
        for (PropertyConstant ref : refs) {
            // Each constant is resolved to its metamodel property through the facility's manager,
            // keeping the path order.
            properties[i++] = (CMOFProperty) facility.getManager().getElement(ref);
        }
        addRelated(erf, related, fo, properties);
    }

    protected final void addRelated(ElementReferenceFactory erf,
                                    Collection<ElementReference> related, FacilityObject fo,
                                    CMOFProperty... refs) {
        addRelated(erf, related, fo, 0, refs);
    }

    /**
     * Walks refs from index pos. For the path {p, q}, suppose fo's p holds one object a and a's q
     * holds [b, c]. The calls for b and c then reach pos 2, which equals the length, so references
     * for b and c are added. A null value along the way ends that branch.
     */
    private void addRelated(ElementReferenceFactory erf, Collection<ElementReference> related,
                            FacilityObject fo, int pos, CMOFProperty... refs) {
        if (fo == null)
            return;

        if (pos == refs.length) {
            related.add(erf.createFromElement(fo));
        } else {
            CMOFProperty ref = refs[pos++];

            CMOFProperty walkProperty = null;
            // The meta class of fo is wrapped in a DynamicClass through the manager when it is not
            // one already, so association ends can be checked as well as attributes.
            Object o = (CMOFClass) fo.get(MOFObject.META_CLASS);
            if (!(o instanceof DynamicClass)) {
                o = fo.getFacility().getManager().getDynamicClass(new CMOFClass[] { (CMOFClass) o });
            }

            // The step property is used as given when fo's class owns it as an attribute or an
            // association end. Otherwise its opposite end is tried, so a path can be walked from
            // either side of an association. If neither matches, the branch ends and nothing is
            // added.
            if (((CMOFClass) o).getAllAttributes().contains(ref) ||
                ((DynamicClass) o).getEnds().contains(ref)) {
                walkProperty = ref;
            } else {
                CMOFProperty opposite = ref.getOpposite();
                if (opposite != null &&
                    (((CMOFClass) o).getAllAttributes().contains(opposite) ||
                     ((DynamicClass) o).getEnds().contains(opposite))) {
                    walkProperty = opposite;
                }
            }

            if (walkProperty != null) {
                // An upper bound of 0 or 1 means a single value; a larger bound, or -1 for no
                // bound, yields a ListSet, which is walked element by element. For a path {p, q},
                // every q value of every p value is collected.
                if (walkProperty.getUpper() >= 0 && walkProperty.getUpper() < 2) {
                    addRelated(erf, related, (FacilityObject) fo.get(walkProperty), pos, refs);
                } else {
                    ListSet<FacilityObject> elements =
                        (ListSet<FacilityObject>) fo.get(walkProperty);
                    if (elements != null) {
                        for (FacilityObject element : elements) {
                            addRelated(erf, related, element, pos, refs);
                        }
                    }
                }
            }
        }
    }
}
