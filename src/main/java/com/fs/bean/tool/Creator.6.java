package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Creator is the class which is used to generate all of the JSP page.
 * 
 */
public class Creator extends VersionAdapter implements Serializable{
	private static String LF;
	private Hashtable fhat=null;

	/**
	 * Write JSP page and its JavaScript file from all of the data has set.
	 * @param pidhat Programmer code blocks keyed by block id.
	 * @param jshat Programmer JavaScript code blocks keyed by block id.
	 * @param flist Contain list of all field on screen.
	 * @param fnmap Contain javascript methods mapping between on screen button or events for 
	 * 				all field and JavaScript methods.
	 * @param orderhat Tab order of the fields.
	 * @param filename Filename to be written.
	 * @param beanName Java bean name for this program.
	 * @param scrtext Screen content written into the page body.
	 * @param includeFile Files to be included into the page.
	 * @param title Program Title.
	 * @param filedir Directory passed on to the lookup generation.
	 * @param addon1 Addon written into the JavaScript file.
	 * @param addon2 Addon in the end of JSP.
	 * @param footer Included footer file.
	 * @param mainflag Write program id and version into the session.
	 * @param formname Form name.
	 */
	protected void createEntryFile(Hashtable pidhat, Hashtable jshat, Vector flist, StringBuffer fnmap, TreeMap orderhat, String filename, String beanName, StringBuffer scrtext, String []includeFile, String title, String filedir, StringBuffer addon1, StringBuffer addon2, boolean footer, boolean mainflag, String formname) throws Exception{
		String linkstyle = (String)this.fhat.get("linkstyle");
		String script = (String)this.fhat.get("script");
		FileWriter jout,fout;
		StringBuffer sbuf = new StringBuffer();
		StringBuffer vbuf = new StringBuffer();
		int sid = 10000;
		String fsep = System.getProperty("file.separator");
		String fname = filename.substring(filename.lastIndexOf(fsep)+1);
		String jsfile = filename.substring(0, filename.lastIndexOf(".")) + ".js";
		String jsfilename = fname.substring(0, fname.lastIndexOf(".")) + ".js";
		
		this.generateLookup(sid, pidhat, jshat, flist, orderhat, filedir, formname, sbuf, vbuf);

		boolean isTag = this.isTag();

		System.out.println("saving "+filename);
		System.out.println("saving "+jsfile);

		jout = new FileWriter(jsfile);
		jout.write("/* SCCS Id: $Id: Creator.java,v 1.0 2010-05-10 17:58:45+07 dev_user Exp $ */" + LF);

		fout = new FileWriter(filename);
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>" + LF);
		fout.write("<%@ page errorPage=\"/"+this.getJSPPath()+"/errorpage.jsp\"%>" + LF);
		if(this.getServerVersion().equals("4")) {
			fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>" + LF);
		} else {
			fout.write("<%@ page contentType=\""+this.getContentType()+"\"%>" + LF);
		}
		fout.write("<%@ page import=\"java.util.*\"%>" + LF);
		fout.write("<%@ page import=\"com.fs.bean.gener.*\"%>" + LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" + LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" + LF);
		if(this.getPackage()!=null && !this.getPackage().equals("")) {
			fout.write("<%@ page import=\""+this.getPackage()+".*\" %>" + LF);
		}
		if(isTag) {
			fout.write("<%@ taglib uri=\""+this.getTagLib()+"\" prefix=\"fs\"%>" + LF);
		}
		fout.write("<%session.putValue(\"progname\",\"" + title + "\");%>" + LF);
		
		if(mainflag) {
			StringBuffer version = new StringBuffer("$");
			version.append("Revision$");
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get("revision");
				if(pbuf!=null) version = new StringBuffer(pbuf.toString());
				pidhat.remove("revision");
			}
			fout.write("<%session.putValue(\"progid\",\"" + this.getProgramName() + "\");%>" + LF);
			fout.write("<%session.putValue(\"progversion\",\"" + version.toString() + "\");%>" + LF);
		}
		
		fout.write("<%if(request.getParameter(\"clear\")!=null) {" + LF);
		fout.write("\tsession.removeValue(\"fsGlobal\"); " + LF);
		if(beanName!=null && !beanName.equals("")) {
			fout.write("\tsession.removeValue(\"fs"+beanName+"\");" + LF);
		}
		fout.write("}%>" + LF);

