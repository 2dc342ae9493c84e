package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.Box;
import MITI.sdk.diagrams.Point;
import MITI.sdk.diagrams.Role;
import MITI.sdk.diagrams.Shape;
import MITI.sdk.diagrams.Size;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.json.JsonObjectFactory;

import flexjson.JSONDeserializer;
import flexjson.locators.TypeLocator;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Useful methods for working with diagrams
 *
 */
public class DiagramUtil {

	/**
	 * Deserializes a JSON string representing a diagram object into a diagram object
	 * @param sJsonObject The JSON string representing a diagram
	 * @return The diagram resulting from deserialization
	 */
	public static Diagram deserializeFromJson(String sJsonObject)
	{
		JSONDeserializer<Diagram> deserializer = new JSONDeserializer<Diagram>();
		deserializer.use(ObjectIdentifier.class, new JsonObjectFactory());
		TypeLocator typeLocator = new TypeLocator("metaClass");
		typeLocator.add(DiagramEntity.class.getSimpleName(), DiagramEntity.class);
		typeLocator.add(GeneralizationDiagramEntity.class.getSimpleName(), GeneralizationDiagramEntity.class);
		typeLocator.add(DiagramShape.class.getSimpleName(), DiagramShape.class);
		// The "metaClass" field of each element under nodes picks the concrete node class by
		// simple name, so it must equal one of the three names registered above. Renaming any of
		// those classes changes the value the JSON has to carry.
		deserializer.use("nodes.values", typeLocator);
		return deserializer.deserialize(sJsonObject, Diagram.class);
	}
	
	/**
	 * Gets a map of all the objects in a diagram.
	 * @param diagram The diagram to extract all objects from.
	 * @return The resulting map of objects.
	 */
	public static Map<ObjectIdentifier, DiagramObject> getDiagramObjects(Diagram diagram)
	{
		// A TreeMap orders keys by ObjectIdentifier's natural ordering, so a null entity id on a
		// node, column or relationship throws here. Only role ids are null-checked. A repeated id
		// keeps the last object put, in this order: nodes, then their columns, relationships, from
		// roles, to roles. A role therefore replaces a node that has the same id.
		Map<ObjectIdentifier, DiagramObject> objects = new TreeMap<ObjectIdentifier, DiagramObject>();
		
		for (DiagramNode node : diagram.getNodes())
		{
			objects.put(node.getEntityId(), node);
			
			if (node instanceof DiagramEntity)
			{
				DiagramEntity entity = (DiagramEntity) node;
				
				for (DiagramColumn column : entity.getColumns())
				{
					objects.put(column.getEntityId(), column);
				}
			}
		}
		
		for (DiagramRelationship relationship : diagram.getRelationships())
		{
			objects.put(relationship.getEntityId(), relationship);
			
			if (relationship.getFromRole() != null && relationship.getFromRole().getEntityId() != null)
			{
				objects.put(relationship.getFromRole().getEntityId(), relationship.getFromRole());
			}
			
			if (relationship.getToRole() != null && relationship.getToRole().getEntityId() != null)
			{
				objects.put(relationship.getToRole().getEntityId(), relationship.getToRole());
			}
		}
		
		return objects;
	}
	
	/**
	 * Finds a DiagramObject with a given id in a diagram.
	 * @param diagram The diagram to search.
	 * @param id The ID to search for.
	 * @return The first DiagramObject found with an ID matching the query. Null is returned if no
	 * such object is found.
	 */
	public static ModelObject getDiagramObjectById(Diagram diagram, ObjectIdentifier id)
	{
		// Returns the first match in the same order as getDiagramObjects: each node before its
		// columns, then relationships, then the from role before the to role. id must not be null,
		// since equals is called on it.
		for (DiagramNode node : diagram.getNodes())
		{
			if (id.equals(node.getEntityId()))
			{
				return node;
			}
			
			if (node instanceof DiagramEntity)
			{
				DiagramEntity entity = (DiagramEntity) node;
				
				for (DiagramColumn column : entity.getColumns())
				{
					if (id.equals(column.getEntityId()))
					{
						return column;
					}
				}
			}
		}
		
		for (DiagramRelationship relationship : diagram.getRelationships())
		{
			if (id.equals(relationship.getEntityId()))
			{
				return relationship;
			}
			
			if (relationship.getFromRole() != null && id.equals(relationship.getFromRole().getEntityId()))
			{
				return relationship.getFromRole();
			}
			
			if (relationship.getToRole() != null && id.equals(relationship.getToRole().getEntityId()))
			{
				return relationship.getToRole();
			}
		}
		
		return null;
	}
	
