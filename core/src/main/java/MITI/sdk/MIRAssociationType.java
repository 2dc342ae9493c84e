package MITI.sdk;

/**
 * The association types (link ends) of the metamodel by number.
 */
public final class MIRAssociationType
{
	private MIRAssociationType()
	{
	}

	/**
	 * The display name of the link end, "" when there is no such end.
	 */
	public static String toString(short associationType)
	{
		MIRMetaLink l = MIRMetaLink.getByAssociationType(associationType);
		return l == null ? "" : MIRElementType.display(l.getName());
	}
}
