/*
 * Purges the sessions of failed operations. For each entity, it lists the operation sessions tied
 * to that entity and purges every session with status 2 whose end time is more than MIN_AGE in the
 * past. A ServiceException from one purge is logged, and the loop moves on to the next session.
 * counter totals the successful purges across all entities, and printLog reports it.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;

/**
 * Schedulable server operation that permanently deletes the logs of failed
 * operations.
 */
public class PurgeFailedLogsOperationThread extends SchedulableServerOperationThread {

  private static final String OPER_NAME = "Purge failed logs";
  private static final String OPER_DESC = "Permanently deletes logs for failed operations";
  private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
    OPER_NAME, OPER_DESC,
    PurgeFailedLogsOperationThread.class.getName(), new short[] {156, 157, 308, 350},
    new String[] {"Schedule", "OnDemand", "Menu", "AdminMenu"});

  protected ServerScriptDefinition getDefinition() {
    return SCRIPT_DEFINITION;
  }
  private Services services = null;
  private int counter = 0;
  /**
   * Milliseconds, compared against the difference from currentTimeMillis: 86400000 ms is 24 hours.
   */
  private static final long MIN_AGE = 86400000;

  public PurgeFailedLogsOperationThread(Services services, ObjectIdentifier operationObjectId, OperationParameters params) {
    super(services, OPER_NAME, operationObjectId);
    this.services = services;
  }

  @Override
  protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    OPER.MSG_PURGE_FAILED_LOGS_COUNT.log(String.valueOf(counter));
  }
  
  @Override
  protected boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException, ServiceException {
    SessionInfo[] infos = services.getAuthentication().listOperationSessions(getOperationSession(), null, new ObjectIdentifier[] {entity.getId()});
    for(SessionInfo info : infos) {
      // status 2: failed operation
      if(info.getStatus() == 2 && ((System.currentTimeMillis() - info.getEndTime()) > MIN_AGE)) {
        try {
          services.getOperation().purgeOperation(getOperationSession(), info.getSessionId());
          ++counter;
        } catch (ServiceException e) {
          OPER.ERR_PURGE_FAILED_LOGS_FAILED.log(entity.toString(), e.getMessage());
        }
      }
    }
    // Returns true even when some purges failed, because those failures are only logged.
    return true;
  }
}
