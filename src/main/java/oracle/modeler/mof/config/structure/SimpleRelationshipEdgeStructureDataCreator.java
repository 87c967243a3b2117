/*
 * Labels a relationship edge whose ends are single objects: assocToA holds the source and assocToB
 * the destination, and each is named through getLabelImpl. The short constructor takes the format
 * string from the ModelerMOFResources bundle, and the getters let subclasses reach both
 * properties.
 */
package oracle.modeler.mof.config.structure;

import oracle.ide.Context;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.mof.res.ModelerMOFResources;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;

public class SimpleRelationshipEdgeStructureDataCreator extends EdgeStructureDataCreator
{

	private final PropertyConstant _assocToA;
	private final PropertyConstant _assocToB;

	public SimpleRelationshipEdgeStructureDataCreator(PropertyConstant assocToA, PropertyConstant assocToB)
	{
		this(BundleLoader.getBundle("oracle.modeler.mof.res.ModelerMOFResources").getString(ModelerMOFResources.SIMPLERELATIONSHIPEDGESTRUCTUREFORMAT_TEXT), assocToA, assocToB);
	}

	public SimpleRelationshipEdgeStructureDataCreator(String formatString, PropertyConstant assocToA, PropertyConstant assocToB)
	{
		super(formatString);
		_assocToA = assocToA;
		_assocToB = assocToB;
	}

	@Override
	protected String getSourceLabel(Context context, FacilityObject fo)
	{
		return getEndLabel(context, fo, _assocToA);
	}

	@Override
	protected String getDestinationLabel(Context context, FacilityObject fo)
	{
		return getEndLabel(context, fo, _assocToB);
	}

	private String getEndLabel(Context context, FacilityObject edge, PropertyConstant endAssoc)
	{
		// The value is cast to one FacilityObject, so a value of another type throws and getLabel
		// then returns null.
		FacilityObject end = (FacilityObject)edge.get(endAssoc);
		return getLabelImpl(context, end);
	}

	protected final PropertyConstant getAssocToA()
	{
		return _assocToA;
	}

	protected final PropertyConstant getAssocToB()
	{
		return _assocToB;
	}

}
