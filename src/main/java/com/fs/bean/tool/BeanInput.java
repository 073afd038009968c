// One item (<input>, <button>, <action>) of a screen description: its attributes and its HTML/JSP markup.
package com.fs.bean.tool;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.Types;
import java.util.Hashtable;

import com.fs.bean.util.BeanUtility;

/**
 * Every getter reads its override field first and otherwise the attributes map; setters only fill
 * overrides, so the map passed in is never changed here.
 */
public class BeanInput implements Serializable {
	private static final int ACTION_ITEM = 97;	//--- action/link item, label or box: needs the tag library
	private static final int INPUT_ITEM	= 98;	//--- plain input: label text + input
	private static final int BUTTON_ITEM = 99;	//--- button: no label column
	private static final String REQUIRED = "<span class=\"required\">*</span>";

	private Hashtable attributes;				//--- the live map of the screen item
	//--- overrides of the map (setters never write into the map)
	private String	name = null;
	private String	label = null;
	private String	tag = null;
	private String	type = null;
	private String	code = null;
	private Boolean required = null;

	public BeanInput(){
		this(new Hashtable());
	}

	public BeanInput(String name){
		this(new Hashtable());
		setName(name);
	}

	public BeanInput(Hashtable attributes){
		// A null map is replaced by an empty one, so get never meets a null map.
		this.attributes = attributes == null ? new Hashtable() : attributes;
	}

	public String get(String key) {
		// A null key, a missing key and a non-String value all read as null.
		Object value = key == null ? null : attributes.get(key);
		return value instanceof String ? (String)value : null;
	}

	public String getName() {
		return name != null ? name : get("name");
	}

	public String getLabel() {
		return label != null ? label : get("label");
	}

	public String getTag() {
		// The order is a non-blank tag (trimmed, case kept), then the active tag for a recognised
		// SQL type code, then the lower-cased type, then "text". For example, tag " Hidden " gives
		// "Hidden"; no tag and type "Password" with no code gives "password".
		String result = tag != null ? tag : get("tag");
		if (result != null && result.trim().length() > 0) {
			return result.trim();
		}
		if (getSQLType() != 0) {
			return DBColumn.parseActiveTag(getSQLType());
		}
		return getType() != null ? getType().trim().toLowerCase() : "text";
	}

	private String getType() {
		return type != null ? type : get("type");
	}

	public String getCode() {
		return code;
	}

	public String getID() {
		return get("id");
	}

	public String getAction() {
		return get("action");
	}

	public String getEditor() {
		String editor = get("editor");
		return editor != null ? editor : getTag();
	}

	public String getFunction() {
		return get("function");
	}

	public String getWidth() {
		return get("width");
	}

	public String getXClick() {
		return get("xclick");
	}

	public String getMessage() {
		return get("message");
	}

	public String getValidateMessage() {
		return get("validatemessage");
	}

	public String getInputColspan() {
		return get("inputcolspan");
	}

	public String getLabelColspan() {
		return get("labelcolspan");
	}

	public boolean isEditable() {
		// Only an explicit "false" makes the item read-only, whereas key, lookup, validate and
		// required need an explicit "true".
		return !"false".equalsIgnoreCase(get("editable"));
	}

	public boolean isKey() {
		return "true".equalsIgnoreCase(get("key"));
	}

	public boolean isLookup() {
		return "true".equalsIgnoreCase(get("lookup"));
	}

	public boolean isRequired() {
		// A setRequired call wins over the map, including setRequired(false) against
		// required="true".
		return required != null ? required.booleanValue() : "true".equalsIgnoreCase(get("required"));
	}

	public boolean isValidate() {
		return "true".equalsIgnoreCase(get("validate"));
	}

