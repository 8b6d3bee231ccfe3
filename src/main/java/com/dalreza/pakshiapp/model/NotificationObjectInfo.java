/*
 * Describes the NotificationObject entity to ObjectBox: its name, numeric id 4, class, the ordered
 * list of stored properties, which property is the key, and the factories ObjectBox uses for
 * cursors and ids. Every getter returns one of the static constants, so all callers share the same
 * objects and instances hold no state of their own. The static fields depend on each other through
 * class initialisation order, which runs top to bottom.
 */
package com.dalreza.pakshiapp.model;

public final class NotificationObjectInfo implements io.objectbox.EntityInfo<NotificationObject> {
    public static final String entityName = "NotificationObject";
    public static final int entityId = 4;
    public static final String dbName = "NotificationObject";
    public static final Class<NotificationObject> entityClass = NotificationObject.class;
    /**
     * Supplies the NotificationObjectCursor instances ObjectBox uses to read and write
     * NotificationObject rows.
     */
    public static final io.objectbox.internal.CursorFactory<NotificationObject> cursorFactory = new NotificationObjectCursor.NotificationObjectCursorFactory();
    @io.objectbox.annotation.apihint.Internal
    static final NotificationObjectInfo.NotificationObjectIdGetter idGetter = new NotificationObjectInfo.NotificationObjectIdGetter();
    /**
     * Must stay above the Property fields, because each of them passes instance to its
     * constructor; declared later, they would receive null.
     */
    public static final NotificationObjectInfo instance = new NotificationObjectInfo();
    /**
     * The integers are the property's position in allProperties (0) and its property id (1); true
     * marks it as the key, and the last argument is its stored name.
     */
    public static final io.objectbox.Property<NotificationObject> idProperty = new io.objectbox.Property<>(NotificationObjectInfo.instance, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<NotificationObject> containsImageProperty = new io.objectbox.Property<>(NotificationObjectInfo.instance, 1, 2, boolean.class, "containsImage");
    public static final io.objectbox.Property<NotificationObject> dateTimeTextProperty = new io.objectbox.Property<>(NotificationObjectInfo.instance, 2, 3, String.class, "dateTimeText");
    public static final io.objectbox.Property<NotificationObject> messageProperty = new io.objectbox.Property<>(NotificationObjectInfo.instance, 3, 4, String.class, "message");
    public static final io.objectbox.Property<NotificationObject> urlProperty = new io.objectbox.Property<>(NotificationObjectInfo.instance, 4, 5, String.class, "url");

    /**
     * Array positions match the ordinals passed above (0 to 4); a new property needs the next
     * ordinal and must be appended here.
     */
    public static final io.objectbox.Property<NotificationObject>[] allProperties = new io.objectbox.Property[]{idProperty, containsImageProperty, dateTimeTextProperty, messageProperty, urlProperty};
    /**
     * The same object as idProperty, returned by getIdProperty.
     */
    public static final io.objectbox.Property<NotificationObject> primaryProperty = idProperty;

    @Override
    public String getEntityName() {
        return entityName;
    }

    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public Class<NotificationObject> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return dbName;
    }

    @Override
    public io.objectbox.Property<NotificationObject>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public io.objectbox.Property<NotificationObject> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public io.objectbox.internal.IdGetter<NotificationObject> getIdGetter() {
        return idGetter;
    }

    @Override
    public io.objectbox.internal.CursorFactory<NotificationObject> getCursorFactory() {
        return cursorFactory;
    }

    @io.objectbox.annotation.apihint.Internal
    static final class NotificationObjectIdGetter implements io.objectbox.internal.IdGetter<NotificationObject> {
        NotificationObjectIdGetter() {
        }

        @Override
        public long getId(NotificationObject object) {
            return object.getId();
        }
    }
}
