package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/*
 * Bridge specification literals for export bridges, each built from its name,
 * label, vendor, version and related descriptive values.
 */
public class MBLST extends TextLiteralsCollection {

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
}
