/*
 * Serves as the shared base for JAX-RS resource classes and gathers the steps most REST calls
 * need. It turns a token or a user name and password into a SessionHandle that callers then pass
 * to the other helpers. It wraps JSON payloads or files in Responses, adding CORS headers when an
 * origin is configured, and maps exceptions or ErrorCode values to HTTP statuses. It resolves
 * repository paths to entities, version ids or object ids, optionally creating missing path
 * elements, and polls a running operation until it ends. It sets attributes on an object after
 * checking each one against a whitelist chosen by model type; these whitelists are static maps
 * filled once in static initializers and shared by every instance.
 */
package MITI.web.mm.servlets.rest;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRAuthenticationImpl.AUTH;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.HashUtil;
import MITI.server.constants.AttributeConstant;
import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.ServiceUtil;
import MITI.server.services.Services;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.impl.LogImpl;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.repository.ModelInfo;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.servlets.MMServicesServlet;
import MITI.web.mm.servlets.rest.v1.repository.SetAttributesInput;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.glassfish.jersey.media.multipart.FormDataContentDisposition;

/**
 * Base class for REST API service implementation, contains helper methods
 */
public class MMRestServletBase {
	@Context
	protected ServletConfig config;

	@Context
	protected ServletRequest request;

	@Context
	protected ServletResponse response;

	/**
	 * Token-based login: the string is decoded straight into a SessionHandle, and no services call
	 * is made.
	 */
	protected SessionHandle userAuthentication(final String Encodedtoken) throws AuthenticationException {
		// A null or empty token is rejected before any decoding is tried; a token that does not
		// decode is refused as an invalid session.
		if (Encodedtoken != null && !Encodedtoken.isEmpty()) {
			SessionHandle session = AuthenticationImpl.decodeSession(Encodedtoken);
			if (session == null)
				throw new AuthenticationException(AUTH.ERR_INVALID_SESSION_HANDLE.getMessage());
			return session;
		}
		throw new AuthenticationException("A valid token must be supplied. Call the login API first to obtain the token");
	}

	/**
	 * Counterpart of the token overload of userAuthentication: the string returned here is what a
	 * client later sends back to be decoded into the same kind of SessionHandle.
	 */
	protected String encodeSession(SessionHandle session) {
		return AuthenticationImpl.encodeSession(session);
	}

	/**
	 * Percent escapes are decoded as UTF-8 and '+' becomes a space, e.g. "a%2Fb+c" becomes "a/b
	 * c"; null and empty values are returned unchanged.
	 */
	protected String urlDecode(String value) throws IOException {
		if (value != null && !value.isEmpty())
			value = URLDecoder.decode(value, "UTF-8");
		return value;
	}

	/**
	 * Both user name and password must be non-empty or an AuthenticationException is thrown before
	 * any service call; the null and true arguments are passed through to loginPlainText as they
	 * stand.
	 */
	protected SessionHandle userAuthentication(final String userName, final String password) throws AuthenticationException, ServletException {
		if (userName != null && !userName.isEmpty() && password != null && !password.isEmpty()) {
			return ((AuthenticationImpl)this.getServices().getAuthentication()).loginPlainText(userName, password, null, true);
		}
		throw new AuthenticationException("A valid username and password must be supplied.");
	}

	/**
	 * Every service lookup in this class goes through this method, which asks MMServicesServlet
	 * each time rather than caching the instance in a field.
	 */
	protected Services getServices() {
		return MMServicesServlet.getServices();
	}

	/**
	 * CORS headers are added only when MMServicesServlet returns a non-null origin. A
	 * ServletException from that lookup is caught, and the response is then built without CORS
	 * headers.
	 */
	private static void addCORSHeader(Response.ResponseBuilder builder) {
		try {

			if (MMServicesServlet.getRestApiCORSHeader() != null) {
				// Add CORS Headers
				builder.header("Access-Control-Allow-Origin", MMServicesServlet.getRestApiCORSHeader());
				builder.header("Access-Control-Allow-Credentials", "true");
				builder.header("Access-Control-Allow-Methods", "POST, GET, PUT, OPTIONS, DELETE");
				builder.header("Access-Control-Max-Age", "3600");
				builder.header("Access-Control-Allow-Headers", "content-type, x-requested-with, Content-Disposition");
			}
		} catch (ServletException e) {
		}
	}

	/**
	 * Wraps the object in the serializer's normal response envelope and returns status 200 with
	 * JSON media type. The other buildNormalResponse overloads differ only in the serializer
	 * method that builds the body.
	 */
	protected static Response buildNormalResponse(JsonObject jsonObject) {
		Response.ResponseBuilder builder = Response
				.ok(MITI.web.mm.servlets.rest.json.Serializer.JsonObjectSerializer.buildNormalResponse(jsonObject),
						MediaType.APPLICATION_JSON);
		addCORSHeader(builder);

		return builder.status(HttpServletResponse.SC_OK).build();
	}

	protected static Response buildNormalResponse(JsonArray jsonArray) {
		Response.ResponseBuilder builder = Response
				.ok(MITI.web.mm.servlets.rest.json.Serializer.JsonObjectSerializer.buildNormalResponse(jsonArray),
						MediaType.APPLICATION_JSON);
		addCORSHeader(builder);

		return builder.status(HttpServletResponse.SC_OK).build();
	}

	/**
	 * The string goes through buildNormalResponseFromString, so the serializer, not this method,
	 * decides how the text is placed in the envelope.
	 */
	protected static Response buildNormalResponse(String jsonString) {
		Response.ResponseBuilder builder = Response.ok(
				MITI.web.mm.servlets.rest.json.Serializer.JsonObjectSerializer.buildNormalResponseFromString(jsonString),
				MediaType.APPLICATION_JSON);
		addCORSHeader(builder);

		return builder.status(HttpServletResponse.SC_OK).build();
	}

