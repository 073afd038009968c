package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Generator extends VersionAdapter implements Serializable
{
	private static String LF;
	protected void createMainFile(Hashtable pidhat,String filename,String title,
		String headfile,String mainfile) throws Exception
	{
		System.out.println ("saving "+filename);
		File file = new File(filename);
		if(file.exists()) file.delete();

		int pid;
		FileWriter fout = new FileWriter(file);
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>"+LF);
		fout.write("<%@ page errorPage=\"/jsp/errorpage.jsp\"%>"+LF);
		if(this.getServerVersion().equals("4")) {
		  fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>"+LF);
		}
		else {
		  fout.write("<%@ page contentType=\""+this.getContentType()+"\"%>"+LF);
		}

		fout.write("<%@ page import=\"com.fs.dev.servlet.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
		fout.write("<jsp:useBean id=\"fsPermission\" scope=\"page\" class=\"com.fs.bean.util.PermissionBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsPermission\" property=\"*\"/>"+LF);

		fout.write("<%"+LF);
		fout.write("	String fs_pager = PageUtility.createParameters(\"&\",request,response);"+LF);
		fout.write("	String fs_target = request.getParameter(\"target\");"+LF);
		fout.write("	TheLauncher.launchApplication(session,\""+this.getProgramName()+"\",fs_target!=null,request);"+LF);
		fout.write("	fsPermission.setProgram(\""+this.getProgramName()+"\");"+LF);
		fout.write("	fsAccessor.addPermission(fsPermission);"+LF);
		fout.write("	String fs_lang = PageUtility.getDefaultLanguage(request);"+LF);
		pid = 5000;
		fout.write("	//#get the party started"+LF);
		fout.write("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("	//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<html>"+LF);
		fout.write("<title>"+title+"</title>"+LF);
		fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">"+LF);
		fout.write("<head>"+LF);
		fout.write("<%=PageUtility.createMainScript(fsAccessor)%>"+LF);
		fout.write("<script language=\"JavaScript\">"+LF);
		fout.write("var point = \"main\";"+LF);
		fout.write("var fs_winary = new Array();"+LF);
		fout.write("function getWindowByName(winname) {"+LF);
		fout.write("	if(!winname) return null;"+LF);
		fout.write("	var ex;"+LF);
		fout.write("	for(var i=0,isz=fs_winary.length;i<isz;i++) {"+LF);
		fout.write("		try	{"+LF);
		fout.write("			if(fs_winary[i]) {"+LF);
		fout.write("				if(fs_winary[i].name == winname) return fs_winary[i];"+LF);
		fout.write("			}"+LF);
		fout.write("		}catch (ex)	{ 	}"+LF);
		fout.write("	}"+LF);
		fout.write("	return null;"+LF);
		fout.write("}"+LF);
		fout.write("function closeChildWindows() {"+LF);
		fout.write("	var ex;"+LF);
		fout.write("	for(var i=0,isz=fs_winary.length;i<isz;i++) {"+LF);
		fout.write("		try	{"+LF);
		fout.write("			if(fs_winary[i]) fs_winary[i].close();"+LF);
		fout.write("		}catch(ex) { }"+LF);
		fout.write("	}"+LF);
		fout.write("}"+LF);
		fout.write("function addWindow(awindow) {"+LF);
		fout.write("	if(!awindow) return;"+LF);
		fout.write("	fs_winary.push(awindow);"+LF);
		fout.write("}"+LF);
		fout.write("var xmlCache = null;"+LF);
		fout.write("function buildCache() {"+LF);
		fout.write("	try {"+LF);
		fout.write("		xmlCache = new XMLCache();"+LF);
		fout.write("		xmlCache.loadXML(\"../xml/messages.xml\");"+LF);
		fout.write("		return xmlCache;"+LF);
		fout.write("	} catch(ex) { }"+LF);
		fout.write("}"+LF);
		fout.write("try {"+LF);
		fout.write("	var msgInfo = new MessageInfo();"+LF);
		fout.write("	msgInfo.lang = '<%=fs_lang%>';"+LF);
		fout.write("	msgInfo.sendType= '<%=(String)GlobalVariable.getVariable(\"SEND_MAIL\")%>';"+LF);
		fout.write("	msgInfo.from = '<%=(String)GlobalVariable.getVariable(\"FROM\")%>';"+LF);
		fout.write("	msgInfo.itMail = '<%=(String)GlobalVariable.getVariable(\"IT_MAIL\")%>';"+LF);
		fout.write("	msgInfo.freewillMail = '<%=(String)GlobalVariable.getVariable(\"FREEWILL_MAIL\")%>';"+LF);
		fout.write("	msgInfo.subject = '<%=(String)GlobalVariable.getVariable(\"SUBJECT\")%>';"+LF);
		fout.write("}catch(ex) { }"+LF);
		pid = 10000;
		fout.write("//#script and function definition anything for you"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("</script>"+LF);
		fout.write("</head>"+LF);
		pid = 20000;
		fout.write("<%"+LF);
		fout.write("//#you'll be in my heart"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">"+LF);
		fout.write("  <frame src=\""+headfile+"\" name=\"headframe\"></frame>"+LF);
		pid = 30000;
		fout.write("<%"+LF);
		fout.write("//#remember me this way"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("  <frame src=\""+mainfile+"\" name=\"mainframe\"></frame>"+LF);
		pid = 40000;
		fout.write("<%"+LF);
		fout.write("//#nothing gonna change my love for you"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("</frameset>"+LF);
		pid = 50000;
		fout.write("<%"+LF);
		fout.write("//#i wanna be with you"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<body>"+LF);
		fout.write("</body>"+LF);
		fout.write("</html>"+LF);
		// programmer code without a known place is kept inside a JSP comment
		if(pidhat!=null && !pidhat.isEmpty())
		{
		  fout.write("<%/*"+LF);
		  Enumeration els = pidhat.keys();
		  while(els.hasMoreElements())
		  {
			String key = (String)els.nextElement();
			StringBuffer pbuf = (StringBuffer)pidhat.get(key);
			if(pbuf!=null)
			{
			  fout.write("//#("+key+") programmer code begin;"+LF);
		  	  fout.write(pbuf.toString());
			  fout.write("//#("+key+") programmer code end;"+LF);
			}
		  }
		  fout.write("*/%>"+LF);
		}
		fout.close();
	}

}
