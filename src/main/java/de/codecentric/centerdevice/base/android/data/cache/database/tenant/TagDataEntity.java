/*
 * Maps a tag row for requery, with a generated int key, a unique non-null name, and a many-to-many
 * link to documents. Static attribute descriptors bind each column to a private field and its
 * PropertyState slot, and $TYPE collects them together with a factory and a proxy provider. Each
 * instance routes name access through its own EntityProxy. Equality, hashing and text form also
 * come from that proxy.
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

public class TagDataEntity implements TagData, Persistable {

    /**
     * Same key setup as in SearchHistoryDataEntity: a store-generated, read-only, non-null int
     * with both boxed and primitive accessors.
     */
    public static final NumericAttributeDelegate<TagDataEntity, Integer> ID =
        new NumericAttributeDelegate<TagDataEntity, Integer>(new AttributeBuilder<TagDataEntity, Integer>("id", int.class).setProperty(new IntProperty<TagDataEntity>() {
            @Override
            public final Integer get(TagDataEntity target) {
                return target.id;
            }

            @Override
            public final void set(TagDataEntity target, Integer value) {
                target.id = value;
            }

            @Override
            public final int getInt(TagDataEntity target) {
                return target.id;
            }

            @Override
            public final void setInt(TagDataEntity target, int value) {
                target.id = value;
            }
        }).setPropertyName("getId").setPropertyState(new Property<TagDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(TagDataEntity target) {
                return target.$id_state;
            }

            @Override
            public final void set(TagDataEntity target, PropertyState value) {
                target.$id_state = value;
            }
        }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false).buildNumeric());

    /**
     * Tag names are NOT NULL and UNIQUE in the schema, so two tags cannot share a name.
     */
    public static final StringAttributeDelegate<TagDataEntity, String> NAME =
        new StringAttributeDelegate<TagDataEntity, String>(new AttributeBuilder<TagDataEntity, String>("name", String.class).setProperty(new Property<TagDataEntity, String>() {
            @Override
            public final String get(TagDataEntity target) {
                return target.name;
            }

            @Override
            public final void set(TagDataEntity target, String value) {
                target.name = value;
            }
        }).setPropertyName("getName").setPropertyState(new Property<TagDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(TagDataEntity target) {
                return target.$name_state;
            }

            @Override
            public final void set(TagDataEntity target, PropertyState value) {
                target.$name_state = value;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).buildString());

    /**
     * Many-to-many link to documents through the DocumentDataEntity_TagDataEntity join class,
     * mapped back to DocumentDataEntity.TAGS. The raw Class cast lets List.class stand in for
     * List<DocumentData>. The attribute is marked read-only and cascades SAVE, so saving a tag
     * also saves the documents linked from it.
     */
    public static final Attribute<TagDataEntity, java.util.List<DocumentData>> DOCUMENTS =
        new ListAttributeBuilder<TagDataEntity, java.util.List<DocumentData>, DocumentData>("documents", (Class) java.util.List.class, DocumentData.class).setProperty(new Property<TagDataEntity, List<DocumentData>>() {
            @Override
            public final List<DocumentData> get(TagDataEntity target) {
                // The raw List casts only adapt the field to the generic signature; a cast does
                // not copy the list.
                return (List)target.documents;
            }

            @Override
            public final void set(TagDataEntity target, List<DocumentData> value) {
                target.documents = (List)(value);
            }
        }).setPropertyName("getDocuments").setPropertyState(new Property<TagDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(TagDataEntity target) {
                return target.$documents_state;
            }

            @Override
            public final void set(TagDataEntity target, PropertyState value) {
                target.$documents_state = value;
            }
        }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_MANY).setReferencedClass(DocumentDataEntity_TagDataEntity.class).setMappedAttribute(new Supplier<Attribute>() {
            @Override
            public final Attribute get() {
            // The Supplier defers the read of DocumentDataEntity.TAGS until requery calls it, so
            // building this attribute does not need that class's static fields to be ready yet.
            return DocumentDataEntity.TAGS;
            }
        }).build();

    /**
     * Registered as TagData, with TagData as its base type, cacheable and mutable. The factory and
     * proxy provider work the same way as in SearchHistoryDataEntity.
     */
    public static final Type<TagDataEntity> $TYPE =
        new TypeBuilder<TagDataEntity>(TagDataEntity.class, "TagData").setBaseType(TagData.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<TagDataEntity>() {
            @Override
            public final TagDataEntity get() {
                return new TagDataEntity();
            }
        }).setProxyProvider(new Function<TagDataEntity, EntityProxy<TagDataEntity>>() {
            @Override
            public final EntityProxy<TagDataEntity> apply(TagDataEntity entity) {
                return entity.$proxy;
            }
        }).addAttribute(TagDataEntity.ID).addAttribute(TagDataEntity.DOCUMENTS).addAttribute(TagDataEntity.NAME).build();

    @Override
    public String getName() {
        // Implements the TagData getter by reading NAME through the proxy.
        return $proxy.get(NAME);
    }

    public void setName(String name) {
        // Setting through the proxy records NAME as changed. A name already used by another tag
        // would break the unique column when the tag is saved.
        $proxy.set(NAME, name);
    }

    /**
     * Written only by the DOCUMENTS property in this class, and null until that property sets it.
     */
    private java.util.List<DocumentData> documents;

    private String name;

    private int id;

    /**
     * A per-instance proxy built from the static $TYPE. Being transient, it is skipped by Java
     * serialization.
     */
    private final transient EntityProxy<TagDataEntity> $proxy = new EntityProxy<TagDataEntity>(this, $TYPE);

    private PropertyState $documents_state;

    private PropertyState $name_state;

    private PropertyState $id_state;

    public boolean equals(Object obj) {
        // Equality and hashCode both come from the proxy, which keeps them consistent with each
        // other.
        return obj instanceof TagDataEntity && ((TagDataEntity)obj).$proxy.equals($proxy);
    }

    public int hashCode() {
        return $proxy.hashCode();
    }

    public String toString() {
        return $proxy.toString();
    }
}
