package MITI.server.services.repository.contents;

import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.sdk.MIRElementType;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * The Class that contains list of icons for each content type.
 */
public class ContentIcon {

	/** The Constant MM_DATA_INTEGRATION. Bridge icon. */
	public static final String MM_DATA_INTEGRATION = "Data Integration";

	/** The Constant MM_BUSINESS_INTELLIGENCE. Bridge icon. */
	public static final String MM_BUSINESS_INTELLIGENCE = "Business Intelligence";

	/** The Constant MM_DATA_MODELING. Bridge icon. */
	public static final String MM_DATA_MODELING = "Data Modeling Repository";
	
	/** The Constant DATA_MODELING. Bridge icon. */
	public static final String DATA_MODELING = "Data Modeling";

	/** The Constant STORE_RELATIONAL. Store icon. */
	public static final String STORE_RELATIONAL = "Relational Store";
	
	/** The Constant STORE_OLAP. Store icon. */
	public static final String STORE_OLAP = "OLAP Store";
	
	/** The Constant STORE_FILE. Store icon. */
	public static final String STORE_FILE = "File Store";
	
	/** The Constant STORE_REPORT. Store icon. */
	public static final String STORE_REPORT = "Report Store";
	
	/** The Constant DATA_DOCUMENTER. Data documenter icon. */
	public static final String DATA_DOCUMENTER = "Data Documenter";
	
	/** The Constant CONNECTION. */
	public final static String CONNECTION = "Store Connection";
	
	/** The Constant LOGICAL_DATA_MODEL. Logical data model icon. */
	public static final String LOGICAL_DATA_MODEL = "Logical Data Model";
	
	/** The Constant BUSINESS_APPLICATION. Business Application icon. */
	public static final String BUSINESS_APPLICATION = "Business Application";
	
	/** The Constant API_MODEL. */
	public final static String API_MODEL = "API Model";
	
    /**
     * Gets the icon for bridge.
     *
     * @param bridgeId the bridge id
     * @return the bridge icon
     */
    public static String getBridgeIcon(String bridgeId) {
        BridgeSpecificationLiteral bridgeSpec = getBridgeSpec(bridgeId);
        if (bridgeSpec != null) {
        	// Several categories share one icon. Relational and NoSQL databases both get the
        	// relational store icon, file system and XML modeling get the file store icon, and
        	// data and object modeling get the data modeling icon.
        	if(bridgeSpec.getMethodology_ToolCategory().equals(BUSINESS_APPLICATION))
        		return BUSINESS_APPLICATION;
        	else if(bridgeSpec.getMethodology_ToolCategory().equals(MM_BUSINESS_INTELLIGENCE)) {
        		// Within Business Intelligence the multi-model check comes first, so a multi-model
        		// bridge gets the multi-model icon even if it also covers report structures. Any
        		// other BI bridge that does not cover report structures falls back to the OLAP
        		// store icon.
        		if(bridgeSpec.isBridge_IsRepositoryMultiModel())
            		return MM_BUSINESS_INTELLIGENCE;
        		else if(bridgeSpec.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure())
        			return STORE_REPORT;
        		else
        			return STORE_OLAP;
        	} else if(bridgeSpec.getMethodology_ToolCategory().equals(MM_DATA_INTEGRATION))
        		return MM_DATA_INTEGRATION;
        	else if(bridgeSpec.getMethodology_ToolCategory().equals("Metadata Management"))
        		return MM_DATA_MODELING;
            else if(bridgeSpec.getMethodology_ToolCategory().equals("Relational Database") || 
            		bridgeSpec.getMethodology_ToolCategory().equals("NoSQL Database"))
            	return STORE_RELATIONAL;
            else if(bridgeSpec.getMethodology_ToolCategory().equals("File System") || 
            		bridgeSpec.getMethodology_ToolCategory().equals("XML Modeling"))
            	return STORE_FILE;
            else if(bridgeSpec.getMethodology_ToolCategory().equals(DATA_MODELING) || 
            		bridgeSpec.getMethodology_ToolCategory().equals("Object Modeling"))
            	return DATA_MODELING;
            else if(bridgeSpec.getMethodology_ToolCategory().equals("API"))
            	return API_MODEL;
        }
        return null;
    }
    
