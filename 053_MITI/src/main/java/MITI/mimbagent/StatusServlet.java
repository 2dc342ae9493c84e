/*
 * Serves a status page that doubles as a control panel. Request parameters are applied first: log
 * level, four on/off switches set through static methods of MIRModelBridgeInterface, and the home
 * directory. The page then renders the resulting state. Each link on the page sends back one
 * parameter that sets or toggles a single setting, so changes are made by reloading this servlet
 * with a query string. The settings are global (logger level, bridge switches,
 * ServiceProviderEnvironment values), so a change affects all later requests. The page ends with
 * the statistics of every registered ServiceProviderServlet.
 */
package MITI.mimbagent;

import MITI.bridges.mimb.MIRModelBridgeInterface;
import MITI.providers.license.LicenseServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Servlet that reports the agent status. */
public class StatusServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	
    /**
     * @see HttpServlet#HttpServlet()
     */
    public StatusServlet() {
        super();
    }
    
    
	/**
     * Applies settings passed as request parameters and serves an HTML status page.
     * @see HttpServlet#service(HttpServletRequest, HttpServletResponse)
     */
    @Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		response.setContentType("text/html; charset=UTF-8");
		PrintWriter out = new PrintWriter(response.getOutputStream());
		
		// Text that is not an integer is silently ignored and the current level is kept.
		String logLevel = request.getParameter("logLevel");
		if (logLevel != null) {
			try { MIRLogger.setGlobalLevel(Integer.parseInt(logLevel)); }
			catch (NumberFormatException e) { /* NOP */ }
		}

		// List of names of parameters passed to this servlet that
		// should be interpreted as ON/OFF specifications of 
		// some behaviour to turn on or turn off.
		String elementaryStayDefinitions[] = {
			"mimbCppDebug",
			"mimbCppDebugDirectory",
			"mimbJavaDebug",
			"mimbKeepConvertedExportModel"
		};
		
		// For each listed parameter that is present, ON, TRUE or YES in any case sets its flag to
		// true, and any other value, even an empty one, sets it to false. An absent parameter
		// leaves the flag untouched. For example, ?mimbJavaDebug=yes turns the Java debug stop on,
		// and ?mimbJavaDebug=abc turns it off.
		for (int i = 0; i < elementaryStayDefinitions.length; i++) {
			String name = elementaryStayDefinitions[i];
			String parameter = request.getParameter(name);
			if (parameter != null) {
				if (parameter.equalsIgnoreCase("ON") || 
					parameter.equalsIgnoreCase("TRUE") || 
					parameter.equalsIgnoreCase("YES"))
				{
					if ("mimbCppDebug".equals(name)) MIRModelBridgeInterface.setUseCppDebugStop(true);
					if ("mimbCppDebugDirectory".equals(name)) MIRModelBridgeInterface.setUseCppDebugDirectory(true);
					if ("mimbJavaDebug".equals(name)) MIRModelBridgeInterface.setUseJavaDebugStop(true);
					if ("mimbKeepConvertedExportModel".equals(name)) MIRModelBridgeInterface.setKeepMimbTempFiles(true);
				}
				else {
					if ("mimbCppDebug".equals(name)) MIRModelBridgeInterface.setUseCppDebugStop(false);
					if ("mimbCppDebugDirectory".equals(name)) MIRModelBridgeInterface.setUseCppDebugDirectory(false);
					if ("mimbJavaDebug".equals(name)) MIRModelBridgeInterface.setUseJavaDebugStop(false);
					if ("mimbKeepConvertedExportModel".equals(name)) MIRModelBridgeInterface.setKeepMimbTempFiles(false);
				}
			}
		}
		
		// The value is set and then read back, so the page shows what is actually stored even when
		// no parameter was given.
		String mimbHome = request.getParameter("mimbHome");
		if (mimbHome != null) ServiceProviderEnvironment.setGlobalValue("miti.mimb.dir", mimbHome);
		mimbHome = ServiceProviderEnvironment.getGlobalValue("miti.mimb.dir");

		out.write("<html>\n");
		String param = request.getParameter("reloadProfiles");
		// Only reloadProfiles=0 or 1 produces a script that opens ReloadProfilesServlet in a new
		// window on this server name and port, with dev set to that value. Otherwise a no-op
		// reloadProfiles is defined, so the body's onload call always has a function to run.
		if("0".equals(param) || "1".equals(param)) {
			out.write("<head>\n<script type=\"text/javascript\">\n" +
					"  function reloadProfiles() {\n" +
					"    var url = \"http://" + request.getServerName() + ":" + request.getServerPort() + "/MIMB/" + 
					      "ReloadProfilesServlet" + "?dev=" + param + "\";\n" +
					"    newWindow = window.open(url,\"_blank\",\"\");\n" + 
					"  }\n</script>\n<head>\n");
		}
		else
		  out.write("<head>\n<script type=\"text/javascript\">\n  function reloadProfiles() {}\n</script>\n<head>\n");

		out.write("<body onload=\"reloadProfiles()\">\n");
		out.write("<h2>MIMB server v." + LicenseServiceProvider.getMimbVersion() + 
				" build date: " + LicenseServiceProvider.getMimbBuildDate() + "</h2>");
		
		// Report and change log level.
		out.write("<p>Log level: ");
		// Writes one entry per level, from DEBUG down to FATAL inclusive. The current level is
		// shown bold and the others link to ?logLevel with their number, which the parameter
		// handling above applies. LEVEL_TEXT is indexed by the level value itself.
		for (int level = MessageLiteral.DEBUG; level >= MessageLiteral.FATAL; level--) {
			if (MIRLogger.getGlobalLevel() == level)
				out.write("<b>" + MessageLiteral.LEVEL_TEXT[level] + "</b>");
			else
				out.write("<a href=\"?logLevel=" + level + "\">" + MessageLiteral.LEVEL_TEXT[level] + "</a>");
    		out.write("&nbsp;");
		}
		out.write("</p>");
		out.write("<p>MIMB home directory: " + escapeHtml(mimbHome) + "</p>");
		// Profile reload links appear only when a development profiles file is configured:
		// reloadProfiles=1 reloads from that path and 0 reverts to the packaged profiles.
		File file = MetaIntegrationConfiguration.getProfilesDevFile("profiles");
		if (file != null) {
			out.write("<p>Reload profiles from: <a href=\"?reloadProfiles=1\">" + file.getPath() + "</a>");
			out.write("<br><a href=\"?reloadProfiles=0\">Revert profiles back to compiled WAR file.</a>");
			out.write("</p>");
		}
		// Each switch's link carries the opposite of its current value, so clicking it toggles the
		// switch. While it is TRUE the link sends false, which the loop above maps to off.
		out.write("<p>MIMB C++ external debugger wait is set to " + 
				(MIRModelBridgeInterface.getUseCppDebugStop() ? "TRUE" : "FALSE") + 
				" <a href=\"?mimbCppDebug=" + 
				(MIRModelBridgeInterface.getUseCppDebugStop() ? "false" : "true") + 
				"\">(change)</a></p>");
		out.write("<p>MIMB C++ bridges run from _Debug directory " + 
				(MIRModelBridgeInterface.getUseCppDebugDirectory() ? "TRUE" : "FALSE") + 
				" <a href=\"?mimbCppDebugDirectory=" + 
				(MIRModelBridgeInterface.getUseCppDebugDirectory() ? "false" : "true") + 
				"\">(change)</a></p>");
		out.write("<p>MIMB Java external debugger wait is set to " + 
				(MIRModelBridgeInterface.getUseJavaDebugStop() ? "TRUE" : "FALSE") + 
				" <a href=\"?mimbJavaDebug=" + 
				(MIRModelBridgeInterface.getUseJavaDebugStop() ? "false" : "true") + 
				"\">(change)</a></p>");
		out.write("<p>MIMB keep converted export model is set to " + 
				(MIRModelBridgeInterface.isKeepMimbTempFiles() ? "TRUE" : "FALSE") + 
				" <a href=\"?mimbKeepConvertedExportModel=" + 
				(MIRModelBridgeInterface.isKeepMimbTempFiles() ? "false" : "true") + 
				"\">(change)</a></p>");
		// Appends the shared execution statistics and each registered provider servlet's version
		// line.
		ServiceProviderServlet.printAllHtmlStatistics(out);
		out.write("</body></html>\n");

        out.flush();
        out.close();
	}

    /**
     * Same escaping as in RemoteAgentServlet: the five HTML-special characters become entities,
     * and null prints as "null".
     */
    private static String escapeHtml(String value) {
    	String text = String.valueOf(value);
    	StringBuilder sb = new StringBuilder(text.length());
    	for (int i = 0; i < text.length(); i++) {
    		char c = text.charAt(i);
    		switch (c) {
    			case '<': sb.append("&lt;"); break;
    			case '>': sb.append("&gt;"); break;
    			case '&': sb.append("&amp;"); break;
    			case '"': sb.append("&quot;"); break;
    			case '\'': sb.append("&#39;"); break;
    			default: sb.append(c);
    		}
    	}
    	return sb.toString();
    }
}
