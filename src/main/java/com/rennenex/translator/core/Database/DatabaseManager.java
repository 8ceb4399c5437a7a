/*
 * Singleton front end over the translation database, in which each FromResult row is a source text
 * and its ToResult rows are translations linked by FromId. reloadDatabase and getFromResults
 * rebuild the shared translations cache by reading every source row and attaching its children in
 * translation order. The keyword lookup and the -2 colour shortcut read that cache as it stands,
 * so they reflect the last reload. init must run before getInstance returns anything but null, and
 * the insert methods take the next list position from the cache size.
 */
package com.rennenex.translator.core.Database;

import android.content.Context;
import android.util.Log;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;

public class DatabaseManager {
    private DaoSession daoSession;

    private static DatabaseManager instance;

    private final static String LOG_TAG = "DatabaseManager";

    Query<FromResult> fromResultQuery;
    Query<ToResult> toResultQuery;

    /**
     * Rebuilt by each reload; the Long in each pair is the row's index in the current view, not
     * its database id.
     */
    private ArrayList<Pair<Long, FromResult>> translations = new ArrayList<Pair<Long, FromResult>>();

    private DatabaseManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "translation-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static void init(Context context) {
        instance = new DatabaseManager(context);
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    private void testInsert() {
        int size = 1000;
        for (int i = 0; i != size; ++i)
        {
            FromResult fromResult = new FromResult();
            ToResult toResult = new ToResult();

            String text = "test_" + i;
            fromResult.setText(text);
            fromResult.setLanguageCode("en");

            toResult.setText(text);
            toResult.setLanguageCode("id");

            fromResult.addToResult(toResult);

            insertTranslation(fromResult);
        }
    }

    /**
     * Reloads first, so the returned list, which is the shared cache itself, is sorted by list
     * position descending.
     */
    public ArrayList<Pair<Long, FromResult>> getTranslations() {
        reloadDatabase();
        return translations;
    }

    /**
     * Same walk as reloadDatabase but sorted by id descending, and it also replaces the shared
     * cache in that order, which later cache-based lookups then see.
     */
    public List<FromResult> getFromResults() {
        List<FromResult> results = new ArrayList<>();

        Log.d(LOG_TAG, "reload database");
        List<FromResult> from = daoSession.getFromResultDao().queryBuilder().orderDesc(FromResultDao.Properties.Id).list();
        translations.clear();
        ToResultDao toResultDao = daoSession.getToResultDao();
        for (int i = 0; i != from.size(); ++i) {
            FromResult fromResult = from.get(i);
            // Cleared before re-adding so that loading an entity more than once does not duplicate
            // its translations.
            fromResult.getToResultList().clear();
            Log.d(LOG_TAG, String.format("from: %d, listPosition: %d, lang: %s, text: %s, to size: %d",
                    fromResult.getId(),
                    fromResult.getListPosition(),
                    fromResult.getLanguageCode(),
                    fromResult.getText(),
                    fromResult.getToResultList().size()));

            List<ToResult> to = toResultDao.queryBuilder().orderAsc(ToResultDao.Properties.TranslationOrder).
                    where(ToResultDao.Properties.FromId.eq(fromResult.getId())).list();
            for (int n = 0; n != to.size(); ++n) {
                ToResult toResult = to.get(n);
                fromResult.addToResult(toResult);

                Log.d(LOG_TAG, String.format("to: %d, translationOrder: %d, lang: %s, text: %s",
                        toResult.getId(),
                        toResult.getTranslationOrder(),
                        toResult.getLanguageCode(),
                        toResult.getText()));
            }

            // The key is the loop index, so keys run 0, 1, 2 and so on in display order.
            translations.add(new Pair<Long, FromResult>((long)i, fromResult));
            results.add(fromResult);
        }

        return results;
    }

    public void reloadDatabase() {
        Log.d(LOG_TAG, "reload database");
        // Highest list position first, so the newest insert, which received the largest position,
        // comes out at index 0.
        List<FromResult> from = daoSession.getFromResultDao().queryBuilder().orderDesc(FromResultDao.Properties.ListPosition).list();
        translations.clear();
        ToResultDao toResultDao = daoSession.getToResultDao();
        for (int i = 0; i != from.size(); ++i) {
            FromResult fromResult = from.get(i);
            fromResult.getToResultList().clear();
            Log.d(LOG_TAG, String.format("from: %d, listPosition: %d, lang: %s, text: %s, to size: %d",
                    fromResult.getId(),
                    fromResult.getListPosition(),
                    fromResult.getLanguageCode(),
                    fromResult.getText(),
                    fromResult.getToResultList().size()));

            List<ToResult> to = toResultDao.queryBuilder().orderAsc(ToResultDao.Properties.TranslationOrder).
                    where(ToResultDao.Properties.FromId.eq(fromResult.getId())).list();
            for (int n = 0; n != to.size(); ++n) {
                ToResult toResult = to.get(n);
                fromResult.addToResult(toResult);

                Log.d(LOG_TAG, String.format("to: %d, translationOrder: %d, lang: %s, text: %s",
                        toResult.getId(),
                        toResult.getTranslationOrder(),
                        toResult.getLanguageCode(),
                        toResult.getText()));
            }

            translations.add(new Pair<Long, FromResult>((long)i, fromResult));
        }
    }

