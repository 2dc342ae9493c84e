package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;


/**
 * An output of a data function into a table.
 */
public class TableOutputImpl extends DataFunctionOutputImpl
{
}
