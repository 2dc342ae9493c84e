/*
 * Opens the JDBC connection to Hive for the importer. When a keytab file is configured, it logs in
 * by Kerberos as the configured principal and opens the connection inside doAs, either as that
 * principal or as a proxy user created from it. Without a keytab, the parent's plain connection
 * path is used. Every opened connection then receives applyInitialSettings. logout closes the
 * connection, and login returns false.
 */
package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.session.Session;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.options.IJDBConnectionOptions;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.SecurityUtil;
import org.apache.hadoop.security.UserGroupInformation;

public class HiveEnvironmentImporter extends DatabaseEnvironmentImporter implements Session {
    private static final long serialVersionUID = -9079523078915103003L;

    public HiveEnvironmentImporter(IJDBConnectionOptions options) throws MIRException, SQLException {
        super(options);
    }

    @Override
    public Connection createConnection() throws MIRException {
        Connection connection;
        // this.options must be a HiveImportOptions, or the cast throws ClassCastException before
        // any connection attempt.
        HiveImportOptions options = (HiveImportOptions) this.options;

        final String connectString = this.options.getConnectionString();
        final String kerberosKeytabFile = options.getKeytabFile();
        final String kerberosPrincipalUser = options.getKerberosUser();
        final String kerberosProxyUser = options.getKerberosProxyUser();

        BLIB.DBG_DEBUG.log( "Connecting to '" + connectString + "'");
        connection = null;

        // A non-empty keytab path selects Kerberos. A null or empty path falls through to the
        // parent's connection.
        if (kerberosKeytabFile != null && !kerberosKeytabFile.isEmpty()) {

            BLIB.DBG_DEBUG.log( "Loading keytab file '" + kerberosKeytabFile + "'");

            // Kerberos login
            Configuration conf = new Configuration();
            // Sets Kerberos in the process-wide UserGroupInformation configuration, which has to
            // happen before the keytab login below.
            SecurityUtil.setAuthenticationMethod(UserGroupInformation.AuthenticationMethod.KERBEROS,
                    conf);
            UserGroupInformation.setConfiguration(conf);

            try {
                BLIB.DBG_DEBUG.log( "Login from keytab file '" + kerberosKeytabFile
                        + "' with user '" + kerberosPrincipalUser + "'");
                // A null or empty proxy user means the connection is opened as the keytab
                // principal itself.
                if (kerberosProxyUser == null || kerberosProxyUser.isEmpty()) {
                    BLIB.DBG_DEBUG.log( "Login from keytab file '"
                            + kerberosKeytabFile + "' with user '" + kerberosPrincipalUser
                            + "'");
                    UserGroupInformation loginUser = UserGroupInformation.loginUserFromKeytabAndReturnUGI(
                            kerberosPrincipalUser, kerberosKeytabFile);
                    // DriverManager.getConnection runs inside doAs, so the driver connects with
                    // the credentials of the principal logged in from the keytab.
                    connection = loginUser.doAs(new PrivilegedExceptionAction<Connection>() {
                        public Connection run() throws Exception {
                            BLIB.DBG_DEBUG.log( "Kerberos: Getting new connection");
                            return DriverManager.getConnection(connectString);
                        }
                    });
                } else {
                    BLIB.DBG_DEBUG.log( "Use proxy user '" + kerberosProxyUser + "'");
                    UserGroupInformation loginUser = UserGroupInformation.loginUserFromKeytabAndReturnUGI(
                            kerberosPrincipalUser, kerberosKeytabFile);
                    if (!kerberosProxyUser.isEmpty()) {
                        // The proxy user acts as kerberosProxyUser while authenticating with
                        // loginUser's Kerberos credentials.
                        UserGroupInformation proxyUser = UserGroupInformation.createProxyUser(
                                kerberosProxyUser, loginUser);
                        connection = proxyUser.doAs(new PrivilegedExceptionAction<Connection>() {
                            public Connection run() throws Exception {
                                BLIB.DBG_DEBUG.log( "Kerberos: Getting new proxy connection");
                                return DriverManager.getConnection(connectString);
                            }
                        });
                    }
                }
            } catch (IOException | InterruptedException e) {
                // Failures from keytab login or doAs are rethrown as MIRException with the
                // original exception as cause.
                throw new MIRException(e.getMessage(), e);
            }
        } else {
            // Without Kerberos
            connection = super.createConnection();
        }
        // applyInitialSettings runs only on a real connection, whichever path opened it.
        if (connection != null) {
            BLIB.DBG_DEBUG.log( "Connected to Hive");
            applyInitialSettings(connection);           
        }
        return connection;
    }

    public boolean login() {
        // No login is performed here, and the result is always false.
        return false;
    }

    public void logout() {
        // Logout only calls closeConnection.
        closeConnection();
    }

}
