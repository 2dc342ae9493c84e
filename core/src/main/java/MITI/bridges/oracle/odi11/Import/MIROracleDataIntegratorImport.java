package MITI.bridges.oracle.odi11.Import;

import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;

/**
 * The ODI import for the SDK of ODI 11.1.1, which the bridge's interface runs when it finds
 * that version.
 */
public class MIROracleDataIntegratorImport extends AbstractDirectoryProcessor {
}
