/*
 * Declares the user options of a repository import bridge and hands the real work to an import
 * class, which a separate Java bridge execution loads by name using a classpath of two jars from
 * the environment's Java directory. Each of run, test and browse rebuilds that classpath through
 * configureClassPath, creates a new JavaBridgeExec for the same class name, and calls javaImport,
 * javaTest or javaBrowse. Run and browse first parse the spec file through getSpecification.
 * Nothing is kept between calls, and each of the three returns true whenever the exec call returns
 * without throwing, so failures reach the caller only as MIRException.
 */
package MITI.bridges.EmbarcaderoErStudioRepository.Import;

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
import MITI.messages.MIREmbarcaderoErStudio.MBI_EERS;
import MITI.messages.MIREmbarcaderoErStudioRepository.MBI_EERR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIREmbarcaderoErStudioRepositoryImportInterface implements BridgeInterface {
    /**
     * Passed by name to each JavaBridgeExec together with the classpath from configureClassPath,
     * so renaming or moving the import class means updating this string.
     */
    private static final String BRIDGE_CLASS = "MITI.bridges.EmbarcaderoErStudioRepository.Import.MIREmbarcaderoErStudioRepositoryImport";   

    /**
     * Returns the parameters of the bridge.
     * 
     * @return the parameters of the bridge
     * @exception MIRException Occurs when trouble getting parameters
     */
    @Override
    public Parameters getParameters ()    
        throws MIRException {
        // The user name is the only option added with true as the second argument. Three options
        // come from this bridge's MBI_EERR literals, three are shared with the MBI_EERS literals,
        // and the worker-thread count comes from BLIB.
        Parameters parameters = new Parameters ();
        parameters.addParameter(MBI_EERR.BP_USER_NAME, true, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_EERR.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);        
        parameters.addParameter(MBI_EERR.BP_REPOSITORY_SUBSET, false, null, Parameter.OpenMode.DEFAULT, true);        
        parameters.addParameter(MBI_EERS.BP_IMPORT_UDPS, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_EERS.BP_IMPORT_OWNER_SCHEMAS, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_EERS.BP_IMPORT_MAPPINGS, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(BLIB.BP_WORKER_THREADS, false, null, Parameter.OpenMode.DEFAULT, true);       
        return parameters;
    }
    
    @Override
    public boolean run (String specFile, File paramFile, MimbOptions mimbOpts, BridgeEnvironment env, MIRLogger logger)    
            throws MIRException {
        ClassPath classPath = configureClassPath(mimbOpts,env,logger);     
        // The parameter file goes through MIRMixManager.getMultiModelFile before import, whereas
        // browse passes it on unchanged.
        new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, env).javaImport(
                MIRMixManager.getMultiModelFile(paramFile), mimbOpts, getSpecification(specFile));
        return true;
    }
    
    @Override
    public ClassPath configureClassPath(MimbOptions mimbOpts, BridgeEnvironment env, MIRLogger logger) 
        throws MIRException {
        ClassPath classpath = new ClassPath();          
         
        File jarDir  = env.getJavaDirectory();
        boolean appendOk = true;      
        // The non-short-circuit &= still appends the second jar when the first is missing, and one
        // SOME_JARS_NOT_FOUND warning then covers either or both. The partial classpath is still
        // returned and used.
        appendOk &= classpath.appendRelativeFilePath(jarDir,"EmbarcaderoErStudio.jar",logger,true);
        appendOk &= classpath.appendRelativeFilePath(jarDir,"EmbarcaderoErStudioRepository.jar",logger,true);
        if (!appendOk) {BLIB.SOME_JARS_NOT_FOUND.log(logger);}  

        return classpath;
    }
    
    @Override
    public boolean test(String specfile, MimbOptions mimbOpts, BridgeEnvironment env, MIRLogger logger) throws MIRException {
        ClassPath classPath = configureClassPath(mimbOpts, env, logger);
        new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, env).javaTest(mimbOpts);
        return true;
    }  

    @Override
    public boolean browse(String specFile, File paramFile, String model, MimbOptions mimbOpts, BridgeEnvironment env, MIRLogger logger) throws MIRException {
        ClassPath classPath = configureClassPath(mimbOpts, env, logger);
        new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, env).javaBrowse(paramFile, mimbOpts, getSpecification(specFile), model);
        return true;
    }

    /**
     * Gets the BridgeSpecification for the bridge
     * @param specFile String filename for the specification
     * @return the BridgeSpecification parsed from the filename
     * @throws MIRException Issues parsing the bridge specification file
     */
    public BridgeSpecification getSpecification(String specFile) throws MIRException {
        // Ties the spec file to this bridge's description key and the MBI_EERR prefix, with this
        // class as the final argument.
        return MIRModelBridges.buildSpecification(specFile, false, MBLST.BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT, MBI_EERR.prefix(), this.getClass());    
    }
}
