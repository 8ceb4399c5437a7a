/*
 * Tests the actions on a shown translation: speaking it, sharing the sound or the text, speech
 * input from the mic and copying. Before each test, the media player is given a one-second length
 * for any source and a two-word phrase is translated, so the result layout shows and the history
 * holds an entry. Tests then tap views or call MainActivity's methods. They read the speaking
 * state, the cached sound files, requested permissions, started intents, dialogs, snackbars and
 * the clipboard.
 */
package com.zenvafen.helper.tts;

import static com.rennenex.translator.core.main.MainScreens.idle;
import static com.rennenex.translator.core.main.MainScreens.idleUntil;
import static com.zenvafen.helper.translate.TranslationTest.dialogText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.rennenex.translator.core.Database.DatabaseManager;
import com.rennenex.translator.core.Database.ToResult;
import com.rennenex.translator.core.Interface.ShareTranslationListener;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainScreens;
import com.zenvafen.helper.translate.LanguageHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openAndTranslate() throws Exception {
        // The host's part: the device's media player knows the files it is given (one second long).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        main = MainScreens.open(MainScreens.launcher()).get();
        ((EditText) main.findViewById(R.id.enter_text)).setText("مرحبا صديق");
        main.findViewById(R.id.send_image).performClick();
        // Waits for the result layout, so each test starts with a translation on screen.
        idleUntil(() -> main.findViewById(R.id.to_layout).getVisibility() == View.VISIBLE);
    }

    private void grant() {
        // Granted at application level; without it, a speaker tap asks for the permission instead
        // of speaking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean speaking() {
        // Speaking means the stop icon shows in place of the speaker icon; both are checked, so a
        // state where only one has switched does not count.
        return main.findViewById(R.id.to_stop_image).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.to_speaker_image).getVisibility() != View.VISIBLE;
    }

    private File[] sounds() {
        // Sound files are cached in the app's external files directory under sounds.
        return main.getExternalFilesDir("sounds").listFiles();
    }

    private boolean shows(View view, String text) {
        // Depth-first search of the view tree for a TextView whose text equals the given one
        // exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether the snackbar shows within a second: one left by an earlier test may have to leave first. */
    private boolean snackbar(int text) {
        // Up to ten rounds of 100 ms idle, then one last check, so a snackbar that shows within
        // about a second is found.
        for (int i = 0; i < 10 && !shows(main.getWindow().getDecorView(), main.getString(text)); i++) {
            idle(Duration.ofMillis(100));
        }
        return shows(main.getWindow().getDecorView(), main.getString(text));
    }

    /** What the next share chooser offers (other activities started meanwhile are passed over). */
    private Intent chooser() {
        // A one-element array, since the lambda cannot assign a local. Started intents that are
        // not choosers are consumed and dropped.
        Intent[] chooser = {null};
        idleUntil(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) chooser[0] = started;
            return chooser[0] != null;
        });
        // The chooser wraps the real share intent in EXTRA_INTENT.
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void speakerMakesTheSoundOnceCachesItPlaysItAndStopEndsPlayback() throws Exception {
        grant();
        main.findViewById(R.id.to_speaker_image).performClick();
        assertTrue(speaking());
        // Playback lasts the one second set in openAndTranslate, after which the icons switch
        // back.
        idleUntil(() -> !speaking());
        File[] sounds = sounds();
        assertEquals(1, sounds.length);
        long fromId = DatabaseManager.getInstance().getFromResults().get(0).getId();
        // The file is named after the history entry's id and the target code; for example, id 1
        // gives 1_zh-CN.mp3.
        assertEquals(fromId + "_zh-CN.mp3", sounds[0].getName());
        byte[] audio = Files.readAllBytes(sounds[0].toPath());
        // Only the first two bytes are compared, against a fixed header.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xF3}, Arrays.copyOf(audio, 2));

        // Again: the cached file plays, no new sound is made.
        assertTrue(sounds[0].setLastModified(1000));
        main.findViewById(R.id.to_speaker_image).performClick();
        // 300 ms lets the cached file start playing.
        idle(Duration.ofMillis(300));
        assertTrue(speaking());
        main.findViewById(R.id.to_stop_image).performClick();
        assertFalse(speaking());
        // The timestamp is unchanged, so the second tap reused the cached file.
        assertEquals(1000, sounds[0].lastModified());
        // Stopped for real: the next tap plays instead of reporting the speaker busy.
        main.findViewById(R.id.to_speaker_image).performClick();
        assertTrue(speaking());
        // The not-available snackbar is waited for up to a second and must not appear.
        assertFalse(snackbar(R.string.tts_not_available));
    }

    @Test
    public void aLanguageWithoutSpeechShowsNotAvailable() {
        grant();
        ToResult latin = new ToResult();
        // A hand-made result in Latin, passed straight to onSpeak, for a language the test expects
        // speech not to cover.
        latin.setFromId(1L);
        latin.setLanguageCode("la");
        latin.setText("salve");
        boolean[] started = {false};
        main.onSpeak(latin, new ShareTranslationListener.SpeakCallback() {
            @Override
            public void onStart() {
                started[0] = true;
            }

            @Override
            public void onDone() {
            }
        });
        assertTrue(snackbar(R.string.tts_is_not_available));
        // onStart is never called when speech is not available.
        assertFalse(started[0]);
    }

    @Test
    public void withoutPermissionItIsRequestedADenialAdvisesAndAGrantSpeaks() {
        main.findViewById(R.id.to_speaker_image).performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A speaker tap without the grant asks for storage permission; its request code is kept to
        // answer the request.
        assertArrayEquals(storage, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        int requestCode = shadowOf(main).getLastRequestedPermission().requestCode;

        // A denial shows the advice dialog instead of speaking.
        main.onRequestPermissionsResult(requestCode, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.deny_permission_advice), dialogText());

        grant();
        // The grant is recorded both in the shadow application and in the callback's result, after
        // which speaking starts at once.
        main.onRequestPermissionsResult(requestCode, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(speaking());
    }

    @Test
    public void shareSoundSharesTheAudioFileThroughTheFileProviderAndShareTextTheTranslation() {
        grant();
        ToResult stored = DatabaseManager.getInstance().getFromResults().get(0).getTranslationResultByOrder(0);
        // Sharing the sound produces the cached file, exactly one, as speaking does.
        main.shareSound(stored);
        Intent share = chooser();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri sound = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI goes through the app's FileProvider authority rather than a plain file path.
        assertEquals("com.rennenex.arabicchinese.fileprovider", sound.getAuthority());
        assertEquals(1, sounds().length);
        // The shared URI points at that one cached file.
        assertTrue(sound.getPath().endsWith(sounds()[0].getName()));

        main.shareText(stored.getText());
        share = chooser();
        // Sharing text puts the translation itself in EXTRA_TEXT.
        assertEquals(stored.getText(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void micStartsTheRecognizerInTheSourceLanguageAndItsFirstResultFillsTheField() {
        main.findViewById(R.id.mic_image).performClick();
        Intent recognize = shadowOf(main).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        // The recognizer is asked for the source language code, here ar.
        assertEquals("ar", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("شكرا", "شكر")));
        // Of the candidate results the recognizer returns, only the first fills the input field.
        shadowOf(main).receiveResult(recognize, Activity.RESULT_OK, result);
        assertEquals("شكرا", ((EditText) main.findViewById(R.id.enter_text)).getText().toString());

        // With the extended locale LanguageHelper gives for auto, the request asks for English,
        // the free-form model and only the language preference.
        main.promptSpeechInput(new LanguageHelper(app).getExtendedLocale("auto"));
        Intent auto = shadowOf(main).getNextStartedActivity();
        assertEquals("en", auto.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, auto.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertTrue(auto.getBooleanExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, false));

        // From here, starting an intent that no activity resolves fails, as on a device without a
        // recognizer, and the app answers with the install dialog.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.mic_image).performClick();
        assertEquals(main.getString(R.string.install_google), dialogText());
    }

    @Test
    public void copyPutsTheTranslationOnTheClipboardWithTheCopiedSnackbar() {
        String translation = ((TextView) main.findViewById(R.id.translated_text)).getText().toString();
        main.findViewById(R.id.copy_image).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        // The clip holds exactly the translated text shown.
        assertEquals(translation, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copied snackbar must show within a second.
        assertTrue(snackbar(R.string.copied));
    }
}
