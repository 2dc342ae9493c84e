/*
 * Holds numeric ids for entity types, attributes and child groups across many metadata profiles,
 * and static helpers that query the profile registries MIRProfiler and RepositoryProfiles for
 * names, parent and child structure and attribute sets. Most ids are built by MIRProfileId.getId
 * from a ProfileIds profile constant and an index; the helpers use MIRProfileId.getProfileId to
 * find the profile that an entity type id belongs to. Group constants are EntityType values whose
 * system type is -1 or -2, and getChildrenProfileEntities picks its lookup path from that number.
 * The rule methods isEditableAttributeType, getPropertyDataType, getPossibleValues,
 * isBulkAttributeType and getAttributeSystemType compare an attribute id against these constants
 * with ==. All state is static final and is set when the class loads, so the helpers need no call
 * order.
 */
package MITI.server.services.businessview.impl;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.constants.LogicalDataModelConstants;
import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.businessview.PropertyDataType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.documenter.ldm.LdmConstants;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.GlossaryEnum;
import MITI.server.services.mapping.data.DataMappingConstants;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * A holder of static constants and static helpers with no instance state; every member is reached
 * through the class name.
 */
public class ProfileHelper {

	/**
	 * These ids are fixed literals (99900000 to 99900017 in steps of one) rather than values built
	 * by MIRProfileId.getId like most of the ids below. Callers compare them with ==, so each one
	 * must stay distinct from every other id here.
	 */
	public static final int UI_ATTRIBUTE_LABELS 								= 99900000;
	public static final int UI_ATTRIBUTE_SEMANTIC_TYPES 						= 99900001;
	public static final int UI_ATTRIBUTE_STEWARDS 								= 99900002;
	public static final int UI_ATTRIBUTE_TERM 									= 99900003;
	public static final int UI_ATTRIBUTE_COLLECTIONS 							= 99900004;
	public static final int UI_ATTRIBUTE_JOIN_SOURCE_ENTITY 					= 99900005;
	public static final int UI_ATTRIBUTE_JOIN_TARGET_ENTITY 					= 99900006;
	public static final int UI_ATTRIBUTE_JOIN_OPERATION 						= 99900007;
	public static final int UI_ATTRIBUTE_COLUMN_STATISTICS 						= 99900008;
	public static final int UI_ATTRIBUTE_COLUMN_HISTOGRAM 						= 99900009;
	public static final int UI_ATTRIBUTE_CERTIFIED 								= 99900010;
	public static final int UI_ATTRIBUTE_ENDORSMENT_COUNT 						= 99900011;
	public static final int UI_ATTRIBUTE_WARNING_COUNT 							= 99900012;
	public static final int UI_ATTRIBUTE_COMMENT_COUNT 							= 99900013;
	public static final int UI_ATTRIBUTE_BUSINESS_NAME_INFERRED 				= 99900014;
	public static final int UI_ATTRIBUTE_BUSINESS_NAME_INFERRED_ORIGIN 			= 99900015;
	public static final int UI_ATTRIBUTE_BUSINESS_DESCRIPTION_INFERRED 			= 99900016;
	public static final int UI_ATTRIBUTE_BUSINESS_DESCRIPTION_INFERRED_ORIGIN 	= 99900017;
	
	
	// DOCUMENTER
	public static final int DOCUMENTER_DIAGRAM 									= 10;
	/**
	 * The documenter ids are plain small literals. isEditableAttributeType uses DOCUMENTER_DIAGRAM
	 * and DOCUMENTER_JOIN as entity types and the two attribute ids beside them to decide
	 * editability, and getAttributeSystemType uses the two attribute ids.
	 */
	public static final int DOCUMENTER_JOIN 									= 92;
	public static final int DOCUMENTER_ATTRIBUTE_NAME 							= 174;
	public static final int DOCUMENTER_ATTRIBUTE_DESCRIPTION 					= 65;

