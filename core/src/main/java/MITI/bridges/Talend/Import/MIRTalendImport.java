package MITI.bridges.Talend.Import;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.MIRException;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.ETLProcessor2;
import MITI.bridges.Talend.Import.Processor.RoutinesImport;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.Exec;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * The import bridge of Talend Data Integration: reads the jobs, joblets and metadata connections
 * of a Talend project folder (its item and properties files) into a directory structure of design
 * models (the data flows of the jobs) and store models (the data stores they read and write).
 */
public class MIRTalendImport extends JavaBridge implements MultiModelImport, ModelTest, Browse
{
	/** The folders of which a Talend project folder has at least one. */
	private static final String[] PROJECT_FOLDERS = { "process", "process_mr", "process_storm", "metadata", "joblets" };

	/** The converter of the types of Talend columns, set up by a run. */
	public static MIRDataTypeConverter mirTypeConverter = null;
	/** The options of the running import. */
	public static ImportOptions _options = null;
	/** The manager saving the models of the running import. */
	public static MIRMixManager _mixManager = null;
	/** The cache of the models of the project of the running import. */
	public static MIMBCache _cache = null;

	private static MIRDataTypeConverter initTypeConverter()
	{
		if (mirTypeConverter == null)
			mirTypeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion("TALEND", 7, 0, 0), "TALEND");
		return mirTypeConverter;
	}

	/** The origin of the models of the import. */
	public static MIRMetadataOrigin createMetadataOrigin()
	{
		return generateMetadataOrigin(MIRTalendImport.class);
	}

	/** Gives the model the origin of the models of the import. */
	public static void createMetadataOrigin(MIRModel model)
	{
		model.addMetadataOrigin(createMetadataOrigin());
	}

	/** The project folder of the options; one that is no Talend project folder is refused. */
	private static File getProjectFolder(BridgeOptions options) throws MIRException
	{
		File folder = new File(options.getValue(MBI_TALEND.BP_PROJECT_FOLDER, true).trim());
		for (String name : PROJECT_FOLDERS)
			if (new File(folder, name).isDirectory())
				return folder;
		throw new MIRException(MBI_TALEND.WRONG_TALEND_PROJECT_FOLDER.getMessage());
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		getProjectFolder(options);
		return true;
	}

	@Override
	public MIRDirectoryStructureModel browse(String node, BridgeOptions options) throws MIRException
	{
		File folder = getProjectFolder(options);
		DirectoryProcessor.createDirectoryStructure(folder.getName());
		ProjectStructure structure = new ProjectStructure();
		structure.LoadStructure(folder);
		return structure.getDirectoryStructureForBrowse();
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		File folder = getProjectFolder(options);
		_mixManager = mixManager;
		_options = new ImportOptions(options, folder);
		initTypeConverter();
		logTalendVersion(folder);
		runPreCommand(_options.getPreCommand(), folder);

		String cacheId;
		try
		{
			cacheId = folder.getCanonicalPath();
		}
		catch (IOException e)
		{
			cacheId = folder.getAbsolutePath();
		}
		_cache = new MIMBCache("TalendImport", cacheId, 1, 0);
		// The data folder of the project is read when it is there; a folder given must be there.
		File contextFolder = _options.getContextFileFolder();
		boolean contextFolderGiven = !options.getValue(MBI_TALEND.BP_CONTEXT_FILE_DIR).trim().isEmpty();
		ContextProcessor.setContextOverride(
				new ContextParameterOverride(contextFolderGiven || contextFolder.isDirectory() ? contextFolder : null, _options.getContextFileDelimiter()));

		MIRDirectoryStructureModel directory = DirectoryProcessor.createDirectoryStructure(folder.getName());
		directory.addMetadataOrigin(createMetadataOrigin());
		ProjectStructure structure = new ProjectStructure();
		structure.LoadStructure(folder);

		ETLProcessor2 processor = new ETLProcessor2(_options, structure);
		processor.processModels(structure);
		processor.processConnection(structure);

		// The designs go through the ETL post-processor: the runtimes of the jobs run with the
		// values of their contexts (and of the contexts tRunJob passes the jobs it runs).
		ArrayList<MIRParameterFinder> parameterFinders = new ArrayList<MIRParameterFinder>();
		parameterFinders.add(new ContextParameterFinder());
		new TalendDesignTreeProcessor(MIRLogger.getLogger(), mixManager, parameterFinders, 0, directory, "", ".", RoutinesImport.getInstance().getRoutines())
				.execute();

		if (directory.getModificationTime().isNull())
			directory.setModificationTime(MIRDate.getCurrentDate());
		LoaderLog.getInstance().logSummary();
		logTotals(directory);
		return directory;
	}

	/** A context variable of a Talend expression (context.name), found by its name. */
	private static class ContextParameterFinder extends MIRSimpleParameterFinder
	{
		ContextParameterFinder()
		{
			super("context.", "", " ,.;:()[]{}+-*/|\\\"'!`~%^&#@?<>=\t\n\r");
		}

		@Override
		public String findParameter(String sourceCode, MIRParameterFinder.Positions position)
		{
			String parameter = super.findParameter(sourceCode, position);
			return parameter.startsWith("context.") ? parameter.substring("context.".length()) : parameter;
		}
	}

	/** Logs the version of Talend the project was made with (the productVersion of talend.project). */
	private static void logTalendVersion(File folder)
	{
		String version = "";
		File project = new File(folder, "talend.project");
		if (project.isFile())
		{
			try
			{
				Element root = XmlUtil.getDocumentBuilder().parse(project).getDocumentElement();
				version = root.getAttribute("productVersion");
			}
			catch (Exception e)
			{
				version = "";
			}
		}
		if (version.isEmpty())
			MBI_TALEND.WARN_CANNOT_GET_TALEND_VERSION.log();
		else
			MBI_TALEND.STATUS_TALEND_VERSION.log(version);
	}

	/** Runs the command given to run before the import, in the project folder; its failure fails the import. */
	private static void runPreCommand(String command, File folder) throws MIRException
	{
		if (command == null || command.trim().isEmpty())
			return;
		MBI_TALEND.INFO_CMD.log(command);
		int exitCode;
		try
		{
			String[] words = command.trim().split("\\s+");
			exitCode = Exec.exec(words, null, folder, System.out, System.err, java.nio.charset.Charset.defaultCharset());
		}
		catch (IOException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		MBI_TALEND.INFO_CMD_EXIT_CODE.log(command, Integer.toString(exitCode));
		if (exitCode != 0)
			throw new MIRException(MBI_TALEND.INFO_CMD_EXIT_CODE.getMessage(command, Integer.toString(exitCode)));
	}

	/** Logs how many design models (of jobs and of joblets), executables and parameter models the import made. */
	private static void logTotals(MIRDirectoryStructureModel directory)
	{
		int jobs = 0, joblets = 0, parameters = 0;
		for (MIRContent content : new ObjectCollector<MIRContent>(new short[] { 278 }).collect(directory))
		{
			String type = content.getNativeType();
			if (type.equals("{RUNTIME}"))
				parameters++;
			else if (type.startsWith(DirectoryProcessor.TalendFolderType.JobletDesign.getFolderName()))
				joblets++;
			else
				jobs++;
		}
		int executables = 0;
		for (MIRDiDesignContent content : new ObjectCollector<MIRDiDesignContent>(new short[] { 278 }).collect(directory))
			if (content.getExecutable())
				executables++;
		MBI_TALEND.INFO_TOTAL_IMPORTED.log(Integer.toString(jobs + joblets), Integer.toString(jobs), Integer.toString(joblets), Integer.toString(executables),
				Integer.toString(parameters));
	}
}
