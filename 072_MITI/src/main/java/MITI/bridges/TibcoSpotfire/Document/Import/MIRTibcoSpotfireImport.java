package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.ActionCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Document;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Page;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting.ManagedScriptDefinition;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting.ScriptManager;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visual;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Access.Modeling.ManagedDataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnProducerContext;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunction;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionDefinition;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemand;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.DataTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataAccessPlan;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.Persistence.EmbeddedResource;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRReportingLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Imports a TIBCO Spotfire analysis document (DXP archive) as a model.
 */
public class MIRTibcoSpotfireImport extends JavaBridge implements ModelTest, ModelImport
{
  private MIRLogger                                                    logger                              = null;

  /**
   * The current model.
   */
  private MIRStoreModel                                                model                               = null;

  /**
   * The design package containing the file tables.
   */
  private MIRDesignPackage                                             pack                                = null;

  private MIRDesignPackage                                             tablesPackage                       = null;

  private MIRDesignPackage                                             reportPackage                       = null;

  private MIRDesignPackage                                             dataSourcesPackage                  = null;

  private MIRDesignPackage                                             viewsPackage                        = null;
  
  private MIRDesignPackage                                             functionsPackage                    = null;
  
  private MIRDesignPackage                                             queriesPackage                      = null;

  /**
   * The report
   */
  private MIRReport                                                    report                              = null;
 
  private MIRStoreConnection 		 	 	    	                       libraryConnection                   = null;
  
  private String                                                       bo_FilePath                         = null;
  private String                                                       bo_DocumentName                     = null;
  
  private boolean                                                      _misc_importPages                   = true;
  

  private MIRDataTypeConverter                                         dataTypeConverter                   = null;
  
  private List< EmbeddedResource >                                     embeddedResources                   = new ArrayList< EmbeddedResource >();
  private DataAccessPlan                                               dataAccessPlan                      = null;
  private DOMUtil                                                      domUtil                             = null;
  

  private Map< String, MIRType >                                       datatypesByName                     = new HashMap<>();
  /**
   * Keyed by native id and kept in sorted id order.
   */
  private Map< String, MIRFeature >                                    columnsByNativeId                   = new TreeMap<>();
  private Map< String, MIRDataSet >                                    tablesByNativeId                    = new TreeMap<>();


  private List< DataColumn >                                           calculatedColumns                   = new LinkedList<>();
  private Map< String, MIRFilter >                                     filtersByNativeId                   = new TreeMap<>();
  private Map< String, MIRReportAttribute >                            reportAttributesByNativeId          = new TreeMap<>();
  private Map< String, DataProperty >                                  documentPropertiesByName            = new HashMap<>();
  /**
   * TreeMap without a comparator: keys here and in the other TreeMaps must be mutually comparable,
   * or put throws ClassCastException.
   */
  private Map< ManagedScriptDefinition, MIRReportAttribute >           scripts                             = new TreeMap<>();
  private Map< DataSource, MIRDataSet >                                dataSources                         = new HashMap<>();
  private Map< DataTransformation, MIRDataSet >                        dataTransformations                 = new HashMap<>();
  private Map< DataTransformation, List<MIRFeature> >                  transformationCalculatedColumns     = new HashMap<>();
  private Map< String, String >                                        metadataDescriptorProperties        = new TreeMap<>();
  
  private Map< ColumnProducerContext, DataFunction >                   functionsByContext                  = new TreeMap<>();
  private Map< ColumnProducerContext, DataOnDemand >                   dataOnDemandByContext               = new TreeMap<>();
  private Map< DataConnection, MIRStoreConnection >                    connections                         = new TreeMap<>();
  private Map< String, MIRStoreConnection >                            informationLinkConnections          = new TreeMap<>();
  private Map< MIRDataSet, MIRStoreConnection >                        customQueries                       = new TreeMap<>();
  private Map< String, MIRReportItem >                                 reportItemsById                     = new TreeMap<>();
  private Map< Page, MIRReportPage >                                   pages                               = new TreeMap<>();
  private Map< MIRReportItem, ActionCollection>                        actionsMap                          = new TreeMap<>(); 
  private Map< String, String >                                        connectionTypes                     = new TreeMap<>();
  private List< DataFunctionDefinition >                               parsedFunctionDefinitions           = new ArrayList< DataFunctionDefinition >();
  private Map< Visual, MIRReportItem >                                 visualsMap                          = new TreeMap<>();

