/*
 * Exports a model to ER/Studio in two stages: the MIX exporter writes the model to a temporary XML
 * file, then a local MIMB driver imports that file and runs the ER/Studio export bridge picked by
 * the version option. Both test and run call decodeOptions first, because prepareExportOptions and
 * getBridgeId read the bo_ fields it fills. Driver messages pass through the inner log class and
 * become events in the MIR logger. Driver, remote and I/O errors are logged rather than rethrown,
 * and the driver is deinitialized in a finally block whatever the outcome.
 */
package MITI.bridges.EmbarcaderoErStudio.Export;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIREmbarcaderoErStudio.MBE_EERS;
import MITI.mimb.executable.oem.OEM;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;
import MITI.util.log.LogContext;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

/**
 * Model Import-Export Bridge specification:<br>
 * Bridge Type: export (file)<br>
 * <br>
 * Delegate class for the model export to Embarcadero ER/Studio;<br>
 * does the actual work by invoking external driver tool
 * 
 */
public class MIREmbarcaderoErStudioExport extends JavaBridge implements ModelExport, ModelTest
{
    /**
     * Adapts the driver's Log callback so that each driver message is re-emitted on the MIR logger
     * given at construction.
     */
    private class MIMBDriverLog extends Log
    {
        // log to user interface
        private MIRLogger _log = null;

        public MIMBDriverLog(MIRLogger log)
        {
            this._log = log;
        }

        public void printMimbLog(LogType log)
        {
            MessageType[] mt = log.getMessage();
            // A response with no message array has nothing to forward, so it is ignored.
            if (mt == null)
                return;

            for (MessageType m : mt)
            {
                // The session id is read from the calling thread's log context for each message,
                // so forwarded events belong to the session that runs the bridge.
                SessionHandle sid = LogContext.getLogContext().getSessionId();

                // create LogEvent
                LogEvent e = new LogEvent();
                e.setThreadId(m.getThreadId());
                e.setCode(m.getCode());
                // The level is parsed from the string value of the message type, so driver
                // severities map onto MIR levels.
                e.setLevel(MessageLiteral.parseLevel(m.getType().getValue()));
                e.setSessionId(sid);
                e.setStackTrace(m.getStackTrace());
                e.setText(m.get_value());
                // The driver timestamp is a calendar; LogEvent stores epoch milliseconds.
                e.setTime(m.getTimestamp().getTimeInMillis());

                // log it
                this._log.log(e);
            }
        }
    }

    /**
     * Raw option strings for the driver; they stay null until decodeOptions runs and are reread on
     * each test or run call.
     */
    private String		  			bo_version;
    private String		  			bo_file;
    private String 					bo_exportDimensionalProps;
    private String					bo_encoding;
    private String					bo_exportMappings;
    private String 					bo_exportSummaryLineage;
    private String 					bo_exportFKIndexes;
    
    /**
     * Logger
     */
    private MIRLogger logger = MIRLogger.getLogger();

    /**
     * Returns the driver's test verdict; any caught driver, remote or I/O error leaves the result
     * false after it is logged.
     */
    @Override
    public boolean test(BridgeOptions options) throws MIRException
    {
        // extract bridge options
        this.decodeOptions(options);

        // create MIMB Driver
        MimbDriver md = this.createDriver(MIRSetup.getDefault());

        // create the Log redirection to MIR logger
        MIMBDriverLog dlog = new MIMBDriverLog(this.logger);
        
        boolean result = false;
        
        try
        {
        	// invoke test
            String bridgeId = this.getBridgeId();
        	// The bridge information returned here must be passed back to md.test along with the
        	// bridge id.
        	GetBridgeInformationResponse resp = md.getBridgeInfo(
        			bridgeId, DirectionType.EXPORT);
        	
        	Map<String, String> optionsMap = this.prepareExportOptions();
        	
        	result = md.test(bridgeId, DirectionType.EXPORT, resp, optionsMap,
        			dlog);
        }
        catch (MimbErrorResponse e)
        {
        	// error log was produced by Log redirection
        	MBE_EERS.EXCEPTION.log(this.logger, e, e.getErrorCode());
        }
        catch (RemoteException e)
        {
        	// log remote exception
        	MBE_EERS.EXCEPTION.log(this.logger, e, e.getMessage());
        }
        catch (IOException e)
        {
        	MBE_EERS.EXCEPTION.log(this.logger, e, e.getMessage());        	
        }
        finally
        {
            // The driver is created before the try block, so it is deinitialized here on both
            // success and failure paths.
            md.deinit();
        }
        
        return result;
    }

