/*
 * Maps a group row for the requery ORM and is also the GroupData implementation the rest of the
 * cache works with. Each column or relation is a static attribute whose callbacks touch a private
 * value field and a matching PropertyState field. $TYPE registers all nine attributes under the
 * table name GroupData. Public getters and setters go through the per-instance EntityProxy rather
 * than the fields, so the proxy can track state. The members, collections, folders and documents
 * relations each point at a join class and name the attribute on the other entity that maps the
 * same link.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.ListAttributeBuilder;
import io.requery.meta.NumericAttributeDelegate;
import io.requery.meta.StringAttributeDelegate;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

public class GroupDataEntity implements GroupData, Persistable {
    /**
     * The integer key is marked generated and read-only, so the value is expected to come from the
     * database on insert rather than from this class. IntProperty adds getInt and setInt next to
     * the boxed get and set, which lets the library move the primitive without wrapping it.
     */
    public static final NumericAttributeDelegate<GroupDataEntity, Integer> ID = new NumericAttributeDelegate<GroupDataEntity, Integer>(new AttributeBuilder<GroupDataEntity, Integer>("id", Integer.TYPE).setProperty(new IntProperty<GroupDataEntity>() {
        @Override
        public final Integer get(GroupDataEntity entity) {
            return entity.id;
        }
        public final void set(GroupDataEntity entity, Integer value) {
            entity.id = value;
        }
        // This is the unboxed path for the same field that the boxed get above returns.
        @Override
        public final int getInt(GroupDataEntity entity) {
            return entity.id;
        }
        public final void setInt(GroupDataEntity entity, int value) {
            entity.id = value;
        }
    }).setPropertyName("getId").setPropertyState(new Property<GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(GroupDataEntity entity) {
            return entity.$id_state;
        }
        public final void set(GroupDataEntity entity, PropertyState value) {
            entity.$id_state = value;
        }
    }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false).buildNumeric());
    /**
     * Many-to-many through the Group_Members join class. Naming UserDataEntity.MEMBER_GROUPS as
     * the mapped attribute ties this list and that list to the same join rows. Cascade SAVE means
     * saving the group also saves its member links, and read-only keeps the list from being
     * written as a plain column.
     */
    public static final Attribute<GroupDataEntity, List<UserData>> MEMBERS = new ListAttributeBuilder<GroupDataEntity, List<UserData>, UserData>("members", List.class, UserData.class).setProperty(new Property<GroupDataEntity, List<UserData>>() {
        @Override
        public final List<UserData> get(GroupDataEntity entity) {
            return entity.members;
        }
        public final void set(GroupDataEntity entity, List<UserData> value) {
            entity.members = value;
        }
    }).setPropertyName("getMembers").setPropertyState(new Property<GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(GroupDataEntity entity) {
            return entity.$members_state;
        }
        public final void set(GroupDataEntity entity, PropertyState value) {
            entity.$members_state = value;
        }
    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(Group_Members.class).setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public final Attribute get() {
            // Deferred through a Supplier so that UserDataEntity's static field is not read while
            // the classes are being initialised.
            return UserDataEntity.MEMBER_GROUPS;
        }
    }).build();
    /**
     * Admins also use a many-to-many relation, through Group_Admins, but unlike the other
     * relations no mapped attribute is set, so no inverse list on the user side is named here.
     */
    public static final Attribute<GroupDataEntity, List<UserData>> ADMINS = new ListAttributeBuilder<GroupDataEntity, List<UserData>, UserData>("admins", List.class, UserData.class).setProperty(new Property<GroupDataEntity, List<UserData>>() {
        @Override
        public final List<UserData> get(GroupDataEntity entity) {
            return entity.admins;
        }
        public final void set(GroupDataEntity entity, List<UserData> value) {
            entity.admins = value;
        }
    }).setPropertyName("getAdmins").setPropertyState(new Property<GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(GroupDataEntity entity) {
            return entity.$admins_state;
        }
        public final void set(GroupDataEntity entity, PropertyState value) {
            entity.$admins_state = value;
        }
    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(Group_Admins.class).build();
    /**
     * A non-null, unique string separate from the generated integer id. Saving a second group with
     * the same groupId is meant to be rejected by the unique constraint.
     */
    public static final StringAttributeDelegate<GroupDataEntity, String> GROUP_ID = new StringAttributeDelegate<GroupDataEntity, String>(new AttributeBuilder<GroupDataEntity, String>("groupId", String.class).setProperty(new Property<GroupDataEntity, String>() {
        @Override
        public final String get(GroupDataEntity entity) {
            return entity.groupId;
        }
        public final void set(GroupDataEntity entity, String value) {
            entity.groupId = value;
        }
    }).setPropertyName("getGroupId").setPropertyState(new Property<GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(GroupDataEntity entity) {
            return entity.$groupId_state;
        }
        public final void set(GroupDataEntity entity, PropertyState value) {
            entity.$groupId_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).buildString());
    /**
     * Unlike groupId, the name may be null and need not be unique.
     */
    public static final StringAttributeDelegate<GroupDataEntity, String> NAME = new StringAttributeDelegate<GroupDataEntity, String>(new AttributeBuilder<GroupDataEntity, String>("name", String.class).setProperty(new Property<GroupDataEntity, String>() {
        @Override
        public final String get(GroupDataEntity entity) {
            return entity.name;
        }
        public final void set(GroupDataEntity entity, String value) {
            entity.name = value;
        }
    }).setPropertyName("getName").setPropertyState(new Property<GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(GroupDataEntity entity) {
            return entity.$name_state;
        }
        public final void set(GroupDataEntity entity, PropertyState value) {
            entity.$name_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());
    /**
     * Collections link through CollectionDataEntity_GroupDataEntity, and
     * CollectionDataEntity.GROUPS is named as the other side of the same join.
     */
    public static final Attribute<GroupDataEntity, List<CollectionData>> COLLECTIONS = new ListAttributeBuilder<GroupDataEntity, List<CollectionData>, CollectionData>("collections", List.class, CollectionData.class).setProperty(new Property<GroupDataEntity, List<CollectionData>>() {
        @Override
        public final List<CollectionData> get(GroupDataEntity entity) {
            return entity.collections;
        }
        public final void set(GroupDataEntity entity, List<CollectionData> value) {
            entity.collections = value;
        }
    }).setPropertyName("getCollections").setPropertyState(new Property<GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(GroupDataEntity entity) {
            return entity.$collections_state;
        }
        public final void set(GroupDataEntity entity, PropertyState value) {
            entity.$collections_state = value;
        }
    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(CollectionDataEntity_GroupDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public final Attribute get() {
            return CollectionDataEntity.GROUPS;
        }
    }).build();
    /**
     * Folders link through FolderDataEntity_GroupDataEntity, whose GROUP_DATA_ID column references
     * ID above. FolderDataEntity.GROUPS is named as the matching list on the folder side.
     */
    public static final Attribute<GroupDataEntity, List<FolderData>> FOLDERS = new ListAttributeBuilder<GroupDataEntity, List<FolderData>, FolderData>("folders", List.class, FolderData.class).setProperty(new Property<GroupDataEntity, List<FolderData>>() {
        @Override
        public final List<FolderData> get(GroupDataEntity entity) {
            return entity.folders;
        }
        public final void set(GroupDataEntity entity, List<FolderData> value) {
            entity.folders = value;
        }
    }).setPropertyName("getFolders").setPropertyState(new Property<GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(GroupDataEntity entity) {
            return entity.$folders_state;
        }
        public final void set(GroupDataEntity entity, PropertyState value) {
            entity.$folders_state = value;
        }
    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(FolderDataEntity_GroupDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public final Attribute get() {
            return FolderDataEntity.GROUPS;
        }
    }).build();
    /**
     * Documents follow the same pattern: the DocumentDataEntity_GroupDataEntity join class, with
     * DocumentDataEntity.GROUPS as the inverse list.
     */
    public static final Attribute<GroupDataEntity, List<DocumentData>> DOCUMENTS = new ListAttributeBuilder<GroupDataEntity, List<DocumentData>, DocumentData>("documents", List.class, DocumentData.class).setProperty(new Property<GroupDataEntity, List<DocumentData>>() {
        @Override
        public final List<DocumentData> get(GroupDataEntity entity) {
            return entity.documents;
        }
        public final void set(GroupDataEntity entity, List<DocumentData> value) {
            entity.documents = value;
        }
    }).setPropertyName("getDocuments").setPropertyState(new Property<GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(GroupDataEntity entity) {
            return entity.$documents_state;
        }
        public final void set(GroupDataEntity entity, PropertyState value) {
            entity.$documents_state = value;
        }
    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(DocumentDataEntity_GroupDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public final Attribute get() {
            return DocumentDataEntity.GROUPS;
        }
    }).build();
    /**
     * The color is a primitive int column that may not be null. Like ID, it uses IntProperty so it
     * can be read and written without boxing.
     */
    public static final NumericAttributeDelegate<GroupDataEntity, Integer> COLOR = new NumericAttributeDelegate<GroupDataEntity, Integer>(new AttributeBuilder<GroupDataEntity, Integer>("color", Integer.TYPE).setProperty(new IntProperty<GroupDataEntity>() {
        @Override
        public final Integer get(GroupDataEntity entity) {
            return entity.color;
        }
        public final void set(GroupDataEntity entity, Integer value) {
            entity.color = value;
        }
        @Override
        public final int getInt(GroupDataEntity entity) {
            return entity.color;
        }
        public final void setInt(GroupDataEntity entity, int value) {
            entity.color = value;
        }
    }).setPropertyName("getColor").setPropertyState(new Property<GroupDataEntity, PropertyState>() {
        @Override
        public final PropertyState get(GroupDataEntity entity) {
            return entity.$color_state;
        }
        public final void set(GroupDataEntity entity, PropertyState value) {
            entity.$color_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric());
    /**
     * $TYPE must follow every attribute field, because addAttribute would otherwise read null. The
     * order of the addAttribute calls differs from the declaration order, and all nine attributes
     * are included. The base type is the GroupData interface, the factory supplies blank instances
     * for rows the library reads, and the provider hands back each instance's proxy.
     */
    public static final Type<GroupDataEntity> $TYPE = new TypeBuilder<GroupDataEntity>(GroupDataEntity.class, "GroupData").setBaseType(GroupData.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<GroupDataEntity>() {
        @Override
        public final GroupDataEntity get() {
            return new GroupDataEntity();
        }
    }).setProxyProvider(new Function<GroupDataEntity, EntityProxy<GroupDataEntity>>() {
        @Override
        public final EntityProxy<GroupDataEntity> apply(GroupDataEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(GroupDataEntity.MEMBERS).addAttribute(GroupDataEntity.FOLDERS).addAttribute(GroupDataEntity.COLLECTIONS).addAttribute(COLOR).addAttribute(GroupDataEntity.ADMINS).addAttribute(ID).addAttribute(GroupDataEntity.DOCUMENTS).addAttribute(GROUP_ID).addAttribute(NAME).build();
    /**
     * There is one state slot per attribute, used only through the setPropertyState callbacks
     * above.
     */
    private PropertyState $admins_state;
    private PropertyState $collections_state;
    private PropertyState $color_state;
    private PropertyState $documents_state;
    private PropertyState $folders_state;
    private PropertyState $groupId_state;
    private PropertyState $id_state;
    private PropertyState $members_state;
    private PropertyState $name_state;
    /**
     * The value fields are touched only by the attribute callbacks; public accessors reach them
     * through the proxy.
     */
    private List<UserData> admins;
    private List<CollectionData> collections;
    private int color;
    private List<DocumentData> documents;
    private List<FolderData> folders;
    private String groupId;
    private int id;
    private List<UserData> members;
    private String name;
    /**
     * Built once per instance from $TYPE, which is set before any constructor runs. It is
     * transient, so Java serialisation leaves it out.
     */
    private final transient EntityProxy<GroupDataEntity> $proxy = new EntityProxy<GroupDataEntity>(this, $TYPE);

    /**
     * Reading through the proxy rather than the field lets the proxy consult the state slot first
     * before returning the list.
     */
    public List<UserData> getMembers() {
        return this.$proxy.get(MEMBERS);
    }

    public String getGroupId() {
        return this.$proxy.get(GROUP_ID);
    }

    /**
     * Writing through the proxy rather than the field gives it the chance to update the groupId
     * state slot as well as the value.
     */
    public void setGroupId(String groupId) {
        this.$proxy.set(GROUP_ID, groupId);
    }

    public String getName() {
        return this.$proxy.get(NAME);
    }

    public void setName(String name) {
        this.$proxy.set(NAME, name);
    }

    /**
     * The proxy returns a boxed Integer, which is unboxed here. For an instance whose color was
     * never set, the backing field is a primitive with the default 0, so the callback hands back 0
     * rather than null.
     */
    public int getColor() {
        return this.$proxy.get(COLOR).intValue();
    }

    /**
     * The int is boxed before going through the proxy, which stores it via the same COLOR
     * callbacks.
     */
    public void setColor(int color) {
        this.$proxy.set(COLOR, Integer.valueOf(color));
    }

    @Override
    public boolean equals(Object obj) {
        // Two groups are equal when their proxies are equal, so identity of the Java objects does
        // not decide it.
        return obj instanceof GroupDataEntity && ((GroupDataEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Uses the same proxy as equals, so equal groups produce equal hashes.
        return this.$proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text form comes entirely from the proxy.
        return this.$proxy.toString();
    }
}
