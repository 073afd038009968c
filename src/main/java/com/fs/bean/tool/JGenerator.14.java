package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable
{
    private static String LF;

    /*
     * Writes the main JSP page (a frameset of headfile and mainfile), putting the programmer code
     * kept in pidhat back into its numbered blocks; blocks with no place left go into a comment at the end.
     */
    protected void createMainFile(Hashtable pidhat, String filename, String title, String headfile, String mainfile) throws Exception
    {
        System.out.println("saving " + filename);
        File file = new File(filename);
        if(file.exists()) file.delete();
        FileWriter fout = new FileWriter(file);
        fout.write("<%@ page info=\"SCCS id: $Id");
        fout.write("$\"%>" + LF);
        fout.write("<%@ page errorPage=\"/jsp/errorpage.jsp\"%>" + LF);
        if(this.getServerVersion().equals("4"))
            fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>" + LF);
        else
            fout.write("<%@ page contentType=\"" + this.getContentType() + "\"%>" + LF);
        if(this.isTrimDirective()) fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.dev.servlet.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" + LF);
        fout.write("<%" + " com.fs.bean.util.PageUtility.initialPage(request,response);" + "%>" + LF);
        fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" + LF);
        fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>" + LF);
        fout.write("<jsp:useBean id=\"fsPermission\" scope=\"page\" class=\"com.fs.bean.util.PermissionBean\"/>" + LF);
        fout.write("<jsp:setProperty name=\"fsPermission\" property=\"*\"/>" + LF);
        fout.write("<%" + LF);
        fout.write("\tString fs_pager = PageUtility.createParameters(\"&\",request,response);" + LF);
        fout.write("\tString fs_target = request.getParameter(\"target\");" + LF);
        fout.write("\tTheLauncher.launchApplication(session,\"" + this.getProgramName() + "\",fs_target!=null,request);" + LF);
        fout.write("\tfsPermission.setProgram(\"" + this.getProgramName() + "\");" + LF);
        fout.write("\tfsAccessor.addPermission(fsPermission);" + LF);
        fout.write("\tString fs_lang = PageUtility.getDefaultLanguage(request);" + LF);
        int pid = 5000;
        fout.write("\t//#get the party started" + LF);
        fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\tif(PageUtility.dispatchRequest(request)) {" + LF);
        String afolder = this.isLowerFolder() ? this.getProgramName().toLowerCase() : this.getProgramName().toUpperCase();
        fout.write("\t\tString fs_forwarder = \"/" + afolder + "/" + this.getProgramName() + ".jsp\";" + LF);
        fout.write("\t\tRequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);" + LF);
        fout.write("\t\trd.forward(request,response);" + LF);
        fout.write("\t\treturn;" + LF);
        fout.write("\t}" + LF);
        pid = 7000;
        fout.write("\t//#i like it like that" + LF);
        fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        if(this.isHTML5()) fout.write("<!DOCTYPE html>" + LF);
        fout.write("<html>" + LF);
        fout.write("<head>" + LF);
        fout.write("<title>" + title + "</title>" + LF);
        fout.write("<jsp:include page=\"../jsp/meta.jsp\"/>" + LF);
        fout.write("<%=PageUtility.createMainScript(fsAccessor)%>" + LF);
        fout.write("<script language=\"JavaScript\">" + LF);
        fout.write("try {" + LF);
        fout.write("\tvar msgInfo = new MessageInfo();" + LF);
        fout.write("\tmsgInfo.lang = '<%=fs_lang%>';" + LF);
        fout.write("\tmsgInfo.sendType= '<%=(String)GlobalVariable.getVariable(\"SEND_MAIL\")%>';" + LF);
        fout.write("\tmsgInfo.from = '<%=(String)GlobalVariable.getVariable(\"FROM\")%>';" + LF);
        fout.write("\tmsgInfo.itMail = '<%=(String)GlobalVariable.getVariable(\"IT_MAIL\")%>';" + LF);
        fout.write("\tmsgInfo.freewillMail = '<%=(String)GlobalVariable.getVariable(\"FREEWILL_MAIL\")%>';" + LF);
        fout.write("\tmsgInfo.subject = '<%=(String)GlobalVariable.getVariable(\"SUBJECT\")%>';" + LF);
        fout.write("}catch(ex) { }" + LF);
        pid = 10000;
        fout.write("//#script and function definition anything for you" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("</script>" + LF);
        fout.write("</head>" + LF);
        pid = 20000;
        fout.write("<%" + LF);
        fout.write("//#you'll be in my heart" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">" + LF);
        fout.write("  <frame src=\"" + headfile + "\" name=\"headframe\"></frame>" + LF);
        pid = 30000;
        fout.write("<%" + LF);
        fout.write("//#remember me this way" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("  <frame src=\"" + mainfile + "\" name=\"mainframe\"></frame>" + LF);
        pid = 40000;
        fout.write("<%" + LF);
        fout.write("//#nothing gonna change my love for you" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("</frameset>" + LF);
        pid = 50000;
        fout.write("<%" + LF);
        fout.write("//#i wanna be with you" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("<body>" + LF);
        fout.write("</body>" + LF);
        fout.write("</html>" + LF);
        // write remain pid hat code into the jsp page
        if(pidhat != null && !pidhat.isEmpty())
        {
            fout.write("<%/*" + LF);
            Enumeration els = pidhat.keys();
            while(els.hasMoreElements())
            {
                String key = (String)els.nextElement();
                StringBuffer pbuf = (StringBuffer)pidhat.get(key);
                if(pbuf != null)
                {
                    fout.write("//#(" + key + ") programmer code begin;" + LF);
                    fout.write(pbuf.toString());
                    fout.write("//#(" + key + ") programmer code end;" + LF);
                }
            }
            fout.write("*/%>" + LF);
        }
        fout.close();
    }

}
