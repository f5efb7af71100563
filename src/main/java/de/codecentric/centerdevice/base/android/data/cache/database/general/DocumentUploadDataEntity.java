/*
 * Maps one upload record onto a requery table. Each mapped column has a private field, a static
 * attribute and a private PropertyState slot. The attribute describes the column (name, type,
 * nullability, key and foreign-key settings) and carries a Property that reads and writes the
 * field; the slot holds the library's state for that attribute. The public accessors pass the
 * matching attribute to the per-instance EntityProxy, which reaches the field through that
 * attribute's Property. $TYPE collects every attribute, a factory and a proxy provider, and each
 * instance's proxy is built from $TYPE. The tenant link appears twice: TENANT maps the related
 * TenantData object, and TENANT_ID exposes the same column as an int for queries.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.general;

import io.requery.Persistable;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.AttributeDelegate;
import io.requery.meta.Cardinality;
import io.requery.meta.NumericAttributeDelegate;
import io.requery.meta.QueryExpression;
import io.requery.meta.StringAttributeDelegate;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Date;

/**
 * requery entity for DocumentUploadData. Every getter and setter goes through $proxy, which loads values
 * and records which attributes changed.
 */
public class DocumentUploadDataEntity implements DocumentUploadData, Persistable {

    /**
     * Holds Java's default 0 until a value arrives through ID's Property. There is no setId,
     * because ID is declared read-only.
     */
    private int id;

    /**
     * A primitive long, so it cannot hold null, matching the non-nullable RESUME_DATA declaration.
     */
    private long resumeData;

    /**
     * Holds the related tenant object rather than its key. The key column is reached in queries
     * through TENANT_ID.
     */
    private TenantData tenant;

    /**
     * The String fields, together with tenant and scheduleDate, are the ones whose attributes are
     * declared nullable. Every primitive field is declared non-nullable.
     */
    private String filePath;

    private String fileName;

    private String serverFileName;

    private String shareData;

    private long size;

    /**
     * An object type, so null is a valid value here, and SCHEDULE_DATE is declared nullable to
     * match.
     */
    private Date scheduleDate;

    private int pagesCount;

    private String documentId;

    private int version;

    private int progress;

    private int uploadStatus;

    /**
     * Only read access is offered for the key. The Integer that the proxy returns is unboxed into
     * the int result.
     */
    public int getId() {
        return $proxy.get(ID);
    }

    public long getResumeData() {
        return $proxy.get(RESUME_DATA);
    }

    /**
     * The long is boxed to Long to fit the proxy's generic set. The Property behind RESUME_DATA
     * then stores it back in the primitive field.
     */
    public void setResumeData(long resumeData) {
        $proxy.set(RESUME_DATA, resumeData);
    }

    /**
     * Returns the related TenantData object, not the numeric key. The relation is many-to-one, so
     * several uploads can return the same tenant.
     */
    public TenantData getTenant() {
        return $proxy.get(TENANT);
    }

    /**
     * Changes which tenant row the upload's "taenant" foreign-key column refers to. Passing null
     * is allowed, because the attribute is declared nullable.
     */
    public void setTenant(TenantData tenant) {
        $proxy.set(TENANT, tenant);
    }

    /**
     * The column is nullable, so null is a normal result here, as it is for the other String
     * getters.
     */
    public String getFilePath() {
        return $proxy.get(FILE_PATH);
    }

    public void setFilePath(String filePath) {
        $proxy.set(FILE_PATH, filePath);
    }

    public String getFileName() {
        return $proxy.get(FILE_NAME);
    }

    public void setFileName(String fileName) {
        $proxy.set(FILE_NAME, fileName);
    }

    public String getServerFileName() {
        return $proxy.get(SERVER_FILE_NAME);
    }

    public void setServerFileName(String serverFileName) {
        $proxy.set(SERVER_FILE_NAME, serverFileName);
    }

    public String getShareData() {
        return $proxy.get(SHARE_DATA);
    }

    public void setShareData(String shareData) {
        $proxy.set(SHARE_DATA, shareData);
    }

    public long getSize() {
        return $proxy.get(SIZE);
    }

    public void setSize(long size) {
        $proxy.set(SIZE, size);
    }

