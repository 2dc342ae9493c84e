/*
 * Connection properties resolved from repository metadata rather than from a node. create follows
 * two documents. The HDFS connection item with the given id names a cluster item through
 * relativeHadoopClusterId, and that cluster's nameNodeURI becomes the path. System type is FILE,
 * store type 2 and native type HDFS.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IPathInfo;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HadoopClusterConnection implements IPathInfo, IConnectionProperties {

  public static HadoopClusterConnection create(String connectionId, ProjectStructure project, ContextProcessor contextProcessor) {
    HadoopClusterConnection hadoopCluster = null;
    ProjectStructure.ProjectItem hdfsItem = project.getProjectItemById(connectionId);
    // A missing item or matching element at any step ends the chain, and create returns null. Only
    // the first element of each tag is used.
    if(hdfsItem != null) {
      Document hdfs = hdfsItem.getDocument();
      NodeList connectionList = hdfs.getElementsByTagName("TalendHDFS:HDFSConnection");
      if(connectionList != null) {
        if(connectionList.getLength() >= 1) {
          Element hdfsConnection = (Element)connectionList.item(0);
          String hadoopClusterId = hdfsConnection.getAttribute("relativeHadoopClusterId");
          
          ProjectStructure.ProjectItem hostItem = project.getProjectItemById(hadoopClusterId);
          if(hostItem != null) {
            Document clusterDocument = hostItem.getDocument();
            connectionList = clusterDocument.getElementsByTagName("TalendHadoopCluster:HadoopClusterConnection");
            if(connectionList != null) {
              if(connectionList.getLength() >= 1) {
                Element hadoopCusterConnection = (Element)connectionList.item(0);
                // DOM getAttribute returns an empty string for an absent attribute, so a cluster
                // without nameNodeURI still yields a connection with an empty path.
                String hostName = hadoopCusterConnection.getAttribute("nameNodeURI");
                hadoopCluster = new HadoopClusterConnection(hostName);
              }
            }
          }
        }
      }
    }
    
    return hadoopCluster;
  }

  /**
   * Never reassigned here, so every instance reports HDFS.
   */
  String nativeType = "HDFS";
  String path = "";

  private HadoopClusterConnection(String path) {
    this.path = path;
  }

  @Override
  public String getSystemType() {
    return "FILE";
  }

  @Override
  public byte getStoreType() {
    return 2;
  }

  @Override
  public String getNativeType() {
    return this.nativeType;
  }

  @Override
  public String getPathInfo() {
    return this.path;
  }

}
