/*
 * Builds the Java class path for a file-type import bridge on top of the base class path. The base
 * path holds FileMetadataCommon.jar; this class adds the bridge's own jar, data quality jars when
 * profiling options are present, Maven downloads of the bridge's stand-alone dependencies and of
 * Hadoop, and on Windows fetches hadoop.dll. Subclasses supply the bridge jar name and the
 * dependency array. The static arrays hold Maven coordinates (group, artifact, version) for the
 * formats.
 */
package MITI.bridges.file.common.mimb;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.maven.MavenLibrary;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

/**
 * Execution of the bridge for a model import.
 */
public abstract class FileImportBridgeInterfaceCommon extends ImportBridgeInterfaceCommon
{
    /**
     * Downloaded on every configureClassPath call. Jars whose names start with "slf4j" are dropped
     * from it when profiling is on.
     */
    public static ArtifactId[] localFsHadoopDependencies = new ArtifactId[] {
        new ArtifactId( "org.apache.hadoop", "hadoop-common", "3.2.0" ),
        new ArtifactId( "org.apache.hadoop", "hadoop-hdfs", "2.2.0" )
    };

    /**
     * Holds every artifact of the avro, excel, orc, parquet and json arrays below, plus lz4-java,
     * at the same versions. Changing a version in one of those arrays without changing it here
     * leaves two versions of one artifact.
     */
    public static ArtifactId[] commonThirdPartyDependencies = new ArtifactId[] {
        new ArtifactId( "org.apache.avro", "avro", "1.8.1" ),
        new ArtifactId( "org.apache.orc", "orc-core", "1.5.2" ),
        new ArtifactId( "org.apache.orc", "orc-shims", "1.5.2" ),
        new ArtifactId( "io.airlift", "aircompressor", "0.10" ),
        new ArtifactId( "org.lz4", "lz4-java", "1.4.1" ),
        new ArtifactId( "org.apache.hive", "hive-storage-api", "2.7.0" ),
        new ArtifactId( "org.apache.parquet", "parquet-column", "1.9.0" ),
        new ArtifactId( "org.apache.parquet", "parquet-common", "1.9.0" ),
        new ArtifactId( "org.apache.parquet", "parquet-encoding", "1.9.0" ),
        new ArtifactId( "org.apache.parquet", "parquet-format", "2.3.1" ),
        new ArtifactId( "org.apache.parquet", "parquet-hadoop", "1.9.0" ),
        new ArtifactId( "com.fasterxml.jackson.core", "jackson-core", "2.9.8" ),
        new ArtifactId( "org.codehaus.jackson", "jackson-core-asl", "1.9.13" ),
        new ArtifactId( "org.codehaus.jackson", "jackson-mapper-asl", "1.9.13" ),
        new ArtifactId( "org.apache.poi", "poi", "3.17" ),
        new ArtifactId( "org.apache.poi", "poi-ooxml", "3.17" ),
        new ArtifactId( "org.apache.poi", "poi-ooxml-schemas", "3.17" ),
        new ArtifactId( "org.apache.xmlbeans", "xmlbeans", "2.6.0" ),
        new ArtifactId( "org.apache.commons", "commons-collections4", "4.1" )
    };

    /**
     * A path relative to the Java directory, not a Maven coordinate. appendCobolDependencies reads
     * only index 0 and appends that file only if it exists.
     */
    public static String[] cobolThirdPartyDependencies = new String[] {
        "CobolCopybook/cb2xml.jar"
    };

    public static ArtifactId[] avroThirdPartyDependencies = new ArtifactId[] {
        new ArtifactId( "org.apache.avro", "avro", "1.8.1" ),
        new ArtifactId( "org.codehaus.jackson", "jackson-core-asl", "1.9.13" ),
        new ArtifactId( "org.codehaus.jackson", "jackson-mapper-asl", "1.9.13" )
    };

    public static ArtifactId[] excelThirdPartyDependencies = new ArtifactId[] {
        new ArtifactId( "org.apache.poi", "poi", "3.17" ),
        new ArtifactId( "org.apache.poi", "poi-ooxml", "3.17" ),
        new ArtifactId( "org.apache.poi", "poi-ooxml-schemas", "3.17" ),
        new ArtifactId( "org.apache.xmlbeans", "xmlbeans", "2.6.0" ),
        new ArtifactId( "org.apache.commons", "commons-collections4", "4.1" )
    };

    public static ArtifactId[] orcThirdPartyDependencies = new ArtifactId[] {
        new ArtifactId( "org.apache.orc", "orc-core", "1.5.2" ),
        new ArtifactId( "org.apache.orc", "orc-shims", "1.5.2" ),
        new ArtifactId( "io.airlift", "aircompressor", "0.10" ),
        new ArtifactId( "org.apache.hive", "hive-storage-api", "2.7.0" )
    };

    public static ArtifactId[] parquetThirdPartyDependencies = new ArtifactId[] {
        new ArtifactId( "org.apache.parquet", "parquet-column", "1.9.0" ),
        new ArtifactId( "org.apache.parquet", "parquet-common", "1.9.0" ),
        new ArtifactId( "org.apache.parquet", "parquet-encoding", "1.9.0" ),
        new ArtifactId( "org.apache.parquet", "parquet-format", "2.3.1" ),
        new ArtifactId( "org.apache.parquet", "parquet-hadoop", "1.9.0" ),
        new ArtifactId( "org.codehaus.jackson", "jackson-core-asl", "1.9.13" ),
        new ArtifactId( "org.codehaus.jackson", "jackson-mapper-asl", "1.9.13" )
    };

