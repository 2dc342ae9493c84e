package MITI.web.common.models.lineage;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A script the lineage shows: its model, name and text, and the objects defined in it.
 */
public class UILineageScript {
	private ObjectIdentifier id;
	private String name;
	private String script;
	private List<UILineageScriptEntity> entities = new ArrayList<UILineageScriptEntity>();

	public ObjectIdentifier getId() {
		return id;
	}

	public void setId(ObjectIdentifier id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public List<UILineageScriptEntity> getEntities() {
		return entities;
	}
}
