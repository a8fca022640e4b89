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

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
            out.add(key, row.has(key) ? row.get(key) : new com.google.gson.JsonPrimitive(""));
        }
        return out;
    }
}
