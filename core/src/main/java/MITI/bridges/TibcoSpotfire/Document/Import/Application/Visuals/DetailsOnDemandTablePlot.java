package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;


/**
 * The table of the details-on-demand panel.
 */
public class DetailsOnDemandTablePlot extends TablePlotBase
{
}
