package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {

	static private String LF;
    
    Hashtable fhat = null;

    protected void createJsFile(Hashtable pidhat, Hashtable jshat, Vector flist,
            StringBuffer fnmap, TreeMap orderhat, String filename, String beanName,
            StringBuffer scrtext, String[] includeFile, String title, String filedir,
            StringBuffer addon1, StringBuffer addon2, boolean footer,
            boolean mainflag, String formname, String entryform, boolean xgrid, boolean axgrid,
            boolean hasSubEntry) throws Exception {
        StringBuffer sbuf = new StringBuffer();
        StringBuffer vbuf = new StringBuffer();
        int sid = 10000, pid = 5000;
        String jsfile = filename.substring(0, filename.lastIndexOf("."))+".js";
        if (!xgrid)
            this.generateLookup(sid, pidhat, jshat, flist, orderhat, filedir,
                    formname, sbuf, vbuf);
        boolean isTag=this.isTag();
        System.out.println("create script file " + jsfile);
        File file = new File(jsfile);
        if (file.exists())
            file.delete();
        FileWriter jout = new FileWriter(file);

        jout.write("/* SCCS Id: $Id");
        jout.write("$ */" + LF);
        jout.write(createJsContent(pidhat, jshat, flist, fnmap, orderhat,
                filename, beanName, scrtext, includeFile, title, filedir,
                addon1, addon2, footer, mainflag, formname, entryform,
                xgrid, false, false,axgrid, hasSubEntry).toString());
        
        if(isTag) {
	        jout.write(sbuf.toString());
    		
    			pid = 20000;
    			if(addon1!=null)
	            	jout.write(addon1.toString());
    			
	            pid = 30000;
	            jout.write("//#script as need so amazing" + LF);
	            jout.write("//#(" + pid + ") programmer code begin;" + LF);
	            if (pidhat != null) {
	                StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
	                if (pbuf != null)
	                    jout.write(pbuf.toString());
	                pidhat.remove(pid + "");
	            }
	            if (jshat != null) {
	                StringBuffer pbuf = (StringBuffer) jshat.get(pid + "");
	                if (pbuf != null)
	                    jout.write(pbuf.toString());
	                jshat.remove(pid + "");
	            }
	            jout.write("//#(" + pid + ") programmer code end;" + LF);
		        
	        } else {
	        	
	            jout.write(sbuf.toString());
	            if(addon1!=null)
	            	jout.write(addon1.toString());
	            
	        }
        
        // keep any remaining programmer code inside a comment block
        if (jshat != null && !jshat.isEmpty()) {
            jout.write("/*" + LF);
            Enumeration els = jshat.keys();
            while (els.hasMoreElements()) {
                String key = (String) els.nextElement();
                StringBuffer pbuf = (StringBuffer) jshat.get(key);
                if (pbuf != null && pbuf.toString().length() > 0) {
                    jout.write("//#(" + key + ") programmer code begin;" + LF);
                    jout.write(pbuf.toString());
                    jout.write("//#(" + key + ") programmer code end;" + LF);
                }
            }

            jout.write("*/" + LF);
        }
        jout.close();
    }
    
    protected void createLookupFile(String filename, String paramName,
            String section, String st)throws Exception{
        if(filename==null || filename.equals(""))return; 
        int pid = 10000;
        BeanReader reader = new BeanReader();
        Hashtable pidhat = reader.read(filename);
        File file = null;
        System.out.println("saving " + filename);
        file = new File(filename);
        if (file.exists())
            file.delete();
        FileWriter fout = new FileWriter(file);
        fout.write("<?xml version=\"1.0\" encoding=\"<%=com.fs.bean.util.GlobalVariable.getEncoding()%>\"?>" + LF);
        fout.write("<%@ page info=\"SCCS id: $Id");
        fout.write("$\"%>" + LF);
        if (getServerVersion().equals("4"))
            fout.write("<%@ include file = " + "\"/jsp/lookupctx.jsp\"%>"
                    + LF);
        else
            fout.write("<%@ page contentType=\"" + getLookupContent()
                    + "\"%>" + LF);
        if(this.isTrimDirective())
            fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.lookup.*\" %>" + LF);
        fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>" + LF);
        fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" + LF);
        fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"page\" class=\"com.fs.bean.util.GlobalBean\"/>" + LF);
        fout.write("<jsp:useBean id=\"fsBeanCustomLookup\" scope=\"page\" class=\"com.fs.bean.lookup.BeanCustomLookup\"/>" + LF);
        fout.write("<jsp:setProperty name=\"fsBeanCustomLookup\" property=\"*\"/>" + LF);
        fout.write("<%" + LF);
        fout.write("\tString fs_section = \"" + section + "\";"+LF);
        fout.write("\t//#initialize variable stand by me" + LF);
        fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\tfsAccessor.validate();" + LF);
        if (paramName != null && !paramName.equals(""))
            fout.write("\tString " + paramName + " = request.getParameter("
                    + "\"" + paramName + "\");" + LF);
        fout.write("\tString fs_xml = (String)ResultManager.get(fs_section);" + LF);
        fout.write("\tif(fs_xml==null) {" + LF);
        fout.write("\t\tStringBuffer SQL = new StringBuffer();" + LF);
        if (st != null && !st.equals(""))
            fout.write("\t\tSQL.append(\"" + st + "\");" + LF);
        pid = 15000;
        fout.write("\t\t//#changing statement here"+LF);
        fout.write("\t\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\t\tfsBeanCustomLookup.setSQL(SQL.toString());" + LF);
        fout.write("\t\tfsGlobal.setFsProg(\"" + getProgramName() + "\");"+LF);
        fout.write("\t\tGlobalBean fsGlobalBean = (GlobalBean)fsGlobal.clone();"+LF);
        fout.write("\t\tfsGlobalBean.obtain(fsAccessor);"+LF);
        fout.write("\t\tfsGlobalBean.setFsSection(null);"+LF);
        pid = 20000;
        fout.write("\t\t//#changing variables one by one"+LF);
        fout.write("\t\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\t\ttry {\t\t"+LF);
        fout.write("\t\t\tfsGlobalBean.setFsAction(GlobalBean.RETRIEVE_MODE);"+LF);
        fout.write("\t\t\tTheTransportor.transport(fsGlobalBean,fsBeanCustomLookup);"+LF);
        pid = 30000;
        fout.write("\t\t\t//#believing you can revise it again"+LF);
        fout.write("\t\t\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t\t\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\t\t} catch(Throwable ex) {" + LF);
        fout.write("\t\t\tfsGlobalBean.setThrowable(ex);" + LF);
        fout.write("\t\t\tTrace.error(fsAccessor,ex);" + LF);
        fout.write("\t\t}" + LF);
        fout.write("\t} else {" + LF);
        fout.write("\t\tString fs_value = " + (paramName!=null&&paramName.length()>0?paramName:"null")+";"+LF);
        fout.write("\t\tString fs_forwarder = (String)GlobalVariable.getVariable(\"LOOKUP_SERVLET\");"+LF);
        fout.write("\t\tif(fs_forwarder==null || fs_forwarder.equals(\"\")) fs_forwarder = \"/servlet/gather\";"+LF);
        fout.write("\t\tTrace.debug(\"forward to \"+fs_forwarder+\" with \"+fs_section+\" for \"+fs_value);"+LF);
        fout.write("\t\trequest.setAttribute(\"section\",fs_section);" + LF);
        fout.write("\t\trequest.setAttribute(\"value\",fs_value);" + LF);
        pid = 35000;
        fout.write("\t\t//#i just wanna be your everything"+LF);
        fout.write("\t\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\t\tRequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);" + LF);
        fout.write("\t\trd.forward(request,response);" + LF);
        fout.write("\t\treturn;" + LF);
        fout.write("\t}"+LF);
        pid = 40000;
        fout.write("\t//#everything all right?"+LF);
        fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("<root>" + LF);
        fout.write("\t<%=fsBeanCustomLookup.getXML()%>" + LF);
        fout.write("</root>"+LF);
        // keep any remaining programmer code inside a JSP comment block
        if (pidhat != null && !pidhat.isEmpty()) {
            fout.write("<%/*" + LF);
            Enumeration els = pidhat.keys();
            while (els.hasMoreElements()) {
                String key = (String) els.nextElement();
                StringBuffer pbuf = (StringBuffer) pidhat.get(key);
                if (pbuf != null) {
                    fout.write("//#(" + key + ") programmer code begin;" + LF);
                    fout.write(pbuf.toString());
                    fout.write("//#(" + key + ") programmer code end;" + LF);
                }
            }
            fout.write("*/%>" + LF);
        }
        fout.close();
    }
    
    protected void createMain() throws Exception {
        this.setProgramName((String) fhat.get("name"));
        this.setCaption((String) fhat.get("desc"));
        this.setBeanName((String) fhat.get("bean"));
        this.setTagLib((String) fhat.get("taglib"));
        this.setPager((String) fhat.get("pager"));
        this.setListingTitle((String) fhat.get("listtitle"));
        this.setEntryTitle((String) fhat.get("entrytitle"));
        String fsep = System.getProperty("file.separator");
        String afolder = this.getFolder();
        if (afolder == null || afolder.trim().equals(""))
            afolder = isLowerFolder() ? this.getProgramName().toLowerCase()
                    : this.getProgramName().toUpperCase();
        String fdir = this.getDirectory() + fsep + afolder;
        String bdir = this.getBeanDirectory();
        if (bdir == null) {
            String pk = JGenerator.convertString(this.getPackage(), '.', fsep
                    .charAt(0));
            bdir = this.getDirectory() + fsep + "WEB-INF" + fsep + "classes"
                    + fsep + pk;
        }
        BeanReader reader = new BeanReader();
        Hashtable mpidhat = reader.read(fdir + fsep + this.getProgramName()
                + "_main.jsp");
        String dir = this.getDirectory() + fsep + afolder;
        File file = new File(dir);
        if (!file.exists())
           file.mkdirs();
        String filename = dir + fsep + this.getProgramName() + "_main.jsp";
        createMainFile(mpidhat, filename, this.getCaption(), this
                .getProgramName()
                + "_h.html", this.getProgramName() + ".jsp?clear=true<%=fs_pager%>");
    }


}
