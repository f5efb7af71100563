/*
 * Describes a join row that links one folder to one user for the requery ORM. The USER_DATA_ID and
 * FOLDER_DATA_ID descriptors expose the inherited UserDataId and FolderDataId fields as foreign
 * keys to UserDataEntity.ID and FolderDataEntity.ID. $TYPE combines both descriptors into the
 * table type FolderData_UserData. Each instance carries an EntityProxy built from that type, and
 * the library moves values and per-column load states in and out through the Property callbacks.
 * The object methods at the end all defer to the proxy.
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

public class FolderDataEntity_UserDataEntity extends AbstractFolderDataEntity_UserDataEntity implements Persistable {
    /**
     * This attribute is one half of a two-column key together with USER_DATA_ID, so one folder can
     * appear in many rows as long as the user differs.
     */
    public static final NumericAttributeDelegate<FolderDataEntity_UserDataEntity, Integer> FOLDER_DATA_ID = new NumericAttributeDelegate<FolderDataEntity_UserDataEntity, Integer>(new AttributeBuilder<FolderDataEntity_UserDataEntity, Integer>("FolderDataId", Integer.class).setProperty(new Property<FolderDataEntity_UserDataEntity, Integer>() {
        @Override
        public final Integer get(FolderDataEntity_UserDataEntity entity) {
            return entity.FolderDataId;
        }
        public final void set(FolderDataEntity_UserDataEntity entity, Integer value) {
            entity.FolderDataId = value;
        }
    }).setPropertyName("FolderDataId").setPropertyState(new Property<FolderDataEntity_UserDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(FolderDataEntity_UserDataEntity entity) {
            // The state slot is separate from the id value, which lets the proxy track whether the
            // column was fetched or modified without inspecting the id itself.
            return entity.$FolderDataId_state;
        }
        public final void set(FolderDataEntity_UserDataEntity entity, PropertyState value) {
            entity.$FolderDataId_state = value;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(FolderDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public final Attribute get() {
            // Resolving FolderDataEntity.ID through a Supplier postpones the read of that static
            // field until the library needs the reference. The CASCADE actions are declared so
            // that removing or re-keying the folder carries through to this row.
            return FolderDataEntity.ID;
        }
    }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());
    public static final NumericAttributeDelegate<FolderDataEntity_UserDataEntity, Integer> USER_DATA_ID = new NumericAttributeDelegate<FolderDataEntity_UserDataEntity, Integer>(new AttributeBuilder<FolderDataEntity_UserDataEntity, Integer>("UserDataId", Integer.class).setProperty(new Property<FolderDataEntity_UserDataEntity, Integer>() {
        @Override
        public final Integer get(FolderDataEntity_UserDataEntity entity) {
            return entity.UserDataId;
        }
        public final void set(FolderDataEntity_UserDataEntity entity, Integer value) {
            entity.UserDataId = value;
        }
    }).setPropertyName("UserDataId").setPropertyState(new Property<FolderDataEntity_UserDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(FolderDataEntity_UserDataEntity entity) {
            return entity.$UserDataId_state;
        }
        public final void set(FolderDataEntity_UserDataEntity entity, PropertyState value) {
            entity.$UserDataId_state = value;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(UserDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public final Attribute get() {
            // The user side mirrors the folder side: deferred lookup of UserDataEntity.ID, with
            // cascading delete and update.
            return UserDataEntity.ID;
        }
    }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());
    /**
     * Declared after both attributes so they are non-null when addAttribute reads them. The
     * attributes are registered user first, folder second, the reverse of their field order. The
     * factory supplies empty instances when the library reads rows, and the provider returns the
     * per-instance proxy.
     */
    public static final Type<FolderDataEntity_UserDataEntity> $TYPE = new TypeBuilder<FolderDataEntity_UserDataEntity>(FolderDataEntity_UserDataEntity.class, "FolderData_UserData").setBaseType(AbstractFolderDataEntity_UserDataEntity.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<FolderDataEntity_UserDataEntity>() {
        @Override
        public final FolderDataEntity_UserDataEntity get() {
            return new FolderDataEntity_UserDataEntity();
        }
    }).setProxyProvider(new Function<FolderDataEntity_UserDataEntity, EntityProxy<FolderDataEntity_UserDataEntity>>() {
        @Override
        public final EntityProxy<FolderDataEntity_UserDataEntity> apply(FolderDataEntity_UserDataEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(FolderDataEntity_UserDataEntity.USER_DATA_ID).addAttribute(FolderDataEntity_UserDataEntity.FOLDER_DATA_ID).build();
    private PropertyState $FolderDataId_state;
    private PropertyState $UserDataId_state;
    /**
     * Every instance gets its own proxy bound to itself and to $TYPE, which is already initialised
     * because statics run before constructors. It is transient, so Java serialisation does not
     * write it.
     */
    private final transient EntityProxy<FolderDataEntity_UserDataEntity> $proxy = new EntityProxy<FolderDataEntity_UserDataEntity>(this, $TYPE);

    @Override
    public boolean equals(Object obj) {
        // Equality is decided by the proxies, not by object identity; hashCode uses the same
        // proxy, so equal rows hash alike.
        return obj instanceof FolderDataEntity_UserDataEntity && ((FolderDataEntity_UserDataEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return this.$proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text form is whatever the proxy produces for this row.
        return this.$proxy.toString();
    }
}
