package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;


/**
 * An output of a data function into a property.
 */
public class PropertyOutputImpl extends DataFunctionOutputImpl
{
}
