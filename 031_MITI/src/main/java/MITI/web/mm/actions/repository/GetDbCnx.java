/*
 * Describes database connection choices as JSON: each supported database type with its default URL
 * and example, plus the currently configured connection when one is known. The static helper only
 * writes keys, so its caller must open an object on the stringer first and close it afterwards, as
 * runJsonCommand does.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.SessionHandle;
import MITI.util.database.MIRDataSource;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONStringer;

public class GetDbCnx extends AbstractJsonAuthenticatedAction {

	public static JSONStringer getDBCnxOptions(JSONStringer jstr) throws JSONException, ServletException {

		jstr.key("isTomcat").value(MMServicesServlet.isTomcat());
		JSONArray dbopts = new JSONArray();
		JSONArray dbUrlDefaults = new JSONArray();
		JSONArray dbUrlEgs = new JSONArray();
		// The three arrays are filled in the same loop, so index i in each of them refers to the
		// same DatabaseType.
		for (MIRDataSource.DatabaseType dbtype : MIRDataSource.DatabaseType.values()) {
			// Each option is a one-element list holding the type's name, so dbOptions becomes an
			// array of arrays.
			ArrayList<String> option = new ArrayList<String>();
			option.add(dbtype.getName());
			dbopts.put(option);
			dbUrlDefaults.put(dbtype.getDefaultUrl());
			dbUrlEgs.put(dbtype.getExample());
		}
		// The arrays are stored as their JSON text, so the client receives strings that it must
		// parse again, not nested arrays.
		jstr.key("dbOptions").value(dbopts.toString());
		jstr.key("urlDbOptions").value(dbUrlDefaults.toString());
		jstr.key("urlExamples").value(dbUrlEgs.toString());
		MMServicesServlet.DatabaseInfo dbi = MMServicesServlet.getDatabaseInfo();

		// Connection keys are written only when settings and a database type are both known;
		// otherwise the object carries just isTomcat and the option lists.
		if (dbi != null && dbi.databaseType != null) {
			jstr.key("dbType").value(dbi.databaseType.getName());
			jstr.key("url").value(dbi.url);
			// A null or empty configured user falls back to MM.
			jstr.key("userName").value((dbi.user != null && dbi.user.length() != 0) ? dbi.user : "MM");
			jstr.key("password").value(dbi.password);
		}

		return jstr;

	}

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
			RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		JSONStringer jstr = new JSONStringer();
		try {
			jstr.object();
			jstr = GetDbCnx.getDBCnxOptions(jstr);
			jstr.endObject();
		} catch (JSONException | ServletException e) {
			throw new CommandFaultException(e);
		}

		return jstr.toString();
	}

}