  private Map< String, String[] >                                      calculationResults                  = new HashMap<>();

  private String														 fileVersion					  	                         = "";

  private static final String                                          CALCULATED_COLUMN                   = "Calculated";
  private static final String                                          HIERARCHY_COLUMN                    = "Hierarchy";
  private static final String                                          TAGS_COLUMN                         = "Mask";
  private static final String                                          FROZEN_COLUMN                       = "Frozen";

  private SpotfireExpressionEvaluator                                  expressionEvaluator;

  public MIRTibcoSpotfireImport()
  {
    logger = MIRLogger.getLogger();
    model = null;
    dataTypeConverter = null;
  }
  
  private File getFile() throws MIRException
  {
    // Existence is checked first, so the directory and readability messages only appear for paths
    // that exist.
    File file = new File(bo_FilePath);

    if(!file.exists())
      throw new MIRException(MBI_TISF.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(bo_FilePath,
                                                                                 "The file does not exist."));
    if(file.isDirectory())
      throw new MIRException(MBI_TISF.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(bo_FilePath, "The file is a directory."));
    if(!file.canRead())
      throw new MIRException(MBI_TISF.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(bo_FilePath, "The file is not readable."));

    return file;
  }
  
  private void decodeOptions(BridgeOptions options) throws MIRException {
	   // file
	    bo_FilePath = options.getValue(MBI_TISF.BP_FILE, true);
	   
	    // document name
	    bo_DocumentName = options.getValue(MBI_TISF.BP_DOCUMENT_NAME);
	    
	    // connections
	    String misc_connectionTypes = null;
	   
	    // Misc options are parsed into key/value pairs; the raw cast only views the entries as
	    // string pairs.
	    Set<Map.Entry<String, String>> miscParams = (Set<Map.Entry<String, String>>) (Set) Exec.getArguments(options.getValue(MBI_TISF.BP_MISCELLANEOUS, false)).entrySet();
	    
	    // misc
	    for(Map.Entry<String, String> miscParam : miscParams) {
        String key = miscParam.getKey();
        String value = miscParam.getValue();
        
        // "-r" turns off page import; any value given with it is ignored. Pages are still built
        // during import and dropped during post-processing.
        if("-r".equals(key)) {
          _misc_importPages = false;
          continue;
        }
        
        if("-c".equals(key)) {
          misc_connectionTypes = value; 
          
          // Parse connection types
          String[] keyPairs = misc_connectionTypes.split(";");
          for(String keyPair : keyPairs  ) {
            
            // Each "-c" pair is split at its first "=", so "A=B=C" maps "A" to "B=C". Pairs with
            // no "=" are skipped, and a later pair with the same name replaces an earlier one.
            int index = keyPair.indexOf("=");

            if(index != -1) {
              String connName = keyPair.substring(0, index);
              String connCode = keyPair.substring(index+1);
              connectionTypes.put(connName, connCode);
            }
          }
          continue;
        }
        
        // Any other key is only warned about; its value is appended to the message when present.
        BLIB.WRN_UNSUPPORTED_MISC_PARAM.log(key + (value != null ? " " + value : ""));
      }
	}
  
