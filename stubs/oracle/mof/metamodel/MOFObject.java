// Stand-in for the host's MOF repository: the properties every object has, its UUID (a
// java.net.URI) and its metaclass (a DynamicClass).
package oracle.mof.metamodel;

import oracle.mof.cmof.CMOFProperty;

public interface MOFObject {

  CMOFProperty UUID = new CMOFProperty("uuid", null, 1, 1);
  CMOFProperty META_CLASS = new CMOFProperty("metaClass", null, 1, 1);
}
