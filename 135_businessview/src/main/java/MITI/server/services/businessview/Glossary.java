package MITI.server.services.businessview;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Glossary data
 */
public class Glossary
{
    private ObjectIdentifier glossaryModelId;
    private String glossaryName;
    /**
     * The true default applies only to the no-argument constructor; the three-argument one always
     * overwrites it with isEditable.
     */
    private boolean glossaryEditable = true;

    public Glossary(ObjectIdentifier glossaryModelId, String glossaryName, boolean isEditable)
    {
        this.glossaryModelId = glossaryModelId;
        this.glossaryName = glossaryName;
        this.glossaryEditable = isEditable;
    }

    /**
     * Leaves id and name null and the glossary editable.
     */
    public Glossary()
    {
    }

    /**
     * Id of glossary this entity is part of
     *
     * @return glossary model object id
     */
    public ObjectIdentifier getGlossaryModelId()
    {
        return glossaryModelId;
    }

    public void setGlossaryModelId(ObjectIdentifier glossaryModelId)
    {
        this.glossaryModelId = glossaryModelId;
    }

    /**
     * Name of glossary this entity is part of
     *
     * @return name of glossary this entity is part of
     */
    public String getGlossaryName()
    {
        return glossaryName;
    }

    public void setGlossaryName(String glossaryName)
    {
        this.glossaryName = glossaryName;
    }

    /**
     * If true, current user is allowed to edit entities in glossary
     *
     * @return if true, current user is allowed to edit entities in glossary
     */
    public boolean isGlossaryEditable()
    {
        return glossaryEditable;
    }

    public void setGlossaryEditable(boolean glossaryEditable)
    {
        this.glossaryEditable = glossaryEditable;
    }
}
