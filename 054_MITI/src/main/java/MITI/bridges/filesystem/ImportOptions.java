/*
 * Holds the settings of a filesystem import, namely the root folder, include and exclude glob
 * filters and partition patterns, and answers whether a path or directory passes them. Each filter
 * string is split into glob PathMatchers for files and directory glob strings, and every test
 * first converts the candidate path to a root-relative form with getRelativePath.
 * setFolderRootPath must run before any filter or partition setter, because those call
 * getRelativePath, which reads rootElementName and rootFolderPath. Partition filters accumulate in
 * customerDefinedPartitions, which getRelatedCustomerDefinedPartitionedPattern later matches
 * against paths.
 */
package MITI.bridges.filesystem;

import MITI.MIRException;
import MITI.bridges.file.common.partitions.filter.PartitionsFilter;
import MITI.bridges.file.common.utils.ArrayUtils;
import MITI.bridges.file.common.utils.SystemPathMatcher;
import MITI.messages.MIRModelBridge.BLIB;

import java.nio.file.FileSystems;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.hadoop.fs.Path;

public class ImportOptions extends MITI.bridges.file.common.bridge.ImportOptions
{
	protected String            rootFolderPath                 = null;
	protected List<String>      additionalRootFolderPaths      = new ArrayList<String>();
	protected String            partitionsFilter               = null;
	protected ArrayList<PathMatcher> includePathMatchers        = new ArrayList<>();
	protected ArrayList<PathMatcher> excludePathMatchers        = new ArrayList<>();
	/**
	 * Directory-level globs derived from the include and exclude filters, each already prefixed
	 * with the root's relative path; they are tested by isDirectoryIncluded and
	 * isDirectoryExcluded.
	 */
	private ArrayList<String> dirIncludePatterns = new ArrayList<>();
	private ArrayList<String> dirExcludePatterns = new ArrayList<>();
	
	protected String 	rootElementName;
	private boolean 	metadataIncremental;
	protected int       sampleSize;
	/**
	 * Absolute partition patterns built under the root folder; entries are only appended, never
	 * cleared.
	 */
	private ArrayList<String>  customerDefinedPartitions = new ArrayList<>();
	
	private static final String filtersSplitPattern = ",(?![^{]*})";
	private static final String filePrefix = "file:/";
	
	public String getRootFolderPath() 
	{
		return rootFolderPath;
	}
	
	public ArrayList<String> getCustomerDefinedPartitions() 
	{
		return customerDefinedPartitions;
	}
	
	public void setPartitionsFilter(String partitionsFilter) 
	{
		this.partitionsFilter = partitionsFilter;
		fillCustomerDefinedPartitions();
	}
	
	public String getPartitionsFilter() 
	{
		return partitionsFilter;
	}

	/**
	 * Re-parses the current filter against the current root; earlier entries stay in the list and
	 * only exact duplicates are skipped.
	 */
	public void resetPartitoinsFilter() 
	{
		setPartitionsFilter(partitionsFilter);
	}

	public void setAdditionalRootFolderPaths(List<String> additionalRootFolderPaths) 
	{
		this.additionalRootFolderPaths = additionalRootFolderPaths;
	}
	
	public List<String> getAdditionalRootFolderPaths() 
	{
		return additionalRootFolderPaths;
	}
	
	/**
	 * Recurses up the parents until isRoot holds; with checkParent false it returns the topmost
	 * ancestor, with true the child of that ancestor.
	 */
	private Path findRootObjectPath(Path path, boolean checkParent) 
	{
		if((!checkParent && !path.isRoot()) || (checkParent && !path.getParent().isRoot())) {
			return findRootObjectPath(path.getParent(), checkParent);
		}
		else {
			return path;
		}
	}
	
	public void setFolderRootPath(String folderPath) 
	{
		// Upper-cases a drive letter, so "c:/data" becomes "C:/data" before both derived values
		// are computed.
		if (folderPath.length() > 1 && folderPath.charAt(1) == ':') {
			folderPath = String.valueOf(folderPath.charAt(0)).toUpperCase() + folderPath.substring(1);
		}
				
		rootFolderPath = getNormalizedPath(folderPath).toString();		
		rootElementName = findRootObjectPath(new Path(folderPath), false).toString();		
		setRootElementName(rootElementName);
	}
	
	public void setRootElementName(String rootElementName) 
	{
		this.rootElementName = rootElementName;
	}
	
	public String getRootElementName() 
	{
		return rootElementName;
	}

