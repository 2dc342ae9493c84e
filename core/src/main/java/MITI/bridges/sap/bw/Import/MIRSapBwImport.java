/*
 * Reads the metadata of an SAP BW system over a JCo client and turns it into a store model. run
 * connects, sets the text language on every container, and registers a named table query with the
 * client for each kind of row; only then does it load the containers, since each container reads
 * its rows by one of those names. ModelBuilder then turns the loaded cubes, InfoSets and
 * InfoSources into classes with attributes. It places them in the packages it creates and caches
 * per info area, or in one package per InfoSource application. test opens the same kind of
 * connection and reads only the InfoAreas, and both run and test close the client in a finally
 * block.
 */
package MITI.bridges.sap.bw.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWDataStoreObjects;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoAreas;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoCubes;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoObjects;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoSets;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoSources;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoArea;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoCube;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoSet;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoSource;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.JCoClientWrapper;
import MITI.messages.MIRSapBw.MBI_SAPBW;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Imports an SAP BW system through SAP JCo into a store model: a package for each InfoArea
 * (within its parent's), holding a class for each of its InfoCubes (its characteristics, dimension
 * by dimension, then its key figures) and InfoSets (the fields of their tables); the InfoSources
 * (their communication fields, by position) are in a package for their application.
 */
public class MIRSapBwImport implements ModelImport, ModelTest
{
	/** The info area of the objects that belong to none. */
	private static final String NOT_CONNECTED = "NODESNOTCONNECTED";

	/**
	 * Connects, reads every container, and returns the model built from them, with the host option
	 * as the model name.
	 */
	public MIRStoreModel run(final BridgeOptions options) throws MIRException
	{
		// The client is opened before the try, so a failed connect leaves nothing to close.
		final JCoClientWrapper client = connect(options);
		try
		{
			final String language = options.getValue(MBI_SAPBW.BP_LANGUAGE);
			final BWInfoAreas areas = new BWInfoAreas(client);
			final BWInfoCubes cubes = new BWInfoCubes(client);
			final BWInfoSources sources = new BWInfoSources(client);
			final BWDataStoreObjects dataStoreObjects = new BWDataStoreObjects(client);
			final BWInfoObjects infoObjects = new BWInfoObjects(client);
			// The InfoSet container is handed the DataStore-object, InfoObject and cube
			// containers, and it is loaded after all three.
			final BWInfoSets sets = new BWInfoSets(client, dataStoreObjects, infoObjects, cubes);
			// The language is set before the getQuery_ calls below, because the text queries put
			// it into their where clause when they are built.
			areas.setLanguage(language);
			cubes.setLanguage(language);
			sources.setLanguage(language);
			dataStoreObjects.setLanguage(language);
			infoObjects.setLanguage(language);
			sets.setLanguage(language);
			// Each request name must match the one the container reads in its queryBaseData, as
			// "DATASTORE_OBJECT" and "INFO_OBJECT" do; the third argument is the texts query, or
			// null when the rows have no texts.
			client.setRequest("INFO_AREA", areas.getQuery_initInfoAreas(), areas.getQuery_initInfoAreaTexts());
			client.setRequest("INFO_CUBE", cubes.getQuery_initInfoCubes(), cubes.getQuery_initInfoCubeTexts());
			client.setRequest("INFO_CUBE_DIM", cubes.getQuery_initInfoCubeDimensions(), null);
			client.setRequest("INFO_CUBE_INFO_OBJ", cubes.getQuery_initInfoCubeCharacteristics(), null);
			client.setRequest("INFO_CUBE_DETAIL", cubes.getQuery_initInfoCubeInfoObjects(), null);
			client.setRequest("INFOSOURCE", sources.getQuery_initInfoSources(), sources.getQuery_initInfoSourceTexts());
			client.setRequest("INFOSOURCE_FIELDS", sources.getQuery_queryInfoSourceCommunicationFields(), null);
			client.setRequest("DATASTORE_OBJECT", dataStoreObjects.getQuery_queryBaseData(), dataStoreObjects.getQuery_queryBaseDataTexts());
			client.setRequest("INFO_OBJECT", infoObjects.getQuery_queryBaseData(), infoObjects.getQuery_queryBaseDataTexts());
			client.setRequest("INFOSETS", sets.getQuery_initInfoSets(), sets.getQuery_initInfoSetTexts());
			client.setRequest("INFOSETS_TABLE", sets.getQuery_initTableObjects(), null);
			client.setRequest("INFOSETS_SOURCE_OBJECT", sets.getQuery_initSourceObjectItems(), null);

			// load(true) also calls queryDetails on the items already read, and load(false) reads
			// only base data.
			areas.load(false);
			cubes.load(false);
			sources.load(true);
			dataStoreObjects.load(false);
			infoObjects.load(false);
			sets.load(true);
			return new ModelBuilder(areas, options.getValue(MBI_SAPBW.BP_HOST)).build(cubes, sources, sets);
		}
		finally
		{
			// Runs whether the loading succeeds or throws.
			client.close();
		}
	}

