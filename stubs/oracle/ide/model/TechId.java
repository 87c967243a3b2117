// Stand-in for the host IDE: a technology a drop handler works with.
package oracle.ide.model;

public class TechId {
}
