/*
 * Labels an edge whose ends are reached through intermediate end objects. The edge's EEtoE1 or
 * EEtoE2 property gives an end object, and that object's E1toA or E2toB property gives the element
 * named in the label. The short constructor reads the format from the ModelerMOFResources bundle,
 * and the getters expose all four properties to subclasses.
 */
package oracle.modeler.mof.config.structure;

import oracle.ide.Context;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.mof.res.ModelerMOFResources;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;

public class EndedEdgeStructureDataCreator extends EdgeStructureDataCreator
{

	private final PropertyConstant _assocE1toA;
	private final PropertyConstant _assocEEtoE1;
	private final PropertyConstant _assocE2toB;
	private final PropertyConstant _assocEEtoE2;

	public EndedEdgeStructureDataCreator(PropertyConstant assocE1toA, PropertyConstant assocEEtoE1, PropertyConstant assocEEtoE2,
			PropertyConstant assocE2toB)
	{
		this(BundleLoader.getBundle("oracle.modeler.mof.res.ModelerMOFResources").getString(ModelerMOFResources.SIMPLERELATIONSHIPEDGESTRUCTUREFORMAT_TEXT), assocE1toA, assocEEtoE1, assocEEtoE2, assocE2toB);
	}

	public EndedEdgeStructureDataCreator(String formatString, PropertyConstant assocE1toA, PropertyConstant assocEEtoE1, PropertyConstant assocEEtoE2,
			PropertyConstant assocE2toB)
	{
		super(formatString);
		_assocE1toA = assocE1toA;
		_assocEEtoE1 = assocEEtoE1;
		_assocEEtoE2 = assocEEtoE2;
		_assocE2toB = assocE2toB;
	}

	@Override
	protected String getSourceLabel(Context context, FacilityObject fo)
	{
		return getEndLabel(context, fo, true);
	}

	@Override
	protected String getDestinationLabel(Context context, FacilityObject fo)
	{
		return getEndLabel(context, fo, false);
	}

	private String getEndLabel(Context context, FacilityObject edge, boolean src)
	{
		PropertyConstant EEtoEn = (src ? _assocEEtoE1 : _assocEEtoE2);
		FacilityObject usage = null;
		// When both ends share one property, both come from one list: the first item is the source
		// and the last is the destination. For usages [u1, u2], the source is u1 and the
		// destination is u2, and a one-item list gives the same end for both.
		if (_assocEEtoE1.equals(_assocEEtoE2))
		{
			ListSet<FacilityObject> usages = (ListSet<FacilityObject>)edge.get(EEtoEn);
			usage = usages.get((src ? 0 : usages.size() - 1));
		}
		else
		{
			Object result = edge.get(EEtoEn);
			// With distinct properties, each may hold a list, whose first item is used, or a
			// single object.
			if (result instanceof ListSet)
			{
				usage = ((ListSet<FacilityObject>)result).get(0);
			}
			else
			{
				usage = (FacilityObject)result;
			}
		}
		PropertyConstant EnToX = (src ? _assocE1toA : _assocE2toB);
		// A null end object throws here, and getLabel in EdgeStructureDataCreator catches it and
		// returns null.
		FacilityObject end = (FacilityObject)usage.get(EnToX);

		return getLabelImpl(context, end);
	}

	protected final PropertyConstant getAssocE1toA()
	{
		return _assocE1toA;
	}

	protected final PropertyConstant getAssocEEtoE1()
	{
		return _assocEEtoE1;
	}

	protected final PropertyConstant getAssocE2toB()
	{
		return _assocE2toB;
	}

	protected final PropertyConstant getAssocEEtoE2()
	{
		return _assocEEtoE2;
	}

}
