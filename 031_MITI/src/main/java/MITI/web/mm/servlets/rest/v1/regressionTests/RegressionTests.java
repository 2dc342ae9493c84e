package MITI.web.mm.servlets.rest.v1.regressionTests;

import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;
import MITI.util.config.MitiConfig;
import MITI.web.common.config.MetaIntegrationConfiguration;
import MITI.web.mm.servlets.MMServicesServlet;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * A REST API servlet/method to run regression tests.
 */
@Path("/regressionTests")
public class RegressionTests extends MMRestServletBase {
  /**
   * GET operation to run regression tests
   * @param username
   * @param password
   * @param tests The tests to run. "all" (default) if unspecified.
   * @return An empty response on success, an error response otherwise
   */
  @Path("/run")
  @GET
  @Consumes({MediaType.MULTIPART_FORM_DATA})
  @Produces(MediaType.APPLICATION_JSON)
  public Response execute(
    @DefaultValue("") @QueryParam("username") String username,
    @DefaultValue("") @QueryParam("password") String password,
    @DefaultValue("all") @QueryParam("tests") String tests) {
    
    SessionHandle handle = null; // Handle object of controller server
    try {
      handle = userAuthentication(username, password);
    }
    catch (Exception ex) {
      return buildErrorResponse(ex);
    }
    
    // load the test framework from the unit test jar
    MitiConfig mitiConfig = MetaIntegrationConfiguration.getMitiConfig();
    File jarArchiveFile = new File(mitiConfig.getHomeDirectory(), "java/UnitTest.jar");
    if (jarArchiveFile.exists() && jarArchiveFile.isFile()){
      URLClassLoader dynamicLoader = null;

      try {
        dynamicLoader = new URLClassLoader(new URL[] {jarArchiveFile.toURI().toURL()}, getClass().getClassLoader());

        Class cls = dynamicLoader.loadClass("MITI.TestFramework");
        if (cls != null) {
          Method testMethod = cls.getMethod("runTests", Services.class, SessionHandle.class, String.class);
          if (testMethod != null) {
            testMethod.invoke(null, MMServicesServlet.getServices(), handle, tests);
          }
        }
      }
      catch (Exception e) {
        return buildErrorResponse(e);
      }
      finally {
        if (dynamicLoader != null) {
          try {
            dynamicLoader.close();
            dynamicLoader = null;
            System.gc();
          }
          catch (IOException ex) {
          }
        }
      }
    }
    
    return buildNormalResponse("");
  }  
}
