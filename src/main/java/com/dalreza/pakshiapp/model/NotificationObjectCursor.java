/*
 * Writes NotificationObject rows through ObjectBox's native cursor. put gathers the three strings
 * and the boolean into one collect313311 call and copies the returned id into the entity. The
 * property ids and the id getter are read once from NotificationObjectInfo into static constants.
 */
package com.dalreza.pakshiapp.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class NotificationObjectCursor extends Cursor<NotificationObject>{

    private final static NotificationObjectInfo.NotificationObjectIdGetter ID_GETTER = NotificationObjectInfo.idGetter;

    private final static int CONTAINS_IMAGE_ID = NotificationObjectInfo.containsImageProperty.id;
    private final static int DATE_TIME_TEXT_ID = NotificationObjectInfo.dateTimeTextProperty.id;
    private final static int MESSAGE_ID = NotificationObjectInfo.messageProperty.id;
    private final static int URL_ID = NotificationObjectInfo.urlProperty.id;

    public NotificationObjectCursor(Transaction transaction, long internalHandle, BoxStore store) {
        super(transaction, internalHandle, NotificationObjectInfo.instance, store);
    }

    @Override
    public final long getId(NotificationObject entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(NotificationObject entity) {
        String dateTimeText = entity.getDateTimeText();
        // Each nullable string gets property id 0 when it is null, so collect skips that slot. For
        // example, a notification without a url passes 0 and null for the url, and no url value is
        // stored.
        int __id1 = dateTimeText != null ? DATE_TIME_TEXT_ID : 0;
        String message = entity.getMessage();
        int __id2 = message != null ? MESSAGE_ID : 0;
        String url = entity.getUrl();
        int __id3 = url != null ? URL_ID : 0;

        // The boolean is sent as 1 or 0 in an integer slot; the remaining zeros are unused slots.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, dateTimeText, __id2, message, __id3, url, 0, null,
                CONTAINS_IMAGE_ID, entity.isContainsImage() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0f, 0, 0);
        // Writing the returned id back lets a later put of the same object update that row instead
        // of inserting another.
        entity.setId(id);
        return id;
    }

    @Internal
    static final class NotificationObjectCursorFactory implements CursorFactory<NotificationObject> {
        @Override
        public Cursor<NotificationObject> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new NotificationObjectCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
