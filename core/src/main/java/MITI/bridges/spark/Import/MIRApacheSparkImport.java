package MITI.bridges.spark.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.code.ParserBase;
import MITI.code.PythonParser;
import MITI.code.ScalaParser;
import MITI.messages.MIRApacheSpark.MBI_SPRK;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The import bridge of Apache Spark code: each Python (or Scala) file under the directory, kept
 * by the file and directory filters, is parsed and run by the code analyzer with the handlers of
 * the Spark API, which build the file's data integration model (the files and tables read and
 * written, and the transformations between them, column by column). Miscellaneous options: -e
 * the files' encoding, -p the parameters file of the driver functions (a template is written
 * there when it is missing).
 */
public class MIRApacheSparkImport extends JavaBridge implements MultiModelImport {

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		String directoryPath = options.getValue(MBI_SPRK.BP_DIRECTORY_PATH, true).trim();
		File directory = new File(directoryPath);
		if (!directory.isDirectory()) {
			throw new MIRException(MBI_SPRK.ERR_MISSING_REQUIRED_DIRECTORY.getMessage(directoryPath));
		}
		boolean python = options.getEnumValue(MBI_SPRK.BP_LANGUAGE) != MBI_SPRK._BP_LANGUAGE_ENUM_SCALA;
		String language = python ? MBI_SPRK.BP_LANGUAGE_ENUM_PYTHON.getId() : MBI_SPRK.BP_LANGUAGE_ENUM_SCALA.getId();

		String encoding = "UTF-8";
		String parametersFile = null;
		for (Map.Entry<String, String> option : Exec.getMiscellaneousArguments(options.getValue(MBI_SPRK.BP_MISCELLANEOUS)).entrySet()) {
			String value = option.getValue().replaceAll("^\"|\"$", "");
			if ("-e".equals(option.getKey()) && !value.isEmpty()) {
				if (Charset.isSupported(value)) {
					encoding = value;
				} else {
					MBI_SPRK.WRN_UNSUPPORTED_ENCODING.log(value);
				}
			} else if ("-p".equals(option.getKey()) && !value.isEmpty()) {
				parametersFile = value;
			} else if (!"-pppd".equals(option.getKey())) {
				MBI_SPRK.WRN_UNSUPPORTED_MISC_PARAM.log((option.getKey() + " " + option.getValue()).trim());
			}
		}

		String root = directory.getAbsolutePath();
		ParametersManager parameters = new ParametersManager(root, language);
		parameters.loadParameters(parametersFile);
		File tmpDir = MIRBridgeLib.makeTempDir("ApacheSpark");
		ParserBase parser;
		if (python) {
			PythonParser pythonParser = new PythonParser(tmpDir, root);
			pythonParser.setDirectoryPath(root);
			parser = pythonParser;
		} else {
			parser = new ScalaParser(tmpDir);
		}
		parser.setNamespaceReader(parameters);
		SparkUtil.registerTransformationHandlers(parser);

		List<File> files = new ArrayList<>();
		collect(directory, python ? ".py" : ".scala", filters(options.getValue(MBI_SPRK.BP_FILE_FILTER)),
				filters(options.getValue(MBI_SPRK.BP_DIRECTORY_FILTER)), files);
		MBI_SPRK.STS_PARSING.log(String.valueOf(files.size()));

		MIRDirectoryStructureModel result = new MIRDirectoryStructureModel();
		result.setName(directory.getName());
		result.addMetadataOrigin(generateMetadataOrigin());
		for (File file : files) {
			String path = file.getAbsolutePath();
			MBI_SPRK.STS_PARSING_FILE.log(path);
			try {
				parser.parse(path, encoding, parameters.getFunctions(path));
				MIRDiModel model = new MIRDiModel();
				model.setName(root.length() < path.length() ? path.substring(root.length() + 1) : file.getName());
				model.addMetadataOrigin(generateMetadataOrigin());
				MIRDiDesignContent content = new MIRDiDesignContent();
				content.setExecutable(true);
				content.setName(model.getName());
				content.addModel(model);
				result.addFolderContent(content);
				MBI_SPRK.STS_ANALYZING_FILE.log(path);
				parser.analyze(path, model, parameters.getFunctions(path));
				MIRTypeLib.factorizeTypes(model, true, true);
			} catch (MIRException | RuntimeException e) {
				MBI_SPRK.ERR_CANNOT_PROCESS_FILE.log(path);
				MBI_SPRK.DBG_ERROR.log(String.valueOf(e.getMessage()), String.valueOf(e));
			}
		}
		parameters.flush();
		return result;
	}

	/**
	 * The conditions of a filter: space separated, in double quotes when they hold a space; a
	 * leading dash negates one.
	 */
	private static List<String> filters(String filter) {
		List<String> conditions = new ArrayList<>();
		Matcher matcher = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(filter == null ? "" : filter);
		while (matcher.find()) {
			conditions.add(matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
		}
		return conditions;
	}

	/**
	 * A name passes when it matches a positive condition (or there is none) and no negated one.
	 */
	private static boolean accepted(String name, List<String> conditions) {
		boolean positive = false;
		boolean matched = false;
		for (String condition : conditions) {
			if (condition.startsWith("-")) {
				if (Pattern.compile(condition.substring(1)).matcher(name).find()) {
					return false;
				}
			} else {
				positive = true;
				matched |= Pattern.compile(condition).matcher(name).find();
			}
		}
		return !positive || matched;
	}

	private static void collect(File directory, String extension, List<String> fileFilter, List<String> directoryFilter, List<File> files) {
		MBI_SPRK.STS_PROCESSING_DIRECTORY.log(directory.getPath());
		File[] children = directory.listFiles();
		if (children == null) {
			return;
		}
		java.util.Arrays.sort(children);
		for (File child : children) {
			if (child.isDirectory()) {
				if (accepted(child.getName(), directoryFilter)) {
					collect(child, extension, fileFilter, directoryFilter, files);
				}
			} else if (child.getName().endsWith(extension) && accepted(child.getName(), fileFilter)) {
				MBI_SPRK.DBG_PROCESSING_FILE.log(child.getPath());
				files.add(child);
			}
		}
	}
}
