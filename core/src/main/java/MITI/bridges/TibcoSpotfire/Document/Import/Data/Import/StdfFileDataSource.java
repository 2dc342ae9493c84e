package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;


/**
 * An STDF file.
 */
public class StdfFileDataSource extends FileDataSource
{
}
