/*
 * Extends Entity with what a business view adds: a stable id string, related context entities, the
 * actions offered on it, workflow action names, and flags for whether its model is editable and
 * whether it may be deleted.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.external.Entity;

import java.util.ArrayList;
import java.util.List;

public class BusinessEntity extends Entity {

	private String stableId;
	/**
	 * Starts null until setContextEntities; unlike actions, it is replaced whole rather than added
	 * to.
	 */
	private Entity[] contextEntities;
	/**
	 * Created empty with no setter; actions are added through getActions, which returns this
	 * object's own list.
	 */
	private List<BusinessAction> actions = new ArrayList<BusinessAction>();
	private String[] workflowActions;
	/**
	 * Both flags start false, so an entity is not editable and not deletable until a setter says
	 * otherwise.
	 */
	private boolean modelEditable = false;
	private boolean deletable = false;

	public BusinessEntity() {

	}

	public String getStableId() {
		return stableId;
	}

	public void setStableId(String stableId) {
		this.stableId = stableId;
	}

	public Entity[] getContextEntities() {
		return contextEntities;
	}

	public void setContextEntities(Entity[] contextEntities) {
		this.contextEntities = contextEntities;
	}

	public List<BusinessAction> getActions() {
		return actions;
	}

	public String[] getWorkflowActions() {
		return workflowActions;
	}

	public void setWorkflowActions(String[] workflowActions) {
		this.workflowActions = workflowActions;
	}

	public boolean isModelEditable() {
		return modelEditable;
	}

	public void setModelEditable(boolean modelEditable) {
		this.modelEditable = modelEditable;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}
}
