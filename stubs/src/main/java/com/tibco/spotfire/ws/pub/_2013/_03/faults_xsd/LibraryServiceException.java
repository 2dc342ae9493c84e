package com.tibco.spotfire.ws.pub._2013._03.faults_xsd;

/**
 * Stands in for the fault detail of the Spotfire Server's library web service (the vendor's
 * generated client type): the message of a refused call.
 */
public class LibraryServiceException
{
	private String message;

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
