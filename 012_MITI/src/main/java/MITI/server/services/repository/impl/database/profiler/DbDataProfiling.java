/*
 * Loads a model file into a profiler container and reports which of its objects carry data
 * profiling properties, each with its path from the root. saveContent reads the file through a
 * MIRMixCache and hands the model to add, inherited from DbProfiler. The listing then walks the
 * inherited lineage links, object cache and profile objects. Lineage links of type 7 are inverted
 * into a parent table so that every path can be rebuilt root first.
 */
package MITI.server.services.repository.impl.database.profiler;

import MITI.MIRException;
import MITI.lineage.links.Link;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.mix.MIRMixCache;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedSet;

/**
 * A metadata container capable to store data profiling properties
 */
public class DbDataProfiling extends DbProfiler {

    public void saveContent(final File content, ObjectIdentifier root,
            final ModelInfo info) throws ServiceException {
        try {
            REPO.MSG_LOADING_MODEL.log();
            final MIRMixCache cache = new MIRMixCache();
            final MIRModel model = cache.readFile(content);
            add(info.getType(), model, null, root, cache);
        } catch (MIRException e) {
            // A MIRException from reading or adding is rethrown as ServiceException carrying only
            // its message, so the original exception is not attached as the cause.
            throw new ServiceException(e.getMessage());
        }
    }
    
    public Collection<DbDataProfilingObject> listDataProfilingAttributes() {
        ArrayList<DbDataProfilingObject> profilingAttributes = new ArrayList<DbDataProfilingObject>();
        // Indexed by object id, so ids must lie between 0 and getObjectCount(); slot i holds the
        // source of the type 7 link pointing at object i, or null for an object with no such link,
        // such as the root.
        ObjectIdentifier[] parents = new ObjectIdentifier[getObjectCount() + 1];
        ArrayList<ObjectIdentifier> withLinks = new ArrayList<ObjectIdentifier>();
        // The root goes first so it is checked even though no type 7 link leads to it.
        withLinks.add(getRoot());
        for (Link link : getLineageLinks()) {
            if (link.getType() == 7) {
                // inverse search hierarchy
                parents[link.getDestinationId().getObjectId()] = link.getSourceId();
                // An object reached by two type 7 links is listed twice and keeps the source of
                // the last such link as its parent.
                withLinks.add(link.getDestinationId());
            }
        }
        for (ObjectIdentifier link : withLinks) {
            Collection<Attribute> props = getDataProfilingProperties(link);
            // Objects without any profiling property are left out of the result.
            if (!props.isEmpty()) {
                profilingAttributes.add(new DbDataProfilingObject(
                    getPath(link, parents), props));
            }
        }
        return profilingAttributes;
    }

    private Entity[] getPath(ObjectIdentifier link,
            ObjectIdentifier[] parents) {
        ArrayList<Entity> items = new ArrayList<Entity>();
        // Walks up the parent table, inserting each entity at the front, so the array runs from
        // the topmost ancestor down to the given object; for a chain root, table, column the
        // result is [root, table, column].
        do {
            items.add(0, getEntity(link));
            link = parents[link.getObjectId()];
        } while (link != null);
        return items.toArray(new Entity[items.size()]);
    }

    private Entity getEntity(final ObjectIdentifier link) {
        // Profile objects take precedence; the lineage object is only the fallback.
        DbProfileObject object = getProfileObject(link);
        if (object == null) {
            object = getLineageObject(link);
        }
        final Entity item = new Entity();
        item.setId(link);
        item.setName(object.getName());
        item.setEntityType(new EntityType(object.getEntityId(), 
            object.getSystemType()));
        return item;
    }

    private Collection<Attribute> getDataProfilingProperties(final ObjectIdentifier modelId) {
        final ArrayList<Attribute> properties = new ArrayList<Attribute>();
        final MIRObject object = getCache().getMirObject(modelId);
        // Only models, classifiers and features are examined; any other object yields an empty
        // list.
        if (object instanceof MIRModel || object instanceof MIRClassifier || 
                object instanceof MIRFeature) {
            final MIRElement element = (MIRElement) object;
            for (MIRPropertyValue prop : (SortedSet<MIRPropertyValue>) (SortedSet) element.getPropertyValues()) {
                final MIRPropertyType type = prop.getPropertyType();
                // A property counts only when its type's usage is dataProfiler and its name is
                // DataQuality or DataSampling, which map to the profiling and sampling attribute
                // kinds.
                if ("dataProfiler".equals(type.getUsage())) {
                    if ("DataQuality".equals(type.getName())) {
                        properties.add(new Attribute(AttributeSystemType.DATA_PROFILING,
                                prop.getValue()));
                    } else if ("DataSampling".equals(type.getName())) {
                        properties.add(new Attribute(AttributeSystemType.DATA_SAMPLING,
                                prop.getValue()));
                    }
                }
            }
        }
        return properties;
    }
}
