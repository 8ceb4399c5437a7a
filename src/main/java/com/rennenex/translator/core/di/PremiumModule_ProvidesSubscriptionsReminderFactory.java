/*
 * Supplies a SubscriptionReminderRepository to Dagger by calling
 * PremiumModule.providesSubscriptionsReminder with the Context from the stored provider, and it
 * rejects a null result.
 */
package com.rennenex.translator.core.di;

import android.content.Context;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesSubscriptionsReminderFactory implements Factory<SubscriptionReminderRepository> {

    private final PremiumModule module;
    private final Provider<Context> contextProvider;

    public PremiumModule_ProvidesSubscriptionsReminderFactory(PremiumModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    @Override
    public SubscriptionReminderRepository get() {
        // Reads a fresh Context from the provider on each call, so every get() makes a new module
        // call and nothing is cached here.
        return providesSubscriptionsReminder(module, contextProvider.get());
    }

    public static PremiumModule_ProvidesSubscriptionsReminderFactory create(PremiumModule module, Provider<Context> contextProvider) {
        return new PremiumModule_ProvidesSubscriptionsReminderFactory(module, contextProvider);
    }

    public static SubscriptionReminderRepository providesSubscriptionsReminder(PremiumModule instance, Context context) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module method returns null, so callers of get() never receive null.
        return Preconditions.checkNotNull(instance.providesSubscriptionsReminder(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
