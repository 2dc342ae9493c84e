/*
 * Builds an MQL query from a FilterCriteria and a list of result attribute types, then has the
 * search service parse it. build() turns the attribute types into a select string and turns the
 * filters into parse-tree nodes, which FilterNode.buildWhere joins into a where string. Both
 * strings go to parseMQLQuery together with the session, the context and the business flag. The
 * private buildWhere collects nodes for the fixed filters first, then passes each ValueFilter
 * through addAttributeFilter, which dispatches by filter kind to a second overload that builds the
 * node tree. The static buildSelect and buildWhere(int[], int[]) produce clause strings without a
 * session or a service.
 */
package MITI.server.services.search.impl.mql;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.filters.AttributeFilter;
import MITI.server.services.common.filters.CustomAttributeFilter;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.SystemAttributeFilter;
import MITI.server.services.common.filters.UdpFilter;
import MITI.server.services.common.filters.ValueFilter;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.Operator;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.util.ArrayUtil;
import MITI.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

/**
 * All inputs are fixed in the constructor, and build() reads them on each call without changing
 * them.
 */
public class MQLQueryBuilder {
    private Services services = null;
    private SessionHandle                             sessionId    = null;
    private ObjectIdentifier                          contextId        = null;
    /**
     * This flag chooses between business and technical entity lookup for UDP ids, and it is also
     * passed to parseMQLQuery.
     */
    private boolean                                   business     = false;
    private FilterCriteria filters = null;
    /**
     * When this is null, buildSelect selects only AttributeSystemType.NAME.
     */
    private AttributeType[] resultAttributeTypes = null;

    public MQLQueryBuilder(Services services, SessionHandle sessionId, ObjectIdentifier contextId, FilterCriteria filters, AttributeType[] resultAttributeTypes, boolean business) {
        this.services = services;
        this.sessionId = sessionId;
        this.contextId = contextId;
        this.filters = filters;
        this.resultAttributeTypes = resultAttributeTypes;
        this.business = business;
    }
    public MQLQuery build() throws ServiceException, AuthenticationException, AuthorizationException {
        String select = buildSelect();
        String where = null;
        // The where clause stays null when the filters are null or empty, and buildWhere is only
        // reached here because it reads filters without a null check.
        if ((filters != null) && (!filters.isEmpty())) {
            where = buildWhere();
        }
        return services.getSearch().parseMQLQuery(sessionId, contextId, select, where, "", business);
    }

    /**
     * Builds a comma-separated select list in which each entry is followed by a space; for
     * example, display names A (system type 3) and B (another type) give "<A> , [B] ".
     */
    public static String buildSelect(AttributeType[] resultAttributeTypes) {
        if (resultAttributeTypes == null) {
            resultAttributeTypes = new AttributeType[] {AttributeSystemType.NAME};
        }
        StringBuilder select = new StringBuilder();
        int idx = 0;
        // This set is keyed on the bracketed form, so a repeated name in the same bracket style is
        // dropped, while the same name in two different styles is kept twice.
        Set<String> attributeNames = new TreeSet<>();
        for (AttributeType type : resultAttributeTypes) {
            String propertyName;
            if (type.getSystemType() == 14) {
                propertyName = "{" + type.getDisplayName() + "}";
            } else if (type.getSystemType() == 3) {
                propertyName = "<" + type.getDisplayName() + ">";
            } else {
                propertyName = "[" + type.getDisplayName() + "]";
            }
            if (!attributeNames.contains(propertyName)) {
                attributeNames.add(propertyName);
                // idx counts only the entries actually appended, so a skipped duplicate never
                // produces a stray comma.
                if (idx != 0) {
                    select.append(", ");
                }
                select.append(propertyName).append(" ");
                idx++;
            }
        }
        // A non-null array of length zero reaches this point, because only a null array is
        // defaulted above.
        if (select.length() == 0) {
            /*
             * Fall back to the name attribute when no attribute was selected
             */
            select.append("[Name]");
        }
        return select.toString();
    }

