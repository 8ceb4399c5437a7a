// Stand-in for com.danielstone.materialaboutlibrary (a card-list library the registries do not
// serve): a fragment showing getMaterialAboutList's cards in a RecyclerView. Stubs have no
// resources: the views are built in code, and the RecyclerView's id mal_recyclerview (which
// FragmentSettingCards looks up) is declared in the app's res/values/ids.xml; aapt gives this
// package its R as for the library.
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

import java.util.ArrayList;
import java.util.List;

public abstract class MaterialAboutFragment extends Fragment {
    private final CardAdapter adapter = new CardAdapter();

    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.mal_recyclerview);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        createCardList();
        return recyclerView;
    }

    /** Asks getMaterialAboutList for the cards again and shows them. */
    protected void createCardList() {
        adapter.setCards(getMaterialAboutList(requireContext()).getCards());
    }

    private static final class CardAdapter extends RecyclerView.Adapter<CardHolder> {
        private List<MaterialAboutCard> cards = new ArrayList<>();

        void setCards(List<MaterialAboutCard> cards) {
            this.cards = cards;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            CardView card = new CardView(context);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = dp(context, 8);
            params.setMargins(0, margin / 2, 0, margin / 2);
            card.setLayoutParams(params);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(0, margin, 0, margin);
            card.addView(content);
            return new CardHolder(card, content);
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            MaterialAboutCard card = cards.get(position);
            LinearLayout content = holder.content;
            Context context = content.getContext();
            int padding = dp(context, 16);
            content.removeAllViews();
            if (card.getTitleRes() != 0) {
                TextView title = new TextView(context);
                title.setText(card.getTitleRes());
                title.setTypeface(Typeface.DEFAULT_BOLD);
                if (card.getTitleColor() != 0) title.setTextColor(card.getTitleColor());
                title.setPadding(padding, 0, padding, padding / 2);
                content.addView(title);
            }
            // Each row shows only the item's text and subtext resources and, where one is set, its
            // click action. This stub draws no icon beside the text, unlike the library's action
            // items, which can show an icon.
            for (MaterialAboutActionItem item : card.getItems()) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(padding, padding / 2, padding, padding / 2);
                TextView text = new TextView(context);
                text.setText(item.getTextRes());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.addView(text);
                if (item.getSubTextRes() != 0) {
                    TextView subText = new TextView(context);
                    subText.setText(item.getSubTextRes());
                    row.addView(subText);
                }
                if (item.getOnClickAction() != null) {
                    row.setOnClickListener(v -> item.getOnClickAction().onClick());
                }
                content.addView(row);
            }
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        private static int dp(Context context, int dp) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }

    private static final class CardHolder extends RecyclerView.ViewHolder {
        final LinearLayout content;

        CardHolder(CardView card, LinearLayout content) {
            super(card);
            this.content = content;
        }
    }
}
