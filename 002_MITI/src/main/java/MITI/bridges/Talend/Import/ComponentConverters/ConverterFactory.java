/*
 * Maps component names from a job's nodes to the converter objects that translate each node, and
 * answers related lookups about those components. Two static tables are filled once when the class
 * loads: one pairs a writing component's name with the name of its matching reader, and one holds
 * a single shared converter instance for each supported component name. getConverter picks a
 * converter per node, consulting the big data factory's own table first for big data jobs, then
 * the standard table, then a joblet fallback, and finally a generic converter. getConnection
 * chooses a connection-properties object by substring matching on the component name, and
 * getSupportedComponentList exposes the names both tables accept.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper.JobType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.BigDataSqlRowConfiguration;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AS400Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AccessConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AuroraConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DB2Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GreenplumConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.InformixConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.JDBCConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MSSQLConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MySqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.NetezzaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.OracleConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.PostgresqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.RedShiftConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SAPHanaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SQLiteConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SnowflakeConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SybaseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.TeradataConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.VectorWiseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.VerticaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.GenericBulkExec;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.hana.tSAPHanaInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.hana.tSAPHanaOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPBapi;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPDSOInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPDSOOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPDataSourceOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPDataSourceReceiver;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPIDocOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPIDocReceiver;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPInfoCubeInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPInfoObjectInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPInfoObjectOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap.tSAPTableInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAS400Input;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAS400Output;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAccessInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAccessOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAmazonAuroraInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAmazonAuroraOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tBigQueryInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tBigQueryOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tCassandraInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tCassandraOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDB2Input;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDB2Output;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDB2SCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDBInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDBOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGenericRow;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGenericRowReader;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGreenplumInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGreenplumOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGreenplumRow;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGreenplumSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tHBaseInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tHBaseOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tInformixInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tInformixOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tInformixSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tJDBCInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tJDBCOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMSSqlInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMSSqlOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMSSqlSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMySqlInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMySqlOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMysqlSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tNetezzaInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tNetezzaOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tNetezzaSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tOracleInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tOracleOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tOracleSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tPostgresqlInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tPostgresqlOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tPostgresqlSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tPubSubInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tPubSubOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tRedShiftInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tRedShiftOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSQLiteInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSQLiteOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSalesforceInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSalesforceOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSnowflakeInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSnowflakeOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSybaseInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSybaseOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSybaseSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tTeradataInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tTeradataOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tVectorWiseInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tVectorWiseOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tVerticaInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tVerticaOutput;
import MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure.tDB2SP;
import MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure.tInformixSP;
import MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure.tJDBCSP;
import MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure.tMSSqlSP;
import MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure.tMysqlSP;
import MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure.tOracleSP;
import MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure.tSybaseSP;
import MITI.bridges.Talend.Import.ComponentConverters.kafka.tKafkaInput;
import MITI.bridges.Talend.Import.ComponentConverters.kafka.tKafkaOutput;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.bigdata.BigDataComponentFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class create a <IComponentConverter> instance for a given type or name.
 *
 */
public class ConverterFactory {
	// make it singleton
	static private ConverterFactory instance = null;
	/**
	 * Creates the factory on the first call and returns that same object afterwards; both lookup
	 * tables are static, so every instance sees the same data.
	 */
	static public ConverterFactory getInstance() {
		if (instance == null) {
			instance = new ConverterFactory();
		}
		return instance;
	}

	/**
	 * Writer component name to reader component name; getReaderNativeType returns null for any
	 * writer not listed here.
	 */
	static private Map<String, String> _writerReader = new HashMap<String, String>();

