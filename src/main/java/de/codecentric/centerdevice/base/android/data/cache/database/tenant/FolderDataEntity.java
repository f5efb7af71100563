/*
 * Maps one cached folder row onto a Java object through the requery ORM. Each persisted value sits
 * in a plain private field, paired with a PropertyState field. The public getters and setters
 * never touch those fields themselves: they go through the per-instance EntityProxy, which in turn
 * reads and writes the fields via the Property callbacks inside the static attribute descriptors.
 * The descriptors hold the column rules: keys, nullability, uniqueness, foreign keys, cardinality
 * and cascades. They are gathered into the static $TYPE model, which the proxy and the rest of
 * requery use to build, load and save FolderDataEntity instances.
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
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

/**
 * Implements the FolderData interface for callers and Persistable so requery accepts it as an
 * entity; identity, hashing and text form are all delegated to $proxy at the bottom of the class.
 */
public class FolderDataEntity implements FolderData, Persistable {

    // Load state of each persisted property, tracked by the entity proxy
    private PropertyState $childFolders_state;
    private PropertyState $documents_state;
    private PropertyState $downloaded_state;
    private PropertyState $folderId_state;
    private PropertyState $groups_state;
    private PropertyState $id_state;
    private PropertyState $link_state;
    private PropertyState $name_state;
    private PropertyState $parentCollection_state;
    private PropertyState $parentFolder_state;
    private PropertyState $path_state;
    private PropertyState $rootCollection_state;
    private PropertyState $users_state;


    /**
     * Primary key column; the database assigns it on insert, so it stays 0 (the Java int default)
     * on a new, unsaved instance and there is deliberately no setter.
     */
    private int id;


    /**
     * Holds the users side of a many-to-many link stored in a separate join table, so this field
     * has no column in the folder table itself.
     */
    private List<UserData> users;


    private List<GroupData> groups;


    /**
     * Loaded from the link foreign-key column; null when the folder has no public link, since the
     * attribute is nullable.
     */
    private PublicLinkData link;


    /**
     * Inverse side of parentFolder: filled from the folders whose parentFolder points at this one,
     * with no column of its own.
     */
    private List<FolderData> childFolders;


    /**
     * Backed by the rootCollection foreign-key column, which may be null.
     */
    private CollectionData rootCollection;


    /**
     * Backed by the parentCollection foreign-key column, which may be null.
     */
    private CollectionData parentCollection;


    /**
     * Self-reference to the folder one level up; null for a folder with no parent folder.
     */
    private FolderData parentFolder;


    /**
     * External identifier for the folder, declared non-null and unique in FOLDER_ID, so two rows
     * can never share a value.
     */
    private String folderId;


    /**
     * Documents side of a many-to-many link kept in its own join table.
     */
    private List<DocumentData> documents;


    /**
     * Stored as a non-null int column; a new instance starts at 0 until a value is set.
     */
    private int downloaded;


    private String name;


    private String path;


    @Override
    public String getFolderId() {
        // Reads through the proxy rather than the field so the proxy can apply its property-state
        // tracking before returning the value.
        return $proxy.get(FOLDER_ID);
    }


    public void setFolderId(String folderId) {
        // Writing through the proxy records the change in $folderId_state as well as the field,
        // which is what lets a later save know this column changed.
        $proxy.set(FOLDER_ID, folderId);
    }


    @Override
    public String getName() {
        return $proxy.get(NAME);
    }


    public void setName(String name) {
        // Goes through the proxy for the same state tracking as setFolderId; null is allowed
        // because NAME is nullable.
        $proxy.set(NAME, name);
    }


    @Override
    public String getPath() {
        return $proxy.get(PATH);
    }


