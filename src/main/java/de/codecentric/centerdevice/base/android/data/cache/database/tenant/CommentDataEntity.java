/*
 * Maps the CommentData table for requery and exposes each row through the CommentData interface. A
 * comment has a generated integer key, a unique non-null commentId, text content, two timestamps,
 * and many-to-one links to a UserDataEntity owner and a DocumentDataEntity. Each link is also
 * registered as a plain integer query expression over the foreign-key column. All the attribute
 * definitions feed the static $TYPE descriptor, from which each instance builds its own
 * EntityProxy. The public getters and setters go through that proxy rather than the fields, so
 * requery can track loading and modification. The Property callbacks give requery direct access to
 * the fields and their PropertyState slots.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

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
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Date;

/**
 * The requery implementing class for {@link CommentData}.
 */
public class CommentDataEntity implements CommentData, Persistable {

    /**
     * The owner relationship is many comments to one user, stored in the owner column as a foreign
     * key to UserDataEntity.ID. CascadeAction.SAVE means that saving a comment also saves an
     * unsaved or changed owner. Deleting or renumbering the user cascades to that user's comments
     * in the database.
     */
    public static final AttributeDelegate<CommentDataEntity, UserData> OWNER = new AttributeDelegate<>(new AttributeBuilder<CommentDataEntity, UserData>("owner", UserData.class)
            .setProperty(new Property<CommentDataEntity, UserData>() {
                @Override
                public UserData get(CommentDataEntity instance) {
                    // Reads the field directly, without the proxy's fetch and state handling, so
                    // that requery itself can populate it.
                    return instance.owner;
                }

                @Override
                public void set(CommentDataEntity instance, UserData value) {
                    instance.owner = value;
                }
            })
            .setPropertyName("getOwner")
            .setPropertyState(new Property<CommentDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CommentDataEntity instance) {
                    // This state slot lets the proxy tell whether the owner has been loaded or
                    // changed since the last save.
                    return instance.$owner_state;
                }

                @Override
                public void set(CommentDataEntity instance, PropertyState value) {
                    instance.$owner_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(UserDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    // The supplier delays access to UserDataEntity.ID until requery resolves the
                    // reference.
                    return UserDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    // Names UserDataEntity.COMMENTS as the other side of this relationship, so
                    // requery can keep the user's comment collection and this field describing the
                    // same link.
                    return UserDataEntity.COMMENTS;
                }
            })
            .build());

    /**
     * The document link works like the owner link: many comments point to one DocumentDataEntity.
     * A save cascades to the document, and a deleted document takes its comments with it in the
     * database.
     */
    public static final AttributeDelegate<CommentDataEntity, DocumentData> DOCUMENT = new AttributeDelegate<>(new AttributeBuilder<CommentDataEntity, DocumentData>("document", DocumentData.class)
            .setProperty(new Property<CommentDataEntity, DocumentData>() {
                @Override
                public DocumentData get(CommentDataEntity instance) {
                    return instance.document;
                }

                @Override
                public void set(CommentDataEntity instance, DocumentData value) {
                    instance.document = value;
                }
            })
            .setPropertyName("getDocument")
            .setPropertyState(new Property<CommentDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CommentDataEntity instance) {
                    return instance.$document_state;
                }

                @Override
                public void set(CommentDataEntity instance, PropertyState value) {
                    instance.$document_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(DocumentDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return DocumentDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    // This is the inverse side on the document, namely the COMMENTS attribute of
                    // DocumentDataEntity.
                    return DocumentDataEntity.COMMENTS;
                }
            })
            .build());

    /**
     * The comment id is a string column declared not nullable and unique. Storing two comments
     * with the same commentId, or one with a null commentId, is therefore rejected by the schema,
     * while the integer id remains the actual key.
     */
    public static final StringAttributeDelegate<CommentDataEntity, String> COMMENT_ID = new StringAttributeDelegate<>(new AttributeBuilder<CommentDataEntity, String>("commentId", String.class)
            .setProperty(new Property<CommentDataEntity, String>() {
                @Override
                public String get(CommentDataEntity instance) {
                    // Gives raw access to the commentId field for requery.
                    return instance.commentId;
                }

                @Override
                public void set(CommentDataEntity instance, String value) {
                    instance.commentId = value;
                }
            })
            .setPropertyName("getCommentId")
            .setPropertyState(new Property<CommentDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CommentDataEntity instance) {
                    return instance.$commentId_state;
                }

                @Override
                public void set(CommentDataEntity instance, PropertyState value) {
                    instance.$commentId_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(true)
            .buildString());

    /**
     * Content may be null and need not be unique. As a string attribute, it supports
     * string-specific query operators.
     */
    public static final StringAttributeDelegate<CommentDataEntity, String> CONTENT = new StringAttributeDelegate<>(new AttributeBuilder<CommentDataEntity, String>("content", String.class)
            .setProperty(new Property<CommentDataEntity, String>() {
                @Override
                public String get(CommentDataEntity instance) {
                    return instance.content;
                }

                @Override
                public void set(CommentDataEntity instance, String value) {
                    instance.content = value;
                }
            })
            .setPropertyName("getContent")
            .setPropertyState(new Property<CommentDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CommentDataEntity instance) {
                    return instance.$content_state;
                }

                @Override
                public void set(CommentDataEntity instance, PropertyState value) {
                    instance.$content_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString());

    /**
     * Creation time is declared as a numeric attribute, which allows ordering and range
     * comparisons on dates in queries.
     */
    public static final NumericAttributeDelegate<CommentDataEntity, java.util.Date> CREATED = new NumericAttributeDelegate<>(new AttributeBuilder<CommentDataEntity, java.util.Date>("created", java.util.Date.class)
            .setProperty(new Property<CommentDataEntity, java.util.Date>() {
                @Override
                public java.util.Date get(CommentDataEntity instance) {
                    return instance.created;
                }

                @Override
                public void set(CommentDataEntity instance, java.util.Date value) {
                    instance.created = value;
                }
            })
            .setPropertyName("getCreated")
            .setPropertyState(new Property<CommentDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CommentDataEntity instance) {
                    return instance.$created_state;
                }

                @Override
                public void set(CommentDataEntity instance, PropertyState value) {
                    instance.$created_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildNumeric());

    /**
     * The last-edited timestamp is nullable, like the creation time, so a comment that was never
     * edited can leave it empty.
     */
    public static final NumericAttributeDelegate<CommentDataEntity, java.util.Date> LAST_EDITED = new NumericAttributeDelegate<>(new AttributeBuilder<CommentDataEntity, java.util.Date>("lastEdited", java.util.Date.class)
            .setProperty(new Property<CommentDataEntity, java.util.Date>() {
                @Override
                public java.util.Date get(CommentDataEntity instance) {
                    return instance.lastEdited;
                }

                @Override
                public void set(CommentDataEntity instance, java.util.Date value) {
                    instance.lastEdited = value;
                }
            })
            .setPropertyName("getLastEdited")
            .setPropertyState(new Property<CommentDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CommentDataEntity instance) {
                    return instance.$lastEdited_state;
                }

                @Override
                public void set(CommentDataEntity instance, PropertyState value) {
                    instance.$lastEdited_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildNumeric());

    /**
     * The primary key is generated by the database and marked read-only, which is why the class
     * has no public setter for it. It is stored in a primitive int, so it reads 0 until requery
     * assigns the generated value after insertion.
     */
    public static final NumericAttributeDelegate<CommentDataEntity, Integer> ID = new NumericAttributeDelegate<>(new AttributeBuilder<CommentDataEntity, Integer>("id", int.class)
            .setProperty(new IntProperty<CommentDataEntity>() {
                @Override
                public Integer get(CommentDataEntity instance) {
                    return instance.id;
                }

                @Override
                public void set(CommentDataEntity instance, Integer value) {
                    instance.id = value;
                }

                @Override
                public int getInt(CommentDataEntity instance) {
                    // The int-specialised accessors let requery read and write the key without
                    // boxing it into an Integer.
                    return instance.id;
                }

                @Override
                public void setInt(CommentDataEntity instance, int value) {
                    instance.id = value;
                }
            })
            .setPropertyName("getId")
            .setPropertyState(new Property<CommentDataEntity, PropertyState>() {
                @Override
                public PropertyState get(CommentDataEntity instance) {
                    return instance.$id_state;
                }

                @Override
                public void set(CommentDataEntity instance, PropertyState value) {
                    instance.$id_state = value;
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
     * This query-only expression names the same owner column as an int, so queries can filter
     * comments by the owner's id without loading UserDataEntity objects. It carries the same
     * foreign-key and cascade settings as OWNER.
     */
    public static final QueryExpression<Integer> OWNER_ID = new AttributeBuilder<>("owner", int.class)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(UserDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return UserDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return UserDataEntity.COMMENTS;
                }
            })
            .build();

    /**
     * Likewise, this exposes the document column as an int for filtering by document id.
     */
    public static final QueryExpression<Integer> DOCUMENT_ID = new AttributeBuilder<>("document", int.class)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(DocumentDataEntity.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return DocumentDataEntity.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return DocumentDataEntity.COMMENTS;
                }
            })
            .build();

    /**
     * Every attribute and expression referenced here is declared above, since static fields are
     * initialised in textual order and a later declaration would still be null. The order of the
     * addAttribute calls does not follow the field order.
     */
    public static final Type<CommentDataEntity> $TYPE =
            new TypeBuilder<>(CommentDataEntity.class, "CommentData")
                    .setBaseType(CommentData.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<CommentDataEntity>() {
                        @Override
                        public CommentDataEntity get() {
                            // requery calls this factory to create a blank comment before filling
                            // it from a result row.
                            return new CommentDataEntity();
                        }
                    })
                    .setProxyProvider(new Function<CommentDataEntity, EntityProxy<CommentDataEntity>>() {
                        @Override
                        public EntityProxy<CommentDataEntity> apply(CommentDataEntity instance) {
                            // Returns the proxy that belongs to the instance, so that requery and
                            // the getters work on the same tracked state.
                            return instance.$proxy;
                        }
                    })
                    .addAttribute(OWNER)
                    .addAttribute(CREATED)
                    .addAttribute(DOCUMENT)
                    .addAttribute(COMMENT_ID)
                    .addAttribute(ID)
                    .addAttribute(CONTENT)
                    .addAttribute(LAST_EDITED)
                    .addExpression(DOCUMENT_ID)
                    .addExpression(OWNER_ID)
                    .build();

    /**
     * Each comment builds its proxy from the static $TYPE, which is always ready before any
     * instance is created. The field is transient, so Java serialization skips it.
     */
    private final transient EntityProxy<CommentDataEntity> $proxy =
            new EntityProxy<>(this, $TYPE);

    /**
     * The plain fields below are storage that only the Property callbacks touch. Application code
     * reaches them through the proxy-backed accessors.
     */
    private String commentId;

    private String content;

    private java.util.Date created;

    private DocumentData document;

    private int id;

    private java.util.Date lastEdited;

    private UserData owner;

    /**
     * There is one PropertyState slot for each mapped field, which the proxy uses to record
     * whether that field is loaded or modified.
     */
    private PropertyState $commentId_state;

    private PropertyState $content_state;

    private PropertyState $created_state;

    private PropertyState $document_state;

    private PropertyState $id_state;

    private PropertyState $lastEdited_state;

    private PropertyState $owner_state;

    @Override
    public UserData getOwner() {
        // The value is read through the proxy, which consults the property state instead of
        // returning the field blindly.
        return $proxy.get(OWNER);
    }

    public void setOwner(UserData owner) {
        // Setting through the proxy records the owner as modified, so the next update writes the
        // new foreign key.
        $proxy.set(OWNER, owner);
    }

    public void setDocument(DocumentData document) {
        // The document is assigned through the proxy so that the change is tracked.
        $proxy.set(DOCUMENT, document);
    }

    @Override
    public String getCommentId() {
        // commentId is read through the proxy in the same way as the other getters.
        return $proxy.get(COMMENT_ID);
    }

    public void setCommentId(String commentId) {
        // A duplicate or null value set here is only rejected when the entity is written, because
        // of the unique and not-null column settings.
        $proxy.set(COMMENT_ID, commentId);
    }

    @Override
    public String getContent() {
        return $proxy.get(CONTENT);
    }

    public void setContent(String content) {
        // The content is stored via the proxy and marked modified.
        $proxy.set(CONTENT, content);
    }

    @Override
    public Date getCreated() {
        return $proxy.get(CREATED);
    }

    public void setCreated(Date created) {
        // The creation time is tracked by the proxy like the other fields.
        $proxy.set(CREATED, created);
    }

    @Override
    public Date getLastEdited() {
        return $proxy.get(LAST_EDITED);
    }

    public void setLastEdited(Date lastEdited) {
        // The edit timestamp is likewise recorded as a change by the proxy.
        $proxy.set(LAST_EDITED, lastEdited);
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check rejects null and other types, and the proxies then decide equality.
        return obj instanceof CommentDataEntity &&
                ((CommentDataEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // The hash is taken from the same proxy that equals uses, which keeps the two consistent.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The proxy builds the text form of the comment.
        return $proxy.toString();
    }
}
