/*
 * Exposes an XML-over-HTTP channel through which an agent fetches requests and returns their
 * responses. getRequest and putResponse both validate their form fields, require the agent's
 * version string to equal the server's, and require the database to be INITIALIZED before touching
 * the RemoteRequest service. Every outcome, including errors, is sent with HTTP status 200. The
 * body is the request XML, an <Error> element built by generateErrorResponse, or a <Success>
 * element. getServerVersion resolves the server version and caches it in a static field shared by
 * all instances.
 */
package MITI.web.mm.servlets.rest;

import MITI.server.services.remoterequest.RemoteRequest;
import MITI.server.services.remoterequest.RemoteRequestException;
import MITI.server.services.remoterequest.RequestMessage;
import MITI.server.services.remoterequest.ResponseMessage;
import MITI.server.services.remoterequest.impl.RemoteRequestImpl;
import MITI.util.VersionInfo;
import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;
import MITI.web.common.AppHelper;
import MITI.web.mm.servlets.MMServicesServlet;
import MITI.web.mm.servlets.MMServicesServlet.DBInitStatus;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.FormDataParam;

@Path("/RemoteRequest")
public class RemoteRequestServlet extends MMRestServletBase {
    
    /**
     * Wait limit passed to waitForRequest on every getRequest call.
     */
    private static final int MAX_TIMEOUT = 30;
    /**
     * These strings are written verbatim into the code attribute of the <Error> element.
     * NO_REQUEST_YET also travels as an Error element even though it is not a failure of the call.
     */
    private static final String ERROR_MISSING_PARAMETER = "MISSING_PARAMETER";
    private static final String ERROR_MM_UNAVAILABLE = "MM_NOT_INITIALIZED";
    private static final String ERROR_INCOMPATIBLE_VERSION = "INCOMPATIBLE_VERSION";
    private static final String NO_REQUEST_YET = "NO_REQUEST_YET";
    private static final String ERROR_CANNOT_GET_REQUEST = "ERROR_CANNOT_GET_REQUEST";
    private static final String ERROR_CANNOT_PUT_RESPONSE = "ERROR_CANNOT_PUT_RESPONSE";

	/**
	 * Simple service to check that the API is up and running.
	 */
	@Path("/hello")
	@GET
	@Produces(MediaType.TEXT_PLAIN)
	public String sayPlainTextHello() {
		return "Hello MM RemoteRequest API";
	}

    
    /**
     * Static cache filled only by getServerVersion; getRequest and putResponse read it through a
     * local variable of the same name.
     */
    private static String serverVersion = null;

