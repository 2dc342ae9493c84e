/*
 * Builds the JSON object the client reads at startup. The object carries network identity, request
 * details, the lineage licence flag, the product version and display customisations from
 * MetaIntegrationConfiguration. It first needs the session manager from the HTTP session and
 * returns null when it is missing. It also clears the process id of the session registered under
 * the context's clientId. Licence-check failures end the request with a JSON error, while JSON or
 * host lookup failures are logged and rethrown.
 */
package MITI.web.mimb.actions.common;

import MITI.messages.MIMB.MIMBWEB;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameters;
import MITI.web.common.config.MetaIntegrationConfiguration;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBLicense;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.MIMBSessionManager;
import MITI.web.mimb.actions.SetSessionEnvironsAbstractAction;
import MITI.web.mimb.exceptions.CommandAlertException;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

@SuppressWarnings("restriction")
public class GetEnvironInfo extends SetSessionEnvironsAbstractAction {
  
  @Override
  public String runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
                           MIMBApplication application,
                           MIMBSession session)
    throws CommandFaultException, CommandAlertException {
    
    ServletContext context = request.getServletContext();
    // The configuration is initialised from the servlet context on every call, before any property
    // is read below.
    MetaIntegrationConfiguration.init(context);
     
    JSONStringer json = new JSONStringer();
    // A missing manager means the HTTP session no longer holds it; the method prints the expiry
    // message and returns null instead of JSON.
    MIMBSessionManager sessionManager = (MIMBSessionManager)request.getSession().getAttribute("_SESSION_OBJECT");
    if(sessionManager == null){
      System.out.println(MIMBWEB.INFO_SESSION_EXPIRE.getMessage());
      return(null);
    }
    // The clientId is a servlet-context attribute, so the same id is used for every request in
    // this web application.
    sessionManager.getSession((String)context.getAttribute("clientId")).clearProcessId();
    try {
      json.object();

      // user identity related stuff
      InetAddress localMachineIP = InetAddress.getLocalHost();
      InetAddress mimbClientIP = InetAddress.getByName(request.getRemoteAddr());

      // True when the request's remote address is a loopback address, meaning the client runs on
      // the server machine.
      json.key("localEqualsHost").value(mimbClientIP.isLoopbackAddress());
      String url = context.getInitParameter("miti.localtomcat.url");
      json.key("mimbserviceUrl").value(url);
      // The server's own address, as resolved by InetAddress.getLocalHost.
      String hostForAttachments = localMachineIP.getHostAddress();
      json.key("hostMachine").value(hostForAttachments);
      json.key("exportOnly").value(request.getSession().getAttribute("exportOnly"));
      json.key("clientId").value(context.getAttribute("clientId"));
      // web session properties
      String httpScheme = request.getScheme();
      json.key("httpProtocol").value(httpScheme);
      String hostName = request.getServerName();
      json.key("hostName").value(hostName);
      json.key("hostPort").value(request.getServerPort());
      String contextRoot = request.getContextPath();
      json.key("contextRoot").value(contextRoot);
      // client identity
      try {
        String host = httpScheme + "://" + request.getServerName() + ":" + request.getServerPort()  + "/" + "MIMBWebServices";

        // Any licence-check error returns a JSON error at once, and the partly written object is
        // discarded.
        boolean showLineage = MIMBLicense.canShowLineage(host);
        json.key("canShowLineage").value(showLineage);
      } catch (MalformedURLException e) {
        return(AppHelper.createJsonizedError(e));
      } catch (RemoteException e) {
        return(AppHelper.createJsonizedError(e));
      } catch (RuntimeException e){
        // Runtime failures are also written to the application log before the error reply.
        MIMBWEB.ERR_APPLICATION_EXCEPTION.log(e, e.getMessage());
        return(AppHelper.createJsonizedError(e));
      }

      // The version string is read from the servlet context.
      json.key("productVersion").value(AppHelper.getVersionInfo(context).getVersionString());

      // custom/user data sent to the client for display
      json.key("custom_headerLogoPath").value(MetaIntegrationConfiguration.getProperty("miti.mimb.header.logoimage"));
      // to define custom logo head of login screen
      json.key("custom_loginheaderLogoUrl").value(MetaIntegrationConfiguration.getProperty("miti.mimb.about.logo.url"));
      json.key("custom_loginheaderLogoPath").value(MetaIntegrationConfiguration.getProperty("miti.mimb.about.logoimage"));
      json.key("custom_loginheaderTitle").value(MetaIntegrationConfiguration.getProperty("miti.mimb.about.title"));
      json.key("custom_loginheaderTitle2").value(MetaIntegrationConfiguration.getProperty("miti.mimb.about.title2"));
      // custom app icon
      json.key("custom_appIcon").value(MetaIntegrationConfiguration.getProperty("miti.mimb.appicon"));

      // Properties without a value fall back to built-in defaults: a default link address,
      // "DimGray" for the font colour and "#FFFFFF" for the background.
      String tmpStr = MetaIntegrationConfiguration.getProperty("miti.mimb.header.logo.url");
      if(tmpStr == null){
        tmpStr = "http://www.vendor.example";
      }
      json.key("custom_headerLogoUrl").value(tmpStr);
      
      tmpStr = MetaIntegrationConfiguration.getProperty("miti.mimb.header.fontcolor");
      if(tmpStr == null){
        tmpStr = "DimGray";
      }
      json.key("custom_headerColor").value(tmpStr);
      // simple background color of the header
      tmpStr = MetaIntegrationConfiguration.getProperty("miti.mimb.header.bgcolor");
      if(tmpStr == null){
        tmpStr = "#FFFFFF";
      }
      json.key("custom_headerBgColor").value(tmpStr);
      // the mimb name
      tmpStr = MetaIntegrationConfiguration.getProperty("miti.mimb.header.title");
      // Both title keys are added only when configured, so the client must handle their absence.
      if(tmpStr != null){
        json.key("custom_headerTitle").value(tmpStr);
      }

      // the mimb name's suffix
      tmpStr = MetaIntegrationConfiguration.getProperty("miti.mimb.header.title2");
      
      if(tmpStr != null){
        json.key("custom_headerTitle2").value(tmpStr);
      }

      // the "support" link
      tmpStr = MetaIntegrationConfiguration.getProperty("miti.mimb.header.support.url");
      if(tmpStr == null){
        tmpStr = "http://www.vendor.example/Support";
      }
      json.key("custom_headerSupportUrl").value(tmpStr);
      
      tmpStr = MetaIntegrationConfiguration.getProperty("miti.mimb.header.abouturl");
      if(tmpStr != null && tmpStr.length()>0) {
        json.key("custom_headerTitle2").value(tmpStr);
      }

      tmpStr = MetaIntegrationConfiguration.getProperty("miti.mimm.aboutpage");
      // The about page key is sent only for a non-empty value.
      if(tmpStr != null && tmpStr.length()>0) {
        json.key("custom_aboutpageURL").value(tmpStr);
      }

      // Both flags depend only on the property being present, whatever its value; when the
      // property is absent the key is omitted rather than sent as false.
      if(MetaIntegrationConfiguration.getProperty("miti.mimb.benice") != null){
        json.key("javascriptisawesome").value(true);
      }
      if(MetaIntegrationConfiguration.getProperty("miti.mimm.inhouseversion") != null){
        json.key("inhouseversion").value(true);
      }
      json.endObject();
    } catch (JSONException | UnknownHostException e) {
      ServerLogUtil.logCriticalError(e);
      throw(new CommandFaultException(e));
    }
    return(json.toString());
  }

}
