package MITI.bridges.bo.common;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridgeinterface.MimbOption;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRBoCommon.MBI_BOCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Finds the configuration values by running the bundled BO.js script under the Windows script
 * host; the script writes an XML file and each element of it becomes one map entry.
 */
public class BoConfiguration {
	public static final String CONFIG_VALUES_SUITE = "suite";
	public static final String CONFIG_VALUES_COMMON_FILES = "commonFiles";
	public static final String CONFIG_VALUES_BINDIR = "bindir";
	public static final String CONFIG_VALUES_CONNECTION_SERVER_DIR = "connectionServerDir";
	public static final String CONFIG_VALUES_BUSINESS_DESIGNER_VERSION = "businessDesignerVersion";
    private static final String SCRIPT_RESOURCE = "/BO.js";
	private MIRLogger logger;
    private File tmpDir;
	private File script;
	private File interpreter;

    /**
     * Construct a BO configuration object.
     * @param setup Setup providing the temporary directory
     * @param logger Application logger
     */
	public BoConfiguration(MIRSetup setup, MIRLogger logger) {
		this.logger = logger;
		this.tmpDir = setup.getTempDirectory();
		script = null;
		interpreter = null;
	}
	
	/**
	 * Fills configValues with the values the script reports. If the script cannot be started or
	 * exits non-zero, this is only logged and the map is left unchanged. Any exception is wrapped
	 * in a BO configuration MIRException.
	 */
	public void run(TreeMap<String,String> configValues) throws MIRException {
		File configFile = null;
		try {
			connect();

			configFile = MIRBridgeLib.makeTempFile(tmpDir, "BusinessObjects", ".xml");
			// Values are read only when the script exited with code 0.
			if (callScript(interpreter, script, configFile)) getConfigurationValues(configFile, configValues);
		} catch (Exception e) {
			throw new MIRException(MBI_BOCOM.BO_CONFIGURATION_ERROR.getMessage(e.getMessage()), e);
		} finally {
			// Both temporary files are removed whether or not the run succeeded.
			if ((script != null) && script.exists()) script.delete();
			if ((configFile != null) && configFile.exists()) configFile.delete();
		}
	}