	/**
	 * Gets a UI diagram object representation of a diagram
	 * @param diagram The diagram to convert
	 * @return The UI diagram object representation of the diagram object passed in
	 */
	public static Diagram createUIDiagram(MITI.sdk.diagrams.Diagram diagram) 
	{
		Diagram uiDiagram = new Diagram();
		uiDiagram.setEntityId(diagram.getId());
		uiDiagram.setName(diagram.getName());
		uiDiagram.setBackgroundColor(diagram.getBackgroundColor());
		uiDiagram.setLinesOnTop(diagram.isLinesOnTop());
		uiDiagram.setNotationType(diagram.getType());
		uiDiagram.setDefinitionMaxLength(diagram.getDefinitionMaxLength());
		uiDiagram.setDefaultEntityDisplayType(diagram.getEntityDisplayType());
		uiDiagram.setDefaultEntityDisplayOptions(createUIEntityDisplayOptions(diagram.getEntityDisplayOptions()));
		uiDiagram.setDefaultEntityBoxStyle(createUIBoxStyle(diagram.getEntityDefaultBoxStyle()));
		uiDiagram.setDefaultShapeBoxStyle(createUIBoxStyle(diagram.getShapeDefaultBoxStyle()));
		uiDiagram.setDefaultLabelBoxStyle(createUIBoxStyle(diagram.getLabelDefaultBoxStyle()));
		
		// Add all the entity nodes
        for(MITI.sdk.diagrams.DiagramEntity e : diagram.getEntities())
        {
        	if(e.getType() == MITI.sdk.diagrams.DiagramEntity.DiagramEntityType.GENERALIZATION)
        	{
        		GeneralizationDiagramEntity node = new GeneralizationDiagramEntity();
        		node.setName(e.getName());
        		node.setEntityId(e.getId());
        		node.setAutoSize(e.isAutosize());
        		node.setBoxStyle(createUIBoxStyle(e.getStyle()));
        		
        		// Without a layout, location and size stay null for the UI to place the node. The
        		// z-order below is still read from the box in both cases.
        		if(e.hasLayout())
				{
					node.setLocation(new Point(e.getBox().getX(), e.getBox().getY()));
					node.setSize(new Size(e.getBox().getWidth(), e.getBox().getHeight()));
				}
				else
				{
					node.setLocation(null);
					node.setSize(null);
				}

        		// Generalization nodes carry complete and exclusive flags but no columns,
        		// description or class type.
        		node.setZOrder(e.getBox().getZOrder());
        		node.setComplete(e.isComplete());
        		node.setExclusive(e.isExclusive());

        		uiDiagram.getNodes().add(node);
        	}
        	else
        	{
        		//Add the entity
	            DiagramEntity node = new DiagramEntity();
	            node.setName(e.getName());
	            node.setEntityId(e.getId());
	            node.setAutoSize(e.isAutosize());
	            node.setBoxStyle(createUIBoxStyle(e.getStyle()));
        		if(e.hasLayout())
				{
					node.setLocation(new Point(e.getBox().getX(), e.getBox().getY()));
					node.setSize(new Size(e.getBox().getWidth(), e.getBox().getHeight()));
				}
				else
				{
					node.setLocation(null);
					node.setSize(null);
				}
        		
				node.setZOrder(e.getBox().getZOrder());
	            node.setDescription(e.getDescription());
	            node.setOwner(e.getOwner());
	            
	            node.setRounded(e.getBox().getShapeType() == Box.DiagramShapeType.ROUNDED_RECTANGLE);
	            node.setDimensionalType(convertDimensionalType(e.getDimensionalType()));
	            // Only VIEW and TABLE set a class type. Any other entity type leaves the class
	            // type as the new entity had it.
	            if(e.getType() == MITI.sdk.diagrams.DiagramEntity.DiagramEntityType.VIEW) {
	            	node.setClassType(DiagramEntityClassType.VIEW);
	            } else if (e.getType() == MITI.sdk.diagrams.DiagramEntity.DiagramEntityType.TABLE) {
	            	node.setClassType(DiagramEntityClassType.TABLE);
	            }
	             
	            node.setDisplayOptions(createUIEntityDisplayOptions(e.getEntityDisplayOptions()));
	            node.setDisplayType(e.getEntityDisplayType());
	            // Add all the entity columns
	            for(MITI.sdk.diagrams.DiagramColumn c : e.getColumns())
	            {
	                DiagramColumn column = new DiagramColumn();
	                column.setName(c.getName());
	                column.setEntityId(c.getId());
	                column.setDatatype(c.getTypeName());
	                // The logical datatype is derived from the column's type datatype, while the
	                // datatype field keeps the type name as text.
	                column.setLogicalDatatype(LogicalDatatype.getLogicalDatatype(c.getTypeDatatype()));
	                column.setDomain(c.getDomain());
	                column.setPk(c.isPk());
	                column.setAk(c.isAk());
	                column.setIe(c.isIe());
	                column.setFk(c.isFk());
	                column.setShowPk(c.isShowPk());
	                column.setShowAk(c.isShowAk());
	                column.setShowFk(c.isShowFk());
	                column.setNullable(c.isNullable());
	                column.setPhysicalName(c.getPhysicalName());
	                column.setPhysicalPosition(c.getPhysicalPosition());
	                column.setPosition(c.getPosition());
	
	                node.getColumns().add(column);
	            }
            	uiDiagram.getNodes().add(node);
	            
        	}
        	
        	
       
        }
        
        // Get all the diagrams shapes
        for(MITI.sdk.diagrams.Shape shape : diagram.getShapes())
        {
            // If the type of shape is a Line and it has an object id of both the nodes it should point to
            // then it's the connector line between two nodes, so create a diagram connector object.
            if(shape.getBox().getShapeType() == Box.DiagramShapeType.LINE && 
            		shape.getFromDiagramObjectId() != null && 
            		shape.getToDiagramObjectId() != null)
            {
                DiagramConnector connector = new DiagramConnector();
                connector.setName(shape.getName());
                connector.setEntityId(shape.getId());
                connector.setFromDiagramNode(shape.getFromDiagramObjectId());
                connector.setToDiagramNode(shape.getToDiagramObjectId());
                
                // Add all the connector lines bending points
                for(Point p : shape.getBendingPoints())
                {
                    connector.getBendPoints().add(p);
                }

                // The line's style will only have the border color and border size
                MITI.sdk.diagrams.BoxStyle style = shape.getStyle();
                // Falls back to the diagram's default shape style, which is dereferenced below and
                // so must not be null. Only the border color and size carry over into the line
                // style.
                if(style == null) style = diagram.getShapeDefaultBoxStyle();

                LineStyle lineStyle = new LineStyle();
                lineStyle.setLineColor(style.getBorderColor());
                lineStyle.setLineSize(style.getBorderSize());
                
                connector.setLineStyle(lineStyle);
                uiDiagram.getConnectors().add(connector);
            }
            // Otherwise, it's just a normal shape object
            else
            {
                DiagramShape uiShape = new DiagramShape();
                uiShape.setName(shape.getName());
                uiShape.setEntityId(shape.getId());
                uiShape.setHorizontalAlignment(shape.getHorizontalAlignment());
                uiShape.setVerticalAlignment(shape.getVerticalAlignment());
                uiShape.setBoxStyle(createUIBoxStyle(shape.getStyle()));
                // Shapes always take location and size from the box, unlike entities, which depend
                // on hasLayout.
                uiShape.setLocation(new Point(shape.getBox().getX(), shape.getBox().getY()));
                uiShape.setSize(new Size(shape.getBox().getWidth(), shape.getBox().getHeight()));
                uiShape.setShapeType(shape.getBox().getShapeType());
                uiShape.setZOrder(shape.getBox().getZOrder());
                
                // Add all the shape's bending points.
                for(Point p : shape.getBendingPoints())
                {
                    uiShape.getBendPoints().add(p);
                }

                uiDiagram.getNodes().add(uiShape);
            }
        }                

        // Add the diagram's relationships
        for(MITI.sdk.diagrams.DiagramRelationship relationship : diagram.getRelationships())
        {
            DiagramRelationship uiRelationship = createDiagramRelationship(relationship);
            uiDiagram.getRelationships().add(uiRelationship);
        }
        
        return uiDiagram;
	}
	
