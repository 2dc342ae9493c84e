/*
 * Removes one semantic map from a mapping and returns an empty string. Only the action "Semantic
 * Mapping" does anything: it removes by object ids when both srcId and tgtId are given, and
 * otherwise by hash identifiers built from shash and dhash. Any exception, including a missing
 * action, is wrapped in CommandFaultException.
 */
package MITI.web.mm.actions.old.mapper;

import MITI.sdk.util.HashUtil;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.editor.SemanticIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RemoveMap extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse res,
			RequestParameters params, MMServices services, SessionHandle sHandle,
			MMSession mmSession) throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		
		ObjectIdentifier mappingId = params.getObjectIdentifier("mappingId");
		ObjectIdentifier sId = params.getObjectIdentifier("srcId");
		ObjectIdentifier tId = params.getObjectIdentifier("tgtId");
		String type = params.getString("action");  
		
		try {
			// A null action makes the switch throw a NullPointerException, which the catch below
			// wraps; any other action skips the switch and returns "".
			switch (type) {
				case "Semantic Mapping":
					String shash = params.getString("shash");
					// The hash schemes default to 2 when absent.
					int scheme = params.getInt("shashType", 2);
					String  dhash= params.getString("dhash");
					int dscheme = params.getInt("dhashType", 2);
					SemanticIdentifier srcIdentifier=generateSemanticIdentifier(shash, scheme, "");
					SemanticIdentifier tgtIdentifier=generateSemanticIdentifier(dhash, dscheme, "");
					// Object ids take precedence; when either id is missing and either hash
					// identifier is null, nothing is removed.
					if(sId != null && tId != null)
							services.getSemanticMapping().removeSemanticMap(sHandle,
							mappingId, sId, tId);
					else if(srcIdentifier != null && tgtIdentifier != null)
						services.getSemanticMapping().removeSemanticMapByHash(
							sHandle, mappingId, srcIdentifier , tgtIdentifier);
					break;
			}
			return "";
		}
		catch (Exception e) {
			throw new CommandFaultException(e);
		}
	}
	
	/**
	 * Returns null when the hash is null or empty or the scheme is -1. Otherwise the scheme is
	 * matched against the ordinals of HashId.HashType, with unknown numbers treated as NATIVE_ID,
	 * and the hex text is decoded into the identifier's bytes.
	 */
	private SemanticIdentifier generateSemanticIdentifier(
			String hash,
			int scheme,
			String path) {
		SemanticIdentifier identifier = null;
		HashId.HashType t = null;
		
		if(hash != null && hash.length() > 0 && scheme != -1) {
			if(scheme == HashId.HashType.NATIVE_ID.ordinal())
				t = HashId.HashType.NATIVE_ID;
			else if(scheme == HashId.HashType.TECHNICAL_PATH.ordinal())
				t = HashId.HashType.TECHNICAL_PATH;
			else if(scheme == HashId.HashType.BUSINESS_PATH.ordinal())
				t = HashId.HashType.BUSINESS_PATH;
			else if(scheme == HashId.HashType.OBJECT_ID.ordinal())
				t = HashId.HashType.OBJECT_ID;
			else
				t = HashId.HashType.NATIVE_ID;
			
			identifier = new SemanticIdentifier(HashUtil.fromHexString(hash), 0,t);
		} 
		
		return identifier;
	}
}
