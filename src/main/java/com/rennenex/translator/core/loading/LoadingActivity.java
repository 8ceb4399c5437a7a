/*
 * Shows a splash screen while two start-up tasks run side by side: a billing check chained through
 * PremiumHelperUtilsKt, and an app-config download. It moves on only after both have reported in.
 * Each task marks its entry in checkList through finishLoading, whether it succeeds or fails, and
 * the last one to report triggers initPrivacy. That step either opens the policy screen, whose
 * agreement is handled in onActivityResult, or goes to startMainActivity, which forwards shared or
 * selected text to MainActivity when the launching intent carries it. The activity owns a Checkout
 * and a CompositeDisposable, and onDestroy releases both.
 */
package com.rennenex.translator.core.loading;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.PremiumHelperUtilsKt;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.rennenex.translator.core.App;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.config.AppConfigService;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.policy.PolicyActivity;
import com.rennenex.translator.core.utils.AppSettings;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.helper.Helper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

import timber.log.Timber;

public class LoadingActivity extends AppCompatActivity {

    @Inject
    Billing mBilling;
    @Inject
    BillingApiClient mBillingApiClient;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    SubscriptionReminderRepository mSubscriptionReminderRepository;

    /**
     * Holds the pending start-up tasks keyed by CheckList; a false value means that task has not
     * yet called finishLoading.
     */
    private Map<CheckList, Boolean> checkList;
    /**
     * Checkout bound to this activity and mBilling; onActivityResult forwards results to it and
     * onDestroy stops it.
     */
    private ActivityCheckout mCheckout;
    /**
     * Holds the billing subscription so onDestroy can dispose it.
     */
    private CompositeDisposable mDisposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Injection must come before Checkout.forActivity below, which reads mBilling.
        App.getInstance().getApplicationComponent().inject(this);

        mCheckout = Checkout.forActivity(this, mBilling);
        mDisposables = new CompositeDisposable();

        // init runs last because initBilling needs mCheckout and mDisposables to be set already.
        init();
    }

    private void init() {
        checkList = new TreeMap<>();
        checkList.put(CheckList.BILLING_LOADED, false);
        checkList.put(CheckList.CONFIG_DOWNLOADED, false);

        // Both keys are put before either task starts because initAppConfig can call finishLoading
        // synchronously. If BILLING_LOADED were absent, the map would already read all true and
        // initPrivacy would run before billing finished.
        initBilling();

        initAppConfig();
    }

    /**
     * Marks one task done and continues only when every value is true. Example: billing completes
     * first, leaving {BILLING_LOADED=true, CONFIG_DOWNLOADED=false}, so it returns; when the
     * config callback arrives both are true and initPrivacy runs. A repeat call after both are
     * true would run initPrivacy again.
     */
    private void finishLoading(CheckList checkItem) {
        checkList.put(checkItem, true);

        for (boolean value : checkList.values()) {
            if (!value) return;
        }
        initPrivacy();
    }

    /**
     * Lists the start-up tasks that gate the splash screen; the TreeMap orders them by declaration
     * order, which the all-true check does not depend on.
     */
    private enum CheckList {
        BILLING_LOADED,
        CONFIG_DOWNLOADED,
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCheckout.onActivityResult(requestCode, resultCode, data);

        // RESULT_AGREE has the value of Activity.RESULT_CANCELED (0), so a policy screen that ends
        // without setting a result also continues to the main screen.
        if ((requestCode == PolicyActivity.REQUEST_POLICY_CODE) && (resultCode == PolicyActivity.RESULT_AGREE)) {
            startMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops Checkout and the billing checks still running before teardown so they release
        // this activity.
        mDisposables.dispose();
        mCheckout.stop();
        super.onDestroy();
    }

    private void setPersonalizedConsentStatus() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
    }

    /**
     * Sets ad consent to personalized on every path, then routes by the launching intent's MIME
     * type.
     */
    private void startMainActivity() {
        setPersonalizedConsentStatus();

        final Intent intent = getIntent();
        final String action = intent.getAction();
        final String type = intent.getType();

        if (type != null) {

            Log.d("splash", "intent type: " + type);

            // Only text/plain intents are forwarded. SEND takes EXTRA_TEXT, PROCESS_TEXT takes
            // EXTRA_PROCESS_TEXT (which exists from API 23), and any other action passes an empty
            // string. getStringExtra returns null when the extra is absent, so queryText can be
            // null. Example: a SEND intent carrying "hello" opens MainActivity with "hello".
            if (type.equals("text/plain")) {
                String queryText;

                if (Intent.ACTION_SEND.equals(action))
                    queryText = intent.getStringExtra(Intent.EXTRA_TEXT);
                else if (Intent.ACTION_PROCESS_TEXT.equals(action)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        queryText = intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT);
                    else
                        queryText = "";
                }
                else
                    queryText = "";


                MainActivity.start(this, queryText);
            }
        } else {
            // Without a type, the splash screen is replaced by MainActivity, and
            // overridePendingTransition(0, 0) suppresses the switch animation.
            Helper.launchActivity(this, MainActivity.class);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void initBilling() {
        // Runs the purchase chain on the io scheduler and delivers its end on the main thread,
        // where checkList is touched. ignoreElement drops the chain's value, so only completion or
        // error matters.
        mDisposables.add(PremiumHelperUtilsKt.getNonExpiredPurchases(premiumHelper, mCheckout)
                .compose(PremiumHelperUtilsKt.subscriptionDetailsTransformer(mBillingApiClient))
                .compose(PremiumHelperUtilsKt.writeDownSubscriptionsToExpiredReminder(mSubscriptionReminderRepository, true))
                .compose(PremiumHelperUtilsKt.scheduleExpirationReminders(premiumHelper, mSubscriptionReminderRepository))
                .compose(PremiumHelperUtilsKt.checkIfUserIsPremium(premiumHelper))
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        finishLoading(CheckList.BILLING_LOADED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error still marks billing as loaded, so a failed check never blocks
                        // start-up; the error is only logged.
                        Timber.e(e,"Error al comprobar las suscripciones del usuario");
                        finishLoading(CheckList.BILLING_LOADED);
                    }
                })
        );
    }

    private void initAppConfig() {
        // Downloads the config only when the network is up and AppSettings reports it not ready.
        // The other two paths mark the task done at once, synchronously inside init. Both download
        // callbacks mark it done, so a failed download also lets loading continue.
        if (Helper.isNetWorkAvailable(this)) {
            if (!AppSettings.isAppConfigReady()) {
                AppConfigService.downloadAppConfig(new AppConfigService.AppConfigInterface() {
                    @Override
                    public void onSuccess() {
                        finishLoading(CheckList.CONFIG_DOWNLOADED);
                    }

                    @Override
                    public void onFailure() {
                        finishLoading(CheckList.CONFIG_DOWNLOADED);
                    }
                });
            } else {
                finishLoading(CheckList.CONFIG_DOWNLOADED);
            }
        } else {
            finishLoading(CheckList.CONFIG_DOWNLOADED);
        }
    }

    private void initPrivacy() {
        // Asks the policy repository, under the key default_policy_version, whether the policy is
        // accepted. If it is, the app goes straight to the main screen; otherwise the policy
        // screen opens and its agreement is handled in onActivityResult.
        App.getInstance().getPolicyRepository()
                .updatePolicyVersion("default_policy_version", policyAccepted -> {
                    if (!policyAccepted) {
                        PolicyActivity.start(this,"http://policy.example/advertisement","https://policy.example",
                                R.drawable.policy_background,R.drawable.policy_icon);
                    } else {
                        startMainActivity();
                    }
                });
    }
}
