/*
 * Builds a Workflow from XML in a single SAX pass. Elements inside an actions or statuses block
 * are definitions that fill the id-to-name maps. Status and action elements elsewhere are usages
 * resolved against those maps, so their definitions must come earlier in the document or the names
 * come out null. Usages nest as workflow, status, role, action. Actions collect in a list until
 * their role ends, roles until their status ends, and statuses until the workflow ends; each list
 * is cleared once moved into its parent. Element names are matched case-insensitively.
 */
package MITI.server.services.glossary.impl;

import MITI.server.services.glossary.workflow.Workflow;
import MITI.server.services.glossary.workflow.WorkflowAction;
import MITI.server.services.glossary.workflow.WorkflowRole;
import MITI.server.services.glossary.workflow.WorkflowStatus;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WorkflowXmlHandler extends DefaultHandler {
	/**
	 * Definition tables from id to name, filled only while isDefinitionSection is true.
	 */
	Map<String, String> statusMap = new HashMap<>();
	Map<String, String> actionMap = new HashMap<>();

	private boolean isDefinitionSection;
	private Workflow workflow;
	private WorkflowRole currentRole;
	private WorkflowStatus currentStatus;
	private List<WorkflowStatus> statuses = new ArrayList<>();
	private List<WorkflowRole> roles = new ArrayList<>();
	private List<WorkflowAction> actions = new ArrayList<>();

	private WorkflowXmlHandler() {
		this.workflow = new Workflow();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if (qName.equalsIgnoreCase("actions") || qName.equalsIgnoreCase("statuses")) {
			isDefinitionSection = true;
		}

		if (qName.equalsIgnoreCase("workflow")) {
			workflow.setName(attributes.getValue("name"));
		}

		if (qName.equalsIgnoreCase("status")) {
			if (isDefinitionSection) {
				statusMap.put(attributes.getValue("id"), attributes.getValue("name"));
			} else {
				String value = attributes.getValue("id");
				currentStatus = new WorkflowStatus(value, statusMap.get(value));
			}
		}

		// A role is started even inside a definition block, but endElement files it away only
		// outside one.
		if (qName.equalsIgnoreCase("role")) {
			currentRole = new WorkflowRole();
			currentRole.setId(attributes.getValue("id"));
		}

		if (qName.equalsIgnoreCase("action")) {
			if (isDefinitionSection) {
				actionMap.put(attributes.getValue("id"), attributes.getValue("name"));
			} else {
				String value = attributes.getValue("id");
				// The name comes from actionMap: an action with id "a1" defined earlier with name
				// "Approve" gets "Approve". The condition attribute is passed as read and is null
				// when absent.
				actions.add(new WorkflowAction(value, actionMap.get(value), attributes.getValue("condition")));
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (qName.equalsIgnoreCase("actions") || qName.equalsIgnoreCase("statuses")) {
			isDefinitionSection = false;
		}

		// Hands the collected actions to the role and clears the list so the next role starts
		// empty.
		if (qName.equalsIgnoreCase("role") && !isDefinitionSection) {
			currentRole.setActions(actions.toArray(new WorkflowAction[actions.size()]));
			actions.clear();
			roles.add(currentRole);
			currentRole = null;
		}

		if (qName.equalsIgnoreCase("status") && !isDefinitionSection) {
			// Roles collected since the previous status closed become this status's roles.
			currentStatus.setRoles(roles.toArray(new WorkflowRole[roles.size()]));
			roles.clear();
			statuses.add(currentStatus);
			currentStatus = null;
		}

		if (qName.equalsIgnoreCase("workflow")) {
			workflow.setStatuses(statuses.toArray(new WorkflowStatus[statuses.size()]));
			statuses.clear();
		}
	}

	/**
	 * The only way to get a handler, since the constructor is private. Each call uses a fresh
	 * handler, so no collected state carries over between documents.
	 */
	public static Workflow deserialize(InputStream stream) {
		WorkflowXmlHandler handler = new WorkflowXmlHandler();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = factory.newSAXParser();

			parser.parse(stream, handler);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			// A setup or parse failure is printed and not rethrown, so the caller receives
			// whatever Workflow was built so far, possibly with no name and no statuses.
			e.printStackTrace();
		}

		return handler.workflow;
	}
}
