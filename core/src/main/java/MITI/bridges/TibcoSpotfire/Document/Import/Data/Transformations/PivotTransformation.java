/*
 * Parses a pivot transformation: after the DataTransformation fields it fills three lists from
 * optional children, with identity and category columns as column signatures and value columns as
 * ColumnAggregation entries, then reads the ResultNamingExpression string. Each list is filled
 * only when its child exists, so a missing child leaves that list empty rather than null.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnSignature;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * A pivot.
 */
public class PivotTransformation extends DataTransformation
{
  /**
   * Identity and category columns share the signature type; the role a column plays follows only
   * from the list it is in.
   */
  private List<DataColumnSignature> identityColumns = new ArrayList<>();
  private List<DataColumnSignature> categoryColumns = new ArrayList<>();
  /**
   * Each entry pairs a column with its aggregation string.
   */
  private List<ColumnAggregation> valueColumns = new ArrayList<>();
  private String resultNamingExpression = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement identityColumnsElement = context.getChildFieldObject(element, "IdentityColumns");
    if (identityColumnsElement != null)
      context.parseArray(identityColumnsElement, identityColumns);
    MIRDOMElement categoryColumnsElement = context.getChildFieldObject(element, "CategoryColumns");
    if (categoryColumnsElement != null)
      context.parseArray(categoryColumnsElement, categoryColumns);
    MIRDOMElement valueColumnsElement = context.getChildFieldObject(element, "ValueColumns");
    if (valueColumnsElement != null)
      context.parseArray(valueColumnsElement, valueColumns);
    // Assigned on every parse, unlike the lists, which depend on their children being present.
    resultNamingExpression = context.getFieldStringValue(element, "ResultNamingExpression");
  }

  public List<DataColumnSignature> getIdentityColumns()
  {
    return identityColumns;
  }

  public List<DataColumnSignature> getCategoryColumns()
  {
    return categoryColumns;
  }

  public List<ColumnAggregation> getValueColumns()
  {
    return valueColumns;
  }

  public String getResultNamingExpression()
  {
    return resultNamingExpression;
  }
}
