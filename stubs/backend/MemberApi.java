/*
 * The replacement backend's member endpoints (api.md #1 and #7 to #9, lockers #33 and #34).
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
