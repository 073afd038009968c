package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class JGenerator extends VersionAdapter implements ConfirmInterface,Serializable{
    private static String progName;
	Vector scrlist = null;
	Vector detlist = null;
	Vector ctrlist = null;
	Vector maslist = null;
	Vector sublist = null;
	Hashtable fhat = null;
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
	private String detailBeanName = null;
	private String masterBeanName = null;
	private String subBeanName = null;
	private boolean forceCompile = false;
	private String detailTitle = null;
	private String masterTitle = null;
	private String subTitle = null;
	private boolean demoMode = false;
	private boolean nativeFlag = false;
	private boolean unicodeFlag = false;
	private boolean lowerFlag = true;
	private boolean bypassFlag = true;
	private String pager = "listing"; // entry
	private String listTitle = "Listing";
	private String entryTitle = "Entry";
	private boolean servletExport = false;
	private boolean trimDirective = true;
	private boolean gridview = false;
	private boolean newcored = true;
	private boolean merged = false;
	private boolean html5 = false;
	private int depth = 0;
	private Document doc = null;
	private Hashtable hash = new Hashtable();
	private String whereJSP = "jsp";
	private boolean mainflag = false;
	private boolean ctinclude = false;
	private String contentType = "text/html; charset=UTF-8";
	private String lookupContentType = "text/xml; charset=UTF-8";
	private String serverVersion = "5";
	private boolean autoFillDesc = false;
	private boolean labelflag = false;
	private boolean ignorePath = false;
	private boolean xmlControler = false;
	private boolean detailFlag = false;
	private boolean jsfileflag = false; // separated .js file
	private String fslistform = "fslistform";
	private String detailPrefix = "fsd";
	private boolean formInTable = false;
	private boolean ask = true;
	private Vector<String>outfilelist = new Vector<String>();
	private boolean genAxTimestamp = true;
	private String xmlEncoding = "UTF-8";
	
	
	protected StringBuffer generateScreen(Hashtable pidhat, Hashtable jshat, Vector scrlist, Vector flist, TreeMap orderhat, StringBuffer fnmap, String progName, String beanName,
			String tagName, String defaultMode, StringBuffer addonbuf, StringBuffer footerbuf, String target, boolean activityFlag, StringBuffer labelbuf, Hashtable fieldHat) throws Exception {
		return generateScreen(false,pidhat,jshat,scrlist,flist,orderhat,fnmap,progName,beanName,tagName,defaultMode,addonbuf,footerbuf,target,activityFlag,labelbuf,fieldHat,false,null);
	}
	
	protected String getDetailTitle(){
		if(detailTitle==null || detailTitle.trim().equals("")){
			return getCaption();
		}else{
			return detailTitle;
		}
	}
	
	protected String getMasterTitle(){
		if(masterTitle==null || masterTitle.trim().equals("")){
			return getCaption();
		}else{
			return masterTitle;
		}
	}
	
	protected String getOrderFields(TreeMap orderhat){
		if(orderhat==null){
			return "";
		}
		Vector vec = new Vector();
		Hashtable hat = new Hashtable();
		Iterator it = null;
		StringBuffer buf = new StringBuffer();
		it = orderhat.keySet().iterator();
		while(it.hasNext()){
			Integer key = (Integer)it.next();
			String item = (String)orderhat.get(key);
			if(hat.get(item)==null){
				vec.addElement(item);
			}
			hat.put(item, item);
		}
		int isz = vec.size();
		for(int i=0;i<isz;i++){
			String item = (String)vec.elementAt(i);
			if(!buf.toString().equals("")){
				buf.append(",");
			}
			buf.append("\""+item+"\"");
		}
		return buf.toString();
	}

	protected int getOrderKey(String id, TreeMap orderhat) {
		if(id==null){
			return -1;
		}else if(orderhat==null){
			return -2;
		}else{
			int result = 0;
			Iterator it = null;
			it = orderhat.keySet().iterator();
			while(it.hasNext()){
				Integer key = (Integer)it.next();
				String kstr = key.intValue()+"";
				if(kstr.equals(id)){
					return result;
				}
				result++;
			}
			return -3;
		}
	}
	
	protected String getSubTitle(){
		if(subTitle==null || subTitle.trim().equals("")){
			return getCaption();
		}else{
			return subTitle;
		}
	}
	
	protected boolean isFirstPageEntry(){
		return "entry".equalsIgnoreCase(getPager());
	}
	
	protected void setCreateMain(boolean flag){
		mainflag = flag;
	}
	
	protected void setDetailBean(String beanName){
		detailBeanName = beanName;
	}
	
	protected void setDetailTitle(String title){
		detailTitle = title;
	}
	
	protected void setMasterBean(String beanName){
		masterBeanName = beanName;
	}
	
	protected void setMasterTitle(String title){
		masterTitle = title;
	}
	
	protected void setSubBean(String beanName){
		subBeanName = beanName;
	}
	
	protected void setSubTitle(String title){
		subTitle = title;
	}
	
	public StringBuffer aggregate(String function,String beanName){
		if(function==null){
			return null;
		}else{
			StringBuffer result = new StringBuffer();
			boolean fflag = true;
			boolean dflag = false;
			StringTokenizer tok = new StringTokenizer(function,"(+-*/)",true);
			while(tok.hasMoreTokens()){
				String item = tok.nextToken();
				if(item.equals("(") || item.equals(")") || item.equalsIgnoreCase("sum")){
					// ignore
				}else if(item.equals("+")){
					result.append(".add(");
				}else if(item.equals("-")){
					result.append(".subtract(");
				}else if(item.equals("*")){
					result.append(".multiply(");
				}else if(item.equals("/")){
					result.append(".divide(");
					dflag = true;
				}else{
					result.append(beanName+".getFieldByName(\""+item+"\").asBigDecimal()");
					if(!fflag){
						if(dflag){
							result.append(",16,java.math.BigDecimal.ROUND_HALF_UP");
						}
						result.append(")");
					}
					fflag = false;
					dflag = false;
				}
			}
			return result;
		}
	}
	
	public void convertToNative(boolean flag){
		nativeFlag = flag;
	}
	
	public void convertToUnicode(boolean flag){
		unicodeFlag = flag;
	}
	
	public Vector extractContent(Node node){
		if(node==null){
			return null;
		}else{
			Vector result = new Vector();
			hash = new Hashtable();
			readContent(node,getDepth(),result,hash);
			return result;
		}
	}

	public void fetchElements(){
		fhat = getRootAttributes();
		scrlist = getElementsByTagName("screen",2);
		detlist = getElementsByTagName("detail",2);
		ctrlist = getElementsByTagName("control",2);
		maslist = getElementsByTagName("master",2);
		sublist = getElementsByTagName("subdetail",2);
	}
	
	@Override
	public String fetchVersion() {
		return super.fetchVersion()+Generator.class+"=$Revision: FS-20161104-102000 $\n";
	}

	public void generate() throws Exception{
		if(getFileName()==null || getFileName().equals("")){
			throw new Exception("Input file is not defined");
		}else{
			InputStream ins = new FileInputStream(getFileName());
			if(isBypass()){
				BeanCleaner cleaner = new BeanCleaner(ins);
				System.out.println("cleaning "+getFileName());
				ins = cleaner.cleanup();
			}
			if(nativeFlag){
				convertToNative(true);
			}else if(unicodeFlag){
				convertToUnicode(true);
			}
			loadXML(ins);
			fetchElements();
			if(isDebug()){
				System.out.println("root : "+fhat);
				int isz = scrlist.size();
				for(int i=0;i<isz;i++){
					System.out.println("screen("+i+") : "+scrlist.elementAt(i));
					Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
					if(scrhat!=null){
						Vector scrvec = (Vector)scrhat.get("screen");
						if(scrvec!=null){
							int jsz = scrvec.size();
							for(int j=0;j<jsz;j++){
								System.out.println("\t row("+j+") : "+scrvec.elementAt(j));
								Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
								if(rowhat!=null){
									Vector rowvec = (Vector)rowhat.get("input");
									Vector pasvec = (Vector)rowhat.get("bypass");
									if(rowvec!=null){
										int ksz = rowvec.size();
										for(int k=0;k<ksz;k++){
											System.out.println("\t\t input("+k+") : "+rowvec.elementAt(k));
										}
										if(pasvec!=null){
											int ksz1 = pasvec.size();
											for(int k=0;k<ksz1;k++){
												System.out.println("\t\t bypass("+k+") : "+pasvec.elementAt(k));
											}
										}
									}
								}
							}
						}
					}
				}
				int isz1 = detlist.size();
				for(int i=0;i<isz1;i++){
					System.out.println("detail("+i+") : "+detlist.elementAt(i));
					Hashtable scrhat = (Hashtable)detlist.elementAt(i);
					if(scrhat!=null){
						Vector scrvec = (Vector)scrhat.get("detail");
						System.out.println("bean : "+scrhat.get("bean"));
						System.out.println("form : "+scrhat.get("name"));
						if(scrvec!=null){
							int jsz = scrvec.size();
							for(int j=0;j<jsz;j++){
								System.out.println("\t col("+j+") : "+scrvec.elementAt(j));
								Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
								if(rowhat!=null){
									Vector rowvec = (Vector)rowhat.get("input");
									if(rowvec!=null){
										int ksz = rowvec.size();
										for(int k=0;k<ksz;k++){
											System.out.println("\t\t input("+k+") : "+rowvec.elementAt(k));
										}
									}
								}
							}
						}
					}
				}
			}
			if(isCreateMain()){
				createMain();
			}else{
				execute();
			}
		}
	}
	
	public void generate(String xml) throws Exception{
		if(xml==null || xml.equals("")){
			throw new Exception("XML source is not defined");
		}else{
			InputStream ins = new ByteArrayInputStream(xml.getBytes());
			if(isBypass()){
				BeanCleaner cleaner = new BeanCleaner(ins);
				System.out.println("cleaning stream ...");
				ins = cleaner.cleanup();
			}
			if(nativeFlag){
				convertToNative(true);
			}else if(unicodeFlag){
				convertToUnicode(true);
			}
			loadXML(ins);
			fetchElements();
			execute();
		}
	}

	public String getBeanDirectory() {
		return beanDirectory;
	}

	public String getBeanName() {
		return beanName;
	}

	public String getCaption() {
		return caption;
	}

	public String getContentType(){
		return contentType;
	}

	public int getDepth() {
		return depth;
	}
	
	public String getDetailBean(){
		return detailBeanName;
	}
	
	public String getDetailPrefix(){
		return detailPrefix;
	}

	public String getDirectory() {
		return directory;
	}

	public Vector getElementsByTagName(String tagName){
		return getElementsByTagName(tagName,0);
	}
	
	public Vector getElementsByTagName(String tagName,int depth){
		Vector result = new Vector();
		if(tagName==null || tagName.equals("") || doc==null){
		}else{
			NodeList nl = doc.getElementsByTagName(tagName);
			if(nl!=null){
				int isz = nl.getLength();
				for(int i=0;i<isz;i++){
					Node itemnode = nl.item(i);
					Hashtable ahat = new Hashtable();
					if(depth>0){
						Vector elem = new Vector();
						readContent(itemnode,depth,elem,ahat);
						ahat.put(itemnode.getNodeName(),elem);
					}else{
						readContent(itemnode,depth,result,ahat);
					}
					result.addElement(ahat);
				}
			}
		}
		return result;
	}
	
	public String getEntryTitle(){
		if(entryTitle != null && entryTitle.trim().length()>0){
			return entryTitle;
		}else{
			return "Entry";
		}
	}

	public String getFileName() {
		return fileName;
	}

	public String getFolder() {
		return folder;
	}

	public String getJSPPath(){
		return whereJSP;
	}

	public String getListform() {
		return fslistform;
	}

	public String getListingTitle(){
		if(listTitle != null && listTitle.trim().length()>0){
			return listTitle;
		}else{
			return "Listing";
		}
	}
	
	public String getLookupContent(){
		return lookupContentType;
	}

	public String getMasterBean(){
		return masterBeanName;
	}

	public List<String> getOutFileList(){
		return outfilelist;
	}

	public String getPackage() {
		return packing;
	}

	public String getPager(){
		return pager;
	}

	public String getProgramName() {
		return progName;
	}

	public Hashtable getRootAttributes(){
		return hash;
	}

	public String getServerVersion(){
		return serverVersion;
	}
	
	public String getSubBean(){
		return subBeanName;
	}
	
	public String getTagLib() {
		return taglib;
	}

	public String getXmlEncoding() {
		return xmlEncoding;
	}

	public boolean isAsk() {
		return ask;
	}

	public boolean isAutoFillDescription(){
		return autoFillDesc;
	}
	
	public boolean isBypass(){
		return bypassFlag;
	}
	
	public boolean isCompile(){
		return forceCompile;
	}
	
	public boolean isConfirm(ConfirmEvent event){
		try{
			String filename = event.getTopic();
			BufferedReader rd = new BufferedReader(new InputStreamReader(System.in));
			String reply = "";
			do{
				System.out.print(filename+" is existing. overwrite? [y/n] ");
				reply = rd.readLine();
			}while(!reply.equalsIgnoreCase("y") && !reply.equalsIgnoreCase("n"));
			if(reply.equalsIgnoreCase("n")){
				return false;
			}else{
				return true;
			}
		}catch (Exception ex){
			ex.printStackTrace();
			return true;
		}
	}
	
	public boolean isCreateJSFile(){
		return jsfileflag;
	}
	
	public boolean isCreateLabelFile(){
		return labelflag;
	}
	
	public boolean isCreateMain(){
		return mainflag;
	}
	
	public boolean isDebug(){		
		return debug;
	}
	
	public boolean isDemoMode(){
		return demoMode;
	}
	
	public boolean isDetailGenerator(){
		return detailFlag;
	}
	
	public boolean isFormInTable(){
		return formInTable;
	}
	
	public boolean isGenAxTimestamp() {
		return genAxTimestamp;
	}

	public boolean isGridView() {
		return gridview;
	}

	public boolean isHTML5(){
		return html5;
	}
	
	public boolean isIgnoreBean(){
		return ignoreBean;
	}
	
	public boolean isIgnorePath() {
		return ignorePath;
	}

	public boolean isIncludeContent(){
		return ctinclude;
	}
	
	public boolean isLowerFolder() {
		return lowerFlag;
	}
	
	public boolean isMerged(){
		return merged;
	}

	public boolean isNewCored() {
		return newcored;
	}

	public boolean isServletExport(){
		return servletExport;
	}

	public boolean isTag(){
		if(!tagflag){
			tagflag = (getTagLib()!=null && !getTagLib().equals(""));
		}
		return tagflag;
	}

	public boolean isTrimDirective(){
		return trimDirective;
	}
	
	public boolean isXmlControler(){
		return xmlControler;
	}
	
	public Vector loadXML(InputStream is) throws Exception{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		try{
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}catch (ParserConfigurationException pce){
			// parser does not support these features
		}
		DocumentBuilder db = null;
		try{
			db = dbf.newDocumentBuilder();
		}catch (ParserConfigurationException pce){
			System.err.println(pce);
			System.exit( 1 );
		}
		OutputStreamWriter errorWriter = new OutputStreamWriter(System.err, "UTF-8");
		db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));
		doc = null;
		try{
			System.out.println(db);
			doc = db.parse(is);
		}catch(SAXException se){
			se.printStackTrace();
			return null;
		}catch(IOException ioe){
			ioe.printStackTrace();
			return null;
		}
		return extractContent( doc.getFirstChild() );
	}
	
	public Vector loadXML(String xml) throws Exception{
		if(xml==null){
			return null;
		}else if(xml.equals("")){
			return null;
		}
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		try{
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}catch (ParserConfigurationException pce){
			// parser does not support these features
		}
		DocumentBuilder db = null;
		try{
			db = dbf.newDocumentBuilder();
		}catch (ParserConfigurationException pce){
			System.err.println(pce);
			System.exit(1);
		}
		OutputStreamWriter errorWriter = new OutputStreamWriter(System.err, "UTF-8");
		db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));
		doc = null;
		try{
			System.out.println(db);
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
			doc = db.parse(is);
		}catch(SAXException se){
			se.printStackTrace();
			return null;
		}catch(IOException ioe){
			ioe.printStackTrace();
			return null;
		}
		return extractContent(doc.getFirstChild());
	}
}
