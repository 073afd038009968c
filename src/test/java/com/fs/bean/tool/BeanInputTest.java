/*
 * Unit checks of BeanInput, which turns a field's attribute map into type codes, HTML inputs,
 * labels, anchors and XML label lines, plus DBColumn's XML round trip. Each test builds the map
 * with item and compares rendered strings, so the expected text here fixes the generators' exact
 * markup.
 */
package com.fs.bean.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Types;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.NamedNodeMap;

public class BeanInputTest {

	/**
	 * Builds a map from alternating key and value arguments, so item("a","1") maps a to 1; an odd
	 * count throws at pairs[i + 1].
	 */
	private static Hashtable item(String... pairs) {
		Hashtable map = new Hashtable();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	@Test
	public void codes() {
		// A string input reports the same field and SQL code, while the button and action below
		// carry SQL code 0.
		BeanInput input = new BeanInput(item("XMLTAG", "input", "name", "code", "label", "Code", "type", "string"));
		assertEquals(12, input.getFieldType());
		assertEquals(12, input.getSQLType());

		BeanInput button = new BeanInput(item("XMLTAG", "button", "name", "search", "type", "submit"));
		assertEquals(102, button.getFieldType());
		assertEquals(0, button.getSQLType());
		assertEquals(99, button.getActionType());
		// Here the field code follows the type attribute alone, with no XMLTAG present.
		assertEquals(101, new BeanInput(item("type", "button")).getFieldType());

		BeanInput action = new BeanInput(item("XMLTAG", "action", "name", "go", "label", "Go", "action", "view"));
		assertEquals(0, action.getSQLType());
		assertTrue(action.isActionTag());
	}

	@Test
	public void inputBoundToBean() {
		BeanInput input = new BeanInput(item("name", "code", "type", "string", "length", "10"));
		// The bean name given to parseInput becomes the jsp:getProperty source of value, and
		// length becomes maxlength.
		String html = input.parseInput("fsDEMOBean");
		assertTrue(html.startsWith("<input type=\"text\" name=\"code\""), html);
		assertTrue(html.contains(" value=\"<jsp:getProperty name=\"fsDEMOBean\" property=\"code\"/>\""), html);
		assertTrue(html.contains(" class=\"" + Generator.getDefault("inputclass") + "\""), html);
		assertTrue(html.contains(" maxlength=\"10\""), html);
		assertTrue(html.endsWith("></input>"), html);
		// Without a name there is nothing to bind, so parseInput returns null.
		assertEquals(null, new BeanInput(item("type", "string")).parseInput());
		// A checkbox keeps its fixed value and marks itself checked through an EL test of the bean
		// property against that value.
		String box = new BeanInput(item("name", "active", "tag", "checkbox", "value", "Y")).parseInput("fsDEMOBean");
		assertTrue(box.endsWith(" value=\"Y\" ${fsDEMOBean.active == 'Y' ? 'checked' : ''}></input>"), box);
	}

	@Test
	public void labelAndAnchor() {
		Hashtable map = item("name", "code", "label", "Code", "action", "view");
		BeanInput input = new BeanInput(map);
		String lclass = Generator.getDefault("labelclass");
		assertEquals("<label id=\"code_fieldlabel\" class=\"" + lclass + "\">Code</label>", input.parseLabel());
		map.put("labelname", "code_inputlabel");		//--- the live map is read at render time
		assertEquals("<label id=\"code_inputlabel\" class=\"lbkclass\"><jsp:getProperty name=\"fsBean\" property=\"code\"/></label>",
			input.parseLabel("fsBean", "lbkclass"));
		map.remove("labelname");
		input.setRequired(true);
		input.setLabel("Key");
		// A third argument replaces the _fieldlabel suffix of the id, and setLabel and setRequired
		// change only the rendered text, which gains an asterisk.
		assertTrue(input.parseLabel(null, null, "_detlabel").startsWith("<label id=\"code_detlabel\" class=\"" + lclass + "\">Key<"));
		assertTrue(input.parseLabel().contains("*"));
		assertEquals("Code", map.get("label"));		//--- setters do not write into the map
		input.setRequired(false);

		map.put("addonclick", "submit();");
		// The anchor sets fsAction inside the named form, runs addonclick, then returns false so
		// the href is not followed.
		String anchor = input.parseAnchor(null, null, "_detlabel", "listform");
		assertTrue(anchor.startsWith("<a href=\"#\" id=\"code_detlabel\" class=\"" + Generator.getDefault("anchorclass") + "\""), anchor);
		assertTrue(anchor.contains("with(listform){fsAction.value='view';submit();}return false;"), anchor);
		assertTrue(anchor.endsWith(">Key</a>"), anchor);
	}

	@Test
	public void labelFileLine() {
		BeanInput input = new BeanInput(item("name", "code", "tagid", "codes", "label", "Code & Name"));
		// tagid, not name, names the element, and the label text is XML-escaped, as the & shows.
		assertEquals("<codes_fieldlabel>Code &amp; Name</codes_fieldlabel>", input.parseXMLLabel());
		// With a bean name the XML label line is empty.
		assertEquals("", input.parseXMLLabel("fsBean", "lbkclass"));
		assertEquals("<seqno_headerlabel>#</seqno_headerlabel>", BeanInput.parseXMLLabelConfig("#", "seqno_headerlabel"));
		assertEquals("", BeanInput.parseXMLLabelConfig(null, "x_label"));
	}

	@Test
	public void sqlTypeExpression() {
		assertEquals("java.sql.Types.VARCHAR", BeanInput.parseSQLType(Types.VARCHAR));
		assertEquals("java.sql.Types.DECIMAL", BeanInput.parseSQLType(new BeanInput(item("type", "money")).getSQLType()));
		// Codes with no known constant are written as their bare number.
		assertEquals("4242", BeanInput.parseSQLType(4242));
	}

	@Test
	public void dbColumnRoundTrip() throws Exception {
		DBColumn column = new DBColumn("amount", Types.DECIMAL);
		column.init(Types.DECIMAL);
		column.setLabel("Amount");
		column.setColumnSize(12);
		column.setScale(2);
		column.setWidth(120);
		column.setFilter(true);
		// Serialises the column, parses its attributes back into a map and rebuilds a DBColumn
		// through BeanInput, so equal XML shows every attribute survives the trip.
		String xml = column.toXML("10", "amounts");
		NamedNodeMap attrs = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement().getAttributes();
		Hashtable map = new Hashtable();
		for (int i = 0; i < attrs.getLength(); i++) {
			map.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
		}
		DBColumn parsed = new BeanInput(map).pareseDBColumn();
		assertEquals(Types.DECIMAL, parsed.getColumnType());
		assertEquals(xml, parsed.toXML("10", "amounts"));
	}
}
