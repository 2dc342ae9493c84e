package MITI.web.mm.actions.glossary;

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

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @AllowGet false
 * @Parameters  parentId: MIR ID of the folder where the glossary is added
 *              addToConfigId: configuration ID if the glossary must be added to a configuration
 *              name: Glossary name
 *              description: Glossary description
 *              stewardIds: list of user or user groups ids 
 * @Response serialized object identifier of the new glossary
 * @StatusCodes 200 Returns the object identifier.
 *              401 If current user is not authenticated.
 *              403 If current user does not have privilege to do this action.
 *              406 User provided input for name and/or description is not valid
 */
public class CreateGlossaryContent extends AbstractJsonAuthenticatedAction {
  
  /**
   * Steps run in order: create the object, create its "Development" version, set stewards, then
   * add the version to a configuration. Nothing here undoes earlier steps if a later one fails.
   */
  @Override
  public String runJsonCommand(
    HttpServletRequest  request, 
    HttpServletResponse response,
    RequestParameters   requestParams,
    MMServices          mmServices,
    SessionHandle       mirSession,
    MMSession           wbSession
  ) throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier parentId   = requestParams.getRequiredObjectIdentifier("parentId");
    // Optional. When null, the glossary is not added to any configuration.
    ObjectIdentifier configId   = requestParams.getObjectIdentifier("addToConfigId");
    String           name       = requestParams.getRequiredString("name");
    String           descr      = requestParams.getString("description");
    // Optional. A null or empty array skips setting stewards.
    ObjectIdentifier[] stewardIds = requestParams.getObjectIdentifierArray("stewardIds");
    
    try {
      List<AttributeValue> attributes = new ArrayList<>();
      // The description attribute is set only when the description is non-empty, so "" leaves it
      // unset.
      if(descr != null && descr.length() > 0)
        attributes.add(new AttributeValue((short) 65, descr));
      
      ObjectIdentifier id = mmServices.getRepository().create(
        mirSession, 
        (short) 199, 
        name, 
        attributes.toArray(new AttributeValue[attributes.size()]), 
        parentId);
      
      // create glossary as development
      ObjectIdentifier newId = mmServices.getGlossary().createGlossaryVersion(mirSession, id, "Development", null);
      // add stewards
      if(stewardIds != null && stewardIds.length > 0)
        mmServices.getRepository().setStewards(mirSession, id, stewardIds);
      
      // add glossary to configuration
      if (configId != null)
        mmServices.getConfiguration().createFolderContent(mirSession, configId, newId, null);
      
      // Returns the id from create, not the version id that was added to the configuration.
      return ObjectIdentifierHelper.serializeObjectIdentifier(id);
    }
    catch (IllegalNameException e) {
      throw new CommandAlertException(e.getMessage());
    }
    catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
      throw new CommandFaultException(e);
    }
  }
}
