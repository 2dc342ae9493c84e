package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;


/**
 * A column replaced.
 */
public class ReplaceColumnTransformation extends ExpressionTransformationWrapper
{
}
