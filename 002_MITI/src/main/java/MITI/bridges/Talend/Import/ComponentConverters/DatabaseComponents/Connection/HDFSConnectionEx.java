/*
 * Describes an HDFS source as a file connection with fixed native, system and store types, and
 * takes its path from the connection node.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class HDFSConnectionEx extends FileConnection {

    public HDFSConnectionEx(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }


    @Override
    public String getPathInfo() {
        // When the node has no FS_DEFAULT_NAME parameter, the path falls back to the literal
        // "HDFS", the same text as the native type.
        if (_connectionNode.isParameterExists("FS_DEFAULT_NAME"))
            return _connectionNode.getParameter("FS_DEFAULT_NAME").getValue();
        else
            return "HDFS";
    }

    @Override
    public String getNativeType() {
        return "HDFS";
    }

    @Override
    public String getSystemType() {
        return "FILE";
    }

    @Override
    public byte getStoreType() {
        return 2;
    }

}
