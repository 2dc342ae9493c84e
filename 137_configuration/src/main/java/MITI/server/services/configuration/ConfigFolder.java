/*
 * Named folder item: a ConfigObject tagged with FOLDER_ID whose identity comes from its object id.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.mir.ObjectIdentifier;

public class ConfigFolder extends ConfigObject {
	
	private String name;

	public ConfigFolder(ObjectIdentifier configFolderId, String name) {
		super(configFolderId, ConfigurationConstants.FOLDER_ID);
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