    public void insertTranslation(FromResult from, ToResult to)
    {
        // The position equals the number of cached rows. For example, with 4 rows cached the new
        // row gets 4 and, after the reload below, sorts to the top. The cache must be current for
        // this to hold.
        Long listPosition = (long) translations.size();

        from.setStarColor(-6381922);
        from.setListPosition(listPosition);
        // Insert fills in the generated id on from, which the child row then needs as its FromId.
        daoSession.getFromResultDao().insert(from);

        to.setFromId(from.getId());
        to.setTranslationOrder(0);
        daoSession.getToResultDao().insert(to);

        // Reload so that the cache, and so the next insert's position, includes this row.
        reloadDatabase();
    }

    /**
     * Keeps each child's own TranslationOrder and does not reload, so callers must refresh the
     * cache before they read it or insert again.
     */
    public void insertTranslation(FromResult from)
    {
        Long listPosition = (long) translations.size();

        from.setStarColor(-6381922);
        from.setListPosition(listPosition);
        daoSession.getFromResultDao().insert(from);
        ToResultDao toResultDao = daoSession.getToResultDao();
        List<ToResult> transaltions = from.getToResultList();
        for (int i = 0; i != transaltions.size(); ++i) {
            ToResult to = transaltions.get(i);
            to.setFromId(from.getId());
            toResultDao.insert(to);
        }
    }

    public void updateResultPosition()
    {
        // Rewrites positions from the cache so that index 0 gets the highest. With 3 rows the
        // positions become 2, 1, 0, so the descending sort in reloadDatabase gives back the same
        // order.
        int last = translations.size() - 1;
        Long ipos = 0L;
        for (int i = 0; i != translations.size(); ++i) {
            FromResult fromResult = translations.get(i).second;
            ipos = (long) (last - i);
            fromResult.setListPosition(ipos);
            daoSession.getFromResultDao().update(fromResult);
        }
    }

    public void deleteTranslationResults(FromResult fromResult)
    {
        // delete all children first
        List<ToResult> toResultList = fromResult.getToResultList();
        for (int i = 0; i != toResultList.size(); ++i) {
            ToResult toResult = toResultList.get(i);
            daoSession.getToResultDao().delete(toResult);
        }
        // Only the database rows are removed; the cache still holds this entity until the next
        // reload.
        daoSession.getFromResultDao().delete(fromResult);
    }

    public void updateFromResult(FromResult fromResult) {

        Log.d(LOG_TAG, String.format("update from: %d, listPosition: %d, lang: %s, text: %s, color: %d",
                fromResult.getId(),
                fromResult.getListPosition(),
                fromResult.getLanguageCode(),
                fromResult.getText(),
                fromResult.getStarColor()));
        daoSession.getFromResultDao().update(fromResult);
    }

    public void clear() {
        // Removes every row of both tables; the cache stays as it is until the next reload.
        daoSession.getFromResultDao().deleteAll();
        daoSession.getToResultDao().deleteAll();
    }

    public int getTranslationResultCount() {
        reloadDatabase();
        return translations.size();
    }

    /**
     * colorList must not be empty, because its first element is read before anything else.
     */
    public ArrayList<Pair<Long, FromResult>> getResultArrayListByColors(List<Integer> colorList) {
        // -2 as first color returns the whole list without reloading
        if (colorList.get(0) == -2) {
            return translations;
        }
        else {
            Long ipos = 0L;
            ArrayList<Pair<Long, FromResult>> matches = new ArrayList<Pair<Long, FromResult>>();
            reloadDatabase();
            // Matches are grouped by the order of the colours and numbered from 0. For example,
            // colours [A, B] over rows A, B, A give keys 0 and 1 to the two A rows, then 2 to B. A
            // colour listed twice adds its rows twice.
            for (int iter = 0; iter != colorList.size(); ++iter) {
                Integer color = colorList.get(iter);
                for (int i = 0; i != translations.size(); ++i) {
                    Pair<Long, FromResult> item = translations.get(i);
                    if (item.second.getStarColor().equals(color)) {
                        matches.add(new Pair<Long, FromResult>(ipos++, item.second));
                    }
                }
            }

            return matches;
        }

    }

    public ArrayList<Pair<Long, FromResult>> getTranslationByKeyword(String keyword) {
        // Matches, ignoring case, a substring of the source text or of the order-0 translation. It
        // scans the cache without reloading and numbers the matches from 0.
        String compareTo = keyword.toLowerCase();
        ArrayList<Pair<Long, FromResult>> matches = new ArrayList<Pair<Long, FromResult>>();

        Long ipos = 0L;

        for (int i = 0; i != translations.size(); ++i) {
            FromResult item = translations.get(i).second;

            ToResult firstTranslation = item.getTranslationResultByOrder(0); // get first translation, order = 0
            String sourceText = item.getText().toLowerCase();
            String firstTranslationText = firstTranslation.getText().toLowerCase();

            if (sourceText.contains(compareTo) || firstTranslationText.contains(compareTo)) {
                matches.add(new Pair<Long, FromResult>(ipos++, item));
            }
        }

        return matches;
    }

    public List<FromResult> searchResult(String text)
    {
        // Works like getTranslationByKeyword, but reloads through getFromResults, returns entities
        // in id-descending order without index keys, and leaves the cache in that order.
        String toSearch = text.toLowerCase();
        List<FromResult> fromResults = getFromResults();
        List<FromResult> result = new ArrayList<>();

        for (int i = 0; i != fromResults.size(); ++i)
        {
            String sourceText;
            String translationText;

            FromResult fromResult = fromResults.get(i);

            ToResult translation = fromResult.getTranslationResultByOrder(0);
            sourceText = fromResult.getText().toLowerCase();
            translationText = translation.getText().toLowerCase();

            if (sourceText.contains(toSearch) || translationText.contains(toSearch))
            {
                result.add(fromResult);
            }
        }

        return result;
    }
}
