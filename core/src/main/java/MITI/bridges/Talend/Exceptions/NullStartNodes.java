package MITI.bridges.Talend.Exceptions;

/**
 * Thrown when a job has no component to start from: the job is empty and is skipped.
 */
public class NullStartNodes extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public NullStartNodes(String jobName)
	{
		super(jobName);
	}
}
