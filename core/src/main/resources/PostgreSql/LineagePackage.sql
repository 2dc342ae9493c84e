/*
 * Lineage is traced by the lineage service from mir_lineage_link, data_packaging and the
 * model tables directly; no database code of its own is needed.
 */
