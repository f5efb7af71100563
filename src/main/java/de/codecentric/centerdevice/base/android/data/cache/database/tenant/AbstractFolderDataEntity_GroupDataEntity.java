/*
 * Serializable abstract base holding protected nullable Integer ids FolderDataId and GroupDataId.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import java.io.Serializable;

public abstract class AbstractFolderDataEntity_GroupDataEntity implements Serializable {
    protected Integer FolderDataId;
    protected Integer GroupDataId;
}
