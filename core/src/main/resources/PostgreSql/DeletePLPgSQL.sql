/*
 * Drops the database code (schemas, functions, types) so that it can be created again.
 */
DROP SCHEMA IF EXISTS repo CASCADE;
DROP SCHEMA IF EXISTS system CASCADE;
DROP SCHEMA IF EXISTS util CASCADE;
DROP AGGREGATE IF EXISTS listInt(INTEGER);
DROP TYPE IF EXISTS objid_record CASCADE;
