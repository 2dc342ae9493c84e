/*
 * Abstract base for calculation nodes: after the DocumentNode fields are parsed, an optional
 * TypeId child is turned into a TypeIdentifier and kept.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.TypeIdentifier;
import MITI.bridges.dom.MIRDOMElement;

public abstract class Calculation extends DocumentNode {

    private TypeIdentifier typeId;


    @Override
    public void parse(MIRDOMElement element, DOMUtil context) {
        super.parse(element, context);

        // When no TypeId child exists, typeId stays null and getTypeId returns null.
        MIRDOMElement childElementTypeId = context.getChildFieldObject(element, "TypeId");
        if (childElementTypeId != null) {
            typeId = (TypeIdentifier) context.parseObject(childElementTypeId);
        }
    }

    public TypeIdentifier getTypeId() {
        return typeId;
    }

    public void setTypeId(TypeIdentifier typeId) {
        this.typeId = typeId;
    }
}
