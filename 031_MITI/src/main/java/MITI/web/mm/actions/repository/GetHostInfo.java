/*
 * Streams host information as a downloadable HostInfo.xml file; it extends Action rather than an
 * authenticated base, so no login session is checked before writing.
 */
package MITI.web.mm.actions.repository;

import MITI.MIRException;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameters;
import MITI.web.mm.actions.Action;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetHostInfo extends Action {

	@Override
	protected void doExecute(HttpServletRequest request, HttpServletResponse response,
			RequestParameters requestParameters)
			throws Exception {
		// Headers are set before the writer is obtained and written to, so they go out with the
		// response.
		response.setContentType("application/x-download");
		response.setHeader("Content-Disposition", "attachment; filename=HostInfo.xml");

		try {
			response.getWriter().println(MMServicesServlet.getHostInfo(AppHelper.getVersionInfo(request.getServletContext()).toString()));
		} catch (IOException | MIRException e) {
			throw new CommandFaultException(e);
		}
	}
}
