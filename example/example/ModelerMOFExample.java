/*
 * Runs the modeler MOF extension without an IDE, as one main method. It registers a two-class
 * metamodel with a MetaModelManager behind the MOF hook, initializes the add-in and fires the
 * add-ins-loaded event, and installs a MOFComponent on a ModelerContext that wraps one diagram.
 * Node and edge configs bound to that component then attach new semantic objects to graphics
 * through their SemanticModelCreator extensions. The results are read back through
 * StructureDataCreator, EndFinder and the MediationManager's posted events. The static fields hold
 * the context and view that main sets up and that create and structure read, so those helpers work
 * only after main has assigned them.
 */
package example;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;

import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.view.View;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.dif.EndFinder;
import oracle.modeler.explorer.StructureData;
import oracle.modeler.explorer.StructureDataCreator;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.mediation.SimpleMediationEvent;
import oracle.modeler.mof.addin.ModelerMOFAddin;
import oracle.modeler.mof.config.AbstractFacilityObjectNodeConfig;
import oracle.modeler.mof.config.MOFComponent;
import oracle.modeler.mof.config.SimpleRelationshipEdgeConfig;
import oracle.modeler.mof.edit.interactor.FacilityObjectInPlaceEditorProvider;
import oracle.modeler.mof.edit.interactor.TextSignatureHelper;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.config.CreateContext;
import oracle.modeler.shape.config.SemanticModelCreator;
import oracle.modeler.shape.edit.ModelerEditInteractor;
import oracle.modeler.shape.edit.SignatureInPlaceEditor;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFDataType;
import oracle.mof.cmof.CMOFPackage;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.CMOFTag;
import oracle.mof.cmof.MetaModelManager;
import oracle.mof.ide.addin.MOFHook;

/**
 * Plays the host IDE: loads the add-in, installs its MOF component on a diagram, and draws two
 * nodes, named as typed in place (the arguments, or two default names), and an edge between them.
 */
public class ModelerMOFExample {

  private static Context ideContext;
  private static ModelerContext context;
  private static IlvManagerView view;

