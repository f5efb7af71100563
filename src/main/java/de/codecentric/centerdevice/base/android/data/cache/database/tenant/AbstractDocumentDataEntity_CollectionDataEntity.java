/*
 * Abstract Serializable base pairing two nullable Integer ids, CollectionDataId and
 * DocumentDataId, for subclasses.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import java.io.Serializable;

public abstract class AbstractDocumentDataEntity_CollectionDataEntity implements Serializable {
    protected Integer CollectionDataId;
    protected Integer DocumentDataId;
}
