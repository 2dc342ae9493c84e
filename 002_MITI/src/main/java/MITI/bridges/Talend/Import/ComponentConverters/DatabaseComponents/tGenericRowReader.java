/*
 * Converts a node that reads through a user-written query into a reader transformation. The
 * connection name comes from a connection-properties class built by reflection, a REJECT error
 * dataset is added when that output is enabled, and a classifier map takes the flattened QUERY
 * text, with context entries resolved, as its operation and the FLOW output dataset as its
 * destination.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class tGenericRowReader extends AbstractComponentConverter
{
  Class<? extends AbstractConnectionProperties> connectionClass = null;
  public tGenericRowReader(Class<? extends AbstractConnectionProperties> connectionClass){
    this.connectionClass = connectionClass;
  }
  @Override
  protected MIRTransformation createMirTransformation(INodeType node)
  {
    return new MIRReaderTransformation();
  }

  @Override
  protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
  {
    MIRReaderTransformation reader = (MIRReaderTransformation) transformation;
    // The connection class must have a public constructor taking an AbstractComponentConverter;
    // any failure is printed and the reader keeps no connection name.
    try
    {
      AbstractConnectionProperties connectionProperties = connectionClass.getConstructor(AbstractComponentConverter.class).newInstance(this);
      reader.setConnectionName(connectionProperties.getStoreConnection(model).getName());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    INodeType errorOutput = node.getTargetNode("REJECT", -1);
    //add error output if it is enabled in component
    if (errorOutput != null && errorOutput.isEnabled())
    {
      IMetadata errorMetadata = node.getOutputMetadataType("REJECT");
      MIRTransformationDataSet errorDs = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), errorMetadata, node);
      if (errorDs != null)
        transformation.addErrorTransformationDataSet(errorDs);
    }
    MIRClassifierMap classifierMap = new MIRClassifierMap();
    // Each line break is turned into a space before context entries are resolved, so "SELECT
    // a\r\nFROM t" becomes "SELECT a  FROM t" with two spaces.
    classifierMap.setOperation(contextProcessor.parseContextEntries(node, node.getParameter("QUERY").getValue().replace("\n", " ").replace("\r", " ")));
    IMetadata outputMetadata = node.getOutputMetadataType("FLOW");
    MIRTransformationDataSet outputDs = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), outputMetadata, node);
    // When no output dataset is produced, the classifier map is still added, holding only the
    // query operation.
    if (outputDs != null){
      reader.addOutputTransformationDataSet(outputDs);
      classifierMap.addDestinationClassifier(outputDs);
    }
    reader.addClassifierMap(classifierMap);
  }
}
