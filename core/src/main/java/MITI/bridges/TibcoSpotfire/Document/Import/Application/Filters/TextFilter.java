package MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters;


/**
 * A text filter.
 */
public class TextFilter extends ColumnFilter
{
}
