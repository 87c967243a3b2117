/*
 * Places dropped objects on a diagram as nodes, while subclasses only turn each dropped object
 * into element references. There are two paths. dropObjects adds a node for each reference
 * straight away. The progress path calls init to build a DropState, dropObject for each object to
 * gather references, canUpdateProgress to record counts, and finish to add all gathered nodes in
 * one call or to show the stored error. The DropState passed around as arg is the only state
 * shared across that sequence. Both paths check writability once, on the first object that yields
 * references.
 */
package oracle.modeler.mof.dnd;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.datatransfer.Transferable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.dragdrop.event.DiagramDropTargetDropEvent;
import oracle.diagram.framework.dragdrop.handler.SelectionPreference;
import oracle.diagram.framework.dragdrop.handler.SubDropHandler;
import oracle.diagram.framework.manager.ManagerUtil;
import oracle.diagram.framework.readonly.ReadOnlyUtil;
import oracle.ide.Context;
import oracle.ide.model.TechId;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.dnd.ProgressSubDropHandler;
import oracle.modeler.mof.res.ModelerMOFResources;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.shape.config.ContainerExtension;

public abstract class AbstractProgressSubDropHandler implements SubDropHandler, ProgressSubDropHandler {
  private final ModelerConfig _config;

  protected AbstractProgressSubDropHandler(ModelerConfig config) {
    _config = config;
    // A null config is rejected at construction, so getConfig never hands null to subclasses.
    if (_config == null) {
      throw new IllegalArgumentException("config must not be null");
    }
  }

  @Override
  public String getName() {
    // The string is built from the runtime class name, so each subclass yields its own value
    // without overriding this method.
    return "!NLS " + getClass().getName() + ":Name";
  }

  @Override
  public String getDescription() {
    return "!NLS " + getClass().getName() + ":Description";
  }

  @Override
  public TechId[] getNewTechIds() {
    return getFilterTechIds();
  }

  @Override
  public SelectionPreference getSelectionPreference(Context context) {
    return SelectionPreference.NONE;
  }

  @Override
  public void dropObjects(DiagramDropTargetDropEvent dtde, Object[] objects) throws Exception {
    IlvManagerView view = dtde.getView();
    DiagramContext dc = dtde.getDiagramContext();
    IlvPoint location = dtde.getLocation(new IlvPoint());
    // Writability is checked only once an object has produced at least one reference, and at most
    // once per drop; if the check fails, the remaining objects are abandoned too.
    boolean checkedWritable = false;

    for (int i = 0; i < objects.length; i++) {
      ElementReference[] refs = createElementReferences(dc, objects[i]);
      if (refs.length == 0) {
        continue;
      }

      if (!checkedWritable) {
        if (!ReadOnlyUtil.checkWritableDrop(dc, null, dtde.getTransferable())) {
          return;
        }

        checkedWritable = true;
      }

      for (ElementReference ref : refs) {
        // Each reference does its own hit test at the same location, so every node from one drop
        // lands at the same point.
        createNode(view, ref, location);
      }
    }
  }

  @Override
  public Object init(DiagramDropTargetDropEvent ddtde, Object[] objects) {
    DropState ds = new DropState();
    ds._diagramContext = ddtde.getDiagramContext();
    ds._view = ddtde.getView();
    // The view's top manager is the default parent; below, it is replaced when the hit graphic is
    // a nested manager that the ContainerExtension treats as a virtual root container.
    ds._parentGraphic = ds._view.getManager();
    ds._dropLocation = ddtde.getLocation(new IlvPoint());
    ds._transferable = ddtde.getTransferable();
    ds._numObjects = objects.length;
    ds._droppedElements = new ArrayList<ElementReference>(objects.length);
    ds._resolvedObjects = new ArrayList<Object>(objects.length);

    IlvGraphic hitGraphic = ddtde.getObjectHit(true);
    if ((hitGraphic != ds._parentGraphic) && (hitGraphic instanceof IlvManager)) {
      IlvManager hitManager = (IlvManager)hitGraphic;
      ModelerConfig config = ModelerConfig.getConfig(hitManager);
      if (config != null) {
        ContainerExtension ce = (ContainerExtension)config.getExtension(ContainerExtension.class);
        if ((ce != null) && ce.isVirtualRootContainer(hitManager)) {
          IlvTransformer t = ManagerUtil.getConversionTransformer(ds._parentGraphic, hitManager);

          // The drop location is converted in place from the top manager's coordinates into the
          // nested manager's coordinates, using the inverse of the conversion transformer.
          t.inverse(ds._dropLocation);
          ds._parentGraphic = hitManager;
        }
      }
    }

    return ds;
  }

  @Override
  public void finish(DiagramDropTargetDropEvent ddtde, Object[] objects, Object arg, Status status) {
    DropState ds = (DropState)arg;

    // ERROR reads ds._exception, which dropObject stores before rethrowing; under any status other
    // than ERROR or COMPLETED, the gathered references are discarded and no nodes are added.
    if (status == Status.ERROR) {
      ResourceBundle rb = BundleLoader.getBundle("oracle.modeler.mof.res.ModelerMOFResources", getClass().getClassLoader());
      String msg = MessageFormat.format(rb.getString(ModelerMOFResources.DNDERROR_TEXT), ds._exception.getMessage());
      MessageDialog.error(ds._view, msg, rb.getString(ModelerMOFResources.DNDERROR_TITLE), null);
    } else if (status == Status.COMPLETED) {
      dropNodes(ds);
    }
  }

