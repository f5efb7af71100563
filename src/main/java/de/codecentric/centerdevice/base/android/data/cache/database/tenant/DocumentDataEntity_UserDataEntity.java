/*
 * Defines a requery entity for the table "DocumentData_UserData", which links document data rows
 * to user data rows through two integer columns. The static attributes USER_DATA_ID and
 * DOCUMENT_DATA_ID read and write the inherited UserDataId and DocumentDataId fields, and track
 * each field's PropertyState through anonymous Property accessors. $TYPE then registers both
 * attributes, together with a factory and a proxy provider. Every instance builds its own
 * EntityProxy from $TYPE, and equals, hashCode and toString all delegate to that proxy. Because
 * static fields initialize in textual order, both attributes must stay declared above $TYPE.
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

/**
 * Requery entity implementation for {@link AbstractDocumentDataEntity_UserDataEntity}.
 * Links document data and user data through cascading foreign keys.
 */
public class DocumentDataEntity_UserDataEntity extends AbstractDocumentDataEntity_UserDataEntity implements Persistable {

    /**
     * Column "UserDataId" is one half of a composite key, since both attributes call setKey(true),
     * and it references UserDataEntity.ID. The CASCADE actions mean that deleting or renumbering a
     * user data row deletes or updates its link rows as well.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity_UserDataEntity, Integer> USER_DATA_ID =
        new NumericAttributeDelegate<>(
            new AttributeBuilder<DocumentDataEntity_UserDataEntity, Integer>("UserDataId", Integer.class)
                .setProperty(new Property<DocumentDataEntity_UserDataEntity, Integer>() {
                    @Override
                    public Integer get(final DocumentDataEntity_UserDataEntity instance) {
                        // Reads the field inherited from the abstract base type, which is why this
                        // class declares no value fields of its own.
                        return instance.UserDataId;
                    }

                    @Override
                    public void set(final DocumentDataEntity_UserDataEntity instance, final Integer value) {
                        instance.UserDataId = value;
                    }
                })
                .setPropertyName("UserDataId")
                .setPropertyState(new Property<DocumentDataEntity_UserDataEntity, PropertyState>() {
                    @Override
                    public PropertyState get(final DocumentDataEntity_UserDataEntity instance) {
                        // The stored state tells requery whether this column's value has been
                        // loaded or modified on this instance.
                        return instance.$UserDataId_state;
                    }

                    @Override
                    public void set(final DocumentDataEntity_UserDataEntity instance, final PropertyState value) {
                        instance.$UserDataId_state = value;
                    }
                })
                .setKey(true)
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
                        // The Supplier resolves UserDataEntity.ID only when requery calls it, so
                        // this class's static initialization does not depend on that field already
                        // being set.
                        return UserDataEntity.ID;
                    }
                })
                .setDeleteAction(ReferentialAction.CASCADE)
                .setUpdateAction(ReferentialAction.CASCADE)
                .buildNumeric());

    /**
     * Mirrors USER_DATA_ID for the document side: column "DocumentDataId" is the other key column,
     * references DocumentDataEntity.ID, and cascades deletes and updates from the document data
     * table.
     */
    public static final NumericAttributeDelegate<DocumentDataEntity_UserDataEntity, Integer> DOCUMENT_DATA_ID =
        new NumericAttributeDelegate<>(
            new AttributeBuilder<DocumentDataEntity_UserDataEntity, Integer>("DocumentDataId", Integer.class)
                .setProperty(new Property<DocumentDataEntity_UserDataEntity, Integer>() {
                    @Override
                    public Integer get(final DocumentDataEntity_UserDataEntity instance) {
                        return instance.DocumentDataId;
                    }

                    @Override
                    public void set(final DocumentDataEntity_UserDataEntity instance, final Integer value) {
                        instance.DocumentDataId = value;
                    }
                })
                .setPropertyName("DocumentDataId")
                .setPropertyState(new Property<DocumentDataEntity_UserDataEntity, PropertyState>() {
                    @Override
                    public PropertyState get(final DocumentDataEntity_UserDataEntity instance) {
                        return instance.$DocumentDataId_state;
                    }

                    @Override
                    public void set(final DocumentDataEntity_UserDataEntity instance, final PropertyState value) {
                        instance.$DocumentDataId_state = value;
                    }
                })
                .setKey(true)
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
                        // Resolved lazily for the same reason as the user data reference above.
                        return DocumentDataEntity.ID;
                    }
                })
                .setDeleteAction(ReferentialAction.CASCADE)
                .setUpdateAction(ReferentialAction.CASCADE)
                .buildNumeric());

    /**
     * The type descriptor maps this class to the table name and marks it cacheable and mutable. It
     * must come after both attributes, because addAttribute would otherwise receive null static
     * fields.
     */
    public static final Type<DocumentDataEntity_UserDataEntity> $TYPE =
        new TypeBuilder<>(DocumentDataEntity_UserDataEntity.class, "DocumentData_UserData")
            .setBaseType(AbstractDocumentDataEntity_UserDataEntity.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<DocumentDataEntity_UserDataEntity>() {
                @Override
                public DocumentDataEntity_UserDataEntity get() {
                    // Requery calls this factory whenever it needs a fresh instance, for example
                    // to fill one from a query result row.
                    return new DocumentDataEntity_UserDataEntity();
                }
            })
            .setProxyProvider(new Function<DocumentDataEntity_UserDataEntity, EntityProxy<DocumentDataEntity_UserDataEntity>>() {
                @Override
                public EntityProxy<DocumentDataEntity_UserDataEntity> apply(final DocumentDataEntity_UserDataEntity instance) {
                    // Hands requery the proxy that each instance created for itself at
                    // construction.
                    return instance.$proxy;
                }
            })
            .addAttribute(USER_DATA_ID)
            .addAttribute(DOCUMENT_DATA_ID)
            .build();

    /**
     * Built from $TYPE, which is already initialized because static fields are set before any
     * instance exists. Being transient, the proxy is skipped by Java serialization.
     */
    private final transient EntityProxy<DocumentDataEntity_UserDataEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Both state fields start as null until the proxy assigns them through the state accessors
     * above.
     */
    private PropertyState $DocumentDataId_state;
    private PropertyState $UserDataId_state;

    @Override
    public boolean equals(final Object obj) {
        // Two link entities are equal only when their proxies compare equal, so equality follows
        // whatever the proxy compares rather than object identity.
        return obj instanceof DocumentDataEntity_UserDataEntity && ((DocumentDataEntity_UserDataEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Delegating to the same proxy keeps hashCode consistent with equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
