// Stands in for the ODI SDK (no registry serves it): a user logged in.
package oracle.odi.core.security;

public class Authentication {
	Authentication(String user) {
	}
}
