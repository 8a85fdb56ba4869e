/*
 * Tests the voucher card screen. A valid card number and password come back as a DaiJinKa result
 * carrying the credits from the server, and the server records the order the card was used for.
 * Empty fields are rejected on the screen before any request is sent, and a wrong password shows
 * the server's message and keeps the screen open. enter() is shared with SubmitOrderActivityTest.
 */
package com.vellalor.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.vellalor.driver.R;
import com.vellalor.driver.ScreenTest;
import com.vellalor.driver.entity.DaiJinKa;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The voucher card.
 */
public class SubstitutecardActivityTest extends ScreenTest {

    /** Fills in the card and sends it, as the driver does. */
    public static SubstitutecardActivity enter(SubstitutecardActivity screen, String cardNo, String cardPass) {
        ((EditText) screen.findViewById(R.id.substitutecard_No)).setText(cardNo);
        ((EditText) screen.findViewById(R.id.substitutecard_pass)).setText(cardPass);
        // Clicks through the base class helper, so posted work has run before the caller asserts.
        click(screen.findViewById(R.id.substitutecard_ok));
        return screen;
    }

    @Test
    public void aValidCardComesBackWithItsCredits() throws Exception {
        SubstitutecardActivity screen = enter(start(SubstitutecardActivity.class, "order_id", "33"), "DJK1", "111111");
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        DaiJinKa card = (DaiJinKa) shadowOf(screen).getResultIntent().getSerializableExtra("daijinka");
        assertEquals("DJK1", card.getCardNo());
        assertEquals("111111", card.getCardPass());
        assertEquals("20", card.getCredits());
        synchronized (backend) {
            // The server marks the card as used for order 33.
            assertEquals("33", backend.state().getJSONObject("coupons").getJSONObject("DJK1").getString("used_for"));
        }
    }

    @Test
    public void anEmptyFieldSendsNothingAndARefusedCardShowsTheServersMessage() throws Exception {
        // An empty number, then an empty password, are each caught on the screen with their own
        // toast.
        SubstitutecardActivity screen = enter(start(SubstitutecardActivity.class, "order_id", "33"), "", "111111");
        assertEquals("请输入正确的代金卡卡号。", ShadowToast.getTextOfLatestToast());
        enter(screen, "DJK1", "");
        assertEquals("请输入正确的密码。", ShadowToast.getTextOfLatestToast());
        synchronized (backend) {
            // No request reached the server, so the card is still unmarked.
            assertNull(backend.state().getJSONObject("coupons").getJSONObject("DJK1").get("used_for"));
        }

        enter(screen, "DJK1", "999999");
        // The wrong-password answer comes from the server asynchronously, so the test waits for
        // its toast.
        await(() -> "代金卡卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
