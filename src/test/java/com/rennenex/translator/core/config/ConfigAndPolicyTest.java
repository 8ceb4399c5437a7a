/*
 * Covers the splash screen's startup path: downloading the app config, checking the policy version
 * against the stored agreement, and choosing between the policy screen and main, including offline
 * and server-failure cases. Before each test the shared local server starts and billing is
 * registered. The file paths that ConfigApi and PolicyApi serve from are captured and restored
 * after each test, because several tests point them at a missing or temporary file. splashOpens
 * builds LoadingActivity from the launcher intent and waits for the screen it starts, and
 * agreeOnPolicyScreen walks through the agreement and hands the result back to the splash.
 */
package com.rennenex.translator.core.config;

import static com.rennenex.translator.core.main.MainScreens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.loading.LoadingActivity;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainScreens;
import com.rennenex.translator.core.policy.PolicyActivity;
import com.rennenex.translator.core.utils.AppSettings;
import com.zenvafen.configurationClient.ConfigurationClient;
import com.zenvafen.configurationClient.WebException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import standin.ConfigApi;
import standin.PlayBillingStandIn;
import standin.PolicyApi;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndPolicyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, so restoreServer can undo a test's redirection of
     * either file.
     */
    private final Path config = ConfigApi.configFile;
    private final Path version = PolicyApi.versionFile;
    private Activity splash;

    @Before
    public void startHost() throws Exception {
        StandInServer.startShared();
        PlayBillingStandIn.register(app);
    }

    @After
    public void restoreServer() {
        ConfigApi.configFile = config;
        PolicyApi.versionFile = version;
    }

    /** Starts the splash as the launcher does and returns the screen it opens. */
    private Intent splashOpens() {
        splash = Robolectric.buildActivity(LoadingActivity.class, MainScreens.launcher()).setup().get();
        return nextScreen();
    }

    private Intent nextScreen() {
        // The splash starts its next screen only after its checks finish, so the test waits for a
        // queued intent.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private void agreeOnPolicyScreen() {
        Intent policyIntent = splashOpens();
        assertOpens(PolicyActivity.class, policyIntent);
        Activity policy = Robolectric.buildActivity(PolicyActivity.class, policyIntent).setup().get();
        // Back is ignored on the policy screen; only agreeing finishes it.
        policy.onBackPressed();
        assertFalse("back does nothing on the policy screen", policy.isFinishing());
        policy.findViewById(R.id.agree_button).performClick();
        idleUntil(policy::isFinishing);
        assertEquals(PolicyActivity.RESULT_AGREE, shadowOf(policy).getResultCode());
        // Delivers RESULT_AGREE to the splash as its activity result, after which the splash must
        // open main.
        shadowOf(splash).receiveResult(policyIntent, PolicyActivity.RESULT_AGREE, null);
        assertOpens(MainActivity.class, nextScreen());
    }

    @Test
    public void firstStartDownloadsConfigAndAsksForPolicyThenLaterStartsGoStraightToMain() throws Exception {
        assertFalse(AppSettings.isAppConfigReady());
        agreeOnPolicyScreen();

        // Each API key and the character limit must equal the values in the served config file.
        JsonObject served = new Gson().fromJson(Files.readString(config), JsonObject.class);
        Map<String, String> keys = AppSettings.getAppConfig().getApisKeys(app);
        for (String name : new String[]{"talkao_client", "microsoft", "google", "naver"}) {
            assertEquals(served.getAsJsonObject("apis_keys").get(name).getAsString(), keys.get(name));
        }
        assertEquals(served.get("translation_limit_characters").getAsInt(),
                AppSettings.getAppConfig().getTranslationLimitCharacters());

        // A second start goes straight to main, because the config and agreement are already
        // stored.
        assertOpens(MainActivity.class, splashOpens());

        // The config survives a restart of the process.
        AppSettings.init(app);
        // Re-initializing settings must give the same keys, which shows the config was stored
        // rather than only held in memory.
        assertEquals(keys, AppSettings.getAppConfig().getApisKeys(app));
    }

    @Test
    public void aHigherServerPolicyVersionAsksForAgreementAgain() throws Exception {
        agreeOnPolicyScreen();
        Path published = Files.createTempFile("policy_version", "");
        published.toFile().deleteOnExit();
        // Serves policy version "2", which the test expects to be higher than the stored
        // agreement, so the policy screen appears again; main opens directly after that.
        Files.writeString(published, "2");
        PolicyApi.versionFile = published;

        agreeOnPolicyScreen();
        assertOpens(MainActivity.class, splashOpens());
    }

    @Test
    public void offlineTheSplashSkipsTheConfigAndDecidesFromTheStoredPolicy() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // With no stored agreement, an offline start opens the policy screen, and the config stays
        // unready.
        assertOpens(PolicyActivity.class, splashOpens());
        assertFalse(AppSettings.isAppConfigReady());
    }

    @Test
    public void whenTheConfigServerFailsTheSplashMovesOnAndATranslationDownloadsItFirst() throws Exception {
        // A missing file makes the config request fail, yet main still opens without a config.
        ConfigApi.configFile = Paths.get("stubs/data/missing.json");
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();
        assertFalse(AppSettings.isAppConfigReady());

        // Restoring the file before translating lets the translation fetch the config first.
        ConfigApi.configFile = config;
        ((EditText) main.findViewById(R.id.enter_text)).setText("hello");
        main.findViewById(R.id.send_image).performClick();
        idleUntil(() -> main.findViewById(R.id.to_layout).getVisibility() == View.VISIBLE);
        assertTrue(AppSettings.isAppConfigReady());
    }

    @Test
    public void aFailedAnswerOfTheConfigServerIsAWebException() {
        ConfigApi.configFile = Paths.get("stubs/data/missing.json");
        ConfigurationClient client = new ConfigurationClient(app.getString(R.string.config_base_url));
        client.getConfiguration("app_config").test()
                .assertError(e -> e instanceof WebException && ((WebException) e).getCode() == 500);
        client.getConfiguration("unknown").test()
                .assertError(e -> e instanceof WebException && ((WebException) e).getCode() == 404);
    }

    @Test
    public void whenThePolicyServerFailsTheSplashDecidesFromTheStoredAgreement() throws Exception {
        agreeOnPolicyScreen();
        // With the policy request failing, the stored agreement decides, so main opens.
        PolicyApi.versionFile = Paths.get("stubs/data/missing.json");
        assertOpens(MainActivity.class, splashOpens());
    }

    @Test
    public void aSplashLeftBeforeItsChecksEndOpensNoScreen() {
        ActivityController<LoadingActivity> controller =
                Robolectric.buildActivity(LoadingActivity.class, MainScreens.launcher()).setup();
        splash = controller.get();
        // The splash is finished and destroyed before its checks end; idling the background
        // threads for 3 s gives them time to complete, and no screen may be started.
        splash.finish();
        controller.pause().stop().destroy();
        MainScreens.idleWhileThreadsRun(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
