// Stand-in for com.danielstone.materialaboutlibrary (a card-list library the registries do not
// serve): what an item runs when tapped.
package com.danielstone.materialaboutlibrary.items;

public interface MaterialAboutItemOnClickAction {
    void onClick();
}
