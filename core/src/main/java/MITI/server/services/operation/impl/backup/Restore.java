/*
 * Restores in two passes over the parsed repo.bkp. First, when the backup's scope is 1, groups and
 * users are mapped. Then restoreObject walks the E element tree depth-first: it matches or creates
 * each object under its restored parent, records the backed-up id against the restored id in ids,
 * and collects the element. Only once every object is mapped does restoreReferences replay links,
 * grants, stewards and labels, so a reference resolves wherever its target appears in the file.
 * The ids map is the state every step shares, and it is also handed to the repository when models
 * are restored.
 */
package MITI.server.services.operation.impl.backup;

import MITI.server.services.Services;
import MITI.server.services.authentication.util.PasswordEncoder;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.sdk.MIR_Object;
import MITI.util.XmlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.w3c.dom.Element;

/**
 * Reads a repository backup that Backup wrote (repo.bkp, the system objects, the contents and
 * versions under contents/) back into the repository under an object: a folder, content or
 * version of the backup is taken as the one of the same name and type under the same parent when
 * there is one, else created; versions and contents get their exported models back (in place of
 * the models they held). With the system objects, groups and users of names the repository lacks
 * are created (a new user has no password until one is set) and the users are put in their groups
 * again. Links, security grants,
 * stewards and labels follow, with the ids of the objects and groups as restored.
 */
public class Restore {
	/**
	 * Type codes passed to MIR_Object.isInstanceOf to choose content or version handling for an
	 * element's et type.
	 */
	private static final short CONTENT = 159;
	private static final short VERSION = 31;

	private final Services services;
	/**
	 * Root of the backup: it holds repo.bkp and the contents/ tree that model directories are
	 * resolved against.
	 */
	private final File dir;
	/** Backed-up id to restored id. */
	private final Map<ObjectIdentifier, ObjectIdentifier> ids = new HashMap<ObjectIdentifier, ObjectIdentifier>();

	public Restore(Services services, File dir) {
		this.services = services;
		this.dir = dir;
	}

	/**
	 * rootId is the restored parent of the top-level E elements; any failure to parse repo.bkp is
	 * wrapped in a ServiceException naming the directory.
	 */
	public void restore(SessionHandle session, ObjectIdentifier rootId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		Element root;
		try {
			root = XmlUtil.getDocumentBuilder().parse(new File(dir, "repo.bkp")).getDocumentElement();
		} catch (Exception e) {
			throw new ServiceException("The backup in " + dir + " cannot be read: " + e.getMessage(), e);
		}
		// Runs before any object so group and user ids are already in ids when S and W elements
		// are resolved; any other or missing scope skips users and groups, and grants or stewards
		// naming them are then dropped.
		if ("1".equals(root.getAttribute("scope")))
			restoreSystem(session);
		// Filled in depth-first pre-order, parents before children, by restoreObject.
		List<Element> objects = new ArrayList<Element>();
		for (Element e : XmlUtil.getChildElements(root, "E"))
			restoreObject(session, e, null, rootId, objects);
		// Kept as a second pass because an R element may point to an object that appears later in
		// the file, which has no restored id until the first pass ends.
		for (Element e : objects)
			restoreReferences(session, e);
	}

	private void restoreSystem(SessionHandle session) throws AuthenticationException, AuthorizationException {
		// Each backed-up group is paired with a group of the repository or with null; a null
		// pairing creates the group from the backed-up one.
		for (Map.Entry<UserGroup, UserGroup> g : Groups.restore(dir, services.getAuthorization().listUserGroups(session)).entrySet()) {
			UserGroup group = g.getValue();
			if (group == null) {
				UserGroup b = g.getKey();
				group = services.getAuthorization().createUserGroup(session, b.getName(), b.getDescription(), b.getEmail(), b.isBusiness(), b.isSteward());
			}
			// Found and created groups are both mapped, so memberships and grants reach whichever
			// id the group now has.
			ids.put(g.getKey().getId(), group.getId());
		}
		for (Map.Entry<User, User> u : Users.restore(dir, services.getAuthorization().listUsers(session, false)).entrySet()) {
			User user = u.getValue();
			if (user == null) {
				User b = u.getKey();
				// a backup holds no passwords: the user gets one nobody knows, for an administrator to reset
				String password = PasswordEncoder.encodePassword(UUID.randomUUID().toString());
				user = services.getAuthorization().createUser(session, b.getName(), password, b.getFullName(), b.getEmail(), b.getDescription(),
						b.getDistinguishedName(), b.isSteward(), b.isLocked());
			}
			ids.put(u.getKey().getId(), user.getId());
		}
		// Keyed by backed-up user id; a user or group missing from ids is skipped rather than
		// failing.
		for (Map.Entry<ObjectIdentifier, Set<ObjectIdentifier>> m : UserGroups.restore(dir).entrySet()) {
			ObjectIdentifier user = ids.get(m.getKey());
			if (user == null)
				continue;
			for (ObjectIdentifier g : m.getValue()) {
				ObjectIdentifier group = ids.get(g);
				// Checking first avoids adding a membership an existing user already has.
				if (group != null && !isMember(session, user, group))
					services.getAuthorization().addUserToGroup(session, user, group);
			}
		}
	}

