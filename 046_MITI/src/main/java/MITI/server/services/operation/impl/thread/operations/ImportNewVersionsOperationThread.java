/*
 * Imports new versions for type-308 entities, and for type-169 entities by resolving each of their
 * context infos to a parent entity and recursing. The ids already handled are kept in contentIds,
 * so an entity reached several ways in one run is imported only once. Each import compares the
 * operation object's latest version before and after, and sorts the outcome into new version, no
 * new version or failure. printLog then reports only the counts that matter.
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
 * Schedulable server operation that imports new versions of external model
 * contents.
 */
public class ImportNewVersionsOperationThread extends SchedulableServerOperationThread {

  /**
   * Boolean attributes read from each settings entity, which become the compare-versions and
   * copy-description flags of startModelImport.
   */
  private static final AttributeType COPY_DESCRIPTION = new AttributeType(524);
  private static final AttributeType COMPARE_VERSIONS = new AttributeType(520);
  private static final String OPER_NAME = "Import new model(s)";
  private static final String OPER_DESC = "Import new versions of external model contents.";
  private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
    OPER_NAME, OPER_DESC,
    ImportNewVersionsOperationThread.class.getName(), new short[] {156, 157, 168, 169, 308},
    new String[] {"Schedule", "OnDemand", "Menu", "AdminMenu"});

  protected ServerScriptDefinition getDefinition() {
    return SCRIPT_DEFINITION;
  }
  private Services services = null;

  int importSuccessCount = 0;
  int importFailureCount = 0;
  int importNoNewVersionCount = 0;
  /**
   * Shared across all processEntity calls, including the recursive ones. Because it is a TreeSet,
   * lookups depend on the ordering of ObjectIdentifier.
   */
  private Set<ObjectIdentifier> contentIds = new TreeSet<ObjectIdentifier>();

  public ImportNewVersionsOperationThread(Services services, ObjectIdentifier operationObjectId, OperationParameters params) {
    super(services, OPER_NAME, operationObjectId);
    this.services = services;
  }

  @Override
  protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    // The success count is logged when it is positive or when nothing at all was counted. For
    // example, counts of 0/0/0 still log "0" succeeded, while 0 successes with 2 failures logs
    // only the failure count.
    if(importSuccessCount > 0 || (importNoNewVersionCount + importFailureCount) == 0) {
      OPER.MSG_IMPORT_NEW_VERSION_SUCCEEDED_COUNT.log(String.valueOf(importSuccessCount));
    }
    if(importNoNewVersionCount > 0) {
      OPER.MSG_IMPORT_SUCCEEDED_NO_NEW_VERSION_COUNT.log(String.valueOf(importNoNewVersionCount));
    }
    if(importFailureCount > 0) {
      OPER.MSG_IMORT_NEW_VERSION_FAILED_COUNT.log(String.valueOf(importFailureCount));
    }
  }
  
  @Override
  protected boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException, ServiceException {
    boolean result = true;
    if(entity.getEntityType().getId() == 308) {
      // Marked as handled before importing, so a failed entity is not retried later in the same
      // run.
      if(contentIds.contains(entity.getId()) == false) {
        contentIds.add(entity.getId());
        ObjectIdentifier before = null;
        ObjectIdentifier after = null;
        String msg = "";
        try {
          // Reads the latest version of the operation object, not of the entity, both before and
          // after the import.
          before = services.getRepository().getLatestVersion(getOperationSession(), getOperationObjectId());
          // Re-reads the entity so that the two flags come from the repository.
          entity = services.getRepository().getMirEntity(getOperationSession(), entity.getId(), new AttributeType[] {COMPARE_VERSIONS, COPY_DESCRIPTION});
          boolean compareVersions = entity.getBooleanValue(COMPARE_VERSIONS);
          boolean copyDescription = entity.getBooleanValue(COPY_DESCRIPTION);

          AttributeValue attVal = new AttributeValue(
              (short) 65,
              "Imported by MM server operation thread: Import new model(s)");
          OPER.MSG_IMPORTING_NEW_VERSION.log(entity.toString());
          result = waitOperationCompletion(services.getOperation().startModelImport(
              getOperationSession(),
              entity.getId(),
              new AttributeValue[] { attVal },
              compareVersions,
              copyDescription,
              null));
          after = services.getRepository().getLatestVersion(getOperationSession(), getOperationObjectId());
        } catch (AuthenticationException | AuthorizationException | LogException | ServiceException e) {
          result = false;
          msg = e.getMessage();
        }
        if(result) {
          // Equal ids before and after mean the import succeeded without a new version. A null
          // "before" always counts as a new version.
          if(before != null && before.equals(after)) {
            ++importNoNewVersionCount;
            OPER.MSG_IMPORT_NO_NEWVERSION_SUCCEEDED.log(entity.toString());
          } 
          else {
            ++importSuccessCount;
            OPER.MSG_IMPORT_NEWVERSION_SUCCEEDED.log(entity.toString());
          }
        }
        else {
          ++importFailureCount;        
          OPER.ERR_IMPORT_NEW_VERSION_FAILED.log(entity.toString(), msg);
        }
      }
    }
    else if(entity.getEntityType().getId() == 169) {
      // Context infos of type 302 are skipped. For every other info, the version id's parent
      // entity is processed recursively. Those results are ignored, so this branch always returns
      // true.
      ContextInfo[] infos = services.getRepository().getContextInfo(getOperationSession(), entity.getId(), false);
      for(ContextInfo info : infos) {
        if(info.getType() == 302) {
          continue;
        }
        ObjectIdentifier versionId = services.getRepository().getVersionId(getOperationSession(), info);
        entity = services.getRepository().getParentMirEntity(getOperationSession(), versionId, new AttributeType[0]);
        processEntity(entity);
      }
    }
    return result;
  }
}
