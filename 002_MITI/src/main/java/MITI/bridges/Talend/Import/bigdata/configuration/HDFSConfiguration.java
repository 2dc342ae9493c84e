/*
 * HDFS file configuration: it keeps its base's system and store type, uses native type HDFS, and
 * takes the raw FS_DEFAULT_NAME parameter value as its path.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

public class HDFSConfiguration extends BasicFileConfiguration {

  public HDFSConfiguration(INodeType node, ContextProcessor contextProcessor) {
    super(node, contextProcessor);
  }

  @Override
  public String getNativeType() {
    return "HDFS";
  }

  @Override
  public String getPathInfo() {
    return this.node.getParameter("FS_DEFAULT_NAME").getValue();
  }
  
}
