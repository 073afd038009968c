package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {
    private static String LF;
    private int chapter = 0;
    private int limit = 0;
    private boolean gridEntryFlag = false;
    private String formName = null;

    /**
     * Builds the JSP markup of the grid (detail table) screen from the first entry of scrlist.
     */
    protected StringBuffer generateGridScreen(Hashtable pidhat,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf) throws Exception {
        if(scrlist==null) return null;
        formName = null;
        StringBuffer buf=null;
        chapter = 0;
        limit = 0;
        int pid = 10000;
        if(scrlist.size()>0) {
        	gridEntryFlag = true;
            System.out.println("generate page ... "+tagName);
            Hashtable fnamehat = new Hashtable();
            //only the first screen entry is generated
            int i = 0;
            Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
            if(scrhat==null) return buf;
            setDetailTitle((String)scrhat.get("title"));
            setDetailBean((String)scrhat.get("bean"));
            Vector scrvec = (Vector)scrhat.get(tagName);
            if(scrvec==null) return buf;
            String formname = (String)scrhat.get("name");
            if(formname==null || formname.equals("")) formname = "detform"+(i+1);
            formName = formname;
            try{
            	chapter = Integer.parseInt((String)scrhat.get("chapter"));
            }catch(Exception e){}
            
            try{
            	limit = Integer.parseInt((String)scrhat.get("limit"));
            }catch(Exception e){}
            
            //parse whole bunch of that tags 
            String grouper = (String)scrhat.get("grouper"); //fieldset section that is fine
            String seqnoflag = (String)scrhat.get("seqno"); //have sequence numbers or something
            String insert = (String)scrhat.get("insert"); //insert data button
            String insclass = (String)scrhat.get("insertclass"); //style on insert button
            String instclass = (String)scrhat.get("instableclass"); //style on table for insert button
            String insrclass = (String)scrhat.get("insrowclass"); //style on row for insert button
            String inscclass = (String)scrhat.get("inscolclass"); //style on column for insert button
            if(instclass==null) instclass = "instableclass";
            if(insrclass==null) insrclass = "insrowclass";
            if(inscclass==null) inscclass = "inscolclass";
            String addon = (String)scrhat.get("addontable"); //added on bunch of stuff on table 
            String defmode = (String)scrhat.get("defaultmode"); //default return action
            if(defmode==null || defmode.trim().equals("")) defmode = "add";
            int defrows = 0; //default preassign rows when there is no data created
            try{
                defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
            }catch(Exception ie) {}
            
            buf=new StringBuffer();
            StringBuffer buf1=new StringBuffer();
            StringBuffer buf2=new StringBuffer();
            StringBuffer buf3=new StringBuffer();
            StringBuffer buf8=new StringBuffer();
            StringBuffer buf9=new StringBuffer();
            //if the action command is defined first then the following records will drop through grid
            boolean found = false; 
            boolean iflag = false; //there is input item command
            //#build header form input
            if(scrvec.size()>0) {
                StringBuffer buf4=new StringBuffer();
                StringBuffer buf5=new StringBuffer();
                StringBuffer buf6=new StringBuffer();
                if(grouper!=null && !grouper.trim().equals("")) {
                    buf5.append("<fieldset class=\"fstclass\">"+LF);
                    buf5.append("<legend>"+grouper+"</legend>"+LF);
                }
                buf5.append("<table cellspacing=\"0\">"+LF);
                for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat==null) continue;
                    Vector rowvec = (Vector)rowhat.get("action");
                    if(rowvec==null) continue;
                    found = true;
                    buf5=new StringBuffer();
                    String rowclass = (String)rowhat.get("rowclass");
                    if(rowclass==null) rowclass = getDefault("rowclass");
                    String colclass = (String)rowhat.get("colclass");
                    if(colclass==null) colclass = getDefault("columnclass");
                    String tclass = (String)rowhat.get("dclass");
                    if(tclass==null) tclass = getDefault("tableclass"); //table class
                    if(grouper!=null && !grouper.trim().equals("")) {
                        buf9.append("<fieldset class=\"fstclass\">"+LF);
                        buf9.append("<legend>"+grouper+"</legend>"+LF);
                    }
                    buf5.append("<table cellspacing=\"0\" cellpadding=\"0\"");
                    if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
                    if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon); //add on around tabler
                    buf5.append(">"+LF);
                    buf5.append("<tr><td>"+LF);
                    buf9.append(buf5.toString());
                    buf4.append("\t<tr");
                    if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
                    buf4.append(">"+LF);
                    for(int k=0,ksz=rowvec.size(); k<ksz; k++) {
                        Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                        
                        //bypass text is copied as it is
                        String xmltag = (String)inhat.get("XMLTAG");
                        if(xmltag!=null && xmltag.equals("bypass")) {
                            String xmlbypass = (String)inhat.get("XMLBYPASS");
                            if(xmlbypass!=null) buf4.append(xmlbypass+LF);
                            continue;
                        }
                        
                        BeanInput inf = new BeanInput(inhat);
                        if(inf==null) continue;
                        int type = inf.getActionType();
                        switch(type) {
                            case 99 :
                                String instr = inf.parseInput();
                                buf4.append("\t<td");
                                if(colclass!=null) {
                                    buf4.append(" class=\"");
                                    buf4.append(colclass);
                                    buf4.append("\"");
                                }
                                buf4.append(">"+LF);
                                buf4.append("\t\t"+instr+LF);
                                buf4.append("\t</td>"+LF);
                                break;
                            case 97 :
                                if(!inf.isActionTag()) break;
                                instr = inf.parseInput();
                                buf4.append("\t<td");
                                if(colclass!=null) {
                                    buf4.append(" class=\"");
                                    buf4.append(colclass);
                                    buf4.append("\"");
                                }
                                buf4.append(">"+LF);
                                buf4.append("\t\t\t"+instr+LF);
                                buf4.append("\t</td>"+LF);
                                break;
                        }
                    }
                    buf4.append("\t</tr>"+LF);
                    break;
                }
                buf9.append("<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
                buf9.append(">"+LF);
                
				BeanInput hidden = new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode(defmode);
				String actstr = hidden.parseInput();
                buf9.append(actstr + LF);
                
                hidden.setCode(null);
                hidden.setName("fsNumber");
                actstr = hidden.parseInput();
                buf9.append(actstr + LF);
                if(activityFlag) {
                	hidden.setName("fsActivity");
					actstr = hidden.parseInput("fsAccessor");
                	buf9.append(actstr + LF);
                }
                if(chapter>0) {
                	hidden.setName("fsChapter");
					hidden.setCode(chapter+"");
					actstr = hidden.parseInput();
                	buf9.append(actstr + LF);
                	hidden.setName("fsPage");
                	hidden.setCode(null);
					actstr = hidden.parseInput("fsGlobal");
                	buf9.append(actstr + LF);
                	if(limit>0) {
                    	hidden.setName("fsLimit");
						hidden.setCode(limit+"");
						actstr = hidden.parseInput();
                    	buf9.append(actstr + LF);
                	}
                }
                //form
                if(found) {
                    iflag = true;
                    buf1.append(buf9.toString());
                    //#place a hook in an action program
                    pid = 120000;
                    buf1.append("<%"+LF); //create Java code
                    buf1.append("//#try to control this action yourself"+LF);
                    buf1.append("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat!=null) {
                        //detect whether there's code for this place hold
                        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                        if(pbuf!=null) buf1.append(pbuf.toString());
                        pidhat.remove(pid+"");
                    }
                    buf1.append("//#("+pid+") programmer code end;"+LF);
                    buf1.append("%>"+LF);
                    buf1.append(buf5.toString());
                    buf1.append(buf4.toString());
                }
                //#there isn't any action command but a simple button to submit the data
                else if(insert!=null && !insert.equals("")) {
                    iflag = true;
					hidden = new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
                    if(grouper!=null && !grouper.trim().equals("")) {
                        buf1.append("<fieldset class=\"fstclass\">"+LF);
                        buf1.append("<legend>"+grouper+"</legend>"+LF);
                    }
                    buf1.append(buf9.toString());
                    //#place a hook in an action program
                    pid = 15000;
                    buf1.append("<%"+LF); //create Java code
                    buf1.append("//#try to control this action yourself"+LF);
                    buf1.append("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat!=null) {
                        //detect whether there's code for this place hold
                        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                        if(pbuf!=null) buf1.append(pbuf.toString());
                        pidhat.remove(pid+"");
                    }
                    buf1.append("//#("+pid+") programmer code end;"+LF);
                    buf1.append("%>"+LF);
                    buf1.append("<table cellspacing=\"0\"");
                    if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
                    buf1.append(">"+LF);
                    //just submit action
                    Hashtable bhat1=new Hashtable();
                    bhat1.put("name","insertButton");
                    bhat1.put("type","submit");
                    bhat1.put("label",insert);
                    bhat1.put("action",defmode);
                    if(insclass!=null) bhat1.put("class",insclass);
                    BeanInput btn1=new BeanInput(bhat1);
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
                //#detail start
                if(!iflag && grouper!=null && !grouper.trim().equals("")) {
                    buf6.append("<fieldset class=\"fstclass\">"+LF);
                    buf6.append("<legend>"+grouper+"</legend>"+LF);
                }
                //table id=fsDetailTable<n>
                buf6.append("<table id=\"fsDetailTable");
                buf6.append(i+1);
                buf6.append("\"");
                //table class 
                String tclass = (String)scrhat.get("detclass"); //could have detclass first
                if(tclass==null) tclass = (String)scrhat.get("class");
                if(tclass==null) tclass = getDefault("detailtableclass");
                if(tclass!=null) {
                    buf6.append(" class=\"");
                    buf6.append(tclass);
                    buf6.append("\"");
                }
                //table addon
                String addont = (String)scrhat.get("addondettable");
                if(addont==null) addont = addon;
                if(addont!=null && !addont.trim().equals("")) {
                    buf6.append(" "+addont); //add on around tabler
                }
                buf6.append(" cellspacing=\"0\"");
                buf6.append(">"+LF);

                buf6.append("<tbody id=\"fsDetailTableBody"); //tbody id=fsDetailTableBody<n>
                buf6.append(i+1);
                buf6.append("\">"+LF);

                //table row
                buf6.append("<tr");
                String headclass = (String)scrhat.get("headclass"); //head row
                String rowclass = (String)scrhat.get("rowclass"); //body row
                //body row class option if set
                if(rowclass==null) rowclass = getDefault("rowclass");
                if(headclass==null) headclass = rowclass;
                if(headclass!=null) {
                    buf6.append(" class=\"");
                    buf6.append(headclass);
                    buf6.append("\"");
                }
                buf6.append(">"+LF);
                String thclass = (String)scrhat.get("thclass");
                if(thclass==null) thclass = "dhclass";
                if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
                    String labeltag = BeanInput.parseLabelTag("#","seqno_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
                    buf6.append("\t<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
                }
                boolean orderFlag = false;
                //header column
                for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat==null) continue;
                    Vector rowvec = (Vector)rowhat.get("input");
                    String order = (String)rowhat.get("order");
                    if(order!=null && order.trim().equals("true")) orderFlag = true;
                    if(rowvec==null) continue;
                    //set up show flag
                    String showcol = (String)rowhat.get("show");
                    if(showcol==null || !showcol.equalsIgnoreCase("false")) {
                        //set up group flag
                        String grouping = (String)rowhat.get("grouping");
                        boolean gflag = true; //default
                        if(grouping!=null && grouping.equalsIgnoreCase("false")) {
                            gflag = false;
                        }
                        //check labels
                        if(gflag) buf6.append("\t<th class=\""+thclass+"\">");
                        boolean bflag = false;
                        for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                            Hashtable inhat = (Hashtable)rowvec.elementAt(k);

                            //bypass header
                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag!=null && xmltag.equals("bypass")) continue;
                            
                            BeanInput inf = new BeanInput(inhat);
                            if(inf==null) continue;
                            
                            String showing = (String)inf.get("show");
                            if(showing!=null && showing.equalsIgnoreCase("false")) continue;
                            //buttons get no header but still count as seen
                            if(inf.getActionType()==99) {
                                fnamehat.put(inf.getName(),inf.getName());
                                continue;
                            }

                            //#check header does not repeat
                            if(fnamehat.get(inf.getName())!=null) continue;

                            String label = inf.getLabel();
                            String htitle = inf.get("title");
                            if(htitle!=null && !htitle.trim().equals("")) {
                                label = htitle;
                            }
                            //if header field is empty then take the caption
                            else if(label==null || label.trim().equals("")) {
                            	if(inf.get("caption")!=null) label = inf.get("caption");
                            }

                            //fieldset label overrides
                            String fieldset = (String)rowhat.get("fieldset");
                            if(fieldset!=null && !fieldset.trim().equals("")) label = fieldset;

                            //hyperlink
                            if(order!=null && order.trim().equals("true")) {
                                if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
								if(chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
								String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
								labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                buf6.append("\">"+labeltag+"</a>");
                                if(!gflag) buf6.append("</th>"+LF);
                                bflag = true;
                            }
                            //no link
                            else {
                                if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
								labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                buf6.append(labeltag);
                                if(!gflag) buf6.append("</th>"+LF);
                                bflag = true;
                            }
                            //assign check header in order to not repeat
                            fnamehat.put(inf.getName(),inf.getName());
                        }
                        if(!bflag) buf6.append("&nbsp;");
                        if(gflag) buf6.append("</th>"+LF);
                    }
                }
                //** anything you want to do here **//
                pid = 30000;
                buf6.append("<%"+LF); //create Java code
                buf6.append("//#you've got a way to add header"+LF); //anything you'd like to add here
                buf6.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf6.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf6.append("//#("+pid+") programmer code end;"+LF);
                buf6.append("%>"+LF);
                buf6.append("</tr>"+LF);
                //!!//!!//!!//!!if there is detail rows defined then set up executable code
                if(defrows>0) buf2.append(buf6.toString());
                //set up java code to set up how many rows to go
                buf2.append("<%"+LF); //Java begin
                buf2.append("{"+LF); //set up temp variable scope
                pid = 40000;
                buf2.append("//#initialize code begin standing still"+LF); //user defined variables in startup session
                buf2.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf2.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf2.append("//#("+pid+") programmer code end;"+LF);

                if(defrows>0) {
                    int arows = defrows;
                    //with chapter set up the rows follow the chapter size
                    if(chapter>0) {
                        if(defrows>chapter || defrows<chapter) arows = chapter;
                    }
                    buf2.append("if(fs"+mainBeanName+".elements()==null) {"+LF);
                    buf2.append("\tint fsSizes = fs"+mainBeanName+".size();"+LF);
                    buf2.append("\tfor(fsSizes++;fsSizes<="+arows+";fsSizes++) {"+LF);
                    buf2.append("\t\tfs"+mainBeanName+".add(new "+getPackage()+"."+getDetailBean()+"());"+LF);
                    buf2.append("\t}"+LF);
                    buf2.append("}"+LF);
                    buf2.append("int fsLines = 0;"+LF);
                }
                String belement="elements";
                String bvar="fsElements";
                if(tagName.equals("master")) {
                    belement="masters";
                    bvar="fsMasters";
                }
                //iterator to go through
                buf2.append("int fsSizing = fs"+mainBeanName+".size();"+LF);
                buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
                buf2.append("if("+bvar+"!=null) { "+LF);
                //if ordering is there then putting order command here
                //will order once then enough
                pid = 50000;
                buf2.append("\t//#assign value to variables what took you so long?"+LF); //user defined variables in startup session
                buf2.append("\t//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf2.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf2.append("\t//#("+pid+") programmer code end;"+LF);
                if(orderFlag) {
                    buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");"+LF);
                    buf2.append("\tif(fsSorter!=null) {"+LF);
                    buf2.append("\t\tfs"+mainBeanName+".sort(fsSorter);"+LF);
                    if(chapter > 0) {
                        if(isNewCored()) {
                            buf2.append("\t\tfsGlobal.obtainPage(request);"+LF); //reset page back
                        }
                        else {
                            buf2.append("\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF); //reset page back
                        }
                    }
                    buf2.append("\t}"+LF);
                }
                //!!//!!//!! if there isn't default rows set up then set up row line here
                if(!(defrows>0)) {
                    buf2.append("%>"+LF);
                    //set up tag here
                    buf2.append(buf6.toString());
                    buf2.append("<%"+LF);
                    buf2.append("\tint fsLines = 0;"+LF);
                }
                if((chapter>0) || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))
                    buf2.append("\tint fsRows = 0;"+LF);
                buf2.append("\tString fsRowclass = \"\";"+LF);
                buf2.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
                String abean = "fs"+getDetailBean();
                buf2.append("\t\t"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
                
                if((chapter>0) || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))
                    buf2.append("\t\tfsRows++;"+LF);
                
                if(chapter>0) {
                	if(isNewCored()) {
                		buf2.append("\t\tif(fsGlobal.nextChapter(fsRows,fsSizing)) continue;"+LF);
                	}
                	else {
                        buf2.append("\t\tif(fsGlobal.getFsChapter()>0) {"+LF);
                        buf2.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
                        buf2.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
                        buf2.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
                        buf2.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
                        buf2.append("\t\t}"+LF);
                	}
                }
                buf2.append("\t\tif("+abean+"!=null) {"+LF);
                
                buf2.append("\t\t\tfsLines++;"+LF);


                buf3.append("\t\t\tfsRowclass = \"odd\";"+LF);
                buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF);

                pid = 60000;
                buf3.append("\t\t\t//#increase instruction supreme"+LF); //user defined variables in startup session
                buf3.append("\t\t\t//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("\t\t\t//#("+pid+") programmer code end;"+LF);
                
                buf3.append("%>"+LF);
                buf8.append("<tr");
                if(rowclass!=null) {
                    buf8.append(" class=\"");
                    buf8.append("<%=fsRowclass%> ");
                    buf8.append(rowclass);
                    buf8.append("\"");
                }
                buf8.append(">"+LF);
                if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))
                    buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
                //ok now that we have detail index
                fnamehat.clear();
                Vector btnvec = null;
                StringBuffer btnbuf = new StringBuffer();
                for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat==null) continue;
                    btnvec = (Vector)rowhat.get("button");
                    Vector rowvec = (Vector)rowhat.get("input");
                    
                    //set up show flag
                    String showcol = (String)rowhat.get("show");
                    //set up group flag
                    String grouping = (String)rowhat.get("grouping");
                    boolean gflag = true; //grouping flag
                    if(grouping!=null && grouping.equalsIgnoreCase("false")) {
                        gflag = false;
                    }
                    String colclass = (String)rowhat.get("dcolclass");
                    if(colclass==null) colclass = getDefault("columnclass");
                    String ialign = (String)rowhat.get("itemalign"); //alignment setup
                    StringBuffer abuf = new StringBuffer(); //should put column one after another in case of three columns in one column
                    //raw data input
                    if(rowvec!=null) {//there is data input to attach
                        for(int k=0,ksz=rowvec.size(); k<ksz; k++) {
                            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                            
                            //bypass detail input
                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag!=null && xmltag.equals("bypass")) continue;
                            
                            BeanInput inf = new BeanInput(inhat);
                            if(inf==null) continue;
                            //check column display flag
                            boolean display = true;
                            String showing=(String)inf.get("show");
                            if(showing!=null && showing.equalsIgnoreCase("false")) display = false;
                            //#set up input component
                            int type = inf.getActionType();
                            String instr = null;
                            switch(type) {
                                case 99 :
                                    //#even for button it is used to accept row resultset
                                    inhat.put("addonclick","fsNumber.value='<%=fsLines%>';");
                                    instr = inf.parseInput();
                                    inhat.remove("addonclick");
                                    if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
                                    if(display) abuf.append("\t\t"+instr+LF);
                                    break;
                                case 98 :
                                    //check already there or not
                                    if(fnamehat.get(inf.getName())!=null) break;
                                    //build the local stuff id var=value;
                                    String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                                    buf2.append("\t\t\t"+bstr+LF);
                                    String fstr = "String fs_"+inf.getName()+"_cell_name = \""+inf.getName()+"_\"+fsLines;";
                                    buf2.append("\t\t\t"+fstr+LF);
                                    String code = "<%=fs_"+inf.getName()+"%>";
                                    //set id tag for html
                                    inf.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                    inf.setCode(code);
                                    instr = inf.parseInput(null,true);


                                    if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                        buf8.append("\t"+instr+LF);
                                    }
                                    else {
                                        if(display) {
                                            if(!inf.isEditable()) {
                                                String istr = "";
                                                /*
                                                 *  okay for nonsubmit hyperlink button
                                                 *  that will give a way to
                                                 *  1. id input value will be label for this hyperlink button to function
                                                 *  2. the label also of course being put out at the same time
                                                 */
                                                inf.setLabel(code);
                                                boolean required = inf.isRequired();
                                                inf.setRequired(false); //just in case happens to tag required then without asking
                                                if(inf.getAction()!=null && !inf.getAction().equals("")) {
                                                    String addonclick = (String)inhat.get("addonclick");
                                                    //set up click action
                                                    if(addonclick==null) inhat.put("addonclick","submit();");
                                                    istr = inf.parseAnchor();
                                                    if(addonclick==null) inhat.remove("addonclick");
                                                }
                                                else {
                                                    //non- editable text trying to be put in input format then label
                                                    istr = inf.parseLabel();
                                                }
                                                inf.setRequired(required);
                                                abuf.append("\t\t"+istr+LF);
                                            }
                                            else {
                                                //editable here
                                                inf.setCode(code);
                                                instr = inf.parseInput();
                                                inf.setCode(null);
                                            }
                                        }
                                        abuf.append("\t\t"+instr+LF);
                                    }
                                    break;
                                case 97 :
                                    //check already there or not
                                    if(fnamehat.get(inf.getName())!=null) break;
                                    //for table always remember that use hidden field with beanid
                                    hidden.setName("<%=fs_"+inf.getName()+"_cell_name%>");
									hidden.setTag("hidden");
									hidden.setCode(null);
                                    bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                                    buf2.append("\t\t\t"+bstr+LF);
                                    fstr = "String fs_"+inf.getName()+"_cell_name = \""+inf.getName()+"_\"+fsLines;";
                                    buf2.append("\t\t\t"+fstr+LF);
                                    String lstr = "String fs_"+inf.getName()+"_label_name = \""+inf.getName()+"_label_\"+fsLines;";
                                    buf2.append("\t\t\t"+lstr+LF);
                                    code = "<%=fs_"+inf.getName()+"%>";
                                    hidden.setCode(code);
                                    inhat.put("realname",inf.getName());//so choice can make use of this value
                                    String labelname = "<%=fs_"+inf.getName()+"_label_name%>";
                                    //set id tag for html
                                    inf.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                    instr = hidden.parseInput();


                                    if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                        buf8.append("\t"+instr+LF);
                                    }
                                    else {
                                        if(display) {
                                            if(!inf.isEditable()) {
                                                String istr = "";
                                                /*
                                                 *  okay for nonsubmit hyperlink button
                                                 *  that will give a way to
                                                 *  1. id input value will be label for this hyperlink button to function
                                                 *  2. the label also of course being put out at the same time
                                                 */
                                                inhat.put("labelname",labelname); //label name of this cell
                                                inf.setLabel(code);
                                                boolean required = inf.isRequired();
                                                inf.setRequired(false); //just in case happens to tag required then without asking
                                                if(inf.getAction()!=null && !inf.getAction().equals("")) {
                                                    String addonclick = (String)inhat.get("addonclick");
                                                    //set up click action
                                                    if(addonclick==null) inhat.put("addonclick","submit();");
                                                    istr = inf.parseAnchor();
                                                    if(addonclick==null) inhat.remove("addonclick");
                                                }
                                                else {
                                                    //non- editable text trying to be put in input format then label
                                                    istr = inf.parseLabel();
                                                }
                                                inf.setRequired(required);
                                                inhat.remove("labelname");
                                                abuf.append("\t\t"+istr+LF);
                                            }
                                            else {
                                                //editable here
                                                inf.setCode(code);
                                                instr = inf.parseInput();
                                                inf.setCode(null);
                                            }
                                        }
                                        abuf.append("\t\t"+instr+LF);
                                    }
                                    break;
                            }
                            fnamehat.put(inf.getName(),inf.getName());
                            //without grouping every input gets a column of its own
                            if(!gflag && !abuf.toString().equals("")) {
                                buf8.append("\t<td");
                                if(colclass!=null) {
                                    buf8.append(" class=\"");
                                    buf8.append(colclass);
                                    buf8.append("\"");
                                }
                                if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                                buf8.append(">"+LF);
                                buf8.append(abuf.toString());
                                buf8.append("\t</td>"+LF);
                                abuf = new StringBuffer();
                            }
                        }
                    }
                    if(gflag && !abuf.toString().equals("")) {
                        buf8.append("\t<td");
                        if(colclass!=null) {
                            buf8.append(" class=\"");
                            buf8.append(colclass);
                            buf8.append("\"");
                        }
                        if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                        buf8.append(">"+LF);
                        buf8.append(abuf.toString());
                        buf8.append("\t</td>"+LF);
                    }
                    //set up a sub button table
                    if(btnvec!=null) {
                        colclass = (String)rowhat.get("colclass");
                        if(colclass==null) colclass = getDefault("inputcolclass");
                        //set up labelcolclass/inputcolclass
                        String lbclass = (String)rowhat.get("labelcolclass");
                        if(lbclass==null) lbclass = getDefault("labelcolclass");
                        Hashtable lbhat = tokenString(lbclass);
                        if(lbclass==null) lbclass = colclass;
                        String inpclass = (String)rowhat.get("inputcolclass");
                        if(inpclass==null) inpclass = colclass;
                        Hashtable ichat = tokenString(inpclass);
                        String lclass = lbclass;
                        String iclass = inpclass;
                        String btclass = (String)rowhat.get("class"); 	//table class
                        String btrclass = (String)rowhat.get("subrowclass");
                        ialign = (String)rowhat.get("inputalign");
                        //begin loop to create input
                        btnbuf.append("<table cellspacing=\"0\"");
                        if(btclass!=null) btnbuf.append(" class=\""+btclass+"\"");
                        btnbuf.append(">"+LF);
                        btnbuf.append("\t<tr");
                        if(btrclass!=null) btnbuf.append(" class=\""+btrclass+"\"");
                        btnbuf.append(">"+LF);
                        for(int k=0,ksz=btnvec.size();k<ksz;k++) {
                            Hashtable inhat = (Hashtable)btnvec.elementAt(k);
                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag!=null && xmltag.equals("bypass")) {
                               	String xmlbypass = (String)inhat.get("XMLBYPASS");
                               	if(xmlbypass!=null) btnbuf.append(xmlbypass+LF);
                               	continue;
                            }
                            
                            BeanInput inf = new BeanInput(inhat);
                            if(lbhat!=null) lclass = (String)lbhat.get(k+"");
                            if(lclass==null) lclass = lbclass;
                            if(ichat!=null) iclass = (String)ichat.get(k+"");
                            if(iclass==null) iclass = inpclass;
                            if(inf!=null) {
                                int type = inf.getActionType();
                                String instr = inf.parseInput();
                                if(instr==null) continue; //nothing to set up button
                                switch(type) {
                                    case 99 :
                                        btnbuf.append("\t\t<td"+(iclass!=null?" class=\""+iclass+"\"":""));
                                        if(ialign!=null) btnbuf.append(" align=\""+ialign+"\"");
                                        btnbuf.append(">"+LF);
                                        btnbuf.append("\t\t\t"+instr+LF);
                                        btnbuf.append("\t\t</td>"+LF);
                                        break;
                                }
                            }
                        }
                        btnbuf.append("\t</tr>"+LF);
                        btnbuf.append("</table>"+LF);
                    }
                }
                buf3.append(buf8.toString());
                pid = 70000;
                buf3.append("<%"+LF); //create Java code
                buf3.append("//#may it be any columns"+LF); //anything you'd like to add here
                buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);
                buf3.append("</tr>"+LF); //row
                buf3.append("\t<%}%>"+LF);
                buf3.append("<%}%>"+LF);
                pid = 75000;
                buf3.append("<%"+LF); //create Java code
                buf3.append("//#may it be any rows and columns here"+LF); //anything you'd like to add here
                buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);
                buf3.append(btnbuf.toString());
                //additional hook hidden right here
                pid = 80000;
                buf3.append("<%"+LF); //create Java code
                buf3.append("//#even if you need more rows"+LF); //anything you'd like to add here
                buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);
                buf3.append("</tbody>"+LF);
                buf3.append("</table>"+LF); //table
                //pagination section chapter set up
                if(chapter>0) {
                    if(isNewCored()) {
                        buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
                    }
                    else {
                        buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
                    }
                    buf3.append("<center>"+LF);
                    //submit on next page chapter set up
                    buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\" autocomplete=\"off\">"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
                    if(activityFlag) {
                    	hidden.setCode(null);
                    	hidden.setName("fsActivity");
						actstr = hidden.parseInput("fsAccessor");
                    	buf3.append("\t\t"+actstr + LF);
                    }
                    if(limit>0) buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);

                    //check paging number
                    buf3.append("\t<%int fsPageNumber = 0;"+LF);
                    if(limit>0) {
                        buf3.append("\tint fsPageNo = 0;"+LF);
                        buf3.append("\tint fsTotalPage = 0;"+LF);
                        buf3.append("\tif(fsGlobal.getFsLimit()>0) {"+LF);
                        buf3.append("\t\tfsTotalPage = fsRows / fsGlobal.getFsLimit();"+LF);
                        buf3.append("\t\tif((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;"+LF);
                        buf3.append("\t\tif(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>"+LF);
                        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
                        buf3.append("\t\t<%}"+LF);
                        buf3.append("\t}"+LF);
                    }
                    buf3.append("\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {"+LF);
                    buf3.append("\t\tfsPageNumber++;"+LF);
                    //limit match up page number
                    if(limit>0) {
                        buf3.append("\t\tif(fsGlobal.getFsLimit()>0) {"+LF);
                        buf3.append("\t\t\tif(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;"+LF);
                        buf3.append("\t\t\tfsPageNo++;"+LF);
                        buf3.append("\t\t\tif(fsGlobal.getFsLimit()<fsPageNo) {%>"+LF);
                        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
                        buf3.append("\t\t\t\t<%break;"+LF);
                        buf3.append("\t\t\t}"+LF);
                        buf3.append("\t\t}"+LF);
                    }
                    buf3.append("\t%>"+LF);
                    buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
                    buf3.append("\t<%}%>"+LF);
                    buf3.append("\t</form>"+LF);
                    buf3.append("</center>"+LF);
                    buf3.append("<%}%>"+LF);
                }
                pid = 90000;
                buf3.append("<%"+LF); //create Java code
                buf3.append("//#any suggestion when it's over"+LF); //anything you'd like to add here
                buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("}");
                if(!(defrows>0)) {
                    buf3.append(" else {"+LF);
                    pid = 100000;
                    buf3.append("//#what would you like to do when you say nothing at all"+LF); //anything you'd like to add here
                    buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                    if(pidhat!=null) {
                        //detect whether there's code for this place hold
                        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                        if(pbuf!=null) buf3.append(pbuf.toString());
                        pidhat.remove(pid+"");
                    }
                    buf3.append("//#("+pid+") programmer code end;"+LF);
                    buf3.append("}");
                }
                //set up if
                buf3.append("}");
                buf3.append("%>"+LF);
                buf3.append("</form>"+LF);
                buf3.append("</td></tr>"+LF);
                buf3.append("</table>"+LF);
                if(grouper!=null && !grouper.trim().equals("")) {
                    buf3.append("</fieldset>"+LF);
                }
                //top part input
                pid = 20000;
                buf1.append("<%"+LF); //create Java code
                buf1.append("//#any action command controller right here waiting"+LF); //anything you'd like to add here
                buf1.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf1.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);
                buf1.append("</table>"+LF);
                //#end of action tag set up
                //bottom part happened here in form
                pid = 110000;
                buf1.append("<%"+LF); //create Java code
                buf1.append("//#try to control this form yourself"+LF); //anything you'd like to add here
                buf1.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf1.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);
                //--------
                //set up main container write
                //--------
                pid = 10000;
                buf.append("<%"+LF);
                buf.append("//#header awaiting we've got it going on"+LF);
                buf.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf.append("//#("+pid+") programmer code end;"+LF);
                buf.append("%>"+LF);
                if(iflag) buf.append(buf1.toString());
                else buf.append(buf9.toString());
                buf.append(buf2.toString());
                buf.append(buf3.toString());
                //grid screen generation is over
                return buf;
            }
        }
        return buf;
    }

}
