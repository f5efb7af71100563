/*
 * Maps one row of the "DocumentData_FolderData" table, which joins a document record to a folder
 * record for the requery persistence layer. The DOCUMENT_DATA_ID and FOLDER_DATA_ID descriptors
 * reach the inherited id fields and their private state fields through anonymous get and set
 * callbacks. $TYPE groups both descriptors with a factory and a proxy lookup. Every instance holds
 * an EntityProxy built from itself and $TYPE, and equals, hashCode and toString all delegate to
 * it.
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
 * The two id columns together form the key, so each document and folder pair is one row. Neither
 * column is unique by itself, so a document may sit in several folders.
 */
public class DocumentDataEntity_FolderDataEntity extends AbstractDocumentDataEntity_FolderDataEntity implements Persistable {
	/**
	 * The attribute defining the {@link DocumentDataEntity}.id as foreign key
	 */
	public static final NumericAttributeDelegate<DocumentDataEntity_FolderDataEntity,Integer> DOCUMENT_DATA_ID = new NumericAttributeDelegate<DocumentDataEntity_FolderDataEntity, Integer>(new AttributeBuilder<DocumentDataEntity_FolderDataEntity, Integer>("DocumentDataId", Integer.class).setProperty(new Property<DocumentDataEntity_FolderDataEntity, Integer>() {
		// The proxy reads the document id directly from the field through this callback.
		public Integer get(final DocumentDataEntity_FolderDataEntity object) {
			return object.DocumentDataId;
		}

		// The proxy writes loaded or assigned values into the field through this callback.
		public void set(final DocumentDataEntity_FolderDataEntity object, final Integer value) {
			object.DocumentDataId = value;
		}
	}).setPropertyName("DocumentDataId").setPropertyState(new Property<DocumentDataEntity_FolderDataEntity, PropertyState>() {
		// Gives the proxy access to this column's PropertyState, which it uses to separate fetched
		// values from changed ones.
		public PropertyState get(final DocumentDataEntity_FolderDataEntity object) {
			return object.$DocumentDataId_state;
		}

		public void set(final DocumentDataEntity_FolderDataEntity object, final PropertyState value) {
			object.$DocumentDataId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(DocumentDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
		// The supplier defers reading DocumentDataEntity.ID until the mapping requests the
		// referenced column.
		@Override
		public Attribute get() {
			// With the CASCADE actions that follow, removing document 12 deletes each folder link
			// whose DocumentDataId is 12, and renumbering that document from 12 to 15 updates
			// those links to 15.
			return DocumentDataEntity.ID;
		}
	}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());

	/**
	 * The attribute defining the {@link FolderDataEntity}.id as foreign key
	 */
	public static final NumericAttributeDelegate<DocumentDataEntity_FolderDataEntity,Integer> FOLDER_DATA_ID = new NumericAttributeDelegate<DocumentDataEntity_FolderDataEntity, Integer>(new AttributeBuilder<DocumentDataEntity_FolderDataEntity, Integer>("FolderDataId", Integer.class).setProperty(new Property<DocumentDataEntity_FolderDataEntity, Integer>() {
		// Folder-side read callback, the counterpart of the document id getter above.
		public Integer get(final DocumentDataEntity_FolderDataEntity object) {
			return object.FolderDataId;
		}

		public void set(final DocumentDataEntity_FolderDataEntity object, final Integer value) {
			object.FolderDataId = value;
		}
	}).setPropertyName("FolderDataId").setPropertyState(new Property<DocumentDataEntity_FolderDataEntity, PropertyState>() {
		// Holds the folder column's own state, so a change to one key column is not mistaken for a
		// change to the other.
		public PropertyState get(final DocumentDataEntity_FolderDataEntity object) {
			return object.$FolderDataId_state;
		}

		public void set(final DocumentDataEntity_FolderDataEntity object, final PropertyState value) {
			object.$FolderDataId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(FolderDataEntity.class).setReferencedAttribute(new Supplier<Attribute>() {
		@Override
		public Attribute get() {
			// Deleting folder 4 drops every link row that points at it, while the documents
			// themselves remain. Changing folder 4's id carries the new id into these rows.
			return FolderDataEntity.ID;
		}
	}).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).buildNumeric());

	/**
	 * The factory supplies blank instances when requery materializes rows, and the proxy provider
	 * returns the proxy each instance owns. The attributes are added document first, then folder.
	 * $TYPE is static, so it is initialized before any instance field that needs it.
	 */
	public static final Type<DocumentDataEntity_FolderDataEntity> $TYPE = new TypeBuilder<DocumentDataEntity_FolderDataEntity>(DocumentDataEntity_FolderDataEntity.class, "DocumentData_FolderData").setBaseType(AbstractDocumentDataEntity_FolderDataEntity.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<DocumentDataEntity_FolderDataEntity>() { public DocumentDataEntity_FolderDataEntity get() { return new DocumentDataEntity_FolderDataEntity(); } }).setProxyProvider(new Function<DocumentDataEntity_FolderDataEntity, EntityProxy<DocumentDataEntity_FolderDataEntity>>() { public EntityProxy<DocumentDataEntity_FolderDataEntity> apply(final DocumentDataEntity_FolderDataEntity entity) { return entity.$proxy; } }).addAttribute(DOCUMENT_DATA_ID).addAttribute(FOLDER_DATA_ID).build();
	/**
	 * Per-instance proxy built from this object and $TYPE; marked transient, so Java serialization
	 * leaves it out.
	 */
	private transient final EntityProxy<DocumentDataEntity_FolderDataEntity> $proxy = new EntityProxy<DocumentDataEntity_FolderDataEntity>(this, $TYPE);
	/**
	 * Written and read only through the DOCUMENT_DATA_ID state callback; it is null until the
	 * proxy assigns a state.
	 */
	private PropertyState $DocumentDataId_state;
	private PropertyState $FolderDataId_state;

	/**
	 * Returns false for null or for any non-matching type through instanceof. Otherwise the result
	 * depends only on whether the two proxies are equal.
	 */
	@Override
  public boolean equals(Object obj) {
		return obj instanceof DocumentDataEntity_FolderDataEntity && ((DocumentDataEntity_FolderDataEntity) obj).$proxy.equals($proxy);
	}

	/**
	 * Comes from the proxy, so it matches the proxy-based equals.
	 */
	@Override
  public int hashCode() {
		return $proxy.hashCode();
	}

	/**
	 * Output text is produced entirely by the proxy.
	 */
	@Override
  public String toString() {
		return $proxy.toString();
	}
}
