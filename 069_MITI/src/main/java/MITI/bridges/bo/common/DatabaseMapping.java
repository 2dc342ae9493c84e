/*
 * Maps names for database types and network layers onto a model class and a major, minor and patch
 * version kept by the superclass. Both lookups scan a fixed static table in declared order,
 * compare names ignoring case, and return the first match or null. The two complain methods are
 * separate from the lookups and share two static sets, which live as long as the class and are
 * common to every caller, so each distinct unknown name is logged once per set.
 */
package MITI.bridges.bo.common;

import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.messages.MIRBoCommon.MBI_BOCOM;

import java.util.HashSet;
import java.util.Set;

/**
 * Objets of this class have a double role:
 * - they map Business Objects database names/layers on to DATA_STORE classes and versions.
 * - they map BO information on to DATA_CONNECTION classes.
 */
public class DatabaseMapping extends MIRDataStoreVersion {
	/**
	 * Name that the lookups match against, compared ignoring case; the model class and version
	 * come from the superclass fields set in the constructor.
	 */
	public String boType;

	/**
	 * Private, so the only instances are the entries of the two static tables below; callers get
	 * them through the lookups and never build their own.
	 */
	private DatabaseMapping(String boType, String modelClass, int majorVersion, int minorVersion, int patch) {
		super(modelClass, majorVersion, minorVersion, patch);
		this.boType = boType;
	}

