package MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel;

/**
 * Keeps what remains of a node removed from the document.
 */
public interface IZombieHolder
{
}
