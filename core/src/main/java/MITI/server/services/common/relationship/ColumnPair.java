package MITI.server.services.common.relationship;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A column of one entity joined to a column of another. A join's operation text lists its pairs
 * as "to=from", object ids, joined by " AND ": "12=7 AND 13=8".
 */
public class ColumnPair {
	public static final String SEPARATOR = " AND ";

	private ObjectIdentifier fromColumnId;
	private ObjectIdentifier toColumnId;

	public ColumnPair() {
	}

	public ColumnPair(ObjectIdentifier fromColumnId, ObjectIdentifier toColumnId) {
		this.fromColumnId = fromColumnId;
		this.toColumnId = toColumnId;
	}

	public ObjectIdentifier getFromColumnId() {
		return fromColumnId;
	}

	public void setFromColumnId(ObjectIdentifier fromColumnId) {
		this.fromColumnId = fromColumnId;
	}

	public ObjectIdentifier getToColumnId() {
		return toColumnId;
	}

	public void setToColumnId(ObjectIdentifier toColumnId) {
		this.toColumnId = toColumnId;
	}

	/**
	 * The operation text of the pairs; "" for none.
	 */
	public static String getOperation(List<ColumnPair> pairs) {
		StringBuilder sb = new StringBuilder();
		if (pairs != null) {
			for (ColumnPair pair : pairs) {
				if (sb.length() > 0)
					sb.append(SEPARATOR);
				sb.append(pair.getToColumnId().getObjectId()).append('=').append(pair.getFromColumnId().getObjectId());
			}
		}
		return sb.toString();
	}

	/**
	 * The pairs of the operation text; the from columns are in the model of the from entity, the
	 * to columns in that of the to entity. A part that is not "number=number" is skipped; null
	 * gives none.
	 */
	public static List<ColumnPair> parseOperation(ObjectIdentifier fromEntityId, ObjectIdentifier toEntityId, String operation) {
		List<ColumnPair> pairs = new ArrayList<ColumnPair>();
		if (operation == null)
			return pairs;
		for (String token : operation.split(SEPARATOR)) {
			String[] ids = token.trim().split("=");
			if (ids.length != 2)
				continue;
			try {
				int to = Integer.parseInt(ids[0].trim());
				int from = Integer.parseInt(ids[1].trim());
				pairs.add(new ColumnPair(new ObjectIdentifier(fromEntityId.getModelId(), from), new ObjectIdentifier(toEntityId.getModelId(), to)));
			}
			catch (NumberFormatException e) {
				// not a pair
			}
		}
		return pairs;
	}
}
