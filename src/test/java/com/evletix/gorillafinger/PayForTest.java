/*
 * Covers buying a member card on PayForActivity, with the Alipay result both unpaid and paid and
 * with WeChat as the choice when Alipay is not picked. buyCard signs in member 1001 and opens the
 * screen with a card type and an amount, and each test then checks the toast, the next screen and
 * the order row the backend stores.
 */
package com.evletix.gorillafinger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.evletix.gorillafinger.leagueclass.OrderSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.Map;

public class PayForTest extends AppTest {

    /** Alipay answering paid: only this test may make the stand-in do so. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    private PayForActivity buyCard() {
        signIn("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayForActivity.class);
        // Extras TAG 0, TYPEID 801 and MONEY 3680 describe the card purchase. The amount appears
        // as ￥3680 on screen and as 3680.00 in the stored order.
        intent.putExtra("TAG", 0);
        intent.putExtra("TYPEID", "801");
        intent.putExtra("MONEY", "3680");
        return open(PayForActivity.class, intent);
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        PayForActivity screen = buyCard();
        assertEquals("￥3680", text(screen, R.id.tv_money));
        click(screen, R.id.ll_alipay);
        click(screen, R.id.btn_pay);
        // Without the shadow, PayTask does not answer paid, so the toast appears, the order is
        // kept with paid false and the screen stays open.
        waitForToast("支付失败：支付未完成");
        JsonObject order = backend.store().all("orders").get(0);
        assertEquals("1001", order.get("member_id").getAsString());
        assertEquals("3680.00", order.get("amount").getAsString());
        assertEquals("alipay", order.get("channel").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(screen.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay")
    public void aPaidOrderOpensTheSuccessScreen() {
        PayForActivity screen = buyCard();
        click(screen, R.id.ll_alipay);
        click(screen, R.id.btn_pay);
        // With the shadow answering paid, PayForActivity finishes itself and starts the success
        // screen, which hides the look-order button for a purchase.
        waitUntil(screen::isFinishing);
        OrderSuccessActivity success = openNext(screen, OrderSuccessActivity.class);
        assertEquals("已购买成功", text(success, R.id.text1));
        assertEquals(android.view.View.GONE, success.findViewById(R.id.btn_lookOrder).getVisibility());
    }

    @Test
    public void wechatIsTheWayToPayUnlessAlipayIsChosen() {
        PayForActivity screen = buyCard();
        // Paying without tapping ll_alipay creates one order, and its channel is wechat.
        click(screen, R.id.btn_pay);
        waitUntil(() -> backend.store().all("orders").size() == 1);
        assertEquals("wechat", backend.store().all("orders").get(0).get("channel").getAsString());
    }
}
