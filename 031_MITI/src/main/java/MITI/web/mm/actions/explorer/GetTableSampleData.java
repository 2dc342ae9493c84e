/*
 * Returns a stored data sample for a table-like object as JSON, honouring per-field hiding. After
 * the data sampling licence check, it reads the sample string from the object's DATA_SAMPLING
 * attribute and deserializes it. A tabular sample becomes a "flat" object with column descriptors
 * and up to maxRows rows. A JSON sample becomes a "json" object with the raw sample text and an
 * info message. Callers who can manage the object's data see hidden values, while others get nulls
 * in hidden columns or no JSON text at all. Any other sampler type, a missing sample or a missing
 * licence gives null.
 */
package MITI.web.mm.actions.explorer;

import MITI.dataquality.DataSampler;
import MITI.dataquality.JsonDataSampler;
import MITI.dataquality.TabularDataSampler;
import MITI.license.info.FeatureCode;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONStringer;
import org.xml.sax.SAXException;

/**
 * 
 * Parameter: tableId, maxRows
 * Result: data sample lines
 * 
 */
public class GetTableSampleData extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters params, MMServices services, SessionHandle handle,
			MMSession sess) throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		ObjectIdentifier classId = params.getRequiredObjectIdentifier("tableId");
		// maxRows defaults to 200 rows when the parameter is absent.
		int maxRows = params.getInt("maxRows", 200);
		
		try {
			// make sure we are licensed first
			if (!services.getLicense().isLicensedFeature(handle, FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId()))
				return null;
			
			// users who can manage the object's data are told which fields are hidden
			boolean isAdmin = services.getAuthorization().canManageObjectData(handle, classId);
			
			// Only the DATA_SAMPLING attribute is requested, which is the one read just below.
			Entity entity = services.getRepository().getBusinessEntity(handle, classId, new AttributeType[] { AttributeSystemType.DATA_SAMPLING });
			
			String samplerData = entity != null ? entity.getStringValue(AttributeSystemType.DATA_SAMPLING) : null;
			 
			// A missing entity, a missing attribute or an empty string all mean there is no
			// sample.
			if (samplerData == null || samplerData.length() <= 0)
				return null;
			
			DataSampler ds = DataSampler.deserialize(samplerData);
			
			if (ds instanceof TabularDataSampler) {
				Map<String, Entity> featureNames = new HashMap<String, Entity>();
				
				// Child features are indexed by name so sample headers can be matched to them; if
				// two children share a name, the later one wins.
				for (Entity e : ExplorerHelper.listClassifierChildren(services, classId, new AttributeType[] { AttributeSystemType.DATA_HIDE }, false)) {
					featureNames.put(e.getName(), e);
				}
				
				// we have a sampler...
				TabularDataSampler tds = (TabularDataSampler)ds;

				JSONStringer stringer = new JSONStringer();
				stringer.object();
				stringer.key("type").value("flat");
				stringer.key("columns").array();
				
				// any hidden columns...
				Set<Integer> hiddenColumns = new HashSet<Integer>();
				
				// build the columns
				for (int i = 0; i < tds.getHeaders().length; i++) {
					// A header with no same-named child feature gets a column object holding only
					// its name and no entity block.
					String header = tds.getHeaders()[i];
					
					stringer.object();
					stringer.key("name").value(header);
					
					Entity headerFeature = featureNames.get(header);
					
					if (headerFeature != null) {
						boolean dataHide = headerFeature.getBooleanValue(AttributeSystemType.DATA_HIDE);
						
						// Hidden columns are tracked by position, because rows are plain string
						// arrays aligned with the headers.
						if (dataHide)
							hiddenColumns.add(i);
						
						stringer.key("entity").object();
						stringer.key("entityId").value(ObjectIdentifierHelper.serializeObjectIdentifier(headerFeature.getId()));
						stringer.key("name").value(headerFeature.getName());
						stringer.key("type").value(headerFeature.getEntityType().getId());
						stringer.key("systemType").value(headerFeature.getEntityType().getSystemType());
						stringer.key("displayType").value(headerFeature.getEntityType().getDisplayName());
						stringer.key("dataHide").value(dataHide);
						stringer.endObject();
					}
					
					stringer.endObject();
				}
				
				stringer.endArray();

				// build the data
				int rowCount = 0;
				stringer.key("rows").array();
				
				for (String[] row : (List<String[]>) (List) tds.getRecords()) {
					stringer.array();
					
					for (int i = 0; i < row.length; i++) {
						// Non-admins get JSON null in a hidden column, while admins see the value.
						// Example: headers [x, y] with y hidden and row ["1", "v"] give ["1",
						// null] for a non-admin.
						String value = (!isAdmin && hiddenColumns.contains(i)) ? null : row[i];
						stringer.value(value);
					}
					stringer.endArray();
					
					rowCount++;
					
					// The count is checked only after a row is written, so maxRows of 0 or less
					// still emits one row when any record exists; with maxRows 200 and 500
					// records, rows 1 to 200 are written.
					if (rowCount >= maxRows)
						break;
				}
				
				stringer.endArray();
				stringer.endObject();
				return stringer.toString();
			} else if (ds instanceof JsonDataSampler) {
				List<Entity> hiddenFeatures = new ArrayList<Entity>();

				// Unlike the tabular case, all descendant features are scanned and only the hidden
				// ones are kept.
				for (Entity f : ExplorerHelper.listClassifierDescendantFeatures(services, classId, new AttributeType[] { AttributeSystemType.DATA_HIDE })) {
					boolean dataHide = f.getBooleanValue(AttributeSystemType.DATA_HIDE);
					
					if (dataHide)
						hiddenFeatures.add(f);
				}
				
				// we have a sampler...
				JsonDataSampler jds = (JsonDataSampler)ds;
				
				JSONStringer stringer = new JSONStringer();
				stringer.object();
				stringer.key("type").value("json");
				// The text is not masked field by field, so a single hidden feature withholds the
				// whole sample from non-admins.
				if (hiddenFeatures.isEmpty() || isAdmin)
					stringer.key("jsonText").value(jds.getSample());
				
				if (hiddenFeatures.size() > 0) {
					if (!isAdmin)
						stringer.key("info").value("Sample Data is not available because some fields have been hidden");
					else {
						// list the features that have been hidden
						StringBuilder sb = new StringBuilder();
						
						// Names are quoted and comma-separated; for hidden features a and b the
						// list reads "a", "b".
						for (int i = 0; i < hiddenFeatures.size(); i++) {
							sb.append("\"" + hiddenFeatures.get(i).getName() + "\"");
							
							if (i < hiddenFeatures.size() - 1)
								sb.append(", ");
						}
						
						stringer.key("info").value("Sample Data will be hidden for Data Viewers because the following fields have been hidden: " + sb.toString());
					}
				}
				
				stringer.endObject();
				return stringer.toString();
			} else {
				return null;
			}
		} catch (ServiceException | AuthenticationException | AuthorizationException | JSONException | ParserConfigurationException | SAXException | IOException e) {
			// Failures from the services, from JSON writing and the XML parser, SAX and I/O
			// exceptions all become a CommandFaultException.
			throw new CommandFaultException(e);
		}
	}
}
