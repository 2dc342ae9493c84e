package MITI.web.mm.servlets.rest.v1.auth;

import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.common.SessionHandle;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.ApiKeySerializer;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * REST services for authentication
 *
 */
@Path("/auth")
public class Authentication extends MMRestServletBase {
	/**
	 * Log in to system to get an authentication token.
	 *
	 * @param user the user id to log in
	 * @param password the password to log in
	 * @return the authentication token if log in succeeds
	 */
	@GET
    @Path("/login")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response login(@QueryParam("user") String user,
			@DefaultValue("") @QueryParam("password") String password,
			@DefaultValue("false") @QueryParam("forceLogin") boolean forceLogin) {
		return loginInternal(user, password, false, forceLogin);
	}

	private Response loginInternal(String user, String password, boolean plainText, boolean forceLogin) {

		String strUser = user;
		if (strUser == null || strUser.isEmpty()) {
			return Response.status(400).entity("Request does not have user").build();
		}

		try {
			strUser = urlDecode(user);
			String strPassword = urlDecode(password);
			String session = encodeSession(((AuthenticationImpl) getServices().getAuthentication()).loginPlainText(strUser, strPassword, null, forceLogin));
			if (plainText) {
				return Response.status(200).entity(session).build();
			} else {
				ApiKey apiKey = new ApiKey();
				apiKey.setToken(session);

				return buildNormalResponse(ApiKeySerializer.buildJsonObject(apiKey));
			}
		} catch (Exception e) {
			return buildErrorResponse(e);
		}
	}

	/**
	* Log in to system to get an authentication token returned as plain text.
	*
	* @param user the user id to log in
	* @param password the password to log in
	* @return the authentication token if log in succeeds
	*/
	@GET
    @Path("/loginPlainText")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces({MediaType.TEXT_PLAIN, MediaType.APPLICATION_JSON})
	public Response loginPlainText(@QueryParam("user") String user,
			@DefaultValue("") @QueryParam("password") String password,
			@DefaultValue("false") @QueryParam("forceLogin") boolean forceLogin) {
		return loginInternal(user, password, true, forceLogin);
	}

	/**
	 * Log out user to release valid auth token.
	 *
	 * @param apiKey the authentication token
	 */
	@POST
    @Path("/logout")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response logout(@HeaderParam("api_key") String apiKey) {
        SessionHandle session;
        try {
            session = userAuthentication(apiKey);

			getServices().getAuthentication().logout(session);
		} catch (Exception e) {
			return buildErrorResponse(e);
		}
        return buildNormalResponse("");
	}
}
