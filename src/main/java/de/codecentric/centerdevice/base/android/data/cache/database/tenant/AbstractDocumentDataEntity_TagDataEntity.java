/*
 * Serializable abstract base with protected nullable Integer ids DocumentDataId and TagDataId.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import java.io.Serializable;

public abstract class AbstractDocumentDataEntity_TagDataEntity implements Serializable {
    protected Integer DocumentDataId;
    protected Integer TagDataId;
}
