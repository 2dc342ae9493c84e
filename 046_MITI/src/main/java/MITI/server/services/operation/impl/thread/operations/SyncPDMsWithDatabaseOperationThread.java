/*
 * Runs a model import on selected objects and counts how many imports succeed and fail.
 * processEntity handles two entity types: for type 350 it starts an import on the object and waits
 * for its result. For type 169 it walks the object's contexts, resolves each to its parent entity
 * and recurses into processEntity with that parent. The contentIds set persists across calls, so
 * an object reached by several routes is imported at most once per instance. printLog reports the
 * two counters.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.repository.ContextInfo;

import java.util.Set;
import java.util.TreeSet;

/**
 * 
 * This class resynchronizes physical data models with their databases.
 */
public class SyncPDMsWithDatabaseOperationThread extends SchedulableServerOperationThread
{
  private static final String OPER_NAME = "Sync physical data model(s) with database";
  private static final String OPER_DESC = "Synchroize the physical data model(s) with the database";

  private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(OPER_NAME,
      OPER_DESC,
      SyncPDMsWithDatabaseOperationThread.class.getName(), new short[]
      {156,157,168,169,350},
      new String[] {"Schedule", "OnDemand","Menu","AdminMenu"});

  @Override
  protected ServerScriptDefinition getDefinition()
  {
    return SCRIPT_DEFINITION;
  }

  /**
   * Kept in its own field as well as handed to the superclass; every repository and operation call
   * below goes through it.
   */
  private Services services = null;
  int syncSuccessCount = 0;
  int syncFailureCount = 0;
  /**
   * Ids already submitted for import; being a TreeSet, it detects duplicates through
   * ObjectIdentifier's natural ordering.
   */
  private Set<ObjectIdentifier> contentIds = new TreeSet<ObjectIdentifier>();

  /**
   * Constructor
   * 
   * @param services to access MM Services
   * @param scriptId The server operation script Id
   * @param properties Any additional parameters
   */
  public SyncPDMsWithDatabaseOperationThread(Services services, ObjectIdentifier scriptId, OperationParameters properties)
  {
    super(services, OPER_NAME, scriptId);
    this.services = services;
  }

  @Override
  protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException
  {
    OPER.MSG_SYNC_PDM_WITH_DATABASE_SUCCEEDED_COUNT.log(String.valueOf(syncSuccessCount));
    OPER.MSG_SYNC_PDM_WITH_DATABASE_FAILED_COUNT.log(String.valueOf(syncFailureCount));
  }

  @Override
  protected boolean processEntity(Entity selectedObject) throws AuthenticationException, AuthorizationException, ServiceException
  {
     boolean opSuccess = true;
     
    // Entity types other than 350 and 169 fall through and count as success without any work.
    if (selectedObject.getEntityType().getId() == 350)
    {
    	// A repeat visit returns true without a second import and without changing either counter.
    	if (!contentIds.contains(selectedObject.getId()))
        {
          contentIds.add(selectedObject.getId());
          String errorMsg = "";
          
          try
          {
          	// Attribute 65 carries a text naming this operation, and it is attached to the import
          	// request.
          	final AttributeValue oprnParam = new AttributeValue((short) 65, "Synchronized by MM server operation thread: " + OPER_NAME);  
  	        OPER.MSG_SYNC_PDM_WITH_DATABASE.log(selectedObject.toString());
  	        // The id returned by startModelImport is handed to waitOperationCompletion, and its
  	        // boolean result becomes this object's outcome.
  	        opSuccess = waitOperationCompletion(services.getOperation().startModelImport(getOperationSession(), selectedObject.getId(), new AttributeValue[] {oprnParam}, true, false, null));
          }
          catch (AuthenticationException|AuthorizationException|LogException|ServiceException e)
          {
            // Any of these exceptions marks this object as failed and keeps the message for the
            // error log, so the rest of the run continues.
            opSuccess = false;
            errorMsg = e.getMessage();        
          }
          
          // When the import finished but reported failure, errorMsg is still the empty string in
          // the logged error.
          if (opSuccess)
          {
            syncSuccessCount++;
            OPER.MSG_SYNC_PDM_WITH_DATABASE_SUCCEEDED.log(selectedObject.toString());
          }
          else
          {
            syncFailureCount++;
            OPER.ERR_SYNC_PDM_WITH_DATABASE_FAILED.log(selectedObject.toString(), errorMsg);
          }
        }
    }
    else if (selectedObject.getEntityType().getId() == 169)
    {
      // Exceptions from these lookups are not caught here, so they propagate out of processEntity.
      for (final ContextInfo pdmInfo : services.getRepository().getContextInfo(getOperationSession(), selectedObject.getId(), false))
      {
        // Contexts of type 302 are skipped; every other one is mapped to a version id and then to
        // its parent entity, which is processed recursively, so a parent of type 350 is imported
        // once through the contentIds check.
        if (pdmInfo.getType() != 302)
        {
          final ObjectIdentifier pdmId = services.getRepository().getVersionId(getOperationSession(), pdmInfo);
          final Entity parent = services.getRepository().getParentMirEntity(getOperationSession(), pdmId, new AttributeType[0]);
          // With &=, one failing child makes the result false, while every remaining child is
          // still processed.
          opSuccess &= processEntity(parent);
        }
      }
    }

    return opSuccess;
  }
}