	static {
		// Most pairs follow the rule of swapping Output for Input, but some entries do not, so
		// callers must use this table rather than rewrite the name themselves.
		_writerReader.put("tDB2Output", "tDB2Input");
		_writerReader.put("tMSSqlOutput", "tMSSqlInput");
		_writerReader.put("tOracleOutput", "tOracleInput");
		_writerReader.put("tAccessOutput", "tAccessInput");
		_writerReader.put("tAS400Output", "tAS400Input");
		_writerReader.put("tMysqlOutput", "tMysqlInput");
		_writerReader.put("tInformixOutput", "tInformixInput");
		_writerReader.put("tPostgresqlOutput", "tPostgresqlInput");
		_writerReader.put("tSybaseOutput", "tSybaseInput");
		_writerReader.put("tSQLiteOutput", "tSQLiteInput");
		_writerReader.put("tDBOutput", "tDBInput");
		_writerReader.put("tFileOutputDelimited", "tFileInputDelimited");
		_writerReader.put("tFileOutputPositional", "tFileInputPositional");
		_writerReader.put("tNetezzaOutput", "tNetezzaInput");
		_writerReader.put("tTeradataOutput", "tTeradataInput");
		// A bulk-load writer with no Output suffix maps to the ordinary reader of the same
		// database, so tTeradataFastLoad resolves to tTeradataInput.
		_writerReader.put("tTeradataFastLoad", "tTeradataInput");
		_writerReader.put("tVectorWiseOutput", "tVectorWiseInput");
		// Row components map to a RowReader name, and each such name is registered in the
		// converter table below with a tGenericRowReader for the same connection class.
		_writerReader.put("tTeradataRow", "tTeradataRowReader");
		_writerReader.put("tDB2Row", "tDB2RowReader");
		_writerReader.put("tMSSqlRow", "tMSSqlRowReader");
		_writerReader.put("tOracleRow", "tOracleRowReader");
		_writerReader.put("tAccessRow", "tAccessRowReader");
		_writerReader.put("tAS400Row", "tAS400RowReader");
		_writerReader.put("tMysqlRow", "tMysqlRowReader");
		_writerReader.put("tPostgresqlRow", "tPostgresqlRowReader");
		_writerReader.put("tSybaseRow", "tSybaseRowReader");
		_writerReader.put("tSQLiteRow", "tSQLiteRowReader");
		_writerReader.put("tDBSQLRow", "tDBSQLRowReader");
		_writerReader.put("tNetezzaRow", "tNetezzaRowReader");
		_writerReader.put("tVectorWiseRow", "tVectorWiseRowReader");
		_writerReader.put("tInformixRow", "tInformixRowReader");
		_writerReader.put("tGreenplumRow", "tGreenplumRowReader");
		_writerReader.put("tGreenplumOutput", "tGreenplumInput");
		_writerReader.put("tHDFSOutput", "tHDFSInput");
		_writerReader.put("tAvroOutput", "tAvroInput");
		_writerReader.put("tFileOutputJSON", "tFileInputJSON");
		_writerReader.put("tFileOutputParquet", "tFileInputParquet");
		_writerReader.put("tFileOutputXML", "tFileInputXML");
		_writerReader.put("tFileOutputDelimited", "tFileInputDelimited");
		// Different writers may share one reader, so tFileOutputDelimitedMR and
		// tFileOutputDelimited both give tFileInputDelimited.
		_writerReader.put("tFileOutputDelimitedMR", "tFileInputDelimited");
		_writerReader.put("tJDBCOutput", "tJDBCInput");
		_writerReader.put("tS3Output", "tS3Input");
		_writerReader.put("tFileOutputExcel", "tFileInputExcel");
		_writerReader.put("tRedshiftOutput", "tRedshiftInput");
		_writerReader.put("tAmazonAuroraOutput", "tAmazonAuroraInput");
		_writerReader.put("tSalesforceOutput", "tSalesforceInput");
		_writerReader.put("tHiveOutput", "tHiveInput");
		// Names with a trailing 1 pair with the reader that also carries the 1, and both are
		// registered in the converter table.
		_writerReader.put("tHiveOutput1", "tHiveInput1");
		_writerReader.put("tHBaseOutput", "tHBaseInput");
		_writerReader.put("tSAPHanaOutput", "tSAPHanaInput");
		_writerReader.put("tPubSubOutput", "tPubSubInput");
		_writerReader.put("tSnowflakeOutput", "tSnowflakeInput");
	}

	/**
	 * Component name to the one converter instance used for every node with that name; filled by
	 * the static block below, which runs after the writer-reader block because static initializers
	 * run in textual order.
	 */
	static private Map<String, AbstractComponentConverter> _converterList = new HashMap<String, AbstractComponentConverter>();
	
