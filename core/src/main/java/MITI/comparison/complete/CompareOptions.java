/*
 * A mutable bean of compare settings: each field is set and read through one setter and one getter
 * pair, with no checks on the values. The copy constructor assigns every field from another
 * instance. Flags start false, ints 0 and references null, except the two compare flags, which
 * start true.
 */
package MITI.comparison.complete;

import java.io.File;
import java.util.List;
import java.util.Map;

import MITI.util.Pair;

/**
 * How two model versions are compared: which profile names the objects (business or technical),
 * how objects are matched (match type, case), what the result holds, which object types (and
 * which of their positions) are compared, matches given by the user, and the files the compare
 * writes its difference tree, matches and statistics into (none when null).
 */
public class CompareOptions {
	private boolean useBusinessProfile;
	private int matchType;
	private boolean caseSensitive;
	private int resultType;
	/**
	 * Held by reference. The setter stores the caller's map without copying, so later changes the
	 * caller makes to that map are seen here.
	 */
	private Map<Integer, List<Integer>> comparedObjectTypes;
	private int[] comparedPositionObjectTypes;
	/**
	 * Pair is used raw, so the element types of each user match are not checked by the compiler.
	 */
	@SuppressWarnings("rawtypes")
	private List<Pair> userMatches;
	/**
	 * Both compare flags default to true, unlike the other booleans, so custom attributes and UDPs
	 * are compared unless a caller turns them off.
	 */
	private boolean compareCustomAttributes = true;
	private boolean compareUDPs = true;
	private File diffTreeFile;
	private File matchesFile;
	private File statisticsFile;

	public CompareOptions() {
	}

	/** A copy of the options. */
	public CompareOptions(CompareOptions o) {
		// Field-by-field assignment, so a null argument fails with a NullPointerException here
		// before anything is set.
		useBusinessProfile = o.useBusinessProfile;
		matchType = o.matchType;
		caseSensitive = o.caseSensitive;
		resultType = o.resultType;
		// The map, array, list and files are shared with the source, not cloned. Editing an entry
		// of the shared array through either object changes both. Calling a setter on one object
		// replaces only that object's reference.
		comparedObjectTypes = o.comparedObjectTypes;
		comparedPositionObjectTypes = o.comparedPositionObjectTypes;
		userMatches = o.userMatches;
		compareCustomAttributes = o.compareCustomAttributes;
		compareUDPs = o.compareUDPs;
		diffTreeFile = o.diffTreeFile;
		matchesFile = o.matchesFile;
		statisticsFile = o.statisticsFile;
	}

	public boolean getUseBusinessProfile() {
		return useBusinessProfile;
	}

	public void setUseBusinessProfile(boolean useBusinessProfile) {
		this.useBusinessProfile = useBusinessProfile;
	}

	public int getMatchType() {
		return matchType;
	}

	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public int getResultType() {
		return resultType;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public Map<Integer, List<Integer>> getComparedObjectTypes() {
		return comparedObjectTypes;
	}

	public void setComparedObjectTypes(Map<Integer, List<Integer>> comparedObjectTypes) {
		this.comparedObjectTypes = comparedObjectTypes;
	}

	/**
	 * Returns the stored array itself, so writing into it changes these options.
	 */
	public int[] getComparedPositionObjectTypes() {
		return comparedPositionObjectTypes;
	}

	public void setComparedPositionObjectTypes(int[] comparedPositionObjectTypes) {
		this.comparedPositionObjectTypes = comparedPositionObjectTypes;
	}

	@SuppressWarnings("rawtypes")
	public List<Pair> getUserMatches() {
		return userMatches;
	}

	@SuppressWarnings("rawtypes")
	public void setUserMatches(List<Pair> userMatches) {
		this.userMatches = userMatches;
	}

	public boolean isCompareCustomAttributes() {
		return compareCustomAttributes;
	}

	public void setCompareCustomAttributes(boolean compareCustomAttributes) {
		this.compareCustomAttributes = compareCustomAttributes;
	}

	public boolean isCompareUDPs() {
		return compareUDPs;
	}

	public void setCompareUDPs(boolean compareUDPs) {
		this.compareUDPs = compareUDPs;
	}

	public File getDiffTreeFile() {
		return diffTreeFile;
	}

	public void setDiffTreeFile(File diffTreeFile) {
		this.diffTreeFile = diffTreeFile;
	}

	public File getMatchesFile() {
		return matchesFile;
	}

	public void setMatchesFile(File matchesFile) {
		this.matchesFile = matchesFile;
	}

	public File getStatisticsFile() {
		return statisticsFile;
	}

	public void setStatisticsFile(File statisticsFile) {
		this.statisticsFile = statisticsFile;
	}
}
