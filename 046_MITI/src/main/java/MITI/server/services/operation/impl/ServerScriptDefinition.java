/*
 * Script definition for server-run operations, built from a file, from a name and lines, or from
 * explicit metadata. The file constructor loads the lines, picks out a header enclosed by start
 * and end marker comments, and runs it through an OperationShell so that defineScriptMetadata can
 * fill in this definition. isLatest later tells the script list whether the file has changed since
 * loading.
 */
package MITI.server.services.operation.impl;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.rhino.Util;
import MITI.server.services.operation.ScriptDefinition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ServerScriptDefinition extends ScriptDefinition {
	
	public static final String[] DEFAULT_EVENTS = new String[] {
		"OnCreateChild",
		"OnUpdate",
		"OnDelete",
		"Schedule",
		"OnDemand"
	};
	
	private File file = null;

	protected ServerScriptDefinition(String name, List<String> lines) {
		setName(name);
		if (lines != null) {
			setLines(lines.toArray(new String[lines.size()]));
		}
	}
	
	protected ServerScriptDefinition(String name, String description,
			String threadClassName, short[] objectTypes, String[] eventTypes) {
		setName(name);
		setDescription(description);
		setOperationThreadClassName(threadClassName);
		setObjectTypes(objectTypes);
		setEventTypes(eventTypes);
		setMitiScript(true);
	}

	public ServerScriptDefinition(File file) throws IOException {
		
		this(file.getName(), Util.loadScriptLines(new FileInputStream(file)));
		// The file is set before the header run below, because the context factory reads it from
		// this definition when it creates the context.
		this.file = file;
		this.setLastModificationTime(file.lastModified());
		ArrayList<String> metaDataLines = new ArrayList<String>();
		// State 0 means no start marker seen, 1 inside the header, 2 closed, and -1 malformed; -1
		// sticks once a second start or an unmatched end sets it. For START, a, b, END the
		// collected lines are START, a and b.
		int scriptDefinitionMetadataState = 0;
		if (getLines() != null) {
			for (String line: getLines()) {
				if (line != null) {
					if (line.trim().equals("//__SCRIPT_DEFINITION_METADATA_START__")) {
						if (scriptDefinitionMetadataState == 0) {
							scriptDefinitionMetadataState = 1;
						} else {
							scriptDefinitionMetadataState = -1;
						}
					}
				}
				if (line != null) {
					if (line.trim().equals("//__SCRIPT_DEFINITION_METADATA_END__")) {
						if (scriptDefinitionMetadataState == 1) {
							scriptDefinitionMetadataState = 2;
						} else {
							scriptDefinitionMetadataState = -1;
							
						}
					}
				}
				if (scriptDefinitionMetadataState == 1) {
					metaDataLines.add(line);
				}
			}
		}
		if (scriptDefinitionMetadataState == 2) {
			// Script definition is fully in place
			metaDataLines.add("defineScriptMetadata(getScriptDefinition());");
			// Run the metadata header to fill in this definition
			OperationShell shell = new OperationShell(null, null, null, this);
			shell.runScriptLines(metaDataLines, getName() + " [Header]");
			// Default events apply when the header set none, just as they do when no valid header
			// exists.
			if (getEventTypes() == null) {
				setEventTypes(DEFAULT_EVENTS);
			}
		} else {
			// Script definition is not present
			OPER.WRN_DIDNT_FIND_SCRIPT_METADATA.log(getName());
			setEventTypes(DEFAULT_EVENTS);
		}

	}

	public boolean isLatest() {
		// Definitions without a file count as current; file-based ones are stale once the file's
		// modification time differs from the time stored at load.
		if (file == null) {
			return true;
		} else {
			return file.lastModified() == getLastModificationTime();
		}
	}
	
	@Override
	public File getFile() {
		return file;
	}

}
