package com.rennenex.translator.core

import com.zenvafen.helper.translate.Translation
import com.zenvafen.talkaoapi.entities.SynonymResult

/**
 * Object with the info about translation and synonyms
 */
data class TranslationWithSynonyms(val translation: Translation, val synonyms: SynonymResult?, val throwable: Throwable?)