	/** Logs in and reads the InfoAreas. */
	public boolean test(final BridgeOptions options) throws MIRException
	{
		// Succeeds only if the login and the InfoArea query both work; any failure reaches the
		// caller as an exception, so the method never returns false.
		final JCoClientWrapper client = connect(options);
		try
		{
			final BWInfoAreas areas = new BWInfoAreas(client);
			client.setRequest("INFO_AREA", areas.getQuery_initInfoAreas(), null);
			areas.load(false);
			return true;
		}
		finally
		{
			client.close();
		}
	}

	private static JCoClientWrapper connect(final BridgeOptions options) throws MIRException
	{
		// Host, system number, client and user are fetched with the flag true, matching the four
		// parameters the launcher declares as required; password and language are fetched without
		// it.
		return JCoClientWrapper.connect(options.getValue(MBI_SAPBW.BP_HOST, true), options.getValue(MBI_SAPBW.BP_SYSTEM_NUMBER, true),
			options.getValue(MBI_SAPBW.BP_CLIENT, true), options.getValue(MBI_SAPBW.BP_USER, true), options.getValue(MBI_SAPBW.BP_PASSWORD),
			options.getValue(MBI_SAPBW.BP_LANGUAGE));
	}

	/** Builds the model of the objects read. */
	private static class ModelBuilder
	{
		/**
		 * Creates a package for every info area read, except the placeholder area, so areas that
		 * hold no object still appear in the hierarchy.
		 */
		ModelBuilder(final BWInfoAreas areas, final String system)
		{
			_areas = areas;
			_model.setName(system);
			_model.setSystemType("SAP_BW");
			for(final BWInfoArea area: areas.getItems())
				if(!NOT_CONNECTED.equals(area.getName()))
					getPackage(area.getName());
		}

