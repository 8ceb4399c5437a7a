/*
 * Holds one translated text as a greenDAO row, tied to its source FromResult only by fromId.
 * FromResult keeps these rows in its list and finds them by translationOrder, while playingSound
 * is screen state that is never stored.
 */
package com.rennenex.translator.core.Database;

import com.zenvafen.helper.utils.StringUtils;

import java.util.Locale;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * Entity mapped to table "TO_RESULT": one translation of the FromResult whose id is fromId.
 */
@Entity
public class ToResult {

    @Id(autoincrement = true)
    private Long id;
    /**
     * Carries the source row's id, which autoincrement assigns only on insert, so the source must
     * be stored before this is set.
     */
    private Long fromId;
    private String languageCode;
    private String text;
    /**
     * Primitive, so it reads 0 when unset. FromResult.getTranslationResultByOrder returns the
     * first match, so a second row with the same order is never found.
     */
    private int translationOrder;

    @Transient
    private boolean playingSound;

    public ToResult(Long id, Long fromId, String languageCode, String text,
            int translationOrder) {
        this.id = id;
        this.fromId = fromId;
        this.languageCode = languageCode;
        this.text = text;
        this.translationOrder = translationOrder;
    }

    public ToResult() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFromId() {
        return this.fromId;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTranslationOrder() {
        return this.translationOrder;
    }

    public void setTranslationOrder(int translationOrder) {
        this.translationOrder = translationOrder;
    }

    /**
     * The display name of languageCode in the default locale, capitalized: "zh" gives "Chinese".
     */
    public String getLanguageText() {
        // Only the language part of the tag is used, so "zh-TW" also gives "Chinese"; a null
        // languageCode makes forLanguageTag throw.
        return StringUtils.capitalize(Locale.forLanguageTag(languageCode).getDisplayLanguage());
    }

    public boolean isPlayingSound() {
        return playingSound;
    }

    public void setPlayingSound(boolean playingSound) {
        this.playingSound = playingSound;
    }
}
