/*
 * Describes a generic JDBC connection whose system type is inferred from the driver part of its
 * URL. The property map picks parameter names by node kind, and the URL found there becomes the
 * server name. getSystemType then matches that name's driver segment against a small table of
 * known keys and falls back to JDBC.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JDBCConnection extends AbstractConnectionProperties {

    public JDBCConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    public JDBCConnection(INodeType connectionNode, ProjectStructure projectStructure,
                          ContextProcessor contextProcessor) {
        super(connectionNode, projectStructure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap propertyMap = new PropertyMap();

        // A NodeTypeWrapper node exposes flat parameter names, so URL and TABLE are read directly.
        // Any other node kind is read through slash-separated property paths to the stored URL and
        // table name.
        if (_connectionNode instanceof NodeTypeWrapper) {
            propertyMap.Server = new Property("URL");
            propertyMap.Table = new Property("TABLE", Property.Scope.Node);
        } else {
            propertyMap.Server = new Property("PROPERTIES/connection/jdbcUrl/storedValue");
            propertyMap.Table = new Property("PROPERTIES/tableSelection/tablename/storedValue");
        }


        return propertyMap;
    }

    /**
     * Keys are upper-case substrings looked for in the driver segment, and values are the system
     * type names returned. Several keys can match one segment, and they are tried in the map's
     * iteration order.
     */
    static Map<String, String> jdbc2SystemType = new HashMap<>();
    static {
        jdbc2SystemType.put("ORACLE","ORACLE");
        jdbc2SystemType.put("ODBC","ODBC");
        jdbc2SystemType.put("AS400","AS/400");
        jdbc2SystemType.put("MYSQL","MYSQL");
        jdbc2SystemType.put("MICROSOFT:SQLSERVER","MICROSOFT SQL SERVER");
        jdbc2SystemType.put("NETEZZA", "NETEZZA");
    }
    @Override
    public String getSystemType() {
        String result = "JDBC";
        String serverName = getServerName();

        Pattern p = Pattern.compile("jdbc:(.+)://", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(serverName);

        if (m.find()){
            String driverName = m.group(1).toUpperCase();
            // A driver segment that contains no known key, such as "POSTGRESQL", also ends as
            // "JDBC".
            result = jdbc2SystemType.entrySet()
                                    .stream()
                                    .filter((t) -> driverName.contains(t.getKey()))
                                    .map((t) -> t.getValue())
                                    .findFirst()
                                    .orElse("JDBC");
        }

        return result;
    }

    @Override
    protected int getConnectionNameMask() {
        return 0b1;
    }

}
