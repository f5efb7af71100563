/*
 * Maps a collection record for the requery object mapper. Each static attribute describes one
 * column or relation and carries accessor objects that read and write a private field directly.
 * $TYPE gathers these attributes into the entity type that requery uses to create and track
 * instances. The public getters and setters never touch the fields themselves: they go through the
 * per-instance $proxy, which calls the attribute's accessors and updates its PropertyState field,
 * so loading and change tracking stay with requery. Java initializes static fields in textual
 * order, so every attribute that $TYPE adds must be declared above it.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.AttributeDelegate;
import io.requery.meta.Cardinality;
import io.requery.meta.ListAttributeBuilder;
import io.requery.meta.NumericAttributeDelegate;
import io.requery.meta.QueryExpression;
import io.requery.meta.StringAttributeDelegate;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

/**
 * Entity class behind the CollectionData interface. Requery reaches its state only through the
 * static attributes below and the $proxy field, never through reflection on the field names.
 */
public class CollectionDataEntity implements CollectionData, Persistable {

    /**
     * Primary key column "id", marked key, generated and read-only, so the database is expected to
     * assign the value. There is no public setter; the value reaches the field only through the
     * accessors below.
     */
    public static final NumericAttributeDelegate<CollectionDataEntity, Integer> ID =
            new NumericAttributeDelegate<>(new AttributeBuilder<CollectionDataEntity, Integer>("id", int.class)
                    .setProperty(new IntProperty<CollectionDataEntity>() {
                        // The boxed get/set pair serves generic callers, and the getInt/setInt
                        // pair lets requery move the value without allocating an Integer. Both
                        // pairs write the same primitive field, so passing null to set fails when
                        // it is unboxed.
                        @Override
                        public final Integer get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.id;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, Integer integer) {
                            collectionDataEntity.id = integer;
                        }

                        @Override
                        public final int getInt(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.id;
                        }

                        @Override
                        public final void setInt(CollectionDataEntity collectionDataEntity, int i) {
                            collectionDataEntity.id = i;
                        }
                    }).setPropertyName("getId")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        // This state accessor lets the proxy read and replace $id_state, which
                        // records whether id has been loaded or changed. Every other attribute
                        // below pairs its value accessor with such a state accessor over its own
                        // $..._state field.
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$id_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$id_state = propertyState;
                        }
                    }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false)
                    .setNullable(false).setUnique(false).buildNumeric());

    /**
     * Many-to-many link to users, stored through the join entity
     * CollectionDataEntity_UserDataEntity. The inverse side is UserDataEntity.SHARED_COLLECTIONS.
     * The attribute is read-only and the class has no setter for it. CascadeAction.SAVE means that
     * saving a collection also saves the users held in the list.
     */
    public static final Attribute<CollectionDataEntity, List<UserData>> USERS =
            new ListAttributeBuilder<CollectionDataEntity, List<UserData>, UserData>("users", List.class, UserData.class)
                    .setProperty(new Property<CollectionDataEntity, List<UserData>>() {
                        // Returns the field itself, not a copy, so the proxy and its callers share
                        // one list instance.
                        @Override
                        public final List<UserData> get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.users;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, List<UserData> userDatas) {
                            collectionDataEntity.users = userDatas;
                        }
                    }).setPropertyName("getUsers")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$users_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$users_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true)
                    .setUnique(false).setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.MANY_TO_MANY)
                    .setReferencedClass(CollectionDataEntity_UserDataEntity.class)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        // The supplier defers the lookup of UserDataEntity.SHARED_COLLECTIONS
                        // until requery calls get. Because of this, that class's static attributes
                        // do not have to be initialized while this attribute is being built.
                        @Override
                        public final Attribute get() {
                            return UserDataEntity.SHARED_COLLECTIONS;
                        }
                    }).build();

    /**
     * Many-to-many link to groups through the join entity CollectionDataEntity_GroupDataEntity,
     * mirrored by GroupDataEntity.COLLECTIONS. Like USERS, it is read-only, nullable, and saved
     * together with the collection.
     */
    public static final Attribute<CollectionDataEntity, List<GroupData>> GROUPS =
            new ListAttributeBuilder<CollectionDataEntity, List<GroupData>, GroupData>("groups", List.class, GroupData.class)
                    .setProperty(new Property<CollectionDataEntity, List<GroupData>>() {
                        @Override
                        public final List<GroupData> get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.groups;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, List<GroupData> groupDatas) {
                            collectionDataEntity.groups = groupDatas;
                        }
                    }).setPropertyName("getGroups")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$groups_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$groups_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true)
                    .setUnique(false).setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.MANY_TO_MANY)
                    .setReferencedClass(CollectionDataEntity_GroupDataEntity.class)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        // Deferred reference to the inverse attribute, resolved only when requery
                        // asks for it.
                        @Override
                        public final Attribute get() {
                            return GroupDataEntity.COLLECTIONS;
                        }
                    }).build();

    /**
     * Raw integer foreign-key column "link" that points at PublicLinkDataEntity.ID. It is
     * registered with $TYPE as an expression rather than an attribute, so a query can compare the
     * stored key without loading a PublicLinkData. It carries the same name, reference and actions
     * as LINK, so any change to one has to be matched in the other.
     */
    public static final QueryExpression<Integer> LINK_ID =
            new AttributeBuilder<>("link", int.class).setGenerated(false).setReadOnly(false)
                    .setLazy(false).setNullable(true).setUnique(false).setForeignKey(true)
                    .setReferencedClass(PublicLinkDataEntity.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            return PublicLinkDataEntity.ID;
                        }
                    }).setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.DELETE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        // Names PublicLinkDataEntity.COLLECTION as the other end of this key, the
                        // same inverse that LINK declares.
                        @Override
                        public final Attribute get() {
                            return PublicLinkDataEntity.COLLECTION;
                        }
                    }).build();

    /**
     * One-to-one relation to a public link, held as a nullable foreign key, so a collection may
     * have no link. With ReferentialAction.CASCADE on delete, removing the referenced link row
     * makes the database remove this collection row as well. CascadeAction.DELETE means that
     * deleting the collection through requery also deletes its link.
     */
    public static final AttributeDelegate<CollectionDataEntity, PublicLinkData> LINK = new AttributeDelegate<>(
            new AttributeBuilder<CollectionDataEntity, PublicLinkData>("link", PublicLinkData.class)
                    .setProperty(new Property<CollectionDataEntity, PublicLinkData>() {
                        // The getter and setter below exchange the whole PublicLinkData object.
                        // The foreign-key value itself is exposed separately as LINK_ID.
                        @Override
                        public final PublicLinkData get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.link;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PublicLinkData publicLinkDataEntity) {
                            collectionDataEntity.link = publicLinkDataEntity;
                        }
                    }).setPropertyName("getLink")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$link_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$link_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
                    .setUnique(false).setForeignKey(true)
                    .setReferencedClass(PublicLinkDataEntity.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            return PublicLinkDataEntity.ID;
                        }
                    }).setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.DELETE).setCardinality(Cardinality.ONE_TO_ONE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            return PublicLinkDataEntity.COLLECTION;
                        }
                    }).build());

    /**
     * One-to-many list of folders with no join class, because the key sits on the folder side in
     * FolderDataEntity.PARENT_COLLECTION. The list is read-only here, and saving the collection
     * cascades a save to the folders it holds.
     */
    public static final Attribute<CollectionDataEntity, List<FolderData>> FOLDERS =
            new ListAttributeBuilder<CollectionDataEntity, List<FolderData>, FolderData>("folders", List.class, FolderData.class)
                    .setProperty(new Property<CollectionDataEntity, List<FolderData>>() {
                        @Override
                        public final List<FolderData> get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.folders;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, List<FolderData> folderDatas) {
                            collectionDataEntity.folders = folderDatas;
                        }
                    }).setPropertyName("getFolders")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$folders_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$folders_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true)
                    .setUnique(false).setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.ONE_TO_MANY)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            return FolderDataEntity.PARENT_COLLECTION;
                        }
                    }).build();

    /**
     * A second one-to-many folder list, mapped by FolderDataEntity.ROOT_COLLECTION rather than
     * PARENT_COLLECTION. The two lists are independent of each other because each follows a
     * different attribute on FolderDataEntity.
     */
    public static final Attribute<CollectionDataEntity, List<FolderData>> ROOT_FOLDERS =
            new ListAttributeBuilder<CollectionDataEntity, List<FolderData>, FolderData>("rootFolders", List.class, FolderData.class)
                    .setProperty(new Property<CollectionDataEntity, List<FolderData>>() {
                        @Override
                        public final List<FolderData> get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.rootFolders;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, List<FolderData> folderDatas) {
                            collectionDataEntity.rootFolders = folderDatas;
                        }
                    }).setPropertyName("getRootFolders")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$rootFolders_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$rootFolders_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true)
                    .setUnique(false).setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.ONE_TO_MANY)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            return FolderDataEntity.ROOT_COLLECTION;
                        }
                    }).build();

    /**
     * Raw integer foreign-key column "collectionOwner" referencing UserDataEntity.ID, exposed as a
     * query expression. Deleting the referenced user row cascades in the database and removes this
     * collection row.
     */
    public static final QueryExpression<Integer> COLLECTION_OWNER_ID =
            new AttributeBuilder<>("collectionOwner", int.class).setGenerated(false).setReadOnly(false)
                    .setLazy(false).setNullable(true).setUnique(false).setForeignKey(true)
                    .setReferencedClass(UserDataEntity.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            return UserDataEntity.ID;
                        }
                    }).setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE).build();

    /**
     * Many-to-one owner relation over the same "collectionOwner" column as COLLECTION_OWNER_ID.
     * Unlike LINK, it declares no mapped attribute, so no inverse list on the user side is named
     * here. CascadeAction.SAVE means that saving the collection also saves its owner.
     */
    public static final AttributeDelegate<CollectionDataEntity, UserData> COLLECTION_OWNER = new AttributeDelegate<>(
            new AttributeBuilder<CollectionDataEntity, UserData>("collectionOwner", UserData.class)
                    .setProperty(new Property<CollectionDataEntity, UserData>() {
                        @Override
                        public final UserData get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.collectionOwner;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, UserData userData) {
                            collectionDataEntity.collectionOwner = userData;
                        }
                    }).setPropertyName("getCollectionOwner")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$collectionOwner_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$collectionOwner_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
                    .setUnique(false).setForeignKey(true)
                    .setReferencedClass(UserDataEntity.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // Resolves the referenced key lazily, like the other suppliers in this
                        // class.
                        @Override
                        public final Attribute get() {
                            return UserDataEntity.ID;
                        }
                    }).setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_ONE)
                    .build());

    /**
     * Non-null, unique string column. For example, if two collections are saved with the
     * collectionId "a", the second save breaks the unique constraint. NAME and FILTER_PARAMS, by
     * contrast, allow null and duplicates.
     */
    public static final StringAttributeDelegate<CollectionDataEntity, String> COLLECTION_ID =
            new StringAttributeDelegate<>(new AttributeBuilder<CollectionDataEntity, String>("collectionId", String.class)
                    .setProperty(new Property<CollectionDataEntity, String>() {
                        // Plain field access. A StringAttributeDelegate wraps the built attribute
                        // so that string-specific query operations are available on COLLECTION_ID.
                        @Override
                        public final String get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.collectionId;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, String string) {
                            collectionDataEntity.collectionId = string;
                        }
                    }).setPropertyName("getCollectionId")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$collectionId_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$collectionId_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false)
                    .setUnique(true).buildString());

    /**
     * Many-to-many link to documents through the join entity
     * DocumentDataEntity_CollectionDataEntity, with DocumentDataEntity.COLLECTIONS as its inverse.
     * It is read-only here and saved together with the collection.
     */
    public static final Attribute<CollectionDataEntity, List<DocumentData>> DOCUMENTS =
            new ListAttributeBuilder<CollectionDataEntity, List<DocumentData>, DocumentData>("documents", List.class, DocumentData.class)
                    .setProperty(new Property<CollectionDataEntity, List<DocumentData>>() {
                        @Override
                        public final List<DocumentData> get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.documents;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, List<DocumentData> documentDatas) {
                            collectionDataEntity.documents = documentDatas;
                        }
                    }).setPropertyName("getDocuments")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$documents_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$documents_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true)
                    .setUnique(false).setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.MANY_TO_MANY)
                    .setReferencedClass(DocumentDataEntity_CollectionDataEntity.class)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            return DocumentDataEntity.COLLECTIONS;
                        }
                    }).build();

    /**
     * Non-null integer column backed by a primitive field, so a freshly constructed instance holds
     * 0 until a value is set or loaded.
     */
    public static final NumericAttributeDelegate<CollectionDataEntity, Integer> DOWNLOADED =
            new NumericAttributeDelegate<>(new AttributeBuilder<CollectionDataEntity, Integer>("downloaded", int.class)
                    .setProperty(new IntProperty<CollectionDataEntity>() {
                        @Override
                        public final Integer get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.downloaded;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, Integer integer) {
                            collectionDataEntity.downloaded = integer;
                        }

                        // Unboxed accessors for the same field, used by requery's primitive-aware
                        // paths.
                        @Override
                        public final int getInt(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.downloaded;
                        }

                        @Override
                        public final void setInt(CollectionDataEntity collectionDataEntity, int i) {
                            collectionDataEntity.downloaded = i;
                        }
                    }).setPropertyName("getDownloaded")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$downloaded_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$downloaded_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false)
                    .setUnique(false).buildNumeric());

    /**
     * Nullable, non-unique string column.
     */
    public static final StringAttributeDelegate<CollectionDataEntity, String> NAME =
            new StringAttributeDelegate<>(new AttributeBuilder<CollectionDataEntity, String>("name", String.class)
                    .setProperty(new Property<CollectionDataEntity, String>() {
                        @Override
                        public final String get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.name;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, String string) {
                            collectionDataEntity.name = string;
                        }
                    }).setPropertyName("getName")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$name_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$name_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
                    .setUnique(false).buildString());

    /**
     * Nullable string column. The value is stored and returned exactly as given; this class does
     * not parse it.
     */
    public static final StringAttributeDelegate<CollectionDataEntity, String> FILTER_PARAMS =
            new StringAttributeDelegate<>(new AttributeBuilder<CollectionDataEntity, String>("filterParams", String.class)
                    .setProperty(new Property<CollectionDataEntity, String>() {
                        @Override
                        public final String get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.filterParams;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, String string) {
                            collectionDataEntity.filterParams = string;
                        }
                    }).setPropertyName("getFilterParams")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$filterParams_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$filterParams_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
                    .setUnique(false).buildString());

    /**
     * Non-null boolean column backed by a primitive, so a new instance reads false. It is finished
     * with the plain build() call and wrapped in the general AttributeDelegate.
     */
    public static final AttributeDelegate<CollectionDataEntity, Boolean> SMART =
            new AttributeDelegate<>(new AttributeBuilder<CollectionDataEntity, Boolean>("smart", boolean.class)
                    .setProperty(new BooleanProperty<CollectionDataEntity>() {
                        @Override
                        public final Boolean get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.smart;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, Boolean aBoolean) {
                            collectionDataEntity.smart = aBoolean;
                        }

                        // getBoolean and setBoolean read and write the primitive directly, while
                        // get and set box it. Passing null to set fails on unboxing.
                        @Override
                        public final boolean getBoolean(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.smart;
                        }

                        @Override
                        public final void setBoolean(CollectionDataEntity collectionDataEntity, boolean b) {
                            collectionDataEntity.smart = b;
                        }
                    }).setPropertyName("getSmart")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$smart_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$smart_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false)
                    .setUnique(false).build());

    /**
     * Non-null boolean column, built in the same way as SMART and also false on a new instance.
     */
    public static final AttributeDelegate<CollectionDataEntity, Boolean> PUBLIC_VISIBLE =
            new AttributeDelegate<>(new AttributeBuilder<CollectionDataEntity, Boolean>("publicVisible", boolean.class)
                    .setProperty(new BooleanProperty<CollectionDataEntity>() {
                        @Override
                        public final Boolean get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.publicVisible;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, Boolean aBoolean) {
                            collectionDataEntity.publicVisible = aBoolean;
                        }

                        @Override
                        public final boolean getBoolean(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.publicVisible;
                        }

                        @Override
                        public final void setBoolean(CollectionDataEntity collectionDataEntity, boolean b) {
                            collectionDataEntity.publicVisible = b;
                        }
                    }).setPropertyName("getPublicVisible")
                    .setPropertyState(new Property<CollectionDataEntity, PropertyState>() {
                        @Override
                        public final PropertyState get(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$publicVisible_state;
                        }

                        @Override
                        public final void set(CollectionDataEntity collectionDataEntity, PropertyState propertyState) {
                            collectionDataEntity.$publicVisible_state = propertyState;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false)
                    .setUnique(false).build());

    /**
     * Assembles the entity type "CollectionData", with CollectionData as its base interface. It is
     * cacheable and mutable. All attributes declared above are added here, and the two raw key
     * columns are added as expressions. Because this initializer dereferences those static fields,
     * moving $TYPE above any of them would pass null at that point.
     */
    public static final Type<CollectionDataEntity> $TYPE =
            new TypeBuilder<>(CollectionDataEntity.class, "CollectionData")
                    .setBaseType(CollectionData.class)
                    .setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false)
                    .setView(false).setFactory(new Supplier<CollectionDataEntity>() {
                        // Factory that requery calls to obtain blank instances it can fill from
                        // rows. Each new instance starts with default field values and null
                        // states.
                        @Override
                        public final CollectionDataEntity get() {
                            return new CollectionDataEntity();
                        }
                    }).setProxyProvider(new Function<CollectionDataEntity, EntityProxy<CollectionDataEntity>>() {
                        // Returns the proxy created in the instance's field initializer, so
                        // requery and the public methods share one proxy and one set of states.
                        @Override
                        public final EntityProxy<CollectionDataEntity> apply(CollectionDataEntity collectionDataEntity) {
                            return collectionDataEntity.$proxy;
                        }
                    }).addAttribute(GROUPS).addAttribute(COLLECTION_OWNER).addAttribute(DOCUMENTS)
                    .addAttribute(NAME).addAttribute(ROOT_FOLDERS).addAttribute(DOWNLOADED)
                    .addAttribute(FOLDERS).addAttribute(PUBLIC_VISIBLE).addAttribute(COLLECTION_ID)
                    .addAttribute(FILTER_PARAMS).addAttribute(LINK).addAttribute(ID)
                    .addAttribute(USERS).addAttribute(SMART).addExpression(COLLECTION_OWNER_ID)
                    .addExpression(LINK_ID).build();

    /**
     * One PropertyState per attribute, each null until the proxy writes it. These fields are
     * private, so within this class they are reached only through the state accessors declared on
     * the attributes.
     */
    private PropertyState $collectionId_state;

    private PropertyState $collectionOwner_state;

    private PropertyState $documents_state;

    private PropertyState $downloaded_state;

    private PropertyState $filterParams_state;

    private PropertyState $folders_state;

    private PropertyState $groups_state;

    private PropertyState $id_state;

    private PropertyState $link_state;

    private PropertyState $name_state;

    private PropertyState $publicVisible_state;

    private PropertyState $rootFolders_state;

    private PropertyState $smart_state;

    private PropertyState $users_state;

    /**
     * Backing fields for the attributes. The static accessors read and write them directly,
     * bypassing the proxy, while the public methods below always go through $proxy.
     */
    private String collectionId;

    private UserData collectionOwner;

    private List<DocumentData> documents;

    private int downloaded;

    private String filterParams;

    private List<FolderData> folders;

    private List<GroupData> groups;

    /**
     * Holds 0 on a new instance until a key is written through the ID accessors.
     */
    private int id;

    private PublicLinkData link;

    private String name;

    private boolean publicVisible;

    private List<FolderData> rootFolders;

    private boolean smart;

    private List<UserData> users;

    /**
     * Created per instance against $TYPE. Static initialization finishes before any instance can
     * exist, so $TYPE is already set when this runs. The field is final, so the proxy provider
     * always hands back the same object. It is transient, so Java serialization skips it.
     */
    private final transient EntityProxy<CollectionDataEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Reads through the proxy so that requery can supply the key. The Integer the proxy returns is
     * unboxed to int.
     */
    public int getId() {
        return $proxy.get(ID);
    }

    /**
     * USERS is read-only and has no setter, so this getter is the only public access to the list.
     */
    public List<UserData> getUsers() {
        return $proxy.get(USERS);
    }

    public List<GroupData> getGroups() {
        return $proxy.get(GROUPS);
    }

    /**
     * Returns the related object through the proxy, or null when the nullable link is absent.
     */
    public PublicLinkData getLink() {
        return $proxy.get(LINK);
    }

    /**
     * Writing through the proxy records the change in $link_state. Assigning the field directly
     * would bypass that tracking.
     */
    public void setLink(PublicLinkData publicLinkDataEntity) {
        $proxy.set(LINK, publicLinkDataEntity);
    }

    /**
     * Returns the list mapped by FolderDataEntity.ROOT_COLLECTION, which is separate from the
     * FOLDERS list.
     */
    public List<FolderData> getRootFolders() {
        return $proxy.get(ROOT_FOLDERS);
    }

    @Override
    public UserData getCollectionOwner() {
        return $proxy.get(COLLECTION_OWNER);
    }

    /**
     * The owner passes through the proxy, so the change is tracked and CascadeAction.SAVE applies
     * to it when the collection is saved.
     */
    public void setCollectionOwner(UserData collectionOwner) {
        $proxy.set(COLLECTION_OWNER, collectionOwner);
    }

    @Override
    public String getCollectionId() {
        return $proxy.get(COLLECTION_ID);
    }

    /**
     * The value must be non-null and must not match another collection's value, to satisfy
     * COLLECTION_ID's constraints when the row is stored.
     */
    public void setCollectionId(String collectionId) {
        $proxy.set(COLLECTION_ID, collectionId);
    }

    @Override
    public String getName() {
        return $proxy.get(NAME);
    }

    /**
     * A null name is accepted, because NAME is nullable.
     */
    public void setName(String string) {
        $proxy.set(NAME, string);
    }

    public String getFilterParams() {
        return $proxy.get(FILTER_PARAMS);
    }

    /**
     * The string is stored as given, with no validation here.
     */
    public void setFilterParams(String string) {
        $proxy.set(FILTER_PARAMS, string);
    }

    /**
     * Unboxes the Boolean returned by the proxy.
     */
    @Override
    public boolean getSmart() {
        return $proxy.get(SMART);
    }

    /**
     * The primitive is boxed for the proxy's generic set.
     */
    public void setSmart(boolean smart) {
        $proxy.set(SMART, smart);
    }

    @Override
    public boolean getPublicVisible() {
        return $proxy.get(PUBLIC_VISIBLE);
    }

    /**
     * Tracked through $publicVisible_state, like every other setter.
     */
    public void setPublicVisible(boolean publicVisible) {
        $proxy.set(PUBLIC_VISIBLE, publicVisible);
    }

    /**
     * Equality is delegated to the two proxies rather than compared field by field here. Any
     * object that is not a CollectionDataEntity, including null, gives false.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CollectionDataEntity && ((CollectionDataEntity) o).$proxy.equals($proxy);
    }

    /**
     * Taken from the same proxy that equals uses, which keeps equal instances on equal hash codes.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The text comes entirely from the proxy's own toString.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }
}
