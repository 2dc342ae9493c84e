package MITI.web.mm.actions.navigator;

/**
 * Enumeration for values used to organize the treegrid tree in the navigator
 *
 */
public enum NavigatorContentGrouping {
	/**
	 * Declaration order fixes ordinal() and compareTo, so reordering these constants changes both.
	 */
	NONE,
	CONFIGURATION,
	REPOSITORY
}
