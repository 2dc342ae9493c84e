// Stands in for the ODI SDK (no registry serves it): the database of a master repository.
package oracle.odi.core.config;

public class MasterRepositoryDbInfo {
	private final String jdbcUrl;

	public MasterRepositoryDbInfo(String jdbcUrl, String driverName, String user, char[] password, PoolProperties poolProperties) {
		this.jdbcUrl = jdbcUrl;
	}

	public String getJdbcUrl() {
		return jdbcUrl;
	}
}
