/*
 * Produces HTML for a random image or YouTube embed chosen from the lines of GlobalContext's
 * images and videos text areas, adding to imageCount or videoCount for each element built.
 * maybeGetRandomImageOrVideo decides whether to emit anything, and getRandomImageOrVideo picks the
 * media type from which areas have text. The other methods pick one line and format it behind the
 * tabs prefix.
 */
package belmevia.util;

import belmevia.GlobalContext;

import java.security.SecureRandom;

public class ImageAndVideoUtil {

	private static final SecureRandom sr = new SecureRandom();
	

	public static String maybeGetRandomImageOrVideo(String tabs, String alt) {

		String html = "";

		// An element comes three times in four: half the time on the first flip, and half of the
		// rest on the second; otherwise the result is empty.
		if (sr.nextBoolean()) {
			html = getRandomImageOrVideo(tabs, alt);
		} else {
			if (sr.nextBoolean()) {
				html = getRandomImageOrVideo(tabs, alt);
			}
		}

		return html;

	}

	public static String getRandomImageOrVideo(String tabs, String alt) {

		String imageContent = GlobalContext.imagesTextArea.getText().trim();
		String videoContent = GlobalContext.videosTextArea.getText().trim();

		String html = "";

		if (!imageContent.isEmpty() && !videoContent.isEmpty()) {
			// Values 0 to 89 pick an image, so with both lists filled images come 90% of the time
			// and videos 10%.
			int idx = sr.nextInt(100);
			if (idx < 90) {
				html = getRandomImage(tabs, alt);
			} else {
				html = getRandomVideo(tabs);
			}
		} else if (!imageContent.isEmpty()) {
			html = getRandomImage(tabs, alt);
		} else if (!videoContent.isEmpty()) {
			html = getRandomVideo(tabs);
		}

		return html;

	}

	public static String getRandomImage(String tabs, String text) {

		String html = "";

		String imageContent = GlobalContext.imagesTextArea.getText()
				.trim();
		// Each line is one URL, and trim drops a carriage return left by CRLF input. An empty area
		// splits into one empty line and so gives an empty src.
		String[] lines = imageContent.split("\n");
		String line = lines[sr.nextInt(lines.length)].trim();

		LogUtil.info("img: " + line);

		String alt = "";
		if (text != null && !text.trim().isEmpty()) {
			// Quotes are stripped so the text cannot close the attribute early; null or blank text
			// omits alt entirely.
			alt = " alt=\"" + text.replaceAll("\"", "") + "\"";
		}

		html = tabs + "<div class=\"imageDiv\"><img width=\"560\" src=\"" + line
				+ "\"" + alt + " ></div>\n";

		GlobalContext.imageCount++;

		return html;

	}

	public static String getRandomVideo(String tabs) {

		String html = "";

		String videoContent = GlobalContext.videosTextArea.getText()
				.trim();
		String[] lines = videoContent.split("\n");
		String line = lines[sr.nextInt(lines.length)].trim();

		// Attempt to normalize between different YouTube formats:
		// https://youtu.be/LqZNVUZXRwc
		// https://www.youtube.com/watch?v=LqZNVUZXRwc
		// https://www.youtube.com/embed/LqZNVUZXRwc

		line = line.replaceAll("https:\\/\\/youtu\\.be\\/", "");
		line = line.replaceAll(
				"https:\\/\\/www\\.youtube\\.com\\/watch\\?v=", "");
		line = line.replaceAll(
				"https:\\/\\/www\\.youtube\\.com\\/embed\\/", "");

		html = tabs
				+ "<iframe width=\"560\" height=\"315\" src=\"https://www.youtube.com/embed/"
				+ line
				+ "\" frameborder=\"0\" allow=\"encrypted-media\" allowfullscreen></iframe>\n\n";

		GlobalContext.videoCount++;

		return html;

	}

	public static String getRandomSmallImage(String tabs, String text) {

		String html = "";

		String imageContent = GlobalContext.imagesTextArea.getText().trim();
		String[] lines = imageContent.split("\n");
		String line = lines[sr.nextInt(lines.length)].trim();

		LogUtil.info("img: " + line);

		String alt = "";
		if (text != null && !text.trim().isEmpty()) {
			alt = " alt=\"" + text.replaceAll("\"", "") + "\"";
		}

		// A 72-pixel thumbnail without the wrapping div, counted in imageCount like full images.
		html = tabs + "<img class=\"thumblike\" width=\"72\" src=\"" + line + "\"" + alt + " >\n";

		GlobalContext.imageCount++;

		return html;

	}

}
