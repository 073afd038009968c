/*
 * Tests the Zip, Unzip and FreewillImage command-line tools on files created in a temporary
 * folder. Zip and Unzip run both in child JVMs, where relative names and the working folder act as
 * on a command line, and in process through main or the static zip and unzip methods. extracted
 * turns an output folder into one sorted "name:content" string for comparison. The image test
 * converts a JPEG to the .fsg form and back, one file at a time and for a whole folder, and checks
 * that a missing input writes nothing.
 */
package com.fs.dev.tool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.lingala.zip4j.exception.ZipException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ZipImageTest {

	@TempDir
	Path dir;

	/**
	 * Parent folders are created so nested names such as "src/sub/three.txt" work.
	 */
	private File write(String name, String text) throws Exception {
		File file = dir.resolve(name).toFile();
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
		return file;
	}

	// extracted file name -> content
	private static String extracted(Path out) throws Exception {
		// Sorted by full path and joined with spaces, e.g. "a.txt:alpha b.txt:beta"; only file
		// names are kept, so files from subfolders appear flat.
		try (Stream<Path> files = Files.walk(out)) {
			return files.filter(Files::isRegularFile).sorted().map(p -> {
				try {
					return p.getFileName() + ":" + Files.readString(p).trim();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}).collect(Collectors.joining(" "));
		}
	}

	@Test
	public void zipFilesAndUnzip() throws Exception {
		write("a.txt", "alpha");
		write("b.txt", "beta");
		// as the README runs it: bare names, from the folder that holds them, in its own JVM
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"com.fs.dev.tool.Zip", "out.zip", "a.txt", "b.txt").directory(dir.toFile()).inheritIO().start();
		// The child JVM runs in dir, so the bare names resolve there and it must exit with 0.
		assertEquals(0, p.waitFor());
		Unzip.main(new String[] { dir.resolve("out.zip").toString(), dir.resolve("x").toString() });
		assertEquals("a.txt:alpha b.txt:beta", extracted(dir.resolve("x")));
		// -f names the zip among the files, and Unzip without an output folder extracts into the current one
		Zip.main(new String[] { "-f", dir.resolve("f.zip").toString(), write("c.txt", "gamma").getPath(), "-r", "false" });
		// The child runs in y, so "../f.zip" resolves to dir/f.zip and the files land in y.
		Files.createDirectories(dir.resolve("y"));
		p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"com.fs.dev.tool.Unzip", "../f.zip").directory(dir.resolve("y").toFile()).inheritIO().start();
		assertEquals(0, p.waitFor());
		assertEquals("c.txt:gamma", extracted(dir.resolve("y")));
	}

	@Test
	public void zipDirectoryWithFiltersAndPassword() throws Exception {
		write("src/one.txt", "one");
		write("src/two.log", "two");
		write("src/sub/three.txt", "three");
		String src = dir.resolve("src").toString(), zip = dir.resolve("dir.zip").toString();
		// -x ".log" leaves out two.log, while the nested three.txt is kept; the password is needed
		// again to extract.
		Zip.main(new String[] { "-f", zip, "-dir", src, "-x", ".log", "-pwd", "secret" });
		Unzip.main(new String[] { zip, dir.resolve("x").toString(), "secret" });
		assertEquals("one.txt:one three.txt:three", extracted(dir.resolve("x")));
		// Only two.log comes back and no password is given, so this run must replace the earlier
		// archive's contents.
		Zip.main(new String[] { "-f", zip, "-dir", src, "-a", "three", "-x", ".txt", "-r", "false", "-fp", "false" });
		Unzip.main(new String[] { zip, dir.resolve("y").toString() });
		assertEquals("two.log:two", extracted(dir.resolve("y")));
	}

	@Test
	public void unzipErrors() throws Exception {
		String zip = dir.resolve("p.zip").toString();
		// Creates a password-protected archive of one file.
		Zip.zip(zip, new String[] { write("a.txt", "alpha").getPath() }, true, "secret");
		String out = dir.resolve("x").toString();
		// A missing or wrong password must surface as a zip4j ZipException with these messages.
		assertEquals("Password not specified", assertThrows(ZipException.class, () -> Unzip.unzip(zip, out, null)).getMessage());
		assertTrue(assertThrows(ZipException.class, () -> Unzip.unzip(zip, out, "wrong")).getMessage().contains("Wrong Password"));
		// A folder that does not exist must yield no archive file at all.
		Zip.main(new String[] { "-f", zip + "2", "-dir", dir.resolve("none").toString() });
		assertFalse(new File(zip + "2").exists());
	}

	@Test
	public void freewillImageRoundTrip() throws Exception {
		File in = dir.resolve("in").toFile(), out = dir.resolve("out").toFile();
		in.mkdirs();
		out.mkdirs();
		File jpg = new File(in, "p.jpg"), fsg = dir.resolve("p.fsg").toFile(), back = dir.resolve("back.jpg").toFile();
		// A blank 40x30 RGB image; its size is what the round trip must keep.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
		FreewillImage.main(new String[] { "-f", jpg.getPath(), "-s", fsg.getPath() });
		byte[] b = Files.readAllBytes(fsg.toPath());
		// The .fsg file must begin with four 0xFF bytes and hold 0xFF 0xD8 four bytes before its
		// end.
		byte[] ff = { -1, -1, -1, -1 };
		assertArrayEquals(ff, Arrays.copyOf(b, 4));
		assertArrayEquals(new byte[] { -1, (byte) 0xD8 }, Arrays.copyOfRange(b, b.length - 4, b.length - 2));
		FreewillImage.main(new String[] { "-f", fsg.getPath(), "-s", back.getPath(), "-q", "0.9" });
		BufferedImage image = ImageIO.read(back);
		assertEquals(40, image.getWidth());
		assertEquals(30, image.getHeight());
		// Folder mode gets one .fsg file and one file without extension beside p.jpg, and must
		// write p.fsg, r.fsg and q.jpg into out.
		Files.copy(fsg.toPath(), new File(in, "q.fsg").toPath());
		Files.copy(jpg.toPath(), new File(in, "r").toPath());
		FreewillImage.main(new String[] { "-d", in.getPath(), "-o", out.getPath() });
		assertArrayEquals(ff, Arrays.copyOf(Files.readAllBytes(new File(out, "p.fsg").toPath()), 4));
		assertArrayEquals(ff, Arrays.copyOf(Files.readAllBytes(new File(out, "r.fsg").toPath()), 4));
		assertEquals(30, ImageIO.read(new File(out, "q.jpg")).getHeight());
		// A missing input must make main return without writing an output file or throwing.
		FreewillImage.main(new String[] { "-f", dir.resolve("missing.jpg").toString(), "-s", dir.resolve("m.fsg").toString() });
		assertFalse(dir.resolve("m.fsg").toFile().exists());
	}
}
