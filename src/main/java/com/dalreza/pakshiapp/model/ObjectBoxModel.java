package com.dalreza.pakshiapp.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class ObjectBoxModel {

    /**
     * Creates a store builder for the model with all entities registered.
     */
    public static BoxStoreBuilder createModel() {
        // The three infos registered here must be the same entities that buildModelBytes
        // serializes.
        BoxStoreBuilder modelBuilder = new BoxStoreBuilder(buildModelBytes());
        modelBuilder.entity(NotificationObjectInfo.instance);
        modelBuilder.entity(BirdSpotObjectEntityInfo.INSTANCE);
        modelBuilder.entity(UserHistoryObjectInfo.instance);

        return modelBuilder;
    }

    /**
     * Serializes the model: entity and property ids with their uids, property type codes and flags.
     */
    private static byte[] buildModelBytes() {
        ModelBuilder builder = new ModelBuilder();

        ModelBuilder.EntityBuilder entityBuilder;

        // Kept equal to the highest entity id, 4, with NotificationObject's uid. Entity ids need
        // not be contiguous, and no entity 2 exists.
        builder.lastEntityId(4, 3719387278640734080L);
        // No indexes or relations are declared, so both last ids are 0.
        builder.lastIndexId(0, 0L);
        builder.lastRelationId(0, 0L);

        entityBuilder = builder.entity("NotificationObject");
        // lastPropertyId repeats the entity's highest property id and its uid, here url's 5. Each
        // uid has to stay fixed so the store matches this entity and its properties to the data
        // already saved.
        entityBuilder.id(4, 3719387278640734080L).lastPropertyId(5, 8973064117457865954L);
        entityBuilder.flags(1);
        // Type codes follow the Java field types: long 6, boolean 1, String 9, int 5, double 8.
        // Primitive properties carry flag 4 and strings carry none, while the id carries 1 (ID).
        entityBuilder.property("id", 6)
                .id(1, 6927081623392640894L)
                .flags(1);
        entityBuilder.property("containsImage", 1)
                .id(2, 5610925299174438589L)
                .flags(4);
        entityBuilder.property("dateTimeText", 9)
                .id(3, 8662611126418933771L);
        entityBuilder.property("message", 9)
                .id(4, 7366532787467339979L);
        entityBuilder.property("url", 9)
                .id(5, 8973064117457865954L);
        entityBuilder.entityDone();

        entityBuilder = builder.entity("BirdSpotObject");
        // Property ids jump to 22 and 23, and BirdSpotObjectEntityInfo uses the same ids. Changing
        // either side alone breaks the mapping.
        entityBuilder.id(1, 7176102034847419556L).lastPropertyId(23, 4634178103572479821L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 2285254679294676762L)
                .flags(1);
        entityBuilder.property("birdJsonData", 9)
                .id(22, 1535119949453851266L);
        entityBuilder.property("historyDataId", 6)
                .id(23, 4634178103572479821L)
                .flags(4);
        entityBuilder.entityDone();

        entityBuilder = builder.entity("UserHistoryObject");
        // The highest property id is 9, dataSent, so its uid appears here as well.
        entityBuilder.id(3, 2684915388198309532L).lastPropertyId(9, 5379299431605726996L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 7475141461540097486L)
                .flags(1);
        entityBuilder.property("date", 9)
                .id(2, 8281207304600200672L);
        entityBuilder.property("time", 9)
                .id(3, 8846402098793586400L);
        entityBuilder.property("dateTimeText", 9)
                .id(4, 9011388959489649650L);
        entityBuilder.property("birdsList", 9)
                .id(5, 8342906701980731093L);
        entityBuilder.property("totalBirds", 5)
                .id(6, 747381329374187434L)
                .flags(4);
        entityBuilder.property("latitude", 8)
                .id(7, 1313373357379429729L)
                .flags(4);
        entityBuilder.property("longitude", 8)
                .id(8, 7957577453613122687L)
                .flags(4);
        entityBuilder.property("dataSent", 1)
                .id(9, 5379299431605726996L)
                .flags(4);
        entityBuilder.entityDone();
        return builder.build();
    }

}
