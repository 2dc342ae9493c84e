package MITI.EtlBridgeLib;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.EtlBridgeLib.parsing.MappingExpressionParser;
import MITI.MIRException;
import MITI.messages.MIREtlBridgeLib.ETLLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The post-processor of the directory structure of an ETL import. Each design (DI design content)
 * is read: the parameters written in its operations take their values, the expressions of its
 * feature maps are parsed into the source columns they read, and, when designs are processed
 * (-pppd, or as the caller asks), each store connection of the design becomes a connection of
 * the design content to the connection model of its name, whose store model is given the
 * packages, tables and columns (the connection data sets) the design reads and writes through it.
 * The connection models are then processed and saved. Models are read and written through the
 * mix manager when there is one; a content holding its model keeps it.
 */
public class DesignTreeProcessor
{
	/**
	 * The names of the connections of schemas (the miscellaneous option -cs): by default a schema is
	 * in the connection of its database; "-cs *" makes a connection of each schema, "-cs c1, c2"
	 * of each schema of the connections c1 and c2, and "-cs app1=c.s1" names app1 the connection of
	 * the schema s1 of the connection c.
	 */
	public static class GuiderConnectionGranularity
	{
		private boolean imvAll = false;
		private final List<String> imvConnections = new ArrayList<String>();
		private final Map<String, String> imvNamed = new HashMap<String, String>();

		public GuiderConnectionGranularity(String aMiscellaneous)
		{
			String value = Exec.getMiscellaneousArguments(aMiscellaneous).get("-cs");
			if (value == null)
				return;
			for (String item : value.split(","))
			{
				item = item.trim();
				int eq = item.indexOf('=');
				if (item.equals("*"))
					imvAll = true;
				else if (eq > 0)
					imvNamed.put(item.substring(eq + 1).trim().toLowerCase(), item.substring(0, eq).trim());
				else if (!item.isEmpty())
					imvConnections.add(item.toLowerCase());
			}
		}

		public String getGrnConnectionName(String aConnectionName, String aSchemaName)
		{
			String connection = aConnectionName == null ? "" : aConnectionName;
			if (aSchemaName == null || aSchemaName.isEmpty())
				return connection;
			String named = imvNamed.get((connection + "." + aSchemaName).toLowerCase());
			if (named != null)
				return named;
			if (imvAll || imvConnections.contains(connection.toLowerCase()))
				return connection.isEmpty() ? aSchemaName : connection + "." + aSchemaName;
			return connection;
		}
	}

	/** The expression parsing errors met in the designs reading a connection. */
	public static class ParseErrorEntry
	{
		public String imvConnectionName;
		public String imvStoreSystemType;
		public int imvErrorCount;

		public ParseErrorEntry(String aConnectionName, String aStoreSystemType)
		{
			imvConnectionName = aConnectionName;
			imvStoreSystemType = aStoreSystemType;
		}
	}

	protected MIRLogger imvLog;
	protected MIRMixManager imvMixManager;
	protected ArrayList<MIRParameterFinder> imvParameterFinders;
	protected int imvParserType;
	protected MIRDirectoryStructureModel imvDirectory;
	protected boolean imvProcessDesigns;
	protected ArrayList<ParseErrorEntry> imvParseErrorEntries = new ArrayList<ParseErrorEntry>();
	/** The store models of the connections, by connection name. */
	protected TreeMap<String, MIRStoreModel> imvStoreModels = new TreeMap<String, MIRStoreModel>(String.CASE_INSENSITIVE_ORDER);

	private final Map<Integer, MappingExpressionParser> imvMappingParsers = new HashMap<Integer, MappingExpressionParser>();
	private final Map<String, ParseErrorEntry> imvErrorsByConnection = new LinkedHashMap<String, ParseErrorEntry>();

	public DesignTreeProcessor(MIRLogger aLog, MIRMixManager aMixManager, ArrayList<MIRParameterFinder> aParameterFinders, int aParserType,
			MIRDirectoryStructureModel aDirectory, boolean aProcessDesigns)
	{
		imvLog = aLog;
		imvMixManager = aMixManager;
		imvParameterFinders = aParameterFinders == null ? new ArrayList<MIRParameterFinder>() : aParameterFinders;
		imvParserType = aParserType;
		imvDirectory = aDirectory;
		imvProcessDesigns = aProcessDesigns;
	}

