package MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters;


/**
 * A range filter.
 */
public class RangeFilter extends ColumnFilter
{
}
