/*
 * Runs a JScript repository script from the bridge template directory through Windows cscript.exe
 * as a child process, either as a browse pass that writes an output file or as a download pass for
 * one named model. The System32 and SysWOW64 cscript paths are derived from SystemRoot at
 * construction. On one instance, browse must succeed before download: browse stores whichever
 * executable worked in the cscript field, and download uses only that field. Child output is
 * buffered in memory and logged only when a run fails.
 */
package MITI.bridges.EmbarcaderoErStudioRepository.Import;

import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Map;

/**
 * Creates a process to run the cscript command line.
 *
 */
public class ScriptUtils {
	private File cscriptDefault;
	private File cscript32;
	/**
	 * Null until a browse call succeeds; callDownloadScript relies on it.
	 */
	private File cscript;
	private File apiScriptFile;

	public ScriptUtils(MIRSetup mirSetup) {
		// If SystemRoot is unset, sysroot is null and java.io.File uses the child path alone, so
		// both candidates resolve against the working directory.
		String sysroot = System.getenv("SystemRoot");
		this.cscriptDefault = new File(sysroot, "System32/cscript.exe");
		this.cscript32 = new File(sysroot, "SysWOW64/cscript.exe");
		File templatesDir = mirSetup.getBridgeTemplateDirectory();
		
		this.apiScriptFile = new File(templatesDir,"ERStudio/ERStudioRepository.js");
	}

	public boolean callBrowseScript(File paramFile, File outFile, MIRLogger logger){
		
		if (this.apiScriptFile.exists()) {
			// The 32-bit copy is tried only as a fallback when both exist. If only SysWOW64
			// exists, the last branch warns that the default one is missing and nothing runs. If
			// both exist and both fail, false is returned with only the process errors logged.
			if (this.cscript32.exists() && this.cscriptDefault.exists())	{
				// Both cscript versions exist: try the default one first, then the 32-bit one.
				if (callBrowseScript(this.cscriptDefault,paramFile,outFile,logger)) {
					this.cscript = this.cscriptDefault; // save successfully used cscript
					return true;
				} else if (callBrowseScript(this.cscript32,paramFile,outFile,logger)) {
					this.cscript = this.cscript32; // save successfully used cscript
					return true;
				}
			} else if (this.cscriptDefault.exists()) { 
				if (callBrowseScript(this.cscriptDefault,paramFile,outFile,logger)) {
					this.cscript = this.cscriptDefault; // save successfully used cscript
					return true;
				}
			} else {
				BLIB.WRN_FILE_NOT_FOUND.log(this.cscriptDefault.getPath());
			}
		} else {
			BLIB.WRN_FILE_NOT_FOUND.log(this.apiScriptFile.getPath()); 
		}
		return false;
	}
	
	private boolean callBrowseScript(File cscript, File paramFile, File outFile, MIRLogger logger) {		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// //E:jscript selects the JScript engine regardless of the script's extension, and
		// //Nologo suppresses the banner. The script receives the parameter file, the action word
		// and the output path, and runs with cscript's own directory as the working directory.
		String[] command = new String[] {
			cscript.getPath(),
			"//E:jscript",
			"//Nologo",
			this.apiScriptFile.getPath(),
			paramFile.getPath(),
			"browse",
			outFile.getPath(),
		};
		File directory = cscript.getParentFile();
		return runProcess(command, directory, out, err, logger);
	}

	public boolean callDownloadScript(File paramFile, String model, MIRLogger logger){
		// uses the cscript that succeeded in the last browse call
		if (this.apiScriptFile.exists()) {
			// A null field means no browse has succeeded on this instance; the warning then names
			// the default cscript even if that file exists.
			if (this.cscript != null && this.cscript.exists()) {
				if (callDownloadScript(this.cscript,paramFile,model,logger)) {
					return true;
				}
			} else {
				BLIB.WRN_FILE_NOT_FOUND.log(this.cscriptDefault.getPath());
			}
		} else {
			BLIB.WRN_FILE_NOT_FOUND.log(this.apiScriptFile.getPath());
		}
		return false;
	}
	
	private boolean callDownloadScript(File cscript, File paramFile, String model, MIRLogger logger) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// Same layout as the browse command, but the last script argument is the model name
		// instead of an output path.
		String[] command = new String[] {
			cscript.getPath(),
			"//E:jscript",
			"//Nologo",
			this.apiScriptFile.getPath(),
			paramFile.getPath(),
			"download",
			model,
		};
		File directory = cscript.getParentFile();
		return runProcess(command, directory, out, err, logger);
	}

	private static boolean runProcess(String[] commands, File directory, ByteArrayOutputStream out, ByteArrayOutputStream err, MIRLogger logger) {
		Map<String, String> environment = null; // use same environment as this JVM, we need to have SystemRoot defined for example 
		boolean keepGoing = true;
		try {
			// A non-zero exit code and a spawn failure both set keepGoing to false; the executable
			// path is logged with the exit code or the exception.
			int exitCode = Exec.exec(commands, environment, directory, new PrintStream(out), new PrintStream(err), FileUtil.UTF8);
			if (exitCode != 0) {
				BLIB.ERR_PROCESS_FAILED.log(logger, commands[0], exitCode);
				keepGoing = false;
			}
		} catch (IOException e) {
			BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(logger, e, commands[0], "", e.getMessage());
			keepGoing = false; 
		}
		// Buffered output is logged only on failure and dropped on success. Each caller passes
		// fresh buffers, so nothing carries over between runs.
		if (!keepGoing) {
			if (out.size() > 0) {
				BLIB.MSG_PROCESS_STDOUT.log(logger, out.toString());
			}
			if (err.size() > 0) {
				BLIB.MSG_PROCESS_STDERR.log(logger, err.toString());
			}
		}
		return keepGoing;
	}
	
}
