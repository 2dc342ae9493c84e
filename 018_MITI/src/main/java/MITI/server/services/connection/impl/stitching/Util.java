/*
 * Builds a human-readable label for a model. It uses the name of the parent MIR entity of the
 * model's version, and repository errors are swallowed so a label is always returned.
 */
package MITI.server.services.connection.impl.stitching;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

public class Util {
  
  public static String getContentName(Services services, SessionHandle handle, ObjectIdentifier modelId) {
    String label = "";
    try {
      ObjectIdentifier modelVersion = services.getRepository().getVersionId(handle, modelId);
      Entity entity = services.getRepository().getParentMirEntity(handle, modelVersion, new AttributeType[] {});
      if (entity != null) {
        label = entity.getName();
      }
    } catch (AuthenticationException | AuthorizationException | ServiceException e) {
      // Do Nothing
    }
    // The model id text is appended directly, with no separator, when no name was found or the
    // global log level is DEBUG or finer. For example, at debug level "Sales" becomes "Sales"
    // followed by modelId.toString().
    if (label.isEmpty() || MIRLogger.getGlobalLevel() >= MessageLiteral.DEBUG) {
      label += modelId.toString();
    }
    return label;
  }
  
}
