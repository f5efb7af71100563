/*
 * Describes a cached public-link record to the requery ORM and holds its values. Each static
 * attribute ties a column name and Java type to two accessors: one reads or writes the raw field,
 * and one reads or writes that field's PropertyState. Flags such as key, nullable and unique
 * complete each attribute, and $TYPE gathers all twelve with a factory and a proxy provider.
 * Public getters and setters never touch fields directly; they go through the per-instance
 * EntityProxy, which calls those accessors and tracks states, so requery can tell loaded values
 * from changed ones. Three attributes link one-to-one to document, folder and collection entities
 * and are mapped from those entities' side.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.AttributeDelegate;
import io.requery.meta.Cardinality;
import io.requery.meta.NumericAttributeDelegate;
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

import java.util.Date;

/**
 * {@link PublicLinkDataEntity} represents the public link data.
 */
public class PublicLinkDataEntity implements PublicLinkData, Persistable {

    /**
     * Each instance gets its own proxy bound to $TYPE. $TYPE is a static field, so class
     * initialization has finished building it before any constructor runs, and the proxy never
     * receives a null type. Marking the proxy transient keeps it out of Java serialization. Every
     * getter, setter, equals, hashCode and toString below routes through this one object, and the
     * proxy provider in $TYPE hands the same object to requery, so the entity and the ORM always
     * share one view of values and states.
     */
    private transient final EntityProxy<PublicLinkDataEntity> $proxy = new EntityProxy<>(this,
                                                                                        $TYPE);

