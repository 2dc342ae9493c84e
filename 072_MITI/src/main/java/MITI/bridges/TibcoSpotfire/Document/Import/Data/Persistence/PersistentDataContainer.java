/*
 * Reads a persisted data container element through the shared DOMUtil reader after the base parse,
 * gathering its embedded data tables into a list that starts empty.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.List;

public class PersistentDataContainer extends SystemObject {
    private List<PersistentDataTable> embeddedDataTables = new ArrayList<>();

    @Override
    public void parse(MIRDOMElement doc, DOMUtil reader)
    {
        super.parse(doc, reader);

        // Parse embedded data tables
        MIRDOMElement dfElementEmbeddedDataTables = reader.getChildFieldObject(doc, "EmbeddedDataTables");
        if(dfElementEmbeddedDataTables != null)
        {
            String objectTypeEmbeddedDataTables = reader.getObjectType(dfElementEmbeddedDataTables);
            // When the field's object type names both the ObjectReference and EmbeddedResource
            // persistence types, the tables are not read and the list stays empty; any other type
            // is parsed as an array.
            if(!(objectTypeEmbeddedDataTables.contains("Spotfire.Dxp.Framework.Persistence.ObjectReference")
                    && objectTypeEmbeddedDataTables.contains("Spotfire.Dxp.Framework.Persistence.EmbeddedResource")))
            {
                reader.parseArray(dfElementEmbeddedDataTables, embeddedDataTables);
            }
        }
    }


    public List<PersistentDataTable> getEmbeddedDataTables()
    {
        // Returns the same list instance that parse appends to, so callers see and can change its
        // contents.
        return embeddedDataTables;
    }
}
