/*
 * Saves global labels to system/label.bkp as Label elements that carry an id and a name. Restore
 * returns a map from each saved label to the current label with the same name, or to null if there
 * is none. Elements are built and parsed with a private DOM helper that turns any parse failure
 * into null, so a missing or damaged file gives an empty restore.
 */
package MITI.server.services.operation.impl.backup;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.global.Label;
import MITI.util.XmlUtil;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Labels {
    private static File getFile(File destination) {
        return new File(destination, "system/label.bkp");
    }

    public static void backup(File destination, Collection<Label> results) throws AuthenticationException, AuthorizationException, ServiceException {
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(getFile(destination)), FileUtil.UTF8)) {
            out.write("<Labels>");
            out.write("\n");

            for (Label label : results)
                if (!label.getName().isEmpty())
                    out.write(toXml(label));
            out.write("</Labels>");
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    public static Map<Label, Label> restore(File destination, Collection<Label> results) {
        Map<String, Label> names = new HashMap<>();
        for (Label label : results)
            names.put(label.getName(), label);

        // Each saved label is a key. A name shared by several current labels maps to the last of
        // them in results.
        Map<Label, Label> mappings = new TreeMap<>();
        for (Label label : fromXml(FileUtil.readContent(getFile(destination), FileUtil.UTF8)))
            mappings.put(label, names.get(label.getName()));

        return mappings;
    }

    private static String LABEL = "Label";
    private static String ID = "id";
    private static String NAME = "name";

    private static String toXml(Label label) {
        // The root of a literal empty element serves as the blank Label node.
        Element document = getDocumentRoot("<" + LABEL + "></" + LABEL + ">");
        document.setAttribute(ID, String.valueOf(label.getId()));
        document.setAttribute(NAME, label.getName());

        StringBuffer buffer = new StringBuffer();
        XmlUtil.printXml(document, buffer, null, false);
        return buffer.toString();
    }

    private static Collection<Label> fromXml(String content) {
        ArrayList<Label> labels = new ArrayList<>();

        Element document = getDocumentRoot(content);
        if (document != null)
            for (Element element : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(document, LABEL))
                labels.add(fromXml(0, element));

        return labels;
    }

    private static Label fromXml(int id, Element element) {
        Label label = null;

        if (element != null) {
            // Only a zero id is replaced by the parsed attribute. An id that fails to parse stays
            // 0, so id="x" gives a label with id 0 and the saved name.
            if (id == 0) {
                try {
                    id = Integer.parseInt(element.getAttribute(ID));
                } catch (NumberFormatException e) {
                }
            }

            label = new Label(id, element.getAttribute(NAME));
        }

        return label;
    }

    /**
     * Returns null for null content or on any parse or setup error, which fromXml treats as no
     * labels.
     */
    private static Element getDocumentRoot(String content) {
        if (content != null)
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // backup files never carry a DOCTYPE; rejecting it blocks external entities
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                return factory.newDocumentBuilder().parse(new InputSource(new StringReader(content))).getDocumentElement();
            } catch (ParserConfigurationException | SAXException | IOException e) {
            }

        return null;
    }

}
