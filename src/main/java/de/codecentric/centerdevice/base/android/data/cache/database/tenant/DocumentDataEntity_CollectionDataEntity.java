/*
 * Maps one row of the "DocumentData_CollectionData" table, which links a document record to a
 * collection record, for the requery persistence layer. Two static attribute descriptors bind the
 * inherited DocumentDataId and CollectionDataId fields to columns through get and set callbacks.
 * $TYPE bundles both descriptors with a factory and a proxy lookup. Each instance owns an
 * EntityProxy that reads values and per-column states through those callbacks, and equality,
 * hashing and text output all go through that proxy.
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
 * Both columns are marked as keys, so a row is identified by the pair of ids together; neither id
 * is unique on its own, so one document can be linked to several collections and one collection to
 * several documents.
 */
public class DocumentDataEntity_CollectionDataEntity extends AbstractDocumentDataEntity_CollectionDataEntity implements Persistable {
	/**
	 * The attribute defining the {@link DocumentDataEntity}.id as foreign key
	 */
	public static final NumericAttributeDelegate<DocumentDataEntity_CollectionDataEntity,Integer> DOCUMENT_DATA_ID = new NumericAttributeDelegate<DocumentDataEntity_CollectionDataEntity, Integer>(new AttributeBuilder<DocumentDataEntity_CollectionDataEntity, Integer>("DocumentDataId", Integer.class).setProperty(new Property<DocumentDataEntity_CollectionDataEntity, Integer>() {
		// Read callback the proxy uses to take the column value straight from the inherited field,
		// bypassing any getter.
		public Integer get(final DocumentDataEntity_CollectionDataEntity object) {
			return object.DocumentDataId;
		}

		// Write callback the proxy uses to store a value into the field, whether it came from the
		// database or was set through the mapping.
		public void set(final DocumentDataEntity_CollectionDataEntity object, final Integer value) {
			object.DocumentDataId = value;
		}
	}).setPropertyName("DocumentDataId").setPropertyState(new Property<DocumentDataEntity_CollectionDataEntity, PropertyState>() {
		// State callback: the proxy keeps this column's PropertyState in a private field of the
		// instance, so it can tell a value that was only loaded from one that was changed.
		public PropertyState get(final DocumentDataEntity_CollectionDataEntity object) {
			return object.$DocumentDataId_state;
		}

		public void set(final DocumentDataEntity_CollectionDataEntity object, final PropertyState value) {
			object.$DocumentDataId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(DocumentDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
		// The referenced column comes from a supplier, so DocumentDataEntity.ID is read only when
		// the mapping asks for it and not while this class is initializing.
		@Override
		public Attribute get() {
			// Combined with the CASCADE actions that follow: deleting document 5 removes every row
			// whose DocumentDataId is 5, and changing that document's id from 5 to 7 rewrites
			// those rows to 7.
			return DocumentDataEntity.ID;
		}
	}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());

	/**
	 * The attribute defining the {@link CollectionDataEntity}.id as foreign key
	 */
	public static final NumericAttributeDelegate<DocumentDataEntity_CollectionDataEntity,Integer> COLLECTION_DATA_ID = new NumericAttributeDelegate<DocumentDataEntity_CollectionDataEntity, Integer>(new AttributeBuilder<DocumentDataEntity_CollectionDataEntity, Integer>("CollectionDataId", Integer.class).setProperty(new Property<DocumentDataEntity_CollectionDataEntity, Integer>() {
		// Same read pattern as the document column, here for the collection side of the link.
		public Integer get(final DocumentDataEntity_CollectionDataEntity object) {
			return object.CollectionDataId;
		}

		public void set(final DocumentDataEntity_CollectionDataEntity object, final Integer value) {
			object.CollectionDataId = value;
		}
	}).setPropertyName("CollectionDataId").setPropertyState(new Property<DocumentDataEntity_CollectionDataEntity, PropertyState>() {
		// Keeps the collection column's load or change state apart from the document column's
		// state, so each key column is tracked on its own.
		public PropertyState get(final DocumentDataEntity_CollectionDataEntity object) {
			return object.$CollectionDataId_state;
		}

		public void set(final DocumentDataEntity_CollectionDataEntity object, final PropertyState value) {
			object.$CollectionDataId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(CollectionDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
		@Override
		public Attribute get() {
			// Deleting collection 9 removes only the link rows that point to it; the linked
			// documents stay in place, because the cascade runs from the referenced table into
			// this one.
			return CollectionDataEntity.ID;
		}
	}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());

	/**
	 * The factory gives requery empty instances to fill when it reads rows, and the proxy provider
	 * returns the proxy owned by each instance. Both key attributes are registered here, in
	 * document-then-collection order. $TYPE is static, so it already exists when the first
	 * instance builds its proxy.
	 */
	public static final Type<DocumentDataEntity_CollectionDataEntity> $TYPE = new TypeBuilder<DocumentDataEntity_CollectionDataEntity>(DocumentDataEntity_CollectionDataEntity.class, "DocumentData_CollectionData").setBaseType(AbstractDocumentDataEntity_CollectionDataEntity.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<DocumentDataEntity_CollectionDataEntity>() { public DocumentDataEntity_CollectionDataEntity get() { return new DocumentDataEntity_CollectionDataEntity(); } }).setProxyProvider(new Function<DocumentDataEntity_CollectionDataEntity, EntityProxy<DocumentDataEntity_CollectionDataEntity>>() { public EntityProxy<DocumentDataEntity_CollectionDataEntity> apply(final DocumentDataEntity_CollectionDataEntity entity) { return entity.$proxy; } }).addAttribute(DOCUMENT_DATA_ID).addAttribute(COLLECTION_DATA_ID).build();
	/**
	 * One proxy per instance, bound to this object and $TYPE; it is transient, so Java
	 * serialization skips it.
	 */
	private transient final EntityProxy<DocumentDataEntity_CollectionDataEntity> $proxy = new EntityProxy<DocumentDataEntity_CollectionDataEntity>(this, $TYPE);
	/**
	 * State slot reached only through the DOCUMENT_DATA_ID state callback. It stays null until the
	 * proxy sets it.
	 */
	private PropertyState $DocumentDataId_state;
	private PropertyState $CollectionDataId_state;

	/**
	 * A null argument or an object of another class is never equal. Two instances count as equal
	 * only when their proxies compare equal.
	 */
	@Override
  public boolean equals(Object obj) {
		return obj instanceof DocumentDataEntity_CollectionDataEntity && ((DocumentDataEntity_CollectionDataEntity) obj).$proxy.equals($proxy);
	}

	/**
	 * Taken from the proxy, so that instances which are equal by the proxy also hash alike.
	 */
	@Override
  public int hashCode() {
		return $proxy.hashCode();
	}

	/**
	 * The text is whatever the proxy produces for this entity.
	 */
	@Override
  public String toString() {
		return $proxy.toString();
	}
}