	/**
	 * Mapping between BO database names and model sources/versions
	 */
	private static DatabaseMapping[] targetDatabaseArray = {
		new DatabaseMapping("DB2 v9","DB2/UDB",9,0,0), 
		new DatabaseMapping("DB2 UDB v7","DB2/UDB",7,0,0), 
		new DatabaseMapping("DB2 UDB v8","DB2/UDB",8,0,0), 
		new DatabaseMapping("DB2 UDB for OS/390 v7","DB2/390",7,0,0), 
		new DatabaseMapping("DB2 for z/OS v9","DB2/ZOS",9,0,0), 
		new DatabaseMapping("DB2 for z/OS v11","DB2/ZOS",11,0,0), 
		new DatabaseMapping("DB2 10 for LUW","DB2/UDB",10,0,0), 
		new DatabaseMapping("DB2 10.5 for LUW","DB2/UDB",10,5,0), 
		new DatabaseMapping("DB2 10 for z/OS","DB2/ZOS",10,0,0), 
		new DatabaseMapping("DB2 UDB for iSeries v5","AS/400",5,0,0), 
		new DatabaseMapping("DB2 for i v6","AS/400",6,0,0), 
		new DatabaseMapping("DB2 for i v7","AS/400",7,0,0), 
		new DatabaseMapping("Apache Hadoop HIVE","HIVE",1,0,0), 
		new DatabaseMapping("Apache Hadoop Hive 0.12","HIVE",1,0,0), 
		new DatabaseMapping("Amazon EMR HIVE","HIVE",1,0,0), 
		new DatabaseMapping("Derby 10 Embedded","DERBY",10,0,0), 
		new DatabaseMapping("Generic JDBC datasource","JDBC",3,0,0), 
		new DatabaseMapping("GreenPlum 3","POSTGRESQL",3,0,0), 
		new DatabaseMapping("GreenPlum 4","POSTGRESQL",4,0,0), 
		new DatabaseMapping("HP Neoview","NONSTOP SQL",1,0,0), 
		new DatabaseMapping("HSQLDB 1.8 Embedded","JDBC",3,0,0), 
		new DatabaseMapping("Informix Dynamic Server 11","INFORMIX",11,0,0), 
		new DatabaseMapping("Ingres Database 9","INGRES",9,0,0), 
		new DatabaseMapping("MS SQL Server 7.x","MICROSOFT SQL SERVER",7,0,0), 
		new DatabaseMapping("MS SQL Server 2000","MICROSOFT SQL SERVER",8,0,0), 
		new DatabaseMapping("MS SQL Server 2005","MICROSOFT SQL SERVER",9,0,0),
		new DatabaseMapping("MS SQL Server 2008","MICROSOFT SQL SERVER",10,0,0), 
		new DatabaseMapping("MS SQL Server 2012","MICROSOFT SQL SERVER",11,0,0), 
		new DatabaseMapping("MS SQL Server 2014","MICROSOFT SQL SERVER",12,0,0),
		new DatabaseMapping("Netezza Server 4","NETEZZA",4,0,0),
		new DatabaseMapping("Netezza Server 5","NETEZZA",5,0,0),
		new DatabaseMapping("Netezza Server 6","NETEZZA",6,0,0),
		new DatabaseMapping("Netezza Server 7","NETEZZA",7,0,0),
		new DatabaseMapping("Netezza Server","NETEZZA",7,0,0),
		new DatabaseMapping("MySQL 5","MYSQL",5,0,0),
		new DatabaseMapping("Oracle 8.1","ORACLE",8,1,0),
		new DatabaseMapping("Oracle 9","ORACLE",9,0,0),
		new DatabaseMapping("Oracle 10","ORACLE",10,0,0),
		new DatabaseMapping("Oracle 11","ORACLE",11,0,0),
		new DatabaseMapping("Oracle 12","ORACLE",12,0,0), 
		new DatabaseMapping("Oracle Exadata","ORACLE",11,0,0),
		new DatabaseMapping("PostgreSQL 8","POSTGRESQL",8,0,0),
		new DatabaseMapping("PostgreSQL 9","POSTGRESQL",9,0,0),
		new DatabaseMapping("Progress OpenEdge 10","PROGRESS",10,0,0), 
		new DatabaseMapping("MaxDB 7.7","ADABAS D",7,7,0),
		new DatabaseMapping("SAP HANA database 1.0","SAP HANA",1,0,0),
		new DatabaseMapping("Sybase Adaptive Server Enterprise 15","SYBASE AS ENTERPRISE",15,0,0),
		new DatabaseMapping("Sybase Adaptive Server Enterprise 15.5","SYBASE AS ENTERPRISE",15,5,0),
		new DatabaseMapping("Sybase ASIQ 12","SYBASE IQ",12,0,0),
		new DatabaseMapping("Sybase IQ 15","SYBASE IQ",15,0,0),
		new DatabaseMapping("Sybase IQ 16","SYBASE IQ",16,0,0),
		new DatabaseMapping("Sybase SQL Anywhere 10","SYBASE SQL ANYWHERE",10,0,0),
		new DatabaseMapping("Sybase SQL Anywhere 11","SYBASE SQL ANYWHERE",11,0,0),
		new DatabaseMapping("Sybase SQL Anywhere 12","SYBASE SQL ANYWHERE",12,0,0),
		new DatabaseMapping("Sybase SQL Anywhere 16","SYBASE SQL ANYWHERE",16,0,0),
		new DatabaseMapping("Teradata V2 R6","TERADATA",2,6,0),
		new DatabaseMapping("Teradata 12","TERADATA",12,0,0),
		new DatabaseMapping("Teradata 13","TERADATA",13,0,0),
		new DatabaseMapping("Teradata 14","TERADATA",14,0,0),
		new DatabaseMapping("Teradata 15","TERADATA",15,0,0),
		new DatabaseMapping("Generic ODBC datasource","ODBC",2,0,0),
		new DatabaseMapping("Generic ODBC3 datasource","ODBC",3,0,0),
		new DatabaseMapping("MS Access 2000","ACCESS",9,0,0),
		new DatabaseMapping("MS Access 2003","ACCESS",11,0,0),
		new DatabaseMapping("MS Access 2007","ACCESS",12,0,0),
		new DatabaseMapping("MS Access 2010","ACCESS",14,0,0),
		new DatabaseMapping("MS Access 2013","ACCESS",15,0,0),
		new DatabaseMapping("MS Excel 2003","ODBC",2,0,0),
		new DatabaseMapping("MS Excel 2007","ODBC",2,0,0),
		new DatabaseMapping("MS Excel 2010","ODBC",2,0,0),
		new DatabaseMapping("MS Excel 2013","ODBC",2,0,0),
		new DatabaseMapping("Text Files","FILE",1,0,0),
		new DatabaseMapping("OpenAccess for Salesforce","ODBC",2,0,0),
		new DatabaseMapping("Generic OLEDB Provider","ODBC",2,0,0), 
		new DatabaseMapping("Oracle EBS","ORACLE",11,0,0),
		new DatabaseMapping("Data Federator Server XI R4","ODBC",2,0,0),
		new DatabaseMapping("mySAP ERP 2004","SAP_R3",9,0,0), 
		new DatabaseMapping("SAP ERP 6","SAP_R3",6,0,0), 
		new DatabaseMapping("SAP R/3 Release 4","SAP_R3",4,0,0), 
		new DatabaseMapping("SAP Netweaver BI 7.x","SAP_BW",7,0,0),
		new DatabaseMapping("SAP Business Warehouse","SAP_BW",7,0,0),
		new DatabaseMapping("MS Analysis Services 2005","MICROSOFT SSAS API",9,0,0), // Yes, SSAS!
		new DatabaseMapping("Microsoft Analysis Services 2005","MICROSOFT SSAS API",9,0,0), // Yes, SSAS!
		new DatabaseMapping("Microsoft Analysis Services 2008","MICROSOFT SSAS API",10,0,0), 
		new DatabaseMapping("Microsoft Analysis Services 2012","MICROSOFT SSAS API",11,0,0), 
		new DatabaseMapping("Hyperion Essbase 9","ORACLE HYPERION EIS",9,0,0),
		new DatabaseMapping("Hyperion Essbase 11.x","ORACLE HYPERION EIS",11,0,0),
		new DatabaseMapping("Web Services (WSDL 1.1)","ODBC",2,0,0),
	};