    /**
     * Returns an empty string when both arrays are null or empty; for example, models {5,8} and
     * entity types {2} give "content = ANY (5,8) AND object_type = ANY (2)".
     */
    public static String buildWhere(int[] modelIds, int[] entityTypeIds) {
        StringBuilder where = new StringBuilder();
        if ((modelIds != null) && (modelIds.length != 0)) {
            where.append("content = ANY (").append(StringUtil.join(toList(modelIds),",")).append(")");
        }
        if ((entityTypeIds != null) && (entityTypeIds.length != 0)) {
            // AND is written only when the model part was written, so a clause with only entity
            // types has no leading AND.
            if (where.length() != 0) {
                where.append(" AND ");
            }
            where.append("object_type = ANY (").append(StringUtil.join(toList(entityTypeIds), ",")).append(")");
        }
        return where.toString();
    }

    /**
     * Boxes each int in array order so the values can be joined as a list.
     */
    private static ArrayList<Integer> toList(int[] array) {
    	 ArrayList<Integer> list = new ArrayList<>();
        for (int item : array) {
            list.add(item);
        }
        return list;
    }

    private String buildSelect() {
        return buildSelect(resultAttributeTypes);
    }

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private String buildWhere() throws ServiceException, AuthenticationException, AuthorizationException {
        Collection<Node> conditions = new ArrayList<Node>();
        // The model and entity type filters are skipped when their id lists are empty, whereas the
        // steward through comment filters below are added whenever they are non-null.
        if ((filters.getModelFilter() != null) && (filters.getModelFilter().getIds().size() > 0)) {
            conditions.add(new ValueFilterNode(FieldType.CONTENT, filters.getModelFilter() != null ? filters.getModelFilter().getIds() : null, false, false, false));
        }
        
        if ((filters.getEntityTypeFilter() != null) && (filters.getEntityTypeFilter().getIds().size() > 0)) {
            conditions.add(new ValueFilterNode(FieldType.OBJECT_TYPE, filters.getEntityTypeFilter() != null ? filters.getEntityTypeFilter().getIds() : null, false, false, false));
        }

        if (filters.getStewardFilter() != null) {
            // The steward filter and the five filters after it pass isMatchAll, then exists() and
            // its negation, so exactly one of the last two flags is true.
            conditions.add(new ValueFilterNode(FieldType.STEWARD, (Collection) filters.getStewardFilter().getIds(), filters.getStewardFilter().isMatchAll(), filters.getStewardFilter().exists(), !filters.getStewardFilter().exists()));
        }
        if (filters.getLabelFilter() != null) {
            conditions.add(new ValueFilterNode(FieldType.LABEL, (Collection) filters.getLabelFilter().getIds(), filters.getLabelFilter().isMatchAll(), filters.getLabelFilter().exists(), !filters.getLabelFilter().exists()));
        }
        if (filters.getSemanticTypeFilter() != null) {
            conditions.add(new ValueFilterNode(FieldType.SEMANTIC_TYPE, (Collection) filters.getSemanticTypeFilter().getIds(), filters.getSemanticTypeFilter().isMatchAll(), filters.getSemanticTypeFilter().exists(), !filters.getSemanticTypeFilter().exists()));
        }
        if (filters.getEndorsementFilter() != null) {
            conditions.add(new ValueFilterNode(FieldType.ENDORSED_BY, (Collection) filters.getEndorsementFilter().getIds(), filters.getEndorsementFilter().isMatchAll(), filters.getEndorsementFilter().exists(), !filters.getEndorsementFilter().exists()));
        }
        if (filters.getCertificationFilter() != null) {
            conditions.add(new ValueFilterNode(FieldType.CERTIFIED_BY, (Collection) filters.getCertificationFilter().getIds(), filters.getCertificationFilter().isMatchAll(), filters.getCertificationFilter().exists(), !filters.getCertificationFilter().exists()));
        }
        if (filters.getWarningFilter() != null) {
            conditions.add(new ValueFilterNode(FieldType.WARNED_BY, (Collection) filters.getWarningFilter().getIds(), filters.getWarningFilter().isMatchAll(), filters.getWarningFilter().exists(), !filters.getWarningFilter().exists()));
        }
        if (filters.getCommentFilter() != null) {
            conditions.add(new ValueFilterNode(FieldType.COMMENTED_BY, (Collection) filters.getCommentFilter().getIds(), filters.getCommentFilter().isMatchAll(), filters.getCommentFilter().exists(), !filters.getCommentFilter().exists()));
        }
        if (filters.getLastModificationTimeFilter() != null) {
            // This constructor takes the maximum value before the minimum.
            conditions.add(new ValueFilterNode(filters.getLastModificationTimeFilter().getMaxValue(), filters.getLastModificationTimeFilter().getMinValue()));
        }
        if (filters.getTextFilter() != null) {
            // The TreeSet removes duplicate ids and sorts them; id 1 adds 22 and id 7 adds 23, so
            // {1,7} becomes {1,7,22,23}.
            Set<Integer> textPropertyIds = new TreeSet<>();
            textPropertyIds.addAll(filters.getTextFilter().getIds());
            if (textPropertyIds.contains(1)) {
                textPropertyIds.add(22);
            }
            if (textPropertyIds.contains(7)) {
                textPropertyIds.add(23);
            }
            conditions.add(new SearchFilterNode(filters.getTextFilter().getSearchText(), ArrayUtil.toIntArray(textPropertyIds)));
        }
        if (filters.getValueFilters() != null) {
        	// Each value filter may add no node, one node, or several nodes to conditions.
        	for (ValueFilter<?> filter : filters.getValueFilters()) {
        		addAttributeFilter(conditions, filter);
        	}
        }
        return FilterNode.buildWhere(conditions, true);
    }