	/** The designs are processed when the miscellaneous options hold -pppd. */
	public DesignTreeProcessor(MIRLogger aLog, MIRMixManager aMixManager, ArrayList<MIRParameterFinder> aParameterFinders, int aParserType,
			MIRDirectoryStructureModel aDirectory, String aMiscellaneous)
	{
		this(aLog, aMixManager, aParameterFinders, aParserType, aDirectory, Exec.getMiscellaneousArguments(aMiscellaneous).containsKey("-pppd"));
	}

	public DesignTreeProcessor(MIRLogger aLog, MIRMixManager aMixManager, ArrayList<MIRParameterFinder> aParameterFinders, int aParserType,
			MIRDirectoryStructureModel aDirectory)
	{
		this(aLog, aMixManager, aParameterFinders, aParserType, aDirectory, true);
	}

	public void execute() throws MIRException
	{
		ETLLIB.MSG_STARTED_POST_PROCESSOR.log(imvLog);
		ETLLIB.MSG_PROCESS_TRANSFORMATION_TASKS.log(imvLog);
		for (MIRDiDesignContent content : new ObjectCollector<MIRDiDesignContent>(new short[] { 278 }).collect(imvDirectory))
		{
			boolean held = content.getModel() != null;
			MIRModel model = loadModel(content);
			if (!(model instanceof MIRDiModel))
				continue;
			ETLLIB.MSG_PROCESS_DESIGN_TASK.log(imvLog, content.getName());
			processDesignModel(content, (MIRDiModel) model);
			release(content, held);
		}
		ETLLIB.LOADING_CONNECTION_MODELS.log(imvLog);
		processStoreModels();
		if (imvMixManager != null)
			ETLLIB.MSG_SAVE_CONNECTION_MODELS.log(imvLog);
		logParseErrors();
	}

	/** Saves the model of the content and, when the content did not hold it, lets it go. */
	private void release(MIRContent content, boolean held) throws MIRException
	{
		savePartialModel(content);
		if (!held && imvMixManager != null)
			content.removeModel();
	}

	/** The model of the content: the one it holds, else the one the mix manager reads. */
	public MIRModel loadModel(MIRContent aContent) throws MIRException
	{
		if (aContent.getModel() != null)
			return aContent.getModel();
		if (imvMixManager == null)
			return null;
		try
		{
			return imvMixManager.loadModel(aContent);
		}
		catch (MIRException e)
		{
			ETLLIB.ERR_ENCOUNTERED_EXCEPTION.log(imvLog, e, e.getMessage());
			return null;
		}
	}

	public void savePartialModel(MIRContent aContent) throws MIRException
	{
		if (imvMixManager != null && aContent.getModel() != null)
			imvMixManager.savePartialModel(aContent);
	}

	protected void processDesignModel(MIRDiDesignContent aContent, MIRDiModel aModel) throws MIRException
	{
		MIRMetadataOrigin origin = aModel.getMetadataOrigin();
		if (origin != null)
			origin.setProfileId(getModelProfileId(aModel));
		for (MIRClassifierMap classifierMap : new ObjectCollector<MIRClassifierMap>(new short[] { 76 }).collect(aModel))
		{
			if (!classifierMap.getOperation().isEmpty())
				classifierMap.setOperation(resolveParameters(classifierMap, classifierMap.getOperation(), aModel));
			for (MIRFeatureMap featureMap : classifierMap.getFeatureMaps())
			{
				if (featureMap.getOperation().isEmpty())
					continue;
				featureMap.setOperation(resolveParameters(featureMap, featureMap.getOperation(), aModel));
				if (!getMappingExpressionParser(featureMap).parse(featureMap))
					countParseError(classifierMap);
			}
		}
		if (imvProcessDesigns)
		{
			for (MIRStoreConnection connection : new ArrayList<MIRStoreConnection>(aModel.getStoreConnections()))
				createDesignConnection(aContent, connection);
		}
	}