		// Programmer's part #1
		int pid=5000;
		fout.write("<%!" + LF);
		fout.write("//#it's strong enough to break into another method here" + LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" + LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>" + LF);
		if(beanName!=null && !beanName.equals("")) {
			fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+this.getPackage()+"."+beanName+"\"/>" + LF);
		}

		// Programmer's part #2
		pid=10000;
		fout.write("<%" + LF);
		fout.write("//#initialize & assignment always and forever"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		fout.write("<% fsAccessor.validate(); %>" + LF);
		
		fout.write("<html>" + LF);
		fout.write("<meta http-equiv=\"content-type\" content=\"text/html; charset=windows-874\">"+LF);
		fout.write("<title>"+title+"</title>"+LF);
		fout.write("<head>" + LF);
		
		if(linkstyle!=null){

			//writing 'linker' to jsp file
			StringTokenizer token = new StringTokenizer(linkstyle,",");
			while(token.hasMoreTokens()) {
				String linker = token.nextToken();
				fout.write("<link href=\""+linker+"\" rel=\"stylesheet\" type=\"text/css\">" + LF);
			}
			
		}
		
		fout.write("<%" + LF);
		fout.write("\tString fsStyles = fsAccessor.getFsVar(\"fsStyles\");" + LF);
		fout.write("\tif(fsStyles!=null && !fsStyles.equals(\"\")) {" + LF);
		fout.write("\t\tjava.util.StringTokenizer token = new java.util.StringTokenizer(fsStyles,\",\");" + LF);
		fout.write("\t\tfor(;token.hasMoreTokens();) {" + LF);
		fout.write("\t\t\tString fsLinker = token.nextToken();" + LF);
		fout.write("\t\t\tif(fsLinker.indexOf(\"/\")<0) fsLinker = \"../css/\"+fsLinker;" + LF);
		fout.write("\t\t\tout.print(\"<link href=\\\"\"+fsLinker+\"\\\" rel=\\\"stylesheet\\\" type=\\\"text/css\\\">\");" + LF);
		fout.write("\t\t}" + LF);
		fout.write("\t}" + LF);

		
		// Programmer's part #3
		pid=15000;
		fout.write("//#always be my styles" + LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		if(isTag) {

			if(script!=null) {

				fout.write("<fs:importJS>"+script+"</fs:importJS>" + LF);
			}

			fout.write("<fs:genscript>lookup,util</fs:genscript>" + LF);

			fout.write("<fs:taborder>" + LF);
			fout.write(this.getOrderFields(orderhat) + LF);
			fout.write("</fs:taborder>" + LF);

			fout.write("<fs:validmap>" + LF);
			fout.write(vbuf.toString());
			fout.write("</fs:validmap>" + LF);

			fout.write("<fs:fnmap>" + LF);
			if(fnmap!=null) {
				fout.write(fnmap.toString());
			}
			fout.write("</fs:fnmap>" + LF);
			
			// Programmer's part #4
			fout.write("<fs:savecmsg>Save Transaction?</fs:savecmsg>" + LF);
			fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>" + LF);
			jout.write(sbuf.toString());

			pid=20000;
			if(addon1!=null) jout.write(addon1.toString());
			
			pid=30000;
			jout.write("//#script as need so amazing" + LF);
			jout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) {
					jout.write(pbuf.toString());
				}
				pidhat.remove(pid+"");
			}
			if(jshat!=null) {
				StringBuffer pbuf = (StringBuffer)jshat.get(pid+"");
				if(pbuf!=null) {
					jout.write(pbuf.toString());
				}
				jshat.remove(pid+"");
			}
			jout.write("//#("+pid+") programmer code end;"+LF);

			fout.write("</head>" + LF);
			fout.write("<fs:ctrlbody>" + LF);

		} else {

			fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>" + LF);

			jout.write(sbuf.toString());

			if(addon1!=null) jout.write(addon1.toString());

			fout.write("</head>" + LF);
			fout.write("<body>" + LF);
		}

		// Programmer's part #5
		fout.write("<%" + LF);
			pid=40000;
			fout.write("//#values assigned & display run to me"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(pid+"");
			}
			fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);
		
		fout.write("<%String fsUnderbanner = (String)GlobalVariable.getVariable(\"EXCEPTION_UNDERBANNER\");" + LF);
		fout.write("if(!((fsUnderbanner!=null) && fsUnderbanner.equalsIgnoreCase(\"true\"))) {" + LF);
		fout.write("\tString fsExceptionMsg = (String)GlobalVariable.getVariable(\"EXCEPTION_MESSAGE\");" + LF);
		fout.write("\tif(!((fsExceptionMsg!=null) && fsExceptionMsg.equalsIgnoreCase(\"false\"))) {%>" + LF);
		fout.write("<div id=\"fs_errmsg\" class=\"errmsgStyle\"><center><font color=\"red\"><%=fsGlobal.getFsMessage()%></font></center></div>" + LF);
		fout.write("<%}}%>" + LF);
		fout.write("<%String fsIncludeHeader = (String)GlobalVariable.getVariable(\"INCLUDE_HEADER\");" + LF);
		fout.write("if(!((fsIncludeHeader!=null) && fsIncludeHeader.equalsIgnoreCase(\"false\"))) {%>" + LF);
		fout.write("<%@ include file = \"/"+this.getJSPPath()+"/header.jsp\"%>" + LF);
		fout.write("<%}%>" + LF);
		fout.write("<%if((fsUnderbanner!=null) && fsUnderbanner.equalsIgnoreCase(\"true\")) {" + LF);
		fout.write("\tString fsExceptionMsg = (String)GlobalVariable.getVariable(\"EXCEPTION_MESSAGE\");" + LF);
		fout.write("\tif(!((fsExceptionMsg!=null) && fsExceptionMsg.equalsIgnoreCase(\"false\"))) {%>" + LF);
		fout.write("<div id=\"fs_errmsg\" class=\"errmsgStyle\"><center><font color=\"red\"><%=fsGlobal.getFsMessage()%></font></center></div>" + LF);
		fout.write("<%}}%>" + LF);


		// Programmer's part #6
		fout.write("<%" + LF);
			pid=45000;
			fout.write("//#wind of change can lose yourself"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(pid+"");
			}
			fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		fout.write(scrtext.toString());

		// Programmer's part #7
		boolean found=false;
		if(includeFile!=null) {
			for(int i=0; i<includeFile.length; i++) {
				String inFile = includeFile[i];
				if(inFile!=null) {
					found=true;
					pid=60000+(10000*i);
					fout.write("<%" + LF);
					fout.write("//#addon include file here"+LF);
					fout.write("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) {
							fout.write(pbuf.toString());
						}
						pidhat.remove(pid+"");
					}
					fout.write("//#("+pid+") programmer code end;"+LF);
					
					fout.write("%>" + LF);
					fout.write("<%@ include file=\""+inFile+"\"%>" + LF);
				}
			}
		}
		if(!found) {
			pid=60000;
			fout.write("<%" + LF);
			fout.write("//#include any file addon here"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(pid+"");
			}
			fout.write("//#("+pid+") programmer code end;"+LF);
			fout.write("%>" + LF);
		}
		
		// Programmer's part #8
		pid=55000;
		fout.write("<%" + LF);
		fout.write("//#smooth operator"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);
		if(footer) {
			fout.write("<%@ include file = \"/"+this.getJSPPath()+"/footer.jsp\"%>" + LF);
		}
		
		// Programmer's part #9
		pid=50000;
		fout.write("<%" + LF);
		fout.write("//#script and function every time you go away"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		if(addon2!=null) fout.write(addon2.toString());

		// Alert and information messages
		fout.write("<%String fsAlertMsg = (String)GlobalVariable.getVariable(\"ALERT_MESSAGE\");" + LF);
		fout.write("if((fsAlertMsg!=null) && fsAlertMsg.equalsIgnoreCase(\"true\") && (fsGlobal.getFsMessage()!=null) && !fsGlobal.getFsMessage().equals(\"\")) {%>" + LF);
		fout.write("<script language=\"JavaScript\">" + LF);
		fout.write("\talert(\"<%=BeanUtility.parseMessage(fsGlobal.getFsMessage())%>\");" + LF);
		fout.write("</script>" + LF);
		fout.write("<%} else {" + LF);
		fout.write("String fsInfoMsg = (String)GlobalVariable.getVariable(\"INFO_MESSAGE\");" + LF);
		fout.write("if(((fsInfoMsg!=null) && fsInfoMsg.equalsIgnoreCase(\"true\")) && (fsGlobal.getFsInformation()!=null) && !fsGlobal.getFsInformation().equals(\"\")) {%>" + LF);
		fout.write("<script language=\"JavaScript\">" + LF);
		fout.write("\talert(\"<%=BeanUtility.parseMessage(fsGlobal.getFsInformation())%>\");" + LF);
		fout.write("</script>" + LF);
		fout.write("<%}}%>" + LF);
		
		if(isTag) {
			fout.write("</fs:ctrlbody>" + LF);
		} else {
			fout.write("</body>" + LF);
		}

		fout.write("</html>" + LF);

		// Keep the programmer code blocks that were not placed anywhere, commented out
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*" + LF);
			for(Enumeration els=pidhat.keys(); els.hasMoreElements();) {
				String key = (String)els.nextElement();
				StringBuffer pbuf = (StringBuffer)pidhat.get(key);
				if(pbuf!=null && pbuf.toString().length()>0) {
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF);
				}
			}
			fout.write("*/%>" + LF);
		}

		fout.close();

		if(jshat!=null && !jshat.isEmpty()) {
			jout.write("/*" + LF);
			for(Enumeration els=jshat.keys(); els.hasMoreElements();) {
				String key = (String)els.nextElement();
				StringBuffer pbuf = (StringBuffer)jshat.get(key);
				if(pbuf!=null && pbuf.toString().length()>0) {
					jout.write("//#("+key+") programmer code begin;"+LF);
					jout.write(pbuf.toString());
					jout.write("//#("+key+") programmer code end;"+LF);
				}
			}
			jout.write("*/" + LF);
		}

		jout.close();
	}
}
