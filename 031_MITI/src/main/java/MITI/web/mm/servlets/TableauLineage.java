package MITI.web.mm.servlets;

import MITI.MIRException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class opens a tableau lineage diagram in the MM client.
 */

public class TableauLineage extends BaseLineageServlet
{
	/**
	 * Fixed serialization id, so serialized instances stay compatible only while the fields keep
	 * compatible shapes.
	 */
	private static final long serialVersionUID = 1L;
	private static final String DEFAULT_CONFIGURATION = "Tableau Production";
	
	//-----------------------------------------------
	// private fields
	//-----------------------------------------------

	/* name of current Tableau server configuration */
	private String configurationName = null;
	
	//-----------------------------------------------
	// protected methods
	//-----------------------------------------------

	/**
	 * Handles the incoming servlet request for the Tableau lineage services.
	 * @param request HTTP Request
	 * @param response HTTP Response
	 */
	@Override
	protected void handleRequest(HttpServletRequest request, HttpServletResponse response)  throws ServletException, IOException
	{
		init(getServletConfig(), request);
		
	    try 
	    {
	    	/*
	    	 * get the Tableau server configuration name. 
	    	 * if user specifies configuration name in url, use it, otherwise, use the default configuration.
	    	 */
	    	configurationName = request.getParameter("configuration");
	    	// Only a missing parameter falls back to the default; an empty "configuration" value
	    	// is looked up as given.
	    	if (configurationName == null)
	    		configurationName = DEFAULT_CONFIGURATION;
				
	        /* create session */ 
	        session = MMServicesServlet.getSystemSession();
	        
	        /* find root object of tableau server model */
	        repositoryRoot = new ObjectDefinition(Repository.ROOT, (short) 156);
	        
	        /* find the published version of server configuration */
	        configurationContent = getConfigurationContentByName(configurationName);
	        // If the requested configuration is not found, the lookup is retried with null instead
	        // of a name; the error below still quotes the requested name.
	        if(configurationContent==null)
	        	configurationContent = getConfigurationContentByName(null);
	        
	        if (configurationContent == null)
	        	throw new MIRException("Could not find the configuration named '" + configurationName + "'");
	        configurationVersion = getVersion(configurationContent);
	        if (configurationVersion == null)
	        	throw new MIRException("Could not find the published version of the '" + configurationName + "' configuration");

	        /* get the requested model */
	        parseParameterRequest(request.getParameter("model"), request.getParameter("sheet"));
	        
	        // All three are needed for the redirect URL; a found model content whose model or
	        // multimodel version cannot be resolved is still an error.
	        if (modelContent == null || model == null || multimodelVersion == null)
	        	throw new MIRException("Could not find the model in the repository, using '" + configurationName + "' configuration");
	        
	    }
	    catch (Exception e) 
	    {
	        // Any failed lookup ends the request here with an error page, so the redirect below is
	        // only sent once every id is resolved.
	        printError(request, response, "Could not retrieve objects for lineage", e);
	        return;
	    }
	        
	    // make a URL to open the window
	    String supertype = "open";
	    String s0 = serializeId(configurationVersion);
	    String o0 = serializeId(multimodelVersion);
	    String o = serializeId(model);
	    
	    // Relative redirect: o carries the multimodel version, zo the configuration version, s the
	    // model or sheet to show.
	    String url = supertype + "?" + 
	    		"o" + "=" + o0 + "&" + 
	    		"zo" + "=" + s0 + "&" + 
	    		"w" + "=" + "browse" + "&" + 
	    		"s" + "=" + o + "&" + 
	    		"z" + "=" + "y";
	    
	    response.sendRedirect(url);     
	 }
	
    /**
     * Finds the model content named by the model parameter, saving it into the modelContent field,
     * along with its model and multimodel version.
     * If a sheet is specified and found within the model, it replaces the model field.
     * @param modelParam name of the model
     * @param sheetParam name of the sheet, may be null or empty
     * @throws ServiceException
     */
    private void parseParameterRequest(String modelParam, String sheetParam) throws ServiceException
    {
		modelContent = getFirstId((short) 295, (short) 206,
									modelParam, null);
		if (modelContent != null)
		{
			model = getModel(modelContent);
			multimodelVersion = getMultiModelVersion(modelContent);
			
			if (sheetParam != null && sheetParam.length() > 0)
			{
				
				// The sheet is searched only inside the resolved model; if none matches, the whole
				// model is shown.
				ObjectIdentifier sheet = getFirstId((short) 127, (short) 206,
						sheetParam, model);
				if (sheet != null)
					model = sheet;
			}
		}
    }
}
