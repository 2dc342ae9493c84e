/*
 * Loads InfoSets, the tables and fields they are built from, and their join conditions. Base data
 * comes in two passes: first one BWInfoSet per INFOSETS row, then INFOSETS_TABLE rows attach table
 * items to InfoSets already loaded. Each of those tables is also recorded as a data source, typed
 * by looking it up in the DataStore object, InfoObject and InfoCube containers given at
 * construction. Details then attach fields to those table items by alias and fetch join conditions
 * per InfoSet through BAPI_ISET_GETDETAIL, so they depend on the base pass having run. The
 * getQuery methods describe the active-version table selections.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoSet;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.JCoClientWrapper;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * SAP BW object container: InfoSet. BWInfoSet objects are in-memory
 * representation of InfoSets on BW server which have been successfully
 * imported.
 */
public class BWInfoSets extends BWContainerBase<BWInfoSet>
{
	/**
	 * The three containers are only read, to classify InfoSet tables; the classification finds
	 * only names already loaded into them.
	 */
	public BWInfoSets(final IDBCaller dbCaller, final BWDataStoreObjects dsos, final BWInfoObjects iObjects, final BWInfoCubes iCubes)
	{
		super(dbCaller);
		_dsos = dsos;
		_iObjects = iObjects;
		_iCubes = iCubes;
	}

	/**
	 * Queries needed data, details are not resolved
	 * @throws MIRException
	 */
	@Override
	protected void queryBaseData() throws MIRException
	{
		// Order matters: table rows look up their InfoSet by name and are dropped if it has not
		// been added yet.
		initInfoSets();
		//initialize main objects for info sets
		initTableObjects();
	}

	@Override
	protected void queryDetails(final Collection<BWInfoSet> items, final boolean doUseDBMapping) throws MIRException
	{
		// Both steps act on every InfoSet in the container; items and doUseDBMapping are not
		// consulted.
		initSourceObjectItems();
		initJoinConditionsBapi();
	}

	@Override
	protected String queryLatestModificationDate() throws MIRException
	{
		throwUnimplementedException();
		return null;
	}

	private void initInfoSets() throws MIRException
	{
		JCoClientWrapper.getDataFromSapBW("INFOSETS", new ResponseProcessor()
			{
				@Override
				public void launch(final String[] valArray) throws MIRException
				{
				// Columns by position: 0 name, 1 InfoArea, 2 system timestamp, 3 timestamp, 4
				// creation stamp, 5 long text.
				String infoSetName   = tryGetValue(valArray, 0),
				infoAreaName = tryGetValue(valArray, 1),
				sysModificationDate  = tryGetValue(valArray, 2),
				modifiationDate      = tryGetValue(valArray, 3),
				cretionDate          = tryGetValue(valArray, 4),
				infoSetLongDesc      = tryGetValue(valArray, 5);

				final BWInfoSet currInfoSet = new BWInfoSet(infoSetName);
				currInfoSet.setLastModification(modifiationDate);
				currInfoSet.setLastSystemModification(sysModificationDate);
				currInfoSet.setCreationDate(cretionDate);
				currInfoSet.setLongDescription(infoSetLongDesc);
				// The owning InfoArea is stored by name only, typed as INFOAREA.
				currInfoSet.getDependents().add(new BWObjectDependency(infoAreaName, BWObjectType2.INFOAREA.getStrValue()));

				addItem(currInfoSet);
			}
		});
	}
	//read main items of InfoSet
	private void initTableObjects() throws MIRException
	{
		JCoClientWrapper.getDataFromSapBW("INFOSETS_TABLE", new ResponseProcessor()
		{
			@Override
			public void launch(final String[] valArray) throws MIRException
			{
				String infoSet    = tryGetValue(valArray, 0),
					tableAlias     = tryGetValue(valArray, 1),
					tableName      = tryGetValue(valArray, 2),
					tableType      = tryGetValue(valArray, 3);

				final BWInfoSet currInfoSet = getItem(infoSet);
				// Rows for InfoSets not loaded by initInfoSets are ignored.
				if(currInfoSet == null) return;

				final BWInfoSet.TableItem tableItem = new BWInfoSet.TableItem(tableAlias, tableName, tableType);
				currInfoSet.addTableItem(tableItem);
				BWObjectType2 tableObjectType = null;
				// The first container that knows the name decides the type, checked as DataStore
				// object, then InfoObject, then InfoCube; a name held by both the DataStore object
				// and cube containers is typed DATASTOREOBJECT.
				if (_dsos.getItem(tableName) != null)
					tableObjectType = BWObjectType2.DATASTOREOBJECT;
				else if (_iObjects.getItem(tableName) != null)
					tableObjectType = BWObjectType2.INFOOBJECT;
				else if (_iCubes.getItem(tableName) != null)
					tableObjectType = BWObjectType2.INFOCUBE;

				// A table found in none of the three containers gets an empty type string but is
				// still recorded as a source.
				final String typeStr = (tableObjectType == null)?"":tableObjectType.getStrValue();	//table type

				// Every accepted table row becomes a data-source dependency, with no check for a
				// table already recorded under another alias.
				currInfoSet.getReceiveDataFrom().add(new BWObjectDependency(tableName, typeStr));
			}
		});
	}

