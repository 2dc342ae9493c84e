/*
 * Holds one data source description read from a json-simple JSONObject and derives a connection
 * name from its type and connection details. The constructor copies each field by key, then
 * callers read or override fields through the setters before calling computeConnectionName, which
 * reads the current type and details map.
 */
package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class DataSource {
    
    private String id;
    private String name;
    private String connectionString;
    private String datasourceType;
    private String gatewayId;
    private Map<String, String> connectionDetails;
    
    /**
     * A missing key leaves its field null, and a non-string value at any of the five plain keys
     * throws ClassCastException on the cast; the id comes from "datasourceId".
     */
    public DataSource(JSONObject object){
        this.connectionDetails = new HashMap<>();
        this.name = (String) object.get("name");
        this.connectionString = (String) object.get("connectionString");
        this.datasourceType = (String) object.get("datasourceType");
        this.id = (String) object.get("datasourceId");
        this.gatewayId = (String) object.get("gatewayId");
        Object obj = object.get("connectionDetails");
        // When "connectionDetails" is absent or not an object, the map stays empty; pairs whose
        // key or value is not a string are skipped.
        if(obj instanceof JSONObject){
            JSONObject details = (JSONObject)obj;
            for(Object key : details.keySet()){
                Object value = details.get(key);
                if(key instanceof String && value instanceof String){
                    this.connectionDetails.put((String)key, (String)value);
                }
            }
        }
    }
    
    public String getName(){
        return this.name;
    }
    
    public void setName(String name){
        this.name = name;
    }
    
    public String getConnectionString(){
        return this.connectionString;
    }
    
    public void setConnectionString(String connectionString){
        this.connectionString = connectionString;
    }
    
    public String getDatasourceType(){
        return this.datasourceType;
    }
    
    public void setDatasourceType(String datasourceType){
        this.datasourceType = datasourceType;
    }
    
    /**
     * Returns the live map, so edits through it change what computeConnectionName sees.
     */
    public Map<String, String> getConnectionDetails(){
        return this.connectionDetails;
    }
    
    public void setConnectionDetails(Map<String, String> details){
        this.connectionDetails = details;
    }
    
    /**
     * A null datasourceType throws NullPointerException here; missing detail keys give null.
     */
    public String computeConnectionName(){
        String connection_name;
        if(this.datasourceType.equals("File")){
            connection_name = this.connectionDetails.get("path");
        } else if(this.datasourceType.equals("Sql") || this.datasourceType.equals("AnalysisServices")){
            String server = this.connectionDetails.get("server");
            String database = this.connectionDetails.get("database");
            // For example, server "srv" and database "db" give "srv;db"; a missing entry appears
            // as the text "null".
            connection_name = server + ";" + database;
        } else if(this.datasourceType.equals("Web")){
            connection_name = this.connectionDetails.get("url");
        } else if(this.datasourceType.equals("Extension")){
            connection_name = this.connectionDetails.get("path");
        } else {
            // Unrecognised types are logged and fall back to the data source name.
            MBI_PWBI.UNKNOWN_DATASOURCE_TYPE.log(this.datasourceType);
            connection_name = this.name;
        }
        return connection_name;
    }
    
    public String getGatewayId(){
        return this.gatewayId;
    }
    
    public void setGatewayId(String id){
        this.gatewayId = id;
    }
    
    public String getId(){
        return this.id;
    }
    
    public void setId(String id){
        this.id = id;
    }
    
}
