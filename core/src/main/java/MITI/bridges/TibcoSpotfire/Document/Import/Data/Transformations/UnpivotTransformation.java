/*
 * Parses an unpivot transformation: after the DataTransformation fields it fills the identity and
 * value column lists from optional children, then reads the category name and type and the result
 * name and type. The names are assigned from string fields on every parse, while the two DataType
 * fields are set only when their child elements exist.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnSignature;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataType;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * An unpivot.
 */
public class UnpivotTransformation extends DataTransformation
{
  /**
   * Both lists start empty and stay empty when their child is absent; the getters return the lists
   * themselves.
   */
  private List<DataColumnSignature> identityColumns = new ArrayList<>();
  private List<DataColumnSignature> valueColumns = new ArrayList<>();
  private String categoryName = "";
  /**
   * Null when no CategoryType child exists; resultType works the same way with ResultType.
   */
  private DataType categoryType;
  private String resultName = "";
  private DataType resultType;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement identityColumnsElement = context.getChildFieldObject(element, "IdentityColumns");
    if (identityColumnsElement != null)
      context.parseArray(identityColumnsElement, identityColumns);
    MIRDOMElement valueColumnsElement = context.getChildFieldObject(element, "ValueColumns");
    if (valueColumnsElement != null)
      context.parseArray(valueColumnsElement, valueColumns);
    // The name and type of each output are read separately, so a name can be present while its
    // type stays null.
    categoryName = context.getFieldStringValue(element, "CategoryName");
    MIRDOMElement categoryTypeElement = context.getChildFieldObject(element, "CategoryType");
    if (categoryTypeElement != null)
      categoryType = (DataType) context.parseObject(categoryTypeElement);
    resultName = context.getFieldStringValue(element, "ResultName");
    MIRDOMElement resultTypeElement = context.getChildFieldObject(element, "ResultType");
    if (resultTypeElement != null)
      resultType = (DataType) context.parseObject(resultTypeElement);
  }

  public List<DataColumnSignature> getIdentityColumns()
  {
    return identityColumns;
  }

  public List<DataColumnSignature> getValueColumns()
  {
    return valueColumns;
  }

  public String getCategoryName()
  {
    return categoryName;
  }

  public DataType getCategoryType()
  {
    return categoryType;
  }

  public String getResultName()
  {
    return resultName;
  }

  public DataType getResultType()
  {
    return resultType;
  }
}
