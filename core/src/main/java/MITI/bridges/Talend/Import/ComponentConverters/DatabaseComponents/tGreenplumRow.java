package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GreenplumConnection;

/**
 * Converts a tGreenplumRow as any row component, with the Greenplum connection.
 */
public class tGreenplumRow extends tGenericRow
{
	public tGreenplumRow()
	{
		super(GreenplumConnection.class);
	}
}
