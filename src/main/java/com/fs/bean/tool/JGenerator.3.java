package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {
  private static String LF;

  private static Properties prop;

  private static Properties tprop;

  private ConfirmInterface confirm = null;

  private StringBuffer createLayerScreenWithList(Hashtable pidhat,
                                                String[] includeFile,
                                                StringBuffer scrtext,
                                                boolean listflag,
                                                String jmfile,
                                                Hashtable cmpidhat,
                                                String dmfile,
                                                String cmfile,
                                                StringBuffer cmbuf) {

    String jmincludefile = (jmfile==null)?null:jmfile.substring(jmfile.lastIndexOf(File.separator)+1);

    StringBuffer buf = new StringBuffer();
    buf.append("<%=PageUtility.createDialogLayer()%>"+LF);
    buf.append("<%=PageUtility.createWaitLayer()%>"+LF);
    buf.append("<%=PageUtility.createExportLayer()%>"+LF);
    buf.append("<div id=\"workpanel\">"+LF);
    buf.append("\t<div id=\"workbook\">"+LF);
    buf.append("<%if(PageUtility.displayTablet(request)) {%>"+LF);
    buf.append("\t\t<ul id=\"workbooklists\">"+LF);
    if(listflag) buf.append("\t\t\t<li><a href=\"#tabs_1\" id=\"htabs_1\" class=\"tabitemsclass allowdisabled\"><fs:label tagclass=\"lclass\" tagid=\"listing_label\">"+getListingTitle()+"</fs:label></a></li>"+LF);
    buf.append("\t\t\t<li><a href=\"#tabs_2\" id=\"htabs_2\" class=\"tabitemsclass allowdisabled\"><fs:label tagclass=\"lclass\" tagid=\"entry_label\">"+getEntryTitle()+"</fs:label></a></li>"+LF);

    int pid = 52500;
    buf.append("<%"+LF);
    buf.append("//#declare tabs"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);

    buf.append("\t\t</ul>"+LF);
    buf.append("<%}%>"+LF);

    buf.append("<%if(PageUtility.displayPager(request,\"listing\")) {%>"+LF);
    buf.append("\t\t<div id=\"tabs_1\" class=\"tabsclass\">"+LF);
    buf.append("\t\t\t<div id=\"retrievepanel\" class=\"retrievepanelclass\">"+LF);
    if(cmfile != null) {
      buf.append("<%@ include file=\""+cmfile+"\"%>"+LF);
    }

    if(cmpidhat == null) {
      cmbuf = buf;
      cmpidhat = pidhat;
    }

    pid = 52525;
    cmbuf.append("<%"+LF);
    cmbuf.append("//#chasing the sun"+LF);
    cmbuf.append("//#("+pid+") programmer code begin;"+LF);
    if(cmpidhat != null) {
      StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
      if(pbuf != null) {
        cmbuf.append(pbuf.toString());
      }
      cmpidhat.remove(""+pid);
    }
    cmbuf.append("//#("+pid+") programmer code end;"+LF);
    cmbuf.append("%>"+LF);

    cmbuf.append("\t\t\t\t<div id=\"searchpanel\" class=\"searchpanelclass\">"+LF);
    // search screen buffer here
    if(jmincludefile != null) {
      cmbuf.append("<%@ include file=\""+jmincludefile+"\"%>"+LF);
    } else {
      cmbuf.append(scrtext.toString());
    }
    cmbuf.append("\t\t\t\t</div>"+LF);

    pid = 52550;
    cmbuf.append("<%"+LF);
    cmbuf.append("//#we found love"+LF);
    cmbuf.append("//#("+pid+") programmer code begin;"+LF);
    if(cmpidhat != null) {
      StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
      if(pbuf != null) {
        cmbuf.append(pbuf.toString());
      }
      cmpidhat.remove(""+pid);
    }
    cmbuf.append("//#("+pid+") programmer code end;"+LF);
    cmbuf.append("%>"+LF);

    cmbuf.append("<%=PageUtility.createExportControlLayer()%>"+LF);

    pid = 52555;
    cmbuf.append("<%"+LF);
    cmbuf.append("//#chasing the sun"+LF);
    cmbuf.append("//#("+pid+") programmer code begin;"+LF);
    if(cmpidhat != null) {
      StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
      if(pbuf != null) {
        cmbuf.append(pbuf.toString());
      }
      cmpidhat.remove(""+pid);
    }
    cmbuf.append("//#("+pid+") programmer code end;"+LF);
    cmbuf.append("%>"+LF);

    cmbuf.append("\t\t\t\t<div id=\"listpanel\" class=\"listpanelclass\">"+LF);

    boolean found = false;
    if(includeFile != null) {
      for(int i=0;i<includeFile.length;i++) {
        String inFile = includeFile[i];
        if(inFile != null) {
          found = true;
          pid = 60000+i*10000;
          cmbuf.append("<%"+LF);
          cmbuf.append("//#addon include file here"+LF);
          cmbuf.append("//#("+pid+") programmer code begin;"+LF);
          if(cmpidhat != null) {
            StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
            if(pbuf != null) {
              cmbuf.append(pbuf.toString());
            }
            cmpidhat.remove(""+pid);
          }
          cmbuf.append("//#("+pid+") programmer code end;"+LF);
          cmbuf.append("%>"+LF);

          cmbuf.append("<%@ include file=\""+inFile+"\"%>"+LF);
        }
      }
      if(found) {
        pid = 52750;
        cmbuf.append("<%"+LF);
        cmbuf.append("//#in the end of include file here"+LF);
        cmbuf.append("//#("+pid+") programmer code begin;"+LF);
        if(cmpidhat != null) {
          StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
          if(pbuf != null) {
            cmbuf.append(pbuf.toString());
          }
          cmpidhat.remove(""+pid);
        }
        cmbuf.append("//#("+pid+") programmer code end;"+LF);
        cmbuf.append("%>"+LF);
      }
    }
    if(!found) {
      pid = 60000;
      cmbuf.append("<%"+LF);
      cmbuf.append("//#what makes you beautiful"+LF);
      cmbuf.append("//#("+pid+") programmer code begin;"+LF);
      if(cmpidhat != null) {
        StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
        if(pbuf != null) {
          cmbuf.append(pbuf.toString());
        }
        cmpidhat.remove(""+pid);
      }
      cmbuf.append("//#("+pid+") programmer code end;"+LF);
      cmbuf.append("%>"+LF);
    }

    cmbuf.append("\t\t\t\t</div>"+LF);

    buf.append("\t\t\t</div>"+LF);
    buf.append("\t\t</div>"+LF);
    buf.append("<%}%>"+LF);

    buf.append("<%if(PageUtility.displayPager(request,\"entry\")) {%>"+LF);
    buf.append("\t\t<div id=\"tabs_2\" class=\"tabsclass\">"+LF);
    buf.append("\t\t\t<div id=\"entrypanel\" class=\"entrypanelclass\">"+LF);

    pid = 53500;
    buf.append("<%"+LF);
    buf.append("//#any one of us"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);

    if(isMerged()) {
      // add include statement here
      buf.append("<%@ include file=\""+dmfile+"\"%>"+LF);
    }

    pid = 53550;
    buf.append("<%"+LF);
    buf.append("//#this masquerade"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);

    buf.append("\t\t\t</div>"+LF);
    buf.append("\t\t</div>"+LF);
    buf.append("<%}%>"+LF);

    pid = 54000;
    buf.append("<%"+LF);
    buf.append("//#addon tabs note book"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);

    buf.append("\t</div>"+LF);
    buf.append("</div>"+LF);
    return buf;
  }

  private StringBuffer generateDetailBuffer(Hashtable pidhat, boolean insertFlag) {
    int pid = 60000;
    StringBuffer buf = new StringBuffer();
    buf.append("<%if(fsGlobal.isSuccess()) {%>"+LF);
    buf.append("<script language=\"JavaScript\">"+LF);
    buf.append("\ttry {"+LF);
    buf.append("\t\tvar action = '<%=fsAccessor.getFsActivity()==null?\"\":fsAccessor.getFsActivity()%>';"+LF);
    buf.append("\t\twindow.opener.refresh(window.name,action);"+LF);
    buf.append("\t} catch(ex) { }"+LF);
    if(insertFlag) {
      buf.append("<%if(!fsGlobal.insertMode() && fsGlobal.updateMode()) {%>"+LF);
      buf.append("\ttry {"+LF);
      buf.append("\t\twindow.close();"+LF);
      buf.append("\t}catch(ex) { }"+LF);
      buf.append("<%}%>"+LF);
    }
    buf.append("</script>"+LF);
    buf.append("<%"+LF);
    buf.append("//#have i told you lately that it success"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);
    buf.append("<%} else {"+LF);
    buf.append("	if(fsGlobal.changeMode()) {%>"+LF);
    buf.append("<script language=\"JavaScript\">"+LF);
    buf.append("	try {"+LF);
    buf.append("		window.close();"+LF);
    buf.append("	}catch(ex) { }"+LF);
    buf.append("</script>"+LF);
    buf.append("	<%}"+LF);
    buf.append("}%>"+LF);
    return buf; 
  }

  private StringBuffer generateMainBuffer() {
    StringBuffer buf = new StringBuffer();
    buf.append("<%if(fsGlobal.hasTarget()) { %>"+LF);
    buf.append("<script language=\"JavaScript\">"+LF);
    buf.append("	window.attachEvent(\"onload\",showTargetWindow);"+LF);
    buf.append("	function showTargetWindow() {"+LF);
    buf.append("		try {"+LF);
    buf.append("			var fs_window = window.parent.getWindowByName(\"<%=fsGlobal.getFsTarget()%>\");"+LF);
    buf.append("			if(fs_window) fs_window.focus();"+LF);
    buf.append("		} catch(ex) { }"+LF);
    buf.append("	}"+LF);
    buf.append("</script>"+LF);
    buf.append("<%}%>"+LF);
    return buf;
  }

  private int getMaxColumn(Vector scrvec, String tagName) throws Exception {
    if(scrvec == null) {
      return 0;
    }
    int result = 0;
    int jsz = scrvec.size();
    for(int j=0;j<jsz;j++) {
      Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
      if(rowhat != null) {
        Vector rowvec = (Vector) rowhat.get("input");
        String fieldset = (String) rowhat.get("fieldset");
        boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""))?true:false;
        String visible = (String) rowhat.get("visible");
        if(visible != null && visible.equalsIgnoreCase("false")) {
        } else {
          int colcount = 0;
          if(rowvec != null) {
            int ksz = rowvec.size();
            for(int k=0;k<ksz;k++) {
              Hashtable inhat = (Hashtable) rowvec.elementAt(k);
              visible = (String) inhat.get("visible");
              if(visible != null && visible.equalsIgnoreCase("false")) {
              } else {
                BeanInput inf = new BeanInput(inhat);
                if(inf != null) {
                  int type = inf.getActionType();
                  String instr = null;
                  try {
                    instr = inf.parseInput();
                  } catch(Exception ex) { continue; }
                  if(instr != null) {
                    if(type == 98) {
                       if(inf.getLabel() != null) colcount++;
                       colcount++;
                    } else if(type == 97) {
                      if(isTag()) {
                        if(inf.getLabel() != null) colcount++;
                        colcount++;
                      }
                    } else if(type == 99) {
                      if(tagName.equalsIgnoreCase("detail") || 
                         tagName.equalsIgnoreCase("subdetail") ||
                         tagName.equalsIgnoreCase("master")) {
                      } else {
                        colcount++;
                      }
                    }
                  }
                }
              }
            }
          }
          if(fieldflag) colcount = 1;
          if(result < colcount) {
            result = colcount;
          }
        }
      }
    }
    return result;
  }

  private void initialize() {
    confirm = this;
    String profile = System.getProperty("bean.properties");
    if(profile != null) {
      try {
        FileInputStream file = new FileInputStream(profile);
        prop.load(file);
      } catch(Exception ex) { }
    }
    profile = System.getProperty("tag.properties");
    if(profile != null) {
      try {
        FileInputStream file = new FileInputStream(profile);
        tprop.load(file);
      } catch(Exception ex) { }
    }
  }
}
