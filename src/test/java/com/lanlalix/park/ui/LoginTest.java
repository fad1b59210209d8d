/*
 * Checks the sign-in screens against the test back end: SMS code login, password login, the QQ and
 * WeChat buttons with phone binding, password reset, and the guide pager. Five of the seven tests
 * start from registeredPhone, which leaves a known account on the back end and nobody signed in on
 * the device. sendCode and staysSignedOut are static and package-visible; assertSignedInAs is the
 * shared success check. Error cases read the toast text through shownMessage.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.utils.PreferenceUtil;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    /**
     * Clicks the screen's code button and returns the new code the SMS gateway sent to the phone,
     * once the reply has come back and hidden the loading overlay.
     */
    static String sendCode(Activity activity, String phone) {
        // Keeps the previous code so a stale one cannot satisfy the wait; with no earlier code
        // before is null, and any code counts.
        String before = backEnd.lastSmsCode(phone);
        click(activity, R.id.tv_verification_code);
        // Also waiting for the loading overlay to go means the screen has handled the reply, not
        // only the back end.
        waitFor(() -> backEnd.lastSmsCode(phone) != null && !backEnd.lastSmsCode(phone).equals(before)
                && activity.findViewById(R.id.loading) == null);
        return backEnd.lastSmsCode(phone);
    }

    /** Waits for the screen's request to come back, then checks that it stayed with nobody signed in. */
    static void staysSignedOut(Activity activity) {
        waitFor(() -> activity.findViewById(R.id.loading) == null);
        assertFalse(activity.isFinishing());
        // A null next-started activity means a rejected login navigated nowhere.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(UserHelper.getInstance().getUserInfo());
    }

    /** The text of the latest toast utilcode's ToastUtils showed (in its own view). */
    private static String shownMessage() {
        // getLatestToast is null when no toast was shown, and getView is null for a toast without
        // a custom view; either ends the test with a NullPointerException.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A registered user, not signed in on this device. */
    private String registeredPhone() {
        String phone = signIn().getPhone();
        UserHelper.getInstance().logout();
        return phone;
    }

    private static void assertSignedInAs(Activity login, String phone) {
        // Success means three things together: the main screen was started, the sign-in screen is
        // finishing, and the stored user carries the phone.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(phone, UserHelper.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void smsCodeLogsIn() {
        String phone = registeredPhone();
        VerificationLoginActivity login = open(VerificationLoginActivity.class);
        type(login, R.id.edt_u_name, phone);
        type(login, R.id.edt_pwd, sendCode(login, phone));
        ((CheckBox) login.findViewById(R.id.rbtn_check)).setChecked(true);
        click(login, R.id.btn_login);
        assertSignedInAs(login, phone);
    }

    @Test
    public void wrongSmsCodeStaysOnTheScreen() {
        String phone = registeredPhone();
        VerificationLoginActivity login = open(VerificationLoginActivity.class);
        type(login, R.id.edt_u_name, phone);
        String code = sendCode(login, phone);
        // Picks a code certain to differ from the real one: 111111 if the real one happens to be
        // 000000, otherwise 000000.
        type(login, R.id.edt_pwd, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        staysSignedOut(login);
        assertEquals("验证码错误", shownMessage());
    }

    @Test
    public void qqLoginBindsAPhoneOnce() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.iv_qq_login);
        Intent next = nextStarted(login);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // A user is already stored right after the QQ click, before binding; its id is kept to
        // check that the later QQ login returns the same account.
        int qqUserId = UserHelper.getInstance().getUserInfo().getId();
        BindPhoneActivity bind = open(BindPhoneActivity.class, next);
        String phone = newPhone();
        type(bind, R.id.xedt_input_phone, phone);
        String code = sendCode(bind, phone);
        type(bind, R.id.xedt_input_code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.btn_submit);
        waitFor(() -> bind.findViewById(R.id.loading) == null);
        assertFalse(bind.isFinishing());
        assertEquals("验证码错误", shownMessage());
        // After a rejected attempt the same real code must still be accepted.
        type(bind, R.id.xedt_input_code, code);
        click(bind, R.id.btn_submit);
        assertSignedInAs(bind, phone);
        assertEquals(phone, shown(openMain().findViewById(R.id.tv_phone)));

        UserHelper.getInstance().logout();
        login = open(LoginActivity.class);
        click(login, R.id.iv_qq_login);
        // The second QQ login must skip binding and sign straight in with the phone bound before.
        assertSignedInAs(login, phone);
        assertEquals(qqUserId, UserHelper.getInstance().getUserInfo().getId());

        UserHelper.getInstance().logout();
        VerificationLoginActivity other = open(VerificationLoginActivity.class);
        click(other, R.id.iv_wx_login);
        assertEquals(BindPhoneActivity.class.getName(), nextStarted(other).getComponent().getClassName());
        // A WeChat login goes to binding again and stores a user other than the QQ one.
        assertTrue(qqUserId != UserHelper.getInstance().getUserInfo().getId());
    }

    @Test
    public void passwordLogsIn() {
        String phone = registeredPhone();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_u_name, phone);
        // The user that signIn creates is expected to have this password;
        // wrongPasswordStaysOnTheScreen uses it with the last digit changed.
        type(login, R.id.edt_pwd, "abc123");
        click(login, R.id.btn_login);
        assertSignedInAs(login, phone);
    }

    @Test
    public void wrongPasswordStaysOnTheScreen() {
        String phone = registeredPhone();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_u_name, phone);
        type(login, R.id.edt_pwd, "abc124");
        click(login, R.id.btn_login);
        staysSignedOut(login);
        assertEquals("账号或密码错误", shownMessage());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        String phone = registeredPhone();
        ForgetPwdAcitivity forget = open(ForgetPwdAcitivity.class);
        type(forget, R.id.xedt_input_phone, phone);
        type(forget, R.id.xedt_input_code, sendCode(forget, phone));
        type(forget, R.id.xedt_input_new_pwd, "new456");
        type(forget, R.id.xedt_input_confirm_pwd, "new456");
        click(forget, R.id.btn_next);
        Intent next = nextStarted(forget);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A successful reset returns to the password screen and closes the reset screen; the new
        // password is then checked by logging in.
        assertTrue(forget.isFinishing());

        LoginActivity login = open(LoginActivity.class, next);
        type(login, R.id.edt_u_name, phone);
        type(login, R.id.edt_pwd, "new456");
        click(login, R.id.btn_login);
        assertSignedInAs(login, phone);
    }

    @Test
    public void guideLeadsToLogin() {
        GuideActivity guide = open(GuideActivity.class);
        Banner banner = guide.findViewById(R.id.banner);
        // Sets the current item to the real page count, for example index 3 with three guide
        // pages; idle lets the page change run before the go-to-main view is checked.
        banner.setCurrentItem(banner.getRealCount());
        idle();
        View go = guide.findViewById(R.id.ll_go_main);
        assertEquals(View.VISIBLE, go.getVisibility());
        click(guide, R.id.v_go_main);
        // Leaving the guide must store the isfirst flag as "1".
        assertEquals("1", PreferenceUtil.getString("isfirst", ""));
        assertEquals(VerificationLoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }
}
