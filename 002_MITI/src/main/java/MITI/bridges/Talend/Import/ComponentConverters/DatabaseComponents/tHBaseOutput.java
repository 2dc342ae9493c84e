/*
 * Converts an HBase output node into a writer transformation. A transformation dataset is built
 * from the node's first input metadata, and a connection dataset named after the table is placed
 * in the connection's package. A classifier map runs from the transformation dataset to the
 * connection dataset, with a feature map for each column name present on both sides. The FAMILIES
 * parameter then renames connection features to family:column form, and a node with no input
 * metadata returns early with no datasets or connection name.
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
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;
import java.util.SortedSet;

public class tHBaseOutput extends AbstractComponentConverter
{
  @Override
  protected MIRTransformation createMirTransformation(INodeType node)
  {
    return new MIRWriterTransformation();
  }

  /**
   * Standard jobs use the converter-based HBaseConnection. Big_Data_Batch jobs take storage
   * settings from the node whose native id is in STORAGE_CONFIGURATION, keeping the converter's
   * own node when that id is absent or unresolved, and any other job type gets null.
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

  /**
   * Only the first input metadata is used; an empty list yields null.
   */
  private IMetadata getMetadata(INodeType node){
    List mdList = node.getInputMetadataList();
    if (mdList.size() > 0)
      return (IMetadata) mdList.get(0);
    return null;
  }

  @Override
  protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
  {
    AbstractConnectionProperties connection = getConnectionProperties(this, node);
    MIRWriterTransformation writer = (MIRWriterTransformation)transformation;
    IMetadata inputMetadata = getMetadata(node);
    // This return comes before the connection is resolved, so the writer gets neither datasets nor
    // a connection name.
    if (inputMetadata == null)
      return;
    MIRTransformationDataSet xfmDataset = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(),
            inputMetadata,
            node);
    writer.addInputTransformationDataSet(xfmDataset);
    MIRStoreConnection storeConnection = connection.getStoreConnection(model);
    writer.setConnectionName(storeConnection.getName());
    MIRClassifierMap cm = new MIRClassifierMap();
    MIRConnectionPackage mircp = GenericFileReader.getPackage(storeConnection, connection.getSchema());
    String tableName = connection.getTableName();
    MIRConnectionDataSet outputCds = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(),
              inputMetadata,
            node);
    outputCds.setName(tableName);
    cm.addSourceClassifier(xfmDataset);
    writer.addConnectionDataSet(outputCds);
    mircp.addClassifier(outputCds);
    cm.addDestinationClassifier(outputCds);
    writer.addClassifierMap(cm);
    // This loop walks the connection dataset's features and looks up same-named transformation
    // features, so data maps from the transformation side to the connection side; connection
    // features without a match are skipped.
    for (MIRFeature f : (SortedSet<MIRFeature>) (SortedSet) outputCds.getFeatures()){
      MIRFeature pf = xfmDataset.getFeature(f.getName());
      if (pf == null)
        continue;

      //create a feature map
      MIRFeatureMap xf = new MIRFeatureMap();
      xf.addSourceFeature(pf);
      xf.addDestinationFeature(f);
      cm.addFeatureMap(xf);
    }
    // FAMILIES values are read as flat pairs: the even index holds the column name and the odd
    // index holds the family, with context entries resolved. For column "name" and family "cf",
    // the connection feature becomes "cf:name" in both name and physical name, while an empty
    // family leaves it unchanged. The feature maps built above refer to the same objects, so they
    // see the new names.
    List listFamilies = node.getParameter("FAMILIES").getSubElementsByTagName("elementValue");
    for (int i = 0; i < listFamilies.size(); i+=2){
      INodeParameter familyParameter = (INodeParameter) listFamilies.get(i);
      INodeParameter columnsParameter = (INodeParameter) listFamilies.get(i+1);
      String column = familyParameter.getValue();
      String family = contextProcessor.parseContextEntries(node, columnsParameter.getValue());
      if (!family.isEmpty()){
        MIRFeature pf = outputCds.getFeature(column);
        pf.setName(family + ":" + column);
        pf.setPhysicalName(family + ":" + column);
      }
    }
  }
}
