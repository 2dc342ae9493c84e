package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Bridge specification literals.
 */
public class MBLST extends TextLiteralsCollection {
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
}
