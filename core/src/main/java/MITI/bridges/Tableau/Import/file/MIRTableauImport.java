package MITI.bridges.Tableau.Import.file;

import MITI.MIRException;
import MITI.bridges.Tableau.Objects.TableauDataStoreTypes;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Tableau (File) import (TableauImport), which the Tableau Server import also reads its
 * downloads with: a Tableau workbook (.twb) or data source (.tds) file, or the one a packaged file
 * (.twbx, .tdsx) holds, is read into a model: each data source of
 * the file (the workbook's parameters are none) becomes a data set of the package Datasources,
 * with a data attribute for each of its columns (named by their captions, else their names without
 * brackets, of their Tableau data types), and a store connection to the data store its
 * connection names (its class gives the store's system type; ODBC for one not known).
 */
public class MIRTableauImport extends JavaBridge implements ModelImport, ModelTest
{
    /** What a Tableau file holds, with the extension of its unpackaged file. */
    public enum TableauInputType
    {
        Workbook(".twb"),
        Datasource(".tds");

        private final String extension;

        TableauInputType(String extension)
        {
            this.extension = extension;
        }

        public String getExtension()
        {
            return extension;
        }
    }

    /** The file of the File option, refused when it is not a file that can be read. */
    private static File getFile(BridgeOptions options) throws MIRException
    {
        String path = options.getValue(MBI_TABLEAU.BP_DATA_PATH, true);
        File file = new File(path);
        if (!file.isFile() || !file.canRead())
        {
            throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(path, "Not a readable file"));
        }
        return file;
    }

    @Override
    public boolean test(BridgeOptions options) throws MIRException
    {
        getFile(options);
        return true;
    }

    @Override
    public MIRStoreModel run(BridgeOptions options) throws MIRException
    {
        File file = getFile(options);
        TableauInputType type = file.getName().toLowerCase().endsWith(".tdsx") ? TableauInputType.Datasource : TableauInputType.Workbook;
        File unpacked;
        try
        {
            unpacked = TableauUtil.unpackFile(MIRBridgeLib.makeTempDir("tableau"), file, type);
        }
        catch (IOException e)
        {
            throw new MIRException(MBI_TABLEAU.ERR_UNSUPPORTED_FILE_TYPE.getMessage(file.getPath()), e);
        }
        MIRStoreModel model = importFile(unpacked, file.getName());
        MIRMetadataOrigin origin = generateMetadataOrigin();
        origin.setProfileId(ProfileIds.TABLEAU__WORKBOOK);
        model.addMetadataOrigin(origin);
        return model;
    }

    public MIRStoreModel importFile(File file, String name) throws MIRException
    {
        MBI_TABLEAU.STS_PARSING_FILE.log(file.getPath());
        Element root;
        try
        {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        }
        catch (Exception e)
        {
            throw new MIRException(MBI_TABLEAU.ERR_PARSE_WORKBOOK.getMessage(file.getPath()), e);
        }
        List<Element> datasources = new ArrayList<>();
        if ("datasource".equals(root.getTagName()))
        {
            datasources.add(root);
        }
        else if ("workbook".equals(root.getTagName()))
        {
            Element list = child(root, "datasources");
            for (Node n = list == null ? null : list.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (n instanceof Element && "datasource".equals(n.getNodeName()) && !"Parameters".equals(((Element) n).getAttribute("name")))
                {
                    datasources.add((Element) n);
                }
            }
        }
        else
        {
            throw new MIRException(MBI_TABLEAU.ERR_UNSUPPORTED_FILE_TYPE.getMessage(file.getPath()));
        }

        MIRStoreModel model = new MIRStoreModel();
        model.setName(name);
        model.setStoreType((byte) 4);
        MIRDesignPackage designPackage = new MIRDesignPackage();
        designPackage.setName("Datasources");
        model.addDesignPackage(designPackage);
        for (Element datasource : datasources)
        {
            String datasourceName = caption(datasource);
            MIRDataSet dataSet = new MIRDataSet();
            dataSet.setName(datasourceName);
            dataSet.setNativeId(datasource.getAttribute("name"));
            designPackage.addNamespaceElementUniqueName(dataSet);
            for (Node n = datasource.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (n instanceof Element && "column".equals(n.getNodeName()))
                {
                    MIRDataAttribute attribute = new MIRDataAttribute();
                    attribute.setName(caption((Element) n));
                    attribute.setNativeType(((Element) n).getAttribute("datatype"));
                    dataSet.addFeatureUniqueName(attribute);
                }
            }
            Element connection = connection(datasource);
            if (connection != null)
            {
                MIRStoreConnection storeConnection = new MIRStoreConnection();
                storeConnection.setName(datasourceName);
                TableauDataStoreTypes type = TableauDataStoreTypes.fromTableauId(connection.getAttribute("class"));
                storeConnection.setSystemType(type != null ? type.getSystemType() : "ODBC");
                storeConnection.setNativeType(connection.getAttribute("class"));
                storeConnection.setConnection("server=" + connection.getAttribute("server") + ";dbname=" + connection.getAttribute("dbname"));
                model.addStoreConnectionUniqueName(storeConnection);
            }
        }
        return model;
    }

    /** The caption of the element, else its name without the brackets. */
    private static String caption(Element element)
    {
        String caption = element.getAttribute("caption");
        return !caption.isEmpty() ? caption : element.getAttribute("name").replaceAll("^\\[|\\]$", "");
    }

    /** The data source's connection: the first that is not a federation of others. */
    private static Element connection(Element datasource)
    {
        NodeList connections = datasource.getElementsByTagName("connection");
        for (int i = 0; i < connections.getLength(); i++)
        {
            Element connection = (Element) connections.item(i);
            if (!"federated".equals(connection.getAttribute("class")))
            {
                return connection;
            }
        }
        return null;
    }

    private static Element child(Element parent, String name)
    {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && name.equals(n.getNodeName()))
            {
                return (Element) n;
            }
        }
        return null;
    }
}
