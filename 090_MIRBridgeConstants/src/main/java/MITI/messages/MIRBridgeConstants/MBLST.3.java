package MITI.messages.MIRBridgeConstants;

// Holds bridge specification literals for the MIR bridge constants, here several import bridge specification constants.
public class MBLST extends MITI.util.text.TextLiteralsCollection {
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

}
