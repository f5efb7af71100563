/*
 * Maps one cached document row onto a requery entity. Each mapped field has a static attribute
 * that gives requery its column name, type, nullability, key and relationship rules, along with
 * two accessors: one reads and writes the field, the other reads and writes that field's
 * PropertyState. The public getters and setters never touch the fields directly. They pass the
 * matching attribute to the per-instance EntityProxy, which goes through those accessors and
 * tracks each property's state for loading and saving. At the end of the class, $TYPE gathers
 * every attribute and three foreign-key query expressions, and it supplies the factory and proxy
 * lookup that requery uses to build and track instances.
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
import io.requery.proxy.DoubleProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Date;
import java.util.List;

/**
 * Implements DocumentData so callers can work through that interface, and Persistable so requery's
 * entity stores accept it. Equality, hashing and the string form all come from the proxy, not from
 * comparing the fields below.
 */
public class DocumentDataEntity implements DocumentData, Persistable {

    /**
     * Each instance builds its own proxy from itself and the shared $TYPE. The field is transient,
     * so Java serialization skips it. $TYPE is static, so class initialization has already
     * assigned it before any constructor runs, including the one the factory at the end of the
     * class calls.
     */
    private final transient EntityProxy<DocumentDataEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Each mapped property has one PropertyState slot. Only the setPropertyState accessor of the
     * matching attribute reads or writes it, and the proxy uses it to know whether that value is
     * loaded, modified or still to be fetched. Adding a property means adding a slot here and
     * wiring it into a new attribute.
     */
    private PropertyState $collections_state;
    private PropertyState $commentsCount_state;
    private PropertyState $comments_state;
    private PropertyState $documentDate_state;
    private PropertyState $documentId_state;
    private PropertyState $downloadedLocallyDate_state;
    private PropertyState $downloadedOriginal_state;
    private PropertyState $downloadedPdf_state;
    private PropertyState $fileName_state;
    private PropertyState $folders_state;
    private PropertyState $fulltext_state;
    private PropertyState $groups_state;
    private PropertyState $id_state;
    private PropertyState $jpg_state;
    private PropertyState $locker_state;
    private PropertyState $mimeType_state;
    private PropertyState $mp4_state;
    private PropertyState $newVersionAvailable_state;
    private PropertyState $numPages_state;
    private PropertyState $owner_state;
    private PropertyState $pdf_state;
    private PropertyState $png_state;
    private PropertyState $publicLink_state;
    private PropertyState $score_state;
    private PropertyState $sharers_state;
    private PropertyState $size_state;
    private PropertyState $tags_state;
    private PropertyState $title_state;
    private PropertyState $uploadDate_state;
    private PropertyState $uploader_state;
    private PropertyState $versionDate_state;
    private PropertyState $version_state;
    private PropertyState $versions_state;
    /**
     * Backing field for the generated key. Like every primitive field here, it starts at Java's
     * default (0, 0.0 or false) until a setter or a load assigns it, so a fresh instance reports
     * id 0.
     */
    private int id;
    /**
     * Relationship lists have no public setters in this class. Only the Property accessors of
     * TAGS, GROUPS, FOLDERS, SHARERS, COLLECTIONS, COMMENTS and VERSIONS assign them. Each starts
     * as null because it is an object field with no initializer.
     */
    private List<TagData> tags;
    private List<GroupData> groups;
    private List<FolderData> folders;
    private List<UserData> sharers;
    private List<CollectionData> collections;
    /**
     * Single reference to the public link. Its foreign-key column is named publicLink in this
     * entity's table, which is also what PUBLIC_LINK_ID exposes for queries.
     */
    private PublicLinkData publicLink;
    private List<CommentData> comments;
    private List<DocumentVersionData> versions;
    /**
     * Owner and uploader are separate references to the same user type, stored in two separate
     * foreign-key columns, owner and uploader. One user may fill both roles or each may be
     * different.
     */
    private UserData owner;
    private UserData uploader;
    /**
     * String identifier kept apart from the integer key id. Its attribute is non-null and unique,
     * so no two stored rows can share one value.
     */
    private String documentId;
    private Date versionDate;
    private boolean newVersionAvailable;
    private boolean downloadedOriginal;
    private boolean downloadedPdf;
    private String title;
    private String fileName;
    private String mimeType;
    /**
     * Stored as its own column, not computed from the comments list. Nothing in this class keeps
     * the two in step, so a caller that adds a comment must also update this count if it should
     * match.
     */
    private int commentsCount;
    private int numPages;
    private int version;
    /**
     * A long, so values above 2,147,483,647, which an int could not hold, are stored without
     * overflow.
     */
    private long size;
    private double score;
    private Date uploadDate;
    private Date downloadedLocallyDate;
    private Date documentDate;
    private boolean fulltext;
    private boolean jpg;
    private boolean mp4;
    private boolean pdf;
    private boolean png;
    /**
     * Nullable string column; null is a valid stored value and is what a fresh instance holds.
     */
    private String locker;


    /**
     * The key is generated and read-only, so this class has no setter for it; the value is
     * whatever the proxy holds for ID, which is 0 on a fresh instance.
     */
    @Override
    public int getId() {
        // Goes through the proxy with ID rather than reading the field, so requery's tracked state
        // for the key is honoured; the boxed Integer is unboxed to int on return.
        return $proxy.get(ID);
    }

    /**
     * Returns whatever list the TAGS accessor currently holds. The field starts as null, and the
     * attribute is nullable and read-only, so callers should be ready for a null list.
     */
    public List<TagData> getTags() {
        return $proxy.get(TAGS);
    }

    /**
     * Same pattern as getTags, using the GROUPS attribute and its many-to-many link through
     * DocumentDataEntity_GroupDataEntity.
     */
    public List<GroupData> getGroups() {
        return $proxy.get(GROUPS);
    }

    /**
     * Same pattern as getTags, using FOLDERS and its DocumentDataEntity_FolderDataEntity link.
     */
    public List<FolderData> getFolders() {
        return $proxy.get(FOLDERS);
    }

    /**
     * Returns the users this document is shared with, the many-to-many side whose inverse is
     * UserDataEntity.SHARED_DOCUMENTS, not the owner or uploader.
     */
    public List<UserData> getSharers() {
        return $proxy.get(SHARERS);
    }

    /**
     * Same pattern as getTags, using COLLECTIONS and its DocumentDataEntity_CollectionDataEntity
     * link.
     */
    public List<CollectionData> getCollections() {
        return $proxy.get(COLLECTIONS);
    }

    /**
     * Single public link or null; the attribute is nullable, so a document without one returns
     * null.
     */
    public PublicLinkData getPublicLink() {
        return $proxy.get(PUBLIC_LINK);
    }

