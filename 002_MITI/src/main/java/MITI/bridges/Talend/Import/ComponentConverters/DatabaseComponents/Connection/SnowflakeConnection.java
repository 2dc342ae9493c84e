/*
 * Reads Snowflake connection details from the PROPERTIES parameter tree instead of from a property
 * map. Both constructors call setConnection after the base constructor, so _node and
 * _connectionNode are set before it picks the parameter subtree. The server, database and schema
 * getters read stored values under that subtree, while the table name comes from the component's
 * own node.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class SnowflakeConnection extends AbstractConnectionProperties {
    /**
     * Subtree that holds the warehouse, db and schemaName entries; it is null until setConnection
     * runs in a constructor.
     */
    INodeParameter connection = null;

    public SnowflakeConnection(INodeType node, ProjectStructure projectStructure, ContextProcessor processor)
    {
        super(node, projectStructure, processor);
        setConnection();
    }

    public SnowflakeConnection(AbstractComponentConverter refComponent) {
        super(refComponent);
        setConnection();
    }

    private void setConnection()
    {
        // When this component refers to another connection component, the settings are read from
        // that component's PROPERTIES; otherwise they are read from this node's own
        // PROPERTIES/connection.
        if (_node.isParameterExists("PROPERTIES/connection/referencedComponent/reference"))
            connection = _connectionNode.getParameter("PROPERTIES");
        else
            connection = _node.getParameter("PROPERTIES/connection");
    }

    @Override
    protected PropertyMap getPropertyMap()
    {
        return null;
    }

    /**
     * The warehouse value is what this class returns as the server name.
     */
    @Override
    protected String getServerName(){
        return connection.getSubElement("/warehouse/storedValue").getValue();
    }
    @Override
    protected String getDatabaseName(){
        return connection.getSubElement("/db/storedValue").getValue();
    }
    @Override
    public String getSchema(){
        return connection.getSubElement("/schemaName/storedValue").getValue();
    }

    @Override
    public String getTableName(){
        return _node.getParameter("PROPERTIES/table/tableName/storedValue").getValue();
    }

    @Override
    protected int getConnectionNameMask() { return 3; }

    @Override
    public String getSystemType() {
        return "SNOWFLAKE";
    }

    @Override
    public String getNativeType() { return DirectoryProcessor.TalendFolderType.Snowflake.toString();
    }

}
