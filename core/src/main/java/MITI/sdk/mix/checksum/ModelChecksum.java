package MITI.sdk.mix.checksum;

public abstract class ModelChecksum
{
}
