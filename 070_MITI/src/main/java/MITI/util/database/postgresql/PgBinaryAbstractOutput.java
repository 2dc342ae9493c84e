/*
 * Serializes DbType objects and arrays into pgjdbc's binary format through the JDBC SQLOutput
 * interface. writeObject and writeArray emit headers and recurse into elements, and each DbType's
 * writeSQL calls back into writeInt, writeShort, writeString and writeClob for its fields; the
 * other SQLOutput writers throw. Two flags record whether the writer is inside an array or an
 * object body, which decides whether a value is preceded by its type OID and byte length.
 * Subclasses supply the int4 writer, string and null encodings, OIDs, lengths and field counts.
 */
package MITI.util.database.postgresql;

import MITI.util.database.types.DbType;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLOutput;
import java.sql.SQLXML;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;

import org.postgresql.jdbc.PgArray;

/**
 * Define the abstract output class.
 */
public abstract class PgBinaryAbstractOutput implements SQLOutput {
   /**
    * Nesting flags shared by the recursive writers; each writer that sets one saves and restores
    * the previous value, so they describe only the innermost enclosing body.
    */
   private boolean insideArray  = false;
   private boolean insideObject = false;

   protected boolean isInsideArray() {
      return insideArray;
   }

   protected void setInsideArray(boolean insideArray) {
      this.insideArray = insideArray;
   }

   protected boolean isInsideObject() {
      return insideObject;
   }

   protected void setInsideObject(boolean insideObject) {
      this.insideObject = insideObject;
   }

