/*
 * Conversions and comparisons of attribute values. Values are text; an empty text and NULL
 * are the same value. Dates are written 'YYYY-MM-DD HH24:MI:SS' in UTC (or given in milliseconds
 * since 1970-01-01 UTC); stored times are UTC.
 */

/* 0 when both values are equal, else -1 or 1 as the first sorts before or after the second */
CREATE OR REPLACE FUNCTION util.compare(TEXT, TEXT) RETURNS INTEGER AS $$
	SELECT CASE
		WHEN COALESCE($1, '') = COALESCE($2, '') THEN 0
		WHEN COALESCE($1, '') < COALESCE($2, '') THEN -1
		ELSE 1 END
$$ IMMUTABLE LANGUAGE SQL;

CREATE OR REPLACE FUNCTION util.toClob(TEXT) RETURNS TEXT AS $$
	SELECT $1
$$ IMMUTABLE LANGUAGE SQL;

CREATE OR REPLACE FUNCTION util.toClob(BIGINT) RETURNS TEXT AS $$
	SELECT CAST($1 AS TEXT)
$$ IMMUTABLE LANGUAGE SQL;

/* NULL for a value that is no integer */
CREATE OR REPLACE FUNCTION util.toInteger(TEXT) RETURNS INTEGER AS $$
	SELECT CASE WHEN $1 ~ '^\s*[-+]?[0-9]{1,9}\s*$' THEN CAST(TRIM($1) AS INTEGER) ELSE NULL END
$$ IMMUTABLE LANGUAGE SQL;

/* The time of a date value (written, or in milliseconds), NULL for any other value */
CREATE OR REPLACE FUNCTION util.toDate(TEXT) RETURNS TIMESTAMP AS $$
	SELECT CASE
		WHEN $1 ~ '^\s*[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}\s*$' THEN CAST(TRIM($1) AS TIMESTAMP)
		WHEN $1 ~ '^\s*-?[0-9]{1,18}\s*$' THEN TIMESTAMP '1970-01-01 00:00:00' + CAST(TRIM($1) AS BIGINT) * INTERVAL '1 millisecond'
		ELSE NULL END
$$ IMMUTABLE LANGUAGE SQL;

/* The date value (written) of a time */
CREATE OR REPLACE FUNCTION util.toDateString(TIMESTAMP) RETURNS TEXT AS $$
	SELECT TO_CHAR($1, 'YYYY-MM-DD HH24:MI:SS')
$$ IMMUTABLE LANGUAGE SQL;

/* The 4 bytes of an integer, most significant first */
CREATE OR REPLACE FUNCTION util.toBytes(INTEGER) RETURNS BYTEA AS $$
	SELECT int4send($1)
$$ IMMUTABLE LANGUAGE SQL;

/* The values of a group as an array, e.g. the tag ids of an object */
CREATE AGGREGATE listInt(INTEGER) (
	SFUNC = array_append,
	STYPE = INTEGER[],
	INITCOND = '{}'
);
