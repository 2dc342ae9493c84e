/*
 * Maps Oracle vendor error codes from SQLException.getErrorCode into the shared DBErrorCodes
 * categories. Callers use these categories to decide whether to retry, wait after a deadlock, or
 * fail.
 */
package MITI.util.database.oracle;

import MITI.util.database.DBErrorCodeProvider;
import MITI.util.database.DBErrorCodes;

import java.sql.SQLException;

public class OracleDBErrorCodeProvider extends DBErrorCodeProvider<Integer>
{
	private static Integer DEADLOCK_ERROR_CODE = 60;
	
	// error codes that allow a retry
	private static Integer [] RETRY_ERROR_CODES = {17002, 17008, 17401, 17143, 17447}; 
	private static Integer DUPLICATE_VALUE_ERROR_CODE = 1;
	
	// Fail without retry if SQL errors
	private static Integer [] FATAL_ERROR_CODES = {2291, 2290, 1400, 6530, 6592, 6531, 6511, 1001, 6501, 6504, 30625, 6533, 6532, 1410, 6502, 1476}; 
	
	OracleDBErrorCodeProvider()
	{
		// Each category is registered with its own list of codes, and deadlock gets a single code.
		addErrorCodes(DBErrorCodes.DUPLICATE_VALUE, new Integer[] {DUPLICATE_VALUE_ERROR_CODE});
		addErrorCodes(DBErrorCodes.FATAL_ERROR, FATAL_ERROR_CODES);
		addErrorCodes(DBErrorCodes.RETRY_ERROR, RETRY_ERROR_CODES);
		addErrorCodes(DBErrorCodes.DEADLOCK, new Integer[] {DEADLOCK_ERROR_CODE});
	}

	@Override
	protected Integer getErrorCode(SQLException e)
	{
		// Uses the vendor-specific numeric code rather than SQLState, so it can be compared
		// directly with the integers registered above.
		return e.getErrorCode();
	}
}
