/*
 * Maps one row of the Group_Admins table for requery, pairing a group id with a user id. Both ids
 * are foreign keys and together form the composite key. The two attribute delegates give requery
 * get and set access to the id fields inherited from AbstractGroup_Admins and to their state
 * fields. $TYPE bundles the delegates with a factory and a proxy provider, and every instance
 * holds an EntityProxy built from $TYPE. Deleting or re-keying the referenced group or user
 * cascades to these rows.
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

public class Group_Admins extends AbstractGroup_Admins implements Persistable {
    /**
     * Group half of the composite key. It is marked as both key and foreign key, is not generated,
     * and may be null. It references GroupDataEntity.ID with CASCADE on delete and update, so
     * removing a group also removes its admin rows.
     */
    public static final NumericAttributeDelegate<Group_Admins, Integer> GROUP_DATA_ID =
            new NumericAttributeDelegate<>(new io.requery.meta.AttributeBuilder<Group_Admins, Integer>("GroupDataId", Integer.class)
            .setProperty(new Property<Group_Admins, Integer>() {
                @Override
                public Integer get(Group_Admins entity) {
                    return entity.GroupDataId;
                }

                @Override
                public void set(Group_Admins entity, Integer value) {
                    entity.GroupDataId = value;
                }
            })
            .setPropertyName("GroupDataId")
            .setPropertyState(new Property<Group_Admins, PropertyState>() {
                @Override
                public PropertyState get(Group_Admins entity) {
                    // The state is kept apart from the id value, so requery can track whether the
                    // id was loaded or changed whatever the id holds.
                    return entity.$GroupDataId_state;
                }

                @Override
                public void set(Group_Admins entity, PropertyState value) {
                    entity.$GroupDataId_state = value;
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
            .setReferencedAttribute(new io.requery.util.function.Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    // This runs only when requery calls get(), so GroupDataEntity.ID is not read
                    // while this class's static fields are being set up.
                    return GroupDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .buildNumeric());
    /**
     * User half of the composite key, built like GROUP_DATA_ID but pointing at UserDataEntity.ID.
     * Deleting a user cascades to every admin row that names that user.
     */
    public static final NumericAttributeDelegate<Group_Admins, Integer> USER_DATA_ID =
            new NumericAttributeDelegate<>(new AttributeBuilder<Group_Admins, Integer>("UserDataId", Integer.class)
            .setProperty(new Property<Group_Admins, Integer>() {
                @Override
                public Integer get(Group_Admins entity) {
                    return entity.UserDataId;
                }

                @Override
                public void set(Group_Admins entity, Integer value) {
                    entity.UserDataId = value;
                }
            })
            .setPropertyName("UserDataId")
            .setPropertyState(new Property<Group_Admins, PropertyState>() {
                @Override
                public PropertyState get(Group_Admins entity) {
                    return entity.$UserDataId_state;
                }

                @Override
                public void set(Group_Admins entity, PropertyState value) {
                    entity.$UserDataId_state = value;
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
            .setReferencedAttribute(new io.requery.util.function.Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return UserDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .buildNumeric());

    /**
     * $TYPE must be declared after both delegates because static initialisers run from top to
     * bottom. If it moved above them, it would register null attributes. The factory supplies
     * empty instances for requery to fill, and the proxy provider returns each entity's own
     * $proxy.
     */
    public static final Type<Group_Admins> $TYPE = new TypeBuilder<>(Group_Admins.class,
            "Group_Admins").setBaseType(AbstractGroup_Admins.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<Group_Admins>() {
                public Group_Admins get() {
                    return new Group_Admins();
                }
            })
            .setProxyProvider(new Function<Group_Admins, EntityProxy<Group_Admins>>() {
                public EntityProxy<Group_Admins> apply(Group_Admins entity) {
                    return entity.$proxy;
                }
            })
            .addAttribute(USER_DATA_ID)
            .addAttribute(GROUP_DATA_ID)
            .build();

    /**
     * Each instance gets its own proxy built from $TYPE, which is already set because static
     * fields are initialised before any constructor runs. The field is transient, so the proxy is
     * left out of Java serialisation.
     */
    private final transient EntityProxy<Group_Admins> $proxy = new EntityProxy<>(this, $TYPE);
    private PropertyState $GroupDataId_state;
    private PropertyState $UserDataId_state;

    @Override
    public boolean equals(Object obj) {
        // Equality goes through the proxy, matching hashCode. An object of another class is never
        // equal, even when its ids match.
        return obj instanceof Group_Admins && ((Group_Admins) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
