package MITI.bridges.MetaIntegrationGlossary.Export;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRMetaIntegrationGlossary.MBE_GLCVT;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The Meta Integration Business Glossary export: the classes and attributes of the model (in its
 * design packages, and the tables and columns of its data packages, such as a database's schemas) become
 * the Terms of a Category named after the model, each with its description (else its comment) and
 * the object of the model it was made from. Identically named terms (compared as the case sensitive option says)
 * are merged, as the option says, into one term, which lists every object it was made from. The
 * physical relational objects
 * (tables and columns of a relational model) are left out as the options say.
 * <p>
 * The glossary is written as CSV, in the columns the glossary's CSV import reads (Parent Category
 * Path, Name, Type, Description, then the Model, Object and Object Type of the object), or, for
 * a file named .xml, as XML.
 */
public class MIRMetaIntegrationGlossaryExport extends JavaBridge implements ModelExport, ModelTest
{
	private static final byte RELATIONAL = 0;
	private static final byte LOGICAL_ONLY = 1;

	/** A term: its name, description and the objects it was made from. */
	private static class Term
	{
		private final String name;
		private final List<String> descriptions = new ArrayList<String>();
		private final List<MIRModelObject> objects = new ArrayList<MIRModelObject>();

		private Term(String name)
		{
			this.name = name;
		}
	}

	private final MIRLogger logger = MIRLogger.getLogger();

	private String bo_filePath;
	private boolean bo_skipPhysicalObjects;
	private boolean bo_skipPhysicalObjectsNoDescription;
	private boolean bo_caseSensitive;
	private boolean bo_mergeTerms;

	private void decodeOptions(BridgeOptions options) throws MIRException
	{
		bo_filePath = options.getValue(MBE_GLCVT.BP_FILE, true);
		bo_skipPhysicalObjects = options.getBooleanValue(MBE_GLCVT.BP_SKIP_PHYSICAL_OBJECTS);
		bo_skipPhysicalObjectsNoDescription = options.getBooleanValue(MBE_GLCVT.BP_SKIP_PHYSICAL_OBJECTS_NO_DESCRIPTION);
		bo_caseSensitive = options.getBooleanValue(MBE_GLCVT.BP_CASE_SENSITIVE);
		bo_mergeTerms = options.getBooleanValue(MBE_GLCVT.BP_MERGE_TERMS);
	}

	/** The output file, refused when it is a directory or can't be written. */
	private File getFile() throws MIRException
	{
		File file = new File(bo_filePath);
		if (file.isDirectory() || (file.exists() && !file.canWrite()))
			throw new MIRException(BLIB.ERR_FILE_NOT_WRITABLE.getMessage(bo_filePath));
		return file;
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		getFile();
		return true;
	}

	@Override
	public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		decodeOptions(options);
		File file = getFile();

		MBE_GLCVT.PROCESSING_MODEL.log(logger, model.getName());
		Map<String, Term> terms = new LinkedHashMap<String, Term>();
		boolean relational = model.getStoreType() == RELATIONAL;
		for (Iterator<MIRPackage> it = model.getDesignPackageIterator(); it.hasNext();)
			addTerms(it.next(), relational, terms);
		for (MIRDataPackage dataPackage : model.getDataPackages())
			addTerms(dataPackage, relational, terms);

		try (OutputStream out = new FileOutputStream(file))
		{
			if (file.getName().toLowerCase(Locale.ROOT).endsWith(".xml"))
				writeXml(model, terms, out);
			else
				writeCsv(model, terms, out);
		}
		catch (Exception e)
		{
			throw new MIRException(BLIB.ERR_FILE_NOT_WRITABLE.getMessage(bo_filePath), e);
		}
	}

	private void addTerms(MIRPackage designPackage, boolean relational, Map<String, Term> terms)
	{
		for (Iterator<MIRNamespaceElement> it = designPackage.getNamespaceElementIterator(); it.hasNext();)
		{
			MIRNamespaceElement element = it.next();
			if (element instanceof MIRPackage)
				addTerms((MIRPackage) element, relational, terms);
			else if (element instanceof MIRClass)
			{
				addTerm((MIRClass) element, relational, terms);
				for (Iterator<?> features = ((MIRClass) element).getFeatureIterator(); features.hasNext();)
				{
					Object feature = features.next();
					if (feature instanceof MIRAttribute)
						addTerm((MIRAttribute) feature, relational, terms);
				}
			}
		}
	}

	private void addTerm(MIRModelObject object, boolean relational, Map<String, Term> terms)
	{
		String description = object.getDescription() != null && !object.getDescription().trim().isEmpty() ? object.getDescription().trim()
				: object.getComment() == null ? "" : object.getComment().trim();
		if (relational && object.getDesignLevel() != LOGICAL_ONLY
				&& (bo_skipPhysicalObjects || (bo_skipPhysicalObjectsNoDescription && description.isEmpty())))
			return;
		String key = bo_caseSensitive ? object.getName() : object.getName().toLowerCase(Locale.ROOT);
		if (!bo_mergeTerms)
			key += '\u0000' + object.getPath();
		Term term = terms.computeIfAbsent(key, k -> new Term(object.getName()));
		term.objects.add(object);
		if (!description.isEmpty() && term.descriptions.stream().noneMatch(d -> bo_caseSensitive ? d.equals(description) : d.equalsIgnoreCase(description)))
			term.descriptions.add(description);
	}

	private static String objectType(MIRModelObject object)
	{
		return object.getNativeType() != null && !object.getNativeType().isEmpty() ? object.getNativeType() : object.getMetaClass().getName();
	}

	private static void writeCsv(MIRStoreModel model, Map<String, Term> terms, OutputStream out) throws IOException
	{
		Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		writeRow(writer, "Parent Category Path", "Name", "Type", "Description", "Model", "Object", "Object Type");
		writeRow(writer, "", model.getName(), "Category", model.getDescription(), "", "", "");
		for (Term term : terms.values())
		{
			for (MIRModelObject object : term.objects)
				writeRow(writer, model.getName(), term.name, "Term", String.join("\n", term.descriptions), model.getName(), object.getPath(), objectType(object));
		}
		writer.flush();
	}

	private static void writeRow(Writer writer, String... values) throws IOException
	{
		for (int i = 0; i < values.length; i++)
		{
			String value = values[i] == null ? "" : values[i];
			if (value.contains(",") || value.contains("\"") || value.contains("\n"))
				value = '"' + value.replace("\"", "\"\"") + '"';
			writer.write(i == 0 ? value : "," + value);
		}
		writer.write("\r\n");
	}

	private static void writeXml(MIRStoreModel model, Map<String, Term> terms, OutputStream out) throws Exception
	{
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element glossary = document.createElement("Glossary");
		document.appendChild(glossary);
		Element category = document.createElement("Category");
		category.setAttribute("name", model.getName());
		glossary.appendChild(category);
		for (Term term : terms.values())
		{
			Element termElement = document.createElement("Term");
			termElement.setAttribute("name", term.name);
			category.appendChild(termElement);
			if (!term.descriptions.isEmpty())
				termElement.appendChild(document.createElement("Description")).setTextContent(String.join("\n", term.descriptions));
			for (MIRModelObject object : term.objects)
			{
				Element objectElement = (Element) termElement.appendChild(document.createElement("Object"));
				objectElement.setAttribute("model", model.getName());
				objectElement.setAttribute("path", object.getPath());
				objectElement.setAttribute("type", objectType(object));
			}
		}
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(out));
	}
}
