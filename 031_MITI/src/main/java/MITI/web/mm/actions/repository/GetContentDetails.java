/*
 * Gathers everything shown about one repository content object and returns it as a single JSON
 * object. The content entity is fetched once with a fixed set of attributes, and its entity type
 * id picks which UIContentDetails subclass to fill. The common fields are set first: name, type,
 * description, timestamps, path, stewards, labels, security grants and roles. Type-specific
 * sections follow through instanceof checks: harvesting settings, bridge and naming standards for
 * harvestable results, import flags and external viewer for external content, auto-archive for
 * physical data models, source and target contents for semantic mappings, and workflow settings
 * for glossaries. Service, license and remote-call failures all become CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.authorization.SecurityRole;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.server.services.integrationserver.impl.DataProfilingParametersSerializer;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.notification.impl.ImportNotification;
import MITI.server.services.repository.viewers.ExternalViewer;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIContentDetails;
import MITI.web.mm.models.entity.UIDocumentableContentDetails;
import MITI.web.mm.models.entity.UIExternalContentDetails;
import MITI.web.mm.models.entity.UIExternalViewer;
import MITI.web.mm.models.entity.UIGlossaryContentDetails;
import MITI.web.mm.models.entity.UIHarvestableContentDetails;
import MITI.web.mm.models.entity.UINamingStandards;
import MITI.web.mm.models.entity.UIPhysicalDataModelContentDetails;
import MITI.web.mm.models.entity.UISecurityGrant;
import MITI.web.mm.models.entity.UISemanticMappingContentDetails;
import MITI.web.mm.models.entity.UIWorkflowSettings;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetContentDetails extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(final HttpServletRequest req, final HttpServletResponse resp, final RequestParameters params, final MMServices servicesHandle, final SessionHandle sessionHandle, final MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        final ObjectIdentifier contentId = params.getRequiredObjectIdentifier("contentId");
        // The integration server handle is cast, through Object, to its internal type. This gives
        // access to getServerName and getMimbDriver, which the harvestable section uses.
        final IntegrationServerInternal integrationServer = (IntegrationServerInternal) (Object) servicesHandle.getIntegrationServer();
        try {
            // Each AttributeType built here serves twice: it is listed in the single getMirEntity
            // request, and it is later used as the key to read that value back from the returned
            // entity.
            final AttributeType descAttr = new AttributeType(65);
            final AttributeType dateCreatedAttr = new AttributeType(147);
            final AttributeType dateLastModifiedAttr = new AttributeType(225);
            final AttributeType nativeTypeAttr = new AttributeType(207);
            final AttributeType bridgeIdAttr = new AttributeType(382);
            final AttributeType notificationAttr = new AttributeType(515);
            final AttributeType dataProfilingParametersAttr = new AttributeType(519);
            final AttributeType lightweightFlag = new AttributeType(464);
            final AttributeType markNewVersionsAsDefaultFlag = new AttributeType(385);
            final AttributeType compareVersionsSetting = new AttributeType(520);
            final AttributeType copyDescriptionSetting = new AttributeType(524);
            final AttributeType propagateDocumentationSetting = new AttributeType(521);
            final AttributeType autoArchiveFlag = new AttributeType(516);
            final Entity contentEntity = servicesHandle.getRepository().getMirEntity(sessionHandle, contentId, new AttributeType[] { descAttr, dateCreatedAttr, dateLastModifiedAttr, nativeTypeAttr, bridgeIdAttr, notificationAttr,
                    dataProfilingParametersAttr, lightweightFlag, markNewVersionsAsDefaultFlag, autoArchiveFlag, compareVersionsSetting, copyDescriptionSetting, propagateDocumentationSetting });
            if (contentEntity == null) {
                // not found
                return null;
            }

            // Dispatch is on the entity type id, not the system type checked by other actions. Any
            // id not listed falls back to the base UIContentDetails.
            final int contentType = contentEntity.getEntityType().getId();
            final UIContentDetails contentRes;
            if (contentType == 308) { // MIMB external content
                contentRes = new UIExternalContentDetails();
            }
            else if (contentType == 350){ // RDBMS physical data model
                contentRes = new UIPhysicalDataModelContentDetails();
            }
            else if (contentType == 353) { // documentable content
                contentRes = new UIDocumentableContentDetails();
            }
            else if (contentType == 212) { // semantic mapping
            	contentRes = new UISemanticMappingContentDetails();
            }
            else if (contentType == 199) { // Glossary
            	contentRes = new UIGlossaryContentDetails();
            }
            else {
                // other
                contentRes = new UIContentDetails();
            }
            contentRes.setContentId(contentId);
            contentRes.setName(contentEntity.getName());
            // The stored type is the same entity type id used for the dispatch above, alongside
            // its display name.
            contentRes.setType(contentEntity.getEntityType().getId());
            contentRes.setDisplayType(contentEntity.getEntityType().getDisplayName());
            contentRes.setDescription(contentEntity.getStringValue(descAttr));

            // Both timestamps are stored as the numeric getTime() value of the date attributes
            // requested in the fetch above.
            contentRes.setCreationTime(contentEntity.getDateValue(dateCreatedAttr).getTime());
            contentRes.setModificationTime(contentEntity.getDateValue(dateLastModifiedAttr).getTime());
            contentRes.setPath(RepositoryHelper.getRepositoryObjectPath(sessionHandle, contentId));
            // Stewards
            final List<Grantee> stewards = java.util.Arrays.asList(servicesHandle.getAuthorization().getStewards(sessionHandle, contentId));
            for (final Grantee steward : stewards) {
                contentRes.getStewardIds().add(steward.getId());
            }
            // Labels (tags)
            final Collection<Label> labels = (Collection<Label>) (Collection) servicesHandle.getRepository().getLabels(sessionHandle, contentId);
            for (final Label label : labels) {
                contentRes.getLabels().add(label.getName());
            }
            // Security grants
            final List<SecurityGrant> securityGrants = java.util.Arrays.asList(servicesHandle.getAuthorization().listSecurityGrants(sessionHandle, contentId));
            for (final SecurityGrant securityGrant : securityGrants) {
                contentRes.getSecurityGrants().add(new UISecurityGrant(securityGrant));
            }
            // Security roles
            final SecurityRole[] roles = servicesHandle.getAuthorization().getSecurityRoles(sessionHandle, contentId);
            // Unlike grants, which are wrapped whole in UISecurityGrant, roles are reduced to
            // their ids.
            for (final SecurityRole role : roles) {
                contentRes.getSecurityRoles().add(role.getId());
            }

            // if harvestable content
            if (contentRes instanceof UIHarvestableContentDetails) {
                final UIHarvestableContentDetails harvestableRes = (UIHarvestableContentDetails) contentRes;
                // The stored bridge id is used both for the bridge lookup below and as the
                // fallback display name when that lookup finds nothing.
                final String bridgeId = contentEntity.getStringValue(bridgeIdAttr);
                harvestableRes.setBridgeId(bridgeId);
                harvestableRes.setNativeType(contentEntity.getStringValue(nativeTypeAttr));
                // The stored notification string is parsed by ImportNotification into three
                // separate flags, each of which is copied to the response.
                final ImportNotification notification = new ImportNotification((contentEntity.getStringValue(notificationAttr)));

                harvestableRes.setNotifyIfFailsForAnyReason(notification.isFailsForAnyReason());
                harvestableRes.setNotifyIfCompletesButThereAreNoChanges(notification.isCompletesButThereAreNoChanges());
                harvestableRes.setNotifyIfSucceedsBringingChanges(notification.isSucceedsBringingChanges());

                // link 899: the MIMB server assigned to the content
                final ObjectDefinition mimbServerWrapper = servicesHandle.getRepository().getUnaryLink(sessionHandle, contentId, (short) 899, null);
                harvestableRes.setServerId(mimbServerWrapper);
                // With no assigned server, the name is the literal "None" and neither the driver
                // nor the bridge lookup is attempted. The bridge name then falls back to the raw
                // bridge id.
                harvestableRes.setServerName(mimbServerWrapper != null ? integrationServer.getServerName(sessionHandle, mimbServerWrapper) : "None");

                final RemoteMimbDriver mimbDriver = mimbServerWrapper != null ? integrationServer.getMimbDriver(sessionHandle, mimbServerWrapper) : null;
                final GetBridgeSpecsResponseModelBridge modelBridge = mimbDriver != null ? getModelBridge(mimbDriver, bridgeId) : null;
                if (modelBridge != null) {
                    harvestableRes.setBridgeName(modelBridge.getBridge().getDisplayName());
                    final boolean isDataProfiling = modelBridge.getBridge().isIsDataProfile();
                    // Profiling is reported as available only when the bridge supports it and the
                    // content type is 308. For example, type 350 with a profiling bridge gives
                    // false.
                    harvestableRes.setWithDataProfiling(contentEntity.getEntityType().getId() == 308 && isDataProfiling);
                    // Saved profiling parameters are read whenever the bridge supports profiling,
                    // whatever the content type, so a type 350 result can carry row counts while
                    // withDataProfiling is false.
                    if(isDataProfiling) {
                        final String dataProfParamXml = contentEntity.getStringValue(dataProfilingParametersAttr);
                        // A null or empty XML value means no saved parameters, which leaves the
                        // enable flag and both row counts unset.
                        final DataProfilingParameters dataProfParams = dataProfParamXml != null && !dataProfParamXml.isEmpty() ? DataProfilingParametersSerializer.fromXml(dataProfParamXml) : null;
                        if (dataProfParams != null) {
                            harvestableRes.setEnableDataProfiling(dataProfParams.isEnabled());
                            harvestableRes.setSampleRowCount(dataProfParams.getSampleRowCount());
                            harvestableRes.setProfilingRowCount(dataProfParams.getProfilingRowCount());
                        }
                    }
                }
                else {
                    harvestableRes.setBridgeName(bridgeId);
                }

                NamingStandards namingStandards = null;
                // Naming standards come from the documenter service for type 308 and from the
                // physical data model service for type 350. Any other harvestable type gets none.
                if (contentEntity.getEntityType().getId() == 308) {
                    namingStandards = servicesHandle.getDocumenter().getNamingStandards(sessionHandle, contentId);
                }
                else if (contentEntity.getEntityType().getId() == 350) {
                    namingStandards = servicesHandle.getPhysicalDataModel().getNamingStandards(sessionHandle, contentId);
                }
                if (namingStandards != null) {
                    final UINamingStandards uinamingStandards = new UINamingStandards(namingStandards);
                    // The category reference held by the standards is resolved separately into a
                    // UI entity through ExplorerHelper and attached to the wrapper.
                    uinamingStandards.setCategoryEntity(ExplorerHelper.getUIStableEntity(servicesHandle, namingStandards.getCategory()));
                    harvestableRes.setNamingStandards(uinamingStandards);
                }
            }

            if (contentRes instanceof UIExternalContentDetails) {
                final UIExternalContentDetails externalContentRes = (UIExternalContentDetails) contentRes;
                // These five flags come from attributes included in the single fetch above. The
                // external viewer is the only extra repository call in this section.
                externalContentRes.setLightweight(contentEntity.getBooleanValue(lightweightFlag));
                externalContentRes.setMarkNewVersionsAsDefault(contentEntity.getBooleanValue(markNewVersionsAsDefaultFlag));
                externalContentRes.setCompareVersions(contentEntity.getBooleanValue(compareVersionsSetting));
                externalContentRes.setCopyDescription(contentEntity.getBooleanValue(copyDescriptionSetting));
                externalContentRes.setPropagateDocumentation(contentEntity.getBooleanValue(propagateDocumentationSetting));

                final ExternalViewer ev = servicesHandle.getRepository().getExternalViewer(sessionHandle, contentId);
                // Without a viewer, the external viewer field is simply left unset.
                if(ev != null) {
                	externalContentRes.setExternalViewer(new UIExternalViewer(ev.getDescription(), ev.getUrl()));
                }
            }
            if(contentRes instanceof UIPhysicalDataModelContentDetails) {
                ((UIPhysicalDataModelContentDetails)contentRes).setAutoArchive(contentEntity.getBooleanValue(autoArchiveFlag));
            }
            if(contentRes instanceof UISemanticMappingContentDetails) {
            	UISemanticMappingContentDetails smContentRes = (UISemanticMappingContentDetails) contentRes;
                // Source and target are read from the default-or-latest version, not from the
                // content object itself. If there is no version, both stay unset.
                final ObjectIdentifier versionId =  servicesHandle.getRepository().getDefaultOrLatestVersion(sessionHandle, contentId);
                if(versionId != null) {
                	// The boolean argument chooses the side: true is used for the source content
                	// id and false for the target.
                	final ObjectIdentifier sourceContentId = servicesHandle.getSemanticMapping().getContentId(sessionHandle, versionId, true);
                	final ObjectIdentifier targetContentId = servicesHandle.getSemanticMapping().getContentId(sessionHandle, versionId, false);
                	smContentRes.setSourceContent(MMRepositoryHelper.getContent(sessionHandle, sourceContentId));
                	smContentRes.setTargetContent(MMRepositoryHelper.getContent(sessionHandle, targetContentId));
                }
            }

            if(contentRes instanceof UIGlossaryContentDetails) {
                ((UIGlossaryContentDetails)contentRes).setWorkflowSettings(new UIWorkflowSettings(servicesHandle.getGlossary().getWorkflowSettings(sessionHandle, contentId)));
            }

            return JsonUtil.serializeToJson(contentRes);
        }
        catch (AuthorizationException | AuthenticationException | ServiceException | RemoteException | LicenseException e) {
            // RemoteException can come from the remote driver work, which includes getModelBridge,
            // since that method declares it.
            throw new CommandFaultException(e);
        }
    }

    /**
     * Requests the import bridge specs for modelBridgeId from the driver and scans the returned
     * entries. It returns the first one whose bridge id equals modelBridgeId exactly, or null when
     * none match.
     */
    private GetBridgeSpecsResponseModelBridge getModelBridge(final RemoteMimbDriver mimbDriver, final String modelBridgeId) throws MimbAgentFault, MimbErrorResponse, RemoteException {
        GetBridgeSpecsResponseModelBridge modeBridgeRes;
        for (final GetBridgeSpecsResponseModelBridge mb : mimbDriver.getBridgeSpecs(modelBridgeId, DirectionType.IMPORT).getModelBridge()) {
            if (mb.getBridge().getId().equals(modelBridgeId)) {
                modeBridgeRes = mb;
                return modeBridgeRes;
            }
        }
        modeBridgeRes = null;
        return modeBridgeRes;
    }
}
