// Stand-in for the host's MOF repository: a metamodel, its URI and its classes.
package oracle.mof.cmof;

import java.util.ArrayList;
import java.util.List;

public class CMOFPackage extends CMOFElement implements ElementConstant<CMOFPackage> {

  private final String _uri;
  private final List<CMOFClass> _classes = new ArrayList<CMOFClass>();
  MetaModelManager _manager;

  public CMOFPackage(String name, String uri) {
    super(name);
    _uri = uri;
  }

  public String getURI() {
    return _uri;
  }

  public void addClass(CMOFClass c) {
    _classes.add(c);
    c._metaModel = this;
  }

  public List<CMOFClass> getClasses() {
    return _classes;
  }

  public MetaModelManager getManager() {
    return _manager;
  }
}
