/*
 * Loads the architecture diagram of the configuration named by the required configId through
 * ConfigurationFacade and returns it as JSON; each of the facade's four exception types is
 * rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.json.JsonTransformer;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.facades.ConfigurationFacade;

import flexjson.JSONSerializer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetArchitectureDiagram extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parms,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		// A missing configId fails with a request parameter error before any service call.
		ObjectIdentifier configObjId = parms.getRequiredObjectIdentifier("configId");

		ConfigurationFacade facade = new ConfigurationFacade(services);
		try {
			ArchitectureDiagram diagram = facade.getArchitectureDiagram(configObjId);
			// deepSerialize walks nested objects and collections, not only the top level;
			// ObjectIdentifier values pass through JsonTransformer, and the "*.class" exclusion
			// drops the class property at every depth.
			return new JSONSerializer().transform(
	                new JsonTransformer(), ObjectIdentifier.class).exclude("*.class").deepSerialize(diagram);
		} catch (WebServiceException e) {
			throw new CommandFaultException(e);
		} catch (AuthException e) {
			throw new CommandFaultException(e);
		} catch (ConfigException e) {
			throw new CommandFaultException(e);
		} catch (ListObjectException e) {
			throw new CommandFaultException(e);
		}
	}
}
