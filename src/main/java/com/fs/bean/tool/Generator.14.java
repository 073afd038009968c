package com.fs.bean.tool;

import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.util.Hashtable;

public class Generator extends VersionAdapter implements Serializable {

	private int chapter = 0;
	private int limit = 0;
	private String target = null;	// target window
	private String formName = null;	// form name
	private static String LF = null;

	// generate detail screen
	protected StringBuffer generateDetailScreenFromBean(Hashtable pidhat,Hashtable scrhat,
										String tagName,StringBuffer addonbuf1,
										boolean activityFlag,StringBuffer labelbuf) {
		if(scrhat==null) return null;
		System.out.println("generate detail screen from bean for "+tagName+" ...");
		formName = null;
		StringBuffer buf = null;
		String str = null;
		StringBuffer buf1 = null;
		BeanInput inf = null;

		// get bean
		String beanName = (String)scrhat.get("bean");
		if(beanName!=null) {
			int pid = 10000 ;
			int i = 0;
			String formname = (String)scrhat.get("name");
			if(formname==null||formname.equals("")) formname = "detform"+(i+1);
			formName = formname;

			chapter = 0;	// get chapter for each component
			limit = 0;
			try { chapter = Integer.parseInt((String)scrhat.get("chapter")); }
			catch(Exception ex) { }
			try { limit = Integer.parseInt((String)scrhat.get("limit")); }
			catch(Exception ex) { }
			target = (String)scrhat.get("target");
			String seqnoflag = (String)scrhat.get("seqno");
			StringBuffer tbuf = new StringBuffer();
			if(target!=null&&!target.trim().equals("")) {
				String tw = (String)scrhat.get("twidth");
				String th = (String)scrhat.get("theight");
				if(target.equalsIgnoreCase("true")) target = getProgramName()+"window";
				tbuf.append("luanchWindow(\""+target+"\"");
				if(tw!=null&&!tw.equals("")) tbuf.append(","+tw);
				if(th!=null&&!th.equals("")) {
					if(tw==null||tw.equals("")) {
						tbuf.append(",0");
					}
					tbuf.append(","+th);
				}
				tbuf.append(")");
			}
			String controller = (String)scrhat.get("controller");
			if(controller==null||controller.trim().equals("")) controller = getProgramName()+"_dc.jsp";
			String defmode = (String)scrhat.get("defaultmode");
			if(defmode==null||defmode.trim().equals("")) defmode = "add";
			String addon = (String)scrhat.get("addontable");
			int defrows = 0;
			try { defrows = Integer.parseInt((String)scrhat.get("defaultrow")); }
			catch(Exception ex) { }
			int totalcol = 0;
			Class cls = null;
			try {
				cls = Class.forName(getPackage()+"."+beanName);
				if(cls!=null) {
					Object object = cls.newInstance();
					if(object instanceof BeanSchemaInterface) {
						BeanSchemaInterface scm = (BeanSchemaInterface)object;
						ResultSetMetaData met = scm.getMetaData();
						buf = new StringBuffer();
						buf1 = new StringBuffer();
						String insert = (String)scrhat.get("insert");
						String inf1class = (String)scrhat.get("insertclass");
						String inf2class = (String)scrhat.get("instableclass");
						String inf3class = (String)scrhat.get("insrowclass");
						String inf4class = (String)scrhat.get("inscolclass");
						if(inf2class==null) inf2class = "instableclass";
						if(inf3class==null) inf3class = "insrowclass";
						if(inf4class==null) inf4class = "inscolclass";
						inf = new BeanInput("fsAction");
						inf.setTag("hidden");
						inf.setType("string");
						String insformname = "fs_"+formname;
// generate detail screen displays
						if(insert!=null&&!insert.equals("")) {
// generate insert button
							buf.append("<table cellspacing=\"0\"");
							if(inf2class!=null) buf.append(" class=\""+inf2class+"\"");
							buf.append(">"+LF);
							buf.append("\t<form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
							if(target!=null&&!target.trim().equals("")) {
								buf.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
							}
							buf.append(">"+LF);
// writing form hidden commands
							inf.setCode(defmode);
							str = inf.parseInput();
							buf.append("\t\t"+str+LF);
							if(activityFlag) {	// insert activity to detail screen
								inf.setName("fsActivity");
								str = inf.parseInput("fsAccessor");
								buf.append("\t\t"+str+LF);
							}
							if(chapter>0) {
								inf.setName("fsChapter");
								inf.setCode(""+chapter);
								str = inf.parseInput();
								buf.append("\t\t"+str+LF);
								inf.setName("fsPage");
								inf.setCode(null);
								str = inf.parseInput("fsGlobal");
								buf.append("\t\t"+str+LF);
								if(limit>0) {
									inf.setName("fsLimit");
									inf.setCode(""+limit);
									str = inf.parseInput();
									buf.append("\t\t"+str+LF);
								}
							}
							if(target!=null&&!target.trim().equals("")) {
								inf.setName("fsTarget");
								inf.setCode(target);
								str = inf.parseInput();
								buf.append("\t\t"+str+LF);
							}
// given class for button
							Hashtable bhat1 = new Hashtable();
							bhat1.put("name","insertButton");
							bhat1.put("type","submit");
							bhat1.put("label",insert);
							bhat1.put("action",defmode);
							if(inf1class!=null) {
								bhat1.put("class",inf1class);
							}
							BeanInput btn1 = new BeanInput(bhat1);
							buf.append("\t<tr");
							if(inf3class!=null) buf.append(" class=\""+inf3class+"\"");
							buf.append(">"+LF);
							buf.append("\t\t<td");
							if(inf4class!=null) buf.append(" class=\""+inf4class+"\"");
							buf.append(">"+LF);
							buf.append("\t\t\t"+btn1.parseInput()+LF);
							buf.append("\t\t</td>"+LF);
							buf.append("\t</tr>"+LF);
							pid = 20000;
							buf.append("<%"+LF);
							buf.append("//#any action command controller right here waiting"+LF);
							buf.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
								if(pbuf!=null) {
									buf.append(pbuf.toString());
								}
								pidhat.remove(""+pid);
							}
							buf.append("//#("+pid+") programmer code end;"+LF);
							buf.append("%>"+LF);
							buf.append("\t</form>"+LF);
							buf.append("</table>"+LF);
						}	// end of insert
						buf1.append("<table id=\"fsDetailTable");
						buf1.append(i+1);
						buf1.append("\"");
						String tclass = (String)scrhat.get("detclass");
						if(tclass==null) tclass = (String)scrhat.get("class");
						if(tclass==null) tclass = getDefault("detailtableclass");
						if(tclass!=null) {
							buf1.append(" class=\"");
							buf1.append(tclass);
							buf1.append("\"");
						}
						String addont = (String)scrhat.get("addondettable");
						if(addont==null) addont = addon;
						if(addont!=null&&!addont.trim().equals("")) {
							buf1.append(" "+addont);
						}
						buf1.append(" cellspacing=\"0\"");
						buf1.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
						buf1.append(">"+LF);
						buf1.append("<tbody id=\"fsDetailTableBody");
						buf1.append(i+1);
						buf1.append("\">"+LF);
						buf1.append("<tr");
// generate give class for row/column before loop
						String headclass = (String)scrhat.get("headclass");
						String rowclass = (String)scrhat.get("rowclass");
						if(rowclass==null) rowclass = getDefault("rowclass");
						if(headclass==null) headclass = rowclass;
						if(headclass!=null) {
							buf1.append(" class=\"");
							buf1.append(headclass);
							buf1.append("\"");
						}
						buf1.append(">"+LF);
// generate column headers
						if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {	// genearte header #
							buf1.append("\t<th>#</th>"+LF);
							totalcol ++;
						}
						int ksz = met.getColumnCount();
						for(int k=0;k<ksz;k++) {
							String label = met.getColumnLabel(k+1);
							if(label==null) label = "";
							buf1.append("\t<th>");
							buf1.append(label);
							buf1.append("\t&nbsp;</th>"+LF);
							totalcol ++;
						}
						buf1.append("<%"+LF);
						pid = 30000;
						buf1.append("//#you've got a way to add header"+LF);
						buf1.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf1.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf1.append("//#("+pid+") programmer code end;"+LF);
						buf1.append("%>"+LF);
						buf1.append("</tr>"+LF);
// scriptlet block
						pid = 10000;
						buf.append("<%"+LF);
						buf.append("//#header awaiting we've got it going on"+LF);
						buf.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//#("+pid+") programmer code end;"+LF);
						buf.append("%>"+LF);
						if(defrows>0) {
							buf.append(buf1.toString());
						}
						buf.append("<%"+LF);
// Preparation for detail screen
						buf.append("{"+LF);
						buf.append("int fsColumns = "+totalcol+";"+LF);
						pid = 40000;

						buf.append("//#initialize code begin standing still"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//#("+pid+") programmer code begin;"+LF);
						buf.append("//#("+pid+") programmer code end;"+LF);
						if(defrows>0) {
							buf.append("int fsLines = 0;"+LF);
						}
						String belement = "elements";
						String bvar = "fsEelements";
						if(tagName.equals("master")) {
							belement = "masters";
							bvar = "fsMasters";
						}
						buf.append("Enumeration "+bvar+" = fs"+getBeanName()+"."+belement+"();"+LF);
						buf.append("if("+bvar+"!=null) { "+LF);
						pid = 50000;
						buf.append("\t//#assign value to variables what took you so long?"+LF);
						buf.append("\t//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("\t//#("+pid+") programmer code end;"+LF);
						if(defrows<=0) {
							buf.append("%>"+LF);
							buf.append(buf1.toString());
							buf.append("<%"+LF);
							buf.append("\tint fsLines = 0;"+LF);
						}
						if(chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) {
							buf.append("\tint fsRows = 0;"+LF);
						}
						buf.append("\tString fsRowclass = \"\";"+LF);
// writing detail screen fields
						buf.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
						String abean = getDetailPrefix()+beanName;
						buf.append("\t\t"+getPackage()+"."+beanName+" "+abean+" = ("+getPackage()+"."+beanName+")"+bvar+".nextElement();"+LF);
						if(chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) {
							buf.append("\t\tfsRows++;"+LF);
						}
						if(chapter>0) {
							buf.append("\t\tif(fsGlobal.nextChapter(fsRows)) continue;"+LF);
						}
						buf.append("\t\tif("+abean+"!=null) {"+LF);
						buf.append("\t\t\tfsLines++;"+LF);
						buf.append("\t\t\tfsRowclass = \"odd\";"+LF);
						buf.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF);
						pid = 60000;
						buf.append("\t\t\t//#increase instruction supreme"+LF);
						buf.append("\t\t\t//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("\t\t\t//#("+pid+") programmer code end;"+LF);
						buf.append("%>"+LF);
// writing row
						buf.append("<tr");
						if(rowclass!=null) {
							buf.append(" class=\"");
							buf.append("<%=fsRowclass%> ");	// generate give class for row/column insite loop
							buf.append(rowclass);
							buf.append("\"");
						}
						buf.append(">"+LF);
						buf.append("\t<form name=\""+formname+"\" method=\"post\"");
						if(controller!=null&&!controller.trim().equals(""))
							buf.append(" action=\""+controller+"\"");
						buf.append(" autocomplete=\"off\">"+LF);
						buf.append("\t<td>"+LF);
						inf = new BeanInput("fsAction");
						inf.setTag("hidden");
						inf.setType("string");
						inf.setCode("edit");
						str = inf.parseInput();
						buf.append("\t"+str+LF);
						if(activityFlag) {	// insert activity to detail screen
							inf.setName("fsActivity");
							str = inf.parseInput("fsAccessor");
							buf.append("\t"+str+LF);
						}
						if(chapter>0) {
							inf.setName("fsChapter");
							inf.setCode(""+chapter);
							str = inf.parseInput();
							buf.append("\t"+str+LF);
							inf.setName("fsPage");
							inf.setCode(null);
							str = inf.parseInput("fsGlobal");
							buf.append("\t"+str+LF);
							if(limit>0) {
								inf.setName("fsLimit");
								inf.setCode(""+limit);
								str = inf.parseInput();
								buf.append("\t"+str+LF);
							}
						}
						if(target!=null&&!target.trim().equals("")) {
							inf.setName("fsTarget");
							inf.setCode(target);
							str = inf.parseInput();
							buf.append("\t\t"+str+LF);
						}
						buf.append("\t</td>"+LF);
// writing seq no to detail screen
						if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
							buf.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
						}
						String colclass = (String)scrhat.get("colclass");
						if(colclass==null) colclass = getDefault("columnclass");
						ksz = met.getColumnCount();
						for(int k=0;k<ksz;k++) {
							String colname = met.getColumnName(k+1);
							buf.append("\t<td");
							if(colclass!=null) {
								buf.append(" class=\"");
								buf.append(colclass);
								buf.append("\"");
							}
							buf.append(">"+LF);
							inf = new BeanInput(colname);
							inf.setName(colname);
							inf.setTag("hidden");
							String code = "<%="+abean+".getFieldByName(\""+colname+"\").asUnicode()%>";
							inf.setCode(code);
							String instr = inf.parseInput();
							buf.append("\t\t"+instr+LF);
							inf.setLabel(code);
							instr = inf.parseLabel(null,null,"_detlabel");
							buf.append("\t\t"+instr+LF);
							buf.append("\t</td>"+LF);
						}	// end of columns
						if(controller!=null&&!controller.trim().equals("")) {
							String editcls = (String)scrhat.get("editclass");
							Hashtable bhat1 = new Hashtable();
							bhat1.put("name","edit");
							bhat1.put("type","submit");
							bhat1.put("label","EDIT");
							bhat1.put("action","view");
							if(editcls!=null)
								bhat1.put("class",editcls);
							BeanInput btn1 = new BeanInput(bhat1);
							Hashtable bhat2 = new Hashtable();
							bhat2.put("name","delete");
							bhat2.put("type","submit");
							bhat2.put("label","DELETE");
							bhat2.put("action","delete");
							String delcls = (String)scrhat.get("delclass");
							if(delcls!=null)
								bhat2.put("class",delcls);
							BeanInput btn2 = new BeanInput(bhat2);
// writing button editor
							buf.append("\t<td>"+LF);
							buf.append("\t\t"+btn1.parseInput()+LF);
							buf.append("\t</td>"+LF);
							buf.append("\t<td>"+LF);
							buf.append("\t\t"+btn2.parseInput()+LF);
							buf.append("\t</td>"+LF);
						}
						buf.append("\t</form>"+LF);
						buf.append("</tr>"+LF);
						buf.append("\t<%}%>"+LF);
						buf.append("<%}%>"+LF);
						if(defrows>0) {
// writing default templates
							int arows = defrows;
							if(chapter>0&&(defrows>chapter||defrows<chapter))
								arows = chapter;
							buf.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+",fsColumns)%>"+LF);
						}
						pid = 70000;
						buf.append("<%"+LF);
						buf.append("//#may it be any columns"+LF);
						buf.append("//("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//("+pid+") programmer code end;"+LF);
						buf.append("%>"+LF);
						buf.append("<%"+LF);
						pid = 80000;
						buf.append("//#even if you need more rows"+LF);
						buf.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//#("+pid+") programmer code end;"+LF);
						buf.append("%>"+LF);
// end of <table>
						buf.append("</tbody>"+LF);
						buf.append("</table>"+LF);
// paging checker for detail screen
						if(chapter>0) {
							buf.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
							buf.append("<center>"+LF);
							if(limit>0) {
							buf.append("<%=PageUtility.createPageWithLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+","+limit+")%>"+LF);
							}
							else {
							buf.append("<%=PageUtility.createPageWithNoLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+")%>"+LF);
							}
							buf.append("</center>"+LF);
							buf.append("<%}%>"+LF);
						}
// progmmer part here
						buf.append("<%"+LF);
						pid = 90000;
						buf.append("//#any suggestion when it's over"+LF);
						buf.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//#("+pid+") programmer code end;"+LF);
						buf.append("}");
						if(defrows>0) {
// content checker
							int arows = defrows;
							if(chapter>0&&(defrows>chapter||defrows<chapter))
								arows = chapter;
							buf.append(" else {%>"+LF);
							buf.append("<%=PageUtility.createDefaultLines(1,"+arows+",fsColumns)%>"+LF);
							buf.append("</tbody>"+LF);
							buf.append("</table>"+LF);
// programmer here
							buf.append("<%"+LF);
							pid = 100000;
							buf.append("//#what would you like to do when you say nothing at all"+LF);
							buf.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
								if(pbuf!=null) buf.append(pbuf.toString());
								pidhat.remove(""+pid);
							}
							buf.append("//#("+pid+") programmer code end;"+LF);
							buf.append("}");
						}
						else {
// no lines displayed
							buf.append(" else {"+LF);
							pid = 100000;
							buf.append("//#what would you like to do when you say nothing at all"+LF);
							buf.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
								if(pbuf!=null) buf.append(pbuf.toString());
								pidhat.remove(""+pid);
							}
							buf.append("//#("+pid+") programmer code end;"+LF);
							buf.append("}");
						}
// end of scriplet block
						buf.append("}"+LF);
						buf.append("%>"+LF);
						return buf;
					}
				}
			}
			catch(Exception ex) { ex.printStackTrace(); }
		}
		return buf;
	}

}