    public static ArtifactId[] jsonThirdPartyDependencies = new ArtifactId[] {
        new ArtifactId( "com.fasterxml.jackson.core", "jackson-core", "2.9.8" )
    };

    public static final String[] fileTypeBridgesJars = new String[] { "Avro.jar", "ApacheOrc.jar", "Parquet.jar", "JsonCommon.jar", "Json.jar", "FlatFile.jar", "ExcelFile.jar",
        "FileSystem.jar", "W3cXml.jar", "CobolCopybook.jar", "PositionalFile.jar" };

    /**
     * Return the JAR file name that contains the specific file bridge.
     *
     * @return JAR file name that contains the bridge.
     */
    protected abstract String getBridgeJarName();

    /**
     * Configure classpath for the file bridge.
     *
     * @param options
     *            - options
     * @param bridgeEnvironment
     *            - bridge environment
     * @param logger
     *            - MIRLogger instance
     * @return configured {@link ClassPath} for the file bridge.
     * @throws MIRException
     */
    @Override
    public ClassPath configureClassPath( final MimbOptions options, final BridgeEnvironment bridgeEnvironment, final MIRLogger logger ) throws MIRException
    {
        // The superclass call comes first, so FileMetadataCommon.jar stays ahead of the bridge jar
        // in lookup order.
        ClassPath classpath = super.configureClassPath( options, bridgeEnvironment, logger );
        classpath.appendRelativeFilePath( bridgeEnvironment.getJavaDirectory(), getBridgeJarName(), logger, true );

        // True only when the miscellaneous option holds profiling options. In that case the data
        // quality jars are already on the path, and the Hadoop slf4j jars are skipped at the
        // append below.
        boolean profiling = appendDataQualityDependencies( classpath, options, bridgeEnvironment, logger );

        // Proxy settings for the downloads are taken from the miscellaneous option.
        MavenLibrary mavenLibrary = MavenLibrary.get( bridgeEnvironment.getSetup(), MavenLibrary.getProxySettings( options, MBI_FILEMCOM.BP_MISCELLANEOUS ) );

        // File type bridge dependencies
        appendStandAloneFileTypeBridgesDependenciesToClassPath( bridgeEnvironment, mavenLibrary, classpath, logger );

        // hadoop
        {
            Collection<File> files = mavenLibrary.download( true, FileImportBridgeInterfaceCommon.localFsHadoopDependencies );
            // With profiling false every downloaded file is appended. With it true a file such as
            // slf4j-api.jar is skipped and the others are appended.
            appendFilesToClassPathSuppressingSlf4j( classpath, files, profiling, logger );
        }

        // Runs after the class path is complete and does not change it.
        loadHadoopDll( bridgeEnvironment, logger );

        return classpath;
    }

    /**
     * Appends stand alone file type bridges dependencies if any to the class path.
     *
     * @param bridgeEnvironment
     * @param mavenLibrary
     * @param classpath
     * @param logger
     */
    protected void appendStandAloneFileTypeBridgesDependenciesToClassPath( final BridgeEnvironment bridgeEnvironment, MavenLibrary mavenLibrary, ClassPath classpath,
            MIRLogger logger )
    {
        // A null array means the bridge has no extra dependencies and nothing is appended. The
        // getter is called twice, so it must return the same array both times. For example, a
        // bridge returning avroThirdPartyDependencies gets avro plus the two jackson asl jars.
        if (getStandAloneFileTypeBridgeDependencies() != null)
        {
            // Unlike the Hadoop jars, these downloads are appended without slf4j filtering.
            classpath.appendFiles( mavenLibrary.download( false, getStandAloneFileTypeBridgeDependencies() ), logger );
        }
    }

    /**
     * Load Hadoop dll if necessary.
     *
     * @param bridgeEnvironment
     * @param logger
     */
    public static void loadHadoopDll( final BridgeEnvironment bridgeEnvironment, MIRLogger logger )
    {
        try
        {
            // Resolved against the home directory, not the Java directory that holds the jars.
            File hadoopDllFile = new File( bridgeEnvironment.getHomeDirectory(), "bin/hadoop.dll" );

            // The download happens only when both conditions hold. "Windows 10" matches the prefix
            // and "Linux" does not, and an existing file skips the download, so later runs reuse
            // the saved copy.
            if (System.getProperty( "os.name" ).startsWith( "Windows" ) && !hadoopDllFile.exists())
            {
                MBI_FILEMCOM.MSG_LOADING_HADOPDLL.log();
                MIRBridgeLib.downloadWebPageToFile( new URL( "https://github.com/steveloughran/winutils/raw/master/hadoop-3.0.0/bin/hadoop.dll" ), hadoopDllFile, "mimb", logger );
            }
        }
        catch (MalformedURLException e)
        {
            // Only a malformed URL is caught here. It is logged at debug level and
            // configureClassPath still returns the class path.
            BLIB.DBG_DEBUG.log( e, e.getMessage() );
        }
    }

    /**
     * Get stand alone file type bridge dependencies if any.
     *
     * @return{@link ArtifactId} array.
     */
    protected abstract ArtifactId[] getStandAloneFileTypeBridgeDependencies();
}
