package MITI.sf.client.axis.gen;

/**
 * The answer to verifying an OEM license token.
 */
public class VerifyOemLicenseTokenResponse {
}
