/*
 * Checks the venue detail and coach profile screens with Robolectric. Each test opens the screen,
 * waits until a title or name shows that the reply has arrived, then reads the text fields, the
 * map overlay, the dial intent or the loaded photos.
 */
package com.evletix.gorillafinger.leagueclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VenueAndCoachTest extends AppTest {

    @Test
    public void venueDetailShowsTheMembersGymOnTheMapAndDials() {
        signIn("1001");
        VenueDetailActivity venue = open(VenueDetailActivity.class);
        // The venue comes from the signed-in member's gym. Waiting on the title ensures the reply
        // is applied first.
        waitForText(venue.findViewById(R.id.tv_venueTitle), "猩猩健身国贸店");
        // The name line adds the score with one decimal after two spaces.
        assertEquals("猩猩健身国贸店  5.0分", text(venue, R.id.tv_venueName));
        assertEquals("06:00-23:00", text(venue, R.id.tv_venueTime));
        assertEquals("成立时间：2015-01-01", text(venue, R.id.tv_establishTime));
        assertEquals("占地面积：1800平方米", text(venue, R.id.tv_area));

        BaiduMap map = ((MapView) venue.findViewById(R.id.bmapView)).getMap();
        // One marker is placed on the Baidu map at the venue's latitude, checked to within 1e-9,
        // with the zoom set to 15 exactly.
        assertEquals(1, map.getOverlays().size());
        assertEquals(39.9087, map.getOverlays().get(0).position.latitude, 1e-9);
        assertEquals(15f, map.getMapStatus().zoom, 0f);

        assertEquals(View.VISIBLE, venue.findViewById(R.id.ll_phone).getVisibility());
        click(venue, R.id.ll_phone);
        Intent dial = shadowOf(venue).getNextStartedActivity();
        // Tapping the phone row only opens the dialer through ACTION_DIAL with a tel: URI. Nothing
        // is called.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65051234", dial.getDataString());
    }

    @Test
    public void aVenueWithoutPhoneOrFoundingDate() {
        signIn("1001");
        // Storing venue_id 22 in preferences makes the screen load that venue instead of the
        // member's own.
        sp().put("venue_id", "22");
        VenueDetailActivity venue = open(VenueDetailActivity.class);
        waitForText(venue.findViewById(R.id.tv_venueTitle), "金刚健身静安店");
        assertEquals(View.GONE, venue.findViewById(R.id.ll_phone).getVisibility());
        // With no phone the row is hidden, and with no founding date the placeholder text replaces
        // the whole labelled line.
        assertEquals("暂无数据", text(venue, R.id.tv_establishTime));
    }

    @Test
    public void coachProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class);
        intent.putExtra("COACHID", "201");
        // The coach profile opens from COACHID alone, with no sign-in.
        CoachDetailActivity coach = open(CoachDetailActivity.class, intent);
        waitForText(coach.findViewById(R.id.tv_coachName), "王强");
        assertEquals("29岁", text(coach, R.id.tv_coachAge));
        assertEquals("从业时间6年", text(coach, R.id.tv_workTime));
        assertEquals("国家级健身教练，擅长增肌和体态矫正。", text(coach, R.id.tv_coachDesc));
        ImageView first = coach.findViewById(R.id.iv_coachOne);
        ImageView last = coach.findViewById(R.id.iv_coachFive);
        // The photos load after the text, so the test waits until both the first and the fifth
        // image have a drawable.
        waitUntil(() -> first.getDrawable() != null && last.getDrawable() != null);
    }
}
