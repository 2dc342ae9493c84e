package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;


/**
 * An output of a data function replacing data.
 */
public class ReplaceDataOutputImpl extends DataFunctionOutputImpl
{
}
