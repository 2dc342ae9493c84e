/*
 * Shared base for builders that hold an AbstractAtlasApi, a root MIRFolder and a connection
 * granularity, leaving build() to subclasses. The helper methods take an Atlas type name and
 * compare it case-insensitively against enum constants. sqoop_dbdatastore, hive_table and
 * hdfs_path get special naming or type codes, and every other type falls back to defaults. A
 * nested checker, created once per builder, rejects queries that contain certain Hive statement
 * prefixes.
 */
package MITI.bridges.atlas.builders;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.atlas.api.AbstractAtlasApi;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRFolder;

import java.util.ArrayList;

import org.json.simple.JSONObject;

public abstract class BuilderBase {

    public enum TableNativeTypes {
        InputTable,
        OutputTable
        ;
        /**
         * Calls equalsIgnoreCase on the argument, so a null text throws NullPointerException
         * rather than returning false.
         */
        public boolean isEqual(String text){
            return text.equalsIgnoreCase(this.toString());
        }
    }

    public enum AtlasTypes {
        Asset,
        DataSet,
        Taxonomy,
        Process,
        Referenceable,
        falcon_cluster,
        falcon_feed,
        falcon_feed_creation,
        falcon_feed_replication,
        falcon_process,
        fs_path,
        hbase_table,
        hdfs_path,
        hive_column,
        hive_db,
        hive_process,
        hive_storagedesc,
        hive_table,
        Infrastructure,
        jms_topic,
        kafka_topic,
        sqoop_dbdatastore,
        sqoop_process,
        storm_bolt,
        storm_node,
        storm_spout,
        hive_column_lineage,
        storm_topology
        ;
        /**
         * Same comparison as TableNativeTypes, so a null type name throws instead of matching
         * nothing.
         */
        public boolean isEqual(String text){
            return text.equalsIgnoreCase(this.toString());
        }
    }

    protected AbstractAtlasApi api;
    protected MIRFolder rootFolder;
    protected HiveSupportedSyntaxChecker hiveSupportedSyntaxChecker = new HiveSupportedSyntaxChecker();
    protected DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity;

    public BuilderBase(AbstractAtlasApi api, MIRFolder rootFolder, DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity){
        this.api = api;
        this.rootFolder = rootFolder;
        this.guiderConnectionGranularity = guiderConnectionGranularity;
    }

    public abstract void build() throws MIRException, InterruptedException;

    /**
     * Only sqoop_dbdatastore is rewritten, and a non-empty tableName wins. Otherwise "import
     * --connect x --table EMP" is cut at "--table" and trimmed to "EMP", but any later options
     * stay attached.
     */
    protected String generateTableName(String name, String objectType, String tableName){
        if (AtlasTypes.sqoop_dbdatastore.isEqual(objectType)){
            if (tableName != null && !tableName.isEmpty())
                return tableName;
            // If "--table" is absent, indexOf gives -1 and substring throws. The catch then logs
            // and returns name unchanged, as it does for a null name.
            try {
                // take the value that follows the --table option
                String tableOption = "--table";
                Integer startPos = Integer
                        .valueOf(name.indexOf(tableOption));
                name = name.substring(startPos);
                name = name.replace(tableOption, "").trim();
            } catch (Throwable e) {
                BLIB.DBG_DEBUG.log("Can't generate asset name for " + objectType + " : " + name);
            }
        }

        return name;
    }

    /**
     * The database name defaults to the type string itself. Only a sqoop store with a non-empty
     * db.connect.string uses the connect string instead.
     */
    protected String generateDbName(String objectType, JSONObject connectProperties){
        String connectString = null;
        String dbName = objectType;

        if (connectProperties != null){
            connectString = GenericUtils.toStringOrDefault(connectProperties.get("db.connect.string"), "");
        }

        if (AtlasTypes.sqoop_dbdatastore.isEqual(objectType)){
            if (connectString != null && !connectString.isEmpty()){
                dbName = connectString;
            }
        }

        return dbName;
    }

    /**
     * Starts from "default". For a hive_table, "sales.orders" yields "sales", while a leading dot
     * keeps "default".
     */
    protected String generateSchemaName(String objectType, String name, JSONObject connectProperties){
        String schemaName = "default";

        String userName = null;
        if (connectProperties != null){
            userName = GenericUtils.toStringOrDefault(connectProperties.get("db.username"), "");
        }

        try {
            if (AtlasTypes.hive_table.isEqual(objectType)){
                int indexOf = name.indexOf(".");
                if (indexOf > 0){
                    schemaName = name.substring(0, indexOf);
                }
            }

            if (AtlasTypes.sqoop_dbdatastore.isEqual(objectType)){
                if (userName != null && !userName.isEmpty())
                    schemaName = userName;
            }

            // For an hdfs_path, "/data/in/f.csv" yields "/data/in". A path without "/" makes
            // substring(0, -1) throw, which is caught and leaves "default".
            if (AtlasTypes.hdfs_path.isEqual(objectType)){
                schemaName = name.substring(0, Integer.valueOf(name.lastIndexOf("/")));
            }
        }  catch (Throwable e) {
            BLIB.DBG_DEBUG.log("Can't generate schema name for " + objectType + " : " + name);
            BLIB.DBG_DEBUG.log(e.getMessage());
        }

        return schemaName;
    }

    /**
     * hdfs_path maps to 2 and every other type, including null-safe misses, to 0.
     */
    byte getStoreTypeByTableType(String tableType){
        if (AtlasTypes.hdfs_path.isEqual(tableType)){
            return 2;
        }

        return 0;
    }

    String getSystemTypeByTableType(String tableType){
        if (AtlasTypes.hdfs_path.isEqual(tableType)){
            return "FILE";
        }

        // Every sqoop store is reported as "ORACLE", whatever its connect string says.
        if (AtlasTypes.sqoop_dbdatastore.isEqual(tableType)){
            return "ORACLE";
        }

        return "HIVE";
    }

    static class HiveSupportedSyntaxChecker {
        protected ArrayList<String> hiveNotSupportedSyntaxes = new ArrayList<>();

        public HiveSupportedSyntaxChecker(){
            hiveNotSupportedSyntaxes.add("load data inpath ");
            hiveNotSupportedSyntaxes.add("load data local ");
            hiveNotSupportedSyntaxes.add("create external table ");
            hiveNotSupportedSyntaxes.add("analyze table ");
        }

        /**
         * Case-insensitive substring test against each listed prefix, trailing space included. For
         * example, "LOAD DATA INPATH '/x' INTO TABLE t" returns false, and a null query throws.
         */
        public Boolean isSupported(String query){
            for (String syntax: hiveNotSupportedSyntaxes){
                if (query.toLowerCase().contains(syntax.toLowerCase())){
                    return false;
                }
            }

            return true;
        }
    }
}
