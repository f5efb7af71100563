/*
 * Maps one row of the "DocumentData_GroupData" table, which pairs a document record with a group
 * record for the requery persistence layer. Two static descriptors, DOCUMENT_DATA_ID and
 * GROUP_DATA_ID, reach the inherited id fields and private state fields through anonymous
 * callbacks. $TYPE combines both descriptors with a factory and a proxy lookup. Each instance
 * creates its EntityProxy from itself and $TYPE, and identity, hashing and printing are all
 * delegated to that proxy.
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
 * Both id columns are keys, so a row is defined by the document and group pair. No column is
 * unique alone, which lets one document be linked to many groups.
 */
public class DocumentDataEntity_GroupDataEntity extends AbstractDocumentDataEntity_GroupDataEntity implements Persistable {
	/**
	 * The attribute defining the {@link DocumentDataEntity}.id as foreign key
	 */
	public static final NumericAttributeDelegate<DocumentDataEntity_GroupDataEntity,Integer> DOCUMENT_DATA_ID = new NumericAttributeDelegate<DocumentDataEntity_GroupDataEntity, Integer>(new AttributeBuilder<DocumentDataEntity_GroupDataEntity, Integer>("DocumentDataId", Integer.class).setProperty(new Property<DocumentDataEntity_GroupDataEntity, Integer>() {
		// Callback through which the proxy reads the document id field directly.
		public Integer get(final DocumentDataEntity_GroupDataEntity object) {
			return object.DocumentDataId;
		}

		// Callback through which the proxy stores a loaded or assigned document id.
		public void set(final DocumentDataEntity_GroupDataEntity object, final Integer value) {
			object.DocumentDataId = value;
		}
	}).setPropertyName("DocumentDataId").setPropertyState(new Property<DocumentDataEntity_GroupDataEntity, PropertyState>() {
		// Exposes this column's PropertyState to the proxy, letting it distinguish values that
		// were only fetched from values that were modified.
		public PropertyState get(final DocumentDataEntity_GroupDataEntity object) {
			return object.$DocumentDataId_state;
		}

		public void set(final DocumentDataEntity_GroupDataEntity object, final PropertyState value) {
			object.$DocumentDataId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(DocumentDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
		// Returning the referenced column from a supplier delays reading DocumentDataEntity.ID
		// until the mapping needs it.
		@Override
		public Attribute get() {
			// Together with the CASCADE actions that follow, deleting document 3 deletes each
			// group link whose DocumentDataId is 3, and changing that document's id from 3 to 8
			// rewrites those links to 8.
			return DocumentDataEntity.ID;
		}
	}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());

	/**
	 * The attribute defining the {@link GroupDataEntity}.id as foreign key
	 */
	public static final NumericAttributeDelegate<DocumentDataEntity_GroupDataEntity,Integer> GROUP_DATA_ID = new NumericAttributeDelegate<DocumentDataEntity_GroupDataEntity, Integer>(new AttributeBuilder<DocumentDataEntity_GroupDataEntity, Integer>("GroupDataId", Integer.class).setProperty(new Property<DocumentDataEntity_GroupDataEntity, Integer>() {
		// Read callback for the group side of the link.
		public Integer get(final DocumentDataEntity_GroupDataEntity object) {
			return object.GroupDataId;
		}

		public void set(final DocumentDataEntity_GroupDataEntity object, final Integer value) {
			object.GroupDataId = value;
		}
	}).setPropertyName("GroupDataId").setPropertyState(new Property<DocumentDataEntity_GroupDataEntity, PropertyState>() {
		// Separate state slot for the group column, so its changes are tracked independently of
		// the document column.
		public PropertyState get(final DocumentDataEntity_GroupDataEntity object) {
			return object.$GroupDataId_state;
		}

		public void set(final DocumentDataEntity_GroupDataEntity object, final PropertyState value) {
			object.$GroupDataId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(GroupDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
		@Override
		public Attribute get() {
			// Deleting group 6 deletes the link rows that reference it, but not the documents they
			// pointed to. A new id for group 6 is propagated into these rows.
			return GroupDataEntity.ID;
		}
	}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());

	/**
	 * The factory hands requery empty instances to populate when reading rows, and the proxy
	 * provider returns each instance's own proxy. The attributes are registered document first,
	 * then group. Because $TYPE is static, it is ready before any instance builds its proxy.
	 */
	public static final Type<DocumentDataEntity_GroupDataEntity> $TYPE = new TypeBuilder<DocumentDataEntity_GroupDataEntity>(DocumentDataEntity_GroupDataEntity.class, "DocumentData_GroupData").setBaseType(AbstractDocumentDataEntity_GroupDataEntity.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<DocumentDataEntity_GroupDataEntity>() { public DocumentDataEntity_GroupDataEntity get() { return new DocumentDataEntity_GroupDataEntity(); } }).setProxyProvider(new Function<DocumentDataEntity_GroupDataEntity, EntityProxy<DocumentDataEntity_GroupDataEntity>>() { public EntityProxy<DocumentDataEntity_GroupDataEntity> apply(final DocumentDataEntity_GroupDataEntity entity) { return entity.$proxy; } }).addAttribute(DOCUMENT_DATA_ID).addAttribute(GROUP_DATA_ID).build();
	/**
	 * Proxy owned by this instance and built from $TYPE; transient, so Java serialization does not
	 * include it.
	 */
	private transient final EntityProxy<DocumentDataEntity_GroupDataEntity> $proxy = new EntityProxy<DocumentDataEntity_GroupDataEntity>(this, $TYPE);
	/**
	 * Accessed only through the DOCUMENT_DATA_ID state callback; it is null until the proxy sets
	 * it.
	 */
	private PropertyState $DocumentDataId_state;
	private PropertyState $GroupDataId_state;

	/**
	 * Gives false for null or any object of another type. Otherwise the result is whatever the two
	 * proxies' equality says.
	 */
	@Override
  public boolean equals(Object obj) {
		return obj instanceof DocumentDataEntity_GroupDataEntity && ((DocumentDataEntity_GroupDataEntity) obj).$proxy.equals($proxy);
	}

	/**
	 * Taken from the proxy, which keeps it aligned with equals.
	 */
	@Override
  public int hashCode() {
		return $proxy.hashCode();
	}

	/**
	 * The returned text comes straight from the proxy.
	 */
	@Override
  public String toString() {
		return $proxy.toString();
	}
}
