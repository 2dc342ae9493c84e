package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;


/**
 * The standard map tiles.
 */
public class StandardTileLayer extends TileLayer
{
}
