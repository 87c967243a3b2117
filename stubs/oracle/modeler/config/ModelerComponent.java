// Stand-in for the host's modeler: the configuration of a diagram type, installed on the
// contexts of its diagrams. It provides the element reference factory.
package oracle.modeler.config;

import oracle.modeler.ref.ElementReferenceFactory;

public class ModelerComponent extends ModelerConfig {

  @Override
  protected void initConfig() {
    putExtension(ElementReferenceFactory.class, new ElementReferenceFactory());
  }

  public void install(ModelerContext context) {
    context.putExtension(ElementReferenceFactory.class, getExtension(ElementReferenceFactory.class));
  }

  public void deinstall(ModelerContext context) {
    context.putExtension(ElementReferenceFactory.class, null);
  }
}
