package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;


/**
 * A layer of map tiles.
 */
public abstract class TileLayer extends MapChartLayer
{
}
