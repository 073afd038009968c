/*
 * Command-line tool that rewrites text files line by line, replacing each line whose trimmed text
 * equals fromContent with toContent. main fills the settings from paired flags, and execute then
 * uses the file name when it is non-blank and the directory otherwise. execute(String) expands a
 * directory into its direct children, and execute(File) performs the rewrite for one file.
 */
package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;

public class MainFixer extends VersionAdapter
        implements Serializable {
    private static String LF = System.getProperty("line.separator");
    private String fileName = null;
    private String directory = null;
    /**
     * Default search and replacement lines, used when -fc or -tc is not given.
     */
    private String fromContent = "<SCRIPT LANGUAGE=\"JavaScript\" src=\"../js/xmlCache.js\"></SCRIPT>";
    private String toContent = "<%=PageUtility.createMainScript(fsAccessor)%>";

    public void execute() throws Exception {
        // A blank file name counts as absent; if neither a file name nor a directory is set,
        // execute(String) receives null and does nothing.
        if ((getFileName() != null) && (getFileName().trim().length() > 0))
            execute(getFileName());
        else
            execute(getDirectory());
    }

    // replaces every line equal to the from-content with the to-content
    protected void execute(File file) throws Exception {
        System.out.println("starting convert : " + file);

        // The whole file is read into memory before anything is written, since the same file is
        // reopened for output. It is rewritten only when at least one line matched, so files with
        // no match are left untouched.
        if ((file != null) && file.exists() && file.isFile()) {
            System.out.println("\treading : " + file);

            boolean founded;
            boolean found = false;
            String line;
            StringBuffer buf = new StringBuffer();
            FileInputStream fin = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fin, "ISO-8859-1"));

            while ((line = br.readLine()) != null) {
                // Matching uses the trimmed line, but the whole line is replaced, so its
                // indentation is lost; for example, "    <tag/>" with fromContent "<tag/>" becomes
                // toContent with no leading spaces.
                founded = line.trim().equals(getFromContent());

                if (founded) {
                    found = true;
                    line = getToContent();
                }

                buf.append(line);
                // Every line, the last one included, ends with the platform line separator in the
                // output.
                buf.append(LF);
            }

            br.close();

            if (found) {
                System.out.println("\twriting : " + file);

                OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1");
                fout.write(buf.toString());
                fout.close();
            }
        }
    }

    public void execute(String filename) throws Exception {
        if ((filename != null) && !filename.trim().equals("")) {
            File file = new File(filename);

            if (file.exists()) {
                if (file.isFile())
                    execute(file);
                else if (file.isDirectory()) {
                    // Only direct children are handled: execute(File) skips anything that is not a
                    // file, so subdirectories are not entered.
                    File[] fs = file.listFiles();

                    for (int i = 0; i < fs.length; i++) {
                        execute(fs[i]);
                    }
                }
            }
        }
    }

    @Override
    public String fetchVersion() {
        return super.fetchVersion() + Fixer.class + "=$Revision: 1.0 $\n";
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFromContent() {
        return this.fromContent;
    }

    public String getToContent() {
        return this.toContent;
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            try {
                MainFixer fixer = new MainFixer();
                int isz = args.length;

                // Each flag takes the next argument as its value. A flag with nothing after it is
                // ignored, and a repeated flag keeps its last value. Values are scanned as well,
                // so a value spelled like a flag is also read as one.
                for (int i = 0; i < isz; i++) {
                    String para = args[i];

                    if (para.equalsIgnoreCase("-f")) {
                        if (args.length > (i + 1))
                            fixer.setFileName(args[i + 1]);
                    } else if (para.equalsIgnoreCase("-d")) {
                        if (args.length > (i + 1))
                            fixer.setDirectory(args[i + 1]);
                    } else if (para.equalsIgnoreCase("-fc")) {
                        if (args.length > (i + 1))
                            fixer.setFromContent(args[i + 1]);
                    } else if (para.equalsIgnoreCase("-tc")) {
                        if (args.length > (i + 1))
                            fixer.setToContent(args[i + 1]);
                    }
                }

                fixer.execute();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            System.out.println("USAGE : " + MainFixer.class +
                " -d directory or -f file-name -fc from-content -tc to-content");
        }
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFromContent(String content) {
        this.fromContent = content;
    }

    public void setToContent(String content) {
        this.toContent = content;
    }
}
