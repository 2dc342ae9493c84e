/*
 * Adds source and target content ids to the configuration model. These sit beside the inherited
 * contentId and are set separately, so nothing ties the three ids together.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.mir.ObjectIdentifier;

public class SemanticMappingConfigurationModel extends ConfigurationModel
{
    private ObjectIdentifier sourceContentId;
    private ObjectIdentifier targetContentId;

    public ObjectIdentifier getSourceContentId()
    {
        return this.sourceContentId;
    }

    public void setSourceContentId(ObjectIdentifier sourceContentId)
    {
        this.sourceContentId = sourceContentId;
    }

    public ObjectIdentifier getTargetContentId()
    {
        return this.targetContentId;
    }

    public void setTargetContentId(ObjectIdentifier targetContentId)
    {
        this.targetContentId = targetContentId;
    }
}
