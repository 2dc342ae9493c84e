/*
 * Creates a new data mapping content item in the repository and returns its serialized id. The
 * steps run in this order: create the content under the optional parent with the given name and
 * description; create its first version, named Development; assign stewards if any were sent; and
 * add that version to a configuration when one is given. A rejected name comes back as an alert,
 * and the listed service errors come back as faults.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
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

public class CreateDataMappingContent extends AbstractJsonAuthenticatedAction
{

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // get parameters
        ObjectIdentifier parentId = params.getObjectIdentifier("parentId");
        ObjectIdentifier addToConfigId = params.getObjectIdentifier("addToConfigId");
        String name = params.getRequiredString("name");
        String description = params.getString("description");         
        // Only the name is required. The parent, configuration, description and stewards may all
        // be missing.
        ObjectIdentifier[] stewards = params.getObjectIdentifierArray("stewardIds");
        
        try
        {
            // 352: data mapping content type, 65: description attribute
            ObjectIdentifier id = services.getRepository().create(sh, (short) 352, name, new AttributeValue[] {new AttributeValue((short) 65, description)}, parentId);
            // The version id, not the content id, is what the configuration step below receives,
            // so it is kept here.
            ObjectIdentifier versionId = services.getDataMapping().createVersion(sh, id, "Development", new AttributeValue[]{});
            
            // An empty steward array is skipped just like a missing one, so setStewards is never
            // called with no ids.
            if(stewards != null && stewards.length > 0)
                services.getRepository().setStewards(sh, id, stewards);
            
            if(addToConfigId != null) // create data mapping in config
            {
                services.getConfiguration().createFolderContent(sh, addToConfigId, versionId, null);
            }
            
            return ObjectIdentifierHelper.serializeObjectIdentifier(id);
        }
        catch (IllegalNameException e)
        {
            throw new CommandAlertException(e.getMessage());
        }
        catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e)
        {
            throw new CommandFaultException(e);
        }
    }
}
