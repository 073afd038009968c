/*
 * Describes one result-set column for display: name, SQL type, size, precision and scale come from
 * JDBC metadata, and init derives a display format, input picture, alignment and tag from the SQL
 * type. The static parse methods map java.sql.Types codes to tag and type words, and type words
 * back to codes. getProperty and setProperty exchange the editable display settings as name/value
 * text, and toXML writes the column as one input element. The constructors do not call init, so a
 * column built that way keeps a null format, picture and tag until init or fetchMetaDataAt runs.
 */
package com.fs.bean.tool;

import java.sql.ResultSetMetaData;
import java.sql.Types;

public class DBColumn {
	private boolean keyField = false;
	//--- 数据字段
	private String  columnName = "";
	private int	columnType = 0;
	private int columnSize = 0;
	private String	label = null;
	private String	picture = null;		//输入模板
	private int	precision = 0;
	private int	scale = 0;
	private boolean filter = false;
	private String  format = null;
	//--- 控件
	private String	tag = null;
	/**
	 * Holds a DataAlign code (left, center or right) rather than a word; toXML and getProperty
	 * turn it into text through DataAlign.parseAlign.
	 */
	private int	alignment = DataAlign.ALIGN_LEFT;
	private int	width = 0;				//列宽
	private boolean ordering = false;
	
	public DBColumn(){
	}

	public DBColumn(String colname){
		setColumnName(colname);
		setLabel(colname);
	}

	public DBColumn(String colname,int coltype){
		setColumnName(colname);
		setColumnType(coltype);
		setLabel(colname);
	}

	/**
	 * Any code not listed, and the explicitly listed rare types, keep the default "text". Long
	 * text and large-object types give "texts", every numeric type gives "money", and only DATE
	 * gets "date", while TIME and TIMESTAMP stay "text".
	 */
	public static String parseActiveTag(int columnType){
		String activeTag = "text";
		switch(columnType){
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.SQLXML:
			activeTag = "text";
			break;
		case Types.LONGVARCHAR:
		case Types.LONGNVARCHAR:
		case Types.NCLOB:
		case Types.CLOB:
		case Types.LONGVARBINARY:
		case Types.BLOB:
			activeTag = "texts";
			break;
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
		case Types.BIGINT:
		case Types.FLOAT:
		case Types.REAL:
		case Types.DOUBLE:
		case Types.DECIMAL:
		case Types.NUMERIC:
			activeTag = "money";
			break;
		case Types.BIT:
		case Types.BOOLEAN:
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.ARRAY:
		case Types.REF:
		case Types.STRUCT:
		case Types.DISTINCT:
			activeTag = "text";
			break;
		case Types.DATE:
			activeTag = "date";
			break;
		case Types.TIME:
			activeTag = "text";
			break;
		case Types.TIMESTAMP:
			activeTag = "text";
			break;
		case Types.DATALINK:
		case Types.NULL:
		case Types.ROWID:
		case Types.OTHER:
		case Types.JAVA_OBJECT:	
		default:
		}
		return activeTag;
	}

	/**
	 * Unlisted codes fall back to "string", as do binary, boolean and structured types. For
	 * example BIGINT gives "integer", NUMERIC gives "decimal" and TIMESTAMP gives "timestamp".
	 */
	public static String parseActiveType(int columnType){
		String activeType = "string";
		switch(columnType){
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGNVARCHAR:
		case Types.NCLOB:
		case Types.SQLXML:
		case Types.CLOB:
			activeType = "string";
			break;
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
		case Types.BIGINT:
			activeType = "integer";
			break;
		case Types.FLOAT:
		case Types.REAL:
		case Types.DOUBLE:
		case Types.DECIMAL:
		case Types.NUMERIC:
			activeType = "decimal";
			break;
		case Types.BIT:
		case Types.BOOLEAN:
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.ARRAY:
		case Types.BLOB:
		case Types.REF:
		case Types.STRUCT:
		case Types.DISTINCT:
			activeType = "string";
			break;
		case Types.DATE:
			activeType = "date";
			break;
		case Types.TIME:
			activeType = "time";
			break;
		case Types.TIMESTAMP:
			activeType = "timestamp";
			break;
		case Types.DATALINK:
		case Types.NULL:
		case Types.ROWID:
		case Types.OTHER:
		case Types.JAVA_OBJECT:	
		default:
		}
		return activeType;
	}

