/*
 * Deletes business relationships, each described by a RelationshipDescriptor, and returns the
 * service's result as JSON. The relationships arrive as a required object list that the request
 * parameters decode into descriptors. The list is then copied into the array form the business
 * view's delete method takes. The configuration id is read with the plain getter, unlike the
 * required relationship list.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.RelationshipDescriptor;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteBusinessRelationships extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mmservice, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier configId = params.getObjectIdentifier ("configId");
        List<RelationshipDescriptor> rels = params.getRequiredObjectList ("relationships", RelationshipDescriptor.class);
        try
        {
        	// List.toArray fills and returns the presized array when the sizes match, so three
        	// descriptors yield a three-slot array that is passed straight to the service.
        	return JsonUtil.serializeToJson (mmservice.getBusinessView ().deleteBusinessRelationships (sessionHandle, configId, rels.toArray( new RelationshipDescriptor[rels.size ()])));
        }
        catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e)
        {
            // Any of the four service-layer failure kinds is rethrown as CommandFaultException,
            // keeping the original as its cause.
            throw new CommandFaultException(e);
        }
    }
}
