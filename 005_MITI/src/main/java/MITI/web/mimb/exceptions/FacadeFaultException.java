package MITI.web.mimb.exceptions;

/**
 * Thrown when the MIMB client could not be created.
 */
public class FacadeFaultException extends AbstractFaultException {
    private static final String _CANNOT_CREATE_MIMBCLIENT = "The MIMB client could not be created. Please check the URL of the MIMB Web Service.";

    /**
     * Always carries the same fixed message and has no cause.
     */
    public FacadeFaultException() {
        super(_CANNOT_CREATE_MIMBCLIENT);
    }

}
