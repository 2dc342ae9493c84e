package MITI.web.mm.facades;

import MITI.messages.MM.MIRWEB;
import MITI.sdk.MIRAttributeType;
import MITI.sdk.MIRElementType;
import MITI.sdk.profiles.util.MIRProfileUtil;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.User;
import MITI.server.services.businessview.impl.ExplorerHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.glossary.WorkflowSettings;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.server.services.integrationserver.MimbServer;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.mapping.editor.SemanticMappingEditor;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.viewers.ExternalViewer;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.repositoryview.DisplayRelationship;
import MITI.server.services.repositoryview.DisplayRepoObject;
import MITI.server.services.repositoryview.Filter;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.repositoryview.TrackedObject;
import MITI.util.DateUtil;
import MITI.util.Tuple;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.SimpleException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.DiagramDetails;
import MITI.web.common.models.NameValuePair;
import MITI.web.common.models.RemoteHost;
import MITI.web.common.models.UIAttribute;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.common.models.UIMIRObject;
import MITI.web.common.models.UITreeNode;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.exceptions.DuplicateException;
import MITI.web.mm.exceptions.MoveObjectException;
import MITI.web.mm.exceptions.SetValueException;
import MITI.web.mm.models.UIAttachment;
import MITI.web.mm.models.UILabel;
import MITI.web.mm.models.UIModelObjectComment;
import MITI.web.mm.models.UIRepoDisplayObject;
import MITI.web.mm.models.UITrackObject;
import MITI.web.mm.models.UIUserNote;
import MITI.web.mm.servlets.MMServicesServlet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class facade methods relate to repository services
 */
public class RepositoryFacade {

   private MMServices services;   
   private SessionHandle sessionId;
   private Authorization authorization;
   private RepositoryView repositoryView;
   private Repository repository;   

   /**
    * Default filter to apply on <code>RepositoryView</code> services.
    */
   private Filter defaultFilter;   

   /**
    * Constructor.
    * 
    * @param services the <code>MMServices</code> used to access DAM services.
    */
   public RepositoryFacade(MMServices services) {
      // Session, authorization and service handles are captured once, so every call made through
      // this facade runs under this session.
      this.services = services;
      this.sessionId = this.services.getSessionId();
      this.authorization = this.services.getAuthorization();
      this.repositoryView = this.services.getRepositoryView();
      this.repository = this.services.getRepository();
      defaultFilter = new Filter();
      defaultFilter.setShowVersions(true);
      defaultFilter.setShowModels(true);
      defaultFilter.setShowGlossarys(true);
      defaultFilter.setShowDataMappings(true);
      defaultFilter.setShowSemanticMappings(true);
      defaultFilter.setShowConfigurations(true);
   }   

