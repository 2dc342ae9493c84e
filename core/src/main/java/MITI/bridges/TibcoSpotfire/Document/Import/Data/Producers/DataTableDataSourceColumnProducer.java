package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;


/**
 * Columns of a data flow reading another table.
 */
public class DataTableDataSourceColumnProducer extends SourceColumnProducer
{
}
