/*
 * Maps download records to a database table for requery. Each row describes one document download:
 * its document id, file name, MIME type, progress, resume value, scheduled and completed dates,
 * two download flags, a state and a version, plus a many-to-one link to a tenant. Every attribute
 * is described by a static delegate whose Property objects read and write the private fields
 * directly. The static $TYPE gathers those attributes together with a factory and a proxy lookup.
 * The public getters and setters never touch the fields themselves; they go through the
 * per-instance EntityProxy, which uses the same Property objects and records a PropertyState for
 * each attribute.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.general;

import io.requery.CascadeAction;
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
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Date;

public class DocumentDownloadDataEntity implements DocumentDownloadData, Persistable {

    /**
     * Raw storage for attribute values. Only the Property objects in the static definitions below
     * read or write these fields; the public accessors reach them by way of $proxy.
     */
    private int id;

    /**
     * Holds the linked tenant object itself, while the tenant column stores that tenant's key, as
     * declared by the TENANT definition.
     */
    private TenantData tenant;

    private String documentId;

    private String fileName;

    private String mimeType;

    private int progress;

    private long resumeData;

    private Date scheduleDate;

    private Date completedDate;

    /**
     * Primitive flags, so a newly constructed instance starts with both set to false until the
     * proxy or a setter changes them.
     */
    private boolean pdfDownloaded;

    private boolean originalDownloaded;

    private int state;

    private int version;

    /**
     * There is no setter because ID is declared key, generated and read-only, so the database
     * assigns the value on insert. The int is unboxed from the proxy's result, which comes from a
     * primitive field through IntProperty, so it is never null.
     */
    public int getId() {
        return $proxy.get(ID);
    }

    public TenantData getTenant() {
        return $proxy.get(TENANT);
    }

    /**
     * Going through the proxy rather than assigning the field lets it mark the attribute as
     * modified, so a later update writes the new tenant. Because TENANT cascades SAVE, saving this
     * download also saves the tenant it points to.
     */
    public void setTenant(TenantData tenant) {
        $proxy.set(TENANT, tenant);
    }

    public String getDocumentId() {
        return $proxy.get(DOCUMENT_ID);
    }

    public void setDocumentId(String getDocumentId) {
        $proxy.set(DOCUMENT_ID, getDocumentId);
    }

    public String getFileName() {
        return $proxy.get(FILE_NAME);
    }

    public void setFileName(String getFileName) {
        $proxy.set(FILE_NAME, getFileName);
    }

    public String getMimeType() {
        return $proxy.get(MIME_TYPE);
    }

    public void setMimeType(String getMimeType) {
        $proxy.set(MIME_TYPE, getMimeType);
    }

    /**
     * Unboxing the proxy result is safe here: the IntProperty behind PROGRESS reads an int field,
     * and the column is declared not null.
     */
    public int getProgress() {
        return $proxy.get(PROGRESS);
    }

    public void setProgress(int getProgress) {
        $proxy.set(PROGRESS, getProgress);
    }

    /**
     * Only a getter is offered here, but the RESUME_DATA attribute itself is not read-only, so the
     * value can still be written through the proxy or a query.
     */
    public long getResumeData() {
        return $proxy.get(RESUME_DATA);
    }

    /**
     * May return null, because SCHEDULE_DATE is declared nullable, unlike the int, long and
     * boolean columns.
     */
    public Date getScheduleDate() {
        return $proxy.get(SCHEDULE_DATE);
    }

    public void setScheduleDate(Date scheduleDate) {
        $proxy.set(SCHEDULE_DATE, scheduleDate);
    }

    /**
     * Null until a value is set, since COMPLETED_DATE is declared nullable.
     */
    public Date getCompletedDate() {
        return $proxy.get(COMPLETED_DATE);
    }

    public void setCompletedDate(Date completedDate) {
        $proxy.set(COMPLETED_DATE, completedDate);
    }

    /**
     * Backed by a BooleanProperty over a primitive field, so unboxing the proxy's result never
     * meets null.
     */
    public boolean getPdfDownloaded() {
        return $proxy.get(PDF_DOWNLOADED);
    }

    public void setPdfDownloaded(boolean pdfDownloaded) {
        $proxy.set(PDF_DOWNLOADED, pdfDownloaded);
    }

    public boolean getOriginalDownloaded() {
        return $proxy.get(ORIGINAL_DOWNLOADED);
    }

    public void setOriginalDownloaded(boolean getOriginalDownloaded) {
        $proxy.set(ORIGINAL_DOWNLOADED, getOriginalDownloaded);
    }

    /**
     * Any int is accepted and returned unchanged; this class enforces no set of allowed state
     * values.
     */
    public int getState() {
        return $proxy.get(STATE);
    }

    public void setState(int state) {
        $proxy.set(STATE, state);
    }

    public int getVersion() {
        return $proxy.get(VERSION);
    }

    public void setVersion(int version) {
        $proxy.set(VERSION, version);
    }

    /**
     * Equality is delegated to the proxies, so two instances are equal only when their EntityProxy
     * objects say so. The instanceof test also makes null and objects of other types compare
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentDownloadDataEntity && ((DocumentDownloadDataEntity) o).$proxy.equals($proxy);
    }

    /**
     * Hashes the same proxy that equals compares, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }

    /**
     * Per-instance proxy built against the static $TYPE. Every accessor, equals, hashCode and the
     * $TYPE proxy provider depend on it. Because $TYPE is static, it is fully built before any
     * instance exists, so this initializer never receives a null type. Marked transient, so Java
     * serialization skips it.
     */
    private transient final EntityProxy<DocumentDownloadDataEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Primary key column id: generated by the database, read-only and not null. IntProperty offers
     * primitive getInt and setInt alongside the boxed get and set, so the key can be moved without
     * boxing.
     */
    public static final NumericAttributeDelegate<DocumentDownloadDataEntity, Integer> ID = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, Integer>("id", int.class)
            .setProperty(new IntProperty<DocumentDownloadDataEntity>() {
                @Override
                public Integer get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.id;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, Integer value) {
                    DocumentDownloadDataEntity.id = value;
                }

                @Override
                public int getInt(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.id;
                }

                @Override
                public void setInt(DocumentDownloadDataEntity DocumentDownloadDataEntity, int value) {
                    DocumentDownloadDataEntity.id = value;
                }
            })
            .setPropertyName("getId")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    // Each attribute keeps its PropertyState, such as loaded or modified, in its
                    // own instance field like $id_state. The proxy reads and writes that state
                    // only through accessors like this one.
                    return DocumentDownloadDataEntity.$id_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$id_state = value;
                }
            })
            .setKey(true)
            .setGenerated(true)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    private PropertyState $id_state;

    /**
     * A second description of the same tenant column, typed as the int key instead of a TenantData
     * object. It lets queries filter or select by tenant id without loading the tenant. It is
     * registered with addExpression rather than addAttribute, so it is not one of the mapped
     * attributes.
     */
    public static final QueryExpression<Integer> TENANT_ID = new AttributeBuilder<>("tenant", int.class)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(TenantDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // The referenced attribute is handed over as a Supplier, so TenantDataEntity.ID is
                // looked up only when requery calls it. As a result, initialising this class's
                // static fields does not depend on TenantDataEntity's statics already being set.
                @Override
                public Attribute get() {
                    return TenantDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setMappedAttribute(new Supplier<Attribute>() {
                // Names DOWNLOADS on TenantDataEntity as the other side of this link, so that
                // collection and this column describe a single relationship.
                @Override
                public Attribute get() {
                    return TenantDataEntity.DOWNLOADS;
                }
            })
            .build();

    /**
     * Many-to-one link from a download to its tenant, stored in the nullable tenant column as a
     * foreign key to TenantDataEntity.ID. With CASCADE on delete and update, deleting a tenant row
     * removes its download rows, and a changed tenant key is copied into them. CascadeAction.SAVE
     * makes saving a download also save its tenant. A download may have no tenant, since the
     * column accepts null.
     */
    public static final AttributeDelegate<DocumentDownloadDataEntity, TenantData> TENANT = new AttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, TenantData>("tenant", TenantData.class)
            .setProperty(new Property<DocumentDownloadDataEntity, TenantData>() {
                @Override
                public TenantData get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.tenant;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, TenantData value) {
                    DocumentDownloadDataEntity.tenant = value;
                }
            })
            .setPropertyName("getTenant")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$tenant_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$tenant_state = value;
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
                @Override
                public Attribute get() {
                    return TenantDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return TenantDataEntity.DOWNLOADS;
                }
            })
            .build());

    private PropertyState $tenant_state;

    /**
     * Document id as a nullable string column. StringAttributeDelegate adds string query
     * operators, such as pattern matching, on top of plain comparisons.
     */
    public static final StringAttributeDelegate<DocumentDownloadDataEntity, String> DOCUMENT_ID = new StringAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, String>("documentId", String.class)
            .setProperty(new Property<DocumentDownloadDataEntity, String>() {
                @Override
                public String get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.documentId;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, String value) {
                    DocumentDownloadDataEntity.documentId = value;
                }
            })
            .setPropertyName("getDocumentId")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$documentId_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$documentId_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $documentId_state;

    /**
     * File name, in the same nullable string form as DOCUMENT_ID. It is stored exactly as given,
     * including empty or null values.
     */
    public static final StringAttributeDelegate<DocumentDownloadDataEntity, String> FILE_NAME = new StringAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, String>("fileName", String.class)
            .setProperty(new Property<DocumentDownloadDataEntity, String>() {
                @Override
                public String get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.fileName;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, String value) {
                    DocumentDownloadDataEntity.fileName = value;
                }
            })
            .setPropertyName("getFileName")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$fileName_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$fileName_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $fileName_state;

    /**
     * MIME type, also a nullable string. Nothing in this class checks its format before storing.
     */
    public static final StringAttributeDelegate<DocumentDownloadDataEntity, String> MIME_TYPE = new StringAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, String>("mimeType", String.class)
            .setProperty(new Property<DocumentDownloadDataEntity, String>() {
                @Override
                public String get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.mimeType;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, String value) {
                    DocumentDownloadDataEntity.mimeType = value;
                }
            })
            .setPropertyName("getMimeType")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$mimeType_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$mimeType_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $mimeType_state;

    /**
     * Progress as a not-null int column. No range is enforced here, so a value such as 150 or -1
     * is stored unchanged. NumericAttributeDelegate allows ordering comparisons like greater-than
     * in queries.
     */
    public static final NumericAttributeDelegate<DocumentDownloadDataEntity, Integer> PROGRESS = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, Integer>("progress", int.class)
            .setProperty(new IntProperty<DocumentDownloadDataEntity>() {
                @Override
                public Integer get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.progress;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, Integer value) {
                    DocumentDownloadDataEntity.progress = value;
                }

                @Override
                public int getInt(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.progress;
                }

                @Override
                public void setInt(DocumentDownloadDataEntity DocumentDownloadDataEntity, int value) {
                    DocumentDownloadDataEntity.progress = value;
                }
            })
            .setPropertyName("getProgress")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$progress_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$progress_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    private PropertyState $progress_state;

    /**
     * Not-null long column held in a primitive field, so a new instance reads 0 rather than null
     * until a value is assigned.
     */
    public static final NumericAttributeDelegate<DocumentDownloadDataEntity, Long> RESUME_DATA = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, Long>("resumeData", long.class)
            .setProperty(new LongProperty<DocumentDownloadDataEntity>() {
                @Override
                public Long get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.resumeData;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, Long value) {
                    DocumentDownloadDataEntity.resumeData = value;
                }

                @Override
                public long getLong(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.resumeData;
                }

                @Override
                public void setLong(DocumentDownloadDataEntity DocumentDownloadDataEntity, long value) {
                    DocumentDownloadDataEntity.resumeData = value;
                }
            })
            .setPropertyName("getResumeData")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$resumeData_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$resumeData_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    private PropertyState $resumeData_state;

    /**
     * Date column wrapped in NumericAttributeDelegate, so queries can order or range-filter rows
     * by this timestamp. It is nullable, so rows without a value hold null.
     */
    public static final NumericAttributeDelegate<DocumentDownloadDataEntity, Date> SCHEDULE_DATE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, Date>("scheduleDate", Date.class)
            .setProperty(new Property<DocumentDownloadDataEntity, Date>() {
                @Override
                public Date get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.scheduleDate;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, Date value) {
                    DocumentDownloadDataEntity.scheduleDate = value;
                }
            })
            .setPropertyName("getScheduleDate")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$scheduleDate_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$scheduleDate_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildNumeric());

    private PropertyState $scheduleDate_state;

    /**
     * Same nullable, orderable Date form as SCHEDULE_DATE.
     */
    public static final NumericAttributeDelegate<DocumentDownloadDataEntity, Date> COMPLETED_DATE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, Date>("completedDate", Date.class)
            .setProperty(new Property<DocumentDownloadDataEntity, Date>() {
                @Override
                public Date get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.completedDate;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, Date value) {
                    DocumentDownloadDataEntity.completedDate = value;
                }
            })
            .setPropertyName("getCompletedDate")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$completedDate_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$completedDate_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildNumeric());

    private PropertyState $completedDate_state;

    /**
     * Not-null boolean column under a plain AttributeDelegate, which offers equality-style
     * conditions but not the numeric ordering operators. BooleanProperty reads the primitive field
     * without boxing.
     */
    public static final AttributeDelegate<DocumentDownloadDataEntity, Boolean> PDF_DOWNLOADED = new AttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, Boolean>("pdfDownloaded", boolean.class)
            .setProperty(new BooleanProperty<DocumentDownloadDataEntity>() {
                @Override
                public Boolean get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.pdfDownloaded;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, Boolean value) {
                    DocumentDownloadDataEntity.pdfDownloaded = value;
                }

                @Override
                public boolean getBoolean(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.pdfDownloaded;
                }

                @Override
                public void setBoolean(DocumentDownloadDataEntity DocumentDownloadDataEntity, boolean value) {
                    DocumentDownloadDataEntity.pdfDownloaded = value;
                }
            })
            .setPropertyName("getPdfDownloaded")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$pdfDownloaded_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$pdfDownloaded_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).build());

    private PropertyState $pdfDownloaded_state;

    /**
     * Mirrors PDF_DOWNLOADED for the second flag, with the same not-null boolean mapping and
     * primitive access.
     */
    public static final AttributeDelegate<DocumentDownloadDataEntity, Boolean> ORIGINAL_DOWNLOADED = new AttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, Boolean>("originalDownloaded", boolean.class)
            .setProperty(new BooleanProperty<DocumentDownloadDataEntity>() {
                @Override
                public Boolean get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.originalDownloaded;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, Boolean value) {
                    DocumentDownloadDataEntity.originalDownloaded = value;
                }

                @Override
                public boolean getBoolean(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.originalDownloaded;
                }

                @Override
                public void setBoolean(DocumentDownloadDataEntity DocumentDownloadDataEntity, boolean value) {
                    DocumentDownloadDataEntity.originalDownloaded = value;
                }
            })
            .setPropertyName("getOriginalDownloaded")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$originalDownloaded_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$originalDownloaded_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).build());

    private PropertyState $originalDownloaded_state;

    /**
     * Not-null int column; any int value is stored as given.
     */
    public static final NumericAttributeDelegate<DocumentDownloadDataEntity, Integer> STATE = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, Integer>("state", int.class)
            .setProperty(new IntProperty<DocumentDownloadDataEntity>() {
                @Override
                public Integer get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, Integer value) {
                    DocumentDownloadDataEntity.state = value;
                }

                @Override
                public int getInt(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.state;
                }

                @Override
                public void setInt(DocumentDownloadDataEntity DocumentDownloadDataEntity, int value) {
                    DocumentDownloadDataEntity.state = value;
                }
            })
            .setPropertyName("getState")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$state_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$state_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    private PropertyState $state_state;

    /**
     * Ordinary not-null int column, mapped exactly like STATE.
     */
    public static final NumericAttributeDelegate<DocumentDownloadDataEntity, Integer> VERSION = new NumericAttributeDelegate<>(new AttributeBuilder<DocumentDownloadDataEntity, Integer>("version", int.class)
            .setProperty(new IntProperty<DocumentDownloadDataEntity>() {
                @Override
                public Integer get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.version;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, Integer value) {
                    DocumentDownloadDataEntity.version = value;
                }

                @Override
                public int getInt(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.version;
                }

                @Override
                public void setInt(DocumentDownloadDataEntity DocumentDownloadDataEntity, int value) {
                    DocumentDownloadDataEntity.version = value;
                }
            })
            .setPropertyName("getVersion")
            .setPropertyState(new Property<DocumentDownloadDataEntity, PropertyState>() {
                @Override
                public PropertyState get(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    return DocumentDownloadDataEntity.$version_state;
                }

                @Override
                public void set(DocumentDownloadDataEntity DocumentDownloadDataEntity, PropertyState value) {
                    DocumentDownloadDataEntity.$version_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    private PropertyState $version_state;

    /**
     * Entity type registered under the name DocumentDownloadData, with DocumentDownloadData as its
     * base type. It must stay after every attribute field: static fields initialise in source
     * order, so moving it higher would pass null attributes to addAttribute. Cacheable lets
     * requery keep instances in its entity cache. TENANT_ID is added as an expression, not as an
     * attribute.
     */
    public static final Type<DocumentDownloadDataEntity> $TYPE = new TypeBuilder<>(
            DocumentDownloadDataEntity.class, "DocumentDownloadData")
            .setBaseType(DocumentDownloadData.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<DocumentDownloadDataEntity>() {
                @Override
                public DocumentDownloadDataEntity get() {
                    // Creates a blank instance whenever requery builds an entity, for example from
                    // a query row. Its fields start at Java defaults until the proxy fills them.
                    return new DocumentDownloadDataEntity();
                }
            })
            .setProxyProvider(new Function<DocumentDownloadDataEntity, EntityProxy<DocumentDownloadDataEntity>>() {
                @Override
                public EntityProxy<DocumentDownloadDataEntity> apply(DocumentDownloadDataEntity DocumentDownloadDataEntity) {
                    // Lets requery reach an instance's proxy without any public accessor. Because
                    // the field is final, it returns the same proxy object for the life of the
                    // instance.
                    return DocumentDownloadDataEntity.$proxy;
                }
            })
            .addAttribute(RESUME_DATA)
            .addAttribute(STATE)
            .addAttribute(TENANT)
            .addAttribute(FILE_NAME)
            .addAttribute(SCHEDULE_DATE)
            .addAttribute(MIME_TYPE)
            .addAttribute(PROGRESS)
            .addAttribute(COMPLETED_DATE)
            .addAttribute(PDF_DOWNLOADED)
            .addAttribute(DOCUMENT_ID)
            .addAttribute(VERSION)
            .addAttribute(ORIGINAL_DOWNLOADED)
            .addAttribute(ID)
            .addExpression(TENANT_ID)
            .build();
}
