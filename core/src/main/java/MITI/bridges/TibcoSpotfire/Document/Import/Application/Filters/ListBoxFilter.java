package MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters;


/**
 * A list box filter.
 */
public class ListBoxFilter extends ColumnFilter
{
}
