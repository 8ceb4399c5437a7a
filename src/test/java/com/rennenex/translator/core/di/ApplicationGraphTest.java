/*
 * Checks that starting the app fills every @Inject field of the splash, the main screen, its
 * fragments and both premium screens from one shared graph. assertInjectedFromOneGraph reads each
 * target's injected fields by reflection and keys each one by its type and any @Named value. The
 * first value seen for a key is kept in bindings, and every later field with that key must hold
 * the very same object. The injected counter runs across all calls, so the totals show how many
 * fields were visited in the splash, main and fragments, then the premium screens.
 */
package com.rennenex.translator.core.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.rennenex.premium.limitedOffer.ActivityLimitedOffer;
import com.rennenex.premium.otherPlans.ActivityOtherPlansPanel;
import com.rennenex.translator.core.App;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.loading.LoadingActivity;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

@RunWith(RobolectricTestRunner.class)
public class ApplicationGraphTest {
    /** Each injected value by its binding (type and name): one instance per binding. */
    private final Map<String, Object> bindings = new HashMap<>();
    private int injected;

    private void assertInjectedFromOneGraph(Object target) throws IllegalAccessException {
        // Only fields declared on the target's own class are read, so injected fields inherited
        // from a superclass are neither checked nor counted.
        for (Field field : target.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(Inject.class)) continue;
            field.setAccessible(true);
            Object value = field.get(target);
            Named named = field.getAnnotation(Named.class);
            // The key uses the generic type, so a List<String> field and a List<Integer> field get
            // different bindings. A @Named("x") field adds "@x", which keeps it apart from an
            // unnamed field of the same type.
            String binding = field.getGenericType() + (named == null ? "" : "@" + named.value());
            assertNotNull(target.getClass().getSimpleName() + "." + field.getName(), value);
            // putIfAbsent returns the value stored earlier for this key, or null when the key is
            // new. A repeated key must therefore point to the same object, which is how two
            // instances of one binding are caught.
            Object shared = bindings.putIfAbsent(binding, value);
            if (shared != null) assertSame(binding, shared, value);
            injected++;
        }
    }

    @Test
    public void theAppStartBuildsOneGraphThatFillsEveryScreenWithSharedInstances() throws Exception {
        // The splash is only created, not fully set up, so its fields are read right after
        // onCreate.
        assertInjectedFromOneGraph(Robolectric.buildActivity(LoadingActivity.class, MainScreens.launcher()).create().get());
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();
        assertInjectedFromOneGraph(main);
        // Only fragments attached to the support fragment manager by the end of setup are checked.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertInjectedFromOneGraph(fragment);
        }
        // Splash 4, main 7, translator 4, history 3, spinner 2, settings 2.
        assertEquals(22, injected);

        // The first start opens the limited offer; the premium card opens the other plans.
        Intent limitedOffer = shadowOf(main).getNextStartedActivity();
        // The limited-offer intent is taken before the click, because getNextStartedActivity hands
        // out started intents in order.
        main.findViewById(R.id.premium_card_view).performClick();
        Intent otherPlans = shadowOf(main).getNextStartedActivity();
        assertInjectedFromOneGraph(Robolectric.buildActivity(ActivityLimitedOffer.class, limitedOffer).setup().get());
        assertInjectedFromOneGraph(Robolectric.buildActivity(ActivityOtherPlansPanel.class, otherPlans).setup().get());
        // The two premium screens add 6 injected fields, taking 22 to 28.
        assertEquals(28, injected);
        // Two calls returning the same object show that the premium graph is built once and then
        // kept.
        assertSame(App.getInstance().getPremiumRennenexDI(), App.getInstance().getPremiumRennenexDI());
    }
}
