/*
 * Checks the history adapter's rules for its ad row by recording the insert and remove
 * notifications it sends to an observer. ad builds a native ad with fixed texts and no images. The
 * expected event list shows both the positions and the number of notifications.
 */
package com.rennenex.translator.core.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.rennenex.translator.core.Database.FromResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The history list keeps at most one ad row, at the top, with entries below it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryResultWithNativeAdsAdapterTest {

    private final HistoryResultWithNativeAdsAdapter adapter =
            new HistoryResultWithNativeAdsAdapter(RuntimeEnvironment.getApplication(), null);
    private final List<String> events = new ArrayList<>();

    private static UnifiedNativeAd ad() {
        return new UnifiedNativeAd() {
            public String getHeadline() { return "h"; }
            public String getBody() { return "b"; }
            public String getCallToAction() { return "c"; }
            public NativeAd.Image getIcon() { return null; }
            public List<NativeAd.Image> getImages() { return null; }
        };
    }

    @Test
    public void atMostOneAdRowStaysOnTopWithEntriesBelow() {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("insert " + positionStart);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("remove " + positionStart);
            }
        });
        adapter.setItems(new ArrayList<>(Arrays.asList(new FromResult(), new FromResult())));

        // A second insertAd while an ad is already on top adds nothing, so only one "insert 0" is
        // recorded.
        adapter.insertAd(ad());
        adapter.insertAd(ad());
        FromResult newest = new FromResult();
        // With the ad at position 0, the newest entry goes in just below it, at "insert 1".
        adapter.insertNewHistory(newest);
        assertEquals(Arrays.asList("insert 0", "insert 1"), events);
        // Two entries, one ad and the newest entry make 4 rows.
        assertEquals(4, adapter.getItemCount());
        int adType = adapter.getItemViewType(0);
        // Every entry row has a view type different from the ad's.
        for (int i = 1; i < 4; i++) assertNotEquals(adType, adapter.getItemViewType(i));

        // A second removeNativeAds with no ad left sends no notification, so only one "remove 0"
        // is recorded.
        adapter.removeNativeAds();
        adapter.removeNativeAds();
        // With no ad, a new entry goes in at position 0.
        adapter.insertNewHistory(new FromResult());
        // The entry inserted earlier is now at position 1, below the newer one, hence "remove 1";
        // 3 rows remain.
        adapter.removeHistory(newest);
        assertEquals(Arrays.asList("insert 0", "insert 1", "remove 0", "insert 0", "remove 1"), events);
        for (int i = 0; i < 3; i++) assertNotEquals(adType, adapter.getItemViewType(i));
    }
}
