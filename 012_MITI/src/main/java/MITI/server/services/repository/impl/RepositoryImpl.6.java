package MITI.server.services.repository.impl;
import MITI.bridges.profiles.ProfileIds;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.user.Approval;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.DuplicateLabelException;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.DeleteText;
import MITI.server.services.repository.impl.database.statement.GetText;
import MITI.server.services.repository.impl.database.statement.SaveText;
import MITI.server.services.repository.impl.database.statement.tag.ListTaggedModelObjects;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.GetLabels;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListBusinessLabels;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListLabeledBusinessEntities;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListLabeledTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListLabels;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListTechnicalLabels;
import MITI.server.services.repository.impl.database.statement.tag.user.CountUserTags;
import MITI.server.services.repository.impl.database.statement.tag.user.GetUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.IsUserTagged;
import MITI.server.services.repository.impl.database.statement.tag.user.ListContentUserTags;
import MITI.server.services.repository.impl.database.statement.tag.user.ListObjectUserTags;
import MITI.server.services.repository.impl.database.statement.tag.user.ListUserTags;
import MITI.server.services.repository.impl.database.statement.tag.user.UpdateUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.comments.GetComments;
import MITI.server.services.repository.impl.database.statement.tag.user.comments.ListCommentedBusinessEntities;
import MITI.server.services.repository.impl.database.statement.tag.user.comments.ListCommentedTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.tag.user.comments.ListComments;
import MITI.server.services.repository.impl.tag.global.LabelCache;
import MITI.server.services.repository.impl.tag.user.ApprovalCache;
import MITI.server.services.repository.impl.tag.user.CollectionCache;
import MITI.server.services.repository.impl.tag.user.CommentCache;
import MITI.server.services.repository.impl.tag.user.WorksheetCache;
import MITI.util.ArrayUtil;
import MITI.util.Pair;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class RepositoryImpl extends RepositoryInternal
{
  private RepositoryDataSource  ds              =null;
  private Services              services        =null;

  private ModelCache            modelCache      =null;
  private ApprovalCache         approvalCache   =null;
  private CommentCache          commentCache    =null;
  private LabelCache            labelCache      =null;
  private WorksheetCache        worksheetCache  =null;
  private CollectionCache       collectionCache =null;

  private int getContentType(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // map the entity type of the parent entity to a content type
    Entity entity=getParentMirEntity(sessionId,objectId);
    switch (entity.getEntityType().getId())
    {
    case 168:                                                    return 302;
    case 199:                                                    return 303;
    case 212:                                                    return 403;
    case 310:                                                    return 401;
    case 338:                                                    return 402;
    case 350:                                                    return 106;
    case 352:                                                    return 409;
    case 353:                                                    return 109;
    default:                                                     return 0;
    }
  }

  private int getModelProfileId(int contentType)
  {
    int profileId=ProfileIds.META_INTEGRATION; // default
    if      (contentType==302)                                          profileId=ProfileIds.META_INTEGRATION__CONFIGURATION;
    else if (contentType==303)                                          profileId=ProfileIds.META_INTEGRATION__GLOSSARY;
    else if (contentType==401 ||
             contentType==402 ||
             contentType==409)                                          profileId=ProfileIds.META_INTEGRATION__DATA_MAPPING;
    else if (contentType==403)                                          profileId=ProfileIds.META_INTEGRATION__SEMANTIC_MAPPING;
    else if (contentType==108)                                          profileId=ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL;
    else if (contentType==106)                                          profileId=ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL;
    else if (contentType==109)                                          profileId=ProfileIds.META_INTEGRATION__DATASET_MODEL;

    return profileId;
  }
  private ModelInfo buildModelInfo(SessionHandle sessionId, ObjectIdentifier objectId, int contentType) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ModelInfo modelInfo=getModelInfo(sessionId,objectId);
    if (modelInfo==null)
    {
      int profileId=getModelProfileId(contentType);

      ObjectIdentifier modelId=new ObjectIdentifier(objectId.getObjectId(),1);
      modelInfo=new ModelInfo(modelId);
      modelInfo.setType(contentType);
      modelInfo.setTechnicalProfileId(profileId);
      modelInfo.setBusinessProfileId(profileId);
    }
    return modelInfo;
  }

  public ContextInfo[] getContextInfo(SessionHandle sessionId, ObjectIdentifier objectId, boolean expandInheritance) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // retrieve full inheritance
    if (getRootModelId(sessionId,objectId)!=null)
    {
      Collection<ContextInfo> list=getContextInfo(getRootModelId(sessionId,objectId),expandInheritance?-1:1);
      return list.toArray(new ContextInfo[list.size()]);
    }
    else return new ContextInfo[0];
  }

  private Collection<ContextInfo> getContextInfo(ObjectIdentifier modelId, int levels)
  {
    ArrayList<ContextInfo> list=new ArrayList<ContextInfo>();

    ContextModelInfo model=modelCache.getModel(modelId);
    if (model!=null)
    {
      list.add(new ContextInfo(model,ArrayUtil.toIntArray(model.getStitchingIds())));

      if (levels!=0)
      {
        for (int childModelId : model.getModelIds())
        {
          Collection<ContextInfo> childList=getContextInfo(new ObjectIdentifier(childModelId,1),levels-1);
          for (ContextInfo contextInfo : childList)
          {
            if (contextInfo.getParentId()==null) contextInfo.setParentId(model);
            list.add(contextInfo);
          }
        }
      }
    }
    return list;
  }

  private int[] getContextModels(ObjectIdentifier modelId, boolean expandInheritance)
  {
    ArrayList<Integer> ids=new ArrayList<Integer>();
    for (ContextInfo contextInfo : getContextInfo(modelId,expandInheritance?-1:0))
    {
      ids.add(contextInfo.getModelId());
    }

    return ArrayUtil.toIntArray(ids);
  }

  /*
   * Handle long text
   */
  public int saveText(SessionHandle sessionId, String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    SaveText saveText=new SaveText(text);
    ds.executeStatement(saveText);

    return saveText.getResult();
  }
  public String getText(SessionHandle sessionId, int textId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    GetText getText=new GetText(textId);
    ds.executeStatement(getText);

    return getText.getResult();
  }
  public void deleteText(SessionHandle sessionId, Calendar expirationDate) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkApplicationAdminSesion(sessionId);

    DeleteText deleteText=new DeleteText(expirationDate);
    ds.executeStatement(deleteText);
  }

  /*
   * Handle basic tags
   */
  public UserTag getUserTag(SessionHandle sessionId, ObjectIdentifier objectId, int userId, int tagType) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    GetUserTag getTag=new GetUserTag(objectId,userId,tagType,null);
    ds.executeStatement(getTag);
    UserTag result=getTag.getResult();

    return result;
  }
  public Collection<UserTag> listUserTags(SessionHandle sessionId, ObjectIdentifier objectId, Page page, int... types) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // execute query
    ListUserTags listUserTags=new ListObjectUserTags(objectId,types,null,page);
    ds.executeStatement(listUserTags);

    Collection<UserTag> results=listUserTags.getResults();
    return results;
  }
  public Collection<UserTag> listUserTags(SessionHandle sessionId, Collection<ObjectIdentifier> objectIds) throws AuthenticationException,AuthorizationException,ServiceException
  {
    for (ObjectIdentifier objectId : objectIds)
    {
      checkRepositoryObject(objectId);
      checkReadObject(sessionId,objectId);
    }

    // execute query
    ListUserTags listContentUserTags=new ListContentUserTags(objectIds,null);
    ds.executeStatement(listContentUserTags);

    return listContentUserTags.getResults();
  }
  public int countUserTags(SessionHandle sessionId, ObjectIdentifier objectId, int... types) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // execute query
    CountUserTags countUserTags=new CountUserTags(objectId,types);
    ds.executeStatement(countUserTags);

    return countUserTags.getResult();
  }

  public UserTag addUserTag(final SessionHandle sessionId, ObjectIdentifier objectId, final int type, final String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // approval types
    if (type==-9 || type==-7 || type==-8)
      return addApproval(sessionId,objectId,type,text);
    // comment type
    else if (type==-4)
    {
      final Comment comment = addComment(sessionId,objectId,text,0);
      // notify audit
      services.getAudit().comment(sessionId,objectId,text);

      return comment;
    }
    else return null;
  }
  public UserTag addUserTag(final SessionHandle sessionId, final UserTag userTag) throws AuthenticationException,AuthorizationException,ServiceException
  {
    if (userTag instanceof Approval)
    {
      return approvalCache.add((Approval)userTag,null);
    }
    else if (userTag instanceof Comment)
    {
      return commentCache.add((Comment)userTag,null);
    }
    else if (userTag instanceof UserCollection)
    {
      UserCollection userCollection=(UserCollection)userTag;
      if (collectionCache.get(userTag.getUserId().getObjectId(), userCollection.getName())==null)
        return collectionCache.add(userCollection,null);
      else
        return null;
    }
    else if (userTag instanceof Worksheet)
    {
      Worksheet worksheet=(Worksheet)userTag;
      if (worksheetCache.get(userTag.getUserId().getObjectId(), worksheet.getName())==null)
        return worksheetCache.addWorksheet(worksheet);
      else
        return null;
    }
    else
      return null;
  }
  public void editUserTag(final SessionHandle sessionId, final ObjectIdentifier objectId, final int userId, final int type, final String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // check read access
    checkReadObject(sessionId,objectId);

    // annotation may be either the same user or admin
    ObjectIdentifier annotationUserId=null;
    if (!services.getAuthorization().canManageObject(sessionId,objectId) &&
        (type!=-9 || !services.getAuthorization().isSteward(sessionId,objectId)))
    {
      annotationUserId=new ObjectIdentifier(Repository.ROOT.getModelId(),sessionId.getUserId());
    }

    // check if tag exists
    GetUserTag getTag=new GetUserTag(objectId,userId,type,annotationUserId);
    ds.executeStatement(getTag);
    final UserTag userTag=getTag.getResult();
    if (userTag!=null)
    {
      //try to update annotation
      Transaction transaction = new Transaction<Void>()
      {
        @Override
        protected Void run(MIRConnection connection) throws SQLException, AuthenticationException,AuthorizationException,ServiceException
        {
          // update tag entry
          UpdateUserTag updateAnnotation=new UpdateUserTag(userTag.getId(),userTag.getType(),System.currentTimeMillis(),text);
          ds.executeStatement(updateAnnotation);

          // search for associated content
          ListTaggedModelObjects listTaggedModelObjects=new ListTaggedModelObjects(userTag.getId(),userTag.getType());
          ds.executeStatement(listTaggedModelObjects);

          // update search text
          for (ObjectIdentifier taggedObjectId : listTaggedModelObjects.getResults()) updateSearch(taggedObjectId);

          return null;
        }
      };
      ds.executeTransaction(transaction);

    }
  }
  public void removeUserTag(final SessionHandle sessionId, final ObjectIdentifier objectId, final int userId, final int tagType) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // check read access
    checkReadObject(sessionId,objectId);

    // annotation may be either the same user or admin
    ObjectIdentifier annotationUserId=null;
    if (!services.getAuthorization().canManageObject(sessionId,objectId) &&
        (tagType!=-9 || !services.getAuthorization().isSteward(sessionId,objectId)))
    {
      annotationUserId=new ObjectIdentifier(Repository.ROOT.getModelId(),sessionId.getUserId());
    }

    // check if tag exists
    GetUserTag getTag=new GetUserTag(objectId,userId,tagType,annotationUserId);
    ds.executeStatement(getTag);
    final UserTag userTag=getTag.getResult();
    if (userTag!=null)
    {
      // detach annotation from object
      Transaction transaction = new Transaction<Void>()
      {
        @Override
        protected Void run(MIRConnection connection) throws SQLException, AuthenticationException,AuthorizationException,ServiceException
        {
          untagObject(sessionId,userTag,objectId);
          updateSearch(objectId);

          return null;
        }
      };
      ds.executeTransaction(transaction);
    }
  }
  public boolean isUserTagged(SessionHandle sessionId, ObjectIdentifier objectId, int tagType) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // only approval types are checked
    if (tagType==-9 ||
        tagType==-7 ||
        tagType==-8)
    {
      IsUserTagged isTagged=new IsUserTagged(objectId,tagType,sessionId.getUserId());
      ds.executeStatement(isTagged);
      return isTagged.getResult();
    }
    else return false;
  }

  /*
   * Handle comments
   */
  public Comment[] listCommentedTechnicalEntities(SessionHandle sessionId, ObjectIdentifier modelId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ObjectIdentifier objectId=modelId;
    checkReadObject(sessionId,objectId);

    // query matching entities
    ListComments listComments=new ListCommentedTechnicalEntities(modelId.getModelId());
    ds.executeStatement(listComments);

    // return results
    return listComments.getResults();
  }
  public Comment[] listCommentedBusinessEntities(SessionHandle sessionId, ObjectIdentifier modelId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ObjectIdentifier objectId=modelId;
    checkReadObject(sessionId,objectId);

    // query matching entities
    ListComments listComments=new ListCommentedBusinessEntities(modelId.getModelId());
    ds.executeStatement(listComments);

    // return results
    return listComments.getResults();
  }
  public Comment[] getComments(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // check read access
    checkReadObject(sessionId,objectId);

    // execute search query
    ListComments getComments=new GetComments(objectId);
    ds.executeStatement(getComments);

    return getComments.getResults();
  }
  public Comment addComment(final SessionHandle sessionId, final ObjectIdentifier objectId, final String text, final int owerId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // check read access
    checkReadObject(sessionId,objectId);

    // create annotation
    Transaction<Comment> transaction = new Transaction<Comment>()
    {
      @Override
      protected Comment run(MIRConnection connection) throws SQLException, AuthenticationException,AuthorizationException,ServiceException
      {
        // if owner is not set, then set the current session user
        int effectiveOwnerId=owerId;
        if (effectiveOwnerId!=0)
        {
          // if user is admin, then may set other comment owner
          if (!services.getAuthorization().canManageObject(sessionId,objectId)) effectiveOwnerId=sessionId.getUserId();
        }
        else effectiveOwnerId=sessionId.getUserId();

        // insert new comment
        ObjectIdentifier userId=new ObjectIdentifier(Repository.ROOT.getModelId(),effectiveOwnerId);
        Comment newComment=commentCache.add(text,userId);

        // save updated status
        if (newComment!=null)
        {
          // attach comment to object
          tagObject(sessionId,newComment,objectId,TagStatus.APPROVED);
          // update search text
          updateSearch(objectId);
        }

        // return new comment
        return newComment;
      }
    };
    return (Comment)ds.executeTransaction(transaction);
  }
  public boolean editComment(final SessionHandle sessionId, final ObjectIdentifier objectId, final int tagId, final String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // edit generic annotation
    editUserTag(sessionId,objectId,tagId,-4,text);

    return true;
  }
  public boolean deleteComment(final SessionHandle sessionId, final int tagId, final ObjectIdentifier objectId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // remove generic tag
    removeUserTag(sessionId,objectId,tagId,-4);

    // return OK when command terminates
    return true;
  }

  /*
   * Handle approvals
   */
  private Approval addApproval(final SessionHandle sessionId, final ObjectIdentifier objectId, final int type, final String message) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // create annotation
    Transaction<Approval> transaction = new Transaction<Approval>()
    {
      @Override
      protected Approval run(MIRConnection connection) throws SQLException, AuthenticationException,AuthorizationException,ServiceException
      {
        // insert new entry in approval table
        ObjectIdentifier userId=new ObjectIdentifier(Repository.ROOT.getModelId(),sessionId.getUserId());
        Approval newApproval=approvalCache.addApproval(type,message,userId,objectId);

        // save updated status
        if (newApproval!=null)
        {
          // attach annotation to object
          tagObject(sessionId,newApproval,objectId,TagStatus.APPROVED);
          // update search text
          updateSearch(objectId);
        }

        // return new approval
        return newApproval;
      }
    };
    return (Approval)ds.executeTransaction(transaction);
  }

  /*
   * Handle labels
   */
  public void reloadAnnotations() throws AuthenticationException,AuthorizationException,ServiceException
  {
    labelCache.reload();
  }
  public Collection<Label> listLabels(SessionHandle sessionId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    return labelCache.list();
  }
  public Label getLabel(SessionHandle sessionId, String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    return labelCache.get(text);
  }
  public Map<Label,Integer> listTechnicalLabels(SessionHandle sessionId, ObjectIdentifier modelId, boolean expandInheritance) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ObjectIdentifier objectId=modelId;
    checkReadObject(sessionId,objectId);

    // retrieve full inheritance
    ObjectIdentifier anchorModel=getRootModelId(sessionId,modelId);

    TreeMap<Label,Integer> result=new TreeMap<Label,Integer>();

    ListLabels listLabels=new ListTechnicalLabels(getContextModels(anchorModel,expandInheritance));
    ds.executeStatement(listLabels);

    for (Pair<Integer,Integer> labelPair : listLabels.getResults())
    {
      Label label=labelCache.get(labelPair.obj1.intValue());
      if (label!=null) result.put(label,labelPair.obj2);
    }

    return result;
  }
  public Map<Label,Integer> listBusinessLabels(SessionHandle sessionId, ObjectIdentifier modelId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ObjectIdentifier objectId=modelId;
    checkReadObject(sessionId,objectId);

    // retrieve full inheritance
    ObjectIdentifier anchorModel=getRootModelId(sessionId,modelId);

    TreeMap<Label,Integer> result=new TreeMap<Label,Integer>();

    ListLabels listLabels=new ListBusinessLabels(getContextModels(anchorModel,true));
    ds.executeStatement(listLabels);

    for (Pair<Integer,Integer> labelPair : listLabels.getResults())
    {
      Label label=labelCache.get(labelPair.obj1.intValue());
      if (label!=null) result.put(label,labelPair.obj2);
    }

    return result;
  }
  public Entity[] listLabeledTechnicalEntities(SessionHandle sessionId, String text, ObjectIdentifier modelId, boolean expandInheritance) throws AuthenticationException,AuthorizationException,ServiceException
  {
    if (modelId==null)
    {
      checkApplicationAdminSesion(sessionId);
    }
    else
    {
      checkReadObject(sessionId,modelId);

      // retrieve full inheritance
      modelId=getRootModelId(sessionId,modelId);
    }

    Label label=labelCache.get(text);
    if (label!=null)
    {
      // retrieve entities
      ListLabeledTechnicalEntities listLabeledEntities=new ListLabeledTechnicalEntities(label.getId(),getContextModels(modelId,expandInheritance));
      ds.executeStatement(listLabeledEntities);

      Collection<Entity> entities=listLabeledEntities.getResults();
      return entities.toArray(new Entity[entities.size()]);
    }
    else
    {
      return new Entity[0];
    }
  }
  public Entity[] listLabeledBusinessEntities(SessionHandle sessionId, String text, ObjectIdentifier modelId, AttributeType[] types) throws AuthenticationException,AuthorizationException,ServiceException
  {
    if (modelId==null)
    {
      checkApplicationAdminSesion(sessionId);
    }
    else
    {
      checkReadObject(sessionId,modelId);

      // retrieve full inheritance
      modelId=getRootModelId(sessionId,modelId);
    }

    Label label=labelCache.get(text);
    if (label!=null)
    {
      // retrieve entities
      ListLabeledBusinessEntities listLabeledEntities=new ListLabeledBusinessEntities(label.getId(),getContextModels(modelId,true),types);
      ds.executeStatement(listLabeledEntities);

      Collection<Entity> entities=listLabeledEntities.getResults();
      return entities.toArray(new Entity[entities.size()]);
    }
    else
    {
      return new Entity[0];
    }
  }
  public Label createLabel(SessionHandle sessionId, String text) throws AuthenticationException,AuthorizationException,DuplicateLabelException,ServiceException
  {
    checkApplicationAdminSesion(sessionId);

    // search for specified label
    Label label=labelCache.get(text);
    if (label==null)
    {
      // create specified label
      label=labelCache.add(new Label(0,text));
    }

    return label;
  }
  public void deleteLabel(SessionHandle sessionId, String text, ObjectIdentifier groupModelId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkApplicationAdminSesion(sessionId);

    // search for specified label
    final Label label=labelCache.get(text);
    if (label!=null)
    {
      Transaction<Void> transaction = new Transaction<Void>()
      {
        @Override
        protected Void run(MIRConnection connection) throws AuthenticationException,AuthorizationException,LicenseException,ServiceException
        {
          labelCache.delete(label.getId());
          return null;
        }
      };
      ds.executeTransaction(transaction);
    }
  }
  public Collection<Label> getLabels(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    GetLabels getLabels=new GetLabels(objectId);
    ds.executeStatement(getLabels);

    return getLabels.getResults();
  }
}
