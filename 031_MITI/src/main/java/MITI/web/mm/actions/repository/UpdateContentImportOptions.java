/*
 * Saves a content's import options as attribute values chosen by the content's type, then writes
 * them all in one repository set call. The entity type id is tested separately against 351, 308
 * and 350 with MIR_Object.isInstanceOf. A type matching several groups collects every matching
 * group's attributes, and a type matching none still leads to a set call with an empty array. Each
 * option comes from an optional request parameter with a default, so omitted fields are written as
 * false or the default numbers.
 */
package MITI.web.mm.actions.repository;

import MITI.license.info.FeatureCode;
import MITI.sdk.MIR_Object;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.server.services.integrationserver.impl.DataProfilingParametersSerializer;
import MITI.server.services.notification.impl.ImportNotification;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateContentImportOptions extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		// Get the information from request
		ObjectIdentifier contentId = (ObjectIdentifier) parameters.getRequiredObjectIdentifier("contentId");
		
		// Do the work
		try {
			// Passing null as the attribute list requests no specific attributes; only the entity
			// type is used from the result.
			Entity c = services.getRepository().getMirEntity(handle, contentId, null);
			short type = (short) c.getEntityType().getId();
			
			List<AttributeValue> list = new ArrayList<AttributeValue>();
			
			if(MIR_Object.isInstanceOf(type, (short) 351)) {
				// Notify data
				boolean notifyIfFailsForAnyReason = parameters.getBoolean("notifyIfFailsForAnyReason", false);
				boolean notifyIfSucceedsBringingChanges = parameters.getBoolean("notifyIfSucceedsBringingChanges", false);
				boolean notifyIfCompletesButThereAreNoChanges = parameters.getBoolean("notifyIfCompletesButThereAreNoChanges", false);
				// The three notification flags are combined into one ImportNotification, and its
				// toString() value is stored as attribute 515.
				ImportNotification option = new ImportNotification();
				option.setFailsForAnyReason(notifyIfFailsForAnyReason);
				option.setSucceedsBringingChanges(notifyIfSucceedsBringingChanges);
				option.setCompletesButThereAreNoChanges(notifyIfCompletesButThereAreNoChanges);
				list.add(new AttributeValue((short) 515, option.toString()));
				
				// DataProfiling
				if(services.getLicense().isLicensedFeature(handle, FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId())) {
					boolean enableDataProfiling = parameters.getBoolean("enableDataProfiling", false);
					// When absent, the row counts default to 1000 for profiling and 10 for
					// samples. DataProfilingParametersSerializer.toXml turns the three values into
					// the stored string.
					int profilingRowCount = parameters.getInt("profilingRowCount", 1000);
					int sampleRowCount = parameters.getInt("sampleRowCount", 10);
					
					DataProfilingParameters dp = new DataProfilingParameters(enableDataProfiling, profilingRowCount, sampleRowCount);
					list.add(new AttributeValue((short) 519, DataProfilingParametersSerializer.toXml(dp)));
				}
			}
			
			if(MIR_Object.isInstanceOf(type, (short) 308)) {
				// compareVersions
				boolean compareVersions = parameters.getBoolean("compareVersions", false);
				// Booleans are stored as the strings "true" or "false" through String.valueOf. For
				// example, an absent compareVersions writes "false" to attribute 520.
				list.add(new AttributeValue((short) 520, String.valueOf(compareVersions)));
				
				// copyDescription
				boolean copyDescription = parameters.getBoolean("copyDescription", false);
				list.add(new AttributeValue((short) 524, String.valueOf(copyDescription)));
				
				// markNewVersionsAsDefault
				boolean markNewVersionsAsDefault = parameters.getBoolean("markNewVersionsAsDefault", false);
				list.add(new AttributeValue((short) 385, String.valueOf(markNewVersionsAsDefault)));			
			}
			
			if(MIR_Object.isInstanceOf(type, (short) 350)) {
				// autoArchive
				boolean autoArchive = parameters.getBoolean("autoArchive", false);
				list.add(new AttributeValue((short) 516, String.valueOf(autoArchive)));
			}
			
			// All collected values go in one call. For example, for a type matching only 350, the
			// array holds the single value for attribute 516.
			services.getRepository().set(handle, contentId, (AttributeValue[]) list.toArray(new AttributeValue[list.size()]));
			
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
		
		return null;
	}
}
