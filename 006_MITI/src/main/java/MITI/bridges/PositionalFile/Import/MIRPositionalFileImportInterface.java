/*
 * Describes the positional file import to the bridge framework: which parameters it takes, how its
 * specification is built, and which class, jar and model file back it.
 */
package MITI.bridges.PositionalFile.Import;

import MITI.MIRException;
import MITI.bridges.file.common.mimb.FileImportBridgeInterfaceCommon;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRPositionalFile.MBI_POSFILE;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;

/**
 * Javabridge interface class for the MIRPositionalFileImport class
 *
 */
public class MIRPositionalFileImportInterface extends FileImportBridgeInterfaceCommon {
   /**
    * Full name of the import class, returned by getBridgeClassName; it must match that class's
    * package and name.
    */
   private static final String BRIDGE_CLASS = "MITI.bridges.PositionalFile.Import.MIRPositionalFileImport";
   
   /**
    * Each call builds a fresh parameter set.
    */
   public Parameters getParameters() throws MIRException {
      Parameters params = new Parameters();
      addCommonParameters(params);
      return params;
   }
   
   protected void addCommonParameters(Parameters params)
   {
       // The file parameter is filtered to the pos extension; the miscellaneous parameter follows
       // with no filter.
       String[] filter = new String[] { "pos" };   
       params.addParameter(MBI_POSFILE.BP_FILE, true, filter, Parameter.OpenMode.DEFAULT, true);    
       params.addParameter(MBI_FILEMCOM.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT ,false);    
   }
   
   @Override
   public BridgeSpecification getSpecification( String args ) throws MIRException
   {
      // The specification draws its text from the positional-file message prefix and bridge spec
      // constant.
      return MIRModelBridges.buildSpecification(args, 
                                                false,
                                                MBLST.BRIDGE_SPEC_POSITIONALFILE_IMPORT,
                                                MBI_POSFILE.prefix(), 
                                                getClass()); 
   }

   @Override
   protected String getBridgeClassName() {
      return BRIDGE_CLASS;
   }

   @Override
   protected String getBridgeJarName() {
      return "PositionalFile.jar";
   }

   @Override
   protected File getMIRMixManagerModelFile(File tempFile) {
      return MIRMixManager.getModelFile(tempFile);
   }

   protected ArtifactId[] getStandAloneFileTypeBridgeDependencies() {
      // Returns null rather than an empty array: no extra standalone dependencies are declared.
      return null;
   }
}
