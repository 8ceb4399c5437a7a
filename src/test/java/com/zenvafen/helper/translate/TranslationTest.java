/*
 * End-to-end checks of the translation screen. Text is typed into enter_text and sent with
 * send_image, then the test reads the result views, the history kept by DatabaseManager and any
 * message dialog. Tests that need failures use FragmentTranslator_MembersInjector to replace the
 * Translator held by each FragmentTranslator with one whose service base URLs point at DOWN. The
 * last test calls Translator.translate directly with a key map and counts how often its listener
 * answers. Most tests call open first, because the helpers read the main field it sets.
 */
package com.zenvafen.helper.translate;

import static com.rennenex.translator.core.main.MainScreens.idle;
import static com.rennenex.translator.core.main.MainScreens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.rennenex.translator.core.Database.DatabaseManager;
import com.rennenex.translator.core.Database.FromResult;
import com.rennenex.translator.core.Fragment.FragmentTranslator;
import com.rennenex.translator.core.Fragment.FragmentTranslator_MembersInjector;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainScreens;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.TalkaoApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** A path of the stand-in server that no service answers. */
    private final String DOWN = app.getString(R.string.config_base_url).replace("/config/", "/down/");
    private MainActivity main;

    private MainActivity open() throws Exception {
        main = MainScreens.open(MainScreens.launcher()).get();
        return main;
    }

    /**
     * Only sets the text and clicks send; it does not wait for the result.
     */
    private void send(String text) {
        ((EditText) main.findViewById(R.id.enter_text)).setText(text);
        main.findViewById(R.id.send_image).performClick();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void translateAndWait(String text) {
        send(text);
        // Returns once the loading bar is hidden, then idles another 100 ms before assertions read
        // the views. If the bar is not showing at that point, the wait ends at once.
        idleUntil(() -> main.findViewById(R.id.loading_progress_bar).getVisibility() != View.VISIBLE);
        idle(Duration.ofMillis(100));
    }

    /** The text of the last message dialog still showing (interstitial ads are dialogs too). */
    public static String dialogText() {
        // Walks from the newest shown dialog backwards and takes the first MaterialDialog still
        // showing, so dismissed dialogs and other dialog types are passed over. Returns null when
        // none shows. SpeechTest uses it too.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()) {
                return ((MaterialDialog) shown.get(i)).getContentView().getText().toString();
            }
        }
        return null;
    }

    /**
     * Arguments go in the order Microsoft, Google, Naver, TalkaoApiClient, each a base URL for
     * that service.
     */
    private Translator translator(String microsoft, String google, String naver, String talkao) {
        return new Translator(app, new LanguageHelper(app), new MicrosoftTranslatorServiceV3(app, microsoft),
                new GoogleTranslateService(google), new NaverTranslateService(new Gson(), naver), new TalkaoApiClient(talkao));
    }

    private Translator appTranslatorWith(String talkao, String others) {
        // An empty others keeps the app's configured URLs for the three services. Any other value
        // sends all three to that same URL, while the TalkaoApiClient always gets talkao.
        return translator(others.isEmpty() ? app.getString(R.string.microsoft_base_url) : others,
                others.isEmpty() ? app.getString(R.string.google_translate_base_url) : others,
                others.isEmpty() ? app.getString(R.string.naver_base_url) : others, talkao);
    }

    private void useTranslator(Translator translator) {
        // Every FragmentTranslator that getFragments lists for the activity's support fragment
        // manager gets the new Translator in place of the one it was created with, so later sends
        // go through it.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentTranslator) {
                FragmentTranslator_MembersInjector.injectTranslator((FragmentTranslator) fragment, translator);
            }
        }
    }

    @Test
    public void typedWordsAreTranslatedWithTargetNameAtMostTenSynonymsAndSavedToHistory() throws Exception {
        open();
        translateAndWait("جيد");

        assertEquals(View.VISIBLE, main.findViewById(R.id.to_layout).getVisibility());
        // The Arabic input is translated into Chinese and shown with the target language's display
        // name.
        assertEquals("好", text(R.id.translated_text));
        assertEquals("Chinese", text(R.id.to_language_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.synonym_list_text).getVisibility());
        // Exactly ten synonyms, joined with ", " in the view.
        assertEquals(Arrays.asList("良好", "不错", "优秀", "美好", "优良", "出色", "精彩", "棒", "佳", "妙"),
                Arrays.asList(text(R.id.synonym_list_text).split(", ")));
        // The history entry keeps the source text and code. Its translation at order 0 keeps the
        // target code zh-CN rather than the displayed name.
        FromResult stored = DatabaseManager.getInstance().getFromResults().get(0);
        assertEquals("جيد", stored.getText());
        assertEquals("ar", stored.getLanguageCode());
        assertEquals("好", stored.getTranslationResultByOrder(0).getText());
        assertEquals("zh-CN", stored.getTranslationResultByOrder(0).getLanguageCode());

        // Words missing from the service's list stay as they are; no synonyms: the list stays hidden.
        translateAndWait("ماء Zaid");
        assertEquals("水Zaid", text(R.id.translated_text));
        assertEquals(View.GONE, main.findViewById(R.id.synonym_text).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.synonym_list_text).getVisibility());
    }

    @Test
    public void whenTalkaoFailsTheFallbackTranslatesAndWhenAllFailTheErrorDialogShows() throws Exception {
        open();
        // Only the TalkaoApiClient URL is down here; the other three services keep their
        // configured URLs.
        useTranslator(appTranslatorWith(DOWN, ""));
        translateAndWait("صديق");
        assertEquals("朋友", text(R.id.translated_text));
        assertNull(dialogText());

        // With every service pointed at DOWN, the error dialog shows and the previous result stays
        // on screen.
        useTranslator(appTranslatorWith(DOWN, DOWN));
        translateAndWait("مرحبا");
        assertEquals(app.getString(R.string.something_went_wrong), dialogText());
        assertEquals("朋友", text(R.id.translated_text));
    }

    @Test
    public void emptyTextDoesNothingOverLimitTextIsRefusedAndOfflineShowsNoNetwork() throws Exception {
        open();
        send("");
        // The empty send is given time to act, yet the result layout stays hidden and no dialog
        // appears.
        idle(Duration.ofMillis(200));
        assertEquals(View.GONE, main.findViewById(R.id.to_layout).getVisibility());
        assertNull(dialogText());

        // 501 characters is one over the limit, so the warning dialog shows, while the
        // 500-character text below is translated.
        char[] tooLong = new char[501];
        Arrays.fill(tooLong, 'a');
        send(new String(tooLong));
        assertEquals(app.getString(R.string.translation_limit_warning), dialogText());
        // Dismissed so dialogText does not find it again in the later checks.
        ShadowDialog.getLatestDialog().dismiss();
        idle(Duration.ofMillis(100));
        send(new String(tooLong, 0, 500));
        idleUntil(() -> main.findViewById(R.id.to_layout).getVisibility() == View.VISIBLE);

        // With no active network the dialog already shows by the time the click returns, so it is
        // read without idling.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send("جيد");
        assertEquals(app.getString(R.string.please_check_internet), dialogText());
    }

    @Test
    public void swapExchangesLanguagesAndFlagsAndTheDirection() throws Exception {
        open();
        ImageView fromFlag = main.findViewById(R.id.from_flag_image);
        main.findViewById(R.id.swap_image).performClick();
        // Two seconds of idle let the swap finish before the texts and flags are read.
        idle(Duration.ofSeconds(2));

        assertEquals("Chinese", text(R.id.from_language_text));
        // The flags come from com.zenvafen.helper.R, not from the core R class imported above.
        assertEquals(com.zenvafen.helper.R.drawable.flag_zh, shadowOf(fromFlag.getDrawable()).getCreatedFromResId());
        assertEquals(com.zenvafen.helper.R.drawable.flag_ar,
                shadowOf(((ImageView) main.findViewById(R.id.to_flag_image)).getDrawable()).getCreatedFromResId());
        // After the swap, Chinese input yields an Arabic result.
        translateAndWait("我们喝茶");
        assertEquals("نحن أشرب شاي", text(R.id.translated_text));
        assertEquals("Arabic", text(R.id.to_language_text));
    }

    @Test
    public void leavingTheScreenWhileATranslationRunsDropsItsResult() throws Exception {
        ActivityController<MainActivity> controller = MainScreens.open(MainScreens.launcher());
        main = controller.get();
        send("جيد");
        View result = main.findViewById(R.id.to_layout);
        // The activity is finished and destroyed while the request is still running; the
        // background threads then get three seconds to finish.
        main.finish();
        controller.pause().stop().destroy();
        MainScreens.idleWhileThreadsRun(Duration.ofSeconds(3));
        // The view kept from before stays hidden, so the late result is not applied to it.
        assertEquals(View.GONE, result.getVisibility());
    }

    /** Microsoft, then Google, then Naver: each only after the one before failed and only with its keys. */
    @Test
    public void translateFallsBackInOrderSkipsServicesWithoutKeysAndFailsOnce() throws Exception {
        open();
        // The TalkaoApiClient is down and the other services use their configured URLs, so the
        // outcome depends only on the keys given.
        Translator translator = appTranslatorWith(DOWN, "");
        Map<String, String> keys = new HashMap<>();
        keys.put("microsoft", "wrong");
        keys.put("google", "standin-google-key");
        // A wrong Microsoft key fails, so Google answers with its key.
        assertEquals("你好", translate(translator, keys));

        keys.put("google", "wrong");
        keys.put("naver", "standin-naver-key");
        assertNull("Naver needs its secret too", translate(translator, keys));
        // An empty map gives no service a key, so the call fails.
        assertNull(translate(translator, new HashMap<>()));
    }

    private static String translate(Translator translator, Map<String, String> keys) throws InterruptedException {
        // The latch lets the test wait for the first answer from the listener's thread; the
        // counter records every answer.
        CountDownLatch answered = new CountDownLatch(1);
        AtomicInteger answers = new AtomicInteger();
        AtomicReference<String> result = new AtomicReference<>();
        translator.translate(keys, false, false, "ar", "zh-CN", "مرحبا", new Translator.TranslatorListener() {
            @Override
            public void onSuccess(Translation translation) {
                result.set(translation.getToText());
                answers.incrementAndGet();
                answered.countDown();
            }

            @Override
            public void onFailure() {
                answers.incrementAndGet();
                answered.countDown();
            }
        });
        // Fails after ten seconds without an answer. The 200 ms sleep then leaves time for a
        // second, late answer to be counted.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertEquals("answered once", 1, answers.get());
        // The translated text on success, or null after onFailure.
        return result.get();
    }
}
