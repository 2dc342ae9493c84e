/*
 * Plugs an Apache Atlas import bridge into the Java bridge framework. It declares the bridge's
 * user parameters and builds a classpath from the bridge's own jar, shared local utility jars and
 * libraries fetched through Maven. It then hands the named bridge class to JavaBridgeExec for
 * import, test or browse. Each of run, test and browse first rebuilds the classpath and then
 * creates a new JavaBridgeExec. run and browse also pass the specification from getSpecification,
 * so no state is kept between calls.
 */
package MITI.bridges.atlas;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.maven.MavenLibrary;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * This is the MIRAtlasImport Java Bridge Interface
 *
 */
public class MIRAtlasImportInterface implements BridgeInterface
{
   /**
    * Returns the name of the bridge class.
    *
    * @return bridge class name.
    */
   protected String getBridgeClassName()
   {
      // Passed to every JavaBridgeExec created here as the class to execute; protected so a
      // subclass can point the same plumbing at another bridge class.
      return "MITI.bridges.atlas.MIRAtlasImport";
   }

   /**
    * Returns the name of the self component jar.
    *
    * @return self component jar file name.
    */
   protected String getBridgeJarName()
   {
      // Resolved relative to the environment's Java directory by appendSelfJarsToClassPath.
      return "ApacheAtlas.jar";
   }

