/*
 * Adapts the generic ETL design tree processor to Talend imports by supplying Talend-specific
 * answers to its hooks: which expression database type a feature map uses, how query parameter
 * tokens are named or numbered, which missing parameters go unlogged, and which profile id each
 * store or runtime model gets. Runtime processing goes through TalendRuntimeProcessor, which adds
 * Talend expression and SQL parsers and evaluates resolved parameter text with a JavaScript
 * engine. State shared across calls is the routines set, the source categories text and a cache of
 * mapping expression parsers keyed by database type. When a runtime model completes, each of its
 * store connections takes its native type from the description of a transformation found through
 * its connection namespaces.
 */
package MITI.bridges.Talend.Import;

import MITI.EtlBridgeLib.DesignTreeEmbedding;
import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.EtlBridgeLib.parsing.EtlFeatureExpressionParser;
import MITI.EtlBridgeLib.parsing.EtlSqlParser;
import MITI.EtlBridgeLib.parsing.MappingExpressionParser;
import MITI.MIRException;
import MITI.bridges.Talend.Import.Processor.RoutinesImport;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.profiles.ProfileIds;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIREtlBridgeLib.ETLLIB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;
import java.util.TreeMap;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class TalendDesignTreeProcessor extends DesignTreeProcessor 
{
	/**
	 * Source categories text; printMissingAttribute searches it by substring, so any parameter
	 * name contained in it is not logged.
	 */
	protected String imvSrcCategories;

	/**
	 * Routine names; isNamespaceName treats a node whose name is in this set as a namespace.
	 */
	private Set<String> routines = null;
	
	/**
	 * Passes SqlOverrideType.BOTH to the base class and keeps the categories text and routines set
	 * for the lookups above.
	 */
	public TalendDesignTreeProcessor(MIRLogger alog,MIRMixManager aMixManager,ArrayList<MIRParameterFinder> parmFinders,int aParserType,MIRDirectoryStructureModel arootModel,String anSrcCategories ,   String parmPathForGroupName ,  Set<String> routines  )
	{	super(alog,aMixManager,parmFinders,aParserType,arootModel,parmPathForGroupName,SqlOverrideType.BOTH);
		imvSrcCategories=anSrcCategories;
		
		this.routines = routines;

	}
	/**
	 * Entries for ODBC or XML ODBC store systems, matched case-insensitively, get the Talend ODBC
	 * message; all others get the generic parse error message, with the error count passed as
	 * text.
	 */
	void logParseErrorEntries()
	{
		for (ParseErrorEntry parseErrorEntry : (ArrayList<ParseErrorEntry>) (ArrayList) imvParseErrorEntries)
		{
			if ( parseErrorEntry.imvStoreSystemType.equalsIgnoreCase("ODBC") || parseErrorEntry.imvStoreSystemType.equalsIgnoreCase("XML ODBC" )  )
				MBI_TALEND.MSG_PARSE_ERROR_ODBC.log(imvLog, parseErrorEntry.imvConnectionName, Integer.toString(parseErrorEntry.imvErrorCount));
			else
				ETLLIB.MSG_PARSE_ERROR.log(imvLog, parseErrorEntry.imvConnectionName, Integer.toString(parseErrorEntry.imvErrorCount));
		}
	}
	public boolean isNamespaceName(MIRElementNode node) 
	{
		
		if(routines.contains(node.getName()))
			return true;
		else
			return false;
	}

	/**
	 * Returns the text before the first dot, so "job.item" gives "job"; a name with no dot, or
	 * whose first dot is at index 0 such as ".x", is returned unchanged.
	 */
	public static String getTalendJobName(String ami)
	{
		int pos = ami.indexOf(".");
		if (pos  >0)
			return ami.substring(0,pos);
		else
			return ami;
	}
	/**
	 * One parser per database type, created on first request and reused for every later map of
	 * that type.
	 */
	Map<Integer,MappingExpressionParser> mapParsers = new HashMap<Integer,MappingExpressionParser>();
	protected MappingExpressionParser getMappingExpressionParser(MIRFeatureMap aMap)
	{	Integer dbtype = getTransformationExpressionDbType(aMap);
		MappingExpressionParser expressionParser = mapParsers.get(dbtype);
		if (expressionParser == null)
		{	expressionParser = new TalendMappingExpressionParser(this,imvParserType,dbtype);
			mapParsers.put(dbtype, expressionParser);
		}
		return expressionParser;
	}
	/**
	 * Picks the expression database type for a map: 7 when no specific type applies, 0 for certain
	 * parent kinds whose destination feature has element type 84, or the type of the first
	 * reachable store connection for an "ELT" SQL query.
	 */
	public int getTransformationExpressionDbType(MIRFeatureMap aMap)
	{	if ( aMap.getClassifierMap() == null)
			return 7;
		
		// The parent of the classifier map decides which case applies.
		MIRObject mapmap1 = aMap.getClassifierMap().getParent();
		
		MIRFeature ml = aMap.getDestinationFeature();
		boolean f_in_dest = (ml != null) && (ml.getElementType() == 84);
		
		
		if ( ( mapmap1.getElementType() == 253 ) && f_in_dest)
		{
			return 0;
		}
		else
		if ( ( mapmap1.getElementType() == 219 ) && f_in_dest)
		{
			return 0;
		}
		else	
		if ( mapmap1.getElementType() == 318
		  &&  ((MIRSqlQuery)mapmap1).getNativeType().equals("ELT")  )
		{
			// Only the data sets reached through each query's first subquery are examined; the
			// first one with a resolvable store connection decides the type, and if none is found
			// control falls through to 7.
			Set<MIRTransformationDataSet> s = traceToInput((MIRSqlQuery)mapmap1);
			for (MIRTransformationDataSet aDataSet : s)
			{
				if (aDataSet.getConnectionDataPackage() != null)
				{
					MIRStoreConnection storeConnection = MIRBridgeLib.getStoreConnection(aDataSet.getConnectionDataPackage());
					if (storeConnection != null)
					{
						int a = MIRExpressionAnalyzer.getExpressionDatabaseType(storeConnection.getSystemType());
						return a;
					}
						
				}
			}
		}
		return 7;
	}
	/**
	 * Follows the first subquery at each level down to a query with no subqueries and returns that
	 * query's input data sets; other sibling subqueries are not visited.
	 */
	private Set<MIRTransformationDataSet> traceToInput(MIRSqlQuery aQuery)
	{	
		for ( Iterator subQueriesIt = aQuery.getSubSqlQueries().iterator() ; subQueriesIt.hasNext() ;  )
		{
			MIRSqlQuery subQuery = (MIRSqlQuery)subQueriesIt.next();
			return traceToInput(subQuery);
		}
		
		return aQuery.getInputTransformationDataSets();
	}
	/**
	 * Strips the marker from a parameter token: "$name" gives "name" and "?id?" gives "id"; a lone
	 * "$", a "??" or any other form gives the empty string.
	 */
	public String getQueryParameterName(String aParameter)
	{	if (aParameter.length() > 1 && aParameter.startsWith("$"))
			return aParameter.substring(1,aParameter.length());
		else
		if (aParameter.length() > 2 && aParameter.startsWith("?") && aParameter.endsWith("?"))
			return aParameter.substring(1,aParameter.length() - 1);
		return "";
	}
	
	public String getTransformationTaskVariableName(MIRElement aParameter,String aName) 
	{
		return "";
	}
	/**
	 * Marks the model as a Talend runtime job and copies its content's native type onto it before
	 * the store connection pass in onRuntimeModelCompleted.
	 */
	public void onRuntimeCompleted(MIRModel model, CallStackEntry callStackEntry) 
	{
		if ( model != null)
		{
			model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__RUNTIME_JOB);
			if ( model.getContent() != null)
			{
				model.setNativeType(model.getContent().getNativeType());
			}
		}
		onRuntimeModelCompleted(model);
	}
	@Override
    public  void printMissingAttribute(String parametr, MIRObject aNamespaceName)
	{
    	String pom = parametr;
    	// Routines are checked first with the full name, before any "routines." prefix is removed.
    	if (RoutinesImport.getInstance().hasRoutine(parametr)) return; // don't log missing parameter if it is defined as routine
    	// For example "routines.StringUtil" becomes "StringUtil" before the categories check.
    	if (parametr.startsWith("routines.")) pom = parametr.replaceAll("routines.", "");
    	if (imvSrcCategories.indexOf(pom) != -1  || pom.equals("Long") ) // if parameter is defined as source category, then don't log as missing parameter
    		return;
    	super.printMissingAttribute(parametr, aNamespaceName);
	}
	/**
	 * "?" returns the caller's index unchanged; a token starting with ":" drops that colon and its
	 * last character and parses the rest as a one-based number, so ":12)" gives 11; anything else
	 * returns -1.
	 */
	public int getQueryParameterByPosition(String aString,int aIndex)
	{	int a = -1;
		if ( aString.equals("?"))
			a = aIndex;
		else
		if ( aString.startsWith(":"))
		{
			a = Integer.parseInt(aString.substring(1, aString.length() - 1)) - 1; 
		}
		return a; 
	}
	@Override
	public void processStoreModels() throws MIRException
	{
		// The base pass runs first, so the store contents collected here are already in
		// imvDirectory.
		super.processStoreModels();
		ObjectCollector collector = new ObjectCollector(new short[]{295}); // store content
		collector.collect(imvDirectory);
		for (Object modelObj : collector.getObjects())
		{
			MIRStoreContent content = (MIRStoreContent)modelObj;
			
			// Each store content is loaded, labelled, saved and then its in-memory model is
			// deleted, so only one loaded store model is held at a time.
			MIRStoreModel model = (MIRStoreModel) this.loadModel(content);
			// A content with an empty native type inherits the model's, keeping both consistent
			// for later lookups.
			if(content.getNativeType().isEmpty())
				content.setNativeType(model.getNativeType());
			// Native types not listed below leave the profile id as loaded.
			switch(model.getNativeType())
			{
				case "Sap": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__SAP_CONNECTION);
							break;
				case "HDFS": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__HDFS);
							break;
				case "LocalFileSystem": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__LOCAL_FILE_SYSTEM);
							break;
				case "DbConnection": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__DB_CONNECTION);
							break;
				case "MDMConnection": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__TALEND_MDM);
							break;
				case "FileDelimited": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__FILE_DELIMITED);
							break;
				case "FileExcel": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__FILE_EXCEL);
							break;
				case "FilePositional": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__FILE_POSITIONAL);
							break;
				case "Salesforce": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__SALESFORCE);
							break;
				case "AmazonS3": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__AMAZON_S3);
							break;
				case "noSqlConnections": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__NOSQL_CONNECTION);
							break;
				case "Snowflake": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__SNOWFLAKE_CONNECTION);
							break;
				case "KafkaConnection": 
							model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__KAFKA_CONNECTION);
							break;
			}
			// Saving must come before delete, otherwise the profile id set above would be lost
			// with the model.
			this.savePartialModel(content);
			model.delete();
		}
	}
	@Override
    public String overrideSchemaName(String parentSchemaName, MIRConnectedTransformation aTransformation)
    {
    	// A non-empty schema from the parent always wins; only when it is empty is the
    	// transformation's "Schema" property tried, falling back to the base rule if that property
    	// is absent.
    	if(!parentSchemaName.isEmpty())
    		return super.overrideSchemaName(parentSchemaName, aTransformation);
    	MIRPropertyValue pom = aTransformation.getPropertyValue("Schema");
    	if(pom != null)
    		return pom.getValue();
    	else
    		return super.overrideSchemaName(parentSchemaName, aTransformation);
    }
    /**
     * Design processing keeps the base processor; only runtime processing is replaced with
     * TalendRuntimeProcessor below.
     */
    @Override                                                            
    protected DesignProcessor createDesignProcessor(DesignTreeProcessor aProcessor,DesignTreeEmbedding aDesignTreeEmbedding,TreeMap<MIRDiRuntimeContent,ArrayList<ParamValue>> aRuntimeParamValues,ArrayList<MIRParameterFinder> aParamFinders,int aParserType,MIRDirectoryStructureModel anRDBC,TreeMap<String,MIRStoreModel>aStoreModels,MIRDiModel aDesignModel,CallStackEntry aCallStackEntry)
    {	           
    		return super.createDesignProcessor(aProcessor,aDesignTreeEmbedding,aRuntimeParamValues,aParamFinders,aParserType,anRDBC,aStoreModels,aDesignModel,aCallStackEntry);
    }
    protected RuntimeProcessor createRuntimeProcessor(DesignTreeProcessor aProcessor,DesignTreeEmbedding aDesignTreeEmbedding,TreeMap<MIRDiRuntimeContent,ArrayList<ParamValue>> aRuntimeParamValues,ArrayList<MIRParameterFinder> aParamFinders,int aParserType,MIRDirectoryStructureModel anRDBC,TreeMap<String,MIRStoreModel>aStoreModels,MIRDiDesignContent aRuntimeModel,CallStackEntry aCallStackEntry)
    {	
    	return new TalendRuntimeProcessor(aProcessor,aDesignTreeEmbedding,aRuntimeParamValues,aParamFinders,aParserType,anRDBC,aStoreModels,aRuntimeModel,aCallStackEntry);
    	
    }    
   
	
    public static class TalendDesignProcessor extends DesignProcessor
    {
		public TalendDesignProcessor(DesignTreeProcessor aProcessor,DesignTreeEmbedding aDesignTreeEmbedding,TreeMap<MIRDiRuntimeContent,ArrayList<ParamValue>> aRuntimeParamValues,ArrayList<MIRParameterFinder> aParamFinders,int aParserType,MIRDirectoryStructureModel anRDBC,TreeMap<String,MIRStoreModel>aStoreModels,MIRDiModel aDesignModel,CallStackEntry aCallStackEntry)
		{
			super(aProcessor,aDesignTreeEmbedding,aRuntimeParamValues,aParamFinders,aParserType,anRDBC,aStoreModels,aDesignModel,aCallStackEntry);
		}
    } 
    
    public static class TalendRuntimeProcessor extends RuntimeProcessor
    {	
		public TalendRuntimeProcessor(DesignTreeProcessor aProcessor,DesignTreeEmbedding aDesignTreeEmbedding,TreeMap<MIRDiRuntimeContent,ArrayList<ParamValue>> aRuntimeParamValues,ArrayList<MIRParameterFinder> aParamFinders,int aParserType,MIRDirectoryStructureModel anRDBC,TreeMap<String,MIRStoreModel>aStoreModels,MIRDiDesignContent aRuntimeModel,CallStackEntry aCallStackEntry)
		{		
			super(aProcessor,aDesignTreeEmbedding,aRuntimeParamValues,aParamFinders,aParserType,anRDBC,aStoreModels,aRuntimeModel,aCallStackEntry);
		}
		
		/**
		 * ELT feature expressions at runtime are parsed with the Talend parser for the given
		 * database type.
		 */
		protected EtlFeatureExpressionParser createEltExpressionParser(int eltDatabaseType)
		{
			return new TalendEtlFeatureExpressionParser(imvProcessor,imvParserType,eltDatabaseType);
		}
	 	protected EtlSqlParser createEtlSqlParser(int eltDbType ,String sql)
	 	{
			// tJDBCRow transformations add their own input data sets to the candidate source
			// objects, so the base lookup can resolve SQL against them.
			EtlSqlParser etlSqlParser = new EtlSqlParser(imvProcessor,this,imvParserType,eltDbType,sql)
			{
				@Override
				public void getSrcElements(LookupOptions options, Collection<MIRClassifier> objects, Collection<MIRElement> imvSourceElements) 
				{
					if (imvParsingInTransformation.getNativeType().equals("tJDBCRow"))
						objects.addAll(imvParsingInTransformation.getInputTransformationDataSets());
					super.getSrcElements(options, objects, imvSourceElements);
				}
			};
			
			return etlSqlParser;
	 	}
	 	
		/**
		 * A single engine is kept per runtime processor, so evaluations of separate strings share
		 * its global scope.
		 */
		ScriptEngine engine = new ScriptEngineManager().getEngineByName("nashorn");
		// nesting depth of resolveParameters calls; script evaluation runs only for the outermost one
		Stack<String> expressionStack = new Stack<String>();
		
		@Override
		protected String resolveParameters(MIRElement node,String ain,CallStackEntry aCallStackEntry) throws MIRException
		{	
			// Stays null unless evaluation succeeds, in which case its string form replaces the
			// resolved text in the finally block.
			Object evalValue =null;
			String astr = ain;
			try
			{
				// Pushed before the base call and popped in finally so the depth stays correct
				// even when the base call throws.
				expressionStack.push(astr);
				astr = super.resolveParameters(node,astr,aCallStackEntry);
			}
			finally
			{
				expressionStack.pop();
			}
				
			try
			{	
				// Only the outermost call, and only for models, classifier maps and
				// transformations, evaluates the fully resolved text as a script; nested calls
				// return plain substituted text.
				if ( expressionStack.size() == 0 && (
						( node instanceof MIRModel
						) ||
						( node instanceof MIRClassifierMap
						) ||
					( node instanceof MIRTransformation
						)
					))
				{
					// Line breaks are swapped for placeholders before evaluation and restored
					// afterwards, so the text can be evaluated as one script and the original
					// breaks come back.
					astr = TalendHelper.replaceRN(astr);
					evalValue = engine.eval(astr);
					astr = TalendHelper.replaceRNPlaceHolder(astr);
				}
					
			}
			catch (ScriptException e) 
			{
				// A failed evaluation is only logged at debug level; the substituted text is then
				// returned as is.
				BLIB.DBG_DEBUG.log(String.format("Failed to resolve (%s) . %s",astr,e.getMessage()));
			}
			finally
			{
				if ( evalValue != null)
					astr = evalValue.toString();
				// Applied on every path, so text that was never evaluated also has its
				// placeholders restored.
				astr = TalendHelper.replaceRNPlaceHolder(astr);
			}
			return astr;
		}
    }

	/**
	 * Runs the base class's model-created hook first, then for each store connection uses the
	 * first transformation found through its connection namespaces to set the connection's native
	 * type to that transformation's description.
	 */
	public void onRuntimeModelCompleted(MIRModel aRuntimeModel) 
	{	super.onRuntimeModelCreated(aRuntimeModel);
		for(
				Iterator<MIRStoreConnection> connectionIt = aRuntimeModel.getStoreConnections().iterator()
				;
				connectionIt.hasNext()
				;
				)
		{	MIRStoreConnection storeConnection = connectionIt.next();
			MIRTransformation aTransformation = null;
			for ( Iterator<MIRConnectionNamespace> countIt = storeConnection.getConnectionNamespaces().iterator(); countIt.hasNext(); )
			{	aTransformation = getTransformation(countIt.next());
				if (aTransformation != null )
				{	break;
				}
			}
			if (aTransformation != null)
			{
				storeConnection.setNativeType(aTransformation.getDescription());
				// The matching store content is looked up by connection name in the root directory
				// model; when found, it and its model take the same native type.
				MIRStoreContent storeContent = ((MIRDirectoryStructureModel)aRuntimeModel.getContent().getRootModel()).getConnectionStoreContent(storeConnection.getName());
				if ( storeContent != null)
				{
					storeContent.setNativeType(storeConnection.getNativeType());
					storeContent.getModel().setNativeType(storeConnection.getNativeType());
				}
			}
		}
	}
	/**
	 * Looks first for a classifier of the package whose parent is a transformation; failing that,
	 * walks the nested connection namespaces depth first.
	 */
	private MIRTransformation getTransformation(MIRConnectionDataPackage aConnectionDataPackage)
	{	MIRTransformation aTransformation = null;
		if (aConnectionDataPackage.getClassifierCount() > 0)
		{
			Iterator<MIRClassifier> dsl = aConnectionDataPackage.getClassifiers().iterator();
			while(dsl.hasNext())
			{
				MIRClassifier item = dsl.next();
				if ( item.getParent() instanceof MIRTransformation)
				{
					aTransformation = (MIRTransformation)item.getParent();
					break;
				}
			}
		}
		if ( aTransformation == null)
		{	for(
					Iterator<MIRNamespaceElement> elementIt = aConnectionDataPackage.getNamespaceElements().iterator()
					;
					( aTransformation == null ) && elementIt.hasNext()
					;
					)
			{	MIRNamespaceElement element = elementIt.next();
				if (element instanceof MIRConnectionNamespace )
				{
					if (((MIRConnectionNamespace)element).getClassifierCount() > 0)
					{
						// A namespace with classifiers checks only its first classifier's parent
						// and ends the search whether or not that parent is a transformation.
						MIRObject parent = ((MIRClassifier)((MIRConnectionNamespace)element).getClassifiers().first()).getParent();
						if (parent instanceof MIRTransformation)
							aTransformation = (MIRTransformation)parent;
						break;
					}
					// A namespace without classifiers is searched recursively, and a hit stops the
					// walk; the loop condition also stops it once a transformation is set.
					aTransformation = getTransformation((MIRConnectionDataPackage)element);
					if ( aTransformation != null)
						break;
				}
				
			}
		}
		return aTransformation;
	}
}
