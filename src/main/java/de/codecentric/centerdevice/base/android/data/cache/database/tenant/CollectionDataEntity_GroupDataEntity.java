/*
 * Maps the join table CollectionData_GroupData for requery, with one row per link between a
 * collection and a group. Its two integer attributes, COLLECTION_DATA_ID and GROUP_DATA_ID, form a
 * composite key, and each is a foreign key that cascades deletes and updates from its referenced
 * table. The $TYPE descriptor gathers both attributes, the factory and the proxy provider, and
 * every instance owns an EntityProxy built from that descriptor. requery reads and writes the raw
 * fields and their PropertyState slots through the Property callbacks. Equality, hashing and
 * string output are all delegated to that proxy.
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
 * The requery implementing class for
 * {@link AbstractCollectionDataEntity_GroupDataEntity}.
 */
public class CollectionDataEntity_GroupDataEntity extends AbstractCollectionDataEntity_GroupDataEntity implements Persistable {

    /**
     * Column CollectionDataId is one half of the composite key and a foreign key to
     * CollectionDataEntity.ID. CASCADE on delete and update means that removing or renumbering a
     * collection row removes or rewrites every link row that points at it.
     */
    public static final NumericAttributeDelegate<CollectionDataEntity_GroupDataEntity, Integer> COLLECTION_DATA_ID = new NumericAttributeDelegate<>(new AttributeBuilder<CollectionDataEntity_GroupDataEntity, Integer>("CollectionDataId", Integer.class)
            .setProperty(new Property<CollectionDataEntity_GroupDataEntity, Integer>() {
                @Override
                public Integer get(CollectionDataEntity_GroupDataEntity instance) {
                    // The callbacks read and write the inherited field directly, bypassing the
                    // proxy, so requery can fill in loaded values without marking them modified.
                    return instance.CollectionDataId;
                }

                @Override
                public void set(CollectionDataEntity_GroupDataEntity instance, Integer value) {
                    instance.CollectionDataId = value;
                }
            })
            .setPropertyName("CollectionDataId")
            .setPropertyState(new Property<CollectionDataEntity_GroupDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CollectionDataEntity_GroupDataEntity instance) {
                    // The per-attribute PropertyState slot is where the proxy records whether this
                    // column has been loaded or modified.
                    return instance.$CollectionDataId_state;
                }

                @Override
                public void set(CollectionDataEntity_GroupDataEntity instance, PropertyState value) {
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
                    // Because of the Supplier, CollectionDataEntity.ID is looked up only when get
                    // runs, not while this class is still being initialised.
                    return CollectionDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .buildNumeric());

    /**
     * The second key column, GroupDataId, references GroupDataEntity.ID with the same cascading
     * rules. A link row is therefore identified by the pair of ids, for example collection 5 with
     * group 9.
     */
    public static final NumericAttributeDelegate<CollectionDataEntity_GroupDataEntity, Integer> GROUP_DATA_ID = new NumericAttributeDelegate<>(new AttributeBuilder<CollectionDataEntity_GroupDataEntity, Integer>("GroupDataId", Integer.class)
            .setProperty(new Property<CollectionDataEntity_GroupDataEntity, Integer>() {
                @Override
                public Integer get(CollectionDataEntity_GroupDataEntity instance) {
                    return instance.GroupDataId;
                }

                @Override
                public void set(CollectionDataEntity_GroupDataEntity instance, Integer value) {
                    instance.GroupDataId = value;
                }
            })
            .setPropertyName("GroupDataId")
            .setPropertyState(new Property<CollectionDataEntity_GroupDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CollectionDataEntity_GroupDataEntity instance) {
                    return instance.$GroupDataId_state;
                }

                @Override
                public void set(CollectionDataEntity_GroupDataEntity instance, PropertyState value) {
                    instance.$GroupDataId_state = value;
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(GroupDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return GroupDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .buildNumeric());

    /**
     * This field must come after both attribute fields, because Java runs static initialisers in
     * textual order. If it moved above them, addAttribute would receive null.
     */
    public static final Type<CollectionDataEntity_GroupDataEntity> $TYPE =
            new TypeBuilder<>(CollectionDataEntity_GroupDataEntity.class, "CollectionData_GroupData")
                    .setBaseType(AbstractCollectionDataEntity_GroupDataEntity.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<CollectionDataEntity_GroupDataEntity>() {
                        @Override
                        public CollectionDataEntity_GroupDataEntity get() {
                            // requery calls this factory to create an empty instance when it
                            // materialises a row read from the database.
                            return new CollectionDataEntity_GroupDataEntity();
                        }
                    })
                    .setProxyProvider(new Function<CollectionDataEntity_GroupDataEntity, EntityProxy<CollectionDataEntity_GroupDataEntity>>() {
                        @Override
                        public EntityProxy<CollectionDataEntity_GroupDataEntity> apply(CollectionDataEntity_GroupDataEntity instance) {
                            // Hands requery the proxy that each instance already owns, so no
                            // second proxy is created per entity.
                            return instance.$proxy;
                        }
                    })

                    .addAttribute(GROUP_DATA_ID)
                    .addAttribute(COLLECTION_DATA_ID)
                    .build();

    /**
     * Each instance builds this proxy from the static $TYPE, which is always initialised before
     * any instance can exist. It is transient, so it is not written out with Java serialization.
     */
    private final transient EntityProxy<CollectionDataEntity_GroupDataEntity> $proxy =
            new EntityProxy<>(this, $TYPE);

    private PropertyState $CollectionDataId_state;

    private PropertyState $GroupDataId_state;

    @Override
    public boolean equals(Object obj) {
        // The instanceof test makes null and foreign types unequal. Otherwise two link entities
        // are equal exactly when their proxies compare equal.
        return obj instanceof CollectionDataEntity_GroupDataEntity &&
                ((CollectionDataEntity_GroupDataEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Hashing the same proxy that equals compares keeps the two methods consistent.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text representation comes entirely from the proxy.
        return $proxy.toString();
    }
}
