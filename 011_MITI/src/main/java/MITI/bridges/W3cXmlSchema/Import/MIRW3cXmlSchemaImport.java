/*
 * Checks one XSD file and imports it as a store model. Both test and run first call decodeOptions,
 * which stores the file option in bo_filePath, and then pass that path to getFile. test stops
 * there and returns true, while run hands the checked file to XmlSchemaModelImport and returns its
 * model.
 */
package MITI.bridges.W3cXmlSchema.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRW3cXmlSchema.MBI_XSD;
import MITI.sdk.MIRStoreModel;

import java.io.File;

/**
 * The XSD model bridge for importing.
 */
public class MIRW3cXmlSchemaImport extends JavaBridge implements ModelImport, ModelTest  
{

	/**
	 * Set by decodeOptions on every test or run call, so it always holds the path from the latest
	 * options.
	 */
	private String bo_filePath;

	/**
	 * The checks run in this order: the file exists, it is not a directory, and it is readable;
	 * the first failing check throws FTL_UNABLE_TO_OPEN_INPUT_FILE with the path and its reason
	 * text.
	 */
	private File getFile(String filePath) throws MIRException
	{
		File f = new File(filePath);
		if(!f.exists())
			throw new MIRException(MBI_XSD.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file does not exist."));
		if(f.isDirectory())
			throw new MIRException(MBI_XSD.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is a directory."));
		if(!f.canRead())
			throw new MIRException(MBI_XSD.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is not readable."));
		return f;
	}

	private void decodeOptions(BridgeOptions options) throws MIRException 
	{
		bo_filePath = options.getValue(MBI_XSD.BP_FILE, true);
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException 
	{
		// get the bridge options
		decodeOptions(options);
		getFile(bo_filePath);
		return true;
	}
	
	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException 
	{
		// get the bridge options
		decodeOptions(options);
		File input = getFile(bo_filePath);

		XmlSchemaModelImport importer = new XmlSchemaModelImport(input, generateMetadataOrigin(), true);
		MIRStoreModel storeModel = importer.importXmlSchemaModel();
		return storeModel;
	}
}
