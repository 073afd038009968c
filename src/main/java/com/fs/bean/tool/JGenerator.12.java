package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface,Serializable
 {
    private static String LF;

    protected StringBuffer createJsContent(Hashtable pidhat,Hashtable jshat,Vector flist,StringBuffer fnmap,TreeMap orderhat,String filename,String beanName,StringBuffer scrtext,String[] includeFile,String title,String filedir,StringBuffer addon1,StringBuffer addon2,boolean footer,boolean mainflag,String formname,String entryform,boolean xgrid,boolean subxgrid,boolean dxgrid,boolean axgrid,boolean hasSubEntry)throws Exception {
     System.out.println(("create js content ...."));
     int listingIndex = 0;
     int entryIndex = 1;
    if(this.isFirstPageEntry()) {
      listingIndex = 1;
      entryIndex = 0;
    }
    String prg = getProgramName();
    StringBuffer buf = new StringBuffer();
    //exposed variable
    buf.append(new StringBuilder("var defaultContentType = ").append("\"application/x-www-form-urlencoded; charset=UTF-8\";").append(LF).toString());
    buf.append(new StringBuilder("var globalMode = ").append("\"U\";").append(" //").append("unknown mode").append(LF).toString());
    buf.append(new StringBuilder("var insertHTML; ").append("//").append("cache insert screen").append(LF).toString());
    buf.append(new StringBuilder("var mouseX=0;").append(LF).toString());
    buf.append(new StringBuilder("var mouseY=0;").append(LF).toString());
    buf.append(new StringBuilder("var msgdialog = null;").append(LF).toString());
    buf.append(new StringBuilder("var acceptdialog = null;").append(LF).toString());

    buf.append(new StringBuilder("var saveSuccessMessage = ").append("'Process Success';").append(LF).toString());
    buf.append(new StringBuilder("var deleteSuccessMessage = ").append("'Process Success';").append(LF).toString());
    buf.append(new StringBuilder("var mergeHTML = ").append(this.isMerged()).append(";").append(LF).toString());
    buf.append(new StringBuilder("var isDXGrid = ").append((dxgrid || xgrid)).append(";").append(LF).toString());
    buf.append(new StringBuilder("var isAXGrid = ").append(axgrid).append(";").append(LF).toString());
    if(axgrid)
        buf.append(new StringBuilder("fs_dialog_handler = ").append("\"system.dialog\";").append(LF).toString());

    //declare variable
    int pid= 31000;
    buf.append(new StringBuilder("//").append("#declare variable script").append(LF).toString());
    buf.append(new StringBuilder("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("$(function() {").append(LF).toString());
    buf.append(new StringBuilder("\t").append("$(this).mousedown(function(e) { mouseX = e.pageX; mouseY = e.pageY; });").append(LF).toString());

    pid = 31500;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs({  ").append(LF).toString());

    pid = 32000;
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("\t\t").append("select : function(event,ui) { ").append(LF).toString());

    //auto switch between insert and search screen
    buf.append(new StringBuilder("\t\t\t").append("//").append("verify entry page? go to insert mode").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("try{ startChangePage(); }catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("if(ui.index==").append(entryIndex).append(") { ").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("hideLayer(fsexportlayer);").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("if(globalMode && globalMode==").append("\"E\") return true;").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("startInsert(); ").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("}").append(LF).toString());

    pid = 32250;
    buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("globalMode=").append("\"U\";").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("return true;").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("} , show : function(event,ui) {").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("if(ui.index==").append(listingIndex).append(") {").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("$(\"input:visible:eq(0)\",$(\"#").append(formname).append("\")).trigger(\"focusin\").focus();").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("} else {").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("$(\"input:visible:eq(0)\",$(\"#").append(entryform).append("\")).trigger(\"focusin\").focus();").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("}").append(LF).toString());

    pid = 32350;
    buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());

    pid = 32500;
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("\t").append("});").append(LF).toString());

    pid = 32750;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    if(listingIndex ==0) {
        buf.append(new StringBuilder("\t").append("$(\"#").append(formname).append("\").submit(function() {").append(LF).toString());
        buf.append(new StringBuilder("\t\t").append("return submitSearch(this);").append(LF).toString());
        buf.append(new StringBuilder("\t").append("});").append(LF).toString());
    } else {
       buf.append(new StringBuilder("\t").append("startEntry(null,").append("\"\");").append(LF).toString());
    }
    if(!xgrid)
       buf.append(new StringBuilder("\t").append("initialApplication();").append(LF).toString());
    buf.append(new StringBuilder("\t").append("handleFocus();").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { $('#fsswitcher').themeswitcher(); } catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { msgdialog = createDialog(").append("\"#fsdialoglayer\"").append(");\t} catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { acceptdialog = createDialog(").append("\"#fsacceptlayer\"").append(");\t} catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { setupScreen(); } catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { startApplication(").append("\"").append(getProgramName()).append("\"); } catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { setUnknownMode(); } catch(ex) { }").append(LF).toString());
    pid =32800;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t").append("initialFocus($(\"#").append(formname).append("\"));").append(LF).toString());
    buf.append(new StringBuilder("\t").append("$(\"#fsinsertbutton\").click(function() { $(\"#workbook\").tabs(\"option\",\"selected\",1); });").append(LF).toString());
    pid = 33000;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("});").append(LF).toString());

    buf.append(new StringBuilder("function ").append("initialApplication() {").append(LF).toString());
    pid = 33100;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    if(!hasSubEntry) {
       buf.append(new StringBuilder("\t").append("createTaborder();").append(LF).toString());
       buf.append(new StringBuilder("\t").append("setupApplication();").append(LF).toString());
       buf.append(new StringBuilder("\t").append("handleFocus();").append(LF).toString());
       buf.append(new StringBuilder("\t").append("return;").append(LF).toString());
    }
    pid = 33250;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t").append("if(isAXGrid) {").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("$(\"#workbook\").tabs(\"remove\",1);").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("createActiveXGrid();").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
    buf.append(new StringBuilder("\t").append("}").append(LF).toString());
    buf.append(new StringBuilder("\t").append("if(mergeHTML) {").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("insertHTML = ").append("\"{}\";").append(LF).toString());
    pid = 33300;
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("createTaborder();").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("setupApplication();").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("handleFocus();").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("startEntry(null,").append("\"\");").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
    buf.append(new StringBuilder("\t").append("}").append(LF).toString());
    pid = 33400;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t").append("var params = ").append("\"fsAction=entry&fsAjax=true\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     if(listingIndex ==0) {
       buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_de.jsp\",").append(LF).toString());
     } else {
       buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_ce.jsp\",").append(LF).toString());
     }
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: params, ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("insertHTML = data; ").append(LF).toString());
     if(listingIndex ==0) {
       buf.append(new StringBuilder("\t\t\t").append("$(\"#entrypanel\").html(data);").append(LF).toString());
     } else {
       buf.append(new StringBuilder("\t\t\t").append("$(\"#retrievepanel\").html(data);").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t").append("$(\"#").append(formname).append("\").submit(function() {").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t\t").append("return submitSearch(this);").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t").append("});").append(LF).toString());
    }
     if(subxgrid) {
     buf.append(new StringBuilder("\t\t\t").append("try {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("fsCreateGrid();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("}catch(ex) { }").append(LF).toString());
     }
     pid = 33500;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("createTaborder();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("setupApplication();").append(LF).toString());
    if(listingIndex ==0) {
     buf.append(new StringBuilder("\t\t\t").append("handleFocus();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("startEntry(null,").append("\"\");").append(LF).toString());
    }
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 33750;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function ").append("submitSearch(aform) {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isAXGrid) aform.fsDatatype.value = ").append("\"jsonarray\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isDXGrid) aform.fsDatatype.value = ").append("\"xmldata\";").append(LF).toString());
     pid = 34050;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("disableForm(aform);").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_c.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("$(aform).serialize(),").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("enableForm(aform); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("enableForm(aform); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("searchComplete(xhr,data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 34500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("searchComplete(xhr,data) {").append(LF).toString());
     pid = 34750;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("showLayer(workpanel);").append(LF).toString());
     pid = 34800;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     if(xgrid) {
       buf.append(new StringBuilder("\t").append("try { ").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("prepareGridContent(data);").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}catch(ex) { }").append(LF).toString());
    } else {
       buf.append(new StringBuilder("\t").append("if(isAXGrid) {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("prepareActiveXGridContent(xhr,data);").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}").append(LF).toString());
       buf.append(new StringBuilder("\t").append("if(isDXGrid) {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("try { prepareGridContent(data,1); } catch(ex) { }").append(LF).toString());
       buf.append(new StringBuilder("\t").append("} else {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("$(\"#listpanel\").html(data);").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}").append(LF).toString());
    }
     pid = 34850;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workpanel\").css(\"display\",\"\");").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs({ disabled: [] });").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(listingIndex ).append(");").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { handleDataTable(); }catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 35050;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("startInsert(aform) {").append(LF).toString());

     pid = 35250;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t").append("if(insertHTML) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("startEntry(null,insertHTML);").append(LF).toString());

     pid = 35500;
     buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("}").append(LF).toString());

     pid = 35750;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var params = ").append("\"fsAction=entry&fsAjax=true\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(aform) params = $(aform).serialize();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_dc.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: params, ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("insertHTML = data; ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("startEntry(xhr,data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 36000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("submitDetail(aform,rowIndex) {").append(LF).toString());
     pid = 36500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("globalMode=").append("\"E\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsJson.value=").append("'false';").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var isDeleteMode = aform.fsAction.value==").append("'delete';").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(!isDeleteMode) aform.fsJson.value=").append("'true';").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_dc.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("$(aform).serialize(),").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     pid = 36600;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("if(isDeleteMode) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("globalMode=").append("\"U\";").append(LF).toString());
     pid = 36620;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("if(isDXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t\t").append("try { prepareGridContent(data); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t\t").append("$(\"#listpanel\").html(data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("}").append(LF).toString());
     pid = 36630;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(listingIndex ).append("); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { handleDataTable(); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 36650;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { successbox(deleteSuccessMessage); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("startEntry(xhr,data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(entryIndex).append(");").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("}").append(LF).toString());
     pid = 36700;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 37000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function ").append("submitFailure(xhr,status,errorThrown) {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("errorThrown = parseErrorThrown(xhr, status, errorThrown);").append(LF).toString());
     pid = 37500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("alertbox(errorThrown);").append(LF).toString());

     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function ").append("prepareScreenToInsert(aform,data) {").append(LF).toString());
     pid = 37525;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsJson.value = ").append("\"true\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsAction.value = ").append("\"enter\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { clearingFields(aform); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"input.ikeyclass\",aform).editor({edit:true});").append(LF).toString());
     pid = 37550;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function ").append("prepareScreenToUpdate(aform,data) {").append(LF).toString());
     pid = 37575;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsJson.value = ").append("\"false\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsAction.value = ").append("\"edit\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("var jsRecord = $.parseJSON(data);").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("for(var p in jsRecord) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("$(\"#\"+p,aform).val(jsRecord[p]);").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     pid = 37600;
     buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("} catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"input.ikeyclass\",aform).editor({edit:false});").append(LF).toString());
     pid = 37650;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function startEntry(xhr,data) {").append(LF).toString());
     pid = 37750;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("if(globalMode && globalMode==").append("\"E\") {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("prepareScreenToUpdate(").append(entryform).append(",data);").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("prepareScreenToInsert(").append(entryform).append(");").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("} catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("handleFocus();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { if(globalMode && globalMode==").append("\"E\"").append(") setEditMode(); else setInsertMode(); } catch(ex) { }").append(LF).toString());
     pid = 38000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("submitEntry(aform) {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isDXGrid) aform.fsDatatype.value = ").append("\"xmldata\";").append(LF).toString());
     pid = 39000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("disableForm(aform);").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { aform.fsPage.value = fslistform.fsPage.value; } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var isInsertMode = aform.fsAction.value==").append("'enter';").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_dc.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("$(aform).serialize(),").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     pid = 39500;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("if(isInsertMode) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("prepareScreenToInsert(aform);").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("initialFocus(aform);").append(LF).toString());
     pid = 39650;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("} else {").append(LF).toString());
     pid = 39660;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("if(isDXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t\t").append("try { prepareGridContent(data); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t\t").append("$(\"#listpanel\").html(data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("}").append(LF).toString());
     pid = 39680;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(listingIndex ).append("); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { handleDataTable(); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 39700;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { successbox(saveSuccessMessage); } catch(ex) { }").append(LF).toString());

     pid = 39750;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());

     pid = 40000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("submitChapter(aform) {").append(LF).toString());
     pid = 41000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_c.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("$(aform).serialize(),").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("$(\"#listpanel\").html(data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { handleDataTable(); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 41500;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 42000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("submitOrder(fsParams) {").append(LF).toString());
     pid = 43000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_cd.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("fsParams,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("$(\"#listpanel\").html(data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { handleDataTable(); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 43500;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 44000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("cancelAction() {").append(LF).toString());
     pid = 44250;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(listingIndex ).append("); ").append(LF).toString());
     pid = 44350;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("insertAction() {").append(LF).toString());
     pid = 44450;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(entryIndex).append("); ").append(LF).toString());
     pid = 44550;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("exportExcelHandler() {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var fs_params = ").append("\"\";").append(LF).toString());
     pid = 45000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isAXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("exportActiveXGridToExcel();").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isDXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("exportGridToExcel();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("openWindow(").append("\"").append(prg).append("_dex.jsp?seed=").append("\"+Math.random()+\"&file=").append(prg).append("_dex.xls\"").append("+fs_params,\"").append(prg).append("_excel_window\");").append(LF).toString());
     buf.append(new StringBuilder("\t").append("}").append(LF).toString());
     pid = 45500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("exportPdfHandler() {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var fs_params = ").append("\"\";").append(LF).toString());
     pid = 46000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isDXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("exportGridToPDF();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("openWindow(").append("\"").append(prg).append("_dpf.jsp?seed=").append("\"+Math.random()+\"&file=").append(prg).append("_dpf.pdf\"").append("+fs_params,\"").append(prg).append("_pdf_window\");").append(LF).toString());
     buf.append(new StringBuilder("\t").append("}").append(LF).toString());
     pid = 46500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("setupScreen() {").append(LF).toString());
     pid = 47000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     if(xgrid) {
       buf.append(new StringBuilder("\t").append("try {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("fsCreateGrid();").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("$(\"#workbook\").tabs(\"remove\",").append(entryIndex).append(");").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append(formname).append(".fsDatatype.value = ").append("\"xmldata\";").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}catch(ex) { }").append(LF).toString());
    } else {
       buf.append(new StringBuilder("\t").append("if(isDXGrid) {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("try {").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t").append("fsCreateGridView();").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t").append(formname).append(".fsDatatype.value = ").append("\"xmldata\";").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("}catch(ex) { }").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}").append(LF).toString());
    }
     pid = 47500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     return  buf;
    }

 }
