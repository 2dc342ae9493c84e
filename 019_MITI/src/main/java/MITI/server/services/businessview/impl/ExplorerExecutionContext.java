/*
 * Bundles one session's service handles with per-instance caches, so repeated lookups during one
 * explorer operation reach the services only once per key. Each getter checks its TreeMap. On a
 * miss it resolves the root content ID of the given object through the repository, asks the
 * glossary, documenter, physical data model or repository itself, and stores the answer. The
 * optional content identifier map supplies preloaded stable IDs.
 */
package MITI.server.services.businessview.impl;

import MITI.server.services.Services;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.Documenter;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.glossary.WorkflowSettings;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.viewers.ExternalViewer;

import java.util.Map;
import java.util.TreeMap;

public class ExplorerExecutionContext {

	private Repository repository;
	private Glossary glossary;
	private PhysicalDataModel physicalDataModel;
	private Documenter documenter;
	private Authorization authorization;
	private SessionHandle sessionId;
	private ObjectIdentifier configId;
	/**
	 * These TreeMaps are keyed by ObjectIdentifier, so keys must be comparable; entries are never
	 * evicted for the life of the context.
	 */
	private Map<ObjectIdentifier, WorkflowSettings> worflowSettingsMap = new TreeMap<ObjectIdentifier, WorkflowSettings>();
	private Map<ObjectIdentifier, NamingStandards> namingStandardsMap = new TreeMap<ObjectIdentifier, NamingStandards>();
	private Map<ObjectIdentifier, Boolean> versionEditableMap = new TreeMap<ObjectIdentifier, Boolean>();
	private Map<ObjectIdentifier, ExternalViewer> externalViewersMap = new TreeMap<ObjectIdentifier, ExternalViewer>();
	/**
	 * Null when the three-argument constructor is used, and getStableId then always queries the
	 * repository.
	 */
	private Map<ObjectIdentifier, ContentIdentifier> contentIdentifiersMap;

	public ExplorerExecutionContext(Services services, SessionHandle sessionId, ObjectIdentifier configId) {
		this.repository = services.getRepository();
		this.glossary = services.getGlossary();
		this.physicalDataModel = services.getPhysicalDataModel();
		this.documenter = services.getDocumenter();
		this.authorization = services.getAuthorization();
		this.sessionId = sessionId;
		this.configId = configId;
	}

	public ExplorerExecutionContext(Services services, SessionHandle sessionId, ObjectIdentifier configId, Map<ObjectIdentifier, ContentIdentifier> contentIdentifiersMap) {
		// Delegates service resolution to the three-argument constructor so both constructors pull
		// the same services.
		this(services, sessionId, configId);
		this.contentIdentifiersMap = contentIdentifiersMap;
	}

	public WorkflowSettings getWorkflowSettings(ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
		WorkflowSettings result = worflowSettingsMap.get(modelId);
		// A null answer is not stored, so a model with no settings is queried again on every call.
		if (result == null) {
			ObjectIdentifier rootContentId = repository.getRootContentId(sessionId, modelId);
			result = glossary.getWorkflowSettings(sessionId, rootContentId);
			worflowSettingsMap.put(modelId, result);
		}
		return result;
	}

	public NamingStandards getNamingStandards(ModelInfo modelInfo) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		NamingStandards result = namingStandardsMap.get(modelInfo);
		// The containsKey check lets a null answer be cached as well, so a model of any other type
		// is resolved once and then returns null from the map.
		if (result == null && !namingStandardsMap.containsKey(modelInfo)) {
			ObjectIdentifier rootContentId = repository.getRootContentId(sessionId, modelInfo);
			// Only types 106, 107 and 105 get naming standards; 107 and 105 both use the
			// documenter, and any other type stores null.
			if (modelInfo.getType() == 106) {
				result = physicalDataModel.getNamingStandards(sessionId, rootContentId);
			} else if (modelInfo.getType() == 107) {
				result = documenter.getNamingStandards(sessionId, rootContentId);
			} else if (modelInfo.getType() == 105) {
				result = documenter.getNamingStandards(sessionId, rootContentId);
			}
			namingStandardsMap.put(modelInfo, result);
		}
		return result;
	}

	public boolean isVersionEditable(ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
		Boolean result = versionEditableMap.get(versionId);
		if (result == null) {
			// Editable means the user may update the version and the repository does not mark it
			// read-only; the boxed result is cached per version.
			result = ExplorerHelper.isEditableVersion(repository, authorization, sessionId, versionId);
			versionEditableMap.put(versionId, result);
		}
		return result;
	}

	public ExternalViewer getExternalViewer(ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		ExternalViewer result = externalViewersMap.get(objectId);
		if (result == null && !externalViewersMap.containsKey(objectId)) {
			ObjectIdentifier modelId = repository.getRootContentId(sessionId, objectId);
			result = repository.getExternalViewer(sessionId, modelId);
			// Only non-null viewers are stored, so an object without a viewer is resolved again on
			// each call.
			if (result != null) {
				externalViewersMap.put(objectId, result);
			}
		}
		return result;
	}
	
	public String getStableId(ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException {
		ContentIdentifier contentIdentifier = null;
		// Preloaded identifiers come first; the repository is asked for a one-element hash only
		// when the map is absent or lacks this ID.
		if (contentIdentifiersMap != null) {
			contentIdentifier = contentIdentifiersMap.get(id);
		}
		if (contentIdentifier == null) {
			Map objectsHashMap = repository.getObjectsHash(sessionId, new ObjectIdentifier[] { id });
			contentIdentifier = (ContentIdentifier) objectsHashMap.get(id);
		}
		return RepositoryHelper.getStableId(contentIdentifier);
	}

	public ObjectIdentifier getConfigId() {
		return configId;
	}

	public SessionHandle getSessionId() {
		return sessionId;
	}

	public Map<ObjectIdentifier, ContentIdentifier> getContentIdentifiersMap() {
		return contentIdentifiersMap;
	}
}
