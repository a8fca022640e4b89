/*
 * The replacement backend's in-memory store: the tables of seed.json (companies, venues,
 * departments, coaches, members, lockers, ...), each row a JSON object with a string "id", and
 * the SMS codes made so far. What one request changes the next one sees.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Store {
    private static final String[] WORDS = {"one", "two", "three", "four", "five"};

    private final JsonObject tables;
    private final String base;
    final Map<String, String> codes = new HashMap<>();

    Store(String base) {
        this.base = base;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            tables = JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Classes and private lessons are seeded by day (0 today, 1 tomorrow, -1 yesterday) and clock time.
        for (JsonObject c : all("groupClasses")) {
            int day = number(c, "day");
            c.addProperty("startAt", at(day, text(c, "start")));
            c.addProperty("endAt", at(day, text(c, "end")));
            c.addProperty("class_date", format("yyyy-MM-dd", at(day, "00:00")));
        }
        for (JsonObject b : all("bookings")) {
            if (b.has("day")) {
                b.addProperty("startAt", at(number(b, "day"), text(b, "start")));
                b.addProperty("endAt", at(number(b, "day"), text(b, "end")));
            }
            b.addProperty("cancel_time", b.get("cancelled").getAsBoolean() ? String.valueOf(now()) : "");
            b.remove("cancelled");
        }
    }

    /** The time now, in Unix seconds. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Unix seconds of the day that many days from today, at the clock time HH:mm. */
    static long at(int day, String clock) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(clock.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(clock.substring(3, 5)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime() / 1000;
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Every row of a table. */
    public List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : array(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The rows whose key holds this value. */
    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (value.equals(text(row, key))) rows.add(row);
        }
        return rows;
    }

    /** The first row whose key holds this value, or null. */
    public JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    /** Adds a row under the next free numeric id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonObject r : all(table)) {
            max = Math.max(max, Long.parseLong(text(r, "id")));
        }
        row.addProperty("id", String.valueOf(max + 1));
        array(table).add(row);
        return row;
    }

    private JsonArray array(String table) {
        if (!tables.has(table)) tables.add(table, new JsonArray());
        return tables.getAsJsonArray(table);
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static boolean flag(JsonObject row, String key) {
        return row.has(key) && row.get(key).getAsBoolean();
    }

    /** Whether the row's array under key holds this value. */
    static boolean listed(JsonObject row, String key, String value) {
        return row.has(key) && row.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    static long seconds(JsonObject row, String key) {
        String value = text(row, key);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    static int number(JsonObject row, String key) {
        String value = text(row, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The five rating icons of a score from 0 to 5: a full star for each point, then empty ones. */
    JsonObject scoreImg(int score) {
        JsonObject img = new JsonObject();
        for (int i = 0; i < WORDS.length; i++) {
            img.addProperty(WORDS[i], base + "/img/" + (i < score ? "star_on" : "star_off") + ".png");
        }
        return img;
    }

    /** The copy of some keys of a row, for a reply. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, row.has(key) ? row.get(key) : new JsonPrimitive(""));
        }
        return out;
    }
}
