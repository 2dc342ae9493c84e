/*
 * Returns the chain of repository entities leading to an object named by its native ID, as a JSON
 * list. The ID is looked up in the session's MIMB cache to get an element. That element's model
 * and object IDs form the ObjectIdentifier handed to the cached repository view. Each returned
 * DisplayEntity is converted to a UIBaseEntity in the order received, and service-layer errors
 * become CommandFaultException.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.sdk.MIRElement;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetRepoItemPath extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response,
			RequestParameters params,
			MMServices services,
			SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        String nativeId = params.getString("nativeId");

        try
        {
	        // The native ID is looked up in the session's MIMB cache rather than through a
	        // repository service call.
	        final MIRElement element = session.getMimbCache().getObjectByNativeId( nativeId );
	        // The model ID and the object ID together identify the object for the repository view.
	        final ObjectIdentifier id = new ObjectIdentifier( element.getModelId(), element.getObjectId() );
	        final DisplayEntity entities[] = session.getMimbCache().getRepositoryView().getEntityPath( handle, id, true );
	        final List<UIBaseEntity> entityList = new ArrayList<UIBaseEntity>();
	        // The array order from getEntityPath is kept, so the JSON list follows the path as the
	        // view returns it.
	        for( DisplayEntity entity : entities )
	        {
	        	entityList.add( new UIBaseEntity( entity.toEntity() ) );
	        }
	        return JsonUtil.serializeToJson( entityList );
        }
        catch( AuthenticationException  authE )
        {
        	throw new CommandFaultException( authE );
        }
        catch( AuthorizationException  authE )
        {
        	throw new CommandFaultException( authE );
        }
        catch( ServiceException  sE )
        {
        	throw new CommandFaultException( sE );
        }
	}
}
