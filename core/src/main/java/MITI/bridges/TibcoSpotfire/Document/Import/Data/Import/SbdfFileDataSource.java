package MITI.bridges.TibcoSpotfire.Document.Import.Data.Import;


/**
 * An SBDF file.
 */
public class SbdfFileDataSource extends FileDataSource
{
}