		/**
		 * Adds cubes, then InfoSets, then InfoSources; a class's attribute positions follow the
		 * order in which its attributes are added here.
		 */
		MIRStoreModel build(final BWInfoCubes cubes, final BWInfoSources sources, final BWInfoSets sets)
		{
			for(final BWInfoCube cube: cubes.getItems())
			{
				// The first dependent of a cube is the info area that initInfoCubes attaches to
				// it.
				final MIRClass table = addClass(getPackage(cube.getDependents().get(0).getName()), cube);
				// Characteristics come dimension by dimension, each described by its dimension,
				// followed by the key figures with an empty description. For example, dimension D1
				// holding C1 and C2 plus key figure K1 gives C1 at position 1, C2 at 2 and K1 at
				// 3.
				for(final Map.Entry<String, List<String>> dimension: cube.getDimensions().entrySet())
					for(final String characteristic: dimension.getValue())
						addAttribute(table, characteristic, dimension.getKey());
				for(final String keyFigure: cube.getKeyFigures())
					addAttribute(table, keyFigure, "");
			}
			for(final BWInfoSet set: sets.getItems())
			{
				// Each attribute is named by the field's alias in the InfoSet and described as
				// table name, a dot, then field name; for example, table ZSALES and field AMOUNT
				// give "ZSALES.AMOUNT".
				final MIRClass table = addClass(getPackage(set.getDependents().get(0).getName()), set);
				for(final BWInfoSet.TableItem item: set.getTableItems())
					for(final BWInfoSet.TableField field: item.getFields())
						addAttribute(table, field.getAlias(), item.getName() + "." + field.getName());
			}
			for(final BWInfoSource source: sources.getItems())
			{
				// Application packages sit at the top of the model and are found by name in the
				// model itself, not in the info-area cache.
				final String application = source.getDependents().get(0).getName();
				MIRDesignPackage applicationPackage = _model.getDesignPackage(application);
				if(applicationPackage == null)
				{
					applicationPackage = new MIRDesignPackage();
					applicationPackage.setName(application);
					_model.addDesignPackage(applicationPackage);
				}
				final MIRClass table = addClass(applicationPackage, source);
				// Sorting a new list leaves the source's own collection in its order; the sorted
				// list then numbers the attributes by their communication position.
				final List<BWInfoSource.InfoSourceField> fields = new ArrayList<BWInfoSource.InfoSourceField>(source.getCommunicationFields());
				fields.sort(Comparator.comparing(BWInfoSource.InfoSourceField::getPosition));
				for(final BWInfoSource.InfoSourceField field: fields)
					addAttribute(table, field.getName(), field.getInfoObject());
			}
			return _model;
		}

		/** The package of the info area (that of the objects of no info area when it is not read), in that of its parent. */
		private MIRDesignPackage getPackage(final String areaName)
		{
			// An unknown or empty area name falls back to the placeholder area of unconnected
			// objects.
			BWInfoArea area = _areas.getItem(areaName);
			if(area == null || areaName.isEmpty())
				area = _areas.getItem(NOT_CONNECTED);
			// The cache gives each area exactly one package, however many objects refer to it.
			MIRDesignPackage areaPackage = _packages.get(area.getName());
			if(areaPackage != null)
				return areaPackage;
			areaPackage = new MIRDesignPackage();
			areaPackage.setName(area.getName());
			areaPackage.setDescription(area.getLongDescription());
			// The package is cached before its parent is resolved. If areas A and B each name the
			// other as parent, the second getPackage(A) returns A's cached package instead of
			// recursing again.
			_packages.put(area.getName(), areaPackage);
			// The parent is the resolved target of the area's first dependent; no dependent, no
			// target, or the area itself puts the package at the top of the model.
			final BWObject parent = area.getDependents().isEmpty() ? null : area.getDependents().get(0).getTargetObject();
			if(parent == null || parent == area)
				_model.addDesignPackage(areaPackage);
			else
				getPackage(parent.getName()).addNamespaceElement(areaPackage);
			return areaPackage;
		}

		/**
		 * Creates a class named after the object, with its long text as description and its BW
		 * type as native type.
		 */
		private static MIRClass addClass(final MIRDesignPackage designPackage, final BWObject object)
		{
			final MIRClass table = new MIRClass();
			table.setName(object.getName());
			table.setDescription(object.getLongDescription());
			table.setNativeType(object.getType());
			designPackage.addNamespaceElementUniqueName(table);
			return table;
		}

		private static void addAttribute(final MIRClass table, final String name, final String description)
		{
			final MIRAttribute column = new MIRAttribute();
			column.setName(name);
			column.setDescription(description);
			// Positions are 1-based: a class with 3 features gives the new attribute position 4.
			column.setPosition((short) (table.getFeatureCount() + 1));
			table.addFeatureUniqueName(column);
		}

		/**
		 * The info areas read, looked up by name when a package is needed.
		 */
		private final BWInfoAreas _areas;
		private final MIRStoreModel _model = new MIRStoreModel();
		/**
		 * The packages created so far, keyed by info-area name.
		 */
		private final Map<String, MIRDesignPackage> _packages = new HashMap<String, MIRDesignPackage>();
	}
}
