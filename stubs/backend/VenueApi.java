/*
 * The replacement backend's company, venue, department, complaint and coach endpoints.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.pick;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

class VenueApi {
    private final Backend backend;

    VenueApi(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/v1/api-venue/get-all-company", p -> ok(idNames(backend.store().all("companies"))));
        routes.put("/v1/api-venue/get-all-venue", p -> ok(idNames(backend.store().where("venues", "company_id", p.get("companyId")))));
        routes.put("/v1/api-venue/get-venue-detail", this::venueDetail);
        routes.put("/v1/api-venue/get-complain-message", this::complainMessage);
        routes.put("/v1/api-venue/get-dep-message", p -> ok(idNames(backend.store().where("departments", "venue_id", p.get("venueId")))));
        routes.put("/v1/api-about-record/member-complaint", this::complaint);
        routes.put("/v1/api-coach/get-coach-detail", this::coachDetail);
    }

    static JsonArray idNames(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(pick(row, "id", "name"));
        }
        return out;
    }

    private JsonObject venueDetail(Backend.Params p) {
        JsonObject venue = backend.store().byId("venues", p.get("id"));
        if (venue == null) return fail("场馆不存在");
        return ok(pick(venue, "name", "pic", "phone", "score", "businessHours", "establish_time", "area",
                "describe", "latitude", "longitude"));
    }

    /** The company's venues, the member's own first, and the departments of the member's venue. */
    private JsonObject complainMessage(Backend.Params p) {
        List<JsonObject> venues = backend.store().where("venues", "company_id", p.get("companyId"));
        if (venues.isEmpty()) return fail("公司不存在");
        JsonObject own = backend.store().byId("venues", p.get("venueId"));
        if (venues.remove(own)) venues.add(0, own);
        JsonObject message = new JsonObject();
        message.add("venueS", idNames(venues));
        message.add("depS", idNames(backend.store().where("departments", "venue_id", text(venues.get(0), "id"))));
        JsonArray data = new JsonArray();
        data.add(message);
        return ok(data);
    }

    private JsonObject complaint(Backend.Params p) {
        Store store = backend.store();
        if (store.byId("members", p.get("memberId")) == null) return fail("会员不存在");
        JsonObject department = store.byId("departments", p.get("departmentId"));
        if (department == null || !text(department, "venue_id").equals(p.get("venueId"))) return fail("请选择部门");
        if (!p.get("complaintType").matches("[123]")) return fail("请选择类型");
        if (p.get("complaintContent").length() < 15) return fail("字数不能小于15个");
        store.insert("complaints", toJson(p));
        return ok("提交成功，感谢您的反馈", new JsonPrimitive(""));
    }

    private static JsonObject toJson(Backend.Params p) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"memberId", "venueId", "departmentId", "complaintType", "complaintContent"}) {
            row.addProperty(key, p.get(key));
        }
        return row;
    }

    private JsonObject coachDetail(Backend.Params p) {
        JsonObject coach = backend.store().byId("coaches", p.get("id"));
        if (coach == null) return fail("教练不存在");
        JsonObject data = pick(coach, "name", "age", "workTime", "intro");
        data.addProperty("coachPic", text(coach, "pic"));
        data.add("scoreImg", backend.store().scoreImg(Store.number(coach, "score")));
        return ok(data);
    }
}
