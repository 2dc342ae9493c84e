/*
 * Creates MIR_DIAGRAM, one row per (MODEL_ID, CLASS_ID) that must exist in MIR_META_CLASS, holding
 * an IS_EDITABLE flag and the diagram text. The table definition is chosen from getDatabaseType()
 * and run through executeStatementIgnoreError.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor09 extends UpdateScript
{

    @Override
    protected void update() throws SQLException
    {
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
        {
            // Oracle stores DIAGRAM as a CLOB; the foreign key lists no referenced columns, so it
            // points at the primary key of MIR_META_CLASS, which must be the pair (MODEL_ID,
            // CLASS_ID).
            executeStatementIgnoreError("CREATE TABLE MIR_DIAGRAM ( " +
                    "	MODEL_ID INTEGER NOT NULL, " +
                    "	CLASS_ID INTEGER NOT NULL, " +
                    "	IS_EDITABLE SMALLINT NOT NULL, " +
                    "	DIAGRAM CLOB, " +
                    "	CONSTRAINT PK_DIAGRAM PRIMARY KEY (MODEL_ID, CLASS_ID), " +
                    "	CONSTRAINT FK_DIAGRAM_CLASS FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS " +
                    ")");
        }
        else
        {
            // Same layout, with DIAGRAM as NVARCHAR(MAX), the large Unicode text type used on the
            // non-Oracle side.
            executeStatementIgnoreError("CREATE TABLE MIR_DIAGRAM ( " +
                    "	MODEL_ID INTEGER NOT NULL," +
                    "	CLASS_ID INTEGER NOT NULL," +
                    "	IS_EDITABLE SMALLINT NOT NULL," +
                    "	DIAGRAM NVARCHAR(MAX)," +
                    "	CONSTRAINT PK_DIAGRAM PRIMARY KEY (MODEL_ID, CLASS_ID)," +
                    "	CONSTRAINT FK_DIAGRAM_CLASS FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS)");
        }
    }

}
