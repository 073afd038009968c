package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable
{
	private static String LF;
	protected void createExportBuffer(String progname,StringBuffer headBuffer,StringBuffer tailBuffer)
	{
		headBuffer.append("<div id=\"fsExportLayer\" style=\"display:none; position:absolute; left:1px; top:1px; \">").append(LF);
		headBuffer.append("\t<table id=\"fsExportTable\" border=\"0\">").append(LF);
		headBuffer.append("\t\t<tr>").append(LF);
		headBuffer.append("\t\t\t<td align=\"right\" width=\"22px\"><a class=\"exportclass excellinkclass\" onclick=\"try { exportExcelHandler(); } catch(ex) {}\"><img id=\"excelImage\" class=\"exportimgclass excelimgclass\" src=\"../images/excel.jpg\" width=\"20px\" height=\"20px\" alt=\"Excel\"></img></a></td>").append(LF);		
		headBuffer.append("\t\t\t<td align=\"right\" width=\"22px\"><a class=\"exportclass pdflinkclass\" onclick=\"try { exportPdfHandler(); } catch(ex) {}\"><img id=\"pdfImage\" class=\"exportimgclass pdfimgclass\" src=\"../images/pdf.jpg\" width=\"20px\" height=\"20px\" alt=\"Pdf\"></img></a></td>").append(LF);		
		headBuffer.append("\t\t\t<td align=\"center\" width=\"20px\"><a class=\"exportclass closelinkclass\" onclick=\"try { fsExportLayer.style.display='none'; } catch(ex) {}\"><img id=\"closeImage\" class=\"exportimgclass closeimgclass\" src=\"../images/close.gif\" width=\"12px\" height=\"12px\" alt=\"Close\"></img></a></td>").append(LF);		
		headBuffer.append("\t\t</tr>").append(LF);
		headBuffer.append("\t</table>").append(LF);
		headBuffer.append("</div>").append(LF);
		
		tailBuffer.append("<script language=\"JavaScript\">").append(LF);
		tailBuffer.append("function fsTableMouseOver(src) {").append(LF);
		tailBuffer.append("\ttry {").append(LF);
		tailBuffer.append("\t\tfsExportLayer.style.top = src.offsetTop - 30;").append(LF);
		tailBuffer.append("\t\tfsExportLayer.style.left = src.offsetLeft;").append(LF);
		tailBuffer.append("\t\tfsExportLayer.style.display = \"\";").append(LF);
		tailBuffer.append("\t}catch(ex) { }").append(LF);
		tailBuffer.append("}").append(LF);
		tailBuffer.append("function exportExcelHandler() {").append(LF);
		tailBuffer.append("\topenWindow(\"").append(progname).append("_dex.jsp?file=").append(progname).append("_dex.xls\",\"").append(progname).append("_excel_window\");").append(LF);
		tailBuffer.append("}").append(LF);
		tailBuffer.append("function exportPdfHandler() {").append(LF);
		tailBuffer.append("\topenWindow(\"").append(progname).append("_dpf.jsp?file=").append(progname).append("_dpf.pdf\",\"").append(progname).append("_pdf_window\");").append(LF);
		tailBuffer.append("}").append(LF);
		tailBuffer.append("</script>").append(LF);		
	}
	protected void createHeaderFile(Hashtable pidhat,String filename,String title) throws Exception
	{
        int pid = 10000;
		System.out.println("saving "+filename);
		File file = new File(filename);
		if(file.exists()) file.delete();
		FileWriter fout = new FileWriter(file);
		fout.write("<html>"+LF);
		fout.write("<title>"+title+"</title>"+LF);
		fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">"+LF);
		fout.write("<meta name=\"Description\" content=\"SCCS id: $Id");
		fout.write("$\">"+LF);
		fout.write("<head>"+LF);
		fout.write("<script language=\"JavaScript\">"+LF);
		fout.write("function closeChildWindows() {"+LF);
		fout.write("\ttry\t{"+LF);
		fout.write("\t\twindow.parent.closeChildWindows();"+LF);
		fout.write("\t}catch (ex)\t{ \t}"+LF);
		fout.write("}"+LF);
		fout.write("function closeWindow() {"+LF);
		fout.write("\twindow.close();"+LF);
		fout.write("}"+LF);
		fout.write("//#script and function definition just the way you are"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf != null){
				fout.write(pbuf.toString());
			}//if
			pidhat.remove(""+pid);
		}//if
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("</script>"+LF);
		fout.write("</head>"+LF);
		fout.write("<body onunload=\"closeChildWindows()\">"+LF);
		fout.write("<script language=\"JavaScript\">"+LF);
		fout.write("\ttry {"+LF);
		fout.write("\t\tif(window.parent.opener) {"+LF);
		fout.write("\t\t\twindow.parent.opener.attachEvent(\"onunload\",closeWindow);"+LF);
		fout.write("\t\t}"+LF);
		fout.write("} catch(ex) { }\t"+LF);		
		fout.write("</script>"+LF);
		fout.write("</body>"+LF);
		fout.write("</html>"+LF);
		// keep the remaining programmer code blocks inside a JSP comment
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if(pbuf != null){
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF);
				}//if
			}//while
			fout.write("*/%>"+LF);
		}//if
		fout.close();
	}
	
	protected void createHTMLFile(Hashtable pidhat,String filename,String title,String headfile,String mainfile) throws Exception
	{
		int pid = 10000;
		System.out.println("saving "+filename);
		File file = new File(filename);
		if(file.exists()) file.delete();
		FileWriter fout = new FileWriter(file);
		fout.write("<html>"+LF);
		fout.write("<title>"+title+"</title>"+LF);
		fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">"+LF);
		fout.write("<meta name=\"Description\" content=\"SCCS id: $Id");
		fout.write("$\">"+LF);
		fout.write("<head>"+LF);
		fout.write("<script language=\"JavaScript\">"+LF);
		fout.write("var fs_winary = new Array();"+LF);
		fout.write("function getWindowByName(winname) {"+LF);	
		fout.write("\tif(!winname) return null;"+LF);	
		fout.write("\tvar ex;"+LF);
		fout.write("\tfor(var i=0,isz=fs_winary.length;i<isz;i++) {"+LF);	
		fout.write("\t\ttry\t{"+LF);
		fout.write("\t\t\tif(fs_winary[i]) {"+LF);
		fout.write("\t\t\t\tif(fs_winary[i].name == winname) return fs_winary[i];"+LF);
		fout.write("\t\t\t}"+LF);
		fout.write("\t\t}catch (ex)\t{ \t}"+LF);
		fout.write("\t}"+LF);
		fout.write("\treturn null;"+LF);
		fout.write("}"+LF);	
		fout.write("function closeChildWindows() {"+LF);
		fout.write("\tvar ex;"+LF);
		fout.write("\tfor(var i=0,isz=fs_winary.length;i<isz;i++) {"+LF);	
		fout.write("\t\ttry\t{"+LF);
		fout.write("\t\t\tif(fs_winary[i]) fs_winary[i].close();"+LF);
		fout.write("\t\t}catch(ex) { }"+LF);
		fout.write("\t}"+LF);	
		fout.write("}"+LF);	
		
		
		fout.write("function addWindow(awindow) {"+LF);
		fout.write("\tif(!awindow) return;"+LF);
		fout.write("\tfs_winary.push(awindow);"+LF);
		fout.write("}"+LF);		
			
		fout.write("//#script and function definition anything for you"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf != null){
				fout.write(pbuf.toString());
			}//if
			pidhat.remove(""+pid);
		}//if
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("</script>"+LF);
		fout.write("</head>"+LF);
		fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">"+LF);

		fout.write("  <frame src=\""+headfile+"\" name=\"headframe\"></frame>"+LF);
		fout.write("  <frame src=\""+mainfile+"\" name=\"mainframe\"></frame>"+LF);	
		fout.write("</frameset>"+LF);

		fout.write("<body>"+LF);
		fout.write("</body>"+LF);
		fout.write("</html>"+LF);
		// keep the remaining programmer code blocks inside a JSP comment
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if(pbuf != null){
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF);
				}//if
			}//while
			fout.write("*/%>"+LF);
		}//if
		
		fout.close();		
	}
	
	protected void createJsFile(Hashtable pidhat,Hashtable jshat,Vector flist,StringBuffer fnmap,TreeMap orderhat,String filename,String beanName,StringBuffer scrtext,String[] includeFile,String title,String filedir,StringBuffer addon1,StringBuffer addon2,boolean footer,boolean mainflag,String formname) throws Exception
	{	
		StringBuffer sbuf = new StringBuffer();
		StringBuffer vbuf = new StringBuffer();
		int sid = 10000;
		int pid = 5000;

		String jsfile = filename.substring(0,filename.lastIndexOf("."))+".js";
		
		generateLookup(sid,pidhat,jshat,flist,orderhat,filedir,formname,sbuf,vbuf);
		boolean isTag = isTag();
		
		System.out.println("saving "+jsfile);
		File jfile = new File(jsfile);
		if(jfile.exists()) jfile.delete();
		FileWriter jout = new FileWriter(jfile);
		jout.write("/* SCCS Id: $Id: Generator.java,v 1.39 2010-09-22 17:03:25+07 devuser Exp $ */"+LF);
		if(isTag) {
			jout.write(sbuf.toString());
			pid = 20000;
			if(addon1!=null) jout.write(addon1.toString());
			pid = 30000;
			jout.write("//#script as need so amazing"+LF);
			jout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
				if(pbuf != null){
					jout.write(pbuf.toString());
				}//if
				pidhat.remove(""+pid);
			}//if
			if(jshat!=null) {
				StringBuffer pbuf = (StringBuffer) jshat.get(""+pid);
				if(pbuf != null){
					jout.write(pbuf.toString());
				}//if
				jshat.remove(""+pid);
			}//if
			jout.write("//#("+pid+") programmer code end;"+LF);
		}else{
			jout.write(sbuf.toString());
			if(addon1!=null) jout.write(addon1.toString());
		}//if
		// keep the remaining non-empty script blocks inside a block comment
		if(jshat!=null && !jshat.isEmpty()) {
			jout.write("/*"+LF);
			Enumeration els = jshat.keys();
			while(els.hasMoreElements()) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) jshat.get(key);
				if(pbuf != null && pbuf.toString().length()>0){
					jout.write("//#("+key+") programmer code begin;"+LF);
					jout.write(pbuf.toString());
					jout.write("//#("+key+") programmer code end;"+LF);
				}//if
			}//while
			jout.write("*/"+LF);
		}//if
		jout.close();
	}
}
