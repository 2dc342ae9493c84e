/*
 * Copies a script definition's name, description and mitiScript flag in the constructor and
 * exposes them read-only, with no setters.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.operation.ScriptDefinition;

/**
 * A user script offered in a menu: its name and description.
 */
public class UIScript {
    private String name;
    private String description;
    private boolean mitiScript;

    public UIScript(ScriptDefinition script) {
        this.name = script.getName();
        this.description = script.getDescription();
        // Taken from ScriptDefinition.isMitiScript as it is; nothing here acts on the flag.
        this.mitiScript = script.isMitiScript();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isMitiScript() {
        return mitiScript;
    }
}
