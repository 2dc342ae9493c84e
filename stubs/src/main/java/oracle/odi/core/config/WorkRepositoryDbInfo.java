// Stands in for the ODI SDK (no registry serves it): a work repository, by name.
package oracle.odi.core.config;

public class WorkRepositoryDbInfo {
	private final String name;

	public WorkRepositoryDbInfo(String name, PoolProperties poolProperties) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
