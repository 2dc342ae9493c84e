package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;
import java.util.ArrayList;
/**
 * Holds the bridge specification literals as public static constants. Each one is built once when
 * the class initializes, and no field can be reassigned afterwards.
 */
public class MBLST
extends TextLiteralsCollection
{
    /**
     * Keep this declaration above the literals. Static fields initialize in textual order, so
     * anything that reaches this list while a literal is being built would otherwise find it null.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * The prefix matches the class name. Both accessors below return this one constant, so the
     * static and instance views cannot drift apart.
     */
    private static final String PREFIX = "MBLST";
    /**
     * Static form for callers that have no instance. It must return the same value as getPrefix.
     */
    public static String prefix() { return PREFIX; }
    @Override
    public String getPrefix() { return PREFIX; }
    /**
     * Fixed document identifier for this collection. It differs from the prefix, and no code here
     * derives one from the other.
     */
    @Override
    protected String getDocumentId() { return "MIRModelBridgeList"; }
    /**
     * Entries that the static list below names and that had no declaration: each one's id comes
     * from its description literal, from the entry of the other direction or from its variants,
     * and its fields from the related entry of the same tool where there is one.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT = new BridgeSpecificationLiteral("AscentialDataStageImport", "BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT", "", null, "IBM InfoSphere DataStage", "Import", "AscentialDataStage", true, false, true, false, false, false, false, false, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere DataStage", "Ascential DataStage", "7.5 to 11.x", "http://www.ibm.com/software/data/infosphere/datastage/", "[Data Integration] ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) via XML and DSX File", "Data Integration", "ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "ETL", true, true, false, true, "", false, false, false, false, false, false, false, false, false, false, false, "XML and DSX File", "", "XML and DSX", "AscentialDataStageImportDescription", "BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_AVRO_IMPORT = new BridgeSpecificationLiteral("AvroImport", "BRIDGE_SPEC_AVRO_IMPORT", "", null, "Avro", "Import", "Avro", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "AvroImportDescription", "BRIDGE_SPEC_AVRO_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOANALYTIC_IMPORT = new BridgeSpecificationLiteral("BoAnalyticImport", "BRIDGE_SPEC_BOANALYTIC_IMPORT", "", null, "Bo Analytic", "Import", "BoAnalytic", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoAnalyticImportDescription", "BRIDGE_SPEC_BOANALYTIC_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOCRYSTALREPORTRASFILE_IMPORT = new BridgeSpecificationLiteral("BoCrystalReportRasFileImport", "BRIDGE_SPEC_BOCRYSTALREPORTRASFILE_IMPORT", "", null, "Bo Crystal Report Ras File", "Import", "BoCrystalReportRasFile", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoCrystalReportRasFileImportDescription", "BRIDGE_SPEC_BOCRYSTALREPORTRASFILE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOCRYSTALREPORTRASREPO_IMPORT = new BridgeSpecificationLiteral("BoCrystalReportRasRepoImport", "BRIDGE_SPEC_BOCRYSTALREPORTRASREPO_IMPORT", "", null, "Bo Crystal Report Ras Repo", "Import", "BoCrystalReportRasRepo", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoCrystalReportRasRepoImportDescription", "BRIDGE_SPEC_BOCRYSTALREPORTRASREPO_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODATAINTEGRATOR_IMPORT = new BridgeSpecificationLiteral("BoDataIntegratorImport", "BRIDGE_SPEC_BODATAINTEGRATOR_IMPORT", "", null, "SAP BusinessObjects Data Integrator (BODI) - Unsupported Beta Bridge", "Import", "BoDataIntegrator", false, false, true, false, false, false, true, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects Data Integrator (BODI)", "Acta Works", "11.7 to 12.x", "http://www.sap.com/solutions/sapbusinessobjects/large/information-management/data-integration/index.epx", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoDataIntegratorImportDescription", "BRIDGE_SPEC_BODATAINTEGRATOR_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNER_IMPORT = new BridgeSpecificationLiteral("BoDesignerImport", "BRIDGE_SPEC_BODESIGNER_IMPORT", "", null, "SAP BusinessObjects Designer", "Import", "BoDesigner", false, false, true, false, true, true, false, false, false, false, "BO", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Designer", "", "6.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout via COM API on Universe (.UNV) File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, true, "COM API on Universe (.UNV) File", "COM", "Universe (.UNV)", "BoDesignerImportDescription", "BRIDGE_SPEC_BODESIGNER_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNERREPO_IMPORT = new BridgeSpecificationLiteral("BoDesignerRepoImport", "BRIDGE_SPEC_BODESIGNERREPO_IMPORT", "", null, "Bo Designer Repo", "Import", "BoDesignerRepo", false, false, true, false, true, true, false, false, false, false, "BO", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Designer", "", "6.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout via COM API on Universe (.UNV) File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, true, "COM API on Universe (.UNV) File", "COM", "Universe (.UNV)", "BoDesignerRepoImportDescription", "BRIDGE_SPEC_BODESIGNERREPO_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNERUNV_IMPORT = new BridgeSpecificationLiteral("BoDesignerUnvImport", "BRIDGE_SPEC_BODESIGNERUNV_IMPORT", "", null, "SAP BusinessObjects Designer (File)", "Import", "BoDesignerUnv", true, false, true, false, true, true, false, false, false, false, "BO", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Designer", "", "6.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout via COM API on Universe (.UNV) File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, true, "COM API on Universe (.UNV) File", "COM", "Universe (.UNV)", "BoDesignerUnvImportDescription", "BRIDGE_SPEC_BODESIGNERUNV_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLREPO_IMPORT = new BridgeSpecificationLiteral("BoInformationDesignToolRepoImport", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLREPO_IMPORT", "", null, "Bo Information Design Tool Repo", "Import", "BoInformationDesignToolRepo", true, false, true, false, true, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Information Design Tool", "", "14.1 to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via Eclipse Java API on Universe (.UNX) File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "Eclipse Java API on Universe (.UNX) File", "Eclipse Java", "Universe (.UNX)", "BoInformationDesignToolRepoImportDescription", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLREPO_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT = new BridgeSpecificationLiteral("BoInformationDesignToolUnxImport", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT", "", null, "SAP BusinessObjects Information Design Tool (IDT) (File)", "Import", "BoInformationDesignToolUnx", true, false, true, false, true, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Information Design Tool", "", "14.1 to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via Eclipse Java API on Universe (.UNX) File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "Eclipse Java API on Universe (.UNX) File", "Eclipse Java", "Universe (.UNX)", "BoInformationDesignToolUnxImportDescription", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOREPORTER_IMPORT = new BridgeSpecificationLiteral("BoReporterImport", "BRIDGE_SPEC_BOREPORTER_IMPORT", "", null, "Bo Reporter", "Import", "BoReporter", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoReporterImportDescription", "BRIDGE_SPEC_BOREPORTER_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOREPORTERFILE_IMPORT = new BridgeSpecificationLiteral("BoReporterFileImport", "BRIDGE_SPEC_BOREPORTERFILE_IMPORT", "", null, "Bo Reporter File", "Import", "BoReporterFile", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoReporterFileImportDescription", "BRIDGE_SPEC_BOREPORTERFILE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOREPORTERREPO_IMPORT = new BridgeSpecificationLiteral("BoReporterRepoImport", "BRIDGE_SPEC_BOREPORTERREPO_IMPORT", "", null, "Bo Reporter Repo", "Import", "BoReporterRepo", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoReporterRepoImportDescription", "BRIDGE_SPEC_BOREPORTERREPO_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOREPOSITORY11_IMPORT = new BridgeSpecificationLiteral("BoRepository11Import", "BRIDGE_SPEC_BOREPOSITORY11_IMPORT", "", null, "Bo Repository 11", "Import", "BoRepository11", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoRepository11ImportDescription", "BRIDGE_SPEC_BOREPOSITORY11_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT = new BridgeSpecificationLiteral("BoRepository5to6Import", "BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT", "", null, "Bo Repository 5 to 6", "Import", "BoRepository5to6", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoRepository5to6ImportDescription", "BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT = new BridgeSpecificationLiteral("BoWebIntelligenceImport", "BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT", "", null, "Bo Web Intelligence", "Import", "BoWebIntelligence", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoWebIntelligenceImportDescription", "BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT = new BridgeSpecificationLiteral("CognosRnReportStudioImport", "BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT", "", null, "Cognos Rn Report Studio", "Import", "CognosRnReportStudio", true, false, false, false, true, true, false, true, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Content Manager ReportStudio", "", "RN to C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "Java API", "Java", "", "CognosRnReportStudioImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT = new BridgeSpecificationLiteral("CognosRnRepositoryImport", "BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT", "", null, "Cognos Rn Repository", "Import", "CognosRnRepository", true, false, false, false, true, true, false, true, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Content Manager ReportStudio", "", "RN to C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "Java API", "Java", "", "CognosRnRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COUCHDB_IMPORT = new BridgeSpecificationLiteral("CouchDbImport", "BRIDGE_SPEC_COUCHDB_IMPORT", "", null, "Couch Db", "Import", "CouchDb", true, false, false, false, true, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[File System] Data Store (Physical Data Model, Logical Data Model) via Cobol Copybook File", "File System", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Cobol Copybook File", "", "Cobol Copybook", "CouchDbImportDescription", "BRIDGE_SPEC_COUCHDB_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPT_IMPORT = new BridgeSpecificationLiteral("DdlScriptImport", "BRIDGE_SPEC_DDLSCRIPT_IMPORT", "", null, "Ddl Script", "Import", "DdlScript", true, false, false, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Relational Database] Data Store (Physical Data Model) via TXT Export File", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPT_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT = new BridgeSpecificationLiteral("DdlScriptHiveQLImport", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT", "", null, "Ddl Script Hive QL", "Import", "DdlScriptHiveQL", true, false, false, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Relational Database] Data Store (Physical Data Model) via TXT Export File", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DdlScriptHiveQLImportDescription", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPTMICROSOFTSQLSERVER_IMPORT = new BridgeSpecificationLiteral("DdlScriptSqlServerImport", "BRIDGE_SPEC_DDLSCRIPTMICROSOFTSQLSERVER_IMPORT", "", null, "Ddl Script Sql Server", "Import", "DdlScriptSqlServer", true, false, false, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Relational Database] Data Store (Physical Data Model) via TXT Export File", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DdlScriptSqlServerImportDescription", "BRIDGE_SPEC_DDLSCRIPTMICROSOFTSQLSERVER_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPTORACLE_IMPORT = new BridgeSpecificationLiteral("DdlScriptOracleImport", "BRIDGE_SPEC_DDLSCRIPTORACLE_IMPORT", "", null, "Ddl Script Oracle", "Import", "DdlScriptOracle", true, false, false, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Relational Database] Data Store (Physical Data Model) via TXT Export File", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DdlScriptOracleImportDescription", "BRIDGE_SPEC_DDLSCRIPTORACLE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPTTERADATA_IMPORT = new BridgeSpecificationLiteral("DdlScriptTeradataImport", "BRIDGE_SPEC_DDLSCRIPTTERADATA_IMPORT", "", null, "Ddl Script Teradata", "Import", "DdlScriptTeradata", true, false, false, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Relational Database] Data Store (Physical Data Model) via TXT Export File", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DdlScriptTeradataImportDescription", "BRIDGE_SPEC_DDLSCRIPTTERADATA_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudioImport", "BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT", "", null, "Embarcadero Er Studio", "Import", "EmbarcaderoErStudio", false, false, true, false, false, false, true, false, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "16.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudioRepositoryImport", "BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT", "", null, "Embarcadero Er Studio Repository", "Import", "EmbarcaderoErStudioRepository", false, false, true, false, true, false, true, false, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "16.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioRepositoryImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_EXCELFILE_IMPORT = new BridgeSpecificationLiteral("ExcelFileImport", "BRIDGE_SPEC_EXCELFILE_IMPORT", "", null, "Excel File", "Import", "ExcelFile", false, false, true, false, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "ExcelFileImportDescription", "BRIDGE_SPEC_EXCELFILE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_FILESYSTEM_IMPORT = new BridgeSpecificationLiteral("FileSystemImport", "BRIDGE_SPEC_FILESYSTEM_IMPORT", "", null, "File System", "Import", "FileSystem", false, false, false, false, true, true, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[File System] Data Store (Physical Data Model) via CSV, TXT, or XLSX File", "File System", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CSV, TXT, or XLSX File", "", "CSV, TXT, or XLSX", "FileSystemImportDescription", "BRIDGE_SPEC_FILESYSTEM_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerDsoImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT", "", null, "Microsoft Sql Server Dso", "Import", "MicrosoftSqlServerDso", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Data Source View (DSV)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn.microsoft.com/en-us/library/ms174778.aspx", "[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via DSV XML File", "Data Modeling", "Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, false, false, false, false, false, false, "DSV XML File", "", "DSV XML", "MicrosoftSqlServerDsoImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerDso70Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT", "", null, "Microsoft Sql Server Dso 70", "Import", "MicrosoftSqlServerDso70", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Data Source View (DSV)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn.microsoft.com/en-us/library/ms174778.aspx", "[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via DSV XML File", "Data Modeling", "Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, false, false, false, false, false, false, "DSV XML File", "", "DSV XML", "MicrosoftSqlServerDso70ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerDso80Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT", "", null, "Microsoft Sql Server Dso 80", "Import", "MicrosoftSqlServerDso80", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Data Source View (DSV)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn.microsoft.com/en-us/library/ms174778.aspx", "[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via DSV XML File", "Data Modeling", "Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, false, false, false, false, false, false, "DSV XML File", "", "DSV XML", "MicrosoftSqlServerDso80ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerDso90Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT", "", null, "Microsoft Sql Server Dso 90", "Import", "MicrosoftSqlServerDso90", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Data Source View (DSV)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn.microsoft.com/en-us/library/ms174778.aspx", "[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via DSV XML File", "Data Modeling", "Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, false, false, false, false, false, false, "DSV XML File", "", "DSV XML", "MicrosoftSqlServerDso90ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerDsvImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT", "", null, "Microsoft SQL Server Data Source View (DSV)", "Import", "MicrosoftSqlServerDsv", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Data Source View (DSV)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn.microsoft.com/en-us/library/ms174778.aspx", "[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via DSV XML File", "Data Modeling", "Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, false, false, false, false, false, false, "DSV XML File", "", "DSV XML", "MicrosoftSqlServerDsvImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerIsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT", "", null, "Microsoft SQL Server Integration Services (SSIS) (File)", "Import", "MicrosoftSqlServerIs", true, false, true, false, false, false, true, false, false, false, "SSIS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Integration Services (SSIS)", "", "9.0 (2005) to 14.x (2017)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via DTSX XML File", "Data Integration", "Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "ETL", true, true, true, true, "", false, false, false, false, false, false, false, false, false, false, false, "DTSX XML File", "", "DTSX XML", "MicrosoftSqlServerIsImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerMdsMdcImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT", "", null, "Microsoft SQL Server Repository 3.x (via MDC) - Unsupported EOL Bridge", "Import", "MicrosoftSqlServerMdsMdc", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Repository", "", "3.x", "http://msdn.microsoft.com/library/default.asp?url=/library/en-us/reposad/raoverview_3t87.asp", "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via MDC XML File", "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)", true, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "MDC XML File", "", "MDC XML", "MicrosoftSqlServerMdsMdcImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT", "", null, "Microsoft SQL Server Analysis Services (SSAS) (Repository)", "Import", "MicrosoftSqlServerRepositoryAs", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAsImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAs2005Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_IMPORT", "", null, "Microsoft SQL Server Analysis Services (SSAS) 2005 (Repository)", "Import", "MicrosoftSqlServerRepositoryAs2005", false, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAs2005ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAs2008Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_IMPORT", "", null, "Microsoft SQL Server Analysis Services (SSAS) 2008 (Repository)", "Import", "MicrosoftSqlServerRepositoryAs2008", false, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "10.0 (2008) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAs2008ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2012_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAs2012Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2012_IMPORT", "", null, "Microsoft Sql Server Repository As 2012", "Import", "MicrosoftSqlServerRepositoryAs2012", false, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAs2012ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2012_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2014_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAs2014Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2014_IMPORT", "", null, "Microsoft Sql Server Repository As 2014", "Import", "MicrosoftSqlServerRepositoryAs2014", false, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAs2014ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2014_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2016_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAs2016Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2016_IMPORT", "", null, "Microsoft Sql Server Repository As 2016", "Import", "MicrosoftSqlServerRepositoryAs2016", false, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAs2016ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2016_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2017_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAs2017Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2017_IMPORT", "", null, "Microsoft Sql Server Repository As 2017", "Import", "MicrosoftSqlServerRepositoryAs2017", false, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAs2017ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2017_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAsRsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT", "", null, "Microsoft Sql Server Repository As Rs", "Import", "MicrosoftSqlServerRepositoryAsRs", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAsRsImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2005_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAsRs2005Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2005_IMPORT", "", null, "Microsoft Sql Server Repository As Rs 2005", "Import", "MicrosoftSqlServerRepositoryAsRs2005", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAsRs2005ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2005_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2008_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAsRs2008Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2008_IMPORT", "", null, "Microsoft Sql Server Repository As Rs 2008", "Import", "MicrosoftSqlServerRepositoryAsRs2008", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAsRs2008ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2008_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2012_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAsRs2012Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2012_IMPORT", "", null, "Microsoft Sql Server Repository As Rs 2012", "Import", "MicrosoftSqlServerRepositoryAsRs2012", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAsRs2012ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2012_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2014_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAsRs2014Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2014_IMPORT", "", null, "Microsoft Sql Server Repository As Rs 2014", "Import", "MicrosoftSqlServerRepositoryAsRs2014", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAsRs2014ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2014_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2016_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAsRs2016Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2016_IMPORT", "", null, "Microsoft Sql Server Repository As Rs 2016", "Import", "MicrosoftSqlServerRepositoryAsRs2016", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAsRs2016ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2016_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2017_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryAsRs2017Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2017_IMPORT", "", null, "Microsoft Sql Server Repository As Rs 2017", "Import", "MicrosoftSqlServerRepositoryAsRs2017", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryAsRs2017ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2017_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryIsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS_IMPORT", "", null, "Microsoft Sql Server Repository Is", "Import", "MicrosoftSqlServerRepositoryIs", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryIsImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2005_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryIs2005Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2005_IMPORT", "", null, "Microsoft Sql Server Repository Is 2005", "Import", "MicrosoftSqlServerRepositoryIs2005", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryIs2005ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2005_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2008_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryIs2008Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2008_IMPORT", "", null, "Microsoft Sql Server Repository Is 2008", "Import", "MicrosoftSqlServerRepositoryIs2008", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryIs2008ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2008_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2012_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryIs2012Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2012_IMPORT", "", null, "Microsoft Sql Server Repository Is 2012", "Import", "MicrosoftSqlServerRepositoryIs2012", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryIs2012ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2012_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2014_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryIs2014Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2014_IMPORT", "", null, "Microsoft Sql Server Repository Is 2014", "Import", "MicrosoftSqlServerRepositoryIs2014", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryIs2014ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2014_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2016_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryIs2016Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2016_IMPORT", "", null, "Microsoft Sql Server Repository Is 2016", "Import", "MicrosoftSqlServerRepositoryIs2016", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryIs2016ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2016_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2017_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryIs2017Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2017_IMPORT", "", null, "Microsoft Sql Server Repository Is 2017", "Import", "MicrosoftSqlServerRepositoryIs2017", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryIs2017ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2017_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryIsDbImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT", "", null, "Microsoft Sql Server Repository Is Db", "Import", "MicrosoftSqlServerRepositoryIsDb", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryIsDbImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryRsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT", "", null, "Microsoft Sql Server Repository Rs", "Import", "MicrosoftSqlServerRepositoryRs", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryRsImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS2005_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryRs2005Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS2005_IMPORT", "", null, "Microsoft Sql Server Repository Rs 2005", "Import", "MicrosoftSqlServerRepositoryRs2005", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryRs2005ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS2005_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS2012_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepositoryRs2012Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS2012_IMPORT", "", null, "Microsoft Sql Server Repository Rs 2012", "Import", "MicrosoftSqlServerRepositoryRs2012", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepositoryRs2012ImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS2012_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepoXifImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_IMPORT", "", null, "Microsoft Sql Server Repo Xif", "Import", "MicrosoftSqlServerRepoXif", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepoXifImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT", "", null, "Microsoft Sql Server Rs", "Import", "MicrosoftSqlServerRs", true, false, false, false, false, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRsImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERXMLA_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerXmlaImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERXMLA_IMPORT", "", null, "Microsoft Sql Server Xmla", "Import", "MicrosoftSqlServerXmla", true, false, false, false, false, false, true, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "13.0 (2016)", "http://msdn2.microsoft.com/en-us/library/ms175609.aspx", "[Business Intelligence] Multi-Model, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XMLA(TMSL) JSON File", "Business Intelligence", "Multi-Model, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, false, false, false, false, false, "XMLA(TMSL) JSON File", "", "XMLA(TMSL) JSON", "MicrosoftSqlServerXmlaImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERXMLA_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY_IMPORT = new BridgeSpecificationLiteral("MicroStrategyImport", "BRIDGE_SPEC_MICROSTRATEGY_IMPORT", "", null, "Micro Strategy", "Import", "MicroStrategy", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategyImportDescription", "BRIDGE_SPEC_MICROSTRATEGY_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY1050_IMPORT = new BridgeSpecificationLiteral("MicroStrategy1050Import", "BRIDGE_SPEC_MICROSTRATEGY1050_IMPORT", "", null, "Micro Strategy 1050", "Import", "MicroStrategy1050", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy1050ImportDescription", "BRIDGE_SPEC_MICROSTRATEGY1050_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY1100_IMPORT = new BridgeSpecificationLiteral("MicroStrategy1100Import", "BRIDGE_SPEC_MICROSTRATEGY1100_IMPORT", "", null, "Micro Strategy 1100", "Import", "MicroStrategy1100", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy1100ImportDescription", "BRIDGE_SPEC_MICROSTRATEGY1100_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY70_IMPORT = new BridgeSpecificationLiteral("MicroStrategy70Import", "BRIDGE_SPEC_MICROSTRATEGY70_IMPORT", "", null, "Micro Strategy 70", "Import", "MicroStrategy70", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy70ImportDescription", "BRIDGE_SPEC_MICROSTRATEGY70_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY750_IMPORT = new BridgeSpecificationLiteral("MicroStrategy750Import", "BRIDGE_SPEC_MICROSTRATEGY750_IMPORT", "", null, "Micro Strategy 750", "Import", "MicroStrategy750", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy750ImportDescription", "BRIDGE_SPEC_MICROSTRATEGY750_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY752_IMPORT = new BridgeSpecificationLiteral("MicroStrategy752Import", "BRIDGE_SPEC_MICROSTRATEGY752_IMPORT", "", null, "Micro Strategy 752", "Import", "MicroStrategy752", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy752ImportDescription", "BRIDGE_SPEC_MICROSTRATEGY752_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY800_IMPORT = new BridgeSpecificationLiteral("MicroStrategy800Import", "BRIDGE_SPEC_MICROSTRATEGY800_IMPORT", "", null, "Micro Strategy 800", "Import", "MicroStrategy800", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy800ImportDescription", "BRIDGE_SPEC_MICROSTRATEGY800_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY900_IMPORT = new BridgeSpecificationLiteral("MicroStrategy900Import", "BRIDGE_SPEC_MICROSTRATEGY900_IMPORT", "", null, "Micro Strategy 900", "Import", "MicroStrategy900", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy900ImportDescription", "BRIDGE_SPEC_MICROSTRATEGY900_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGYC_IMPORT = new BridgeSpecificationLiteral("MicroStrategycImport", "BRIDGE_SPEC_MICROSTRATEGYC_IMPORT", "", null, "Micro Strategyc", "Import", "MicroStrategyc", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategycImportDescription", "BRIDGE_SPEC_MICROSTRATEGYC_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MONGODB_IMPORT = new BridgeSpecificationLiteral("MongoDBImport", "BRIDGE_SPEC_MONGODB_IMPORT", "", null, "Mongo DB", "Import", "MongoDB", true, false, false, true, false, true, true, false, true, false, "", "Undefined", "", "", "", "", "", "", "", "[NoSQL Database] Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model) via REST API", "NoSQL Database", "Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model)", false, false, false, true, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "REST API", "REST", "", "MongoDBImportDescription", "BRIDGE_SPEC_MONGODB_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS_IMPORT = new BridgeSpecificationLiteral("NcrTeradataMdsImport", "BRIDGE_SPEC_NCRTERADATAMDS_IMPORT", "", null, "Ncr Teradata Mds", "Import", "NcrTeradataMds", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "NcrTeradataMdsImportDescription", "BRIDGE_SPEC_NCRTERADATAMDS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS50_IMPORT = new BridgeSpecificationLiteral("NcrTeradataMds50Import", "BRIDGE_SPEC_NCRTERADATAMDS50_IMPORT", "", null, "Ncr Teradata Mds 50", "Import", "NcrTeradataMds50", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "NcrTeradataMds50ImportDescription", "BRIDGE_SPEC_NCRTERADATAMDS50_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS51_IMPORT = new BridgeSpecificationLiteral("NcrTeradataMds51Import", "BRIDGE_SPEC_NCRTERADATAMDS51_IMPORT", "", null, "Ncr Teradata Mds 51", "Import", "NcrTeradataMds51", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "NcrTeradataMds51ImportDescription", "BRIDGE_SPEC_NCRTERADATAMDS51_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS60_IMPORT = new BridgeSpecificationLiteral("NcrTeradataMds60Import", "BRIDGE_SPEC_NCRTERADATAMDS60_IMPORT", "", null, "Ncr Teradata Mds 60", "Import", "NcrTeradataMds60", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "NcrTeradataMds60ImportDescription", "BRIDGE_SPEC_NCRTERADATAMDS60_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMI_IMPORT = new BridgeSpecificationLiteral("OmgCwmXmiImport", "BRIDGE_SPEC_OMGCWMXMI_IMPORT", "", null, "Omg Cwm Xmi", "Import", "OmgCwmXmi", true, false, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMI_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT = new BridgeSpecificationLiteral("OmgCwmXmiPre10Import", "BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT", "", null, "OMG CWM Pre-1.0 XMI 1.1 - Unsupported EOL Bridge", "Import", "OmgCwmXmiPre10", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.omg.org/", "Common Warehouse Metamodel (CWM) XMI", "", "Adopted Specs Pre-1.0", "http://www.omg.org/cwm/", "[Metadata Management] Metadata Repository, Data Store (Object Model UML " +
                "Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, " +
                "Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, " +
                "Transformation Lineage, Expression Parsing, Expression Conversion) , " +
                "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage) via CWM XMI File", "Metadata Management", "Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data " +
                "Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression " +
                "Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, " +
                "Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage)", true, false, false, false, true, true, true, true, true, true, "ETL", true, true, true, true, "", true, true, true, true, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiPre10ImportDescription", "BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMI_IMPORT = new BridgeSpecificationLiteral("OmgUml2XmiImport", "BRIDGE_SPEC_OMGUML2XMI_IMPORT", "", null, "OMG UML 2.x XMI 2.x", "Import", "OmgUml2Xmi", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "2.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMI_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMI_IMPORT = new BridgeSpecificationLiteral("OmgUmlXmiImport", "BRIDGE_SPEC_OMGUMLXMI_IMPORT", "", null, "OMG UML 1.x XMI 1.x", "Import", "OmgUmlXmi", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "1.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUmlXmiImportDescription", "BRIDGE_SPEC_OMGUMLXMI_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIARGOUML_IMPORT = new BridgeSpecificationLiteral("OmgUmlXmiArgoUmlImport", "BRIDGE_SPEC_OMGUMLXMIARGOUML_IMPORT", "", null, "Tigris ArgoUML (via UML 1.x XMI)", "Import", "OmgUmlXmiArgoUml", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Tigris", "Tigris", "http://argouml.tigris.org/", "ArgoUML", "", "0.10 to 0.24", "http://argouml.tigris.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUmlXmiArgoUmlImportDescription", "BRIDGE_SPEC_OMGUMLXMIARGOUML_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OPENAPI_IMPORT = new BridgeSpecificationLiteral("OpenApiImport", "BRIDGE_SPEC_OPENAPI_IMPORT", "", null, "Open Api", "Import", "OpenApi", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via UDML XML File", "Business Intelligence", "Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", false, false, true, false, false, true, true, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "UDML XML File", "", "UDML XML", "OpenApiImportDescription", "BRIDGE_SPEC_OPENAPI_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OPENSTACKSWIFT_IMPORT = new BridgeSpecificationLiteral("OpenStackSwiftImport", "BRIDGE_SPEC_OPENSTACKSWIFT_IMPORT", "", null, "Open Stack Swift", "Import", "OpenStackSwift", true, false, false, false, true, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via UDML XML File", "Business Intelligence", "Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", false, false, true, false, false, true, true, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "UDML XML File", "", "UDML XML", "OpenStackSwiftImportDescription", "BRIDGE_SPEC_OPENSTACKSWIFT_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT = new BridgeSpecificationLiteral("OracleBIAnswersImport", "BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT", "", null, "Oracle BI Answers", "Import", "OracleBIAnswers", true, false, false, false, false, false, false, false, false, false, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Business Intelligence (OBI) Repository (RPD file)", "Siebel Analytics", "10.1 to 12c", "http://www.oracle.com/technetwork/middleware/bi-foundation/overview/index.html", "[Business Intelligence] Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via UDML XML File", "Business Intelligence", "Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", false, false, true, false, false, true, true, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "UDML XML File", "", "UDML XML", "OracleBIAnswersImportDescription", "BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEBIEE_IMPORT = new BridgeSpecificationLiteral("OracleBIEeImport", "BRIDGE_SPEC_ORACLEBIEE_IMPORT", "", null, "Oracle BI Ee", "Import", "OracleBIEe", true, false, false, false, false, false, false, false, false, false, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Business Intelligence (OBI) Repository (RPD file)", "Siebel Analytics", "10.1 to 12c", "http://www.oracle.com/technetwork/middleware/bi-foundation/overview/index.html", "[Business Intelligence] Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via UDML XML File", "Business Intelligence", "Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", false, false, true, false, false, true, true, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "UDML XML File", "", "UDML XML", "OracleBIEeImportDescription", "BRIDGE_SPEC_ORACLEBIEE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_QLIKSENSESERVER_IMPORT = new BridgeSpecificationLiteral("QlikSenseServerImport", "BRIDGE_SPEC_QLIKSENSESERVER_IMPORT", "", null, "Qlik Sense Server", "Import", "QlikSenseServer", true, false, false, true, true, false, false, false, false, false, "", "Undefined", "QlikTech", "QlikTech", "http://www.qlik.com/", "QlikSense", "", "3.2", "http://www.qlik.com/us/products/qlik-sense", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via WebSocket API on QVF or QVD File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "WebSocket API on QVF or QVD File", "WebSocket", "QVF or QVD", "QlikSenseServerImportDescription", "BRIDGE_SPEC_QLIKSENSESERVER_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_QLIKVIEW_IMPORT = new BridgeSpecificationLiteral("QlikViewImport", "BRIDGE_SPEC_QLIKVIEW_IMPORT", "", null, "Qlik View", "Import", "QlikView", true, false, false, true, true, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via WebSocket API on QVF or QVD File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "WebSocket API on QVF or QVD File", "WebSocket", "QVF or QVD", "QlikViewImportDescription", "BRIDGE_SPEC_QLIKVIEW_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_QLIKVIEWFILES_IMPORT = new BridgeSpecificationLiteral("QlikViewFilesImport", "BRIDGE_SPEC_QLIKVIEWFILES_IMPORT", "", null, "Qlik View Files", "Import", "QlikViewFiles", true, false, false, true, true, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via WebSocket API on QVF or QVD File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "WebSocket API on QVF or QVD File", "WebSocket", "QVF or QVD", "QlikViewFilesImportDescription", "BRIDGE_SPEC_QLIKVIEWFILES_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SALESFORCEOBJECTS_IMPORT = new BridgeSpecificationLiteral("SalesforceObjectsImport", "BRIDGE_SPEC_SALESFORCEOBJECTS_IMPORT", "", null, "Salesforce Objects", "Import", "SalesforceObjects", true, false, true, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "SalesforceObjectsImportDescription", "BRIDGE_SPEC_SALESFORCEOBJECTS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SAPBODATASERVICES_IMPORT = new BridgeSpecificationLiteral("SapBoDataServicesImport", "BRIDGE_SPEC_SAPBODATASERVICES_IMPORT", "", null, "Sap Bo Data Services", "Import", "SapBoDataServices", true, false, true, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "SapBoDataServicesImportDescription", "BRIDGE_SPEC_SAPBODATASERVICES_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SAPBW_IMPORT = new BridgeSpecificationLiteral("SapBwImport", "BRIDGE_SPEC_SAPBW_IMPORT", "", null, "Sap Bw", "Import", "SapBw", true, false, true, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "SapBwImportDescription", "BRIDGE_SPEC_SAPBW_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SAPMDM_IMPORT = new BridgeSpecificationLiteral("SapMdmImport", "BRIDGE_SPEC_SAPMDM_IMPORT", "", null, "SAP NetWeaver Master Data Management (MDM) - Unsupported Beta Bridge", "Import", "SapMdm", true, false, true, false, false, false, false, false, false, true, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "NetWeaver Master Data Management (MDM)", "", "5.5 to 7.1", "http://www.sap.com/usa/platform/netweaver/components/mdm/index.epx", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "SapMdmImportDescription", "BRIDGE_SPEC_SAPMDM_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SAPR3_IMPORT = new BridgeSpecificationLiteral("SapR3Import", "BRIDGE_SPEC_SAPR3_IMPORT", "", null, "Sap R 3", "Import", "SapR3", true, false, true, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "SapR3ImportDescription", "BRIDGE_SPEC_SAPR3_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SASBI_IMPORT = new BridgeSpecificationLiteral("SasBiImport", "BRIDGE_SPEC_SASBI_IMPORT", "", null, "Sas Bi", "Import", "SasBi", true, false, true, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "SasBiImportDescription", "BRIDGE_SPEC_SASBI_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SASDB_IMPORT = new BridgeSpecificationLiteral("SasDbImport", "BRIDGE_SPEC_SASDB_IMPORT", "", null, "Sas Db", "Import", "SasDb", true, false, true, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "SasDbImportDescription", "BRIDGE_SPEC_SASDB_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SASDI_IMPORT = new BridgeSpecificationLiteral("SasDiImport", "BRIDGE_SPEC_SASDI_IMPORT", "", null, "Sas Di", "Import", "SasDi", true, false, true, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "SasDiImportDescription", "BRIDGE_SPEC_SASDI_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SELECTSE_IMPORT = new BridgeSpecificationLiteral("SelectSeImport", "BRIDGE_SPEC_SELECTSE_IMPORT", "", null, "Select Se", "Import", "SelectSe", true, false, false, true, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "SelectSeImportDescription", "BRIDGE_SPEC_SELECTSE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SILVERRUNRDM_IMPORT = new BridgeSpecificationLiteral("SilverrunRdmImport", "BRIDGE_SPEC_SILVERRUNRDM_IMPORT", "", null, "Silverrun Rdm", "Import", "SilverrunRdm", true, false, false, true, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "SilverrunRdmImportDescription", "BRIDGE_SPEC_SILVERRUNRDM_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SILVERRUNRDM244_IMPORT = new BridgeSpecificationLiteral("SilverrunRdm244Import", "BRIDGE_SPEC_SILVERRUNRDM244_IMPORT", "", null, "Silverrun Rdm 244", "Import", "SilverrunRdm244", true, false, false, true, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "SilverrunRdm244ImportDescription", "BRIDGE_SPEC_SILVERRUNRDM244_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SILVERRUNRDM262_IMPORT = new BridgeSpecificationLiteral("SilverrunRdm262Import", "BRIDGE_SPEC_SILVERRUNRDM262_IMPORT", "", null, "Silverrun Rdm 262", "Import", "SilverrunRdm262", true, false, false, true, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "SilverrunRdm262ImportDescription", "BRIDGE_SPEC_SILVERRUNRDM262_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SILVERRUNRDM272_IMPORT = new BridgeSpecificationLiteral("SilverrunRdm272Import", "BRIDGE_SPEC_SILVERRUNRDM272_IMPORT", "", null, "Silverrun Rdm 272", "Import", "SilverrunRdm272", true, false, false, true, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "SilverrunRdm272ImportDescription", "BRIDGE_SPEC_SILVERRUNRDM272_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SILVERRUNRDM284_IMPORT = new BridgeSpecificationLiteral("SilverrunRdm284Import", "BRIDGE_SPEC_SILVERRUNRDM284_IMPORT", "", null, "Silverrun Rdm 284", "Import", "SilverrunRdm284", true, false, false, true, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "SilverrunRdm284ImportDescription", "BRIDGE_SPEC_SILVERRUNRDM284_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLQUERY_IMPORT = new BridgeSpecificationLiteral("SqlQueryImport", "BRIDGE_SPEC_SQLQUERY_IMPORT", "", null, "Sql Query", "Import", "SqlQuery", true, false, false, true, false, false, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "SqlQueryImportDescription", "BRIDGE_SPEC_SQLQUERY_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPT_IMPORT = new BridgeSpecificationLiteral("SqlScriptImport", "BRIDGE_SPEC_SQLSCRIPT_IMPORT", "", null, "Sql Script", "Import", "SqlScript", true, false, false, true, false, false, true, false, false, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Enterprise Hadoop Hive Database", "", "0.13", "http://www.cloudera.com/products.html", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "SqlScriptImportDescription", "BRIDGE_SPEC_SQLSCRIPT_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT = new BridgeSpecificationLiteral("SqlScriptHiveQLImport", "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT", "", null, "Sql Script Hive QL", "Import", "SqlScriptHiveQL", true, false, false, true, false, false, true, false, false, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Enterprise Hadoop Hive Database", "", "0.13", "http://www.cloudera.com/products.html", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "SqlScriptHiveQLImportDescription", "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYNCSORTDMEXPRESS624_IMPORT = new BridgeSpecificationLiteral("SyncsortDMExpress624Import", "BRIDGE_SPEC_SYNCSORTDMEXPRESS624_IMPORT", "", null, "Syncsort DMExpress 6.2.4", "Import", "SyncsortDMExpress624", false, false, true, false, true, false, true, false, false, false, "", "OEM", "Syncsort", "Syncsort", "http://www.syncsort.com/", "Syncsort DMExpress", "", "6.x to 7.x", "http://www.syncsort.com/DMX/", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via C API", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)", false, false, false, false, false, true, true, false, false, false, "ETL", true, true, true, true, "", false, false, false, false, false, false, false, false, false, false, false, "C API", "C", "", "SyncsortDMExpress624ImportDescription", "BRIDGE_SPEC_SYNCSORTDMEXPRESS624_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TABLEAU_IMPORT = new BridgeSpecificationLiteral("TableauImport", "BRIDGE_SPEC_TABLEAU_IMPORT", "", null, "Tableau (File)", "Import", "Tableau", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "Tableau", "Tableau", "http://www.tableausoftware.com/", "Tableau", "", "8.x to 2019.x", "http://www.tableausoftware.com/", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "TableauImportDescription", "BRIDGE_SPEC_TABLEAU_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TABLEAUEXTRACT_IMPORT = new BridgeSpecificationLiteral("TableauExtractImport", "BRIDGE_SPEC_TABLEAUEXTRACT_IMPORT", "", null, "Tableau Extract", "Import", "TableauExtract", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "Tableau", "Tableau", "http://www.tableausoftware.com/", "Tableau", "", "8.x to 2019.x", "http://www.tableausoftware.com/", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "TableauExtractImportDescription", "BRIDGE_SPEC_TABLEAUEXTRACT_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TABLEAUSERVER_IMPORT = new BridgeSpecificationLiteral("TableauServerImport", "BRIDGE_SPEC_TABLEAUSERVER_IMPORT", "", null, "Tableau Server", "Import", "TableauServer", true, false, false, false, true, false, false, false, false, false, "", "Undefined", "Tableau", "Tableau", "http://www.tableausoftware.com/", "Tableau", "", "8.x to 2019.x", "http://www.tableausoftware.com/", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "TableauServerImportDescription", "BRIDGE_SPEC_TABLEAUSERVER_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TALEND_IMPORT = new BridgeSpecificationLiteral("TalendImport", "BRIDGE_SPEC_TALEND_IMPORT", "", null, "Talend Data Integration", "Import", "Talend", true, false, false, false, true, false, true, false, false, true, "", "OEM", "Talend", "Talend", "https://www.talend.com/", "Talend Data Integration", "", "5.x to 7.x", "https://www.talend.com/products/data-integration/", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) , Graphical Layout via Eclipse Java API", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) , Graphical Layout", false, false, false, false, false, true, true, false, true, true, "ETL", true, true, false, true, "", false, false, false, false, false, false, false, false, false, false, true, "Eclipse Java API", "Eclipse Java", "", "TalendImportDescription", "BRIDGE_SPEC_TALEND_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TALENDDATAPREPARATION_IMPORT = new BridgeSpecificationLiteral("TalendDataPreparationImport", "BRIDGE_SPEC_TALENDDATAPREPARATION_IMPORT", "", null, "Talend Data Preparation", "Import", "TalendDataPreparation", true, false, false, false, true, false, true, false, false, true, "", "OEM", "Talend", "Talend", "https://www.talend.com/", "Talend Data Integration", "", "5.x to 7.x", "https://www.talend.com/products/data-integration/", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) , Graphical Layout via Eclipse Java API", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) , Graphical Layout", false, false, false, false, false, true, true, false, true, true, "ETL", true, true, false, true, "", false, false, false, false, false, false, false, false, false, false, true, "Eclipse Java API", "Eclipse Java", "", "TalendDataPreparationImportDescription", "BRIDGE_SPEC_TALENDDATAPREPARATION_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TALENDMDM_IMPORT = new BridgeSpecificationLiteral("TalendMdmImport", "BRIDGE_SPEC_TALENDMDM_IMPORT", "", null, "Talend Master Data Management (MDM)", "Import", "TalendMdm", true, false, false, false, false, false, false, false, false, true, "", "OEM", "Talend", "Talend", "https://www.talend.com/", "Talend Master Data Management (MDM)", "", "5.x to 7.x", "https://www.talend.com/products/mdm/", "[Data Modeling] Data Store (Logical Data Model) via XML XSD File", "Data Modeling", "Data Store (Logical Data Model)", false, false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "TalendMdmImportDescription", "BRIDGE_SPEC_TALENDMDM_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT = new BridgeSpecificationLiteral("ThoughtSpotBiImport", "BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT", "", null, "Thought Spot Bi", "Import", "ThoughtSpotBi", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "ThoughtSpotBiImportDescription", "BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT = new BridgeSpecificationLiteral("TibcoSpotfireDocumentImport", "BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT", "", null, "Tibco Spotfire Document", "Import", "TibcoSpotfireDocument", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "TibcoSpotfireDocumentImportDescription", "BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT = new BridgeSpecificationLiteral("TibcoSpotfireSbdfImport", "BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT", "", null, "Tibco Spotfire Sbdf", "Import", "TibcoSpotfireSbdf", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "TibcoSpotfireSbdfImportDescription", "BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT = new BridgeSpecificationLiteral("TibcoSpotfireServerImport", "BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT", "", null, "Tibco Spotfire Server", "Import", "TibcoSpotfireServer", true, false, false, false, true, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "TibcoSpotfireServerImportDescription", "BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT = new BridgeSpecificationLiteral("TibcoSpotfireStdfImport", "BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT", "", null, "Tibco Spotfire Stdf", "Import", "TibcoSpotfireStdf", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "TibcoSpotfireStdfImportDescription", "BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_TRILLIUM_IMPORT = new BridgeSpecificationLiteral("TrilliumImport", "BRIDGE_SPEC_TRILLIUM_IMPORT", "", null, "Trillium", "Import", "Trillium", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "TrilliumImportDescription", "BRIDGE_SPEC_TRILLIUM_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_VISIBLEADVANTAGE_IMPORT = new BridgeSpecificationLiteral("VisibleAdvantageImport", "BRIDGE_SPEC_VISIBLEADVANTAGE_IMPORT", "", null, "Visible Advantage", "Import", "VisibleAdvantage", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "VisibleAdvantageImportDescription", "BRIDGE_SPEC_VISIBLEADVANTAGE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3COWL_IMPORT = new BridgeSpecificationLiteral("W3cOwlImport", "BRIDGE_SPEC_W3COWL_IMPORT", "", null, "W 3 c Owl", "Import", "W3cOwl", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "W3cOwlImportDescription", "BRIDGE_SPEC_W3COWL_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CWSDL_IMPORT = new BridgeSpecificationLiteral("W3cWsdlImport", "BRIDGE_SPEC_W3CWSDL_IMPORT", "", null, "W 3 c Wsdl", "Import", "W3cWsdl", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "W3cWsdlImportDescription", "BRIDGE_SPEC_W3CWSDL_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CXML_IMPORT = new BridgeSpecificationLiteral("W3cXmlImport", "BRIDGE_SPEC_W3CXML_IMPORT", "", null, "W 3 c Xml", "Import", "W3cXml", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server XML Data Reduced (XDR) Schema", "", "1.0", "http://msdn.microsoft.com/en-us/library/aa226461(SQL.80).aspx", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "W3cXmlImportDescription", "BRIDGE_SPEC_W3CXML_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CXMLDTD_IMPORT = new BridgeSpecificationLiteral("W3cXmlDtdImport", "BRIDGE_SPEC_W3CXMLDTD_IMPORT", "", null, "W 3 c Xml Dtd", "Import", "W3cXmlDtd", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server XML Data Reduced (XDR) Schema", "", "1.0", "http://msdn.microsoft.com/en-us/library/aa226461(SQL.80).aspx", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "W3cXmlDtdImportDescription", "BRIDGE_SPEC_W3CXMLDTD_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT = new BridgeSpecificationLiteral("W3cXmlSchemaImport", "BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT", "", null, "W 3 c Xml Schema", "Import", "W3cXmlSchema", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server XML Data Reduced (XDR) Schema", "", "1.0", "http://msdn.microsoft.com/en-us/library/aa226461(SQL.80).aspx", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "W3cXmlSchemaImportDescription", "BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CXMLXSD_IMPORT = new BridgeSpecificationLiteral("W3cXmlXsdImport", "BRIDGE_SPEC_W3CXMLXSD_IMPORT", "", null, "W3C XML Schema Definition (XSD) 1.0 Forward Engineering", "Import", "W3cXmlXsd", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "World Wide Web Consortium", "W3C", "http://www.w3.org/", "XML Schema Definition (XSD)", "", "1.0", "http://www.w3.org/XML/Schema", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "W3cXmlXsdImportDescription", "BRIDGE_SPEC_W3CXMLXSD_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_EXPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepoXifExport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_EXPORT", "", null, "Microsoft Sql Server Repo Xif", "Export", "MicrosoftSqlServerRepoXif", true, false, true, false, true, true, false, false, false, false, "SSASRS", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn2.microsoft.com/en-us/library/ms141026.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, false, ".Net API", ".Net", "", "MicrosoftSqlServerRepoXifExportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY_EXPORT = new BridgeSpecificationLiteral("MicroStrategyExport", "BRIDGE_SPEC_MICROSTRATEGY_EXPORT", "", null, "Micro Strategy", "Export", "MicroStrategy", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategyExportDescription", "BRIDGE_SPEC_MICROSTRATEGY_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY1050_EXPORT = new BridgeSpecificationLiteral("MicroStrategy1050Export", "BRIDGE_SPEC_MICROSTRATEGY1050_EXPORT", "", null, "Micro Strategy 1050", "Export", "MicroStrategy1050", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy1050ExportDescription", "BRIDGE_SPEC_MICROSTRATEGY1050_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY1100_EXPORT = new BridgeSpecificationLiteral("MicroStrategy1100Export", "BRIDGE_SPEC_MICROSTRATEGY1100_EXPORT", "", null, "Micro Strategy 1100", "Export", "MicroStrategy1100", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy1100ExportDescription", "BRIDGE_SPEC_MICROSTRATEGY1100_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY70_EXPORT = new BridgeSpecificationLiteral("MicroStrategy70Export", "BRIDGE_SPEC_MICROSTRATEGY70_EXPORT", "", null, "Micro Strategy 70", "Export", "MicroStrategy70", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy70ExportDescription", "BRIDGE_SPEC_MICROSTRATEGY70_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY750_EXPORT = new BridgeSpecificationLiteral("MicroStrategy750Export", "BRIDGE_SPEC_MICROSTRATEGY750_EXPORT", "", null, "Micro Strategy 750", "Export", "MicroStrategy750", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy750ExportDescription", "BRIDGE_SPEC_MICROSTRATEGY750_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY752_EXPORT = new BridgeSpecificationLiteral("MicroStrategy752Export", "BRIDGE_SPEC_MICROSTRATEGY752_EXPORT", "", null, "Micro Strategy 752", "Export", "MicroStrategy752", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy752ExportDescription", "BRIDGE_SPEC_MICROSTRATEGY752_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY800_EXPORT = new BridgeSpecificationLiteral("MicroStrategy800Export", "BRIDGE_SPEC_MICROSTRATEGY800_EXPORT", "", null, "Micro Strategy 800", "Export", "MicroStrategy800", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy800ExportDescription", "BRIDGE_SPEC_MICROSTRATEGY800_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY900_EXPORT = new BridgeSpecificationLiteral("MicroStrategy900Export", "BRIDGE_SPEC_MICROSTRATEGY900_EXPORT", "", null, "Micro Strategy 900", "Export", "MicroStrategy900", true, false, true, false, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Analysis Services (SSAS)", "", "7.0 to 8.0 (2000)", "http://msdn.microsoft.com/en-us/library/ms714903.aspx", "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API", "Business Intelligence", "BI Design (OLAP Source)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, true, false, false, false, false, false, false, false, false, false, "ADOMD COM API", "ADOMD COM", "", "MicroStrategy900ExportDescription", "BRIDGE_SPEC_MICROSTRATEGY900_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS_EXPORT = new BridgeSpecificationLiteral("NcrTeradataMdsExport", "BRIDGE_SPEC_NCRTERADATAMDS_EXPORT", "", null, "Ncr Teradata Mds", "Export", "NcrTeradataMds", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "NcrTeradataMdsExportDescription", "BRIDGE_SPEC_NCRTERADATAMDS_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS50_EXPORT = new BridgeSpecificationLiteral("NcrTeradataMds50Export", "BRIDGE_SPEC_NCRTERADATAMDS50_EXPORT", "", null, "Ncr Teradata Mds 50", "Export", "NcrTeradataMds50", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "NcrTeradataMds50ExportDescription", "BRIDGE_SPEC_NCRTERADATAMDS50_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS51_EXPORT = new BridgeSpecificationLiteral("NcrTeradataMds51Export", "BRIDGE_SPEC_NCRTERADATAMDS51_EXPORT", "", null, "Ncr Teradata Mds 51", "Export", "NcrTeradataMds51", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "NcrTeradataMds51ExportDescription", "BRIDGE_SPEC_NCRTERADATAMDS51_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS60_EXPORT = new BridgeSpecificationLiteral("NcrTeradataMds60Export", "BRIDGE_SPEC_NCRTERADATAMDS60_EXPORT", "", null, "Ncr Teradata Mds 60", "Export", "NcrTeradataMds60", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "", "", "", "", "", "", "", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "NcrTeradataMds60ExportDescription", "BRIDGE_SPEC_NCRTERADATAMDS60_EXPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMI_EXPORT = new BridgeSpecificationLiteral("OmgCwmXmiExport", "BRIDGE_SPEC_OMGCWMXMI_EXPORT", "", null, "Omg Cwm Xmi", "Export", "OmgCwmXmi", true, false, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiExportDescription", "BRIDGE_SPEC_OMGCWMXMI_EXPORT");
    /**
     * Every entry uses the same argument layout. It starts with the entry key, the field's own
     * name, an empty string, and the parent entry, which is null for a top-level entry. It ends
     * with a description key and the field name again. Both copies of the field name are kept in
     * step with the Java identifier by hand, since nothing here checks them. The bracketed summary
     * string is the category, the features and the interface joined as "[" + category + "] " +
     * features + " via " + interface. Here that is "Data Integration", then "Multi-Model, (Source
     * and Target Data Stores, Transformation Lineage, Expression Parsing)", then "Java API on
     * YXWZ,  YXMC,  YXMD File". The interface string is itself the API kind plus the file types,
     * so all of these strings change together.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_ALTERYX_IMPORT = new BridgeSpecificationLiteral("AlteryxImport", "BRIDGE_SPEC_ALTERYX_IMPORT", "", null, "Alteryx - Beta Bridge", "Import", "Alteryx", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "Alteryx", "Alteryx", "http://www.alteryx.com/", "Alteryx", "", "10.x", "http://www.alteryx.com/", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "AlteryxImportDescription", "BRIDGE_SPEC_ALTERYX_IMPORT");
    /**
     * Shares the summary, interface and file types with the entry above, but passes null as
     * parent. It is a separate top-level entry, not a variant of it.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_ALTERYXREPOSITORY_IMPORT = new BridgeSpecificationLiteral("AlteryxRepositoryImport", "BRIDGE_SPEC_ALTERYXREPOSITORY_IMPORT", "", null, "Alteryx Repository - Beta Bridge", "Import", "AlteryxRepository", true, false, false, false, false, true, true, false, false, false, "", "Undefined", "Alteryx", "Alteryx", "http://www.alteryx.com/", "Alteryx Repository", "", "10.x", "http://www.alteryx.com/", "[Data Integration] Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on YXWZ,  YXMC,  YXMD File", "Data Integration", "Multi-Model, (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on YXWZ,  YXMC,  YXMD File", "Java", "YXWZ,  YXMC,  YXMD", "AlteryxRepositoryImportDescription", "BRIDGE_SPEC_ALTERYXREPOSITORY_IMPORT");
    /**
     * With no file types, the interface string is just the API kind plus " API". The summary then
     * ends in "via Java API".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_AMAZONGLUE_IMPORT = new BridgeSpecificationLiteral("AmazonGlueImport", "BRIDGE_SPEC_AMAZONGLUE_IMPORT", "", null, "Amazon Web Services (AWS) Glue ETL - Beta Bridge", "Import", "AmazonGlue", false, false, false, false, false, true, true, false, false, false, "", "Undefined", "Amazon", "Amazon", "https://aws.amazon.com/", "AWS Glue ETL", "", "1.0", "https://aws.amazon.com/glue/", "[Data Integration] Multi-Model via Java API", "Data Integration", "Multi-Model", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API", "Java", "", "AmazonGlueImportDescription", "BRIDGE_SPEC_AMAZONGLUE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_AMAZONS3_IMPORT = new BridgeSpecificationLiteral("AmazonS3Import", "BRIDGE_SPEC_AMAZONS3_IMPORT", "", null, "Amazon Web Services (AWS) S3 Storage", "Import", "AmazonS3", true, false, false, true, false, true, true, true, true, false, "", "Undefined", "Amazon", "Amazon", "http://aws.amazon.com/", "AWS Simple Storage Service (S3)", "", "1.0", "http://aws.amazon.com/s3/", "[File System] Multi-Model, Data Store (NoSQL / Hierarchical) via Java API", "File System", "Multi-Model, Data Store (NoSQL / Hierarchical)", false, false, false, true, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API", "Java", "", "AmazonS3ImportDescription", "BRIDGE_SPEC_AMAZONS3_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEATLAS_IMPORT = new BridgeSpecificationLiteral("ApacheAtlasImport", "BRIDGE_SPEC_APACHEATLAS_IMPORT", "", null, "Apache Atlas", "Import", "ApacheAtlas", true, false, false, true, true, false, true, false, false, false, "", "Undefined", "Apache", "Apache", "http://atlas.apache.org/", "Atlas", "", "API 2.0", "http://atlas.apache.org/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via REST API", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", true, false, false, false, false, true, false, false, false, false, "ETL", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "REST API", "REST", "", "ApacheAtlasImportDescription", "BRIDGE_SPEC_APACHEATLAS_IMPORT");
    /**
     * Variant entry that passes its parent constant. It must stay below the parent's declaration.
     * A qualified forward reference such as MBLST.X still compiles, but it reads null during
     * static initialization, and the entry would silently lose its parent. The key is the parent
     * key, a dot and a variant name. That same string goes in the seventh argument, where
     * top-level entries use a short name without the direction.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEATLASIMPORT_HORTONWORKSATLAS = new BridgeSpecificationLiteral("ApacheAtlasImport.HortonworksAtlas", "BRIDGE_SPEC_APACHEATLASIMPORT_HORTONWORKSATLAS", "", MBLST.BRIDGE_SPEC_APACHEATLAS_IMPORT, "Hortonworks Atlas", "Import", "ApacheAtlasImport.HortonworksAtlas", true, true, false, false, true, false, true, false, false, false, "", "Undefined", "Hortonworks", "Hortonworks", "http://hortonworks.com/", "Atlas", "", "API 2.0", "http://hortonworks.com/apache/atlas/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via REST API", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", true, false, false, false, false, true, false, false, false, false, "ETL", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "REST API", "REST", "", "HortonworksAtlasImportDescription", "BRIDGE_SPEC_APACHEATLASIMPORT_HORTONWORKSATLAS");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHECASSANDRA_IMPORT = new BridgeSpecificationLiteral("ApacheCassandraImport", "BRIDGE_SPEC_APACHECASSANDRA_IMPORT", "", null, "Apache Cassandra NoSQL Database", "Import", "ApacheCassandra", true, false, false, false, false, false, false, false, true, false, "", "Undefined", "Apache", "Apache", "http://cassandra.apache.org/", "Cassandra NoSQL Database", "", "3.2", "http://cassandra.apache.org/", "[NoSQL Database] Data Store (NoSQL / Hierarchical, Physical Data Model) via JDBC API", "NoSQL Database", "Data Store (NoSQL / Hierarchical, Physical Data Model)", false, false, false, true, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheCassandraImportDescription", "BRIDGE_SPEC_APACHECASSANDRA_IMPORT");
    /**
     * Reuses the parent's description key instead of a key of its own, unlike the other variants
     * here. Changing the parent's key changes what this entry points at only if both are edited
     * together.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA = new BridgeSpecificationLiteral("ApacheCassandraImport.DataStaxEnterpriseCassandra", "BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA", "", MBLST.BRIDGE_SPEC_APACHECASSANDRA_IMPORT, "DataStax Enterprise (Cassandra)", "Import", "ApacheCassandraImport.DataStaxEnterpriseCassandra", true, true, false, false, false, false, false, false, true, false, "", "Undefined", "DataStax", "DataStax", "http://www.datastax.com/", "Enterprise (Cassandra)", "", "3.2", "http://www.datastax.com/what-we-offer/products-services/datastax-enterprise", "[NoSQL Database] Data Store (NoSQL / Hierarchical, Physical Data Model) via JDBC API", "NoSQL Database", "Data Store (NoSQL / Hierarchical, Physical Data Model)", false, false, false, true, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheCassandraImportDescription", "BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHDFS_IMPORT = new BridgeSpecificationLiteral("ApacheHDFSImport", "BRIDGE_SPEC_APACHEHDFS_IMPORT", "", null, "Apache Hadoop Distributed File System (HDFS Java API)", "Import", "ApacheHDFS", true, false, false, true, false, false, true, true, true, false, "", "Undefined", "Apache", "Apache", "http://hadoop.apache.org/", "Hadoop Distributed File System (HDFS)", "", "2.5", "http://hadoop.apache.org/docs/r1.2.1/hdfs_user_guide.html", "[File System] Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model) via Java API", "File System", "Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model)", false, false, false, true, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API", "Java", "", "ApacheHDFSImportDescription", "BRIDGE_SPEC_APACHEHDFS_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVE_IMPORT = new BridgeSpecificationLiteral("ApacheHiveImport", "BRIDGE_SPEC_APACHEHIVE_IMPORT", "", null, "Apache Hadoop Hive Database (HCatalog and Metastore via JDBC)", "Import", "ApacheHive", true, false, false, false, false, true, false, false, true, false, "", "Undefined", "Apache", "Apache", "http://hive.apache.org/", "Hadoop Hive Database", "", "0.13", "http://hive.apache.org/", "[Relational Database] Data Store (Physical Data Model) via JDBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveImportDescription", "BRIDGE_SPEC_APACHEHIVE_IMPORT");
    /**
     * First of three variants that share the parent declared just above. Each of them must follow
     * that parent in the file for the reason given on the first variant.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVEIMPORT_CLOUDERAENTERPRISE = new BridgeSpecificationLiteral("ApacheHiveImport.ClouderaEnterprise", "BRIDGE_SPEC_APACHEHIVEIMPORT_CLOUDERAENTERPRISE", "", MBLST.BRIDGE_SPEC_APACHEHIVE_IMPORT, "Cloudera Enterprise Hadoop Hive Database (HCatalog and Metastore via JDBC)", "Import", "ApacheHiveImport.ClouderaEnterprise", true, true, false, false, false, true, false, false, true, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Enterprise Hadoop Hive Database", "", "0.13", "http://www.cloudera.com/products.html", "[Relational Database] Data Store (Physical Data Model) via JDBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveClouderaEnterpriseImportDescription", "BRIDGE_SPEC_APACHEHIVEIMPORT_CLOUDERAENTERPRISE");
    /**
     * The key and the seventh argument spell the variant name as it stands here. They match each
     * other, and lookups by key use this exact spelling.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVEIMPORT_HORTONSWORKS = new BridgeSpecificationLiteral("ApacheHiveImport.Hortonsworks", "BRIDGE_SPEC_APACHEHIVEIMPORT_HORTONSWORKS", "", MBLST.BRIDGE_SPEC_APACHEHIVE_IMPORT, "Hortonworks Hadoop Hive Database (HCatalog and Metastore via JDBC)", "Import", "ApacheHiveImport.Hortonsworks", true, true, false, false, false, true, false, false, true, false, "", "Undefined", "Hortonworks", "Hortonworks", "http://hortonworks.com/", "Hadoop Hive Database", "", "0.13", "http://hortonworks.com/products/hortonworksdataplatform/ ", "[Relational Database] Data Store (Physical Data Model) via JDBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveHortonworksImportDescription", "BRIDGE_SPEC_APACHEHIVEIMPORT_HORTONSWORKS");
    /**
     * Adds "(Expression Parsing)" to the features string, and the bracketed summary repeats that
     * change. Edit both strings together, or the summary no longer matches the features.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR = new BridgeSpecificationLiteral("ApacheHiveImport.MapR", "BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR", "", MBLST.BRIDGE_SPEC_APACHEHIVE_IMPORT, "MapR Hadoop Hive Database (HCatalog and Metastore via JDBC)", "Import", "ApacheHiveImport.MapR", true, true, false, false, false, true, false, false, true, false, "", "Undefined", "MapR", "MapR", "http://www.mapr.com/", "Hadoop Hive Database", "", "0.13", "http://www.mapr.com/products", "[Relational Database] Data Store (Physical Data Model), (Expression Parsing) via JDBC API", "Relational Database", "Data Store (Physical Data Model), (Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveMapRImportDescription", "BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR");
    /**
     * Top-level entry with a null parent, even though its formats and summary match the entry
     * declared above it. It is not grouped under that entry.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT = new BridgeSpecificationLiteral("ApacheHiveMetastoreImport", "BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT", "", null, "Apache Hadoop Hive Database (Hive Metastore via JDBC)", "Import", "ApacheHiveMetastore", false, false, false, false, false, true, false, false, true, false, "", "Undefined", "Apache", "Apache", "http://hive.apache.org/", "Hadoop Hive Database", "", "0.13", "http://hive.apache.org/", "[Relational Database] Data Store (Physical Data Model) via JDBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveMetastoreImportDescription", "BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEKAFKA_IMPORT = new BridgeSpecificationLiteral("ApacheKafkaImport", "BRIDGE_SPEC_APACHEKAFKA_IMPORT", "", null, "Apache Kafka", "Import", "ApacheKafka", true, false, false, true, true, true, true, false, true, false, "", "Undefined", "Apache", "Apache", "http://kafka.apache.org/", "Kafka", "", "1.0", "http://kafka.apache.org/", "[NoSQL Database] Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model) via Java API on Kafka File", "NoSQL Database", "Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model)", false, false, false, true, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on Kafka File", "Java", "Kafka", "ApacheKafkaImportDescription", "BRIDGE_SPEC_APACHEKAFKA_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEORC_IMPORT = new BridgeSpecificationLiteral("ApacheOrcImport", "BRIDGE_SPEC_APACHEORC_IMPORT", "", null, "Apache ORC File", "Import", "ApacheOrc", true, false, false, false, false, true, false, false, true, false, "", "Undefined", "Apache", "Apache", "https://orc.apache.org/", "ORC File", "", "1.5.2", "https://orc.apache.org/", "[File System] Data Store (Physical Data Model) via Java API on ORC File", "File System", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API on ORC File", "Java", "ORC", "ApacheOrcImportDescription", "BRIDGE_SPEC_APACHEORC_IMPORT");
    /**
     * Empty API kind with a file type of its own. The interface string then names only the file
     * ("Python File"), and the summary ends "via Python File" with no "API on" part.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHESPARK_IMPORT = new BridgeSpecificationLiteral("ApacheSparkImport", "BRIDGE_SPEC_APACHESPARK_IMPORT", "", null, "Apache Spark (with Python or Scala) - New Beta Bridge", "Import", "ApacheSpark", true, false, false, false, false, false, true, false, false, false, "", "Undefined", "Apache", "Apache", "http://spark.apache.org/", "Spark (with Python or Scala)", "", "2.x", "http://spark.apache.org/", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Python File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Python File", "", "Python", "ApacheSparkImportDescription", "BRIDGE_SPEC_APACHESPARK_IMPORT");
    /**
     * Same pattern as the entry above. The API kind is empty, so the interface is the file type
     * plus " File", giving "SQL TXT File".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHESQOOP_IMPORT = new BridgeSpecificationLiteral("ApacheSqoopImport", "BRIDGE_SPEC_APACHESQOOP_IMPORT", "", null, "Apache Sqoop", "Import", "ApacheSqoop", true, false, false, false, false, false, true, false, false, false, "", "Undefined", "Apache", "Apache", "http://sqoop.apache.org/", "Sqoop", "", "1.0", "http://sqoop.apache.org/", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via SQL TXT File", "Data Integration", "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, true, false, false, false, false, "", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "ApacheSqoopImportDescription", "BRIDGE_SPEC_APACHESQOOP_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEWEBHCAT_IMPORT = new BridgeSpecificationLiteral("ApacheWebHCatImport", "BRIDGE_SPEC_APACHEWEBHCAT_IMPORT", "", null, "Apache Hadoop Hive Database (Web Hcatalog)", "Import", "ApacheWebHCat", true, false, false, false, false, true, false, false, true, false, "", "Undefined", "Apache", "Apache", "http://cwiki.apache.org/", "Hadoop Hive Database", "", "0.13", "http://cwiki.apache.org/confluence/display/Hive/WebHCat", "[Relational Database] Data Store (Physical Data Model) via REST API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "REST API", "REST", "", "ApacheWebHCatImportDescription", "BRIDGE_SPEC_APACHEWEBHCAT_IMPORT");

    // Constants that hold bridge specification literals for CA and erwin import bridges.

	// --- CA ADW (aka COOL:Enterprise) Bridges ---
    // 1. CA ADW Import Bridges (all CA ADW versions/variants)
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAADW_IMPORT = new BridgeSpecificationLiteral(
			"CaAdwImport", // system name
			"BRIDGE_SPEC_CAADW_IMPORT", // constant name
			"",	null, "CA COOL:Enterprise (ADW) 2.7","Import",
			"CaAdw",
			true,false,true,false,false,false,
			false, false, false, false,
			"", "Undefined",
			"CA technologies", "CA", "http://www.ca.com/",
			"COOL:Enterprise", "Sterling ADW > Now discontinued", "2.7", "http://www.ca.com/acq/sterling/",
			"[Data Modeling] Data Store (Logical Data Model) via EXP Export File", "Data Modeling", "Data Store (Logical Data Model)",
			false,false,false,false,false,false,
			true,false,
			false,false,
			"",
			false,false,false,false,
			"",
			false,false, false, false,
			false,false,false,
			false,false,false,
			false,
			"EXP Export File",
			"", "EXP Export",
			"CaAdwImportDescription",
			"BRIDGE_SPEC_CAADW_IMPORT");
	// - unsupported sub-bridges:
	// none
	// - supported sub-bridges:
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ = new BridgeSpecificationLiteral(
			"CaAdwImport.CaCoolBiz", // system name
			"BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ", // constant name
			"",	BRIDGE_SPEC_CAADW_IMPORT, "CA COOL:Biz 5.1", "Import",
			"CaAdwImport.CaCoolBiz",
			true,true,true,false,false,false,
			false, false, false, false,
			"", "Undefined",
			"CA technologies", "CA", "http://www.ca.com/",
			"COOL:Biz", "Sterling > Now discontinued", "5.1", "http://www.ca.com/acq/sterling/",
			"[Data Modeling] Data Store (Logical Data Model) via EXP Export File", "Data Modeling", "Data Store (Logical Data Model)",
			false,false,false,false,false,false,
			true,false,
			false,false,
			"",
			false,false,false,false,
			"",
			false,false, false, false,
			false,false,false,
			false,false,false,
			false,
			"EXP Export File",
			"", "EXP Export",
			"CaAdwImportDescription",
			"BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ");
	
	// CA Gen Bridges
	// 1. CA Gen Import
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CACOOLGEN_IMPORT = new BridgeSpecificationLiteral(
			"CaCoolGenImport", // system name
			"BRIDGE_SPEC_CACOOLGEN_IMPORT", // constant name
			"",	null, "CA Gen", "Import",
			"CaCoolGen",
			true,false,true,false,true,false,
			false, false, false, false,
			"CaCoolGen", "Undefined",
			"CA technologies", "CA", "http://www.ca.com/",
			"Gen", "TI IEF Composer > Sterling COOL:gen > CA Advantage & AllFusion Gen", "4.1a to 8.0", "http://www.ca.com/us/products/product.aspx?ID=256",
			"[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via C API", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)",
			false,false,false,false,false,true,
			true,false,
			false,false,
			"",
			false,false,false,false,
			"",
			false,false, false, false,
			false,false,false,
			false,false,false,
			false,"C API",
			"C", "",
			"CaCoolGenImportDescription",
			"BRIDGE_SPEC_CACOOLGEN_IMPORT");

    // CA ERwin 3.x (LogicWorks ERwin) Erx Import
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN3ERX_IMPORT = new BridgeSpecificationLiteral(
            "CaErwin3ErxImport", // system name
            "BRIDGE_SPEC_CAERWIN3ERX_IMPORT", // constant name
            "",	null, "erwin 3.x (ERX)","Import",
            "CaErwin3Erx",
            true,false,true,false,false,false,
            false, false, false, false,
            "", "OEM",
            "erwin, Inc.", "erwin", "https://erwin.com/",
            "erwin Data Modeler", "LogicWorks ERwin > Now discontinued", "3.x", "https://erwin.com/products/erwin-data-modeler/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via erwin 3 (.ERX) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false,false,false,false,false,true,
            true,false,
            true,true,
            "",
            false,false,false,false,
            "",
            false,false, false, false,
            false,false,false,
            false,false,false,
            true,
            "erwin 3 (.ERX) File",
            "", "erwin 3 (.ERX)",
            "CaErwin3ErxImportDescription",
            "BRIDGE_SPEC_CAERWIN3ERX_IMPORT");
    // - unsupported sub-bridges:
    // none
    // - supported sub-bridges:
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO = new BridgeSpecificationLiteral(
            "CaErwin3ErxImport.MicrosoftOfficeVisio", // system name
            "BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO", // constant name
            "",	BRIDGE_SPEC_CAERWIN3ERX_IMPORT, "Microsoft Office Visio Database Diagram (via ERX)", "Import",
            "CaErwin3ErxImport.MicrosoftOfficeVisio",
            true,true,true,false,false,false,
            false, false, false, false,
            "", "Undefined",
            "Microsoft", "Microsoft", "https://www.microsoft.com/", // source company
            "Office Visio Database Diagram", "", "97 to 2016", "http://microsoft.com/visio", // official solution name / former name / versions / official solution web site
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via erwin 3 (.ERX) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", // summary tech // top-level category // low-level category
            false,false,false,false,false,true, true,false,
            false,false,
            "",
            false,false,false,false,
            "",
            false,false,false,false,false,
            false,false,
            false,false,false,
            false,"erwin 3 (.ERX) File",
            "", // API language
            "erwin 3 (.ERX)",
            "CaErwin3ErxImportDescription",
            "BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO");
	
    // CA ERwin 4.x (Platinum AllFusion) ER1 and XML Import
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN4XML_IMPORT = new BridgeSpecificationLiteral(
            "CaErwin4XmlImport", // system name
            "BRIDGE_SPEC_CAERWIN4XML_IMPORT", // constant name
            "",	null, "erwin 4.x Data Modeler","Import",
            "CaErwin4Xml",
            true,false,true,false,false,false,
            false, false, false, false,
            "", "OEM",
            "erwin, Inc.", "erwin", "https://erwin.com/",
            "erwin Data Modeler", "Platinum AllFusion ERwin > Now discontinued", "4.x", "https://erwin.com/products/erwin-data-modeler/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.ER1) or Export (.XML) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false,false,false,false,false,true,
            true,false,
            true,true,
            "",
            false,false,false,false,
            "",
            false,false, false, false,
            false,false,false,
            false,false,false,
            true,
            "COM API on Native (.ER1) or Export (.XML) File",
            "COM", "Native (.ER1) or Export (.XML)",
            "CaErwin4XmlImportDescription",
            "BRIDGE_SPEC_CAERWIN4XML_IMPORT");

    // CA ERwin 7.x Import from Native or XML Export File
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN7XML_IMPORT = new BridgeSpecificationLiteral(
            "CaErwin7XmlImport", // system name
            "BRIDGE_SPEC_CAERWIN7XML_IMPORT", // constant name
            "",	null, "erwin 7.x Data Modeler (File)","Import",
            "CaErwin7Xml",
            true,false,true,false,false,false,
            false, false, false, true,
            "", "OEM",
            "erwin, Inc.", "erwin", "https://erwin.com/",
            "erwin Data Modeler", "CA ERwin Data Modeler", "7.x", "https://erwin.com/products/erwin-data-modeler/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false,false,false,false,false,true,
            true,false,
            true,true,
            "",
            false,false,false,false,
            "",
            false,false, false, false,
            false,false,false,
            false,false,false,
            true,
            "COM API on Native (.erwin) or Export (.XML) File",
            "COM", "Native (.erwin) or Export (.XML)",
            "CaErwin7XmlImportDescription",
            "BRIDGE_SPEC_CAERWIN7XML_IMPORT");

    // CA ERwin 7.x import of a single model from a Model Manager repository
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT = new BridgeSpecificationLiteral(
            "CaErwin7ModelManagerImport", // system name
            "BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT", // constant name
            "",	null, "erwin 7.x Data Modeler (Single Model from Model Manager)","Import",
            "CaErwin7ModelManager",
            true,false,true,false,true,true,
            false, true, false, false,
            "CaErwin", "OEM",
            "erwin, Inc.", "erwin", "https://erwin.com/",
            "erwin Data Modeler", "CA ERwin Data Modeler", "7.x", "https://erwin.com/products/erwin-data-modeler/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false,false,false,false,false,true,
            true,false,
            true,true,
            "",
            false,false,false,false,
            "",
            false,false, false, false,
            false,false,false,
            false,false,false,
            true,
            "COM API on Native (.erwin) or Export (.XML) File",
            "COM", "Native (.erwin) or Export (.XML)",
            "CaErwin7ModelManagerImportDescription",
            "BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT");

    // CA ERwin 8.x Import from Native or XML Export File
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN8XML_IMPORT = new BridgeSpecificationLiteral(
            "CaErwin8XmlImport", // system name
            "BRIDGE_SPEC_CAERWIN8XML_IMPORT", // constant name
            "",	null, "erwin 8.x Data Modeler (File)","Import",
            "CaErwin8Xml",
            true,false,false,false,false,false,
            false, false, false, true,
            "", "OEM",
            "erwin, Inc.", "erwin", "https://erwin.com/",
            "erwin Data Modeler", "CA ERwin Data Modeler", "8.x", "https://erwin.com/products/erwin-data-modeler/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false,false,false,false,false,true,
            true,false,
            true,true,
            "",
            false,false,false,false,
            "",
            false,false, false, false,
            false,false,false,
            false,false,false,
            true,
            "COM API on Native (.erwin) or Export (.XML) File",
            "COM", "Native (.erwin) or Export (.XML)",
            "CaErwin8XmlImportDescription",
            "BRIDGE_SPEC_CAERWIN8XML_IMPORT");

    // CA ERwin 8.x import of a single model from a mart
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT = new BridgeSpecificationLiteral(
            "CaErwin8ModelManagerImport", // system name
            "BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT", // constant name
            "",	null, "erwin 8.x Data Modeler (Single Model from mart)","Import",
            "CaErwin8ModelManager",
            true,false,true,false,true,true,
            false, true, false, false,
            "CaErwin", "OEM",
            "erwin, Inc.", "erwin", "https://erwin.com/",
            "erwin Data Modeler", "CA ERwin Data Modeler", "8.x", "https://erwin.com/products/erwin-data-modeler/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false,false,false,false,false,true,
            true,false,
            true,true,
            "",
            false,false,false,false,
            "",
            false,false, false, false,
            false,false,false,
            false,false,false,
            true,
            "COM API on Native (.erwin) or Export (.XML) File",
            "COM", "Native (.erwin) or Export (.XML)",
            "CaErwin8ModelManagerImportDescription",
            "BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT");

    // CA ERwin 9.x and 2019 R1 import of a single model from a mart
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9MART_IMPORT = new BridgeSpecificationLiteral(
            "CaErwin9MartImport", // system name
            "BRIDGE_SPEC_CAERWIN9MART_IMPORT", // constant name
            "",	null, "erwin 9.x and 2019 R1 Data Modeler (Single Model from mart)","Import",
            "CaErwin9Mart",
            true,false,true,false,true,true,
            false, true, false, false,
            "CaErwin", "OEM",
            "erwin, Inc.", "erwin", "https://erwin.com/",
            "erwin Data Modeler", "CA ERwin Data Modeler", "9.x, 2019 R1", "https://erwin.com/products/erwin-data-modeler/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false,false,false,false,false,true,
            true,false,
            true,true,
            "",
            false,false,false,false,
            "",
            false,false, false, false,
            false,false,false,
            false,false,false,
            true,
            "COM API on Native (.erwin) or Export (.XML) File",
            "COM", "Native (.erwin) or Export (.XML)",
            "CaErwin9MartImportDescription",
            "BRIDGE_SPEC_CAERWIN9MART_IMPORT");

    // CA ERwin 9.x and 2019 R1 Import from Native or XML Export File
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9XML_IMPORT = new BridgeSpecificationLiteral(
            "CaErwin9XmlImport", // system name
            "BRIDGE_SPEC_CAERWIN9XML_IMPORT", // constant name
            "",	null, "erwin 9.x and 2019 R1 Data Modeler (File)","Import",
            "CaErwin9Xml",
            true,false,false,false,false,false,
            false, false, false, true,
            "", "OEM",
            "erwin, Inc.", "erwin", "https://erwin.com/",
            "erwin Data Modeler", "CA ERwin Data Modeler", "9.x, 2019 R1", "https://erwin.com/products/erwin-data-modeler/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false,false,false,false,false,true,
            true,false,
            true,true,
            "",
            false,false,false,false,
            "",
            false,false, false, false,
            false,false,false,
            false,false,false,
            true,
            "COM API on Native (.erwin) or Export (.XML) File",
            "COM", "Native (.erwin) or Export (.XML)",
            "CaErwin9XmlImportDescription",
            "BRIDGE_SPEC_CAERWIN9XML_IMPORT");
	// - unsupported sub-bridges:
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9XMLIMPORT_ORACLEFSAADM = new BridgeSpecificationLiteral(
			"CaErwin9XmlImport.OracleFSAADM", // system name
			"BRIDGE_SPEC_CAERWIN9XMLIMPORT_ORACLEFSAADM", // constant name
			"",	BRIDGE_SPEC_CAERWIN9XML_IMPORT, "Oracle Financial Service Analytical Applications (OFSAA) Data Modeling - Unsupported Beta Bridge", "Import",
			"CaErwin9XmlImport.OracleFSAADM",
			false,true,false,false,false,false,
			false, false, false, false,
			"", "OEM",
			"Oracle", "Oracle", "http://www.oracle.com/",
			"Oracle Financial Service Analytical Applications (OFSAA)", "", "current", "http://www.oracle.com/us/products/applications/financial-services/analytical-applications/index.html",
			"[Business Application] Data Store (Physical Data Model) via XML File", "Business Application", "Data Store (Physical Data Model)",
			false,false,false,false,false,true,
			false,false,
			false,false,
			"",
			false,false,false,false,
			"",
			false,false, false, false,
			false,false,false,
			false,false,false,
			false,
			"XML File",
			"", "XML",
			"OracleFSAADMImportDescription",
			"BRIDGE_SPEC_CAERWIN9XMLIMPORT_ORACLEFSAADM");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAMODELMANAGER8_IMPORT = new BridgeSpecificationLiteral(
			"CaModelManager8Import", // system name
			"BRIDGE_SPEC_CAMODELMANAGER8_IMPORT", // constant name
			"",	null, "erwin 8.x Mart", "Import",
			"CaModelManager8",
			true,false,
			true, false,
			true, true,
			true, true,
			false, false,
			"CaErwin", "OEM",
			"erwin, Inc.", "erwin", "https://erwin.com/",
			"erwin Mart", "CA ERwin Mart", "8.x", "https://erwin.com/products/erwin-data-modeler/",
			"[Data Modeling] Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API", "Data Modeling", "Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
			true,false,false,false,false,true,
			true,false,
			true,true,
			"",
			false,false,false,false,
			"",
			false,false, false, false,
			false,false,false,
			false,false,false,
			true,
			"COM API",
			"COM", "",
			"CaErwin8ModelManagerImportDescription",
			"BRIDGE_SPEC_CAMODELMANAGER8_IMPORT");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAMODELMANAGER7_IMPORT = new BridgeSpecificationLiteral(
			"CaModelManager7Import", // system name
			"BRIDGE_SPEC_CAMODELMANAGER7_IMPORT", // constant name
			"",	null, "erwin 7.x Model Manager", "Import",
			"CaModelManager7",
			true,false,
			true, false,
			true, true,
			true, true,
			false, false,
			"CaErwin", "OEM",
			"erwin, Inc.", "erwin", "https://erwin.com/",
			"erwin Mart", "CA ERwin Model Manager", "7.x", "https://erwin.com/products/erwin-data-modeler/",
			"[Data Modeling] Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API", "Data Modeling", "Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
			true,false,false,false,false,true,
			true,false,
			true,true,
			"",
			false,false,false,false,
			"",
			false,false, false,  false,
			false,false,false,
			false,false,false,
			true,
			"COM API",
			"COM", "",
			"CaErwin7ModelManagerImportDescription",
			"BRIDGE_SPEC_CAMODELMANAGER7_IMPORT");

	// CA GroundWorks Bridges
	// 1. CA GroundWorks Import Bridges (all CA GW versions/variants)
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAGROUNDWORKS_IMPORT = new BridgeSpecificationLiteral(
			"CaGroundWorksImport", // system name
			"BRIDGE_SPEC_CAGROUNDWORKS_IMPORT", // constant name
			"",	null, "CA COOL:BusinessTeam (GroundWorks) 2.2.1", "Import",
			"CaGroundWorks",
			true,false,true,false,false,false,
			false, false, false, false,
			"", "Undefined",
			"CA technologies", "CA", "http://www.ca.com/",
			"COOL:BusinessTeam", "Sterling GroundWorks > Now discontinued", "2.2.1 and 1.2A.5.0", "http://www.ca.com/acq/sterling/",
			"[Data Modeling] Data Store (Logical Data Model) via VAR Export File", "Data Modeling", "Data Store (Logical Data Model)",
			false,false,false,false,false,false,
			true,false,
			false,false,
			"",
			false,false,false,false,
			"",
			false,false, false, false,
			false,false,false,
			false,false,false,
			false,
			"VAR Export File",
			"", "VAR Export",
			"CaGroundWorksImportDescription",
			"BRIDGE_SPEC_CAGROUNDWORKS_IMPORT");
	// - unsupported sub-bridges:
	// none
	// - supported sub-bridges:
	// none

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAMART9_IMPORT = new BridgeSpecificationLiteral(
			"CaMart9Import", // system name
			"BRIDGE_SPEC_CAMART9_IMPORT", // constant name
			"",	null, "erwin 9.x and 2019 R1 Mart", "Import",
			"CaMart9",
			true,false,
			true, false,
			true, true,
			true, true,
			false, false,
			"CaErwin", "OEM",
			"erwin, Inc.", "erwin", "https://erwin.com/",
			"erwin Mart", "CA ERwin Mart", "9.x, 2019 R1", "https://erwin.com/products/erwin-data-modeler/",
			"[Data Modeling] Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API", "Data Modeling", "Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
			true,false,false,false,false,true,
			true,false,
			true,true,
			"",
			false,false,false,false,
			"",
			false,false, false, false,
			false,false,false,
			false,false,false,
			true,
			"COM API",
			"COM", "",
			"CaErwin9MartImportDescription",
			"BRIDGE_SPEC_CAMART9_IMPORT");

    // Holds bridge specification literals for the MIR bridge constants, here several import bridge specification constants.
    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CaParadigmPlus".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CaParadigmPlusImport", "BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT", "", null, "CA Component Modeler 3.52 (ParadigmPlus)", "Import", "CaParadigmPlus", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Component Modeler", "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued", "3.52", "http://www.ca.com/acq/platinum/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via CDF Export File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CDF Export File", "", "CDF Export", "CaParadigmPlusImportDescription", "BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CaRepositoryDsOdbc".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CaRepositoryDsOdbcImport", "BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT", "", null, "CA Repository for Distributed Systems", "Import", "CaRepositoryDsOdbc", false, false, true, false, true, false, false, false, false, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Repository for Distributed Systems (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1439", "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)", true, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "PCAF PCD File", "", "PCAF PCD", "CaRepositoryDsOdbcImportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CaRepositoryDsOdbcImport.ZOS".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS =
        new MITI.util.text.BridgeSpecificationLiteral("CaRepositoryDsOdbcImport.ZOS", "BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS", "", MBLST.BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT, "CA Repository for z/OS", "Import", "CaRepositoryDsOdbcImport.ZOS", false, true, true, false, true, false, false, false, false, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Repository for z/OS (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1438", "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)", true, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "PCAF PCD File", "", "PCAF PCD", "CaRepositoryDsOdbcImportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CaTerrainDb2".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_CATERRAINDB2_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CaTerrainDb2Import", "BRIDGE_SPEC_CATERRAINDB2_IMPORT", "", null, "CA COOL:DBA (Terrain for DB2) 5.3.2", "Import", "CaTerrainDb2", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "COOL:DBA", "Sterling Terrain for DB2 > Now discontinued", "5.3.2", "http://www.ca.com/acq/sterling/", "[Data Modeling] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via VAR Export File", "Data Modeling", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "VAR Export File", "", "VAR Export", "CaTerrainDb2ImportDescription", "BRIDGE_SPEC_CATERRAINDB2_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CaTerrainMap".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_CATERRAINMAP_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CaTerrainMapImport", "BRIDGE_SPEC_CATERRAINMAP_IMPORT", "", null, "CA COOL:Xtras Mapper (TerrainMap for DB2)", "Import", "CaTerrainMap", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "COOL:Xtras Mapper", "Sterling TerrainMap for DB2 > Now discontinued", "5.3.2", "http://www.ca.com/acq/sterling/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing) via VAR Export File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "VAR Export File", "", "VAR Export", "CaTerrainMapImportDescription", "BRIDGE_SPEC_CATERRAINMAP_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "ClouderaImpala".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("ClouderaImpalaImport", "BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT", "", null, "Cloudera Impala Hadoop Hive Server", "Import", "ClouderaImpala", true, false, false, false, false, true, false, false, true, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Impala Hadoop Hive Database", "", "0.13", "http://www.cloudera.com/products/apache-hadoop/impala.html", "[Relational Database] Data Store (Physical Data Model) via JDBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveClouderaImpalaImportDescription", "BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "ClouderaNavigator".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_CLOUDERANAVIGATOR_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("ClouderaNavigatorImport", "BRIDGE_SPEC_CLOUDERANAVIGATOR_IMPORT", "", null, "Cloudera Navigator - New Beta Bridge", "Import", "ClouderaNavigator", true, false, false, true, true, false, true, false, false, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Navigator", "", "2.x", "http://www.cloudera.com/products/cloudera-navigator.html", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via REST API", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", true, false, false, false, false, true, false, false, false, false, "ETL", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "REST API", "REST", "", "ClouderaImportDescription", "BRIDGE_SPEC_CLOUDERANAVIGATOR_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CobolCopybook".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CobolCopybookImport", "BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT", "", null, "COBOL Copybook File", "Import", "CobolCopybook", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "ISO", "ISO", "http://www.iso.org/", "COBOL Copybook File", "", "1985", "http://www.iso.org/iso/iso_catalogue/catalogue_tc/catalogue_detail.htm?csnumber=51416", "[File System] Data Store (Physical Data Model, Logical Data Model) via Cobol Copybook File", "File System", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Cobol Copybook File", "", "Cobol Copybook", "CobolCopybookImportDescription", "BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosDataModule".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSDATAMODULE_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CognosDataModuleImport", "BRIDGE_SPEC_COGNOSDATAMODULE_IMPORT", "", null, "IBM Cognos Data Module", "Import", "CognosDataModule", true, false, false, false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Data Module", "", "C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XML File", "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, false, false, false, false, false, "XML File", "", "XML", "CognosDataModuleImportDescription", "BRIDGE_SPEC_COGNOSDATAMODULE_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosExploration".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSEXPLORATION_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CognosExplorationImport", "BRIDGE_SPEC_COGNOSEXPLORATION_IMPORT", "", null, "IBM Cognos Dashboard", "Import", "CognosExploration", true, false, false, false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Dashboard", "", "C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] BI Report (Dimensional Source, Expression Parsing, Report Structure) via JSON File", "Business Intelligence", "BI Report (Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, true, true, true, false, "JSON File", "", "JSON", "CognosExplorationImportDescription", "BRIDGE_SPEC_COGNOSEXPLORATION_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosImpromptu".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSIMPROMPTU_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CognosImpromptuImport", "BRIDGE_SPEC_COGNOSIMPROMPTU_IMPORT", "", null, "IBM Cognos Series 7 Impromptu", "Import", "CognosImpromptu", true, false, true, false, true, false, false, false, false, false, "CognosImpromptu", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Series 7 Impromptu", "", "7.0.702, 7.1.116, 7.1.529, and 7.3.1413", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage) via COM API on XML File", "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, false, false, false, false, false, false, false, "COM API on XML File", "COM", "XML", "CognosImpromptuImportDescription", "BRIDGE_SPEC_COGNOSIMPROMPTU_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosPowerPlayTransformer".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSPOWERPLAYTRANSFORMER_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CognosPowerPlayTransformerImport", "BRIDGE_SPEC_COGNOSPOWERPLAYTRANSFORMER_IMPORT", "", null, "IBM Cognos PowerPlay Transformer", "Import", "CognosPowerPlayTransformer", true, false, true, false, true, false, false, false, false, false, "CognosPowerPlayTransformer", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos PowerPlay Transformer", "", "C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage) via COM API on MDL File", "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, false, false, false, false, false, false, false, "COM API on MDL File", "COM", "MDL", "CognosPowerPlayTransformerImportDescription", "BRIDGE_SPEC_COGNOSPOWERPLAYTRANSFORMER_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosRnFrameworkManager1".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CognosRnFrameworkManager1Import", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT", "", null, "IBM Cognos Framework Manager (FM) for ReportNet", "Import", "CognosRnFrameworkManager1", true, false, true, false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Framework Manager", "", "RN to C8 v8.0", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XML File", "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, false, false, false, false, false, "XML File", "", "XML", "CognosRnFrameworkManager1ImportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosRnFrameworkManager2".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CognosRnFrameworkManager2Import", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT", "", null, "IBM Cognos Framework Manager (FM)", "Import", "CognosRnFrameworkManager2", true, false, false, false, false, false, false, false, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Framework Manager", "", "C8 v8.1 to C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XML File", "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, false, false, false, false, false, "XML File", "", "XML", "CognosRnFrameworkManager2ImportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosRnModelRepository".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CognosRnModelRepositoryImport", "BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT", "", null, "IBM Cognos Content Manager Packages", "Import", "CognosRnModelRepository", true, false, true, false, true, true, false, true, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Content Manager Packages", "", "RN to C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via Java API", "Business Intelligence", "Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)", true, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, false, false, false, false, false, "Java API", "Java", "", "CognosRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosRnQueryStudio".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CognosRnQueryStudioImport", "BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT", "", null, "IBM Cognos QueryStudio", "Import", "CognosRnQueryStudio", true, false, false, false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos QueryStudio", "", "C8 v8.3 to C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] BI Report (Dimensional Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, true, true, true, false, "XML File", "", "XML", "CognosRnQueryStudioImportDescription", "BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosRnReportRepository".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT =
        new MITI.util.text.BridgeSpecificationLiteral("CognosRnReportRepositoryImport", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT", "", null, "IBM Cognos Content Manager ReportStudio", "Import", "CognosRnReportRepository", true, false, false, false, true, true, false, true, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Content Manager ReportStudio", "", "RN to C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "Java API", "Java", "", "CognosRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT");

    /**
     * <!-- begin-UML-doc -->
     * Bridge specifications for the Import bridge ID "CognosRnReportRepositoryImport.CognosRnQueryStudioReportRepository".
     * <!-- end-UML-doc -->
     *
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY =
        new MITI.util.text.BridgeSpecificationLiteral("CognosRnReportRepositoryImport.CognosRnQueryStudioReportRepository", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY", "", MBLST.BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT, "IBM Cognos Content Manager QueryStudio", "Import", "CognosRnReportRepositoryImport.CognosRnQueryStudioReportRepository", true, true, false, false, true, true, false, true, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Cognos Content Manager QueryStudio", "", "C8 v8.3 to C11", "http://www.ibm.com/software/analytics/cognos/", "[Business Intelligence] Metadata Repository, BI Report (Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Metadata Repository, BI Report (Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, true, true, true, false, "Java API", "Java", "", "CognosRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY");

    /**
 * Bridge specification literal constants for import bridges.
 */

    /**
     * Every entry follows one naming pattern. The second and last arguments equal the field name.
     * The seventh is the id minus its "Import" ending ("FlatExcelFileImport" gives
     * "FlatExcelFile"). The description key is the id plus "Description". The bracketed summary
     * joins later strings: "[" + "File System" + "] " + "Data Store (Physical Data Model)" + " via
     * " + "CSV, TXT, or XLSX File". Editing one part means editing the summary too.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_FLATEXCELFILE_IMPORT
            = new BridgeSpecificationLiteral( "FlatExcelFileImport",
            "BRIDGE_SPEC_FLATEXCELFILE_IMPORT", "", null, "Flat File  (CSV or Excel) - Beta Bridge", "Import",
            "FlatExcelFile", false, false, false, false, false, true, false, false, false, false, "", "Undefined",
            "ISO", "ISO", "https://tools.ietf.org/", "Flat File (CSV or Excel)", "", "N/A",
            "https://tools.ietf.org/html/rfc4180",
            "[File System] Data Store (Physical Data Model) via CSV, TXT, or XLSX File", "File System",
            "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "",
            false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false,
            "CSV, TXT, or XLSX File", "", "CSV, TXT, or XLSX", "FlatExcelFileImportDescription",
            "BRIDGE_SPEC_FLATEXCELFILE_IMPORT");

    /**
     * This entry shares the category and scope strings with BRIDGE_SPEC_FLATEXCELFILE_IMPORT. Its
     * medium and format strings drop XLSX, and the bracketed summary drops it the same way.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_FLATFILE_IMPORT
            = new BridgeSpecificationLiteral( "FlatFileImport",
            "BRIDGE_SPEC_FLATFILE_IMPORT", "", null, "Delimited File (CSV)", "Import", "FlatFile", true, false, false,
            false, false, true, false, false, true, false, "", "Undefined", "ISO", "ISO", "https://en.wikipedia.org/",
            "Delimited File (CSV)", "", "N/A", "https://en.wikipedia.org/wiki/Delimiter-separated_values",
            "[File System] Data Store (Physical Data Model) via CSV, TXT File", "File System",
            "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "",
            false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false,
            "CSV, TXT File", "", "CSV, TXT", "FlatFileImportDescription", "BRIDGE_SPEC_FLATFILE_IMPORT"
    );

    /**
     * Entries reached through an API fill the technology string ("Java") and leave the format
     * string empty. File-based entries do the reverse, as in "", "CSV, TXT".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT
            = new BridgeSpecificationLiteral( "GoogleBigQueryImport",
            "BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT", "", null, "Google BigQuery Database", "Import", "GoogleBigQuery", true,
            false, false, true, false, true, false, false, true, false, "", "Undefined", "Google", "Google",
            "http://developers.google.com/", "BigQuery Database", "", "2.0.0", "http://developers.google.com/bigquery/",
            "[Relational Database] Data Store (Physical Data Model) via Java API", "Relational Database",
            "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "",
            false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false,
            "Java API", "Java", "", "GoogleBigQueryImportDescription", "BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT"
    );

    /**
     * The scope string carries "NoSQL / Hierarchical", and the bracketed summary repeats it word
     * for word. The category "NoSQL Database" likewise appears both inside the brackets and on its
     * own.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_HBASE_IMPORT
            = new BridgeSpecificationLiteral( "HBaseImport",
            "BRIDGE_SPEC_HBASE_IMPORT", "", null, "Apache Hadoop HBase NoSQL Database (Java API)", "Import", "HBase",
            true, false, false, false, false, true, false, false, true, false, "", "Undefined", "Apache", "Apache",
            "http://hbase.apache.org/", "Hadoop HBase NoSQL Database", "", "2.0.0", "http://hbase.apache.org/",
            "[NoSQL Database] Data Store (NoSQL / Hierarchical, Physical Data Model) via Java API", "NoSQL Database",
            "Data Store (NoSQL / Hierarchical, Physical Data Model)", false, false, false, true, false, true, false,
            false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false,
            false, false, false, false, "Java API", "Java", "", "HBaseImportDescription", "BRIDGE_SPEC_HBASE_IMPORT"
    );

    /**
     * The version "3.0" appears both in the display name and in the version string. Keep the two
     * equal when changing either one.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_HL7XMLDTD_IMPORT
            = new BridgeSpecificationLiteral( "Hl7XmlDtdImport",
            "BRIDGE_SPEC_HL7XMLDTD_IMPORT", "", null, "HL7 3.0 (XML DTD)", "Import", "Hl7XmlDtd", false, false, true,
            false, false, false, false, false, false, false, "", "Undefined", "HL7", "HL7", "http://www.hl7.org/",
            "XML DTD", "", "3.0", "http://www.hl7.org/about/hl7about.htm",
            "[XML Modeling] Data Store (Physical Data Model) via XML DTD File", "XML Modeling",
            "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "",
            false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false,
            "XML DTD File", "", "XML DTD", "Hl7XmlDtdImportDescription", "BRIDGE_SPEC_HL7XMLDTD_IMPORT"
    );

    /**
     * The string after the product name holds another name for the product, where most entries
     * leave it empty. The scope lists three aspects, and the bracketed summary lists the same
     * three in the same order.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_HYPERIONEIS_IMPORT
            = new BridgeSpecificationLiteral( "HyperionEisImport",
            "BRIDGE_SPEC_HYPERIONEIS_IMPORT", "", null, "Oracle Hyperion Essbase Integration Services (EIS)", "Import",
            "HyperionEis", true, false, true, false, false, false, false, false, false, false, "", "OEM", "Oracle",
            "Oracle", "http://www.oracle.com/", "Oracle Hyperion Essbase Integration Services (EIS)",
            "Hyperion Essbase Integration Services", "7.x to 9.x",
            "http://www.oracle.com/technetwork/middleware/essbase/overview/index.html",
            "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via XML File",
            "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false,
            false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,
            false, true, true, false, false, false, false, false, false, false, "XML File", "", "XML",
            "HyperionEisImportDescription", "BRIDGE_SPEC_HYPERIONEIS_IMPORT"
    );

    /**
     * The "Unsupported Beta Bridge" label exists only in the display name. The product name string
     * "Oracle Hyperion Essbase" and the bracketed summary leave it out.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_HYPERIONESSBASE_IMPORT
            = new BridgeSpecificationLiteral( "HyperionEssbaseImport",
            "BRIDGE_SPEC_HYPERIONESSBASE_IMPORT", "", null, "Oracle Hyperion Essbase - Unsupported Beta Bridge",
            "Import", "HyperionEssbase", true, false, false, false, true, true, false, false, false, false, "", "OEM",
            "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Hyperion Essbase", "Hyperion Essbase", "9.3",
            "http://www.oracle.com/technetwork/middleware/essbase/overview/index.html",
            "[Business Intelligence] Data Store (OLAP Dimensional Model) via Java API", "Business Intelligence",
            "Data Store (OLAP Dimensional Model)", false, false, false, false, false, false, false, true, false, false,
            "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false,
            false, "Java API", "Java", "", "HyperionEssbaseImportDescription", "BRIDGE_SPEC_HYPERIONESSBASE_IMPORT"
    );

    /**
     * The scope string lists four aspects, ending in "Expression Parsing". The bracketed summary
     * must list the same four in the same order.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMDB2CUBEVIEWS_IMPORT
            = new BridgeSpecificationLiteral( "IbmDb2CubeViewsImport",
            "BRIDGE_SPEC_IBMDB2CUBEVIEWS_IMPORT", "", null, "IBM DB2 Cube Views", "Import", "IbmDb2CubeViews", true,
            false, true, false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM",
            "http://www.ibm.com/", "DB2 Cube Views", "", "8.x",
            "http://www.ibm.com/software/data/infosphere/warehouse/olap.html",
            "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XML File",
            "Business Intelligence",
            "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false,
            false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false,
            true, true, true, false, false, false, false, false, false, "XML File", "", "XML",
            "IbmDb2CubeViewsImportDescription", "BRIDGE_SPEC_IBMDB2CUBEVIEWS_IMPORT"
    );

    /**
     * "Unsupported EOL Bridge" appears only in the display name. The string after the product name
     * holds another name for the product rather than the usual empty string.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMINFOSPHEREDISCOVERY_IMPORT
            = new BridgeSpecificationLiteral( "IbmInfoSphereDiscoveryImport",
            "BRIDGE_SPEC_IBMINFOSPHEREDISCOVERY_IMPORT", "", null, "IBM InfoSphere Discovery - Unsupported EOL Bridge",
            "Import", "IbmInfoSphereDiscovery", true, false, false, false, false, false, true, false, false, false, "",
            "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Discovery", "Exeros", "4.0 to 4.1",
            "http://www.ibm.com/software/data/infosphere/discovery/",
            "[Relational Database] Multi-Model, Data Store (Physical Data Model, Logical Data Model) via XML File",
            "Relational Database", "Multi-Model, Data Store (Physical Data Model, Logical Data Model)", false, false,
            false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false,
            false, false, false, false, false, false, false, false, false, "XML File", "", "XML",
            "IbmInfoSphereDiscoveryImportDescription", "BRIDGE_SPEC_IBMINFOSPHEREDISCOVERY_IMPORT"
    );

    /**
     * The InfoSphere Warehouse entry below names this constant as its parent, so it has to stay
     * above that entry. The string after the product name is empty in most entries; here it holds
     * another name for the product.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT
            = new BridgeSpecificationLiteral( "IbmRationalDataArchitectImport",
            "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT", "", null, "IBM InfoSphere Data Architect (IDA)", "Import",
            "IbmRationalDataArchitect", true, false, false, false, true, false, false, false, false, true, "", "OEM",
            "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Data Architect (IDA)", "Rational Data Architect (RDA)",
            "6.1 to 9.1", "http://www.ibm.com/software/data/integration/rda/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Eclipse Java API on LDM or DBM XML File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false,
            false, false, false, false, false, false, false, false, false, true,
            "Eclipse Java API on LDM or DBM XML File", "Eclipse Java", "LDM or DBM XML",
            "IbmRationalDataArchitectImportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT"
    );

    /**
     * The fourth argument is BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT, where top-level entries
     * pass null. That constant must stay declared above this one. A simple-name forward reference
     * in a static initializer does not compile, and a qualified one would read null. The id is the
     * parent id plus "." plus a suffix, and the description key is the parent's own.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECTIMPORT_IBMDB2DATAWAREHOUSE
            = new BridgeSpecificationLiteral( "IbmRationalDataArchitectImport.IbmDb2DataWarehouse",
            "BRIDGE_SPEC_IBMRATIONALDATAARCHITECTIMPORT_IBMDB2DATAWAREHOUSE", "",
            BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT, "IBM InfoSphere Warehouse - InfoSphere Data Architect",
            "Import", "IbmRationalDataArchitectImport.IbmDb2DataWarehouse", true, true, false, false, true, false,
            false, false, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/",
            "InfoSphere Warehouse / Data Architect", "", "9.x",
            "http://www.ibm.com/software/data/infosphere/warehouse/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing) via Eclipse Java API on LDM or DBM or DDM XML File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing)", false, false,
            false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false,
            false, false, false, false, false, false, false, false, "Eclipse Java API on LDM or DBM or DDM XML File",
            "Eclipse Java", "LDM or DBM or DDM XML", "IbmRationalDataArchitectImportDescription",
            "BRIDGE_SPEC_IBMRATIONALDATAARCHITECTIMPORT_IBMDB2DATAWAREHOUSE"
    );

    /**
     * This entry carries the same category, scope, medium and format strings as the 6.0 to 6.5
     * entry below. The two differ only in ids, display name, version string and description key.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE40_IMPORT
            = new BridgeSpecificationLiteral( "IbmRationalRose40Import",
            "BRIDGE_SPEC_IBMRATIONALROSE40_IMPORT", "", null, "IBM Rational Rose 4.0", "Import", "IbmRationalRose40",
            true, false, true, false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM",
            "http://www.ibm.com/", "Rational Rose", "", "4.0", "http://www.ibm.com/software/awdtools/developer/rose/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File",
            "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false,
            false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false,
            false, false, false, false, false, false, false, true, "MDL File", "", "MDL",
            "IbmRationalRose40ImportDescription", "BRIDGE_SPEC_IBMRATIONALROSE40_IMPORT"
    );

    /**
     * This entry is the parent of the Visual Studio / Modeler entry further down. For that reason
     * it must remain declared above it.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT
            = new BridgeSpecificationLiteral( "IbmRationalRose98Import",
            "BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT", "", null, "IBM Rational Rose 6.0(98i) to 6.5(2000)", "Import",
            "IbmRationalRose98", true, false, true, false, false, false, false, false, false, false, "", "OEM", "IBM",
            "IBM", "http://www.ibm.com/", "Rational Rose", "", "6.0 (98i) to 6.5 (2000)",
            "http://www.ibm.com/software/awdtools/developer/rose/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File",
            "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false,
            false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false,
            false, false, false, false, false, false, false, true, "MDL File", "", "MDL",
            "IbmRationalRose98ImportDescription", "BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT"
    );

    /**
     * The same parent rule as the InfoSphere Warehouse entry applies here:
     * BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT must be declared earlier. The seventh argument repeats
     * the full dotted id instead of dropping "Import". The description key
     * "IbmRationalRose98ImportDescription" is shared with the parent, not derived from this id.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98IMPORT_MICROSOFTVISUALSTUDIOMODELER
            = new BridgeSpecificationLiteral( "IbmRationalRose98Import.MicrosoftVisualStudioModeler",
            "BRIDGE_SPEC_IBMRATIONALROSE98IMPORT_MICROSOFTVISUALSTUDIOMODELER", "",
            BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT, "Microsoft Visual Studio / Modeler 2.0 (via MDL)", "Import",
            "IbmRationalRose98Import.MicrosoftVisualStudioModeler", true, true, true, false, false, false, false, false,
            false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/",
            "Visual Studio / Modeler 2.0 (MDL)", "", "2.0", "http://msdn.microsoft.com/vstudio/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via MDL File", "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false,
            false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false,
            false, false, false, "MDL File", "", "MDL", "IbmRationalRose98ImportDescription",
            "BRIDGE_SPEC_IBMRATIONALROSE98IMPORT_MICROSOFTVISUALSTUDIOMODELER"
    );

    /**
     * The scope here adds "Physical Data Model" and "Stored Procedure Expression Parsing" to the
     * other Rose entries' scope. The bracketed summary mirrors that longer scope exactly.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT
            = new BridgeSpecificationLiteral( "IbmRationalRoseDmImport",
            "BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT", "", null, "IBM Rational Rose 7.x (2000e and newer)", "Import",
            "IbmRationalRoseDm", true, false, true, false, false, false, false, false, false, false, "", "OEM", "IBM",
            "IBM", "http://www.ibm.com/", "Rational Rose", "", "7.x (2000e and newer)",
            "http://www.ibm.com/software/awdtools/developer/rose/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams, Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout via MDL File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams, Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
            false, false, false, false, true, true, false, false, true, true, "", false, false, false, false, "", false,
            false, false, false, false, false, false, false, false, false, true, "MDL File", "", "MDL",
            "IbmRationalRoseDmImportDescription", "BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT"
    );

    /**
     * For Eclipse-based entries, the medium string is the technology plus the format: "Eclipse
     * Java" + " API on " + "EMX, EPX or UML2" + " File". The "Unsupported Beta Bridge" label
     * appears only in the display name; the product name string leaves it out.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT
            = new BridgeSpecificationLiteral( "IbmRationalSoftwareArchitectImport",
            "BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT", "", null,
            "IBM Rational Software Architect (RSA) - Unsupported Beta Bridge", "Import", "IbmRationalSoftwareArchitect",
            false, false, true, false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM",
            "http://www.ibm.com/", "Rational Software Architect (RSA)", "", "6.x",
            "http://www.ibm.com/software/awdtools/architect/swarchitect/index.html",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via Eclipse Java API on EMX, EPX or UML2 File",
            "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false,
            false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false,
            false, false, false, false, false, false, false, true, "Eclipse Java API on EMX, EPX or UML2 File",
            "Eclipse Java", "EMX, EPX or UML2", "IbmRationalSoftwareArchitectImportDescription",
            "BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT"
    );

    /**
     * The medium string follows the same rule as other Eclipse entries: "Eclipse Java" + " API on
     * " + "XML" + " File". "Vendor Internal Bridge" appears only in the display name.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM8XML_IMPORT
            = new BridgeSpecificationLiteral( "IbmWisCm8XmlImport",
            "BRIDGE_SPEC_IBMWISCM8XML_IMPORT", "", null,
            "IBM InfoSphere Information Server (IIS) 9.x (Common Model) - Vendor Internal Bridge", "Import",
            "IbmWisCm8Xml", true, false, false, false, true, false, true, false, false, true, "", "OEM", "IBM", "IBM",
            "http://www.ibm.com/", "InfoSphere Information Server (IIS) (Common Model)", "", "9.x",
            "http://www.ibm.com/software/data/integration/info_server/",
            "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model) via Eclipse Java API on XML File",
            "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Physical Data Model)", true, false,
            false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false,
            false, false, false, false, false, false, false, false, false, "Eclipse Java API on XML File",
            "Eclipse Java", "XML", "IbmWisCm8XmlImportDescription", "BRIDGE_SPEC_IBMWISCM8XML_IMPORT"
    );

    /**
     * Apart from the ids, the description key, "11.x" in the display name and the version string,
     * every value matches the 9.x entry above. A shared change should be made in both.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM9XML_IMPORT
            = new BridgeSpecificationLiteral( "IbmWisCm9XmlImport",
            "BRIDGE_SPEC_IBMWISCM9XML_IMPORT", "", null,
            "IBM InfoSphere Information Server (IIS) 11.x (Common Model) - Vendor Internal Bridge", "Import",
            "IbmWisCm9Xml", true, false, false, false, true, false, true, false, false, true, "", "OEM", "IBM", "IBM",
            "http://www.ibm.com/", "InfoSphere Information Server (IIS) (Common Model)", "", "11.x",
            "http://www.ibm.com/software/data/integration/info_server/",
            "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model) via Eclipse Java API on XML File",
            "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Physical Data Model)", true, false,
            false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false,
            false, false, false, false, false, false, false, false, false, "Eclipse Java API on XML File",
            "Eclipse Java", "XML", "IbmWisCm9XmlImportDescription", "BRIDGE_SPEC_IBMWISCM9XML_IMPORT"
    );

    /**
 * Bridge specification literals for import bridges.
 */



    /**
     * The parent is read through the qualified class name, which the compiler accepts even when
     * that field is declared further down. Static fields are initialized in text order, so a
     * parent declared below this line would still be null here. Keep every parent above the
     * entries that name it.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM9XMLIMPORT_IBMIGC = new MITI.util.text.BridgeSpecificationLiteral("IbmWisCm9XmlImport.IbmIgc", "BRIDGE_SPEC_IBMWISCM9XMLIMPORT_IBMIGC", "", MITI.messages.MIRBridgeConstants.MBLST.BRIDGE_SPEC_IBMWISCM9XML_IMPORT, "IBM InfoSphere Information Governance Catalog (IGC) - Vendor Internal Bridge", "Import", "IbmWisCm9XmlImport.IbmIgc", true, true, false, false, true, false, true, false, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Information Governance Catalog (IGC)", "", "11.x", "http://www.ibm.com/software/products/en/infosphere-information-governance-catalog", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model) via Eclipse Java API on XML File", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Physical Data Model)", true, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Eclipse Java API on XML File", "Eclipse Java", "XML", "IbmWisCm9XmlImportDescription", "BRIDGE_SPEC_IBMWISCM9XMLIMPORT_IBMIGC");
    /**
     * Only entries whose subject names ETL fill the next string with "ETL" and set the three flags
     * after it to true. Every other entry leaves "" and false there. Earlier in the block, the
     * seventh flag is true because the subject lists a Logical Data Model.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("InformaticaDeveloperImport", "BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT", "", null, "Informatica Developer", "Import", "InformaticaDeveloper", true, false, false, false, true, false, true, false, false, true, "", "OEM", "Informatica", "Informatica", "https://www.informatica.com/", "Developer", "", "9.x to 10.x", "https://www.informatica.com/products/data-integration.html", "[Data Integration] Multi-Model, Data Store (Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Eclipse Java API on XML File", "Data Integration", "Multi-Model, Data Store (Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, true, false, false, false, "ETL", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Eclipse Java API on XML File", "Eclipse Java", "XML", "InformaticaDeveloperImportDescription", "BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT");
    /**
     * The method "XML File" has no API part, so the API-name argument is "" and only the file type
     * "XML" is filled in. Compare "Eclipse Java API on XML File" above, which splits into "Eclipse
     * Java" and "XML".
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("InformaticaPowerCenterImport", "BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT", "", null, "Informatica PowerCenter (File)", "Import", "InformaticaPowerCenter", true, false, false, false, false, false, true, false, false, true, "", "OEM", "Informatica", "Informatica", "http://www.informatica.com/", "PowerCenter", "", "8.x to 10.x", "http://www.informatica.com/products_services/powercenter/Pages/index.aspx", "[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via XML File", "Data Integration", "Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "ETL", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "InformaticaPowerCenterImportDescription", "BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT");
    /**
     * The first flag after the subject is true only for entries whose subject includes Metadata
     * Repository, as here and in the first entry of this file.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("InformaticaPowerCenterRepositoryImport", "BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT", "", null, "Informatica PowerCenter (Repository)", "Import", "InformaticaPowerCenterRepository", true, false, false, false, true, true, true, false, false, true, "", "OEM", "Informatica", "Informatica", "http://www.informatica.com/", "PowerCenter", "", "8.x to 10.x", "http://www.informatica.com/products_services/powercenter/Pages/index.aspx", "[Data Integration] Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Command line API on Repository based XML File", "Data Integration", "Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", true, false, false, false, false, false, false, false, false, false, "ETL", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "Command line API on Repository based XML File", "Command line", "Repository based XML", "InformaticaPowerCenterRepositoryImportDescription", "BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT");
    /**
     * This is the only entry here whose display name marks it as an unsupported beta. It is also
     * the only one whose first flag is false and whose third flag is true. Its subject lists both
     * Physical and Logical Data Model, so the sixth and seventh flags after the subject are both
     * true.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_INITIATEMDM_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("InitiateMdmImport", "BRIDGE_SPEC_INITIATEMDM_IMPORT", "", null, "Initiate Master Data Services (MDM) - Unsupported Beta Bridge", "Import", "InitiateMdm", false, false, true, false, false, false, false, true, false, true, "", "Undefined", "Initiate", "Initiate", "http://www.initiate.com/", "Initiate Master Data Services (MDM)", "", "9.0", "http://www.initiate.com/products/masterdataservice/Pages/default.aspx", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "InitiateMdmImportDescription", "BRIDGE_SPEC_INITIATEMDM_IMPORT");
    /**
     * The bracketed summary string is built from three later arguments: "[" + category + "] " +
     * subject + " via " + method. Here that gives "[Relational Database] Data Store (Physical Data
     * Model) via JDBC API". Change all four together, or the summary no longer matches its parts.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBC_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcImport", "BRIDGE_SPEC_JDBC_IMPORT", "", null, "Database (via JDBC)", "Import", "Jdbc", true, false, false, false, false, true, false, false, true, false, "", "Undefined", "ISO", "ISO", "http://www.iso.org/", "Database", "", "SQL-92 to SQL-2011", "http://www.iso.org/iso/home/store/catalogue_tc/catalogue_detail.htm?csnumber=53681", "[Relational Database] Data Store (Physical Data Model) via JDBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcImportDescription", "BRIDGE_SPEC_JDBC_IMPORT");
    /**
     * A child entry passes its parent as the fourth argument and takes the parent's id plus "."
     * and a suffix as its own id. It repeats that full id as its short name and sets the second
     * flag to true. Every root in this file instead passes null and leaves that flag false. This
     * child also reuses the parent's description key, "JdbcImportDescription".
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIMPORT_IBMLOTUSNOTES = new MITI.util.text.BridgeSpecificationLiteral("JdbcImport.IbmLotusNotes", "BRIDGE_SPEC_JDBCIMPORT_IBMLOTUSNOTES", "", MITI.messages.MIRBridgeConstants.MBLST.BRIDGE_SPEC_JDBC_IMPORT, "IBM Lotus Notes (via JDBC-ODBC)", "Import", "JdbcImport.IbmLotusNotes", true, true, false, false, false, true, false, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Lotus Notes", "", "5.0 to 6.x", "http://www.ibm.com/software/sw-lotus/products/product4.nsf/wdocs/notessqlhome/", "[Relational Database] Data Store (Physical Data Model) via JDBC-ODBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC-ODBC API", "JDBC-ODBC", "", "JdbcImportDescription", "BRIDGE_SPEC_JDBCIMPORT_IBMLOTUSNOTES");
    /**
     * Roots may share a description key. This one reuses "JdbcImportDescription" instead of a key
     * named after its own id, and one more root below does the same.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCACTIANVECTORWISE_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcActianVectorwiseImport", "BRIDGE_SPEC_JDBCACTIANVECTORWISE_IMPORT", "", null, "Actian Vector (Vectorwise) Database (via JDBC)", "Import", "JdbcActianVectorwise", true, false, false, false, false, false, false, false, true, false, "", "Undefined", "Actian", "Actian", "http://esd.actian.com/", "Vector (Vectorwise) Database", "", "4.2 and 5.0", "http://esd.actian.com/product/Vector/", "[Relational Database] Data Store (Physical Data Model) via JDBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcImportDescription", "BRIDGE_SPEC_JDBCACTIANVECTORWISE_IMPORT");
    /**
     * In the flag block after the subject, the sixth flag is true for each entry whose subject
     * lists a Physical Data Model. The tenth is true only where the subject lists Stored Procedure
     * Expression Parsing. This entry has both. JDBC entries without stored-procedure parsing end
     * that block with false.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCGREENPLUM_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcGreenplumImport", "BRIDGE_SPEC_JDBCGREENPLUM_IMPORT", "", null, "Pivotal Greenplum Database (via JDBC)", "Import", "JdbcGreenplum", true, false, false, false, false, false, false, false, true, false, "", "Undefined", "Pivotal", "Pivotal", "http://www.gopivotal.com/", "Greenplum Database", "", "4.x", "http://www.gopivotal.com/products/pivotal-greenplum-database", "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Relational Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcGreenplumImportDescription", "BRIDGE_SPEC_JDBCGREENPLUM_IMPORT");
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCHPVERTICA_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcHpVerticaImport", "BRIDGE_SPEC_JDBCHPVERTICA_IMPORT", "", null, "HP Vertica Database (via JDBC)", "Import", "JdbcHpVertica", true, false, false, false, false, false, false, false, true, false, "", "Undefined", "HP", "HP", "http://www8.hp.com/", "Vertica Database", "", "7.x to 8.x", "http://www8.hp.com/us/en/software-solutions/advanced-sql-big-data-analytics/", "[Relational Database] Data Store (Physical Data Model) via JDBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcImportDescription", "BRIDGE_SPEC_JDBCHPVERTICA_IMPORT");
    /**
     * The summary, subject and tenth flag all carry Stored Procedure Expression Parsing. Its child
     * below drops that phrase and clears the flag, so a child does not have to copy the parent's
     * capabilities.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcIbmDb2UdbImport", "BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT", "", null, "IBM DB2 Universal Database (UDB) (via JDBC)", "Import", "JdbcIbmDb2Udb", true, false, false, false, false, true, false, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "DB2 Universal Database (UDB)", "", "9.7 to 11.x", "http://www.ibm.com/software/data/db2/", "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Relational Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcIbmDb2UdbImportDescription", "BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT");
    /**
     * This child's parent is the entry directly above, so it is already set when this line runs.
     * The id, short name and description key all follow that parent's.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER = new MITI.util.text.BridgeSpecificationLiteral("JdbcIbmDb2UdbImport.IbmWebSphereFederationServer", "BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER", "", MITI.messages.MIRBridgeConstants.MBLST.BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT, "IBM InfoSphere Federation Server (via JDBC)", "Import", "JdbcIbmDb2UdbImport.IbmWebSphereFederationServer", true, true, false, false, false, true, false, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Federation Server", "", "8.x", "http://www.ibm.com/software/data/infosphere/federation-server/", "[Relational Database] Data Store (Physical Data Model) via JDBC API", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcIbmDb2UdbImportDescription", "BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER");
    /**
     * The second and last arguments both repeat the field's own name. A renamed field needs both
     * strings changed with it.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcMicrosoftAzureSqlDatabaseImport", "BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT", "", null, "Microsoft Azure SQL Database (via JDBC)", "Import", "JdbcMicrosoftAzureSqlDatabase", true, false, false, false, false, true, false, false, true, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "Azure SQL Database", "", "12.x or newer", "http://azure.microsoft.com/en-us/services/sql-database/", "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Relational Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcMicrosoftAzureSqlDatabaseImportDescription", "BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT");
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcMicrosoftAzureSqlDataWarehouseImport", "BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT", "", null, "Microsoft Azure SQL Data Warehouse (via JDBC)", "Import", "JdbcMicrosoftAzureSqlDataWarehouse", true, false, false, false, false, true, false, false, true, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "Azure SQL Data Warehouse", "", "12.x or newer", "https://azure.microsoft.com/en-us/services/sql-data-warehouse/", "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Relational Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcMicrosoftAzureSqlDataWarehouseImportDescription", "BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT");
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcMicrosoftSqlServerImport", "BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT", "", null, "Microsoft SQL Server Database (via JDBC)", "Import", "JdbcMicrosoftSqlServer", true, false, false, false, false, true, false, false, true, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Database", "", "7.0 to 14.x (2017)", "http://msdn.microsoft.com/en-us/sqlserver/aa937724.aspx", "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Relational Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcMicrosoftSqlServerImportDescription", "BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT");
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMYSQL_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcMySQLImport", "BRIDGE_SPEC_JDBCMYSQL_IMPORT", "", null, "Oracle MySQL Database (via JDBC)", "Import", "JdbcMySQL", true, false, false, false, false, true, false, false, true, false, "", "OEM", "Oracle", "Oracle", "https://dev.mysql.com/", "MySQL Database", "", "5.7", "https://dev.mysql.com/downloads/mysql/", "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Relational Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcMySQLImportDescription", "BRIDGE_SPEC_JDBCMYSQL_IMPORT");
    /**
     * This child's parent is declared on the line above. The child copies the parent's subject,
     * method and both stored-procedure flags, so the parts of its summary string stay in step with
     * the parent's.
     */
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMYSQLIMPORT_AMAZONAURORA = new MITI.util.text.BridgeSpecificationLiteral("JdbcMySQLImport.AmazonAurora", "BRIDGE_SPEC_JDBCMYSQLIMPORT_AMAZONAURORA", "", MITI.messages.MIRBridgeConstants.MBLST.BRIDGE_SPEC_JDBCMYSQL_IMPORT, "Amazon Web Services (AWS) Aurora Database (via JDBC)", "Import", "JdbcMySQLImport.AmazonAurora", true, true, false, false, false, true, false, false, true, false, "", "Undefined", "Amazon", "Amazon", "https://aws.amazon.com/", "AWS Aurora Database", "", "2.x", "https://aws.amazon.com/rds/aurora/", "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Relational Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcMySQLImportDescription", "BRIDGE_SPEC_JDBCMYSQLIMPORT_AMAZONAURORA");
    public static final MITI.util.text.BridgeSpecificationLiteral BRIDGE_SPEC_JDBCNETEZZA_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("JdbcNetezzaImport", "BRIDGE_SPEC_JDBCNETEZZA_IMPORT", "", null, "IBM Netezza Database (via JDBC)", "Import", "JdbcNetezza", true, false, false, false, false, false, false, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Netezza Database", "", "7.0", "http://www.ibm.com/software/data/netezza/", "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Relational Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "JdbcNetezzaImportDescription", "BRIDGE_SPEC_JDBCNETEZZA_IMPORT");

    // Declares a group of bridge specification literals for JDBC, JSON, Kalido, MarkLogic,
    // Micro Focus and Meta Integration import bridges.
  /**
   * Every entry follows the same layout: the second and the last arguments repeat the field name,
   * the seventh is the first argument without its "Import" suffix ("JdbcOracle"), and the
   * second-to-last is the first argument plus "Description" ("JdbcOracleImportDescription").
   * Renaming a constant or key means editing all four places together.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCORACLE_IMPORT = new BridgeSpecificationLiteral("JdbcOracleImport",
    "BRIDGE_SPEC_JDBCORACLE_IMPORT",
    "",
    null,
    "Oracle Database (via JDBC)",
    "Import",
    "JdbcOracle",
    true,
    false,
    false,
    false,
    false,
    true,
    true,
    false,
    true,
    false,
    "",
    "OEM",
    "Oracle",
    "Oracle",
    "http://www.oracle.com/",
    "Oracle Database",
    "",
    "6i to 12c",
    "http://www.oracle.com/database",
    "[Relational Database] Multi-Model, Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via JDBC API",
    "Relational Database",
    "Multi-Model, Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)",
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    true,
    "",
    false,
    false,
    true,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "JDBC API",
    "JDBC",
    "",
    "JdbcOracleImportDescription",
    "BRIDGE_SPEC_JDBCORACLE_IMPORT");

  /**
   * The layout matches BRIDGE_SPEC_JDBCORACLE_IMPORT, but without the trailing ", (Expression
   * Parsing)" text and with the matching third boolean after the middle empty string set to false.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT = new BridgeSpecificationLiteral("JdbcPostgreSqlImport",
    "BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT",
    "",
    null,
    "PostgreSQL Database (via JDBC)",
    "Import",
    "JdbcPostgreSql",
    true,
    false,
    false,
    false,
    false,
    true,
    true,
    false,
    true,
    false,
    "",
    "Undefined",
    "PostgreSQL Global Development Group",
    "PostgreSQL",
    "http://www.postgresql.org/",
    "PostgreSQL Database",
    "",
    "8.x to 9.x",
    "http://www.postgresql.org/",
    "[Relational Database] Multi-Model, Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
    "Relational Database",
    "Multi-Model, Data Store (Physical Data Model, Stored Procedure Expression Parsing)",
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    true,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "JDBC API",
    "JDBC",
    "",
    "JdbcPostgreSqlImportDescription",
    "BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT");

  /**
   * The version string is empty here, unlike the other JDBC entries. The capability text has no
   * "Multi-Model" prefix, so the seventh boolean is false. The sixth is also false, as in
   * BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCREDSHIFT_IMPORT = new BridgeSpecificationLiteral("JdbcRedShiftImport",
    "BRIDGE_SPEC_JDBCREDSHIFT_IMPORT",
    "",
    null,
    "Amazon Web Services (AWS) RedShift Database (via JDBC)",
    "Import",
    "JdbcRedShift",
    true,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    "",
    "Undefined",
    "Amazon",
    "Amazon",
    "http://aws.amazon.com/",
    "AWS RedShift Database",
    "",
    "",
    "http://aws.amazon.com/redshift/",
    "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
    "Relational Database",
    "Data Store (Physical Data Model, Stored Procedure Expression Parsing)",
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    true,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "JDBC API",
    "JDBC",
    "",
    "JdbcRedShiftImportDescription",
    "BRIDGE_SPEC_JDBCREDSHIFT_IMPORT");

  /**
   * This entry carries the same version string and product page text as
   * BRIDGE_SPEC_JDBCSYBASE_IMPORT. Only the names, the key and the product label differ between
   * the two.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCSAPHANA_IMPORT = new BridgeSpecificationLiteral("JdbcSAPHanaImport",
    "BRIDGE_SPEC_JDBCSAPHANA_IMPORT",
    "",
    null,
    "SAP HANA Database (via JDBC)",
    "Import",
    "JdbcSAPHana",
    true,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    false,
    "",
    "OEM",
    "SAP",
    "SAP",
    "http://www.sap.com/",
    "HANA Database",
    "",
    "15",
    "http://www.sap.com/pc/tech/database/software/adaptive-server-enterprise/index.html",
    "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
    "Relational Database",
    "Data Store (Physical Data Model, Stored Procedure Expression Parsing)",
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    true,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "JDBC API",
    "JDBC",
    "",
    "JdbcSAPHanaImportDescription",
    "BRIDGE_SPEC_JDBCSAPHANA_IMPORT");

  /**
   * Apart from names, vendor text and version, the arguments match
   * BRIDGE_SPEC_JDBCREDSHIFT_IMPORT, including the false sixth and seventh booleans.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT = new BridgeSpecificationLiteral("JdbcSnowflakeImport",
    "BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT",
    "",
    null,
    "Snowflake Database (via JDBC)",
    "Import",
    "JdbcSnowflake",
    true,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    "",
    "Undefined",
    "Snowflake ",
    "Snowflake",
    "https://www.snowflake.com/",
    "Snowflake Database",
    "",
    "2.x",
    "https://www.snowflake.com/",
    "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
    "Relational Database",
    "Data Store (Physical Data Model, Stored Procedure Expression Parsing)",
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    true,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "JDBC API",
    "JDBC",
    "",
    "JdbcSnowflakeImportDescription",
    "BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT");

  public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCSYBASE_IMPORT = new BridgeSpecificationLiteral("JdbcSybaseImport",
    "BRIDGE_SPEC_JDBCSYBASE_IMPORT",
    "",
    null,
    "SAP Sybase ASE Database (via JDBC)",
    "Import",
    "JdbcSybase",
    true,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    false,
    "",
    "OEM",
    "SAP",
    "SAP",
    "http://www.sap.com/",
    "Sybase ASE Database",
    "",
    "15",
    "http://www.sap.com/pc/tech/database/software/adaptive-server-enterprise/index.html",
    "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
    "Relational Database",
    "Data Store (Physical Data Model, Stored Procedure Expression Parsing)",
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    true,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "JDBC API",
    "JDBC",
    "",
    "JdbcSybaseImportDescription",
    "BRIDGE_SPEC_JDBCSYBASE_IMPORT");

  /**
   * The capability text ends in ", (Expression Parsing)", as in BRIDGE_SPEC_JDBCORACLE_IMPORT, and
   * the third boolean after the middle empty string is true in both. Unlike that entry, it has no
   * "Multi-Model" prefix, so the seventh boolean is false.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCTERADATA_IMPORT = new BridgeSpecificationLiteral("JdbcTeradataImport",
    "BRIDGE_SPEC_JDBCTERADATA_IMPORT",
    "",
    null,
    "Teradata Database (via JDBC)",
    "Import",
    "JdbcTeradata",
    true,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    false,
    "",
    "Undefined",
    "Teradata",
    "Teradata",
    "http://www.teradata.com/",
    "Teradata Database",
    "",
    "12.x to 15.x",
    "http://www.teradata.com/t/page/44083/index/html",
    "[Relational Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via JDBC API",
    "Relational Database",
    "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)",
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    true,
    "",
    false,
    false,
    true,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "JDBC API",
    "JDBC",
    "",
    "JdbcTeradataImportDescription",
    "BRIDGE_SPEC_JDBCTERADATA_IMPORT");

  /**
   * All three access strings near the end are empty, unlike the JDBC entries. The fourth boolean
   * after the capability text is true, as in BRIDGE_SPEC_MARKLOGIC_IMPORT, and false in every JDBC
   * entry.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_JSON_IMPORT = new BridgeSpecificationLiteral("JsonImport",
    "BRIDGE_SPEC_JSON_IMPORT",
    "",
    null,
    "JSON File",
    "Import",
    "Json",
    true,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    true,
    false,
    "",
    "Undefined",
    "ISO",
    "ISO",
    "http://www.json.org/",
    "JSON (JavaScript Object Notation) File",
    "",
    "1.0",
    "http://www.json.org/",
    "[File System] Data Store (NoSQL / Hierarchical, Physical Data Model) via ",
    "File System",
    "Data Store (NoSQL / Hierarchical, Physical Data Model)",
    false,
    false,
    false,
    true,
    false,
    true,
    false,
    false,
    true,
    false,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "",
    "",
    "",
    "JsonImportDescription",
    "BRIDGE_SPEC_JSON_IMPORT");

  /**
   * This is the only entry with a non-empty string ("ROLAP") in the second standalone string of
   * the middle block. The five booleans that follow it are true here and false in every other
   * entry.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_KALIDODIW_IMPORT = new BridgeSpecificationLiteral("KalidoDiwImport",
    "BRIDGE_SPEC_KALIDODIW_IMPORT",
    "",
    null,
    "Kalido DIW",
    "Import",
    "KalidoDiw",
    false,
    false,
    true,
    false,
    false,
    false,
    false,
    false,
    false,
    true,
    "",
    "OEM",
    "Kalido",
    "Kalido",
    "http://www.kalido.com/",
    "DIW (Dynamic Information Warehouse)",
    "",
    "8.x",
    "http://www.kalido.com/solutions/software/",
    "[Business Application] OLAP , BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing) via KMX or XML File",
    "Business Application",
    "OLAP , BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    "ROLAP",
    true,
    false,
    true,
    true,
    true,
    false,
    false,
    false,
    false,
    false,
    false,
    "KMX or XML File",
    "",
    "KMX or XML",
    "KalidoDiwImportDescription",
    "BRIDGE_SPEC_KALIDODIW_IMPORT");

  /**
   * The access is "REST API", with its short form "REST" in the slot the JDBC entries use for
   * "JDBC". The capability text starts with "Multi-Model", so the seventh boolean is true.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_MARKLOGIC_IMPORT = new BridgeSpecificationLiteral("MarkLogicImport",
    "BRIDGE_SPEC_MARKLOGIC_IMPORT",
    "",
    null,
    "MarkLogic NoSQL Database (for JSON only)",
    "Import",
    "MarkLogic",
    true,
    false,
    false,
    true,
    true,
    true,
    true,
    false,
    true,
    false,
    "",
    "Undefined",
    "MarkLogic",
    "MarkLogic",
    "http://www.marklogic.com/",
    "NoSQL Database",
    "",
    "8.0.5",
    "http://www.marklogic.com/",
    "[NoSQL Database] Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model) via REST API",
    "NoSQL Database",
    "Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model)",
    false,
    false,
    false,
    true,
    false,
    true,
    false,
    false,
    true,
    false,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "REST API",
    "REST",
    "",
    "MarkLogicImportDescription",
    "BRIDGE_SPEC_MARKLOGIC_IMPORT");

  /**
   * This is the only entry with text in the string after the product label; it is also one of only
   * two whose version string is empty. The access is "ODBC API", with its short form "ODBC" in the
   * second access string.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_MERANTAPPMASTER_IMPORT = new BridgeSpecificationLiteral("MerantAppMasterImport",
    "BRIDGE_SPEC_MERANTAPPMASTER_IMPORT",
    "",
    null,
    "Micro Focus (Merant) AppMaster Builder",
    "Import",
    "MerantAppMaster",
    true,
    false,
    true,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "",
    "Undefined",
    "Micro Focus",
    "MicroFocus",
    "http://www.microfocus.com/",
    "AppMaster Builder",
    "Merant AppMaster Designer",
    "",
    "http://www.microfocus.com/products/more/AppMasterBuilder/",
    "[Relational Database] Data Store (Physical Data Model, Logical Data Model) via ODBC API",
    "Relational Database",
    "Data Store (Physical Data Model, Logical Data Model)",
    false,
    false,
    false,
    false,
    false,
    true,
    true,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "ODBC API",
    "ODBC",
    "",
    "MerantAppMasterImportDescription",
    "BRIDGE_SPEC_MERANTAPPMASTER_IMPORT");

  /**
   * The entries from here to the end share vendor text and version "10.x". They are the only ones
   * whose last boolean before the access strings is true and whose first boolean after the
   * capability text is true. Their access is a file, so the short form ("BKP") is in the third
   * access string.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONDATABASE_IMPORT = new BridgeSpecificationLiteral("MetaIntegrationDatabaseImport",
    "BRIDGE_SPEC_METAINTEGRATIONDATABASE_IMPORT",
    "",
    null,
    "Meta Integration Repository (MIR) Database - Vendor Internal Bridge",
    "Import",
    "MetaIntegrationDatabase",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "",
    "Undefined",
    "Sample Vendor Co.",
    "MITI",
    "http://vendor.example/",
    "Meta Integration Repository (MIR) Database",
    "",
    "10.x",
    "http://vendor.example/Products/MIMB/",
    "[Metadata Management] Metadata Repository, Data Store (Physical Data Model), Graphical Layout via BKP File",
    "Metadata Management",
    "Metadata Repository, Data Store (Physical Data Model), Graphical Layout",
    true,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    true,
    "BKP File",
    "",
    "BKP",
    "MetaIntegrationDatabaseImportDescription",
    "BRIDGE_SPEC_METAINTEGRATIONDATABASE_IMPORT");

  /**
   * The capability text and every flag match BRIDGE_SPEC_METAINTEGRATIONDATASET_IMPORT; only
   * names, keys and labels differ.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT = new BridgeSpecificationLiteral("MetaIntegrationDataDocumenterImport",
    "BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT",
    "",
    null,
    "Meta Integration Repository (MIR) Physical Data Model - Vendor Internal Bridge",
    "Import",
    "MetaIntegrationDataDocumenter",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "",
    "Undefined",
    "Sample Vendor Co.",
    "MITI",
    "http://vendor.example/",
    "Meta Integration Repository (MIR) Physical Data Model",
    "",
    "10.x",
    "http://vendor.example/Products/MIMB/",
    "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), Graphical Layout via BKP File",
    "Metadata Management",
    "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), Graphical Layout",
    true,
    true,
    true,
    false,
    true,
    true,
    true,
    true,
    true,
    true,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    true,
    "BKP File",
    "",
    "BKP",
    "MetaIntegrationDataDocumenterImportDescription",
    "BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT");

  /**
   * This differs from BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT only in names, labels, the
   * "Multi-Model, " prefix on the capability text and the matching seventh boolean, which is true.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONDATAMAPPING_IMPORT = new BridgeSpecificationLiteral("MetaIntegrationDataMappingImport",
    "BRIDGE_SPEC_METAINTEGRATIONDATAMAPPING_IMPORT",
    "",
    null,
    "Meta Integration Repository (MIR) Data Mapping - Vendor Internal Bridge",
    "Import",
    "MetaIntegrationDataMapping",
    false,
    false,
    false,
    false,
    true,
    false,
    true,
    false,
    false,
    false,
    "",
    "Undefined",
    "Sample Vendor Co.",
    "MITI",
    "http://vendor.example/",
    "Meta Integration Repository (MIR) Data Mapping",
    "",
    "10.x",
    "http://vendor.example/Products/MIMB/",
    "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), Graphical Layout via BKP File",
    "Metadata Management",
    "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), Graphical Layout",
    true,
    true,
    true,
    false,
    true,
    true,
    true,
    true,
    true,
    true,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    true,
    "BKP File",
    "",
    "BKP",
    "MetaIntegrationDataMappingImportDescription",
    "BRIDGE_SPEC_METAINTEGRATIONDATAMAPPING_IMPORT");

  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONDATASET_IMPORT = new BridgeSpecificationLiteral("MetaIntegrationDataSetImport",
    "BRIDGE_SPEC_METAINTEGRATIONDATASET_IMPORT",
    "",
    null,
    "Meta Integration Repository (MIR) Data Set Model - Vendor Internal Bridge",
    "Import",
    "MetaIntegrationDataSet",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    "",
    "Undefined",
    "Sample Vendor Co.",
    "MITI",
    "http://vendor.example/",
    "Meta Integration Repository (MIR) Data Set Model",
    "",
    "10.x",
    "http://vendor.example/Products/MIMB/",
    "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), Graphical Layout via BKP File",
    "Metadata Management",
    "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), Graphical Layout",
    true,
    true,
    true,
    false,
    true,
    true,
    true,
    true,
    true,
    true,
    "",
    false,
    false,
    false,
    false,
    "",
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    true,
    "BKP File",
    "",
    "BKP",
    "MetaIntegrationDataSetImportDescription",
    "BRIDGE_SPEC_METAINTEGRATIONDATASET_IMPORT");

  /**
   * This entry and BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT are the only ones with
   * "ETL/EAI/EII" in the middle block and with all eleven booleans before the access strings set
   * to true. The short form "MIR XMI" is in the third access string, as for other file-based
   * entries.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT = new BridgeSpecificationLiteral("MetaIntegrationMultiModelXmlImport",
    "BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT",
    "",
    null,
    "Meta Integration Repository (MIR) Multi Model (XMI) - Vendor Internal Bridge",
    "Import",
    "MetaIntegrationMultiModelXml",
    true,
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    false,
    "",
    "Undefined",
    "Sample Vendor Co.",
    "MITI",
    "http://vendor.example/",
    "Meta Integration Repository (MIR) Model (XMI)",
    "",
    "10.x",
    "http://vendor.example/Products/MIMB/",
    "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File",
    "Metadata Management",
    "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",
    true,
    true,
    true,
    false,
    true,
    true,
    true,
    true,
    true,
    true,
    "ETL/EAI/EII",
    true,
    true,
    true,
    false,
    "",
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    "MIR XMI File",
    "",
    "MIR XMI",
    "MetaIntegrationMultiModelXmlImportDescription",
    "BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT");

  /**
   * This differs from BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT only in names, labels, the
   * sixth boolean of the first block (true here) and the access strings ("MIR API File" and "MIR
   * API").
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT = new BridgeSpecificationLiteral("MetaIntegrationRepositoryImport",
    "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT",
    "",
    null,
    "Meta Integration Repository (MIR) Application Server - Vendor Internal Bridge",
    "Import",
    "MetaIntegrationRepository",
    true,
    false,
    false,
    false,
    false,
    true,
    true,
    false,
    false,
    false,
    "",
    "Undefined",
    "Sample Vendor Co.",
    "MITI",
    "http://vendor.example/",
    "Meta Integration Repository (MIR) Application Server",
    "",
    "10.x",
    "http://vendor.example/Products/MIMB/",
    "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR API File",
    "Metadata Management",
    "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",
    true,
    true,
    true,
    false,
    true,
    true,
    true,
    true,
    true,
    true,
    "ETL/EAI/EII",
    true,
    true,
    true,
    false,
    "",
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    "MIR API File",
    "",
    "MIR API",
    "MetaIntegrationRepositoryImportDescription",
    "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT");

	/**
	 * Root entry: the null fourth argument means it has no parent. Its identifier, the first
	 * argument, is the prefix that the five child entries below extend with a dot. The seventh
	 * argument is that identifier without its trailing "Import". The second and last arguments
	 * both repeat the field name. The long bracketed string is built as "[" + category + "] " +
	 * capability list + " via " + access label. The category and capability list are the two
	 * strings right after it, and the access label is the fourth-last argument.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT = new BridgeSpecificationLiteral("MetaIntegrationXmlImport",
		"BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT",
		"",
		null,
		"Example Vendor Repository (MIR) Single Model (XMI) - Vendor Internal Bridge",
		"Import",
		"MetaIntegrationXml",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		"Undefined",
		"Example Vendor, Inc.",
		"EXV",
		"http://vendor.example/",
		"Example Vendor Repository (MIR) Model (XMI)",
		"",
		"10.x",
		"http://vendor.example/Products/MIMB/",
		"[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File",
		"Metadata Management",
		"Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",
		true,
		true,
		true,
		false,
		true,
		true,
		true,
		true,
		true,
		true,
		"ETL/EAI/EII",
		true,
		true,
		true,
		false,
		"",
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlImportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT"
	);

	/**
	 * Child of BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT. The parent is named by simple name in the
	 * fourth argument, and Java allows that only when the parent's declaration is above. Written
	 * with the class name instead, it would compile but pass null during initialization, which
	 * would turn this into a root entry. The identifier is the parent identifier + "." + a suffix.
	 * Unlike in a root, the seventh argument repeats the full identifier. The description key,
	 * second-last, is the parent's.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO = new BridgeSpecificationLiteral("MetaIntegrationXmlImport.SasDataIntegrationStudio",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO",
		"",
		BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
		"SAS Data Integration Studio (via MIR XMI) - Vendor Internal Bridge",
		"Import",
		"MetaIntegrationXmlImport.SasDataIntegrationStudio",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		true,
		"",
		"OEM",
		"SAS",
		"SAS",
		"http://www.sas.com/",
		"Data Integration Studio",
		"",
		"9.x",
		"http://www.sas.com/technologies/dw/etl/etlstudio/",
		"[Data Integration] ETL (Source and Target Data Stores) via MIR XMI File",
		"Data Integration",
		"ETL (Source and Target Data Stores)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlImportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO"
	);

	/**
	 * Same parent and description key as the entry above. The capability text inside the brackets
	 * matches the capability-list argument two lines below it word for word. Keep the two in step
	 * when either changes.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO = new BridgeSpecificationLiteral("MetaIntegrationXmlImport.SasInformationMapStudio",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO",
		"",
		BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
		"SAS Information Map Studio (via MIR XMI) - Vendor Internal Bridge",
		"Import",
		"MetaIntegrationXmlImport.SasInformationMapStudio",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		true,
		"",
		"OEM",
		"SAS",
		"SAS",
		"http://www.sas.com/",
		"Information Map Studio",
		"",
		"9.x",
		"http://www.sas.com/technologies/bi/query_reporting/infomapstudio/",
		"[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File",
		"Business Intelligence",
		"BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlImportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO"
	);

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE = new BridgeSpecificationLiteral("MetaIntegrationXmlImport.SasManagementConsole",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE",
		"",
		BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
		"SAS Management Console (via MIR XMI) - Vendor Internal Bridge",
		"Import",
		"MetaIntegrationXmlImport.SasManagementConsole",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		true,
		"",
		"OEM",
		"SAS",
		"SAS",
		"http://www.sas.com/",
		"Management Console",
		"",
		"9.x",
		"http://www.sas.com/technologies/bi/appdev/base/mgmtconsole.html",
		"[Data Integration] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File",
		"Data Integration",
		"Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		true,
		true,
		false,
		"",
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlImportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE"
	);

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER = new BridgeSpecificationLiteral("MetaIntegrationXmlImport.SasMetadataManager",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER",
		"",
		BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
		"SAS Metadata Management (via MIR XMI) - Vendor Internal Bridge",
		"Import",
		"MetaIntegrationXmlImport.SasMetadataManager",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		"OEM",
		"SAS",
		"SAS",
		"http://www.sas.com/",
		"Metadata Management",
		"",
		"9.x",
		"http://www.sas.com/technologies/dw/metadatamgmt/",
		"[Metadata Management] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File",
		"Metadata Management",
		"Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		true,
		true,
		false,
		"",
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlImportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER"
	);

	/**
	 * Worked example of the composed string: "[" + "Metadata Management" + "] " + "Metadata
	 * Repository" + " via " + "MIR XMI File" gives "[Metadata Management] Metadata Repository via
	 * MIR XMI File". This is the only child of BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT with its own
	 * description key. It is also the only one whose first boolean is false.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER = new BridgeSpecificationLiteral("MetaIntegrationXmlImport.SasMetadataServer",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER",
		"",
		BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
		"SAS Metadata Server (via MIR XMI) - Vendor Internal Bridge",
		"Import",
		"MetaIntegrationXmlImport.SasMetadataServer",
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		"OEM",
		"SAS",
		"SAS",
		"http://www.sas.com/",
		"Metadata Server",
		"",
		"9.x",
		"http://www.sas.com/technologies/bi/appdev/base/metadatasrv.html",
		"[Metadata Management] Metadata Repository via MIR XMI File",
		"Metadata Management",
		"Metadata Repository",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlSasMetadataServerImportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER"
	);

	/**
	 * Second root, null parent. Access details fill a trio of arguments at the end: label, API
	 * name, file format. Here the label is the API name + " API" ("ADOMD COM" + " API"), and the
	 * file-format slot is empty. File-based entries do the reverse: API slot empty, label = format
	 * + " File".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMD_IMPORT = new BridgeSpecificationLiteral("MicrosoftAdomdImport",
		"BRIDGE_SPEC_MICROSOFTADOMD_IMPORT",
		"",
		null,
		"Microsoft SQL Server Analysis Services (SSAS) 7.0 to 2000 (via ODBO) - Unsupported EOL Bridge",
		"Import",
		"MicrosoftAdomd",
		true,
		false,
		true,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		"",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"https://www.microsoft.com/",
		"SQL Server Analysis Services (SSAS)",
		"",
		"7.0 to 8.0 (2000)",
		"http://msdn.microsoft.com/en-us/library/ms714903.aspx",
		"[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API",
		"Business Intelligence",
		"BI Design (OLAP Source)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ADOMD COM API",
		"ADOMD COM",
		"",
		"MicrosoftAdomdImportDescription",
		"BRIDGE_SPEC_MICROSOFTADOMD_IMPORT"
	);

	/**
	 * The capability list here is empty, yet the composed string still follows "[" + category + "]
	 * " + list + " via " + label. That leaves two spaces before "via". Its access label and API
	 * name differ from the parent's ("ADOMD API" against "ADOMD COM API"). Each child spells out
	 * all of its own values rather than repeating its parent's arguments.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX = new BridgeSpecificationLiteral("MicrosoftAdomdImport.MicroStrategyMdx",
		"BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX",
		"",
		BRIDGE_SPEC_MICROSOFTADOMD_IMPORT,
		"MicroStrategy MDX Adapter (via ODBO) - Unsupported EOL Bridge",
		"Import",
		"MicrosoftAdomdImport.MicroStrategyMdx",
		true,
		true,
		true,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		"",
		"Undefined",
		"MicroStrategy",
		"MicroStrategy",
		"http://www.microstrategy.com/",
		"MDX Adapter (ODBO)",
		"",
		"7.0 to 8.1",
		"http://www.microstrategy.com/",
		"[Business Intelligence]  via ADOMD API",
		"Business Intelligence",
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ADOMD API",
		"ADOMD",
		"",
		"MicrosoftAdomdImportDescription",
		"BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX"
	);

	/**
	 * This is the only entry here that fills the string right after the product name; every other
	 * entry passes "" there. Its first boolean is false, unlike the other children of
	 * BRIDGE_SPEC_MICROSOFTADOMD_IMPORT.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE = new BridgeSpecificationLiteral("MicrosoftAdomdImport.SapBusinessWarehouse",
		"BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE",
		"",
		BRIDGE_SPEC_MICROSOFTADOMD_IMPORT,
		"SAP Business Warehouse 4 HANA (BW4/HANA) (via ODBO) - Unsupported EOL Bridge",
		"Import",
		"MicrosoftAdomdImport.SapBusinessWarehouse",
		false,
		true,
		true,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		"",
		"OEM",
		"SAP",
		"SAP",
		"https://www.sap.com/",
		"Business Warehouse 4 HANA (BW/4HANA)",
		"NetWeaver Business Warehouse (BW)",
		"7.0 to 7.3",
		"https://www.sap.com/products/business-warehouse.html",
		"[Business Application] BI Design (OLAP Source) via ADOMD API",
		"Business Application",
		"BI Design (OLAP Source)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ADOMD API",
		"ADOMD",
		"",
		"MicrosoftAdomdImportDescription",
		"BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE"
	);

	/**
	 * Same parent, description key, access trio and capability list as the entry above. Only the
	 * names, links, version text and first boolean differ.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER = new BridgeSpecificationLiteral("MicrosoftAdomdImport.SasOlapServer",
		"BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER",
		"",
		BRIDGE_SPEC_MICROSOFTADOMD_IMPORT,
		"SAS OLAP Server (via ODBO) - Unsupported EOL Bridge",
		"Import",
		"MicrosoftAdomdImport.SasOlapServer",
		true,
		true,
		true,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		"",
		"OEM",
		"SAS",
		"SAS",
		"http://www.sas.com/",
		"OLAP Server",
		"",
		"9.x",
		"http://www.sas.com/technologies/olap/index.html",
		"[Business Intelligence] BI Design (OLAP Source) via ADOMD API",
		"Business Intelligence",
		"BI Design (OLAP Source)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ADOMD API",
		"ADOMD",
		"",
		"MicrosoftAdomdImportDescription",
		"BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER"
	);

	/**
	 * Root entry. Apart from the names, the product name and the link, it matches the next entry
	 * argument for argument, including every boolean. A change to a flag here does not carry over
	 * to that entry.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTAZUREBLOBSTORAGE_IMPORT = new BridgeSpecificationLiteral("MicrosoftAzureBlobStorageImport",
		"BRIDGE_SPEC_MICROSOFTAZUREBLOBSTORAGE_IMPORT",
		"",
		null,
		"Microsoft Azure Blob Storage",
		"Import",
		"MicrosoftAzureBlobStorage",
		true,
		false,
		false,
		true,
		false,
		true,
		true,
		true,
		true,
		false,
		"",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"https://www.microsoft.com/",
		"Azure Blob Storage",
		"",
		"1.0",
		"https://azure.microsoft.com/en-us/services/storage/blobs/",
		"[File System] Multi-Model, Data Store (NoSQL / Hierarchical) via Java API",
		"File System",
		"Multi-Model, Data Store (NoSQL / Hierarchical)",
		false,
		false,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"Java API",
		"Java",
		"",
		"MicrosoftAzureBlobStorageImportDescription",
		"BRIDGE_SPEC_MICROSOFTAZUREBLOBSTORAGE_IMPORT"
	);

	/**
	 * Root entry, identical in flags and access trio to the entry above; see the note there.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTAZUREDATALAKESTORAGE_IMPORT = new BridgeSpecificationLiteral("MicrosoftAzureDataLakeStorageImport",
		"BRIDGE_SPEC_MICROSOFTAZUREDATALAKESTORAGE_IMPORT",
		"",
		null,
		"Microsoft Azure Data Lake Storage",
		"Import",
		"MicrosoftAzureDataLakeStorage",
		true,
		false,
		false,
		true,
		false,
		true,
		true,
		true,
		true,
		false,
		"",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"https://www.microsoft.com/",
		"Azure Data Lake Storage",
		"",
		"1.0",
		"https://azure.microsoft.com/en-us/services/storage/data-lake-storage/",
		"[File System] Multi-Model, Data Store (NoSQL / Hierarchical) via Java API",
		"File System",
		"Multi-Model, Data Store (NoSQL / Hierarchical)",
		false,
		false,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"Java API",
		"Java",
		"",
		"MicrosoftAzureDataLakeStorageImportDescription",
		"BRIDGE_SPEC_MICROSOFTAZUREDATALAKESTORAGE_IMPORT"
	);

	/**
	 * Root entry reached through an API: the label "Java REST API" is "Java REST" + " API", and
	 * the file-format slot is empty. Its capability list runs to several groups, and the bracketed
	 * string repeats it in full after "[Business Intelligence] ".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT = new BridgeSpecificationLiteral("MicrosoftAzurePowerBIImport",
		"BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT",
		"",
		null,
		"Microsoft Azure Power BI Service (Repository)",
		"Import",
		"MicrosoftAzurePowerBI",
		true,
		false,
		false,
		true,
		true,
		false,
		true,
		false,
		false,
		false,
		"",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"https://www.microsoft.com/",
		"Azure Power BI",
		"",
		"2.x",
		"https://powerbi.microsoft.com/",
		"[Business Intelligence] Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java REST API",
		"Business Intelligence",
		"Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
		true,
		false,
		false,
		false,
		false,
		true,
		false,
		true,
		true,
		true,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		true,
		true,
		true,
		true,
		false,
		"Java REST API",
		"Java REST",
		"",
		"MicrosoftAzurePowerBIImportDescription",
		"BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT"
	);

	/**
	 * Root entry read from a file: the label "Excel 2007 (XLSX) File" is the format "Excel 2007
	 * (XLSX)" + " File", and the API slot between them is empty. As in every root, the seventh
	 * argument drops "Import" from the identifier ("MicrosoftExcelImport" gives "MicrosoftExcel").
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT = new BridgeSpecificationLiteral("MicrosoftExcelImport",
		"BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT",
		"",
		null,
		"Metadata Excel Format",
		"Import",
		"MicrosoftExcel",
		true,
		false,
		false,
		false,
		true,
		false,
		true,
		false,
		false,
		false,
		"",
		"Undefined",
		"Example Vendor, Inc.",
		"EXV",
		"http://vendor.example/",
		"Metadata Excel Format",
		"",
		"Excel 2003 to 2010",
		"http://vendor.example/Products/MIMB/",
		"[Metadata Management] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Excel 2007 (XLSX) File",
		"Metadata Management",
		"Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		true,
		true,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"Excel 2007 (XLSX) File",
		"",
		"Excel 2007 (XLSX)",
		"MicrosoftExcelImportDescription",
		"BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT"
	);

	/**
	 * Root entry read from a file: label = "XMLA(TMSL) JSON" + " File", API slot empty. Its
	 * seventh argument, "MicrosoftSqlServerAs", follows the same root rule of dropping the
	 * trailing "Import".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerAsImport",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT",
		"",
		null,
		"Microsoft SQL Server Analysis Services (SSAS) 2016 (File)",
		"Import",
		"MicrosoftSqlServerAs",
		true,
		false,
		false,
		false,
		false,
		false,
		true,
		false,
		false,
		false,
		"",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"https://www.microsoft.com/",
		"SQL Server Analysis Services (SSAS)",
		"",
		"13.0 (2016)",
		"http://msdn2.microsoft.com/en-us/library/ms175609.aspx",
		"[Business Intelligence] Multi-Model, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XMLA(TMSL) JSON File",
		"Business Intelligence",
		"Multi-Model, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		true,
		true,
		true,
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"XMLA(TMSL) JSON File",
		"",
		"XMLA(TMSL) JSON",
		"MicrosoftSqlServerAsImportDescription",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT"
	);

    /*
 * Declares constants that each hold a bridge specification literal describing one
 * import bridge: its name, vendor, version range, supported features and file formats.
 */
	// Oracle
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEBISERVER_IMPORT = new BridgeSpecificationLiteral(
	    "OracleBIServerImport", "BRIDGE_SPEC_ORACLEBISERVER_IMPORT", "",
	    null,
	    "Oracle Business Intelligence (OBI) Repository (RPD file)",
	    "Import", "OracleBIServer",
	    true, false, false, false, false, false, false, false, false, false,
	    "",
	    "OEM",
	    "Oracle",
	    "Oracle",
	    "http://www.oracle.com/",
	    "Oracle Business Intelligence (OBI) Repository (RPD file)",
	    "Siebel Analytics",
	    "10.1 to 12c",
	    "http://www.oracle.com/technetwork/middleware/bi-foundation/overview/index.html",
	    "[Business Intelligence] Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via UDML XML File",
	    "Business Intelligence",
	    "Data Store (Xml Schemas, Physical Data Model, Logical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout",
	    false, false, true, false, false, true, true, false, false, false,
	    "",
	    false, false, false, false,
	    "",
	    true, false, true, true, true, false, false, false, false, false, true,
	    "UDML XML File",
	    "",
	    "UDML XML",
	    "OracleBIServerImportDescription",
	    "BRIDGE_SPEC_ORACLEBISERVER_IMPORT");

	//DAC
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDAC_IMPORT = new BridgeSpecificationLiteral(
	    "OracleDACImport", "BRIDGE_SPEC_ORACLEDAC_IMPORT", "",
	    null,
	    "Oracle Data Warehouse Administration Console (DAC)",
	    "Import", "OracleDAC",
	    true, false, false, false, false, true, true, true, false, false,
	    "",
	    "OEM",
	    "Oracle",
	    "Oracle",
	    "http://www.oracle.com/",
	    "Oracle Business Intelligence Data Warehouse Administration Console (DAC)",
	    "",
	    "10.1.3.4",
	    "http://www.oracle.com/technetwork/middleware/bi-foundation/overview/index.html",
	    "[Data Integration] Multi-Model, Metadata Repository, Data Store (Physical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via JDBC API",
	    "Data Integration",
	    "Multi-Model, Metadata Repository, Data Store (Physical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
	    true, false, false, false, false, true, false, false, true, true,
	    "ETL",
	    true, true, true, false,
	    "",
	    false, false, false, false, false, false, false, false, false, false, false,
	    "JDBC API",
	    "JDBC",
	    "",
	    "OracleDACImportDescription",
	    "BRIDGE_SPEC_ORACLEDAC_IMPORT");
	
	//ODI v10
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDATAINTEGRATOR10_IMPORT = new BridgeSpecificationLiteral(
		    "OracleDataIntegrator10Import", "BRIDGE_SPEC_ORACLEDATAINTEGRATOR10_IMPORT",
		    "",
		    null,
		    "Oracle Data Integrator (ODI) 10g",
		    "Import",
		    "OracleDataIntegrator10",
		    false, false, true, false, false, false, true, false, false, false,
		    "",
		    "OEM",
		    "Oracle",
		    "Oracle",
		    "http://www.oracle.com/",
		    "Oracle Data Integrator (ODI)",
		    "",
		    "10g",
		    "http://www.oracle.com/technetwork/middleware/data-integrator/overview/index.html",
		    "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via XML File",
		    "Data Integration",
		    "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
		    false, false, false, false, false, true, true, false, false, false,
		    "ETL",
		    true, true, true, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, false,
		    "XML File",
		    "",
		    "XML",
		    "OracleDataIntegrator10ImportDescription",
		    "BRIDGE_SPEC_ORACLEDATAINTEGRATOR10_IMPORT");
	
	//ODI v11
		public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT = new BridgeSpecificationLiteral(
			    "OracleDataIntegratorImport", "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT",
			    "",
			    null,
			    "Oracle Data Integrator (ODI)",
			    "Import",
			    "OracleDataIntegrator",
			    true, false, false, false, true, true, true, false, false, false,
			    "",
			    "OEM",
			    "Oracle",
			    "Oracle",
			    "http://www.oracle.com/",
			    "Oracle Data Integrator (ODI)",
			    "",
			    "11.1.1.6 to 12c",
			    "http://www.oracle.com/technetwork/middleware/data-integrator/overview/index.html",
			    "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API",
			    "Data Integration",
			    "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
			    false, false, false, false, false, true, true, false, false, false,
			    "ETL",
			    true, true, true, false,
			    "",
			    false, false, false, false, false, false, false, false, false, false, false,
			    "Java API",
			    "Java",
			    "",
			    "OracleDataIntegratorImportDescription",
			    "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT");
	
		//ODM v 4.x
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT = new BridgeSpecificationLiteral(
	    "OracleDataModeler4Import", "BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT", "",
	    null,
	    "Oracle Data Modeler (ODM) 4.x",
	    "Import",
	    "OracleDataModeler4",
	    true, false, false, false, false, false, true, false, false, true,
	    "",
	    "OEM",
	    "Oracle",
	    "Oracle",
	    "http://www.oracle.com/",
	    "Oracle Data Modeler (ODM)",
	    "",
	    "4.x",
	    "http://www.oracle.com/technetwork/developer-tools/datamodeler/overview/index.html",
	    "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DMD File",
	    "Data Modeling",
	    "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
	    false, false, false, false, false, true, true, false, true, true,
	    "",
	    false, false, false, false,
	    "",
	    false, false, false, false, false, false, false, false, false, false, true,
	    "DMD File",
	    "",
	    "DMD",
	    "OracleDataModeler4ImportDescription",
	    "BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT");
	
	//Designer
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDESIGNER_IMPORT = new BridgeSpecificationLiteral(
		    "OracleDesignerImport", "BRIDGE_SPEC_ORACLEDESIGNER_IMPORT", "",
		    null,
		    "Oracle Designer",
		    "Import",
		    "OracleDesigner",
		    true, false, true, false, false, false, true, false, false, false,
		    "",
		    "OEM",
		    "Oracle",
		    "Oracle",
		    "http://www.oracle.com/",
		    "Oracle Designer",
		    "", "1.3.2, 2.1.2, 6.0, 6i to 10g",
		    "http://www.oracle.com/technology/products/designer/index.html",
		    "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model) via DAT File",
		    "Data Modeling",
		    "Multi-Model, Data Store (Physical Data Model, Logical Data Model)",
		    false, false, false, false, false, true, true, false, false, false,
		    "",
		    false, false, false, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, false,
		    "DAT File",
		    "",
		    "DAT",
		    "OracleDesignerImportDescription",
		    "BRIDGE_SPEC_ORACLEDESIGNER_IMPORT");
	
	//OFSAA Data Integration
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEFSAA_IMPORT = new BridgeSpecificationLiteral(
		    "OracleFSAAImport", "BRIDGE_SPEC_ORACLEFSAA_IMPORT",  "",
		    null,
		    "Oracle Financial Service Analytical Applications (OFSAA) Data Integration  - Unsupported Beta Bridge",
		    "Import",
		    "OracleFSAA",
		    false, false, false, false, false, false, true, false, false, false,
		    "",
		    "OEM",
		    "Oracle",
		    "Oracle",
		    "http://www.oracle.com/",
		    "Oracle Financial Service Analytical Applications (OFSAA)",
		    "",
		    "current",
		    "http://www.oracle.com/us/products/applications/financial-services/analytical-applications/index.html",
		    "[Business Application] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via XML File",
		    "Business Application",
		    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
		    false, false, false, false, false, true, false, false, false, false,
		    "",
		    true, true, true, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, false,
		    "XML File",
		    "",
		    "XML",
		    "OracleFSAAImportDescription",
		    "BRIDGE_SPEC_ORACLEFSAA_IMPORT");
	
	//OFSAA Reporting
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEFSAAREPORTING_IMPORT = new BridgeSpecificationLiteral(
		    "OracleFSAAReportingImport", "BRIDGE_SPEC_ORACLEFSAAREPORTING_IMPORT",  "",
		    null,
		    "Oracle Financial Service Analytical Applications (OFSAA) Reporting - Unsupported Beta Bridge",
		    "Import",
		    "OracleFSAAReporting",
		    false, false, false, false, false, false, true, false, false, false,
		    "",
		    "OEM",
		    "Oracle",
		    "Oracle",
		    "http://www.oracle.com/",
		    "Oracle Financial Service Analytical Applications (OFSAA)",
		    "",
		    "current",
		    "http://www.oracle.com/us/products/applications/financial-services/analytical-applications/index.html",
		    "[Business Application] Multi-Model via XML File",
		    "Business Application",
		    "Multi-Model",
		    false, false, false, false, false, false, false, false, false, false,
		    "",
		    false, false, false, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, false,
		    "XML File",
		    "",
		    "XML",
		    "OracleFSAAReportingImportDescription",
		    "BRIDGE_SPEC_ORACLEFSAAREPORTING_IMPORT");

	//Oracle Cloud Object Storage Classic
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEOBJECTSTORAGECLASSIC_IMPORT = new BridgeSpecificationLiteral(
	    "OracleObjectStorageClassicImport", "BRIDGE_SPEC_ORACLEOBJECTSTORAGECLASSIC_IMPORT", "",
	    null,
	    "Oracle Cloud Object Storage Classic - New Beta Bridge",
	    "Import",
	    "OracleObjectStorageClassic",
	    false, false, false, false, false, true, true, false, true, false,
	    "",
	    "OEM",
	    "Oracle",
	    "Oracle",
	    "https://cloud.oracle.com/",
	    "Oracle Cloud Object Storage Classic",
	    "",
	    "1.0",
	    "https://cloud.oracle.com/storage/object-storage/faq",
	    "[File System] Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model) via REST API",
	    "File System",
	    "Multi-Model, Data Store (NoSQL / Hierarchical, Physical Data Model)",
	    false, false, false, true, false, true, false, false, false, false,
	    "",
	    false, false, false, false,
	    "",
	    false, false, false, false, false, false, false, false, false, false, false,
	    "REST API",
	    "REST",
	    "",
	    "OracleObjectStorageClassicImportDescription",
	    "BRIDGE_SPEC_ORACLEOBJECTSTORAGECLASSIC_IMPORT");
	
	//WarehouseBuilder
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT = new BridgeSpecificationLiteral(
		    "OracleWarehouseBuilderOmbImport", "BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT",  "",
		    null,
		    "Oracle Warehouse Builder (OWB)",
		    "Import",
		    "OracleWarehouseBuilderOmb",
		    true, false, true, false, true, true, true, false, false, false,
		    "",
		    "OEM",
		    "Oracle",
		    "Oracle",
		    "http://www.oracle.com/",
		    "Oracle Warehouse Builder (OWB)",
		    "",
		    "10.2 to 11g",
		    "http://www.oracle.com/technology/products/warehouse/",
		    "[Data Integration] Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via OMB API",
		    "Data Integration",
		    "Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
		    true, false, false, false, false, true, false, true, false, false,
		    "ETL",
		    true, true, true, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, false,
		    "OMB API",
		    "OMB",
		    "",
		    "OracleWarehouseBuilderOmbImportDescription",
		    "BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT");
	
	//Apache Parquet
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_PARQUET_IMPORT = new BridgeSpecificationLiteral(
		    "ParquetImport", "BRIDGE_SPEC_PARQUET_IMPORT", "",
		    null,
		    "Apache Parquet File",
		    "Import",
		    "Parquet",
		    true, false, false, true, false, true, false, false, true, false,
		    "",
		    "Undefined",
		    "Apache",
		    "Apache",
		    "http://parquet.apache.org/",
		    "Parquet File",
		    "",
		    "1.0",
		    "http://parquet.apache.org/",
		    "[File System] Data Store (NoSQL / Hierarchical, Physical Data Model) via Java API on PARQUET File",
		    "File System",
		    "Data Store (NoSQL / Hierarchical, Physical Data Model)",
		    false, false, false, true, false, true, false, false, false, false,
		    "",
		    false, false, false, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, false,
		    "Java API on PARQUET File",
		    "Java",
		    "PARQUET",
		    "ParquetImportDescription",
		    "BRIDGE_SPEC_PARQUET_IMPORT");
	
	
	//Pentaho API
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT = new BridgeSpecificationLiteral(
		    "PentahoDataIntegrationImport", "BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT", "",
		    null,
		    "Pentaho Data Integration - Unsupported Beta Bridge",
		    "Import",
		    "PentahoDataIntegration",
		    true, false, false, false, false, true, true, false, false, false,
		    "",
		    "Undefined",
		    "Pentaho",
		    "Pentaho",
		    "http://www.pentaho.com/",
		    "Pentaho",
		    "",
		    "7.x",
		    "http://www.pentaho.com/",
		    "[Data Integration] Multi-Model, Data Store (Physical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API on XML XSD File",
		    "Data Integration",
		    "Multi-Model, Data Store (Physical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
		    false, false, false, false, false, true, false, false, true, true,
		    "ETL",
		    true, true, true, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, false,
		    "Java API on XML XSD File",
		    "Java",
		    "XML XSD",
		    "PentahoDataIntegrationImportDescription",
		    "BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT");
	
    //Popkin
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_POPKINSAENCY_IMPORT = new BridgeSpecificationLiteral(
		    "PopkinSaEncyImport", "BRIDGE_SPEC_POPKINSAENCY_IMPORT", "",
		    null,
		    "Unicom (Popkin) System Architect (SA) 10.4 to 11.4 (Encyclopedia)",
		    "Import",
		    "PopkinSaEncy",
		    true, false, true, false, true, true, false, false, false, false,
		    "PopkinSa",
		    "Undefined",
		    "UNICOM Systems",
		    "Unicom",
		    "http://unicomsi.com/",
		    "System Architect (SA)",
		    "Popkin System Architect > Telelogic > IBM Rational",
		    "10.4.23 to 11.4.5",
		    "http://unicomsi.com/products/system-architect/",
		    "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via COM API",
		    "Data Modeling",
		    "Data Store (Logical Data Model), Graphical Layout",
		    false, false, false, false, false, false, true, false, false, false,
		    "",
		    false, false, false, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, true,
		    "COM API",
		    "COM",
		    "",
		    "PopkinSaImportDescription",
		    "BRIDGE_SPEC_POPKINSAENCY_IMPORT");
	
	/**
	 * This entry shares the description key "PopkinSaImportDescription" with
	 * BRIDGE_SPEC_POPKINSAENCY_IMPORT and BRIDGE_SPEC_POPKINSAFILE_IMPORT, so renaming that key
	 * here alone would stop the three sharing one description. The string "PopkinSa" after the
	 * first boolean group equals this entry's own short name, and both sibling entries carry that
	 * same value in that slot, so it must stay in step with this entry's short name. The second
	 * and last arguments repeat the field name, as in every entry in this class, so both must
	 * change together if the field is renamed. This entry and the file variant share the feature
	 * text, format flags and the "7.1.12 to 11.4.5" version range. They differ in the first
	 * boolean, which is false here and true in both siblings. They also differ in the access
	 * method: this entry uses "COM API" with no file extension, while the file variant uses "COM
	 * API on UDL DBF File" with "UDL DBF".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_POPKINSA_IMPORT = new BridgeSpecificationLiteral(
		    "PopkinSaImport", "BRIDGE_SPEC_POPKINSA_IMPORT", "",
		    null,
		    "Unicom (Popkin) System Architect (SA) 7.1 to 11.4",
		    "Import",
		    "PopkinSa",
		    false, false, true, false, true, true, false, false, false, false,
		    "PopkinSa",
		    "Undefined",
		    "UNICOM Systems",
		    "Unicom",
		    "http://unicomsi.com/",
		    "System Architect (SA)",
		    "Popkin System Architect > Telelogic > IBM Rational",
		    "7.1.12 to 11.4.5",
		    "http://unicomsi.com/products/system-architect/",
		    "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via COM API",
		    "Data Modeling",
		    "Data Store (Logical Data Model), Graphical Layout",
		    false, false, false, false, false, false, true, false, false, false,
		    "",
		    false, false, false, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, true,
		    "COM API",
		    "COM",
		    "",
		    "PopkinSaImportDescription",
		    "BRIDGE_SPEC_POPKINSA_IMPORT");
	
	//SA UDL 
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_POPKINSAFILE_IMPORT = new BridgeSpecificationLiteral(
		    "PopkinSaFileImport", "BRIDGE_SPEC_POPKINSAFILE_IMPORT",  "",
		    null,
		    "Unicom (Popkin) System Architect (SA) 7.1 to 11.4 (File)",
		    "Import",
		    "PopkinSaFile",
		    true, false, true, false, true, true, false, false, false, false,
		    "PopkinSa",
		    "Undefined",
		    "UNICOM Systems",
		    "Unicom",
		    "http://unicomsi.com/",
		    "System Architect (SA)",
		    "Popkin System Architect > Telelogic > IBM Rational",
		    "7.1.12 to 11.4.5",
		    "http://unicomsi.com/products/system-architect/",
		    "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via COM API on UDL DBF File",
		    "Data Modeling",
		    "Data Store (Logical Data Model), Graphical Layout",
		    false, false, false, false, false, false, true, false, false, false,
		    "",
		    false, false, false, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, true,
		    "COM API on UDL DBF File",
		    "COM",
		    "UDL DBF",
		    "PopkinSaImportDescription",
		    "BRIDGE_SPEC_POPKINSAFILE_IMPORT");
	
	//Positional File
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_POSITIONALFILE_IMPORT = new BridgeSpecificationLiteral(
		    "PositionalFileImport", "BRIDGE_SPEC_POSITIONALFILE_IMPORT", "",
		    null,
		    "Positional File",
		    "Import",
		    "PositionalFile",
		    true, false, false, false, false, true, false, false, true, false,
		    "",
		    "Undefined",
		    "ISO",
		    "ISO",
		    "https://en.wikipedia.org/",
		    "Positional File",
		    "",
		    "N/A",
		    "https://en.wikipedia.org/wiki/Flat-file_database",
		    "[File System] Data Store (Physical Data Model) via TXT File",
		    "File System",
		    "Data Store (Physical Data Model)",
		    false, false, false, false, false, true, false, false, false, false,
		    "",
		    false, false, false, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, false,
		    "TXT File",
		    "",
		    "TXT",
		    "PositionalFileImportDescription",
		    "BRIDGE_SPEC_POSITIONALFILE_IMPORT");
	
	//Pro Activity
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_PROACTIVITY_IMPORT = new BridgeSpecificationLiteral(
		    "ProActivityImport", "BRIDGE_SPEC_PROACTIVITY_IMPORT", "",
		    null,
		    "EMC ProActivity 3.x & 4.0",
		    "Import",
		    "ProActivity",
		    true, false, true, false, false, false, false, false, false, false,
		    "",
		    "Undefined",
		    "EMC (ProActivity)",
		    "EMC",
		    "http://www.proactivityinc.com/",
		    "ProActivity",
		    "",
		    "3.0 & 3.1 & 4.0",
		    "http://www.proactivityinc.com/products/index.htm",
		    "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via ODBC API",
		    "Data Modeling",
		    "Data Store (Physical Data Model, Logical Data Model)",
		    false, false, false, false, false, true, true, false, false, false,
		    "",
		    false, false, false, false,
		    "",
		    false, false, false, false, false, false, false, false, false, false, false,
		    "ODBC API",
		    "ODBC",
		    "",
		    "ProActivityImportDescription",
		    "BRIDGE_SPEC_PROACTIVITY_IMPORT");
	
    
	//QlikSense File on WebSocket API
	 public static final BridgeSpecificationLiteral BRIDGE_SPEC_QLIKSENSE_IMPORT = new BridgeSpecificationLiteral(
		    "QlikSenseImport", "BRIDGE_SPEC_QLIKSENSE_IMPORT", "",
		    null,
		    "QlikSense File",
		    "Import",
		    "QlikSense",
		    true, false, false, true, true, false, false, false, false, false,
		    "",
		    "Undefined",
		    "QlikTech",
		    "QlikTech",
		    "http://www.qlik.com/",
		    "QlikSense",
		    "",
		    "3.2",
		    "http://www.qlik.com/us/products/qlik-sense",
		    "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via WebSocket API on QVF or QVD File",
		    "Business Intelligence",
		    "BI Report (Relational Source, Expression Parsing, Report Structure)",
		    false, false, false, false, false, false, false, false, false, false,
		    "",
		    false, false, false, false,
		    "",
		    false, false, false, false, false, false, true, false, true, true, false,
		    "WebSocket API on QVF or QVD File",
		    "WebSocket",
		    "QVF or QVD",
		    "QlikSenseImportDescription",
		    "BRIDGE_SPEC_QLIKSENSE_IMPORT");
    //Append SqlScriptApacheHiveQLImport Literals

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE =
            new BridgeSpecificationLiteral("SqlScriptApacheHiveQLImport.ClouderaEnterprise",
                    "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE",
                    "",
                    MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT,
                    "Cloudera Enterprise Hadoop Hive Database SQL DML (DI/ETL) Script (HiveQL)",
                    "Import",
                    "SqlScriptApacheHiveQLImport.ClouderaEnterprise",
                    true,
                    true,
                    false,
                    true,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "Undefined",
                    "Cloudera",
                    "Cloudera",
                    "http://www.cloudera.com/",
                    "Enterprise Hadoop Hive Database",
                    "",
                    "0.13",
                    "http://www.cloudera.com/products.html",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SQL TXT File",
                    "",
                    "SQL TXT",
                    "SqlScriptHiveQLImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE");

    /**
     * This is the second of four variants that share one parent literal. It matches the previous
     * variant in every boolean, the category, the scope, the version string "0.13", the format
     * strings and the description key. It differs only in the name keys, the display name, the
     * product name and the product page. As in the other variants, the seventh argument is an
     * exact copy of the first, dotted suffix included. Standalone entries instead drop the
     * trailing "Import" from the first argument. Keep the two copies equal when renaming, because
     * the compiler cannot check them against each other.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA =
            new BridgeSpecificationLiteral("SqlScriptApacheHiveQLImport.ClouderaImpala",
                    "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA",
                    "",
                    MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT,
                    "Cloudera Impala Hadoop Hive Database SQL DML (DI/ETL) Script (HiveQL)",
                    "Import",
                    "SqlScriptApacheHiveQLImport.ClouderaImpala",
                    true,
                    true,
                    false,
                    true,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "Undefined",
                    "Cloudera",
                    "Cloudera",
                    "http://www.cloudera.com/",
                    "Impala Hadoop Hive Database",
                    "",
                    "0.13",
                    "http://www.cloudera.com/products/apache-hadoop/impala.html",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SQL TXT File",
                    "",
                    "SQL TXT",
                    "SqlScriptHiveQLImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA");

    /**
     * This is the third variant under the same parent. Its vendor string appears twice, as
     * arguments 20 and 21, and the two must be edited together. Its product text "Hadoop Hive
     * Database" is identical to the fourth variant's, so these two entries cannot be told apart by
     * that field alone. Only the display name and the keys separate them. All four variants pass
     * the same description key, "SqlScriptHiveQLImportDescription", so any text that key resolves
     * to is shared by all of them. Giving one variant its own wording means giving it a new key
     * rather than editing the shared one.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS =
            new BridgeSpecificationLiteral("SqlScriptApacheHiveQLImport.Hortonworks",
                    "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS",
                    "",
                    MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT,
                    "Hortonworks Hadoop Hive Database SQL DML (DI/ETL) Script (HiveQL)",
                    "Import",
                    "SqlScriptApacheHiveQLImport.Hortonworks",
                    true,
                    true,
                    false,
                    true,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "Undefined",
                    "Hortonworks",
                    "Hortonworks",
                    "http://hortonworks.com/",
                    "Hadoop Hive Database",
                    "",
                    "0.13",
                    "http://hortonworks.com/products/hortonworksdataplatform/ ",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SQL TXT File",
                    "",
                    "SQL TXT",
                    "SqlScriptHiveQLImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS");

    /**
     * This is the last variant that passes the shared parent. Every entry after it passes null as
     * its fourth argument and stands alone. The first boolean block of a variant (true, true,
     * false, true, false, false, true, false, false, false) differs from the standalone SQL script
     * entries below only in the second and fourth flags. Those entries use true, false, false,
     * false, false, false, true, false, false, false. Setting a non-null parent while leaving
     * those two flags false, or the reverse, produces a combination that none of the shown entries
     * has. The second boolean block (five false, one true, four false) and the following true,
     * true, true, false group are the same in the variants and in the standalone SQL script
     * entries. Copying a standalone SQL script entry to make a new variant therefore changes the
     * first block, the parent and the keys, and keeps the rest.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_MAPR =
            new BridgeSpecificationLiteral("SqlScriptApacheHiveQLImport.MapR",
                    "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_MAPR",
                    "",
                    MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT,
                    "MapR Hadoop Hive Database SQL DML (DI/ETL) Script (HiveQL)",
                    "Import",
                    "SqlScriptApacheHiveQLImport.MapR",
                    true,
                    true,
                    false,
                    true,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "Undefined",
                    "MapR",
                    "MapR",
                    "http://www.mapr.com/",
                    "Hadoop Hive Database",
                    "",
                    "0.13",
                    "http://www.mapr.com/products",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SQL TXT File",
                    "",
                    "SQL TXT",
                    "SqlScriptHiveQLImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_MAPR");

    //Append SqlScriptIbmDb2Import

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT =
            new BridgeSpecificationLiteral("SqlScriptIbmDb2Import",
                    "BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT",
                    "",
                    null,
                    "IBM DB2 Universal Database (UDB) SQL DML (DI/ETL) Script",
                    "Import",
                    "SqlScriptIbmDb2",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "OEM",
                    "IBM",
                    "IBM",
                    "http://www.ibm.com/",
                    "DB2 Universal Database (UDB)",
                    "",
                    "9.7 to 11.x",
                    "http://www.ibm.com/software/data/db2/",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SQL TXT File",
                    "",
                    "SQL TXT",
                    "SqlScriptIbmDb2ImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT");

    //Append SqlScriptMicrosoftSqlServerTransactSQLImport

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTMICROSOFTSQLSERVERTRANSACTSQL_IMPORT =
            new BridgeSpecificationLiteral("SqlScriptMicrosoftSqlServerTransactSQLImport",
                    "BRIDGE_SPEC_SQLSCRIPTMICROSOFTSQLSERVERTRANSACTSQL_IMPORT",
                    "",
                    null,
                    "Microsoft SQL Server Database SQL DML (DI/ETL) Script (Transact-SQL)",
                    "Import",
                    "SqlScriptMicrosoftSqlServerTransactSQL",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "Undefined",
                    "Microsoft",
                    "Microsoft",
                    "https://www.microsoft.com/",
                    "SQL Server Database",
                    "",
                    "7.0 to 14.x (2017)",
                    "https://technet.microsoft.com/en-us/library/ms189826(v=sql.90).aspx",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SQL TXT File",
                    "",
                    "SQL TXT",
                    "SqlScriptSqlServerImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTMICROSOFTSQLSERVERTRANSACTSQL_IMPORT");

    //Append SqlScriptOraclePLSQLImport

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT =
            new BridgeSpecificationLiteral("SqlScriptOraclePLSQLImport",
                    "BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT",
                    "",
                    null,
                    "Oracle Database SQL DML (DI/ETL) Script (PL/SQL)",
                    "Import",
                    "SqlScriptOraclePLSQL",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "OEM",
                    "Oracle",
                    "Oracle",
                    "http://www.oracle.com/",
                    "Oracle Database",
                    "",
                    "6i to 12c",
                    "http://www.oracle.com/database",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SQL TXT File",
                    "",
                    "SQL TXT",
                    "SqlScriptOraclePLSQLImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT");

    //Append SqlScriptPostgreSqlImport

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT =
            new BridgeSpecificationLiteral("SqlScriptPostgreSqlImport",
                    "BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT",
                    "",
                    null,
                    "PostgreSQL Database SQL DML (DI/ETL) Script",
                    "Import",
                    "SqlScriptPostgreSql",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "OEM",
                    "PostgreSQL Global Development Group",
                    "PostgreSQL",
                    "http://www.postgresql.org/",
                    "PostgreSQL Database",
                    "",
                    "8.x to 9.x",
                    "http://www.postgresql.org/",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SQL TXT File",
                    "",
                    "SQL TXT",
                    "SqlScriptPostgreSqlImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT");

    //Append SqlScriptSasImport

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT =
            new BridgeSpecificationLiteral("SqlScriptSasImport",
                    "BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT",
                    "",
                    null,
                    "SAS Base SAS Code",
                    "Import",
                    "SqlScriptSas",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "Undefined",
                    "SAS",
                    "SAS",
                    "http://support.sas.com/",
                    "Base SAS Code",
                    "",
                    "9x",
                    "http://support.sas.com/documentation/cdl/en/lrcon/65287/HTML/default/viewer.htm",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SAS TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SAS TXT File",
                    "",
                    "SAS TXT",
                    "SqlScriptSasImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT");

    //Append SqlScriptTeradataImport

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT =
            new BridgeSpecificationLiteral("SqlScriptTeradataImport",
                    "BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT",
                    "",
                    null,
                    "Teradata Database SQL DML (DI/ETL) Script (BTEQ, Fastload, etc.)",
                    "Import",
                    "SqlScriptTeradata",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "Undefined",
                    "Teradata",
                    "Teradata",
                    "http://www.teradata.com/",
                    "Teradata Database",
                    "",
                    "12.x to 15.x",
                    "http://www.teradata.com/tools-and-utilities/load-and-unload/",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing) via SQL TXT File",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, " +
                            "Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "SQL TXT File",
                    "",
                    "SQL TXT",
                    "SqlScriptTeradataImportDescription",
                    "BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT");

    //Append SybasePowerDesignerCdm06Import

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT =
            new BridgeSpecificationLiteral("SybasePowerDesignerCdm06Import",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT",
                    "",
                    null,
                    "SAP PowerDesigner CDM 6.x",
                    "Import",
                    "SybasePowerDesignerCdm06",
                    true,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "",
                    "OEM",
                    "SAP",
                    "SAP",
                    "http://www.sap.com/",
                    "PowerDesigner CDM (Conceptual Data Modeling)",
                    "Sybase PowerDesigner",
                    "6.1.x",
                    "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
                    "[Data Modeling] Data Store (Logical Data Model) via (Data Modeling) Logical only CDM Export File",
                    "Data Modeling",
                    "Data Store (Logical Data Model)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "(Data Modeling) Logical only CDM Export File",
                    "",
                    "(Data Modeling) Logical only CDM Export",
                    "SybasePowerDesignerCdm06ImportDescription",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT");

    //Append SybasePowerDesignerCdm07Import

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT =
            new BridgeSpecificationLiteral("SybasePowerDesignerCdm07Import",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT",
                    "",
                    null,
                    "SAP PowerDesigner CDM 7.5 to 16.x",
                    "Import",
                    "SybasePowerDesignerCdm07",
                    true,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "",
                    "OEM",
                    "SAP",
                    "SAP",
                    "http://www.sap.com/",
                    "PowerDesigner CDM (Conceptual Data Modeling)",
                    "Sybase PowerDesigner",
                    "7.5 to 16.x",
                    "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
                    "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via CDM XML File",
                    "Data Modeling",
                    "Data Store (Logical Data Model), Graphical Layout",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    "CDM XML File",
                    "",
                    "CDM XML",
                    "SybasePowerDesignerCdm07ImportDescription",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT");

    //Append SybasePowerDesignerLdm15Import

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERLDM15_IMPORT =
            new BridgeSpecificationLiteral("SybasePowerDesignerLdm15Import",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERLDM15_IMPORT",
                    "",
                    null,
                    "SAP PowerDesigner LDM 15.x to 16.x",
                    "Import",
                    "SybasePowerDesignerLdm15",
                    true,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "",
                    "OEM",
                    "SAP",
                    "SAP",
                    "http://www.sap.com/",
                    "PowerDesigner LDM (Logical Data Modeling)",
                    "Sybase PowerDesigner",
                    "15.x to 16.x",
                    "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
                    "[Data Modeling] Data Store (Physical Data Model, Stored Procedure Expression Parsing), " +
                            "Graphical Layout via LDM XML File",
                    "Data Modeling",
                    "Data Store (Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    true,
                    true,
                    "",
                    false,
                    false,
                    false,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    "LDM XML File",
                    "",
                    "LDM XML",
                    "SybasePowerDesignerLdm15ImportDescription",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERLDM15_IMPORT");

    //Append SybasePowerDesignerPdm06Import

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT =
            new BridgeSpecificationLiteral("SybasePowerDesignerPdm06Import",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT",
                    "",
                    null,
                    "SAP PowerDesigner PDM 6.1.x",
                    "Import",
                    "SybasePowerDesignerPdm06",
                    true,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "",
                    "OEM",
                    "SAP",
                    "SAP",
                    "http://www.sap.com/",
                    "PowerDesigner PDM (Physical Data Modeling)",
                    "Sybase PowerDesigner",
                    "6.1.x",
                    "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
                    "[Data Modeling] Data Store (Physical Data Model, Stored Procedure Expression Parsing) " +
                            "via PDM Export File",
                    "Data Modeling",
                    "Data Store (Physical Data Model, Stored Procedure Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    true,
                    true,
                    "",
                    false,
                    false,
                    false,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "PDM Export File",
                    "",
                    "PDM Export",
                    "SybasePowerDesignerPdm06ImportDescription",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT");

    //Append SybasePowerDesignerPdm07Import

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT =
            new BridgeSpecificationLiteral("SybasePowerDesignerPdm07Import",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT",
                    "",
                    null,
                    "SAP PowerDesigner PDM 7.5 to 16.x",
                    "Import",
                    "SybasePowerDesignerPdm07",
                    true,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "",
                    "OEM",
                    "SAP",
                    "SAP",
                    "http://www.sap.com/",
                    "PowerDesigner PDM (Physical Data Modeling)",
                    "Sybase PowerDesigner",
                    "7.5 to 16.x",
                    "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
                    "[Data Modeling] Data Store (Physical Data Model, Stored Procedure Expression Parsing), " +
                            "Graphical Layout via PDM XML File",
                    "Data Modeling",
                    "Data Store (Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    true,
                    true,
                    "",
                    false,
                    false,
                    false,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    "PDM XML File",
                    "",
                    "PDM XML",
                    "SybasePowerDesignerPdm07ImportDescription",
                    "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT");

    //Append SyncsortDMExpressImport

    public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYNCSORTDMEXPRESS_IMPORT =
            new BridgeSpecificationLiteral("SyncsortDMExpressImport",
                    "BRIDGE_SPEC_SYNCSORTDMEXPRESS_IMPORT",
                    "",
                    null,
                    "Syncsort DMExpress",
                    "Import",
                    "SyncsortDMExpress",
                    false,
                    false,
                    true,
                    false,
                    true,
                    false,
                    true,
                    false,
                    false,
                    false,
                    "",
                    "OEM",
                    "Syncsort",
                    "Syncsort",
                    "http://www.syncsort.com/",
                    "Syncsort DMExpress",
                    "",
                    "6.x to 7.x",
                    "http://www.syncsort.com/DMX/",
                    "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), " +
                            "ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via C API",
                    "Data Integration",
                    "Multi-Model, Data Store (Physical Data Model, Logical Data Model), " +
                            "ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    true,
                    false,
                    false,
                    false,
                    "ETL",
                    true,
                    true,
                    true,
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "C API",
                    "C",
                    "",
                    "SyncsortDMExpressImportDescription",
                    "BRIDGE_SPEC_SYNCSORTDMEXPRESS_IMPORT");

    /**
 * Holds bridge specifications as static constants, built in declaration order when the class
 * loads. Each constructor call takes a long positional argument list. The second and the last
 * argument repeat the field's own name, so keep all three equal when adding or renaming an entry.
 */
	/**
	 * With the API part empty, the tool string is only the file part plus " File": "XML XSD" gives
	 * "XML XSD File". The second boolean is true here, as on every entry in this file that names a
	 * parent, and false on every top-level entry.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CXMLXSDIMPORT_MICROSOFTXDR = new BridgeSpecificationLiteral("W3cXmlXsdImport.MicrosoftXdr", "BRIDGE_SPEC_W3CXMLXSDIMPORT_MICROSOFTXDR", "", MBLST.BRIDGE_SPEC_W3CXMLXSD_IMPORT, "Microsoft SQL Server XML Data Reduced (XDR) Schema", "Import", "W3cXmlXsdImport.MicrosoftXdr", true, true, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server XML Data Reduced (XDR) Schema", "", "1.0",	"http://msdn.microsoft.com/en-us/library/aa226461(SQL.80).aspx", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "","XML XSD", "W3cXmlXsdImportDescription", "BRIDGE_SPEC_W3CXMLXSDIMPORT_MICROSOFTXDR");
	/**
	 * The "ETL" string after the ten-flag group appears on the entries whose summary names ETL.
	 * Empty elsewhere, it stays in step with the summary text.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ASCENTIALDATASTAGE_EXPORT = new BridgeSpecificationLiteral("AscentialDataStageExport", "BRIDGE_SPEC_ASCENTIALDATASTAGE_EXPORT", "", null, "IBM InfoSphere DataStage", "Export", "AscentialDataStage", true, false, true, false, false, false, false, false, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere DataStage", "Ascential DataStage", "7.5 to 11.x", "http://www.ibm.com/software/data/infosphere/datastage/", "[Data Integration] ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) via XML and DSX File", "Data Integration", "ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion)", false, false, false, false, false, false, false, false, false, false, "ETL", true, true, false, true, "", false, false, false, false, false, false, false, false, false, false, false, "XML and DSX File", "","XML and DSX", "AscentialDataStageExportDescription", "BRIDGE_SPEC_ASCENTIALDATASTAGE_EXPORT");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODATAINTEGRATOR_EXPORT = new BridgeSpecificationLiteral("BoDataIntegratorExport", "BRIDGE_SPEC_BODATAINTEGRATOR_EXPORT", "", null, "SAP BusinessObjects Data Integrator (BODI) - Unsupported Beta Bridge", "Export", "BoDataIntegrator", false, false, true, false, false, false, true, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects Data Integrator (BODI)","Acta Works", "11.7 to 12.x", "http://www.sap.com/solutions/sapbusinessobjects/large/information-management/data-integration/index.epx", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores) via XML File", "Data Integration","Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores)", false, false, false, false, false, true, true, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoDataIntegratorExportDescription", "BRIDGE_SPEC_BODATAINTEGRATOR_EXPORT");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNER_EXPORT = new BridgeSpecificationLiteral("BoDesignerExport", "BRIDGE_SPEC_BODESIGNER_EXPORT", "", null, "SAP BusinessObjects Designer", "Export", "BoDesigner", false, false, true, false, true, true, false, false, false, false, "BO", "OEM", "SAP", "SAP","http://www.sap.com/",	"BusinessObjects (BO) Designer", "", "6.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout via COM API on Universe (.UNV) File", "Business Intelligence","BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout",false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, true, "COM API on Universe (.UNV) File", "COM", "Universe (.UNV)", "BoDesignerExportDescription", "BRIDGE_SPEC_BODESIGNER_EXPORT");
	/**
	 * Reuses the description key of the entry above, so editing that description changes both.
	 * Apart from the id, the display name and the first boolean, the two entries carry the same
	 * values.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNERUNV_EXPORT = new BridgeSpecificationLiteral("BoDesignerUnvExport", "BRIDGE_SPEC_BODESIGNERUNV_EXPORT", "", null, "SAP BusinessObjects Designer (File)", "Export", "BoDesignerUnv", true, false, true, false, true, true, false, false, false, false, "BO", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Designer", "", "6.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout via COM API on Universe (.UNV) File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion), Graphical Layout",false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, true, false, false, false, false, true, "COM API on Universe (.UNV) File", "COM", "Universe (.UNV)", "BoDesignerExportDescription", "BRIDGE_SPEC_BODESIGNERUNV_EXPORT");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_EXPORT = new BridgeSpecificationLiteral("BoInformationDesignToolUnxExport", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_EXPORT", "", null, "SAP BusinessObjects Information Design Tool (IDT) (File)", "Export", "BoInformationDesignToolUnx", true, false, true, false, true, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Information Design Tool", "", "14.1 to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via Eclipse Java API on Universe (.UNX) File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout",false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "Eclipse Java API on Universe (.UNX) File", "Eclipse Java", "Universe (.UNX)", "BoInformationDesignToolExportDescription", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_EXPORT");
	/**
	 * The bracketed summary is composed from the two strings after it and the tool string near the
	 * end. "[" + "Data Modeling" + "] " + "Data Store (...)" + " via " + "C API" gives the text
	 * shown. The tool string is the API part plus " API" when the file part is empty, as here with
	 * "C" and "".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CACOOLGEN_EXPORT = new BridgeSpecificationLiteral("CaCoolGenExport", "BRIDGE_SPEC_CACOOLGEN_EXPORT", "", null, "CA Gen", "Export", "CaCoolGen", true, false, true, false, true, false, false, false, false, false, "CaCoolGen", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Gen", "TI IEF Composer > Sterling COOL:gen > CA Advantage & AllFusion Gen", "4.1a to 8.0", "http://www.ca.com/us/products/product.aspx?ID=256", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via C API", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "C API", "C","", "CaCoolGenExportDescription", "BRIDGE_SPEC_CACOOLGEN_EXPORT");
	/**
	 * In the group of ten booleans after the summary strings, the sixth and seventh flags are true
	 * where the summary names the physical and the logical data model. The ninth and tenth are
	 * true where it names stored procedure expression parsing. Every entry in this file keeps that
	 * pairing, so change the flags and the text together.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN30ERX_EXPORT = new BridgeSpecificationLiteral("CaErwin30ErxExport", "BRIDGE_SPEC_CAERWIN30ERX_EXPORT", "", null, "erwin 3.0 (ERX)", "Export", "CaErwin30Erx", false, false, true, false, false, false, false, false, false, false, "", "OEM", "erwin, Inc.", "erwin","https://erwin.com/", "erwin Data Modeler", "LogicWorks ERwin > Now discontinued", "3.0", "https://erwin.com/products/erwin-data-modeler/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via erwin 3 (.ERX) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",	false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "erwin 3 (.ERX) File", "","erwin 3 (.ERX)", "CaErwin30ErxExportDescription", "BRIDGE_SPEC_CAERWIN30ERX_EXPORT");
	/**
	 * Same flags and text as the entry above and the one that follows it; only the id, the names,
	 * the version and the description key differ. A change to the shared values needs making in
	 * all three.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN35ERX_EXPORT = new BridgeSpecificationLiteral("CaErwin35ErxExport", "BRIDGE_SPEC_CAERWIN35ERX_EXPORT", "", null, "erwin 3.5 (ERX)", "Export", "CaErwin35Erx", false, false, true, false, false, false, false, false, false, false, "", "OEM", "erwin, Inc.", "erwin","https://erwin.com/", "erwin Data Modeler", "LogicWorks ERwin > Now discontinued", "3.5", "https://erwin.com/products/erwin-data-modeler/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via erwin 3 (.ERX) File",	"Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "erwin 3 (.ERX) File", "","erwin 3 (.ERX)", "CaErwin35ErxExportDescription", "BRIDGE_SPEC_CAERWIN35ERX_EXPORT");
	/**
	 * The fourth argument is the parent entry, declared above, so it is already built when this
	 * line runs. Moved below this line, an unqualified reference to it would not compile, and a
	 * class-qualified one would read null during static initialization. The id is the parent's
	 * first argument plus a dotted suffix, and the description key is the parent's, so both follow
	 * a renamed parent.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN35ERXEXPORT_MICROSOFTOFFICEVISIO = new BridgeSpecificationLiteral("CaErwin35ErxExport.MicrosoftOfficeVisio", "BRIDGE_SPEC_CAERWIN35ERXEXPORT_MICROSOFTOFFICEVISIO", "", BRIDGE_SPEC_CAERWIN35ERX_EXPORT, "Microsoft Office Visio Database Diagram  (via ERX)", "Export", "CaErwin35ErxExport.MicrosoftOfficeVisio", true, true, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "Office Visio Database Diagram", "", "97 to 2016", "http://microsoft.com/visio", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via erwin 3 (.ERX) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "erwin 3 (.ERX) File", "","erwin 3 (.ERX)", "CaErwin35ErxExportDescription", "BRIDGE_SPEC_CAERWIN35ERXEXPORT_MICROSOFTOFFICEVISIO");
	/**
	 * The last boolean is true exactly where the summary ends in "Graphical Layout", on every
	 * entry in this file. This sibling has it and the entry above does not, which is why their
	 * flags differ there.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN35ERXEXPORT_SYBASEPOWERDESIGNER = new BridgeSpecificationLiteral("CaErwin35ErxExport.SybasePowerDesigner", "BRIDGE_SPEC_CAERWIN35ERXEXPORT_SYBASEPOWERDESIGNER", "", BRIDGE_SPEC_CAERWIN35ERX_EXPORT, "SAP PowerDesigner 7.0 (via ERX)", "Export", "CaErwin35ErxExport.SybasePowerDesigner", true, true, true, false, false, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "PowerDesigner", "Sybase PowerDesigner", "7.0", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model), Graphical Layout via erwin 3 (.ERX) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model), Graphical Layout", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "erwin 3 (.ERX) File", "","erwin 3 (.ERX)", "CaErwin35ErxExportDescription", "BRIDGE_SPEC_CAERWIN35ERXEXPORT_SYBASEPOWERDESIGNER");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN3ERX_EXPORT = new BridgeSpecificationLiteral("CaErwin3ErxExport", "BRIDGE_SPEC_CAERWIN3ERX_EXPORT", "", null, "erwin 3.x (ERX)", "Export", "CaErwin3Erx", true, false, true, false, false, false, false, false, false, false, "", "OEM", "erwin, Inc.", "erwin","https://erwin.com/", "erwin Data Modeler", "LogicWorks ERwin > Now discontinued", "3.x", "https://erwin.com/products/erwin-data-modeler/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via erwin 3 (.ERX) File",	"Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "erwin 3 (.ERX) File", "", "erwin 3 (.ERX)", "CaErwin3ErxExportDescription", "BRIDGE_SPEC_CAERWIN3ERX_EXPORT");
	/**
	 * With both parts set, the tool string is api + " API on " + file + " File". For example,
	 * "COM" and "Native (.ER1) or Export (.XML)" give "COM API on Native (.ER1) or Export (.XML)
	 * File". These strings are passed side by side, not derived from each other, so edit them
	 * together.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN4XML_EXPORT = new BridgeSpecificationLiteral("CaErwin4XmlExport", "BRIDGE_SPEC_CAERWIN4XML_EXPORT", "", null, "erwin 4.x Data Modeler", "Export", "CaErwin4Xml", true, false, true, false, false, false, false, false, false, false, "", "OEM", "erwin, Inc.", "erwin","https://erwin.com/", "erwin Data Modeler", "Platinum AllFusion ERwin > Now discontinued", "4.x", "https://erwin.com/products/erwin-data-modeler/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.ER1) or Export (.XML) File",	"Data Modeling","Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API on Native (.ER1) or Export (.XML) File", "COM", "Native (.ER1) or Export (.XML)", "CaErwin4XmlExportDescription", "BRIDGE_SPEC_CAERWIN4XML_EXPORT");
	/**
	 * The parent is the entry declared just above, so the ordering rule for child entries applies.
	 * As on the other child entries, the seventh argument holds the full dotted id, while
	 * top-level entries use the id without its trailing direction word. The description key is the
	 * parent's.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER = new BridgeSpecificationLiteral("CaErwin4XmlExport.OracleDataModeler", "BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER", "", BRIDGE_SPEC_CAERWIN4XML_EXPORT, "Oracle Data Modeler (ODM) 4.x (via erwin 4 XML)", "Export", "CaErwin4XmlExport.OracleDataModeler", true, true, true, false, false, false, false, false, false, false, "CaErwin", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Data Modeler (ODM)", "", "4.x", "http://www.oracle.com/technetwork/developer-tools/datamodeler/overview/index.html", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.ER1) or Export (.XML) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API on Native (.ER1) or Export (.XML) File", "COM", "Native (.ER1) or Export (.XML)", "CaErwin4XmlExportDescription", "BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN7XML_EXPORT = new BridgeSpecificationLiteral("CaErwin7XmlExport", "BRIDGE_SPEC_CAERWIN7XML_EXPORT", "", null, "erwin 7.x Data Modeler", "Export", "CaErwin7Xml", true, false, true, false, false, false, false, false, false, true, "", "OEM", "erwin, Inc.", "erwin","https://erwin.com/", "erwin Data Modeler", "CA ERwin Data Modeler", "7.x", "https://erwin.com/products/erwin-data-modeler/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File",	"Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API on Native (.erwin) or Export (.XML) File", "COM", "Native (.erwin) or Export (.XML)", "CaErwin7XmlExportDescription", "BRIDGE_SPEC_CAERWIN7XML_EXPORT");
	/**
	 * Matches the entry two lines up except for the id, the names and the version, and the third
	 * boolean, which is false here and on the next entry.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN8XML_EXPORT = new BridgeSpecificationLiteral("CaErwin8XmlExport", "BRIDGE_SPEC_CAERWIN8XML_EXPORT", "", null, "erwin 8.x Data Modeler", "Export", "CaErwin8Xml", true, false, false, false, false, false, false, false, false, true, "", "OEM", "erwin, Inc.", "erwin","https://erwin.com/", "erwin Data Modeler", "CA ERwin Data Modeler", "8.x", "https://erwin.com/products/erwin-data-modeler/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File",	"Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API on Native (.erwin) or Export (.XML) File", "COM", "Native (.erwin) or Export (.XML)", "CaErwin8XmlExportDescription", "BRIDGE_SPEC_CAERWIN8XML_EXPORT");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9XML_EXPORT = new BridgeSpecificationLiteral("CaErwin9XmlExport", "BRIDGE_SPEC_CAERWIN9XML_EXPORT", "", null, "erwin 9.x and 2019 R1 Data Modeler", "Export", "CaErwin9Xml", true, false, false, false, false, false, false, false, false, true, "", "OEM", "erwin, Inc.", "erwin","https://erwin.com/", "erwin Data Modeler", "CA ERwin Data Modeler", "9.x, 2019 R1", "https://erwin.com/products/erwin-data-modeler/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File",	"Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API on Native (.erwin) or Export (.XML) File", "COM", "Native (.erwin) or Export (.XML)", "CaErwin9XmlExportDescription", "BRIDGE_SPEC_CAERWIN9XML_EXPORT");

    /*
 * Bridge specification literals for export bridges, each built from its name,
 * label, vendor, version and related descriptive values.
 */

/** BridgeSpecification='CA Component Modeler 3.52 (ParadigmPlus)' Name='CaParadigmPlusExport' Description='[Object Modeling] Data Store (Object Model UML Class Diagrams) via CDF Export File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT
        = new BridgeSpecificationLiteral("CaParadigmPlusExport", "BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT", 
                "", null, "CA Component Modeler 3.52 (ParadigmPlus)", "Export", "CaParadigmPlus", true, 
                false, true, false, false, false, false, false, false, false, "", "Undefined", 
                "CA technologies", "CA", "http://www.ca.com/", "Component Modeler", "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued", 
                "3.52", "http://www.ca.com/acq/platinum/", 
                "[Object Modeling] Data Store (Object Model UML Class Diagrams) via CDF Export File", 
                "Object Modeling", "Data Store (Object Model UML Class Diagrams)", 
                false, false, false, false, true, false, false, false, false, 
                false, "", false, false, false, false, 
                "", false, false, false, false, 
                false, false, false, false, false, 
                false, false, "CDF Export File", "", 
                "CDF Export", "CaParadigmPlusExportDescription", "BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT");

/** BridgeSpecification='CA Repository for Distributed Systems' Name='CaRepositoryDsOdbcExport' Description='[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT
        = new BridgeSpecificationLiteral("CaRepositoryDsOdbcExport", "BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT", 
                "", null, "CA Repository for Distributed Systems", "Export", "CaRepositoryDsOdbc", false, 
                false, true, false, true, false, false, false, false, 
                false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", 
                "Repository for Distributed Systems (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1439", 
                "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", 
                "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)", 
                true, false, false, false, 
                false, true, false, false, false, 
                false, "", false, false, false, 
                false, "", false, false, false, 
                false, false, false, false, false, 
                false, false, false, "PCAF PCD File", "", 
                "PCAF PCD", "CaRepositoryDsOdbcExportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT");

/** BridgeSpecification='CA Repository for z/OS' Name='CaRepositoryDsOdbcExport.ZOS' Description='[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS
        = new BridgeSpecificationLiteral("CaRepositoryDsOdbcExport.ZOS", "BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS", 
                "", BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT, "CA Repository for z/OS", "Export", "CaRepositoryDsOdbcExport.ZOS", false, 
                true, true, false, true, 
                false, false, false, false, 
                false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", 
                "Repository for z/OS (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1438", 
                "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", 
                "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)", 
                true, false, false, false, 
                false, true, false, false, false, 
                false, "", false, false, false, 
                false, "", false, false, false, 
                false, false, false, false, false, 
                false, false, false, "PCAF PCD File", "", 
                "PCAF PCD", "CaRepositoryDsOdbcExportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS");

/** BridgeSpecification='IBM Cognos Framework Manager (FM) for ReportNet' Name='CognosRnFrameworkManager1Export' Description='[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion) via XML File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT
        = new BridgeSpecificationLiteral("CognosRnFrameworkManager1Export", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT", 
                "", null, "IBM Cognos Framework Manager (FM) for ReportNet", "Export", "CognosRnFrameworkManager1", true, 
                false, true, false, false, 
                false, false, false, false, 
                false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", 
                "Cognos Framework Manager", "", 
                "RN to C8 v8.0", "http://www.ibm.com/software/analytics/cognos/", 
                "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion) via XML File", 
                "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion)", 
                false, false, false, false, 
                false, false, false, false, false, 
                false, "", false, false, false, 
                false, "", true, true, 
                true, true, false, true, 
                false, false, false, false, 
                false, "XML File", "", 
                "XML", "CognosRnFrameworkManager1ExportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT");

/** BridgeSpecification='IBM Cognos Framework Manager (FM)' Name='CognosRnFrameworkManager2Export' Description='[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion) via XML File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT
        = new BridgeSpecificationLiteral("CognosRnFrameworkManager2Export", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT", 
                "", null, "IBM Cognos Framework Manager (FM)", "Export", "CognosRnFrameworkManager2", true, 
                false, true, false, false, 
                false, false, false, false, 
                true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", 
                "Cognos Framework Manager", "", 
                "C8 v8.1 to C11", "http://www.ibm.com/software/analytics/cognos/", 
                "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion) via XML File", 
                "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion)", 
                false, false, false, false, 
                false, false, false, false, false, 
                false, "", false, false, false, 
                false, "", true, true, 
                true, true, false, true, 
                false, false, false, false, 
                false, "XML File", "", 
                "XML", "CognosRnFrameworkManager2ExportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT");

/** BridgeSpecification='TIBCO Data Virtualization (Composite Software) - Unsupported Beta Bridge' Name='CompositeExport' Description='[Relational Database] Multi-Model, Data Store (Physical Data Model), EII (Source and Target Data Stores) via CAR File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COMPOSITE_EXPORT
        = new BridgeSpecificationLiteral("CompositeExport", "BRIDGE_SPEC_COMPOSITE_EXPORT", 
                "", null, "TIBCO Data Virtualization (Composite Software) - Unsupported Beta Bridge", "Export", "Composite", false, 
                false, true, false, false, 
                false, true, false, false, 
                false, "", "Undefined", "TIBCO Software Inc.", "TIBCO", "https://www.tibco.com/", 
                "Data Virtualization", "Composite Software > Cisco Information Server", "6.1", "https://www.tibco.com/products/data-virtualization", 
                "[Relational Database] Multi-Model, Data Store (Physical Data Model), EII (Source and Target Data Stores) via CAR File", 
                "Relational Database", "Multi-Model, Data Store (Physical Data Model), EII (Source and Target Data Stores)", 
                false, false, false, false, 
                false, true, false, false, false, 
                false, "EII", true, false, false, 
                false, "", false, false, 
                false, false, false, false, 
                false, false, false, false, 
                false, "CAR File", "", 
                "CAR", "CompositeExportDescription", "BRIDGE_SPEC_COMPOSITE_EXPORT");

/** BridgeSpecification='Database SQL DDL Script' Name='DDLExport' Description='[Relational Database] Data Store (Physical Data Model) via TXT Export File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDL_EXPORT 
        = new BridgeSpecificationLiteral("DDLExport", "BRIDGE_SPEC_DDL_EXPORT", 
                "", null, "Database SQL DDL Script", "Export", "DDL", true, 
                false, false, false, false, 
                false, false, false, false, 
                true, "", "Undefined", "ISO", "ISO", "http://www.iso.org/", 
                "Database", "", "SQL-92 to SQL-2011", "http://www.iso.org/iso/home/store/catalogue_tc/catalogue_detail.htm?csnumber=53681", 
                "[Relational Database] Data Store (Physical Data Model) via TXT Export File", 
                "Relational Database", "Data Store (Physical Data Model)", 
                false, false, false, false, false, 
                true, false, false, false, false, 
                "", false, false, false, false, 
                "", false, false, false, false, 
                false, false, false, false, false, 
                false, false, "TXT Export File", "", 
                "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDL_EXPORT");

/** BridgeSpecification='IBM DB2 Universal Database (UDB) SQL DDL Script' Name='DDLExport.IbmDb2' Description='[Relational Database] Data Store (Physical Data Model) via TXT Export File' */    
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_IBMDB2
        = new BridgeSpecificationLiteral("DDLExport.IbmDb2", "BRIDGE_SPEC_DDLEXPORT_IBMDB2", 
                "", BRIDGE_SPEC_DDL_EXPORT, "IBM DB2 Universal Database (UDB) SQL DDL Script", "Export", "DDLExport.IbmDb2", true, 
                true, false, false, false, 
                false, false, false, false, 
                true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", 
                "DB2 Universal Database (UDB)", "", "9.7 to 11.x", "http://www.ibm.com/software/data/db2/", 
                "[Relational Database] Data Store (Physical Data Model) via TXT Export File", 
                "Relational Database", "Data Store (Physical Data Model)", 
                false, false, false, false, false, 
                true, false, false, false, false, 
                "", false, false, false, false, 
                "", false, false, false, false, 
                false, false, false, false, false, 
                false, false, "TXT Export File", "", 
                "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_IBMDB2");
    
/** BridgeSpecification='IBM Netezza Database SQL DDL Script' Name='DDLExport.IbmNetezza' Description='[Relational Database] Data Store (Physical Data Model) via TXT Export File' */
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA
       = new BridgeSpecificationLiteral("DDLExport.IbmNetezza", "BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA", 
               "", BRIDGE_SPEC_DDL_EXPORT, "IBM Netezza Database SQL DDL Script", "Export", "DDLExport.IbmNetezza", true, 
               true, false, false, false,         
               false, false, false, false, 
               true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", 
               "Netezza Database", "", "7.0", "http://www.ibm.com/software/data/netezza/", 
               "[Relational Database] Data Store (Physical Data Model) via TXT Export File", 
               "Relational Database", "Data Store (Physical Data Model)", 
               false, false, false, false, false, 
               true, false, false, false, false, 
               "", false, false, false, false, 
               "", false, false, false, false, 
               false, false, false, false, false, 
               false, false, "TXT Export File", "", 
               "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA");
   
/** BridgeSpecification='Pivotal Greenplum Database SQL DDL Script' Name='DDLExport.PivotalGreenplum' Description='[Relational Database] Data Store (Physical Data Model) via TXT Export File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM
        = new BridgeSpecificationLiteral("DDLExport.PivotalGreenplum", "BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM",
                "", BRIDGE_SPEC_DDL_EXPORT, "Pivotal Greenplum Database SQL DDL Script", "Export", "DDLExport.PivotalGreenplum", true, 
                true, false, false, false, 
                false, false, false, false, 
                true, "", "Undefined", "Pivotal", "Pivotal", "http://www.gopivotal.com/", 
                "Greenplum Database", "", "4.x", "http://www.gopivotal.com/products/pivotal-greenplum-database", 
                "[Relational Database] Data Store (Physical Data Model) via TXT Export File", 
                "Relational Database", "Data Store (Physical Data Model)", 
                false, false, false, false, false, 
                true, false, false, false, false, 
                "", false, false, false, false, 
                "", false, false, false, false, 
                false, false, false, false, false, 
                false, false, "TXT Export File", "", 
                "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM");
    
/** BridgeSpecification='SAP Sybase ASE Database SQL DDL Script' Name='DDLExport.SapSybase' Description='[Relational Database] Data Store (Physical Data Model) via TXT Export File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_SAPSYBASE
        = new BridgeSpecificationLiteral("DDLExport.SapSybase", "BRIDGE_SPEC_DDLEXPORT_SAPSYBASE",
                "", BRIDGE_SPEC_DDL_EXPORT, "SAP Sybase ASE Database SQL DDL Script", "Export", "DDLExport.SapSybase", true, 
                true, false, false, false, 
                false, false, false, false, 
                true, "", "OEM", "SAP", "SAP", "http://www.sap.com/", 
                "Sybase ASE Database", "", "15", "http://www.sap.com/pc/tech/database/software/adaptive-server-enterprise/index.html", 
                "[Relational Database] Data Store (Physical Data Model) via TXT Export File", 
                "Relational Database", "Data Store (Physical Data Model)", 
                false, false, false, false, false, 
                true, false, false, false, false, 
                "", false, false, false, false, 
                "", false, false, false, false, 
                false, false, false, false, false, 
                false, false, "TXT Export File", "", 
                "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_SAPSYBASE");
    
/** BridgeSpecification='Microsoft SQL Server Database SQL DDL Script' Name='DDLMicrosoftSqlServerExport' Description='[Relational Database] Data Store (Physical Data Model) via TXT Export File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLMICROSOFTSQLSERVER_EXPORT
        = new BridgeSpecificationLiteral("DDLMicrosoftSqlServerExport", "BRIDGE_SPEC_DDLMICROSOFTSQLSERVER_EXPORT",
                "", null, "Microsoft SQL Server Database SQL DDL Script", "Export", "DDLMicrosoftSqlServer", true, 
                false, false, false, false, 
                false, false, false, false, 
                true, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", 
                "SQL Server Database", "", "7.0 to 14.x (2017)", "http://technet.microsoft.com/en-us/library/ff848799.aspx", 
                "[Relational Database] Data Store (Physical Data Model) via TXT Export File", 
                "Relational Database", "Data Store (Physical Data Model)", 
                false, false, false, false, false, 
                true, false, false, false, false, 
                "", false, false, false, false, 
                "", false, false, false, false, 
                false, false, false, false, false, 
                false, false, "TXT Export File", "", 
                "TXT Export", "DDLMicrosoftSqlServerExportDescription", "BRIDGE_SPEC_DDLMICROSOFTSQLSERVER_EXPORT");
    
/** BridgeSpecification='Oracle Database SQL DDL Script' Name='DDLOracleExport' Description='[Relational Database] Data Store (Physical Data Model), (Expression Parsing) via TXT Export File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLORACLE_EXPORT
        = new BridgeSpecificationLiteral("DDLOracleExport", "BRIDGE_SPEC_DDLORACLE_EXPORT", 
                "", null, "Oracle Database SQL DDL Script", "Export", "DDLOracle", true, 
                false, false, false, false, 
                false, false, false, false, 
                true, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", 
                "Oracle Database", "", "6i to 12c", "http://www.oracle.com/database", 
                "[Relational Database] Data Store (Physical Data Model), (Expression Parsing) via TXT Export File", 
                "Relational Database", "Data Store (Physical Data Model), (Expression Parsing)", 
                false, false, false, false, 
                false, true, false, false, false, 
                false, "", false, false, true, 
                false, "", false, false, 
                false, false, false, false, 
                false, false, false, false, 
                false, "TXT Export File", "", 
                "TXT Export", "DDLOracleExportDescription", "BRIDGE_SPEC_DDLORACLE_EXPORT");
    
/** BridgeSpecification='PostgreSQL Database SQL DDL Script' Name='DDLPostgreSqlExport' Description='[Relational Database] Data Store (Physical Data Model) via TXT Export File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLPOSTGRESQL_EXPORT
        = new BridgeSpecificationLiteral("DDLPostgreSqlExport", "BRIDGE_SPEC_DDLPOSTGRESQL_EXPORT",
                "", null, "PostgreSQL Database SQL DDL Script", "Export", "DDLPostgreSql", true, 
                false, false, false, false, 
                false, false, false, false, 
                true, "", "Undefined", "PostgreSQL Global Development Group", "PostgreSQL", 
                "http://www.postgresql.org/", "PostgreSQL Database", "", "8.x to 9.x", "http://www.postgresql.org/", 
                "[Relational Database] Data Store (Physical Data Model) via TXT Export File", 
                "Relational Database", "Data Store (Physical Data Model)", 
                false, false, false, false, false, 
                true, false, false, false, false, 
                "", false, false, false, false, 
                "", false, false, false, false, 
                false, false, false, false, false, 
                false, false, "TXT Export File", "", 
                "TXT Export", "DDLPostgreSqlExportDescription", "BRIDGE_SPEC_DDLPOSTGRESQL_EXPORT");
    
/** BridgeSpecification='Teradata Database SQL DDL Script' Name='DDLTeradataExport' Description='[Relational Database] Data Store (Physical Data Model), (Expression Parsing) via TXT Export File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLTERADATA_EXPORT
        = new BridgeSpecificationLiteral("DDLTeradataExport", "BRIDGE_SPEC_DDLTERADATA_EXPORT",
                "", null, "Teradata Database SQL DDL Script", "Export", "DDLTeradata", true, 
                false, true, false, false, 
                false, false, false, false, 
                true, "", "Undefined", "Teradata", "Teradata", "http://www.teradata.com/", 
                "Teradata Database", "", "12.x to 15.x", "http://www.teradata.com/t/page/44083/index/html", 
                "[Relational Database] Data Store (Physical Data Model), (Expression Parsing) via TXT Export File", 
                "Relational Database", "Data Store (Physical Data Model), (Expression Parsing)", 
                false, false, false, false, 
                false, true, false, false, false, 
                false, "", false, false, true, 
                false, "", false, false, 
                false, false, false, false, 
                false, false, false, false, 
                false, "TXT Export File", "", 
                "TXT Export", "DDLTeradataExportDescription", "BRIDGE_SPEC_DDLTERADATA_EXPORT");
    
/** BridgeSpecification='IDERA ER/Studio Data Architect 16.0' Name='EmbarcaderoErStudio1600Export' Description='[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO1600_EXPORT
        = new BridgeSpecificationLiteral("EmbarcaderoErStudio1600Export", "BRIDGE_SPEC_EMBARCADEROERSTUDIO1600_EXPORT", 
                "", null, "IDERA ER/Studio Data Architect 16.0", "Export", "EmbarcaderoErStudio1600", false, 
                false, true, false, false, 
                false, true, false, false, 
                false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", 
                "ER/Studio Data Architect", "Embarcadero ER/Studio", "16.0", "https://www.idera.com/er-studio-data-architect-software", 
                "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", 
                "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
                false, false, false, false, false, 
                true, true, false, true, true, 
                "", false, false, false, false, "", 
                false, false, false, false, false, false, false, false, false, false, true, 
                "DM1 File", "", "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO1600_EXPORT");

/** BridgeSpecification='IDERA ER/Studio Data Architect 16.5' Name='EmbarcaderoErStudio1650Export' Description='[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO1650_EXPORT
        = new BridgeSpecificationLiteral("EmbarcaderoErStudio1650Export", "BRIDGE_SPEC_EMBARCADEROERSTUDIO1650_EXPORT",
                "", null, "IDERA ER/Studio Data Architect 16.5", "Export", "EmbarcaderoErStudio1650", false, 
                false, true, false, false, 
                false, true, false, false, 
                false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", 
                "ER/Studio Data Architect", "Embarcadero ER/Studio", "16.5", "https://www.idera.com/er-studio-data-architect-software", 
                "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", 
                "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
                false, false, false, false, false, 
                true, true, false, true, true, 
                "", false, false, false, false, "", 
                false, false, false, false, false, false, false, false, false, false, true, 
                "DM1 File", "", "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO1650_EXPORT");

/** BridgeSpecification='IDERA ER/Studio Data Architect 7.0' Name='EmbarcaderoErStudio700Export' Description='[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT
        = new BridgeSpecificationLiteral("EmbarcaderoErStudio700Export", "BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT", 
                "", null, "IDERA ER/Studio Data Architect 7.0", "Export", "EmbarcaderoErStudio700", false, 
                false, true, false, false, 
                false, true, false, false, 
                false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", 
                "ER/Studio Data Architect", "Embarcadero ER/Studio", "7.0", "https://www.idera.com/er-studio-data-architect-software", 
                "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", 
                "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
                false, false, false, false, false, 
                true, true, false, true, true, 
                "", false, false, false, false, "", 
                false, false, false, false, false, false, false, false, false, false, true, 
                "DM1 File", "", "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT");

/** BridgeSpecification='IDERA ER/Studio Data Architect 7.5' Name='EmbarcaderoErStudio750Export' Description='[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File' */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT 
        = new BridgeSpecificationLiteral("EmbarcaderoErStudio750Export", "BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT", 
                "", null, "IDERA ER/Studio Data Architect 7.5", "Export", "EmbarcaderoErStudio750", false, 
                false, true, false, false, 
                false, true, false, false, 
                false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", 
                "ER/Studio Data Architect", "Embarcadero ER/Studio", "7.5", "https://www.idera.com/er-studio-data-architect-software", 
                "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", 
                "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
                false, false, false, false, false, 
                true, true, false, true, true, 
                "", false, false, false, false, "", 
                false, false, false, false, false, false, false, false, false, false, true, 
                "DM1 File", "", "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT");
/**
 * In every entry here, the second and last arguments repeat the field's own name. Renaming a field
 * means changing both strings too. For an entry with a null fourth argument, the seventh argument
 * is the first argument with its trailing "Export" removed. These three versioned entries are
 * identical apart from those name strings, the label and the version text.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT = new BridgeSpecificationLiteral ("EmbarcaderoErStudio800Export", "BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT", "", null, "IDERA ER/Studio Data Architect 8.0",                         "Export", "EmbarcaderoErStudio800", false, false, true,  false, false, false, true, false, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "8.0",          "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true,  false, true,  true,  "",      false, false, false, false, "",      false, false, false, false, false, false, false, false, false, false, true,  "DM1 File", "",       "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT");
public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT = new BridgeSpecificationLiteral ("EmbarcaderoErStudio850Export", "BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT", "", null, "IDERA ER/Studio Data Architect 8.5",                         "Export", "EmbarcaderoErStudio850", false, false, true,  false, false, false, true, false, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "8.5",          "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true,  false, true,  true,  "",      false, false, false, false, "",      false, false, false, false, false, false, false, false, false, false, true,  "DM1 File", "",       "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT");
public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT = new BridgeSpecificationLiteral ("EmbarcaderoErStudio950Export", "BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT", "", null, "IDERA ER/Studio Data Architect 9.5",                         "Export", "EmbarcaderoErStudio950", false, false, true,  false, false, false, true, false, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "9.5",          "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true,  false, true,  true,  "",      false, false, false, false, "",      false, false, false, false, false, false, false, false, false, false, true,  "DM1 File", "",       "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT");
/**
 * This entry differs from the three above in its first and tenth boolean arguments and its version
 * text. It shares their second-to-last argument, so all four entries use the same description key.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT     = new BridgeSpecificationLiteral ("EmbarcaderoErStudioDM1Export",          "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT",          "", null, "IDERA ER/Studio Data Architect",                       "Export", "EmbarcaderoErStudioDM1",          true,  false, true,  false, false, false, true, false, false, true,  "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio",      "7.0 to 18.x", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true,  false, true,  true,  "",      false, false, false, false, "",      false, false, false, false, false, false, false, false, false, false, true,  "DM1 File", "",       "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT");
/**
 * The fourth argument refers to the entry declared just above, so this field must stay below it.
 * In an initializer, using a static field by simple name before its declaration is a compile
 * error. A class-qualified reference would compile but would read null at that point. The first
 * and seventh arguments are the parent's first argument plus "." and a suffix. The second-to-last
 * argument reuses the parent's description key. The second boolean is true here and in every other
 * entry with a parent, and false in every entry whose fourth argument is null.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO = new BridgeSpecificationLiteral ("EmbarcaderoErStudioDM1Export.EmbarcaderoEaStudio",   "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO",   "", BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT, "IDERA ER/Studio Business Architect (via DM1)",  "Export", "EmbarcaderoErStudioDM1Export.EmbarcaderoEaStudio", true,  true,  true,  false, false, false, true, false, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Business Architect", "Embarcadero EA/Studio > ER/Studio", "1.5",          "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true,  false, true,  true,  "",      false, false, false, false, "",      false, false, false, false, false, false, false, false, false, false, true,  "DM1 File", "",       "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO");
public static final BridgeSpecificationLiteral BRIDGE_SPEC_HYPERIONEIS_EXPORT                = new BridgeSpecificationLiteral ("HyperionEisExport",               "BRIDGE_SPEC_HYPERIONEIS_EXPORT",                "", null, "Oracle Hyperion Essbase Integration Services (EIS)",   "Export", "HyperionEis",               true,  false, true,  false, false, false, false, false, false, false, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Hyperion Essbase Integration Services (EIS)", "Hyperion Essbase Integration Services", "7.x to 9.x", "http://www.oracle.com/technetwork/middleware/essbase/overview/index.html", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via XML File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,  false, true,  true,  false, false, false, false, false, false, false, "XML File", "", "XML", "HyperionEisExportDescription", "BRIDGE_SPEC_HYPERIONEIS_EXPORT");
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT            = new BridgeSpecificationLiteral ("IbmDb2CubeViewsExport",           "BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT",            "", null, "IBM DB2 Cube Views",                                   "Export", "IbmDb2CubeViews",           true,  false, true,  false, false, false, false, false, false, false, "", "OEM", "IBM",    "IBM",    "http://www.ibm.com/",  "DB2 Cube Views",          "",                             "8.x",        "http://www.ibm.com/software/data/infosphere/warehouse/olap.html",  "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XML File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,  false, true,  true,  true,  false, false, false, false, false, false, "XML File", "", "XML", "IbmDb2CubeViewsExportDescription", "BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT");
/**
 * Only this entry fills the text slot that follows the first run of ten booleans after the long
 * descriptions. The slot after the next four booleans is filled here and in the entry below, and
 * it is an empty string in every other entry.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMIMWMAPS_EXPORT                 = new BridgeSpecificationLiteral ("IbmImwMapsExport",                "BRIDGE_SPEC_IBMIMWMAPS_EXPORT",                 "", null, "IBM InfoSphere Metadata Workbench Extension Mappings - Unsupported EOL Bridge",              "Export", "IbmImwMaps",               true,  false, false, false, true,  false, true,  false, false, true,  "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Information Server (IIS) Workbench", "", "9.1", "http://www.ibm.com/software/data/integration/info_server/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage) OLAP/ROLAP/MOLAP via Eclipse Java API on XML and CSV File", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage) OLAP/ROLAP/MOLAP", true, true, true, false, true, true, false, false, false, false, "ETL", true, true, false, false, "OLAP/ROLAP/MOLAP", false, false, false, false, false, false, false, false, false, false, false, "Eclipse Java API on XML and CSV File", "Eclipse Java", "XML and CSV", "IbmImwMapsExportDescription", "BRIDGE_SPEC_IBMIMWMAPS_EXPORT");
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMOPENIGC_EXPORT                 = new BridgeSpecificationLiteral ("IbmOpenIGCExport",                "BRIDGE_SPEC_IBMOPENIGC_EXPORT",                 "", null, "IBM InfoSphere Information Governance Catalog (Open IGC) - Vendor Internal Bridge", "Export", "IbmOpenIGC",               true,  false, false, false, true,  false, true,  false, false, true,  "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Information Governance Catalog (IGC)", "", "11.x", "http://www.ibm.com/software/products/en/infosphere-information-governance-catalog", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via REST API on XML File", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)", true, true, true, false, true, true, true, true, true, true, "", false, false, false, false, "OLAP/ROLAP/MOLAP", true, true, true, true, false, false, true, true, false, true, false, "REST API on XML File", "REST", "XML", "IbmOpenIGCExportDescription", "BRIDGE_SPEC_IBMOPENIGC_EXPORT");
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT         = new BridgeSpecificationLiteral ("IbmRationalDataArchitectExport",         "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT",         "", null, "IBM InfoSphere Data Architect (IDA)",                              "Export", "IbmRationalDataArchitect",         true,  false, false, false, true,  false, true,  false, false, true,  "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Data Architect (IDA)", "Rational Data Architect (RDA)", "6.1 to 9.1",    "http://www.ibm.com/software/data/integration/rda/", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Eclipse Java API on LDM or DBM or DDM XML File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true,  true,  false, true,  true,  "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true,  "Eclipse Java API on LDM or DBM or DDM XML File", "Eclipse Java", "LDM or DBM or DDM XML", "IbmRationalDataArchitectExportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT");
/**
 * This is a child of the entry directly above, so the declaration-order rule applies. The dotted
 * first and seventh arguments and the shared description key follow the same pattern as the other
 * child entries. Unlike its parent, the last boolean before the format text is false.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE = new BridgeSpecificationLiteral ("IbmRationalDataArchitectExport.IbmDb2DataWarehouse", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE", "", BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT, "IBM InfoSphere Warehouse - InfoSphere Data Architect",             "Export", "IbmRationalDataArchitectExport.IbmDb2DataWarehouse", true,  true,  false, false, true,  false, false, false, false, true,  "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Warehouse / Data Architect", "", "9.x", "http://www.ibm.com/software/data/infosphere/warehouse/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing) via Eclipse Java API on LDM or DBM XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, false, true,  true,  false, true,  true,  "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Eclipse Java API on LDM or DBM XML File", "Eclipse Java", "LDM or DBM XML", "IbmRationalDataArchitectExportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE");
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT           = new BridgeSpecificationLiteral ("IbmRationalRose40Export",           "BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT",           "", null, "IBM Rational Rose 4.0",                                  "Export", "IbmRationalRose40",           true,  false, true,  false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", "4.0", "http://www.ibm.com/software/awdtools/developer/rose/", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false, false, true,  false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true,  "MDL File", "", "MDL", "IbmRationalRose40ExportDescription", "BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT");
/**
 * This entry matches the one above in every boolean and text slot except the label, the first two
 * arguments, the seventh argument, the version text and the description key.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT           = new BridgeSpecificationLiteral ("IbmRationalRose98Export",           "BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT",           "", null, "IBM Rational Rose 6.0(98i) to 6.5(2000)",                "Export", "IbmRationalRose98",           true,  false, true,  false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", "6.0 (98i) to 6.5 (2000)", "http://www.ibm.com/software/awdtools/developer/rose/", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false, false, true,  false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true,  "MDL File", "", "MDL", "IbmRationalRose98ExportDescription", "BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT");
/**
 * This is a child of the entry directly above, so it has to remain below it. It is the only entry
 * whose slot after the empty string holds "Undefined" instead of "OEM". Like the previous child,
 * it has false as its last boolean before the format text, while its parent has true.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER = new BridgeSpecificationLiteral ("IbmRationalRose98Export.MicrosoftVisualStudioModeler", "BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER", "", BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT, "Microsoft Visual Studio / Modeler 2.0 (via MDL)", "Export", "IbmRationalRose98Export.MicrosoftVisualStudioModeler", true,  true,  true,  false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "Visual Studio / Modeler 2.0 (MDL)", "", "2.0", "http://msdn.microsoft.com/vstudio/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true,  false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "MDL File", "", "MDL", "IbmRationalRose98ExportDescription", "BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER");
/**
 * In the run of ten booleans after the long descriptions, this entry has extra true flags compared
 * with the two entries above. Its description text also lists more model kinds than theirs.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT           = new BridgeSpecificationLiteral ("IbmRationalRoseDmExport",           "BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT",           "", null, "IBM Rational Rose 7.x (2000e and newer)",                "Export", "IbmRationalRoseDm",           true,  false, true,  false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", "7.x (2000e and newer)", "http://www.ibm.com/software/awdtools/developer/rose/", "[Object Modeling] Data Store (Object Model UML Class Diagrams, Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams, Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true,  true,  false, false, true,  true,  "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true,  "MDL File", "", "MDL", "IbmRationalRoseDmExportDescription", "BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT");
/**
 * This is a child of the entry directly above, and it reuses that entry's description key. Its run
 * of ten booleans after the long descriptions matches the two older entries above, not its own
 * parent. Its description text is the shorter one that those entries use.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA = new BridgeSpecificationLiteral ("IbmRationalRoseDmExport.IbmRationalRsa",   "BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA",   "", BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT, "IBM Rational Software Architect (RSA) (via Rose MDL)",  "Export", "IbmRationalRoseDmExport.IbmRationalRsa",   true,  true,  true,  false, false, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Software Architect (RSA)", "", "6.x to 7.x", "http://www.ibm.com/software/awdtools/architect/swarchitect/index.html", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false, false, true,  false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true,  "MDL File", "", "MDL", "IbmRationalRoseDmExportDescription", "BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA");

    /**
 * Bridge specification literals for IBM, Informatica, IRI and Meta Integration export bridges.
 */


	  /**
	   * The parent named here is not declared in this class, so the simple name resolves through
	   * the TextLiteralsCollection hierarchy. Child entries follow one pattern. The first and
	   * seventh arguments are "ParentId.Suffix", and the description key is the parent's. The
	   * second boolean is true; it is false on every entry whose parent is null.
	   */
	  public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM = new BridgeSpecificationLiteral("IbmRationalRoseDmExport.IbmRationalRsm","BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM","",BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT,"IBM Rational Software Modeler (RSM) (via Rose MDL)","Export","IbmRationalRoseDmExport.IbmRationalRsm",true,true,true,false,false,false,false,false,false,false,"","OEM","IBM","IBM","http://www.ibm.com/","Rational Software Modeler (RSM)","","6.x to 7.x","http://www.ibm.com/software/awdtools/modeler/swmodeler/index.html","[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File","Object Modeling","Data Store (Object Model UML Class Diagrams), Graphical Layout",false,false,false,false,true,false,false,false,false,false,"",false,false,false,false,"",false,false,false,false,false,false,false,false,false,false,true,"MDL File","","MDL","IbmRationalRoseDmExportDescription","BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM");
  /**
   * As on every entry, the second and last arguments repeat the field name, so renaming the field
   * means updating both strings too. This entry shares its parent, description key and every
   * capability flag with the one above. Only the id, names, version and field name differ.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE = new BridgeSpecificationLiteral("IbmRationalRoseDmExport.IbmRationalXde","BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE","",BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT,"IBM Rational Rose XDE Developer (via Rose MDL)","Export","IbmRationalRoseDmExport.IbmRationalXde",true,true,true,false,false,false,false,false,false,false,"","OEM","IBM","IBM","http://www.ibm.com/","Rational Rose XDE Developer","","2002","http://www.ibm.com/software/awdtools/developer/rosexde/","[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File","Object Modeling","Data Store (Object Model UML Class Diagrams), Graphical Layout",false,false,false,false,true,false,false,false,false,false,"",false,false,false,false,"",false,false,false,false,false,false,false,false,false,false,true,"MDL File","","MDL","IbmRationalRoseDmExportDescription","BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE");
  /**
   * The digit in the id does not track the version string: this Cm8 entry declares "9.x" and the
   * Cm9 entry below declares "11.x". The "OLAP/ROLAP/MOLAP" argument repeats text that also
   * appears inside the capabilities string.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM8XML_EXPORT = new BridgeSpecificationLiteral("IbmWisCm8XmlExport","BRIDGE_SPEC_IBMWISCM8XML_EXPORT","",null,"IBM InfoSphere Information Server (IIS) 9.x (Common Model) - Vendor Internal Bridge","Export","IbmWisCm8Xml",true,false,false,false,true,false,true,false,false,true,"","OEM","IBM","IBM","http://www.ibm.com/","InfoSphere Information Server (IIS) (Common Model)","","9.x","http://www.ibm.com/software/data/integration/info_server/","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via Eclipse Java API on XML File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)",true,true,true,false,true,true,true,true,true,true,"",false,false,false,false,"OLAP/ROLAP/MOLAP",true,true,true,true,false,false,true,true,false,true,false,"Eclipse Java API on XML File","Eclipse Java","XML","IbmWisCm8XmlExportDescription","BRIDGE_SPEC_IBMWISCM8XML_EXPORT");
  /**
   * This is the parent of BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC. A change to this field name or to
   * the id "IbmWisCm9XmlExport" must be mirrored in the child's parent reference, its first and
   * seventh arguments, and its description key. Apart from the id, display name, version and keys,
   * the arguments match the Cm8 entry one for one.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM9XML_EXPORT = new BridgeSpecificationLiteral("IbmWisCm9XmlExport","BRIDGE_SPEC_IBMWISCM9XML_EXPORT","",null,"IBM InfoSphere Information Server (IIS) 11.x (Common Model) - Vendor Internal Bridge","Export","IbmWisCm9Xml",true,false,false,false,true,false,true,false,false,true,"","OEM","IBM","IBM","http://www.ibm.com/","InfoSphere Information Server (IIS) (Common Model)","","11.x","http://www.ibm.com/software/data/integration/info_server/","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via Eclipse Java API on XML File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)",true,true,true,false,true,true,true,true,true,true,"",false,false,false,false,"OLAP/ROLAP/MOLAP",true,true,true,true,false,false,true,true,false,true,false,"Eclipse Java API on XML File","Eclipse Java","XML","IbmWisCm9XmlExportDescription","BRIDGE_SPEC_IBMWISCM9XML_EXPORT");
  /**
   * This entry names BRIDGE_SPEC_IBMWISCM9XML_EXPORT as its parent, so it has to stay below that
   * field. Java rejects a simple-name forward reference in a static field initializer. Its id is
   * the parent's id plus a dot and a suffix. It reuses the parent's description key instead of
   * having its own.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC = new BridgeSpecificationLiteral("IbmWisCm9XmlExport.IbmIgc","BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC","",BRIDGE_SPEC_IBMWISCM9XML_EXPORT,"IBM InfoSphere Information Governance Catalog (IGC) - Vendor Internal Bridge","Export","IbmWisCm9XmlExport.IbmIgc",true,true,false,false,true,false,true,false,false,true,"","OEM","IBM","IBM","http://www.ibm.com/","InfoSphere Information Governance Catalog (IGC)","","11.x","http://www.ibm.com/software/products/en/infosphere-information-governance-catalog","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via Eclipse Java API on XML File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)",true,true,true,false,true,true,true,true,true,true,"",false,false,false,false,"OLAP/ROLAP/MOLAP",true,true,true,true,false,false,true,true,false,true,false,"Eclipse Java API on XML File","Eclipse Java","XML","IbmWisCm9XmlExportDescription","BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC");
  /**
   * The long summary string is built from three other arguments: "[" + category + "] " +
   * capabilities + " via " + transport. Here "Data Integration", "Data Store (Logical Data Model)"
   * and "Eclipse Java API on XML File" give "[Data Integration] Data Store (Logical Data Model)
   * via Eclipse Java API on XML File". Editing any of the three parts means editing the summary to
   * match.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT = new BridgeSpecificationLiteral("InformaticaDeveloperExport","BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT","",null,"Informatica Developer","Export","InformaticaDeveloper",true,false,false,false,true,false,false,false,false,true,"","OEM","Informatica","Informatica","https://www.informatica.com/","Developer","","9.x to 10.x","https://www.informatica.com/products/data-integration.html","[Data Integration] Data Store (Logical Data Model) via Eclipse Java API on XML File","Data Integration","Data Store (Logical Data Model)",false,false,false,false,false,false,true,false,false,false,"",false,false,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"Eclipse Java API on XML File","Eclipse Java","XML","InformaticaDeveloperExportDescription","BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT");
  /**
   * This is the only entry whose first ten flags are all false. The transport "Eclipse Java API"
   * names no file, so the extension argument is empty. Where the transport is "Eclipse Java API on
   * XML File", the extension is "XML".
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAMMCUSTOMXCONNECT_EXPORT = new BridgeSpecificationLiteral("InformaticaMMCustomXConnectExport","BRIDGE_SPEC_INFORMATICAMMCUSTOMXCONNECT_EXPORT","",null,"Informatica Metadata Manager (MM) Custom Xconnect - Unsupported Beta Bridge","Export","InformaticaMMCustomXConnect",false,false,false,false,false,false,false,false,false,false,"","OEM","Informatica","Informatica","https://www.informatica.com/","Metadata Manager (MM)","","10.x","https://www.informatica.com/products/informatica-platform/metadata-management.html","[Metadata Management] Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) , Graphical Layout via Eclipse Java API","Metadata Management","Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) , Graphical Layout",false,false,false,false,false,true,true,false,false,false,"ETL",true,true,false,true,"",false,false,false,false,false,false,false,false,false,false,true,"Eclipse Java API","Eclipse Java","","InformaticaMMCustomXConnectExportDescription","BRIDGE_SPEC_INFORMATICAMMCUSTOMXCONNECT_EXPORT");
  /**
   * The argument after the product name is empty on most entries. Here it holds "Power Analyzer",
   * and the id stem InformaticaPowerAnalyzer follows that value rather than the product name.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT = new BridgeSpecificationLiteral("InformaticaPowerAnalyzerExport","BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT","",null,"Informatica Data Analyzer","Export","InformaticaPowerAnalyzer",false,false,true,false,false,false,false,false,false,false,"","OEM","Informatica","Informatica","http://www.informatica.com/","Data Analyzer","Power Analyzer","8.x to 9.x","http://www.informatica.com/products_services/powercenter/editions/advanced_edition/Pages/advanced_edition_data_analyze.aspx","[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via XML File","Business Intelligence","BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)",false,false,false,false,false,false,false,false,false,false,"",false,false,false,false,"",true,false,true,true,false,false,false,false,false,false,false,"XML File","","XML","InformaticaPowerAnalyzerExportDescription","BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT");
  /**
   * The string after the second group of ten flags holds "ETL" on each entry whose capabilities
   * text has an ETL section. The four booleans after it are set per entry within that section.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT = new BridgeSpecificationLiteral("InformaticaPowerCenterExport","BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT","",null,"Informatica PowerCenter","Export","InformaticaPowerCenter",true,false,true,false,false,false,true,false,false,true,"","OEM","Informatica","Informatica","http://www.informatica.com/","PowerCenter","","8.x to 10.x","http://www.informatica.com/products_services/powercenter/Pages/index.aspx","[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) via XML File","Data Integration","Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion)",false,false,false,false,false,false,false,false,false,false,"ETL",true,true,false,true,"",false,false,false,false,false,false,false,false,false,false,false,"XML File","","XML","InformaticaPowerCenterExportDescription","BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT");
  /**
   * As on the Data Analyzer entry, the id stem InformaticaSuperGlue follows the non-empty
   * "SuperGlue" argument rather than the product name.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT = new BridgeSpecificationLiteral("InformaticaSuperGlueExport","BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT","",null,"Informatica Metadata Manager (MM) Data Model","Export","InformaticaSuperGlue",false,false,true,false,false,false,false,false,false,true,"","OEM","Informatica","Informatica","http://www.informatica.com/","Metadata Manager (MM)","SuperGlue","8.x to 10.x","http://www.informatica.com/products/informatica-platform/metadata-management.html","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) via IME File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing)",true,true,true,false,true,true,true,true,true,true,"",false,false,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"IME File","","IME","InformaticaSuperGlueExportDescription","BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT");
  /**
   * "Undefined" sits in the slot where several other entries have "OEM". The next two strings are
   * a long and a short vendor name.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT = new BridgeSpecificationLiteral("IriCoSortRowGenExport","BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT","",null,"IRI CoSORT RowGen Data Definition File","Export","IriCoSortRowGen",true,false,true,false,false,false,false,false,false,false,"","Undefined","IRI, Inc. (CoSort)","IRI","http://www.cosort.com/","CoSORT RowGen","","8.2 to 9.x","http://www.cosort.com/products/rowgen","[Data Integration] ETL (Source and Target Data Stores) via DDF Text File","Data Integration","ETL (Source and Target Data Stores)",false,false,false,false,false,false,false,false,false,false,"ETL",true,false,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"DDF Text File","","DDF Text","IriCoSortRowGenExportDescription","BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT");
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT = new BridgeSpecificationLiteral("IriCoSortSortClExport","BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT","",null,"IRI CoSORT SortCL Data Definition File","Export","IriCoSortSortCl",true,false,true,false,false,false,false,false,false,false,"","Undefined","IRI, Inc. (CoSort)","IRI","http://www.cosort.com/","CoSORT SortCL","","8.2 to 9.x","http://www.cosort.com/products/CoSort/SortCL","[Data Integration] ETL (Source and Target Data Stores) via DDF Text File","Data Integration","ETL (Source and Target Data Stores)",false,false,false,false,false,false,false,false,false,false,"ETL",true,false,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"DDF Text File","","DDF Text","IriCoSortSortClExportDescription","BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT");
  /**
   * The extension argument is the transport string without its trailing " File". For example,
   * "Java, PL/SQL File" gives "Java, PL/SQL" and "DDF Text File" gives "DDF Text". The value can
   * therefore contain a comma and a space.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT = new BridgeSpecificationLiteral("MetaIntegrationBusinessRulesExport","BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT","",null,"Meta Integration Business Rules","Export","MetaIntegrationBusinessRules",true,false,true,false,false,false,true,false,false,false,"","Undefined","Example Vendor, Inc.","EXV","http://vendor.example/","Meta Integration Business Rules","","10.x","http://vendor.example/Products/MIMB/","[Metadata Management] Multi-Model, Data Store (Physical Data Model), (Expression Conversion) via Java, PL/SQL File","Metadata Management","Multi-Model, Data Store (Physical Data Model), (Expression Conversion)",false,false,false,false,false,true,false,false,false,false,"",false,false,false,true,"",false,false,false,false,false,false,false,false,false,false,false,"Java, PL/SQL File","","Java, PL/SQL","MetaIntegrationBusinessRulesExportDescription","BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT");
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT = new BridgeSpecificationLiteral("MetaIntegrationGlossaryExport","BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT","",null,"Meta Integration Business Glossary (CSV) ","Export","MetaIntegrationGlossary",true,false,false,false,false,false,true,false,false,false,"","Undefined","Example Vendor, Inc.","EXV","http://vendor.example/","Meta Integration Business Glossary (CSV)","","10.x","http://vendor.example/Products/MIMB/","[Metadata Management] Multi-Model, Data Store (Logical Data Model) via CSV File","Metadata Management","Multi-Model, Data Store (Logical Data Model)",false,false,false,false,false,false,true,false,false,false,"",false,false,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"CSV File","","CSV","MetaIntegrationGlossaryExportDescription","BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT");
  /**
   * This is the only entry with every capability flag true. In the ETL slot it has "ETL/EAI/EII"
   * rather than "ETL", matching the "ETL/EAI/EII" section in its capabilities text.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT = new BridgeSpecificationLiteral("MetaIntegrationMultiModelXmlExport","BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT","",null,"Meta Integration Repository (MIR) Multi Model (XMI) - Vendor Internal Bridge","Export","MetaIntegrationMultiModelXml",true,false,false,false,false,false,true,false,false,false,"","Undefined","Example Vendor, Inc.","EXV","http://vendor.example/","Meta Integration Repository (MIR) Model (XMI)","","10.x","http://vendor.example/Products/MIMB/","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,false,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"MIR XMI File","","MIR XMI","MetaIntegrationMultiModelXmlExportDescription","BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT");

    // Bridge specification constants for the profiling XML, repository and XMI export
    // bridges and their vendor-specific forms.

    // Export bridge to the repository "Profiling (XML)" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT = new BridgeSpecificationLiteral("MetaIntegrationProfilingXmlExport"
    	, "BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT"
    	, ""
    	, null
    	, "Example Vendor Repository (MIR) Profiling (XML) - Vendor Internal Bridge"
    	, "Export"
    	, "MetaIntegrationProfilingXml"
    	, true
    	, false
    	, false
    	, false
    	, false
    	, false
    	, true
    	, false
    	, false
    	, false
    	, ""
    	, "Undefined"
    	, "Example Vendor Corp."
    	, "EXV"
    	, "http://vendor.example/"
    	, "Example Vendor Repository (MIR) Profiling (XML)"
    	, ""
    	, "10.x"
    	, "http://vendor.example/Products/MIMB/"
    	, "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via Profiling XML File"
    	, "Metadata Management"
    	, "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout"
    	, true
    	, true
    	, true
    	, false
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "ETL/EAI/EII"
    	, true
    	, true
    	, true
    	, true
    	, ""
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "Profiling XML File"
    	, ""
    	, "Profiling XML"
    	, "MetaIntegrationProfilingXmlExportDescription"
    	,"BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT"
    );
	// Export bridge to the repository "MIR API" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT = new BridgeSpecificationLiteral("MetaIntegrationRepositoryExport"
        	, "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT"
        	, ""
        	, null
        	, "Example Vendor Repository (MIR) Application Server - Vendor Internal Bridge"
        	, "Export"
        	, "MetaIntegrationRepository"
        	, true
        	, false
        	, false
        	, false
        	, false
        	, true
        	, true
        	, false
        	, false
        	, false
        	, ""
        	, "Undefined"
        	, "Example Vendor Corp."
        	, "EXV"
        	, "http://vendor.example/"
        	, "Example Vendor Repository (MIR) Application Server"
        	, ""
        	, "10.x"
        	, "http://vendor.example/Products/MIMB/"
        	, "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR API File"
        	, "Metadata Management"
        	, "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout"
        	, true
        	, true
        	, true
        	, false
        	, true
        	, true
        	, true
        	, true
        	, true
        	, true
        	, "ETL/EAI/EII"
        	, true
        	, true
        	, true
        	, true
        	, ""
        	, true
        	, true
        	, true
        	, true
        	, true
        	, true
        	, true
        	, true
        	, true
        	, true
        	, true
        	, "MIR API File"
        	, ""
        	, "MIR API"
        	, "MetaIntegrationRepositoryExportDescription"
        	,"BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT"
    );
    // Export bridge to erwin Web Portal via the "MIR API" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL = new BridgeSpecificationLiteral("MetaIntegrationRepositoryExport.CaErwinWebPortal"
    	, "BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL"
    	, ""
    	, MBLST.BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT
    	, "erwin Web Portal  - Vendor Internal Bridge"
    	, "Export"
    	, "MetaIntegrationRepositoryExport.CaErwinWebPortal"
    	, true
    	, true
    	, false
    	, false
    	, false
    	, true
    	, false
    	, false
    	, false
    	, false
    	, ""
    	, "OEM"
    	, "erwin, Inc."
    	, "erwin"
    	, "https://erwin.com/"
    	, "erwin Web Portal"
    	, "CA ERwin Web Portal"
    	, "9.x, 2019 R1"
    	, "https://erwin.com/products/erwin-data-modeler/"
    	, "[Data Modeling] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR API File"
    	, "Data Modeling"
    	, "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout"
    	, true
    	, true
    	, true
    	, false
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "ETL/EAI/EII"
    	, true
    	, true
    	, true
    	, true
    	, ""
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "MIR API File"
    	, ""
    	, "MIR API"
    	, "MetaIntegrationRepositoryExportDescription"
    	,"BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL"
    );
    // Export bridge to the repository "MIR XMI" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT = new BridgeSpecificationLiteral("MetaIntegrationXmlExport"
    	, "BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT"
    	, ""
    	, null
    	, "Example Vendor Repository (MIR) Single Model (XMI) - Vendor Internal Bridge"
    	, "Export"
    	, "MetaIntegrationXml"
    	, true
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, ""
    	, "Undefined"
    	, "Example Vendor Corp."
    	, "EXV"
    	, "http://vendor.example/"
    	, "Example Vendor Repository (MIR) Model (XMI)"
    	, ""
    	, "10.x"
    	, "http://vendor.example/Products/MIMB/"
    	, "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File"
    	, "Metadata Management"
    	, "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout"
    	, true
    	, true
    	, true
    	, false
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "ETL/EAI/EII"
    	, true
    	, true
    	, true
    	, true
    	, ""
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "MIR XMI File"
    	, ""
    	, "MIR XMI"
    	, "MetaIntegrationXmlExportDescription"
    	,"BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT"
    );
    // Export bridge to Adaptive via the "MIR XMI" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE = new BridgeSpecificationLiteral("MetaIntegrationXmlExport.Adaptive"
    	, "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE"
    	, ""
    	, MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT
    	, "Adaptive Metadata Manager (via MIR XMI)  - Vendor Internal Bridge"
    	, "Export"
    	, "MetaIntegrationXmlExport.Adaptive"
    	, false
    	, true
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, true
    	, ""
    	, "OEM"
    	, "Adaptive"
    	, "Adaptive"
    	, "http://www.adaptive.com/"
    	, "Metadata Manager (MM)"
    	, ""
    	, "current"
    	, "http://www.adaptive.com/solutions/mm.html"
    	, "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File"
    	, "Metadata Management"
    	, "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)"
    	, true
    	, true
    	, true
    	, false
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "ETL/EAI/EII"
    	, true
    	, true
    	, true
    	, true
    	, ""
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, false
    	, "MIR XMI File"
    	, ""
    	, "MIR XMI"
    	, "MetaIntegrationXmlExportDescription"
    	,"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE"
    );
    // Export bridge to SAP Information Steward (BOMM) via the "MIR XMI" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM = new BridgeSpecificationLiteral("MetaIntegrationXmlExport.Bomm"
    	, "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM"
    	, ""
    	, MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT
    	, "SAP Information Steward (via MIR XMI)  - Vendor Internal Bridge"
    	, "Export"
    	, "MetaIntegrationXmlExport.Bomm"
    	, true
    	, true
    	, false
    	, false
    	, true
    	, false
    	, false
    	, false
    	, false
    	, false
    	, ""
    	, "OEM"
    	, "SAP"
    	, "SAP"
    	, "http://go.sap.com/"
    	, "Information Steward"
    	, "BusinessObjects Metadata Management (BOMM)"
    	, "11.7 to 12.x"
    	, "http://go.sap.com/product/data-mgmt/data-profiling-steward.html"
    	, "[Metadata Management] Data Store (Physical Data Model, Logical Data Model), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage) via MIR XMI File"
    	, "Metadata Management"
    	, "Data Store (Physical Data Model, Logical Data Model), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage)"
    	, false
    	, false
    	, false
    	, false
    	, false
    	, true
    	, true
    	, false
    	, false
    	, false
    	, "ETL/EAI/EII"
    	, true
    	, true
    	, false
    	, false
    	, ""
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, "MIR XMI File"
    	, ""
    	, "MIR XMI"
    	, "MetaIntegrationXmlExportDescription"
    	,"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM"
    );
    // Export bridge to "Informatica Enterprise Information Catalog" via the "MIR XMI" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_INFORMATICAENTERPRISEINFORMATIONCATALOG = new BridgeSpecificationLiteral("MetaIntegrationXmlExport.InformaticaEnterpriseInformationCatalog"
    	, "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_INFORMATICAENTERPRISEINFORMATIONCATALOG"
    	, ""
    	, MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT
    	, "Informatica Enterprise Information Catalog (EIC) based on LDM (via MIR XMI)  - Vendor Internal Bridge"
    	, "Export"
    	, "MetaIntegrationXmlExport.InformaticaEnterpriseInformationCatalog"
    	, true
    	, true
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, true
    	, ""
    	, "OEM"
    	, "Informatica"
    	, "Informatica"
    	, "https://www.informatica.com/"
    	, "Enterprise Information Catalog (EIC) based on LDM"
    	, ""
    	, "10.x"
    	, "https://www.informatica.com/products/big-data/enterprise-information-catalog.html"
    	, "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File"
    	, "Metadata Management"
    	, "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)"
    	, true
    	, true
    	, true
    	, false
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "ETL/EAI/EII"
    	, true
    	, true
    	, true
    	, true
    	, ""
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, false
    	, "MIR XMI File"
    	, ""
    	, "MIR XMI"
    	, "MetaIntegrationXmlExportDescription"
    	,"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_INFORMATICAENTERPRISEINFORMATIONCATALOG"
    );
    // Export bridge to "Informatica Intelligence Data Lake (IDL)" via the "MIR XMI" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_INFORMATICAINTELLIGENCEDATALAKE = new BridgeSpecificationLiteral("MetaIntegrationXmlExport.InformaticaIntelligenceDataLake"
    	, "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_INFORMATICAINTELLIGENCEDATALAKE"
    	, ""
    	, MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT
    	, "Informatica Intelligence Data Lake (IDL) based on LDM (via MIR XMI) - Vendor Internal Bridge"
    	, "Export"
    	, "MetaIntegrationXmlExport.InformaticaIntelligenceDataLake"
    	, true
    	, true
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, true
    	, ""
    	, "OEM"
    	, "Informatica"
    	, "Informatica"
    	, "https://www.informatica.com/"
    	, "Intelligence Data Lake (IDL) based on LDM"
    	, ""
    	, "10.x"
    	, "https://www.informatica.com/products/big-data/intelligent-data-lake.html"
    	, "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File"
    	, "Metadata Management"
    	, "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)"
    	, true
    	, true
    	, true
    	, false
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "ETL/EAI/EII"
    	, true
    	, true
    	, true
    	, true
    	, ""
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, false
    	, "MIR XMI File"
    	, ""
    	, "MIR XMI"
    	, "MetaIntegrationXmlExportDescription"
    	,"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_INFORMATICAINTELLIGENCEDATALAKE"
    );
    // Export bridge to the repository data model subset of the "MIR XMI" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML = new BridgeSpecificationLiteral("MetaIntegrationXmlExport.MetaIntegrationDataModelXml"
    	, "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML"
    	, ""
    	, MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT
    	, "Example Vendor Repository (MIR) Data Model (XMI) - Vendor Internal Bridge"
    	, "Export"
    	, "MetaIntegrationXmlExport.MetaIntegrationDataModelXml"
    	, true
    	, true
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, ""
    	, "Undefined"
    	, "Example Vendor Corp."
    	, "EXV"
    	, "http://vendor.example/"
    	, "Example Vendor Repository (MIR) Model (XMI)"
    	, ""
    	, "10.x"
    	, "http://vendor.example/Products/MIMB/"
    	, "[Metadata Management] Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) via MIR XMI File"
    	, "Metadata Management"
    	, "Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing)"
    	, false
    	, true
    	, true
    	, false
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, ""
    	, false
    	, false
    	, false
    	, false
    	, ""
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, "MIR XMI File"
    	, ""
    	, "MIR XMI"
    	, "MetaIntegrationXmlExportDescription"
    	,"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML"
    );
    // Export bridge to Oracle Metadata Management via the "MIR XMI" format.
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE = new BridgeSpecificationLiteral("MetaIntegrationXmlExport.Oracle"
    	, "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE"
    	, ""
    	, MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT
    	, "Oracle Metadata Management (OMM for OBI and OEMM) (via MIR XMI) - Vendor Internal Bridge"
    	, "Export"
    	, "MetaIntegrationXmlExport.Oracle"
    	, true
    	, true
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, false
    	, true
    	, ""
    	, "OEM"
    	, "Oracle"
    	, "Oracle"
    	, "http://www.oracle.com/"
    	, "Oracle Metadata Management (OMM for OBI and OEMM)"
    	, ""
    	, "current"
    	, "http://www.oracle.com/us/products/middleware/data-integration/enterprise-metadata-management/overview/index.html"
    	, "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File"
    	, "Metadata Management"
    	, "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)"
    	, true
    	, true
    	, true
    	, false
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, "ETL/EAI/EII"
    	, true
    	, true
    	, true
    	, true
    	, ""
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, true
    	, false
    	, "MIR XMI File"
    	, ""
    	, "MIR XMI"
    	, "MetaIntegrationXmlExportDescription"
    	,"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE"
    );

    /**
 * Bridge specification literals.
 */
	/**
	 * Bridge Specification Literal for: SAS Data Integration Studio (via MIR XMI) - Vendor Internal Bridge.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASDATAINTEGRATIONSTUDIO = new BridgeSpecificationLiteral(
			"MetaIntegrationXmlExport.SasDataIntegrationStudio", 
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASDATAINTEGRATIONSTUDIO", 
			"", 
			MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT, 
			"SAS Data Integration Studio (via MIR XMI) - Vendor Internal Bridge", 
			"Export", 
			"MetaIntegrationXmlExport.SasDataIntegrationStudio", 
			true, true, false, false, 
			false, false, false, false, 
			false, true, "", "OEM", 
			"SAS", "SAS", "http://www.sas.com/", 
			"Data Integration Studio", "", "9.x", 
			"http://www.sas.com/technologies/dw/etl/etlstudio/", 
			"[Data Integration] ETL (Source and Target Data Stores) via MIR XMI File", "Data Integration", 
			"ETL (Source and Target Data Stores)", false, false, false, false, 
			false, false, false, false, 
			false, false, "ETL", true, 
			false, false, false, "", 
			false, false, false, false, 
			false, false, false, false, 
			false, false, false, "MIR XMI File", 
			"", "MIR XMI", "MetaIntegrationXmlExportDescription",
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASDATAINTEGRATIONSTUDIO");
	/**
	 * Bridge Specification Literal for: SAS Information Map Studio (via MIR XMI) - Vendor Internal Bridge.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASINFORMATIONMAPSTUDIO = new BridgeSpecificationLiteral(
			"MetaIntegrationXmlExport.SasInformationMapStudio", 
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASINFORMATIONMAPSTUDIO", 
			"", 
			MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT, 
			"SAS Information Map Studio (via MIR XMI) - Vendor Internal Bridge", 
			"Export", 
			"MetaIntegrationXmlExport.SasInformationMapStudio", 
			true, true, false, false, 
			false, false, false, false, 
			false, true, "", "OEM", 
			"SAS", "SAS", "http://www.sas.com/", 
			"Information Map Studio", "", "9.x", 
			"http://www.sas.com/technologies/bi/query_reporting/infomapstudio/", 
			"[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File", "Business Intelligence", 
			"BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, 
			false, false, false, false, 
			false, false, "", false, 
			false, false, false, "", 
			true, true, true, true, 
			true, true, true, true, 
			true, true, false, "MIR XMI File", 
			"", "MIR XMI", "MetaIntegrationXmlExportDescription",
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASINFORMATIONMAPSTUDIO");
	/**
	 * Bridge Specification Literal for: SAS Management Console (via MIR XMI) - Vendor Internal Bridge.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASMANAGEMENTCONSOLE = new BridgeSpecificationLiteral(
			"MetaIntegrationXmlExport.SasManagementConsole", 
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASMANAGEMENTCONSOLE", 
			"", 
			MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT, 
			"SAS Management Console (via MIR XMI) - Vendor Internal Bridge", 
			"Export", 
			"MetaIntegrationXmlExport.SasManagementConsole", 
			true, true, false, false, 
			false, false, false, false, 
			false, true, "", "OEM", 
			"SAS", "SAS", "http://www.sas.com/", 
			"Management Console", "", "9.x", 
			"http://www.sas.com/technologies/bi/appdev/base/mgmtconsole.html", 
			"[Data Integration] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File", "Data Integration", 
			"Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, 
			false, false, false, false, 
			false, false, "ETL", true, 
			true, true, true, "", 
			true, true, true, true, 
			true, true, true, true, 
			true, true, false, "MIR XMI File", 
			"", "MIR XMI", "MetaIntegrationXmlExportDescription",
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASMANAGEMENTCONSOLE");
	/**
	 * Bridge Specification Literal for: Informatica Metadata Manager (MM) (via MIR XMI) - Vendor Internal Bridge.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SUPERGLUE = new BridgeSpecificationLiteral(
			"MetaIntegrationXmlExport.SuperGlue", 
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SUPERGLUE", 
			"", 
			MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT, 
			"Informatica Metadata Manager (MM) (via MIR XMI) - Vendor Internal Bridge", 
			"Export", 
			"MetaIntegrationXmlExport.SuperGlue", 
			true, true, false, false, 
			false, false, false, false, 
			false, true, "", "OEM", 
			"Informatica", "Informatica", "http://www.informatica.com/", 
			"Metadata Manager (MM)", "SuperGlue", "8.x to 10.x", 
			"http://www.informatica.com/products/informatica-platform/metadata-management.html", 
			"[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File", "Metadata Management", 
			"Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", true, true, true, false, 
			true, true, true, true, 
			true, true, "ETL/EAI/EII", true, 
			true, true, true, "", 
			true, true, true, true, 
			true, true, true, true, 
			true, true, false, "MIR XMI File", 
			"", "MIR XMI", "MetaIntegrationXmlExportDescription",
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SUPERGLUE");
	/**
	 * Bridge Specification Literal for: Unisys ClearPath (via MIR XMI) - Vendor Internal Bridge.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_UNISYSCLEARPATH = new BridgeSpecificationLiteral(
			"MetaIntegrationXmlExport.UnisysClearPath", 
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_UNISYSCLEARPATH", 
			"", 
			MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT, 
			"Unisys ClearPath (via MIR XMI) - Vendor Internal Bridge", 
			"Export", 
			"MetaIntegrationXmlExport.UnisysClearPath", 
			false, true, false, false, 
			false, false, false, false, 
			false, false, "", "Undefined", 
			"Unisys", "Unisys", "http://www.unisys.com/", 
			"ClearPath", "", "N/A", 
			"http://www.unisys.com/products/mainframes/index.htm", 
			"[Relational Database] Data Store (Object Model UML Class Diagrams) via MIR XMI File", "Relational Database", 
			"Data Store (Object Model UML Class Diagrams)", false, false, false, false, 
			true, false, false, false, 
			false, false, "", false, 
			false, false, false, "", 
			false, false, false, false, 
			false, false, false, false, 
			false, false, false, "MIR XMI File", 
			"", "MIR XMI", "MetaIntegrationXmlExportDescription",
			"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_UNISYSCLEARPATH");
	/**
	 * Bridge Specification Literal for: Metadata Excel Format.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT = new BridgeSpecificationLiteral(
			"MicrosoftExcelExport", 
			"BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT", 
			"", 
			null, 
			"Metadata Excel Format", 
			"Export", 
			"MicrosoftExcel", 
			true, false, false, false, 
			true, false, true, false, 
			false, false, "", "Undefined", 
			"Example Vendor, Inc.", "EXV", "http://vendor.example/", 
			"Metadata Excel Format", "", "Excel 2003 to 2010", 
			"http://vendor.example/products/", 
			"[Metadata Management] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via Excel 2007 (XLSX) File", "Metadata Management", 
			"Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)", false, false, false, false, 
			false, false, false, false, 
			false, false, "ETL", true, 
			true, true, true, "", 
			false, false, false, false, 
			false, false, false, false, 
			false, false, false, "Excel 2007 (XLSX) File", 
			"", "Excel 2007 (XLSX)", "MicrosoftExcelExportDescription",
			"BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT");
	/**
	 * Bridge Specification Literal for: Microsoft SQL Server Data Source View (DSV).
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT = new BridgeSpecificationLiteral(
			"MicrosoftSqlServerDsvExport", 
			"BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT", 
			"", 
			null, 
			"Microsoft SQL Server Data Source View (DSV)", 
			"Export", 
			"MicrosoftSqlServerDsv", 
			true, false, true, false, 
			false, false, false, false, 
			false, false, "", "Undefined", 
			"Microsoft", "Microsoft", "https://www.microsoft.com/", 
			"SQL Server Data Source View (DSV)", "", "9.0 (2005) to 10.5 (2008 r2)", 
			"http://msdn.microsoft.com/en-us/library/ms174778.aspx", 
			"[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via DSV XML File", "Data Modeling", 
			"Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, 
			false, true, false, false, 
			false, false, "", false, 
			false, false, false, "", 
			true, false, true, true, 
			false, false, false, false, 
			false, false, false, "DSV XML File", 
			"", "DSV XML", "MicrosoftSqlServerDsvExportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT");
	/**
	 * Bridge Specification Literal for: Microsoft SQL Server Analysis Services (SSAS) (via DSV File).
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERANALYSISSERVICES = new BridgeSpecificationLiteral(
			"MicrosoftSqlServerDsvExport.MicrosoftSqlServerAnalysisServices", 
			"BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERANALYSISSERVICES", 
			"", 
			MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT, 
			"Microsoft SQL Server Analysis Services (SSAS) (via DSV File)", 
			"Export", 
			"MicrosoftSqlServerDsvExport.MicrosoftSqlServerAnalysisServices", 
			true, true, true, false, 
			false, false, false, false, 
			false, false, "", "Undefined", 
			"Microsoft", "Microsoft", "https://www.microsoft.com/", 
			"SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 11.0 (2012)", 
			"http://msdn.microsoft.com/en-us/library/ms174778.aspx", 
			"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target) via DSV XML File", "Business Intelligence", 
			"BI Design (RDBMS Source, Dimensional Target)", false, false, false, false, 
			false, false, false, false, 
			false, false, "", false, 
			false, false, false, "", 
			true, false, true, false, 
			false, false, false, false, 
			false, false, false, "DSV XML File", 
			"", "DSV XML", "MicrosoftSqlServerDsvExportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERANALYSISSERVICES");
	/**
	 * Bridge Specification Literal for: Microsoft SQL Server Integration Services (SSIS) (via DSV File).
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES = new BridgeSpecificationLiteral(
			"MicrosoftSqlServerDsvExport.MicrosoftSqlServerIntegrationServices", 
			"BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES", 
			"", 
			MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT, 
			"Microsoft SQL Server Integration Services (SSIS) (via DSV File)", 
			"Export", 
			"MicrosoftSqlServerDsvExport.MicrosoftSqlServerIntegrationServices", 
			true, true, true, false, 
			false, false, false, false, 
			false, false, "", "Undefined", 
			"Microsoft", "Microsoft", "https://www.microsoft.com/", 
			"SQL Server Integration Services (SSIS)", "", "9.0 (2005) to 14.x (2017)", 
			"http://msdn.microsoft.com/en-us/library/ms174778.aspx", 
			"[Data Integration] BI Design (RDBMS Source, Dimensional Target) via DSV XML File", "Data Integration", 
			"BI Design (RDBMS Source, Dimensional Target)", false, false, false, false, 
			false, false, false, false, 
			false, false, "", false, 
			false, false, false, "", 
			true, false, true, false, 
			false, false, false, false, 
			false, false, false, "DSV XML File", 
			"", "DSV XML", "MicrosoftSqlServerDsvExportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES");
	/**
	 * Bridge Specification Literal for: Microsoft SQL Server Integration Services (SSIS) (File).
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT = new BridgeSpecificationLiteral(
			"MicrosoftSqlServerIsExport", 
			"BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT", 
			"", 
			null, 
			"Microsoft SQL Server Integration Services (SSIS) (File)", 
			"Export", 
			"MicrosoftSqlServerIs", 
			true, false, true, false, 
			false, false, true, false, 
			false, false, "SSIS", "Undefined", 
			"Microsoft", "Microsoft", "https://www.microsoft.com/", 
			"SQL Server Integration Services (SSIS)", "", "9.0 (2005) to 14.x (2017)", 
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx", 
			"[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via DTSX XML File", "Data Integration", 
			"Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)", false, false, false, false, 
			false, false, false, false, 
			false, false, "ETL", true, 
			true, true, true, "", 
			false, false, false, false, 
			false, false, false, false, 
			false, false, false, "DTSX XML File", 
			"", "DTSX XML", "MicrosoftSqlServerIsExportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT");
	/**
	 * Bridge Specification Literal for: Microsoft SQL Server Repository 3.x (via MDC) - Unsupported EOL Bridge.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_EXPORT = new BridgeSpecificationLiteral(
			"MicrosoftSqlServerMdsMdcExport", 
			"BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_EXPORT", 
			"", 
			null, 
			"Microsoft SQL Server Repository 3.x (via MDC) - Unsupported EOL Bridge", 
			"Export", 
			"MicrosoftSqlServerMdsMdc", 
			true, false, true, false, 
			false, false, false, false, 
			false, false, "", "Undefined", 
			"Microsoft", "Microsoft", "https://www.microsoft.com/", 
			"SQL Server Repository", "", "3.x", 
			"http://msdn.microsoft.com/library/default.asp?url=/library/en-us/reposad/raoverview_3t87.asp", 
			"[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via MDC XML File", "Metadata Management", 
			"Metadata Repository, Data Store (Physical Data Model)", true, false, false, false, 
			false, true, false, false, 
			false, false, "", false, 
			false, false, false, "", 
			false, false, false, false, 
			false, false, false, false, 
			false, false, false, "MDC XML File", 
			"", "MDC XML", "MicrosoftSqlServerMdsMdcExportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_EXPORT");
	/**
	 * Bridge Specification Literal for: Microsoft SQL Server Analysis Services (SSAS) (Repository).
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_EXPORT = new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryAsExport", 
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_EXPORT", 
			"", 
			null, 
			"Microsoft SQL Server Analysis Services (SSAS) (Repository)", 
			"Export", 
			"MicrosoftSqlServerRepositoryAs", 
			true, false, true, false, 
			true, true, false, false, 
			false, false, "SSASRS", "Undefined", 
			"Microsoft", "Microsoft", "https://www.microsoft.com/", 
			"SQL Server Analysis Services (SSAS)", "", "9.0 (2005) to 10.5 (2008 r2)", 
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx", 
			"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", 
			"BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, 
			false, false, false, false, 
			false, false, "", false, 
			false, false, false, "", 
			true, false, true, true, 
			false, true, false, false, 
			false, false, false, ".Net API", 
			".Net", "", "MicrosoftSqlServerRepositoryAsExportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_EXPORT");
	/**
	 * Bridge Specification Literal for: Microsoft SQL Server Analysis Services (SSAS) 2005 (Repository).
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_EXPORT = new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryAs2005Export", 
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_EXPORT", 
			"", 
			null, 
			"Microsoft SQL Server Analysis Services (SSAS) 2005 (Repository)", 
			"Export", 
			"MicrosoftSqlServerRepositoryAs2005", 
			false, false, true, false, 
			true, true, false, false, 
			false, false, "SSASRS", "Undefined", 
			"Microsoft", "Microsoft", "https://www.microsoft.com/", 
			"SQL Server Analysis Services (SSAS)", "", "9.0 (2005)", 
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx", 
			"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", 
			"BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, 
			false, false, false, false, 
			false, false, "", false, 
			false, false, false, "", 
			true, false, true, true, 
			false, true, false, false, 
			false, false, false, ".Net API", 
			".Net", "", "MicrosoftSqlServerRepositoryAsExportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_EXPORT");
	/**
	 * Bridge Specification Literal for: Microsoft SQL Server Analysis Services (SSAS) 2008 (Repository).
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_EXPORT = new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryAs2008Export", 
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_EXPORT", 
			"", 
			null, 
			"Microsoft SQL Server Analysis Services (SSAS) 2008 (Repository)", 
			"Export", 
			"MicrosoftSqlServerRepositoryAs2008", 
			false, false, true, false, 
			true, true, false, false, 
			false, false, "SSASRS", "Undefined", 
			"Microsoft", "Microsoft", "https://www.microsoft.com/", 
			"SQL Server Analysis Services (SSAS)", "", "10.0 (2008) to 10.5 (2008 r2)", 
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx", 
			"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via .Net API", "Business Intelligence", 
			"BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)", false, false, false, false, 
			false, false, false, false, 
			false, false, "", false, 
			false, false, false, "", 
			true, false, true, true, 
			false, true, false, false, 
			false, false, false, ".Net API", 
			".Net", "", "MicrosoftSqlServerRepositoryAsExportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_EXPORT");

    /** OmgCwmXmiExport.SasDataIntegrationStudio = "OmgCwmXmiSasDataIntegrationStudioExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_SASDATAINTEGRATIONSTUDIO =
        new BridgeSpecificationLiteral (
            "OmgCwmXmiExport.SasDataIntegrationStudio",
            "BRIDGE_SPEC_OMGCWMXMIEXPORT_SASDATAINTEGRATIONSTUDIO",
            "",
            MBLST.BRIDGE_SPEC_OMGCWMXMI_EXPORT,
            "SAS Data Integration Studio (via CWM XMI)",
            "Export",
            "OmgCwmXmiExport.SasDataIntegrationStudio",
    
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            "",
            "OEM",
            "SAS",
            "SAS",
            "http://www.sas.com/",
            "Data Integration Studio",
            "",
            "9.x",
            "http://www.sas.com/technologies/dw/etl/etlstudio/",
            "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File",
            "Data Integration",
            "ETL (Source and Target Data Stores)",
    
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "ETL",
            true,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "CWM XMI File",
            "",
            "CWM XMI",
            "OmgCwmXmiSasDataIntegrationStudioExportDescription",
            "BRIDGE_SPEC_OMGCWMXMIEXPORT_SASDATAINTEGRATIONSTUDIO");

    /** OmgCwmXmiPre10Export = "OmgCwmXmiPre10ExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIPRE10_EXPORT =
        new BridgeSpecificationLiteral (
            "OmgCwmXmiPre10Export",
            "BRIDGE_SPEC_OMGCWMXMIPRE10_EXPORT",
            "",
            null,
            "OMG CWM Pre-1.0 XMI 1.1 - Unsupported EOL Bridge",
            "Export",
            "OmgCwmXmiPre10",
    
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "Undefined",
            "Object Management Group",
            "OMG",
            "http://www.omg.org/",
            "Common Warehouse Metamodel (CWM) XMI",
            "",
            "Adopted Specs Pre-1.0",
            "http://www.omg.org/cwm/",
            "[Metadata Management] Metadata Repository, Data Store (Object Model UML " +
                "Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, " +
                "Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, " +
                "Transformation Lineage, Expression Parsing, Expression Conversion) , " +
                "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage) via CWM XMI File",
            "Metadata Management",
    
            "Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data " +
                "Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression " +
                "Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, " +
                "Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage)",
            true,
            false,
            false,
            false,
            true,
            true,
            true,
            true,
            true,
            true,
            "ETL",
            true,
            true,
            true,
            true,
            "",
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "CWM XMI File",
            "",
            "CWM XMI",
            "OmgCwmXmiPre10ExportDescription",
            "BRIDGE_SPEC_OMGCWMXMIPRE10_EXPORT");

    /** OmgUml2XmiExport = "OmgUml2XmiExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMI_EXPORT =
        new BridgeSpecificationLiteral (
            "OmgUml2XmiExport",
            "BRIDGE_SPEC_OMGUML2XMI_EXPORT",
            "",
            null,
            "OMG UML 2.x XMI 2.x",
            "Export",
            "OmgUml2Xmi",
    
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "Undefined",
            "Object Management Group",
            "OMG",
            "http://www.uml.org/",
            "Unified Modeling Language (UML) XMI",
            "",
            "2.x",
            "http://www.uml.org/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUml2XmiExportDescription",
            "BRIDGE_SPEC_OMGUML2XMI_EXPORT");

    /** OmgUml2XmiExport.BorlandTogether = "OmgUml2XmiExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIEXPORT_BORLANDTOGETHER =
        new BridgeSpecificationLiteral (
            "OmgUml2XmiExport.BorlandTogether",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_BORLANDTOGETHER",
            "",
            BRIDGE_SPEC_OMGUML2XMI_EXPORT,
            "Borland Together (via UML 2.x XMI)",
            "Export",
            "OmgUml2XmiExport.BorlandTogether",
    
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "Undefined",
            "Borland",
            "Borland",
            "http://www.borland.com/",
            "Together",
            "",
            "6.x to 2006",
            "http://www.borland.com/us/products/together/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUml2XmiExportDescription",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_BORLANDTOGETHER");

    /** OmgUml2XmiExport.IbmRationalRsa = "OmgUml2XmiExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIEXPORT_IBMRATIONALRSA =
        new BridgeSpecificationLiteral (
            "OmgUml2XmiExport.IbmRationalRsa",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_IBMRATIONALRSA",
            "",
            BRIDGE_SPEC_OMGUML2XMI_EXPORT,
            "IBM Rational Software Architect (RSA) (via UML 2.x XMI)",
            "Export",
            "OmgUml2XmiExport.IbmRationalRsa",
    
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "OEM",
            "IBM",
            "IBM",
            "http://www.ibm.com/",
            "Rational Software Architect (RSA)",
            "",
            "6.x to 7.x",
            "http://www.ibm.com/software/awdtools/architect/swarchitect/index.html",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUml2XmiExportDescription",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_IBMRATIONALRSA");

    /** OmgUml2XmiExport.NoMagicMagicDraw = "OmgUml2XmiExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIEXPORT_NOMAGICMAGICDRAW =
        new BridgeSpecificationLiteral (
            "OmgUml2XmiExport.NoMagicMagicDraw",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_NOMAGICMAGICDRAW",
            "",
            BRIDGE_SPEC_OMGUML2XMI_EXPORT,
            "NoMagic MagicDraw (via UML 2.x XMI)",
            "Export",
            "OmgUml2XmiExport.NoMagicMagicDraw",
    
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "Undefined",
            "No Magic",
            "NoMagic",
            "http://www.magicdraw.com/",
            "Magic Draw",
            "",
            "8.0 to 18.x",
            "http://www.magicdraw.com/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUml2XmiExportDescription",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_NOMAGICMAGICDRAW");

    /** OmgUml2XmiExport.PowerDesignerOom = "OmgUml2XmiExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIEXPORT_POWERDESIGNEROOM =
        new BridgeSpecificationLiteral (
            "OmgUml2XmiExport.PowerDesignerOom",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_POWERDESIGNEROOM",
            "",
            BRIDGE_SPEC_OMGUML2XMI_EXPORT,
            "SAP PowerDesigner OOM 9.x to 15.x (via UML 2.x XMI)",
            "Export",
            "OmgUml2XmiExport.PowerDesignerOom",
    
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "OEM",
            "SAP",
            "SAP",
            "http://www.sap.com/",
            "PowerDesigner OOM (Object Oriented Modeling)",
            "Sybase PowerDesigner",
            "9.0 to 15.x",
            "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUml2XmiExportDescription",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_POWERDESIGNEROOM");

    /** OmgUml2XmiExport.SparxEA = "OmgUml2XmiExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIEXPORT_SPARXEA =
        new BridgeSpecificationLiteral (
            "OmgUml2XmiExport.SparxEA",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_SPARXEA",
            "",
            BRIDGE_SPEC_OMGUML2XMI_EXPORT,
            "Sparx Enterprise Architect (EA) (via UML 2.x XMI)",
            "Export",
            "OmgUml2XmiExport.SparxEA",
    
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "Undefined",
            "Sparx Systems",
            "Sparx",
            "http://www.sparxsystems.com/",
            "Enterprise Architect (EA)",
            "",
            "6.x to 13.x",
            "http://www.sparxsystems.com/products/ea.html",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUml2XmiExportDescription",
            "BRIDGE_SPEC_OMGUML2XMIEXPORT_SPARXEA");

    /** OmgUmlXmiExport = "OmgUmlXmiExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMI_EXPORT =
        new BridgeSpecificationLiteral (
            "OmgUmlXmiExport",
            "BRIDGE_SPEC_OMGUMLXMI_EXPORT",
            "",
            null,
            "OMG UML 1.x XMI 1.x",
            "Export",
            "OmgUmlXmi",
    
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "Undefined",
            "Object Management Group",
            "OMG",
            "http://www.uml.org/",
            "Unified Modeling Language (UML) XMI",
            "",
            "1.x",
            "http://www.uml.org/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUmlXmiExportDescription",
            "BRIDGE_SPEC_OMGUMLXMI_EXPORT");

    /** OmgUmlXmiExport.CaAllFusionComponentModeler = "OmgUmlXmiCaAllFusionComponentModelerExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIEXPORT_CAALLFUSIONCOMPONENTMODELER =
        new BridgeSpecificationLiteral (
            "OmgUmlXmiExport.CaAllFusionComponentModeler",
            "BRIDGE_SPEC_OMGUMLXMIEXPORT_CAALLFUSIONCOMPONENTMODELER",
            "",
            BRIDGE_SPEC_OMGUMLXMI_EXPORT,
            "CA Component Modeler 4.x (via UML 1.x XMI)",
            "Export",
            "OmgUmlXmiExport.CaAllFusionComponentModeler",
    
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "Undefined",
            "CA technologies",
            "CA",
            "http://www.ca.com/",
            "Component Modeler",
            "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued",
            "4.x",
            "http://www.ca.com/acq/platinum/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUmlXmiCaAllFusionComponentModelerExportDescription",
            "BRIDGE_SPEC_OMGUMLXMIEXPORT_CAALLFUSIONCOMPONENTMODELER");

    /** OmgUmlXmiExport.GentlewarePoseidon = "OmgUmlXmiGemtlewarePoseidonExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIEXPORT_GENTLEWAREPOSEIDON =
        new BridgeSpecificationLiteral (
            "OmgUmlXmiExport.GentlewarePoseidon",
            "BRIDGE_SPEC_OMGUMLXMIEXPORT_GENTLEWAREPOSEIDON",
            "",
            BRIDGE_SPEC_OMGUMLXMI_EXPORT,
            "Gentleware Poseidon (via UML 1.x XMI)",
            "Export",
            "OmgUmlXmiExport.GentlewarePoseidon",
    
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "Undefined",
            "Gentleware",
            "Gentleware",
            "http://www.gentleware.com/",
            "Poseidon",
            "",
            "1.2 to 6.0",
            "http://www.gentleware.com/products.html",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUmlXmiGemtlewarePoseidonExportDescription",
            "BRIDGE_SPEC_OMGUMLXMIEXPORT_GENTLEWAREPOSEIDON");

    /** OmgUmlXmiExport.TelelogicTau = "OmgUmlXmiTelelogicTauExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIEXPORT_TELELOGICTAU =
        new BridgeSpecificationLiteral (
            "OmgUmlXmiExport.TelelogicTau",
            "BRIDGE_SPEC_OMGUMLXMIEXPORT_TELELOGICTAU",
            "",
            BRIDGE_SPEC_OMGUMLXMI_EXPORT,
            "IBM Telelogic Tau (via UML 1.x XMI)",
            "Export",
            "OmgUmlXmiExport.TelelogicTau",
    
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "OEM",
            "IBM",
            "IBM",
            "http://www.telelogic.com/",
            "Telelogic Tau",
            "",
            "1.0 to 3.x",
            "http://www.telelogic.com/products/tau/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUmlXmiTelelogicTauExportDescription",
            "BRIDGE_SPEC_OMGUMLXMIEXPORT_TELELOGICTAU");


    /** OmgUmlXmiArgoUmlExport = "OmgUmlXmiArgoUmlExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIARGOUML_EXPORT =
        new BridgeSpecificationLiteral (
            "OmgUmlXmiArgoUmlExport",
            "BRIDGE_SPEC_OMGUMLXMIARGOUML_EXPORT",
            "",
            null,
            "Tigris ArgoUML (via UML 1.x XMI)",
            "Export",
            "OmgUmlXmiArgoUml",
    
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "Undefined",
            "Tigris",
            "Tigris",
            "http://argouml.tigris.org/",
            "ArgoUML",
            "",
            "0.10 to 0.24",
            "http://argouml.tigris.org/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
    
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "UML XMI File",
            "",
            "UML XMI",
            "OmgUmlXmiArgoUmlExportDescription",
            "BRIDGE_SPEC_OMGUMLXMIARGOUML_EXPORT");

    /** OracleDataIntegratorExport = "OracleDataIntegratorExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT =
        new BridgeSpecificationLiteral (
            "OracleDataIntegratorExport",
            "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT",
            "",
            null,
            "Oracle Data Integrator (ODI) 11g - Beta Bridge",
            "Export",
            "OracleDataIntegrator",
    
            true,
            false,
            false,
            false,
            true,
            false,
            true,
            false,
            false,
            false,
            "",
            "OEM",
            "Oracle",
            "Oracle",
            "http://www.oracle.com/",
            "Oracle Data Integrator (ODI)",
            "",
            "11.1.1.6 to 12c",
            "http://www.oracle.com/technetwork/middleware/data-integrator/overview/index.html",
            "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical " +
                "Data Model), ETL (Source and Target Data Stores, Transformation Lineage, " +
                "Expression Parsing, Expression Conversion) via Java API",
            "Data Integration",
            "Multi-Model, Data Store (Physical Data Model, Logical Data Model), " +
                "ETL (Source and Target Data Stores, Transformation Lineage, " +
                "Expression Parsing, Expression Conversion)",
    
            false,
            false,
            false,
            false,
            false,
            true,
            true,
            false,
            false,
            false,
            "ETL",
            true,
            true,
            true,
            true,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "Java API",
            "Java",
            "",
            "OracleDataIntegratorExportDescription",
            "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT");

    /** OracleDesignerExport = "OracleDesignerExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDESIGNER_EXPORT =
        new BridgeSpecificationLiteral (
            "OracleDesignerExport",
            "BRIDGE_SPEC_ORACLEDESIGNER_EXPORT",
            "",
            null,
            "Oracle Designer",
            "Export",
            "OracleDesigner",
    
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "OEM",
            "Oracle",
            "Oracle",
            "http://www.oracle.com/",
            "Oracle Designer",
            "",
            "6i to 10g",
            "http://www.oracle.com/technology/products/designer/index.html",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via DAT File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
    
            false,
            false,
            false,
            false,
            false,
            true,
            true,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "DAT File",
            "",
            "DAT",
            "OracleDesignerExportDescription",
            "BRIDGE_SPEC_ORACLEDESIGNER_EXPORT");

    /** OracleWarehouseBuilderOmbExport = "OracleWarehouseBuilderOmbExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_EXPORT =
        new BridgeSpecificationLiteral (
            "OracleWarehouseBuilderOmbExport",
            "BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_EXPORT",
            "",
            null,
            "Oracle Warehouse Builder (OWB)",
            "Export",
            "OracleWarehouseBuilderOmb",
    
            true,
            false,
            true,
            false,
            true,
            true,
            false,
            false,
            false,
            false,
            "",
            "OEM",
            "Oracle",
            "Oracle",
            "http://www.oracle.com/",
            "Oracle Warehouse Builder (OWB)",
            "",
            "10.2 to 11g",
            "http://www.oracle.com/technology/products/warehouse/",
            "[Data Integration] Metadata Repository, Data Store (Physical Data Model, " +
                "OLAP Dimensional Model), ETL (Source and Target Data Stores, Transformation " +
                "Lineage, Expression Parsing, Expression Conversion) via OMB API",
            "Data Integration",
            "Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model), " +
                "ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, " +
                "Expression Conversion)",
    
            true,
            false,
            false,
            false,
            false,
            true,
            false,
            true,
            false,
            false,
            "ETL",
            true,
            true,
            true,
            true,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "OMB API",
            "OMB",
            "",
            "OracleWarehouseBuilderOmbExportDescription",
            "BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_EXPORT");

    /** PopkinSaExport = "PopkinSaExportDescription" */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_POPKINSA_EXPORT =
        new BridgeSpecificationLiteral (
            "PopkinSaExport",
            "BRIDGE_SPEC_POPKINSA_EXPORT",
            "",
            null,
            "Unicom (Popkin) System Architect (SA)",
            "Export",
            "PopkinSa",
    
            false,
            false,
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            "PopkinSa",
            "Undefined",
            "UNICOM Systems",
            "Unicom",
            "http://unicomsi.com/",
            "System Architect (SA)",
            "Popkin System Architect > Telelogic > IBM Rational",
            "7.1.12 to 11.4.5",
            "http://unicomsi.com/products/system-architect/",
            "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via COM API",
            "Data Modeling",
            "Data Store (Logical Data Model), Graphical Layout",
    
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            "COM API",
            "COM",
            "",
            "PopkinSaExportDescription",
            "BRIDGE_SPEC_POPKINSA_EXPORT");
	/**
	 * The second and last arguments repeat the field name exactly and are typed in by hand, so a
	 * rename must change all three. The bracketed summary also copies other arguments: "[" + "Data
	 * Modeling" + "] " + "Data Store (Logical Data Model), Graphical Layout" + " via " + "COM API"
	 * gives the text passed here. In every entry here, the final flag before the method text is
	 * true exactly when the scope names Graphical Layout.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_POPKINSAENCY_EXPORT							= new BridgeSpecificationLiteral("PopkinSaEncyExport", "BRIDGE_SPEC_POPKINSAENCY_EXPORT", "", null, "Unicom (Popkin) System Architect (SA) 10.4 to 11.4 (Encyclopedia)", "Export", "PopkinSaEncy", true, false, true, false, true, false, false, false, false, false, "PopkinSa", "Undefined", "UNICOM Systems", "Unicom", "http://unicomsi.com/", "System Architect (SA)", "Popkin System Architect > Telelogic > IBM Rational", "10.4.23 to 11.4.5", "http://unicomsi.com/products/system-architect/", "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via COM API", "Data Modeling", "Data Store (Logical Data Model), Graphical Layout", false, false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API", "COM", "", "PopkinSaExportDescription", "BRIDGE_SPEC_POPKINSAENCY_EXPORT");
	/**
	 * Shares the "PopkinSa" family value and the PopkinSaExportDescription key with the
	 * encyclopedia entry above. Only the names, label, version range and the file method text
	 * ("COM API on UDL DBF File", "UDL DBF") differ.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_POPKINSAFILE_EXPORT							= new BridgeSpecificationLiteral("PopkinSaFileExport", "BRIDGE_SPEC_POPKINSAFILE_EXPORT", "", null, "Unicom (Popkin) System Architect (SA) 7.1 to 11.4 (File)", "Export", "PopkinSaFile", true, false, true, false, true, false, false, false, false, false, "PopkinSa", "Undefined", "UNICOM Systems", "Unicom", "http://unicomsi.com/", "System Architect (SA)", "Popkin System Architect > Telelogic > IBM Rational", "7.1.12 to 11.4.5", "http://unicomsi.com/products/system-architect/", "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via COM API on UDL DBF File", "Data Modeling", "Data Store (Logical Data Model), Graphical Layout", false, false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API on UDL DBF File", "COM", "UDL DBF", "PopkinSaExportDescription", "BRIDGE_SPEC_POPKINSAFILE_EXPORT");
	
	/**
	 * Of the flags after the scope text, the sixth and seventh are both true here, matching
	 * "Physical Data Model, Logical Data Model". Across this class those two flags always follow
	 * whether the scope names the physical and the logical model, so keep them in step when the
	 * scope text changes.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_SAPMDM_EXPORT								= new BridgeSpecificationLiteral("SapMdmExport", "BRIDGE_SPEC_SAPMDM_EXPORT", "", null, "SAP NetWeaver Master Data Management (MDM) - Unsupported Beta Bridge", "Export", "SapMdm", true, false, true, false, false, false, false, false, false, true, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "NetWeaver Master Data Management (MDM)", "", "5.5 to 7.1", "http://www.sap.com/usa/platform/netweaver/components/mdm/index.epx", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "SapMdmExportDescription", "BRIDGE_SPEC_SAPMDM_EXPORT");
	
	/**
	 * Ranged CDM entry with its first flag true. The pinned 08 and 10 entries below set it false
	 * and otherwise keep the same category, scope, method text and description key.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM_EXPORT				= new BridgeSpecificationLiteral("SybasePowerDesignerCdmExport", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM_EXPORT", "", null, "SAP PowerDesigner CDM 8.0 to 16.x", "Export", "SybasePowerDesignerCdm", true, false, true, false, false, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "PowerDesigner CDM (Conceptual Data Modeling)", "Sybase PowerDesigner", "8.0 to 16.x", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html", "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via CDM XML File", "Data Modeling", "Data Store (Logical Data Model), Graphical Layout", false, false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "CDM XML File", "", "CDM XML", "SybasePowerDesignerCdmExportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM_EXPORT");
	/**
	 * Pinned to a single version, with the first flag false. The shared description key means text
	 * edits also reach the ranged and 10 entries.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM08_EXPORT				= new BridgeSpecificationLiteral("SybasePowerDesignerCdm08Export", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM08_EXPORT", "", null, "SAP PowerDesigner CDM 8.0", "Export", "SybasePowerDesignerCdm08", false, false, true, false, false, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "PowerDesigner CDM (Conceptual Data Modeling)", "Sybase PowerDesigner", "8.0", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html", "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via CDM XML File", "Data Modeling", "Data Store (Logical Data Model), Graphical Layout", false, false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "CDM XML File", "", "CDM XML", "SybasePowerDesignerCdmExportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM08_EXPORT");
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM10_EXPORT				= new BridgeSpecificationLiteral("SybasePowerDesignerCdm10Export", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM10_EXPORT", "", null, "SAP PowerDesigner CDM 10.0", "Export", "SybasePowerDesignerCdm10", false, false, true, false, false, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "PowerDesigner CDM (Conceptual Data Modeling)", "Sybase PowerDesigner", "10.0", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html", "[Data Modeling] Data Store (Logical Data Model), Graphical Layout via CDM XML File", "Data Modeling", "Data Store (Logical Data Model), Graphical Layout", false, false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "CDM XML File", "", "CDM XML", "SybasePowerDesignerCdmExportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM10_EXPORT");
	/**
	 * Differs from the CDM entries in the sixth and seventh scope flags, true then false for
	 * Physical Data Model instead of false then true. As with CDM, the ranged entry has its first
	 * flag true and the version-pinned 08 and 10 entries below set it false.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM_EXPORT				= new BridgeSpecificationLiteral("SybasePowerDesignerPdmExport", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM_EXPORT", "", null, "SAP PowerDesigner PDM 8.x to 16.x", "Export", "SybasePowerDesignerPdm", true, false, true, false, false, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "PowerDesigner PDM (Physical Data Modeling)", "Sybase PowerDesigner", "8.0 to 16.x", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html", "[Data Modeling] Data Store (Physical Data Model), Graphical Layout via PDM XML File", "Data Modeling", "Data Store (Physical Data Model), Graphical Layout", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "PDM XML File", "", "PDM XML", "SybasePowerDesignerPdmExportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM_EXPORT");
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM08_EXPORT				= new BridgeSpecificationLiteral("SybasePowerDesignerPdm08Export", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM08_EXPORT", "", null, "SAP PowerDesigner PDM 8.0", "Export", "SybasePowerDesignerPdm08", false, false, true, false, false, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "PowerDesigner PDM (Physical Data Modeling)", "Sybase PowerDesigner", "8.0", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html", "[Data Modeling] Data Store (Physical Data Model), Graphical Layout via PDM XML File", "Data Modeling", "Data Store (Physical Data Model), Graphical Layout", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "PDM XML File", "", "PDM XML", "SybasePowerDesignerPdmExportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM08_EXPORT");
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM10_EXPORT				= new BridgeSpecificationLiteral("SybasePowerDesignerPdm10Export", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM10_EXPORT", "", null, "SAP PowerDesigner PDM 10.0", "Export", "SybasePowerDesignerPdm10", false, false, true, false, false, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "PowerDesigner PDM (Physical Data Modeling)", "Sybase PowerDesigner", "10.0", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html", "[Data Modeling] Data Store (Physical Data Model), Graphical Layout via PDM XML File", "Data Modeling", "Data Store (Physical Data Model), Graphical Layout", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "PDM XML File", "", "PDM XML", "SybasePowerDesignerPdmExportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM10_EXPORT");
	
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_SYNCSORTDMEXPRESS_EXPORT					= new BridgeSpecificationLiteral("SyncsortDMExpressExport", "BRIDGE_SPEC_SYNCSORTDMEXPRESS_EXPORT", "", null, "Syncsort DMExpress", "Export", "SyncsortDMExpress", false, false, true, false, true, false, true, false, false, false, "", "OEM", "Syncsort", "Syncsort", "http://www.syncsort.com/", "Syncsort DMExpress", "", "6.x to 7.x", "http://www.syncsort.com/DMX/", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via C API", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)", false, false, false, false, false, true, true, false, false, false, "ETL", true, true, true, true, "", false, false, false, false, false, false, false, false, false, false, false, "C API", "C", "", "SyncsortDMExpressExportDescription", "BRIDGE_SPEC_SYNCSORTDMEXPRESS_EXPORT");
	/**
	 * Identical to the general DMExpress entry apart from the names and label. Both keep the first
	 * flag false and the version text "6.x to 7.x".
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_SYNCSORTDMEXPRESS624_EXPORT					= new BridgeSpecificationLiteral("SyncsortDMExpress624Export", "BRIDGE_SPEC_SYNCSORTDMEXPRESS624_EXPORT", "", null, "Syncsort DMExpress 6.2.4", "Export", "SyncsortDMExpress624", false, false, true, false, true, false, true, false, false, false, "", "OEM", "Syncsort", "Syncsort", "http://www.syncsort.com/", "Syncsort DMExpress", "", "6.x to 7.x", "http://www.syncsort.com/DMX/", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via C API", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)", false, false, false, false, false, true, true, false, false, false, "ETL", true, true, true, true, "", false, false, false, false, false, false, false, false, false, false, false, "C API", "C", "", "SyncsortDMExpressExportDescription", "BRIDGE_SPEC_SYNCSORTDMEXPRESS624_EXPORT");
	
	/**
	 * Passes no data-store or ETL flags. The three true flags near the end match the three items
	 * in the BI Report scope: Relational Source, Expression Parsing and Report Structure.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_TABLEAU_EXPORT								= new BridgeSpecificationLiteral("TableauExport", "BRIDGE_SPEC_TABLEAU_EXPORT", "", null, "Tableau (File)", "Export", "Tableau", true, false, false, false, false, false, false, false, false, false, "", "Undefined", "Tableau", "Tableau", "http://www.tableausoftware.com/", "Tableau", "", "8.x to 2019.x", "http://www.tableausoftware.com/", "[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, false, true, true, false, "XML File", "", "XML", "TableauExportDescription", "BRIDGE_SPEC_TABLEAU_EXPORT");
	
	/**
	 * The "ETL" text is followed by four flags, true, true, false, true. They line up with the ETL
	 * items Source and Target Data Stores, Transformation Lineage, Expression Parsing and
	 * Expression Conversion. Parsing is false because here it appears under Data Store, not ETL,
	 * while the DMExpress entries list all four and pass four trues.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_TALEND_EXPORT								= new BridgeSpecificationLiteral("TalendExport", "BRIDGE_SPEC_TALEND_EXPORT", "", null, "Talend Data Integration", "Export", "Talend", true, false, false, false, true, false, true, false, false, true, "", "OEM", "Talend", "Talend", "https://www.talend.com/", "Talend Data Integration", "", "5.x to 7.x", "https://www.talend.com/products/data-integration/", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) , Graphical Layout via Eclipse Java API", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) , Graphical Layout", false, false, false, false, false, true, true, false, true, true, "ETL", true, true, false, true, "", false, false, false, false, false, false, false, false, false, false, true, "Eclipse Java API", "Eclipse Java", "", "TalendExportDescription", "BRIDGE_SPEC_TALEND_EXPORT");
	/**
	 * Only the logical-model flag is set, matching "Data Store (Logical Data Model)", and the
	 * Graphical Layout flag stays false.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_TALENDMDM_EXPORT							= new BridgeSpecificationLiteral("TalendMdmExport", "BRIDGE_SPEC_TALENDMDM_EXPORT", "", null, "Talend Master Data Management (MDM)", "Export", "TalendMdm", true, false, false, false, false, false, false, false, false, true, "", "OEM", "Talend", "Talend", "https://www.talend.com/", "Talend Master Data Management (MDM)", "", "5.x to 7.x", "https://www.talend.com/products/mdm/", "[Data Modeling] Data Store (Logical Data Model) via XML XSD File", "Data Modeling", "Data Store (Logical Data Model)", false, false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "TalendMdmExportDescription", "BRIDGE_SPEC_TALENDMDM_EXPORT");
	
	/**
	 * Parent of the two entries below, which name it in their initializers, so renaming it, moving
	 * it below them or removing it breaks them. Every other entry passes null as its parent.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_W3CXMLXSD_EXPORT							= new BridgeSpecificationLiteral("W3cXmlXsdExport", "BRIDGE_SPEC_W3CXMLXSD_EXPORT", "", null, "W3C XML Schema Definition (XSD) 1.0 Forward Engineering", "Export", "W3cXmlXsd", true, false, true, false, false, false, false, false, false, false, "", "Undefined", "World Wide Web Consortium", "W3C", "http://www.w3.org/", "XML Schema Definition (XSD)", "", "1.0", "http://www.w3.org/XML/Schema", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "W3cXmlXsdExportDescription", "BRIDGE_SPEC_W3CXMLXSD_EXPORT");
	
	/**
	 * The fourth argument makes BRIDGE_SPEC_W3CXMLXSD_EXPORT this entry's parent, so that constant
	 * must stay declared above. Referring by simple name to a static field declared later does not
	 * compile. The identifier and the seventh argument both use the dotted form parent.child, here
	 * "W3cXmlXsdExport" + ".AltovaXmlSpy". This entry and the next are the only ones here whose
	 * second flag is true.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_W3CXMLXSDEXPORT_ALTOVAXMLSPY				= new BridgeSpecificationLiteral("W3cXmlXsdExport.AltovaXmlSpy", "BRIDGE_SPEC_W3CXMLXSDEXPORT_ALTOVAXMLSPY", "", BRIDGE_SPEC_W3CXMLXSD_EXPORT, "Altova XMLSpy", "Export", "W3cXmlXsdExport.AltovaXmlSpy", true, true, true, false, false, false, false, false, false, false, "", "Undefined", "Altova", "Altova", "http://www.altova.com/", "XML Spy", "", "2004 to 2007", "http://www.altova.com/products/xmlspy/xml_editor.html", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "W3cXmlXsdExportDescription", "BRIDGE_SPEC_W3CXMLXSDEXPORT_ALTOVAXMLSPY");
	/**
	 * Same parent wiring as the entry above. It also reuses the parent's description key, so a
	 * change to that text shows on the parent and both children.
	 */
	public static final BridgeSpecificationLiteral		BRIDGE_SPEC_W3CXMLXSDEXPORT_SYBASEPOWERDESIGNERXSM		= new BridgeSpecificationLiteral("W3cXmlXsdExport.SybasePowerDesignerXsm", "BRIDGE_SPEC_W3CXMLXSDEXPORT_SYBASEPOWERDESIGNERXSM", "", BRIDGE_SPEC_W3CXMLXSD_EXPORT, "SAP PowerDesigner XSM 10.x to 15.x", "Export", "W3cXmlXsdExport.SybasePowerDesignerXsm", true, true, true, false, false, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "PowerDesigner XSM (XML Schema Modeling)", "Sybase PowerDesigner", "10.x to 15.x", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html", "[XML Modeling] Data Store (Physical Data Model) via XML XSD File", "XML Modeling", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML XSD File", "", "XML XSD", "W3cXmlXsdExportDescription", "BRIDGE_SPEC_W3CXMLXSDEXPORT_SYBASEPOWERDESIGNERXSM");


    /**
     * Variant entries that the static list names and that had no declaration. They stand after
     * every other entry, so that their parents are set when they are built.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE = new BridgeSpecificationLiteral("DdlScriptHiveQLImport.ClouderaEnterprise", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE", "", BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT, "Ddl Script Hive QL Cloudera Enterprise", "Import", "DdlScriptHiveQLImport.ClouderaEnterprise", true, true, false, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Relational Database] Data Store (Physical Data Model) via TXT Export File", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DdlScriptHiveQLImportDescription", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA = new BridgeSpecificationLiteral("DdlScriptHiveQLImport.ClouderaImpala", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA", "", BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT, "Ddl Script Hive QL Cloudera Impala", "Import", "DdlScriptHiveQLImport.ClouderaImpala", true, true, false, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Relational Database] Data Store (Physical Data Model) via TXT Export File", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DdlScriptHiveQLImportDescription", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS = new BridgeSpecificationLiteral("DdlScriptHiveQLImport.Hortonworks", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS", "", BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT, "Ddl Script Hive QL Hortonworks", "Import", "DdlScriptHiveQLImport.Hortonworks", true, true, false, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Relational Database] Data Store (Physical Data Model) via TXT Export File", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DdlScriptHiveQLImportDescription", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_MAPR = new BridgeSpecificationLiteral("DdlScriptHiveQLImport.MapR", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_MAPR", "", BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT, "Ddl Script Hive QL Map R", "Import", "DdlScriptHiveQLImport.MapR", true, true, false, false, false, false, false, false, false, true, "", "Undefined", "", "", "", "", "", "", "", "[Relational Database] Data Store (Physical Data Model) via TXT Export File", "Relational Database", "Data Store (Physical Data Model)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DdlScriptHiveQLImportDescription", "BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_MAPR");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO = new BridgeSpecificationLiteral("EmbarcaderoErStudioImport.EmbarcaderoEaStudio", "BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO", "", BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT, "Embarcadero Er Studio Embarcadero Ea Studio", "Import", "EmbarcaderoErStudioImport.EmbarcaderoEaStudio", false, true, true, false, false, false, true, false, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "16.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERANALYSISSERVICES = new BridgeSpecificationLiteral("MicrosoftSqlServerDsvImport.MicrosoftSqlServerAnalysisServices", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERANALYSISSERVICES", "", BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT, "Microsoft Sql Server Dsv Microsoft Sql Server Analysis Services", "Import", "MicrosoftSqlServerDsvImport.MicrosoftSqlServerAnalysisServices", true, true, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Data Source View (DSV)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn.microsoft.com/en-us/library/ms174778.aspx", "[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via DSV XML File", "Data Modeling", "Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, false, false, false, false, false, false, "DSV XML File", "", "DSV XML", "MicrosoftSqlServerDsvImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERANALYSISSERVICES");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES = new BridgeSpecificationLiteral("MicrosoftSqlServerDsvImport.MicrosoftSqlServerIntegrationServices", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES", "", BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT, "Microsoft Sql Server Dsv Microsoft Sql Server Integration Services", "Import", "MicrosoftSqlServerDsvImport.MicrosoftSqlServerIntegrationServices", true, true, true, false, false, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "https://www.microsoft.com/", "SQL Server Data Source View (DSV)", "", "9.0 (2005) to 10.5 (2008 r2)", "http://msdn.microsoft.com/en-us/library/ms174778.aspx", "[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via DSV XML File", "Data Modeling", "Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, false, false, false, false, false, false, "DSV XML File", "", "DSV XML", "MicrosoftSqlServerDsvImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE = new BridgeSpecificationLiteral("OmgCwmXmiImport.Adaptive", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT, "Omg Cwm Xmi Adaptive", "Import", "OmgCwmXmiImport.Adaptive", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER = new BridgeSpecificationLiteral("OmgCwmXmiImport.HyperionApplicationBuilder", "BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT, "Omg Cwm Xmi Hyperion Application Builder", "Import", "OmgCwmXmiImport.HyperionApplicationBuilder", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER = new BridgeSpecificationLiteral("OmgCwmXmiImport.IbmDb2WarehouseManager", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT, "Omg Cwm Xmi Ibm Db 2 Warehouse Manager", "Import", "OmgCwmXmiImport.IbmDb2WarehouseManager", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY = new BridgeSpecificationLiteral("OmgCwmXmiImport.IbmInfoSphereDiscovery", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT, "Omg Cwm Xmi Ibm Info Sphere Discovery", "Import", "OmgCwmXmiImport.IbmInfoSphereDiscovery", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER = new BridgeSpecificationLiteral("OmgCwmXmiImport.OracleWarehouseBuilder", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT, "Omg Cwm Xmi Oracle Warehouse Builder", "Import", "OmgCwmXmiImport.OracleWarehouseBuilder", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO = new BridgeSpecificationLiteral("OmgCwmXmiImport.SasDataIntegrationStudio", "BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT, "Omg Cwm Xmi Sas Data Integration Studio", "Import", "OmgCwmXmiImport.SasDataIntegrationStudio", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER = new BridgeSpecificationLiteral("OmgUml2XmiImport.BorlandTogether", "BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT, "Omg Uml 2 Xmi Borland Together", "Import", "OmgUml2XmiImport.BorlandTogether", true, true, false, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "2.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA = new BridgeSpecificationLiteral("OmgUml2XmiImport.IbmRationalRsa", "BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT, "Omg Uml 2 Xmi Ibm Rational Rsa", "Import", "OmgUml2XmiImport.IbmRationalRsa", true, true, false, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "2.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_NOMAGICMAGICDRAW = new BridgeSpecificationLiteral("OmgUml2XmiImport.NoMagicMagicDraw", "BRIDGE_SPEC_OMGUML2XMIIMPORT_NOMAGICMAGICDRAW", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT, "Omg Uml 2 Xmi No Magic Magic Draw", "Import", "OmgUml2XmiImport.NoMagicMagicDraw", true, true, false, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "2.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_NOMAGICMAGICDRAW");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM = new BridgeSpecificationLiteral("OmgUml2XmiImport.PowerDesignerOom", "BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT, "Omg Uml 2 Xmi Power Designer Oom", "Import", "OmgUml2XmiImport.PowerDesignerOom", true, true, false, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "2.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA = new BridgeSpecificationLiteral("OmgUml2XmiImport.SparxEa", "BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT, "Omg Uml 2 Xmi Sparx Ea", "Import", "OmgUml2XmiImport.SparxEa", true, true, false, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "2.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER = new BridgeSpecificationLiteral("OmgUmlXmiImport.CaAllFusionComponentModeler", "BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER", "", BRIDGE_SPEC_OMGUMLXMI_IMPORT, "Omg Uml Xmi Ca All Fusion Component Modeler", "Import", "OmgUmlXmiImport.CaAllFusionComponentModeler", true, true, true, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "1.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUmlXmiImportDescription", "BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIIMPORT_GENTLEWAREPOSIDON = new BridgeSpecificationLiteral("OmgUmlXmiImport.Gentlewareposidon", "BRIDGE_SPEC_OMGUMLXMIIMPORT_GENTLEWAREPOSIDON", "", BRIDGE_SPEC_OMGUMLXMI_IMPORT, "Omg Uml Xmi Gentlewareposidon", "Import", "OmgUmlXmiImport.Gentlewareposidon", true, true, true, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "1.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUmlXmiImportDescription", "BRIDGE_SPEC_OMGUMLXMIIMPORT_GENTLEWAREPOSIDON");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIIMPORT_MICROSOFTOFFICEVISIOUML = new BridgeSpecificationLiteral("OmgUmlXmiImport.MicrosoftOfficeVisioUml", "BRIDGE_SPEC_OMGUMLXMIIMPORT_MICROSOFTOFFICEVISIOUML", "", BRIDGE_SPEC_OMGUMLXMI_IMPORT, "Omg Uml Xmi Microsoft Office Visio Uml", "Import", "OmgUmlXmiImport.MicrosoftOfficeVisioUml", true, true, true, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "1.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUmlXmiImportDescription", "BRIDGE_SPEC_OMGUMLXMIIMPORT_MICROSOFTOFFICEVISIOUML");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIIMPORT_TELELOGICTAU = new BridgeSpecificationLiteral("OmgUmlXmiImport.TelelogicTau", "BRIDGE_SPEC_OMGUMLXMIIMPORT_TELELOGICTAU", "", BRIDGE_SPEC_OMGUMLXMI_IMPORT, "Omg Uml Xmi Telelogic Tau", "Import", "OmgUmlXmiImport.TelelogicTau", true, true, true, false, false, false, false, false, false, false, "", "Undefined", "Object Management Group", "OMG", "http://www.uml.org/", "Unified Modeling Language (UML) XMI", "", "1.x", "http://www.uml.org/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "UML XMI File", "", "UML XMI", "OmgUmlXmiImportDescription", "BRIDGE_SPEC_OMGUMLXMIIMPORT_TELELOGICTAU");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_ADAPTIVE = new BridgeSpecificationLiteral("OmgCwmXmiExport.Adaptive", "BRIDGE_SPEC_OMGCWMXMIEXPORT_ADAPTIVE", "", BRIDGE_SPEC_OMGCWMXMI_EXPORT, "Omg Cwm Xmi Adaptive", "Export", "OmgCwmXmiExport.Adaptive", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiExportDescription", "BRIDGE_SPEC_OMGCWMXMIEXPORT_ADAPTIVE");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_HYPERIONAPPLICATIONBUILDER = new BridgeSpecificationLiteral("OmgCwmXmiExport.HyperionApplicationBuilder", "BRIDGE_SPEC_OMGCWMXMIEXPORT_HYPERIONAPPLICATIONBUILDER", "", BRIDGE_SPEC_OMGCWMXMI_EXPORT, "Omg Cwm Xmi Hyperion Application Builder", "Export", "OmgCwmXmiExport.HyperionApplicationBuilder", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiExportDescription", "BRIDGE_SPEC_OMGCWMXMIEXPORT_HYPERIONAPPLICATIONBUILDER");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_IBMDB2WAREHOUSEMANAGER = new BridgeSpecificationLiteral("OmgCwmXmiExport.IbmDb2WarehouseManager", "BRIDGE_SPEC_OMGCWMXMIEXPORT_IBMDB2WAREHOUSEMANAGER", "", BRIDGE_SPEC_OMGCWMXMI_EXPORT, "Omg Cwm Xmi Ibm Db 2 Warehouse Manager", "Export", "OmgCwmXmiExport.IbmDb2WarehouseManager", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiExportDescription", "BRIDGE_SPEC_OMGCWMXMIEXPORT_IBMDB2WAREHOUSEMANAGER");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_ORACLEWAREHOUSEBUILDER = new BridgeSpecificationLiteral("OmgCwmXmiExport.OracleWarehouseBuilder", "BRIDGE_SPEC_OMGCWMXMIEXPORT_ORACLEWAREHOUSEBUILDER", "", BRIDGE_SPEC_OMGCWMXMI_EXPORT, "Omg Cwm Xmi Oracle Warehouse Builder", "Export", "OmgCwmXmiExport.OracleWarehouseBuilder", true, true, true, false, false, false, false, false, false, true, "", "OEM", "SAS", "SAS", "http://www.sas.com/", "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/", "[Data Integration] ETL (Source and Target Data Stores) via CWM XMI File", "Data Integration", "ETL (Source and Target Data Stores)", false, false, false, false, false, false, false, false, false, false, "ETL", true, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CWM XMI File", "", "CWM XMI", "OmgCwmXmiExportDescription", "BRIDGE_SPEC_OMGCWMXMIEXPORT_ORACLEWAREHOUSEBUILDER");

    /**
     * Fills the list once per class loader, at class initialization. The JVM finishes this before
     * any other thread can use the class, so readers see the full list without locking as long as
     * nothing modifies it afterwards. The literals are read by simple name from static fields, so
     * each must already hold its value when this block runs. ArrayList keeps nulls and duplicates,
     * so a null field or a repeated add ends up in the list as is.
     */
    static
    {
        // Import entries come first: 306 adds up to the first _EXPORT entry. Within the group,
        // names run mostly alphabetically, and a variant such as BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR
        // follows its base BRIDGE_SPEC_APACHEHIVE_IMPORT. List order is insertion order, so
        // reordering these lines changes the order that anything iterating the list sees.
        ALL_LITERALS.add(BRIDGE_SPEC_ALTERYX_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ALTERYXREPOSITORY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_AMAZONGLUE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_AMAZONS3_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEATLAS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEATLASIMPORT_HORTONWORKSATLAS);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHECASSANDRA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEHDFS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVEIMPORT_CLOUDERAENTERPRISE);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVEIMPORT_HORTONSWORKS);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEKAFKA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEORC_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHESPARK_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHESQOOP_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_APACHEWEBHCAT_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_AVRO_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOANALYTIC_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOCRYSTALREPORTRASFILE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOCRYSTALREPORTRASREPO_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BODATAINTEGRATOR_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BODESIGNER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BODESIGNERREPO_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BODESIGNERUNV_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLREPO_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOREPORTER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOREPORTERFILE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOREPORTERREPO_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOREPOSITORY11_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAADW_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ);
        ALL_LITERALS.add(BRIDGE_SPEC_CACOOLGEN_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN3ERX_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN4XML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN7XML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN8XML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9MART_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9XML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9XMLIMPORT_ORACLEFSAADM);
        ALL_LITERALS.add(BRIDGE_SPEC_CAGROUNDWORKS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAMART9_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAMODELMANAGER7_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAMODELMANAGER8_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS);
        ALL_LITERALS.add(BRIDGE_SPEC_CATERRAINDB2_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CATERRAINMAP_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CLOUDERANAVIGATOR_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSDATAMODULE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSEXPLORATION_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSIMPROMPTU_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSPOWERPLAYTRANSFORMER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COUCHDB_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPT_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQLIMPORT_MAPR);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTMICROSOFTSQLSERVER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTORACLE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTTERADATA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EXCELFILE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_FILESYSTEM_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_FLATEXCELFILE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_FLATFILE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_HBASE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_HL7XMLDTD_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_HYPERIONEIS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_HYPERIONESSBASE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMDB2CUBEVIEWS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMINFOSPHEREDISCOVERY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALDATAARCHITECTIMPORT_IBMDB2DATAWAREHOUSE);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSE40_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSE98IMPORT_MICROSOFTVISUALSTUDIOMODELER);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM8XML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XMLIMPORT_IBMIGC);
        ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_INITIATEMDM_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBC_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCIMPORT_IBMLOTUSNOTES);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCACTIANVECTORWISE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCGREENPLUM_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCHPVERTICA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCMYSQL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCMYSQLIMPORT_AMAZONAURORA);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCNETEZZA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCORACLE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCREDSHIFT_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCSAPHANA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCSYBASE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCTERADATA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_JSON_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_KALIDODIW_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MARKLOGIC_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MERANTAPPMASTER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONDATABASE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONDATAMAPPING_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONDATASET_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTADOMD_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTAZUREBLOBSTORAGE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTAZUREDATALAKESTORAGE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERANALYSISSERVICES);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2012_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2014_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2016_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2017_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2005_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2008_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2012_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2014_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2016_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2017_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2005_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2008_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2012_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2014_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2016_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2017_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS2005_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS2012_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERXMLA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY1050_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY1100_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY70_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY750_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY752_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY800_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY900_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGYC_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MONGODB_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_NCRTERADATAMDS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_NCRTERADATAMDS50_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_NCRTERADATAMDS51_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_NCRTERADATAMDS60_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMI_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMI_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIIMPORT_NOMAGICMAGICDRAW);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMI_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIIMPORT_GENTLEWAREPOSIDON);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIIMPORT_MICROSOFTOFFICEVISIOUML);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIIMPORT_TELELOGICTAU);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIARGOUML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OPENAPI_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OPENSTACKSWIFT_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBIEE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBISERVER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDAC_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAINTEGRATOR10_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDESIGNER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEFSAA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEFSAAREPORTING_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEOBJECTSTORAGECLASSIC_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_PARQUET_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_POPKINSA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_POPKINSAENCY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_POPKINSAFILE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_POSITIONALFILE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_PROACTIVITY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_QLIKSENSE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_QLIKSENSESERVER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_QLIKVIEW_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_QLIKVIEWFILES_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SALESFORCEOBJECTS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SAPBODATASERVICES_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SAPBW_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SAPMDM_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SAPR3_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SASBI_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SASDB_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SASDI_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SELECTSE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SILVERRUNRDM_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SILVERRUNRDM244_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SILVERRUNRDM262_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SILVERRUNRDM272_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SILVERRUNRDM284_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLQUERY_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPT_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_MAPR);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTMICROSOFTSQLSERVERTRANSACTSQL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERLDM15_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYNCSORTDMEXPRESS_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYNCSORTDMEXPRESS624_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TABLEAUEXTRACT_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TABLEAUSERVER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TALEND_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TALENDDATAPREPARATION_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TALENDMDM_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TRILLIUM_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_VISIBLEADVANTAGE_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_W3COWL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_W3CWSDL_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_W3CXML_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_W3CXMLDTD_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_W3CXMLXSD_IMPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_W3CXMLXSDIMPORT_MICROSOFTXDR);
        // Export entries follow: 142 adds, arranged like the import group, bringing the total to
        // 306 + 142 = 448. A new literal needs its own add in the matching group. One that is
        // declared but not added never appears in this list.
        ALL_LITERALS.add(BRIDGE_SPEC_ASCENTIALDATASTAGE_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BODATAINTEGRATOR_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BODESIGNER_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BODESIGNERUNV_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CACOOLGEN_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN30ERX_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN35ERX_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN35ERXEXPORT_MICROSOFTOFFICEVISIO);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN35ERXEXPORT_SYBASEPOWERDESIGNER);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN3ERX_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN4XML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN7XML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN8XML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9XML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_COMPOSITE_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDL_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_IBMDB2);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_SAPSYBASE);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLMICROSOFTSQLSERVER_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLORACLE_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLPOSTGRESQL_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_DDLTERADATA_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO1600_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO1650_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO);
        ALL_LITERALS.add(BRIDGE_SPEC_HYPERIONEIS_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMIMWMAPS_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMOPENIGC_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM8XML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC);
        ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAMMCUSTOMXCONNECT_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_INFORMATICAENTERPRISEINFORMATIONCATALOG);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_INFORMATICAINTELLIGENCEDATALAKE);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASDATAINTEGRATIONSTUDIO);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASINFORMATIONMAPSTUDIO);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASMANAGEMENTCONSOLE);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SUPERGLUE);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_UNISYSCLEARPATH);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERANALYSISSERVICES);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY1050_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY1100_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY70_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY750_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY752_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY800_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSTRATEGY900_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_NCRTERADATAMDS_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_NCRTERADATAMDS50_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_NCRTERADATAMDS51_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_NCRTERADATAMDS60_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMI_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIEXPORT_ADAPTIVE);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIEXPORT_HYPERIONAPPLICATIONBUILDER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIEXPORT_IBMDB2WAREHOUSEMANAGER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIEXPORT_ORACLEWAREHOUSEBUILDER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIEXPORT_SASDATAINTEGRATIONSTUDIO);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIPRE10_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMI_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIEXPORT_BORLANDTOGETHER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIEXPORT_IBMRATIONALRSA);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIEXPORT_NOMAGICMAGICDRAW);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIEXPORT_POWERDESIGNEROOM);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIEXPORT_SPARXEA);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMI_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIEXPORT_CAALLFUSIONCOMPONENTMODELER);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIEXPORT_GENTLEWAREPOSEIDON);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIEXPORT_TELELOGICTAU);
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIARGOUML_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDESIGNER_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_POPKINSA_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_POPKINSAENCY_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_POPKINSAFILE_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SAPMDM_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM08_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM10_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM08_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM10_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYNCSORTDMEXPRESS_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_SYNCSORTDMEXPRESS624_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TALEND_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_TALENDMDM_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_W3CXMLXSD_EXPORT);
        ALL_LITERALS.add(BRIDGE_SPEC_W3CXMLXSDEXPORT_ALTOVAXMLSPY);
        ALL_LITERALS.add(BRIDGE_SPEC_W3CXMLXSDEXPORT_SYBASEPOWERDESIGNERXSM);

        // Runs once, during class initialization and after the last add, so anything this call
        // reads through listAllTextLiterals sees all 448 entries rather than a partial list.
        // Creating an instance is allowed here while the class is still initializing on this
        // thread, and it does not run this block again. The instance is dropped right away, so
        // only the call's side effects remain. An exception thrown here aborts class
        // initialization: the first use of the class fails with ExceptionInInitializerError and
        // later uses fail with NoClassDefFoundError.
        new MBLST().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, the same object on every call and for every instance.
     * A caller that adds, removes or sorts entries changes what every later caller sees.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }
}