    /**
     * Setting through the proxy lets it record the change. PUBLIC_LINK cascades only DELETE, so
     * saving this document does not also save the link, while deleting the document also deletes
     * the link. Passing null clears the nullable publicLink column.
     */
    public void setPublicLink(PublicLinkData publicLink) {
        $proxy.set(PUBLIC_LINK, publicLink);
    }

    /**
     * Comments belong to this document through CommentDataEntity.DOCUMENT, so the foreign key
     * lives on each comment row, not in this table.
     */
    public List<CommentData> getComments() {
        return $proxy.get(COMMENTS);
    }

    /**
     * Version rows point back through DocumentVersionDataEntity.DOCUMENT. This list is separate
     * from the integer version column and from versionDate.
     */
    public List<DocumentVersionData> getVersions() {
        return $proxy.get(VERSIONS);
    }

    /**
     * Returns the owning user or null. Many documents can share one owner (MANY_TO_ONE).
     */
    public UserData getOwner() {
        return $proxy.get(OWNER);
    }

    /**
     * OWNER cascades SAVE, so saving this document also saves the assigned user entity. Null is
     * allowed and clears the nullable owner column.
     */
    public void setOwner(UserData owner) {
        $proxy.set(OWNER, owner);
    }

    /**
     * Returns the uploading user or null. It is read from the uploader column, never from owner,
     * even when both point at the same user.
     */
    public UserData getUploader() {
        return $proxy.get(UPLOADER);
    }

    /**
     * Cascades SAVE like setOwner but writes the separate uploader column. Setting one of owner or
     * uploader leaves the other unchanged.
     */
    public void setUploader(UserData uploader) {
        $proxy.set(UPLOADER, uploader);
    }

    /**
     * Overrides the DocumentData method. Because the attribute is non-null, a stored row always
     * has a value here, but a fresh unsaved instance still holds null.
     */
    @Override
    public String getDocumentId() {
        return $proxy.get(DOCUMENT_ID);
    }

    /**
     * The column is non-null and unique. Saving a null value, or a second row with the same
     * string, such as two documents both set to the same id, fails at the database constraint
     * instead of being merged.
     */
    public void setDocumentId(String documentId) {
        $proxy.set(DOCUMENT_ID, documentId);
    }

    /**
     * Nullable Date, so a document with no recorded version date returns null rather than a
     * default.
     */
    public Date getVersionDate() {
        return $proxy.get(VERSION_DATE);
    }

    /**
     * Null is accepted and stored as a null column value.
     */
    public void setVersionDate(Date versionDate) {
        $proxy.set(VERSION_DATE, versionDate);
    }

    /**
     * The proxy yields a Boolean that is unboxed on return. The backing field is primitive and its
     * attribute setter ignores null, so the field itself never holds null.
     */
    public boolean getNewVersionAvailable() {
        return $proxy.get(NEW_VERSION_AVAILABLE);
    }

    /**
     * The attribute's column defaults to false and is nullable. A value written here is a plain
     * boolean, so this setter never stores null itself.
     */
    public void setNewVersionAvailable(boolean newVersionAvailable) {
        $proxy.set(NEW_VERSION_AVAILABLE, newVersionAvailable);
    }

    /**
     * Reads a non-null boolean column; a fresh instance reports false until set.
     */
    public boolean getDownloadedOriginal() {
        return $proxy.get(DOWNLOADED_ORIGINAL);
    }

    /**
     * Non-null column with no declared default, so the value written here, or false on a fresh
     * instance, is what gets saved.
     */
    public void setDownloadedOriginal(boolean downloadedOriginal) {
        $proxy.set(DOWNLOADED_ORIGINAL, downloadedOriginal);
    }

    /**
     * Separate from getPdf. Both are independent booleans, and setting one never changes the
     * other.
     */
    public boolean getDownloadedPdf() {
        return $proxy.get(DOWNLOADED_PDF);
    }

    /**
     * Non-null boolean column with no default; a fresh instance saves false unless this is called.
     */
    public void setDownloadedPdf(boolean downloadedPdf) {
        $proxy.set(DOWNLOADED_PDF, downloadedPdf);
    }

    /**
     * Nullable string; null means no title is stored.
     */
    public String getTitle() {
        return $proxy.get(TITLE);
    }

    /**
     * Stored as given. Title and fileName are separate columns and neither is derived from the
     * other.
     */
    public void setTitle(String title) {
        $proxy.set(TITLE, title);
    }

    /**
     * Nullable string held apart from title and mimeType.
     */
    public String getFileName() {
        return $proxy.get(FILE_NAME);
    }

    /**
     * Null is allowed; no format check is applied here.
     */
    public void setFileName(String fileName) {
        $proxy.set(FILE_NAME, fileName);
    }

    /**
     * Nullable string. This class does not check it against the jpg, mp4, pdf or png flags.
     */
    public String getMimeType() {
        return $proxy.get(MIME_TYPE);
    }

    /**
     * Stored as given, with no validation or normalisation in this class.
     */
    public void setMimeType(String mimeType) {
        $proxy.set(MIME_TYPE, mimeType);
    }

    /**
     * Writes the stored count only. It does not look at getComments, so the two can differ if only
     * one is updated.
     */
    public void setCommentsCount(int commentsCount) {
        $proxy.set(COMMENTS_COUNT, commentsCount);
    }

    /**
     * Non-null int column; a fresh instance reports 0.
     */
    public int getCommentsCount() {
        return $proxy.get(COMMENTS_COUNT);
    }

    /**
     * Non-null int column; 0 on a fresh instance until set or loaded.
     */
    public int getNumPages() {
        return $proxy.get(NUM_PAGES);
    }

    /**
     * Any int is accepted, including 0 or negative values; no range check happens here.
     */
    public void setNumPages(int numPages) {
        $proxy.set(NUM_PAGES, numPages);
    }

    /**
     * Integer column named version, independent of the versions list. Changing it adds or removes
     * no version rows.
     */
    public int getVersion() {
        return $proxy.get(VERSION);
    }

    /**
     * Stored as given through the proxy; nothing here increments it automatically.
     */
    public void setVersion(int version) {
        $proxy.set(VERSION, version);
    }

    /**
     * The boxed Long from the proxy is unboxed on return. The column is non-null, so a stored row
     * always has a number.
     */
    public long getSize() {
        return $proxy.get(SIZE);
    }

    /**
     * Takes a long, so values beyond int range, for example 5,000,000,000, are stored without
     * truncation.
     */
    public void setSize(long size) {
        $proxy.set(SIZE, size);
    }

