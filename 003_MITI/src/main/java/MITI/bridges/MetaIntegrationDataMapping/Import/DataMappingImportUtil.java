package MITI.bridges.MetaIntegrationDataMapping.Import;

import MITI.bridges.ModelBackup.Attribute;
import MITI.bridges.ModelBackup.Entity;
import MITI.bridges.ModelBackup.Model;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Utility class for creating some of the modelling artifact classes
 */
public class DataMappingImportUtil
{

    private DataMappingImportUtil()
    {
    }

    /**
     * Creates all store connections with name and system type.
     * Returns a map of connection ids to connection objects.
     */
    public static Map<Integer, MIRStoreConnection> createStoreConnections(Model model, String connectionPackages)
    {

        Map<Integer, MIRStoreConnection> connectionMap = new HashMap<Integer, MIRStoreConnection>();

        // This map helps us keep track of connection entities' id:name pairs
        Map<Integer, String> entityNames = new HashMap<Integer, String>();
        // Format is "id,name" pairs split by ';'; e.g. "12,FILE;15,X" maps 12 to FILE and 15 to X.
        // Pairs without exactly two parts or with an empty id are skipped, and a non-numeric id
        // throws NumberFormatException.
        boolean hasConnectionPackages = connectionPackages != null && !connectionPackages.isEmpty();
        if (hasConnectionPackages)
        {
            // Here we find connection package id:name pairs (that were recorded in the backup tree)
            String[] ifcs = connectionPackages.split(";");
            for (String ifc : ifcs)
            {
                String[] ids = ifc.split(",");
                if (ids.length == 2 && ids[0] != null && !ids[0].isEmpty())
                {
                    entityNames.put(Integer.valueOf(ids[0]), ids[1]);
                }
            }
        }

        // Pull unique connections from the backup tree by the unique "connectionif" attribute value
        Map<Integer, Integer> connectionifToEntityId = new HashMap<Integer, Integer>();
        for (Entity ent : model.getEntities())
        {
            // Skip null entities and entities that are not connections (system type 4)
            if (ent == null || ent.systemType != 4)
            {
                continue;
            }

            // Stays 0 when the entity has no non-empty type-6 attribute, so all such entities
            // share key 0.
            int id = 0;
            for (Attribute atr : ent.getAttributes())
            {
                // Only the connection interface attribute (system type 6) is of interest
                if (atr.systemType != 6)
                {
                    continue;
                }

                String connectionIf = atr.value;
                if (connectionIf == null || connectionIf.isEmpty())
                {
                    continue;
                }

                // The first non-empty value wins; a non-numeric one throws NumberFormatException.
                id = Integer.valueOf(connectionIf);
                break;
            }

            // Entities with the same connection interface id share one MIRStoreConnection. The
            // first creates it, and later ones only add their entity id as a new key.
            Integer ifcId = connectionifToEntityId.get(id);
            MIRStoreConnection con = connectionMap.get(ifcId);

            if (con == null)
            {
                con = new MIRStoreConnection();
                con.setName(ent.name);
                // The system type is the connectionPackages name recorded under this entity's id.
                con.setSystemType(entityNames.get(ent.id));
                if (con.getSystemType().equals("FILE"))
                {
                    // Store type 2 marks file connections; cleanupConnections and
                    // getConnectionPackage both test for it.
                    con.setStoreType((byte) 2);
                }
            }
            else if (con.getName().length() > ent.name.length())
            {
                // The shortest name among the sharing entities wins; e.g. "Sales" replaces
                // "Sales_copy".
                con.setName(ent.name);
            }

            // Keyed by entity id, so several keys can map to one connection object.
            connectionMap.put(ent.id, con);
            connectionifToEntityId.put(id, ent.id);
        }

        return connectionMap;
    }

