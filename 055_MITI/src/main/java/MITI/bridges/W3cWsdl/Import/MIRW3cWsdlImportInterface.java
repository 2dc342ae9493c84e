/*
 * Connects the WSDL import bridge to the bridge host. It declares a single input parameter, a WSDL
 * file. To run or test the bridge, it builds a class path of four jars under the environment's
 * Java directory and hands it, with the bridge class name, to JavaBridgeExec. Import and test each
 * rebuild the class path first, and browsing is refused with an exception.
 */
package MITI.bridges.W3cWsdl.Import;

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
import MITI.messages.MIRW3cWsdl.MBI_WSDL;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRW3cWsdlImportInterface implements BridgeInterface
{
   /**
    * Fully qualified name of the class that JavaBridgeExec is told to run; it is only a string, so
    * renaming that class means changing this value too.
    */
   private static final String BRIDGE_CLASS = "MITI.bridges.W3cWsdl.Import.MIRW3cWsdlImport";
   
   public Parameters getParameters()
   {
	   Parameters parameters = new Parameters();
	   // Extensions offered for the file parameter, written without the leading dot.
	   String[] extensions = new String[]{"wsdl"};
	   Parameter.OpenMode mode = Parameter.OpenMode.DEFAULT;
	   parameters.addParameter(MBI_WSDL.BP_FILE, true, extensions, mode, true);
	   return parameters;
   }
   
   public boolean run(String bridgeName, File file, MimbOptions options,
      BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
   {
      // The class path is rebuilt on every call, so the jar check and its warning happen once per
      // run rather than once per instance.
      ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);
      // The input file is mapped through getMultiModelFile before import, and the specification
      // comes from getSpecification for the same bridge name; true is returned whenever no
      // exception escapes.
      new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, bridgeEnvironment)
            .javaImport(MIRMixManager.getMultiModelFile(file), options, getSpecification(bridgeName));
      return true; 
   }

   public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
   {
      ClassPath classPath = new ClassPath();
      File javaDirectory = bridgeEnvironment.getJavaDirectory();
      // The non-short-circuit & makes every append run even after one fails, so all four jars are
      // tried; with && the jars after the first missing one would never be added.
      if (!(classPath.appendRelativeFilePath(javaDirectory, "W3cWsdl.jar", logger, true)
         & classPath.appendRelativeFilePath(javaDirectory, "axis2/wsdl4j-1.6.3.jar", logger, true)
         & classPath.appendRelativeFilePath(javaDirectory, "W3cXmlSchema.jar", logger, true)
         & classPath.appendRelativeFilePath(javaDirectory, "XMLSchema/xmlschema-core-2.2.4.jar", logger, true)))
      {
         // Only a warning: the class path is still returned with whatever jars were appended.
         BLIB.SOME_JARS_NOT_FOUND.log(logger);
      }
      return classPath;
   }

   public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
   {
      ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);
      new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, bridgeEnvironment).javaTest(options);
      return true;
   }

   public boolean browse(String bridgeName, File file, String predefinedPattern, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
   {
      // Always throws, with an unsupported-operation message naming this bridge and the "browse"
      // operation.
      throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("W3cWsdlImport", "browse"));
   }

  public  BridgeSpecification getSpecification(String bridgeName) throws MIRException
   {
      // Hands the bridge name, the false flag, the spec literal, the MBI_WSDL prefix and this
      // class on to buildSpecification unchanged.
      return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_W3CWSDL_IMPORT, MBI_WSDL.prefix(), this.getClass());
   }
   
}
