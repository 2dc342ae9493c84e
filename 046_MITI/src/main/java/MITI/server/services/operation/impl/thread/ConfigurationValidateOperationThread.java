/*
 * Runs as a background server operation that brings a configuration's lineage index up to date
 * without changing its versions. execute logs a message and returns false when the configuration
 * version is read-only. Otherwise it asks the configuration service for the ids not yet built and
 * passes them to the lineage service's internal interface. Unlike the update operation, it makes
 * no administrator check.
 */
package MITI.server.services.operation.impl.thread;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;

/**
 * Configuration Validate ServerOperationThread
 */
public class ConfigurationValidateOperationThread extends ServerOperationThread {

   // Members
   private Services services = null;

   /**
    * Constructor
    *
    * @param services Services
    * @param objId ObjectIdentifier
    * @throws ServiceException
    */
   public ConfigurationValidateOperationThread(final Services services, final ObjectIdentifier objId)
      throws ServiceException
   {
      super((OperationImpl)services.getOperation(), "Validate Configuration", objId);

      this.services = services;
   }

   @Override
   protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException {
      SessionHandle     session  = getOperationSession();
      ObjectIdentifier  objId    = getOperationObjectId();

      if (this.services.getRepository().isVersionReadOnly(session, objId)) {
         OPER.CONFIGURATION_IMMUTABLE.log(objId.toString());

         return false;
      }

      // Process any not yet processed Models / DataSets
      ObjectIdentifier[] unBuildIds = this.services.getConfiguration().listUnBuiltIds(session, objId);

      // An empty list skips the lineage call entirely; the cast requires the lineage service to
      // also implement LineageInternal.
      if (unBuildIds.length > 0) {
         LineageInternal lineageInternal = (LineageInternal) this.services.getLineage();
         lineageInternal.buildLineageIndex(session, unBuildIds);
      }

      return true;
   }
}
