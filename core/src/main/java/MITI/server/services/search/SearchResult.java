package MITI.server.services.search;

import MITI.server.services.common.external.Entity;

/**
 * An entity found by a search, with its score.
 */
public class SearchResult extends Entity {
	private float score;

	public SearchResult() {
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}
}
