/*
 * A key that refers to a candidate key and carries its association role, generalization role and
 * association role name maps, plus a Generate flag. Each accessor forwards its role or attribute
 * name to inherited link and value methods and casts single links to their type, so a link of
 * another type under a role throws ClassCastException on read.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A foreign key.
 */
public class MIRForeignKey extends MIRKey
{
	public MIRForeignKey()
	{
	}

	public boolean addAssociationRole(MIRAssociationRole value)
	{
		return addLink("AssociationRole", value);
	}

	public boolean addAssociationRoleNameMap(MIRAssociationRoleNameMap value)
	{
		return addLink("AssociationRoleNameMap", value);
	}

	public boolean addCandidateKey(MIRCandidateKey value)
	{
		return addLink("CandidateKey", value);
	}

	public MIRAssociationRole getAssociationRole()
	{
		return (MIRAssociationRole) getLink("AssociationRole");
	}

	public int getAssociationRoleNameMapCount()
	{
		return getLinkCount("AssociationRoleNameMap");
	}

	public SortedSet<MIRAssociationRoleNameMap> getAssociationRoleNameMaps()
	{
		return getLinks("AssociationRoleNameMap");
	}

	public MIRCandidateKey getCandidateKey()
	{
		return (MIRCandidateKey) getLink("CandidateKey");
	}

	public MIRGeneralizationRole getGeneralizationRole()
	{
		return (MIRGeneralizationRole) getLink("GeneralizationRole");
	}

	public boolean setGenerate(boolean value)
	{
		return set("Generate", value);
	}
}
