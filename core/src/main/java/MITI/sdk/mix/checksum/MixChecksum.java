package MITI.sdk.mix.checksum;

public class MixChecksum
{
}
