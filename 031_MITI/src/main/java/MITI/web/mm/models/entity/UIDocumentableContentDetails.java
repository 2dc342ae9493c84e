/*
 * Adds nothing to the harvestable content details it extends; only the type differs.
 */
package MITI.web.mm.models.entity;

public class UIDocumentableContentDetails extends UIHarvestableContentDetails {
}
