package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;


/**
 * A table.
 */
public class TablePlot extends TablePlotBase
{
}
