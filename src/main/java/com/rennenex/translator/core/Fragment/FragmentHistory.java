/*
 * Shows the stored translation history in a RecyclerView, filters it from a search box, and for
 * non-premium users loads native ads into the same adapter. onAttach takes the host activity as
 * both listeners. onCreate injects dependencies and builds the adapter with those listeners.
 * onCreateView binds views, wires search and clear, fills the list with all results and starts the
 * ad delegate. Each text change re-queries DatabaseManager and replaces the adapter's items
 * without making a new ad delegate. The host must implement both OnFragmentInteractionListener and
 * ShareTranslationListener, or attaching throws.
 */
package com.rennenex.translator.core.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.rennenex.translator.core.App;
import com.rennenex.translator.core.Database.DatabaseManager;
import com.rennenex.translator.core.Database.FromResult;
import com.rennenex.translator.core.Interface.ShareTranslationListener;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.ads.AdsHelperBase;
import com.zenvafen.helper.translate.LanguageHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class FragmentHistory extends Fragment {

    /**
     * Both values are passed to the ad delegate builder in createNativeAdDelegate alongside its
     * other numeric arguments.
     */
    private final int ADS_ERROR_RETRY = 1;
    private final long ADS_ERROR_RETRY_DELAY = 10000;
    private OnFragmentInteractionListener listener;
    private ShareTranslationListener shareTranslationListener;
    private NativeAdMediationDelegate nativeAdMediationDelegate;
    
    @BindView(R.id.history_drag_list_view)
    RecyclerView historyDragListView;
    @BindView(R.id.enter_search_history)
    EditText enterSearchHistory;
    @BindView(R.id.close_search_image)
    ImageView closeSearchImage;

    @Inject
    LanguageHelper languageHelper;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    AdsHelperBase adsHelperBase;

    private HistoryResultWithNativeAdsAdapter historyResultWithNativeAdsAdapter;

    public FragmentHistory() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the adapter is built, because the adapter constructor takes
        // the injected languageHelper.
        App.getInstance().getApplicationComponent().inject(this);

        historyResultWithNativeAdsAdapter = new HistoryResultWithNativeAdsAdapter(getContext(), languageHelper);
        // onAttach runs before onCreate, so listener and shareTranslationListener already hold the
        // host activity here.
        historyResultWithNativeAdsAdapter.setFragmentHistoryListener(listener);
        historyResultWithNativeAdsAdapter.setShareTranslationListener(shareTranslationListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        historyDragListView.setLayoutManager( new LinearLayoutManager(getActivity()));
        historyDragListView.setAdapter(historyResultWithNativeAdsAdapter);
        historyDragListView.setNestedScrollingEnabled(false);
        enterSearchHistory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the setText("") from the close icon, so clearing
                // the box restores the full history.
                searchHistory();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeSearchImage.setOnClickListener(v -> {
            // Only clears a non-empty box, so a tap on an empty box triggers no extra search.
            if(!enterSearchHistory.getText().toString().isEmpty()){
                enterSearchHistory.setText("");
            }
        });
        // This is the only call that passes allowAdsCreation as true, so an ad delegate is made
        // once per view creation.
        populateHistory(DatabaseManager.getInstance().getFromResults(), true);

        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the delegate created for the most recent view.
        if(nativeAdMediationDelegate!=null)
            nativeAdMediationDelegate.onDestroy();

        super.onDestroy();
    }
    private void createNativeAdDelegate() {
        // A recreated view makes a new delegate, so the one made for the old view is released.
        if(nativeAdMediationDelegate!=null)
            nativeAdMediationDelegate.onDestroy();
        // The ad callback holds the adapter only weakly, so a pending load does not keep it alive;
        // if the adapter has been collected, the loaded ad is dropped.
        WeakReference<HistoryResultWithNativeAdsAdapter> weakAdapterRef = new WeakReference<>(historyResultWithNativeAdsAdapter);
        nativeAdMediationDelegate = new NativeAdMediationDelegate.Builder(true)
                .addDelegate(adsHelperBase.getAdsHelper().getNativeAdDelegate(nativeAd -> {
                            Timber.d("NativeAd renderizando mediante AdMob");
                            HistoryResultWithNativeAdsAdapter adapter = weakAdapterRef.get();
                            if(adapter != null) adapter.insertAd(nativeAd);
                        }, requireContext().getString(R.string.history_native_ad_id)),
                        ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, 1, 10000L)
                .build();

        // The delegate is initialised with the context before loadAd is called on it.
        nativeAdMediationDelegate.onCreate(requireContext());
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate provider) {
                Timber.d("NativeAd cargado correctamente por: %s", provider);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate provider, @NotNull AdLoadError error) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, provider);
            }
        });
    }

    private void populateHistory(List<FromResult> history, boolean allowAdsCreation) {
        // Copied into a List<Object> so the adapter's item list can hold both FromResult entries
        // and inserted ads.
        List<Object> items = new ArrayList<>(history);

        // Premium users never get an ad delegate, and search and clear calls pass false so they do
        // not start new ad loads.
        if(!premiumHelper.isUserPremium() && allowAdsCreation){
            createNativeAdDelegate();
        }

        historyResultWithNativeAdsAdapter.setItems(items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces; if either is missing, the fragment cannot
        // attach.
        if (context instanceof OnFragmentInteractionListener && context instanceof  ShareTranslationListener) {
            listener = (OnFragmentInteractionListener) context;
            shareTranslationListener = (ShareTranslationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the references to the detached activity held by the fragment itself.
        listener = null;
        shareTranslationListener = null;
    }

    private void searchHistory(){
        String whatYouWrote = enterSearchHistory.getText().toString();
        List<FromResult> list;
        // An empty query shows the whole history; otherwise results come from
        // DatabaseManager.searchResult with the typed text.
        if(whatYouWrote.isEmpty()){
           list =  DatabaseManager.getInstance().getFromResults();
        }
        else {
            list = DatabaseManager.getInstance().searchResult(whatYouWrote);
        }

        populateHistory(list, false);

    }

    /**
     * Relies on onCreate having run, since the adapter is created there.
     */
    public void insertNewHistory(FromResult fromResult){
        historyResultWithNativeAdsAdapter.insertNewHistory(fromResult);
    }


    public void clearHistory() {
       // Empties only the displayed list; nothing here touches the database.
       populateHistory(new ArrayList<>(), false);
    }

    /**
     * Implemented by the host activity; a FromResult is passed when a history entry is to be
     * deleted.
     */
    public interface OnFragmentInteractionListener {
        void onDeleteHistory(FromResult fromResult);
    }

    public void removeAds(){

        // The null check covers calls that arrive before onCreate has created the adapter.
        if (historyResultWithNativeAdsAdapter != null) {
            historyResultWithNativeAdsAdapter.removeNativeAds();
        }
    }

    public void removeHistory(FromResult fromResult){
        historyResultWithNativeAdsAdapter.removeHistory(fromResult);
    }

}
