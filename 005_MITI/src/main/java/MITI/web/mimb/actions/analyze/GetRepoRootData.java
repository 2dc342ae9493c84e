/*
 * Answers a JSON request that describes the object an analysis view opens on. That object is
 * either the object named by versionId or the session root for the given action. The first try
 * block resolves objDef and, for a multi-bridge import root, the multipleBridges and isRootDir
 * flags. The second block picks the profile and loads the display object, switching the session to
 * a fixed profile when the object cannot be seen. For non-repository actions it also adds diagram
 * and lineage data. Any exception in either block is rethrown wrapped in CommandFaultException.
 */
package MITI.web.mimb.actions.analyze;

import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRModel;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.Profiles;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.BridgeInfo;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.common.models.UIMIRObject;
import MITI.web.common.models.UIModelRootData;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetRepoRootData extends AbstractJsonAction {

  @Override
  public String runJsonCommand (HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MIMBApplication application, MIMBSession session) throws CommandFaultException, RequestParameterException
  {
    String profile = parameters.getString("profile");
    String modelType = parameters.getString("modelType");
    String versionId = parameters.getString("versionId");
    String action = parameters.getString("action");

    // These locals are set in the first try block and read in the second; the two flags stay false
    // unless the import-bridge branch sets them, and a facade built in the first block is reused.
    ObjectDefinition objDef = null;
    boolean multipleBridges = false;
    boolean isRootDir = false;
    RepositoryViewFacade facade = null;

    // open repo and navigate to the repo's root
    String objIDToNavigateTo = null;
    try
    {
      // A versionId is honoured only when modelType is absent or differs from the name of element
      // type 157; otherwise the session root for the action is used even if a versionId was sent.
      if(versionId != null &&
        (modelType == null || !modelType.equals(MIRElementType.toString((short) 157)))
        )
      {
        facade = getRepoFacade(session, action);
        objIDToNavigateTo = versionId;
        UIDisplayObject dispObj = facade.getDisplayObject(objIDToNavigateTo);
        DisplayObjectIdentifier tmpObjID = ObjectIdentifierHelper.getDisplayObjectIdentifier(dispObj.objId);
        ObjectDefinition objDefinition = new ObjectDefinition(tmpObjID, (short) -1);
        // Only two mitiType values set objDef: system type 9 uses the identifier with object type
        // -1 directly, and system type 6 reloads it through the session as a directory object.
        if (AppHelper.getSystemType(9).equalsIgnoreCase(dispObj.mitiType)) {
          objDef = objDefinition;
        } else if (AppHelper.getSystemType(6).equalsIgnoreCase(dispObj.mitiType)) {
          objDef = session.loadDirectoryObject(tmpObjID);
        }
      }
      else
      {
        objDef = session.getRoot(action);
        if (!action.equalsIgnoreCase("repository")) {
          BridgeInfo bInfo = session.getImportBridge();
          // Both flags need an import bridge reporting mult and a root of object type 286.
          // isRootDir additionally needs the model to be a MIRDirectoryStructureModel whose type
          // is 0.
          if (bInfo != null && bInfo.mult && objDef.getObjectType() == 286) {
            multipleBridges = true;
            MIRModel mirModel = session.getMirModel(objDef);
            if (mirModel instanceof MIRDirectoryStructureModel) {
              MIRDirectoryStructureModel macro = (MIRDirectoryStructureModel) mirModel;
              isRootDir = (macro.getType() == 0);
            }
          }
        }
      }
    }
    catch(Exception exc)
    {
      throw new CommandFaultException(exc);
    }

    // get the proper profile
    try
    {
      // Still null when the session-root branch ran, so it is built here for the same action.
      if (facade == null)
        facade = getRepoFacade(session, action);
      // The profile is computed before the display lookup, so on fallback this computed value
      // survives in oldProfile and is returned as the profile to fix.
      String newProfile = Profiles.getRightProfile(profile, facade, ObjectIdentifierHelper.serializeObjectIdentifier(objDef), false);
      UIDisplayObject dispObj = facade.getDisplayObject(ObjectIdentifierHelper.serializeObjectDefinition(objDef));
      String oldProfile = "";
      // A null display object makes the code switch the session repository view to
      // META_INTEGRATION profiling and look the object up again. oldProfile stays the empty string
      // when no fallback happens.
      if (dispObj==null) {
        oldProfile=newProfile;
        newProfile="Meta Integration";
        session.getRepositoryView(null).setProfilingType(RepositoryView.ProfilingType.META_INTEGRATION);
        dispObj = facade.getDisplayObject(ObjectIdentifierHelper.serializeObjectDefinition(objDef));
      }
      //fix file path for selected versionId
      if(objIDToNavigateTo != null)
      {
        // The path is recomputed from the requested versionId and replaces the one the display
        // object came with.
        UIMIRObject uiDisplayObject = facade.getPathByName(ObjectIdentifierHelper.getDisplayObjectIdentifier(objIDToNavigateTo), null, false);
        dispObj.objectPath = uiDisplayObject.objectPath;
      }
      UIModelRootData uiModelRootData = new UIModelRootData(multipleBridges, dispObj, isRootDir);
      // Diagram count and lineage flags are filled only for non-repository actions; for
      // "repository" they keep the defaults of UIModelRootData.
      if (!action.equalsIgnoreCase("repository")) {
        int dc = facade.getDiagramObjectsCount(ObjectIdentifierHelper.serializeObjectDefinition(objDef));
        uiModelRootData.diagramsCount=dc;
        DisplayEntity entity = session.getRepositoryView(action).getEntity(null, objDef);
        TraceCapabilities uiTC = session.getLineage(null).getTraceCapabilities(null, entity.toEntity());
        uiModelRootData.scope = uiTC.getScope().toString();
        // Each flag is true when the capability's trace types include the matching overview type,
        // and scope is the capability scope as text.
        uiModelRootData.dataLineageAvailable = uiTC.getTypes().contains(TraceType.DATA_OVERVIEW);
        uiModelRootData.summaryLineageAvailable =uiTC.getTypes().contains(TraceType.SUMMARY_OVERVIEW);
        uiModelRootData.transformationLineageAvailable =uiTC.getTypes().contains(TraceType.TRANSFORMATION_OVERVIEW);
      }
      uiModelRootData.modelProfile = newProfile;
      uiModelRootData.porfileToFix = oldProfile;
      return uiModelRootData.toString();
    }
    catch(Exception exc)
    {
      throw new CommandFaultException(exc);
    }
  }

  /**
   * A new facade per call, combining the repository view and search for the action with the
   * lineage service obtained for a null action.
   */
  private RepositoryViewFacade getRepoFacade(MIMBSession session, String action) {
    return new RepositoryViewFacade(null, session.getRepositoryView(action), session.getSearch(action), session.getLineage(null));
  }
}
