package MITI.bridges.mimb;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.Exec;
import MITI.util.MachineInfo;
import MITI.util.StringUtil;
import MITI.util.XmlUtil;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashMap;

/** The Java/MIMB interface runs the MIMB executable.
 */
public class MIRModelBridgeInterface {


  /**
   * Writes the request on its own thread. A failure is stored under the object lock and polled by
   * the main loop.
   */
  private static class MimbRequestWriter extends Thread {
    private OutputStream     out;
    private String           xmlRequest;
    private IOException      error;

    public MimbRequestWriter( OutputStream inUnprintStream, String inXmlRequest) {
      out = inUnprintStream;
      xmlRequest = inXmlRequest;
      error = null;
    }

    @Override
    public void run() {
      try {
        // UTF-8 matches how the output is read. Closing the stream signals end of input to MIMB.
        PrintStream printStream = new PrintStream(out, false,"utf-8");
        printStream.print(xmlRequest);
        printStream.flush();
        printStream.close();
      }catch (IOException e) {
        synchronized (this) {
          error = e;
        }
      }
    }

    public synchronized IOException getError() {
      return error;
    }
  }

  private static boolean  useCppDebugStop;
  private static boolean  useCppDebugDirectory;
  private static boolean  useJavaDebugStop;


  /** Don't delete temporary MIMB files during bridge run for debugging. 
   */
  private static boolean keepMimbTempFiles = false; 

  /** Indicate the bridge can cause the MIMB C++ library to stop before beginning processing so the bridge can be attached to it
   *  in a debugger.
   */
  public static void setUseCppDebugStop(boolean  inFlag) {
    useCppDebugStop = inFlag;
  }

  public static boolean getUseCppDebugStop() {
    return useCppDebugStop;
  }

  /** Indicate the bridge can cause the Java side to stop before beginning processing so the bridge can be attached to it
   *  in a debugger.
   */
  public static void setUseJavaDebugStop(boolean  inFlag) {
    useJavaDebugStop = inFlag;
  }

  public static boolean getUseJavaDebugStop() {
    return useJavaDebugStop;
  }
  
  /**
   * Indicate that temporary MIMB files are not to be deleted during bridge run for debugging. 
   */
  public static boolean isKeepMimbTempFiles(){
    return keepMimbTempFiles;
  }

  /**
   * Indicate that temporary MIMB files are not to be deleted during bridge run for debugging. 
   */
  public static void setKeepMimbTempFiles(boolean keepMimbTempFiles){
    MIRModelBridgeInterface.keepMimbTempFiles = keepMimbTempFiles;
  }

  public static File getMimbCppHomeDir(File inMimbCppHomeDir) {
    // The debug directory is used only when the flag is set and "../_Debug" exists next to the
    // home directory; otherwise the home directory is returned unchanged.
    if ((inMimbCppHomeDir != null) && useCppDebugDirectory) {
      File tmpDir = new File(inMimbCppHomeDir, "../_Debug");
      if (tmpDir.isDirectory() == true) {
        return tmpDir;
      }
    }
    return inMimbCppHomeDir;
  }