	public void setMetadataIncremental(boolean metadataIncremental) 
	{
		this.metadataIncremental = metadataIncremental;
	}

	public boolean getMetadataIncremental() 
	{
		return metadataIncremental;
	}

	public int getSampleSize() {
		return sampleSize;
	}

	public void setSampleSize(int sampleSize) {
		this.sampleSize = sampleSize;
	}

	public void setIncludeFilter(String filter)
	{
		if (!(filter == null || filter.isEmpty())) {
			processFilterPatterns(filter, includePathMatchers, dirIncludePatterns, FilterType.include);
		}
	}
	
	enum FilterType {include, exclude};
	/**
	 * Spaces are removed only when directly next to a comma, and backslashes become slashes before
	 * splitting.
	 */
	private void processFilterPatterns(String filterString, ArrayList<PathMatcher> matchers, ArrayList<String> dirPatterns, FilterType filterType)
	{
		filterString = filterString.replace("\\", "/").replace(" ,",",").replace(", ", ",");
		String[] filterPatterns = filterString.split(filtersSplitPattern);
		for (String pattern : filterPatterns) {
			pattern = normalizeGlobPattern(pattern);
			BLIB.DBG_DEBUG.log("Normalized:" + pattern);
			String dirPattern = excludeFilesPatern(pattern);
			// Excluding a file pattern such as "*.csv" must not prune directories, so no directory
			// glob is kept for it.
			if (isFilePattern(pattern) && filterType.equals(FilterType.exclude)) {
			     dirPattern = "";    
			}
			if (!dirPattern.isEmpty()) {
				dirPatterns.add(getRelativePath(rootFolderPath) + dirPattern); 
			}
			matchers.add(getBlobPathMatcher(getRelativePath(rootFolderPath) + pattern));
		}
	}
	
	private String excludeFilesPatern(String pattern)
	{
		pattern = pattern.replace("\\", "/");
		String sfx = "*";
		if (pattern.contains("**")) {
			sfx = "**";
		}
		if (isFilePattern(pattern) && !pattern.contains("/")) {
			if (sfx.equals("*"))
			    return "/" + sfx;
			else 
				return "";
		}
		String es = "/**/";
		if (pattern.contains(es)) {
			pattern = pattern.substring(0, pattern.indexOf(es));
		}
		else if (pattern.contains("/")) {
				pattern = pattern.substring(0, pattern.lastIndexOf("/"));
			 }
		String dpatt = pattern + "/" + sfx;
		BLIB.DBG_DEBUG.log("Extracted directory filter: " + dpatt);
		return dpatt; 
	}
	
	public void setExcludeFilter(String filter)
	{
		if (!(filter == null || filter.isEmpty())) {
			processFilterPatterns(filter, excludePathMatchers, dirExcludePatterns, FilterType.exclude);
		}
	}

	//normalizes patterns
	//	container           --> /container/**
	//	container/	        --> /container/
	//	container/**	    --> /container/**	
	//	container/*	        --> /container/*
	//	container/.*pipeline.files 	--> /container/.*pipeline.files
	//	.*pipeline.files 	--> /.*pipeline.files
	private String normalizeGlobPattern(String validPattern)
	{
		String test = validPattern.trim();
		if (!isFilePattern(test) && !test.endsWith("/") && !test.endsWith("*"))
		    test += "/" + "**";
		if (!test.startsWith("/"))
			test = "/" + test;
		return test;
	}
	
	private boolean isFilePattern(String test)
	{
		return test.contains(".");	
	}
	
	/**
	 * Returns null rather than an empty list when no pattern matches.
	 */
	public ArrayList<String> getRelatedCustomerDefinedPartitionedPattern(Path path) throws MIRException {
		if (customerDefinedPartitions == null) {
			return null;
		}

		ArrayList<String> patterns = new ArrayList<>();
		for (String pattern : customerDefinedPartitions) {
			// Each pattern is reduced to a glob over its directory part; the later branches
			// override the default from resolvePatterns.
			String relativePath = getRelativePath(resolvePatterns(pattern));
			if (PartitionsFilter.isCustomApplicationPartitionPattern(pattern) || PartitionsFilter.isEtlFilesOnlyPartitionPattern(pattern)) {
				relativePath = getRelativePath(PartitionsFilter.trimPatterns(pattern));
			}		
			// Files-based patterns use only the text before their last slash.
			if(PartitionsFilter.isFilesBasedPartitionPattern(pattern)){
				relativePath = getRelativePath(pattern.substring(0, pattern.lastIndexOf("/")));
			}	

			PathMatcher matcher = getBlobPathMatcher(relativePath);
			if (matchesGlob(path.toString(), matcher)) {
				patterns.add(pattern);
			}
		}
		if (patterns.isEmpty()) {
			return null;
		}
		return patterns;
	}
	
