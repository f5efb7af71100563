/*
 * Serializable abstract base carrying nullable Integer ids CollectionDataId and UserDataId for
 * subclasses.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import java.io.Serializable;

public abstract class AbstractCollectionDataEntity_UserDataEntity implements Serializable {
    protected Integer CollectionDataId;
    protected Integer UserDataId;
}
