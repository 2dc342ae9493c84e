package MITI.bridges.Tableau.Import.server.rest;

/**
 * Where the server's answers would be kept for the debugging package; the lists of the server
 * are read without one (null).
 */
public class ResponseWriter
{
}
