package MITI.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs programs and reads the option texts given to them: a text of options such as
 * "-dp 100 -dpo a.b -zip" becomes a map from each option (with its dash) to its value, the
 * words up to the next option joined by single spaces ("" for an option without value).
 */
public class Exec {
	/** Options of the miscellaneous text whose value is the whole rest of the text. */
	private static final String[] REST_OPTIONS = { "-j", "-java.parameters" };

	private Exec() {
	}

	/**
	 * Starts the command in the directory (null: the current one) with the variables added to
	 * the environment of this process (null: the same environment).
	 */
	public static Process exec(String[] command, Map<String, String> environment, File directory) throws IOException {
		ProcessBuilder builder = new ProcessBuilder(command);
		if (environment != null)
			builder.environment().putAll(environment);
		if (directory != null)
			builder.directory(directory);
		return builder.start();
	}

	/**
	 * Runs the command to its end, writing its output and error output, read in the charset, to
	 * the two streams (null: dropped). Returns its exit code. An interrupt stops the process and
	 * is reported as an IOException.
	 */
	public static int exec(String[] command, Map<String, String> environment, File directory, PrintStream out, PrintStream err, Charset charset) throws IOException {
		Process process = exec(command, environment, directory);
		process.getOutputStream().close();
		Thread outReader = pump(process.getInputStream(), out, charset);
		Thread errReader = pump(process.getErrorStream(), err, charset);
		try {
			int exitCode = process.waitFor();
			outReader.join();
			errReader.join();
			return exitCode;
		}
		catch (InterruptedException e) {
			process.destroy();
			Thread.currentThread().interrupt();
			throw new IOException("Interrupted while running " + command[0], e);
		}
		finally {
			if (out != null)
				out.flush();
			if (err != null)
				err.flush();
		}
	}

	private static Thread pump(final InputStream in, final PrintStream out, final Charset charset) {
		Thread t = new Thread(() -> {
			try (Reader reader = new InputStreamReader(in, charset)) {
				char[] buffer = new char[4096];
				int n;
				while ((n = reader.read(buffer)) >= 0) {
					if (out != null && n > 0) {
						synchronized (out) {
							out.print(new String(buffer, 0, n));
						}
					}
				}
			}
			catch (IOException e) {
				// the process ended
			}
		}, "Exec output");
		t.setDaemon(true);
		t.start();
		return t;
	}

	/**
	 * Copies to the stream (null: drops) what the reader has ready now, without waiting. True when
	 * something was read.
	 */
	public static boolean redirectStream(Reader reader, PrintStream out) throws IOException {
		boolean read = false;
		char[] buffer = new char[4096];
		while (reader.ready()) {
			int n = reader.read(buffer);
			if (n <= 0)
				break;
			read = true;
			if (out != null)
				out.print(new String(buffer, 0, n));
		}
		return read;
	}

	/**
	 * True when the file is a 64-bit Windows program (its PE header names an x64 or Itanium
	 * machine); false when it is missing or not such a program.
	 */
	public static boolean is64bits(File program) {
		if (program == null || !program.isFile())
			return false;
		try (RandomAccessFile file = new RandomAccessFile(program, "r")) {
			if (file.length() < 0x40 || file.readUnsignedByte() != 'M' || file.readUnsignedByte() != 'Z')
				return false;
			file.seek(0x3C);
			long peOffset = Integer.toUnsignedLong(Integer.reverseBytes(file.readInt()));
			if (peOffset + 6 > file.length())
				return false;
			file.seek(peOffset);
			if (file.readInt() != 0x50450000)
				return false;
			int machine = Short.toUnsignedInt(Short.reverseBytes(file.readShort()));
			return machine == 0x8664 || machine == 0x0200 || machine == 0xAA64;
		}
		catch (IOException e) {
			return false;
		}
	}

	/**
	 * The options of the text and their values (see the class). A word before the first option
	 * is ignored; a later repeat of an option replaces its value. Double quotes group words into
	 * one and are kept in the value. Null gives an empty map.
	 */
	public static Map<String, String> getArguments(String text) {
		return parse(text, new String[0]);
	}

	/**
	 * The options of a bridge's miscellaneous text, as getArguments, except that the value of
	 * -j or -java.parameters (the Java options) is the whole rest of the text.
	 */
	public static Map<String, String> getMiscellaneousArguments(String text) {
		return parse(text, REST_OPTIONS);
	}

	/**
	 * The variables of a text of -Dname=value (or name=value) words: "-Dname" (or "name") to
	 * value, with the quotes around a value removed; a word without '=' maps to "".
	 */
	public static Map<String, String> getEnvVars(String text) {
		Map<String, String> vars = new LinkedHashMap<String, String>();
		for (Token token : tokenize(text)) {
			String word = token.text;
			int eq = word.indexOf('=');
			if (eq < 0)
				vars.put(unquote(word), "");
			else
				vars.put(unquote(word.substring(0, eq)), unquote(word.substring(eq + 1)));
		}
		return vars;
	}

	private static Map<String, String> parse(String text, String[] restOptions) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		List<Token> tokens = tokenize(text);
		String option = null;
		StringBuilder value = new StringBuilder();
		for (Token token : tokens) {
			if (isOption(token.text)) {
				if (option != null)
					map.put(option, value.toString());
				option = token.text;
				value.setLength(0);
				for (String rest : restOptions) {
					if (rest.equals(option)) {
						map.put(option, text.substring(token.end).trim());
						return map;
					}
				}
			}
			else if (option != null) {
				if (value.length() > 0)
					value.append(' ');
				value.append(token.text);
			}
		}
		if (option != null)
			map.put(option, value.toString());
		return map;
	}

	private static boolean isOption(String word) {
		return word.length() > 1 && word.charAt(0) == '-' && !Character.isDigit(word.charAt(1)) && word.charAt(1) != '.';
	}

	private static String unquote(String s) {
		if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\""))
			return s.substring(1, s.length() - 1);
		return s;
	}

	private static final class Token {
		final String text;
		final int end;

		Token(String text, int end) {
			this.text = text;
			this.end = end;
		}
	}

	private static List<Token> tokenize(String text) {
		List<Token> tokens = new ArrayList<Token>();
		if (text == null)
			return tokens;
		int i = 0;
		int n = text.length();
		while (i < n) {
			while (i < n && Character.isWhitespace(text.charAt(i)))
				i++;
			if (i >= n)
				break;
			StringBuilder sb = new StringBuilder();
			boolean quoted = false;
			while (i < n && (quoted || !Character.isWhitespace(text.charAt(i)))) {
				char c = text.charAt(i++);
				if (c == '"')
					quoted = !quoted;
				sb.append(c);
			}
			tokens.add(new Token(sb.toString(), i));
		}
		return tokens;
	}
}
