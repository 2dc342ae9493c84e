/*
 * Models one data flow as a single data source followed by an ordered list of transformations, all
 * read from child elements of the flow's element. The source and each transformation are built by
 * DOMUtil from their own elements.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.DataTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * A data source and the transformations of its data.
 */
public class DataFlow extends DocumentNode
{
  private DataSource dataSource;
  private String documentTitle = "";
  private List<DataTransformation> transformations = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataSourceElement = context.getChildFieldObject(element, "DataSource");
    // The cast throws ClassCastException if the element parses to something other than a
    // DataSource; with no element the field stays null.
    if (dataSourceElement != null)
      dataSource = (DataSource) context.parseObject(dataSourceElement);
    // This title is read from the flow's own element; the data source reads its own DocumentTitle
    // separately.
    documentTitle = context.getFieldStringValue(element, "DocumentTitle");
    MIRDOMElement transformationsElement = context.getChildFieldObject(element, "Transformations");
    // Transformations stay an empty list when absent.
    if (transformationsElement != null)
      context.parseArray(transformationsElement, transformations);
  }

  public DataSource getDataSource()
  {
    return dataSource;
  }

  public String getDocumentTitle()
  {
    return documentTitle;
  }

  public List<DataTransformation> getTransformations()
  {
    return transformations;
  }
}
