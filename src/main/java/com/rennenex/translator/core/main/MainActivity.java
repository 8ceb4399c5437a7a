/*
 * Runs the app's main screen: a pager with three tabs (translator, history, settings), plus the
 * speech, sharing, billing and advertising work that those fragments hand back to it through their
 * listener interfaces. onCreate wires everything in a fixed order: view binding, injection,
 * checkout creation, sound-cache cleanup, intent parsing, pager, ads, launch panels, billing, and
 * finally the text-to-speech service and speaker. Speaking and sound sharing share the toResult
 * and speakCallback fields, so a permission prompt can resume the right action from
 * onRequestPermissionsResult. Premium state from the injected helper decides whether ads are
 * created, shown or hidden, and purchase results from the checkout flow switch that state on.
 */
package com.rennenex.translator.core.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sellevex.mediacion.core.InterstitialAdDelegate;
import com.sellevex.mediacion.core.InterstitialMediationDelegate;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.rennenex.premium.limitedOffer.LimitedOfferPanelLauncher;
import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher;
import com.rennenex.translator.core.App;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.Database.DatabaseManager;
import com.rennenex.translator.core.Database.FromResult;
import com.rennenex.translator.core.Database.ToResult;
import com.rennenex.translator.core.Fragment.FragmentHistory;
import com.rennenex.translator.core.Fragment.FragmentLanguageSpinner;
import com.rennenex.translator.core.Fragment.FragmentSettingCards;
import com.rennenex.translator.core.Fragment.FragmentTranslator;
import com.rennenex.translator.core.Interface.ShareTranslationListener;
import com.rennenex.translator.core.ads.AdsHelperBase;
import com.rennenex.translator.core.ads.NativeAdType;
import com.rennenex.translator.core.config.AppConfigService;
import com.rennenex.translator.core.utils.AppSettings;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.shehabic.droppy.DroppyMenuPopup;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.speaker.SpeakerImpl;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.helper.tts.TextToSpeechServiceImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;

import timber.log.Timber;

/**
 * Each fragment talks to the screen only through these listener callbacks, so every user action
 * that needs an Activity (dialogs, intents, permissions, billing) is handled here rather than in
 * the fragments.
 */
public class MainActivity extends AppCompatActivity implements FragmentTranslator.OnFragmentInteractionListener, FragmentLanguageSpinner.OnFragmentInteractionListener, FragmentHistory.OnFragmentInteractionListener, FragmentSettingCards.OnFragmentInteractionListener, ShareTranslationListener {
    private static final String TAG = MainActivity.class.getName();
    private static final String SHARE_TEXT = "SHARE_TEXT";
    /**
     * Intent extra keys written by start and read back by handleIncomingIntent; the text is later
     * handed to the translator fragment at page 0.
     */
    public static final String INCOMING_SHARED_TEXT = "INCOMING_SHARED_TEXT";
    public static final String LAUNCH_FROM_SHARING = "LAUNCH_FROM_SHARING";
    public static final String    EXIT_DAILOG_TAG         = "EXIT_DIALOG";
    /**
     * Request code for the speech recognizer result in onActivityResult; permission request codes
     * below travel on a separate channel, so equal numeric values do not collide.
     */
    public static final int       REQ_CODE_SPEECH_INPUT   = 1;
    /**
     * Permission request codes 0, 1 and 2 tell onRequestPermissionsResult which action to resume
     * after the user grants storage access: share sound, clear sound cache, or speak.
     */
    public static final int       REQUEST_WRITE_STORAGE_FROM_SHARE_SOUND    = 0;
    private static final int    REQUEST_WRITE_STORAGE_FROM_CLEAR_CACHE = 1;
    private static final int    REQUEST_WRITE_STORAGE_FROM_SPEAK = 2;
    /**
     * Matched in onActivityResult as an activity result code, not as a permission code.
     */
    private static final int    SHARE_SOUND_REQUEST  = 2;

