package MITI.server.services.operation.impl.thread;

import MITI.server.services.Services;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;

import java.io.File;
import java.io.IOException;

/**
 * Base for operation threads that need the services locator and a scratch directory.
 */
public abstract class ModelOperationThread extends ServerOperationThread
{
   /** Reference to the central object of all server services and components. */
   protected Services services = null;

   //==================================================================================================================
   public ModelOperationThread(Services services, String name, ObjectIdentifier objectId) throws ServiceException
   {
      super((OperationImpl) services.getOperation(), name, objectId);
      this.services = services;
   }

   //==================================================================================================================
   /**
    * Delete the files directly inside a directory and then the directory itself.
    * @param folder folder to remove
    */
   protected static void deleteDirectory(File folder)
   {
      // listFiles returns null when the path is not a directory or cannot be read; nothing is
      // deleted inside it then.
      File[] content = folder.listFiles();
      if (content != null)
      {
         for (File element : content)
         {
            // Only direct children are deleted, and delete results are ignored. A non-empty
            // subdirectory therefore stays, and so does the folder.
            element.delete();
         }
      }
      folder.delete();
   }

   /**
    * Create a temporary directory
    * @return the File of a created temporary directory
    */
   protected static File createTempDir() throws IOException
   {
      // createTempFile reserves a unique name. Deleting the file and creating a directory with
      // that name gives a unique scratch directory.
      File tmpDir = File.createTempFile("MIR_", ".dir");
      tmpDir.delete();
      tmpDir.mkdirs();
      return tmpDir;
   }
}
