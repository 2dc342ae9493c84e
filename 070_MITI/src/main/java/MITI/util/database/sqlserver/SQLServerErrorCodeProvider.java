package MITI.util.database.sqlserver;

import MITI.util.database.DBErrorCodeProvider;
import MITI.util.database.DBErrorCodes;

import java.sql.SQLException;

/**
 * Maps SQL Server native error numbers to DBErrorCodes categories.
 */
public class SQLServerErrorCodeProvider extends DBErrorCodeProvider<Integer>
{
    private static final int SQL_CLR_ERROR_CODE = 6522;
    private static final int SQL_CLR_TRANSACTION_ERROR_CODE = 6549;


    private static Integer[] FATAL_ERROR_CODES = {547, 515, SQL_CLR_ERROR_CODE};
    /**
     * Empty, so no native error number is classed as RETRY_ERROR.
     */
    private static Integer[] RETRY_ERROR_CODES = {};
    private static Integer DEADLOCK_ERROR_CODE = 1205;
    private static Integer DUPLICATE_VALUE_ERROR_CODE = 2627;

    SQLServerErrorCodeProvider()
    {
        addErrorCodes(DBErrorCodes.DUPLICATE_VALUE, new Integer [] {DUPLICATE_VALUE_ERROR_CODE});
        addErrorCodes(DBErrorCodes.FATAL_ERROR, FATAL_ERROR_CODES);
        addErrorCodes(DBErrorCodes.RETRY_ERROR, RETRY_ERROR_CODES);
        addErrorCodes(DBErrorCodes.DEADLOCK, new Integer [] {DEADLOCK_ERROR_CODE});
    }
    
    @Override
    protected Integer getErrorCode(SQLException e) 
    {
        Integer errorCode = e.getErrorCode();
        
        // errorCode is unboxed for these comparisons, so they compare values, not references.
        if (errorCode == SQL_CLR_ERROR_CODE || errorCode == SQL_CLR_TRANSACTION_ERROR_CODE)
        {
            String message = e.getMessage();

            // SQL CLR has problems passing back database errors if thrown with other
            // errors, see if it's a MIRException in the second line of the error message.
            String messages[] = message.split("\r\n");
            // At least three lines are required, and only the second is inspected.
            if (messages.length > 2)
            {
                String messagePart = messages[1].trim();
                if (messagePart.startsWith("MIRSQLServer.Packages.MIRException"))
                {
                    // Example message is:
                    // MIRSQLServer.Packages.MIRException: 2  - Line 1: Duplicate Key {DuplicateKey}, Table Name {TableName}, Column List {ColumnList},
                    // Object Type {Assembly}, FullName {Assembly}
                    String pieces [] = messagePart.split(":");
                    // The text between the first and second colon is parsed as the error number
                    // and returned in place of the native code. If it is not an integer, parsing
                    // throws NumberFormatException.
                    return Integer.parseInt(pieces[1].trim());
                }
            }
            // Look for the errors below, if we have them, return the deadlock code
            if (message.contains("deadlock"))
            {
                // "deadlock victim", "scheduling deadlock", etc.
                errorCode = DEADLOCK_ERROR_CODE;
            }
        }
        // Any other code comes back unchanged, including CLR errors that carry neither a
        // MIRException nor the word deadlock.
        return errorCode;

    }
}
