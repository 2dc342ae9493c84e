/*
 * Describes one configuration content: its config id, its version and external content ids, its
 * type codes and a map of named schemas. Instances sort by version id through compareTo, while
 * equality and hashing still come from the object id in ConfigObject.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.Map;

public class ConfigContent extends ConfigObject implements Comparable<ConfigContent> {
	
	protected ObjectIdentifier externalContentId = null;
	protected int objectType = 0;
	protected int contentType = 0;
	protected String nativeType = null;
	protected ObjectIdentifier versionId = null;
	protected ObjectIdentifier mmVersionId = null;
	protected Map<String, ConnectionPackage> schemaIds = null;
	
	public ConfigContent(ObjectIdentifier configContentId, ObjectIdentifier versionId, ObjectIdentifier externalContentId) {
		super(configContentId, ConfigurationConstants.CONTENT_ID);
		this.versionId = versionId;
		this.externalContentId = externalContentId;
	}

	public ObjectIdentifier getConfigContentId() {
		return super.getObjId();
	}

	public ObjectIdentifier getExternalContentId() {
		return externalContentId;
	}

	public ObjectIdentifier getVersionId() {
		return versionId;
	}

	public ObjectIdentifier getMMVersionId() {
		return mmVersionId;
	}

	public int getObjectType() {
		return objectType;
	}

	public int getContentType() {
		return contentType;
	}
	
	public String getNativeType() {
		return nativeType;
	}

	public Map<String, ConnectionPackage> getSchemas() {
		return schemaIds;
	}
	
	public ConnectionPackage getSchemaByName(String schemaName) {
		// For content type 204 the map is not consulted: a new package with the requested name is
		// built, so the result is never null here.
		if (contentType == 204) {
			 return new ConnectionPackage(schemaName , null);
		}
		
		if (schemaIds != null) {
			// schemaName must not be null when a schema map exists, since equals is called on it.
			// The old name "_No Name_" is looked up as the empty key.
			if (schemaName.equals("_No Name_")) // obsolete name for the empty schema name
				schemaName = "";
			return schemaIds.get(schemaName);
		}
		
		return null;
	}

	@Override
	public int compareTo(ConfigContent other) {
		// Both contents need a non-null versionId, or this throws a NullPointerException.
		return versionId.compareTo(other.versionId);
	}

}
