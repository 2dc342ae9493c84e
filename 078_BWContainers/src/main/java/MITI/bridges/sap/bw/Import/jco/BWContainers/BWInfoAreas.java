/*
 * Builds the set of InfoAreas read from the BW server and links each one to its parent InfoArea.
 * queryBaseData first adds a NODESNOTCONNECTED placeholder, then turns each INFO_AREA row into a
 * BWInfoArea whose parent is held only as a named dependency. After all rows are loaded it
 * resolves those names against this container, so a parent may appear after its child in the data.
 * Detail and modification-date queries are not supported. The two getQuery methods describe the
 * active-version RSDAREA and RSDAREAT selections, the latter filtered by the language held in
 * _lng.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoArea;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.JCoClientWrapper;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;

public class BWInfoAreas extends BWContainerBase<BWInfoArea>
{
	public BWInfoAreas(final IDBCaller dbCaller)
	{
		super(dbCaller);
	}

	@Override
	protected void queryBaseData() throws MIRException
	{
		// Parents are resolved only after every row is loaded; resolving inside launch would miss
		// parents that arrive later in the result.
		initInfoAreas();
		//connection between infoarea and its parent infoarea
		for(final BWInfoArea currInfoArea:getItems())
		{
			for(final BWObjectDependency infoAreaParent: currInfoArea.getDependents())
			{
				// A parent name with no matching item, such as the empty name held by the
				// placeholder, leaves the target as the null that getItem gives for a miss.
				infoAreaParent.setTargetObject(getItem(infoAreaParent.getName()));
			}
		}

		// Set only once all parent links have been assigned.
		_isImportCompleted = true;
	}

	@Override
	protected void queryDetails(final Collection<BWInfoArea> items, final boolean doUseDBMapping) throws MIRException
	{
		throwUnimplementedException();
	}

	@Override
	protected String queryLatestModificationDate() throws MIRException
	{
		throwUnimplementedException();
		return null;
	}

	//read infoareas
	private void initInfoAreas() throws MIRException
	{
		//info area entry for nodes which are not related to any info area
		BWInfoArea infoAreaNotConnect = new BWInfoArea("NODESNOTCONNECTED");
		// The placeholder has no server timestamp, so its last modification is taken from its own
		// calculated value.
		infoAreaNotConnect	.setLastModification(infoAreaNotConnect.getCalculatedLastModification());
		// Its parent dependency carries an empty name, so the resolution loop finds no target for
		// it.
		infoAreaNotConnect.getDependents().add(new BWObjectDependency("", BWObjectType2.INFOAREA.getStrValue()));
		// Added only if absent, so the placeholder is never duplicated; a server row with this
		// same name is then skipped by the check in launch.
		if(getItem(infoAreaNotConnect.getName()) == null) addItem(infoAreaNotConnect);

		//init info aeras
		JCoClientWrapper.getDataFromSapBW("INFO_AREA",
																			new ResponseProcessor()
																			{
																				public void launch(final String[] valArray) throws MIRException
																				{
																					// Columns by position: 0 name, 1 parent name, 2
																					// system timestamp, 3 timestamp, 4 long text.
																					String infoAreaName = tryGetValue(valArray, 0);
																					final String parentInfoAreaName = tryGetValue(valArray,1);
																					final String sysModificationDate = tryGetValue(valArray, 2);
																					final String modificationDate = tryGetValue(valArray, 3);
																					final String infoAreaLongDescription = tryGetValue(valArray,4);

																					final BWInfoArea infoArea = new BWInfoArea(infoAreaName);
																					infoArea.setLastModification(modificationDate);
																					infoArea.setLastSystemModification(sysModificationDate);
																					infoArea.getDependents().add(new BWObjectDependency(parentInfoAreaName, BWObjectType2.INFOAREA.getStrValue()));
																					infoArea.setLongDescription(infoAreaLongDescription);

																					// The first row for a given name wins; later rows
																					// with that name are dropped.
																					if(getItem(infoArea.getName()) == null)
																						addItem(infoArea);
																				}
																			});

	}

	public SQLQuery getQuery_initInfoAreas() throws MIRException
	{
		final String fields[]				= {"INFOAREA","INFOAREA_P","CONTTIMESTMP","TIMESTMP"},
			conditions          = "OBJVERS EQ 'A'";
		final SQLQuery query                    =  new SQLQuery("RSDAREA", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}

	public SQLQuery getQuery_initInfoAreaTexts() throws MIRException
	{
		final String fields[]			= {"INFOAREA","TXTLG"},
			conditions          = String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng);
		final SQLQuery query                    =  new SQLQuery("RSDAREAT", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}
}