	/** The value of each parameter the finders find in the text, in its place. */
	protected String resolveParameters(MIRObject anOwner, String aText, MIRDiModel aModel)
	{
		String text = aText;
		for (MIRParameterFinder finder : imvParameterFinders)
		{
			MIRParameterFinder.Positions position = new MIRParameterFinder.Positions(0);
			String name;
			while (!(name = finder.findParameter(text, position)).isEmpty() && position.start >= 0)
			{
				String value = getParameterValue(aModel, name);
				if (value == null)
				{
					printMissingAttribute(name, anOwner);
					position.start = position.end;
					continue;
				}
				if (value.isEmpty())
					ETLLIB.MSG_EMPTY_DESIGN_VARIABLE_VALUE.log(imvLog, name);
				text = text.substring(0, position.start) + value + text.substring(position.end);
				position.start += value.length();
			}
		}
		return text;
	}

	/** The value the design gives the parameter; null when it has none. */
	protected String getParameterValue(MIRDiModel aModel, String aName)
	{
		for (MIRParameterDefinition definition : new ObjectCollector<MIRParameterDefinition>(new short[] { 97 }).collect(aModel))
			if (definition.getName().equals(aName))
				return definition.getValue();
		return null;
	}

	public void printMissingAttribute(String aParameter, MIRObject anOwner)
	{
		ETLLIB.MSG_UNDEFINED_VARIABLE.log(imvLog, aParameter + (anOwner != null ? " (" + anOwner.getPath() + ")" : ""));
	}

	protected MappingExpressionParser getMappingExpressionParser(MIRFeatureMap aMap)
	{
		int dbType = getTransformationExpressionDbType(aMap);
		MappingExpressionParser parser = imvMappingParsers.get(dbType);
		if (parser == null)
		{
			parser = new MappingExpressionParser(this, imvParserType, dbType);
			imvMappingParsers.put(dbType, parser);
		}
		return parser;
	}

	/** The database type of the expressions of the map (0: the generic one). */
	public int getTransformationExpressionDbType(MIRFeatureMap aMap)
	{
		return aMap.getClassifierMap() == null ? 0 : getTransformationExpressionDbType(aMap.getClassifierMap());
	}

	public int getTransformationExpressionDbType(MIRClassifierMap aMap)
	{
		return 0;
	}

	private void countParseError(MIRClassifierMap aMap)
	{
		MIRClassifier destination = aMap.getDestinationClassifier();
		MIRConnectionDataPackage pkg = destination == null ? null : destination.getConnectionDataPackage();
		MIRStoreConnection connection = pkg == null ? null : pkg.getStoreConnection();
		if (connection == null)
			return;
		ParseErrorEntry entry = imvErrorsByConnection.get(connection.getName());
		if (entry == null)
		{
			entry = new ParseErrorEntry(connection.getName(), connection.getSystemType());
			imvErrorsByConnection.put(connection.getName(), entry);
			imvParseErrorEntries.add(entry);
		}
		entry.imvErrorCount++;
	}

	private void logParseErrors()
	{
		for (ParseErrorEntry entry : imvParseErrorEntries)
			ETLLIB.MSG_PARSE_ERROR.log(imvLog, entry.imvConnectionName, Integer.toString(entry.imvErrorCount));
	}

