package MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls;


/**
 * A numerical range.
 */
public class NumericalRangeValueProvider extends ValueProvider
{
}
