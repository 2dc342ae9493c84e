/*
 * Answers a JSON command with the number of business group relationships of one entity for a given
 * entity type, optionally filtered by a where clause. The type is built from the required
 * groupType and groupSystemType integers. The repository returns the count, which is sent back as
 * plain decimal text. Service, authentication and authorization failures are rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CountGroupNavigatorEntities extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand( HttpServletRequest request,
                                  HttpServletResponse response,
                                  RequestParameters requestParameters,
                                  MMServices services,
                                  SessionHandle handle,
                                  MMSession session
    ) throws CommandFaultException,
             RequestParameterException,
             CommandAlertException {

        try {

            // Parse the parameters
            final ObjectIdentifier entityId = requestParameters.getRequiredObjectIdentifier( "entityId" );
            final int groupType = requestParameters.getRequiredInt( "groupType" );
            final int groupSystemType = requestParameters.getRequiredInt( "groupSystemType" );
            final EntityType groupEntityType = new EntityType( groupType, groupSystemType );
            // Unlike the other parameters this one is optional, and it is passed to the repository
            // exactly as read.
            final String query = requestParameters.getString( "where" );

            // Call the repository
            final long count = services.getRepository().countBusinessGroupRelationships( handle, entityId, groupEntityType, query );

            // Response
            return String.valueOf( count );

        } catch ( AuthorizationException | AuthenticationException | ServiceException e ) {
            // Wrapping keeps the failures within the command-level exceptions the method declares.
            throw new CommandFaultException( e );
        }

    }

}
