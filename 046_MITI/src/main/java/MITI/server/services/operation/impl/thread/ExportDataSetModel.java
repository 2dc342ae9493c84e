/*
 * Exports a data set model version through a remote MIMB server, optionally limited to chosen
 * subsets. Like the data mapping export, execute writes a full backup of the version and feeds its
 * path to the data set import bridge. The remote driver then runs that import followed by the
 * caller's export bridge, and the operation returns the driver's result. Two parameters differ
 * from the data mapping export: Subset lists the requested subset ids, and Miscellaneous lists
 * only connections marked as sources, each paired with a system attribute of its source model.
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
 * A background operation which exports a data set model version from the repository through a MIMB server.
 */
public class ExportDataSetModel extends ServerOperationThread {

   private ObjectIdentifier              mimbServerId;
   private MimbTransformationParameter   mimbExportParameters  = null;
   /**
    * Null or empty means all subsets are exported; both cases produce an empty Subset parameter.
    */
   private ObjectIdentifier[]            subsetIds;
   private Services services;

   
   /**
    * Initialize a background operation which exports a data set model version from the repository through a MIMB server.
    * 
    * @param services Services
    * @param dataSetId ObjectIdentifier
    * @param mimbServerId ObjectIdentifier
    * @param mimbExportParameters MimbTransformationParameter
    * @param subsetIds the subsets to export, or none for all
    * @throws IOException
    * @throws ServiceException
    */
   public ExportDataSetModel(final Services services, final ObjectIdentifier dataSetId, ObjectIdentifier mimbServerId, final MimbTransformationParameter mimbExportParameters, ObjectIdentifier[] subsetIds) throws IOException, ServiceException {
      super((OperationImpl) services.getOperation(), "Export model version", dataSetId);
      
      this.mimbServerId    = mimbServerId;
      this.mimbExportParameters = mimbExportParameters;
      this.services = services;    
      this.subsetIds = subsetIds;    
   }

   @Override  
   protected boolean execute()
      throws ServiceException, AuthenticationException, AuthorizationException {
   
      // Get the session
      SessionHandle session =  getOperationSession();      
      // The full backup written here is what the import bridge reads, through the File parameter
      // set below.
      final BackgroundFile backFile = services.getFileAccess().launchBackupFile(session, getOperationObjectId(), BackupOptions.FULL);
      
      final String mimbServerURL = services.getIntegrationServer().getServerName(session, mimbServerId);
      OPER.MSG_MIMB_SERVER_URL.log(mimbServerURL);

      // Import parameters reading the backup file
      MimbTransformationParameter importParameter = new MimbTransformationParameter(MBLST.BRIDGE_SPEC_METAINTEGRATIONDATASET_IMPORT.getBridge_Id());
      importParameter.addParameter("File", backFile.getFile().getAbsolutePath());
      // Ids are joined by commas in array order, so subsets 7 and 9 give the parameter "7,9".
      if (subsetIds != null && subsetIds.length > 0) {
         StringBuilder ids = new StringBuilder();
         for (int i = 0; i < subsetIds.length; i++) {
            if (ids.length() > 0) ids.append(",");
            ids.append(subsetIds[i].getObjectId());

         }
         importParameter.addParameter("Subset", ids.toString());
      } else {
         // The Subset parameter is always set, and it is empty when no subsets were chosen.
         importParameter.addParameter("Subset", "");
      }
      
      ObjectIdentifier rootModel = services.getRepository().getRootModelId(session,getOperationObjectId());
      
      Collection<Connection> connections = ((RepositoryInternal) services.getRepository()).listConnections(session, rootModel);
      
      StringBuilder sb = new StringBuilder();
      
      for (Connection connection : connections) {
         // Non-source connections are skipped and add nothing, so with no source connections
         // Miscellaneous is an empty string.
         if (connection.isSource()) {
            ObjectIdentifier contentModelId = services.getRepository().getDefaultOrLatestVersion(session, connection.getContentId());
            ObjectIdentifier sourceModelId = services.getRepository().getContentModelId(session, contentModelId);
         
            // A missing attribute contributes an empty value but still leaves the connection id
            // and its comma.
            Attribute attr = services.getRepository().getSystemAttribute(session, sourceModelId, 16);
            
            if (sb.length() > 0) sb.append(";");
            // Source connections 3 with value X and 4 with no attribute give "3,X;4,", with
            // semicolons between connections.
            sb.append(connection.getId().getObjectId() + "," + (attr!=null? attr.getValue() : ""));
         }
      }
      
      importParameter.addParameter("Miscellaneous", sb.toString());
      
      // Get the Mimb driver of the Integration Server
      RemoteMimbDriver  driver = ((IntegrationServerInternal) this.services.getIntegrationServer()).getMimbDriver(session, this.mimbServerId);
      
      driver.setEnvironment(this);
      boolean success;
      
      try {
         // One remote call runs the import bridge on the backup and then the export bridge with
         // the caller's parameters, at basic validation and logging to the application logger; an
         // IOException surfaces as ServiceException with the same message.
         success = driver.executeImportExport(importParameter.getBridgeId(), null, importParameter.getParameters(), 
               mimbExportParameters.getBridgeId(), null, mimbExportParameters.getParameters(), ValidationLevelType.BASIC, 
               new LoggerStreamLog( MIRLogger.getLogger() ) );
      } catch (IOException e) {
         throw new ServiceException(e.getMessage(), e);
      }
      // The driver is deinitialized after the run returns and before its result is reported.
      driver.deinit();
      
      return success ? true : false;
   }
}
