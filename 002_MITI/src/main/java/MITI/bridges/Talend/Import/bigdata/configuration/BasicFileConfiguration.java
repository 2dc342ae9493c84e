/*
 * Connection properties for a plain file store: system type FILE, store type 2, native type
 * LocalFileSystem and an empty path; the S3 and HDFS subclasses replace the last two.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IPathInfo;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

public class BasicFileConfiguration extends Configuration implements IPathInfo {

  public BasicFileConfiguration(INodeType node, ContextProcessor contextProcessor) {
    super(node, contextProcessor);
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
    return "LocalFileSystem";
  }

  @Override
  public String getPathInfo() {
    return "";
  }

}
