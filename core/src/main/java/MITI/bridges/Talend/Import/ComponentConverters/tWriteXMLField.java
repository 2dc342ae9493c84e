package MITI.bridges.Talend.Import.ComponentConverters;

/**
 * Converts a tWriteXMLField: the XML document it writes into its output column is computed as the
 * JSON document of a tWriteJSONField is.
 */
public class tWriteXMLField extends tWriteJsonField
{
}
