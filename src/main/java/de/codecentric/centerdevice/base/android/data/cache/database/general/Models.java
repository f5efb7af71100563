/*
 * Builds one requery entity model named General that registers five entity classes, so a single
 * data store can map and query all of them together.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.general;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

public class Models {

  public static final EntityModel GENERAL = new EntityModelBuilder("General")
      .addType(DocumentDownloadDataEntity.$TYPE)
      .addType(NotificationDataEntity.$TYPE)
      .addType(NotificationContentDataEntity.$TYPE)
      .addType(TenantDataEntity.$TYPE)
      .addType(DocumentUploadDataEntity.$TYPE)
      .build();
}