	/**
	 * Creates a UI diagram relationship object from an object in the MIR
	 * @param relationship The relationship to be converted
	 * @return The resulting UI diagram relationship object
	 */
	public static DiagramRelationship createDiagramRelationship(MITI.sdk.diagrams.DiagramRelationship relationship) 
	{
		DiagramRelationship uiRelationship = new DiagramRelationship();
		
        uiRelationship.setName(relationship.getName());
        uiRelationship.setEntityId(relationship.getId());
        uiRelationship.setDescription(relationship.getDescription());

        // Add all of the relationship's bending points
        for(Point p : relationship.getBendingPoints())
        {
            uiRelationship.getBendPoints().add(p);
        }

        // Set the relationship's style. It will always only have the color and size of the line as it's
        // style
        LineStyle style = new LineStyle();
        style.setLineColor(relationship.getColor());
        style.setLineSize(relationship.getSize());
        
        uiRelationship.setLineStyle(style);
        uiRelationship.setRoutingStyle(relationship.getRoutingStyle());

        // Set the to and from roles for the relationship
        uiRelationship.setFromRole(createUIDiagramRole(relationship.getFrom()));
        uiRelationship.setToRole(createUIDiagramRole(relationship.getTo()));

        uiRelationship.setRelationshipType(relationship.getType());
        // The cast through the raw List is unchecked. An element that isn't an SDK DiagramLabel
        // throws ClassCastException as soon as the loop reaches it.
        for(MITI.sdk.diagrams.DiagramLabel l : (List<MITI.sdk.diagrams.DiagramLabel>) (List) relationship.getLabels())
        {
        	String labelText = getLabelText(relationship, l.getType());
        	// Labels whose text is null or empty are dropped, and getLabelText returns "" for
        	// label types it doesn't handle. A label can therefore exist in the SDK relationship
        	// and still not appear on the UI side.
        	if ((labelText != null) && (!labelText.isEmpty()))
        	{
        		DiagramLabel uiLabel = createUILabel(l);
        		uiRelationship.getLabels().add(uiLabel);
        	}	
        }
        
		return uiRelationship;
	}

