package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

@SuppressWarnings({"unchecked","rawtypes"})
public class Creator extends VersionAdapter implements Serializable {
  
  private static String LF;
  
  protected void createExportBuffer(String progname,
                                    StringBuffer headBuffer,
                                    StringBuffer tailBuffer) {
    headBuffer.append("<div id=\"fsExportLayer\"" +
                      " style=\"display:none; position:absolute; left:1px; top:1px; \">" + LF);
    headBuffer.append("\t<table id=\"fsExportTable\"" + " border=\"0\">" + LF);
    headBuffer.append("\t\t<tr>" + LF);
    headBuffer.append("\t\t\t<td align=\"right\" width=\"20px\"><a href=\"#0\" class=\"exportclass excellinkclass\" " +
                      "onclick=\"try { exportExcelHandler(); } catch(ex) {}\"><img id=\"excelImage\" class=\"exportimgclass excelimgclass\" src=\"../images/excel.jpg\" width=\"20px\" height=\"20px\" alt=\"Excel\"></img></a></td>" + LF);
    headBuffer.append("\t\t\t<td align=\"right\" width=\"20px\"><a href=\"#0\" class=\"exportclass pdflinkclass\" " +
                      "onclick=\"try { exportPdfHandler(); } catch(ex) {}\"><img id=\"pdfImage\" class=\"exportimgclass pdfimgclass\" src=\"../images/pdf.jpg\" width=\"20px\" height=\"20px\" alt=\"Pdf\"></img></a></td>" + LF);
    headBuffer.append("\t\t\t<td align=\"center\" width=\"20px\"><a href=\"#0\" class=\"exportclass closelinkclass\" " +
                      "onclick=\"try { fsExportLayer.style.display='none'; } catch(ex) {}\"><img id=\"closeImage\" class=\"exportimgclass closeimgclass\" src=\"../images/close.gif\" width=\"12px\" height=\"12px\" alt=\"Close\"></img></a></td>" + LF);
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
    tailBuffer.append("\topenWindow(\"" + progname + "_dex.jsp\"" + ",\"" + progname + "_excel_window\");" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("function exportPdfHandler() {" + LF);
    tailBuffer.append("\topenWindow(\"" + progname + "_dpf.jsp\"" + ",\"" + progname + "_pdf_window\");" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("</script>" + LF);    
  }
  
  protected void createHeaderFile(Hashtable pidhat,
                                  String filename,
                                  String title) throws java.lang.Exception {
    int pid = 10000;
    System.out.println("saving " + filename);
    FileWriter fout = new FileWriter(filename);
    fout.write("<html>" + LF);
    fout.write("<title>" + title + "</title>" +LF);
    fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">" + LF);
    fout.write("<meta name=\"Description\" content=\"SCCS id: $Id"); 
    fout.write("$\">" + LF);
    fout.write("<head>" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("function closeChildWindows() {" + LF);
    fout.write("\ttry\t{" + LF);
    fout.write("\t\twindow.parent.closeChildWindows();" + LF);
    fout.write("\t}catch (ex)\t{ \t}" + LF);
    fout.write("}" + LF);
    fout.write("function closeWindow() {" + LF);
    fout.write("\twindow.close();" + LF);
    fout.write("}" + LF);
    fout.write("//#script and function definition just the way you are" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) { 
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid + ""); 
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("</script>" + LF);
    fout.write("</head>" + LF);
    fout.write("<body onunload=\"closeChildWindows()\">" +LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("\ttry {" + LF);
    fout.write("\t\tif(window.parent.opener) {" + LF);
    fout.write("\t\t\twindow.parent.opener.attachEvent(\"onunload\",closeWindow);" + LF);
    fout.write("\t\t}" + LF);
    fout.write("} catch(ex) { }\t" + LF);   
    fout.write("</script>" + LF);
    fout.write("</body>" + LF);
    fout.write("</html>" + LF);
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*" + LF);
      for(Enumeration els = pidhat.keys();els.hasMoreElements();) {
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
  
  protected void createHTMLFile(Hashtable pidhat,
                                String filename,
                                String title,
                                String headfile,
                                String mainfile) throws Exception {
    int pid = 10000;
    System.out.println("saving " + filename);
    FileWriter fout = new FileWriter(filename);
    fout.write("<html>" + LF);
    fout.write("<title>" + title + "</title>" +LF);
    fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">" + LF);
    fout.write("<meta name=\"Description\" content=\"SCCS id: $Id"); 
    fout.write("$\">" + LF);
    fout.write("<head>" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("var fs_winary = new Array();" + LF);
    fout.write("function getWindowByName(winname) {" + LF);
    fout.write("\tif(!winname) return null;" + LF);
    fout.write("\tvar ex;" + LF);
    fout.write("\tfor(var i=0,isz=fs_winary.length;i<isz;i++) {" + LF);
    fout.write("\t\ttry\t{" + LF);
    fout.write("\t\t\tif(fs_winary[i]) {" + LF);
    fout.write("\t\t\t\tif(fs_winary[i].name == winname) return fs_winary[i];" + LF);
    fout.write("\t\t\t}" + LF);
    fout.write("\t\t}catch (ex)\t{ \t}" + LF);
    fout.write("\t}" + LF);
    fout.write("\treturn null;" + LF);
    fout.write("}" + LF);
    fout.write("function closeChildWindows() {" + LF);
    fout.write("\tvar ex;" + LF);
    fout.write("\tfor(var i=0,isz=fs_winary.length;i<isz;i++) {" + LF);
    fout.write("\t\ttry\t{" + LF);
    fout.write("\t\t\tif(fs_winary[i]) fs_winary[i].close();" + LF);
    fout.write("\t\t}catch(ex) { }" + LF);
    fout.write("\t}" + LF);
    fout.write("}" + LF);
    fout.write("function addWindow(awindow) {" + LF);
    fout.write("\tif(!awindow) return;" + LF);
    fout.write("\tfs_winary.push(awindow);" + LF);
    fout.write("}" + LF);    
    fout.write("//#script and function definition anything for you" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) { 
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid + ""); 
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("</script>" + LF);
    fout.write("</head>" + LF);
    fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">" + LF);
    fout.write("  <frame src=\"" + headfile + "\" name=\"headframe\"></frame>" + LF);
    fout.write("  <frame src=\"" + mainfile + "\" name=\"mainframe\"></frame>" + LF);
    fout.write("</frameset>" + LF);
    fout.write("<body>"+LF);
    fout.write("</body>"+LF);
    fout.write("</html>"+LF);
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*" + LF);
      for(Enumeration els = pidhat.keys();els.hasMoreElements();) {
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
  
  protected void createJsFile(Hashtable pidhat,
                              Hashtable jshat,
                              Vector flist,
                              StringBuffer fnmap,
                              TreeMap orderhat,
                              String filename,
                              String beanName,
                              StringBuffer scrtext,
                              String[] includeFile,
                              String title,
                              String filedir,
                              StringBuffer addon1,
                              StringBuffer addon2,
                              boolean footer,
                              boolean mainflag,
                              String formname) throws java.lang.Exception {
    StringBuffer sbuf = new StringBuffer(), vbuf = new StringBuffer();
    int sid = 10000, pid = 5000;
    String jsfile = filename.substring(0,filename.lastIndexOf(".")) + ".js";
    generateLookup(sid, pidhat, jshat, flist, orderhat, filedir, formname, sbuf, vbuf);
    boolean isTag = isTag();
    System.out.println("saving " + jsfile);
    FileWriter jout = new FileWriter(jsfile);
    jout.write("/* SCCS Id: $Id: Creator.java,v 1.0 2010-05-10 17:58:45+07 dev_user Exp $ */" + LF);
    if(isTag) {
      jout.write(sbuf.toString());
      pid = 20000;
      if(addon1 != null) jout.write(addon1.toString());
      pid = 30000;
              
      jout.write("//#script as need so amazing" + LF);
      jout.write("//#(" + pid + ") programmer code begin;" + LF);
      if(pidhat != null) { 
        StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
        if(pbuf != null) jout.write(pbuf.toString());
        pidhat.remove(pid + ""); 
      }      
      if(jshat != null) { 
        StringBuffer pbuf = (StringBuffer) jshat.get(pid + "");
        if(pbuf != null) jout.write(pbuf.toString());
        jshat.remove(pid + ""); 
      }            
      jout.write("//#(" + pid + ") programmer code end;" + LF);
    } else {
      jout.write(sbuf.toString());
      if(addon1 != null) jout.write(addon1.toString());
    }
    if(jshat != null && !jshat.isEmpty()) {
      jout.write("/*" + LF);
      for(Enumeration els = jshat.keys();els.hasMoreElements();) {
        String key = (String) els.nextElement();
        StringBuffer pbuf = (StringBuffer) jshat.get(key);
        if(pbuf != null && pbuf.toString().length() > 0) {
          jout.write("//#(" + key + ") programmer code begin;" + LF);
          jout.write(pbuf.toString()); 
          jout.write("//#(" + key + ") programmer code end;" + LF); 
        }   
      }
      jout.write("*/" + LF);
    }
    jout.close();
  }
}
