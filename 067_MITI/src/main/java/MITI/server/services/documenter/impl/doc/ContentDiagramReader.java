/*
 * Builds a diagram from an XML definition whose object ids are hex content hashes, mapping each
 * hash to a repository object in the given version. getDiagram parses the text and runs this
 * reader, whose readId override does the lookup, then prunes objects that could not be found. The
 * count field links the two steps: readId hands out placeholder ids from it, and getDiagram reads
 * it afterwards to decide whether pruning is needed.
 */
package MITI.server.services.documenter.impl.doc;

import MITI.MIRException;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramColumn;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.sdk.diagrams.impl.serialization.DiagramReaderV3;
import MITI.sdk.util.HashUtil;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryInternal;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ContentDiagramReader extends DiagramReaderV3 
{
	private Services services;
	private SessionHandle sessionId;
	private ObjectIdentifier versionId;
	private int count;
	
	
	public ContentDiagramReader(Services services, SessionHandle sessionId, ObjectIdentifier versionId, 
								Element element) 
	{
		super (versionId.getObjectId(), element);
		this.services = services;
		this.sessionId = sessionId;
		this.versionId = versionId;
	}
	
	

	@Override
	protected ObjectIdentifier readId(String id) {
		// Empty ids, unknown hashes and any authentication, authorization or service failure all
		// leave objId null and fall back to a placeholder.
		ObjectIdentifier objId = null;
		if(id.isEmpty() == false)
		{
			try
			{
				// The id text is decoded with HashUtil.fromHexString and looked up as an OBJECT_ID
				// hash within versionId.
				objId = ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, versionId, new HashId(HashId.HashType.OBJECT_ID, HashUtil.fromHexString(id)));
			} catch (AuthenticationException e) {
			} catch (AuthorizationException e) {
			} catch (ServiceException e) {
			} 
		}
		
		if(objId == null)
		{
			// Placeholders come from count, which starts at 0 and drops by one per unresolved id,
			// so the third unresolved id gets object id -2.
			objId = new ObjectIdentifier(versionId.getObjectId(), count--);
		}
		
		return objId;
	}
		
	public static Diagram getDiagram(Services services, SessionHandle sessionId, 
			ObjectIdentifier versionId, String diagramDef) throws ServiceException 
	{
		// Failures in parser setup and parsing are rethrown as ServiceException with the original
		// exception as the cause.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		try 
		{
			// Do not resolve external entities in the diagram definition.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
		} 
		catch (ParserConfigurationException e) 
		{
			throw new ServiceException(e.getMessage(), e);
		}

		Document doc;
		try 
		{
			doc = builder.parse(new InputSource(new StringReader(diagramDef)));
		} 
		catch (SAXException e) 
		{
			throw new ServiceException(e.getMessage(), e);
		} 
		catch (IOException e) 
		{
			throw new ServiceException(e.getMessage(), e);
		}
		Element diagramEle = doc.getDocumentElement();

		try 
		{
			// Create the unmanaged diagram.
			ContentDiagramReader rd = new ContentDiagramReader(services, sessionId,
					versionId, diagramEle);
			Diagram diagram = rd.getDiagram();
			// count is below -1 once two or more ids were unresolved. In that case, entities and
			// relationships with a negative object id are deleted, and so are columns with a
			// negative id inside the entities that are kept.
			if ( rd.count < -1 )
			{
				// If there are some diagram objects that don't exist in the repository then
				// delete them now.
				for (DiagramEntity entity : diagram.getEntities())
				{
					if(entity.getId().getObjectId() < 0)
					{
						entity.delete();
					} 
					else
					{
						for( DiagramColumn columnObj : entity.getColumns() )
						{
							if ( columnObj.getId().getObjectId() < 0 )
							{
								columnObj.delete();
							}
						}
					}
				}
				for (DiagramRelationship relationship : 
					diagram.getRelationships())
				{
					if(relationship.getId().getObjectId() < 0)
					{
						relationship.delete();
					}
				}
			}

			return diagram;
		} 
		catch (MIRException e) 
		{
			throw new ServiceException(e.getMessage(), e);
		}
	}
}