	/**
	 * Gets the text for the label of one of the types listed in the DiagramLabel SDK class.
	 * The actual label will appear in the diagram based on the type specified.
	 * @param relationship The relationship containing the label
	 * @param labelType The type of label for which the text is needed (Based on DiagramLabel enum)
	 * @return The text of the label with the specified type.
	 */
	private static String getLabelText(MITI.sdk.diagrams.DiagramRelationship relationship, MITI.sdk.diagrams.DiagramLabel.DiagramLabelType labelType)
	{
		// Switching on a null labelType throws NullPointerException. The from and to roles are
		// dereferenced without checks, so both must be set.
		switch(labelType)
		{
			case RELATIONSHIP_NAME: return relationship.getName();
			case FROM_CARDINALITY: return relationship.getFrom().getCardinality();
			case FROM_ROLE: return relationship.getFrom().getName();
			case RELATIONSHIP_ROLES:
				switch(relationship.getRoleNames())
				{
					case FROM_ONLY: return relationship.getFrom().getName();
					case TO_ONLY: return relationship.getTo().getName();
					// For any role-name setting other than FROM_ONLY or TO_ONLY, the two names are
					// joined without a separator: "owns" and "isOwnedBy" give "ownsisOwnedBy".
					default: return relationship.getFrom().getName() + relationship.getTo().getName();
				}
			case TO_CARDINALITY: return relationship.getTo().getCardinality();
			case TO_ROLE: return relationship.getTo().getName();
			default: return "";
				
		}
	}
	
	/**
	 * Creates a UI box style object from an SDK box style
	 * @param style The SDK style to be converted
	 * @return The resulting UI box style
	 */
    private static BoxStyle createUIBoxStyle(MITI.sdk.diagrams.BoxStyle style)
    {
        // A null SDK style gives a null UI style, which lets a node or label without its own style
        // keep none.
        if(style != null)
        {
            BoxStyle boxStyle = new BoxStyle();

            boxStyle.setFillColor(style.getFillColor());
            boxStyle.setBorderColor(style.getBorderColor());
            boxStyle.setBorderSize(style.getBorderSize());
            boxStyle.setFont(createUIDiagramFont(style.getFont()));
            boxStyle.setFontColor(style.getFontColor());
            boxStyle.setOpacity(style.getOpacity());

            return boxStyle;
        }

        return null;
    }
    
  	/**
  	 * Creates a UI label object from an SDK label
  	 * @param label The SDK label to be converted
  	 * @return The resulting label
  	 */
    private static DiagramLabel createUILabel(MITI.sdk.diagrams.DiagramLabel label) 
    {
    	DiagramLabel uiLabel = new DiagramLabel();
    	
    	uiLabel.setLabelType(label.getType());
    	uiLabel.setLocation(label.getPosition());
    	uiLabel.setBoxStyle(createUIBoxStyle(label.getStyle()));
    	
    	return uiLabel;
	}

