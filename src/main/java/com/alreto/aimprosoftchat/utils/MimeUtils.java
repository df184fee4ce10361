/*
 * Keeps one static table from extension to MIME type, filled once when the class loads. Each
 * extension-based check first resolves the extension through guessMimeTypeFromExtension, which
 * lowercases it, and then tests the resulting type's prefix or exact value. A null extension and
 * an unknown one both resolve to null, and every check returns false for null.
 */
package com.alreto.aimprosoftchat.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The file types the chat can send and show, by extension. An extension missing here has no MIME
 * type, so such a file cannot be shared.
 */
public class MimeUtils {

    /**
     * Keys are lower-case extensions without the dot. The map is written only by the static block
     * below and only read after that.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        // All of these resolve to text/plain, so isTextFileByExtension is true for, for example,
        // "gradle" or "LOG".
        add("text/plain", "txt", "log", "ini", "conf", "cfg", "properties", "gradle", "md");
        add("text/csv", "csv");
        add("text/html", "html", "htm");
        add("text/css", "css");
        // xml resolves to text/xml, so it counts as text through the text/ prefix, not through the
        // application/xml case.
        add("text/xml", "xml");
        // json and js get application types, which isTextFileByMime lists explicitly so that they
        // still count as text.
        add("application/json", "json");
        add("application/javascript", "js");
        add("text/x-java", "java");
        add("text/x-kotlin", "kt");
        add("text/x-c", "c", "h");
        add("text/x-c++", "cpp", "hpp");
        add("text/x-python", "py");
        add("text/x-sh", "sh");
        add("text/x-sql", "sql");
        add("text/x-yaml", "yml", "yaml");
        add("image/jpeg", "jpg", "jpeg");
        add("image/png", "png");
        add("image/gif", "gif");
        add("image/bmp", "bmp");
        add("image/webp", "webp");
        add("audio/mpeg", "mp3");
        add("audio/wav", "wav");
        add("audio/ogg", "ogg");
        add("audio/mp4", "m4a");
        add("audio/aac", "aac");
        add("audio/flac", "flac");
        add("audio/amr", "amr");
        add("video/mp4", "mp4");
        add("video/3gpp", "3gp");
        add("video/webm", "webm");
        add("video/x-matroska", "mkv");
        add("video/quicktime", "mov");
        add("application/pdf", "pdf");
        add("application/msword", "doc");
        add("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");
        add("application/vnd.ms-excel", "xls");
        add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx");
        add("application/vnd.ms-powerpoint", "ppt");
        add("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx");
        add("application/rtf", "rtf");
        add("application/zip", "zip");
        add("application/x-rar-compressed", "rar");
        add("application/x-7z-compressed", "7z");
        add("application/gzip", "gz");
        add("application/x-tar", "tar");
        add("application/vnd.android.package-archive", "apk");
    }

    /**
     * Maps each given extension to the one MIME type. If an extension were listed again in a later
     * call, put would overwrite it and the later type would win.
     */
    private static void add(String mimeType, String... extensions) {
        for (String extension : extensions) {
            MIME_TYPES.put(extension, mimeType);
        }
    }

    private MimeUtils() {
    }

    /**
     * Lower-case extensions without the dot, e.g. "pdf".
     */
    public static Collection<String> getSupportedExtensions() {
        // The view cannot be changed by callers, but it follows the table. It is in HashMap order,
        // with no sorting.
        return Collections.unmodifiableSet(MIME_TYPES.keySet());
    }

    /**
     * @param extension without the dot, any case, e.g. "JPG"
     * @return the MIME type, or null for a null or unknown extension
     */
    public static String guessMimeTypeFromExtension(String extension) {
        // Locale.ROOT keeps the lowercasing independent of the device language. For example, "JPG"
        // becomes "jpg" and resolves to image/jpeg.
        return extension == null ? null : MIME_TYPES.get(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean isTextFileByExtension(String extension) {
        // An unknown extension yields null, which the next check turns into false.
        return isTextFileByMime(guessMimeTypeFromExtension(extension));
    }

    /**
     * text/* and the JSON, JavaScript and XML application types are text.
     */
    public static boolean isTextFileByMime(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        // Lowercasing lets a type from another source, such as "Text/Plain", still match the
        // prefix and exact checks.
        String type = mimeType.toLowerCase(Locale.ROOT);
        return type.startsWith("text/") || type.equals("application/json")
                || type.equals("application/javascript") || type.equals("application/xml");
    }

    public static boolean isAudioFileByExtension(String extension) {
        String mimeType = guessMimeTypeFromExtension(extension);
        // For example, "M4A" resolves to audio/mp4 and gives true, while "mp4" resolves to
        // video/mp4 and gives false here.
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean isVideoFileByExtension(String extension) {
        String mimeType = guessMimeTypeFromExtension(extension);
        // For example, "mkv" resolves to video/x-matroska and "3gp" to video/3gpp, and both give
        // true.
        return mimeType != null && mimeType.startsWith("video/");
    }
}
