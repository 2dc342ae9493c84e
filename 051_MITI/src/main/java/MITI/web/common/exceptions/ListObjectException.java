/*
 * Wraps object listing failures, such as service errors LineageFacade meets while reading
 * operation texts, under the localized list-object label.
 */
package MITI.web.common.exceptions;

import MITI.messages.WebCommon.WBCMN;

public class ListObjectException extends AbstractException {
    public ListObjectException(Exception ex) {
        super(ex);
    }
    
    public ListObjectException(String s, Exception ex) {
        super(ex);
    }
    
    public String getErrorType() {
        return WBCMN.ERR_LISTOBJECT_ERROR.getText();
    }
}
