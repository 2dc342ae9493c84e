/*
 * Reads, from one DOM element, the column references and document property references that a
 * qualified expression names, and keeps each kind in its own list. The parse override first lets
 * the base node read its own fields from the same element. It then fills each list from its child
 * field when that child is present. Both getters hand out the lists themselves, not copies.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers.PropertyReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns and document properties a qualified expression names.
 */
public class QualifiedNameMapper extends DocumentNode
{
  /**
   * Never null, since it is created here and never reassigned; a missing child field leaves it
   * empty.
   */
  private List<DataColumnReference> columns = new ArrayList<>();
  private List<PropertyReference> documentProperties = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement columnsElement = context.getChildFieldObject(element, "Columns");
    if (columnsElement != null)
      context.parseArray(columnsElement, columns);
    MIRDOMElement documentPropertiesElement = context.getChildFieldObject(element, "DocumentProperties");
    if (documentPropertiesElement != null)
      context.parseArray(documentPropertiesElement, documentProperties);
  }

  public List<DataColumnReference> getColumns()
  {
    return columns;
  }

  public List<PropertyReference> getDocumentProperties()
  {
    return documentProperties;
  }
}
