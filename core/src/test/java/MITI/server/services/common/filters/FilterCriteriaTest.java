/*
 * Checks that FilterCriteria.validate throws MIRException for a filter that cannot be applied, and
 * that isEmpty turns false as soon as any filter is set, even a filter with nothing configured.
 */
package MITI.server.services.common.filters;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.MIRException;

import org.junit.jupiter.api.Test;

class FilterCriteriaTest {

	@Test
	void unsetCriteriaAreEmptyAndValid() throws MIRException {
		FilterCriteria criteria = new FilterCriteria();
		// With no arguments, setValueFilters leaves the criteria still empty and valid.
		criteria.setValueFilters();
		assertTrue(criteria.isEmpty());
		criteria.validate();
		criteria.setLabelFilter(new LabelFilter());
		assertFalse(criteria.isEmpty());
		assertDoesNotThrow(criteria::validate);
	}

	@Test
	void valueFilterRulesFollowTheOperator() {
		FilterCriteria criteria = new FilterCriteria();
		// The filter is built from only the attribute id 7, and in that state it needs a value, so
		// validation fails until setValue gives it one.
		AttributeFilter equals = new AttributeFilter(7);
		criteria.setValueFilters(equals);
		assertThrows(MIRException.class, criteria::validate);
		equals.setValue("x");
		assertDoesNotThrow(criteria::validate);
		// NOT_EXISTS takes no value, so the value left over from before now fails validation, and
		// clearing it passes.
		equals.setOperator(ValueFilter.Operator.NOT_EXISTS);
		assertThrows(MIRException.class, criteria::validate);
		equals.setValue(null);
		assertDoesNotThrow(criteria::validate);
	}

	@Test
	void filtersWithoutIdsOrBoundsFail() {
		FilterCriteria criteria = new FilterCriteria();
		// A type filter with a null id array fails, and a time filter fails with no bounds or with
		// a start after its end (5 then 1); Long.MIN_VALUE as the start passes.
		criteria.setEntityTypeFilter(new EntityTypeFilter((int[]) null));
		assertThrows(MIRException.class, criteria::validate);
		criteria.setEntityTypeFilter(null);
		criteria.setLastModificationTimeFilter(new LastModificationTimeFilter());
		assertThrows(MIRException.class, criteria::validate);
		criteria.setLastModificationTimeFilter(new LastModificationTimeFilter(5, 1));
		assertThrows(MIRException.class, criteria::validate);
		criteria.setLastModificationTimeFilter(new LastModificationTimeFilter(Long.MIN_VALUE, 100));
		assertDoesNotThrow(criteria::validate);
	}
}
