package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * 
 * This class deletes all security role definitions from the roles table that 
 * are bound to a specific object.
 *
 **/
public class RevokeAll extends Update
{
    private ObjectIdentifier objId = null;
    private int roleId;
    
    /**
     * Constructor
     * 
     * @param objId Object ID
     * @param roleId Role ID
     */
    public RevokeAll(ObjectIdentifier objId, int roleId)
    {
    	this.objId = objId;
        this.roleId = roleId;
    }

    @Override
    protected void buildSql() throws SQLException
    {
    	// SQL Server needs the alias after DELETE when the FROM clause aliases the table. Other
    	// databases get no alias there.
    	String deleteClause = "DELETE "+ (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "r" : "") +" FROM roles r WHERE EXISTS (";
    	// Recursive query collecting the object and every object reached from it through association definition 893
    	String withClause = "WITH "+ getRecursiveKeyword() +" o(model_id, class_id) AS ("+
        		"\tSELECT ?, ? " + getFromDual() +
        		//find traversal associations
        		"\tUNION ALL"+
        		"\tSELECT l.to_model_id, l.to_class_id"+
        		"\t\tFROM o"+
        		"\t\t\tINNER JOIN mir_meta_association l ON (l.from_model_id=o.model_id AND l.from_class_id=o.class_id "+
        		"AND l.association_definition_id="+ 893 +"))"; 
    	
    	String whereClause = "SELECT * FROM o WHERE o.model_id=r.model_id AND o.class_id=r.object_id)";
    	
        // Bind order must match the placeholders: the two seed values in the recursive anchor come
        // first, then the optional role id.
        setInt(objId.getModelId());
        setInt(objId.getObjectId());
        
        // A roleId of zero or less adds no role filter, so every role on the object and on each
        // object it reaches is deleted.
        if (roleId > 0)
        {
        	whereClause += " AND r.role_id=?";
            setInt(roleId);
        }
                
    	// Oracle takes the WITH clause inside the EXISTS subquery. The other databases need it
    	// before DELETE.
    	if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
    		setSql(deleteClause + " " + withClause + " " + whereClause);
    	}else {
    		setSql(withClause + " " + deleteClause + " " + whereClause);
    	}
    }
}
