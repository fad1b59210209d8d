/*
 * Checks the free-spaces and charging-station screens opened for a home region. openFor fixes the
 * app location, fetches the region from the home API with useType 1 and the given regionId, and
 * opens the screen with it in the loaction extra. The free-spaces test follows region 2's single
 * park to navigation and checks the address and distance. The charging test checks region 1's two
 * stations and one row's counts, price and distance.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlalix.park.App;
import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.HomeDataBean;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class SpacesTest extends AppTestCase {

    /**
     * Opens a screen that home opens with its region as "loaction", the app's location being
     * (39.92, 116.44).
     */
    static <T extends Activity> T openFor(Class<T> type, int regionId) {
        AMapLocation at = new AMapLocation("lbs");
        at.setLatitude(39.92);
        at.setLongitude(116.44);
        // The location is set before the screen opens; the distance labels checked below, such as
        // 2.2km, are expected from this point.
        App.getInstance().setLocation(at);
        Map<String, String> map = new HashMap<>();
        map.put("useType", "1");
        map.put("regionId", "" + regionId);
        HomeDataBean.DataBean home = RetrofitHelper.setParamsCompleteGetAPI(map).homeRegion(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst();
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("loaction", home.getRegion()));
    }

    @Test
    public void freeSpacesOfTheRegionLeadToNavigation() {
        KongxianCheWeiActivity spaces = openFor(KongxianCheWeiActivity.class, 2);
        assertEquals("三里屯", shown(spaces.findViewById(R.id.tv_title)));
        RecyclerView list = spaces.findViewById(R.id.recycler_view_layout);
        waitFor(() -> row(list, "三里屯太古里北区停车场") != null);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View park = row(list, "三里屯太古里北区停车场");
        // The region's free-space total must equal its one park's free count, as the list holds a
        // single park.
        assertEquals(shown(park.findViewById(R.id.tv_item_kongxianchewei)), shown(spaces.findViewById(R.id.tv_kongxianchewei_zongshu)));
        assertEquals("300", shown(spaces.findViewById(R.id.tv_zongchewei)));

        park.findViewById(R.id.ll_navigation).performClick();
        NavigationActivity navigation = open(NavigationActivity.class, nextStarted(spaces));
        assertEquals("三里屯路11号地下二层", shown(navigation.findViewById(R.id.tv_name)));
        assertEquals("距您2.2km", shown(navigation.findViewById(R.id.tv_distance)));
    }

    @Test
    public void chargingStationsOfTheRegion() {
        ChongDianZhuangActivity stations = openFor(ChongDianZhuangActivity.class, 1);
        RecyclerView list = stations.findViewById(R.id.recycler_view_layout);
        waitFor(() -> row(list, "南门快充站(朝阳公园南门停车场)") != null);
        assertNotNull(row(list, "西门慢充站(朝阳公园西门停车场)"));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View station = row(list, "南门快充站(朝阳公园南门停车场)");
        // The texts are searched within this station's row, so the counts, price and distance must
        // all belong to it.
        assertNotNull(text(station, "3/8"));
        assertNotNull(text(station, "¥1.6/度"));
        assertNotNull(text(station, "3.8km"));
    }
}
