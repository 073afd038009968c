package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class Generator extends VersionAdapter implements Serializable {
//    Variables
    private static String progName;
    private String fileName = null;
    private String directory = "";
    private String detailBeanName = null;
    private String masterBeanName = null;
    private String subBeanName = null;
    private boolean forceCompile = false;
    private String detailTitle = null;
    private String masterTitle = null;
    private String subTitle = null;
    private boolean demoMode = false;
    private boolean lowerFlag = true;
    private boolean generateValidateAccount = true;
    private boolean detailFlag = false;
    private String detailPrefix = "fs";

	public void setCompile(boolean b) {
		forceCompile = b;
	}
	public void setContentType(String string) {
		this.contentType = string;
	}
	public void setCreateJSFile(boolean b)
	{
		jsfileflag = b;
	}
	public void setCreateLabelFile(boolean flag)
	{
		this.labelflag = flag;
	}
	protected void setCreateMain(boolean b) {
		this.mainflag = b;
	}
	public void setDebug(boolean b)
	{
		debug = b;
	}
	public void setDemoMode(boolean b) {
		demoMode = b;
	}
	
	public void setDepth(int i) {
		depth = i;
	}

	protected void setDetailBean(String string) {
		detailBeanName = string;
	}

	public void setDetailGenerator(boolean flag)
	{
		detailFlag = flag;
	}

	public void setDetailPrefix(String prefix)
	{
		detailPrefix = prefix;
	}

	protected void setDetailTitle(String string) {
		detailTitle = string;
	}

	public void setDirectory(String string) {
		directory = string;
	}

	public void setFileName(String string) {
		fileName = string;
	}
	public void setFolder(String string)
	{
		folder = string;	
	}
	public void setIgnoreBean(boolean b) {
		ignoreBean = b;
	}

	public void setIgnorePath(boolean flag) {
		ignorePath = flag;
	}
	public void setIncludeContent(boolean b) {
		this.ctinclude = b;
	}
	public void setJSPPath(String string) {
		whereJSP = string;
	}
	public void setLookupContent(String string) {
		lookupContentType = string;
	}
	public void setLowerFolder(boolean b)
	{
		lowerFlag = b;
	}
	protected void setMasterBean(String string) {
		masterBeanName = string;
	}
	protected void setMasterTitle(String string) {
		masterTitle = string;
	}
	public void setPackage(String string)
	{
		packing = string;
	}
	public void setProgramName(String string)
	{
		progName = string;
	}
	public void setServerVersion(String string)
	{
		this.serverVersion = string;
	}
	protected void setSubBean(String string) {
		subBeanName = string;
	}
	protected void setSubTitle(String string) {
		subTitle = string;
	}
	public void setTag(boolean b)
	{
		tagflag = b;		
	}
	public void setTagLib(String string)
	{
		taglib = string;
	}
	public void setValidateAccount(boolean b) {
		generateValidateAccount = b;
	}
	public void setXmlControler(boolean b) {
		xmlControler = b;
	}
	// Splits a comma-separated string; each non-empty item is keyed by its field position.
	private Hashtable tokenString(String s) {
		
		if (s == null) return null;
		Hashtable list = new Hashtable();
		
		StringTokenizer st = new StringTokenizer(s,",",true);
		int count=0;
		while(st.hasMoreElements())
		{
			String u = st.nextToken();
			if (u.equals(","))
			{
				count++;
				continue;
			}
			else
			{
				list.put(""+ count,u);
			}
		}
		return list;
	}

	private String whereJSP = "jsp";
	private String taglib = null;
	private boolean tagflag = false;
	private boolean ignoreBean = false;
	private boolean debug = false;
	private boolean mainflag = false;
	private boolean ctinclude = false;
	private String contentType = "text/html; charset=windows-874";
	private String lookupContentType = "text/xml; charset=windows-874";
	private String serverVersion = "5";
	private boolean labelflag = false;
	private boolean ignorePath = false;
	private boolean xmlControler = false;
	private int depth = 0;
	private boolean jsfileflag = false;

	private String packing = "com.fs.bean";
	private String folder=null;
	
	public static void usage() {		

		System.out.println("USAGE : " + Generator.class);
		System.out.println("\t\t-f schema file name");
		System.out.println("\t\t-d output directory");
		System.out.println("\t\t-bd bean directory");
		System.out.println("\t\t-p debugging");
		System.out.println("\t\t-demo (do not display error message)");
		System.out.println("\t\t-unicode (convert to unicode)");
		System.out.println("\t\t-native (convert to native)");
		System.out.println("\t\t-upper (upper folder)");
		System.out.println("\t\t-lower (lower folder)");
		System.out.println("\t\t-fd program folder");
		System.out.println("\t\t-cmp compiling");
		System.out.println("\t\t-nopass unconvert bypass");
		System.out.println("\t\t-noaccount do not generate code to display & clear description on valid account function");
		System.out.println("\t\t-jpath jsp folder");
		System.out.println("\t\t-main create main.jsp file");
		System.out.println("\t\t-ct create content type on include file for new web server version");
		System.out.println("\t\t-ctx content type ex. \"text/html; charset=windows-874\"");
		System.out.println("\t\t-lctx lookup content type ex. \"text/xml; charset=windows-874\"");
		System.out.println("\t\t-version server version");
		System.out.println("\t\t-autofill auto fill description");
		System.out.println("\t\t-label create label file");
		System.out.println("\t\t-ignore ignore fully qualify path");
		System.out.println("\t\t-xml generate controler page output to xml format");
		System.out.println("\t\t-det generate detail page");
		System.out.println("\t\t-js generate js file");
		System.out.println("\t\t-prefix prefix detail bean name default as 'fs'");
		
	}
}