    /**
     * May return null, because the column is declared nullable.
     */
    public Date getScheduleDate() {
        return $proxy.get(SCHEDULE_DATE);
    }

    /**
     * Accepts null, which leaves the upload with no schedule date.
     */
    public void setScheduleDate(Date scheduleDate) {
        $proxy.set(SCHEDULE_DATE, scheduleDate);
    }

    public int getPagesCount() {
        return $proxy.get(PAGES_COUNT);
    }

    public void setPagesCount(int pagesCount) {
        $proxy.set(PAGES_COUNT, pagesCount);
    }

    public String getDocumentId() {
        return $proxy.get(DOCUMENT_ID);
    }

    public void setDocumentId(String documentId) {
        $proxy.set(DOCUMENT_ID, documentId);
    }

    /**
     * Reads an ordinary non-nullable int column. Nothing in this class marks it as a key or a
     * generated value, so it changes only through setVersion or values loaded by the library.
     */
    public int getVersion() {
        return $proxy.get(VERSION);
    }

    public void setVersion(int version) {
        $proxy.set(VERSION, version);
    }

    public int getProgress() {
        return $proxy.get(PROGRESS);
    }

    public void setProgress(int progress) {
        $proxy.set(PROGRESS, progress);
    }

    public int getUploadStatus() {
        return $proxy.get(UPLOAD_STATUS);
    }

    public void setUploadStatus(int uploadStatus) {
        $proxy.set(UPLOAD_STATUS, uploadStatus);
    }

