/*
 * Reads the tile collection of a KPI chart after Visualization has parsed its own fields. An empty
 * default collection is kept when the field is absent.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A KPI chart: its tiles.
 */
public class KpiChart extends Visualization
{
  private KpiContentCollection kpiCollection = new KpiContentCollection();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement kpiCollectionElement = context.getChildFieldObject(element, "KpiCollection");
    // Replaced only when a first parse of the element yields non-null, so the default survives a
    // null result.
    if (kpiCollectionElement != null && context.parseObject(kpiCollectionElement) != null)
      kpiCollection = (KpiContentCollection) context.parseObject(kpiCollectionElement);
  }

  public KpiContentCollection getKpiCollection()
  {
    return kpiCollection;
  }
}
