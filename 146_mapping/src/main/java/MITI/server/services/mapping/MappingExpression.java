package MITI.server.services.mapping;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class used to decode the mapping tree expressions which could be a
 * more complex mapping function rather than an actual mapping object.
 */
public class MappingExpression {

	/**
	 * Used to identify mapping expressions inside a mapping string which starts
	 * with $${ and ends with }$$
	 */
	private static Pattern tokenPattern = Pattern.compile("\\$\\$\\{(.+?)\\}\\$\\$");

	/**
	 * Decodes an expression string, e.g. "$${aaa\\bbb\\ccc}$$_$${ddd\\eee\\fff}$$" into
	 * "ccc_fff" in case ccc and fff are unique or into "bbb.ccc_eee.fff" in case fff and ccc are
	 * not unique.
	 */
	public static String decodeExpression(String expression) {
		// Null and empty input both yield "".
		if (expression == null || expression.isEmpty()) {
			return "";
		}

		ArrayList<String> tokens = new ArrayList<String>();
		Hashtable<String, String[]> tokensComposition = new Hashtable<String, String[]>();
		// The match is lazy, so "$${a}$$_$${b}$$" yields two tokens rather than one token spanning
		// both.
		Matcher matcher = tokenPattern.matcher(expression);
		while (matcher.find()) {
			tokens.add(matcher.group(1));

			// Repeated tokens share one entry. [0] is the text shown, starting as the last
			// backslash segment. [1] stays null until that text clashes with another token's.
			if (tokensComposition.get(matcher.group(1)) == null) {
				tokensComposition.put(matcher.group(1),
						new String[] { matcher.group(1).substring(
								matcher.group(1).lastIndexOf("\\") + 1,
								matcher.group(1).length()), null });
			}
		}

		// Text with no $${...}$$ token is returned unchanged.
		if (tokens.size() == 0) {
			return expression;
		}
		if (tokens.size() > 1) {
			// Each pass prefixes one more segment to clashing names. For "aaa\bbb\ccc" and
			// "ddd\eee\ccc", the i=2 pass gives "bbb.ccc" and "eee.ccc", and i=1 finds no clash.
			// Every token needs at least as many segments as the first one.
			for (int i = tokens.get(0).split("\\\\").length - 1; i > 0; i--) {

				for (int j = 0; j < tokens.size(); j++) {
					for (int k = j + 1; k < tokens.size(); k++) {

						// Identical tokens share one entry and are not a clash.
						if (!tokens.get(j).equals(tokens.get(k))) {
							String[] prev = tokens.get(j).split("\\\\");
							String[] current = tokens.get(k).split("\\\\");

							if (tokensComposition.get(tokens.get(j))[0]
									.equals(tokensComposition.get(tokens.get(k))[0])) {
								tokensComposition.get(tokens.get(j))[1] = prev[i - 1]
										+ "." + tokensComposition.get(tokens.get(j))[0];
								tokensComposition.get(tokens.get(k))[1] = current[i - 1] + "."
										+ tokensComposition.get(tokens.get(k))[0];
							}
						}
					}
				}

				// Promotion waits until all pairs are compared, so every comparison in a pass uses
				// the previous pass's names.
				for (int j = 0; j < tokens.size(); j++) {
					if (tokensComposition.get(tokens.get(j))[1] != null) {
						tokensComposition.get(tokens.get(j))[0] = tokensComposition.get(tokens
								.get(j))[1];
					}
				}

			}
		}
		for (int i = 0; i < tokens.size(); i++) {
			// String.replace replaces every occurrence, so for a repeated token only the first
			// iteration changes the text.
			expression = expression.replace("$${" + tokens.get(i) + "}$$",
					tokensComposition.get(tokens.get(i))[0]);
		}

		return expression;
	}
}
