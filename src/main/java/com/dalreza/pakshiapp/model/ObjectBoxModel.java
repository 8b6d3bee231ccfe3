/*
 * Builds the ObjectBox schema and a store builder for the three entities. buildModelBytes declares
 * each entity and property with an id and uid, a type and flags, and serialises the result into
 * bytes. createModel passes those bytes to a BoxStoreBuilder and then registers each entity's
 * EntityInfo instance, so the store can map Java objects. The ids declared here must match the
 * ones the EntityInfo classes and cursors use.
 */
package com.dalreza.pakshiapp.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class ObjectBoxModel {

    /**
     * Creates a store builder for the model with all entities registered.
     */
    public static BoxStoreBuilder createModel() {
        // Only the builder is returned and no store is opened here, so the caller still has to
        // build it.
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(buildModelBytes());
        storeBuilder.entity(NotificationObjectInfo.instance);
        storeBuilder.entity(BirdSpotObjectEntityInfo.INSTANCE);
        storeBuilder.entity(UserHistoryObjectInfo.instance);

        return storeBuilder;
    }

    /**
     * Serializes the model: entity and property ids with their uids, property types and flags.
     */
    private static byte[] buildModelBytes() {
        ModelBuilder builder = new ModelBuilder();

        ModelBuilder.EntityBuilder entityBuilder;

        // lastEntityId records the highest entity id in use, 4 (NotificationObject), with its uid.
        // The entities below use ids 4, 1 and 3, so id 2 is not used in this model.
        builder.lastEntityId(4, 3719387278640734080L);
        // No indexes or relations are declared, so their last ids are 0.
        builder.lastIndexId(0, 0L);
        builder.lastRelationId(0, 0L);

        entityBuilder = builder.entity("NotificationObject");
        // lastPropertyId names the highest property id of this entity, here 5 for url, and carries
        // the same uid as the url property below.
        entityBuilder.id(4, 3719387278640734080L).lastPropertyId(5, 8973064117457865954L);
        // Tells the store to create instances with the no-argument constructor and set the fields
        // afterwards; each of the three entity classes has such a public constructor.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6927081623392640894L)
                .flags(PropertyFlags.ID);
        // NOT_NULL appears on the primitive fields, such as this boolean, because a Java primitive
        // cannot hold null. The string properties leave it off.
        entityBuilder.property("containsImage", PropertyType.Bool)
                .id(2, 5610925299174438589L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("dateTimeText", PropertyType.String)
                .id(3, 8662611126418933771L);
        entityBuilder.property("message", PropertyType.String)
                .id(4, 7366532787467339979L);
        entityBuilder.property("url", PropertyType.String)
                .id(5, 8973064117457865954L);
        entityBuilder.entityDone();

        entityBuilder = builder.entity("BirdSpotObject");
        // Property ids jump from 1 to 22 and 23. Ids need only be unique within the entity, and
        // lastPropertyId, 23, names the highest one.
        entityBuilder.id(1, 7176102034847419556L).lastPropertyId(23, 4634178103572479821L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 2285254679294676762L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("birdJsonData", PropertyType.String)
                .id(22, 1535119949453851266L);
        entityBuilder.property("historyDataId", PropertyType.Long)
                .id(23, 4634178103572479821L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = builder.entity("UserHistoryObject");
        entityBuilder.id(3, 2684915388198309532L).lastPropertyId(9, 5379299431605726996L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7475141461540097486L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("date", PropertyType.String)
                .id(2, 8281207304600200672L);
        entityBuilder.property("time", PropertyType.String)
                .id(3, 8846402098793586400L);
        entityBuilder.property("dateTimeText", PropertyType.String)
                .id(4, 9011388959489649650L);
        entityBuilder.property("birdsList", PropertyType.String)
                .id(5, 8342906701980731093L);
        entityBuilder.property("totalBirds", PropertyType.Int)
                .id(6, 747381329374187434L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("latitude", PropertyType.Double)
                .id(7, 1313373357379429729L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("longitude", PropertyType.Double)
                .id(8, 7957577453613122687L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("dataSent", PropertyType.Bool)
                .id(9, 5379299431605726996L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
        // Each entity is closed with entityDone before build serialises the whole model into the
        // byte array that createModel uses.
        return builder.build();
    }

}
