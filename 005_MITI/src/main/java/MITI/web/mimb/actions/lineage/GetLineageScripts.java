/*
 * Returns, as JSON, the script text behind a model together with the text ranges each
 * transformation occupies in those scripts. Only a MIRDiModel with a non-empty "Script" property
 * yields entries; any other case returns an empty list. Each transformation's "Positions" property
 * is parsed into ranges tagged with a module id. The last range becomes the transformation's own
 * position and the earlier ones its dependencies. Module ids come from models' numeric physical
 * names and are matched to the models that carry those scripts. The placeholder module ids in the
 * ranges are then replaced by the real script identifiers.
 */
package MITI.web.mimb.actions.lineage;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRRepository;
import MITI.sdk.MIRTransformation;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.lineage.UILineageScript;
import MITI.web.common.models.lineage.UILineageScriptEntity;
import MITI.web.common.models.lineage.UITextPosition;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandAlertException;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the scripts of a data integration model together with the text positions of its transformations
 */
public class GetLineageScripts extends AbstractJsonAction {
    private static final String PROPERTY_TYPE_USAGE__SOURCE_LOOKUP = "";
    /**
     * Name of the model property that holds the script text.
     */
    private static final String PROPERTY_TYPE__SOURCE_CODE = "Script";
    /**
     * Name of the transformation property that holds the list of text ranges.
     */
    private static final String PROPERTY_TYPE__SOURCE_POSITIONS = "Positions";
    
