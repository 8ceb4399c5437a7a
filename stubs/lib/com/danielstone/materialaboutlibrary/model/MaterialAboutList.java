// Stand-in for com.danielstone.materialaboutlibrary (a card-list library the registries do not
// serve): the cards of a MaterialAboutFragment, in display order.
package com.danielstone.materialaboutlibrary.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MaterialAboutList {
    private final List<MaterialAboutCard> cards;

    public MaterialAboutList(MaterialAboutCard... cards) {
        this.cards = Collections.unmodifiableList(Arrays.asList(cards));
    }

    public List<MaterialAboutCard> getCards() {
        return cards;
    }
}
