/*
 * Labels a relationship edge whose two ends are each held in a list property. rToA gives the
 * source list, rToB gives the destination list, and the first element of each is named. The short
 * constructor reads the format from the ModelerMOFResources bundle.
 */
package oracle.modeler.mof.config.structure;

import java.util.List;

import oracle.ide.Context;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.mof.res.ModelerMOFResources;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;

public class ListRelationshipEdgeStructureDataCreator extends EdgeStructureDataCreator
{

	private PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> _rToA;
	private PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> _rToB;

	public ListRelationshipEdgeStructureDataCreator(PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> rToA, PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> rToB)
	{
		this(BundleLoader.getBundle("oracle.modeler.mof.res.ModelerMOFResources").getString(ModelerMOFResources.SIMPLERELATIONSHIPEDGESTRUCTUREFORMAT_TEXT), rToA, rToB);
	}

	public ListRelationshipEdgeStructureDataCreator(String formatString, PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> rToA, PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> rToB)
	{
		super(formatString);
		_rToA = rToA;
		_rToB = rToB;
	}

	@Override
	protected String getDestinationLabel(Context context, FacilityObject fo)
	{
		return getEndLabel(context, fo, _rToB);
	}

	@Override
	protected String getSourceLabel(Context context, FacilityObject fo)
	{
		return getEndLabel(context, fo, _rToA);
	}

	private String getEndLabel(Context context, FacilityObject edge, PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> endAssoc)
	{
		// Only the first element counts, so for ends [a, b] the label uses a. An empty list makes
		// get(0) throw, and a null value fails as well; getLabel then returns null.
		List<? extends FacilityObject> ends = (List<? extends FacilityObject>)edge.get(endAssoc);
		return getLabelImpl(context, ends.get(0));
	}

}
