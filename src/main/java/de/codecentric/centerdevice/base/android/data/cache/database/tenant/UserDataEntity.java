/*
 * Describes a cached user record to the requery persistence library and gives it an object form
 * whose reads and writes pass through an entity proxy. The static block builds one attribute
 * descriptor per column or relationship. Each descriptor pairs a Property that reads or writes a
 * private field with a second Property for that field's PropertyState. The block then assembles
 * all of them into $TYPE. Each instance builds its own EntityProxy from $TYPE, and the public
 * getters, setters, equals, hashCode and toString delegate to that proxy rather than touching
 * fields directly.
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

/**
 * Implements UserData so callers can work with the interface, and Persistable so requery accepts
 * the class as an entity. Of the attributes, only the six string columns have getters and setters
 * here; the id and the relationship lists are reachable through the attribute constants below.
 */
public class UserDataEntity implements UserData, Persistable {

    /**
     * Primary key descriptor, wrapped in a numeric delegate so query expressions built from it are
     * typed on an Integer value. It is marked generated and read-only, so the database assigns it
     * and the setter path is only used when requery fills it back in.
     */
    public static final NumericAttributeDelegate<UserDataEntity, Integer> ID;

    /**
     * One-to-many list of collections whose owner side is CollectionDataEntity.COLLECTION_OWNER.
     * This entity holds no column for it; the foreign key lives on the collection.
     */
    public static final Attribute<UserDataEntity, List<CollectionData>> OWNED_COLLECTIONS;

    /**
     * One-to-many list of comments, resolved through CommentDataEntity.OWNER on the comment side.
     */
    public static final Attribute<UserDataEntity, List<CommentData>> COMMENTS;

    /**
     * One-to-many list of documents, resolved through DocumentDataEntity.OWNER on the document
     * side.
     */
    public static final Attribute<UserDataEntity, List<DocumentData>> OWNED_DOCUMENTS;

    /**
     * One-to-many list of document versions, resolved through DocumentVersionDataEntity.UPLOADER,
     * so these are the versions this user uploaded.
     */
    public static final Attribute<UserDataEntity, List<DocumentVersionData>> DOCUMENT_VERSIONS;

    /**
     * Business identifier column, the only attribute here that is both non-nullable and unique.
     * Two UserDataEntity rows cannot share the same value.
     */
    public static final StringAttributeDelegate<UserDataEntity, String> USER_ID;

    /**
     * Many-to-many link to groups through the Group_Members join class, matched on the group side
     * by GroupDataEntity.MEMBERS.
     */
    public static final Attribute<UserDataEntity, List<GroupData>> MEMBER_GROUPS;

    /**
     * Second, independent many-to-many link to groups through Group_Admins. Because it has its own
     * join class, a group can appear here, in MEMBER_GROUPS, in both or in neither.
     */
    public static final Attribute<UserDataEntity, List<GroupData>> GROUP_ADMINS;

    /**
     * Many-to-many link to collections through CollectionDataEntity_UserDataEntity, matched by
     * CollectionDataEntity.USERS. It is separate from OWNED_COLLECTIONS, which uses a foreign key
     * instead of a join class.
     */
    public static final Attribute<UserDataEntity, List<CollectionData>> SHARED_COLLECTIONS;

    /**
     * Many-to-many link to folders through FolderDataEntity_UserDataEntity, matched by
     * FolderDataEntity.USERS.
     */
    public static final Attribute<UserDataEntity, List<FolderData>> SHARED_FOLDERS;

    /**
     * Many-to-many link to documents through DocumentDataEntity_UserDataEntity, matched by
     * DocumentDataEntity.SHARERS. It is kept apart from OWNED_DOCUMENTS.
     */
    public static final Attribute<UserDataEntity, List<DocumentData>> SHARED_DOCUMENTS;

    /**
     * Nullable, writable string column. It has a getter and setter below.
     */
    public static final StringAttributeDelegate<UserDataEntity, String> ROLE;