    /**
     * Does some connection cleanup mainly related to flat file connections
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void cleanupConnections(MIRModel model)
    {
        // Iterates a copy, so con.delete() below does not disturb the loop.
        Iterable<MIRStoreConnection> cons = new LinkedList<MIRStoreConnection>(model.getStoreConnections());
        for (MIRStoreConnection con : cons)
        {
            // Connections with no namespaces and no packages are deleted. Of the rest, only file
            // connections are processed further.
            if (!(con.getConnectionNamespaceCount() == 0 && con.getConnectionPackageCount() == 0))
            {
                // Only file connections (store type 2) need further cleanup
                if (con.getStoreType() != 2)
                {
                    continue;
                }

                // Child namespaces are appended to nss as they are found, so nested namespaces at
                // every depth are visited.
                List<MIRConnectionNamespace> nss = new LinkedList<MIRConnectionNamespace>(con.getConnectionNamespaces());
                while (!nss.isEmpty())
                {
                    MIRConnectionNamespace ns = nss.remove(0);

                    // Classifiers come both from getClassifiers and from the namespace elements of
                    // ns.
                    List<MIRClassifier> clss = new LinkedList<MIRClassifier>(ns.getClassifiers());
                    for (MIRNamespaceElement ne : (SortedSet<MIRNamespaceElement>) (SortedSet) ns.getNamespaceElements())
                    {
                        if ((Object) ne instanceof MIRClassifier)
                        {
                            clss.add((MIRClassifier) (Object) ne);
                        }
                        else if ((Object) ne instanceof MIRConnectionNamespace)
                        {
                            nss.add((MIRConnectionNamespace) (Object) ne);
                        }
                    }
                    for (MIRClassifier cls : clss)
                    {
                        // Lets add flat file delimiters to the outbound lineage of flat file fields for default presentation selection:
                        if (cls instanceof MIRQueryTable)
                        {
                            ((MIRQueryTable) cls).addFlatFileDescriptor(new MIRFixedWidthFileDescriptor());

                            for (MIRFeature fld : (SortedSet<MIRFeature>) (SortedSet) cls.getFeatures())
                            {
                                // Fields that already have lineage option 256 are left as they are.
                                if (!fld.hasLineageOption(256))
                                {
                                    fld.setLineageOption(8192);
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                con.delete();
            }
        }
    }

    /**
     * Take a Pname string and return a platform specific connection package
     */
    public static MIRConnectionDataPackage getConnectionPackage(String pName, int connectionId, MIRModel model, boolean isSource, Map<Integer, MIRStoreConnection> conns)
    {

        // Also puts the connection into the model if it is missing, before the store type is
        // tested.
        MIRStoreConnection con = getConnection(connectionId, conns, model, isSource);

        MIRConnectionDataPackage cdp = null;
        if (con != null && con.getStoreType() == 2)
        {
            // File connections use a namespace named pName + "/file", e.g. "orders/file". If none
            // exists, null is returned.
            MIRConnectionNamespace chns = MIRBridgeLib.getConnectionNamespace(model, pName + "/file", null);
            if (chns != null)
            {
                cdp = chns;

                // Climbs parent namespaces to the one owning a store connection. That owner, not
                // the connection from getConnection, is then registered on the mapping model.
                while (chns.getStoreConnection() == null)
                {
                    chns = (MIRConnectionNamespace) (Object) chns.getNamespace();
                }

                con = chns.getStoreConnection();

                if (model instanceof MIRDiModel)
                {
                    if (isSource && con.getSourceOfMappingModel() == null)
                    {
                        ((MIRDiModel) model).addSourceStoreConnection(con);
                    }
                    else if (!isSource && con.getDestinationOfMappingModel() == null)
                    {
                        ((MIRDiModel) model).addDestinationStoreConnection(con);
                    }
                }
            }
        }
        else
        {
            // An existing package with this name is reused, so repeated calls with the same pName
            // return the same package.
            cdp = con.getConnectionPackage(pName);

            if (cdp == null)
            {
                cdp = new MIRConnectionPackage();
                ((MIRConnectionPackage) cdp).setName(pName);

                con.addConnectionPackage((MIRConnectionPackage) cdp);
            }
        }

        return cdp;
    }

    /**
     * Take a MappingObjectId and split its path into at most three elements;
     * any further path parts are appended to the last element with '.'
     */
    public static String[] getPName(MappingObjectId m)
    {
        // Null input, a null pName or an empty pName all give null, not an empty array.
        if (m == null || m.getpName() == null || m.getpName().isEmpty())
        {
            return null;
        }

        String[] split = m.getpName().split("\u2028");
        String[] elems = new String[Math.min(split.length, 3)];
        for (int i = 0; i < elems.length; ++i)
        {
            elems[i] = split[i];
        }

        for (int i = elems.length; i < split.length; ++i)
        {
            elems[elems.length - 1] += "." + split[i];
        }

        return elems;
    }

    // Pull the connection out of the connections map by the unique Id
    // If the connection is not already in the model, we will add it
    public static MIRStoreConnection getConnection(int id, Map<Integer, MIRStoreConnection> conns, MIRModel model, boolean isSource)
    {
        MIRStoreConnection con = conns.get(id);

        MIRStoreConnection modelCon;

        // Matched to the model by name, so map entries whose connections share a name end up on
        // one model connection.
        modelCon = model.getStoreConnection(con.getName());

        if (modelCon == null)
        {
            // When no match exists, a new connection is built from the map entry and added to the
            // model.
            modelCon = new MIRStoreConnection(con);
            model.addStoreConnection(modelCon);
        }

        if (model instanceof MIRDiModel)
        {
            // A connection is added for the side isSource picks, and only while it has no mapping
            // model on that side.
            if (isSource && modelCon.getSourceOfMappingModel() == null)
            {
                ((MIRDiModel) model).addSourceStoreConnection(modelCon);
            }
            else if (!isSource && modelCon.getDestinationOfMappingModel() == null)
            {
                ((MIRDiModel) model).addDestinationStoreConnection(modelCon);
            }
        }

        return modelCon;
    }
}
