/*
 * Finds a glossary category by a slash-separated path of category names and returns it as a JSON
 * UIEntity. It returns null when the glossary's business entity or the category is not found. The
 * path becomes an entity query: the glossary's own business entity first, then one category-typed
 * entity for each path segment. The repository resolves that query. Service, authentication and
 * authorization failures become CommandFaultException.
 */
package MITI.web.mm.actions.glossary;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntity;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @AllowGet true
 * @Parameters  glossaryModelId
 *              path
 * @Response serialized Entity instance or empty result
 * @StatusCodes 200 Returns either JSON with found entity or empty result if entity not found.
 *              401 If current user is not authenticated.
 *              403 If current user does not have privilege to do this action.
 */
public class GetCategoryByPath extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(
    HttpServletRequest  request, 
    HttpServletResponse response,
    RequestParameters   requestParams,
    MMServices          mmServices,
    SessionHandle       mirSession,
    MMSession           wbSession
  ) throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier glossaryId = requestParams.getRequiredObjectIdentifier("glossaryModelId");
    String path = requestParams.getRequiredString("path");
    
    try {
      // String.split drops trailing empty strings but keeps leading ones, so "A/B/" gives two
      // segments while "/A" gives an empty first segment; segments are not trimmed.
      String[] categories = path.split("/");
      Entity businessEntity = mmServices.getRepository().getBusinessEntity(mirSession, glossaryId, null);
      
      if(businessEntity == null) 
        return null;
      
      // The query has one slot more than there are segments because slot 0 holds the glossary
      // entity; for "Finance/Revenue" it is [glossary, Finance, Revenue].
      Entity[] query = new Entity[categories.length + 1];
      query[0] = businessEntity;
      for(int i = 0; i < categories.length; i++) {
        Entity category = new Entity();
        category.setName(categories[i]);
        category.setEntityType(new EntityType(ProfileHelper.GLOSSARY_CATEGORY, 0));
        query[i+1] = category;
      }
      
      Entity e = mmServices.getRepository().getBusinessEntityByPath(mirSession, glossaryId, query);
      
      if(e == null)
        return null;
      
      // Preparing outgoing UI model
      UIEntity uie = new UIEntity(e);
      // Serializing into JSON
      return JsonUtil.serializeToJson(uie);
    }
    catch (ServiceException | AuthenticationException | AuthorizationException e) {
      throw new CommandFaultException(e);
    }
  }
}
