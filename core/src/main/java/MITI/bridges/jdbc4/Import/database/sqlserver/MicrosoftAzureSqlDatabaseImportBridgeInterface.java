package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.util.text.BridgeSpecificationLiteral;

/**
 * The MIMB side of the sqlserver0 import bridge (JdbcMicrosoftAzureSqlDatabaseImport): the runs of {@link MicrosoftAzureSqlDatabaseImportBridge},
 * with the parameters of the SQL Server import.
 */
public class MicrosoftAzureSqlDatabaseImportBridgeInterface extends SqlServerImportBridgeInterface
{
	@Override
	protected BridgeSpecificationLiteral getSpecificationLiteral()
	{
		return MBLST.BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT;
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
}
