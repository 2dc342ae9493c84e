/*
 * Keeps a set of import/export servers, each stored in the repository as a system object, and
 * mirrors every change in a ServerCache. The mutating methods write to the repository first and
 * then update the cache. init picks or corrects a default server, then has each cached server load
 * its bridge specs through a thread pool. The transformation-parameter methods store a bridge id
 * and named parameter children under a target object. Password-typed values are encrypted and
 * wrapped in marker strings before they are stored. getListOfBridges turns one server's bridge
 * specs into Bridge objects, keeping only the requested direction and the bridges the license
 * allows.
 */
package MITI.server.services.integrationserver.impl;

import MITI.license.info.FeatureCode;
import MITI.license.info.OEMCode;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRIntegrationServerImpl.MIRIS;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.Bridge;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.server.services.integrationserver.MimbServer;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodology;
import MITI.sf.client.axis.gen.TypeType;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.Encryption;
import MITI.util.file.FileUtil;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class IntegrationServerImpl extends IntegrationServerInternal {
	/**
	 * A value that already starts with this marker and ends with the end marker is not encrypted
	 * again, so saving the same parameters twice does not wrap a password a second time.
	 */
	private static final String MIMB_ENCRYPTED_PASSWORD_START = "$MIMB_Encrypted_Start$";
	private static final String MIMB_ENCRYPTED_PASSWORD_END = "$MIMB_Encrypted_End$";
	private Services services = null;
	/**
	 * Cache of MimbServerImpl objects that every server lookup in this class reads; it is built
	 * once in the constructor with the constructing session.
	 */
	private ServerCache servers;

	/**
	 * Constructor
	 *
	 * @param services  Services instance
	 * @param sh  SessionHandle
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public IntegrationServerImpl(Services services, SessionHandle sh) throws AuthenticationException, AuthorizationException, ServiceException {
		this.services = services;
		this.servers = new ServerCache(sh, services);
	}

	/**
	 * @param sh SessionHandle
	 * @param localServerURL String
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public void init(SessionHandle sh, String localServerURL) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Three cases: there is no default server; there is one but remote servers are not
		// licensed; or there is one and they are licensed.
		MimbServerImpl defaultServer = servers.getDefaultServer();
		if(defaultServer == null) {
			ObjectIdentifier id = null;
			// With no servers at all, a local server is created from localServerURL; otherwise the
			// first server the cache lists becomes the default.
			if(servers.listServers().isEmpty()) {
				id = createServer(sh, "Default Server", localServerURL, null, false);
			} else {
				id = servers.listServers().iterator().next().getId();
			}
			setDefaultServer(sh, id);
		} else if(!allowRemoteMimbServers(sh)) {
			// Without the remote-server license, the default is always reset to the fixed name and
			// the local URL, with no description and compression off, overwriting any edits.
			updateServer(sh, defaultServer.getId(), "Default Server", localServerURL, null, false);
		} else {
			//fix the default server URL, when the port value is changed
			if(defaultServer.getType() == MimbServer.MimbServerType.SERVER) {
				final String LOCALHOST_STR = "localhost";
				String url = defaultServer.getUrl();
				int from = url.indexOf("://") + 3;
				int to = from + LOCALHOST_STR.length();
				// The to < url.length() test keeps charAt(to) in range, and requiring ':' or '/'
				// after the host stops a longer name that begins with localhost from matching.
				if(to < url.length() && url.substring(from, to).equalsIgnoreCase(LOCALHOST_STR) &&
						(url.charAt(to) == ':' || url.charAt(to) == '/')) {
					// A repository write happens only when the URL actually differs; name,
					// description and compression keep their current values.
					if(!url.equals(localServerURL)) {
						updateServer(sh, defaultServer.getId(),
							defaultServer.getName(), localServerURL,
							defaultServer.getDescription(),
							defaultServer.isCompress());
					}
				}
			}
		}

		//initialize any servers
		final SimpleThreadPool pool = new SimpleThreadPool("mimb", 5);
		// Each server's bridge specs are fetched in a task, which fills that server's spec cache
		// before first use; a ServiceException from an unreachable server is ignored, so one
		// failure does not stop init.
		for(final MimbServerImpl server: servers.listServers()) {
			pool.submit(new SimpleTask() {
				public Boolean internalCall() {
					try {
						server.getBridgeSpecs();
					} catch(@SuppressWarnings("unused") ServiceException e) {
						//skip
					}
					return Boolean.TRUE;
				}
			});
		}
		pool.shutdown();
	}

	/**
	 * Method to check whether remote "Import/Export Server" is allowed or not, on the basis of License Service Subscription.
	 *
	 * @param sh SessionHandle
	 * @return boolean
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 * @throws LicenseException
	 */
	private boolean allowRemoteMimbServers(SessionHandle sh) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		//Remote "Import/Export Server" feature license check
		boolean rc = services.getLicense().isLicensedFeature(sh, FeatureCode.REMOTE_IMPORT_EXPORT_SERVER.getId());
		return rc;
	}

	/**
	 * @see MimbServer#getDriver()
	 */
	public RemoteMimbDriver getMimbDriver(SessionHandle sh, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException {
		// getDriver builds a new driver object on each call; nothing is reused from earlier calls.
		RemoteMimbDriver rc = servers.getServer(serverId).getDriver();
		return rc;
	}

	/**
	 * @see IntegrationServer#createServer(SessionHandle sh, String name, String url, String description, boolean compress)
	 */
	public ObjectIdentifier createServer(SessionHandle sh, String name, String url, String description, boolean compress) throws AuthenticationException, AuthorizationException, ServiceException {
		// A null or empty name or URL is rejected before anything is written; a null description
		// is stored as an empty string.
		if(name == null || name.length() == 0 || url == null || url.length() == 0) {
			throw new ServiceException(MIRIS.ERR_SERVER_NAME_OR_URL_IS_EMPTY.getMessage());
		}
		if(description == null) {
			description = "";
		}
		// Compression is stored as the text true or false; attribute 512 is written only here at
		// creation, and the name goes to createSystem instead of an attribute.
		AttributeValue[] props = new AttributeValue[] {
			new AttributeValue((short) 286, url),
			new AttributeValue((short) 512, (byte) 2),
			new AttributeValue((short) 514, String.valueOf(compress)),
			new AttributeValue((short) 65, description)
		};
		//model object creation
		ObjectIdentifier serverId = ((RepositoryInternal)services.getRepository()).createSystem(sh, (short) 179, name, props, Repository.ROOT);

		//cache objects
		servers.addServer(serverId, name, url, description, compress);

		return serverId;
	}

	/**
	 * @see IntegrationServer#listServers()
	 */
	public Collection<MimbServer> listServers() throws AuthenticationException, AuthorizationException, ServiceException {
		// Each result is a copy made with the copy constructor, so callers never hold the cached
		// objects; a copy keeps the timestamp but none of the cached bridge data.
		Collection<MimbServer> rc = new ArrayList<MimbServer>();
		for(MimbServerImpl server: servers.listServers()) {
			rc.add(new MimbServerImpl(server));
		}
		return rc;
	}

	/**
	 * @see IntegrationServer#getServer(SessionHandle sh, ObjectIdentifier serverId)
	 */
	public MimbServer getServer(SessionHandle sh, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException {
		// First looks up the id in the cache. If that fails, the id is treated as a repository
		// object and its unary link 899 is followed to the bound server. Unlike listServers, this
		// returns the cached object itself, or null when neither lookup finds a server.
		MimbServerImpl mimbServer = servers.getServer(serverId);
		if(mimbServer == null) { //try if the server is bound to repository object
			ObjectDefinition od = services.getRepository().getUnaryLink(sh, serverId, (short) 899, null);
			if(od != null) { //return the server linked with repository object
				mimbServer =  servers.getServer(od);
			}
		}
		return mimbServer;
	}

	/**
	 * @see IntegrationServer#updateServer(SessionHandle sh, ObjectIdentifier serverId, String name, String url, String description, boolean compress)
	 */
	public void updateServer(SessionHandle sh, ObjectIdentifier serverId, String name, String url, String description, boolean compress) throws AuthenticationException, AuthorizationException, ServiceException {
		// Same checks as createServer, but here the name is written as attribute 174 and attribute
		// 512 is left untouched; the repository is updated before the cache.
		if(name == null || name.length() == 0 || url == null || url.length() == 0) {
			throw new ServiceException(MIRIS.ERR_SERVER_NAME_OR_URL_IS_EMPTY.getMessage());
		}
		if(description == null) {
			description = "";
		}
		AttributeValue[] props = new AttributeValue[] {
			new AttributeValue((short) 174, name),
			new AttributeValue((short) 286, url),
			new AttributeValue((short) 514, String.valueOf(compress)),
			new AttributeValue((short) 65, description)
		};
		//model object update
		((RepositoryInternal)services.getRepository()).setSystem(sh, serverId, props);

		//cache objects
		servers.updateServer(serverId, name, url, description, compress);
	}

	/**
	 * @see IntegrationServer#deleteServer(SessionHandle sh, ObjectIdentifier id)
	 */
	public void deleteServer(SessionHandle sh, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException {
		// The default server cannot be deleted; the repository object is removed before the cache
		// entry.
		if(servers.getServer(serverId).isDefault()) {
			throw new ServiceException(MIRIS.ERR_CANT_DELETE_DEFAULT_SERVER.getMessage());
		}

		((RepositoryInternal)services.getRepository()).deleteSystem(sh, serverId);

		//cache objects
		servers.removeServer(serverId);
	}

	/**
	 * @see IntegrationServer#setDefaultServer(SessionHandle sh, ObjectIdentifier serverId)
	 */
	public void setDefaultServer(SessionHandle sh, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException {
		// When both lookups give the same object, nothing is written. Otherwise attribute 513 is
		// set true on the new default and then false on the old one, in the repository and in the
		// cache.
		MimbServerImpl neuralDefault = servers.getServer(serverId);
		MimbServerImpl oldDefault = servers.getDefaultServer();
		if(neuralDefault != oldDefault) {
			((RepositoryInternal)services.getRepository()).setSystem(sh, serverId, new AttributeValue[] { new AttributeValue((short) 513, String.valueOf(true)) });
			neuralDefault.setDefault(true);
			if(oldDefault != null) {
				((RepositoryInternal)services.getRepository()).setSystem(sh, oldDefault.getId(), new AttributeValue[] { new AttributeValue((short) 513, String.valueOf(false)) });
				oldDefault.setDefault(false);
			}
		}
	}

	/**
	 * @see IntegrationServer#getDefaultServer()
	 */
	public MimbServer getDefaultServer() throws AuthenticationException, AuthorizationException, ServiceException {
		// Returns a copy of the default server, or null when none is marked default.
		MimbServer rc = null;
		MimbServerImpl defaultServer = servers.getDefaultServer();
		if(defaultServer != null) {
			rc = new MimbServerImpl(defaultServer);
		}
		return rc;
	}

	/**
	 * @see IntegrationServer#assignServerToHarvestableContent(SessionHandle sh, ObjectIdentifier targetId, ObjectIdentifier serverId)
	 */
	public void assignServerToHarvestableContent(SessionHandle sh, ObjectIdentifier targetId, ObjectIdentifier serverId) throws AuthenticationException, AuthorizationException, ServiceException {
		// A serverId that the cache does not resolve is ignored without an error, so no 901 link
		// is created.
		if(servers.getServer(serverId) != null) {
			//link storage package with mimb server
			((RepositoryInternal)services.getRepository()).linkSystem(sh, serverId, targetId, (short) 901);
		}
	}

	/**
	 * @see IntegrationServer#saveMimbTransformationParameter(SessionHandle sh, ObjectIdentifier targetId, ObjectIdentifier serverId, MimbTransformationParameter parameter, boolean isImport)
	 */
	public void saveMimbTransformationParameter(SessionHandle sh, ObjectIdentifier targetId, ObjectIdentifier serverId, MimbTransformationParameter parameter, boolean isImport) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// A null serverId falls back to the default server; when there is no default it stays
		// null.
		if(serverId == null) {
			//assign the default Mimb server, when server is not assigned to harvestable content
			MimbServerImpl dsvr = servers.getDefaultServer();
			if(dsvr != null) {
				serverId = dsvr.getId();
			}
		}
		//assign mimb server to storage package, before setting of properties on storage package
		assignServerToHarvestableContent(sh, targetId, serverId);

		//set attributes to storage package
		services.getRepository().set(sh, targetId, new AttributeValue[] { new AttributeValue((short) 382, parameter.getBridgeId()) });

		//get existing parameters
		Map<String, ObjectIdentifier> existing = new TreeMap<String, ObjectIdentifier>();
		// Existing parameter children, found through relationship 900, are keyed by name. Whatever
		// is still in this map after the loop is no longer supplied and is deleted at the end. If
		// two children share a name, only the one listed last is kept here.
		for(Relationship rs: services.getRepository().listMirRelationships(sh, targetId, new int[] { 900 }, null)) {
			existing.put(rs.getEntity().getName(), rs.getEntity().getId());
		}

		//get bridge info response object from server cache
		GetBridgeInformationResponse bridgeInfoResponse = getBridgeInfo(sh, serverId, parameter.getBridgeId(), true/*isImport*/);

		//parameters
		if(!parameter.getParameters().isEmpty()) {
			// Each supplied name reuses its existing child, or gets a new object of type 175 under
			// targetId; removing it from existing protects it from the deletion below.
			for(Map.Entry<String, String> nvp: parameter.getParameters().entrySet()) {
				ObjectIdentifier oldParam = existing.remove(nvp.getKey());
				if(oldParam == null) {
					oldParam = services.getRepository().create(sh, (short) 175, nvp.getKey(), null, targetId);
				}
				// When bridge info could not be fetched, getBridgeInfo returned null, and values
				// are stored as given with no encryption.
				if(bridgeInfoResponse != null) { // set encoded password prefix and suffix if its type is password
					for(GetBridgeInformationResponseBridgeParameter info : bridgeInfoResponse.getBridgeParameter()) {
						if(info.getBridgeParameterIdentifier().equals(nvp.getKey())) { // parameter name will be the key
							// Only parameters whose matching bridge parameter has type PASSWORD
							// are encrypted; a null password value is stored unchanged.
							if(info.getType().equals(TypeType.PASSWORD) == true) {
								String plainText = nvp.getValue();
								if(plainText != null) {
									// A value that is already fully wrapped is kept as it is; a
									// value carrying only one of the markers is encrypted whole,
									// marker text included.
									if(plainText.startsWith(MIMB_ENCRYPTED_PASSWORD_START, 0) == false ||
											plainText.endsWith(MIMB_ENCRYPTED_PASSWORD_END) == false) {
										byte[] passwordBytes = plainText.getBytes(FileUtil.UTF8);
										// Buffer layout: 8 bytes of the current time in
										// milliseconds, then the UTF-8 password bytes, so a 6-byte
										// password gives 14 bytes. The time prefix makes the
										// encrypted input differ from one save to the next.
										byte[] messageRequestBytes = new byte[passwordBytes.length + 8];
										Encryption.convertLongToBytes(System.currentTimeMillis(), messageRequestBytes, 0);
										for(int x = 0; x < passwordBytes.length; x++) {
											messageRequestBytes[x + 8] = passwordBytes[x];
										}
										byte[] encryptedPasswordBytes = Encryption.encrypt(messageRequestBytes);
										String encodedPassword = Encryption.bytesToHex(encryptedPasswordBytes);
										StringBuilder builder = new StringBuilder();
										// The encrypted bytes are written as hex and placed
										// between the start and end markers.
										builder.append(MIMB_ENCRYPTED_PASSWORD_START)
											.append(encodedPassword)
											.append(MIMB_ENCRYPTED_PASSWORD_END);
										// The new value replaces the one in the map entry, so the
										// set call below stores the wrapped form.
										nvp.setValue(builder.toString());
									}
								}
							}
							// The search stops at the first bridge parameter whose identifier
							// matches, whatever its type.
							break;
						}
					}
				}
				// Each value is stored as attribute 273 on its parameter child.
				services.getRepository().set(sh, oldParam, new AttributeValue[] { new AttributeValue((short) 273, nvp.getValue()) });
			}
		}

		//obsolete parameters must be deleted
		for(ObjectIdentifier id: existing.values()) {
			// Children whose names were not supplied this time are deleted, one per call.
			services.getRepository().delete(sh, false, new ObjectIdentifier[] { id });
		}
	}

	/**
	 * Retrieves bridge info data using input parameters passed
	 *
	 * @return GetBridgeInformationResponse  Object
	 */
	private GetBridgeInformationResponse getBridgeInfo(SessionHandle sh, ObjectIdentifier serverId, String bridgeId, boolean isImport) throws AuthenticationException, AuthorizationException, ServiceException {
		// get server
		MimbServerImpl mimbServer = (serverId != null ? servers.getServer(serverId) : servers.getDefaultServer());

		// get bridge info response object from server
		GetBridgeInformationResponse bridgeInfoResponse = null;
		// On a ServiceException, a warning naming the bridge and server is logged and null is
		// returned, so saving carries on without encryption.
		try{
			bridgeInfoResponse = mimbServer.getBridgeInfo(bridgeId, isImport);
		} catch(@SuppressWarnings("unused") ServiceException e) {
			MIRIS.WRN_BRIDGE_NOT_AVAILABLE.log(bridgeId, mimbServer.getName());
		}

		return bridgeInfoResponse;
	}

	/**
	 * @see IntegrationServer#getMimbTransformationParameter(SessionHandle sh, ObjectIdentifier targetId)
	 */
	public MimbTransformationParameter getMimbTransformationParameter(SessionHandle sh, ObjectIdentifier targetId) throws AuthenticationException, AuthorizationException, ServiceException {
		MimbTransformationParameter rc = null;

		//get attributes from storage package
		Attribute bridgeId = services.getRepository().getMirAttribute(sh, targetId, 382);
		// Returns null when attribute 382 is missing or empty. Otherwise the result holds the
		// bridge id plus each 900 child's name and its 273 value, in the order the repository
		// lists them.
		if(bridgeId != null && !bridgeId.getValue().isEmpty()) {
			rc = new MimbTransformationParameter(bridgeId.getValue());

			Relationship[] pars = services.getRepository().listMirRelationships(sh, targetId, new int[] { 900 }, new AttributeType[] { new AttributeType(273) });
			for(Relationship par: pars) {
				rc.addParameter(par.getEntity().getName(), par.getEntity().getStringValue(new AttributeType(273)));
			}
		}
		return rc;
	}

	/**
	 * @see IntegrationServer#getDataProfilingParameters(SessionHandle sh, ObjectIdentifier targetId)
	 */
	public DataProfilingParameters getDataProfilingParameters(SessionHandle sh, ObjectIdentifier targetId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		DataProfilingParameters rc = null;

		//get property from storage package
		Attribute attr = ((RepositoryInternal)services.getRepository()).getMirAttribute(sh, targetId, 519);
		// Returns null when attribute 519 is missing or empty; otherwise its XML text is parsed
		// back into parameters.
		if(attr != null && !attr.getValue().isEmpty()) {
			rc = DataProfilingParametersSerializer.fromXml(attr.getValue()); //deserialize and read value
		}
		return rc;
	}

    /**
	 * @see IntegrationServer#setDataProfilingParameters(SessionHandle sh, ObjectIdentifier targetId, boolean isEnabled, int sampleRate, int dataChunkSize)
     */
    public void setDataProfilingParameters(SessionHandle sh, ObjectIdentifier targetId, boolean isEnabled, int sampleRate, int dataChunkSize) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
    	// Replaces the whole 519 attribute with the XML of the three values; earlier settings are
    	// not merged.
    	DataProfilingParameters dpp = new DataProfilingParameters(isEnabled, sampleRate, dataChunkSize);
        services.getRepository().set(sh, targetId, new AttributeValue[] { new AttributeValue((short) 519, DataProfilingParametersSerializer.toXml(dpp)) });
    }

	/**
	 * @see IntegrationServer#getServerName(SessionHandle sh, ObjectIdentifier serverId)
	 */
	public String getServerName(SessionHandle sh, ObjectIdentifier serverId) {
		// An unknown server gives an empty string rather than null.
		String rc = "";
		MimbServerImpl server = servers.getServer(serverId);
		if(server != null) {
			rc = server.getName();
		}
		return rc;
	}

	/**
	 * @see IntegrationServer#getListOfBridges(SessionHandle sh, ObjectIdentifier serverId, boolean isExport)
	 */
	public Collection<Bridge> getListOfBridges(SessionHandle sh, ObjectIdentifier serverId, boolean isExport) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Bridges are keyed by id, so a bridge listed twice for the requested direction ends up as
		// one entry, the later one.
		HashMap<String, Bridge> bridges = new HashMap<String, Bridge>();
		for(GetBridgeSpecsResponseModelBridge b0: servers.getServer(serverId).getBridgeSpecs().getModelBridge()) {
			GetBridgeSpecsResponseModelBridgeBridge b1 = b0.getBridge();
			// Only specs whose direction matches the request are kept; the flags that belong to
			// the other direction stay false.
			if(b1.getDirection() == (isExport ? DirectionType.EXPORT : DirectionType.IMPORT)) {
				boolean isDataModel = false;
				boolean isPreferredExport = false;
				boolean isRelationalImport = false;
				if(!isExport) {
					GetBridgeSpecsResponseModelBridgeMethodology methodology = b0.getMethodology();
					// For imports, isDataModel is true when the tool category is one of the two
					// named categories.
					isDataModel = (methodology.getToolCategory().equals("Data Modeling") || methodology.getToolCategory().equals("Relational Database"));
					// isRelationalImport is true for one fixed import bridge id from MBLST. It is
					// also true for a Relational Database bridge that covers only a physical data
					// model: that flag is "1", every other data-store flag is "0", and both
					// process types are empty.
					isRelationalImport = b1.getId().equals(MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT.getBridge_Id()) ||
						(methodology.getToolCategory().equals("Relational Database")  &&
						methodology.getMetadataCoverage().getBusinessIntelligenceProcess().getType().isEmpty() &&
						methodology.getMetadataCoverage().getDataIntegrationProcess().getType().isEmpty() &&
						methodology.getMetadataCoverage().getDataStore().getPhysicalDataModel().equals("1") &&
						methodology.getMetadataCoverage().getDataStore().getRecordModel().equals("0") &&
						methodology.getMetadataCoverage().getDataStore().getXmlSchemas().equals("0") &&
						methodology.getMetadataCoverage().getDataStore().getHierarchicalModel().equals("0") &&
						methodology.getMetadataCoverage().getDataStore().getObjectModel().equals("0") &&
						methodology.getMetadataCoverage().getDataStore().getLogicalDataModel().equals("0") &&
						methodology.getMetadataCoverage().getDataStore().getDimensionalModel().equals("0"));
				} else {
					// For exports, isPreferredExport is true for one bridge id in all cases. A
					// second bridge id counts only when the license OEM code is NONE or its
					// matching OEM code, and a third only when it is NONE.
					OEMCode oemCode = OEMCode.get(services.getLicense().getOEMCode(sh));
					isPreferredExport = (b1.getId().equals(MBLST.BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT.getBridge_Id()) ||
						(b1.getId().equals(MBLST.BRIDGE_SPEC_TALEND_EXPORT.getBridge_Id()) && (oemCode == OEMCode.NONE || oemCode == OEMCode.TALEND)) ||
						(b1.getId().equals(MBLST.BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT.getBridge_Id()) && (oemCode == OEMCode.NONE)));
				}
				//add to the map - separate out the data modeling bridges and preferred bridge spec
				bridges.put(b1.getId(), new Bridge(
					b1.getId(),
					b1.getDisplayName(),
					b1.isIsRepositoryMultiModel(),
					b1.isIsIncrementallyHarvestable(),
					b1.isIsDataProfile(),
					isDataModel,
					isPreferredExport,
					isRelationalImport
				));
			}
		}
		//filter out bridges from the license
		bridges.keySet().retainAll(services.getLicense().getBridgeList(sh, isExport));
		// Ids missing from the license's bridge list for this direction are dropped; the returned
		// collection is the map's values view.
		return bridges.values();
	}
}
