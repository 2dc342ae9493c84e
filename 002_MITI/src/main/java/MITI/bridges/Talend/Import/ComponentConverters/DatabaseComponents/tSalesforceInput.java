/*
 * Converts a Salesforce input component into a reader transformation. It supplies a Salesforce
 * connection, a MIRReaderTransformation and the MAIN connector. It also derives the query text
 * from the component's PROPERTIES parameter, either as a hand-written query or as one assembled
 * from the module schema and a filter condition.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.JsonParameterTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tSalesforceConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;

import java.util.List;

public class tSalesforceInput extends GenericDatabaseReader  {

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new tSalesforceConnection(converter);
    }


    @Override
    protected MIRTransformation createMirTransformation(INodeType component) {
        return new MIRReaderTransformation();
    }


    @Override
    protected String getConnectorName() {
        return "MAIN";
    }

    /**
     * Returns the stored query as-is when the manual-query flag is set. Otherwise it expands
     * context entries in the condition and wraps the result in double quotes.
     */
    protected String getQuery(INodeType component) {
        INodeParameter propertiesNode = component.getParameter("PROPERTIES");
        JsonParameterTypeWrapper manualQuery = (JsonParameterTypeWrapper) propertiesNode.getSubElement("/manualQuery/storedValue/value");
        // A missing flag counts as false and takes the built-query branch.
        if (manualQuery != null && manualQuery.asBool()) {
            return propertiesNode.getSubElement("/query/storedValue").getValue();
        } else {
            JsonParameterTypeWrapper condition = (JsonParameterTypeWrapper) propertiesNode.getSubElement("/condition/storedValue");
            String filter = this.contextProcessor.parseContextEntries(component, condition.getValue());
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("\"");
         // An empty filter skips the SELECT and yields just two quotes. For example, fields a and
         // b in schema T with filter x=1 give "Select a, b FROM T WHERE x=1" in quotes.
         if (!filter.isEmpty()) {
                queryBuilder.append(generateQuery(propertiesNode));
                queryBuilder.append(" WHERE ");
                queryBuilder.append(filter);
            }
            queryBuilder.append("\"");
            return queryBuilder.toString();
        }
    }

    /**
     * Parses the schema JSON stored as a string. It lists each field name in schema order and ends
     * with FROM plus the schema's own name.
     */
    private String generateQuery(INodeParameter propertiesNode) {
        JsonParameterTypeWrapper schema = JsonParameterTypeWrapper
                .create(propertiesNode.getSubElement("/module/main/schema/storedValue").getValue());
        List<INodeParameter> fields = schema.getSubElementsByTagName("/fields");
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("Select ");
        for (int i = 0; i < fields.size(); i++) {
            String fieldName = fields.get(i).getSubElement("/name").getValue();
            queryBuilder.append(fieldName);
            // Adds a separator only between names, never after the last one.
            if (i + 1 < fields.size())
                queryBuilder.append(", ");
        }
        queryBuilder.append(" FROM " + schema.getSubElement("/name").getValue());
        return queryBuilder.toString();
    }

}
