package com.fs.bean.tool;

import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.util.Hashtable;

public class Creator extends VersionAdapter implements Serializable {

    private static String LF;
    
    private int chapter = 0;
    private int limit = 0;
    private String target = null;
    private String formName = null;
    
    protected StringBuffer generateDetailScreenFromBean(Hashtable pidhat, Hashtable scrhat, String tagName, StringBuffer addonbuf1,
        boolean activityFlag, StringBuffer labelbuf) {
        if(scrhat == null) return null;
        System.out.println("generate detail screen from bean for "+tagName+" ...");
        formName = null;
        StringBuffer buf = null;
        //create form detail
        String beanName = (String)scrhat.get("bean");
        if(beanName!=null) {
            int pid = 10000;
            int i = 0;
            String formname = (String)scrhat.get("name");
            if(formname==null||formname.equals("")) formname = "detform"+(i+1);
            formName = formname;
            chapter = 0;
            limit = 0;
            try {
                chapter = Integer.parseInt((String)scrhat.get("chapter"));
            } catch(Exception ex) {}
            try {
                limit = Integer.parseInt((String)scrhat.get("limit"));
            } catch(Exception ex) {}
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
                    if(tw==null||tw.equals("")) tbuf.append(",0");
                    tbuf.append(","+th);
                }
                tbuf.append(")");
            }
            String controller = (String)scrhat.get("controller");
            if(controller==null||controller.trim().equals("")) {
                controller = getProgramName()+"_dc.jsp";
            }
            String defmode = (String)scrhat.get("defaultmode");
            if(defmode==null||defmode.trim().equals("")) defmode = "add";
            String addon = (String)scrhat.get("addontable");
            int defrows = 0;
            try {
                defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
            } catch(Exception ex) {}
            int totalcol = 0;
            try {
                //create instance
                Class cls = Class.forName(getPackage()+"."+beanName);
                if(cls!=null) {
                    Object object = cls.newInstance();
                    if(object instanceof BeanSchemaInterface) {
                        BeanSchemaInterface scm = (BeanSchemaInterface)object;
                        //create view to dislay result
                        ResultSetMetaData met = scm.getMetaData();
                        //create insert
                        buf = new StringBuffer();
                        StringBuffer buf1 = new StringBuffer();
                        String insert = (String)scrhat.get("insert");
                        String insclass = (String)scrhat.get("insertclass");
                        String instclass = (String)scrhat.get("instableclass");
                        String insrclass = (String)scrhat.get("insrowclass");
                        String inscclass = (String)scrhat.get("inscolclass");
                        if(instclass==null) instclass = "instableclass";
                        if(insrclass==null) insrclass = "insrowclass";
                        if(inscclass==null) inscclass = "inscolclass";
                        BeanInput hidden = new BeanInput("fsAction");
                        hidden.setTag("hidden");
                        hidden.setType("string");
                        String insformname = "fs_"+formname;
                        if(insert!=null&&!insert.equals("")) {
                            //begin print form
                            buf.append("<table cellspacing=\"0\"");
                            if(instclass!=null) buf.append(" class=\""+instclass+"\"");
                            buf.append(">"+LF);
                            buf.append("\t<form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\"");
                            if(target!=null&&!target.trim().equals("")) {
                                buf.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
                            }
                            buf.append(">"+LF);
                            //action mode flag
                            hidden.setCode(defmode);
                            String actstr = hidden.parseInput();
                            buf.append("\t\t"+actstr+LF);
                            if(activityFlag) {
                                hidden.setName("fsActivity");
                                actstr = hidden.parseInput("fsAccessor");
                                buf.append("\t\t"+actstr+LF);
                            }
                            if(chapter>0) {
                                hidden.setName("fsChapter");
                                hidden.setCode(chapter+"");
                                actstr = hidden.parseInput();
                                buf.append("\t\t"+actstr+LF);
                                hidden.setName("fsPage");
                                hidden.setCode(null);
                                actstr = hidden.parseInput("fsGlobal");
                                buf.append("\t\t"+actstr+LF);
                                if(limit>0) {
                                    hidden.setName("fsLimit");
                                    hidden.setCode(limit+"");
                                    actstr = hidden.parseInput();
                                    buf.append("\t\t"+actstr+LF);
                                }
                            }
                            if(target!=null&&!target.trim().equals("")) {
                                hidden.setName("fsTarget");
                                hidden.setCode(target);
                                actstr = hidden.parseInput();
                                buf.append("\t\t"+actstr+LF);
                            }
                            Hashtable bhat1 = new Hashtable();
                            bhat1.put("name","insertButton");
                            bhat1.put("type","submit");
                            bhat1.put("label",insert);
                            bhat1.put("action",defmode);
                            if(insclass!=null) bhat1.put("class",insclass);
                            BeanInput btn1 = new BeanInput(bhat1);
                            buf.append("\t<tr");
                            if(insrclass!=null) buf.append(" class=\""+insrclass+"\"");
                            buf.append(">"+LF);
                            buf.append("\t\t<td");
                            if(inscclass!=null) buf.append(" class=\""+inscclass+"\"");
                            buf.append(">"+LF);
                            buf.append("\t\t\t"+btn1.parseInput()+LF);
                            buf.append("\t\t</td>"+LF);
                            buf.append("\t</tr>"+LF);
                            pid = 20000;
                            //It is about the time that insert command to go
                            buf.append("<%"+LF);
                            buf.append("//#any action command controller right here waiting"+LF);
                            buf.append("//#("+pid+") programmer code begin;"+LF);
                            if(pidhat!=null) {	
                                StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                                if(pbuf!=null) buf.append(pbuf.toString());
                                pidhat.remove(pid+"");
                            }
                            buf.append("//#("+pid+") programmer code end;"+LF);
                            buf.append("%>"+LF);
                            //end print form
                            buf.append("\t</form>"+LF);
                            buf.append("</table>"+LF);
                        }
                        //begin print table
                        buf1.append("<table id=\"fsDetailTable");
                        buf1.append((i+1));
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
                        //print header
                        buf1.append("<tbody id=\"fsDetailTableBody");
                        buf1.append((i+1));
                        buf1.append("\">"+LF);
                        buf1.append("<tr");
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
                        if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
                            buf1.append("\t<th>#</th>"+LF);
                            totalcol++;
                        }
                        int ksz = met.getColumnCount();
                        for(int k=0; k<ksz; k++) {
                            String label = met.getColumnLabel(k+1);
                            if(label==null) label = "";
                            buf1.append("\t<th>");
                            buf1.append(label);
                            buf1.append("\t&nbsp;</th>"+LF);
                            totalcol++;
                        }
                        buf1.append("<%"+LF);
                        pid = 30000;
                        buf1.append("//#you've got a way to add header"+LF);	
                        buf1.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf1.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf1.append("//#("+pid+") programmer code end;"+LF);
                        buf1.append("%>"+LF);
                        buf1.append("</tr>"+LF);
                        pid = 10000;
                        //It is about the time that instruction to go
                        buf.append("<%"+LF);
                        buf.append("//#header awaiting we've got it going on"+LF);
                        buf.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//#("+pid+") programmer code end;"+LF);
                        buf.append("%>"+LF);
                        if(defrows>0) buf.append(buf1.toString());
                        buf.append("<%"+LF);
                        buf.append("{"+LF);
                        pid = 40000;
                        buf.append("//#initialize code begin standing still"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//#("+pid+") programmer code begin;"+LF);
                        buf.append("//#("+pid+") programmer code end;"+LF);
                        if(defrows>0) {
                            //declare local variable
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
                        //scriplet command
                        pid = 50000;
                        buf.append("\t//#assign value to variables what took you so long?"+LF);
                        buf.append("\t//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("\t//#("+pid+") programmer code end;"+LF);
                        if(defrows<=0) {
                            buf.append("%>"+LF);
                            buf.append(buf1.toString());
                            buf.append("<%"+LF);
                            buf.append("	int fsLines = 0;"+LF);
                        }
                        if(chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) {
                            buf.append("	int fsRows = 0;"+LF);
                        }
                        //declare row class variable
                        buf.append("	String fsRowclass = \"\";"+LF);
                        buf.append("	for(;"+bvar+".hasMoreElements();) {"+LF);
                        String abean = "fs"+beanName;
                        buf.append("		"+getPackage()+"."+beanName+" "+abean+" = ("+getPackage()+"."+beanName+")"+bvar+".nextElement();"+LF);
                        if(chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) {
                            buf.append("		fsRows++;"+LF);
                        }
                        if(chapter>0) {
                            //chapter support	
                            buf.append("		if(fsGlobal.getFsChapter()>0) {"+LF);
                            buf.append("			int fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
                            buf.append("			int fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
                            buf.append("			if(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
                            buf.append("			if((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
                            buf.append("		}"+LF);
                        }
                        buf.append("		if("+abean+"!=null) {"+LF);
                        buf.append("			fsLines++;"+LF);
                        //alternate row class
                        buf.append("			fsRowclass = \"odd\";"+LF);
                        buf.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
                        //scriplet command
                        pid = 60000;
                        buf.append("			//#increase instruction supreme"+LF);
                        buf.append("			//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("			//#("+pid+") programmer code end;"+LF);
                        buf.append("%>"+LF);
                        buf.append("<tr");
			if(rowclass!=null) {
                             buf.append(" class=\"");
                             buf.append("<%=fsRowclass%> ");
                             buf.append(rowclass);
                             buf.append("\"");
                        }
                        buf.append(">"+LF);
                        buf.append("	<form name=\""+formname+"\" method=\"post\"");
                        if(controller!=null&&!controller.trim().equals("")) {
                            buf.append(" action=\""+controller+"\"");
                        }
                        buf.append(">"+LF);
                        //action mode flag
                        hidden = new BeanInput("fsAction");
                        hidden.setTag("hidden");
                        hidden.setType("string");
                        hidden.setCode("edit");
                        String actstr = hidden.parseInput();
                        buf.append("	"+actstr+LF);
                        if(activityFlag) {
                            hidden.setName("fsActivity");
                            actstr = hidden.parseInput("fsAccessor");
                            buf.append("	"+actstr+LF);
                        }
                        if(chapter>0) {
                            hidden.setName("fsChapter");
                            hidden.setCode(chapter+"");
                            actstr = hidden.parseInput();
                            buf.append("	"+actstr+LF);
                            hidden.setName("fsPage");
                            hidden.setCode(null);
                            actstr = hidden.parseInput("fsGlobal");
                            buf.append("	"+actstr+LF);
                            if(limit>0) {
                                hidden.setName("fsLimit");
                                hidden.setCode(limit+"");
                                actstr = hidden.parseInput();
                                buf.append("	"+actstr+LF);
                            }
                        }
                        if(target!=null&&!target.trim().equals("")) {
                            hidden.setName("fsTarget");
                            hidden.setCode(target);
                            actstr = hidden.parseInput();
                            buf.append("		"+actstr+LF);
                        }
                        if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
                            buf.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
                        }
                        String colclass = (String)scrhat.get("colclass");
                        if(colclass==null) colclass = getDefault("columnclass");
                        int ksz1 = met.getColumnCount();
                        for(int k=0; k<ksz1; k++) {
                            String colname = met.getColumnName(k+1);
                            buf.append("	<td");
                            if(colclass!=null) {
                                buf.append(" class=\"");
                                buf.append(colclass);
                                buf.append("\"");
                            }
                            buf.append(">"+LF);
                            //detail command
                            BeanInput inf = new BeanInput(colname);
                            inf.setName(colname);
                            inf.setTag("hidden");
                            String code = "<%="+abean+".getFieldByName(\""+colname+"\").asUnicode()%>";
                            inf.setCode(code);
                            String instr = inf.parseInput();
                            buf.append("		"+instr+LF);
                            inf.setLabel(code);
                            instr = inf.parseLabel(null,null,"_detlabel");
                            buf.append("		"+instr+LF);
                            buf.append("	</td>"+LF);
                        }
                        if(controller!=null&&!controller.trim().equals("")) {
                            //command button
                            String editcls = (String)scrhat.get("editclass");
                            Hashtable bhat1 = new Hashtable();
                            bhat1.put("name","edit");
                            bhat1.put("type","submit");
                            bhat1.put("label","EDIT");
                            bhat1.put("action","view");
                            if(editcls!=null) bhat1.put("class",editcls);
                            BeanInput btn1 = new BeanInput(bhat1);
                            Hashtable bhat2 = new Hashtable();
                            bhat2.put("name","delete");
                            bhat2.put("type","submit");
                            bhat2.put("label","DELETE");
                            bhat2.put("action","delete");
                            String delcls = (String)scrhat.get("delclass");
                            if(delcls!=null) bhat2.put("class",delcls);
                            BeanInput btn2 = new BeanInput(bhat2);
                            buf.append("	<td>"+LF);
                            buf.append("		"+btn1.parseInput()+LF);
                            buf.append("	</td>"+LF);
                            buf.append("	<td>"+LF);
                            buf.append("		"+btn2.parseInput()+LF);
                            buf.append("	</td>"+LF);
                        }
                        buf.append("	</form>"+LF);
                        buf.append("</tr>"+LF);
                        buf.append("	<%}%>"+LF);
                        buf.append("<%}%>"+LF);
                        if(defrows>0) {
                            int arows = defrows;
                            if(chapter>0&&(defrows>chapter||defrows<chapter)) arows = chapter; //defaults limitation
                            buf.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+","+totalcol+")%>"+LF);
                        }
                        //scriplet command
                        pid = 70000;
                        buf.append("<%"+LF);
                        buf.append("//#may it be any columns"+LF);
                        buf.append("//("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//("+pid+") programmer code end;"+LF);
                        buf.append("%>"+LF);
                        buf.append("<%"+LF);
                        pid = 80000;
                        buf.append("//#even if you need more rows"+LF);
                        buf.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//#("+pid+") programmer code end;"+LF);
                        buf.append("%>"+LF);
                        buf.append("</tbody>"+LF);
                        buf.append("</table>"+LF);
                        //chapter section
                        if(chapter>0) {
                            buf.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
                            buf.append("<center>"+LF);
                            buf.append("	<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\">"+LF);
                            buf.append("		<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
                            buf.append("		<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
                            buf.append("		<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
                            if(limit>0) {
                                buf.append("		<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
                                buf.append("<%=PageUtility.createPageWithLimit(fsGlobal,fsRows)%>"+LF);
                            }else {
                                buf.append("<%=PageUtility.createPageWithNoLimit(fsGlobal,fsRows)%>"+LF);
                            }
                            buf.append("	</form>"+LF);
                            buf.append("</center>"+LF);
                            buf.append("<%}%>"+LF);
                        }
                        buf.append("<%"+LF);
                        pid = 90000;
                        buf.append("//#any suggestion when it's over"+LF);
                        buf.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//#("+pid+") programmer code end;"+LF);
                        buf.append("}");

                        if(defrows>0) {
                            int arows = defrows;
                            if(chapter>0&&(defrows>chapter||defrows<chapter)) arows = chapter;
                            buf.append(" else {%>"+LF);
                            buf.append("<%=PageUtility.createDefaultLines(1,"+arows+","+totalcol+")%>"+LF);
                            buf.append("</tbody>"+LF);
                            buf.append("</table>"+LF);
                            buf.append("<%"+LF);
                            pid = 100000;
                            buf.append("//#what would you like to do when you say nothing at all"+LF);
                            buf.append("//#("+pid+") programmer code begin;"+LF);
                            if(pidhat!=null) {	
                                StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                                if(pbuf!=null) buf.append(pbuf.toString());
                                pidhat.remove(pid+"");
                            }
                            buf.append("//#("+pid+") programmer code end;"+LF);
                            buf.append("}");
                        }else {
                            buf.append(" else {"+LF);
                            pid = 100000;
                            buf.append("//#what would you like to do when you say nothing at all"+LF);
                            buf.append("//#("+pid+") programmer code begin;"+LF);
                            if(pidhat!=null) {	
                                StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                                if(pbuf!=null) buf.append(pbuf.toString());
                                pidhat.remove(pid+"");
                            }
                            buf.append("//#("+pid+") programmer code end;"+LF);
                            buf.append("}");
                        }

                        buf.append("}"+LF);//close the outer block
                        buf.append("%>"+LF);
                        return buf;
                    }
                }
            }catch(Exception ex) {
                ex.printStackTrace();
            }
        }
        return buf;
    }
    
}
