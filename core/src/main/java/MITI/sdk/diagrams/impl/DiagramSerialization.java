/*
 * Turns a diagram into text through DiagramWriter and back through DiagramReaderV3, reading the
 * text as XML whose root must be a Diagram element. Parser setup, XML and I/O failures are
 * rethrown as MIRException, so callers catch one exception type.
 */
package MITI.sdk.diagrams.impl;

import MITI.MIRException;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.impl.serialization.DiagramReaderV3;
import MITI.sdk.diagrams.impl.serialization.DiagramWriter;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The text form of diagrams.
 */
public final class DiagramSerialization
{
	private DiagramSerialization()
	{
	}

	public static String getString(Diagram diagram)
	{
		return new DiagramWriter(diagram).getString();
	}

	/**
	 * The diagram of the text, its objects being objects of the model of the id.
	 */
	public static Diagram parse(int modelId, String text) throws MIRException
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Turns off loading of an external DTD named by the text, and keeps entity references
			// as reference nodes instead of expanding them.
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			// modelId goes to the reader, which uses it to build each object identifier read from
			// the XML.
			return new DiagramReaderV3(modelId, factory.newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement()).getDiagram();
		}
		catch (ParserConfigurationException | SAXException | IOException e)
		{
			throw new MIRException("Wrong diagram: " + e.getMessage(), e);
		}
	}
}
