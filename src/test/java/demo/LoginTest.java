/*
 * Tests of the vivo account login that App.fcm turns on at launch. A successful login with a
 * real-name answer sets the login flags. A failed real-name query opens an exit dialog. A
 * cancelled login permits a restart. With the flag off, the script's login trigger is answered at
 * once.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The vivo login with its anti-addiction real-name check. */
public class LoginTest extends AppTest {

    @Test
    public void fcmLaunchLogsInAndRealNameAnswerSignsIn() {
        // Cleared so the assertion shows that the launch sets it.
        MainActivity.IsFcmSigin = false;
        launch(true, 4000);
        assertTrue(MainActivity.signedIn);
        assertTrue(MainActivity.IsLogin);
        assertTrue(MainActivity.IsFcmSigin);
    }

    @Test
    public void failedRealNameAnswerOpensExitDialog() {
        launch(true, 4000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        VivoUnionSDK.realNameCallback.onGetRealNameInfoFailed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void cancelledLoginAllowsRestartAndQueriesNoRealName() {
        launch(true, 1000);
        // At 1 s the login is still pending. Cancelling it leaves realNameCallback null, so the
        // real-name query only follows a successful login.
        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        assertTrue(MainActivity.canRestartSign);
        assertNull(VivoUnionSDK.realNameCallback);
        assertFalse(MainActivity.IsLogin);
    }

    @Test
    public void withFcmOffNoLoginStartsAndTheScriptsTriggerIsAnsweredAtOnce() {
        VivoUnionSDK.accountCallback = null;
        launch(false, 4000);
        assertNull(VivoUnionSDK.accountCallback);
        // With no login, the trigger goes straight back to the script as doLoginTrigger_callback.
        JSBridge.doLoginTrigger();
        assertEquals(List.of("doLoginTrigger_callback()"), scripts());
    }
}
