/*
 * Maps FromResult entities to and from the FROM_RESULT table. Properties gives each column an
 * ordinal, and that same order is used by the table definition, by the 1-based statement bindings
 * (ordinal + 1) and by the cursor offsets when reading. A column change must therefore be made in
 * all of them together. After an insert the new row id goes through updateKeyAfterInsert, which
 * gives callers an id they can use to link child rows.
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
 * DAO for table "FROM_RESULT".
*/
public class FromResultDao extends AbstractDao<FromResult, Long> {

    public static final String TABLENAME = "FROM_RESULT";

    /**
     * Properties of entity FromResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property and maps to the _id column; every property uses a
         * boxed type, so an absent value can stay null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageCode = new Property(1, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property ListPosition = new Property(3, Long.class, "listPosition", false, "LIST_POSITION");
        public final static Property StarColor = new Property(4, Integer.class, "starColor", false, "STAR_COLOR");
    }


    public FromResultDao(DaoConfig config) {
        super(config);
    }
    
    public FromResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FROM_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_CODE\" TEXT," + // 1: languageCode
                "\"TEXT\" TEXT," + // 2: text
                "\"LIST_POSITION\" INTEGER," + // 3: listPosition
                "\"STAR_COLOR\" INTEGER);"); // 4: starColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FROM_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FromResult entity) {
        // Null fields are skipped below, and an unbound parameter is NULL, so clearing first stops
        // a value from an earlier entity from carrying over into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the next key on insert.
            stmt.bindLong(1, id);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        Long listPosition = entity.getListPosition();
        if (listPosition != null) {
            stmt.bindLong(4, listPosition);
        }
 
        Integer starColor = entity.getStarColor();
        if (starColor != null) {
            stmt.bindLong(5, starColor);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FromResult entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        Long listPosition = entity.getListPosition();
        if (listPosition != null) {
            stmt.bindLong(4, listPosition);
        }
 
        Integer starColor = entity.getStarColor();
        if (starColor != null) {
            stmt.bindLong(5, starColor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so column n is read at
        // offset + n.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FromResult readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that a NULL stays null instead of becoming a
        // number.
        FromResult entity = new FromResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // languageCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // listPosition
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // starColor
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FromResult entity, int offset) {
        // Overwrites every field of an existing instance, nulls included, instead of creating a
        // new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguageCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setListPosition(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStarColor(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FromResult entity, long rowId) {
        // Stores the generated row id on the entity, so getId is non-null after insert;
        // DatabaseManager reads it straight away to set each child's FromId.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FromResult entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FromResult entity) {
        // An entity without an id counts as not yet stored; unlike getKey, a null entity here
        // throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls, which DatabaseManager uses for list-position and star-colour
        // changes.
        return true;
    }
    
}
