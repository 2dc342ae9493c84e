/*
 * Creates a semantic mapping content item, gives it a first version named from the current time,
 * and returns the content's serialized id. Optional source and target contents are attached to
 * that version. Stewards are assigned when supplied, and the version is added to a configuration
 * when one is given. A rejected name becomes an alert, and the other caught service errors become
 * faults.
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
import MITI.util.DateUtil;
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

public class CreateSemanticMappingContent extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
    	// get parameters
		ObjectIdentifier parentId = params.getObjectIdentifier("parentId");
		ObjectIdentifier addToConfigId = params.getObjectIdentifier("addToConfigId");
		String name = params.getRequiredString("name");
		String description = params.getString("description");
		ObjectIdentifier[] stewards = params.getObjectIdentifierArray("stewardIds");
		// Source and target contents are independent and optional: either, both or neither may be
		// given.
		ObjectIdentifier sourceContentId = params.getObjectIdentifier("sourceContentId");
		ObjectIdentifier targetContentId = params.getObjectIdentifier("targetContentId");
		
        try {
            // 212: semantic mapping content type, 65: description attribute
            ObjectIdentifier id = services.getRepository().create(sh, (short) 212, name, new AttributeValue[]{
            		new AttributeValue((short) 65, description),
            }, parentId);
            // The version name is the creation time formatted by DateUtil.formatSimpleDate, and no
            // version attributes are passed.
            ObjectIdentifier versionId = services.getSemanticMapping().createVersion(sh, id, DateUtil.formatSimpleDate(System.currentTimeMillis(), false), null);
            
            // Models are attached to the version, not the content. The boolean marks the source
            // side as true and the target side as false.
            if(sourceContentId != null)
            	services.getSemanticMapping().addModelToMapping(sh, versionId, sourceContentId, true);
            
            if(targetContentId != null)
            	services.getSemanticMapping().addModelToMapping(sh, versionId, targetContentId, false);
            
            // An empty steward array is treated the same as a missing one.
            if(stewards != null && stewards.length > 0)
                services.getRepository().setStewards(sh, id, stewards);
            
            if(addToConfigId != null) // create semantic mapping in folder in config
            {
                // The configuration receives the version id, while the caller receives the content
                // id.
                services.getConfiguration().createFolderContent(sh, addToConfigId, versionId, null);
            }
            
            return ObjectIdentifierHelper.serializeObjectIdentifier(id);
        }
        catch (IllegalNameException e) {
            // The alert text is the message from the rejected-name exception.
            throw new CommandAlertException(e.getMessage());
        }
        catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
