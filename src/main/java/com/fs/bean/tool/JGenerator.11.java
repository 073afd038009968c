package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class JGenerator extends VersionAdapter
       implements ConfirmInterface, Serializable
{
  private static String LF;
  protected void createEntryFile(
      boolean entryflag, Hashtable pidhat, Hashtable cmpidhat, Hashtable jshat,
      Vector flist, StringBuffer fnmap,TreeMap orderhat,
      String filename, String beanName, StringBuffer scrtext,
      String[] includeFile,String title, String filedir,
      StringBuffer addon1, StringBuffer addon2,
      boolean footer,boolean mainflag,
      String formname, String entryform,
      StringBuffer jsbuffer,StringBuffer vbuf,
      String jmfile,boolean cmfileFlag
  ) throws Exception {
    createEntryFile(
        entryflag, pidhat, cmpidhat, jshat,
        flist, fnmap, orderhat,
        filename, beanName, scrtext,
        includeFile,title, filedir,
        addon1, addon2,
        footer,mainflag,
        formname, entryform,
        jsbuffer,vbuf, true,
        jmfile,null,null,
        cmfileFlag, null, null
    );
  }

  protected void createEntryFile(
      Hashtable pidhat, Hashtable cmpidhat, Hashtable jshat,
      Vector flist, StringBuffer fnmap,TreeMap orderhat,
      String filename, String beanName, StringBuffer scrtext,
      String[] includeFile,String title, String filedir,
      StringBuffer addon1, StringBuffer addon2,
      boolean footer,boolean mainflag,
      String formname, String entryform,
      StringBuffer vbuf, boolean cmfileFlag
  ) throws Exception {
    boolean entryflag = false;
    createEntryFile(entryflag,pidhat,cmpidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,addon2,footer,mainflag,formname,entryform,null,vbuf,null, cmfileFlag);
  }

  protected void createEntryFile(
      Hashtable pidhat, Hashtable cmpidhat, Hashtable jshat,
      Vector flist, StringBuffer fnmap,TreeMap orderhat,
      String filename, String beanName, StringBuffer scrtext,
      String[] includeFile,String title, String filedir,
      StringBuffer addon1, StringBuffer addon2,
      boolean footer,boolean mainflag,
      String formname, String entryform,
      StringBuffer vbuf,
      String jmfile,boolean cmfileFlag
  ) throws Exception {
    boolean entryflag = false;
    createEntryFile(entryflag,pidhat,cmpidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,addon2,footer,mainflag,formname,entryform,null,vbuf,jmfile,cmfileFlag);
  }

  protected void createExportBuffer(String progname,StringBuffer headBuffer,StringBuffer tailBuffer) {
    headBuffer.append("<div id=\"fsExportLayer\" style=\"display:none; position:absolute; left:1px; top:1px; \">" + LF);
    headBuffer.append("\t<table id=\"fsExportTable\" border=\"0\">" + LF);
    headBuffer.append("\t\t<tr>" + LF);
    headBuffer.append("\t\t\t<td align=\"right\" width=\"20px\"><a href=\"#0\" class=\"exportclass excellinkclass\" onclick=\"try { exportExcelHandler(); } catch(ex) {}\"><img id=\"excelImage\" class=\"exportimgclass excelimgclass\" src=\"../images/excel.jpg\" width=\"20px\" height=\"20px\" alt=\"Excel\"></img></a></td>" + LF);
    headBuffer.append("\t\t\t<td align=\"right\" width=\"20px\"><a href=\"#0\" class=\"exportclass pdflinkclass\" onclick=\"try { exportPdfHandler(); } catch(ex) {}\"><img id=\"pdfImage\" class=\"exportimgclass pdfimgclass\" src=\"../images/pdf.jpg\" width=\"20px\" height=\"20px\" alt=\"Pdf\"></img></a></td>" + LF);
    headBuffer.append("\t\t\t<td align=\"center\" width=\"20px\"><a href=\"#0\" class=\"exportclass closelinkclass\" onclick=\"try { fsExportLayer.style.display='none'; } catch(ex) {}\"><img id=\"closeImage\" class=\"exportimgclass closeimgclass\" src=\"../images/close.gif\" width=\"12px\" height=\"12px\" alt=\"Close\"></img></a></td>" + LF);
    headBuffer.append("\t\t</tr>" + LF);
    headBuffer.append("\t</table>" + LF);
    headBuffer.append("</div>" + LF);

    tailBuffer.append("<script language=\"JavaScript\">" + LF);
    tailBuffer.append("function fsTableMouseOver(src) {" + LF);
    tailBuffer.append("\ttry {" + LF);
    tailBuffer.append("\t\tfsExportLayer.style.top = src.offsetTop - 30;" + LF);
    tailBuffer.append("\t\tfsExportLayer.style.left = src.offsetLeft;" + LF);
    tailBuffer.append("\t\tfsExportLayer.style.display = \"\";" + LF);
    tailBuffer.append("\t}catch(ex) { }" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("function exportExcelHandler() {" + LF);
    tailBuffer.append("\topenWindow(\"" + progname + "_dex.jsp?seed=\"+Math.random(),\"" + progname + "_excel_window\");" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("function exportPdfHandler() {" + LF);
    tailBuffer.append("\topenWindow(\"" + progname + "_dpf.jsp?seed=\"+Math.random(),\"" + progname + "_pdf_window\");" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("</script>" + LF);
  }

  protected void createFile(Hashtable pidhat,String filename,StringBuffer contents) throws Exception
  {
    System.out.println("saving " + filename);
    File file = new File(filename);
    if(file.exists()) {
      file.delete();
    }
    FileWriter fout = new FileWriter(file);
    int pid = 90050;
    fout.write("<%" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("%>" + LF);
    fout.write(contents.toString());

    pid = 67500;
    fout.write("<%" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) {
         fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("%>" + LF);
    fout.close();
  }

  protected void createHeaderFile(Hashtable pidhat,String filename, String title) throws Exception {
    int pid = 10000;
    System.out.println("saving " + filename);
    File file = new File(filename);
    if(file.exists()) {
      file.delete();
    }
    FileWriter fout = new FileWriter(file);
    if(isHTML5()) {
      fout.write("<!DOCTYPE html>" + LF);
    }
    fout.write("<html>" + LF);
    fout.write("<head>" + LF);
    fout.write("<title>" + title + "</title>" + LF);
    fout.write("<meta http-equiv=\"Content-Type\" content=\"" + getContentType() + "\">" + LF);
    fout.write("<meta name=\"Description\" content=\"SCCS id: $Id"); // "$Id" and its closing "$" are written apart
    fout.write("$\">" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("function closeChildWindows() {" + LF);
    fout.write("	try	{" + LF);
    fout.write("		window.parent.closeChildWindows();" + LF);
    fout.write("	}catch (ex)	{ 	}" + LF);
    fout.write("}" + LF);
    fout.write("function closeWindow() {" + LF);
    fout.write("	window.close();" + LF);
    fout.write("}" + LF);
    fout.write("//#script and function definition just the way you are" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) {
         fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("</script>" + LF);
    fout.write("</head>" + LF);
    fout.write("<body onunload=\"closeChildWindows()\">" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("	try {" + LF);
    fout.write("		if(window.parent.opener) {" + LF);
    fout.write("			window.parent.opener.attachEvent(\"onunload\",closeWindow);" + LF);
    fout.write("		}" + LF);
    fout.write("} catch(ex) { }	" + LF);
    fout.write("</script>" + LF);
    fout.write("</body>" + LF);
    fout.write("</html>" + LF);
    // programmer code left over under other ids is kept inside a JSP comment
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*" + LF);
      Enumeration els = pidhat.keys();
      while(els.hasMoreElements()) {
        String key = (String) els.nextElement();
        StringBuffer pbuf = (StringBuffer) pidhat.get(key);
        if(pbuf != null) {
          fout.write("//#(" + key + ") programmer code begin;" + LF);
          fout.write(pbuf.toString());
          fout.write("//#(" + key + ") programmer code end;" + LF);
        }
      }
      fout.write("*/%>" + LF);
    }
    fout.close();
  }

  protected void createHTMLFile(Hashtable pidhat,String filename,String title,String headfile,String mainfile) throws Exception {
    int pid = 10000;
    System.out.println("saving " + filename);
    File file = new File(filename);
    if(file.exists()) {
      file.delete();
    }
    FileWriter fout = new FileWriter(file);
    if(isHTML5()) {
      fout.write("<!DOCTYPE html>" + LF);
    }
    fout.write("<html>" + LF);
    fout.write("<head>" + LF);
    fout.write("<title>" + title + "</title>" + LF);
    fout.write("<meta http-equiv=\"Content-Type\" content=\"" + getContentType() + "\">" + LF);
    fout.write("<meta name=\"Description\" content=\"SCCS id: $Id"); // "$Id" and its closing "$" are written apart
    fout.write("$\">" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("var fs_winary = new Array();" + LF);
    fout.write("function getWindowByName(winname) {" + LF);
    fout.write("	if(!winname) return null;" + LF);
    fout.write("	var ex;" + LF);
    fout.write("	for(var i=0,isz=fs_winary.length;i<isz;i++) {" + LF);
    fout.write("		try	{" + LF);
    fout.write("			if(fs_winary[i]) {" + LF);
    fout.write("				if(fs_winary[i].name == winname) return fs_winary[i];" + LF);
    fout.write("			}" + LF);
    fout.write("		}catch (ex)	{ 	}" + LF);
    fout.write("	}" + LF);
    fout.write("	return null;" + LF);
    fout.write("}" + LF);
    fout.write("function closeChildWindows() {" + LF);
    fout.write("	var ex;" + LF);
    fout.write("	for(var i=0,isz=fs_winary.length;i<isz;i++) {" + LF);
    fout.write("		try	{" + LF);
    fout.write("			if(fs_winary[i]) fs_winary[i].close();" + LF);
    fout.write("		}catch(ex) { }" + LF);
    fout.write("	}" + LF);
    fout.write("}" + LF);
    fout.write("function addWindow(awindow) {" + LF);
    fout.write("	if(!awindow) return;" + LF);
    fout.write("	fs_winary.push(awindow);" + LF);
    fout.write("}" + LF);
    fout.write("//#script and function definition anything for you" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) {
         fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("</script>" + LF);
    fout.write("</head>" + LF);
    fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">" + LF);
    fout.write("  <frame src=\"" + headfile + "\" name=\"headframe\"></frame>" + LF);
    fout.write("  <frame src=\"" + mainfile + "\" name=\"mainframe\"></frame>" + LF);
    fout.write("</frameset>" + LF);
    fout.write("<body>" + LF);
    fout.write("</body>" + LF);
    fout.write("</html>" + LF);
    // programmer code left over under other ids is kept inside a JSP comment
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*" + LF);
      Enumeration els = pidhat.keys();
      while(els.hasMoreElements()) {
        String key = (String) els.nextElement();
        StringBuffer pbuf = (StringBuffer) pidhat.get(key);
        if(pbuf != null) {
          fout.write("//#(" + key + ") programmer code begin;" + LF);
          fout.write(pbuf.toString());
          fout.write("//#(" + key + ") programmer code end;" + LF);
        }
      }
      fout.write("*/%>" + LF);
    }
    fout.close();
  }

  protected StringBuffer createJsContent( Hashtable pidhat, Hashtable jshat,
  	                        Vector flist, StringBuffer fnmap,TreeMap orderhat, String filename, String beanName,
  	                        StringBuffer scrtext, String[] includeFile,String title, String filedir,
  	                        StringBuffer addon1,StringBuffer addon2,
  	                        boolean footer,
  	                        boolean mainflag, String formname, String entryform,
  	                        boolean xgrid, boolean hasSubEntry) throws Exception
  {
    return createJsContent(pidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,addon2,footer,mainflag,formname,entryform,xgrid,false,hasSubEntry);
  }

  protected StringBuffer createJsContent( Hashtable pidhat, Hashtable jshat,
  	                        Vector flist, StringBuffer fnmap,TreeMap orderhat, String filename, String beanName,
  	                        StringBuffer scrtext, String[] includeFile,String title, String filedir,
  	                        StringBuffer addon1,StringBuffer addon2,
  	                        boolean footer,
  	                        boolean mainflag, String formname, String entryform,
  	                        boolean xgrid, boolean subxgrid, boolean hasSubEntry) throws Exception
  {
    return createJsContent(pidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,addon2,footer,mainflag,formname,entryform,xgrid,subxgrid,false,false, hasSubEntry);
  }

  }
