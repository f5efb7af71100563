/*
 * Abstract Serializable base pairing nullable Integer ids DocumentDataId and UserDataId for
 * subclasses.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import java.io.Serializable;

public abstract class AbstractDocumentDataEntity_UserDataEntity implements Serializable {
    protected Integer DocumentDataId;
    protected Integer UserDataId;
}
