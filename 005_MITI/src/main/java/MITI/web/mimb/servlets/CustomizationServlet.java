/*
 * Serves branding images and other files from the configuration's resources folder over GET.
 * Favicon, HeaderLogo and AboutLogo requests take a file name from configuration properties and,
 * when that file is absent, redirect to a bundled image. A filePath request serves that path under
 * resources with no fallback. Any other request, and any missing file without a fallback, gets
 * 404.
 */
package MITI.web.mimb.servlets;

import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CustomizationServlet extends HttpServlet {
    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        // depending on "resourceType", find the corresponding image resource

        String resourceType = req.getParameter("resourceType");
        if (resourceType != null) {
            if ("Favicon".equals(resourceType)) {
                doGetConfigurationFileByPath(resp, "resources/" + MetaIntegrationConfiguration.getProperty("miti.mimb.appicon"),
                    "images/miti.ico");
            } else if ("HeaderLogo".equals(resourceType)) {
                doGetConfigurationFileByPath(resp, "resources/" + MetaIntegrationConfiguration.getProperty("miti.mimb.header.logoimage"),
                    "images/meta_integration_metadata_manager.png");
            } else if ("AboutLogo".equals(resourceType)) {
                doGetConfigurationFileByPath(resp, "resources/" + MetaIntegrationConfiguration.getProperty("miti.mimb.about.logoimage"),
                    "images/meta_integration_login.png");
            } else {
                resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
            }
        } else if (req.getParameter("filePath") != null) {
            // refuse paths leaving the resources folder
            if (req.getParameter("filePath").contains("..")) {
                resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            doGetConfigurationFileByPath(resp, "resources/" + req.getParameter("filePath"), null);
        } else {
            resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    private void doGetConfigurationFileByPath(HttpServletResponse resp, String path, String urlPath) {
        // The file is resolved through MetaIntegrationConfiguration.getConfigurationFile, so the
        // resources prefix is relative to wherever that method looks for configuration files.
        File file = path != null && !path.isEmpty() ? MetaIntegrationConfiguration.getConfigurationFile(path) : null;

        if (file != null && file.exists()) {
            String mimeType = getServletContext().getMimeType(file.getAbsolutePath());
            if (mimeType != null) {
                resp.setContentType(mimeType);
            }
            resp.setContentLength((int) file.length());

            // add an HTTP header to indicate that this resource should be cached
            resp.addDateHeader("Expires", System.currentTimeMillis() + (86400 * 1000L * 10L));

            // read the resource into the response
            InputStream in;
            try {
                in = new FileInputStream(file);
                OutputStream out = resp.getOutputStream();
                byte[] buf = new byte[1024];
                int size = 0;
                // read returns -1 only at end of stream, so the loop copies 1024-byte chunks until
                // the whole file is sent.
                while ((size = in.read(buf)) >= 0) {
                    out.write(buf, 0, size);
                }
                in.close();
                out.close();
            } catch (IOException e) {
                // After bytes were written the response may already be committed, so this status
                // may no longer reach the client.
                resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } else if (urlPath != null) {
            try {
                resp.sendRedirect(urlPath);
            } catch (IOException e) {
                resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } else {
            resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        }
    }
}
