package MITI.web.mm.servlets.rest.v1.operations;

import MITI.MIRException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.ScriptDefinition;
import MITI.server.services.operation.internal.OperationInternal;
import MITI.util.log.LogContext;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.log.PrintStreamLogEventHandler;
import MITI.util.text.MessageLiteral;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.FormDataParam;

/**
 * A REST API servlet/method to run a user java script.
 */
@Path("/operations/runUserJavaScript")
public class RunUserJavaScript extends MMRestServletBase {
  /**
   * POST request to run a script file
   * @param apiKey
   * @param scriptFilePath
   * @param logFilePath
   * @return The response of the script run
   */
  @POST
  @Consumes(MediaType.TEXT_PLAIN)
  @Produces({MediaType.APPLICATION_JSON})
  public Response execute(@DefaultValue("") @HeaderParam("api_key") String apiKey, @QueryParam("scriptFilePath") String scriptFilePath, @QueryParam("logFilePath") String logFilePath) {
    SessionHandle handle = null; // Handle object of controller server
    try {
      handle = userAuthentication(apiKey);
    }
    catch (Exception ex) {
      return buildErrorResponse(ex);
    }

    return runJavaScript(handle, scriptFilePath, logFilePath, false);
  }

  /**
   * POST operation to run a script file (submit form)
   * @param username
   * @param password
   * @param scriptFilePath
   * @param logFilePath
   * @return The response of the script run
   */
  @Path("/runRegressionTests")
  @POST
  @Consumes({MediaType.MULTIPART_FORM_DATA})
  @Produces(MediaType.APPLICATION_JSON)
  public Response execute(
    @DefaultValue("") @QueryParam("username") String username,
    @DefaultValue("") @QueryParam("password") String password,
    @FormDataParam("scriptFilePath") String scriptFilePath,
    @FormDataParam("logFilePath") String logFilePath) {
    
    SessionHandle handle = null; // Handle object of controller server
    try {
      handle = userAuthentication(username, password);
    }
    catch (Exception ex) {
      return buildErrorResponse(ex);
    }
    
    return runJavaScript(handle, scriptFilePath, logFilePath, true);
  }
  
  /**
   * Run Java Script
   * @param handle
   * @param scriptFilePath
   * @param logFilePath
   * @param logout whether the session is ended after the run (the one the run logged in)
   * @return The response of the script run
   */
  private Response runJavaScript(SessionHandle handle, String scriptFilePath, String logFilePath, boolean logout) {
    // check if all the required parameters are specified
    Response checkResult = checkRequiredParameter("scriptFilePath", scriptFilePath);
    if (checkResult != null) {
      return checkResult;
    }
    
    checkResult = checkRequiredParameter("logFilePath", logFilePath);
    if (checkResult != null) {
      return checkResult;
    }

    try {
      scriptFilePath = urlDecode(scriptFilePath);
      logFilePath = urlDecode(logFilePath);
    }
    catch (IOException ex) {
      return buildErrorResponse(ex);
    }

    PrintStream writer = System.out;
    MIRLogger callerLogger = LogContext.getLogContext().getLogger();
    try {
      boolean isAdmin = getServices().getAuthorization().isApplicationAdmin(handle);
      if (isAdmin == false) {
        throw new MIRException("Must be administrator to run the script");
      }

      //
      // Create an MIR log file so as to collect information messages
      //
      try {
        MIRLogger.init(new LogEventHandler[]{new PrintStreamLogEventHandler(writer = new PrintStream(new FileOutputStream(new File(logFilePath))))}).setLocalLevel(MessageLiteral.INFO);
      }
      catch (IOException e) {
        throw new MIRException("Initialization of logger failed");
      }

      try {
        File scriptFile = new File(scriptFilePath);

        OperationParameters parms = new OperationParameters();
        // create a script definition...
        ScriptDefinition def = new ScriptDefinition(scriptFile);
        List<String> scriptLines = loadScriptLines(new FileInputStream(scriptFile));
        def.setLines(scriptLines.toArray(new String[scriptLines.size()]));

        // next requires an internal API so we need to cast to proper OperationInternal
        OperationInternal op = (OperationInternal)getServices().getOperation();

        // now run this...
        op.executeScript(handle, def, parms);
      }
      catch (Exception e) {
        throw new MIRException("Execution of java script file failed");
      }
      finally {
        // the thread logs again as it did before the script
        LogContext.getLogContext().setLogger(callerLogger);
        if (logout)
          getServices().getAuthentication().logout(handle);
        if (writer != System.out) {
          writer.close();
        }
      }
    }
    catch (Exception e) {
      return buildErrorResponse(e);
    }

    return buildNormalResponse("");
  }

  /**
   * Load script lines from an input stream
   * @param script The stream of characters comprising the script
   * @return A list of parsed script lines
   * @throws IOException
   */
  private List<String> loadScriptLines(InputStream script) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(script, "UTF-8"));
    List<String> lines = new ArrayList<String>();
    try {
      String s;
      while ((s = reader.readLine()) != null) {
        lines.add(s);

      }
    } finally {
      reader.close();
    }
    return lines;
  }
}
