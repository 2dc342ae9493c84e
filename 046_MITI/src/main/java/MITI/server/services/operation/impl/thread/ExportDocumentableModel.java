/*
 * Exports a stored model version through a remote MIMB server, reading the retrieved backup with
 * the Data Documenter import bridge and writing with the export bridge and parameters the caller
 * supplies. The constructor hands the superclass a fresh temporary directory.
 * processRetrievedContent builds import parameters from model.bkp in getXmiDirectory(), an
 * optional subset list and an optional annotation CSV of comments and labels, then runs one
 * import/export call on the server's driver. freeTemporaryResources deletes whatever directory
 * getXmiDirectory() returns.
 */
package MITI.server.services.operation.impl.thread;

import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIRDate;
import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.csv.CSVWriter;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import org.xml.sax.SAXException;

public class ExportDocumentableModel extends RetrieveModel{
	
	private ObjectIdentifier mimbServerId = null;
	/**
	 * Object ids joined into the import bridge's Subset parameter; null or empty yields an empty
	 * Subset value.
	 */
	private ObjectIdentifier[] subsetIds = null;
	protected MimbTransformationParameter mimbParameters = null;
	private boolean allFilesAreOnMimbServer = false;
	/**
	 * Zero skips comments; any other value is written as the MIR Type column of every comment row.
	 * The constructor always overwrites this default and the labels one.
	 */
	protected byte exportComments = 2;
	protected byte exportLabels = 0;
	
	public ExportDocumentableModel(Services services,
			ObjectIdentifier modelVersionId,
			byte exportComments,
			byte exportLabels,
			ObjectIdentifier mimbServerId,
			MimbTransformationParameter mimbParameters,
			boolean allFilesAreOnMimbServer,
			ObjectIdentifier[] subsetIds)
			throws IOException, ServiceException {
		// The directory from createTempDir() goes to the superclass, and the fields below are set
		// only after that call returns.
		super(services,
				"Export model version",
				modelVersionId,
				createTempDir());
		this.exportComments = exportComments;
		this.exportLabels = exportLabels;
		this.mimbServerId = mimbServerId;
		this.mimbParameters = mimbParameters;
		this.allFilesAreOnMimbServer = allFilesAreOnMimbServer;
		this.subsetIds = subsetIds;
	}

	@Override
	protected void freeTemporaryResources() {
		// The null check makes cleanup a no-op when no directory is set.
		if(this.getXmiDirectory() != null){
			deleteDirectory(this.getXmiDirectory());
		}
	}

	@Override
	protected boolean processRetrievedContent() throws IOException,
			SAXException, ServiceException, AuthenticationException,
			AuthorizationException {
		SessionHandle session = getOperationSession();
		String serverUrl = this.services.getIntegrationServer().getServerName(session, mimbServerId);
		OPER.MSG_MIMB_SERVER_URL.log(serverUrl);
		
		// Import side: the retrieved model backup is read by the Data Documenter bridge
		MimbTransformationParameter importParams
			= new MimbTransformationParameter
					(MBLST.BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT.getBridge_Id());
		importParams.addParameter("File", new File(getXmiDirectory(), "model.bkp").getAbsolutePath());
		
		// Joins ids without a trailing separator, e.g. ids 5, 7 and 9 give "5,7,9"; with no ids
		// Subset is still sent, as an empty string.
		if(subsetIds != null && subsetIds.length > 0){
	    	StringBuilder sb = new StringBuilder();
	    	for(int i = 0; i < subsetIds.length; i++){
	    		sb.append(subsetIds[i].getObjectId());
	    		if(i < subsetIds.length - 1){
	    			sb.append(",");
	    		}
	    	}
			importParams.addParameter("Subset", sb.toString());
		}else{
			importParams.addParameter("Subset", "");
		}

		// Comments and labels are looked up under the root model id resolved from the operation's
		// object, not under the version id itself.
		ObjectIdentifier rootModelId = this.services.getRepository().getRootModelId(session, getOperationObjectId());
		
	    Comment[] comments = exportComments == 0 ?
	    		new Comment[0] : this.services.getRepository().listCommentedTechnicalEntities(session, rootModelId);

	    Collection<Label> labels = exportLabels == 0 ? 
	    		Collections.emptyList() : this.services.getRepository().listTechnicalLabels(session, rootModelId, false).keySet();

	    // The annotation file is written and its path added to the import parameters only when at
	    // least one comment or label was found; otherwise the bridge gets no annotation parameter.
	    if(comments.length > 0 || !labels.isEmpty()){
			File annotFile = File.createTempFile("comments", ".csv");
			CSVWriter csvw = new CSVWriter(new FileWriter(annotFile));
			csvw.writeNext( new String[]{"Object Id",
						"Annotation Type",
						"MIR Type",
						"Author",
						"Creation Date",
						"Modification Date",
						"Importance",
						"Status",
						"Text"});

			if(comments.length > 0){
				for (Comment comment : comments) {
					MIRDate creationDate = new MIRDate(comment.getCreationTime());
					MIRDate modificationDate = new MIRDate(comment.getModificationTime());
					Grantee grantee = this.services.getAuthorization().getGrantee(session, comment.getUserId());
					// One row per comment; a missing grantee leaves Author empty, and Importance
					// and Status are always "0".
					csvw.writeNext(new String[]{String.valueOf(comment.getEntity().getId().getObjectId()),
							"User Defined Comment",
							String.valueOf(exportComments),
							grantee != null ? grantee.getName() : "",
							creationDate.toString(),
							modificationDate.toString(),
							String.valueOf(0),
							String.valueOf(0),
							comment.getText()
					});
				}
			}
			
			if(!labels.isEmpty()){
				
				for (Label label : labels) {
					// Each label yields one row per entity carrying it, so a label on three
					// entities gives three rows, each with the label name as Text and blank
					// author, date, importance and status.
					for (Entity e : this.services.getRepository().listLabeledTechnicalEntities(session, label.getName(), rootModelId, false)) {
						csvw.writeNext(new String[]{String.valueOf(e.getId().getObjectId()),
								"User Defined Label",
								String.valueOf(exportLabels),
								"",
								"",
								"",
								"",
								"",
								label.getName()
						});
					}
				}
			}
			
			// Closing flushes the CSV before its path is handed to the bridge.
			csvw.close();
			importParams.addParameter(MPROC.BP_ANNOTATION_FILE.getParameterId(),
							annotFile.getAbsolutePath());

		}
	    
	    
		LoggerStreamLog logger = new LoggerStreamLog(MIRLogger.getLogger());
		RemoteMimbDriver mimbDriver =((IntegrationServerInternal) services.getIntegrationServer()).getMimbDriver(session, mimbServerId);
		mimbDriver.setEnvironment(this);

		// Runs import and export in one call with BASIC validation, logging through MIRLogger; the
		// flag after the export parameters is the negation of allFilesAreOnMimbServer.
		boolean success = mimbDriver.executeImportExport(
				importParams.getBridgeId(), null, importParams.getParameters(), true,		    	
		    	mimbParameters.getBridgeId(), null, mimbParameters.getParameters(),    	
		    	!allFilesAreOnMimbServer, ValidationLevelType.BASIC, logger);
		// The driver is released before the result is checked, so both outcomes deinitialize it.
		mimbDriver.deinit();
		if (!success) {
			return false;
		} 
		
		return true;
	}

	

}
