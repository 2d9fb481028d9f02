/*
 * Drives WXPayEntryActivity with replies sent through the WeChat SDK's own message channel, then
 * checks which listener callback ran and whether the screen finished. The instance initializer
 * registers a static listener that records callback names in calls. JUnit builds a new test
 * instance per test, so each test starts with an empty record.
 */
package com.obtanix.edu.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Callback names are joined in call order, so one string comparison checks both which
     * callbacks ran and their order.
     */
    private final StringBuilder calls = new StringBuilder();
    {
        // The listener is static on the activity, so each new test instance replaces the one set
        // before.
        WXPayEntryActivity.setWxPayListener(new WXPayEntryActivity.WxPayListener() {
            public void wxSuccess() { calls.append("success"); }
            public void wxCancel() { calls.append("cancel"); }
            public void wxError() { calls.append("error"); }
        });
    }

    /** Plays WeChat: sends the reply over the SDK's own channel and returns the intent that it started. */
    private static Intent reply(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        MMessageActV2.send(app, args);
        // MMessageActV2.send only starts the activity, so the started intent is taken from the
        // application's shadow record.
        Intent sent = shadowOf(app).getNextStartedActivity();
        Intent copy = new Intent(sent);
        sent.replaceExtras((Bundle) null);
        return copy;
    }

    private static Intent payReply(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return reply(resp);
    }

    @Test
    public void payReplyCallsListenerByCodeAndFinishes() {
        // Codes 0, -1 and -2 map to success, error and cancel; -3 adds nothing to calls, yet must
        // still finish the screen.
        for (int code : new int[] {0, -1, -2, -3}) {
            assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, payReply(code)).setup().get().isFinishing());
        }
        assertEquals("successerrorcancel", calls.toString());
        // With no listener, a pay reply must still finish the screen.
        WXPayEntryActivity.setWxPayListener(null);
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, payReply(0)).setup().get().isFinishing());
    }

    @Test
    public void otherReplyLeavesScreenOpenThenReusedScreenHandlesPayReply() throws Exception {
        var controller = Robolectric.buildActivity(WXPayEntryActivity.class, reply(new SendAuth.Resp())).setup();
        WXPayEntryActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        assertEquals("", calls.toString());
        // Single-top launch mode lets the later pay reply reach this same instance through
        // newIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);

        Intent next = payReply(-2);
        controller.newIntent(next);
        // The activity must take the delivered intent as its own.
        assertSame(next, activity.getIntent());
        assertTrue(activity.isFinishing());
        assertEquals("cancel", calls.toString());
    }
}
