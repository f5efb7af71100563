/*
 * Stands in for the file handling of the document-management REST service: mime types, full-text extraction,
 * the PDF representation, preview images and user pictures made from the stored data, and the reading of the
 * app's multipart uploads.
 */
package replacement.server;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Media {
    private Media() {
    }

    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("pdf", "application/pdf"), Map.entry("txt", "text/plain"), Map.entry("csv", "text/csv"),
            Map.entry("html", "text/html"), Map.entry("htm", "text/html"), Map.entry("xml", "text/xml"),
            Map.entry("json", "application/json"), Map.entry("md", "text/markdown"), Map.entry("png", "image/png"),
            Map.entry("jpg", "image/jpeg"), Map.entry("jpeg", "image/jpeg"), Map.entry("gif", "image/gif"),
            Map.entry("bmp", "image/bmp"), Map.entry("mp4", "video/mp4"), Map.entry("mp3", "audio/mpeg"),
            Map.entry("zip", "application/zip"),
            Map.entry("doc", "application/msword"), Map.entry("xls", "application/vnd.ms-excel"),
            Map.entry("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
            Map.entry("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
            Map.entry("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"));

    static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    static String mimeType(String filename) {
        return TYPES.getOrDefault(extension(filename), "application/octet-stream");
    }

    static boolean isText(String mime) {
        return mime.startsWith("text/") || mime.equals("application/json");
    }

    static boolean isImage(String mime) {
        return mime.equals("image/png") || mime.equals("image/jpeg") || mime.equals("image/gif") || mime.equals("image/bmp");
    }

    /** The searchable text of a version: plain text files as they are, PDFs from their uncompressed text strings. */
    static String fulltext(Store.Version v) {
        if (isText(v.mimetype)) return new String(v.data, StandardCharsets.UTF_8);
        if (v.mimetype.equals("application/pdf")) {
            StringBuilder s = new StringBuilder();
            Matcher m = Pattern.compile("\\(((?:[^()\\\\]|\\\\.)*)\\)\\s*T[jJ]").matcher(new String(v.data, StandardCharsets.ISO_8859_1));
            while (m.find()) s.append(m.group(1).replaceAll("\\\\(.)", "$1")).append('\n');
            return s.toString();
        }
        return "";
    }

    static int pages(Store.Version v) {
        if (v.mimetype.equals("application/pdf")) {
            Matcher m = Pattern.compile("/Type\\s*/Page[^s]").matcher(new String(v.data, StandardCharsets.ISO_8859_1));
            int n = 0;
            while (m.find()) n++;
            return Math.max(n, 1);
        }
        return isText(v.mimetype) ? textPages(fulltext(v)).size() : 1;
    }

    private static List<List<String>> textPages(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\r?\n", -1)) {
            do {
                lines.add(line.substring(0, Math.min(90, line.length())));
                line = line.length() > 90 ? line.substring(90) : "";
            } while (!line.isEmpty());
        }
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < lines.size(); i += 60) pages.add(lines.subList(i, Math.min(lines.size(), i + 60)));
        return pages;
    }

    /** The PDF representation: PDFs as they are, text files laid out as a PDF, null where there is none. */
    static byte[] pdf(Store.Version v) {
        if (v.mimetype.equals("application/pdf")) return v.data;
        if (!isText(v.mimetype)) return null;
        List<List<String>> pages = textPages(fulltext(v));
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder content = new StringBuilder("BT /F1 10 Tf 40 800 Td 12 TL\n");
            for (String line : pages.get(i)) {
                content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            content.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static boolean hasPreview(Store.Version v) {
        return isImage(v.mimetype) || isText(v.mimetype);
    }

    /** A PNG preview no larger than size x size: images scaled down, text files drawn as a page. Null where there is none. */
    static byte[] preview(Store.Version v, int size) {
        try {
            BufferedImage out;
            if (isImage(v.mimetype)) {
                BufferedImage src = ImageIO.read(new ByteArrayInputStream(v.data));
                if (src == null) return null;
                double k = Math.min(1.0, Math.min((double) size / src.getWidth(), (double) size / src.getHeight()));
                int w = Math.max(1, (int) (src.getWidth() * k)), h = Math.max(1, (int) (src.getHeight() * k));
                out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = out.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(src, 0, 0, w, h, null);
                g.dispose();
            } else if (isText(v.mimetype)) {
                int w = size * 595 / 842;
                out = new BufferedImage(Math.max(1, w), size, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = out.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, w, size);
                g.setColor(Color.BLACK);
                float font = Math.max(4f, size / 70f);
                g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, Math.round(font)));
                int y = Math.round(font * 2);
                for (String line : textPages(fulltext(v)).get(0)) {
                    g.drawString(line, Math.round(font * 2), y);
                    y += Math.round(font * 1.2f);
                }
                g.dispose();
            } else {
                return null;
            }
            return png(out);
        } catch (Throwable e) {
            return null;
        }
    }

    /** A user's picture: the initials on a colour taken from the user id. */
    static byte[] avatar(Store.User u) {
        BufferedImage img = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(u.id.hashCode() & 0x7F7F7F));
        g.fillRect(0, 0, 128, 128);
        try {
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
            String initials = (first(u.firstName) + first(u.lastName)).toUpperCase(Locale.ROOT);
            FontMetrics m = g.getFontMetrics();
            g.drawString(initials, (128 - m.stringWidth(initials)) / 2, (128 + m.getAscent() - m.getDescent()) / 2);
        } catch (Throwable noFonts) {
            // without fonts the picture keeps only its colour
        }
        g.dispose();
        return png(img);
    }

    private static String first(String s) {
        return s == null || s.isEmpty() ? "" : s.substring(0, 1);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name, filename, contentType;
        byte[] body;
    }

    /** Splits a multipart body on the boundary named in its Content-Type. */
    static List<Part> multipart(String contentType, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return List.of();
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String h : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = h.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h);
                    if (n.find()) p.name = n.group(1);
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                    if (f.find()) p.filename = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = h.substring(13).trim();
                }
            }
            int end = next - 2; // the CRLF before the delimiter
            p.body = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