  public MIRStoreModel run(BridgeOptions options) throws MIRException
  {
    decodeOptions(options);
    File file = getFile();
    
    // Default the document name to the file name without its .dxp extension.
    if(bo_DocumentName.isEmpty()){
    	String bo_FileName = file.getName();
    	bo_DocumentName = bo_FileName;
    	// The extension test ignores case, but the original name is cut, so "Sales.DXP" becomes
    	// "Sales". Removing 4 characters drops exactly ".dxp".
    	if(bo_DocumentName.toLowerCase().endsWith(".dxp"))
    		bo_DocumentName = bo_FileName.substring(0,bo_FileName.length() - 4);
    }
    
    // Initialize the expression evaluator.
    expressionEvaluator = new SpotfireExpressionEvaluator();
    expressionEvaluator.configure();

    //
    // Initialize the model.
    //

    model = new MIRStoreModel();
    model.setName(bo_DocumentName);
    model.setDesignLevel((byte) 0);
    model.setStoreType((byte) 4);

    // All packages are created up front; empty ones are removed during post-processing.
    pack = new MIRDesignPackage();
    pack.setName("Embedded Tables");
    pack.setUserDefined(false);
    model.addDesignPackage(pack);

    tablesPackage = new MIRDesignPackage();
    tablesPackage.setName("Tables");
    tablesPackage.setUserDefined(false);
    model.addDesignPackage(tablesPackage);
    
    functionsPackage = new MIRDesignPackage();
    functionsPackage.setName("Data Functions");
    functionsPackage.setUserDefined(false);
    model.addDesignPackage(functionsPackage);
    
    queriesPackage = new MIRDesignPackage();
    queriesPackage.setName("Custom Queries");
    queriesPackage.setUserDefined(false);
    model.addDesignPackage(queriesPackage);

    reportPackage = new MIRDesignPackage();
    reportPackage.setName("Report");
    reportPackage.setUserDefined(false);
    model.addDesignPackage(reportPackage);
    
    //
    // Create the report namespace element.
    //
    report = new MIRReport();
    // The report shares the model's name, which is the document name resolved above.
    report.setName(model.getName());
    reportPackage.addNamespaceElement(report);

    ///////////////////////////////////////////////////////////
    ////////////////////////// Parse //////////////////////////
    ///////////////////////////////////////////////////////////
    MBI_TISF.PARSING_FILE.log(logger);
    File analysisFile = null;
    
    DXPArchive archive = new DXPArchive();
    
    // The temporary directory receives the extracted archive. The finally block removes it even
    // when parsing throws.
    File tmpDir = MIRBridgeLib.makeTempDir(file.getName());
    
    try
    {
        String formatName = "TIBCO_SPOTFIRE";

        // The data store and type converter are set on the model before any archive content is
        // parsed.
        MIRDataStoreVersion dataStore = new MIRDataStoreVersion(formatName, 1, 0, 0);

        dataTypeConverter = new MIRDataTypeConverter(dataStore, formatName);
        
        MIRDataTypeLib.setDataStore(model, dataStore);
    	archive.extract(file, tmpDir);
    	
    	// A missing Metadata.xml is only logged, and fileVersion stays empty. A missing
    	// AnalysisDocument.xml, by contrast, throws.
    	File metadataFile = archive.getFile("Metadata.xml");
    	if(metadataFile != null && metadataFile.exists())
    		parseMetadataDescriptor(metadataFile);
    	else
    		MBI_TISF.NOT_DXP_FORMAT.log(logger, file.getPath(), "Metadata.xml");

    	// The data access plan is optional. Without it, getDataConnection returns null for every
    	// lookup.
    	File dataAccessPlanFile = archive.getFile("DataArchive/DataAccessPlan.xml");
    	if(dataAccessPlanFile != null && dataAccessPlanFile.exists())
    		parseDataAccessPlan(dataAccessPlanFile);
    	
    	// Embedded resources must be loaded before the scripts resource is looked up by name
    	// below.
    	File embeddedResourcesFile = archive.getFile("EmbeddedResources.xml");
    	if(embeddedResourcesFile != null && embeddedResourcesFile.exists())
    		parseEmbeddedResources(embeddedResourcesFile);
    	
      File embeddedScriptsFile = null;
    	// The scripts file path comes from the resource entry rather than a fixed archive name.
    	// With no entry or an empty path, scripts keep only what the analysis document gave them.
    	EmbeddedResource embeddedScriptsResource = getEmbeddedResourceByName("EmbeddedScripts.xml");
    	if(embeddedScriptsResource != null)
    	{
    		String elementPath = embeddedScriptsResource.getArchiveElementPath();
    		if(elementPath != null && !elementPath.isEmpty())
    			embeddedScriptsFile = archive.getFile(elementPath);
    	}
      
      File embeddedScriptsTemplatesFile = null;

    	analysisFile = archive.getFile("AnalysisDocument.xml");
    	if(analysisFile != null && analysisFile.exists())
    	{
    		// A null document, from a root other than "Root" or no Object element, imports
    		// nothing, but post-processing still runs.
    		Document document = parseAnalysisDocument(analysisFile);
    		if(document != null)
    		{
    			ScriptManager scriptManager  = document.getScriptManager();
    			if(scriptManager != null)
    			{
    		    	// Embedded scripts are parsed only after the analysis document exists, because
    		    	// each entry fills in a definition found through its script manager. This must
    		    	// come before importManagedScript, which reads the name, language and code
    		    	// these calls set.
    		    	if(embeddedScriptsFile != null && embeddedScriptsFile.exists())
    		    		parseEmbeddedScripts(embeddedScriptsFile, scriptManager);

    				List<ManagedScriptDefinition> managedScripts = scriptManager.getManagedScripts();
    				for(ManagedScriptDefinition managedScript : managedScripts)
    					importManagedScript(managedScript);
    			}
    			
    			// Calculation results are initialized after scripts and before the document is
    			// imported.
    			initializeCalculationResults();
    			
    			importDocument(document);
    		}
    	}
    	else
    		throw new MIRException(MBI_TISF.NOT_DXP_FORMAT.getMessage(file.getPath(), "AnalysisDocument.xml"));
    	
    	
    	///////////////////////////////////////////////////////////
    	/////////////////////// Post-Process //////////////////////
    	///////////////////////////////////////////////////////////
    	MBI_TISF.STS_POST_PROCESSING.log(logger);
    	
    	//
    	// Delete empty packages
    	//
    	MIRBridgeLib.deleteEmptyDesignPackages(model);

    	//
    	// Merge duplicate types in the model.
    	//
    	MIRTypeLib.factorizeTypes(model);
    	
    	
    	// Runs after import and type factoring, so dropping pages does not affect the tables
    	// already built.
    	if(!_misc_importPages)
    	{
    		// Pages are not imported: drop the report page structure.
    		MIRReportingLib.deleteReportPageStructure(model);
    	}
    	
    	//
    	// Set modification time.
    	//
    	MIRBridgeLib.setModelModificationTime(model, new File[] { file });
    	
    	// The format version is the one read from Metadata.xml, or empty when that file was
    	// missing or had no matching entry.
    	MIRMetadataOrigin mo = generateMetadataOrigin();
    	mo.setFormatName("DXP");
    	mo.setFormatVersion(fileVersion);
    	mo.setSource(bo_FilePath);
    	mo.setProfileId(ProfileIds.TIBCO_SPOTFIRE__DOCUMENT);
    	model.addMetadataOrigin(mo);

    }
    finally
    {
    	// Archive cleanup runs before the directory delete, since File.delete only succeeds on an
    	// empty directory.
    	archive.cleanup();
    	tmpDir.delete();
    }
    
    
    return model;

  }
  
