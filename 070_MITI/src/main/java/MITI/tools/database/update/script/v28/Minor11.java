/*
 * Reworks server configuration rows stored under model_id -1. update reads the classes of
 * definitions 179 and 324, lists the 179 ones and keeps one 324 id, converts that class first,
 * then extends each listed server. updateLdapServer builds an XML string from properties text in
 * attribute 409 and in each class of definition 323. It then rewires associations and attributes,
 * turns the class into definition 179, stores the XML, and deletes the definition 323 classes and
 * related rows. updateMimbServer adds five attribute rows and drops obsolete ones.
 */
package MITI.tools.database.update.script.v28;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.XmlUtil;
import MITI.util.database.DbUtil;

import java.io.IOException;
import java.io.StringReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Convert the LDAP server into a bridge whose settings are encoded as XML, and add bridge attributes to the
 * existing MIMB servers.
 */
public class Minor11 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// get the LDAP server and the MIMB servers
		int ldapId = 0;
		List<Integer> mimbIds = new ArrayList<Integer>();
		String sql = "SELECT class_definition_id, class_id FROM mir_meta_class WHERE model_id=-1 AND class_definition_id IN (179,324)";
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		Statement stmt1 = this.getConnection().createStatement();
		ResultSet rs1 = stmt1.executeQuery(sql);
		while (rs1.next()) {
			// The query returns only definitions 179 and 324, so any row that is not 179 is a 324
			// class; if there are several, the last one read is kept.
			if (rs1.getInt(1) == 179)
				mimbIds.add(rs1.getInt(2));
			else
				ldapId = rs1.getInt(2);
		}
		DbUtil.close(rs1);
		// Both ids are fully read before any change, so the class converted to definition 179
		// below is not passed to updateMimbServer as well.
		DbUtil.close(stmt1);
		
		// update the LDAP server first
		if (ldapId != 0)
			updateLdapServer(ldapId);

		// update each MIMB server
		for (int server : mimbIds)
			updateMimbServer(server);
	}
	
	/**
	 * Converts class ldapId in place into a definition 179 class whose XML settings go into
	 * attribute 514. It reads all source data before the deletes at the end remove the 409
	 * attribute and the 323 classes it draws on.
	 */
	private void updateLdapServer(int ldapId) throws SQLException {
		StringBuilder xml = new StringBuilder();
		xml.append("<ldap");
		
		// get the server attribute string, the last row wins
		String last = "";
		String sql = "SELECT val FROM mir_meta_attribute WHERE model_id=-1 AND class_id=" + String.valueOf(ldapId);
		sql += " AND attribute_definition_id=409";
		Statement stmt2 = this.getConnection().createStatement();
		ResultSet rs2 = stmt2.executeQuery(sql);
		while (rs2.next())
			last = rs2.getString(1);
		DbUtil.close(rs2);
		DbUtil.close(stmt2);
		Properties properties = new Properties();
		try {
			// Properties.load parses key=value lines, so text such as NAME=x and EMAIL=y on two
			// lines yields those two keys; with no 409 row the empty string loads nothing and each
			// getProperty below returns null.
			properties.load(new StringReader(last));
		}
		catch (IOException e) { /* should not happen with a StringReader */ }
		
		// encode the server information
		xml.append(" type=\"").append(XmlUtil.escapeXml(properties.getProperty("SERVER_TYPE"))).append("\"");
		// The GROUP_DN property fills the login attribute here, while the query elements below put
		// the same key into groupDn.
		xml.append(" login=\"").append(XmlUtil.escapeXml(properties.getProperty("GROUP_DN"))).append("\"");
		xml.append(" email=\"").append(XmlUtil.escapeXml(properties.getProperty("EMAIL"))).append("\"");
		xml.append(" name=\"").append(XmlUtil.escapeXml(properties.getProperty("NAME"))).append("\"");
		xml.append(" desc=\"").append(XmlUtil.escapeXml(properties.getProperty("DESCRIPTION"))).append("\"");
		xml.append(" groupMember=\"").append(XmlUtil.escapeXml(properties.getProperty("GROUP_MEMBER"))).append("\"");
		xml.append(" groupSearch=\"").append(XmlUtil.escapeXml(properties.getProperty("GROUP_SEARCH"))).append("\"");
		xml.append(">");
		
		// get each query element
		sql = "SELECT object_name, val, l.from_class_id"; // use the ID of the associated group
		sql += " \tFROM mir_meta_class c";
		sql += " \t\tINNER JOIN mir_meta_attribute a ON (a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=405)";
		// The left join keeps a query class with no 996 association; its groupId then comes out as
		// 0, because getInt returns 0 for SQL NULL.
		sql += " \t\tLEFT OUTER JOIN mir_meta_association l ON (l.to_model_id=c.model_id AND l.to_class_id=c.class_id AND l.association_definition_id=996)";
		sql += " \tWHERE c.model_id=-1 AND c.class_definition_id=323";
		stmt2 = this.getConnection().createStatement();
		rs2 = stmt2.executeQuery(sql);
		// Each row becomes one self-closing query element nested inside the ldap element, carrying
		// the class name, the associated group id and three values parsed from its 405 attribute.
		while (rs2.next()) {
			xml.append("<query name=\"").append(XmlUtil.escapeXml(rs2.getString(1))).append("\"");
			xml.append(" groupId=\"").append(rs2.getInt(3)).append("\"");
			
			// add the query data
			properties = new Properties();
			// A new Properties per row stops keys of an earlier query from showing up in a later
			// one whose text lacks them.
			try {
				properties.load(new StringReader(rs2.getString(2)));
			}
			catch (IOException e) { /* should not happen with a StringReader */ }
			xml.append(" groupDn=\"").append(XmlUtil.escapeXml(properties.getProperty("GROUP_DN"))).append("\"");
			xml.append(" searchRoot=\"").append(XmlUtil.escapeXml(properties.getProperty("SEARCH_ROOT"))).append("\"");
			xml.append(" searchFilter=\"").append(XmlUtil.escapeXml(properties.getProperty("FILTER"))).append("\"");
			xml.append("/>");
		}
		DbUtil.close(rs2);
		DbUtil.close(stmt2);
		
		// close the xml
		xml.append("</ldap>");
		
		// relink the server to the associated groups
		sql = "UPDATE mir_meta_association SET association_definition_id=483 WHERE from_model_id=-1 AND from_class_id=-1 AND to_model_id=-1 AND to_class_id=" + String.valueOf(ldapId) + " AND association_definition_id=995";
		// Only associations of definition 995 from class -1 that point at this server are
		// relinked, to definition 483.
		this.executeStatement(sql);
		
		// move the attributes to their new definitions
		sql = "UPDATE mir_meta_attribute SET attribute_definition_id=286 WHERE model_id=-1 AND class_id=" + String.valueOf(ldapId);
		// The three renumberings keep the existing values: 421 becomes 286, 414 becomes 510 and
		// 411 becomes 511.
		sql += " AND attribute_definition_id=421";
		this.executeStatement(sql);
		sql = "UPDATE mir_meta_attribute SET attribute_definition_id=510 WHERE model_id=-1 AND class_id=" + String.valueOf(ldapId);
		sql += " AND attribute_definition_id=414";
		this.executeStatement(sql);
		sql = "UPDATE mir_meta_attribute SET attribute_definition_id=511 WHERE model_id=-1 AND class_id=" + String.valueOf(ldapId);
		sql += " AND attribute_definition_id=411";
		this.executeStatement(sql);
		
		// update the server to a mim bridge
		sql = "UPDATE mir_meta_attribute SET class_definition_id=179 WHERE model_id=-1 AND class_id=" + String.valueOf(ldapId);
		// Every attribute of the class, including those just renumbered, is moved to class
		// definition 179 to match the class row changed next.
		this.executeStatement(sql);
		sql = "UPDATE mir_meta_class SET class_definition_id=179, entity_type=179 WHERE model_id=-1 AND class_id=" + String.valueOf(ldapId);
		this.executeStatement(sql);
		
		// add some mim bridge attributes
		sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES(-1, " + String.valueOf(ldapId) + ", 512, 179, '0')";
		// Attributes 512 and 513 get the fixed values '0' and 'true'; 514 takes the XML through a
		// bound parameter, so its quotes need no escaping in the SQL text.
		this.executeStatement(sql);
		sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES(-1, " + String.valueOf(ldapId) + ", 513, 179, 'true')";
		this.executeStatement(sql);
		sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES(-1, " + String.valueOf(ldapId) + ", 514, 179, ?)";
		PreparedStatement insertStmt = this.getConnection().prepareStatement(sql);
		insertStmt.setString(1, xml.toString());
		insertStmt.execute();
		DbUtil.close(insertStmt);
		
		// delete all associations to server and query information
		sql = "DELETE FROM mir_meta_association WHERE from_model_id=-1 AND association_definition_id IN (993, 996)";
		// These deletes are not limited to ldapId: they remove every association of definitions
		// 993 and 996 from model -1, every attribute of the listed definitions, and all definition
		// 323 classes and their attributes. This is why the XML and the relinking must come first.
		this.executeStatement(sql);
		sql = "DELETE FROM mir_meta_attribute WHERE model_id=-1 AND (attribute_definition_id IN (406, 407, 409, 410, 413) OR class_definition_id=323)";
		this.executeStatement(sql);
		// The attributes of the 323 classes are removed just above, before the classes themselves.
		sql = "DELETE FROM mir_meta_class WHERE model_id=-1 AND class_definition_id=323";
		this.executeStatement(sql);
	}
	
	/**
	 * Adds five definition 179 attributes to server id: empty values for 510 and 511, '2' for 512,
	 * whether a 485 association exists for 513, and the old 507 value for 514. It then removes
	 * that association and attributes 439 and 507.
	 */
	private void updateMimbServer(int id) throws SQLException {
		boolean safeObjects = false;
		String sql = "SELECT val FROM mir_meta_attribute WHERE model_id=-1 AND class_id=" + String.valueOf(id);
		sql += " AND attribute_definition_id=507";
		Statement stmt = this.getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		// With several 507 rows the last one read decides; with none, safeObjects stays false.
		while (rs.next())
			safeObjects = rs.getString(1).equals("true");
		DbUtil.close(rs);
		DbUtil.close(stmt);
		
		// check for an associated server
		int ldapId = 0;
		// ldapId is only a flag here, set to 1 when at least one 485 association row exists; it
		// holds no class id.
		sql = "SELECT 1 FROM mir_meta_association WHERE from_model_id=-1 AND from_class_id=-1 AND association_definition_id=485 AND to_model_id=-1 AND to_class_id=" + String.valueOf(id);
		Statement stmt2 = this.getConnection().createStatement();
		ResultSet rs2 = stmt2.executeQuery(sql);
		while (rs2.next())
			ldapId = 1;
		DbUtil.close(rs2);
		DbUtil.close(stmt2);
		
		// add the mim bridge attributes
		sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES(-1, " + String.valueOf(id) + ", 510, 179, '')";
		this.executeStatement(sql);
		sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES(-1, " + String.valueOf(id) + ", 511, 179, '')";
		this.executeStatement(sql);
		sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES(-1, " + String.valueOf(id) + ", 512, 179, '2')";
		this.executeStatement(sql);
		// String.valueOf of a boolean gives the text true or false, which is quoted as an SQL
		// literal; the next insert does the same with safeObjects.
		sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES(-1, " + String.valueOf(id) + ", 513, 179, '" + String.valueOf(ldapId == 1) + "')";
		this.executeStatement(sql);
		sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES(-1, " + String.valueOf(id) + ", 514, 179, '" + String.valueOf(safeObjects) + "')";
		this.executeStatement(sql);
		
		// delete the association if any
		if (ldapId == 1) {
			// Runs only when the 485 association was found, because its existence is now recorded
			// in attribute 513.
			sql = "DELETE FROM mir_meta_association WHERE from_model_id=-1 AND from_class_id=-1 AND association_definition_id=485 AND to_model_id=-1 AND to_class_id=" + String.valueOf(id);
			this.executeStatement(sql);
		}
		// delete attributes no longer needed
		sql = "DELETE FROM mir_meta_attribute WHERE model_id=-1 AND class_id=" + String.valueOf(id) + " AND attribute_definition_id IN (439, 507)";
		// Attribute 507 is deleted only after its value has been copied into 514 above.
		this.executeStatement(sql);
	}
}
