/*
 * Reads glossary relationships from CSV on top of CsvRelationshipReader and creates each link
 * through GlossaryImpl inside the model of objId. After a link is made, each reverse relationship
 * type is recorded in existingRelationships, so the inverse pair counts as already present.
 */
package MITI.server.services.glossary.impl.io;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.impl.GlossaryImpl;
import MITI.server.services.glossary.impl.database.GlossaryDataSource;
import MITI.util.csv.CSVOptions;

import java.io.IOException;

public class GlossaryRelationshipReader extends CsvRelationshipReader {
	
	public GlossaryRelationshipReader(SessionHandle sessionId, Services services, GlossaryDataSource dataSource, ObjectIdentifier repositoryId, String fileName, CSVOptions options) throws IOException {
		super(sessionId, services, dataSource, repositoryId, fileName, options);
	}
	
	@Override
	void link(RelationshipType relationshipType, int sourceId, int targetId, int seq, byte multiDirectional) throws AuthenticationException, AuthorizationException, ServiceException {
		((GlossaryImpl) services.getGlossary()).link(sessionId, new ObjectIdentifier(objId.getModelId(), sourceId), new ObjectIdentifier(objId.getModelId(), targetId), relationshipType.getId());
		
		// For source 5, target 9 and a reverse type r, the entry (r, 9, 5) is added; null means
		// the type has no reverse.
		int[] reverse = GlossaryConstants.getReverseRelationships(relationshipType.getId());
		if (reverse == null) {
			return;
		}
		
		for (int r : reverse) {
			existingRelationships.add(new RelationshipId(r, targetId, sourceId));
		}
	}

}
