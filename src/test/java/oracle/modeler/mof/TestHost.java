/*
 * Each instance builds a complete host for one test, in code. It holds the "ab" metamodel with its
 * classes and properties, a second package without a namespace-prefix tag, a MetaModelManager set
 * as the MOF hook, the project's facility, and a diagram whose ModelerContext the MOF component
 * can be installed on. The constructor wires everything except the install, which installed()
 * performs, so tests can look at the component both before and after it. The helpers commit
 * objects in a facility transaction, turn facility objects into element references through the
 * component's factory, bind them to graphics and read the mediation events posted on the context.
 */
package oracle.modeler.mof;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;

import java.net.URI;
import java.util.List;

import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.view.View;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.mediation.SimpleMediationEvent;
import oracle.modeler.mof.config.MOFComponent;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFDataType;
import oracle.mof.cmof.CMOFEnumeration;
import oracle.mof.cmof.CMOFPackage;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.CMOFTag;
import oracle.mof.cmof.MetaModelManager;
import oracle.mof.ide.addin.MOFHook;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

/**
 * Plays the host for the tests: a metamodel "ab" built in code, an untagged one, the MOF hook, a
 * project with its facility, and a diagram with the MOF component installed.
 */
public class TestHost {

  public final CMOFPackage metaModel = new CMOFPackage("ab", "http://example.org/ab");
  public final CMOFPackage untagged = new CMOFPackage("other", "http://example.org/other");
  public final CMOFEnumeration kindType = new CMOFEnumeration("Kind", "abstract", "concrete");
  public final CMOFClass node = new CMOFClass("Node");
  public final CMOFClass link = new CMOFClass("Link");
  public final CMOFClass flow = new CMOFClass("Flow");
  public final CMOFClass connector = new CMOFClass("Connector");
  public final CMOFClass end = new CMOFClass("End");
  public final CMOFClass thing = new CMOFClass("Thing");
  /**
   * Properties with bounds 0..1, such as name and kind, are optional single values.
   */
  public final CMOFProperty name = new CMOFProperty("name", new CMOFDataType("String"), 0, 1);
  public final CMOFProperty kind = new CMOFProperty("kind", kindType, 0, 1);
  /**
   * An upper bound of -1 marks a many-valued property; commit adds a value to such a property's
   * list instead of setting it.
   */
  public final CMOFProperty children = new CMOFProperty("children", node, 0, -1);
  public final CMOFProperty outgoing = new CMOFProperty("outgoing", link, 0, -1);
  /**
   * source is mandatory (1..1) and target optional (0..1), so EdgeConfigsTest can commit a Link
   * with only a source as its edge missing an end.
   */
  public final CMOFProperty source = new CMOFProperty("source", node, 1, 1);
  public final CMOFProperty target = new CMOFProperty("target", node, 0, 1);
  /** The links a node is the target of: an end that no class owns. */
  public final CMOFProperty incoming = new CMOFProperty("incoming", link, 0, -1);
  public final CMOFProperty from = new CMOFProperty("from", node, 0, -1);
  public final CMOFProperty to = new CMOFProperty("to", node, 0, -1);
  public final CMOFProperty ends = new CMOFProperty("ends", end, 0, -1);
  /**
   * Because this property is mandatory, an End created without it fails validation with "End.node
   * must be set" (AbstractFacilityObjectNodeConfigTest).
   */
  public final CMOFProperty endNode = new CMOFProperty("node", node, 1, 1);

  public final Project project = new Project();
  public final Context ideContext = new Context(new View(new JPanel()), project);
  public final IlvGrapher grapher = new IlvGrapher(0, 0, 1000, 1000);
  public final IlvManagerView view = new IlvManagerView(grapher, new IlvTransformer(0, 0, 1));
  public final ModelerContext context = new ModelerContext(ideContext, grapher);
  public final MOFComponent component = new MOFComponent();
  /**
   * Assigned in the constructor from the hook's facility manager for this host's project, after
   * setHook has run.
   */
  public final Facility facility;

