package MITI.bridges.Talend.Import;

/**
 * What is known of a job left out of an import.
 */
public class ModelProperty
{
}
