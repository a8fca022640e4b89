/*
 * The replacement backend's member endpoints: codes, sign-in, binding a WeChat account,
 * sign-up, passwords, the nickname and lockers.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.pick;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Map;

class MemberApi {
    private final SecureRandom random = new SecureRandom();
    private final Backend backend;

    MemberApi(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/v1/api-member/create-code", this::createCode);
        routes.put("/v1/api-member/login", this::login);
        routes.put("/v1/api-member/login-code", this::loginCode);
        routes.put("/v1/api-member/set-party-landing", this::partyLogin);
        routes.put("/v1/api-member/set-bink-member", this::bind);
        routes.put("/v1/api-member/sign-up", this::signUp);
        routes.put("/v1/api-member/retrieve-password", this::retrievePassword);
        routes.put("/v1/api-member/reset-password", this::resetPassword);
        routes.put("/v1/api-member/update-member-detail", this::updateDetail);
        routes.put("/v1/api-member/get-member-cabinet", this::cabinets);
        routes.put("/v1/api-member/get-member-cabinet-info", this::cabinetInfo);
    }

    /** A new six-digit code for the mobile; the SMS it stands for is this log line. */
    private JsonObject createCode(Backend.Params p) {
        String mobile = p.get("mobile");
        if (mobile.isEmpty()) return fail("手机号不能为空");
        String code = String.format("%06d", random.nextInt(1000000));
        backend.store().codes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return ok("验证码已发送", new JsonPrimitive(""));
    }

    /** Null when the code is the last one made for the mobile, else why not. */
    String checkCode(String mobile, String code) {
        String sent = backend.store().codes.get(mobile);
        return sent != null && sent.equals(code) ? null : "验证码错误";
    }

    /** What the app keeps of a signed-in member. */
    private static JsonObject profile(JsonObject member) {
        return pick(member, "company_id", "venue_id", "nickname", "id", "pic");
    }

    private JsonObject login(Backend.Params p) {
        JsonObject member = backend.store().find("members", "mobile", p.get("mobile"));
        if (member == null) return fail("该手机号未注册");
        if (!text(member, "password").equals(p.get("password"))) return fail("密码错误");
        return ok("登录成功", profile(member));
    }

    private JsonObject loginCode(Backend.Params p) {
        JsonObject member = backend.store().find("members", "mobile", p.get("mobile"));
        if (member == null) return fail("该手机号未注册");
        String wrong = checkCode(p.get("mobile"), p.get("code"));
        if (wrong != null) return fail(wrong);
        return ok("登录成功", profile(member));
    }

    /** Sign-in with a WeChat openid: answers the member it is bound to, if any. */
    private JsonObject partyLogin(Backend.Params p) {
        if (!"wx".equals(p.get("type")) || !p.has("openId")) return fail("不支持的登录方式");
        JsonObject member = backend.store().find("members", "wx", p.get("openId"));
        if (member == null) return fail("该微信未绑定账号");
        return ok("登录成功", profile(member));
    }

    /** Binds a WeChat openid to an account: an existing one (scenario bink) or a new one (sign). */
    private JsonObject bind(Backend.Params p) {
        if (!"wx".equals(p.get("type")) || !p.has("openId")) return fail("不支持的登录方式");
        if (backend.store().find("members", "wx", p.get("openId")) != null) return fail("该微信已绑定其他账号");
        JsonObject member;
        if ("bink".equals(p.get("scenario"))) {
            member = backend.store().find("members", "mobile", p.get("mobile"));
            if (member == null) return fail("该手机号未注册");
            if (!text(member, "password").equals(p.get("password"))) return fail("密码错误");
        } else if ("sign".equals(p.get("scenario"))) {
            Object made = register(p);
            if (made instanceof String) return fail((String) made);
            member = (JsonObject) made;
        } else {
            return fail("参数错误");
        }
        member.addProperty("wx", p.get("openId"));
        return ok("绑定成功", profile(member));
    }

    private JsonObject signUp(Backend.Params p) {
        Object made = register(p);
        if (made instanceof String) return fail((String) made);
        JsonObject member = (JsonObject) made;
        JsonObject reply = ok("注册成功", pick(member, "company_id", "venue_id", "id"));
        reply.add("extraData", pick(member, "nickname", "pic"));
        return reply;
    }

    /** A new member from the sign-up form, or why not. */
    private Object register(Backend.Params p) {
        Store store = backend.store();
        String wrong = checkCode(p.get("mobile"), p.get("code"));
        if (wrong != null) return wrong;
        if (store.find("members", "mobile", p.get("mobile")) != null) return "该手机号已注册";
        JsonObject venue = store.byId("venues", p.get("venueId"));
        if (venue == null || !text(venue, "company_id").equals(p.get("companyId"))) return "请选择场馆";
        if (p.get("password").length() < 8) return "请输入8位以上的密码";
        JsonObject member = new JsonObject();
        member.addProperty("mobile", p.get("mobile"));
        member.addProperty("password", p.get("password"));
        member.addProperty("nickname", "会员" + p.get("mobile").substring(p.get("mobile").length() - 4));
        member.addProperty("pic", "");
        member.addProperty("company_id", p.get("companyId"));
        member.addProperty("venue_id", p.get("venueId"));
        member.addProperty("wx", "");
        return store.insert("members", member);
    }

    private JsonObject retrievePassword(Backend.Params p) {
        JsonObject member = backend.store().find("members", "mobile", p.get("mobile"));
        if (member == null) return fail("该手机号未注册");
        String wrong = checkCode(p.get("mobile"), p.get("code"));
        if (wrong != null) return fail(wrong);
        if (p.get("password").length() < 8) return fail("请输入8位以上的密码");
        member.addProperty("password", p.get("password"));
        return ok("密码重置成功", new JsonPrimitive(""));
    }

    private JsonObject resetPassword(Backend.Params p) {
        JsonObject member = backend.store().find("members", "mobile", p.get("mobile"));
        if (member == null) return fail("该手机号未注册");
        String wrong = checkCode(p.get("mobile"), p.get("code"));
        if (wrong != null) return fail(wrong);
        if (!text(member, "password").equals(p.get("oldPassword"))) return fail("旧密码错误");
        if (p.get("password").length() < 8) return fail("请输入8位以上的密码");
        member.addProperty("password", p.get("password"));
        return ok("密码修改成功", new JsonPrimitive(""));
    }

    private JsonObject updateDetail(Backend.Params p) {
        JsonObject member = backend.store().byId("members", p.get("memberId"));
        if (member == null) return fail("会员不存在");
        if (p.get("name").trim().isEmpty()) return fail("昵称不能为空");
        member.addProperty("nickname", p.get("name"));
        return ok("修改成功", new JsonPrimitive(""));
    }

    private JsonObject cabinets(Backend.Params p) {
        JsonArray data = new JsonArray();
        for (JsonObject c : backend.store().where("cabinets", "member_id", p.get("memberId"))) {
            JsonObject row = pick(c, "cabinet_id", "cabinetModel", "cabinetNum", "status");
            row.addProperty("memberCabinetId", text(c, "id"));
            data.add(row);
        }
        return ok(data);
    }

    private JsonObject cabinetInfo(Backend.Params p) {
        JsonObject c = backend.store().byId("cabinets", p.get("memberCabinetId"));
        if (c == null || !text(c, "member_id").equals(p.get("memberId"))) return fail("柜子不存在");
        return ok(pick(c, "cabinetModel", "cabinetNum", "cabinetDay", "end_rent", "deposit"));
    }
}