	static {
		// The variant keyed with a trailing 1 is built with the base component name passed to its
		// constructor, so tHiveInput1 is constructed with "tHiveInput".
		_converterList.put("tHiveInput", new tHiveInput());
		_converterList.put("tHiveInput1", new tHiveInput("tHiveInput"));
		_converterList.put("tHiveOutput", new tHiveOutput());
		_converterList.put("tHiveOutput1", new tHiveOutput("tHiveOutput"));
		_converterList.put("tHiveCreateTable", new tHiveCreateTable());
		_converterList.put("tDB2Input", new tDB2Input());
		_converterList.put("tDB2Output", new tDB2Output());
		// Bulk exec components reuse the output converter of their database, wrapped in
		// GenericBulkExec together with the name of a parameter such as DATA or REMOTE_FILENAME.
		_converterList.put("tDB2BulkExec", new GenericBulkExec(new tDB2Output(), "DATA"));
		_converterList.put("tDB2SCD", new tDB2SCD());
		_converterList.put("tMSSqlInput", new tMSSqlInput());
		_converterList.put("tMSSqlOutput", new tMSSqlOutput());
		// A combined OutputBulkExec is converted as a plain output, while the OutputBulk step on
		// the next line is converted as a delimited file writer.
		_converterList.put("tMSSqlOutputBulkExec", new tMSSqlOutput());
		_converterList.put("tMSSqlOutputBulk", new tFileOutputDelimited());
		_converterList.put("tMSSqlBulkExec", new GenericBulkExec(new tMSSqlOutput(), "REMOTE_FILENAME"));
		_converterList.put("tMSSqlSCD", new tMSSqlSCD());
		_converterList.put("tInformixInput", new tInformixInput());
		_converterList.put("tInformixOutput", new tInformixOutput());
		_converterList.put("tInformixOutputBulkExec", new tInformixOutput());
		_converterList.put("tInformixOutputBulk", new tFileOutputDelimited());
		_converterList.put("tInformixBulkExec", new GenericBulkExec(new tInformixOutput(), "DATA"));
		_converterList.put("tInformixSCD", new tInformixSCD());
		_converterList.put("tOracleInput", new tOracleInput());
		_converterList.put("tOracleOutput", new tOracleOutput());
		_converterList.put("tOracleOutputBulkExec", new tOracleOutput());
		_converterList.put("tOracleOutputBulk", new tFileOutputDelimited());
		_converterList.put("tOracleBulkExec", new GenericBulkExec(new tOracleOutput(), "DATA"));
		_converterList.put("tOracleSCD", new tOracleSCD());
		_converterList.put("tAccessInput", new tAccessInput());
		_converterList.put("tAccessOutput", new tAccessOutput());
		_converterList.put("tAccessOutputBulkExec", new tAccessOutput());
		_converterList.put("tAccessOutputBulk", new tFileOutputDelimited());
		// Some bulk exec wrappers are built without a parameter name, using the one-argument
		// GenericBulkExec constructor.
		_converterList.put("tAccessBulkExec", new GenericBulkExec(new tAccessOutput()));
		_converterList.put("tAS400Input", new tAS400Input());
		_converterList.put("tAS400Output", new tAS400Output());
		_converterList.put("tMysqlInput", new tMySqlInput());
		_converterList.put("tMysqlOutput", new tMySqlOutput());
		_converterList.put("tMysqlOutputBulkExec", new tMySqlOutput());
		_converterList.put("tMysqlOutputBulk", new tFileOutputDelimited());
		_converterList.put("tMysqlBulkExec", new GenericBulkExec(new tMySqlOutput()));
		_converterList.put("tMysqlSCD", new tMysqlSCD());
		_converterList.put("tPostgresqlInput", new tPostgresqlInput());
		_converterList.put("tPostgresqlOutput", new tPostgresqlOutput());
		_converterList.put("tPostgresqlOutputBulkExec", new tPostgresqlOutput());
		_converterList.put("tPostgresqlOutputBulk", new tFileOutputDelimited());
		_converterList.put("tPostgresqlBulkExec", new GenericBulkExec(new tPostgresqlOutput()));
		_converterList.put("tPostgresqlSCD", new tPostgresqlSCD());
		_converterList.put("tSybaseInput", new tSybaseInput());
		_converterList.put("tSybaseOutput", new tSybaseOutput());
		_converterList.put("tSybaseOutputBulkExec", new tSybaseOutput());
		_converterList.put("tSybaseOutputBulk", new tFileOutputDelimited());
		_converterList.put("tSybaseBulkExec", new GenericBulkExec(new tSybaseOutput()));
		_converterList.put("tSybaseSCD", new tSybaseSCD());
		_converterList.put("tSQLiteInput", new tSQLiteInput());
		_converterList.put("tSQLiteOutput", new tSQLiteOutput());
		_converterList.put("tDBInput", new tDBInput());
		_converterList.put("tDBOutput", new tDBOutput());
		_converterList.put("tVectorWiseInput", new tVectorWiseInput());
		_converterList.put("tVectorWiseOutput", new tVectorWiseOutput());
		_converterList.put("tGreenplumInput", new tGreenplumInput());
		_converterList.put("tGreenplumOutput", new tGreenplumOutput());
		_converterList.put("tGreenplumOutputBulkExec", new tGreenplumOutput());
		_converterList.put("tGreenplumOutputBulk", new tFileOutputDelimited());
		// Both Greenplum load components pass the name tGreenplumOutput to the output converter;
		// the GPLoad entry also wraps it with the DATA_FILE parameter.
		_converterList.put("tGEGreenplumGPLoad",new tGreenplumOutput("tGreenplumOutput"));
		_converterList.put("tGreenplumGPLoad", new GenericBulkExec(new tGreenplumOutput("tGreenplumOutput"), "DATA_FILE"));
		_converterList.put("tGreenplumBulkExec", new GenericBulkExec(new tGreenplumOutput()));
		_converterList.put("tGreenplumSCD", new tGreenplumSCD());
		_converterList.put("tNetezzaInput", new tNetezzaInput());
		_converterList.put("tNetezzaOutput", new tNetezzaOutput());
		_converterList.put("tNetezzaBulkExec", new GenericBulkExec(new tNetezzaOutput()));
		_converterList.put("tNetezzaSCD", new tNetezzaSCD());
		_converterList.put("tRedshiftInput", new tRedShiftInput());
		_converterList.put("tRedshiftInput1", new tRedShiftInput("tRedshiftInput"));
		_converterList.put("tRedshiftOutput", new tRedShiftOutput());
		_converterList.put("tRedshiftOutput1", new tRedShiftOutput("tRedshiftOutput"));
		_converterList.put("tAmazonAuroraOutput", new tAmazonAuroraOutput());
		_converterList.put("tAmazonAuroraInput", new tAmazonAuroraInput());
		_converterList.put("tAggregateRow", new tAggregateRow());
		_converterList.put("tFilterRow", new tFilterRow());
		_converterList.put("tJoin", new tJoin());
		_converterList.put("tUnite", new tUnite());
		_converterList.put("tMap", new tMap());
		_converterList.put("tSortRow", new tSortRow());
		_converterList.put("tRunJob", new tRunJob());
		_converterList.put("tJoblet", new tJoblet());
		_converterList.put("tFixedFlowInput", new tFixedFlowInput());
		_converterList.put("tFileInputDelimited", new tFileInputDelimited());
		_converterList.put("tFileOutputDelimited", new tFileOutputDelimited());
		_converterList.put("tFileInputPositional", new tFileInputPositional());
		_converterList.put("tFileOutputPositional", new tFileOutputPositional());
		_converterList.put("tTeradataInput", new tTeradataInput());
		_converterList.put("tTeradataOutput", new tTeradataOutput());
		// The fast-load component is converted with the same output converter class as
		// tTeradataOutput, matching its entry in the writer-reader table.
		_converterList.put("tTeradataFastLoad", new tTeradataOutput());
		_converterList.put("tJava", new tJava());
		// tJavaRow uses the same converter class as tJava.
		_converterList.put("tJavaRow", new tJava());
		// Each database's Row component uses one tGenericRow class, told which connection class to
		// build through the class object passed in.
		_converterList.put("tTeradataRow", new tGenericRow(TeradataConnection.class));
		_converterList.put("tDB2Row", new tGenericRow(DB2Connection.class));
		_converterList.put("tMSSqlRow", new tGenericRow(MSSQLConnection.class));
		_converterList.put("tOracleRow", new tGenericRow(OracleConnection.class));
		_converterList.put("tAccessRow", new tGenericRow(AccessConnection.class));
		_converterList.put("tAS400Row", new tGenericRow(AS400Connection.class));
		_converterList.put("tMysqlRow", new tGenericRow(MySqlConnection.class));
		_converterList.put("tPostgresqlRow", new tGenericRow(PostgresqlConnection.class));
		_converterList.put("tSybaseRow", new tGenericRow(SybaseConnection.class));
		_converterList.put("tSQLiteRow", new tGenericRow(SQLiteConnection.class));
		// tDBSQLRow is built with DB2Connection, the same connection class as tDB2Row.
		_converterList.put("tDBSQLRow", new tGenericRow(DB2Connection.class));
		_converterList.put("tNetezzaRow", new tGenericRow(NetezzaConnection.class));
		_converterList.put("tVectorWiseRow", new tGenericRow(VectorWiseConnection.class));
		_converterList.put("tInformixRow", new tGenericRow(InformixConnection.class));
		_converterList.put("tRedshiftRow", new tGenericRow(RedShiftConnection.class));
		_converterList.put("tGreenplumRow", new tGreenplumRow());
		_converterList.put("tHiveRow", new tGenericRow(tHiveConnection.class));
		// This form passes an empty string as the second argument and SQL_QUERY as the third, with
		// BigDataSqlRowConfiguration as the connection class.
		_converterList.put("tSqlRow", new tGenericRow(BigDataSqlRowConfiguration.class, "", "SQL_QUERY"));
		_converterList.put("tSAPHanaRow", new tGenericRow(SAPHanaConnection.class));
		_converterList.put("tVerticaRow", new tGenericRow(VerticaConnection.class));
		// The Snowflake and JDBC Row entries pass a properties path and a query parameter name,
		// such as PROPERTIES/query/storedValue with SQL_QUERY here and PROPERTIES/sql/storedValue
		// with QUERY for JDBC.
		_converterList.put("tSnowflakeRow", new tGenericRow(SnowflakeConnection.class, "PROPERTIES/query/storedValue", "SQL_QUERY"));
		_converterList.put("tJDBCRow", new tGenericRow(JDBCConnection.class, "PROPERTIES/sql/storedValue", "QUERY"));
		
		// These reader keys are exactly the RowReader names produced by the writer-reader table,
		// so looking up a Row writer's reader name lands on one of these entries.
		_converterList.put("tTeradataRowReader", new tGenericRowReader(TeradataConnection.class));
		_converterList.put("tDB2RowReader", new tGenericRowReader(DB2Connection.class));
		_converterList.put("tMSSqlRowReader", new tGenericRowReader(MSSQLConnection.class));
		_converterList.put("tOracleRowReader", new tGenericRowReader(OracleConnection.class));
		_converterList.put("tAccessRowReader", new tGenericRowReader(AccessConnection.class));
		_converterList.put("tAS400RowReader", new tGenericRowReader(AS400Connection.class));
		_converterList.put("tMysqlRowReader", new tGenericRowReader(MySqlConnection.class));
		_converterList.put("tPostgresqlRowReader", new tGenericRowReader(PostgresqlConnection.class));
		_converterList.put("tSybaseRowReader", new tGenericRowReader(SybaseConnection.class));
		_converterList.put("tSQLiteRowReader", new tGenericRowReader(SQLiteConnection.class));
		_converterList.put("tNetezzaRowReader", new tGenericRowReader(NetezzaConnection.class));
		_converterList.put("tVectorWiseRowReader", new tGenericRowReader(VectorWiseConnection.class));
		_converterList.put("tInformixRowReader", new tGenericRowReader(InformixConnection.class));
		_converterList.put("tGreenplumRowReader", new tGenericRowReader(GreenplumConnection.class));
		_converterList.put("tHDFSInput", new tHDFSInput());
        _converterList.put("tHDFSOutput", new tHDFSOutput());
		_converterList.put("tFileInputFullRow", new tFileInputFullRow());
		_converterList.put("tFileInputJSON", new tFileInputJSON());
		_converterList.put("tFileOutputJSON", new tFileOutputJSON());
		_converterList.put("tFileInputParquet", new tFileInputParquet());
		_converterList.put("tFileOutputParquet", new tFileOutputParquet());
		_converterList.put("tFileInputRegex", new tFileInputRegex());
		_converterList.put("tFileInputXML", new tFileInputXML());
		_converterList.put("tFileOutputXML", new tFileOutputXML());
		_converterList.put("tJDBCInput", new tJDBCInput());
		_converterList.put("tJDBCOutput", new tJDBCOutput());
		_converterList.put("tS3Input", new tS3Input());
		_converterList.put("tS3Output", new tS3Output());
		_converterList.put("tFileInputExcel", new tFileInputExcel());
		_converterList.put("tFileOutputExcel", new tFileOutputExcel());
		_converterList.put("tMSSqlSP", new tMSSqlSP());
		_converterList.put("tOracleSP", new tOracleSP());
		_converterList.put("tMysqlSP", new tMysqlSP());
		_converterList.put("tJDBCSP", new tJDBCSP());
		_converterList.put("tDB2SP", new tDB2SP());
		_converterList.put("tInformixSP", new tInformixSP());
		_converterList.put("tSybaseSP", new tSybaseSP());
		_converterList.put("tParseRecordSet", new tParseRecordSet());
		_converterList.put("tHiveLoad", new tHiveLoad());
		_converterList.put("tMongoDBInput", new tMongoDBInput());
		_converterList.put("tMongoDBOutput", new tMongoDBOutput());
		_converterList.put("tExtractJSONFields", new tExtractJSONFields());
		_converterList.put("tWriteJSONField", new tWriteJsonField());
		_converterList.put("tFileOutputRaw", new tFileOutputRaw());
		_converterList.put("tExtractXMLField", new tExtractXMLField());
		_converterList.put("tWriteXMLField", new tWriteXMLField());
		_converterList.put("tXMLMap", new tXMLMap());
		_converterList.put("tMDMInput", new tMDMInput());
		_converterList.put("tMDMOutput", new tMDMOutput());
		_converterList.put("tCassandraOutput", new tCassandraOutput());
		_converterList.put("tCassandraInput", new tCassandraInput());
		_converterList.put("tMDMViewSearch", new tMDMViewSearch());
		_converterList.put("tMDMRestInput", new tMDMRestInput());
		_converterList.put("tBigQueryInput", new tBigQueryInput());
		_converterList.put("tBigQueryOutput", new tBigQueryOutput());
		_converterList.put("tSalesforceInput", new tSalesforceInput());
		_converterList.put("tSalesforceOutput", new tSalesforceOutput());
		_converterList.put("tSalesforceOutputBulkExec", new tSalesforceOutput());
		// The Salesforce bulk file writer gets a properties path to the bulk file instead of the
		// default constructor used by the other OutputBulk entries.
		_converterList.put("tSalesforceOutputBulk", new tFileOutputDelimited("PROPERTIES/bulkFilePath/storedValue"));
		// The wave bulk exec variant on the next line reads its file path from LOAD_DATA_PATH
		// instead of the properties path used here.
		_converterList.put("tSalesforceBulkExec", new GenericBulkExec(new tSalesforceOutput(), "PROPERTIES/bulkFilePath/storedValue"));
		_converterList.put("tSalesforceWaveBulkExec", new GenericBulkExec(new tSalesforceOutput(), "LOAD_DATA_PATH"));
		_converterList.put("tSalesforceWaveOutputBulkExec", new tSalesforceOutput());
		_converterList.put("tS3Put", new tS3Put());
		_converterList.put("tS3Get", new tS3Get());
		_converterList.put("tFileCopy", new tFileCopy());
		_converterList.put("tSAPTableInput", new tSAPTableInput());
		_converterList.put("tSAPInfoCubeInput", new tSAPInfoCubeInput());
		_converterList.put("tSAPDSOInput", new tSAPDSOInput());
		_converterList.put("tSAPDSOOutput", new tSAPDSOOutput());
		_converterList.put("tSAPInfoObjectInput", new tSAPInfoObjectInput());
		_converterList.put("tSAPInfoObjectOutput", new tSAPInfoObjectOutput());
		_converterList.put("tSAPDataSourceOutput", new tSAPDataSourceOutput());
		_converterList.put("tSAPDataSourceReceiver", new tSAPDataSourceReceiver());
		_converterList.put("tSAPIDocReceiver", new tSAPIDocReceiver());
		_converterList.put("tSAPIDocOutput", new tSAPIDocOutput());
		_converterList.put("tSAPBapi", new tSAPBapi());
		_converterList.put("tHBaseOutput", new tHBaseOutput());
		_converterList.put("tHBaseInput", new tHBaseInput());
		_converterList.put("tSAPHanaInput", new tSAPHanaInput());
		_converterList.put("tSAPHanaOutput", new tSAPHanaOutput());
		_converterList.put("tSurviveFields", new tSurviveFields());
		_converterList.put("tPubSubInput", new tPubSubInput());
		_converterList.put("tPubSubOutput", new tPubSubOutput());
		_converterList.put("tFileInputRaw",  new tFileInputRaw());
		_converterList.put("tSnowflakeInput",  new tSnowflakeInput());
		_converterList.put("tSnowflakeOutput",  new tSnowflakeOutput());
		_converterList.put("tKafkaInput", new tKafkaInput());
		_converterList.put("tKafkaOutput", new tKafkaOutput());		
		_converterList.put("tExtractDelimitedFields",  new tExtractDelimitedFields());
		_converterList.put("tUnpivotRow", new tUnpivotRow());
		_converterList.put("tExtractRegexFields", new tExtractRegexFields());
		_converterList.put("tHDFSPut", new tHDFSPut());		
		_converterList.put("tVerticaInput", new tVerticaInput());
		_converterList.put("tVerticaOutput", new tVerticaOutput());
	}

