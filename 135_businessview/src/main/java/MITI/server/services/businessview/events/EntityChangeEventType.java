package MITI.server.services.businessview.events;

/**
 * Enumeration of entity change event types.
 * 
 */
public enum EntityChangeEventType
{
	/**
	 * Each event subclass here returns exactly one of these constants.
	 */
	SET, ADD, REMOVE, DELETE, GROUP, SEMANTIC_MAPPINGS, COMMENTS
}
