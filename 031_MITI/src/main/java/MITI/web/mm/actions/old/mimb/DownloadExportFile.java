package MITI.web.mm.actions.old.mimb;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.DownloadFileStuff;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This action class download the exported file as a result of an Export operation of a new MIMB Bridge
 * interface.
 */
public class DownloadExportFile extends AbstractAuthenticatedAction
{
    /*
     * (non-Javadoc)
     * @see MITI.web.mm.actions.auth.AbstractAuthenticatedAction#runCommand(javax.servlet.http.HttpServletRequest
     * , javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters,
     * MITI.web.mm.MMServices, MITI.server.services.common.SessionHandle,
     * MITI.web.mm.MMSession)
     */
    @Override
    public void runCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters parameters, MMServices services, SessionHandle session, MMSession webSession)
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        String fileName = parameters.getString("fileName");
        String tempDir = System.getProperty("java.io.tmpdir");
        String _fileName = "exportDirectory.zip";
        try
        {
            if (fileName != null)
            {
                // Get the base name to prevent hacking the directory tree
                File f = new File(fileName);
                // Only the base name is kept, so separators in the parameter cannot point outside
                // the temporary directory.
                fileName = f.getName();
            }

            // The session is read from the HTTP session attribute, not from the webSession
            // argument.
            MMSession userSession = (MMSession) request.getSession().getAttribute("UserSession");
            // session expired?
            if (userSession == null)
            {
                PrintWriter p = response.getWriter();
                response.setContentType("text/plain");
                p.println(MIRWEB.ERR_SESSION_EXPIRED.getMessage());
                return;
            }
            DownloadFileStuff daoObjForDownloadFile = userSession.getExportFileStuff();

            ArrayList<String> filesUploaded = daoObjForDownloadFile.getFileList();
            // Check to see if there are any files to be downloaded
            if (filesUploaded == null || filesUploaded.size() <= 0)
            {
                PrintWriter p = response.getWriter();
                response.setContentType("text/plain");
                p.println("There are no files to be downloaded.");
                return;
            }
            // Only "FILE" and "DIRECTORY" produce output; any other download type writes nothing.
            if ("FILE".equals(daoObjForDownloadFile.getDownloadType()))
            {
                // If only a single file is there to be downloaded
                if (filesUploaded.size() == 1)
                {
                    // In case specified fileName is null it is pick from the DAO object that keeps files
                    // reference
                    _fileName = fileName != null ? fileName : filesUploaded.get(0).substring(
                        filesUploaded.get(0).lastIndexOf(File.separator) + 1);
                    // The file is read from the temporary directory under that name, not from the
                    // stored path itself.
                    streamFile(response, tempDir + File.separator + _fileName, _fileName);
                    return;
                }
                // Several files go into one zip in the temporary directory; _fileName is still
                // "exportDirectory.zip" here, and the same name is offered to the browser.
                String zipFile = tempDir + File.separator + _fileName;
                ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(zipFile));
                zipFiles(filesUploaded, zipout);
                // The zip must be closed before streaming so that its central directory is
                // written.
                zipout.close();
                streamFile(response, zipFile, _fileName);
            }
            else if ("DIRECTORY".equals(daoObjForDownloadFile.getDownloadType()))
            {
                // Only the first list entry is used, as the root directory to archive.
                String exportDirectory = filesUploaded.get(0);
                String zipFile = System.getProperty("java.io.tmpdir") + File.separator + "exportDirectory.zip";
                ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(zipFile));
                zipDirectory(exportDirectory, zipout);
                zipout.close();
                streamFile(response, zipFile, _fileName);
            }
        }
        catch (IOException ioe)
        {
            // The message always names _fileName, which may differ from the path that failed.
            throw new CommandAlertException("The file - " + System.getProperty("java.io.tmpdir") + "\\"
                + _fileName + " - cannot be located");
        }
        catch (Exception e)
        {
            // Any other failure becomes a command fault.
            throw new CommandFaultException(e);
        }
    }

    /**
     * Method to aid streaming a requested file to the User's browser
     *
     * @param response The HTTP response object
     * @param fileFullPath The full path of the file to send to the User's browser
     * @param _fileName The file name offered to the User's browser
     * @return true if the file could not be opened and an error was written instead
     */
    private boolean streamFile(HttpServletResponse response, String fileFullPath, String _fileName)
        throws IOException
    {
        // Create a buffered stream for the file
        InputStream fis = null;
        try
        {
            // A missing file is reported in the response rather than thrown.
            fis = new BufferedInputStream(new FileInputStream(fileFullPath));
        }
        catch (IOException err)
        {
            // If the file cannot be located notify the user of the error
            PrintWriter p = response.getWriter();
            response.setContentType("text/plain");
            // The error is JSON text even though the content type is text/plain.
            p.println(AppHelper.createJsonizedError("The file - " + fileFullPath + " - cannot be located"));
            // This is the only path that returns true; the callers above ignore the result.
            return true;
        }

        // Headers must be set before the output stream is written, or they are lost once the
        // response is committed.
        response.setContentType("application/x-download");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + _fileName + "\"");

        OutputStream out = response.getOutputStream();

        // Create a buffer that will read in chunks of the file
        byte[] buffer = new byte[1024];
        int readLength = -1;

        try
        {
            // Keep reading from the file until EOF is reached, writing the buffer contents until then
            while ((readLength = fis.read(buffer, 0, buffer.length)) != -1)
            {
                out.write(buffer, 0, readLength);
            }
        }
        catch (IOException ex)
        {
            Class<?> cl = ex.getClass();

            // The class is compared by name, so no servlet container class is needed at compile
            // time; a client abort is not logged.
            if (cl.getName().equals("org.apache.catalina.connector.ClientAbortException"))
            {
                return false;
            }
            else
            {
                ServerLogUtil.logCriticalError(ex);
                return false;
            }
        }
        finally
        {
            // The file is closed on every path once it has been opened.
            fis.close();
        }
        return false;
    }

    /**
     * This method creates a compressed Zip file for an entire export directory and the sub-directories within
     * it.
     *
     * @param source The complete path of the directory storing the export file(s)
     * @param target The Zip stream the files are written to
     */
    private void zipDirectory(String source, ZipOutputStream target)
    {
        try
        {
            int bytesIn;
            File dir = new File(source);
            // dir.list() returns null when source is not a directory; the NullPointerException is
            // caught and logged, leaving the zip empty.
            String files[] = dir.list();
            byte[] readBuffer = new byte[2156];
            FileInputStream in;

            for (int i = 0; i < files.length; i++)
            {
                // Recursion adds subdirectory files as flat entries under their bare names, so the
                // archive loses the directory structure.
                File f = new File(dir, files[i]);
                if (f.isDirectory())
                {
                    String filePath = f.getPath();
                    this.zipDirectory(filePath, target);
                }
                else
                {
                    in = new FileInputStream(f);
                    // Two files with the same name in different subdirectories give a duplicate
                    // entry; the ZipException is caught and the remaining files are skipped.
                    ZipEntry entry = new ZipEntry(f.getName());
                    target.putNextEntry(entry);
                    while ((bytesIn = in.read(readBuffer)) != -1)
                    {
                        target.write(readBuffer, 0, bytesIn);
                    }
                    in.close();
                }
            }
        }
        catch (Exception e)
        {
            // Errors are only logged, so a partial zip is still streamed.
            ServerLogUtil.logCriticalError(e);
        }
    }

    /**
     * This method creates a compressed Zip file for all the files available on the ArrayList.
     *
     * @param arrListFiles The array of the files that have to be compressed
     * @param zipOut The Zip stream the files are written to
     */
    private void zipFiles(ArrayList<String> arrListFiles, ZipOutputStream zipOut)
    {
        try
        {
            byte[] readBuffer = new byte[2156];
            int bytesIn = 0;
            FileInputStream in;
            for (int i = 0; i < arrListFiles.size(); i++)
            {
                File f = new File(arrListFiles.get(i));
                in = new FileInputStream(f);
                // Entries use only the base name; duplicate base names throw ZipException, which
                // is caught so the remaining files are skipped.
                ZipEntry entry = new ZipEntry(f.getName());
                zipOut.putNextEntry(entry);
                while ((bytesIn = in.read(readBuffer)) != -1)
                {
                    zipOut.write(readBuffer, 0, bytesIn);
                }
                in.close();
            }
        }
        catch (Exception e)
        {
            // Errors are only logged, so the caller still streams whatever was zipped.
            ServerLogUtil.logCriticalError(e);
        }
    }
}
