/*
 * Describes the import bridge to the bridge framework. It names the class and jar to load,
 * declares the parameters the bridge accepts, and puts both this jar and ApacheAtlas.jar on the
 * class path, because the import class uses helpers and messages from the atlas packages. The
 * specification is built from this bridge's message prefix and spec constant.
 */
package MITI.bridges.cloudera.navigator;

import MITI.MIRException;
import MITI.bridges.atlas.MIRAtlasImportInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRClouderaNavigator.CLDR_NR;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRClouderaNavigatorImportInterface extends MIRAtlasImportInterface {
    
    @Override
    protected String getBridgeClassName() {
        // Must stay equal to the package and class name of the import bridge, since the bridge is
        // referenced here only by this string.
        return "MITI.bridges.cloudera.navigator.MIRClouderaNavigatorImport";
    }
    
    @Override
    protected String getBridgeJarName() {
        return "ClouderaNavigator.jar";
    }
    
    @Override
    public Parameters getParameters() throws MIRException {
        Parameters parameters = new Parameters();
        // The URL is the one parameter flagged true in second place, in line with test reading it
        // with getValue(..., true).
        parameters.addParameter(MBI_ATLAS.PRM_URL, true, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ATLAS.PRM_LOGIN, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ATLAS.PRM_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(CLDR_NR.PRM_ENTITIES_QUERY, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(CLDR_NR.PRM_LINEAGE_DIRECTION, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(CLDR_NR.PRM_OPERATIONS_QUERY, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(CLDR_NR.PRM_ENTITIES_QUERY, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ATLAS.PRM_KRB5, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ATLAS.PRM_LOGIN_CONF, false, null, Parameter.OpenMode.DEFAULT, true);
        // Carries -request.limit, -total.limit, -threads.count, -backup.dir and -restore.dir,
        // which run parses.
        parameters.addParameter(MBI_ATLAS.PRM_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
        return parameters;
    }
    
    @Override
    protected boolean appendSelfJarsToClassPath(MIRLogger logger, File homeDir, ClassPath classPath) {
        // The non-short-circuit & makes both appends run even when the first returns false; the
        // result is true only if both succeed.
        return classPath.appendRelativeFilePath(homeDir, getBridgeJarName(), logger, true) &
                classPath.appendRelativeFilePath(homeDir, "ApacheAtlas.jar", logger, true);
    }
    
    @Override
    public BridgeSpecification getSpecification(String name) throws MIRException {
        return MIRModelBridges.buildSpecification(name, false, MBLST.BRIDGE_SPEC_CLOUDERANAVIGATOR_IMPORT, CLDR_NR.prefix(), getClass());
    }
    
}
