/*
 * Declares the session-scoped operations on data mapping content: creating versions, folders,
 * query mappings and bulk mappings under a parent id, reading and writing the QueryMapping and
 * BulkMapping held at an id, editing attributes, moving, deleting, and importing, converting and
 * copying models. Every method takes a SessionHandle as its first argument and declares
 * AuthenticationException, AuthorizationException and ServiceException; convert and importModel
 * also declare LicenseException. The create methods and copyVersion return an ObjectIdentifier,
 * the same type the other methods use to address objects.
 */
package MITI.server.services.mapping.data;

import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.server.services.repository.DeleteDependency;

import java.util.Collection;
import java.util.Map;

public interface DataMapping {

	/**
	 * Unlike the other create methods, this one takes an AttributeValue array for the new object's
	 * properties instead of a description string.
	 */
	public abstract ObjectIdentifier createVersion(SessionHandle sessionHandle, ObjectIdentifier parent,
			String name, AttributeValue[] attributes) throws AuthenticationException,
			AuthorizationException, ServiceException;

	public abstract ObjectIdentifier createFolder(SessionHandle sessionHandle, ObjectIdentifier parent,
			String name, String description) throws ServiceException, AuthenticationException,
			AuthorizationException;

	public abstract ObjectIdentifier createQueryMapping(SessionHandle sessionHandle,
			ObjectIdentifier parent, String name, String description) throws ServiceException,
			AuthenticationException, AuthorizationException;

	public abstract ObjectIdentifier createBulkMapping(SessionHandle sessionHandle,
			ObjectIdentifier parent, String name, String description) throws ServiceException,
			AuthenticationException, AuthorizationException;

	/**
	 * getQueryMapping and setQueryMapping address the stored mapping by the same kind of id, as do
	 * getBulkMapping and setBulkMapping for BulkMapping.
	 */
	public abstract QueryMapping getQueryMapping(SessionHandle sessionHandle,
			ObjectIdentifier queryMapping) throws ServiceException, AuthenticationException,
			AuthorizationException;

	public abstract void setQueryMapping(SessionHandle sessionHandle, ObjectIdentifier queryMapping,
			QueryMapping queryFolder) throws ServiceException, AuthenticationException,
			AuthorizationException;

	public abstract BulkMapping getBulkMapping(SessionHandle sessionHandle,
			ObjectIdentifier bulkFolder) throws ServiceException, AuthenticationException,
			AuthorizationException;

	public abstract void setBulkMapping(SessionHandle sessionHandle, ObjectIdentifier bulkFolder,
			BulkMapping bulkMapping) throws ServiceException, AuthenticationException,
			AuthorizationException;

	public abstract void setAttribute(SessionHandle sessionHandle, ObjectIdentifier science,
			Attribute attribute) throws ServiceException, AuthenticationException,
			AuthorizationException;

	/**
	 * The batch form takes a log message along with the attributes and returns a Collection of
	 * Attribute, while setAttribute takes one attribute and returns nothing.
	 */
	public abstract Collection<Attribute> setAttributes(SessionHandle sessionHandle,
			ObjectIdentifier science, Attribute[] attributes, String logMessage)
			throws ServiceException, AuthenticationException, AuthorizationException;

	public abstract void move(SessionHandle sessionHandle, ObjectIdentifier objectId,
			ObjectIdentifier newParentId) throws ServiceException, AuthenticationException,
			AuthorizationException;

	/**
	 * Returns an array of ObjectIdentifier rather than void; listDeleteDependencies takes the same
	 * arguments and returns DeleteDependency entries, so callers can inspect them before calling
	 * delete.
	 */
	public abstract ObjectIdentifier[] delete(SessionHandle sessionHandle,
			ObjectIdentifier objectIdentifier) throws ServiceException, AuthenticationException,
			AuthorizationException;

	public abstract Collection<DeleteDependency> listDeleteDependencies(
			SessionHandle sessionHandle, ObjectIdentifier objectIdentifier)
			throws ServiceException, AuthenticationException, AuthorizationException;

	/**
	 * isEditableAttribute and isDeletableEntity take an Entity rather than an ObjectIdentifier,
	 * yet still need the session and declare the same session exceptions.
	 */
	public abstract boolean isEditableAttribute(SessionHandle sessionHandle, Entity dataEntity,
			AttributeType attributeType) throws AuthenticationException, AuthorizationException,
			ServiceException;

	public abstract boolean isDeletableEntity(SessionHandle sessionHandle, Entity dataEntity)
			throws ServiceException, AuthenticationException, AuthorizationException;

	public abstract ObjectIdentifier getTargetContent(SessionHandle sessionHandle,
			ObjectIdentifier objectIdentifier) throws AuthenticationException,
			AuthorizationException, ServiceException;

	/**
	 * Takes a second id naming a target design model version alongside the id of the object
	 * itself.
	 */
	public abstract String getSql(SessionHandle sessionHandle, ObjectIdentifier objectIdentifier,
			ObjectIdentifier targetDesignModelVersionId) throws ServiceException,
			AuthenticationException, AuthorizationException;

	public abstract MappingDesignModelVersion[] getModelVersions(SessionHandle sessionHandle,
			ObjectIdentifier objectIdentifier, String[] dataSourcesIds) throws ServiceException,
			AuthenticationException, AuthorizationException;

	/**
	 * Takes the old profile name, a new root folder, a parent folder and a caller-supplied map
	 * from HashId to HashId.
	 */
	public abstract void convert(SessionHandle sessionHandle, ObjectIdentifier objectIdentifer,
			String oldProfileName, ObjectIdentifier newRootFolder, ObjectIdentifier parentFolder,
			Map<HashId, HashId> migratedObjectsMap) throws AuthenticationException,
			AuthorizationException, ServiceException, LicenseException;

	/**
	 * Returns a boolean and takes both a target root id and the MIRFolderContentModel with its
	 * MIRMixCache.
	 */
	public abstract boolean importModel(SessionHandle sessionHandle, ObjectIdentifier root,
			ObjectIdentifier targetRootId, MIRFolderContentModel model, MIRMixCache mixCache)
			throws AuthenticationException, AuthorizationException, ServiceException,
			LicenseException;

	public abstract ObjectIdentifier copyVersion(SessionHandle sessionHandle,
			ObjectIdentifier objectIdentifier, String name) throws AuthenticationException,
			AuthorizationException, ServiceException;
}
