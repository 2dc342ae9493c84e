/*
 * Imports one source model version into a glossary as a background server operation, and can also
 * record semantic links from source elements to the glossary objects it creates. execute first
 * loads the model into memory by one of three routes. Multi-model versions go through their
 * represented version. Versions of type 106 are converted by an integration server bridge into an
 * XML exchange file, which is then read back. All other versions are restored directly. The loaded
 * model goes to the glossary importer, whose counters are logged and whose element cache drives
 * createSemanticMapping when mapping content was given.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTypeValue;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.fileaccess.BackgroundFile;
import MITI.server.services.glossary.GlossaryInternal;
import MITI.server.services.glossary.ImportModelStatistics;
import MITI.server.services.integrationserver.MimbServer;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.server.services.repository.serialization.ModelXmlReader;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Import model into glossary thread implementation class
 * 
 */
public class ImportModelIntoGlossary extends ServerOperationThread
{

	/**
	 * Glossary that receives the imported objects; its root model id becomes the glossary side of
	 * the semantic mapping.
	 */
	private ObjectIdentifier glossaryObjectId;
	private ObjectIdentifier sourceModelVersion;
	/**
	 * Optional; when null, execute returns right after the glossary import and creates no mapping
	 * version.
	 */
	private ObjectIdentifier mappingContent;
	private Services services;
	/**
	 * Name for the new mapping version; it is read only when mappingContent is set.
	 */
	private String versionName;
	/**
	 * Passed unchanged to the glossary importer; logParameters accepts a null array and null
	 * entries.
	 */
	private ObjectIdentifier[] stewards;

	public ImportModelIntoGlossary(Services services,
		final ObjectIdentifier glossaryObjectId, final ObjectIdentifier operationId,
		final ObjectIdentifier sourceModelVersion, final ObjectIdentifier mappingContent,
		String versionName, ObjectIdentifier[] stewards) throws IOException,
		ServiceException
	{
		// Registers this thread with the operation service under a fixed description and the
		// caller's operation id.
		super((OperationImpl) services.getOperation(), "Import model into glossary", operationId);
		this.services = services;
		this.glossaryObjectId = glossaryObjectId;
		this.sourceModelVersion = sourceModelVersion;
		this.mappingContent = mappingContent;
		this.versionName = versionName;
		this.stewards = stewards;
	}