    @Path("/getRequest")
    @POST
    @Produces(MediaType.TEXT_XML)
    public Response getRequest(@FormDataParam("AgentID") String agentId, @FormDataParam("AgentVersion") String agentVersion) {
        // Checks run in a fixed order and the first failure returns, so a request missing both
        // fields reports only AgentID.
        if (agentId == null || agentId.isEmpty()) {
            String response = generateErrorResponse(ERROR_MISSING_PARAMETER, "AgentID", null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        if (agentVersion == null || agentVersion.isEmpty()) {
            String response = generateErrorResponse(ERROR_MISSING_PARAMETER, "AgentVersion", null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        
        String serverVersion = getServerVersion();
        // An exact string match is required; any difference returns INCOMPATIBLE_VERSION with the
        // server's version as data.
        if(!agentVersion.equals(serverVersion)) {
            String response = generateErrorResponse(ERROR_INCOMPATIBLE_VERSION, serverVersion, null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        
        DBInitStatus status = MMServicesServlet.getDBInitStatus();
        // The version check comes first, so a mismatched agent is told about the version even
        // while the database is not yet initialized.
        if (status != DBInitStatus.INITIALIZED) {
            String response = generateErrorResponse(ERROR_MM_UNAVAILABLE, status.toString(), null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        
        RemoteRequest remoteRequest = MMServicesServlet.getServices().getRemoteRequest();
        
        RequestMessage req = null;
        
        try {
        	req = remoteRequest.waitForRequest(agentId, MAX_TIMEOUT);
    
            // A non-null request is returned as its own XML; a null result is answered with
            // NO_REQUEST_YET.
            if(req != null) {
            	String response = req.toXML();
    	        return Response.status(Response.Status.OK).entity(response).build();    
            }
            
            String response = generateErrorResponse(NO_REQUEST_YET, null, null);
            return Response.status(Response.Status.OK).entity(response).build();
        } catch (RemoteRequestException e) {
            // The exception's message becomes the data attribute and its toString becomes the
            // cause attribute, both XML-escaped.
            String response = generateErrorResponse(ERROR_CANNOT_GET_REQUEST, e.getMessage(), e);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        
    }
    
    @Path("/putResponse")
    @POST
    @Produces(MediaType.TEXT_XML)
    public Response putResponse(@FormDataParam("AgentID") String agentId, @FormDataParam("AgentVersion") String agentVersion, @FormDataParam("MessageID")String messageId, @FormDataParam("Text")String text, @FormDataParam("Expiration") String expiration) {
        // All five fields are required and are checked in this order before the version check.
        if (agentId == null || agentId.isEmpty()) {
            String response = generateErrorResponse(ERROR_MISSING_PARAMETER, "AgentID", null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        if (agentVersion == null || agentVersion.isEmpty()) {
            String response = generateErrorResponse(ERROR_MISSING_PARAMETER, "AgentVersion", null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        if (messageId == null || messageId.isEmpty()) {
            String response = generateErrorResponse(ERROR_MISSING_PARAMETER, "MessageID", null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        if (text == null || text.isEmpty()) {
            String response = generateErrorResponse(ERROR_MISSING_PARAMETER, "Text", null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        if (expiration == null || expiration.isEmpty()) {
            String response = generateErrorResponse(ERROR_MISSING_PARAMETER, "Expiration", null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        
        String serverVersion = getServerVersion();
        if(!agentVersion.equals(serverVersion)) {
            String response = generateErrorResponse(ERROR_INCOMPATIBLE_VERSION, serverVersion, null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        
        ResponseMessage responseMessage = new ResponseMessage();
        // MessageID and Expiration arrive as text and are converted by SoapUtil.getLong before the
        // database status is checked.
        responseMessage.setId(SoapUtil.getLong(messageId));
        responseMessage.setText(text);
        responseMessage.setExpirationTime(SoapUtil.getLong(expiration));

        DBInitStatus status = MMServicesServlet.getDBInitStatus();
        if (status != DBInitStatus.INITIALIZED) {
            String response = generateErrorResponse(ERROR_MM_UNAVAILABLE, status.toString(), null);
            return Response.status(Response.Status.OK).entity(response).build();
        }
        
        RemoteRequest remoteRequest = MMServicesServlet.getServices().getRemoteRequest();
        
        try {
            // A failure here yields ERROR_CANNOT_PUT_RESPONSE; on success the body is the fixed
            // <Success></Success> element.
            remoteRequest.sendResponse(agentId, responseMessage);
        } catch (RemoteRequestException e) {
            String response = generateErrorResponse(ERROR_CANNOT_PUT_RESPONSE, e.getMessage(), e);
            return Response.status(Response.Status.OK).entity(response).build();
        }
    
        return Response.status(Response.Status.OK).entity(generateSuccessMessage()).build();
    }

    /**
     * First tries the version of the jar that holds RemoteRequestImpl, accepted only if it has
     * both a component and a version string. Otherwise it falls back to the servlet context's
     * version info. Once the static value is non-null it is reused and neither source is read
     * again.
     */
    private String getServerVersion() {
        if(serverVersion == null) {
            VersionInfo version = VersionInfo.loadMitiJar(RemoteRequestImpl.class);
            if(version != null && version.getComponent() != null && version.getVersionString() != null) {
                serverVersion = version.getVersionString();
            }
        }
        if(serverVersion == null) {
            serverVersion = AppHelper.getVersionInfo(config.getServletContext()).getVersionString();
        }
        return serverVersion;
    }

    private String generateSuccessMessage(){

        // Always yields "<Success></Success>".
        StringBuffer b = new StringBuffer();

        b.append("<Success");

        b.append(">");

        b.append("</Success>");

        return b.toString();
    }
    /**
     * Builds one empty Error element with single-quoted attributes, so (MISSING_PARAMETER,
     * "AgentID", null) gives <Error code='MISSING_PARAMETER' data='AgentID'></Error>. errData and
     * the cause's toString are XML-escaped; errCode is appended as given.
     */
    private String generateErrorResponse(String errCode, String errData, Exception errCause) {

        StringBuffer b = new StringBuffer();

        b.append("<Error");

        b.append(" code='").append(errCode).append("'");

        // Null or empty data leaves out the data attribute entirely.
        if(errData != null && ! errData.isEmpty()){
            b.append(" data='").append(XmlUtil.escapeXml(errData)).append("'");
        }

        if(errCause != null) {
            b.append(" cause='").append(XmlUtil.escapeXml(errCause.toString())).append("'");
        }

        b.append(">");

        b.append("</Error>");


        return b.toString();

    }

    
}
