package MITI.bridges.TibcoSpotfire.Document.Import.Framework.ImmutableCollections;

import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.GenericList;

/**
 * A Spotfire.Dxp.Framework.ImmutableCollections.ImmutableList`1, read as a list.
 */
public class ImmutableList<T> extends GenericList<T>
{
}
