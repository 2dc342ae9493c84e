package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Bridge specification literal constants for import bridges.
 */
public class MBLST extends TextLiteralsCollection {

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

}
