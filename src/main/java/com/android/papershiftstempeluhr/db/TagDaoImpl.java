/*
 * Stores tags, each tied to a location through location_psid, in the SQLite tag table via the
 * sqlbrite Dao base class. createTable and onUpgrade both ensure a unique index on psid.
 * createTagFromCloud relies on that index with CONFLICT_IGNORE, so a tag whose psid is already
 * stored is skipped instead of stored twice. Reads come either as Observables of lists filtered by
 * location, or as plain lists and single rows built straight from cursors. Each method first
 * passes a text form of its SQL to SentryInitHelper.logMessage under "Database".
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.db.model.TagMapper;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TagDaoImpl extends Dao implements TagDao {

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE tag, id INTEGER PRIMARY KEY AUTOINCREMENT, psid INTEGER, title TEXT, location_psid INTEGER, enabled INTEGER, color TEXT",
                "Database");
        CREATE_TABLE(
                "tag",
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "psid INTEGER",
                "title TEXT",
                "location_psid INTEGER",
                "enabled INTEGER",
                "color TEXT"
        ).execute(db);

        // The unique index on psid lets createTagFromCloud skip duplicates and keeps findTagByPsid
        // to at most one matching row.
        String createUniqSql = "CREATE UNIQUE INDEX IF NOT EXISTS tag_psid_uniq_index ON tag ( psid )";
        SentryInitHelper.INSTANCE.logMessage(createUniqSql, "Database");
        db.execSQL(createUniqSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // IF NOT EXISTS lets an existing tag table gain the index on upgrade without failing when
        // the index is already present.
        String createUniqSql = "CREATE UNIQUE INDEX IF NOT EXISTS tag_psid_uniq_index ON tag ( psid )";
        SentryInitHelper.INSTANCE.logMessage(createUniqSql, "Database");
        db.execSQL(createUniqSql);
    }

    @Override
    public long createTagFromCloud(Tag tagCloudEntity) {
        // The cloud tag's id is written as psid, and enabled is forced to 1, so every tag stored
        // this way starts enabled.
        ContentValues values = TagMapper.contentValues()
                .title(tagCloudEntity.getTitle())
                .psid(tagCloudEntity.getId())
                .locationId(tagCloudEntity.getLocationId())
                .enabled(1)
                .color(tagCloudEntity.getColor())
                .build();

        String insertSql = "INSERT tag values "
                + values + " SQLiteDatabase.CONFLICT_IGNORE";
        SentryInitHelper.INSTANCE.logMessage(insertSql, "Database");
        // With CONFLICT_IGNORE, a tag whose psid is already stored leaves the table unchanged
        // instead of raising a constraint error.
        return db.insert("tag", values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    @Override
    public Observable<List<Tag>> getEnabledTagsWithLocation(long locationId) {
        String selectSql = "SELECT id,psid,title,location_psid,enabled,color FROM tag WHERE location_psid = " + locationId + " AND enabled = 1";
        SentryInitHelper.INSTANCE.logMessage(selectSql, "Database");
        // Both placeholders are bound as strings; locationId 12, for example, gives args "12" and
        // "1". autoUpdates(false) keeps the Observable from re-emitting when the tag table changes
        // later, and each cursor row is mapped through TagMapper.MAPPER into the list.
        return query(SELECT("id",
                "psid",
                "title",
                "location_psid",
                "enabled",
                "color").FROM("tag")
                .WHERE("location_psid= ? AND enabled= ? "))
                .args(String.valueOf(locationId),String.valueOf(1))
                .autoUpdates(false)
                .run()
                .mapToList(TagMapper.MAPPER);
    }

    @Override
    public Observable<List<Tag>> getAllTagsWithLocation(long locationId) {
        String selectSql = "SELECT id,psid,title,location_psid,enabled,color FROM tag WHERE location_psid = " + locationId;
        SentryInitHelper.INSTANCE.logMessage(selectSql, "Database");
        // This is the same query as getEnabledTagsWithLocation without the enabled filter, so the
        // location's disabled tags are included too.
        return query(SELECT("id",
                "psid",
                "title",
                "location_psid",
                "enabled",
                "color").FROM("tag")
                .WHERE("location_psid= ? "))
                .args(String.valueOf(locationId))
                .autoUpdates(false)
                .run()
                .mapToList(TagMapper.MAPPER);
    }

    @Override
    public List<Tag> findTags() {
        List<Tag> allTags = new ArrayList<>();

        boolean hasMore = true;
        int indexOffset = 0;
        // read pages of 50 rows until a page comes back short
        while (hasMore) {
            // ORDER BY id keeps page boundaries stable between queries. For example, 120 rows are
            // read at offsets 0, 50 and 100, and the last page of 20 ends the loop. With exactly
            // 100 rows, a third query returns nothing and ends it.
            String sql = "SELECT * FROM tag ORDER BY id LIMIT 50 OFFSET " + indexOffset;
            SentryInitHelper.INSTANCE.logMessage(sql, "Database");
            Cursor c = db.query(sql);
            List<Tag> spTags = new ArrayList<>();
            while (c.moveToNext()) {
                Tag tag = TagMapper.MAPPER.call(c);
                spTags.add(tag);
            }
            c.close();
            if (spTags.size() < 50) hasMore = false;
            allTags.addAll(spTags);
            indexOffset += 50;
        }
        SentryInitHelper.INSTANCE.logMessage(allTags.toString(), "Database");
        return allTags;
    }

    @Override
    public Observable<Integer> updateNameAndColor(Tag tag) {
        // Only title and color go into the values, so psid, location and enabled keep their stored
        // values.
        ContentValues values = TagMapper.contentValues()
                .title(tag.getTitle())
                .color(tag.getColor())
                .build();

        String updateSql = "UPDATE tag values " + values + " WHERE id = " + tag.getId();
        SentryInitHelper.INSTANCE.logMessage(updateSql, "Database");
        // Rows are matched on the local id, not psid, and the caller gets an Observable of the
        // affected-row count.
        return update("tag", values, "id = ? ", new String[]{String.valueOf(tag.getId())});
    }

    @Override
    public void deleteLocationTag(Tag tag) {
        String deleteSql = "delete from tag where id = " + tag.getId();
        SentryInitHelper.INSTANCE.logMessage(deleteSql, "Database");
        db.execute(deleteSql);
    }

    @Override
    public void deleteAll() {
        SentryInitHelper.INSTANCE.logMessage("DELETE tag", "Database");
        // Subscribing with no callbacks discards the count of deleted rows.
        delete("tag").subscribe();
    }

    @Override
    public Tag findTagByPsid(long tagPsid) {
        Tag tag = null;

        String sql = "SELECT * FROM tag where psid = " + tagPsid;
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        Cursor c = db.query(sql);

        // An empty result leaves tag null, and null is returned. Otherwise the cursor moves to its
        // first row and only that row is mapped; the unique psid index keeps it the only match.
        if (c.getCount() > 0) {
            c.moveToNext();
            tag = TagMapper.MAPPER.call(c);
        }

        c.close();
        SentryInitHelper.INSTANCE.logMessage(tag == null ? "No tag found" : tag.toString(), "Database");
        return tag;
    }
}
