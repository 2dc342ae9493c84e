package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.ImportBridgeInterface;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcSqlServer.MBI_JDBCMSQL;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;

/**
 * The MIMB side of the sqlserver0 import bridge (JdbcMicrosoftAzureSqlDatabaseImport): the runs of {@link MicrosoftAzureSqlDatabaseImportBridge}.
 */
public class MicrosoftAzureSqlDatabaseImportBridgeInterface extends ImportBridgeInterface
{
	@Override
	protected BridgeSpecificationLiteral getSpecificationLiteral()
	{
		return MBLST.BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT;
	}

	@Override
	protected String getMessagesPrefix()
	{
		return MBI_JDBCMSQL.prefix();
	}

	@Override
	protected BridgeOptionLiteral getDriverLocation()
	{
		return MBI_JDBCMSQL.BP_DRIVER_LOCATION;
	}

	@Override
	protected Class<?> getSingleModelBridge()
	{
		return MicrosoftAzureSqlDatabaseImportBridge.MicrosoftAzureSqlDatabaseImportBridgeSingleModel.class;
	}

	@Override
	protected Class<?> getMultiModelBridge()
	{
		return MicrosoftAzureSqlDatabaseImportBridge.MicrosoftAzureSqlDatabaseImportBridgeMultiModel.class;
	}

	@Override
	protected void addConnectionParameters(Parameters parameters)
	{
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_HOST, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_SERVICE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_DATABASE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MSSQL_PROCEDURES, false, null, Parameter.OpenMode.DEFAULT, false);
	}
}