	/**
	 * Mostly reverses parseActiveType, but not exactly: BIGINT maps to "integer" and comes back as
	 * INTEGER. A null or unrecognised word yields VARCHAR, and matching ignores case.
	 */
	public static int parseSQLType(String activeType){
		int sqlType = Types.VARCHAR;
		if(activeType == null){
			return sqlType;
		}
		if("integer".equalsIgnoreCase(activeType)){
			sqlType = Types.INTEGER;
		}else if("decimal".equalsIgnoreCase(activeType)){
			sqlType = Types.DECIMAL;
		}else if("date".equalsIgnoreCase(activeType)){
			sqlType = Types.DATE;
		}else if("time".equalsIgnoreCase(activeType)){
			sqlType = Types.TIME;
		}else if("timestamp".equalsIgnoreCase(activeType)){
			sqlType = Types.TIMESTAMP;
		}else if("string".equalsIgnoreCase(activeType)){
			sqlType = Types.VARCHAR;
		}
		return sqlType;
	}
	
	/**
	 * Reads column i in JDBC's 1-based numbering. When the label is non-blank and differs from the
	 * name, the label replaces the name, so a column selected with an alias is stored under that
	 * alias.
	 */
	public void fetchMetaDataAt(ResultSetMetaData meta,int i) throws Exception{
		if (meta == null) {
			return;
		}
		String fieldName = meta.getColumnName(i);
		String fieldLabel = meta.getColumnLabel(i);
		if (fieldLabel != null && fieldLabel.trim().length()>0
				&& !fieldName.equals(fieldLabel)) {
			fieldName = fieldLabel;
		}
		setColumnName(fieldName);
		setColumnType(meta.getColumnType(i));
		setColumnSize(meta.getColumnDisplaySize(i));
		setPrecision(meta.getPrecision(i));
		setScale(meta.getScale(i));
		//--- 新增推断
		setWidth(getColumnSize());
		// Narrow columns get 100 added to their width: a display size of 10 gives width 110, while
		// a size of 60 stays 60.
		if(getColumnSize()<50)setWidth(getColumnSize()+100);
		// Must follow setColumnType, because init derives format, picture, alignment and tag from
		// the type just read.
		init(getColumnType());
	}
	
	public int getAlignment() {
		return alignment;
	}

	public String getColumnName() {
		return columnName;
	}

	public int getColumnSize() {
		return columnSize;
	}

	public int getColumnType() {
		return columnType;
	}

	public String getFormat() {
		return format;
	}

	public String getLabel() {
		return label;
	}

	public String getPicture() {
		return picture;
	}

	public int getPrecision() {
		return precision;
	}

	/**
	 * Each row is name, current value as text, and value class. The names match those accepted by
	 * setProperty, so the rows can be written back; "decimal" carries the scale. Null picture,
	 * format and tag are shown as empty text.
	 */
	public Object[][] getProperty() {
		Object[][] array = {
						{ "label", getLabel()+""              , String.class },
						{ "width", getWidth()+""              , Integer .class },
						{ "align", DataAlign.parseAlign(getAlignment()), DataAlign.class },
						{ "filter", isFilter()+""             , Boolean .class },
						{ "picture", getPicture()==null? "" : getPicture(), String  .class },
						{ "format", getFormat()==null? "" : getFormat(), String  .class },
						{ "tag", getTag()==null ? "" : getTag(), String  .class },
						{ "decimal",getScale()+""             , Integer .class },
						{ "order", isOrdering()+""            , Boolean .class } 
			};
		return array;
	}

	public int getScale() {
		return scale;
	}

