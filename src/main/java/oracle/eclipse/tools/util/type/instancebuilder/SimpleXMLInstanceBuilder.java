/*
 * Turns XML text into a tree of Instance objects typed by the simple XML domain. doComputeData
 * parses a non-empty string into a DOM Document, and build then walks that DOM depth first, making
 * one Instance per kept node. An element's attributes become string-typed children placed ahead of
 * the instances for its child nodes. One SimpleXMLDomainHelper is made from the resource set per
 * public build call and shared by the whole recursion. Progress is one tick per child node, each
 * child getting its own slice of the parent monitor.
 */
package oracle.eclipse.tools.util.type.instancebuilder;

import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.ProgressMonitorUtil;
import oracle.eclipse.tools.util.type.domainhelper.SimpleXMLDomainHelper;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A helper class that is used to parse XML data and convert to instance tree.
 * It has two steps
 *
 * 1. parse XML data into a {@link Document}
 *
 * 2. build a {@link Instance}
 *
 */
public final class SimpleXMLInstanceBuilder extends InstanceBuilder {

	/**
	 * The builder holds no state of its own, so this one shared instance serves every caller; the
	 * private constructor keeps it the only one.
	 */
	public static final SimpleXMLInstanceBuilder INSTANCE = new SimpleXMLInstanceBuilder();

	private SimpleXMLInstanceBuilder() {
		super();
	}

	@Override
	protected Object doComputeData(Object content) throws Exception {
		// Anything other than a non-empty String, including null, an empty string or a number,
		// gives null instead of a parse error.
		if (content instanceof String && !((String) content).isEmpty()) {
			// The text comes from an HTTP response, so DOCTYPE declarations are refused. By default
			// the factory is not namespace aware, not coalescing and keeps comments.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			// Secure processing makes the JAXP parser apply its processing limits to untrusted
			// input.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			// Malformed text, such as mismatched tags, makes parse throw a SAXParseException,
			// which reaches the caller.
			return factory.newDocumentBuilder().parse(new InputSource(new StringReader((String) content)));
		}
		return null;
	}

	@Override
	public Instance build(ResourceSet rs, Object data, IProgressMonitor monitor)
			throws InterruptedException, Exception {
		// Without a resource set there is no domain to type the nodes from, so the data is not
		// looked at.
		if (rs == null) {
			return null;
		}
		// The data must be a non-null DOM Node, such as the Document that doComputeData returns,
		// because the recursion reads its child nodes at once.
		return build(new SimpleXMLDomainHelper(rs), (Node) data, monitor);
	}

	/**
	 * Returns <code>null</code> for the nodes that are skipped: whitespace-only text, processing
	 * instructions and DOCTYPE.
	 */
	private Instance build(SimpleXMLDomainHelper domainHelper, Node node, IProgressMonitor monitor)
			throws InterruptedException {
		// The children are read before the node is classified so that the total work equals their
		// count, one tick per child.
		NodeList children = node.getChildNodes();
		ProgressMonitorUtil.beginTask(monitor, children.getLength());
		// Cancellation is checked once per visited node, and the InterruptedException unwinds the
		// whole recursion.
		ProgressMonitorUtil.checkIfCanceled(monitor);
		Instance instance = TypeFactory.eINSTANCE.createInstance();
		switch (node.getNodeType()) {
			case Node.DOCUMENT_NODE:
				instance.setType(domainHelper.typeDocument());
				break;
			// An element keeps its tag name as the type name, and its attributes are added here so
			// that they come before any child-node instance.
			case Node.ELEMENT_NODE:
				instance.setType(domainHelper.typeElement());
				instance.setTypeName(node.getNodeName());
				NamedNodeMap attributes = node.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++) {
					Node attribute = attributes.item(i);
					Instance child = TypeFactory.eINSTANCE.createInstance();
					child.setType(domainHelper.typeString());
					child.setTypeName(attribute.getNodeName());
					child.setValue_2(attribute.getNodeValue());
					instance.getChildren().add(child);
				}
				break;
			case Node.TEXT_NODE:
				// Whitespace-only text, such as the newline and indent between two tags, is
				// dropped; other text keeps its full, untrimmed value.
				if (node.getNodeValue().trim().isEmpty()) {
					instance = null;
				} else {
					instance.setType(domainHelper.typeText());
					instance.setValue_2(node.getNodeValue());
				}
				break;
			case Node.CDATA_SECTION_NODE:
				instance.setType(domainHelper.typeCDATA());
				instance.setValue_2(node.getNodeValue());
				break;
			case Node.COMMENT_NODE:
				instance.setType(domainHelper.typeComment());
				instance.setValue_2(node.getNodeValue());
				break;
			// Processing instructions, DOCTYPE and every other node type give no instance, and
			// their children are not visited either.
			default:
				instance = null;
				break;
		}

		if (instance != null) {
			for (int i = 0; i < children.getLength(); i++) {
				// Every child, kept or skipped, begins and ends its own one-tick slice, so the
				// parent's work always adds up to its child count.
				Instance child = build(domainHelper, children.item(i), ProgressMonitorUtil.submon(monitor, 1));
				if (child != null) {
					instance.getChildren().add(child);
				}
			}
		}
		// done is called even for a skipped node, so the caller's slice is always finished.
		ProgressMonitorUtil.done(monitor);
		return instance;
	}

}
