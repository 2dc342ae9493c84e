/*
 * Imports a model into a glossary by running a remote bridge transformation into a single XML file
 * and reading that file back as a model. The constructor creates the temporary file. execute calls
 * prepareContentFiles, which runs the caller's import bridge with an XML export bridge that writes
 * into that file, then parses the file only when it exists and is non-empty. execute returns false
 * for a null model or an abort request; otherwise it passes the model to the glossary's
 * importModel and deletes the file. IOException, SAXException and MIRException are rethrown as
 * ServiceException.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIRModel;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryInternal;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.repository.serialization.ModelXmlReader;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * Import Metaintegration model via MIMB into selected Glossary
 * 
 */
public class ImportMIMBIntoGlossary extends ModelOperationThread 
{
     // bridge parameters 
     private MimbTransformationParameter mimbParameters;
     
     // MIMB server ObjectIdentifier
     private ObjectIdentifier mimbServerId;
    
     // Import files 
     private File xmiFile;
     
     // glossary ObjectId 
     private ObjectIdentifier glossaryObjectId;

    /**
     * Creates model importer for Business Terms.
     * 
     * @param services service
     * @param operationId the operation identifier
     * @param glossaryObjectId the glossary objectId
     * @param mimbParameters the mimb transformation parameter
     * @param mimbServerId the mimb server identifier
     * @throws ServiceException
     * @throws IOException
     */
    public ImportMIMBIntoGlossary(Services services,
                                  ObjectIdentifier operationId, 
                                  ObjectIdentifier glossaryObjectId,
                                  MimbTransformationParameter mimbParameters,
                                  ObjectIdentifier mimbServerId) throws IOException, ServiceException {
        // The operationId becomes the operation's own identifier; the glossary target is kept
        // separately in glossaryObjectId.
        super(services, "Import glossary using mimb", operationId);
        this.glossaryObjectId = glossaryObjectId;
        this.mimbParameters = mimbParameters;
        this.mimbServerId = mimbServerId;
        // The temporary file exists from construction onward, which is why the constructor
        // declares IOException; its name starts with MIR_ and ends with .xml.
        xmiFile = File.createTempFile("MIR_", ".xml");
    }

    /**
     * Executes the Mimb import.
     * 
     * @return the sucess value
     * @throws AuthenticationException
     * @throws AuthorizationException
     * @throws ServiceException
     */
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            MIRModel mirModel = prepareContentFiles();
            // null covers both a failed bridge run and an output file that is missing or empty.
            if (mirModel == null) {
                return false;
            }
            // The abort check comes after the remote run and parsing but before the glossary is
            // changed.
            if (isAbortRequested() == true) {
                return false;
            }
            ((GlossaryInternal)services.getGlossary()).importModel(getOperationSession(),
                                                                   mirModel,
                                                                   glossaryObjectId,
                                                                   null);
            // Runs only after importModel has returned normally.
            xmiFile.delete();
            return true;
        } catch (IOException exc) {
            // Each checked exception is rewrapped with its message and cause as a
            // ServiceException.
            throw new ServiceException(exc.getMessage(), exc);
        } catch (SAXException exc) {
            throw new ServiceException(exc.getMessage(), exc);
        } catch (MIRException exc) {
            throw new ServiceException(exc.getMessage(), exc);
        }
   }

    /**
     * Execute the import via MIMB
     * 
     * @throws IOException
     * @throws SAXException
     * @throws ServiceException
     * @throws AuthorizationException 
     * @throws AuthenticationException 
     */
    private MIRModel prepareContentFiles() throws IOException, SAXException, MIRException, ServiceException, AuthenticationException, AuthorizationException {
        // The server name is resolved only so that it can be logged before the remote run.
        String serverName = services.getIntegrationServer().getServerName(getOperationSession(), mimbServerId);
        OPER.MSG_MIMB_SERVER_URL.log(serverName);
        

        // The export side writes XML to xmiFile's absolute path, which is the file read back at
        // the end of this method.
        MimbTransformationParameter outputParams = new MimbTransformationParameter(MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT.getBridge_Id());
        outputParams.addParameter("File", xmiFile.getAbsolutePath());
        
        SessionHandle session = getOperationSession();
        // The driver is bound to the session and to the chosen integration server, and
        // setEnvironment then gives it this operation thread.
        RemoteMimbDriver remoteMimbDriver = ((IntegrationServerInternal)services.getIntegrationServer()).getMimbDriver(session, mimbServerId);
        remoteMimbDriver.setEnvironment(this);

        // Both the import and the export bridge get null where bridge information could be passed;
        // BASIC validation is used and output is logged through MIRLogger.
        boolean result = remoteMimbDriver.executeImportExport(mimbParameters.getBridgeId(), null,
                                                              mimbParameters.getParameters(), false,
                                                              outputParams.getBridgeId(), null, outputParams.getParameters(),
                                                              true, ValidationLevelType.BASIC, new LoggerStreamLog(MIRLogger.getLogger()));

        // The driver is released before the result is examined.
        remoteMimbDriver.deinit();
        
        if (result == false) {
            // A failed transformation yields null, which execute turns into a false result.
            return null;
        }
        
        MIRModel mirModel = null;
        
        // A zero-length or absent file yields null instead of a parse attempt, so execute returns
        // false rather than throwing.
        if (xmiFile.exists() == true && xmiFile.length() > 0) {
            ModelXmlReader reader = new ModelXmlReader();
            // Parses the exported XML into a MIRModel; parse failures surface as SAXException or
            // IOException and execute wraps them.
            mirModel = reader.readModel(1, xmiFile);
        }
        return mirModel;
    }
}
