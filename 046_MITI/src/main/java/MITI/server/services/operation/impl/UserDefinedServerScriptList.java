/*
 * Static registry of server script definitions, indexed by name and by absolute file path. init
 * sets the script directory, and each lookup first runs refresh, which rescans that directory for
 * .js files, reloads new or changed ones and drops those whose file has disappeared. build adds
 * metadata-only definitions by name alone, so the removal pass, which walks only the file index,
 * never visits them. getScriptList filters the name index by object type and event.
 */
package MITI.server.services.operation.impl;

import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIR_Object;
import MITI.server.services.operation.ScriptDefinition;
import MITI.server.services.operation.ScriptDoesNotExistException;
import MITI.server.services.operation.impl.thread.operations.SchedulableServerOperationThread;
import MITI.util.reflect.ReflectUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class UserDefinedServerScriptList {

	private static File scriptDir = null;
	
	private static HashMap<String, ServerScriptDefinition> scriptsByName = new HashMap<String, ServerScriptDefinition>();
	private static HashMap<String, ServerScriptDefinition> scriptsByFile = new HashMap<String, ServerScriptDefinition>();
	
	public static synchronized void init(File scriptDir) {
		UserDefinedServerScriptList.scriptDir = scriptDir;
		ReflectUtil.listSubclasses(SchedulableServerOperationThread.class);
	}

	public static ServerScriptDefinition build(String name, String description,
			String threadClassName, short[] matchObjectTypes, String[] events) {
		ServerScriptDefinition scriptDefinition = new ServerScriptDefinition(name, description, threadClassName, matchObjectTypes, events);
		scriptsByName.put(name, scriptDefinition);
		return scriptDefinition;
	}

	/**
	 * An object type of 0, or a definition without object types, matches any type; otherwise one
	 * listed type must satisfy MIR_Object.isInstanceOf. Events match the same way when the event
	 * is null or the definition has no events. Results follow ScriptDefinition's natural ordering
	 * in the TreeSet.
	 */
	public static synchronized Set<ScriptDefinition> getScriptList(short mimb_object_type, String event) throws IOException {
		refresh();
		TreeSet<ScriptDefinition> result = new TreeSet<ScriptDefinition>();
		Set<String> names = scriptsByName.keySet();
		for (String name: names) {
			ServerScriptDefinition def = scriptsByName.get(name);
			boolean objectTypeMatches = true;
			if ((def.getObjectTypes() != null) && (mimb_object_type != 0)) {
				objectTypeMatches = false;
				short[] objectTypes = def.getObjectTypes();
				for (short objectType : objectTypes) {
					if (MIR_Object.isInstanceOf(mimb_object_type, objectType)) {
						objectTypeMatches = true;
						break;
					}
				}
			}
			boolean eventMatches = true;
			if ((def.getEventTypes() != null) && (event != null)) {
				eventMatches = false;
				String[] events = def.getEventTypes();
				for (String e : events) {
					if (event.equals(e)) {
						eventMatches = true;
						break;
					}
				}
			}
			if (objectTypeMatches && eventMatches) {
				result.add(def);
			}
		}
		return result;
	}

	public static ServerScriptDefinition getScriptDefinition(String name) throws ScriptDoesNotExistException, IOException {
		refresh();
		ServerScriptDefinition scriptDef = scriptsByName.get(name);
		if (scriptDef == null) {
			// Unknown names, including scripts whose file refresh has just dropped, throw
			// ScriptDoesNotExistException.
			throw new ScriptDoesNotExistException(OPER.ERR_USER_DEFINED_SCRIPT_DOES_NOT_EXIST.getMessage(name));
		} else {
			return scriptDef;
		}
	}

	private static synchronized void refresh() throws IOException {
		refresh(scriptDir);
		// Removals are collected first and applied after the loop, since removing entries while
		// iterating the entry set would throw ConcurrentModificationException.
		ArrayList<ServerScriptDefinition> removedDefinitions = new ArrayList<ServerScriptDefinition>();
		Set<Map.Entry<String, ServerScriptDefinition>> entrySet = scriptsByFile.entrySet();
		for (Map.Entry<String, ServerScriptDefinition> entry : entrySet) {
			ServerScriptDefinition scriptDefinition = entry.getValue();
			File file = scriptDefinition.getFile();
			if (!file.exists()) {
				removedDefinitions.add(scriptDefinition);
			}
		}
		for (ServerScriptDefinition scriptDefinition : removedDefinitions) {
			scriptsByName.remove(scriptDefinition.getName());
			scriptsByFile.remove(scriptDefinition.getFile().getAbsolutePath());
		}
	}

	private static void refresh(File file) throws IOException {
		// A null directory, as before init, makes the scan do nothing.
		if (file == null) {
			return;
		}
		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			// listFiles returns null on an I/O error, and that directory is then skipped.
			if (childFiles == null) {
				return;
			}
			for (File childFile: childFiles) {
				refresh(childFile);
			}
		} else if (file.isFile() && file.getName().endsWith(".js")) {
			// Only regular files ending in .js are loaded; all other entries are ignored.
			getLatestScriptDefinition(file);
		}
	}

	private static ServerScriptDefinition getLatestScriptDefinition(
			File file) throws IOException {
		ServerScriptDefinition scriptDefinition = scriptsByFile.get(file.getAbsolutePath());
		// Reloads when the path is unknown or its file's modification time has changed, and
		// otherwise reuses the cached definition.
		if ((scriptDefinition == null) || !scriptDefinition.isLatest()) {
			OPER.MSG_LOADING_SCRIPT_DEFINTION.log(file.getAbsolutePath());
			ServerScriptDefinition newScriptDefinition = new ServerScriptDefinition(file);
			// The file constructor names the definition after the file, so a null name can only
			// come from the header run; cutting the three-character .js suffix turns report.js
			// into report.
			if (newScriptDefinition.getName() == null) {
				String name = file.getName();
				newScriptDefinition.setName(name.substring(0, name.length() - 3));
			}
			if ((scriptDefinition != null) && !newScriptDefinition.getFile().getName().equals(scriptDefinition.getFile().getName())) {
				OPER.WRN_TWO_SCRIPT_FILES_DEFINE_SAME_SCRIPT_NAME.log(
						scriptDefinition.getFile().getName(), newScriptDefinition.getFile().getName(), newScriptDefinition.getName());
			}
			// When two files yield the same name, the one loaded last replaces the other in
			// scriptsByName, while both keep their path entries.
			scriptsByName.put(newScriptDefinition.getName(), newScriptDefinition);
			scriptsByFile.put(file.getAbsolutePath(), newScriptDefinition);
			scriptDefinition = newScriptDefinition;
		}
		return scriptDefinition;
	}

}
