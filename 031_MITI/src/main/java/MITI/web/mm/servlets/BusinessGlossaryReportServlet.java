/*
 * Turns an environment name and a report name into an Explorer glossary URL and redirects the
 * browser there. Each request re-runs the static init, opens a system session, and checks the
 * business glossary report license. It then validates the "env" and "report" parameters and
 * resolves environment, configuration content, configuration version and report id;
 * getReportObjectId does the last step. When the environment names a user, that user is logged in
 * and stored as an MMSession under "UserSession", the attribute AppServletFilter reads. Any
 * exception inside handleRequest's try is written back as plain text with the stack trace and the
 * request parameters.
 */
package MITI.web.mm.servlets;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.license.info.FeatureCode;
import MITI.messages.MM.MIRWEB;
import MITI.server.services.Services;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.businessview.Environment;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * The servlet to generate the url of the report.
 * 
 */
public class BusinessGlossaryReportServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

    /**
     * Static, so one Services reference is shared by every instance; it is set only by init and
     * replaced on each call to it.
     */
    private static Services services = null;
   
    /**
     * Static and synchronized, so concurrent requests run environment initialization one at a
     * time. Any status other than INITIALIZED becomes a ServletException.
     */
    protected static synchronized void init(ServletConfig config, ServletRequest request) throws ServletException {
        if (MMServicesServlet.initEnvironment(config.getServletContext(), request) != MMServicesServlet.DBInitStatus.INITIALIZED) {
            throw new ServletException(MIRWEB.ERR_DB_INITIALIZATION_FAILED.getMessage());
        }
        services = MMServicesServlet.getServices();
    }

    public BusinessGlossaryReportServlet() {
        super();
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        handleRequest(request, response);
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        handleRequest(request, response);
    }

    /**
     * <p>
     * The method to generate url for a report. The parameters are:
     * env -  environment name
     * report - report name
     * </p>
     * 
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
	protected void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	    // init sits outside the try, so an initialization failure reaches the container as a
	    // ServletException instead of going through printError.
	    init(getServletConfig(), request);
	    
	    try {
	        
	        // All lookups below run under this system session, not under the caller's identity.
	        SessionHandle sysSession = ((AuthenticationInternal) services.getAuthentication()).createSystemSession();

	        // The license check comes before parameter validation, so an unlicensed call fails
	        // even when the parameters are valid; whatever it throws is printed by the catch
	        // below.
	        services.getLicense().checkLicensedFeature(sysSession, FeatureCode.BUSINESS_GLOSSARY_REPORT.getId());
	       
	        String envName = request.getParameter("env");
	        // A null or an empty value is rejected alike; the same rule applies to "report" below.
	        if (envName==null || envName.isEmpty()) {
	            throw new MIRException("'env' parameter must be specified");
	        }
	        
	        String reportName = request.getParameter("report");
            if (reportName==null || reportName.isEmpty()) {
                throw new MIRException("'report' parameter must be specified");
            } 
            
	        // extract environment
            Environment env = services.getBusinessView().getEnvironment(sysSession, envName);
            if (env==null) {
                throw new MIRException("Could not find environment with name: "+envName);
            }
            
            if (env.getConfigContentId() == null) {
                throw new MIRException("Configuration could not be found in the repository");
            }
            
            if (env.getContentContentId() == null) {
                throw new MIRException("BI Content could not be found in the repository");
            }

            // lookup configuration in the repository
            ObjectIdentifier configVersionId = services.getRepository().getDefaultOrLatestVersion(sysSession, env.getConfigContentId());
            if (configVersionId == null) {
                throw new MIRException("Configuration has no version");
            }
            
            // lookup object id in the repository
            ObjectIdentifier objectId = getReportObjectId(sysSession, configVersionId, env.getContentContentId(), reportName);
            if (objectId == null) {
                throw new MIRException("Cannot find report '"+reportName+"' in the configuration");
            }
            
            // build report url
            String baseUrl = request.getScheme()+"://"+request.getServerName()+":"+request.getServerPort()+"/MM/Explorer";
            // The view settings follow '#', so they form a URL fragment that the browser keeps
            // client-side rather than sending to the server; for example
            // ...Explorer#view=glossary&configId=...&objectId=....
            String url = baseUrl+"#view=glossary";
            url += "&configId="+ObjectIdentifierHelper.serializeObjectIdentifier(configVersionId);
            url += "&objectId="+ObjectIdentifierHelper.serializeObjectIdentifier(objectId);
            
            // append URL parameters
            if (env.getUrlParameters()!=null && env.getUrlParameters().length>0) {
                for (String parameter: env.getUrlParameters()) {
                    // Each environment URL parameter is appended as-is after an '&', with no
                    // encoding or validation.
                    url += "&"+parameter;
                }
             }
            
            if (env.getUser()!=null && !env.getUser().isEmpty()) {
                // login user to the UI session
                SessionHandle repSession = ((AuthenticationInternal) services.getAuthentication()).loginPlainText(env.getUser(), env.getUser(), null, false);
                MMServices mmServices = new MMServices(repSession);
                MMSession session = new MMSession(mmServices);
                request.getSession().setAttribute("UserSession", session);
                // getSessionTimeout is multiplied by 60 because setMaxInactiveInterval takes
                // seconds; a value of 30 gives 1800.
                request.getSession().setMaxInactiveInterval(MMServicesServlet.getSessionTimeout()*60);
            }
            
            // The redirect is sent only after the session attribute is stored, so the Explorer
            // request that follows already finds "UserSession".
            response.sendRedirect(url);
            
        } catch (Exception e) {
            printError(request, response, e.getMessage(), e);
        }
	}
	
	   /**
     * <p>
     * Get Id of the report in the repository.
     * </p>
	 * @param sysSession 
     * 
     * @param configVersionId Version id of the configuration in the MIR database.
     * @param externalContentId MIR Id of the content
     * @param reportName Name of the report to search.
     * 
     * @return The id of the report which was found in the repository
     * 
     * @throws AuthenticationException
     * @throws AuthorizationException
     * @throws LicenseException
     * @throws ServiceException
     * @throws MIRException
     */
    protected ObjectIdentifier getReportObjectId(SessionHandle sysSession, ObjectIdentifier configVersionId, ObjectIdentifier externalContentId, String reportName) 
            throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
        // Only the contents of the given configuration version are searched; the first matching
        // content determines both the model version and its profile.
        ConfigContent[] contents = services.getConfiguration().listConfigContents(sysSession, configVersionId, false);
        ObjectIdentifier version = null;
        ModelInfo modelInfo = null;
        
        if (externalContentId != null) {
            // With an external content id, the first content whose external id equals it wins, and
            // model info is fetched only for that content.
            for (ConfigContent content : contents) {
                // find content by external id
                 if (content.getExternalContentId().equals(externalContentId)) {
                     version = content.getVersionId();
                     modelInfo = services.getRepository().getModelInfo(sysSession, content.getVersionId());
                     break;
                 }
            }
        } else {
            // no external content id: use the first metadata content
             for (ConfigContent content : contents) {
               // Without an external id, model info is fetched for each content in turn until one
               // has type 202 and a Tableau directory or SAP BusinessObjects repository profile.
               // If none matches, modelInfo still holds the last content inspected, which is why
               // the check below also tests version.
               modelInfo = services.getRepository().getModelInfo(sysSession, content.getVersionId());
               // find metadata models
               if (modelInfo.getType()==202 &&
                   (modelInfo.getTechnicalProfileId()==ProfileIds.TABLEAU__TABLEAUDIRECTORY ||
                    modelInfo.getTechnicalProfileId()==ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY) ) {
                    version = content.getVersionId();
                    break;
                 }
            }
        }

        // Both values must be set; version alone stays null when no content matched, even though
        // modelInfo may be non-null.
        if (version == null || modelInfo == null) {
            throw new MIRException("Could not find content version in the configuration");
        } else {
            // resolve object types and path by profile
            int[] types = null;
            String path = null;
            // The profile picks the object types and the native path: Tableau uses "/workbooks/"
            // plus the report name, SAP BusinessObjects uses the bare name. A content matched by
            // external id with any other profile leaves both null.
            if (modelInfo.getTechnicalProfileId()==ProfileIds.TABLEAU__TABLEAUDIRECTORY) {
                types = new int[] {ProfileHelper.TABLEAU_WORKBOOK};
                path = "/workbooks/"+reportName;
            } else if (modelInfo.getTechnicalProfileId()==ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY) {
                // SAPBO
                types = new int[]{ProfileHelper.BO_CRST_MODEL, ProfileHelper.BO_DESKI_MODEL, ProfileHelper.BO_WEBI_MODEL};
                path = reportName;
            }
           
            // A name wrapped in double quotes switches from a path lookup to a ranked search, and
            // the quotes stay part of the search text. So "\"Sales\"" is searched, while "Sales"
            // is looked up as a path.
            if (reportName.startsWith("\"") && reportName.endsWith("\"")) {
                // search with filter
                Collection<FilterNode> filterNodes = new ArrayList<FilterNode>();
                // filter by name
                SearchFilterNode nameFilter = new SearchFilterNode(reportName, new int[]{1});
                filterNodes.add(nameFilter);
                // filter by type
                ValueFilterNode typeFilter = new ValueFilterNode(FieldType.OBJECT_TYPE, types);
                filterNodes.add(typeFilter);
           
                Entity[] entities = services.getSearch().searchBusinessEntities(
                           sysSession, version, null, FilterNode.buildWhere(filterNodes, true), 
                           SortOrder.RELEVANCE, 1, 0); // only one hit needed
                // Only the single most relevant hit is used; an empty result falls through to
                // return null.
                if (entities!=null && entities.length>0) {
                    return entities[0].getId(); // report found
                }
            } else {
                // search by path
                ObjectIdentifier objectId = ((RepositoryInternal) services.getRepository()).getObjectByNativeId(sysSession, version, path); 
                if (objectId != null) {
                    // The object found by native id is mapped to its content model id, and that
                    // id, not the object's own id, is returned.
                    return services.getRepository().getContentModelId(sysSession, objectId);
                }
            }
       }
               
        // Reached when neither the search nor the path lookup found anything; handleRequest turns
        // this null into a "Cannot find report" error.
        return null;
    }
  

    /**
     * <p>
     * The method print debugging information to the output stream.
     * </p>
     * 
     * @param request
     * @param response
     * @param message
     * @param exception
     * @throws IOException
     */
    @SuppressWarnings("rawtypes")
    protected void printError(HttpServletRequest request, HttpServletResponse response, String message, Exception exception) throws IOException {
        // The content type is set before getWriter, so the dump is sent as plain text.
        response.setContentType("text/plain");
        PrintWriter out = response.getWriter();
        out.println(message);
        exception.printStackTrace(out);

        out.println();
        out.println("Request is");
        // Each parameter is printed once, tab-indented; getParameter returns only the first value
        // of a multi-valued parameter.
        for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
            String parameterName = e.nextElement().toString();
            String parameterValue = request.getParameter(parameterName);
            out.println("\t" + parameterName + " = " + parameterValue);
        }
    }
    
}
