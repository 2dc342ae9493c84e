package MITI.web.mm.actions.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.Glossary;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @AllowGet false
 * @Parameters  parentEntityId: Category/Model MIR ID where business Glossary Object is added
 *              objectType: Glossary object type Term/Category
 *              name: Glossary object name
 *              description: Glossary object description
 * @Response serialized Business Glossary Entity UI model
 * @StatusCodes 200 Returns JSON with entity.
 *              401 If current user is not authenticated.
 *              403 If current user does not have privilege to do this action.
 *              406 User provided input for entity name and/or description is not valid
 */
public class CreateBusinessGlossaryObject extends AbstractJsonAuthenticatedAction {
  
  /**
   * Creates a term or a category under the parent and returns it as a UI entity model. objectType
   * must be exactly "Term" or "Category"; any other value is rejected as a bad parameter.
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
    ObjectIdentifier parentId   = requestParams.getRequiredObjectIdentifier("parentEntityId");
    String           objectType = requestParams.getRequiredString("objectType");
    String           name       = requestParams.getRequiredString("name");
    // Optional, so the description may be null for either kind of object.
    String           descr      = requestParams.getString("description");
    
    Glossary g = mmServices.getGlossary();
    try {
      // The comparison is case-sensitive, so "term" is rejected.
      if("Term".equals(objectType))
        return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(mmServices,
          g.createTerm(mirSession, parentId, name, descr, null)));
      else if ("Category".equals(objectType))
        return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(mmServices,
          g.createCategory(mirSession, parentId, name, descr)));
      else throw new RequestParameterException("objectType", objectType);
    }
    catch (IllegalNameException e) {
      // Name problems become an alert carrying the service message, the documented 406 case,
      // rather than a fault.
      throw new CommandAlertException(e.getMessage());
    }
    catch (AuthorizationException | AuthenticationException | ServiceException e) {
      throw new CommandFaultException(e);
    }
  }
}
