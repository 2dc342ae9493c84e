/*
 * Serves static customization resources over GET. A fixed resourceType table maps to branding
 * images and a sample glossary CSV, filePath reads any file under the resources folder, and
 * fileName requests read a repository attachment or a file under resources/web. doGet picks one
 * branch and ends it by writing a body or a status. doGetConfigurationFileByPath resolves a path
 * through the configuration and streams the file with an Expires header; if the file is missing it
 * redirects to a fallback or answers 404. isWithinFolder checks caller-supplied paths before they
 * are resolved.
 */
package MITI.web.mm.servlets;

import MITI.web.common.config.MetaIntegrationConfiguration;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMSession;
import MITI.web.mm.facades.RepositoryFacade;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CustomizationServlet extends HttpServlet {

	private static final long serialVersionUID = -1220475389576407185L;

	public void doGet( HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException {

		ServletContext context = getServletContext();
		InputStream stream = null;

		// The loop body runs once: every path ends in break, so the loop only serves as a block
		// that each branch can leave early.
		do {
			// Check if this request is for built-in resources. Otherwise,
			// consider the parameters specified to get the resource.
			String resourceType = request.getParameter("resourceType");
			if (resourceType != null) {
				if ("Favicon".equals(resourceType)) {
					// The configured image name is placed under "resources/"; if that file does
					// not exist, the second argument becomes a redirect to the built-in image.
					doGetConfigurationFileByPath(response, "resources/" + MetaIntegrationConfiguration.getProperty("miti.mimm.appicon"),
							"images/miti.ico");
				} else if ("ExplorerHeaderLogo".equals(resourceType)) {
					doGetConfigurationFileByPath(response,
							"resources/" + MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.logoimage"),
							"images/meta_integration_metadata_explorer.svg");
				} else if ("ManagerHeaderLogo".equals(resourceType)) {
					doGetConfigurationFileByPath(response,
							"resources/" + MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.logoimage"),
							"images/meta_integration_metadata_manager.png");
				} else if ("LoginLogo".equals(resourceType)) {
					doGetConfigurationFileByPath(response,
							"resources/" + MetaIntegrationConfiguration.getProperty("miti.mimm.login.header.logoimage"),
							"images/meta_integration_login.png");
                } else if ("GlossaryImportSample".equals(resourceType)) {
                // Headers are set before any body is written so the browser saves the CSV as a
                // download; no fallback URL is given, so a missing sample answers 404.
                response.setContentType("application/x-download");
                response.setHeader("Content-Disposition", "attachment; filename=GlossaryImportSample.csv");
					doGetConfigurationFileByPath(response, "Glossary/GlossaryImportSample.csv", null);
				} else {
					response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					break;
				}
				break;
			} else if (request.getParameter("filePath") != null) {
				String resourcePath = "resources/" + request.getParameter("filePath");
				// The path is normalized before the prefix test, so "resources/../x" becomes "x"
				// and is refused. Path.startsWith compares whole name elements, so "resourcesX/a"
				// does not pass either.
				if (!isWithinFolder("resources", resourcePath)) {
					response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					break;
				}
				doGetConfigurationFileByPath(response, resourcePath, null);
				break;
			}

			// Get the requested resources.
			if (request.getParameter("fileName") == null) {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
				break;
			}
			File file = null;

			String fileId = request.getParameter("fileId");
			if (fileId != null) {
				// Underscores in the id become '#', so "a_b" is looked up as "a#b".
				fileId = fileId.replace('_', '#');
				RepositoryFacade repositoryFacade = new RepositoryFacade(((MMSession) request.getSession().getAttribute("UserSession")).getServices());
				try {
					file = repositoryFacade.restoreAttachment(fileId, fileId + "ConfigurationHomePage.html");
					stream = new FileInputStream(file);
				} catch (AuthException | WebServiceException exception) {
					context.log("Could not get the requested resource.");
				}
			}

			if (file == null) {
				String fileName = request.getParameter("fileType");

				// Get the file from the web resources folder given the file type.
				String webPath = "resources/web/" + fileName;
				// This is the same containment check as for filePath, here limited to
				// resources/web.
				file = isWithinFolder("resources/web", webPath) ? MetaIntegrationConfiguration.getConfigurationFile(webPath) : null;
				if (file != null && file.exists()) {
					String mimeType = context.getMimeType(file.getAbsolutePath());
					if (mimeType != null) {
						response.setContentType(mimeType);
					}

					// Construct an input stream from the contents of the file.
					stream = new FileInputStream(file);
				}
			}

			// This is reached when neither the attachment nor the web file produced a stream, and
			// it answers 500 rather than 404.
			if (stream == null) {
				context.log("Could not get the requested resource.");
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				break;
			}

			// Copy the resource to the response output stream.
			OutputStream output;
			output = response.getOutputStream();
			final byte[] buffer = new byte[1024];
			int length = 0;
			// read returns -1 only at end of stream, so a zero-length read simply writes nothing
			// and the loop goes on.
			while ((length = stream.read(buffer)) >= 0) {
				output.write(buffer, 0, length);
			}
			stream.close();
			output.close();
			break;
		} while (true);
	}

	/**
	 * Paths.get throws InvalidPathException for names the file system rejects, and these are
	 * treated as outside the folder.
	 */
	private static boolean isWithinFolder(String folder, String path) {
		try {
			return Paths.get(path).normalize().startsWith(Paths.get(folder));
		} catch (InvalidPathException exception) {
			return false;
		}
	}

	private void doGetConfigurationFileByPath(HttpServletResponse response, String path, String redirectUrl) {

		// A null or empty path skips the lookup and falls through to the redirect or 404 branches.
		File file = (path != null && !path.isEmpty() ? MetaIntegrationConfiguration.getConfigurationFile(path) : null);
		if (file != null && file.exists()) {
			ServletContext context = getServletContext();
			String mimeType = context.getMimeType(file.getAbsolutePath());
			if (mimeType != null) {
				response.setContentType(mimeType);
			}
			response.setContentLength((int) file.length());
			// Cache for 10 days.
			response.addDateHeader("Expires", System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 10));

			try {
				InputStream input = new FileInputStream(file);

				OutputStream output = response.getOutputStream();
				final byte[] buffer = new byte[1024];
				int length = 0;
				while ((length = input.read(buffer)) >= 0) {
					output.write(buffer, 0, length);
				}
				input.close();
				output.close();
			} catch (IOException exception) {
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} else if (redirectUrl != null) {
			try {
				response.sendRedirect(redirectUrl);
			} catch (IOException exception) {
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} else {
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
		}
	}
}
