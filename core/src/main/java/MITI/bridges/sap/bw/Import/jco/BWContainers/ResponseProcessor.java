package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;

/**
 * Takes the rows of a data request to the SAP BW system, one at a time.
 */
public abstract class ResponseProcessor
{
	/** Takes a row: the values of its fields in the order of the request. */
	public abstract void launch(final String[] valArray) throws MIRException;

	/** The value at the index, trimmed of trailing blanks; "" when the row has none there. */
	protected String tryGetValue(final String[] valArray, final int index)
	{
		if(valArray == null || index >= valArray.length || valArray[index] == null)
			return "";
		return valArray[index].replaceAll("\\s+$", "");
	}
}