    /**
     * Non-null double column; a fresh instance holds 0.0 until this is called or a row is loaded.
     */
    public void setScore(double score) {
        $proxy.set(SCORE, score);
    }

    /**
     * Returns the stored double unchanged; nothing in this class computes or rescales it.
     */
    public double getScore() {
        return $proxy.get(SCORE);
    }

    /**
     * Nullable Date; null when no upload date is stored.
     */
    public Date getUploadDate() {
        return $proxy.get(UPLOAD_DATE);
    }

    /**
     * Null is accepted. The Date object is passed to the proxy as given.
     */
    public void setUploadDate(Date uploadDate) {
        $proxy.set(UPLOAD_DATE, uploadDate);
    }

    /**
     * Nullable, so null is a normal stored state. It is separate from the downloadedOriginal and
     * downloadedPdf flags, and no setter here changes one when another changes.
     */
    public Date getDownloadedLocallyDate() {
        return $proxy.get(DOWNLOADED_LOCALLY_DATE);
    }

    /**
     * Writes only this date; the downloaded flags are not touched.
     */
    public void setDownloadedLocallyDate(Date downloadedLocallyDate) {
        $proxy.set(DOWNLOADED_LOCALLY_DATE, downloadedLocallyDate);
    }

    /**
     * Nullable Date separate from uploadDate and versionDate.
     */
    public Date getDocumentDate() {
        return $proxy.get(DOCUMENT_DATE);
    }

    /**
     * Null clears the stored value; no other date is changed.
     */
    public void setDocumentDate(Date documentDate) {
        $proxy.set(DOCUMENT_DATE, documentDate);
    }

    /**
     * Non-null boolean column; false on a fresh instance.
     */
    public boolean getFulltext() {
        return $proxy.get(FULLTEXT);
    }

    /**
     * Stored as a non-null boolean column with no declared default.
     */
    public void setFulltext(boolean fulltext) {
        $proxy.set(FULLTEXT, fulltext);
    }

    /**
     * Format flag. It is one of four independent booleans (jpg, mp4, pdf, png), and more than one
     * can be true at once since nothing here makes them exclusive.
     */
    public boolean getJpg() {
        return $proxy.get(JPG);
    }

    /**
     * Sets only this flag; the other format flags keep their values.
     */
    public void setJpg(boolean jpg) {
        $proxy.set(JPG, jpg);
    }

    /**
     * Independent non-null boolean, false on a fresh instance.
     */
    public boolean getMp4() {
        return $proxy.get(MP4);
    }

    /**
     * Sets only this flag, through the proxy so the change is tracked.
     */
    public void setMp4(boolean mp4) {
        $proxy.set(MP4, mp4);
    }

    /**
     * Separate from getDownloadedPdf; this flag and that one are stored in different columns.
     */
    public boolean getPdf() {
        return $proxy.get(PDF);
    }

    /**
     * Writes only the pdf column, not downloadedPdf.
     */
    public void setPdf(boolean pdf) {
        $proxy.set(PDF, pdf);
    }

    /**
     * Independent non-null boolean, false on a fresh instance.
     */
    public boolean getPng() {
        return $proxy.get(PNG);
    }

    /**
     * Sets only this flag, through the proxy.
     */
    public void setPng(boolean png) {
        $proxy.set(PNG, png);
    }

    /**
     * Nullable string; passing null clears the stored value.
     */
    public void setLocker(String locker) {
        $proxy.set(LOCKER, locker);
    }

    /**
     * Returns null when no value is stored, which is also the state of a fresh instance.
     */
    public String getLocker() {
        return $proxy.get(LOCKER);
    }

