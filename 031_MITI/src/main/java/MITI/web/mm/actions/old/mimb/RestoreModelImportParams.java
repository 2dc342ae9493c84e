/*
 * Returns the stored import parameters of a model as one flat JSON object. The integration server
 * supplies the model's MimbTransformationParameter. When one exists, a map is filled with its
 * bridge id, an optional remoteURL from the model's first link, all stored parameters, and two
 * attribute values for one entity type. The map is then written key by key. With no stored
 * parameter the result is an empty JSON object "{}". Authentication, authorization, service and
 * JSON errors are wrapped in CommandFaultException.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class RestoreModelImportParams extends AbstractJsonAuthenticatedAction {

    /** {@inheritDoc} */
    @Override
    public String runJsonCommand(HttpServletRequest request,
	    	HttpServletResponse response, RequestParameters params,
		    MMServices services, SessionHandle sessionhandle,
						MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
	
		ObjectIdentifier modelId = params.getRequiredObjectIdentifier("modelId");

		MimbTransformationParameter mimbTransformationParameter = null;
		Repository repository = services.getRepository();
		try {

			// A HashMap gives no fixed key order in the JSON output, and a later put with the same
			// key replaces an earlier one.
			Map<String, Object> param = new HashMap<String, Object>();
			mimbTransformationParameter = services.getIntegrationServer().getMimbTransformationParameter( sessionhandle, modelId );
	
			if (mimbTransformationParameter != null) {
				param.put("bridgeId", mimbTransformationParameter.getBridgeId());
				// 899: link target attribute of the model
				ObjectDefinition definition = repository.singleList(sessionhandle, modelId, new short[] { 899 }, null);
				if (definition != null && definition.getLinks() != null) {
					// Only the target of the first link is serialized into remoteURL.
					param.put("remoteURL", ObjectIdentifierHelper.serializeObjectIdentifier(definition.getLinks()[0].getObject()));
				}
				
				// Stored parameters are added after bridgeId and remoteURL, so a stored parameter
				// with either of those names replaces the value set above.
				param.putAll(mimbTransformationParameter.getParameters());

				Entity mirEntity = repository.getMirEntity(sessionhandle, modelId, null);
				// Only for entity type id 308 are defVersion and copyDescription added from
				// attributes 385 and 524. Being put last, they win over stored parameters with the
				// same names.
				if ( mirEntity != null && mirEntity.getEntityType().getId() == 308 ){
					param.put("defVersion", repository.getMirAttribute(sessionhandle, modelId, 385).getValue() );
					param.put("copyDescription", repository.getMirAttribute(sessionhandle, modelId, 524).getValue() );
				}
			}
		
		JSONStringer jsonStringer = new JSONStringer();
		jsonStringer.object();

		// Raw types are used here, so each key is cast to String while writing.
		Set entry = param.entrySet();
		Iterator itr = entry.iterator();
		
		while(itr.hasNext()){
			Map.Entry map = (Map.Entry) itr.next();
			// Each value goes to JSONStringer.value as is, and a value it cannot write raises
			// JSONException, which is turned into CommandFaultException below.
			jsonStringer.key((String)map.getKey()).value(map.getValue());
		}
				
		jsonStringer.endObject();
		
		// Building and returning the JSON happens inside the try, so JSON errors are caught by the
		// same handlers as service errors.
		return jsonStringer.toString();
		} catch (JSONException e) {
			throw new CommandFaultException(e);
		} catch (AuthenticationException e) {
			throw new CommandFaultException(e);
		} catch (AuthorizationException e) {
			throw new CommandFaultException(e);
		} catch (ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