    /**
     * Nullable, writable string column with no uniqueness constraint, so several users may hold
     * the same value.
     */
    public static final StringAttributeDelegate<UserDataEntity, String> EMAIL;

    /**
     * Nullable, writable string column; any string, including null, is accepted at this level.
     */
    public static final StringAttributeDelegate<UserDataEntity, String> STATUS;

    /**
     * Nullable, writable string column.
     */
    public static final StringAttributeDelegate<UserDataEntity, String> LAST_NAME;

    /**
     * Nullable, writable string column.
     */
    public static final StringAttributeDelegate<UserDataEntity, String> FIRST_NAME;

    /**
     * Entity model that ties every attribute above to this class. It is assigned last in the
     * static block, and each new instance passes it to its EntityProxy.
     */
    public static final Type<UserDataEntity> $TYPE;

    static {
        // Builds the key attribute from a plain AttributeBuilder and then wraps the result,
        // because buildNumeric yields the descriptor the NumericAttributeDelegate needs.
        ID = new NumericAttributeDelegate<>(new AttributeBuilder<UserDataEntity, Integer>("id", int.class)
                .setProperty(new IntProperty<UserDataEntity>() {
                    @Override
                    public final Integer get(UserDataEntity userDataEntity) {
                        // Autoboxes the int field. Before the database assigns a key, this returns
                        // 0, the field's default, never null.
                        return userDataEntity.id;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, Integer id) {
                        // Unboxes into an int field, so a null Integer here would throw
                        // NullPointerException; setNullable(false) below states the same rule for
                        // the column.
                        userDataEntity.id = id;
                    }

                    @Override
                    public final int getInt(UserDataEntity userDataEntity) {
                        // Primitive read path, returning the same field as the boxed getter above.
                        return userDataEntity.id;
                    }

                    @Override
                    public final void setInt(UserDataEntity userDataEntity, int id) {
                        // Primitive write path, used when requery copies a generated key into the
                        // entity.
                        userDataEntity.id = id;
                    }
                }).setPropertyName("getId")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        // Returns the per-field state for the key. It is null until something
                        // assigns it, since nothing in this class initializes it.
                        return userDataEntity.$id_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState id_state) {
                        userDataEntity.$id_state = id_state;
                    }
                }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false)
                .setNullable(false).setUnique(false).buildNumeric());
        // ListAttributeBuilder takes the container class (List) and the element class
        // (CollectionData) separately, because the element type is erased from the generic List at
        // run time.
        OWNED_COLLECTIONS = new ListAttributeBuilder<UserDataEntity, List<CollectionData>, CollectionData>("ownedCollections", java.util.List.class, CollectionData.class)
                .setProperty(new Property<UserDataEntity, List<CollectionData>>() {
                    @Override
                    public final java.util.List<CollectionData> get(UserDataEntity userDataEntity) {
                        // Returns the raw field, which stays null until requery or a setter
                        // assigns a list. Callers going through the proxy should expect null as a
                        // possible value, matching setNullable(true).
                        return userDataEntity.ownedCollections;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, java.util.List<CollectionData> ownedCollections) {
                        userDataEntity.ownedCollections = ownedCollections;
                    }
                }).setPropertyName("getOwnedCollections")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$ownedCollections_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState ownedCollections_state) {
                        userDataEntity.$ownedCollections_state = ownedCollections_state;
                    }
                })
                .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.ONE_TO_MANY).setMappedAttribute(new Supplier<Attribute>() {
                    // The Supplier defers reading CollectionDataEntity's static field until
                    // requery asks for it. Without it, this static initializer would need that
                    // class initialized first, and that class may in turn point back here.
                    @Override
                    public final Attribute get() {
                        return CollectionDataEntity.COLLECTION_OWNER;
                    }
                }).build();
        // Same one-to-many pattern as OWNED_COLLECTIONS, with the same cascade and read-only
        // settings.
        COMMENTS = new ListAttributeBuilder<UserDataEntity, List<CommentData>, CommentData>("comments", java.util.List.class, CommentData.class)
                .setProperty(new Property<UserDataEntity, List<CommentData>>() {
                    @Override
                    public final java.util.List<CommentData> get(UserDataEntity userDataEntity) {
                        return userDataEntity.comments;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, java.util.List<CommentData> comments) {
                        userDataEntity.comments = comments;
                    }
                }).setPropertyName("getComments")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$comments_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState comments_state) {
                        userDataEntity.$comments_state = comments_state;
                    }
                })
                .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.ONE_TO_MANY).setMappedAttribute(new Supplier<Attribute>() {
                    @Override
                    public final Attribute get() {
                        // Resolved lazily for the same class-initialization reason as the
                        // collection owner attribute above.
                        return CommentDataEntity.OWNER;
                    }
                }).build();
        // One-to-many documents list with cascade SAVE. It stays distinct from SHARED_DOCUMENTS,
        // which is stored through a join class.
        OWNED_DOCUMENTS = new ListAttributeBuilder<UserDataEntity, List<DocumentData>, DocumentData>("ownedDocuments", java.util.List.class, DocumentData.class)
                .setProperty(new Property<UserDataEntity, List<DocumentData>>() {
                    @Override
                    public final java.util.List<DocumentData> get(UserDataEntity userDataEntity) {
                        return userDataEntity.ownedDocuments;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, java.util.List<DocumentData> ownedDocuments) {
                        userDataEntity.ownedDocuments = ownedDocuments;
                    }
                }).setPropertyName("getOwnedDocuments")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$ownedDocuments_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState ownedDocuments_state) {
                        userDataEntity.$ownedDocuments_state = ownedDocuments_state;
                    }
                })
                .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.ONE_TO_MANY).setMappedAttribute(new Supplier<Attribute>() {
                    @Override
                    public final Attribute get() {
                        // Points at the owner attribute on the document side; a document row with
                        // this user in that column appears in this list.
                        return DocumentDataEntity.OWNER;
                    }
                }).build();
        // One-to-many list keyed by the uploader column on the version side.
        DOCUMENT_VERSIONS = new ListAttributeBuilder<UserDataEntity, List<DocumentVersionData>, DocumentVersionData>("documentVersions", java.util.List.class, DocumentVersionData.class)
                .setProperty(new Property<UserDataEntity, List<DocumentVersionData>>() {
                    @Override
                    public final java.util.List<DocumentVersionData> get(UserDataEntity userDataEntity) {
                        return userDataEntity.documentVersions;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, java.util.List<DocumentVersionData> documentVersions) {
                        userDataEntity.documentVersions = documentVersions;
                    }
                }).setPropertyName("getDocumentVersions")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$documentVersions_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState documentVersions_state) {
                        userDataEntity.$documentVersions_state = documentVersions_state;
                    }
                })
                .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.ONE_TO_MANY).setMappedAttribute(new Supplier<Attribute>() {
                    @Override
                    public final Attribute get() {
                        // Lazily resolved so this class does not force DocumentVersionDataEntity
                        // to initialize during its own static block.
                        return DocumentVersionDataEntity.UPLOADER;
                    }
                }).build();
        // String columns are built with a plain AttributeBuilder and wrapped in
        // StringAttributeDelegate via buildString, the string counterpart of the numeric delegate
        // used for the key.
        USER_ID = new StringAttributeDelegate<>(new AttributeBuilder<UserDataEntity, String>("userId", String.class)
                .setProperty(new Property<UserDataEntity, String>() {
                    @Override
                    public final String get(UserDataEntity userDataEntity) {
                        // Raw field read. Callers normally go through getUserId, which routes via
                        // the proxy.
                        return userDataEntity.userId;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, String userId) {
                        // Raw field write, used by the proxy. The generic setter itself accepts
                        // null, but setNullable(false) marks the column non-nullable.
                        userDataEntity.userId = userId;
                    }
                }).setPropertyName("getUserId")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$userId_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState userId_state) {
                        userDataEntity.$userId_state = userId_state;
                    }
                })
                .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).buildString());
        // Many-to-many needs setReferencedClass to name the join entity (Group_Members).
        // setMappedAttribute gives the attribute on GroupData that describes the same link from
        // the other side.
        MEMBER_GROUPS = new ListAttributeBuilder<UserDataEntity, List<GroupData>, GroupData>("memberGroups", java.util.List.class, GroupData.class)
                .setProperty(new Property<UserDataEntity, List<GroupData>>() {
                    @Override
                    public final java.util.List<GroupData> get(UserDataEntity userDataEntity) {
                        // Returns the list last stored in the field, or null before anything has
                        // been assigned.
                        return userDataEntity.memberGroups;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, java.util.List<GroupData> memberGroups) {
                        userDataEntity.memberGroups = memberGroups;
                    }
                }).setPropertyName("getMemberGroups")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$memberGroups_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState memberGroups_state) {
                        userDataEntity.$memberGroups_state = memberGroups_state;
                    }
                })
                .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(de.codecentric.centerdevice.base.android.data.cache.database.tenant.Group_Members.class).setMappedAttribute(new Supplier<Attribute>() {
                    @Override
                    public final Attribute get() {
                        // Pairs this list with the MEMBERS list on the group side. A change
                        // recorded through either side refers to rows of the same join class.
                        return GroupDataEntity.MEMBERS;
                    }
                }).build();
        // Built exactly like MEMBER_GROUPS, except for the join class and the mapped attribute,
        // which keep the admin link separate from membership.
        GROUP_ADMINS = new ListAttributeBuilder<UserDataEntity, List<GroupData>, GroupData>("groupAdmins", java.util.List.class, GroupData.class)
                .setProperty(new Property<UserDataEntity, List<GroupData>>() {
                    @Override
                    public final java.util.List<GroupData> get(UserDataEntity userDataEntity) {
                        return userDataEntity.groupAdmins;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, java.util.List<GroupData> groupAdmins) {
                        userDataEntity.groupAdmins = groupAdmins;
                    }
                }).setPropertyName("getGroupAdmins")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$groupAdmins_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState groupAdmins_state) {
                        userDataEntity.$groupAdmins_state = groupAdmins_state;
                    }
                })
                .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(de.codecentric.centerdevice.base.android.data.cache.database.tenant.Group_Admins.class).setMappedAttribute(new Supplier<Attribute>() {
                    @Override
                    public final Attribute get() {
                        // Mapped to ADMINS, not MEMBERS; swapping the two would merge the admin
                        // and member relationships.
                        return GroupDataEntity.ADMINS;
                    }
                }).build();
        // Many-to-many collections list through its own join class. OWNED_COLLECTIONS covers the
        // same element type through a foreign key, so one collection can appear in both lists.
        SHARED_COLLECTIONS = new ListAttributeBuilder<UserDataEntity, List<CollectionData>, CollectionData>("sharedCollections", java.util.List.class, CollectionData.class)
                .setProperty(new Property<UserDataEntity, List<CollectionData>>() {
                    @Override
                    public final java.util.List<CollectionData> get(UserDataEntity userDataEntity) {
                        return userDataEntity.sharedCollections;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, java.util.List<CollectionData> sharedCollections) {
                        userDataEntity.sharedCollections = sharedCollections;
                    }
                }).setPropertyName("getSharedCollections")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$sharedCollections_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState sharedCollections_state) {
                        userDataEntity.$sharedCollections_state = sharedCollections_state;
                    }
                })
                .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity_UserDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
                    @Override
                    public final Attribute get() {
                        // Matches the USERS attribute on the collection side.
                        return CollectionDataEntity.USERS;
                    }
                }).build();
        // Many-to-many folders list. It has no one-to-many counterpart in this class.
        SHARED_FOLDERS = new ListAttributeBuilder<UserDataEntity, List<FolderData>, FolderData>("sharedFolders", java.util.List.class, FolderData.class)
                .setProperty(new Property<UserDataEntity, List<FolderData>>() {
                    @Override
                    public final java.util.List<FolderData> get(UserDataEntity userDataEntity) {
                        return userDataEntity.sharedFolders;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, java.util.List<FolderData> sharedFolders) {
                        userDataEntity.sharedFolders = sharedFolders;
                    }
                }).setPropertyName("getSharedFolders")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$sharedFolders_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState sharedFolders_state) {
                        userDataEntity.$sharedFolders_state = sharedFolders_state;
                    }
                })
                .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity_UserDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
                    @Override
                    public final Attribute get() {
                        // Matches the USERS attribute on the folder side.
                        return FolderDataEntity.USERS;
                    }
                }).build();
        // Many-to-many documents list, independent of OWNED_DOCUMENTS.
        SHARED_DOCUMENTS = new ListAttributeBuilder<UserDataEntity, List<DocumentData>, DocumentData>("sharedDocuments", java.util.List.class, DocumentData.class)
                .setProperty(new Property<UserDataEntity, List<DocumentData>>() {
                    @Override
                    public final java.util.List<DocumentData> get(UserDataEntity userDataEntity) {
                        return userDataEntity.sharedDocuments;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, java.util.List<DocumentData> sharedDocuments) {
                        userDataEntity.sharedDocuments = sharedDocuments;
                    }
                }).setPropertyName("getSharedDocuments")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$sharedDocuments_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState sharedDocuments_state) {
                        userDataEntity.$sharedDocuments_state = sharedDocuments_state;
                    }
                })
                .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity_UserDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
                    @Override
                    public final Attribute get() {
                        // The other side's attribute is SHARERS, not USERS. Any rename must keep
                        // both ends in step.
                        return DocumentDataEntity.SHARERS;
                    }
                }).build();
        // The five remaining string columns (ROLE, EMAIL, STATUS, LAST_NAME, FIRST_NAME) share
        // identical settings: not generated, writable, eager, nullable and non-unique.
        ROLE = new StringAttributeDelegate<>(new AttributeBuilder<UserDataEntity, String>("role", String.class)
                .setProperty(new Property<UserDataEntity, String>() {
                    @Override
                    public final String get(UserDataEntity userDataEntity) {
                        return userDataEntity.role;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, String role) {
                        userDataEntity.role = role;
                    }
                }).setPropertyName("getRole")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$role_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState role_state) {
                        userDataEntity.$role_state = role_state;
                    }
                })
                .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());
        // Same construction as ROLE. Only the column name, the field it reaches and its state
        // field differ.
        EMAIL = new StringAttributeDelegate<>(new AttributeBuilder<UserDataEntity, String>("email", String.class)
                .setProperty(new Property<UserDataEntity, String>() {
                    @Override
                    public final String get(UserDataEntity userDataEntity) {
                        return userDataEntity.email;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, String email) {
                        userDataEntity.email = email;
                    }
                }).setPropertyName("getEmail")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$email_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState email_state) {
                        userDataEntity.$email_state = email_state;
                    }
                })
                .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());
        // Same construction as ROLE, bound to the status field and its state field.
        STATUS = new StringAttributeDelegate<>(new AttributeBuilder<UserDataEntity, String>("status", String.class)
                .setProperty(new Property<UserDataEntity, String>() {
                    @Override
                    public final String get(UserDataEntity userDataEntity) {
                        return userDataEntity.status;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, String status) {
                        userDataEntity.status = status;
                    }
                }).setPropertyName("getStatus")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$status_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState status_state) {
                        userDataEntity.$status_state = status_state;
                    }
                })
                .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());
        // Same construction as ROLE, bound to the lastName field and its state field.
        LAST_NAME = new StringAttributeDelegate<>(new AttributeBuilder<UserDataEntity, String>("lastName", String.class)
                .setProperty(new Property<UserDataEntity, String>() {
                    @Override
                    public final String get(UserDataEntity userDataEntity) {
                        return userDataEntity.lastName;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, String lastName) {
                        userDataEntity.lastName = lastName;
                    }
                }).setPropertyName("getLastName")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$lastName_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState lastName_state) {
                        userDataEntity.$lastName_state = lastName_state;
                    }
                })
                .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());
        // Same construction as ROLE, bound to the firstName field and its state field.
        FIRST_NAME = new StringAttributeDelegate<>(new AttributeBuilder<UserDataEntity, String>("firstName", String.class)
                .setProperty(new Property<UserDataEntity, String>() {
                    @Override
                    public final String get(UserDataEntity userDataEntity) {
                        return userDataEntity.firstName;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, String firstName) {
                        userDataEntity.firstName = firstName;
                    }
                }).setPropertyName("getFirstName")
                .setPropertyState(new Property<UserDataEntity, PropertyState>() {
                    @Override
                    public final PropertyState get(UserDataEntity userDataEntity) {
                        return userDataEntity.$firstName_state;
                    }

                    @Override
                    public final void set(UserDataEntity userDataEntity, PropertyState firstName_state) {
                        userDataEntity.$firstName_state = firstName_state;
                    }
                })
                .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());
        // Must stay after every attribute assignment. Static initializers run in textual order, so
        // moving this earlier would pass null constants to addAttribute. The type is registered
        // under the name "UserData" with UserData as its base type. It is cacheable, mutable and
        // not a view.
        $TYPE = new TypeBuilder<UserDataEntity>(UserDataEntity.class, "UserData").setBaseType(UserData.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<UserDataEntity>() {
            // Factory requery calls when it needs a fresh instance, for example to fill one from a
            // query row. It uses the implicit no-argument constructor, so field initializers,
            // including $proxy, run as usual.
            @Override
            public final UserDataEntity get() {
                return new UserDataEntity();
            }
        }).setProxyProvider(new Function<UserDataEntity, EntityProxy<UserDataEntity>>() {
            // Hands requery the instance's own proxy, so values requery loads and values set
            // through the getters and setters live in one shared proxy.
            @Override
            public final io.requery.proxy.EntityProxy<UserDataEntity> apply(UserDataEntity userDataEntity) {
                return userDataEntity.$proxy;
            }
        }).addAttribute(GROUP_ADMINS).addAttribute(DOCUMENT_VERSIONS).addAttribute(SHARED_COLLECTIONS).addAttribute(OWNED_DOCUMENTS).addAttribute(COMMENTS).addAttribute(USER_ID).addAttribute(EMAIL).addAttribute(LAST_NAME).addAttribute(FIRST_NAME).addAttribute(MEMBER_GROUPS).addAttribute(ROLE).addAttribute(SHARED_FOLDERS).addAttribute(STATUS).addAttribute(OWNED_COLLECTIONS).addAttribute(ID).addAttribute(SHARED_DOCUMENTS).build();
    }

    /**
     * Backing field for ID. It is only reached through the IntProperty above, and it defaults to 0
     * until a key is assigned.
     */
    private int id;

    /**
     * Per-field state for id. It is read and written only by the state Property in ID's
     * descriptor.
     */
    private PropertyState $id_state;

    /**
     * Backing field for OWNED_COLLECTIONS. It starts null; no code here creates a list for it.
     */
    private List<CollectionData> ownedCollections;

    private PropertyState $ownedCollections_state;

    private List<CommentData> comments;

    private PropertyState $comments_state;

    private List<DocumentData> ownedDocuments;

    private PropertyState $ownedDocuments_state;

    private List<DocumentVersionData> documentVersions;

    private PropertyState $documentVersions_state;

    /**
     * Backing field for USER_ID. Its uniqueness and non-null rules are declared in the descriptor,
     * not checked here.
     */
    private String userId;

    private PropertyState $userId_state;

    private List<GroupData> memberGroups;

    private PropertyState $memberGroups_state;

    private List<GroupData> groupAdmins;

    private PropertyState $groupAdmins_state;

    private List<CollectionData> sharedCollections;

    private PropertyState $sharedCollections_state;

    private List<FolderData> sharedFolders;

    private PropertyState $sharedFolders_state;

    private List<DocumentData> sharedDocuments;

    private PropertyState $sharedDocuments_state;

    /**
     * Backing field for ROLE, written only through the proxy paths above.
     */
    private String role;

    private PropertyState $role_state;

    private String email;

    private PropertyState $email_state;

    private String status;

    private PropertyState $status_state;

    private String lastName;

    private PropertyState $lastName_state;

    private String firstName;

    private PropertyState $firstName_state;

    /**
     * Created per instance from $TYPE, which is already built because class initialization
     * completes before any constructor runs. It is transient, so Java serialization skips it.
     * Every getter, setter, equals, hashCode and toString below depends on it.
     */
    private final transient EntityProxy<UserDataEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Reads through the proxy rather than the field, so the value follows whatever the proxy keeps
     * for USER_ID.
     */
    @Override
    public String getUserId() {
        return $proxy.get(USER_ID);
    }

    /**
     * Writes through the proxy, which holds both the value Property and the state Property for
     * USER_ID. A null or duplicate value is not rejected here; the column's non-null and unique
     * settings are what forbid it.
     */
    public void setUserId(String userId) {
        $proxy.set(USER_ID, userId);
    }

    /**
     * Proxy read of the nullable ROLE column. It may return null.
     */
    @Override
    public String getRole() {
        return $proxy.get(ROLE);
    }

    /**
     * Proxy write. Null is permitted, as ROLE is nullable.
     */
    public void setRole(String role) {
        $proxy.set(ROLE, role);
    }

    /**
     * Proxy read of EMAIL. It may return null.
     */
    @Override
    public String getEmail() {
        return $proxy.get(EMAIL);
    }

    /**
     * Proxy write. No format check is done here; any string or null passes.
     */
    public void setEmail(String email) {
        $proxy.set(EMAIL, email);
    }

    /**
     * Proxy read of STATUS. It may return null.
     */
    @Override
    public String getStatus() {
        return $proxy.get(STATUS);
    }

    /**
     * Proxy write. The value is stored as given, with no restriction to a fixed set.
     */
    public void setStatus(String status) {
        $proxy.set(STATUS, status);
    }

    /**
     * Proxy read of LAST_NAME. It may return null.
     */
    @Override
    public String getLastName() {
        return $proxy.get(LAST_NAME);
    }

    /**
     * Proxy write through the LAST_NAME descriptor.
     */
    public void setLastName(String lastName) {
        $proxy.set(LAST_NAME, lastName);
    }

    /**
     * Proxy read of FIRST_NAME. It may return null.
     */
    @Override
    public String getFirstName() {
        return $proxy.get(FIRST_NAME);
    }

    /**
     * Proxy write through the FIRST_NAME descriptor.
     */
    public void setFirstName(String firstName) {
        $proxy.set(FIRST_NAME, firstName);
    }

    /**
     * Two entities are equal when their proxies are equal. A null argument or a different class
     * fails the instanceof test and yields false without touching the proxy.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof UserDataEntity && ((UserDataEntity) obj).$proxy.equals(this.$proxy);
    }

    /**
     * Delegates to the same proxy that equals compares, which keeps hashCode consistent with
     * equals for use in hash-based collections.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * Text comes entirely from the proxy, so it reflects the proxy's view of the attributes rather
     * than the raw fields.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }
}