  public static void main(String[] args) throws Exception {
    // Exactly two arguments become the node names; any other count, including none, falls back to
    // the two defaults, so names always has one entry for each node drawn below.
    String[] names = (args.length == 2) ? args : new String[]{"Customer", "Order"};

    // a metamodel, as the host loads one
    CMOFPackage metaModel = new CMOFPackage("shop", "http://example.org/shop");
    // In the tests, a package without the nsPrefix tag gets no element reference creator
    // (MOFComponentTest), so this tag is what lets the objects made here be bound to references.
    metaModel.addTag(new CMOFTag("org.omg.xmi.nsPrefix", "shop"));
    CMOFClass entity = new CMOFClass("Entity");
    CMOFProperty name = new CMOFProperty("name", new CMOFDataType("String"), 0, 1);
    entity.addProperty(name);
    // The naming descriptor tag points at the name property, and the structure data label is taken
    // from it, so the printed node labels are the typed names.
    entity.addTag(new CMOFTag("oracle.mof.naming.Descriptor", null, name));
    CMOFClass relation = new CMOFClass("Relation");
    // Both ends are mandatory (lower and upper bound 1), and an edge drawn between the two nodes
    // fills them: source with the origin node, target with the destination node.
    CMOFProperty source = new CMOFProperty("source", entity, 1, 1);
    CMOFProperty target = new CMOFProperty("target", entity, 1, 1);
    relation.addProperty(source);
    relation.addProperty(target);
    metaModel.addClass(entity);
    metaModel.addClass(relation);
    MetaModelManager manager = new MetaModelManager();
    manager.addMetaModel(metaModel);

    // the MOF hook, with a facility per project, and the add-in
    MOFHook.setHook(new MOFHook(manager));
    // initialize adds the add-in to the IDE listeners and fireAddinsLoaded takes it out again, as
    // ModelerMOFAddinTest checks, so the two calls come in this order.
    new ModelerMOFAddin().initialize();
    Ide.fireAddinsLoaded();

    // a diagram of a project, with the MOF component installed
    IlvGrapher diagram = new IlvGrapher(0, 0, 800, 600);
    view = new IlvManagerView(diagram, new IlvTransformer(0, 0, 1));
    ideContext = new Context(new View(view), new Project());
    context = new ModelerContext(ideContext, diagram);
    MOFComponent component = new MOFComponent();
    // install makes the project's facility and a FacilityEventBridge extensions of the context
    // (MOFComponentTest), and from then on committed changes are posted as mediation events, which
    // the loop at the end prints.
    component.install(context);

    // the smallest configs a diagram type writes
    AbstractFacilityObjectNodeConfig nodeConfig = new AbstractFacilityObjectNodeConfig(entity) {};
    // The empty anonymous subclasses give usable configs. The edge config joins entity to entity
    // through source and target, so the origin graphic of a link fills source and the destination
    // fills target.
    SimpleRelationshipEdgeConfig edgeConfig = new SimpleRelationshipEdgeConfig(relation, entity, source, entity, target) {};
    nodeConfig.setComponent(component);
    edgeConfig.setComponent(component);
    // The provider's editor writes the text typed for a graphic into the name property through the
    // TextSignatureHelper.
    FacilityObjectInPlaceEditorProvider nameEditor = new FacilityObjectInPlaceEditorProvider(new TextSignatureHelper(name));

    IlvGraphic[] nodes = new IlvGraphic[2];
    for (int i = 0; i < 2; i++) {
      // Node i is placed at x = 100 + 300 * i, so node 0 spans 100..220 and node 1 spans 400..520,
      // both at y 100 inside the 800 by 600 diagram.
      nodes[i] = create(nodeConfig, new IlvGraphic(100 + 300 * i, 100, 120, 60));
      InPlaceEditContext edit = new InPlaceEditContext(diagram, nodes[i], nodes[i]);
      SignatureInPlaceEditor editor =
        (SignatureInPlaceEditor)nameEditor.getInPlaceEditorForGraphic(new ModelerEditInteractor(edit), edit);
      // The editor is opened on the node just created and committed with names[i], which becomes
      // that node's name and so its printed label.
      editor.edit();
      editor.commitEdit(names[i]);
    }
    // The link runs from nodes[0] to nodes[1], so creating it through the edge config gives a
    // Relation whose source is the first node's object and whose target is the second's.
    IlvGraphic edge = create(edgeConfig, new IlvLinkImage(nodes[0], nodes[1]));

    for (IlvGraphic node : nodes) {
      // getElementReference reads the reference that create bound to the graphic, and the node
      // config turns it into structure data, printed for example as "Customer (Entity)" with the
      // default names.
      StructureData data = structure(nodeConfig, ElementReferenceManager.getElementReference(node));
      System.out.println("node: " + data.getLabel() + " (" + data.getTypeName() + ")");
    }
    // An edge's label joins its two end labels, for example "Customer - Order". An edge missing an
    // end is labelled by its reference id instead (EdgeConfigsTest).
    System.out.println("edge: " + label(edgeConfig, ElementReferenceManager.getElementReference(edge)));
    // findEnds returns the origin end, then the destination end, and returns null for an edge
    // missing an end; indexing ends[0] and ends[1] relies on both ends having been set above.
    ElementReference[] ends = ((EndFinder)edgeConfig.getExtension(EndFinder.class))
      .findEnds(context, ElementReferenceManager.getElementReference(edge));
    System.out.println("edge ends: " + label(nodeConfig, ends[0]) + " -> " + label(nodeConfig, ends[1]));
    // The events appear in the order they were posted. Only the first reference of each event is
    // printed, and it is labelled with the node config whatever its type.
    for (SimpleMediationEvent event : ((MediationManager)context.getExtension(MediationManager.class)).getPostedEvents()) {
      ElementReference ref = event.getElementReferences().iterator().next();
      System.out.println("event: " + event.getKind() + " " + ref.getType() + " " + label(nodeConfig, ref));
    }
  }

  /**
   * Builds a CreateContext on the shared view and its manager, and lets the config's
   * SemanticModelCreator attach a new model object to the graphic; the same graphic is returned so
   * calls can be nested.
   */
  private static IlvGraphic create(ModelerConfig config, IlvGraphic graphic) {
    CreateContext create = new CreateContext(config, context, view, view.getManager(), graphic);
    ((SemanticModelCreator)config.getExtension(SemanticModelCreator.class)).attachModel(create);
    return graphic;
  }

  /**
   * Looks up the config's StructureDataCreator and builds the data for the reference in the IDE
   * context, leaving the two trailing arguments null.
   */
  private static StructureData structure(ModelerConfig config, ElementReference ref) {
    return ((StructureDataCreator)config.getExtension(StructureDataCreator.class))
      .createStructureData(ideContext, ref, null, null);
  }

  private static String label(ModelerConfig config, ElementReference ref) {
    return structure(config, ref).getLabel();
  }
}
