// Stand-in for com.danielstone.materialaboutlibrary (a card-list library the registries do not
// serve): one card, a title in its title colour above its items.
package com.danielstone.materialaboutlibrary.model;

import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaterialAboutCard {
    private final int titleRes;
    private final int titleColor;
    private final List<MaterialAboutActionItem> items;

    private MaterialAboutCard(Builder builder) {
        titleRes = builder.titleRes;
        titleColor = builder.titleColor;
        items = Collections.unmodifiableList(new ArrayList<>(builder.items));
    }

    /** String resource of the title, 0 when the card has none. */
    public int getTitleRes() {
        return titleRes;
    }

    /** Colour (not a resource) of the title, 0 for the default text colour. */
    public int getTitleColor() {
        return titleColor;
    }

    public List<MaterialAboutActionItem> getItems() {
        return items;
    }

    public static class Builder {
        private int titleRes;
        private int titleColor;
        private final List<MaterialAboutActionItem> items = new ArrayList<>();

        public Builder title(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder addItem(MaterialAboutActionItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
