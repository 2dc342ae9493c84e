package MITI.server.services.comparison;

import MITI.comparison.complete.CompareOptions;
import MITI.comparison.complete.Matches;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ComparedObjects;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.merge.MergeAction;

import java.io.File;
import java.util.List;

/**
 * Base contract for the model comparison service. Every operation runs on behalf of a session and
 * can fail with authentication, authorization or service errors. Only merge also declares
 * LicenseException. compareModels returns a ComparedObjects view, completeCompare returns nothing,
 * and merge returns Matches and takes a File for the result. Subclasses must implement all three.
 */
public abstract class Comparison {

  /**
   * Compare the contents of two models
   *
   * @param session The handle of the session on behalf of which the operation is executed
   * @param model1  The identifier of one of the models to be compared
   * @param model2  The identifier of the other model to be compared
   * @param detailed Whether more detailed information is requested in the returned ComparedObjects
   * @param exclude Specifies the attributes to be excluded from the comparison 
   * 
   * @return A ComparedObjects entity, representing the objects of the two input models
   */
  public abstract ComparedObjects compareModels(SessionHandle session, ObjectIdentifier model1, 
		  ObjectIdentifier model2, boolean detailed, AttributeType[] exclude) 
		  throws AuthenticationException, AuthorizationException, ServiceException;
   
   /*
    * Perform a complete comparison of two models
    * 
    * @params session the session context info
    * @params orig id of orig model
    * @params vers id of vers model
    * @params options CompareOptions describing the comparison options
    * 								
    */ 
   public abstract void completeCompare(SessionHandle session, ObjectIdentifier orig,  
		   		ObjectIdentifier vers, CompareOptions options) 
		   		throws AuthenticationException, AuthorizationException, ServiceException;
   
   /*
    * Execute merge actions on the orig model
    * @params session session handle
    * @params orig orig model id
    * @params vers vers model id
    * @params action actions taken for merging 
    * @params filename file for the result 
    */
   public abstract Matches merge(SessionHandle session, ObjectIdentifier orig,  
    		ObjectIdentifier vers, List<MergeAction> action, File filename) 
    		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException; 
}
