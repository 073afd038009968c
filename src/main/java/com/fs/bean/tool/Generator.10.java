package com.fs.bean.tool;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.version.VersionAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable
{
    private static String LF;
    private Vector  scrlist = null;
    private Vector  detlist = null;
    private Vector  ctrlist = null;
    private Vector  maslist = null;
    private Vector  sublist = null;
    private Hashtable fhat  = null;
    private String target = null;
    private String subTarget = null;
    private boolean gridEntryFlag = false;
    private String  formName = null;
    private String  enctype = null;
    
    protected void execute() throws Exception
    {
        setProgramName((String) fhat.get("name"));
        setCaption((String) fhat.get("desc"));
        setBeanName((String) fhat.get("bean"));
        setTagLib((String) fhat.get("taglib"));
        
        String fsep = System.getProperty("file.separator");
        String afolder = getFolder();
        if(afolder == null || afolder.trim().equals(""))
            afolder = isLowerFolder() ? getProgramName().toLowerCase() : getProgramName().toUpperCase();
        
        String fdir = getDirectory() + fsep + afolder;
        String bdir = getBeanDirectory();
        if(bdir == null)
        {
            String pk = convertString(getPackage(), '.', fsep.charAt(0));
            bdir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
        }
        
        String dettarget = null;
        String dbeanName = null;
        if(detlist.size() > 0)
        {
            Hashtable scrhat = (Hashtable) detlist.elementAt(0);
            if(scrhat != null)
            {
                dbeanName = (String) scrhat.get("bean");
                dettarget = (String) scrhat.get("target");
                if(dettarget != null && dettarget.equalsIgnoreCase("true"))
                    dettarget = getProgramName() + "detailwindow";
            }
        }
        String mainPage = getProgramName() + ".jsp";
        
        StringBuffer scraddonbuf = new StringBuffer();
        StringBuffer sfbuf = new StringBuffer();
        BeanReader reader = new BeanReader();
        Hashtable mdpidhat = reader.read(fdir + fsep + getProgramName() + "_md.jsp");
        Hashtable mepidhat = reader.read(fdir + fsep + getProgramName() + "_me.jsp");
        Hashtable mcpidhat = reader.read(fdir + fsep + getProgramName() + "_mc.jsp");
        Hashtable jmepidhat = reader.read(fdir + fsep + getProgramName() + "_me.js");
        StringBuffer labelbuf = new StringBuffer();
        
        StringBuffer maddonbuf = new StringBuffer();
        StringBuffer mfbuf = new StringBuffer();
        Vector mflist = new Vector();
        TreeMap morderhat = new TreeMap();
        StringBuffer mfnmap = new StringBuffer();
        boolean gmflag = false;
        Vector masdetFields = new Vector();
        StringBuffer masdetscrtext = generateDetailScreen(mdpidhat, maslist, getBeanName(), "master",
            getProgramName() + "_mc.jsp" , maddonbuf, null , false, mainPage, labelbuf, masdetFields);
        gmflag = gridEntryFlag;
        
        String mastarget = target;
        setMasterBean(getDetailBean());
        setMasterTitle(getDetailTitle());
        StringBuffer masscrtext = generateScreen(mepidhat, jmepidhat, maslist, mflist, morderhat, mfnmap, getProgramName() + "_mc.jsp", getMasterBean(),
            "master", null, null, mfbuf, mastarget, false, labelbuf, null);
        String masscrFormName = formName;
        String masEnctype = enctype;
        
        StringBuffer mbeantext = generateBean(mcpidhat, getMasterBean(), mflist, null, null);
        
        Hashtable sdpidhat = reader.read(fdir + fsep + getProgramName() + "_sd.jsp");
        Hashtable sepidhat = reader.read(fdir + fsep + getProgramName() + "_se.jsp");
        Hashtable scpidhat = reader.read(fdir + fsep + getProgramName() + "_sc.jsp");
        Hashtable jsepidhat = reader.read(fdir + fsep + getProgramName() + "_se.js");
        StringBuffer subaddonbuf = new StringBuffer();
        StringBuffer subfbuf = new StringBuffer();
        Vector subflist = new Vector();
        TreeMap suborderhat = new TreeMap();
        StringBuffer subfnmap = new StringBuffer();
        boolean gsflag = false;
        Vector subdetFields = new Vector();
        StringBuffer subdetscrtext = generateDetailScreen(sdpidhat, sublist, dbeanName, "subdetail",
            getProgramName() + "_sc.jsp" , subaddonbuf, dettarget, true, getProgramName() + "_de.jsp", labelbuf, subdetFields);
        gsflag = gridEntryFlag;
        subTarget = target;
        String atarget = subTarget;
        if(atarget == null || atarget.trim().equals(""))
            atarget = dettarget;
        setSubBean(getDetailBean());
        setSubTitle(getDetailTitle());
        StringBuffer subscrtext = generateScreen(sepidhat, jsepidhat, sublist, subflist, suborderhat, subfnmap, getProgramName() + "_sc.jsp", getSubBean(),
            "subdetail", null, null, subfbuf, atarget, true, labelbuf, null);
        String subscrFormName = formName;
        String subEnctype = enctype;
        
        Hashtable sbpidhat = reader.read(bdir + fsep + getSubBean() + ".java");
        StringBuffer subbeantext = generateBean(sbpidhat, getSubBean(), subflist, null, null);
        
        Hashtable ddpidhat = reader.read(fdir + fsep + getProgramName() + "_d.jsp");
        Hashtable depidhat = reader.read(fdir + fsep + getProgramName() + "_de.jsp");
        Hashtable dcpidhat = reader.read(fdir + fsep + getProgramName() + "_dc.jsp");
        Hashtable dxpidhat = reader.read(fdir + fsep + getProgramName() + "_dx.jsp");
        Hashtable dexpidhat = reader.read(fdir + fsep + getProgramName() + "_dex.jsp"); //excel
        Hashtable dpfpidhat = reader.read(fdir + fsep + getProgramName() + "_dpf.jsp"); //pdf
        Hashtable jdepidhat = reader.read(fdir + fsep + getProgramName() + "_de.js");
        String subdefmode = null;
        StringBuffer detaddonbuf = new StringBuffer();
        StringBuffer addonbuf = new StringBuffer();
        StringBuffer dfbuf = new StringBuffer();
        Vector dflist = new Vector();
        TreeMap dorderhat = new TreeMap();
        StringBuffer dfnmap = new StringBuffer();
        boolean gdflag = false;
        Vector detFields = new Vector();
        StringBuffer detscrtext = generateDetailScreen(ddpidhat, detlist, getBeanName(), "detail",
            getProgramName() + "_dc.jsp" , addonbuf, null , false, mainPage, labelbuf, detFields);
        gdflag = gridEntryFlag;
        dettarget = target;
        if(dettarget == null || dettarget.trim().equals(""))
            dettarget = subTarget;
        StringBuffer dscrtext = generateScreen(depidhat, jdepidhat, detlist, dflist, dorderhat, dfnmap, getProgramName() + "_dc.jsp", getDetailBean(),
            "detail", subdefmode, detaddonbuf, dfbuf, dettarget, false, labelbuf, null);
        String dscrFormName = formName;
        String dscrEnctype = enctype;
        
        Hashtable dbpidhat = reader.read(bdir + fsep + getDetailBean() + ".java");
        StringBuffer dbeantext = generateBean(dbpidhat, getDetailBean(), dflist, getSubBean(), null);
        
        Hashtable xcpidhat = reader.read(fdir + fsep + getProgramName() + "_xc.jsp");
        Vector flist = new Vector();
        StringBuffer exfnmap = new StringBuffer();
        StringBuffer ctrtext = generateExecutiveScreen(ctrlist, getProgramName() + "_xc.jsp", getBeanName(), "control", null, flist, exfnmap, labelbuf);
        
        Hashtable aepidhat = reader.read(fdir + fsep + getProgramName() + ".jsp");
        Hashtable acpidhat = reader.read(fdir + fsep + getProgramName() + "_c.jsp");
        Hashtable cxpidhat = reader.read(fdir + fsep + getProgramName() + "_cx.jsp");
        Hashtable cexpidhat = reader.read(fdir + fsep + getProgramName() + "_cex.jsp");
        Hashtable cpfpidhat = reader.read(fdir + fsep + getProgramName() + "_cpf.jsp");
        Hashtable jaepidhat = reader.read(fdir + fsep + getProgramName() + ".js");
        Hashtable searchFieldHat = new Hashtable();
        
        String defmode = null;
        if(detscrtext != null)
            defmode = "collect";
            
        TreeMap orderhat = new TreeMap();
        StringBuffer fnmap = new StringBuffer();
        StringBuffer scrtext = generateScreen(aepidhat, jaepidhat, scrlist, flist, orderhat, fnmap, getProgramName() + "_c.jsp", getBeanName(),
            "screen", defmode, scraddonbuf, sfbuf, dettarget, false, labelbuf, searchFieldHat);
        String scrFormName = formName;
        String scrEnctype = enctype;
        
        Hashtable abpidhat = reader.read(bdir + fsep + getBeanName() + ".java");
        StringBuffer beantext = generateBean(abpidhat, getBeanName(), flist, getDetailBean(), getMasterBean());
        
        TreeMap lbMap = new TreeMap();
        Hashtable xgridhat = new Hashtable();
        boolean xgridflag = false;
        // a detail screen marked "xgrid" is rebuilt as a grid screen
        if(detscrtext != null && detscrtext.toString().equals("xgrid"))
        {
            xgridflag = true;
            detscrtext = generateDetailGridScreen(ddpidhat, jaepidhat, detlist, getBeanName(), "detail",
                getProgramName() + "_dc.jsp" , addonbuf, null , false, mainPage, labelbuf, scrFormName, searchFieldHat, lbMap);
            xgridhat = reader.read(fdir + fsep + getProgramName() + "_gc.jsp");
        }
        
        Hashtable ahpidhat = reader.read(fdir + fsep + getProgramName() + "_h.html");
        Hashtable hpidhat = reader.read(fdir + fsep + getProgramName() + ".html");
        Hashtable mpidhat = reader.read(fdir + fsep + getProgramName() + "_main.jsp");
        
        if(!isCreateLabelFile())
        {
            if(scrtext != null)
            {
                String dir = getDirectory() + fsep + afolder;
                File file = new File(dir);
                if(!file.exists())
                    file.mkdirs();
                    
                if(!isXmlControler() && !isDetailGenerator())
                {
                    if(!isCreateJSFile())
                    {
                        String filename = dir + fsep + getProgramName() + "_h.html";
                        createHeaderFile(ahpidhat, filename, getCaption());
                        filename = dir + fsep + getProgramName() + ".html";
                        createHTMLFile(hpidhat, filename, getCaption(), getProgramName() + "_h.html", getProgramName() + ".jsp?clear=true");
                        filename = dir + fsep + getProgramName() + "_main.jsp";
                        createMainFile(mpidhat, filename, getCaption(), getProgramName() + "_h.html", getProgramName() + ".jsp?clear=true<%=fs_pager%>");
                    }
                    
                    String masterFile = null;
                    String includeFile = null;
                    String executiveFile = null;
                    if(masdetscrtext != null)
                        masterFile = getProgramName() + "_md.jsp";
                    if(detscrtext != null)
                        includeFile = getProgramName() + "_d.jsp";
                    if(ctrtext != null)
                        executiveFile = getProgramName() + "_xd.jsp";
                    StringBuffer mainbuf = null;
                    if(target != null && !target.trim().equals(""))
                    {
                        mainbuf = generateMainBuffer();
                        addonbuf.append(scraddonbuf);
                    }
                    String filename = dir + fsep + getProgramName() + ".jsp";
                    boolean footer = true;
                    if(sfbuf.toString().equalsIgnoreCase("false"))
                        footer = false;
                    if(!isCreateJSFile())
                    {
                        createEntryFile(aepidhat, jaepidhat, flist, fnmap, orderhat, filename, getBeanName(), scrtext,
                            new String[] { masterFile, includeFile, executiveFile }, getCaption(), dir + fsep, addonbuf, mainbuf, footer, true, scrFormName);
                    }
                    else
                    {
                        createJsFile(aepidhat, jaepidhat, flist, fnmap, orderhat, filename, getBeanName(), scrtext,
                            new String[] { masterFile, includeFile, executiveFile }, getCaption(), dir + fsep, addonbuf, mainbuf, footer, true, scrFormName);
                    }
                }
                String mainForwarder = afolder + "/" + getProgramName() + ".jsp";
                String filename = dir + fsep + getProgramName() + "_c.jsp";
                boolean encflag = scrEnctype != null && !scrEnctype.equals("");
                if(!isCreateJSFile() && !isDetailGenerator())
                {
                    if(!isXmlControler())
                        createControlFile(acpidhat, filename, getBeanName(), mainForwarder, null, null, false, false, true, false, encflag);
                    filename = dir + fsep + getProgramName() + "_cx.jsp";
                    createControlXmlFile(cxpidhat, filename, getBeanName(), mainForwarder, null, null, false, false, true, false, encflag);
                    filename = dir + fsep + getProgramName() + "_cex.jsp";
                    createControlExcelFile(cexpidhat, filename, getBeanName(), mainForwarder, getBeanName(), mainForwarder,
                        false, false, true, false, encflag, flist);
                    filename = dir + fsep + getProgramName() + "_cpf.jsp";
                    createControlPdfFile(cpfpidhat, filename, getBeanName(), mainForwarder, getBeanName(), mainForwarder,
                        false, false, true, false, encflag, flist);
                }
                
                if(!isCreateJSFile() && !isXmlControler())
                {
                    if(xgridflag && !isDetailGenerator())
                    {
                        String filename1 = dir + fsep + getProgramName() + "_gc.jsp";
                        boolean encflag1 = scrEnctype != null && !scrEnctype.equals("");
                        createControlGridFile(xgridhat, filename1, getBeanName(), mainForwarder, getBeanName(), null, false, false, true, false, encflag1, lbMap);
                    }
                    if(detscrtext != null)
                    {
                        StringBuffer headbuf = new StringBuffer();
                        StringBuffer tailbuf = new StringBuffer();
                        createExportBuffer(getProgramName(), headbuf, tailbuf);
                        String filename1 = dir + fsep + getProgramName() + "_d.jsp";
                        System.out.println("saving " + filename1);
                        File jfile = new File(filename1);
                        if(jfile.exists())
                            jfile.delete();
                        FileWriter fout = new FileWriter(jfile);
                        if(isIncludeContent())
                            fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
                        fout.write("<%//SCCS id: $Id");
                        fout.write("$%>" + LF);
                        fout.write(headbuf.toString());
                        fout.write(detscrtext.toString());
                        fout.write(tailbuf.toString());
                        fout.close();
                    }
                }
                
                if(dflist.size() > 0)
                {
                    boolean resumeFlag = false;
                    boolean activityFlag = false;
                    if(!isXmlControler() && !isDetailGenerator())
                    {
                        String includeFile = null;
                        if(subdetscrtext != null)
                            includeFile = getProgramName() + "_sd.jsp";
                        StringBuffer detbuf = null;
                        if(target != null && !target.trim().equals(""))
                            detbuf = generateDetailBuffer(depidhat, true);
                        StringBuffer deaddonbuf = new StringBuffer();
                        if(subTarget != null && !subTarget.trim().equals(""))
                        {
                            detbuf = generateMainBuffer();
                            deaddonbuf.append(detaddonbuf);
                            resumeFlag = true;
                            activityFlag = true;
                        }
                        String filename1 = dir + fsep + getProgramName() + "_de.jsp";
                        boolean footer = true;
                        if(dfbuf.toString().equalsIgnoreCase("false"))
                            footer = false;
                        if(!isCreateJSFile())
                        {
                            createEntryFile(depidhat, jdepidhat, dflist, dfnmap, dorderhat, filename1, getDetailBean(), dscrtext,
                                new String[] { includeFile }, getDetailTitle(), dir + fsep, deaddonbuf, detbuf, footer, false, dscrFormName);
                        }
                        else
                        {
                            createJsFile(depidhat, jdepidhat, dflist, dfnmap, dorderhat, filename1, getDetailBean(), dscrtext,
                                new String[] { includeFile }, getDetailTitle(), dir + fsep, deaddonbuf, detbuf, footer, false, dscrFormName);
                        }
                    }
                    String detailForwarder = afolder + "/" + getProgramName() + "_de.jsp";
                    
                    if(!isCreateJSFile())
                    {
                        String filename1 = dir + fsep + getProgramName() + "_dc.jsp";
                        boolean encflag1 = dscrEnctype != null && !dscrEnctype.equals("");
                        if(!isDetailGenerator())
                        {
                            if(!isXmlControler())
                                createControlFile(dcpidhat, filename1, getDetailBean(), detailForwarder, getBeanName(), mainForwarder, resumeFlag,
                                    activityFlag, true, gdflag, encflag1);
                            filename1 = dir + fsep + getProgramName() + "_dx.jsp";
                            createControlXmlFile(dxpidhat, filename1, getDetailBean(), detailForwarder, getBeanName(), mainForwarder,
                                resumeFlag, activityFlag, true, gdflag, encflag1);
                            filename1 = dir + fsep + getProgramName() + "_dex.jsp";
                            createControlExcelFile(dexpidhat, filename1, getDetailBean(), detailForwarder, getBeanName(), mainForwarder,
                                resumeFlag, activityFlag, true, gdflag, encflag1, detFields);
                            filename1 = dir + fsep + getProgramName() + "_dpf.jsp";
                            createControlPdfFile(dpfpidhat, filename1, getDetailBean(), detailForwarder, getBeanName(), mainForwarder,
                                resumeFlag, activityFlag, true, gdflag, encflag1, detFields);
                        }
                    }
                    if(!isXmlControler())
                    {
                        if(!isCreateJSFile() && subdetscrtext != null)
                        {
                            String filename1 = dir + fsep + getProgramName() + "_sd.jsp";
                            System.out.println("saving " + filename1);
                            File jfile = new File(filename1);
                            if(jfile.exists())
                                jfile.delete();
                            FileWriter fout = new FileWriter(jfile);
                            if(isIncludeContent())
                                fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
                            fout.write("<%//SCCS id: $Id");
                            fout.write("$%>" + LF);
                            fout.write(subdetscrtext.toString());
                            fout.close();
                        }
                        if(subflist.size() > 0 && !isDetailGenerator())
                        {
                            resumeFlag = true;
                            boolean hasTarget = true;
                            if(dettarget != null && !dettarget.trim().equals(""))
                                hasTarget = false;
                            StringBuffer subdetbuf = null;
                            if(subTarget != null && !subTarget.trim().equals(""))
                            {
                                subdetbuf = generateDetailBuffer(sepidhat, true);
                                resumeFlag = false;
                                hasTarget = true;
                            }
                            String filename1 = dir + fsep + getProgramName() + "_se.jsp";
                            boolean footer = true;
                            if(subfbuf.toString().equalsIgnoreCase("false"))
                                footer = false;
                            if(!isCreateJSFile())
                            {
                                createEntryFile(sepidhat, jsepidhat, subflist, subfnmap, suborderhat, filename1, getSubBean(), subscrtext,
                                    null, getSubTitle(), dir + fsep, null, subdetbuf, footer, false, subscrFormName);
                            }
                            else
                            {
                                createJsFile(sepidhat, jsepidhat, subflist, subfnmap, suborderhat, filename1, getSubBean(), subscrtext,
                                    null, getSubTitle(), dir + fsep, null, subdetbuf, footer, false, subscrFormName);
                            }
                            if(!isCreateJSFile())
                            {
                                String filename2 = dir + fsep + getProgramName() + "_sc.jsp";
                                String forwarder = afolder + "/" + getProgramName() + "_se.jsp";
                                boolean encflag1 = subEnctype != null && !subEnctype.equals("");
                                createControlFile(scpidhat, filename2, getSubBean(), forwarder, getDetailBean(), detailForwarder, resumeFlag, false, hasTarget, gsflag, encflag1);
                            }
                        }
                    }
                }
                
                if(!isXmlControler())
                {
                    if(!isCreateJSFile() && masdetscrtext != null)
                    {
                        String filename1 = dir + fsep + getProgramName() + "_md.jsp";
                        System.out.println("saving " + filename1);
                        File jfile = new File(filename1);
                        if(jfile.exists())
                            jfile.delete();
                        FileWriter fout = new FileWriter(jfile);
                        if(isIncludeContent())
                            fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
                        fout.write("<%//SCCS id: $Id");
                        fout.write("$%>" + LF);
                        fout.write(masdetscrtext.toString());
                        fout.close();
                    }
                    if(mflist.size() > 0 && isDetailGenerator())
                    {
                        StringBuffer mdetbuf = null;
                        if(target != null && !target.trim().equals(""))
                            mdetbuf = generateDetailBuffer(mepidhat, true);
                        String filename1 = dir + fsep + getProgramName() + "_me.jsp";
                        boolean footer = true;
                        if(mfbuf.toString().equalsIgnoreCase("false"))
                            footer = false;
                        if(!isCreateJSFile())
                        {
                            createEntryFile(mepidhat, jmepidhat, mflist, mfnmap, morderhat, filename1, getMasterBean(), masscrtext,
                                null, getMasterTitle(), dir + fsep, null, mdetbuf, footer, false, masscrFormName);
                        }
                        else
                        {
                            createJsFile(mepidhat, jmepidhat, mflist, mfnmap, morderhat, filename1, getMasterBean(), masscrtext,
                                null, getMasterTitle(), dir + fsep, null, mdetbuf, footer, false, masscrFormName);
                        }
                        if(!isCreateJSFile())
                        {
                            String filename2 = dir + fsep + getProgramName() + "_mc.jsp";
                            String forwarder = afolder + "/" + getProgramName() + "_me.jsp";
                            boolean encflag1 = masEnctype != null && !masEnctype.equals("");
                            createControlFile(mcpidhat, filename2, getMasterBean(), forwarder, getBeanName(), mainForwarder, false, false, true, gmflag, encflag1);
                        }
                    }
                    
                    if(!isCreateJSFile() && ctrlist != null && ctrlist.size() > 0 && !isDetailGenerator())
                    {
                        if(ctrtext != null)
                        {
                            String filename1 = dir + fsep + getProgramName() + "_xd.jsp";
                            System.out.println("saving " + filename1);
                            File jfile = new File(filename1);
                            if(jfile.exists())
                                jfile.delete();
                            FileWriter fout = new FileWriter(jfile);
                            if(isIncludeContent())
                                fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
                            fout.write("<%//SCCS id: $Id");
                            fout.write("$%>" + LF);
                            fout.write(ctrtext.toString());
                            fout.close();
                        }
                        
                        String filename1 = dir + fsep + getProgramName() + "_xc.jsp";
                        createControlFile(xcpidhat, filename1, getBeanName(), mainForwarder, null, null, false, false, true, false, false);
                    }
                }
            }
            
            if(!isCreateJSFile() && !isXmlControler() && !isDetailGenerator())
            {
                if(dbeantext != null)
                {
                    String dir = getBeanDirectory();
                    if(dir == null)
                    {
                        String pk = convertString(getPackage(), '.', fsep.charAt(0));
                        dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
                        File file = new File(dir);
                        if(!file.exists())
                            file.mkdirs();
                    }
                    String filename = dir + fsep + getDetailBean() + ".java";
                    System.out.println("saving " + filename);
                    File jfile = new File(filename);
                    if(jfile.exists())
                        jfile.delete();
                    FileWriter fout = new FileWriter(jfile);
                    fout.write(dbeantext.toString());
                    fout.close();
                    if(isCompile())
                    {
                        System.out.println("javac " + filename);
                        Process process = Runtime.getRuntime().exec(new String[] { "javac", filename });
                        process.waitFor();
                    }
                }
                if(mbeantext != null)
                {
                    String dir = getBeanDirectory();
                    if(dir == null)
                    {
                        String pk = convertString(getPackage(), '.', fsep.charAt(0));
                        dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
                        File file = new File(dir);
                        if(!file.exists())
                            file.mkdirs();
                    }
                    String filename = dir + fsep + getMasterBean()+ ".java";
                    System.out.println("saving " + filename);
                    File jfile = new File(filename);
                    if(jfile.exists())
                        jfile.delete();
                    FileWriter fout = new FileWriter(jfile);
                    fout.write(mbeantext.toString());
                    fout.close();
                    if(isCompile())
                    {
                        System.out.println("javac " + filename);
                        Process process = Runtime.getRuntime().exec(new String[] { "javac", filename });
                        process.waitFor();
                    }
                }
                if(subbeantext != null)
                {
                    String dir = getBeanDirectory();
                    if(dir == null)
                    {
                        String pk = convertString(getPackage(), '.', fsep.charAt(0));
                        dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
                        File file = new File(dir);
                        if(!file.exists())
                            file.mkdirs();
                    }
                    String filename = dir + fsep + getSubBean()+ ".java";
                    System.out.println("saving " + filename);
                    File jfile = new File(filename);
                    if(jfile.exists())
                        jfile.delete();
                    FileWriter fout = new FileWriter(jfile);
                    fout.write(subbeantext.toString());
                    fout.close();
                    if(isCompile())
                    {
                        System.out.println("javac " + filename);
                        Process process = Runtime.getRuntime().exec(new String[] { "javac", filename });
                        process.waitFor();
                    }
                }
                if(beantext != null)
                {
                    String dir = getBeanDirectory();
                    if(dir == null)
                    {
                        String pk = convertString(getPackage(), '.', fsep.charAt(0));
                        dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
                        File file = new File(dir);
                        if(!file.exists())
                            file.mkdirs();
                    }
                    String filename = dir + fsep + getBeanName()+ ".java";
                    System.out.println("saving " + filename);
                    File jfile = new File(filename);
                    if(jfile.exists())
                        jfile.delete();
                    FileWriter fout = new FileWriter(jfile);
                    fout.write(beantext.toString());
                    fout.close();
                    if(isCompile())
                    {
                        System.out.println("javac " + filename);
                        Process process = Runtime.getRuntime().exec(new String[] { "javac", filename });
                        process.waitFor();
                    }
                }
            }
        }
        
        if(!isCreateJSFile() && !isXmlControler() && !isDetailGenerator() && !labelbuf.toString().equals(""))
        {
            String dir = getDirectory();
            if(!isIgnorePath())
            {
                dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes";
                File file = new File(dir);
                if(!file.exists())
                    file.mkdirs();
            }
            String filename = dir + fsep + getProgramName().toLowerCase() + ".xml";
            File file = new File(filename);
            if(file.exists())
            {
                BufferedReader rd = new BufferedReader(new InputStreamReader(System.in));
                String reply = "";
                do
                {
                    System.out.print(filename + " is existing. overwrite? [y/n] ");
                    reply = rd.readLine();
                }
                  while(!reply.equalsIgnoreCase("y") && !reply.equalsIgnoreCase("n"));
                if(reply.equalsIgnoreCase("n"))
                    return;
            }
            System.out.println("saving " + filename);
            File jfile = new File(filename);
            if(jfile.exists())
                jfile.delete();
            FileWriter fout = new FileWriter(jfile);
            fout.write("<?xml version=\"1.0\" encoding=\"" + GlobalVariable.getEncoding() + "\"?>" + LF);
            fout.write("<configs>" + LF);
            fout.write("\t<!-- SCCS id: $Id");
            fout.write("$ -->" + LF);
            fout.write("\t<config language=\"EN\">" + LF);
            fout.write(labelbuf.toString());
            fout.write("\t</config>" + LF);
            fout.write("</configs>" + LF);
            fout.close();
        }
    }
}
