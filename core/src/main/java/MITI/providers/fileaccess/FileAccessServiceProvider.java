/*
 * Handles the file access SOAP calls. executeServiceCall picks the action from the local name of
 * the request element and then creates, deletes, appends to, reads or lists files under the work
 * directory. initProvider must run first, because every call faults while workDir is still null.
 * Each client handle goes through getFile. Content goes in through decode and comes out through
 * encode, so the client and the agent must agree on the Compressed flag. Any IOException is
 * rethrown as an internal service fault.
 */
package MITI.providers.fileaccess;

import MITI.messages.MIMBWebServices.FACS;
import MITI.messages.MIMBWebServices.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;
import MITI.util.file.FileUtil;
import MITI.util.xml.SoapUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * File access service provider: the temporary files and directories of the bridge agent, which
 * its clients fill and read to move the files of the bridge runs between their machine and the
 * agent's. A file or directory is told by its handle, its absolute path; only paths inside the
 * agent's temporary directory (MIMBWebServices/temp in the java.io.tmpdir parameter) are served.
 * File content travels in base64, gzip compressed when the request asks so.
 */
public class FileAccessServiceProvider extends ServiceProvider
{
   // Requests
   public static final String GENERATE_TEMPORARY_FILE_REQUEST = "GenerateTemporaryFileRequest";
   public static final String GENERATE_TEMPORARY_DIRECTORY_REQUEST = "GenerateTemporaryDirectoryRequest";
   public static final String DELETE_TEMPORARY_FILE_REQUEST = "DeleteTemporaryFileRequest";
   public static final String DELETE_TEMPORARY_DIRECTORY_REQUEST = "DeleteTemporaryDirectoryRequest";
   public static final String APPEND_TEMPORARY_FILE_REQUEST = "AppendTemporaryFileRequest";
   public static final String GET_TEMPORARY_FILE_CONTENT_REQUEST = "GetTemporaryFileContentRequest";
   public static final String LIST_TEMPORARY_FILES_REQUEST = "ListTemporaryFilesRequest";
   // Responses
   public static final String GENERATE_TEMPORARY_FILE_RESPONSE = "GenerateTemporaryFileResponse";
   public static final String GENERATE_TEMPORARY_DIRECTORY_RESPONSE = "GenerateTemporaryDirectoryResponse";
   public static final String DELETE_TEMPORARY_FILE_RESPONSE = "DeleteTemporaryFileResponse";
   public static final String DELETE_TEMPORARY_DIRECTORY_RESPONSE = "DeleteTemporaryDirectoryResponse";
   public static final String APPEND_TEMPORARY_FILE_RESPONSE = "AppendTemporaryFileResponse";
   public static final String GET_TEMPORARY_FILE_CONTENT_RESPONSE = "GetTemporaryFileContentResponse";
   public static final String LIST_TEMPORARY_FILES_RESPONSE = "ListTemporaryFilesResponse";

   // Attributes
   public static final String ATTR_FILE_NAME = "FileName";
   public static final String ATTR_FILE_HANDLE = "FileHandle";
   public static final String ATTR_DIRECTORY_HANDLE = "DirectoryHandle";
   public static final String ATTR_COMPRESSED = "Compressed";
   public static final String ATTR_OFFSET = "Offset";
   public static final String ATTR_LENGTH = "Length";
   public static final String ATTR_FILE_LENGTH = "FileLength";
   public static final String ATTR_NAME = "Name";
   public static final String ATTR_IS_DIRECTORY = "IsDirectory";
   // Elements
   public static final String ELM_FILE = "File";

   // The temporary directory of the agent
   private File workDir = null;

   @Override
   public String getName()
   {
      // The simple class name, which ExecutionStatistics uses as the key of this provider's row.
      return this.getClass().getSimpleName();
   }

   @Override
   protected void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException
   {
      // The environment parameter wins over the JVM property. A missing or empty value falls back
      // to it, so for example /tmp gives /tmp/MIMBWebServices/temp.
      String tmpDir = environment.getParameter("java.io.tmpdir");
      if (tmpDir == null || tmpDir.isEmpty())
         tmpDir = System.getProperty("java.io.tmpdir");
      File dir = new File(new File(tmpDir, "MIMBWebServices"), "temp");
      // If the directory cannot be created, workDir stays null and every later call faults as not
      // initialized.
      if (!dir.isDirectory() && !dir.mkdirs())
         throw new ServiceFaultException(SFCM.INTERNAL_SERVICE_ERROR.getMessage(dir.getAbsolutePath()));
      workDir = dir;
   }

