/*
 * Streams a semantic mapping report to the client as a CSV download rather than returning JSON.
 * With modelReport true, the semantic mapping service supplies a per-model summary: name, update
 * time, mapping and conflict counts, and path. Otherwise it supplies the individual
 * source-to-target mappings for mappingId and modelId. In both branches the service objects are
 * first copied into UI items, and then each item becomes one CSV row after a fixed header row.
 * Rows go through a buffered writer over the response stream, and the CSV writer is closed once
 * every row is written.
 */
package MITI.web.mm.actions.explorer;

import MITI.sdk.util.HashUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.editor.SemanticReportMappingMultimodelObject;
import MITI.server.services.mapping.editor.SemanticReportMappingObject;
import MITI.util.DateUtil;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UISemanticMappingReportModelItem;
import MITI.web.mm.models.entity.UISemanticMappingReportItem;
import MITI.web.mm.models.entity.UIStableEntity;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Download the semantic mapping report as a CSV file.
 */
public class DownloadSemanticMappingReport extends AbstractAuthenticatedAction
{
    @Override
    public void runCommand (HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mmservice, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier mappingId = params.getObjectIdentifier ("mappingId");
        // The delimiter defaults to a comma when absent; with delimiter set to ';' every row,
        // header included, is semicolon-separated, because the CSV writer takes its separator from
        // these options.
        CSVOptions options = new CSVOptions (params.getChar ("delimiter", ','));
        resp.setContentType ("application/x-download");

        try
        {
            ServletOutputStream output = resp.getOutputStream ();
            BufferedWriter writer = new BufferedWriter (new OutputStreamWriter (output));
            CSVWriter csvWriter = new CSVWriter (writer, options.getSeparator ());
            // The attachment header makes the browser save the output as a file with this name; it
            // is set before any row is written.
            resp.setHeader("Content-Disposition", "attachment; filename=Semantic Mapping Report.csv");
            
            // Get the multimodel report content
            boolean mmReport = params.getBoolean ("modelReport", false);
            if (mmReport)
            {
            	SemanticReportMappingMultimodelObject[] multiModelReport = mmservice.getSemanticMapping().multimodelReport (sessionHandle, mappingId);
            	// When the service returns null this list stays empty, so the file holds only the
            	// header row.
            	List<UISemanticMappingReportModelItem> report = new ArrayList<UISemanticMappingReportModelItem>(1);
                if (multiModelReport != null)
                {
                	for (SemanticReportMappingMultimodelObject mmItem : multiModelReport)
                	{
                		UISemanticMappingReportModelItem uireportItem = new UISemanticMappingReportModelItem();
                		UIStableEntity entity = new UIStableEntity();
                		entity.setEntityId (mmItem.getObjectId ());
                		entity.setName (mmItem.getName ());
                		uireportItem.setModelEntity (entity);
                		uireportItem.setLastUpdateTime (mmItem.getLastUpdateTime ());
                		uireportItem.setMappingCount (mmItem.getMappings ());
                		uireportItem.setConflictCount (mmItem.getConflicts ());
                		// The native id hash is optional, so the hex source hash is set only when
                		// it exists; it is not one of the exported columns.
                		if (mmItem.getNativeIdHash() != null)
                    		uireportItem.setSourceHash (HashUtil.toHexString (mmItem.getNativeIdHash ().getHash ()));
                		
                		// Build the object path
                     	Entity[] path = mmItem.getPath ();
                     	// The path is each entity name, as returned by AppHelper.processName for
                     	// its type, prefixed with a slash. If those return Sales and Orders, the
                     	// path is /Sales/Orders; a null path gives an empty string.
                     	StringBuffer sb = new StringBuffer ();
                     	if (path != null)
                     		for (Entity pathItem : path)
                     		{
                     			sb.append ('/');
                     			sb.append (AppHelper.processName (pathItem.getName (), pathItem.getEntityType ()));
                     		} 
                     	uireportItem.setPath (sb.toString ());
                     	report.add (uireportItem);
                	}
                }
                // Export to CSV format
                csvWriter.writeNext(new String[]{"Name", "Last Update Time", "Number of mappings", "Number of conflicts", "Path"});
                // Each row follows the header order. The update time goes through
                // DateUtil.formatSimpleDate with false as its second argument, and the two counts
                // go through String.valueOf.
                for (UISemanticMappingReportModelItem item : report)
                	csvWriter.writeNext(new String[]{item.getModelEntity ().getName (), 
        			DateUtil.formatSimpleDate (item.getLastUpdateTime (), false), String.valueOf (item.getMappingCount ()), String.valueOf (item.getConflictCount ()),
       				item.getPath ()});
            }
            else
            {            	
            	// modelId is read with the plain getter and passed to the report call next to
            	// mappingId.
            	ObjectIdentifier modelId = params.getObjectIdentifier("modelId");
                SemanticReportMappingObject[] mappings = mmservice.getSemanticMapping().report (sessionHandle, mappingId, modelId);
                List<UISemanticMappingReportItem> report = new ArrayList<UISemanticMappingReportItem> ();

                for (SemanticReportMappingObject mappingItem : mappings)
                {
                    UISemanticMappingReportItem reportItem = new UISemanticMappingReportItem();
                    UIStableEntity uiSrcEntity = new UIStableEntity();
                    // A mapping may have no source entity; the item's source entity is then left
                    // unset, and the export below writes empty name and type cells for it.
                    if (mappingItem.getSrcEntity() != null)
                    {
                    	uiSrcEntity.setName (mappingItem.getSrcEntity().getName ());
                    	uiSrcEntity.setDisplayType(mappingItem.getSrcEntity().getEntityType().getDisplayName ());
                    	reportItem.setSourceEntity (uiSrcEntity);
                    }
                    
                 	// Build the source object path
                 	Entity[] srcPath = mappingItem.getSrcObjectPath ();
                 	StringBuffer sb = new StringBuffer ();
                 	if (srcPath != null)
                 		for (Entity path : srcPath)
                 		{
                 			sb.append ('/');
                 			sb.append (AppHelper.processName (path.getName (), path.getEntityType ()));
                 		}   
                 	reportItem.setSourcePath (sb.toString ()); 
                	
                 	UIStableEntity uiTargetEntity = new UIStableEntity();
                 	// The target side follows the same rule: without a destination entity, the
                 	// target name and type cells are exported empty.
                 	if (mappingItem.getDstEntity() != null)
                 	{
                 		uiTargetEntity.setName (mappingItem.getDstEntity().getName ());
                 		uiTargetEntity.setDisplayType (mappingItem.getDstEntity().getEntityType().getDisplayName ());
                 		reportItem.setTargetEntity (uiTargetEntity);
                 	}
                 	
                 	// Build the target object path 
                 	Entity[] targetPath = mappingItem.getDstObjectPath ();
                 	// A new buffer is needed here; appending to the old one would make every
                 	// target path begin with the source path's text.
                 	sb = new StringBuffer ();
                 	if (targetPath != null)
                 		for (Entity path : targetPath)
                 		{
                 			sb.append ('/');
                 			sb.append (AppHelper.processName (path.getName (), path.getEntityType ()));
                 		}   
                 	reportItem.setTargetPath (sb.toString ());                 	
                 	report.add (reportItem);
                }
                // Export to CSV format
                csvWriter.writeNext(new String[]{"Source Name", "Source Type", "Source Path", "Target Name", "Target Type", "Target Path"});
                for (UISemanticMappingReportItem item : report)
                {
                	// These null checks match the ones made while building the items: a missing
                	// entity gives empty cells, and both paths are always strings, possibly empty.
                	csvWriter.writeNext(new String[]{ item.getSourceEntity () != null ? item.getSourceEntity ().getName () : "", 
                			item.getSourceEntity () != null ?  item.getSourceEntity ().getDisplayType () : "",
                    		item.getSourcePath (), item.getTargetEntity () != null ? item.getTargetEntity ().getName () : "", 
                    		item.getTargetEntity () != null ? item.getTargetEntity ().getDisplayType () : "",
                    		item.getTargetPath ()});
                }
            }
            // Closing the CSV writer ends the download after the last row.
            csvWriter.close ();
         }
         catch (NumberFormatException | IOException | AuthenticationException | AuthorizationException | ServiceException e)
         {
            // NumberFormatException is caught along with I/O and service failures, and all of them
            // are rethrown as CommandFaultException.
            throw new CommandFaultException (e);
        }
    }
}
