/*
 * Reads the dendrogram a pruning works on from its optional Dendrogram field. getDendrogram
 * returns null when the field is absent, and the table behind it comes from
 * Dendrogram.getDataTableReference.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.HeatMapComponents;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Dendrogram;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The pruning of a dendrogram (it computes a column).
 */
public class DendrogramPruning extends DocumentNode
{
  private Dendrogram dendrogram;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dendrogramElement = context.getChildFieldObject(element, "Dendrogram");
    if (dendrogramElement != null)
      dendrogram = (Dendrogram) context.parseObject(dendrogramElement);
  }

  public Dendrogram getDendrogram()
  {
    return dendrogram;
  }
}