    public void setPath(String path) {
        // Null is accepted here because PATH is declared nullable.
        $proxy.set(PATH, path);
    }

/**
 * Describes the key column: generated, read-only and non-null. NumericAttributeDelegate adds
 * numeric query operators on top of the attribute.
 */
public static final NumericAttributeDelegate<FolderDataEntity, Integer> ID = new NumericAttributeDelegate<FolderDataEntity, Integer>(new AttributeBuilder<FolderDataEntity, Integer>("id", int.class)
    .setProperty(new IntProperty<FolderDataEntity>() {
        @Override
        public Integer get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.id;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, Integer value) {
            // Unboxes the value; passing null here throws NullPointerException, because the field
            // is a primitive int.
            folderDataEntity.id = value;
        }

        @Override
        public int getInt(FolderDataEntity folderDataEntity) {
            return folderDataEntity.id;
        }

        @Override
        public void setInt(FolderDataEntity folderDataEntity, int value) {
            folderDataEntity.id = value;
        }
    })
    .setPropertyName("getId")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$id_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$id_state = value;
        }
    })
    .setKey(true)
    .setGenerated(true)
    .setReadOnly(true)
    .setLazy(false)
    .setNullable(false)
    .setUnique(false)
    .buildNumeric());

    /**
     * Many-to-many attribute for users. Read-only, so no setter exists and the list is managed by
     * the ORM. CascadeAction.SAVE makes saving a folder also save the users in this list.
     */
    public static final Attribute<FolderDataEntity, List<UserData>> USERS = new ListAttributeBuilder<FolderDataEntity, List<UserData>, UserData>("users", List.class, UserData.class)
    .setProperty(new Property<FolderDataEntity, List<UserData>>() {
        @Override
        public List<UserData> get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.users;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, List<UserData> value) {
            folderDataEntity.users = value;
        }
    })
    .setPropertyName("getUsers")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$users_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$users_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(true)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.MANY_TO_MANY)
    .setReferencedClass(FolderDataEntity_UserDataEntity.class)
    .setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return UserDataEntity.SHARED_FOLDERS;
        }
    })
    .build();

    /**
     * Same shape as USERS, but for groups: SAVE cascade, a join table through
     * FolderDataEntity_GroupDataEntity, and GroupDataEntity.FOLDERS as the opposite side.
     */
    public static final Attribute<FolderDataEntity, List<GroupData>> GROUPS = new ListAttributeBuilder<FolderDataEntity, List<GroupData>, GroupData>("groups", List.class, GroupData.class)
    .setProperty(new Property<FolderDataEntity, List<GroupData>>() {
        @Override
        public List<GroupData> get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.groups;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, List<GroupData> value) {
            folderDataEntity.groups = value;
        }
    })
    .setPropertyName("getGroups")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$groups_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$groups_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(true)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.MANY_TO_MANY)
    .setReferencedClass(FolderDataEntity_GroupDataEntity.class)
    .setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return GroupDataEntity.FOLDERS;
        }
    })
    .build();

/**
 * Exposes the raw int link column as a query expression, so queries can filter on the link key
 * without loading the PublicLinkData object; it is registered with addExpression in $TYPE.
 */
public static final QueryExpression<Integer> LINK_ID = new AttributeBuilder<FolderDataEntity, Integer>("link", int.class)
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setForeignKey(true)
    .setReferencedClass(PublicLinkDataEntity.class)
    .setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return PublicLinkDataEntity.ID;
        }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.DELETE)
    .setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return PublicLinkDataEntity.FOLDER;
        }
    })
    .build();

/**
 * One-to-one reference to a public link through the link foreign key. Its cascade is DELETE only,
 * unlike the SAVE cascade on the collection and parent-folder references, so deleting the folder
 * through requery also deletes the linked entity.
 */
public static final AttributeDelegate<FolderDataEntity, PublicLinkData> LINK = new AttributeDelegate<FolderDataEntity, PublicLinkData>(new AttributeBuilder<FolderDataEntity, PublicLinkData>("link", PublicLinkData.class)
    .setProperty(new Property<FolderDataEntity, PublicLinkData>() {
        @Override
        public PublicLinkData get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.link;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PublicLinkData value) {
            folderDataEntity.link = value;
        }
    })
    .setPropertyName("getLink")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$link_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$link_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setForeignKey(true)
    .setReferencedClass(PublicLinkDataEntity.class)
    .setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return PublicLinkDataEntity.ID;
        }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.DELETE)
        .setCardinality(Cardinality.ONE_TO_ONE)
    .setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return PublicLinkDataEntity.FOLDER;
        }
    })
    .build());

    /**
     * One-to-many view of the child folders. It is read-only and has no column, because the
     * relation is stored in each child's parentFolder column. SAVE cascades to the children when
     * this folder is saved.
     */
    public static final Attribute<FolderDataEntity, List<FolderData>> CHILD_FOLDERS = new ListAttributeBuilder<FolderDataEntity, List<FolderData>, FolderData>("childFolders", List.class, FolderData.class)
    .setProperty(new Property<FolderDataEntity, List<FolderData>>() {
        @Override
        public List<FolderData> get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.childFolders;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, List<FolderData> value) {
            folderDataEntity.childFolders = value;
        }
    })
    .setPropertyName("getChildFolders")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$childFolders_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$childFolders_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(true)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.ONE_TO_MANY)
    .setMappedAttribute(new Supplier<Attribute>() {
        // Deferral is needed within this class too: PARENT_FOLDER is declared further down, so
        // when CHILD_FOLDERS is built, PARENT_FOLDER is still null; the supplier resolves it only
        // once the whole class is initialised.
        @Override
        public Attribute get() {
            return FolderDataEntity.PARENT_FOLDER;
        }
    })
    .build();