	/**
	 * Integer results are wrapped by buildNormalResponseFromInteger in the same envelope and sent
	 * with the same headers and status.
	 */
	protected static Response buildNormalResponse(Integer jsonInt) {
		Response.ResponseBuilder builder = Response.ok(
				MITI.web.mm.servlets.rest.json.Serializer.JsonObjectSerializer.buildNormalResponseFromInteger(jsonInt),
				MediaType.APPLICATION_JSON);
		addCORSHeader(builder);

		return builder.status(HttpServletResponse.SC_OK).build();
	}

	/**
	 * Boolean results are wrapped by buildNormalResponseFromBoolean in the same envelope and sent
	 * with the same headers and status.
	 */
	protected static Response buildNormalResponse(Boolean jsonBoolean) {
		Response.ResponseBuilder builder = Response.ok(
				MITI.web.mm.servlets.rest.json.Serializer.JsonObjectSerializer.buildNormalResponseFromBoolean(jsonBoolean),
				MediaType.APPLICATION_JSON);
		addCORSHeader(builder);

		return builder.status(HttpServletResponse.SC_OK).build();
	}

	/**
	 * The File is the response entity, so its contents are streamed as the body. fileName is used
	 * verbatim as the whole Content-Disposition header value, so it must already be in that
	 * header's format.
	 */
	protected static Response buildFileResponse(File file, String fileName) {

		Response.ResponseBuilder response = Response.ok(file);
		response.header("Content-Type", "application/x-download; charset=utf-8");
		response.header("Content-Disposition", fileName);

		addCORSHeader(response);
		return response.status(HttpServletResponse.SC_OK).build();
	}

	/**
	 * The class is compared exactly, so only a plain AuthenticationException gives 401; its
	 * subclasses and every other exception give 500. Either way the body is the serializer's error
	 * object built from the exception.
	 */
	public static Response buildErrorResponse(Exception e) {
		JsonObject exception = MITI.web.mm.servlets.rest.json.Serializer
				.JsonObjectSerializer
				.buildErrorResponse(e);
		if (e.getClass() == AuthenticationException.class) {
			ResponseBuilder builder = Response.status(HttpServletResponse.SC_UNAUTHORIZED).entity(exception);
			addCORSHeader(builder);
			return builder.build();
		} else {
			ResponseBuilder builder = Response.status(HttpServletResponse.SC_INTERNAL_SERVER_ERROR)
					.entity(exception);
			addCORSHeader(builder);
			return builder.build();
		}
	}

	/**
	 * AUTHENTICATION_ERROR gives 401 and SERVER_ERROR gives 500. The other listed codes,
	 * AUTHORIZATION_ERROR and LICENSE_ERROR included, and any code not named in the switch keep
	 * the 400 default.
	 */
	public static Response buildErrorResponse(ErrorCode errorCode, String message, String description) {
		int statusCode = HttpServletResponse.SC_BAD_REQUEST;

		switch (errorCode) {
			case OBJECT_NOT_FOUND:
			case INVALID_REPOSITORY_PATH:
			case REQUIRED_PARAMETER_NOT_SPECIFIED:
			case OPERATION_NOT_SUPPORTED:
			case LICENSE_ERROR:
			case AUTHORIZATION_ERROR:
			case INVALID_PARAMETER:
				statusCode = HttpServletResponse.SC_BAD_REQUEST;
				break;
			case AUTHENTICATION_ERROR:
				statusCode = HttpServletResponse.SC_UNAUTHORIZED;
				break;
			case SERVER_ERROR:
				statusCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
				break;
		}

		JsonObject exception = MITI.web.mm.servlets.rest.json.Serializer
				.JsonObjectSerializer
				.buildErrorResponse(errorCode, message, description);
		ResponseBuilder builder = Response.status(statusCode)
				.entity(exception);
		addCORSHeader(builder);
		return builder.build();
	}

	/**
	 * If a parameter is required but not specified, returns an error response, otherwise
	 * returns null
	 */
	protected Response checkRequiredParameter(String parameterName, String parameterValue) {
		// Callers test the result against null: a non-null Response is the 400 error to return at
		// once. Both null and "" count as missing, e.g. name "path" gives "Request does not have
		// path".
		if (parameterValue == null || parameterValue.isEmpty()) {
			String errorMessage = "Request does not have " + parameterName;
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, errorMessage, "");
		}

