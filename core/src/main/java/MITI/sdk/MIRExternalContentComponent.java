package MITI.sdk;

/**
 * A content kept as a component of its own beside the multi-model.
 */
public abstract class MIRExternalContentComponent extends MIRContent
{
	protected MIRExternalContentComponent()
	{
	}
}
