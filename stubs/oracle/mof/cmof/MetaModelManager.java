// Stand-in for the host's MOF repository: the loaded metamodels, the elements named by constants,
// one dynamic class per class, and extensions by type.
package oracle.mof.cmof;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class MetaModelManager {

  private final List<CMOFPackage> _metaModels = new ArrayList<CMOFPackage>();
  private final Map<List<CMOFClass>, DynamicClass> _dynamicClasses = new HashMap<List<CMOFClass>, DynamicClass>();
  private final Map<Class<?>, Object> _extensions = new HashMap<Class<?>, Object>();

  public MetaModelManager() {
    Icon blank = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    putExtension(Internationaliser.class, (Internationaliser)CMOFElement::getName);
    putExtension(IconFetcher.class, (IconFetcher)type -> blank);
  }

  public void addMetaModel(CMOFPackage metaModel) {
    _metaModels.add(metaModel);
    metaModel._manager = this;
  }

  public List<CMOFPackage> getMetaModels() {
    return _metaModels;
  }

  /** Every element is its own constant. */
  @SuppressWarnings("unchecked")
  public <T> T getElement(ElementConstant<T> constant) {
    return (T)constant;
  }

  /** Finds a class by "<package URI>#<class name>", or null. */
  public CMOFElement getElement(String qualifiedName) {
    int hash = qualifiedName.indexOf('#');
    for (CMOFPackage metaModel : _metaModels) {
      if (metaModel.getURI().equals(qualifiedName.substring(0, hash))) {
        for (CMOFClass c : metaModel.getClasses()) {
          if (c.getName().equals(qualifiedName.substring(hash + 1)))
            return c;
        }
      }
    }
    return null;
  }

  public DynamicClass getDynamicClass(CMOFClass[] classes) {
    return _dynamicClasses.computeIfAbsent(Arrays.asList(classes), key -> new DynamicClass(classes));
  }

  public Object getExtension(Class<?> type) {
    return _extensions.get(type);
  }

  public void putExtension(Class<?> type, Object extension) {
    _extensions.put(type, extension);
  }
}
