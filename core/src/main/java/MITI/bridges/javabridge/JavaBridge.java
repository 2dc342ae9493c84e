package MITI.bridges.javabridge;

import MITI.sdk.MIRMetadataOrigin;

/**
 * The base of a bridge class: what {@link MITI.bridges.javabridgeinterface.JavaBridgeExec} runs
 * through the interfaces the class implements (ModelImport, MultiModelImport, ModelExport,
 * ModelTest, Browse, ModelChecksum). It tells the models it makes where they come from.
 */
public abstract class JavaBridge {
	private static final InheritableThreadLocal<String> CURRENT_BRIDGE_ID = new InheritableThreadLocal<String>();

	/** Sets the id of the bridge the current thread runs; null when it has finished. */
	public static void setCurrentBridgeId(String bridgeId) {
		CURRENT_BRIDGE_ID.set(bridgeId);
	}

	/** The origin of a model this bridge makes. */
	public MIRMetadataOrigin generateMetadataOrigin() {
		return generateMetadataOrigin(getClass());
	}

	/**
	 * The origin of a model made by the bridge class: its bridge name is the id of the bridge the
	 * thread runs, or the class's simple name when none is known.
	 */
	public static MIRMetadataOrigin generateMetadataOrigin(Class<? extends JavaBridge> bridgeClass) {
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		String bridgeId = CURRENT_BRIDGE_ID.get();
		origin.setBridgeName(bridgeId != null ? bridgeId : bridgeClass.getSimpleName());
		return origin;
	}
}
