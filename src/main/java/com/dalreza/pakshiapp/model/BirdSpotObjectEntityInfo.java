/*
 * Describes BirdSpotObject to ObjectBox: its entity name and id, its three properties, how to read
 * an id and how to create cursors. ObjectBoxModel registers INSTANCE with the store builder, and
 * BirdSpotObjectCursor reads ID_GETTER and the property ids from here.
 */
package com.dalreza.pakshiapp.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BirdSpotObjectEntityInfo implements EntityInfo<BirdSpotObject> {

    public static final String ENTITY_NAME = "BirdSpotObject";

    /**
     * ENTITY_ID 1 and the property ids 1, 22 and 23 below match the ids ObjectBoxModel declares
     * for BirdSpotObject; the two must agree or the schema and this info describe different
     * layouts.
     */
    public static final int ENTITY_ID = 1;

    public static final String DB_NAME = "BirdSpotObject";

    public static final Class<BirdSpotObject> ENTITY_CLASS = BirdSpotObject.class;

    public static final CursorFactory<BirdSpotObject> CURSOR_FACTORY = new BirdSpotObjectCursor.BirdSpotObjectCursorFactory();

    @Internal
    static final BirdSpotObjectIdGetter ID_GETTER = new BirdSpotObjectIdGetter();

    /**
     * Static fields initialise from top to bottom, so INSTANCE must exist before the Property
     * fields below pass it to their constructors. Moving it lower would hand them null.
     */
    public static final BirdSpotObjectEntityInfo INSTANCE = new BirdSpotObjectEntityInfo();

    /**
     * The arguments are the entity info, ordinal 0, model property id 1, the Java type, the name,
     * true to mark the id property, and the database name.
     */
    public static final Property<BirdSpotObject> ID_PROPERTY =
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<BirdSpotObject> BIRD_JSON_DATA_PROPERTY =
            new Property<>(INSTANCE, 1, 22, String.class, "birdJsonData");

    public static final Property<BirdSpotObject> HISTORY_DATA_ID_PROPERTY =
            new Property<>(INSTANCE, 2, 23, long.class, "historyDataId");

    /**
     * The array order follows the ordinals 0, 1 and 2 given to the properties above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BirdSpotObject>[] ALL_PROPERTIES = new Property[]{
            ID_PROPERTY,
            BIRD_JSON_DATA_PROPERTY,
            HISTORY_DATA_ID_PROPERTY,
    };

    public static final Property<BirdSpotObject> DEFAULT_ID_PROPERTY = ID_PROPERTY;

    @Override
    public String getEntityName() {
        return ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Class<BirdSpotObject> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return DB_NAME;
    }

    @Override
    public Property<BirdSpotObject>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Property<BirdSpotObject> getIdProperty() {
        return DEFAULT_ID_PROPERTY;
    }

    @Override
    public IdGetter<BirdSpotObject> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<BirdSpotObject> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Internal
    static final class BirdSpotObjectIdGetter implements IdGetter<BirdSpotObject> {
        @Override
        public long getId(BirdSpotObject object) {
            return object.id;
        }
    }
}
