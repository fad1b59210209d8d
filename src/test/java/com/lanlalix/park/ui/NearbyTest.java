/*
 * Exercises the nearby tab and the two search screens against canned place results for fixed
 * keywords. Each test signs in, opens the main screen's second tab or a search screen, waits for
 * rows by title, then checks the detail or navigation intents, which carry an address as adName
 * and a LatLng. titles reads the adapter's data directly so a whole page can be compared in order.
 * The last test installs an RxJava error handler to collect errors while typing happens with no
 * location set.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.presenter.SearchNearbyPresenter;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class NearbyTest extends AppTestCase {

    @Test
    public void placeTypesOpenTheirPlaces() {
        signIn();
        MainActivity main = openMain();
        tab(main, 1);
        RecyclerView types = main.findViewById(R.id.rv_nearby_type);
        // Both type rows must be present before one is clicked.
        waitFor(() -> row(types, "美食") != null && row(types, "加油站") != null);
        assertTrue(row(types, "美食").performClick());
        Intent intent = nextStarted(main);
        assertEquals(SearchNearbyActivity2.class.getName(), intent.getComponent().getClassName());
        // The type reaches the search screen as the string "1", not as its label.
        assertEquals("1", intent.getStringExtra("search"));

        SearchNearbyActivity2 places = open(SearchNearbyActivity2.class, intent);
        RecyclerView list = places.findViewById(R.id.search_list);
        waitFor(() -> row(list, "三里屯面馆") != null);
        // The fuel station must be absent, so the results are limited to the chosen type.
        assertNull(row(list, "工体北路加油站"));
        assertTrue(row(list, "三里屯面馆").performClick());
        NearbyDetailActivity detail = open(NearbyDetailActivity.class, nextStarted(places));
        assertEquals("三里屯面馆", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("三里屯北路5号", ((TextView) detail.findViewById(R.id.tv_location)).getText().toString());

        // The navigation view inside the row starts navigation, apart from the row click that
        // opened the detail.
        assertTrue(row(list, "三里屯面馆").findViewById(R.id.ll_navigation).performClick());
        Intent navigation = nextStarted(places);
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals("三里屯北路5号", navigation.getStringExtra("adName"));
        LatLng at = navigation.getParcelableExtra("LatLng");
        // A tolerance of 1e-6 degrees allows for floating-point rounding of the coordinates.
        assertEquals(39.9381, at.latitude, 1e-6);
        assertEquals(116.4561, at.longitude, 1e-6);

        type(places, R.id.xedt_input, "烤鸭");
        click(places, R.id.iv_search);
        // A keyword with no results must show the empty text and drop the earlier rows.
        waitFor(() -> text(list, "没有找到相关地点") != null);
        assertNull(row(list, "三里屯面馆"));
    }

    @Test
    public void keywordSearchListsPlacesAndNavigates() {
        signIn();
        MainActivity main = openMain();
        tab(main, 1);
        click(main, R.id.ll_search);
        SearchNearbyActivity search = open(SearchNearbyActivity.class, nextStarted(main));
        ((AutoCompleteTextView) search.findViewById(R.id.xedt_input)).setText("加油站");
        click(search, R.id.iv_search);
        RecyclerView list = search.findViewById(R.id.search_list);
        waitFor(() -> row(list, "东大桥加油站") != null && row(list, "呼家楼加油站") != null);
        assertNull(row(list, "朝阳公园"));

        assertTrue(row(list, "东大桥加油站").findViewById(R.id.ll_navigation).performClick());
        Intent navigation = nextStarted(search);
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        // Here adName holds the district, while the type search above passes a street address in
        // the same extra.
        assertEquals("朝阳区", navigation.getStringExtra("adName"));
        LatLng at = navigation.getParcelableExtra("LatLng");
        assertEquals(39.9213, at.latitude, 1e-6);
        assertEquals(116.4512, at.longitude, 1e-6);
    }

    @Test
    public void pickedInputTipSearches() {
        signIn();
        openMain();
        SearchNearbyActivity search = open(SearchNearbyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchNearbyActivity.class).putExtra("search", "充电站"));
        RecyclerView list = search.findViewById(R.id.search_list);
        waitFor(() -> row(list, "团结湖充电站") != null && row(list, "朝外SOHO充电站") != null);

        AutoCompleteTextView input = search.findViewById(R.id.xedt_input);
        input.setText("日坛");
        // The drop-down can only be shown once the tip adapter has at least one entry.
        waitFor(() -> input.getAdapter() != null && input.getAdapter().getCount() > 0);
        input.showDropDown();
        idle();
        input.setListSelection(0);
        idle();
        // Selecting the first tip and completing acts as a user pick, which must replace the
        // earlier results with that place.
        input.performCompletion();
        waitFor(() -> row(list, "日坛公园") != null);
        assertNull(row(list, "团结湖充电站"));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // The casts expect a BaseQuickAdapter holding PoiItem objects; any other item type throws
        // ClassCastException.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((PoiItem) item).getTitle());
        }
        return titles;
    }

    @Test
    public void searchStaysNearTheUserAndPages() {
        signIn();
        openMain();
        SearchNearbyActivity search = open(SearchNearbyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchNearbyActivity.class).putExtra("search", "公园"));
        RecyclerView list = search.findViewById(R.id.search_list);
        waitFor(() -> titles(list).contains("地坛公园"));
        // The distant park must be left out, so the search stays near the user.
        assertFalse(titles(list).contains("奥林匹克森林公园"));

        // A second presenter over the same activity is called with 1 and 2 after the keyword; the
        // list must then hold exactly these two titles in this order.
        new SearchNearbyPresenter(search, search).doSearchQuery("公园", 1, 2);
        waitFor(() -> titles(list).equals(List.of("日坛公园", "团结湖公园")));
    }

    @Test
    public void typingBeforeALocationFixCrashesNothing() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go to this handler instead of the default one; reset in
        // finally restores the default for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Nobody is signed in and the main screen is not opened here, so the typing happens
            // before any location is set.
            SearchNearbyActivity search = open(SearchNearbyActivity.class);
            type(search, R.id.xedt_input, "日坛");
            long typed = System.currentTimeMillis();
            // Waits for more than half a second of wall time so delayed work started by the typing
            // runs while the handler is installed.
            waitFor(() -> System.currentTimeMillis() - typed > 500);
        } finally {
            RxJavaPlugins.reset();
        }
        // Comparing with an empty list prints any collected errors when the test fails.
        assertEquals(List.of(), crashes);
    }
}
