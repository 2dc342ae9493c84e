package MITI.sdk.profiles;

/**
 * A link between two profiled objects: through a link of the profile, or, for a link the profile
 * does not describe (such as one stitching two models), through a metamodel link type alone.
 */
public class ProfileLink
{
	private final ProfiledObject source;
	private final ProfiledObject destination;
	private final MIRProfileLink profileLink;
	private final byte linkType;

	public ProfileLink(ProfiledObject source, ProfiledObject destination, MIRProfileLink profileLink, byte linkType)
	{
		this.source = source;
		this.destination = destination;
		this.profileLink = profileLink;
		this.linkType = linkType;
	}

	public ProfiledObject getSource()
	{
		return source;
	}

	public ProfiledObject getDestination()
	{
		return destination;
	}

	/**
	 * The link of the profile, null for a link the profile does not describe.
	 */
	public MIRProfileLink getProfileLink()
	{
		return profileLink;
	}

	public byte getLinkType()
	{
		return linkType;
	}

	@Override
	public String toString()
	{
		return source + " -" + (profileLink == null ? String.valueOf(linkType) : profileLink.getRoleName()) + "-> " + destination;
	}
}
