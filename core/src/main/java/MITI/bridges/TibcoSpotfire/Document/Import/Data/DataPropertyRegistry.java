/*
 * Lists the properties defined for the analysis, filled by DOMUtil.parseArray from the
 * AnalysisProperties child.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The properties defined in the document.
 */
public class DataPropertyRegistry extends DocumentNode
{
  private List<DataProperty> analysisProperties = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement analysisPropertiesElement = context.getChildFieldObject(element, "AnalysisProperties");
    // When the child is missing the list stays empty; DataManager also keeps an empty registry if
    // none parses.
    if (analysisPropertiesElement != null)
      context.parseArray(analysisPropertiesElement, analysisProperties);
  }

  public List<DataProperty> getAnalysisProperties()
  {
    return analysisProperties;
  }
}
