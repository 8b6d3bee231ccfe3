/*
 * Maps BirdSpotObject onto the store's native cursor calls. put packs the entity's two data
 * properties into one collect313311 call, and getId delegates to the id getter held in
 * BirdSpotObjectEntityInfo. The property ids are read once from the entity info into static
 * constants.
 */
package com.dalreza.pakshiapp.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BirdSpotObjectCursor extends Cursor<BirdSpotObject> {
    private final static BirdSpotObjectEntityInfo.BirdSpotObjectIdGetter ID_GETTER = BirdSpotObjectEntityInfo.ID_GETTER;

    private final static int BIRD_JSON_DATA_ID = BirdSpotObjectEntityInfo.BIRD_JSON_DATA_PROPERTY.id;
    private final static int HISTORY_DATA_ID = BirdSpotObjectEntityInfo.HISTORY_DATA_ID_PROPERTY.id;

    public BirdSpotObjectCursor(Transaction transaction, long internalHandle, BoxStore store) {
        super(transaction, internalHandle, BirdSpotObjectEntityInfo.INSTANCE, store);
    }

    @Override
    public final long getId(BirdSpotObject entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BirdSpotObject entity) {
        String birdJsonData = entity.getBirdJsonData();
        // A property id of 0 tells collect to skip that slot, so a null birdJsonData is left out
        // rather than stored.
        int __id1 = birdJsonData != null ? BIRD_JSON_DATA_ID : 0;

        // Only birdJsonData and historyDataId fill slots; every other argument is 0 or null
        // padding. PUT_FLAG_FIRST together with PUT_FLAG_COMPLETE marks this single call as the
        // whole put.
        long id = collect313311(this.cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, birdJsonData, 0, null, 0, null, 0, null,
                HISTORY_DATA_ID, entity.getHistoryDataId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0f, 0, 0);
        // The store returns the id it used, which is new when entity.id was 0. Writing it back
        // makes the caller's object match the stored row.
        entity.id = id;
        return id;
    }

    @Internal
    static final class BirdSpotObjectCursorFactory implements CursorFactory<BirdSpotObject> {
        @Override
        public Cursor<BirdSpotObject> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BirdSpotObjectCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
