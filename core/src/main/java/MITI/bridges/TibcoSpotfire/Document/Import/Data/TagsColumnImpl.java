package MITI.bridges.TibcoSpotfire.Document.Import.Data;


/**
 * A tags column.
 */
public class TagsColumnImpl extends DataColumnImpl
{
}