	@Override
	protected boolean execute() throws AuthenticationException, AuthorizationException,
		ServiceException
	{
		ModelInfo modelInfo;
		ObjectIdentifier mirVersion;
		MIRModel modelWarehouse;

		try
		{
			// Logs the inputs before any repository call, so a failure can be matched to the
			// parameters that caused it.
			logParameters();

			OPER.MSG_GLSSR__RESTORING_SOURCE_MODEL.log();
			// The root id starts as the requested version's root. For a multi-model with a
			// represented version it is replaced, so the mapping points at the model whose content
			// was actually restored.
			ObjectIdentifier srcVersionRootId = services.getRepository().getRootModelId(
				this.getOperationSession(), sourceModelVersion);

			mirVersion = sourceModelVersion;
			modelInfo = services.getRepository().getModelInfo(getOperationSession(),
				sourceModelVersion);

			modelWarehouse = null;
			if (modelInfo != null && modelInfo._isMultiModel())
			{
				// restore content of multi model
				mirVersion = services.getRepository()
					.getRepresentedVersion(getOperationSession(), sourceModelVersion);
				if (mirVersion != null)
				{
					srcVersionRootId = services.getRepository().getRootModelId(
						getOperationSession(), mirVersion);
				}
				// Restores the represented version rather than the multi-model wrapper, because
				// the elements to import live in that content.
				modelWarehouse = (MIRModel) ((RepositoryInternal) services.getRepository())
					.restoreContent(getOperationSession(), mirVersion);
			}
			else if (modelInfo != null && modelInfo.getType() == 106)
			{
				// model from metadatadocumenter
				MimbServer server = services.getIntegrationServer().getDefaultServer();
				OPER.MSG_MIMB_SERVER_URL.log(server.getName());

				try
				{
					// Builds a SMALL-level background backup of the version, and its file becomes
					// the input of the import bridge.
					BackgroundFile backgroundZIPFile = services.getFileAccess()
						.launchBackupFile(getOperationSession(), sourceModelVersion,
							BackupOptions.SMALL);

					MimbTransformationParameter importParams = new MimbTransformationParameter(
						MBLST.BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT
							.getBridge_Id());
					importParams.addParameter("File", backgroundZIPFile.getFile()
						.getAbsolutePath());

					MimbTransformationParameter exportParams = new MimbTransformationParameter(
						MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT.getBridge_Id());
					// The export bridge writes its result here, and ModelXmlReader later parses
					// this same file back into a model.
					File exchangeFile = services.getFileAccess().createFile(
						getOperationSession(), "mir.xml");
					exportParams.addParameter("File", exchangeFile.getAbsolutePath());

					RemoteMimbDriver driver = ((IntegrationServerInternal) services
						.getIntegrationServer()).getMimbDriver(getOperationSession(),
						server.getId());
					// Runs the import and export bridges in one call on the remote server. On
					// false, modelWarehouse stays null and the check below rejects the import.
					boolean executionSuccess = driver.executeImportExport(
						importParams.getBridgeId(), null, importParams.getParameters(),
						exportParams.getBridgeId(), null, exportParams.getParameters(),
						ValidationLevelType.BASIC,
						new LoggerStreamLog(MIRLogger.getLogger()));
					// Releases the driver before the exchange file is read, once the bridge run
					// has returned.
					driver.deinit();

					if (executionSuccess)
					{
						modelWarehouse = new ModelXmlReader().readModel(
							modelInfo.getModelId(), exchangeFile);
					}
				}
				catch (IOException ex)
				{
					// Wraps I/O failures from the backup, file creation or bridge run, so callers
					// of execute only see ServiceException.
					throw new ServiceException(ex.getMessage(), ex);
				}
			}
			else
			{
				modelWarehouse = (MIRModel) ((RepositoryInternal) services.getRepository())
					.restoreContent(getOperationSession(), sourceModelVersion);
			}

			// A single check for all three routes: a failed restore or a failed bridge run ends
			// here with a message asking for the model to be reimported.
			if (modelWarehouse == null)
			{
				throw new ServiceException(
					"The model that you are trying to import into glossary is not reachable. Please, reimport the model.");
			}

			// The result carries both the per-kind counters and a cache from each imported source
			// element to the id of the glossary object made for it.
			ImportModelStatistics statistic = ((GlossaryInternal) services.getGlossary()).importModel(
				getOperationSession(), modelWarehouse, glossaryObjectId, stewards);

			printConvertStatistic(statistic.getCounter());

			if (mappingContent == null)
			{
				return true;
			}

			// create a mapping
			OPER.MSG_CREATING_SMAPPING.log(versionName);
			// The mapping version is created only after the glossary import returned, so the
			// glossary objects it links to already exist.
			final ObjectIdentifier mappingVersion = services.getSemanticMapping()
				.createVersion(getOperationSession(), mappingContent, versionName, null);

			// Process the relationships between model elements (semantic links)
			ObjectIdentifier glossaryRootModelId = services.getRepository().getRootModelId(
				getOperationSession(), glossaryObjectId);
			createSemanticMapping(mappingVersion, srcVersionRootId, glossaryRootModelId,
				statistic.getCache());

			return true;
		}
		catch (MIRException ex)
		{
			// SDK exceptions from restoring, reading or importing are rethrown as ServiceException
			// with the same message.
			throw new ServiceException(ex.getMessage(), ex);
		}
	}

