package MITI.dataquality;

import MITI.MIRException;

/**
 * A data profiler could not profile the data it was given.
 */
public class DataQualityException extends MIRException {
	private static final long serialVersionUID = 1L;

	public DataQualityException(String message) {
		super(message);
	}
}
