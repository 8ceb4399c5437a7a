/*
 * Maps ToResult entities to rows of the TO_RESULT table through greenDAO. createTable and
 * dropTable manage the schema. bindValues writes an entity's fields into an insert or update
 * statement by 1-based parameter index. readEntity and readKey read the same fields back from a
 * cursor, starting at a given column offset. updateKeyAfterInsert stores the generated row id in
 * the entity. The column order in createTable, the Property ordinals, the bind indexes and the
 * cursor offsets must all agree, or values land in the wrong fields.
 */
package com.rennenex.translator.core.Database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TO_RESULT".
*/
public class ToResultDao extends AbstractDao<ToResult, Long> {

    public static final String TABLENAME = "TO_RESULT";

    /**
     * Properties of entity ToResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal (0 to 4) is the column position that readEntity reads as offset plus
         * ordinal; only _id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromId = new Property(1, Long.class, "fromId", false, "FROM_ID");
        public final static Property LanguageCode = new Property(2, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        /**
         * Declared as primitive int, so the column is NOT NULL and the field is bound on every
         * write.
         */
        public final static Property TranslationOrder = new Property(4, int.class, "translationOrder", false, "TRANSLATION_ORDER");
    }


    public ToResultDao(DaoConfig config) {
        super(config);
    }
    
    public ToResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TO_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_ID\" INTEGER," + // 1: fromId
                "\"LANGUAGE_CODE\" TEXT," + // 2: languageCode
                "\"TEXT\" TEXT," + // 3: text
                "\"TRANSLATION_ORDER\" INTEGER NOT NULL );"); // 4: translationOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TO_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ToResult entity) {
        // Clearing first matters because a statement can be reused: a field that is null now must
        // not keep the previous entity's value. Null fields are left unbound, and SQLite stores an
        // unbound parameter as NULL. A null id therefore lets AUTOINCREMENT assign one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindLong(2, fromId);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(3, languageCode);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        // Bound with no null check, because the getter returns a primitive; this matches the NOT
        // NULL column.
        stmt.bindLong(5, entity.getTranslationOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ToResult entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindLong(2, fromId);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(3, languageCode);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        stmt.bindLong(5, entity.getTranslationOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0; a NULL there, meaning a row without an id, yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ToResult readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so it is nonzero when
        // other columns come first. translationOrder is read with getInt and no null check,
        // relying on its NOT NULL column.
        ToResult entity = new ToResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // fromId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // languageCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.getInt(offset + 4) // translationOrder
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ToResult entity, int offset) {
        // Refills an existing entity in place from the same column positions as the
        // constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLanguageCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranslationOrder(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ToResult entity, long rowId) {
        // Writes the row id SQLite generated back into the entity, so it has its key right after
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ToResult entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ToResult entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run updates on existing rows, not only inserts.
        return true;
    }
    
}
