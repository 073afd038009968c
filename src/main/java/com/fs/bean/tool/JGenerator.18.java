package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface,Serializable 
{

	private static String LF;

	Vector sublist = null;

	private int chapter = 0;
	private int limit = 0;
	private String target = null;
	private boolean gridEntryFlag = false;
	private String formName = null;

	private class KeyPair 
	{
		public String key;
		public String value;
		public String editor;
		public String align = "left";
		public String sorting = "str";
		public BeanInput input;

		public KeyPair(String key,String value,String editor) 
		{
			this.key = key;
			this.value = value;
			this.editor = editor;
			if("date".equalsIgnoreCase(editor)) sorting = "date";
			if("float".equalsIgnoreCase(editor)) sorting = "int";
		}

	}
	protected StringBuffer generateDetailGridScreen(Hashtable pidhat,Hashtable jshat,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,
		String mainTarget,boolean activityFlag,
		String mainPage,StringBuffer labelbuf,String mainFormName,Hashtable fieldHat,
		Map labelMap,StringBuffer grdbuf1,StringBuffer grdbuf2,StringBuffer grdbuf3,StringBuffer grdbuf4,
		Map gidhat,boolean subgridflag) throws Exception
	{

		if(scrlist==null) return null;
		formName = null;
		StringBuffer outbuf = null;
		this.chapter = 0;
		this.limit = 0;

		int pid = 10000;

		if(scrlist.size()>0) {

	gridEntryFlag = false;

	System.out.println("generate page ... "+tagName);
	Hashtable scrhat = null;
	Vector scrvec = null;
	String tclass = null;
	String thclass = null;
	Hashtable fnamehat = new Hashtable();
	int i = 0;

		scrhat = (Hashtable)scrlist.elementAt(i);
		if(scrhat==null) return outbuf;

		setDetailTitle((String)scrhat.get("title"));
		setDetailBean((String)scrhat.get("bean"));

		scrvec = (Vector)scrhat.get(tagName);
		if(scrvec==null) return outbuf;

		String gridname = "gridbox";
		if(scrhat.get("gridname")!=null) gridname = (String)scrhat.get("gridname");
		String formname = (String)scrhat.get("name");
		if(formname==null||formname.equals("")) formname = "detform"+(i+1);
		formName = formname;

		try {
		    this.chapter = Integer.parseInt((String)scrhat.get("chapter"));
		} catch(Exception ex) { } /** use default **/
		try {
		    this.limit = Integer.parseInt((String)scrhat.get("limit"));
		} catch(Exception ex) { } /** use default **/
		String grouper = (String)scrhat.get("grouper");
		this.target = (String)scrhat.get("target");
		String seqnoflag = (String)scrhat.get("seqno");

		StringBuffer tbuf = new StringBuffer();
		if(this.target!=null&&!this.target.trim().equals("")) {

		    String tw = (String)scrhat.get("targetwidth");
		    String th = (String)scrhat.get("targetheight");
		    if(target.equalsIgnoreCase("true")) this.target = getProgramName()+tagName+"window";

		    tbuf.append("luanchWindow('"+this.target+"'");
		    if(tw!=null&&!tw.equals("")) { 
			tbuf.append(","+tw);
		    }
		    if(th!=null&&!th.equals("")) { 
			if(tw==null||tw.equals("")) tbuf.append(",0");
			tbuf.append(","+th);
		    }
		    tbuf.append(")");
		}

		String insert = (String)scrhat.get("insert");
		String insclass = (String)scrhat.get("insertclass");
		String instclass = (String)scrhat.get("instableclass");
		String insrclass = (String)scrhat.get("insrowclass");
		String inscclass = (String)scrhat.get("inscolclass");
		if(instclass==null) instclass = "instableclass";
		if(insrclass==null) insrclass = "insrowclass";
		if(inscclass==null) inscclass = "inscolclass";

		String addon = (String)scrhat.get("addontable");
		String defmode = (String)scrhat.get("defaultmode");
		if(defmode==null||defmode.trim().equals("")) defmode = "add";
		int defrows = 0;
		try {
		    defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
		} catch(Exception ex) { }

		outbuf = new StringBuffer();
		if(!subgridflag) {
		    outbuf.append("<input type=\"button\" name=\"fsInsertButton\" value=\"Add\" class=\"buttoninsert\" onclick=\"fsAddRecord()\"></input>"+LF);
		    outbuf.append("<input type=\"button\" name=\"fsRemoveButton\" value=\"Delete\" class=\"buttonremove\" onclick=\"fsDeleteRecord()\"></input>"+LF);
		    outbuf.append("<input type=\"button\" name=\"fsPostButton\" value=\"Post\" class=\"buttonsave\" onclick=\"fsPostRecords()\"></input>"+LF);
		}

		StringBuffer buf1 = new StringBuffer();
		StringBuffer buf2 = new StringBuffer();
		StringBuffer buf3 = new StringBuffer();

		StringBuffer buf8 = new StringBuffer();

		String insformname = "fs_"+formname;
		BeanInput binput = null;
		boolean found = false;
		boolean iflag = false;
		int totalcol = 0;

		if(scrvec.size()>0) {

		    StringBuffer buf4 = new StringBuffer();
		    StringBuffer buf5 = new StringBuffer();
		    StringBuffer buf6 = new StringBuffer();

		    int j=0;
		    if(grouper!=null&&!grouper.trim().equals("")) {
			buf5.append("<fieldset class=\"fstclass\">"+LF);
			buf5.append("<legend>"+grouper+"</legend>"+LF);
		    }
		    buf5.append("<table cellspacing=\"0\">"+LF);

		    for(int jsz = scrvec.size();j<jsz;j++) {

			Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
			if(rowhat==null) continue;
			Vector rowvec = (Vector)rowhat.get("action");
			if(rowvec==null) continue;

			found = true;
			buf5 = new StringBuffer();

			String rowclass = (String)rowhat.get("rowclass");
			String colclass = (String)rowhat.get("colclass");
			if(rowclass==null) rowclass = this.getDefault("rowclass");
			if(colclass==null) colclass = this.getDefault("columnclass");
			tclass = (String)rowhat.get("dclass");
			if(tclass==null) tclass = this.getDefault("tableclass");

			if(grouper!=null&&!grouper.trim().equals("")) { /**output table grouper **/
			    buf5.append("<fieldset class=\"fstclass\">"+LF);
			    buf5.append("<legend>"+grouper+"</legend>"+LF);
			}
			buf5.append("<table cellspacing=\"0\"");
			if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
			if(addon!=null&&!addon.trim().equals("")) buf5.append(" "+addon);
			buf5.append(">"+LF);
			buf5.append("<tr><td>"+LF);

			buf4.append("\t<tr");
			if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
			buf4.append(">"+LF);

			for(int k=0,ksz = rowvec.size();k<ksz;k++) {

			    Hashtable inhat = (Hashtable)rowvec.elementAt(k);
			    String xmltag = (String)inhat.get("XMLTAG");
			    if(xmltag!=null&&xmltag.equals("bypass")) {
				String xmlbypass = (String)inhat.get("XMLBYPASS");
				if(xmlbypass!=null) buf4.append(xmlbypass+LF);
				continue;
			    }
			    BeanInput inf = new BeanInput(inhat);
			    if(inf==null) continue;

			    int type = inf.getActionType();
			    if(type==99) {

				String instr = inf.parseInput();
				buf4.append("\t<td");
				if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
				buf4.append(">"+LF);
				buf4.append("\t\t"+instr+LF);
				buf4.append("\t</td>"+LF);

			    } else if(type==97) {
				if(!inf.isActionTag()) continue;
				String instr = inf.parseInput();
				buf4.append("\t<td");
				if(colclass!=null) {
				    buf4.append(" class=\"");
				    buf4.append(colclass);
				    buf4.append("\"");
				}
				buf4.append(">"+LF);
				buf4.append("\t\t\t"+instr+LF);
				buf4.append("\t</td>"+LF);
			    }
			}
			buf4.append("\t</tr>"+LF);
			break;
		    }

		    if(found) {

		    iflag = true;
		    binput = new BeanInput("fsAction");
		    binput.setTag("hidden");
		    binput.setType("string");
		    String actstr;

		    buf1.append(buf5.toString());
		    buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
		    if(target!=null&&!target.trim().equals("")) buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
		    buf1.append(">"+LF);

		    binput.setCode(defmode);
		    actstr = binput.parseInput();
		    buf1.append("\t"+actstr+LF);
		    binput.setCode(null);

		    if(activityFlag) {

			binput.setName("fsActivity");
			actstr = binput.parseInput("fsAccessor");
			buf1.append("\t"+actstr+LF);
		    }

		    if(sublist.size()>0) {

			binput.setName("fsMode");
			binput.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);
		    }

		    if(this.chapter>0) {

			binput.setName("fsChapter");
			binput.setCode(""+this.chapter);
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);

			binput.setName("fsPage");
			binput.setCode(null);
			actstr = binput.parseInput("fsGlobal");
			buf1.append("\t"+actstr+LF);

			if(limit>0) {

			    binput.setName("fsLimit");
			    binput.setCode(""+this.limit);
			    actstr = binput.parseInput();
			    buf1.append("\t"+actstr+LF);
			}
		    }

		    if((target!=null&&!target.trim().equals(""))||(mainTarget!=null&&!mainTarget.trim().equals(""))) {

			binput.setName("fsTarget");
			binput.setCode(target!=null&&!target.trim().equals("")?target:mainTarget);
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);
		    }

		    pid = 120000;
		    buf1.append("<%"+LF);
		    buf1.append("//#try to control this action yourself"+LF);
		    buf1.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf1.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf1.append("//#("+pid+") programmer code end;"+LF);
		    buf1.append("%>"+LF);

		    buf1.append(buf4.toString());

		    pid = 130000;
		    buf1.append("<%"+LF);
		    buf1.append("//#try to control this action yourself"+LF);
		    buf1.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf1.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf1.append("//#("+pid+") programmer code end;"+LF);
		    buf1.append("%>"+LF);

		    } else if(insert!=null&&!insert.equals("")) {

		    iflag = true;
		    binput = new BeanInput("fsAction");
		    binput.setTag("hidden");
		    binput.setType("string");
		    String actstr;

		    if(grouper!=null&&!grouper.trim().equals("")) {
			buf1.append("<fieldset class=\"fstclass\">"+LF);
			buf1.append("<legend>"+grouper+"</legend>"+LF);
		    }
		    buf1.append("<table cellspacing=\"0\"");
		    if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
		    buf1.append(">"+LF);
		    buf1.append("<tr><td>"+LF);
		    buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
		    if(target!=null&&!target.trim().equals("")) buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
		    buf1.append(">"+LF);

		    binput.setCode(defmode);
		    actstr = binput.parseInput();
		    buf1.append("\t"+actstr+LF);
		    binput.setName("fsMode");
		    binput.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
		    actstr = binput.parseInput();
		    buf1.append("\t"+actstr+LF);
		    binput.setCode(null);

		    if(activityFlag) {

			binput.setName("fsActivity");
			actstr = binput.parseInput("fsAccessor");
			buf1.append("\t"+actstr+LF);
		    }

		    if(this.chapter>0) {

			binput.setName("fsChapter");
			binput.setCode(""+this.chapter);
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);

			binput.setName("fsPage");
			binput.setCode(null);
			actstr = binput.parseInput("fsGlobal");
			buf1.append("\t"+actstr+LF);
			if(limit>0) {

			    binput.setName("fsLimit");
			    binput.setCode(""+this.limit);
			    actstr = binput.parseInput();
			    buf1.append("\t"+actstr+LF);
			}
		    }

		    if((target!=null&&!target.trim().equals(""))||(mainTarget!=null&&!mainTarget.trim().equals(""))) {

			binput.setName("fsTarget");
			binput.setCode(target!=null&&!target.trim().equals("")?target:mainTarget);
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);
		    }

		    Hashtable bhat1 = new Hashtable();
		    bhat1.put("name","insertButton");
		    bhat1.put("type","submit");
		    bhat1.put("label",insert);
		    bhat1.put("action",defmode);
		    if(insclass!=null) bhat1.put("class",insclass);
		    BeanInput btn1 = new BeanInput(bhat1);

		    buf1.append("\t<tr");
		    if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
		    buf1.append(">"+LF);
		    buf1.append("\t\t<td");
		    if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
		    buf1.append(">"+LF);
		    buf1.append("\t\t\t"+btn1.parseInput()+LF);
		    buf1.append("\t\t</td>"+LF);
		    buf1.append("\t</tr>"+LF);
		    } 

		    if(!iflag) { if(grouper!=null&&!grouper.trim().equals("")) { buf6.append("<fieldset class=\"fstclass\">"+LF); buf6.append("<legend>"+grouper+"</legend>"+LF); } }

		    buf6.append("<table id=\"fsDetailTable"+(i+1)+"\"");

		    String tclassd = (String)scrhat.get("detclass");
		    if(tclassd==null) tclassd = (String)scrhat.get("class");
		    if(tclassd==null) tclassd = this.getDefault("detailtableclass");
		    if(tclassd!=null) { buf6.append(" class=\""); buf6.append(tclassd); buf6.append("\""); }
		    String addont = (String)scrhat.get("addondettable");
		    if(addont==null) addont = addon;
		    if(addont!=null&&!addont.trim().equals("")) buf6.append(" "+addont);
		    buf6.append(" cellspacing=\"0\"");
		    buf6.append(">"+LF);

		    buf6.append("<tbody id=\"fsDetailTableBody"+(i+1)+"\">"+LF);

		    buf6.append("<tr");
		    String headclass = (String)scrhat.get("headclass");
		    String rowclass = (String)scrhat.get("rowclass");
		    if(rowclass==null) rowclass = this.getDefault("rowclass");
		    if(headclass==null) headclass = rowclass;
		    if(headclass!=null) { buf6.append(" class=\""); buf6.append(headclass); buf6.append("\""); }
		    buf6.append(">"+LF);

		    thclass = (String)scrhat.get("thclass");
		    if(thclass==null) thclass = "dhclass";

		    if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
			String labeltag = BeanInput.parseLabelTag("#","seqno_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
			labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
			buf6.append("\t<th class=\""+thclass+"\" columnname=\"seqno\">"+labeltag+"</th>"+LF);
			totalcol++;
		    }

		    if(labelMap==null) labelMap = new TreeMap();
		    boolean orderFlag = false;
		    int index = 0;

		    for(int j1=0,jsz1=scrvec.size();j1<jsz1;j1++) {

			Hashtable rowhat = (Hashtable)scrvec.elementAt(j1);
			if(rowhat==null) continue;

			Vector rowvec = (Vector)rowhat.get("input");
			String order = (String)rowhat.get("order");

			if(order!=null&&order.trim().equals("true")) orderFlag = true;

			if(rowvec!=null) {

			    String showcol = (String)rowhat.get("show");
			    if(showcol!=null&&showcol.equalsIgnoreCase("false")) continue;
			    String hiding = (String)rowhat.get("hidden");
			    boolean hflag = (hiding!=null&&hiding.equalsIgnoreCase("true"))?true:false;
			    String grouping = (String)rowhat.get("grouping");
			    String ialign = (String)rowhat.get("itemalign");

			    boolean gflag = (grouping==null||!grouping.equalsIgnoreCase("false"))?true:false;
			    if(gflag&&!hflag) buf6.append("\t<th class=\""+thclass+"\">");
			    boolean bflag = false;

			    for(int k=0,ksz = rowvec.size();k<ksz;k++) {

				Hashtable inhat = (Hashtable)rowvec.elementAt(k);
				String xmltag = (String)inhat.get("XMLTAG");
				if(xmltag!=null&&xmltag.equals("bypass")) continue;
				BeanInput inf = new BeanInput(inhat);
				if(inf==null) continue;

				String hide = (String)inf.get("hidden");
				if(hide!=null&&hide.equalsIgnoreCase("true")) {

				    bflag = true;
				    fnamehat.put(inf.getName(),inf.getName());
				    continue;
				}

				String showing = (String)inf.get("show");
				if(showing!=null&&showing.equalsIgnoreCase("false")) continue;

				if(inf.getActionType()!=99&&fnamehat.get(inf.getName())==null) {

				String label = inf.getLabel();
				String htitle = (String)inf.get("title");
				if(htitle!=null&&!htitle.trim().equals("")) label = htitle;
				else if(label==null||label.trim().equals("")) {
				    if(inf.get("caption")!=null) label = (String)inf.get("caption");
				}

				KeyPair kp = new KeyPair(inf.getName(),label,inf.getEditor());
				kp.input = inf;
				if(ialign!=null&&!ialign.trim().equals("")) kp.align = ialign;
				labelMap.put(new Integer(index++),kp);

				String fieldset = (String)rowhat.get("fieldset");
				if(fieldset!=null&&!fieldset.trim().equals("")) label = fieldset;

				if(order!=null&&order.trim().equals("true")) {

				if(!gflag) {

				buf6.append("\t<th class=\""+thclass+"\" columnname=\""+kp.key+"\">");
				}

				buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
				if(this.chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
				String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
				labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
				buf6.append("\">"+labeltag+"</a>");
				if(!gflag) { buf6.append("</th>"+LF); totalcol++; }
				bflag = true;

				} else {

				if(!gflag) buf6.append("\t<th class=\""+thclass+"\" columnname=\""+kp.key+"\">");

				String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
				labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
				buf6.append(labeltag);
				if(!gflag) { buf6.append("</th>"+LF); totalcol++; }
				bflag = true;
				}

				}

				fnamehat.put(inf.getName(),inf.getName());
			    }

			    if(!bflag) buf6.append("&nbsp;");
			    if(gflag&&!hflag) { buf6.append("</th>"+LF); totalcol++; }
			}
		    }

		    pid = 30000;
		    buf6.append("<%"+LF);
		    buf6.append("//#you've got a way to add header"+LF);
		    buf6.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf6.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf6.append("//#("+pid+") programmer code end;"+LF);
		    buf6.append("%>"+LF);

		    buf6.append("</tr>"+LF);

		    if(defrows>0) buf2.append(buf6.toString());
		    buf2.append("<%"+LF);
		    buf2.append("{"+LF);
		    pid = 40000;
		    buf2.append("//#initialize code begin standing still"+LF);
		    buf2.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf2.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf2.append("//#("+pid+") programmer code end;"+LF);

		    if(defrows>0) buf2.append("int fsLines = 0;"+LF);
		    String belement = "elements";
		    String bvar = "fsElements";

		    if(tagName.equals("master")) { belement = "masters"; bvar = "fsMasters";	}
		    buf2.append("int fsSizing = fs"+mainBeanName+".size();"+LF);
		    buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
		    buf2.append("if("+bvar+"!=null) { "+LF);

		    pid = 50000;
		    buf2.append("	//#assign value to variables what took you so long?"+LF);
		    buf2.append("	//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf2.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf2.append("	//#("+pid+") programmer code end;"+LF);

		    if(orderFlag) {
			buf2.append("	String fsSorter = request.getParameter(\"fsSorter\");"+LF);
			buf2.append("	if(fsSorter!=null) {"+LF);
			buf2.append("		fs"+mainBeanName+".sort(fsSorter);"+LF);

			if(this.chapter>0) {

			    if(isNewCored()) buf2.append("		fsGlobal.obtainPage(request);"+LF);
			    else buf2.append("		fsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF);
			}
			buf2.append("	}"+LF);
		    }

		    if(defrows<=0) { buf2.append("%>"+LF); buf2.append(buf6.toString()); buf2.append("<%"+LF); buf2.append("	int fsLines = 0;"+LF); }
		    if(this.chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) buf2.append("	int fsRows = 0;"+LF);
		    buf2.append("	String fsRowclass = \"\";"+LF);
		    buf2.append("	for(;"+bvar+".hasMoreElements();) {"+LF);

		    String abean = "fs"+this.getDetailBean();
		    buf2.append("		"+this.getPackage()+"."+this.getDetailBean()+" "+abean+" = ("+this.getPackage()+"."+this.getDetailBean()+")"+bvar+".nextElement();"+LF);

		    if(this.chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) buf2.append("		fsRows++;"+LF);

		    if(this.chapter>0) {

			if(isNewCored()) buf2.append("		if(fsGlobal.nextChapter(fsRows,fsSizing)) continue;"+LF);
			else {

			buf2.append("		if(fsGlobal.getFsChapter()>0) {"+LF);
			buf2.append("			int fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
			buf2.append("			int fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
			buf2.append("			if(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
			buf2.append("			if((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
			buf2.append("		}"+LF);
			}
		    }

		    buf2.append("		if("+abean+"!=null) {"+LF);
		    buf3.append("			fsLines++;"+LF);
		    buf3.append("			fsRowclass = \"odd\";"+LF);
		    buf3.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
		    pid = 60000;
		    buf3.append("			//#increase instruction supreme"+LF);
		    buf3.append("			//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf3.append("			//#("+pid+") programmer code end;"+LF);
		    buf3.append("%>"+LF);

		    buf8.append("<tr");
		    if(rowclass!=null) { buf8.append(" class=\""); buf8.append("<%=fsRowclass%> "); buf8.append(rowclass); buf8.append("\""); }
		    buf8.append(">"+LF);
		    buf8.append("	<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
		    if(target!=null&&!target.trim().equals("")) buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
		    buf8.append(">"+LF);

		    binput = new BeanInput("fsAction");
		    binput.setTag("hidden");
		    binput.setType("string");
		    binput.setCode("edit");

		    String actstr;
		    actstr = binput.parseInput();
		    buf8.append("	"+actstr+LF);
		    binput.setCode(null);

		    if(activityFlag) {

			binput.setName("fsActivity");
			actstr = binput.parseInput("fsAccessor");
			buf8.append("	"+actstr+LF);
		    }

		    if(this.chapter>0) {

			binput.setName("fsChapter");
			binput.setCode(""+this.chapter);
			actstr = binput.parseInput();
			buf8.append("	"+actstr+LF);

			binput.setName("fsPage");
			binput.setCode(null);
			actstr = binput.parseInput("fsGlobal");
			buf8.append("	"+actstr+LF);

			if(limit>0) {

			    binput.setName("fsLimit");
			    binput.setCode(""+this.limit);
			    actstr = binput.parseInput();
			    buf8.append("	"+actstr+LF);
			}
		    }

		    if((target!=null&&!target.trim().equals(""))||(mainTarget!=null&&!mainTarget.trim().equals(""))) {

			binput.setName("fsTarget");
			binput.setCode(target!=null&&!target.trim().equals("")?target:mainTarget);
			actstr = binput.parseInput();
			buf8.append("	"+actstr+LF);
		    }

		    if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
			buf8.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
		    }

		    fnamehat.clear();

		    for(int j1=0,jsz1=scrvec.size();j1<jsz1;j1++) {

			Hashtable rowhat = (Hashtable)scrvec.elementAt(j1);
			if(rowhat==null) continue;

			Vector rowvec = (Vector)rowhat.get("input");
			if(rowvec==null) continue;
			String showcol = (String)rowhat.get("show");
			String grouping = (String)rowhat.get("grouping");
			boolean gflag = (grouping==null||!grouping.equalsIgnoreCase("false"))?true:false;

			String colclass = (String)rowhat.get("dcolclass");
			if(colclass==null) colclass = this.getDefault("columnclass");
			String ialign = (String)rowhat.get("itemalign");
			StringBuffer abuf = new StringBuffer();
			boolean hideflag = false;

			for(int k=0,ksz = rowvec.size();k<ksz;k++) {

			    Hashtable inhat = (Hashtable)rowvec.elementAt(k);
			    String xmltag = (String)inhat.get("XMLTAG");
			    if(xmltag!=null&&xmltag.equals("bypass")) continue;

			    BeanInput inf = new BeanInput(inhat);
			    if(inf==null) continue;

			    hideflag = false;
			    String hide = (String)inf.get("hidden");
			    if(hide!=null&&hide.equalsIgnoreCase("true")) {

				hideflag = true;
				BeanInput hinput = new BeanInput();
				hinput.setTag("hidden");
				hinput.setType("string");
				hinput.setName(inf.getName());
				String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
				buf2.append("			"+bstr+LF);
				String code = "<%=fs_"+inf.getName()+"%>";
				hinput.setCode(code);
				String astr = hinput.parseInput();
				abuf.append("	"+astr+LF);

			    } else {

			    boolean display = true;
			    String showing = (String)inf.get("show");
			    if(showing!=null&&showing.equalsIgnoreCase("false")) display = false;

			    int type = inf.getActionType();
			    if(type==99) {

				String instr = inf.parseInput();
				// a hidden column skips the rest of this item
				if(showcol!=null&&showcol.equalsIgnoreCase("false")) continue;
				if(display) abuf.append("		"+instr+LF);

			    } else if(type==98) {

				/** only once for main form**/
				if(fnamehat.get(inf.getName())==null) {

				String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
				buf2.append("			"+bstr+LF);
				String code = "<%=fs_"+inf.getName()+"%>";

				String astr = inf.parseInput(null,true);
				buf1.append("	"+astr+LF);

				inf.setCode(code);
				String instr = inf.parseInput(null,true);
				if(showcol!=null&&showcol.equalsIgnoreCase("false")) buf8.append("	"+instr+LF);
				else {

				abuf.append("		"+instr+LF);
				if(display) abuf.append("		"+code+LF);
				}

				}

			    } else if(type==97&&fnamehat.get(inf.getName())==null) {

				/** only once for main form**/
				binput.setName(inf.getName());
				binput.setTag("hidden");
				binput.setCode(null);

				String astr = binput.parseInput();
				buf1.append("	"+astr+LF);

				String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
				buf2.append("			"+bstr+LF);
				String code = "<%=fs_"+inf.getName()+"%>";

				binput.setCode(code);
				String instr = binput.parseInput();
				if(showcol!=null&&showcol.equalsIgnoreCase("false")) buf8.append("	"+instr+LF);
				else {

				abuf.append("		"+instr+LF);

				if(display) {

				inf.setLabel(code);
				boolean required = inf.isRequired();
				inf.setRequired(false);

				if(inf.getTag().equals("checkbox")) {

				Hashtable bhat = new Hashtable();
				bhat.put("value",inf.get("value"));
				bhat.put("caption"," ");
				if(inf.get("boxclick")!=null) bhat.put("onclick",inf.get("boxclick"));
				bhat.put("tagid",inf.getName()+"_box");
				BeanInput box = new BeanInput(bhat);
				box.setName(inf.getName()+"_box");
				box.setTag(inf.getTag());
				box.setCode(code);
				instr = box.parseInput();

				} else if(inf.getAction()!=null&&!inf.getAction().equals("")) {

				String addonclick = (String)inhat.get("addonclick");
				if(addonclick==null) inhat.put("addonclick","submit();");
				instr = inf.parseAnchor(null,null,"_detlabel");
				if(addonclick==null) inhat.remove("addonclick");

				} else {

				instr = inf.parseLabel(null,null,"_detlabel");
				}
				abuf.append("		"+instr+LF);
				inf.setRequired(required);
				}

				}
			    }
			    }

			    fnamehat.put(inf.getName(),inf.getName());

			    if(!gflag&&!abuf.toString().equals("")) { 
				if(!hideflag) {

				    buf8.append("	<td"); 
				    if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); } 
				    if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
				    buf8.append(">"+LF); 
				    buf8.append(abuf.toString()); buf8.append("	</td>"+LF); 
				} else { buf8.append(abuf.toString()); }
				abuf = new StringBuffer();
			    }
			}

			if(gflag&&!abuf.toString().equals("")) { 
				if(!hideflag) {

				    buf8.append("	<td"); 
				    if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); } 
				    if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
				    buf8.append(">"+LF); 
				    buf8.append(abuf.toString()); buf8.append("	</td>"+LF); 
				} else { buf8.append(abuf.toString()); }
			}
		    }

		    buf3.append(buf8.toString());
		    buf3.append("<%"+LF);

		    pid = 70000;
		    buf3.append("//#may it be any columns"+LF);
		    buf3.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf3.append("//#("+pid+") programmer code end;"+LF);
		    buf3.append("%>"+LF);

		    buf3.append("	</form>"+LF);
		    buf3.append("</tr>"+LF);
		    buf3.append("	<%}%>"+LF);
		    buf3.append("<%}%>"+LF);

		    if(defrows>0) {

			int arows = defrows;
			if(chapter>0&&(defrows>chapter||defrows<chapter)) arows = chapter;

			buf3.append("<%int fsDefaultLines = "+arows+";"+LF);
			buf3.append("for(fsLines++;fsLines<=fsDefaultLines;fsLines++) {"+LF);
			buf3.append("	fsRowclass = \"odd\";"+LF);
			buf3.append("	if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
			buf3.append("%>"+LF);

			buf3.append("<tr");
			if(rowclass!=null) { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
			buf3.append(">"+LF);
			buf3.append("	<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
			buf3.append("	<td>&nbsp;</td>"+LF);
			buf3.append("	<%}%>"+LF);

			buf3.append("</tr>"+LF);
			buf3.append("<%}%>"+LF);
		    }

		    buf3.append("<%"+LF);
		    pid = 80000;
		    buf3.append("//#even if you need more rows"+LF);
		    buf3.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf3.append("//#("+pid+") programmer code end;"+LF);
		    buf3.append("%>"+LF);

		    buf3.append("</tbody>"+LF);
		    buf3.append("</td></tr>"+LF);
		    buf3.append("</table>"+LF);
		    if(grouper!=null&&!grouper.trim().equals("")) buf3.append("</fieldset>"+LF);

		    if(this.chapter>0) {

			if(isNewCored()) buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
			else buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
			buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
			buf3.append("	<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\" autocomplete=\"off\">"+LF);
			buf3.append("	<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
			buf3.append("	<center>"+LF);

			buf3.append("		<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
			buf3.append("		<input type=\"hidden\" name=\"fsChapter\" value=\""+this.chapter+"\"></input>"+LF);
			buf3.append("		<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);

			if((target!=null&&!target.trim().equals(""))||(mainTarget!=null&&!mainTarget.trim().equals(""))) {

			String atarget = target!=null&&!target.trim().equals("")?target:mainTarget;
			buf3.append("		<input type=\"hidden\" name=\"fsTarget\" value=\""+atarget+"\"></input>"+LF);
			}

			if(activityFlag) {

			binput.setCode(null);
			binput.setName("fsActivity");
			actstr = binput.parseInput("fsAccessor");
			buf3.append("		"+actstr+LF);
			}

			if(limit>0) {

			    buf3.append("		<input type=\"hidden\" name=\"fsLimit\" value=\""+this.limit+"\"></input>"+LF);
			}

			buf3.append("	<%int fsPageNumber = 0;"+LF);
			if(limit>0) {
			buf3.append("	int fsPageNo = 0;"+LF);
			buf3.append("	int fsTotalPage = 0;"+LF);
			buf3.append("	if(fsGlobal.getFsLimit()>0) {"+LF);
			buf3.append("		fsTotalPage = fsRows / fsGlobal.getFsLimit();"+LF);
			buf3.append("		if((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;"+LF);
			buf3.append("		if(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>"+LF);
			buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='1'; submit()\">|&lt;</A>"+LF);
			buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
			buf3.append("		<%}"+LF);
			buf3.append("	}"+LF);
			}
			buf3.append("	for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {"+LF);
			buf3.append("		fsPageNumber++;"+LF);

			if(limit>0) {

			buf3.append("		if(fsGlobal.getFsLimit()>0) {"+LF);
			buf3.append("			if(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;"+LF);
			buf3.append("			fsPageNo++;"+LF);
			buf3.append("			if(fsGlobal.getFsLimit()<fsPageNo) {%>"+LF);
			buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
			buf3.append("				<%break;"+LF);
			buf3.append("			}"+LF);
			buf3.append("		}"+LF);
			}

			buf3.append("		String fsStyle = \"\";"+LF);
			buf3.append("		if(fsGlobal.getFsPage()==fsPageNumber) fsStyle = \"style='text-decoration:underline;'\";"+LF);
			buf3.append("	%>"+LF);

			buf3.append("		<A HREF=\"#\" <%=fsStyle%> onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
			buf3.append("	<%}%>"+LF);

			if(limit>0) {

			buf3.append("	<%if(fsGlobal.getFsLimit()<fsPageNo) {"+LF);

			buf3.append("		fsPageNumber = 0;"+LF);
			buf3.append("		for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) fsPageNumber++; %>"+LF);
			buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;|</A>"+LF);
			buf3.append("	<%}%>"+LF);
			}

			buf3.append("	</center>"+LF);
			buf3.append("	</td></tr>"+LF);
			buf3.append("	</form>"+LF);
			buf3.append("</table>"+LF);
			buf3.append("<%}%>"+LF);
		    }

		    buf3.append("<%"+LF);
		    pid = 90000;
		    buf3.append("//#any suggestion when it's over"+LF);
		    buf3.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf3.append("//#("+pid+") programmer code end;"+LF);
		    buf3.append("}");

		    if(defrows>0) {

			int arows = defrows;

			if(chapter>0&&(defrows>chapter||defrows<chapter)) {

			arows = chapter;
			}

			buf3.append(" else {"+LF);

			buf3.append("	for(int i=0;i<"+arows+";i++) {"+LF);
			buf3.append("		String fsRowclass = \"odd\";"+LF);
			buf3.append("		if((i%2)==0) fsRowclass = \"event\";%>"+LF);

			buf3.append("<tr");
			if(rowclass!=null) { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
			buf3.append(">"+LF);
			buf3.append("		<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);

			buf3.append("	<td>&nbsp;</td>"+LF);
			buf3.append("		<%}%>"+LF);

			buf3.append("	<%}%>"+LF);

			buf3.append("</tbody>"+LF);
			buf3.append("</td></tr>"+LF);
			buf3.append("</table>"+LF);
			if(grouper!=null&&!grouper.trim().equals("")) buf3.append("</fieldset>"+LF);

			buf3.append("<%"+LF);
			pid = 100000;
			buf3.append("//#what would you like to do when you say nothing at all"+LF);
			buf3.append("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
			}
			buf3.append("//#("+pid+") programmer code end;"+LF);
			buf3.append("}");

		    } else { buf3.append(" else {"+LF); 
		    pid = 100000;
		    buf3.append("//#what would you like to do when you say nothing at all"+LF);
		    buf3.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			    if(pbuf!=null) buf3.append(pbuf.toString());
			    pidhat.remove(""+pid);
		    }
		    buf3.append("//#("+pid+") programmer code end;"+LF);
		    buf3.append("}"); 
		    }

		    buf3.append("}");

		    buf3.append("%>"+LF);

		    pid = 20000;
		    buf1.append("<%"+LF);
		    buf1.append("//#any action command controller right here waiting"+LF);
		    buf1.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf1.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf1.append("//#("+pid+") programmer code end;"+LF);
		    buf1.append("%>"+LF);

		    buf1.append(" </form>"+LF);
		    buf1.append("</table>"+LF);

		    pid = 110000;
		    buf1.append("<%"+LF);
		    buf1.append("//#try to control this form yourself"+LF);
		    buf1.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf1.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf1.append("//#("+pid+") programmer code end;"+LF);
		    buf1.append("%>"+LF);

		    pid = 10000;
		    outbuf.append("<%"+LF);
		    outbuf.append("//#header awaiting we've got it going on"+LF);
		    outbuf.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) outbuf.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    outbuf.append("//#("+pid+") programmer code end;"+LF);
		    outbuf.append("%>"+LF);

		    if(iflag) outbuf.append(buf1.toString());

		if(grdbuf1==null) grdbuf1 = new StringBuffer();
		if(grdbuf2==null) grdbuf2 = new StringBuffer();
		if(grdbuf3==null) grdbuf3 = new StringBuffer();
		if(grdbuf4==null) grdbuf4 = new StringBuffer();

		StringBuffer gbuf1 = new StringBuffer();
		StringBuffer gbuf2 = new StringBuffer();
		StringBuffer gbuf3 = new StringBuffer();
		StringBuffer gbuf4 = new StringBuffer();
		StringBuffer gbuf5 = new StringBuffer();
		StringBuffer gbuf7 = new StringBuffer();

		int fixedRow = 0;
		if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {

		    grdbuf4.append("<cell />");
		    gbuf1.append("#");
		    gbuf2.append("right");
		    gbuf3.append("cntr");
		    gbuf4.append("na");
		    gbuf5.append("30");
		    fixedRow = 1;
		}
		grdbuf4.append("<cell />");
		if(!gbuf1.toString().equals("")) gbuf1.append(",");
		if(!gbuf2.toString().equals("")) gbuf2.append(",");
		if(!gbuf3.toString().equals("")) gbuf3.append(",");
		if(!gbuf4.toString().equals("")) gbuf4.append(",");
		if(!gbuf5.toString().equals("")) gbuf5.append(",");
		gbuf1.append(" ");
		gbuf2.append("center");
		gbuf3.append("ro");
		gbuf4.append("na");
		gbuf5.append("30");

		int idx = 0;

		for(Iterator it = labelMap.keySet().iterator();it.hasNext();) {

		idx++;

		Integer key = (Integer)it.next();
		KeyPair kp = (KeyPair)labelMap.get(key);

		if(!gbuf1.toString().equals("")) gbuf1.append(",");
		if(!gbuf2.toString().equals("")) gbuf2.append(",");
		if(!gbuf3.toString().equals("")) gbuf3.append(",");
		if(!gbuf4.toString().equals("")) gbuf4.append(",");
		if(!gbuf5.toString().equals("")) gbuf5.append(",");
		gbuf1.append(kp.value);
		gbuf2.append(kp.align);
		gbuf3.append(kp.editor);
		gbuf4.append(kp.sorting);
		gbuf5.append("150");

		if(grdbuf1.toString().length()>0) grdbuf1.append(",");
		grdbuf1.append("\""+kp.key+"\"");

		String pic = (String)kp.input.get("picture");
		if(pic!=null) gbuf7.append("	fs"+gridname+".setPicture("+(idx+fixedRow)+",\""+pic+"\");"+LF);
		String decimal = (String)kp.input.get("decimal");
		if(decimal!=null) gbuf7.append("	fs"+gridname+".setDecimal("+(idx+fixedRow)+","+decimal+");"+LF);
		}

		StringBuffer sbuf = new StringBuffer();
		StringBuffer vbuf = new StringBuffer();
		String filedir = "";

		generateLookupGrid(fixedRow,170000,gidhat,jshat,labelMap,filedir,sbuf,vbuf,"fs"+gridname);

		int gid = 5000;
		grdbuf2.append("//#same old brand new"+LF);
		grdbuf2.append("//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf!=null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
		}
		grdbuf2.append("//#("+gid+") programmer code end;"+LF);

		grdbuf2.append("var fs"+gridname+" = null; "+LF);
		grdbuf2.append("function fsCreateGrid() {"+LF);

		grdbuf2.append("	fs"+gridname+" = new dhtmlXGridObject(\""+gridname+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setImagePath(\"../xgrid/images/\");"+LF);
		grdbuf2.append("	fs"+gridname+".setHeader(\""+gbuf1.toString()+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setSkin(\"xp\");"+LF);
		grdbuf2.append("	fs"+gridname+".enableAlterCss(\"event\",\"odd\");"+LF);
		grdbuf2.append("	fs"+gridname+".setColAlign(\""+gbuf2.toString()+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setColTypes(\""+gbuf3.toString()+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setColSorting(\""+gbuf4.toString()+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setInitWidths(\""+gbuf5.toString()+"\");"+LF);

		if(chapter>0) {
		    
		    if(limit<=0) limit = 5;
		    grdbuf2.append("	fs"+gridname+".enablePaging(true,"+chapter+","+limit+",\"pagingArea\",true,\"recinfoArea\");"+LF);
		}
		grdbuf2.append("	fs"+gridname+".pagesPrefix = \"\";"+LF);
		grdbuf2.append("	fs"+gridname+".recordsInfoStr = \"Records <b>[from]-[to]</b> of [about]<b>[total]</b>\";"+LF);
		grdbuf2.append("	fs"+gridname+".setEditable(true);"+LF);
		grdbuf2.append("	fs"+gridname+".enableEditEvents(true,true,false);"+LF);
		grdbuf2.append("	fs"+gridname+".setDateFormat(\"d/m/y\");"+LF);
		if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {

		    grdbuf2.append("	fs"+gridname+".attachEvent(\"onGridReconstructed\",function() { "+LF);

		    grdbuf2.append("		for(var i=0;i<fs"+gridname+".getRowsNum();i++){"+LF);
		    grdbuf2.append("			fs"+gridname+".cells2(i,0).setValue();"+LF);
		    grdbuf2.append("		}"+LF);
		    grdbuf2.append("	});	"+LF);
		}
		grdbuf2.append("	fs"+gridname+".attachEvent(\"onEditCell\",function(stage,rowIdx,colIdx,newValue,oldValue) { "+LF);
		grdbuf2.append("		return fsDoOnCellEdit(fs"+gridname+",stage,rowIdx,colIdx,newValue,oldValue);"+LF);
		grdbuf2.append("	});	"+LF);
		grdbuf2.append("	fs"+gridname+".attachEvent(\"onCellValidate\",fsCellValidate);"+LF);

		grdbuf2.append(gbuf7.toString());
		grdbuf2.append(vbuf.toString());

		gid = 10000;
		grdbuf2.append("	//#initialize grid black or white"+LF);
		grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf!=null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("	fs"+gridname+".init();"+LF);
		grdbuf2.append("}"+LF);

		StringBuffer gbuf6 = new StringBuffer();
		Enumeration enf = fieldHat.keys();
		while(enf.hasMoreElements()) {

		    String key = (String)enf.nextElement();
		    if(!gbuf6.toString().equals("")) gbuf6.append("+\"");
		    gbuf6.append("&"+key+"=\"+convert("+mainFormName+"."+key+".value)");
		}
		grdbuf2.append("function getGridView() { return fs"+gridname+"; }"+LF);
		grdbuf2.append("var fs_cellvalidate = true;"+LF);
		grdbuf2.append("var fs_keepcolumn = -99;"+LF);
		grdbuf2.append("var fs_keeprow = -99;"+LF);
		grdbuf2.append("function fsDoOnCellEdit(fs"+gridname+",stage,rowIdx,colIdx,newValue,oldValue) {"+LF);
		grdbuf2.append("	if(stage==0) {"+LF);
		grdbuf2.append("		if(colIdx<=1) return false;"+LF);
		grdbuf2.append("		if(fs_keepcolumn!=colIdx || fs_keeprow!=rowIdx) return fs_cellvalidate;"+LF);
		gid = 10100;
		grdbuf2.append("		//#club can't handle me"+LF);
		grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("	} else if(stage==2) {"+LF);
		grdbuf2.append("		fs_cellvalidate = true;"+LF);
		gid = 10200;
		grdbuf2.append("		//#so big"+LF);
		grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("		if(colIdx>1) {"+LF);
		grdbuf2.append("			if(!fs"+gridname+".callEvent(\"onCellValidate\",[fs"+gridname+",rowIdx,colIdx,newValue,oldValue])) {"+LF);
		grdbuf2.append("				fs_cellvalidate = false;"+LF);
		grdbuf2.append("				fs_keepcolumn = colIdx;"+LF);
		grdbuf2.append("				fs_keeprow = rowIdx;"+LF);
		grdbuf2.append("\t \t\t\tfs_invalidate = true; "+LF);
		grdbuf2.append("\t \t\t\tfs_focusing = true;  "+LF);
		grdbuf2.append("				var idx = fs"+gridname+".getRowIndex(rowIdx);"+LF);

		gid = 11010;
		grdbuf2.append("				//#remember me this way"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);

		grdbuf2.append("				setTimeout(function() { fs"+gridname+".selectCell(idx,colIdx,false,false,true,true); },50);"+LF);

		gid = 11020;
		grdbuf2.append("				//#nothing gonna change"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("				return false;"+LF);
		grdbuf2.append("			}"+LF);
		grdbuf2.append("			if(newValue!=oldValue) {"+LF);
		grdbuf2.append("				var cell = fs"+gridname+".cells(rowIdx,1);"+LF);
		grdbuf2.append("				if(cell && cell.getValue()==\"\") cell.setValue(\"*\");"+LF);
		gid = 11030;
		grdbuf2.append("				//#stay away"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("			}"+LF);
		grdbuf2.append("		}"+LF);
		grdbuf2.append("	}"+LF);
		grdbuf2.append("	return true;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function fsAddRecord() {"+LF);
		grdbuf2.append("	var rowIdx = fs"+gridname+".getRowsNum();"+LF);
		grdbuf2.append("	rowIdx++;"+LF);
		grdbuf2.append("	fs"+gridname+".addRow(rowIdx,[]);"+LF);
		grdbuf2.append("	var cell = fs"+gridname+".cells(rowIdx,1);"+LF);
		grdbuf2.append("	if(cell) cell.setText(\"+\");"+LF);
		gid = 11000;
		grdbuf2.append("	//#top of the world"+LF);
		grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function fsDeleteRecord() {"+LF);
		grdbuf2.append("	var lineno = fs"+gridname+".getSelectedId();"+LF);
		grdbuf2.append("	if(lineno) {"+LF);
		grdbuf2.append("		var idx = eval(lineno);"+LF);
		grdbuf2.append("		var rowIdx = fs"+gridname+".getRowIndex(idx);"+LF);
		grdbuf2.append("		var colIdx = fs"+gridname+".getSelectedCellIndex();"+LF);
		grdbuf2.append("		var cell = fs"+gridname+".cells(idx,1);"+LF);
		gid = 11200;
		grdbuf2.append("		//#my name"+LF);
		grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("		if(cell) {"+LF);
		grdbuf2.append("			if(cell.getValue()==\"+\") {"+LF);
		grdbuf2.append("				fs"+gridname+".deleteRow(idx);"+LF);
		gid = 11300;
		grdbuf2.append("				//#obsessed"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("				return;"+LF);
		grdbuf2.append("			} else if(cell.getValue()==\"-\") {"+LF);
		grdbuf2.append("				cell.setText(\"\");"+LF);
		grdbuf2.append("				fs"+gridname+".setRowTextNormal(rowIdx);"+LF);
		grdbuf2.append("				fs"+gridname+".getRowById(rowIdx).style.textDecoration=\"none\";"+LF);
		gid = 11400;
		grdbuf2.append("				//#I'm gonna be around"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("				return;"+LF);
		grdbuf2.append("			}"+LF);
		grdbuf2.append("			cell.setText(\"-\");"+LF);
		grdbuf2.append("			fs"+gridname+".setRowTextBold(rowIdx);"+LF);
		grdbuf2.append("			fs"+gridname+".getRowById(rowIdx).style.textDecoration=\"line-through\";"+LF);
		gid = 11500;
		grdbuf2.append("			//#wall to wall"+LF);
		grdbuf2.append("			//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("			//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("		}"+LF);
		grdbuf2.append("	}"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function fsPostRecords() {"+LF);
		grdbuf2.append("	startWaiting();"+LF);
		grdbuf2.append("	fs"+gridname+".formCreateInputCollection();"+LF);
		gid = 12200;
		grdbuf2.append("	//#can you here me"+LF);
		grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("	var xhr = jQuery.ajax({"+LF);
		grdbuf2.append("		url: \""+getProgramName()+"_gc.jsp\","+LF);
		grdbuf2.append("		type: \"POST\","+LF);
		grdbuf2.append("		contentType: defaultContentType,"+LF);
		grdbuf2.append("		data: $(fs_"+gridname+"form).serialize(), "+LF);
		grdbuf2.append("		dataType: \"html\","+LF);
		// Define transport error message
		grdbuf2.append("		error : function(transport) { "+LF);
		grdbuf2.append("			submitFailure(transport);  "+LF);
		grdbuf2.append("		},"+LF);
		grdbuf2.append("		success: function(data,status,xhr){ "+LF);
		grdbuf2.append("			stopWaiting();"+LF);
		gid = 12000;
		grdbuf2.append("			//#one time"+LF);
		grdbuf2.append("			//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("			//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("			prepareGridContent(data);"+LF);
		gid = 12500;
		grdbuf2.append("			//#one less lonely girl"+LF);
		grdbuf2.append("			//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("			//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("		}"+LF);
		grdbuf2.append("	});"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function prepareGridContent(data) {"+LF);

		grdbuf2.append("	try {"+LF);
		gid = 12550;
		grdbuf2.append("		//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("		//#(" + gid + ") programmer code end;"+LF);

		grdbuf2.append("		var xmldata = $.trim(data);"+LF);

		grdbuf2.append("		fs"+gridname+".clearAll();"+LF);

		grdbuf2.append("		fs"+gridname+".loadXMLString(xmldata);"+LF);

		gid = 12600;
		grdbuf2.append("		//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("		//#(" + gid + ") programmer code end;"+LF);

		grdbuf2.append("	}catch(ex) { }"+LF);

		gid = 12650;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);

		grdbuf2.append("}"+LF);

		grdbuf2.append("function fs_changingLanguage(fs_Language) {"+LF);

		grdbuf2.append("	fs_switchGridLanguage(fs"+gridname+",\""+gridname+"\",\""+getProgramName()+"\",fs_Language);"+LF);

		gid = 12750;
		grdbuf2.append("	//#book of love"+LF);
		grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
	   	if(gidhat!=null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf!=null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function fsCellValidate(grid,rowIdx,colIdx,newValue,oldValue) {"+LF);
		gid = 13000;
		grdbuf2.append("	//#you can count on me"+LF);
	   	grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
	   	if(gidhat!=null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf!=null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("	return true;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function exportGridToExcel() {"+LF);
		grdbuf2.append("	var fs_params = null;"+LF);
		gid = 13500;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);
		grdbuf2.append("	fs"+gridname+".toExcel(\"../excel\",\""+getProgramName()+"_dex.xls\",fs_params);"+LF);
		gid = 14000;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function exportGridToPDF() {"+LF);
		grdbuf2.append("	var fs_params = null;"+LF);
		gid = 14500;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);
		grdbuf2.append("	fs"+gridname+".toPDF(\"../pdf\",\""+getProgramName()+"_dpf.pdf\",fs_params);"+LF);
		gid = 15000;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append(sbuf.toString());

		gid = 16000;
		grdbuf2.append("//#a new day has come"+LF);
		grdbuf2.append("//#("+gid+") programmer code begin;"+LF);
   		if(gidhat!=null) {

	    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
	    if(pbuf!=null) grdbuf2.append(pbuf.toString());
	    gidhat.remove(""+gid);
		}
		grdbuf2.append("//#("+gid+") programmer code end;"+LF);

		grdbuf3.append("<table id=\"recinfotable\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"recinfotableclass\" width=\"100%\">"+LF);
		grdbuf3.append("	<tr><td id=\"recinfoArea\"></td></tr>"+LF);
		grdbuf3.append("</table>"+LF);

		grdbuf3.append("<form name=\"fs_"+gridname+"form\" id=\"fs_"+gridname+"form\" action=\""+getProgramName()+"_gc.jsp\" autocomplete=\"off\">"+LF);
		grdbuf3.append("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\">"+LF);
		grdbuf3.append("	<tr>"+LF);
		grdbuf3.append("		<td>"+LF);
		grdbuf3.append("			<input type=\"hidden\" name=\"fsAjax\" value=\"true\"></input>"+LF);
		grdbuf3.append("			<input type=\"hidden\" name=\"fsXml\" value=\"true\"></input>"+LF);
		grdbuf3.append("			<input type=\"hidden\" name=\"fsXmldata\" value=\"true\"></input>"+LF);
		grdbuf3.append("			<input type=\"hidden\" name=\"fsDatatype\"></input>"+LF);
		grdbuf3.append("		</td>"+LF);
		grdbuf3.append("	</tr>"+LF);
		grdbuf3.append("	<tr><td>");
		grdbuf3.append("<div id=\""+gridname+"\" width=\"100%\" height=\"350px\"></div>");
		grdbuf3.append("</td></tr>"+LF);
		grdbuf3.append("</table>"+LF);
		grdbuf3.append("</form>"+LF);

		grdbuf3.append("<table id=\"pagingtable\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"pagingtableclass\" width=\"100%\">"+LF);
		grdbuf3.append("	<tr><td id=\"pagingArea\" width=\"100%\" align=\"center\"></td></tr>"+LF);
		grdbuf3.append("</table>"+LF);

		pid = 150000;
		grdbuf3.append("<%"+LF);
		grdbuf3.append("//#the end of the world?"+LF);
		grdbuf3.append("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) grdbuf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		}
		grdbuf3.append("//#("+pid+") programmer code end;"+LF);
		grdbuf3.append("%>"+LF);

		outbuf.append(grdbuf3.toString());
		}
	}

	return outbuf;
	}

}
