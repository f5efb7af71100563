/*
 * Abstract Serializable base holding nullable Integer ids DocumentDataId and GroupDataId for
 * subclasses.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import java.io.Serializable;

public abstract class AbstractDocumentDataEntity_GroupDataEntity implements Serializable {
    protected Integer DocumentDataId;
    protected Integer GroupDataId;
}
