/*
 * Reports a configuration's state as one JSON object: whether it is valid, any invalid content
 * versions, how many stitchings are unbuilt and whether its lineage is ready. Three
 * ConfigurationFacade calls gather these values, and JSONStringer then assembles the reply.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.facades.ConfigurationFacade;
import MITI.web.mm.models.UIContentVersionObject;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetConfigInfo extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
	HttpServletRequest req, 
	HttpServletResponse resp,
	RequestParameters req_params,
	MMServices services, 
	SessionHandle session_handle, 
	MMSession session)
    throws CommandFaultException, RequestParameterException, CommandAlertException {
	String configid = req_params.getString("configId");
	ConfigurationFacade facade = new ConfigurationFacade(services);
	boolean is_valid = false;
	boolean is_nested = false;
	int builtCount = 0;
	boolean built = false;
	// This list is passed to isConfigurationValid and read back afterwards. Because it starts
	// empty, "invalidMessages" is left out of the reply when nothing is added to it.
	ArrayList<UIContentVersionObject> invalid = new ArrayList<UIContentVersionObject>(0);
	
	try{
	    is_valid = facade.isConfigurationValid(configid, invalid);
	    // This holds the count returned by getUnbuiltStitchings and is sent under the key
	    // "unbuiltStitchings".
	    builtCount = facade.getUnbuiltStitchings(configid);
	    built = facade.isConfigurationLineageReady(configid);
	}catch(NumberFormatException | ConfigException ex){
	    throw new CommandFaultException(ex);
	}catch(AuthException ex){
	    return AppHelper.createJsonizedError(ex);
	}
		
	/* ----------------
	 * return data
	 * ---------------- */
	
	JSONStringer j = new JSONStringer();
	try{
	    
	    j.object();
	    j.key("isValid").value(is_valid);
	    j.key("isNested").value(is_nested);
	    if(invalid.size()>0){
		// The invalid versions are serialized with createJson and stored as a string value, so the
		// client receives JSON text inside this field and has to parse it again.
		j.key("invalidMessages").value(AppHelper.createJson(invalid, UIContentVersionObject.keys));
	    }
	    j.key("unbuiltStitchings").value(builtCount);
	    j.key("isLineageReady").value(built);
	    j.endObject();
	
	}catch(JSONException jex){
	    // A JSON error is only logged here, and the method still returns whatever text the
	    // stringer holds.
	    ServerLogUtil.logCriticalError(jex);
	}
	return j.toString();
    }
}