/**
 * Raw int column for the root collection, for queries that only need the key; it uses the same
 * CASCADE rules as ROOT_COLLECTION.
 */
public static final QueryExpression<Integer> ROOT_COLLECTION_ID = new AttributeBuilder<FolderDataEntity, Integer>("rootCollection", int.class)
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
            return CollectionDataEntity.ID;
        }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.SAVE)
    .build();

/**
 * Many-to-one reference to the root collection. SAVE cascade means saving the folder also saves
 * the referenced collection.
 */
public static final AttributeDelegate<FolderDataEntity, CollectionData> ROOT_COLLECTION = new AttributeDelegate<FolderDataEntity, CollectionData>(new AttributeBuilder<FolderDataEntity, CollectionData>("rootCollection", CollectionData.class)
    .setProperty(new Property<FolderDataEntity, CollectionData>() {
        @Override
        public CollectionData get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.rootCollection;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, CollectionData value) {
            folderDataEntity.rootCollection = value;
        }
    })
    .setPropertyName("getRootCollection")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$rootCollection_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$rootCollection_state = value;
        }
    })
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
            return CollectionDataEntity.ID;
        }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.MANY_TO_ONE)
    .build());

/**
 * Raw int column for the parent collection, used in queries and registered as an expression in
 * $TYPE.
 */
public static final QueryExpression<Integer> PARENT_COLLECTION_ID = new AttributeBuilder<FolderDataEntity, Integer>("parentCollection", int.class)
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
            return CollectionDataEntity.ID;
        }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.SAVE)
    .build();

/**
 * Many-to-one reference to the parent collection. It uses the same foreign-key target, CASCADE
 * rules and SAVE cascade as ROOT_COLLECTION, but a separate column, so both references can point
 * at different collections.
 */
public static final AttributeDelegate<FolderDataEntity, CollectionData> PARENT_COLLECTION = new AttributeDelegate<FolderDataEntity, CollectionData>(new AttributeBuilder<FolderDataEntity, CollectionData>("parentCollection", CollectionData.class)
    .setProperty(new Property<FolderDataEntity, CollectionData>() {
        @Override
        public CollectionData get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.parentCollection;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, CollectionData value) {
            folderDataEntity.parentCollection = value;
        }
    })
    .setPropertyName("getParentCollection")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$parentCollection_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$parentCollection_state = value;
        }
    })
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
            return CollectionDataEntity.ID;
        }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.MANY_TO_ONE)
    .build());

/**
 * Raw int key of the parent folder, which references ID in the same table.
 */
public static final QueryExpression<Integer> PARENT_FOLDER_ID = new AttributeBuilder<FolderDataEntity, Integer>("parentFolder", int.class)
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setForeignKey(true)
    .setReferencedClass(FolderDataEntity.class)
    .setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return FolderDataEntity.ID;
        }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.SAVE)
    .build();

/**
 * Many-to-one self-reference that pairs with CHILD_FOLDERS. Setting it on a child is what makes
 * the child appear in the parent's child list after loading.
 */
public static final AttributeDelegate<FolderDataEntity, FolderData> PARENT_FOLDER = new AttributeDelegate<FolderDataEntity, FolderData>(new AttributeBuilder<FolderDataEntity, FolderData>("parentFolder", FolderData.class)
    .setProperty(new Property<FolderDataEntity, FolderData>() {
        @Override
        public FolderData get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.parentFolder;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, FolderData value) {
            folderDataEntity.parentFolder = value;
        }
    })
    .setPropertyName("getParentFolder")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$parentFolder_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$parentFolder_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setForeignKey(true)
    .setReferencedClass(FolderDataEntity.class)
    .setReferencedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return FolderDataEntity.ID;
        }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.MANY_TO_ONE)
    .build());

