package com.zenvafen.talkaoapi.entities;

import java.util.List;

/**
 * The Talkao API's synonyms of a text.
 */
public class SynonymResult {
    private List<String> synonym;

    public List<String> getSynonym() {
        return synonym;
    }
}
