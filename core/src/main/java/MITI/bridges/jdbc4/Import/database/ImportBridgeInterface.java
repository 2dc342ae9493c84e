package MITI.bridges.jdbc4.Import.database;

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
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;

import java.io.File;

/**
 * The MIMB side of a database's JDBC import bridge: its connection parameters (given by the
 * database's bridge) and those every JDBC import reads, and the runs of the bridge's
 * multi-model form when its specification is multi-model (its single-model form otherwise),
 * with the JARs of the driver location on the class path.
 */
public abstract class ImportBridgeInterface implements BridgeInterface
{
	/** The specification of the database's bridge. */
	protected abstract BridgeSpecificationLiteral getSpecificationLiteral();

	/** The prefix of the database's bridge messages. */
	protected abstract String getMessagesPrefix();

	/** The driver location option of the database's bridge. */
	protected abstract BridgeOptionLiteral getDriverLocation();

	/** The bridge classes importing a single model and a multi-model. */
	protected abstract Class<?> getSingleModelBridge();

	protected abstract Class<?> getMultiModelBridge();

	/** Adds the parameters of the connection to the database. */
	protected abstract void addConnectionParameters(Parameters parameters);

	/**
	 * Adds the parameters of what is imported and how it is read: by default the tables every
	 * JDBC import reads.
	 */
	protected void addContentParameters(Parameters parameters)
	{
		parameters.addParameter(MBI_JDBC4.BP_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
	}

	/** The miscellaneous option of the database's bridge. */
	protected BridgeOptionLiteral getMiscellaneous()
	{
		return MBI_JDBC4.BP_MISCELLANEOUS;
	}

	@Override
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		parameters.addParameter(getDriverLocation(), false, null, Parameter.OpenMode.DEFAULT, false);
		addConnectionParameters(parameters);
		parameters.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		addContentParameters(parameters);
		parameters.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(getMiscellaneous(), false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeId, false, getSpecificationLiteral(), getMessagesPrefix(), getClass());
	}

	/**
	 * The JARs of the driver location (a file or the files of a folder).
	 */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = new ClassPath();
		String location = options.getOptionValue(getDriverLocation().getParameterId(), false);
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
		Class<?> bridge = getSpecification(bridgeId).isRepositoryMultiModel() ? getMultiModelBridge() : getSingleModelBridge();
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger, bridge.getName(), configureClassPath(options, environment, logger), environment);
		javaBridge.configureMiscellaneousOptions(options, getMiscellaneous());
		return javaBridge;
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		createJavaBridge(bridgeId, options, environment, logger).javaImport(MIRMixManager.getModelFile(modelFolder), options, getSpecification(bridgeId));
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
