/*
 * A stitching failure thrown as an MIRException, carrying its message and, when given, the cause
 * it wraps.
 */
package MITI.stitching.base;

import MITI.MIRException;

/**
 * A failure to stitch two models.
 */
public class StitchingException extends MIRException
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