	public boolean isActionTag() {
		return "action".equals(get("XMLTAG")) || "anchor".equalsIgnoreCase(getTag());
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setRequired(boolean required) {
		this.required = Boolean.valueOf(required);
	}

	//--- codes: type name (or else tag name) through the dfield table of Generator
	public int getFieldType() {
		// The tag is read raw here, not through getTag, because getTag calls getSQLType, which
		// calls this method, and would recurse. The tag code counts only when the type gives 0,
		// which is also what a missing or non-numeric entry gives.
		int result = toInt(Generator.getProperty(getType()));
		if (result == 0) {
			result = toInt(Generator.getTagProperty(tag != null ? tag : get("tag")));
		}
		return result;
	}

	public int getSQLType() {
		int result = getFieldType();
		// A code counts as a SQL type only when some int constant of java.sql.Types has that
		// value, so a code that matches none yields 0.
		return result != 0 && typeName(result) != null ? result : 0;
	}

	public int getActionType() {
		// Button wins first: XMLTAG "button", or a field or tag code from 101 to 103. Next come
		// action or anchor items, label tags, and tag codes 104 and 105. Everything else is a
		// plain input.
		int tagcode = toInt(Generator.getTagProperty(getTag()));
		if ("button".equals(get("XMLTAG")) || isButton(getFieldType()) || isButton(tagcode)) {
			return BUTTON_ITEM;
		}
		if (isActionTag() || "label".equalsIgnoreCase(getTag()) || tagcode == 104 || tagcode == 105) {
			return ACTION_ITEM;
		}
		return INPUT_ITEM;
	}

	private static boolean isButton(int code) {
		return code >= 101 && code <= 103;
	}

	//--- schema & grid
	public static String parseSQLType(int sqlType) {
		String result = typeName(sqlType);
		// The name of Types.VARCHAR's value gives "java.sql.Types.VARCHAR"; an unmatched code is
		// written as its digits.
		return result != null ? "java.sql.Types." + result : String.valueOf(sqlType);
	}

	private static String typeName(int sqlType) {
		// Scans the public fields of java.sql.Types by reflection on every call. It returns the
		// name of the first int field equal to the code, or null when none matches.
		Field[] fields = Types.class.getFields();
		for (int i = 0; i < fields.length; i++) {
			try {
				if (fields[i].getType() == int.class && fields[i].getInt(null) == sqlType) {
					return fields[i].getName();
				}
			} catch (IllegalAccessException ex) {
				//--- public constants: not reached
			}
		}
		return null;
	}

	public String parseType() {
		// Returns null, not a Java type, when the item has no recognised SQL type.
		return getSQLType() == 0 ? null : BeanMapper.getColumnType(getSQLType());
	}

	public String parseActiveType() {
		return DBColumn.parseActiveType(getSQLType());
	}

	public int parseActiveLength() {
		// A missing or non-numeric length reads as 0, which parseInput takes as no maxlength.
		return toInt(get("length"));
	}

	public String parseActiveFormat() {
		String format = get("format");
		return format != null ? format : "";
	}

	//--- the inverse of DBColumn.toXML
	public DBColumn pareseDBColumn() {
		// The column type comes from the raw type name, not the resolved code. The label goes
		// through getLabel so a setLabel override wins over the map, and each key fails on its own
		// without stopping the rest.
		DBColumn column = new DBColumn(getName(), DBColumn.parseSQLType(getType()));
		column.setColumnSize(toInt(get("length")));
		String[] keys = { "label", "width", "align", "filter", "picture", "format", "tag", "decimal" };
		for (int i = 0; i < keys.length; i++) {
			try {
				column.setProperty(keys[i], keys[i].equals("label") ? getLabel() : get(keys[i]));
			} catch (Exception ex) {
				//--- not a number: keep the default
			}
		}
		return column;
	}

	//--- markup
	public String parseInput() {
		return parseInput(null, null, false);
	}

	public String parseInput(String bean) {
		return parseInput(null, bean, false);
	}

	public String parseInput(String bean, boolean hidden) {
		return parseInput(null, bean, hidden);
	}

	public String parseInput(String form, String bean, boolean hidden) {
		// The cases are tried in order: button, then anchor, then nothing for an unnamed item,
		// then hidden, label, textarea, box and text input. Passing hidden=true skips the button
		// and anchor cases, so any named item can be written as a hidden field.
		String tagname = getTag().toLowerCase();
		String value = parseValue(bean);
		if (!hidden && getActionType() == BUTTON_ITEM) {
			// The larger of the field code and the tag code picks the input type: 102 is submit,
			// 103 is reset, and anything else is button.
			int kind = Math.max(getFieldType(), toInt(Generator.getTagProperty(tagname)));
			// The button text falls back from the label to the caption to the name, and then to an
			// empty value.
			String text = getLabel() != null ? getLabel() : get("caption") != null ? get("caption") : getName();
			// With a form name the action is qualified: form "f" with action "save" gives
			// "f.fsAction.value='save';".
			String script = parseScript(form == null ? null : form + ".");
			return "<input type=\"" + (kind == 102 ? "submit" : kind == 103 ? "reset" : "button") + "\""
				+ attribute("name", getName()) + attribute("value", text == null ? "" : text)
				+ attribute("class", classOf("inputclass")) + attribute("onclick", script) + "></input>";
		}
		if (!hidden && isActionTag()) {
			return parseAnchor(bean, null, null, form);
		}
		if (getName() == null || getName().trim().length() == 0) {
			// Unnamed items other than buttons and anchors produce no markup at all, and callers
			// get null.
			return null;
		}
		if (hidden || tagname.equals("hidden")) {
			return "<input type=\"hidden\"" + attribute("name", getName()) + attribute("value", value) + "></input>";
		}
		if (tagname.equals("label")) {
			return parseLabelTag(value, get("tagid") != null ? get("tagid") : getName(),
				Generator.getDefault("labelclass"), null, null, null, false);
		}
		StringBuffer buf = new StringBuffer();
		String common = attribute("name", getName()) + attribute("id", get("tagid"))
			+ attribute("class", classOf("inputclass")) + (isEditable() ? "" : " readonly");
		// "texts" and "textarea" both render a textarea whose body is the value, so a bean
		// property appears between the tags.
		if (tagname.equals("texts") || tagname.equals("textarea")) {
			buf.append("<textarea" + common + ">" + value + "</textarea>");
		} else if (tagname.equals("checkbox") || tagname.equals("radio")) {
			String boxvalue = get("value");
			buf.append("<input type=\"" + tagname + "\"" + common + attribute("value", boxvalue)
				+ attribute("onclick", get("onclick")) + parseChecked(boxvalue, value) + "></input>");
		} else {
			String align = get("align");
			// Only password and file keep their own type; every other tag here, such as date or
			// number, is written as a text input.
			buf.append("<input type=\"" + (tagname.equals("password") || tagname.equals("file") ? tagname : "text") + "\""
				+ common + attribute("value", value)
				+ (parseActiveLength() > 0 ? attribute("maxlength", "" + parseActiveLength()) : "")
				+ (align != null ? attribute("style", "text-align:" + DataAlign.parseAlign(DataAlign.parseAlign(align))) : "")
				+ "></input>");
		}
		if (get("caption") != null) {
			// The caption follows the input; its id is tagid plus "_label", and it has none when
			// there is no tagid.
			buf.append("<label" + attribute("id", get("tagid") != null ? get("tagid") + "_label" : null) + ">" + get("caption") + "</label>");
		}
		if (isLookup()) {
			// With name "dept", no function and showdescription off, the button's onclick is
			// "deptlookup(this.form.dept,null)". With it on, the second argument is the "deptdesc"
			// span, which is appended after the button.
			String fnname = getFunction() != null && getFunction().length() > 0 ? getFunction() : getName() + "lookup";
			String descname = get("descname") != null ? get("descname") : getName() + "desc";
			boolean showdesc = "true".equalsIgnoreCase(get("showdescription"));
			buf.append("<input type=\"button\"" + attribute("name", getName() + "_lookup") + " value=\"...\""
				+ attribute("onclick", fnname + "(this.form." + getName() + "," + (showdesc ? "document.getElementById('" + descname + "')" : "null") + ")")
				+ "></input>");
			if (showdesc) {
				buf.append("<span id=\"" + descname + "\"></span>");
			}
		}
		return buf.toString();
	}

	public String parseLabel() {
		return parseLabel(null, null, null);
	}

	public String parseLabel(String bean) {
		return parseLabel(bean, null, null);
	}

	public String parseLabel(String bean, String cls) {
		return parseLabel(bean, cls, null);
	}

	public String parseLabel(String bean, String cls, String suffix) {
		String text = parseText(bean);
		// With no bean and no label there is nothing to show, so no label tag is made.
		if (text == null) {
			return null;
		}
		return parseLabelTag(text, parseLabelId(suffix), cls != null ? cls : Generator.getDefault("labelclass"),
			null, null, null, isRequired());
	}

	public String parseAnchor() {
		return parseAnchor(null, null, null, null);
	}

	public String parseAnchor(String bean, String cls, String suffix) {
		return parseAnchor(bean, cls, suffix, null);
	}

	public String parseAnchor(String bean, String cls, String suffix, String form) {
		String text = parseText(bean);
		String script = parseScript(null);
		// The script runs inside with(form){...} so bare names such as fsAction resolve against
		// the form, and it ends with return false so the "#" link does not navigate. Without a
		// form name the enclosing form is found with closest('form').
		script = "with(" + (form != null ? form : "this.closest('form')") + "){" + (script != null ? script : "") + "}return false;";
		return "<a href=\"#\"" + attribute("id", parseLabelId(suffix))
			+ attribute("class", cls != null ? cls : Generator.getDefault("anchorclass"))
			+ attribute("onclick", script) + ">" + (text != null ? text : getName()) + (isRequired() ? REQUIRED : "") + "</a>";
	}

	//--- one line of the label file: a label bound to a bean shows data and has no line
	public String parseXMLLabel() {
		return parseXMLLabel(null, null);
	}

	public String parseXMLLabel(String bean) {
		return parseXMLLabel(bean, null);
	}

	public String parseXMLLabel(String bean, String cls) {
		return bean != null ? "" : parseXMLLabelConfig(getLabel(), parseLabelId(null));
	}

	public static String parseXMLLabelConfig(String text, String id) {
		// A missing text or a blank id yields an empty line rather than null, so callers can
		// concatenate results directly.
		if (text == null || id == null || id.trim().length() == 0) {
			return "";
		}
		// The trimmed id becomes the element name and the text goes through
		// BeanUtility.preserveXML.
		return "<" + id.trim() + ">" + BeanUtility.preserveXML(text) + "</" + id.trim() + ">";
	}

	public static String parseLabelTag(String text, String id, String cls, String pid, String style, String onclick, boolean required) {
		return parseTag("label", text, id, cls, pid, style, onclick, required);
	}

	public static String parseSpanTag(String text, String id, String cls, String pid, String style, String onclick, boolean required) {
		return parseTag("span", text, id, cls, pid, style, onclick, required);
	}

	private static String parseTag(String element, String text, String id, String cls, String pid, String style, String onclick, boolean required) {
		// attribute() omits every null argument, so only the supplied attributes appear.
		return "<" + element + attribute("id", id) + attribute("class", cls) + attribute("data-pid", pid)
			+ attribute("style", style) + attribute("onclick", onclick) + ">"
			+ (text == null ? "" : text) + (required ? REQUIRED : "") + "</" + element + ">";
	}

	//--- helpers
	private String parseValue(String bean) {
		// A code set with setCode wins over everything. Otherwise a bean name gives a
		// jsp:getProperty on realname (or name), and without a bean the value is empty.
		if (code != null) {
			return code;
		}
		if (bean != null && bean.length() > 0) {
			String property = get("realname") != null ? get("realname") : getName();
			return "<jsp:getProperty name=\"" + bean + "\" property=\"" + property + "\"/>";
		}
		return "";
	}

	private String parseText(String bean) {
		// With a bean the label area shows the bean's property instead of the label text.
		return bean != null && bean.length() > 0 ? parseValue(bean) : getLabel();
	}

	private String parseLabelId(String suffix) {
		String id = get("labelname");
		// labelname is used as is. Otherwise tagid (or name) plus the suffix is used, so name
		// "code" with no suffix gives "code_fieldlabel", and an item with neither gives null.
		if (id != null && id.length() > 0) {
			return id;
		}
		String base = get("tagid") != null && get("tagid").length() > 0 ? get("tagid") : getName();
		return base == null ? null : base + (suffix != null ? suffix : "_fieldlabel");
	}

	//--- the action (into fsAction), the item's onclick and the live addonclick
	private String parseScript(String prefix) {
		StringBuffer buf = new StringBuffer();
		if (getAction() != null && getAction().length() > 0) {
			// The action is written as an fsAction assignment first, so onclick and addonclick
			// code runs after it is set.
			buf.append((prefix == null ? "" : prefix) + "fsAction.value='" + getAction() + "';");
		}
		if (get("onclick") != null) {
			buf.append(get("onclick"));
		}
		if (get("addonclick") != null) {
			buf.append(get("addonclick"));
		}
		// Null rather than empty lets attribute() leave out onclick when there is no script.
		return buf.length() > 0 ? buf.toString() : null;
	}

	//--- checked when the value (a literal, a JSP expression or a bean property) equals the box value
	private static String parseChecked(String boxvalue, String value) {
		if (boxvalue == null || value == null || value.length() == 0) {
			return "";
		}
		// For a JSP expression the comparison happens at page time: value "<%=x%>" with box value
		// Y gives a scriptlet testing "Y".equals(x).
		if (value.startsWith("<%=") && value.endsWith("%>")) {
			String expr = value.substring(3, value.length() - 2);
			return "<%=\"" + boxvalue + "\".equals(" + expr + ")?\" checked\":\"\"%>";
		}
		if (value.startsWith("<jsp:getProperty name=\"")) {
			// Splitting the getProperty markup on quotes puts the bean name at index 1 and the
			// property at index 3, so bean b and property p give " ${b.p == 'Y' ? 'checked' :
			// ''}".
			String[] parts = value.split("\"");
			return " ${" + parts[1] + "." + parts[3] + " == '" + boxvalue + "' ? 'checked' : ''}";
		}
		return boxvalue.equals(value) ? " checked" : "";
	}

	private String classOf(String key) {
		// An item's own class attribute replaces the Generator default entirely; the two are not
		// combined.
		return get("class") != null ? get("class") : Generator.getDefault(key);
	}

	private static String attribute(String key, String value) {
		// Returning an empty string for null is how every optional attribute is left out of the
		// markup.
		return value == null ? "" : " " + key + "=\"" + value + "\"";
	}

	private static int toInt(String text) {
		try {
			// Null, non-numeric and zero all read as 0, and surrounding spaces are trimmed first,
			// so " 12 " gives 12.
			return text == null ? 0 : Integer.parseInt(text.trim());
		} catch (NumberFormatException ex) {
			return 0;
		}
	}
}
