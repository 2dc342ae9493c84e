/*
 * Returns as JSON the entry just above an object in its stitching editor path, that is, its
 * parent; service failures become CommandFaultException.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetStitchingItemParent extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parms,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException
	{
		ObjectIdentifier objectId = parms.getObjectIdentifier("objectId");

		MappingEntity item = null;
		try
		{
			MappingEntity[] modelTreePath = services.getStitchingEditor().getObjectPath(handle, objectId);
			// Takes the second-to-last entry, so the path must end at the object itself and hold
			// at least two entries; for a three-entry path the result is the entry at index 1.
			item = modelTreePath[modelTreePath.length-2];
		}
		 catch (AuthenticationException exc)
		      {
		         throw new CommandFaultException(exc);
		       }
		     catch (AuthorizationException exc)
		      {
		         throw new CommandFaultException(exc);
		     }
		      catch (ServiceException exc)
		      {
		         throw new CommandFaultException(exc);
		      }
		return JsonUtil.serializeToJson(item);
	}
}
