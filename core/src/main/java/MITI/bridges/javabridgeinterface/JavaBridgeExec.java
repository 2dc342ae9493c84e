package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.comparison.complete.CompareModels;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.LogEvent;
import MITI.util.Encryption;
import MITI.util.Exec;
import MITI.util.config.MitiConfig;
import MITI.util.log.LogContext;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a bridge class with the options of a MIMB call in a Java virtual machine of its own, so that
 * each run has its own class path and state. The machine is started with the Java program set
 * (else M_JAVA_HOME of the installation's settings, else this machine's), the Java options set, the
 * miscellaneous options' -m (the maximum memory) and -j (Java options) and the environment
 * variables of -v, on the class path's files followed by the program's own classes. It runs this
 * class's main on the bridge class, which takes the options, this machine's system properties that
 * it does not set itself and the logger's level on its standard input. An imported model (or the
 * structure browsed) is written there to the model file in the model's file form, a model to export
 * is read from it; the events the bridge logs come back on its standard output, logged here to the
 * logger, followed by the message of its failure, which is thrown here.
 */
public class JavaBridgeExec {
	private static final String IMPORT = "import";
	private static final String EXPORT = "export";
	private static final String TEST = "test";
	private static final String BROWSE = "browse";

	private final MIRLogger logger;
	private final String className;
	private final ClassPath classPath;
	private final BridgeEnvironment environment;
	private String javaExe;
	private String javaUserOptions;
	private Map<String, String> miscellaneousOptions;

	public JavaBridgeExec(MIRLogger logger, String className, ClassPath classPath, BridgeEnvironment environment) {
		this.logger = logger;
		this.className = className;
		this.classPath = classPath;
		this.environment = environment;
	}

	public void setJavaExe(String javaExe) {
		this.javaExe = javaExe;
	}

	public void setJavaUserOptions(String javaUserOptions) {
		this.javaUserOptions = javaUserOptions;
	}

	/** Reads the miscellaneous options (-m memory, -v variables, -j Java options) given under the option. */
	public void configureMiscellaneousOptions(MimbOptions options, BridgeOptionLiteral miscellaneous) throws MIRException {
		miscellaneousOptions = Exec.getMiscellaneousArguments(options.getOptionValue(miscellaneous.getParameterId(), false));
	}

	/**
	 * Imports with the bridge class into the model file. A multi-model bridge (a bridge class
	 * that imports only as a multi-model, or one whose specification asks for a multi-model) saves
	 * the models of the repository beside the file and its directory structure in it; a
	 * single-model bridge's model is written to the file. When the bridge returns no model, no
	 * file is written.
	 */
	public void javaImport(File modelFile, MimbOptions options, BridgeSpecification specification) throws MIRException {
		execute(IMPORT, modelFile, options, specification, null);
	}

	/**
	 * Exports the model of the model file with the bridge class; a multi-model (its directory
	 * structure) goes to a bridge that exports multi-models.
	 */
	public void javaExport(File modelFile, MimbOptions options) throws MIRException {
		execute(EXPORT, modelFile, options, null, null);
	}

	/** Tests the bridge class with the options; a failed test is refused. */
	public void javaTest(MimbOptions options) throws MIRException {
		execute(TEST, null, options, null, null);
	}

	/**
	 * Browses the source below the node with the bridge class and writes the structure found to
	 * the file (to the model file of the folder, when a folder is given).
	 */
	public void javaBrowse(File file, MimbOptions options, BridgeSpecification specification, String node) throws MIRException {
		execute(BROWSE, file, options, specification, node);
	}