	/**
	 * Resolves the node's converter with the same rules as getConverter and asks it for the
	 * transformation type of this node.
	 */
	public AbstractComponentConverter.eTransformationType getTransformationType(INodeType type, JobType jobType) {
		IComponentConverter converter = getConverter(type, jobType);
		// A converter that does not extend AbstractComponentConverter, possible for one taken from
		// the big data factory's table, cannot be asked and is reported as Generic.
		if (converter instanceof AbstractComponentConverter) {
			return ((AbstractComponentConverter)converter).getTransformationType(type);
		}
		else {
			return AbstractComponentConverter.eTransformationType.Generic;
		}
	}

	/**
	 * Returns null when the writer name is not a key in the writer-reader table.
	 */
	static public String getReaderNativeType(String writerName) {
		return _writerReader.get(writerName);
	}

	/**
	 * Unlike getReaderNativeType, this derives the reader by rewriting the name instead of using
	 * the writer-reader table, and never returns null.
	 */
	static public AbstractComponentConverter getReaderConverter(String writerName) {
		// Every occurrence of Output is replaced, so tMysqlOutput becomes tMysqlInput; a name
		// without Output, such as tTeradataFastLoad, is left unchanged and the lookup uses it as
		// is.
		String readerName = writerName.replace("Output", "Input");
		AbstractComponentConverter converter = _converterList.get(readerName);
		// Unknown reader names get a new GenericComponent rather than a shared table entry.
		if (converter == null) {
			converter = new GenericComponent();
		}
		return converter;
	}

