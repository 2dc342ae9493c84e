package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcOracle.MBI_JDBCORCL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB interface of the Oracle import bridge; the driver's jars are taken from the driver
 * location when one is given, else from the program's class path.
 */
public class OracleImportBridgeInterface implements BridgeInterface
{
	@Override
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_JDBCORCL.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_SERVICE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT, MBI_JDBCORCL.prefix(), getClass());
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = new ClassPath();
		String location = options.getOptionValue(MBI_JDBCORCL.BP_DRIVER_LOCATION.getParameterId(), false);
		if (location != null && !location.trim().isEmpty())
		{
			File file = new File(location.trim());
			if (!file.exists())
			{
				throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(location, "Path does not exist"));
			}
			if (file.isDirectory())
			{
				classPath.appendFilesInDirectory(file, logger);
			}
			else
			{
				classPath.appendFilePath(file.getPath(), logger);
			}
		}
		return classPath;
	}

	private JavaBridgeExec createJavaBridge(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		Class<?> bridge = getSpecification(bridgeId).isRepositoryMultiModel() ? OracleImportBridge.OracleImportBridgeMultiModel.class
				: OracleImportBridge.OracleImportBridgeSingleModel.class;
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger, bridge.getName(), configureClassPath(options, environment, logger), environment);
		javaBridge.configureMiscellaneousOptions(options, MBI_JDBCORCL.BP_MISCELLANEOUS);
		return javaBridge;
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		JavaBridgeExec javaBridge = createJavaBridge(bridgeId, options, environment, logger);
		javaBridge.javaImport(getSpecification(bridgeId).isRepositoryMultiModel() ? MIRMixManager.getMultiModelFile(modelFolder) : MIRMixManager.getModelFile(modelFolder),
				options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		createJavaBridge(bridgeId, options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException
	{
		createJavaBridge(bridgeId, options, environment, logger).javaBrowse(modelFolder, options, getSpecification(bridgeId), node);
		return true;
	}
}
