package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.checksum.MixChecksum;

/**
 * Computes the checksum of a model the bridge has loaded, so an unchanged source can be
 * recognized.
 */
public interface ModelChecksum {
	MixChecksum compute(MIRModel model) throws MIRException;
}