		return null;
	}

	/**
	 * Same as above for generic type
	 */
	protected Response checkRequiredParameter(String parameterName, Object parameterValue) {
		// Only null counts as missing here. Java overload resolution chooses this version only
		// when the argument's static type is not String, FormDataContentDisposition or Set.
		if (parameterValue == null) {
			String errorMessage = "Request does not have " + parameterName;
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, errorMessage, "");
		}

		return null;
	}

	/**
	 * Checks that file name is not empty
	 */
	protected Response checkRequiredParameter(String parameterName, FormDataContentDisposition parameterValue) {
		// A missing disposition is reported with the parameter name, just as in the other
		// overloads.
		if (parameterValue == null) {
			String errorMessage = "Request does not have " + parameterName;
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, errorMessage, "");
		}

		// A disposition that is present but has a null or empty file name is still rejected, with
		// a fixed message that does not name the parameter.
		if (parameterValue.getFileName() == null || parameterValue.getFileName().isEmpty()) {
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "File name cannot be empty", "");
		}

		return null;
	}

	/**
	 * Same as above for a set
	 */
	protected Response checkRequiredParameter(String parameterName, Set<?> parameterValue) {
		// A null set gives the "Request does not have" message.
		if (parameterValue == null) {
			String errorMessage = "Request does not have " + parameterName;
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, errorMessage, "");
		}

		// An empty set is rejected too, e.g. parameter "ids" with an empty set gives "ids cannot
		// be empty".
		if (parameterValue.size() == 0) {
			String errorMessage = parameterName + " cannot be empty";
			return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, errorMessage, "");
		}

		return null;
	}

	/**
	 * Finds an object in the MIR content tree by path.
	 *
	 * @param session:
	 *            session
	 * @param relativePath:
	 *            relative path to the object, e.g. "foo/bar"
	 * @param create:
	 *            create non-existent portions of the path
	 * @return the object, null if not found.
	 * @throws ServiceException
	 */
	protected Entity findMirContentObjectByContentPath(SessionHandle session, String relativePath, boolean create)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		Entity entity = null;

		// "/" is answered without a repository call: ROOT's id with entity type 156, the same type
		// used below as the starting object of the path walk.
		if (relativePath.equals("/")) {
			entity = new Entity();
			entity.setId(MITI.server.services.repository.Repository.ROOT);
			entity.setEntityType(new EntityType(156, 0));
			return entity;
		}

		// The lookup starts at ROOT. An object that exists is returned only if isContentType
		// accepts its type or its type is 157; any other type gives null and no creation is tried,
		// even when create is true.
		entity = getServices().getRepository().getRepositoryObjectByPath(session, MITI.server.services.repository.Repository.ROOT,
				relativePath);

		if (entity != null) {
			if (isContentType((short)entity.getEntityType().getId())) {
				return entity;
			}
			// chained folder
			else if (entity.getEntityType().getId() == 157) {
				return entity;
			}

			return null;
		}

		// The walk goes one element at a time from ROOT, listing the current object's children
		// through link types 890 and 893 and matching names exactly, case included. A missing
		// intermediate element is created as type 157 and becomes the next parent; a missing last
		// element is created as type 308 and becomes the result. E.g. for "a/b/c" with only "a"
		// present, "b" is created under "a" and "c" under "b".
		if (create) {
			List<String> elements = ServiceUtil.splitRepositoryPath(relativePath);
			ObjectDefinition knownObject = new ObjectDefinition(MITI.server.services.repository.Repository.ROOT, (short) 156);
			int i = 0;

			for (String element : elements) {
				boolean found = false;

				ObjectDefinition resultList = getServices().getRepository().singleList(session, knownObject,
						new short[]{ 890, 893 }, null);

				if (resultList != null && resultList.getLinks() != null) {
					for (LinkedObject linkedObject : resultList.getLinks()) {
						if (linkedObject.getObject().getObjectName().equals(element)) {
							knownObject = linkedObject.getObject();
							found = true;
							break;
						}
					}
				}

				// When the last element already exists nothing is created and entity stays null,
				// so the method returns null in that case as well.
				if (!found) { // Need to create an element
					if (i == elements.size() - 1) { // the last element
						// Create a PDM link
						ObjectIdentifier newPdmLink = getServices().getRepository().create(session,
								(short) 308, element, null, knownObject);

						// A null id from create leaves entity null, and that null is what the
						// method returns.
						if (newPdmLink != null) {
							entity = new Entity();
							entity.setId(newPdmLink);
							entity.setEntityType(new EntityType(308, 0));
						}
					} else {
						// Create a folder
						ObjectIdentifier newFolderId = getServices().getRepository().create(session,
								(short) 157, element, null, knownObject);
						// The new folder's definition is built locally rather than read back, with
						// the element as its name, so the next pass lists the children of the
						// folder just made.
						knownObject = new ObjectDefinition(newFolderId, (short) 157, element);
					}
				}
				i++;
			}

		}

		return entity; // Can be null
	}

	/**
	 * Finds the container of a version object by the version path.
	 *
	 * @param session
	 *            :session
	 * @param relativePath:
	 *            relative path to the version object, e.g. "foo/bar/versionlink*"
	 * @param create:
	 *            create non-existent portions of the path
	 *
	 * @return the container entity, null if not found.
	 */
	protected Entity findMirContentObjectByVersionPath(SessionHandle session, String relativePath, boolean create)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		Entity entity = null;

		// "/" is handled as in findMirContentObjectByContentPath: ROOT with entity type 156, and
		// no repository call.
		if (relativePath.equals("/")) {
			entity = new Entity();
			entity.setId(MITI.server.services.repository.Repository.ROOT);
			entity.setEntityType(new EntityType(156, 0));
			return entity;
		}

		entity = getServices().getRepository().getRepositoryObjectByPath(session, MITI.server.services.repository.Repository.ROOT,
				relativePath);


		if (entity != null) {
			// A type-31 object is taken as the version itself, so its parent is fetched and
			// returned; an empty attribute-type array is passed to getParentMirEntity.
			if (entity.getEntityType().getId() == 31) {
				// return the parent of the found object

				Entity parentEntity = getServices().getRepository().getParentMirEntity(session, entity.getId() ,new AttributeType[] {});

				return parentEntity;


			}
			// chained folder
			else if (entity.getEntityType().getId() == 157) {
				return entity;
			}

			// Any other type found gives null, and no creation is tried.
			return null;
		}

		// Here the path ends with the version element, so the walk treats the second-last element
		// as the container, and the last element is never created. E.g. for "f/m/v" with nothing
		// present, "f" is created as type 157 and "m" as type 308, and the entity for "m" is
		// returned.
		if (create) {
			List<String> elements = ServiceUtil.splitRepositoryPath(relativePath);
			ObjectDefinition knownObject = new ObjectDefinition(MITI.server.services.repository.Repository.ROOT, (short) 156);
			int i = 0;

			for (String element : elements) {
				boolean found = false;

				ObjectDefinition resultList = getServices().getRepository().singleList(session, knownObject,
						new short[]{ 890, 893 }, null);

				if (resultList != null && resultList.getLinks() != null) {
					for (LinkedObject linkedObject : resultList.getLinks()) {
						if (linkedObject.getObject().getObjectName().equals(element)) {
							knownObject = linkedObject.getObject();
							found = true;

							// When the second-last element already exists the walk stops there: it
							// returns that object if its type is 308 or 157, and null for any
							// other type.
							if (element == elements.get(elements.size() - 2)) {
								if (knownObject.getObjectType() == 308 || knownObject.getObjectType() == 157) {
									Entity result = new Entity();
									result.setId(knownObject);
									result.setEntityType(new EntityType(knownObject.getObjectType(), 0));
									result.setName(element);;
									return result;
								}
								else {
									return null;
								}
							}

							break;
						}
					}
				}

				if (!found && create) { // Need to create an element
					// The container is created as type 308 and returned at once, so the loop never
					// reaches the last element.
					if (i == elements.size() - 2) { // the second last element
						// Create a PDM link
						ObjectIdentifier newPdmLink = getServices().getRepository().create(session,
								(short) 308, element, null, knownObject);

						if (newPdmLink != null) {
							Entity newPdmEntity = new Entity();
							newPdmEntity.setId(newPdmLink);
							newPdmEntity.setEntityType(new EntityType(308, 0));
							return newPdmEntity;
						}
					} else {
						// Create a folder
						ObjectIdentifier newFolderId = getServices().getRepository().create(session,
								(short) 157, element, null, knownObject);
						knownObject = new ObjectDefinition(newFolderId, (short) 157, element);
					}
				}
				i++;
			}
		}

		// Reached only when the walk ends without returning, e.g. when create returns null for the
		// container.
		return entity; // Can be null
	}

	/**
	 * @param session:
	 *            session
	 * @param relativePath:
	 *            relative path to the object, e.g. "foo/bar"
	 *
	 * @return version object Object identifier, null if there is no such version object
	 * @throws ServiceException 
	 * @throws LicenseException 
	 * @throws AuthorizationException 
	 * @throws AuthenticationException 
	 */
	protected ObjectIdentifier findMirVersionObjectByVersionPath(SessionHandle session, String relativePath) throws ServiceException, AuthenticationException, AuthorizationException, LicenseException {

		// Unlike the two finders above, "/" gets no special case and nothing is created. The path
		// must name an object of type 31 or 169 (isVersionType), or the result is null.
		Entity entity = getServices().getRepository().getRepositoryObjectByPath(session, MITI.server.services.repository.Repository.ROOT,
				relativePath);

		
		if (entity != null && isVersionType((short)entity.getEntityType().getId())) {
			return entity.getId();
		}
		
		return null;
	}

	/**
	 * @param services
	 *            :services
	 * @param session
	 *            :session
	 * @param relativePath:
	 *            relative path to the object, e.g. "foo/bar"
	 * @throws ServiceException
	 * @throws LicenseException
	 * @throws AuthorizationException
	 * @throws AuthenticationException
	 */
	protected static ObjectIdentifier findMirDefaultOrLatestVersionByContentOrVersionPath(Services services, SessionHandle session, String relativePath)
			throws ServiceException, AuthenticationException, AuthorizationException, LicenseException {
		// Either kind of path is accepted. A version object's id is returned directly, while a
		// content object (isContentType) is resolved through getDefaultOrLatestVersion. Any other
		// type, a missing object or no version gives null. The method is static, so it takes
		// Services as an argument instead of calling getServices().
		Entity entity = services.getRepository().getRepositoryObjectByPath(session, MITI.server.services.repository.Repository.ROOT,
				relativePath);

		if (entity != null) {
			if (isVersionType((short)entity.getEntityType().getId())) {
				return entity.getId();
			}
			if (isContentType((short)entity.getEntityType().getId())) {
				ObjectIdentifier versionId = services.getRepository().getDefaultOrLatestVersion(session, entity.getId());
				
				if (versionId != null) {
					return versionId;
				}
				else {
					return null;
				}
			}
		}
		
		return null;
	}

	/**
	 * Waits for completion of a running operation.
	 *
	 * @param operationId:
	 *            operation id
	 * @throws MIRException
	 *             if operation fails
	 */
	protected void waitForCompletion(SessionHandle session, int operationId) throws WebServiceException, AuthenticationException, AuthorizationException, MIRException {
		// lastEvent holds the sequence number of the last log event forwarded and is passed back
		// on each poll as the starting point of the log query.
		long lastEvent = 0;
		short oprationStatus;
		OperationStatus status = null;

		do { // Poll
			// Each pass reads the operation's status code, then a batch of DEBUG log events (the
			// 100 and 5 arguments are passed as they stand), and forwards each event to MIRLogger.
			// The loop continues while the status is 1 or the log reports more events, so events
			// still pending after the operation stops are drained too; there is no pause between
			// passes.
			oprationStatus = ((OperationImpl)getServices().getOperation()).getOperationStatus(session, operationId);
			status = ((LogImpl)getServices().getLog()).getOperationStatus(session, operationId, MessageLiteral.DEBUG,
					lastEvent, 100, 5);
			if (status.getLogEvents() != null) {
				for (LogEvent event : status.getLogEvents()) {
					MIRLogger.getLogger().log(event);
					lastEvent = event.getSequenceNumber();
				}
			}
		} while (status.isThereMoreLogEvents() || oprationStatus == 1);

		// Only a final status of 3 counts as success; any other code raises MIRException after the
		// log has been drained.
		if (oprationStatus != 3) {
			throw new MIRException("The operation has failed.");
		}
	}

	/**
	 * Copies the stream to the given path in 1024-byte chunks, replacing any existing file, then
	 * closes both streams. An IOException is printed and not rethrown, so a caller cannot tell
	 * from the call itself whether the file was written.
	 */
	protected void saveFile(InputStream uploadedInputStream, String serverLocation) {
		try {

			/* save the file */
			OutputStream outpuStream = new FileOutputStream(new File(serverLocation));
			int read = 0;
			byte[] bytes = new byte[1024];
			// read returns -1 only at end of stream, and writing only the bytes just read keeps a
			// short last chunk from adding stale buffer contents.
			while ((read = uploadedInputStream.read(bytes)) != -1) {
				outpuStream.write(bytes, 0, read);
			}
			outpuStream.flush();
			outpuStream.close();
			uploadedInputStream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same copy as the String overload, with the same handling of IOException, but it writes to a
	 * File object.
	 */
	protected void saveFile(InputStream uploadedInputStream, File extractedFile) {
		try {
			OutputStream outpuStream = null;

			/* save the file */
			int read = 0;
			byte[] bytes = new byte[1024];
			outpuStream = new FileOutputStream(extractedFile);
			while ((read = uploadedInputStream.read(bytes)) != -1) {
				outpuStream.write(bytes, 0, read);
			}
			outpuStream.flush();
			outpuStream.close();
			uploadedInputStream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the bridge id based on the bridge name of the model's metadata origin
	 *
	 * @param model
	 * @return the bridge id, null if the model has no metadata origin
	 */
	protected String getBridgeId(MIRModel model) {
		// Cuts an "Import" suffix from the metadata origin's bridge name: first the text from
		// "Import;" onward, or failing that a trailing "Import". E.g. "FooImport;x" and
		// "FooImport" both give "Foo", and a name with neither is returned unchanged. A model
		// without a metadata origin gives null.
		String bridgeName = null;
		MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
		if (metadataOrigin != null) {
			bridgeName = metadataOrigin.getBridgeName();
			int index = bridgeName.indexOf("Import;");
			if (index == -1 && bridgeName.endsWith("Import")) {
				// 6 is the length of "Import", so the index points at the start of the trailing
				// suffix.
				index = bridgeName.length() - 6;
			}
			if (index != -1) {
				bridgeName = bridgeName.substring(0, index);
			}

		}
		return bridgeName;
	}

	/**
	 * A directory is loaded as a directory structure and a plain file is read as a model file.
	 * Only a MIRStoreModel or a MIRDirectoryStructureModel is passed on to getBridgeId(MIRModel);
	 * a null model or any other model class raises MIRException.
	 */
	protected String getBridgeId(File modelFile) throws MIRException {
		MIRMixManager mixManager = new MIRMixManager(modelFile);
		MIRModel model = null;
		String bridgeName = null;
		if (modelFile.isDirectory()) {
			model = mixManager.loadDirectoryStructure();
		} else {
			model = mixManager.readFile(modelFile);
		}

		if (model == null) {
			throw new MIRException("A model cannot be created from the model file \'" + modelFile.getName()
					+ "\'. Please make sure you have the correct model file.");
		} else if ((model instanceof MIRStoreModel) || (model instanceof MIRDirectoryStructureModel)) {
			bridgeName = getBridgeId(model);
		} else {
			throw new MIRException("Unsupported model.");
		}

		return bridgeName;

	}

	/**
	 * @param objectType
	 * @return true if the object is one of types that can be versioned
	 */
	protected static boolean isContentType(short objectType) {
		// Seven type codes count as content. findMirContentObjectByContentPath and
		// findMirDefaultOrLatestVersionByContentOrVersionPath both use this test to accept an
		// object found by path.
		if (objectType == 212
				|| objectType == 199
				|| objectType == 350
				|| objectType == 352
				|| objectType == 353
				|| objectType == 308
				|| objectType == 168) {
			return true;
		}
		return false;
	}

	/**
	 * @param service
	 * @param session
	 * @param contentId
	 * @return Object Identifier of an Identified Entity based on the content identifier. null if not found
	 * @throws ServiceException
	 * @throws AuthorizationException
	 * @throws AuthenticationException
	 */
	public static ObjectIdentifier getObjectIdFromContentId(Services service, SessionHandle session,
			ContentIdentifier contentId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Resolves the content id to its default or latest version, then combines that version's
		// object id with the hash turned into an int by HashUtil.toInt. Only an OBJECT_ID hash is
		// accepted; a null content id, a null inner id, no version, or any other hash type gives
		// null.
		if (contentId != null) {
			ObjectIdentifier lastVersion = contentId.getContentId();
			if (lastVersion != null) {
				lastVersion = service.getRepository().getDefaultOrLatestVersion(session, lastVersion);
				if (lastVersion != null && contentId.getHashId().getType() == HashId.HashType.OBJECT_ID) {
					int hashId = HashUtil.toInt(contentId.getHashId().getHash());
					return new ObjectIdentifier(lastVersion.getObjectId(), hashId);
				}
			}
		}
		return null;
	}
	
	/**
	 * Type 31 is also the type that findMirContentObjectByVersionPath treats as a version; 169 is
	 * accepted here in addition.
	 */
	private static boolean isVersionType(short objectType) {
		return objectType == 31 || objectType == 169; 
	}
	
	/**
	 * Define updatable attributes
	 */
	private static final Map<String, AttributeConstant> updatableGlossaryAttributes = new TreeMap(String.CASE_INSENSITIVE_ORDER);
	static {
		// Keys are display names compared without regard to case by the TreeMap, so a request for
		// "name" matches "Name". The system DESCRIPTION display name and DEFINITION's own display
		// name both map to DEFINITION, so either name updates the same attribute.
		updatableGlossaryAttributes.put(MITI.server.constants.GlossaryConstants.NAME.getAttributeType().getDisplayName(), MITI.server.constants.GlossaryConstants.NAME);
		updatableGlossaryAttributes.put(AttributeSystemType.DESCRIPTION.getDisplayName(), MITI.server.constants.GlossaryConstants.DEFINITION);
		updatableGlossaryAttributes.put(MITI.server.constants.GlossaryConstants.DEFINITION.getAttributeType().getDisplayName(), MITI.server.constants.GlossaryConstants.DEFINITION);
	
		updatableGlossaryAttributes.put(MITI.server.constants.GlossaryConstants.ABBREVIATION.getAttributeType().getDisplayName(), MITI.server.constants.GlossaryConstants.ABBREVIATION); 
		updatableGlossaryAttributes.put(MITI.server.constants.GlossaryConstants.ALTERNATIVE_ABBREVIATION.getAttributeType().getDisplayName(), MITI.server.constants.GlossaryConstants.ALTERNATIVE_ABBREVIATION); 
		updatableGlossaryAttributes.put(MITI.server.constants.GlossaryConstants.DOCUMENTATION.getAttributeType().getDisplayName(), MITI.server.constants.GlossaryConstants.DOCUMENTATION); 
		updatableGlossaryAttributes.put(MITI.server.constants.GlossaryConstants.TYPE.getAttributeType().getDisplayName(), MITI.server.constants.GlossaryConstants.TYPE); 
		updatableGlossaryAttributes.put(MITI.server.constants.GlossaryConstants.DATA_TYPE.getAttributeType().getDisplayName(), MITI.server.constants.GlossaryConstants.DATA_TYPE); 
	}

	/**
	 * Data mapping objects (model type 409) allow only name and description, each built as an
	 * AttributeConstant under the data mapping profile.
	 */
	private static final Map<String, AttributeConstant> updatableDataMappingAttributes = new TreeMap<String, AttributeConstant>(String.CASE_INSENSITIVE_ORDER);
	static {
		// Mapping attributes
		updatableDataMappingAttributes.put(AttributeSystemType.NAME.getDisplayName(), 
				AttributeConstant.build(ProfileIds.META_INTEGRATION__DATA_MAPPING, 1, 1, AttributeSystemType.NAME.getDisplayName()));
		updatableDataMappingAttributes.put(AttributeSystemType.DESCRIPTION.getDisplayName(),
				AttributeConstant.build(ProfileIds.META_INTEGRATION__DATA_MAPPING, 2, 7, AttributeSystemType.DESCRIPTION.getDisplayName()));
	}
	
	/**
	 * Define updatable attributes
	 */
	private static final Map<String, AttributeConstant> updatableDocumenterAttributes = new TreeMap(String.CASE_INSENSITIVE_ORDER);
	static {
		// Whitelist used for every model type other than 106, 409 and 303; it likewise maps
		// display names to AttributeConstants built under the general profile.
		updatableDocumenterAttributes.put(AttributeSystemType.NAME.getDisplayName(), AttributeConstant.build(ProfileIds.META_INTEGRATION, 174, 1, AttributeSystemType.NAME.getDisplayName()));
		updatableDocumenterAttributes.put(AttributeSystemType.DESCRIPTION.getDisplayName(), AttributeConstant.build(ProfileIds.META_INTEGRATION, 65, 7, AttributeSystemType.DESCRIPTION.getDisplayName()));
		updatableDocumenterAttributes.put(AttributeSystemType.BUSINESS_NAME.getDisplayName(), AttributeConstant.build(ProfileIds.META_INTEGRATION, 0, 22, AttributeSystemType.BUSINESS_NAME.getDisplayName()));
		updatableDocumenterAttributes.put(AttributeSystemType.BUSINESS_DESCRIPTION.getDisplayName(), AttributeConstant.build(ProfileIds.META_INTEGRATION, 0, 23, AttributeSystemType.BUSINESS_DESCRIPTION.getDisplayName()));
		updatableDocumenterAttributes.put(AttributeSystemType.DATA_HIDE.getDisplayName(), AttributeConstant.build(ProfileIds.META_INTEGRATION, 0, 25, AttributeSystemType.DATA_HIDE.getDisplayName()));
	}
	
	/**
	 * Define updatable attributes
	 */
	private static final Map<String, AttributeConstant> updatablePDMAttributes = new TreeMap(String.CASE_INSENSITIVE_ORDER);
	static {
		// Used when the model type is 106; the key is the attribute's display name and the value
		// supplies the AttributeType sent to the physical data model service.
		updatablePDMAttributes.put(PhysicalDataModelConstants.NAME.getAttributeType().getDisplayName(), PhysicalDataModelConstants.NAME); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.DESCRIPTION.getAttributeType().getDisplayName(), PhysicalDataModelConstants.DESCRIPTION); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.PHYSICAL_NAME.getAttributeType().getDisplayName(), PhysicalDataModelConstants.PHYSICAL_NAME); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.COMMENT.getAttributeType().getDisplayName(), PhysicalDataModelConstants.COMMENT); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.POSITION.getAttributeType().getDisplayName(), PhysicalDataModelConstants.POSITION); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.DATA_TYPE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.DATA_TYPE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.LENGTH.getAttributeType().getDisplayName(), PhysicalDataModelConstants.LENGTH); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.SCALE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.SCALE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.DEFAULT_VALUE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.DEFAULT_VALUE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.NULLABLE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.NULLABLE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.CONSTRAINT.getAttributeType().getDisplayName(), PhysicalDataModelConstants.CONSTRAINT); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.EXPRESSION.getAttributeType().getDisplayName(), PhysicalDataModelConstants.EXPRESSION); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.SYSTEM_MAJOR_VERSION.getAttributeType().getDisplayName(), PhysicalDataModelConstants.NAME); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.SYSTEM_MINOR_VERSION.getAttributeType().getDisplayName(), PhysicalDataModelConstants.SYSTEM_MAJOR_VERSION); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.SYSTEM_RELEASE_VERSION.getAttributeType().getDisplayName(), PhysicalDataModelConstants.SYSTEM_MINOR_VERSION); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.SYSTEM_TYPE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.SYSTEM_TYPE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.STORE_TYPE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.STORE_TYPE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.CONNECTION.getAttributeType().getDisplayName(), PhysicalDataModelConstants.CONNECTION); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.START_VALUE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.START_VALUE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.INCREMENT_VALUE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.INCREMENT_VALUE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.CYCLE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.CYCLE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.MINIMUM_VALUE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.MINIMUM_VALUE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.MAXIMUM_VALUE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.MAXIMUM_VALUE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.CLUSTERED.getAttributeType().getDisplayName(), PhysicalDataModelConstants.CLUSTERED); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.UNIQUE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.UNIQUE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.SORT_ORDER.getAttributeType().getDisplayName(), PhysicalDataModelConstants.SORT_ORDER); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.SOURCE_ROLE_NAME.getAttributeType().getDisplayName(), PhysicalDataModelConstants.SOURCE_ROLE_NAME); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getAttributeType().getDisplayName(), PhysicalDataModelConstants.SOURCE_ROLE_CARDINALITY); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.DESTINATION_ROLE_NAME.getAttributeType().getDisplayName(), PhysicalDataModelConstants.DESTINATION_ROLE_NAME); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getAttributeType().getDisplayName(), PhysicalDataModelConstants.DESTINATION_ROLE_CARDINALITY); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.KIND.getAttributeType().getDisplayName(), PhysicalDataModelConstants.KIND); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.CODE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.CODE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.TRIGGER_TYPE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.TRIGGER_TYPE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.FIRE_ON_INSERT.getAttributeType().getDisplayName(), PhysicalDataModelConstants.FIRE_ON_INSERT); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.FIRE_ON_UPDATE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.FIRE_ON_UPDATE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.FIRE_ON_DELETE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.FIRE_ON_DELETE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.VIEW_STATEMENT.getAttributeType().getDisplayName(), PhysicalDataModelConstants.VIEW_STATEMENT); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.ON_UPDATE_RULE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.ON_UPDATE_RULE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.ON_DELETE_RULE.getAttributeType().getDisplayName(), PhysicalDataModelConstants.ON_DELETE_RULE); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.COLUMN_MAP.getAttributeType().getDisplayName(), PhysicalDataModelConstants.COLUMN_MAP); 
		updatablePDMAttributes.put(PhysicalDataModelConstants.CARDINALITY.getAttributeType().getDisplayName(), PhysicalDataModelConstants.CARDINALITY); 
	}

	/**
	 * Sets the given attributes on an object and returns the names of the updated attributes.
	 */
	protected Response setAttributesInternal(SessionHandle session, SetAttributesInput setAttributesInput, ObjectIdentifier objectId) {
		// An object whose model id equals ROOT's is treated as a repository object and read with
		// getMirEntity; any other object is read as a business entity.
		boolean rootRepository = false;
		// Check if object exist in root repository
		if (objectId.getModelId() == MITI.server.services.repository.Repository.ROOT.getModelId()) {
			rootRepository = true;
		}
		Entity entity = null;
		try {
			if (rootRepository) {
				entity = getServices().getRepository().getMirEntity(session, objectId, null);
			} else {
				entity = getServices().getRepository().getBusinessEntity(session, objectId, null);
			}
			
		} catch (AuthenticationException | AuthorizationException | ServiceException e) {
			
		}
		// A lookup that throws is handled like a missing object: the exception is dropped and
		// OBJECT_NOT_FOUND (400) is returned, naming the input's id rather than objectId.
		if (entity == null) {
			String errorMessage = "Object with id \'" + setAttributesInput.getId() + "\' is not found.";
			return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, errorMessage, "");
		}

		CustomAttribute[] customAttributes = null;
		Map attributes = null;
		ModelInfo modelInfo = null;
		try {
			// Custom attribute definitions and model info are loaded once for the whole request; a
			// failure here is returned through buildErrorResponse(Exception).
			customAttributes = getServices().getRepository().listCustomAttributes(session);
			modelInfo = getServices().getRepository().getModelInfo(session, objectId);
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			return buildErrorResponse(e);
		}

		// For root objects attributes stays null, so every non-custom attribute is rejected below
		// and only custom attributes can be set on them.
		if (objectId.getModelId() != MITI.server.services.repository.Repository.ROOT.getModelId()) {
			if (modelInfo.getType() == 106) {
				attributes = updatablePDMAttributes;
			} else if (modelInfo.getType() == 409) {
				attributes = updatableDataMappingAttributes;
			} else if (modelInfo.getType() == 303) {
				attributes = updatableGlossaryAttributes;
			} else {
				attributes = updatableDocumenterAttributes;
			}
		}
		// Both arrays are indexed by nPos in input order; attrValueArray gets entries only for
		// root objects, and those entries are all custom attributes.
		Attribute[] attributeArray = new Attribute[setAttributesInput.getValues().length];
		AttributeValue[] attrValueArray = new AttributeValue[setAttributesInput.getValues().length];

		int nPos = 0;
		for (MITI.web.mm.servlets.rest.v1.entities.Attribute inputAttribute: setAttributesInput.getValues()) {
			// Custom attributes are matched by name, ignoring case, against the definitions loaded
			// above. The first match must apply to the object's entity type, or the whole request
			// fails with INVALID_PARAMETER before anything is written.
			if (inputAttribute.getAttributeType().getType() == MITI.web.mm.servlets.rest.v1.types.AttributeType.AttributeTypeEnum.CUSTOM_ATTRIBUTE) {
				boolean found = false;
				for (CustomAttribute customAttribute: customAttributes) {
					if (inputAttribute.getAttributeType().getName().equalsIgnoreCase(customAttribute.getName())) {

						if (customAttribute.appliesTo(entity.getEntityType().getId())) {
							if (rootRepository) {
								// The value is given id -1 and the custom attribute's name.
								attrValueArray[nPos] = new AttributeValue((short) -1, inputAttribute.getValue()); // add the attribute values to update in root repository
								attrValueArray[nPos].setName(customAttribute.getName());
							}
							AttributeType attributeType = new AttributeType();
							attributeType.setId(customAttribute.getId());
							// System type 14 is set on every custom AttributeType built here.
							attributeType.setSystemType(14);
							attributeType.setDisplayName(customAttribute.getName());

							Attribute attribute = new Attribute();
							attribute.setType(attributeType);
							attribute.setValue(inputAttribute.getValue());
							attributeArray[nPos] = attribute;
						} else {
							String errorMessage = "Custom attribute \'" + customAttribute.getName() + "\' is not applicable to object \'" + setAttributesInput.getId() + "\'";
							return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
						}

						found = true;
						break;
					}
				}
				if (!found) {
					String errorMessage = "No custom attribute with name \'" + inputAttribute.getAttributeType().getName() + "\' is found";
					return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
				}
			} else {
				// A non-custom attribute must appear in the whitelist chosen by model type; the
				// case-insensitive keys let e.g. "description" match.
				String attributeName = inputAttribute.getAttributeType().getName();
				if (attributes != null && attributes.containsKey(attributeName)) {
					AttributeType attributeType = ((AttributeConstant)attributes.get(attributeName)).getAttributeType();

					Attribute attribute = new Attribute();
					attribute.setType(attributeType);
					attribute.setValue(inputAttribute.getValue());
					attributeArray[nPos] = attribute;
				} else {
					String errorMessage = "Invalid attribute \'" + attributeName + "\' specified: attribute does not exist or user does not have write privileges on attribute.";

					return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
				}
			}
			nPos++;
		}
		// Writing starts only after every input attribute has passed validation, so a rejected
		// attribute means nothing was written.
		try {
			Collection<Attribute> attributeCollection = null;
			// Root objects are written one attribute at a time. An attribute whose set call throws
			// is left out of the result, and an audit edit is recorded only for a non-empty
			// comment and lists only the attributes that were set.
			if (objectId.getModelId() == MITI.server.services.repository.Repository.ROOT.getModelId()) {
				ArrayList<Attribute> successfulAttributes = new ArrayList<Attribute>();
				for (int i = 0; i < attributeArray.length; i++) {
					AttributeValue[] attrValues = { attrValueArray[i] };
					try {
						getServices().getRepository().set(session, objectId, attrValues);
						successfulAttributes.add(attributeArray[i]);
					}
					catch (Exception e) {}
				}
				attributeCollection = successfulAttributes;
				if (setAttributesInput.getComment() != null && !setAttributesInput.getComment().isEmpty()) {
					getServices().getAudit().edit(session, objectId, attributeCollection, setAttributesInput.getComment());
				}
			} else if (modelInfo.getType() == 106) {
				attributeCollection = getServices().getPhysicalDataModel().setAttributes(session, objectId, attributeArray, setAttributesInput.getComment());
			} else if (modelInfo.getType() == 409) {
				attributeCollection = getServices().getDataMapping().setAttributes(session, objectId, attributeArray, setAttributesInput.getComment());
			} else if (modelInfo.getType() == 303) {
				attributeCollection = getServices().getGlossary().setAttributes(session, objectId, attributeArray, setAttributesInput.getComment());
			} else {
				attributeCollection = getServices().getDocumenter().setAttributes(session, objectId, attributeArray, setAttributesInput.getComment());
			}
			// Return attributes that are updated
			String[] attributesUpdated = new String[attributeCollection.size()];
			int i = 0;
			for (Attribute attribute: attributeCollection) {
				attributesUpdated[i++] = attribute.getType().getDisplayName();
			}
			return buildNormalResponse(MITI.web.mm.servlets.rest.json.Serializer.JsonObjectSerializer.buildJsonStringArray(attributesUpdated));
		} catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e) {
			return buildErrorResponse(e);
		}
	}

	/**
	 * @return the full path of the object.
	 * @throws AuthorizationException
	 * @throws AuthenticationException
	 */
	public static String getPath(Services services, SessionHandle session, ObjectIdentifier oid) throws ServiceException,
			AuthenticationException, AuthorizationException {
		// ROOT gives "/" without a repository call.
		if (MITI.server.services.repository.Repository.ROOT.equals(oid)) {
			return "/";
		}

		// The technical path is joined as "/name" per entity, skipping ROOT and any entity of
		// system type -1. E.g. ROOT, folder "a", model "m" gives "/a/m". A null array gives null,
		// and if every entity is skipped the result is an empty string.
		Entity[] entities = services.getRepository().getTechnicalEntityPath(session, oid);
		if (entities == null) {
			return null;
		}

		StringBuffer path = new StringBuffer();
		for (Entity entity: entities) {
			if (!MITI.server.services.repository.Repository.ROOT.equals(entity.getId()) && entity.getEntityType().getSystemType() != -1) {
				path.append("/").append(entity.getName());
			}
		}

		return path.toString();
	}

	/**
	 * @return the Id of the entity by path
	 * @throws AuthorizationException
	 * @throws AuthenticationException
	 * @throws ServiceException
	 */
	protected static ObjectIdentifier getId(Services services, SessionHandle session, ObjectIdentifier parentId, String path) throws ServiceException,
			AuthenticationException, AuthorizationException {

		// null, "" and "/" all resolve to ROOT, as does a path that splits into no elements.
		if (path == null || path.isEmpty() || path.equals("/")) {
			return MITI.server.services.repository.Repository.ROOT;
		}

		List<String> elements = ServiceUtil.splitRepositoryPath(path);

		if (elements.size() == 0) {
			return MITI.server.services.repository.Repository.ROOT;
		}
		
		// The path is rebuilt from its split elements, each with a leading "/", e.g. "a/b" becomes
		// "/a/b", and looked up relative to parentId.
		StringBuilder buffer = new StringBuilder();

		// Append folder1/folder2 ... child-member
		for (String element: elements) {
			buffer.append("/").append(element);
		}

		Entity entity = services.getRepository().getRepositoryObjectByPath(session, parentId, buffer.toString());

		if (entity != null) {
			return entity.getId();
		}

		// Special treatment for model to handle the situation for Business model with versioned name. 
		entity = services.getRepository().getBusinessEntity(session, parentId, null);

		if (entity != null && entity.getEntityType().getSystemType() == 9) {
			ObjectIdentifier versionId = services.getRepository().getVersionId(session, parentId);

			if (versionId != null) {
				Entity versionContainer = services.getRepository().getParentMirEntity(session, versionId, new AttributeType[] {});

				if (versionContainer != null) {
					String sourceModelName = elements.get(0);
					if (sourceModelName.equals(versionContainer.getName())) {
						elements.set(0, entity.getName());

						buffer.setLength(0);

						// Append folder1/folder2 ... child-member
						for (String element: elements) {
							buffer.append("/").append(element);
						}

						entity = services.getRepository().getRepositoryObjectByPath(session, parentId, buffer.toString());

						if (entity != null) {
							return entity.getId();
						}
					}
				}
			}
		}

		// null means neither lookup found the object.
		return null;
	}
}
