/*
 * Rebuilds the model_cache table for Oracle, PostgreSQL or SQL Server and copies its rows across.
 * update() renames the table to model_cache_old, creates a new table whose model column is binary,
 * copies each old row into it and then drops the old table. getString reads the old character
 * column into a String. ByteBufferInputStream serves that String's UTF-8 bytes to setBinaryStream,
 * so the text lands in the new binary column.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;
import MITI.util.file.FileUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Modify model cache schema and migrate current saved models.
 */
public class Minor19 extends UpdateScript {
	
	/**
	 * Returns true, as update() copies every cached model row by row.
	 */
	@Override
	protected boolean isLongRunning() {
		return true;
	}

	@Override
	protected void update() throws SQLException {
		// modify table structure
		if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
			// rename old table
			executeDDL("ALTER TABLE model_cache RENAME TO model_cache_old");
			// drop primary keys (name varies on old installations)
			executeDDL("ALTER TABLE model_cache_old DROP CONSTRAINT pk_model");
			executeDDL("ALTER TABLE model_cache_old DROP CONSTRAINT pk_model_cache");
			// create new table
			executeDDL("CREATE TABLE model_cache "+ 
						"(	model_id		INTEGER NOT NULL,"+
						"	checksum 		VARCHAR2(256),"+
						"	model 			BLOB,"+
						"	CONSTRAINT pk_model_cache PRIMARY KEY (model_id)"+
						")");
		} else if (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
			// rename old table
			executeDDL("ALTER TABLE model_cache RENAME TO model_cache_old");
			// drop primary key
			executeDDL("ALTER TABLE model_cache_old DROP CONSTRAINT pk_model_cache");
			// create new table
			executeDDL("CREATE TABLE model_cache "+ 
						"(	model_id		INTEGER NOT NULL,"+
						"	checksum		VARCHAR(256),"+
						"	model			BYTEA,"+
						"	CONSTRAINT pk_model_cache PRIMARY KEY (model_id)"+
						")");
		} else if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
			// rename old table
			executeDDL("sp_rename 'model_cache', 'model_cache_old'",true);
			// drop primary key
			executeDDL("ALTER TABLE model_cache_old DROP CONSTRAINT pk_model_cache");
			// create new table
			executeDDL("CREATE TABLE model_cache "+ 
					"(	model_id		INTEGER NOT NULL,"+
					"	checksum		NVARCHAR(256),"+
					"	model			VARBINARY(max),"+
					"	CONSTRAINT pk_model_cache PRIMARY KEY (model_id)"+
					")");
		}
		
		// copy current cache content, using new table structure
		PreparedStatement insert = getConnection().prepareStatement("INSERT INTO model_cache(model_id, checksum, model) VALUES(?,?,?)");
		// The single insert statement is reused for each row; only its three parameters change
		// between executions.
		Statement select = getConnection().createStatement();
		ResultSet rs = select.executeQuery("SELECT model_id, checksum, model FROM model_cache_old");
		while (rs.next()) {
			insert.setInt(1, rs.getInt(1));
			insert.setString(2, rs.getString(2));
			String model = getString(rs, 3); // null and empty content are both stored as null
			if (model != null && !model.isEmpty()) {
				// The whole text is already in memory; the stream only re-encodes it as UTF-8
				// bytes for the binary column.
				insert.setBinaryStream(3, new BufferedInputStream(new ByteBufferInputStream(model)));
			} else {
				insert.setBytes(3, null);
			}
			insert.execute();
		}
		DbUtil.close(rs);
		DbUtil.close(select);
		executeDDL("DROP TABLE model_cache_old");
	}
	
	/**
	 * Returns null when the driver gives no stream for the column; otherwise it returns the text
	 * read in chunks of up to 4000 characters. The loop repeats only while a read fills the whole
	 * buffer, so for a 9000-character value it reads 4000, 4000 and then 1000, and stops.
	 */
	private String getString(ResultSet r, int column) throws SQLException {
		StringBuilder result = null;
		Reader jdbcDataStream = r.getCharacterStream(column);
		if (jdbcDataStream != null) {
			result = new StringBuilder();
			char[] buffer = new char[4000];
	        int bytesRead = -1;
	        
	    	do {
	    		// Reset before each read so that a read throwing IOException leaves -1 and ends
	    		// the loop with the text gathered so far.
	    		bytesRead = -1;
	            try {
	                bytesRead = jdbcDataStream.read(buffer, 0, buffer.length);
	                if (bytesRead > 0) {
	                    result.append(buffer, 0, bytesRead);
	                }
	            } catch (IOException e) {
	            }
	        } while (bytesRead >= buffer.length);
	    	try {
				jdbcDataStream.close();
			} catch (IOException e) {
				// ignore
			}
		}
		// A column that yields a stream with no characters gives an empty string rather than null.
		return result == null ? null : result.toString();
	}
	
	/**
	 * Wraps a String as an InputStream over its UTF-8 encoding; the buffer's position is the
	 * stream's position, and each read advances it.
	 */
	private class ByteBufferInputStream extends InputStream {
		ByteBuffer buf; 
		public ByteBufferInputStream(String content) {
			buf = FileUtil.UTF8.encode(content);
		}
		@Override
        public int read() throws IOException {
			if (!buf.hasRemaining()) {
				return -1;
			}
            // Masks to 0..255 because ByteBuffer.get returns a signed byte, while -1 must stay
            // reserved for end of stream.
            return buf.get() & 0xff;
        }
        @Override
        public int read(byte[] bytes, int off, int len) throws IOException {
	        if (!buf.hasRemaining()) {
	            return -1;
	        }

	        // Caps the request at what remains, so a 10-byte request with 3 bytes left returns 3,
	        // and the next call returns -1.
	        len = Math.min(len, buf.remaining());
	        buf.get(bytes, off, len);
	        return len;
        }
	}
}