   public Parameters getParameters() throws MIRException
   {
      Parameters params = new Parameters();
      // PRM_URL is the only parameter registered with true as its second argument; every other
      // parameter passes false there, and all share the default open mode and a true final flag.
      params.addParameter(MBI_ATLAS.PRM_URL, true, null, Parameter.OpenMode.DEFAULT, true);
      params.addParameter(MBI_ATLAS.PRM_LOGIN, false, null, Parameter.OpenMode.DEFAULT, true);
      params.addParameter(MBI_ATLAS.PRM_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
      params.addParameter(MBI_ATLAS.PRM_PROCESS_TYPE, false, null, Parameter.OpenMode.DEFAULT, true);
      params.addParameter(MBI_ATLAS.PRM_LOAD_COLUMNS, false, null, Parameter.OpenMode.DEFAULT, true);
      params.addParameter(MBI_ATLAS.PRM_KRB5, false, null, Parameter.OpenMode.DEFAULT, true);
      params.addParameter(MBI_ATLAS.PRM_LOGIN_CONF, false, null, Parameter.OpenMode.DEFAULT, true);
      // The miscellaneous parameter is read twice more: run passes it to
      // configureMiscellaneousOptions, and configureClassPath reads Maven proxy settings from it.
      params.addParameter(MBI_ATLAS.PRM_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
      return params;
   }

   @Override
   public boolean run(String modelId, File file, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
      throws MIRException
   {
      // The classpath is rebuilt on each call, so a missing jar raises MIRException before any
      // bridge execution begins.
      final ClassPath classpath = configureClassPath(options, environment, logger);
      final JavaBridgeExec exec = new JavaBridgeExec(logger, getBridgeClassName(), classpath, environment);
      exec.configureMiscellaneousOptions(options, MBI_ATLAS.PRM_MISCELLANEOUS);
      // The given file is first mapped through MIRMixManager.getMultiModelFile; failures arrive as
      // exceptions, so the method only ever returns true.
      exec.javaImport(MIRMixManager.getMultiModelFile(file), options, getSpecification(modelId));
      return true;
   }

   @Override
   public boolean test(String modelId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
      throws MIRException
   {
      final ClassPath classPath = configureClassPath(options, environment, logger);//tested jar suppose to be included into classpath too
      (new JavaBridgeExec(logger, getBridgeClassName(), classPath, environment)).javaTest(options);
      return true;
   }

   @Override
   public boolean browse(String modelId, File file, String type, MimbOptions options, BridgeEnvironment environment,
                         MIRLogger logger) throws MIRException
   {
      final ClassPath classPath = configureClassPath(options, environment, logger);//tested jar suppose to be included into classpath too
      (new JavaBridgeExec(logger, getBridgeClassName(), classPath, environment)).javaBrowse(file, options
         , getSpecification(modelId), type);
      return true;
   }

   public BridgeSpecification getSpecification(String modelId) throws MIRException
   {
      // getClass() is passed rather than a fixed class, so a subclass builds its specification
      // against its own class.
      return MIRModelBridges.buildSpecification(modelId, false, MBLST.BRIDGE_SPEC_APACHEATLAS_IMPORT,
            MBI_ATLAS.prefix(), getClass());
   }

   /**
    * Configure java condition classpath.
    * 
    * @param options
    *           MIMB options.
    * @param environment
    *           Bridge environment configuration.
    * @param logger
    *           MTIR logger.
    * @return list of java library jar files.
    * @throws MIRException
    *            Could not find required jar files.
    */
   public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
   {
      ClassPath classPath = new ClassPath();

      File javaDir = environment.getJavaDirectory();

      // The local jars are chained with short-circuit &&, so once one is missing the remaining
      // local jars are not even appended.
      boolean bSuccess = appendSelfJarsToClassPath(logger, javaDir, classPath) &&
            classPath.appendRelativeFilePath(javaDir, "MIREtlBridgeLib.jar", logger, true)
            && classPath.appendRelativeFilePath(javaDir, "MIRSummaryUtil.jar", logger, true)
            && classPath.appendRelativeFilePath(javaDir, "MIRStitchingUtil.jar", logger, true)
            && classPath.appendRelativeFilePath(javaDir, "MIRStatisticsUtil.jar", logger, true);

      MavenLibrary ml = MavenLibrary.get(environment.getSetup(), MavenLibrary.getProxySettings(options, MBI_ATLAS.PRM_MISCELLANEOUS));
      // Non-short-circuit & makes every download and append run even after one fails, while any
      // earlier false still keeps bSuccess false. Example: if MIRSummaryUtil.jar is missing, all
      // nine Maven artifacts are still fetched and then the exception below is thrown.
      bSuccess = bSuccess
            & classPath.appendFiles(ml.download(false, new ArtifactId("commons-cli", "commons-cli", "1.2")), logger)
            & classPath.appendFiles(ml.download(false, new ArtifactId("commons-codec", "commons-codec", "1.11")),
                  logger)
            & classPath.appendFiles(ml.download(false, new ArtifactId("commons-logging", "commons-logging", "1.2")),
                  logger)
            & classPath.appendFiles(
                  ml.download(false, new ArtifactId("org.apache.httpcomponents", "httpclient", "4.5.3")), logger)
            & classPath.appendFiles(
                  ml.download(false, new ArtifactId("org.apache.httpcomponents", "httpcore", "4.4.6")), logger)
            & classPath.appendFiles(
                  ml.download(false, new ArtifactId("org.apache.httpcomponents", "httpcore-ab", "4.4.6")), logger)
            & classPath.appendFiles(
                  ml.download(false, new ArtifactId("org.apache.httpcomponents", "httpcore-nio", "4.4.6")), logger)
            & classPath.appendFiles(
                  ml.download(false, new ArtifactId("com.googlecode.json-simple", "json-simple", "1.1.1")), logger)
            & classPath.appendFiles(ml.download(false, new ArtifactId("log4j", "log4j", "1.2.17")), logger);

      // Any missing jar, local or downloaded, aborts the call, so callers never receive a partial
      // classpath.
      if (!bSuccess)
      {
         BLIB.DBG_DEBUG.log("Required jars were not found.");
         throw new MIRException(BLIB.SOME_JARS_NOT_FOUND.getText());
      }

      return classPath;
   }

   /**
    * Append bridge component jar files into the java classpath.
    * @param logger
    *           MTIR logger.
    * @param javaDir
    *           Java directory.
    * @param classPath
    *           Classpath.
    * @return operation success flag.
    */
   protected boolean appendSelfJarsToClassPath(MIRLogger logger, File javaDir, ClassPath classPath)
   {
      // Called first in configureClassPath, so the bridge's own jar comes before the shared
      // libraries in classpath order.
      return classPath.appendRelativeFilePath(javaDir, getBridgeJarName(), logger, true);
   }
}