    @Override
    public String runJsonCommand(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, RequestParameters params, MIMBApplication application, MIMBSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
        List<UILineageScript> scripts = new ArrayList<>();
        ObjectIdentifier objectId = params.getObjectIdentifier("modelId");
        // Loads the model named by modelId with the fixed object type used in this class; a
        // missing model gives an empty result.
        MIRModel mirModel = session.getMirModel(new ObjectDefinition(objectId, (short) 218));
        if (mirModel == null) {
            return JsonUtil.serializeToJson(scripts);
        }
        // getScript returns "" when the model has no value for the script property, so both checks
        // below catch a model without script.
        String script = getScript(mirModel);
        if (script == null || script.isEmpty())  {
            return JsonUtil.serializeToJson(scripts);
        }
        if (mirModel instanceof MIRDiModel) {
            List<UILineageScriptEntity> positions = new ArrayList<>();
            MIRDiModel model = (MIRDiModel)mirModel;
            // Maps module id to its script, null until resolved; insertion order keeps the output
            // in first-reference order, starting with this model's own module.
            Map<Integer, UILineageScript> modelIds = new LinkedHashMap<>();
            modelIds.put(getModuleId(mirModel), null);
            for (MIRTransformation trfm : (SortedSet<MIRTransformation>) (SortedSet) model.getTransformations()) {
                // Lookup runs with autoCreate true, so a missing scope or property type is created
                // and attached rather than returned as null; such a new type carries no values and
                // the positions read back as "".
                MIRPropertyType propertyType = fetchPropertyType(mirModel, trfm.getElementType(), PROPERTY_TYPE__SOURCE_POSITIONS, (byte) 0, PROPERTY_TYPE_USAGE__SOURCE_LOOKUP, "", "SQL_VARCHAR", true);
                String trfmPositions = getPropertyValueValue(propertyType, trfm);
                UILineageScriptEntity script2 = new UILineageScriptEntity();
                script2.setEntityId(new ObjectIdentifier(trfm.getModelId(), trfm.getObjectId()));
                if (trfmPositions != null && !trfmPositions.isEmpty()) {
                    // each position has the form <start,length,moduleId>
                    for (String position : trfmPositions.split(";")) {
                        if (position == null || position.isEmpty() || !position.startsWith("<") || !position.endsWith(">")) {
                            continue;
                        }
                        // Strips the angle brackets and splits on commas: "<10,5,7>" gives start
                        // 10, length 5, module 7.
                        String[] posComponents = position.substring(1, position.length() - 1).split(",");
                        // Malformed entries such as "<10,5>" or "<10,,7>" are skipped silently.
                        if (posComponents.length != 3 || posComponents[0].isEmpty() || posComponents[1].isEmpty() || posComponents[2].isEmpty()) {
                            continue;
                        }
                        // The range is added only after all three values parse, so one bad number
                        // drops the whole entry.
                        try {
                            Integer start = Integer.valueOf(posComponents[0]);
                            Integer length = Integer.valueOf(posComponents[1]);
                            Integer scriptModule = Integer.valueOf(posComponents[2]);
                            // The module id is parked as the object id of a placeholder identifier
                            // with model id 0, later replaced by the script's real id.
                            script2.getDependencyPositions().add(new UITextPosition(start, length, new ObjectIdentifier(0, scriptModule)));
                            // Registers the module for resolution; repeated ids keep their first
                            // place in the map.
                            modelIds.put(scriptModule, null);
                        } catch (NumberFormatException e) {
                            // ignore if the positions contain non-integer values
                        }
                    }
                }
                if (script2.getDependencyPositions().size() > 0) {
                    // The last valid range becomes the transformation's own position and the rest
                    // stay dependencies: for "<10,5,7>;<40,12,3>" the own position is (40,12) in
                    // module 3. Transformations without valid ranges are left out.
                    script2.setPosition((UITextPosition) script2.getDependencyPositions().remove(script2.getDependencyPositions().size() -1));
                    positions.add(script2);
                }
            }
            //resolve the scripts of the referenced modules
            if (modelIds.size() == 1) {
                int moduleId = getModuleId(mirModel);
                UILineageScript apexScript = new UILineageScript();
                apexScript.setScript(script);
                apexScript.setId(new ObjectIdentifier(mirModel.getModelId(), mirModel.getObjectId()));
                apexScript.setName(mirModel.getName());
                modelIds.put(moduleId, apexScript);
            }
            else
            if (modelIds.size() > 1) {
                ObjectDefinition[] allScriptModels;
                try {
                    // A failure to list the models aborts the command as a fault.
                    allScriptModels = session.getAllModels();
                } catch (WebServiceException e) {
                    throw new CommandFaultException(e);
                }
                for (ObjectDefinition objectDef : allScriptModels) {
                    // Only definitions of object type 283 are loaded and matched.
                    if (objectDef.getObjectType() != 283) {
                        continue;
                    }
                    // Each candidate is loaded with an identifier built from the definition's
                    // object id and 1, using the same type code as the main model.
                    MIRModel modelDef = session.getMirModel(new ObjectDefinition(new ObjectIdentifier(objectDef.getObjectId(), 1), (short) 218));
                    int moduleId = getModuleId(modelDef);
                    // Only referenced modules get a script; if several models share a module id,
                    // the last one listed wins. This model's own entry is filled only if it also
                    // appears in this list.
                    if (modelIds.containsKey(moduleId)) {
                        UILineageScript lineageScript = new UILineageScript();
                        lineageScript.setScript(getScript(modelDef)); 
                        lineageScript.setId(new ObjectIdentifier(modelDef.getModelId(), modelDef.getObjectId()));
                        lineageScript.setName(modelDef.getName());
                        modelIds.put(moduleId, lineageScript);
                    }
                }
            }
            for (UILineageScriptEntity uiScriptPosition : positions) {
                // The own position's module id is looked up; if that module stayed unresolved the
                // transformation is attached to no script and is left out.
                UILineageScript script3 = modelIds.get(uiScriptPosition.getPosition().getScriptId().getObjectId());
                if (script3 != null) {
                    uiScriptPosition.getPosition().setScriptId(script3.getId());
                    script3.getEntities().add(uiScriptPosition);
                    // An explicit iterator lets dependencies pointing at unresolved modules be
                    // removed during the walk.
                    Iterator<UITextPosition> iterator = uiScriptPosition.getDependencyPositions().iterator();
                    while (iterator.hasNext()) {
                        UITextPosition position = iterator.next();
                        UILineageScript script4 = modelIds.get(position.getScriptId().getObjectId());
                        if (script4 != null) {
                            position.setScriptId(script4.getId());
                        } else {
                            iterator.remove();
                        }
                    }
                }
            }
            // Unresolved modules (null values) are left out of the result.
            for (UILineageScript lineageScript : modelIds.values()) {
                if (lineageScript != null) { 
                    scripts.add(lineageScript);
                }
            }
        }
        return JsonUtil.serializeToJson(scripts);
    }

    /**
     * Reads a module id from the model's physical name, e.g. "42" gives 42, while an empty, null
     * or non-numeric name gives 0.
     */
    private int getModuleId(MIRModelObject model) {
        int moduleId = 0;
        if (model.getPhysicalName() != null && !model.getPhysicalName().isEmpty()) {
            try {
                moduleId = Integer.valueOf(model.getPhysicalName());
            } catch (NumberFormatException e) {}
        }
        return moduleId;
    }

    /**
     * Reads the model's "Script" property value, creating the property type on the model if it is
     * missing.
     */
    private String getScript(MIRModel mirModel) {
        MIRPropertyType propertyType = fetchPropertyType(mirModel, mirModel.getElementType(), PROPERTY_TYPE__SOURCE_CODE, (byte) 0, PROPERTY_TYPE_USAGE__SOURCE_LOOKUP, "", "SQL_VARCHAR", true);
        return getPropertyValueValue(propertyType, mirModel);
    }
    
    /**
     * Returns "" when the element has no value of that type; the stored value itself may still be
     * null, which the caller checks.
     */
    private static String getPropertyValueValue(MIRPropertyType propertyType, MIRElement element) {

        MIRPropertyValue propertyValue = getPropertyValue(propertyType, element);
        if (propertyValue != null) {
            return propertyValue.getValue();
        }
        return new String("");
    }