	/**
	 * Lists the user's groups once per call, so each membership pair costs one listing.
	 */
	private boolean isMember(SessionHandle session, ObjectIdentifier user, ObjectIdentifier group) throws AuthenticationException, AuthorizationException {
		for (UserGroup g : services.getAuthorization().listUserGroupsByUser(session, user)) {
			if (g.getId().equals(group))
				return true;
		}
		return false;
	}

	/**
	 * backupParent is the backed-up id of the enclosing E element, null at the top level; parentId
	 * is where the object goes now.
	 */
	private void restoreObject(SessionHandle session, Element e, ObjectIdentifier backupParent, ObjectIdentifier parentId, List<Element> objects)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Backed-up ids are object ids of the root model taken from the o attribute; a non-numeric
		// value throws NumberFormatException.
		ObjectIdentifier backupId = new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(e.getAttribute("o")));
		short type = Short.parseShort(e.getAttribute("et"));
		String name = e.getAttribute("n");
		List<AttributeValue> attributes = new ArrayList<AttributeValue>();
		// A elements without an at attribute are ignored.
		for (Element a : XmlUtil.getChildElements(e, "A")) {
			if (a.hasAttribute("at"))
				attributes.add(new AttributeValue(Short.parseShort(a.getAttribute("at")), a.getAttribute("v")));
		}
		AttributeValue[] values = attributes.toArray(new AttributeValue[attributes.size()]);
		RepositoryInternal repository = (RepositoryInternal) services.getRepository();
		ObjectIdentifier id = findChild(session, parentId, type, name);
		boolean existing = id != null;
		if (id == null) {
			if (MIR_Object.isInstanceOf(type, VERSION))
				id = repository.createVersion(session, parentId, name, values);
			else
				id = repository.create(session, type, name, values, parentId);
		} else if (values.length > 0) {
			repository.set(session, id, values);
		}
		// Mapped before recursing so restoreVersion and the children already see this object's
		// restored id.
		ids.put(backupId, id);
		objects.add(e);

		// A top-level version gets no model back, since its directory needs the parent's backed-up
		// id: content 12 with version 40 reads contents/12/40.
		if (MIR_Object.isInstanceOf(type, VERSION) && backupParent != null) {
			File versionDir = new File(dir, "contents/" + backupParent.getObjectId() + "/" + backupId.getObjectId());
			if (versionDir.isDirectory()) {
				// A matched version that already holds a model has it deleted first.
				if (existing && repository.getModelInfo(session, id) != null)
					repository.deleteModel(session, id);
				repository.restoreVersion(session, id, versionDir, ids);
			}
		} else if (MIR_Object.isInstanceOf(type, CONTENT)) {
			File contentDir = new File(dir, "contents/" + backupId.getObjectId());
			if (contentDir.isDirectory())
				repository.restoreContent(session, id, contentDir, ids);
		}
		for (Element child : XmlUtil.getChildElements(e, "E"))
			restoreObject(session, child, backupId, id, objects);
	}

	/**
	 * The child of the parent of the type and name, null when it has none.
	 */
	private ObjectIdentifier findChild(SessionHandle session, ObjectIdentifier parentId, short type, String name) throws AuthenticationException, AuthorizationException, ServiceException {
		// Lists only children of the one type; a null result counts as none, and the first child
		// with exactly that name wins.
		Entity[] children = services.getRepository().listMirEntities(session, parentId, new int[] { type }, null);
		if (children != null) {
			for (Entity child : children) {
				if (name.equals(child.getName()))
					return child.getId();
			}
		}
		return null;
	}

	private void restoreReferences(SessionHandle session, Element e) throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectIdentifier id = ids.get(new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(e.getAttribute("o"))));
		for (Element r : XmlUtil.getChildElements(e, "R")) {
			ObjectIdentifier target = ids.get(new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(r.getAttribute("d"))));
			// A link whose target was not restored in this run is left out.
			if (target != null)
				services.getRepository().link(session, id, target, Short.parseShort(r.getAttribute("rt")));
		}
		for (Element s : XmlUtil.getChildElements(e, "S")) {
			ObjectIdentifier grantee = ids.get(new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(s.getAttribute("g"))));
			if (grantee != null)
				services.getAuthorization().grantSecurityRole(session, id, Integer.parseInt(s.getAttribute("r")), grantee, false);
		}
		List<ObjectIdentifier> stewards = new ArrayList<ObjectIdentifier>();
		for (Element w : XmlUtil.getChildElements(e, "W")) {
			ObjectIdentifier steward = ids.get(new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(w.getAttribute("g"))));
			if (steward != null)
				stewards.add(steward);
		}
		// Stewards are set only when at least one resolved, so a matched object otherwise keeps
		// the stewards it had.
		if (!stewards.isEmpty())
			services.getRepository().setStewards(session, id, stewards.toArray(new ObjectIdentifier[stewards.size()]));
		// Labels are added by name.
		for (Element l : XmlUtil.getChildElements(e, "L"))
			services.getRepository().addLabel(session, l.getAttribute("n"), id);
	}
}
