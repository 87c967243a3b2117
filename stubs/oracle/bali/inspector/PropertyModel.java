// Stand-in for the host IDE: the data model of the property inspector.
package oracle.bali.inspector;

public interface PropertyModel {
}
