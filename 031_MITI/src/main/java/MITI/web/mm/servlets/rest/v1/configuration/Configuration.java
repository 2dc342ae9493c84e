/*
 * Serves two GET endpoints under /configuration that turn a configuration content or version path
 * into a version id and return the models in that version as JSON. Each request first turns the
 * api_key into a session, then checks and URL-decodes its parameters, then resolves the version; a
 * null version becomes an INVALID_REPOSITORY_PATH error. listModels builds plain entities, either
 * from the version's config contents or, when a category name is given, from business view
 * children; listConnectedModels builds connected entities. Both builders fetch content and version
 * entities in two batches, then build each model entity from those lookups.
 */
package MITI.web.mm.servlets.rest.v1.configuration;

import MITI.server.services.businessview.BusinessRelationship;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.ConnectedConfigContent;
import MITI.server.services.repository.contents.ContentType;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.ConnectedEntitySerializer;
import MITI.web.mm.servlets.rest.json.Serializer.EntitySerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * REST services based on configurations
 *
 */
@Path("/configuration")
public class Configuration extends MMRestServletBase {
	/**
	 * List the models within the configuration given by the configuration content or version path.
	 * If a category name is given, the models under that business view are listed instead.
	 *
	 * @param apiKey the authentication token
	 * @param configurationContentPath the config content path to list the active models in a project
	 * @param categoryName the business view name fetch models under the business view
	 * @return the list of models in the configuration
	 */
	@GET
    @Path("/listModels")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response listModels(@DefaultValue("") @HeaderParam("api_key") String apiKey,
			@DefaultValue("") @QueryParam("configurationContentPath") String configurationContentPath,
			@DefaultValue("") @QueryParam("categoryName") String categoryName) {

		// Authentication runs before any parameter check, so a caller with a bad key gets the
		// authentication error even when parameters are also missing.
		SessionHandle session = null;
		try {
			session = userAuthentication(apiKey);
		} catch (Exception ex) {
			return buildErrorResponse(ex);
		}

		Response response = null;
		// checkRequiredParameter returns null when the value passes and an error Response
		// otherwise, which the assignment keeps for returning. Because of @DefaultValue(""), an
		// omitted parameter reaches this check as an empty string, not null.
		if ((response = checkRequiredParameter("configurationContentPath", configurationContentPath)) != null) return response;

		try {
			configurationContentPath = urlDecode(configurationContentPath);

			// A null result covers both cases named in the message: the path matches nothing, or
			// the content has no version.
			ObjectIdentifier versionId = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), session, configurationContentPath);
			if (versionId == null) {
				String developerMessage = "Either " + configurationContentPath + " is not a valid configuration content or version path, or the configuration content does not have a version.";

				return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, developerMessage, "");
			}
			List<Entity> entities = null;
			
			// categoryName defaults to "", so omitting it selects the config-content listing.
			if (categoryName.isEmpty()) {
				entities = buildEntitiesFromConfigContents(session, getServices().getConfiguration().listConfigContents(session, versionId, false));
			} else {
				entities = new ArrayList<>();
				// The root model ids for the single category name feed listEntityChildren, and
				// each child gives only its id and name. Entities from this branch carry no Model
				// Type or last modified attributes, unlike the config-content branch.
				List<BusinessRelationship> children = getServices().getBusinessView().listEntityChildren(session, versionId,
								getServices().getBusinessView().getRootModelObjectIds(
										session, versionId, new String[] { categoryName }, null, null, null, null, null),
								null);
				for (BusinessRelationship child : children) {
					Entity e = new Entity();
					e.setId(child.getEntity().getId());
					e.setName(child.getEntity().getName());
					entities.add(e);
				}
			}
			// Both branches go through the same serializer, so the JSON shape differs only in
			// which attributes each entity carries.
			return buildNormalResponse(EntitySerializer.buildJsonArray(getServices(), session, entities, false));
		} catch (Exception e) {
			return buildErrorResponse(e);
		}
	}

	/**
	 * List the models connected to a model within the configuration.
	 *
	 * @param apiKey the authentication token
	 * @param configurationContentPath the config content path to list the active models in a project
	 * @param modelId the input model id
	 * @return the ConnectedModel list
	 */
	@GET
    @Path("/listConnectedModels")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response listConnectedModels(@DefaultValue("") @HeaderParam("api_key") String apiKey,
			@QueryParam("configurationContentPath") String configurationContentPath, @QueryParam("modelId") String modelId) {

		// These query parameters have no @DefaultValue, so omitted ones arrive as null at
		// checkRequiredParameter.
		SessionHandle session = null;
		try {
			session = userAuthentication(apiKey);
		} catch (Exception ex) {
			return buildErrorResponse(ex);
		}

		Response response = null;

		if ((response = checkRequiredParameter("configurationContentPath", configurationContentPath)) != null) return response;
		// The path is checked before modelId, so when both are missing only the path error is
		// returned.
		if ((response = checkRequiredParameter("modelId", modelId)) != null) return response;

		try {
			// modelId is decoded and parsed before the path is decoded, so a malformed modelId is
			// reported without resolving the configuration.
			modelId = urlDecode(modelId);
		} catch (IOException e) {
			return buildErrorResponse(e);
		}

		ObjectIdentifier objectId = ObjectIdentifierHelper.getObjectIdentifier(modelId);
		// A null from getObjectIdentifier means the text could not be parsed as an id.
		if (objectId == null) {
			return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objId is invalid", "");
		}
		try {
			configurationContentPath = urlDecode(configurationContentPath);

			// get version id
			ObjectIdentifier versionId = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), session, configurationContentPath);
			if (versionId == null) {
				String developerMessage = "Either " + configurationContentPath + " is not a valid configuration content or version path, or the configuration content does not have a version.";

				return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, developerMessage, "");
			}


			// check model exists
			ObjectIdentifier modelVersionId = getServices().getRepository().getVersionId(session, objectId);
			// The model's repository version id, not the model id itself, is what
			// listConnectedConfigContents receives. A null here means no version object exists for
			// that id.
			if (modelVersionId == null) {
				String developerMsg = "A repository version object with specified modelId "+modelId+" does not exist.";
				return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, developerMsg, "");
			}

			// get list of connected models
			List<ConnectedEntity> entities = buildConnectedEntitiesFromConfigContents(session, getServices().getConfiguration().listConnectedConfigContents(session, versionId, modelVersionId));

			return buildNormalResponse(ConnectedEntitySerializer.buildJsonArray(getServices(), session, entities));
		} catch (Exception e) {
			return buildErrorResponse(e);
		}
	}

	/**
	 * Turns config contents into entities using two batched getMirEntities calls, one for all
	 * content ids and one for all version ids, plus one getRootModelId call per content. An empty
	 * array returns an empty list with no repository calls.
	 */
	private List<Entity> buildEntitiesFromConfigContents(SessionHandle session, ConfigContent[] configContents)
		throws AuthenticationException, AuthorizationException, ServiceException {

		List<Entity> entities = new ArrayList<>();
		if (configContents.length > 0) {
			ObjectIdentifier[] contentIds = new ObjectIdentifier[configContents.length];
			ObjectIdentifier[] versionIds = new ObjectIdentifier[configContents.length];
			// j advances only after the version id is stored, so contentIds and versionIds hold
			// ids from the same config content at the same index.
			int j = 0;
			for (ConfigContent configContent : configContents) {
				contentIds[j] = configContent.getExternalContentId();
				versionIds[j++] = configContent.getVersionId();
			}

			// fetch content names
			Entity[] contentEntities = getServices().getRepository().getMirEntities(session, contentIds, null);

			// fetch version last modified dates
			AttributeType[] selectAttrTypes = { new AttributeType(225) };
			// Only attribute type 225 is requested for versions, and buildEntityFromConfigContent
			// reads that same type back.
			Entity[] versionEntities = getServices().getRepository().getMirEntities(session, versionIds, selectAttrTypes);

			// put into maps so we can refer to them later
			TreeMap<ObjectIdentifier, Entity> contentEntityMap = new TreeMap<>();
			TreeMap<ObjectIdentifier, Entity> versionEntityMap = new TreeMap<>();
			for (Entity entity : contentEntities) {
				// The maps are keyed by entity id so each config content can later find its
				// content and version entity by id.
				contentEntityMap.put(entity.getId(), entity);
			}

			for (Entity entity: versionEntities) {
				versionEntityMap.put(entity.getId(), entity);
			}

			for (ConfigContent configContent : configContents) {
				ObjectIdentifier versionId = configContent.getVersionId();
				// The id each returned entity carries is the root model id of its version, not the
				// content or version id.
				ObjectIdentifier rootModelId = getServices().getRepository().getRootModelId(session, versionId);

				Entity modelEntity = buildEntityFromConfigContent(contentEntityMap, versionEntityMap, configContent, rootModelId);
				entities.add(modelEntity);
			}
		}

		return entities;
	}

	/**
	 * Works like buildEntitiesFromConfigContents, then wraps each entity with its content's
	 * connection usage byte.
	 */
	private List<ConnectedEntity> buildConnectedEntitiesFromConfigContents(SessionHandle session, ConnectedConfigContent[] configContents)
		throws AuthenticationException, AuthorizationException, ServiceException {

		List<ConnectedEntity> connectedEntities = new ArrayList<>();
		if (configContents.length > 0) {
			ObjectIdentifier[] contentIds = new ObjectIdentifier[configContents.length];
			ObjectIdentifier[] versionIds = new ObjectIdentifier[configContents.length];
			int j = 0;
			// Each ConnectedConfigContent is read through the ConfigContent getters here, as it is
			// also passed to buildEntityFromConfigContent.
			for (ConfigContent configContent : configContents) {
				contentIds[j] = configContent.getExternalContentId();
				versionIds[j++] = configContent.getVersionId();
			}

			// fetch content names
			Entity[] contentEntities = getServices().getRepository().getMirEntities(session, contentIds, null);

			// fetch version last modified dates
			AttributeType[] selectAttrTypes = { new AttributeType(225) };
			Entity[] versionEntities = getServices().getRepository().getMirEntities(session, versionIds, selectAttrTypes);

			// put into maps so we can refer to them later
			TreeMap<ObjectIdentifier, Entity> contentEntityMap = new TreeMap<>();
			TreeMap<ObjectIdentifier, Entity> versionEntityMap = new TreeMap<>();
			for (Entity entity : contentEntities) {
				contentEntityMap.put(entity.getId(), entity);
			}

			for (Entity entity: versionEntities) {
				versionEntityMap.put(entity.getId(), entity);
			}

			for (ConnectedConfigContent configContent : configContents) {
				ObjectIdentifier versionId = configContent.getVersionId();
				ObjectIdentifier rootModelId = getServices().getRepository().getRootModelId(session, versionId);

				Entity modelEntity = buildEntityFromConfigContent(contentEntityMap, versionEntityMap, configContent, rootModelId);
				// The ConnectedEntity constructor converts the raw usage byte into its enum.
				connectedEntities.add(new ConnectedEntity(modelEntity, configContent.getConnectionUsage()));
			}
		}

		return connectedEntities;
	}

	/**
	 * Builds one model entity whose id is the given root model id and whose name comes from the
	 * content entity. It adds two attributes: a Model Type attribute, whose type has only a
	 * display name set, and a last modified date taken from the version entity.
	 */
	private Entity buildEntityFromConfigContent(TreeMap<ObjectIdentifier, Entity> contentEntityMap,
			TreeMap<ObjectIdentifier, Entity> versionEntityMap,
			ConfigContent configContent, ObjectIdentifier rootModelId) {
		Entity modelEntity = new Entity();
		modelEntity.setId(rootModelId);

		modelEntity.setName(contentEntityMap.get(configContent.getExternalContentId()).getName());
		ArrayList<Attribute> attributes = new ArrayList<>();
		AttributeType modelTypeAttr = new AttributeType();
		modelTypeAttr.setDisplayName("Model Type");
		Attribute modelTypeAttrValue = new Attribute();
		modelTypeAttrValue.setType(modelTypeAttr);
		// The model type value is the name ContentType gives for the content's type code.
		modelTypeAttrValue.setValue(ContentType.getContentTypeName(configContent.getContentType()));
		attributes.add(modelTypeAttrValue);

		Attribute lastModifiedAttrValue = new Attribute();
		lastModifiedAttrValue.setType(AttributeSystemType.LAST_MODIFIED_DATE);
		// The value read from the version entity's attribute type 225 is stored under the
		// LAST_MODIFIED_DATE attribute type, which is the attribute the caller sees.
		lastModifiedAttrValue.setValue(versionEntityMap.get(configContent.getVersionId()).getAttribute(new AttributeType(225)).getValue());
		attributes.add(lastModifiedAttrValue);

		modelEntity.setAttributes(attributes);
		return modelEntity;
	}
}
