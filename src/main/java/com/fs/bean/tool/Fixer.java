/*
 * Batch text rewriter run from the command line. main copies -f or -d into the bean, and execute()
 * uses the file name when it is non-blank and the directory otherwise. execute(String) hands a
 * plain file, or each entry of a directory, to execute(File), which reads the whole file, rewrites
 * it in memory and writes it back only if some line changed.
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

public class Fixer extends VersionAdapter implements Serializable {
	
	/**
	 * Every kept line is written back with the platform separator whatever its original ending,
	 * including after the last line.
	 */
	private static String LF = System.getProperty("line.separator");
	
	private String fileName = null;
	private String directory = null;
	
	public void execute() throws Exception {
		if (getFileName() != null && getFileName().trim().length() > 0)
			execute(getFileName()); 
		else
			execute(getDirectory());
	}
	
	// drops lines calling getServletContext() and rewrites "ctx." to "application."
	protected void execute(File file) 
		throws Exception {
		System.out.println("starting convert : " + file);
		if (file == null || (file.exists() == false || file.isFile() == false)) return;

		System.out.println("\treading : " + file);
		boolean found = false;
		StringBuffer buf = new StringBuffer();
		FileInputStream fin = new FileInputStream(file);
		// ISO-8859-1 maps each byte to one char and back, so non-ASCII bytes come through
		// unchanged.
		BufferedReader br = new BufferedReader(new InputStreamReader(fin, "ISO-8859-1"));
		String line = null;
		while((line=br.readLine())!=null) {
			// A matching line is left out of buf entirely; because the test is > 0, a match at
			// column 0 is not treated and the line is kept.
			if (line.indexOf("getServletContext()") > 0) {
				found = true;
				continue;
			}
			int idx = line.indexOf("ctx.");
			// Only the first ctx. is replaced, and idx+4 skips its four characters; e.g. "  x =
			// ctx.get(a);" becomes "  x = application.get(a);".
			if (idx > 0) {
				found = true;
				String prefix = line.substring(0,idx);
				String suffix = line.substring(idx+4);
				line = prefix + "application." + suffix;
			}
			buf.append(line);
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
	public void execute(String filename) 
		throws Exception {
		if (filename == null || filename.trim().equals("")) return;
		File file = new File(filename);
		if (file.exists()) {
			if (file.isFile()) {
				execute(file);
			} else if (file.isDirectory()) {
				// Subdirectories reach execute(File), which returns on them, so only the
				// directory's own files are processed.
				File[] fs = file.listFiles();
				for (int i=0;i<fs.length;i++) 
					execute(fs[i]);
			}
		}
	}
	public String fetchVersion() {
		return super.fetchVersion() + Fixer.class + "=$Revision: 1.0 $\n";
	}
	public String getDirectory() {
		return directory;
	}
	public String getFileName() {
		return fileName;
	}
	public static void main(String[] args) {
		if (args.length > 0) {
			try {
				Fixer fixer = new Fixer();
				int isz = args.length;
				for (int i=0;i<isz;i++) {
					String para = args[i];
					// A later -f or -d overrides an earlier one, and a flag with nothing after it
					// is ignored.
					if (para.equalsIgnoreCase("-f")) {
						if (args.length > i+1)
							fixer.setFileName(args[i+1]);
					} else if (para.equalsIgnoreCase("-d")) {
						if (args.length > i+1)
							fixer.setDirectory(args[i+1]);
					}
				}
				fixer.execute();
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		} else {
			System.out.println("USAGE : " + Fixer.class + " -d directory or -f file-name");
		}
	}
	public void setDirectory(String directory) {
		this.directory = directory;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