	/**
	 * Connects the design content to the connection model of the store connection's name (created,
	 * empty, when the directory has none), and gives the connection's store model the packages,
	 * tables and columns the design reaches through the connection.
	 */
	protected void createDesignConnection(MIRDiDesignContent aContent, MIRStoreConnection aConnection) throws MIRException
	{
		String name = aConnection.getName();
		if (name == null || name.isEmpty())
			return;
		MIRStoreContent storeContent = imvDirectory.getConnectionStoreContent(name);
		if (storeContent == null)
		{
			storeContent = new MIRStoreContent();
			storeContent.setName(name);
			storeContent.setNativeType("Connection");
			storeContent.setLastModificationTime(MIRDate.getCurrentDate());
			imvDirectory.addConnectionStoreContent(storeContent);
		}
		if (aContent.getClientOfConnection(name) == null)
		{
			MIRConnection client = new MIRConnection();
			client.setName(name);
			aContent.addClientOfConnection(client);
			storeContent.addSupplierOfConnection(client);
		}
		MIRStoreModel storeModel = imvStoreModels.get(name);
		if (storeModel == null)
		{
			MIRModel loaded = storeContent.getModel() != null || storeContent.getModelKey().isEmpty() ? storeContent.getModel() : loadModel(storeContent);
			storeModel = loaded instanceof MIRStoreModel ? (MIRStoreModel) loaded : null;
			if (storeModel == null)
			{
				storeModel = new MIRStoreModel();
				storeModel.setName(name);
				storeModel.setSystemType(aConnection.getSystemType());
				storeModel.setStoreType(aConnection.getStoreType());
				if (aContent.getModel() != null && aContent.getModel().getMetadataOrigin() != null)
				{
					MIRMetadataOrigin origin = new MIRMetadataOrigin();
					origin.setBridgeName(aContent.getModel().getMetadataOrigin().getBridgeName());
					storeModel.addMetadataOrigin(origin);
				}
				if (storeContent.getModel() != null)
					storeContent.removeModel();
				storeContent.addModel(storeModel);
			}
			imvStoreModels.put(name, storeModel);
		}
		for (MIRConnectionPackage connectionPackage : aConnection.getConnectionPackages())
			addConnectionDataSets(storeModel, connectionPackage);
	}

	/** The package of the connection package's name in the store model, with its classifiers as tables. */
	private void addConnectionDataSets(MIRStoreModel aModel, MIRConnectionPackage aPackage)
	{
		String name = aPackage.getName();
		MIRDesignPackage designPackage = aModel.getDesignPackage(name);
		if (designPackage == null)
		{
			designPackage = new MIRDesignPackage();
			designPackage.setName(name);
			aModel.addDesignPackage(designPackage);
		}
		MIRDataPackage dataPackage = aModel.getDataPackage(name);
		if (dataPackage == null)
		{
			dataPackage = aModel.getStoreType() == 2 ? new MIRFileDirectory() : new MIRDatabaseSchema();
			dataPackage.setName(name);
			aModel.addDataPackage(dataPackage);
		}
		for (MIRClassifier classifier : aPackage.getClassifiers())
		{
			MIRClass table = (MIRClass) designPackage.getNamespaceElement(classifier.getName());
			if (table == null)
			{
				table = new MIRClass();
				table.setName(classifier.getName());
				table.setNativeType(classifier.getNativeType());
				table.setCppClassType((byte) 0);
				table.setCppPersistent(true);
				designPackage.addNamespaceElement(table);
				dataPackage.addImportedNamespaceElement(table);
			}
			for (MIRFeature feature : classifier.getFeatures())
			{
				if (feature.getName().equals("*") || table.getFeature(feature.getName()) != null)
					continue;
				MIRAttribute column = new MIRAttribute();
				column.setName(feature.getName());
				column.setPosition((short) (table.getFeatureCount() + 1));
				table.addFeature(column);
			}
		}
	}

	/** Processes the model of each store content of the directory, and saves it. */
	public void processStoreModels() throws MIRException
	{
		for (MIRStoreContent content : new ObjectCollector<MIRStoreContent>(new short[] { 295 }).collect(imvDirectory))
		{
			boolean held = content.getModel() != null;
			if (!held && content.getModelKey().isEmpty())
				continue;
			MIRModel model = loadModel(content);
			if (!(model instanceof MIRStoreModel))
				continue;
			processStoreModel((MIRStoreModel) model);
			MIRMetadataOrigin origin = model.getMetadataOrigin();
			if (origin != null)
				origin.setProfileId(getModelProfileId(model));
			ETLLIB.MSG_CONNECTION_DETAILS.log(imvLog, content.getName(), String.valueOf(((MIRStoreModel) model).getStoreType()),
					((MIRStoreModel) model).getSystemType());
			release(content, held);
		}
	}

	/**
	 * Processes the store model of a connection; true when the model is a connection model the
	 * designs of this run filled.
	 */
	protected boolean processStoreModel(MIRStoreModel aStoreModel) throws MIRException
	{
		return imvStoreModels.containsValue(aStoreModel);
	}

	/** The profile of the model's metadata origin: the one it has. */
	protected int getModelProfileId(MIRModel aModel)
	{
		MIRMetadataOrigin origin = aModel.getMetadataOrigin();
		return origin == null ? 0 : origin.getProfileId();
	}
}
