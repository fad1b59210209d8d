/*
 * Tests the home screen. It covers the terms dialog and its stored answer, and loading the region,
 * sites, weather and notices for the current location. It also covers the IP-based location lookup
 * and picking a region by search. Location is steered through the park.location.lat and
 * park.location.lng system properties, which each test clears in finally so later tests are not
 * affected.
 */
package com.lanlalix.park.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlalix.park.App;
import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.SiteListBean;
import com.lanlalix.park.utils.LocationHelper;
import com.lanlalix.park.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class HomeTest extends AppTestCase {

    /** The main screen of a user who agreed to the terms, once home has loaded for the location. */
    private static MainActivity home() {
        // The region, site list and weather all follow the location, so the label must show the
        // expected place first.
        MainActivity main = openMain();
        waitFor(() -> text(main.findViewById(R.id.tv_location), "三里屯") != null);
        return main;
    }

    @Test
    public void termsAreAskedUntilAgreed() {
        signIn();
        MainActivity declined = open(MainActivity.class);
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining finishes the activity and stores nothing under isagree_tiaokuan.
        terms.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(declined.isFinishing());
        assertEquals("", PreferenceUtil.getString("isagree_tiaokuan", ""));

        // With nothing stored, the next start asks again.
        MainActivity agreed = open(MainActivity.class);
        terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(agreed.isFinishing());
        assertEquals("1", PreferenceUtil.getString("isagree_tiaokuan", ""));

        open(MainActivity.class);
        // After agreeing, a new MainActivity shows no new dialog: the latest one is still the
        // earlier terms dialog.
        assertSame(terms, ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeLoadsTheRegionOfTheLocation() {
        signIn();
        MainActivity main = home();
        // The 三里屯 location maps to region id 2.
        assertEquals("2", App.getInstance().getRegionId());
        BaseQuickAdapter<SiteListBean.DataBeanX.DataBean, ?> sites = (BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.rv_scenic_list)).getAdapter();
        waitFor(() -> sites.getData().size() > 0 && text(main.findViewById(R.id.tv_weather), "晴6℃") != null);
        assertEquals(1, sites.getData().size());
        assertEquals("三里屯太古里", sites.getData().get(0).getName());
        View notice = main.findViewById(R.id.span_list);
        // Any one of the three notice titles may be the one on show.
        assertTrue(text(notice, "超时费用说明") != null || text(notice, "节假日停车场开放时间调整") != null
                || text(notice, "预约停车上线啦") != null);

        // Both lookups of the first screen have answered before the app starts anew elsewhere.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The stored region is cleared so the next MainActivity resolves it again from the
        // coordinates below.
        App.getInstance().setRegion(null);
        System.setProperty("park.location.lat", "40.0019");
        System.setProperty("park.location.lng", "116.3946");
        try {
            MainActivity olympic = open(MainActivity.class);
            waitFor(() -> text(olympic.findViewById(R.id.tv_location), "奥林匹克公园") != null);
            assertEquals("3", App.getInstance().getRegionId());
            // Tab 1 lists nearby types. Tapping 景点 opens a search around the new location.
            tab(olympic, 1);
            RecyclerView types = olympic.findViewById(R.id.rv_nearby_type);
            waitFor(() -> row(types, "景点") != null);
            assertTrue(row(types, "景点").performClick());
            RecyclerView places = open(SearchNearbyActivity2.class, nextStarted(olympic)).findViewById(R.id.search_list);
            waitFor(() -> row(places, "奥林匹克塔") != null);
        } finally {
            System.clearProperty("park.location.lat");
            System.clearProperty("park.location.lng");
        }
    }

    @Test
    public void ipLookupHandsItsLocationOn() {
        System.setProperty("park.location.lat", "31.2304");
        System.setProperty("park.location.lng", "121.4737");
        try {
            List<AMapLocation> fixes = new ArrayList<>();
            // Two calls in a row, both collecting into the same list.
            LocationHelper.getInstance().getLocation(RuntimeEnvironment.getApplication(), fixes::add);
            LocationHelper.getInstance().getLocation(RuntimeEnvironment.getApplication(), fixes::add);
            // The IP-based fix is told apart by its empty provider and the exact coordinates set
            // above.
            waitFor(() -> fixes.stream().anyMatch(l -> l.getProvider().isEmpty() && l.getLatitude() == 31.2304 && l.getLongitude() == 121.4737));
            // the second call's client replaced the first one
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            // After two more seconds, exactly one fix with a non-empty provider has arrived from
            // the two calls.
            assertEquals(1, fixes.stream().filter(l -> !l.getProvider().isEmpty()).count());
        } finally {
            System.clearProperty("park.location.lat");
            System.clearProperty("park.location.lng");
        }
    }

    @Test
    public void searchedRegionBecomesTheHomeRegion() {
        signIn();
        MainActivity main = home();
        click(main, R.id.tv_location);
        SearchParkActivity search = open(SearchParkActivity.class, nextStarted(main));
        ((EditText) search.findViewById(R.id.edt_search_input)).setText("奥林");
        RecyclerView found = search.findViewById(R.id.rv_search_surce_list);
        // Typing 奥林 filters the suggestions: 奥林匹克公园 appears and 三里屯 drops out.
        waitFor(() -> row(found, "奥林匹克公园") != null && row(found, "三里屯") == null);
        row(found, "奥林匹克公园").performClick();
        Intent next = nextStarted(search);
        // The picked suggestion goes on to SearchSurceActivity as the search extra.
        assertEquals("奥林匹克公园", next.getStringExtra("search"));

        SearchSurceActivity source = open(SearchSurceActivity.class, next);
        RecyclerView list = source.findViewById(R.id.park_list);
        waitFor(() -> row(list, "奥林匹克公园") != null);
        row(list, "奥林匹克公园").performClick();
        idle();
        // Choosing the park finishes the screen and sets region 3. The MainActivity opened earlier
        // then shows the new name.
        assertTrue(source.isFinishing());
        assertEquals("3", App.getInstance().getRegionId());
        waitFor(() -> text(main.findViewById(R.id.tv_location), "奥林匹克公园") != null);
    }
}
