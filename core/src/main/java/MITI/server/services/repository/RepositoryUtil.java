package MITI.server.services.repository;

import MITI.sdk.MIRMetaLink;

/**
 * Sorts the element types of repository objects by who may create them: system objects (user
 * groups, users, labels, servers and the like), which the services create for themselves, and
 * user objects (folders, contents, versions ...), which users create.
 */
public class RepositoryUtil {
	private RepositoryUtil() {
	}

	/**
	 * The repository (156: its settings, such as the authentication mode), user group (170), user
	 * (176), label (177), server (179) and the system objects 293 and 311.
	 */
	public static boolean isSystemObject(short type) {
		switch (type) {
		case 156:
		case 170:
		case 176:
		case 177:
		case 179:
		case 293:
		case 311:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Every type that is not a system object, except the repository (156) itself.
	 */
	public static boolean isUserObject(short type) {
		return type != 156 && !isSystemObject(type);
	}

	/**
	 * Servers, which only an application administrator may create.
	 */
	public static boolean isApplicationAdminObject(short type) {
		return type == 179;
	}

	/**
	 * Users and user groups, which only a security administrator may create.
	 */
	public static boolean isSecurityAdminObject(short type) {
		return type == 170 || type == 176;
	}

	/**
	 * Whether a user may make or remove the link from an object of the given type: a reference
	 * (not a link of ownership) from a user object. The services make the other links themselves.
	 */
	public static boolean isUserLink(short type, MIRMetaLink link) {
		return link != null && link.getType() == 0 && isUserObject(type);
	}
}
