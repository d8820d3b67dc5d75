/*
 * Tests SimpleXMLInstanceBuilder on a document that holds each node kind it handles or skips, and
 * checks that malformed XML and a DOCTYPE are refused at parse time. Types are compared by
 * identity with those from a SimpleXMLDomainHelper over the same resource set.
 */
package oracle.eclipse.tools.util.type.instancebuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.List;

import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.util.type.TypeUtil;
import oracle.eclipse.tools.util.type.domainhelper.SimpleXMLDomainHelper;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXParseException;

public class SimpleXMLInstanceBuilderTest {

	@BeforeClass
	public static void init() {
		TypeUtil.initializeModel();
	}

	@Test
	public void buildsXMLNodes() throws Exception {
		ResourceSet rs = new ResourceSetImpl();
		SimpleXMLDomainHelper xml = new SimpleXMLDomainHelper(rs);
		SimpleXMLInstanceBuilder builder = SimpleXMLInstanceBuilder.INSTANCE;
		// The input holds a prolog, a comment, an element with two attributes, whitespace, a
		// processing instruction, a text element and a CDATA section.
		Instance document = builder.build(rs, builder.computeData("<?xml version=\"1.0\"?>\n<!-- head -->\n"
				+ "<order id=\"7\" state=\"open\">\n  <?pi data?>\n  <note>Hello</note>\n"
				+ "  <script><![CDATA[a < b]]></script>\n</order>"), new NullProgressMonitor());

		assertSame(xml.typeDocument(), document.getType());
		// Documents and elements carry no value, only children.
		assertNull(document.getValue_2());
		// The XML declaration is not a DOM node, so the document has two children: the comment and
		// order.
		assertEquals(2, document.getChildren().size());
		Instance comment = document.getChildren().get(0);
		assertSame(xml.typeComment(), comment.getType());
		assertEquals(" head ", comment.getValue_2());

		Instance order = document.getChildren().get(1);
		assertSame(xml.typeElement(), order.getType());
		assertEquals("order", order.getTypeName());
		assertNull(order.getValue_2());
		// Attributes first, then the child nodes; whitespace and the processing instruction are skipped.
		List<Instance> children = order.getChildren();
		// Two attributes and two elements make four children; the whitespace text and the
		// processing instruction are dropped.
		assertEquals(4, children.size());
		assertSame(xml.typeString(), children.get(0).getType());
		assertEquals("id", children.get(0).getTypeName());
		assertEquals("7", children.get(0).getValue_2());
		assertEquals("state", children.get(1).getTypeName());
		Instance note = children.get(2);
		assertEquals("note", note.getTypeName());
		assertSame(xml.typeText(), note.getChildren().get(0).getType());
		assertEquals("Hello", note.getChildren().get(0).getValue_2());
		Instance cdata = children.get(3).getChildren().get(0);
		assertSame(xml.typeCDATA(), cdata.getType());
		// CDATA content is kept as written, with the < unescaped.
		assertEquals("a < b", cdata.getValue_2());

		assertNull(builder.computeData(""));
		// An empty string gives no data, and a null resource set gives no instance.
		assertNull(builder.build(null, builder.computeData("<a/>"), null));
	}

	@Test
	public void refusesMalformedXMLAndDoctype() throws Exception {
		// Mismatched tags and a DOCTYPE with an internal entity both end in a SAXParseException;
		// the second one is refused for its DOCTYPE.
		for (String text : new String[] { "<a><b></a>", "<!DOCTYPE a [<!ENTITY e \"x\">]><a>&e;</a>" }) {
			try {
				SimpleXMLInstanceBuilder.INSTANCE.computeData(text);
				fail(text);
			} catch (SAXParseException e) {
				// expected
			}
		}
	}
}
