/*
 * Fills the four @Inject fields of LoadingActivity from Dagger providers. The constructor and
 * create only store the providers; injectMembers then calls get() on each one and hands the result
 * to a static setter that assigns the package-visible field directly. LoadingActivity.onCreate
 * needs this done before it builds its Checkout from mBilling.
 */
package com.rennenex.translator.core.loading;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.billing.billingapi.BillingApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {

    private final Provider<PremiumHelper> premiumHelperProvider;
    private final Provider<BillingApiClient> mBillingApiClientProvider;
    private final Provider<Billing> mBillingProvider;
    private final Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider;

    /**
     * Stores the providers without calling any of them, so nothing is built until injectMembers
     * runs.
     */
    public LoadingActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider, Provider<BillingApiClient> mBillingApiClientProvider, Provider<Billing> mBillingProvider, Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider) {
        this.premiumHelperProvider = premiumHelperProvider;
        this.mBillingApiClientProvider = mBillingApiClientProvider;
        this.mBillingProvider = mBillingProvider;
        this.mSubscriptionReminderRepositoryProvider = mSubscriptionReminderRepositoryProvider;
    }


    public static MembersInjector<LoadingActivity> create(Provider<PremiumHelper> premiumHelperProvider, Provider<BillingApiClient> mBillingApiClientProvider, Provider<Billing> mBillingProvider, Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider) {
        return new LoadingActivity_MembersInjector(premiumHelperProvider, mBillingApiClientProvider, mBillingProvider, mSubscriptionReminderRepositoryProvider);
    }


    @Override
    public void injectMembers(LoadingActivity instance) {
        // Each call asks every provider once; whether the same instances come back across calls
        // depends on how each provider is scoped. A provider that throws stops the sequence and
        // leaves the later fields unset.
        injectPremiumHelper(instance, premiumHelperProvider.get());
        injectMBillingApiClient(instance, mBillingApiClientProvider.get());
        injectMBilling(instance, mBillingProvider.get());
        injectMSubscriptionReminderRepository(instance, mSubscriptionReminderRepositoryProvider.get());
    }

    /**
     * The static setters let a single field be set without a full injector. They store whatever
     * they are given, null included, unlike the factory's checkNotNull.
     */
    public static void injectPremiumHelper(LoadingActivity instance, PremiumHelper premiumHelper) {
        instance.premiumHelper = premiumHelper;
    }

    public static void injectMBillingApiClient(LoadingActivity instance, BillingApiClient mBillingApiClient) {
        instance.mBillingApiClient = mBillingApiClient;
    }

    public static void injectMBilling(LoadingActivity instance, Billing mBilling) {
        instance.mBilling = mBilling;
    }

    public static void injectMSubscriptionReminderRepository(LoadingActivity instance, SubscriptionReminderRepository mSubscriptionReminderRepository) {
        instance.mSubscriptionReminderRepository = mSubscriptionReminderRepository;
    }
}
