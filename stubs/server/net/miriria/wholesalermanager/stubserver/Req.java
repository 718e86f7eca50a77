package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: query, form and multipart fields, a JSON body, uploaded files, the account. */
public class Req {
    public final String method;
    public final String path;
    /** Query, form and multipart text fields together (later ones win). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded files by part name (the file name is kept in fileNames). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new LinkedHashMap<>();
    /** The body when it is JSON, else null. */
    public final JsonElement json;
    /** The account of the token (pftoken header, token query or PFToken cookie), or null. */
    public final JsonObject account;
    public final String token;

    private Req(String method, String path, JsonElement json, String token, JsonObject account) {
        this.method = method;
        this.path = path;
        this.json = json;
        this.token = token;
        this.account = account;
    }

    static Req parse(HttpExchange ex, State state) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        JsonElement json = null;
        Map<String, String> fields = new LinkedHashMap<>();
        Req tmp = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), null, null, null);
        decodeForm(query, fields);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type.startsWith("multipart/")) {
            tmp.parseMultipart(body, type);
            fields.putAll(tmp.params);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                json = JsonParser.parseString(text);
            }
        }
        String token = ex.getRequestHeaders().getFirst("pftoken");
        if (token == null || token.isEmpty()) {
            token = fields.get("token");
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if ((token == null || token.isEmpty()) && cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("PFToken")) {
                    token = kv[1];
                }
            }
        }
        Req req = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), json, token,
                state.accountByToken(token));
        req.params.putAll(fields);
        req.files.putAll(tmp.files);
        req.fileNames.putAll(tmp.fileNames);
        return req;
    }

    /** A text parameter, or "" when it was not sent. */
    public String str(String name) {
        String v = params.get(name);
        if (v == null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
        }
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    public int num(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String name, double def) {
        try {
            return Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The JSON body as an object (an empty one when the body was not a JSON object). */
    public JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            try {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                into.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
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
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, data);
                    fileNames.put(name, fileName);
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int s = i + marker.length();
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
