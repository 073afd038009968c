package com.fs.bean.tool;

import com.fs.bean.gener.BeanMapping;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Generates the source text of a bean class from the table columns: getters and
 * setters, SQL statements, calculated fields, and the assembled output.
 */
public class BeanMapper extends VersionAdapter implements Serializable {
	private static String LF = System.getProperty("line.separator");
	private StringBuffer outBuffer;

	private Vector flist = null;
	private Hashtable ufhat = null;
	private Hashtable keyhat = null;
	private Hashtable maphat = new Hashtable();
	private Hashtable mapperhat = new Hashtable();
	private Hashtable fnhat = new Hashtable();
	private Hashtable selhat = new Hashtable();
	protected Hashtable schemaTable = null;

	public void createBean() throws SQLException {
		System.out.println(this + " create bean ...");
		if (flist == null)
			flist = new Vector();
		if (schemaTable != null) {
			for (Enumeration senum = schemaTable.elements(); senum
					.hasMoreElements();) {
				flist.addElement(senum.nextElement());
			}
		}
		if (getTableName() == null)
			setTableName(getClassName());
		assignKeys(keyhat);
		BeanReader reader = new BeanReader();
		Hashtable pidhat = reader.read(new StringBuilder(String.valueOf(getDirectory())).append(getOutfileName())
				.toString());
		int pid = 10000;
		int idx = 0;
		int kdx = 0;
		int fdx = 0;
		boolean foundKey = false;
		outBuffer = new StringBuffer();
		boolean isInsert = isInsertMethod();
		String beanName = getClassName();
		Hashtable mcfhat = new Hashtable();
		System.out.println(new StringBuilder("map class = ").append(getMapClass()).append(", bean = ").append(beanName)
				.toString());
		if (getMapClass() != null && getMapClass().trim().length() > 0) {
			try {
				Class colcls = null;
				Class cls = Class.forName(getMapClass());
				Object object = cls.newInstance();
				if (object instanceof BeanSchemaInterface) {
					BeanSchemaInterface scm = (BeanSchemaInterface) object;
					colcls = scm.collectClass();
					ResultSetMetaData met = scm.getMetaData();
					int ksz = met.getColumnCount();
					for (int k = 0; k < ksz; k++) {
						String colname = met.getColumnName(k + 1);
						int coltype = met.getColumnType(k + 1);
						DBColumn dbc = new DBColumn(colname, coltype);
						mcfhat.put(colname, dbc);
					}
				}
				System.out.println(new StringBuilder("collection class = ").append(colcls).toString());
				if (colcls != null) {
					isInsert = false;
					Vector alist = BeanMapping.requestMapElements(colcls.getName());
					if (alist != null && alist.size() > 0)
						beanName = (String) alist.elementAt(0);
				}
				System.out.println(new StringBuilder("map class = ").append(getMapClass()).append(", bean = ")
						.append(beanName).toString());
			} catch (Throwable ex) {
				ex.printStackTrace();
				throw new SQLException((ex.getMessage() == null) ? ex.getClass().getName() : ex.getMessage());
			}
		}
		if (isInsertMethod())
			isInsert = true;
		StringBuffer buf1 = new StringBuffer();
		StringBuffer buf2 = new StringBuffer();
		StringBuffer buf3 = new StringBuffer();
		StringBuffer buf4 = new StringBuffer();
		StringBuffer buf5 = new StringBuffer();
		StringBuffer buf6 = new StringBuffer();
		StringBuffer buf7 = new StringBuffer();
		StringBuffer buf8 = new StringBuffer();
		StringBuffer buf9 = new StringBuffer();
		StringBuffer buf10 = new StringBuffer();
		StringBuffer buf11 = new StringBuffer();
		StringBuffer buf12 = new StringBuffer();
		StringBuffer buf13 = new StringBuffer();
		StringBuffer buf14 = new StringBuffer();
		StringBuffer buf15 = new StringBuffer();
		buf4.append(
				new StringBuilder("public boolean obtain(BeanSchemaInterface bean) throws Exception {").append(LF)
						.toString());
		buf4.append(new StringBuilder("\tif(bean==null) return super.obtain(bean);").append(LF).toString());
		buf5.append(new StringBuilder("public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {")
				.append(LF).toString());
		buf5.append(new StringBuilder("\tsuper.fetchResult(rs);").append(LF).toString());
		if (isInsert) {
			buf6.append(new StringBuilder(
					"public int insert(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
							.append(LF).toString());
			buf6.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
			buf6.append(new StringBuilder("\tsql.append(\"insert into ").append(getTableName()).append("(\");")
					.append(LF).toString());
			buf7.append("\tsql.append(\"values(");
		}

		int isz = flist.size();
		for (int i = 0; i < isz; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			String colname = dbc.getColumnName();
			if (!selhat.isEmpty()) {
				if (selhat.get(colname) == null)
					continue;
			}
			if (ufhat != null) {
				if (ufhat.get(colname) != null) {
					ufhat.remove(colname);
				}
			}
			int coltype = dbc.getColumnType();
			boolean keyField = dbc.isKeyField();
			idx++;
			if (keyField) {
				foundKey = true;
				kdx++;
			} else {
				fdx++;
			}
			String newcolname = getMethodName(colname);
			String ctype = getColumnType(coltype);
			String dataType = extractClass(ctype);
			String ctname = extractType(dataType);
			String blobType = dataType;
			if (blobType.equals("Bytes")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Clob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Blob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			}

			buf3.append(new StringBuilder("public ").append(ctname).append(" get").append(newcolname).append("() {")
					.append(LF).toString());
			if (ctype.equals("Integer")) {
				buf3.append(new StringBuilder("\treturn getInt(\"").append(colname).append("\");").append(LF)
						.toString());
			} else {
				buf3.append(new StringBuilder("\treturn get").append(ctype).append("(\"").append(colname).append("\");")
						.append(LF).toString());
			}
			buf3.append(new StringBuilder("}").append(LF).toString());
			buf3.append(new StringBuilder("public void set").append(newcolname).append("(").append(ctname)
					.append(" new").append(newcolname).append(") {").append(LF).toString());
			buf3.append(new StringBuilder("\tsetMember(\"").append(colname).append("\",new").append(newcolname)
					.append(");").append(LF).toString());
			buf3.append(new StringBuilder("}").append(LF).toString());
			if (idx > 1 && isInsert) {
				buf6.append(new StringBuilder("\tsql.append(\",\");").append(LF).toString());
				buf7.append(",");
			}

			if (isInsert) {
				buf6.append(new StringBuilder("\tsql.append(\"").append(colname).append("\");").toString());
				buf7.append("?");
			}

			if (keyField) {
				if (kdx > 1) {
					buf9.append(new StringBuilder("\tsql.append(\"and \");").append(LF).toString());
				}
				buf9.append(new StringBuilder("\tsql.append(\"").append(colname).append("=? \");").toString());
			} else {
				if (fdx > 1) {
					buf11.append(new StringBuilder("\tsql.append(\",\");").append(LF).toString());
				}
				buf11.append(new StringBuilder("\tsql.append(\"").append(colname).append("=? \");").toString());
			}

			if (blobType.equals("Bytes")) {
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asString());").append(LF).toString());
				buf5.append(new StringBuilder("\tset").append(newcolname).append("(bytesToString(rs,\"").append(colname)
						.append("\"));").append(LF).toString());
				if (isInsert) {
					buf8.append(new StringBuilder("\tps.setBytes(").append(idx)
							.append(",stringToBytes(forNull(get").append(newcolname).append("())));").append(LF)
							.toString());
				}
				if (keyField) {
					buf10.append(new StringBuilder("\tps.setBytes(").append(kdx)
							.append(",stringToBytes(forNull(get").append(newcolname).append("())));").append(LF)
							.toString());
				} else {
					buf12.append(new StringBuilder("\tps.setBytes(").append(fdx)
							.append(",stringToBytes(forNull(get").append(newcolname).append("())));").append(LF)
							.toString());
				}
			} else if (blobType.equals("Clob")) {
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asString());").append(LF).toString());
				buf5.append(new StringBuilder("\tset").append(newcolname).append("(readerToString(rs,\"")
						.append(colname).append("\"));").append(LF).toString());
				if (isInsert) {
					buf8.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf8.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf8.append(new StringBuilder("\t\tps.setCharacterStream(").append(idx)
							.append(",new java.io.StringReader(").append(newcolname).append("Str),").append(newcolname)
							.append("Str.length());").append(LF).toString());
					buf8.append(new StringBuilder("\t} else ps.setNull(").append(idx).append(",java.sql.Types.CLOB);")
							.append(LF).toString());
				}
				if (keyField) {
					buf10.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf10.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf10.append(new StringBuilder("\t\tps.setCharacterStream(").append(kdx)
							.append(",new java.io.StringReader(").append(newcolname).append("Str),").append(newcolname)
							.append("Str.length());").append(LF).toString());
					buf10.append(new StringBuilder("\t} else ps.setNull(").append(kdx).append(",java.sql.Types.CLOB);")
							.append(LF).toString());
				} else {
					buf12.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf12.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf12.append(new StringBuilder("\t\tps.setCharacterStream(").append(fdx)
							.append(",new java.io.StringReader(").append(newcolname).append("Str),").append(newcolname)
							.append("Str.length());").append(LF).toString());
					buf12.append(new StringBuilder("\t} else ps.setNull(").append(fdx).append(",java.sql.Types.CLOB);")
							.append(LF).toString());
				}
			} else if (blobType.equals("Blob")) {
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asString());").append(LF).toString());
				buf5.append(new StringBuilder("\tset").append(newcolname).append("(streamToString(rs,\"").append(colname)
						.append("\"));").append(LF).toString());
				if (isInsert) {
					buf8.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf8.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf8.append(new StringBuilder("\t\tps.setBinaryStream(").append(idx)
							.append(",new java.io.ByteArrayInputStream(stringToBytes(").append(newcolname)
							.append("Str)),").append(newcolname).append("Str.length());").append(LF).toString());
					buf8.append(new StringBuilder("\t} else ps.setNull(").append(idx).append(",java.sql.Types.BLOB);")
							.append(LF).toString());
				}
				if (keyField) {
					buf10.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf10.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf10.append(new StringBuilder("\t\tps.setBinaryStream(").append(kdx)
							.append(",new java.io.ByteArrayInputStream(stringToBytes(").append(newcolname)
							.append("Str)),").append(newcolname).append("Str.length());").append(LF).toString());
					buf10.append(new StringBuilder("\t} else ps.setNull(").append(kdx).append(",java.sql.Types.BLOB);")
							.append(LF).toString());
				} else {
					buf12.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf12.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf12.append(new StringBuilder("\t\tps.setBinaryStream(").append(fdx)
							.append(",new java.io.ByteArrayInputStream(stringToBytes(").append(newcolname)
							.append("Str)),").append(newcolname).append("Str.length());").append(LF).toString());
					buf12.append(new StringBuilder("\t} else ps.setNull(").append(fdx).append(",java.sql.Types.BLOB);")
							.append(LF).toString());
				}
			} else if (ctname.equals("int")) {
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asInt());").append(LF).toString());
				buf5.append(new StringBuilder("\tset").append(newcolname).append("(rs.getInt(\"").append(colname)
						.append("\"));").append(LF).toString());
				if (isInsert) {
					buf8.append(
							new StringBuilder("\tps.setInt(").append(idx).append(",get").append(newcolname).append("());")
									.append(LF).toString());
				}
				if (keyField) {
					buf10.append(
							new StringBuilder("\tps.setInt(").append(kdx).append(",get").append(newcolname).append("());")
									.append(LF).toString());
				} else {
					buf12.append(
							new StringBuilder("\tps.setInt(").append(fdx).append(",get").append(newcolname).append("());")
									.append(LF).toString());
				}
			} else {
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).as").append(dataType).append("());").append(LF).toString());
				if (dataType.equals("BigDecimal")) {
					buf5.append(new StringBuilder("\tset").append(newcolname).append("(stringToBigDecimal(rs.getString(\"")
							.append(colname).append("\")));").append(LF).toString());
				} else {
					buf5.append(new StringBuilder("\tset").append(newcolname).append("(rs.get").append(dataType)
							.append("(\"").append(colname).append("\"));").append(LF).toString());
				}
				if (dataType.equals("String")) {
					if (isInsert) {
						buf8.append(new StringBuilder("\tps.set").append(dataType).append("(").append(idx)
								.append(",forNull(get").append(newcolname).append("()));").append(LF).toString());
					}
					if (keyField) {
						buf10.append(new StringBuilder("\tps.set").append(dataType).append("(").append(kdx)
								.append(",forNull(get").append(newcolname).append("()));").append(LF).toString());
					} else {
						buf12.append(new StringBuilder("\tps.set").append(dataType).append("(").append(fdx)
								.append(",forNull(get").append(newcolname).append("()));").append(LF).toString());
					}
				} else {
					if (isInsert) {
						buf8.append(new StringBuilder("\tps.set").append(dataType).append("(").append(idx)
								.append(",get").append(newcolname).append("());").append(LF).toString());
					}
					if (keyField) {
						buf10.append(new StringBuilder("\tps.set").append(dataType).append("(").append(kdx)
								.append(",get").append(newcolname).append("());").append(LF).toString());
					} else {
						buf12.append(new StringBuilder("\tps.set").append(dataType).append("(").append(fdx)
								.append(",get").append(newcolname).append("());").append(LF).toString());
					}
				}
			}
		}
		pid = 50000;
		kdx = 0;
		int isz1 = flist.size();
		for (int i = 0; i < isz1; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			String colname = dbc.getColumnName();
			if (!selhat.isEmpty()) {
				if (selhat.get(colname) == null)
					continue;
			}

			int coltype = dbc.getColumnType();
			boolean keyField = dbc.isKeyField();
			String newcolname = getMethodName(colname);
			String ctype = getColumnType(coltype);
			String dataType = extractClass(ctype);
			String ctname = extractType(dataType);
			String blobType = dataType;
			if (blobType.equals("Bytes")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Clob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Blob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			}
			if (keyField) {
				kdx++;
				if (blobType.equals("Bytes")) {
					buf13.append(new StringBuilder("\tps.setBytes(").append(kdx + fdx).append(",stringToBytes(get")
							.append(newcolname).append("()));").append(LF).toString());
					buf15.append(new StringBuilder("\tif((get").append(newcolname).append("()==null) || get")
							.append(newcolname).append("().trim().equals(\"\")) throw new java.sql.SQLException(\"")
							.append(newcolname).append(" is unspecified\",\"").append(colname).append("\",-2008);")
							.append(LF).toString());
				} else if (blobType.equals("Clob")) {
					buf13.append(new StringBuilder("\tString ").append(newcolname).append("String = forNull(get")
							.append(newcolname).append("());").append(LF).toString());
					buf13.append(new StringBuilder("\tif(").append(newcolname).append("String!=null) {").append(LF)
							.toString());
					buf13.append(new StringBuilder("\t\tps.setCharacterStream(").append(kdx + fdx)
							.append(",new java.io.StringReader(").append(newcolname).append("String),")
							.append(newcolname).append("String.length());").append(LF).toString());
					buf13.append(new StringBuilder("\t} else ps.setNull(").append(kdx + fdx).append(",java.sql.Types.CLOB);")
							.append(LF).toString());
					buf15.append(new StringBuilder("\tif((get").append(newcolname).append("()==null) || get")
							.append(newcolname).append("().trim().equals(\"\")) throw new java.sql.SQLException(\"")
							.append(newcolname).append(" is unspecified\",\"").append(colname).append("\",-2008);")
							.append(LF).toString());
				} else if (blobType.equals("Blob")) {
					buf13.append(new StringBuilder("\tString ").append(newcolname).append("String = forNull(get")
							.append(newcolname).append("());").append(LF).toString());
					buf13.append(new StringBuilder("\tif(").append(newcolname).append("String!=null) {").append(LF)
							.toString());
					buf13.append(new StringBuilder("\t\tps.setBinaryStream(").append(kdx + fdx)
							.append(",new java.io.ByteArrayInputStream(stringToBytes(").append(newcolname)
							.append("String)),").append(newcolname).append("String.length());").append(LF).toString());
					buf13.append(new StringBuilder("\t} else ps.setNull(").append(kdx + fdx)
							.append(",java.sql.Types.BLOB);").append(LF).toString());
					buf15.append(new StringBuilder("\tif((get").append(newcolname).append("()==null) || get")
							.append(newcolname).append("().trim().equals(\"\")) throw new java.sql.SQLException(\"")
							.append(newcolname).append(" is unspecified\",\"").append(colname).append("\",-2008);")
							.append(LF).toString());
				} else if (ctname.equals("int")) {
					buf13.append(
							new StringBuilder("\tps.setInt(").append(kdx + fdx).append(",get").append(newcolname).append("());")
									.append(LF).toString());
					buf15.append(new StringBuilder("\tif(get").append(newcolname)
							.append("()<0) throw new java.sql.SQLException(\"").append(newcolname)
							.append(" is invalid\",\"").append(colname).append("\",-2008);").append(LF).toString());
				} else if (dataType.equals("String")) {
					buf13.append(new StringBuilder("\tps.set").append(dataType).append("(").append(kdx + fdx)
							.append(",forNull(get").append(newcolname).append("()));").append(LF).toString());
					buf15.append(new StringBuilder("\tif((get").append(newcolname).append("()==null) || get")
							.append(newcolname).append("().trim().equals(\"\")) throw new java.sql.SQLException(\"")
							.append(newcolname).append(" is unspecified\",\"").append(colname).append("\",-2008);")
							.append(LF).toString());
				} else {
					buf13.append(new StringBuilder("\tps.set").append(dataType).append("(").append(kdx + fdx)
							.append(",get").append(newcolname).append("());").append(LF).toString());
					buf15.append(new StringBuilder("\tif(get").append(newcolname)
							.append("()==null) throw new java.sql.SQLException(\"").append(newcolname)
							.append(" is undefined\",\"").append(colname).append("\",-2008);").append(LF).toString());
				}
			}
			String fnstr = (String) fnhat.get(colname);
			if (fnstr != null) {
				String fnname = new StringBuilder("calField").append(newcolname).toString();
				int indx = fnstr.indexOf("(");
				if (indx > 0) {
					fnname = fnstr.substring(0, indx);
					fnstr = fnstr.substring(indx + 1);
				}
				Vector vec = new Vector();
				StringTokenizer tok = new StringTokenizer(fnstr, "(,)");
				while (tok.hasMoreTokens())
					vec.addElement(tok.nextToken());
				StringBuffer fnbuf1 = new StringBuffer();
				StringBuffer fnbuf2 = new StringBuffer();
				int ksz = vec.size();
				for (int k = 0; k < ksz; k++) {
					String afield = (String) vec.elementAt(k);
					DBColumn mdb = (DBColumn) mcfhat.get(afield);
					if (mdb == null)
						continue;
					String dType = getColumnType(mdb.getColumnType());
					if (dType.equals("Bytes")) {
						dType = "String";
					}
					if (fnbuf1.length() > 0) {
						fnbuf1.append(",");
						fnbuf2.append(",");
					}
					String mapperfield = (String) mapperhat.get(afield);
					if (dType.equalsIgnoreCase("Integer")) {
						if (mapperfield != null) {
							fnbuf1.append(
									new StringBuilder("bean.getFieldByName(mapper(\"").append(mapperfield).append("\")).asInt()")
											.toString());
							fnbuf2.append(new StringBuilder("int ").append(mapperfield).toString());
						} else {
							fnbuf1.append(new StringBuilder("bean.getFieldByName(\"").append(afield).append("\").asInt()")
									.toString());
							fnbuf2.append(new StringBuilder("int ").append(afield).toString());
						}
					} else {
						if (mapperfield != null) {
							fnbuf1.append(
									new StringBuilder("bean.getFieldByName(mapper(\"").append(mapperfield).append("\")).as")
											.append(dType).append("()").toString());
							fnbuf2.append(new StringBuilder(String.valueOf(dType)).append(" ").append(mapperfield).toString());
						} else {
							fnbuf1.append(new StringBuilder("bean.getFieldByName(\"").append(afield).append("\").as")
									.append(dType).append("()").toString());
							fnbuf2.append(new StringBuilder(String.valueOf(dType)).append(" ").append(afield).toString());
						}
					}
				}
				buf4.append(new StringBuilder("\tset").append(newcolname).append("(").append(fnname).append("(")
						.append(fnbuf1.toString()).append("));").append(LF).toString());
				if (ctname.equals("int")) {
					buf14.append(new StringBuilder("protected int ").append(fnname).append("(").append(fnbuf2.toString())
							.append(") {").append(LF).toString());
					pid = pid + 100;
					buf14.append(new StringBuilder("\t//#calculate method definition returnable").append(LF).toString());

					buf14.append(new StringBuilder("\t//#(").append(fnname).append(") programmer code begin;").append(LF)
							.toString());

					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
						if (pbuf != null) {
							buf14.append(pbuf.toString());
						}

						pidhat.remove(fnname);
					}

					buf14.append(new StringBuilder("\t//#(").append(fnname).append(") programmer code end;").append(LF)
							.toString());
					buf14.append("\treturn 0;");
					buf14.append(new StringBuilder("}").append(LF).toString());
				} else {
					buf14.append(new StringBuilder("protected ").append(dataType).append(" ").append(fnname).append("(")
							.append(fnbuf2.toString()).append(") {").append(LF).toString());
					pid = pid + 100;
					buf14.append(new StringBuilder("\t//#on calculate field runaway").append(LF).toString());

					buf14.append(new StringBuilder("\t//#(").append(fnname).append(") programmer code begin;").append(LF)
							.toString());

					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
						if (pbuf != null) {
							buf14.append(pbuf.toString());
						}

						pidhat.remove(fnname);
					}

					buf14.append(new StringBuilder("\t//#(").append(fnname).append(") programmer code end;").append(LF)
							.toString());

					buf14.append(new StringBuilder("\treturn null;").append(LF).toString());
					buf14.append(new StringBuilder("}").append(LF).toString());
				}
			}
		}
		String clsname = getClassName();
		if (getPackageName() != null) {
			buf1.append(new StringBuilder("package ").append(getPackageName()).append(";").append(LF).toString());
		}
		buf1.append(new StringBuilder("/*").append(LF).toString());
		buf1.append(" * SCCS id: $Id");
		buf1.append(new StringBuilder("$").append(LF).toString());
		buf1.append(new StringBuilder(" * System Name: Internet Securities Backoffice System").append(LF).toString());
		buf1.append(new StringBuilder(" * Copyright: Sample Works Inc.").append(LF).toString());
		buf1.append(new StringBuilder(" * Program id: ").append(clsname).append(".java").append(LF).toString());
		buf1.append(" * Description: ");
		buf1.append(clsname);
		buf1.append(" class implements for handle ");
		buf1.append(getTableName());
		buf1.append(new StringBuilder(" data base schema.").append(LF).toString());
		buf1.append(" * Version: $");
		buf1.append(new StringBuilder("Revision$").append(LF).toString());
		buf1.append(" * Creation date: ");
		buf1.append((new Date()) + LF);
		buf1.append(new StringBuilder(" */").append(LF).toString());
		buf1.append(new StringBuilder("/**").append(LF).toString());
		buf1.append(new StringBuilder(" * ").append(clsname).append(" class implements for handle ").append(getTableName())
				.append(" data base schema.").append(LF).toString());
		buf1.append(new StringBuilder(" */").append(LF).toString());
		buf1.append(new StringBuilder("import com.fs.bean.ctrl.*;").append(LF).toString());
		buf1.append(new StringBuilder("import com.fs.bean.gener.*;").append(LF).toString());
		buf1.append(new StringBuilder("import com.fs.bean.util.*;").append(LF).toString());
		buf1.append(new StringBuilder("import java.math.*;").append(LF).toString());
		buf1.append(new StringBuilder("import java.sql.*;").append(LF).toString());
		pid = 10000;

		buf1.append(new StringBuilder("//#import anything for you").append(LF).toString());

		buf1.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf1.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf1.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf1.append(new StringBuilder("public class ").append(clsname).append(" extends BeanData {").append(LF).toString());
		pid = 20000;

		buf1.append(new StringBuilder("//#defined & declaration the real thing").append(LF).toString());

		buf1.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf1.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf1.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf2.append(new StringBuilder("public ").append(clsname).append("() {").append(LF).toString());
		buf2.append(new StringBuilder("\tsuper();").append(LF).toString());
		buf2.append(new StringBuilder("}").append(LF).toString());
		buf2.append(new StringBuilder("protected void initialize() {").append(LF).toString());
		buf2.append(new StringBuilder("\tsuper.initialize();").append(LF).toString());
		buf2.append(new StringBuilder("\tsetTable(\"").append(getTableName()).append("\");").append(LF).toString());
		int isz2 = flist.size();
		for (int i = 0; i < isz2; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			String colname = dbc.getColumnName();
			int coltype = dbc.getColumnType();
			buf2.append(new StringBuilder("\taddSchema(\"").append(colname).append("\",").append(BeanInput.parseSQLType(coltype)).append(");")
					.append(LF).toString());
		}
		if (maphat != null) {
			for (Enumeration els = maphat.keys(); els.hasMoreElements();) {
				String key = (String) els.nextElement();
				String value = (String) maphat.get(key);
				buf2.append(new StringBuilder("\tmap(\"").append(key).append("\",\"").append(value).append("\");").append(LF)
						.toString());
			}
		}
		if (ufhat != null) {
			for (Enumeration els = ufhat.keys(); els.hasMoreElements();) {
				String key = (String) els.nextElement();
				DBColumn dbc = (DBColumn) ufhat.get(key);
				if (dbc == null)
					continue;
				String colname = dbc.getColumnName();
				int coltype = dbc.getColumnType();

				buf2.append(new StringBuilder("\taddSchema(\"").append(colname).append("\",").append(BeanInput.parseSQLType(coltype)).append(");")
						.append(LF).toString());

				String newcolname = getMethodName(colname);
				String ctype = getColumnType(coltype);
				String dataType = extractClass(ctype);
				String ctname = extractType(dataType);
				String blobType = dataType;
				if (blobType.equals("Bytes")) {
					dataType = "String";
					ctype = "String";
					ctname = "String";
				} else if (blobType.equals("Clob")) {
					dataType = "String";
					ctype = "String";
					ctname = "String";
				} else if (blobType.equals("Blob")) {
					dataType = "String";
					ctype = "String";
					ctname = "String";
				}
				buf3.append(new StringBuilder("public ").append(ctname).append(" get").append(newcolname).append("() {")
						.append(LF).toString());
				if (ctype.equals("Integer")) {
					buf3.append(new StringBuilder("\treturn getInt(\"").append(colname).append("\");").append(LF).toString());
				} else {
					buf3.append(new StringBuilder("\treturn get").append(ctype).append("(\"").append(colname).append("\");")
							.append(LF).toString());
				}
				buf3.append(new StringBuilder("}").append(LF).toString());
				buf3.append(new StringBuilder("public void set").append(newcolname).append("(").append(ctname).append(" new")
						.append(newcolname).append(") {").append(LF).toString());
				buf3.append(new StringBuilder("\tsetMember(\"").append(colname).append("\",new").append(newcolname).append(");")
						.append(LF).toString());
				buf3.append(new StringBuilder("}").append(LF).toString());
			}
		}
		pid = 30000;

		buf2.append(new StringBuilder("\t//#intialize how deep is your love ").append(LF).toString());

		buf2.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf2.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf2.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf2.append(new StringBuilder("}").append(LF).toString());

		buf2.append(new StringBuilder("public String fetchVersion() {").append(LF).toString());
		buf2.append(new StringBuilder("\treturn super.fetchVersion()+").append(clsname).append(".class+\"=$").toString());
		buf2.append(new StringBuilder("Revision$\\n\";").append(LF).toString());
		buf2.append(new StringBuilder("}").append(LF).toString());

		pid = 40000;

		buf4.append(new StringBuilder("\t//#obtain it perfect moment").append(LF).toString());

		buf4.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf4.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf4.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf4.append(new StringBuilder("\treturn super.obtain(bean);").append(LF).toString());
		buf4.append(new StringBuilder("}").append(LF).toString());
		pid = 50000;

		buf4.append(buf14.toString());
		pid = 60000;

		buf5.append(new StringBuilder("\t//#fetching other result desire").append(LF).toString());

		buf5.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf5.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf5.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf5.append(new StringBuilder("}").append(LF).toString());
		if (isInsert) {
			buf6.append(new StringBuilder("\tsql.append(\") \");").append(LF).toString());
			buf7.append(new StringBuilder(") \");").append(LF).toString());
			pid = 110000;

			buf7.append(new StringBuilder("\t//#another modification keep on loving you").append(LF).toString());

			buf7.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf7.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf7.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf7.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF).toString());
			pid = 120000;

			buf8.append(new StringBuilder("\t//#assigned parameter always on my mind").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tint rows = ps.executeUpdate();").append(LF).toString());
			buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
			buf8.append(new StringBuilder("\treturn rows;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
		}
		if (foundKey) {
			buf8.append(
					new StringBuilder(
							"public int delete(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
									.append(LF).toString());
			buf8.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
			buf8.append(new StringBuilder("\tsql.append(\"delete from ").append(getTableName()).append(" where \");").append(LF)
					.toString());
			buf8.append(buf9.toString());
			pid = 130000;

			buf8.append(new StringBuilder("").append(LF).append("\t//#any delete statement more than that").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF)
					.toString());
			buf8.append(buf10.toString());
			pid = 140000;

			buf8.append(new StringBuilder("\t//#assigned parameters time after time").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tint rows = ps.executeUpdate();").append(LF).toString());
			buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
			buf8.append(new StringBuilder("\treturn rows;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
			buf8.append(
					new StringBuilder(
							"public int update(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
									.append(LF).toString());
			buf8.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
			buf8.append(new StringBuilder("\tsql.append(\"update ").append(getTableName()).append(" set \");").append(LF).toString());
			buf8.append(buf11.toString());
			buf8.append(new StringBuilder("\tsql.append(\"where \");").append(LF).toString());
			buf8.append(buf9.toString());
			pid = 150000;

			buf8.append(new StringBuilder("").append(LF).append("\t//#any update statement over protected").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF)
					.toString());
			buf8.append(buf12.toString());
			buf8.append(buf13.toString());
			pid = 160000;

			buf8.append(new StringBuilder("\t//#assigned parameters all rise").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tint rows = ps.executeUpdate();").append(LF).toString());
			buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
			buf8.append(new StringBuilder("\treturn rows;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
			buf8.append(
					new StringBuilder(
							"public int retrieve(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
									.append(LF).toString());
			buf8.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
			buf8.append(new StringBuilder("\tsql.append(\"select * from ").append(getTableName()).append(" where \");").append(LF)
					.toString());
			buf8.append(buf9.toString());
			pid = 170000;

			buf8.append(new StringBuilder("").append(LF).append("\t//#any retrieve statement too close").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF)
					.toString());
			buf8.append(buf10.toString());
			pid = 180000;

			buf8.append(new StringBuilder("\t//#assigned parameters make it happen").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tint result = 0;").append(LF).toString());
			buf8.append(new StringBuilder("\tjava.sql.ResultSet rs = ps.executeQuery();").append(LF).toString());
			buf8.append(new StringBuilder("\tif(rs.next()) {").append(LF).toString());
			buf8.append(new StringBuilder("\t\tresult++;").append(LF).toString());
			buf8.append(new StringBuilder("\t\tfetchResult(rs);").append(LF).toString());
			pid = 220000;

			buf8.append(new StringBuilder("\t\t//#any result fetching fool again").append(LF).toString());

			buf8.append(new StringBuilder("\t\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\t}").append(LF).toString());
			pid = 230000;

			buf8.append(new StringBuilder("\t//#after fetching result set lovin each day").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\trs.close();").append(LF).toString());
			buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
			buf8.append(new StringBuilder("\treturn result;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
			if (isInsert) {
				buf8.append(
						new StringBuilder(
								"public boolean validateInsert(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
										.append(LF).toString());
				pid = 195000;

				buf8.append(new StringBuilder("\t//#say you say me").append(LF).toString());

				buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
					if (pbuf != null) {
						buf8.append(pbuf.toString());
					}

					pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
				}

				buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

				buf8.append(buf15.toString());
				pid = 190000;

				buf8.append(new StringBuilder("\t//#valid statement best in me").append(LF).toString());

				buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
					if (pbuf != null) {
						buf8.append(pbuf.toString());
					}

					pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
				}

				buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

				buf8.append(new StringBuilder("\treturn true;").append(LF).toString());
				buf8.append(new StringBuilder("}").append(LF).toString());
			}
			buf8.append(new StringBuilder(
					"public boolean validateUpdate(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
							.append(LF).toString());
			pid = 200000;

			buf8.append(new StringBuilder("\t//#valid update statement to be with you").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\treturn true;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
			buf8.append(new StringBuilder(
					"public boolean validateDelete(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
							.append(LF).toString());
			pid = 210000;

			buf8.append(new StringBuilder("\t//#valid delete statement here for you").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\treturn true;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
		}
		String iclsname = extractClass(beanName);
		buf8.append(new StringBuilder(
				"public int collect(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
						.append(LF).toString());
		buf8.append(new StringBuilder("\tremoveAlls();").append(LF).toString());
		buf8.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
		buf8.append(new StringBuilder("\tsql.append(\"select * from ").append(getTableName()).append("\");").append(LF).toString());
		pid = 70000;

		buf8.append(new StringBuilder("\t//#any collect statement would you be happier").append(LF).toString());

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf8.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF).toString());
		pid = 80000;

		buf8.append(new StringBuilder("\t//#assigned parameters this temptation").append(LF).toString());

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf8.append(new StringBuilder("\tint result = 0;").append(LF).toString());
		buf8.append(new StringBuilder("\tjava.sql.ResultSet rs = ps.executeQuery();").append(LF).toString());
		buf8.append(new StringBuilder("\twhile(rs.next()) {").append(LF).toString());
		buf8.append(new StringBuilder("\t\tresult++;").append(LF).toString());
		buf8.append(new StringBuilder("\t\t").append(beanName).append(" a").append(iclsname).append(" = new ").append(beanName)
				.append("();").append(LF).toString());
		buf8.append(new StringBuilder("\t\ta").append(iclsname).append(".fetchResult(rs);").append(LF).toString());
		buf8.append(new StringBuilder("\t\tadd(a").append(iclsname).append(");").append(LF).toString());
		pid = 90000;

		buf8.append(new StringBuilder("\t\t//#addon statement if you come back").append(LF).toString());

		buf8.append(new StringBuilder("\t\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("\t\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf8.append(new StringBuilder("\t}").append(LF).toString());
		pid = 240000;

		buf8.append(new StringBuilder("\t//#after scraping result set in too deep").append(LF).toString());

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf8.append(new StringBuilder("\trs.close();").append(LF).toString());
		buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
		buf8.append(new StringBuilder("\treturn result;").append(LF).toString());
		buf8.append(new StringBuilder("}").append(LF).toString());
		pid = 100000;

		buf8.append(new StringBuilder("//#another methods defined drive you crazy").append(LF).toString());

		buf8.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());

		// leftover programmer code that matched no section is kept inside a comment block
		if (!pidhat.isEmpty()) {
			buf8.append(new StringBuilder("/*").append(LF).toString());
			for (Enumeration els = pidhat.keys(); els.hasMoreElements();) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if (pbuf != null) {
					buf8.append(new StringBuilder("//#(").append(key).append(") programmer code begin;").append(LF).toString());
					buf8.append(new StringBuilder(String.valueOf(pbuf.toString().trim())).append(LF).toString());
					buf8.append(new StringBuilder("//#(").append(key).append(") programmer code end;").append(LF).toString());
				}
			}
			buf8.append(new StringBuilder("*/").append(LF).toString());
		}
		buf8.append(new StringBuilder("}").append(LF).toString());
		outBuffer.append(buf1);
		outBuffer.append(buf2);
		outBuffer.append(buf3);
		outBuffer.append(buf4);
		outBuffer.append(buf5);
		outBuffer.append(buf6);
		outBuffer.append(buf7);
		outBuffer.append(buf8);
	}

}
