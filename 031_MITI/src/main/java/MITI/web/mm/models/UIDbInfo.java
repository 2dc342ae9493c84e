/*
 * Collects descriptive information about the database and the host system through private fields,
 * each with a plain getter and setter. The setters store what they are given with no checks, so a
 * field holds whatever the last caller passed in, including null. Fields with no explicit
 * initializer are also null until set. There is no constructor besides the default one, so a
 * caller builds an instance empty and fills it one setter at a time.
 */
package MITI.web.mm.models;

/**
 * Class to pass on meta information about database
 */

public class UIDbInfo {

    private String dbType;
    /**
     * The explicit null initializers on this field and the others like it match Java's default;
     * they do not change how the object starts out.
     */
    private String dbVersion = null;
    private String jdbcDriver = null;
    private String jdbcDriverVersion = null;
    /**
     * tranIsoLevel is a primitive int, so it reads 0 until it is set and can never be null, unlike
     * the string fields.
     */
    private int tranIsoLevel = 0;
    private String dbConnString;
    private String dbUserName;
    private String mirDbVersion = null;
    private String dbSize = null;
    private String containerInfo = null;
    private String sysHardware;
    private String sysSoftware;
    private String sysEncoding;
    private String sysJava;
    
    public String getDbType() {
        return dbType;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getJdbcDriver() {
        return jdbcDriver;
    }

    public void setJdbcDriver(String jdbcDriver) {
        this.jdbcDriver = jdbcDriver;
    }

    public String getJdbcDriverVersion() {
        return jdbcDriverVersion;
    }

    public void setJdbcDriverVersion(String jdbcDriverVersion) {
        this.jdbcDriverVersion = jdbcDriverVersion;
    }

    public int getTranIsoLevel() {
        return tranIsoLevel;
    }

    /**
     * The value is stored as given, with no check on its range.
     */
    public void setTranIsoLevel(int tranIsoLevel) {
        this.tranIsoLevel = tranIsoLevel;
    }

    public String getDbConnString() {
        return dbConnString;
    }

    public void setDbConnString(String dbConnString) {
        this.dbConnString = dbConnString;
    }

    public String getDbUserName() {
        return dbUserName;
    }

    public void setDbUserName(String dbUserName) {
        this.dbUserName = dbUserName;
    }

    public String getMirDbVersion() {
        return mirDbVersion;
    }

    public void setMirDbVersion(String mirDbVersion) {
        this.mirDbVersion = mirDbVersion;
    }

    public String getDbSize() {
        return dbSize;
    }

    public void setDbSize(String dbSize) {
        this.dbSize = dbSize;
    }

    public String getContainerInfo() {
        return containerInfo;
    }

    public void setContainerInfo(String containerInfo) {
        this.containerInfo = containerInfo;
    }

    public String getSysHardware() {
        return sysHardware;
    }

    public void setSysHardware(String sysHardware) {
        this.sysHardware = sysHardware;
    }
    
    public String getSysSoftware() {
        return sysSoftware;
    }

    public void setSysSoftware(String sysSoftware) {
        this.sysSoftware = sysSoftware;
    }

    public String getSysEncoding() {
        return sysEncoding;
    }

    public void setSysEncoding(String sysEncoding) {
        this.sysEncoding = sysEncoding;
    }

    public String getSysJava() {
        return sysJava;
    }

    public void setSysJava(String sysJava) {
        this.sysJava = sysJava;
    }
}
