/*
 * Saves an architecture diagram for a configuration. The diagram arrives as a JSON string, is
 * turned into an ArchitectureDiagram with flexjson and is passed to ConfigurationFacade with the
 * configuration id.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonObjectFactory;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.ConfigurationFacade;

import flexjson.JSONDeserializer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveArchitectureDiagram extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices da, SessionHandle h, MMSession session) throws CommandFaultException,
			RequestParameterException, CommandAlertException
	{
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		String diagramJson = params.getRequiredString("diagram");
		JSONDeserializer deserializer = new JSONDeserializer();
		// Registers JsonObjectFactory so that ObjectIdentifier values in the diagram are built by
		// that factory.
		deserializer.use(ObjectIdentifier.class, new JsonObjectFactory());
		// Deserialization runs before the try block, so its failures are not wrapped as a command
		// fault.
		ArchitectureDiagram diagram = (ArchitectureDiagram) deserializer.deserialize(diagramJson, ArchitectureDiagram.class);
		ConfigurationFacade configFacade = new ConfigurationFacade(da);
		try
		{
			configFacade.saveArchitectureDiagram(configId, diagram);
		}
		catch (AuthenticationException | AuthorizationException | ServiceException e)
		{
			throw new CommandFaultException(e);
		}
		// A successful save returns no JSON body.
		return null;
	}
}
