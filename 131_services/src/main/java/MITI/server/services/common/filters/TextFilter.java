/*
 * Pairs search text with the ids of the attributes it is matched against; validate requires at
 * least one id, every id listed in MIRSearchConstants.ALL_ATTRIBUTES, and non-empty search text.
 */
package MITI.server.services.common.filters;

import MITI.MIRException;
import MITI.sdk.constants.MIRSearchConstants;
import MITI.server.services.common.mir.SearchText;
import MITI.util.ArrayUtil;

import java.util.Collection;

/**
 * Filter on text based attributes.
 */
public class TextFilter extends Filter<Integer> {
	private SearchText searchText;

	public TextFilter(SearchText searchText, Integer... ids) {
		super(ids);
		this.searchText = searchText;
	}

	public TextFilter(SearchText searchText, Collection<Integer> ids) {
		super(ids);
		this.searchText = searchText;
	}

	/**
	 * Uses the no-argument base constructor, then boxes each int through addId; a null array
	 * leaves no ids.
	 */
	public TextFilter(SearchText searchText, int[] ids) {
		this.searchText = searchText;
		if (ids != null) {
			for (int id : ids)
				addId(id);
		}
	}

	@Override
	protected void validate() throws MIRException {
		super.validate();

		// ids must be among MIRSearchConstants.ALL_ATTRIBUTES
		for (Integer id : getIds()) {
			if (!ArrayUtil.containsObject(MIRSearchConstants.ALL_ATTRIBUTES, id)) {
				invalidFilter("invalid id " + id.toString());
			}
		}

		// Checked after the ids, so an invalid id is reported first.
		if (searchText.isEmpty())
			invalidFilter("search text is empty");
	}

	public SearchText getSearchText() {
		return searchText;
	}
}