    /**
     * Creates a UI entity display options object from an SDK object
     * @param options The SDK options to be converted
     * @return The resulting UI entity display options
     */
	private static EntityDisplayOptions createUIEntityDisplayOptions(MITI.sdk.diagrams.EntityDisplayOptions options) 
	{
		// Null options give null. Otherwise the attribute display types are added to the new UI
		// options' own list.
		if(options != null)
        {
			EntityDisplayOptions displayOptions = new EntityDisplayOptions();
            displayOptions.setDisplayGrid(options.isDisplayGrid());
            displayOptions.getDisplayProperties().addAll(options.getAttributeDisplayTypes());

            return displayOptions;
        }
        return null;
	}

	/**
	 * Gets a UI diagram role object from an SDK role object
	 * @param role The SDK role object to be converted
	 * @return The resulting UI diagram role object
	 */
	private static DiagramRole createUIDiagramRole(Role role) {
		
		DiagramRole uiRole = new DiagramRole();
        uiRole.setName(role.getName());
        uiRole.setEntityId(role.getId());
        // The UI entityId holds the role's own id (role.getId()). The SDK role's getEntityId() is
        // the entity the role attaches to, so it goes into setEntity instead. createSDKRole
        // reverses this mapping.
        uiRole.setEntity(role.getEntityId());
        uiRole.setCardinality(role.getCardinality());
        uiRole.setLocation(role.getPoint());
        
        // Column ids are appended one by one to the UI role's column list, keeping their order.
        for(ObjectIdentifier id : role.getColumnIds())
        {
            uiRole.getColumns().add(id);
        }

		return uiRole;
	}

	/**
	 * Gets a UI diagram font object from an SDK font object
	 * @param font The SDK font object to be converted
	 * @return The resulting UI diagram font object
	 */
	private static DiagramFont createUIDiagramFont(MITI.sdk.diagrams.DiagramFont font)
    {
        if(font != null)
        {
            DiagramFont diagramFont = new DiagramFont();

            diagramFont.setName(font.getName());
            diagramFont.setSize(font.getSize());
            diagramFont.setBold(font.isBold());
            diagramFont.setItalic(font.isItalic());
            diagramFont.setStrikeout(font.isStrikeout());
            diagramFont.setUnderlined(font.isUnderlined());

            return diagramFont;
        }

        return null;
    }

	/**
	 * Converts an integer value defining a dimensional type of an entity into a UI enumerator that
	 * describes that value.
	 * @param dimensionalType The entity's dimensional type value
	 * @return The resulting UI enumerator
	 */
	private static DiagramEntityDimensionalType convertDimensionalType(int dimensionalType) {
		switch(dimensionalType){
		// Only 0 to 3 have their own value. Any other integer maps to UNDEFINED, so a stored 7
		// comes back as 0 after a round trip through the enum overload.
		case 0: return DiagramEntityDimensionalType.UNDEFINED;
		case 1: return DiagramEntityDimensionalType.FACT;
		case 2: return DiagramEntityDimensionalType.DIMENSION;
		case 3: return DiagramEntityDimensionalType.OUTRIGGER; 
		default: return DiagramEntityDimensionalType.UNDEFINED;
		}
	}
	
