package com.zenvafen.helper.wordsapi;

/**
 * Provided by the application module; the app calls none of its members.
 */
public class WordsAPIHelper {
}
