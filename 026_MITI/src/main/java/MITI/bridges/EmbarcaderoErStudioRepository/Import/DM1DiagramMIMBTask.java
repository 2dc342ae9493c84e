package MITI.bridges.EmbarcaderoErStudioRepository.Import;

import MITI.MIRException;
import MITI.bridges.concurrent.MIMBTask;
import MITI.messages.MIREmbarcaderoErStudio.MBI_EERS;
import MITI.messages.MIREmbarcaderoErStudioRepository.MBI_EERR;

import java.io.File;

/**
 * Class used to call MIMB on a set of DM1 files
 */
class DM1DiagramMIMBTask extends MIMBTask
{
	private DM1Diagram dm1Diagram;
	private File	xmiDir;
	private String	bo_importUdps;
	private String	bo_importSchemas;
	private String	bo_importMappings;

	/** 
	 * Constructor 
	 * 
	 * @param dm1Diagram .dm1 file to import
	 * @param xmiDir XMI file directory
	 * @param bo_importUdps Import user defined properties
	 * @param bo_importSchemas Import owner schemas
	 * @param bo_importMappings Import mappings
	 *
	 */
	DM1DiagramMIMBTask(DM1Diagram dm1Diagram, File xmiDir, String bo_importUdps, String bo_importSchemas, String bo_importMappings)
	{
		super(null);

		this.dm1Diagram = dm1Diagram;
		this.bo_importUdps = bo_importUdps;
		this.bo_importSchemas = bo_importSchemas;
		this.bo_importMappings = bo_importMappings;
		this.xmiDir = xmiDir;
	}

	/** Prepare parameters */
	public void prepareParameters() throws MIRException
	{
		// set import options
		setImportBridge("EmbarcaderoErStudio");
		// The file is read from the diagram, so setFile must have been called after a successful
		// download before this task is prepared.
		addImportOption(MBI_EERS.BP_FILE.getParameterId(), dm1Diagram.getFile().getPath());
		addImportOption(MBI_EERS.BP_MODEL_SELECTION.getParameterId(), MBI_EERS.BP_MODEL_SELECTION_ENUM_ALL_MODELS.getId());
		// The physical model name is left empty, and the selection above asks for all models in
		// the file.
		addImportOption(MBI_EERS.BP_PHYSICAL_MODEL_NAME.getParameterId(), "");
		// The three flags are passed through as the raw option strings read by the repository
		// bridge.
		addImportOption(MBI_EERS.BP_IMPORT_UDPS.getParameterId(), bo_importUdps);
		addImportOption(MBI_EERS.BP_IMPORT_OWNER_SCHEMAS.getParameterId(), bo_importSchemas);
		addImportOption(MBI_EERS.BP_IMPORT_MAPPINGS.getParameterId(), bo_importMappings);

		// set export options
		setExportBridge("MetaIntegrationMultiModelXml");
		// run() loads the XMI written to this directory and then deletes it, so it must be unique
		// per task.
		addExportOption("Directory", xmiDir.getPath());
	}
	/**
	 * Method called when the thread is run
	 * 
	 * @return true if the execution works
	 */
	@Override
	public Boolean internalCall()
	{
		return super.internalCall();
	}

	/** Issue a message to display when import starts */
	public void displayStartMessage()
	{
		MBI_EERR.IMPORTING_MODEL.log(dm1Diagram.getName()); 
	}

	/** Issue a message to display in case of error */
	public void displayErrorMessage()
	{
		// The exception may be null here, in which case an empty detail string is logged.
		String msg = exception != null ? exception.getMessage() : "";
		MBI_EERR.COULD_NOT_IMPORT_MODEL.log(exception, dm1Diagram.getName(), msg); 
	}

	/** Return the directory where the XMI files are created */
	public File getXmiDir()
	{
		return xmiDir;
	}

	/** Return the DM1Diagram */
	public DM1Diagram getDm1Diagram()
	{
		return dm1Diagram;
	}


}
