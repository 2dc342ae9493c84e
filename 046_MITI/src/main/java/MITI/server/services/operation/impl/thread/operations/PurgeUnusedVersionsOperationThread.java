/*
 * Deletes type-31 entities whose attribute 225 date is more than MIN_AGE old and that have no
 * delete dependencies. A type-308 entity is expanded through relationship 395, and each related
 * entity is processed recursively. Errors are logged for each entity and do not stop the run.
 * counter totals the deletions, and printLog reports it.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;

/**
 * Schedulable server operation that permanently deletes external model
 * versions not used in any configuration.
 */
public class PurgeUnusedVersionsOperationThread extends SchedulableServerOperationThread {

  private static final String OPER_NAME = "Purge unused versions";
  private static final String OPER_DESC = "Permantly deletes unused external model versions not used (linked) in any configurations";
  private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
    OPER_NAME, OPER_DESC,
    PurgeUnusedVersionsOperationThread.class.getName(), new short[] {156, 157, 308},
    new String[] {"Schedule", "OnDemand", "Menu", "AdminMenu"});

  protected ServerScriptDefinition getDefinition() {
    return SCRIPT_DEFINITION;
  }
  private Services services = null;
  private int counter = 0;
  /**
   * Milliseconds, compared against the difference from currentTimeMillis: 3600000 ms is one hour.
   */
  private static final long MIN_AGE = 3600000;

  public PurgeUnusedVersionsOperationThread(Services services, ObjectIdentifier operationObjectId, OperationParameters params) {
    super(services, OPER_NAME, operationObjectId);
    this.services = services;
  }

  @Override
  protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    OPER.MSG_DELETE_UNUSED_VERSION_COUNT.log(String.valueOf(counter));
  }
  
  @Override
  protected boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException, ServiceException {
    if(entity.getEntityType().getId() == 31) {
      try {
        Attribute date = services.getRepository().getMirAttribute(getOperationSession(), entity.getId(), 225);
        // A missing date is treated like a recent one and logged as too new. For example, a date
        // 30 minutes old logs "new", and one 2 hours old goes on to the dependency check.
        if(date != null && ((System.currentTimeMillis() - date.toDate().getTime()) > MIN_AGE)) {
          // Deletes only when the repository reports no dependencies for this id. Otherwise the
          // entity is logged as in use and kept.
          if(services.getRepository().listDeleteDependencies(getOperationSession(), new ObjectIdentifier[] {entity.getId()}).isEmpty()) {
            OPER.MSG_DELETING_UNUSED_VERSION.log(entity.toString());
            services.getRepository().delete(getOperationSession(), false, new ObjectIdentifier[] {entity.getId()});
            OPER.MSG_DELETE_VERSION_SUCCEEDED.log(entity.toString());
            ++counter;
          } 
          else {
            OPER.MSG_CANNOT_DELETE_VERSION_USED.log(entity.toString());
          }
        }
        else {
          OPER.MSG_CANNOT_DELETE_VERSION_NEW.log(entity.toString());
        }
      } catch (AuthenticationException | AuthorizationException | ServiceException e) {
        OPER.ERR_DELETE_VERSION_FAILED.log(entity.toString(), e.getMessage());
      } 
    }
    else if(entity.getEntityType().getId() == 308) {
      // Related entities that are neither type 31 nor 308 pass through the recursion unchanged,
      // and the recursive results are ignored.
      Relationship[] rels = services.getRepository().listMirRelationships(getOperationSession(), entity.getId(), new int[] {395}, null);
      for (Relationship rel : rels) {
        processEntity(rel.getEntity());
      } 
    }
    // Always true, because every failure above is only logged.
    return true;
  }
}
