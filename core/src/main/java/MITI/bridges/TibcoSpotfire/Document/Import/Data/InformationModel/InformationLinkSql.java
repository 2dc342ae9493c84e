/*
 * Holds the SQL of an information link in two forms, the query as generated and the query as
 * modified. Each is copied from its own field when parse runs after the base object.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The SQL of an information link, as generated and as modified.
 */
public class InformationLinkSql extends SystemObject
{
  /**
   * Both defaults are replaced by parse whatever it reads.
   */
  private String generatedQuery = "";
  private String modifiedQuery = "";

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    generatedQuery = context.getFieldStringValue(element, "GeneratedQuery");
    modifiedQuery = context.getFieldStringValue(element, "ModifiedQuery");
  }

  public String getGeneratedQuery()
  {
    return generatedQuery;
  }

  public String getModifiedQuery()
  {
    return modifiedQuery;
  }
}
