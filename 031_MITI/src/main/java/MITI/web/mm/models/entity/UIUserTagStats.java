/*
 * Gathers three tag counters (endorsements, certifications and warnings), each paired with a flag
 * saying whether the current user made one, plus a flag for whether that user is a steward. All
 * values start explicitly at zero or false, so a fresh instance reads as no tags and no
 * involvement by the user. Counts and flags are set independently, and nothing here ties a flag to
 * its count.
 */
package MITI.web.mm.models.entity;

public class UIUserTagStats {

	private int endorsementCount = 0; 
	private boolean endorsedByUser = false ;
	
	private int certificationCount = 0 ; 
	private boolean certifiedByUser = false ;

	private int warningCount = 0 ;  
	private boolean warnedByUser = false ;
	
	private boolean currentUserSteward = false ; 
	
	public int getEndorsementCount() {
		return endorsementCount;
	}
	public void setEndorsementCount(int endorsementCount) {
		this.endorsementCount = endorsementCount;
	}
	public boolean isEndorsedByUser() {
		return endorsedByUser;
	}
	public void setEndorsedByUser(boolean endorsedByUser) {
		this.endorsedByUser = endorsedByUser;
	}
	public int getCertificationCount() {
		return certificationCount;
	}
	public void setCertificationCount(int certificationCount) {
		this.certificationCount = certificationCount;
	}
	public boolean isCertifiedByUser() {
		return certifiedByUser;
	}
	public void setCertifiedByUser(boolean certifiedByUser) {
		this.certifiedByUser = certifiedByUser;
	}
	public int getWarningCount() {
		return warningCount;
	}
	public void setWarningCount(int warningCount) {
		this.warningCount = warningCount;
	}
	public boolean isWarnedByUser() {
		return warnedByUser;
	}
	public void setWarnedByUser(boolean warnedByUser) {
		this.warnedByUser = warnedByUser;
	}
	public boolean isCurrentUserSteward() {
		return currentUserSteward;
	}
	public void setCurrentUserSteward(boolean currentUserSteward) {
		this.currentUserSteward = currentUserSteward;
	}
}
