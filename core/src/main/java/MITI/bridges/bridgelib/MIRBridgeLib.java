package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helpers the bridges share: temporary files, file copies, downloads and XML files.
 */
public class MIRBridgeLib {

	/**
	 * Matches names against a glob: * stands for any run of characters and ? for one; several
	 * globs may be given separated by commas.
	 */
	public static class GlobMatcher {
		private final ArrayList<Pattern> patterns = new ArrayList<Pattern>();

		public GlobMatcher(String globs) {
			for (String glob : globs.split(",")) {
				glob = glob.trim();
				if (glob.isEmpty()) {
					continue;
				}
				StringBuilder regex = new StringBuilder();
				for (char c : glob.toCharArray()) {
					if (c == '*') {
						regex.append(".*");
					} else if (c == '?') {
						regex.append('.');
					} else {
						regex.append(Pattern.quote(String.valueOf(c)));
					}
				}
				patterns.add(Pattern.compile(regex.toString()));
			}
		}

		/** True when a glob matches the whole name; an empty glob list matches every name. */
		public boolean match(String name) {
			if (patterns.isEmpty()) {
				return true;
			}
			for (Pattern p : patterns) {
				if (p.matcher(name).matches()) {
					return true;
				}
			}
			return false;
		}
	}

	/** A new empty file in the temporary folder of the default setup. */
	public static File makeTempFile(String prefix, String suffix) throws MIRException {
		return makeTempFile(MIRSetup.getDefault().getTempDirectory(), prefix, suffix);
	}

	/** A new empty file in the folder; the file is removed when the program ends. */
	public static File makeTempFile(File directory, String prefix, String suffix) throws MIRException {
		try {
			directory.mkdirs();
			File file = File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix, directory);
			file.deleteOnExit();
			return file;
		} catch (IOException e) {
			throw new MIRException(BLIB.ERR_CANNOT_CREATE_TEMP_DIR.getMessage(directory.getPath(), e.getMessage()), e);
		}
	}

	/** A new empty folder, named after the prefix, in the temporary folder of the default setup. */
	public static File makeTempDir(String prefix) throws MIRException {
		File directory = MIRSetup.getDefault().getTempDirectory();
		try {
			return Files.createTempDirectory(directory.toPath(), prefix.replaceAll("[\\\\/:*?\"<>|]", "_")).toFile();
		} catch (IOException | IllegalArgumentException e) {
			throw new MIRException(BLIB.ERR_CANNOT_CREATE_TEMP_DIR.getMessage(directory.getPath(), e.getMessage()), e);
		}
	}

	/** Copies the file over the destination; false (after a debug message) when that fails. */
	public static boolean copyFile(File source, File destination) {
		try {
			File parent = destination.getAbsoluteFile().getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
			return true;
		} catch (IOException e) {
			BLIB.DBG_ERROR_COPYING_FILE.log(e, source.getPath(), destination.getPath());
			return false;
		}
	}

	/** The time the file was last changed, in milliseconds, as text: the key of a model read from it. */
	public static String getLastModificationTime(File file) {
		return Long.toString(file.lastModified());
	}

	/**
	 * Splits a data type written as NAME(n[,m]) into its name and numbers: "DECIMAL(10,2)" gives
	 * DECIMAL, 10 and 2. A type without parentheses gives its name alone.
	 */
	public static String[] parseDataType(String dataType) {
		if (dataType == null) {
			return null;
		}
		int open = dataType.indexOf('(');
		if (open < 0) {
			return new String[] { dataType.trim() };
		}
		int close = dataType.indexOf(')', open);
		ArrayList<String> result = new ArrayList<String>();
		result.add(dataType.substring(0, open).trim());
		for (String n : dataType.substring(open + 1, close < 0 ? dataType.length() : close).split(",")) {
			result.add(n.trim());
		}
		return result.toArray(new String[result.size()]);
	}

	public static Document parseXmlFile(File file, MIRLogger logger) throws IOException, ParserConfigurationException, SAXException {
		try (InputStream in = new FileInputStream(file)) {
			InputSource source = new InputSource(in);
			source.setSystemId(file.toURI().toString());
			return newDocumentBuilder(logger).parse(source);
		}
	}

	public static Document parseXmlString(String xml, MIRLogger logger) throws IOException, ParserConfigurationException, SAXException {
		return newDocumentBuilder(logger).parse(new InputSource(new StringReader(xml)));
	}

	private static DocumentBuilder newDocumentBuilder(MIRLogger logger) throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setExpandEntityReferences(false);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		builder.setErrorHandler(new SAXErrorHandler(logger));
		return builder;
	}

	/** Writes the XML text to the file in UTF-8. */
	public static void writeXmlFile(String xml, File file) throws IOException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			writer.write(xml);
		}
	}

	/**
	 * Copies an XML file, UTF-8, replacing the characters XML does not allow by spaces and a bare
	 * '&' (one that starts no entity or character reference) by "&amp;". Warns once when it
	 * replaced any.
	 */
	public static void removeInvalidXmlChars(File source, File destination) throws IOException {
		boolean replaced = false;
		StringBuilder text = new StringBuilder();
		try (Reader reader = new BufferedReader(new InputStreamReader(new FileInputStream(source), StandardCharsets.UTF_8))) {
			char[] buffer = new char[8192];
			for (int n; (n = reader.read(buffer)) > 0;) {
				text.append(buffer, 0, n);
			}
		}
		Pattern reference = Pattern.compile("&(#[0-9]+|#x[0-9a-fA-F]+|[A-Za-z_][A-Za-z0-9._-]*);");
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '&') {
				java.util.regex.Matcher m = reference.matcher(text);
				m.region(i, text.length());
				if (!m.lookingAt()) {
					out.append("&amp;");
					replaced = true;
					continue;
				}
			} else if (!(c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || Character.isSurrogate(c) || (c >= 0xE000 && c <= 0xFFFD))) {
				out.append(' ');
				replaced = true;
				continue;
			}
			out.append(c);
		}
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(destination), StandardCharsets.UTF_8)) {
			writer.write(out.toString());
		}
		if (replaced) {
			BLIB.WRN_INVALID_CHARACTER.log();
		}
	}

	public static void downloadWebPageToFile(URL url, File file, String userAgent, MIRLogger logger) {
		downloadWebPageToFile(url, file, userAgent, null, logger);
	}

	/**
	 * Saves what the address serves into the file, through the proxy when one is given. On a
	 * failure the file is removed and the failure logged at debug level.
	 */
	public static void downloadWebPageToFile(URL url, File file, String userAgent, Proxy proxy, MIRLogger logger) {
		try {
			URLConnection connection = proxy == null ? url.openConnection() : url.openConnection(proxy);
			if (userAgent != null && !userAgent.isEmpty()) {
				connection.setRequestProperty("User-Agent", userAgent);
			}
			File parent = file.getAbsoluteFile().getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				in.transferTo(out);
			}
		} catch (IOException e) {
			file.delete();
			BLIB.DBG_ERROR_DOWNLOADING_FROM_URL.log(logger, e, url.toString(), e.getMessage());
		}
	}
}
