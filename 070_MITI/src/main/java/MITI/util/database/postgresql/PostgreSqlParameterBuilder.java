/*
 * Renders parameter values as SQL text for PostgreSQL: an unquoted null, single-quoted strings and
 * type names left unchanged. A PgArray is turned into its element list and appended in string
 * form, followed by a comma. Struct values produce no text.
 */
package MITI.util.database.postgresql;

import MITI.util.database.ParameterStringBuilder;

import java.sql.Array;
import java.sql.SQLException;
import java.sql.Struct;

import org.postgresql.jdbc.PgArray;

public class PostgreSqlParameterBuilder extends ParameterStringBuilder {

	@Override
	protected String getNullString() {
		return "null";
	}

	@Override
	protected String getStringQuote() {
		return "'";
	}

	@Override
	protected String getTypeName(final String pTypeName) {
		return pTypeName;
	}

	@Override
	public void writeArray(final Array pArray) throws SQLException {
		if (pArray == null) {
			writeNull();
		} else if (pArray instanceof PgArray) {
			final PgArray pgArray = (PgArray) pArray;
			Object[] elems = null;
			final String baseTypeName = pgArray.getBaseTypeName();
			// Base types known to the OID map are decoded from the driver's raw bytes with
			// PgBinaryInput; the rest use the driver's own getArray.
			if (PostgreSqlArray.getArrayOIDMap().containsKey(baseTypeName)) {
				elems = (Object[]) new PgBinaryInput(baseTypeName, pgArray.toBytes(), 0).readArray().getArray();
			} else {
				elems = (Object[]) pgArray.getArray();
			}
			out.append(PgStringOutput.getValue(elems, baseTypeName)).append(",");
		}
	}

	@Override
	public void writeStruct(final Struct pStruct) throws SQLException {
		// Structures are not written for PostgreSQL.
	}

}
