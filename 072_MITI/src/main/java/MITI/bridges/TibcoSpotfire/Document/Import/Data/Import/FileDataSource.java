package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Contains all of the information for a FileDataSource
 * 
 *
 */
public abstract class FileDataSource extends DataSource {
	/**
	 * The class is abstract: concrete file sources extend it, and their parse must call this one
	 * for FilePath and DataOriginIsStream to be filled.
	 */
	private String filePath;
	private boolean dataOriginIsStream;
	
	/**
	 * Creates a new FileDataSource
	 */
	public FileDataSource() {
		
	}

	/* (non-Javadoc)
	 * @see MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource#parse(MITI.bridges.dom.MIRDOMElement, MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil)
	 */
	@Override
	public void parse(MIRDOMElement element, DOMUtil utils) {
		// The DataSource fields are read first, then the two fields this class adds.
		super.parse(element, utils);
		filePath = utils.getFieldStringValue(element, "FilePath");
		dataOriginIsStream = utils.getFieldBooleanValue(element, "DataOriginIsStream");
	}

	/**
	 * @return the FilePath of the FileDataSource
	 */
	public String getFilePath() {
		return filePath;
	}
	
	/**
	 * Sets the FilePath of the FileDataSource
	 * 
	 * @param filePath is the String object containing the FilePath of the FileDataSource
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * @return if the data origin of the FileDataSource is a stream
	 */
	public boolean isDataOriginIsStream() {
		return dataOriginIsStream;
	}

	/**
	 * Sets the dataOriginIsStream of the FileDataSource
	 * 
	 * @param dataOriginIsStream specifies if the data origin is a stream
	 */
	public void setDataOriginIsStream(boolean dataOriginIsStream) {
		this.dataOriginIsStream = dataOriginIsStream;
	}

}