	private void fillCustomerDefinedPartitions()
	{
		if (!(partitionsFilter == null || partitionsFilter.equals("") )) {
			// "." stands for the root folder itself.
			if (partitionsFilter.equals(".")) {
				customerDefinedPartitions.add(getRootFolderPath());
				return;
			}
			// Splits on commas if any are present, otherwise on semicolons, so the two separators
			// cannot be mixed.
			String pattern, splitter = partitionsFilter.contains(",") ? "," : ";";
			String[] patterns = partitionsFilter.split(splitter);
			for (String p : patterns) {
				p = p.trim().replace("\\", "/");
				if (!p.startsWith("/"))
					p = "/" + p;
				// Drops the added slash when the root already ends in one, so a root "file:/data"
				// with entry "b" is joined as "file:/data/b" and never with "//".
				if (getRootFolderPath().endsWith("/"))
				    p = p.substring(1);
				pattern = new Path(getRootFolderPath() + p).toString();
				if (!customerDefinedPartitions.contains(pattern))
					customerDefinedPartitions.add(pattern);
			}
		}
	}
	/**
	 * Strips any system prefix and leading slashes, then prepends "file:/", so "/data" and "data"
	 * give the same Path.
	 */
	public Path getNormalizedPath(String path)
	{
		String patternStr = getPathWithoutPrefix(path);
		patternStr = filePrefix + patternStr;
		return new Path(patternStr);
	}
	

	//Excluded by customer
	public boolean isPathExcluded(Path path) throws MIRException
	{
		if (excludePathMatchers.isEmpty()) {
			return false;
		}
		return pathMatchesMatchers(excludePathMatchers, path);
	}
	
	//Included by customer
	public boolean isPathIncluded(Path path) throws MIRException
	{
		if (includePathMatchers.isEmpty())
			return true;
		return pathMatchesMatchers(includePathMatchers, path);
	}
	
