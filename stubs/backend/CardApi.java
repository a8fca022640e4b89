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
    }

    private Store store() {
        return backend.store();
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
