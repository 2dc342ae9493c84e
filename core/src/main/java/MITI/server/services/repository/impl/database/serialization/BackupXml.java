package MITI.server.services.repository.impl.database.serialization;

import MITI.MIRException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.xml.sax.helpers.DefaultHandler;

/**
 * The XML of the repository backups: a Backup element holding one empty element a row, its
 * columns as attributes (the names of the model backup bridge: M a model, CA a custom attribute,
 * E an entity, A an attribute, R a relationship, ER a relationship to another model, DPL a link
 * of data packaging, LL a lineage link, D a diagram, T a tag, C the data of a content).
 */
class BackupXml {

	/**
	 * Writes the rows of a backup to a file.
	 */
	static class Writer {
		private final OutputStream out;
		private final XMLStreamWriter xml;

		Writer(File file) throws MIRException {
			try {
				File parent = file.getAbsoluteFile().getParentFile();
				if (parent != null)
					parent.mkdirs();
				out = new BufferedOutputStream(new FileOutputStream(file));
				xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
				xml.writeStartDocument("UTF-8", "1.0");
				xml.writeStartElement("Backup");
			} catch (IOException | XMLStreamException e) {
				throw new MIRException("Cannot write the backup file " + file + ": " + e.getMessage(), e);
			}
		}

		/**
		 * One row: its element name, then the names and values of its attributes (a null value
		 * is left out).
		 */
		void row(String name, Object... attributes) throws MIRException {
			try {
				xml.writeCharacters("\n");
				xml.writeEmptyElement(name);
				for (int i = 0; i + 1 < attributes.length; i += 2)
					if (attributes[i + 1] != null)
						xml.writeAttribute((String) attributes[i], attributes[i + 1].toString());
			} catch (XMLStreamException e) {
				throw new MIRException(e.getMessage(), e);
			}
		}

		void close() throws MIRException {
			try {
				xml.writeCharacters("\n");
				xml.writeEndElement();
				xml.writeEndDocument();
				xml.close();
				out.close();
			} catch (IOException | XMLStreamException e) {
				throw new MIRException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Reads the rows of a backup file, in order, with the handler.
	 */
	static void read(File file, DefaultHandler handler) throws MIRException {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(false);
			factory.newSAXParser().parse(file, handler);
		} catch (Exception e) {
			throw new MIRException("Cannot read the backup file " + file + ": " + e.getMessage(), e);
		}
	}

	/**
	 * The integer value of an attribute, null when it is missing or empty.
	 */
	static Integer integer(org.xml.sax.Attributes attributes, String name) {
		String value = attributes.getValue(name);
		return value == null || value.isEmpty() ? null : Integer.valueOf(value.trim());
	}

	static int intValue(org.xml.sax.Attributes attributes, String name) {
		Integer value = integer(attributes, name);
		return value != null ? value : 0;
	}
}
