/*
 * Exercises the membership-card screens against the backend's seeded cards. It covers a member's
 * card list and card detail, an inactive card, a member with no card, course and service packages,
 * buying a card filtered by kind, and the upgrade detail. Payment is never completed: tests stop
 * at the Intent that would start PayForActivity and check its extras.
 */
package com.evletix.gorillafinger.mine.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.PayForActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.mine.ClassPackageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class CardScreensTest extends AppTest {

    @Test
    public void myCardsAndACardsDetail() {
        signIn("1001");
        MemberCardActivity cards = open(MemberCardActivity.class);
        ListView list = cards.findViewById(R.id.lv_card);
        // The adapter fills only after the reply arrives, so the test waits for both cards first.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // A ListView creates child rows only when laid out, so measure and layout give getChildAt
        // real rows; 480 by 800 has room for both.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("尊享年卡", text(list.getChildAt(0), R.id.tv_cardName));
        assertEquals("卡号：GF20260002", text(list.getChildAt(1), R.id.tv_cardNumber));

        list.performItemClick(list.getChildAt(0), 0, 0);
        MemberCardDetailActivity detail = openNext(cards, MemberCardDetailActivity.class);
        waitForText(detail.findViewById(R.id.tv_cardName), "尊享年卡");
        assertEquals("2026-01-06至2027-01-05", text(detail, R.id.tv_timeLimit));
        assertEquals("120元", text(detail, R.id.tv_balance));
        // The remaining-days figure depends on the current date, so only its digits-plus-天 shape
        // is checked.
        assertTrue(text(detail, R.id.tv_lastTime).matches("\\d+天"));
        assertEquals("1次/5天", text(detail, R.id.tv_leaveRecordDay));
        assertEquals("猩猩健身国贸店", text(detail, R.id.tv_venueName));

        // The service-package link passes TAG 1 and the card's category id 801, the same pair the
        // packages test below feeds to ClassPackageActivity.
        click(detail, R.id.ll_serviceSetMeal);
        Intent packages = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, packages.getIntExtra("TAG", -1));
        assertEquals("801", packages.getStringExtra("CARDCATEGORYID"));

        click(cards, R.id.tv_operator);
        assertEquals(BuyCardListActivity.class.getName(), nextScreen(cards));
    }

    @Test
    public void aCardNotActivatedAndAMemberWithoutCard() {
        // Card 703 is opened directly by id for member 1002; its remaining-days field shows the
        // not-activated text instead of a count.
        signIn("1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCardDetailActivity.class);
        intent.putExtra("MEMBERCARDID", "703");
        MemberCardDetailActivity detail = open(MemberCardDetailActivity.class, intent);
        waitForText(detail.findViewById(R.id.tv_lastTime), "该卡未激活");

        signIn("1003");
        MemberCardActivity cards = open(MemberCardActivity.class);
        // Member 1003 has no card, so the list raises a dialog whose confirm button leads to the
        // buy-card list.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未办理会员卡！", ((android.widget.TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(BuyCardListActivity.class.getName(), nextScreen(cards));
    }

    @Test
    public void courseAndServicePackages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassPackageActivity.class);
        intent.putExtra("TAG", 0);
        intent.putExtra("CARDCATEGORYID", "801");
        ClassPackageActivity courses = open(ClassPackageActivity.class, intent);
        assertEquals("课程套餐", text(courses, R.id.tv_title));
        List<View> rows = rows((RecyclerView) courses.findViewById(R.id.recyclerView), 2);
        assertEquals("课程名称：瑜伽", text(rows.get(0), R.id.tv_name));
        assertEquals("不限次数", text(rows.get(0), R.id.tv_number));
        assertEquals("每日2节", text(rows.get(1), R.id.tv_number));

        // The same intent is reused with only TAG changed, which switches the title and rows from
        // course packages to service packages for one category.
        intent.putExtra("TAG", 1);
        ClassPackageActivity services = open(ClassPackageActivity.class, intent);
        assertEquals("服务套餐", text(services, R.id.tv_title));
        rows = rows((RecyclerView) services.findViewById(R.id.recyclerView), 2);
        assertEquals("套餐名称：毛巾", text(rows.get(1), R.id.tv_name));
        assertEquals("每日1次", text(rows.get(1), R.id.tv_number));
    }

    @Test
    public void buyACardOfAChosenKind() {
        signIn("1001");
        BuyCardListActivity list = open(BuyCardListActivity.class);
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        List<View> rows = rows(cards, 3);
        assertEquals("类型:时间卡  有效期:365天", text(rows.get(0), R.id.tv_cardDesc));
        assertTrue(list.findViewById(R.id.tv_operator).isShown());
        assertEquals("卡种", text(list, R.id.tv_operator));

        click(list, R.id.tv_operator);
        // The kind picker is a popup listing three kinds; choosing position 1 relabels the
        // operator and narrows the list to that kind's single card.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView kinds = popup.getContentView().findViewById(R.id.lv_courseType);
        assertEquals(3, kinds.getAdapter().getCount());
        kinds.performItemClick(null, 1, 1);
        assertEquals("次卡", text(list, R.id.tv_operator));
        rows = rows(cards, 1);
        assertEquals("单车次卡", text(rows.get(0), R.id.tv_cardName));
        assertEquals("￥980", text(rows.get(0), R.id.tv_cardMoney));

        rows.get(0).performClick();
        CardDetailActivity detail = openNext(list, CardDetailActivity.class);
        waitForText(detail.findViewById(R.id.tv_cardMoney), "￥980");
        assertEquals("次卡", text(detail, R.id.tv_cardType));
        assertEquals("90天", text(detail, R.id.tv_cardLimtTime));
        click(detail, R.id.btn_buyCard);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayForActivity.class.getName(), pay.getComponent().getClassName());
        // A card purchase reaches payment with TAG 0, the card id as TYPEID and the price as a
        // plain string without the currency sign.
        assertEquals(0, pay.getIntExtra("TAG", -1));
        assertEquals("802", pay.getStringExtra("TYPEID"));
        assertEquals("980", pay.getStringExtra("MONEY"));

        // A pull-down refresh brings all three cards back and resets the label to 卡种, so the kind
        // filter does not survive a refresh.
        pullDown(list.findViewById(R.id.refreshLayout));
        rows(cards, 3);
        assertEquals("卡种", text(list, R.id.tv_operator));
    }

    @Test
    public void upgradeDetailShowsTheCardAndGoesToPayment() {
        signIn("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeCardDetailActivity.class);
        intent.putExtra("CARDID", "701");
        UpgradeCardDetailActivity detail = open(UpgradeCardDetailActivity.class, intent);
        waitForText(detail.findViewById(R.id.tv_cardName), "尊享年卡");
        assertEquals("1次/5天", text(detail, R.id.tv_leaveRecordDay));
        click(detail, R.id.btn_upgrade);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayForActivity.class.getName(), pay.getComponent().getClassName());
        // Unlike a card purchase, the upgrade button starts payment with no extras at all.
        assertTrue(pay.getExtras() == null);
    }
}