	/**
	 * Writes five log lines, one each for categories, terms and the three kinds of term
	 * relationship, each giving the count and a label.
	 */
	private void printConvertStatistic(final ImportModelStatistics.GlossaryObjectCounter counter)
	{
		OPER.MSG_GLSSR__CREATED_GLOSSARY_ELEMENTS.log(
			Integer.toString(counter.categories), "Category(s)");
		OPER.MSG_GLSSR__CREATED_GLOSSARY_ELEMENTS.log(
			Integer.toString(counter.terms), "Term(s)");

		OPER.MSG_GLSSR__CREATED_GLOSSARY_ELEMENTS
			.log(Integer.toString(counter.termRelationships_Aggregation),
				"Term Aggregation Relationship(s)");
		OPER.MSG_GLSSR__CREATED_GLOSSARY_ELEMENTS
			.log(Integer.toString(counter.termRelationships_Association),
				"Term Association Relationship(s)");
		OPER.MSG_GLSSR__CREATED_GLOSSARY_ELEMENTS
			.log(Integer.toString(counter.termRelationships_Generalization),
				"Term Generalization Relationship(s)");
	}

	/**
	 * Debug-logs every input in serialized form and shows a null value as empty text instead of
	 * failing.
	 */
	private void logParameters()
	{
		BLIB.DBG_DEBUG.log("glossaryObjectId: "
			+ (glossaryObjectId != null ? glossaryObjectId.serialize() : ""));
		BLIB.DBG_DEBUG.log("sourceModelVersion: "
			+ (sourceModelVersion != null ? sourceModelVersion.serialize() : ""));
		BLIB.DBG_DEBUG.log("mappingContent: "
			+ (mappingContent != null ? mappingContent.serialize() : ""));
		BLIB.DBG_DEBUG.log("versionName: " + (versionName != null ? versionName : ""));

		if (stewards == null)
			return;

		for (ObjectIdentifier stewardUserId : stewards)
		{
			BLIB.DBG_DEBUG.log("stewardUserId: "
				+ (stewardUserId != null ? stewardUserId.serialize() : ""));
		}
	}

	/**
	 * Adds the source content to the mapping version with flag false and the glossary content with
	 * flag true, then creates one semantic map for each qualifying cached element.
	 */
	private void createSemanticMapping(final ObjectIdentifier mappingVersion,
		final ObjectIdentifier srcVersionRootId,
		final ObjectIdentifier glossaryRootModelId,
		final Map<MIRElement, ObjectIdentifier> cache) throws AuthenticationException,
		AuthorizationException, ServiceException, MIRException
	{
		ObjectIdentifier contentId = services.getRepository().getContentId(
			getOperationSession(), srcVersionRootId);
		ObjectIdentifier glossaryContentId = services.getRepository().getContentId(
			getOperationSession(), glossaryRootModelId);
		// add a first model to the mapping
		services.getSemanticMapping().addModelToMapping(getOperationSession(),
			mappingVersion, contentId, false);
		// add lexicon model to the mapping
		services.getSemanticMapping().addModelToMapping(getOperationSession(),
			mappingVersion, glossaryContentId, true);

		// With a null cache, the mapping version still holds both models but gets no links.
		if (cache != null)
		{
			// Iterate on cached facets to create the links
			OPER.MSG_IDENTIFIED_SLINKS.log(String.valueOf(cache.size()));
			int nMaps = 0;
			for (Map.Entry<MIRElement, ObjectIdentifier> mirElement : cache.entrySet())
			{
				MIRElement element = mirElement.getKey();
				ObjectIdentifier linkId = cache.get(element);

				// Only classifiers, features, business rules, type values and user-defined derived
				// types get a link. Other cached elements are skipped and not counted.
				if (element instanceof MIRClassifier
					|| element instanceof MIRFeature
					|| element instanceof MIRBusinessRule
					|| element instanceof MIRTypeValue
					|| (element instanceof MIRDerivedType && ((MIRDerivedType) element)
						.getUserDefined()))
				{
					// Links the cached glossary object id to the source element, which is
					// addressed by its own model id and object id.
					services.getSemanticMapping().createSemanticMap(getOperationSession(),
						mappingVersion, linkId,
						new ObjectIdentifier(element.getModelId(), element.getObjectId()));
					nMaps++;

					// Logs progress at each multiple of 1000. For 2500 maps it logs at 1000 and
					// 2000, and the last 500 are not reported.
					if ((nMaps % 1000) == 0)
					{
						OPER.MSG_PROCESSED_SLINKS.log(String.valueOf(nMaps));
					}
				}
			}
		}
	}

	interface createSemanticMap
	{

		void create(MIRObject useCase, MIRObject businessTerm);

	}
}
