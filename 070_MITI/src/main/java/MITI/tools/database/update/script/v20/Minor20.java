/*
 * Rebuilds the custom attribute and definition default tables from scratch and then fills them,
 * all in one pass through update(). It drops both tables, recreates MIR_DEFINITION_DEFAULT and a
 * dialect-specific MIR_CUSTOM_ATTRIBUTE, registers attribute 172 on class 33, and seeds one
 * default row for each attribute of each concrete meta class. Finally it copies old search
 * attributes with attribute definition 145 and a non-null ref_class_id into MIR_CUSTOM_ATTRIBUTE.
 * ref_class_id becomes UDP_ID, and the name is looked up through repo.getUdpName; Oracle passes
 * the ids wrapped in objId_record. The creates must come before the inserts that fill them.
 */
package MITI.tools.database.update.script.v20;

import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;
import java.util.List;

public class Minor20 extends UpdateScript {

	@Override
	protected void update() throws SQLException 
	{
		// start fresh with MIR_CUSTOM_ATTRIBUTE and MIR_DEFINITION_DEFAULT (ignore execution errors in case the tables don't exist):
		
		executeStatementIgnoreError("DROP TABLE MIR_CUSTOM_ATTRIBUTE");
		executeStatementIgnoreError("DROP TABLE MIR_DEFINITION_DEFAULT");
		// This table is created before the prefill loop that writes into it. Its composite key
		// allows each class/attribute pair only once, and both columns must match existing
		// definition rows.
		executeStatement("CREATE TABLE MIR_DEFINITION_DEFAULT ( CLASS_DEFINITION_ID INTEGER NOT NULL, ATTRIBUTE_DEFINITION_ID INTEGER NOT NULL, CONSTRAINT PK_DEFAULT PRIMARY KEY (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID), CONSTRAINT FK_DEFAULT_CLASS FOREIGN KEY (CLASS_DEFINITION_ID) REFERENCES MIR_DEFINITION_CLASS, CONSTRAINT FK_DEFAULT_ATTRIBUTE FOREIGN KEY (ATTRIBUTE_DEFINITION_ID) REFERENCES MIR_DEFINITION_ATTRIBUTE)");
		// Oracle gets VARCHAR2 and CLOB columns, while every other database type gets
		// NVARCHAR(255) and NVARCHAR(MAX). Both branches must keep the same column list and
		// constraints.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			// Both foreign keys point at MIR_META_CLASS, so the object (MODEL_ID, CLASS_ID) and
			// the property (MODEL_ID, UDP_ID) must each exist as meta class rows in the same
			// model.
			executeStatement("CREATE TABLE MIR_CUSTOM_ATTRIBUTE ( MODEL_ID INTEGER NOT NULL, CLASS_ID INTEGER NOT NULL, UDP_ID INTEGER NOT NULL, UDP_NAME VARCHAR2(255), CLASS_DEFINITION_ID INTEGER NOT NULL, VAL CLOB, CONSTRAINT PK_CUST_ATT PRIMARY KEY (MODEL_ID, CLASS_ID, UDP_ID), CONSTRAINT FK_CUST_OBJ FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS, CONSTRAINT FK_CUST_UDP FOREIGN KEY (MODEL_ID, UDP_ID) REFERENCES MIR_META_CLASS)");
		}
		else
		{
			executeStatement("CREATE TABLE MIR_CUSTOM_ATTRIBUTE ( MODEL_ID INTEGER NOT NULL, CLASS_ID INTEGER NOT NULL, UDP_ID INTEGER NOT NULL, UDP_NAME NVARCHAR(255), CLASS_DEFINITION_ID INTEGER NOT NULL, VAL NVARCHAR(MAX), CONSTRAINT PK_CUST_ATT PRIMARY KEY (MODEL_ID, CLASS_ID, UDP_ID), CONSTRAINT FK_CUST_OBJ FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS, CONSTRAINT FK_CUST_UDP FOREIGN KEY (MODEL_ID, UDP_ID) REFERENCES MIR_META_CLASS )");
		}
		// Supports lookups by property name within one object, while the primary key is keyed by
		// UDP_ID instead.
		executeStatement("CREATE INDEX IDX_CUST_ATT ON MIR_CUSTOM_ATTRIBUTE (MODEL_ID, CLASS_ID, UDP_NAME)");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (172, 33, 'ElementType', 'ElementType', '33')");

		// prefill MIR_DEFINITION_DEFAULT with default values:
		for (short i=0; i<357; i++)
		{
			// Each short from 0 to 356 is tried as an element type; values with no meta class
			// return null and are skipped, as are abstract classes.
			MIRMetaClass c = MIRMetaClass.getByElementType(i);
			if (c!=null && !c.isAbstract())
			{
				// The double cast through the raw List gives the loop typed attributes. Each
				// insert ignores errors, so one failing pair does not stop the remaining ones.
				for (MIRMetaAttribute at : (List<MIRMetaAttribute>) (List) c.getAttributes())
					executeStatementIgnoreError("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES ("+c.getID()+", "+at.getID()+")");
			}
		}
		
		// migrate old search attributes:
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
			executeStatement("INSERT INTO mir_custom_attribute(model_id, class_id, udp_id, udp_name, class_definition_id, val) SELECT model_id, class_id, ref_class_id, repo.getUdpName(objId_record(ref_model_id, ref_class_id)), class_definition_id, val FROM mir_search_attribute WHERE ref_class_id IS NOT NULL AND attribute_definition_id=145");
		else
			executeStatement("INSERT INTO mir_custom_attribute(model_id, class_id, udp_id, udp_name, class_definition_id, val) SELECT model_id, class_id, ref_class_id, repo.getUdpName(ref_model_id, ref_class_id), class_definition_id, val FROM mir_search_attribute WHERE ref_class_id IS NOT NULL AND attribute_definition_id=145");
	}
}
