package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visual;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Drawing.RectangleF;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the visuals of a page as they are read: from top to bottom, then from left to right.
 * Visuals without bounds come last, in their order.
 */
public class VisualPositionComparator implements Comparator<Visual>
{
  private final Map<?, ?> boundsByVisual;

  /** The map holds the relative bounds (RectangleF) of each visual. */
  public VisualPositionComparator(Map<?, ?> boundsByVisual)
  {
    this.boundsByVisual = boundsByVisual;
  }

  @Override
  public int compare(Visual first, Visual second)
  {
    RectangleF a = bounds(first);
    RectangleF b = bounds(second);
    if (a == null || b == null)
      return a == null ? (b == null ? 0 : 1) : -1;
    int byTop = Double.compare(a.getY(), b.getY());
    return byTop != 0 ? byTop : Double.compare(a.getX(), b.getX());
  }

  private RectangleF bounds(Visual visual)
  {
    Object bounds = visual == null ? null : boundsByVisual.get(visual);
    return bounds instanceof RectangleF ? (RectangleF) bounds : null;
  }
}
