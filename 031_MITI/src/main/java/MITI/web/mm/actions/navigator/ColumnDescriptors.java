/*
 * Keeps a static registry from column key to ColumnDescriptor, which the static initializer fills
 * once by calling initializeColumnDescriptors. Each built-in descriptor reads values from a
 * UINavigatorEntity and turns them into display text. Many columns store JSON in a string value,
 * which is deserialized so that the names can be shown or joined with ", " through join.
 * getColumnDescriptor looks a column up by its exact key. isCustomAttribute and cleanColumnName
 * classify column names and strip marker characters from them.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.businessview.AssignedCollection;
import MITI.server.services.businessview.AssignedSemanticType;
import MITI.server.services.common.external.EntityType;
import MITI.util.DateUtil;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.models.entity.UIBaseEntity;
import MITI.web.mm.models.entity.UIGrantee;
import MITI.web.mm.models.entity.UINavigatorEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ColumnDescriptors {
	
	/**
	 * Keyed by each descriptor's name, e.g. "#labels#"; written by initializeColumnDescriptors and
	 * read by getColumnDescriptor.
	 */
	private static Map<String, ColumnDescriptor> columnDescriptorsMap = new HashMap<String, ColumnDescriptor>();
	
	static {
		// Runs once when the class is first loaded, so getColumnDescriptor finds every built-in
		// column without an explicit setup call.
		initializeColumnDescriptors();
	}
	
	/**
	 * Appends the extracted value of each element and puts sep only between elements: values a, b,
	 * c with ", " give "a, b, c", and an empty iterable gives "". A null value from extractVal is
	 * appended by StringBuilder as the text "null".
	 */
	public static <T> String join(Iterable<T> list, String sep, ValueGetter<T> extractVal) {
		Iterator<T> iter = list.iterator();
		StringBuilder b = new StringBuilder();
		while(iter.hasNext()) {
			b.append(extractVal.getValue(iter.next()));
			// Checking hasNext after appending keeps a separator from trailing the last element.
			if (iter.hasNext())
				b.append(sep);
		}
		return b.toString();
	}
	
	/**
	 * Builds one descriptor per built-in column into a local list, then copies them into the
	 * shared map by name. Because put overwrites, a repeated name would keep the later entry, and
	 * calling this again replaces the existing descriptors under the same keys without removing
	 * anything.
	 */
	public static void initializeColumnDescriptors() {
		
		List<ColumnDescriptor> processedColumnDescriptors = new ArrayList<ColumnDescriptor>();
		
		// [Last Modified Date]
		processedColumnDescriptors.add(new ColumnDescriptor("[Last Modified Date]", "Last Modified Date", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				// 0 is both the default for an absent value and a stored zero, and either case
				// renders as empty text instead of a date.
				final long val = uiNavigatorEntity.getLongValue("[Last Modified Date]", 0);
				return val == 0 ? "" : DateUtil.formatSimpleDate(val, true);
			}
		}));
		
		// #last_viewed_date#
		processedColumnDescriptors.add(new ColumnDescriptor("#last_viewed_date#", "Last Viewed Date", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return "Not supported";
			}
		}));
		
		// #object_id#
		processedColumnDescriptors.add(new ColumnDescriptor("#object_id#", "Object Id", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return ObjectIdentifierHelper.serializeObjectIdentifier(uiNavigatorEntity.getEntityId());
			}
		}));
		
		// #object_stable_id#
		processedColumnDescriptors.add(new ColumnDescriptor("#object_stable_id#", "Object Stable Id", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return uiNavigatorEntity.getStableId();
			}
		}));
		
		// #object_type#
		processedColumnDescriptors.add(new ColumnDescriptor("#object_type#", "Object Type", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return uiNavigatorEntity.getDisplayType();
			}
		}));
		
		// #object_type_id#
		processedColumnDescriptors.add(new ColumnDescriptor("#object_type_id#", "Object Type Id", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return String.valueOf(uiNavigatorEntity.getType());
			}
		}));
		
		// #object_system_type#
		processedColumnDescriptors.add(new ColumnDescriptor("#object_system_type#", "Object System Type", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				// A system type of 0 renders as empty text and is not looked up.
				return uiNavigatorEntity.getSystemType() != 0 ? EntityType.getSystemDisplayName(uiNavigatorEntity.getSystemType()) : "";
			}
		}));
		
		// #context#
		processedColumnDescriptors.add(new ColumnDescriptor("#context#", "Context", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				// The context collection is copied into a UIBaseEntity array for the helper, and
				// it is fetched twice, so both calls must yield the same size.
				return ExplorerHelper.getContextAsString(uiNavigatorEntity.getContextEntities().toArray(new UIBaseEntity[uiNavigatorEntity.getContextEntities().size()])); 
			}
		}));
		
		// #term#
		processedColumnDescriptors.add(new ColumnDescriptor("#term#", "Term", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				String term = uiNavigatorEntity.getStringValue("#term#");
				// The value holds one JSON-encoded entity, of which only the name is shown; null
				// or empty input renders as empty text without deserializing.
				if (term != null && !term.isEmpty()) {
					UIBaseEntity ui = JsonUtil.deserializeFromJson(term, UIBaseEntity.class);
					return ui.getName();
				} else {
					return "";
				}
				
			}
		}));
		
		// #semantic_types#
		processedColumnDescriptors.add(new ColumnDescriptor("#semantic_types#", "Semantic Types", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				String semanticTypes = uiNavigatorEntity.getStringValue("#semantic_types#");
				
				if (semanticTypes != null && !semanticTypes.isEmpty()) {
					// The value is a JSON list of assigned semantic types whose names are joined,
					// e.g. types named A and B render as "A, B".
					List<AssignedSemanticType> st = JsonUtil.deserializeListFromJson(semanticTypes, AssignedSemanticType.class);
					
					return join(st, ", ", new ValueGetter<AssignedSemanticType>() {
						
						@Override
						public String getValue(AssignedSemanticType t) {
							return t.getName();
						}
					});
				} else {
					return "";
				}
			}
		}));
		
		// #labels#
		processedColumnDescriptors.add(new ColumnDescriptor("#labels#", "Labels", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				final String labels = uiNavigatorEntity.getStringValue("#labels#");
				if (labels != null && !labels.isEmpty()) {
					// The value is a JSON string array, and its elements are joined directly with
					// ", ".
					return String.join(", ", JsonUtil.deserializeStringArray(labels));
				} else {
					return "";
				}
			}
		}));
		
		// #collections#
		processedColumnDescriptors.add(new ColumnDescriptor("#collections#", "Collections", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				final String collections = uiNavigatorEntity.getStringValue("#collections#");
				if (collections != null && !collections.isEmpty()) {
					// Uses the same pattern as semantic types: a JSON list of collections whose
					// names are joined with ", ".
					List<AssignedCollection> ac = JsonUtil.deserializeListFromJson(collections, AssignedCollection.class);
					
					return join(ac, ", ", new ValueGetter<AssignedCollection>() {
						
						@Override
						public String getValue(AssignedCollection c) {
							return c.getName();
						}
					});
					
				} else {
					return "";
				}
			}
		}));
		
		// #stewards#
		processedColumnDescriptors.add(new ColumnDescriptor("#stewards#", "Stewards", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				final String stewards = uiNavigatorEntity.getStringValue("#stewards#");
				if (stewards != null && !stewards.isEmpty()) {
					// Stewards are stored as a JSON list of grantees, and each grantee's name is
					// joined with ", ".
					List<UIGrantee> ac = JsonUtil.deserializeListFromJson(stewards, UIGrantee.class);
					return join(ac, ", ", new ValueGetter<UIGrantee>() {
						
						@Override
						public String getValue(UIGrantee g) {
							return g.getName();
						}
					});
				} else {
					return "";
				}
			}
		}));
		
		// #column_histogram#
		processedColumnDescriptors.add(new ColumnDescriptor("#column_histogram#", "Histogram", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				// Returned exactly as stored, so a missing value passes through as whatever
				// getStringValue yields for it.
				return uiNavigatorEntity.getStringValue("#column_histogram#");
			}
		}));
		
		// #column_statistics#
		processedColumnDescriptors.add(new ColumnDescriptor("#column_statistics#", "Statistics", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return uiNavigatorEntity.getStringValue("#column_statistics#");
			}
		}));
		
		// #user_tags#
		processedColumnDescriptors.add(new ColumnDescriptor("#user_tags#", "User Tags", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				// Combines four separate values into one text: certified "true" with counts 2, 0
				// and 1 renders "Certified: true, Endorsements: 2, Warnings: 0, Comments: 1". Each
				// value is appended as returned, so a null shows as "null".
				StringBuilder userTags = new StringBuilder();
				
				userTags.append("Certified: ").append(uiNavigatorEntity.getStringValue("#certified#"));
				userTags.append(", Endorsements: ").append(uiNavigatorEntity.getStringValue("#endorsement_count#"));
				userTags.append(", Warnings: ").append(uiNavigatorEntity.getStringValue("#warning_count#"));			
				userTags.append(", Comments: ").append(uiNavigatorEntity.getStringValue("#comment_count#"));
				
				return userTags.toString();
			}
		}));
		
		// #certified#
		processedColumnDescriptors.add(new ColumnDescriptor("#certified#", "Certified", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return uiNavigatorEntity.getStringValue("#certified#");
			}
		}));
		
		// #endorsement_count#
		processedColumnDescriptors.add(new ColumnDescriptor("#endorsement_count#", "Endorsements", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return uiNavigatorEntity.getStringValue("#endorsement_count#");
			}
		}));
		
		// #warning_count#
		processedColumnDescriptors.add(new ColumnDescriptor("#warning_count#", "Warnings", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return uiNavigatorEntity.getStringValue("#warning_count#");
			}
		}));
		
		// #comment_count#
		processedColumnDescriptors.add(new ColumnDescriptor("#comment_count#", "Comments", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return uiNavigatorEntity.getStringValue("#comment_count#");
			}
		}));
		
		// #business_name_inferred#
		processedColumnDescriptors.add(new ColumnDescriptor("#business_name_inferred#", "Business Name Inferred", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return uiNavigatorEntity.getStringValue("#business_name_inferred#");
			}
		}));
		
		// #business_name_inferred_origin#
		processedColumnDescriptors.add(new ColumnDescriptor("#business_name_inferred_origin#", "Business Name Inferred Origin", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				// Like the term column, the origin is a JSON-encoded entity and only its name is
				// shown; null or empty renders as "".
				String origin = uiNavigatorEntity.getStringValue("#business_name_inferred_origin#");
				if (origin != null && !origin.isEmpty()) {
					UIBaseEntity ui = JsonUtil.deserializeFromJson(origin, UIBaseEntity.class);
					return ui.getName();
				} else {
					return "";
				}
				
			}
		}));
		
		// #business_description_inferred#
		processedColumnDescriptors.add(new ColumnDescriptor("#business_description_inferred#", "Business Description Inferred", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				return uiNavigatorEntity.getStringValue("#business_description_inferred#");
			}
		}));
		
		// #business_description_inferred_origin#
		processedColumnDescriptors.add(new ColumnDescriptor("#business_description_inferred_origin#", "Business Description Inferred Origin", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				String origin = uiNavigatorEntity.getStringValue("#business_description_inferred_origin#");
				if (origin != null && !origin.isEmpty()) {
					UIBaseEntity ui = JsonUtil.deserializeFromJson(origin, UIBaseEntity.class);
					return ui.getName();
				} else {
					return "";
				}
				
			}
		}));
		
		// #relationship_type#
		processedColumnDescriptors.add(new ColumnDescriptor("#relationship_type#", "Relationship Type", new ColumnDescriptorRenderer() {
			
			@Override
			public String render(UINavigatorEntity uiNavigatorEntity) {
				// Shows the relationship type's display text only when the type exists and that
				// text is non-empty. Otherwise it falls back to "Child", e.g. for an entity whose
				// relationship type was never set.
				return (uiNavigatorEntity.getRelationshipType() != null && uiNavigatorEntity.getRelationshipType().getDisplayType() != null && uiNavigatorEntity.getRelationshipType().getDisplayType().length() > 0) 
						? (uiNavigatorEntity.getRelationshipType().getDisplayType()) : "Child";
			}
		}));
		
		// Registration happens only after every descriptor is built, keyed by the descriptor's
		// name.
		for (ColumnDescriptor columnDescriptor : processedColumnDescriptors) {
			columnDescriptorsMap.put(columnDescriptor.getName(), columnDescriptor);
		}
	}

	public static ColumnDescriptor getColumnDescriptor(String columnName) {
		// Returns null for any name not registered, such as any custom attribute column, since no
		// built-in name starts with "{".
		return columnDescriptorsMap.get(columnName);
	}
	
	public static boolean isCustomAttribute(String columnName) {
		// Only the first character decides, and a null name counts as not custom.
		return columnName != null && columnName.startsWith("{");
	}
	
	public static String cleanColumnName(String columnName) {
		 // Removes every occurrence of each of these characters in turn: "[Last Modified Date]"
		 // becomes "Last Modified Date" and "#object_id#" becomes "object_id". A null columnName
		 // fails on the first replace.
		 String charsToRemove = "[]{}<>#";
		 for (int i = 0; i < charsToRemove.length(); i++) {
			columnName = columnName.replace(charsToRemove.substring(i, i+1), "");
		}
		 return columnName;
	}
	
	/**
	 * Supplies the text that join appends for one element.
	 */
	public interface ValueGetter<T> {
		public String getValue(T value); 
	}
}
