/*
 * Applies a batch of attribute changes to business entities and returns the business view
 * service's result as JSON. The change list is read from the request as typed objects and copied
 * into an array. The array is passed, with the session and the optional configuration identifier,
 * to the service in one call. Any authentication, authorization, license or service failure from
 * that call is rethrown as a CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.BusinessView;
import MITI.server.services.businessview.EntityAttributeChange;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * remote server action.
 *
 * @AllowGet false
 * @Parameters configId
 *             attributeChanges
 * @Response serialized update result
 * @StatusCodes 200 Returns JSON with updated items.
 *              401 If current user is not authenticated.
 *              403 If current user does not have privilege to do this action.
 */
public class UpdateBusinessEntitiesAttributes extends AbstractJsonAuthenticatedAction {
  
  @Override
  public String runJsonCommand(
    HttpServletRequest  request, 
    HttpServletResponse response,
    RequestParameters   requestParams,
    MMServices          mmServices,
    SessionHandle       mirSession,
    MMSession           wbSession
  ) throws CommandFaultException, RequestParameterException, CommandAlertException {
    // Read with the non-required getter, so the request may omit configId; the value is passed to
    // the service as it is.
    ObjectIdentifier           configId = requestParams.getObjectIdentifier("configId");
    List<EntityAttributeChange> attrs    = requestParams.getRequiredObjectList("attributeChanges", EntityAttributeChange.class);
    BusinessView               bv       = mmServices.getBusinessView();
    
    try {
      // The service takes an array, so the list is copied into one of the same size; an empty list
      // gives an empty array.
      EntityAttributeChange[] array = attrs.toArray(new EntityAttributeChange[attrs.size()]);
      
      return JsonUtil.serializeToJson(bv.updateBusinessEntitiesAttributes(mirSession, configId, array));
    }
    catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
      throw new CommandFaultException(e);
    }
  }
}
