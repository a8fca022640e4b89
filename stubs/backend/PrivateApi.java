/*
 * The replacement backend's private classes: products on sale (a package of lessons, category 1,
 * or single lessons priced by how many are bought, category 2), the orders members bought, and
 * booking an order's next lesson with a coach ("charge" bookings).
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.now;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class PrivateApi {
    private final Backend backend;

    PrivateApi(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/v1/api-private/get-all-private-class", this::catalogue);
        routes.put("/v1/api-private/get-private-class-info", this::productInfo);
        routes.put("/v1/api-private/get-detail", this::orderInfo);
        routes.put("/v1/api-private/get-private-detail", this::productLessons);
        routes.put("/v1/api-private/get-class-package-detail", this::orderLessons);
        routes.put("/v1/api-private/get", this::orders);
        routes.put("/v1/api-coach/get-coach", this::coaches);
    }

    /** One page of the venue's products, of one course type when course is given. */
    private JsonObject catalogue(Backend.Params p) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : store().where("privateProducts", "venue_id", p.get("venueId"))) {
            if (!p.has("course") || p.get("course").equals(text(product, "course_type_id"))) products.add(product);
        }
        return Backend.page(p, products, product -> {
            JsonObject row = Store.pick(product, "id", "pic", "name", "type", "tag");
            row.addProperty("totalPrice", text(product, "money_amount"));
            row.add("scoreImg", store().scoreImg(Store.number(product, "score")));
            return row;
        });
    }

    private static JsonObject first(JsonObject item) {
        JsonArray data = new JsonArray();
        data.add(item);
        return ok(data);
    }

    /** What a product and an order of it show alike: its name, venue, score and lessons or prices. */
    private JsonObject describe(JsonObject product, String memberId) {
        JsonObject venue = store().byId("venues", text(product, "venue_id"));
        JsonObject out = new JsonObject();
        out.addProperty("product_name", text(product, "name"));
        out.addProperty("desc", text(product, "desc"));
        out.addProperty("venueName", text(venue, "name"));
        out.addProperty("venueAddress", text(venue, "address"));
        out.addProperty("category", text(product, "category"));
        out.addProperty("newMember", newMember(memberId));
        out.add("scoreImg", store().scoreImg(Store.number(product, "score")));
        out.add("memberCourseOrderDetails", product.getAsJsonArray("lessons"));
        out.add("intervalArr", product.getAsJsonArray("intervals"));
        return out;
    }

    private JsonObject productInfo(Backend.Params p) {
        JsonObject product = store().byId("privateProducts", p.get("id"));
        if (product == null) return fail("课程不存在");
        JsonObject out = describe(product, p.get("memberId"));
        out.addProperty("id", text(product, "id"));
        out.addProperty("course_amount", Store.number(product, "course_amount"));
        out.addProperty("money_amount", text(product, "money_amount"));
        out.add("tag", product.getAsJsonArray("tag"));
        return first(out);
    }

    /** The member's order, or null. */
    private JsonObject order(Backend.Params p) {
        JsonObject order = store().byId("privateOrders", p.get("id"));
        return order != null && text(order, "member_id").equals(p.get("memberId")) ? order : null;
    }

    private JsonObject orderInfo(Backend.Params p) {
        JsonObject order = order(p);
        if (order == null) return fail("订单不存在");
        JsonObject out = describe(store().byId("privateProducts", text(order, "product_id")), p.get("memberId"));
        out.addProperty("id", text(order, "id"));
        out.addProperty("aboutNum", nextLesson(order));
        out.addProperty("course_amount", Store.number(order, "classCount"));
        out.addProperty("money_amount", text(order, "totalPrice"));
        return first(out);
    }

    /** A product's lessons (a package) or its per-lesson prices. */
    private JsonObject productLessons(Backend.Params p) {
        JsonObject product = store().byId("privateProducts", p.get("id"));
        if (product == null) return fail("课程不存在");
        JsonObject out = new JsonObject();
        out.addProperty("product_name", text(product, "name"));
        out.add("scoreImg", store().scoreImg(Store.number(product, "score")));
        out.addProperty("course_amount", Store.number(product, "course_amount"));
        out.addProperty("money_amount", text(product, "money_amount"));
        out.addProperty("category", text(product, "category"));
        out.addProperty("newMember", newMember(p.get("memberId")));
        JsonArray lessons = new JsonArray();
        int amount = Store.number(product, "course_amount");
        for (int times = 1; "1".equals(text(product, "category")) && times <= amount; times++) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("times", String.valueOf(times));
            lesson.addProperty("name", text(product, "lesson"));
            lesson.addProperty("status", "0");
            lesson.addProperty("class_length", text(product, "class_length"));
            lesson.addProperty("sale_price", String.format(Locale.US, "%.2f", Double.parseDouble(text(product, "money_amount")) / amount));
            lessons.add(lesson);
        }
        out.add("packageClass", lessons);
        out.add("chargeClassPrice", product.getAsJsonArray("intervals"));
        return first(out);
    }

    private JsonObject orderLessons(Backend.Params p) {
        JsonObject order = order(p);
        if (order == null) return fail("订单不存在");
        JsonObject product = store().byId("privateProducts", text(order, "product_id"));
        JsonObject out = new JsonObject();
        out.addProperty("product_name", text(product, "name"));
        out.add("scoreImg", store().scoreImg(Store.number(product, "score")));
        out.addProperty("course_amount", Store.number(order, "classCount"));
        out.addProperty("money_amount", text(order, "totalPrice"));
        out.add("packageClass", lessons(order));
        return first(out);
    }

    /** The private classes the member bought. */
    private JsonObject orders(Backend.Params p) {
        JsonArray data = new JsonArray();
        for (JsonObject order : store().where("privateOrders", "member_id", p.get("memberId"))) {
            JsonObject product = store().byId("privateProducts", text(order, "product_id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", text(order, "id"));
            row.addProperty("pic", text(product, "pic"));
            row.addProperty("product_name", text(product, "name"));
            JsonObject score = new JsonObject();
            score.add("scoreImg", store().scoreImg(Store.number(product, "score")));
            row.add("score", score);
            row.addProperty("classCount", Store.number(order, "classCount"));
            row.addProperty("totalPrice", text(order, "totalPrice"));
            row.add("tag", product.getAsJsonArray("tag"));
            data.add(row);
        }
        return ok(data);
    }

    private JsonObject coaches(Backend.Params p) {
        JsonArray data = new JsonArray();
        for (JsonObject coach : store().where("coaches", "venue_id", p.get("venueId"))) {
            JsonObject row = Store.pick(coach, "id", "name", "age", "pic", "workTime");
            row.add("scoreImg", store().scoreImg(Store.number(coach, "score")));
            data.add(row);
        }
        return ok(data);
    }

    private Store store() {
        return backend.store();
    }

    /** A member who has bought no private class yet pays the new-member (pos) price of intervals. */
    boolean newMember(String memberId) {
        return store().where("privateOrders", "member_id", memberId).isEmpty();
    }

    /**
     * The price of n packages (category 1), or of n single lessons (category 2) at the per-lesson
     * price of the interval that holds n; past the last interval its price holds, and outside every
     * interval the list price.
     */
    double price(JsonObject product, int n, boolean newMember) {
        double listPrice = Double.parseDouble(text(product, "money_amount"));
        if (!"2".equals(text(product, "category")) || product.getAsJsonArray("intervals").size() == 0) {
            return listPrice * n;
        }
        JsonArray intervals = product.getAsJsonArray("intervals");
        JsonObject last = intervals.get(intervals.size() - 1).getAsJsonObject();
        JsonObject chosen = n > Store.number(last, "intervalEnd") ? last : null;
        for (JsonElement e : intervals) {
            JsonObject interval = e.getAsJsonObject();
            if (Store.number(interval, "intervalStart") <= n && n <= Store.number(interval, "intervalEnd")) chosen = interval;
        }
        if (chosen == null) return listPrice * n;
        return Double.parseDouble(text(chosen, newMember ? "posPrice" : "unitPrice")) * n;
    }

    /** The lessons of an order, each with its number (times) and its state: 0 free, 1 booked, 2 cancelled. */
    JsonArray lessons(JsonObject order) {
        JsonObject product = store().byId("privateProducts", text(order, "product_id"));
        JsonArray lessons = new JsonArray();
        for (int times = 1; times <= Store.number(order, "classCount"); times++) {
            String status = "0";
            for (JsonObject b : store().where("bookings", "class_id", text(order, "id"))) {
                if ("charge".equals(text(b, "classType")) && String.valueOf(times).equals(text(b, "chargeNum"))) {
                    status = ClassApi.cancelled(b) ? "2" : "1";
                }
            }
            JsonObject lesson = new JsonObject();
            lesson.addProperty("times", String.valueOf(times));
            lesson.addProperty("name", text(product, "lesson"));
            lesson.addProperty("status", status);
            lesson.addProperty("class_length", text(product, "class_length"));
            lesson.addProperty("course_length", text(product, "class_length"));
            lesson.addProperty("sale_price", text(order, "unitPrice"));
            lessons.add(lesson);
        }
        return lessons;
    }

    /** The number of the order's next lesson to book: its first lesson not booked; 0 when all are. */
    int nextLesson(JsonObject order) {
        for (JsonElement lesson : lessons(order)) {
            if (!"1".equals(text(lesson.getAsJsonObject(), "status"))) {
                return Integer.parseInt(text(lesson.getAsJsonObject(), "times"));
            }
        }
        return 0;
    }

    /** Books the next lesson of a bought order with a coach, at classDate (yyyy-MM-dd HH:mm). */
    JsonObject book(Backend.Params p) {
        JsonObject order = store().byId("privateOrders", p.get("classId"));
        if (order == null || !text(order, "member_id").equals(p.get("memberId"))) return fail("订单不存在");
        int next = nextLesson(order);
        if (next == 0) return fail("购买的课程已使用完");
        long start = Store.parse("yyyy-MM-dd HH:mm", p.get("classDate"));
        if (start < 0) return fail("请选择上课时间");
        if (start <= now()) return fail("不能回到过去约课");
        JsonObject product = store().byId("privateProducts", text(order, "product_id"));
        JsonObject coach = store().byId("coaches", p.get("coachId"));
        if (coach == null || !text(coach, "venue_id").equals(text(product, "venue_id"))) return fail("请选择教练");
        long end = start + 60L * Store.number(product, "class_length");
        for (JsonObject b : store().where("bookings", "coach_id", text(coach, "id"))) {
            if (!ClassApi.cancelled(b) && start < Store.seconds(b, "endAt") && Store.seconds(b, "startAt") < end) {
                return fail("该教练此时间已被预约");
            }
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("member_id", p.get("memberId"));
        booking.addProperty("classType", "charge");
        booking.addProperty("class_id", text(order, "id"));
        booking.addProperty("coach_id", text(coach, "id"));
        booking.addProperty("chargeNum", String.valueOf(next));
        booking.addProperty("startAt", start);
        booking.addProperty("endAt", end);
        booking.addProperty("create_at", Store.format("yyyy-MM-dd HH:mm", now()));
        booking.addProperty("cancel_time", "");
        return ok("预约成功", new JsonPrimitive(text(store().insert("bookings", booking), "id")));
    }

    JsonObject bookingDetail(JsonObject b) {
        JsonObject order = store().byId("privateOrders", text(b, "class_id"));
        JsonObject product = store().byId("privateProducts", text(order, "product_id"));
        JsonObject venue = store().byId("venues", text(product, "venue_id"));
        JsonObject obj = new JsonObject();
        obj.addProperty("venueName", text(venue, "name"));
        obj.addProperty("venueAddress", text(venue, "address"));
        obj.add("scoreImg", store().scoreImg(Store.number(product, "score")));
        obj.addProperty("productName", text(product, "name"));
        obj.addProperty("chargeNum", text(b, "chargeNum"));
        obj.addProperty("courseName", text(product, "lesson"));
        obj.addProperty("classLength", text(product, "class_length"));
        obj.addProperty("coachName", text(store().byId("coaches", text(b, "coach_id")), "name"));
        obj.addProperty("courseAmount", text(order, "classCount"));
        obj.addProperty("totalPrice", text(order, "totalPrice"));
        obj.add("packageClass", lessons(order));
        return obj;
    }

    JsonObject bookingRow(JsonObject b) {
        JsonObject order = store().byId("privateOrders", text(b, "class_id"));
        JsonObject product = store().byId("privateProducts", text(order, "product_id"));
        JsonObject row = new JsonObject();
        row.addProperty("pic", text(product, "pic"));
        row.addProperty("course_name", text(product, "name"));
        row.addProperty("coachName", text(store().byId("coaches", text(b, "coach_id")), "name"));
        return row;
    }
}