	/**
	 * Mapping between BO network layers and DATA_CONNECTION/SERVER DBMS classes:
	 * 		CI_INFOOBJECTS.CI_APPOBJECTS.SI_NETWORK_LAYER
	 * 		SI_PARENTID->SI_PARENTID->SI_CLASSDEF->SI_VALUE
	 */
	private static DatabaseMapping[] networkLayerArray = {
		new DatabaseMapping("JDBC","JDBC",2,0,0),
		new DatabaseMapping("JDBC Drivers","JDBC",2,0,0),
		new DatabaseMapping("ODBC","ODBC",2,0,0),
		new DatabaseMapping("ODBC Drivers","ODBC",2,0,0),
		new DatabaseMapping("Oracle OCI","ORACLE",8,0,0),
		new DatabaseMapping("Oracle Client","ORACLE",8,0,0),
		new DatabaseMapping("Web Services","ODBC",2,0,0),
		new DatabaseMapping("Web Service Connector","ODBC",2,0,0),
	};

	/**
	 * This set records all database types that are unknown by this bridge, so
	 * that each one is reported only once
	 */
	private static Set<String> unknownDatabaseTypes = new HashSet<String>();

	/**
	 * This set records all network layers that are unknown by this bridge, so
	 * that each one is reported only once
	 */
	private static Set<String> unknownNetworkLayers = new HashSet<String>();

	/**
	 * Walks the database table from the top and returns the first entry whose name equals boType
	 * ignoring case, so "ms sql server 2008" yields the entry for class "MICROSOFT SQL SERVER"
	 * version 10.0.0. Network layer names are not in this table: "ODBC" returns null here even
	 * though findNetworkLayer finds it. A null boType throws NullPointerException from
	 * compareToIgnoreCase before anything is returned.
	 */
	public static DatabaseMapping findDatabaseMapping(String boType) {
		for (DatabaseMapping dm : targetDatabaseArray) {
			if (dm.boType.compareToIgnoreCase(boType) == 0) return dm;
		}
		return null;
	}

	/**
	 * Same scan as findDatabaseMapping but over the network layer table, so "oracle client"
	 * returns class "ORACLE" version 8.0.0 and a database name such as "Oracle 11" returns null. A
	 * null boType also throws NullPointerException here.
	 */
	public static DatabaseMapping findNetworkLayer(String boType) {
		for (DatabaseMapping dm : networkLayerArray) {
			if (dm.boType.compareToIgnoreCase(boType) == 0) return dm;
		}
		return null;
	}

	/**
	 * Logs the unknown-connection-type warning only the first time a given name is seen; later
	 * calls with the same string do nothing. Unlike the lookups, the check is exact and
	 * case-sensitive, so "Foo" and "foo" are each logged once.
	 */
	public static void complainUnknownDatabaseType(String boType) {
		// The set keeps every name already reported for the life of the class, so the warning is
		// not repeated across calls or across models.
		if (!unknownDatabaseTypes.contains(boType)) {
			unknownDatabaseTypes.add(boType);
			MBI_BOCOM.WRN_CONNECTION_TYPE_UNKNOWN.log(boType);
		}
	}

	/**
	 * Same once-only warning for network layers, kept in its own set, so one name can be reported
	 * once here and once more by complainUnknownDatabaseType.
	 */
	public static void complainUnknownNetworkLayer(String boType) {
		// Exact, case-sensitive test against every network layer name already reported; a name
		// that differs only in case is logged again.
		if (!unknownNetworkLayers.contains(boType)) {
			unknownNetworkLayers.add(boType);
			MBI_BOCOM.WRN_NETWORK_LAYER_UNKNOWN.log(boType);
		}
	}
}
