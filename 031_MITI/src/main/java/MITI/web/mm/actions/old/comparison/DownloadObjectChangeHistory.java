/*
 * Streams the change history of one object within a model version as a CSV download. Request
 * parameters pick the object, the version and the delimiter, ComparisonFacade supplies the change
 * rows, and CSVWriter writes each row over the servlet output stream. Rows of some object types
 * get leading spaces so that child objects read as indented under their containers. Service,
 * authorization and I/O failures all surface as a CommandFaultException.
 */
package MITI.web.mm.actions.old.comparison;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.ComparisonFacade;
import MITI.web.mm.models.UIObjectChangeInfo;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DownloadObjectChangeHistory extends AbstractAuthenticatedAction {

    @Override
    public void runCommand(
	HttpServletRequest req, 
	HttpServletResponse resp,
	RequestParameters req_params,
	MMServices services, 
	SessionHandle session_handle, 
	MMSession session)
    throws CommandFaultException, RequestParameterException, CommandAlertException {
	DisplayObjectIdentifier objectId = req_params.getDisplayObjectIdentifier("objectId");
	DisplayObjectIdentifier versionId = req_params.getDisplayObjectIdentifier("modelId");
	// The delimiter parameter defaults to a comma when it is absent, and CSVOptions hands it to
	// the CSVWriter below as the separator.
	CSVOptions csvOpt = new CSVOptions(req_params.getChar("delimiter", ','));
	
	ComparisonFacade comparisonFacade = new ComparisonFacade(services);
	// set response type 
	resp.setContentType("application/x-download");
	
	try{
	    ServletOutputStream out = resp.getOutputStream();
	    BufferedWriter writer = null;
	    writer = new BufferedWriter(new OutputStreamWriter(out));	    
	    CSVWriter csv = new CSVWriter(writer, csvOpt.getSeparator());
	    
	    //set header info for the csv file
	    resp.setHeader("Content-Disposition", "attachment; filename=Comparison Report.csv");
	    
	    ArrayList<UIObjectChangeInfo> changesHistory = comparisonFacade.getObjectChangeHistory(objectId, versionId);
	    
	    //write the headers
	    csv.writeNext(new String[] { "Object", "Change", "From", "To" });
	    
	    //write each line
	    for (UIObjectChangeInfo changeInfo : changesHistory) {
		
		//indent when displaying children objects inside containers
		String oName = changeInfo.oName;
		String mitiType = changeInfo.mitiType;
		
		// Type names match case-insensitively. For example, an object of type "attribute" named
		// "ID" is written as four spaces followed by "ID", a "Class" named "Order" as two spaces
		// followed by "Order", and any other type has no indent.
		if ("Class".equalsIgnoreCase(mitiType) || 
			"Classifier".equalsIgnoreCase(mitiType) ||
			"SQL View Entity".equalsIgnoreCase(mitiType)) {
		    oName = "  " + oName;
		}else if ("Feature".equalsIgnoreCase(mitiType) ||
			"Attribute".equalsIgnoreCase(mitiType)) {
		    oName = "    " + oName;
		}
		
		
		
		String attrName = changeInfo.attrName; 
		String attrFrom = null; 
		String attrTo = null; 
		
		// A row with no attribute name leaves the Change, From and To columns null, so only
		// attribute changes carry old and new values.
		if (attrName != null) {
		    attrFrom = changeInfo.attrFrom; 
		    attrTo = changeInfo.attrTo; 
		}
		
		csv.writeNext(new String[] { oName, attrName, attrFrom, attrTo });
	    }
	    
	    //close file
	    csv.close();
	}catch(WebServiceException | ListObjectException | AuthException | IOException exc){
	    throw new CommandFaultException(exc);
	}
    }
}
