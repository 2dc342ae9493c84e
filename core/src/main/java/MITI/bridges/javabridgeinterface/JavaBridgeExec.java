package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Encryption;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.net.URLClassLoader;
import java.util.Map;

/**
 * Runs a bridge class with the options of a MIMB call, in this virtual machine on the thread of
 * the call, so the bridge logs to the caller's logger. The class is loaded with the class path's
 * files on top of the program's own classes. An imported model is written to the model file in
 * the model's file form; a model to export is read from it.
 * <p>
 * The Java program, its options and the miscellaneous -m, -v and -j options are those a separate
 * virtual machine would take; here they are only logged at debug level, as the bridge shares the
 * caller's machine. While the bridge runs, the class path's files are also named in the system
 * property java.class.path, as in that machine's, where a bridge looks for the optional libraries
 * installed.
 */
public class JavaBridgeExec {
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
		Object bridge = newBridge();
		BridgeOptions bridgeOptions = toBridgeOptions(options);
		String bridgeId = specification.getBridgeId();
		JavaBridge.setCurrentBridgeId(bridgeId);
		String javaClassPath = nameClassPathFiles();
		try {
			MIRModel model;
			if (bridge instanceof MultiModelImport && (specification.isRepositoryMultiModel() || singleModelRun(bridge) == null)) {
				try {
					model = ((MultiModelImport) bridge).run(bridgeOptions, new MIRMixManager(folderOf(modelFile)));
				} catch (RuntimeException e) {
					throw failure(e);
				}
			} else {
				model = runSingleModelImport(bridge, bridgeOptions);
			}
			if (model != null) {
				folderOf(modelFile).mkdirs();
				new MIRMIXExport().run(modelFile, model);
			}
		} finally {
			JavaBridge.setCurrentBridgeId(null);
			System.setProperty("java.class.path", javaClassPath);
			// the bridge's virtual machine would end with its run: the case setting of the model
			// objects' names a bridge may change goes back to its default
			MIRObjectCollections.__setSdkCaseSensitive(true);
		}
	}

	/**
	 * Exports the model of the model file with the bridge class; a multi-model (its directory
	 * structure) goes to a bridge that exports multi-models.
	 */
	public void javaExport(File modelFile, MimbOptions options) throws MIRException {
		Object bridge = newBridge();
		if (!(bridge instanceof ModelExport) && !(bridge instanceof MultiModelExport)) {
			throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "export"));
		}
		MIRModel model = MIRMIXImport.load(modelFile);
		String javaClassPath = nameClassPathFiles();
		try {
			if (bridge instanceof MultiModelExport && model instanceof MIRDirectoryStructureModel) {
				((MultiModelExport) bridge).run((MIRDirectoryStructureModel) model, toBridgeOptions(options), new MIRMixCache(modelFile));
			} else if (bridge instanceof ModelExport) {
				((ModelExport) bridge).run((MIRStoreModel) model, toBridgeOptions(options), new MIRMixManager(folderOf(modelFile)));
			} else {
				throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "export"));
			}
		} catch (RuntimeException e) {
			throw failure(e);
		} finally {
			System.setProperty("java.class.path", javaClassPath);
		}
	}

	/** Tests the bridge class with the options; a failed test is refused. */
	public void javaTest(MimbOptions options) throws MIRException {
		Object bridge = newBridge();
		if (!(bridge instanceof ModelTest)) {
			throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "test"));
		}
		boolean passed;
		String javaClassPath = nameClassPathFiles();
		try {
			passed = ((ModelTest) bridge).test(toBridgeOptions(options));
		} catch (RuntimeException e) {
			throw failure(e);
		} finally {
			System.setProperty("java.class.path", javaClassPath);
		}
		if (!passed) {
			throw new MIRException(MBCM.ERR_BRIDGE_TEST_FAILED.getMessage(className));
		}
	}

	/**
	 * Browses the source below the node with the bridge class and writes the structure found to
	 * the file (to the model file of the folder, when a folder is given).
	 */
	public void javaBrowse(File file, MimbOptions options, BridgeSpecification specification, String node) throws MIRException {
		Object bridge = newBridge();
		if (!(bridge instanceof Browse)) {
			throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, "browse"));
		}
		JavaBridge.setCurrentBridgeId(specification.getBridgeId());
		String javaClassPath = nameClassPathFiles();
		try {
			MIRDirectoryStructureModel structure = ((Browse) bridge).browse(node, toBridgeOptions(options));
			if (structure != null) {
				File target = file.isDirectory() ? MIRMixManager.getModelFile(file) : file;
				folderOf(target).mkdirs();
				new MIRMIXExport().run(target, structure);
			}
		} catch (RuntimeException e) {
			throw failure(e);
		} finally {
			JavaBridge.setCurrentBridgeId(null);
			System.setProperty("java.class.path", javaClassPath);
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
		if (javaExe != null || javaUserOptions != null || miscellaneousOptions != null) {
			BLIB.DBG_DEBUG.log(logger, "Bridge " + className + " runs in this virtual machine; Java program " + javaExe + ", options " + javaUserOptions
					+ ", miscellaneous options " + miscellaneousOptions + " do not apply");
		}
		ClassLoader parent = JavaBridgeExec.class.getClassLoader();
		ClassLoader loader = classPath.toUrls().length == 0 ? parent : new URLClassLoader(classPath.toUrls(), parent);
		try {
			return Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | LinkageError e) {
			throw new MIRException(MBCM.ERR_BRIDGE_CLASS_NOT_LOADED.getMessage(className, String.valueOf(e)), e);
		}
	}

	/** Adds the class path's files to the system property java.class.path; gives the value it had. */
	private String nameClassPathFiles() {
		String javaClassPath = System.getProperty("java.class.path", "");
		String files = classPath.build();
		if (!files.isEmpty()) {
			System.setProperty("java.class.path", javaClassPath.isEmpty() ? files : javaClassPath + File.pathSeparator + files);
		}
		return javaClassPath;
	}

	private MIRException failure(Throwable e) {
		return new MIRException(MBCM.ERR_BRIDGE_FAILED.getMessage(className, String.valueOf(e)), e);
	}

	private static final String ENCRYPTED_START = "$MIMB_Encrypted_Start$";
	private static final String ENCRYPTED_END = "$MIMB_Encrypted_End$";

	private static BridgeOptions toBridgeOptions(MimbOptions options) {
		BridgeOptions bridgeOptions = new BridgeOptions();
		for (MimbOption option : options.getOptions()) {
			String value = option.getValue();
			// a password the server stored wrapped: its encrypted time (8 bytes) and text, in hex
			if (value != null && value.startsWith(ENCRYPTED_START) && value.endsWith(ENCRYPTED_END) && value.length() >= ENCRYPTED_START.length() + ENCRYPTED_END.length()) {
				byte[] bytes = Encryption.decrypt(Encryption.hexToBytes(value.substring(ENCRYPTED_START.length(), value.length() - ENCRYPTED_END.length())));
				value = bytes.length < 8 ? "" : new String(bytes, 8, bytes.length - 8, StandardCharsets.UTF_8);
			}
			bridgeOptions.addOption(option.getId(), value);
		}
		return bridgeOptions;
	}

	private static File folderOf(File file) {
		File parent = file.getAbsoluteFile().getParentFile();
		return parent != null ? parent : new File(".");
	}
}
