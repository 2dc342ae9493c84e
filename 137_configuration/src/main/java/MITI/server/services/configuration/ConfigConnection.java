/*
 * Models a link from a client configuration content to an optional supplier content, with the
 * connection's kind, packages and stitching rule. Only the client content id and name come from
 * the constructor; the other fields keep the defaults shown unless code in this package or a
 * subclass sets them. isConnected, isEditable, isSemantic and hasDefaultSchema derive their
 * answers from those fields. getConnectedDefaultSchema combines them with the client ConfigContent
 * to resolve the stitching rule's default schema name.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;

import java.util.Map;

public class ConfigConnection extends ConfigObject {

	private String name;
	/**
	 * Defaults to EDITABLE_DATA, so a new connection reports editable and not semantic.
	 */
	protected ConnectionType connectionType = ConnectionType.EDITABLE_DATA;
	protected int contentType = 0;
	protected ObjectIdentifier clientConfigContentId = null;
	protected Map<String, ConnectionPackage> connectionPackages = null;
	protected ObjectIdentifier supplierConfigContentId = null;
	protected ObjectIdentifier supplierExternalContentId = null;
	protected ObjectIdentifier supplierVersionId = null;
	protected ObjectIdentifier stitchingId = null;
	protected StitchingRule stitchingRule = null;
	protected byte connectionUsage = 0;
	protected boolean isIgnored = false;

	public ConfigConnection(ObjectIdentifier clientConfigContentId, ObjectIdentifier configConnectionId, String name) {
		super(configConnectionId, ConfigurationConstants.CONNECTION_ID);
		this.clientConfigContentId = clientConfigContentId;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ObjectIdentifier getConnectionId() {
		return super.getObjId();
	}

	/**
	 * Returns null unless the connection has a default schema, is connected, and carries a
	 * stitching rule that names a default schema. That name is then resolved through the client's
	 * getSchemaByName, which may itself return null.
	 */
	public ConnectionPackage getConnectedDefaultSchema(ConfigContent client) {
		ConnectionPackage result = null;
		if (hasDefaultSchema() && isConnected() && stitchingRule != null) {
			String defaultSchemaName = stitchingRule.getDefaultSchema();
			if (defaultSchemaName != null) {
				result = client.getSchemaByName(defaultSchemaName);
			}
		}
		return result;
	}

	/**
	 * Only the supplier config content id is checked; the supplier external content id and
	 * supplier version id play no part.
	 */
	public boolean isConnected() {
		return supplierConfigContentId != null;
	}

	public boolean isIgnored() {
		return isIgnored;
	}

	public ConnectionType getConnectionType() {
		return connectionType;
	}

	public boolean isEditable() {
		return connectionType == ConnectionType.EDITABLE_DATA || connectionType == ConnectionType.EDITABLE_SEMANTIC;
	}

	public boolean hasDefaultSchema() {
		// Content type 105 counts as having a default schema without looking at the packages.
		if (contentType == 105) {
			return true;
		}

		if (connectionPackages != null) {
			return connectionPackages.containsKey(""); // default package!
		}

		// A connection with no package map and any other content type has no default schema.
		return false;
	}

	public int getContentType() {
		return contentType;
	}

	public ObjectIdentifier getStitchingId() {
		return stitchingId;
	}

	public ObjectIdentifier getSupplierConfigContentId() {
		return supplierConfigContentId;
	}

	public ObjectIdentifier getSupplierExternalContentId() {
		return supplierExternalContentId;
	}

	public ObjectIdentifier getSupplierVersionId() {
		return supplierVersionId;
	}

	public ObjectIdentifier getClientConfigContentId() {
		return clientConfigContentId;
	}

	public StitchingRule getStitchingRule() {
		return stitchingRule;
	}

	public Map<String, ConnectionPackage> getConnectionPackages() {
		return connectionPackages;
	}

	/**
	 * Gives null both when the package map is absent and when it has no entry for the name.
	 */
	public ConnectionPackage getPackageByName(String packageName) {
		if (connectionPackages != null) {
			return connectionPackages.get(packageName);
		}

		return null;
	}
	
	public byte getConnectionUsage() {
		return connectionUsage;
	}

	/**
	 * EDITABLE_SEMANTIC is both semantic and editable, while CLASSIFICATION is semantic and also
	 * has its own check below.
	 */
	public boolean isSemantic() {
		return connectionType == ConnectionType.CLASSIFICATION || connectionType == ConnectionType.SEMANTIC_MAPPING
				|| connectionType == ConnectionType.EDITABLE_SEMANTIC;
	}

	public boolean isClassification() {
		return connectionType == ConnectionType.CLASSIFICATION;
	}

}
