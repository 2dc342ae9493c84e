/*
 * Builds a CSV report of which configuration versions use which repository contents, and logs it
 * as one message. processEntity does all the work when it is handed Repository.ROOT. It lists
 * models of type 302, reads each one's top-level context entries, and fills two sorted maps: one
 * from each configuration version to its model versions, and one from each root content id to the
 * configuration versions that include it. It then adds every other model whose content is its own
 * root, with an empty set, and widens numColumns by the number of configurations. The print
 * helpers write rows into stringWriter through csvWriter in a fixed order, and printLog later logs
 * the collected text.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.util.PathUtil;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.util.csv.CSVWriter;

import java.io.StringWriter;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class GetModelConfigurationUsageOperationThread extends SchedulableServerOperationThread
{
	private static final String OPER_DESC = "Get repository configuration statistics";
	private static final String OPER_NAME = "Get repository configuration statistics";
	private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(OPER_NAME, OPER_DESC, GetModelConfigurationUsageOperationThread.class.getName(), new short[] { 156 }, new String[] { "Schedule", "OnDemand", "Menu", "AdminMenu", "DataBaseAdmin" });

	@Override
	protected ServerScriptDefinition getDefinition()
	{
		return SCRIPT_DEFINITION;
	}

	/**
	 * Keyed by root content id. Each value holds the configuration version ids whose top-level
	 * entries include that content, and the sorted keys set the order of the content rows.
	 */
	private TreeMap<ObjectIdentifier, TreeSet<ObjectIdentifier>> contentConfigVersionsMap = new TreeMap<>();
	/**
	 * Keyed by configuration version id. Each value holds the version ids of that configuration's
	 * top-level entries that are not of type 302. Its key order sets the order of the
	 * configuration columns, so every print helper walks this same map to keep cells aligned.
	 */
	private TreeMap<ObjectIdentifier, TreeSet<ObjectIdentifier>> configVersionModelVersionsMap = new TreeMap<>();
	private SessionHandle sessionId = null;
	private StringWriter stringWriter = new StringWriter();
	private CSVWriter csvWriter = null;
	/**
	 * Two fixed leading columns plus one per configuration, once processEntity adds the map size;
	 * for example, three configurations give 5 cells per row.
	 */
	private int numColumns = 2;
	private final static String defaultUrl = "http://localhost:19980/MM";

	private Services services = null;

	public GetModelConfigurationUsageOperationThread(Services services, ObjectIdentifier identifier, OperationParameters parameters) 
	{
		// The base operation is aimed at Repository.ROOT, the only entity that processEntity
		// reacts to.
		super(services, OPER_NAME, Repository.ROOT);
		this.services = services;
	}

	@Override
	protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException
	{
		// Logs whatever the writer has collected, including the rows already written if printing
		// stopped on an IOException.
		OPER.MSG_GET_MODEL_CONFIGURATION_USAGE_OUTPUT.log(stringWriter.toString());
	}

	@Override
	protected boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException, ServiceException
	{
		if (entity.getId().equals(Repository.ROOT)) 
		{
			// The session and the writer are kept in fields because the print and URL helpers
			// below read them, so both must be set before any of those helpers run.
			sessionId = getOperationSession();
			csvWriter = new CSVWriter(stringWriter, ',', '"', '"');
			
			Collection<ModelInfo> allConfigurations = services.getRepository().listModels(sessionId, new int[] { 302 }, null);
			for (ModelInfo modelInfo : allConfigurations)
			{
				TreeSet<ObjectIdentifier> dependendModels = new TreeSet<>();
				ObjectIdentifier configId = services.getRepository().getVersionId(sessionId, modelInfo);
				ContextInfo[] topContent = services.getRepository().getContextInfo(sessionId, configId, false);
				for (ContextInfo contextInfo : topContent)
				{
					// Entries of type 302 are skipped, so they add neither to the usage count nor
					// to any content's set.
					if (contextInfo.getType() != 302)
					{
						// Because this is a TreeSet, a version reached twice is stored once, so
						// the count printed by printConfigurationStatistics counts distinct
						// versions.
						dependendModels.add(services.getRepository().getVersionId(sessionId, contextInfo));
						ObjectIdentifier contentId = services.getRepository().getRootContentId(sessionId, contextInfo);
						// An entry without a root content id still counts toward the
						// configuration's usage but links the configuration to no content row.
						if (contentId != null)
						{
							TreeSet<ObjectIdentifier> contentSet = contentConfigVersionsMap.get(contentId);
							if (contentSet == null)
							{
								contentSet = new TreeSet<>();
								contentConfigVersionsMap.put(contentId, contentSet);
							}
							contentSet.add(configId);
						}
					}
				}
				configVersionModelVersionsMap.put(configId, dependendModels);
			}

			// Second pass: a model whose content id equals its root content id is treated as a
			// root content. If no configuration referenced it, it gets an empty set, so the report
			// still lists it with a count of 0 and blank configuration cells.
			Collection<ModelInfo> allModels = services.getRepository().listModels(sessionId, null, null);
			for (ModelInfo modelInfo : allModels)
			{
				if (modelInfo.getType() != 302)
				{
					ObjectIdentifier contentId = services.getRepository().getContentId(sessionId, modelInfo);
					ObjectIdentifier rootId = services.getRepository().getRootContentId(sessionId, modelInfo);
					if ((contentId != null) && (rootId != null) && contentId.equals(rootId))
					{
						// Existing sets are left untouched, so the configuration links gathered in
						// the first pass are kept.
						if (!contentConfigVersionsMap.containsKey(contentId))
							contentConfigVersionsMap.put(contentId, new TreeSet<>());
					}
				}
			}
			
			// Must run after the configuration map is complete and before any print helper sizes
			// its row array.
			numColumns += configVersionModelVersionsMap.size();
			
			try 
			{
				// Row order is two empty rows, the header of configuration links, the
				// per-configuration usage counts, one row per content, and a closing empty row.
				printEmptyLine();
				printEmptyLine();
				printHeadline();
				printConfigurationStatistics();
				printContentStatistics();
				printEmptyLine();
				
				// On an IOException the catch logs the message, and processEntity still returns
				// true.
				csvWriter.flush();
				csvWriter.close();
			} 
			catch (java.io.IOException e) 
			{
				OPER.ERR_GET_MODEL_CONFIGURATION_USAGE_FAILED.log(e.getMessage());
			}
		}
		return true;
	}

	private void printEmptyLine()
	{
		// A zero-length array makes the writer emit a row with no fields.
		String[] outputArray = new String[0];
		csvWriter.writeNext(outputArray);
	}

	private void printHeadline() throws java.io.IOException, AuthenticationException, AuthorizationException, ServiceException
	{
		// Configuration Version Name header
		String[] outputArray = new String[numColumns];
		// Column A holds defaultUrl and column B the label Name. Each further cell is a hyperlink
		// formula to a configuration version, labelled with its path and name, for example
		// "/Finance(Q3)".
		outputArray[0] = defaultUrl;
		outputArray[1] = "Name";
		int column = 2;

		for (ObjectIdentifier configId : configVersionModelVersionsMap.keySet())
		{
			ObjectIdentifier rootId = services.getRepository().getRootContentId(sessionId, configId);
			// A configuration without a root content id gets no header cell, and column is not
			// advanced for it.
			if (rootId != null)
			{
				String configPath = getPath(rootId);
				String configName = services.getRepository().getMirEntity(sessionId, configId, null).getName();
				String configVersionUrl = getConfigVersionUrl(configId);
				outputArray[column++] = hyperlink(configVersionUrl, configPath + "(" + configName + ")");
			}
		}
		csvWriter.writeNext(outputArray);
	}

	private void printConfigurationStatistics() throws java.io.IOException
	{
		// Configuration Version usage headline count header
		String[] outputArray = new String[numColumns];
		outputArray[0] = "Name";
		outputArray[1] = "UsageCount";
		int column = 2;

		// Values arrive in the same key order as the header, so each count sits under its
		// configuration. The count is the number of distinct entries gathered in processEntity.
		for (TreeSet<ObjectIdentifier> configModels : configVersionModelVersionsMap.values())
		{
			// Count configuration references
			outputArray[column++] = String.valueOf(configModels.size());
		}
		csvWriter.writeNext(outputArray);
	}

	private void printContentStatistics() throws java.io.IOException, AuthenticationException, AuthorizationException, ServiceException
	{
		// One line per content
		String[] outputArray = new String[numColumns];
		for (Map.Entry<ObjectIdentifier, TreeSet<ObjectIdentifier>> entry : contentConfigVersionsMap.entrySet())
		{
			ObjectIdentifier contentRootId = entry.getKey();
			TreeSet<ObjectIdentifier> configIds = entry.getValue();

			// Content path in first Column
			String contentPath = getPath(contentRootId);
			outputArray[0] = contentPath;

			// Content Version usage headline count per content
			outputArray[1] = String.valueOf(configIds.size());

			int column = 2;
			// For each configuration column, the cell links to the first model version of that
			// configuration whose root content is this content. If the configuration does not use
			// this content, the cell is blank. column advances in both cases to keep alignment.
			for (ObjectIdentifier configId : configVersionModelVersionsMap.keySet())
			{
				if (configIds.contains(configId))
				{
					// get actual model content-version used by configuration
					TreeSet<ObjectIdentifier> modelVersions = configVersionModelVersionsMap.get(configId);
					for (ObjectIdentifier modelVersion : modelVersions)
					{
						// Each candidate costs one repository lookup of its root content id, and
						// the loop stops at the first match.
						if (contentRootId.equals(services.getRepository().getRootContentId(sessionId, modelVersion)))
						{
							String modelVersionUrl = getModelVersionUrl(configId, modelVersion);
							outputArray[column] = hyperlink(modelVersionUrl, services.getRepository().getMirEntity(sessionId, modelVersion, null).getName());
							break;
						}
					}
				}
				else
				{
					// Content not used by configuration
					outputArray[column] = "";
				}
				column++;
			}
			csvWriter.writeNext(outputArray);
		}
	}

	private String getPath(ObjectIdentifier repositoryObjectId) throws AuthenticationException, AuthorizationException, ServiceException
	{
		// The repository path is turned into display text and a leading "/Repository" is removed,
		// so "/Repository/Finance/Sales" becomes "/Finance/Sales".
		String path = PathUtil.toDisplayString(services.getRepository().getTechnicalEntityPath(sessionId, repositoryObjectId));

		String prefix = "/Repository";
		if (path.startsWith(prefix))
		{
			path = path.substring(prefix.length());
		}
		return path;
	}

	static private String hyperlink(String url, String linkText)
	{
		// Builds a spreadsheet formula that joins the contents of cell A1 with the relative url. A
		// null or empty url or text returns the text as it is, which may be null, with no formula.
		if ((url != null) && !url.isEmpty() && (linkText != null) && !linkText.isEmpty())
		{
			// Double quotes inside the formula's string literals are escaped by doubling them
			return "=HYPERLINK(A1 & \"" + url.replace("\"", "\"\"") + "\",\"" + linkText.replace("\"", "\"\"") + "\")";
		}
		else
		{
			return linkText;
		}
	}

	private String getConfigVersionUrl(ObjectIdentifier configVersionId) throws AuthenticationException, AuthorizationException, ServiceException
	{
		// objectIdToString joins the model id and the object id with an underscore, so model 12,
		// object 7 gives "12_7".
		return "/Explorer#view=architecture&configId=" + objectIdToString(configVersionId);
	}

	private String getModelVersionUrl(ObjectIdentifier configId, ObjectIdentifier modelVersionId) throws AuthenticationException, AuthorizationException, ServiceException
	{
		// The hash is looked up for the repository root model of the version, and getStableId
		// turns it into the objectId parameter.
		ContentIdentifier elementHash = getObjectHash(modelVersionId);
		return "/Explorer#view=details&configId=" + objectIdToString(configId) + "&objectId=" + GetModelConfigurationUsageOperationThread.this.getStableId(elementHash, modelVersionId) + "&tab=Overview";
	}

	private static String objectIdToString(ObjectIdentifier objectID)
	{
		return objectID.getModelId() + "_" + objectID.getObjectId();
	}

	private ContentIdentifier getObjectHash(ObjectIdentifier objectId) throws AuthorizationException, AuthenticationException, ServiceException
	{
		// Requests hashes for just the root model id and picks its entry out of the returned map;
		// Map.get yields null when that entry is absent.
		ObjectIdentifier repositoryRootModelId = services.getRepository().getRootModelId(sessionId, objectId);
		return services.getRepository().getObjectsHash(sessionId, new ObjectIdentifier[] { repositoryRootModelId }).get(repositoryRootModelId);
	}

	private String getStableId(ContentIdentifier elementHash, ObjectIdentifier modelVersionId) throws AuthenticationException, AuthorizationException, ServiceException
	{
		if (elementHash != null)
		{
			ObjectIdentifier elementId = elementHash.getContentId();
			HashId hashId = elementHash.getHashId();
			if ((elementId != null) && (hashId != null))
			{
				// 4 bytes object id, 1 byte hash type, then the hash, URL-safe Base64 encoded
				byte[] itemIdBytes = java.nio.ByteBuffer.allocate(4).putInt(elementId.getObjectId()).array();
				byte hashIdByte = (byte) hashId.getType().ordinal();
				byte[] hashIdBytes = hashId.getHash();

				byte[] fullIdBytes = new byte[(itemIdBytes.length + 1) + hashIdBytes.length];
				for (int i = 0; i < itemIdBytes.length; i++)
				{
					fullIdBytes[i] = itemIdBytes[i];
				}
				fullIdBytes[0 + 4] = hashIdByte;
				for (int i = 0; i < hashIdBytes.length; i++)
				{
					fullIdBytes[(i) + 4 + 1] = hashIdBytes[i];
				}
				String fullIdString = java.util.Base64.getUrlEncoder().encodeToString(fullIdBytes);
				return fullIdString;
			}
			else
			{
				// A hash that lacks either part yields null rather than the root model fallback
				// used below.
				return null;
			}
		}
		else
		{
			// No hash available: fall back to the root model id
			return objectIdToString(services.getRepository().getRootModelId(sessionId, modelVersionId));
		}
	}
	
}
