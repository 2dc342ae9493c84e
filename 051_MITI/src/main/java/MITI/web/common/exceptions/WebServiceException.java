/*
 * Wraps a service call failure as a reportable exception whose getErrorType gives the localized
 * service error label.
 */
package MITI.web.common.exceptions;

import MITI.messages.WebCommon.WBCMN;

public class WebServiceException extends AbstractException {
    public WebServiceException(Exception ex) {
        super(ex);
    }

    public WebServiceException(String s, Exception ex) {
        super(ex);
    }
    
    public String getErrorType() {
        return WBCMN.ERR_SERVICE_ERROR.getText();
    }
}
