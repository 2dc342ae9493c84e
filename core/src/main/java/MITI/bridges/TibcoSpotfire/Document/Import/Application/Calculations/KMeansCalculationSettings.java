package MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations;


/**
 * The settings of a K-means calculation.
 */
public class KMeansCalculationSettings extends CalculationSettings
{
}
