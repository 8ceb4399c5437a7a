package com.zenvafen.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Finds and places fragments in an activity's support fragment manager.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /**
     * The fragment added under tag, or null when there is none (yet).
     */
    public static Fragment getFragment(AppCompatActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Collects a fragment, its tag and its container, then commits the transaction in replace().
     */
    public static class FragmentHelperBuilder {
        private final AppCompatActivity activity;
        private Fragment fragment;
        private String tag;
        private int layout;
        private boolean addToBackStack;

        private FragmentHelperBuilder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public static FragmentHelperBuilder create(AppCompatActivity activity) {
            return new FragmentHelperBuilder(activity);
        }

        public FragmentHelperBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FragmentHelperBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The id of the container view the fragment's view goes into.
         */
        public FragmentHelperBuilder layout(int layout) {
            this.layout = layout;
            return this;
        }

        public FragmentHelperBuilder addToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        /**
         * Replaces whatever the container holds with the fragment, under the tag.
         */
        public void replace() {
            FragmentTransaction transaction = activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(layout, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            transaction.commit();
        }
    }
}
