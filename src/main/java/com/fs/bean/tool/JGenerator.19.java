package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Builds the HTML, JSP and grid-script output for detail screens, with their headers,
 * rows, paging and generated JavaScript.
 */
public class JGenerator
	extends VersionAdapter
	implements ConfirmInterface,
		Serializable {
	private static String LF;
	Vector sublist = null;
	private int chapter = 0,limit = 0;
	private String target = null;
	private boolean gridEntryFlag = false;
	private String formName = null;
	private class KeyPair {
		public String key,value,editor,align = "left",sorting = "str";
		public BeanInput input;
		public KeyPair(String key,String value,String editor) {
			super();
			this.key=key;
			this.value=value;
			this.editor =editor;
			if("date".equalsIgnoreCase(editor)) sorting="date";
			if("float".equalsIgnoreCase(editor)) sorting="int";
		}
	}
	/** Builds the XGrid detail screen. */
	protected StringBuffer generateDetailHtmlXGridScreen(Hashtable pidhat,Hashtable hashfields,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf,String mainFormName,Hashtable fieldHat,Map labelMap,StringBuffer grdbuf1,StringBuffer grdbuf2,StringBuffer grdbuf3,StringBuffer grdbuf4,Map gidhat,boolean subgridflag ) throws Exception {
		if(scrlist==null) return null;
		formName = null;//clear temporary
		StringBuffer outbuf = null;
		int pid = 10000;
		chapter = 0; limit = 0;
		String xclick = null,xmessage=null,eclick = null,emessage = null;
		if(scrlist.size()>0) {
			gridEntryFlag = false;
			System.out.println("generate page ... "+tagName);
			Hashtable fnamehat = new Hashtable();

			int i = 0;
			Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
			if(scrhat==null) return outbuf;
			setDetailTitle((String)scrhat.get("title"));
			setDetailBean((String)scrhat.get("bean"));
			Vector scrvec = (Vector)scrhat.get(tagName); /* bring up the input lines */
			if(scrvec==null) return outbuf;
			String gridname = "gridview", gridheight = "375";
			if(scrhat.get("gridname")!=null) gridname = (String)scrhat.get("gridname");
			if(scrhat.get("gridheight")!=null) gridheight = (String)scrhat.get("gridheight");
			/* form name */
			String formname = (String)scrhat.get("name");
			if(formname==null || formname.equals("")) formname = "detform"+(i+1);
			formName = formname;
			try { chapter = Integer.parseInt((String)scrhat.get("chapter")); } catch(Exception ex) { }
			try { limit = Integer.parseInt((String)scrhat.get("limit")); } catch(Exception ex) { }
			/* grouper */
			String grouper = (String)scrhat.get("grouper");
			/* target */
			target = (String)scrhat.get("target");
			String seqnoflag = (String)scrhat.get("seqno");
			StringBuffer tbuf = new StringBuffer();
			if(target!=null && !target.trim().equals("")) {
				String tw = (String)scrhat.get("targetwidth");
				String th = (String)scrhat.get("targetheight");
				if(target.equalsIgnoreCase("true")) target = getProgramName()+tagName+"window";
				tbuf.append("luanchWindow('"+target+"'");
				if(tw!=null && !tw.equals("")) tbuf.append((","+tw));
				if(th!=null && !th.equals("")) {
					if(tw==null || tw.equals("")) tbuf.append(",0");
					tbuf.append((","+th));
				}
				tbuf.append(")");
			}
			/* insert */
			String insert = (String)scrhat.get("insert");
			String insclass = (String)scrhat.get("insertclass");
			String instclass = (String)scrhat.get("instableclass");
			String insrclass = (String)scrhat.get("insrowclass");
			String inscclass = (String)scrhat.get("inscolclass");
			if(instclass==null) instclass = "instableclass";
			if(insrclass==null) insrclass = "insrowclass";
			if(inscclass==null) inscclass = "inscolclass";
			/* addon table */
			String addon = (String)scrhat.get("addontable");
			String defmode = (String)scrhat.get("defaultmode");
			if(defmode==null || defmode.trim().equals("")) defmode = "add";
			int defrows = 0;
			try { defrows = Integer.parseInt((String)scrhat.get("defaultrow")); } catch(Exception ex) { }
			outbuf = new StringBuffer();
			StringBuffer buf1 = new StringBuffer();
			StringBuffer buf2 = new StringBuffer();
			StringBuffer buf3 = new StringBuffer();
			StringBuffer buf8 = new StringBuffer();
			String insformname = "fs_"+formname;
			boolean found = false,iflag = false;
			int totalcol = 0;
			if(scrvec.size()>0) { //input field

				StringBuffer buf4 = new StringBuffer();
				StringBuffer buf5 = new StringBuffer();
				StringBuffer buf6 = new StringBuffer();
				if(grouper!=null && !grouper.trim().equals("")) {
					buf5.append("<fieldset class=\"fstclass\">"+LF);
					buf5.append("<legend>"+grouper+"</legend>"+LF);
				}
				buf5.append("<table cellspacing=\"0\">"+LF);
				//top class find first
				int j= 0,k,ksz,jsz = scrvec.size();
				for(j = 0;j<jsz;j++) {
					Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
					if(rowhat==null) continue;
					Vector rowvec = (Vector)rowhat.get("action");
					if(rowvec==null) continue;
					found = true;
					buf5 = new StringBuffer();
					String rowclass = (String)rowhat.get("rowclass"); if(rowclass==null) rowclass = getDefault("rowclass");
					String colclass = (String)rowhat.get("colclass"); if(colclass==null) colclass = getDefault("columnclass");
					String tclass = (String)rowhat.get("dclass"); if(tclass==null) tclass = getDefault("tableclass");
					if(grouper!=null && !grouper.trim().equals("")) {
						buf5.append("<fieldset class=\"fstclass\">"+LF);
						buf5.append("<legend>"+grouper+"</legend>"+LF);
					}
					buf5.append("<table cellspacing=\"0\"");
					if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
					if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon+"");
					buf5.append(">"+LF);
					buf5.append("<tr><td>"+LF);
					buf4.append("	<tr");
					if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
					buf4.append(">"+LF);
					String instr = null;
					int type;
					ksz = rowvec.size();
					for(k= 0;k<ksz;k++) {
						Hashtable inhat = (Hashtable)rowvec.elementAt(k);
						String xmltag = (String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) {
							String xmlbypass = (String)inhat.get("XMLBYPASS");
							if(xmlbypass!=null) buf4.append(xmlbypass+LF);
							continue;
						}
						BeanInput inf = new BeanInput(inhat);
						if(inf==null) continue;
						type = inf.getActionType();
						if(type==99) {
							instr = inf.parseInput();
							buf4.append("	<td");
							if(colclass!=null) { buf4.append(" class=\""+colclass+"\""); }
							buf4.append(">"+LF);
							buf4.append("		"+instr+LF);
							buf4.append("	</td>"+LF);
						} else if(type==97) {
							if(inf.isActionTag()) {
								instr = inf.parseInput();
								buf4.append("	<td");
								if(colclass!=null) { buf4.append(" class=\""+colclass+"\""); }
								buf4.append(">"+LF);
								buf4.append("			"+instr+LF);
								buf4.append("	</td>"+LF);
							}
						}
					} //end of for(k) loop
					buf4.append("	</tr>"+LF);
					break;
				} //end of for(j) loop
				if(found) {
					iflag = true;
					BeanInput hidden = new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					buf1.append(buf5.toString());
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
					if(target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					}
					buf1.append(">"+LF);
					hidden.setCode(defmode);
					String actstr = hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setCode(null);
					if(activityFlag) {
						hidden.setName("fsActivity");
						actstr = hidden.parseInput("fsAccessor");
						buf1.append("	"+actstr+LF);
					}
					if(sublist.size()>0) {
						hidden.setName("fsMode");
						hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					if(chapter>0) {
						hidden.setName("fsChapter");
						hidden.setCode(""+chapter);
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr = hidden.parseInput("fsGlobal");
						buf1.append("	"+actstr+LF);
						if(limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(""+limit);
							actstr = hidden.parseInput();
							buf1.append("	"+actstr+LF);
						}
					}
					if(((target!=null && !target.trim().equals(""))) || ((mainTarget!=null && !mainTarget.trim().equals("")))) {
						hidden.setName("fsTarget");
						hidden.setCode((target!=null && !target.trim().equals("")) ? target : mainTarget);
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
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
				} else if(!((insert==null || insert.equals("")))) {
					iflag = true;
					BeanInput hidden = new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					if(grouper!=null && !grouper.trim().equals("")) {
						buf1.append("<fieldset class=\"fstclass\">"+LF);
						buf1.append("<legend>"+grouper+"</legend>"+LF);
					}
					buf1.append("<table cellspacing=\"0\"");
					if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
					buf1.append(">"+LF);
					buf1.append("<tr><td>"+LF);
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
					if(target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					}
					buf1.append(">"+LF);
					hidden.setCode(defmode);
					String actstr = hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setName("fsMode");
					hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
					actstr = hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setCode(null);
					if(activityFlag) {
						hidden.setName("fsActivity");
						actstr = hidden.parseInput("fsAccessor");
						buf1.append("	"+actstr+LF);
					}
					if(chapter>0) {
						hidden.setName("fsChapter");
						hidden.setCode(""+chapter);
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr = hidden.parseInput("fsGlobal");
						buf1.append("	"+actstr+LF);
						if(limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(""+limit);
							actstr = hidden.parseInput();
							buf1.append("	"+actstr+LF);
						}
					}
					if(((target!=null && !target.trim().equals(""))) || ((mainTarget!=null && !mainTarget.trim().equals("")))) {
						hidden.setName("fsTarget");
						hidden.setCode((target!=null && !target.trim().equals("")) ? target : mainTarget);
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					Hashtable bhat1 = new Hashtable();
					bhat1.put("name","insertButton");
					bhat1.put("type","submit");
					bhat1.put("label",insert);
					bhat1.put("action",defmode);
					if(insclass!=null) bhat1.put("class",insclass);
					BeanInput btn1 = new BeanInput(bhat1);
					buf1.append("	<tr");
					if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
					buf1.append(">"+LF);
					buf1.append("		<td");
					if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
					buf1.append(">"+LF);
					buf1.append("			"+btn1.parseInput()+LF);
					buf1.append("		</td>"+LF);
					buf1.append("	</tr>"+LF);
				} //end of if(found) statement
				if(!iflag && grouper!=null && !grouper.trim().equals("")) {
					buf6.append("<fieldset class=\"fstclass\">"+LF);
					buf6.append("<legend>"+grouper+"</legend>"+LF);
				}
				buf6.append("<table id=\"fsDetailTable");
				buf6.append(i+1);
				buf6.append("\"");
				String tclass = (String)scrhat.get("detclass");
				if(tclass==null) tclass = (String)scrhat.get("class");
				if(tclass==null) tclass = getDefault("detailtableclass");
				if(tclass!=null) {
					buf6.append(" class=\"");
					buf6.append(tclass);
					buf6.append("\"");
				}
				String addont = (String)scrhat.get("addondettable");
				if(addont==null) addont = addon;
				if(addont!=null && !addont.trim().equals("")) buf6.append(" "+addont+"");
				buf6.append(" cellspacing=\"0\"");
				buf6.append(">"+LF);
				buf6.append("<tbody id=\"fsDetailTableBody");
				buf6.append(i+1);
				buf6.append("\">"+LF);
				buf6.append("<tr");
				String headclass = (String)scrhat.get("headclass");
				String rowclass = (String)scrhat.get("rowclass"); if(rowclass==null) rowclass = getDefault("rowclass");
				if(headclass==null) headclass = rowclass;
				if(headclass!=null) {
					buf6.append(" class=\"");
					buf6.append(headclass);
					buf6.append("\"");
				}
				buf6.append(">"+LF);
				String thclass = (String)scrhat.get("thclass");
				if(thclass==null) thclass = "dhclass";
				//no of row
				if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					String labeltag = BeanInput.parseLabelTag("#", "seqno_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
					labelbuf.append("		"+BeanInput.parseXMLLabelConfig("#", "seqno_headerlabel")+LF);
					buf6.append("	<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
					totalcol ++;
				}
				if(labelMap==null) labelMap = new TreeMap();
				//now second pass of j
				String label;
				String hdd,showcol,hiding,grouping,ialign;
				boolean orderFlag=false,gflag=false,hflag, bflag;
				int index=0;
				jsz = scrvec.size();
				for(j=0;j<jsz;j++) {
					Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
					if(rowhat==null) continue;
					Vector rowvec = (Vector)rowhat.get("input");
					String order = (String)rowhat.get("order");
					if(order!=null && order.trim().equals("true")) orderFlag =true;
					if(rowvec==null) continue;
					//[showcolumn]
					showcol = (String)rowhat.get("show");
					if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
					//[hiddencolumn]
					hiding = (String)rowhat.get("hidden");
					hflag = (hiding!=null && hiding.equalsIgnoreCase("true"));
					grouping = (String)rowhat.get("grouping");
					ialign = (String)rowhat.get("itemalign");
					gflag = !(grouping!=null && grouping.equalsIgnoreCase("false")); //default
					if(gflag && !hflag) {
						buf6.append("	<th class=\""+thclass+"\">");
					}
					bflag = false;
					ksz = rowvec.size();
					for(k= 0;k<ksz;k++) {
						Hashtable inhat = (Hashtable)rowvec.elementAt(k);
						String xmltag = (String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) continue;
						BeanInput inf = new BeanInput(inhat);
						if(inf==null) continue;
						hdd = inf.get("hidden");
						//hidden column
						if((hdd!=null && hdd.equalsIgnoreCase("true"))) {
							bflag = true;
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						//visible column
						showcol = inf.get("show");//showing filter
						if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
						if(inf.getActionType()==99) { //no button
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						if(fnamehat.get(inf.getName())!=null) continue; //no duplicate
						label = inf.getLabel();
						String htitle = inf.get("title");
						if(htitle!=null && !htitle.trim().equals("")) label = htitle;
						else if((label==null || label.trim().equals("")) && inf.get("caption")!=null) {
							label = inf.get("caption");
						}
						KeyPair kp = new KeyPair(inf.getName(),label,inf.getEditor());
						kp.input = inf;
						if(ialign!=null && !ialign.trim().equals("")) kp.align = ialign;
						labelMap.put(new Integer(index++), kp);
						String fieldset = (String)rowhat.get("fieldset");
						if(fieldset!=null && !fieldset.trim().equals("")) label = fieldset;
						if(order!=null && order.trim().equals("true")) {
							if(!gflag) buf6.append("	<th class=\""+thclass+"\">");
							buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
							if(chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
							String labeltag = BeanInput.parseLabelTag(label, inf.getName()+"_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
							labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label, inf.getName()+"_headerlabel")+LF);
							buf6.append("\">"+labeltag+"</a>");
							if(!gflag) {
								buf6.append("</th>"+LF);
								totalcol ++;
							}
							bflag = true;
						} else {
							if(!gflag) buf6.append("	<th class=\""+thclass+"\">");
							String labeltag = BeanInput.parseLabelTag(label, inf.getName()+"_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
							labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label, inf.getName()+"_headerlabel")+LF);
							buf6.append(labeltag);
							if(!gflag) {
								buf6.append("</th>"+LF);
								totalcol ++;
							}
							bflag = true;
						}
						fnamehat.put(inf.getName(),inf.getName());
					} //end of k loop
					if(!bflag) buf6.append("&nbsp;");
					if(gflag && !hflag) {
						buf6.append("</th>"+LF);
						totalcol ++;
					}
				} //end of j symbolizing labels
				//buffer to header screens
				buf6.append("<%"+LF);
				pid = 30001;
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
				//beginning of detail shedding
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
				if(tagName.equals("master")) { belement ="masters"; bvar = "fsMasters"; }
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
					if(chapter>0) {
						if(isNewCored()) {
							buf2.append("		fsGlobal.obtainPage(request);"+LF);
						} else {
							buf2.append("		fsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF);
						}
					}
					buf2.append("	}"+LF);
				}
				if(defrows<=0) {
				buf2.append("%>"+LF);
				buf2.append(buf6.toString());
				buf2.append("<%"+LF);
				buf2.append("	int fsLines = 0;"+LF);
				}
				if(chapter>0 || ((seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))) buf2.append("	int fsRows = 0;"+LF);
				buf2.append("	String fsRowclass = \"\";"+LF);
				buf2.append("	for(;"+bvar+".hasMoreElements();) {"+LF);
				String abean = "fs"+getDetailBean();
				buf2.append("		"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
				if(chapter>0 || ((seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))) {
					buf2.append("		fsRows++;"+LF);
				}
				if(chapter>0) {
					if(isNewCored()) {
						buf2.append("		if(fsGlobal.nextChapter(fsRows,fsSizing)) continue;"+LF);
					} else {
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
				if(rowclass!=null) {
					buf8.append(" class=\"");
					buf8.append("<%=fsRowclass%> ");
					buf8.append(rowclass);
					buf8.append("\"");
				}
				buf8.append(">"+LF);
				buf8.append("	<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
				if(target!=null && !target.trim().equals("")) {
					buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
				}
				buf8.append(">"+LF);
				BeanInput hidden = new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode("edit");
				String actstr = hidden.parseInput();
				buf8.append("	"+actstr+LF);
				hidden.setCode(null);
				if(activityFlag) {
					hidden.setName("fsActivity");
					actstr = hidden.parseInput("fsAccessor");
					buf8.append("	"+actstr+LF);
				}
				if(chapter>0) {
					hidden.setName("fsChapter");
					hidden.setCode(""+chapter);
					actstr = hidden.parseInput();
					buf8.append("	"+actstr+LF);
					hidden.setName("fsPage");
					hidden.setCode(null);
					actstr = hidden.parseInput("fsGlobal");
					buf8.append("	"+actstr+LF);
					if(limit>0) {
						hidden.setName("fsLimit");
						hidden.setCode(""+limit);
						actstr = hidden.parseInput();
						buf8.append("	"+actstr+LF);
					}
				}
				if(((target!=null && !target.trim().equals(""))) || ((mainTarget!=null && !mainTarget.trim().equals("")))) {
					hidden.setName("fsTarget");
					hidden.setCode((target!=null && !target.trim().equals("")) ? target : mainTarget);
					actstr = hidden.parseInput();
					buf8.append("	"+actstr+LF);
				}
				if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					buf8.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
				}
				fnamehat.clear();
				jsz = scrvec.size();
				for(j= 0;j<jsz;j++) {
					Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
					if(rowhat==null) continue;
					Vector rowvec = (Vector)rowhat.get("input");
					if(rowvec==null) continue;
					//[showcolumn]
					showcol = (String)rowhat.get("show");
					grouping = (String)rowhat.get("grouping");
					gflag = !(grouping!=null && grouping.equalsIgnoreCase("false")); //default
					String colclass = (String)rowhat.get("dcolclass"); if(colclass==null) colclass = getDefault("columnclass");
					ialign  = (String)rowhat.get("itemalign");
					//check hide field
					StringBuffer abuf = new StringBuffer();
					boolean hideflag = false;
					ksz = rowvec.size();
					for(k= 0;k<ksz;k++) {
						Hashtable inhat = (Hashtable)rowvec.elementAt(k);
						String xmltag = (String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) continue;
						BeanInput inf = new BeanInput(inhat);
						if(inf==null) continue;
						hideflag = false;
						//check hidden field
						String hide = inf.get("hidden");
						if(hide!=null && hide.equalsIgnoreCase("true")) {
							hideflag = true;
							BeanInput hinput = new BeanInput();
							hinput.setTag("hidden");
							hinput.setType("string");
							hinput.setName(inf.getName());
							String astr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
							buf2.append("			"+astr+LF);
							String bstr = "<%=fs_"+inf.getName()+"%>";
							hinput.setCode(bstr);
							astr = hinput.parseInput();
							abuf.append("	"+astr+LF);
						} else {
							//check if showing
							boolean display = true;
							String showing = inf.get("show");
							if(showing!=null && showing.equalsIgnoreCase("false")) display = false;
							String instr = null;
							int type = inf.getActionType();
							if(type==99) {
								instr = inf.parseInput();
								if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
								if(display) abuf.append("		"+instr+LF);
								String kind = inf.get("kind");
								if("delete".equals(inf.getAction())||"delete".equals(kind)) {
									xclick = inf.getXClick();
									xmessage = inf.getMessage();
								}
								if("edit".equals(kind)) {
									eclick = inf.getXClick();
									emessage = inf.getMessage();
								}
							} else if(type==98) {
								if(fnamehat.get(inf.getName())==null) {
									String astr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
									buf2.append("			"+astr+LF);
									String bstr = "<%=fs_"+inf.getName()+"%>";
									instr = inf.parseInput(null,true);
									buf1.append("	"+instr+LF);
									inf.setCode(bstr);
									instr = inf.parseInput(null,true);
									if(showcol!=null && showcol.equalsIgnoreCase("false")) buf8.append("	"+instr+LF);
									else {
										abuf.append("		"+instr+LF);
										if(display) abuf.append("		"+bstr+LF);
									}
								}
							} else if(type==97) {
								if(fnamehat.get(inf.getName())==null) {
									hidden.setName(inf.getName());
									hidden.setTag("hidden");
									hidden.setCode(null);
									String actstr2 = hidden.parseInput();
									buf1.append("	"+actstr2+LF);
									String astr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
									buf2.append("			"+astr+LF);
									String bstr = "<%=fs_"+inf.getName()+"%>";
									hidden.setCode(bstr);
									instr = hidden.parseInput();
									if(showcol!=null && showcol.equalsIgnoreCase("false")) buf8.append("	"+instr+LF);
									else {
										abuf.append("		"+instr+LF);
										if(display) {
											inf.setLabel(bstr);
											boolean required = inf.isRequired();
											inf.setRequired(false);
											//choice box click
											if(inf.getTag().equals("checkbox")) {
												Hashtable bhat = new Hashtable();
												bhat.put("value",inf.get("value"));
												bhat.put("caption"," ");
												if(inf.get("boxclick")!=null) bhat.put("onclick",inf.get("boxclick"));
												bhat.put("tagid",inf.getName()+"_box");
												BeanInput box = new BeanInput(bhat);
												box.setName(inf.getName()+"_box");
												box.setTag(inf.getTag());
												box.setCode(bstr);
												instr = box.parseInput();
											} else if(inf.getAction()!=null && !inf.getAction().equals("")) {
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
						}
						fnamehat.put(inf.getName(),inf.getName());
						//breaking a column
						if(!gflag && !abuf.toString().equals("")) {
							if(!hideflag) {
								buf8.append("	<td");
								if(colclass!=null) { buf8.append(" class=\""+colclass+"\""); }
								if(ialign!=null) { buf8.append(" align=\""+ialign+"\""); }
								buf8.append(">"+LF);
								buf8.append(abuf.toString());
								buf8.append("	</td>"+LF);
							} else buf8.append(abuf.toString());
							abuf = new StringBuffer();
						}
					} //end of k loop
					if(gflag && !abuf.toString().equals("")) {
						if(!hideflag) {
							buf8.append("	<td");
							if(colclass!=null) { buf8.append(" class=\""+colclass+"\""); }
							if(ialign!=null) { buf8.append(" align=\""+ialign+"\""); }
							buf8.append(">"+LF);
							buf8.append(abuf.toString());
							buf8.append("	</td>"+LF);
						} else buf8.append(abuf.toString());
					}
				} //end of j loop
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
				buf3.append("	<%}%>"+LF); //closing detail columns
				buf3.append("<%}%>"+LF);
				if(defrows>0) {
					int arows = defrows;
					if(chapter>0 && (defrows>chapter || defrows<chapter)) arows = chapter;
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
				if(grouper!=null && !grouper.trim().equals("")) {
					buf3.append("</fieldset>"+LF);
				}
				//detail row chapter row
				if(chapter>0) {
					if(isNewCored()) {
						buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
					} else {
						buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
					}
					buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
					buf3.append("	<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\" autocomplete=\"off\">"+LF);
					buf3.append("	<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
					buf3.append("	<center>"+LF);
					buf3.append("		<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
					buf3.append("		<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
					buf3.append("		<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
					if(((target!=null && !target.trim().equals(""))) || ((mainTarget!=null && !mainTarget.trim().equals("")))) {
						String atarget = (target!=null && !target.trim().equals("")) ? target : mainTarget;
						buf3.append("		<input type=\"hidden\" name=\"fsTarget\" value=\""+atarget+"\"></input>"+LF);
					}
					if(activityFlag) {
						hidden.setCode(null);
						hidden.setName("fsActivity");
						actstr = hidden.parseInput("fsAccessor");
						buf3.append("		"+actstr+LF);
					}
					if(limit>0) {
						buf3.append("		<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
					}
					buf3.append("	<%int fsPageNumber = 0;"+LF);
					if(limit>0) {
						buf3.append("	int fsPageNo = 0;"+LF);
						buf3.append("	int fsTotalPage = 0;"+LF);
						buf3.append("	if(fsGlobal.parseFsLimit()>0) {"+LF);
						buf3.append("		fsTotalPage = fsRows / fsGlobal.parseFsLimit();"+LF);
						buf3.append("		if((fsRows % fsGlobal.parseFsLimit()) > 0) fsTotalPage++;"+LF);
						buf3.append("		if(fsGlobal.parseFsPage()>fsGlobal.parseFsLimit()) {%>"+LF);
						buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='1'; submit()\">|&lt;</A>"+LF);
						buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
						buf3.append("		<%}"+LF);
						buf3.append("	}"+LF);
					}
					buf3.append("	for(int i=0;i<fsRows;i+=fsGlobal.parseFsChapter()) {"+LF);
					buf3.append("		fsPageNumber++;"+LF);
					if(limit>0) {
						buf3.append("		if(fsGlobal.parseFsLimit()>0) {"+LF);
						buf3.append("			if(fsPageNumber <= (fsGlobal.parseFsPage()-fsGlobal.parseFsLimit())) continue;"+LF);
						buf3.append("			fsPageNo++;"+LF);
						buf3.append("			if(fsGlobal.parseFsLimit()<fsPageNo) {%>"+LF);
						buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
						buf3.append("				<%break;"+LF);
						buf3.append("			}"+LF);
						buf3.append("		}"+LF);
					}
					buf3.append("		String fsStyle = \"\";"+LF);
					buf3.append("		if(fsGlobal.parseFsPage()==fsPageNumber) fsStyle = \"style='text-decoration:underline;'\";"+LF);
					buf3.append("	%>"+LF);
					buf3.append("		<A HREF=\"#\" <%=fsStyle%> onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
					buf3.append("	<%}%>"+LF);
					if(limit>0) {
						buf3.append("	<%if(fsGlobal.parseFsLimit()<fsPageNo) {"+LF);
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
					if(chapter>0 && (defrows>chapter || defrows<chapter)) arows = chapter;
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
					if(grouper!=null && !grouper.trim().equals("")) {
						buf3.append("</fieldset>"+LF);
					}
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
				} else {
					buf3.append(" else {"+LF);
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
				/* screen routine */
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
				StringBuffer gbuf8 = new StringBuffer();
				//no. of line
				if(((seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))) {
					grdbuf4.append("<cell />");
					gbuf1.append("#");
					gbuf2.append("right");
					gbuf3.append("cntr");
					gbuf4.append("na");
					gbuf5.append("50");
					gbuf8.append("seqno");
				}
				Iterator it = labelMap.keySet().iterator();
				while(it.hasNext()) {
					Integer key = (Integer)it.next();
					KeyPair kp = (KeyPair)labelMap.get(key);
					if(!gbuf1.toString().equals("")) gbuf1.append(",");
					if(!gbuf2.toString().equals("")) gbuf2.append(",");
					if(!gbuf3.toString().equals("")) gbuf3.append(",");
					if(!gbuf4.toString().equals("")) gbuf4.append(",");
					if(!gbuf5.toString().equals("")) gbuf5.append(",");
					if(!gbuf8.toString().equals("")) gbuf8.append(",");
					gbuf1.append(kp.value);
					gbuf2.append(kp.align); // left right center
					gbuf3.append("ro");
					gbuf4.append(kp.sorting);
					String width = "150";
					if(kp.input!=null && kp.input.getWidth()!=null && kp.input.getWidth().length()>0) width = kp.input.getWidth();
					gbuf5.append(width);
					if(grdbuf1.toString().length()>0) grdbuf1.append(",");
					grdbuf1.append("\""+kp.key+"\"");
					gbuf8.append(kp.key);
				}
				int gid = 5000;
				grdbuf2.append("//#same old brand new"+LF);
				grdbuf2.append("//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("var fs"+gridname+" = null; "+LF);
				grdbuf2.append("function fsCreateGridView() {"+LF);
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
					grdbuf2.append("	fs"+gridname+".enablePaging(true,"+chapter+","+limit+",\"pagingArea\",true);"+LF);
				}
				grdbuf2.append("	fs"+gridname+".pagesPrefix = \"\";"+LF);
				grdbuf2.append("	fs"+gridname+".recordsInfoStr = \"Records <b>[from]-[to]</b> of [about]<b>[total]</b>\";"+LF);
				grdbuf2.append("	fs"+gridname+".setEditable(false);"+LF);
				grdbuf2.append("	fs"+gridname+".enableEditEvents(true,true,false);"+LF);
				grdbuf2.append("	fs"+gridname+".enableRowsHover(true,\"ui-state-highlight\");"+LF);
				//on click event
				grdbuf2.append("	fs"+gridname+".attachEvent(\"onRowDblClicked\", function(rowIndex,coIumnIndex){"+LF);
				gid = 6000;
				grdbuf2.append("		//#club can't handle me"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("		editingRecord(rowIndex);"+LF);
				gid = 7000;
				grdbuf2.append("		//#can't say i love you"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append(" 	});"+LF);
				grdbuf2.append(gbuf7.toString());
				grdbuf2.append("	fs"+gridname+".setColumnNames(\""+gbuf8.toString()+"\");"+LF);
				gid = 8000;
				grdbuf2.append("	//#initialize grid black or white"+LF);
				grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("	fs"+gridname+".init();"+LF);
				grdbuf2.append("}"+LF);
				//get field names
				StringBuffer gbuf6 = new StringBuffer();
				Enumeration enf = fieldHat.keys();
				while(enf.hasMoreElements()) {
					String key = (String)enf.nextElement();
					if(!gbuf6.toString().equals("")) gbuf6.append("+\"");
					gbuf6.append("&"+key+"=\"+convert("+mainFormName+"."+key+".value)");
				}
				//make grid
				grdbuf2.append("function getGridView() { return fs"+gridname+"; }"+LF);
				grdbuf2.append("function prepareGridContent(data,curpage) {"+LF);
				grdbuf2.append("	try {"+LF);
				grdbuf2.append("		if(!curpage) curpage = fs"+gridname+".currentPage;"+LF);
				gid = 9000;
				grdbuf2.append("		//#chasing the sun"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("		var xmldata = $.trim(data);"+LF);
				grdbuf2.append("		fs"+gridname+".clearAll();"+LF);
				grdbuf2.append("		fs"+gridname+".loadXMLString(xmldata);"+LF);
				grdbuf2.append("		setTimeout(function() { fs"+gridname+".changePage(curpage); },500);"+LF);
				gid = 10000;
				grdbuf2.append("		//#so big"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("	}catch(ex) { }"+LF);
				gid = 11000;
				grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function editingRecord(rowIndex) {"+LF);
				grdbuf2.append("	if(!rowIndex) rowIndex = fs"+gridname+".getSelectedRowId();"+LF);
				grdbuf2.append("	if(rowIndex) {"+LF);
				gid = 12000;
				grdbuf2.append("		//#top of the world"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				if(eclick!=null && eclick.trim().length()>0) {
					grdbuf2.append("		"+eclick+LF);
				} else if(emessage!=null && emessage.trim().length()>0) {
					grdbuf2.append("		if(!confirm('"+emessage+"')) return;"+LF);
				}
				gid = 13000;
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("		fslistform.fsAction.value='view';"+LF);
				grdbuf2.append("		fslistform.fsRowid.value=\"\"+rowIndex;"+LF);
				grdbuf2.append("		submitDetail(fslistform,rowIndex);"+LF);
				gid = 14000;
				grdbuf2.append("		//#another you, another me, another now"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("	}"+LF);
				gid = 15000;
				grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function deletingRecord(rowIndex) {"+LF);
				grdbuf2.append("	if(!rowIndex) rowIndex = fs"+gridname+".getSelectedRowId();"+LF);
				grdbuf2.append("	if(rowIndex) {"+LF);
				gid = 16000;
				grdbuf2.append("		//#move like jagger"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				if(xclick!=null && xclick.trim().length()>0) {
					grdbuf2.append("		"+xclick+LF);
				} else if(xmessage!=null && xmessage.trim().length()>0) {
					grdbuf2.append("		if(!confirm('"+xmessage+"')) return;"+LF);
				} else {
					grdbuf2.append("		if(!confirm('Do you want to DELETE?')) return;"+LF);
				}
				gid = 17000;
				grdbuf2.append("		//#whistle"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("		fslistform.fsAction.value='delete';"+LF);
				grdbuf2.append("		fslistform.fsRowid.value=\"\"+rowIndex;"+LF);
				grdbuf2.append("		submitDetail(fslistform,rowIndex);"+LF);
				gid = 18000;
				grdbuf2.append("		//#bedroom audio"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("	}"+LF);
				gid = 19000;
				grdbuf2.append("	//#i like it like that"+LF);
				grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function exportGridToExcel() {"+LF);
				grdbuf2.append("	var fs_params = null;"+LF);
				gid = 20000;
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("	fs"+gridname+".toExcel(\"../excel\",\""+getProgramName()+"_dex.xls\",fs_params);"+LF);
				gid = 21000;
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function exportGridToPDF() {"+LF);
				grdbuf2.append("	var fs_params = null;"+LF);
				gid = 22000;
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("	fs"+gridname+".toPDF(\"../pdf\",\""+getProgramName()+"_dpf.pdf\",fs_params);"+LF);
				gid = 23000;
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function fs_changingLanguage(fs_Language) {"+LF);
				grdbuf2.append("	fs_switchGridLanguage(fsgridview,\""+gridname+"\",\""+getProgramName()+"\",fs_Language);"+LF);
				gid = 24000;
				grdbuf2.append("	//#book of love"+ LF);
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("}"+LF);
				gid = 25000;
				grdbuf2.append("//#a new day has come"+LF);
				grdbuf2.append("//#(" + gid + ") programmer code begin;"+ LF);
				if(gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("//#(" + gid + ") programmer code end;"+ LF);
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
				grdbuf3.append("<div id=\""+gridname+"\" width=\"100%\" height=\""+gridheight+"px\"></div>");
				grdbuf3.append("</td></tr>"+LF);
				grdbuf3.append("</table>"+LF);
				grdbuf3.append("</form>"+LF);
				grdbuf3.append("<table id=\"pagingtable\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"pagingtableclass\" width=\"100%\">"+LF);
				grdbuf3.append("	<tr>"+LF);
				grdbuf3.append("		<td id=\"pagingArea\" width=\"100%\" align=\"center\"></td>"+LF);
				grdbuf3.append("		<td><input type=\"button\" name=\"editbutton\" class=\"buttonedit\" id=\"buttonediting\" onclick=\"editingRecord()\"></input></td>"+LF);
				grdbuf3.append("		<td><input type=\"button\" name=\"delbutton\" class=\"buttondelete\" id=\"buttondeleting\" onclick=\"deletingRecord()\"></input></td>"+LF);
				grdbuf3.append("	</tr>"+LF);
				grdbuf3.append("</table>"+LF);
				pid = 30000;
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
				return outbuf;
			} //end of input loop
		}
		return outbuf;
	}
	protected StringBuffer generateDetailScreen(Hashtable pidhat,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf,Vector showFields) throws Exception {
		return generateDetailScreen(pidhat,scrlist,mainBeanName,tagName,controller,addonbuf1,mainTarget,activityFlag,mainPage,labelbuf,showFields,getListform(),new StringBuffer());
	}
}