	// TABLEAU
	public static final int TABLEAU_PROJECT 									= MIRProfileId.getId(ProfileIds.TABLEAU__TABLEAUDIRECTORY, 6);
	/**
	 * TABLEAU_PROJECT on the line above uses a different profile constant from the rest of this
	 * block, which all share the workbook profile. A lookup of the profile by entity type
	 * therefore returns one profile for the project and another for the workbook types.
	 */
	public static final int TABLEAU_WORKBOOK 									= MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 11);
	public static final int TABLEAU_DASHBOARD 									= MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 2);
	public static final int TABLEAU_WORKSHEET 									= MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 41);
	public static final int TABLEAU_UNPUBLISHED_WORKSHEET 						= MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 13);
	public static final int TABLEAU_DIMENSION 									= MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 19);
	public static final int TABLEAU_MEASURE 									= MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 25);

	// SAP_BUSINESSOBJECTS__WEBINTELLIGENCE
	public static final int BO_WEBI_PAGE_BODY 									= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 4);
	/**
	 * Each index is local to the profile constant passed with it. For example, index 4 gives
	 * BO_WEBI_PAGE_BODY here and BO_DESKI_PAGE_BODY in the next block, and the two ids differ
	 * because their profile parts differ.
	 */
	public static final int BO_WEBI_CELL 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 5);
	public static final int BO_WEBI_DATA_PROVIDER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 8);
	public static final int BO_WEBI_DETAIL_RESULT 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 13);
	public static final int BO_WEBI_DETAIL_VARIABLE 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 14);
	public static final int BO_WEBI_DIMENSION_RESULT 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 16);
	public static final int BO_WEBI_DIMENSION_VARIABLE 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 17);
	public static final int BO_WEBI_PAGE_FOOTER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 21);
	public static final int BO_WEBI_PAGE_HEADER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 23);
	public static final int BO_WEBI_MEASURE_RESULT 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 27);
	public static final int BO_WEBI_MEASURE_VARIABLE 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 28);
	public static final int BO_WEBI_QUERY 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 31);
	public static final int BO_WEBI_QUERY_FILTER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 32);
	public static final int BO_WEBI_REPORT_RECTANGLE 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 33);
	public static final int BO_WEBI_REPORT_CHART 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 34);
	public static final int BO_WEBI_REPORT_CROSSTAB 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 35);
	public static final int BO_WEBI_REPORT_FILTER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 36);
	public static final int BO_WEBI_REPORT_LIST 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 37);
	public static final int BO_WEBI_REPORT_PAGE 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 38);
	public static final int BO_WEBI_REPORT_TABLE 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 39);
	public static final int BO_WEBI_REPORT_SECTION 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 40);
	public static final int BO_WEBI_REPORT_TEXT 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 42);
	public static final int BO_WEBI_DOCUMENT 									= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 45);
	public static final int BO_WEBI_MODEL 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE, 46);

	// SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE
	public static final int BO_DESKI_PAGE_BODY 									= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 4);
	/**
	 * The indexes in this block do not match the block above item for item. For example,
	 * DATA_PROVIDER is 9 here and 8 there, so do not copy an index from one profile's block into
	 * another.
	 */
	public static final int BO_DESKI_CELL 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 5);
	public static final int BO_DESKI_DATA_PROVIDER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 9);
	public static final int BO_DESKI_DETAIL_RESULT 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 16);
	public static final int BO_DESKI_DETAIL_VARIABLE 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 17);
	public static final int BO_DESKI_DIMENSION_RESULT 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 19);
	public static final int BO_DESKI_DIMENSION_VARIABLE 						= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 20);
	public static final int BO_DESKI_PAGE_FOOTER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 24);
	public static final int BO_DESKI_PAGE_HEADER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 26);
	public static final int BO_DESKI_MEASURE_RESULT 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 30);
	public static final int BO_DESKI_MEASURE_VARIABLE 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 31);
	public static final int BO_DESKI_QUERY 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 33);
	public static final int BO_DESKI_QUERY_FILTER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 34);
	public static final int BO_DESKI_REPORT_RECTANGLE 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 35);
	public static final int BO_DESKI_REPORT_CHART 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 36);
	public static final int BO_DESKI_REPORT_CROSSTAB 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 37);
	public static final int BO_DESKI_REPORT_FILTER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 38);
	public static final int BO_DESKI_REPORT_LIST 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 39);
	public static final int BO_DESKI_REPORT_PAGE 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 40);
	public static final int BO_DESKI_REPORT_TABLE 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 41);
	public static final int BO_DESKI_REPORT_SECTION 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 42);
	public static final int BO_DESKI_REPORT_TEXT 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 44);
	public static final int BO_DESKI_DOCUMENT 									= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 13);
	public static final int BO_DESKI_MODEL 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE, 14);

	// SAP_BUSINESSOBJECTS__CRYSTALREPORT
	public static final int BO_CRST_ALIAS_COLUMN 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 1);
	/**
	 * The Crystal-style ids use the same getId scheme. BO_CRST_REPORT and BO_CRST_MODEL use the
	 * low indexes 8 and 9 but are declared last, so the order of the lines does not follow the
	 * order of the indexes.
	 */
	public static final int BO_CRST_ALIAS_TABLE 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 2);
	public static final int BO_CRST_PAGE_BODY 									= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 4);
	public static final int BO_CRST_CELL 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 5);
	public static final int BO_CRST_FIELD 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 20);
	public static final int BO_CRST_FILTER 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 23);
	public static final int BO_CRST_PAGE_FOOTER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 25);
	public static final int BO_CRST_PAGE_HEADER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 28);
	public static final int BO_CRST_JOIN 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 29);
	public static final int BO_CRST_PARAMETER_ANSWER 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 36);
	public static final int BO_CRST_PARAMETER_PROMPT 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 39);
	public static final int BO_CRST_PROCEDURE_QUERY 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 40);
	public static final int BO_CRST_REPORT_RECTANGLE 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 43);
	public static final int BO_CRST_REPORT_CHART 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 44);
	public static final int BO_CRST_REPORT_CROSSTAB 							= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 45);
	public static final int BO_CRST_REPORT_FIELD 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 46);
	public static final int BO_CRST_REPORT_FILTER 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 47);
	public static final int BO_CRST_REPORT_LIST 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 48);
	public static final int BO_CRST_REPORT_PAGE 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 49);
	public static final int BO_CRST_REPORT_TABLE 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 50);
	public static final int BO_CRST_SQL_QUERY 									= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 53);
	public static final int BO_CRST_REPORT_SECTION 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 54);
	public static final int BO_CRST_REPORT_TEXT 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 58);
	public static final int BO_CRST_UNIVERSE_QUERY 								= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 60);
	public static final int BO_CRST_XML_QUERY 									= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 61);
	public static final int BO_CRST_REPORT 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 8);
	public static final int BO_CRST_MODEL 										= MIRProfileId.getId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT, 9);

	// DATA_MODELING__BUSINESS
	public static final int DATA_MODELING_DATA_MODEL 							= MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 4);
	/**
	 * Entity type ids for the business data-modeling profile. Indexes 7, 13 and 14 are distinct
	 * types even though their names overlap.
	 */
	public static final int DATA_MODELING_ENTITY 								= MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 7);
	public static final int DATA_MODELING_TABLE 								= MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 13);
	public static final int DATA_MODELING_TABLE_ENTITY 							= MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 14);
	public static final int DATA_MODELING_VIEW 									= MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 16);
	public static final int DATA_MODELING_FLAT_TEXT_FILE 						= MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 21);
	public static final int DATA_MODELING_DIAGRAM 								= MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 5);
	public static final int DATA_MODELING_UDP 									= MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 26);
	public static final int DATA_MODELING_ATTRIBUTE_COMMENT 					= MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 3);
	/**
	 * These EntityType constants pair a group id with system type -1. That value sends
	 * getChildrenProfileEntities down its named-group path, where the id is turned back into a
	 * group name by RepositoryProfile.getGroupName.
	 */
	public static final EntityType DATA_MODELING_GROUP_TABLES_ENTITIES 			= new EntityType(MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 1), -1);
	public static final EntityType DATA_MODELING_GROUP_VIEWS 					= new EntityType(MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 2), -1);
	public static final EntityType DATA_MODELING_GROUP_COLUMNS_ATTRIBUTES 		= new EntityType(MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 9), -1);
	public static final EntityType DATA_MODELING_GROUP_COLUMNS 					= new EntityType(MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 12), -1);
	
	// RDBMS_RELATIONAL_DATABASE__DATABASE
	public static final int DATABASE_COLUMN 									= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 2);
	/**
	 * Entity type ids for the relational database profile. The three column-like types here
	 * (column, view column and primary key column) are also listed in
	 * ENTITY_TYPES_WITH_SEMANTIC_TYPES and hasChildren.
	 */
	public static final int DATABASE_PRIMARY_KEY_COLUMN 						= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 28);
	public static final int DATABASE_VIEW_COLUMN 								= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 19);
	public static final int DATABASE_TABLE 										= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 16);
	public static final int DATABASE_VIEW 										= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 18);
	public static final int DATABASE_STORED_PROCEDURE 							= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 14);
	public static final int DATABASE_PRIMARY_KEY 								= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 11);
	/**
	 * DATABASE_ATTRIBUTE_COMMENT, DATABASE_ATTRIBUTE_VIEW_STATEMENT and DATABASE_ATTRIBUTE_CODE
	 * are attribute ids, not entity types. getPropertyDataType maps the comment to TEXT and the
	 * other two to SQL.
	 */
	public static final int DATABASE_ATTRIBUTE_COMMENT 							= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 6);
	public static final int DATABASE_ATTRIBUTE_VIEW_STATEMENT 					= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 51);
	public static final int DATABASE_ATTRIBUTE_CODE 							= MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 44);
	/**
	 * Group EntityTypes for the database profile, all with system type -1 so that they take the
	 * named-group path.
	 */
	public static final EntityType DATABASE_GROUP_TABLES 						= new EntityType(MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 1), -1);
	public static final EntityType DATABASE_GROUP_VIEWS 						= new EntityType(MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 2), -1);
	public static final EntityType DATABASE_GROUP_COLUMNS 						= new EntityType(MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 5), -1);
	public static final EntityType DATABASE_GROUP_VIEW_COLUMNS 					= new EntityType(MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 15), -1);
	public static final EntityType DATABASE_GROUP_FOREIGN_KEYS 					= new EntityType(MIRProfileId.getId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, 6), -1);
	
	// PHYSICAL_DATA_MODEL
	public static final int PDM_MODEL 											= PhysicalDataModelConstants.DATABASE.getId();
	/**
	 * The physical model ids are read from PhysicalDataModelConstants rather than built here, so
	 * their values follow that class. isEditableAttributeType and hasChildren compare against them
	 * directly.
	 */
	public static final int PDM_SUBJECT_AREA 									= PhysicalDataModelConstants.SUBJECT_AREA.getId();
	public static final int PDM_SCHEMA 											= PhysicalDataModelConstants.SCHEMA.getId();
	public static final int PDM_TABLE 											= PhysicalDataModelConstants.TABLE.getId();
	public static final int PDM_SYNONYM 										= PhysicalDataModelConstants.SYNONYM.getId();
	public static final int PDM_DIAGRAM 										= PhysicalDataModelConstants.DIAGRAM.getId();
	public static final int PDM_VIEW 											= PhysicalDataModelConstants.VIEW.getId();
	public static final int PDM_DOMAIN 											= PhysicalDataModelConstants.DOMAIN.getId();
	public static final int PDM_COLUMN 											= PhysicalDataModelConstants.COLUMN.getId();
	public static final int PDM_INDEX 											= PhysicalDataModelConstants.INDEX.getId();
	public static final int PDM_INDEX_MEMBER 									= PhysicalDataModelConstants.INDEX_MEMBER.getId();
	public static final int PDM_FUNCTION 										= PhysicalDataModelConstants.FUNCTION.getId();
	public static final int PDM_PARAMETER 										= PhysicalDataModelConstants.PARAMETER.getId();
	public static final int PDM_PARAMETER_ATTRIBUTE 							= PhysicalDataModelConstants.PARAMETER_ATTRIBUTE.getId();
	public static final int PDM_RESULT_ATTRIBUTE 								= PhysicalDataModelConstants.RESULT_ATTRIBUTE.getId();
	public static final int PDM_PRIMARY_KEY 									= PhysicalDataModelConstants.PRIMARY_KEY.getId();
	public static final int PDM_CANDIDATE_KEY 									= PhysicalDataModelConstants.CANDIDATE_KEY.getId();
	public static final int PDM_PRIMARY_KEY_COLUMN 								= PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getId();
	public static final int PDM_VIEW_COLUMN 									= PhysicalDataModelConstants.VIEW_COLUMN.getId();
	public static final int PDM_RELATIONSHIP 									= PhysicalDataModelConstants.RELATIONSHIP.getId();
	public static final int PDM_TRIGGER 										= PhysicalDataModelConstants.TRIGGER.getId();
	public static final int PDM_STORED_PROCEDURE 								= PhysicalDataModelConstants.STORED_PROCEDURE.getId();
	public static final int PDM_IDENTITY 										= PhysicalDataModelConstants.IDENTITY.getId();
	public static final int PDM_SEQUENCE 										= PhysicalDataModelConstants.SEQUENCE.getId();

	/**
	 * Group types that come from PdmConstants.getGroupType carry system type -1. The relationship
	 * and synonym entries further down use getBusinessType with system type -2 instead.
	 */
	public static final EntityType PDM_GROUP_TABLES 							= new EntityType(PdmConstants.TABLES.getGroupType(), -1);
	public static final EntityType PDM_GROUP_VIEWS 								= new EntityType(PdmConstants.VIEWS.getGroupType(), -1);
	public static final EntityType PDM_GROUP_COLUMNS 							= new EntityType(PdmConstants.COLUMNS.getGroupType(), -1);
	public static final EntityType PDM_GROUP_VIEW_COLUMNS 						= new EntityType(PdmConstants.VIEW_COLUMNS.getGroupType(), -1);
	public static final EntityType PDM_GROUP_SYNONYMS 							= new EntityType(PdmConstants.SYNONYMS.getGroupType(), -1);
	public static final EntityType PDM_GROUP_CONSTRAINTS 						= new EntityType(PdmConstants.CONSTRAINTS.getGroupType(), -1);
	/**
	 * System type -2 makes getChildrenProfileEntities ignore this id and collect the children of
	 * every link that has no owner group. These four -2 constants are also the entries of
	 * GROUPS_TO_EXCLUDE.
	 */
	public static final EntityType PDM_GROUP_RELATIONSHIP_SOURCE 				= new EntityType(PdmConstants.RELATIONSHIP_SOURCE_ENTITY.getBusinessType(), -2);
	public static final EntityType PDM_GROUP_RELATIONSHIP_DESTINATION 			= new EntityType(PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getBusinessType(), -2);
	public static final EntityType PDM_GROUP_RELATIONSHIP_KEY 					= new EntityType(PdmConstants.RELATIONSHIP_KEY.getBusinessType(), -2);
	public static final EntityType PDM_GROUP_DOMAIN_FEATURES 					= new EntityType(PdmConstants.DOMAIN_FEATURE.getGroupType(), -1);
	public static final EntityType PDM_GROUP_SYNONYM_TABLE 						= new EntityType(PdmConstants.SYNONYM_FOR_OBJECT.getBusinessType(), -2);
	/**
	 * Physical model attribute ids are shared by isEditableAttributeType, getAttributeSystemType,
	 * BULK_ATTRIBUTE_TYPES, getPossibleValues and getPropertyDataType. Changing one of them
	 * changes all of these rules together.
	 */
	public static final int PDM_ATTRIBUTE_NAME 									= PhysicalDataModelConstants.NAME.getId();
	public static final int PDM_ATTRIBUTE_DESCRIPTION 							= PhysicalDataModelConstants.DESCRIPTION.getId();
	public static final int PDM_ATTRIBUTE_PHYSICAL_NAME 						= PhysicalDataModelConstants.PHYSICAL_NAME.getId();
	public static final int PDM_ATTRIBUTE_DATATYPE 								= PhysicalDataModelConstants.DATA_TYPE.getId();
	public static final int PDM_ATTRIBUTE_LENGTH 								= PhysicalDataModelConstants.LENGTH.getId();
	public static final int PDM_ATTRIBUTE_SCALE 								= PhysicalDataModelConstants.SCALE.getId();
	public static final int PDM_ATTRIBUTE_NULLABLE 								= PhysicalDataModelConstants.NULLABLE.getId();
	public static final int PDM_ATTRIBUTE_POSITION 								= PhysicalDataModelConstants.POSITION.getId();
	public static final int PDM_ATTRIBUTE_COMMENT 								= PhysicalDataModelConstants.COMMENT.getId();
	public static final int PDM_ATTRIBUTE_DEFAULT_VALUE 						= PhysicalDataModelConstants.DEFAULT_VALUE.getId();
	public static final int PDM_ATTRIBUTE_SOURCE_ROLE_NAME 						= PhysicalDataModelConstants.SOURCE_ROLE_NAME.getId();
	public static final int PDM_ATTRIBUTE_SOURCE_ROLE_CARDINALITY 				= PhysicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getId();
	public static final int PDM_ATTRIBUTE_DESTINATION_ROLE_NAME 				= PhysicalDataModelConstants.DESTINATION_ROLE_NAME.getId();
	public static final int PDM_ATTRIBUTE_DESTINATION_ROLE_CARDINALITY 			= PhysicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getId();
	public static final int PDM_ATTRIBUTE_COLUMN_MAP 							= PhysicalDataModelConstants.COLUMN_MAP.getId();
	public static final int PDM_ATTRIBUTE_ON_UPDATE_RULE 						= PhysicalDataModelConstants.ON_UPDATE_RULE.getId();
	public static final int PDM_ATTRIBUTE_ON_DELETE_RULE 						= PhysicalDataModelConstants.ON_DELETE_RULE.getId();
	public static final int PDM_ATTRIBUTE_VIEW_STATEMENT 						= PhysicalDataModelConstants.VIEW_STATEMENT.getId();
	
	/**
	 * These ids use high fixed indexes (2000, 3001 to 3003, and 4000 below) inside the physical
	 * model profile. They are declared here and used by no method in this class.
	 */
	public static final int PDM_UI_ATTRIBUTE_COLUMN_DOMAIN 						= MIRProfileId.getId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, 2000);
	public static final int PDM_UI_ATTRIBUTE_RELATIONSHIP_KEY 					= MIRProfileId.getId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, 3001);
	public static final int PDM_UI_ATTRIBUTE_RELATIONSHIP_SOURCE 				= MIRProfileId.getId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, 3002);
	public static final int PDM_UI_ATTRIBUTE_RELATIONSHIP_DESTINATION 			= MIRProfileId.getId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, 3003);
	
	public static final int PDM_UI_ATTRIBUTE_SYNONYM_TABLE 						= MIRProfileId.getId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, 4000);

	// LOGICAL_DATA_MODEL
	public static final int LDM_MODEL 											= LogicalDataModelConstants.MODEL.getId();
	/**
	 * Logical model ids come from LogicalDataModelConstants. isEditableAttributeType gives every
	 * logical entity type listed there only the name and description attributes.
	 */
	public static final int LDM_SUBJECT_AREA 									= LogicalDataModelConstants.SUBJECT_AREA.getId();
	public static final int LDM_DIAGRAM 										= LogicalDataModelConstants.DIAGRAM.getId();
	public static final int LDM_DOMAIN 											= LogicalDataModelConstants.DOMAIN.getId();
	public static final int LDM_ENTITY 											= LogicalDataModelConstants.ENTITY.getId();
	public static final int LDM_ATTRIBUTE 										= LogicalDataModelConstants.ATTRIBUTE.getId();
	public static final int LDM_CANDIDATE_KEY 									= LogicalDataModelConstants.CANDIDATE_KEY.getId();
	public static final int LDM_RELATIONSHIP 									= LogicalDataModelConstants.RELATIONSHIP.getId();
	/**
	 * Unlike the other group constants, this one is a plain int from getGroupType and not an
	 * EntityType, so it carries no system type of its own.
	 */
	public static final int LDM_GROUP_ATTRIBUTES 								= LdmConstants.ENTITY_ATTRIBUTES.getGroupType();
	public static final int LDM_ATTRIBUTE_NAME 									= LogicalDataModelConstants.NAME.getId();
	public static final int LDM_ATTRIBUTE_DESCRIPTION 							= LogicalDataModelConstants.DESCRIPTION.getId();
	/**
	 * LDM_UI_ATTRIBUTE_TERM uses index 999 and LDM_UI_ATTRIBUTE_DOMAIN below uses index 1000 in
	 * the logical model profile. Neither is used by any method in this class.
	 */
	public static final int LDM_UI_ATTRIBUTE_TERM 								= MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 999);

	public static final int LDM_UI_ATTRIBUTE_DOMAIN 							= MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 1000);
	
	// GLOSSARY
	public static final int GLOSSARY_MODEL 										= GlossaryConstants.MODEL;
	/**
	 * Most glossary ids are copied from GlossaryConstants. TERM_STATUS and TERM_STATE are instead
	 * built with getId at indexes 3 and 12, and getPossibleValues and getPropertyDataType treat
	 * both of them as enums.
	 */
	public static final int GLOSSARY_CATEGORY 									= GlossaryConstants.CATEGORY;
	public static final int GLOSSARY_TERM 										= GlossaryConstants.TERM;
	public static final int GLOSSARY_ATTRIBUTE_NAME 							= GlossaryConstants.NAME;
	public static final int GLOSSARY_ATTRIBUTE_DESCRIPTION 						= GlossaryConstants.DESCRIPTION;
	public static final int GLOSSARY_ATTRIBUTE_TERM_TYPE 						= GlossaryConstants.TERM__TYPE;
	public static final int GLOSSARY_ATTRIBUTE_TERM_STATUS 						= MIRProfileId.getId(ProfileIds.META_INTEGRATION__GLOSSARY, 3);
	public static final int GLOSSARY_ATTRIBUTE_TERM_STATE 						= MIRProfileId.getId(ProfileIds.META_INTEGRATION__GLOSSARY, 12);
	public static final int GLOSSARY_ATTRIBUTE_TERM_DATATYPE 					= GlossaryConstants.TERM__DATA_TYPE;
	public static final int GLOSSARY_ATTRIBUTE_TERM_ABBREVIATION 				= GlossaryConstants.TERM__ABBREVIATION;
	public static final int GLOSSARY_ATTRIBUTE_TERM_ALT_ABBREVIATION 			= GlossaryConstants.TERM__ALT_ABBREVIATION;
	public static final int GLOSSARY_ATTRIBUTE_DOCUMENTATION 					= GlossaryConstants.DOCUMENTATION;
	
	/**
	 * Built at index 1000 of the glossary profile. It is declared but not used by any method in
	 * this class.
	 */
	public static final int GLOSSARY_UI_ATTRIBUTE_USED 						= MIRProfileId.getId(ProfileIds.META_INTEGRATION__GLOSSARY, 1000);
	
	/**
	 * Glossary groups use system type -1, except the referenced-by-category group, which uses -2
	 * and therefore takes the ungrouped-links path in getChildrenProfileEntities.
	 */
	public static final EntityType GLOSSARY_GROUP_CATEGORIES 					= new EntityType(GlossaryConstants.CATEGORIES, -1);
	public static final EntityType GLOSSARY_GROUP_TERMS 						= new EntityType(GlossaryConstants.TERMS, -1);
	public static final EntityType GLOSSARY_GROUP_REFERENCES 					= new EntityType(GlossaryConstants.REFERENCES, -1);
	public static final EntityType GLOSSARY_GROUP_REFERENCED_BY_CATEGORY 		= new EntityType(GlossaryConstants.TERM__REFERENCED_BY__CATEGORY_ID, -2); //terms of category

	// DATA MAPPING
	public static final int DATA_MAPPING_MODEL 									= DataMappingConstants.MODEL.getBusinessType();
	/**
	 * Data mapping ids come from DataMappingConstants.getBusinessType. The folder, mapping and
	 * bulk mapping types each allow only name and description to be edited.
	 */
	public static final int DATA_MAPPING_FOLDER 								= DataMappingConstants.FOLDER.getBusinessType();
	public static final int DATA_MAPPING_MAPPING 								= DataMappingConstants.MAPPING.getBusinessType();
	public static final int DATA_MAPPING_BULKMAPPING 							= DataMappingConstants.BULK_MAPPING.getBusinessType();
	public static final int DATA_MAPPING_ATTRIBUTE_NAME 						= DataMappingConstants.ATTR_NAME.getBusinessType();
	public static final int DATA_MAPPING_ATTRIBUTE_DESCRIPTION 					= DataMappingConstants.ATTR_DESCRIPTION.getBusinessType();
	/**
	 * The data mapping groups both use system type -1.
	 */
	public static final EntityType DATA_MAPPING_GROUP_FOLDERS 					= new EntityType(DataMappingConstants.GRP_FOLDERS, -1);
	public static final EntityType DATA_MAPPING_GROUP_MAPPINGS 					= new EntityType(DataMappingConstants.GRP_MAPPINGS, -1);

	// CONFIGURATION
	public static final int CONFIGURATION_MODEL 								= ConfigurationConstants.MODEL_ID;
	/**
	 * The configuration ids are copied from ConfigurationConstants. No helper in this class tests
	 * them.
	 */
	public static final int CONFIGURATION_FOLDER 								= ConfigurationConstants.FOLDER_ID;
	public static final int CONFIGURATION_CONTENT 								= ConfigurationConstants.CONTENT_ID;
	
	// SPARK
	public static final int SPARK_SCRIPT_ATTRIBUTE_SCRIPT 						= 442000005;
	/**
	 * The Spark script ids are plain literals rather than getId values. getPropertyDataType maps
	 * SPARK_SCRIPT_ATTRIBUTE_SCRIPT to PYTHON.
	 */
	public static final int SPARK_SCRIPT_ATTRIBUTE_POSITIONS 					= 442000006;
	public static final int SPARK_SCRIPT_ENTITY_SCRIPT 							= 442000015;

	// SQLSCRIPT
	public static final int SQL_SCRIPT_ATTRIBUTE_SCRIPT 						= MIRProfileId.getId(ProfileIds.SQLSCRIPT__SQLSCRIPT, 7);
	
	// FILE SYSTEM
	public static final int FILE_SYSTEM_DELIMITED_FILE 							= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 13);
	/**
	 * File system ids share one profile constant with indexes 1 to 26. The COBOL (20) and ORC (21)
	 * file types are not in FILE_SYSTEM_FILES, so isFileSystemFile returns false for them.
	 */
	public static final int FILE_SYSTEM_POSITIONAL_FILE 						= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 26);
	public static final int FILE_SYSTEM_AVRO_FILE 								= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 14);
	public static final int FILE_SYSTEM_JSON_FILE 								= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 15);
	public static final int FILE_SYSTEM_PARQUET_FILE 							= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 16);
	public static final int FILE_SYSTEM_EXCEL_FILE 								= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 17);
	public static final int FILE_SYSTEM_XML_FILE 								= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 18);
	public static final int FILE_SYSTEM_COBOL_FILE 								= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 20);
	public static final int FILE_SYSTEM_ORC_FILE 								= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 21);
	/**
	 * Index 19 is listed in FILE_SYSTEM_FILES, so isFileSystemFile treats a collection the same
	 * way as the file types.
	 */
	public static final int FILE_SYSTEM_COLLECTION 								= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 19);
	public static final int FILE_SYSTEM_FIELD 									= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 1);
	public static final int FILE_SYSTEM_OBJECT 									= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 7);
	public static final int FILE_SYSTEM_ARRAY_FIELD 							= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 8);
	public static final int FILE_SYSTEM_ARRAY_OBJECT 							= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 9);
	public static final int FILE_SYSTEM_ELEMENT 								= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 10);
	public static final int FILE_SYSTEM_ARRAY_ELEMENT 							= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 11);
	public static final int FILE_SYSTEM_SHEET 									= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 5);
	public static final int FILE_SYSTEM_ATTRIBUTE 								= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 12);
	public static final int FILE_SYSTEM_PARTITION_FIELD 						= MIRProfileId.getId(ProfileIds.FILE_SYSTEM__FILE, 6);

	/**
	 * Eight entity types that isFileSystemFile reports as files. Adding a file type here is the
	 * only change that makes isFileSystemFile accept it.
	 */
	public static final int[] FILE_SYSTEM_FILES = new int[] { 
			FILE_SYSTEM_DELIMITED_FILE, FILE_SYSTEM_POSITIONAL_FILE, FILE_SYSTEM_AVRO_FILE, 
			FILE_SYSTEM_JSON_FILE, FILE_SYSTEM_PARQUET_FILE, FILE_SYSTEM_EXCEL_FILE, 
			FILE_SYSTEM_XML_FILE, FILE_SYSTEM_COLLECTION 
	};
	
	/**
	 * Does a linear scan with == over FILE_SYSTEM_FILES. For example, FILE_SYSTEM_JSON_FILE
	 * returns true and FILE_SYSTEM_FIELD returns false. There is no profile lookup, so any id
	 * outside the array, including an unknown one, gives false.
	 */
	public static final boolean isFileSystemFile(int entityTypeId) {
		for (int i = 0; i < FILE_SYSTEM_FILES.length; i++) {
			if (FILE_SYSTEM_FILES[i] == entityTypeId) return true;
		}
		return false;
	}

	/**
	 * Four field-like types. Object, element and sheet types are left out, so isFileSystemFeature
	 * returns false for them.
	 */
	public static final int[] FILE_SYSTEM_FEATURES = new int[] { 
			FILE_SYSTEM_FIELD, FILE_SYSTEM_ARRAY_FIELD, FILE_SYSTEM_ATTRIBUTE, FILE_SYSTEM_PARTITION_FIELD 
	};
	
	/**
	 * Does a linear scan with == over FILE_SYSTEM_FEATURES. For example,
	 * FILE_SYSTEM_PARTITION_FIELD returns true and FILE_SYSTEM_OBJECT returns false.
	 */
	public static final boolean isFileSystemFeature(int entityTypeId) {
		for (int i = 0; i < FILE_SYSTEM_FEATURES.length; i++) {
			if (FILE_SYSTEM_FEATURES[i] == entityTypeId) return true;
		}
		return false;
	}

	// GROUPS TO EXCLUDE
	public static final EntityType[] GROUPS_TO_EXCLUDE = new EntityType[] {
			ProfileHelper.PDM_GROUP_RELATIONSHIP_SOURCE,
			ProfileHelper.PDM_GROUP_RELATIONSHIP_DESTINATION,
			ProfileHelper.PDM_GROUP_RELATIONSHIP_KEY,
			ProfileHelper.PDM_GROUP_SYNONYM_TABLE,
	};
	
	/**
	 * Passes straight to MIRProfiler. The other helpers here treat a null result as an unknown
	 * profile.
	 */
	public static MIRProfile getProfile(int profileId) {
		return MIRProfiler.getProfile(profileId);
	}
	
	/**
	 * Resolves a display name by trying three sources in order: profile id 0 gets a fixed name
	 * before any lookup, then MIRProfiler is tried, then RepositoryProfiles. If neither registry
	 * knows the id, the method throws instead of returning null.
	 */
	public static String getProfileName(int profileId) {
		if (profileId == 0) {
			return "MM Repository";
		}
		MIRProfile mirProfile = MIRProfiler.getProfile(profileId);
		// In the name from either registry, every match of the fixed long prefix string is
		// replaced by the short form. A name without that string is returned unchanged.
		if (mirProfile != null) return mirProfile.getName().replace("Meta Integration", "MM");
		
		RepositoryProfile repoProfile = RepositoryProfiles.getProfile(profileId);
		if (repoProfile != null) return repoProfile.getProfileName().replace("Meta Integration", "MM");
		
		// An id unknown to both registries makes this throw IllegalArgumentException, so callers
		// passing ids from outside the registries must be ready for it.
		throw new IllegalArgumentException("Invalid profile id: " + profileId);
	}
	
	/**
	 * Derives the profile through getProfileId and so inherits the exception that getProfileName
	 * throws when neither registry knows the derived profile.
	 */
	public static String getProfileNameByEntityType(int entityTypeId) {
		return getProfileName(getProfileId(entityTypeId));
	}
	
	public static RepositoryProfile getRepositoryProfile(int profileId) {
		return RepositoryProfiles.getProfile(profileId);
	}
	
	/**
	 * Delegates to MIRProfileId.getProfileId, the same class whose getId builds most of the
	 * constants above. Every by-entity-type helper here goes through this lookup.
	 */
	public static int getProfileId(int entityTypeId) {
		return MIRProfileId.getProfileId(entityTypeId);
	}
	
	/**
	 * Returns null when MIRProfiler has no profile for the derived profile id.
	 */
	public static MIRProfile getProfileByEntityType(int entityTypeId) {
		return MIRProfiler.getProfile(MIRProfileId.getProfileId(entityTypeId));
	}
	
	/**
	 * This is the repository-side counterpart of getProfileByEntityType, and it likewise can
	 * return null.
	 */
	public static RepositoryProfile getRepositoryProfileByEntityType(int entityTypeId) {
		return RepositoryProfiles.getProfile(MIRProfileId.getProfileId(entityTypeId));
	}

	/**
	 * Looks the entity up in the profile that owns the type id. It returns null when that profile
	 * is unknown, and otherwise whatever getProfileEntityById returns.
	 */
	public static MIRProfileEntity getProfileEntity(int entityTypeId) {
		MIRProfile profile = MIRProfiler.getProfile(MIRProfileId.getProfileId(entityTypeId));
		if (profile != null) return profile.getProfileEntityById(entityTypeId);
		return null;
	}
	
	/**
	 * Returns the ids in the order of profile.getProfileEntities(). An unknown profile gives an
	 * empty array, never null, so callers can loop over the result without a check.
	 */
	public static int[] getProfileEntityTypeIds(int profileId) {
		MIRProfile profile = MIRProfiler.getProfile(profileId);
		if (profile != null) {
			MIRProfileEntity[] entities = profile.getProfileEntities();
			int[] ids = new int[entities.length];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = entities[i].getId();
			}
			return ids;
		}
		return new int[0];
	}
	
	/**
	 * Passes 0 as the second argument to RepositoryProfiles.getEntityType, unlike the group
	 * constants here, which use -1 or -2.
	 */
	public static EntityType getEntityType(int entityTypeId) {
		return RepositoryProfiles.getEntityType(entityTypeId, 0);
	}
	
	/**
	 * A null array gives an empty list, and ids with no profile entity are skipped. The list can
	 * therefore be shorter than the input, and its positions need not line up with the input
	 * positions.
	 */
	public static List<MIRProfileEntity> getProfileEntities(int[] entityTypeIds) {	
		List<MIRProfileEntity> list = new ArrayList<>();
		if (entityTypeIds != null) {
			for (int entityTypeId: entityTypeIds) {
				MIRProfileEntity profileEntity = getProfileEntity(entityTypeId);
				if (profileEntity != null) list.add(profileEntity);
			}
		}
		return list;
	}
	
	/**
	 * Collects the parents of each entity in two ways per parent link: the owner of the link's
	 * owner group, and each supplier entity looked up by name in the child's own profile. The
	 * HashSet merges parents shared by several inputs, and its order is undefined.
	 */
	public static Set<MIRProfileEntity> getParentProfileEntities(int[] entityTypeIds) {
		Set<MIRProfileEntity> set = new HashSet<>();
		for (MIRProfileEntity profileEntity : getProfileEntities(entityTypeIds)) {
			if (profileEntity.getParentProfileLinks() != null) {
				for (MIRProfileLink parentLink : profileEntity.getParentProfileLinks()) {
					if (parentLink.getOwnerGroup() != null) {
						set.add(parentLink.getOwnerGroup().getOwner());
					}
					if (parentLink.getSupplierEntities() != null) {
						for (String supplierEntityName : parentLink.getSupplierEntities()) {
							// Supplier names are resolved only in the child entity's own profile,
							// so a supplier from another profile is not found through this lookup.
							set.add(profileEntity.getProfile().getProfileEntity(supplierEntityName));
						}
					}
				}	
			}
		}
		return set;
	}
	
	/**
	 * The array is sized from entities.size() and filled in the collection's iteration order. For
	 * the HashSet from getChildrenProfileEntities that order is undefined, so callers must not
	 * rely on positions.
	 */
	public static int[] getEntityTypes(Collection<MIRProfileEntity> entities) {
		int[] entityTypeIds = new int[entities.size()];
		int index = 0;
		for (MIRProfileEntity entity : entities) {
			entityTypeIds[index] = entity.getId();
			index++;
		}
		return entityTypeIds;
	}
	
	/**
	 * The TreeSet merges entity types that belong to the same profile and returns the profile ids
	 * in ascending order. For example, three columns of one profile give a single element.
	 */
	public static TreeSet<Integer> getDistinctProfileIdsByEntityTypes(Collection<EntityType> entityTypes) {
		TreeSet<Integer> profileIds = new TreeSet<>();
		for (EntityType entityType : entityTypes) {
			profileIds.add(getProfileId(entityType.getId()));
		}
		return profileIds;
	}
	
	/**
	 * Works like the method above, but on raw ids. A null element fails when it is unboxed for
	 * getProfileId.
	 */
	public static TreeSet<Integer> getDistinctProfileIds(Collection<Integer> entityTypeIds) {
		TreeSet<Integer> profileIds = new TreeSet<>();
		for (Integer entityTypeId : entityTypeIds) {
			profileIds.add(getProfileId(entityTypeId));
		}
		return profileIds;
	}
	
	/**
	 * Returns the distinct entity type ids of the entities in ascending order. Every entity must
	 * have a non-null entity type.
	 */
	public static TreeSet<Integer> getDistinctEntityTypeIds(Collection<Entity> entities) {
		TreeSet<Integer> entityTypeIds = new TreeSet<>();
		for (Entity entity : entities) {
			entityTypeIds.add(entity.getEntityType().getId());
		}
		return entityTypeIds;
	}
	
	/**
	 * This is the array form of the method above, with the same rules: sorted distinct ids, and an
	 * entity type is required on each entity.
	 */
	public static TreeSet<Integer> getDistinctEntityTypeIds(Entity[] objects) {
		TreeSet<Integer> entityTypeIds = new TreeSet<>();
		for (Entity entity : objects) {
			entityTypeIds.add(entity.getEntityType().getId());
		}
		return entityTypeIds;
	}
	
	/**
	 * Dedup and order come from EntityType's natural ordering in the TreeSet, not from equals. Two
	 * types that compare as equal collapse into one entry.
	 */
	public static TreeSet<EntityType> getDistinctEntityTypes(Collection<Entity> entities) {
		TreeSet<EntityType> entityTypes = new TreeSet<>();
		for (Entity entity : entities) {
			entityTypes.add(entity.getEntityType());
		}
		return entityTypes;
	}
	
	/**
	 * Turns the child entity set into an id array through getEntityTypes. Because the set is a
	 * HashSet, the order of the array is undefined.
	 */
	public static int[] getChildrenEntityTypes(int entityTypeId,  EntityType groupEntityType) {
		Set<MIRProfileEntity> childrenEntities = getChildrenProfileEntities(entityTypeId, groupEntityType);
		return getEntityTypes(childrenEntities);
	}
	
	/**
	 * Returns the child entity types of one entity type within one group. It returns an empty set
	 * when either registry lacks the profile or the entity id is unknown. groupEntityType must be
	 * non-null once the entity is found, because its system type picks the branch. Any system type
	 * other than -1 or -2 also yields an empty set.
	 */
	public static Set<MIRProfileEntity> getChildrenProfileEntities(int entityTypeId, EntityType groupEntityType) {
		Set<MIRProfileEntity> set = new HashSet<>();
		
		MIRProfile profile = getProfileByEntityType(entityTypeId);
		RepositoryProfile repositoryProfile = getRepositoryProfileByEntityType(entityTypeId);
		
		if (profile != null && repositoryProfile != null) {
			MIRProfileEntity profileEntity = profile.getProfileEntityById(entityTypeId);
			if (profileEntity != null) {
				// child
				if (groupEntityType.getSystemType() == -1) {
					// The repository profile turns the group id back into a name. A null name, an
					// empty name or the literal name "Children" sends control to the branch that
					// collects the children of ungrouped links instead of a named group.
					String groupName = repositoryProfile.getGroupName(groupEntityType.getId());
					if (groupName != null && !groupName.isEmpty() && !"Children".equals(groupName)) {
						// child group
						MIRProfileGroup profileGroup = null;
						// Takes the first group on the entity whose name equals groupName. If no
						// group matches, profileGroup stays null and the set stays empty.
						if (profileEntity.getGroups() != null) {
							for (MIRProfileGroup g : profileEntity.getGroups().values()) {
								if (g.getName().equals(groupName)) {
									profileGroup = g;
									break;
								}
							}
						}
						
						// Every link in the matched group adds all of its children. Duplicate
						// children across links collapse in the set.
						if (profileGroup != null && profileGroup.getProfileLinks() != null) {
							for (MIRProfileLink profileLink : profileGroup.getProfileLinks()) {
								MIRProfileEntity[] entities = profileLink.getChildren();
								for (MIRProfileEntity e : entities) {
									set.add(e);
								}
							}
						}
					} else {
						// children
						if (profileEntity.getProfileLinks() != null) {
							// Only links with no owner group count here, so children that sit in
							// any named group are left out. For example, an entity whose links are
							// all grouped yields an empty set.
							for (MIRProfileLink profileLink : profileEntity.getProfileLinks()) {
								if (profileLink.getOwnerGroup() == null) {
									MIRProfileEntity[] entities = profileLink.getChildren();
									for (MIRProfileEntity e : entities) {
										set.add(e);
									}
								}
							}
						}
					}
				} else if (groupEntityType.getSystemType() == -2) {
					// For system type -2 the group id itself is not consulted. The result is the
					// same set of ungrouped-link children that the "Children" case builds.
					if (profileEntity.getProfileLinks() != null) {
						for (MIRProfileLink profileLink : profileEntity.getProfileLinks()) {
							if (profileLink.getOwnerGroup() == null) {
								MIRProfileEntity[] entities = profileLink.getChildren();
								for (MIRProfileEntity e : entities) {
									set.add(e);
								}
							}
						}
					}
				}
			}
		}
		return set;
	}
	
	/**
	 * Lists the named child groups of an entity type as EntityType values with system type -1.
	 * Each one carries the id and name of a MIR group, which makes the list suitable input for the
	 * named-group branch of getChildrenProfileEntities. An unknown profile or entity gives an
	 * empty list.
	 */
	public static List<EntityType> getChildrenProfileGroups(int entityTypeId) {
		List<EntityType> groups = new ArrayList<>();
		
		int profileId = MIRProfileId.getProfileId(entityTypeId);
		MIRProfile mirProfile = MIRProfiler.getProfile(profileId);
		RepositoryProfile repoProfile = RepositoryProfiles.getProfile(profileId);
		
		if (mirProfile != null && repoProfile != null) {
			MIRProfileEntity mirProfileEntity = mirProfile.getProfileEntityById(entityTypeId);
			if (mirProfileEntity != null && mirProfileEntity.getGroups() != null) {			
				for (MIRProfileGroup mirProfileGroup : mirProfileEntity.getProfileGroups()) {
					// getGroupId returns -1 for a group name the repository profile does not know.
					// Such groups are left out, so the list can be shorter than the entity's MIR
					// groups.
					int typeId = repoProfile.getGroupId(mirProfileGroup.getName());
					if (typeId != -1) {
						EntityType entityType = new EntityType();
						entityType.setSystemType(-1);
						entityType.setId(typeId);
						entityType.setDisplayName(mirProfileGroup.getName());
						groups.add(entityType);
					}
				}
			}
		}
		return groups;
	}
	
	/**
	 * Returns the sorted intersection of attribute names over all entities. It seeds the set from
	 * the first entity's attributes, then removes each name that some entity lacks. For example,
	 * {name, desc, type} and {name, desc} give {desc, name}. An empty collection gives an empty
	 * set.
	 */
	public static Set<String> getCommonAttributeNames(Collection<MIRProfileEntity> entities) {
		Set<String> set = new TreeSet<>();
		if (!entities.isEmpty()) {
			MIRProfileProperty[] attributes = entities.iterator().next().getProfileAttributes();
			for (MIRProfileProperty attribute : attributes) {
				set.add(attribute.getName());
			}
			// Iterating over a snapshot array lets the loop remove names from set without the
			// ConcurrentModificationException that removing during iteration of the set itself
			// would cause.
			String[] names = set.toArray(new String[set.size()]);
			for (String name: names) {
				for (MIRProfileEntity profileEntity: entities) {
					boolean found = false;
					for (MIRProfileProperty attribute : profileEntity.getProfileAttributes()) {
						if (name.equals(attribute.getName())) {
							found = true;
							break;
						}
					}
					// One entity without the name is enough to drop it, so the scan over the
					// remaining entities stops at once.
					if (!found) {
						set.remove(name);
						break;
					}
				}
			}
		}
		return set;
	}
	
	/**
	 * Returns the union of attribute names over all entities, merged and sorted by the TreeSet.
	 * Unlike getCommonAttributeNames, a name present on only one entity is kept.
	 */
	public static Set<String> getAttributeNames(Collection<MIRProfileEntity> entities) {
		Set<String> set = new TreeSet<>();
		for (MIRProfileEntity profileEntity : entities) {
			for (MIRProfileProperty attribute : profileEntity.getProfileAttributes()) {
				set.add(attribute.getName());
			}
		}
		return set;
	}
	
	/**
	 * Maps an attribute name to its id in each entity type's repository profile. Profiles that are
	 * unknown or lack the name (id -1) add nothing. One name can give several ids when entity
	 * types come from different profiles, and the ids are returned sorted.
	 */
	public static TreeSet<Integer> getAttributeTypes(int[] entityTypeIds, String name) {
		TreeSet<Integer> types = new TreeSet<>();
		for (int entityTypeId: entityTypeIds) {
			RepositoryProfile profile = getRepositoryProfileByEntityType(entityTypeId);
			if (profile != null) {
				int attributeId = profile.getAttributeId(name);
				if (attributeId != -1) {
					types.add(attributeId);
				}
			}
		}
		return types; 
	}
	
	/**
	 * A property data type of 22 or 23 makes any attribute editable, whatever the entity type.
	 * Otherwise each listed entity type has a whitelist of attribute ids, and any entity type not
	 * listed returns false. For example, PDM_COLUMN with PDM_ATTRIBUTE_LENGTH returns true, but
	 * PDM_TABLE with the same attribute returns false.
	 */
	public static boolean isEditableAttributeType(int entityTypeId, int attributeId, int propertyDataType) {
		if (propertyDataType == 22 
				|| propertyDataType == 23) {
			return true;
		}
		if (entityTypeId == ProfileHelper.PDM_SCHEMA
				|| entityTypeId == ProfileHelper.PDM_TABLE 
				|| entityTypeId == ProfileHelper.PDM_VIEW
				|| entityTypeId == ProfileHelper.PDM_PRIMARY_KEY 
				|| entityTypeId == ProfileHelper.PDM_CANDIDATE_KEY 
				|| entityTypeId == ProfileHelper.PDM_SYNONYM) {
			// Container-like physical types allow the name, physical name, description and comment
			// attributes, and also the view statement attribute. They do not allow data type,
			// length or the other column attributes.
			return attributeId == PDM_ATTRIBUTE_PHYSICAL_NAME
					|| attributeId == PDM_ATTRIBUTE_NAME
					|| attributeId == PDM_ATTRIBUTE_DESCRIPTION
					|| attributeId == PDM_ATTRIBUTE_COMMENT
					|| attributeId == PDM_ATTRIBUTE_VIEW_STATEMENT;
		} else if (entityTypeId == ProfileHelper.PDM_COLUMN
				|| entityTypeId == ProfileHelper.PDM_PRIMARY_KEY_COLUMN
				|| entityTypeId == ProfileHelper.PDM_VIEW_COLUMN) {
			// Column types get the widest list: the name attributes, data type, length, scale,
			// nullable, default value, position and comment.
			return attributeId == PDM_ATTRIBUTE_NAME
					|| attributeId == PDM_ATTRIBUTE_DESCRIPTION
					|| attributeId == PDM_ATTRIBUTE_PHYSICAL_NAME
					|| attributeId == PDM_ATTRIBUTE_DATATYPE
					|| attributeId == PDM_ATTRIBUTE_LENGTH
					|| attributeId == PDM_ATTRIBUTE_SCALE
					|| attributeId == PDM_ATTRIBUTE_NULLABLE
					|| attributeId == PDM_ATTRIBUTE_DEFAULT_VALUE
					|| attributeId == PDM_ATTRIBUTE_POSITION
					|| attributeId == PDM_ATTRIBUTE_COMMENT;
		} else if (entityTypeId == ProfileHelper.PDM_DOMAIN) {
			// Domains allow data type, length, scale, position and default value besides name and
			// description. They exclude physical name, nullable and comment.
			return attributeId == PDM_ATTRIBUTE_NAME
					|| attributeId == PDM_ATTRIBUTE_DESCRIPTION
					|| attributeId == PDM_ATTRIBUTE_DATATYPE
					|| attributeId == PDM_ATTRIBUTE_LENGTH
					|| attributeId == PDM_ATTRIBUTE_SCALE			
					|| attributeId == PDM_ATTRIBUTE_POSITION 
					|| attributeId == PDM_ATTRIBUTE_DEFAULT_VALUE;
		} else if (entityTypeId == ProfileHelper.PDM_RELATIONSHIP) {
			// Relationships allow their role names, cardinalities, update and delete rules and
			// column map besides name and description.
			return attributeId == PDM_ATTRIBUTE_NAME
					|| attributeId == PDM_ATTRIBUTE_DESCRIPTION
					|| attributeId == PDM_ATTRIBUTE_SOURCE_ROLE_NAME
					|| attributeId == PDM_ATTRIBUTE_DESTINATION_ROLE_NAME
					|| attributeId == PDM_ATTRIBUTE_SOURCE_ROLE_CARDINALITY
					|| attributeId == PDM_ATTRIBUTE_DESTINATION_ROLE_CARDINALITY
					|| attributeId == PDM_ATTRIBUTE_ON_UPDATE_RULE
					|| attributeId == PDM_ATTRIBUTE_ON_DELETE_RULE
					|| attributeId == PDM_ATTRIBUTE_COLUMN_MAP;
		} else if (entityTypeId == ProfileHelper.PDM_SUBJECT_AREA
				|| entityTypeId == ProfileHelper.PDM_DIAGRAM
				|| entityTypeId == ProfileHelper.PDM_TRIGGER 
				|| entityTypeId == ProfileHelper.PDM_STORED_PROCEDURE 
				|| entityTypeId == ProfileHelper.PDM_SEQUENCE
				|| entityTypeId == ProfileHelper.PDM_PARAMETER
				|| entityTypeId == ProfileHelper.PDM_INDEX
				|| entityTypeId == ProfileHelper.PDM_INDEX_MEMBER
				|| entityTypeId == ProfileHelper.PDM_FUNCTION) {
			// These physical types allow only name and description.
			return attributeId == PDM_ATTRIBUTE_NAME
					|| attributeId == PDM_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.LDM_ENTITY) {
			// The logical model entity types in this and the following branches allow only the
			// logical name and description attributes.
			return attributeId == LDM_ATTRIBUTE_NAME
					|| attributeId == LDM_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.LDM_ATTRIBUTE) {
			return attributeId == LDM_ATTRIBUTE_NAME
					|| attributeId == LDM_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.LDM_DOMAIN) {
			return attributeId == LDM_ATTRIBUTE_NAME
					|| attributeId == LDM_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.LDM_RELATIONSHIP) {
			return attributeId == LDM_ATTRIBUTE_NAME
					|| attributeId == LDM_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.LDM_CANDIDATE_KEY) {
			return attributeId == LDM_ATTRIBUTE_NAME
					|| attributeId == LDM_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.LDM_SUBJECT_AREA) {
			return attributeId == LDM_ATTRIBUTE_NAME
					|| attributeId == LDM_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.LDM_DIAGRAM) {
			return attributeId == LDM_ATTRIBUTE_NAME
					|| attributeId == LDM_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.GLOSSARY_CATEGORY) {
			// For categories only name and description are editable. For terms, status and state
			// are not in the list, so they are editable only when the data type code is 22 or 23.
			return attributeId == GLOSSARY_ATTRIBUTE_NAME
					|| attributeId == GLOSSARY_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.GLOSSARY_TERM) {
			return attributeId == GLOSSARY_ATTRIBUTE_NAME
					|| attributeId == GLOSSARY_ATTRIBUTE_DESCRIPTION
					|| attributeId == GLOSSARY_ATTRIBUTE_TERM_TYPE
					|| attributeId == GLOSSARY_ATTRIBUTE_TERM_DATATYPE 
					|| attributeId == GLOSSARY_ATTRIBUTE_TERM_ABBREVIATION 
					|| attributeId == GLOSSARY_ATTRIBUTE_TERM_ALT_ABBREVIATION 
					|| attributeId == GLOSSARY_ATTRIBUTE_DOCUMENTATION;
		} else if (entityTypeId == ProfileHelper.DATA_MAPPING_FOLDER) {
			// The data mapping folder, mapping and bulk mapping types each allow only name and
			// description.
			return attributeId == DATA_MAPPING_ATTRIBUTE_NAME
					|| attributeId == DATA_MAPPING_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.DATA_MAPPING_MAPPING) {
			return attributeId == DATA_MAPPING_ATTRIBUTE_NAME
					|| attributeId == DATA_MAPPING_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.DATA_MAPPING_BULKMAPPING) {
			return attributeId == DATA_MAPPING_ATTRIBUTE_NAME
					|| attributeId == DATA_MAPPING_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.DOCUMENTER_DIAGRAM) {
			// The documenter diagram and join types each allow only the documenter name and
			// description attributes.
			return attributeId == DOCUMENTER_ATTRIBUTE_NAME
					|| attributeId == DOCUMENTER_ATTRIBUTE_DESCRIPTION;
		} else if (entityTypeId == ProfileHelper.DOCUMENTER_JOIN) {
			return attributeId == DOCUMENTER_ATTRIBUTE_NAME
					|| attributeId == DOCUMENTER_ATTRIBUTE_DESCRIPTION;
		}
		// Any entity type not matched above, including an unknown id, is read-only unless the
		// earlier data type check returned true.
		return false;
	} 
	
	/**
	 * Groups attribute ids across profiles into the codes 1 (the name attributes), 7 (the
	 * description attributes), 2 (physical name) and 0 for everything else. The branches are
	 * checked in that order, so an id that appears in more than one list gets the earlier code.
	 */
	public static int getAttributeSystemType(int attributeId) {
		if (attributeId == PDM_ATTRIBUTE_NAME
				|| attributeId == LDM_ATTRIBUTE_NAME
				|| attributeId == GLOSSARY_ATTRIBUTE_NAME
				|| attributeId == DATA_MAPPING_ATTRIBUTE_NAME
				|| attributeId == DOCUMENTER_ATTRIBUTE_NAME
				) {
			return 1;
		} else if (attributeId == PDM_ATTRIBUTE_DESCRIPTION
				|| attributeId == LDM_ATTRIBUTE_DESCRIPTION
				|| attributeId == GLOSSARY_ATTRIBUTE_DESCRIPTION
				|| attributeId == DATA_MAPPING_ATTRIBUTE_DESCRIPTION
				|| attributeId == DOCUMENTER_ATTRIBUTE_DESCRIPTION
				) {
			return 7;
		} else if (attributeId == PDM_ATTRIBUTE_PHYSICAL_NAME
				) {
			return 2;
		} else {
			return 0;
		}
	}

	/**
	 * Attribute ids accepted by isBulkAttributeType, covering physical model and glossary
	 * attributes. No name or physical name attribute is in the list, so isBulkAttributeType
	 * rejects them.
	 */
	private static final int[] BULK_ATTRIBUTE_TYPES = new int[] {
		PDM_ATTRIBUTE_DESCRIPTION,
		PDM_ATTRIBUTE_DATATYPE,
		PDM_ATTRIBUTE_COMMENT,
		PDM_ATTRIBUTE_SOURCE_ROLE_CARDINALITY,
		PDM_ATTRIBUTE_DESTINATION_ROLE_CARDINALITY,
		PDM_ATTRIBUTE_LENGTH,
		PDM_ATTRIBUTE_SCALE,
		PDM_ATTRIBUTE_NULLABLE,
		PDM_ATTRIBUTE_DEFAULT_VALUE,
		PDM_ATTRIBUTE_ON_DELETE_RULE,
		PDM_ATTRIBUTE_ON_UPDATE_RULE,
		PDM_ATTRIBUTE_VIEW_STATEMENT,
		
		GLOSSARY_ATTRIBUTE_DESCRIPTION,
		GLOSSARY_ATTRIBUTE_TERM_DATATYPE,
		GLOSSARY_ATTRIBUTE_TERM_TYPE,
		GLOSSARY_ATTRIBUTE_TERM_ABBREVIATION,
		GLOSSARY_ATTRIBUTE_TERM_ALT_ABBREVIATION
	};
	
	/**
	 * Does a linear scan with == over BULK_ATTRIBUTE_TYPES. For example, PDM_ATTRIBUTE_LENGTH
	 * returns true and PDM_ATTRIBUTE_NAME returns false.
	 */
	public static boolean isBulkAttributeType(int attributeId) {
		for (int attributeTypeId: BULK_ATTRIBUTE_TYPES) {
			if (attributeTypeId == attributeId) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Database column types and file system field types. The physical model column ids are not
	 * included, so isWithSemanticType(PDM_COLUMN) returns false.
	 */
	private static final int[] ENTITY_TYPES_WITH_SEMANTIC_TYPES = new int[] {
			DATABASE_COLUMN, DATABASE_VIEW_COLUMN, DATABASE_PRIMARY_KEY_COLUMN,
			FILE_SYSTEM_FIELD, FILE_SYSTEM_ARRAY_FIELD, FILE_SYSTEM_ATTRIBUTE, FILE_SYSTEM_PARTITION_FIELD
	};
	
	/**
	 * Checks membership in ENTITY_TYPES_WITH_SEMANTIC_TYPES by linear scan.
	 */
	public static boolean isWithSemanticType(int entityTypeId) {
		for (int entityTypeId_: ENTITY_TYPES_WITH_SEMANTIC_TYPES) {
			if (entityTypeId_ == entityTypeId) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns true only if every id qualifies. A null or empty array returns false rather than the
	 * vacuous true. For example, {DATABASE_COLUMN, FILE_SYSTEM_FIELD} returns true, while
	 * {DATABASE_COLUMN, PDM_COLUMN} returns false.
	 */
	public static boolean isWithSemanticType(int[] entityTypeIds) {
		if (entityTypeIds != null && entityTypeIds.length > 0) {
			for (int entityTypeId: entityTypeIds) {
				if (!isWithSemanticType(entityTypeId)) return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * This is the Set form, with the same all-must-match rule and the same false result for null
	 * or empty input. A null element throws when intValue is called on it.
	 */
	public static boolean isWithSemanticType(Set<Integer> entityTypeIds) {
		if (entityTypeIds != null && entityTypeIds.size() > 0) {
			for (Integer entityTypeId: entityTypeIds) {
				if (!isWithSemanticType(entityTypeId.intValue())) return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Works by exclusion: every profile except the five listed returns true, including profiles
	 * that are unknown to the registries.
	 */
	public static boolean isWithTerm(int entityTypeId) {
		int profileId = getProfileId(entityTypeId);
		return profileId != ProfileIds.META_INTEGRATION 
				&& profileId != ProfileIds.META_INTEGRATION__CONFIGURATION
				&& profileId != ProfileIds.META_INTEGRATION__DATA_MAPPING
				&& profileId != ProfileIds.META_INTEGRATION__DATASET_MODEL
				&& profileId != ProfileIds.META_INTEGRATION__GLOSSARY;
	}
	
	/**
	 * Uses the same exclusion list as isWithTerm and also excludes the logical and physical data
	 * model profiles.
	 */
	public static boolean isWithBusinessNameDescription(int entityTypeId) {
		int profileId = getProfileId(entityTypeId);
		return profileId != ProfileIds.META_INTEGRATION 
				&& profileId != ProfileIds.META_INTEGRATION__CONFIGURATION
				&& profileId != ProfileIds.META_INTEGRATION__DATA_MAPPING
				&& profileId != ProfileIds.META_INTEGRATION__DATASET_MODEL
				&& profileId != ProfileIds.META_INTEGRATION__GLOSSARY
				&& profileId != ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL
				&& profileId != ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL;
	}
	
	/**
	 * Returns the fixed choices for an attribute. Null means there is no choice list, which
	 * differs from the empty array returned for PDM_ATTRIBUTE_DATATYPE. Callers must therefore
	 * tell null apart from empty.
	 */
	public static String[] getPossibleValues(int attributeId) {
		if (attributeId == GLOSSARY_ATTRIBUTE_TERM_DATATYPE) {
			return MIRBaseTypeList.getLogicalNames();
		} else if (attributeId == GLOSSARY_ATTRIBUTE_TERM_STATE) {
			return GlossaryEnum.State.STATES;
		} else if (attributeId == GLOSSARY_ATTRIBUTE_TERM_STATUS) {
			return GlossaryEnum.TermStatus.STATUSES;
		} else if (attributeId == PDM_ATTRIBUTE_NULLABLE) {
			// Nullable values are given as the strings "true" and "false" rather than booleans.
			return new String[] {"true", "false"};
		} else if (attributeId == PDM_ATTRIBUTE_DATATYPE) {
			return new String[0];
		} else if (attributeId == PDM_ATTRIBUTE_ON_DELETE_RULE || attributeId == PDM_ATTRIBUTE_ON_UPDATE_RULE) {
			return new String[] {"Unspecified", "None", "Cascade", "Restrict", "Set Null", "Set Default"};
		} else if (attributeId == PDM_ATTRIBUTE_ON_UPDATE_RULE) {
			return new String[] {"Value1", "Value2"};
		} else if (attributeId == PDM_ATTRIBUTE_SOURCE_ROLE_CARDINALITY || attributeId == PDM_ATTRIBUTE_DESTINATION_ROLE_CARDINALITY) {
			// Both role cardinalities share these five strings, and getPropertyDataType marks them
			// EDITABLE_ENUM.
			return new String[] {"0", "0..1", "0..*", "1", "1..*"};
		} else if (attributeId == GLOSSARY_ATTRIBUTE_TERM_TYPE) {
			return GlossaryEnum.TermType.TYPES;
		} else {
			return null;
		}
	}
	
	/**
	 * The first match wins, so the order of the branches decides overlaps. For example,
	 * GLOSSARY_ATTRIBUTE_TERM_TYPE with property data type 7 returns ENUM, because the ENUM test
	 * comes before the TEXT test on 7. Any attribute that matches nothing becomes STRING.
	 */
	public static PropertyDataType getPropertyDataType(int attributeId, int propertyDataType) {
		if (attributeId == PDM_ATTRIBUTE_DATATYPE 
				|| attributeId == GLOSSARY_ATTRIBUTE_TERM_DATATYPE
				|| attributeId == PDM_ATTRIBUTE_SOURCE_ROLE_CARDINALITY
				|| attributeId == PDM_ATTRIBUTE_DESTINATION_ROLE_CARDINALITY
		) {
			// PDM_ATTRIBUTE_DATATYPE is EDITABLE_ENUM even though getPossibleValues gives it an
			// empty array.
			return PropertyDataType.EDITABLE_ENUM;
		} else  if (attributeId == GLOSSARY_ATTRIBUTE_TERM_TYPE 
				|| attributeId == GLOSSARY_ATTRIBUTE_TERM_STATUS 
				|| attributeId == GLOSSARY_ATTRIBUTE_TERM_STATE 
				|| attributeId == PDM_ATTRIBUTE_NULLABLE
				|| attributeId == PDM_ATTRIBUTE_ON_UPDATE_RULE
				|| attributeId == PDM_ATTRIBUTE_ON_DELETE_RULE
				|| propertyDataType == 25
				) {
			// Property data type code 25 makes any remaining attribute an ENUM, even when
			// getPossibleValues returns null for it.
			return PropertyDataType.ENUM;
		} else if (attributeId == PDM_ATTRIBUTE_COLUMN_MAP) {
			return PropertyDataType.DIALOG;
		} else if (attributeId == GLOSSARY_ATTRIBUTE_DOCUMENTATION) {
			return PropertyDataType.HTML;
		} else if (propertyDataType == 7 ||
				propertyDataType == 23 ||
				attributeId == GLOSSARY_ATTRIBUTE_DESCRIPTION
				|| attributeId == PDM_ATTRIBUTE_COMMENT) {
			// Codes 7 and 23 reach this branch only if no earlier attribute id test matched.
			return PropertyDataType.TEXT;
		} else if (attributeId == PDM_ATTRIBUTE_DESCRIPTION
				|| attributeId == DATA_MAPPING_ATTRIBUTE_DESCRIPTION
				|| attributeId == DATABASE_ATTRIBUTE_COMMENT
				|| attributeId == DATA_MODELING_ATTRIBUTE_COMMENT) {
			// A second TEXT branch, keyed only on description and comment attribute ids from
			// several profiles.
			return PropertyDataType.TEXT;
		} else if (attributeId == PDM_ATTRIBUTE_VIEW_STATEMENT
				|| attributeId == DATABASE_ATTRIBUTE_VIEW_STATEMENT
				|| attributeId == DATABASE_ATTRIBUTE_CODE
				|| attributeId == SQL_SCRIPT_ATTRIBUTE_SCRIPT
				) {
			// Physical, database and SQL script code attributes all map to SQL, whatever property
			// data type is passed in.
			return PropertyDataType.SQL;
		} else if (attributeId == SPARK_SCRIPT_ATTRIBUTE_SCRIPT) {
			return PropertyDataType.PYTHON;
		} else if (attributeId == PDM_ATTRIBUTE_LENGTH
				|| attributeId == PDM_ATTRIBUTE_SCALE
				|| attributeId == PDM_ATTRIBUTE_POSITION
				) {
			// Length, scale and position map to INTEGER, but only when no earlier branch matched,
			// for example when the code is not 7, 23 or 25.
			return PropertyDataType.INTEGER;
		} else {
			return PropertyDataType.STRING; // default
		}
	} 

	/**
	 * Maps a custom attribute's own data type one to one onto PropertyDataType. Values not listed
	 * fall back to STRING. Because this is a switch on an enum, a null data type throws
	 * NullPointerException.
	 */
	public static PropertyDataType getPropertyDataType(CustomAttribute customAttribute) {
		switch (customAttribute.getDataType()) {
			case STRING:
				return PropertyDataType.STRING;
			case TEXT:
				return PropertyDataType.TEXT;
			case ENUM:
				return PropertyDataType.ENUM;
			case HTML:
				return PropertyDataType.HTML;
			case DATE:
				return PropertyDataType.DATE;
			case DATETIME:
				return PropertyDataType.DATETIME;
			case INTEGER:
				return PropertyDataType.INTEGER;
			default:
				return PropertyDataType.STRING; // default
		}
	}
	
	/**
	 * The glossary term and all six column-like ids are reported as leaves without any profile
	 * lookup. An id with no profile entity returns true. Every other id is checked through its
	 * profile entity's links and groups.
	 */
	public static boolean hasChildren(int entityTypeId) {
		if (entityTypeId == GLOSSARY_TERM
				 || entityTypeId == DATABASE_COLUMN
				 || entityTypeId == DATABASE_PRIMARY_KEY_COLUMN
				 || entityTypeId == DATABASE_VIEW_COLUMN
				 || entityTypeId == PDM_COLUMN
				 || entityTypeId == PDM_VIEW_COLUMN
				 || entityTypeId == PDM_PRIMARY_KEY_COLUMN) {
			return false;
		} else {
			MIRProfileEntity profileEntity = getProfileEntity(entityTypeId);
			if (profileEntity != null) {
				return hasChildren(profileEntity);
			} else {
				return true;
			}
		}
	}
	
	/**
	 * Returns true if any ungrouped link or any group has a child-type link with at least one
	 * child that is not excluded. The link loop only sets the flag and breaks, while the group
	 * loop returns at once. Both paths give the same result.
	 */
	public static boolean hasChildren(MIRProfileEntity profileEntity) {
		boolean hasChildren = false;
		if (profileEntity.getLinkCount() > 0) {
			MIRProfileLink[] profileLinks = profileEntity.getProfileLinks();
			for (MIRProfileLink link : profileLinks) {
				if (hasChildren(link)) {
					hasChildren = true;
					break;
				}
			}
		}
		if (profileEntity.getGroupCount() > 0) {
			MIRProfileGroup[] profileGroups = profileEntity.getProfileGroups();
			for (MIRProfileGroup mirProfileGroup : profileGroups) {
				if (hasChildren(mirProfileGroup)) {
					return true;
				}
			}
		}
		return hasChildren;
	}
	
	/**
	 * Uses the array from getProfileLinks directly, so a group must have a non-null links array.
	 */
	public static boolean hasChildren(MIRProfileGroup mirProfileGroup) {
    	MIRProfileLink[] links = mirProfileGroup.getProfileLinks();
		for (MIRProfileLink link: links) {
			if (hasChildren(link)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Non-child link types never count. A child link counts only if at least one child is not
	 * excluded, so a link whose children are all excluded, or that has none, returns false.
	 */
	public static boolean hasChildren(MIRProfileLink link) {
		if (!link.isChildLinkType()) return false;
		MIRProfileEntity[] children = link.getChildren();
		for (MIRProfileEntity child : children) {
			if (!child.isExcluded()) {
				return true;
			}
		}
		return false;
	}
}