	private void initSourceObjectItems() throws MIRException
	{
		JCoClientWrapper.getDataFromSapBW("INFOSETS_SOURCE_OBJECT", new ResponseProcessor()
		{
			public void launch(final String[] valArray) throws MIRException
			{
				String
					infoSet    = tryGetValue(valArray, 0),
					fieldName  = tryGetValue(valArray, 1),
					tableAlias = tryGetValue(valArray, 2),
					position   = tryGetValue(valArray, 3),
					fieldType  = tryGetValue(valArray, 4),
					keyFlag    = tryGetValue(valArray, 5),
					mark       = tryGetValue(valArray, 6),
					techSort   = tryGetValue(valArray, 7);

				final BWInfoSet currInfoSet = getItem(infoSet);
				// Field rows are dropped when either the InfoSet or its table alias is unknown, so
				// initTableObjects must have run first.
				if(currInfoSet == null) return;

				final BWInfoSet.TableItem tableItem = currInfoSet.getTableItem(tableAlias);
				if(tableItem == null) return;

				tableItem.addField(new BWInfoSet.TableField(fieldName, position, fieldType, keyFlag, mark, techSort));
			}
		});
	}
	//read joins of info set
	private void initJoinConditionsBapi() throws MIRException
	{
		for(final BWInfoSet currInfoSet: getItems())
		{
			// A fresh map per InfoSet keeps parameters from one call out of the next.
			final Map<String, Object> parametersMap = new HashMap<String, Object>();
			parametersMap.put("INFOSET", currInfoSet.getName());
			// Only the active version A is requested, matching the OBJVERS filter used by the SQL
			// queries.
			parametersMap.put("OBJVERS", "A");

			Collection<Map<String, Object>> structureList =
				(Collection<Map<String, Object>>)getDataFromSapViaBapi("BAPI_ISET_GETDETAIL", parametersMap, "ONCONDITION");

			// A null result skips this InfoSet, leaving it without joins.
			if(structureList == null)
				continue;

			for(final Map<String, Object> currObject: structureList)
			{
				final String rightFieldAliasStr = (String)currObject.get("FALIAS_RIGHT");
				final String leftFieldAliasStr = (String)currObject.get("FALIAS_LEFT");

				// Join rows missing either field alias are skipped.
				if(rightFieldAliasStr == null || leftFieldAliasStr == null)
					continue;

				// The join keeps both field aliases, an empty third value, and the table aliases
				// found through each field alias; right alias R and left alias L yield a join
				// whose table aliases are those owning R and L.
				currInfoSet.addTableJoins(new BWInfoSet.TableJoins
																										(rightFieldAliasStr,
																												leftFieldAliasStr,
																												"",
																												currInfoSet.getTableAliasByField(rightFieldAliasStr),
																												currInfoSet.getTableAliasByField(leftFieldAliasStr)));
			}
		}
	}
	//initiation of info sets
	public SQLQuery getQuery_initInfoSets() throws MIRException
	{
		final String fields[]    = {"INFOSET","INFOAREA","CONTTIMESTMP","TIMESTMP","CRTSTP"},
					 conditions  = "OBJVERS EQ 'A'";
		final SQLQuery query   =  new SQLQuery("RSQISET", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}
	//initiation of info set text
	public SQLQuery getQuery_initInfoSetTexts() throws MIRException
	{
		final String fields[]      = {"INFOSET","TXTLG"},
					 conditions    = String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng);
		final SQLQuery query   =  new SQLQuery("RSQISETT", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}
	//initialization of table objects (uses RSQTOBJ)
	public SQLQuery getQuery_initTableObjects() throws MIRException
	{
		final String fields[]      = {"INFOSET","TALIAS","TNAME","TTYPE"},
					 conditions    = "OBJVERS EQ 'A'";
		final SQLQuery query   =  new SQLQuery("RSQTOBJ", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}
	//initialization of source object items (uses RSQFOBJ)
	public SQLQuery getQuery_initSourceObjectItems() throws MIRException
	{
		final String fields[]      = {"INFOSET","FALIAS","TALIAS","FNAME","FTYPE","KEYFLAG","MARK","TECHSORT"},
				conditions    = "OBJVERS EQ 'A' AND FTYPE EQ 'IO'";
		final SQLQuery query   =  new SQLQuery("RSQFOBJ", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}

	private final BWDataStoreObjects _dsos;
	private final BWInfoObjects _iObjects;
	private final BWInfoCubes _iCubes;
}
