/*
 * Tells ObjectBox how UserHistoryObject is stored: entity name and id 3, nine properties from id
 * through dataSent, which one is the key, and where to get cursors and ids. The getters hand back
 * the static constants, so every caller sees the same shared objects. Class initialisation runs
 * top to bottom, and the Property fields read instance, which is why instance is declared ahead of
 * them.
 */
package com.dalreza.pakshiapp.model;

public final class UserHistoryObjectInfo implements io.objectbox.EntityInfo<UserHistoryObject> {
    public static final String entityName = "UserHistoryObject";
    public static final int entityId = 3;
    public static final String dbName = "UserHistoryObject";
    public static final Class<UserHistoryObject> entityClass = UserHistoryObject.class;
    /**
     * Creates the UserHistoryObjectCursor instances ObjectBox uses to read and write these
     * entities.
     */
    public static final io.objectbox.internal.CursorFactory<UserHistoryObject> cursorFactory = new UserHistoryObjectCursor.UserHistoryObjectCursorFactory();
    @io.objectbox.annotation.apihint.Internal
    static final UserHistoryObjectInfo.UserHistoryObjectIdGetter idGetter = new UserHistoryObjectInfo.UserHistoryObjectIdGetter();
    public static final UserHistoryObjectInfo instance = new UserHistoryObjectInfo();
    /**
     * Position 0 and property id 1; true makes this long the entity's key, and "id" is its stored
     * name.
     */
    public static final io.objectbox.Property<UserHistoryObject> idProperty = new io.objectbox.Property<>(UserHistoryObjectInfo.instance, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<UserHistoryObject> dateProperty = new io.objectbox.Property<>(UserHistoryObjectInfo.instance, 1, 2, String.class, "date");
    public static final io.objectbox.Property<UserHistoryObject> timeProperty = new io.objectbox.Property<>(UserHistoryObjectInfo.instance, 2, 3, String.class, "time");
    public static final io.objectbox.Property<UserHistoryObject> dateTimeTextProperty = new io.objectbox.Property<>(UserHistoryObjectInfo.instance, 3, 4, String.class, "dateTimeText");
    /**
     * Held in a single string column, so any list structure inside it is up to whoever builds the
     * string; this descriptor does not split it.
     */
    public static final io.objectbox.Property<UserHistoryObject> birdsListProperty = new io.objectbox.Property<>(UserHistoryObjectInfo.instance, 4, 5, String.class, "birdsList");
    public static final io.objectbox.Property<UserHistoryObject> totalBirdsProperty = new io.objectbox.Property<>(UserHistoryObjectInfo.instance, 5, 6, int.class, "totalBirds");
    /**
     * latitude and longitude are doubles here, unlike the string coordinates in PinInfo; no range
     * is enforced at this level.
     */
    public static final io.objectbox.Property<UserHistoryObject> latitudeProperty = new io.objectbox.Property<>(UserHistoryObjectInfo.instance, 6, 7, double.class, "latitude");
    public static final io.objectbox.Property<UserHistoryObject> longitudeProperty = new io.objectbox.Property<>(UserHistoryObjectInfo.instance, 7, 8, double.class, "longitude");
    public static final io.objectbox.Property<UserHistoryObject> dataSentProperty = new io.objectbox.Property<>(UserHistoryObjectInfo.instance, 8, 9, boolean.class, "dataSent");

    /**
     * Nine entries whose array positions equal the ordinals passed above (0 to 8); a new property
     * takes the next ordinal and must be appended here.
     */
    public static final io.objectbox.Property<UserHistoryObject>[] allProperties = new io.objectbox.Property[]{idProperty, dateProperty, timeProperty, dateTimeTextProperty, birdsListProperty, totalBirdsProperty, latitudeProperty, longitudeProperty, dataSentProperty};
    /**
     * The same object as idProperty, returned by getIdProperty.
     */
    public static final io.objectbox.Property<UserHistoryObject> primaryProperty = idProperty;

    @Override
    public String getEntityName() {
        return entityName;
    }

    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public Class<UserHistoryObject> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return dbName;
    }

    @Override
    public io.objectbox.Property<UserHistoryObject>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public io.objectbox.Property<UserHistoryObject> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public io.objectbox.internal.IdGetter<UserHistoryObject> getIdGetter() {
        return idGetter;
    }

    @Override
    public io.objectbox.internal.CursorFactory<UserHistoryObject> getCursorFactory() {
        return cursorFactory;
    }

    @io.objectbox.annotation.apihint.Internal
    static final class UserHistoryObjectIdGetter implements io.objectbox.internal.IdGetter<UserHistoryObject> {
        UserHistoryObjectIdGetter() {
        }

        @Override
        public long getId(UserHistoryObject object) {
            // Reads the key directly from the entity so ObjectBox can obtain it when storing or
            // removing the object.
            return object.getId();
        }
    }
}
