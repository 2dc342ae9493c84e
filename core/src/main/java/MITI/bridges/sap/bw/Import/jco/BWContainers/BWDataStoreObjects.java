/*
 * Holds the DataStore objects of the system, keyed by name. Their names, change times and long
 * texts are read from the "DATASTORE_OBJECT" request, which is registered with the two queries
 * built here. Reading details or the latest change time is not supported, so only load(false) can
 * succeed.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.JCoClientWrapper;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;

/**
 * SAP BW object container: DataStore objects, by name, with their change times and texts.
 */
public class BWDataStoreObjects extends BWContainerBase<BWObject>
{
	public BWDataStoreObjects(final IDBCaller dbCaller)
	{
		super(dbCaller);
	}

	@Override
	protected void queryBaseData() throws MIRException
	{
		// Index 0 to 2 follow the columns of the base query, and index 3 holds the long text;
		// tryGetValue returns "" for a value the row lacks.
		JCoClientWrapper.getDataFromSapBW("DATASTORE_OBJECT", new ResponseProcessor()
		{
			public void launch(final String[] valArray) throws MIRException
			{
				final BWObject item = new BWObject(tryGetValue(valArray, 0), BWObjectType2.DATASTOREOBJECT);
				item.setLastSystemModification(tryGetValue(valArray, 1));
				item.setLastModification(tryGetValue(valArray, 2));
				item.setLongDescription(tryGetValue(valArray, 3));
				// A duplicate name replaces the earlier object but keeps that name's first place
				// in the order.
				addItem(item);
			}
		});
	}

	/**
	 * Always throws, so a load(true) on this container fails.
	 */
	@Override
	protected void queryDetails(final Collection<BWObject> items, final boolean doUseDBMapping) throws MIRException
	{
		throwUnimplementedException();
	}

	@Override
	protected String queryLatestModificationDate() throws MIRException
	{
		// The call always throws, so the null is never returned.
		throwUnimplementedException();
		return null;
	}

	public SQLQuery getQuery_queryBaseData() throws MIRException
	{
		// Reads only the active version of each object.
		final SQLQuery query = new SQLQuery("RSDODSO", new String[] {"ODSOBJECT","CONTTIMESTMP","TIMESTMP"});
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_queryBaseDataTexts() throws MIRException
	{
		final SQLQuery query = new SQLQuery("RSDODSOT", new String[] {"ODSOBJECT","TXTLG"});
		// The language is fixed into the filter at the moment this is called; for example, "E"
		// gives OBJVERS EQ 'A' AND LANGU EQ 'E'.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}
}
