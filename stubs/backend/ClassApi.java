/*
 * The replacement backend's group classes and bookings: a class's detail and seat map, booking a
 * seat, cancelling, a booking's detail and the member's booking lists.
 * Group bookings point at a scheduled class and a seat; private ("charge") bookings carry their
 * own time, coach and lesson number (see PrivateApi).
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.flag;
import static backend.Store.listed;
import static backend.Store.now;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class ClassApi {
    private final Backend backend;

    ClassApi(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/v1/api-class/get", this::timetable);
        routes.put("/v1/api-class/get-course-data", this::courseTypes);
        routes.put("/v1/api-class/get-detail", this::classDetail);
        routes.put("/v1/api-class/get-seat-detail", this::seatDetail);
        routes.put("/v1/api-about-record/set-about-record", this::book);
        routes.put("/v1/api-about-record/cancel-about", this::cancel);
        routes.put("/v1/api-member/get-class-detail", this::bookingDetail);
        routes.put("/v1/api-member/get-member-class", p -> list(p, b -> !cancelled(b) && now() < end(b), false));
        routes.put("/v1/api-member/get-whole-member-class", p -> list(p, b -> true, true));
        routes.put("/v1/api-member/get-class-cancel-class", p -> list(p, ClassApi::cancelled, true));
        routes.put("/v1/api-member/get-class-not-class", p -> list(p, b -> !cancelled(b) && now() < start(b), false));
    }

    private Store store() {
        return backend.store();
    }

    /** The course types (type 2 group, 1 private) that the venue has classes or products of. */
    private JsonObject courseTypes(Backend.Params p) {
        String table = "2".equals(p.get("type")) ? "groupClasses" : "1".equals(p.get("type")) ? "privateProducts" : null;
        if (table == null) return fail("参数错误");
        JsonArray data = new JsonArray();
        for (JsonObject type : store().where("courseTypes", "type", p.get("type"))) {
            for (JsonObject offer : store().where(table, "venue_id", p.get("venueId"))) {
                if (text(offer, "course_type_id").equals(text(type, "id"))) {
                    data.add(Store.pick(type, "id", "name"));
                    break;
                }
            }
        }
        return ok(data);
    }

    /**
     * The venue's group classes from today on, or of one date (yyyy-MM-dd), of one course type when
     * course is given, grouped by day; isTimeEndClass is true while a class has not started.
     */
    private JsonObject timetable(Backend.Params p) {
        List<JsonObject> classes = new ArrayList<>();
        String today = Store.format("yyyy-MM-dd", now());
        for (JsonObject c : store().where("groupClasses", "venue_id", p.get("venueId"))) {
            String day = text(c, "class_date");
            boolean onDay = p.has("date") ? day.equals(p.get("date")) : day.compareTo(today) >= 0;
            if (onDay && (!p.has("course") || p.get("course").equals(text(c, "course_type_id")))) classes.add(c);
        }
        classes.sort(Comparator.comparingLong(c -> Store.seconds(c, "startAt")));
        JsonArray days = new JsonArray();
        JsonObject group = null;
        for (JsonObject c : classes) {
            if (group == null || !text(group, "class_date").equals(text(c, "class_date"))) {
                group = new JsonObject();
                group.addProperty("info", Store.format("EEEE", Store.seconds(c, "startAt")));
                group.addProperty("class_date", text(c, "class_date"));
                group.add("list", new JsonArray());
                days.add(group);
            }
            JsonObject coach = store().byId("coaches", text(c, "coach_id"));
            JsonObject row = Store.pick(c, "id", "start", "end", "level");
            row.addProperty("courseName", text(c, "name"));
            row.addProperty("coach", text(coach, "name"));
            row.addProperty("coachPic", text(coach, "pic"));
            row.add("scoreImg", store().scoreImg(Store.number(c, "score")));
            row.addProperty("isTimeEndClass", now() < Store.seconds(c, "startAt"));
            group.getAsJsonArray("list").add(row);
        }
        return ok(days);
    }

    private JsonObject classDetail(Backend.Params p) {
        JsonObject c = store().byId("groupClasses", p.get("id"));
        if (c == null) return fail("课程不存在");
        JsonObject coach = store().byId("coaches", text(c, "coach_id"));
        JsonObject venue = store().byId("venues", text(c, "venue_id"));
        JsonObject data = new JsonObject();
        data.addProperty("coach_id", text(coach, "id"));
        data.addProperty("coachPic", text(coach, "pic"));
        data.addProperty("pic", text(c, "pic"));
        data.addProperty("name", text(c, "name"));
        data.add("classScoreImg", store().scoreImg(Store.number(c, "score")));
        data.addProperty("about", active(c).size());
        data.addProperty("classroom", seatCount(room(c)));
        data.addProperty("class_date", text(c, "class_date"));
        data.addProperty("start", text(c, "start"));
        data.addProperty("end", text(c, "end"));
        data.addProperty("classroomName", text(room(c), "name"));
        data.addProperty("venue", text(venue, "name"));
        data.addProperty("venueAddress", text(venue, "address"));
        data.addProperty("coach", text(coach, "name"));
        data.addProperty("coachAge", text(coach, "age"));
        data.addProperty("workTime", text(coach, "workTime"));
        data.add("scoreImg", store().scoreImg(Store.number(coach, "score")));
        data.addProperty("courseDesrc", text(c, "desc"));
        return ok(data);
    }

    private JsonObject room(JsonObject c) {
        return store().byId("classrooms", text(c, "classroom_id"));
    }

    private static int seatCount(JsonObject room) {
        int seats = 0;
        for (JsonElement row : room.getAsJsonArray("layout")) {
            seats += row.getAsString().replace(" ", "").length();
        }
        return seats;
    }

    /** The bookings of a class that are not cancelled. */
    private List<JsonObject> active(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store().where("bookings", "class_id", text(c, "id"))) {
            if ("group".equals(text(b, "classType")) && !cancelled(b)) out.add(b);
        }
        return out;
    }

    /** The member's card of this id, or null. */
    private JsonObject card(String memberId, String memberCardId) {
        JsonObject card = store().byId("memberCards", memberCardId);
        return card != null && text(card, "member_id").equals(memberId) ? card : null;
    }

    /** Whether the card is in use and valid at the class's venue. */
    private boolean canOrder(JsonObject card, JsonObject c) {
        if (card == null || Store.number(card, "status") != 1) return false;
        JsonObject category = store().byId("cardCategories", text(card, "category_id"));
        return listed(category, "venues", text(c, "venue_id"));
    }

    /** Cards brought over from the old system only book the courses they were bound to. */
    private static boolean boundElsewhere(JsonObject card, JsonObject c) {
        return flag(card, "isOld") && !listed(card, "courses", text(c, "course_type_id"));
    }

    private boolean vip(JsonObject card) {
        return card != null && flag(store().byId("cardCategories", text(card, "category_id")), "vip");
    }

    /** The room's grid, row by row: seat type 1 normal, 2 VIP, 3 aisle (no seat). */
    private JsonArray seats(JsonObject c, JsonObject card) {
        List<String> taken = new ArrayList<>();
        for (JsonObject b : active(c)) taken.add(text(b, "seat"));
        JsonObject room = room(c);
        JsonArray seats = new JsonArray();
        int number = 0;
        JsonArray layout = room.getAsJsonArray("layout");
        for (int r = 0; r < layout.size(); r++) {
            String row = layout.get(r).getAsString();
            for (int col = 0; col < row.length(); col++) {
                char cell = row.charAt(col);
                JsonObject seat = new JsonObject();
                boolean isSeat = cell != ' ';
                String seatNumber = isSeat ? String.valueOf(++number) : "";
                seat.addProperty("id", isSeat ? text(room, "id") + "-" + seatNumber : "");
                seat.addProperty("classroom_id", text(room, "id"));
                seat.addProperty("rows", String.valueOf(r + 1));
                seat.addProperty("columns", String.valueOf(col + 1));
                seat.addProperty("seat_number", seatNumber);
                seat.addProperty("seat_type", cell == 'V' ? "2" : isSeat ? "1" : "3");
                seat.addProperty("seat_type_id", cell == 'V' ? "2" : isSeat ? "1" : "3");
                seat.addProperty("is_anyone", isSeat ? (taken.contains(seatNumber) ? "1" : "0") : "");
                seat.addProperty("authority", cell != 'V' || vip(card));
                seats.add(seat);
            }
        }
        return seats;
    }

    private JsonObject seatDetail(Backend.Params p) {
        JsonObject c = store().byId("groupClasses", p.get("id"));
        if (c == null) return fail("课程不存在");
        JsonObject card = card(p.get("memberId"), p.get("memberCardId"));
        JsonObject coach = store().byId("coaches", text(c, "coach_id"));
        JsonObject data = new JsonObject();
        data.addProperty("coach_id", text(coach, "id"));
        data.addProperty("id", text(c, "id"));
        data.addProperty("class_date", text(c, "class_date"));
        data.addProperty("venue", text(store().byId("venues", text(c, "venue_id")), "name"));
        data.addProperty("coach", text(coach, "name"));
        data.addProperty("classroomName", text(room(c), "name"));
        data.addProperty("isCanOrder", canOrder(card, c));
        data.addProperty("isOldMember", card != null && flag(card, "isOld"));
        data.addProperty("isCanAboutCourse", card == null || !boundElsewhere(card, c));
        JsonObject seatDetail = new JsonObject();
        seatDetail.add("seat", seats(c, card));
        seatDetail.addProperty("isNewSeatStyle", true);
        seatDetail.addProperty("total_columns", String.valueOf(room(c).getAsJsonArray("layout").get(0).getAsString().length()));
        data.add("seatDetail", seatDetail);
        return ok(data);
    }

    private JsonObject book(Backend.Params p) {
        if (store().byId("members", p.get("memberId")) == null) return fail("会员不存在");
        if ("charge".equals(p.get("classType"))) return backend.privateApi.book(p);
        JsonObject c = store().byId("groupClasses", p.get("classId"));
        if (c == null) return fail("课程不存在");
        if (now() >= Store.seconds(c, "startAt")) return fail("课程已经开始，不能预约");
        JsonObject card = card(p.get("memberId"), p.get("memberCardId"));
        if (card == null) return fail("请先购买会员卡");
        if (!canOrder(card, c)) return fail("您的会员卡暂不支持跨店预约！");
        if (boundElsewhere(card, c)) return fail("该卡未绑定此课程！");
        String seatNumber = p.get("seatId").startsWith(text(room(c), "id") + "-")
                ? p.get("seatId").substring(text(room(c), "id").length() + 1) : "";
        JsonObject seat = null;
        for (JsonElement s : seats(c, card)) {
            if (!seatNumber.isEmpty() && seatNumber.equals(text(s.getAsJsonObject(), "seat_number"))) seat = s.getAsJsonObject();
        }
        if (seat == null) return fail("请选择座位");
        if (!flag(seat, "authority")) return fail("请升级您的会员卡");
        if ("1".equals(text(seat, "is_anyone"))) return fail("该座位已被预约");
        for (JsonObject b : active(c)) {
            if (text(b, "member_id").equals(p.get("memberId"))) return fail("您已预约过该课程");
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("member_id", p.get("memberId"));
        booking.addProperty("classType", "group");
        booking.addProperty("class_id", text(c, "id"));
        booking.addProperty("seat", seatNumber);
        booking.addProperty("member_card_id", text(card, "id"));
        booking.addProperty("create_at", Store.format("yyyy-MM-dd HH:mm", now()));
        booking.addProperty("cancel_time", "");
        return ok("预约成功", new JsonPrimitive(text(store().insert("bookings", booking), "id")));
    }

    private JsonObject cancel(Backend.Params p) {
        JsonObject b = store().byId("bookings", p.get("aboutId"));
        if (b == null) return fail("订单不存在");
        if (cancelled(b)) return fail("订单已取消");
        if (now() >= start(b)) return fail("课程已开始，不能取消");
        b.addProperty("cancel_time", String.valueOf(now()));
        return ok("取消成功", new JsonPrimitive(""));
    }

    static boolean cancelled(JsonObject booking) {
        return !text(booking, "cancel_time").isEmpty();
    }

    /** The class a group booking is for, or the private order a charge booking is a lesson of. */
    private JsonObject groupClass(JsonObject booking) {
        return store().byId("groupClasses", text(booking, "class_id"));
    }

    private long start(JsonObject b) {
        return Store.seconds("group".equals(text(b, "classType")) ? groupClass(b) : b, "startAt");
    }

    private long end(JsonObject b) {
        return Store.seconds("group".equals(text(b, "classType")) ? groupClass(b) : b, "endAt");
    }

    /** 1 in class now, 2 still to come, 3 over. */
    private String isClass(JsonObject b) {
        return now() < start(b) ? "2" : now() < end(b) ? "1" : "3";
    }

    private JsonObject bookingDetail(Backend.Params p) {
        JsonObject b = store().byId("bookings", p.get("aboutId"));
        if (b == null || !text(b, "classType").equals(p.get("type"))) return fail("订单不存在");
        JsonObject obj = "group".equals(text(b, "classType")) ? groupDetail(b) : backend.privateApi.bookingDetail(b);
        obj.addProperty("cancel_time", text(b, "cancel_time"));
        obj.addProperty("create_at", text(b, "create_at"));
        obj.addProperty("start", start(b));
        obj.addProperty("end", end(b));
        JsonArray data = new JsonArray();
        data.add(obj);
        return ok(data);
    }

    private JsonObject groupDetail(JsonObject b) {
        JsonObject c = groupClass(b);
        JsonObject venue = store().byId("venues", text(c, "venue_id"));
        JsonObject obj = new JsonObject();
        obj.addProperty("venueName", text(venue, "name"));
        obj.addProperty("venueAddress", text(venue, "address"));
        obj.add("scoreImg", store().scoreImg(Store.number(c, "score")));
        obj.addProperty("classroomName", text(room(c), "name"));
        obj.addProperty("seatNum", text(b, "seat"));
        obj.addProperty("name", text(c, "name"));
        return obj;
    }

    /** One page of the member's bookings that pass the filter. */
    private JsonObject list(Backend.Params p, Predicate<JsonObject> filter, boolean newestFirst) {
        List<JsonObject> bookings = new ArrayList<>();
        for (JsonObject b : store().where("bookings", "member_id", p.get("memberId"))) {
            if (filter.test(b)) bookings.add(b);
        }
        Comparator<JsonObject> byStart = Comparator.comparingLong(this::start);
        bookings.sort(newestFirst ? byStart.reversed() : byStart);
        return Backend.page(p, bookings, this::row);
    }

    private JsonObject row(JsonObject b) {
        boolean group = "group".equals(text(b, "classType"));
        JsonObject row = group ? groupRow(b) : backend.privateApi.bookingRow(b);
        row.addProperty("aboutId", text(b, "id"));
        row.addProperty("classType", text(b, "classType"));
        row.addProperty("isClass", isClass(b));
        row.addProperty("type", group ? 2 : 1);
        row.addProperty("cancelFlag", cancelled(b));
        if (cancelled(b)) row.addProperty("cancel_time", Long.parseLong(text(b, "cancel_time")));
        row.addProperty("class_date", Store.format("yyyy-MM-dd", start(b)));
        row.addProperty("start", Store.format("HH:mm", start(b)));
        return row;
    }

    private JsonObject groupRow(JsonObject b) {
        JsonObject c = groupClass(b);
        JsonObject row = new JsonObject();
        row.addProperty("pic", text(c, "pic"));
        row.addProperty("name", text(c, "name"));
        row.addProperty("coachName", text(store().byId("coaches", text(c, "coach_id")), "name"));
        return row;
    }
}
