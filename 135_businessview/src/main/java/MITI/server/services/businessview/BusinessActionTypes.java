/*
 * Names the built-in business action types as string constants and collects them into a set. The
 * set is filled once when the class is initialised and is handed out only as a read-only view.
 */
package MITI.server.services.businessview;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BusinessActionTypes {
	/**
	 * Each value is spelled exactly like its constant name, so a type string such as
	 * BusinessAction.getType() can be matched against these constants or the set directly.
	 */
	public final static String TRACE_DATA_LINEAGE = "TRACE_DATA_LINEAGE";
	public final static String TRACE_DATA_IMPACT = "TRACE_DATA_IMPACT";
	public final static String TRACE_SEMANTIC_USAGE = "TRACE_SEMANTIC_USAGE";
	public final static String TRACE_SEMANTIC_DEFINITION = "TRACE_SEMANTIC_DEFINITION";
	public final static String SHOW_LINEAGE_OVERVIEW = "SHOW_LINEAGE_OVERVIEW";
	
	public final static String OPEN_IN_METADATA_MANAGER = "OPEN_IN_METADATA_MANAGER";
	public final static String OPEN_IN_METADATA_EXPLORER = "OPEN_IN_METADATA_EXPLORER";
	public final static String OPEN_DIAGRAM = "OPEN_DIAGRAM";
	public final static String OPEN_IN_EXTERNAL_VIEWER = "OPEN_IN_EXTERNAL_VIEWER";
	
	public static final String SHOW_IN_DIAGRAM = "SHOW_IN_DIAGRAM";
	public static final String SHOW_RELATED_REPORTS = "SHOW_RELATED_REPORTS";
	
	public static final String OPEN_BUSINESS_GLOSSARY = "OPEN_BUSINESS_GLOSSARY";
	
	/**
	 * Filled in the static block below; a constant not added there is left out of
	 * getBuiltInActionsTypes.
	 */
	private final static Set<String> BUILT_IN_ACTIONS_TYPES = new HashSet<String>();
	static {
		BUILT_IN_ACTIONS_TYPES.add(TRACE_DATA_LINEAGE);
		BUILT_IN_ACTIONS_TYPES.add(TRACE_DATA_IMPACT);
		BUILT_IN_ACTIONS_TYPES.add(TRACE_SEMANTIC_USAGE);
		BUILT_IN_ACTIONS_TYPES.add(TRACE_SEMANTIC_DEFINITION);
		BUILT_IN_ACTIONS_TYPES.add(SHOW_LINEAGE_OVERVIEW);
		
		BUILT_IN_ACTIONS_TYPES.add(OPEN_IN_METADATA_MANAGER);
		BUILT_IN_ACTIONS_TYPES.add(OPEN_IN_METADATA_EXPLORER);
		BUILT_IN_ACTIONS_TYPES.add(OPEN_BUSINESS_GLOSSARY);
		BUILT_IN_ACTIONS_TYPES.add(OPEN_DIAGRAM);
		BUILT_IN_ACTIONS_TYPES.add(OPEN_IN_EXTERNAL_VIEWER);
		BUILT_IN_ACTIONS_TYPES.add(SHOW_IN_DIAGRAM);
		BUILT_IN_ACTIONS_TYPES.add(SHOW_RELATED_REPORTS);
	}
	
	/**
	 * Wraps the set in a new unmodifiable view on each call; callers can test membership, but add
	 * or remove throws UnsupportedOperationException.
	 */
	public static Set<String> getBuiltInActionsTypes() {
		return Collections.unmodifiableSet(BUILT_IN_ACTIONS_TYPES);
	}
}
