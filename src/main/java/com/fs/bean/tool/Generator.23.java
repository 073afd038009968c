package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable
{
	private static String LF;
	private Vector sublist=null;
	private int chapter=0;
	private int limit=0;
	private String target=null;
	private boolean gridEntryFlag=false;
	private String formName=null;
	//generate .jsp
	protected StringBuffer generateDetailScreen1(Hashtable pidhat,Vector scrlist
		,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget
		,boolean activityFlag,String mainPage,StringBuffer labelbuf,Vector showFields) 
		throws Exception
	{
		if(scrlist==null) return null;
		this.formName=null;
		StringBuffer buf=null;
		this.chapter=0;
		this.limit=0;
		int i=0, j=0, k=0, pid=10000, defrows=0;
		String htitle, label, formname="", atype="", grouper=null
			, seqnoflag=null, thclass=null;
		if(scrlist.size()>0) {
			gridEntryFlag=false;
			System.out.println("generate page ... "+tagName);
			String lbuf=null;
			Hashtable fnamehat=new Hashtable();
			boolean hideflag=false;
			boolean bflag=false;
			String bvar, insformname, addon, addont=null, abean;
			StringBuffer buf1=null, buf2=null, buf3=null, buf4=null, buf5=null, buf6=null, qbuf=null;
			Hashtable inhat=null, rowhat=null;
			Hashtable scrhat=(Hashtable)scrlist.elementAt(i);
			if(scrhat==null) {
				return buf;
			}
			//process title
			this.setDetailTitle((String)scrhat.get("title"));
			this.setDetailBean((String)scrhat.get("bean"));
			Vector scrvec=(Vector)scrhat.get(tagName);
			if(scrvec==null) {
				return buf;
			}
			atype=(String)scrhat.get("type");
			formname=(String)scrhat.get("name");
			if(formname==null || formname.equals("")) formname="detform"+(i+1);
			this.formName=formname;
			grouper=(String)scrhat.get("grouper");
			this.target=(String)scrhat.get("target");
			seqnoflag=(String)scrhat.get("seqno");
			StringBuffer tbuf=new StringBuffer();
			if(this.target!=null && !target.trim().equals("")) {
				String tw=(String)scrhat.get("targetwidth");
				String th=(String)scrhat.get("targetheight");
				if(target.equalsIgnoreCase("true")) {
					this.target=getProgramName()+tagName+"window";
				}
				tbuf.append("luanchWindow('"+target+"'");
				if(tw!=null && !tw.equals("")) tbuf.append(","+tw);
				if(th!=null && !th.equals("")) {
					if(tw==null || tw.equals("")) tbuf.append(",0");
					tbuf.append(","+th);
				}
				tbuf.append(")");
			}
			if(atype!=null) {
				if(atype.equalsIgnoreCase("enquiry")) {
					qbuf=generateEnquiryScreen(scrlist,mainBeanName,tagName,mainPage);
				} else {
					if(atype.equalsIgnoreCase("entrygrid")) {
						return generateGridScreen(pidhat,scrlist,mainBeanName,tagName,controller
							,addonbuf1,mainTarget,activityFlag,mainPage,labelbuf);
					} else {
						if(atype.equalsIgnoreCase("xgrid")) return new StringBuffer("xgrid");
					}
				}
			}
			//process chapter
			try {
				this.chapter=Integer.parseInt((String)scrhat.get("chapter"));
			} catch(Exception ex) {}
			//process limit
			try {
				this.limit=Integer.parseInt((String)scrhat.get("limit"));
			} catch(Exception ex) {}
			String insert=(String)scrhat.get("insert");
			String insclass=(String)scrhat.get("insertclass");
			String instclass=(String)scrhat.get("instableclass");
			String insrclass=(String)scrhat.get("insrowclass");
			String inscclass=(String)scrhat.get("inscolclass");
			if(instclass==null) instclass="instableclass";
			if(insrclass==null) insrclass="insrowclass";
			if(inscclass==null) inscclass="inscolclass";
			addon=(String)scrhat.get("addontable");
			String defmode=(String)scrhat.get("defaultmode");
			if(defmode==null || defmode.trim().equals("")) defmode="add";
			//process default rows
			try {
				defrows=Integer.parseInt((String)scrhat.get("defaultrow"));
			} catch(Exception ex) {}
			buf=new StringBuffer();
			buf1=new StringBuffer();
			buf2=new StringBuffer();
			buf3=new StringBuffer();
			StringBuffer buf8=new StringBuffer();
			//process entry screen
			insformname="fs_"+formname;
			boolean found=false;
			boolean iflag=false;
			boolean gflag=false;
			int totalcol=0;
			if(scrvec.size()>0) {
				Vector rowvec=null, ascrvec=null;
				String rowclass=null, showcol=null, colclass=null, xmltag=null, xmlbypass="", tclass
					, order=null, hiding, showing, hide, grouping;
				StringBuffer abuf=null, pbuf=null;
				BeanInput inf=null, hinput=null, box=null;
				buf4=new StringBuffer();
				buf5=new StringBuffer();
				buf6=new StringBuffer();
				if(grouper!=null && !grouper.trim().equals("")) {
					buf5.append("<fieldset class=\"fstclass\">"+LF);
					//fieldset(open)
					buf5.append("<legend>"+grouper+"</legend>"+LF);
					//legend
				}
				buf5.append("<table cellspacing=\"0\">"+LF);
				int jsz=scrvec.size();
				for(j=0;j<jsz;j++) {
					rowhat=(Hashtable)scrvec.elementAt(j);
					if(rowhat==null) continue;
					rowvec=(Vector)rowhat.get("action");
					if(rowvec==null) continue;
					found=true;
					buf5=new StringBuffer();
					rowclass=(String)rowhat.get("rowclass");
					if(rowclass==null) rowclass=getDefault("rowclass");
					//rowclass
					colclass=(String)rowhat.get("colclass");
					if(colclass==null) colclass=getDefault("columnclass");
					tclass=(String)rowhat.get("dclass");
					if(tclass==null) tclass=getDefault("tableclass");
					//tableclass
					if(grouper!=null && !grouper.trim().equals("")) {
						buf5.append("<fieldset class=\"fstclass\">"+LF);
						//fieldset(open)
						buf5.append("<legend>"+grouper+"</legend>"+LF);
						//legend
					}
					buf5.append("<table cellspacing=\"0\"");
					if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
					if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon);
					buf5.append(">"+LF);
					//table(open)
					buf5.append("<tr><td>"+LF);
					//tr(open)
					buf4.append("	<tr");
					if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
					buf4.append(">"+LF);
					//tr(open)
					int ksz=rowvec.size();
					for(k=0;k<ksz;k++) {
						inhat=(Hashtable)rowvec.elementAt(k);
						xmltag=(String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) {
							xmlbypass=(String)inhat.get("XMLBYPASS");
							if(xmlbypass!=null) buf4.append(xmlbypass+LF);
							continue;
						}
						inf=new BeanInput(inhat);
						//input
						if(inf==null) continue;
						int type=inf.getActionType();
						if(type==99) {
							String instr=inf.parseInput();
							buf4.append("	<td");	//td(open)
							if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
							buf4.append(">"+LF);
							buf4.append("		"+instr+LF);
							buf4.append("	</td>"+LF);	//td(close)
						} else if(type==97 && inf.isActionTag()) {	//type=anchor
							String instr=inf.parseInput();
							buf4.append("	<td");	//td(open)
							if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
							buf4.append(">"+LF);
							buf4.append("			"+instr+LF);
							buf4.append("	</td>"+LF);	//td(close)
						}
					}	//end for loop
					buf4.append("	</tr>"+LF);	//tr(close)
					break;
				} //end for loop
				if(found) {
					iflag=true;
					//create button surrounding table
					BeanInput hidden=new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					buf1.append(buf5.toString());
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
					if(target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					}
					buf1.append(">"+LF);
					//form(open)
					//hidden for form
					hidden.setCode(defmode);
					String actstr=hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setCode(null);
					if(activityFlag==true) {
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf1.append("	"+actstr+LF);
					}
					if(sublist.size()>0) {
						hidden.setName("fsMode");
						hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					if(chapter>0) {	//CHAPTER
						hidden.setName("fsChapter");
						hidden.setCode(""+chapter);
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr=hidden.parseInput("fsGlobal");
						buf1.append("	"+actstr+LF);
						if(limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(""+limit);
							actstr=hidden.parseInput();
							buf1.append("	"+actstr+LF);
						}
					}
					if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))){
						hidden.setName("fsTarget");
						hidden.setCode((target!=null && !target.trim().equals(""))?target:mainTarget);
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					//------------do modification insert here--begin-----------//	
					pid=120000;	//#120000
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
					//------------do modification insert here--end------------//	
					buf1.append(buf4.toString());
					pid=130000;	//#130000
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
				} else if(insert!=null && !insert.equals("")) {
					iflag=true;
					//create button surrounding table
					BeanInput hidden=new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					if(grouper!=null && !grouper.trim().equals("")) {
						buf1.append("<fieldset class=\"fstclass\">"+LF);
						//fieldset(open)
						buf1.append("<legend>"+grouper+"</legend>"+LF);
						//legend
					}
					buf1.append("<table cellspacing=\"0\"");
					if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
					buf1.append(">"+LF);
					//table(open)
					buf1.append("<tr><td>"+LF);
					//tr(open)
					//create form surrounding button
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
					if(target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					} else {
						buf1.append(" onsubmit=\"try{return fs_submittingform(this);}catch(ex){}\"");
					}
					buf1.append(">"+LF);
					//form(open)
					//hidden for form
					hidden.setCode(defmode);
					String actstr=hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setName("fsMode");
					hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
					actstr=hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setCode(null);
					if(activityFlag==true) {
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf1.append("	"+actstr+LF);
					}
					if(chapter>0) {	//CHAPTER
						hidden.setName("fsChapter");
						hidden.setCode(""+chapter);
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr=hidden.parseInput("fsGlobal");
						buf1.append("	"+actstr+LF);
						if(limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(""+limit);
							actstr=hidden.parseInput();
							buf1.append("	"+actstr+LF);
						}
					}
					if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))){
						hidden.setName("fsTarget");
						hidden.setCode((target!=null && !target.trim().equals(""))?target:mainTarget);
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					//create button
					Hashtable bhat1=new Hashtable();
					bhat1.put("name","insertButton");
					bhat1.put("type","submit");
					bhat1.put("label",insert);
					bhat1.put("action",defmode);
					if(insclass!=null) bhat1.put("class",insclass);
					BeanInput btn1=new BeanInput(bhat1);
					buf1.append("	<tr");
					if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
					buf1.append(">"+LF);
					//tr(open)
					buf1.append("		<td");
					if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
					buf1.append(">"+LF);
					//td(open)
					buf1.append("			"+btn1.parseInput()+LF);
					buf1.append("		</td>"+LF);	//td(close)
					buf1.append("	</tr>"+LF);	//tr(close)
				}
				if(!iflag && grouper!=null && !grouper.trim().equals("")) {
					buf6.append("<fieldset class=\"fstclass\">"+LF);
					//fieldset(open)
					buf6.append("<legend>"+grouper+"</legend>"+LF);
					//legend
				}
				buf6.append("<table id=\"fsDetailTable"); buf6.append(i+1); buf6.append("\"");
				tclass=(String)scrhat.get("detclass");
				if(tclass==null) tclass=(String)scrhat.get("class");
				if(tclass==null) tclass=getDefault("detailtableclass");
				//process table class
				if(tclass!=null) { buf6.append(" class=\""); buf6.append(tclass); buf6.append("\""); }
				//add on
				addont=(String)scrhat.get("addondettable");
				if(addont==null) addont=addon;
				if(addont!=null && !addont.trim().equals("")) buf6.append(" "+addont);
				buf6.append(" cellspacing=\"0\"");
				buf6.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
				buf6.append(">"+LF);
				//table(open)
				buf6.append("<tbody id=\"fsDetailTableBody"); buf6.append(i+1); buf6.append("\">"+LF);
				//tbody(open)
				buf6.append("<tr");
				String headclass=(String)scrhat.get("headclass");
				rowclass=(String)scrhat.get("rowclass");
				if(rowclass==null) rowclass=getDefault("rowclass");
				if(headclass==null) headclass=rowclass;
				if(headclass!=null) { buf6.append(" class=\""); buf6.append(headclass); buf6.append("\""); }
				buf6.append(">"+LF);
				//tr(open)
				thclass=(String)scrhat.get("thclass");
				if(thclass==null) thclass="dhclass";
				if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					//put label here
					String labeltag=BeanInput.parseSpanTag("#","seqno_headerlabel"
						,getDefault("labelclass"),getProgramName(),null,null,false);
					labelbuf.append("		"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
					buf6.append("	<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
					totalcol++;
				}
				boolean orderFlag=false;
				ascrvec=new Vector();
				ascrvec.addAll(scrvec);
				//sort the vec
				System.out.println("sorting ....");
				Collections.sort(ascrvec,new InputComparator());
				int jsz1=ascrvec.size();
				for(j=0;j<jsz1;j++) {
					rowhat=(Hashtable)ascrvec.elementAt(j);
					if(rowhat==null) continue;
					rowvec=(Vector)rowhat.get("input");
					order=(String)rowhat.get("order");
					if(order!=null && order.trim().equals("true")) {
						orderFlag=true;
					}
					if(rowvec==null) continue;
					showcol=(String)rowhat.get("show");
					if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
					hiding=(String)rowhat.get("hidden");
					boolean hflag=(hiding!=null && hiding.equalsIgnoreCase("true"))?true:false;
					//hiding
					grouping=(String)rowhat.get("grouping");
					gflag=(grouping!=null && grouping.equalsIgnoreCase("false"))?false:true;
					if(gflag && !hflag) {
						//write header tag
						buf6.append("	<th class=\""+thclass+"\">");
					}
					bflag=false;
					int ksz=rowvec.size();
					for(k=0;k<ksz;k++) {
						inhat=(Hashtable)rowvec.elementAt(k);
						xmltag=(String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) continue;
						inf=new BeanInput(inhat);
						if(inf==null) continue;
						hide=inf.get("hidden");
						if(hide!=null && hide.equalsIgnoreCase("true")) {
							bflag=true;
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						showing=inf.get("show");
						if(showing!=null && showing.equalsIgnoreCase("false")) continue;
						if(inf.getActionType()==99) {
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						if(fnamehat.get(inf.getName())!=null) continue;
						label=inf.getLabel();
						htitle=inf.get("title");
						if(htitle!=null && !htitle.trim().equals("")) {
							label=htitle;
						} else if(label==null || label.trim().equals("")) {
							if(inf.get("caption")!=null) label=inf.get("caption");
						}
						String fieldset=(String)rowhat.get("fieldset");
						if(fieldset!=null && !fieldset.trim().equals("")) {
							String labeled=(String)rowhat.get("fieldsetlabeled");
							if(labeled==null || !"false".equalsIgnoreCase(labeled)) label=fieldset;
						}
						if(order!=null && order.trim().equals("true")) {
							if(!gflag) {
								//write header tag
								buf6.append("	<th class=\""+thclass+"\">");
							}
							buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
							if(chapter>0) {
								buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
							}
							lbuf=BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel"
								,getDefault("labelclass"),getProgramName(),null,null,false);
							labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
							buf6.append("\">"+lbuf+"</a>");
							if(!gflag) {
								buf6.append("</th>"+LF);
								totalcol++;
							}
							bflag=true;
							showFields.addElement(inf);
						} else {
							if(!gflag) {
								//write header tag
								buf6.append("	<th class=\""+thclass+"\">");
							}
							lbuf=BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel"
								,getDefault("labelclass"),getProgramName(),null,null,false);
							labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
							buf6.append(lbuf);
							if(!gflag) {
								buf6.append("</th>"+LF);
								totalcol++;
							}
							bflag=true;
							showFields.addElement(inf);
						}
						fnamehat.put(inf.getName(),inf.getName());
					}	//end for loop
					if(!bflag) buf6.append("&nbsp;");
					if(gflag && !hflag) {
						buf6.append("</th>"+LF);
						totalcol++;
					}
				} //end for loop
				//for add header
				buf6.append("<%"+LF);
				pid=30000;	//#30000
				buf6.append("//#you've got a way to add header"+LF);
				buf6.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf6.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf6.append("//#("+pid+") programmer code end;"+LF);
				buf6.append("%>"+LF);
				buf6.append("</tr>"+LF);
				//tr(close)
				if(defrows>0) {
					buf2.append(buf6.toString());
				}
				buf2.append("<%"+LF);
				buf2.append("{"+LF);
				pid=40000;	//#40000
				buf2.append("//#initialize code begin standing still"+LF);
				buf2.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf2.append("//#("+pid+") programmer code end;"+LF);
				if(defrows>0) {
					buf2.append("int fsLines = 0;"+LF);
				}
				bvar="fsElements";
				String belement="elements";
				if(tagName.equals("master")) {
					bvar="fsMasters";
					belement="masters";
				}
				buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
				buf2.append("if("+bvar+"!=null) { "+LF);
				pid=50000;	//#50000
				buf2.append("	//#assign value to variables what took you so long?"+LF);
				buf2.append("	//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf2.append("	//#("+pid+") programmer code end;"+LF);
				if(orderFlag) {
					buf2.append("	String fsSorter = request.getParameter(\"fsSorter\");"+LF);
					buf2.append("	if(fsSorter!=null) {"+LF);
					pid=55000;	//#55000
					buf2.append("		//#sorting that what friends are for"+LF);
					buf2.append("		//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf2.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf2.append("		//#("+pid+") programmer code end;"+LF);
					buf2.append("		fs"+mainBeanName+".sort(fsSorter);"+LF);
					if(chapter>0) {
						buf2.append("		fsGlobal.obtainPage(request);"+LF);
					}
					buf2.append("	}"+LF);
				}
				if(defrows<=0) {
					buf2.append("%>"+LF);
					buf2.append(buf6.toString());
					buf2.append("<%"+LF);
					buf2.append("	int fsLines = 0;"+LF);
				}
				if(chapter > 0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) {
					buf2.append("	int fsRows = 0;"+LF);
				}
				buf2.append("	String fsRowclass = \"\";"+LF);
				buf2.append("	for(;"+bvar+".hasMoreElements();) {"+LF);
				abean=getDetailPrefix()+getDetailBean();
				buf2.append("		"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
				if(chapter > 0  || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) {
					buf2.append("		fsRows++;"+LF);
				}
				if(chapter>0) {	//pagination
					buf2.append("		if(fsGlobal.nextChapter(fsRows)) continue;"+LF);
				}
				buf2.append("		if("+abean+"!=null) {"+LF);
				buf3.append("			fsLines++;"+LF);
				buf3.append("			fsRowclass = \"odd\";"+LF);
				buf3.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
				buf3.append("			String fs_formname = \""+formname+"\"+fsLines;"+LF);
				pid=60000;	//#60000
				buf3.append("			//#increase instruction supreme"+LF);
				buf3.append("			//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("			//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				//tr(open)
				buf8.append("<tr");
				if(rowclass!=null) { buf8.append(" class=\""); buf8.append("<%=fsRowclass%> "); buf8.append(rowclass); buf8.append("\""); }
				buf8.append(">"+LF);
				//form(open)
				buf8.append("	<form name=\"<%=fs_formname%>\" id=\"<%=fs_formname%>\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
				if(target!=null && !target.trim().equals("")) {
					buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
				}
				buf8.append(">"+LF);
				StringBuffer buf9=new StringBuffer();
				//hidden for form
				BeanInput hidden=new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode("edit");
				String actstr=hidden.parseInput();
				buf9.append("	"+actstr+LF);
				hidden.setCode(null);
				if(activityFlag==true) {
					hidden.setName("fsActivity");
					actstr=hidden.parseInput("fsAccessor");
					buf9.append("	"+actstr+LF);
				}
				if(chapter>0) {	//CHAPTER
					hidden.setName("fsChapter");
					hidden.setCode(""+chapter);
					actstr=hidden.parseInput();
					buf9.append("	"+actstr+LF);
					hidden.setName("fsPage");
					hidden.setCode(null);
					actstr=hidden.parseInput("fsGlobal");
					buf9.append("	"+actstr+LF);
					if(limit>0) {
						hidden.setName("fsLimit");
						hidden.setCode(""+limit);
						actstr=hidden.parseInput();
						buf9.append("	"+actstr+LF);
					}
				}
				if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))){
					hidden.setName("fsTarget");
					hidden.setCode((target!=null && !target.trim().equals(""))?target:mainTarget);
					actstr=hidden.parseInput();
					buf9.append("	"+actstr+LF);
				}
				if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					buf8.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
				}
				fnamehat.clear();
				boolean firstflag=true;
				int jsz2=ascrvec.size();
				for(j=0;j<jsz2;j++) {
					rowhat=(Hashtable)ascrvec.elementAt(j);
					if(rowhat==null) continue;
					rowvec=(Vector)rowhat.get("input");
					if(rowvec==null) continue;
					showcol=(String)rowhat.get("show");
					grouping=(String)rowhat.get("grouping");
					gflag=(grouping!=null && grouping.equalsIgnoreCase("false"))?false:true;
					colclass=(String)rowhat.get("dcolclass");
					if(colclass==null) colclass=getDefault("columnclass");
					String ialign=(String)rowhat.get("itemalign");
					abuf=new StringBuffer();
					hideflag=false;
					int ksz=rowvec.size();
					for(k=0;k<ksz;k++) {
						inhat=(Hashtable)rowvec.elementAt(k);
						xmltag=(String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) continue;
						inf=new BeanInput(inhat);
						if(inf!=null) {
							hide=inf.get("hidden");
							hideflag=false;
							if(hide!=null && hide.equalsIgnoreCase("true")) {
								//create hidden input instead of displaying
								hideflag=true;
								hinput=new BeanInput();
								hinput.setTag("hidden");
								hinput.setType("string");
								hinput.setName(inf.getName());
								String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
								buf2.append("			"+bstr+LF);
								String code="<%=fs_"+inf.getName()+"%>";
								hinput.setCode(code);
								String astr=hinput.parseInput();
								abuf.append("	"+astr+LF);
							} else {
								boolean display=true;
								showing=inf.get("show");
								if(showing!=null && showing.equalsIgnoreCase("false")) display=false;
								int type=inf.getActionType();
								String instr=null;
								if(type==99) {
									instr=inf.parseInput();
									if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
									if(display) 
										abuf.append("		"+instr+LF);
								} else if(type==98) {
									if(fnamehat.get(inf.getName())==null) {
										String astr=null, bstr=null;
										bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
										buf2.append("			"+bstr+LF);
										String code="<%=fs_"+inf.getName()+"%>";
										astr=inf.parseInput(null,true);
										buf1.append("	"+astr+LF);
										inf.setCode(code);
										instr=inf.parseInput(null,true);
										if(showcol!=null && showcol.equalsIgnoreCase("false")) {
											buf8.append("	"+instr+LF);
										} else {
											abuf.append("		"+instr+LF);
											if(display) 
												abuf.append("		"+code+LF);
										}
									}
								} else if(type==97 && fnamehat.get(inf.getName())==null) {	//type=anchor
									hidden.setName(inf.getName());
									hidden.setTag("hidden");
									hidden.setCode(null);
									String astr=hidden.parseInput();
									buf1.append("	"+astr+LF);
									String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
									buf2.append("			"+bstr+LF);
									String code="<%=fs_"+inf.getName()+"%>";
									String lbname=inf.get("labelname");
									if(lbname!=null) {
										buf2.append("			String fs_"+lbname+" = fs_"+inf.getName()+";"+LF);
									}
									hidden.setCode(code);
									instr=hidden.parseInput();
									if(showcol!=null && showcol.equalsIgnoreCase("false")) {
										buf8.append("	"+instr+LF);
									} else {
										abuf.append("		"+instr+LF);
										if(display) {
											inf.setLabel(code);
											boolean required=inf.isRequired();
											inf.setRequired(false);
											if(inf.getTag().equals("checkbox")) {
												Hashtable bhat=new Hashtable();
												bhat.put("value",inf.get("value"));
												bhat.put("caption"," ");
												box=new BeanInput(bhat);
												box.setName(inf.getName()+"_box");
												box.setTag(inf.getTag());
												box.setCode(code);
												instr=box.parseInput();
											} else if(inf.getAction()!=null && !inf.getAction().equals("")) {
												//anchor with action
												String addonclick=(String)inhat.get("addonclick");
												if(addonclick==null) {
													inhat.put("addonclick","if(onsubmit){onsubmit();}else{submit();}");
												}
												instr=inf.parseAnchor(null,null,"_detlabel");
												if(addonclick==null) {
													inhat.remove("addonclick");
												}
											} else {
												//anchor with no action
												lbname=inf.get("labelname");
												if(lbname!=null) {
													lbname="<%=fs_"+lbname+"%>";
													inf.setLabel(lbname);
												}
												instr=inf.parseLabel(null,null,"_detlabel");
											}
											abuf.append("		"+instr+LF);
											inf.setRequired(required);
										}
									}
								}
							}
							fnamehat.put(inf.getName(),inf.getName());
						}
						if(!gflag && !abuf.toString().equals("")) {
							if(!hideflag) {
								//write td tag
								buf8.append("	<td");	//td(open)
								if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
								if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
								buf8.append(">"+LF);
								if(firstflag) {
									firstflag=false;
									buf8.append(buf9.toString());
								}
								buf8.append(abuf.toString());
								buf8.append("	</td>"+LF);	//td(close)
							} else {
								if(firstflag) {
									firstflag=false;
									buf8.append(buf9.toString());
								}
								buf8.append(abuf.toString());
							}
							abuf=new StringBuffer();
						}
					}	//end for loop
					if(gflag && !abuf.toString().equals("")) {
						if(!hideflag) {
							//write td tag
							buf8.append("	<td");	//td(open)
							if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
							if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
							buf8.append(">"+LF);
							if(firstflag) {
								firstflag=false;
								buf8.append(buf9.toString());
							}
							buf8.append(abuf.toString());
							buf8.append("	</td>"+LF);	//td(close)
						} else {
							if(firstflag) {
								firstflag=false;
								buf8.append(buf9.toString());
							}
							buf8.append(abuf.toString());
						}
					}
				} //end for loop
				buf3.append(buf8.toString());
				buf3.append("<%"+LF);
				pid=70000;	//#70000
				buf3.append("//#may it be any columns"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				//form(close)
				buf3.append("	</form>"+LF);
				//tr(close)
				buf3.append("</tr>"+LF);
				buf3.append("	<%}%>"+LF);
				buf3.append("<%}%>"+LF);
				if(defrows>0) {
					int arows=defrows;
					if(chapter>0 && (defrows>chapter || defrows<chapter)) arows=chapter;
					buf3.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+","+totalcol+")%>"+LF);
				}
				buf3.append("<%"+LF);
				pid=80000;	//#80000
				buf3.append("//#even if you need more rows"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				//tbody(close)
				buf3.append("</tbody>"+LF);
				//td(close)
				buf3.append("</td></tr>"+LF);
				//table(close)
				buf3.append("</table>"+LF);
				if(grouper!=null && !grouper.trim().equals("")) {
					buf3.append("</fieldset>"+LF);
				}
				if(chapter>0) {
					buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
					buf3.append("	<center>"+LF);
					buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
					buf3.append("	<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
					if(limit>0) {
						buf3.append("<%=PageUtility.createPageWithLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+","+limit+")%>"+LF);
					} else {
						buf3.append("<%=PageUtility.createPageWithNoLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+")%>"+LF);
					}
					buf3.append("	</td></tr>"+LF);
	  				buf3.append("</table>"+LF);
					buf3.append("	</center>"+LF);
					buf3.append("<%}%>"+LF);
				}
				buf3.append("<%"+LF);
				pid=90000;	//#90000
				buf3.append("//#any suggestion when it's over"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("}");
				if(defrows>0) {
					int arows=defrows;
					if(chapter>0 && (defrows>chapter || defrows<chapter)) arows=chapter;
					buf3.append(" else {"+"%>"+LF);
					buf3.append("<%=PageUtility.createDefaultLines(1,"+arows+","+totalcol+")%>"+LF);
					buf3.append("</tbody>"+LF);
					//td(close)
					buf3.append("</td></tr>"+LF);
					//table(close)
					buf3.append("</table>"+LF);
					if(grouper!=null && !grouper.trim().equals("")) {
						buf3.append("</fieldset>"+LF);
					}
					buf3.append("<%"+LF);
					pid=100000;	//#100000
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					buf3.append("}");
				} else {
					buf3.append(" else {"+LF);
					pid=100000;	//#100000
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					buf3.append("}");
				}
				buf3.append("}");
				buf3.append("%>"+LF);
				pid=20000;	//#20000
				buf1.append("<%"+LF);
				buf1.append("//#any action command controller right here waiting"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				buf1.append(" </form>"+LF);
				//table(close)
				buf1.append("</table>"+LF);
				pid=110000;	//#110000
				buf1.append("<%"+LF);
				buf1.append("//#try to control this form yourself"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				pid=10000;	//#10000
				buf.append("<%"+LF);
				buf.append("//#header awaiting we've got it going on"+LF);
				buf.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf.append("//#("+pid+") programmer code end;"+LF);
				buf.append("%>"+LF);
				if(iflag) buf.append(buf1.toString());
				if(atype!=null && atype.equals("enquiry")) { 
					buf.append(qbuf.toString());
					return buf; 
				}
				buf.append(buf2.toString());
				buf.append(buf3.toString());
			} else {
				buf=generateDetailScreenFromBean(pidhat,scrhat,tagName,addonbuf1,activityFlag,labelbuf);	//get input from bean
			}
		}
		return buf;
	}
}
