/*
 * Same two nullable Integer fields as AbstractGroup_Admins, in a separate Serializable base.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import java.io.Serializable;

public abstract class AbstractGroup_Members implements Serializable {
    protected Integer GroupDataId;
    protected Integer UserDataId;
}
