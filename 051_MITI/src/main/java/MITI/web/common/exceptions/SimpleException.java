/*
 * Generic reportable exception built from a message or a cause, labelled with the plain localized
 * error text.
 */
package MITI.web.common.exceptions;

import MITI.messages.WebCommon.WBCMN;

public class SimpleException extends AbstractException {
    public SimpleException(Exception ex) {
        super(ex);
    }
    
    public SimpleException(String s) {
        super(s);
    }

    public String getErrorType() {
        return WBCMN.MSG_ERROR.getText();
    }
    
}
