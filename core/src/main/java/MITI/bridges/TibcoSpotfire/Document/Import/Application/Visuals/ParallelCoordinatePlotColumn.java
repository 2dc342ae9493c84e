package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;


/**
 * A column of a parallel coordinate plot.
 */
public class ParallelCoordinatePlotColumn extends ExpressionColumn
{
}