	/**
	 * Creates a diagram for the SDK from a UI diagram
	 * @param uiDiagram The diagram to be converted
	 * @return The resulting SDK diagram
	 */
	public static MITI.sdk.diagrams.Diagram createSDKDiagram(Diagram uiDiagram)
	{
		// Create a new diagram 
        MITI.sdk.diagrams.Diagram diagram = new MITI.sdk.diagrams.Diagram(uiDiagram.getEntityId());

        // Set default diagram properties
        diagram.setBackgroundColor(uiDiagram.getBackgroundColor());
        diagram.setDefinitionMaxLength(uiDiagram.getDefinitionMaxLength());
        diagram.setLinesOnTop(uiDiagram.isLinesOnTop());
        diagram.setType(uiDiagram.getNotationType());
        diagram.setName(uiDiagram.getName());

        // The UI defaults are written into the style objects the new SDK diagram already holds.
        // Each UI default style must be non-null, because applyBoxStyle reads every field from it.
        applyBoxStyle(diagram.getEntityDefaultBoxStyle(), uiDiagram.getDefaultEntityBoxStyle());
        applyBoxStyle(diagram.getShapeDefaultBoxStyle(), uiDiagram.getDefaultShapeBoxStyle());
        applyBoxStyle(diagram.getLabelDefaultBoxStyle(), uiDiagram.getDefaultLabelBoxStyle());

        // Set the default entity display options
        EntityDisplayOptions options = uiDiagram.getDefaultEntityDisplayOptions();
        diagram.setEntityDisplayType(uiDiagram.getDefaultEntityDisplayType());
        diagram.getEntityDisplayOptions().setDisplayGrid(options.isDisplayGrid());
        // Copies the grid flag and the attribute display types into the SDK diagram's existing
        // options. The UI default options must not be null.
        applyDisplayOptions(diagram.getEntityDisplayOptions(), uiDiagram.getDefaultEntityDisplayOptions());

        // Add all of the diagram's children to the new SDK diagram object here
        for(DiagramNode child : uiDiagram.getNodes())
        {
            //// Has diagram shape
            if(child instanceof DiagramShape)
            {
                DiagramShape uiShape = (DiagramShape)child;
                // Shapes come from diagram.createShape(), while entities and relationships are
                // built here and added with addEntity and addRelationship.
                Shape shape = diagram.createShape();
                shape.setBendingPoints(uiShape.getBendPoints().toArray(new Point[uiShape.getBendPoints().size()]));

                BoxStyle style = uiShape.getBoxStyle();
                if(style == null) style = uiDiagram.getDefaultShapeBoxStyle();

                shape.setName(uiShape.getName());
                shape.setHorizontalAlignment(uiShape.getHorizontalAlignment());
                shape.setVerticalAlignment(uiShape.getVerticalAlignment());
                shape.getBox().setShapeType(uiShape.getShapeType());
                // The UI shape must carry a location and a size, since both are dereferenced.
                shape.getBox().setX(uiShape.getLocation().getX());
                shape.getBox().setY(uiShape.getLocation().getY());
                shape.getBox().setWidth(uiShape.getSize().getWidth());
                shape.getBox().setHeight(uiShape.getSize().getHeight());
                shape.getBox().setZOrder(uiShape.getZOrder());

                shape.setStyle(createSDKBoxStyle(uiShape.getBoxStyle()));
            }
            // Has diagram entity
            else if(child instanceof DiagramEntity)
            {
                DiagramEntity uiEntity = (DiagramEntity)child;

                // Create the diagram entity child and set properties
                MITI.sdk.diagrams.DiagramEntity entity = new MITI.sdk.diagrams.DiagramEntity(uiEntity.getEntityId());
                entity.setName(uiEntity.getName());
                entity.setDescription(uiEntity.getDescription());
                entity.setOwner(uiEntity.getOwner());
                entity.setAutosize(uiEntity.isAutoSize());
                // This goes through the enum-to-integer overload: UNDEFINED, FACT, DIMENSION and
                // OUTRIGGER become 0 to 3.
                entity.setDimensionalType(convertDimensionalType(uiEntity.getDimensionalType()));
                entity.setType(convertClassType(uiEntity.getClassType()));
                entity.setEntityDisplayType(uiEntity.getDisplayType());
                entity.setEntityDisplayOptions(createSDKDisplayOptions(uiEntity.getDisplayOptions()));
                // Only two box shapes come from the rounded flag: rounded gives ROUNDED_RECTANGLE,
                // anything else RECTANGLE. createUIDiagram sets rounded only for
                // ROUNDED_RECTANGLE.
                entity.getBox().setShapeType(uiEntity.isRounded() ? 
                        Box.DiagramShapeType.ROUNDED_RECTANGLE : Box.DiagramShapeType.RECTANGLE);
                // The UI entity must carry a location and a size here, since both are
                // dereferenced.
                entity.getBox().setX(uiEntity.getLocation().getX());
                entity.getBox().setY(uiEntity.getLocation().getY());
                entity.getBox().setWidth(uiEntity.getSize().getWidth());
                entity.getBox().setHeight(uiEntity.getSize().getHeight());
                entity.getBox().setZOrder(uiEntity.getZOrder());
                entity.setStyle(createSDKBoxStyle(uiEntity.getBoxStyle()));


                // Add all of the entity's columns
                for(DiagramColumn column : uiEntity.getColumns())
                {
                    MITI.sdk.diagrams.DiagramColumn col = new MITI.sdk.diagrams.DiagramColumn(column.getEntityId());
                    col.setName(column.getName());
                    col.setTypeName(column.getDatatype());
                    col.setPhysicalName(column.getPhysicalName());
                    col.setDomain(column.getDomain());
                    col.setNullable(column.isNullable());
                    col.setPosition(column.getPosition());
                    col.setPhysicalPosition(column.getPhysicalPosition());
                    col.setPkPosition(column.getPkPosition());
                    col.setAk(column.isAk());
                    col.setPk(column.isPk());
                    col.setFk(column.isFk());
                    col.setShowAk(column.isShowAk());
                    col.setShowPk(column.isShowPk());
                    col.setShowFk(column.isShowFk());

                    entity.addColumn(col);
                }

                diagram.addEntity(entity);
            }
            else if (child instanceof GeneralizationDiagramEntity)
            {
            }
            
        }

        // Add all of the diagram's relationships
        for(DiagramRelationship relationship : uiDiagram.getRelationships())
        {
        	MITI.sdk.diagrams.DiagramRelationship rel = new MITI.sdk.diagrams.DiagramRelationship(relationship.getEntityId());
            rel.setName(relationship.getName());
            rel.setType(relationship.getRelationshipType());
            rel.setDescription(relationship.getDescription());
            // The array is sized exactly to the bend point list, so toArray fills it without
            // allocating another.
            rel.setBendingPoints(relationship.getBendPoints().toArray(new Point[relationship.getBendPoints().size()]));
            rel.setRoutingStyle(relationship.getRoutingStyle());
            rel.setFrom(createSDKRole(relationship.getFromRole()));
            rel.setTo(createSDKRole(relationship.getToRole()));
            for (DiagramLabel label : relationship.getLabels())
            {
            	rel.getLabels().add(createSDKLabel(label));
            }
            diagram.addRelationship(rel);
        }

        // Add all of the connector lines to the diagram as line shapes.
        for(DiagramConnector connector : uiDiagram.getConnectors())
        {
            // Each connector becomes a LINE shape with both endpoint ids. This is the form
            // createUIDiagram recognizes as a connector.
            Shape line = diagram.createShape();
            line.setFromDiagramObjectId(connector.getFromDiagramNode());
            line.setToDiagramObjectId(connector.getToDiagramNode());
            line.setBendingPoints(connector.getBendPoints().toArray(new Point[connector.getBendPoints().size()]));
            line.getBox().setShapeType(Box.DiagramShapeType.LINE);

            // The line style must not be null. Only its color and size become the border, and the
            // fill stays null.
            LineStyle lineStyle = connector.getLineStyle();
            MITI.sdk.diagrams.BoxStyle boxStyle = new MITI.sdk.diagrams.BoxStyle();
            boxStyle.setBorderColor(lineStyle.getLineColor());
            boxStyle.setBorderSize(lineStyle.getLineSize());
            boxStyle.setFillColor(null);

            line.setStyle(boxStyle);
        }
        
        return diagram;
	}
	
