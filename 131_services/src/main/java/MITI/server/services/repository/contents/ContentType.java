package MITI.server.services.repository.contents;

import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;

/**
 * The Class that contains list of all content types.
 */
public class ContentType {
	
	/** The Constant RELATIONAL_MODEL. */
	public final static int RELATIONAL_MODEL = 101; //The Model Relational Store 
	
	/** The Constant LOGICAL_MODEL. */
	public final static int LOGICAL_MODEL = 102; //The Model Logical Store 
	
	/** The Constant OLAP_MODEL. */
	public final static int OLAP_MODEL = 103; //The Model OLAP Store 
	
	/** The Constant REPORT_MODEL. */
	public final static int REPORT_MODEL = 104; //The Model Report Store 
	
	/** The Constant FILE_MODEL. */
	public final static int FILE_MODEL = 105; //The Model File Store 
	
	/** The Constant DOCUMENTABLE_MODEL. */
	public final static int DOCUMENTABLE_MODEL = 106; //The Model Documentable Store 
	
	/** The Constant DATABASE_MODEL. */
	public final static int DATABASE_MODEL = 107; //The Model Database Store 
	
	/** The Constant LOGICAL_DATA_MODEL. */
	public final static int LOGICAL_DATA_MODEL = 108; //The Model Logical Data Store 
	
	/** The Constant DATA_SET_MODEL. */
	public final static int DATA_SET_MODEL = 109; //The Model Data Set Store
	
	/** The Constant API_MODEL. */
	public final static int API_MODEL = 110; //The Model API Store
	
	/** The Constant ETL_STRUCTURE. */
	public final static int ETL_STRUCTURE = 201; //The Model Directory Structure ETL
	
	/** The Constant BI_STRUCTURE. */
	public final static int BI_STRUCTURE = 202; //The Model Directory Structure BI
	
	/** The Constant REPO_STRUCTURE. */
	public final static int REPO_STRUCTURE = 203; //The Model Directory Structure Repository
	
	/** The Constant FILE_SYSTEM. */
	public final static int FILE_SYSTEM = 204; //The Model Directory Structure File System

	/** The Constant SUMMARY. */
	public final static int SUMMARY = 301; //The type value for the Model Summary

	/** The Constant CONFIGURATION. */
	public final static int CONFIGURATION = 302; //The type value for the Model Properties

	/** The Constant GLOSSARY. */
	public final static int GLOSSARY = 303;	//The type value for the Model Glossary
	
	/** The Constant STITCHING. */
	public final static int STITCHING = 304; //The type value for the Stitching Sources Model

	/** The Constant REPOSITORY. */
	public final static int REPOSITORY = 305; //The type value for the Repository Model

	/** The Constant LOGICAL_MAPPING. */
	public final static int LOGICAL_MAPPING = 401; //The type value for the Model Mapping 
	
	/** The Constant PHYSICAL_MAPPING. */
	public final static int PHYSICAL_MAPPING = 402; //The type value for the Model Mapping 
	
	/** The Constant SEMANTIC_MAPPING. */
	public final static int SEMANTIC_MAPPING = 403; //The type value for the Model Mapping 

	/** The Constant DESIGN_MAPPING. */
	public final static int DESIGN_MAPPING = 405; //The type value for the Model Design Mapping

	/** The Constant RUNTIME_MAPPING. */
	public final static int RUNTIME_MAPPING = 406; //The type value for the Model Runtime Mapping
	
	/** The Constant DATA_MAPPING. */
	public final static int DATA_MAPPING = 409; //The Data Mapping type value for the Model Mapping 
	
	/**
	 * Gets the content type name.
	 *
	 * @param type the type
	 * @return the name
	 */
	public static String getContentTypeName(int type) {
		// Every value gets a display name. Unknown values, including the 0 returned by the
		// converters below, read as "Model". DOCUMENTABLE_MODEL is shown as "Physical Data Model"
		// and REPO_STRUCTURE as "Multi Model".
		switch(type) {
        case LOGICAL_MODEL: return "Logical Model";
        case RELATIONAL_MODEL: return "Relational Model";
        case OLAP_MODEL: return "OLAP Model";
        case REPORT_MODEL: return "Report Model";
        case FILE_MODEL: return "File Model";
        case DATABASE_MODEL: return "Database Model";
        case DOCUMENTABLE_MODEL: return "Physical Data Model";
        case ETL_STRUCTURE: return "ETL Multi Model";
        case BI_STRUCTURE: return "BI Multi Model";
        case LOGICAL_DATA_MODEL: return "Logical Data Model";
        case FILE_SYSTEM: return "File System";
        case DATA_SET_MODEL: return "Data Set Model";
        case API_MODEL: return "API Model";
        case REPO_STRUCTURE: return "Multi Model";
        case CONFIGURATION: return "Configuration";
        case GLOSSARY: return "Glossary";
        case REPOSITORY: return "Repository";
        case PHYSICAL_MAPPING: return "Physical Mapping";
        case LOGICAL_MAPPING: return "Logical Mapping";
        case SEMANTIC_MAPPING: return "Semantic Mapping";
        case DATA_MAPPING: return "Data Mapping";
        case DESIGN_MAPPING: return "Design Mapping";
        case SUMMARY: return "Summary";
        case RUNTIME_MAPPING: return "Runtime Mapping"; 
        case STITCHING: return "Stitching";
        default: return "Model";
		}
	}
	
