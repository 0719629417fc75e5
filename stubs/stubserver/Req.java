// Stand-in for the app's HTTP server (www.api-server.example, www.campus.example): one request,
// with the query, a form body or a multipart body (uploaded files kept in the server's file folder)
// read into parameters.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {

	/** An uploaded file: the form field, the file name the client gave and where it is kept. */
	static final class Upload {
		final String field;
		final String fileName;
		final File file;

		Upload(String field, String fileName, File file) {
			this.field = field;
			this.fileName = fileName;
			this.file = file;
		}
	}

	final String method;
	final String path;
	final Map<String, String> params = new LinkedHashMap<String, String>();
	final Map<String, Upload> files = new LinkedHashMap<String, Upload>();
	int httpStatus = 200;

	Req(HttpExchange ex, File uploadDir) throws IOException {
		method = ex.getRequestMethod();
		String p = ex.getRequestURI().getRawPath();
		// "http://host//phone/x" and "phone/x" both name /phone/x/
		p = p.replaceAll("/+", "/");
		if (!p.startsWith("/")) {
			p = "/" + p;
		}
		path = p;
		parseQuery(ex.getRequestURI().getRawQuery());
		if ("POST".equalsIgnoreCase(method)) {
			byte[] body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.toLowerCase().startsWith("multipart/")) {
				parseMultipart(body, boundary(type), uploadDir);
			} else if (body.length > 0) {
				parseQuery(new String(body, "UTF-8"));
			}
		}
	}

	/** The parameter sent, "" when sent empty; null when absent or sent as "null". */
	String str(String name) {
		String v = params.get(name);
		return v == null || v.equals("null") ? null : v;
	}

	boolean has(String name) {
		return str(name) != null;
	}

	int num(String name, int def) {
		String v = str(name);
		if (v == null) {
			return def;
		}
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The file sent under one of the names, else the first file sent, else null. */
	Upload file(String... names) {
		for (String n : names) {
			if (files.containsKey(n)) {
				return files.get(n);
			}
		}
		return files.isEmpty() ? null : files.values().iterator().next();
	}

	private void parseQuery(String q) throws UnsupportedEncodingException {
		if (q == null) {
			return;
		}
		for (String pair : q.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(decode(k), decode(v));
		}
	}

	private static String decode(String s) throws UnsupportedEncodingException {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static String boundary(String contentType) {
		for (String part : contentType.split(";")) {
			part = part.trim();
			if (part.startsWith("boundary=")) {
				String b = part.substring("boundary=".length());
				if (b.startsWith("\"") && b.endsWith("\"")) {
					b = b.substring(1, b.length() - 1);
				}
				return b;
			}
		}
		return null;
	}

	private void parseMultipart(byte[] body, String boundary, File uploadDir) throws IOException {
		if (boundary == null) {
			return;
		}
		byte[] delim = ("--" + boundary).getBytes("ISO-8859-1");
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the boundary
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
			if (headEnd < 0 || headEnd > next) {
				break;
			}
			String head = new String(body, start, headEnd - start, "UTF-8");
			int dataStart = headEnd + 4;
			int dataEnd = next - 2; // CRLF before the next boundary
			String name = headerParam(head, "name");
			String fileName = headerParam(head, "filename");
			if (name != null) {
				if (fileName != null) {
					String ext = "";
					int dot = fileName.lastIndexOf('.');
					if (dot >= 0) {
						ext = fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
					}
					File f = File.createTempFile("upload", ext, uploadDir);
					f.deleteOnExit();
					FileOutputStream out = new FileOutputStream(f);
					try {
						out.write(body, dataStart, Math.max(0, dataEnd - dataStart));
					} finally {
						out.close();
					}
					files.put(name, new Upload(name, fileName, f));
				} else {
					params.put(name, new String(body, dataStart, Math.max(0, dataEnd - dataStart), "UTF-8"));
				}
			}
			pos = next;
		}
	}

	private static String headerParam(String head, String key) {
		for (String line : head.split("\r\n")) {
			if (!line.toLowerCase().startsWith("content-disposition")) {
				continue;
			}
			for (String part : line.split(";")) {
				part = part.trim();
				if (part.startsWith(key + "=")) {
					String v = part.substring(key.length() + 1);
					if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
						v = v.substring(1, v.length() - 1);
					}
					return v;
				}
			}
		}
		return null;
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer: for (int i = from; i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++) {
				if (data[i + j] != what[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
