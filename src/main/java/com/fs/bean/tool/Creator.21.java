package com.fs.bean.tool;

import com.fs.bean.util.BeanUtility;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import org.w3c.dom.Node;

public class Creator extends VersionAdapter implements Serializable {
	private String beanName = null;
	private static String progName;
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
	private boolean generateValidateAccount = true;
			
	private int depth = 0;
	private String whereJSP = "jsp";
	private boolean mainflag = false;
	private boolean ctinclude = false;
	private String contentType = "text/html; charset=windows-874";
	private String lookupContentType = "text/xml; charset=windows-874";
	private String serverVersion = "5";
	private boolean autoFillDesc = false;
	private boolean labelflag = false;
	private boolean ignorePath = false;
	private boolean xmlControler = false;
	private boolean detailFlag = false;
	private boolean jsfileflag = false;

	public void readContent(Node node, int level, Vector alist,Hashtable ahash) {

		int i, j, k;

		if (node == null)
			return;
		if (level < 0)
			return;
		if (alist == null)
			return;
		if (ahash == null)
			return;

		if (node.getNodeType() == Node.ELEMENT_NODE) {
			ahash.put("XMLTAG", node.getNodeName());
			if (node.getNodeName().equals("bypass")) {
				StringBuffer buf = new StringBuffer();
				for (k = 0; k < node.getChildNodes().getLength(); k++) {
					buf.append(node.getChildNodes().item(k).toString());
				}
				ahash.put(
					"XML" + node.getNodeName().toUpperCase(),
					buf.toString());
				return;
			} 
			
			for (k = 0; k < node.getAttributes().getLength(); k++) {
				Node item = node.getAttributes().item(k);
				String value = item.getNodeValue();
				if (value == null)
					value = "";
				if (nativeFlag) {
					value = BeanUtility.unicodeToNative(value);
				} else if (unicodeFlag) {
					value = BeanUtility.nativeToUnicode(value);
				}
				ahash.put(item.getNodeName(), value.trim());
			}
		}
		
		for (i = 0; i < node.getChildNodes().getLength(); i++) {
		
			Node itemnode = node.getChildNodes().item(i);

			if (itemnode.getNodeType() == Node.TEXT_NODE) {
				String value = itemnode.getNodeValue();
				if (value == null)
					value = "";
				if (nativeFlag) {
					value = BeanUtility.unicodeToNative(value);
				} else if (unicodeFlag) {
					value = BeanUtility.nativeToUnicode(value);
				}
				ahash.put(itemnode.getParentNode().getNodeName(), value.trim());
			}

			if (itemnode.getNodeType() == Node.ELEMENT_NODE) {
				if (level >= 1) {
				
					Hashtable itemhash = new Hashtable();

					alist.addElement(itemhash);

					if (itemnode.getNodeType() == Node.ELEMENT_NODE) {
						itemhash.put("XMLTAG", itemnode.getNodeName());
						if (itemnode.getNodeName().equals("bypass")) {
							StringBuffer buf = new StringBuffer();
							for (k = 0;
								k < itemnode.getChildNodes().getLength();
								k++) {
								buf.append(
									itemnode.getChildNodes().item(k).toString());
							}
							itemhash.put(
								"XML" + itemnode.getNodeName().toUpperCase(),
								buf.toString());
						} else {
							for (k = 0;
								k < itemnode.getAttributes().getLength();
								k++) {
								Node item = itemnode.getAttributes().item(k);
								String value = item.getNodeValue();
								if (value == null)
									value = "";
								if (nativeFlag) {
									value = BeanUtility.unicodeToNative(value);
								} else if (unicodeFlag) {
									value = BeanUtility.nativeToUnicode(value);
								}
								itemhash.put(item.getNodeName(), value);
							}
						}
					}

					Vector elmlist = null;

					for (j = 0; j < itemnode.getChildNodes().getLength(); j++) {

						Node elmnode = itemnode.getChildNodes().item(j);

						if (elmnode.getNodeType() == Node.ELEMENT_NODE) {
							if (!elmnode.getNodeName().equalsIgnoreCase("bypass")) {
								elmlist = (Vector) itemhash.get(elmnode.getNodeName());
								if (elmlist == null) {
									elmlist = new Vector();
									itemhash.put(elmnode.getNodeName(), elmlist);
								}
							}
						}
					}

					readContent(itemnode, level - 1, elmlist, itemhash);
				} else {

					Node txtnode = itemnode.getFirstChild();
					if (txtnode != null) {
						String value = txtnode.getNodeValue();
						if (value == null)
							value = "";
						if (nativeFlag) {
							value = BeanUtility.unicodeToNative(value);
						} else if (unicodeFlag) {
							value = BeanUtility.nativeToUnicode(value);
						}
						ahash.put(itemnode.getNodeName(), value.trim());
					} else {
						ahash.put(itemnode.getNodeName(), "");
					}
				}
			}
		}
	}

