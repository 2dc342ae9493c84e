/*
 * Adds models to a configuration from a mixed list of content and version identifiers. Each
 * identifier is first resolved to a pair of content entity and version id. The pairs are then
 * compared with the configuration's current contents: an absent content is created with that
 * version, a present content lacking that version has it swapped in once the version's search
 * index is ready, and a pair already present is left alone. The response is always empty, and
 * service and authorization failures become command faults.
 */
package MITI.web.mm.actions.config;

import MITI.sdk.MIR_Object;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.SearchNotReadyException;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddConfigurationContents extends AbstractJsonAuthenticatedAction
{
  /**
   * Pairs the content entity whose id is looked up in the configuration with the version id that
   * is created or swapped in.
   */
  private static class ContentAndVersion 
  {
    private Entity contentEntity;
    ObjectIdentifier versionId;
        
    public ContentAndVersion(Entity contentEntities, ObjectIdentifier versionIds)
    {
      this.contentEntity = contentEntities;
      this.versionId = versionIds;
    }
    
    public Entity getContentEntity()
    {
      return contentEntity;
    }

    public ObjectIdentifier getVersionId()
    {
      return versionId;
    }    
  }
 
  @Override
  public synchronized String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) 
      throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
    ObjectIdentifier[] contentOrVersionIds = parameters.getObjectIdentifierArray("contentOrVersionIds");
    
    Entity[] contentOrVersionEntities;
    try
    {
      // The two type checks below are independent, so each fetched entity can add zero, one or two
      // pairs.
      contentOrVersionEntities = services.getRepository().getMirEntities(handle, contentOrVersionIds, null);
      List<ContentAndVersion> contentAndVersions = new ArrayList<ContentAndVersion>();
      for (Entity e : contentOrVersionEntities)
      {
        // entity type 31: version object, use its parent as content
        if(e.getEntityType().getId() == 31)
        {
          // The pair uses the parent as content and the requested entity's own id as the version.
          Entity vObj = services.getRepository().getParentMirEntity(handle, e.getId(), new AttributeType[] {});
          contentAndVersions.add(new ContentAndVersion(vObj, e.getId()));
        }
        
        // entity type 159: content object, use its default or latest version
        if (MIR_Object.isInstanceOf((short) e.getEntityType().getId(), (short) 159))
        {
          ObjectIdentifier defId = services.getRepository().getDefaultOrLatestVersion(handle, e.getId());
          // Content with neither a default nor a latest version is skipped without any message.
          if (defId != null)
            contentAndVersions.add(new ContentAndVersion(e, defId));
        }      
      }
      
      // With no pairs, the configuration's contents are never listed and nothing changes.
      if (contentAndVersions.size() > 0)
      {
        ConfigContent[] configContents = services.getConfiguration().listConfigContents(handle, configId, false);
        // TreeMap orders its keys, so ObjectIdentifier must be comparable; if two contents share
        // an id, the later one overwrites the earlier entry.
        Map<ObjectIdentifier, ConfigContent> mapContent = new TreeMap<ObjectIdentifier, ConfigContent>();
        Map<ObjectIdentifier, ConfigContent> mapVersion = new TreeMap<ObjectIdentifier, ConfigContent>();
        for (ConfigContent content : configContents)
        {
          // map w/ KEY=content id
          mapContent.put(content.getExternalContentId(), content);
          // map w/ KEY=version id
          mapVersion.put(content.getVersionId(), content);
        }
        
        for (ContentAndVersion contentAndVersion : contentAndVersions)
        {
          // Content is checked first: a new content is created directly with the chosen version,
          // and only content already present reaches the version check.
          if (mapContent.get(contentAndVersion.getContentEntity().getId()) == null)
          { // configuration doesn't contain content
            services.getConfiguration().createFolderContent(handle, configId, contentAndVersion.getVersionId(), null);
          }
          else if (mapVersion.get(contentAndVersion.getVersionId()) == null)
          { // configuration doesn't contain version
            // The replacement waits on the search index of the version being added. If the index
            // is not ready, the method stops with an exception naming the model, pairs earlier in
            // the list stay applied, and later pairs are not processed.
            boolean searchIsReady = services.getSearch(null).isSearchReady(handle, contentAndVersion.getVersionId());

            if (searchIsReady)
              services.getConfiguration().replaceVersions(handle, configId, new ObjectIdentifier[] {contentAndVersion.getVersionId()});
            else
              throw new SearchNotReadyException("Building search index of model [" + contentAndVersion.getContentEntity().getName() + "] is not finished. Please wait until it completes.");
          }
        }
      }
    }
    catch (ServiceException | AuthenticationException | AuthorizationException e)
    {
      throw new CommandFaultException(e);
    }
    
    return null;
  }
}
