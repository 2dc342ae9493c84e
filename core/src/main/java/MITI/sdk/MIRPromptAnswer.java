package MITI.sdk;

/**
 * An answer of a prompt.
 */
public class MIRPromptAnswer extends MIRFeature
{
	public MIRPromptAnswer()
	{
	}
}
