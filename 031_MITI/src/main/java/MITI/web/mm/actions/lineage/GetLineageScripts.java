package MITI.web.mm.actions.lineage;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.lineage.UILineageScript;
import MITI.web.common.models.lineage.UILineageScriptEntity;
import MITI.web.common.models.lineage.UITextPosition;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Collects the scripts a model's dependency positions refer to. Each dependent entity and its
 * positions are attached to the script of the module they point at.
 */
public class GetLineageScripts extends AbstractJsonAuthenticatedAction {
	
	private static AttributeType attrModuleId = AttributeSystemType.PHYSICAL_NAME;
	private static AttributeType attrScript = new AttributeType(442000005);
	private static AttributeType attrPositions = new AttributeType(442000006);

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mm, SessionHandle sh, MMSession ms)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier configId = params.getObjectIdentifier("configId");
		ObjectIdentifier modelId = params.getObjectIdentifier("modelId");
		
		try {
			Entity modEnt = mm.getRepository().getTechnicalEntity(sh, modelId, new AttributeType[] {attrScript, attrModuleId});
			// A model without script text yields an empty JSON list.
			if(modEnt == null || modEnt.getAttribute(attrScript) == null) return JsonUtil.serializeToJson(Collections.EMPTY_LIST);
			//make an ordered map by id to keep the ids in the same order as the dependency script
			Map<Integer, UILineageScript> moduleIdMap = new LinkedHashMap<Integer, UILineageScript>();
			// The model's own module id goes in first, so a map of size 1 below means no other
			// module was referenced.
			moduleIdMap.put(modEnt.getIntValue(attrModuleId), null);
	
			@SuppressWarnings("unchecked")
			List<Relationship> rels = java.util.Arrays.asList(mm.getRepository().listAllTechnicalRelationships(sh, modelId, new AttributeType[] {attrPositions, attrModuleId}));
			List<UILineageScriptEntity> dependentEntities = new ArrayList<UILineageScriptEntity>();//this is all entities that are dependent on another
	
			for(Relationship rel : rels) {
				UILineageScriptEntity ent = new UILineageScriptEntity();
				ent.setEntityId(rel.getEntity().getId());
				String str = rel.getEntity().getStringValue(attrPositions);
				if(str != null && !str.isEmpty()) {
					// Example: "<12,4,7>;<30,1,9>" yields positions (line 12, col 4, module 7) and
					// (line 30, col 1, module 9). Entries without angle brackets, with other than
					// three parts, or with non-numeric parts are skipped.
					String[] posStr = str.split(";");
					for(String s : posStr) {
						if(s == null || s.isEmpty()) continue;
						if(s.startsWith("<") && s.endsWith(">")) {
							s = s.substring(1, s.length() - 1);
							String[] coords = s.split(",");
							if(coords.length != 3 || coords[0].isEmpty() || coords[1].isEmpty() || coords[2].isEmpty()) continue;
							try {
								int line = Integer.valueOf(coords[0]);
								int col = Integer.valueOf(coords[1]);
								int modId = Integer.valueOf(coords[2]);//module id, not object id
	
								// The module id is held in the object-id slot of a temporary
								// identifier until it can be swapped for a real script id.
								ent.getDependencyPositions().add(new UITextPosition(line, col, new ObjectIdentifier(0, modId)));
								moduleIdMap.put(modId, null);
							} catch(NumberFormatException nfe) {
								continue; //skip positions that cannot be parsed into numbers
							}
						}
					}
				}
				if(ent.getDependencyPositions().size() > 0) {
					// In the example above, (30,1,9) becomes the entity's own position and
					// (12,4,7) stays as a dependency. Entities with no parsed position are
					// dropped.
					ent.setPosition(ent.getDependencyPositions().remove(ent.getDependencyPositions().size() - 1));//pop the last position off, it is the position in the new script
					dependentEntities.add(ent);
				}
			}
			//now in moduleIdMap we need to combine these with ONE AND ONLY ONE actual script from the database.
			//prefer the script that is in the model.
			//next choice is to use the version in the current configuration.
			if(moduleIdMap.size() == 1) {//if the only module is us
				int modId = modEnt.getIntValue(attrModuleId);
				UILineageScript arsBob = new UILineageScript();
				arsBob.setScript(modEnt.getStringValue(attrScript));
				arsBob.setId(modEnt.getId());
				arsBob.setName(modEnt.getName());
				moduleIdMap.put(modId, arsBob);
			} else if(moduleIdMap.size() > 1 && configId != null) {
				//get the configuration and find one that matches
				ObjectIdentifier ver = mm.getRepository().getContextVersionId(sh, configId, modelId);
				//without a version, only the entities where we know the module id are returned
				if(ver != null) {
					for(Entity scEnt : mm.getRepository().listBusinessEntities(sh, ver, null, new int[] {442000015}, 
														new AttributeType[] {attrScript, attrModuleId}, Page.ALL)) {
						int modId = scEnt.getIntValue(attrModuleId);
						// Scripts of modules no position refers to are ignored. If two entities
						// share a module id, the later one replaces the earlier.
						if(!moduleIdMap.containsKey(modId)) continue;
						UILineageScript arsBob = new UILineageScript();
						arsBob.setScript(scEnt.getStringValue(attrScript));
						arsBob.setId(scEnt.getId());
						arsBob.setName(scEnt.getName());
						moduleIdMap.put(modId, arsBob);
					}
				}
			}
	
			//now group the scripts with the entities, since we know the modId
			for(UILineageScriptEntity ent : dependentEntities) {
				// An entity whose module has no resolved script is left out of the output
				// entirely.
				UILineageScript script = moduleIdMap.get(ent.getPosition().getScriptId().getObjectId());
				if(script == null) continue;
				ent.getPosition().setScriptId(script.getId());
				script.getEntities().add(ent);
				//now fix all the dependencies
				for(Iterator<UITextPosition> it = ent.getDependencyPositions().iterator(); it.hasNext(); ) {
					UITextPosition depScript = it.next();
					UILineageScript mapped = moduleIdMap.get(depScript.getScriptId().getObjectId());
					if(mapped == null) {
						// Dependencies on unresolved modules are dropped, so every remaining
						// position carries a real script id.
						it.remove();
						continue;
					}
					depScript.setScriptId(mapped.getId());
				}
			}
			
			List<UILineageScript> scripts = new ArrayList<UILineageScript>();
			// Modules still mapped to null are skipped. The output keeps the insertion order of
			// the module ids.
			for(UILineageScript s : moduleIdMap.values()) {
				if(s != null) {
					scripts.add(s);
				}
			}
			return JsonUtil.serializeToJson(scripts);
		} catch (AuthorizationException | ServiceException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
	}

}
