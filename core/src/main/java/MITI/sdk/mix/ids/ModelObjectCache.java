package MITI.sdk.mix.ids;

public class ModelObjectCache
{
}
