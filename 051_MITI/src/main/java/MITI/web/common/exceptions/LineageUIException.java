/*
 * Wraps a lineage view failure with its cause. getErrorType supplies the localized lineage error
 * label used for reporting.
 */
package MITI.web.common.exceptions;

import MITI.messages.WebCommon.WBCMN;

public class LineageUIException extends AbstractException {
    public LineageUIException(Throwable ex) {
        super(ex);
    }
    
    public LineageUIException(String s, Exception ex) {
        super(ex);
    }
    
    public String getErrorType() {
        return WBCMN.ERR_LINEAGE_ERROR.getText();
    }
}
