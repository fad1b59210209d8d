package com.lanlalix.park;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalix.park.backend.StandInBackEnd;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.ui.MainActivity;
import com.lanlalix.park.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stand-in back end, started once in-process and
 * reached through the base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StandInBackEnd backEnd;
    private static final AtomicInteger phones = new AtomicInteger(100);

    @Before
    public void startBackEnd() {
        if (backEnd == null) {
            backEnd = StandInBackEnd.start(0);
            System.setProperty("park.base.url", backEnd.baseUrl());
            System.setProperty("park.ip.location.url", backEnd.baseUrl() + "ws/location/v1/ip");
        }
        UserHelper.getInstance().clearCach();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", phones.incrementAndGet() + (int) (System.nanoTime() % 1000) * 1000);
    }

    /** Registers a new user through the app's API and stores it as the signed-in user. */
    protected UserBean.DataBean signIn() {
        String phone = newPhone();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        RetrofitHelper.setParamsCompleteGetAPI(map).getCode(map).blockingFirst();
        map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", "abc123");
        map.put("code", backEnd.lastSmsCode(phone));
        UserBean.DataBean user = RetrofitHelper.setParamsCompleteGetAPI(map).register(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst();
        UserHelper.getInstance().setUserInfo(user);
        return user;
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, while io-thread requests come back. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** The next activity the given one started, waiting for it to appear. */
    protected static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int plates = (int) (System.nanoTime() / 1000 % 50000);

    /** A plate number no other test has used, without its province. */
    protected static String newPlate() {
        return "A" + String.format("%05d", ++plates % 100000);
    }

    /** Binds a car with a new plate to the signed-in user through the API; returns its number. */
    protected static String addCar(String province) {
        String vehicleNo = province + "-" + newPlate();
        Map<String, String> map = new HashMap<>();
        map.put("vehicleNo", vehicleNo);
        RetrofitHelper.setParamsCompleteGetAPI(map).addVehicleNo(map).map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst();
        return vehicleNo;
    }

    /** The main screen of a user who agreed to the terms, once home has loaded its region. */
    protected static MainActivity openMain() {
        PreferenceUtil.put("isagree_tiaokuan", "1");
        MainActivity main = open(MainActivity.class);
        waitFor(() -> !App.getInstance().getRegionId().isEmpty());
        return main;
    }

    protected static void tab(MainActivity main, int position) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        assertTrue(tabs.getChildAt(position).performClick());
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String shown(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The shown TextView under root whose text is this, or null. */
    protected static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the list that shows this text, or null. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