    /**
     * Fails silently to the caller on driver, remote or I/O errors; these are only logged, and the
     * method returns normally.
     */
    @Override
    public void run(MIRStoreModel model, BridgeOptions options,
            MIRMixManager mix_manager) throws MIRException
    {
    	// extract bridge options
        this.decodeOptions(options);
        
        // create MIMB Driver
        MimbDriver md = this.createDriver(MIRSetup.getDefault());

        // create the Log redirection to MIR logger
        MIMBDriverLog dlog = new MIMBDriverLog(this.logger);

        // MIR Model is exported via MIX Bridge, which produces
        // the temporary MIX (XML file)
        // this temporary file is then used as "import" into exporter
        // forming a model export
        File tmpFile = MIRBridgeLib.makeTempFile("MIR", ".xml");
    	// The MIX exporter serializes the in-memory model into the temporary file that the driver
    	// then imports.
    	MIRMIXExport exporter = new MIRMIXExport((byte) 2);
        
        try
        {
        	// The temporary file must be complete before the driver reads it as the source of the
        	// import side.
        	exporter.run(tmpFile, model);

        	// invoke bridge via CTM Driver
			// IMPLEMENTATION OF IMPORT / EXPORT PROCESS
        	
        	// import bridge
        	String importBridgeId = "MetaIntegrationXml";
        	// The import side always uses the MetaIntegrationXml bridge, pointed at the temporary
        	// file through its "File" option.
        	GetBridgeInformationResponse importInfoResponse = md.getBridgeInfo(
        			importBridgeId, DirectionType.IMPORT);
            Map<String, String> importOptions = new HashMap<String, String>();
            importOptions.put("File", tmpFile.getPath());
            
        	// export bridge
            String exportBridgeId = this.getBridgeId();
        	GetBridgeInformationResponse exportInfoResponse = md.getBridgeInfo(
        			exportBridgeId, DirectionType.EXPORT);
        	
        	// N.B. exception will be thrown if something goes wrong
            Map<String, String> exportOptions = this.prepareExportOptions();
            
        	// One driver call chains both halves: it imports the temporary XML and exports the
        	// result to the ER/Studio file, with basic validation and messages sent through dlog.
        	md.executeImportExport(
					importBridgeId, importInfoResponse, importOptions,
					exportBridgeId, exportInfoResponse, exportOptions,
					ValidationLevelType.BASIC, dlog, MessageLiteral.NONE);
        }
        catch (MimbErrorResponse e)
        {
        	// error log was produced by Log redirection
        	MBE_EERS.EXCEPTION.log(this.logger, e, e.getErrorCode());
        	// Returning here still runs the finally block, so the temporary file is removed and
        	// the driver released.
        	return;
        }
        catch (RemoteException e)
        {
        	// log remote exception
        	MBE_EERS.EXCEPTION.log(this.logger, e, e.getMessage());
        	return;
        }
        catch (IOException e)
        {
        	MBE_EERS.EXCEPTION.log(this.logger, e, e.getMessage());        	
        	return;
        }
        finally
        {
            // The temporary file is deleted whether or not the export succeeded, then the driver
            // is deinitialized.
            tmpFile.delete();
            md.deinit();
        }        
    }

    /**
     * Copies every option this bridge declares into fields, so the option map and the bridge
     * choice see the same values.
     */
    private void decodeOptions(BridgeOptions options) throws MIRException
    {
    	this.bo_file = options.getValue(MBE_EERS.BP_FILE);
		this.bo_version = options.getValue(MBE_EERS.BP_VERSION);
		this.bo_exportDimensionalProps = options.getValue(MBE_EERS.BP_EXPORT_DIMENSIONAL_PROPERTIES);
		this.bo_encoding = options.getValue(MBE_EERS.BP_ENCODING);
		this.bo_exportMappings = options.getValue(MBE_EERS.BP_EXPORT_MAPPINGS);
		this.bo_exportSummaryLineage = options.getValue(MBE_EERS.BP_EXPORT_SUMMARY_LINEAGE);
		this.bo_exportFKIndexes = options.getValue(MBE_EERS.BP_EXPORT_FK_INDEXES);
    }
    
