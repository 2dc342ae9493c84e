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
	 * The display name of the link end: that of its owner, of its role when the role is not named
	 * after the destination, and of its destination (e.g. "Folder Folder Content", "Folder
	 * Referenced Folder Content Store Content"); "" when there is no such end.
	 */
	public static String toString(short associationType)
	{
		MIRMetaLink l = MIRMetaLink.getByAssociationType(associationType);
		if (l == null)
			return "";
		String destination = MIRElementType.toString(l.getDestinationMetaClass().getID());
		String role = MIRElementType.display(l.getName());
		return MIRElementType.toString(l.getOwner().getID()) + " " + (role.equals(destination) ? "" : role + " ") + destination;
	}
}
