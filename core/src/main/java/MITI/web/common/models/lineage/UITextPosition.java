package MITI.web.common.models.lineage;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A place in the text of a script: the two numbers a transformation's stored position gives
 * (where it starts and how far it goes) and the script it is in.
 */
public class UITextPosition {
	private int start;
	private int length;
	private ObjectIdentifier scriptId;

	public UITextPosition(int start, int length, ObjectIdentifier scriptId) {
		this.start = start;
		this.length = length;
		this.scriptId = scriptId;
	}

	public int getStart() {
		return start;
	}

	public int getLength() {
		return length;
	}

	public ObjectIdentifier getScriptId() {
		return scriptId;
	}

	public void setScriptId(ObjectIdentifier scriptId) {
		this.scriptId = scriptId;
	}
}
