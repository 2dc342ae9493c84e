/*
 * Pairs a package name on a connection with the store package it maps to. UIConfigConnection
 * stores "@@ignore@@" as the store name for an ignored package, so that value marks ignoring
 * rather than naming a package. The no-arg constructor leaves both names null.
 */
package MITI.web.mm.models.entity;

public class UIConfigConnectionMapping {
    private String connectionPackageName;
    private String storePackageName;
    
    public UIConfigConnectionMapping(String connectionPackageName, String storePackageName){
        this.connectionPackageName = connectionPackageName;
        this.storePackageName = storePackageName;
    }
    
    public UIConfigConnectionMapping(){
        
    }

    public String getConnectionPackageName() {
        return connectionPackageName;
    }

    public void setConnectionPackageName(String connectionPackageName) {
        this.connectionPackageName = connectionPackageName;
    }

    public String getStorePackageName() {
        return storePackageName;
    }

    public void setStorePackageName(String storePackageName) {
        this.storePackageName = storePackageName;
    }            
}