    /**
     * Instances are equal only when the other object is a DocumentDataEntity and their proxies
     * compare equal. The instanceof test also returns false for null, so no null check is needed.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentDataEntity && ((DocumentDataEntity) o).$proxy.equals(this.$proxy);
    }

    /**
     * Uses the same proxy that equals compares, which keeps hashCode consistent with equals for
     * use in hash-based collections.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * Delegates entirely to the proxy, so the text does not depend on which fields this class
     * declares.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }

    /**
     * Integer key attribute for the id column. IntProperty adds getInt and setInt so the proxy can
     * move the value without boxing. It is marked key, generated and read-only, so the database
     * assigns it and this class has no public setter. It is non-null and not marked unique, since
     * being the key already identifies the row.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Integer> ID = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Integer>("id", Integer.TYPE)
            .setProperty(new IntProperty<DocumentDataEntity>() {
                @Override
                public final Integer get(DocumentDataEntity documentDataEntity) {
                    // Boxed read path; the primitive field is boxed to Integer.
                    return documentDataEntity.id;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Integer integer) {
                    // Boxed write path; the Integer is unboxed into the primitive field.
                    documentDataEntity.id = integer;
                }

                @Override
                public final int getInt(DocumentDataEntity documentDataEntity) {
                    // Primitive read path used in place of get, avoiding a boxed Integer.
                    return documentDataEntity.id;
                }

                @Override
                public final void setInt(DocumentDataEntity documentDataEntity, int i) {
                    // Primitive write path, used when requery places the generated key into the
                    // entity.
                    documentDataEntity.id = i;
                }
            }).setPropertyName("getId").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {

                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // The key's PropertyState, shared with the proxy through this accessor pair.
                    return documentDataEntity.$id_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$id_state = propertyState;
                }
            }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false).buildNumeric());

    /**
     * Many-to-many link to tags through the DocumentDataEntity_TagDataEntity join type, with
     * TagDataEntity.DOCUMENTS as the inverse side. Cascading SAVE means saving this document also
     * saves the tags in the list. Read-only and nullable, matching the absence of a public setter.
     */
    public static final Attribute<DocumentDataEntity, List<TagData>> TAGS = new ListAttributeBuilder<DocumentDataEntity, List<TagData>, TagData>("tags", List.class, TagData.class)
            .setProperty(new Property<DocumentDataEntity, List<TagData>>() {
                @Override
                public final List<TagData> get(DocumentDataEntity documentDataEntity) {
                    // Raw field read; the proxy calls this after checking the property's state.
                    return documentDataEntity.tags;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, List<TagData> list) {
                    // The only place this class assigns the tags list, called by requery when it
                    // fills the relationship.
                    documentDataEntity.tags = list;
                }
            }).setPropertyName("getTags").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Tags state slot; the proxy uses it to know whether the list has been loaded.
                    return documentDataEntity.$tags_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$tags_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(DocumentDataEntity_TagDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public final Attribute get() {
                    return TagDataEntity.DOCUMENTS;
                }
            }).build();

    /**
     * Same many-to-many shape as TAGS, joined through DocumentDataEntity_GroupDataEntity with
     * GroupDataEntity.DOCUMENTS as the inverse. SAVE cascades to the groups in the list.
     */
    public static final Attribute<DocumentDataEntity, List<GroupData>> GROUPS = new ListAttributeBuilder<DocumentDataEntity, List<GroupData>, GroupData>("groups", List.class, GroupData.class)
            .setProperty(new Property<DocumentDataEntity, List<GroupData>>() {
                @Override
                public final List<GroupData> get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the groups field for the proxy.
                    return documentDataEntity.groups;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, List<GroupData> list) {
                    // Assigns the groups list; no public setter reaches this.
                    documentDataEntity.groups = list;
                }
            }).setPropertyName("getGroups").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Groups state slot, read and written only by the proxy through this pair.
                    return documentDataEntity.$groups_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$groups_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(DocumentDataEntity_GroupDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public final Attribute get() {
                    return GroupDataEntity.DOCUMENTS;
                }
            }).build();

    /**
     * Many-to-many link to folders through DocumentDataEntity_FolderDataEntity, with
     * FolderDataEntity.DOCUMENTS as the inverse. SAVE cascades to the listed folders.
     */
    public static final Attribute<DocumentDataEntity, List<FolderData>> FOLDERS = new ListAttributeBuilder<DocumentDataEntity, List<FolderData>, FolderData>("folders", List.class, FolderData.class)
            .setProperty(new Property<DocumentDataEntity, List<FolderData>>() {
                @Override
                public final List<FolderData> get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the folders field.
                    return documentDataEntity.folders;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, List<FolderData> list) {
                    // Assigns the folders list for requery; it has no public counterpart.
                    documentDataEntity.folders = list;
                }
            }).setPropertyName("getFolders").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Folders state slot for the proxy.
                    return documentDataEntity.$folders_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$folders_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(DocumentDataEntity_FolderDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
                // Deferred lookup of FolderDataEntity.DOCUMENTS, resolved only when requery calls
                // get.
                @Override
                public final Attribute get() {
                    return FolderDataEntity.DOCUMENTS;
                }
            }).build();

    /**
     * Many-to-many link to users through DocumentDataEntity_UserDataEntity. Its inverse is
     * UserDataEntity.SHARED_DOCUMENTS, not a DOCUMENTS attribute, so this list is independent of
     * the owner and uploader columns even though all three refer to users.
     */
    public static final Attribute<DocumentDataEntity, List<UserData>> SHARERS = new ListAttributeBuilder<DocumentDataEntity, List<UserData>, UserData>("sharers", List.class, UserData.class)
            .setProperty(new Property<DocumentDataEntity, List<UserData>>() {
                @Override
                public final List<UserData> get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the sharers field.
                    return documentDataEntity.sharers;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, List<UserData> list) {
                    // Assigns the sharers list; only requery calls this accessor.
                    documentDataEntity.sharers = list;
                }
            }).setPropertyName("getSharers").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Sharers state slot for the proxy.
                    return documentDataEntity.$sharers_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$sharers_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(DocumentDataEntity_UserDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
                // Deferred lookup of UserDataEntity.SHARED_DOCUMENTS, which keeps this static
                // initializer from reading a field of that class early.
                @Override
                public final Attribute get() {
                    return UserDataEntity.SHARED_DOCUMENTS;
                }
            }).build();

    /**
     * Many-to-many link to collections through DocumentDataEntity_CollectionDataEntity, with
     * CollectionDataEntity.DOCUMENTS as the inverse. SAVE cascades as for the other lists.
     */
    public static final Attribute<DocumentDataEntity, List<CollectionData>> COLLECTIONS = new ListAttributeBuilder<DocumentDataEntity, List<CollectionData>, CollectionData>("collections", List.class, CollectionData.class)
            .setProperty(new Property<DocumentDataEntity, List<CollectionData>>() {
                @Override
                public final List<CollectionData> get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the collections field.
                    return documentDataEntity.collections;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, List<CollectionData> list) {
                    // Assigns the collections list for requery.
                    documentDataEntity.collections = list;
                }
            }).setPropertyName("getCollections").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Collections state slot for the proxy.
                    return documentDataEntity.$collections_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$collections_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(DocumentDataEntity_CollectionDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
                // Deferred lookup of CollectionDataEntity.DOCUMENTS, resolved only when requery
                // asks.
                @Override
                public final Attribute get() {
                    return CollectionDataEntity.DOCUMENTS;
                }
            }).build();

    /**
     * Query-only integer view of the publicLink foreign-key column. It has no field or accessor
     * and is registered with addExpression, so queries can compare the stored key without loading
     * the link. For example, a document linked to public link 12 holds 12 in this column. Both
     * referential actions are CASCADE, so in standard SQL deleting link row 12 also deletes
     * documents pointing at it, and changing that link's ID updates this column.
     */
    public static final QueryExpression<Integer> PUBLIC_LINK_ID = new AttributeBuilder<>("publicLink", Integer.TYPE).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(PublicLinkDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public final Attribute get() {
                    // Deferred reference to PublicLinkDataEntity.ID, the column the foreign key
                    // points at.
                    return PublicLinkDataEntity.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.DELETE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public final Attribute get() {
                    // Names PublicLinkDataEntity.DOCUMENT as the other side of the one-to-one
                    // link, resolved lazily through the supplier.
                    return PublicLinkDataEntity.DOCUMENT;
                }
            }).build();

    /**
     * Entity-level one-to-one attribute for the same publicLink column as PUBLIC_LINK_ID. It is a
     * nullable foreign key held in this table. Only DELETE is listed as a cascade, so deleting
     * this document also deletes the linked public link, but saving the document does not save the
     * link.
     */
    public static final AttributeDelegate<DocumentDataEntity, PublicLinkData> PUBLIC_LINK = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, PublicLinkData>("publicLink", PublicLinkData.class)
            .setProperty(new Property<DocumentDataEntity, PublicLinkData>() {
                @Override
                public final PublicLinkData get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the publicLink field.
                    return documentDataEntity.publicLink;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PublicLinkData data) {
                    // Assigns the referenced public link; the public setter reaches this through
                    // the proxy.
                    documentDataEntity.publicLink = data;
                }
            }).setPropertyName("getPublicLink").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Public link state slot, which lets the proxy tell whether the reference is
                    // loaded or changed.
                    return documentDataEntity.$publicLink_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$publicLink_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(PublicLinkDataEntity.class).setReferencedAttribute(
                    new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            // Deferred reference to PublicLinkDataEntity.ID, matching
                            // PUBLIC_LINK_ID.
                            return PublicLinkDataEntity.ID;
                        }
                    }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.DELETE).setCardinality(Cardinality.ONE_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public final Attribute get() {
                    // Deferred inverse attribute PublicLinkDataEntity.DOCUMENT, matching the
                    // mapping on PUBLIC_LINK_ID.
                    return PublicLinkDataEntity.DOCUMENT;
                }
            }).build());

    /**
     * One-to-many link to comments. It has no join type because each comment row carries the
     * foreign key named by CommentDataEntity.DOCUMENT. SAVE cascades to the comments in the list.
     * Read-only and nullable like the other lists.
     */
    public static final Attribute<DocumentDataEntity, List<CommentData>> COMMENTS = new ListAttributeBuilder<DocumentDataEntity, List<CommentData>, CommentData>("comments", List.class, CommentData.class)
            .setProperty(new Property<DocumentDataEntity, List<CommentData>>() {
                @Override
                public final List<CommentData> get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the comments field.
                    return documentDataEntity.comments;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, List<CommentData> list) {
                    // Assigns the comments list for requery.
                    documentDataEntity.comments = list;
                }
            }).setPropertyName("getComments").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Comments state slot for the proxy.
                    return documentDataEntity.$comments_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$comments_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.ONE_TO_MANY).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public final Attribute get() {
                    // The comment side's DOCUMENT attribute owns the foreign key, so this list is
                    // filled from rows that point back at this document.
                    return CommentDataEntity.DOCUMENT;
                }
            }).build();

    /**
     * One-to-many link to version rows, with the foreign key on each DocumentVersionDataEntity row
     * through its DOCUMENT attribute. SAVE cascades to the listed versions.
     */
    public static final Attribute<DocumentDataEntity, List<DocumentVersionData>> VERSIONS = new ListAttributeBuilder<DocumentDataEntity, List<DocumentVersionData>, DocumentVersionData>("versions", List.class, DocumentVersionData.class)
            .setProperty(new Property<DocumentDataEntity, List<DocumentVersionData>>() {
                @Override
                public final List<DocumentVersionData> get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the versions field.
                    return documentDataEntity.versions;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, List<DocumentVersionData> list) {
                    // Assigns the versions list for requery.
                    documentDataEntity.versions = list;
                }
            }).setPropertyName("getVersions").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Versions state slot for the proxy.
                    return documentDataEntity.$versions_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$versions_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.ONE_TO_MANY).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public final Attribute get() {
                    // Resolves the version side's DOCUMENT attribute lazily, as the other
                    // relationship suppliers do.
                    return DocumentVersionDataEntity.DOCUMENT;
                }
            }).build();

    /**
     * Query-only integer view of the owner foreign-key column, added with addExpression. With
     * CASCADE on delete and update, removing user row 7 in the database also removes documents
     * whose owner column holds 7, and changing that user's ID updates the column.
     */
    public static final QueryExpression<Integer> OWNER_ID = new AttributeBuilder<>("owner", Integer.TYPE).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(UserDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public final Attribute get() {
                    // Deferred reference to UserDataEntity.ID, the column the owner key points at.
                    return UserDataEntity.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE).build();

    /**
     * Many-to-one attribute for the owner column. Many documents can share one user, and SAVE
     * cascades to that user when this document is saved. No mapped attribute is set, so no inverse
     * list on the user side is tied to this column here.
     */
    public static final AttributeDelegate<DocumentDataEntity, UserData> OWNER = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, UserData>("owner", UserData.class)
            .setProperty(new Property<DocumentDataEntity, UserData>() {
                @Override
                public final UserData get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the owner field.
                    return documentDataEntity.owner;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, UserData data) {
                    // Assigns the owner reference; setOwner reaches this through the proxy.
                    documentDataEntity.owner = data;
                }
            }).setPropertyName("getOwner").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Owner state slot for the proxy.
                    return documentDataEntity.$owner_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$owner_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(UserDataEntity.class).setReferencedAttribute(
                    new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            // Deferred reference to UserDataEntity.ID for the owner foreign key.
                            return UserDataEntity.ID;
                        }
                    }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_ONE).build());

    /**
     * Query-only integer view of the uploader column, with the same cascade rules as OWNER_ID on a
     * separate column. Deleting a user row therefore removes documents where that user is the
     * uploader, even when someone else owns them.
     */
    public static final QueryExpression<Integer> UPLOADER_ID = new AttributeBuilder<>("uploader", Integer.TYPE).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(UserDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public final Attribute get() {
                    // Deferred reference to UserDataEntity.ID for the uploader key.
                    return UserDataEntity.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE).build();

    /**
     * Many-to-one attribute for the uploader column, mirroring OWNER except for the column. SAVE
     * cascades to the referenced user, and no inverse attribute is named.
     */
    public static final AttributeDelegate<DocumentDataEntity, UserData> UPLOADER = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, UserData>("uploader", UserData.class)
            .setProperty(new Property<DocumentDataEntity, UserData>() {
                @Override
                public final UserData get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the uploader field.
                    return documentDataEntity.uploader;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, UserData data) {
                    // Assigns the uploader reference for the proxy.
                    documentDataEntity.uploader = data;
                }
            }).setPropertyName("getUploader").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Uploader state slot for the proxy.
                    return documentDataEntity.$uploader_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$uploader_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(UserDataEntity.class).setReferencedAttribute(
                    new Supplier<Attribute>() {
                        @Override
                        public final Attribute get() {
                            // Deferred reference to UserDataEntity.ID for the uploader foreign
                            // key.
                            return UserDataEntity.ID;
                        }
                    }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_ONE).build());

    /**
     * String attribute for documentId. StringAttributeDelegate adds string query operations on top
     * of plain comparisons. It is non-null and unique, so each stored row has its own value.
     */
    public static final StringAttributeDelegate<DocumentDataEntity, String> DOCUMENT_ID = new StringAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, String>("documentId", String.class)
            .setProperty(new Property<DocumentDataEntity, String>() {
                @Override
                public final String get(DocumentDataEntity documentDataEntity) {
                    // Raw read of the documentId field.
                    return documentDataEntity.documentId;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, String str) {
                    // Assigns documentId; the unique and non-null rules are enforced by the
                    // database on save, not here.
                    documentDataEntity.documentId = str;
                }
            }).setPropertyName("getDocumentId").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Document id state slot for the proxy.
                    return documentDataEntity.$documentId_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$documentId_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).buildString());

    /**
     * Date attribute wrapped in NumericAttributeDelegate, so queries can use ordered comparisons
     * on it. It uses a plain Property with no primitive path because Date is an object. Nullable.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Date> VERSION_DATE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Date>("versionDate", Date.class)
            .setProperty(new Property<DocumentDataEntity, Date>() {
                @Override
                public final Date get(DocumentDataEntity documentDataEntity) {
                    // Raw read of versionDate; may be null.
                    return documentDataEntity.versionDate;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Date date) {
                    // Assigns versionDate, including null.
                    documentDataEntity.versionDate = date;
                }
            }).setPropertyName("getVersionDate").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Version date state slot for the proxy.
                    return documentDataEntity.$versionDate_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$versionDate_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric());

    /**
     * The only boolean attribute here that is nullable and has a default, the literal false, for
     * when no value is written. The Java field is still a primitive boolean.
     */
    public static final AttributeDelegate<DocumentDataEntity, Boolean> NEW_VERSION_AVAILABLE = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Boolean>("newVersionAvailable", Boolean.TYPE)
            .setProperty(new BooleanProperty<DocumentDataEntity>() {

                @Override
                public final Boolean get(DocumentDataEntity documentDataEntity) {
                    // The primitive field is boxed on read, so this never returns null.
                    return documentDataEntity.newVersionAvailable;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Boolean bool) {
                    // A null Boolean, which this nullable column can produce, is skipped. The
                    // field keeps its previous value, false on a fresh instance, instead of
                    // unboxing null.
                    if (bool != null) {
                        documentDataEntity.newVersionAvailable = bool;
                    }
                }

                @Override
                public final boolean getBoolean(DocumentDataEntity documentDataEntity) {
                    // Primitive read path, avoiding a boxed Boolean.
                    return documentDataEntity.newVersionAvailable;
                }

                @Override
                public final void setBoolean(DocumentDataEntity documentDataEntity, boolean z) {
                    // Primitive write path; a primitive cannot be null, so no guard is needed.
                    documentDataEntity.newVersionAvailable = z;
                }
            }).setPropertyName("getNewVersionAvailable").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // State slot for newVersionAvailable.
                    return documentDataEntity.$newVersionAvailable_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$newVersionAvailable_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setDefaultValue("false").build());

    /**
     * Non-null boolean attribute with no default. Unlike the null guard in NEW_VERSION_AVAILABLE,
     * its boxed setter unboxes the value directly.
     */
    public static final AttributeDelegate<DocumentDataEntity, Boolean> DOWNLOADED_ORIGINAL = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Boolean>("downloadedOriginal", Boolean.TYPE)
            .setProperty(new BooleanProperty<DocumentDataEntity>() {

                @Override
                public final Boolean get(DocumentDataEntity documentDataEntity) {
                    // Raw read, boxed to Boolean.
                    return documentDataEntity.downloadedOriginal;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Boolean bool) {
                    // Boxed write path with no null check, unlike the guard in
                    // NEW_VERSION_AVAILABLE.
                    documentDataEntity.downloadedOriginal = bool;
                }

                @Override
                public final boolean getBoolean(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.downloadedOriginal;
                }

                @Override
                public final void setBoolean(DocumentDataEntity documentDataEntity, boolean z) {
                    // Primitive write path.
                    documentDataEntity.downloadedOriginal = z;
                }
            }).setPropertyName("getDownloadedOriginal").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // State slot for downloadedOriginal.
                    return documentDataEntity.$downloadedOriginal_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$downloadedOriginal_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build());

    /**
     * Non-null boolean attribute, independent of the pdf format flag and of downloadedOriginal.
     */
    public static final AttributeDelegate<DocumentDataEntity, Boolean> DOWNLOADED_PDF = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Boolean>("downloadedPdf", Boolean.TYPE)
            .setProperty(new BooleanProperty<DocumentDataEntity>() {

                @Override
                public final Boolean get(DocumentDataEntity documentDataEntity) {
                    // Raw read, boxed to Boolean.
                    return documentDataEntity.downloadedPdf;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Boolean bool) {
                    // Boxed write path; the value is unboxed into the primitive field.
                    documentDataEntity.downloadedPdf = bool;
                }

                @Override
                public final boolean getBoolean(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.downloadedPdf;
                }

                @Override
                public final void setBoolean(DocumentDataEntity documentDataEntity, boolean z) {
                    // Primitive write path.
                    documentDataEntity.downloadedPdf = z;
                }
            }).setPropertyName("getDownloadedPdf").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // State slot for downloadedPdf.
                    return documentDataEntity.$downloadedPdf_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$downloadedPdf_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build());

    /**
     * Nullable string attribute with string query operations.
     */
    public static final StringAttributeDelegate<DocumentDataEntity, String> TITLE = new StringAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, String>("title", String.class)
            .setProperty(new Property<DocumentDataEntity, String>() {
                @Override
                public final String get(DocumentDataEntity documentDataEntity) {
                    // Raw read of title; may be null.
                    return documentDataEntity.title;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, String str) {
                    // Assigns title, including null.
                    documentDataEntity.title = str;
                }
            }).setPropertyName("getTitle").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Title state slot.
                    return documentDataEntity.$title_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$title_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());

    /**
     * Nullable string attribute, separate from title.
     */
    public static final StringAttributeDelegate<DocumentDataEntity, String> FILE_NAME = new StringAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, String>("fileName", String.class)
            .setProperty(new Property<DocumentDataEntity, String>() {
                @Override
                public final String get(DocumentDataEntity documentDataEntity) {
                    // Raw read of fileName.
                    return documentDataEntity.fileName;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, String str) {
                    // Assigns fileName as given.
                    documentDataEntity.fileName = str;
                }
            }).setPropertyName("getFileName").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // File name state slot.
                    return documentDataEntity.$fileName_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$fileName_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());

    /**
     * Nullable string attribute for the mimeType column.
     */
    public static final StringAttributeDelegate<DocumentDataEntity, String> MIME_TYPE = new StringAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, String>("mimeType", String.class)
            .setProperty(new Property<DocumentDataEntity, String>() {
                @Override
                public final String get(DocumentDataEntity documentDataEntity) {
                    // Raw read of mimeType.
                    return documentDataEntity.mimeType;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, String str) {
                    // Assigns mimeType with no check against the format flags.
                    documentDataEntity.mimeType = str;
                }
            }).setPropertyName("getMimeType").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Mime type state slot.
                    return documentDataEntity.$mimeType_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$mimeType_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());

    /**
     * Non-null int attribute. IntProperty gives the proxy an unboxed path. The column is not
     * derived from the comments relationship.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Integer> COMMENTS_COUNT = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Integer>("commentsCount", Integer.TYPE)
            .setProperty(new IntProperty<DocumentDataEntity>() {

                @Override
                public final Integer get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of commentsCount.
                    return documentDataEntity.commentsCount;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Integer integer) {
                    // Boxed write; the Integer is unboxed into the field.
                    documentDataEntity.commentsCount = integer;
                }

                @Override
                public final int getInt(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.commentsCount;
                }

                @Override
                public final void setInt(DocumentDataEntity documentDataEntity, int i) {
                    // Primitive write path.
                    documentDataEntity.commentsCount = i;
                }
            }).setPropertyName("getCommentsCount").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Comments count state slot.
                    return documentDataEntity.$commentsCount_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$commentsCount_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric());

    /**
     * Non-null int attribute for numPages; no range is enforced.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Integer> NUM_PAGES = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Integer>("numPages", Integer.TYPE)
            .setProperty(new IntProperty<DocumentDataEntity>() {

                @Override
                public final Integer get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of numPages.
                    return documentDataEntity.numPages;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Integer integer) {
                    // Boxed write of numPages.
                    documentDataEntity.numPages = integer;
                }

                @Override
                public final int getInt(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.numPages;
                }

                @Override
                public final void setInt(DocumentDataEntity documentDataEntity, int i) {
                    // Primitive write path.
                    documentDataEntity.numPages = i;
                }
            }).setPropertyName("getNumPages").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Page count state slot.
                    return documentDataEntity.$numPages_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$numPages_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric());

    /**
     * Non-null int attribute for the version column. It is a plain numeric attribute, unrelated to
     * the VERSIONS relationship.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Integer> VERSION = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Integer>("version", Integer.TYPE)
            .setProperty(new IntProperty<DocumentDataEntity>() {

                @Override
                public final Integer get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of version.
                    return documentDataEntity.version;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Integer integer) {
                    // Boxed write of version.
                    documentDataEntity.version = integer;
                }

                @Override
                public final int getInt(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.version;
                }

                @Override
                public final void setInt(DocumentDataEntity documentDataEntity, int i) {
                    // Primitive write path.
                    documentDataEntity.version = i;
                }
            }).setPropertyName("getVersion").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Version state slot.
                    return documentDataEntity.$version_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$version_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric());

    /**
     * Non-null long attribute. LongProperty lets the proxy read and write the primitive field
     * without boxing.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Long> SIZE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Long>("size", Long.TYPE)
            .setProperty(new LongProperty<DocumentDataEntity>() {

                @Override
                public final Long get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of size.
                    return documentDataEntity.size;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Long l) {
                    // Boxed write; the Long is unboxed into the field.
                    documentDataEntity.size = l;
                }

                @Override
                public final long getLong(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.size;
                }

                @Override
                public final void setLong(DocumentDataEntity documentDataEntity, long j) {
                    // Primitive write path; the full 64-bit range is kept.
                    documentDataEntity.size = j;
                }
            }).setPropertyName("getSize").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Size state slot.
                    return documentDataEntity.$size_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$size_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric());

    /**
     * Non-null double attribute. DoubleProperty provides the unboxed path.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Double> SCORE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Double>("score", Double.TYPE)
            .setProperty(new DoubleProperty<DocumentDataEntity>() {

                @Override
                public final Double get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of score.
                    return documentDataEntity.score;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Double d) {
                    // Boxed write of score.
                    documentDataEntity.score = d;
                }

                @Override
                public final double getDouble(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.score;
                }

                @Override
                public final void setDouble(DocumentDataEntity documentDataEntity, double d) {
                    // Primitive write path.
                    documentDataEntity.score = d;
                }
            }).setPropertyName("getScore").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Score state slot.
                    return documentDataEntity.$score_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$score_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric());

    /**
     * Nullable Date attribute with ordered query comparisons, like VERSION_DATE.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Date> UPLOAD_DATE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Date>("uploadDate", Date.class)
            .setProperty(new Property<DocumentDataEntity, Date>() {
                @Override
                public final Date get(DocumentDataEntity documentDataEntity) {
                    // Raw read of uploadDate; may be null.
                    return documentDataEntity.uploadDate;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Date date) {
                    // Assigns uploadDate, including null.
                    documentDataEntity.uploadDate = date;
                }
            }).setPropertyName("getUploadDate").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Upload date state slot.
                    return documentDataEntity.$uploadDate_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$uploadDate_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric());

    /**
     * Nullable Date attribute for downloadedLocallyDate, stored apart from the download flags.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Date> DOWNLOADED_LOCALLY_DATE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Date>("downloadedLocallyDate", Date.class)
            .setProperty(new Property<DocumentDataEntity, Date>() {
                @Override
                public final Date get(DocumentDataEntity documentDataEntity) {
                    // Raw read; may be null.
                    return documentDataEntity.downloadedLocallyDate;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Date date) {
                    // Assigns the date, including null.
                    documentDataEntity.downloadedLocallyDate = date;
                }
            }).setPropertyName("getDownloadedLocallyDate").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // State slot for downloadedLocallyDate.
                    return documentDataEntity.$downloadedLocallyDate_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$downloadedLocallyDate_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric());

    /**
     * Nullable Date attribute for documentDate.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity, Date> DOCUMENT_DATE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Date>("documentDate", Date.class)
            .setProperty(new Property<DocumentDataEntity, Date>() {
                @Override
                public final Date get(DocumentDataEntity documentDataEntity) {
                    // Raw read; may be null.
                    return documentDataEntity.documentDate;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Date date) {
                    // Assigns documentDate, including null.
                    documentDataEntity.documentDate = date;
                }
            }).setPropertyName("getDocumentDate").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Document date state slot.
                    return documentDataEntity.$documentDate_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$documentDate_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric());

    /**
     * Non-null boolean attribute for fulltext, with no default.
     */
    public static final AttributeDelegate<DocumentDataEntity, Boolean> FULLTEXT = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Boolean>("fulltext", Boolean.TYPE)
            .setProperty(new BooleanProperty<DocumentDataEntity>() {

                @Override
                public final Boolean get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of fulltext.
                    return documentDataEntity.fulltext;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Boolean bool) {
                    // Boxed write; the value is unboxed without a null check.
                    documentDataEntity.fulltext = bool;
                }

                @Override
                public final boolean getBoolean(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.fulltext;
                }

                @Override
                public final void setBoolean(DocumentDataEntity documentDataEntity, boolean z) {
                    // Primitive write path.
                    documentDataEntity.fulltext = z;
                }
            }).setPropertyName("getFulltext").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Fulltext state slot.
                    return documentDataEntity.$fulltext_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$fulltext_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build());

    /**
     * Non-null boolean attribute for the jpg flag.
     */
    public static final AttributeDelegate<DocumentDataEntity, Boolean> JPG = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Boolean>("jpg", Boolean.TYPE)
            .setProperty(new BooleanProperty<DocumentDataEntity>() {

                @Override
                public final Boolean get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of jpg.
                    return documentDataEntity.jpg;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Boolean bool) {
                    // Boxed write of jpg.
                    documentDataEntity.jpg = bool;
                }

                @Override
                public final boolean getBoolean(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.jpg;
                }

                @Override
                public final void setBoolean(DocumentDataEntity documentDataEntity, boolean z) {
                    // Primitive write path.
                    documentDataEntity.jpg = z;
                }
            }).setPropertyName("getJpg").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // State slot for jpg.
                    return documentDataEntity.$jpg_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$jpg_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build());

    /**
     * Non-null boolean attribute for the mp4 flag.
     */
    public static final AttributeDelegate<DocumentDataEntity, Boolean> MP4 = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Boolean>("mp4", Boolean.TYPE)
            .setProperty(new BooleanProperty<DocumentDataEntity>() {

                @Override
                public final Boolean get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of mp4.
                    return documentDataEntity.mp4;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Boolean bool) {
                    // Boxed write of mp4.
                    documentDataEntity.mp4 = bool;
                }

                @Override
                public final boolean getBoolean(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.mp4;
                }

                @Override
                public final void setBoolean(DocumentDataEntity documentDataEntity, boolean z) {
                    // Primitive write path.
                    documentDataEntity.mp4 = z;
                }
            }).setPropertyName("getMp4").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // State slot for mp4.
                    return documentDataEntity.$mp4_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$mp4_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build());

    /**
     * Non-null boolean attribute for the pdf flag, stored apart from downloadedPdf.
     */
    public static final AttributeDelegate<DocumentDataEntity, Boolean> PDF = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Boolean>("pdf", Boolean.TYPE)
            .setProperty(new BooleanProperty<DocumentDataEntity>() {

                @Override
                public final Boolean get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of pdf.
                    return documentDataEntity.pdf;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Boolean bool) {
                    // Boxed write of pdf.
                    documentDataEntity.pdf = bool;
                }

                @Override
                public final boolean getBoolean(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.pdf;
                }

                @Override
                public final void setBoolean(DocumentDataEntity documentDataEntity, boolean z) {
                    // Primitive write path.
                    documentDataEntity.pdf = z;
                }
            }).setPropertyName("getPdf").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // State slot for pdf.
                    return documentDataEntity.$pdf_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$pdf_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build());

    /**
     * Non-null boolean attribute for the png flag.
     */
    public static final AttributeDelegate<DocumentDataEntity, Boolean> PNG = new AttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, Boolean>("png", Boolean.TYPE)
            .setProperty(new BooleanProperty<DocumentDataEntity>() {

                @Override
                public final Boolean get(DocumentDataEntity documentDataEntity) {
                    // Boxed read of png.
                    return documentDataEntity.png;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, Boolean bool) {
                    // Boxed write of png.
                    documentDataEntity.png = bool;
                }

                @Override
                public final boolean getBoolean(DocumentDataEntity documentDataEntity) {
                    // Primitive read path.
                    return documentDataEntity.png;
                }

                @Override
                public final void setBoolean(DocumentDataEntity documentDataEntity, boolean z) {
                    // Primitive write path.
                    documentDataEntity.png = z;
                }
            }).setPropertyName("getPng").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // State slot for png.
                    return documentDataEntity.$png_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$png_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build());

    /**
     * Nullable string attribute for locker, with string query operations.
     */
    public static final StringAttributeDelegate<DocumentDataEntity, String> LOCKER = new StringAttributeDelegate<>(new AttributeBuilder<DocumentDataEntity, String>("locker", String.class)
            .setProperty(new Property<DocumentDataEntity, String>() {
                @Override
                public final String get(DocumentDataEntity documentDataEntity) {
                    // Raw read of locker; may be null.
                    return documentDataEntity.locker;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, String str) {
                    // Assigns locker, including null.
                    documentDataEntity.locker = str;
                }
            }).setPropertyName("getLocker").setPropertyState(new Property<DocumentDataEntity, PropertyState>() {
                @Override
                public final PropertyState get(DocumentDataEntity documentDataEntity) {
                    // Locker state slot.
                    return documentDataEntity.$locker_state;
                }

                @Override
                public final void set(DocumentDataEntity documentDataEntity, PropertyState propertyState) {
                    documentDataEntity.$locker_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());

    /**
     * Entity type registered under the name DocumentData, with the DocumentData interface as its
     * base type. It is cacheable and mutable, and it is not read-only, stateless or a view. It
     * must stay the last static field, because Java runs static initializers in textual order and
     * every attribute and expression passed to it has to be assigned already, or it would receive
     * null.
     */
    public static final Type<DocumentDataEntity> $TYPE = new TypeBuilder<>(DocumentDataEntity.class, "DocumentData").setBaseType(DocumentData.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<DocumentDataEntity>() {
        @Override
        public final DocumentDataEntity get() {
            // Factory requery calls to create an empty instance when it builds an entity from a
            // row. It relies on the implicit no-argument constructor, and it also triggers the
            // per-instance proxy creation.
            return new DocumentDataEntity();
        }
    }).setProxyProvider(new Function<DocumentDataEntity, EntityProxy<DocumentDataEntity>>() {
        // The proxy provider returns the instance's own proxy, so requery and the getters share
        // one set of property states. The chain after it registers the thirty-three attributes
        // with addAttribute and the three foreign-key query views with addExpression.
        @Override
        public final EntityProxy<DocumentDataEntity> apply(DocumentDataEntity documentDataEntity) {
            return documentDataEntity.$proxy;
        }
    }).addAttribute(JPG).addAttribute(SCORE).addAttribute(GROUPS).addAttribute(PNG).addAttribute(COMMENTS).addAttribute(DOWNLOADED_ORIGINAL).addAttribute(FILE_NAME).addAttribute(MIME_TYPE).addAttribute(VERSIONS).addAttribute(OWNER).addAttribute(PDF).addAttribute(ID).addAttribute(PUBLIC_LINK).addAttribute(UPLOAD_DATE).addAttribute(COLLECTIONS).addAttribute(SIZE).addAttribute(DOCUMENT_DATE).addAttribute(VERSION_DATE).addAttribute(NEW_VERSION_AVAILABLE).addAttribute(UPLOADER).addAttribute(MP4).addAttribute(LOCKER).addAttribute(FOLDERS).addAttribute(NUM_PAGES).addAttribute(DOWNLOADED_PDF).addAttribute(DOWNLOADED_LOCALLY_DATE).addAttribute(COMMENTS_COUNT).addAttribute(FULLTEXT).addAttribute(DOCUMENT_ID).addAttribute(VERSION).addAttribute(TITLE).addAttribute(SHARERS).addAttribute(TAGS).addExpression(UPLOADER_ID).addExpression(PUBLIC_LINK_ID).addExpression(OWNER_ID).build();

}
