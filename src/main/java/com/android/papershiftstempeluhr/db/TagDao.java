package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.Tag;

import java.util.List;

import rx.Observable;

public interface TagDao {

    /**
     * Returns -1 when a tag with this psid is already stored.
     */
    long createTagFromCloud(Tag tagCloudEntity);

    Observable<List<Tag>> getEnabledTagsWithLocation(long locationId);

    Observable<List<Tag>> getAllTagsWithLocation(long locationId);

    List<Tag> findTags();

    Observable<Integer> updateNameAndColor(Tag tag);

    void deleteLocationTag(Tag tag);

    void deleteAll();

    /**
     * null when no tag has this psid.
     */
    Tag findTagByPsid(long tagPsid);
}
