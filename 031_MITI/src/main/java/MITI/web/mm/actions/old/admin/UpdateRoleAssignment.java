/*
 * Grants and revokes roles for users on one or more objects in a single request. For every object
 * id, the grant pairs are applied first and the revoke pairs second. When objType is Category,
 * ignoring case, workflow roles are used; otherwise security roles are used. Returns an empty
 * string on success.
 */
package MITI.web.mm.actions.old.admin;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateRoleAssignment extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse response, RequestParameters params, MMServices uservices, SessionHandle s,MMSession mmsession) throws CommandFaultException, RequestParameterException, CommandAlertException  {

		String objType = params.getString("objType");
		ObjectIdentifier[] objId = params.getObjectIdentifierArray("objId");
		ObjectIdentifier[] grantUser = params.getObjectIdentifierArray("grantUser");
		ObjectIdentifier[] revokeUser = params.getObjectIdentifierArray("revokeUser");
		int[] grantRole = params.getIntArray("grantRole");
		int[] revokeRole = params.getIntArray("revokeRole");
		
		try {
			// Every object receives the same grant and revoke lists.
			for(ObjectIdentifier obj : objId){
				//Grant roles
				if(grantRole != null){
					if("Category".equalsIgnoreCase(objType)){
						// grantRole and grantUser are parallel by index, so grantRole [3,5] with
						// grantUser [a,b] grants role 3 to a and role 5 to b. grantUser must be at
						// least as long as grantRole.
						for(int i=0; i<grantRole.length;i++){
							uservices.getAuthorization().grantWorkflowRole(s, obj, grantRole[i], grantUser[i]);
						}
					}
					else{
						for(int i=0; i<grantRole.length;i++){
							uservices.getAuthorization().grantSecurityRole(s, obj, grantRole[i], grantUser[i], true);
						}
					}
				}
				
				//Revoke roles
				if(revokeRole != null){
					if("Category".equalsIgnoreCase(objType)){
						// revokeUser is indexed by the length of revokeRole, so it must be at
						// least that long.
						for(int i=0; i< revokeRole.length;i++){
							uservices.getAuthorization().revokeWorkflowRole(s, obj, revokeRole[i], revokeUser[i]);
						}
					}
					else{
						for(int i=0; i< revokeRole.length;i++){
							uservices.getAuthorization().revokeSecurityRole(s, obj, revokeRole[i], revokeUser[i]);
						}
					}
				}
			}
		} catch (NumberFormatException | AuthenticationException | AuthorizationException e) {
			// A failure ends the loop without undoing anything, so objects and pairs processed
			// before it keep their changes.
			throw new CommandFaultException(e);
		}
		// An empty body signals success.
		return "";
	}

}
