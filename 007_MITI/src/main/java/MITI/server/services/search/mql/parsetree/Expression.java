package MITI.server.services.search.mql.parsetree;

/**
* Interface for expression subtypes
* 
*
*/
public interface Expression
{
}
