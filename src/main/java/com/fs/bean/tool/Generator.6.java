package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable {
    // CONSTANTS --------------------------------------------------------------
    private static String LF;

    private Hashtable fhat = null;
    
    protected void createEntryFile(Hashtable pidhat,
                                   Hashtable jshat,
                                   Vector flist,
                                   StringBuffer fnmap,
                                   TreeMap orderhat,
                                   String filename,
                                   String beanName,
                                   StringBuffer scrtext,
                                   String[]  includeFile,
                                   String title,
                                   String filedir,
                                   StringBuffer addon1,
                                   StringBuffer addon2,
                                   boolean footer,
                                   boolean mainflag,
                                   String formname) throws Exception {

        // set the generation data
        String linkstyle = (String)fhat.get("linkstyle");
        String script    = (String)fhat.get("script");
      
        // prepare the encloser script
        StringBuffer sbuf = new StringBuffer();
        StringBuffer vbuf = new StringBuffer();
        int sid = 10000;
        
        // generate the enclose script and building javascript
        String fsep = System.getProperty("file.separator");
        String fname = filename.substring(filename.lastIndexOf(fsep)+1);
        String jsfile = filename.substring(0,filename.lastIndexOf("."))+".js";
        String jsfilename = fname.substring(0,fname.lastIndexOf("."))+".js";
                                   
        // enclose lookup
        generateLookup(sid,pidhat,jshat,flist,orderhat,filedir,formname,sbuf,vbuf);
                
        // flag for tag version
        boolean isTag = isTag();
        
        // building javascript
        System.out.println("saving "+filename);
        System.out.println("saving "+jsfile);
        File jfile = new File(jsfile);
        if(jfile.exists()) jfile.delete();
        FileWriter jout = new FileWriter(jfile);
        
        // write SCCS Id
        jout.write("/* SCCS Id: $Id");
        jout.write("$ */"+LF);
        
        // building jsp
        File file = new File(filename);
        if(file.exists()) file.delete();
        Version v = new Version();
        FileWriter fout = new FileWriter(file);
        
        // write SCCS Id
        fout.write("<%@ page info=\"SCCS id: $Id");
        fout.write("$ ["+v.getSubversion()+"]\"%>"+LF);
        
        // write code page
        fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/errorpage.jsp\"%>"+LF);
        if(getServerVersion().equals("4")) {
            fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>"+LF);
        } else {
            fout.write("<%@ page contentType=\""+this.getContentType()+"\"%>"+LF);
        } 
      
        // import java
        fout.write("<%@ page import=\"java.util.*\"%>" +LF);
        fout.write("<%@ page import=\"com.fs.bean.gener.*\"%>" +LF);
        fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" +LF);
        fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" +LF);     
        if(getPackage() != null && !getPackage().equals("")) {
            fout.write("<%@ page import=\""+getPackage()+".*\" %>" +LF);
        }
        if(isTag) {
            fout.write("<%@ taglib uri=\""+getTagLib()+"\" prefix=\"fs\"%>"+LF);
        }
        // write session
        fout.write("<%session.setAttribute(\"progname\",\""+title+"\");%>"+LF);
        fout.write("<%session.setAttribute(\"progid\",\""+getProgramName()+"\");%>"+LF);
        fout.write("<%session.setAttribute(\"progrelease\",\"$Release$\");%>"+LF);
        if(mainflag) {
            StringBuffer version = new StringBuffer("$");
            version.append("Revision$");
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get("revision");
                if(pbuf != null) version = new StringBuffer(pbuf.toString());
                pidhat.remove("revision");
            }
            fout.write("<%session.setAttribute(\"progversion\",\""+version.toString()+"\");%>"+LF);
        }
        // clear session beans on request
        fout.write("<%if(request.getParameter(\"clear\")!=null) {"+LF);
        fout.write("\tsession.removeAttribute(\"fsGlobal\"); "+LF);
        if(beanName!= null && !beanName.equals("")) {
            fout.write("\tsession.removeAttribute(\"fs"+beanName+"\");"+LF);
        }
        fout.write("}%>"+LF);
        
        // programmer declaration code
        int pid = 5000;
        fout.write("<%!"+LF);
        fout.write("//#it's strong enough to break into another method here"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
             
        // set bean name
        fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
        fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
        fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
        if(beanName!= null && !beanName.equals(""))
            fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
      
        // initialize values
        pid = 10000;
        fout.write("<%"+LF);
        fout.write("//#initialize & assignment always and forever"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
            fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        fout.write("<% fsAccessor.validate(); %>"+LF);
        
        // write html
        fout.write("<html>"+LF);
        fout.write("<meta http-equiv=\"content-type\" content=\"text/html; charset=windows-874\" />"+LF);
        fout.write("<title>"+title+"</title>"+LF);
        fout.write("<head>"+LF);
        
        pid = 12500;
        fout.write("<%"+LF);
        fout.write("//#import style with it own"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // link style
        if(linkstyle != null) {
            StringTokenizer token = new StringTokenizer(linkstyle,",");
            while(token.hasMoreTokens()) {
                String linker = token.nextToken();
                fout.write("<link href=\""+linker+"\" rel=\"stylesheet\" type=\"text/css\" />"+LF);   
            }
        }
        
        fout.write("<%=PageUtility.createLinkStyles(fsAccessor,null)%>"+LF);
        // load style
        fout.write("<%"+LF);
        pid = 15000;
        fout.write("//#always be my styles"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // script java
        fout.write("<%=PageUtility.createScripts(request,response,true,false)%>"+LF);
        if(isTag) {
            if(script != null) {
                fout.write("<fs:importJS>"+script+"</fs:importJS>"+LF);
            }
            // generate script
            fout.write("<fs:genscript>lookup,util</fs:genscript>"+LF);
            
            // fs:taborder
            fout.write("<fs:taborder>" + LF);
            fout.write(getOrderFields(orderhat) + LF);
            fout.write("</fs:taborder>" + LF);
            
            fout.write("<fs:validmap>"+LF);
            fout.write(vbuf.toString());
            fout.write("</fs:validmap>"+LF);
            fout.write("<fs:fnmap>"+LF);
            
            // fn-map tag
            if(fnmap != null) {
                fout.write(fnmap.toString());
            }
            fout.write("</fs:fnmap>"+LF);
            
            // save confirmation message
            fout.write("<fs:savecmsg>Save Transaction?</fs:savecmsg>"+LF);
            
            pid = 16000;
            fout.write("<%"+LF);
            fout.write("//#always be my scripting"+LF);
            fout.write("//#("+pid+") programmer code begin;"+LF);
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                if(pbuf != null)
                    fout.write(pbuf.toString());
                pidhat.remove(""+pid);
            }
            fout.write("//#("+pid+") programmer code end;"+LF);
            fout.write("%>"+LF);
            fout.write("<%=PageUtility.createScripts(request,response,false,false)%>"+LF);
            fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>"+LF);
        
            jout.write(sbuf.toString());
            pid = 20000;
            if(addon1 != null) {
               jout.write(addon1.toString());
            }
            pid = 30000;
            jout.write("//#script as need so amazing"+LF);
            jout.write("//#("+pid+") programmer code begin;"+LF);
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                if(pbuf != null)
                    jout.write(pbuf.toString());
                pidhat.remove(""+pid);
            }
            if(jshat != null) {
                StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);
                if(pbuf != null)
                jout.write(pbuf.toString());
                jshat.remove(""+pid);
            }
            jout.write("//#("+pid+") programmer code end;"+LF);
            fout.write("</head>"+LF);
            fout.write("<fs:ctrlbody>"+LF);
        } else {
            pid = 16000;
            fout.write("<%"+LF);
            fout.write("//#always be my scripting"+LF);
            fout.write("//#("+pid+") programmer code begin;"+LF);
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                if(pbuf != null)
                    fout.write(pbuf.toString());
                pidhat.remove(""+pid);
            }
            fout.write("//#("+pid+") programmer code end;"+LF);
            fout.write("%>"+LF);
            fout.write("<%=PageUtility.createScripts(request,response,false)%>"+LF);
            fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>"+LF);
        
            jout.write(sbuf.toString());
            if(addon1 != null) {
               jout.write(addon1.toString());
            }

            fout.write("</head>"+LF);
            fout.write("<body>"+LF);

        }
        
        // create application
        fout.write("<%=PageUtility.createApplication(request,response)%>"+LF);
        
        // assign values
        fout.write("<%"+LF);
        pid = 40000;
        fout.write("//#values assigned & display run to me"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // exception message before header
        fout.write("<%=PageUtility.createExceptionMessage(fsGlobal,true)%>"+LF);
        
        // header div
        fout.write("<%if(PageUtility.includeHeader(request)) {%>"+LF);
        fout.write("<%@ include file = \"/"+getJSPPath()+"/header.jsp\"%>"+LF);
        fout.write("<%}%>"+LF);
        
        // util msg
        fout.write("<%=PageUtility.createExceptionMessage(fsGlobal,false)%>"+LF);
        
        // set code here
        fout.write("<%"+LF);
        pid = 45000;
        fout.write("//#wind of change can lose yourself"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // execute rule mapping
        fout.write(scrtext.toString());
        
        // include any file to facility dev. support
        boolean found = false;
        if(includeFile != null) {
            for(int i=0;i < includeFile.length; i++) {
                String inFile =  includeFile[i];
                if(inFile != null) {
                    found = true;
                    pid = 60000 + (i*10000);
                    fout.write("<%"+LF);
                    fout.write("//#addon include file here"+LF);
                    fout.write("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat != null) {
                        StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                        if(pbuf != null)
                            fout.write(pbuf.toString());
                        pidhat.remove(""+pid);
                    }
                    fout.write("//#("+pid+") programmer code end;"+LF);
                    fout.write("%>"+LF);                  
                    fout.write("<%@ include file=\""+inFile+"\"%>"+LF);
                }
            }                            
        } 
        if(!found) {
            pid = 60000;
            fout.write("<%"+LF);
            fout.write("//#include any file addon here"+LF);
            fout.write("//#("+pid+") programmer code begin;"+LF);
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                if(pbuf != null)
                    fout.write(pbuf.toString());
                pidhat.remove(""+pid);
            }
            fout.write("//#("+pid+") programmer code end;"+LF);
            fout.write("%>"+LF);
        }
        // smooth
        pid = 55000;
        fout.write("<%"+LF);
        fout.write("//#smooth operator"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // footer divs
        if(footer) {
            fout.write("<%if(PageUtility.includeFooter(request)) {%>"+LF);
            fout.write("<%@ include file = \"/"+getJSPPath()+"/footer.jsp\"%>"+LF);
            fout.write("<%}%>"+LF);
        }
        pid = 50000;
        fout.write("<%"+LF);
        fout.write("//#script and function every time you go away"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        if(addon2 != null) {
            fout.write(addon2.toString());
        }
        
        // alert msg
        fout.write("<%=PageUtility.createAlertMessage(fsGlobal)%>"+LF);
        
        // finally
        pid = 65000;
        fout.write("<%"+LF);
        fout.write("//#25 minutes to late"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        if(isTag)  
            fout.write("</fs:ctrlbody>"+LF);
        else
            fout.write("</body>"+LF);
        fout.write("</html>"+LF);
         
        // remaining comment call
        if(pidhat != null && !pidhat.isEmpty()) {
            fout.write("<%/*"+LF);
            Enumeration els = pidhat.keys();
            while(els.hasMoreElements()) {
                String key = (String)els.nextElement();
                StringBuffer pbuf = (StringBuffer)pidhat.get(key);
                if(pbuf != null && pbuf.toString().length() > 0) {
                    fout.write("//#("+key+") programmer code begin;"+LF);
                    fout.write(pbuf.toString());
                    fout.write("//#("+key+") programmer code end;"+LF);
                }
            }
            fout.write("*/%>"+LF);
        }
        fout.close();
        
        if(jshat != null && !jshat.isEmpty()) {
            jout.write("/*"+LF);
            Enumeration els = jshat.keys();
            while(els.hasMoreElements()) {
               String key = (String)els.nextElement();
               StringBuffer pbuf = (StringBuffer)jshat.get(key);
               if(pbuf != null && pbuf.toString().length() > 0) {
                   jout.write("//#("+key+") programmer code begin;"+LF);
                   jout.write(pbuf.toString());
                   jout.write("//#("+key+") programmer code end;"+LF);
                }
            }
            jout.write("*/"+LF);
        }
        jout.close();
   }
}
