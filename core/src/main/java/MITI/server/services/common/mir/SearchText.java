package MITI.server.services.common.mir;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A parsed search text: phrases that must match completely, words that must match exactly, words
 * of which any may match and words that must not match, and optionally the name of the parent to
 * search in.
 */
public class SearchText {
	private Collection<String> completeMatches = new ArrayList<String>();
	private Collection<String> exactWords = new ArrayList<String>();
	private Collection<String> anyWords = new ArrayList<String>();
	private Collection<String> notWords = new ArrayList<String>();
	private String parentName = "";

	public SearchText() {
	}

	/**
	 * A null array leaves that group empty.
	 */
	public SearchText(String[] completeMatches, String[] exactWords, String[] anyWords, String[] notWords) {
		addAll(this.completeMatches, completeMatches);
		addAll(this.exactWords, exactWords);
		addAll(this.anyWords, anyWords);
		addAll(this.notWords, notWords);
	}

	private static void addAll(Collection<String> to, String[] words) {
		if (words != null)
			to.addAll(Arrays.asList(words));
	}

	public Collection<String> getCompleteMatches() {
		return completeMatches;
	}

	public void addCompleteMatch(String text) {
		completeMatches.add(text);
	}

	public Collection<String> getExactWords() {
		return exactWords;
	}

	public void addExactWord(String word) {
		exactWords.add(word);
	}

	/**
	 * Replaces the exact words; null leaves none.
	 */
	public void setExactWords(String[] words) {
		exactWords = new ArrayList<String>();
		addAll(exactWords, words);
	}

	public Collection<String> getAnyWords() {
		return anyWords;
	}

	public void addAnyWord(String word) {
		anyWords.add(word);
	}

	public Collection<String> getNotWords() {
		return notWords;
	}

	public void addNotWord(String word) {
		notWords.add(word);
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	/**
	 * True when there is no word or phrase to search for; a parent name alone does not count.
	 */
	public boolean isEmpty() {
		return completeMatches.isEmpty() && exactWords.isEmpty() && anyWords.isEmpty() && notWords.isEmpty();
	}
}
