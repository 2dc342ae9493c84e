/*
 * Builds the lineage index for the stitchings of a configuration that are not yet built, and
 * reports how many there were. The configuration service lists the unbuilt stitching ids, the
 * configuration's lineage service releases its cached trees and indexes those ids, and the count
 * is returned as {"unbuiltStitchings": n}.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.Configuration;
import MITI.server.services.configuration.ValidationLevel;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class BuildConfiguration2 extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
	HttpServletRequest req, 
	HttpServletResponse resp,
	RequestParameters req_params,
	MMServices services, 
	SessionHandle session_handle, 
	MMSession session)
    throws CommandFaultException, RequestParameterException, CommandAlertException {
	
	ObjectIdentifier config_id = req_params.getObjectIdentifier("configId");
	boolean isValidOnly = req_params.getBoolean("force", false);
	
	Configuration cfgAPI = services.getConfiguration();
	LineageInternal lineageInternalAPI = (LineageInternal) services.getLineage(config_id);

	try {
	    ObjectIdentifier[] unbuilt_stitching_ids;
	    // When the force parameter is true, the list is taken at complete validation level;
	    // otherwise the service's two-argument overload decides the level.
	    if(isValidOnly){
		unbuilt_stitching_ids = cfgAPI.listUnBuiltIds(session_handle, 
							      config_id, 
							      ValidationLevel.COMPLETE_VALIDATION);
	    }else{
		unbuilt_stitching_ids = cfgAPI.listUnBuiltIds(session_handle, config_id);
	    }
	    
	    // Nothing is released or rebuilt when the list is empty. Otherwise the cached trees for
	    // the configuration are released first, and then the index is built from exactly the
	    // listed ids.
	    if (unbuilt_stitching_ids.length > 0) {
		lineageInternalAPI.releaseCachedTrees(config_id);
		lineageInternalAPI.buildLineageIndex(session_handle,unbuilt_stitching_ids);
	    }

	    //wrap number up into a json stringer and return the result
	    JSONStringer j = new JSONStringer();

	    j.object();
	    // The reported count is the number found before the build. For example, three unbuilt ids
	    // are indexed and the reply is {"unbuiltStitchings":3}.
	    j.key("unbuiltStitchings").value(unbuilt_stitching_ids.length);
	    j.endObject();
	    return j.toString();
	}
catch (JSONException | AuthenticationException | AuthorizationException | ServiceException exc) {
		throw new CommandFaultException(exc);
	}
    }
}
