/*
 * A screen fragment that translates typed or dictated text between the two languages chosen in a
 * child language-spinner fragment, saves each result to the database and shows it with up to ten
 * synonyms. translateText drives the flow: it checks the network and app config, blocks over-long
 * input for non-premium users, then runs an RxJava chain. The chain tries translateWithTalkao,
 * falls back to the callback-based translate, records the result through manageTranslation, and
 * then fetches synonyms. Failures are wrapped in TranslationException or SynonymsException so the
 * observer can tell a failed translation from a translation that has no synonyms. The speak, share
 * and copy buttons read the shared fromResult and toResult fields, and the host activity is told
 * when a translation starts, fails or succeeds. For non-premium users a banner ad and a rotating
 * premium promotion run between onResume and onPause.
 */
package com.rennenex.translator.core.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher;
import com.rennenex.translator.core.App;
import com.rennenex.translator.core.Database.DatabaseManager;
import com.rennenex.translator.core.Database.FromResult;
import com.rennenex.translator.core.Database.ToResult;
import com.rennenex.translator.core.Interface.ShareTranslationListener;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.TranslationWithSynonyms;
import com.rennenex.translator.core.config.AppConfigService;
import com.rennenex.translator.core.utils.AppSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.talkaoapi.TalkaoApiClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Receives onSelectLanguage from the child spinner fragment, which updates the source-language
 * label.
 */
public class FragmentTranslator extends Fragment implements FragmentLanguageSpinner.OnFragmentInteractionListener {
    /**
     * Set from the host activity in onAttach and nulled in onDetach, so code that runs late must
     * check it before use.
     */
    private OnFragmentInteractionListener listener;
    private ShareTranslationListener shareTranslationListener;
    /**
     * Found or created in onActivityCreated, and the only source of the from and to locales; the
     * mic button and translateText need it to be set first.
     */
    private FragmentLanguageSpinner fragmentLanguageSpinner;

