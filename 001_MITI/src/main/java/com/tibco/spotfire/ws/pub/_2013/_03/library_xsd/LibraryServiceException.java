/*
 * Checked exception for library service failures that can carry a fault detail object. The detail
 * is not passed to any constructor: callers attach it afterwards with setFaultMessage.
 */
package com.tibco.spotfire.ws.pub._2013._03.library_xsd;

public class LibraryServiceException extends Exception 
{
    private static final long serialVersionUID = 1554402164051L;

    /**
     * Fully qualified because the fault type has the same simple name as this class.
     */
    private com.tibco.spotfire.ws.pub._2013._03.faults_xsd.LibraryServiceException faultMessage;
    
    public LibraryServiceException()
    {
        super("LibraryServiceException");
    }
    
    public LibraryServiceException(String message)
    {
        super(message);
    }
    
    public LibraryServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public LibraryServiceException(Throwable cause)
    {
        super(cause);
    }
    
    public void setFaultMessage(com.tibco.spotfire.ws.pub._2013._03.faults_xsd.LibraryServiceException faultMessage)
    {
        this.faultMessage = faultMessage;
    }
    
    public com.tibco.spotfire.ws.pub._2013._03.faults_xsd.LibraryServiceException getFaultMessage()
    {
        // Returns null unless setFaultMessage was called.
        return this.faultMessage;
    }

}
