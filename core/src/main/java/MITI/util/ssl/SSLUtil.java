package MITI.util.ssl;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS contexts for connections to servers, trusting the certificates of the Java machine's trust
 * store.
 */
public class SSLUtil {
	/** Time allowed to connect to and shake hands with a server, in milliseconds. */
	private static final int PROBE_TIMEOUT = 10000;

	private SSLUtil() {
	}

	/**
	 * A TLS context for the server of the URL. When probe is true the server is first contacted
	 * (port of the URL, else 443) and null is returned when it does not complete a TLS handshake
	 * with a trusted certificate. When clientCertificate is true the context presents the key of
	 * the Java machine's key store (javax.net.ssl.keyStore) to the server.
	 */
	public static SSLContext getSslContext(URL url, boolean probe, boolean clientCertificate) throws IOException, GeneralSecurityException {
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init((KeyStore) null);
		KeyManager[] keyManagers = null;
		if (clientCertificate)
			keyManagers = getKeyManagers();
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers, tmf.getTrustManagers(), null);

		if (probe) {
			String host = url.getHost();
			int port = url.getPort() >= 0 ? url.getPort() : 443;
			try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket()) {
				socket.connect(new InetSocketAddress(host, port), PROBE_TIMEOUT);
				socket.setSoTimeout(PROBE_TIMEOUT);
				socket.startHandshake();
			}
			catch (SSLException e) {
				return null;
			}
		}
		return context;
	}

	private static KeyManager[] getKeyManagers() throws IOException, GeneralSecurityException {
		String path = System.getProperty("javax.net.ssl.keyStore");
		if (path == null)
			return null;
		String type = System.getProperty("javax.net.ssl.keyStoreType", KeyStore.getDefaultType());
		String password = System.getProperty("javax.net.ssl.keyStorePassword");
		char[] pw = password == null ? null : password.toCharArray();
		KeyStore ks = KeyStore.getInstance(type);
		try (java.io.InputStream in = new java.io.FileInputStream(path)) {
			ks.load(in, pw);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pw);
		return kmf.getKeyManagers();
	}
}
