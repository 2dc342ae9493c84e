package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;


/**
 * Column types changed.
 */
public class ChangeDataTypeTransformation extends ExpressionTransformationWrapper
{
}
