/*
 * Installs an uploaded license from a multipart form post and replies with a JSON status. The
 * request is parsed into form items. From these the "luser" and "lpwd" fields and one file part
 * are picked out. The file's text is saved through MMServicesServlet, and the license's OEM code
 * is then read back under the system session. Failures while parsing or saving are not thrown;
 * they become an error entry in the JSON reply.
 */
package MITI.web.mm.actions.auth;

import MITI.MIRException;
import MITI.license.info.OEMCode;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
import MITI.web.mm.actions.AbstractJsonAction;
import MITI.web.mm.actions.Action;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.json.JSONException;
import org.json.JSONStringer;

public class InitLicense
  extends AbstractJsonAction
{
  @Override
  protected String resolveContentType(HttpServletRequest req)
  {
    return Action.resolveContentTypeForIE(req);
  }

  public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params)
    throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    String errmsg = null;

    DiskFileItemFactory factory = new DiskFileItemFactory();
    factory.setSizeThreshold(-1);
    // Items that are kept on disk while the request is parsed go to the JVM temporary directory
    // named by java.io.tmpdir.
    factory.setRepository(new File(System.getProperty("java.io.tmpdir")));

    ServletFileUpload upload = new ServletFileUpload(factory);

    // Stays NONE unless a license is actually saved, and the reply reports whatever value it
    // holds.
    OEMCode lcode = OEMCode.NONE;
    try {
      List /* FileItem */ items = upload.parseRequest(req);
      String luser = null;
      String lpwd = null;
      FileItem licenseFile = null;
      // Fields are matched by name before the isFormField test, so a part named luser or lpwd is
      // read as text even if it is sent as a file. When several file parts arrive, the last one
      // wins.
      for (Iterator it = items.iterator(); it.hasNext();) {
        FileItem item = (FileItem) it.next();
        if ("luser".equals(item.getFieldName())) {
          luser = item.getString();
        } else if ("lpwd".equals(item.getFieldName())) {
          lpwd = item.getString();
        } else if (!item.isFormField()) {
          licenseFile = item;
        }
      }
      if (licenseFile != null) {
        // Without a luser field nothing is saved and no error is set, so the reply still reports
        // success with the code NONE.
        if (luser != null) {
          // The password arrives encrypted by the page script and is decrypted before use; the
          // license content is read as ASCII text.
          MMServicesServlet.saveLicense(req, luser, Helper.decryptJSEncryption(lpwd), licenseFile.getString("ASCII"));
          lcode = OEMCode.get(MMServicesServlet.getServices().getLicense().getOEMCode(MMServicesServlet.getSystemSession()));
        }
      } else {
        errmsg = "No license file.";
      }
    } catch (MIRException ex) {
      errmsg = ex.getMessage();
    } catch (IOException iOException) {
      errmsg = iOException.getMessage();
    } catch (FileUploadException fileUploadException) {
      errmsg = fileUploadException.getMessage();
    } catch (LicenseException e) {
      errmsg = e.getMessage();
    } catch (AuthenticationException e) {
      errmsg = e.getMessage();
    } catch (AuthorizationException e) {
      errmsg = e.getMessage();
    } catch (ServiceException e) {
      errmsg = e.getMessage();
    }

    JSONStringer stringer = new JSONStringer();
    try {
      stringer.object();
      if (errmsg != null) {
        // Error replies carry neither a license code nor the database status.
        AppHelper.appendJsonizedError(stringer, errmsg);
      } else {
        stringer.key("success").value(true);
        stringer.key("licenseCode").value(lcode.toString());
        stringer.key("dbinit").value(MMServicesServlet.getDBInitStatus());
      }
      stringer.endObject();
    } catch (JSONException ex) {
      throw new CommandFaultException(ex);
    }

    return stringer.toString();
  }
}
