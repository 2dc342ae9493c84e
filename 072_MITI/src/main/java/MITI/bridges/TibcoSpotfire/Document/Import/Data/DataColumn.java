/*
 * Builds a data column from its serialized element: a name, an optional GUID from the Id child, an
 * external name, an optional data type and an optional source implementation. The optional
 * children leave their fields null when absent. toString yields the name.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.dom.MIRDOMElement;

public class DataColumn extends DocumentNode {

    private SystemGuid guid;
    private String name;
    private String externalName;
    private DataType datatype;
    private DataColumnImpl source;


    @Override
    public void parse(MIRDOMElement element, DOMUtil context) {
        super.parse(element, context);

        // Name must be read before the external-name step, which compares against it.
        name = context.getFieldStringValue(element, "Name");

        MIRDOMElement childElementGuid = context.getChildFieldObject(element, "Id");
        // The GUID comes from the child field named Id, not a field named Guid.
        if (childElementGuid != null) {
            guid = (SystemGuid) context.parseObject(childElementGuid);
        }

        externalName = context.getFieldStringValue(element, "ExternalName");
        // When ExternalName equals Name and ExternalId is non-empty, ExternalId is used instead.
        // For example, Name "Sales", ExternalName "Sales" and ExternalId "col7" give externalName
        // "col7". If ExternalName were "Revenue", it would stay "Revenue".
        if (name.equals(externalName) && !context.getFieldStringValue(element, "ExternalId").isEmpty()) {
            externalName = context.getFieldStringValue(element, "ExternalId");
        }

        MIRDOMElement childElementDataType = context.getChildFieldObject(element, "DataType");
        if (childElementDataType != null) {
            datatype = (DataType) context.parseObject(childElementDataType);
        }

        MIRDOMElement childElementSource = context.getChildFieldObject(element, "Source");
        if (childElementSource != null) {
            source = (DataColumnImpl) context.parseObject(childElementSource);
        }
    }

    public String getName() {
        return name;
    }


    public DataType getDatatype() {
        return datatype;
    }


    /**
     * Returns the column name, so the column prints by name wherever it is turned into a string.
     */
    @Override
    public String toString() {
        return name;
    }


    public String getExternalName() {
        return externalName;
    }

    public void setExternalName(String externalName) {
        this.externalName = externalName;
    }

    public DataColumnImpl getSource() {
        return source;
    }

    public void setSource(DataColumnImpl source) {
        this.source = source;
    }

    public SystemGuid getGuid() {
        return guid;
    }

    public void setGuid(SystemGuid guid) {
        this.guid = guid;
    }
}
