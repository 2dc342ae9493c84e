/*
 * Carries failures from the generated MIMB client. getMessage returns a summary built by the cause
 * constructor: the error code for an error response, or the agent's own message for an agent
 * fault.
 */
package MITI.web.common.exceptions;

import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;

public class MimbException extends Exception {
    
    /**
     * Set only by the cause constructor, and only for the two recognized fault types.
     */
    private String errorMsg = null;
    
	public MimbException(String message) {
		super(message);
    }
	
	public MimbException(Exception ex) {
        super(ex);
        if (ex instanceof MimbErrorResponse) {
            String errorCode = ((MimbErrorResponse) ex).getErrorCode();
            errorMsg = "Execution failed with error code: " + errorCode;
        } else if (ex instanceof MimbAgentFault) {
            errorMsg = "Execution failed: " + ((MimbAgentFault) ex).getErrorMessage();
        }
    }

    @Override
    public String getMessage() {
        return errorMsg;
    }
}
