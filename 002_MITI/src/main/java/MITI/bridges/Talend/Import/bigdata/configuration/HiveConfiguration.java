/*
 * Hive connection properties built from a node: system type HIVE, store type 0, the DbConnection
 * folder-type name as native type, and the HOST parameter as path. Configuration's map has no
 * entry for it, so getConfiguration never creates it.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IPathInfo;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

public class HiveConfiguration extends Configuration implements IPathInfo {

  public HiveConfiguration(INodeType node, ContextProcessor contextProcessor) {
    super(node, contextProcessor);
  }

  @Override
  public String getSystemType() {
    return "HIVE";
  }

  @Override
  public byte getStoreType() {
    return 0;
  }

  @Override
  public String getNativeType() {
    return DirectoryProcessor.TalendFolderType.DbConnection.toString();
  }

  @Override
  public String getPathInfo() {
    return this.node.getParameter("HOST").getValue();
  }

  
}
