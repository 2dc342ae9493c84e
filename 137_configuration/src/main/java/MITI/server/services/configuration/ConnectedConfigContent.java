/*
 * A ConfigContent copy paired with a connection usage byte that can be changed after construction.
 */
package MITI.server.services.configuration;

public class ConnectedConfigContent extends ConfigContent {
	
	private byte connectionUsage = 0;

	public ConnectedConfigContent(ConfigContent configContent, byte usage) {
		// Copies the ids, then the content type, native type and object type; mmVersionId and
		// schemaIds are not copied and stay null.
		super(configContent.getConfigContentId(), configContent.getVersionId(), configContent.getExternalContentId());
		contentType = configContent.getContentType();
		nativeType = configContent.getNativeType();
		objectType = configContent.getObjectType();
		connectionUsage = usage;
	}

	public byte getConnectionUsage() {
		return connectionUsage;
	}
	
	public void setConnectionUsage(byte usage) {
		connectionUsage = usage;
	}
}
