/*
 * Converts an HBase input node into a reader transformation with three parts: a transformation
 * dataset from the FLOW metadata, an optional REJECT error dataset, and a connection dataset named
 * after the table and added to the connection's package. Connection features are linked to
 * transformation features of the same name by feature maps. The connection properties depend on
 * the job type, and the optional MAPPING parameter finally renames connection features to
 * family:column form.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HBaseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericFileReader;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;
import java.util.SortedSet;

public class tHBaseInput extends AbstractComponentConverter
{
  @Override
  protected MIRTransformation createMirTransformation(INodeType node)
  {
    return new MIRReaderTransformation();
  }

  /**
   * Standard jobs use the converter-based HBaseConnection. Big_Data_Batch jobs read
   * STORAGE_CONFIGURATION as the native id of another node in the same process and use that node
   * for storage settings, keeping the converter's own node when the parameter is absent or names
   * no node. Any other job type, such as Big_Data_Streaming, gets null.
   */
  protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node){
    ProcessTypeWrapper.JobType type = converter.getNode().getProcess().getJobType();
    if (type == ProcessTypeWrapper.JobType.Standard){
      return new HBaseConnection(converter);
    }else if (type == ProcessTypeWrapper.JobType.Big_Data_Batch){
      INodeType storageNode= converter.getNode();
      INodeType na = null;
      if (storageNode.isParameterExists("STORAGE_CONFIGURATION")){
        String nativeId = storageNode.getParameter("STORAGE_CONFIGURATION").getValue();
        na = storageNode.getProcess().getNode(nativeId);
        if (na != null){
          storageNode = na;
        }
      }
      return new HBaseConnection(converter.getNode(), storageNode, converter.getProjectStructure(), converter.getContextProcessor());
    }
    return null;
  }

  @Override
  protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
  {
    AbstractConnectionProperties connection = getConnectionProperties(this, node);
    MIRReaderTransformation reader = (MIRReaderTransformation) transformation;

    IMetadata outputMetadata = node.getOutputMetadataType("FLOW");

    // Created before the store connection is fetched, so the transformation dataset exists even
    // though the connection is resolved later.
    MIRTransformationDataSet xfmDataset = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(),
            outputMetadata,
            node);
    reader.addOutputTransformationDataSet(xfmDataset);
    INodeType rejectNode = node.getTargetNode("REJECT");
    if (rejectNode != null && rejectNode.isEnabled()){
      IMetadata inputMetadata = node.getOutputMetadataType("REJECT");
      MIRTransformationDataSet ds = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(),
              inputMetadata,
              node);
      if (ds != null){
        reader.addErrorTransformationDataSet(ds);
      }
    }
    MIRStoreConnection storeConnection = connection.getStoreConnection(model);
    reader.setConnectionName(storeConnection.getName());
    MIRClassifierMap cm = new MIRClassifierMap();
    cm.addDestinationClassifier(xfmDataset);
    reader.addClassifierMap(cm);
    MIRConnectionPackage mircp = GenericFileReader.getPackage(storeConnection, connection.getSchema());
    String tableName = connection.getTableName();
    // Built from the same FLOW metadata as the transformation dataset, so both share feature
    // names, which the feature-map loop below matches on.
    MIRConnectionDataSet inputCds = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(),
            outputMetadata,
            node);
    inputCds.setName(tableName);
    cm.addSourceClassifier(inputCds);
    reader.addConnectionDataSet(inputCds);
    mircp.addClassifier(inputCds);
    // Transformation features with no same-named connection feature get no feature map.
    for (MIRFeature f : (SortedSet<MIRFeature>) (SortedSet) xfmDataset.getFeatures())
    {
      MIRFeature pf = inputCds.getFeature(f.getName());
      if (pf == null)
        continue;

      //create a feature map
      MIRFeatureMap xf = new MIRFeatureMap();
      xf.addSourceFeature(pf);
      xf.addDestinationFeature(f);
      cm.addFeatureMap(xf);
    }
    // MAPPING values are read as a flat list of pairs: the even index holds the column name and
    // the odd index holds its family, with context entries resolved, so the list must have an even
    // length. For column "age" and family "info", the connection feature becomes "info:age" in
    // both name and physical name. This runs after the feature maps are built, so those maps keep
    // pointing at the renamed feature objects, and an empty family leaves the column name as it
    // is.
    if (node.isParameterExists("MAPPING")){
      List listFamilies = node.getParameter("MAPPING").getSubElementsByTagName("elementValue");
      for (int i = 0; i < listFamilies.size(); i+=2){
        INodeParameter familyParameter = (INodeParameter) listFamilies.get(i);
        INodeParameter columnsParameter = (INodeParameter) listFamilies.get(i+1);
        String column = familyParameter.getValue();
        String family = contextProcessor.parseContextEntries(node, columnsParameter.getValue());
        if (!family.isEmpty()){
          MIRFeature pf = inputCds.getFeature(column);
          pf.setName(family + ":" + column);
          pf.setPhysicalName(family + ":" + column);
        }
      }
    }
  }
}
