/*
 * Builds the JSON list of contents shown for one configuration. Each content the configuration
 * already holds gets one warning for every connection that is not ignored and is unconnected or
 * has stitching status 0, 2 or 3. The method then adds contents found under the environment, which
 * is the configuration's grandparent, when they are not yet listed and not excluded. A map keyed
 * by content id is shared by both steps so that no content is listed twice. The combined list is
 * then filtered by the request's search text, content types, labels and stewards, sorted by name
 * and serialized.
 */
package MITI.web.mm.actions.config;

import MITI.messages.MIRConfigurationImpl.MIRCNFG;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIR_Object;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.businessview.FilterOperator;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.actions.repository.MMRepositoryHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIConfigContent;
import MITI.web.mm.models.entity.UISeverity;
import MITI.web.mm.models.entity.UIStatus;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListManageConfigurationContents extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices da, SessionHandle h, MMSession session) throws CommandFaultException,
			RequestParameterException, CommandAlertException
	{
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");

		Repository mir = da.getRepository();
		try
		{
			// Keyed by content id and used to check whether an environment content is already
			// listed; as a TreeMap without a comparator it relies on ObjectIdentifier's natural
			// ordering.
			Map<ObjectIdentifier, UIConfigContent> configContentMirIds = new TreeMap<ObjectIdentifier, UIConfigContent>();
			List<UIConfigContent> configContents = MMRepositoryHelper.listConfigContents(da, configId);
			for (UIConfigContent uiConfigContent : configContents)
			{
				// Connection ids are copied in the same order as the connections so that the
				// status array returned for them can be read by position.
				ConfigConnection[] connections = da.getConfiguration().getConnections(h, configId, uiConfigContent.getContentId());
				ObjectIdentifier[] ids = new ObjectIdentifier[connections.length];
				int index = 0;
				for (ConfigConnection config : connections)
				{
					ids[index++] = config.getConnectionId();
				}

				byte[] stitchingStatuses = da.getConfiguration().getStitchingStatus(h, configId, ids);

				index = 0;
				for (ConfigConnection config : connections)
				{
					// the status array is parallel to the connections, so advance it for ignored ones too
					byte status = stitchingStatuses[index++];

                    // An ignored connection adds no status, but its status slot has already been
                    // consumed above.
                    if (config.isIgnored()) continue;

					// The connected check comes first, so an unconnected connection gets only this
					// warning whatever its status; status 1 or any value other than 0, 2 and 3
					// adds nothing.
					if (!config.isConnected())
					{
						uiConfigContent.getStatuses().add(
								new UIStatus(UISeverity.WARNING, MIRCNFG.WARN_NOT_CONNECTED.toString(config.getName())));
					}
					else if (status == 2)
					{
						// The supplier content's name is fetched only when its id is set;
						// otherwise an empty string fills the message. The same lookup repeats for
						// statuses 0 and 3.
						uiConfigContent.getStatuses().add(
								new UIStatus(UISeverity.WARNING, MIRCNFG.WARN_STITCHING_WARNINGS.toString(config.getName(), config
										.getSupplierExternalContentId() != null ? da.getRepository()
										.getMirEntity(h, config.getSupplierExternalContentId(), null).getName() : "")));
					}
					else if (status == 0)
					{
						uiConfigContent.getStatuses().add(
								new UIStatus(UISeverity.WARNING, MIRCNFG.WARN_NOT_BUILT.toString(config.getName(), config
										.getSupplierExternalContentId() != null ? da.getRepository()
										.getMirEntity(h, config.getSupplierExternalContentId(), null).getName() : "")));
					}
					else if (status == 3)
					{
						uiConfigContent.getStatuses().add(
								new UIStatus(UISeverity.WARNING, MIRCNFG.ERR_STITCHING_FAILED.toString(config.getName(), config
										.getSupplierExternalContentId() != null ? da.getRepository()
										.getMirEntity(h, config.getSupplierExternalContentId(), null).getName() : "")));
					}
				}
				// The entry is registered only after its statuses are attached, so later lookups
				// through the map see the same object.
				configContentMirIds.put(uiConfigContent.getContentId(), uiConfigContent);
			}

			// find configuration environment
			Entity environment = mir.getParentMirEntity(h, mir.getParentMirEntity(h, configId, new AttributeType[0]).getId(),
					new AttributeType[0]);

			// Both attribute types are requested in the listing below so that the returned
			// entities carry their native type and exclude flag.
			AttributeType AT_TYPE = new AttributeType(207);
			AttributeType AT_EXCLUDE = new AttributeType(464);

			// Lists relationships of the two given kinds from the environment, so one entity may
			// be reached more than once.
			Relationship[] envRels = da.getRepository().listMirRelationships(h, environment.getId(),
				new int[]
				{ 893, 890 }, new AttributeType[]
				{ AT_TYPE, AT_EXCLUDE });

			for (Relationship rel : envRels)
			{
				Entity envEntity = rel.getEntity();
				// Skips entity types 157 and 168 and any type that is not an instance of 159.
				if (envEntity.getEntityType().getId() == 157 || envEntity.getEntityType().getId() == 168 || !MIR_Object.isInstanceOf((short) envEntity.getEntityType().getId(), (short) 159))
					continue;
				boolean excluded = envEntity.getBooleanValue(AT_EXCLUDE);
				// Adds only contents that are neither in the configuration nor flagged as
				// excluded.
				if (!configContentMirIds.containsKey(envEntity.getId()) && !excluded)
				{
					UIConfigContent uiConfigContent = new UIConfigContent();
					uiConfigContent.setContentId(envEntity.getId());
					uiConfigContent.setContentName(envEntity.getName());
					uiConfigContent.setContentDisplayType(envEntity.getEntityType().getDisplayName());
					uiConfigContent.setContentType(envEntity.getEntityType().getId());
					uiConfigContent.setContentNativeType(envEntity.getStringValue(AT_TYPE));
					// Any relationship of kind 395 sets withVersions and picks which info message
					// is attached.
					Relationship[] children = mir.listMirRelationships(h, envEntity.getId(),
							new int[] { 395 }, null);
					uiConfigContent.setWithVersions(children.length > 0);
					if (children.length > 0)
					{
						uiConfigContent.getStatuses().add(
								new UIStatus(UISeverity.INFO, uiConfigContent.getContentName() + " is not part of the configuration yet"));
					}
					else
					{
						uiConfigContent.getStatuses().add(
								new UIStatus(UISeverity.INFO, uiConfigContent.getContentName() + " has no version yet"));
					}
					// The entry joins the same list so the filters and sort below also apply to
					// it; putting it in the map stops a second relationship to the same entity
					// from adding it again.
					configContents.add(uiConfigContent);
					configContentMirIds.put(uiConfigContent.getContentId(), uiConfigContent);
				}
			}

			// Lower-cased once for a case-insensitive substring match on names; the empty default
			// turns this filter off.
			String searchText = params.getString("searchText", "").toLowerCase();
			List<String> labelNames = params.getStringList("labels");
			FilterOperator labelsOperator = FilterOperator.getByState(params.getString("labelsOperator"));
			List<String> stewardNames = params.getStringList("stewards");
			FilterOperator stewardsOperator = FilterOperator.getByState(params.getString("stewardsOperator"));

			List<String> contentTypes = params.getStringList("contentTypes");
			// An explicit iterator is used so that entries can be removed while the loop walks the
			// list.
			for (Iterator<UIConfigContent> iterator = configContents.iterator(); iterator.hasNext();)
			{
				UIConfigContent content = iterator.next();
				if (!isEmpty(searchText))
				{
					if (!content.getContentName().toLowerCase().contains(searchText))
					{
						iterator.remove();
						continue;
					}
				}
				if (!isEmpty(contentTypes))
				{
					// Matches the native type string when present, otherwise the element type's
					// string form of the numeric type; an empty or absent list keeps every type.
					if (!contentTypes.contains(isEmpty(content.getContentNativeType()) ? MIRElementType.toString((short) content
							.getContentType()) : content.getContentNativeType()))
					{
						iterator.remove();
						continue;
					}
				}

				// Each operator drops an entry at its first failing check. NOT_EXISTS drops
				// labelled contents and EXISTS drops unlabelled ones. EQUALS_ANY and EQUALS_ALL
				// with no label names keep everything, and an operator matching none of these
				// applies no label filter.
				if (FilterOperator.NOT_EXISTS.equals(labelsOperator))
				{
					if (ExplorerHelper.getLabelNames(da.getRepository(), da.getSessionId(), content.getContentId()).size() > 0)
					{
						iterator.remove();
						continue;
					}
				}
				if (FilterOperator.EXISTS.equals(labelsOperator))
				{
					if (ExplorerHelper.getLabelNames(da.getRepository(), da.getSessionId(), content.getContentId()).size() == 0)
					{
						iterator.remove();
						continue;
					}
				}
				if (FilterOperator.EQUALS_ANY.equals(labelsOperator))
				{
					if (!isEmpty(labelNames) && !hasAnyLabels(da, content.getContentId(), labelNames))
					{
						iterator.remove();
						continue;
					}
				}
				if (FilterOperator.EQUALS_ALL.equals(labelsOperator))
				{
					if (!isEmpty(labelNames) && !hasAllLabels(da, content.getContentId(), labelNames))
					{
						iterator.remove();
						continue;
					}
				}
				// Steward filtering follows the same four-operator pattern as labels, comparing
				// grantee names.
				if (FilterOperator.NOT_EXISTS.equals(stewardsOperator))
				{
					if (da.getAuthorization().getStewards(da.getSessionId(), content.getContentId()).length > 0)
					{
						iterator.remove();
						continue;
					}
				}
				if (FilterOperator.EXISTS.equals(stewardsOperator))
				{
					if (da.getAuthorization().getStewards(da.getSessionId(), content.getContentId()).length == 0)
					{
						iterator.remove();
						continue;
					}
				}
				if (FilterOperator.EQUALS_ANY.equals(stewardsOperator))
				{
					if (!isEmpty(stewardNames) && !hasAnyStewards(da, content.getContentId(), stewardNames))
					{
						iterator.remove();
						continue;
					}
				}
				if (FilterOperator.EQUALS_ALL.equals(stewardsOperator))
				{
					if (!isEmpty(stewardNames) && !hasAllStewards(da, content.getContentId(), stewardNames))
					{
						iterator.remove();
						continue;
					}
				}
			}
			Collections.sort(configContents, new Comparator<UIConfigContent>()
			{
				@Override
				public int compare(UIConfigContent o1, UIConfigContent o2)
				{
					// Uses a Collator for the default locale, so names are ordered in a
					// locale-aware way rather than by raw character codes.
					return Collator.getInstance().compare(o1.getContentName(), o2.getContentName());
				}
			});
			return JsonUtil.serializeToJson(configContents);

		}
		catch (AuthorizationException | AuthenticationException | ServiceException e)
		{
			// Service, authentication and authorization failures from any step are surfaced as a
			// command fault.
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Returns true on the first label of the object that appears in the requested list; an object
	 * with no labels yields false. Matching is exact and case-sensitive through List.contains.
	 */
	private boolean hasAnyLabels(MMServices da, ObjectIdentifier mirId, List<String> labels) throws ServiceException,
			AuthenticationException, AuthorizationException
	{
		List<String> objectLabels = ExplorerHelper.getLabelNames(da.getRepository(), da.getSessionId(), mirId);
		for (String label : objectLabels)
		{
			if (labels.contains(label))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only if every requested label is on the object; an empty request list returns
	 * true.
	 */
	private boolean hasAllLabels(MMServices da, ObjectIdentifier mirId, List<String> labels) throws ServiceException,
			AuthenticationException, AuthorizationException
	{
		List<String> objectLabels = ExplorerHelper.getLabelNames(da.getRepository(), da.getSessionId(), mirId);
		for (String label : labels)
		{
			if (!objectLabels.contains(label))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true if any steward's grantee name is among the requested names; no stewards yields
	 * false.
	 */
	private boolean hasAnyStewards(MMServices da, ObjectIdentifier mirId, List<String> stewards) throws ServiceException,
			AuthenticationException, AuthorizationException
	{
		Grantee[] gantes = da.getAuthorization().getStewards(da.getSessionId(), mirId);
		for (Grantee grantee : gantes)
		{
			if (stewards.contains(grantee.getName()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Gathers steward names first, then requires every requested name to be among them; for
	 * example, stewards A and B satisfy a request for A but not a request for A and C.
	 */
	private boolean hasAllStewards(MMServices da, ObjectIdentifier mirId, List<String> stewards) throws ServiceException,
			AuthenticationException, AuthorizationException
	{
		List<String> names = new ArrayList<String>();
		Grantee[] gantes = da.getAuthorization().getStewards(da.getSessionId(), mirId);
		for (Grantee grantee : gantes)
		{
			names.add(grantee.getName());
		}
		for (String stewardName : stewards)
		{
			if (!names.contains(stewardName))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Treats null and zero size alike so an absent request parameter disables its filter.
	 */
	private static boolean isEmpty(List<?> col)
	{
		return col == null || col.size() == 0;
	}

	private static boolean isEmpty(String text)
	{
		return text == null || text.isEmpty();
	}
}
