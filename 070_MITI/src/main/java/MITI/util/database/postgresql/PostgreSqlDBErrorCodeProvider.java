package MITI.util.database.postgresql;

import MITI.util.database.DBErrorCodeProvider;
import MITI.util.database.DBErrorCodes;

import java.sql.SQLException;

/**
 * Class for mapping the error codes with its type for Postgres.
 * 
 * Here, SQLException's SQL_State string value is used as the error code.
 * 
 */
public class PostgreSqlDBErrorCodeProvider extends DBErrorCodeProvider<String> {
  /**
   * FATAL Error Codes as per the postgres documentation.
   */
  private static String[] FATAL_ERROR_CODES = new String[] {
  // Class 0A - Feature Not supported
      "0A000",
      // Class 20 - Case Not Found
      "20000",
      // Class 21 - Cardinality Violation
      "21000",
      // Class 22 - Data Exception
      "22000", "2202E", "22008", "22012", "22005", "2200B", "22018", "22007", "22019", "2200D", "22025", "22P06",
      "22023", "2201B", "2200C", "2200G", "22004", "22002", "22003", "22026", "22001", "22011", "22027", "22P01",
      "22P02", "22P03",
      // Class 23 - Integrity Constraint Violation
      "23000", "23001", "23502", "23503", "23514", "23P01",
      // Class 24 - Invalid Cursor State
      "24000",
      // Class 23 - Foreign Key Violation
      "23503",
      // Class 22 - Null value Violation
      "22004",
      // Class P0 - PL PgSQL Error
      "P0000", "P0001", "P0002", "P0003",
      // Class XX - Internal Error
      "XX000", "XX001", "XX002" };

  /**
   * Connection Failure error codes as per the postgres documentation.
   */
  private static String[] RETRY_ERROR_CODES = new String[] {
  // CLass 08 - Connection Failure
      "08000", "08003", "08006", "08P01" };

  /**
   * Deadlock error code as per the postgres documentation.
   */
  private static String DEADLOCK_ERROR_CODE = "40P01";

  /**
   * Duplicate key violation error code as per the postgres documentation.
   */
  private static String DUPLICATE_VALUE_ERROR_CODE = "23505";

  /**
   * Maps SQL state codes to categories. 23505 is kept out of the fatal list, so a duplicate key is
   * listed only under DUPLICATE_VALUE. The class 08 connection failures go under RETRY_ERROR and
   * 40P01 goes under DEADLOCK.
   */
  PostgreSqlDBErrorCodeProvider() {
    this.addErrorCodes(DBErrorCodes.DUPLICATE_VALUE, new String[] { DUPLICATE_VALUE_ERROR_CODE });
    this.addErrorCodes(DBErrorCodes.FATAL_ERROR, FATAL_ERROR_CODES);
    this.addErrorCodes(DBErrorCodes.RETRY_ERROR, RETRY_ERROR_CODES);
    this.addErrorCodes(DBErrorCodes.DEADLOCK, new String[] { DEADLOCK_ERROR_CODE });
  }

  /**
   * The SQL state of the SQLException is used as the error code.
   */
  @Override
  protected String getErrorCode(SQLException e) {
    // The SQL state is the five-character code the server reports. An exception that carries none
    // yields null.
    return e.getSQLState();
  }
}
