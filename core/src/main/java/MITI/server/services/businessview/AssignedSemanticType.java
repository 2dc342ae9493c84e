package MITI.server.services.businessview;

import MITI.server.services.common.tag.TagStatus;

/**
 * A semantic type assigned to an object, as the object's properties show it (kept as JSON): its
 * name, the status of the assignment, whether it is a personal type, and the percentage of the
 * object's profiled values it fits (-1 when unknown).
 */
public class AssignedSemanticType {
	private String name;
	private TagStatus status;
	private boolean personal;
	private int percentage = -1;

	public AssignedSemanticType() {
	}

	public AssignedSemanticType(String name, TagStatus status, boolean personal) {
		this.name = name;
		this.status = status;
		this.personal = personal;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public TagStatus getStatus() {
		return status;
	}

	public void setStatus(TagStatus status) {
		this.status = status;
	}

	public boolean isPersonal() {
		return personal;
	}

	public void setPersonal(boolean personal) {
		this.personal = personal;
	}

	public int getPercentage() {
		return percentage;
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}
}
