/*
 * Adds content items to a configuration and, when the request carries an x coordinate, also places
 * each newly added item on the configuration's architecture diagram. The diagram is loaded before
 * anything is added. The facade then adds the objects and fills a list of the created config
 * objects, and that list drives the diagram layout before the diagram is saved. The response is
 * JSON built from the content versions the facade returns, or empty. Service failures become
 * command faults, while duplicate, conflicting-version and search-not-ready cases become user
 * alerts.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.SearchNotReadyException;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;
import MITI.server.services.configuration.diagram.DiagramConfigItem;
import MITI.server.services.configuration.diagram.Point;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.AnotherObjectExistsException;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.exceptions.DuplicateException;
import MITI.web.mm.facades.ConfigurationFacade;
import MITI.web.mm.models.UIConfigObject;
import MITI.web.mm.models.UIContentVersionObject;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddConfigItems extends AbstractJsonAuthenticatedAction
{
  /**
   * Synchronized, so concurrent calls on the same action instance run one at a time while the
   * diagram is read, changed and saved.
   */
  @Override
  public synchronized String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) 
      throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
    ObjectIdentifier[] contentIds = parameters.getObjectIdentifierArray("objectIds");
    ArchitectureDiagram triDiagram = null;
    try
    {
      triDiagram = services.getConfiguration().loadDiagram(handle, configId);
    } 
    catch (ServiceException | AuthenticationException | AuthorizationException e1)
    {
      throw new CommandFaultException(e1);
    }
    ConfigurationFacade facade = new ConfigurationFacade(services);
    ArrayList<UIConfigObject> addedObjects = new ArrayList<UIConfigObject>(1);
    try
    {
      // addedObjects is filled here as an output argument, and the returned versions are what the
      // response serializes.
      ArrayList<UIContentVersionObject> versions = facade.addObjects(configId, contentIds, null, addedObjects);
      
      if ( !parameters.hasParameter("x") ) //  Empty response if no x
        return null;
      
      double x = parameters.getDouble("x",0.0);
      double y = parameters.getDouble("y",0.0);
      // Items are staggered from the start point: x grows by 10 and y by 90 per object, so a start
      // of (100, 50) gives (100, 50), (110, 140) and (120, 230) for three objects.
      for ( UIConfigObject obj : addedObjects )
      {
        ObjectIdentifier id = ObjectIdentifierHelper.getObjectIdentifier(obj.cConfigContentId);
        
        Point p  = new Point(x, y);
        DiagramConfigItem item = new DiagramConfigItem();
        item.setId(id);
        item.setLocation(p);
        triDiagram.getConfigItems().add(item); 
        x += 10;
        y += 90;
      }
      try
      {
        // Saving happens only on the x path, so without x the objects are added but the diagram is
        // never saved.
        facade.saveArchitectureDiagram(configId, triDiagram);      
      } 
      catch (ServiceException | AuthorizationException | AuthenticationException e)
      {
        throw new CommandFaultException(e);
      }
      
      // A null version list still saves the diagram first, then yields an empty response.
      if ( versions == null )
        return null;
      return AppHelper.createJson(versions, UIContentVersionObject.keys);
    } 
    catch (ListObjectException | CommandFaultException | ConfigException | AuthException | WebServiceException e)
    {
      throw new CommandFaultException(e);
    } 
    catch (AnotherObjectExistsException e)
    {
      // Both version conflicts are reported as alerts with fixed text instead of faults, so the
      // client can show them to the user.
      throw new CommandAlertException("Another version of this content exists. Use the Model Manager tab to replace versions.");
    } 
    catch (DuplicateException e)
    {
      throw new CommandAlertException("The version of this content already exists.");
    }
    catch (SearchNotReadyException e)
    {    
      throw new CommandAlertException(e.getMessage());
    }
   
  }
}
