package MITI.sdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the metamodel (element types, their attributes and links, and the enumerations the
 * attributes take) from the resource MIRMetaModel.txt, once, when first used.
 * <p>
 * The resource holds one declaration a line, fields separated by tabs:
 * <pre>
 * enum   Name
 * value  number  Name  Display name
 * class  id  Name  parentId  abstract(0|1)
 * attr   id  Name  DataType  default
 * link   id  Name  destinationClassId  type(0|1|2|3)  many(0|1)  reverseLinkId
 * </pre>
 * An attr or link line belongs to the class above it; a value line to the enum above it. Link
 * type 3 owns its destination (the reverse, type 2, leads to the owner); type 0 is a reference
 * and type 1 its reverse.
 */
final class MIRMetaModel
{
	static final MIRMetaClass[] CLASSES = new MIRMetaClass[1024];
	static final HashMap<String, MIRMetaClass> CLASSES_BY_NAME = new HashMap<String, MIRMetaClass>();
	static final HashMap<Short, MIRMetaAttribute> ATTRIBUTES = new HashMap<Short, MIRMetaAttribute>();
	static final HashMap<Short, MIRMetaLink> LINKS = new HashMap<Short, MIRMetaLink>();
	static final HashMap<String, MIREnumeration> ENUMERATIONS = new HashMap<String, MIREnumeration>();

	static
	{
		load();
	}

	private MIRMetaModel()
	{
	}

	private static void load()
	{
		ArrayList<MIRMetaClass> order = new ArrayList<MIRMetaClass>();
		try (InputStream in = MIRMetaModel.class.getResourceAsStream("MIRMetaModel.txt"))
		{
			if (in == null)
				throw new IllegalStateException("MIRMetaModel.txt");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			MIRMetaClass currentClass = null;
			MIREnumeration currentEnum = null;
			String line;
			while ((line = reader.readLine()) != null)
			{
				if (line.isEmpty() || line.charAt(0) == '#')
					continue;
				String[] f = line.split("\t", -1);
				switch (f[0])
				{
				case "enum":
					currentEnum = new MIREnumeration(f[1]);
					ENUMERATIONS.put(f[1], currentEnum);
					break;
				case "value":
					currentEnum.add(Short.parseShort(f[1]), f[2], f.length > 3 ? f[3] : f[2]);
					break;
				case "class":
					currentClass = new MIRMetaClass(Short.parseShort(f[1]), f[2], Short.parseShort(f[3]), f[4].equals("1"));
					CLASSES[currentClass.getID()] = currentClass;
					CLASSES_BY_NAME.put(currentClass.getName(), currentClass);
					order.add(currentClass);
					break;
				case "attr":
					MIRMetaAttribute attribute = new MIRMetaAttribute(Short.parseShort(f[1]), f[2], f[3], f.length > 4 ? f[4] : "", currentClass);
					currentClass.declared(attribute);
					ATTRIBUTES.put(attribute.getID(), attribute);
					break;
				case "link":
					MIRMetaLink link = new MIRMetaLink(Short.parseShort(f[1]), f[2], Short.parseShort(f[3]), Byte.parseByte(f[4]), f[5].equals("1"), Short.parseShort(f[6]), currentClass);
					currentClass.declared(link);
					LINKS.put(link.getID(), link);
					break;
				default:
					throw new IllegalStateException(line);
				}
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		for (MIRMetaClass c : order)
			c.resolve();
		for (MIRMetaLink l : LINKS.values())
			l.resolve();
		for (MIRMetaAttribute a : ATTRIBUTES.values())
			a.resolve();
	}
}
