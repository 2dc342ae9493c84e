/*
 * Exports the named semantic types from the repository to a remote dictionary service as
 * categories. execute loads every repository semantic type keyed by name, authenticates through
 * the ImportSemanticTypes helper, and reads the service's existing category ids keyed by label. It
 * then writes a JSON export document to a temporary file, uploads it, reads the upload's status
 * and finalizes it. The helper supplies the authorization header, connections, response checks and
 * base URL for every request, so authentication must come first. Service-side failures are logged
 * rather than thrown.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.common.tag.global.SemanticType.DataType;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.repository.Repository;
import MITI.util.rest.RestUtil;
import MITI.util.rest.RestUtil.FileParameter;
import MITI.util.rest.RestUtil.Parameter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.json.Json;
import javax.json.JsonString;
import javax.json.JsonValue;
import javax.json.JsonValue.ValueType;
import javax.json.stream.JsonParser;
import javax.json.stream.JsonParser.Event;

public class ExportSemanticType extends ServerOperationThread
{
  /**
   * Helper whose authenticate, getConnection, checkResponse, containsPath, services and base URL
   * are shared by every request made here.
   */
  private ImportSemanticTypes iSemanticTypes;
  /**
   * Names to export, in output order; a name with no matching repository type is logged and
   * skipped.
   */
  private String []           semanticTypeNames;

  private static final String urlCategories = "categories";
  private static final String urlUpload     = "categories/upload";

  /**
   * Positional format template: %1$s id, %2$s used for both label and name, %3$s description, %4$s
   * the regular expression.
   */
  private static final String categoryRegexBody = "{ \"completeness\": true,\r\n" +
    "  \"lastPublisher\": \"MITI\", \r\n" +
    "  \"privacyLevel\": \"NORMAL\",\r\n" +
    "  \"type\": \"REGEX\",\r\n" +
    "  \"id\": \"%1$s\",\r\n" +
    "  \"label\": \"%2$s\",\r\n" +
    "  \"name\": \"%2$s\",\r\n" +
    "  \"description\": \"%3$s\",\r\n" +
    "  \"regEx\": {\r\n" +
    "    \"mainCategory\": \"AlphaNumeric\",\r\n" +
    "    \"validator\": {\r\n" +
    "      \"caseInsensitive\": true,\r\n" +
    "      \"patternString\": \"%4$s\"\r\n" +
    "    }\r\n" +
    "  }}";

  /**
   * Same positions as the regex template, except %4$s is the comma-joined list of one-element
   * value arrays.
   */
  private static final String categoryDictionaryBody = "{ \"completeness\": true,\r\n" +
    "  \"lastPublisher\": \"MITI\",\r\n" +
    "  \"privacyLevel\": \"NORMAL\",\r\n" +
    "  \"validationMode\": \"EXACT\",\r\n" +
    "  \"type\": \"DICT\",\r\n" +
    "  \"id\": \"%1$s\",\r\n" +
    "  \"label\": \"%2$s\",\r\n" +
    "  \"name\": \"%2$s\",\r\n" +
    "  \"description\": \"%3$s\",\r\n" +
    "  \"documents\": [%4$s]\r\n" +
    "}";

  /**
   * %4$s receives the child references built for a composite type, each as an id and label object.
   */
  private static final String categoryCompoundBody = "{ \"completeness\": true,\r\n" +
    "  \"lastPublisher\": \"MITI\",  \"privacyLevel\": \"NORMAL\",\r\n" +
    "  \"type\": \"COMPOUND\",\r\n" +
    "  \"id\": \"%1$s\",\r\n" +
    "  \"label\": \"%2$s\",\r\n" +
    "  \"name\": \"%2$s\",\r\n" +
    "  \"description\": \"%3$s\",\r\n" +
    "  \"children\": [\r\n" +
    "%4$s]\r\n" +
    "}";

  public ExportSemanticType(Services services, String []semanticTypeNames, String host, String port, String talendDictionaryDir) throws ServiceException
  {
    super((OperationImpl) services.getOperation(), "Export semantic type", Repository.ROOT);
    // The helper is built from the same host, port and directory, so export talks to the same
    // service as import.
    iSemanticTypes = new ImportSemanticTypes(services, host, port, talendDictionaryDir);
    this.semanticTypeNames = semanticTypeNames;
  }

  @Override
  protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
  {
    // Collectors.toMap throws IllegalStateException if two repository types share a name, so names
    // must be unique.
    Map<String, SemanticType> semanticTypes = iSemanticTypes.services.
        getRepository().
        listSemanticTypes(getOperationSession()).
        stream().
        collect(Collectors.toMap(t -> t.getName(), t -> t));

    try
    {
      String authenticationHeader = iSemanticTypes.authenticate();

      // Label-to-id map used to reuse the service's ids for categories that already exist there.
      Map<String, String> categoryIds = getCategoryIds(authenticationHeader);

      File uploadFile = MIRBridgeLib.makeTempFile("SemanticTypes", "xml");

      // The writer is closed inside buildUploadRequest, so the file is complete before upload
      // reads it.
      buildUploadRequest(uploadFile, semanticTypeNames, semanticTypes, categoryIds);

      upload(authenticationHeader, uploadFile);
    }
    catch (IOException | MIRException e)
    {
      // I/O and bridge failures surface as a ServiceException; failures reported by the service
      // itself are only logged, and true is still returned.
      throw new ServiceException(e.getMessage(), e);
    }

    return true;
  }

  private void buildUploadRequest(File toupload, String[] semanticTypeNames, Map<String, SemanticType> allCategories, Map<String, String> categoryIds) throws FileNotFoundException, IOException
  {
    try(BufferedWriter os = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(toupload), StandardCharsets.UTF_8)))
    {
      os.write
      (
          "{\r\n" + 
          "	\"exportFormat\": \"DQDictionaryImportExport\",\r\n" + 
          "	\"version\": \"7.1.0\",\r\n" + 
          "	\"exportFormat\": \"DQDictionaryImportExport\",\r\n" + 
          "	\"categories\": [\r\n"
      );
      
      // Tracks whether a comma separator is needed; skipped names write nothing, so names A, X, B
      // with X unknown produce "A, B" with one comma.
      boolean fisrt = true;

      for (String name : semanticTypeNames)
      {
        SemanticType st = allCategories.get(name);
        if (st == null)
        {
          OPER.ERR_INVALID_SEMANTIC_TYPE.log(name);
        }
        else
        {
          if (fisrt){
            fisrt = false;
          }else{
            os.write(", \r\n");
          }

          // A new set is passed for each name, so the duplicate check in printSemanticType only
          // applies within one call.
          os.write(printSemanticType(categoryIds, allCategories, st, new HashSet<SemanticType>()));
        }
      }

      os.write
        (
          "	]\r\n" + 
          "}"
        );
    }
  }

  private String printSemanticType(Map<String, String> categoryIds, Map<String, SemanticType> allCategories, SemanticType st, Set<SemanticType> exportedCategories) throws IOException
  {
    // Returns an empty fragment when st has already been added to exportedCategories.
    if (!exportedCategories.add(st)){
      return "";
    }

    StringBuilder res = new StringBuilder();

    // Holds the id for %1$s: the service's id when a category there has this type's name as its
    // label, otherwise the name itself.
    String label = categoryIds.get(st.getName());

    if (label == null){
      label = st.getName();
    }

    // A data type other than REGEXP, ENUM or COMPOSITE yields an empty string.
    if (st.getDataType() == DataType.REGEXP)
    {
      res.append(String.format(categoryRegexBody, label, st.getName(), st.getDescription(), st.getRegularExpression()));
    }
    else if (st.getDataType() == DataType.ENUM)
    {
      StringBuilder sb = new StringBuilder();

      for (String posVal : st.getPossibleValues()){
        if (sb.length() > 0){
          sb.append(",");
        }
        // Escapes double quotes, so the value a"b becomes ["a\"b"]; values x and y give
        // ["x"],["y"].
        sb.append("[\"" + posVal.replaceAll("\"", "\\\\\"") + "\"]");
      }
      res.append(String.format(categoryDictionaryBody, label, st.getName(), st.getDescription(), sb));
    }
    else if (st.getDataType() == DataType.COMPOSITE)
    {      
      StringBuilder sb = new StringBuilder();
      
      // Children are written as references only, by id and label; their own definitions appear
      // only if their names are also listed for export.
      for (String type : (Collection<String>) (Collection) st.getCompositeTypes()){
        SemanticType ct = allCategories.get(type);
        if (ct == null){
          OPER.ERR_INVALID_SEMANTIC_TYPE.log(type);
        }else{
          // Same id rule as the parent: reuse the service id found by label, else fall back to the
          // type name.
          String childId = categoryIds.get(type);
          if (childId == null){
            childId = type;
          }
          
          String cat = ("{\"id\":\"" + childId + "\", \"label\":\"" + type + "\"}\r\n");
          
          if (cat != null && (!cat.isEmpty()) ){
            if (sb.length() > 0){
             sb.append(",");
            }
            sb.append(cat);
          }
        }
      }
      res.append(String.format(categoryCompoundBody, label, st.getName(), st.getDescription(), sb));
    }
    
    return res.toString();
  }

  /**
   * Queries the dictionary service for its categories and maps each category label to its id.
   */
  Map<String, String> getCategoryIds(String authentication) throws MalformedURLException, IOException, ProtocolException, MIRException
  {
    // Linked map keeps the response order; a label that repeats keeps the id seen last.
    Map<String, String> categoryIds = new LinkedHashMap<>();

    OPER.STS_TALEND_QUERYING_CATEGORIES.log();

    URL url = new URL(iSemanticTypes.talendDictionaryService + urlCategories);
    HttpURLConnection connection = iSemanticTypes.getConnection(url);

    connection.setRequestMethod("GET");
    connection.setUseCaches(false);
    connection.setDoInput(true);
    connection.setDoOutput(false);

    connection.setRequestProperty("Authorization", authentication);

    connection.connect();

    // Stack of container keys, newest first; a keyed object or array pushes its key, an unkeyed
    // one pushes "".
    LinkedList<String> currentPath = new LinkedList<>();

    String currentId = null;

    if (iSemanticTypes.checkResponse(connection))
    {
      JsonParser parser = Json.createParser(connection.getInputStream());

      while (parser.hasNext())
      {
        Event n = parser.next();

        if (Event.KEY_NAME.equals(n))
        {
          String kn = parser.getString();

          // Advancing here puts the parser on the value, so getValue below reads the scalar that
          // belongs to this key.
          n = parser.next();

          if (Event.START_OBJECT.equals(n) || Event.START_ARRAY.equals(n))
          {
            currentPath.push(kn);
          }

          // The id is held until the next accepted label, so pairing relies on "id" coming before
          // "label" within a category.
          if ("id".equals(kn))
          {
            if (iSemanticTypes.containsPath(currentPath))
            {
              currentId = getValueAsString(parser.getValue());
            }
          }
          else if ("label".equals(kn))
          {
            // For example {"data":[{"id":"7","label":"Phone"}]} yields Phone to 7 when
            // containsPath accepts the path ["", "data"].
            if (iSemanticTypes.containsPath(currentPath) && currentId != null)
            {
              categoryIds.put(getValueAsString(parser.getValue()), currentId);
              currentId = null;
            }
          }
        }
        else if (Event.START_OBJECT.equals(n) || Event.START_ARRAY.equals(n))
        {
          currentPath.push("");
        }
        else if (Event.END_OBJECT.equals(n) || Event.END_ARRAY.equals(n))
        {
          // The guard keeps an end event with no matching push from popping an empty stack.
          if (!currentPath.isEmpty())
          {
            currentPath.pop();
          }
        }
      }

      parser.close();

    }
    else
    {
      OPER.ERR_TALEND_CANNOT_QUERY_CATEGORIES.log(url.toString());
    }

    return categoryIds;
  }

  /**
   * Strings give their content, numbers and booleans their JSON text (42 gives "42", true gives
   * "true"), and null, objects or arrays give null.
   */
  public static String getValueAsString(JsonValue jsonValue)
  {
    if (jsonValue != null){
      if (jsonValue.getValueType() == ValueType.STRING){
        JsonString string = (JsonString) jsonValue;
        if (string != null){
          return string.getString();
        }
      }else if (jsonValue.getValueType() == ValueType.NUMBER || jsonValue.getValueType() == ValueType.TRUE || jsonValue.getValueType() == ValueType.FALSE){
        return jsonValue.toString();
      }
    }

    return null;
  }

  private void upload(String authentication, File uploadfile) throws MalformedURLException, IOException, ProtocolException, MIRException
  {
    OPER.STS_TALEND_UPLOAD_CATEGORY.log();
    
    URL url = new URL(iSemanticTypes.talendDictionaryService + urlUpload);
    HttpURLConnection connection = iSemanticTypes.getConnection(url);

    connection.setRequestMethod("POST");
    connection.setRequestProperty("Authorization", authentication);
    connection.setUseCaches(false);
    connection.setDoInput(true);
    connection.setDoOutput(true);

    // Construct multipart request's body
    List<Parameter> parameters = new LinkedList<>();
    // The authorization value is sent both as a header and as a form field, next to the PUBLISH
    // state and the file part.
    parameters.add(new Parameter("Authorization", authentication));
    parameters.add(new Parameter("state", "PUBLISH"));
    parameters.add(new FileParameter("file", uploadfile, "UTF_8", "PUBLISH"));

    RestUtil.callRestApi(connection, "multipart/form-data", parameters);

    connection.connect();

    // Only the first "id" key anywhere in the upload response is taken as the upload's id.
    String idToCheck = null;
    if (iSemanticTypes.checkResponse(connection))
    {
      JsonParser parser = Json.createParser(connection.getInputStream());

      while (parser.hasNext())
      {
        Event n = parser.next();

        if (Event.KEY_NAME.equals(n))
        {
          String kn = parser.getString();

          if ("id".equals(kn))
          {
            n = parser.next();
            idToCheck = getValueAsString(parser.getValue());
            break;
          }
        }
      }

      parser.close();

    }

    // Without an id the status and finalize calls cannot be addressed, so the export is reported
    // as failed and stops.
    if (idToCheck == null)
    {
      OPER.ERR_TALEND_CANNOT_EXPORT.log();
      return;
    }

    // Second step: GET the upload by id to read its status and any error messages.
    url = new URL(iSemanticTypes.talendDictionaryService + urlUpload + "/" + idToCheck);
    connection = iSemanticTypes.getConnection(url);

    connection.setRequestMethod("GET");
    connection.setRequestProperty("Authorization", authentication);
    connection.setUseCaches(false);
    connection.setDoInput(true);
    connection.setDoOutput(false);

    // Only a failed status request or a failed finalize response clears this flag; errors listed
    // by the service are logged but leave it set.
    boolean valid = true;
    connection.connect();
    
    String status = null;
    List<String> errors = new LinkedList<>();
    if (iSemanticTypes.checkResponse(connection))
    {
      JsonParser parser = Json.createParser(connection.getInputStream());

      while (parser.hasNext())
      {
        Event e = parser.next();

        if (Event.KEY_NAME.equals(e))
        {
          String kn = parser.getString();

          // Moves to the value event, so the checks below see the value's start event or scalar.
          e = parser.next();

          if ("status".equals(kn))
          {
            status = getValueAsString(parser.getValue());
          }
          else if ("errors".equals(kn))
          {
            // An array of errors is read element by element until its end, keeping each non-empty
            // string, number or boolean.
            if (Event.START_ARRAY.equals(e)){
              
              while(!Event.END_ARRAY.equals(e)){
                
                e = parser.next();
                if (Event.END_ARRAY.equals(e)){
                  break;
                }
                
                String err = getValueAsString(parser.getValue());
                
                if (err != null && ! err.isEmpty()){
                  errors.add(err);
                }
              }
            }else{
              e = parser.next();
              String err = getValueAsString(parser.getValue());
              if (err != null && ! err.isEmpty()){
                errors.add(err);
              }
            }
          }
        }
      }

      parser.close();

      if ("".equals(status))
      {
        valid = true;
      }

      for (String err : errors){
        OPER.ERR_TALEND_EXPORT.log(err);
      }


      // Third step: PUT with the FINALIZE command on the same upload id; it is sent whenever the
      // status request succeeded, even if errors were logged.
      url = new URL(iSemanticTypes.talendDictionaryService + urlUpload + "/" + idToCheck + "?command=FINALIZE");
      connection = iSemanticTypes.getConnection(url);

      connection.setRequestMethod("PUT");
      connection.setRequestProperty("Authorization", authentication);
      connection.setUseCaches(false);
      connection.setDoInput(true);
      connection.setDoOutput(false);

      connection.connect();

      if(! iSemanticTypes.checkResponse(connection))
      {
        valid = false;
      }
    }
    else
    {
      valid = false;
    }

    // One failure message covers both a failed status request and a failed finalize.
    if (!valid)
    {
      OPER.ERR_TALEND_CANNOT_EXPORT.log();
    }
  }
}
