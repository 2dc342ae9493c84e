package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoCube;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;

/**
 * SAP BW object container: InfoCube.
 * BWInfoCube objects are in-memory representation of InfoCubes on BW server which have been successfully imported.
 */
public class BWInfoCubes extends BWCubesBase<BWInfoCube>
{
	public BWInfoCubes(final IDBCaller dbCaller)
	{
		super(dbCaller);
	}

	/**
	 * Queries needed data, details are not resolved
	 * @throws MIRException
	 */
	@Override
	protected void queryBaseData() throws MIRException
	{
		//initialize info ubes
		initInfoCubes("INFO_CUBE");
		//and their details
		//initialize dimensions, measures, items for querying info cubes
		initInfoCubeDetails("INFO_CUBE_DETAIL", "INFO_CUBE_INFO_OBJ", "INFO_CUBE_DIM");
	}

	//does nothing
	@Override
	protected void queryDetails(final Collection<BWInfoCube> items, final boolean doUseDBMapping) throws MIRException { }

	/**
	 * Not supported for this container; the return only satisfies the compiler.
	 */
	@Override
	protected String queryLatestModificationDate() throws MIRException
	{
		throwUnimplementedException();
		return null;
	}

	public SQLQuery getQuery_initInfoCubes() throws MIRException
	{
		// Only cube types B, R and V are read; cubes of any other type are never loaded into this
		// container.
		final String fields[]			= {"INFOCUBE","INFOAREA","CONTTIMESTMP","TIMESTMP"},
			conditions          = "OBJVERS EQ 'A' AND CUBETYPE IN ('B', 'R', 'V')";
		final SQLQuery query                    =  new SQLQuery("RSDCUBE", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}

	public SQLQuery getQuery_initInfoCubeTexts() throws MIRException
	{
		// Long texts are limited to the active version in the import language _lng.
		final String fields[]			= {"INFOCUBE","TXTLG"},
			conditions          = String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng);
		final SQLQuery query                    =  new SQLQuery("RSDCUBET", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}
	/**
	 * Create and return an internal object
	 * @param name an internal object name
	 * @return an internal object
	 */
	@Override
	protected BWInfoCube getCubeInstance(final String name)
	{
		// Factory used by the shared cube loading, so INFO_CUBE rows become plain BWInfoCube
		// objects.
		return new BWInfoCube(name);
	}
}
