/*
 * Supplies the inspector with a property model for the FacilityObject that the shape's graphic
 * references, and keeps a feature listener on that object's facility so observers learn of its
 * changes. createDataModel resolves the object, stores it and attaches the listener, and
 * endInspection detaches it. Facility events are filtered down to the stored object before an
 * update message is sent.
 */
package oracle.modeler.mof.inspector;

import ilog.views.IlvGraphic;

import java.beans.PropertyChangeEvent;

import oracle.bali.inspector.PropertyModel;
import oracle.diagram.core.context.DiagramContext;
import oracle.ide.Context;
import oracle.ide.model.UpdateMessage;
import oracle.modeler.inspector.ModelerShapeElement;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.mof.ide.edit.inspector.FacilityObjectPropertyModel;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.FeatureEvent;
import oracle.mof.model.FeatureListener;

/**
 * Shape element whose inspector data model is backed by the FacilityObject
 * referenced by the graphic, and which notifies observers when that object changes.
 */
public class FacilityObjectModelerShapeElement extends ModelerShapeElement {
    /**
     * Facility that currently holds the listener, kept so the same facility can be detached later
     * even after the inspected object is replaced.
     */
    private Facility _facility = null;
    /**
     * Object under inspection; feature events whose source is any other object are ignored.
     */
    private FacilityObject _fo = null;
    /**
     * A single listener instance, so adding it to and removing it from a facility refer to the
     * same object.
     */
    private FeatureListener _fl = new MyFeatureListener();

    /**
     * Constructs a new <code>FacilityObjectModelerShapeElement</code> instance using the
     * specified arguments.
     */
    public FacilityObjectModelerShapeElement(DiagramContext dc, IlvGraphic g) {
        super(dc, g);
    }

    protected PropertyModel createDataModel(Context context) {
        // Detaches from the previous facility first, so rebuilding the model does not leave an
        // extra listener registered.
        if (_facility != null) {
            _facility.removeFeatureListener(getFeatureListener());
            _fo = null;
        }
        IlvGraphic g = getGraphic();
        ElementReference ref = ElementReferenceManager.getElementReference(g);
        if (ref != null) {
            // Resolved with the element's own getContext(), not the context argument; a null
            // result leaves the listener detached and produces no model.
            FacilityObject fo = (FacilityObject) ref.get(getContext());
            if (fo != null) {
                _fo = fo;
                _facility = fo.getFacility();
                _facility.addFeatureListener(getFeatureListener());
                return new FacilityObjectPropertyModel(fo);
            }
        }
        // Null when the graphic has no element reference or the reference does not resolve.
        return null;
    }

    public void endInspection() {
        if (_facility != null) {
            _facility.removeFeatureListener(getFeatureListener());
            _facility = null;
        }
        _fo = null;
    }

    protected FeatureListener getFeatureListener() {
        return _fl;
    }

    private final class MyFeatureListener implements FeatureListener {
        /**
         * All five feature callbacks share updated(), so every kind of change triggers the same
         * notification.
         */
        public void add(FeatureEvent event) {
            updated(event);
        }

        public void changed(FeatureEvent event) {
            updated(event);
        }

        public void remove(FeatureEvent event) {
            updated(event);
        }

        public void set(FeatureEvent event) {
            updated(event);
        }

        public void unknown(FeatureEvent event) {
            updated(event);
        }

        protected void updated(FeatureEvent event) {
            // The listener hears the whole facility, so events about other objects are dropped
            // here, as are events that arrive while the element is adjusting.
            if (!FacilityObjectModelerShapeElement.this.isAdjusting() && event.getSource() == _fo) {
                UpdateMessage um = new UpdateMessage(UpdateMessage.PROPERTY_SET,
                                                     FacilityObjectModelerShapeElement.this);
                // Observers receive a PROPERTY_SET message whose modify list carries one
                // CACHE_CHANGE property event, old value FALSE, new value TRUE.
                PropertyChangeEvent ev =
                    new PropertyChangeEvent(FacilityObjectModelerShapeElement.this, "CACHE_CHANGE",
                                            Boolean.FALSE, Boolean.TRUE);
                um.getModifyObjects().add(ev);
                FacilityObjectModelerShapeElement.this.notifyObservers(FacilityObjectModelerShapeElement.this, um);
            }
        }
    }
}
