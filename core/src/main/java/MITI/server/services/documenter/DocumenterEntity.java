/*
 * Holds one diagram entity for the documenter. The id is fixed at construction, while name,
 * description and columns are set later and stay null until then. getColumns returns the stored
 * array itself, so changes made through it reach this object.
 */
package MITI.server.services.documenter;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An entity shown on a diagram, with its name, description and columns.
 */
public class DocumenterEntity {
	private final ObjectIdentifier id;
	private String name;
	private String description;
	private DocumenterColumn[] columns;

	public DocumenterEntity(ObjectIdentifier id) {
		this.id = id;
	}

	public ObjectIdentifier getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public DocumenterColumn[] getColumns() {
		return columns;
	}

	public void setColumns(DocumenterColumn[] columns) {
		this.columns = columns;
	}
}
