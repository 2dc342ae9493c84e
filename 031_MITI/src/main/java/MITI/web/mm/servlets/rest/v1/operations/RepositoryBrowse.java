/*
 * Builds a JSON tree of repository contents below a path, filtered by object type.
 * browseRepository authenticates, turns the comma-separated objectTypes query into numeric type
 * codes (all eight when none are given), and resolves repositoryPath to an entity, or to the
 * repository root when the path is absent. A content object yields one node; a repository or
 * folder has its links listed, and each link goes through createFolderContent. That method
 * recurses through folders, keeping content whose code was requested and folders with at least one
 * kept descendant, while getTypeName supplies each node's type name.
 */
package MITI.web.mm.servlets.rest.v1.operations;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.RepositoryDirectoryStructure;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.RepositoryDirectoryStructureSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/operations/repositoryBrowse")
public class RepositoryBrowse extends MMRestServletBase {

   @GET
   @Consumes({ MediaType.TEXT_PLAIN })
   @Produces(MediaType.APPLICATION_JSON)
   public Response browseRepository(
      @DefaultValue("") @HeaderParam("api_key") String session,
      @QueryParam("repositoryPath") String contentPath,
      @QueryParam("objectTypes") String objectTypes) {

      SessionHandle sessionHandle;

      try {
         // Authentication failure of any kind returns an error response before any query parameter
         // is examined.
         sessionHandle = userAuthentication(session);
      } catch (Exception e) {
         return buildErrorResponse(e);
      }

      // Each accepted name maps to the code getTypeName maps back to that name, so "folder" adds
      // 157 and "glossary" adds 199; later checks only use contains, so a name given twice does no
      // harm.
      List<Integer> typeIds = new ArrayList<Integer>();
      String[] types;
      String type;

      if (objectTypes != null && !objectTypes.isEmpty()) {
         try {
            // Decoding happens before splitting, so an encoded comma in the query still acts as a
            // separator.
            objectTypes = urlDecode(objectTypes);
         } catch (IOException e) {
            return buildErrorResponse(e);
         }

         types = objectTypes.split(",");

         for (int i = 0; i < types.length; i++) {
            // Entries are trimmed and compared case-insensitively, so " Model , GLOSSARY" gives
            // [308, 199]; both model and external content map to 308.
            type = types[i].trim();

            if (type.equalsIgnoreCase(RepositoryDirectoryStructure.ObjectTypeName.FOLDER.toString())) {
               typeIds.add(new Integer(157));
            } else if (type.equalsIgnoreCase(RepositoryDirectoryStructure.ObjectTypeName.EXTERNAL_CONTENT.toString())
               || type.equalsIgnoreCase(RepositoryDirectoryStructure.ObjectTypeName.MODEL.toString())) {
               typeIds.add(new Integer(308));
            } else if (type.equalsIgnoreCase(RepositoryDirectoryStructure.ObjectTypeName.CONFIGURATION.toString())) {
               typeIds.add(new Integer(168));
            } else if (type.equalsIgnoreCase(RepositoryDirectoryStructure.ObjectTypeName.GLOSSARY.toString())) {
               typeIds.add(new Integer(199));
            } else if (type.equalsIgnoreCase(RepositoryDirectoryStructure.ObjectTypeName.SEMANTIC_MAPPING.toString())) {
               typeIds.add(new Integer(212));
            } else if (type.equalsIgnoreCase(RepositoryDirectoryStructure.ObjectTypeName.DATA_MAPPING.toString())) {
               typeIds.add(new Integer(352));
            } else if (type.equalsIgnoreCase(RepositoryDirectoryStructure.ObjectTypeName.DATASET_MODEL.toString())) {
               typeIds.add(new Integer(353));
            } else if (type.equalsIgnoreCase(RepositoryDirectoryStructure.ObjectTypeName.PHYSICAL_DATA_MODEL.toString())) {
               typeIds.add(new Integer(350));
            } else {
               // The first unrecognized entry ends the request with INVALID_PARAMETER; the message
               // is built in the type variable and lists the accepted names.
               type = "\""
                  + type
                  + "\""
                  + " is not a valid object type. Please enter a comma (,) separated list of the following values: folder, model, data mapping, dataset model, physical data model, configuration, glossary or semaintic mapping.";

               return buildErrorResponse(ErrorCode.INVALID_PARAMETER, type, "");
            }
         }
      }

      // An absent or empty objectTypes, or one that splits to no entries such as ",", leaves the
      // list empty, and every supported code is then added so nothing is filtered.
      if (typeIds.isEmpty()) {
         typeIds.add(new Integer(157));
         typeIds.add(new Integer(308));
         typeIds.add(new Integer(168));
         typeIds.add(new Integer(199));
         typeIds.add(new Integer(212));
         typeIds.add(new Integer(352));
         typeIds.add(new Integer(353));
         typeIds.add(new Integer(350));
      }

      Entity entity = null;

      if (contentPath != null && !contentPath.isEmpty()) {
         try {
            // The path is decoded and given a leading slash, so "a/b" and "/a/b" resolve to the
            // same object.
            contentPath = urlDecode(contentPath);
         } catch (IOException e) {
            return buildErrorResponse(e);
         }

         if (!contentPath.startsWith("/"))
            contentPath = "/" + contentPath;

         try {
            // Any exception from the lookup is returned as an error response.
            entity = findMirContentObjectByContentPath(sessionHandle, contentPath, false);
         } catch (Exception e) {
            return buildErrorResponse(e);
         }
      } else {
         // With no path, a synthetic entity stands for Repository.ROOT, typed 156, which
         // getTypeName maps to REPOSITORY.
         entity = new Entity();
         entity.setId(Repository.ROOT);
         entity.setEntityType(new EntityType(156, 0));
      }

      // A lookup that finds nothing returns INVALID_REPOSITORY_PATH.
      if (entity == null) {
         type = "Invalid repository path specified. Please specify a content path of one of the following: Repository, folder, model, data mapping, dataset model, physical data model, configuration, glossary, or semantic mapping.";

         return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, type, "");
      }

