/*
 * Robolectric test of the password-reset screen, run against the Backend class rule. It submits a
 * phone number with the new password typed twice and waits for the screen to finish. It then asks
 * the server for sign-in codes for the new and the old password.
 */
package com.quatador.rxd.ui.retrieve;

import static org.junit.Assert.assertEquals;

import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.ui.regist.RegistActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetrievePassActivityTest {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void resetsPasswordOnTheServer() throws Exception {
        RetrievePassActivity a = Robolectric.buildActivity(RetrievePassActivity.class).setup().get();
        RegistActivityTest.submit(a, "13800000002", "newpass", "newpass");
        Wait.until(a::isFinishing);
        assertEquals("0", RegistActivityTest.signInCode("13800000002", "newpass"));
        // The old password must now fail with code 1, which shows that the reset replaced it.
        assertEquals("1", RegistActivityTest.signInCode("13800000002", "654321"));
    }
}
