/*
 * RecyclerView adapter over a mixed list where UnifiedNativeAd entries render as ad rows and
 * FromResult entries render as history rows. The type of each list element alone picks the view
 * type, the layout and how the row is bound. At most one ad is kept, always at index 0, and new
 * history entries are inserted just below it. Each history row shows the first translation of its
 * entry and sends taps to the two listener fields. A tap toggles full text, a long press asks to
 * delete, and the icons share, speak or stop. Those listeners are read when the user taps, so they
 * must be set by then.
 */
package com.rennenex.translator.core.Fragment;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennenex.translator.core.Database.FromResult;
import com.rennenex.translator.core.Database.ToResult;
import com.rennenex.translator.core.Fragment.adapter.UnifiedNativeAdViewHolder;
import com.rennenex.translator.core.Interface.ShareTranslationListener;
import com.rennenex.translator.core.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.helper.translate.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryResultWithNativeAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View-type codes returned by `getItemViewType()` and received back in `onCreateViewHolder()`.
     */
    private static final int VIEW_TYPE_NATIVE_ADS = 0;
    private static final int VIEW_TYPE_RESULT = 1;

    /**
     * Elements may be UnifiedNativeAd or FromResult. Any other non-ad object still gets the result
     * view type, but `onBindViewHolder()` leaves its row unbound.
     */
    private List<Object> items;
    public Context context;

    private ShareTranslationListener shareTranslationListener;
    private FragmentHistory.OnFragmentInteractionListener fragmentHistoryListener;
    public LanguageHelper languageHelper;

    HistoryResultWithNativeAdsAdapter(Context context, LanguageHelper languageHelper) {
        this.context = context;
        this.languageHelper = languageHelper;
        // Starts empty, so the insert and remove methods work before `setItems()` is called.
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Code 0 inflates the native-ad layout. Every other code inflates a history row.
        if (viewType == VIEW_TYPE_NATIVE_ADS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_native_ad_advance_layout, parent, false);
            return new UnifiedNativeAdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
            return new HistoryViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For the list [ad, entryA], position 0 gives 0 (ad) and position 1 gives 1 (result).
        return (items.get(position) instanceof UnifiedNativeAd) ? VIEW_TYPE_NATIVE_ADS : VIEW_TYPE_RESULT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The cast to the holder type is valid because `getItemViewType()` chose that holder for
        // this same element type.
        if (item instanceof UnifiedNativeAd) {
            ((UnifiedNativeAdViewHolder) holder).bind((UnifiedNativeAd) item);
        } else if (item instanceof FromResult) {
            ((HistoryViewHolder) holder).bind((FromResult) item,languageHelper);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list itself, not a copy. Later inserts and removals here change that
     * list, so it must be mutable. `notifyDataSetChanged()` then rebinds every visible row.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void insertNewHistory(FromResult history) {
        // New entries go right after a leading native ad, if there is one
        int insertPosition = (items.isEmpty() || !(items.get(0) instanceof UnifiedNativeAd)) ? 0 : 1;
        // With [ad, A] the new entry goes to index 1, giving [ad, new, A]. With [A] or an empty
        // list it goes to index 0.
        this.items.add(insertPosition, history);
        notifyItemInserted(insertPosition);
    }

    public void removeNativeAds() {
        // Only a leading ad is removed. With [A, B] nothing changes and no notification is sent.
        if (items != null && items.size() > 0) {
            if (items.get(0) instanceof UnifiedNativeAd) {
                items.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    public void insertAd(UnifiedNativeAd nativeAd) {
        // Refuses a second ad when one already heads the list. This keeps at most one ad, always
        // at index 0.
        if (!items.isEmpty() && items.get(0) instanceof UnifiedNativeAd) {
            return;
        }
        items.add(0, nativeAd);
        notifyItemInserted(0);
    }

    public void removeHistory(FromResult history) {
        // The position is found before removing because `notifyItemRemoved` needs the old index.
        // `remove(Object)` drops only the first element that is equal.
        int removePosition = items.indexOf(history);
        items.remove(history);
        notifyItemRemoved(removePosition);
    }

    public void setShareTranslationListener(ShareTranslationListener shareTranslationListener) {
        this.shareTranslationListener = shareTranslationListener;
    }

    public void setFragmentHistoryListener(FragmentHistory.OnFragmentInteractionListener fragmentHistoryListener) {
        this.fragmentHistoryListener = fragmentHistoryListener;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-holder toggle flipped by `expandText()`. `bind()` does not reset it, so a recycled
         * holder keeps the expansion state it had for its previous entry.
         */
        private boolean expandText = false;

        @BindView(R.id.history_item_layout)
        View view;

        @BindView(R.id.from_flag)
        ImageView fromFlag;

        @BindView(R.id.from_language_text)
        TextView fromLanguageText;

        @BindView(R.id.from_text)
        TextView fromText;

        @BindView(R.id.from_share)
        ImageView fromShare;

        @BindView(R.id.from_speak)
        ImageView fromSpeak;

        @BindView(R.id.from_stop)
        ImageView fromStop;

        @BindView(R.id.from_loading)
        ProgressBar fromLoading;

        @BindView(R.id.to_flag)
        ImageView toFlag;

        @BindView(R.id.to_language_text)
        TextView toLanguageText;

        @BindView(R.id.to_text)
        TextView toText;

        @BindView(R.id.to_share)
        ImageView toShare;

        @BindView(R.id.to_speak)
        ImageView toSpeak;

        @BindView(R.id.to_stop)
        ImageView toStop;

        @BindView(R.id.to_loading)
        ProgressBar toLoading;

        public HistoryViewHolder(View view) {
            super(view);
            // Fills the `@BindView` fields through the generated binding. The returned Unbinder is
            // not kept.
            ButterKnife.bind(this, view);
        }

        /**
         * These two fields describe the entry currently bound. The share, speak and stop lambdas
         * read them at tap time, so they always act on the latest bind.
         */
        public FromResult originalFromResult;
        public ToResult toResult;

        public void bind(FromResult fromResult, LanguageHelper languageHelper) {
            this.originalFromResult = fromResult;
            // Only the translation with order 0 is shown, even if the entry holds more.
            this.toResult = fromResult.getTranslationResultByOrder(0);
            updateView(languageHelper);
        }

        public void updateView(LanguageHelper languageHelper) {
            fromFlag.setImageResource(languageHelper.getFlagId(originalFromResult.getLanguageCode()));
            fromLanguageText.setText(originalFromResult.getLanguageText());
            // The stored text is parsed as HTML, so markup in it shows as formatting instead of
            // raw tags.
            fromText.setText(Html.fromHtml(originalFromResult.getText()));
            toFlag.setImageResource(languageHelper.getFlagId(toResult.getLanguageCode()));
            toLanguageText.setText(toResult.getLanguageText());
            toText.setText(Html.fromHtml(toResult.getText()));
            // Listeners are replaced on every bind, so a recycled row never acts on the entry it
            // showed before.
            view.setOnClickListener(v -> {
                expandText();
            });
            view.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so the click toggle does not also fire.
                fragmentHistoryListener.onDeleteHistory(originalFromResult);
                return true;
            });

            fromShare.setOnClickListener(v -> {
                // The source text is wrapped in a new ToResult carrying the entry's id, language
                // and text, so the same share call serves both sides.
                final ToResult toResult = new ToResult();
                toResult.setFromId(originalFromResult.getId());
                toResult.setLanguageCode(originalFromResult.getLanguageCode());
                toResult.setText(originalFromResult.getText());
                shareTranslationListener.onShareTranslation(toResult, v);
            });

            // Icons start from the model flag, so a row rebound during playback still shows the
            // stop icon.
            if (!originalFromResult.isPlayingSound()) {
                fromSpeak.setVisibility(View.VISIBLE);
                fromStop.setVisibility(View.INVISIBLE);
            } else {
                fromSpeak.setVisibility(View.INVISIBLE);
                fromStop.setVisibility(View.VISIBLE);
            }

            // Start and done both update the model flag and swap the icons, keeping the model and
            // the view in step. The flags go to the entries bound now, even if the row is recycled
            // before playback ends.
            final FromResult playedFromResult = originalFromResult;
            final ToResult playedToResult = toResult;
            final ShareTranslationListener.SpeakCallback speakCallback = new ShareTranslationListener.SpeakCallback() {
                @Override
                public void onStart() {
                    playedFromResult.setPlayingSound(true);
                    fromSpeak.setVisibility(View.INVISIBLE);
                    fromStop.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDone() {
                    playedFromResult.setPlayingSound(false);
                    fromSpeak.setVisibility(View.VISIBLE);
                    fromStop.setVisibility(View.INVISIBLE);
                }
            };

            fromSpeak.setOnClickListener(v -> {
                // This local ToResult shadows the field, so the source side is spoken, not the
                // translation.
                final ToResult toResult = new ToResult();
                toResult.setFromId(originalFromResult.getId());
                toResult.setLanguageCode(originalFromResult.getLanguageCode());
                toResult.setText(originalFromResult.getText());
                shareTranslationListener.onSpeak(toResult, speakCallback);
            });
            // The same callback object is handed to stop as to speak, so the listener can pair
            // them and report `onDone()`.
            fromStop.setOnClickListener(v -> shareTranslationListener.onStopSpeak(speakCallback));

            toShare.setOnClickListener(v -> {
                // This reads the `toResult` field at tap time. The speak callbacks instead update
                // `playedToResult`, the entry captured at bind time.
                if (toResult != null) {
                    shareTranslationListener.onShareTranslation(toResult, v);
                }
            });

            if (!toResult.isPlayingSound()) {
                toSpeak.setVisibility(View.VISIBLE);
                toStop.setVisibility(View.INVISIBLE);
            } else {
                toSpeak.setVisibility(View.INVISIBLE);
                toStop.setVisibility(View.VISIBLE);
            }

            // Mirrors the source-side callback for the translation. Start and done flip the same
            // icon pair and flag on the captured ToResult.
            final ShareTranslationListener.SpeakCallback speakToCallback = new ShareTranslationListener.SpeakCallback() {
                @Override
                public void onStart() {
                    playedToResult.setPlayingSound(true);
                    toSpeak.setVisibility(View.INVISIBLE);
                    toStop.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDone() {
                    playedToResult.setPlayingSound(false);
                    toSpeak.setVisibility(View.VISIBLE);
                    toStop.setVisibility(View.INVISIBLE);
                }
            };

            toSpeak.setOnClickListener(v -> {
                if (toResult != null) {
                    shareTranslationListener.onSpeak(toResult, speakToCallback);
                }
            });
            toStop.setOnClickListener(v -> shareTranslationListener.onStopSpeak(speakToCallback));
        }

        public void expandText() {
            if (!expandText) {
                // `Integer.MAX_VALUE` removes the line limit on both texts. Collapsing sets both
                // back to a single line, and the flag flips after either branch.
                fromText.setMaxLines(Integer.MAX_VALUE);
                toText.setMaxLines(Integer.MAX_VALUE);
            } else {
                fromText.setMaxLines(1);
                toText.setMaxLines(1);
            }
            expandText = !expandText;
        }
    }
}
