/*
 * Collects the filter choices for the contents of a configuration: content types, stewards and
 * label names. The configuration's own contents are walked first. Then come the relationships of
 * the folder two levels above it, adding related contents that pass type checks and are not
 * already listed. TreeSets drop repeats as values arrive, and the lists in UIContentFilterSettings
 * are sorted before serializing to JSON. Every service failure becomes CommandFaultException.
 */
package MITI.web.mm.actions.config;

import MITI.sdk.MIR_Object;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.configuration.ConfigContent;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIContentFilterSettings;
import MITI.web.mm.models.entity.UIContentType;
import MITI.web.mm.models.entity.UIGrantee;

import java.text.Collator;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Get all  filter settings for the stitching section.
 */
public class GetContentsFilterSettings extends AbstractJsonAuthenticatedAction 
{
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parms,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException 
	{
		ObjectIdentifier configId = parms.getRequiredObjectIdentifier("configId");

		// get all config content info associated with the configId
		ConfigContent[] configContents;
		
		// Content ids only tell the second pass which related contents are already in the
		// configuration; they are not sent back. Without a comparator each TreeSet uses natural
		// ordering, so UIContentType and Grantee must be Comparable.
		Set<ObjectIdentifier> availableContentIds = new TreeSet<ObjectIdentifier>();
		Set<UIContentType> availableContentTypes = new TreeSet<UIContentType>();
		Set<Grantee> availableStewards = new TreeSet<Grantee>();
		Set<String> availableLabels = new TreeSet<String>();
		
		try 
		{
			// This call passes the services' session id rather than the request handle used by the
			// later calls.
			configContents = services.getConfiguration().listConfigContents(services.getSessionId(), configId, true);
			for (ConfigContent cc : configContents) 
			{
				availableContentIds.add(cc.getExternalContentId());
				availableContentTypes.add(new UIContentType(cc.getObjectType(),cc.getNativeType()));
				// Stewards and labels take two service calls per content, so cost grows with the
				// number of contents.
				for (Grantee steward : services.getAuthorization().getStewards(handle, cc.getExternalContentId())) {
					availableStewards.add(steward);
				}
				for (Label label : (Collection<Label>) (Collection) services.getRepository().getLabels(handle, cc.getExternalContentId())) {
					availableLabels.add(label.getName());
				}
			}
			
			// for model connections we need to know the parent folder of the model
			Entity parentModelFolder = services.getRepository().getParentMirEntity(handle, configId, new AttributeType[0]);
			Entity grandParent = services.getRepository().getParentMirEntity(handle, parentModelFolder.getId(), new AttributeType[0]);
			AttributeType FALSE_IF = new AttributeType(207);
			Relationship[] rels=services.getRepository().listMirRelationships(handle, grandParent.getId(), new int[]{893, 890}, new AttributeType[]{FALSE_IF});
			for(Relationship rel:rels){
				Entity contentEntity=rel.getEntity();
				// Related entities of type 157 or 168 are skipped, as are those not an instance of
				// 159 and those already among the configuration contents; the rest add their type
				// with its native id, their stewards and their labels.
				if(contentEntity.getEntityType().getId()==157|| contentEntity.getEntityType().getId()==168){
					continue;
				}
				if( MIR_Object.isInstanceOf((short)contentEntity.getEntityType().getId(),(short)159) == false) continue;
				if(availableContentIds.contains(contentEntity.getId())){
					continue;
				}
				// These ids are not added to availableContentIds, so a content reached by two
				// relationships is processed twice; the sets still keep repeats out of the output.
				availableContentTypes.add(new UIContentType(contentEntity.getEntityType().getId(),contentEntity.getStringValue(AttributeSystemType.NATIVE_ID)));
				for (Grantee steward : services.getAuthorization().getStewards(handle, contentEntity.getId())){
					availableStewards.add(steward);
				}
				for (Label label : (Collection<Label>) (Collection) services.getRepository().getLabels(handle, contentEntity.getId())) {
					availableLabels.add(label.getName());
				}
				
			}
		
		// create the response object
		UIContentFilterSettings uiContentFilter = new UIContentFilterSettings();
		
		uiContentFilter.getAvailableContentTypes().addAll(availableContentTypes);
		Collections.sort(uiContentFilter.getAvailableContentTypes());
		
		for (Grantee steward : availableStewards) {
			uiContentFilter.getAvailableStewards().add(new UIGrantee(steward));
		}
		
		// Stewards are ordered by name with a default-locale Collator fetched on each comparison,
		// not by the Grantee ordering the set used.
		Collections.sort(uiContentFilter.getAvailableStewards(), new Comparator<UIGrantee>() {
			@Override
			public int compare(UIGrantee o1, UIGrantee o2) {
				return Collator.getInstance().compare(o1.getName(), o2.getName());
			}
		});
		
		uiContentFilter.getAvailableLabels().addAll(availableLabels);
		// Labels sort as plain strings by char value, so uppercase letters come before lowercase
		// ones.
		Collections.sort(uiContentFilter.getAvailableLabels());
		
			return JsonUtil.serializeToJson(uiContentFilter);
		} 
		catch (AuthorizationException e) 
		{
			throw new CommandFaultException(e);
		} 
		catch (AuthenticationException e) 
		{
			throw new CommandFaultException(e);
		} 
		catch (ServiceException e) 
		{
			throw new CommandFaultException(e);
		}
	}
}