/**
 * String column declared with setNullable(false) and setUnique(true). StringAttributeDelegate adds
 * string-specific query operators for this attribute.
 */
public static final StringAttributeDelegate<FolderDataEntity, String> FOLDER_ID = new StringAttributeDelegate<FolderDataEntity, String>(new AttributeBuilder<FolderDataEntity, String>("folderId", String.class)
    .setProperty(new Property<FolderDataEntity, String>() {
        @Override
        public String get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.folderId;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, String value) {
            folderDataEntity.folderId = value;
        }
    })
    .setPropertyName("getFolderId")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$folderId_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$folderId_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(false)
    .setUnique(true)
    .buildString());

    /**
     * Many-to-many link to documents through the DocumentDataEntity_FolderDataEntity join entity,
     * paired with DocumentDataEntity.FOLDERS. It is read-only, with a SAVE cascade.
     */
    public static final Attribute<FolderDataEntity, List<DocumentData>> DOCUMENTS = new ListAttributeBuilder<FolderDataEntity, List<DocumentData>, DocumentData>("documents", List.class, DocumentData.class)
    .setProperty(new Property<FolderDataEntity, List<DocumentData>>() {
        @Override
        public List<DocumentData> get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.documents;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, List<DocumentData> value) {
            folderDataEntity.documents = value;
        }
    })
    .setPropertyName("getDocuments")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$documents_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$documents_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(true)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.MANY_TO_MANY)
    .setReferencedClass(DocumentDataEntity_FolderDataEntity.class)
    .setMappedAttribute(new Supplier<Attribute>() {
        @Override
        public Attribute get() {
            return DocumentDataEntity.FOLDERS;
        }
    })
    .build();

/**
 * Non-null int column with the same primitive-aware IntProperty access as ID, but neither key nor
 * generated, so ordinary writes are allowed.
 */
public static final NumericAttributeDelegate<FolderDataEntity, Integer> DOWNLOADED = new NumericAttributeDelegate<FolderDataEntity, Integer>(new AttributeBuilder<FolderDataEntity, Integer>("downloaded", int.class)
    .setProperty(new IntProperty<FolderDataEntity>() {
        @Override
        public Integer get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.downloaded;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, Integer value) {
            // Unboxes like the ID setter, so passing null throws instead of storing a value.
            folderDataEntity.downloaded = value;
        }

        @Override
        public int getInt(FolderDataEntity folderDataEntity) {
            return folderDataEntity.downloaded;
        }

        @Override
        public void setInt(FolderDataEntity folderDataEntity, int value) {
            folderDataEntity.downloaded = value;
        }
    })
    .setPropertyName("getDownloaded")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$downloaded_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$downloaded_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(false)
    .setUnique(false)
    .buildNumeric());

/**
 * Nullable string column for the folder name.
 */
public static final StringAttributeDelegate<FolderDataEntity, String> NAME = new StringAttributeDelegate<FolderDataEntity, String>(new AttributeBuilder<FolderDataEntity, String>("name", String.class)
    .setProperty(new Property<FolderDataEntity, String>() {
        @Override
        public String get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.name;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, String value) {
            folderDataEntity.name = value;
        }
    })
    .setPropertyName("getName")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$name_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$name_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .buildString());

/**
 * Nullable string column for the folder path.
 */
