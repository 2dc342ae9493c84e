/*
 * Top-level holder for the document's data: parse reads eight child elements in turn and stores
 * each as a typed node built by DOMUtil. Three parts, the tables, the persistent data and the
 * property registry, start as empty instances and are replaced only when their element is present
 * and parses to a non-null object. The other five start null and stay null when their element is
 * missing, so callers must check them. No read depends on the result of an earlier one.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence.PersistentDataContainer;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The data of the document: tables, properties, functions, relations and filterings.
 */
public class DataManager extends DocumentNode
{
  /**
   * The default empty collection is kept when the Tables element is missing.
   */
  private DataTableCollection tables = new DataTableCollection();
  private PersistentDataContainer persistentData = new PersistentDataContainer();
  private DataPropertyRegistry propertyRegistry = new DataPropertyRegistry();
  /**
   * From here on the fields have no default; each stays null if its element is absent.
   */
  private DataFunctionCollection dataFunctions;
  private DataOnDemandCollection dataOnDemand;
  private DataRelationCollection dataRelations;
  private ColumnRelationCollection columnRelations;
  private DataFilteringSelectionCollection filterings;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement tablesElement = context.getChildFieldObject(element, "Tables");
    // The null test guards the assignment, so a missing element or a null parse result keeps the
    // default instance. Persistent data and the property registry follow the same rule.
    if (tablesElement != null && context.parseObject(tablesElement) != null)
      tables = (DataTableCollection) context.parseObject(tablesElement);
    MIRDOMElement persistentDataElement = context.getChildFieldObject(element, "PersistentData");
    if (persistentDataElement != null && context.parseObject(persistentDataElement) != null)
      persistentData = (PersistentDataContainer) context.parseObject(persistentDataElement);
    MIRDOMElement propertyRegistryElement = context.getChildFieldObject(element, "PropertyRegistry");
    if (propertyRegistryElement != null && context.parseObject(propertyRegistryElement) != null)
      propertyRegistry = (DataPropertyRegistry) context.parseObject(propertyRegistryElement);
    MIRDOMElement dataFunctionsElement = context.getChildFieldObject(element, "DataFunctions");
    // Unlike the three reads above, no default is kept: without a DataFunctions element the field
    // stays null, and the same goes for the four reads that follow.
    if (dataFunctionsElement != null)
      dataFunctions = (DataFunctionCollection) context.parseObject(dataFunctionsElement);
    MIRDOMElement dataOnDemandElement = context.getChildFieldObject(element, "DataOnDemand");
    if (dataOnDemandElement != null)
      dataOnDemand = (DataOnDemandCollection) context.parseObject(dataOnDemandElement);
    MIRDOMElement dataRelationsElement = context.getChildFieldObject(element, "DataRelations");
    if (dataRelationsElement != null)
      dataRelations = (DataRelationCollection) context.parseObject(dataRelationsElement);
    MIRDOMElement columnRelationsElement = context.getChildFieldObject(element, "ColumnRelations");
    if (columnRelationsElement != null)
      columnRelations = (ColumnRelationCollection) context.parseObject(columnRelationsElement);
    MIRDOMElement filteringsElement = context.getChildFieldObject(element, "Filterings");
    if (filteringsElement != null)
      filterings = (DataFilteringSelectionCollection) context.parseObject(filteringsElement);
  }

  /**
   * Returns the parsed table collection or the empty default.
   */
  public DataTableCollection getTables()
  {
    return tables;
  }

  public PersistentDataContainer getPersistentData()
  {
    return persistentData;
  }

  public DataPropertyRegistry getPropertyRegistry()
  {
    return propertyRegistry;
  }

  /**
   * May be null; see parse.
   */
  public DataFunctionCollection getDataFunctions()
  {
    return dataFunctions;
  }

  public DataOnDemandCollection getDataOnDemand()
  {
    return dataOnDemand;
  }

  public DataRelationCollection getDataRelations()
  {
    return dataRelations;
  }

  public ColumnRelationCollection getColumnRelations()
  {
    return columnRelations;
  }

  public DataFilteringSelectionCollection getFilterings()
  {
    return filterings;
  }
}