    /**
     * Gets the content icon.
     *
     * @param type the type
     * @return the icon
     */
    public static String getContentIcon(int type) {
        // Content types without a named icon get an element type name. These codes are the ones
        // fromElementType maps back to the same content type: CONFIGURATION gives 168 here, and
        // fromElementType(168) gives CONFIGURATION. Unlisted types, including the 0 returned by
        // the ContentType converters, get the name for code 308.
        switch(type) {
        case ContentType.LOGICAL_MODEL: return DATA_MODELING;
        case ContentType.RELATIONAL_MODEL: return DATA_MODELING;
        case ContentType.OLAP_MODEL: return STORE_OLAP; 
        case ContentType.REPORT_MODEL: return STORE_REPORT;
        case ContentType.FILE_MODEL: return STORE_FILE;
        case ContentType.DATABASE_MODEL: return STORE_RELATIONAL;
        case ContentType.DOCUMENTABLE_MODEL: return DATA_DOCUMENTER;
        case ContentType.ETL_STRUCTURE: return MM_DATA_INTEGRATION;
        case ContentType.BI_STRUCTURE: return MM_BUSINESS_INTELLIGENCE;
        case ContentType.REPO_STRUCTURE: return MM_DATA_MODELING;
        case ContentType.LOGICAL_DATA_MODEL: return LOGICAL_DATA_MODEL;
        case ContentType.FILE_SYSTEM: return STORE_FILE;
        case ContentType.API_MODEL: return API_MODEL;
        case ContentType.CONFIGURATION: return MIRElementType.toString((short) 168);
        case ContentType.GLOSSARY: return MIRElementType.toString((short) 199);
        case ContentType.REPOSITORY: return MIRElementType.toString((short) 156);
        case ContentType.PHYSICAL_MAPPING: return MIRElementType.toString((short) 338);
        case ContentType.LOGICAL_MAPPING: return MIRElementType.toString((short) 310);
        case ContentType.SEMANTIC_MAPPING: return MIRElementType.toString((short) 212);
        default: return MIRElementType.toString((short) 308);
        }
    }
    
    /**
     * Gets the content icon.
     *
     * @param elType the el type
     * @param moduleName the module name
     * @return the content icon
     */
    public static String getContentIcon(short elType, String moduleName) {
    	StringBuilder iconPath = new StringBuilder("Meta Integration/");
		// Only a module name equal to one of these icon constants names its own image. Any other
		// module name, null included, uses the element type name instead. For example, module
		// "OLAP Store" gives "Meta Integration/OLAP Store.png".
		if (MM_DATA_INTEGRATION.equals(moduleName) || MM_BUSINESS_INTELLIGENCE.equals(moduleName)
				|| MM_DATA_MODELING.equals(moduleName) || BUSINESS_APPLICATION.equals(moduleName) || 
				DATA_MODELING.equals(moduleName) || DATA_DOCUMENTER.equals(moduleName) || 
				LOGICAL_DATA_MODEL.equals(moduleName) || STORE_RELATIONAL.equals(moduleName) || 
				STORE_OLAP.equals(moduleName) || STORE_FILE.equals(moduleName) || STORE_REPORT.equals(moduleName) 
				|| API_MODEL.equals(moduleName) )
			iconPath.append(moduleName).append(".png");
    	else
    		iconPath.append(MIRElementType.toString(elType)).append(".png");
		
    	return iconPath.toString();
    }
    
    /**
     * Gets the bridge spec.
     *
     * @param toolId the tool id
     * @return the bridge spec
     */
    private static BridgeSpecificationLiteral getBridgeSpec(String toolId) {
		// Only literals from the MBLST collection with direction "Import" are considered, and the
		// first one with a matching id wins. Returns null when the collection is absent or nothing
		// matches.
		TextLiteralsCollection bridgeLst = TextLiteralsCollection.getByPrefix(MBLST.prefix());
		if(bridgeLst!=null) {
	        for(Object tl : bridgeLst.getAllLiterals()) {
	        	BridgeSpecificationLiteral bl = (BridgeSpecificationLiteral) tl;
	    		if(bl.getBridge_Direction().equals("Import") 
	    				&& bl.getBridge_Id().equals(toolId)) { return bl; } 
	    	}
		}
		return null;
	}

}
