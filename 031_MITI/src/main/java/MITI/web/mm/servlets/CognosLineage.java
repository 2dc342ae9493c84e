package MITI.web.mm.servlets;

import MITI.MIRException;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.XmlUtil;
import MITI.web.common.ObjectIdentifierHelper;

import java.io.IOException;
import java.io.StringReader;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Turns a Cognos lineage or glossary request into a redirect, either to the trace lineage page or
 * to the Explorer search results view. The values for each request are kept in fields that
 * handleRequest sets before building the URL.
 */
public class CognosLineage extends BaseLineageServlet {

	private static final long serialVersionUID = 1L;
	
	private final static String LINEAGE_INFO = "lineage";
	private final static String GLOSSARY_INFO = "glossary";
	private final static String TRACE_DIRECTION_BOTH = "Both";
	private final static String DEFAULT_CONFIGURATION = "IBM Cognos Production";
	
	private final static String NS_COGNOS= "http://developer.cognos.com/schemas/selection/1/";
	private final static String NS_XML= "http://www.w3.org/XML/1998/namespace";
	
	private String info = null;
	private String configurationName = null;
	private String direction = null;
	private String searchText = null;
	
	@Override
	protected void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		init(getServletConfig(), request);
		
		// Get the request info.
		info = request.getParameter("info");
		// Any info value other than exactly "glossary" takes the lineage branch below, because
		// that comparison is case-sensitive.
		if( info == null ) {
		
			info = LINEAGE_INFO;
		}
		
		// Get the configuration.
		configurationName = request.getParameter("configuration");
		if( configurationName == null ) {
			
			configurationName = DEFAULT_CONFIGURATION;
		}
		direction = request.getParameter("direction"); 
		if( direction == null ) {
		
			direction = TRACE_DIRECTION_BOTH;
		}
		
		// Open a session.
		session = MMServicesServlet.getSystemSession();
		try {
			
		    // Identify the repository root.
			repositoryRoot = new ObjectDefinition(Repository.ROOT, (short) 156);

			// Find the configuration with the requested name, or at least one that we can open.
			configurationContent = getConfigurationContentByName(configurationName);
			// After falling back to any configuration, the error messages below still name the
			// configuration that was requested.
			if (configurationContent == null) {
				
				configurationContent = getConfigurationContentByName(null);
			}
			if (configurationContent == null) {
				throw new MIRException("Could not find the configuration named '" + configurationName + "'");
			}
			// Both redirect URLs serialize configurationVersion, so a configuration without a
			// published version is rejected here.
			configurationVersion = getVersion(configurationContent);
			if (configurationVersion == null) {
				throw new MIRException("Could not find the published version of the '" + configurationName + "' configuration");
			}
			
			// Finish getting the object identifiers for this request.
			if (info.equals(GLOSSARY_INFO)) {
				
				searchText = request.getParameter("searchText");
				if (searchText == null || searchText.isEmpty()) {
					
					throw new MIRException("Invalid search text: " + searchText);
				}
			}
			else {
				
				// Get the request parameters.
				String selectionContext = request.getParameter("selectioncontext");
				String lineageRequest = request.getParameter("lineagerequest");
				// selectioncontext takes precedence over lineagerequest, which takes precedence
				// over the plain model and item parameters.
				if (selectionContext != null) {
					
					parseSelectionContext(selectionContext);
				}
				else if (lineageRequest != null) {
					
					parseLineageRequest(lineageRequest);
				}
				else {
					
					parseParameterRequest(request.getParameter("model"), request.getParameter("item"));
				}
				// model and objectId are fields filled in by the parse methods above.
				if (model == null) {
					throw new MIRException("Could not find the model in the repository, using '" + configurationName + "' configuration");
				}
				if (objectId == null) {
					throw new MIRException("Could not find the object in the model, using '" + configurationName + "' configuration");
				}
			}
		}
		catch (Exception e) {
			
			// Every failure, including the MIRExceptions thrown above, is reported through
			// printError, and no redirect is sent.
			printError(request, response, "Could not retrieve objects for " + info, e);
			return;
		}
		
