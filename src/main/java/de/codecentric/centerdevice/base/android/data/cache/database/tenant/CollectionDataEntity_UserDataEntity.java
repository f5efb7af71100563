/*
 * Maps the join table CollectionData_UserData for requery, linking collections to users by a pair
 * of integer ids. COLLECTION_DATA_ID and USER_DATA_ID together make up the key, and each is a
 * foreign key whose deletes and updates cascade from CollectionDataEntity or UserDataEntity. The
 * $TYPE descriptor registers both attributes together with a factory and a proxy provider. Each
 * instance carries an EntityProxy created from $TYPE, and requery reaches the raw inherited fields
 * and their PropertyState slots through the Property callbacks. equals, hashCode and toString all
 * defer to that proxy.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import io.requery.Persistable;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttributeDelegate;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * The requery implementing class for {@link AbstractCollectionDataEntity_UserDataEntity}.
 */
public class CollectionDataEntity_UserDataEntity extends AbstractCollectionDataEntity_UserDataEntity implements Persistable {

    /**
     * CollectionDataId forms half of the composite key and points at CollectionDataEntity.ID. When
     * a collection row is deleted, the database also drops all of its user links, and a changed
     * collection id is carried into them.
     */
    public static final NumericAttributeDelegate<CollectionDataEntity_UserDataEntity, Integer> COLLECTION_DATA_ID = new NumericAttributeDelegate<>(new AttributeBuilder<CollectionDataEntity_UserDataEntity, Integer>("CollectionDataId", Integer.class)
            .setProperty(new Property<CollectionDataEntity_UserDataEntity, Integer>() {
                @Override
                public Integer get(CollectionDataEntity_UserDataEntity instance) {
                    // These callbacks touch the inherited field without going through the proxy,
                    // which is how requery writes loaded column values into the entity.
                    return instance.CollectionDataId;
                }

                @Override
                public void set(CollectionDataEntity_UserDataEntity instance, Integer value) {
                    instance.CollectionDataId = value;
                }
            })
            .setPropertyName("CollectionDataId")
            .setPropertyState(new Property<CollectionDataEntity_UserDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CollectionDataEntity_UserDataEntity instance) {
                    // This slot holds the proxy's record of whether the column is loaded, modified
                    // or still unfetched.
                    return instance.$CollectionDataId_state;
                }

                @Override
                public void set(CollectionDataEntity_UserDataEntity instance, PropertyState value) {
                    instance.$CollectionDataId_state = value;
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(CollectionDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    // Resolving the target through a Supplier delays the read of
                    // CollectionDataEntity.ID until requery needs it, which avoids depending on
                    // the order in which the entity classes are initialised.
                    return CollectionDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .buildNumeric());

    /**
     * UserDataId completes the key and references UserDataEntity.ID, cascading in the same way.
     * Deleting a user therefore removes every row linking that user to a collection.
     */
    public static final NumericAttributeDelegate<CollectionDataEntity_UserDataEntity, Integer> USER_DATA_ID = new NumericAttributeDelegate<>(new AttributeBuilder<CollectionDataEntity_UserDataEntity, Integer>("UserDataId", Integer.class)
            .setProperty(new Property<CollectionDataEntity_UserDataEntity, Integer>() {
                @Override
                public Integer get(CollectionDataEntity_UserDataEntity instance) {
                    // Like the collection id, this value is read and written directly on the
                    // inherited field.
                    return instance.UserDataId;
                }

                @Override
                public void set(CollectionDataEntity_UserDataEntity instance, Integer value) {
                    instance.UserDataId = value;
                }
            })
            .setPropertyName("UserDataId")
            .setPropertyState(new Property<CollectionDataEntity_UserDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CollectionDataEntity_UserDataEntity instance) {
                    return instance.$UserDataId_state;
                }

                @Override
                public void set(CollectionDataEntity_UserDataEntity instance, PropertyState value) {
                    instance.$UserDataId_state = value;
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(UserDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    // This supplier is resolved lazily, as with the collection reference.
                    return UserDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .buildNumeric());

    /**
     * This field is declared below the two attribute fields because static initialisers run top to
     * bottom. Placed earlier, it would register null attributes.
     */
    public static final Type<CollectionDataEntity_UserDataEntity> $TYPE =
            new TypeBuilder<>(CollectionDataEntity_UserDataEntity.class, "CollectionData_UserData")
                    .setBaseType(AbstractCollectionDataEntity_UserDataEntity.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<CollectionDataEntity_UserDataEntity>() {
                        @Override
                        public CollectionDataEntity_UserDataEntity get() {
                            // requery uses this factory for each row it turns into an entity.
                            return new CollectionDataEntity_UserDataEntity();
                        }
                    })
                    .setProxyProvider(new Function<CollectionDataEntity_UserDataEntity, EntityProxy<CollectionDataEntity_UserDataEntity>>() {
                        @Override
                        public EntityProxy<CollectionDataEntity_UserDataEntity> apply(CollectionDataEntity_UserDataEntity instance) {
                            // Returns the single proxy held by the instance, so requery and the
                            // instance share one copy of the tracked state.
                            return instance.$proxy;
                        }
                    })

                    .addAttribute(USER_DATA_ID)
                    .addAttribute(COLLECTION_DATA_ID)
                    .build();

    /**
     * This proxy can rely on $TYPE because class initialisation finishes before the first instance
     * is constructed. Being transient, it is excluded from Java serialization.
     */
    private final transient EntityProxy<CollectionDataEntity_UserDataEntity> $proxy =
            new EntityProxy<>(this, $TYPE);

    private PropertyState $CollectionDataId_state;

    private PropertyState $UserDataId_state;

    @Override
    public boolean equals(Object obj) {
        // Two link entities are equal only when the other object is of this class, so null is
        // rejected, and both proxies agree.
        return obj instanceof CollectionDataEntity_UserDataEntity &&
                ((CollectionDataEntity_UserDataEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Using the same proxy for the hash keeps hashCode aligned with equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The string is produced by the proxy.
        return $proxy.toString();
    }
}
