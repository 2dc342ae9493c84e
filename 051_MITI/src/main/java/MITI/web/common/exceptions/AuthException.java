/*
 * Exception for authentication failures, reported under the localized authentication error text
 * that getErrorType returns.
 */
package MITI.web.common.exceptions;

import MITI.messages.WebCommon.WBCMN;

public class AuthException extends AbstractException {
    public AuthException(Exception ex) {
        super(ex);
    }
    
    public AuthException(String s, Exception ex) {
        super(ex);
    }
    
    public AuthException(String s) {
        super(s);
    }

    public String getErrorType() {
        return WBCMN.ERR_AUTHENTICATION_ERROR.getText();
    }
    
}
