package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;


/**
 * Calculated columns added.
 */
public class AddCalculatedColumnTransformation extends ExpressionTransformationWrapper
{
}
