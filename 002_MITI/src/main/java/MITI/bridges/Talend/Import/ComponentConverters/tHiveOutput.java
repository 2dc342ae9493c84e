/*
 * Converts a Hive output node through the shared GenericDatabaseWriter logic, supplying
 * tHiveConnection as its connection properties and then stamping the transformation's native type
 * as "tHiveOutput".
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;

public class tHiveOutput extends GenericDatabaseWriter
{
  public tHiveOutput(String p_uniqueName)
  {
    super(p_uniqueName);
  }
  
  public tHiveOutput() {}
  
  protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter p_componentConverter) {
    return new tHiveConnection(p_componentConverter);
  }
  
  protected void internalConvert(MIRTransformation p_mirTransformation, INodeType p_node, MIRDiModel p_dmiModel)
  {
    super.internalConvert(p_mirTransformation, p_node, p_dmiModel);
    // Set after the base conversion so that this value replaces any native type that the base
    // conversion assigned.
    p_mirTransformation.setNativeType("tHiveOutput");
    return;
  }
}
