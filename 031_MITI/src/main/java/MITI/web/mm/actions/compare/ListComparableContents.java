/*
 * Lists every repository model whose profile matches the requested target profile and returns them
 * as a JSON array of UIContent entries. A physical data model request is widened to three related
 * profiles, and each model is enriched with its description, native type, repository path and
 * default version before serialization. All authorization, authentication and service failures are
 * rethrown as command faults.
 */
package MITI.web.mm.actions.compare;

import MITI.bridges.profiles.ProfileIds;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIContent;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListComparableContents extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand( HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
        MMServices services, SessionHandle handle, MMSession session ) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        int targetProfileId = parameters.getRequiredInt("targetProfileId");
        
        int[] profileIds;
        // For example, asking for the physical data model profile also returns models of both
        // relational database profiles, while any other id lists that profile alone.
        if( targetProfileId == ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL )
        {
            profileIds = new int[] { ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE, ProfileIds.RDBMS_RELATIONAL_DATABASE__BUSINESS };
        }
        else
        {
            profileIds = new int[] { targetProfileId };
        }
        Repository repository = services.getRepository();
        
        // null parent means all models
        try
        {
            List<UIContent> uiContents = new ArrayList<UIContent>();
            
            // system attribute ids: 65 = description, 207 = native type
            AttributeType at_id = new AttributeType( 65 );
            AttributeType at_dialect = new AttributeType( 207 );
            
            // The repository returns an array, which is wrapped as a fixed-size list only so it
            // can be iterated.
            List<Entity> entities = java.util.Arrays.asList(repository.listModelContents( handle, null, profileIds ));
            for( Entity entity : entities )
            {
                UIContent content = new UIContent( entity );
                content.setDescription( entity.getStringValue( at_id ) );
                content.setNativeType( entity.getStringValue( at_dialect ) );
                // Path and default version cost two more repository calls per model, so the work
                // grows with the number of listed models.
                content.setPath( RepositoryHelper.getRepositoryObjectPath(handle, entity.getId()));
                content.setDefaultVersionId(services.getRepository().getDefaultVersion( handle, entity.getId() ) );
                uiContents.add( content );
            }
            return JsonUtil.serializeToJson( uiContents );
        }
        catch( AuthorizationException e )
        {
            throw new CommandFaultException( e );
        }
        catch( AuthenticationException e )
        {
            throw new CommandFaultException( e );
        }
        catch( ServiceException e )
        {
            throw new CommandFaultException( e );
        }
    }
}
