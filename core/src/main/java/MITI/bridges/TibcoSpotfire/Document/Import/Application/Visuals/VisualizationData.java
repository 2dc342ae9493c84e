/*
 * Reads what a visualization draws from: the data table, the filterings that limit it, and a where
 * clause held as an expression with its name mapper. The table and where-clause fields may stay
 * null, while the filterings always hold a collection.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.ManagedExpression;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.QualifiedNameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The data a visualization shows: its table, filterings and where clause.
 */
public class VisualizationData extends DocumentNode
{
  private DataTable dataTable;
  /**
   * Preset to an empty collection, so getFilterings never returns null; only a readable Filterings
   * field replaces it.
   */
  private VisualizationFilteringReferenceCollection filterings = new VisualizationFilteringReferenceCollection();
  private ManagedExpression whereClauseExpression;
  private QualifiedNameMapper whereClauseNameMapper;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataTableElement = context.getChildFieldObject(element, "DataTable");
    if (dataTableElement != null)
      dataTable = (DataTable) context.parseObject(dataTableElement);
    MIRDOMElement filteringsElement = context.getChildFieldObject(element, "Filterings");
    if (filteringsElement != null && context.parseObject(filteringsElement) != null)
      filterings = (VisualizationFilteringReferenceCollection) context.parseObject(filteringsElement);
    MIRDOMElement whereClauseExpressionElement = context.getChildFieldObject(element, "WhereClauseExpression");
    if (whereClauseExpressionElement != null)
      whereClauseExpression = (ManagedExpression) context.parseObject(whereClauseExpressionElement);
    MIRDOMElement whereClauseNameMapperElement = context.getChildFieldObject(element, "WhereClauseNameMapper");
    if (whereClauseNameMapperElement != null)
      whereClauseNameMapper = (QualifiedNameMapper) context.parseObject(whereClauseNameMapperElement);
  }

  public DataTable getDataTable()
  {
    return dataTable;
  }

  public VisualizationFilteringReferenceCollection getFilterings()
  {
    return filterings;
  }

  public ManagedExpression getWhereClauseExpression()
  {
    return whereClauseExpression;
  }

  public QualifiedNameMapper getWhereClauseNameMapper()
  {
    return whereClauseNameMapper;
  }
}
