/*
 * Builds an edge's structure label by passing the source and destination labels from subclasses to
 * MessageFormat as arguments 0 and 1. Any exception while getting either label makes getLabel
 * return null. createStructureData then falls back to the default structure data.
 */
package oracle.modeler.mof.config.structure;

import java.text.MessageFormat;

import oracle.ide.Context;
import oracle.mof.model.FacilityObject;

public abstract class EdgeStructureDataCreator extends FacilityObjectStructureDataCreator
{

	private final MessageFormat _format;

	public EdgeStructureDataCreator(String formatString)
	{
		_format = new MessageFormat(formatString);
	}

	@Override
	protected String getLabel(Context context, FacilityObject fo)
	{
		try
		{
			return _format.format(new Object[]
			{ getSourceLabel(context, fo), getDestinationLabel(context, fo) });
		}
		catch (Exception e)
		{
			return null;
		}
	}

	protected abstract String getSourceLabel(Context context, FacilityObject fo) throws Exception;

	protected abstract String getDestinationLabel(Context context, FacilityObject fo) throws Exception;

}
