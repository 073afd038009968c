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

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {
	private static String LF;
	Hashtable fhat = null;

	
	protected void createEntryFile(boolean entryflag,Hashtable pidhat,Hashtable cmpidhat,Hashtable jshat, Vector flist, StringBuffer fnmap, TreeMap orderhat,String filename, 
	String beanName,StringBuffer scrtext, String[]includeFile, String title,String filedir,StringBuffer addon1,StringBuffer addon2,boolean footer,boolean mainflag,
	String formname,String entryform,StringBuffer jsbuffer,StringBuffer vbuf,boolean listflag,String jmfile,String jsgridfile,String subjsgridfile,boolean cmfileflag,String dxjsgridfile,
	String axjsgridfile)  throws Exception {
		StringBuffer version;
		Version v;
		FileWriter fout,jout;
		String linkstyle=(String)fhat.get("linkstyle");
        String script=(String)fhat.get("script");
		String jscript=(String)fhat.get("jscript");
		Object subdetail=fhat.get("detail");
		if(jscript==null) {
			jscript="../jquery/jquery-1.5.2.js,../jquery/ui/jquery.ui.core.js,../jquery/ui/jquery.ui.widget.js,../jquery/ui/jquery.ui.mouse.js,../jquery/ui/jquery.ui.tabs.js";
		}
        boolean xgrid=jsgridfile!=null && jsgridfile.length()>0;
        boolean subxgrid=subjsgridfile!=null && subjsgridfile.length()>0;
        boolean dxgrid=dxjsgridfile!=null && dxjsgridfile.length()>0;
        boolean axgrid=axjsgridfile!=null && axjsgridfile.length()>0;
		
		StringBuffer sbuf=new StringBuffer();
		int sid=10000;
		String fname=filename.substring(filename.lastIndexOf(File.separator)+1);
		String finame=fname.substring(0,fname.lastIndexOf("."));
		String fulfiname=filename.substring(0,filename.lastIndexOf("."));
		String jsfile=fulfiname+".js";
		String jsfilename=finame+".js";
		String jmincludefile=jmfile==null ? null : jmfile.substring(jmfile.lastIndexOf(File.separator)+1);
        boolean cmfileFlag=cmfileflag;
   
		
		// create lookup 
		generateLookup(sid, pidhat,jshat,  flist,orderhat,filedir,formname, sbuf,vbuf);
		boolean isTag=isTag();
		

		System.out.println("saving "+filename);


		System.out.println("saving "+jsfile);

		File jfile=new File(jsfile);
		if(jfile.exists()) {
			jfile.delete();
		}
		jout=new FileWriter(jfile);
		jout.write("/* SCCS Id: $"+"Id");
		jout.write("$ */"+LF);
		if(!entryflag)  {
			jout.write(createJsContent(pidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,
			addon2,footer,mainflag,formname,entryform,xgrid,subxgrid,dxgrid,axgrid,(subdetail!=null)).toString());	
			jout.write(sbuf.toString());
		}
		
		if(jsbuffer!=null &&!xgrid)  {
			jout.write(jsbuffer.toString());
		}
		
		File file=new File(filename);
		if(file.exists()) {
			file.delete();
		}
		v=new Version();
		fout=new FileWriter(file);
		fout.write("<%@ page info=\"SCCS id: $"+"Id");
		fout.write("$ ["+v.getSubversion()+"]\"%>"+LF);
		fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/errorpage.jsp\"%>"+LF);
		if(getServerVersion().equals("4")) {
			fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>"+LF);
		} else {
			fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
		}
		if(isTrimDirective()) {
			fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>"+LF);
		}
		fout.write("<%@ page import=\"java.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.dev.active.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.gener.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		if(getPackage()!=null && !getPackage().equals("")) {
			fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
		}   
		if(isTag) {
			fout.write("<%@ taglib uri=\""+getTagLib()+"\" prefix=\"fs\"%>"+LF);
		}
		if(!entryflag) {
			fout.write("<%session.setAttribute(\"progname\",\""+title+"\");%>"+LF);
			fout.write("<%session.setAttribute(\"progid\",\""+getProgramName()+"\");%>"+LF);	    
			fout.write("<%session.setAttribute(\"progrelease\",\"$"+"Release$\");%>"+LF);	    
			if(mainflag) {
				version=new StringBuffer("$"); 
				version.append("Revision$");
				if(pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get("revision");
					if(pbuf!=null) {
						version=new StringBuffer(pbuf.toString());
					}
					pidhat.remove("revision");
				}
				fout.write("<%session.setAttribute(\"progversion\",\""+version.toString()+"\");%>"+LF);	
			}    
		}
		fout.write("<%if(request.getParameter(\"clear\")!=null) {"+LF);	 
		fout.write("	session.removeAttribute(\"fsGlobal\"); "+LF);
		if(beanName!=null &&!beanName.equals("")) {
			fout.write("	session.removeAttribute(\"fs"+beanName+"\");"+LF);
			if(!isFirstPageEntry() && getDetailBean()!=null && getDetailBean().length()>0 && !beanName.equals(getDetailBean())) {
				fout.write("	session.removeAttribute(\"fs"+getDetailBean()+"\");"+LF);
			}
		}
		fout.write("}%>"+LF);
		int pid=5000;
		fout.write("<%!"+LF);
		fout.write("//#it's strong enough to break into another method here"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF); 
		if(pidhat!=null) {
			StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		} 
		fout.write("//#("+pid+") programmer code end;"+LF); 
		fout.write("%>"+LF);
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"request\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
		if(beanName!=null &&!beanName.equals("")) {
			fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
			if(!isFirstPageEntry()  && getDetailBean()!=null && getDetailBean().length()>0 && !beanName.equals(getDetailBean())) {
				fout.write("<jsp:useBean id=\"fs"+getDetailBean()+"\" scope=\"session\" class=\""+getPackage()+"."+getDetailBean()+"\"/>"+LF);
			}
		}
		if(isFirstPageEntry()) {
			fout.write("<jsp:useBean id=\"fs"+getDetailBean()+"\" scope=\"session\" class=\""+getPackage()+"."+getDetailBean()+"\"/>"+LF);
		}
		pid=10000;
		fout.write("<%"+LF);
		fout.write("//#initialize & assignment always and forever"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF); 
		if(pidhat!=null) {
			StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		} 
		fout.write("//#("+pid+") programmer code end;"+LF);  
		fout.write("%>"+LF);
		fout.write("<% fsAccessor.validate(); %>"+LF);
		if(beanName!=null &&!beanName.equals("")) {
			fout.write("<% fs"+beanName+".obtain(session,request); %>"+LF);
			if(!isFirstPageEntry() && getDetailBean()!=null &&getDetailBean().length()>0 && !beanName.equals(getDetailBean())) {
				fout.write("<% fs"+getDetailBean()+".obtain(session,request); %>"+LF);
			}
		}
		if(!entryflag) {
			if(isHTML5()) {
				fout.write("<!DOCTYPE html>"+LF);
			}
			fout.write("<html>"+LF);
			fout.write("<head>"+LF);
			fout.write("<title>"+title+"</title>"+LF);
			fout.write("<jsp:include page=\"../jsp/meta.jsp\"/>"+LF);
			pid=12500;
			fout.write("<%"+LF);
			fout.write("//#import style with it own"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			} 
			fout.write("//#("+pid+") programmer code end;"+LF); 
			fout.write("%>"+LF);
			fout.write("<jsp:include page=\"../jsp/tfsstyles.jsp\"/>"+LF);
			if(linkstyle!=null) {
				StringTokenizer token=new StringTokenizer(linkstyle,",");
				while(token.hasMoreTokens()) {
					String linker=token.nextToken();
					fout.write("<link href=\""+linker+"\" rel=\"stylesheet\" type=\"text/css\" />"+LF);
				}
			}
			fout.write("<%=PageUtility.createLinkStyles(fsAccessor)%>"+LF);
			fout.write("<%"+LF);
			pid=15000;
			fout.write("//#always be my styles"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			}
			fout.write("//#("+pid+") programmer code end;"+LF);  
			fout.write("%>"+LF);
			fout.write("<%=PageUtility.createScripts(request,response,true)%>"+LF);
            if(xgrid ||subxgrid ||dxgrid ) {
                fout.write("<script>_css_prefix=\"../xgrid/dhtmlxGrid/codebase/\"; _js_prefix=\"../xgrid/dhtmlxGrid/\"; </script>"+LF);
            } else if(script!=null && script.indexOf("dhtmlx")>0) {
				fout.write("<script>_css_prefix=\"../xgrid/dhtmlxGrid/codebase/\"; _js_prefix=\"../xgrid/dhtmlxGrid/\"; </script>"+LF);
			}
			if(jscript!=null) {
				StringTokenizer token=new StringTokenizer(jscript,",");
				while(token.hasMoreTokens()) {
					String js=token.nextToken();
				    fout.write("<script type=\"text/javascript\" src=\""+js+"\"></script>"+LF);
				}
			}  
			if(isTag) {
				if(script!=null) {
					fout.write("<fs:importJS>"+script+"</fs:importJS>"+LF);
				}
				fout.write("<fs:genscript>lookup,util</fs:genscript>"+LF);
				fout.write("<fs:taborder>"+LF);
				if(entryflag) {
					fout.write(getOrderFields(orderhat)+LF);
				}
 				fout.write("</fs:taborder>"+LF);
				fout.write("<fs:validmap>"+LF);
				fout.write(vbuf.toString());
				fout.write("</fs:validmap>"+LF);
				fout.write("<fs:fnmap>"+LF);
				if(fnmap!=null) {
					fout.write(fnmap.toString());
				}
				fout.write("</fs:fnmap>"+LF);
				fout.write("<fs:savecmsg>Save Transaction?</fs:savecmsg>"+LF);
				pid=16000;
				fout.write("<%"+LF);
				fout.write("//#always be my scripting"+LF);
				fout.write("//#("+pid+") programmer code begin;"+LF); 
				if(pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) {
						fout.write(pbuf.toString());
					}
					pidhat.remove(""+pid);
				}
				fout.write("//#("+pid+") programmer code end;"+LF);  
				fout.write("%>"+LF);
				fout.write("<%=PageUtility.createScripts(request,response,false)%>"+LF);
                if(axgrid) {
                     fout.write("<script language=\"JavaScript\" src=\""+axjsgridfile+"\"></script>"+LF);
                }
                if(dxgrid) {
                    fout.write("<script language=\"JavaScript\" src=\""+dxjsgridfile+"\"></script>"+LF);
                }
                if(xgrid) {
                      fout.write("<script language=\"JavaScript\" src=\""+jsgridfile+"\"></script>"+LF);
                }
                if(subxgrid) {
                    fout.write("<script language=\"JavaScript\" src=\""+subjsgridfile+"\"></script>"+LF);
                }
				fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>"+LF);
				pid=20000;
				if(addon1!=null) {
				  jout.write(addon1.toString());
				}
				pid=30000;
				jout.write("//#script as need so amazing"+LF);
				jout.write("//#("+pid+") programmer code begin;"+LF); 
				if(pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) {
						jout.write(pbuf.toString());
					}
					pidhat.remove(""+pid);
				}
				if(jshat!=null) {
					StringBuffer pbuf=(StringBuffer)jshat.get(""+pid);
					if(pbuf!=null) {
						jout.write(pbuf.toString());
					}
					jshat.remove(""+pid);
				}
				jout.write("//#("+pid+") programmer code end;"+LF);  
				fout.write("</head>"+LF);		
				fout.write("<fs:ctrlbody>"+LF);
			} else {
				pid=16000;
				fout.write("<%"+LF);
				fout.write("//#always be my scripting"+LF);
				fout.write("//#("+pid+") programmer code begin;"+LF); 
				if(pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) {
						fout.write(pbuf.toString());
					}
					pidhat.remove(""+pid);
				}
				fout.write("//#("+pid+") programmer code end;"+LF);  
				fout.write("%>"+LF);
				fout.write("<%=PageUtility.createScripts(request,response,false)%>"+LF);
				fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>"+LF);
				if(addon1!=null) {
				  jout.write(addon1.toString());
				}
				fout.write("</head>"+LF);
				fout.write("<body>"+LF);
			}
            
			fout.write("<%=PageUtility.createApplication(request,response)%>"+LF);
			fout.write("<%"+LF);
			pid=40000;
			fout.write("//#values assigned & display run to me"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			} 
			fout.write("//#("+pid+") programmer code end;"+LF);  
			fout.write("%>"+LF);
			fout.write("<%=PageUtility.createExceptionMessage(fsGlobal,true)%>"+LF);
			fout.write("<%if(PageUtility.includeHeader(request)) {%>"+LF);
			fout.write("<%@ include file = \"/"+getJSPPath()+"/header.jsp\"%>"+LF);
			fout.write("<%}%>"+LF);
			fout.write("<%=PageUtility.createExceptionMessage(fsGlobal,false)%>"+LF);
		}
		fout.write("<%"+LF);
		pid=45000;
		fout.write("//#wind of change can lose yourself"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF); 
		if(pidhat!=null) {
			StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		} 
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		if(!entryflag) {
			String cmfile=null;
			String dmfile=finame+"_dm.jsp";
            if(cmfileFlag) {
			   cmfile=finame+"_cm.jsp";
            }
			StringBuffer cmscrtext=new StringBuffer();
			fout.write(createLayerScreen(pidhat,includeFile,scrtext,listflag,jmfile,cmpidhat,dmfile,cmfile,cmscrtext).toString());
			if(cmpidhat!=null) {
				String cmfulfile=fulfiname+"_cm.jsp";
				System.out.println("saving : "+cmfulfile);
				FileWriter cmfout=new FileWriter(cmfulfile);
				cmfout.write(cmscrtext.toString());
				if(cmpidhat!=null && !cmpidhat.isEmpty()) {
					cmfout.write("<%/*"+LF);
					Enumeration els=cmpidhat.keys();
					while(els.hasMoreElements()) {
						String key=(String)els.nextElement();
						StringBuffer pbuf=(StringBuffer)cmpidhat.get(key);
						if(pbuf!=null && pbuf.toString().length()>0) {
							cmfout.write("//#("+key+") programmer code begin;"+LF);
							cmfout.write(pbuf.toString());
							cmfout.write("//#("+key+") programmer code end;"+LF); 
						}
					}
					cmfout.write("*/%>"+LF);
				} 
				cmfout.close();
			}
        }	else  {
        	if(jmincludefile!=null) {
        		fout.write("<%@ include file=\""+jmincludefile+"\"%>"+LF);
        	} else {
			   fout.write(scrtext.toString());
        	}
        }
		pid=55000;
			fout.write("<%"+LF);
		fout.write("//#smooth operator"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF); 
		if(pidhat!=null) {
			StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		} 
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		if(!entryflag) {
			if(footer) {
				fout.write("<%if(PageUtility.includeFooter(request)) {%>"+LF);
				fout.write("<%@ include file = \"/"+getJSPPath()+"/footer.jsp\"%>"+LF);
				fout.write("<%}%>"+LF);
			}

			pid=50000;
			fout.write("<%"+LF);
			fout.write("//#script and function every time you go away"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			} 
			fout.write("//#("+pid+") programmer code end;"+LF);
			fout.write("%>"+LF);
			if(addon2!=null) {
			   fout.write(addon2.toString());
			}
			fout.write("<%=PageUtility.createAlertMessage(fsGlobal)%>"+LF);
			pid=65000;
			fout.write("<%"+LF);
			fout.write("//#25 minutes to late"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			} 
			fout.write("//#("+pid+") programmer code end;"+LF);
			fout.write("%>"+LF);
			if(isTag) {
				fout.write("</fs:ctrlbody>"+LF);
			} else {
				fout.write("</body>"+LF);
			}
			fout.write("</html>"+LF);
		}
		// keep programmer code blocks that were not placed anywhere, inside a comment
		if(pidhat!=null &&!pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els=pidhat.keys();
			while(els.hasMoreElements()) {
				String key=(String)els.nextElement();
				StringBuffer pbuf=(StringBuffer)pidhat.get(key);
				if(pbuf!=null && pbuf.toString().length()>0) {
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF); 
				}
			}
			fout.write("*/%>"+LF);
		}
		fout.close();	
		if(jshat!=null &&!jshat.isEmpty()) {
			jout.write("/*"+LF);
			Enumeration els=jshat.keys();
			while(els.hasMoreElements()) {
				String key=(String)els.nextElement();
				StringBuffer pbuf=(StringBuffer)jshat.get(key);
				if(pbuf!=null && pbuf.toString().length()>0) {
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
