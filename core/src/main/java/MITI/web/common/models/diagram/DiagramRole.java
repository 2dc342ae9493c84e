package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.Point;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * One end of a diagram relationship: the entity it attaches to, its columns, cardinality and
 * the point where it is drawn.
 */
public class DiagramRole extends ModelObject {
	private ObjectIdentifier entity;
	private String cardinality;
	private Point location;
	private List<ObjectIdentifier> columns = new ArrayList<ObjectIdentifier>();

	public ObjectIdentifier getEntity() {
		return entity;
	}

	public void setEntity(ObjectIdentifier entity) {
		this.entity = entity;
	}

	public String getCardinality() {
		return cardinality;
	}

	public void setCardinality(String cardinality) {
		this.cardinality = cardinality;
	}

	public Point getLocation() {
		return location;
	}

	public void setLocation(Point location) {
		this.location = location;
	}

	public List<ObjectIdentifier> getColumns() {
		return columns;
	}

	public void setColumns(List<ObjectIdentifier> columns) {
		this.columns = columns;
	}
}