    /**
     * initAppLaunch shows the free-trial panel again when the launch-day counter reaches exactly
     * this value and is then reset.
     */
    private static final int DAYS_LIMIT = 6;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.thank_image)
    ImageView thankImage;

    @BindView(R.id.native_parent_layout) RelativeLayout nativeParentLayout;
    /**
     * Retry count and delay in milliseconds passed to both ad mediation builders when an ad fails
     * to load.
     */
    private  final int ADS_ERROR_RETRY = 1;
    private  final long ADS_ERROR_RETRY_DELAY = 10000;
    /**
     * Stays null unless the launching intent carried shared text; read when the translator
     * fragment is created.
     */
    public   String incomingSharedText = null;
    /**
     * When true, pressing back finishes this Activity (see onKeyDown).
     */
    public   boolean launchFromSharing = false;
    private  SectionsPagerAdapter mSectionsPagerAdapter;
    Speaker speaker;
    /**
     * Last result passed to speak or shareSound, kept so a granted permission can replay that
     * action on the same result.
     */
    private ToResult toResult;

    //ADS
    private int adsCount = 0;
    private NativeAdMediationDelegate nativeAdMediationDelegateBottom = null;
    private InterstitialAdDelegate interstitialAdDelegate = null;
    /**
     * Interstitial frequency divisor used with adsCount in showInterstitial.
     */
    private static final int ADS_TARGET= 3;

    /**
     * Callback of the most recent speak request; stays null until speak is first called, and
     * stopSpeak does nothing while it is null.
     */
    private SpeakCallback speakCallback;


    TextToSpeechService textToSpeechService;

    @Inject
    MicrosoftTranslatorServiceV3 microsoftTranslatorService;

    @Inject
    Billing billing;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    LanguageHelper languageHelper;

    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;

    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;

    @Inject
    AdsHelperBase adsHelperBase;

    /**
     * Activity-scoped checkout bound to the injected Billing; created in onCreate, started in
     * initBilling and stopped in onDestroy.
     */
    private ActivityCheckout mCheckout;

    /**
     * Opens this screen with shared text, skips the transition animation and finishes the calling
     * Activity so back does not return to it.
     */
    public static void start( Activity activity, String text ) {
        Intent i = new Intent( activity, MainActivity.class );
        i.putExtra( INCOMING_SHARED_TEXT, text );
        i.putExtra( LAUNCH_FROM_SHARING, true );
        activity.startActivity( i );
        activity.overridePendingTransition( 0, 0 );
        activity.finish();
    }

     /**
      * Builds and loads the bottom native banner for free users; premium users get no delegate,
      * which is why onDestroy checks for null.
      */
     private void createAdsMain() {
         if(this.premiumHelper.isUserPremium()) {
             return;
         }
        // Wraps a single small native ad delegate in a mediation delegate that retries once after
        // ADS_ERROR_RETRY_DELAY milliseconds on failure.
        nativeAdMediationDelegateBottom = new NativeAdMediationDelegate
                .Builder(true)
                .addDelegate(adsHelperBase.getAdsHelper()
                    .getNativeAdDelegate( nativeParentLayout, NativeAdType.SMALL, getResources().getString(R.string.bottom_native_banner_ad_id), false ), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY,1, 10000)
                .build();
        // The delegate must be attached to the Activity before loadAd; load results are only
        // logged.
        nativeAdMediationDelegateBottom.onCreate(MainActivity.this);
        nativeAdMediationDelegateBottom.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(@NotNull final NativeAdDelegate adDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", adDelegate);
            }

            @Override
            public void onAdLoadFailed(@NotNull final NativeAdDelegate adDelegate, @NotNull final LoadingAdListener.AdLoadError adLoadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adLoadError, adDelegate);

            }
        });
    }
    /**
     * Non-cancelable so the user must acknowledge it; shown when a purchase fails with a response
     * code other than 1.
     */
    public void showPurchaseIsNotAvailable(){
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .content(R.string.purchase_is_not_available)
                .cancelable(false)
                .positiveText(R.string.Ok)
                .positiveColor(Color.parseColor("#0092e2"))
                .build()
                .show();
    }

    public void showPurchaseThank() {
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .content(R.string.purchase_thank_you)
                .cancelable(false)
                .positiveText(R.string.Ok)
                .positiveColor(Color.parseColor("#0092e2"))
                .build()
                .show();
    }

    /**
     * Collects the monthly and yearly subscription product ids, then starts checkout and loads the
     * inventory for them.
     */
    private void initBilling() {
        final List<String> skus = new ArrayList<>();
        skus.add(premiumHelper.getSubscriptionMonthly().getProductId());
        skus.add(premiumHelper.getSubscriptionYearly().getProductId());

        // start must run before createPurchaseFlow and inventory loading; the purchase flow
        // created here is the one showSubscription later uses, so results reach PurchaseListener.
        mCheckout.start();
        mCheckout.createPurchaseFlow(new PurchaseListener());
        // Requests all owned purchases plus the two subscription SKUs; results arrive
        // asynchronously in InventoryCallback.
        final Inventory inventory = mCheckout.makeInventory();
        inventory.load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus(ProductTypes.SUBSCRIPTION, skus), new InventoryCallback());
    }

    /**
     * Receives results of purchases started by showSubscription: a success is recorded by the
     * premium helper and thanked.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            super.onSuccess(purchase);
            premiumHelper.processPurchase(purchase);
            showPurchaseThank();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            super.onError(response, e);
            Timber.e(e, "OnError response %s", response);
            // Every error is logged, but only codes other than 1 show the purchase-not-available
            // dialog.
            if(response!=1)
               showPurchaseIsNotAvailable();
        }
    }


    /**
     * Derives premium state from owned purchases when the inventory finishes loading.
     */
    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(@NonNull Inventory.Products products) {

            // A user already marked premium is never downgraded by the inventory result.
            if (premiumHelper.isUserPremium()) return;

            for (Inventory.Product product : products) {

                final List<Purchase> purchases = product.getPurchases();

                // Once any product has a purchase the flag turns true and later products can no
                // longer reset it; for example monthly owned and yearly not leaves the user
                // premium.
                if (!premiumHelper.isUserPremium()) {
                    premiumHelper.setUserPremium(!purchases.isEmpty());
                }

                for(Purchase purhcase: purchases) {
                    Log.d(this.getClass().getSimpleName(), "purchase: " + purhcase.sku);
                }
            }

        }

        private class PurchaseListener extends EmptyRequestListener<Purchase> {
            @Override
            public void onSuccess(@Nonnull Purchase purchase) {
                super.onSuccess(purchase);
                finishPurchase();
            }

            @Override
            public void onError(int response, @Nonnull Exception e) {
                super.onError(response, e);
                if(response!=1)
                    showPurchaseIsNotAvailable();
            }
        }
    }

    /**
     * The call order matters: views must be bound before the pager and ads use them, injection
     * must precede Checkout.forActivity and initBilling, and the shared text must be read before
     * the pager builds the translator fragment.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );
        ButterKnife.bind( this );
        // Fills the @Inject fields; every later step in onCreate depends on them.
        App.getInstance().getApplicationComponent().inject(this);
        mCheckout = Checkout.forActivity( this, billing );
        // Runs before any speak or share so empty cached files are gone before the existence
        // checks there.
        cleanUpInvalidSoundFile();
        handleIncomingIntent();
        initViewPager();
        initAds();
        initAppLaunch();
        initBilling();
        if ( incomingSharedText == null ) {
            Log.d("main activity", "init rate my app");
        }




        // Created last; its init result is only logged, so a failed init is not reported to the
        // user here.
        textToSpeechService = new TextToSpeechServiceImpl(languageHelper, microsoftTranslatorService);
        textToSpeechService.init(MainActivity.this, (initSuccessful) -> {
            Log.i(TAG, "Inicializado TTS: " + initSuccessful);
        });

        // Plays cached or freshly synthesized sound files for speak.
        speaker = new SpeakerImpl(new MediaPlayer());
    }


    /**
     * Updates launch counters and may open one premium panel per launch, in priority order: first
     * launch, then the day limit, then the other-plans panel.
     */
    private void initAppLaunch() {

        // When the counter helper refuses an update, neither counters nor panels change on this
        // launch.
        if (!AppLaunchCount.getInstance().canUpdateAdvertisement()) { return; }
        AppLaunchCount.getInstance().increaseLaunchDay();
        AppLaunchCount.getInstance().increaseLaunchCount();

        // Counters still advance for premium users, but they never see a panel.
        if(premiumHelper.isUserPremium()) { return; }

        if (AppLaunchCount.getInstance().isFirstInit()) {
            AppLaunchCount.getInstance().setIsFirstInitKey(false);
            showFreeTrialPanel(PremiumPanelReason.FIRST);
        } else if (AppLaunchCount.getInstance().getLaunchDaysCount() == DAYS_LIMIT && AppLaunchCount.getInstance().canShowPanel()) {
            // Example: on the sixth counted launch day with panels allowed, the day counter is
            // reset to start a new cycle and the free-trial panel opens with reason OTHER.
            AppLaunchCount.getInstance().resetLaunchDays();
            showFreeTrialPanel(PremiumPanelReason.OTHER);
        } else if (AppLaunchCount.getInstance().canShowPanel() && !premiumHelper.isUserPremium()) {
            // Clears the show-panel flag before opening, so this branch cannot fire again until
            // that flag is set elsewhere.
            AppLaunchCount.getInstance().setCanShowPanelKey(false);
            showOtherPlansPanel();
        }
    }

    /**
     * Opens the limited-offer premium screen, tagging why it was shown.
     */
    public void showFreeTrialPanel(PremiumPanelReason reason) {
        premiumHelper.openPremiumActivity(limitedOfferPanelLauncher.newBuilder().panelPremiumReason(reason).build(this, null));
    }


    public void showOtherPlansPanel() {
        premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder().panelPremiumReason(PremiumPanelReason.CROWN).build(this, null));
    }

    /**
     * Adds three custom tabs in the same order as the adapter's pages, then syncs tab and page
     * selection in both directions.
     */
    private void initViewPager() {
        mSectionsPagerAdapter = new SectionsPagerAdapter( getSupportFragmentManager() );

        tabLayout.addTab( tabLayout.newTab()
                .setCustomView( getCustomTab( R.drawable.ic_translate_24dp,
                        getString( R.string.translator_tab ) ) ) );
        tabLayout.addTab( tabLayout.newTab()
                .setCustomView( getCustomTab( R.drawable.ic_restore_24dp,
                        getString( R.string.tab_history ) ) ) );
        tabLayout.addTab( tabLayout.newTab()
                .setCustomView( getCustomTab( R.drawable.ic_reorder_white_24dp,
                        getString( R.string.tab_settings ) ) ) );

        tabLayout.setTabGravity( TabLayout.GRAVITY_FILL );
        viewPager.setAdapter( mSectionsPagerAdapter);

        // With three pages, a limit of 3 keeps every fragment alive, so translator and history
        // state survive tab switches.
        viewPager.setOffscreenPageLimit( 3 );

        // Tab taps move the pager; swipes come back through onPageSelected below.
        tabLayout.addOnTabSelectedListener( new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected( TabLayout.Tab tab ) {
                viewPager.setCurrentItem( tab.getPosition() );
            }

            @Override
            public void onTabUnselected( TabLayout.Tab tab ) {

            }

            @Override
            public void onTabReselected( TabLayout.Tab tab ) {

            }
        } );

        final MainActivity activity= this;
        // Any page change hides the keyboard and stops current speech before selecting the
        // matching tab.
        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

            }

            @Override
            public void onPageSelected( int position ) {
                hideSoftKeyboard(activity);
                stopSpeak(speakCallback);


                // Selecting an already selected tab calls only onTabReselected, which is empty, so
                // the two listeners do not loop.
                if ( tabLayout != null ) {
                    TabLayout.Tab tab = tabLayout.getTabAt( position );
                    if ( tab != null )
                        tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged( int state ) {

            }
        } );
    }

    /**
     * Inflates the tab layout with no parent; the TabLayout attaches it when the tab is added.
     */
    private View getCustomTab(int drawableId, String title ) {
        @SuppressLint("InflateParams") View v = getLayoutInflater().inflate( R.layout.tab_layout, null );

        ImageView icon = v.findViewById( R.id.tab_icon );
        TextView textView = v.findViewById( R.id.tab_title_text );

        icon.setImageResource( drawableId );
        textView.setText( title );

        return v;
    }

    private FragmentTranslator getFragmentTranslator() {
        if ( mSectionsPagerAdapter == null )
            return null;

        // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already attached at
        // that position or creates it, giving a live reference to page 0.
        return (FragmentTranslator) mSectionsPagerAdapter.instantiateItem( viewPager, 0);
    }

    private FragmentHistory getHistoryFragment() {
        if ( mSectionsPagerAdapter == null )
            return null;
        return (FragmentHistory) mSectionsPagerAdapter.instantiateItem( viewPager, 1);
    }

    /**
     * Copies the shared text only when present, so incomingSharedText stays null for a normal
     * launch.
     */
    private void handleIncomingIntent() {
        Intent intent = getIntent();
        String text = intent.getStringExtra( INCOMING_SHARED_TEXT );
        if ( text != null ) {
            incomingSharedText = text;
        }
        launchFromSharing = intent.getBooleanExtra( LAUNCH_FROM_SHARING, false );
    }

    /**
     * Rechecks premium on every resume, so a purchase made in the premium screen hides ads when
     * the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ( premiumHelper.isUserPremium() ) {
            removeAds();
        }
    }

    /**
     * Releases ad delegates (only created for free users), the speech service, the speaker and the
     * checkout before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if(nativeAdMediationDelegateBottom!=null)
            nativeAdMediationDelegateBottom.onDestroy();

        if(interstitialAdDelegate!=null)
            interstitialAdDelegate.onDestroy();


        // These objects are always created in onCreate, so no null check is needed.
        textToSpeechService.shutdown();
        speaker.release();
        mCheckout.stop();
        super.onDestroy();
    }

    /**
     * Forwards every result to the checkout first so purchase flows can complete, then handles its
     * own request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mCheckout.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The recognizer returns candidates best first; index 0 is written into the
            // translator's input.
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if ( getFragmentTranslator() != null ) {
                        getFragmentTranslator().setTextFromSpeech(result.get(0));
                    }
                    Log.d("speech", result.get(0));
                }
            }
            break;
            // Only logs and builds a chooser here; nothing is started from this branch.
            case SHARE_SOUND_REQUEST:
                if ( resultCode == RESULT_OK && null != data ) {
                    Log.d("share sound", "result code: " + requestCode);
                    String sharedSoundTitle = getString( R.string.share_sound );
                    Intent sharedIntent = Intent.createChooser( data, sharedSoundTitle );
                }
                break;
        }
    }

    /**
     * Returns true whenever the system reports an active network, without checking whether it is
     * connected.
     */
    public  boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    public void showNoNetworkDialog() {
        new MaterialDialog.Builder( this )
                .iconRes(R.mipmap.ic_launcher)
                .title( R.string.app_name )
                .content( R.string.please_check_internet )
                .negativeText( R.string.close )
                .negativeColor(Color.parseColor("#0092e2"))
                .build()
                .show();
    }

    private void showSomethingWentWrongDialog() {
        new MaterialDialog.Builder( this )
                .iconRes(R.mipmap.ic_launcher)
                .title( R.string.app_name )
                .content( R.string.something_went_wrong )
                .negativeText( R.string.close )
                .negativeColor(Color.parseColor("#0092e2"))
                .build()
                .show();
    }

    /**
     * Stops any playback, picks the recognizer language, then launches speech recognition; a
     * missing recognizer app leads to an install prompt.
     */
    public void promptSpeechInput(ExtendedLocale language) {
        if (!isNetworkAvailable()) {
            showNoNetworkDialog();
            return;
        }

        stopSpeak(speakCallback);

        Locale textToSpeechLocale;
        // Auto-detect falls back to the helper's default locale, so the recognizer always receives
        // a concrete language.
        if(!language.isAuto()){
            textToSpeechLocale = language.getLocale();
        }
        else {
            textToSpeechLocale = languageHelper.getDefaultLocale();
        }
        Log.d("prompt_speech", textToSpeechLocale.getDisplayName());
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // Auto mode passes a language tag such as "en-US" and asks to return only that language;
        // an explicit language passes Locale.toString, such as "en_US".
        if( language.isAuto() ) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, textToSpeechLocale.toLanguageTag());
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, textToSpeechLocale.toLanguageTag());
            intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Record");
        }
        else{
            intent.putExtra( RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM );
            Log.d("prompt_speech", textToSpeechLocale.getLanguage());
            intent.putExtra( RecognizerIntent.EXTRA_LANGUAGE, textToSpeechLocale.toString() );
            intent.putExtra( RecognizerIntent.EXTRA_PROMPT, "Record" );
        }

        // Results come back to onActivityResult under REQ_CODE_SPEECH_INPUT.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            new MaterialDialog.Builder(this)
                    .iconRes(
                            R.mipmap.ic_launcher)
                    .title(R.string.app_name)
                    .content(R.string.install_google)
                    .cancelable(false)
                    .positiveText(R.string.install)
                    .onPositive((dialog, which) -> {
                        try {
                            // Tries the store app link first; if no app handles it, the web store
                            // page opens instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox")));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox")));
                        }
                    })
                    .negativeText(R.string.cancel)
                    .positiveColor(Color.parseColor("#0092e2"))
                    .negativeColor(Color.parseColor("#0092e2"))
                    .build()
                    .show();
        }
    }


    /**
     * Every sound action checks this before touching the cache folder.
     */
    public boolean getGrantedWriteExternalPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates both the native banner and the interstitial, but only for free users;
     * createInterstitial itself has no premium check.
     */
    public void initAds() {
        if(premiumHelper.isUserPremium()) return;
        this.createAdsMain();
        this.createInterstitial();
    }

    /**
     * Resumes the action tied to the request code once permission is granted, or shows settings
     * advice when denied.
     */
    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {

        switch ( requestCode ) {
            case REQUEST_WRITE_STORAGE_FROM_SHARE_SOUND: {
                // An empty result array means the request was interrupted, so nothing is resumed.
                if ( grantResults.length == 0 ) {
                    return;
                } else if ( grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    Log.i( "request write external", "Permission has been granted by user" );
                    shareSound(toResult);
                } else if ( grantResults[0] == PackageManager.PERMISSION_DENIED ) {
                    showDenyPermissionAdviceDialog();
                }
            }
        break;
            case REQUEST_WRITE_STORAGE_FROM_CLEAR_CACHE: {
                if ( grantResults.length == 0 ) {
                    return;
                } else if ( grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    showClearSoundCache();
                } else if ( grantResults[0] == PackageManager.PERMISSION_DENIED ) {
                    showDenyPermissionAdviceDialog();
                }
            }
            break;

            case REQUEST_WRITE_STORAGE_FROM_SPEAK:
                if (grantResults.length == 0) {
                    return;
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Replays speak with the stored result and callback captured before the
                    // permission prompt.
                    speak(toResult, speakCallback);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showDenyPermissionAdviceDialog();

                }
        }
    }

    /**
     * Sends the user to this app's system settings page, where a denied permission can be granted
     * by hand.
     */
    private void showDenyPermissionAdviceDialog() {
        new MaterialDialog.Builder( this )
                .iconRes(R.mipmap.ic_launcher)
                .title( R.string.app_name )
                .content( R.string.deny_permission_advice )
                .cancelable(false)
                .positiveText( R.string.go_to_the_app_setting )
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package-scheme URI built from this app's package name selects its details
                    // page.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .negativeText( R.string.close )
                .positiveColor(Color.parseColor("#0092e2"))
                .negativeColor(Color.parseColor("#0092e2"))
                .build()
                .show();
    }

    /**
     * Both branches make the same request; the answer arrives in onRequestPermissionsResult under
     * the given code.
     */
    private void requestWriteExternalPermission(int requestCode) {
        if ( ActivityCompat.shouldShowRequestPermissionRationale( this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE ) ) {
            ActivityCompat.requestPermissions( this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode );
        } else {
            ActivityCompat.requestPermissions( this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode );
        }
    }

    /**
     * Requires storage permission first; without it, the request code brings the user back here
     * after granting.
     */
    public void showClearSoundCache() {
        if ( getGrantedWriteExternalPermission() ) {
            new MaterialDialog.Builder( this )
                    .iconRes(R.drawable.ic_delete_24dp)
                    .title( R.string.app_name )
                    .content( R.string.clear_sound_cache_question )
                    .positiveText( R.string.Ok )
                    .onPositive((dialog, which) -> {
                        // Deletes every file in the sound cache after confirmation; a missing
                        // folder means nothing is cached.
                        File folder = getSoundCachePath();
                        if ( !folder.exists() )
                            return;
                        File[] files = folder.listFiles();
                        for ( File f : files ) {
                            boolean result = f.delete();
                            Log.d( "delete", f.getName() + "->" + result );
                        }
                    })
                    .negativeText( R.string.no )
                    .negativeColor(Color.parseColor("#0092e2"))
                    .positiveColor(Color.parseColor("#0092e2"))
                    .show();
        } else {
            requestWriteExternalPermission( REQUEST_WRITE_STORAGE_FROM_CLEAR_CACHE );
        }
    }

    /**
     * App-specific external folder for sounds; Android returns null here when external storage is
     * unavailable.
     */
    private File getSoundCachePath()  {
        return getExternalFilesDir("sounds");
    }

    /**
     * Deletes zero-length files so speak and shareSound, which trust exists(), never play or share
     * an empty cached sound.
     */
    private void cleanUpInvalidSoundFile() {
        File folder = getSoundCachePath();
        if (folder == null || !folder.exists()) {
            return;
        }

        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }

        for (File f : files) {
            if (f != null && f.exists()) {
                // Non-empty files are kept; failed deletes are silently skipped.
                if (f.length() == 0) {
                    if (f.delete()) {
                        Log.d("CLEAN_UP", f.getName());
                    }
                }
            }
        }
    }

    /**
     * Shows a popup menu anchored to the pressed view that routes to text or sound sharing.
     */
    public void showShareOptionDialog(ToResult toResult, View anchorView) {
        final DroppyMenuPopup.Builder droppyBuilder = new DroppyMenuPopup.Builder(MainActivity.this, anchorView);
        droppyBuilder.fromMenu(R.menu.share_menu)
                .triggerOnAnchorClick(false)
                .setOnClick((v, id) -> {
                    Log.d("Id:", String.valueOf(id));
                    switch (id) {
                        case R.id.share_text:
                            shareText(toResult.getText());
                            break;
                        case R.id.share_sound:
                            shareSound(toResult);
                            break;
                    }
                })
                .build()
                .show();
    }


    /**
     * The new-task flag lets the chooser start from any context state; the chooser title comes
     * from resources.
     */
    public void shareText(String toText) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, toText);
        sharingIntent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_text)));
    }


    /**
     * Shares the spoken form of a result: a cached file is shared at once, otherwise it is
     * synthesized first, which needs network and the configured API keys.
     */
    public void shareSound(ToResult toResult) {
        this.toResult = toResult;
        if(getGrantedWriteExternalPermission())
        {
            // Cache lookup name comes from the result id and language code with the flag false;
            // synthesis below uses the same inputs with the flag true.
            File fileToPlay = FilesUtil.getFile(this, "sounds", FilesUtil.getFileName(this.toResult.getFromId(), this.toResult.getLanguageCode(), false));
            if (fileToPlay.exists()) {
                showShareSoundIntent(fileToPlay);
            } else {
                if (!isNetworkAvailable()) {
                    showNoNetworkDialog();
                    return;
                }
                // Synthesis runs asynchronously; success opens the share sheet and failure shows
                // the generic error dialog.
                textToSpeechService.speech(AppSettings.getAppConfig().getApisKeys(this), this.toResult.getText(), this.toResult.getLanguageCode(), "sounds", FilesUtil.getFileName(this.toResult.getFromId(), this.toResult.getLanguageCode(), true), new TextToSpeechService.SpeechCallback() {
                    @Override
                    public void onSuccess(File file) {
                        Log.i(TAG, "Fichero creado");
                        showShareSoundIntent(fileToPlay);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, "Ha habido un error al crear el fichero", error);
                        showSomethingWentWrongDialog();
                    }
                });
            }
        }
        else{
            requestWriteExternalPermission(REQUEST_WRITE_STORAGE_FROM_SHARE_SOUND);
        }

    }

    /**
     * Builds an audio share intent for the given file and opens a chooser.
     */
    public void showShareSoundIntent(File file)
    {
        Uri fileUri = null;
        // From Android N onward, file URIs given to other apps throw, so a FileProvider content
        // URI is used; older versions take a plain file URI.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            fileUri = FileProvider.getUriForFile(MainActivity.this, "com.rennenex.arabicchinese.fileprovider",file);
        } else{
            fileUri = Uri.fromFile(new File(file.getAbsolutePath()));
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("audio/mp3");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_sound)));
    }

    /**
     * Short snackbar on the window's root view, tinted with the primary color.
     */
    public void showSnackBar( int id ) {
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(), id,
                Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(MainActivity.this,
                R.color.color_primary));
        snackbar.show();
    }

    /**
     * Stops the speaker and tells the callback playback is over, so its UI can reset.
     */
    public void stopSpeak(SpeakCallback callback) {

        // With no callback yet the speaker is left untouched; the callback is only set once speak
        // has run.
        if(callback == null) { return; }

        speaker.stop();
        callback.onDone();
    }

    /**
     * Stores the request for a permission replay, checks permission, busy speaker and language
     * support, then plays a cached file or synthesizes one.
     */
    public void speak(ToResult toResult, SpeakCallback speakCallback) {
        this.toResult = toResult;
        this.speakCallback = speakCallback;
        // Returns here and resumes in onRequestPermissionsResult under
        // REQUEST_WRITE_STORAGE_FROM_SPEAK.
        if(!getGrantedWriteExternalPermission())
        {
            requestWriteExternalPermission(REQUEST_WRITE_STORAGE_FROM_SPEAK);
            return;
        }
        else if (speaker.isPlaying()) {
            // A second request while audio plays is refused instead of interrupting the current
            // sound.
            showSnackBar(R.string.tts_not_available);
            return;

        } else{
            // Languages without speech support are rejected before onStart, so the callback sees
            // no start/done pair.
            if (!languageHelper.isTTSLanguage(toResult.getLanguageCode())) {
                showSnackBar(R.string.tts_is_not_available);
                return;
            }
        }

        // From here on each path ends in onDone: playback finish, playback failure or synthesis
        // error.
        speakCallback.onStart();

        // Same cache naming as shareSound, so a sound made by either action is reused by the
        // other.
        File fileToPlay = FilesUtil.getFile(this, "sounds", FilesUtil.getFileName(toResult.getFromId(), toResult.getLanguageCode(), false));
        if (fileToPlay.exists()) {
            playFile(fileToPlay);
        } else {
            // Synthesis writes into the sounds folder and plays the returned file on success.
            textToSpeechService.speech(AppSettings.getAppConfig().getApisKeys(this), toResult.getText(), toResult.getLanguageCode(), "sounds", FilesUtil.getFileName(toResult.getFromId(), toResult.getLanguageCode(), true), new TextToSpeechService.SpeechCallback() {
                @Override
                public void onSuccess(File file) {
                    Log.i(TAG, "Fichero creado");
                    playFile(file);
                }

                @Override
                public void onError(Throwable error) {
                    Log.e(TAG, "Ha habido un error al crear el fichero", error);
                    // Ends the UI speaking state even though nothing was played.
                    speakCallback.onDone();
                }
            });
        }
    }

    /**
     * Both finish and failure report onDone through the speakCallback field, that is, to the
     * latest speak request.
     */
    private void playFile(File fileToPlay) {
        speaker.play(fileToPlay.getAbsolutePath(), new Speaker.SpeakerListener() {
            @Override
            public void onFinish() {
                speakCallback.onDone();
            }

            @Override
            public void onFailure() {
                speakCallback.onDone();
            }
        });
    }

    /**
     * Copies plain text under the label "Text" and confirms with a snackbar.
     */
    public void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService( CLIPBOARD_SERVICE );

        ClipData clip = ClipData.newPlainText( "Text", text );

        clipboard.setPrimaryClip( clip);

        showSnackBar( R.string.copied );
    }

    /**
     * After confirmation, clears stored history and then the visible list if the history fragment
     * exists.
     */
    public void showClearHistoryDialog() {
        new MaterialDialog.Builder( this )
                .iconRes(R.drawable.ic_delete_24dp)
                .title( R.string.app_name )
                .content( R.string.clear_history_question )
                .positiveText( R.string.Ok )
                .onPositive((dialog, which) -> {
                    // The database is cleared even if the fragment lookup returns null, so stored
                    // and shown history can only differ until the list reloads.
                    DatabaseManager.getInstance().clear();
                    if ( getHistoryFragment() != null )
                        getHistoryFragment().clearHistory();

                })
                .negativeText( R.string.no )
                .negativeColor(Color.parseColor("#0092e2"))
                .positiveColor(Color.parseColor("#0092e2"))
                .show();
    }

    /**
     * Deletes one entry from storage and from the list, then dismisses the dialog.
     */
    public void showDeleteHistoryDialog( FromResult result ) {
        new MaterialDialog.Builder( this )
                .iconRes(R.drawable.ic_delete_24dp)
                .title( R.string.app_name )
                .content( R.string.delete )
                .positiveText( R.string.Ok )
                .onPositive((dialog, which) -> {
                    DatabaseManager.getInstance().deleteTranslationResults(result);
                    if ( getHistoryFragment() != null )
                        getHistoryFragment().removeHistory( result );
                    dialog.dismiss();
                })
                .negativeText( R.string.no )
                .positiveColor(Color.parseColor("#0092e2"))
                .negativeColor(Color.parseColor("#0092e2"))
                .show();
    }

    /**
     * Opens a link from string resources through a chooser titled by another resource.
     */
    public void openLink( int titleResId, int linkResId ) {
        String url = this.getString( linkResId );
        Intent i = new Intent( Intent.ACTION_VIEW );
        i.setData( Uri.parse( url ) );
        // The chooser intent is copied into a new Intent before starting; the copy carries the
        // same action and extras.
        Intent chooser = new Intent( Intent.createChooser( i, this.getString(titleResId) ) );
        startActivity( chooser );
    }

    /**
     * A mailto URI with ACTION_SENDTO limits the chooser to email apps.
     */
    public void openSendMailIntent( int emailResId ) {
        Uri uri = Uri.fromParts("mailto", getString(emailResId), null);

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        startActivity(Intent.createChooser(sendIntent, "Send email"));
    }

    /**
     * Hides the keyboard and main layout, shows the thank-you image, then finishes after 800
     * milliseconds.
     */
    private void showThanksScreen() {
        hideSoftKeyboard(this);
        thankImage.setVisibility( View.VISIBLE );
        mainLayout.setVisibility( View.INVISIBLE );

        // TimerTask runs on the timer's own background thread, not the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        }, 800 );
    }

    /**
     * When opened from sharing, back finishes this screen; the key is still passed to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && launchFromSharing) {
            finish();
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    public void onClearText() {
        stopSpeak(speakCallback);
    }

    /**
     * Every translation stops speech; free users may also see an interstitial.
     */
    @Override
    public void onTranslate() {
        stopSpeak(speakCallback);

        if(!premiumHelper.isUserPremium()) {
            showInterstitial();
        }
    }

    /**
     * Pushes the new translation into history when the history fragment is available.
     */
    @Override
    public void onTranslateSuccess(FromResult fromResult) {
                if (getHistoryFragment() != null)
                    getHistoryFragment().insertNewHistory(fromResult);
    }

    @Override
    public void onTranslateFail() {
        showSomethingWentWrongDialog();
    }

    @Override
    public void onOpenVoiceRecognition(ExtendedLocale language) {
        promptSpeechInput(language);
    }

    @Override
    public void onShareTranslation(ToResult toResult, View anchorView) {
        stopSpeak(speakCallback);
        showShareOptionDialog(toResult, anchorView);
    }

    /**
     * Speaking needs the app configuration for API keys; if it is not ready it is downloaded and
     * this method is called again.
     */
    @Override
    public void onSpeak(ToResult toResult, SpeakCallback speakCallback) {
        if (AppSettings.isAppConfigReady()) {
            speak(toResult, speakCallback);
        } else {
            // On success the recursive call finds the config ready and proceeds to speak; on
            // failure only the error dialog appears and the callback gets no onDone.
            AppConfigService.downloadAppConfig(new AppConfigService.AppConfigInterface() {
                @Override
                public void onSuccess() {
                    MainActivity.this.onSpeak(toResult, speakCallback);
                }

                @Override
                public void onFailure() {
                    showSomethingWentWrongDialog();
                }
            });
        }
    }

    @Override
    public void onStopSpeak(SpeakCallback speakCallback) {
        stopSpeak(speakCallback);
    }

    @Override
    public void onCopyText(String text) {
        copyTextToClipboard( text );
    }

    @Override
    public void onSelectLanguage(String language) {
        if ( getFragmentTranslator() != null )
            getFragmentTranslator().onSelectLanguage(language);
    }

    @Override
    public void onDeleteHistory(FromResult result) {
        showDeleteHistoryDialog(result);
    }

    @Override
    public void onClearSoundCaches() {
        showClearSoundCache();
    }

    @Override
    public void onClearHistory() {
        showClearHistoryDialog();
    }

    @Override
    public void onOpenLink(int title, int linkResId) {
        openLink(title, linkResId);
    }

    @Override
    public void onContactUs() {
        openSendMailIntent(R.string.contact_us_link);
    }

    /**
     * Starts a subscription purchase once billing is ready; results go to the PurchaseListener
     * attached by initBilling.
     */
    @Override
    public void showSubscription(String id) {
        // whenReady defers the request until the checkout connects, so calling this early is fine.
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@NonNull BillingRequests requests) {
                requests.purchase(ProductTypes.SUBSCRIPTION, id, null, mCheckout.getPurchaseFlow());
            }
        });
    }

    /**
     * Hides history ads and the bottom banner, but only when the history fragment can be found.
     */
    public void removeAds() {
        if ( getHistoryFragment() != null ) {
            getHistoryFragment().removeAds();
            nativeParentLayout.setVisibility( View.GONE );
        }
    }

    /**
     * Marks the user premium, hides ads and thanks them, in that order.
     */
    public void finishPurchase() {
        premiumHelper.setUserPremium(true);
        removeAds();
        showPurchaseThank();
    }

    /**
     * Does nothing when no view holds focus, since the token comes from the focused view.
     */
    private void hideSoftKeyboard( Activity activity) {
        View view = activity.getCurrentFocus();
        if ( view != null ) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Page order 0, 1 and 2 must match the tab order added in initViewPager and the indexes used
     * by the fragment lookups.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        SectionsPagerAdapter( FragmentManager fm ) {
            super( fm );
        }

        @Override
        public Fragment getItem( int position ) {
            // getItem is called to instantiate the fragment for the given page.
            switch ( position ) {
                // The translator receives the shared text, which is null for a normal launch.
                case 0:
                    return FragmentTranslator.newInstance(MainActivity.this.incomingSharedText);
                case 1:

                    return new FragmentHistory();
                case 2:
                    return new FragmentSettingCards();
            }
            // Only reached for a position outside 0 to 2, which getCount never asks for.
            return null;
        }

        @Override
        public int getCount() {
            // Fixed at three pages, matching the three tabs.
            return 3;
        }
    }

    /**
     * Builds the interstitial mediation delegate with one fallback retry, attaches it to the
     * Activity, then preloads the first ad.
     */
    public void createInterstitial() {
        interstitialAdDelegate = new InterstitialMediationDelegate
                .Builder(true)
                .addDelegate(adsHelperBase.getAdsHelper().getInterstitialDelegate(getResources().getString(R.string.AdUnitId)), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY,1, 10000)
                .build();

        interstitialAdDelegate.onCreate(MainActivity.this);
        // Preloading now lets the first translation show an ad without waiting.
        prepareInterstitial();
    }

    /**
     * Shared load listener for every prepareAd call; it only logs outcomes.
     */
    private final LoadingAdListener<InterstitialAdDelegate> interstitialAdDelegateLoadingAdListener = new LoadingAdListener<InterstitialAdDelegate>() {
        @Override
        public void onAdLoaded(final InterstitialAdDelegate adDelegate) {
            Timber.d("Interstitial cargado correctamente mediante: %s", adDelegate);
        }

        @Override
        public void onAdLoadFailed(final InterstitialAdDelegate adDelegate, @NotNull final LoadingAdListener.AdLoadError adLoadError) {
            Timber.e("Error (%s) al cargar el Interstitial mediante: %s", adLoadError, adDelegate);
        }
    };

        /**
         * Skipped when the interstitial was never created, as for premium users.
         */
        private void prepareInterstitial() {
            if (interstitialAdDelegate != null) {
                interstitialAdDelegate.prepareAd(interstitialAdDelegateLoadingAdListener);
            }
        }

        /**
         * Called on each free user's translation; the counter moves only while a delegate exists.
         */
        public void showInterstitial() {
        if (interstitialAdDelegate != null) {
            // Only every ADS_TARGET-th translation shows an interstitial
            if (adsCount % ADS_TARGET == 0) {
                    // With ADS_TARGET 3, counts 0, 3, 6 show an ad, so translations 1, 4 and 7 do;
                    // once the ad closes, the next one is preloaded.
                    interstitialAdDelegate.showAd(() -> {
                        prepareInterstitial();
                    });
            }
            // Incremented after the check, so the very first translation (count 0) shows an ad.
            adsCount++;
        }
    }

}
