package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.messages.WebCommon.WBCMN;
import MITI.web.common.exceptions.AbstractException;

/**
 * Carries the name and id of the existing object, so callers can report which one clashed.
 */
@SuppressWarnings("serial")
public class AnotherObjectExistsException extends AbstractException {
	private String objectName = null;
	private String objectId = null;

	/* (non-Javadoc)
	 * Constructs the exception including the underlying causeException
	 * 
	 * @param objectName The name of the duplicate object (in the database) that was encountered.
	 * @param objectId The id of the duplicate object (in the database) that was encountered.
	 * @param e The causeException which was fired from the service to get to this point. 
	 */
	public AnotherObjectExistsException(String objectName, String objectId, Exception e) {
		super(e);

		this.objectName = objectName;
		this.objectId = objectId;
	}
	
	/**
	 * @return The name of the duplicate object (in the database) that was encountered.
	 */
	public String getObjectName() {
		return this.objectName;
	}

	/**
	 * @return The id of the duplicate object (in the database) that was encountered.
	 */
	public String getObjectId() {
		return this.objectId;
	}

	/**
	 * With no name, this returns the generic duplicate-name text in the requested language. With a
	 * name, it combines the name with the inherited message, and languageCode is not used.
	 */
	@Override
	public String getMessage(String languageCode) {
		if (objectName == null) {
			return MIRWEB.ERR_DUPLICATE_NAME.getMessage(languageCode);
		} else {
			return MIRWEB.ERR_DUPLICATE_ERROR.getMessage(this.objectName, super.getMessage());
		}
	}
	
	@Override
	public String getErrorType() {
		return WBCMN.MSG_ERROR.getText();
	}
}
