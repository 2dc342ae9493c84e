/*
 * Abstract service contract for reading and editing configuration versions: their folders,
 * contents, connections between contents, stores, stitching and architecture diagrams. Every
 * operation takes a SessionHandle and declares AuthenticationException, AuthorizationException and
 * ServiceException, and most also take the id of the version they act on. Only two methods have
 * bodies: the short overloads of getConnections and listUnBuiltIds, which fill in a fixed last
 * argument and delegate to their abstract counterparts, so subclasses supply all behaviour.
 * Results include the value types ConfigContent, ConfigConnection, ConfigObject, Entity, Attribute
 * and maps of ConnectionPackage.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class Configuration {
	/**
	 * Looks up by model id within one configuration version and is declared to return a single
	 * ConfigContent.
	 */
	public abstract ConfigContent getEntityByModelId(SessionHandle session, ObjectIdentifier modelId, ObjectIdentifier configurationVersionId)
			throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract ConfigContent[] listEntities(SessionHandle session, ObjectIdentifier configurationVersionId)
			throws AuthenticationException,
			AuthorizationException, ServiceException;

	/**
	 * Takes a class id rather than a version id and returns Attribute descriptions as a
	 * Collection.
	 */
	public abstract Collection<Attribute> listAttributes(SessionHandle session, ObjectIdentifier classId)
			throws AuthenticationException, AuthorizationException,
			ServiceException;

	/**
	 * Declared with the ConfigObject base type, so entries may be any subclass such as
	 * ConfigConnection, ConfigFolder or InvalidObject; callers can use getType or isValid to tell
	 * them apart.
	 */
	public abstract ConfigObject[] listRelationships(SessionHandle session, ObjectIdentifier configurationVersionId) 
			throws AuthenticationException,
			AuthorizationException, ServiceException;

	/**
	 * Takes the parent configuration id, a version name and attribute values, and returns the new
	 * version's id; copyConfigurationVersion has the same parameter shape.
	 */
	public abstract ObjectIdentifier createConfigurationVersion(SessionHandle session, ObjectIdentifier configId, String versionName,
			AttributeValue[] attrValues) throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract void unloadConfiguration(SessionHandle session, ObjectIdentifier versionId) throws ServiceException,
			AuthenticationException, AuthorizationException;

	/**
	 * Creates a folder under parentFolderId inside the version and returns its id;
	 * IllegalNameException is declared for the folder name.
	 */
	public abstract ObjectIdentifier createFolder(SessionHandle session, ObjectIdentifier versionId, String folderName,
			ObjectIdentifier parentFolderId, AttributeValue[] attrValues) throws AuthenticationException, AuthorizationException,
			IllegalNameException, ServiceException;

	/**
	 * Declares several specific exceptions besides the usual three. AnotherVersionExistsException
	 * is a ServiceException subclass, so catch it before any general ServiceException handler or
	 * it is never reached.
	 */
	public abstract ConfigContent createFolderContent(SessionHandle session, ObjectIdentifier parentFolderID, ObjectIdentifier versionID,
			ObjectIdentifier externalContentId) throws AuthenticationException, AuthorizationException, MultiModelAndModelConflictException,
					AnotherVersionExistsException, VersionAlreadyExistsException , IllegalNameException, ServiceException;

	/**
	 * Takes an array of ids, so one call covers several objects of the same version.
	 */
	public abstract void delete(SessionHandle session, ObjectIdentifier configurationVersionId, ObjectIdentifier[] ids)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * IllegalNameException is declared here as well, as for createFolder.
	 */
	public abstract void move(SessionHandle session, ObjectIdentifier configurationVersionId, ObjectIdentifier componentId,
			ObjectIdentifier newParentComponentId)
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;

	/**
	 * Writes attribute values onto entityId in the configuration named by configID;
	 * IllegalNameException is declared here too.
	 */
	public abstract void set(SessionHandle session, ObjectIdentifier configID, ObjectIdentifier entityId, AttributeValue[] attributes)
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;

	public abstract InvalidConfigContent[] getInvalidConfigurationObjects(SessionHandle session, ObjectIdentifier configurationVersionId)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Takes a configuration object id rather than a version id and returns Entity records.
	 */
	public abstract Entity[] listVersions(SessionHandle session, ObjectIdentifier configObjId) throws AuthenticationException,
			AuthorizationException, ServiceException;

	/**
	 * Convenience overload that passes false for includeIgnoredConnections. Subclasses implement
	 * only the four-argument form, and this one follows whatever that form does.
	 */
	public ConfigConnection[] getConnections(SessionHandle session, ObjectIdentifier configurationVersionId,
			ObjectIdentifier classifiedConfigContentId) throws AuthenticationException, AuthorizationException, ServiceException {

		return getConnections(session, configurationVersionId, classifiedConfigContentId, false);
	}

	public abstract ConfigConnection[] getConnections(SessionHandle session, ObjectIdentifier configurationVersionId,
			ObjectIdentifier classifiedConfigContentId, boolean includeIgnoredConnections)
					throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract ConfigConnection getConfigConnection(SessionHandle session, ObjectIdentifier configurationVersionId,
			ObjectIdentifier configConnectionId)
			throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract Collection<String> getDefaultBestMatches(SessionHandle session, ObjectIdentifier configurationVersionId,
			ObjectIdentifier classifiedConfigContentId, ObjectIdentifier package1Id) throws AuthenticationException, AuthorizationException,
					ServiceException;

	public abstract ObjectIdentifier getStoreConnectionId(SessionHandle session, ObjectIdentifier configurationVersionId,
			ObjectIdentifier ifTransformationConnectionId) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Takes the store content id, the transformation connection id and a StitchingRule, and is
	 * declared to return a ConfigConnection, which exposes a rule through getStitchingRule.
	 */
	public abstract ConfigConnection setStoreInfo(SessionHandle session, ObjectIdentifier configurationVersionId,
			ObjectIdentifier storeConfigConteintId,
			ObjectIdentifier ifTransformationConnectionId,
			StitchingRule stitchingRule) throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract ConfigContent[] getStores(SessionHandle session, ObjectIdentifier configurationVersionId,
			ObjectIdentifier ifTransformationInstanceId) throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract ConfigContent getStoreInfo(SessionHandle session, ObjectIdentifier configurationVersionId, ObjectIdentifier storeId)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Variable arity: configContetnIds may be empty, and an array can be passed in directly.
	 */
	public abstract void replaceVersions(SessionHandle session, ObjectIdentifier configId, ObjectIdentifier... configContetnIds)
			throws ServiceException, AuthenticationException, AuthorizationException;

	public abstract void addDependents(SessionHandle session, ObjectIdentifier configurationVersionId, ObjectIdentifier configConnectionId)
			throws ServiceException, AuthenticationException, AuthorizationException;

	public abstract ObjectIdentifier copyConfigurationVersion(SessionHandle sessionHandle, ObjectIdentifier configObjId, String newName,
			AttributeValue[] attributeValues) throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract List<String> copyContents(SessionHandle sessionHandle, ObjectIdentifier versionObjId, ObjectIdentifier targetFolderObjId)
			throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract void updateVersions(SessionHandle sessionHandle, ObjectIdentifier configObjId) throws ServiceException,
			AuthenticationException, AuthorizationException;

	/**
	 * Sets the flag that ConfigConnection reports through isIgnored, and that the getConnections
	 * overloads take as includeIgnoredConnections.
	 */
	public abstract void setIgnoreConnection(SessionHandle sessionHandle, ObjectIdentifier configObjId, ObjectIdentifier configConnectionId,
			boolean isIgnored) throws ServiceException, AuthenticationException, AuthorizationException;
	
	
	/**
	 * Convenience overload that fixes the validation level at REUSE_SEMANTIC_MAPPING_AND_STITCHING
	 * and delegates to the three-argument form.
	 */
	public ObjectIdentifier[] listUnBuiltIds(SessionHandle sessionHandle, ObjectIdentifier versionObjId)
			throws ServiceException, AuthenticationException, AuthorizationException {

		return listUnBuiltIds(sessionHandle, versionObjId, ValidationLevel.REUSE_SEMANTIC_MAPPING_AND_STITCHING);
	}
	
	public abstract ObjectIdentifier[] listUnBuiltIds(SessionHandle sessionHandle, ObjectIdentifier versionObjId, ValidationLevel validLevel) throws ServiceException, AuthenticationException, AuthorizationException;

	
	public abstract boolean isLineageReady(SessionHandle sessionHandle, ObjectIdentifier versionObjId)
			throws ServiceException, AuthenticationException, AuthorizationException;

	/**
	 * semanticOnly is the only filter argument; the version id selects which configuration is
	 * listed.
	 */
	public abstract ConfigContent[] listConfigContents(SessionHandle sessionHandle, ObjectIdentifier versionObjId, boolean semanticOnly)
			throws ServiceException, AuthenticationException, AuthorizationException;

	public abstract Map<String, ConnectionPackage> getConnectionPackages(SessionHandle sessionHandle, ObjectIdentifier configurationVersion,
			ObjectIdentifier configContent)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * loadDiagram and saveDiagram both take the version id and exchange the same
	 * ArchitectureDiagram type.
	 */
	public abstract ArchitectureDiagram loadDiagram(SessionHandle sessionHandle, ObjectIdentifier configurationVersion)
			throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract void saveDiagram(SessionHandle sessionHandle, ObjectIdentifier configurationVersion, ArchitectureDiagram diagram)
			throws ServiceException, AuthenticationException, AuthorizationException;

	public abstract boolean replaceWithPhysicalDataModel(SessionHandle session, ObjectIdentifier package1Id, ObjectIdentifier classifiedConfigContentId, 
																					ObjectIdentifier configurationVersionId) throws ServiceException, AuthenticationException, AuthorizationException;

	/**
	 * Variable arity over transformation object ids, so zero or more may be given; the status
	 * comes back as raw bytes.
	 */
	public abstract byte[] getStitchingStatus(SessionHandle session, ObjectIdentifier versionObjId, ObjectIdentifier... ifTransformationObjId)
			throws ServiceException, AuthenticationException, AuthorizationException;

	public abstract ConnectedConfigContent[] listConnectedConfigContents(SessionHandle session, ObjectIdentifier customizedStitchingObjId,
			ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns ConfigConnection values as a Collection, unlike most other listings here, which
	 * return arrays.
	 */
	public abstract Collection<ConfigConnection> listSupplierOfConfigConnections(SessionHandle session, ObjectIdentifier configurationVersionObjId,
			ObjectIdentifier configContentObjId) throws AuthenticationException, AuthorizationException, ServiceException;
}
