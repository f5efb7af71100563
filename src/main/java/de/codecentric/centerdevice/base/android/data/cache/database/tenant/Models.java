/*
 * Builds the requery entity model named Tenant from the $TYPE of each entity and join type in this
 * package, including Group_Admins and Group_Members.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

public class Models {
    /**
     * Reading each $TYPE here makes those classes run their static initialisers when Models loads.
     * A type left out of this chain is not part of the TENANT model.
     */
    public static final EntityModel TENANT = new EntityModelBuilder("Tenant").addType(PublicLinkDataEntity.$TYPE).addType(DocumentDataEntity_FolderDataEntity.$TYPE).addType(Group_Admins.$TYPE).addType(CommentDataEntity.$TYPE).addType(SearchHistoryDataEntity.$TYPE).addType(FolderDataEntity_GroupDataEntity.$TYPE).addType(DocumentVersionDataEntity.$TYPE).addType(CollectionDataEntity_UserDataEntity.$TYPE).addType(FolderDataEntity.$TYPE).addType(DocumentDataEntity.$TYPE).addType(CollectionDataEntity.$TYPE).addType(GroupDataEntity.$TYPE).addType(DocumentDataEntity_GroupDataEntity.$TYPE).addType(DocumentDataEntity_CollectionDataEntity.$TYPE).addType(DocumentDataEntity_UserDataEntity.$TYPE).addType(DocumentDataEntity_TagDataEntity.$TYPE).addType(TagDataEntity.$TYPE).addType(CollectionDataEntity_GroupDataEntity.$TYPE).addType(FolderDataEntity_UserDataEntity.$TYPE).addType(Group_Members.$TYPE).addType(UserDataEntity.$TYPE).build();

    public Models() {
    }
}
