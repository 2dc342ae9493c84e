package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gets the root modelId of a versionId within a certain configuration. For example, given a DI mapping specification, the root model that this mapping specification belongs to will be returned within the configuration 
 *
 */
public class GetRootModelId extends  AbstractJsonAuthenticatedAction { 

	public GetRootModelId() {
		
	}
	/**
	 * Returns the serialized root model id for the given entity as it exists in the given
	 * configuration.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		ObjectIdentifier configurationId = parameters.getRequiredObjectIdentifier("configId");
		ObjectIdentifier versionId = parameters.getRequiredObjectIdentifier("entityId");
		
		try { 
			// The request id is first reduced to its root content object, then resolved to the
			// version that the configuration contains, and the root model is read from that
			// version. Each call depends on the result of the one before it.
			ObjectIdentifier objectId = services.getRepository().getRootContentId(sessionHandle, versionId); // does not know the version id
			// versionId is overwritten here, so the id from the request is not used past this
			// point.
			versionId = services.getRepository().getVersionInContext(sessionHandle, configurationId, objectId);
			return ObjectIdentifierHelper.serializeObjectIdentifier(services.getRepository().getRootModelId(sessionHandle, versionId));
		}  catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}  
	}
 
}
