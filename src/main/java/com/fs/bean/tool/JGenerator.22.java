package com.fs.bean.tool;

import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.util.Hashtable;

public class JGenerator extends VersionAdapter implements ConfirmInterface,Serializable
{
        private static String LF;   
        private int chapter = 0;    
        private int limit   = 0;
        private String target = null;
		private String formName = null;

		/**
		 * auto generate for detail screen.
		 *
		 */
		protected StringBuffer generateDetailScreenFromBean(Hashtable pidhat,Hashtable scrhat,String tagName,StringBuffer addonbuf1,boolean activityFlag,StringBuffer labelbuf)
		{
			if(scrhat==null) return null;
			System.out.println("generate detail screen from bean for "+tagName+" ...");
			this.formName = null;
  	        StringBuffer buf = null;
			String beanName  = (String)scrhat.get("bean");
			if(beanName!=null) {
	            int pid = 10000;  //id of the programmer code block being written
	            int i = 0;
                String formname = (String)scrhat.get("name");
				if(formname==null || formname.equals("")) formname = "detform"+(i+1);	
				this.formName = formname;
                this.chapter = 0;
                this.limit   = 0;
                    try { this.chapter = Integer.parseInt((String)scrhat.get("chapter")); } catch(Exception ex) { }
                    try { this.limit   = Integer.parseInt((String)scrhat.get("limit")); } catch(Exception ex) { }
                this.target = (String)scrhat.get("target");
	            String seqnoflag = (String)scrhat.get("seqno");
                StringBuffer tbuf = new StringBuffer();
                if(this.target!=null && !this.target.trim().equals("")) {
                	String tw   = (String)scrhat.get("twidth");
                	String th   = (String)scrhat.get("theight");
                	if(this.target.equalsIgnoreCase("true")) this.target = this.getProgramName() + "window";
                	tbuf.append("luanchWindow(\"").append(this.target).append("\"");
					if(tw!=null && !tw.equals("")) tbuf.append(",").append(tw);
					if(th!=null && !th.equals("")) {
						if(tw==null || tw.equals("")) tbuf.append(",0");	
						tbuf.append(",").append(th);
					}
					tbuf.append(")");
				}
				
			    String controller = (String)scrhat.get("controller");
			    if(controller==null || controller.trim().equals("")) controller = this.getProgramName() + "_dc.jsp";
                String defmode   = (String)scrhat.get("defaultmode");
				if(defmode==null || defmode.trim().equals("")) defmode = "add";
				String addon  = (String)scrhat.get("addontable"); 
				int defrows   = 0;
				try { defrows   = Integer.parseInt((String)scrhat.get("defaultrow")); } catch(Exception ex) { }
				int totalcol  = 0;
				try {
				Class cls = Class.forName(this.getPackage()+"."+beanName); 
				if(cls!=null) {
					Object object = cls.newInstance(); 
					if(object instanceof BeanSchemaInterface) {
						BeanSchemaInterface scm = (BeanSchemaInterface)object;	
						ResultSetMetaData met = scm.getMetaData(); 
						buf = new StringBuffer();    
						StringBuffer buf1 = new StringBuffer(); 
				        String insert   = (String)scrhat.get("insert");
				        String insclass = (String)scrhat.get("insertclass");
                        String instclass = (String)scrhat.get("instableclass");
						String insrclass = (String)scrhat.get("insrowclass");
						String inscclass = (String)scrhat.get("inscolclass");  
						if(instclass==null)  instclass  = "instableclass";
		                if(insrclass==null)  insrclass  = "insrowclass";
		                if(inscclass==null)  inscclass  = "inscolclass";		            	    
			        	BeanInput hidden = new BeanInput("fsAction");
			        	hidden.setTag("hidden");
			           	hidden.setType("string");
                        String insformname = "fs_"+formname;
                        if(insert!=null && !insert.equals("")) {
                        	buf.append("<table cellspacing=\"0\"");
							if(instclass!=null) buf.append(" class=\"").append(instclass).append("\"");
							buf.append(">").append(LF);
                        	buf.append("\t<form name=\"").append(insformname).append("\" method=\"post\" action=\"").append(controller).append("\" autocomplete=\"off\"");
							if(this.target!=null && !this.target.trim().equals("")) buf.append(" target=\"").append(this.target).append("\" onsubmit=\"").append(tbuf.toString()).append("\"");
                        	buf.append(">").append(LF);
		                	hidden.setCode(defmode);
		                	String actstr = hidden.parseInput();
		                	buf.append("\t\t").append(actstr).append(LF);
						    if(activityFlag) { hidden.setName("fsActivity"); actstr = hidden.parseInput("fsAccessor"); buf.append("\t\t").append(actstr).append(LF); }  
						    if(this.chapter > 0) {
	                         hidden.setName("fsChapter"); hidden.setCode(this.chapter+""); actstr = hidden.parseInput(); buf.append("\t\t").append(actstr).append(LF);
	                         hidden.setName("fsPage"); hidden.setCode(null); actstr = hidden.parseInput("fsGlobal"); buf.append("\t\t").append(actstr).append(LF);
	                         if(this.limit>0) { hidden.setName("fsLimit"); hidden.setCode(this.limit+""); actstr = hidden.parseInput(); buf.append("\t\t").append(actstr).append(LF); }
	                        }
                            if(this.target!=null && !this.target.trim().equals("")) { hidden.setName("fsTarget"); hidden.setCode(this.target); actstr = hidden.parseInput(); buf.append("\t\t").append(actstr).append(LF); }        
							Hashtable bhat1 = new Hashtable();
						    bhat1.put("name","insertButton");
		                    bhat1.put("type","submit");
		                    bhat1.put("label",insert);
                            bhat1.put("action",defmode);
		                    if(insclass!=null) bhat1.put("class",insclass);  
	                        BeanInput btn1  = new BeanInput(bhat1);
		                    buf.append("\t<tr");
							if(insrclass!=null) buf.append(" class=\"").append(insrclass).append("\"");
							buf.append(">").append(LF);
						    buf.append("\t\t<td");
							if(inscclass!=null) buf.append(" class=\"").append(inscclass).append("\"");
							buf.append(">").append(LF);
		                    buf.append("\t\t\t").append(btn1.parseInput()).append(LF);
		                    buf.append("\t\t</td>").append(LF); 
		                    buf.append("\t</tr>").append(LF);
	                        pid = 20000;
	                        buf.append("<%").append(LF); 
	                        buf.append("//#any action command controller right here waiting").append(LF);
	                        buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                        if(pidhat!=null) { 
		                     StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                     if(pbuf!=null) buf.append(pbuf.toString()); 
							 pidhat.remove(""+pid); 
			                } 
	                        buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                        buf.append("%>").append(LF); 
                        	buf.append("\t</form>").append(LF); 
                        	buf.append("</table>").append(LF); 
						}
						buf1.append("<table id=\"fsDetailTable"); buf1.append(i+1); buf1.append("\"");
						String tclass = (String)scrhat.get("detclass");
						if(tclass==null) tclass = (String)scrhat.get("class");
						if(tclass==null) tclass = getDefault("detailtableclass"); 
						if(tclass!=null) { buf1.append(" class=\""); buf1.append(tclass); buf1.append("\""); }
						String addont  = (String)scrhat.get("addondettable"); 
						if(addont==null) addont = addon;
						if(addont!=null && !addont.trim().equals("")) buf1.append(" ").append(addont);
						buf1.append(" cellspacing=\"0\"");
						buf1.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
						buf1.append(">").append(LF);
						buf1.append("<tbody id=\"fsDetailTableBody"); buf1.append(i+1); buf1.append("\">").append(LF);
						buf1.append("<tr"); 
						String headclass = (String)scrhat.get("headclass");
						String rowclass  = (String)scrhat.get("rowclass");
						if(rowclass==null) rowclass =  getDefault("rowclass");
						if(headclass==null) headclass = rowclass;
						if(headclass!=null) { buf1.append(" class=\""); buf1.append(headclass); buf1.append("\""); }
						buf1.append(">").append(LF);
			            if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) { buf1.append("\t<th>#</th>").append(LF); totalcol++; }
						int ksz = met.getColumnCount();
			            for(int k=0;k<ksz;k++) { String label = met.getColumnLabel(k+1); if(label==null) label = ""; buf1.append("\t<th>"); buf1.append(label); buf1.append("\t&nbsp;</th>").append(LF); totalcol++; }   
	                    buf1.append("<%").append(LF); 
	                    pid = 30000;
	                    buf1.append("//#you've got a way to add header").append(LF);
	                    buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf1.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf1.append("%>").append(LF); 
						buf1.append("</tr>").append(LF);
                        pid = 10000;
	                    buf.append("<%").append(LF);    
	                    buf.append("//#header awaiting we've got it going on").append(LF); 
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("%>").append(LF);
	                    if(defrows>0) buf.append(buf1.toString());
	                    buf.append("<%").append(LF).append("{").append(LF); 
	                    buf.append("int fsColumns = ").append(totalcol).append(";").append(LF);
	                    pid = 40000;
	                    buf.append("//#initialize code begin standing still").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    if(defrows>0)  buf.append("int fsLines = 0;").append(LF);
 	                    String belement = "elements";
	                    String bvar     = "fsEelements";
	                    if(tagName.equals("master")) { belement = "masters"; bvar = "fsMasters"; }
	                    buf.append("int fsSizing = fs").append(getBeanName()).append(".size();").append(LF);
	                    buf.append("Enumeration ").append(bvar).append(" = fs").append(getBeanName()).append(".").append(belement).append("();").append(LF);
	                    buf.append("if(").append(bvar).append("!=null) { ").append(LF); 
	                    pid = 50000;
	                    buf.append("\t//#assign value to variables what took you so long?").append(LF);
	                    buf.append("\t//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("\t//#(").append(pid).append(") programmer code end;").append(LF);
	                    if(defrows<=0) {
		                    buf.append("%>").append(LF);
		                    buf.append(buf1.toString());
		                    buf.append("<%").append(LF);
	                        buf.append("\tint fsLines = 0;").append(LF);
	                    }
      	                if((this.chapter>0) || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))
      	    	            buf.append("\tint fsRows = 0;").append(LF);
	                    buf.append("\tString fsRowclass = \"\";").append(LF); 
	                    buf.append("\tfor(;").append(bvar).append(".hasMoreElements();) {").append(LF);
	                    String abean = getDetailPrefix()+beanName;  
	        	        buf.append("\t\t").append(getPackage()).append(".").append(beanName).append(" ").append(abean).append(" = (").append(getPackage()).append(".").append(beanName).append(")").append(bvar).append(".nextElement();").append(LF);
	             	    if((this.chapter>0) || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))
	             	    	buf.append("\t\tfsRows++;").append(LF);
	                    if(this.chapter>0) {
	                      if(this.isNewCored()) {	
  		                       buf.append("\t\tif(fsGlobal.nextChapter(fsRows,fsSizing)) continue;").append(LF);
  		                    } else {
  		                     buf.append("\t\tif(fsGlobal.getFsChapter()>0) {").append(LF);
  		                     buf.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();").append(LF); 
  		                     buf.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();").append(LF); 
  		                     buf.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();").append(LF); 
  		                     buf.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;").append(LF); 
  		                     buf.append("\t\t}").append(LF);  
 		                }
		                }
	                    buf.append("\t\tif(").append(abean).append("!=null) {").append(LF); 
	                    buf.append("\t\t\tfsLines++;").append(LF);
	                    buf.append("\t\t\tfsRowclass = \"odd\";").append(LF);
	                    buf.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";").append(LF);
	                    pid = 60000;
	                    buf.append("\t\t\t//#increase instruction supreme").append(LF); 
	                    buf.append("\t\t\t//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("\t\t\t//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("%>").append(LF);
                        buf.append("<tr");
						if(rowclass!=null) {
							buf.append(" class=\"");
							buf.append("<%=fsRowclass%> ");
							buf.append(rowclass);
							buf.append("\"");
						}
						buf.append(">").append(LF);
                        buf.append("\t<form name=\"").append(formname).append("\" method=\"post\" autocomplete=\"off\"");
						if(controller!=null && !controller.trim().equals("")) buf.append(" action=\"").append(controller).append("\"");
                        buf.append(">").append(LF);
				        buf.append("\t<td>").append(LF);
		                hidden = new BeanInput("fsAction");
			            hidden.setTag("hidden");
				        hidden.setType("string");
		                hidden.setCode("edit");
		                String actstr = hidden.parseInput();
		                buf.append("\t").append(actstr).append(LF);
					    if(activityFlag) { hidden.setName("fsActivity"); actstr = hidden.parseInput("fsAccessor"); buf.append("\t").append(actstr).append(LF); }  
			            if(this.chapter > 0) {
	                         hidden.setName("fsChapter"); hidden.setCode(this.chapter+""); actstr = hidden.parseInput(); buf.append("\t").append(actstr).append(LF);
	                         hidden.setName("fsPage"); hidden.setCode(null); actstr = hidden.parseInput("fsGlobal"); buf.append("\t").append(actstr).append(LF);
	                         if(this.limit>0) { hidden.setName("fsLimit"); hidden.setCode(this.limit+""); actstr = hidden.parseInput(); buf.append("\t").append(actstr).append(LF); }
	                   }
                        if(this.target!=null && !this.target.trim().equals("")) { hidden.setName("fsTarget"); hidden.setCode(this.target); actstr = hidden.parseInput(); buf.append("\t\t").append(actstr).append(LF); }           
						buf.append("\t</td>").append(LF); 
 				        if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) 
	            			buf.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>").append(LF);
	            		String colclass = (String)scrhat.get("colclass");
	            		if(colclass==null) colclass = getDefault("columnclass");  
                        int ksz1 = met.getColumnCount();
			            for(int k=0;k<ksz1;k++) { 
							  String colname = met.getColumnName(k+1); 
							  buf.append("\t<td");
							  if(colclass!=null) { buf.append(" class=\""); buf.append(colclass); buf.append("\""); }
							  buf.append(">").append(LF);
							  BeanInput inf = new BeanInput(colname);
			                  inf.setName(colname);
			                  inf.setTag("hidden");
			                  String code = "<%="+abean+".getFieldByName(\""+colname+"\").asUnicode()%>";
			                  inf.setCode(code);
			                  String instr = inf.parseInput();
			                  buf.append("\t\t").append(instr).append(LF);
			                  inf.setLabel(code);
			                  instr = inf.parseLabel(null,null,"_detlabel");
			                  buf.append("\t\t").append(instr).append(LF);
			                  buf.append("\t</td>").append(LF);
                        }
                        if(controller!=null && !controller.trim().equals("")) {
                          String editcls = (String)scrhat.get("editclass");
                          Hashtable bhat1 = new Hashtable();
	                	  bhat1.put("name","edit");
			              bhat1.put("type","submit");
			              bhat1.put("label","EDIT");
                          bhat1.put("action","view");
			              if(editcls!=null) bhat1.put("class",editcls);  
		                  BeanInput btn1  = new BeanInput(bhat1);
                          Hashtable bhat2 = new Hashtable();
	                	  bhat2.put("name","delete");
			              bhat2.put("type","submit");
			              bhat2.put("label","DELETE");
                          bhat2.put("action","delete");
		                  String delcls = (String)scrhat.get("delclass");
                          if(delcls!=null) bhat2.put("class",delcls); 
					      BeanInput btn2  = new BeanInput(bhat2);
						  buf.append("\t<td>").append(LF);
						  buf.append("\t\t").append(btn1.parseInput()).append(LF);
						  buf.append("\t</td>").append(LF); 
						  buf.append("\t<td>").append(LF);
						  buf.append("\t\t").append(btn2.parseInput()).append(LF);
						  buf.append("\t</td>").append(LF);
						}  
						buf.append("\t</form>").append(LF);
  		                buf.append("</tr>").append(LF);
  		                buf.append("\t<%}%>").append(LF); 
 		                buf.append("<%}%>").append(LF); 
						if(defrows>0) {  
						 int arows = defrows;
						 if((this.chapter>0) && ((defrows>this.chapter) || (defrows<this.chapter))) arows = this.chapter;	
 		                 buf.append("<%=PageUtility.createDefaultLines(fsLines+1,").append(arows).append(",fsColumns)%>").append(LF);
 		                }
		                pid = 70000;
	                    buf.append("<%").append(LF); 
	                    buf.append("//#may it be any columns").append(LF);
	                    buf.append("//(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("%>").append(LF);			 
		                pid = 80000;
	                    buf.append("<%").append(LF); 
	                    buf.append("//#even if you need more rows").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("%>").append(LF);		        			            
 		                buf.append("</tbody>").append(LF);  
 		                buf.append("</table>").append(LF);
                        if(this.chapter>0) {
                          if(this.isNewCored()) buf.append("<%if(fsGlobal.hasPaging(fsRows)) {%>").append(LF);  
                            else buf.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>").append(LF);
 		                 buf.append("<center>").append(LF);
                         if(this.limit>0) buf.append("<%=PageUtility.createPageWithLimit(\"").append(this.getProgramName()).append("_c.jsp\",fsGlobal,fsRows,").append(this.chapter).append(",").append(this.limit).append(")%>").append(LF);
		                   else buf.append("<%=PageUtility.createPageWithNoLimit(\"").append(this.getProgramName()).append("_c.jsp\",fsGlobal,fsRows,").append(this.chapter).append(")%>").append(LF); 
 		                 buf.append("</center>").append(LF);
 		                 buf.append("<%}%>").append(LF);  
	                    } 
	                    buf.append("<%").append(LF); 
  	                    pid = 90000;
	                    buf.append("//#any suggestion when it's over").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("}");
  					 if(defrows>0) {
						 int arows = defrows;
						 if((this.chapter>0) && ((defrows>this.chapter) || (defrows<this.chapter))) arows = this.chapter;	
  		                 buf.append(" else {%>").append(LF);  
  		                 buf.append("<%=PageUtility.createDefaultLines(1,").append(arows).append(",fsColumns)%>").append(LF);
 		                 buf.append("</tbody>").append(LF);  
  		                 buf.append("</table>").append(LF);
	                   buf.append("<%").append(LF); 
  		                 pid = 100000;
	                    buf.append("//#what would you like to do when you say nothing at all").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("}");
 		                } else {
 		                   buf.append(" else {").append(LF);
		                     pid = 100000;
	                    buf.append("//#what would you like to do when you say nothing at all").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
		                buf.append("}");
		                }
 		                buf.append("}").append(LF);  
 		                buf.append("%>").append(LF);
 		                return buf;
				}
			} } catch(Exception ex) { ex.printStackTrace(); }
			}
			return buf;  
		}

}