	/**
	 * Chooses the script host and copies the BO.js resource into a temporary file. Throws if the
	 * host is missing, the resource is absent or the copy fails.
	 */
	private void connect()
		throws MIRException 
	{
		String systemRoot = System.getenv("SystemRoot");
		File interp_path = new File(systemRoot, "System32/cscript.exe");
		// Use the 32-bit script host when the default one is 64-bit
		if (Exec.is64bits(interp_path)) {
			interpreter = new File(systemRoot, "SysWOW64/cscript.exe");
		} else {
			interpreter = interp_path;
		}
		if (!interpreter.exists()) {
			throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(interpreter.getPath()));
		}
		// This is set on the field before the copy so that the finally block in run deletes it
		// even when the copy fails.
		script = MIRBridgeLib.makeTempFile(tmpDir, "BusinessObjects", ".js");
		InputStream resource = this.getClass().getResourceAsStream(SCRIPT_RESOURCE);
		if (resource == null) throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(SCRIPT_RESOURCE));
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(script);
		} catch (FileNotFoundException e) {
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(script.getPath(), e.getMessage()), e);
		}
		try {
			byte[] buffer = new byte[1024];
			int count;
                
			// Copies the resource in 1024-byte chunks until read returns -1.
			while((count=resource.read(buffer,0,buffer.length))!=-1){
				output.write(buffer,0,count);
			}
		} catch (IOException e) {
			URL url = this.getClass().getResource(SCRIPT_RESOURCE);
			throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(url.toString(), script.getPath()), e);
		} finally {
			// Close errors are ignored so that they cannot hide an exception thrown by the copy.
			if (resource != null) {
				try {resource.close(); } catch (IOException e) {}
			}
			if (output != null) {
				try {output.close(); } catch (IOException e) {}
			}
		}
	}

	/**
	 * Reports failure by returning false and logging, never by throwing.
	 */
	private boolean callScript(File interpreter, File script, File configFile) {
		boolean success = true;
		int rc;

		if (!interpreter.exists()) {
			BLIB.WRN_FILE_NOT_FOUND.log(logger, interpreter.getPath());
			return false;
		}
		if (!script.exists()) {
			BLIB.WRN_FILE_NOT_FOUND.log(logger, script.getPath());
			return false;
		}
		ByteArrayOutputStream stdout = new ByteArrayOutputStream();
		ByteArrayOutputStream stderr = new ByteArrayOutputStream();
		String cmd[] = new String[5];
		
		cmd[0] = interpreter.getPath();
		// These options make cscript run the file with the JScript engine and print no banner. The
		// script's only argument is the path of the XML file it must write.
		cmd[1] = "//E:jscript";
		cmd[2] = "//Nologo";
		cmd[3] = script.getPath();
		cmd[4] = configFile.getPath();
		try {
			// Output is captured in memory and logged only when the run fails.
			rc = Exec.exec(cmd, null, interpreter.getParentFile(), new PrintStream(stdout), new PrintStream(stderr), FileUtil.UTF8);
			if (rc != 0) {
				success = false;
				BLIB.ERR_PROCESS_FAILED.log(logger, interpreter.getPath(), rc);
			}
		} catch (IOException e) {
			success = false;
			BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(logger, e, interpreter.getPath(), "", e.getMessage());
		}
		if (!success) {
			if (stdout.size() > 0) {
                BLIB.MSG_PROCESS_STDOUT.log(logger, stdout.toString());
            }
			if (stderr.size() > 0) {
                BLIB.MSG_PROCESS_STDERR.log(logger, stderr.toString());
            }
		}
		return success;
	}

	/**
	 * Get the configuration values.
	 * @param file XML file that was generated
	 * @param configValues Map to hold the values
	 * @throws MIRException if an error occurs trying to load the
	 * output of the script. Most likely an XML parsing error
	 */
	private void getConfigurationValues(File file, TreeMap<String,String> configValues)
	    throws MIRException 
	{
		// If the file is empty, just return
		if (file.length() == 0) return;

		// Load the document
		try {
		    MIRDOM doc = new MIRDOM(this.logger);
		    ArrayList<MIRDOMElement> elements = doc.parseFile(file).getAllElements();
		    MIRDOMElement elem;
		    for (Iterator<MIRDOMElement> it = elements.iterator(); it.hasNext();) {
		        elem = it.next();
		        // The tag name becomes the key. When a tag appears more than once, the last
		        // element returned wins.
		        configValues.put(elem.getTagName(), elem.getValue());
		    } 
		} catch (MIRException e) {
		    throw e;
		}
	}
	
        /**
         * Order matters: getJavaHomeDir keeps the last existing entry, so "jre" is preferred over
         * "jre8" when both directories exist.
         */
        private static final String[] possibleJREs =
        {"jre8",
         "jre",
        };

	/**
	 * @param basejrePath Path to the directory containing the JRE installations
	 * @return Latest JRE installation directory
	 */
	public static File getJavaHomeDir(File basejrePath) {
		// Stays null when none of the candidate directories exists.
		File jrePath = null;
		for (String jreName : possibleJREs) {
			File jre = new File(basejrePath, jreName);
			if (jre.exists() && jre.isDirectory()) jrePath = jre;
		}
		return jrePath;
	}

	/**
	 * Try to locate the java executable
	 * @param jrePath Path to a JRE installation
	 * @return The javaw executable, or null if it does not exist
	 */
	public static File getJavaExe(File jrePath) {
		File exePath = new File(jrePath, "bin" + File.separator + "javaw.exe");
		if (!exePath.exists()) {
			// A missing executable is logged and null is returned instead of throwing.
			BLIB.WRN_FILE_NOT_FOUND.log(exePath.getPath());
			exePath = null;
		}
		return exePath;
	}

	/**
	 * Insert the path to the JRE in the SAP/BO bridge configuration options
	 * @param options Bridge configuration options
	 * @param jrePath Path to the JRE installation
	 */
	public static void setJavaHome(MimbOptions options, File jrePath) {
		// Appends to any existing miscellaneous value, separated by a space. For example, "-X a"
		// becomes -X a -JAVA_HOME "C:\bo\jre". The path is quoted so that spaces in it survive.
		MimbOption javaHomeOption = options.getOption(MBI_BOCOM.BP_MISCELLANEOUS.getParameterId());
		String value = javaHomeOption.getValue();
		if (!value.isEmpty()) value += " ";
		value += "-JAVA_HOME \"" + jrePath.getPath() + "\"";
		javaHomeOption.setValue(value);
	}

	/**
	 * Try to locate the java runtime directory by using
	 * BP_MISCELLANEOUS bridge parameter
	 * The expected format msc: "-JAVA_HOME c:\sap\bo\jre"
	 * @param options Bridge configuration options
	 * @return Java executable found in the JRE directory
	 * @throws MIRException
	 */
	public static File getJavaDirectory(MimbOptions options)
		throws MIRException
	{
		File javaHome = null;
		boolean done = false;
		// Only the first -JAVA_HOME entry is used. The result is null when there is no such entry,
		// the directory does not exist, or it holds no bin\javaw.exe.
		Map<String,String> msc = Exec.getMiscellaneousArguments(options.getOptionValue(MBI_BOCOM.BP_MISCELLANEOUS.getParameterId(), false));
		for (Iterator<Map.Entry<String,String>> it = msc.entrySet().iterator(); !done && it.hasNext();) {
			Map.Entry<String,String> e = it.next();
			String name = e.getKey();
			String value = e.getValue();
			if (name.equals("-JAVA_HOME")) {
				done = true;
				// Quotes are stripped only when the value starts with one, so "C:\bo\jre" in
				// quotes becomes C:\bo\jre.
				if (value.startsWith("\"")) value = value.replace("\"", "");
				File tmp = new File(value);
				if (tmp.exists()) javaHome = getJavaExe(tmp);
				else BLIB.WRN_FILE_NOT_FOUND.log(tmp.getPath());
			}
		}
		return javaHome;
	}
	
	/**
	 * Test entry point that runs the configuration script
	 * and reads back its values
	 */
	public static void main(String[] args)
		throws Exception
	{
		MIRSetup mimb = MIRSetup.getDefault();
		BoConfiguration bo = new BoConfiguration(mimb, MIRLogger.getLogger());
		TreeMap<String,String> configValues = new TreeMap<String,String>();
		bo.run(configValues);
	}
}
