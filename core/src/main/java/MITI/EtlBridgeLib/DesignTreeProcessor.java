package MITI.EtlBridgeLib;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.EtlBridgeLib.parsing.EtlFeatureExpressionParser;
import MITI.EtlBridgeLib.parsing.EtlSqlParser;
import MITI.EtlBridgeLib.parsing.MappingExpressionParser;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIREtlBridgeLib.ETLLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * The post-processor of the directory structure of an ETL import. Each design (DI design content)
 * is read: the parameters written in its operations take their values, the expressions of its
 * feature maps are parsed into the source columns they read, and, when designs are processed
 * (-pppd, or as the caller asks), each store connection of the design becomes a connection of
 * the design content to the connection model of its name, whose store model is given the
 * packages, tables and columns (the connection data sets) the design reads and writes through it.
 * The connection models are then processed and saved. Models are read and written through the
 * mix manager when there is one; a content holding its model keeps it.
 * <p>
 * A processor made for runtimes (given the separator of the parameter group names) then makes the
 * runtime of each executable design before the connection models are processed: a copy of its
 * model whose parameters take the values of its parameter content, the names of its connections
 * and tables and the operations of its maps resolved, the SQL of its maps (and the expressions of
 * its ELT statements) parsed into their lineage, connected to the connection models. Each design
 * it embeds gets its runtime too, with the values of the parameter context of the call (named
 * after the embedding and the design, under the context of the caller); a design run again with
 * the same values reuses its runtime.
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

	/** Where the SQL a transformation reads or writes with is parsed: in the designs and in the runtimes. */
	public enum SqlOverrideType
	{
		BOTH
	}

	/** The value a runtime gives a parameter. */
	public static class ParamValue
	{
		public final String imvName;
		public final String imvValue;

		public ParamValue(String aName, String aValue)
		{
			imvName = aName;
			imvValue = aValue;
		}

		@Override
		public boolean equals(Object anObject)
		{
			return anObject instanceof ParamValue && ((ParamValue) anObject).imvName.equals(imvName) && ((ParamValue) anObject).imvValue.equals(imvValue);
		}

		@Override
		public int hashCode()
		{
			return imvName.hashCode() * 31 + imvValue.hashCode();
		}
	}

	/**
	 * A call of a design in a runtime tree: the root call of an executable design, with the values
	 * of its parameter content, or the call of an embedded design, with the values of the parameter
	 * context named after the embedding and the design, under the context of its caller's call.
	 */
	public static class CallStackEntry
	{
		public final CallStackEntry imvParent;
		public final DesignTreeEmbedding imvEmbedding;
		public final ArrayList<ParamValue> imvParamValues = new ArrayList<ParamValue>();
		private final MIRDiModel imvParameterModel;
		private MIRNamedParameterContext imvParameterContext;

		public CallStackEntry(DesignTreeEmbedding aRoot, MIRDiModel aParameterModel)
		{
			imvParent = null;
			imvEmbedding = aRoot;
			imvParameterModel = aParameterModel;
			if (aParameterModel != null)
				addValues(aParameterModel.getParameterDefinitions());
		}

		public CallStackEntry(CallStackEntry aParent, DesignTreeEmbedding anEmbedding, String aGroupSeparator)
		{
			imvParent = aParent;
			imvEmbedding = anEmbedding;
			imvParameterModel = aParent.imvParameterModel;
			String group = anEmbedding.getName() + aGroupSeparator + anEmbedding.getContent().getName();
			Collection<MIRNamedParameterContext> contexts = aParent.imvParameterContext != null ? aParent.imvParameterContext.getChildParameterContexts()
					: imvParameterModel != null ? imvParameterModel.getParameterContexts() : new ArrayList<MIRNamedParameterContext>();
			for (MIRNamedParameterContext context : contexts)
				if (context.getName().equals(group))
				{
					imvParameterContext = context;
					addValues(context.getParameterDefinitions());
					break;
				}
		}

		private void addValues(Collection<MIRParameterDefinition> aDefinitions)
		{
			for (MIRParameterDefinition definition : aDefinitions)
				imvParamValues.add(new ParamValue(definition.getName(), definition.getValue()));
		}

		/** The value the call gives the parameter; null when it gives none. */
		public String getValue(String aName)
		{
			for (ParamValue value : imvParamValues)
				if (value.imvName.equals(aName))
					return value.imvValue;
			return null;
		}
	}

	/**
	 * Processes a design: its parameters take the values the design gives them, the expressions of
	 * its feature maps (and, for SQL parsed in the designs, the SQL of its maps) are parsed into the
	 * columns they read, and, when designs are processed, its store connections become connections
	 * of the design to the connection models.
	 */
	public static class DesignProcessor
	{
		protected final DesignTreeProcessor imvProcessor;
		protected final DesignTreeEmbedding imvDesignTreeEmbedding;
		protected final TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> imvRuntimeParamValues;
		protected final ArrayList<MIRParameterFinder> imvParamFinders;
		protected final int imvParserType;
		protected final MIRDirectoryStructureModel imvDirectory;
		protected final TreeMap<String, MIRStoreModel> imvStoreModels;
		protected final MIRDiModel imvDesignModel;
		protected final CallStackEntry imvCallStackEntry;

		public DesignProcessor(DesignTreeProcessor aProcessor, DesignTreeEmbedding aDesignTreeEmbedding,
				TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> aRuntimeParamValues, ArrayList<MIRParameterFinder> aParamFinders, int aParserType,
				MIRDirectoryStructureModel anRDBC, TreeMap<String, MIRStoreModel> aStoreModels, MIRDiModel aDesignModel, CallStackEntry aCallStackEntry)
		{
			imvProcessor = aProcessor;
			imvDesignTreeEmbedding = aDesignTreeEmbedding;
			imvRuntimeParamValues = aRuntimeParamValues;
			imvParamFinders = aParamFinders;
			imvParserType = aParserType;
			imvDirectory = anRDBC;
			imvStoreModels = aStoreModels;
			imvDesignModel = aDesignModel;
			imvCallStackEntry = aCallStackEntry;
		}

		public void process(MIRDiDesignContent aContent) throws MIRException
		{
			MIRDiModel model = imvDesignModel;
			MIRMetadataOrigin origin = model.getMetadataOrigin();
			if (origin != null)
				origin.setProfileId(imvProcessor.getModelProfileId(model));
			for (MIRClassifierMap classifierMap : new ObjectCollector<MIRClassifierMap>(new short[] { 76 }).collect(model))
			{
				if (!classifierMap.getOperation().isEmpty())
				{
					classifierMap.setOperation(imvProcessor.resolveParameters(classifierMap, classifierMap.getOperation(), model));
					if (imvProcessor.imvSqlOverrideType == SqlOverrideType.BOTH && isSqlStatement(classifierMap))
						imvProcessor.parseSql(new EtlSqlParser(imvProcessor, null, imvParserType, getDatabaseType(classifierMap), classifierMap.getOperation()), classifierMap);
				}
				for (MIRFeatureMap featureMap : classifierMap.getFeatureMaps())
				{
					if (featureMap.getOperation().isEmpty())
						continue;
					featureMap.setOperation(imvProcessor.resolveParameters(featureMap, featureMap.getOperation(), model));
					if (!imvProcessor.getMappingExpressionParser(featureMap).parse(featureMap))
						imvProcessor.countParseError(classifierMap);
				}
			}
			if (imvProcessor.imvProcessDesigns)
			{
				for (MIRStoreConnection connection : new ArrayList<MIRStoreConnection>(model.getStoreConnections()))
					imvProcessor.createDesignConnection(aContent, connection);
			}
		}
	}

	/** True for a map of a connected transformation whose operation is an SQL statement. */
	static boolean isSqlStatement(MIRClassifierMap aMap)
	{
		return aMap.getTransformation() instanceof MIRConnectedTransformation
				&& aMap.getOperation().trim().matches("(?is)(SELECT|WITH|INSERT|CREATE|MERGE|UPDATE)\\b.*");
	}

	/** The database type of the expressions of the map: of the store connection of the tables it reads or writes. */
	static int getDatabaseType(MIRClassifierMap aMap)
	{
		ArrayList<MIRClassifier> classifiers = new ArrayList<MIRClassifier>(aMap.getSourceClassifiers());
		if (aMap.getDestinationClassifier() != null)
			classifiers.add(aMap.getDestinationClassifier());
		if (aMap.getTransformation() instanceof MIRConnectedTransformation)
			classifiers.addAll(((MIRConnectedTransformation) aMap.getTransformation()).getConnectionDataSets());
		for (MIRClassifier classifier : classifiers)
		{
			MIRConnectionDataPackage dataPackage = classifier.getConnectionDataPackage();
			MIRStoreConnection connection = dataPackage == null ? null : MIRBridgeLib.getStoreConnection(dataPackage);
			if (connection != null)
				return MIRExpressionAnalyzer.getExpressionDatabaseType(connection.getSystemType());
		}
		return 0;
	}

	/**
	 * Makes the runtime of a design for a call of it (or reuses the runtime made for the same
	 * design with the same values), then the runtimes of the designs it embeds.
	 */
	public static class RuntimeProcessor
	{
		protected final DesignTreeProcessor imvProcessor;
		protected final DesignTreeEmbedding imvDesignTreeEmbedding;
		protected final TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> imvRuntimeParamValues;
		protected final ArrayList<MIRParameterFinder> imvParamFinders;
		protected final int imvParserType;
		protected final MIRDirectoryStructureModel imvDirectory;
		protected final TreeMap<String, MIRStoreModel> imvStoreModels;
		protected final MIRDiDesignContent imvDesignContent;
		protected final CallStackEntry imvCallStackEntry;
		/** The runtime model being made. */
		protected MIRDiModel imvRuntimeModel;

		public RuntimeProcessor(DesignTreeProcessor aProcessor, DesignTreeEmbedding aDesignTreeEmbedding,
				TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> aRuntimeParamValues, ArrayList<MIRParameterFinder> aParamFinders, int aParserType,
				MIRDirectoryStructureModel anRDBC, TreeMap<String, MIRStoreModel> aStoreModels, MIRDiDesignContent aRuntimeModel, CallStackEntry aCallStackEntry)
		{
			imvProcessor = aProcessor;
			imvDesignTreeEmbedding = aDesignTreeEmbedding;
			imvRuntimeParamValues = aRuntimeParamValues;
			imvParamFinders = aParamFinders;
			imvParserType = aParserType;
			imvDirectory = anRDBC;
			imvStoreModels = aStoreModels;
			imvDesignContent = aRuntimeModel;
			imvCallStackEntry = aCallStackEntry;
		}

		/** The runtime content of the call: made, or reused; null when the design's model can't be read. */
		public MIRDiRuntimeContent process() throws MIRException
		{
			for (Map.Entry<MIRDiRuntimeContent, ArrayList<ParamValue>> made : imvRuntimeParamValues.entrySet())
				if (imvProcessor.imvRuntimeDesigns.get(made.getKey()) == imvDesignContent && made.getValue().equals(imvCallStackEntry.imvParamValues))
				{
					ETLLIB.MSG_REUSE_RUNTIME.log(imvProcessor.imvLog, imvDesignTreeEmbedding.getName(), made.getKey().getName());
					return made.getKey();
				}
			imvRuntimeModel = imvProcessor.copyModel(imvDesignContent);
			if (imvRuntimeModel == null)
				return null;
			MIRDiRuntimeContent runtime = new MIRDiRuntimeContent();
			runtime.setName(imvDesignContent.getName() + ".runtime");
			runtime.setNativeId(imvDesignContent.getNativeId());
			runtime.setNativeType(imvDesignContent.getNativeType());
			if (imvDesignContent.getFolder() != null)
				imvDesignContent.getFolder().addFolderContentUniqueName(runtime);
			else
				imvDirectory.addFolderContentUniqueName(runtime);
			ETLLIB.MSG_PROCESS_RT_TASK.log(imvProcessor.imvLog, runtime.getName(), imvDesignContent.getPath());
			runtime.addModel(imvRuntimeModel);
			imvRuntimeParamValues.put(runtime, imvCallStackEntry.imvParamValues);
			imvProcessor.imvRuntimeDesigns.put(runtime, imvDesignContent);
			resolveRuntime(imvRuntimeModel);
			imvProcessor.onRuntimeCompleted(imvRuntimeModel, imvCallStackEntry);
			imvProcessor.savePartialModel(runtime);
			runtime.removeModel();
			for (DesignTreeEmbedding child : imvDesignTreeEmbedding.getChildren())
			{
				ETLLIB.MSG_PROCESS_EMBEDDING_TASK.log(imvProcessor.imvLog, child.getName(), child.getContent().getName());
				try
				{
					imvProcessor.createRuntimeProcessor(imvProcessor, child, imvRuntimeParamValues, imvParamFinders, imvParserType, imvDirectory, imvStoreModels,
							child.getContent(), new CallStackEntry(imvCallStackEntry, child, imvProcessor.imvParameterGroupSeparator)).process();
				}
				catch (MIRException | RuntimeException e)
				{
					ETLLIB.ERR_EMBEDING_PROCESS.log(imvProcessor.imvLog, child.getName(), e.toString());
				}
			}
			return runtime;
		}

		/**
		 * Resolves the names of the store connections, packages and tables (in the model) and the
		 * operations of the maps with the values of the call, then parses the SQL of the maps and
		 * the expressions of their ELT statements.
		 */
		protected void resolveRuntime(MIRDiModel aModel) throws MIRException
		{
			for (MIRStoreConnection connection : aModel.getStoreConnections())
			{
				connection.setName(resolveParameters(aModel, connection.getName(), imvCallStackEntry));
				for (MIRConnectionPackage connectionPackage : connection.getConnectionPackages())
					connectionPackage.setName(resolveParameters(aModel, connectionPackage.getName(), imvCallStackEntry));
			}
			for (MIRConnectionDataSet table : new ObjectCollector<MIRConnectionDataSet>(new short[] { 254 }).collect(aModel))
				table.setName(resolveParameters(aModel, table.getName(), imvCallStackEntry));
			for (MIRClassifierMap classifierMap : new ObjectCollector<MIRClassifierMap>(new short[] { 76 }).collect(aModel))
			{
				int dbType = getDatabaseType(classifierMap);
				if (!classifierMap.getOperation().isEmpty())
				{
					classifierMap.setOperation(resolveParameters(classifierMap, classifierMap.getOperation(), imvCallStackEntry));
					if (isSqlStatement(classifierMap))
						imvProcessor.parseSql(createEtlSqlParser(dbType, classifierMap.getOperation()), classifierMap);
				}
				boolean elt = classifierMap.getParent() instanceof MIRSqlQuery && ((MIRSqlQuery) classifierMap.getParent()).getNativeType().equals("ELT");
				for (MIRFeatureMap featureMap : classifierMap.getFeatureMaps())
				{
					if (featureMap.getOperation().isEmpty())
						continue;
					featureMap.setOperation(resolveParameters(featureMap, featureMap.getOperation(), imvCallStackEntry));
					if (elt && !createEltExpressionParser(dbType).parse(featureMap))
						imvProcessor.countParseError(classifierMap);
				}
			}
		}

		protected EtlFeatureExpressionParser createEltExpressionParser(int eltDatabaseType)
		{
			return new EtlFeatureExpressionParser(imvProcessor, imvParserType, eltDatabaseType);
		}

		protected EtlSqlParser createEtlSqlParser(int eltDbType, String sql)
		{
			return new EtlSqlParser(imvProcessor, this, imvParserType, eltDbType, sql);
		}

		/** The text with each parameter the finders find in it replaced by the value of the call, else of the design. */
		protected String resolveParameters(MIRElement node, String ain, CallStackEntry aCallStackEntry) throws MIRException
		{
			return imvProcessor.resolveParameters(node, ain, name -> {
				String value = aCallStackEntry.getValue(name);
				return value != null ? value : imvProcessor.getParameterValue(imvRuntimeModel, name);
			}, true);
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
	/** The separator of the embedding and the design in the names of the parameter groups of calls; null when no runtimes are made. */
	protected String imvParameterGroupSeparator;
	protected SqlOverrideType imvSqlOverrideType;
	/** The runtimes made, with the values they were made with. */
	protected TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> imvRuntimeParamValues = new TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>>();
	private final Map<MIRDiRuntimeContent, MIRDiDesignContent> imvRuntimeDesigns = new IdentityHashMap<MIRDiRuntimeContent, MIRDiDesignContent>();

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

	/**
	 * A processor that also makes the runtimes of the executable designs, the parameter groups of
	 * calls named with the separator given.
	 */
	public DesignTreeProcessor(MIRLogger aLog, MIRMixManager aMixManager, ArrayList<MIRParameterFinder> aParameterFinders, int aParserType,
			MIRDirectoryStructureModel aDirectory, String aParameterGroupSeparator, SqlOverrideType aSqlOverrideType)
	{
		this(aLog, aMixManager, aParameterFinders, aParserType, aDirectory, true);
		imvParameterGroupSeparator = aParameterGroupSeparator;
		imvSqlOverrideType = aSqlOverrideType;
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
		if (imvParameterGroupSeparator != null)
			processRuntimes();
		ETLLIB.LOADING_CONNECTION_MODELS.log(imvLog);
		processStoreModels();
		if (imvMixManager != null)
			ETLLIB.MSG_SAVE_CONNECTION_MODELS.log(imvLog);
		logParseErrors();
	}

	/**
	 * Makes the runtime of each executable design for each of its parameter contents (with the
	 * values the design gives when it has none), and of the designs it embeds.
	 */
	private void processRuntimes() throws MIRException
	{
		ETLLIB.MSG_GENERATE_RT_TREE.log(imvLog);
		for (MIRDiDesignContent content : new ObjectCollector<MIRDiDesignContent>(new short[] { 278 }).collect(imvDirectory))
		{
			if (!content.getExecutable())
				continue;
			ETLLIB.MSG_PROCESS_ACTIVITY_TASK.log(imvLog, content.getName());
			List<MIRDiDesignContent> parameterContents = new ArrayList<MIRDiDesignContent>(content.getParameterDiDesignContents());
			if (parameterContents.isEmpty())
				parameterContents.add(null);
			for (MIRDiDesignContent parameters : parameterContents)
			{
				boolean held = parameters != null && parameters.getModel() != null;
				MIRModel parameterModel = parameters == null || (!held && parameters.getModelKey().isEmpty()) ? null : loadModel(parameters);
				if (parameters != null && !held && imvMixManager != null)
					parameters.removeModel();
				DesignTreeEmbedding tree = new DesignTreeEmbedding(content);
				try
				{
					createRuntimeProcessor(this, tree, imvRuntimeParamValues, imvParameterFinders, imvParserType, imvDirectory, imvStoreModels, content,
							new CallStackEntry(tree, parameterModel instanceof MIRDiModel ? (MIRDiModel) parameterModel : null)).process();
				}
				catch (MIRException | RuntimeException e)
				{
					ETLLIB.ERR_RUNTIME_PROCESS.log(imvLog, content.getName(), tree.getName());
					ETLLIB.ERR_ENCOUNTERED_EXCEPTION.log(imvLog, e, e.toString());
				}
			}
		}
	}

	protected DesignProcessor createDesignProcessor(DesignTreeProcessor aProcessor, DesignTreeEmbedding aDesignTreeEmbedding,
			TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> aRuntimeParamValues, ArrayList<MIRParameterFinder> aParamFinders, int aParserType,
			MIRDirectoryStructureModel anRDBC, TreeMap<String, MIRStoreModel> aStoreModels, MIRDiModel aDesignModel, CallStackEntry aCallStackEntry)
	{
		return new DesignProcessor(aProcessor, aDesignTreeEmbedding, aRuntimeParamValues, aParamFinders, aParserType, anRDBC, aStoreModels, aDesignModel,
				aCallStackEntry);
	}

	protected RuntimeProcessor createRuntimeProcessor(DesignTreeProcessor aProcessor, DesignTreeEmbedding aDesignTreeEmbedding,
			TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> aRuntimeParamValues, ArrayList<MIRParameterFinder> aParamFinders, int aParserType,
			MIRDirectoryStructureModel anRDBC, TreeMap<String, MIRStoreModel> aStoreModels, MIRDiDesignContent aRuntimeModel, CallStackEntry aCallStackEntry)
	{
		return new RuntimeProcessor(aProcessor, aDesignTreeEmbedding, aRuntimeParamValues, aParamFinders, aParserType, anRDBC, aStoreModels, aRuntimeModel,
				aCallStackEntry);
	}

	/** A copy of the model of the design, read from its file (written first when the content holds it); null when there is none. */
	private MIRDiModel copyModel(MIRDiDesignContent aContent) throws MIRException
	{
		if (imvMixManager == null || (aContent.getModel() == null && aContent.getModelKey().isEmpty()))
			return null;
		if (aContent.getModel() != null)
			imvMixManager.savePartialModel(aContent);
		MIRModel model = imvMixManager.readFile(imvMixManager.getFile(aContent));
		return model instanceof MIRDiModel ? (MIRDiModel) model : null;
	}

	/** When a runtime is made: its content is connected to the connection models of its store connections. */
	public void onRuntimeCompleted(MIRModel aModel, CallStackEntry aCallStackEntry)
	{
		onRuntimeModelCreated(aModel);
	}

	public void onRuntimeModelCreated(MIRModel aRuntimeModel)
	{
		if (aRuntimeModel == null || aRuntimeModel.getContent() == null)
			return;
		try
		{
			for (MIRStoreConnection connection : new ArrayList<MIRStoreConnection>(aRuntimeModel.getStoreConnections()))
				createDesignConnection(aRuntimeModel.getContent(), connection);
		}
		catch (MIRException e)
		{
			ETLLIB.ERR_ENCOUNTERED_EXCEPTION.log(imvLog, e, e.getMessage());
		}
	}

	/** True when the node names a namespace (a library of functions) rather than a source of columns. */
	public boolean isNamespaceName(MIRElementNode node)
	{
		return false;
	}

	/** The schema of the tables a transformation reads or writes: the one of their connection package. */
	public String overrideSchemaName(String parentSchemaName, MIRConnectedTransformation aTransformation)
	{
		return parentSchemaName;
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
		createDesignProcessor(this, new DesignTreeEmbedding(aContent), imvRuntimeParamValues, imvParameterFinders, imvParserType, imvDirectory,
				imvStoreModels, aModel, null).process(aContent);
	}

	/** The value of each parameter the finders find in the text, in its place. */
	protected String resolveParameters(MIRObject anOwner, String aText, MIRDiModel aModel)
	{
		return resolveParameters(anOwner, aText, name -> getParameterValue(aModel, name), false);
	}

	/** The value each parameter the finders find in the text takes (null for none), in its place. */
	private String resolveParameters(MIRObject anOwner, String aText, Function<String, String> aValues, boolean aRuntime)
	{
		String text = aText;
		for (MIRParameterFinder finder : imvParameterFinders)
		{
			MIRParameterFinder.Positions position = new MIRParameterFinder.Positions(0);
			String name;
			while (!(name = finder.findParameter(text, position)).isEmpty() && position.start >= 0)
			{
				String value = aValues.apply(name);
				if (value == null)
				{
					printMissingAttribute(name, anOwner);
					position.start = position.end;
					continue;
				}
				if (value.isEmpty())
					(aRuntime ? ETLLIB.MSG_EMPTY_VARIABLE_VALUE : ETLLIB.MSG_EMPTY_DESIGN_VARIABLE_VALUE).log(imvLog, name);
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

	/** Parses the SQL of the map; a statement that can't be read is a parse error of the map. */
	private void parseSql(EtlSqlParser aParser, MIRClassifierMap aMap)
	{
		try
		{
			if (!aParser.parse(aMap))
				countParseError(aMap);
		}
		catch (MIRException e)
		{
			countParseError(aMap);
		}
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
	protected void createDesignConnection(MIRContent aContent, MIRStoreConnection aConnection) throws MIRException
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
