/*
 * Runs a self-contained benchmark of the server. It checks that a default MIMB import/export
 * server exists and logs JVM and OS facts. It then builds a scratch folder, harvests a bundled
 * model file into it, counts that model's packages recursively and runs a few searches, logging
 * the elapsed seconds of each phase. The helpers share two fields: sessionId, set at the start of
 * execute, and rootFolderId, set by testModelPerf before loadModel uses it. Failures are logged
 * through printError and returned as false or null rather than thrown. The scratch folder is
 * deleted before the run and again after a successful run.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.repository.Repository;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;

public class SystemPerformanceTestOperationThread extends SchedulableServerOperationThread
{
  private static final String OPER_NAME = "Test performance";
  private static final String OPER_DESC = "Evaluates overall server performance and prints summary report";

  private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(OPER_NAME, OPER_DESC,
      SystemPerformanceTestOperationThread.class.getName(), new short[]
  { 156 }, 
  new String[]
  { "Schedule", "OnDemand", "DataBaseAdmin" });

  @Override
  protected ServerScriptDefinition getDefinition()
  {
    return SCRIPT_DEFINITION;
  }

  /**
   * Every repository, search, operation and integration call in this class goes through this
   * instance.
   */
  private Services services = null;
  /**
   * Captured at the start of execute; the helpers all read it, so none of them may run before
   * execute sets it.
   */
  private SessionHandle sessionId = null;
  /**
   * Name of the scratch folder that is looked up and created directly under the repository root,
   * and later deleted by cleanup.
   */
  private String ROOT_FOLDER = "Performance test folder";
  /**
   * Set by testModelPerf to the found or newly created scratch folder; loadModel creates its model
   * under it.
   */
  private ObjectIdentifier rootFolderId = null;
  /**
   * Name given to the created model and to its import attribute, and shown in error text.
   */
  private String modelName = "MIRJDBCModel";

  /**
   * Constructor
   * 
   * @param scriptId The server operation script Id
   * @param properties Any additional parameters
   */
  public SystemPerformanceTestOperationThread(Services services, ObjectIdentifier scriptId, OperationParameters properties)
  {
    super(services, OPER_NAME, scriptId);
    this.services = services;
    // Sets the logger's local level to DEBUG as soon as the thread is constructed, before execute
    // runs.
    MIRLogger.getLogger().setLocalLevel(MessageLiteral.DEBUG);
  }

  /**
   * Returns false when the integration server is missing or a test phase fails, and true after a
   * full run; an AuthenticationException from printSystemInfo propagates.
   */
  @Override
  protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
  {
    sessionId = getOperationSession();

    try
    {
      // Stops before touching the repository, because loadModel needs the default server to save
      // its bridge parameters.
      if (services.getIntegrationServer().getDefaultServer() == null)
      {
        printError("MIMB import/export server is not set. Performance test cannot be run.", null);
        return false;
      }
    }
    catch (ServiceException ex)
    {
      printError("Cannot retrieve the MIMB import/export server. Performance test cannot be run.", ex);
      return false;
    }

    printSystemInfo();

    // This first cleanup removes a scratch folder left by an earlier run that failed before its
    // own final cleanup; the timer starts afterwards, so the deletion is not timed.
    cleanup();
    long start = System.currentTimeMillis();

    if (!testModelPerf())
    {
      return false;
    }
    // Reached only on success; a failed test leaves its folder for the next run's first cleanup.
    cleanup();

    // Integer division truncates, so 59999 ms is reported as 59 sec.
    printStatus("Total run time: " + (System.currentTimeMillis() - start) / 1000 + " sec.");     
    return true;
  }

  /**
   * Resolves the root model of the given id; a null result is logged using modelName and returned
   * as null, and testBrowse and testSearch then treat it as failure.
   */
  private ObjectIdentifier getModelId(ObjectIdentifier modelVersionId) throws ServiceException, AuthenticationException, AuthorizationException
  {
    ObjectIdentifier modelId = services.getRepository().getRootModelId(sessionId, modelVersionId);

    if (modelId == null)
    {
      printError("No model found for '" + modelName + "'", null);
      return null;
    }
    return modelId;
  }

  private void printStatus(String msg)
  {
     OPER.MSG_PERFORMANCE_TEST_STATUS.log(msg);    
  }

  /**
   * Appends the exception's message after a colon when one is given; callers pass null for
   * failures that have no exception.
   */
  private void printError(String msg, Exception ex)
  {
    if (ex != null)
    {
       OPER.ERR_PERFORMANCE_TEST_ERROR.log(msg + ": " + ex.getMessage());                  
    }
    else
    {
       OPER.ERR_PERFORMANCE_TEST_ERROR.log(msg);               
    }
  }

  /**
   * Logs the phase message and returns the wall-clock start in milliseconds, to be passed later to
   * endOperation.
   */
  private long startOperation(String msg)
  {
    long value = 0;
    value = System.currentTimeMillis();
    printStatus(msg);
    return (value);
  }

  /**
   * Logs and returns the whole seconds since start, truncated; a start 2999 ms ago gives 2.
   */
  private long endOperation(String msg, long start)
  {
    long value = (System.currentTimeMillis() - start) / 1000;
    printStatus(msg + " took " + value + " secs.");
    return (value);
  }

  /**
   * Logs the server version and a fixed set of system properties; a property the JVM does not
   * define is printed as "null" by string concatenation.
   */
  private void printSystemInfo() throws AuthenticationException
  {
    printStatus("MIR server version: " + services.getAuthentication().getServerVersion().toString());
    printStatus("JVM name: " + System.getProperty("java.runtime.name"));
    printStatus("JVM vendor: " + System.getProperty("java.vm.vendor"));
    printStatus("JVM version: " + System.getProperty("java.vm.version"));
    printStatus("JVM 32/64 bit: " + System.getProperty("sun.arch.data.model"));
    printStatus("OS name: " + System.getProperty("os.name"));
    printStatus("OS version: " + System.getProperty("os.version"));
    printStatus("OS patch: " + System.getProperty("sun.os.patch.level"));
    printStatus("System locale: " + System.getProperty("sun.jnu.encoding"));
    printStatus("CPU architecture: " + System.getProperty("os.arch"));
    printStatus("CPU name: " + System.getProperty("sun.cpu.isalist"));
  }

  /**
   * Copies a classpath resource into directory under its bare file name and returns the new file's
   * absolute path; a missing resource or any IOException becomes a MIRException.
   */
  private String unpack(File directory, String resource) throws MIRException
  {
    try (InputStream resourceStream = SystemPerformanceTestOperationThread.class.getResourceAsStream(resource))
    {
      if (resourceStream == null)
      {
        throw new MIRException("Cannot get resource \"" + resource + "\" from Jar file.");
      }
      // Strip the resource path and keep the file name only.
      int lastIndex = resource.lastIndexOf('/');
      // For "/PerformanceTestModel.xml" the last slash is at index 0, which leaves
      // "PerformanceTestModel.xml"; a name without a slash is kept as it is.
      if (lastIndex > -1)
      {
        resource = resource.substring(lastIndex + 1);
      }
      File file = new File(directory, resource);
      try (OutputStream outFile = new FileOutputStream(file))
      {
        byte[] buffer = new byte[4096];
        int readLen;
        // read returns -1 at the end of the stream; each chunk of up to 4096 bytes is written with
        // its actual length, and an existing file of the same name is overwritten.
        while ((readLen = resourceStream.read(buffer)) > 0)
        {
          outFile.write(buffer, 0, readLen);
        }

        return (file.getAbsolutePath());
      }
    }
    catch (IOException ex)
    {
      throw new MIRException(ex.getMessage(), ex);
    }
  }

  /**
   * Creates the model object, points the import bridge at the unpacked file, harvests it, and
   * returns the object that getOperationObject gives for the import; any failing step logs an
   * error and returns null.
   */
  private ObjectIdentifier loadModel()
  {
    ObjectIdentifier modelId = null;

    try
    {
      printStatus("Creating the MIR XMI model external content...");

      // The object is created under rootFolderId, so testModelPerf must have set that first;
      // deleting the folder in cleanup is what removes this object later.
      modelId = services.getRepository().create(sessionId, (short) 308, modelName, null, rootFolderId);
      services.getRepository().set(sessionId, modelId, new AttributeValue[]
      { new AttributeValue((short) 385, Boolean.toString(true)),
          new AttributeValue((short) 515, Boolean.toString(false)),
          new AttributeValue((short) 385, Boolean.toString(true)),
          new AttributeValue((short) 207, "Relational Store") });
    }
    catch (ServiceException e)
    {
      printError("Creating the MIR XMI model external content failed.", e);
      return null;
    }
    catch (AuthenticationException e)
    {
      printError("Creating the MIR XMI model external content failed.", e);
      return null;
    }
    catch (AuthorizationException e)
    {
      printError("Creating the MIR XMI model external content failed.", e);
      return null;
    }
    catch (LicenseException e)
    {
      printError("Creating the MIR XMI model external content failed.", e);
      return null;
    }

    File workDirectory = null;
    String modelFile = null;
    try
    {
      workDirectory = MIRBridgeLib.makeTempDir("performanceTest");
      modelFile = unpack(workDirectory, "/PerformanceTestModel.xml");
    }
    catch (MIRException e)
    {
      printError("Unpacking performance test model file failed.", e);
    }

    printStatus("Saving MIMB bridge parameters...");

    // The File entry names the unpacked model path, and the parameter is saved for the default
    // integration server that execute checked.
    MimbTransformationParameter mimbParam = new MimbTransformationParameter(MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT.getBridge_Id());
    mimbParam.addParameter("File", modelFile);
    try
    {
      services.getIntegrationServer().saveMimbTransformationParameter(sessionId, modelId, services.getIntegrationServer().getDefaultServer().getId(), mimbParam, true);
    }
    catch (ServiceException e)
    {
      printError("Saving MIMB bridge parameters failed.", e);
      return null;
    }
    catch (AuthenticationException e)
    {
      printError("Saving MIMB bridge parameters failed.", e);
      return null;
    }
    catch (AuthorizationException e)
    {
      printError("Saving MIMB bridge parameters failed.", e);
      return null;
    }
    catch (LicenseException e)
    {
      printError("Saving MIMB bridge parameters failed.", e);
      return null;
    }

    String msg = "Harvesting the MIR XMI model...";
    // The timing covers starting the import, waiting for it and linking the version.
    long start = startOperation(msg);

    boolean opSuccess = false;
    int opId = 0;
    try
    {
      // The operation id is kept so that waitOperationCompletion and getOperationObject refer to
      // the same import.
      opId = services.getOperation().startModelImport(sessionId,
                                 modelId,
                                 new AttributeValue[]
      { new AttributeValue((short) 65, modelName) }, true, false, null);
    }
    catch (ServiceException e)
    {
      printError("Failed to start the model import operation: ", e);
      return null;
    }
    catch (AuthenticationException e)
    {
      printError("Failed to start the model import operation: ", e);
      return null;
    }
    catch (AuthorizationException e)
    {
      printError("Failed to start the model import operation: ", e);
      return null;
    }

    ObjectIdentifier versionId = null;
    try
    {
      opSuccess = waitOperationCompletion(opId);

      if (!opSuccess)
      {
        printError("Harvesting the MIR XMI model failed.", null);
        return null;
      }

      // The object recorded for the finished operation is taken as the new version id.
      versionId = services.getAuthentication().getOperationObject(sessionId, opId);
    }
    catch (ServiceException e)
    {
      printError("Harvesting the MIR XMI model failed.", e);
      return null;
    }
    catch (LogException e)
    {
      printError("Harvesting the MIR XMI model failed.", e);
      return null;
    }
    catch (AuthenticationException e)
    {
      printError("Harvesting the MIR XMI model failed.", e);
      return null;
    }
    catch (AuthorizationException e)
    {
      printError("Harvesting the MIR XMI model failed.", e);
      return null;
    }

    // A null version id skips the link and is returned as null, which testModelPerf treats as a
    // failed harvest.
    if (versionId != null)
    {
      try
      {
        // A link failure is only logged; the version id is still returned.
        services.getRepository().link(sessionId, modelId, versionId, (short) 811);
      }
      catch (ServiceException e)
      {
        printError("Setting new version as the default version failed.", e);
      }
      catch (AuthenticationException e)
      {
        printError("Setting new version as the default version failed.", e);
      }
      catch (AuthorizationException e)
      {
        printError("Setting new version as the default version failed.", e);
      }
    }
    
    endOperation(msg, start);
    
    // The file is deleted before its directory because File.delete removes only empty directories.
    new File(modelFile).delete();
    
    workDirectory.delete();

    return versionId;
  }

  /**
   * Counts the packaging entities listed under modelId for the single filter value 7, plus the
   * count found below each of them; 3 children holding 2 leaves each give 3 + 6 = 9. A null
   * listing counts as 0, and the recursion goes as deep as the nesting.
   */
  private int listAllPackages(ObjectIdentifier modelId) throws ServiceException, AuthenticationException, AuthorizationException
  {
    int totaldpCount = 0;
    Entity[] data = services.getRepository().listDataPackagingEntities(sessionId, modelId, new int[]
    { 7 }, null, null);

    if (data != null)
    {
      totaldpCount = totaldpCount + data.length;
      for (Entity dpTable : data)
      {
        totaldpCount = totaldpCount + listAllPackages(dpTable.getId());
      }
    }
    return totaldpCount;
  }

  private boolean testBrowse(ObjectIdentifier versionId) throws ServiceException, AuthenticationException, AuthorizationException
  {
    // A null version means an earlier step already failed; returning false makes testModelPerf log
    // the failure.
    if (versionId == null)
    {
      return false;
    }

    int totalCount = 0;

    String msg = "Browsing the MIR XMI model...";
    long start = startOperation(msg);

    printStatus("Listing all children");
    // Only the count is reported; the walk is run so that its elapsed time can be measured.
    totalCount = listAllPackages(versionId);
    printStatus("Found " + totalCount + " children");

    endOperation(msg, start);

    return (true);
  }

  /**
   * Returns false only for a null version, and true once the searches have run.
   */
  private boolean testSearch(ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException
  {
    
    if (versionId == null)
    {
      return false;
    }

    // The pause comes before startOperation, so it falls outside this phase's timing; an
    // interrupted sleep is ignored and the test goes on.
    printStatus("Pausing 10 seconds for search indexer");
    try
    {
      Thread.sleep(10000);
    }
    catch (@SuppressWarnings("unused") Exception eat)
    {
    }

    String msg = "Searching in the MIR XMI model...";
    long start = startOperation(msg);

    // Lists entities of three object type ids across all pages; the searches below are restricted
    // to the same type ids.
    Entity[] classEnt = services.getRepository().listBusinessEntities(sessionId, versionId, null, new int[] {
                                                                                                                166000012, 166000025,
                                                                                                                166000036 }, null, Page.ALL);

    if (classEnt != null)
    {
      printStatus("Found " + classEnt.length + " classes");
      // index counts only entities with non-empty names, and the loop stops after the fifth
      // search, so at most five searches run; if fewer entities are named, each of them is
      // searched.
      int index = 0;
      for (int i = 0; i < classEnt.length; i++)
      {
        String thisName = classEnt[i].getName();
        if (thisName != null && thisName.length() > 0)
        {
          index++;
          // build the filter nodes for searchTechnicalEntities()
          Collection<FilterNode> nodes = new ArrayList<FilterNode>();
          nodes.add(new ValueFilterNode(FieldType.OBJECT_TYPE, new int[] {
                                                                            166000012, 166000025, 166000036 }));
          // The entity name is wrapped in double quotes inside the search text.
          nodes.add(new SearchFilterNode("\"" + classEnt[i].getName() + "\"", new int[] {
                                                                                           1, 2 }));

          // Requests up to 100 results from offset 0 in relevance order; the results are not read,
          // because only the elapsed time is measured.
          services.getSearch().searchTechnicalEntities(sessionId, versionId, null, FilterNode.buildWhere(nodes, true), SortOrder.RELEVANCE, 100, 0);
        }

        if (index == 5)
        {
          break;
        }
      }
    }

    endOperation(msg, start);

    return (true);
  }

  /**
   * Returns false at the first failing phase or abort request, and true when harvest, browse and
   * search all succeed.
   */
  private boolean testModelPerf()
  {
    //
    // Create The root folder if it doesnt exists
    //
    Entity parent = null;
    try
    {
      // A lookup error is logged and leaves parent null, so the method goes on to try creating the
      // folder.
      parent = services.getRepository().getRepositoryObjectByPath(sessionId, Repository.ROOT, ROOT_FOLDER);
    }
    catch (ServiceException e)
    {
      printError("Getting repository object " + ROOT_FOLDER + " failed.", e);
    }
    catch (AuthenticationException e)
    {
      printError("Getting repository object " + ROOT_FOLDER + " failed.", e);
    }
    catch (AuthorizationException e)
    {
      printError("Getting repository object " + ROOT_FOLDER + " failed.", e);
    }

    if (parent == null)
    {
      try
      {
        // The folder is created directly under the repository root with object type 157.
        rootFolderId = services.getRepository().create(sessionId, (short) 157, ROOT_FOLDER, null, Repository.ROOT);
      }
      catch (ServiceException e)
      {
        printError("Creating folder " + ROOT_FOLDER + " failed.", e);
        return false;
      }
      catch (AuthenticationException e)
      {
        printError("Creating folder " + ROOT_FOLDER + " failed.", e);
        return false;
      }
      catch (AuthorizationException e)
      {
        printError("Creating folder " + ROOT_FOLDER + " failed.", e);
        return false;
      }
      catch (LicenseException e)
      {
        printError("Creating folder " + ROOT_FOLDER + " failed.", e);
        return false;
      }
    }
    else
    {
      rootFolderId = parent.getId();
    }

    String msg = "Tesing performance for the MIR XMI model...";
    long start = startOperation(msg);

    //
    // Load the Model external content
    //
    ObjectIdentifier newModelId = null;
    // loadModel returns the object from the import operation, not the id of the model object it
    // created.
    newModelId = loadModel();
    if (newModelId == null)
    {
      //
      // Something bad happened inside loadModel() so return error
      //
      printError("Harvesting the model failed.", null);
      return false;
    }
    // Abort requests are checked here only between phases.
    if (isAbortRequested())
    {
      printError("Testing performance aborted.", null);
      return false;
    }

    //
    // Get the root model
    //
    ObjectIdentifier versionId = null;
    try
    {
      // getModelId resolves the root model of that object, and browse and search both work on this
      // root model.
      versionId = getModelId(newModelId);
    }
    catch (ServiceException e)
    {
      printError("Failed to get the harvested model.", e);
      return false;
    }
    catch (AuthenticationException e)
    {
      printError("Failed to get the harvested model.", e);
      return false;
    }
    catch (AuthorizationException e)
    {
      printError("Failed to get the harvested model.", e);
      return false;
    }

    if (isAbortRequested())
    {
      printError("Testing performance aborted.", null);
      return false;
    }

    //
    // Test the tree structure browse
    //

    try
    {
      // A false result or an exception ends the test with false, which skips the search and the
      // final cleanup in execute.
      if (!testBrowse(versionId))
      {
        printError("Testing the tree failed", null);
        return false;
      }
    }
    catch (ServiceException e)
    {
      printError("Testing the tree failed", e);
      return false;
    }
    catch (AuthenticationException e)
    {
      printError("Testing the tree failed", e);
      return false;
    }
    catch (AuthorizationException e)
    {
      printError("Testing the tree failed", e);
      return false;
    }

    //
    // Test the search
    //
    if (isAbortRequested())
    {
      printError("Testing performance aborted.", null);
      return false;
    }

    try
    {
      if (!testSearch(versionId))
      {
        printError("Testing the search failed", null);
        return false;
      }
    }
    catch (ServiceException e)
    {
      printError("Testing the search failed", e);
      return false;
    }
    catch (AuthenticationException e)
    {
      printError("Testing the search failed", e);
      return false;
    }
    catch (AuthorizationException e)
    {
      printError("Testing the search failed", e);
      return false;
    }

    //
    // All done
    //
    long shouldbe = start + 10000; // because of the 10 second pause;
    // Moving start 10 seconds later removes the search pause from the reported total; 25 s of real
    // time is reported as 15 s.
    endOperation(msg, shouldbe);

    return true;
  }

  //
  // Cleanup everything the test created
  //
  private void cleanup()
  {
    // Deletes the scratch folder by path if it exists; any failure is only logged, so execute
    // continues either way.
    Entity parent = null;
    try
    {
      parent = services.getRepository().getRepositoryObjectByPath(sessionId, Repository.ROOT, ROOT_FOLDER);
      if (parent != null)
      {
        services.getRepository().delete(sessionId, false, new ObjectIdentifier[]
        { parent.getId() });
      }
    }
    catch (ServiceException e)
    {
      printError("Deleteing the repository object " + ROOT_FOLDER + " failed.", e);
    }
    catch (AuthenticationException e)
    {
      printError("Deleteing the repository object " + ROOT_FOLDER + " failed.", e);
    }
    catch (AuthorizationException e)
    {
      printError("Deleteing the repository object " + ROOT_FOLDER + " failed.", e);
    }
  }

  /**
   * execute is overridden here and never calls this method, which returns false.
   */
  @Override
  protected boolean processEntity(Entity selectedObject) throws AuthenticationException, AuthorizationException, ServiceException
  {
    //not used
    return false;
  }

  /**
   * Left empty because each phase logs its own status and timing as it finishes.
   */
  @Override
  protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException
  {
    // not used
  }
}