    /**
     * ID is the integer primary key. It is flagged generated, so the database assigns its value,
     * and read-only, so this class offers no setter for it; the value reaches the field only when
     * requery calls the property accessors below. NumericAttributeDelegate lets queries apply
     * numeric comparisons to it, and it is not nullable because the backing field is a primitive
     * int, which reads 0 until a value is stored.
     */
    public static final NumericAttributeDelegate<PublicLinkDataEntity, Integer> ID             = new NumericAttributeDelegate<>(new AttributeBuilder<PublicLinkDataEntity, Integer>(
            "id",
            int.class).setProperty(new IntProperty<PublicLinkDataEntity>() {

        // requery's generic code uses the boxed get and set pair. Reading autoboxes the primitive
        // field, so the result is never null, even for an instance that has not been saved yet.
        @Override
        public final Integer get(final PublicLinkDataEntity object) {
            return object.id;
        }

        // Storing an Integer into the primitive field unboxes it. A null value therefore throws
        // NullPointerException here instead of leaving the key empty, which matches the
        // attribute's non-nullable flag.
        @Override
        public final void set(final PublicLinkDataEntity object,
                              final Integer value) {
            object.id = value;
        }

        // IntProperty adds getInt and setInt so that callers aware of primitives can move the key
        // without creating an Integer; both read and write the same field as the boxed pair.
        @Override
        public final int getInt(final PublicLinkDataEntity object) {
            return object.id;
        }

        @Override
        public final void setInt(final PublicLinkDataEntity object,
                                 final int value) {
            // This writes the same field as set above. The two paths must stay in step, or requery
            // would see different keys depending on which accessor it happened to use.
            object.id = value;
        }
    }).setPropertyName("getId")
                                                                                                                                                                                                                                        .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                                                                                            // The state property is what the proxy consults to
                                                                                                                                                                                                                                            // decide whether the id is loaded, still to be
                                                                                                                                                                                                                                            // fetched or modified. The state is kept apart from
                                                                                                                                                                                                                                            // the value because a primitive 0 alone cannot show
                                                                                                                                                                                                                                            // whether the key was ever read from the database.
                                                                                                                                                                                                                                            @Override
                                                                                                                                                                                                                                            public final PropertyState get(
                                                                                                                                                                                                                                                    final PublicLinkDataEntity object) {
                                                                                                                                                                                                                                                // The value is null until the proxy first assigns a
                                                                                                                                                                                                                                                // state, because the field is never initialized in
                                                                                                                                                                                                                                                // this class.
                                                                                                                                                                                                                                                return object.$id_state;
                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                            @Override
                                                                                                                                                                                                                                            public final void set(
                                                                                                                                                                                                                                                    final PublicLinkDataEntity object,
                                                                                                                                                                                                                                                    final PropertyState value) {
                                                                                                                                                                                                                                                // Only the proxy is expected to write this state.
                                                                                                                                                                                                                                                // Writing it from elsewhere would change whether
                                                                                                                                                                                                                                                // requery treats the id as loaded or dirty without
                                                                                                                                                                                                                                                // touching the id itself.
                                                                                                                                                                                                                                                object.$id_state = value;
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
     * DOCUMENT is a nullable one-to-one link to a DocumentData, flagged unique and read-only. Its
     * cascade action is NONE, so persisting or deleting this link leaves the document row alone.
     * This class exposes a getter for it but no setter. The mapped attribute below names the
     * document-side attribute that describes the same association.
     */
    public static final Attribute<PublicLinkDataEntity, DocumentData> DOCUMENT         = new AttributeBuilder<PublicLinkDataEntity, DocumentData>(
            "document",
            DocumentData.class
    ).setProperty(new Property<PublicLinkDataEntity, DocumentData>() {

        // This returns the raw reference held in the field with no loading of its own. Any fetch
        // of the related document is decided by the proxy, based on $document_state, before it
        // calls this accessor.
        @Override
        public final DocumentData get(final PublicLinkDataEntity object) {
            return object.document;
        }

        // This assigns the reference directly and accepts null, which the attribute permits. The
        // proxy, not this method, is what records the change as modified.
        @Override
        public final void set(final PublicLinkDataEntity object,
                              final DocumentData value) {
            object.document = value;
        }
    }).setPropertyName("getDocument")
                                                                                                                                                                                                                      .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                                                                          // The document link keeps its own state field, so
                                                                                                                                                                                                                          // requery can mark the relation as not yet fetched
                                                                                                                                                                                                                          // while the other columns of the row are already
                                                                                                                                                                                                                          // loaded.
                                                                                                                                                                                                                          @Override
                                                                                                                                                                                                                          public final PropertyState get(
                                                                                                                                                                                                                                  final PublicLinkDataEntity object) {
                                                                                                                                                                                                                              return object.$document_state;
                                                                                                                                                                                                                          }

                                                                                                                                                                                                                          @Override
                                                                                                                                                                                                                          public final void set(
                                                                                                                                                                                                                                  final PublicLinkDataEntity object,
                                                                                                                                                                                                                                  final PropertyState value) {
                                                                                                                                                                                                                              object.$document_state = value;
                                                                                                                                                                                                                          }
                                                                                                                                                                                                                      })
                                                                                                                                                                                                                      .setGenerated(false)
                                                                                                                                                                                                                      .setReadOnly(true)
                                                                                                                                                                                                                      .setLazy(false)
                                                                                                                                                                                                                      .setNullable(true)
                                                                                                                                                                                                                      .setUnique(true)
                                                                                                                                                                                                                      .setCascadeAction(CascadeAction.NONE)
                                                                                                                                                                                                                      .setCardinality(Cardinality.ONE_TO_ONE)
                                                                                                                                                                                                                      .setMappedAttribute(new Supplier<Attribute>() {

                                                                                                                                                                                                                          // Returning the other entity's attribute from a
                                                                                                                                                                                                                          // Supplier postpones touching DocumentDataEntity
                                                                                                                                                                                                                          // until requery asks for it. Building this class's
                                                                                                                                                                                                                          // static attributes therefore does not need that
                                                                                                                                                                                                                          // class's statics to exist first; a direct reference
                                                                                                                                                                                                                          // in the builder chain could read them while still
                                                                                                                                                                                                                          // null if the two classes start initializing each
                                                                                                                                                                                                                          // other.
                                                                                                                                                                                                                          @Override
                                                                                                                                                                                                                          public Attribute get() {
                                                                                                                                                                                                                              // This points at the document entity's PUBLIC_LINK
                                                                                                                                                                                                                              // attribute, so the pairing only works if that
                                                                                                                                                                                                                              // attribute refers back to this link type.
                                                                                                                                                                                                                              return DocumentDataEntity.PUBLIC_LINK;
                                                                                                                                                                                                                          }
                                                                                                                                                                                                                      })
                                                                                                                                                                                                                      .build();
    /**
     * FOLDER has the same shape as DOCUMENT: nullable, unique, read-only, one-to-one and not
     * cascaded, with no setter in this class. It is mapped by FolderDataEntity.LINK. Because
     * document, folder and collection are each nullable, nothing in this type forces exactly one
     * of them to be present on a given link.
     */
    public static final Attribute<PublicLinkDataEntity, FolderData>    FOLDER           = new AttributeBuilder<PublicLinkDataEntity, FolderData>(
            "folder",
            FolderData.class
    ).setProperty(new Property<PublicLinkDataEntity, FolderData>() {

        @Override
        public final FolderData get(final PublicLinkDataEntity object) {
            // This hands back whatever folder reference the field holds, possibly null. Whether it
            // has been loaded yet is settled by the proxy through $folder_state before it calls
            // this accessor.
            return object.folder;
        }

        @Override
        public final void set(final PublicLinkDataEntity object,
                              final FolderData value) {
            object.folder = value;
        }
    }).setPropertyName("getFolder")
                                                                                                                                                                                                                      .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                                                                          // The folder state is tracked separately from the
                                                                                                                                                                                                                          // document and collection states, so each relation
                                                                                                                                                                                                                          // can be fetched on its own.
                                                                                                                                                                                                                          @Override
                                                                                                                                                                                                                          public final PropertyState get(
                                                                                                                                                                                                                                  final PublicLinkDataEntity object) {
                                                                                                                                                                                                                              return object.$folder_state;
                                                                                                                                                                                                                          }

                                                                                                                                                                                                                          @Override
                                                                                                                                                                                                                          public final void set(
                                                                                                                                                                                                                                  final PublicLinkDataEntity object,
                                                                                                                                                                                                                                  final PropertyState value) {
                                                                                                                                                                                                                              object.$folder_state = value;
                                                                                                                                                                                                                          }
                                                                                                                                                                                                                      })
                                                                                                                                                                                                                      .setGenerated(false)
                                                                                                                                                                                                                      .setReadOnly(true)
                                                                                                                                                                                                                      .setLazy(false)
                                                                                                                                                                                                                      .setNullable(true)
                                                                                                                                                                                                                      .setUnique(true)
                                                                                                                                                                                                                      .setCascadeAction(CascadeAction.NONE)
                                                                                                                                                                                                                      .setCardinality(Cardinality.ONE_TO_ONE)
                                                                                                                                                                                                                      .setMappedAttribute(new Supplier<Attribute>() {

                                                                                                                                                                                                                          // The deferred Supplier lookup keeps the static
                                                                                                                                                                                                                          // initialization of this class independent of
                                                                                                                                                                                                                          // FolderDataEntity's attribute fields.
                                                                                                                                                                                                                          @Override
                                                                                                                                                                                                                          public Attribute get() {
                                                                                                                                                                                                                              return FolderDataEntity.LINK;
                                                                                                                                                                                                                          }
                                                                                                                                                                                                                      })
                                                                                                                                                                                                                      .build();
    /**
     * COLLECTION mirrors the other two relations: a nullable, unique, read-only one-to-one link
     * with cascade NONE. It is mapped by CollectionDataEntity.LINK and is readable only through
     * getCollection.
     */
    public static final Attribute<PublicLinkDataEntity, CollectionData> COLLECTION     = new AttributeBuilder<PublicLinkDataEntity, CollectionData>(
            "collection",
            CollectionData.class
    ).setProperty(new Property<PublicLinkDataEntity, CollectionData>() {

        @Override
        public final CollectionData get(final PublicLinkDataEntity object) {
            return object.collection;
        }

        @Override
        public final void set(final PublicLinkDataEntity object,
                              final CollectionData value) {
            // This assigns the collection reference as given, null included; no check ties it to
            // the document or folder fields.
            object.collection = value;
        }
    }).setPropertyName("getCollection")
                                                                                                                                                                                                                                              .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                                                                                                  @Override
                                                                                                                                                                                                                                                  public final PropertyState get(
                                                                                                                                                                                                                                                          final PublicLinkDataEntity object) {
                                                                                                                                                                                                                                                      return object.$collection_state;
                                                                                                                                                                                                                                                  }

                                                                                                                                                                                                                                                  @Override
                                                                                                                                                                                                                                                  public final void set(
                                                                                                                                                                                                                                                          final PublicLinkDataEntity object,
                                                                                                                                                                                                                                                          final PropertyState value) {
                                                                                                                                                                                                                                                      object.$collection_state = value;
                                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                              })
                                                                                                                                                                                                                                              .setGenerated(false)
                                                                                                                                                                                                                                              .setReadOnly(true)
                                                                                                                                                                                                                                              .setLazy(false)
                                                                                                                                                                                                                                              .setNullable(true)
                                                                                                                                                                                                                                              .setUnique(true)
                                                                                                                                                                                                                                              .setCascadeAction(CascadeAction.NONE)
                                                                                                                                                                                                                                              .setCardinality(Cardinality.ONE_TO_ONE)
                                                                                                                                                                                                                                              .setMappedAttribute(new Supplier<Attribute>() {

                                                                                                                                                                                                                                                  // As with the other relations, the collection-side
                                                                                                                                                                                                                                                  // attribute is resolved only when requery invokes
                                                                                                                                                                                                                                                  // this supplier.
                                                                                                                                                                                                                                                  @Override
                                                                                                                                                                                                                                                  public Attribute get() {
                                                                                                                                                                                                                                                      return CollectionDataEntity.LINK;
                                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                              })
                                                                                                                                                                                                                                              .build();
    /**
     * PUBLIC_LINK_ID is a writable string declared non-nullable and unique. The schema requery
     * derives from it therefore rejects a row without an id and rejects two rows sharing one.
     * StringAttributeDelegate adds string query operators, such as pattern matching, on top of
     * plain equality.
     */
    public static final StringAttributeDelegate<PublicLinkDataEntity, String> PUBLIC_LINK_ID = new StringAttributeDelegate<>(new AttributeBuilder<PublicLinkDataEntity, String>(
            "publicLinkId",
            String.class).setProperty(new Property<PublicLinkDataEntity, String>() {

        @Override
        public final String get(final PublicLinkDataEntity object) {
            return object.publicLinkId;
        }

        @Override
        public final void set(final PublicLinkDataEntity object,
                              final String value) {
            // Unlike the primitive attributes, this field is a reference, so null is stored here
            // without error. The non-null rule applies only where requery enforces the attribute's
            // flags.
            object.publicLinkId = value;
        }
    }).setPropertyName("getPublicLinkId")
                                                                                                                                                                             .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                                 // The proxy reads this state to learn whether the id
                                                                                                                                                                                 // string was loaded from a row or changed by
                                                                                                                                                                                 // setPublicLinkId since then.
                                                                                                                                                                                 @Override
                                                                                                                                                                                 public final PropertyState get(
                                                                                                                                                                                         final PublicLinkDataEntity object) {
                                                                                                                                                                                     return object.$publicLinkId_state;
                                                                                                                                                                                 }

                                                                                                                                                                                 @Override
                                                                                                                                                                                 public final void set(
                                                                                                                                                                                         final PublicLinkDataEntity object,
                                                                                                                                                                                         final PropertyState value) {
                                                                                                                                                                                     object.$publicLinkId_state = value;
                                                                                                                                                                                 }
                                                                                                                                                                             })
                                                                                                                                                                             .setGenerated(false)
                                                                                                                                                                             .setReadOnly(false)
                                                                                                                                                                             .setLazy(false)
                                                                                                                                                                             .setNullable(false)
                                                                                                                                                                             .setUnique(true)
                                                                                                                                                                             .buildString());
    /**
     * VIEW_ONLY is a non-nullable, non-unique, writable boolean. It uses a plain
     * AttributeDelegate, so queries get equality-style operators but none of the numeric or string
     * extras. The backing primitive starts as false on a new instance.
     */
    public static final AttributeDelegate<PublicLinkDataEntity, Boolean> VIEW_ONLY     = new AttributeDelegate<>(new AttributeBuilder<PublicLinkDataEntity, Boolean>(
            "viewOnly",
            boolean.class).setProperty(new BooleanProperty<PublicLinkDataEntity>() {

        // Reading autoboxes the primitive, so requery always receives Boolean.TRUE or
        // Boolean.FALSE here, never null.
        @Override
        public final Boolean get(final PublicLinkDataEntity object) {
            return object.viewOnly;
        }

        // Unboxing the argument means set(null) throws NullPointerException, which is consistent
        // with the attribute being non-nullable.
        @Override
        public final void set(final PublicLinkDataEntity object,
                              final Boolean value) {
            object.viewOnly = value;
        }

        // BooleanProperty adds these primitive accessors so the flag can be moved without a
        // Boolean wrapper. They share the field with the boxed pair above.
        @Override
        public final boolean getBoolean(final PublicLinkDataEntity object) {
            return object.viewOnly;
        }

        @Override
        public final void setBoolean(final PublicLinkDataEntity object,
                                     final boolean value) {
            object.viewOnly = value;
        }
    }).setPropertyName("getViewOnly")
                                                                                                                                                                                                                .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                                                                    // A separate state lets requery see that the flag
                                                                                                                                                                                                                    // was changed even when it was set back to the value
                                                                                                                                                                                                                    // it already had, since the value alone cannot show
                                                                                                                                                                                                                    // that.
                                                                                                                                                                                                                    @Override
                                                                                                                                                                                                                    public final PropertyState get(
                                                                                                                                                                                                                            final PublicLinkDataEntity object) {
                                                                                                                                                                                                                        return object.$viewOnly_state;
                                                                                                                                                                                                                    }

                                                                                                                                                                                                                    @Override
                                                                                                                                                                                                                    public final void set(
                                                                                                                                                                                                                            final PublicLinkDataEntity object,
                                                                                                                                                                                                                            final PropertyState value) {
                                                                                                                                                                                                                        object.$viewOnly_state = value;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                })
                                                                                                                                                                                                                .setGenerated(false)
                                                                                                                                                                                                                .setReadOnly(false)
                                                                                                                                                                                                                .setLazy(false)
                                                                                                                                                                                                                .setNullable(false)
                                                                                                                                                                                                                .setUnique(false)
                                                                                                                                                                                                                .build());
    /**
     * NUM_DOWNLOADS is a writable, non-nullable int with numeric query operators, for example
     * comparisons against MAX_DOWNLOADS values. A fresh instance reads 0 until a row or a setter
     * supplies another value.
     */
    public static final NumericAttributeDelegate<PublicLinkDataEntity, Integer> NUM_DOWNLOADS = new NumericAttributeDelegate<>(new AttributeBuilder<PublicLinkDataEntity, Integer>(
            "numDownloads",
            int.class).setProperty(new IntProperty<PublicLinkDataEntity>() {

        @Override
        public final Integer get(final PublicLinkDataEntity object) {
            return object.numDownloads;
        }

        @Override
        public final void set(final PublicLinkDataEntity object,
                              final Integer value) {
            // As with the key, the boxed setter unboxes its argument: set(null) throws
            // NullPointerException, while set(3) stores 3.
            object.numDownloads = value;
        }

        @Override
        public final int getInt(final PublicLinkDataEntity object) {
            return object.numDownloads;
        }

        @Override
        public final void setInt(final PublicLinkDataEntity object,
                                 final int value) {
            object.numDownloads = value;
        }
    }).setPropertyName("getNumDownloads")
                                                                                                                                                                                                                                              .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                                                                                                  // The download count carries its own state, so an
                                                                                                                                                                                                                                                  // update built from the proxy can include this
                                                                                                                                                                                                                                                  // column only when it has actually changed.
                                                                                                                                                                                                                                                  @Override
                                                                                                                                                                                                                                                  public final PropertyState get(
                                                                                                                                                                                                                                                          final PublicLinkDataEntity object) {
                                                                                                                                                                                                                                                      return object.$numDownloads_state;
                                                                                                                                                                                                                                                  }

                                                                                                                                                                                                                                                  @Override
                                                                                                                                                                                                                                                  public final void set(
                                                                                                                                                                                                                                                          final PublicLinkDataEntity object,
                                                                                                                                                                                                                                                          final PropertyState value) {
                                                                                                                                                                                                                                                      object.$numDownloads_state = value;
                                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                              })
                                                                                                                                                                                                                                              .setGenerated(false)
                                                                                                                                                                                                                                              .setReadOnly(false)
                                                                                                                                                                                                                                              .setLazy(false)
                                                                                                                                                                                                                                              .setNullable(false)
                                                                                                                                                                                                                                              .setUnique(false)
                                                                                                                                                                                                                                              .buildNumeric());
    /**
     * MAX_DOWNLOADS is another writable, non-nullable int with numeric operators. Like
     * NUM_DOWNLOADS, it defaults to 0 on a new instance; no code here relates the two counts or
     * keeps one below the other.
     */
    public static final NumericAttributeDelegate<PublicLinkDataEntity, Integer> MAX_DOWNLOADS = new NumericAttributeDelegate<>(new AttributeBuilder<PublicLinkDataEntity, Integer>(
            "maxDownloads",
            int.class).setProperty(new IntProperty<PublicLinkDataEntity>() {

        @Override
        public final Integer get(final PublicLinkDataEntity object) {
            return object.maxDownloads;
        }

        @Override
        public final void set(final PublicLinkDataEntity object,
                              final Integer value) {
            // A boxed null cannot be stored in the primitive and raises NullPointerException. Any
            // Integer, including negative ones, is accepted as is.
            object.maxDownloads = value;
        }

        @Override
        public final int getInt(final PublicLinkDataEntity object) {
            return object.maxDownloads;
        }

        @Override
        public final void setInt(final PublicLinkDataEntity object,
                                 final int value) {
            object.maxDownloads = value;
        }
    }).setPropertyName("getMaxDownloads")
                                                                                                                                                                                                                                              .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                                                                                                  // This state field is written by the proxy when
                                                                                                                                                                                                                                                  // setMaxDownloads runs and when requery loads the
                                                                                                                                                                                                                                                  // row.
                                                                                                                                                                                                                                                  @Override
                                                                                                                                                                                                                                                  public final PropertyState get(
                                                                                                                                                                                                                                                          final PublicLinkDataEntity object) {
                                                                                                                                                                                                                                                      return object.$maxDownloads_state;
                                                                                                                                                                                                                                                  }

                                                                                                                                                                                                                                                  @Override
                                                                                                                                                                                                                                                  public final void set(
                                                                                                                                                                                                                                                          final PublicLinkDataEntity object,
                                                                                                                                                                                                                                                          final PropertyState value) {
                                                                                                                                                                                                                                                      object.$maxDownloads_state = value;
                                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                              })
                                                                                                                                                                                                                                              .setGenerated(false)
                                                                                                                                                                                                                                              .setReadOnly(false)
                                                                                                                                                                                                                                              .setLazy(false)
                                                                                                                                                                                                                                              .setNullable(false)
                                                                                                                                                                                                                                              .setUnique(false)
                                                                                                                                                                                                                                              .buildNumeric());
    /**
     * WEB_URL is a nullable, non-unique, writable string with string query operators. Null is a
     * legal value here, so readers of getWebUrl must handle it.
     */
    public static final StringAttributeDelegate<PublicLinkDataEntity, String> WEB_URL          = new StringAttributeDelegate<>(new AttributeBuilder<PublicLinkDataEntity, String>(
            "webUrl",
            String.class).setProperty(new Property<PublicLinkDataEntity, String>() {

        @Override
        public final String get(final PublicLinkDataEntity object) {
            return object.webUrl;
        }

        @Override
        public final void set(final PublicLinkDataEntity object,
                              final String value) {
            // The string is stored as given. No format or emptiness check happens on this path, so
            // an empty string and null remain distinct values.
            object.webUrl = value;
        }
    }).setPropertyName("getWebUrl")
                                                                                                                                                                     .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                         // The state lets requery tell a URL explicitly set
                                                                                                                                                                         // to null apart from one that was simply never
                                                                                                                                                                         // loaded.
                                                                                                                                                                         @Override
                                                                                                                                                                         public final PropertyState get(
                                                                                                                                                                                 final PublicLinkDataEntity object) {
                                                                                                                                                                             return object.$webUrl_state;
                                                                                                                                                                         }

                                                                                                                                                                         @Override
                                                                                                                                                                         public final void set(
                                                                                                                                                                                 final PublicLinkDataEntity object,
                                                                                                                                                                                 final PropertyState value) {
                                                                                                                                                                             object.$webUrl_state = value;
                                                                                                                                                                         }
                                                                                                                                                                     })
                                                                                                                                                                     .setGenerated(false)
                                                                                                                                                                     .setReadOnly(false)
                                                                                                                                                                     .setLazy(false)
                                                                                                                                                                     .setNullable(true)
                                                                                                                                                                     .setUnique(false)
                                                                                                                                                                     .buildString());
    /**
     * REST_URL has the same flags as WEB_URL: nullable, not unique and writable. The two are
     * independent fields, and nothing here derives one from the other.
     */
    public static final StringAttributeDelegate<PublicLinkDataEntity, String> REST_URL         = new StringAttributeDelegate<>(new AttributeBuilder<PublicLinkDataEntity, String>(
            "restUrl",
            String.class).setProperty(new Property<PublicLinkDataEntity, String>() {

        @Override
        public final String get(final PublicLinkDataEntity object) {
            return object.restUrl;
        }

        @Override
        public final void set(final PublicLinkDataEntity object,
                              final String value) {
            // This assigns the value directly, null included, with no check beyond what requery
            // applies from the attribute flags.
            object.restUrl = value;
        }
    }).setPropertyName("getRestUrl")
                                                                                                                                                                      .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                          @Override
                                                                                                                                                                          public final PropertyState get(
                                                                                                                                                                                  final PublicLinkDataEntity object) {
                                                                                                                                                                              return object.$restUrl_state;
                                                                                                                                                                          }

                                                                                                                                                                          @Override
                                                                                                                                                                          public final void set(
                                                                                                                                                                                  final PublicLinkDataEntity object,
                                                                                                                                                                                  final PropertyState value) {
                                                                                                                                                                              object.$restUrl_state = value;
                                                                                                                                                                          }
                                                                                                                                                                      })
                                                                                                                                                                      .setGenerated(false)
                                                                                                                                                                      .setReadOnly(false)
                                                                                                                                                                      .setLazy(false)
                                                                                                                                                                      .setNullable(true)
                                                                                                                                                                      .setUnique(false)
                                                                                                                                                                      .buildString());
    /**
     * PASSWORD is a nullable, non-unique, writable string. In this class it is stored and returned
     * exactly as set; nothing here transforms it on the way in or out.
     */
    public static final StringAttributeDelegate<PublicLinkDataEntity, String> PASSWORD         = new StringAttributeDelegate<>(new AttributeBuilder<PublicLinkDataEntity, String>(
            "password",
            String.class).setProperty(new Property<PublicLinkDataEntity, String>() {

        @Override
        public final String get(final PublicLinkDataEntity object) {
            return object.password;
        }

        @Override
        public final void set(final PublicLinkDataEntity object,
                              final String value) {
            // A null argument clears the stored value, which the nullable flag allows.
            object.password = value;
        }
    }).setPropertyName("getPassword")
                                                                                                                                                                      .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                          // The proxy tracks this state like the others, so
                                                                                                                                                                          // clearing the value through the setter marks it
                                                                                                                                                                          // modified rather than unloaded.
                                                                                                                                                                          @Override
                                                                                                                                                                          public final PropertyState get(
                                                                                                                                                                                  final PublicLinkDataEntity object) {
                                                                                                                                                                              return object.$password_state;
                                                                                                                                                                          }

                                                                                                                                                                          @Override
                                                                                                                                                                          public final void set(
                                                                                                                                                                                  final PublicLinkDataEntity object,
                                                                                                                                                                                  final PropertyState value) {
                                                                                                                                                                              object.$password_state = value;
                                                                                                                                                                          }
                                                                                                                                                                      })
                                                                                                                                                                      .setGenerated(false)
                                                                                                                                                                      .setReadOnly(false)
                                                                                                                                                                      .setLazy(false)
                                                                                                                                                                      .setNullable(true)
                                                                                                                                                                      .setUnique(false)
                                                                                                                                                                      .buildString());
    /**
     * EXPIRY_DATE holds a java.util.Date wrapped in a NumericAttributeDelegate. The numeric
     * wrapper gives queries ordering comparisons on dates, such as before or after a given moment.
     * The attribute is nullable and writable.
     */
    public static final NumericAttributeDelegate<PublicLinkDataEntity, Date> EXPIRY_DATE       = new NumericAttributeDelegate<>(new AttributeBuilder<PublicLinkDataEntity, Date>(
            "expiryDate",
            Date.class).setProperty(new Property<PublicLinkDataEntity, Date>() {

        @Override
        public final Date get(final PublicLinkDataEntity object) {
            return object.expiryDate;
        }

        @Override
        public final void set(final PublicLinkDataEntity object,
                              final Date value) {
            // The Date reference is stored as passed. Any later mutation of that Date object by
            // the caller is visible through this entity, because the code shown makes no copy.
            object.expiryDate = value;
        }
    }).setPropertyName("getExpiryDate")
                                                                                                                                                                                                                                     .setPropertyState(new Property<PublicLinkDataEntity, PropertyState>() {

                                                                                                                                                                                                                                         // With a separate state, a date cleared to null
                                                                                                                                                                                                                                         // still shows as modified to requery instead of
                                                                                                                                                                                                                                         // looking like an attribute that was never fetched.
                                                                                                                                                                                                                                         @Override
                                                                                                                                                                                                                                         public final PropertyState get(
                                                                                                                                                                                                                                                 final PublicLinkDataEntity object) {
                                                                                                                                                                                                                                             return object.$expiryDate_state;
                                                                                                                                                                                                                                         }

                                                                                                                                                                                                                                         @Override
                                                                                                                                                                                                                                         public final void set(
                                                                                                                                                                                                                                                 final PublicLinkDataEntity object,
                                                                                                                                                                                                                                                 final PropertyState value) {
                                                                                                                                                                                                                                             object.$expiryDate_state = value;
                                                                                                                                                                                                                                         }
                                                                                                                                                                                                                                     })
                                                                                                                                                                                                                                     .setGenerated(false)
                                                                                                                                                                                                                                     .setReadOnly(false)
                                                                                                                                                                                                                                     .setLazy(false)
                                                                                                                                                                                                                                     .setNullable(true)
                                                                                                                                                                                                                                     .setUnique(false)
                                                                                                                                                                                                                                     .buildNumeric());

    /**
     * $TYPE registers this class with requery under the name PublicLinkData, with PublicLinkData
     * as its base type, so the interface can stand for this entity in queries. The flags make it
     * cacheable, mutable, writable, stateful and not a view. It must be declared after all twelve
     * attribute fields: static initializers run in text order, and any attribute still null when
     * addAttribute runs would be registered as null.
     */
    public static final Type<PublicLinkDataEntity> $TYPE = new TypeBuilder<>(
            PublicLinkDataEntity.class,
            "PublicLinkData"
    ).setBaseType(PublicLinkData.class)
     .setCacheable(true)
     .setImmutable(false)
     .setReadOnly(false)
     .setStateless(false)
     .setView(false)
     .setFactory(new Supplier<PublicLinkDataEntity>() {

         // requery calls this factory to get a blank instance when it materializes a row. It then
         // fills the fields through each attribute's property, so the implicit no-argument
         // constructor must stay usable.
         @Override
         public PublicLinkDataEntity get() {
             // A new instance starts with default field values (0, false and null) and null states
             // until the proxy assigns them.
             return new PublicLinkDataEntity();
         }
     })
     .setProxyProvider(new Function<PublicLinkDataEntity, EntityProxy<PublicLinkDataEntity>>() {

         // The provider must return the instance's own $proxy, the same object the getters use.
         // Returning a different proxy would let requery record loaded or modified states that the
         // getters never see.
         @Override
         public EntityProxy<PublicLinkDataEntity> apply(final PublicLinkDataEntity entity) {
             return entity.$proxy;
         }
     })
     .addAttribute(VIEW_ONLY)
     .addAttribute(COLLECTION)
     .addAttribute(PASSWORD)
     .addAttribute(MAX_DOWNLOADS)
     .addAttribute(REST_URL)
     .addAttribute(DOCUMENT)
     .addAttribute(NUM_DOWNLOADS)
     .addAttribute(ID)
     .addAttribute(FOLDER)
     .addAttribute(EXPIRY_DATE)
     .addAttribute(PUBLIC_LINK_ID)
     .addAttribute(WEB_URL)
     .build();
    /**
     * One PropertyState per attribute, each null until first assigned. These fields are read and
     * written only through the state properties declared with each attribute.
     */
    private PropertyState $collection_state;
    private PropertyState $document_state;
    private PropertyState $expiryDate_state;
    private PropertyState $folder_state;
    private PropertyState $id_state;
    private PropertyState $maxDownloads_state;
    private PropertyState $numDownloads_state;
    private PropertyState $password_state;
    private PropertyState $publicLinkId_state;
    private PropertyState $restUrl_state;
    private PropertyState $viewOnly_state;
    private PropertyState $webUrl_state;
    /**
     * The value fields are touched only by the attribute property accessors. Public methods of
     * this class never read them directly, which keeps every access visible to the proxy.
     */
    private CollectionData collection;
    private DocumentData  document;
    private Date          expiryDate;
    private FolderData    folder;
    /**
     * The primitive fields (id, maxDownloads, numDownloads, viewOnly) can never hold null, which
     * is why their attributes are flagged non-nullable and their boxed setters reject null.
     */
    private int           id;
    private int           maxDownloads;
    private int           numDownloads;
    private String        password;
    private String        publicLinkId;
    private String        restUrl;
    private boolean       viewOnly;
    private String        webUrl;

    /**
     * This reads the relation through the proxy, which may first load the related document when
     * its state calls for a fetch. The result is null when no document is linked.
     */
    public DocumentData getDocument() {
        return $proxy.get(DOCUMENT);
    }

    /**
     * The proxy resolves the folder relation the same way, returning null when the link has none.
     */
    public FolderData getFolder() {
        return $proxy.get(FOLDER);
    }

    /**
     * The proxy may load the collection before returning it; with no collection linked, the result
     * is null.
     */
    public CollectionData getCollection() {
        return $proxy.get(COLLECTION);
    }

    /**
     * The string comes back through the proxy, so a value that has not been loaded yet can be
     * fetched before it is returned.
     */
    @Override
    public String getPublicLinkId() {
        return $proxy.get(PUBLIC_LINK_ID);
    }

    /**
     * proxy.set stores the value through PUBLIC_LINK_ID's property and marks its state modified,
     * so the next update written from this entity includes the column. Null passes through this
     * method unchecked.
     */
    public void setPublicLinkId(final String value) {
        $proxy.set(PUBLIC_LINK_ID,
                   value);
    }

    /**
     * The proxy returns a Boolean that is unboxed into the primitive return type. This is fine as
     * long as the property supplies a value, which it always does because its field is a
     * primitive.
     */
    @Override
    public boolean getViewOnly() {
        return $proxy.get(VIEW_ONLY);
    }

    /**
     * The boolean is boxed for proxy.set, which stores it and flags the attribute as changed.
     */
    public void setViewOnly(final boolean value) {
        $proxy.set(VIEW_ONLY,
                   value);
    }

    /**
     * This unboxes the Integer the proxy obtains from the numDownloads field, which defaults to 0
     * on a new instance.
     */
    @Override
    public int getNumDownloads() {
        return $proxy.get(NUM_DOWNLOADS);
    }

    /**
     * For example, setNumDownloads(2) boxes 2, stores it through the property and marks the
     * download count modified; no comparison with getMaxDownloads happens here.
     */
    public void setNumDownloads(final int value) {
        $proxy.set(NUM_DOWNLOADS,
                   value);
    }

    /**
     * Like getNumDownloads, this unboxes the proxy's Integer, so a fresh instance yields 0.
     */
    @Override
    public int getMaxDownloads() {
        return $proxy.get(MAX_DOWNLOADS);
    }

    /**
     * The value is stored unchanged, so negative numbers or 0 are accepted here as well.
     */
    public void setMaxDownloads(final int value) {
        $proxy.set(MAX_DOWNLOADS,
                   value);
    }

    /**
     * This returns the stored URL or null. Because it goes through the proxy, it may load the
     * value first when its state calls for a fetch.
     */
    @Override
    public String getWebUrl() {
        return $proxy.get(WEB_URL);
    }

    /**
     * Setting null is allowed and is recorded as a modification, not treated as a missing value.
     */
    public void setWebUrl(final String value) {
        $proxy.set(WEB_URL,
                   value);
    }

    @Override
    public String getRestUrl() {
        return $proxy.get(REST_URL);
    }

    /**
     * The REST URL is written and tracked independently of the web URL, so changing one leaves the
     * other's state untouched.
     */
    public void setRestUrl(final String value) {
        $proxy.set(REST_URL,
                   value);
    }

    @Override
    public String getPassword() {
        return $proxy.get(PASSWORD);
    }

    /**
     * The argument goes through the proxy unchanged and its state becomes modified; null clears
     * it.
     */
    public void setPassword(final String value) {
        $proxy.set(PASSWORD,
                   value);
    }

    @Override
    public Date getExpiryDate() {
        return $proxy.get(EXPIRY_DATE);
    }

    /**
     * The Date reference passes through the proxy and is stored as given, with its state marked
     * modified.
     */
    public void setExpiryDate(final Date value) {
        $proxy.set(EXPIRY_DATE,
                   value);
    }

    /**
     * Equality accepts only another PublicLinkDataEntity and compares the two proxies, so it
     * follows EntityProxy's rules rather than object identity. A PublicLinkData implemented by any
     * other class is never equal to this one.
     */
    @Override
    public boolean equals(final Object o) {
        return o instanceof PublicLinkDataEntity && ((PublicLinkDataEntity) o).$proxy.equals(this.$proxy);
    }

    /**
     * This delegates to the proxy, the same object equals compares, so equal entities produce
     * equal hash codes.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The text comes from the proxy, which formats the entity from its attributes instead of using
     * the default class-and-hash form.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }

}
