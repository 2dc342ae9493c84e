package com.tibco.spotfire.ws.pub._2013._03.faults_xsd;

/**
 * Stands in for the fault detail of the Spotfire Server's library web service (the vendor's
 * generated client type), which the library service's exception holds.
 */
public class LibraryServiceException
{
}
