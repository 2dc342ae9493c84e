package MITI.server.services.glossary;

/** Constants of the glossary workflow. */
public class WorkflowConstants {

	/**
	 * Audit codes of the workflow commands. The ordinal is stored as the audit event subtype,
	 * so the order of the values must not change; new values go at the end.
	 */
	public enum WorkflowAuditCode {
		START_REVIEW, SUBMIT_FOR_APPROVAL, RECOMMEND_APPROVAL, SEND_TO_DRAFT, DISCARD, MARK_FOR_DEPRECATION, REQUEST_CHANGE, APPROVE,
		REJECT, REJECT_APPROVED, PUBLISH, CREATE_DRAFT, PUBLISH_DRAFT, DELETE
	}
}
