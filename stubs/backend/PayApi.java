/*
 * The replacement backend's payment orders (Constant.WACHATPAY and Constant.ALIPAY): an order for
 * a card (type 0) or a private class (type 1, num of them), priced by this server, stored unpaid,
 * and answered with what the WeChat or Alipay app would be handed. No gateway can be reached here,
 * so nothing ever marks an order paid.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.now;
import static backend.Store.text;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class PayApi {
    /** The merchant's WeChat app id and keys, as configured for the app (Constant.APP_ID). */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_PARTNER_ID = "1900000109";
    private static final String SIGN_KEY = "replacement-backend-key";
    private final Backend backend;

    PayApi(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/v1/api-payment/sell-card", p -> order(p, "wechat"));
        routes.put("/v1/api-payment/ali-pay-sell-card", p -> order(p, "alipay"));
    }

    private JsonObject order(Backend.Params p, String channel) {
        Store store = backend.store();
        if (store.byId("members", p.get("memberId")) == null) return fail("会员不存在");
        String title;
        double amount;
        if ("0".equals(p.get("type"))) {
            JsonObject category = store.byId("cardCategories", p.get("typeId"));
            if (category == null) return fail("会员卡不存在");
            title = text(category, "card_name");
            amount = Double.parseDouble(text(category, "price"));
        } else if ("1".equals(p.get("type"))) {
            JsonObject product = store.byId("privateProducts", p.get("typeId"));
            if (product == null) return fail("课程不存在");
            int num = p.get("num").matches("\\d{1,4}") ? Integer.parseInt(p.get("num")) : 0;
            if (num <= 0) return fail("数量必须大于0");
            title = text(product, "name");
            amount = backend.privateApi.price(product, num, backend.privateApi.newMember(p.get("memberId")));
        } else if ("2".equals(p.get("type"))) {
            return fail("您没有需要缴纳的罚金");
        } else {
            return fail("暂无可升级的会员卡");
        }
        JsonObject order = new JsonObject();
        order.addProperty("member_id", p.get("memberId"));
        order.addProperty("type", p.get("type"));
        order.addProperty("type_id", p.get("typeId"));
        order.addProperty("num", p.get("num"));
        order.addProperty("amount", String.format(Locale.US, "%.2f", amount));
        order.addProperty("channel", channel);
        order.addProperty("paid", false);
        order.addProperty("create_at", Store.format("yyyy-MM-dd HH:mm", now()));
        String orderId = text(store.insert("orders", order), "id");

        TreeMap<String, String> fields = new TreeMap<>();
        if ("wechat".equals(channel)) {
            fields.put("appid", WECHAT_APP_ID);
            fields.put("partnerid", WECHAT_PARTNER_ID);
            // The prepay id is built here from the order id and random hex; with WeChat Pay a real
            // prepay id comes back from its unified order request on WeChat's servers, and the app
            // pays against that id.
            fields.put("prepayid", "wx" + orderId + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            fields.put("timestamp", String.valueOf(now()));
            fields.put("package", "Sign=WXPay");
        } else {
            // Alipay's alipay.trade.app.pay takes out_trade_no, subject and total_amount inside a
            // biz_content JSON field, signed with RSA or RSA2 under the merchant's private key;
            // this stub sends them as top-level fields, signed by the same MD5 key scheme it uses
            // for WeChat.
            fields.put("app_id", "2021000000000000");
            fields.put("method", "alipay.trade.app.pay");
            fields.put("out_trade_no", orderId);
            fields.put("subject", title);
            fields.put("total_amount", text(order, "amount"));
            fields.put("timestamp", Store.format("yyyy-MM-dd HH:mm:ss", now()));
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        String sign = md5(signed + "&key=" + SIGN_KEY);
        JsonObject data = new JsonObject();
        if ("wechat".equals(channel)) {
            for (Map.Entry<String, String> field : fields.entrySet()) data.addProperty(field.getKey(), field.getValue());
            data.addProperty("sign", sign);
        } else {
            data.addProperty("orderInfo", signed + "&sign=" + sign);
        }
        data.addProperty("orderId", orderId);
        data.addProperty("amount", text(order, "amount"));
        return ok("下单成功", data);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