	public void setAutoFillDescription(boolean flag) {
		autoFillDesc = flag;
	}
	
	public void setBeanDirectory(String dir) {
		beanDirectory = dir;
	}

	public void setBeanName(String name) {
		beanName = name;
	}

	public void setBypass(boolean flag) {
		bypassFlag = flag;
	}
	
	public void setCaption(String name) {
		caption = name;
	}

	public void setCompile(boolean flag) {
		forceCompile = flag;
	}

	public void setContentType(String type) {
		contentType = type;
	}
	
	public void setCreateJSFile(boolean flag) {
		jsfileflag = flag;
	}

	public void setCreateLabelFile(boolean flag) {
		labelflag = flag;
	}

	protected void setCreateMain(boolean flag) {
		mainflag = flag;
	}

	public void setDebug(boolean flag) {
		debug = flag;
	}

	public void setDemoMode(boolean flag) {
		demoMode = flag;
	}

	public void setDepth(int value) {
		depth = value;
	}

	protected void setDetailBean(String name) {
		detailBeanName = name;
	}

	public void setDetailGenerator(boolean flag) {
		detailFlag = flag;
	}
	
	protected void setDetailTitle(String name) {
		detailTitle = name;
	}

	public void setDirectory(String dir) {
		directory = dir;
	}

	public void setFileName(String name) {
		fileName = name;
	}

	public void setFolder(String name) {
		folder = name;
	}

	public void setIgnoreBean(boolean flag) {
		ignoreBean = flag;
	}

	public void setIgnorePath(boolean flag) {
		ignorePath = flag;
	}

	public void setIncludeContent(boolean flag) {
		ctinclude = flag;
	}

	public void setJSPPath(String name) {
		whereJSP = name;
	}

	public void setLookupContent(String type) {
		lookupContentType = type;
	}

	public void setLowerFolder(boolean flag) {
		lowerFlag = flag;
	}

	protected void setMasterBean(String name) {
		masterBeanName = name;
	}

	protected void setMasterTitle(String name) {
		masterTitle = name;
	}

	public void setPackage(String name) {
		packing = name;
	}

	public void setProgramName(String name) {
		progName = name;
	}

	public void setServerVersion(String value){
		serverVersion = value;
	}
	
	protected void setSubBean(String beanName) {
		subBeanName = beanName;
	}

	protected void setSubTitle(String name) {
		subTitle = name;
	}

	public void setTag(boolean flag) {
		tagflag = flag;
	}

	public void setTagLib(String name) {
		taglib = name;
	}

	public void setValidateAccount(boolean flag){
		generateValidateAccount = flag;
	}

	public void setXmlControler(boolean flag){
		xmlControler = flag;
	}
	
	// Splits a comma-separated string, keyed by field position; empty fields get no entry.
	private Hashtable tokenString(String source) {

		if (source == null)
			return null;

		Hashtable result = new Hashtable();

		StringTokenizer token = new StringTokenizer(source, ",", true);

		int index = 0;

		while (token.hasMoreElements()) {
			String item = token.nextToken();
			if (item.equals(",")) {
				index++;
			} else {
				result.put("" + index, item);
			}
		}

		return result;

	}
}
