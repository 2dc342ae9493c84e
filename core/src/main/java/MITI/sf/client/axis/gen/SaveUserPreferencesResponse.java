package MITI.sf.client.axis.gen;

/**
 * The answer to saving the preferences of a user.
 */
public class SaveUserPreferencesResponse {
}
