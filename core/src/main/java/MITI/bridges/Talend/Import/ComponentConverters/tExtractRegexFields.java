package MITI.bridges.Talend.Import.ComponentConverters;

/**
 * Converts a tExtractRegexFields component: the fields its regular expression cuts out of the
 * input column FIELD are converted as the fields of a delimited column are.
 */
public class tExtractRegexFields extends tExtractDelimitedFields
{
}
