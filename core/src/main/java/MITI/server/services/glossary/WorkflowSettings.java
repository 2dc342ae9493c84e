/*
 * Holds six on/off workflow flags and an id, and turns the flags into and out of a
 * semicolon-separated text of key=value pairs. serialize writes every flag in a fixed order.
 * deserialize starts with all flags off and sets only the keys it recognizes, so a round trip
 * keeps the flags. Neither method writes or reads the id, so a deserialized settings has a null id
 * until setId is called.
 */
package MITI.server.services.glossary;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The workflow features a glossary uses, and its published version when its workflow is on.
 * Kept in the repository as the text of serialize:
 * "workflow=true;propose=false;approval=true;review=false;autoPublishing=false;stewards=true".
 */
public class WorkflowSettings {
	public enum WorkflowFeature {
		WORKFLOW, PROPOSE, APPROVAL, REVIEW, AUTO_PUBLISHING, STEWARDS
	}

	/**
	 * Not part of the serialized text, so it must be set again after deserialize.
	 */
	private ObjectIdentifier id;
	private boolean workflowEnabled;
	private boolean proposeEnabled;
	private boolean approvalEnabled;
	private boolean reviewEnabled;
	private boolean autoPublishingEnabled;
	private boolean stewardsEnabled;

	/** No feature on. */
	public WorkflowSettings() {
	}

	public WorkflowSettings(boolean workflowEnabled, boolean proposeEnabled, boolean approvalEnabled, boolean reviewEnabled,
			boolean autoPublishingEnabled, boolean stewardsEnabled) {
		this.workflowEnabled = workflowEnabled;
		this.proposeEnabled = proposeEnabled;
		this.approvalEnabled = approvalEnabled;
		this.reviewEnabled = reviewEnabled;
		this.autoPublishingEnabled = autoPublishingEnabled;
		this.stewardsEnabled = stewardsEnabled;
	}

	/** The published version of the glossary; null when its workflow is off. */
	public ObjectIdentifier getId() {
		return id;
	}

	public void setId(ObjectIdentifier id) {
		this.id = id;
	}

	public boolean isWorkflowEnabled() {
		return workflowEnabled;
	}

	public boolean isProposeEnabled() {
		return proposeEnabled;
	}

	public boolean isApprovalEnabled() {
		return approvalEnabled;
	}

	public boolean isReviewEnabled() {
		return reviewEnabled;
	}

	public boolean isAutoPublishingEnabled() {
		return autoPublishingEnabled;
	}

	public boolean isStewardsEnabled() {
		return stewardsEnabled;
	}

	/**
	 * Maps each feature to its flag; a feature without a case here reads as off through the
	 * default branch.
	 */
	public boolean isFeatureEnabled(WorkflowFeature feature) {
		switch (feature) {
		case WORKFLOW:
			return workflowEnabled;
		case PROPOSE:
			return proposeEnabled;
		case APPROVAL:
			return approvalEnabled;
		case REVIEW:
			return reviewEnabled;
		case AUTO_PUBLISHING:
			return autoPublishingEnabled;
		case STEWARDS:
			return stewardsEnabled;
		default:
			return false;
		}
	}

	/**
	 * With all flags off this gives
	 * "workflow=false;propose=false;approval=false;review=false;autoPublishing=false;stewards=false";
	 * a null argument throws a NullPointerException.
	 */
	public static String serialize(WorkflowSettings s) {
		return "workflow=" + s.workflowEnabled + ";propose=" + s.proposeEnabled + ";approval=" + s.approvalEnabled + ";review="
				+ s.reviewEnabled + ";autoPublishing=" + s.autoPublishingEnabled + ";stewards=" + s.stewardsEnabled;
	}

	/**
	 * The settings of the text of serialize; a feature the text does not name is off.
	 */
	public static WorkflowSettings deserialize(String text) {
		WorkflowSettings s = new WorkflowSettings();
		// Null text gives the settings with every flag off.
		if (text == null)
			return s;
		// A piece without '=' is skipped, a key that is not recognized changes nothing, and a key
		// that appears twice takes its later value.
		for (String part : text.split(";")) {
			int eq = part.indexOf('=');
			if (eq < 0)
				continue;
			// Boolean.parseBoolean returns true only for "true" in any case, so "yes", "1" or an
			// empty value turn the feature off. Keys are trimmed but matched case-sensitively, so
			// " approval = TRUE " turns approval on, but "Approval=true" is ignored.
			boolean on = Boolean.parseBoolean(part.substring(eq + 1).trim());
			switch (part.substring(0, eq).trim()) {
			case "workflow":
				s.workflowEnabled = on;
				break;
			case "propose":
				s.proposeEnabled = on;
				break;
			case "approval":
				s.approvalEnabled = on;
				break;
			case "review":
				s.reviewEnabled = on;
				break;
			case "autoPublishing":
				s.autoPublishingEnabled = on;
				break;
			case "stewards":
				s.stewardsEnabled = on;
				break;
			default:
				break;
			}
		}
		return s;
	}
}
