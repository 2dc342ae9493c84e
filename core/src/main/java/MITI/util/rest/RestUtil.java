package MITI.util.rest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import MITI.util.ssl.SSLUtil;

/**
 * Calls of HTTP services: opening connections, posting form or multipart parameters and reading
 * the answers.
 */
public class RestUtil {
	public static final String FORM_URLENCODED = "application/x-www-form-urlencoded";
	public static final String MULTIPART_FORM_DATA = "multipart/form-data";

	/**
	 * A named value sent with a request.
	 */
	public static class Parameter {
		private final String name;
		private final String value;

		public Parameter(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * A file sent as a part of a multipart request, its text in the charset.
	 */
	public static class FileParameter extends Parameter {
		private final File file;
		private final String charset;

		public FileParameter(String name, File file, String charset, String value) {
			super(name, value);
			this.file = file;
			this.charset = charset;
		}

		public File getFile() {
			return file;
		}

		public String getCharset() {
			return charset;
		}
	}

	private RestUtil() {
	}

	/**
	 * The base URL and the path joined by exactly one '/'.
	 */
	public static String appendURLPath(String base, String path) {
		if (path == null || path.isEmpty())
			return base;
		if (base == null || base.isEmpty())
			return path;
		boolean slashEnd = base.endsWith("/");
		boolean slashStart = path.startsWith("/");
		if (slashEnd && slashStart)
			return base + path.substring(1);
		if (slashEnd || slashStart)
			return base + path;
		return base + "/" + path;
	}

	public static HttpURLConnection openConnection(URL url) throws IOException, GeneralSecurityException {
		return openConnection(url, null);
	}

	/**
	 * An HTTP connection to the URL, through the proxy when one is given; an https connection
	 * trusts the certificates of the Java machine's trust store.
	 */
	public static HttpURLConnection openConnection(URL url, Proxy proxy) throws IOException, GeneralSecurityException {
		URLConnection connection = proxy == null ? url.openConnection() : url.openConnection(proxy);
		if (!(connection instanceof HttpURLConnection))
			throw new IOException("Not an HTTP URL: " + url);
		if (connection instanceof HttpsURLConnection)
			((HttpsURLConnection) connection).setSSLSocketFactory(SSLUtil.getSslContext(url, false, false).getSocketFactory());
		return (HttpURLConnection) connection;
	}

	/**
	 * Posts the parameters as multipart form data, as the server's REST services read their form
	 * parameters; see callRestApi(HttpURLConnection, String, List).
	 */
	public static InputStream callRestApi(HttpURLConnection connection, List<? extends Parameter> parameters) throws IOException {
		return callRestApi(connection, MULTIPART_FORM_DATA, parameters);
	}

	/**
	 * Posts the parameters (none when null) in the content type, form-encoded or multipart, and
	 * gives the answer's body. An answer other than 200 OK throws a RemoteException with the
	 * status message and the error body.
	 */
	public static InputStream callRestApi(HttpURLConnection connection, String contentType, List<? extends Parameter> parameters) throws IOException {
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setDoInput(true);
		byte[] body;
		if (contentType != null && contentType.startsWith(MULTIPART_FORM_DATA)) {
			String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
			connection.setRequestProperty("Content-Type", MULTIPART_FORM_DATA + "; boundary=" + boundary);
			body = multipart(parameters, boundary);
		}
		else {
			if (contentType != null)
				connection.setRequestProperty("Content-Type", contentType + "; charset=UTF-8");
			body = formEncoded(parameters);
		}
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body);
		}
		int status = connection.getResponseCode();
		if (status != HttpURLConnection.HTTP_OK) {
			String details = "";
			InputStream error = connection.getErrorStream();
			if (error != null)
				details = readStream(error, "UTF-8");
			throw new RemoteException(connection.getResponseMessage() + ": " + details);
		}
		return connection.getInputStream();
	}

	/**
	 * Posts the parameters as multipart form data and reads the answer as an XML document.
	 */
	public static Document callRestXmlApi(HttpURLConnection connection, List<? extends Parameter> parameters) throws IOException {
		try (InputStream in = callRestApi(connection, parameters)) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return factory.newDocumentBuilder().parse(in);
		}
		catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	private static byte[] formEncoded(List<? extends Parameter> parameters) throws IOException {
		StringBuilder sb = new StringBuilder();
		if (parameters != null) {
			for (Parameter p : parameters) {
				if (sb.length() > 0)
					sb.append('&');
				sb.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=');
				if (p.getValue() != null)
					sb.append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
		}
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] multipart(List<? extends Parameter> parameters, String boundary) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (parameters != null) {
			for (Parameter p : parameters) {
				write(out, "--" + boundary + "\r\n");
				if (p instanceof FileParameter) {
					FileParameter fp = (FileParameter) p;
					write(out, "Content-Disposition: form-data; name=\"" + fp.getName() + "\"; filename=\"" + fp.getFile().getName() + "\"\r\n");
					write(out, "Content-Type: text/plain" + (fp.getCharset() != null ? "; charset=" + fp.getCharset() : "") + "\r\n\r\n");
					out.write(Files.readAllBytes(fp.getFile().toPath()));
					write(out, "\r\n");
				}
				else {
					write(out, "Content-Disposition: form-data; name=\"" + p.getName() + "\"\r\n\r\n");
					write(out, (p.getValue() == null ? "" : p.getValue()) + "\r\n");
				}
			}
		}
		write(out, "--" + boundary + "--\r\n");
		return out.toByteArray();
	}

	private static void write(OutputStream out, String s) throws IOException {
		out.write(s.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The whole stream as text in the charset; the stream is closed.
	 */
	public static String readStream(InputStream in, String charset) throws IOException {
		try (InputStream is = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = is.read(buffer)) >= 0)
				out.write(buffer, 0, n);
			return out.toString(charset);
		}
	}

	/**
	 * Writes the whole stream into the file; the stream is closed.
	 */
	public static void downloadFile(InputStream in, File file) throws IOException {
		try (InputStream is = in; OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = is.read(buffer)) >= 0)
				out.write(buffer, 0, n);
		}
	}

	/**
	 * True when the URL's host is this machine: a loopback address or one of its interfaces'.
	 */
	public static boolean isLocal(URL url) {
		try {
			InetAddress address = InetAddress.getByName(url.getHost());
			return address.isLoopbackAddress() || address.isAnyLocalAddress() || NetworkInterface.getByInetAddress(address) != null;
		}
		catch (UnknownHostException | SocketException e) {
			return false;
		}
	}
}
