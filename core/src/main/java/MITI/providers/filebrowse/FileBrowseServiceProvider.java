/*
 * Answers GetDirectoryContentRequest, its only request type, by listing one directory of the
 * agent's machine into a response element. It gives one item per entry with name, absolute path,
 * UTC modification time, length, kind, hidden flag and read/write rights. Any other request name
 * gets an unknown service fault. A directory that cannot be listed gets an invalid file handle
 * fault, and no response element is added.
 */
package MITI.providers.filebrowse;

import MITI.messages.MIMBWebServices.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.util.DateUtil;
import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import java.io.File;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * File browse service provider: lists the content of a directory of the agent's machine, so that
 * a client can pick the files a bridge reads or writes there. A request without a path lists the
 * home directory of the user the agent runs as.
 */
public class FileBrowseServiceProvider extends ServiceProvider
{
   // Request
   public static final String GET_DIRECTORY_CONTENT_REQUEST = "GetDirectoryContentRequest";
   // Response
   public static final String GET_DIRECTORY_CONTENT_RESPONSE = "GetDirectoryContentResponse";

   // Attributes
   public static final String ATTR_PATH = "Path";
   public static final String ATTR_NAME = "Name";
   public static final String ATTR_FILE_PATH = "FilePath";
   public static final String ATTR_LAST_MODIFIED = "LastModified";
   public static final String ATTR_LENGTH = "Length";
   public static final String ATTR_IS_DIRECTORY = "IsDirectory";
   public static final String ATTR_IS_HIDDEN = "IsHidden";
   public static final String ATTR_CAN_READ = "CanRead";
   public static final String ATTR_CAN_WRITE = "CanWrite";
   // Elements
   public static final String ELM_FILE_BROWSE_ITEM = "FileBrowseItem";

   @Override
   public String getName()
   {
      return this.getClass().getSimpleName();
   }

   @Override
   public void executeServiceCall(Element request, HttpServletRequest req, Document response, String userContext) throws ServiceFaultException
   {
      String method = request.getLocalName();
      // Only one request name is recognised here.
      if (!GET_DIRECTORY_CONTENT_REQUEST.equals(method))
         throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(method));

      String path = request.getAttribute(ATTR_PATH);
      // An absent Path attribute reads as an empty string and selects the home directory. A
      // relative path is resolved against the JVM's working directory.
      File dir = path.isEmpty() ? new File(System.getProperty("user.home")) : new File(path);
      File[] files = dir.listFiles();
      // listFiles returns null for a path that is not a directory or cannot be read.
      if (files == null)
         throw new ServiceFaultException(SFCM.INVALID_FILE_HANDLE.getMessage(dir.getPath()));
      // File.compareTo orders by path name, case-sensitive on Unix and case-insensitive on
      // Windows.
      Arrays.sort(files);

      Element rsp = XmlUtil.appendNewElement(response, SoapUtil.NS_FILEBROWSE, GET_DIRECTORY_CONTENT_RESPONSE);
      SoapUtil.addNamespaceAttribute(rsp, SoapUtil.NS_FILEBROWSE);
      // The absolute path is returned so the client learns where an empty or relative Path
      // actually pointed.
      rsp.setAttribute(ATTR_PATH, dir.getAbsolutePath());
      for (File file : files)
      {
         Element item = XmlUtil.appendNewElement(rsp, SoapUtil.NS_FILEBROWSE, ELM_FILE_BROWSE_ITEM);
         item.setAttribute(ATTR_NAME, file.getName());
         item.setAttribute(ATTR_FILE_PATH, file.getAbsolutePath());
         // lastModified is 0 for an entry it cannot read, which formats as the epoch.
         item.setAttribute(ATTR_LAST_MODIFIED, DateUtil.formatUtcDate(file.lastModified()));
         // For a directory, File.length is unspecified by the platform and should not be read as a
         // size.
         item.setAttribute(ATTR_LENGTH, String.valueOf(file.length()));
         item.setAttribute(ATTR_IS_DIRECTORY, String.valueOf(file.isDirectory()));
         item.setAttribute(ATTR_IS_HIDDEN, String.valueOf(file.isHidden()));
         item.setAttribute(ATTR_CAN_READ, String.valueOf(file.canRead()));
         item.setAttribute(ATTR_CAN_WRITE, String.valueOf(file.canWrite()));
      }
   }
}
