package com.fs.bean.tool;
import com.fs.bean.util.BeanUtility;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;
import org.w3c.dom.Node;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {
    private static String progName;

    private String beanName = null;
    private String caption = null;
    private String fileName = null;
    private String directory = "";
    private String folder = null;
    private String beanDirectory = null;
    private String taglib = null;
    private boolean debug = false;
    private boolean tagflag = false;
    private String packing = "com.fs.bean";
    private boolean ignoreBean = false;
    private boolean forceCompile = false;
    private boolean demoMode = false;
    private boolean nativeFlag = false;
    private boolean unicodeFlag = false;
    private boolean lowerFlag = true;
    private boolean bypassFlag = true;
    private boolean generateValidateAccount = true;
    private String pager = "listing";
    private String listTitle = "Listing";
    private String entryTitle = "Entry";
    private boolean servletExport = false;
    private boolean trimDirective = true;
    private boolean gridview = false;
    private boolean newcored = true;
    private boolean merged = false;
    private boolean html5 = false;
    private int depth = 0;
    private String whereJSP = "jsp";
    private boolean ctinclude = false;
    private String contentType = "text/html; charset=UTF-8";
    private String lookupContentType = "text/xml; charset=UTF-8";
    private String serverVersion = "5";
    private boolean autoFillDesc = false;
    private boolean labelflag = false;
    private boolean ignorePath = false;
    private boolean xmlControler = false;
    private boolean detailFlag = false;
    private boolean jsfileflag = false;
    private String fslistform = "fslistform";
    private String detailPrefix = "fsd";
    private boolean formInTable = false;
    private boolean ask = true;
    private ConfirmInterface confirm = null;
    private boolean genAxTimestamp = true;
    private String xmlEncoding = "UTF-8";
    
    // Copies the node's attributes and text into ahash; while level >= 1, each child element
    // becomes its own hash in alist and is read one level deeper.
    public void readContent (org.w3c.dom.Node node, int level, Vector alist, Hashtable ahash) {
        if (node == null) return;
        if (level < 0) return;
        if (alist == null) return;
        if (ahash == null) return;
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            ahash.put ("XMLTAG", node.getNodeName());
            if (node.getNodeName().equals("bypass")) {
                StringBuffer buf = new StringBuffer ();
                int ksz = node.getChildNodes().getLength();
                for (int k=0; k<ksz; k++) {
                    buf.append (node.getChildNodes().item(k).getNodeValue());
                }
                String value = buf.toString();
                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                ahash.put ("XML"+node.getNodeName().toUpperCase(),value);
                return;
            }
            int ksz = node.getAttributes().getLength();
            for (int k=0; k<ksz; k++) {
                Node attr = node.getAttributes().item(k);
                String value = attr.getNodeValue();
                if (value == null) value = "";
                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                ahash.put (attr.getNodeName(), value.trim());
            }
        }
        int isz = node.getChildNodes().getLength();
        for (int i = 0; i<isz; i++) {
            Node itemnode = node.getChildNodes().item (i);
            if (itemnode.getNodeType() == Node.TEXT_NODE) {
                String value = itemnode.getNodeValue();
                if (value == null) value = "";
                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                ahash.put (itemnode.getParentNode().getNodeName(), value.trim());
            }
            if (itemnode.getNodeType() == Node.ELEMENT_NODE) {
                if (level >= 1) {
                    Hashtable itemhash = new Hashtable ();
                    alist.addElement (itemhash);
                    if (itemnode.getNodeType() == Node.ELEMENT_NODE) {
                        itemhash.put ("XMLTAG", itemnode.getNodeName());
                        if (itemnode.getNodeName().equals("bypass")) {
                            StringBuffer buf = new StringBuffer ();
                            int ksz = itemnode.getChildNodes().getLength();
                            for (int k=0; k<ksz; k++) {
                                buf.append (itemnode.getChildNodes().item(k).getNodeValue());
                            }
                            String value = buf.toString();
                            if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                            if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                            itemhash.put ("XML"+itemnode.getNodeName().toUpperCase(), value);
                        } else {
                            int ksz = itemnode.getAttributes().getLength();
                            for (int k=0; k<ksz; k++) {
                                Node attr = itemnode.getAttributes().item(k);
                                String value = attr.getNodeValue();
                                if (value == null) value = "";
                                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                                itemhash.put (attr.getNodeName(), value);
                            }
                        }
                    }
                    Vector elmlist = null;
                    int jsz = itemnode.getChildNodes().getLength();
                    for (int j = 0; j < jsz; j++) {
                        Node elmnode = itemnode.getChildNodes().item(j);
                        if (elmnode.getNodeType() == Node.ELEMENT_NODE) {
                            if (elmnode.getNodeName().equalsIgnoreCase("bypass")) {
                                StringBuffer buf = new StringBuffer ();
                                int ksz = elmnode.getChildNodes().getLength();
                                for (int k=0; k<ksz; k++) {
                                    buf.append (elmnode.getChildNodes().item(k).getNodeValue());
                                }
                                String value = buf.toString();
                                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                                itemhash.put ("XML"+elmnode.getNodeName().toUpperCase(),value);
                            } else {
                                elmlist = (Vector) itemhash.get (elmnode.getNodeName());
                                if (elmlist == null) {
                                    elmlist = new Vector ();
                                    itemhash.put (elmnode.getNodeName(), elmlist);
                                }
                            }
                        }
                    }
                    readContent (itemnode, level-1, elmlist, itemhash);
                } else {
                    org.w3c.dom.Node txtnode = itemnode.getFirstChild();
                    if (txtnode != null) {
                        String value = txtnode.getNodeValue();
                        if (value == null) value = "";
                        if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                        if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                        ahash.put (itemnode.getNodeName(), value.trim());
                    } else ahash.put (itemnode.getNodeName(), "");
                }
            }
        }
    }
    
    public void setAsk (boolean ask) {this.ask = ask;}
    public void setAutoFillDescription (boolean autoFill) {autoFillDesc = autoFill;}
    public void setBeanDirectory (String beanDir) {beanDirectory = beanDir;}   
    public void setBeanName (String beanName) {this.beanName = beanName;}
    public void setBypass (boolean bypass) {bypassFlag = bypass;}
    public void setCaption (String caption) {this.caption = caption;}
    public void setCompile (boolean compile) {forceCompile = compile;}
    public void setConfirmInterface (ConfirmInterface confirm) {this.confirm = confirm;}
    public void setContentType (String contentType) {this.contentType = contentType;}
    public void setCreateJSFile (boolean jsflag) {jsfileflag = jsflag;}
    public void setCreateLabelFile (boolean labelFlag) {labelflag = labelFlag;}
    public void setDebug (boolean debug) {this.debug = debug;}
    public void setDemoMode (boolean mode) {demoMode = mode;}
    public void setDepth (int depth) {this.depth = depth;}
    public void setDetailGenerator (boolean detailer) {detailFlag = detailer;}
    public void setDetailPrefix (String prefix) {detailPrefix = prefix;}
    public void setDirectory (String directory) {this.directory = directory;}
    public void setEntryTitle (String title) {entryTitle = title;}
    public void setFileName (String fileName) {this.fileName = fileName;}
    public void setFolder (String folder) {this.folder = folder;}
    public void setFormInTable (boolean tbl) {formInTable = tbl;}
    public void setGenAxTimestamp (boolean gen) {genAxTimestamp = gen;}
    public void setGridView (boolean gridview) {this.gridview = gridview;}
    public void setHTML5 (boolean html5) {this.html5 = html5;}
    public void setIgnoreBean (boolean ignore) {ignoreBean = ignore;}
    public void setIgnorePath (boolean ignore) {ignorePath = ignore;}
    public void setIncludeContent (boolean include) {ctinclude = include;}
    public void setJSPPath (String pathName) {whereJSP = pathName;}
    public void setListform (String listform) {fslistform = listform;}
    public void setListingTitle (String title) {listTitle = title;}
    public void setLookupContent (String content) {lookupContentType = content;}
    
    public void setLowerFolder (boolean lowerflag) {
        lowerFlag = lowerflag;
    }
    
    public void setMerged (boolean merged) {this.merged = merged;}
    public void setNewCored (boolean newcored) {this.newcored = newcored;}
    public void setPackage (String packageName) {packing = packageName;}
    public void setPager (String pager) {this.pager = pager;}
    public void setProgramName (String name) {progName = name;}
    public void setServerVersion (String serverVersion) {this.serverVersion = serverVersion;}
    public void setServletExport (boolean servletExport) {this.servletExport = servletExport;}
    public void setTag (boolean tag) {tagflag = tag;}
    public void setTagLib (String taglib) {this.taglib = taglib;}
    public void setTrimDirective (boolean trim) {this.trimDirective = trim;}
    public void setValidateAccount (boolean validate) {generateValidateAccount = validate;}
    public void setXmlControler (boolean controler) {xmlControler = controler;}
    public void setXmlEncoding (String xmlEncoding) {this.xmlEncoding = xmlEncoding;}
    
}
