/*
 * Counts repository objects and related server data, and logs them as one text block.
 * processEntity acts only when it is given Repository.ROOT. It fetches entities of ten listed
 * types together with attribute 382, tallies them by type, and groups those of types 308 and 350
 * by bridge. It then reads the schedule, user and group counts and walks every model to tally
 * versions per model type. addStatistics and addBridgeUsageStatistics format each figure as one
 * line in a StringBuilder, the result is logged once, and printLog adds nothing.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.contents.ContentType;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class GetRepoContentStatsOperationThread extends SchedulableServerOperationThread
{
	private static final String OPER_DESC = "Shows count of repository objects by their types";
	private static final String OPER_NAME = "Get repository content statistics";
	private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(OPER_NAME, OPER_DESC, GetRepoContentStatsOperationThread.class.getName(), new short[] { 156 }, new String[] { "Schedule", "OnDemand", "Menu", "AdminMenu", "DataBaseAdmin" });

	@Override
	protected ServerScriptDefinition getDefinition()
	{
		return SCRIPT_DEFINITION;
	}

	private Services services = null;

	public GetRepoContentStatsOperationThread(Services services, ObjectIdentifier identifier, OperationParameters parameters) 
	{
		super(services, OPER_NAME, Repository.ROOT);
		this.services = services;
	}

	@Override
	protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException
	{
	}

	@Override
	protected boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException, ServiceException
	{
		if (entity.getId().equals(Repository.ROOT)) 
		{
			SessionHandle sessionId = getOperationSession();

			int folderCount = 0;
			int namingStandardCount = 0;
			int imageCount = 0;
			int documentCount = 0;
			int diagramCount = 0;
			int dashboardCount = 0;
			int queryCount = 0;

			int configurationCount = 0;
			int ConfigurationModelCount = 0;
			int termSystemCount = 0;
			int termSystemModelCount = 0;
			int dataMappingCount = 0;
			int dataMappingModelCount = 0;
			int semanticMappingCount = 0;
			int semanticMappingModelCount = 0;
			int modelCount = 0;
			int modelVersionCount = 0;
			int dataStoreCount = 0;
			int dataStoreModelCount = 0;
			TreeMap<String, Integer> bridgeUsageCount = new TreeMap<String, Integer>();

			// The repository returned by services must implement RepositoryInternal, or this cast
			// throws ClassCastException.
			int serverCount = ((RepositoryInternal)services.getRepository()).listServers(sessionId).size();
			
			// Attribute 382 is requested with the entities because getBridgeUsage reads it from
			// each entity of type 308 or 350 without another repository call.
			Entity[] entities = services.getRepository().listMirEntities(sessionId, Repository.ROOT, new int[] { 157, 331, 160, 308, 199, 352, 168, 353, 212, 350 }, new AttributeType[] { new AttributeType(382) });
			for (Entity entity2 : entities)
			{
				// The first switch tallies per type. Requested types that have no case here are
				// fetched but add to no counter.
				switch (entity2.getEntityType().getId())
				{
					case 157:
						folderCount++;
						break;
					case 331:
						namingStandardCount++;
						break;
					case 160:
						documentCount++;
						break;
					case 168:
						configurationCount++;
						break;
					case 199:
						termSystemCount++;
						break;
					case 352:
						dataMappingCount++;
						break;
					case 212:
						semanticMappingCount++;
						break;
					case 308:
						modelCount++;
						break;
					case 350:
						dataStoreCount++;
						break;
				}
				// This second switch is kept separate so that types 308 and 350 are counted above
				// and are also passed on to getBridgeUsage.
				switch (entity2.getEntityType().getId())
				{
					case 308:
					case 350:
					{
						getBridgeUsage(sessionId, bridgeUsageCount, entity2);
						break;
					}
				}
			}

			int eventCount = services.getSchedule().listScheduledEvents(sessionId).length;
			int userCount = services.getAuthorization().listUsers(sessionId, false).length;
			int groupCount = services.getAuthorization().listUserGroups(sessionId).length;

			// The order of the else-if chain matters: the fixed type checks come first, so a model
			// of those types is never tested by ContentType.
			Collection<ModelInfo> allModels = services.getRepository().listModels(sessionId, null, null);
			for (ModelInfo modelInfo : allModels)
			{
				if (modelInfo.getType() == 302)
				{
					ConfigurationModelCount++;
				}
				else if (modelInfo.getType() == 409)
				{
					dataMappingModelCount++;
				}
				else if (modelInfo.getType() == 303)
				{
					termSystemModelCount++;
				}
				else if (modelInfo.getType() == 403)
				{
					semanticMappingModelCount++;
				}
				else if (modelInfo.getType() == 106)
				{
					dataStoreModelCount++;
				}
				else if (ContentType.isStoreModel(modelInfo.getType()) || ContentType.isMultiModel(modelInfo.getType()))
				{
					// A store or multi model counts as a version only when its parent entity is of
					// type 308. Each such model costs two repository calls.
					ObjectIdentifier modelVersionId = services.getRepository().getVersionId(sessionId, modelInfo);
					Entity parentEntity = services.getRepository().getParentMirEntity(sessionId, modelVersionId, new AttributeType[] {});
					if ((parentEntity != null) && (parentEntity.getEntityType().getId() == 308))
					{
						modelVersionCount++;
					}
				}
			}

			StringBuilder logBuilder = new StringBuilder();
			// The leading newline puts the first count on a line of its own within the logged
			// message.
			logBuilder.append("\n");
			// Paired lines read like "4 Configurations (9 versions)" and single ones like "12
			// Folders".
			addStatistics(logBuilder, "Configurations", configurationCount, ConfigurationModelCount);
			addStatistics(logBuilder, "Glossaries", termSystemCount, termSystemModelCount);
			addStatistics(logBuilder, "Semantic Mappings", semanticMappingCount, semanticMappingModelCount);
			addStatistics(logBuilder, "Data Mappings", dataMappingCount, dataMappingModelCount);
			addStatistics(logBuilder, "Models", modelCount, modelVersionCount);
			addStatistics(logBuilder, "Physical Data Models", dataStoreCount, dataStoreModelCount);
			addStatistics(logBuilder, "Naming Standards", namingStandardCount);
			addStatistics(logBuilder, "File Attachments", documentCount);
			addBridgeUsageStatistics(logBuilder, bridgeUsageCount);
			addStatistics(logBuilder, "Servers", serverCount);
			addStatistics(logBuilder, "Schedules", eventCount);
			addStatistics(logBuilder, "Users", userCount);
			addStatistics(logBuilder, "Groups", groupCount);
			addStatistics(logBuilder, "Folders", folderCount);

			OPER.MSG_GET_REPOSITORY_CONTENT_STATISTICS_OUTPUT.log(logBuilder.toString());
		}
		return true;
	}

	private void getBridgeUsage(SessionHandle sessionId, TreeMap<String, Integer> bridgeUsageCount, Entity entity) throws AuthenticationException, AuthorizationException, ServiceException
	{
		// An empty attribute value means no bridge, and nothing is counted.
		String bridgeId = entity.getStringValue(new AttributeType(382));
		if (!bridgeId.isEmpty())
		{
			String bridgeName = bridgeId;
			// Looks for a display name among the literals under the MBLST prefix. Only
			// import-direction entries with the same id match, and the last match wins. With no
			// match or no collection, the raw id is kept. Every literal is cast to
			// BridgeSpecificationLiteral, so a literal of another kind would throw
			// ClassCastException.
			TextLiteralsCollection literals = TextLiteralsCollection.getByPrefix(MBLST.prefix());
			if (literals != null)
			{
				for (TextLiteral literal : literals.getAllLiterals())
				{
					BridgeSpecificationLiteral bridgeSpecLiteral = (BridgeSpecificationLiteral) literal;
					if (bridgeSpecLiteral.getBridge_Direction().equals("Import") && bridgeSpecLiteral.getBridge_Id().equals(bridgeId))
					{
						bridgeName = bridgeSpecLiteral.getBridge_DisplayName();
					}
				}
			}
			
			// Counting by name means two ids with the same display name share one entry, and the
			// TreeMap keeps the names sorted for output.
			if (bridgeUsageCount.containsKey(bridgeName))
			{
				bridgeUsageCount.put(bridgeName, bridgeUsageCount.get(bridgeName) + 1);
			}
			else
			{
				bridgeUsageCount.put(bridgeName, 1);
			}
		}
	}

	private void addStatistics(StringBuilder logBuilder, String entityname, int entityCount)
	{
		logBuilder.append(String.valueOf(entityCount)).append(" ").append(entityname).append("\n");
	}

	private void addStatistics(StringBuilder logBuilder, String entityname, int entityCount, int modelCount)
	{
		logBuilder.append(String.valueOf(entityCount)).append(" ").append(entityname).append(" (").append(String.valueOf(modelCount)).append(" versions)\n");
	}

	private void addBridgeUsageStatistics(StringBuilder logBuilder, TreeMap<String, Integer> bridgeUsageCount)
	{
		if (!bridgeUsageCount.isEmpty())
		{
			for (Map.Entry<String, Integer> entry : bridgeUsageCount.entrySet())
			{
				// For example, three models imported by the same bridge print "3 imports from"
				// followed by its display name.
				logBuilder.append(String.valueOf(entry.getValue())).append(" imports from ").append(entry.getKey()).append("\n");
			}
		}
	}
}
