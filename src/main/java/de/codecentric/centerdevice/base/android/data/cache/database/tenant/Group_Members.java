/*
 * Maps one row of the Group_Members table for requery, linking a group id to a user id. The two
 * foreign keys together make up the composite key. The delegates read and write the GroupDataId
 * and UserDataId fields inherited from AbstractGroup_Members, each paired with a PropertyState
 * field. $TYPE combines the delegates with a factory and a proxy provider, and each instance's
 * EntityProxy is built from it. Changes to the key of, or deletion of, a referenced group or user
 * cascade to these rows.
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

public class Group_Members extends AbstractGroup_Members implements Persistable {
    /**
     * Group side of the key. It is a non-generated, nullable foreign key to GroupDataEntity.ID
     * with CASCADE on delete and update, so a deleted group drops its member rows.
     */
    public static final NumericAttributeDelegate<Group_Members, Integer> GROUP_DATA_ID =
            new NumericAttributeDelegate<>(new io.requery.meta.AttributeBuilder<Group_Members, Integer>("GroupDataId", Integer.class)
            .setProperty(new Property<Group_Members, Integer>() {
                @Override
                public Integer get(Group_Members entity) {
                    return entity.GroupDataId;
                }

                @Override
                public void set(Group_Members entity, Integer value) {
                    entity.GroupDataId = value;
                }
            })
            .setPropertyName("GroupDataId")
            .setPropertyState(new Property<Group_Members, PropertyState>() {
                @Override
                public PropertyState get(Group_Members entity) {
                    // This state field holds requery's load or modification status for
                    // GroupDataId. The id value itself lives in a separate field.
                    return entity.$GroupDataId_state;
                }

                @Override
                public void set(Group_Members entity, PropertyState value) {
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
                    // The referenced attribute is only fetched when requery calls get(), not while
                    // this class initialises.
                    return GroupDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .buildNumeric());
    /**
     * User side of the key. It mirrors GROUP_DATA_ID but targets UserDataEntity.ID, so deleting a
     * user removes every membership row for that user.
     */
    public static final NumericAttributeDelegate<Group_Members, Integer> USER_DATA_ID =
            new NumericAttributeDelegate<>(new AttributeBuilder<Group_Members, Integer>("UserDataId", Integer.class)
            .setProperty(new Property<Group_Members, Integer>() {
                @Override
                public Integer get(Group_Members entity) {
                    return entity.UserDataId;
                }

                @Override
                public void set(Group_Members entity, Integer value) {
                    entity.UserDataId = value;
                }
            })
            .setPropertyName("UserDataId")
            .setPropertyState(new Property<Group_Members, PropertyState>() {
                @Override
                public PropertyState get(Group_Members entity) {
                    return entity.$UserDataId_state;
                }

                @Override
                public void set(Group_Members entity, PropertyState value) {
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
     * This declaration has to stay below both delegates, because static fields initialise in order
     * and earlier placement would pass null to addAttribute. The type is cacheable and mutable.
     * requery uses the factory to create blank instances and reaches each entity's proxy through
     * the provider.
     */
    public static final Type<Group_Members> $TYPE = new TypeBuilder<>(Group_Members.class,
            "Group_Members").setBaseType(AbstractGroup_Members.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<Group_Members>() {
                public Group_Members get() {
                    return new Group_Members();
                }
            })
            .setProxyProvider(new Function<Group_Members, EntityProxy<Group_Members>>() {
                public EntityProxy<Group_Members> apply(Group_Members entity) {
                    return entity.$proxy;
                }
            })
            .addAttribute(USER_DATA_ID)
            .addAttribute(GROUP_DATA_ID)
            .build();

    /**
     * The proxy is created per instance from the fully initialised $TYPE, and it is transient so
     * serialisation skips it.
     */
    private final transient EntityProxy<Group_Members> $proxy = new EntityProxy<>(this, $TYPE);
    private PropertyState $GroupDataId_state;
    private PropertyState $UserDataId_state;

    @Override
    public boolean equals(Object obj) {
        // This uses the same proxy that hashCode relies on, which keeps equals and hashCode
        // consistent. The instanceof check makes any non-Group_Members argument, including null,
        // compare unequal.
        return obj instanceof Group_Members && ((Group_Members) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text form comes from the proxy and not from the raw fields.
        return $proxy.toString();
    }
}
