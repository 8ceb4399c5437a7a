package com.rennenex.translator.core.Database;

import com.zenvafen.helper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * Entity mapped to table "FROM_RESULT": a source text and, in toResultList, its translations.
 * The list and the playing flag are not stored; DatabaseManager fills the list from TO_RESULT.
 */
@Entity
public class FromResult {

    @Id(autoincrement = true)
    private Long id;
    private String languageCode;
    private String text;
    private Long listPosition;
    private Integer starColor;

    @Transient
    private List<ToResult> toResultList = new ArrayList<>();

    @Transient
    private boolean playingSound;

    public FromResult(Long id, String languageCode, String text, Long listPosition,
            Integer starColor) {
        this.id = id;
        this.languageCode = languageCode;
        this.text = text;
        this.listPosition = listPosition;
        this.starColor = starColor;
    }

    public FromResult() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getListPosition() {
        return this.listPosition;
    }

    public void setListPosition(Long listPosition) {
        this.listPosition = listPosition;
    }

    public Integer getStarColor() {
        return this.starColor;
    }

    public void setStarColor(Integer starColor) {
        this.starColor = starColor;
    }

    /**
     * The list itself, not a copy: callers clear and refill it.
     */
    public List<ToResult> getToResultList() {
        return toResultList;
    }

    public void addToResult(ToResult toResult) {
        toResultList.add(toResult);
    }

    /**
     * The translation whose translationOrder is order, or null when there is none.
     */
    public ToResult getTranslationResultByOrder(int order) {
        for (ToResult toResult : toResultList) {
            if (toResult.getTranslationOrder() == order) {
                return toResult;
            }
        }
        return null;
    }

    /**
     * The display name of languageCode in the default locale, capitalized: "ar" gives "Arabic".
     */
    public String getLanguageText() {
        return StringUtils.capitalize(Locale.forLanguageTag(languageCode).getDisplayLanguage());
    }

    public boolean isPlayingSound() {
        return playingSound;
    }

    public void setPlayingSound(boolean playingSound) {
        this.playingSound = playingSound;
    }
}
