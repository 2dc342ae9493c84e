/*
 * Compares a glossary term's development version with its published version and returns the
 * attributes whose values differ, as a JSON list of UIAttributeDifference. runJsonCommand builds
 * attribute types for the standard glossary term properties, plus one for each custom attribute
 * defined for glossary terms, then loads the business attributes of both versions. For each
 * attribute type, getAttributeValue finds the matching attribute in each collection through
 * getAttribute, and the two values are compared as strings. A missing attribute or a null value
 * counts as an empty string. If the term has no published version, the result is an empty list.
 */
package MITI.web.mm.actions.glossary;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIAttributeDifference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Returns list of differences as UIAttributeDifference instances.
 *          Status Code 200 Returns JSON with list of differences or an empty
 *          list if no differences. 
 *          401 If current user is not authenticated.
 *          403 If current user does not have privilege to do this action.
 */
public class CompareWithPublishedTerm extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
    RequestParameters requestParams, MMServices mmServices, SessionHandle mirSession,
    MMSession wbSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier developmentTermId = requestParams.getRequiredObjectIdentifier("developmentTermId");

    List<UIAttributeDifference> differences = new ArrayList<>();
    try {
      // A null here means there is no published version, so all comparison is skipped and an empty
      // JSON list is returned.
      ObjectIdentifier publishedTermId = mmServices.getGlossary().getPublishedObjectId(mirSession, developmentTermId);
      if (publishedTermId != null) {
        CustomAttribute[] customAttributesPublished = mmServices.getRepository()
          .listCustomAttributes(mirSession, ProfileHelper.GLOSSARY_TERM);
        List<AttributeType> attributes = new ArrayList<>();
        attributes.add(createAttributeType(ProfileHelper.GLOSSARY_ATTRIBUTE_NAME, 1));
        attributes.add(createAttributeType(ProfileHelper.GLOSSARY_ATTRIBUTE_DESCRIPTION, 7));
        attributes.add(createAttributeType(ProfileHelper.GLOSSARY_ATTRIBUTE_DOCUMENTATION, 0));
        attributes.add(createAttributeType(ProfileHelper.GLOSSARY_ATTRIBUTE_TERM_TYPE, 0));
        attributes.add(createAttributeType(ProfileHelper.GLOSSARY_ATTRIBUTE_TERM_DATATYPE, 0));
        attributes.add(createAttributeType(ProfileHelper.GLOSSARY_ATTRIBUTE_TERM_ABBREVIATION, 0));
        attributes.add(createAttributeType(ProfileHelper.GLOSSARY_ATTRIBUTE_TERM_ALT_ABBREVIATION, 0));
        // Custom attributes get system type 14 from createCustomAttributeType, and getAttribute
        // matches that system type on both system type and id.
        for (CustomAttribute customAttribute : customAttributesPublished) {
          attributes.add(createCustomAttributeType(customAttribute));
        }

        Collection<Attribute> publishedAttributes = mmServices.getRepository()
          .listBusinessAttributes(mirSession, publishedTermId, false);
        Collection<Attribute> developingAttributes = mmServices.getRepository()
          .listBusinessAttributes(mirSession, developmentTermId, false);

        for (AttributeType attribute : attributes) {
          String publishedValue = getAttributeValue(publishedAttributes, attribute);
          String developingValue = getAttributeValue(developingAttributes, attribute);

          // getAttributeValue never returns null, so equals cannot throw; a value on one side
          // against an empty one, such as "abc" against "", counts as a difference.
          if (! developingValue.equals(publishedValue)) {
            UIAttributeDifference attributeDifference = new UIAttributeDifference();
            attributeDifference.setName(attribute.getDisplayName());
            attributeDifference.setAttributeType(attribute.getId());
            attributeDifference.setSystemType(attribute.getSystemType());
            // The published value is reported as the source and the development value as the
            // target.
            attributeDifference.setSourceValue(publishedValue);
            attributeDifference.setTargetValue(developingValue);

            differences.add(attributeDifference);
          }
        }
      }

      return JsonUtil.serializeToJson(differences);
    } catch (AuthenticationException | AuthorizationException | ServiceException e) {
      throw new CommandFaultException(e);
    }
  }

  /**
   * Returns the matching attribute's value, or an empty string when no attribute matches or its
   * value is null, so the caller can compare without null checks.
   */
  private String getAttributeValue(Collection<Attribute> attributes, AttributeType attribute) {
    Attribute attr = getAttribute(attributes, attribute);
    String value = attr != null ? attr.getValue() : null;
    return value != null ? value : "";
  }

  /**
   * Returns the first attribute in the collection that matches the requested type, or null if none
   * does. The rule depends on the requested system type. For 14 or 3, both system type and id must
   * be equal. For 0, only the id is compared. For any other system type, only the system type is
   * compared, so a requested type with system type 7 matches the first attribute of system type 7
   * whatever its id.
   */
  public Attribute getAttribute(Collection<Attribute> objectAttributes, AttributeType qsAttribute) {
    for (Attribute objectAttribute : objectAttributes) {
      if (qsAttribute.getSystemType() == 14
        || qsAttribute.getSystemType() == 3) {
        // both system type and id must match
        if (qsAttribute.getSystemType() == objectAttribute.getType().getSystemType()
          && qsAttribute.getId() == objectAttribute.getType().getId()) {
          return objectAttribute;
        }
      } else if (qsAttribute.getSystemType() == 0) {
        if (qsAttribute.getId() == objectAttribute.getType().getId()) {
          return objectAttribute;
        }
      } else {
        if (qsAttribute.getSystemType() == objectAttribute.getType().getSystemType()) {
          return objectAttribute;
        }
      }
    }
    return null;
  }

  /**
   * Builds a standard property attribute type whose display name is looked up from the property id
   * in RepositoryProfiles.
   */
  private AttributeType createAttributeType(int propertyId, int systemType) {
    AttributeType attributeType = new AttributeType(propertyId, systemType);
    attributeType.setDisplayName(RepositoryProfiles.getPropertyName(propertyId));
    return attributeType;
  }

  private AttributeType createCustomAttributeType(CustomAttribute customAttribute) {
    AttributeType attributeType = new AttributeType(customAttribute.getId(), 14);
    attributeType.setDisplayName(customAttribute.getName());
    return attributeType;
  }
}