  @Override
  public void dropObject(DiagramDropTargetDropEvent ddtde, Object object, Object arg) throws Exception {
    DropState ds = (DropState)arg;

    try {
      ElementReference[] refs = createElementReferences(ddtde.getDiagramContext(), object);
      if (refs.length == 0) {
        return;
      }

      // The flag lives in DropState, so the check spans calls; a failed check makes this object
      // return quietly without recording an exception, and because the flag stays false the next
      // object checks again.
      if (!ds._checkWritable) {
        if (!ReadOnlyUtil.checkWritableDrop(ds._diagramContext, null, ds._transferable)) {
          return;
        }

        ds._checkWritable = true;
      }

      // References are recorded before resolution, so a failed resolution below still leaves them
      // to be placed by finish.
      ds._droppedElements.addAll(Arrays.asList(refs));

      // Resolve the domain objects of the dropped references
      try {
        for (ElementReference ref : refs) {
          // Resolved objects that are null are skipped, and any exception during resolution is
          // swallowed, so resolution can never fail the drop.
          Object data = ref.get(ModelerContext.getContext(ddtde.getDiagramContext()).getIdeContext());
          if (data != null) {
            ds._resolvedObjects.add(data);
          }
        }
      } catch (Exception ex) {
        // Resolution failures are ignored
      }
    } catch (Exception e) {
      // The exception is stored so that finish can show its message in the error dialog, then
      // rethrown to the caller.
      ds._exception = e;
      throw e;
    }
  }

  @Override
  public String getProgressText(DiagramDropTargetDropEvent ddtde, Object object, Object arg) {
    return null;
  }

  @Override
  public String getStepText(DiagramDropTargetDropEvent ddtde, Object object, Object arg) {
    return null;
  }

  @Override
  public boolean canUpdateProgress(DiagramDropTargetDropEvent ddtde, Object object, int numDroppedSoFar, int total, Object arg) {
    DropState ds = (DropState)arg;
    ds._progressDroppedObjects = numDroppedSoFar;
    ds._numObjects = total;
    // Returns true every fifth object and on the last one; for example, with total 12 it returns
    // true at 5, 10 and 12.
    return (numDroppedSoFar % 5 == 0 || total == numDroppedSoFar);
  }

  protected final ModelerConfig getConfig() {
    return _config;
  }

  protected abstract ElementReference[] createElementReferences(DiagramContext dc, Object dropObject) throws Exception;

  protected void createNode(IlvManagerView view, ElementReference ref, IlvPoint location) {
    IlvGrapher grapher = (IlvGrapher)view.getManager();
    ModelerContext mc = ModelerContext.getContext(grapher);
    IlvManager dropManager = grapher;
    IlvPoint dropLocation = new IlvPoint(location);
    // A copy of the location is mapped through the view transformer only for the hit test, and the
    // original coordinates are then restored for placement.
    view.getTransformer().apply(dropLocation);
    IlvGraphic hitGraphic = grapher.getObject(dropLocation, view, true);
    dropLocation.setLocation(location.x, location.y);

    if ((hitGraphic != grapher) && (hitGraphic instanceof IlvManager)) {
      IlvManager hitManager = (IlvManager)hitGraphic;
      ModelerConfig config = ModelerConfig.getConfig(hitManager);
      if (config != null) {
        ContainerExtension ce = (ContainerExtension)config.getExtension(ContainerExtension.class);
        if ((ce != null) && ce.isVirtualRootContainer(hitManager)) {
          IlvTransformer t = ManagerUtil.getConversionTransformer(grapher, hitManager);

          t.inverse(dropLocation);
          dropManager = hitManager;
        }
      }
    }

    ((ModelerGraphicBridge)mc.getExtension(ModelerGraphicBridge.class)).addNodes(dropManager, dropLocation, new ElementReference[] {ref});
  }

  private void dropNodes(DropState ds) {
    // The context comes from the top manager because _parentGraphic may be a nested container; all
    // gathered references are added in one call at the single drop location.
    IlvManager grapher = ManagerUtil.getTopManager(ds._parentGraphic);
    ModelerContext mc = ModelerContext.getContext(grapher);
    ((ModelerGraphicBridge)mc.getExtension(ModelerGraphicBridge.class)).addNodes(ds._parentGraphic, ds._dropLocation,
                                                                                 ds._droppedElements.toArray(new ElementReference[ds._droppedElements.size()]));
  }

  /**
   * Per-drop state created by init and handed back as arg to dropObject, canUpdateProgress and
   * finish, which cast it back.
   */
  private static class DropState {
    DiagramContext _diagramContext;
    IlvManagerView _view;
    IlvManager _parentGraphic;
    IlvPoint _dropLocation;
    Transferable _transferable;
    Exception _exception;
    List<ElementReference> _droppedElements;
    List<Object> _resolvedObjects;
    int _numObjects;
    int _progressDroppedObjects;
    boolean _checkWritable;
  }
}