	/**
	 * Checks if is editable model.
	 *
	 * @param type the type
	 * @return true, if is editable model
	 */
	public static boolean isEditableModel(int type) {
		// These predicates overlap. DOCUMENTABLE_MODEL, LOGICAL_DATA_MODEL and DATA_SET_MODEL are
		// both editable and store models. The logical, physical, semantic and data mappings are
		// both editable and mapping models.
		return type==DOCUMENTABLE_MODEL || type==LOGICAL_DATA_MODEL || type==DATA_SET_MODEL
				|| type==CONFIGURATION || type==GLOSSARY || type==DATA_MAPPING
				|| type==LOGICAL_MAPPING || type==PHYSICAL_MAPPING || type==SEMANTIC_MAPPING;
	}
	
	/**
	 * Checks if is store model.
	 *
	 * @param type the type
	 * @return true, if is store model
	 */
	public static boolean isStoreModel(int type) {
		return type==RELATIONAL_MODEL || type==LOGICAL_MODEL || type==OLAP_MODEL
				|| type==REPORT_MODEL || type==FILE_MODEL || type==DOCUMENTABLE_MODEL
				|| type==DATABASE_MODEL || type==LOGICAL_DATA_MODEL || type==DATA_SET_MODEL 
				|| type==API_MODEL;
	}
	
	/**
	 * Checks if is multi model.
	 *
	 * @param type the type
	 * @return true, if is multi model
	 */
	public static boolean isMultiModel(int type) {
		return type==BI_STRUCTURE || type==ETL_STRUCTURE || type==REPO_STRUCTURE || type==FILE_SYSTEM;
	}
	
	/**
	 * Checks if is mapping model.
	 *
	 * @param type the type
	 * @return true, if is mapping model
	 */
	public static boolean isMappingModel(int type) {
		// SUMMARY counts as a mapping model even though its value lies outside the 4xx mapping
		// range.
		return type==SEMANTIC_MAPPING || type==LOGICAL_MAPPING || type==PHYSICAL_MAPPING
				|| type==DATA_MAPPING || type==DESIGN_MAPPING || type==RUNTIME_MAPPING
				|| type==SUMMARY;
	}
	
	/**
	 * From store type.
	 *
	 * @param type the type
	 * @return the int
	 */
	public static final int fromStoreType(byte type) {
		// Only store type codes 0 to 4 are mapped. Anything else returns 0, which matches no
		// content type constant.
		switch(type) {
        case 0: return RELATIONAL_MODEL;
        case 1: return OLAP_MODEL;
        case 2: return FILE_MODEL;
        case 3: return LOGICAL_MODEL;
        case 4: return REPORT_MODEL;
        default: return 0; //should not happen...
		}
	}

	/**
	 * From directory structure type.
	 *
	 * @param type the type
	 * @return the int
	 */
	public static final int fromDirectoryStructureType(byte type) {
		// Only directory structure codes 0 to 3 are mapped. Anything else returns 0.
		switch(type) {
		case 0: return ETL_STRUCTURE;
		case 1: return BI_STRUCTURE;
		case 2: return REPO_STRUCTURE;
		case 3: return FILE_SYSTEM;
		default: return 0; //should not happen...
		}
	}

	/**
	 * From element type.
	 *
	 * @param type the type
	 * @return the int
	 */
	public static final int fromElementType(short type) {
		// Several element type codes collapse to one content type: 168 and 274 to CONFIGURATION,
		// 199 and 266 to GLOSSARY, 210 and 212 to SEMANTIC_MAPPING. A result of 0 means the
		// element has no content type of its own.
		switch(type) {
        case 156: return REPOSITORY;
        case 168: return CONFIGURATION;
        case 274: return CONFIGURATION;
        case 199: return GLOSSARY;
        case 266: return GLOSSARY;
        case 338: return PHYSICAL_MAPPING;
        case 352: return DATA_MAPPING;
        case 310: return LOGICAL_MAPPING;
        case 210: return SEMANTIC_MAPPING;
        case 212: return SEMANTIC_MAPPING;
        case 278: return DESIGN_MAPPING;
        case 283: return RUNTIME_MAPPING;
        case 347: return LOGICAL_DATA_MODEL;
        case 353: return DATA_SET_MODEL;
        case 350: return DOCUMENTABLE_MODEL;
        case 343: return SUMMARY;
        default: return 0; //this is possible for models like SchemaModel
		}
	}
	
	/**
	 * Compute type.
	 *
	 * @param elm the elm
	 * @return the int
	 */
	public static final int computeType(MIRObject elm) {
		// The element must not be null, since its type is read before any check.
		switch(elm.getElementType()) {
			case 2:
				// A store of type 0 with no design packages becomes DATABASE_MODEL. With at least
				// one design package it stays RELATIONAL_MODEL through fromStoreType.
				MIRStoreModel st = (MIRStoreModel) elm;
				if(st.getStoreType() == 0 && st.getDesignPackageCount()==0)
					return DATABASE_MODEL;	//relational model with no design package
				return fromStoreType(((MIRStoreModel)elm).getStoreType());
			case 286:
				return fromDirectoryStructureType(((MIRDirectoryStructureModel)elm).getType());
        // A model that has a parent takes its parent's type, recursively. Only the outermost
        // model, or an element that is not a model, reaches fromElementType.
        default:
            if(elm instanceof MIRModel && elm.getParent()!=null)
                return computeType(elm.getParent());
            return fromElementType(elm.getElementType()); 
		}
	}
}
