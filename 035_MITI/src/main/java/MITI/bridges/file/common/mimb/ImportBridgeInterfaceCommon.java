package MITI.bridges.file.common.mimb;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.dataquality.DataQualityUtil;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

/**
 * Execution of the bridge for a model import.
 */
public abstract class ImportBridgeInterfaceCommon implements BridgeInterface
{

    /**
     * Returns the bridge class name.
     *
     * @return the bridge class name.
     */
    protected abstract String getBridgeClassName();

    protected void addCommonParameters(Parameters parameters) {
        parameters.addParameter( MBI_FILEMCOM.BP_FILE_PATH, true, null, Parameter.OpenMode.DEFAULT, false );
        parameters.addParameter( MBI_FILEMCOM.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false );
    }

    @Override
    public Parameters getParameters() throws MIRException
    {
        Parameters parameters = new Parameters();
        addCommonParameters( parameters );
        return parameters;
    }

    protected JavaBridgeExec createJavaBridge( MimbOptions parameters, BridgeEnvironment environment, MIRLogger logger ) throws MIRException
    {
        ClassPath classpath = configureClassPath( parameters, environment, logger );
        JavaBridgeExec javaBridge = new JavaBridgeExec( logger, getBridgeClassName(), classpath, environment );
        disableModulesWarnings( javaBridge );
        javaBridge.configureMiscellaneousOptions( parameters, MBI_FILEMCOM.BP_MISCELLANEOUS );
        return javaBridge;
    }

    /**
     * Disables modules warnings for Java version 9+
     *
     * @param javaBridge
     */
    protected void disableModulesWarnings( JavaBridgeExec javaBridge )
    {
        javaBridge.setJavaUserOptions( "--add-opens java.base/java.io=ALL-UNNAMED --add-opens java.xml/com.sun.org.apache.xerces.internal.util=ALL-UNNAMED" );
    }

    /**
     * Imports a MITI Intermediate Model (MIM), described by its file,
     * within a repository called a MITI Interchange Repository (MIR).
     *
     * @param parameters repository connection parameters
     * @param environment the environment of the bridge
     * @param logger MIRLogger
     * @return True is the import was executed successfully
     * @throws MIRException
     */
    @Override
    public boolean run( final String jobPath, final File mimFile, final MimbOptions parameters, final BridgeEnvironment environment, final MIRLogger logger ) throws MIRException
    {
        JavaBridgeExec javaBridge = createJavaBridge( parameters, environment, logger );
        javaBridge.javaImport( getMIRMixManagerModelFile( mimFile ), parameters, getSpecification( jobPath ) );
        return true;
    }

    /**
     * Returns the model file the import is written to.
     *
     * @param mimFile
     * @return the model file to use for the import
     */
    protected abstract File getMIRMixManagerModelFile( final File mimFile );

    /**
     * Append files to the classpath suppressing slf4j logger.
     *
     * @param classpath
     *            - classpath to append
     * @param files
     *            - files to append
     * @param profiling
     *            - if profiling is performed then slf4j jars are skipped, otherwise all files are appended
     * @param logger
     *            - MIRLogger instance
     */
    public void appendFilesToClassPathSuppressingSlf4j( final ClassPath classpath, final Collection<File> files, final boolean profiling, final MIRLogger logger )
    {
        for (File file : files)
        {
            if (!profiling || (profiling && !file.getName().startsWith( "slf4j" )))
            {
                classpath.appendFilePath( file.getAbsolutePath(), logger );
            }
        }
    }

    public ClassPath configureClassPath( final MimbOptions parameters, final BridgeEnvironment environment, final MIRLogger logger ) throws MIRException
    {
        ClassPath classpath = new ClassPath();
        classpath.appendRelativeFilePath( environment.getJavaDirectory(), "FileMetadataCommon.jar", logger, true );
        return classpath;
    }

    /**
     * Append data quality dependencies if {@link DataQualityOptions} are provided in the command line.
     *
     * @param classpath
     *            - {@link ClassPath}
     * @param options
     *            - {@link MimbOptions}
     * @param bridgeEnvironment
     *            - {@link BridgeEnvironment}
     * @param logger
     *            MIRLogger
     *
     * @return true if data quality dependencies were appended false - otherwise
     *
     * @throws MIRException
     */
    public boolean appendDataQualityDependencies( final ClassPath classpath, final MimbOptions options, final BridgeEnvironment bridgeEnvironment, final MIRLogger logger )
            throws MIRException
    {
        boolean profiling = false;
        String miscelleaneous = options.getOptionValue( MBI_FILEMCOM.BP_MISCELLANEOUS.getText(), false );

        if (DataQualityOptions.hasProfilingOptions( miscelleaneous ))
        {
            profiling = true;
            DataQualityUtil.resolveExternalDependencies( bridgeEnvironment, classpath, logger );
            classpath.appendRelativeFilePath( bridgeEnvironment.getJavaDirectory(), "DataQuality.jar", logger, true );
        }

        return profiling;
    }

    /**
     * Append Cobol dependencies if cb2xml.jar is installed.
     *
     * @param classpath
     *            - classpath
     * @param bridgeEnvironment
     *            - bridge environment
     * @param logger
     *            - MIRLogger instance
     */
    public void appendCobolDependencies( final ClassPath classpath, final BridgeEnvironment bridgeEnvironment, final MIRLogger logger )
    {
        // check if existing dependencies are available

        File cobolLib = new File( bridgeEnvironment.getJavaDirectory(), FileImportBridgeInterfaceCommon.cobolThirdPartyDependencies[0] );

        if (cobolLib.exists())
        {
            classpath.appendFilePath( cobolLib.getAbsolutePath(), logger );
        }
    }

    /**
     * Tests the command line parameters.
     *
     * @param parameters the parameters
     * @param environment the environment
     * @param logger MIRLogger
     * @return True if the test is successful
     * @throws MIRException in case of error
     */
    @Override
    public boolean test( final String jobPath, final MimbOptions parameters, final BridgeEnvironment environment, final MIRLogger logger ) throws MIRException
    {
        createJavaBridge( parameters, environment, logger ).javaTest( parameters );
        return true;
    }

    /**
     * Browses the source and writes a MITI model (MIM) file describing it.
     *
     * @param parameters the bridge parameters
     * @param environment the environment of the bridge
     * @param logger MIRLogger
     * @return True is the browse was executed successfully
     * @throws MIRException in case of error
     */
    @Override
    public boolean browse( final String jobPath, final File mimFile, final String specifications, final MimbOptions parameters, final BridgeEnvironment environment, final MIRLogger logger )
            throws MIRException
    {
        createJavaBridge( parameters, environment, logger ).javaBrowse( mimFile, parameters, getSpecification( jobPath ), specifications );
        return true;
    }

    protected Parameters addParameterAfter( final BridgeOptionLiteral afterLiteral, final Parameters parameters, final BridgeOptionLiteral addLiteral, final boolean isRequired,
            final String[] helpValues, Parameter.OpenMode openMode, boolean securePassword )
    {
        Parameters newParameters = new Parameters();

        for (Iterator it = parameters.iterator(); it.hasNext();)
        {
            Parameter p = (Parameter) it.next();

            if (p.getName().equals( afterLiteral.getText() ))
            {
                newParameters.addParameter( p );
                newParameters.addParameter( addLiteral, isRequired, helpValues, openMode, securePassword );
            }
            else
            {
                newParameters.addParameter( p );
            }
        }

        return newParameters;
    }

}
