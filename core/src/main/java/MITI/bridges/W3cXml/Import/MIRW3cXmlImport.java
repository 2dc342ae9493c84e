/*
 * Turns one XML file into file metadata for the file system bridge. The anonymous processor keeps
 * the folder that preProcessFolder last registered. processFile, which needs that folder set
 * first, reads the file with a StAX reader up to its first element. readElement then walks that
 * element recursively into a tree of ColumnData. The columns directly below the root are detached,
 * numbered and added to a FileData of that folder. A file that can't be opened, has no element or
 * fails to parse gives false.
 */
package MITI.bridges.W3cXml.Import;

import MITI.bridges.W3cXml.Import.format.W3cXmlFileFormatRecognizer;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The XML file import the file system bridge hands XML files to: the file is a table whose
 * columns are the attributes and the child elements of its root element (the children of a
 * child element, and its attributes, as its nested columns; an element repeated, once).
 */
public class MIRW3cXmlImport extends ImportBridgeCommon {

	@Override
	protected FileProcessorAbstract getFileProcessor() {
		return new FileProcessorAbstract() {
			// Set by preProcessFolder and used as the parent of every FileData, so processFile
			// relies on a folder having been pre-processed before it runs.
			private FolderData lastFolder;

			@Override
			public FileFormatRecognizer getFileFormatRecognizer() {
				return new W3cXmlFileFormatRecognizer();
			}

			@Override
			public void preProcessFolder(String folderPath) {
				lastFolder = new FolderData(folderPath);
				addFolderData(lastFolder);
			}

			@Override
			public boolean processFile() {
				XMLInputFactory factory = XMLInputFactory.newFactory();
				// With DTD support off, the reader does not process document type declarations.
				factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				try (InputStream in = getFSDataInputStream()) {
					if (in == null) {
						return false;
					}
					XMLStreamReader reader = factory.createXMLStreamReader(in);
					// Skips comments, processing instructions and whitespace up to the first start
					// tag; when the stream ends first, the check below returns false.
					while (reader.hasNext() && reader.next() != XMLStreamConstants.START_ELEMENT) {
					}
					if (!reader.isStartElement()) {
						return false;
					}
					FileData file = new FileData(lastFolder, targetFile.getName());
					file.setNativeType("Xml");
					// The root element's name only names this temporary column; the root itself is
					// never added to the file.
					ColumnData root = new ColumnData(reader.getLocalName());
					readElement(reader, root);
					short position = 1;
					// Each child of the root becomes a top-level column, numbered from 1 in
					// reading order, so three children get positions 1, 2 and 3; the loop walks a
					// copy of the list while each column is detached from the root.
					for (ColumnData column : new java.util.ArrayList<ColumnData>(root.getNestedColumns())) {
						column.removeParentColumnData();
						column.setPosition(position++);
						addColumnData(file, column);
					}
					addFileData(lastFolder, file);
					return true;
				} catch (XMLStreamException | java.io.IOException e) {
					BLIB.DBG_DEBUG.log(e, "Failed to read the XML file " + targetFile);
					return false;
				}
			}
		};
	}

	/** Reads the element the reader is at, to its end, into the column. */
	private static void readElement(XMLStreamReader reader, ColumnData column) throws XMLStreamException {
		// Attributes become STRING columns named with a leading @, so id="3" gives @id; a name
		// already present is skipped, so a repeated element does not add its attributes twice.
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String name = "@" + reader.getAttributeLocalName(i);
			if (column.getNestedColumnByName(name) == null) {
				ColumnData attribute = new ColumnData(name);
				attribute.setType(new ColumnDataType(FieldType.STRING));
				column.addNestedColumnData(attribute);
			}
		}
		boolean children = false;
		// Reads to this element's own end: each child's events, its end tag included, are consumed
		// by the recursive call, so the END_ELEMENT met here is this element's; text and other
		// events are ignored.
		while (reader.hasNext()) {
			int event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				children = true;
				ColumnData child = column.getNestedColumnByName(reader.getLocalName());
				if (child == null) {
					child = new ColumnData(reader.getLocalName());
					column.addNestedColumnData(child);
				} else {
					// A later element of the same name marks the column as an array and is read
					// into the same column, merging the attributes and children of every
					// occurrence.
					child.setArrayObject(true);
				}
				readElement(reader, child);
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				break;
			}
		}
		// Only the first reading of a column sets its type, RECORD when it had children or
		// attributes, else STRING; so <a>x</a> followed by <a><b/></a> leaves a as STRING with a
		// nested b.
		if (column.getType() == null) {
			column.setType(new ColumnDataType(children || column.getNestedColumns().size() > 0 ? FieldType.RECORD : FieldType.STRING));
		}
	}
}
