package MITI.server.services.businessview;

/**
 * <p>This enumeration specifies the type of versions the viewing service
 * can process.</p>
 * 
 *
 */
public enum VersionType {
	/**
	 * Reordering these constants changes their ordinal() and compareTo order.
	 */
	NORMAL,
	DEFAULT,
	PUBLISHED,
	DEVELOPMENT
};
