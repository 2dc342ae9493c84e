package MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls;


/**
 * Fixed values.
 */
public class FixedValuesProvider extends ValueProvider
{
}
