/*
 * Starts a listener thread and an agent thread inside the web container when agent.properties
 * supplies both a server URL and an agent name, and interrupts them when the servlet is destroyed.
 * init reads version data from the jar holding RemoteAgent, then reads the properties file and
 * strips trailing slashes from the URL. It then builds the Listener and hands it to the
 * RemoteAgent, so the listener must exist before the agent. service renders an HTML page from the
 * values set in init. Version and build date are static, so every instance shares them.
 */
package MITI.mimbagent;

import MITI.mimbagent.standalone.Listener;
import MITI.mimbagent.standalone.RemoteAgent;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.VersionInfo;
import MITI.util.file.PropertyFile;
import MITI.util.log.MIRLogger;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Servlet used to run a remote agent inside a web container. */
public class RemoteAgentServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays empty unless agent.properties gives a non-empty M_SERVER_URL; an empty value makes
	 * init return before any thread is created.
	 */
	private String serverUrl = "";
	private String agentId = "";
	/**
	 * Static, so the values loaded by any instance's init are seen by all instances; they remain
	 * empty strings when the jar version info lacks them.
	 */
	private static String agentVersion = "";
	private static String agentBuildDate = "";
	
	/**
	 * These four stay null when init returns early or the Listener constructor throws, which is
	 * why destroy checks the threads for null.
	 */
	private Thread listenerThread = null;
	private Thread agentThread = null;
	private Listener listener = null;
	private RemoteAgent agent = null;
	private MIRLogger logger = null;
	
    /**
     * @see HttpServlet#HttpServlet()
     */
    public RemoteAgentServlet() {
        super();
    }
    
    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        MetaIntegrationConfiguration.init(getServletContext());

        // Determine agent version and build date from Jar file. 
        VersionInfo versionInfo = VersionInfo.loadMitiJar(RemoteAgent.class);
        // Version and date are read only when the jar info names a component. Each is copied only
        // if non-null, so partial info still fills in the other value.
        if (versionInfo != null && versionInfo.getComponent() != null){
        	if (versionInfo.getVersionString() != null)
        		agentVersion = versionInfo.getVersionString();
            if (versionInfo.getDate() != null)
            	agentBuildDate = versionInfo.getDate();
        }
        
        logger = MIRLogger.getLogger();
        
        // Values from the file replace the defaults only when non-empty, and a missing file leaves
        // both empty.
        File file = MetaIntegrationConfiguration.getConfigurationFile("agent.properties");
        if (file.exists()) {
        	Map properties = new PropertyFile(file).getProperties();
        	String server = (String) properties.get("M_SERVER_URL");
        	String agent = (String) properties.get("M_AGENT_NAME");
        	if (server != null && !server.isEmpty())
        		serverUrl = server;
        	if (agent != null && !agent.isEmpty())
        		agentId = agent;
        }

        // Both values are required to start the threads; otherwise the servlet only serves its
        // info page. The logger is assigned above this return, so service can still read its
        // level.
        if (serverUrl == null || serverUrl.isEmpty() || 
        	agentId == null || agentId.isEmpty())
        	return;
        
        // Remove trailing slashes from the specified server URL.
        while (serverUrl.endsWith("/"))
        	serverUrl = serverUrl.substring(0, serverUrl.length() - 1);
        
        try {
        	// If the Listener constructor throws MalformedURLException, init still ends normally
        	// and no thread is started.
        	listener = new Listener(serverUrl, agentId, agentVersion);
    		listenerThread = new Thread(listener, "Agent Listener");
    		listenerThread.start();

    		// The agent receives the already running listener, so both threads share that one
    		// Listener instance.
    		agent = new RemoteAgent(listener, logger);
    		agentThread = new Thread(agent, "Agent");
    		agentThread.start();
		} catch (MalformedURLException e) {
		}
    }
    
    /**
     * @see Servlet#destroy()
     */
    @Override
	public void destroy() {
    	// interrupt only signals the threads; destroy does not wait for them to finish. Threads
    	// already flagged as interrupted are not interrupted again.
    	if (listenerThread != null && !listenerThread.isInterrupted())
    		listenerThread.interrupt();
    	if (agentThread != null && !agentThread.isInterrupted())
    		agentThread.interrupt();
	}
    
	/**
     * Serves an HTML page with the agent version and configuration.
     * @see HttpServlet#service(HttpServletRequest, HttpServletResponse)
     */
    @Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		PrintWriter out = new PrintWriter(response.getOutputStream());

		out.write("<html>\n");
		out.write("<head>\n<head>\n");
		out.write("<body>\n");
		out.write("<h2>MIMB Agent version " + agentVersion + 
				" build date: " + agentBuildDate + "</h2>");
		out.write("<p>Log level: " + logger.getLevel());
		out.write("</p>");
		// The home directory is a global value that StatusServlet can change from a request
		// parameter, and it is escaped before it is written into the page.
		String mimbHome = ServiceProviderEnvironment.getGlobalValue("miti.mimb.dir");
		out.write("<p>MIMB home directory: " + escapeHtml(mimbHome) + "</p>");
		out.write("<p>Server URL: " + serverUrl + "</p>");
		out.write("<p>Agent ID: " + agentId + "</p>");
		out.write("</body></html>\n");

        out.flush();
        out.close();
	}

    /**
     * Replaces the five HTML-special characters with entities, so "a<b" becomes "a&lt;b".
     * String.valueOf turns a null value into the text "null" rather than failing.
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
