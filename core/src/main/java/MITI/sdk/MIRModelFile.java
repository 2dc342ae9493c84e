package MITI.sdk;

import MITI.MIRException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The file form of a model: an XML document whose root, MIRModelFile, holds the model element.
 * Each object is an element named after its element type, with its id (its object id, numbered in
 * document order from 1, the model) and, below its owner, the link that owns it; its attributes
 * that differ from their defaults are XML attributes named after them. Below an object come its
 * references, as Ref elements naming the link and the id of the object it leads to, then the
 * objects it owns. The root may carry the model's checksum.
 * <p>
 * The model a content holds is written within the content unless the writer is told to leave the
 * content models out (a multi-model keeps them in files of their own).
 */
public final class MIRModelFile
{
	private static final String ROOT = "MIRModelFile";
	private static final String VERSION = "1";

	private MIRModelFile()
	{
	}

	/**
	 * Writes the model, and what it owns, to the file.
	 */
	public static void write(File file, MIRObject model, boolean withContentModels, String checksum) throws MIRException
	{
		write(file, model, withContentModels, checksum, (byte) 0);
	}

	/**
	 * Writes the model, leaving out the objects (and what they own) of the other design level
	 * when a design level is given: 1 (logical only) leaves out the objects designed as physical
	 * only (2), and 2 the objects designed as logical only (1).
	 */
	public static void write(File file, MIRObject model, boolean withContentModels, String checksum, byte designLevel) throws MIRException
	{
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists() && !parent.mkdirs())
			throw new MIRException("Cannot create the directory " + parent);
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file)))
		{
			write(out, model, withContentModels, checksum, designLevel);
		}
		catch (IOException e)
		{
			throw new MIRException("Cannot write the model file " + file + ": " + e.getMessage(), e);
		}
	}

	public static void write(OutputStream out, MIRObject model, boolean withContentModels, String checksum, byte designLevel) throws MIRException
	{
		IdentityHashMap<MIRObject, Integer> ids = new IdentityHashMap<MIRObject, Integer>();
		number(model, ids, withContentModels, designLevel);
		try
		{
			XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
			w.writeStartDocument("UTF-8", "1.0");
			w.writeCharacters("\n");
			w.writeStartElement(ROOT);
			w.writeAttribute("version", VERSION);
			if (checksum != null)
				w.writeAttribute("checksum", checksum);
			w.writeCharacters("\n");
			writeObject(w, model, null, ids, withContentModels, 1);
			w.writeEndElement();
			w.writeCharacters("\n");
			w.writeEndDocument();
			w.close();
		}
		catch (XMLStreamException e)
		{
			throw new MIRException("Cannot write the model: " + e.getMessage(), e);
		}
	}

	private static boolean isContentModel(MIRMetaLink link)
	{
		return link.getName().equals("Model") && link.getOwner().getName().equals("Content");
	}

	private static void number(MIRObject object, IdentityHashMap<MIRObject, Integer> ids, boolean withContentModels, byte designLevel)
	{
		if (designLevel != 0 && object instanceof MIRModelObject)
		{
			byte level = object.getByte("DesignLevel");
			if (level != 0 && level != designLevel)
				return;
		}
		ids.put(object, ids.size() + 1);
		for (MIRMetaLink l : object.getMetaClass().links())
			if (l.getType() == 3 && (withContentModels || !isContentModel(l)))
				for (MIRObject o : object.linked(l))
					number(o, ids, withContentModels, designLevel);
	}

	private static void writeObject(XMLStreamWriter w, MIRObject object, MIRMetaLink ownerLink, IdentityHashMap<MIRObject, Integer> ids, boolean withContentModels, int depth) throws XMLStreamException
	{
		indent(w, depth);
		MIRMetaClass c = object.getMetaClass();
		w.writeStartElement(c.getName());
		w.writeAttribute("id", String.valueOf(ids.get(object)));
		if (ownerLink != null)
			w.writeAttribute("link", ownerLink.getName());
		for (MIRMetaAttribute a : c.attributes())
			if (a.getID() != 172 && object.hasValue(a))
				w.writeAttribute(a.getName(), clean(a.format(object.getValue(a), true)));
		boolean empty = true;
		for (MIRMetaLink l : c.links())
		{
			if (l.getType() != 0)
				continue;
			for (MIRObject o : object.linked(l))
			{
				Integer to = ids.get(o);
				if (to == null)
					continue;
				if (empty)
					w.writeCharacters("\n");
				empty = false;
				indent(w, depth + 1);
				w.writeEmptyElement("Ref");
				w.writeAttribute("link", l.getName());
				w.writeAttribute("to", String.valueOf(to));
				w.writeCharacters("\n");
			}
		}
		for (MIRMetaLink l : c.links())
		{
			if (l.getType() != 3 || (!withContentModels && isContentModel(l)))
				continue;
			for (MIRObject o : object.linked(l))
			{
				if (!ids.containsKey(o))
					continue;
				if (empty)
					w.writeCharacters("\n");
				empty = false;
				writeObject(w, o, l, ids, withContentModels, depth + 1);
			}
		}
		if (!empty)
			indent(w, depth);
		w.writeEndElement();
		w.writeCharacters("\n");
	}

	private static void indent(XMLStreamWriter w, int depth) throws XMLStreamException
	{
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < depth; i++)
			b.append('\t');
		w.writeCharacters(b.toString());
	}

	/**
	 * Replaces the characters XML 1.0 cannot hold.
	 */
	private static String clean(String text)
	{
		StringBuilder b = null;
		for (int i = 0; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			boolean valid = ch == '\t' || ch == '\n' || ch == '\r' || (ch >= 0x20 && ch != 0xFFFE && ch != 0xFFFF);
			if (!valid && b == null)
				b = new StringBuilder(text.substring(0, i));
			if (b != null)
				b.append(valid ? ch : '\uFFFD');
		}
		return b == null ? text : b.toString();
	}

	/**
	 * Reads the model of the file. Its objects get their ids from the file and the given model id.
	 * With element types given, only the objects of those types (or types derived from them)
	 * whose owner is read are read, with the model itself.
	 */
	public static MIRModel read(File file, int modelId, short[] elementTypes) throws MIRException
	{
		try (InputStream in = new BufferedInputStream(new FileInputStream(file)))
		{
			return read(in, modelId, elementTypes);
		}
		catch (IOException e)
		{
			throw new MIRException("Cannot read the model file " + file + ": " + e.getMessage(), e);
		}
	}

	public static MIRModel read(InputStream in, int modelId, short[] elementTypes) throws MIRException
	{
		HashMap<Integer, MIRObject> objects = new HashMap<Integer, MIRObject>();
		List<Object[]> refs = new ArrayList<Object[]>();
		ArrayDeque<MIRObject> stack = new ArrayDeque<MIRObject>();
		MIRObject root = null;
		int skipped = 0;
		try
		{
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader r = factory.createXMLStreamReader(in);
			while (r.hasNext())
			{
				int event = r.next();
				if (event == XMLStreamConstants.END_ELEMENT)
				{
					String name = r.getLocalName();
					if (skipped > 0)
						skipped--;
					else if (!name.equals(ROOT) && !name.equals("Ref"))
						stack.pop();
					continue;
				}
				if (event != XMLStreamConstants.START_ELEMENT)
					continue;
				String name = r.getLocalName();
				if (skipped > 0)
				{
					skipped++;
					continue;
				}
				if (name.equals(ROOT))
					continue;
				if (name.equals("Ref"))
				{
					refs.add(new Object[] {stack.peek(), r.getAttributeValue(null, "link"), Integer.valueOf(r.getAttributeValue(null, "to"))});
					continue;
				}
				MIRMetaClass c = MIRMetaClass.getByName(name);
				if (c == null || c.isAbstract())
					throw new MIRException("Unknown element type " + name);
				if (root != null && elementTypes != null && !isOneOf(c, elementTypes))
				{
					skipped = 1;
					continue;
				}
				MIRObject object = MIRAllClasses.createMIRObject(c.getID());
				int id = Integer.parseInt(r.getAttributeValue(null, "id"));
				object.setObjectId(id);
				object.setModelId(modelId);
				for (int i = 0; i < r.getAttributeCount(); i++)
				{
					String attribute = r.getAttributeLocalName(i);
					if (attribute.equals("id") || attribute.equals("link"))
						continue;
					MIRMetaAttribute a = c.getAttribute(attribute);
					Object value = a == null ? null : a.parse(r.getAttributeValue(i));
					if (value == null)
						throw new MIRException("Wrong attribute " + name + "." + attribute + "=" + r.getAttributeValue(i));
					object.setValue(a, value);
				}
				if (root == null)
					root = object;
				else
				{
					MIRObject owner = stack.peek();
					MIRMetaLink link = owner.getMetaClass().getLink(r.getAttributeValue(null, "link"));
					if (link == null || !owner.addLink(link, object))
						throw new MIRException("Wrong link of " + name + " " + id);
				}
				objects.put(id, object);
				stack.push(object);
			}
			r.close();
		}
		catch (XMLStreamException | NumberFormatException e)
		{
			throw new MIRException("Cannot read the model: " + e.getMessage(), e);
		}
		for (Object[] ref : refs)
		{
			MIRObject from = (MIRObject) ref[0];
			MIRObject to = objects.get(ref[2]);
			MIRMetaLink link = from.getMetaClass().getLink((String) ref[1]);
			if (link == null)
				throw new MIRException("Wrong link " + ref[1]);
			if (to != null)
				from.addLink(link, to);
		}
		if (!(root instanceof MIRModel))
			throw new MIRException("The file holds no model");
		return (MIRModel) root;
	}

	private static boolean isOneOf(MIRMetaClass c, short[] elementTypes)
	{
		for (short t : elementTypes)
			if (c.isSubClassOf(t))
				return true;
		return false;
	}

	/**
	 * The checksum the file carries, null when it has none.
	 */
	public static String readChecksum(File file) throws MIRException
	{
		try (InputStream in = new BufferedInputStream(new FileInputStream(file)))
		{
			XMLStreamReader r = XMLInputFactory.newInstance().createXMLStreamReader(in);
			while (r.hasNext())
				if (r.next() == XMLStreamConstants.START_ELEMENT)
					return r.getLocalName().equals(ROOT) ? r.getAttributeValue(null, "checksum") : null;
			return null;
		}
		catch (IOException | XMLStreamException e)
		{
			throw new MIRException("Cannot read the model file " + file + ": " + e.getMessage(), e);
		}
	}
}
