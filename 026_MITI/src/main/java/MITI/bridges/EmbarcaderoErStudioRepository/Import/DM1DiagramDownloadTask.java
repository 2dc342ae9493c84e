package MITI.bridges.EmbarcaderoErStudioRepository.Import;

import MITI.bridges.concurrent.DownloadTask;
import MITI.messages.MIREmbarcaderoErStudioRepository.MBI_EERR;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Class used to download an .dm1 file from the repository
 */
public class DM1DiagramDownloadTask extends DownloadTask
{
	private DM1Diagram	dm1Diagram;
	private File	parameterFile;
	private File	downloadDirectory;
	private ScriptUtils utils;

	/** Constructor */
	public DM1DiagramDownloadTask(File parameterFile, DM1Diagram dm1Diagram, File downloadDirectory, ScriptUtils utils)
	{
		super(null);

		this.parameterFile = parameterFile;
		this.dm1Diagram = dm1Diagram;
		this.downloadDirectory = downloadDirectory;
		this.utils = utils;
	}

	/**
	 * Method call by the download Thread 
	 * 
	 * @throws Exception On script errors
	 */
	public boolean download() throws Exception
	{
		// A true result from the script still becomes false unless the expected file exists under
		// the download directory.
		success = utils.callDownloadScript(parameterFile, dm1Diagram.getName(), MIRLogger.getLogger());
		if (success && !getFile().exists())
			success = false;
			
		return success;
	}

	/** Return the file that has been downloaded */
	public File getFile()
	{
		// The path is derived from the diagram name, so diagram "A.dm1" maps to
		// downloadDirectory/A.dm1. download() and the error message use the same derivation.
		return new File(downloadDirectory, dm1Diagram.getName());
	}

	/** Issue a message to display when download starts */
	public void displayStartMessage()
	{
		MBI_EERR.RETRIEVING_MODEL.log(dm1Diagram.getName()); 
	}

	/** Issue a message to display in case of error */
	public void displayErrorMessage()
	{
		MBI_EERR.COULD_NOT_RETRIEVE_MODEL.log(exception, dm1Diagram.getName(), getFile().getPath()); 
	}

}