	private boolean pathMatchesMatchers(ArrayList<PathMatcher> pathMatchers, Path path) throws MIRException
	{
		for (PathMatcher pathMatcher : pathMatchers) {
			if (matchesGlob(path.toString(), pathMatcher))
				return true;
		}
		return false;
	}
	
	
	/**
	 * Each directory glob is cut down to the depth of dir and its final segment is re-added, so a
	 * parent of an included deeper folder can still pass.
	 */
	public boolean isDirectoryIncluded(Path dir) throws MIRException
	{
		if (dirIncludePatterns.isEmpty()) {
			return true;
		}
		for (String pattern : dirIncludePatterns) {
			String sfx = pattern.substring(pattern.lastIndexOf("/"));
			pattern = cutDirectoryPattern(pattern, dir);
			if (!pattern.endsWith("**")) {
				pattern += sfx;
			}
			// A dummy file name is appended so that directory globs ending in a wildcard, which
			// only match a child, can be tested against the directory.
			if (matchesGlob(dir.toString() + "/" + "f.ext", getBlobPathMatcher(pattern))) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Unlike inclusion, the full glob is used, so only directories that themselves match are
	 * excluded.
	 */
	public boolean isDirectoryExcluded(Path dir) throws MIRException
	{
		if (dirExcludePatterns.isEmpty()) {
			return false;
		}
		for (String pattern : dirExcludePatterns) {
			if (matchesGlob(dir.toString() + "/" + "f.ext", getBlobPathMatcher(pattern))) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Cuts the pattern at the slash that ArrayUtils.ordinalIndexOf finds for the dir's segment
	 * count, falling back to the last slash when none is found.
	 */
	private String cutDirectoryPattern(String pattern, Path dir){
		int nth = getRelativePath(dir.toString()).split("/").length-1;
		int i = ArrayUtils.ordinalIndexOf(pattern, "/", nth);
		
		if (i<0) {
			i = pattern.lastIndexOf("/");
		}
		
		return pattern.substring(0, i);
	}
	
	public boolean matchesGlob(String name, PathMatcher matcher) throws MIRException{

		// A null matcher, as createFilesMatcherFromCustomerDefinedPattern may return, accepts
		// every name.
		if(matcher == null){
			return true;
		}

		return matcher.matches(Paths.get(getRelativePath(name)));
	}

	/**
	 * Produces a path relative to the root element that starts with "/" and has no trailing slash.
	 */
	public String getRelativePath(String path){
		String normalizedFullPath = getPathWithoutPrefix(path);
		if (!rootElementName.equals("/")) {
			// The root element's text is passed to replaceFirst, which reads it as a regular
			// expression, and only its first occurrence is removed.
			normalizedFullPath = normalizedFullPath.replaceFirst(getPathWithoutPrefix(rootElementName), "");
		}
		// An empty result first becomes "/", and the trailing-slash step below then turns it back
		// into "", so the root itself maps to "".
		if (normalizedFullPath.length() == 0) {
			normalizedFullPath = "/";
		}
		if(!normalizedFullPath.startsWith("/")){
			normalizedFullPath = "/" + normalizedFullPath;
		}
		if(normalizedFullPath.endsWith("/")){
			normalizedFullPath = normalizedFullPath.substring(0, normalizedFullPath.length() - 1);
		}

		return normalizedFullPath;
	}
	
	/**
	 * Normalizes backslashes, removes the system prefix via SystemPathMatcher and then removes
	 * every leading slash, so "///a/b" becomes "a/b".
	 */
	private String getPathWithoutPrefix(String path)
	{
		path = path.replace("\\", "/"); 
		path = SystemPathMatcher.excludeSystemPrefix(path);
		char[] pathChars = path.toCharArray();
		int len = pathChars.length;
		for (int i = 0; i < len; ++i) {
			if (pathChars[i] != '/') {
				break;
			}
			path = path.substring(1);
		}
		return path;
	}

	/**
	 * Builds a file matcher only when the last segment looks like a file name with no placeholder;
	 * otherwise it returns null, which matchesGlob treats as matching everything.
	 */
	public PathMatcher createFilesMatcherFromCustomerDefinedPattern(String relatedPartitionPattern){
		String relativePath = getRelativePath(relatedPartitionPattern);		
		// Column placeholders become "*", and every dataset placeholder is replaced by the trimmed
		// content of the first one found.
		relativePath = PartitionsFilter.COLUMN_NAME_PATTERN.matcher(relativePath).replaceAll("*");
		Matcher datasetIdMatcher = PartitionsFilter.DATASET_NAME_PATTERN.matcher(relativePath); 
		if(datasetIdMatcher.find()){
			String datasetBracesId = datasetIdMatcher.group(0);
			String datasetId = PartitionsFilter.trimBrackets(datasetBracesId);
			relativePath = datasetIdMatcher.replaceAll(datasetId);
		}
		int lastSlash = relativePath.lastIndexOf("/");
		if(lastSlash > 0 && lastSlash < relativePath.length()){
			String finalToken = relativePath.substring(lastSlash + 1);
			boolean isDatasetPartition = PartitionsFilter.DATASET_NAME_PATTERN.matcher(finalToken).find();
			boolean isColumnPartition = PartitionsFilter.COLUMN_NAME_PATTERN.matcher(finalToken).find();
			boolean couldBeFilename = finalToken.contains(".");
			if(!isDatasetPartition && !isColumnPartition && couldBeFilename){
				return getBlobPathMatcher(relativePath);
			}
		}

		return null;
	}
	
	/**
	 * Uses the default filesystem's glob syntax, so separators follow the platform.
	 */
	private PathMatcher getBlobPathMatcher(String pattern)
	{
		return FileSystems.getDefault().getPathMatcher("glob:" + pattern);
		
	}
	
	/**
	 * Turns a partition pattern into a plain glob, passing null straight through.
	 */
	public static String resolvePatterns(String pattern){
		if(pattern == null){
			return null;
		}
		Matcher matcher = PartitionsFilter.DATASET_NAME_PATTERN.matcher(pattern);
		int captEndIndex = 0;
		if(matcher.find()){
				captEndIndex = matcher.end();
			String bracesContent = matcher.group(0);
			String replacing = PartitionsFilter.trimBrackets(bracesContent);
			pattern = matcher.replaceAll(replacing);
			// The cut index is taken from the text before replacement, and everything after the
			// first dataset placeholder is removed.
			pattern = pattern.substring(0, captEndIndex - 2);
		}
		Matcher matcher2 = PartitionsFilter.COLUMN_NAME_PATTERN.matcher(pattern);
		// Column placeholders become "*", and the result is normalized through the Hadoop Path.
		pattern = matcher2.replaceAll("*");		
		return new Path(pattern).toString();
	}

}