      // Only the repository (156), a folder (157) or a type accepted by isContentType may be
      // browsed; any other object at the path is rejected with INVALID_REPOSITORY_PATH.
      short entityType = (short) entity.getEntityType().getId();

      if (entityType != 156
         && entityType != 157
         && !isContentType(entityType)) {
         type = "Invalid repostiory path specified. Please specify a content path of one of the following: Repository, folder, model, data mapping, dataset model, physical data model, configuration, glossary or semantic mapping.";

         return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, type, "");
      }

      // Handle a leaf node.
      if (isContentType(entityType)) {
         // A content object becomes a single node with no children, named after the decoded
         // request path; the objectTypes filter is not applied here.
         RepositoryDirectoryStructure structure = new RepositoryDirectoryStructure();

         structure.setObjectName(contentPath);
         structure.setObjectType(entityType);
         structure.setObjectTypeName(getTypeName(entityType));
         structure.setId(ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId()));

         try {
            return buildNormalResponse(RepositoryDirectoryStructureSerializer.buildJsonObject(structure));
         } catch (AuthenticationException | AuthorizationException | ServiceException e) {
            return buildErrorResponse(e);
         }
      }

      RepositoryDirectoryStructure cn1;
      cn1 = new RepositoryDirectoryStructure();
      ObjectDefinition od = null;

      try {
         // The entity's links of kinds 890 and 893 are listed; the returned definition supplies
         // the node's own type and identifier.
         od = getServices().getRepository().singleList(sessionHandle,
            entity.getId(),
            new short[] { 890, 893 },
            null);

         // When nothing or no links come back, cn1 keeps no fields or children and is still
         // serialized and returned as the response.
         if (od != null && od.getLinks() != null) {
            cn1.setObjectName(contentPath);
            cn1.setObjectType(od.getObjectType());
            cn1.setObjectTypeName(getTypeName(od.getObjectType()));
            cn1.setId(ObjectIdentifierHelper.serializeObjectIdentifier(new ObjectIdentifier(od.getModelId(),
               od.getObjectId())));

            // Each link is built with its object name as path; a null result means nothing under
            // it matched the requested types, so it is left out.
            for (LinkedObject linkedObject : od.getLinks()) {
               // Create leaf node(s).
               RepositoryDirectoryStructure child = createFolderContent(sessionHandle,
                  linkedObject.getObject(),
                  linkedObject.getObject().getObjectName(),
                  typeIds);

               if (child != null)
                  cn1.addLink(child);
            }
         }

         try {
            return buildNormalResponse(RepositoryDirectoryStructureSerializer.buildJsonObject(cn1));
         } catch (AuthenticationException | AuthorizationException | ServiceException e) {
            return buildErrorResponse(e);
         }
      } catch (Exception e) {
         // Any exception from listing or recursion, including unchecked ones, becomes an error
         // response.
         return buildErrorResponse(e);
      }
   }

   /**
    * Maps a numeric type code to its enum name; a code not listed, for example 999, falls back to
    * FOLDER.
    */
   RepositoryDirectoryStructure.ObjectTypeName getTypeName(short type) {
      switch (type) {
      case 156:
         return RepositoryDirectoryStructure.ObjectTypeName.REPOSITORY;
      case 157:
         return RepositoryDirectoryStructure.ObjectTypeName.FOLDER;
      case 308:
         return RepositoryDirectoryStructure.ObjectTypeName.MODEL;
      case 168:
         return RepositoryDirectoryStructure.ObjectTypeName.CONFIGURATION;
      case 199:
         return RepositoryDirectoryStructure.ObjectTypeName.GLOSSARY;
      case 212:
         return RepositoryDirectoryStructure.ObjectTypeName.SEMANTIC_MAPPING;
      case 352:
         return RepositoryDirectoryStructure.ObjectTypeName.DATA_MAPPING;
      case 353:
         return RepositoryDirectoryStructure.ObjectTypeName.DATASET_MODEL;
      case 350:
         return RepositoryDirectoryStructure.ObjectTypeName.PHYSICAL_DATA_MODEL;
      default:
         return RepositoryDirectoryStructure.ObjectTypeName.FOLDER;
      }
   }

   /**
    * Returns a node for the given object, or null when neither it nor anything below it matches
    * typeIds. Folders are expanded recursively; a content object is kept only if its code is in
    * typeIds. The contentPath argument grows by "/name" at each level of recursion, while node
    * names use the object's own name.
    */
   private RepositoryDirectoryStructure createFolderContent(SessionHandle sessionHandle,
      ObjectDefinition folder,
      String contentPath,
      List<Integer> typeIds) throws ServiceException,
      AuthenticationException,
      AuthorizationException {

      RepositoryDirectoryStructure structure = null;

      // If the object is a FOLDER, recurse into it.
      if (folder.isInstanceOf((short) 157)) {
         // Only links of kind 893 are listed for a folder, with one repository call per folder
         // visited.
         ObjectDefinition od = getServices().getRepository().singleList(sessionHandle,
            folder,
            new short[] { 893 },
            null);

         // Look into the folder if it has links or if folders are among the requested types.
         if ((od != null && od.getLinks() != null) || typeIds.contains(new Integer(157))) {
            RepositoryDirectoryStructure cn = null;

            if (od != null && od.getLinks() != null) {
               RepositoryDirectoryStructure temp;

               for (LinkedObject linkedObject : od.getLinks()) {
                  // Subfolders (157) are recursed into; other objects are kept only if
                  // isContentType accepts them and their code is requested, and anything else is
                  // skipped.
                  if (linkedObject.getObject().getObjectType() == 157) {
                     // Recurse into sub folders.
                     temp = createFolderContent(sessionHandle,
                        linkedObject.getObject(),
                        contentPath + "/" + linkedObject.getObject().getObjectName(),
                        typeIds);

                     if (temp != null) {
                        // The parent node is created lazily on the first kept child, so a folder
                        // holding only a glossary, when only "model" was asked for, returns null
                        // and is dropped by the caller.
                        if (cn == null) {
                           cn = new RepositoryDirectoryStructure();
                           cn.setObjectName(folder.getObjectName());
                           cn.setObjectType(folder.getObjectType());
                           cn.setObjectTypeName(getTypeName(folder.getObjectType()));
                           cn.setId(ObjectIdentifierHelper.serializeObjectIdentifier(folder));
                        }

                        cn.addLink(temp);
                     }
                  } else if (isContentType(linkedObject.getObject().getObjectType())
                     && typeIds.contains(new Integer(linkedObject.getObject().getObjectType()))) {
                     temp = new RepositoryDirectoryStructure();
                     temp.setObjectName(linkedObject.getObject().getObjectName());
                     temp.setObjectType(linkedObject.getObject().getObjectType());
                     temp.setObjectTypeName(getTypeName(linkedObject.getObject().getObjectType()));
                     temp.setId(ObjectIdentifierHelper.serializeObjectIdentifier(linkedObject.getObject()));

                     // Same lazy creation as for subfolders; whichever kind of child is kept first
                     // creates the node.
                     if (cn == null) {
                        cn = new RepositoryDirectoryStructure();
                        cn.setObjectName(folder.getObjectName());
                        cn.setObjectType(folder.getObjectType());
                        cn.setObjectTypeName(getTypeName(folder.getObjectType()));
                        cn.setId(ObjectIdentifierHelper.serializeObjectIdentifier(folder));
                     }

                     // Create leaf nodes only if desired type is asked for.
                     cn.addLink(temp);
                  }
               }
            }

            structure = cn;
         }
      } else if (isContentType(folder.getObjectType()) && typeIds.contains(new Integer(folder.getObjectType()))) {
         RepositoryDirectoryStructure cn1 = new RepositoryDirectoryStructure();
         cn1.setObjectName(folder.getObjectName());
         cn1.setObjectType(folder.getObjectType());
         cn1.setObjectTypeName(getTypeName(folder.getObjectType()));
         cn1.setId(ObjectIdentifierHelper.serializeObjectIdentifier(folder));

         // Create the leaf node.
         structure = cn1;
      }

      return structure;
   }
}