    /**
     * Matches by reference (==), so the type must be the same instance fetchPropertyType returns;
     * the first match wins and null means none.
     */
    private static MIRPropertyValue getPropertyValue(MIRPropertyType propertyType, MIRElement element) {
        MIRPropertyValue propertyValue;
        for(Iterator localIterator = element.getPropertyValueIterator(); localIterator.hasNext();) { 
            propertyValue = (MIRPropertyValue)localIterator.next();
            if (propertyValue.getPropertyType() == propertyType)
                return propertyValue;
        }
        return null;
    }
    
    /**
     * Public entry point without a default value; it delegates to _fetchPropertyType.
     */
    public static MIRPropertyType fetchPropertyType(MIRObject parentMirObject, short elementType, String propertyName, byte designLevel, String usage, String group, String dataType, boolean autoCreate)
    {
        return _fetchPropertyType(parentMirObject, elementType, propertyName, designLevel, usage, group, dataType, autoCreate, null);
    }
    
    /**
     * Finds the scope for elementType among the parent's scopes. Parents that are not a model,
     * repository or mapping model get null. A newly created scope is attached only to a model or
     * repository parent, though it is returned in each case.
     */
    private static MIRPropertyElementTypeScope fetchPropertyElementTypeScope(MIRObject parent, short elementType, boolean autoCreate)
    {
        Iterator it = null;
        MIRPropertyElementTypeScope propertyElementTypeScope = null;
        if ((parent instanceof MIRModel)) {
            it = ((MIRModel)parent).getPropertyElementTypeScopeIterator();
        } else if ((parent instanceof MIRRepository)) {
            it = ((MIRRepository)parent).getPropertyElementTypeScopeIterator();
        } else if ((parent instanceof MIRMappingModel)) {
            it = ((MIRMappingModel)parent).getPropertyElementTypeScopeIterator();
        } else {
            return null;
        }
        while (it.hasNext()) {
            propertyElementTypeScope = (MIRPropertyElementTypeScope)it.next();
            if (propertyElementTypeScope.getScope() == elementType) {
                return propertyElementTypeScope;
            }
        }
        if (autoCreate) {
            propertyElementTypeScope = new MIRPropertyElementTypeScope();
            propertyElementTypeScope.setScope(elementType);
            if ((parent instanceof MIRModel)) {
                ((MIRModel)parent).addPropertyElementTypeScope(propertyElementTypeScope);
            } else if ((parent instanceof MIRRepository)) {
                ((MIRRepository)parent).addPropertyElementTypeScope(propertyElementTypeScope);
            }
            return propertyElementTypeScope;
        }
        return null;
    }
    
    private static MIRPropertyType _fetchPropertyType(MIRObject parentMirObject, short elementType, String propertyName, byte propertyDesignLevel, String propertyUsage, String propertyGroup, String dataType, boolean autoCreate, String defaultValue)
    {
        // Without a scope (unsupported parent, or none found with autoCreate false) there is no
        // property type either.
        MIRPropertyElementTypeScope propertyElementTypeScope = fetchPropertyElementTypeScope(parentMirObject, elementType, autoCreate);
        if (propertyElementTypeScope == null) {
            return null;
        }
        Iterator it = null;
        MIRPropertyType propertyType = null;
        MIRPropertyType newPropertyType = null;
        it = propertyElementTypeScope.getPropertyTypeIterator();
        while (it.hasNext()) {
            propertyType = (MIRPropertyType)it.next();
            // Name, usage and group must all be equal for a type to count.
            if ((
                    propertyType.getName().compareTo(propertyName) == 0) && 
                    (propertyType.getUsage().compareTo(propertyUsage) == 0) && 
                    (propertyType.getGroup().compareTo(propertyGroup) == 0)) {
                // A type at design level 0 matches any request, and otherwise the levels must be
                // equal.
                if ((propertyType.getDesignLevel() == 0) || (propertyType.getDesignLevel() == propertyDesignLevel)) {
                    return propertyType;
                }
                // When level 0 is requested, a type at another level is remembered as a fallback;
                // the last such type wins.
                if (propertyDesignLevel == 0) {
                    newPropertyType = propertyType;
                }
            }
        }
        if (newPropertyType != null) {
            return newPropertyType;
        }
        // With no match, a new type is created and bound to the scope; it has the requested level,
        // usage, group and data type.
        if (autoCreate) {
            propertyType = new MIRPropertyType();
            propertyType.setName(propertyName);
            propertyType.setDesignLevel(propertyDesignLevel);
            propertyType.setUsage(propertyUsage);
            propertyType.setGroup(propertyGroup);
            propertyType.setDataType(dataType);
            propertyType.addPropertyElementTypeScope(propertyElementTypeScope);
            // An initial value is set only for a non-empty default; fetchPropertyType always
            // passes null.
            if ((defaultValue != null) && (defaultValue.length() != 0)) {
                propertyType.setInitialValue(defaultValue);
            }
            return propertyType;
        }
        return null;
    }
}
