/*
 * Converts images between common formats and an "fsg" format, which is a JPEG whose first four
 * bytes are replaced by 0xFF and appended to the end of the file. loadImage reads either kind into
 * the shared loadedImage field, and saveImageAs writes that field out. The format written is
 * chosen by the target file's extension: fsg for the masked form, JPEG for anything else.
 * loadImage must therefore run before any save. main drives this for one file with -f/-s, or for a
 * whole directory with -d/-o, where each file is flipped between fsg and JPEG.
 */
package com.fs.dev.tool;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FreewillImage 
{

	/**
	 * Set only by loadImage and read by every save method. It is reset to null at the start of
	 * each load, so a failed load makes the following save write nothing.
	 */
	private Image loadedImage;
	/**
	 * JPEG quality passed to the encoder for both fsg and plain JPEG output. The default is 0.5,
	 * and -q or setQuality replace it without any range check.
	 */
	private float quality = 0.5f;
	/**
	 * Compared case-insensitively with the text after a file name's last dot, so both "FSG" and
	 * "fsg" select the masked format.
	 */
	private String fileExtension = "fsg";

	/**
	 * Builds an Image from encoded bytes and blocks until it is fully decoded, so width and height
	 * are known afterwards. It returns null for null input or if the wait throws.
	 */
	public Image createImage(byte[] images)
	{
		if (images==null) return null;
		try
		{
			Image image = Toolkit.getDefaultToolkit().createImage(images);
			// MediaTracker needs a Component, and the Panel serves only that purpose.
			MediaTracker tracker = new MediaTracker(new Panel());
			tracker.addImage(image, 0);
			tracker.waitForAll();
			return image;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the whole stream in 8192-byte chunks and then undoes the fsg masking if present. For
	 * example, a saved file FF FF FF FF x4 x5 h0 h1 h2 h3 of 10 bytes becomes h0 h1 h2 h3 x4 x5.
	 * Input without the four-0xFF prefix comes back as an unchanged copy. The data must be at
	 * least four bytes long or the prefix check throws.
	 */
	public byte[] decodeStream(InputStream input) throws Exception
	{
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] buff = new byte[8192];
		int i= 0;
		while ((i=input.read(buff, 0, buff.length))!=-1) bout.write(buff,0,i);
		bout.close();
		byte[] b = bout.toByteArray();
		i = 0;
		// A masked stream keeps its original first four bytes at the end
		if (b[0]==(byte)0xFF&&b[1]==(byte)0xFF&&b[2]==(byte)0xFF&&b[3]==(byte)0xFF)
		{
			b[3]=b[b.length-1];
			b[2]=b[b.length-2];
			b[1]=b[b.length-3];
			b[0]=b[b.length-4];
			i = 4;
		}
		byte[] results = new byte[b.length-i];
		System.arraycopy(b, 0, results, 0, (b.length-i));
		return results;
	}
	
	public String getExtension()
	{
		return fileExtension;
	}

	public Image getImage(){return loadedImage;}
	
	/**
	 * Encodes the image to JPEG in memory at the current quality so saveImageAsFsg can mask its
	 * bytes. It returns null for a null image or one whose size is not yet known (width or height
	 * of zero or less).
	 */
	private ByteArrayOutputStream getImageStream(Image image) throws Exception
	{
		if (image==null) return null;
		ByteArrayOutputStream output = null;
		try
		{
			int w = image.getWidth(null);
			int h = image.getHeight(null);
			if (w<=0 || h<=0) return null;
			BufferedImage bimg = null;
			// TYPE_INT_RGB has no alpha channel, so transparent areas are flattened when drawn
			// into it.
			bimg = new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
			bimg.createGraphics().drawImage(image,0,0,null);
			output = new ByteArrayOutputStream();
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(output);
			JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bimg);
			param.setQuality(quality,false);
			encoder.setJPEGEncodeParam(param);
			encoder.encode(bimg);
			output.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return output;
	}

	public float getQuality(){return quality;}

	/**
	 * The extension is the text after the last dot, or the whole path when there is no dot, since
	 * lastIndexOf then gives -1. fsg files are unmasked through decodeStream and createImage, and
	 * any other file is loaded by Toolkit and waited on until complete.
	 */
	public Image loadImage(String imagefile)
	{
		loadedImage = null;
		if (imagefile==null) return loadedImage;
		try
		{
			System.out.println("loading image "+imagefile);
			int idx = imagefile.lastIndexOf(".");
			String extension = imagefile.substring(idx+1);
			if (extension.equalsIgnoreCase(getExtension()))
			{
				FileInputStream fis = new FileInputStream(imagefile);
				loadedImage = createImage(decodeStream(fis));
			}
			else
			{
				loadedImage = Toolkit.getDefaultToolkit().getImage(imagefile);
				MediaTracker tracker = new MediaTracker(new Panel());
				tracker.addImage(loadedImage, 0);
				tracker.waitForAll();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return loadedImage;
	}

	public static void main(String[] args)
	{
		try
		{
			String imagefile = null;
			String asfile = null;
			String indir = null;
			String outdir = null;
			if (args.length>0)
			{
				FreewillImage img = new FreewillImage();
				int isz = args.length;
				String para ="";
				// Each flag takes the next argument as its value, and a later repeat of a flag
				// wins. A -q value that is not a number throws NumberFormatException, which the
				// outer catch prints, ending the run.
				for (int i=0;i<isz;i++)
				{
					para = args[i]; 
					if (para.equalsIgnoreCase("-f"))
					{
						if (args.length>(i+1))
						{
							imagefile = args[(i+1)];
						}
					}

					// Save As
					if (para.equalsIgnoreCase("-s"))
					{
						if (args.length>(i+1))
						{
							asfile = args[(i+1)];
						}
					}

					if (para.equalsIgnoreCase("-d"))
					{
						if (args.length>(i+1))
						{
							indir = args[(i+1)];
						}
					}
					
					if (para.equalsIgnoreCase("-o"))
					{
						if (args.length>(i+1))
						{
							outdir = args[(i+1)];
						}
					}
					
					// set quality
					if (para.equalsIgnoreCase("-q"))
					{
						if (args.length>(i+1)) img.setQuality(Float.parseFloat(args[(i+1)]));
					}

					if (para.equalsIgnoreCase("-e")){int length = args.length;}
					
					// -? or -h prints usage and exits before any image is processed, even when
					// other flags came earlier.
					if (para.equals("-?")||para.equals("-h")) 
					{
						System.out.println("USAGE "+FreewillImage.class+" -f image-file -s save as file -q quality -d input-directory -o output-directory");
						System.exit(0);
					}
				}
				System.out.println("usage image quality "+img.getQuality());
				
				// -f takes precedence, and -d is only used when no single file was named.
				if (imagefile!=null)
				{
					img.loadImage(imagefile);
					img.saveImageAs(asfile);
				}
				else if (indir!=null&&indir.trim().length()>0)
				{
					// With no output directory, the input directory is the default and the user is
					// asked once. A blank reply keeps the input directory, while a non-blank reply
					// must name an existing path or the program exits.
					if (outdir==null||outdir.trim().length()<=0)
					{
						outdir = indir;
						BufferedReader rd = new BufferedReader(new InputStreamReader(System.in));
						System.out.println("Warning, you do not specified output directory !!!");
						System.out.println("All files in "+outdir+" will be replace with the newer one");
						System.out.println("or you may defined it now.");
						System.out.print("Enter output directory : ");
						String readin = rd.readLine();
						if (!readin.trim().equals(""))
						{
							outdir = readin;
							File ofile = new File(outdir);
							if (!ofile.exists())
							{
								System.out.println("Output directory is not existing !!!");
								System.exit(0);
							}
						}
					}
					System.out.println("Convert files will be deliver to "+outdir);
					File file = new File(indir);
					if (file.exists())
					{
						File[] fi = file.listFiles();
						// Each readable regular file is loaded and saved under the output
						// directory with its extension flipped.
						for (int i=0;i<fi.length;i++)
						{
							if (fi[i].isFile()&&(fi[i].canRead()))
							{
								String fname = fi[i].getName();
								String fpath = fi[i].getAbsolutePath();
								img.loadImage(fpath);
								// The base name is cut at the last dot. With no dot, idx is set to
								// the name's length so the whole name is kept. For example,
								// "a.fsg" becomes "a.jpg", "b.png" becomes "b.fsg" and "photo"
								// becomes "photo.fsg".
								int idx = fname.lastIndexOf(".");
								String extension = fname.substring(idx+1);
								if (idx<0) idx = fname.length();
								if (extension.equalsIgnoreCase(img.getExtension()))
								{
									fname = fname.substring(0,idx)+".jpg";
									img.saveImageAs(outdir+File.separator+fname);
								}
								else
								{
									fname = fname.substring(0,idx)+"."+img.getExtension();
									img.saveImageAs(outdir+File.separator+fname);
								}
							}
						}
					}
				}
			}
			else
			{
				System.out.println("USAGE "+FreewillImage.class+" -f image-file -s save as file -q quality -d input-directory -o output-directory");
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Only the target extension decides the output. fsg gives the masked form, and any other
	 * extension, even "png", receives JPEG bytes. filename must not be null, because lastIndexOf
	 * is called on it before any check.
	 */
	public void saveImageAs(String filename) throws Exception
	{
		int idx = filename.lastIndexOf(".");
		String extension = filename.substring(idx+1);
		if (extension.equalsIgnoreCase(getExtension()))
			saveImageAsFsg(getImageStream(loadedImage),filename);
		else
			saveImageAsJpeg(loadedImage,filename);
	}

	/**
	 * Does nothing for a null stream or a blank name. For example, encoded bytes h0 h1 h2 h3 x4 x5
	 * are written as FF FF FF FF x4 x5 h0 h1 h2 h3, which decodeStream reverses.
	 */
	protected void saveImageAsFsg(ByteArrayOutputStream bout, String filename) throws Exception
	{
		if (bout==null) return;
		if (filename==null||filename.trim().equals("")) return;
		try
		{
			FileOutputStream fos = new FileOutputStream(filename);
			byte[] b = bout.toByteArray();
			// Mask the first four bytes and append the originals after the data
			byte[] header = new byte[4];
			header[0]=b[0];
			header[1]=b[1];
			header[2]=b[2];
			header[3]=b[3];
			b[0]=(byte)0xFF;
			b[1]=(byte)0xFF;
			b[2]=(byte)0xFF;
			b[3]=(byte)0xFF;
			fos.write(b);
			fos.write(header);
			fos.close();
			System.out.println("save image as "+filename);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns without writing when the image or name is missing, or when the size is not positive,
	 * which happens if the image never finished loading.
	 */
	protected void saveImageAsJpeg(Image image, String filename) throws Exception
	{
		if (image==null) return;
		if (filename==null||filename.trim().equals("")) return;
		try
		{
			int w = image.getWidth(null);
			int h = image.getHeight(null);
			System.out.println("image width "+w+" height "+h);
			if (w<=0 || h<=0) return;
			BufferedImage bimg = null;
			bimg = new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
			bimg.createGraphics().drawImage(image,0,0,null);
			FileOutputStream fout = new FileOutputStream(filename);
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(fout);
			JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bimg);
			param.setQuality(getQuality(),false);
			encoder.setJPEGEncodeParam(param);
			encoder.encode(bimg);
			fout.close();
			System.out.println("save image as "+filename);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the last loaded image as JPEG regardless of the file name's extension.
	 */
	public void saveImageAsJpeg(String filename) throws Exception
	{
		saveImageAsJpeg(loadedImage,filename);
	}
	
	public void setQuality(float quality){this.quality = quality;}

}
