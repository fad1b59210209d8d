/*
 * Drives the account screens under Robolectric: registering and then binding a car, changing the
 * password or phone, setting a login password, renaming, and logging out. Each flow types into
 * fields and clicks buttons. It then opens the next activity from the intent the previous screen
 * started. At the end it checks the user stored in UserHelper and, through a fresh login, what the
 * back end now holds. Codes come from LoginTest.sendCode. assertLoggedOut is the shared check that
 * a flow ended on VerificationLoginActivity with no user left.
 */
package com.lanlalix.park.ui;

import static com.lanlalix.park.ui.LoginTest.sendCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.CarManagementListBean;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountTest extends AppTestCase {

    /** Logs in through the app's API, as another device would; the server then drops the older token. */
    private static UserBean.DataBean login(String phone, String pwd) {
        // The returned user is what the server holds now, so callers compare its phone or nickname
        // with what a screen just changed.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", pwd);
        return RetrofitHelper.setParamsCompleteGetAPI(map).pwdLogin(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst();
    }

    private static String name(Intent intent) {
        // Gives the target activity's class name, for comparison with Class.getName().
        return intent.getComponent().getClassName();
    }

    /** App.logout opened the login screen and the stored user is gone. */
    private static void assertLoggedOut() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The login screen may start only after a reply arrives, so this waits until Robolectric
        // has recorded a started activity before taking it.
        waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals(VerificationLoginActivity.class.getName(), name(app.getNextStartedActivity()));
        assertNull(UserHelper.getInstance().getUserInfo());
    }

    /**
     * Types the same password into the new and confirm fields. The register, password-change and
     * login-password screens all use both ids.
     */
    private static void setLoginPassword(Activity activity, String pwd) {
        type(activity, R.id.xedt_input_new_pwd, pwd);
        type(activity, R.id.xedt_input_confirm_pwd, pwd);
    }

    @Test
    public void registerThenBindACar() {
        String phone = newPhone();
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.xedt_input_phone, phone);
        // The code is requested for this phone on the register screen itself and typed back into
        // its code field.
        type(register, R.id.xedt_input_code, sendCode(register, phone));
        setLoginPassword(register, "abc123");
        click(register, R.id.btn_next);
        Intent next = nextStarted(register);
        assertEquals(BindCarInfoActivity.class.getName(), name(next));
        // The user is already stored locally after registering, before any car is bound.
        assertEquals(phone, UserHelper.getInstance().getUserInfo().getPhone());

        BindCarInfoActivity bind = open(BindCarInfoActivity.class, next);
        Spinner province = bind.findViewById(R.id.spinner);
        // The expected plate below is built from the item at this position rather than from a
        // fixed province string.
        province.setSelection(2);
        // The tail of the unique phone keeps the plate unique. For example, substring(6) of
        // 13900001234 is 01234, giving R01234.
        type(bind, R.id.edt_car_num, "R" + phone.substring(6));
        click(bind, R.id.btn_submit);
        assertEquals(MainActivity.class.getName(), name(nextStarted(bind)));
        Map<String, String> map = new HashMap<>();
        List<CarManagementListBean.DataBean> cars = RetrofitHelper.setParamsCompleteGetAPI(map).myVehicles(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst();
        assertEquals(1, cars.size());
        // The back end stores the plate as the selected province item, a hyphen, then the typed
        // part.
        assertEquals(province.getSelectedItem() + "-R" + phone.substring(6), cars.get(0).getVehicle_no());
    }

    @Test
    public void changedPasswordLogsOut() {
        String phone = signIn().getPhone();
        UpdataPasswordActivity update = open(UpdataPasswordActivity.class);
        type(update, R.id.xedt_input_phone, phone);
        type(update, R.id.xedt_input_code, sendCode(update, phone));
        setLoginPassword(update, "new789");
        click(update, R.id.btn_commit);
        // The password change ends the session, yet the new password works for a fresh login.
        assertLoggedOut();
        assertEquals(phone, login(phone, "new789").getPhone());
    }

    @Test
    public void loginPasswordIsSet() {
        String phone = signIn().getPhone();
        SettingLoginPwdActivity setting = open(SettingLoginPwdActivity.class);
        // This screen takes no code, only the two password fields.
        setLoginPassword(setting, "set321");
        click(setting, R.id.btn_submit);
        assertEquals(MainActivity.class.getName(), name(nextStarted(setting)));
        assertEquals(phone, login(phone, "set321").getPhone());
    }

    @Test
    public void phoneIsChanged() {
        String oldPhone = signIn().getPhone();
        UpdataPhoneActivity verify = open(UpdataPhoneActivity.class);
        // The old phone is verified first. Its code and the phone itself are passed on as extras,
        // which the asserts below read.
        String oldCode = sendCode(verify, oldPhone);
        type(verify, R.id.xedt_input_code, oldCode);
        click(verify, R.id.btn_next);
        Intent next = nextStarted(verify);
        assertEquals(SetNewPhoneAcitivity.class.getName(), name(next));
        assertEquals(oldCode, next.getStringExtra("oldCode"));
        assertEquals(oldPhone, next.getStringExtra("oldPhone"));

        String phone = newPhone();
        SetNewPhoneAcitivity setNew = open(SetNewPhoneAcitivity.class, next);
        type(setNew, R.id.xedt_input_phone, phone);
        type(setNew, R.id.xedt_input_code, sendCode(setNew, phone));
        click(setNew, R.id.btn_submit);
        // Waits for the new-phone screen to finish before reading the stored user.
        waitFor(setNew::isFinishing);
        assertEquals(phone, UserHelper.getInstance().getUserInfo().getPhone());
        // The unchanged password abc123 now logs in with the new phone.
        assertEquals(phone, login(phone, "abc123").getPhone());
    }

    @Test
    public void nicknameIsChangedFromMyTab() {
        String phone = signIn().getPhone();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_nick);
        // The intent is kept so the nickname screen's result can be delivered back to main by
        // hand.
        Intent request = nextStarted(main);
        UpdataNickActivity nick = open(UpdataNickActivity.class, request);
        // The nickname is typed into the field with id xedt_input_phone, the id this screen uses
        // for its input.
        type(nick, R.id.xedt_input_phone, "停车达人");
        click(nick, R.id.btn_next);
        assertTrue(nick.isFinishing());
        // Delivers the nickname screen's result code and intent to MainActivity through
        // Robolectric, as if that screen had returned.
        shadowOf(main).receiveResult(request, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        TextView shown = main.findViewById(R.id.tv_nickname);
        waitFor(() -> shown.getText().toString().equals("停车达人"));
        assertEquals("停车达人", UserHelper.getInstance().getUserInfo().getNickname());
        assertEquals("停车达人", login(phone, "abc123").getNickname());
    }

    @Test
    public void logoutFromSettings() {
        signIn();
        click(open(SettingAcitivity.class), R.id.btn_logout);
        assertLoggedOut();
    }

    @Test
    public void unknownTokenLogsOut() {
        String phone = signIn().getPhone();
        // This second login replaces the token the app holds, so the password change goes out with
        // a token the server no longer knows.
        login(phone, "abc123");
        SettingLoginPwdActivity setting = open(SettingLoginPwdActivity.class);
        setLoginPassword(setting, "set321");
        click(setting, R.id.btn_submit);
        assertLoggedOut();
    }
}
