/*
 * Static tables that turn a workflow action id into what the glossary does with it.
 * WorkflowActionMap pairs each action id with the workflow feature it needs, an optional second
 * feature (negativeSetting), a GlossaryAction and an audit code. The GlossaryAction holds an
 * operation code and, for transitions, the target status. getWorkflowAction finds entries by id,
 * and Status2RoleMap maps status names to integer codes.
 */
package MITI.server.services.glossary.impl;

import MITI.server.services.glossary.WorkflowConstants.WorkflowAuditCode;
import MITI.server.services.glossary.WorkflowSettings.WorkflowFeature;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
class WorkflowMappings {

	/**
	 * Operation codes for id. Only TRANSIT entries carry parameters, naming the status to move to;
	 * all other codes pass null.
	 */
	public static class GlossaryAction {
		static final byte TRANSIT		= 0;
		static final byte DELETE		= 1;
		static final byte DISCARD		= 2;
		static final byte DEPRECATE		= 3;
		static final byte CHECKIN		= 4;
		static final byte CHECKOUT		= 5;

		final byte id;
		final String parameters;
		/**
		 * Private, yet the enum below can call it, because Java lets code anywhere inside
		 * WorkflowMappings reach a nested class's private members.
		 */
		private GlossaryAction(byte id, String parameters) {
			this.id = id;
			this.parameters = parameters;
		}
	}

	enum WorkflowActionMap {
		StartReview("StartReview", WorkflowFeature.REVIEW, new GlossaryAction(GlossaryAction.TRANSIT, "UnderReview"), WorkflowAuditCode.START_REVIEW),
		SubmitForApproval("SubmitForApproval", WorkflowFeature.APPROVAL, new GlossaryAction(GlossaryAction.TRANSIT, "PendingApproval"), WorkflowAuditCode.SUBMIT_FOR_APPROVAL),
		RecommendApproval("RecommendApproval", WorkflowFeature.APPROVAL, new GlossaryAction(GlossaryAction.TRANSIT, "PendingApproval"), WorkflowAuditCode.RECOMMEND_APPROVAL),
		SendToDraft("SendToDraft", WorkflowFeature.PROPOSE, new GlossaryAction(GlossaryAction.TRANSIT, "Draft"), WorkflowAuditCode.SEND_TO_DRAFT),
		/**
		 * Delete is the only action with no required feature setting.
		 */
		Delete("Delete", null, new GlossaryAction(GlossaryAction.DELETE, null), WorkflowAuditCode.DELETE),
		Discard("Discard", WorkflowFeature.WORKFLOW, new GlossaryAction(GlossaryAction.DISCARD, null), WorkflowAuditCode.DISCARD),
		MarkForDeprecation("MarkForDeprecation", WorkflowFeature.WORKFLOW, new GlossaryAction(GlossaryAction.DEPRECATE, null), WorkflowAuditCode.MARK_FOR_DEPRECATION),
		RequestChange("RequestChange", WorkflowFeature.REVIEW, new GlossaryAction(GlossaryAction.TRANSIT, "Draft"), WorkflowAuditCode.REQUEST_CHANGE),
		Approve("Approve", WorkflowFeature.APPROVAL, new GlossaryAction(GlossaryAction.TRANSIT, "Approved"), WorkflowAuditCode.APPROVE),
		Reject("Reject", WorkflowFeature.APPROVAL, new GlossaryAction(GlossaryAction.TRANSIT, "Draft"), WorkflowAuditCode.REJECT),
		RejectApproved("RejectApproved", WorkflowFeature.APPROVAL, new GlossaryAction(GlossaryAction.TRANSIT, "Draft"), WorkflowAuditCode.REJECT_APPROVED),
		Publish("Publish", WorkflowFeature.WORKFLOW, new GlossaryAction(GlossaryAction.CHECKIN, null), WorkflowAuditCode.PUBLISH),

		CreateDraft("CreateDraft", WorkflowFeature.WORKFLOW, new GlossaryAction(GlossaryAction.CHECKOUT, null), WorkflowAuditCode.CREATE_DRAFT),
		/**
		 * PublishDraft is the only entry built with the five-argument constructor, naming APPROVAL
		 * as its negativeSetting; every other entry gets null there.
		 */
		PublishDraft("PublishDraft", WorkflowFeature.WORKFLOW, WorkflowFeature.APPROVAL, new GlossaryAction(GlossaryAction.CHECKIN, null), WorkflowAuditCode.PUBLISH_DRAFT),
		;
		final String id;
		final WorkflowFeature setting;
		final WorkflowFeature negativeSetting;
		final GlossaryAction action;
		final WorkflowAuditCode auditCode;

		WorkflowActionMap(String id, WorkflowFeature setting, GlossaryAction action, WorkflowAuditCode auditCode) {
			this(id, setting, null, action, auditCode);
		}

		WorkflowActionMap(String id, WorkflowFeature setting, WorkflowFeature negativeSetting, GlossaryAction action, WorkflowAuditCode auditCode) {
			this.id = id;
			this.setting = setting;
			this.action = action;
			this.negativeSetting = negativeSetting;
			this.auditCode = auditCode;
		}

		/**
		 * Filled by the static block below. In an enum that block runs after every constant is
		 * constructed, so values() is complete. It is keyed by the id string, which here matches
		 * each constant's name.
		 */
		private static final Map<String, WorkflowActionMap> id2GlossaryAction = new HashMap<>();
		static {
			for (WorkflowActionMap aid : values()) {
				id2GlossaryAction.put(aid.id, aid);
			}
		}

		/**
		 * Exact, case-sensitive lookup, so an unknown or null id yields null and callers must
		 * handle a missing action.
		 */
		static WorkflowActionMap getWorkflowAction(String id) {
			return id2GlossaryAction.get(id);
		}
	}

	static class Status2RoleMap {
		/**
		 * Candidate and Draft share 12, and a status name not listed here gives null from map.get.
		 */
		static Map<String, Integer> map = new HashMap<>();
		static {
			map.put("Candidate", 			12);
			map.put("Draft", 				12);
			map.put("UnderReview", 			11);
			map.put("PendingApproval", 		13);
			map.put("Approved", 			14);
		}
	}

}
