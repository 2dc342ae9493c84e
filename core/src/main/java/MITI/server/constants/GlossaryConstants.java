/*
 * Defines the glossary term entity type and its attribute types as constants, taking each id as it
 * stands from the services glossary class instead of combining a profile id with a local one. Each
 * attribute constant carries a system type (name, description, else 0), and every one except NAME
 * has a fixed display name, which getDisplayName returns before any lookup.
 */
package MITI.server.constants;

/**
 * The types of the glossary profile as constants, with the ids of
 * MITI.server.services.glossary.GlossaryConstants; the definition of a term is its description.
 */
public class GlossaryConstants {
	private static final int SYSTEM_NAME = MITI.server.services.common.external.AttributeType.NAME;
	private static final int SYSTEM_DESCRIPTION = MITI.server.services.common.external.AttributeType.DESCRIPTION;

	/**
	 * The ids come from a class with the same simple name as this one, so that class can only be
	 * reached here by its full path.
	 */
	public static final EntityConstant TERM = new EntityConstant(MITI.server.services.glossary.GlossaryConstants.TERM, 1);

	/**
	 * No display name is given, so getDisplayName falls back to the display name of the name
	 * system attribute.
	 */
	public static final AttributeConstant NAME = new AttributeConstant(MITI.server.services.glossary.GlossaryConstants.NAME, SYSTEM_NAME);
	public static final AttributeConstant DEFINITION = new AttributeConstant(MITI.server.services.glossary.GlossaryConstants.DESCRIPTION, SYSTEM_DESCRIPTION, "Definition");
	public static final AttributeConstant STATUS = new AttributeConstant(MITI.server.services.glossary.GlossaryConstants.STATUS, 0, "Status");
	public static final AttributeConstant TYPE = new AttributeConstant(MITI.server.services.glossary.GlossaryConstants.TERM__TYPE, 0, "Type");
	public static final AttributeConstant DATA_TYPE = new AttributeConstant(MITI.server.services.glossary.GlossaryConstants.TERM__DATA_TYPE, 0, "Data Type");
	public static final AttributeConstant ABBREVIATION = new AttributeConstant(MITI.server.services.glossary.GlossaryConstants.TERM__ABBREVIATION, 0, "Abbreviation");
	public static final AttributeConstant ALTERNATIVE_ABBREVIATION = new AttributeConstant(MITI.server.services.glossary.GlossaryConstants.TERM__ALT_ABBREVIATION, 0, "Alternate Abbreviation");
	public static final AttributeConstant DOCUMENTATION = new AttributeConstant(MITI.server.services.glossary.GlossaryConstants.DOCUMENTATION, 0, "Documentation");

	private GlossaryConstants() {
	}
}
