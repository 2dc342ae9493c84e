/*
 * Inserts a license text into mir_system_license with the current time as ts, so the max(ts)
 * lookup in GetLicense returns the newest saved row.
 */
package MITI.server.services.license.database.statement;

import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Insert new license into database
 */
public class SetLicense extends Update {

	private String license = null;

	public SetLicense(String licenseStr) {
		license = licenseStr;
	}

	@Override
	protected void buildSql() throws SQLException {
		setSql("insert into mir_system_license(lic, ts) values(?, ?)");
		setString(license);
		setTimestamp(System.currentTimeMillis());
	}
}
