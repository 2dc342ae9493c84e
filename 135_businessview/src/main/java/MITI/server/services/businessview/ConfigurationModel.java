/*
 * Mutable bean describing a piece of content being configured. It holds content, version and
 * entity identifiers, int type codes for content, entity and model, a name, profile ids, edit
 * flags, security roles and steward, naming-standard and learning flags. Each getter returns the
 * stored field and each setter overwrites it without any check, so nulls and any int values pass
 * through. GlossaryConfigurationModel and SemanticMappingConfigurationModel extend it with their
 * own fields.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Configuration model
 */
public class ConfigurationModel
{
    /**
     * Three separate identifiers, for the content, its version and an entity. Content and entity
     * each carry an int type code, while the version is typed by VersionType instead.
     */
    private ObjectIdentifier contentId;
    private int contentType;
    private String contentDisplayType;
    private String contentNativeType;
    private ObjectIdentifier versionId;
    private ObjectIdentifier entityId;
    private int entityType;
    private String name;
    /**
     * This single id and the businessProfileIds array are set separately. The class does not
     * require the single id to appear in the array.
     */
    private int businessProfileId;
    private int technicalProfileId;
    /**
     * Both int arrays are stored by reference, and a null array is accepted.
     */
    private int[] businessProfileIds;
    private int modelType;
    /**
     * modelEditable and readOnly are independent flags, and the class lets both be true at once,
     * so callers decide how they combine.
     */
    private boolean modelEditable;
    private boolean readOnly;
    private VersionType versionType;
    private int[] securityRoles;
    private boolean currentUserSteward;
    /**
     * Both start false, the same value the other booleans get from Java's defaults.
     */
    private boolean withNamingStandards = false;
    private boolean learning = false;

    public ObjectIdentifier getContentId()
    {
        return this.contentId;
    }

    public void setContentId(ObjectIdentifier contentId)
    {
        this.contentId = contentId;
    }

    public int getContentType()
    {
        return this.contentType;
    }

    public void setContentType(int contentType)
    {
        this.contentType = contentType;
    }

    public String getContentDisplayType()
    {
        return this.contentDisplayType;
    }

    public void setContentDisplayType(String contentDisplayType)
    {
        this.contentDisplayType = contentDisplayType;
    }

    public String getContentNativeType()
    {
        return this.contentNativeType;
    }

    public void setContentNativeType(String contentNativeType)
    {
        this.contentNativeType = contentNativeType;
    }

    public ObjectIdentifier getVersionId()
    {
        return this.versionId;
    }

    public void setVersionId(ObjectIdentifier versionId)
    {
        this.versionId = versionId;
    }

    public ObjectIdentifier getEntityId()
    {
        return this.entityId;
    }

    public void setEntityId(ObjectIdentifier entityId)
    {
        this.entityId = entityId;
    }

    public int getEntityType()
    {
        return this.entityType;
    }

    public void setEntityType(int entityType)
    {
        this.entityType = entityType;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getTechnicalProfileId()
    {
        return this.technicalProfileId;
    }

    public void setTechnicalProfileId(int technicalProfileId)
    {
        this.technicalProfileId = technicalProfileId;
    }

    public int getBusinessProfileId()
    {
        return this.businessProfileId;
    }

    public void setBusinessProfileId(int businessProfileId)
    {
        this.businessProfileId = businessProfileId;
    }

    public int[] getBusinessProfileIds()
    {
        return this.businessProfileIds;
    }

    /**
     * The array is not copied, so later writes to the caller's array change what
     * getBusinessProfileIds returns.
     */
    public void setBusinessProfileIds(int[] businessProfileIds)
    {
        this.businessProfileIds = businessProfileIds;
    }

    public int getModelType()
    {
        return this.modelType;
    }

    public void setModelType(int modelType)
    {
        this.modelType = modelType;
    }

    public boolean isModelEditable()
    {
        return this.modelEditable;
    }

    public void setModelEditable(boolean modelEditable)
    {
        this.modelEditable = modelEditable;
    }

    public boolean isReadOnly()
    {
        return this.readOnly;
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public VersionType getVersionType()
    {
        return this.versionType;
    }

    public void setVersionType(VersionType versionType)
    {
        this.versionType = versionType;
    }

    public int[] getSecurityRoles()
    {
        return this.securityRoles;
    }

    /**
     * Stored as given, with no copy; a caller changing the array afterwards changes these roles
     * too.
     */
    public void setSecurityRoles(int[] securityRoles)
    {
        this.securityRoles = securityRoles;
    }

    public boolean isCurrentUserSteward()
    {
        return currentUserSteward;
    }

    public void setCurrentUserSteward(boolean currentUserSteward)
    {
        this.currentUserSteward = currentUserSteward;
    }

    public boolean isWithNamingStandards()
    {
        return withNamingStandards;
    }

    public void setWithNamingStandards(boolean withNamingStandards)
    {
        this.withNamingStandards = withNamingStandards;
    }

    public boolean isLearning()
    {
        return learning;
    }

    public void setLearning(boolean learning)
    {
        this.learning = learning;
    }
}
