/*
 * Abstract Serializable base holding nullable Integer ids GroupDataId and UserDataId.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import java.io.Serializable;

public abstract class AbstractGroup_Admins implements Serializable {
    protected Integer GroupDataId;
    protected Integer UserDataId;
}
