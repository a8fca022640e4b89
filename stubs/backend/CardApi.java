/*
 * The replacement backend's membership cards: the member's cards and cards on sale.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class CardApi {
    private final Backend backend;

    CardApi(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/v1/api-member/get-member-card-all", this::memberCards);
        routes.put("/v1/api-member/get-member-info", this::memberCard);
        routes.put("/v1/api-member-card/get-card-type", p -> ok(pickAll(store().all("cardTypes"), "id", "type_name")));
        routes.put("/v1/api-member-card/get-card-category", this::onSale);
        routes.put("/v1/api-member-card/get-card-category-detail", this::onSaleDetail);
        routes.put("/v1/api-member-card/get-class-package", this::packages);
    }

    private Store store() {
        return backend.store();
    }

    private static JsonArray pickAll(List<JsonObject> rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(Store.pick(row, keys));
        return out;
    }

    /** One card of the member: its validity, days left, balance, leave and venue. */
    private JsonObject memberCard(Backend.Params p) {
        JsonObject card = store().byId("memberCards", p.get("memberCardId"));
        if (card == null || !text(card, "member_id").equals(p.get("memberId"))) return fail("会员卡不存在");
        JsonObject category = store().byId("cardCategories", text(card, "category_id"));
        JsonObject data = Store.pick(card, "cardNumber", "createAt", "surplus", "leaveTimes", "leaveRecordDay", "activeTime");
        data.addProperty("cardCategoryId", text(category, "id"));
        data.addProperty("cardName", text(category, "card_name"));
        JsonObject timeLimit = new JsonObject();
        timeLimit.addProperty("date", text(card, "timeLimit"));
        data.add("timeLimit", timeLimit);
        data.addProperty("moneyDescribe", text(card, "money"));
        String limit = text(card, "timeLimit");
        if (text(card, "activeTime").isEmpty() || !limit.contains("至")) {
            data.addProperty("timeDescribe", "该卡未激活");
        } else {
            long end = Store.parse("yyyy-MM-dd", limit.substring(limit.indexOf('至') + 1)) + 86400;
            data.addProperty("timeDescribe", String.valueOf(Math.max(0, (end - Store.now()) / 86400)));
        }
        data.addProperty("venueName", text(store().byId("venues", text(category, "venue_id")), "name"));
        return ok(data);
    }

    private String typeName(JsonObject category) {
        return text(store().byId("cardTypes", text(category, "card_type_id")), "type_name");
    }

    /** The cards on sale at a venue, of one card type when cardTypeId is given. */
    private JsonObject onSale(Backend.Params p) {
        JsonArray data = new JsonArray();
        for (JsonObject category : store().where("cardCategories", "venue_id", p.get("venueId"))) {
            if (p.has("cardTypeId") && !p.get("cardTypeId").equals(text(category, "card_type_id"))) continue;
            JsonObject row = Store.pick(category, "id", "card_name", "validPeriod", "price");
            row.addProperty("type_name", typeName(category));
            data.add(row);
        }
        return ok(data);
    }

    private JsonObject onSaleDetail(Backend.Params p) {
        JsonObject category = store().byId("cardCategories", p.get("cardCategoryId"));
        if (category == null) return fail("会员卡不存在");
        JsonObject data = Store.pick(category, "id", "attributes", "card_name", "validPeriod", "shopVenue",
                "transfer_number", "transfer_price", "totalDay", "leastDay", "price");
        data.addProperty("type_name", typeName(category));
        return ok(data);
    }

    /** The courses (type class) or services (type server) a card includes, with how many a day. */
    private JsonObject packages(Backend.Params p) {
        JsonObject category = store().byId("cardCategories", p.get("cardCategoryId"));
        if (category == null) return fail("会员卡不存在");
        String key = "class".equals(p.get("type")) ? "classes" : "server".equals(p.get("type")) ? "servers" : null;
        if (key == null) return fail("套餐类型有误");
        return ok(category.getAsJsonArray(key));
    }

    /** The member's cards; cardStatus 1 in use, 2 not activated, 3 frozen, 4 expired. */
    private JsonObject memberCards(Backend.Params p) {
        List<JsonObject> cards = store().where("memberCards", "member_id", p.get("memberId"));
        if (cards.isEmpty()) return fail("您没有会员卡");
        JsonArray data = new JsonArray();
        for (JsonObject card : cards) {
            JsonObject row = new JsonObject();
            row.addProperty("memberCardId", text(card, "id"));
            row.addProperty("cardNumber", text(card, "cardNumber"));
            row.addProperty("cardName", text(store().byId("cardCategories", text(card, "category_id")), "card_name"));
            row.addProperty("cardStatus", Store.number(card, "status"));
            data.add(row);
        }
        return ok(data);
    }
}
