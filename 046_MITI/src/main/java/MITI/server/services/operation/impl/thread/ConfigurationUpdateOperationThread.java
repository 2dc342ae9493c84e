/*
 * Runs as a background server operation that refreshes the configuration identified by the
 * operation's object id. execute first requires the session user to be an application
 * administrator, then refuses when the repository reports that version as read-only; each refusal
 * logs a message and returns false. Otherwise it unloads the configuration, updates its versions
 * and hands any ids the configuration still lists as unbuilt to the lineage service for indexing.
 * Both checks must pass before anything is changed, and the Services reference saved by the
 * constructor is the only state.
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
 * Configuration Update ServerOperationThread
 */
public class ConfigurationUpdateOperationThread extends ServerOperationThread {

   // Members
   private Services services = null;

   /**
    * Constructor
    *
    * @param services Services
    * @param objId ObjectIdentifier
    * @throws ServiceException
    */
   public ConfigurationUpdateOperationThread(final Services services, final ObjectIdentifier objId)
      throws ServiceException
   {
      // The base class receives the operation service, a display name and the configuration id,
      // which execute later reads back through getOperationObjectId.
      super((OperationImpl)services.getOperation(), "Update Configuration", objId);

      this.services = services;
   }

   @Override
   protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException {
      SessionHandle     session  = getOperationSession();

      // Check Administration privileges
      if (!this.services.getAuthorization().isApplicationAdmin(session)) {
         // Error only an Administrator can update the configuration
         OPER.ONLY_ADMIN_CAN_UPDATE_CONFIGURATION.log("Update Configuration");

         return false;
      }

      ObjectIdentifier objId = getOperationObjectId();

      if (this.services.getRepository().isVersionReadOnly(session, objId)) {
         OPER.CONFIGURATION_IMMUTABLE.log(objId.toString());

         return false;
      }

      // Log we start update of the configuration
      OPER.UPDATING_CONFIGURATION.log(objId.toString());

      // Unload and update versions
      this.services.getConfiguration().unloadConfiguration(session, objId);
      // Unloading runs before the version update, and the unbuilt list is read only after both
      // steps, so that list reflects the updated versions.
      this.services.getConfiguration().updateVersions(session, objId);

      // Process any not yet processed Models / DataSets
      ObjectIdentifier[] unBuildIds = this.services.getConfiguration().listUnBuiltIds(session, objId);

      if (unBuildIds.length > 0) {
         LineageInternal lineageInternal = (LineageInternal) this.services.getLineage();
         lineageInternal.buildLineageIndex(session, unBuildIds);
      }

      return true;
   }
}