    @BindView(R.id.enter_text)
    EditText enterText;
    @BindView(R.id.premium_card_view)
    CardView premiumCardView;
    @BindView(R.id.from_language_text)
    TextView fromLanguageText;
    @BindView(R.id.language_spinner_container)
    FrameLayout languageSpinnerContainer;
    @BindView(R.id.mic_image)
    ImageView micImage;
    @BindView(R.id.send_image)
    ImageView sendImage;
    @BindView(R.id.clear_text_image)
    ImageView clearTextImage;
    @BindView(R.id.copy_image)
    ImageView copyImage;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.to_layout)
    RelativeLayout toLayout;
    @BindView(R.id.to_language_text)
    TextView toLanguageText;
    @BindView(R.id.translated_text)
    TextView translatedText;
    @BindView(R.id.to_speaker_image)
    ImageView toSpeakerImage;
    @BindView(R.id.to_stop_image)
    ImageView toStopImage;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.synonym_text)
    TextView synonymText;
    @BindView(R.id.synonym_list_text)
    TextView synonymListText;
    @BindView(R.id.go_premium_right_button_layout)
    RelativeLayout goPremiumRightButtonLayout;
    @BindView(R.id.go_premium_info_layout)
    LinearLayout goPremiumInfoLayout;
    @BindView(R.id.try_free_premium_layout)
    RelativeLayout tryFreePremiumLayout;

    /**
     * Looked up in the activity's view hierarchy, not this fragment's layout, and kept in step
     * with this fragment through resume, pause and destroy.
     */
    private AdView bannerMiddle;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;

    @Inject
    TalkaoApiClient talkaoApiClient;

    /**
     * Holds the running translation subscription; it is disposed only in onDestroy, which a
     * retained fragment does not get on a configuration change.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Replaced by manageTranslation on each successful translation; toResult is what the speak,
     * share and copy buttons act on.
     */
    private FromResult fromResult;
    private ToResult toResult;
    /**
     * A new handler is created on each startUpdateGoPremiumButton, and stopUpdateGoPremiumButton
     * clears its queued steps.
     */
    private Handler goPremiumHandler;

    @Inject
    Translator translator;

    /**
     * Argument key under which newInstance stores text that should prefill the input.
     */
    private static final String INCOMING_TEXT = "INCOMING_TEXT";
    private String incomingText;

    /**
     * Arguments are set only for non-null text, so onCreate leaves incomingText null when none is
     * given.
     */
    public static FragmentTranslator newInstance(String incomingText) {
        FragmentTranslator fragmentTranslator = new FragmentTranslator();
        if (incomingText != null) {
            Bundle bundle = new Bundle();
            bundle.putString(INCOMING_TEXT, incomingText);
            Log.d("FragmentTranslator", incomingText);
            fragmentTranslator.setArguments(bundle);
        }
        return fragmentTranslator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance and its fields across activity recreation; the views are still
        // re-inflated and re-bound in onCreateView each time.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            incomingText = arguments.getString(INCOMING_TEXT);
        }
    }

    /**
     * Only fills the input; the user still has to tap send to translate.
     */
    public void setTextFromSpeech(String text) {
        enterText.setText(text);
    }


    private void initViews() {
        micImage.setOnClickListener(v -> {
            listener.onOpenVoiceRecognition(fragmentLanguageSpinner.getFromExtendedLocale());
        });
        // One callback is shared by speak and stop, so the speaker and stop icons swap when
        // playback starts and swap back when it ends or is stopped.
        ShareTranslationListener.SpeakCallback speakCallback = new ShareTranslationListener.SpeakCallback() {
            @Override
            public void onStart() {
                toSpeakerImage.setVisibility(View.INVISIBLE);
                toStopImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {
                toSpeakerImage.setVisibility(View.VISIBLE);
                toStopImage.setVisibility(View.INVISIBLE);
            }
        };
        toSpeakerImage.setOnClickListener(v -> {
            shareTranslationListener.onSpeak(toResult, speakCallback);
        });

        // Opens the premium panel with an UNKNOWN reason, the same panel the character-limit
        // dialog opens.
        premiumCardView.setOnClickListener(view -> premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.UNKNOWN)
                .build(this,null)));

        toStopImage.setOnClickListener(v -> {
            shareTranslationListener.onStopSpeak(speakCallback);
        });

        shareImage.setOnClickListener(v -> {
            shareTranslationListener.onShareTranslation(toResult, v);
        });

        sendImage.setOnClickListener(v -> {
            translateText();
        });

        // Tells the host first, then empties the input and hides the result panel, the ad and the
        // synonyms.
        clearTextImage.setOnClickListener(v -> {
            listener.onClearText();
            clearText();
        });
        copyImage.setOnClickListener(v -> {
            shareTranslationListener.onCopyText(toResult.getText());
        });

        // Prefills text passed through newInstance without translating it.
        if(incomingText!=null){
            enterText.setText(incomingText);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an activity the spinner cannot be found and the ad view cannot be looked up, so
        // setup stops here.
        if(getActivity()==null) {
            return ;
        }

        // Reuses a spinner fragment already registered under this tag, so recreation does not add
        // a second one; only when none exists is one placed into the container, without a
        // back-stack entry.
        fragmentLanguageSpinner = (FragmentLanguageSpinner)
                FragmentHelper.getFragment((AppCompatActivity) getActivity(),"FragmentLanguageSpinner");

        if (fragmentLanguageSpinner == null) {
            fragmentLanguageSpinner = new FragmentLanguageSpinner();
            FragmentHelper.FragmentHelperBuilder.create((AppCompatActivity)getActivity())
                    .fragment(fragmentLanguageSpinner)
                    .tag("FragmentLanguageSpinner")
                    .layout(languageSpinnerContainer.getId())
                    .addToBackStack(false)
                    .replace();
        }

        // onResume checks premium status again each time the fragment comes back.
        premiumCardView.setVisibility(premiumHelper.isUserPremium()? View.GONE:View.VISIBLE);
        bannerMiddle = getActivity().findViewById(R.id.adView_layout);
        // The ad is requested now but stays hidden until refreshUiWithTranslation shows it for a
        // non-premium user.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerMiddle.loadAd(adRequest);
        bannerMiddle.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_translator, container, false);
        ButterKnife.bind(this,view);
        // Injection runs after view binding and before initViews.
        App.getInstance().getApplicationComponent().inject(this);
        initViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces; any other context makes attaching throw.
        if (context instanceof OnFragmentInteractionListener &&
                context instanceof ShareTranslationListener) {
            this.listener = (OnFragmentInteractionListener) context;
            shareTranslationListener = (ShareTranslationListener) context;
        } else {
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. The asynchronous paths check listener for null because they can
        // complete after this.
        listener = null;
        shareTranslationListener = null;
    }

    @Override
    public void onSelectLanguage(String language) {
        // Upper-cases the first character and lower-cases the rest, for example "ENGLISH" becomes
        // "English".
        String upperCaseString = language.substring(0,1).toUpperCase() + language.substring(1).toLowerCase();
        fromLanguageText.setText(upperCaseString);
    }

    private void clearText() {
        enterText.setText("");
        toLayout.setVisibility(View.GONE);
        bannerMiddle.setVisibility(View.GONE);
        setEnableSynonym(false);
    }

    private void showNoNetworkDialog(){
        // The dialog is shown only while attached; otherwise the message is silently skipped.
        if (getActivity()!=null) {
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .iconRes(R.mipmap.ic_launcher) //icon
                    .title(R.string.app_name)
                    .content(R.string.please_check_internet)
                    .negativeText(R.string.close)
                    .negativeColor(Color.parseColor("#0092e2"))
                    .build();
            dialog.show();
        }
    }
    private void translateText() {
        //network check
        if(getContext()!=null) {
            if(!Helper.isNetWorkAvailable(getContext())){
                showNoNetworkDialog();
                return;
            }
        }
        //check if ApiKey loaded
        if (!AppSettings.isAppConfigReady()) {
            AppConfigService.downloadAppConfig( new AppConfigService.AppConfigInterface() {
                @Override
                public void onSuccess() {
                    translateText();
                }

                @Override
                public void onFailure() {
                    Log.d("Entra", "failure");
                    if (listener != null) {
                        listener.onTranslateFail();
                    }
                }
            });
        } else {
            String text = enterText.getText().toString();
            ExtendedLocale fromExtendedLocale = fragmentLanguageSpinner.getFromExtendedLocale();
            ExtendedLocale toExtendedLocale = fragmentLanguageSpinner.getToExtendedLocale();
            // Empty input is ignored without a message; whitespace-only text is not empty and is
            // sent.
            if (text.equals("")){
                return;
            }
            if (reachLimitCharacter(text)){
                showReachLimitCharacter();
                return;
            }

            // Hides the synonyms, swaps the send icon for the progress bar and hides the ad;
            // refreshUiWithTranslation or onError puts the icon back.
            setEnableSynonym(false);
            listener.onTranslate();
            if(getActivity()!=null) {
                Helper.hideSoftKeyboard(getActivity());
            }
            sendImage.setVisibility(View.INVISIBLE);
            loadingProgressBar.setVisibility(View.VISIBLE);
            bannerMiddle.setVisibility(View.GONE);

            // An error from talkaoTranslation, reached only after both the primary call and its
            // fallback fail, becomes a TranslationException; this wrapper sits before flatMap, so
            // synonym errors raised inside flatMap pass by it unchanged.
            mCompositeDisposable.add(talkaoTranslation(AppSettings.getAppConfig().getApisKeys(getContext()),fromExtendedLocale.getLanguageCode(),toExtendedLocale.getLanguageCode(),text)
                    .onErrorResumeNext(throwable ->Single.error(new TranslationException(throwable)))
                    .flatMap(translationWithSynonyms -> {
                        // Saves the translation and sets fromResult and toResult before the
                        // synonym request, because that request uses toResult's language and text.
                        manageTranslation(translationWithSynonyms.getTranslation(), text, fromExtendedLocale, toExtendedLocale);
                        // A synonym failure still carries the translation inside a
                        // SynonymsException, so onError can show the translated text and hide only
                        // the synonyms.
                        return talkaoApiClient.getSynonyms(toResult.getLanguageCode(),toResult.getText())
                                .map(synonymResult -> translationWithSynonyms.copy(translationWithSynonyms.getTranslation(),synonymResult,null))
                                .onErrorResumeNext(throwable -> Single.error(new SynonymsException(new TranslationWithSynonyms(translationWithSynonyms.getTranslation(),null,throwable))));
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<TranslationWithSynonyms>(){

                        @Override
                        public void onSuccess(TranslationWithSynonyms translationWithSynonyms) {
                            refreshUiWithTranslation(translationWithSynonyms.getTranslation(), toExtendedLocale);
                            // A result with no synonyms hides the synonym section instead of
                            // showing an empty list.
                            if (translationWithSynonyms.getSynonyms() != null) {
                                // Handle the success case for synonyms
                                updateSynonymText(translationWithSynonyms.getSynonyms().getSynonym());
                            } else {
                                // Handle the error case for synonyms
                                setEnableSynonym(false);
                            }

                        }
                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Handle the error case for translation
                            if (e instanceof TranslationException) {
                                Timber.tag("Entra").d(e);
                                sendImage.setVisibility(View.VISIBLE);
                                loadingProgressBar.setVisibility(View.INVISIBLE);
                                if (listener != null) {
                                    listener.onTranslateFail();
                                }
                            } else if (e instanceof SynonymsException) {
                                // Handle the success case for translation and error case for synonyms
                                refreshUiWithTranslation(((SynonymsException) e).getTranslationWithSynonyms().getTranslation(), toExtendedLocale);
                                setEnableSynonym(false);
                            }
                        }
                    }));
        }
    }

    /**
     * Calls translateWithTalkao with the "talkao_client" and "microsoft" entries of the API key
     * map; on any error it logs and retries through regularTranslation, which is the only user of
     * the map parameter.
     */
    private Single<TranslationWithSynonyms> talkaoTranslation(Map<String,String> map, String from, String to,String text) {
        return translator.translateWithTalkao(
                        AppSettings.getAppConfig().getApisKeys(requireContext()).get("talkao_client"),
                        AppSettings.getAppConfig().getApisKeys(requireContext()).get("microsoft"),
                        false,
                        from,
                        to,
                        text)
                .map(translation -> new TranslationWithSynonyms(translation, null,null))
                .onErrorResumeNext(throwable -> {
                    Timber.e(throwable,  "Camera Translator - Error en la traducción de talkao");
                    return regularTranslation(map,from,to,text);
                });
    }

    /**
     * Wraps the listener-based translate call in a Single: onSuccess emits the translation with no
     * synonyms, and onFailure emits a generic exception that the caller turns into a
     * TranslationException.
     */
    private Single<TranslationWithSynonyms> regularTranslation(Map<String,String> map, String from, String to,String text) {
        return Single.create(emitter -> {
            translator.translate(map,false, false,
                    from,
                    to,
                    text,
                    new Translator.TranslatorListener() {
                        @Override
                        public void onSuccess(@NonNull Translation translation) {
                            emitter.onSuccess(new TranslationWithSynonyms(translation, null, null));
                        }

                        @Override
                        public void onFailure() {
                            emitter.onError(new Exception("Camera Translator - Error durante la traducción normal"));
                        }
                    });
        });
    }
    /**
     * Builds one FromResult holding a single ToResult at translation order 0, links them and
     * inserts the pair into the database, which puts every successful translation in the saved
     * history.
     */
    private void manageTranslation (Translation translation, String text, ExtendedLocale fromExtendedLocale, ExtendedLocale toExtendedLocale){

        Timber.d("translate: %s->%s, %s->%s",  text, translation.getToText(), fromExtendedLocale.getLanguageCode(), toExtendedLocale.getLanguageCode());
        fromResult = new FromResult();

        fromResult.setLanguageCode(fromExtendedLocale.getLanguageCode());
        fromResult.setText(text);
        this.toResult = new ToResult();
        this.toResult.setLanguageCode(toExtendedLocale.getLanguageCode());
        this.toResult.setText(translation.getToText());
        this.toResult.setTranslationOrder(0);
        fromResult.addToResult(toResult);
        DatabaseManager.getInstance().insertTranslation(fromResult);

    }

    /**
     * The translated text is parsed with Html.fromHtml, so any markup in it is rendered rather
     * than shown literally; the ad is shown to non-premium users only, and the host gets
     * fromResult if it is still attached.
     */
    private void refreshUiWithTranslation(Translation translation,ExtendedLocale toExtendedLocale){
        sendImage.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.INVISIBLE);
        translatedText.setText(Html.fromHtml(translation.getToText()));
        String upperCaseString = StringUtils.capitalize(toExtendedLocale.getDisplayLanguage());
        toLanguageText.setText(upperCaseString);
        toLayout.setVisibility(View.VISIBLE);
        if (!premiumHelper.isUserPremium()){
            bannerMiddle.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onTranslateSuccess(fromResult);
        }
    }

    /**
     * GONE removes the label and list from the layout; disabling also empties the list so old
     * synonyms cannot show up again when it is next enabled.
     */
    private void setEnableSynonym(boolean enable){
        int visibility = (enable)?View.VISIBLE:View.GONE;
        synonymText.setVisibility(visibility);
        synonymListText.setVisibility(visibility);
        if (!enable){
            synonymListText.setText("");
        }
    }

    private void updateSynonymText(List<String> synonyms){
        Log.d("synonym","show");
        StringBuilder synonym = new StringBuilder();
        // An empty list returns before enabling, so the section stays hidden as translateText left
        // it.
        if (synonyms.isEmpty()) return;
        setEnableSynonym(true);
        // at most 10 synonyms, comma separated
        for (int i = 0; i != 10 && i != synonyms.size(); i++) {
            synonym.append(synonyms.get(i));
            // A separator is added unless the item is the tenth or the last: ["a","b","c"] gives
            // "a, b, c", and a list of 12 stops after the tenth item with no trailing comma.
            if(i<9 && i<synonyms.size()-1) {
                synonym.append(", ");
            }
        }
        Log.d("Synonym", synonym.toString());
        synonymListText.setText(synonym.toString());
    }

    private void showReachLimitCharacter(){
        if (getContext()!=null) {
            // Tapping OK opens the same premium panel as the premium card.
            new MaterialDialog.Builder(getContext())
                    .iconRes(R.mipmap.ic_launcher) //icon
                    .title(R.string.app_name)
                    .content(R.string.translation_limit_warning)
                    .positiveText(R.string.Ok)
                    .positiveColor(Color.parseColor("#0092e2"))
                    .onPositive((dialog, which) -> premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                            .panelPremiumReason(PremiumPanelReason.UNKNOWN)
                            .build(this,null)))
                    .show();
        }
    }

    /**
     * True only when the text is longer than the configured limit and the user is not premium;
     * with a limit of 500, 500 characters pass and 501 are blocked for free users.
     */
    private boolean reachLimitCharacter(String text){
        int translationLimit = AppSettings
                .getAppConfig().getTranslationLimitCharacters();
        if(text.length()>translationLimit){
            return(!premiumHelper.isUserPremium());
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view is resumed and paused with this fragment.
        bannerMiddle.resume();
        if(premiumHelper.isUserPremium()){
            premiumCardView.setVisibility(View.GONE);
        }else{
            // The promotion rotation runs only for non-premium users; premium users just get the
            // card hidden.
            startUpdateGoPremiumButton();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerMiddle.pause();
        // Matches onResume, which starts the rotation only for non-premium users.
        if(!premiumHelper.isUserPremium()) {
            stopUpdateGoPremiumButton();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending translation so its callbacks do not touch the views after
        // destroy.
        mCompositeDisposable.dispose();
        bannerMiddle.destroy();
    }

    /**
     * Carries the translation whose synonym lookup failed, so onError can still display it.
     */
    class SynonymsException extends Exception{
        private TranslationWithSynonyms translationWithSynonyms;

        SynonymsException(TranslationWithSynonyms translationWithSynonyms){
            this.translationWithSynonyms = translationWithSynonyms;
        }
        public TranslationWithSynonyms getTranslationWithSynonyms() {
            return translationWithSynonyms;
        }
    }
    /**
     * Wraps a translation failure so onError can tell it apart from a SynonymsException.
     */
    private class TranslationException extends Exception{
        TranslationException(Throwable throwable){
            super(throwable);
        }
    }

    // REGION GO PREMIUM ANIMATION
    private void resetGoPremiumState(){
        // The starting state the rotation expects: only the go-premium button at full opacity.
        goPremiumRightButtonLayout.setAlpha(1);
        goPremiumInfoLayout.setAlpha(0);
        tryFreePremiumLayout.setAlpha(0);
    }

    /**
     * Cycles button, then info, then trial offer, then button again, cross-fading the current
     * layout out and the next one in over 800 ms; the current step is read from which layout is
     * fully opaque, so a step taken during a fade finds none and does nothing, which the 4500 ms
     * period avoids.
     */
    private void updateGoPremiumButton(){
        boolean isGoPremiumButton = goPremiumRightButtonLayout.getAlpha()>=1;
        boolean isInfo = goPremiumInfoLayout.getAlpha()>=1;
        boolean isTrialPremium = tryFreePremiumLayout.getAlpha()>=1;

        if(isGoPremiumButton){
            goPremiumRightButtonLayout.animate()
                    .alpha(0)
                    .setDuration(800)
                    .start();

            goPremiumInfoLayout.animate()
                    .alpha(1)
                    .setDuration(800)
                    .start();
        }else if(isInfo){
            goPremiumInfoLayout.animate()
                    .alpha(0)
                    .setDuration(800)
                    .start();

            tryFreePremiumLayout.animate()
                    .alpha(1)
                    .setDuration(800)
                    .start();
        }else if(isTrialPremium){
            tryFreePremiumLayout.animate()
                    .alpha(0)
                    .setDuration(800)
                    .start();

            goPremiumRightButtonLayout.animate()
                    .alpha(1)
                    .setDuration(800)
                    .start();
        }
    }

    private void startUpdateGoPremiumButton(){
        resetGoPremiumState();
        // The handler uses the calling thread's looper; the runnable re-posts itself, so a step
        // runs every 4500 ms, the first one 4500 ms after start.
        goPremiumHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                updateGoPremiumButton();
                goPremiumHandler.postDelayed(this, 4500);
            }
        };
        goPremiumHandler.postDelayed(runnable,4500);
    }

    private void stopUpdateGoPremiumButton(){
        // Puts the layouts back to the button state and drops every queued step, including the one
        // the runnable re-posted.
        resetGoPremiumState();
        goPremiumHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Callbacks the host activity must implement, along with ShareTranslationListener, to attach
     * this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onOpenVoiceRecognition(ExtendedLocale from);
        void onTranslate();
        void onTranslateFail();
        void onTranslateSuccess(FromResult fromResult);
        void onClearText();
    }
}