		// Redirect to the appropriate Web servlet.
		String url = null;
		if (info.equals(GLOSSARY_INFO)) {
			
			url = getSearchServletUrl();
		}
		else {
		 
			url = getTraceLineageUrl();
		}
		response.sendRedirect(url);
	}
	
	
	private String getTraceLineageUrl() {
		
		String servlet = "open";
		// Add the URL parameters.
		String configuration = serializeId(configurationVersion);
		// Model
		String url = servlet + "?o=" + configuration;
		// Configuration
		url += "&zo=" + configuration;
		// Layout
		url += "&w=report";
		// ObjectId
		url += "&s=" + serializeId(objectId);
		
		url += "&z=y";
		
		// hardcoded value for lineage
		url += "&ltype=DataLineage";
		   
		// Always use text format.
		String format = "false";
			
		url += "&graph=" + format ;
		
		// This test ignores case but the glossary test does not. So "Glossary" reaches this method
		// and adds semantic=true, while "LINEAGE" does not.
		if (!LINEAGE_INFO.equalsIgnoreCase(this.info)) {
			url += "&semantic=true";
		}
		
		return url;
	}
	
	/**
	 * Returns a relative Explorer fragment, not a full URL, and sendRedirect resolves it against
	 * the request.
	 */
	private String getSearchServletUrl() {
				
		// Add the URL parameters.
		String configId = ObjectIdentifierHelper.serializeObjectIdentifier(new ObjectIdentifier(configurationVersion));
		
		// Start of the Fragment that we're looking for.
		String fragment = "Explorer#view=searchresults";
		
		// Configuration.
		fragment += "&configId=" + configId;
		// Search text.
		fragment += "&searchText=" + searchText;
		// Entity Types.
		fragment += "&entityTypes=2000003" ;
		
		// Attribute Types.
		fragment += "&attributeTypes=1";
		
		// Fragment that we're looking for.
		return fragment;
	}
	
	/**
	 * The model is looked up from the root with a null parent, and the item is then looked up
	 * inside that model.
	 */
	private void parseParameterRequest(String modelPath, String itemPath) throws ServiceException {
		
		model = getFirstId((short) 2, (short) 206, modelPath, null);
		objectId = getFirstId((short) -1, (short) 206, itemPath, model);
	}
	
	private static Document parseXmlString(String xmlString) throws IOException, ParserConfigurationException, SAXException {
		
		InputSource is = new InputSource( new StringReader( xmlString ) );
		return XmlUtil.getDocumentBuilder().parse( is );
	}
	
	private void parseLineageRequest(String lineageRequest) throws IOException, ServiceException, ParserConfigurationException, SAXException {
		
		// Parse the XML string.
		Document document = parseXmlString(lineageRequest);
		Element root = document.getDocumentElement();
		
		// Get the package name.
	    NodeList nodes = root.getElementsByTagName("packagePath");
	    // Exactly one packagePath element is accepted at any depth. Zero or several are rejected.
	    if( nodes.getLength() == 0) {
	    	
	    	throw new ServiceException("Could not find the package definition in the lineage request");
	    } 
	    else if( nodes.getLength() > 1) {
	    	
	    	throw new ServiceException("Too many package definitions in the lineage request");
	    }
	    else {
	    	
	    	Element element = (Element) nodes.item(0);
			// An empty element has no first child. The exception that follows is caught in
			// handleRequest.
			String packageName = element.getFirstChild().getNodeValue();
			// For example, "/content/package[@name='Sales']" becomes
			// "/content/package[@name='Sales']/model[@name='model']".
			String modelPath = packageName + "/model[@name='model']";
			
			// Get the item path.
			nodes = root.getElementsByTagName("item");
			if( nodes.getLength() == 0 ) {

				throw new ServiceException("Could not find the item definition in the lineage request");
			}
			else if( nodes.getLength() > 1 ) {

				throw new ServiceException("Too many item definitions in the lineage request");
			}
			else {
				
				element = (Element) nodes.item(0);
				String itemPath = element.getFirstChild().getNodeValue();
				
				// Call the other method to do the rest of the work.
				parseParameterRequest(modelPath, itemPath);
				
				// Finally, set the direction.
				direction = TRACE_DIRECTION_BOTH;
			}
	    }
	}

	/**
	 * Follows xml:id references through the selection: rSelectedCells to a cell, its rMetadataCell
	 * to a metadataCell, and that element's rQueryName, rName and rExpression to the text of the
	 * matching s elements. A missing attribute reads as "", so it matches an element that has no
	 * xml:id.
	 */
	private void parseSelectionContext(String selection) throws AuthenticationException, AuthorizationException, IOException, ServiceException, ParserConfigurationException, SAXException {
		
		// Parse the XML string.
		Document document = parseXmlString(selection);
		Element root = document.getDocumentElement();
		
		// Parse some of the attributes first.
		String rModel = root.getAttribute("rModel");
		String rSelectedCells = root.getAttribute("rSelectedCells");
		
		// Find the rSelectedCells attribute in the cell elements, so we can get the one with a matching xml:id, so we can get the metadataCell details.
		String rMetadataCell = null;
		NodeList cellNodes = root.getElementsByTagNameNS(NS_COGNOS, "cell");
		for (int i = 0; i < cellNodes.getLength(); i++) {
			
			Element element = (Element)cellNodes.item(i);
			String id = element.getAttributeNS(NS_XML, "id");
			if (id.equals(rSelectedCells)) {
				
				rMetadataCell = element.getAttribute("rMetadataCell");
				break;
			}
		}
		
		// Find the rMetadataCell attribute in the metadataCell elements, so we can get the one with a matching xml:id, so we can get the item & query details.
		String rQueryName = null;
		String rName = null;
		String rExpression = null;
		NodeList metadataCellNodes = root.getElementsByTagNameNS(NS_COGNOS, "metadataCell");
		for (int i = 0; i < metadataCellNodes.getLength(); i++) {
			
			Element element = (Element)metadataCellNodes.item(i);
			String id = element.getAttributeNS(NS_XML, "id");
			if (id.equals(rMetadataCell)) {
				
				rQueryName = element.getAttribute("rQueryName");
				rName = element.getAttribute("rName");
				rExpression = element.getAttribute("rExpression");
				break;
			}
		}
		
		// Now we can get all the string nodes and match their id's to what we've found so far.
		String modelPath= "";
		String expressionString = null;
		String itemName = null;
		String queryItemName = null;
		// Each s element fills only the first field in this order whose id it matches. modelPath
		// stays "" when rModel matches nothing.
		NodeList stringNodes = root.getElementsByTagNameNS(NS_COGNOS, "s");
		for (int i = 0; i < stringNodes.getLength(); i++) {
			
			Element element = (Element)stringNodes.item(i);
			String id = element.getAttributeNS(NS_XML, "id");
			if (id.equals(rModel)) {
				
				modelPath = element.getFirstChild().getNodeValue();
			}
			else if( id.equals(rExpression)) {
				
				expressionString = element.getFirstChild().getNodeValue();
			}
			else if( id.equals(rQueryName)) {
				
				queryItemName = element.getFirstChild().getNodeValue();
			}
			else if( id.equals(rName ) ) {

				itemName = element.getFirstChild().getNodeValue();
				// Fix up the complex expression name.
				if (itemName.endsWith("__0")) {
					
					// For example, "Revenue__0" becomes "Revenue".
					itemName = itemName.substring(0, itemName.length() - 3);
				}
			}
		}
		
		// We've got one of three strings that we can use to identify the item;  expressionString, itemName & queryItemName.  
		// Unfortunately, they're ambiguous and many different items can share the same values, so we have to properly identify the item ourselves.

		// Default the direction.
		direction = TRACE_DIRECTION_BOTH;
		
		// Get the model definition.
		modelContent = getFirstId((short) 295, (short) 206, modelPath, null);
		if( modelContent != null ) {
		  
			model = getModel(modelContent);
            
			// Get all the possible query items.
			ObjectIdentifier[] qItems = getIds((short) 106, (short) 174, queryItemName, model);
					
			// Get all the possible items.
			ObjectIdentifier[] items = getIds((short) 105, (short) 174, itemName, model);
				
			// The names above are not unique, so pick the item that is the target of a technical relationship of one of the query items.
			for( ObjectIdentifier qItemId : qItems ) {

				// Stops at the first item that is the entity of any technical relationship of any
				// query item. The order of qItems and of the relationships decides between
				// candidates.
				for( Relationship relationship : repo.listAllTechnicalRelationships(session, qItemId, null) ) {

					for( ObjectIdentifier itemId : items ) {

						if( itemId.equals( relationship.getEntity().getId() )) {
							objectId = itemId;
							break;
						}
					}

					if( objectId != null) {
						break;
					}
				}

				if( objectId != null ) {
					break;
				}
		    }
		}	
        
        // If we couldn't find the item, we can at least try to find the model.
        if (objectId == null) {
         	
        	// Cleanup the model path Name.
        	if( modelPath.indexOf("package") != -1 ) {
             	// Keeps everything up to the first ']'. For example,
             	// "/content/package[@name='Sales']/folder[@name='F']" becomes
             	// "/content/package[@name='Sales']".
             	int ndx = modelPath.indexOf(']');
             	if( ndx != -1) {
             		modelPath = modelPath.substring(0, ndx+1);
             	}
             }
        	
        	modelPath += "/model[@name='model']";
            // expressionString stays null when no s element matched rExpression.
            parseParameterRequest(modelPath, expressionString);
        }
	}
}