	/**
	 * Returns a connection object for the node's database family, or null when no family name is
	 * found in the component name; for example tHiveInput matches none of the tests and gives
	 * null.
	 */
	static public AbstractConnectionProperties getConnection(INodeType type, ProjectStructure projectStructure, ContextProcessor contextProcessor) {

		// The tests below are case-sensitive substring checks on this name, and the first match in
		// the listed order wins, so tOracleInput passes the earlier tests without a match and
		// returns an OracleConnection.
		String componentFamilyName = type.getComponentName();

		if (componentFamilyName.contains("AS400")) {
			return new AS400Connection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("Access")) {
			return new AccessConnection(type, projectStructure, contextProcessor);			
		} else if (componentFamilyName.contains("AmazonAurora")) {
			return new AuroraConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("Greenplum")) {
			return new GreenplumConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("DB2")) {
			return new DB2Connection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("Informix")) {
			return new InformixConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("JDBC")) {
			return new JDBCConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("MSSQL")) {
			return new MSSQLConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("MySQL")) {
			return new MySqlConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("Netezza")) {
			return new NetezzaConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("Oracle")) {
			return new OracleConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("Postgre")) {
			return new PostgresqlConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("SAPHana")) {
			return new SAPHanaConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("SQLite")) {
			return new SQLiteConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("Snowflake")) {
			return new SnowflakeConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("Sybase")) {
			return new SybaseConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("Teradata")) {
			return new TeradataConnection(type, projectStructure, contextProcessor);
		} else if (componentFamilyName.contains("VectorWise")) {
			return new VectorWiseConnection(type, projectStructure, contextProcessor);
		}

		// Callers must handle null, which is returned for every component name containing none of
		// the tested family strings.
		return null;
	}

