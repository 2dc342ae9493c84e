package MITI.sdk.mix.checksum;

public class FileChecksum
{
}
