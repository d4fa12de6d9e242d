/*
 * Drives the share dialog under Robolectric. setUp shows it with a title, summary and link, and
 * each test taps a target and checks what leaves the app: an intent for WeChat, an SMS intent or
 * clipboard text, plus the toasts shown when an app or a sign-in is missing. A WeChat answer
 * carrying the sent request's transaction closes both dialogs. The main looper is idled after each
 * tap so that animations and dialog changes complete before the asserts.
 */
package com.android.zcomponent.util.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.component.zshare.R;
import com.android.zcomponent.util.CommonUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Application app = RuntimeEnvironment.getApplication();
    private ShareDialog dialog;

    @Before
    public void setUp() {
        // Zeroing the static last-click time keeps taps from earlier tests from affecting this
        // test's first tap.
        ReflectionHelpers.setStaticField(CommonUtil.class, "mlLastClickTime", 0L);
        ShareReqParams params = new ShareReqParams();
        params.title = "龙井新茶";
        params.summary = "明前龙井，";
        params.shareUrl = "http://127.0.0.1/tea";
        dialog = new ShareDialog(activity);
        dialog.setShareParams(params);
        dialog.showDialog();
        // 300 ms of main-looper time lets the dialog finish showing before any tap.
        idle(300);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A package with WeChat's name is what the WeChat check finds; tests that skip this see the
     * app as missing.
     */
    private static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Taps a target and, after its animation, the edit dialog's Share; returns the intent handed to WeChat. */
    private Intent shareTo(int target) {
        dialog.findViewById(target).performClick();
        idle(500);
        TextView share = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_btn_share);
        share.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void weChatTargetOpensTheEditorAndSharesTheWebPage() {
        installWeChat();
        Intent sent = shareTo(R.id.llayout_share_dialog_wechat);
        EditText edit = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_edit);
        // The editor opens with the summary followed by the link, and that same text is sent as
        // the description.
        assertEquals("明前龙井，http://127.0.0.1/tea", edit.getText().toString());
        assertEquals("微信", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_tvew_title)).getText().toString());
        assertEquals(WXAPIFactory.WECHAT_PACKAGE, sent.getPackage());
        assertEquals("http://127.0.0.1/tea", sent.getStringExtra("webpage_url"));
        assertEquals("龙井新茶", sent.getStringExtra("title"));
        assertEquals("明前龙井，http://127.0.0.1/tea", sent.getStringExtra("description"));
        // Scene 0 is the chat target; the moments test expects 1.
        assertEquals(0, sent.getIntExtra("scene", -1));

        // The reply echoes the request's transaction with error code 0, which the dialog reports
        // as success before closing.
        Intent answer = new Intent().putExtra(WXAPIFactory.EXTRA_ERRCODE, 0)
                .putExtra(WXAPIFactory.EXTRA_TRANSACTION, sent.getStringExtra(WXAPIFactory.EXTRA_TRANSACTION));
        dialog.onNewIntent(answer);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void momentsUseTheTimelineSceneAndTheEditorKeeps140Characters() {
        installWeChat();
        dialog.findViewById(R.id.llayout_share_dialog_wechat_quan).performClick();
        idle(500);
        EditText edit = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_edit);
        // 150 characters are entered, but the editor keeps 140 and the counter reads 140/140.
        edit.setText(new String(new char[150]).replace('\0', '茶'));
        assertEquals(140, edit.getText().length());
        assertEquals("140/140", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_tvew_text_size)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_btn_share).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(1, sent.getIntExtra("scene", -1));
        // The description sent is the edited, truncated text, not the original summary.
        assertEquals(edit.getText().toString(), sent.getStringExtra("description"));
    }

    @Test
    public void copySmsAndMissingWeChat() {
        dialog.findViewById(R.id.llayout_share_dialog_copy).performClick();
        idle(500);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("明前龙井，http://127.0.0.1/tea", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.llayout_share_dialog_sms).performClick();
        idle(500);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS intent is started from the activity, so it is read from the activity's shadow
        // rather than the application's.
        assertEquals("明前龙井，http://127.0.0.1/tea", sms.getStringExtra("sms_body"));

        WechatHandle wechat = new WechatHandle(activity);
        // Without the package the check returns false and shows its own toast.
        assertFalse(wechat.isWXAppInstalled());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // a text without a link is copied as it is
        ShareReqParams plain = new ShareReqParams();
        plain.summary = "好茶";
        dialog.setShareParams(plain);
        // Zeroed again before the second copy tap, as in setUp.
        ReflectionHelpers.setStaticField(CommonUtil.class, "mlLastClickTime", 0L);
        dialog.findViewById(R.id.llayout_share_dialog_copy).performClick();
        idle(500);
        assertEquals("好茶", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void weChatSharesAnImageByItsAddress() throws Exception {
        installWeChat();
        java.io.File file = new java.io.File(app.getCacheDir(), "tea.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = file.toURI().toURL().toString();
        // An image given by URL is sent as image_url, with no image_path.
        new WechatHandle(activity).sendImageUrl(url, false);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(url, sent.getStringExtra("image_url"));
        assertNull(sent.getStringExtra("image_path"));
    }

    @Test
    public void sinaWeiboWithoutItsAppSaysItIsMissing() {
        // checkActivities makes Robolectric refuse intents that no installed activity resolves, so
        // the Weibo share starts nothing and shareTo returns null.
        shadowOf(app).checkActivities(true);
        assertNull(shareTo(R.id.llayout_share_dialog_sina));
        assertEquals("未安装新浪微博", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tencentWeiboWithoutATokenAsksForSignIn() {
        QweiboHandle qweibo = new QweiboHandle(activity);
        ShareReqParams params = new ShareReqParams();
        params.summary = "好茶";
        // With no saved token, sendMsg only shows a toast and starts no activity.
        qweibo.sendMsg(params);
        assertEquals("请先授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Saving the token in the SDK's persistent store is enough for isAccessTokenValid to
        // report true.
        com.tencent.weibo.sdk.android.api.util.Util.saveSharePersistent(app, "ACCESS_TOKEN", "token-1");
        assertTrue(qweibo.isAccessTokenValid());
    }
}
