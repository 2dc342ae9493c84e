package MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters;


/**
 * A check box filter.
 */
public class CheckBoxFilter extends ColumnFilter
{
}
