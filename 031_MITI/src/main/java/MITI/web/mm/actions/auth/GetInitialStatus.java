/*
 * Answers the client's startup request with one JSON object describing server state. It covers
 * database init status and errors, license details, connection options, customization, version and
 * context root. Once services exist it adds the authentication mode, with an OAuth authorization
 * URL or SAML request data. No valid session is needed; an invalid one only adds logoutPage.
 * Private helpers assemble the SAML block and the service provider URLs.
 */
package MITI.web.mm.actions.auth;

import MITI.MIRException;
import MITI.license.mm.MmLicenseFile;
import MITI.messages.MM.MIRWEB;
import MITI.sdk.MIRAuthenticationMode;
import MITI.server.services.Services;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authentication.oauth.OAuthServer;
import MITI.server.services.authentication.saml.SAMLServer;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.util.VersionInfo;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
import MITI.web.mm.actions.Action;
import MITI.web.mm.actions.UserSessionState;
import MITI.web.mm.actions.repository.GetDbCnx;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetInitialStatus extends Action {
	
	@Override
	protected void doExecute(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters) throws Exception {
		JSONStringer res = new JSONStringer();
		
		try { 
			res.object();
			
			// Checked first; a missing or expired token is not an error here.
			UserSessionState sessionState = AuthHelper.validateUserSession(request);
			MMServicesServlet.DBInitStatus initStatus = MMServicesServlet.getDBInitStatus();
			try {
				// add context root
				if (sessionState != UserSessionState.VALID) {
					res.key("logoutPage");
					res.value(request.getContextPath());
				}
                
				// add initStatus
				res.key("dbinit");
				res.value(initStatus.toString());
				
				// add hasLicense
				if (initStatus == MMServicesServlet.DBInitStatus.DB_EMPTY) {
				    res.key("hasLicense");
				    res.value(MMServicesServlet.hasDefaultLicense());
				}
				
				// add dbInitError
				String dbInitError = MMServicesServlet.getDbInitError();
				// The error is nested as {"message":"DB initialization failed","details":<error
				// text>}.
				if (dbInitError != null && dbInitError.length() > 0) {
					res.key("dbInitError");
					res.object();
					res.key("message");
					res.value("DB initialization failed");
					res.key("details");
					res.value(dbInitError);
					res.endObject();
				}
				
		        // oemCode comes from parsing the default license text, separately from the license
		        // service queried further down.
		        String defaultLicense = MMServicesServlet.getDefaultLicense();
		        if (defaultLicense != null) {
		            MmLicenseFile licFile = new MmLicenseFile();
		            licFile.read(defaultLicense);
		            res.key("oemCode");
		            res.value(licFile.getOEMCode());
		        }
		        
                GetDbCnx.getDBCnxOptions(res);

				Helper.getCustomization(res, MMServicesServlet.getSystemSession());

				VersionInfo buildInfo = AppHelper.getVersionInfo(request.getServletContext());
				res.key("productVersion");
				res.value(buildInfo.getVersionString());
				res.key("buildDate");
				res.value(buildInfo.getDate());

		        res.key("contextRoot");
		        res.value(request.getContextPath());
		        
				Services services = MMServicesServlet.getServices();

				String remoteUser = request.getRemoteUser();
				res.key("remoteUser");
				// Only whether a remote user is present is sent, never the name itself.
				res.value(remoteUser != null && remoteUser.length() > 0);

				// Services may be null before the database is set up; the authentication and
				// license keys are then left out.
				if (services != null) {
					Authentication authentication = services.getAuthentication();
					byte authMode = authentication.getAuthenticationMode(MMServicesServlet.getSystemSession());
					res.key("authenMode");
					res.value(MIRAuthenticationMode.toString(authMode));

					// get redirect uri from request, redirect to Explorer as default
					String redirectTo = parameters.getString("redirectTo");
					// With no redirectTo parameter the target is "/MM/Explorer"; the value feeds
					// the OAuth URL or the SAML relay state.
					String redirectUri = redirectTo != null && !redirectTo.isEmpty() ? redirectTo : "/MM/Explorer";

					// 3: OAuth, 4: SAML
					if (authMode == 3) {
						OAuthServer oauthServer = authentication.getOAuthServer(null);
						// authURL is added only when both the OAuth server and the settings built
						// from it are available.
						if (oauthServer != null) {
							OAuthSettings settings = OAuthSettings.init(oauthServer, request);
							if (settings != null) {
								res.key("authURL");
								res.value(settings.buildAuthURI(redirectUri));
							}
						}
					} else if (authMode == 4) {
						appendSamlInfo(res, authentication, request, redirectUri);
					}
					
					// add licenseCode
					try {
						int code = MMServicesServlet.getServices().getLicense().getOEMCode(MMServicesServlet.getSystemSession());
						res.key("licenseCode");
						res.value(code);
						String expiryDate = MMServicesServlet.getServices().getLicense().getExpirationDate(MMServicesServlet.getSystemSession());
						if (expiryDate != null) {
							// expiryDate holds display text with the message prefix, not the raw
							// date.
							String text = MIRWEB.MSG_LICENSE_EXPIRES.getText() + expiryDate;
							res.key("expiryDate");
							res.value(text);
						}
					} catch (AuthorizationException | AuthenticationException | LicenseException e) {
						// ignore
					}
				}
			} catch (ServletException | JSONException | MIRException | LicenseException | AuthorizationException | AuthenticationException e) {
				// Any of these failures aborts the whole reply, so nothing is sent.
				throw new CommandFaultException(e);
			}

			res.endObject();
			sendJson(res.toString(), request, response);
		} catch (JSONException e) {
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Writes a samlData object; any failure inside it, including missing endpoints, is written
	 * into that object as an error instead of aborting the status reply. The redirect binding is
	 * chosen when its endpoint is set, and the POST binding only when the redirect endpoint is
	 * empty.
	 */
	private void appendSamlInfo(JSONStringer res, Authentication authentication, HttpServletRequest request, String redirectTo) throws JSONException {
		res.key("samlData");
		res.object();
		try {
			AuthenticationInternal authenticationInternal = (AuthenticationInternal)authentication;
			SAMLServer samlServer = authentication.getSAMLServer(null);
			String loginRedirectEndPoint = samlServer.getSsoHttpRedirectBindingEndpoint();
			String loginPostEndPoint = samlServer.getSsoHttpPostBindingEndpoint();
			String providerName = buildServiceProviderEntityID(request);
			String assertionConsumerServiceURL = buildAssertionConsumerServiceURL(request);
			// The relay state is derived from the redirect target by OAuthSettings.randomizeState.
			String relayState = OAuthSettings.randomizeState(redirectTo);
			String binding = loginRedirectEndPoint == null || loginRedirectEndPoint.length() <= 0 ? 
					(loginPostEndPoint == null || loginPostEndPoint.length() <= 0 ? null : "http-post") :
					"http-redirect";
			if (binding == null) {
				throw new RuntimeException("No sso endpoints set");
			}
			String samlAuthnRequest = (binding == "http-redirect") ? 
					authenticationInternal.buildAuthnRequestForHttpRedirect(providerName, assertionConsumerServiceURL) :
						authenticationInternal.buildAuthnRequestForHttpPost(providerName, assertionConsumerServiceURL);
			if (samlAuthnRequest == null || samlAuthnRequest.length() <= 0) {
				throw new RuntimeException("AuthnRequest is not created");
			}
			res.key("binding");
			res.value(binding);
			res.key("AuthnRequest");
			res.value(samlAuthnRequest);
			res.key("ssoEndpoint");
			res.value((binding == "http-redirect") ? loginRedirectEndPoint : loginPostEndPoint);
			res.key("RelayState");
			res.value(relayState);
		} catch (Exception e) {
			AppHelper.appendJsonizedError(e, null, false, res);
		}
		res.endObject();
	}
	
	private static final String buildAssertionConsumerServiceURL(HttpServletRequest request) {
	    StringBuilder url = new StringBuilder();
	    url.append(request.getScheme()).append("://").append(request.getServerName());
	    int port = request.getServerPort();
	    if (port != 80 && port != 443) {
	        url.append(":").append(port);
	    }
	    url.append("/MM/Auth");
	    
	    return url.toString();
	}
	
	/**
	 * The entity ID is only the server host name, without scheme or port.
	 */
	private static final String buildServiceProviderEntityID(HttpServletRequest request) {
	    return request.getServerName();
	}
}
