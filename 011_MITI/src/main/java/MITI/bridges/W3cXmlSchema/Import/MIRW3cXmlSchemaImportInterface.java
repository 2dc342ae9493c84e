/*
 * Describes the XSD import bridge to the host and launches it. getParameters declares the single
 * file option and getSpecification builds the bridge description. Both test and run build a class
 * path from the Java directory and hand BRIDGE_CLASS, which names MIRW3cXmlSchemaImport, to
 * JavaBridgeExec; browse is not supported.
 */
package MITI.bridges.W3cXmlSchema.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRW3cXmlSchema.MBI_XSD;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/*******************************************************************************
 * Bridge interface class used to import XSD to MIR models.
 ******************************************************************************/
public class MIRW3cXmlSchemaImportInterface implements BridgeInterface 
{

	/** The name of the class implementing the bridge. */
	static private final String BRIDGE_CLASS = "MITI.bridges.W3cXmlSchema.Import.MIRW3cXmlSchemaImport";
	
	@Override
	public Parameters getParameters() throws MIRException 
	{
		Parameters bridgeOptions = new Parameters();
		// Only the xsd extension is offered for the file option, which uses the same BP_FILE key
		// that MIRW3cXmlSchemaImport reads back in decodeOptions.
		String[] vExt = {"xsd"};
		bridgeOptions.addParameter(MBI_XSD.BP_FILE, true, vExt, Parameter.OpenMode.DEFAULT, true);
		return bridgeOptions;
	}
	
	@Override
	public boolean run(String modelId, File outModelPath,  MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException 
	{
		ClassPath classPath = configureClassPath(options, bridgeEnvironment, log);
		
		// The import writes to the model file that MIRMixManager derives from outModelPath, and
		// the specification uses the same modelId; the method returns true once javaImport returns
		// without throwing.
		new JavaBridgeExec(log, BRIDGE_CLASS, classPath, bridgeEnvironment)
			.javaImport(MIRMixManager.getModelFile(outModelPath), options, getSpecification(modelId));
		
		return true;
	}
	
	public ClassPath configureClassPath(MimbOptions options,  BridgeEnvironment bridgeEnvironment, MIRLogger log)  throws MIRException 
	{
		ClassPath result = new ClassPath();
		File libPath = bridgeEnvironment.getJavaDirectory();
		// The non-short-circuit &= appends both jars even when the first one is missing; if either
		// append fails, isLoaded becomes false, one warning is logged, and the partial class path
		// is still returned.
		boolean isLoaded = true;
		isLoaded &= result.appendRelativeFilePath(libPath, "W3cXmlSchema.jar", log, true);
		isLoaded &= result.appendRelativeFilePath(libPath, "XMLSchema/xmlschema-core-2.2.4.jar", log, true);
		if (!isLoaded)
			BLIB.SOME_JARS_NOT_FOUND.log(log);
		return result;
	}
	
	@Override
	public boolean test(String modelId, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
	{
		ClassPath cp = configureClassPath(options, bridgeEnvironment, log);
		// Uses the same class path as run, so a missing jar affects test and import alike.
		new JavaBridgeExec(log, BRIDGE_CLASS, cp, bridgeEnvironment).javaTest(options);
		return true;
	}
	
	
	@Override
	public boolean browse(String modelId, File outModelPath, String dummy, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
	{
		// Always throws, and the message names this bridge and the browse operation.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("W3cXmlSchemaImport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String modelId) throws MIRException 
	{
		return MIRModelBridges.buildSpecification(modelId, false, MBLST.BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT, MBI_XSD.prefix(), getClass());
	}


}
