/*
 * Base for storage-configuration nodes, plus the factory that finds the connection properties
 * behind a big-data component. getConfiguration follows the node's STORAGE_CONFIGURATION reference
 * to another node of the same process. It builds the matching subclass by reflection through its
 * (INodeType, ContextProcessor) constructor. If that is not enabled or fails, it falls back to the
 * repository Hadoop cluster connection. Subclasses read their values from the stored node and
 * context processor.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public abstract class Configuration implements IConnectionProperties {

  protected INodeType node;
  protected ContextProcessor contextProcessor;
  
  public Configuration(INodeType node, ContextProcessor contextProcessor) {
    this.node = node;
    this.contextProcessor = contextProcessor;
  }

  /**
   * Maps a configuration node's component name to its class. Only tS3Configuration and
   * tHDFSConfiguration are registered, so any other referenced component yields no instance.
   */
  static Map<String,Class<? extends Configuration>> configurations = new HashMap<String, Class<? extends Configuration>>();
  static {
    configurations.put("tS3Configuration", S3Configuration.class);
    configurations.put("tHDFSConfiguration", HDFSConfiguration.class);
  }

  
  /**
   * Get configuration object for the specified node (if it has one)
   * @param node
   * @return
   */
  public static IConnectionProperties getConfiguration(INodeType node, ContextProcessor contextProcessor, ProjectStructure structure) {
    IConnectionProperties configuration = null;
    if(node.isParameterExists("DEFINE_STORAGE_CONFIGURATION") && node.getParameter("DEFINE_STORAGE_CONFIGURATION").asBool()) {
      String configEntry = node.getParameter("STORAGE_CONFIGURATION").getValue();
      INodeType storageConfig = node.getProcess().getNode(configEntry);
      // For an unregistered component configClass is null, so getConstructor throws. The catch
      // then logs an unsupported-configuration message and leaves configuration null for the
      // repository fallback.
      Class<? extends Configuration> configClass = configurations.get(storageConfig.getComponentName());
      try {
        configuration = (IConnectionProperties) configClass.getConstructor(INodeType.class, ContextProcessor.class).newInstance(storageConfig, contextProcessor);
      } catch (Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        BLIB.DBG_DEBUG.log("Failed to create configuration " + storageConfig.getComponentName() + "\r\n" + writer.toString());
        MBI_TALEND.ERROR_UNSUPPORTED_CONFIGURATION.log(storageConfig.getComponentName());
      }
    }
    // fall back to the repository connection when no storage configuration could be created
    if (configuration == null &&
        node.isParameterExists("PROPERTY:PROPERTY_TYPE") && 
        node.getParameter("PROPERTY:PROPERTY_TYPE").getValue().equals("REPOSITORY")) {
      configuration = HadoopClusterConnection.create(node.getParameter("PROPERTY:REPOSITORY_PROPERTY_TYPE").getValue(), structure, contextProcessor);
    }
    
    // Null when neither the storage reference nor the repository lookup produces a connection.
    return configuration;
  }
  
}