    /**
     * Copies every style field from the UI style into an existing SDK style. Neither argument may
     * be null.
     */
    private static void applyBoxStyle(MITI.sdk.diagrams.BoxStyle boxStyle, BoxStyle uiBoxStyle)
    {
        boxStyle.setFillColor(uiBoxStyle.getFillColor());
        boxStyle.setBorderColor(uiBoxStyle.getBorderColor());
        boxStyle.setBorderSize(uiBoxStyle.getBorderSize());
        boxStyle.setFont(createSDKFont(uiBoxStyle.getFont()));
        boxStyle.setFontColor(uiBoxStyle.getFontColor());
        boxStyle.setOpacity(uiBoxStyle.getOpacity());
    }
    
    /**
     * Copies a UI entity display options object to an SDK object
     * @param displayOptions The SDK object to apply the copied settings to
     * @param uiOptions The UI object from which the settings will be copied
     */
    private static void applyDisplayOptions(
    		MITI.sdk.diagrams.EntityDisplayOptions displayOptions,
    		EntityDisplayOptions uiOptions) 
    {
        displayOptions.setDisplayGrid(uiOptions.isDisplayGrid());
        displayOptions.setAttributeDisplayTypes(uiOptions.getDisplayProperties());
	}

    /**
     * Creates an SDK entity display options object from a UI entity display options object.
     * @param uiOptions The UI object to use to generate the new SDK object
     * @return The resulting SDK object
     */
	private static MITI.sdk.diagrams.EntityDisplayOptions createSDKDisplayOptions(EntityDisplayOptions uiOptions) 
	{
		MITI.sdk.diagrams.EntityDisplayOptions sdkOptions;
    	// Null UI options give null SDK options rather than defaults.
    	if(uiOptions != null)
        {
    		sdkOptions = new MITI.sdk.diagrams.EntityDisplayOptions();
    		applyDisplayOptions(sdkOptions, uiOptions);
            return sdkOptions;
        }
		return null;
	}

