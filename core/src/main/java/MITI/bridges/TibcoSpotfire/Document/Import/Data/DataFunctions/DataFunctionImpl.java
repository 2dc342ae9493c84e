/*
 * Gathers what is parsed about one run of a data function: the producer context it runs in, the
 * function and definition it runs, and its input and output collections. parse reads five optional
 * child elements in turn, builds each through DOMUtil and casts it to the expected type. Any
 * missing child leaves its field null. The input and output collections then unpack their own
 * dictionaries into maps keyed by argument name.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnProducerContext;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A run of a data function: its definition, inputs and outputs.
 */
public class DataFunctionImpl extends DocumentNode
{
  /**
   * Filled from the child element named Context, not to be confused with the DOMUtil parameter
   * named context in parse.
   */
  private ColumnProducerContext contextNode;
  /**
   * Refers to a DataFunction, whose own FunctionImpl child holds an object of this class.
   */
  private DataFunction function;
  private DataFunctionDefinition functionDefinition;
  private DataFunctionInputCollectionImpl inputs;
  private DataFunctionOutputCollectionImpl outputs;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement contextNodeElement = context.getChildFieldObject(element, "Context");
    if (contextNodeElement != null)
      contextNode = (ColumnProducerContext) context.parseObject(contextNodeElement);
    MIRDOMElement functionElement = context.getChildFieldObject(element, "Function");
    if (functionElement != null)
      function = (DataFunction) context.parseObject(functionElement);
    MIRDOMElement functionDefinitionElement = context.getChildFieldObject(element, "FunctionDefinition");
    if (functionDefinitionElement != null)
      functionDefinition = (DataFunctionDefinition) context.parseObject(functionDefinitionElement);
    // Inputs and outputs are parsed as whole collection nodes, each turning its dictionary into a
    // name-keyed map.
    MIRDOMElement inputsElement = context.getChildFieldObject(element, "Inputs");
    if (inputsElement != null)
      inputs = (DataFunctionInputCollectionImpl) context.parseObject(inputsElement);
    MIRDOMElement outputsElement = context.getChildFieldObject(element, "Outputs");
    if (outputsElement != null)
      outputs = (DataFunctionOutputCollectionImpl) context.parseObject(outputsElement);
  }

  /**
   * May return null when the element had no Context child; every getter here behaves the same way.
   */
  public ColumnProducerContext getContext()
  {
    return contextNode;
  }

  public DataFunction getFunction()
  {
    return function;
  }

  public DataFunctionDefinition getFunctionDefinition()
  {
    return functionDefinition;
  }

  public DataFunctionInputCollectionImpl getInputs()
  {
    return inputs;
  }

  public DataFunctionOutputCollectionImpl getOutputs()
  {
    return outputs;
  }
}
