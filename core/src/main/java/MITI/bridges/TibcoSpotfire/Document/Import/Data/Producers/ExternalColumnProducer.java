/*
 * Parses a producer whose column values are computed elsewhere: after the base fields it reads two
 * optional children, NeedsRefreshComputer as a generic DocumentNode and Context as a
 * ColumnProducerContext, and both stay null when absent.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnProducerContext;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Columns computed outside the table (data functions, calculations).
 */
public class ExternalColumnProducer extends DataColumnProducer
{
  /**
   * Typed only as DocumentNode, so callers must check the concrete class before using anything
   * more specific.
   */
  private DocumentNode needsRefreshComputer;
  /**
   * Named contextNode so it does not clash with the DOMUtil parameter called context in parse;
   * getContext exposes it.
   */
  private ColumnProducerContext contextNode;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement needsRefreshComputerElement = context.getChildFieldObject(element, "NeedsRefreshComputer");
    if (needsRefreshComputerElement != null)
      needsRefreshComputer = (DocumentNode) context.parseObject(needsRefreshComputerElement);
    MIRDOMElement contextNodeElement = context.getChildFieldObject(element, "Context");
    if (contextNodeElement != null)
      contextNode = (ColumnProducerContext) context.parseObject(contextNodeElement);
  }

  public DocumentNode getNeedsRefreshComputer()
  {
    return needsRefreshComputer;
  }

  public ColumnProducerContext getContext()
  {
    return contextNode;
  }
}
