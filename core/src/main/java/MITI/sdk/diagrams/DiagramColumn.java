/*
 * A column shown inside a diagram entity: mutable fields for its names, positions, domain and
 * type, key marks, and the flags that show those marks. It also keeps a package-private back
 * reference to its entity, which delete uses to detach the column.
 */
package MITI.sdk.diagrams;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A column (attribute) shown in an entity: its names, positions, type, and key and null marks.
 */
public class DiagramColumn extends DiagramObject
{
	/**
	 * String fields start as empty strings, not null; all positions start at 0.
	 */
	private String physicalName = "";
	private int position;
	private int physicalPosition;
	private int pkPosition;
	private String domain = "";
	private String typeName = "";
	private String typeDatatype = "";
	private boolean pk;
	private boolean fk;
	private boolean ak;
	private boolean ie;
	/**
	 * A new column is nullable and shows its primary, foreign and alternate key marks, while the
	 * key marks themselves start false.
	 */
	private boolean nullable = true;
	private boolean showPk = true;
	private boolean showFk = true;
	private boolean showAk = true;
	/**
	 * Null means delete has no entity to detach the column from.
	 */
	DiagramEntity entity;

	public DiagramColumn()
	{
		this(null);
	}

	public DiagramColumn(ObjectIdentifier id)
	{
		super(id);
	}

	/**
	 * Removes the column from its entity.
	 */
	@Override
	public void delete()
	{
		// Detaches through the entity's removeColumn and then clears the reference, so a second
		// delete does nothing.
		if (entity != null)
			entity.removeColumn(this);
		entity = null;
	}

	public String getPhysicalName()
	{
		return physicalName;
	}

	public void setPhysicalName(String physicalName)
	{
		this.physicalName = physicalName;
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public void setPkPosition(int pkPosition)
	{
		this.pkPosition = pkPosition;
	}

	public int getPhysicalPosition()
	{
		return physicalPosition;
	}

	public void setPhysicalPosition(int physicalPosition)
	{
		this.physicalPosition = physicalPosition;
	}

	public String getDomain()
	{
		return domain;
	}

	public void setDomain(String domain)
	{
		this.domain = domain;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public String getTypeDatatype()
	{
		return typeDatatype;
	}

	public void setTypeDatatype(String typeDatatype)
	{
		this.typeDatatype = typeDatatype;
	}

	public boolean isPk()
	{
		return pk;
	}

	public void setPk(boolean pk)
	{
		this.pk = pk;
	}

	public boolean isFk()
	{
		return fk;
	}

	public void setFk(boolean fk)
	{
		this.fk = fk;
	}

	public boolean isAk()
	{
		return ak;
	}

	public void setAk(boolean ak)
	{
		this.ak = ak;
	}

	public boolean isIe()
	{
		return ie;
	}

	public void setIe(boolean ie)
	{
		this.ie = ie;
	}

	public boolean isNullable()
	{
		return nullable;
	}

	public void setNullable(boolean nullable)
	{
		this.nullable = nullable;
	}

	public boolean isShowPk()
	{
		return showPk;
	}

	public void setShowPk(boolean showPk)
	{
		this.showPk = showPk;
	}

	public boolean isShowFk()
	{
		return showFk;
	}

	public void setShowFk(boolean showFk)
	{
		this.showFk = showFk;
	}

	public boolean isShowAk()
	{
		return showAk;
	}

	public void setShowAk(boolean showAk)
	{
		this.showAk = showAk;
	}
}
