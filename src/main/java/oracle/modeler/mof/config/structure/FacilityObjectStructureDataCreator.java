/*
 * Supplies structure data (an icon, a label and a type name) for a diagram element backed by a
 * FacilityObject. The nominal type is the first superclass of the object's dynamic meta class. It
 * selects both the icon from the manager's IconFetcher and the localised type name from its
 * Internationaliser. The label comes from getLabel, which subclasses override, while getLabelImpl
 * names a single object with a NameBuilder.
 */
package oracle.modeler.mof.config.structure;

import ilog.views.IlvGraphic;

import java.util.Collection;

import javax.swing.Icon;

import oracle.diagram.dif.DiagramElement;
import oracle.ide.Context;
import oracle.modeler.explorer.DefaultStructureDataCreator;
import oracle.modeler.explorer.StructureData;
import oracle.modeler.ref.ElementReference;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.IconFetcher;
import oracle.mof.cmof.Internationaliser;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.naming.NameBuilder;

public class FacilityObjectStructureDataCreator extends DefaultStructureDataCreator
{

	private final NameBuilder _nameBuilder;

	public FacilityObjectStructureDataCreator()
	{
		_nameBuilder = new NameBuilder();
	}

	@Override
	public StructureData createStructureData(Context context, ElementReference ref, IlvGraphic graphic, DiagramElement diagramElement)
	{
		FacilityObject fo = null;
		try
		{
			fo = (FacilityObject)ref.get(context);
		}
		catch (Throwable t)
		{
			// A failing resolution is printed and then treated like a reference that did not
			// resolve.
			t.printStackTrace();
		}
		if (fo != null)
		{
			String label = getLabel(context, fo);
			if (label != null)
			{
				CMOFClass type = getNominalType(fo);
				Internationaliser internationalizer = (Internationaliser)fo.getFacility().getManager().getExtension(Internationaliser.class);
				return new StructureData(getIcon(fo), label, internationalizer.getNlsName(type));
			}
		}
		// Reached when the reference does not resolve or when getLabel returns null.
		return super.createStructureData(context, ref, graphic, diagramElement);
	}

	protected Icon getIcon(FacilityObject fo)
	{
		CMOFClass type = getNominalType(fo);
		IconFetcher icons = (IconFetcher)fo.getFacility().getManager().getExtension(IconFetcher.class);
		return icons.getIcon(type);
	}

	protected String getLabel(Context context, FacilityObject fo)
	{
		return getLabelImpl(context, fo);
	}

	protected String getLabelImpl(Context context, FacilityObject fo)
	{
		return _nameBuilder.getName(fo);
	}

	protected CMOFClass getNominalType(FacilityObject object)
	{
		DynamicClass type = (DynamicClass)object.get(MOFObject.META_CLASS);
		Collection<CMOFClass> superClasses = type.getSuperClasses();
		// Takes the first superclass in the collection's iteration order.
		return superClasses.toArray(new CMOFClass[superClasses.size()])[0];
	}

}