	/**
	 * Chooses in order: a new GenericComponent for a disabled node, the big data factory's
	 * converter for big data jobs, the standard table's entry, the tJoblet converter for joblet
	 * nodes, and otherwise a new GenericComponent; the result is never null.
	 */
	public IComponentConverter getConverter(INodeType type, JobType jobType) {
		
		// if disabled, return dummy
		if (!type.isEnabled()) {
			// A fresh instance is made on each call, unlike table entries, which are shared.
			return new GenericComponent();
		}
		
		// Stays null until one of the lookups below finds a converter.
		IComponentConverter converter = null;
		
		// Only big data batch and streaming jobs consult the big data table; other job types go
		// straight to the standard table.
		if (jobType == JobType.Big_Data_Batch || jobType == JobType.Big_Data_Streaming) {
			// The big data table's values are cast to IComponentConverter, and a missing name
			// gives null, which falls through to the standard table below.
			converter = (IComponentConverter) BigDataComponentFactory.getInstance().getConverters().get(type.getComponentName());
		}
		
		// The returned object is the single table instance, so any field a converter sets is seen
		// by later nodes that resolve to the same name.
		if (converter == null) {
			converter = _converterList.get(type.getComponentName());
		}

		// The component name is unknown to both tables at this point.
		if (converter == null) {

			// Joblet nodes are recognised by their FAMILY parameter rather than by name, so any
			// joblet name resolves to the shared tJoblet converter.
			if (isJoblet(type)) {
				converter = _converterList.get("tJoblet");
			}

			// Reached for an unknown non-joblet component, which then gets a new GenericComponent.
			if (converter == null) {
				converter = new GenericComponent();
			}
		}

		// Non-null in every path through this method.
		return converter;
	}

