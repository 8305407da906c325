/*
 * Writes, appends and reads whole text files through FileWriter and Files, each call opening and
 * closing its own handle; null arguments make the two writers return without doing anything.
 */
package belmevia.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtil {

	/**
	 * Replaces the file's content; failures are printed, then rethrown, and the empty catch around
	 * close also absorbs the null writer left when opening fails.
	 */
	public static void saveTextFile(File file, String content) throws IOException {
		if (file == null || content == null) return;
        FileWriter fw = null;
        try {
        	fw = new FileWriter(file);
            fw.write(content);
            fw.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
        	try {
        		fw.close();
            } catch (Exception e) {
            }
        }
    }

	/**
	 * Unlike saveTextFile, failures here are only printed, never rethrown.
	 */
	public static void appendTextFile(File file, String content) {
		if (file == null || content == null) return;
	    FileWriter fw = null;
        try {
        	fw = new FileWriter(file, true);
            fw.write(content);
            fw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        	try {
        		fw.close();
            } catch (Exception e) {
            }
        }
    }	
	
	/**
	 * Returns null on any failure, including a null file, and decodes bytes with the platform
	 * default charset.
	 */
	public static String readTextFile(File file) {
		String content = null;
        try {
        	content = new String ( Files.readAllBytes( Paths.get(file.getAbsolutePath()) ) );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
	}
}
