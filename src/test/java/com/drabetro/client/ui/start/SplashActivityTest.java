package com.drabetro.client.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.main.MainFragment;
import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.lorsatec.www.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.dialog.PrivacyLinkSpan;
import backend.BackendServer;

/**
 * The start from the launcher, against the backend stand-in: the agreement, the guide slides and
 * interests, the start ad, then the home screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer backend;
    private Context context;
    /**
     * Every activity controller a test builds, so tearDown can take each through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        context = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(context, url, url, url, "");
        // A session from an earlier test's server is not this server's.
        AccountUtils.clearUserInfo(context);
        CloudBlobApplication.initNetwork(context);
    }

    @After
    public void tearDown() {
        // Screens left open would go on reacting to later tests' events.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        AccountUtils.clearUserInfo(context);
        backend.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 50 ms of real sleep apart (about 10 s). The sleep gives
        // background work time to finish, and idle runs whatever it posted to the main thread. The
        // final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private SplashActivity launch() {
        // The package's launch intent, the same one a launcher tap sends.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        opened.add(controller);
        return controller.get();
    }

    private Dialog agreementDialog() throws InterruptedException {
        // Waits until a dialog exists and is showing, since it may appear only after the splash's
        // own startup work.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void clickFirstItem(RecyclerView list) {
        // Measures the list at an exact 1080×1920 and lays it out, so row views exist before the
        // first one is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** S1 and S2: agree, read the privacy link, page through the guide, pick interests, reach home. */
    @Test
    public void agreeingLeadsThroughGuideAndInterestsToTheHomeTabs() throws Exception {
        SplashActivity splash = launch();
        Dialog dialog = agreementDialog();
        TextView content = dialog.findViewById(R.id.tvContent);
        System.out.println("Agreement: " + content.getText());
        assertTrue(content.getText().toString().contains("《隐私政策》"));

        // The privacy link opens the privacy page.
        PrivacyLinkSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), PrivacyLinkSpan.class);
        // The second PrivacyLinkSpan in the text opens PrivacyActivity with the privacy label as
        // its title.
        links[1].onClick(content);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(context.getString(R.string.privacy_label), privacy.getStringExtra("title"));

        // Agreeing saves user_agreement true and shows the guide slides.
        dialog.findViewById(R.id.tvAgree).performClick();
        assertTrue(SharedPreferencesHelper.getInstance(context).getKeyBooleanValue("user_agreement", false));
        assertEquals(View.VISIBLE, splash.binding.flSlideView.getVisibility());
        // The experience button is visible on the last slide, index count − 1.
        int last = splash.binding.vpSlide.getAdapter().getCount() - 1;
        splash.binding.vpSlide.setCurrentItem(last);
        assertEquals(View.VISIBLE, splash.binding.tvExperience.getVisibility());
        splash.binding.tvExperience.performClick();

        // The interest picker appears asynchronously after the guide.
        waitFor(() -> splash.currentFragment instanceof InterestFragment);
        clickFirstItem(((InterestFragment) splash.currentFragment).binding.recyclerView);
        // Next step becomes enabled once one interest is chosen.
        assertTrue(splash.binding.tvNextStep.isEnabled());
        splash.binding.tvNextStep.performClick();
        // The second step's button reads "enter the home page".
        assertTrue(splash.currentFragment instanceof IntroducesFragment);
        assertEquals(context.getString(R.string.enter_the_home_page), splash.binding.tvNextStep.getText().toString());
        RecyclerView introduces = ((IntroducesFragment) splash.currentFragment).binding.recyclerView;
        clickFirstItem(introduces);
        // Another row replaces the first choice.
        introduces.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        splash.binding.tvNextStep.performClick();

        // The first run goes through the start ad, then on to the home screen.
        waitFor(() -> splash.binding.llSkip.getVisibility() == View.VISIBLE);
        splash.binding.llSkip.performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The chosen labels go back as their texts.
        JSONObject chosen = (JSONObject) backend.db.getJSONObject("chosen_labels").values().iterator().next();
        assertEquals("[\"时政\"]", chosen.getJSONArray("interests").toJSONString());
        assertEquals("[\"学生\"]", chosen.getJSONArray("introduces").toJSONString());

        // Built from the very intent the splash started.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, home).setup();
        opened.add(mainController);
        MainActivity main = mainController.get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        main.binding.bottomNavigationView.getMenus().forEach(item -> titles.add(item.title));
        System.out.println("Home tabs: " + titles);
        // The home tab opens the channel pager.
        assertEquals(List.of("首页", "服务", "我的", "论坛"), titles);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof MainFragment);

        // Index 2 is selected on the navigation view and on the activity; the fragment tagged "2"
        // must then be a visible MineFragment.
        main.binding.bottomNavigationView.select(2);
        main.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(mine instanceof MineFragment);
        assertTrue(mine.isVisible());
    }

    /** S1: refusing the agreement quits the app. */
    @Test
    public void refusingTheAgreementQuits() throws Exception {
        SplashActivity splash = launch();
        agreementDialog().findViewById(R.id.tvNotAgree).performClick();
        // The toast uses a custom view; its text is read from the R.id.textView child.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.textView);
        assertEquals(context.getString(R.string.about_to_quit_the_app), toast.getText().toString());
        // After one second of looper time the splash has finished, and the agreement is still
        // unsaved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertFalse(SharedPreferencesHelper.getInstance(context).getKeyBooleanValue("user_agreement", false));
    }

    /** S3: skipping guide and interests leads to the ad, which counts down and opens its target. */
    @Test
    public void startAdCountsDownAndOpensItsTarget() throws Exception {
        // Preset so no agreement dialog appears.
        SharedPreferencesHelper.getInstance(context).saveKey("user_agreement", true);
        SplashActivity splash = launch();
        // The experience button skips the guide, and close skips the interest picker.
        splash.binding.tvExperience.performClick();
        waitFor(() -> splash.currentFragment instanceof InterestFragment);
        splash.binding.ivClose.performClick();

        waitFor(() -> splash.binding.llSkip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.binding.llAdClick.getVisibility());
        // The countdown starts at 3 and shows 2 after 1100 ms; nothing has been started yet.
        assertEquals("3", splash.binding.tvTime.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("2", splash.binding.tvTime.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Clicking the ad starts a screen whose linkUrl is the ad's target address.
        splash.binding.llAdClick.performClick();
        Intent target = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://h5.newsapp.example/davmu/nav", target.getStringExtra("linkUrl"));
        System.out.println("Ad target: " + target);
    }
}
