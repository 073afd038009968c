package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class Creator extends VersionAdapter implements Serializable {
	private static String LF;
	
	private Vector sublist = null;
	private int chapter = 0;
	private int limit = 0;
	private String target=null;
	private boolean gridEntryFlag=false;
	private String formName=null;
	
	protected StringBuffer generateDetailScreen(Hashtable pidhat,Vector scrlist, String mainBeanName, String tagName, String controller, StringBuffer addonbuf1, String mainTarget, boolean activityFlag, String mainPage, StringBuffer labelbuf, Vector showFields) throws Exception {
		if (scrlist==null) return null;
		formName=null;
		StringBuffer buf=null;
		chapter=0;
		limit=0;
		
		int pid=10000;
		if (scrlist.size()>0) {
			gridEntryFlag=false;
			System.out.println("generate page ... "+tagName);
			Hashtable fnamehat=new Hashtable();
			int i=0;
			
			Hashtable scrhat=(Hashtable)scrlist.elementAt(i);
			if (scrhat==null) return buf;
			setDetailTitle((String)scrhat.get("title"));
			setDetailBean((String)scrhat.get("bean"));
			
			Vector scrvec=(Vector)scrhat.get(tagName);
			if (scrvec==null) return buf;

			StringBuffer qbuf=null;
			String atype=(String)scrhat.get("type");
			String formname=(String)scrhat.get("name");
			if (formname==null || formname.equals("")) formname="detform"+(i+1);
			// a non-null formName means the detail screen carries a form tag
			formName=formname;
			String grouper=(String)scrhat.get("grouper");

			target=(String)scrhat.get("target");
			String seqnoflag=(String)scrhat.get("seqno");
			
			// script that opens the target window on submit
			StringBuffer tbuf=new StringBuffer();
			if (target!=null && !target.trim().equals("")) {
				String tw=(String)scrhat.get("targetwidth");
				String th=(String)scrhat.get("targetheight");
				if (target.equalsIgnoreCase("true")) {
					target=getProgramName()+tagName+"window";
				}
				tbuf.append("luanchWindow('"+target+"'");
				if (tw!=null && !tw.equals("")) {
					tbuf.append(","+tw);
				}
				if (th!=null && !th.equals("")) {
					if (tw==null || tw.equals("")) {
						tbuf.append(",0");
					}
					tbuf.append(","+th);
				}
				tbuf.append(")");
			}
			
			if (atype!=null) {
				if (atype.equalsIgnoreCase("enquiry")) {
					qbuf=generateEnquiryScreen(scrlist,mainBeanName,tagName,mainPage);
				} else if (atype.equalsIgnoreCase("entrygrid")) {
					return generateGridScreen(pidhat,scrlist,mainBeanName,tagName,controller,addonbuf1,mainTarget,activityFlag,mainPage,labelbuf);
				} else if (atype.equalsIgnoreCase("xgrid")) {
					return new StringBuffer("xgrid");
				}
			}
			
			try {
				chapter=Integer.parseInt((String)scrhat.get("chapter"));
			} catch(Exception ex) {
			}
			try {
				limit=Integer.parseInt((String)scrhat.get("limit"));
			} catch(Exception ex) {
			}
			String insert=(String)scrhat.get("insert");
			String insclass=(String)scrhat.get("insertclass");
			String instclass=(String)scrhat.get("instableclass");
			String insrclass=(String)scrhat.get("insrowclass");
			String inscclass=(String)scrhat.get("inscolclass");
			if (instclass==null) instclass="instableclass";
			if (insrclass==null) insrclass="insrowclass";
			if (inscclass==null) inscclass="inscolclass";
			String addon=(String)scrhat.get("addontable");
			String defmode=(String)scrhat.get("defaultmode");
			if (defmode==null || defmode.trim().equals("")) defmode="add";
			int defrows=0;
			try {
				defrows=Integer.parseInt((String)scrhat.get("defaultrow"));
			} catch(Exception ex) {
			}
			
			buf=new StringBuffer();
			StringBuffer buf1=new StringBuffer();
			StringBuffer buf2=new StringBuffer();
			StringBuffer buf3=new StringBuffer();
			StringBuffer buf8=new StringBuffer();
			
			String insformname="fs_"+formname;
			boolean found=false;
			boolean iflag=false;
			
			int totalcol=0;
			
			if (scrvec.size()>0) {
				StringBuffer buf4=new StringBuffer();
				StringBuffer buf5=new StringBuffer();
				StringBuffer buf6=new StringBuffer();
				
				if (grouper!=null && !grouper.trim().equals("")) {
					buf5.append("<fieldset class=\"fstclass\">"+LF);
					buf5.append("<legend>"+grouper+"</legend>"+LF);
				}
				buf5.append("<table cellspacing=\"0\">"+LF);
				
				// only the first row holding actions is rendered
				int jsz=scrvec.size();
				for (int j=0;j<jsz;j++) {
					Hashtable rowhat=(Hashtable)scrvec.elementAt(j);
					if (rowhat==null) continue;
					
					Vector rowvec=(Vector)rowhat.get("action");
					
					if (rowvec==null) continue;
					
					found=true;
					
					buf5=new StringBuffer();
					
					String rowclass=(String)rowhat.get("rowclass");
					if (rowclass==null) rowclass=getDefault("rowclass");
					String colclass=(String)rowhat.get("colclass");
					if (colclass==null) colclass=getDefault("columnclass");
					String tclass=(String)rowhat.get("dclass");
					if (tclass==null) tclass=getDefault("tableclass");
					
					if (grouper!=null && !grouper.trim().equals("")) {
						buf5.append("<fieldset class=\"fstclass\">"+LF);
						buf5.append("<legend>"+grouper+"</legend>"+LF);
					}
					buf5.append("<table cellspacing=\"0\"");
					if (tclass!=null) buf5.append(" class=\""+tclass+"\"");
					if (addon!=null && !addon.trim().equals("")) buf5.append(" "+addon);
					buf5.append(">"+LF);
					buf5.append("<tr><td>"+LF);
					
					buf4.append("\t<tr");
					if (rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
					buf4.append(">"+LF);
					
					int ksz=rowvec.size();
					for (int k=0;k<ksz;k++) {
						Hashtable inhat=(Hashtable)rowvec.elementAt(k);
						// bypassed entries are copied through as raw text
						String xmltag=(String)inhat.get("XMLTAG");
						if (xmltag!=null && xmltag.equals("bypass")) {
							String xmlbypass=(String)inhat.get("XMLBYPASS");
							if (xmlbypass!=null) {
								buf4.append(xmlbypass+LF);
							}
							continue;
						}
						
						BeanInput inf=new BeanInput(inhat);
						if (inf==null) continue;

						int type=inf.getActionType();
						
						if (type==99) {
							String instr=inf.parseInput();
							buf4.append("\t<td");
							if (colclass!=null) {
								buf4.append(" class=\"");
								buf4.append(colclass);
								buf4.append("\"");
							}
							buf4.append(">"+LF);
							buf4.append("\t\t"+instr+LF);
							buf4.append("\t</td>"+LF);
						} else if (type==97) {
							if (!inf.isActionTag()) continue;
							String instr=inf.parseInput();
							buf4.append("\t<td");
							if (colclass!=null) {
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
				
				if (found) {
					iflag=true;
					
					BeanInput hidden=new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					
					buf1.append(buf5.toString());
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\"");
					
					if (target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					}
					
					buf1.append(">"+LF);
					
					hidden.setCode(defmode);
					String actstr=hidden.parseInput();
					buf1.append("\t"+actstr+LF);
					
					hidden.setCode(null);
					
					if (activityFlag) {
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf1.append("\t"+actstr+LF);
					}
					
					if (sublist.size()>0) {
						hidden.setName("fsMode");
						hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
					}

					if (chapter>0) {
						hidden.setName("fsChapter");
						hidden.setCode(chapter+"");
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
						
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr=hidden.parseInput("fsGlobal");
						buf1.append("\t"+actstr+LF);
						
						if (limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(limit+"");
							actstr=hidden.parseInput();
							buf1.append("\t"+actstr+LF);
						}
					}
					
					if ((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
						hidden.setName("fsTarget");
						hidden.setCode(((target!=null && !target.trim().equals("")) ? target:mainTarget));
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
					}
					
					pid=120000;
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
					
					buf1.append(buf4.toString());
					
					pid=130000;
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
				} else if (insert!=null && !insert.equals("")) {
					iflag=true;
					
					BeanInput hidden=new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					
					if (grouper!=null && !grouper.trim().equals("")) {
						buf1.append("<fieldset class=\"fstclass\">"+LF);
						buf1.append("<legend>"+grouper+"</legend>"+LF);
					}
					buf1.append("<table cellspacing=\"0\"");
					if (instclass!=null) buf1.append(" class=\""+instclass+"\"");
					buf1.append(">"+LF);
					buf1.append("<tr><td>"+LF);
						
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\"");
					if (target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					} else {
						buf1.append(" onsubmit=\"try{return fs_submittingform(this);}catch(ex){}\"");
					}
					buf1.append(">"+LF);
										
					hidden.setCode(defmode);
					String actstr=hidden.parseInput();
					buf1.append("\t"+actstr+LF);
					
					hidden.setName("fsMode");
					hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
					actstr=hidden.parseInput();
					buf1.append("\t"+actstr+LF);
					
					hidden.setCode(null);
		
					if (activityFlag) {
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf1.append("\t"+actstr+LF);
					}
					
					if (chapter>0) {
						hidden.setName("fsChapter");
						hidden.setCode(chapter+"");
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
						
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr=hidden.parseInput("fsGlobal");
						buf1.append("\t"+actstr+LF);
						
						if (limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(limit+"");
							actstr=hidden.parseInput();
							buf1.append("\t"+actstr+LF);
						}
					}
					
					if ((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
						hidden.setName("fsTarget");
						hidden.setCode(((target!=null && !target.trim().equals("")) ? target:mainTarget));
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
					}
					
					Hashtable bhat1=new Hashtable();
					bhat1.put("name","insertButton");
					bhat1.put("type","submit");
					bhat1.put("label",insert);
					bhat1.put("action",defmode);
					if (insclass!=null) bhat1.put("class",insclass);
					
					BeanInput btn1=new BeanInput(bhat1);
					
					buf1.append("\t<tr");
					if (insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
					buf1.append(">"+LF);
					
					buf1.append("\t\t<td");
					if (inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
					buf1.append(">"+LF);
					
					buf1.append("\t\t\t"+btn1.parseInput()+LF);
					
					buf1.append("\t\t</td>"+LF);
					
					buf1.append("\t</tr>"+LF);
				}
	
				if (!iflag && grouper!=null && !grouper.trim().equals("")) {
					buf6.append("<fieldset class=\"fstclass\">"+LF);
					buf6.append("<legend>"+grouper+"</legend>"+LF);
				}
				buf6.append("<table id=\"fsDetailTable");
				buf6.append(i+1);
				buf6.append("\"");
				
				String tclass=(String)scrhat.get("detclass");
				if (tclass==null) tclass=(String)scrhat.get("class");
				if (tclass==null) tclass=getDefault("detailtableclass");
				if (tclass!=null) {
					buf6.append(" class=\"");
					buf6.append(tclass);
					buf6.append("\"");
				}
				
				String addont=(String)scrhat.get("addondettable");
				if (addont==null) addont=addon;
				if (addont!=null && !addont.trim().equals("")) buf6.append(" "+addont);
				
				buf6.append(" cellspacing=\"0\"");
				buf6.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
				buf6.append(">"+LF);
				
				buf6.append("<tbody id=\"fsDetailTableBody");
				buf6.append(i+1);
				buf6.append("\">"+LF);
				
				buf6.append("<tr");
				String headclass=(String)scrhat.get("headclass");
				String rowclass=(String)scrhat.get("rowclass");
				if (rowclass==null) rowclass=getDefault("rowclass");
				if (headclass==null) headclass=rowclass;
				if (headclass!=null) {
					buf6.append(" class=\"");
					buf6.append(headclass);
					buf6.append("\"");
				}
				buf6.append(">"+LF);
				
				String thclass=(String)scrhat.get("thclass");
				if (thclass==null) thclass="dhclass";
				
				if (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					String abn="seqno";
					String alabel="#";
					String labeltag=BeanInput.parseSpanTag(alabel,abn+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
					labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(alabel,abn+"_headerlabel")+LF);
					buf6.append("\t<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
					totalcol++;
				}
				
				boolean orderFlag=false;
				
				// column headers
				int jsz1=scrvec.size();
				for (int j=0;j<jsz1;j++) {
					Hashtable rowhat=(Hashtable)scrvec.elementAt(j);
					
					if (rowhat==null) continue;
					
					Vector rowvec=(Vector)rowhat.get("input");
					
					String order=(String)rowhat.get("order");
					if (order!=null && order.trim().equals("true")) orderFlag=true;
					
					if (rowvec==null) continue;

					String showcol=(String)rowhat.get("show");
					if (showcol!=null && showcol.equalsIgnoreCase("false")) continue;

					String hiding=(String)rowhat.get("hidden");
					boolean hflag=(hiding!=null && hiding.equalsIgnoreCase("true")) ? true:false;
					
					// a grouped row puts all its inputs under one header cell
					String grouping=(String)rowhat.get("grouping");
					boolean gflag=(grouping==null || !grouping.equalsIgnoreCase("false")) ? true:false;
					
					if (gflag && !hflag) {
						buf6.append("\t<th class=\""+thclass+"\">");
					}
					
					boolean bflag=false;
					
					int ksz=rowvec.size();
					for (int k=0;k<ksz;k++) {
						Hashtable inhat=(Hashtable)rowvec.elementAt(k);
						
						String xmltag=(String)inhat.get("XMLTAG");
						if (xmltag!=null && xmltag.equals("bypass")) continue;
						
						BeanInput inf=new BeanInput(inhat);
						if (inf==null) continue;
						
						String hide=(String)inf.get("hidden");
						if (hide!=null && hide.equalsIgnoreCase("true")) {
							bflag=true;
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						
						String showing=(String)inf.get("show");
						if (showing!=null && showing.equalsIgnoreCase("false")) {
							continue;
						}
						
						// no header for plain html items or fields already listed
						int type=inf.getActionType();
						if (type==99 || fnamehat.get(inf.getName())!=null) {
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						
						String label=inf.getLabel();
						
						String htitle=(String)inf.get("title");
						if (htitle!=null && !htitle.trim().equals("")) {
							label=htitle;
						} else if ((label==null || label.trim().equals("")) && inf.get("caption")!=null) {
							label=inf.get("caption");
						}
						
						String fieldset=(String)rowhat.get("fieldset");
						if (fieldset!=null && !fieldset.trim().equals("")) label=fieldset;
						
						// sortable column: header links back with the sort field
						if (order!=null && order.trim().equals("true")) {
							if (!gflag) {
								buf6.append("\t<th class=\""+thclass+"\">");
							}
							
							buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
							if (chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");

							String labeltag=BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
							labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
							buf6.append("\">"+labeltag+"</a>");
							
							if (!gflag) {
								buf6.append("</th>"+LF);
								totalcol++;
							}

							bflag=true;
							showFields.addElement(inf);
						} else {
							if (!gflag) {
								buf6.append("\t<th class=\""+thclass+"\">");
							}
							
							String labeltag=BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
							labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
							buf6.append(labeltag);
							
							if (!gflag) {
								buf6.append("</th>"+LF);
								totalcol++;
							}
							
							bflag=true;
							showFields.addElement(inf);
						}
						
						fnamehat.put(inf.getName(),inf.getName());
					}
					
					if (!bflag) buf6.append("&nbsp;");
					if (gflag && !hflag) {
						buf6.append("</th>"+LF);
						totalcol++;
					}
				}
				
				buf6.append("<%"+LF);
				pid=30000;
				buf6.append("//#you've got a way to add header"+LF);
				buf6.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf6.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf6.append("//#("+pid+") programmer code end;"+LF);
				buf6.append("%>"+LF);
				
				
				buf6.append("</tr>"+LF);
				
				// with default rows the header is written before the record loop
				if (defrows>0) {
					buf2.append(buf6.toString());
				}
				
				buf2.append("<%"+LF);
				buf2.append("{"+LF);
				pid=40000;
				buf2.append("//#initialize code begin standing still"+LF);
				buf2.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf2.append("//#("+pid+") programmer code end;"+LF);
								
				if (defrows>0) buf2.append("int fsLines = 0;"+LF);
								
				String belement="elements";
				String bvar="fsElements";
				if (tagName.equals("master")) {
					belement="masters";
					bvar="fsMasters";
				}
				buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
				buf2.append("if("+bvar+"!=null) { "+LF);
				pid=50000;
				buf2.append("\t//#assign value to variables what took you so long?"+LF);
				buf2.append("\t//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf2.append("\t//#("+pid+") programmer code end;"+LF);
				
				if (orderFlag) {
					buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");"+LF);
					buf2.append("\tif(fsSorter!=null) {"+LF);
					pid=55000;
					buf2.append("\t\t//#sorting that what friends are for"+LF);
					buf2.append("\t\t//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf2.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf2.append("\t\t//#("+pid+") programmer code end;"+LF);
					buf2.append("\t\tfs"+mainBeanName+".sort(fsSorter);"+LF);
					if (chapter>0) {
						buf2.append("\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF);
					}
					buf2.append("\t}"+LF);
				}
				
				if (defrows<=0) {
					buf2.append("%>"+LF);
					buf2.append(buf6.toString());
					buf2.append("<%"+LF);
					
					buf2.append("\tint fsLines = 0;"+LF);
				}
				
				if (chapter>0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) buf2.append("\tint fsRows = 0;"+LF);
				buf2.append("\tString fsRowclass = \"\";"+LF);
				
				buf2.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
				
				String abean="fs"+getDetailBean();
				buf2.append("\t\t"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
				if (chapter>0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) buf2.append("\t\tfsRows++;"+LF);
				if (chapter>0) {
					// skip rows outside the current page
					buf2.append("\t\tif(fsGlobal.getFsChapter()>0) {"+LF);
					buf2.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
					buf2.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
					buf2.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
					buf2.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
					buf2.append("\t\t}"+LF);
				}

				buf2.append("\t\tif("+abean+"!=null) {"+LF);
				
				buf3.append("\t\t\tfsLines++;"+LF);
				
				buf3.append("\t\t\tfsRowclass = \"odd\";"+LF);
				
				buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF);
				buf3.append("\t\t\tString fs_formname = \""+formname+"\"+fsLines;"+LF);
				
				pid=60000;
				buf3.append("\t\t\t//#increase instruction supreme"+LF);
				buf3.append("\t\t\t//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("\t\t\t//#("+pid+") programmer code end;"+LF);
				
				buf3.append("%>"+LF);
				
				buf8.append("<tr");
				if (rowclass!=null) {
					buf8.append(" class=\"");
					buf8.append("<%=fsRowclass%> ");
					buf8.append(rowclass);
					buf8.append("\"");
				}
				buf8.append(">"+LF);
				
				buf8.append("\t<form name=\"<%=fs_formname%>\" id=\"<%=fs_formname%>\" method=\"post\" action=\""+controller+"\"");
			
				if (target!=null && !target.trim().equals("")) {
					buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
				}
				
				buf8.append(">"+LF);
				
				BeanInput hidden=new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode("edit");
				String actstr=hidden.parseInput();
				buf8.append("\t"+actstr+LF);
				hidden.setCode(null);
				
				if (activityFlag) {
					hidden.setName("fsActivity");
					actstr=hidden.parseInput("fsAccessor");
					buf8.append("\t"+actstr+LF);
				}
				
				if (chapter>0) {
					hidden.setName("fsChapter");
					hidden.setCode(chapter+"");
					actstr=hidden.parseInput();
					buf8.append("\t"+actstr+LF);
					
					hidden.setName("fsPage");
					hidden.setCode(null);
					actstr=hidden.parseInput("fsGlobal");
					buf8.append("\t"+actstr+LF);
					
					if (limit>0) {
						hidden.setName("fsLimit");
						hidden.setCode(limit+"");
						actstr=hidden.parseInput();
						buf8.append("\t"+actstr+LF);
					}
				}
				
				if ((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
					hidden.setName("fsTarget");
					hidden.setCode(((target!=null && !target.trim().equals("")) ? target:mainTarget));
					actstr=hidden.parseInput();
					buf8.append("\t"+actstr+LF);
				}
				
				if (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
				}
				
				fnamehat.clear();
				
				// data cells of one record row
				int jsz2=scrvec.size();
				for (int j=0;j<jsz2;j++) {
					Hashtable rowhat=(Hashtable)scrvec.elementAt(j);
					if (rowhat==null) continue;
					
					Vector rowvec=(Vector)rowhat.get("input");
					if (rowvec==null) continue;

					String showcol=(String)rowhat.get("show");
					
					String grouping=(String)rowhat.get("grouping");
					boolean gflag=(grouping==null || !grouping.equalsIgnoreCase("false")) ? true:false;
					
					String colclass=(String)rowhat.get("dcolclass");
					if (colclass==null) colclass=getDefault("columnclass");
					
					String ialign=(String)rowhat.get("itemalign");
					StringBuffer abuf=new StringBuffer();
					
					boolean hideflag=false;
					
					int ksz=rowvec.size();
					for (int k=0;k<ksz;k++) {
						Hashtable inhat=(Hashtable)rowvec.elementAt(k);
						String xmltag=(String)inhat.get("XMLTAG");
						if (xmltag!=null && xmltag.equals("bypass")) continue;

						BeanInput inf=new BeanInput(inhat);
						if (inf==null) continue;

						hideflag=false;
						String hide=(String)inf.get("hidden");
						if (hide!=null && hide.equalsIgnoreCase("true")) {
							hideflag=true;
							BeanInput hinput=new BeanInput();
							hinput.setTag("hidden");
							hinput.setType("string");
							hinput.setName(inf.getName());
							String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
							buf2.append("\t\t\t"+bstr+LF);
							String code="<%=fs_"+inf.getName()+"%>";
							hinput.setCode(code);
							String astr=hinput.parseInput();
							abuf.append("\t"+astr+LF);
						} else {
							boolean display=true;
								
							String showing=(String)inf.get("show");
							if (showing!=null && showing.equalsIgnoreCase("false")) {
								display=false;
							}
							
							int type=inf.getActionType();
							
							if (type==99) {
								String instr=inf.parseInput();
								if (showcol!=null && showcol.equalsIgnoreCase("false")) continue;
								if (display) abuf.append("\t\t"+instr+LF);
							}
							
							String code="";
							String astr="";
							String instr="";
							
							if (type==98) {
								if (fnamehat.get(inf.getName())!=null) continue;
								String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
								buf2.append("\t\t\t"+bstr+LF);
								code="<%=fs_"+inf.getName()+"%>";
								
								astr=inf.parseInput(null,true);
								buf1.append("\t"+astr+LF);
								
								inf.setCode(code);
								instr=inf.parseInput(null,true);
								if (showcol!=null && showcol.equalsIgnoreCase("false")) {
									buf8.append("\t"+instr+LF);
								} else {
									abuf.append("\t\t"+instr+LF);
									if (display) abuf.append("\t\t"+code+LF);
								}
								
							} else if (type==97) {
								if (fnamehat.get(inf.getName())!=null) continue;
								hidden.setName(inf.getName());
								hidden.setTag("hidden");
								hidden.setCode(null);
								
								astr=hidden.parseInput();
								buf1.append("\t"+astr+LF);
								
								String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
								buf2.append("\t\t\t"+bstr+LF);
								code="<%=fs_"+inf.getName()+"%>";

								String lbname=(String)inf.get("labelname");
								if (lbname!=null) {
									buf2.append("\t\t\tString fs_"+lbname+" = fs_"+inf.getName()+";"+LF);
								}
								
								hidden.setCode(code);
								instr=hidden.parseInput();
								
								// a hidden column keeps only the hidden input
								if (showcol!=null && showcol.equalsIgnoreCase("false")) {
									buf8.append("\t"+instr+LF);
									fnamehat.put(inf.getName(),inf.getName());
									continue;
								}
								
								abuf.append("\t\t"+instr+LF);
								
								if (display) {
									inf.setLabel(code);
									boolean required=inf.isRequired();
									inf.setRequired(false);
									if (inf.getTag().equals("checkbox")) {
										Hashtable bhat=new Hashtable();
										bhat.put("value",inf.get("value"));
										bhat.put("caption"," ");
										BeanInput box=new BeanInput(bhat);
										box.setName(inf.getName()+"_box");
										box.setTag(inf.getTag());
										box.setCode(code);
										instr=box.parseInput();
										
									} else if (inf.getAction()!=null && !inf.getAction().equals("")) {
										// submit the row form on click unless the input has its own handler
										String addonclick=(String)inhat.get("addonclick");
										if (addonclick==null) inhat.put("addonclick","if(onsubmit){onsubmit();}else{submit();}");
										instr=inf.parseAnchor(null,null,"_detlabel");
										
										if (addonclick==null) inhat.remove("addonclick");
										
									} else {
										lbname=(String)inf.get("labelname");
										if (lbname!=null) {
											lbname="<%=fs_"+lbname+"%>";
											inf.setLabel(lbname);
										}
										instr=inf.parseLabel(null,null,"_detlabel");
									}
									
									abuf.append("\t\t"+instr+LF);
									inf.setRequired(required);
								}
							}
						}
						
						fnamehat.put(inf.getName(),inf.getName());

						// ungrouped rows get one cell per input
						if (!gflag && !abuf.toString().equals("")) {
							if (!hideflag) {
								buf8.append("\t<td");
								if (colclass!=null) {
									buf8.append(" class=\"");
									buf8.append(colclass);
									buf8.append("\"");
								}
								if (ialign!=null) buf8.append(" align=\""+ialign+"\"");
								buf8.append(">"+LF);
								buf8.append(abuf.toString());
								buf8.append("\t</td>"+LF);
							} else {
								buf8.append(abuf.toString());
							}
							
							abuf=new StringBuffer();
						}
					}

					// grouped rows get one cell for all inputs
					if (gflag && !abuf.toString().equals("")) {
						if (!hideflag) {
							buf8.append("\t<td");
							if (colclass!=null) {
								buf8.append(" class=\"");
								buf8.append(colclass);
								buf8.append("\"");
							}
							if (ialign!=null) buf8.append(" align=\""+ialign+"\"");
							buf8.append(">"+LF);
							buf8.append(abuf.toString());
							buf8.append("\t</td>"+LF);
						} else {
							buf8.append(abuf.toString());
						}
					}
				}
				
				buf3.append(buf8.toString());
				buf3.append("<%"+LF);
				pid=70000;
				buf3.append("//#may it be any columns"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				
				buf3.append("\t</form>"+LF);
				buf3.append("</tr>"+LF);
				buf3.append("\t<%}%>"+LF);
				
				buf3.append("<%}%>"+LF);
				
				// fill up to the default row count, or to the chapter size when paging
				if (defrows>0) {
					int arows=defrows;
					if (chapter>0) {
						if (defrows>chapter || defrows<chapter) arows=chapter;
					}
					buf3.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+","+totalcol+")%>"+LF);
				}
				
				buf3.append("<%"+LF);
				pid=80000;
				buf3.append("//#even if you need more rows"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				
				buf3.append("</tbody>"+LF);
				
				buf3.append("</td></tr>"+LF);
				buf3.append("</table>"+LF);
				
				if (grouper!=null && !grouper.trim().equals("")) {
					buf3.append("</fieldset>"+LF);
				}
				
				// page navigation form
				if (chapter>0) {
					buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
					buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
					buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\">"+LF);
					buf3.append("\t<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
					buf3.append("\t<center>"+LF);
					
					buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
					buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
					buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
					
					if ((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
						String atarget=((target!=null && !target.trim().equals("")) ? target:mainTarget);
						buf3.append("\t\t<input type=\"hidden\" name=\"fsTarget\" value=\""+atarget+"\"></input>"+LF);
					}
					
					if (activityFlag) {
						hidden.setCode(null);
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf3.append("\t\t"+actstr+LF);
					}
					
					if (limit>0) {
						buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
						
						buf3.append("<%=PageUtility.createPageWithLimit(fsGlobal,fsRows)%>"+LF);
					} else {
						buf3.append("<%=PageUtility.createPageWithNoLimit(fsGlobal,fsRows)%>"+LF);
					}
					
					buf3.append("\t</center>"+LF);
					buf3.append("\t</td></tr>"+LF);
					buf3.append("\t</form>"+LF);
					buf3.append("</table>"+LF);
					buf3.append("<%}%>"+LF);
				}
				
				buf3.append("<%"+LF);
				pid=90000;
				buf3.append("//#any suggestion when it's over"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("}");
				// branch taken when there are no records
				if (defrows>0) {
					int arows=defrows;
					if (chapter>0) {
						if (defrows>chapter || defrows<chapter) arows=chapter;
					}
					buf3.append(" else {%>"+LF);
					
					buf3.append("<%=PageUtility.createDefaultLines(1,"+arows+","+totalcol+")%>"+LF);
					buf3.append("</tbody>"+LF);
					buf3.append("</td></tr>"+LF);
					buf3.append("</table>"+LF);
					
					if (grouper!=null && !grouper.trim().equals("")) {
						buf3.append("</fieldset>"+LF);
					}
					
					buf3.append("<%"+LF);
					pid=100000;
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					
					buf3.append("}");
				} else {
					buf3.append(" else {"+LF);
					
					pid=100000;
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					
					buf3.append("}");
				}
				buf3.append("}");
				buf3.append("%>"+LF);
				
				pid=20000;
				buf1.append("<%"+LF);
				buf1.append("//#any action command controller right here waiting"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				
				buf1.append(" </form>"+LF);
				buf1.append("</table>"+LF);
				
				pid=110000;
				buf1.append("<%"+LF);
				buf1.append("//#try to control this form yourself"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				
				pid=10000;
				buf.append("<%"+LF);
				buf.append("//#header awaiting we've got it going on"+LF);
				buf.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf.append("//#("+pid+") programmer code end;"+LF);
				buf.append("%>"+LF);
				
				if (iflag) buf.append(buf1.toString());
				
				if (atype!=null) {
					if (atype.equals("enquiry")) {
						buf.append(qbuf.toString());
						
						return buf;
					}
				}
				
				buf.append(buf2.toString());
				
				buf.append(buf3.toString());
			} else {
				buf=generateDetailScreenFromBean(pidhat,scrhat,tagName,addonbuf1,activityFlag,labelbuf);
			}
		}
		
		return buf;
	}
	
}
