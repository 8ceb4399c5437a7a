/*
 * Shows the settings screen as a MaterialAboutFragment, with premium banners above the library's
 * card list. onCreate fills the injected helpers, and onCreateView inflates the fragment's own
 * layout, binds its views, nests the library's list view inside it and wires the upgrade banner.
 * onResume picks the banner that matches premium status and calls the library's createCardList.
 * Clicks on card items are forwarded to the host context, which onAttach casts to
 * OnFragmentInteractionListener and onDetach clears. Injection in onCreate has to happen before
 * onCreateView and onResume, because both use premiumHelper.
 */
package com.rennenex.translator.core.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.danielstone.materialaboutlibrary.MaterialAboutFragment;
import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;
import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher;
import com.rennenex.translator.core.App;
import com.rennenex.translator.core.R;

import javax.inject.Inject;

public class FragmentSettingCards extends MaterialAboutFragment  {
    /**
     * Set from the host context on attach, so the host must implement the interface or the cast
     * throws ClassCastException. It is null after detach.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Null until onCreate runs the application component's inject.
     */
    @Inject PremiumHelper premiumHelper;
    @Inject OtherPlansPanelLauncher otherPlansPanelLauncher;

    @BindView(R.id.fragment_setting_banner_manageSuscription)
    View bannerManageSuscription;

    @BindView(R.id.fragment_setting_banner_goToPremium)
    View bannerGoToPremium;

    @BindView(R.id.fragment_setting_nestedScrollView_main)
    NestedScrollView nestedScrollView;

    @BindView(R.id.fragment_setting_frameLayout_content)
    FrameLayout frameLayoutContent;

    @BindView(R.id.fragment_setting_linearLayout_pleaseWait)
    LinearLayout linearLayoutPleaseWait;



    /**
     * The host activity implements this. onOpenLink receives two string resource ids: one for the
     * title and one for the link.
     */
    public interface OnFragmentInteractionListener {
        void onClearHistory();
        void onClearSoundCaches();
        void onOpenLink(int title_resId, int link_resId);
        void onContactUs();
        void showSubscription(String subscription_id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView and onResume, because the banner click handler and
        // showFirstPremiumCard both dereference premiumHelper.
        App.getInstance().getApplicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view itself. The container only
        // supplies layout parameters.
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before the banner and frameLayoutContent fields are used below.
        ButterKnife.bind(this, v);


        // The superclass's view holds the library's RecyclerView. Turning off its nested scrolling
        // lets the outer NestedScrollView scroll the banners and the cards as a single page.
        final View superView = super.onCreateView(inflater, container, savedInstanceState);
        if (superView != null) {
            ((RecyclerView)superView.findViewById(R.id.mal_recyclerview)).setNestedScrollingEnabled(false);
        }

        // Builds a premium panel request with reason UNKNOWN and a null second build argument,
        // then asks premiumHelper to open the premium activity with it.
        bannerGoToPremium.setOnClickListener( view -> {

            premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                    .panelPremiumReason(PremiumPanelReason.UNKNOWN)
                    .build(this, null));
        });

        // Placing the library list inside the frame puts it in the same scrolling layout as the
        // banners.
        frameLayoutContent.addView(superView);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Premium status is checked on every resume, so returning from a purchase flow updates
        // which banner is visible.
        showFirstPremiumCard();
        createCardList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * Exactly one of the two banners is visible: manage-subscription for premium users,
     * go-to-premium for everyone else.
     */
    protected void showFirstPremiumCard() {
        if (premiumHelper.isUserPremium()) {
            bannerGoToPremium.setVisibility(View.GONE);
            bannerManageSuscription.setVisibility(View.VISIBLE);
        } else {
            bannerGoToPremium.setVisibility(View.VISIBLE);
            bannerManageSuscription.setVisibility(View.GONE);
        }
    }

    /**
     * Builds four titled cards in this order: app actions, subscriptions, more apps and about.
     * Every item's click is handed to the host listener.
     */
    @Override
    protected MaterialAboutList getMaterialAboutList(final Context c) {
        MaterialAboutCard.Builder appCardBuilder = new MaterialAboutCard.Builder();

        // One color, the primary color resource, is applied to all four card titles further down.
        int accentColor = ContextCompat.getColor(c, R.color.colorPrimary);

        // Add items to card
        appCardBuilder.title(R.string.settings);
        appCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.clear_all)
                .showIcon(false)
                .setOnClickAction(
                        () -> {
                            if (listener != null)
                                listener.onClearHistory();
                        })
                .build());
        appCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.clear_sound_cache)
                .showIcon(false)
                .setOnClickAction(
                        () -> {
                            listener.onClearSoundCaches();
                        })
                .build());


        MaterialAboutCard.Builder subscriptionCardBuilder = new MaterialAboutCard.Builder();
        subscriptionCardBuilder.title(R.string.subscriptions);

        subscriptionCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.premium_1_month)
                .subText(R.string.premium_1_month_description)
                .showIcon(false)
                .setOnClickAction(
                        () -> {
                            // Looks up the monthly subscription's product id at click time and
                            // passes it to the host.
                            listener.showSubscription(premiumHelper.getSubscriptionMonthly().getProductId());
                        })
                .build());

        subscriptionCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.premium_1_year)
                .subText(R.string.premium_1_year_description)
                .showIcon(false)
                .setOnClickAction(
                        () -> {
                            // Same as the monthly item, but with the yearly subscription's product
                            // id.
                            listener.showSubscription(premiumHelper.getSubscriptionYearly().getProductId());
                        })
                .build());


        // Add the more apps card
        MaterialAboutCard.Builder moreAppsCardBuilder = new MaterialAboutCard.Builder();
        moreAppsCardBuilder.title(R.string.more_apps);
        // Each item in this card passes its own text resource as the title and the matching link
        // resource to onOpenLink.
        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.more_translator_pro)
                .showIcon(false)
                .setOnClickAction(
                        () -> listener.onOpenLink(R.string.more_translator_pro, R.string.more_translator_pro_link))
                .build());
        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.learn_language)
                .showIcon(false)
                .setOnClickAction(
                        () -> listener.onOpenLink(R.string.learn_language, R.string.learn_language_link))
                .build());
        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.dictionary)
                .showIcon(false)
                .setOnClickAction(
                        () -> listener.onOpenLink(R.string.dictionary, R.string.dictionary_link))
                .build());


        // Add items to the about card
        MaterialAboutCard.Builder aboutCardBuilder = new MaterialAboutCard.Builder();
        aboutCardBuilder.title(R.string.about);
        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.website)
                .showIcon(false)
                .setOnClickAction(
                        () -> listener.onOpenLink(R.string.website, R.string.website_link))
                .build());
        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.privacy_policy)
                .showIcon(false)
                .setOnClickAction(
                        () -> listener.onOpenLink(R.string.privacy_policy, R.string.privacy_policy_link))
                .build());
        // Contact is handled entirely by the host, and no arguments are passed.
        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.contact_us)
                .showIcon(false)
                .setOnClickAction(
                        () -> listener.onContactUs())
                .build());


        // Set the title colors and build the list
        appCardBuilder.titleColor(accentColor);
        subscriptionCardBuilder.titleColor(accentColor);
        moreAppsCardBuilder.titleColor(accentColor);
        aboutCardBuilder.titleColor(accentColor);

        // The cards are passed in display order.
        return new MaterialAboutList(appCardBuilder.build(), subscriptionCardBuilder.build(), moreAppsCardBuilder.build(), aboutCardBuilder.build());
    }
}
