package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Reads the code blocks between "code begin;" and "code end;" lines of a file.
 */
public class BeanReader extends VersionAdapter implements Serializable {

    /**
     * Added after each buffered block line, so stored blocks use the platform separator.
     */
    private static String LF = System.getProperty("line.separator");

    private String fileName = null;
    /**
     * Result of the last execute, whose values are StringBuffers; null until the first run with a
     * non-blank file name.
     */
    private Hashtable pidhat = null;


    public BeanReader() {

    }


    public BeanReader(String fileName) {
        setFileName(fileName);
    }


    public Hashtable execute() throws Exception {
        return execute(getFileName());
    }


    /**
     * A blank or null name returns the previous table unchanged; otherwise the table is replaced,
     * and a missing file gives an empty one.
     */
    public Hashtable execute(String filename) throws Exception {
        if (filename == null || filename.trim().equals("")) {
            return pidhat;
        }
        pidhat = new Hashtable();
        File file = new File(filename);
        if (file.exists()) {
            // Counter for blocks without an explicit id: the first gets "10", the next "20".
            int sid = 10;
            boolean fflag = false;
            StringBuffer buf = null;
            String pid = null;
            FileInputStream fin = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fin));
            String line = br.readLine();
            while (line != null) {
                // Only a "$" after the first column counts; with a single "$", i equals l and the
                // empty substring never matches.
                if (line.indexOf("$") > 0) {
                    try {
                        int i = line.indexOf("$");
                        int l = line.lastIndexOf("$");
                        String revision = line.substring(i, l);
                        if (revision.equalsIgnoreCase("$revision")) {
                            int j = line.lastIndexOf("$");
                            String version = line.substring(i, j + 1);
                            // For "  * $Revision$", i=4 and l=13, so revision is "$Revision" and
                            // the stored value is "$Revision$".
                            pidhat.put("revision", new StringBuffer(version));
                        }
                    } catch (Exception e) {
                    }
                }
                // Checked before the begin marker, so fflag is already false at the append step
                // and the end line is not buffered. Hashtable rejects null keys and values, so an
                // end marker with no earlier begin throws and stops execute.
                if (line.trim().endsWith("code end;") || line.trim().endsWith("code end;*/")) {
                    fflag = false;
                    pidhat.put(pid, buf);
                }
                if (line.trim().endsWith("code begin;") || line.trim().endsWith("code begin;*/")) {
                    fflag = true;
                    buf = new StringBuffer();
                    // For "// (main) code begin;" the id is "main"; a parenthesis in the first
                    // column is not accepted, and a later block with the same id replaces an
                    // earlier one.
                    int i = line.indexOf("(");
                    int j = line.indexOf(")");
                    if (i > 0 && j > 0) {
                        pid = line.substring(i + 1, j);
                    } else {
                        pid = sid + "";
                        sid = sid + 10;
                    }
                    // Clearing line keeps the begin line itself out of the block.
                    line = null;
                }
                if (fflag && line != null) {
                    buf.append(line + LF);
                }
                line = br.readLine();
            }
            br.close();
        }
        return pidhat;
    }


    public String fetchVersion() {
        return super.fetchVersion() + BeanReader.class + "=$Revision: 1.2 $\n";
    }


    public Hashtable getContents() {
        return this.pidhat;
    }


    public String getFileName() {
        return this.fileName;
    }


    /**
     * Prints each stored key and block in the Hashtable's own iteration order.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            String file = args[0];
            try {
                BeanReader reader = new BeanReader(file);
                Hashtable hat = reader.execute();
                Enumeration els = hat.keys();
                while (els.hasMoreElements()) {
                    String key = (String) els.nextElement();
                    Object value = hat.get(key);
                    System.out.println(key + "=" + value);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            System.out.println("USAGE : " + BeanReader.class + " file-name");
        }
    }


    /**
     * Same as execute, but returns null instead of throwing; read(String) below does the same for
     * a given name.
     */
    public Hashtable read() {
        try {
            return execute(getFileName());
        } catch (Exception e) {
            return null;
        }
    }


    public Hashtable read(String filename) {
        try {
            return execute(filename);
        } catch (Exception e) {
            return null;
        }
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