	/**
	 * Creates an SDK box style from a UI box style object
	 * @param uiStyle The UI object to be converted
	 * @return The resulting SDK object
	 */
	private static MITI.sdk.diagrams.BoxStyle createSDKBoxStyle(BoxStyle uiStyle) 
	{
		MITI.sdk.diagrams.BoxStyle boxStyle;
		// A null UI style gives a null SDK style, so the shape, entity or label keeps no style of
		// its own.
		if(uiStyle != null)
        {
            boxStyle = new MITI.sdk.diagrams.BoxStyle();
            applyBoxStyle(boxStyle, uiStyle);
            return boxStyle;
        }
        return null;
	}

	/**
	 * Creates an SDK diagram role from a UI diagram role object
	 * @param uiRole The UI object to be converted
	 * @return The resulting SDK object
	 */
	private static Role createSDKRole(DiagramRole uiRole) {
		Role role = new Role(uiRole.getEntityId());
        role.setName(uiRole.getName());
        // This mirrors createUIDiagramRole: the UI entity field becomes the SDK role's entity id,
        // and the UI entityId became the role's own id in the constructor.
        role.setEntityId(uiRole.getEntity());  
        role.setColumnIds(uiRole.getColumns().toArray(new ObjectIdentifier[uiRole.getColumns().size()]));
        role.setCardinality(uiRole.getCardinality());
        role.setPoint(uiRole.getLocation());
		return role;
	}

 	/**
	 * Creates an SDK diagram font from a UI diagram font object
	 * @param uiFont The UI object to be converted
	 * @return The resulting SDK object
	 */
	public static MITI.sdk.diagrams.DiagramFont createSDKFont(DiagramFont uiFont)
    {
        // Returns null for a null font, so a style without a font keeps none.
        if(uiFont != null)
        {
            MITI.sdk.diagrams.DiagramFont font = new MITI.sdk.diagrams.DiagramFont();

            font.setName(uiFont.getName());
            font.setSize(uiFont.getSize());
            font.setStrikeout(uiFont.isStrikeout());
            font.setBold(uiFont.isBold());
            font.setItalic(uiFont.isItalic());
            font.setUnderlined(uiFont.isUnderlined());

            return font;
        }
        return null;
    }

	/**
 	 * Creates an SDK diagram label from a UI diagram label
	 * @param uiLabel The UI object to be converted
	 * @return The resulting SDK object
	 */
    private static  MITI.sdk.diagrams.DiagramLabel createSDKLabel(DiagramLabel uiLabel) {
    	// The label type goes to the constructor; position and style are set after it.
    	MITI.sdk.diagrams.DiagramLabel sdkLabel = new MITI.sdk.diagrams.DiagramLabel(uiLabel.getLabelType());
    	sdkLabel.setPosition(uiLabel.getLocation());
    	sdkLabel.setStyle(createSDKBoxStyle(uiLabel.getBoxStyle()));
		return sdkLabel;
	}

    /**
     * Converts an enumerator describing the dimensional type of an entity into an
     * integer value.
     * @param dimensionalType The value to convert
     * @return The resulting integer value
     */
    private static int convertDimensionalType(DiagramEntityDimensionalType dimensionalType) {
    	// A null dimensional type throws NullPointerException from the switch.
    	switch(dimensionalType){
    	case UNDEFINED: return 0;
    	case FACT: return 1;
    	case DIMENSION: return 2;
    	case OUTRIGGER: return 3;
    	default: return 0;
    	}
	}
    
    private static MITI.sdk.diagrams.DiagramEntity.DiagramEntityType convertClassType(DiagramEntityClassType classType){
    	// A null class type throws NullPointerException. Any value other than TABLE or VIEW is
    	// stored as TABLE.
    	switch(classType){
    	case TABLE: return MITI.sdk.diagrams.DiagramEntity.DiagramEntityType.TABLE;
    	case VIEW: return MITI.sdk.diagrams.DiagramEntity.DiagramEntityType.VIEW;
    	default: return MITI.sdk.diagrams.DiagramEntity.DiagramEntityType.TABLE;
    	}
    }
}
