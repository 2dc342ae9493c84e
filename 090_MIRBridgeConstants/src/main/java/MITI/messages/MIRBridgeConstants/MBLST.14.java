package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

// Bridge specification constants for the profiling XML, repository and XMI export
// bridges and their vendor-specific forms.
public class MBLST extends TextLiteralsCollection {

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
}
