package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoCube;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.JCoClientWrapper;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * A container of cubes (InfoCubes, HybridProviders): each in its info area, with its dimensions,
 * the characteristics of each dimension and its key figures.
 */
public abstract class BWCubesBase<T extends BWInfoCube> extends BWContainerBase<T>
{
	protected BWCubesBase(final IDBCaller dbCaller)
	{
		super(dbCaller);
	}

	/** A new cube of the container's type. */
	protected abstract BWInfoCube getCubeInstance(final String name);

	/** Reads the cubes: name, info area, system change time, change time and text. */
	@SuppressWarnings("unchecked")
	protected void initInfoCubes(final String requestName) throws MIRException
	{
		JCoClientWrapper.getDataFromSapBW(requestName, new ResponseProcessor()
		{
			public void launch(final String[] valArray) throws MIRException
			{
				final BWInfoCube cube = getCubeInstance(tryGetValue(valArray, 0));
				cube.getDependents().add(new BWObjectDependency(tryGetValue(valArray, 1), BWObjectType2.INFOAREA.getStrValue()));
				cube.setLastSystemModification(tryGetValue(valArray, 2));
				cube.setLastModification(tryGetValue(valArray, 3));
				cube.setLongDescription(tryGetValue(valArray, 4));
				if(getItem(cube.getName()) == null)
					addItem((T) cube);
			}
		});
	}

	/**
	 * Reads the cubes' dimensions (cube, dimension), the characteristics of the dimensions (cube,
	 * dimension, info object) and the info objects of the cubes with their types (cube, info
	 * object, type), of which the key figures ("KYF") are the measures.
	 */
	protected void initInfoCubeDetails(final String detailRequestName, final String infoObjectRequestName, final String dimensionRequestName) throws MIRException
	{
		JCoClientWrapper.getDataFromSapBW(dimensionRequestName, new ResponseProcessor()
		{
			public void launch(final String[] valArray) throws MIRException
			{
				final BWInfoCube cube = getItem(tryGetValue(valArray, 0));
				if(cube != null)
					cube.addDimension(tryGetValue(valArray, 1));
			}
		});
		JCoClientWrapper.getDataFromSapBW(infoObjectRequestName, new ResponseProcessor()
		{
			public void launch(final String[] valArray) throws MIRException
			{
				final BWInfoCube cube = getItem(tryGetValue(valArray, 0));
				if(cube != null)
					cube.addCharacteristic(tryGetValue(valArray, 1), tryGetValue(valArray, 2));
			}
		});
		JCoClientWrapper.getDataFromSapBW(detailRequestName, new ResponseProcessor()
		{
			public void launch(final String[] valArray) throws MIRException
			{
				final BWInfoCube cube = getItem(tryGetValue(valArray, 0));
				if(cube != null && "KYF".equals(tryGetValue(valArray, 2)))
					cube.addKeyFigure(tryGetValue(valArray, 1));
			}
		});
	}

	public SQLQuery getQuery_initInfoCubeDimensions() throws MIRException
	{
		final SQLQuery query = new SQLQuery("RSDDIME", new String[] {"INFOCUBE","DIMENSION"});
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoCubeCharacteristics() throws MIRException
	{
		final SQLQuery query = new SQLQuery("RSDDIMEIOBJ", new String[] {"INFOCUBE","DIMENSION","IOBJNM"});
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoCubeInfoObjects() throws MIRException
	{
		final SQLQuery query = new SQLQuery("RSDCUBEIOBJ", new String[] {"INFOCUBE","IOBJNM","IOBJTP"});
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}
}
