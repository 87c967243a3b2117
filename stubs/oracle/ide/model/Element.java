// Stand-in for the host IDE: an element the IDE shows and inspects.
package oracle.ide.model;

public interface Element {
}
