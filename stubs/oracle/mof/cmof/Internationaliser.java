// Stand-in for the host's MOF repository: the translated names of classes.
package oracle.mof.cmof;

public interface Internationaliser {

  String getNlsName(CMOFClass type);
}
