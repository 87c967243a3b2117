// Stand-in for the host's diagram framework: the base of diagram plug-ins.
package oracle.diagram.core.plugin;

public abstract class AbstractPlugin {
}