   /**
    * api to get the repository object under objectId
    * 
    * @param objectId
    *           the id of current inspected object
    * @param showVersions
    *           is version is shown
    * @return the list of model objects
    * @throws AuthException
    * @throws ListObjectException
    * @throws WebServiceException
    */
   public ArrayList<UIRepoDisplayObject> getRepositoryObjects(String objectId, boolean showVersions) throws AuthException, ListObjectException, WebServiceException {
      // Lists the children of objectId as tree nodes. Version children are dropped unless
      // showVersions is set. Every child costs four authorization calls, plus a parent lookup when
      // it is a version.
      DisplayObjectIdentifier objId = ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId);
      try {
         DisplayRelationship[] rels = repositoryView.listRelationships(sessionId, objId, null);
         // Returns null rather than an empty list when the view gives no relationships, so callers
         // that loop over the result must handle null.
         if (rels == null) // no subfolder under Repository
            return null;
         ArrayList<UIRepoDisplayObject> alSubs = new ArrayList<UIRepoDisplayObject>();
         // if ends with _ref , because jstree can not deal with same nodes id
         // under same parent, we need to add sth to it
         for (DisplayRelationship rel : rels) {
            DisplayRepoObject obj = (DisplayRepoObject) rel.getObj();
            if (showVersions || !obj.isVersion()) {
               UIRepoDisplayObject subObj = new UIRepoDisplayObject();
               subObj.text = obj.getName();
               subObj.objectId = ObjectIdentifierHelper.serializeDisplayObjectIdentifier(obj.getId());
               subObj.storeModelId = subObj.objectId; // back up the
                                                      // objectId, when
                                                      // it changed, if
                                                      // _ref is added,
                                                      // it will use
                                                      // back up one
               subObj.linkName = rel.getRoleName();
               subObj.elementType = obj.getObjectType();
               // determine subObj is multi-model content
               subObj.modelElementType = obj.isMultiModel() ? AppHelper.getMitiType(286) : "";
               subObj.mitiType = obj.getObjectTypeName();
               subObj.pDisplayName = obj.getObjectTypeName();// ui need
                                                             // attributes
                                                             // start with
                                                             // p
               subObj.cType = Helper.getMitiType(obj.getContentType());

               // A non-aggregation child is a reference. It is made a leaf, and its storeModelId
               // gets "_ref" plus the serialized parent id plus the relationship type. For
               // example, child "X" under parent "P" with relationship type 5 becomes "X_refP5",
               // while objectId stays "X" for server calls.
               if (!rel.isAggregation()) {
                  // obj is reference
                  subObj.refNode = true;
                  // need to set as leaf to make sure it will not be clicked
                  subObj.leaf = true;
                  // use this _ref to decide if it is valid to render subTree
                  String storeModelId = subObj.storeModelId;
                  // Because the relationship type is part of the suffix, one object referenced
                  // twice under the same parent through different relationships still gets two
                  // distinct tree ids.
                  storeModelId += "_ref" + ObjectIdentifierHelper.serializeDisplayObjectIdentifier(objId) + rel.getRelationshipType();
                  subObj.storeModelId = storeModelId;
               }
               if (!showVersions && obj.isContent()) {
                  // if obj is model content, it is leaf, and must under Model
                  // node
                  subObj.leaf = true;
               }
               // Versions are always leaves. cName is the name of the containing content, and
               // createTime tells apart several versions under one model.
               if (obj.isVersion()) {
                  Entity parent = getParent(subObj.objectId);
                  subObj.cName = parent.getName();
                  { // set create time info to distinct multi versions under
                    // one model
                     subObj.createTime = obj.getCreationTime();
                  }
                  subObj.leaf = true;
                  subObj.isVersion = true;
                  // set version type info only under model
                  subObj.versionType = ExplorerHelper.getVersionType(obj.getContentType(), obj.isDefaultVersion(), obj.isArchivedVersion());
                  // Workflow settings are fetched only when the version's parent has type 199. A
                  // null settings object counts as workflow disabled.
                  if (parent.getEntityType().getId() == 199) {
                     WorkflowSettings wfSettings = services.getGlossary().getWorkflowSettings(sessionId, parent.getId());
                     subObj.isWorkflowEnabled = wfSettings != null && wfSettings.isWorkflowEnabled();
                  }
               }
               subObj.modelType = obj.getModelType();
               subObj.nativeType = obj.getContentNativeType();
               subObj.latestId = ObjectIdentifierHelper.serializeDisplayObjectIdentifier((obj.getLatestVersion()));
               subObj.defaultId = ObjectIdentifierHelper.serializeDisplayObjectIdentifier((obj.getDefaultVersion()));
               subObj.isImmutable = !obj.isDocumentableContent();
               subObj.isArchived = obj.isArchivedVersion();
               subObj.isLightweight = obj.isLightweight();
               subObj.defVersion = obj.isDefaultVersion();
               // Each of the four permission checks is a separate call for this child. A failure
               // in any of them aborts the whole listing with AuthException or
               // ListObjectException.
               subObj.setPermission(services.getAuthorization().canViewObject(sessionId, obj.getId()),
                     services.getAuthorization().canUpdateObject(sessionId, obj.getId()),
                     services.getAuthorization().canManageObject(sessionId, obj.getId()),
                     services.getAuthorization().canSecureObject(sessionId, obj.getId()));

               alSubs.add(subObj);
            }
         }
         return alSubs;
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * set default version of content.
    * 
    * @param contentId id of content whose default version is set
    * @param versionId id of default version
    * @param setOrUnset true : set default version; false: unset default version
    * @throws WebServiceException common exception of web service
    * @throws AuthException common exception of authentication and authorization
    * @throws ListObjectException exception during listing object
    */
   public ObjectIdentifier setDefaultVersion(ObjectIdentifier contentId, ObjectIdentifier versionId, boolean setOrUnset) throws WebServiceException,
         AuthException, ListObjectException {
      // Fills in whichever id is missing. A lone version id gives its parent as the content. A
      // lone content id gives its latest version when setting, or its current default when
      // unsetting.
      if (contentId == null && versionId != null) {
         Entity parent = getParent(versionId);
         contentId = parent.getId();
      } else if (contentId != null && versionId == null) {
         UIMIRObject versionUI = setOrUnset ? getLatest(contentId) : getDefault(contentId);
         if (versionUI != null)
            versionId = ObjectIdentifierHelper.getObjectIdentifier(versionUI.objectId);
      }

      // If either id is still null, no link is touched and null is returned. With both present,
      // the content id is returned after the link or unlink.
      if (contentId != null && versionId != null) {
         try {
            // Link type 811 is the same one read back by getDefault and fillConfigWithModel, so
            // setting it here changes what those report as the default.
            if (setOrUnset)
               repository.link(sessionId, contentId, versionId, (short) 811);
            else
               repository.unlink(sessionId, contentId, versionId, (short) 811);
            return contentId;
         } catch (ServiceException e) {
            throw new WebServiceException(e);
         } catch (AuthenticationException e) {
            throw new AuthException(e);
         } catch (AuthorizationException e) {
            throw new AuthException(e);
         }
      } else
         return null;
   }

   /**
    * 
    * @param oid : object on which the attribute is set
    * @param name : attribute name
    * @param mirType: attribute type
    * @param subType: attribute sub type
    * @param newValue: attribute value
    * @throws SetValueException
    * @throws SimpleException
    * @throws AuthException
    * @throws WebServiceException
    */
   public void setAttribute(ObjectIdentifier oid, String name, int mirType, int subType, String newValue) throws SetValueException, SimpleException,
         AuthException, WebServiceException {
      try {
         // "Steward" is matched exactly, case included. This branch always returns before the
         // generic attribute path, so stewards are never written as a plain attribute.
         if (name.equals("Steward")) {
            ObjectIdentifier[] stewards = null;
            if (newValue != null) {
               ArrayList<ObjectIdentifier> stewardList = new ArrayList<ObjectIdentifier>();
               // separate among stewards
               String[] stewardNames = newValue.split(", ");
               for (String stewardName : stewardNames) {
                  // parse the serialized identifier of the steward
                  ObjectIdentifier stewardId = ObjectIdentifierHelper.getDisplayObjectIdentifier(stewardName);
                  // Tokens that do not parse are dropped silently. If every token fails, an empty
                  // array is sent, whereas a null newValue sends a null array.
                  if (stewardId != null)
                     stewardList.add(stewardId);
               }
               stewards = stewardList.toArray(new ObjectIdentifier[stewardList.size()]);
            }
            ModelInfo connectInfo = services.getRepository().getModelInfo(sessionId, oid);
            // Only model types 305 and 303 have steward setters. Any other type makes this branch
            // a no-op that still returns normally.
            if (connectInfo.getType() == 305)
               services.getRepository().setStewards(sessionId, oid, stewards);
            else if (connectInfo.getType() == 303)
               services.getGlossary().setStewards(sessionId, oid, stewards);
            return;
         }
         // if it is a physical model
         ModelInfo connectInfo = repository.getModelInfo(sessionId, oid);
         // Physical models (type 106) go through the physical data model service, except for
         // mirType 65 and 174. Those two fall through to the generic repository set below.
         if (connectInfo != null && connectInfo.getType() == 106 && mirType != 65 && mirType != 174) {
            Attribute attr = new Attribute(new AttributeType(mirType, subType), newValue);            
            services.getPhysicalDataModel().setAttribute(sessionId, oid, attr, null);
         }
         // if it is a glossary
         else if (connectInfo != null && connectInfo.getType() == 303
               && oid.getModelId() != Repository.ROOT.getModelId()) {
            Attribute attr = new Attribute(new AttributeType(mirType, subType), newValue);
            services.getGlossary().setAttribute(sessionId, oid, attr);
         } else {
            // subType 14 sends type -1 instead of mirType. The attribute name is attached to the
            // value in every case.
            AttributeValue value = new AttributeValue((short) (subType == 14 ? -1 : mirType), newValue);
            value.setName(name);
            AttributeValue[] values = { value };
            repository.set(sessionId, oid, values);
         }
      } catch (IllegalNameException e) {
         throw new SetValueException(e);
      } catch (LicenseException e) {
         throw new WebServiceException(e);
      } catch (AuthorizationException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new WebServiceException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      }
   }

   /**
    * api to get the Attribute value of given object
    * 
    * @param objectId
    *           the id of MIR object of which Attribute is expected
    * @param attrType
    *           Attribute type
    * @return the Attribute value
    * @throws WebServiceException
    * @throws AuthException
    */
   private String getAttribute(String objectId, short attrType) throws WebServiceException, AuthException {
      try {
         ObjectIdentifier oid = ObjectIdentifierHelper.getObjectIdentifier(objectId);
         Attribute attr = repository.getMirAttribute(sessionId, oid, attrType);
         // A missing attribute gives null rather than an exception.
         if (attr == null)
            return null;
         return attr.getValue();
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      }
   }

   /**
    * return context info of object
    * 
    * @param currObjectId
    *           the object whose context is expected
    * @param fullId
    *           not used
    * @return context info of object
    * @throws WebServiceException
    *            any service exception
    * @throws AuthException
    *            permit / session error
    */
   public ContextInfo[] getContextInfo(ObjectIdentifier currObjectId, boolean fullId)
      throws WebServiceException, AuthException {
      try {
         // fullId is ignored, and false is always passed to the repository.
         return repository.getContextInfo(sessionId, currObjectId, false);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * rename an object
    * 
    * @param objectId
    * @param newName
    */
   public void renameObject(String objectId, String newName) throws SetValueException {
      // Uses the same attribute type code, 174, that setAttachmentAttrs writes the attachment name
      // with.
      AttributeValue[] values = new AttributeValue[1];
      values[0] = new AttributeValue();
      values[0].setType((short) 174);
      values[0].setValue(newName);

      try {
         DisplayObjectIdentifier oid = ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId);
         repository.set(sessionId, oid, values);
      } catch (NumberFormatException e) {
         throw new SetValueException(e);
      } catch (IllegalNameException e) {
         throw new SetValueException(e);
      } catch (ServiceException e) {
         throw new SetValueException(e);
      } catch (AuthenticationException e) {
         throw new SetValueException(e);
      } catch (AuthorizationException e) {
         throw new SetValueException(e);
      }
   }

   /**
    * move objects to target object
    * 
    * @param objectIds
    *           the Id string of objects to move
    * @param targetId
    *           the Id string of target objects
    * @throws MoveObjectException
    * @throws SetValueException
    * @throws AuthException
    */
   public void moveObject(String objectIds[], String targetId) throws MoveObjectException, SetValueException, AuthException {
      try {
         // Each object is moved by its own call. A failure partway through leaves the earlier
         // moves applied, and the target id is parsed again on every iteration.
         for (String oid : objectIds) {
            DisplayObjectIdentifier targetFolderId = ObjectIdentifierHelper.getDisplayObjectIdentifier(targetId);
            DisplayObjectIdentifier objId = ObjectIdentifierHelper.getDisplayObjectIdentifier(oid);
            repository.move(sessionId, objId, targetFolderId);
         }
      } catch (IllegalNameException e) {
         throw new SetValueException(e);
      } catch (ServiceException e) {
         throw new MoveObjectException(e);
      } catch (NumberFormatException e) {
         throw new MoveObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * get the full path of the given object to root
    * 
    * @param objectId
    *           the Id string of object of which path is expected
    * @param rootId
    *           not used
    * @param rootName
    *           not used
    * @param asId
    *           if false, ids are used instead of names for non-group entities
    * @param excludeGroup
    *           skip group entities
    * @return the expected path
    * @throws ListObjectException
    */
   private String getObjectPath(String objectId, String rootId, String rootName, boolean asId, boolean excludeGroup) throws ListObjectException {
      DisplayObjectIdentifier oId = ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId);
      // An unparsable id yields null, not an empty path.
      if (oId == null)
         return null;
      StringBuffer objectPath = new StringBuffer();

      try {
         // Group entities are requested only when they are not going to be excluded. The
         // excludeGroup check below still guards against any that come back.
         DisplayEntity[] entityPath = repositoryView.getEntityPath(sessionId, oId, !excludeGroup);
         for (int i = 0; i < entityPath.length; ++i) {
            DisplayEntity oRoot = entityPath[i];
            if (excludeGroup && oRoot.isGroup())// Header not required
               continue;
            // When asId is false, non-group entries are written as serialized ids. Group entries
            // are always written as names. For example, group G above model M gives separator +
            // "G" + separator + the serialized id of M.
            if (!asId && !oRoot.isGroup()) // add real ID for all model
                                           // objects
            {
               objectPath.append(AppHelper.CONST_UI_PATH_SEPARATOR
                     + ObjectIdentifierHelper.serializeDisplayObjectIdentifier(oRoot.getId()));
            } else {
               String name = oRoot.getName();
               // Separator characters inside a name are replaced by "&#47;", so splitting the path
               // on the separator gives back the same number of segments.
               objectPath.append(AppHelper.CONST_UI_PATH_SEPARATOR + name.replace(AppHelper.CONST_UI_PATH_SEPARATOR, "&#47;"));
            }
         }
         return objectPath.toString();

      } catch (AuthenticationException e) {
         throw new ListObjectException(objectId, e);
      } catch (AuthorizationException e) {
         throw new ListObjectException(objectId, e);
      } catch (ServiceException e) {
         throw new ListObjectException(objectId, e);
      }
   }

   /**
    * get the path of the given object which ID start with objectID.
    * 
    * @param objectId
    *           the id of object
    * @param rootId
    *           the id of the root, repository root if null
    * @return the path of the given object
    * @throws ListObjectException
    *            exception generate if we can not get all object path
    */
   public String getObjectRealPath(String objectId, String rootId) throws ListObjectException, WebServiceException, AuthException {
      ObjectDefinition object = ObjectIdentifierHelper.getObjectDefinition(objectId);
      // Returns null for objects of type 156 and for non-positive object ids. A null rootId means
      // the repository root.
      if (object == null || object.getObjectType() == 156 || object.getObjectId() <= 0)
         return null;
      Entity[] entityPath = null;
      ObjectIdentifier oId = null;
      if (rootId == null)
         oId = new ObjectIdentifier(Repository.ROOT.getModelId(), Repository.ROOT.getObjectId());
      else
         oId = ObjectIdentifierHelper.getObjectIdentifier(rootId);
      if (oId == null)
         return null;
      StringBuffer objectPath = new StringBuffer();
      try {
         entityPath = repository.getTechnicalEntityPath(sessionId, object);
      } catch (ServiceException e) {
         throw new ListObjectException(objectId, e);
      } catch (AuthenticationException e) {
         throw new AuthException(objectId, e);
      } catch (AuthorizationException e) {
         throw new AuthException(objectId, e);
      }
      // The path is empty when the entity path is empty or when its first entity has type 274.
      if (entityPath.length > 0 && entityPath[0].getEntityType().getId() != 274) {
         for (int i = 0; i < entityPath.length; ++i) {
            Entity oRoot = entityPath[i];
            // The root entity is left out of the path, and only object ids are compared, not model
            // ids. A path that holds nothing but the root becomes a single separator.
            if (oRoot.getId().getObjectId() == oId.getObjectId()) {
               if (entityPath.length == 1)
                  objectPath.append(AppHelper.CONST_UI_PATH_SEPARATOR);
            } else {
               String name = oRoot.getName();
               // Entities without a name add no segment.
               if (name != null)
                  objectPath.append(AppHelper.CONST_UI_PATH_SEPARATOR + name.replace(AppHelper.CONST_UI_PATH_SEPARATOR, "&#47;"));
            }
         }
      }
      return objectPath.toString();
   }

   /**
    * to get the owner of the given object
    * 
    * @param objectId
    *           the id of the object
    * @return the id of the owner of object
    * @throws ListObjectException
    *            exception generate if we can not get all object path
    */
   public String getModelContent(String objectId) throws ListObjectException {
      try {
         DisplayObjectIdentifier oId = ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId);
         // Returns the content model when there is one. Otherwise a non-repository object returns
         // its own id, and a repository object without content returns null.
         ObjectIdentifier contentId = repository.getContentModelId(sessionId, oId);
         if (contentId != null)
            return ObjectIdentifierHelper.serializeDisplayObjectIdentifier(new DisplayObjectIdentifier(contentId));
         else {
            if (!oId.isRepositoryObject()) {
               return ObjectIdentifierHelper.serializeDisplayObjectIdentifier(oId);
            }
         }
         return null;
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new ListObjectException(e);
      } catch (AuthorizationException e) {
         throw new ListObjectException(e);
      }
   }

   /**
    * api to get the parent of the given MIR object
    * 
    * @param objectId
    *           the id of MIR object of which parent is expected
    * @return the parent Entity
    * @throws ListObjectException
    */
   public Entity getParent(String objectId) throws ListObjectException {
      try {
         // An empty attribute type array is passed, so the parent entity comes back without
         // requested attributes.
         return repository.getParentMirEntity(sessionId, ObjectIdentifierHelper.getObjectIdentifier(objectId), new AttributeType[0]);
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new ListObjectException(e);
      } catch (AuthorizationException e) {
         throw new ListObjectException(e);
      }
   }

   /**
    * api to get the parent of the given MIR object
    * 
    * @param objId
    *           the id of MIR object of which parent is expected
    * @return the parent Entity
    * @throws ListObjectException
    */
   public Entity getParent(ObjectIdentifier objId) throws ListObjectException {
      try {
         return repository.getParentMirEntity(sessionId, objId, new AttributeType[0]);
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new ListObjectException(e);
      } catch (AuthorizationException e) {
         throw new ListObjectException(e);
      }
   }

   /**
    * api to get the Attribute value of given object
    * 
    * @param objectId
    *           the id of MIR object of which Attribute is expected
    * @param attrType
    *           Attribute type
    * @return the Attribute value
    * @throws WebServiceException
    * @throws AuthException
    */
   public String getAttribute(String objectId, String attrType) throws WebServiceException, AuthException {
      return getAttribute(objectId, MIRAttributeType.parseString(attrType));
   }

   /**
    * api to get the Attributes value of given object
    * 
    * @param objectId
    *           the id of MIR object of which Attribute is expected
    * @param attrTypes
    *           Attribute type list
    * @return the hashmap of key :Attribute type string, value : the Attribute value
    * @throws AuthException
    * @throws WebServiceException
    * @throws ListObjectException
    */
   public Hashtable<String, String> getAttributes(String objectId, String[] attrTypes) throws WebServiceException, AuthException, ListObjectException {
      Hashtable<String, String> ret = new Hashtable<String, String>();

      // A null attrTypes gives an empty table.
      for (int i = 0; attrTypes != null && i < attrTypes.length; ++i) {
         String tmp = getAttribute(objectId, attrTypes[i]);
         // This null check is required because Hashtable rejects null values. Missing attributes
         // are simply absent from the result.
         if (tmp != null) {
            ret.put(attrTypes[i], tmp);
         }
      }
      return ret;
   }

   /**
    * get name of a mir object
    * 
    * @param oid
    *           is id of repot object to search
    * @return name is name of mir object
    * @throws WebServiceException
    *            exception occurs when calling web service
    * @throws AuthException
    *            err permission
    */
   public String getName(ObjectIdentifier oid) throws WebServiceException, AuthException {
      try {
         DisplayEntity entity = repositoryView.getEntity(sessionId, oid);
         return entity != null ? entity.getName() : null;
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      }
   }

   /**
    * api to get the MultiModel parent node of versions, if the given object is not a version, return null
    * 
    * @param objectId
    *           the id of MIR object of which MuldiModel parent is expected
    * @return a name value pair of parent model.
    * @throws ListObjectException
    * @throws WebServiceException
    */
   public NameValuePair getMultiModelParent(String objectId) throws ListObjectException, WebServiceException {
      ObjectDefinition object = ObjectIdentifierHelper.getObjectDefinition(objectId);
      // Only type 31 objects are considered. The first getParent reaches the version's folder and
      // the second reaches that folder's parent, which must have type 308 for a pair to be
      // returned.
      if (object != null && object.getObjectType() == 31) {
         Entity entity = getParent(ObjectIdentifierHelper.getObjectIdentifier(objectId));
         entity = getParent(entity.getId()); // get parent entity of version's
                                             // folder
         if (entity != null && entity.getEntityType().getId() == 308) {
            NameValuePair ret = new NameValuePair();
            ret.name = entity.getName();
            ret.value = ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId());
            return ret;
         }
      }
      return null;
   }

   /**
    * api to get the MultiModel subFolder node of versions, if the given object is not a version, return null
    * 
    * @param objectId
    *           the id of MIR object of which MuldiModel parent is expected
    * @param objectName
    *           the id of MIR object that we want to add to MultiModel's subFolder
    * @return a objectId of subFolder.
    * @throws ListObjectException
    * @throws WebServiceException
    */
   public String getMultiModelFolderContent(String objectId, String objectName) throws ListObjectException, WebServiceException {
      ObjectDefinition object = ObjectIdentifierHelper.getObjectDefinition(objectId);
      // Anything that is not type 31 yields null without calling the repository.
      if (object.getObjectType() != 31)
         // only get internal folder of version.
         return null;
      // retrieve model resource
      ObjectIdentifier contentId = null;
      try {
         contentId = repository.getInternalContentId(sessionId, object, ObjectIdentifierHelper.getObjectIdentifier(objectName));
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new ListObjectException(e);
      } catch (AuthorizationException e) {
         throw new ListObjectException(e);
      }
      return ObjectIdentifierHelper.serializeObjectIdentifier(contentId);
   }

   /**
    * api to get the MIR object information of given object id
    * 
    * @param objectId
    *           the id of MIR object of which information is expected
    * @return the UIMIRObject object
    * @throws ListObjectException
    * @throws AuthException
    * @throws WebServiceException
    */
   public UIMIRObject getMirObject(ObjectIdentifier objectId) throws ListObjectException, AuthException, WebServiceException {
      try {
         Entity root = repository.getMirEntity(sessionId, objectId, null);
         short type = (short) root.getEntityType().getId();
         UIMIRObject ret = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(objectId), getName(objectId), Helper.getMitiType(type));
         // For versions, cType is the type of the containing content rather than of the version
         // itself.
         if (Helper.isVersion(type)) {
            Entity parent = getParent(objectId);
            ret.cType = Helper.getMitiType(parent.getEntityType().getId());
         }
         return ret;
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * api to get the content of given version. It has nothing to do with business view
    * 
    * @param versionId
    *           the id of the version whose content is expected
    * @return the content link
    * @throws ListObjectException
    * @throws WebServiceException
    * @throws AuthException
    */
   public UIMIRObject getContent(String versionId) throws ListObjectException, WebServiceException, AuthException {
      UIMIRObject ret = null;
      try {
         Entity content = getParent(versionId);
         // Null when the version has no parent content.
         if (content == null)
            return null; // "No content is attached to this version!";
         ret = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(content.getId()));
         ret.objectName = content.getName();
         ret.objectType = Helper.getMitiType(content.getEntityType().getId());
         ret.objectPath = getObjectPath(ObjectIdentifierHelper.serializeObjectIdentifier(content.getId()), null, "Repository", false, false);
         ret.realObjectName = getName(ObjectIdentifierHelper.getObjectIdentifier(versionId));
         // Only an occurrence after the first character counts. "Orders-1" is replaced by the
         // version's own name, while "-1Orders" keeps the content name.
         if (ret.objectName.indexOf("-1") > 0)
            ret.objectName = ret.realObjectName;
         ret.objectDesc = getAttribute(ObjectIdentifierHelper.serializeObjectIdentifier(content.getId()), (short) 65);
      } catch (ListObjectException e) {
         throw new ListObjectException(e);
      }
      return ret;
   }

   /**
    * api to list all objects of the given MIR type under the repository root
    * 
    * @param mirType
    *           MIR type to list
    * @return list of found objects
    * @throws WebServiceException
    * @throws AuthException
    * @throws ListObjectException
    */
   public ArrayList<UIMIRObject> listObjects(String mirType) throws WebServiceException, AuthException, ListObjectException {
      ArrayList<UIMIRObject> ret = null;
      Entity[] roots = null;
      // Lists every entity of the single given type below the repository root.
      int[] level = { MIRElementType.parseString(mirType) };
      try {
         roots = repository.listMirEntities(sessionId, Repository.ROOT, level, null);
         if (roots == null)
            return null;
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      }
      ret = new ArrayList<UIMIRObject>(1);
      for (Entity root : roots) {
         UIMIRObject obj = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(root.getId()), root.getName(),
               AppHelper.getMitiType(root.getEntityType().getId()));
         // Version-type entries the user cannot open are skipped. Each remaining one costs a
         // parent lookup, a full sibling listing and a latest-version lookup.
         if (Helper.isVersion((short) root.getEntityType().getId())) {
            try {
               // for configuration, return only those which are viewable
               if (!authorization.canOpenConfiguration(sessionId, root.getId()))
                  continue;
            } catch (AuthorizationException e) {
               throw new AuthException(e);
            } catch (AuthenticationException e) {
               throw new AuthException(e);
            }
            Entity parent = getParent(root.getId());
            obj.setContentName(parent.getName());
            obj.configContentId = ObjectIdentifierHelper.serializeObjectIdentifier(parent.getId());
            obj.cType = Helper.getMitiType(parent.getEntityType().getId());
            obj.objectPath = getObjectPath(obj.objectId, null, null, true, false);
            // The parent is listed through an ObjectDefinition that carries its type, so the
            // sibling listing can tell which child is the default version.
            String storeModelId = ObjectIdentifierHelper.serializeObjectDefinition(new ObjectDefinition(parent.getId(), (short) parent.getEntityType().getId()));
            ArrayList<UIRepoDisplayObject> repoObjects = getRepositoryObjects(storeModelId, true/* showVersions */);
            for (UIRepoDisplayObject versionUI : repoObjects) {
               if (versionUI.defVersion && versionUI.objectId.equals(ObjectIdentifierHelper.serializeObjectIdentifier(root.getId()))) {
                  obj.defVersion = true;
                  break;
               }

            }
            UIMIRObject latest = getLatest(parent.getId());
            if (latest != null)
               obj.isLatest = latest.objectId.equals(ObjectIdentifierHelper.serializeObjectIdentifier(root.getId()));
         } else {
            obj.cType = Helper.getMitiType(root.getEntityType().getId());
            obj.objectPath = getObjectPath(obj.objectId, null, null, true, false);
         }

         ret.add(obj);
      }
      return ret;
   }