	/** Runs the operation in the bridge's virtual machine, logs what it logged and throws its failure. */
	private void execute(String operation, File file, MimbOptions options, BridgeSpecification specification, String node) throws MIRException {
		List<String> command = new ArrayList<String>();
		command.add(javaExe != null ? javaExe : MitiConfig.loadConfig(environment.getHomeDirectory()).getJavaExecutable());
		command.addAll(words(javaUserOptions));
		Map<String, String> variables = new LinkedHashMap<String, String>();
		if (miscellaneousOptions != null) {
			String memory = miscellaneousOptions.get("-m");
			if (memory != null && !memory.isEmpty()) {
				command.add("-Xmx" + memory);
			}
			command.addAll(words(miscellaneousOptions.get("-j")));
			variables.putAll(Exec.getEnvVars(miscellaneousOptions.get("-v")));
		}
		// the class path's files first, then the program's own classes (those the complete compare's machine runs on)
		String files = classPath.build();
		String programClassPath = CompareModels.getClassPath(environment.getHomeDirectory());
		command.add("-cp");
		command.add(files.isEmpty() ? programClassPath : files + File.pathSeparator + programClassPath);
		command.add(JavaBridgeExec.class.getName());
		command.add(operation);
		command.add(className);

		Properties properties = new Properties();
		for (String name : System.getProperties().stringPropertyNames()) {
			properties.setProperty(name, System.getProperty(name));
		}
		Process process = null;
		try {
			process = Exec.exec(command.toArray(new String[command.size()]), variables, null);
			StringBuilder errors = new StringBuilder();
			Thread errorReader = read(process.getErrorStream(), errors);
			try (ObjectOutputStream request = new ObjectOutputStream(process.getOutputStream())) {
				request.writeObject(file);
				request.writeObject(toBridgeOptions(options));
				request.writeObject(specification);
				request.writeObject(node);
				request.writeObject(properties);
				request.writeInt(logger.getLevel());
			} catch (IOException e) {
				// the bridge's machine has ended: its exit code and error output tell why
			}
			String failure = null;
			try (ObjectInputStream events = new ObjectInputStream(process.getInputStream())) {
				for (;;) {
					Object event = events.readObject();
					if (event instanceof LogEvent) {
						((LogEvent) event).setSessionId(LogContext.getLogContext().getSessionId());
						logger.log((LogEvent) event);
					} else {
						failure = (String) event;
					}
				}
			} catch (EOFException e) {
				// the bridge's machine has ended
			}
			int exitCode = process.waitFor();
			errorReader.join();
			if (errors.length() > 0) {
				BLIB.DBG_DEBUG.log(logger, errors.toString());
			}
			if (failure != null) {
				throw new MIRException(failure);
			}
			if (exitCode != 0) {
				throw new MIRException(MBCM.ERR_BRIDGE_FAILED.getMessage(className, "exit code " + exitCode + " " + errors));
			}
		} catch (IOException | ClassNotFoundException e) {
			throw failure(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw failure(e);
		} finally {
			if (process != null) {
				process.destroy();
			}
		}
	}

	/** The words of a text of options, a quoted part kept in its word without the quotes. */
	private static List<String> words(String text) {
		List<String> words = new ArrayList<String>();
		if (text != null) {
			Matcher word = Pattern.compile("(?:[^\\s\"]|\"[^\"]*\")+").matcher(text);
			while (word.find()) {
				words.add(word.group().replace("\"", ""));
			}
		}
		return words;
	}

	/** Reads the stream's text into the builder on a thread of its own, keeping its last 10000 characters. */
	private static Thread read(final InputStream in, final StringBuilder text) {
		Thread reader = new Thread(() -> {
			try (Reader characters = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				char[] buffer = new char[4096];
				for (int n; (n = characters.read(buffer)) >= 0;) {
					synchronized (text) {
						text.append(buffer, 0, n);
						if (text.length() > 10000) {
							text.delete(0, text.length() - 10000);
						}
					}
				}
			} catch (IOException e) {
				// the process ended
			}
		}, "Bridge error output");
		reader.setDaemon(true);
		reader.start();
		return reader;
	}

	/**
	 * The bridge's virtual machine: runs the operation (import, export, test or browse) with the
	 * bridge class of the arguments, as the request read from the standard input asks, and writes
	 * the events logged, then the message of a failure, to the standard output. What else the
	 * bridge prints goes to the error output.
	 */
	public static void main(String[] args) throws Exception {
		final ObjectOutputStream events = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(FileDescriptor.out)));
		System.setOut(System.err);
		ObjectInputStream request = new ObjectInputStream(System.in);
		File file = (File) request.readObject();
		@SuppressWarnings("unchecked")
		Map<String, String> options = (Map<String, String>) request.readObject();
		BridgeSpecification specification = (BridgeSpecification) request.readObject();
		String node = (String) request.readObject();
		Properties properties = (Properties) request.readObject();
		int level = request.readInt();
		for (String name : properties.stringPropertyNames()) {
			if (System.getProperty(name) == null) {
				System.setProperty(name, properties.getProperty(name));
			}
		}
		LogEventHandler handler = new LogEventHandler() {
			@Override
			public void log(LogEvent event) {
				synchronized (events) {
					try {
						events.writeObject(event);
						events.reset();
						events.flush();
					} catch (IOException e) {
						// the caller has ended
					}
				}
			}
		};
		MIRLogger.setGlobalLevel(level);
		MIRLogger.addGlobalHandler(handler);
		JavaBridgeExec exec = new JavaBridgeExec(MIRLogger.init(new LogEventHandler[] { handler }), args[1], null, null);
		String failure = null;
		try {
			BridgeOptions bridgeOptions = new BridgeOptions();
			for (Map.Entry<String, String> option : options.entrySet()) {
				bridgeOptions.addOption(option.getKey(), option.getValue());
			}
			exec.run(args[0], file, bridgeOptions, specification, node);
		} catch (MIRException e) {
			failure = e.getMessage() != null ? e.getMessage() : String.valueOf(e);
		} catch (Throwable e) {
			failure = exec.failure(e).getMessage();
		}
		synchronized (events) {
			if (failure != null) {
				events.writeObject(failure);
			}
			events.flush();
		}
		System.exit(failure == null ? 0 : 1);
	}

	/** Runs the operation with the bridge class in this virtual machine. */
	private void run(String operation, File file, BridgeOptions options, BridgeSpecification specification, String node) throws MIRException {
		Object bridge = newBridge();
		if (specification != null) {
			JavaBridge.setCurrentBridgeId(specification.getBridgeId());
		}
		try {
			if (IMPORT.equals(operation)) {
				MIRModel model;
				if (bridge instanceof MultiModelImport && (specification.isRepositoryMultiModel() || singleModelRun(bridge) == null)) {
					model = ((MultiModelImport) bridge).run(options, new MIRMixManager(folderOf(file)));
				} else {
					model = runSingleModelImport(bridge, options);
				}
				if (model != null) {
					folderOf(file).mkdirs();
					new MIRMIXExport().run(file, model);
				}
			} else if (EXPORT.equals(operation)) {
				MIRModel model = MIRMIXImport.load(file);
				if (bridge instanceof MultiModelExport && model instanceof MIRDirectoryStructureModel) {
					((MultiModelExport) bridge).run((MIRDirectoryStructureModel) model, options, new MIRMixCache(file));
				} else if (bridge instanceof ModelExport) {
					((ModelExport) bridge).run((MIRStoreModel) model, options, new MIRMixManager(folderOf(file)));
				} else {
					throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "export"));
				}
			} else if (TEST.equals(operation)) {
				if (!(bridge instanceof ModelTest)) {
					throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "test"));
				}
				if (!((ModelTest) bridge).test(options)) {
					throw new MIRException(MBCM.ERR_BRIDGE_TEST_FAILED.getMessage(className));
				}
			} else {
				if (!(bridge instanceof Browse)) {
					throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "browse"));
				}
				MIRDirectoryStructureModel structure = ((Browse) bridge).browse(node, options);
				if (structure != null) {
					File target = file.isDirectory() ? MIRMixManager.getModelFile(file) : file;
					folderOf(target).mkdirs();
					new MIRMIXExport().run(target, structure);
				}
			}
		} finally {
			JavaBridge.setCurrentBridgeId(null);
		}
	}

	/**
	 * Runs the public run(BridgeOptions) of the bridge, which returns its model: a ModelImport's,
	 * or that of a bridge that also imports single files for other bridges.
	 */
	private MIRModel runSingleModelImport(Object bridge, BridgeOptions bridgeOptions) throws MIRException {
		Method run = singleModelRun(bridge);
		if (run == null) {
			throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "import"));
		}
		try {
			return (MIRModel) run.invoke(bridge, bridgeOptions);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof MIRException) {
				throw (MIRException) cause;
			}
			throw failure(cause);
		} catch (IllegalAccessException e) {
			throw failure(e);
		}
	}

	/** The public run(BridgeOptions) of the bridge returning a model, or null when it has none. */
	private static Method singleModelRun(Object bridge) {
		try {
			Method run = bridge.getClass().getMethod("run", BridgeOptions.class);
			return MIRModel.class.isAssignableFrom(run.getReturnType()) ? run : null;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	private Object newBridge() throws MIRException {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | LinkageError e) {
			throw new MIRException(MBCM.ERR_BRIDGE_CLASS_NOT_LOADED.getMessage(className, String.valueOf(e)), e);
		}
	}

	private MIRException failure(Throwable e) {
		return new MIRException(MBCM.ERR_BRIDGE_FAILED.getMessage(className, String.valueOf(e)), e);
	}

	/** The values of the options by their ids, a password the server stored wrapped unwrapped. */
	private static LinkedHashMap<String, String> toBridgeOptions(MimbOptions options) {
		LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();
		for (MimbOption option : options.getOptions())
			values.put(option.getId(), Encryption.unwrapPassword(option.getValue()));
		return values;
	}

	private static File folderOf(File file) {
		File parent = file.getAbsoluteFile().getParentFile();
		return parent != null ? parent : new File(".");
	}
}
