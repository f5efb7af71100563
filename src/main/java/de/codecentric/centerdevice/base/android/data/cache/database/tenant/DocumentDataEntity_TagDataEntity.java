/*
 * Maps one row of the "DocumentData_TagData" table, which attaches a tag record to a document
 * record for the requery persistence layer. The static DOCUMENT_DATA_ID and TAG_DATA_ID
 * descriptors read and write the inherited id fields and private state fields through anonymous
 * callbacks. $TYPE ties them together with a factory and a proxy lookup. Each instance's
 * EntityProxy, created from the instance and $TYPE, handles value access as well as equals,
 * hashCode and toString.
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
 * The document and tag ids together make up the key, one row per pair. Since neither is unique
 * alone, a document can carry many tags and a tag can mark many documents.
 */
public class DocumentDataEntity_TagDataEntity extends AbstractDocumentDataEntity_TagDataEntity implements Persistable {
	/**
	 * The attribute defining the {@link DocumentDataEntity}.id as foreign key
	 */
	public static final NumericAttributeDelegate<DocumentDataEntity_TagDataEntity,Integer> DOCUMENT_DATA_ID = new NumericAttributeDelegate<DocumentDataEntity_TagDataEntity, Integer>(new AttributeBuilder<DocumentDataEntity_TagDataEntity, Integer>("DocumentDataId", Integer.class).setProperty(new Property<DocumentDataEntity_TagDataEntity, Integer>() {
		// The proxy obtains the document id from the field through this callback.
		public Integer get(final DocumentDataEntity_TagDataEntity object) {
			return object.DocumentDataId;
		}

		// The proxy places fetched or assigned document ids into the field through this callback.
		public void set(final DocumentDataEntity_TagDataEntity object, final Integer value) {
			object.DocumentDataId = value;
		}
	}).setPropertyName("DocumentDataId").setPropertyState(new Property<DocumentDataEntity_TagDataEntity, PropertyState>() {
		// Lets the proxy keep this column's PropertyState, telling loaded values apart from
		// changed ones.
		public PropertyState get(final DocumentDataEntity_TagDataEntity object) {
			return object.$DocumentDataId_state;
		}

		public void set(final DocumentDataEntity_TagDataEntity object, final PropertyState value) {
			object.$DocumentDataId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(DocumentDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
		// DocumentDataEntity.ID is fetched lazily through this supplier, only when the mapping
		// resolves the reference.
		@Override
		public Attribute get() {
			// With the CASCADE actions that follow, deleting document 20 removes every tag row
			// whose DocumentDataId is 20, and renumbering it from 20 to 21 moves those rows to 21.
			return DocumentDataEntity.ID;
		}
	}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());

	/**
	 * The attribute defining the {@link TagDataEntity}.id as foreign key
	 */
	public static final NumericAttributeDelegate<DocumentDataEntity_TagDataEntity,Integer> TAG_DATA_ID = new NumericAttributeDelegate<DocumentDataEntity_TagDataEntity, Integer>(new AttributeBuilder<DocumentDataEntity_TagDataEntity, Integer>("TagDataId", Integer.class).setProperty(new Property<DocumentDataEntity_TagDataEntity, Integer>() {
		// Tag-side counterpart of the document id read callback.
		public Integer get(final DocumentDataEntity_TagDataEntity object) {
			return object.TagDataId;
		}

		public void set(final DocumentDataEntity_TagDataEntity object, final Integer value) {
			object.TagDataId = value;
		}
	}).setPropertyName("TagDataId").setPropertyState(new Property<DocumentDataEntity_TagDataEntity, PropertyState>() {
		// Tracks the tag column's state on its own, separately from the document column.
		public PropertyState get(final DocumentDataEntity_TagDataEntity object) {
			return object.$TagDataId_state;
		}

		public void set(final DocumentDataEntity_TagDataEntity object, final PropertyState value) {
			object.$TagDataId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(TagDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
		@Override
		public Attribute get() {
			// Deleting tag 2 removes its link rows while leaving the tagged documents intact. A
			// changed tag id is copied into these rows.
			return TagDataEntity.ID;
		}
	}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());

	/**
	 * The factory provides empty instances for requery to fill from rows, and the proxy provider
	 * returns the proxy belonging to each instance. The attributes are registered document first,
	 * then tag. $TYPE is static, so it is set before any instance constructs its proxy.
	 */
	public static final Type<DocumentDataEntity_TagDataEntity> $TYPE = new TypeBuilder<DocumentDataEntity_TagDataEntity>(DocumentDataEntity_TagDataEntity.class, "DocumentData_TagData").setBaseType(AbstractDocumentDataEntity_TagDataEntity.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<DocumentDataEntity_TagDataEntity>() { public DocumentDataEntity_TagDataEntity get() { return new DocumentDataEntity_TagDataEntity(); } }).setProxyProvider(new Function<DocumentDataEntity_TagDataEntity, EntityProxy<DocumentDataEntity_TagDataEntity>>() { public EntityProxy<DocumentDataEntity_TagDataEntity> apply(final DocumentDataEntity_TagDataEntity entity) { return entity.$proxy; } }).addAttribute(DOCUMENT_DATA_ID).addAttribute(TAG_DATA_ID).build();
	/**
	 * Each instance's own proxy, built from this object and $TYPE; transient, so it is excluded
	 * from Java serialization.
	 */
	private transient final EntityProxy<DocumentDataEntity_TagDataEntity> $proxy = new EntityProxy<DocumentDataEntity_TagDataEntity>(this, $TYPE);
	/**
	 * Used only through the DOCUMENT_DATA_ID state callback; it is null until the proxy writes a
	 * state.
	 */
	private PropertyState $DocumentDataId_state;
	private PropertyState $TagDataId_state;

	/**
	 * Null and other types fail the instanceof test and give false. Otherwise the result rests on
	 * whether the two proxies are equal.
	 */
	@Override
  public boolean equals(Object obj) {
		return obj instanceof DocumentDataEntity_TagDataEntity && ((DocumentDataEntity_TagDataEntity) obj).$proxy.equals($proxy);
	}

	/**
	 * Derived from the proxy, so it stays consistent with equals.
	 */
	@Override
  public int hashCode() {
		return $proxy.hashCode();
	}

	/**
	 * Produces whatever text the proxy generates for this entity.
	 */
	@Override
  public String toString() {
		return $proxy.toString();
	}
}
