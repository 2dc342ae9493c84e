/*
 * Resolves a reference to a data column after the MapperReference fields are parsed. The target is
 * taken from a persisted zombie cross reference stored in the ReferenceImpl child or, failing
 * that, the Reference child.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.PersistedZombieCrossReference;
import MITI.bridges.dom.MIRDOMElement;

public class DataColumnReference extends MapperReference {

    /**
     * Stays null when neither child exists or when the child's type is rejected.
     */
    private DataColumn dataColumn = null;


    @Override
    public void parse(MIRDOMElement element, DOMUtil context) {
        super.parse(element, context);

        MIRDOMElement childElementReferenceImpl = context.getChildFieldObject(element, "ReferenceImpl");
        if (childElementReferenceImpl == null) {                                        // no ReferenceImpl, check if Reference is available
            childElementReferenceImpl = context.getChildFieldObject(element, "Reference");
        }
        if (childElementReferenceImpl != null) {
            String objectType = context.getObjectType(childElementReferenceImpl);
            // The type name must name both the zombie cross-reference class and DataColumn.
            // Otherwise the element is reported as an error and dataColumn is left unchanged.
            if (objectType.contains("Spotfire.Dxp.Framework.DocumentModel.PersistedZombieCrossReference") && objectType.contains("Spotfire.Dxp.Data.DataColumn")) {
                PersistedZombieCrossReference zombie = (PersistedZombieCrossReference) context.parseObject(childElementReferenceImpl);
                // The zombie's value is cast to DataColumn, which relies on the type check above
                // having matched.
                dataColumn = (DataColumn) zombie.getValue();
            } else {
                context.errorParsingObjectType(childElementReferenceImpl);
            }
        }
    }

    public DataColumn getDataColumn() {
        return dataColumn;
    }

    public void setDataColumn(DataColumn dataColumn) {
        this.dataColumn = dataColumn;
    }
}
