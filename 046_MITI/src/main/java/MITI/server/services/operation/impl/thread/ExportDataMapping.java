/*
 * Exports a model version through a remote MIMB server as a single import-then-export bridge run.
 * execute first asks the file access service for a full backup file of the version, then builds
 * import parameters that point the data mapping import bridge at that file. For every connection
 * of the version's root model, it pairs the connection id with a system attribute of the
 * connection's source model and passes the result as the Miscellaneous parameter. The remote
 * driver then runs the import bridge and the caller-supplied export bridge in one call, and its
 * result becomes the operation's result.
 */
package MITI.server.services.operation.impl.thread;

import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.fileaccess.BackgroundFile;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.log.MIRLogger;

import java.io.IOException;
import java.util.Collection;

/**
 * A background operation which exports a model version from the repository through a MIMB server.
 */
public final class ExportDataMapping extends ServerOperationThread {
   
   private ObjectIdentifier              mimbServerId;
   /**
    * Supplies the export bridge id and its parameters; it must be non-null by the time execute
    * runs.
    */
   protected MimbTransformationParameter mimbExportParameters  = null;
   Services services;
   /**
    * Initialize a background operation which exports a model version from the repository through a MIMB server.
    * 
    * @param services Services
    * @param modelVersionId ObjectIdentifier
    * @param mimbServerId ObjectIdentifier
    * @param mimbExportParameters MimbTransformationParameter
    * @throws IOException
    * @throws ServiceException
    */
   public ExportDataMapping(final Services services, final ObjectIdentifier modelVersionId, ObjectIdentifier mimbServerId, final MimbTransformationParameter mimbExportParameters) throws IOException, ServiceException {
      super((OperationImpl) services.getOperation(), "Export model version", modelVersionId);
      
      this.mimbServerId   = mimbServerId;
      this.mimbExportParameters = mimbExportParameters;
      this.services = services; 
      
   }
   
   @Override  
   protected boolean execute()
      throws ServiceException, AuthenticationException, AuthorizationException {
      
      // Get the session
      SessionHandle session =  getOperationSession();
      
      // The backup file is the handoff between the repository and the MIMB server: its absolute
      // path becomes the import bridge's File parameter.
      BackgroundFile backFile = services.getFileAccess().launchBackupFile(
            session, getOperationObjectId(), BackupOptions.FULL);
      
      String mimbServerURL = services.getIntegrationServer().getServerName(session, mimbServerId);
      OPER.MSG_MIMB_SERVER_URL.log(mimbServerURL);
      
      // Import parameters reading the backup file
      MimbTransformationParameter importParameter = new MimbTransformationParameter(MBLST.BRIDGE_SPEC_METAINTEGRATIONDATAMAPPING_IMPORT.getBridge_Id());
      importParameter.addParameter("File", backFile.getFile().getAbsolutePath());
      
      ObjectIdentifier rootModel = services.getRepository().getRootModelId(session,getOperationObjectId());
      
      Collection<Connection> connections = ((RepositoryInternal) services.getRepository()).listConnections(session, rootModel);
      
      StringBuilder sb = new StringBuilder();
      
      for (Connection connection : connections) {
         
         // Each connection's content is resolved to its default version, falling back to the
         // latest, and from there to the content model whose attribute is read.
         ObjectIdentifier contentModelId = services.getRepository().getDefaultOrLatestVersion(session, connection.getContentId());
         ObjectIdentifier sourceModelId = services.getRepository().getContentModelId(session, contentModelId);
      
         Attribute attr = services.getRepository().getSystemAttribute(session, sourceModelId, 16);
         
         // Entries are separated by semicolons and fields by commas, so connections 12 and 15 with
         // attribute values A and none give "12,A;15,".
         if (sb.length() > 0) sb.append(";");
         sb.append(connection.getId().getObjectId() + "," + (attr!=null? attr.getValue() : ""));
      }
      
      importParameter.addParameter("Miscellaneous", sb.toString());
      
      // Get the Mimb driver of the Integration Server
      RemoteMimbDriver  driver = ((IntegrationServerInternal) this.services.getIntegrationServer()).getMimbDriver(session, this.mimbServerId);
      
      driver.setEnvironment(this);
      boolean success;
      
      try {
         // Both bridges run at basic validation and log through the application logger; an
         // IOException from the remote call is rethrown as ServiceException with the same message.
         success = driver.executeImportExport(importParameter.getBridgeId(), null, importParameter.getParameters(), 
               mimbExportParameters.getBridgeId(), null, mimbExportParameters.getParameters(), ValidationLevelType.BASIC, 
               new LoggerStreamLog( MIRLogger.getLogger() ) );
      } catch (IOException e) {
         throw new ServiceException(e.getMessage(), e);
      }
      driver.deinit();
      
      // A false result from the driver makes the operation report failure without throwing.
      return success ? true : false;
   }
}
