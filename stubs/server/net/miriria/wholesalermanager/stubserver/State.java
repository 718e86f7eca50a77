package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The server's data: one JSON tree of tables (arrays of records keyed as the app's beans read
 * them), seeded from seed.json. A record with "DaysAgo" gets its "CreateTime" that many days
 * before today, so the statistics have recent figures.
 */
public class State {
    public final JsonObject root;
    private final Map<String, String> tokens = new HashMap<>();
    /** Free-form per-server values that the areas keep (captcha texts, SMS codes, ...). */
    public final Map<String, Object> memo = new HashMap<>();

    State(JsonObject root) {
        this.root = root;
        datesFromDaysAgo(root);
    }

    static State fromSeed() throws IOException {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        String text;
        if (in != null) {
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[8192];
                int n;
                while ((n = r.read(buf)) > 0) {
                    sb.append(buf, 0, n);
                }
                text = sb.toString();
            }
        } else {
            text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        }
        return new State(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The table of that name (created empty when the seed has none). */
    public JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows(table)) {
            if (test.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The first record whose key equals the value (compared as text), or null. */
    public JsonObject find(String table, String key, Object value) {
        for (JsonObject o : rows(table)) {
            if (o.has(key) && !o.get(key).isJsonNull() && text(o.get(key)).equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public boolean remove(String table, JsonObject record) {
        return table(table).remove(record);
    }

    /** One more than the largest numeric Id in the table. */
    public int nextId(String table) {
        int max = 0;
        for (JsonObject o : rows(table)) {
            if (o.has("Id") && o.get("Id").isJsonPrimitive() && o.get("Id").getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, o.get("Id").getAsInt());
            }
        }
        return max + 1;
    }

    /** The account of a token given at login, or null. */
    public JsonObject accountByToken(String token) {
        if (token == null || !tokens.containsKey(token)) {
            return null;
        }
        return find("accounts", "UserName", tokens.get(token));
    }

    public String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("UserName").getAsString());
        return token;
    }

    public static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String str(JsonObject o, String key) {
        return text(o.get(key));
    }

    public static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String now() {
        return format(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String today() {
        return format(Calendar.getInstance(), "yyyy-MM-dd");
    }

    /** The date that many days before today, as yyyy-MM-dd. */
    public static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        return format(c, "yyyy-MM-dd");
    }

    public static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /** The yyyy-MM-dd part of a date time text. */
    public static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** Whether the date time lies in [start, end] (days, inclusive; an empty bound is open). */
    public static boolean inRange(String dateTime, String start, String end) {
        String d = day(dateTime);
        return (start == null || start.isEmpty() || d.compareTo(day(start)) >= 0)
                && (end == null || end.isEmpty() || d.compareTo(day(end)) <= 0);
    }

    /** A page of rows (pageIndex from 1). */
    public static <T> List<T> page(List<T> rows, int pageIndex, int pageSize) {
        int from = Math.max(0, (Math.max(1, pageIndex) - 1) * pageSize);
        int to = Math.min(rows.size(), from + Math.max(1, pageSize));
        return from >= to ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, to));
    }

    /** The records of a JSON array (what is no record is passed over; none for a missing array). */
    public static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** Sets the key only where the record has no value for it yet. */
    public static void fill(JsonObject o, String key, String value) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            o.addProperty(key, value);
        }
    }

    public static void fill(JsonObject o, String key, Number value) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            o.addProperty(key, value);
        }
    }

    /** An amount rounded to cents. */
    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A whole quantity as an integer, so the stock stays as the seed writes it. */
    public static Number number(double v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) v;
    }

    /** An amount as text: whole numbers without ".0", others rounded to cents. */
    public static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round(v));
    }

    /** The name of a province, city or district id in the area tree, or "". */
    public String areaName(String id) {
        return areaName(table("areas"), id);
    }

    private static String areaName(JsonArray level, String id) {
        for (JsonObject a : rows(level)) {
            if (str(a, "Id").equals(id)) {
                return str(a, "Name");
            }
            String name = areaName(a.getAsJsonArray("AreaData"), id);
            if (!name.isEmpty()) {
                return name;
            }
        }
        return "";
    }

    private static void datesFromDaysAgo(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                datesFromDaysAgo(c);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("DaysAgo") && !o.has("CreateTime")) {
                String time = o.has("Time") ? str(o, "Time") : "10:00:00";
                o.addProperty("CreateTime", daysAgo(o.get("DaysAgo").getAsInt()) + " " + time);
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                datesFromDaysAgo(c.getValue());
            }
        }
    }
}