	/**
	 * Keys are the driver-side parameter ids of each option; values that were not set are put into
	 * the map as null.
	 */
	private Map<String, String> prepareExportOptions()
	{
		// BP_FILE, BP_VERSION, BP_EXPORT_DIMENSIONAL_PROPERTIES, BP_ENCODING,
		// BP_EXPORT_MAPPINGS, BP_EXPORT_SUMMARY_LINEAGE, BP_EXPORT_FK_INDEXES
		
		// prepare options that are accepted directly by MIMB CTM driver
		Map<String, String> result = new HashMap<String, String>();
		result.put(MBE_EERS.BP_FILE.getParameterId(), this.bo_file);
		result.put(MBE_EERS.BP_VERSION.getParameterId(), this.bo_version);
		result.put(MBE_EERS.BP_EXPORT_DIMENSIONAL_PROPERTIES.getParameterId(), this.bo_exportDimensionalProps);
		result.put(MBE_EERS.BP_ENCODING.getParameterId(), this.bo_encoding);
		result.put(MBE_EERS.BP_EXPORT_MAPPINGS.getParameterId(), this.bo_exportMappings);
		result.put(MBE_EERS.BP_EXPORT_SUMMARY_LINEAGE.getParameterId(), this.bo_exportSummaryLineage);
		result.put(MBE_EERS.BP_EXPORT_FK_INDEXES.getParameterId(), this.bo_exportFKIndexes);
		
		return result;
	}
	
    /**
     * Maps the version option to a driver bridge id, for example the 16.5 and "latest" ids both
     * pick the 16.5.0 bridge, and 9.0 and 8.5 share the 8.5.0 bridge; a version matching none of
     * the cases yields null.
     */
    private String getBridgeId()
    {
    	String result = null;
    	
    	// select exporter bridge
    	if (this.bo_version.equals(MBE_EERS.BP_VERSION_ENUM_16_5.getId()) || 
    			this.bo_version.equals(MBE_EERS.BP_VERSION_ENUM_LATEST.getId()))
    		result = MBLST.BRIDGE_SPEC_EMBARCADEROERSTUDIO1650_EXPORT.getBridge_Id();
    	else if (this.bo_version.equals(MBE_EERS.BP_VERSION_ENUM_16_0.getId()))
    		result = MBLST.BRIDGE_SPEC_EMBARCADEROERSTUDIO1600_EXPORT.getBridge_Id();
        else if (this.bo_version.equals(MBE_EERS.BP_VERSION_ENUM_9_5.getId()))
        	result = MBLST.BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT.getBridge_Id();
        else if (this.bo_version.equals(MBE_EERS.BP_VERSION_ENUM_9_0.getId()) 
        		|| this.bo_version.equals(MBE_EERS.BP_VERSION_ENUM_8_5.getId()))
        	result = MBLST.BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT.getBridge_Id();
        else if (this.bo_version.equals(MBE_EERS.BP_VERSION_ENUM_8_0.getId()))
        	result = MBLST.BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT.getBridge_Id();
        else if (this.bo_version.equals(MBE_EERS.BP_VERSION_ENUM_7_5.getId()))
        	result = MBLST.BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT.getBridge_Id();
        else if (this.bo_version.equals(MBE_EERS.BP_VERSION_ENUM_7_0.getId()))
        	result = MBLST.BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT.getBridge_Id();
        
        // Both test and run pass this id to getBridgeInfo and to the driver call.
        return result;
    }
    
    /**
     * Builds a local driver rooted at the MIMB home directory of the given setup, identified by
     * the caller id from the environment's OEM code.
     */
    private MimbDriver createDriver(MIRSetup setup)
    {
        // MIMB OEM caller id
        String mimbOemCode = OEM.getEnvOemCode().getCallerId();

        // MIMB home directory
        String mimbHome = setup.getHomeDirectory().getPath();

        // create MimbDriver
        return new LocalMimbDriver(mimbHome, mimbOemCode);
    }
}
