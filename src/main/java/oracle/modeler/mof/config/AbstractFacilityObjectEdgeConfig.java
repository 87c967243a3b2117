/*
 * Base configuration for diagram edges that stand for facility objects of one MOF type. initConfig
 * registers the config itself as link end acceptor and reparentor, along with handlers from
 * overridable factory methods. An end is accepted when its graphic has an element reference that
 * matches a discriminator: a Java class of the graphic, a reference type string or a MOF class
 * constant. Moving an end reconnects the semantic edge inside a facility transaction, which
 * subclasses fill in through reconnectEdge; it commits on success and rolls back on any exception.
 */
package oracle.modeler.mof.config;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.inspector.InspectableGraphicPlugin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.feedback.FeedbackManager;
import oracle.modeler.browse.DefaultSelectableTypesProvider;
import oracle.modeler.browse.SelectableTypesProvider;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.controller.ShowRelatedHandler;
import oracle.modeler.controller.edit.EditPropertiesHandler;
import oracle.modeler.mof.config.edit.FacilityEditPropertiesHandler;
import oracle.modeler.mof.config.inspector.FacilityObjectInspectableGraphicPlugin;
import oracle.modeler.mof.util.ValidationUtil;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.config.EdgeConfig;
import oracle.modeler.shape.config.LinkEndAcceptor;
import oracle.modeler.shape.config.LinkEndReparentor;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.mof.model.ValidationException;

public abstract class AbstractFacilityObjectEdgeConfig extends EdgeConfig implements LinkEndAcceptor, LinkEndReparentor {

  private final ClassConstant _type;
  /**
   * Source and destination discriminators; accept lists the three kinds it recognizes, and any
   * other value matches nothing.
   */
  private final Object _srcDesc;
  private final Object _dstDesc;

  protected AbstractFacilityObjectEdgeConfig(ClassConstant type,
                                             Object srcDescriminator,
                                             Object dstDescriminator) {
    super();
    _type = type;
    _srcDesc = srcDescriminator;
    _dstDesc = dstDescriminator;
  }

  @Override
  protected void initConfig() {
    super.initConfig();
    putExtension(LinkEndAcceptor.class, this);
    putExtension(LinkEndReparentor.class, this);
    putExtension(EditPropertiesHandler.class, createEditPropertiesHandler());
    putExtension(SelectableTypesProvider.class, createSelectableTypesProvider());
    // createShowRelatedHandler returns null by default, so a null handler is registered unless a
    // subclass overrides it.
    putExtension(ShowRelatedHandler.class, createShowRelatedHandler());
  }

  /**
   * {@inheritDoc}
   */
  public boolean acceptOrigin(IlvPoint point, IlvGraphic source) {
    return accept(_srcDesc, source);
  }

  /**
   * {@inheritDoc}
   */
  public boolean acceptDestination(IlvPoint point, IlvGraphic source, IlvGraphic destination) {
    // A destination is valid only while the source is also valid; acceptOrigin ignores the point,
    // so null is passed for it.
    return acceptOrigin(null, source) && accept(_dstDesc, destination);
  }

  /**
   * {@inheritDoc}
   */
  public boolean canReparentLinkEnd(IlvLinkImage target) {
    // Every link may be reparented; whether the move succeeds is decided by reparentLinkEnd.
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public boolean reparentLinkEnd(IlvLinkImage target, boolean isSrc, EdgeContext edgeContext) {

    // reconnect the semantic edge to the element behind the graphic on the moved end

    IlvGraphic newEnd = isSrc ? edgeContext.getSourceGraphic() : edgeContext.getDestinationGraphic();

    Context context = edgeContext.getIdeContext();
    // The edge and the new end are both resolved from the element references attached to their
    // graphics, through the IDE context.
    FacilityObject edgeFo = (FacilityObject)ElementReferenceManager.getElementReference(target).get(context);
    FacilityObject endFo = (FacilityObject)ElementReferenceManager.getElementReference(newEnd).get(context);

    Facility f = edgeFo.getFacility();
    // The reconnect works on the transaction's objects for the edge and the end, so the model
    // changes only when the commit is reached.
    Transaction t = f.startTransaction();
    try {
      reconnectEdge(edgeContext.getDiagramContext(),
                    t,
                    t.getTransactionObject(edgeFo),
                    t.getTransactionObject(endFo),
                    isSrc);
      t.commit();
      return true;
    } catch (ValidationException vex) {
      ValidationUtil.showValidationException(Ide.getMainWindow(), vex);
      t.rollback();
    } catch (Exception ex) {
      FeedbackManager.reportException(ex);
      t.rollback();
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public boolean supportsReparentLinkUndo() {
    // Reports that a reparent done here is not undone through the reparent undo mechanism.
    return false;
  }

  /**
   * A graphic that is null or has no element reference is rejected first. A Class discriminator
   * tests the graphic object itself; a String is compared with the reference's type, so "X"
   * matches a reference whose type is "X"; a ClassConstant resolves the referenced element and
   * checks its metaclass with isTypeOf. Any other discriminator, null included, gives false.
   */
  protected boolean accept(Object refType, IlvGraphic graphic) {
    if (graphic == null || ElementReferenceManager.getElementReference(graphic) == null)
      return false;
    if (refType instanceof Class<?>) {
      return ((Class<?>)refType).isInstance(graphic);
    } else {
      ElementReference er = ElementReferenceManager.getElementReference(graphic);
      if (er != null) {
        if (refType instanceof String) {
          return refType.equals(er.getType());
        } else if (refType instanceof ClassConstant) {
          ModelerContext modelerContext = ModelerContext.getContext(graphic);
          Context ideContext = modelerContext.getIdeContext();
          Object obj = er.get(ideContext);
          if (obj instanceof FacilityObject) {
            return ((DynamicClass)((FacilityObject)obj).get(MOFObject.META_CLASS))
              .isTypeOf((ClassConstant)refType);
          }
        }
      }
    }
    return false;
  }

  /**
   * Subclasses apply the end change through the given transaction; any exception they throw makes
   * reparentLinkEnd roll back.
   */
  protected abstract void reconnectEdge(DiagramContext diagramContext,
                                        Transaction t, TransactionObject edge, TransactionObject target,
                                        boolean isSrc) throws Exception;

  protected final ClassConstant getMOFType() {
    return _type;
  }

  protected final Object getSourceDescriminator() {
    return _srcDesc;
  }

  protected final Object getDestinationDescriminator() {
    return _dstDesc;
  }

  protected SelectableTypesProvider createSelectableTypesProvider() {
    // The edge's own MOF type is the only type it offers as selectable.
    return new DefaultSelectableTypesProvider(new Object[]{getMOFType()});
  }

  protected EditPropertiesHandler createEditPropertiesHandler() {
    return new FacilityEditPropertiesHandler();
  }

  protected ShowRelatedHandler createShowRelatedHandler() {
    return null;
  }

  protected InspectableGraphicPlugin createInspectableGraphicPlugin() {
    return new FacilityObjectInspectableGraphicPlugin();
  }
}
