/*
 * Models one store through inherited attribute and link methods: links to its design packages,
 * data packages and business rules, and attributes for its store kind, system type, case and a
 * three-part system version. The public constructor seeds a standard design package. The
 * package-private one lets a reader skip that package and take the packages from the file.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * The model of one store: a database, a set of files, a logical model, an OLAP or report store.
 */
public class MIRStoreModel extends MIRModel
{
	/**
	 * A new store model holds its standard design package, the root of its design packages.
	 */
	public MIRStoreModel()
	{
		// Delegates with true, so every store model built in code starts with the standard design
		// package already linked.
		this(true);
	}

	/** A store model read back from its file gets its design packages from the file. */
	MIRStoreModel(boolean withStandardPackage)
	{
		// Skipping the package when false means a model loaded from a file holds only the design
		// packages the file brings.
		if (withStandardPackage)
			addDesignPackage(new MIRDesignPackage());
	}

	public boolean addBusinessRule(MIRBusinessRule value)
	{
		return addLink("BusinessRule", value);
	}

	public boolean addDataPackage(MIRDataPackage value)
	{
		return addLink("DataPackage", value);
	}

	public boolean addDesignPackage(MIRDesignPackage value)
	{
		return addLink("DesignPackage", value);
	}

	public boolean addDesignPackageUniqueName(MIRDesignPackage value)
	{
		// Writes the same link as addDesignPackage, through the inherited unique-name variant with
		// '_' as its character argument.
		return addLinkUniqueName("DesignPackage", value, '_');
	}

	public MIRDataPackage getDataPackage(String name)
	{
		return (MIRDataPackage) getLink("DataPackage", name);
	}

	public SortedSet<MIRDataPackage> getDataPackages()
	{
		return getLinks("DataPackage");
	}

	public MIRDesignPackage getDesignPackage(String name)
	{
		return (MIRDesignPackage) getLink("DesignPackage", name);
	}

	public int getDesignPackageCount()
	{
		return getLinkCount("DesignPackage");
	}

	public <T> Iterator<T> getDesignPackageIterator()
	{
		// The caller picks T; the elements are design packages, so any other T fails with a cast
		// error once an element is used.
		return getLinkIterator("DesignPackage");
	}

	public SortedSet<MIRDesignPackage> getDesignPackages()
	{
		return getLinks("DesignPackage");
	}

	public byte getStoreType()
	{
		return getByte("StoreType");
	}

	public byte getSystemCase()
	{
		return getByte("SystemCase");
	}

	/**
	 * The major, minor and release versions are kept as three separate int attributes rather than
	 * one version string.
	 */
	public int getSystemMajorVersion()
	{
		return getInt("SystemMajorVersion");
	}

	public int getSystemMinorVersion()
	{
		return getInt("SystemMinorVersion");
	}

	public int getSystemReleaseVersion()
	{
		return getInt("SystemReleaseVersion");
	}

	public String getSystemType()
	{
		return getString("SystemType");
	}

	public boolean removeDataPackage(MIRDataPackage value)
	{
		return removeLink("DataPackage", value);
	}

	public boolean removeDesignPackage(MIRDesignPackage value)
	{
		// Returns the result of the inherited link removal. The standard package added by the
		// constructor can be removed like any other.
		return removeLink("DesignPackage", value);
	}

	public boolean setStoreType(byte value)
	{
		return set("StoreType", value);
	}

	public boolean setSystemCase(byte value)
	{
		return set("SystemCase", value);
	}

	public boolean setSystemMajorVersion(int value)
	{
		return set("SystemMajorVersion", value);
	}

	public boolean setSystemMinorVersion(int value)
	{
		return set("SystemMinorVersion", value);
	}

	public boolean setSystemReleaseVersion(int value)
	{
		return set("SystemReleaseVersion", value);
	}

	public boolean setSystemType(String value)
	{
		return set("SystemType", value);
	}

	public boolean setSystemTypeOld(String value)
	{
		return set("SystemTypeOld", value);
	}
}