  public TestHost() {
    // The "ab" prefix keys this metamodel's element reference creator; untagged gets no such tag
    // and, as MOFComponentTest expects, no creator, so its class Thing has no references.
    metaModel.addTag(new CMOFTag("org.omg.xmi.nsPrefix", "ab"));
    // The descriptor tag names the property that a Node's structure data label is read from.
    node.addTag(new CMOFTag("oracle.mof.naming.Descriptor", null, name));
    for (CMOFClass c : new CMOFClass[]{node, link, flow, connector, end})
      metaModel.addClass(c);
    untagged.addClass(thing);
    for (CMOFProperty p : new CMOFProperty[]{name, kind, children, outgoing})
      node.addProperty(p);
    link.addProperty(source);
    link.addProperty(target);
    // Pairing source with outgoing and target with incoming makes both link ends navigable from a
    // node; incoming is added to no class and exists only as target's opposite.
    source.setOpposite(outgoing);
    target.setOpposite(incoming);
    flow.addProperty(from);
    flow.addProperty(to);
    connector.addProperty(ends);
    end.addProperty(endNode);
    MetaModelManager manager = new MetaModelManager();
    manager.addMetaModel(metaModel);
    manager.addMetaModel(untagged);
    // The hook is set through a static call, so each new TestHost sets it again before reading its
    // facility from it.
    MOFHook.setHook(new MOFHook(manager));
    facility = MOFHook.getHook().getFacilityManager().getFacility(project);
  }

  /**
   * Kept out of the constructor so that a test can use the component before install
   * (MOFComponentTest); returns this so it chains onto new TestHost().
   */
  public TestHost installed() {
    component.install(context);
    return this;
  }

  /**
   * Commits a new object with the given property, value pairs, a value of a many-valued property
   * being added to it; returns its facility object.
   */
  @SuppressWarnings("unchecked")
  public FacilityObject commit(CMOFClass type, Object... values) throws Exception {
    Transaction t = facility.startTransaction();
    TransactionObject to = t.createInstance(type);
    // values must hold property, value pairs in turn, for example (name, "A"); with an odd count
    // the last property has no value, and reading values[i + 1] throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < values.length; i += 2) {
      CMOFProperty p = (CMOFProperty)values[i];
      // A single-valued property is set directly. Any other upper bound, here -1, is treated as a
      // list, and the value, a committed facility object, is added as its transaction object
      // within this transaction.
      if (p.getUpper() == 1)
        to.set(p, values[i + 1]);
      else
        ((List<Object>)to.get(p)).add(t.getTransactionObject((FacilityObject)values[i + 1]));
    }
    t.commit();
    // The result is looked up in the facility by the transaction object's UUID, so the caller gets
    // the facility object and not the transaction object.
    return facility.findObject(uid(to), true);
  }

  /**
   * The UUID is an ordinary property value, which FacilityEventBridgeTest changes to give an
   * object a new identity.
   */
  public static URI uid(FacilityObject fo) {
    return (URI)fo.get(MOFObject.UUID);
  }

  /**
   * References come from the component's ElementReferenceFactory, which MOFComponentTest reads
   * before install.
   */
  public ElementReference ref(FacilityObject fo) {
    return ((ElementReferenceFactory)component.getExtension(ElementReferenceFactory.class)).createFromElement(fo);
  }

  /** A graphic in the manager bound to the object's reference. */
  public <G extends IlvGraphic> G show(FacilityObject fo, IlvManager manager, G graphic) {
    // Adds the graphic to the manager, then binds ref(fo) to it; the graphic comes back with its
    // own type, so callers keep, for example, an IlvManager.
    manager.addObject(graphic);
    ((ElementReferenceManager)context.getExtension(ElementReferenceManager.class)).setElementReference(ref(fo), graphic);
    return graphic;
  }

  /**
   * Tests read its size to count events, and clear it between steps.
   */
  public List<SimpleMediationEvent> posted() {
    return ((MediationManager)context.getExtension(MediationManager.class)).getPostedEvents();
  }
}
