package MITI.stitching.base;

/**
 * A failure to stitch two models.
 */
public class StitchingException extends Exception
{
	private static final long serialVersionUID = 1L;

	public StitchingException(String message)
	{
		super(message);
	}

	public StitchingException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
