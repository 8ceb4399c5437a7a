// Stand-in for com.danielstone.materialaboutlibrary (a card-list library the registries do not
// serve): a list item with a text, an optional sub-text and a tap action. Items have no icon.
package com.danielstone.materialaboutlibrary.items;

public class MaterialAboutActionItem {
    private final int textRes;
    private final int subTextRes;
    private final MaterialAboutItemOnClickAction onClickAction;

    private MaterialAboutActionItem(Builder builder) {
        textRes = builder.textRes;
        subTextRes = builder.subTextRes;
        onClickAction = builder.onClickAction;
    }

    /** String resource of the text. */
    public int getTextRes() {
        return textRes;
    }

    /** String resource of the sub-text, 0 when there is none. */
    public int getSubTextRes() {
        return subTextRes;
    }

    /** The action to run on a tap, null when the item does nothing. */
    public MaterialAboutItemOnClickAction getOnClickAction() {
        return onClickAction;
    }

    public static class Builder {
        private int textRes;
        private int subTextRes;
        private MaterialAboutItemOnClickAction onClickAction;

        public Builder text(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder subText(int subTextRes) {
            this.subTextRes = subTextRes;
            return this;
        }

        /** Items have no icon here, so there is none to show or leave out. */
        public Builder showIcon(boolean showIcon) {
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