   /**
    * Judge whether this array has null element.
    */
   private boolean arrayHasNullElement(Object[] array) {
      // A null or empty array counts as having no null element.
      if (array != null && array.length > 0) {
         for (Object element : array) {
            if (element == null) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Writes an array with the pgjdbc specified format.
    * 
    * @param typeName The type name
    * @param array Objects array
    * @throws SQLException
    */
   protected void writeArray(String typeName, Object[] array) throws SQLException {
      // Component type and length, only written when inside an object
      if (isInsideObject()) {
         // An array that is a field of an object gets a field header of array OID and body length;
         // a top-level array does not.
         writeInt4(PostgreSqlArray.getArrayOid(typeName));
         writeInt4(getDataLengthOfArray(typeName, array));
      }

      // ndims
      if (array == null || array.length == 0) {
         // A null or empty array is written as zero dimensions, followed only by the hasnull flag
         // and element OID with no dimension data.
         writeInt4(0);
      } else {
         writeInt4(1);
      }

      // hasnull
      if (arrayHasNullElement(array)) {
         writeInt4(1);
      } else {
         writeInt4(0);
      }

      // The type of the element
      writeInt4(PostgreSqlArray.getElementOid(typeName));

      // Set that we are in an array body
      boolean ia = isInsideArray();
      // Set before the elements so each writeObject below writes a length header for its element.
      setInsideArray(true);

      // Single dim array
      if (array != null && array.length > 0) {
         // Dimension length
         writeInt4(array.length);
         // lower bounds
         writeInt4(1);
         // Worked case for top-level int4 [7, null]: ndims 1, hasnull 1, element OID, dimension
         // length 2, lower bound 1, then length 4 and value 7, then the null marker.
         for (Object o : array) {
            if (o == null) {
               writeNullElement();
            } else if (typeName.equalsIgnoreCase("int4")) {
               // Elements must already be of the Java class each branch casts to; text goes
               // through toString while varchar needs an actual String.
               writeIntWithoutType(((Integer) o).intValue());
            } else if (typeName.equalsIgnoreCase("int2")) {
               writeShortWithoutType(((Short) o).shortValue());
            } else if (typeName.equalsIgnoreCase("text")) {
               writeStringWithoutType(o.toString());
            } else if (typeName.equalsIgnoreCase("varchar")) {
               writeStringWithoutType((String) o);
            } else if (PostgreSqlArray.getArrayOIDMap().containsKey(typeName)) {
               if (o instanceof PGObjectWrapper) {
                  writeObject(((PGObjectWrapper) o).getDbType());
               } else {
                  writeObject((SQLData) o);
               }
            } else {
               throw new SQLException("Not implemented");
            }
         }
      }

      // Restore prior insideArray state
      setInsideArray(ia);
   }

   /** {@inheritDoc} */
   @Override
   public void writeArray(final Array x) throws SQLException {
      if (x == null) {
         throw new SQLException("Unexpected null array");
      }

      // Only PgArray values are written; any other Array implementation leaves the output
      // untouched.
      if (x instanceof org.postgresql.jdbc.PgArray) {
         PgArray pgarray = (PgArray) x;

         String elementType = pgarray.getBaseTypeName();
         Object array[] = null;

         // Element types found in the OID map are decoded from the array's own binary bytes
         // through PgBinaryInput so the elements come back as DbType objects; other types use the
         // driver's getArray.
         if (PostgreSqlArray.getArrayOIDMap().containsKey(elementType)) {
            byte[] arrayData = pgarray.toBytes();
            Array ar = new PgBinaryInput(elementType, arrayData, 0).readArray();
            array = (Object[]) ar.getArray();
         } else {
            array = (Object[]) pgarray.getArray();
         }

         writeArray(elementType, array);
      }
   }

   /** {@inheritDoc} */
   @Override
   public void writeObject(SQLData x) throws SQLException {
      // A null object writes only the null marker, whatever the nesting.
      if (x == null) {
         writeNullElement();
      } else if (x instanceof DbType) {
         DbType value = (DbType) x;
         // Inside an object the value gets its type OID, inside an array or object it gets its
         // data length, and a top-level object starts directly with its field count.
         if (isInsideObject()) {
            writeInt4(getTypeOid(value));
         }
         // The length of object data.
         if (isInsideArray() || isInsideObject()) {
            writeInt4(getDataLengthOfObject(value));
         }

         // Set that we are in an object body
         boolean io = isInsideObject();
         // Set before writeSQL so nested objects and arrays written among the fields get OID and
         // length headers; the prior value is restored afterwards.
         setInsideObject(true);
         writeInt4(getNumberOfFields(value));

         x.writeSQL(this);
         setInsideObject(io);
      } else {
         throw new SQLException("Not implemented");
      }
   }

   /** {@inheritDoc} */
   @Override
   public void writeInt(int x) throws SQLException {
      // Type OID (int4)
      writeInt4(23);
      // An int field is written as OID 23, then length 4, then the value, three int4 words in all.
      writeIntWithoutType(x);
   }

   /** {@inheritDoc} */
   @Override
   public void writeShort(short x) throws SQLException {
      // A short is widened and written exactly like an int4 field with OID 23.
      writeInt(x);
   }

   /** {@inheritDoc} */
   @Override
   public void writeString(String x) throws SQLException {

      // Type OID
      writeInt4(1015);
      // The string body and its length framing are left to the subclass.
      writeStringWithoutType(x);
   }

   // ///////////////////////////////////////////////////////////////////////

   @Override
   public void writeAsciiStream(InputStream x) throws SQLException {
      // This and the other throwing writers below make a DbType whose writeSQL uses one of these
      // types fail at that field.
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeBigDecimal(BigDecimal x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeBinaryStream(InputStream x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeBlob(Blob x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeBoolean(boolean x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeByte(byte x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeBytes(byte[] x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeCharacterStream(Reader x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeDate(Date x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeDouble(double x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeFloat(float x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeLong(long x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeNClob(NClob x) throws SQLException {
      throw new SQLException("Not implemented");

   }

   /** {@inheritDoc} */
   @Override
   public void writeNString(String x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeClob(Clob x) throws SQLException {
      // Type OID (text)
      writeInt4(25);
      // Same layout as writeString but with the text OID.
      writeClobWithoutType(x);
   }

   /** {@inheritDoc} */
   @Override
   public void writeRef(Ref x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeRowId(RowId x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeSQLXML(SQLXML x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeStruct(Struct x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeTime(Time x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeTimestamp(Timestamp x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /** {@inheritDoc} */
   @Override
   public void writeURL(URL x) throws SQLException {
      throw new SQLException("Not implemented");
   }

   /**
    * Length prefix then value, the length-then-data framing used for array elements and record
    * fields.
    */
   protected void writeIntWithoutType(int x) {
      // Int length
      writeInt4(4);
      // Int value
      writeInt4(x);
   }

   protected void writeShortWithoutType(short x) {
      writeIntWithoutType(x);
   }

   private void writeClobWithoutType(Clob x) throws SQLException {

      String str = null;
      // Only a PostgreSqlText yields content; any other Clob passes null to
      // writeStringWithoutType.
      if (x instanceof PostgreSqlText) {
         str = ((PostgreSqlText) x).getString();
      }
      writeStringWithoutType(str);
   }

   /**
    * Writes the string body for text, varchar and clob values, possibly receiving null from
    * writeClobWithoutType.
    */
   protected abstract void writeStringWithoutType(String x) throws SQLException;

   /**
    * Primitive that every header and integer value in this class goes through.
    */
   protected abstract void writeInt4(int i);

   /**
    * Marker written for a null array element or a null object.
    */
   protected abstract void writeNullElement();

   /**
    * Byte length of the array body, written as the field header at the start of writeArray.
    */
   protected abstract int getDataLengthOfArray(String componentTypeName, Object[] array) throws SQLException;

   /**
    * Supply the type OID, body length and field count that writeObject writes as its headers.
    */
   protected abstract int getTypeOid(DbType value) throws SQLException;

   protected abstract int getDataLengthOfObject(DbType value) throws SQLException;

   protected abstract int getNumberOfFields(DbType value);

}
