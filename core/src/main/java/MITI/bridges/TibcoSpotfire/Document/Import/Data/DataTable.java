/*
 * Models one table of the document. parse reads the Name field, then four optional children: the
 * table id, the column collection, the table's properties and the producer of its columns. Each is
 * built by DOMUtil and cast to its type, and a missing child leaves its field null, so the four
 * object getters may return null.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.DataPropertyContainer;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A table of the document.
 */
public class DataTable extends DocumentNode
{
  private String name = "";
  /**
   * A SystemGuid parsed from the TableId child; null when absent.
   */
  private SystemGuid tableId;
  private DataColumnCollection columns;
  private DataPropertyContainer dataPropertyContainer;
  /**
   * Whatever produces the table's columns, read from the Producer child.
   */
  private DataColumnProducer producer;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    name = context.getFieldStringValue(element, "Name");
    MIRDOMElement tableIdElement = context.getChildFieldObject(element, "TableId");
    if (tableIdElement != null)
      tableId = (SystemGuid) context.parseObject(tableIdElement);
    MIRDOMElement columnsElement = context.getChildFieldObject(element, "Columns");
    if (columnsElement != null)
      columns = (DataColumnCollection) context.parseObject(columnsElement);
    MIRDOMElement dataPropertyContainerElement = context.getChildFieldObject(element, "DataPropertyContainer");
    if (dataPropertyContainerElement != null)
      dataPropertyContainer = (DataPropertyContainer) context.parseObject(dataPropertyContainerElement);
    MIRDOMElement producerElement = context.getChildFieldObject(element, "Producer");
    if (producerElement != null)
      producer = (DataColumnProducer) context.parseObject(producerElement);
  }

  public String getName()
  {
    return name;
  }

  public SystemGuid getTableId()
  {
    return tableId;
  }

  public DataColumnCollection getColumns()
  {
    return columns;
  }

  public DataPropertyContainer getDataPropertyContainer()
  {
    return dataPropertyContainer;
  }

  public DataColumnProducer getProducer()
  {
    return producer;
  }
}
