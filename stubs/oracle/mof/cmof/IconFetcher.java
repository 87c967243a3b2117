// Stand-in for the host's MOF repository: the icons of classes.
package oracle.mof.cmof;

import javax.swing.Icon;

public interface IconFetcher {

  Icon getIcon(CMOFClass type);
}
