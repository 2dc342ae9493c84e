package MITI.util.database.postgresql;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.util.database.types.DbType;

import java.sql.SQLException;

import org.postgresql.util.PGBinaryObject;
import org.postgresql.util.PGobject;

/**
 * Class wrapping a pgjdbc object
 */
public class PGObjectWrapper extends PGobject implements PGBinaryObject {

   private static final long serialVersionUID = 1L;
   /**
    * Stays null until the driver calls setByteValue or setValue, or the DbType constructor is
    * used.
    */
   private DbType            val              = null;

   /**
    * Constructor.
    * 
    */
   public PGObjectWrapper() {

   }

   /**
    * Constructor.
    * 
    * @param v value object
    * @throws SQLException
    * 
    */
   public PGObjectWrapper(DbType v) throws SQLException {
      val = v;
      try {
         // Lowercased so the type name matches the names registered with addDataType and the OID
         // map keys.
         setType(v.getSQLTypeName().toLowerCase());
      } catch (SQLException e) {
         throw e;
      }
   }

   /**
    * @return The object wrapped
    */

   public DbType getDbType() {
      return val;
   }

   /**
    * Reads the wrapped value from the binary data delivered by pgjdbc.
    * 
    * {@inheritDoc}
    */
   @Override
   public void setByteValue(byte[] value, int offset) throws SQLException {
      // A SQL NULL leaves val unchanged.
      if (value == null) {
         return;
      }
      // Decoding uses the type name that the driver set on this object.
      val = PgBinaryInput.setByteValue(getType(), value, offset);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int lengthInBytes() {
      try {
         // lengthInBytes cannot throw SQLException, so failures are logged and reported as length
         // 0.
         return PgBinaryLengthOutput.getLengthOfObject(val, false);
      } catch (SQLException e) {
         DBUTL.DBG_TIME_PROCESS_RES.log("0", "0", "0", this.getClass().getSimpleName() + ":lengthInBytes: " + e.getMessage());
         return 0;
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void toBytes(byte[] buf, int offset) {
      try {
         PgBinaryOutput.toBytes(val, buf, offset);
      } catch (SQLException e) {
         // toBytes cannot throw SQLException, so failures are only logged.
         DBUTL.DBG_TIME_PROCESS_RES.log("0", "0", "0", this.getClass().getSimpleName() + ":toBytes: " + e.getMessage());
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getValue() {
      try {
         return PgStringOutput.getValue(val);
      } catch (SQLException e) {
         DBUTL.DBG_TIME_PROCESS_RES.log("0", "0", "0", this.getClass().getSimpleName() + ":getValue: " + e.getMessage());
         // Returns null when the value cannot be rendered.
         return null;
      }
   }

   /**
    * 
    * @param obj array object
    * @param typeName The type name
    * @return The String value of the given object array
    * @throws SQLException
    */
   public static String getValueOfObjectArray(Object[] obj, String typeName) throws SQLException {
      return PgStringOutput.getValue(obj, typeName);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setValue(String value) throws SQLException {
      // Parsing needs the type name, so only the two-argument setValue is supported.
      throw new SQLException("Not implemented");
   }

   /**
    * Initialize DbType with value string and type.
    * 
    * @param type The type name
    * @param value The value string
    * @throws SQLException
    */
   public void setValue(String type, String value) throws SQLException {
      // A null string leaves val unchanged.
      if (value == null) {
         return;
      }
      val = PgStringInput.setValue(type, value);
   }

}