	/**
	 * True only when the node has a FAMILY parameter whose value equals Joblets ignoring case, so
	 * JOBLETS also matches.
	 */
	static public boolean isJoblet(INodeType type) {
		// Checking existence first means getParameter is only called for a parameter that is
		// present.
		if (type.isParameterExists("FAMILY")) {
			String family = type.getParameter("FAMILY").getValue();
			// A null parameter value is treated as not a joblet.
			if (family != null && family.compareToIgnoreCase("Joblets") == 0) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Named set of component names; being an inner class, it is created through an instance of the
	 * factory.
	 */
	public class ComponentGroup {
		public ComponentGroup(String name, Set<String> componentNames) {
			groupName = name;
			this.componentNames = componentNames;
		}
		
		/**
		 * The set given here is kept as passed, so a map key set passed in reflects later changes
		 * to that map.
		 */
		String groupName;
		Set<String> componentNames;
		
		/**
		 * Each stored name is lowercased and compared with the argument as given, so the argument
		 * must already be all lowercase: isSupported("tmap") is true for tMap, while
		 * isSupported("tMap") is false, and null is false.
		 */
		public boolean isSupported(String name) {
			// findAny then orElse(null) only tests whether any name matched; the matched value
			// itself is not used.
			return componentNames.stream()
					 .filter(cn -> cn.toLowerCase().equals(name))
					 .findAny()
					 .orElse(null) != null;			
		}
	}
	
	/**
	 * Returns two groups built from live key sets, so they report whatever names the two tables
	 * hold at the time isSupported is called.
	 */
	public List<ComponentGroup> getSupportedComponentList() {
		List<ComponentGroup> list = new ArrayList<>();
		// The standard group lists every key of the converter table, including variant keys such
		// as tHiveInput1 and the RowReader names.
		list.add(new ComponentGroup("Standard Job", _converterList.keySet()));
		// The big data group takes its names from the big data factory's converter table, the same
		// table getConverter consults for big data jobs.
		list.add(new ComponentGroup("Big Data", BigDataComponentFactory.getInstance().getConverters().keySet()));
		return list;
	}
}
