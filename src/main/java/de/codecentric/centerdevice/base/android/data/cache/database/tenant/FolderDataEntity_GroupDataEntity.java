/*
 * Describes a join row that links one folder to one group for the requery ORM. Two static
 * attribute descriptors map the FolderDataId and GroupDataId fields, which are inherited from the
 * abstract base class. They are foreign keys to FolderDataEntity.ID and GroupDataEntity.ID, and
 * $TYPE bundles them into the table type named FolderData_GroupData. Each instance owns an
 * EntityProxy built from $TYPE, and the library reads and writes the two ids and their load states
 * through the Property callbacks. Equality, hashing and text all go to that proxy.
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

public class FolderDataEntity_GroupDataEntity extends AbstractFolderDataEntity_GroupDataEntity implements Persistable {
    /**
     * Both this attribute and GROUP_DATA_ID are marked as keys, so a row is identified by the pair
     * of ids. The callbacks read and write the inherited field directly rather than through the
     * proxy, which is the route the library itself uses to fill values.
     */
    public static final NumericAttributeDelegate<FolderDataEntity_GroupDataEntity, Integer> FOLDER_DATA_ID = new NumericAttributeDelegate<FolderDataEntity_GroupDataEntity, Integer>(new AttributeBuilder<FolderDataEntity_GroupDataEntity, Integer>("FolderDataId", Integer.class).setProperty(new Property<FolderDataEntity_GroupDataEntity, Integer>() {
        @Override
        public final Integer get(FolderDataEntity_GroupDataEntity entity) {
            return entity.FolderDataId;
        }
        public final void set(FolderDataEntity_GroupDataEntity entity, Integer value) {
            entity.FolderDataId = value;
        }
    }).setPropertyName("FolderDataId").setPropertyState(new Property<FolderDataEntity_GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(FolderDataEntity_GroupDataEntity entity) {
            // Each column has its own PropertyState slot next to the value, so the proxy can tell
            // whether this id was loaded or changed independently of what the id holds.
            return entity.$FolderDataId_state;
        }
        public final void set(FolderDataEntity_GroupDataEntity entity, PropertyState value) {
            entity.$FolderDataId_state = value;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(FolderDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public final Attribute get() {
            // Wrapping FolderDataEntity.ID in a Supplier defers reading that static field until
            // the library asks for it, rather than while the classes' static initialisers may
            // still be running. Deletes and updates of the referenced folder are set to cascade to
            // this row.
            return FolderDataEntity.ID;
        }
    }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());
    public static final NumericAttributeDelegate<FolderDataEntity_GroupDataEntity, Integer> GROUP_DATA_ID = new NumericAttributeDelegate<FolderDataEntity_GroupDataEntity, Integer>(new AttributeBuilder<FolderDataEntity_GroupDataEntity, Integer>("GroupDataId", Integer.class).setProperty(new Property<FolderDataEntity_GroupDataEntity, Integer>() {
        @Override
        public final Integer get(FolderDataEntity_GroupDataEntity entity) {
            return entity.GroupDataId;
        }
        public final void set(FolderDataEntity_GroupDataEntity entity, Integer value) {
            entity.GroupDataId = value;
        }
    }).setPropertyName("GroupDataId").setPropertyState(new Property<FolderDataEntity_GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(FolderDataEntity_GroupDataEntity entity) {
            return entity.$GroupDataId_state;
        }
        public final void set(FolderDataEntity_GroupDataEntity entity, PropertyState value) {
            entity.$GroupDataId_state = value;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(GroupDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public final Attribute get() {
            // The group side uses the same deferred lookup and the same cascade rules, so both
            // ends of the link are declared symmetrically.
            return GroupDataEntity.ID;
        }
    }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());
    /**
     * $TYPE has to come after both attribute fields, because addAttribute reads them and a static
     * field declared later would still be null here. The factory lets the library create blank
     * instances when materialising rows, and the proxy provider gives it each instance's proxy.
     */
    public static final Type<FolderDataEntity_GroupDataEntity> $TYPE = new TypeBuilder<FolderDataEntity_GroupDataEntity>(FolderDataEntity_GroupDataEntity.class, "FolderData_GroupData").setBaseType(AbstractFolderDataEntity_GroupDataEntity.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<FolderDataEntity_GroupDataEntity>() {
        @Override
        public final FolderDataEntity_GroupDataEntity get() {
            return new FolderDataEntity_GroupDataEntity();
        }
    }).setProxyProvider(new Function<FolderDataEntity_GroupDataEntity, EntityProxy<FolderDataEntity_GroupDataEntity>>() {
        @Override
        public final EntityProxy<FolderDataEntity_GroupDataEntity> apply(FolderDataEntity_GroupDataEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(FolderDataEntity_GroupDataEntity.FOLDER_DATA_ID).addAttribute(FolderDataEntity_GroupDataEntity.GROUP_DATA_ID).build();
    private PropertyState $FolderDataId_state;
    private PropertyState $GroupDataId_state;
    /**
     * Built per instance from $TYPE, which is already set because static fields are initialised
     * before any constructor runs; being transient, it is skipped by Java serialisation.
     */
    private final transient EntityProxy<FolderDataEntity_GroupDataEntity> $proxy = new EntityProxy<FolderDataEntity_GroupDataEntity>(this, $TYPE);

    @Override
    public boolean equals(Object obj) {
        // Two link rows are equal when their proxies are, so the result depends on what the proxy
        // compares rather than on object identity; hashCode below uses the same proxy, which keeps
        // the two consistent.
        return obj instanceof FolderDataEntity_GroupDataEntity && ((FolderDataEntity_GroupDataEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return this.$proxy.hashCode();
    }

    @Override
    public String toString() {
        return this.$proxy.toString();
    }
}