public static final StringAttributeDelegate<FolderDataEntity, String> PATH = new StringAttributeDelegate<FolderDataEntity, String>(new AttributeBuilder<FolderDataEntity, String>("path", String.class)
    .setProperty(new Property<FolderDataEntity, String>() {
        @Override
        public String get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.path;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, String value) {
            folderDataEntity.path = value;
        }
    })
    .setPropertyName("getPath")
    .setPropertyState(new Property<FolderDataEntity, PropertyState>() {
        @Override
        public PropertyState get(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$path_state;
        }

        @Override
        public void set(FolderDataEntity folderDataEntity, PropertyState value) {
            folderDataEntity.$path_state = value;
        }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .buildString());

/**
 * Entity model registered under the name "FolderData". It is declared after every attribute it
 * adds: static initialisers run top to bottom, so moving it higher would pass null attributes to
 * addAttribute.
 */
public static final Type<FolderDataEntity> $TYPE = new TypeBuilder<>(FolderDataEntity.class, "FolderData")
    .setBaseType(FolderData.class)
    .setCacheable(true)
    .setImmutable(false)
    .setReadOnly(false)
    .setStateless(false)
    .setView(false)
    .setFactory(new Supplier<FolderDataEntity>() {
        @Override
        public FolderDataEntity get() {
            return new FolderDataEntity();
        }
    })
    .setProxyProvider(new Function<FolderDataEntity, EntityProxy<FolderDataEntity>>() {
        @Override
        public EntityProxy<FolderDataEntity> apply(FolderDataEntity folderDataEntity) {
            return folderDataEntity.$proxy;
        }
    })
    .addAttribute(FolderDataEntity.PATH)
    .addAttribute(FolderDataEntity.GROUPS)
    .addAttribute(FolderDataEntity.FOLDER_ID)
    .addAttribute(FolderDataEntity.ROOT_COLLECTION)
    .addAttribute(FolderDataEntity.DOCUMENTS)
    .addAttribute(FolderDataEntity.NAME)
    .addAttribute(FolderDataEntity.PARENT_COLLECTION)
    .addAttribute(FolderDataEntity.DOWNLOADED)
    .addAttribute(FolderDataEntity.PARENT_FOLDER)
    .addAttribute(FolderDataEntity.CHILD_FOLDERS)
    .addAttribute(FolderDataEntity.LINK)
    .addAttribute(FolderDataEntity.ID)
    .addAttribute(FolderDataEntity.USERS)
    .addExpression(FolderDataEntity.PARENT_COLLECTION_ID)
    .addExpression(FolderDataEntity.LINK_ID)
    .addExpression(FolderDataEntity.PARENT_FOLDER_ID)
    .addExpression(FolderDataEntity.ROOT_COLLECTION_ID)
    .build();

/**
 * Unboxes the Integer returned by the proxy; the value is meaningful only after the row has been
 * inserted and the database has assigned the key.
 */
public int getId() {
    return $proxy.get(ID);
}

@Override
public List<UserData> getUsers() {
    return $proxy.get(USERS);
}

@Override
public List<GroupData> getGroups() {
    return $proxy.get(GROUPS);
}

@Override
public PublicLinkData getLink() {
    // May return null, since the link attribute is nullable.
    return $proxy.get(LINK);
}

/**
 * Replacing the link only changes the foreign key stored with this folder; the DELETE cascade
 * applies when the folder itself is deleted through requery.
 */
public void setLink(PublicLinkData value) {
    $proxy.set(LINK, value);
}

@Override
public List<FolderData> getChildFolders() {
    // Reflects the folders whose parentFolder references this one, as loaded by the ORM.
    return $proxy.get(CHILD_FOLDERS);
}

@Override
public CollectionData getRootCollection() {
    return $proxy.get(ROOT_COLLECTION);
}

/**
 * On save, the SAVE cascade also persists the collection passed here.
 */
public void setRootCollection(CollectionData value) {
    $proxy.set(ROOT_COLLECTION, value);
}

/**
 * Sets the parent collection, with the same SAVE cascade as the root collection; the value is read
 * through the FolderData accessors rather than a getter in this class.
 */
public void setParentCollection(CollectionData value) {
    $proxy.set(PARENT_COLLECTION, value);
}

@Override
public FolderData getParentFolder() {
    return $proxy.get(PARENT_FOLDER);
}

/**
 * Setting the parent here is what moves this folder into another folder's CHILD_FOLDERS.
 */
public void setParentFolder(FolderData value) {
    $proxy.set(PARENT_FOLDER, value);
}

@Override
public boolean equals(Object obj) {
    // Two entities are equal only when both are FolderDataEntity instances and their proxies are
    // equal, so the comparison is governed by the proxy's notion of identity.
    return obj instanceof FolderDataEntity && ((FolderDataEntity) obj).$proxy.equals($proxy);
}

@Override
public int hashCode() {
    // Uses the same proxy as equals, which keeps equal entities on equal hash codes.
    return $proxy.hashCode();
}

@Override
public String toString() {
    // Text form comes from the proxy, so it reflects the entity's state there rather than a field
    // list.
    return $proxy.toString();
}

/**
 * Created once per instance with this object and the shared $TYPE; field initialisers run before
 * any constructor body, so the getters and setters work right after construction. transient keeps
 * it out of Java serialisation.
 */
private final transient EntityProxy<FolderDataEntity> $proxy = new EntityProxy<FolderDataEntity>(this, $TYPE);

}