   /**
    * api to get all Glossary Versions
    * 
    * @return list of all glossary versions
    * @throws WebServiceException
    * @throws AuthException
    * @throws ListObjectException
    */
   public ArrayList<UIMIRObject> listGlossaryVersion() throws ListObjectException, WebServiceException, AuthException {
      Entity[] roots = null;
      ArrayList<UIMIRObject> ret = null;
      try {
         // Every type 199 content is visited, and every child that getRepositoryObjects returns is
         // listed, not only the default.
         roots = repository.listMirEntities(sessionId, Repository.ROOT, new int[] { 199 }, null);
         if (roots == null)
            return null;
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      }
      ret = new ArrayList<UIMIRObject>(1);
      for (Entity parent : roots) {
         UIMIRObject defaultUI = getLatest(parent.getId());
         String storeModelId = ObjectIdentifierHelper.serializeObjectIdentifier(parent.getId());
         ArrayList<UIRepoDisplayObject> repoObjects = getRepositoryObjects(storeModelId, true/* showVersions */);
         for (UIRepoDisplayObject modelObj : repoObjects) {
            // for glossary, we show all versions.
            UIMIRObject obj = new UIMIRObject(modelObj.objectId, modelObj.text, modelObj.mitiType);
            obj.cType = Helper.getMitiType(199);
            obj.cName = parent.getName();
            obj.defVersion = modelObj.defVersion;
            // isLatest compares against the latest version, even though the variable is named
            // defaultUI.
            obj.isLatest = modelObj.objectId.equals(defaultUI.objectId);
            obj.objectPath = getObjectPath(obj.objectId, null, null, true, false);
            ret.add(obj);
         }
      }
      return ret;
   }

