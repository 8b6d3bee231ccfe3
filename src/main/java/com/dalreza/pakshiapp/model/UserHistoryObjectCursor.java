/*
 * Writes UserHistoryObject rows through ObjectBox's native cursor. put splits the entity across
 * two collect calls: one for the four strings, and one for the int, the boolean and the two
 * doubles. The second call returns the row id, which is copied back into the entity. The property
 * ids and the id getter are read once from UserHistoryObjectInfo into static constants.
 */
package com.dalreza.pakshiapp.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UserHistoryObjectCursor extends Cursor<UserHistoryObject> {
    private final static UserHistoryObjectInfo.UserHistoryObjectIdGetter ID_GETTER = UserHistoryObjectInfo.idGetter;

    private final static int DATE_ID = UserHistoryObjectInfo.dateProperty.id;
    private final static int TIME_ID = UserHistoryObjectInfo.timeProperty.id;
    private final static int DATE_TIME_TEXT_ID = UserHistoryObjectInfo.dateTimeTextProperty.id;
    private final static int BIRDS_LIST_ID = UserHistoryObjectInfo.birdsListProperty.id;
    private final static int TOTAL_BIRDS_ID = UserHistoryObjectInfo.totalBirdsProperty.id;
    private final static int LATITUDE_ID = UserHistoryObjectInfo.latitudeProperty.id;
    private final static int LONGITUDE_ID = UserHistoryObjectInfo.longitudeProperty.id;
    private final static int DATA_SENT_ID = UserHistoryObjectInfo.dataSentProperty.id;

    public UserHistoryObjectCursor(Transaction transaction, long internalHandle, BoxStore store) {
        super(transaction, internalHandle, UserHistoryObjectInfo.instance, store);
    }

    @Override
    public final long getId(UserHistoryObject entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserHistoryObject entity) {
        String date = entity.getDate();
        // A null string gets property id 0, so collect skips that slot and the property stays
        // absent rather than being stored as an empty string.
        int __id1 = date != null ? DATE_ID : 0;
        String time = entity.getTime();
        int __id2 = time != null ? TIME_ID : 0;
        String dateTimeText = entity.getDateTimeText();
        int __id3 = dateTimeText != null ? DATE_TIME_TEXT_ID : 0;
        String birdsList = entity.getBirdsList();
        int __id4 = birdsList != null ? BIRDS_LIST_ID : 0;

        // The strings go in a first call, the remaining properties complete the put
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, date, __id2, time, __id3, dateTimeText,__id4, birdsList);

        // Only this call passes the entity id; the first call passes 0. It returns the row's id,
        // which is new if getId() was 0. The boolean goes as 1 or 0 in an int slot, and latitude
        // and longitude fill the two double slots, for example LATITUDE_ID with 12.5.
        long id = collect002033(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                TOTAL_BIRDS_ID, entity.getTotalBirds(), DATA_SENT_ID, entity.isDataSent() ? 1 : 0, 0, 0,
                0, 0, 0, 0, LATITUDE_ID, entity.getLatitude(), LONGITUDE_ID, entity.getLongitude(), 0, 0);
        // Writing the id back means a later put of the same object updates this row instead of
        // adding a new one.
        entity.setId(id);
        return id;
    }

    @Internal
    static final class UserHistoryObjectCursorFactory implements CursorFactory<UserHistoryObject> {
        @Override
        public Cursor<UserHistoryObject> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserHistoryObjectCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
