/*
 * Builds a name-sorted JSON list of content items. The entities come either from the contents of
 * one configuration, optionally with the entity returned for the configuration itself, or from the
 * entities directly under the repository root. Request flags decide what each item carries:
 * description, repository path and default version. Entities from either source then pass through
 * the same content-type and native-type filters before being wrapped as UIContent.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIContent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListContents extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters params,
            MMServices services,
            SessionHandle sid,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // contentTypes and nativeTypes are optional filters. The three include flags default to
        // true, while includeConfiguration defaults to false.
        int[] contentTypes = params.getIntArray("contentTypes");
        List<String> nativeTypes = params.getStringList("nativeTypes");
        boolean includeDescription = params.getBoolean("includeDescription", true);
        boolean includePath = params.getBoolean("includePath", true);
        boolean includeDefaultVersion = params.getBoolean("includeDefaultVersion", true);

        ObjectIdentifier configId = params.getObjectIdentifier("configId");
        boolean includeConfigId = params.getBoolean("includeConfiguration", false);
        // An absent contentTypes becomes an empty array, so the loops below can run and no type
        // filtering is applied.
        if (contentTypes == null) {
            contentTypes = new int[0];
        }

        try {
            // use this only if any of the requested types require native type
            boolean needNativeType = false;
            // Stops at the first requested type of 308 or 350; with an empty array, needNativeType
            // stays false.
            for (int type : contentTypes) {
                if (type == 308 || type == 350) {
                    needNativeType = true;
                    break;
                }
            }
            // create items
            List<UIContent> items = new ArrayList<UIContent>();
            // attributes to read from the entities
            AttributeType descAttrType = new AttributeType(65);
            AttributeType nativeTypeAttrType = new AttributeType(207);
            // Only the requested attribute types are fetched with the entities, so this list is
            // empty when neither description nor native type is needed.
            List<AttributeType> attrTypes = new ArrayList<AttributeType>();
            if (includeDescription) {
                attrTypes.add(descAttrType);
            }
            if (needNativeType) {
                attrTypes.add(nativeTypeAttrType);
            }
            List<Entity> entities = new ArrayList<Entity>();
            // With a configId, the entities come from the configuration's contents; without one,
            // the root listing itself is narrowed by contentTypes.
            if (configId != null) {
                // The entity returned for configId is added first and then meets the same type
                // filter below, so it is kept only when its type is allowed or no types were
                // given.
                if (includeConfigId)
                    entities.add(services.getRepository().getParentMirEntity(sid, configId,
                        attrTypes.toArray(new AttributeType[attrTypes.size()])));
                ConfigContent[] cfgContents = services.getConfiguration().listConfigContents(sid, configId, false);
                // An empty configuration skips the bulk entity fetch entirely.
                if (cfgContents.length > 0) {
                    ObjectIdentifier[] contentIds = new ObjectIdentifier[cfgContents.length];
                    for (int i = 0; i < cfgContents.length; i++) {
                        // Each configuration content maps to its external content id, and all
                        // those ids are fetched as entities in one call.
                        contentIds[i] = cfgContents[i].getExternalContentId();
                    }
                    Entity[] contentEntities = services.getRepository().getMirEntities(sid, contentIds,
                            attrTypes.toArray(new AttributeType[attrTypes.size()]));
                    for (Entity ent : contentEntities) {
                        entities.add(ent);
                    }
                }
            } else {
                Entity[] contentEntities = services.getRepository().listMirEntities(sid, Repository.ROOT,
                        contentTypes, attrTypes.toArray(new AttributeType[attrTypes.size()]));
                for (Entity ent : contentEntities) {
                    entities.add(ent);
                }
            }

            // create result
            for (Entity entity : entities) {
                // When types are given, entities of any other type are skipped; for example,
                // contentTypes {308} drops an entity of type 350.
                if (contentTypes.length > 0) {
                    // check whether we're interested in this content type
                    if (!hasInt(contentTypes, entity.getEntityType().getId())) {
                        continue;
                    }
                }
                // The native type is read with a separate attribute call for each entity, whether
                // or not attribute 207 was in attrTypes.
                String nativeType = services.getRepository().getMirAttribute(sid, entity.getId(), 207).getValue();
                // An entity is dropped only when it has a non-empty native type, a native-type
                // filter was given and that type is not in the filter. For example, the filter
                // ["A"] keeps native type "A" and entities with no native type, and drops "B".
                if ((nativeType != null) && !nativeType.isEmpty() && (nativeTypes.size() > 0)
                        && !nativeTypes.contains(nativeType)) {
                    continue;
                }
                UIContent item = new UIContent(entity);
                // populate description
                item.setDescription(entity.getStringValue(descAttrType));
                item.setNativeType(nativeType);
                // Path and default version each cost an extra lookup per entity, so they are
                // skipped when their flags are false.
                if (includePath) {
                    item.setPath(RepositoryHelper.getRepositoryObjectPath(sid, entity.getId()));
                }
                if (includeDefaultVersion) {
                    item.setDefaultVersionId(services.getRepository().getDefaultVersion(sid, entity.getId()));
                }
                items.add(item);
            }

            // sort collection
            Collections.sort(items, new Comparator<UIContent>() {
                @Override
                public int compare(UIContent o1, UIContent o2) {
                    return Collator.getInstance().compare(o1.getName(), o2.getName());
                }
            });

            return JsonUtil.serializeToJson(items);
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

    /**
     * Linear search that returns false for an empty array.
     */
    private boolean hasInt(int[] arr, int value) {
        for (int a : arr) {
            if (a == value) {
                return true;
            }
        }
        return false;
    }
}
