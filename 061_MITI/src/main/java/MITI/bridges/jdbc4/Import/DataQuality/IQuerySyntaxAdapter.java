package MITI.bridges.jdbc4.Import.DataQuality;

/**
 * The interface is created for handling SQL syntax differences between database.
 * Specific decendants may know how to properly build specified query elements.
 */
public interface IQuerySyntaxAdapter {

    public String buildQueryTableName(String schemaName, String tableName);

    public String buildQueryColumnName(String schemaName, String tableName, String columnName);

    public String buildSqlLimitCondition(long recordsCount);

    /**
     * True when the limit clause follows the table name. False when it follows SELECT.
     */
    boolean isSuffixLimitCondition();

}
