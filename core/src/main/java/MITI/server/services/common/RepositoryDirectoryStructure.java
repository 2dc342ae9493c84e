package MITI.server.services.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the repository tree as the browse call gives it: a folder or content with its name,
 * type and id, and the nodes below it.
 */
public class RepositoryDirectoryStructure {
	/**
	 * The kinds of node, written by their display names.
	 */
	public enum ObjectTypeName {
		REPOSITORY("Repository"), FOLDER("Folder"), MODEL("Model"), EXTERNAL_CONTENT("External Content"), CONFIGURATION("Configuration"),
		GLOSSARY("Glossary"), SEMANTIC_MAPPING("Semantic Mapping"), DATA_MAPPING("Data Mapping"), DATASET_MODEL("Dataset Model"),
		PHYSICAL_DATA_MODEL("Physical Data Model");

		private final String displayName;

		ObjectTypeName(String displayName) {
			this.displayName = displayName;
		}

		@Override
		public String toString() {
			return displayName;
		}
	}

	private String id;
	private String objectName;
	private short objectType;
	private String objectTypeName;
	private List<RepositoryDirectoryStructure> links;

	public RepositoryDirectoryStructure() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	/**
	 * The display name of the node's kind.
	 */
	public String getObjectTypeName() {
		return objectTypeName;
	}

	public void setObjectTypeName(ObjectTypeName objectTypeName) {
		this.objectTypeName = objectTypeName == null ? null : objectTypeName.toString();
	}

	/**
	 * Null until a node is added.
	 */
	public List<RepositoryDirectoryStructure> getLinks() {
		return links;
	}

	public void addLink(RepositoryDirectoryStructure link) {
		if (links == null)
			links = new ArrayList<RepositoryDirectoryStructure>();
		links.add(link);
	}
}
