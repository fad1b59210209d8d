/*
 * Tests the car screens. It covers adding and deleting a car in the management list and showing
 * where the user's cars are parked. It also covers looking up someone else's plate and being sent
 * to bind a car when the user has none. Cars and park entries are set up through addCar and
 * backEnd.carEnters. Results are checked on screen rows and, for deletion, against the back end's
 * list.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.CarManagementListBean;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.view.ProvinceSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarsTest extends AppTestCase {

    /**
     * Lists the signed-in user's cars as the back end returns them, unwrapped by HttpResultFuct.
     */
    private static List<CarManagementListBean.DataBean> myCars() {
        Map<String, String> map = new HashMap<>();
        return RetrofitHelper.setParamsCompleteGetAPI(map).myVehicles(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst();
    }

    /**
     * Selects the province by spinner position and types the rest of the plate. The tests read
     * position 2 as 沪- and position 3 as 渝-.
     */
    private static void typePlate(Activity activity, int province, String plate) {
        ((ProvinceSpinner) activity.findViewById(R.id.spinner)).setSelection(province);
        ((EditText) activity.findViewById(R.id.edt_car_num)).setText(plate);
    }

    @Test
    public void addedCarIsListedAndDeleted() {
        signIn();
        // A controller is kept instead of using open, so the activity can later be paused and
        // resumed.
        ActivityController<CarManagementActivity> controller = Robolectric.buildActivity(CarManagementActivity.class).setup();
        CarManagementActivity cars = controller.get();
        RecyclerView list = cars.findViewById(R.id.car_list);
        // tv_add_car is looked up and clicked only once it is shown.
        waitFor(() -> cars.findViewById(R.id.tv_add_car) != null && cars.findViewById(R.id.tv_add_car).isShown());
        click(cars, R.id.tv_add_car);
        AddCarActivity add = open(AddCarActivity.class, nextStarted(cars));
        String plate = newPlate();
        typePlate(add, 2, plate);
        click(add, R.id.btn_submit);
        waitFor(add::isFinishing);

        // Pause and resume stand in for returning from the add screen. The new row is expected
        // only after this.
        controller.pause().resume();
        waitFor(() -> row(list, "沪-" + plate) != null);
        // Once a car is listed, the footer link opens the same add screen.
        click(cars, R.id.tv_footer_add_car);
        assertEquals(AddCarActivity.class.getName(), nextStarted(cars).getComponent().getClassName());

        // performClick returns true only when a click listener is set, so this also asserts that
        // the delete link is wired.
        assertTrue(row(list, "沪-" + plate).findViewById(R.id.tv_delete).performClick());
        waitFor(() -> row(list, "沪-" + plate) == null);
        // The back end list is empty too, so the deletion reached the server and not just the
        // adapter.
        assertTrue(myCars().isEmpty());
    }

    @Test
    public void myCarsShowWhereTheyAreParked() {
        signIn();
        String parked = addCar("京"), away = addCar("京");
        // Only the first car is made to enter a park. The second stays away.
        backEnd.carEnters("P0201", parked);
        SearchCarActivity search = open(SearchCarActivity.class);
        RecyclerView list = search.findViewById(R.id.car_list);
        waitFor(() -> row(list, parked) != null && row(list, away) != null);
        // The away car shows the not-present text and hides its navigation link.
        assertNotNull(row(list, "车辆不在场"));
        assertTrue(row(list, away).findViewById(R.id.tv_navigation).getVisibility() != View.VISIBLE);

        View here = row(list, parked);
        assertEquals("三里屯", ((TextView) here.findViewById(R.id.tv_location)).getText().toString());
        assertTrue(here.findViewById(R.id.tv_navigation).performClick());
        Intent navigation = nextStarted(search);
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals("三里屯", navigation.getStringExtra("adName"));
        // The coordinates handed to navigation are compared to within 1e-6 degrees.
        LatLng at = navigation.getParcelableExtra("LatLng");
        assertEquals(39.9366, at.latitude, 1e-6);
        assertEquals(116.4545, at.longitude, 1e-6);
    }

    @Test
    public void otherPlateIsLookedUp() {
        signIn();
        String plate = newPlate();
        // This plate is not added to the user's cars. It is only made to enter a park.
        backEnd.carEnters("P0101", "渝-" + plate);
        // The user needs a car of their own, or SearchCarActivity sends them to binding, as
        // noCarsLeadsToBindingOne shows.
        String myPlate = addCar("京");
        SearchCarActivity mine = open(SearchCarActivity.class);
        waitFor(() -> row(mine.findViewById(R.id.car_list), myPlate) != null);
        click(mine, R.id.btn_search_more);
        SearchCarByPlateNumberActivity byPlate = open(SearchCarByPlateNumberActivity.class, nextStarted(mine));
        typePlate(byPlate, 3, plate);
        click(byPlate, R.id.btn_search);

        Intent found = nextStarted(byPlate);
        assertEquals(SearchCarActivity.class.getName(), found.getComponent().getClassName());
        // The lookup result travels to SearchCarActivity as a serialized CarManagementListBean
        // under car_list.
        CarManagementListBean.DataBean car = ((CarManagementListBean) found.getSerializableExtra("car_list")).getData().get(0);
        assertEquals("渝-" + plate, car.getVehicle_no());
        SearchCarActivity shown = open(SearchCarActivity.class, found);
        RecyclerView list = shown.findViewById(R.id.car_list);
        assertNotNull(row(list, "渝-" + plate));
        assertNotNull(row(list, "朝阳公园"));
    }

    @Test
    public void noCarsLeadsToBindingOne() {
        signIn();
        SearchCarActivity search = open(SearchCarActivity.class);
        // With no cars, the search screen starts binding and finishes itself.
        assertEquals(BindCarInfoActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        assertTrue(search.isFinishing());
    }
}
