/*
 * Groups one optional filter per kind, plus an array of value filters, into a single search
 * criteria object. A null field means that kind is not applied, and isEmpty is true only when
 * every field is null. validate walks every non-null filter and lets each run its own rule, so the
 * first invalid one throws MIRException and the rest are not checked. Setters only store
 * references and check nothing, so validate must be called after the criteria are fully built.
 */
package MITI.server.services.common.filters;

import MITI.MIRException;

/**
 * Class stores filtering criteria to pick entities.
 */
public class FilterCriteria {

	private TextFilter textFilter;
	private EntityTypeFilter entityTypeFilter;
	private ModelFilter modelFilter;
	private LabelFilter labelFilter;
	private StewardFilter stewardFilter;
	/**
	 * Null rather than empty when no value filters are set; setValueFilters keeps that rule so
	 * isEmpty can test for null.
	 */
	private ValueFilter<?>[] valueFilters;
	private ParentFilter parentFilter;
	private SemanticTypeFilter semanticTypeFilter;
	private EndorsementFilter endorsementFilter;
	private CertificationFilter certificationFilter;
	private WarningFilter warningFilter;
	private CommentFilter commentFilter;
	private LastModificationTimeFilter lastModificationTimeFilter;

	public FilterCriteria() {
	}

	/**
	 * Shallow copy: both objects share the same filter instances and the same valueFilters array,
	 * so changing a filter through one is seen by the other.
	 */
	public FilterCriteria(FilterCriteria src) {
		this.textFilter = src.textFilter;
		this.entityTypeFilter = src.entityTypeFilter;
		this.modelFilter = src.modelFilter;
		this.labelFilter = src.labelFilter;
		this.stewardFilter = src.stewardFilter;
		this.valueFilters = src.valueFilters;
		this.parentFilter = src.parentFilter;
		this.semanticTypeFilter = src.semanticTypeFilter;
		this.endorsementFilter = src.endorsementFilter;
		this.certificationFilter = src.certificationFilter;
		this.warningFilter = src.warningFilter;
		this.commentFilter = src.commentFilter;
		this.lastModificationTimeFilter = src.lastModificationTimeFilter;
	}

	/**
	 * Filters whose own validate does nothing, such as label, steward, semantic type, endorsement,
	 * certification, warning and comment, pass here even with no ids; text, entity type, model,
	 * parent and value filters need at least one id.
	 */
	public void validate() throws MIRException {
		validate(textFilter);
		validate(entityTypeFilter);
		validate(modelFilter);
		validate(labelFilter);
		validate(stewardFilter);
		validate(semanticTypeFilter);
		validate(endorsementFilter);
		validate(certificationFilter);
		validate(warningFilter);
		validate(commentFilter);
		validate(lastModificationTimeFilter);
		if (valueFilters != null) {
			for (ValueFilter<?> filter : valueFilters)
				validate(filter);
		}
		validate(parentFilter);
	}

	/**
	 * A filter that is present but holds no ids still makes this false, since only nulls are
	 * tested.
	 */
	public boolean isEmpty() {
		return textFilter == null && entityTypeFilter == null && modelFilter == null && semanticTypeFilter == null && labelFilter == null
				&& stewardFilter == null && valueFilters == null && parentFilter == null && lastModificationTimeFilter == null
				&& endorsementFilter == null && certificationFilter == null && warningFilter == null && commentFilter == null;
	}

	/**
	 * Null filters are skipped, so unset kinds never fail validation.
	 */
	private void validate(Filter<?> filter) throws MIRException {
		if (filter != null) {
			filter.validate();
		}
	}

	public TextFilter getTextFilter() {
		return textFilter;
	}

	public void setTextFilter(TextFilter textFilter) {
		this.textFilter = textFilter;
	}

	public EntityTypeFilter getEntityTypeFilter() {
		return entityTypeFilter;
	}

	public void setEntityTypeFilter(EntityTypeFilter entityTypeFilter) {
		this.entityTypeFilter = entityTypeFilter;
	}

	public ModelFilter getModelFilter() {
		return modelFilter;
	}

	public void setModelFilter(ModelFilter modelFilter) {
		this.modelFilter = modelFilter;
	}

	public LabelFilter getLabelFilter() {
		return labelFilter;
	}

	public void setLabelFilter(LabelFilter labelFilter) {
		this.labelFilter = labelFilter;
	}

	public StewardFilter getStewardFilter() {
		return stewardFilter;
	}

	public void setStewardFilter(StewardFilter stewardFilter) {
		this.stewardFilter = stewardFilter;
	}

	public SemanticTypeFilter getSemanticTypeFilter() {
		return semanticTypeFilter;
	}

	public void setSemanticTypeFilter(SemanticTypeFilter semanticTypeFilter) {
		this.semanticTypeFilter = semanticTypeFilter;
	}

	public EndorsementFilter getEndorsementFilter() {
		return endorsementFilter;
	}

	public void setEndorsementFilter(EndorsementFilter endorsementFilter) {
		this.endorsementFilter = endorsementFilter;
	}

	public CertificationFilter getCertificationFilter() {
		return certificationFilter;
	}

	public void setCertificationFilter(CertificationFilter certificationFilter) {
		this.certificationFilter = certificationFilter;
	}

	public WarningFilter getWarningFilter() {
		return warningFilter;
	}

	public void setWarningFilter(WarningFilter warningFilter) {
		this.warningFilter = warningFilter;
	}

	public CommentFilter getCommentFilter() {
		return commentFilter;
	}

	public void setCommentFilter(CommentFilter commentFilter) {
		this.commentFilter = commentFilter;
	}

	public LastModificationTimeFilter getLastModificationTimeFilter() {
		return lastModificationTimeFilter;
	}

	public void setLastModificationTimeFilter(LastModificationTimeFilter lastModificationTimeFilter) {
		this.lastModificationTimeFilter = lastModificationTimeFilter;
	}

	public ValueFilter<?>[] getValueFilters() {
		return valueFilters;
	}

	/**
	 * An empty varargs call such as setValueFilters() stores null, the same as clearing, so
	 * isEmpty can still return true; a non-empty array is kept as given, not copied.
	 */
	public void setValueFilters(ValueFilter<?>... valueFilters) {
		if (valueFilters == null || valueFilters.length == 0)
			this.valueFilters = null;
		else
			this.valueFilters = valueFilters;
	}

	public ParentFilter getParentFilter() {
		return parentFilter;
	}

	public void setParentFilter(ParentFilter parentFilter) {
		this.parentFilter = parentFilter;
	}

}
