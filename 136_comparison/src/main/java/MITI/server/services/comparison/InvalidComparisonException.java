package MITI.server.services.comparison;

import MITI.server.services.common.ServiceException;

/**
 * An exception indicating that the objects specified are invalid for comparison.
 */
public class InvalidComparisonException extends ServiceException {

   /**
    * Exceptions are Serializable; changing this breaks reading older serialized instances.
    */
   private static final long serialVersionUID = 1L;

   public InvalidComparisonException(String message) {
      super(message);
   }
   
   /**
    * Keeps the underlying failure attached.
    */
   public InvalidComparisonException(String message, Throwable cause) {
      super(message,cause);
   }
}