  public static String execute(String inXmlRequest, String inLocale, PrintStream inUnprintStream, MIRSetup inSetup, String inOemCallerId) throws IOException {
    File    mimbCppHomeDir = getMimbCppHomeDir(inSetup.getHomeDirectory());
    String  binDir = new File(mimbCppHomeDir, "bin").getPath(),
            libDir = new File(mimbCppHomeDir, "lib").getPath();
    Process process;

    if ((inLocale == null) || (inLocale.length() == 0)) {
      // A null or empty locale falls back to "en".
      inLocale = "en";
    }
    // Add the binDir into the PATH environment variable of the child process.
    HashMap<String, String>  env = new HashMap<String, String>();
    env.put("PATH", binDir + File.pathSeparator + System.getenv("PATH"));

    env.put("MIR_I18N_LANG", inLocale);
    env.put("MITI_OEM_CALLER_ID", inOemCallerId);  

    // Set the global log-level.
    env.put("MIR_LOG_LEVEL", Integer.toString(MIRLogger.getLogger().getLevel()));

    if (inUnprintStream != null) {
      // When the caller supplies a stream, MIMB is told to keep its log out of the response.
      env.put("MIMB_LOG_IN_RESPONSE", "false");
    } 

    env.put("LD_LIBRARY_PATH", libDir + File.pathSeparator + System.getenv("LD_LIBRARY_PATH"));
    
    if (useCppDebugStop) {
      env.put("MITI_DEBUG_MIMB", "ON");
    }

    if (keepMimbTempFiles) {
      env.put("MITI_KEEP_MIMB_TEMP_FILES", "ON");
    }

    if (useJavaDebugStop) {
      env.put("MITI_DEBUG_MIMB_JAVA", "ON");
    }

    // Create a temporary response file for the output.
    File    responseFile = File.createTempFile("mimbResponse", ".xml", inSetup.getTempDirectory());

    // A fallback only. The file is deleted explicitly once it has been read.
    responseFile.deleteOnExit();

    // Build the MIMB.exe command line.
    String[]  commands =  {
      binDir + File.separator + "MIMB" + (MachineInfo.isWindows() ? ".exe" : ""),
      "-r", "STDIN", "-y", responseFile.getAbsolutePath(), "-X", "1"
    };

    // Log the environment and command when debugging.
    if (MIRLogger.getGlobalLevel() >= MessageLiteral.DEBUG) {
      for (String key: env.keySet()) {
        String value = env.get(key);
        MBCM.ENVIRONMENT_VARIABLE.log(key, value);
      }
      MBCM.MIMB_COMMAND.log("\"" + StringUtil.join(commands, "\" \"") + "\"");
    }

    // Execute the MIMB.exe program.
    process = Exec.exec(commands, env, new File(binDir));

    // Initiate a thread to send the request to the standard input of MIMB.exe.
    // It is important to use a separate thread so that buffer blocking does NOT
    // occur should a small buffer size be encountered.
    MimbRequestWriter  stdIn = new MimbRequestWriter(process.getOutputStream(), inXmlRequest);

    stdIn.start();

    // Initialize the readers.
    InputStreamReader  stdOut = new InputStreamReader(process.getInputStream(), "utf-8");
    InputStreamReader  stdErr = new InputStreamReader(process.getErrorStream(), "utf-8");

    //read pid first
    StringBuffer pidBuffer = new StringBuffer();
    // The first stdout line must be "PID=<n>". Carriage returns are skipped, so "PID=1234\r\n"
    // gives 1234. The line is consumed here and never reaches the log.
    for (;;) {
      int ch = stdOut.read();
      if (ch < 0) break;
      if (ch=='\r') continue;
      if (ch=='\n') break;
      pidBuffer.append((char) ch);
    }
    String pidStr = pidBuffer.toString();

    long pid = -1;
    // A malformed line leaves pid at -1, and the forced kill below is then skipped.
    if (pidStr == null || pidStr.length() <= 0 || !pidStr.startsWith("PID=")) {
      MBCM.ERR_BAD_PID.log(pidStr);
    } else {
      try {
        pid = Long.parseLong(pidStr.substring("PID=".length()));
      } catch (NumberFormatException e) {
        MBCM.ERR_BAD_PID.log(pidStr);
      }
    }

    PrintStream     printStream = inUnprintStream;
    ByteArrayOutputStream logBuffer = null;
    // Without a caller stream, output is captured in memory so it can serve as the response if the
    // response file is empty.
    if (printStream == null) {
      logBuffer = new ByteArrayOutputStream();
      printStream = new PrintStream(logBuffer);
    }

    int             exitCode = 0;
    boolean         waiting = true;
    try {
      // Stdout and stderr are drained on every pass so the child never blocks on a full pipe. The
      // non-short-circuit | makes sure both are drained.
      while (waiting && !Thread.currentThread().isInterrupted()) {
        if (stdIn.getError() != null) {
          throw stdIn.getError();
        }

        try {
          // Waiting for process to complete?
          exitCode = process.exitValue();
          waiting = false;
        } catch (IllegalThreadStateException e) {}

        boolean hasLogs = Exec.redirectStream(stdOut, printStream)
                        | Exec.redirectStream(stdErr, printStream);
        if (printStream != null) {
          printStream.flush();
        }

        // Sleeps only when nothing was read, so heavy output is copied without delay.
        if (waiting && !hasLogs) {
          Thread.sleep(1); // Wait for child process to complete.
        }
      }
    }
    catch (InterruptedException e) {}

    // Still waiting here only after an interrupt. The exit code is reset to 0 so a forced stop is
    // not reported as an MIMB failure.
    if (waiting) {
      // Kill the MIMB process by its PID.
      exitCode = 0;
      if(pid >= 0){

        Process wwwf = null;
        String cmd = null;
        String[] cmdArgs;
        if (MachineInfo.isWindows()) {
          // On Windows, MIMB itself terminates the process by PID; elsewhere kill -9 is used. The
          // cmd string is used only for logging.
          cmd = binDir + File.separator + "MIMB.exe -y NUL -K " + pid;
          cmdArgs = new String[] {binDir + File.separator + "MIMB.exe", "-y", "NUL", "-K", Long.toString(pid)};
        } else {
          cmd = "kill -9 " + pid;
          cmdArgs = new String[] {"kill", "-9", Long.toString(pid)};
        }
        MBCM.MIMB_COMMAND.log(cmd);
        wwwf = Runtime.getRuntime().exec(cmdArgs);
        
        waiting = true;
        InputStreamReader killOut = new InputStreamReader(wwwf.getInputStream(), "utf-8");
        InputStreamReader killErr = new InputStreamReader(wwwf.getErrorStream(), "utf-8");
        try {
          // The kill command's output is drained the same way until it exits.
          while (waiting) {
            try {
              // Waiting for process to complete?
              wwwf.exitValue();
              waiting = false;
            } catch (IllegalThreadStateException e) {}

            boolean hasLogs = Exec.redirectStream(killOut, printStream)
                            | Exec.redirectStream(killErr, printStream);
            if (printStream != null) {
              printStream.flush();
            }

            if (waiting && !hasLogs) {
              Thread.sleep(1); /* Wait for child process to complete. */
            }
          }
        } catch (InterruptedException e) {}
      }
      
      // Wait for process to complete.
      while (true) {
        boolean hasLogs = false;
        try {
          hasLogs = Exec.redirectStream(stdOut, printStream);
          hasLogs |= Exec.redirectStream(stdErr, printStream);
          if (printStream != null) {
            printStream.flush();
          }
          process.exitValue();
          break;
        } catch (IllegalThreadStateException e) {
          if (!hasLogs) {
            try {
              Thread.sleep(100);
            } catch (InterruptedException e1) {}
            }
          }
      }
      process.destroy();

    }

    // Read the response from the temporary file. This is data sent to the bridge but not
    // user display or logging.

    String responseStr = FileUtil.readContent(responseFile, FileUtil.UTF8);
    StringBuffer        response = new StringBuffer(responseStr);
    // Removed right after reading, so the temporary file does not outlive the call.
    responseFile.delete();
    // Find the first non-whitespace character.
    int             pos = 0;

    // The captured log is used only when no caller stream was given. It is returned as-is if it
    // starts with '<'; otherwise it is wrapped as an error.
    if (response.length() == 0) {
      String logStr = null;
      // No response, return an error message based on the stdout and stderr of process.
      response = new StringBuffer();
      if (logBuffer != null) {
        logStr = logBuffer.toString("utf-8").trim();
      }
      if ((logStr == null) || (logStr.length() == 0)) {
        response.append(generateMimbErrorResponse(MBCM.EMPTY_MIMB_RESPONSE.getMessage()));
      } else {
        while ((pos < logStr.length()) && Character.isWhitespace(logStr.charAt(pos))) {
          pos++;
        }
        // logStr is trimmed and non-empty here, so pos is always a valid index.
        if (logStr.charAt(pos) == '<')
          response.append(logStr);
        else // Did not find XML, convert
          response.append(generateMimbErrorResponse(MBCM.EMPTY_MIMB_RESPONSE_WITH_STDOUT.getMessage(logStr)));
      }
    } else {
      // White space can occur before XML
      while ((pos < response.length()) && Character.isWhitespace(response.charAt(pos) )) {
        pos++;
      }
      // Non-XML text in the response file is wrapped in an error response instead of being
      // returned raw.
      if (response.charAt(pos) != '<'){
        String temp = response.toString();
        response = new StringBuffer();
        response.append(generateMimbErrorResponse(temp)); // Convert string
      }
    }

    // Check for an execution error (exit code).
    if (((exitCode >= -6) && (exitCode <= 12)) || (printStream == null)) {
      // MIRB execution was successful or cannot log message.
    }  else {
      printStream.println(MBCM.ERR_MIMB_EXE.getMessage(exitCode));
      printStream.flush();
    }

    return response.toString();
  }

  /**
   * The message is XML-escaped, so any text, including markup characters, produces well-formed
   * XML.
   */
  private static String generateMimbErrorResponse(String inMessage) {
    return  "<MimbErrorResponse><Log><Message type='NONE'>" + 
            XmlUtil.escapeXml(inMessage) +
            "</Message></Log></MimbErrorResponse>";
  }

  public static boolean getUseCppDebugDirectory() {
    return useCppDebugDirectory;
  }

  public static void setUseCppDebugDirectory(boolean flag) {
    useCppDebugDirectory = flag;
  }

}
