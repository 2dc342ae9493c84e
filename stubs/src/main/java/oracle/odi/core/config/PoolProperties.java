// Stands in for the ODI SDK (no registry serves it): the connection pool settings (none here).
package oracle.odi.core.config;

public class PoolProperties {
}
