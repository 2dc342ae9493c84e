/*
 * Reads an XML explorer configuration from a stream and turns it into a list of ExplorerSetup
 * objects. Environment elements are written into the map the caller passes in. Each Setup element
 * is then built up in a fixed order: home page, categories with their sub-categories, the default
 * search category, header menus, list actions and configuration paths. That order is required
 * because the default search category, the major sub-categories and shortcut menu items are looked
 * up in categories that must already be attached to the setup. Most invalid entries are logged and
 * skipped. An exception stops parsing, but setups finished before it are still returned.
 */
package MITI.server.services.businessview.impl;

import MITI.MIRException;
import MITI.messages.MIRBusinessViewImpl.BVI;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.businessview.BusinessActionTypes;
import MITI.server.services.businessview.DisplayEntityType;
import MITI.server.services.businessview.Environment;
import MITI.server.services.businessview.MenuItem;
import MITI.server.services.businessview.MenuItemTypes;
import MITI.server.services.businessview.URLTargetTypes;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.XmlUtil;

import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MetadataExplorerDeserializer
{
	/**
	 * Returns the setups in document order and fills environmentsMap as a side effect. Because
	 * Map.put replaces an existing entry, a later environment with the same name overwrites an
	 * earlier one.
	 */
	public static List<ExplorerSetup> deserialize(InputStream is, Map<String, Environment> environmentsMap)
	{
		List<ExplorerSetup> setups = new ArrayList<ExplorerSetup>();
		try
		{
			// A parse failure jumps to the catch block at the end, so malformed XML gives an empty
			// list rather than an exception.
			Document document = XmlUtil.getDocumentBuilder().parse(is);
			Element root = document.getDocumentElement();

			// First, process environments
			Element environmentsElement = XmlUtil.getFirstElement(root, "Environments");
			if (environmentsElement != null)
			{
				for (Element environmentElement : XmlUtil.getChildElements(environmentsElement, "Environment"))
				{
					Environment env = new Environment();
					env.setName(environmentElement.getAttribute("name"));
					env.setUser(environmentElement.getAttribute("user"));
					env.setConfigPath(environmentElement.getAttribute("configPath"));
					env.setContentPath(environmentElement.getAttribute("contentPath"));

					List<String> envURLParameters = new ArrayList<String>();
					for (Element urlParameterElement : XmlUtil.getChildElements(environmentElement, "URLParameter"))
					{
						String urlParameter = urlParameterElement.getTextContent();
						// A rejected parameter is only dropped. The environment is still built and
						// registered with the parameters that passed.
						if (validateUrlParameter(urlParameter))
						{
							envURLParameters.add(urlParameter);
						}
					}
					env.setUrlParameters(envURLParameters.toArray(new String[envURLParameters.size()]));

					// Add environment to map
					if (!isEmpty(env.getName()))
					{
						environmentsMap.put(env.getName(), env);
					}
				}
			}

			// Next, process setups
			for (Element setupElement : XmlUtil.getChildElements(root, "Setup"))
			{
				ExplorerSetup setup = new ExplorerSetup();
				setup.setName(setupElement.getAttribute("name"));

				// Homepage
				Element homepageElement = XmlUtil.getFirstElement(setupElement, "HomePage");
				if (homepageElement != null)
				{
					String homepagePath = homepageElement.getAttribute("path");
					setup.setHomepagePath(homepagePath);
					String homepageFullscreen = homepageElement.getAttribute("fullscreen");
					setup.setHomepageFullscreen("true".equalsIgnoreCase(homepageFullscreen));
				}

				// Categories
				List<BusinessViewCategory> categories = new ArrayList<BusinessViewCategory>();
				Element categoriesElement = XmlUtil.getFirstElement(setupElement, "Categories");
				for (Element categoryElement : XmlUtil.getChildElements(categoriesElement, "Category"))
				{
					BusinessViewCategory category = new BusinessViewCategory();
					// The category name is taken from the displayName attribute, so
					// setup.getCategory and the defaultSearchCategory attribute must match the
					// display name.
					category.setName(categoryElement.getAttribute("displayName"));
					category.setDisplayName(categoryElement.getAttribute("displayName"));
					category.setGroupName(categoryElement.getAttribute("groupName"));
					String categoryDefaultProfileName = categoryElement.getAttribute("defaultProfile");
					// This test is case-sensitive, unlike fullscreen and showMore, which accept
					// any case of "true".
					category.setSearchOnly("true".equals(categoryElement.getAttribute("searchOnly")));
					for (Element subCategoryElement : XmlUtil.getChildElements(categoryElement, "SubCategory"))
					{
						BusinessViewSubCategory subCategory = new BusinessViewSubCategory(category);
						subCategory.setDisplayName(subCategoryElement.getAttribute("displayName"));
						for (Element subCategoryEntityElement : XmlUtil.getChildElements(subCategoryElement, "SubCategoryEntity"))
						{
							String subCategoryEntityName = subCategoryEntityElement.getAttribute("name").trim();
							String subCategoryEntityProfileName = subCategoryEntityElement.getAttribute("profile").trim();

							// Resolves the profile: the entity's own profile is used first, then
							// the category's defaultProfile. Each failed check logs and skips only
							// this entity, not the sub-category.
							if (isEmpty(subCategoryEntityProfileName))
							{
								subCategoryEntityProfileName = categoryDefaultProfileName;
							}
							if (isEmpty(subCategoryEntityProfileName))
							{
								BVI.ERR_INVALID_CONFIGURATION_UNSPECIFIED_PROFILE_NAME_FOR_ENTITY.log(subCategoryEntityName);
								continue;
							}
							if (!MIRProfiler.existsProfile(subCategoryEntityProfileName))
							{
								BVI.ERR_INVALID_CONFIGURATION_INVALID_PROFILE_NAME_FOR_ENTITY.log(subCategoryEntityName, subCategoryEntityProfileName);
								continue;
							}
							if (isEmpty(subCategoryEntityName))
							{
								BVI.ERR_INVALID_CONFIGURATION_PROFILE_ENTITY_NAME_CANNOT_BE_EMPTY.log(subCategoryEntityProfileName);
								continue;
							}

							// The profile name has already been checked with existsProfile, so the
							// lookup below runs only for profiles the profiler knows.
							int entityProfileId = MIRProfiler.getProfileId(subCategoryEntityProfileName);
							RepositoryProfile profile = RepositoryProfiles.getProfile(entityProfileId);
							EntityType entityType = (profile != null) ? profile.getEntityType(subCategoryEntityName) : null;
							if (entityType != null)
							{
								subCategory.getEntityTypes().add(entityType);
								// Entity types are added every time they appear, but profile IDs
								// are de-duplicated, so the ID list holds each profile once.
								if (!subCategory.getProfileIds().contains(entityProfileId))
								{
									subCategory.getProfileIds().add(entityProfileId);
								}
							}
							else
							{
								BVI.ERR_INVALID_CONFIGURATION_UNKNOWN_PROFILE_ENTITY_NAME.log(subCategoryEntityName, subCategoryEntityProfileName);
							}
						}
						// A sub-category with no resolved entity types is not attached. Its
						// category is still added, even if it ends up with no sub-categories.
						if (subCategory.getEntityTypes().size() > 0)
						{
							// Create "display types" list. It will contain profile entity types grouped by display name.
							Map<String, DisplayEntityType> displayTypes = new HashMap<String, DisplayEntityType>();
							for (EntityType entityType : subCategory.getEntityTypes())
							{
								DisplayEntityType displayType = displayTypes.get(entityType.getDisplayName());
								if (displayType == null)
								{
									displayType = new DisplayEntityType(subCategory.getName() + "." + entityType.getDisplayName(),
																		entityType.getDisplayName(),
																		null);
									displayTypes.put(entityType.getDisplayName(), displayType);
								}
								// Link entity type with display type.
								displayType.getEntityTypes().add(entityType.getId());
							}

							// Now, sort all display types in a sub category by name
							subCategory.getDisplayTypes().addAll(displayTypes.values());
							// Sorts with the default-locale Collator, so the order follows locale
							// rules rather than raw character codes. A new Collator is fetched for
							// every comparison.
							subCategory.getDisplayTypes().sort(new Comparator<DisplayEntityType>()
							{
								@Override
								public int compare(DisplayEntityType t1, DisplayEntityType t2)
								{
									return Collator.getInstance().compare(t1.getDisplayName(), t2.getDisplayName());
								}
							});

							category.getSubCategories().add(subCategory);
						}
					}
					categories.add(category);
				}
				setup.setCategories(categories);

				// Search settings
				String defaultSearchCategoryName = categoriesElement.getAttribute("defaultSearchCategory");
				// A name that matches no category is logged and treated as unset, so the setup
				// never keeps a dangling default search category.
				if (defaultSearchCategoryName != null && !defaultSearchCategoryName.isEmpty())
				{
					BusinessViewCategory defaultSearchCategory = setup.getCategory(defaultSearchCategoryName);
					if (defaultSearchCategory != null)
					{
						setup.setDefaultSearchCategoryName(defaultSearchCategoryName);
					}
					else
					{
						BVI.ERR_INVALID_CONFIGURATION_UNKNOWN_DEFAULT_SEARCH_CATEGORY_NAME.log(defaultSearchCategoryName);
						setup.setDefaultSearchCategoryName(null);
					}
				}
				else
				{
					setup.setDefaultSearchCategoryName(null);
				}

				// Header: major subcategories and root menu items
				Element headerElement = XmlUtil.getFirstElement(setupElement, "Header");
				if (headerElement != null)
				{
					// Major Subcategories
					String majorSubCategoriesAttr = headerElement.getAttribute("majorSubCategories");
					if (majorSubCategoriesAttr != null && !majorSubCategoriesAttr.trim().isEmpty())
					{
						// Splits a comma list and trims each name, so "A, B" looks up "A" and "B".
						// Unknown names are logged, untrimmed, and left out.
						for (String subCategoryName : majorSubCategoriesAttr.split(","))
						{
							BusinessViewSubCategory subCategory = setup.getSubCategory(subCategoryName.trim());
							if (subCategory != null)
							{
								setup.getMajorSubCategories().add(subCategory);
							}
							else
							{
								BVI.ERR_INVALID_CONFIGURATION_UNKNOWN_SUB_CATEGORY_NAME.log(subCategoryName);
							}
						}
					}
					// Menu items
					List<Element> menuItemElements = XmlUtil.getChildElements(headerElement, "MenuItem");
					// Builds the whole menu tree. Shortcut validation needs the sub-categories
					// attached above.
					List<MenuItem> rootMenuItems = parseMenuItems(setup, menuItemElements, MenuItemTypes.getValidTypes(), URLTargetTypes.getValidTypes());
					setup.getRootMenuItems().addAll(rootMenuItems);
				}

				// Default business actions list
				Element actionsElement = XmlUtil.getFirstElement(setupElement, "Actions");
				if (actionsElement != null)
				{
					Element listActionsElement = XmlUtil.getFirstElement(actionsElement, "ListActions");
					if (listActionsElement != null)
					{
						Element defaultLisActionsElement = XmlUtil.getFirstElement(listActionsElement, "Default");
						if (defaultLisActionsElement != null)
						{
							for (Element actionElement : XmlUtil.getChildElements(defaultLisActionsElement, "Action"))
							{
								String actionName = actionElement.getAttribute("type");
								// The descriptor receives the inverse of showMore, so an action
								// marked showMore="true" is passed false.
								boolean isShowMore = "true".equalsIgnoreCase(actionElement.getAttribute("showMore"));
								if (isValidActionType(actionName))
								{
									ActionDescriptor descr = new ActionDescriptor(actionName, !isShowMore);
									setup.getDefaultListActionTypes().add(descr);
								}
								else
								{
									BVI.ERR_UNKNOWN_ACTION_TYPE.log(actionName);
								}
							}
						}
						// Entity override actions
						for (Element overrideActionsElement : XmlUtil.getChildElements(listActionsElement, "EntityOverride"))
						{
							String profileName = overrideActionsElement.getAttribute("profile").trim();
							String entityName = overrideActionsElement.getAttribute("name").trim();
							EntityType entityType = getEntityType(profileName, entityName);
							if (entityType == null)
							{
								continue;
							}

							List<ActionDescriptor> actions = new ArrayList<ActionDescriptor>();
							for (Element actionElement : XmlUtil.getChildElements(overrideActionsElement, "Action"))
							{
								String actionName = actionElement.getAttribute("type");
								boolean isShowMore = "true".equalsIgnoreCase(actionElement.getAttribute("showMore"));
								if (isValidActionType(actionName))
								{
									ActionDescriptor descr = new ActionDescriptor(actionName, !isShowMore);
									actions.add(descr);
								}
								else
								{
									BVI.ERR_UNKNOWN_ACTION_TYPE.log(actionName);
								}
							}
							// The key is the resolved EntityType, so a second override for the
							// same entity replaces the first.
							setup.getOverrideListActionTypesMap().put(entityType, actions.toArray(new ActionDescriptor[actions.size()]));
						}
					}
				}

				// List of configuration file locations
				Element configurationPathsElement = XmlUtil.getFirstElement(setupElement, "Configurations");
				if (configurationPathsElement != null)
				{
					for (Element configurationElement : XmlUtil.getChildElements(configurationPathsElement, "Configuration"))
					{
						String configPath = configurationElement.getAttribute("path");
						// Blank or whitespace-only paths are logged and left out of the list.
						if (isEmpty(configPath))
						{
							BVI.ERR_EMPTY_CONFIGURATION_PATH.log();
							continue;
						}
						setup.getConfigurationPaths().add(configPath);
					}
				}

				setups.add(setup);
			}
		}
		catch (Exception ex)
		{
			// The list keeps setups completed before the failure. A setup that was being built
			// when the exception occurred is lost.
			BVI.ERR_INVALID_CONFIGURATION.log(ex, ex.getMessage());
		}
		return setups;
	}

	/**
	 * Accepts only "name=value" where the name is one of the ten listed flags and the value is
	 * exactly lowercase "true" or "false". For example, "noIcon=true" passes and "noIcon=TRUE"
	 * fails the value check. "noIcon=" fails the format check because split drops the trailing
	 * empty part and leaves one element, and "a=b=c" fails it with three.
	 */
	private static boolean validateUrlParameter(String urlParameter)
	{
		String[] parts = urlParameter.split("=");
		if (parts.length != 2)
		{
			BVI.ERR_INVALID_ENV_URL_PARAMETER_FORMAT.log(urlParameter);
			return false;
		}
		String name = parts[0];
		String value = parts[1];
		if (!("noHeader".equals(name) || "noTitle".equals(name) || "noGridHeader".equals(name) || "noHyperlink".equals(name) ||
			  "noContext".equals(name) || "noIcon".equals(name) ||
			  "showDefinitionsOnly".equals(name) || "modelDefinitionsOnly".equals(name) || "directDefinitions".equals(name) || "remoteDefinitions".equals(name)))
		{
			BVI.ERR_INVALID_ENV_URL_PARAMETER_NAME.log(urlParameter);
			return false;
		}
		if (!("true".equals(value) || "false".equals(value)))
		{
			BVI.ERR_INVALID_ENV_URL_PARAMETER_VALUE_BOOL.log(urlParameter);
			return false;
		}
		return true;
	}

	/**
	 * Walks the elements depth-first and calls itself for nested MenuItem children. Children are
	 * parsed only after the parent passes validation, so a rejected item is dropped together with
	 * its whole subtree. A valid type other than Shortcut or Url reads no extra attributes.
	 */
	private static List<MenuItem> parseMenuItems(ExplorerSetup setup, List<Element> menuItemElements, List<String> validMenuItemTypes, List<String> validURLTargetTypes)
	{
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		for (Element menuItemElement : menuItemElements)
		{
			MenuItem menuItem = new MenuItem();
			menuItem.setText(menuItemElement.getAttribute("text"));
			if (isEmpty(menuItem.getText()))
			{
				BVI.ERR_INVALID_MENU_ITEM_TEXT.log();
				continue;
			}

			menuItem.setType(menuItemElement.getAttribute("type"));
			if (validMenuItemTypes.contains(menuItem.getType()))
			{
				if ("Shortcut".equals(menuItem.getType()))
				{
					menuItem.setSubCategoryName(menuItemElement.getAttribute("subCategoryName"));
					// The shortcut target is compared without trimming, unlike the
					// majorSubCategories names.
					if (setup.getSubCategory(menuItem.getSubCategoryName()) == null)
					{
						// Invalid subcategory name
						BVI.ERR_INVALID_CONFIGURATION_UNKNOWN_SUB_CATEGORY_NAME.log(menuItem.getSubCategoryName());
						continue;
					}
				}
				else if ("Url".equals(menuItem.getType()))
				{
					menuItem.setUrl(menuItemElement.getAttribute("url"));
					if (isEmpty(menuItem.getUrl()))
					{
						BVI.ERR_INVALID_MENU_ITEM_URL_EMPTY_URL.log(menuItem.getText());
						continue;
					}
					menuItem.setUrlTarget(menuItemElement.getAttribute("urlTarget"));
					// A missing urlTarget attribute is read as an empty string. It is rejected
					// unless the valid target list contains that value.
					if (!validURLTargetTypes.contains(menuItem.getUrlTarget()))
					{
						BVI.ERR_INVALID_MENU_ITEM_URL_TARGET_TYPE.log(menuItem.getUrlTarget(), join(validURLTargetTypes, ", "));
						continue;
					}
				}
				// Parse children menu items
				List<MenuItem> childrenMenuItems = parseMenuItems(setup, XmlUtil.getChildElements(menuItemElement, "MenuItem"), validMenuItemTypes, validURLTargetTypes);
				menuItem._getChildren().addAll(childrenMenuItems);

				// Add it to list
				menuItems.add(menuItem);
			}
			else
			{
				BVI.ERR_INVALID_MENU_ITEM_TYPE.log(menuItem.getType(), join(validMenuItemTypes, ", "));
				continue;
			}
		}
		return menuItems;
	}

	/**
	 * Resolves a profile and entity name to an EntityType. It logs and returns null when the
	 * profile is blank or unknown, the entity name is blank, or the profile has no such entity.
	 * Unlike sub-category entities, there is no fallback to a default profile here.
	 */
	private static EntityType getEntityType(String profile, String entityName) throws MIRException
	{
		if (!isEmpty(profile) && MIRProfiler.existsProfile(profile))
		{
			if (isEmpty(entityName))
			{
				BVI.ERR_INVALID_CONFIGURATION_PROFILE_ENTITY_NAME_CANNOT_BE_EMPTY.log(profile);
				return null;
			}
			int profileID = MIRProfiler.getProfileId(profile);
			RepositoryProfile repositoryProfile = RepositoryProfiles.getProfile(profileID);
			EntityType type = (repositoryProfile != null) ? repositoryProfile.getEntityType(entityName) : null;

			if (type == null)
			{
				BVI.ERR_INVALID_CONFIGURATION_UNKNOWN_PROFILE_ENTITY_NAME.log(entityName, profile);
			}
			return type;
		}
		else
		{
			BVI.ERR_INVALID_CONFIGURATION_UNKNOWN_PROFILE_NAME.log(profile);
		}
		return null;
	}

	private static boolean isEmpty(String str)
	{
		// A string of only whitespace counts as empty, which matches how the other checks trim
		// their input.
		return str == null || str.trim().isEmpty();
	}

	private static boolean isValidActionType(String actionType)
	{
		if (isEmpty(actionType))
		{
			return false;
		}
		// Membership is an exact, case-sensitive match against the built-in action types.
		return BusinessActionTypes.getBuiltInActionsTypes().contains(actionType);
	}

	/**
	 * Puts the delimiter only between elements, so ["a","b","c"] with ", " gives "a, b, c". A null
	 * delimiter concatenates the elements, and an empty list gives "".
	 */
	private static String join(List<String> list, String delim)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++)
		{
			sb.append(list.get(i));
			if (delim != null && i < (list.size() - 1))
			{
				sb.append(delim);
			}
		}
		return sb.toString();
	}
}
