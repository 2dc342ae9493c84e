package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;


/**
 * Columns renamed.
 */
public class ChangeNameTransformation extends ExpressionTransformationWrapper
{
}
