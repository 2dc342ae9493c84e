package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A connection of the metadata of a Talend project (a DatabaseConnection, DelimitedFileConnection
 * ... element of a metadata item): its settings (attributes) and the tables it describes, with
 * their columns. Tables are the MetadataTable (tables) elements and, in database connections, the
 * table and view elements of its catalogs and schemas.
 */
public class ConnectionWrapper
{
	private final Element element;

	public ConnectionWrapper(Element element)
	{
		this.element = element;
	}

	/** The kind of connection: the name of its element without prefix (DatabaseConnection ...). */
	public String getType()
	{
		String name = element.getTagName();
		return name.substring(name.indexOf(':') + 1);
	}

	public String getLabel()
	{
		return element.getAttribute("label");
	}

	public String getAttribute(String name)
	{
		return element.getAttribute(name);
	}

	public List<TableWrapper> getTables()
	{
		List<TableWrapper> tables = new ArrayList<TableWrapper>();
		collectTables(element, "", tables);
		return tables;
	}

	private static void collectTables(Element parent, String schema, List<TableWrapper> tables)
	{
		for (Element child : XmlUtil.getChildElements(parent))
		{
			String type = child.getAttribute("xsi:type");
			if (child.getTagName().equals("tables") || type.endsWith("TdTable") || type.endsWith("TdView") || type.endsWith("MetadataTable"))
				tables.add(new TableWrapper(child, schema));
			else if (type.endsWith("TdSchema") || type.endsWith("TdCatalog") || child.getTagName().equals("dataPackage"))
				collectTables(child, type.endsWith("TdSchema") ? child.getAttribute("name") : schema, tables);
			else if (child.getTagName().equals("ownedElement"))
				collectTables(child, schema, tables);
		}
	}

	/** A table of a connection, in a schema (empty when none). */
	public static class TableWrapper
	{
		private final Element element;
		private final String schema;

		TableWrapper(Element element, String schema)
		{
			this.element = element;
			this.schema = schema;
		}

		/** The name of the table in its data store, else its label. */
		public String getName()
		{
			String name = element.getAttribute("name");
			return name.isEmpty() ? element.getAttribute("label") : name;
		}

		public String getSchema()
		{
			return schema;
		}

		public String getComment()
		{
			return element.getAttribute("comment");
		}

		public boolean isView()
		{
			return element.getAttribute("xsi:type").endsWith("TdView") || "VIEW".equalsIgnoreCase(element.getAttribute("tableType"));
		}

		public List<IColumn> getColumns()
		{
			List<IColumn> columns = new ArrayList<IColumn>();
			for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element && (((Element) n).getTagName().equals("columns") || ((Element) n).getTagName().equals("feature")))
					columns.add(new MetadataColumnWrapper((Element) n));
			return columns;
		}
	}

	/** A column of a table of a connection (a MetadataColumn or TdColumn element). */
	public static class MetadataColumnWrapper implements IColumn
	{
		private final Element element;

		MetadataColumnWrapper(Element element)
		{
			this.element = element;
		}

		@Override
		public String getName()
		{
			String label = element.getAttribute("label");
			return label.isEmpty() ? element.getAttribute("name") : label;
		}

		@Override
		public String getType()
		{
			return element.getAttribute("talendType");
		}

		@Override
		public String getSourceType()
		{
			return element.getAttribute("sourceType");
		}

		@Override
		public int getLength()
		{
			return number(element.getAttribute("length"));
		}

		@Override
		public int getPrecision()
		{
			return number(element.getAttribute("precision"));
		}

		@Override
		public boolean isKey()
		{
			return Boolean.parseBoolean(element.getAttribute("key"));
		}

		@Override
		public boolean isNullable()
		{
			return !"false".equals(element.getAttribute("nullable"));
		}

		@Override
		public String getComment()
		{
			return element.getAttribute("comment");
		}

		@Override
		public String getDefaultValue()
		{
			return element.getAttribute("defaultValue");
		}

		@Override
		public String getPattern()
		{
			return element.getAttribute("pattern");
		}

		private static int number(String value)
		{
			try
			{
				return Math.max(0, Integer.parseInt(value.trim()));
			}
			catch (NumberFormatException e)
			{
				return 0;
			}
		}
	}
}