    /**
     * Delegates to the proxies, so equality follows what the proxy compares rather than object
     * identity. The instanceof check also makes null and objects of other classes unequal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentUploadDataEntity && ((DocumentUploadDataEntity) o).$proxy.equals($proxy);
    }

    /**
     * Uses the same proxy as equals, so the two stay consistent when entities are kept in
     * hash-based collections.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * Returns the proxy's text form instead of listing the fields here.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }

    /**
     * Each instance gets its own proxy, bound to this entity and the shared $TYPE. As an instance
     * field initializer it runs before any constructor body, even though it is written after the
     * methods. transient keeps it out of Java serialization, and $TYPE's proxy provider returns
     * exactly this field.
     */
    private transient final EntityProxy<DocumentUploadDataEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Primary key filled in by the database.
     */
    public static final NumericAttributeDelegate<DocumentUploadDataEntity, Integer> ID = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, Integer>("id", int.class)
            .setProperty(new IntProperty<DocumentUploadDataEntity>() {
                // The boxed get and set and the primitive getInt and setInt all touch the same id
                // field, so every path sees one value.
                @Override
                public Integer get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.id;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, Integer value) {
                    // Assigning the Integer unboxes it, so a null value throws
                    // NullPointerException. This fits the attribute being declared non-nullable.
                    DocumentUploadDataEntity.id = value;
                }

                // The primitive accessors provide a way to read and write the int without boxing.
                @Override
                public int getInt(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.id;
                }

                @Override
                public void setInt(DocumentUploadDataEntity DocumentUploadDataEntity, int value) {
                    DocumentUploadDataEntity.id = value;
                }
            })
            .setPropertyName("getId")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                // Stores this attribute's PropertyState in its own slot on the instance. Each
                // attribute has a separate slot, so the state of one column never overwrites
                // another's.
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$id_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$id_state = value;
                }
            })
            .setKey(true)
            .setGenerated(true)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    /**
     * Starts as null until the proxy assigns a state through ID's state Property.
     */
    private PropertyState $id_state;

    /**
     * Wraps a non-nullable long column, "resumeData", in a NumericAttributeDelegate so queries can
     * apply numeric operations to it. It is neither generated nor read-only, so setResumeData can
     * write it.
     */
    public static final NumericAttributeDelegate<DocumentUploadDataEntity, Long> RESUME_DATA = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, Long>("resumeData", long.class)
            .setProperty(new LongProperty<DocumentUploadDataEntity>() {
                @Override
                public Long get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.resumeData;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, Long value) {
                    // Unboxing on assignment means a null Long throws NullPointerException instead
                    // of storing a value.
                    DocumentUploadDataEntity.resumeData = value;
                }

                // The primitive accessors read and write the same resumeData field as the boxed
                // pair above.
                @Override
                public long getLong(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.resumeData;
                }

                @Override
                public void setLong(DocumentUploadDataEntity DocumentUploadDataEntity, long value) {
                    DocumentUploadDataEntity.resumeData = value;
                }
            })
            .setPropertyName("getResumeData")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    // Keeps RESUME_DATA's state apart from every other column's state.
                    return DocumentUploadDataEntity.$resumeData_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$resumeData_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    private PropertyState $resumeData_state;

    /**
     * Many uploads belong to one tenant. No cascade, so saving or deleting an upload leaves the tenant
     * as it is.
     */
    public static final QueryExpression<Integer> TENANT_ID = new AttributeBuilder<>("taenant", int.class)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(TenantDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // The Supplier reads TenantDataEntity.ID only when it is called, not while this
                // class's static fields initialize. As a result, the referenced attribute does not
                // have to exist yet when TENANT_ID is built.
                @Override
                public Attribute get() {
                    // Points the foreign key at TenantDataEntity's primary key. For example, if an
                    // upload's tenant has id 7, then 7 is stored in "taenant": TENANT_ID compares
                    // 7 in queries, while TENANT yields the TenantData object.
                    return TenantDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .build();

    /**
     * Uses the same "taenant" column as TENANT_ID, but maps it to a TenantData object through the
     * tenant field and is registered with addAttribute. TENANT_ID has no Property and is only
     * added as an expression. Both declare CASCADE for delete and update. Under SQL referential
     * actions, deleting the referenced tenant row then deletes the uploads that point at it, and
     * changing its key updates theirs.
     */
    public static final AttributeDelegate<DocumentUploadDataEntity, TenantData> TENANT = new AttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, TenantData>("taenant", TenantData.class)
            .setProperty(new Property<DocumentUploadDataEntity, TenantData>() {
                // A plain Property with no primitive variants, because the value is an object that
                // may be null.
                @Override
                public TenantData get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.tenant;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, TenantData value) {
                    DocumentUploadDataEntity.tenant = value;
                }
            })
            .setPropertyName("getTenant")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                // Keeps the relation's own PropertyState, so the tenant link is tracked separately
                // from the scalar columns.
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$tenant_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$tenant_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(TenantDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // Repeats TENANT_ID's deferred lookup, because each attribute is built by its own
                // builder and carries its own referenced-attribute Supplier.
                @Override
                public Attribute get() {
                    return TenantDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCardinality(Cardinality.MANY_TO_ONE)
            .build());

    /**
     * State slot for the tenant relation.
     */
    private PropertyState $tenant_state;

    /**
     * A StringAttributeDelegate adds string query operations to the nullable "filePath" column.
     * The Property stores the reference as given.
     */
    public static final StringAttributeDelegate<DocumentUploadDataEntity, String> FILE_PATH = new StringAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, String>("filePath", String.class)
            .setProperty(new Property<DocumentUploadDataEntity, String>() {
                @Override
                public String get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.filePath;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, String value) {
                    // Stores the value as given, null included, with no trimming or checks.
                    DocumentUploadDataEntity.filePath = value;
                }
            })
            .setPropertyName("getFilePath")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$filePath_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$filePath_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    /**
     * State slot for filePath.
     */
    private PropertyState $filePath_state;

    /**
     * Has its own column, separate from serverFileName. The two are set and stored independently,
     * and neither is derived from the other in this class.
     */
    public static final StringAttributeDelegate<DocumentUploadDataEntity, String> FILE_NAME = new StringAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, String>("fileName", String.class)
            .setProperty(new Property<DocumentUploadDataEntity, String>() {
                @Override
                public String get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.fileName;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, String value) {
                    DocumentUploadDataEntity.fileName = value;
                }
            })
            .setPropertyName("getFileName")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$fileName_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$fileName_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    /**
     * State slot for fileName.
     */
    private PropertyState $fileName_state;

    /**
     * Declared nullable, so an upload row can exist before any serverFileName is set.
     */
    public static final StringAttributeDelegate<DocumentUploadDataEntity, String> SERVER_FILE_NAME = new StringAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, String>("serverFileName", String.class)
            .setProperty(new Property<DocumentUploadDataEntity, String>() {
                @Override
                public String get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.serverFileName;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, String value) {
                    DocumentUploadDataEntity.serverFileName = value;
                }
            })
            .setPropertyName("getServerFileName")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$serverFileName_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$serverFileName_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    /**
     * State slot for serverFileName.
     */
    private PropertyState $serverFileName_state;

    /**
     * Stored as an opaque nullable string. Nothing in this class parses or checks its contents.
     */
    public static final StringAttributeDelegate<DocumentUploadDataEntity, String> SHARE_DATA = new StringAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, String>("shareData", String.class)
            .setProperty(new Property<DocumentUploadDataEntity, String>() {
                @Override
                public String get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.shareData;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, String value) {
                    DocumentUploadDataEntity.shareData = value;
                }
            })
            .setPropertyName("getShareData")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$shareData_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$shareData_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    /**
     * State slot for shareData.
     */
    private PropertyState $shareData_state;

    /**
     * A non-nullable long column, "size". It uses a LongProperty, like RESUME_DATA, so both boxed
     * and primitive paths reach the same field.
     */
    public static final NumericAttributeDelegate<DocumentUploadDataEntity, Long> SIZE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, Long>("size", long.class)
            .setProperty(new LongProperty<DocumentUploadDataEntity>() {
                @Override
                public Long get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.size;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, Long value) {
                    // Unboxes the Long, so a null value throws NullPointerException.
                    DocumentUploadDataEntity.size = value;
                }

                @Override
                public long getLong(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.size;
                }

                @Override
                public void setLong(DocumentUploadDataEntity DocumentUploadDataEntity, long value) {
                    DocumentUploadDataEntity.size = value;
                }
            })
            .setPropertyName("getSize")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$size_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$size_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    /**
     * State slot for size.
     */
    private PropertyState $size_state;

    /**
     * A Date column wrapped in a NumericAttributeDelegate, so queries can apply numeric-style
     * operations to dates. It uses a plain Property because Date has no primitive form, and it is
     * nullable.
     */
    public static final NumericAttributeDelegate<DocumentUploadDataEntity, Date> SCHEDULE_DATE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, Date>("scheduleDate", Date.class)
            .setProperty(new Property<DocumentUploadDataEntity, Date>() {
                @Override
                public Date get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.scheduleDate;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, Date value) {
                    DocumentUploadDataEntity.scheduleDate = value;
                }
            })
            .setPropertyName("getScheduleDate")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$scheduleDate_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$scheduleDate_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildNumeric());

    /**
     * State slot for scheduleDate.
     */
    private PropertyState $scheduleDate_state;

    /**
     * A non-nullable int column, "pagesCount". It uses an IntProperty, so it has both boxed and
     * primitive accessors on one field.
     */
    public static final NumericAttributeDelegate<DocumentUploadDataEntity, Integer> PAGES_COUNT = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, Integer>("pagesCount", int.class)
            .setProperty(new IntProperty<DocumentUploadDataEntity>() {
                @Override
                public Integer get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.pagesCount;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, Integer value) {
                    DocumentUploadDataEntity.pagesCount = value;
                }

                @Override
                public int getInt(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.pagesCount;
                }

                @Override
                public void setInt(DocumentUploadDataEntity DocumentUploadDataEntity, int value) {
                    DocumentUploadDataEntity.pagesCount = value;
                }
            })
            .setPropertyName("getPagesCount")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$pagesCount_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$pagesCount_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    /**
     * State slot for pagesCount.
     */
    private PropertyState $pagesCount_state;

    /**
     * Nullable and declared non-unique, so several upload rows may carry the same documentId or
     * none at all.
     */
    public static final StringAttributeDelegate<DocumentUploadDataEntity, String> DOCUMENT_ID = new StringAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, String>("documentId", String.class)
            .setProperty(new Property<DocumentUploadDataEntity, String>() {
                @Override
                public String get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.documentId;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, String value) {
                    DocumentUploadDataEntity.documentId = value;
                }
            })
            .setPropertyName("getDocumentId")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$documentId_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$documentId_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    /**
     * State slot for documentId.
     */
    private PropertyState $documentId_state;

    /**
     * Declared like any other non-nullable int, not as a key or a generated value.
     */
    public static final NumericAttributeDelegate<DocumentUploadDataEntity, Integer> VERSION = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, Integer>("version", int.class)
            .setProperty(new IntProperty<DocumentUploadDataEntity>() {
                @Override
                public Integer get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.version;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, Integer value) {
                    DocumentUploadDataEntity.version = value;
                }

                @Override
                public int getInt(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.version;
                }

                @Override
                public void setInt(DocumentUploadDataEntity DocumentUploadDataEntity, int value) {
                    DocumentUploadDataEntity.version = value;
                }
            })
            .setPropertyName("getVersion")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$version_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$version_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    private PropertyState $version_state;

    /**
     * A non-nullable int column. Before a value is set or loaded, the field holds Java's default
     * 0.
     */
    public static final NumericAttributeDelegate<DocumentUploadDataEntity, Integer> PROGRESS = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, Integer>("progress", int.class)
            .setProperty(new IntProperty<DocumentUploadDataEntity>() {
                @Override
                public Integer get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.progress;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, Integer value) {
                    DocumentUploadDataEntity.progress = value;
                }

                @Override
                public int getInt(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.progress;
                }

                @Override
                public void setInt(DocumentUploadDataEntity DocumentUploadDataEntity, int value) {
                    DocumentUploadDataEntity.progress = value;
                }
            })
            .setPropertyName("getProgress")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$progress_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$progress_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    private PropertyState $progress_state;

    /**
     * A non-nullable int column with the same shape as PROGRESS. Nothing in this class limits
     * which int values it may hold.
     */
    public static final NumericAttributeDelegate<DocumentUploadDataEntity, Integer> UPLOAD_STATUS = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentUploadDataEntity, Integer>("uploadStatus", int.class)
            .setProperty(new IntProperty<DocumentUploadDataEntity>() {
                @Override
                public Integer get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.uploadStatus;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, Integer value) {
                    DocumentUploadDataEntity.uploadStatus = value;
                }

                @Override
                public int getInt(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.uploadStatus;
                }

                @Override
                public void setInt(DocumentUploadDataEntity DocumentUploadDataEntity, int value) {
                    DocumentUploadDataEntity.uploadStatus = value;
                }
            })
            .setPropertyName("getUploadStatus")
            .setPropertyState(new Property<DocumentUploadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$uploadStatus_state;
                }

                @Override
                public void set(DocumentUploadDataEntity DocumentUploadDataEntity, PropertyState value) {
                    DocumentUploadDataEntity.$uploadStatus_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    /**
     * The last state slot, matching the last attribute added to $TYPE.
     */
    private PropertyState $uploadStatus_state;

    /**
     * Must stay below every attribute it adds, as static fields initialize in text order.
     */
    public static final Type<DocumentUploadDataEntity> $TYPE = new TypeBuilder<>(
            DocumentUploadDataEntity.class, "DocumentUploadData")
            .setBaseType(DocumentUploadData.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<DocumentUploadDataEntity>() {
                // The factory creates an empty entity through the implicit no-arg constructor. Its
                // fields hold Java defaults until the library fills them through the attributes'
                // Properties.
                @Override
                public DocumentUploadDataEntity get() {
                    return new DocumentUploadDataEntity();
                }
            })
            .setProxyProvider(new Function<DocumentUploadDataEntity, EntityProxy<DocumentUploadDataEntity>>() {
                // Returns the instance's own $proxy, so the library works with the same proxy that
                // the getters and setters use. Recorded state therefore lives in one place per
                // entity.
                @Override
                public EntityProxy<DocumentUploadDataEntity> apply(DocumentUploadDataEntity DocumentUploadDataEntity) {
                    return DocumentUploadDataEntity.$proxy;
                }
            })
            .addAttribute(ID)
            .addAttribute(RESUME_DATA)
            .addAttribute(TENANT)
            .addAttribute(FILE_PATH)
            .addAttribute(FILE_NAME)
            .addAttribute(SERVER_FILE_NAME)
            .addAttribute(SHARE_DATA)
            .addAttribute(SIZE)
            .addAttribute(SCHEDULE_DATE)
            .addAttribute(PAGES_COUNT)
            .addAttribute(DOCUMENT_ID)
            .addAttribute(VERSION)
            .addAttribute(PROGRESS)
            .addAttribute(UPLOAD_STATUS)
            .addExpression(TENANT_ID)
            .build();
}
