package MITI.server.services.operation.impl.thread;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.integrationserver.MimbServer;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.repository.Repository;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

/**
 * Exports the semantic types which are registered in MIR Repository to a MIMB server registered in IR.
 *
 */
public class PublishSemanticTypes extends ServerOperationThread
{
   /** Reference to the central object of all server services and components. */
   private Services services;
   /**
    * When null, the first server listed receives the export.
    */
   private ObjectIdentifier mimbServerId;

   //==================================================================================================================
   /**
    * Creates and initializes the PublishSemanticTypes job.
    * Ctor is throwing exception and then the thread is not initialized
    *
    * @param services        reference to the service locator
    * @param mimbServerId    ID of remote mimb to export, or null for the first one
    *
    * @throws ServiceException
    */
   public PublishSemanticTypes(Services services, ObjectIdentifier mimbServerId) throws ServiceException
   {
      // The operation is attached to the repository root, not to a model.
      super((OperationImpl) services.getOperation(), "Publish semantic types", Repository.ROOT);
      this.services = services;
      this.mimbServerId = mimbServerId;
   }

   /**
    * Export the semantic types to a MIMB server.
    * @return final status of the operation
    */
   @Override
   @SuppressWarnings({ "unchecked", "rawtypes" })
   protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
   {
      /* Collect semantic types */
      StringBuilder semanticTypes = new StringBuilder();
      // Each semantic type contributes its own XML text inside a single wrapper element.
      semanticTypes.append("<SemanticTypes>");
      for (SemanticType type : (Collection<SemanticType>) (Collection) services.getRepository().listSemanticTypes(getOperationSession()))
         semanticTypes.append(type.getText());
      semanticTypes.append("</SemanticTypes>");

      // With no semantic types, nothing is exported and the operation still returns true.
      if (semanticTypes.length() > 32) /* an empty <SemanticTypes></SemanticTypes> element is the degenerated case of no semantic types */
      {
         /* Find the server to export to */
         for (MimbServer server : (Collection<MimbServer>) (Collection) services.getIntegrationServer().listServers())
         {
            // The loop returns on the first match, so at most one server receives the file.
            if (mimbServerId == null || mimbServerId.equals(server.getId()))
            {
               OPER.MSG_MIMB_SERVER_URL.log(server.getName());
               File file = services.getFileAccess().createFile(getOperationSession(), "STypes.xml");
               // Written as UTF-8 to match the encoding of the XML text built above.
               FileUtil.writeContent(file, semanticTypes.toString(), FileUtil.UTF8);
               RemoteMimbDriver mimb = ((IntegrationServerInternal) services.getIntegrationServer()).getMimbDriver(getOperationSession(), server.getId());
               try
               {
                  // The driver's result becomes the result of the operation.
                  return mimb.updateSemanticTypes(new LoggerStreamLog(MIRLogger.getLogger()), file.toString());
               }
               catch (IOException e)
               {
                  throw new ServiceException(e.getMessage(), e);
               }
            }
         }
      }
      // Also reached when no listed server matches mimbServerId.
      return true;
   }
}