  private void parseMetadataDescriptor(File metadataFile) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(metadataFile);
	  
	  // A root other than "FileMetadata" is ignored without a message.
	  if(domElement.getTagName().equals("FileMetadata"))
	  {
		  MIRDOMElement contentsElement = domElement.getFirstElement("Contents");
		  if(contentsElement != null)
		  {
			  List<MIRDOMElement> entries = contentsElement.getElements("Property");
			  if(entries != null)
				  for(MIRDOMElement entry : entries)
				  {
            String archiveElementType = entry.getAttribute("ArchiveElementType");
            String version = entry.getAttribute("Version");
            String path = entry.getAttribute("ArchiveElementPath");
            
            // Only the entry describing AnalysisDocument.xml sets the version; if several match,
            // the last one wins.
            if(archiveElementType.equals("AnalysisDocument") && path.equals("AnalysisDocument.xml")){
            	fileVersion = version;
              MBI_TISF.DETECTED_FORMAT_VERSION.log(version);
            }
          }
		  }
		  
		  MIRDOMElement propsElement = domElement.getFirstElement("Properties");
		  if(propsElement != null)
		  {
			  List<MIRDOMElement> entries = propsElement.getElements("Property");
			  if(entries != null)
				  for(MIRDOMElement entry : entries)
				  {
					  String key = entry.getAttribute("Key");
					  String value = entry.getAttribute("Value");
						
					  // A repeated key replaces the earlier value.
					  metadataDescriptorProperties.put(key, value);
				  }
		  }
	  }
  }
  
  private void parseDataAccessPlan(File dataAccessPlanFile) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(dataAccessPlanFile);
	  // The plan is built only for a "DataAccessPlan" root; otherwise it stays null.
	  if(domElement.getTagName().equals("DataAccessPlan"))
	  {
		  dataAccessPlan = new DataAccessPlan(domElement);
	  }
  }
  
  /**
   * Returns null when the managed connection, its id, the plan or the plan's entry is absent.
   */
  private DataConnection getDataConnection(ManagedDataConnection managedDataConnection)
  {
	  DataConnection conn = null;
	  if(managedDataConnection != null)
	  {
		  SystemGuid connectionId = managedDataConnection.getConnectionId();
		  if(connectionId != null)
		  {
			  // Connections are looked up in the plan by the string form of the connection GUID.
			  String nodeId = connectionId.toString();
			  conn = getDataConnection(nodeId);
		  }
	  }
	  return conn;
  }
  
  private DataConnection getDataConnection(String nodeId)
  {
	  DataConnection conn = null;
	  if(dataAccessPlan != null && nodeId != null)
		  conn = dataAccessPlan.getDataConnection(nodeId);
	  return conn;
  }

  private void parseEmbeddedResources(File embeddedResourcesFile) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(embeddedResourcesFile);
	  if(domElement.getTagName().equals("EmbeddedResources"))
	  {
		  List<MIRDOMElement> resourceElements = domElement.getElements("EmbeddedResource");
		  if(resourceElements != null)
		  {
			  for(MIRDOMElement resourceElement : resourceElements)
			  {
				  EmbeddedResource embeddedResource = new EmbeddedResource();
				  embeddedResource.parse(resourceElement, domUtil);
				  embeddedResources.add(embeddedResource);
			  }
		  }
	  }
  }
  
  private EmbeddedResource getEmbeddedResourceByName(String name)
  {
	  // Linear search returning the first resource with the name, or null when none matches.
	  for(EmbeddedResource embeddedResource : embeddedResources)
		  if(embeddedResource.getName().equals(name))
			  return embeddedResource;
	  return null;
  }
  
  private EmbeddedResource getEmbeddedResourceById(String id)
  {
	  for(EmbeddedResource embeddedResource : embeddedResources)
		  if(embeddedResource.getResourceId().equals(id))
			  return embeddedResource;
	  return null;
  }
  
  private void parseEmbeddedScripts(File file, ScriptManager scriptManager) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(file);
	  if(domElement.getTagName().equals("EmbeddedScripts"))
	  {
		  List<MIRDOMElement> scriptElements = domElement.getElements("EmbeddedScript");
		  if(scriptElements != null)
		  {
			  for(MIRDOMElement scriptElement : scriptElements)
			  {
				  String managedScriptId = scriptElement.getAttribute("ManagedScriptId");
				  
				  MIRDOMElement scriptDefinitionElement = scriptElement.getFirstElement("ScriptDefinition");
				  // Script entries with no matching managed script, or no ScriptDefinition
				  // element, are skipped.
				  ManagedScriptDefinition scriptDefinition = scriptManager.getEmbeddedScript(managedScriptId);
				  if(scriptDefinition != null && scriptDefinitionElement != null)
				  {
					  parseEmbeddedScript(scriptDefinitionElement, scriptDefinition);
				  }
			  }
		  }
	  }
  }
  
  private void parseEmbeddedScript(MIRDOMElement element, ManagedScriptDefinition scriptDefinition)
  {
	  String name                 = element.getAttribute("Name");
	  String languageName         = element.getAttribute("LanguageName");
	  String languageVersion      = element.getAttribute("LanguageVersion");
	  String wrapScriptAttr       = element.getAttribute("WrapScript");
	  String description          = element.getFirstElementValue("Description");
	  String code = element.getFirstElementValue("ScriptCode");
	  
	  scriptDefinition.setName(name);
	  scriptDefinition.setLanguageName(languageName);
	  scriptDefinition.setLanguageVersion(languageVersion);
	  // Only the exact value "true" enables wrapping; any other value leaves it false.
	  scriptDefinition.setWrapScript(wrapScriptAttr.equals("true"));
	  scriptDefinition.setDescription(description);
	  scriptDefinition.setCode(code);
  }
  
  private void importManagedScript(ManagedScriptDefinition managedScript)
  {
	  MIRReportDataSet reportDataSet = getReportDataSet("Scripts");
	  MIRReportAttribute reportAttribute = new MIRReportAttribute();
	
	  String displayName = managedScript.getName();
	  String internalName = managedScript.getDocumentNodeId();
	  String language = managedScript.getLanguageName();
	  String languageVersion = managedScript.getLanguageVersion();
	  String description = managedScript.getDescription();
	  String code = managedScript.getCode();
	  
	  
	  reportAttribute.setName(displayName);
	  reportAttribute.setNativeId(internalName);
	  reportAttribute.setNativeType("Script");
	  // The stereotype combines language and version, for example a language "Python" and version
	  // "2.7" give "Python 2.7".
	  reportAttribute.setStereotype(language + " " + languageVersion);
	  reportAttribute.setDescription(description);
	
	  reportDataSet.addFeature(reportAttribute);
	  // Set after addFeature, so positions are 1-based in import order: the third script added
	  // gets position 3.
	  reportAttribute.setPosition((short) reportDataSet.getFeatureCount());
	
	  // Script code stores tabs as the literal sequence "_x09"; each one is turned back into a tab
	  // before the code is kept as the attribute's operation.
	  MIRBridgeLib.getDestinationOfFeatureMap(reportAttribute, true).setOperation(code.replace("_x09", "\t"));
    
	  scripts.put(managedScript, reportAttribute);
  }
  
  private  Document parseAnalysisDocument(File analysisDocumentFile) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(analysisDocumentFile);
	  ObjectFactory objectFactory = new ObjectFactory();
	  if(domElement.getTagName().equals("Root"))
	  {
		  MIRDOMElement objectElement = domElement.getFirstElement("Object");
		  if(objectElement != null){
			  domUtil = new DOMUtil(objectFactory, logger);
			  // Every object under the root is traversed before the root itself is parsed. domUtil
			  // is kept in a field for later parsing.
			  domUtil.traverseObjects(objectElement);
			  return (Document)domUtil.parseObject(objectElement);
		  }
	  }
	  return null;
  }
  

}
