/*
 * Holds one workflow to-do entry for a term. It stores the term as a UIEntity, its context
 * entities, the status and state strings, the last modification time and user, and the names of
 * the available workflow actions. It is a plain holder with no constructor of its own, and its
 * array getters return the stored arrays themselves, so a caller that changes an element changes
 * this object.
 */
package MITI.web.mm.models.entity;

public class UIWorkflowTodo {
	
	private UIEntity term ;
	
	/**
	 * Null until set, and it may stay null, so callers must handle a missing context array.
	 */
	private UIStableEntity[] contextEntities = null ; 

	private String termStatus ;
	private String termState ;
	private long lastModifiedTime ; 
	private UIGrantee lastModifiedUser ; 	
	
	private String[] workflowActions ;

	public UIEntity getTerm() {
		return term;
	}

	public void setTerm(UIEntity term) {
		this.term = term;
	}

	public UIStableEntity[] getContextEntities() {
		return contextEntities;
	}

	public void setContextEntities(UIStableEntity[] contextEntities) {
		this.contextEntities = contextEntities;
	}

	public String getTermStatus() {
		return termStatus;
	}

	public void setTermStatus(String termStatus) {
		this.termStatus = termStatus;
	}

	public String getTermState() {
		return termState;
	}

	public void setTermState(String termState) {
		this.termState = termState;
	}

	public long getLastModifiedTime() {
		return lastModifiedTime;
	}

	public void setLastModifiedTime(long lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	public UIGrantee getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(UIGrantee lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public String[] getWorkflowActions() {
		return workflowActions;
	}

	public void setWorkflowActions(String[] workflowActions) {
		this.workflowActions = workflowActions;
	}
	
}
