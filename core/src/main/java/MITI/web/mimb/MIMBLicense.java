package MITI.web.mimb;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

/**
 * Licence checks of the bridge web application.
 */
public class MIMBLicense {

    /**
     * Whether the licence of the bridge web services at the given address grants showing lineage.
     * The licence is held by those web services and no client to read it is available here, so
     * the check refuses: lineage is not shown.
     *
     * @throws MalformedURLException when the address is not a URL
     */
    public static boolean canShowLineage(String mimbWebServicesUrl) throws MalformedURLException, RemoteException {
        new URL(mimbWebServicesUrl);
        return false;
    }
}
