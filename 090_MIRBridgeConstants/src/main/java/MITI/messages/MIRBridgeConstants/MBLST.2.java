package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

// Constants that hold bridge specification literals for CA and erwin import bridges.
public class MBLST extends TextLiteralsCollection {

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
} // eof MBLST
