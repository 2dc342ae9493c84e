/*
 * Builds a Salesforce connection's name from the login user id and its table name from the module
 * or dataset. Each value is read from a PROPERTIES path or from a flat parameter, depending on the
 * node wrapper type. The property map is left empty, and the connection name comes from
 * customConnectionNameMethod instead.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapperJson;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;

public class tSalesforceConnection extends AbstractConnectionProperties {

    public tSalesforceConnection(AbstractComponentConverter refComponent) {
        super(refComponent);

    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap properties = new PropertyMap();
        return properties;
    }

    @Override
    protected int getConnectionNameMask() { return 64; }

    @Override
    protected String customConnectionNameMethod() {
        String paramUserName = null;
        // When the component is its own connection, the user id is read from its inline connection
        // properties for JSON nodes, or from the USER parameter otherwise. In the other case it
        // comes from the referenced connection component's PROPERTIES.
        if (_node == _connectionNode) {
            if (_node instanceof NodeTypeWrapperJson)
                paramUserName = _node.getParameter("PROPERTIES/connection/userPassword/userId/storedValue").getValue();
            else
                paramUserName = _node.getParameter("USER").getValue();
        }
        else
            paramUserName = _connectionNode.getParameter("PROPERTIES/userPassword/userId/storedValue").getValue();
        // Context references inside the user id are resolved against the connection node before
        // the result is returned as the name.
        String connectionName = contextProcessor.parseContextEntries(_connectionNode,paramUserName);
        return connectionName;
    }

    @Override
    public String getSystemType()
    {
        return "SALESFORCE";
    }

    @Override
    public String getTableName() {
        String dataSetTableName = null;
        if (_node instanceof NodeTypeWrapperJson)
            dataSetTableName = _node.getParameter("PROPERTIES/module/moduleName/storedValue").getValue();
        else
            dataSetTableName = _node.getParameter("DATASET").getValue();
        return dataSetTableName;
    }

    @Override
    public String getNativeType() {
        return DirectoryProcessor.TalendFolderType.Salesforce.toString();
    }

}
