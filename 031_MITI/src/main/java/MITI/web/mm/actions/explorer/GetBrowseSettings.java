/*
 * Returns browse settings for a configuration as JSON, for a set of entity types and an optional
 * model. Entity types come from the entityTypes id array when it is present and non-empty.
 * Otherwise any categoryNames given are resolved to type ids by the business view. If neither is
 * supplied, types stays null or empty and is passed unchanged to getBrowseSettings, along with
 * modelId as read.
 */
package MITI.web.mm.actions.explorer;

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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Get browse settings in JSON format.
 */
 public class GetBrowseSettings extends AbstractJsonAuthenticatedAction
 {
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mmservice, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
    	// Determine configuration ID and desired entity types
    	ObjectIdentifier configId = params.getRequiredObjectIdentifier ("configId");
    	// An empty array counts the same as a missing one, so entityTypes=[] falls through to the
    	// category-name lookup below.
    	int[] types = params.getIntArray ("entityTypes");
    	ObjectIdentifier modelId = params.getObjectIdentifier ("modelId");
    	
    	try
    	{
    		// If no entity types are passed by ID, get them by category name
    		if (types == null || types.length == 0)
    		{
    			String[] categoryNames = params.getStringArray ("categoryNames");
    			// The category lookup is skipped when categoryNames is null or empty, so no extra
    			// service call is made in that case.
    			if (categoryNames != null && categoryNames.length > 0)
    				types = mmservice.getBusinessView ().getEntityTypes (sessionHandle, configId, categoryNames);
    		}
    		return JsonUtil.serializeToJson (mmservice.getBusinessView ().getBrowseSettings (sessionHandle, configId, types, modelId));
    	}
    	catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e)
    	{
    		// Authorization, authentication, license and service failures from either business
    		// view call are rethrown as CommandFaultException.
    		throw new CommandFaultException (e);
    	}
    }
 }
