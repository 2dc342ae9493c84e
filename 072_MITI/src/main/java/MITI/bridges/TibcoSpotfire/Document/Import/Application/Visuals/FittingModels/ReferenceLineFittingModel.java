/*
 * Reads a reference-line fitting model from a serialized element. The base FittingModel fields are
 * parsed first, then up to four optional child objects, each turned into an object through the
 * shared DOMUtil context. These are two expression-text nodes, a data table and a name mapper. A
 * child that is absent leaves its field null, so every getter here can return null. The setters
 * let callers replace any of the four values after parsing.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.FittingModels;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.NameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.dom.MIRDOMElement;

public class ReferenceLineFittingModel extends FittingModel {
    /**
     * All four fields start as null and keep that value when their child element is missing from
     * the serialized data.
     */
    private PreprocessorNode expressionTexts = null;
    private PreprocessorNode dataTableDetailItemsExpressionTexts = null;
    private NameMapper nameMapper = null;
    private DataTable dataTableReference = null;

    @Override
    public void parse(MIRDOMElement element, DOMUtil context) {
        // The base fields are filled before this class's own, so a subclass or caller sees a fully
        // parsed FittingModel underneath.
        super.parse(element, context);

        // Each child is looked up by its serialized field name, and parsing is attempted only when
        // the lookup returns a non-null element.
        MIRDOMElement childElementExpressionTexts = context.getChildFieldObject(element, "ExpressionTexts");
        if (childElementExpressionTexts != null) {
            // The cast assumes the child element produces a PreprocessorNode; any other runtime
            // type would raise ClassCastException here.
            expressionTexts = (PreprocessorNode) context.parseObject(childElementExpressionTexts);
        }

        MIRDOMElement childElementDataTableDetailItemsExpressionTexts = context.getChildFieldObject(element, "DataTableDetailItemsExpressionTexts");
        if (childElementDataTableDetailItemsExpressionTexts != null) {
            dataTableDetailItemsExpressionTexts = (PreprocessorNode) context.parseObject(childElementDataTableDetailItemsExpressionTexts);
        }

        // The four children are independent of one another, so the order of these blocks does not
        // change the result.
        MIRDOMElement childElementDataTableReference = context.getChildFieldObject(element, "DataTableReference");
        if (childElementDataTableReference != null) {
            // The parsed table is kept as returned by parseObject, and this class reads nothing
            // more from it.
            dataTableReference = (DataTable) context.parseObject(childElementDataTableReference);
        }

        MIRDOMElement childElementNameMapper = context.getChildFieldObject(element, "NameMapper");
        if (childElementNameMapper != null) {
            nameMapper = (NameMapper) context.parseObject(childElementNameMapper);
        }
    }

    public PreprocessorNode getExpressionTexts() {
        return expressionTexts;
    }

    public void setExpressionTexts(PreprocessorNode expressionTexts) {
        this.expressionTexts = expressionTexts;
    }

    public PreprocessorNode getDataTableDetailItemsExpressionTexts() {
        return dataTableDetailItemsExpressionTexts;
    }

    public void setDataTableDetailItemsExpressionTexts(PreprocessorNode dataTableDetailItemsExpressionTexts) {
        this.dataTableDetailItemsExpressionTexts = dataTableDetailItemsExpressionTexts;
    }

    public NameMapper getNameMapper() {
        return nameMapper;
    }

    public void setNameMapper(NameMapper nameMapper) {
        this.nameMapper = nameMapper;
    }

    public DataTable getDataTableReference() {
        return dataTableReference;
    }

    public void setDataTableReference(DataTable dataTableReference) {
        this.dataTableReference = dataTableReference;
    }
}
