package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.Services;
import MITI.server.services.businessview.BusinessAreaCategory;
import MITI.server.services.businessview.BusinessAreaSubCategory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import javax.json.JsonObject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.core.Response;

/**
 * This class represents JSON data used in the where clause of a business entity search operation.
 */
public class CategoryFilter extends JsonObjectDeserializer {

    private String name;

    private String[] subCategories;

    /**
     * Factory method to creates instance of CategoryFilter.
     *
     * @param jsonObject the json object used to instantiates CategoryFilter object.
     * @return A constructed CategoryFilter instance based on passed in JSON object.
     * @throws ServiceException
     */
    public static CategoryFilter fromJsonObject(JsonObject jsonObject) throws ServiceException {
        CategoryFilter instance = new CategoryFilter();
        instance.setObject(jsonObject);
        return instance;
    }

    /**
     * Set the fields of CategoryFilter based by passed in JSON object.
     */
    @Override
    public void setObject(JsonObject jsonObject) throws ServiceException {
        this.setName(getString(jsonObject, "name", null));
        // May leave subCategories null when the key is absent; validate rejects that case.
        this.setSubCategories(readStringArray(jsonObject, "subCategories"));
    }

    /**
     * Gets the name of category of this filter.
     *
     * @return name of the category of this filter.
     */
    @NotNull
    public String getName() {
        return name;
    }

    /**
     * Sets the name of category of this filter.
     *
     * @param name name of the category of this filter.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the sub categories of category of this filter.
     *
     * @return sub categories of category of this filter.
     */
    @NotNull
    public String[] getSubCategories() {
        return subCategories;
    }

    /**
     * Sets the sub categories of category of this filter.
     *
     * @param subCategories sub categories of category of this filter.
     */
    public void setSubCategories(String[] subCategories) {
        this.subCategories = subCategories;
    }

    /**
     * Validates this filter's parameters against the database. This does not validate license and permission.
     *
     * @param services The services object used by this module.
     * @param sessionHandle The session handle associated with current user.
     * @return a Response object with a status code and error message, or null on success.
     */
    public Response validate(Services services, SessionHandle sessionHandle) {
        // Rejected before any repository call: a blank name or a missing or empty list cannot
        // match, and the loops below call methods on name.
        if ((name == null) || name.isEmpty() || (subCategories == null) || (subCategories.length == 0)) {
            return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Categories filter must have a valid name and a non-empty subCategories list.", "");
        }

        try {
            boolean found = false;
            // Category names are compared case-insensitively with display names. Only the first
            // matching category is checked, because of the break after its sub-categories pass.
            for (BusinessAreaCategory c : services.getBusinessView().getCategories(sessionHandle)) {
                if (name.equalsIgnoreCase(c.getDisplayName())) {
                    found = true;

                    for (String sc : subCategories) {
                        // found is reset for each requested sub-category. Any miss returns at
                        // once, so if this loop completes, found is true again for the category
                        // check below.
                        found = false;
                        for (BusinessAreaSubCategory bsc : c.getSubCategories()) {
                            // equalsIgnoreCase(null) is false, so a null entry in the array is
                            // reported as an invalid sub-category instead of throwing.
                            if (bsc.getDisplayName().equalsIgnoreCase(sc)) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            // Did not find the sub category
                            String errorMessage = "Invalid sub-category name '" + sc + "'found in the category filter.";
                            return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
                        }
                    }
                    break;
                }
            }

            // Reached with found false only when no category display name matched; a matched
            // category either returned an error or left found true.
            if (!found) {
                // Did not find the category
                String errorMessage = "Invalid category name '" + name + "'found in the category filter.";
                return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
            }

            // null is the success signal; callers treat any non-null Response as the error to
            // return.
            return null;
        } catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException ex) {
            // Failures while fetching categories become an error response rather than propagating
            // to the caller of validate.
            return MMRestServletBase.buildErrorResponse(ex);
        }
    }
}
