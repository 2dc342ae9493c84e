/*
 * Reads a CSV file of connection names and store content paths, and applies each row to the
 * connections of one content within a configuration version. execute loads the whole file first.
 * It then checks that the version is writable, finds the configuration content whose external
 * content id equals contentId, and fetches that content's connections; a failure in any of these
 * steps is logged and returns false. Each data row then either marks the named connection as
 * ignored, or points it at the repository object found at the store path and clears its ignore
 * flag. Rows that cannot be applied are logged and skipped without stopping the run, and getLine
 * rebuilds a rejected row for the warning.
 */
package MITI.server.services.operation.impl.thread;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.repository.Repository;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class ResolveConfigurationConnections extends ServerOperationThread
{
   /* Reference to the central object of all server services and components */
   private Services  services = null;
   /**
    * Target configuration version; it is also passed to the superclass as the operation object.
    */
   private ObjectIdentifier configVersionId = null;
   private ObjectIdentifier  contentId = null;
   private String filePath = null;
   /**
    * Supplies the separator both for parsing the file and for rebuilding rejected rows in getLine.
    */
   private CSVOptions csvOptions = null;
   /** String containing the imported value which triggers "ignore" flag */
   private String IGNORE = "ignore";

   public ResolveConfigurationConnections(Services services, ObjectIdentifier configVersionId, ObjectIdentifier  contentId, String filePath, CSVOptions csvOptions) throws ServiceException
   {
      super((OperationImpl) services.getOperation(), "Resolve Configuration Connections", configVersionId);
      this.services = services;
      this.configVersionId = configVersionId;
      this.contentId = contentId;
      this.filePath = filePath;
      this.csvOptions = csvOptions;
   }

   @SuppressWarnings("unchecked")
   protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
   {
      SessionHandle session = getOperationSession();

      List<String[]> lines;
      // The double quote is passed as both the quote and the escape character.
      try (CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"),
         csvOptions.getSeparator(), '\"', '\"'))
      {
         // The whole file is read before the configuration is touched, so a read error returns
         // false with nothing changed.
         lines = reader.readAll();
      }
      catch (IOException e)
      {
         OPER.ERR_READ_CSV_FILE.log(filePath, e.getMessage());
         return false;
      }

      ConfigConnection[] configConnections;

      try
      {
         // Checked before any lookup or change, so a read-only version is left untouched.
         if (services.getRepository().isVersionReadOnly(session, configVersionId))
         {
            OPER.CONFIGURATION_IMMUTABLE.log(configVersionId.toString());
            return false;
         }
         ConfigContent[] configContents = services.getConfiguration().listConfigContents(session, configVersionId, false);

         ObjectIdentifier configContentId = null;
         /* find contentId in configuration */
         for (ConfigContent configContent : configContents)
         {
            // The first configuration content with a matching external content id is used.
            if (configContent.getExternalContentId().equals(contentId))
            {
               configContentId = configContent.getConfigContentId();
               break;
            }
         }
         if (configContentId == null)
         {
            OPER.ERR_CONTENT_NOT_IN_CONFIGURATION.log(contentId.toString(), configVersionId.toString());
            return false;
         }
         configConnections = services.getConfiguration().getConnections(session, configVersionId, configContentId);
      }
      catch (ServiceException e)
      {
         OPER.ERR_ACCESS_CONFIGURATION.log(configVersionId.toString(), e.getMessage());
         return false;
      }
      /* Iterate through all lines in the csv file */
      if (lines != null)
      {
         // Counts every row, blank ones included, so the number in warnings is the row's position
         // in the file.
         int lineNumber = 0;
         for (String[] line : lines)
         {
            lineNumber++;

            // Rows that are null, have no columns, or hold a single empty field are skipped
            // without a warning.
            if (line == null || line.length == 0 || (line.length == 1 && line[0].equals("")))
            {
               continue;
            }

            /* throw a warning if the number of columns is not 2 */
            if (line.length == 2)
            {
               /* Skip the header */
               if (lineNumber == 1 && line[0].equalsIgnoreCase("Connection Name") && line[1].equalsIgnoreCase("Store Content Path"))
               {
                  // The header is skipped only when it is the first row; the match ignores case.
                  continue;
               }

               String connectionName = line[0];
               String storePath = line[1];
               ObjectIdentifier  configConnectionId = null;
               // Names are compared exactly and case-sensitively, and the first match wins.
               for (ConfigConnection configConnection : configConnections)
               {
                  if (configConnection.getName().equals(connectionName))
                  {
                     configConnectionId = configConnection.getConnectionId();
                     break;
                  }
               }
               if (configConnectionId == null)
               {
                  OPER.WARN_CONNECTION_DOES_NOT_EXIST.log(connectionName, configVersionId.toString());
                  continue;
               }
               try
               {
                  // A store path of "ignore" in any letter case, such as "IGNORE", sets the ignore
                  // flag and resolves no path.
                  if (storePath == null || storePath.equalsIgnoreCase(IGNORE))
                  {
                     services.getConfiguration().setIgnoreConnection(session, configVersionId, configConnectionId, true);
                  }
                  else
                  {
                     /* Set the connection with the store path */
                     Entity member = services.getRepository().getRepositoryObjectByPath(session, Repository.ROOT, storePath);
                     // The path is resolved from the repository root; if nothing is found there, a
                     // warning is logged and the connection is left unchanged.
                     if (member == null)
                     {
                        OPER.WARN_STORE_CONTENT_DOES_NOT_EXIST.log(storePath);
                        continue;
                     }
                     // The store object is set first and the ignore flag cleared afterwards, so a
                     // resolved row always ends up active.
                     services.getConfiguration().setStoreInfo(session, configVersionId, configConnectionId, member.getId(), null);
                     services.getConfiguration().setIgnoreConnection(session, configVersionId, configConnectionId, false);

                  }
               }
               catch (ServiceException e)
               {
                  // A failure on one row is logged, and the loop goes on to the next row.
                  OPER.ERR_RESOLVE_CONFIGURATION_CONNECTION_FAILED.log(connectionName, storePath, e.getMessage());
               }
            }
            else
            {
               // Rows with a column count other than two, such as three, are reported with their
               // row number.
               OPER.WARN_WRONG_CSV_LINE.log(String.valueOf(lineNumber), getLine(line));
            }
         }
      }
      // Returns true even when some rows were skipped or failed.
      return true;
   }

   /**
    * Return a String with a line in csv format
    * @param line the csv line splitted
    * @return a line in csv format
    */
   private String getLine(String[] line)
   {
      StringBuilder sb = new StringBuilder();
      // Null fields are dropped, and a separator is added only once the buffer is non-empty. With
      // ',' as separator, ["a", null, "b"] becomes "a,b" and ["", "x"] becomes "x".
      if (line != null)
      {
         for (String s : line)
         {
            if (s != null)
            {
               /* if sb is not empty, we need to add a separator */
               if (!sb.toString().isEmpty())
               {
                  sb.append(csvOptions.getSeparator());
               }
               sb.append(s);
            }
         }
      }
      return sb.toString();
   }
}
