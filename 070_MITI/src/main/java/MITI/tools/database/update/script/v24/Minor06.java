/*
 * Replaces semantic_links with a src/dst layout and moves the rows of mir_semantic_link into it.
 * After recreating the table and its dst-side index, the script deletes duplicate rows from
 * mir_semantic_link and then copies the rest. In the copy, a zero supplier or client object id is
 * replaced by the negated class id found through association 575 or 578; for example, to_class_id
 * 42 gives -42. Paths come from attribute 394 of that linked class, and native ids come from rows
 * with system_type 4, with the attribute table checked first. The inner joins leave out any link
 * that lacks either association or a 394 path.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Duplicates are found with the same zero-id replacement the copy uses and are grouped by model,
 * supplier model and object, and client model and object. Within a group, ROW_NUMBER ordered by
 * object_id marks every row after the first, so for object_ids 7, 9 and 12 the rows 9 and 12 are
 * deleted. This step has to come before the copy, because duplicates would break the new primary
 * key. SQL Server takes the alias c after DELETE, and other databases get none.
 */
public class Minor06 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
    	// Drops semantic_links so it can be recreated below with src/dst columns, nullable path
    	// and native id columns, and a key over model, source and destination.
    	executeDDL("DROP TABLE semantic_links");

    	// Oracle gets CLOB columns for paths and native ids.
    	if(getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
    		executeDDL("CREATE TABLE semantic_links ("
    				+ "\tmodel_id INTEGER NOT NULL,"
    				+ "\tsrc_model_id INTEGER NOT NULL, src_object_id INTEGER NOT NULL, src_object_path CLOB, src_object_native_id CLOB, "
    				+ "\tdst_model_id INTEGER NOT NULL, dst_object_id INTEGER NOT NULL, dst_object_path CLOB, dst_object_native_id CLOB, "
    				+ "\tCONSTRAINT pk_semantic_links PRIMARY KEY (model_id, src_model_id, src_object_id, dst_model_id, dst_object_id)"
    				+ ")");
    	} else {
    		// Other databases use NVARCHAR(MAX) for the same columns, with the same key and
    		// nullability as the Oracle branch.
    		executeDDL("CREATE TABLE semantic_links ("
					+ "\tmodel_id INTEGER NOT NULL,"
					+ "\tsrc_model_id INTEGER NOT NULL, src_object_id INTEGER NOT NULL, src_object_path NVARCHAR(MAX), src_object_native_id NVARCHAR(MAX), "
					+ "\tdst_model_id INTEGER NOT NULL, dst_object_id INTEGER NOT NULL, dst_object_path NVARCHAR(MAX), dst_object_native_id NVARCHAR(MAX), "
    				+ "\tCONSTRAINT pk_semantic_links PRIMARY KEY (model_id, src_model_id, src_object_id, dst_model_id, dst_object_id)"
    				+ ")");
    	}
    	
    	// create index
    	executeDDL("CREATE INDEX idx_semantic_links_client ON semantic_links (model_id, dst_model_id, dst_object_id)");
    	
    	// remove duplicate semantic links
    	executeStatement("DELETE " + (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER) ? "c" : "") + " FROM mir_semantic_link c WHERE EXISTS("
    			+ "\tSELECT * FROM("
    			+ "\t\tSELECT model_id, object_id, supplier_model_id, supplier_object_id, client_model_id, client_object_id,"
    			+ "\t\t\tROW_NUMBER() OVER(PARTITION BY model_id, supplier_model_id, supplier_object_id, client_model_id, client_object_id ORDER BY object_id) rw"
    			+ "\t\tFROM ("
    			+ "\t\t\t\t\tSELECT l.model_id"
    			+ "\t\t\t  ,l.object_id"
    			+ "\t\t\t  ,supplier_model_id"
    			+ "\t\t\t  ,(CASE WHEN supplier_object_id != 0 THEN supplier_object_id ELSE"
    			+ "\t\t\t\t(SELECT -s.to_class_id FROM mir_meta_association s WHERE l.model_id = s.from_model_id AND l.object_id = s.from_class_id AND s.association_definition_id = 575)"
    			+ "\t\t\t  END) supplier_object_id"
    			+ "\t\t\t  ,client_model_id"
    			+ "\t\t\t  ,(CASE WHEN client_object_id != 0 THEN client_object_id ELSE"
    			+ "\t\t\t\t(SELECT -s.from_class_id FROM mir_meta_association s WHERE l.model_id = s.to_model_id AND l.object_id = s.to_class_id AND s.association_definition_id = 578)"
    			+ "\t\t\t  END) client_object_id"
    			+ "\t\t\tFROM mir_semantic_link l"
    			+ "\t\t)a"
    			+ "\t)b"
    			+ "\tWHERE b.rw > 1 AND b.model_id = c.model_id AND b.object_id = c.object_id AND b.supplier_model_id = c.supplier_model_id AND b.supplier_object_id = c.supplier_object_id AND b.client_model_id = c.client_model_id AND b.client_object_id = c.client_object_id"
    			+ ")");
    	
    	// import existing semantic links
		executeStatement("INSERT INTO semantic_links (model_id, src_model_id, src_object_id, src_object_path, src_object_native_id, dst_model_id, dst_object_id, dst_object_path, dst_object_native_id)"
				+ "SELECT l.model_id, " 
				+ "\tsupplier_model_id, " 
				+ "\tCASE WHEN supplier_object_id != 0 THEN supplier_object_id ELSE -src_link.to_class_id END,"
				+ "\tsrc_path.val, "
				+ "   COALESCE("
				+ "\t\t(SELECT val FROM attribute a WHERE l.supplier_model_id = a.model_id AND l.supplier_object_id = a.object_id AND a.system_type = 4 /*NATIVE_ID*/),"
				+ "\t\t(SELECT val FROM mir_meta_attribute a WHERE l.supplier_model_id = a.model_id AND l.supplier_object_id = a.class_id AND a.system_type = 4 /*NATIVE_ID*/)),"
				+ "\tclient_model_id, " 
				+ "\tCASE WHEN client_object_id != 0 THEN client_object_id ELSE -dst_link.from_class_id END,"
				+ "\tdst_path.val, "
				+ "   COALESCE("
				+ "\t\t(SELECT val FROM attribute a WHERE l.client_model_id = a.model_id AND l.client_object_id = a.object_id AND a.system_type = 4 /*NATIVE_ID*/),"
				+ "\t\t(SELECT val FROM mir_meta_attribute a WHERE l.client_model_id = a.model_id AND l.client_object_id = a.class_id AND a.system_type = 4 /*NATIVE_ID = 4*/))"
				+ "FROM mir_semantic_link l"
				+ "/* source*/"
				+ "INNER JOIN MIR_META_ASSOCIATION src_link"
				+ "\tON l.model_id = src_link.from_model_id AND l.object_id = src_link.from_class_id AND src_link.association_definition_id = 575 /*ELEMENT_MAP__SUPPLIER__ELEMENT=575*/"
				+ "INNER JOIN mir_meta_attribute src_path "
				+ "\tON src_link.to_model_id = src_path.model_id AND src_link.to_class_id = src_path.class_id AND src_path.attribute_definition_id = 394 /*CONNECTION_ELEMENT__EXTERNAL_ID*/"
				+ "/* destination*/"
				+ "INNER JOIN mir_meta_association dst_link"
				+ "\tON l.model_id = dst_link.to_model_id AND l.object_id = dst_link.to_class_id AND dst_link.association_definition_id = 578 /*ELEMENT__CLIENT_OF__ELEMENT_MAP=578*/"
				+ "INNER JOIN mir_meta_attribute dst_path "
				+ "\tON dst_link.from_model_id = dst_path.model_id AND dst_link.from_class_id = dst_path.class_id AND dst_path.attribute_definition_id = 394 /*CONNECTION_ELEMENT__EXTERNAL_ID*/");
	}

}