   /**
    * get the MIR object of passed id
    * 
    * @param objectId
    *           the id of object which is expected
    * @return the tree node which contain information of object
    * @throws ListObjectException
    * @throws WebServiceException
    * @throws AuthException
    */
   public UIDisplayObject getObject(String objectId) throws ListObjectException, WebServiceException, AuthException {
      DisplayObjectIdentifier oId = ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId);
      DisplayEntity entity = null;
      try {
         entity = repositoryView.getEntity(sessionId, oId);
         if (entity == null)
            return null;
         UIDisplayObject obj = new UIDisplayObject();
         obj.text = AppHelper.processName(entity.getName(), entity.getObjectTypeName(), true);
         obj.objId = ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId());
         obj.objectId = ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId());
         obj.elementType = entity.getObjectType();
         obj.pDisplayName = entity.getObjectTypeName();
         // Repository objects take their type name, native type and content type from the
         // repository view. Model objects map their type through Helper.
         if (entity.getId().isRepositoryObject()) {
            obj.mitiType = entity.getObjectTypeName();
            obj.nativeType = ((DisplayRepoObject) entity).getContentNativeType();
            obj.cType = AppHelper.getMitiType(((DisplayRepoObject) entity).getContentType());
         } else
            obj.mitiType = Helper.getMitiType(entity.getType());
         obj.isGroup = entity.isGroup();
         LineageInternal lineageInternal = (LineageInternal) services.getLineage(oId);
         TraceCapabilities capabilities = lineageInternal.getTraceCapabilities(sessionId, entity.toEntity());
         obj.scope = capabilities.getScope().toString();
         // The lineage button appears when either impact or lineage tracing is supported.
         obj.showLineage = capabilities.getTypes().contains(TraceType.DATA_IMPACT) || capabilities.getTypes().contains(TraceType.DATA_LINEAGE); 
         obj.showContentLineage = capabilities.getTypes().contains(TraceType.CONTENT_DEPENDENCIES);
         obj.showSemanticDefinition = capabilities.getTypes().contains(TraceType.SEMANTIC_DEFINITION);
         obj.showSemanticUsage = capabilities.getTypes().contains(TraceType.SEMANTIC_USAGE);
         obj.showLineageOverview = capabilities.getTypes().contains(TraceType.DATA_OVERVIEW);
         obj.showDiagram = MIRProfileUtil.isInDiagram(entity.getObjectType());
         obj.isCommentable = entity.isCommentable();
         obj.isLabelable = entity.isLabelable();

         return obj;
      } catch (ArrayIndexOutOfBoundsException e) {

         throw new WebServiceException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(objectId, e);
      } catch (AuthorizationException e) {
         throw new AuthException(objectId, e);
      }
   }

   /**
    * get the id of object for the given path to search and parentID
    * 
    * @param path
    *           the path to search
    * @param parentId
    *           the id of parent under which object will be searched (must under the given parent)
    * @return the expected id
    * @throws ListObjectException
    * @throws WebServiceException
    * 
    */
   public UIMIRObject getObjectId(String path, String parentId) throws ListObjectException, WebServiceException {
      try {
         UIMIRObject obj = null;
         // Null when no object matches the path under parentId.
         Entity entity = repository.getRepositoryObjectByPath(sessionId, ObjectIdentifierHelper.getObjectIdentifier(parentId), path);
         if (entity != null) {
            obj = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId()));
            obj.objectType = entity.getEntityType().getDisplayName();
         }
         return obj;
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new ListObjectException(e);
      } catch (AuthorizationException e) {
         throw new ListObjectException(e);
      }
   }

   /**
    * save a file as attachment of the given version or of its content, then delete the file
    * 
    * @param versionId
    *           version id
    * @param filePath
    *           the file path
    * @param name
    *           the attachment name
    * @param description
    *           the attachment description
    * @param isVersionSpecific
    *           is attachment is version specific
    * @return serialized objectId of attached object
    * @throws AuthException
    *            no permission / session error
    * @throws WebServiceException
    *            error which happens en MDR side
    * @throws DuplicateException
    * @throws ListObjectException
    */
   public String saveAttachment(String versionId, String filePath, String name, String description, boolean isVersionSpecific) throws AuthException,
         WebServiceException, DuplicateException, ListObjectException {
      try {
         ObjectIdentifier oId = getAttachmentVersion(versionId);
         // Non version specific attachments are stored on the version's parent content, not on the
         // version.
         if (!isVersionSpecific) {
            Entity parent = getParent(oId);
            oId = parent.getId();
         }
         ObjectIdentifier attacheOId = repository.saveAttachment(sessionId, new ObjectIdentifier(oId), name, description, filePath);
         // The uploaded file is deleted only after the save returns. If the save throws, the file
         // stays on disk, and the result of delete is not checked.
         File f = new File(filePath);
         f.delete();
         return ObjectIdentifierHelper.serializeObjectIdentifier(attacheOId);
      } catch (IllegalNameException e) {
         throw new DuplicateException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * save attribute of attached object
    * 
    * @param newVersionId
    *           id of the attachment
    * @param name
    *           the attachment name
    * @param description
    *           the attachment description
    * @param isVersionSpecific
    *           is attachment is version specific
    * @param objectId
    *           id of the object which will hold the attachment
    * @throws AuthException
    *            no permission / session error
    * @throws WebServiceException
    *            error which happens en MDR side
    * @throws DuplicateException
    * @throws ListObjectException
    */
   public void setAttachmentAttrs(String newVersionId, String name, String description, boolean isVersionSpecific, String objectId) throws DuplicateException,
         WebServiceException, AuthException, ListObjectException {
      try {
         ObjectIdentifier attachId = ObjectIdentifierHelper.getObjectIdentifier(newVersionId);
         ObjectIdentifier newOID = getAttachmentVersion(objectId);
         // Name and description are written before the move. If the set fails nothing moves; if
         // the move fails, the new name and description are already saved.
         AttributeValue[] values = new AttributeValue[2];
         values[0] = new AttributeValue();
         values[0].setType((short) 174);
         values[0].setValue(name);
         values[1] = new AttributeValue();
         values[1].setType((short) 65);
         values[1].setValue(description);
         repository.set(sessionId, attachId, values);

         // move object
         if (!isVersionSpecific) {
            Entity parent = getParent(newOID);
            newOID = parent.getId();
         }
         repository.moveAttachment(sessionId, attachId, new ObjectIdentifier(newOID));
      } catch (IllegalNameException e) {
         throw new DuplicateException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * restore attached file to local
    * 
    * @param attachmentId
    *           id lf the file to restore
    * @param fileName
    *           the name of file to restore
    * @throws AuthException
    *            no privilege/ session error
    * @throws WebServiceException
    *            error when calling remote web server
    */
   public File restoreAttachment(String attachmentId, String fileName) throws AuthException, WebServiceException {
      ObjectIdentifier relationId = ObjectIdentifierHelper.getObjectIdentifier(attachmentId);
      try {
         File tmpDir = new File(System.getProperty("java.io.tmpdir"));
         File f = new File(tmpDir, fileName);
         // A fileName that resolves outside the temp directory, such as one containing "..", is
         // rejected and reported as WebServiceException.
         if (!f.getCanonicalFile().toPath().startsWith(tmpDir.getCanonicalFile().toPath()))
            throw new IOException("Invalid attachment file name: " + fileName);
         // An existing file of that name is reused, and the restore writes into it.
         if (!f.exists())
            f.createNewFile();
         repository.restoreAttachment(sessionId, relationId, f.getAbsolutePath());
         return f;
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (IOException e) {
         throw new WebServiceException(e);
      }
   }

   /**
    * List all attachment of object
    * 
    * @param objectId
    *           where attachment is searched
    * @return list of all attachment
    * @throws AuthException
    *            session error/ no permission
    * @throws WebServiceException
    *            error occur when call mdr web service
    * @throws ListObjectException
    */
   public ArrayList<UIAttachment> listAttachment(String objectId) throws AuthException, WebServiceException, ListObjectException {
      ArrayList<UIAttachment> result = new ArrayList<UIAttachment>(1);
      // retrieve the entity which will catch the attachment
      try {
         ObjectIdentifier attachmentId = getAttachmentVersion(objectId);
         // When no attachment holder resolves, the result is an empty list rather than null.
         if (attachmentId != null) {
            LinkedObject[] linkedObj = repository.listAttachments(sessionId, attachmentId);
            if (linkedObj.length > 0) {
               for (LinkedObject lObj : linkedObj) {
                  UIAttachment att = new UIAttachment(ObjectIdentifierHelper.serializeObjectIdentifier(lObj.getObject()), lObj.getObject().getObjectName(),
                        lObj.getObject().getAttributeValueValue((short) 65));
                  att.path = lObj.getObject().getAttributeValueValue((short) 256);
                  // Association type 400 marks an attachment as version specific.
                  att.versionSpecific = lObj.getLinkIdentifier().associationType() == 400;
                  result.add(att);
               }
            }
         }
      } catch (ServiceException e1) {
         throw new WebServiceException(e1);
      } catch (AuthenticationException e1) {
         throw new AuthException(e1);
      } catch (AuthorizationException e2) {
         throw new AuthException(e2);
      }
      return result;
   }

   /**
    * get actual attachment version
    */
   private ObjectIdentifier getAttachmentVersion(String objectId) throws ServiceException, AuthenticationException, AuthorizationException {
      ObjectIdentifier oId = ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId);
      // does objectId identity a content?
      ModelInfo modelInfo = repository.getModelInfo(sessionId, oId);
      // Multi-model content resolves to its represented version. Ids in any other model resolve to
      // their version. Root-model ids that are not multi-model are returned unchanged.
      if (modelInfo != null && modelInfo._isMultiModel()) {
         oId = repository.getRepresentedVersion(sessionId, oId);
      } else if (oId.getModelId() != Repository.ROOT.getModelId()) {
         oId = repository.getVersionId(sessionId, oId);
      }
      return oId;
   }

   /**
    * create server (for sync server) on receiving create dialog
    * 
    * @param hostName
    * @param connectString
    * @param hostType
    *           host type of sync server (use repository or an open user connection)
    * @param isDefault
    *           yes if sync will be marked as default server for tag sync
    * @param description
    *           optional description for server
    * @param doCompression
    *           do compress information before transferring them
    * @return serialized id of created server
    */
   public String createServer(String hostName, String connectString, String hostType, boolean isDefault, String description, boolean doCompression)
         throws WebServiceException, AuthException {
      try {
         IntegrationServer iServer = MMServicesServlet.getServices().getIntegrationServer();
         ObjectIdentifier serverId = iServer.createServer(sessionId, hostName, connectString, hostType, doCompression);
         // Passing false does not clear an existing default server.
         if (isDefault)
            iServer.setDefaultServer(sessionId, serverId);
         return ObjectIdentifierHelper.serializeObjectIdentifier(serverId);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * update sync for specific server
    * 
    * @param serverId
    * @param hostName
    * @param connectString
    * @param hostType
    * @param isDefault
    * @param description
    * @param doCompression
    * @return serialized id of created server
    * @throws WebServiceException
    * @throws AuthException
    */
   public String updateServer(String serverId, String hostName, String connectString, String hostType, boolean isDefault, String description,
         boolean doCompression) throws WebServiceException, AuthException {
      ObjectIdentifier serverOId = ObjectIdentifierHelper.getObjectIdentifier(serverId);
      try {
         IntegrationServer iServer = MMServicesServlet.getServices().getIntegrationServer();
         iServer.updateServer(sessionId, serverOId, hostName, connectString, hostType, doCompression);
         if (isDefault)
            iServer.setDefaultServer(sessionId, serverOId);
         // The input string is returned unchanged, not a re-serialized id.
         return serverId;
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * get all remote hosts configured in the web server
    * 
    * @return hostname/serverid list of available servers
    * @throws WebServiceException
    *            error durring process call of remote method
    * @throws AuthException
    *            user with no privilege or session error
    */
   public List<RemoteHost> getRemoteHosts() throws WebServiceException, AuthException {
      try {
         IntegrationServer iServer = MMServicesServlet.getServices().getIntegrationServer();
         ArrayList<RemoteHost> ret = new ArrayList<RemoteHost>(1);
         Collection<MimbServer> servers = iServer.listServers();
         for (MimbServer server : servers) {
            RemoteHost host = new RemoteHost(ObjectIdentifierHelper.serializeObjectIdentifier(server.getId()), server.getName());
            host.url = server.getUrl();
            host.desc = server.getDescription();
            host.hostType = server.getType().toString();
            host.compress = String.valueOf(server.isCompress());
            host.isDefault = server.isDefault();
            ret.add(host);
         }
         return ret;
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      }
   }

   /**
    * Get the Url address of the given serverId
    * 
    * @param serverId
    *           the id of the server
    * @return the Url address
    * @throws WebServiceException
    *            any kind of webService exceptionS
    * @throws AuthException
    *            any kind of authorization and authentication exception
    */
   public String getServerUrl(String serverId) throws WebServiceException, AuthException {
      List<RemoteHost> remoteList = getRemoteHosts();
      for (RemoteHost remote : remoteList) {
         // hostId is compared as a serialized id string. Null is returned when no configured
         // server matches.
         if (remote.hostId.equals(serverId))
            return remote.url;
      }
      return null;
   }

   /**
    * api to get the default version of the Content
    * 
    * @param contentId
    *           the id of the content whose default version is expected
    * @return the default version
    * @throws AuthException
    * @throws ListObjectException
    */
   public UIMIRObject getDefault(ObjectIdentifier contentId) throws ListObjectException, AuthException {
      UIMIRObject ret = null;
      try {
         // Reads the link type 811 that setDefaultVersion writes. Null means the content has no
         // default version.
         ObjectDefinition obj = repository.getUnaryLink(sessionId, contentId, (short) 811, null);
         if (obj == null) {
            return null;
         }

         ret = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(obj), obj.getObjectName(), Helper.getMitiType(obj.getObjectType()));
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      return ret;
   }

   /**
    * api to get the latest version of the Content
    * 
    * @param contentId
    *           the id of the content whose latest version is expected
    * @return the latest version
    * @throws AuthException
    * @throws ListObjectException
    */
   public UIMIRObject getLatest(ObjectIdentifier contentId) throws ListObjectException, AuthException {
      UIMIRObject ret = null;
      try {
         // Null when the content has no versions, in which case no entity lookup is made.
         ObjectIdentifier oid = repository.getLatestVersion(sessionId, contentId);
         if (oid == null) {
            return null;
         }

         Entity obj = repository.getMirEntity(sessionId, oid, null);
         ret = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(oid), obj.getName(), obj.getEntityType().getDisplayName());
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      return ret;
   }

   /**
    * @param contentId
    * @return the latest multi-model version
    * @throws ListObjectException
    * @throws AuthException
    */
   public UIMIRObject getLatestMultiModelVersion(ObjectIdentifier contentId) throws ListObjectException, AuthException {
      UIMIRObject ret = null;
      try {
         ObjectIdentifier obj = repository.getLatestMultiModelVersion(sessionId, contentId);
         if (obj == null) {
            return null;
         }
         ret = new UIMIRObject(repository.getMirEntity(sessionId, obj, null));
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      return ret;
   }

   /**
    * to get the multi-version container of the given object
    * 
    * @param objectId
    *           the id of object
    * @param cTypes
    * @return the info about multi-version container of the given object, only ID, Name, and element type are available
    * @throws WebServiceException
    * @throws AuthException
    */
   public UIMIRObject getModelObjectParent(String objectId, String[] cTypes) throws WebServiceException, AuthException {
      UIMIRObject ret = null;
      ObjectIdentifier oId = ObjectIdentifierHelper.getObjectIdentifier(objectId);
      try {
         // get the parent entity
         DisplayEntity objRoot = repositoryView.getParentEntity(sessionId, oId);
         if (objRoot != null && objRoot.getId() != null) {
            ret = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(objRoot.getId()), objRoot.getName(), objRoot.getObjectTypeName());
            // cName receives the content id string from getModelId, not a name.
            ret.cName = getModelId(ret.objectId);
         }
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ListObjectException e) {
         throw new WebServiceException(e);
      }
      return ret;
   }

   /**
    * find all configurations which contain connection to model with given modelId
    * 
    * @param modelId
    *           the id model of expected configurations
    * @return all configurations with connection to model of given modelId
    */
   public List<UITreeNode> getConfigurationWithModel(String modelId, String representVersionId) throws ListObjectException, WebServiceException, AuthException {
      ArrayList<UITreeNode> result = new ArrayList<UITreeNode>();
      try {
         // configurations of the model
         ObjectIdentifier[] updatedObjectId = repository.listUpdatedConfigurations(sessionId, ObjectIdentifierHelper.getObjectIdentifier(modelId));
         // add all configurations
         fillConfigWithModel(result, updatedObjectId);
         // configurations of the represented version of model
         ObjectIdentifier representId = ObjectIdentifierHelper.getObjectIdentifier(representVersionId);
         // Configurations of the model and of its represented version are appended to one list. A
         // configuration found through both appears twice.
         if (representId != null) {
            ObjectIdentifier actualVersionId = repository.getVersionId(sessionId, representId);
            // add all updated configurations
            fillConfigWithModel(result, repository.listUpdatedConfigurations(sessionId, actualVersionId));
         }

      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new ListObjectException(e);
      } catch (AuthorizationException e) {
         throw new ListObjectException(e);
      }
      return result;
   }

   /**
    * @param oId
    *           the id model/version of expected mappings
    * @param branchTypeName
    *           "Source" or "Destination"
    * @return the mapping versions connected to the model on the opposite side
    */
   public List<UIMIRObject> getMappingWithModel(String oId, String branchTypeName) throws ListObjectException, WebServiceException, AuthException {
      ObjectIdentifier oIdentifier = ObjectIdentifierHelper.getObjectIdentifier(oId);
      SemanticMappingEditor se = MMServicesServlet.getServices().getSemanticMapping();
      try {
         List<UIMIRObject> ret = new ArrayList<UIMIRObject>();

         Collection<ObjectIdentifier> versions = se.getSemanticMappingVersions(sessionId, oIdentifier);
         for (ObjectIdentifier objectId : versions) {
            UIMIRObject obj = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(objectId));
            Entity root = getParent(ObjectIdentifierHelper.serializeObjectIdentifier(objectId));
            // Only mapping versions whose parent has type 212 are kept.
            if (root.getEntityType().getId() != 212)
               continue;
            obj.objectName = root.getName();
            obj.objectType = root.getName();
            UIMIRObject latest = getLatest(root.getId());
            obj.isLatest = latest.objectId.equals(ObjectIdentifierHelper.serializeObjectIdentifier(objectId));
            MappingDesignModelVersion[] srcList = services.getSemanticMapping().getModelVersions(sessionId, objectId, null);
            for (int i = 0; i < srcList.length; ++i) {
               // "Destination" looks for the source side and "Source" looks for the destination
               // side. Entries without a model version, or pointing back at oIdentifier itself,
               // are skipped.
               if ((("Destination".equals(branchTypeName) && srcList[i].isSource() && srcList[i].getModelVersionId() != null) || (("Source".equals(branchTypeName)
                     && srcList[i].isDestination() && srcList[i].getModelVersionId() != null)))
                     && !srcList[i].getModelVersionId().equals(oIdentifier)) {
                  obj.realObjectId = ObjectIdentifierHelper.serializeObjectIdentifier(srcList[i].getModelVersionId());
                  Entity vRoot = getParent(ObjectIdentifierHelper.serializeObjectIdentifier(srcList[i].getModelVersionId()));
                  obj.realObjectType = vRoot.getName();
                  ret.add(obj);
                  // Only the first matching side is recorded, so each mapping version appears at
                  // most once.
                  break;
               }
            }
         }
         return ret;
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * get ID of model that contains the given version id
    * 
    * @param objectId
    *           is the id of given version object
    * @return the objectId of model which contains the given version id
    */
   public String getModelId(String objectId) throws ListObjectException {
      ObjectIdentifier oId = ObjectIdentifierHelper.getObjectIdentifier(objectId);
      if (oId != null && oId.getModelId() != Repository.ROOT.getModelId()) {
         // The model id becomes an object id in the root model. For example, (model 7, object 42)
         // becomes (root model, object 7), whose content is then returned.
         oId = new ObjectIdentifier(Repository.ROOT.getModelId(), oId.getModelId());
         return getModelContent(ObjectIdentifierHelper.serializeObjectIdentifier(oId));
      }
      return null;
   }

   /**
    * get ID of version that contains the given object
    * 
    * @param objectId
    *           is the id of given object
    * @return the serialized definition of the version which contains the given object
    */
   public String getVersionId(String objectId) {
      ObjectIdentifier oId = ObjectIdentifierHelper.getObjectIdentifier(objectId);
      if (oId != null && oId.getModelId() != Repository.ROOT.getModelId()) {
         // Same mapping as getModelId but typed 31. For example, (model 7, object 42) becomes the
         // definition (root model, 7, 31). Root-model ids give null.
         ObjectDefinition versionDef = new ObjectDefinition(Repository.ROOT.getModelId(), oId.getModelId(), (short) 31);
         return ObjectIdentifierHelper.serializeObjectDefinition(versionDef);
      }
      return null;
   }

   /**
    * @param oId
    *           the id of p_contentModel
    * @return the ID of versionId if oId is contentId / oId if oId is versionId
    */
   public UIMIRObject getRepresentVersion(String oId) throws WebServiceException, AuthException {
      DisplayObjectIdentifier contentId = ObjectIdentifierHelper.getDisplayObjectIdentifier(oId);
      ObjectIdentifier resId = null;
      try {
         resId = repository.getRepresentedVersion(sessionId, contentId);
         return new UIMIRObject(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(new DisplayObjectIdentifier(resId)));
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }

   }

   /**
    * obtain all available diagram for given version Object
    * 
    * @param oId
    *           version obtain diagrams for
    * @param modelId
    *           selected model id
    * @return diagram array
    * @throws ListObjectException
    * @throws AuthException
    */
   public ArrayList<DiagramDetails> listDiagrams(String oId, String modelId) throws ListObjectException, AuthException {
      ObjectIdentifier versionId = ObjectIdentifierHelper.getObjectIdentifier(oId);
      ArrayList<DiagramDetails> ret = new ArrayList<DiagramDetails>(1);
      try {
         DisplayEntity[] rootList = repositoryView.listDiagrams(sessionId, versionId);
         // here first diagram will be set as default
         for (int i = 0; i < rootList.length; ++i) {
            DiagramDetails details = new DiagramDetails(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(rootList[i].getId()), rootList[i].getName());
            ret.add(details);
            // Only the first diagram listed is marked as default.
            details.setDefault(i == 0);
         }
         return ret;
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * find tracking id for array of objects
    * 
    * @param objectIdList
    *           array of objects
    * @param currentRoot
    *           explorer root
    * @return pairs of object id and tracking id
    * @throws AuthException
    */
   public List<NameValuePair> getTrackingId(String[] objectIdList, String currentRoot) throws AuthException, ListObjectException {
      ObjectDefinition rootObject = ObjectIdentifierHelper.getObjectDefinition(currentRoot);
      List<NameValuePair> result = new ArrayList<NameValuePair>();
      try {
         for (int i = 0; i < objectIdList.length; ++i) {
            DisplayObjectIdentifier displayObjectId = ObjectIdentifierHelper.getDisplayObjectIdentifier(objectIdList[i]);
            // An unparsable id falls back to the explorer root itself.
            if (displayObjectId == null)
               displayObjectId = new DisplayObjectIdentifier(rootObject);
            String trackingId = repositoryView.getTrackingId(sessionId, rootObject, displayObjectId);
            // Ids without a tracking id are left out, so the result can be shorter than
            // objectIdList. U+2028 line separators become '\n'.
            if (trackingId != null)
               result.add(new NameValuePair(objectIdList[i], trackingId.replace('\u2028', '\n')));
         }
         return result;
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   public ArrayList<UITrackObject> getTrackedObject(String[] trackingIdList, String currentFolder, boolean exactMatch) throws ListObjectException,
         AuthException {
      // Resolves each tracking id to tracked objects, one entry per level that matched. A null or
      // unparsable currentFolder means the search is not rooted at any folder.
      DisplayObjectIdentifier oId = null;
      Entity entity = null;
      if (currentFolder != null) {
         oId = ObjectIdentifierHelper.getDisplayObjectIdentifier(currentFolder);
         if (oId != null)
            entity = getParent(oId);
      }
      ObjectIdentifier versionId = null;
      // No resolvable parent, or a parent of type 308 or 199, clears oId, so the search runs with
      // a null root. entity stays set, so the content fallback at 1646 can still use it if a
      // version is later resolved.
      if (entity == null || entity.getEntityType().getId() == 308 || entity.getEntityType().getId() == 199) {
         oId = null;
      }
      ArrayList<UITrackObject> result = new ArrayList<UITrackObject>(1);
      // match levels to search: exact match only, or major then minor match
      byte[] levelList = null;
      // With exactMatch only level 0 is searched. Otherwise level 1 is tried and then level 3, and
      // each level that finds an object adds its own entry, so one tracking id can give two
      // results.
      if (exactMatch)
         levelList = new byte[] { 0 };
      else
         levelList = new byte[] { 1, 3 };
      try {
         for (int i = 0; i < trackingIdList.length; ++i) {
            // An empty tracking id ends the whole search, not just this id. Later ids are never
            // looked at, and the results gathered so far are returned as they are.
            if (trackingIdList[i].length() == 0)
               // stop on empty tracking id
               return result;
            for (int j = 0; j < levelList.length; ++j) {
               versionId = null;
               if (entity != null) {
                  // Only the minor level (3) looks up the latest version of the folder's parent,
                  // and only while a usable folder id remains. When such a version exists, the
                  // search for this slot becomes an exact match inside it.
                  if (oId != null && levelList[j] == 3) {
                     // 1st : repere the latest version, set oId to the version.
                     versionId = repository.getLatestVersion(sessionId, entity.getId());
                     // The write goes into levelList itself, not a copy. For every later tracking
                     // id this slot already reads 0, so the latest-version lookup is skipped. The
                     // else branch then runs instead, and it reuses oId, which line 1628 has
                     // already pointed at that version.
                     if (versionId != null)
                        levelList[j] = 0; // search
                                          // only
                                          // for
                                          // latest.
                  } else if (oId != null) {
                     versionId = oId;
                  }
               }
               Entity version = null;
               if (versionId != null) {
                  // oId is replaced by the resolved version and keeps that value for all later
                  // levels and tracking ids. From here on, every search is rooted at this version
                  // rather than at currentFolder.
                  oId = new DisplayObjectIdentifier(versionId);
                  version = repository.getMirEntity(sessionId, versionId, null);
               }
               ObjectDefinition oRoot = null;
               // The search root, when present, is built with type 0 from whatever oId holds at
               // this point, which may be the version from an earlier iteration.
               if (oId != null)
                  oRoot = new ObjectDefinition(oId, (short) 0);
               TrackedObject object = repositoryView.getTrackedObject(sessionId, oRoot, trackingIdList[i], levelList[j]);
               // A null tracked object also ends the whole search at once, so a result list can
               // stop partway through trackingIdList without any error being raised.
               if (object == null)
                  // stop searching if reference is invalid
                  return result;
               UITrackObject trackObject = new UITrackObject();
               // The resolved folder parent and version replace what the tracked object reports
               // only when a version was resolved, the match is not exact, and the object itself
               // has a version. Otherwise the object's own content is used, and its version falls
               // back to the object.
               if (version == null || exactMatch || object.getVersion() == null) {
                  trackObject.setContent(object.getContent());
                  if (object.getVersion() != null)
                     trackObject.setVersion(object.getVersion());
                  else
                     trackObject.setVersion(object.getObject());
               } else {
                  trackObject.setContent(entity);
                  trackObject.setVersion(version);
               }
               trackObject.setObject(object.getObject());
               trackObject.matchLevel = levelList[j];
               result.add(trackObject);
            }
         }
      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      return result;
   }

   /**
    * save the given text into database
    * 
    * @param text
    *           the text to save into database
    * @return the unique key for saved text
    * @throws AuthException
    *            not good privilege
    * @throws WebServiceException
    *            any exception of calling remote service
    */
   public int getTextId(String text) throws WebServiceException, AuthException {
      int result = 0;
      try {
         result = repository.saveText(sessionId, text);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      return result;
   }

   /**
    * retrieve the n saved text
    * 
    * @param textId
    *           unique key for the text to restore
    * @return the saved text
    * @throws AuthException
    *            not good privilege
    * @throws WebServiceException
    *            any exception of calling remote service
    * @throws NumberFormatException
    *            if textId is not a integer
    */
   public String getText(String textId) throws WebServiceException, AuthException, NumberFormatException {
      String result = "";
      try {
         // A non-numeric textId throws NumberFormatException unwrapped.
         result = repository.getText(sessionId, Integer.parseInt(textId));
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      return result;
   }

   /**
    * remove anterior text from tracking id table
    * 
    * @param timeStamp
    *           time stamp of the oldest available text, all anterior texts will be deleted
    * @throws AuthException
    * @throws WebServiceException
    * @throws NumberFormatException
    *            if timeStamp is not a number
    */
   public void deleteText(String timeStamp) throws WebServiceException, AuthException {
      Calendar cal = new GregorianCalendar();
      cal.setLenient(false);
      cal.clear();
      // timeStamp is milliseconds since the epoch. A non-numeric value throws
      // NumberFormatException before the repository is called.
      cal.setTimeInMillis(Long.parseLong(timeStamp));
      try {
         repository.deleteText(sessionId, cal);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * Get all labels attached to specified object
    * 
    * @param toFilter
    *           id of object of which labels should be retrieved. Could be null in which case labels are retrieved by itemId.
    * @param itemId
    *           optional identifier of object for which label list should be retrieved. If null, all labels of the repository are retrieved
    * @param returnRefCount
    *           passed to the technical label listing
    * @return label list
    */
   public ArrayList<UILabel> listLabel(String toFilter, String itemId, boolean returnRefCount) throws WebServiceException, AuthException {
      ArrayList<UILabel> result = new ArrayList<UILabel>();
      TreeMap<Label, Integer> tagValue = new TreeMap<Label, Integer>();
      try {
         // With a filter, the labels of that object are used. Otherwise the technical labels of
         // the item (or of its content model) are used, or all labels when there is no item. Only
         // the technical listing carries counts; the others use 0.
         if (toFilter != null) {
            DisplayObjectIdentifier dId = ObjectIdentifierHelper.getDisplayObjectIdentifier(toFilter);
            if (dId != null) {
               Collection<Label> allTags = repository.getLabels(sessionId, dId);
               for (Label tag : allTags) {
                  tagValue.put(tag, 0);
               }
            }
         } else {
            // filter is null : try to retrieve list of labels from
            // "related items" list
            // if item is null : retrieve all labels within repository.
            // else retrieve labels for specific item
            ObjectIdentifier oId = null;
            if (itemId != null) {
               oId = ObjectIdentifierHelper.getDisplayObjectIdentifier(itemId);
               if (oId != null) {
                  // use the content model of the item if there is one
                  ObjectIdentifier itemCont = repository.getContentModelId(sessionId, oId);
                  if (itemCont != null)
                     oId = itemCont;
               }
               tagValue.putAll(repository.listTechnicalLabels(sessionId, oId, returnRefCount));
            } else {
               Collection<Label> allTags = repository.listLabels(sessionId);
               for (Label tag : allTags) {
                  tagValue.put(tag, 0);
               }
            }
         }
         // The TreeMap removes duplicate labels and orders the result by Label ordering.
         for (Map.Entry<Label, Integer> tag : tagValue.entrySet()) {
            UILabel label = new UILabel(tag.getKey().getName(), tag.getValue().toString(), tag.getKey().getId());
            result.add(label);
         }

      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      return result;
   }

   /**
    * Remove label from given item list
    * 
    * @param itemIdList
    *           list of items for which label should be removed
    * @param tagIdList
    *           list of tag id to remove
    */
   public void removeLabel(String[] itemIdList, String[] tagIdList) throws AuthException, WebServiceException {
      try {
         // The two arrays are paired by index and must be at least as long as itemIdList. Earlier
         // removals stay applied if a later one fails.
         for (int i = 0; i < itemIdList.length; ++i) {
            repository.removeLabel(sessionId, tagIdList[i], ObjectIdentifierHelper.getDisplayObjectIdentifier(itemIdList[i]));
         }
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   public List<UITreeNode> listLabeledObject(DisplayObjectIdentifier currentFolder, String[] tagList, MMSession mmSession, boolean withSubFolders)
         throws WebServiceException, AuthException {
      List<UITreeNode> ret = null;
      TreeMap<Entity, UITreeNode> collector = new TreeMap<Entity, UITreeNode>();
      try {
         DisplayObjectIdentifier oId = currentFolder;
         if (oId != null) {
            ObjectIdentifier contID = repository.getContentModelId(sessionId, oId);
            if (contID != null)
               oId = new DisplayObjectIdentifier(contID);
         }
         for (String tag : tagList) {
            Entity[] root = repository.listLabeledTechnicalEntities(sessionId, tag, oId, withSubFolders);
            // A null result for any tag returns an empty list, discarding what earlier tags
            // collected.
            if (root == null)
               return new ArrayList<UITreeNode>();

            for (Entity entity : root) {
               // Entities found under several tags are merged into one node, and cName joins the
               // tags with ", ". For example, tags "a" then "b" give "a, b".
               UITreeNode obj = collector.get(entity);
               if (obj == null) {
                  obj = new UITreeNode();
                  obj.objectId = ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId());
                  obj.mitiType = entity.getEntityType().getDisplayName();
                  obj.text = AppHelper.processName(entity.getName(), entity.getEntityType().getDisplayName(), true);
                  obj.entityType = String.valueOf(entity.getEntityType().getId());
                  LineageInternal lineageInternal = (LineageInternal) services.getLineage(entity.getId());
                  TraceCapabilities capabilities = lineageInternal.getTraceCapabilities(sessionId, entity);
                  obj.showLineage = capabilities.getTypes().contains(TraceType.DATA_IMPACT) || capabilities.getTypes().contains(TraceType.DATA_LINEAGE); 
                  obj.showContentLineage = capabilities.getTypes().contains(TraceType.CONTENT_DEPENDENCIES);
                  obj.showSemanticDefinition = capabilities.getTypes().contains(TraceType.SEMANTIC_DEFINITION);
                  obj.showSemanticUsage = capabilities.getTypes().contains(TraceType.SEMANTIC_USAGE);
                  obj.showDiagram = MIRProfileUtil.isInDiagram(entity.getEntityType().getId());
                  obj.cName = tag;
                  ObjectIdentifier versionId = repository.getVersionId(sessionId, entity.getId());
                  ObjectIdentifier multiVersion = repository.getLatestMultiModelVersion(sessionId, versionId);
                  // modelId is the latest multi-model version when there is one, otherwise the
                  // plain version.
                  obj.modelId = multiVersion == null ? ObjectIdentifierHelper.serializeObjectIdentifier(versionId)
                        : ObjectIdentifierHelper.serializeObjectIdentifier(multiVersion);
                  collector.put(entity, obj);
               } else {
                  // add tag string to object name
                  obj.cName = obj.cName + ", " + tag;
               }
            }
         }
         // do build ret value
         ret = new ArrayList<UITreeNode>(collector.values());
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      return ret;
   }

   public boolean isUserManager() throws AuthException, WebServiceException {
      try {
         // Only application administrators count as user managers.
         if (MMServicesServlet.getServices().getAuthorization().isApplicationAdmin(sessionId)) {
            return true;
         }
         return false;
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }

   }

   public ArrayList<UIUserNote> listComments(String toFilter, String itemId) throws WebServiceException, AuthException {
      ArrayList<UIUserNote> result = new ArrayList<UIUserNote>();
      try {
         // A null toFilter gives an empty list.
         if (toFilter != null) {
            ObjectIdentifier dId = ObjectIdentifierHelper.getObjectIdentifier(toFilter);
            if (dId != null) {
               for (Comment comment : repository.getComments(sessionId, dId)) {
                  Grantee user = services.getAuthorization().getGrantee(sessionId, comment.getUserId());
                  UIUserNote userNote = new UIUserNote(0, ObjectIdentifierHelper.serializeObjectIdentifier(comment.getUserId()),
                        user instanceof User ? ((User) user).getDisplayName() : "", String.valueOf(comment.getId()), comment.getText());
                  userNote.createTime = DateUtil.formatSimpleDate(comment.getCreationTime(), false);
                  userNote.modifiedTime = DateUtil.formatSimpleDate(comment.getModificationTime(), false);
                  // A comment is editable by its author or by an application administrator. A
                  // grantee that is not a User shows an empty display name.
                  if (sessionId.getUserId() == comment.getUserId().getObjectId()
                        || MMServicesServlet.getServices().getAuthorization().isApplicationAdmin(sessionId))
                     userNote.isEditable = true;
                  userNote.objectName = comment.getEntity().getName();
                  result.add(userNote);
               }
            }
         }
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      return result;
   }

   public int getCommentsCount(String objectId) throws WebServiceException, AuthException {
      int result = 0;
      try {
         // The count covers the object's content model, or the related root model when that id
         // lies in the root model. It is the length of the listed comments.
         ObjectIdentifier dId = ObjectIdentifierHelper.getObjectIdentifier(getModelId(objectId));
         if (dId != null) {
            if (dId.getModelId() == Repository.ROOT.getModelId())
               // repository object, search related root model
               dId = repository.getRootModelId(sessionId, dId);
            result = repository.listCommentedTechnicalEntities(sessionId, dId).length;
         }
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ListObjectException e) {
         throw new WebServiceException(e);
      }
      return result;
   }

   /**
    * Remove attached comment from component
    * 
    * @param itemIdList
    *           list of items for which comments should be removed
    * @param commentIdList
    *           list of comment id to remove
    */
   public void removeComment(String[] itemIdList, String[] commentIdList) throws AuthException, WebServiceException {
      try {
         // Comment ids must be integers, and a non-numeric one throws NumberFormatException
         // unwrapped. Arrays are paired by index as in removeLabel.
         for (int i = 0; i < itemIdList.length; ++i) {
            repository.deleteComment(sessionId, Integer.parseInt(commentIdList[i]), ObjectIdentifierHelper.getObjectIdentifier(itemIdList[i]));
         }
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * get all object which contains assigned comments
    * 
    * @param oIdentifier
    *           is the model or version id of commented object
    * @return all folder/entity which contain assigned comments
    * @throws WebServiceException
    *            any remote exception
    * @throws AuthException
    *            no privilege / session error
    */
   public List<UIModelObjectComment> listModelComments(ObjectIdentifier oIdentifier) throws WebServiceException, AuthException {
      List<UIModelObjectComment> ret = new ArrayList<UIModelObjectComment>();
      try {
         ObjectIdentifier modelId = oIdentifier;
         // Ids in the root model are swapped for their related root model before listing.
         if (modelId.getModelId() == Repository.ROOT.getModelId())
            // repository object, get related root model
            modelId = repository.getRootModelId(sessionId, modelId);
         for (Comment cObj : repository.listCommentedTechnicalEntities(sessionId, modelId)) {
            Grantee user = services.getAuthorization().getGrantee(sessionId, cObj.getUserId());
            UIModelObjectComment obj = new UIModelObjectComment(0, ObjectIdentifierHelper.serializeObjectIdentifier(cObj.getUserId()),
                  user instanceof User ? ((User) user).getDisplayName() : "", String.valueOf(cObj.getId()), cObj.getText());
            obj.createTime = DateUtil.formatSimpleDate(cObj.getCreationTime(), false);
            obj.modifiedTime = DateUtil.formatSimpleDate(cObj.getModificationTime(), false);
            // rebuild this entity as object
            Entity objectEntity = cObj.getEntity();
            obj.objectId = ObjectIdentifierHelper.serializeObjectIdentifier(objectEntity.getId());
            obj.mitiType = objectEntity.getEntityType().getDisplayName();
            obj.text = objectEntity.getName();
            obj.entityType = String.valueOf(objectEntity.getEntityType().getId());
            if (sessionId.getUserId() == cObj.getUserId().getObjectId()
                  || MMServicesServlet.getServices().getAuthorization().isApplicationAdmin(sessionId))
               obj.isEditable = true;
            ret.add(obj);
         }
         return ret;
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   private void fillConfigWithModel(List<UITreeNode> toFilter, ObjectIdentifier[] confIds) throws ListObjectException, AuthException {
      try {
         // Null or empty input adds nothing.
         if (confIds == null || confIds.length == 0)
            // nothing to do
            return;
         Entity[] confList = repository.getMirEntities(sessionId, confIds, null);
         for (Entity entity : confList) {
            UITreeNode obj = new UITreeNode();
            obj.objectId = ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId());
            obj.text = entity.getName();
            Entity contRoot = getParent(entity.getId());
            obj.cName = contRoot.getName();
            obj.cType = Helper.getMitiType(168);
            obj.isLatest = getLatest(contRoot.getId()).objectId.equals(obj.objectId);
            ObjectDefinition uVersion = repository.getUnaryLink(sessionId, contRoot.getId(), (short) 811, null);
            obj.objectPath = RepositoryHelper.getRepositoryObjectPath(services.getSessionId(), entity.getId());
            // Only object ids are compared with the 811 default link target.
            if (uVersion != null && uVersion.getObjectId() == entity.getId().getObjectId())
               obj.defVersion = true;
            else
               obj.defVersion = false;

            toFilter.add(obj);
         }

      } catch (ServiceException e) {
         throw new ListObjectException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   public RemoteHost getExternalViewer(String objectId) throws AuthException, WebServiceException {
      RemoteHost remoteViewer = null;
      try {
         ExternalViewer v = repository.getExternalViewer(sessionId, ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId));
         if (v != null) {
            remoteViewer = new RemoteHost(v.getBridgeDisplayName(), v.getBridgeId(), v.getUrl());
            remoteViewer.desc = v.getDescription();
            // get server value if it is set
            Attribute webUrlServerIdAttFromObject = repository.getMirUdp(sessionId, ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId),
                  "system.weburl");
            // A non-empty "system.weburl" value on the object replaces hostId.
            if (webUrlServerIdAttFromObject != null && !"".equals(webUrlServerIdAttFromObject.getValue()))
               remoteViewer.hostId = webUrlServerIdAttFromObject.getValue();
         }
         return remoteViewer;
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      }
   }

   public void setExternalViewer(ObjectIdentifier bridgedId, String objectId) throws WebServiceException, AuthException {
      try {
         repository.setExternalViewer(sessionId, bridgedId, objectId);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   public String getViewerUrl(String remoteObjectId) throws WebServiceException, AuthException {
      try {
         // The same id is passed for both arguments.
         return repository.getViewerUrl(sessionId, ObjectIdentifierHelper.getDisplayObjectIdentifier(remoteObjectId),
               ObjectIdentifierHelper.getDisplayObjectIdentifier(remoteObjectId));
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }

   }

   public UIMIRObject getLogicalMapping(String objectId, boolean isSource) throws WebServiceException, AuthException {
      ObjectIdentifier oId = ObjectIdentifierHelper.getObjectIdentifier(objectId);
      try {
         // Source lookups follow link 1079. Otherwise link 1038 is followed, and the result is
         // tagged with its parent's name and type 310.
         if (isSource) {
            ObjectDefinition logicalOD = repository.getUnaryLink(sessionId, oId, (short) 1079, null);
            return logicalOD != null ? new UIMIRObject(repository.getMirEntity(sessionId, logicalOD, null)) : null;
         } else {
            ObjectDefinition mappingOD = repository.getUnaryLink(sessionId, oId, (short) 1038, null);
            if (mappingOD == null)
               return null;

            UIMIRObject mappingObj = new UIMIRObject(repository.getMirEntity(sessionId, mappingOD, null));
            mappingObj.setContentName(getParent(mappingOD).getName());
            mappingObj.cType = Helper.getMitiType(310);
            return mappingObj;
         }
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (ListObjectException e) {
         throw new WebServiceException(e);
      }
   }

   @SuppressWarnings("deprecation")
   public boolean isUsedByPhysicalMapping(String objectId) throws WebServiceException, AuthException {
      try {
         ObjectDefinition linkedElement = repository.singleList(sessionId, ObjectIdentifierHelper.getObjectIdentifier(objectId),
               new short[] { 1039 }, null);
         // True when at least one link of type 1039 exists.
         if (linkedElement.getLinks() != null && linkedElement.getLinks().length > 0)
            return true;
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      }
      return false;
   }

   public Tuple<String, String> getSteward(String objectId) throws WebServiceException, AuthException {
      Grantee[] stewards = null;
      try {
         stewards = authorization.getStewards(sessionId, ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId));
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
      StringBuilder idsB = new StringBuilder();
      StringBuilder displayStewardsB = new StringBuilder();
      for (int i=0; i < stewards.length; i++) {
         Grantee s = stewards[i];
         // Ids are joined with "," and no space, while display names use ", ". For example, "a"
         // with full name "A One" and group "g" display as "a (A One), g".
         idsB.append(idsB.length() == 0 ? "" : ",").append(ObjectIdentifierHelper.serializeObjectIdentifier(s.getId()));
         displayStewardsB.append(s.getName());
         if (s instanceof User) {
            User us = (User)s;
            if (us.getFullName() != null && !us.getFullName().isEmpty()) {
               displayStewardsB.append(" (")
                               .append(us.getFullName())
                               .append(")");
            }
         }
         if(i < stewards.length-1) {
            displayStewardsB.append(", ");
         }
      }
      return new Tuple<String, String>(idsB.toString(), displayStewardsB.toString());
   }

   public UIAttribute getStewardAttribute(String objectId, boolean fixModelStewardIssue) throws WebServiceException, AuthException {
      try {
         // With fixModelStewardIssue, only entities of system type 6 get a steward attribute;
         // others yield null.
         if (fixModelStewardIssue && repositoryView.getEntity(sessionId, ObjectIdentifierHelper.getDisplayObjectIdentifier(objectId)).getSystemType() != 6)
            return null;
         Tuple<String, String> steward = this.getSteward(objectId);
         UIAttribute stewardAtt = new UIAttribute(MIRWEB.MSG_ATTR_STEWARD.getText(), steward.obj1, MIRWEB.MSG_ATTR_STEWARD.getText(), -1, false, false);
         stewardAtt.prop_extra_info = steward.obj2;
         return stewardAtt;
      } catch (ServiceException e) {
         throw new WebServiceException(e);
      } catch (AuthenticationException e) {
         throw new AuthException(e);
      } catch (AuthorizationException e) {
         throw new AuthException(e);
      }
   }

   /**
    * @param currentObject the id of the object
    * @return object path as an array 
    * @throws ListObjectException 
    * @throws AuthException 
    * @throws WebServiceException 
    */
   public ArrayList<UIMIRObject> getObjectPathTokens(DisplayObjectIdentifier currentObject) throws ListObjectException, WebServiceException, AuthException {
      ArrayList<UIMIRObject> result = new ArrayList<UIMIRObject>(1);
      StringBuffer name  = new StringBuffer();
      StringBuffer idname  = new StringBuffer();
      try {
         for (DisplayEntity e : repositoryView.getEntityPath(sessionId, currentObject, false)) {
            if (!e.isGroup()) {
               // build all path structure for root object
               DisplayObjectIdentifier oId = e.getId();
               UIMIRObject obj = new UIMIRObject(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(oId));
               obj.objectName = AppHelper.processName(e.getName(), e.getObjectTypeName(), true);
               obj.objectType = Helper.getMitiType(e.getType());
               // System type 9 entries take the name of their version's content.
               if(9 == e.getType().getSystemType()) {
                  // the name of version should be its top element name
                  UIMIRObject def = getContent(ObjectIdentifierHelper.serializeObjectIdentifier(repository.getVersionId(sessionId, e.getId())));
                  if (def != null)
                     obj.objectName = def.objectName;
               }
               name.append(AppHelper.CONST_UI_PATH_SEPARATOR +  obj.objectName.replace(AppHelper.CONST_UI_PATH_SEPARATOR, "&#47;"));
               idname.append(AppHelper.CONST_UI_PATH_SEPARATOR + obj.objectId);
               // Each token carries the cumulative name and id paths up to itself. For example,
               // tokens A then B give B the path separator + A + separator + B.
               obj.objectPath = name.toString();
               obj.objectIdPath = idname.toString();
               result.add(obj);
            }
         }
         return result;
      } catch (AuthenticationException | ServiceException | AuthorizationException e) {
         throw new ListObjectException(currentObject.serialize(), e);
      }
   }

   public ObjectIdentifier getCurentUserId() {
       // The current user as model -1, type 176.
       return new ObjectDefinition(-1, sessionId.getUserId(), (short) 176);
   }
}
