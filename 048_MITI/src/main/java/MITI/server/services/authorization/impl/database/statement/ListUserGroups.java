/*
 * Loads every root-model class of definition 176 or 170 as a Grantee. buildSql selects the class
 * row plus one scalar subquery per attribute or association, in the column order ROW declares.
 * processRow builds a User from columns 7 to 11 when the definition is 176, and a UserGroup from
 * columns 12 and 13 otherwise. It then fills the fields both kinds share.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class ListUserGroups extends Query<Grantee>
{
	public ListUserGroups()
	{
	}

	/**
	 * Returns the results as an array.
	 */
	public Grantee[] getResults()
	{
		return results.toArray(new Grantee[results.size()]);
	}
	
	/**
	 * These positions must match the select list in buildSql one for one, because processRow reads
	 * every value by index.
	 */
	private static RowDef ROW = new RowDef(new ColumnDef[] 
			{
		/*0*/ColumnDef.INT, // modelId
		/*1*/ColumnDef.INT, // objectId
		/*2*/ColumnDef.INT, // class definition id
		/*3*/ColumnDef.STRING, // name
		/*4*/ColumnDef.STRING, // description
		/*5*/ColumnDef.STRING, // email
		/*6*/ColumnDef.STRING, // steward
		// User specific
		/*7*/ColumnDef.STRING, // full name
		/*8*/ColumnDef.STRING, // distinguished name
		/*9*/ColumnDef.INT, // native
		/*10*/ColumnDef.INT, // named
		/*11*/ColumnDef.STRING, // locked
		// UserGroup Specific
		/*12*/ColumnDef.INT, // is business
		/*13*/ColumnDef.INT, // default configuration
			});
	
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}
	
	@Override
	protected Grantee processRow(Row row) throws SQLException
	{
		Grantee grantee = null;
		// The User branch reads columns 7 to 11 through the running index i, so reordering these
		// setters would misread the fields.
		int i = 7;
		if(row.getInt(2)==176)
	{
			User user = new User();
			user.setFullName(row.getString(i++));
			user.setDistinguishedName(row.getString(i++));
			// Native is true for any nonzero value, but named only for exactly 1. Locked is true
			// only for the exact string true.
			user.setNativeUser(row.getInt(i++)!=0);
			user.setNamedUser(row.getInt(i++)==1);
			user.setLocked("true".equals(row.getString(i++)));
			grantee = user;
	
		} else
		{
			UserGroup group = new UserGroup();
			// Group fields are read at the fixed indexes 12 and 13, which skips the user-only
			// columns.
			group.setBusiness(row.getInt(12)!=0);
			int configId = row.getInt(13);
			// A zero configuration id leaves the default configuration unset. Any other id is
			// placed in the root model.
			if(configId!=0)
			{
				group.setDefaultConfiguration(new ObjectIdentifier(Repository.ROOT.getModelId(),configId));
			}
			grantee = group;
		}
		
		// These fields are set for both kinds. Steward is true only when column 6 is exactly the
		// string true.
		grantee.setId(new ObjectIdentifier(row.getInt(0),row.getInt(1)));
		grantee.setName(row.getString(3));
		grantee.setDescription(row.getString(4));
		grantee.setEmail(row.getString(5));
		grantee.setSteward("true".equals(row.getString(6)));

		return grantee;
	}
	
	@Override
	protected void buildSql() throws SQLException
	{
		// Ten scalar subqueries fill columns 4 to 13 in order, and the last one reads an
		// association target instead of an attribute. Each subquery must match at most one row per
		// class or the database raises an error. When a subquery matches nothing, its column is
		// null.
		String sql = ""
				+ "SELECT c.model_id, c.class_id, c.class_definition_id, c.object_name"
				+ "	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id="+65+")"
				+ "	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id="+296+")"
				+ "	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id="+492+")"
				+ "	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id="+295+")"
				+ "	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id="+420+")"
				+ "	,(SELECT util.compare(a.val,'') FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id="+265+")"
				+ "	,(SELECT util.toInteger(a.val) FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id="+445+")"
				+ "	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id="+523+")"
				+ "	,(SELECT util.compare(a.val,'false') FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id="+263+")"
				+ "	,(SELECT l.to_class_id FROM mir_meta_association l WHERE l.from_model_id=c.model_id AND l.from_class_id=c.class_id AND l.association_definition_id="+455+")"
				+ "	FROM mir_meta_class c"
				+ "	WHERE c.model_id="+Repository.ROOT.getModelId()+" AND c.class_definition_id IN ("+176+","+170+")";
		setSql(sql);
	}

}
