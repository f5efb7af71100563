/*
 * Abstract Serializable base pairing nullable Integer ids FolderDataId and UserDataId for
 * subclasses.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import java.io.Serializable;

public abstract class AbstractFolderDataEntity_UserDataEntity implements Serializable {
    protected Integer FolderDataId;
    protected Integer UserDataId;
}