   @Override
   public void executeServiceCall(Element request, HttpServletRequest req, Document response, String userContext) throws ServiceFaultException
   {
      // Guards calls that arrive before initProvider ran or after it failed.
      if (workDir == null)
         throw new ServiceFaultException(SFCM.SERVICE_ISNT_INITIALIZED.getMessage());

      String method = request.getLocalName();
      try
      {
         if (GENERATE_TEMPORARY_FILE_REQUEST.equals(method))
         {
            // A file given a name keeps it, in a directory of its own.
            String name = new File(request.getAttribute(ATTR_FILE_NAME)).getName();
            File file;
            // DOM getAttribute returns an empty string for an absent attribute. An unnamed file
            // therefore gets a random name like fileNNN.tmp directly in workDir.
            if (name.isEmpty())
            {
               file = File.createTempFile("file", ".tmp", workDir);
            }
            else
            {
               // A fresh directory for each named file lets two requests for the same name, such
               // as model.xml, exist side by side without clashing.
               file = new File(Files.createTempDirectory(workDir.toPath(), "file").toFile(), name);
               file.createNewFile();
            }
            appendResponse(response, GENERATE_TEMPORARY_FILE_RESPONSE).setAttribute(ATTR_FILE_HANDLE, file.getAbsolutePath());
         }
         else if (GENERATE_TEMPORARY_DIRECTORY_REQUEST.equals(method))
         {
            File dir = Files.createTempDirectory(workDir.toPath(), "dir").toFile();
            appendResponse(response, GENERATE_TEMPORARY_DIRECTORY_RESPONSE).setAttribute(ATTR_DIRECTORY_HANDLE, dir.getAbsolutePath());
         }
         else if (DELETE_TEMPORARY_FILE_REQUEST.equals(method))
         {
            File file = getFile(request.getAttribute(ATTR_FILE_HANDLE));
            // The result of delete is ignored, so deleting a file that is already gone still gets
            // a normal response.
            file.delete();
            // the directory of its own of a named file
            File parent = file.getParentFile();
            // workDir itself is never removed. File.delete removes only an empty directory, so a
            // directory that still holds other entries stays in place.
            if (!parent.equals(workDir.getAbsoluteFile()))
               parent.delete();
            appendResponse(response, DELETE_TEMPORARY_FILE_RESPONSE);
         }
         else if (DELETE_TEMPORARY_DIRECTORY_REQUEST.equals(method))
         {
            FileUtil.fullyDelete(getFile(request.getAttribute(ATTR_DIRECTORY_HANDLE)));
            appendResponse(response, DELETE_TEMPORARY_DIRECTORY_RESPONSE);
         }
         else if (APPEND_TEMPORARY_FILE_REQUEST.equals(method))
         {
            File file = getFile(request.getAttribute(ATTR_FILE_HANDLE));
            String content = XmlUtil.getElementValue(request);
            if (content == null)
               throw new ServiceFaultException(FACS.MISSING_FILE_DATA.getMessage());
            // parseBoolean is true only for "true" in any case. An absent attribute reads as
            // uncompressed.
            byte[] data = decode(content, Boolean.parseBoolean(request.getAttribute(ATTR_COMPRESSED)));
            // The stream opens in append mode, so successive requests add their chunks one after
            // another. For example, two 1000-byte chunks make a 2000-byte file.
            try (OutputStream out = new FileOutputStream(file, true))
            {
               out.write(data);
            }
            Element rsp = appendResponse(response, APPEND_TEMPORARY_FILE_RESPONSE);
            rsp.setAttribute(ATTR_FILE_HANDLE, file.getAbsolutePath());
            // The file length is read after the write and the close, so the client can check how
            // much has arrived so far.
            rsp.setAttribute(ATTR_FILE_LENGTH, String.valueOf(file.length()));
         }
         else if (GET_TEMPORARY_FILE_CONTENT_REQUEST.equals(method))
         {
            getTemporaryFileContent(request, response);
         }
         else if (LIST_TEMPORARY_FILES_REQUEST.equals(method))
         {
            File dir = getFile(request.getAttribute(ATTR_DIRECTORY_HANDLE));
            Element rsp = appendResponse(response, LIST_TEMPORARY_FILES_RESPONSE);
            rsp.setAttribute(ATTR_DIRECTORY_HANDLE, dir.getAbsolutePath());
            listFiles(rsp, dir, "");
         }
         else
         {
            // Unrecognised request names fault here instead of returning an empty response.
            throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(method));
         }
      }
      catch (IOException e)
      {
         // Keeps the IOException as the cause while turning it into a service fault.
         throw new ServiceFaultException(SFCM.INTERNAL_SERVICE_ERROR.getMessage(e.getMessage()), e);
      }
   }

   /*
    * A part of the file: Length bytes from Offset (the rest of the file when no length is given).
    */
   private void getTemporaryFileContent(Element request, Document response) throws ServiceFaultException, IOException
   {
      File file = getFile(request.getAttribute(ATTR_FILE_HANDLE));
      if (!file.isFile())
         throw new ServiceFaultException(SFCM.INVALID_FILE_HANDLE.getMessage(file.getPath()));
      boolean compressed = Boolean.parseBoolean(request.getAttribute(ATTR_COMPRESSED));
      // Offset defaults to 0 when the attribute is absent.
      long offset = request.getAttribute(ATTR_OFFSET).isEmpty() ? 0 : Long.parseLong(request.getAttribute(ATTR_OFFSET));
      long fileLength = file.length();
      // Length is clipped to what lies past the offset. For a 1000-byte file, offset 800 with
      // Length 500 gives 200 bytes, and offset 1200 gives 0 bytes.
      long length = Math.max(0, fileLength - offset);
      if (!request.getAttribute(ATTR_LENGTH).isEmpty())
         length = Math.min(length, Long.parseLong(request.getAttribute(ATTR_LENGTH)));
      // The buffer is sized to the clipped length, so readFully reads exactly that many bytes from
      // the offset.
      byte[] data = new byte[(int) length];
      try (RandomAccessFile in = new RandomAccessFile(file, "r"))
      {
         in.seek(offset);
         in.readFully(data);
      }
      Element rsp = appendResponse(response, GET_TEMPORARY_FILE_CONTENT_RESPONSE);
      rsp.setAttribute(ATTR_FILE_HANDLE, file.getAbsolutePath());
      // The offset, length and full file length are echoed so the client can work out the next
      // chunk to ask for.
      rsp.setAttribute(ATTR_OFFSET, String.valueOf(offset));
      rsp.setAttribute(ATTR_LENGTH, String.valueOf(length));
      rsp.setAttribute(ATTR_FILE_LENGTH, String.valueOf(fileLength));
      rsp.setAttribute(ATTR_COMPRESSED, String.valueOf(compressed));
      XmlUtil.setElementValue(rsp, encode(data, compressed));
   }

   /*
    * The files below the directory, their names relative to the listed directory.
    */
   private static void listFiles(Element rsp, File dir, String prefix)
   {
      File[] files = dir.listFiles();
      // listFiles returns null when the path is not a directory or cannot be read, and then
      // nothing is added.
      if (files == null)
         return;
      for (File f : files)
      {
         Element e = XmlUtil.appendNewElement(rsp, SoapUtil.NS_FILEACCESS, ELM_FILE);
         e.setAttribute(ATTR_FILE_HANDLE, f.getAbsolutePath());
         // The name is built relative to the listed directory, for example sub/a.txt for a file
         // a.txt one level down.
         e.setAttribute(ATTR_NAME, prefix + f.getName());
         e.setAttribute(ATTR_IS_DIRECTORY, String.valueOf(f.isDirectory()));
         e.setAttribute(ATTR_LENGTH, String.valueOf(f.length()));
         // Recurses depth first. Entries of every level are appended flat to the same response
         // element, each right after its parent directory.
         if (f.isDirectory())
            listFiles(rsp, f, prefix + f.getName() + "/");
      }
   }

   /*
    * The file of the handle, which must be inside the temporary directory.
    */
   private File getFile(String handle) throws ServiceFaultException
   {
      validateFileHandle(workDir, handle);
      File file = new File(handle);
      // A relative handle is resolved against workDir. An absolute handle is used as it stands.
      return file.isAbsolute() ? file : new File(workDir, handle).getAbsoluteFile();
   }

   private static byte[] decode(String content, boolean compressed) throws IOException
   {
      // The MIME decoder tolerates line breaks in the base64 text. Decompression, when asked for,
      // happens after decoding.
      byte[] data = Base64.getMimeDecoder().decode(content);
      if (!compressed)
         return data;
      try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data)))
      {
         return in.readAllBytes();
      }
   }

   private static String encode(byte[] data, boolean compressed) throws IOException
   {
      if (compressed)
      {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         // Closing the gzip stream in try-with-resources writes its trailer before toByteArray
         // reads the buffer. Reading it earlier would give incomplete gzip data.
         try (OutputStream gz = new GZIPOutputStream(out))
         {
            gz.write(data);
         }
         data = out.toByteArray();
      }
      // Compression happens before the base64 step, which mirrors the order in decode.
      return Base64.getEncoder().encodeToString(data);
   }

   private static Element appendResponse(Document output, String name)
   {
      Element rsp = XmlUtil.appendNewElement(output, SoapUtil.NS_FILEACCESS, name);
      // Declares the file access namespace on the response element itself.
      SoapUtil.addNamespaceAttribute(rsp, SoapUtil.NS_FILEACCESS);
      return rsp;
   }
}
