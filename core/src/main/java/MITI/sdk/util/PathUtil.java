package MITI.sdk.util;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;

import java.util.ArrayList;

/**
 * The text form of a path of entities, from the outermost down. Each entity is written as its
 * entity type, ":", its system type when types are written, ":", and its name; entities are
 * separated by "/", and a "/", ":" or "\" in a name is preceded by "\".
 */
public final class PathUtil
{
	private PathUtil()
	{
	}

	/**
	 * The path in text form; with withTypes unset, only the names.
	 */
	public static String serializeEntityPathToString(Entity[] path, boolean withTypes)
	{
		StringBuilder b = new StringBuilder();
		for (Entity e : path)
		{
			if (b.length() > 0)
				b.append('/');
			if (withTypes)
			{
				EntityType t = e.getEntityType();
				b.append(t == null ? 0 : t.getId()).append(':').append(t == null ? 0 : t.getSystemType()).append(':');
			}
			escape(b, e.getName());
		}
		return b.toString();
	}

	/**
	 * The entities of a path in text form, with their types and names; null when the text is not
	 * a path written with types.
	 */
	public static Entity[] deserializeEntityPathFromString(String text)
	{
		if (text == null || text.isEmpty())
			return null;
		ArrayList<Entity> path = new ArrayList<Entity>();
		ArrayList<String> fields = new ArrayList<String>();
		StringBuilder field = new StringBuilder();
		for (int i = 0; i <= text.length(); i++)
		{
			char c = i < text.length() ? text.charAt(i) : '/';
			if (c == '\\' && i + 1 < text.length())
				field.append(text.charAt(++i));
			else if (c == ':' && fields.size() < 2)
			{
				fields.add(field.toString());
				field.setLength(0);
			}
			else if (c == '/')
			{
				if (fields.size() != 2)
					return null;
				try
				{
					Entity e = new Entity();
					e.setEntityType(new EntityType(Integer.parseInt(fields.get(0)), Integer.parseInt(fields.get(1))));
					e.setName(field.toString());
					path.add(e);
				}
				catch (NumberFormatException ex)
				{
					return null;
				}
				fields.clear();
				field.setLength(0);
			}
			else
				field.append(c);
		}
		return path.toArray(new Entity[path.size()]);
	}

	/**
	 * The names of the path separated by "/", for reading.
	 */
	public static String toDisplayString(Entity[] path)
	{
		StringBuilder b = new StringBuilder();
		if (path != null)
			for (Entity e : path)
			{
				if (b.length() > 0)
					b.append('/');
				b.append(e.getName());
			}
		return b.toString();
	}

	private static void escape(StringBuilder b, String name)
	{
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (c == '/' || c == ':' || c == '\\')
				b.append('\\');
			b.append(c);
		}
	}
}
