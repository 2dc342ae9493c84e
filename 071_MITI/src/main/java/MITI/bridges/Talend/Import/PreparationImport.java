/*
 * Builds the model of one preparation: a single query that reads the preparation's dataset as an
 * input table and writes a target table. The dataset columns are registered by id in a Context,
 * which each preparation step reads and changes as it adds its part to the query. After the steps,
 * every column left in the Context becomes a target column, with a feature map from its source
 * column. Native types are converted to base and derived types through the shared converter of the
 * bridge.
 */
package MITI.bridges.Talend.Import;

import MITI.bridges.Talend.Import.client.IDataPreparationClient;
import MITI.bridges.Talend.Import.entity.Column;
import MITI.bridges.Talend.Import.entity.DatasetMetadata;
import MITI.bridges.Talend.Import.entity.PreparationDetails;
import MITI.bridges.Talend.Import.entity.PreparationDetails.Diff;
import MITI.bridges.Talend.Import.entity.action.BaseAction;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreparationImport
{
  public static final String STORE_NAME = "Talend";

  /**
   * Holds the columns in play while the steps of a preparation run, keyed by column id, and the
   * counter used to give ids to columns the steps add.
   */
  public static class Context
  {
    Map<String, MIRQueryColumn> id2Column = new HashMap<String, MIRQueryColumn>();
    int nextId = 0;

    public Context(int nextId)
    {
      this.nextId = nextId;
    }

    public void addColumn(String id, MIRQueryColumn column)
    {
      id2Column.put(id, column);
    }

    public void addNewColumn(MIRQueryColumn column)
    {
      // Ids are zero-padded to four digits: with nextId 7 the column gets "0007" and the next one
      // "0008".
      id2Column.put(String.format("%04d", nextId++), column);
    }

    public MIRQueryColumn getColumn(String id)
    {
      return id2Column.get(id);
    }

    public void removeColumn(String columnId)
    {
      id2Column.remove(columnId);
    }
  }

  MIRDiModel currentModel = null;

  public void importPreparation(IDataPreparationClient client, PreparationDetails details, MIRDiModel model)
  {
    // The counter starts at the preparation's next id, so the ids of new columns come after those
    // the preparation already uses.
    Context context = new Context(details.getNextId());

    ((MIRDiDesignContent)model.getContent()).setExecutable(true);
    model.setCreationTime(new MIRDate(details.getCreationDate()));
    model.setModificationTime(new MIRDate(details.getLastModificationDate()));
    model.setAuthor(details.getAuthorId());
    
    MIRStoreConnection storeConnection = new MIRStoreConnection();
    storeConnection.setName(STORE_NAME);
    storeConnection.setStoreType((byte) 0);
    model.addStoreConnection(storeConnection);

    // One store connection serves as both source and destination, and its package holds both the
    // input and the target table.
    model.addSourceStoreConnection(storeConnection);
    model.addDestinationStoreConnection(storeConnection);
    
    MIRConnectionPackage mircp = new MIRConnectionPackage();
    storeConnection.addConnectionPackage(mircp);

    MIRSqlQuery query = new MIRSqlQuery();
    query.setName("Preparation");
    model.addTransformation(query);

    DatasetMetadata datasetMD  = client.getDatasetMetadata(details.getDataSetId());
    // Without dataset metadata the model keeps the empty query and store connection, and no tables
    // or types are added.
    if (datasetMD == null)
      return;

    MIRQueryTable table = new MIRQueryTable();
    table.setName(datasetMD.getName());

    query.addInputTransformationDataSet(table);

    mircp.addClassifier(table);

    // Input columns get positions 0, 1, 2 and so on in the order of the dataset's columns.
    short pos = 0;
    for (Column column : datasetMD.getColumns())
    {
      MIRQueryColumn col = new MIRQueryColumn();
      col.setName(column.getName());
      col.setPosition(pos++);
      MIRType type = importType(model, column.getType(), 0, 0, null);
      if (type != null)
        col.addType(type);

      table.addFeature(col);
      // Registering each column under its dataset id lets the steps find, replace or remove it
      // through the Context.
      context.addColumn(column.getId(), col);
    }

    List<Diff> diffs = details.getDiff();
    List<BaseAction> actions = details.getActions();

    for (int iAction = 0; iAction < actions.size(); iAction++)
    {
      BaseAction action = actions.get(iAction);
      // Steps are matched to diffs by index; a step past the end of the diff list gets an empty
      // diff.
      Diff diff = new Diff(); // if there is no diff, use empty
      if (diffs.size() > iAction)
        diff = diffs.get(iAction);

      // Only a step whose class is exactly BaseAction, not a subclass, is logged as unsupported,
      // and it is still applied below.
      if (action.getClass() == BaseAction.class)
        MBI_TALENDDP.WARNING_UNSUPPORTED_STEP_TYPE.log(action.action);
    
      action.convertToDataSet(query, diff, context);
    }

    MIRQueryTable targetTable = new MIRQueryTable();
    targetTable.setName("target");
    mircp.addClassifier(targetTable);
    query.addOutputTransformationDataSet(targetTable);
    
    MIRClassifierMap classifierMap = new MIRClassifierMap();
    query.addClassifierMap(classifierMap);
    classifierMap.addDestinationClassifier(targetTable);

    pos = 0;
    // The target columns are the ones left in the Context after all the steps. Positions follow
    // the HashMap's iteration order, and each column's description is its Context id.
    for (Map.Entry<String, MIRQueryColumn> columnEntry: context.id2Column.entrySet())
    {
      MIRQueryColumn queryColumn = columnEntry.getValue();
      
      MIRQueryColumn col = new MIRQueryColumn();
      col.setName(queryColumn.getName());
      col.setDescription(columnEntry.getKey());
      col.setPosition(pos++);
      
      if (queryColumn.getType() != null)
        col.addType(queryColumn.getType());

      targetTable.addFeatureUniqueName(col);

      MIRFeatureMap fm = new MIRFeatureMap();
      fm.addSourceFeature(queryColumn);
      fm.addDestinationFeature(col);
      classifierMap.addFeatureMap(fm);
      
      // A source classifier is added to the map only once, however many of its columns feed the
      // target.
      if (!classifierMap.containsSourceClassifier(queryColumn.getClassifier()))
        classifierMap.addSourceClassifier(queryColumn.getClassifier());
    }
    
    MIRTypeLib.factorizeTypes(model, true, true);
  }

  public static MIRType importType(MIRModel model, String dataType, long dataSize, long forPrecision, String typeName)
  {
    return importType(MIRTalendDataPreparationImport.mirTypeConverter, model, dataType, 0, 0, "");
  }
  
  /**
   * Converts a native type name. An unknown name is logged and mapped to "undefined". A base type
   * is added to the model for every call, and it is returned instead when the derived type is
   * undefined. Otherwise the derived type is added, derived from that base type. On an exception
   * the warning is logged and the derived type, null if not yet built, is returned, so callers
   * check for null.
   */
  public static MIRType importType(MIRDataTypeConverter typeMiner, MIRModel model, String pDataType, long dataSize,
      long forPrecision, String typeName)
  {
    String concreteType = "";
    String baseType = "";
    MIRDerivedType dt = null;

    try
    {
      concreteType = typeMiner.getImportTypeName(pDataType);
      if (null == concreteType || concreteType.equals("undefined"))
      {
        concreteType = "undefined";
        MBI_TALENDDP.WARN_UNDEFINED_FEATURE_TYPE.log(pDataType);
      }
      String logicalName = MIRBaseTypeList.getLogicalName(concreteType);
      String baseDataType = MIRBaseTypeList.getDataTypeName(logicalName);
      MIRBaseType bt = new MIRBaseType();
      bt.setName(logicalName);
      bt.setDataType(baseDataType);
      model.addType(bt);

      dt = typeMiner.getImportType(pDataType.trim(), (int) dataSize, (int) forPrecision, pDataType.trim());
      if (dt.getName().equalsIgnoreCase("undefined"))
        return bt;
      if (dt.getName().equalsIgnoreCase("undefined") && pDataType.contains("("))
      {
        String[] tmp = MIRBridgeLib.parseDataType(pDataType);
        if (tmp != null && tmp.length != 0)
        {
          pDataType = tmp[0];
          dt = typeMiner.getImportType(pDataType.trim(), (int) dataSize, (int) forPrecision, pDataType.trim());
        }
      }
      dt.setPattern(typeName);

      // default setting
      dt.addDerivedFromConcreteType(bt);

      model.addType(dt);
    }
    catch (Exception e)
    {
      MBI_TALENDDP.WARN_CAN_NOT_IMPORT_TYPE.log(baseType, concreteType);
    }
    return dt;
  }
 
}
