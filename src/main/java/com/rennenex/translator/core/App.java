/*
 * Sets up process-wide services when the Android application starts and hands them to the rest of
 * the program. onCreate first stores the static instance. It then builds a Billing client whose
 * public key comes from a string resource, and builds the dependency component around that client.
 * After that it initialises the database, settings, analytics, rating and launch-count helpers,
 * and last the policy repository. Every getter here returns null until onCreate has run, so
 * nothing may call them earlier.
 */
package com.rennenex.translator.core;

import android.app.Application;

import androidx.annotation.NonNull;

import com.rennenex.premium.di.PremiumRennenexDI;
import com.rennenex.translator.core.Database.DatabaseManager;
import com.rennenex.translator.core.di.ApplicationComponent;
import com.rennenex.translator.core.di.ApplicationModule;
import com.rennenex.translator.core.di.DaggerApplicationComponent;
import com.rennenex.translator.core.di.PremiumModule;
import com.rennenex.translator.core.policy.repository.PolicyRepository;
import com.rennenex.translator.core.policy.repository.PolicyRepositoryImpl;
import com.rennenex.translator.core.utils.AppSettings;
import com.zenvafen.analytics.AnalyticsHelper;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.AppRating;

import org.jetbrains.annotations.NotNull;
import org.solovyev.android.checkout.Billing;

public class App extends Application implements PremiumRennenexDI.Provider {
    /**
     * Set in onCreate and read through getInstance by code that has no Context at hand.
     */
    private static App instance;
    private Billing mBilling;
    private ApplicationComponent applicationComponent;
    private PolicyRepository policyRepository;

    public static App getInstance() {
        return instance;
    }

    public Billing getBilling() {
        return mBilling;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Created before the component because ApplicationModule is constructed with it, so it
        // must already exist.
        mBilling = new Billing(this, new Billing.DefaultConfiguration() {
            @Override
            @NonNull
            public String getPublicKey() {
                return getString(R.string.base_64_key);
            }
        });

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this, mBilling))
                .premiumModule(new PremiumModule(this))
                .build();

        applicationComponent.inject(this);

        DatabaseManager.init(getApplicationContext());
        AppSettings.init(getApplicationContext());
        AnalyticsHelper.init(this);
        AppRating.init(this, 2, 2);
        AppLaunchCount.init(this);
        // Called from Application.onCreate, so the stored count rises once per process start, not
        // once per screen shown.
        AppLaunchCount.getInstance().increaseLaunchCount();

        initPolicy();
    }

    private void initPolicy() {
        policyRepository =
                PolicyRepositoryImpl.createPolicyRepository(this, getString(R.string.policy_base_url));
    }

    public PolicyRepository getPolicyRepository() {
        return policyRepository;
    }

    @NotNull
    @Override
    public PremiumRennenexDI getPremiumRennenexDI() {
        // Delegates to the component, so it only works after onCreate has built it.
        return applicationComponent.getPremiumRennenexDI();
    }
}