	public String getTag() {
		return tag;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * Numeric types get right alignment with "#,##0" for integers or "#,##0.00" for others. Date
	 * and timestamp use dd/MM/yyyy with a 99/99/9999 picture, and time uses an empty format with a
	 * 99:99:99 picture, all centred. Text and other types leave format, picture and alignment
	 * unchanged.
	 */
	public void init(int columnType) {
		String fmtText="#,##0";
		String fmtDate="dd/MM/yyyy";
		String fmtTime="";
		switch(columnType){
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
		case Types.BIGINT:
			setFormat(fmtText);
			setAlignment(DataAlign.ALIGN_RIGHT);
			break;
		case Types.FLOAT:
		case Types.REAL:
		case Types.DOUBLE:
		case Types.DECIMAL:
		case Types.NUMERIC:
			setFormat(fmtText+".00");
			setAlignment(DataAlign.ALIGN_RIGHT);
			break;
		case Types.DATE:
			setFormat(fmtDate);
			setPicture("99/99/9999");
			setAlignment(DataAlign.ALIGN_CENTER);
			break;
		case Types.TIME:
			setFormat(fmtTime);
			setPicture("99:99:99");
			setAlignment(DataAlign.ALIGN_CENTER);
			break;
		case Types.TIMESTAMP:
			setFormat(fmtDate);
			setPicture("99/99/9999");
			setAlignment(DataAlign.ALIGN_CENTER);
			break;
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGNVARCHAR:
		case Types.NCLOB:
		case Types.SQLXML:
		case Types.CLOB:
			break;
		case Types.BIT:
		case Types.BOOLEAN:
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.ARRAY:
		case Types.BLOB:
		case Types.REF:
		case Types.STRUCT:
		case Types.DISTINCT:
		case Types.DATALINK:
		case Types.NULL:
		case Types.ROWID:
		case Types.OTHER:
		case Types.JAVA_OBJECT:	
		default:
		}
		// Runs for every type, so the tag is always replaced by the one derived from the SQL type.
		setTag(parseActiveTag(columnType));
	}
	
	public boolean isFilter() {
		return filter;
	}

	public boolean isKeyField() {
		return keyField;
	}

	public boolean isOrdering() {
		return ordering;
	}

	public String parseActiveTag() {
		return parseActiveTag(getColumnType());
	}

	public String parseActiveType() {
		return parseActiveType(getColumnType());
	}

	public void setAlignment(int alignment1) {
		alignment = alignment1;
	}

	public void setColumnName(String columnName1) {
		columnName = columnName1;
	}

	public void setColumnSize(int columnSize) {
		this.columnSize = columnSize;
	}

	public void setColumnType(int columnType1) {
		columnType = columnType1;
	}

	public void setFilter(boolean filter1) {
		filter = filter1;
	}

	public void setFormat(String format1) {
		format = format1;
	}

	public void setKeyField(boolean isKeyField) {
		keyField = isKeyField;
	}

	public void setLabel(String label1) {
		label = label1;
	}

	public void setOrdering(boolean ordering1) {
		ordering = ordering1;
	}

	public void setPicture(String picture1) {
		picture = picture1;
	}

	public void setPrecision(int precision1) {
		precision = precision1;
	}

	/**
	 * A null name or value changes nothing, and an unknown name is ignored. Name matching ignores
	 * case. A non-numeric width or decimal throws NumberFormatException from Integer.parseInt.
	 */
	public void setProperty(String name,String value) throws Exception{
		if (name == null) {
			return;
		}
		if (value == null) {
			return;
		}
		if (name.equalsIgnoreCase("label")) {
			setLabel(value);
		}
		if (name.equalsIgnoreCase("width")) {
			setWidth(Integer.parseInt(value));
		}
		if (name.equalsIgnoreCase("align")) {
			// Accepts either a word such as "right" or a numeric code such as "2".
			setAlignment(DataAlign.parseAlign(value));
		}
		if (name.equalsIgnoreCase("filter")) {
			// Boolean.valueOf gives true only for "true" in any case; any other text sets false.
			setFilter(Boolean.valueOf(value));
		}
		if (name.equalsIgnoreCase("picture")) {
			setPicture(value);
		}
		if (name.equalsIgnoreCase("format")) {
			setFormat(value);
		}
		if (name.equalsIgnoreCase("tag")) {
			setTag(value);
		}
		if (name.equalsIgnoreCase("decimal")) {
			setScale(Integer.parseInt(value));
		}
		if (name.equalsIgnoreCase("order")) {
			setOrdering(Boolean.valueOf(value));
		}
	}

	public void setScale(int scale1) {
		scale = scale1;
	}

	public void setTag(String tag1) {
		tag = tag1;
	}

	public void setWidth(int width1) {
		width = width1;
	}

	public String toAlignment() {
		return DataAlign.parseAlign(getAlignment());
	}

	public String toString() {
		return columnName;
	}

	/**
	 * Passing null makes the tagid attribute fall back to the column name.
	 */
	public String toXML(String id) {
		return toXML(id,null);
	}
	
	/**
	 * A null or blank tagid is replaced by the column name. The type attribute comes from
	 * parseActiveType, which can differ from the tag: a DECIMAL column has type "decimal" but tag
	 * "money".
	 */
	public String toXML(String id,String tagid) {
		if(tagid==null || tagid.trim().length()<=0)tagid = getColumnName();
		StringBuffer buf = new StringBuffer();
		buf.append("<input id=\"" + id + "\" ");
		buf.append("name=\"" + getColumnName() + "\" ");
		buf.append("label=\"" + getLabel() + "\" ");
		buf.append("tagid=\"" + tagid + "\" ");
		buf.append("type=\"" + parseActiveType(getColumnType()) + "\" ");
		buf.append("tag=\"" + getTag() + "\" ");
		buf.append("width=\"" + getWidth() + "\" ");
		//--- 扩展
		buf.append("filter=\"" + isFilter() + "\" ");
		buf.append("length=\"" + getColumnSize() + "\" ");
		// The decimal attribute is written only for a positive scale, and picture and format only
		// when non-blank, so integer and text columns omit them.
		if(getScale()>0)buf.append("decimal=\"" + getScale() + "\" ");
		if(getPicture()!=null && getPicture().trim().length()>0)buf.append("picture=\"" + getPicture() + "\" ");
		if(getFormat()!=null && getFormat().trim().length()>0)buf.append("format=\"" + getFormat() + "\" ");
		buf.append("align=\"" + DataAlign.parseAlign(getAlignment()) + "\"></input>");
		return buf.toString();
	}
}
