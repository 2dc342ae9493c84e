package MITI.sdk.filter;

import MITI.sdk.util.MIRSdkUtil;

/**
 * Element types a search or a browse keeps.
 */
public final class MIRObjectFilter
{
	/**
	 * The diagrams of models.
	 */
	public static final int[] MODEL_DIAGRAM = MIRSdkUtil.getAllChildrenTypes(new short[] {10});

	/**
	 * The repository and what its folders hold.
	 */
	public static final int[] REPOSITORY = MIRSdkUtil.getAllChildrenTypes(new short[] {156, 158});

	/**
	 * The repository, what its folders hold, and the versions of contents.
	 */
	public static final int[] REPOSITORY_WITH_VERSIONS = MIRSdkUtil.getAllChildrenTypes(new short[] {156, 158, 31});

	private MIRObjectFilter()
	{
	}
}