	@SuppressWarnings({ "unchecked"})
	private void addAttributeFilter(Collection<Node> conditions, ValueFilter<?> filter)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// Dispatch order is system filter, then custom attribute, then UDP, and any other filter
		// is treated as an AttributeFilter.
		if (filter.isSystem()) {
			// Ids are handled in order, and the first id other than 22, 23 or -1003 ends the loop;
			// for example, {22, 5, 23} adds only the business-name condition.
			for (Integer i : ((SystemAttributeFilter)filter).getIds()) {
				if (i == 22) {
					addAttributeFilter(conditions, FieldType.ATTRIBUTE, AttributeSystemType.BUSINESS_NAME.getDisplayName(), filter);
				} else if (i == 23) {
					addAttributeFilter(conditions, FieldType.ATTRIBUTE, AttributeSystemType.BUSINESS_DESCRIPTION.getDisplayName(), filter);
				} else if (i == -1003) {
					addAttributeFilter(conditions, FieldType.ATTRIBUTE, AttributeSystemType.LAST_MODIFIED_DATE.getDisplayName(), filter);
				} else {
					break;
				}
			}
		} else if (filter.isCustomAttribute()) {
			// The loop exits after its first pass, so an empty id list adds nothing.
			for (Integer id : ((CustomAttributeFilter)filter).getIds()) {
				addAttributeFilter(conditions, FieldType.CUSTOM_ATTRIBUTE, String.valueOf(id), filter);
				break; // only the first id is used
			}
		} else if (filter.isUdp()) {
			// Each id is fetched as a business or technical entity, depending on the business
			// field, until a fetch returns non-null; if no fetch does, no condition is added, and
			// any fetch may throw the declared service exceptions.
			for (ObjectIdentifier id : ((UdpFilter)filter).getIds()) {
				// use the first id whose entity exists
				if ((business ? services.getRepository().getBusinessEntity(sessionId, id, null) : services.getRepository().getTechnicalEntity(sessionId, id, null)) != null) {
					addAttributeFilter(conditions, FieldType.UDP, String.valueOf(id), filter);
					break;
				}
			}
		} else {
			// Each id adds its own subtree to a local list, and the list is combined with the flag
			// false, unlike the true used for one attribute's nodes.
			Collection<Node> innerConditions = new ArrayList<Node>();
			for (Integer id : ((AttributeFilter)filter).getIds()) {
				String name = RepositoryProfiles.getPropertyName(id);
				// An id whose property name matches "Data Type" ignoring case is referenced by
				// that name, while every other id is referenced by its numeric string.
				if (name != null && name.equalsIgnoreCase("Data Type")) {
					addAttributeFilter(innerConditions, FieldType.ATTRIBUTE, "Data Type", filter);
				} else {
					addAttributeFilter(innerConditions, FieldType.ATTRIBUTE, String.valueOf(id), filter);
				}
			}
			// When the filter has no ids, the local list is empty and nothing is added.
			if (innerConditions.size() > 0) {
                conditions.add(FilterNode.buildFilterTree(innerConditions, false));
            }
		}
	}

	/**
	 * Adds one tree for a single attribute that holds an existence node (unless the operator is
	 * itself an exists operator) and then the comparison node, joined with the flag true.
	 */
	private void addAttributeFilter(Collection<Node> conditions, FieldType fieldType, String name, ValueFilter<?> filter) {
		Collection<Node> innerConditions = new ArrayList<Node>();
		
		// attribute needs to exists before other conditions can be tested
		if (!filter.getOperator().isExists()) {
			// The existence node carries a null values array because it compares against no
			// operand.
			innerConditions.add(new ValueFilterNode(Operator.EXISTS, fieldType, name, (String[])null));
		}
		
		String[] values = null;
        // For IN operators the value is split on commas without trimming, so "a, b" gives "a" and
        // " b", and trailing empty parts are dropped.
        if (filter.getOperator().isIn()) {
        	values = filter.getValue().split(",");
        } else {
        	// Every other operator keeps the whole value as one operand, commas included.
        	values = new String[] {filter.getValue()};
        }
		// The comparison is added after the existence node, so the tree lists the existence test
		// first.
		innerConditions.add(new ValueFilterNode(convertToMQLOperator(filter.getOperator()), fieldType, name, values));
		conditions.add(FilterNode.buildFilterTree(innerConditions, true));
	}

	/**
	 * Maps each filter operator one to one onto the MQL operator of the same name; a constant
	 * without a case keeps the initial EQUALS, and a null operator throws NullPointerException at
	 * the switch.
	 */
	private static Operator convertToMQLOperator(ValueFilter.Operator operator) {
		Operator result = Operator.EQUALS;
		switch (operator) {
		case EQUALS:   
			result = Operator.EQUALS;
			break;
		case NOT_EQUALS:
			result = Operator.NOT_EQUALS;
			break;
		case STARTS_WITH:   
			result = Operator.STARTS_WITH;
			break;
		case NOT_STARTS_WITH:
			result = Operator.NOT_STARTS_WITH;
			break;
		case ENDS_WITH:   
			result = Operator.ENDS_WITH;
			break;
		case NOT_ENDS_WITH:
			result = Operator.NOT_ENDS_WITH;
			break;
		case CONTAINS:   
			result = Operator.CONTAINS;
			break;
		case NOT_CONTAINS:
			result = Operator.NOT_CONTAINS;
			break;
		case EXISTS:     
			result = Operator.EXISTS;
			break;
		case NOT_EXISTS: 
			result = Operator.NOT_EXISTS;
			break;
		// IN and NOT_IN become the ANY forms, which take the comma-split values built in the
		// overload above.
		case IN:     
			result = Operator.EQUALS_ANY;
			break;
		case NOT_IN: 
			result = Operator.NOT_EQUALS_ANY;
			break;
		default:         // do nothing
			break;
		}
		return result;
	}
}
