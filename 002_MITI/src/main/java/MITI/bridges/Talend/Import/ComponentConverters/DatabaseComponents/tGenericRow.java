/*
 * Converts a node that runs a user-written query into a generic connected transformation. It
 * resolves the store connection through a connection-properties class built by reflection, adds a
 * REJECT error dataset when that output is enabled, and builds input and output datasets from the
 * same metadata, linked by a classifier map. The query text, with quoted column references
 * unquoted, becomes the operation of a second classifier map, and a non-empty schema is stored as
 * a user property.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapperJson;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.SortedSet;

public class tGenericRow extends AbstractComponentConverter
{
  private String queryParameterNameJson = "QUERY";
  private String queryParameterName = "QUERY";
  /**
   * Must declare a public constructor taking an AbstractComponentConverter, because
   * internalConvert instantiates it reflectively, passing this converter.
   */
  Class<? extends AbstractConnectionProperties> connectionClass = null;

  public tGenericRow(Class<? extends AbstractConnectionProperties> connectionClass) {
    this(connectionClass, "QUERY", "QUERY");
  }

  public tGenericRow(Class<? extends AbstractConnectionProperties> connectionClass, String queryParameterNameJson, String queryParameterName) {
    this.queryParameterNameJson = queryParameterNameJson;
    this.connectionClass = connectionClass;
    this.queryParameterName = queryParameterName;
  }

  @Override
  protected MIRTransformation createMirTransformation(INodeType node)
  {
    return new MIRGenericConnectedTransformation();
  }

  /**
   * JSON-backed nodes may keep the query under a different parameter name than other nodes, so the
   * name is chosen by the wrapper type.
   */
  protected String getQuery(INodeType node){
    if (node instanceof NodeTypeWrapperJson){
      return node.getParameter(queryParameterNameJson).getValue();
    }
    return node.getParameter(queryParameterName).getValue();
  }

  @Override
  protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
  {
    MIRGenericConnectedTransformation gct = (MIRGenericConnectedTransformation) transformation;
    gct.setUserDefinedQuery(true);
    AbstractConnectionProperties connectionProperties = null;
    // Any failure while constructing the connection class or fetching the store connection is
    // printed and swallowed. The transformation then has no connection name, and
    // connectionProperties stays null only if construction itself failed.
    try
    {
      connectionProperties = connectionClass.getConstructor(AbstractComponentConverter.class).newInstance(this);
      gct.setConnectionName(connectionProperties.getStoreConnection(model).getName());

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
    IMetadata inputMetadata = node.getInputMetadata();
    // A node with no input metadata falls back to its FLOW output metadata.
    if (inputMetadata == null){
      inputMetadata = node.getOutputMetadataType("FLOW");
    }
    MIRTransformationDataSet inputDataset = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(),
            inputMetadata, node);
    gct.addInputTransformationDataSet(inputDataset);

    // Built from the same metadata as the input dataset, so both sides have features with the same
    // names for connectInputOutputDatasets to link.
    MIRTransformationDataSet outputDataset = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(),
            inputMetadata, node);
    gct.addOutputTransformationDataSet(outputDataset);
    MIRClassifierMap map = TalendHelper.connectInputOutputDatasets(inputDataset, outputDataset);
    gct.addClassifierMap(map);
    StringBuilder builder = new StringBuilder();
    if (inputDataset.getFeatureCount() > 0 ) {
      builder.append(String.format("var %s = new function(){\n", inputDataset.getName()));
      for(MIRFeature f : (SortedSet<MIRFeature>) (SortedSet) inputDataset.getFeatures()){
        builder.append(String.format("this.%s = \"%s.%s\";\n", f.getName(), inputDataset.getName(), f.getName()));
      }
      builder.append("};\n");
    }
    String query = getQuery(node).trim();
    // Replaces quoted column references with unquoted ones: for dataset "row1" and feature "id",
    // the pattern 'row1\.id' turns the text 'row1.id' (with its single quotes) into row1.id.
    for(MIRFeature f : (SortedSet<MIRFeature>) (SortedSet) inputDataset.getFeatures()){
      query = query.replaceAll(String.format("'%s\\.%s'", inputDataset.getName(), f.getName()), String.format("%s.%s", inputDataset.getName(), f.getName()));
    }
    // This second map carries no classifiers of its own; it exists to hold the query text as its
    // operation.
    MIRClassifierMap cm = new MIRClassifierMap();
    gct.addClassifierMap(cm);
    cm.setOperation(query);
    // The schema is recorded as a user-defined "Schema" property of type SQL_VARCHAR, and only
    // when the connection was built and reports a non-empty schema.
    if (connectionProperties != null){
      String schema = connectionProperties.getSchema();
      if (schema != null && !schema.isEmpty()){
        MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, transformation.getElementType(), "Schema", (byte) 0, "USER", "", "SQL_VARCHAR", true), schema, transformation);
      }
    }

  }
}
