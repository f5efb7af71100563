/*
 * Maps one tenant row for requery: the tenant's server id and name, the signed-in user's id,
 * names, email, role and status, the two auth tokens, and two one-to-many lists of downloads and
 * notifications that point back at the row. Each column is a static attribute. Its first Property
 * reads and writes the private field directly, and its second Property keeps a PropertyState slot
 * for that field. $TYPE bundles these attributes with a factory and a proxy provider, and every
 * instance builds its $proxy from $TYPE. The public accessors never touch the fields themselves,
 * so loading and change tracking stay inside the proxy.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.general;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.AttributeDelegate;
import io.requery.meta.Cardinality;
import io.requery.meta.ListAttributeBuilder;
import io.requery.meta.NumericAttributeDelegate;
import io.requery.meta.StringAttributeDelegate;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

/**
 * requery entity for TenantData. Every getter and setter goes through $proxy, which loads values and
 * records which attributes changed.
 */
public class TenantDataEntity implements TenantData, Persistable {

    /**
     * Backing fields. Nothing in this class reads or writes them except the attribute Properties
     * below. A direct write would leave the matching $..._state slot untouched, so the proxy would
     * not see the change.
     */
    private int id;

    private String tenantId;

    private String name;

    private String userId;

    private String userFirstName;

    private String userLastName;

    private String userEmail;

    private String userRole;

    private String userStatus;

    private String token;

    private String refreshToken;

    /**
     * Neither list has a setter. Both fields start out null, and requery fills them through the
     * DOWNLOADS and NOTIFICATIONS Properties when it loads the row.
     */
    private List<DocumentDownloadData> downloads;

    private List<NotificationData> notifications;

    /**
     * There is no setter because ID is generated and read-only, so the database assigns the key on
     * insert. The int return type unboxes the Integer that the proxy hands back.
     */
    public int getId() {
        return $proxy.get(ID);
    }

    public String getTenantId() {
        return $proxy.get(TENANT_ID);
    }

    /**
     * TENANT_ID is declared not nullable and unique. The table built from it therefore refuses
     * null, and refuses a second row with the same tenant id when it is saved.
     */
    public void setTenantId(String tenantId) {
        $proxy.set(TENANT_ID, tenantId);
    }

    public String getName() {
        return $proxy.get(NAME);
    }

    /**
     * The value is stored in the column "tenantName" (see NAME), not in "name".
     */
    public void setName(String name) {
        $proxy.set(NAME, name);
    }

    public String getUserId() {
        return $proxy.get(USER_ID);
    }

    /**
     * This and the other user setters write nullable columns, so passing null clears the stored
     * value.
     */
    public void setUserId(String userId) {
        $proxy.set(USER_ID, userId);
    }

    public String getUserFirstName() {
        return $proxy.get(USER_FIRST_NAME);
    }

    public void setUserFirstName(String userFirstName) {
        $proxy.set(USER_FIRST_NAME, userFirstName);
    }

    public String getUserLastName() {
        return $proxy.get(USER_LAST_NAME);
    }

    public void setUserLastName(String userLastName) {
        $proxy.set(USER_LAST_NAME, userLastName);
    }

    public String getUserEmail() {
        return $proxy.get(USER_EMAIL);
    }

    public void setUserEmail(String userEmail) {
        $proxy.set(USER_EMAIL, userEmail);
    }

    public String getUserRole() {
        return $proxy.get(USER_ROLE);
    }

    public void setUserRole(String userRole) {
        $proxy.set(USER_ROLE, userRole);
    }

    public String getUserStatus() {
        return $proxy.get(USER_STATUS);
    }

    public void setUserStatus(String userStatus) {
        $proxy.set(USER_STATUS, userStatus);
    }

    public String getToken() {
        return $proxy.get(TOKEN);
    }

    /**
     * Token and refresh token are independent nullable columns, so setting one leaves the other as
     * it was.
     */
    public void setToken(String token) {
        $proxy.set(TOKEN, token);
    }

    public String getRefreshToken() {
        return $proxy.get(REFRESH_TOKEN);
    }

    public void setRefreshToken(String refreshToken) {
        $proxy.set(REFRESH_TOKEN, refreshToken);
    }

    /**
     * Loaded together with the row because DOWNLOADS is not lazy. Items in this list are saved
     * along with the tenant through the SAVE cascade.
     */
    public List<DocumentDownloadData> getDownloads() {
        return $proxy.get(DOWNLOADS);
    }

    /**
     * Mapped by NotificationDataEntity.TENANT. Like the downloads, the list is loaded eagerly and
     * saved by cascade with the tenant.
     */
    public List<NotificationData> getNotifications() {
        return $proxy.get(NOTIFICATIONS);
    }

    /**
     * Equality and the hash below both come from $proxy, so they agree with each other. An object
     * that is not a TenantDataEntity is never equal, even if it implements TenantData.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof TenantDataEntity && ((TenantDataEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }

    /**
     * Created on every construction with the static $TYPE. $TYPE is already built, because a
     * class's static initializers finish before its first instance exists. transient keeps the
     * proxy out of Java serialization, and the proxy provider in $TYPE is how requery reaches this
     * private field.
     */
    private transient final EntityProxy<TenantDataEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Primary key filled in by the database; the downloads, notifications and uploads refer to it.
     */
    public static final NumericAttributeDelegate<TenantDataEntity, Integer> ID = new NumericAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, Integer>("id", int.class)
            .setProperty(new IntProperty<TenantDataEntity>() {
                // get and set box the id as an Integer, while getInt and setInt below give requery
                // a primitive path to the same int field.
                @Override
                public Integer get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.id;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, Integer value) {
                    // Unboxing happens here, so a null value throws NullPointerException. ID is
                    // declared not nullable.
                    TenantDataEntity.id = value;
                }

                @Override
                public int getInt(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.id;
                }

                @Override
                public void setInt(TenantDataEntity TenantDataEntity, int value) {
                    TenantDataEntity.id = value;
                }
            })
            .setPropertyName("getId")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                // The proxy keeps here whether the id is loaded, modified or still to be fetched.
                // Every attribute has its own slot like this one.
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$id_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$id_state = value;
                }
            })
            .setKey(true)
            .setGenerated(true)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).buildNumeric());

    /**
     * Null until the proxy first records a state for the id.
     */
    private PropertyState $id_state;

    /**
     * The server's tenant id, one row per tenant.
     */
    public static final StringAttributeDelegate<TenantDataEntity, String> TENANT_ID = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("tenantId", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.tenantId;
                }

                // Writes only the field. Whether a change is saved depends on $tenantId_state
                // being marked, which happens when setTenantId goes through $proxy rather than
                // through this Property directly.
                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.tenantId = value;
                }
            })
            .setPropertyName("getTenantId")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$tenantId_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$tenantId_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(true).buildString());

    private PropertyState $tenantId_state;

    /**
     * The column is named "tenantName", while the field, the getter and this constant use name, so
     * any query written against the table must use tenantName. Every other string column shares
     * its field's name.
     */
    public static final StringAttributeDelegate<TenantDataEntity, String> NAME = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("tenantName", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.name;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.name = value;
                }
            })
            .setPropertyName("getName")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$name_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$name_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $name_state;

    /**
     * USER_ID through USER_STATUS all follow this pattern: nullable, not unique and not lazy. A
     * tenant row can therefore be saved with none of its user details filled in.
     */
    public static final StringAttributeDelegate<TenantDataEntity, String> USER_ID = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("userId", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.userId;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.userId = value;
                }
            })
            .setPropertyName("getUserId")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$userId_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$userId_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $userId_state;

    public static final StringAttributeDelegate<TenantDataEntity, String> USER_FIRST_NAME = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("userFirstName", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.userFirstName;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.userFirstName = value;
                }
            })
            .setPropertyName("getUserFirstName")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$userFirstName_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$userFirstName_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $userFirstName_state;

    public static final StringAttributeDelegate<TenantDataEntity, String> USER_LAST_NAME = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("userLastName", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.userLastName;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.userLastName = value;
                }
            })
            .setPropertyName("getUserLastName")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$userLastName_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$userLastName_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $userLastName_state;

    public static final StringAttributeDelegate<TenantDataEntity, String> USER_EMAIL = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("userEmail", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.userEmail;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.userEmail = value;
                }
            })
            .setPropertyName("getUserEmail")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$userEmail_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$userEmail_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $userEmail_state;

    public static final StringAttributeDelegate<TenantDataEntity, String> USER_ROLE = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("userRole", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.userRole;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.userRole = value;
                }
            })
            .setPropertyName("getUserRole")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$userRole_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$userRole_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $userRole_state;

    /**
     * The attribute puts no limit on the status text, so any string, or null, is stored as given.
     */
    public static final StringAttributeDelegate<TenantDataEntity, String> USER_STATUS = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("userStatus", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.userStatus;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.userStatus = value;
                }
            })
            .setPropertyName("getUserStatus")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$userStatus_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$userStatus_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $userStatus_state;

    /**
     * Nullable, so a row can be stored before a token is known, or after the token has been
     * cleared with null.
     */
    public static final StringAttributeDelegate<TenantDataEntity, String> TOKEN = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("token", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.token;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.token = value;
                }
            })
            .setPropertyName("getToken")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$token_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$token_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $token_state;

    /**
     * Kept in its own column, separate from TOKEN. Nothing in this entity ties the two values
     * together.
     */
    public static final StringAttributeDelegate<TenantDataEntity, String> REFRESH_TOKEN = new StringAttributeDelegate<>(new AttributeBuilder<TenantDataEntity, String>("refreshToken", String.class)
            .setProperty(new Property<TenantDataEntity, String>() {
                @Override
                public String get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.refreshToken;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, String value) {
                    TenantDataEntity.refreshToken = value;
                }
            })
            .setPropertyName("getRefreshToken")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$refreshToken_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$refreshToken_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).buildString());

    private PropertyState $refreshToken_state;

    /**
     * Filled from the downloads' "tenant" foreign key, so it is read-only.
     */
    public static final Attribute<TenantDataEntity, List<DocumentDownloadData>> DOWNLOADS = new ListAttributeBuilder<TenantDataEntity, List<DocumentDownloadData>, DocumentDownloadData>("downloads", List.class, DocumentDownloadData.class)
            .setProperty(new Property<TenantDataEntity, List<DocumentDownloadData>>() {
                // get and set touch only the field. requery calls set when it loads the related
                // downloads, since the attribute is read-only to callers.
                @Override
                public List<DocumentDownloadData> get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.downloads;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, List<DocumentDownloadData> value) {
                    TenantDataEntity.downloads = value;
                }
            })
            .setPropertyName("getDownloads")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$downloads_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$downloads_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_MANY)
            .setMappedAttribute(new Supplier<Attribute>() {
                // The Supplier defers reading DocumentDownloadDataEntity.TENANT until requery asks
                // for it. The value is therefore not taken while the static fields of the two
                // entity classes may still be initializing.
                @Override
                public Attribute get() {
                    return DocumentDownloadDataEntity.TENANT;
                }
            })
            .build();

    private PropertyState $downloads_state;

    /**
     * Built like DOWNLOADS: one-to-many, read-only, eager, and cascading only SAVE. Saving the
     * tenant saves its notifications, while no delete cascade is set here.
     */
    public static final Attribute<TenantDataEntity, List<NotificationData>> NOTIFICATIONS = new ListAttributeBuilder<TenantDataEntity, List<NotificationData>, NotificationData>("notifications", List.class, NotificationData.class)
            .setProperty(new Property<TenantDataEntity, List<NotificationData>>() {
                @Override
                public List<NotificationData> get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.notifications;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, List<NotificationData> value) {
                    TenantDataEntity.notifications = value;
                }
            })
            .setPropertyName("getNotifications")
            .setPropertyState(new Property<TenantDataEntity, PropertyState>() {
                @Override
                public PropertyState get(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$notifications_state;
                }

                @Override
                public void set(TenantDataEntity TenantDataEntity, PropertyState value) {
                    TenantDataEntity.$notifications_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_MANY)
            .setMappedAttribute(new Supplier<Attribute>() {
                // Deferred for the same reason as the downloads' mapped attribute.
                // NotificationDataEntity.TENANT is the foreign-key side of this list.
                @Override
                public Attribute get() {
                    return NotificationDataEntity.TENANT;
                }
            })
            .build();

    private PropertyState $notifications_state;

    /**
     * Must stay below every attribute it adds, as static fields initialize in text order.
     */
    public static final Type<TenantDataEntity> $TYPE = new TypeBuilder<>(
            TenantDataEntity.class, "TenantData")
            .setBaseType(TenantData.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<TenantDataEntity>() {
                // requery calls this factory to create an empty entity for each row it reads, then
                // fills the fields through the attribute Properties.
                @Override
                public TenantDataEntity get() {
                    return new TenantDataEntity();
                }
            })
            .setProxyProvider(new Function<TenantDataEntity, EntityProxy<TenantDataEntity>>() {
                // Gives requery the private $proxy of any instance, since that field is not
                // visible outside this class.
                @Override
                public EntityProxy<TenantDataEntity> apply(TenantDataEntity TenantDataEntity) {
                    return TenantDataEntity.$proxy;
                }
            })
            .addAttribute(ID)
            .addAttribute(TENANT_ID)
            .addAttribute(NAME)
            .addAttribute(USER_ID)
            .addAttribute(USER_FIRST_NAME)
            .addAttribute(USER_LAST_NAME)
            .addAttribute(USER_EMAIL)
            .addAttribute(USER_ROLE)
            .addAttribute(USER_STATUS)
            .addAttribute(TOKEN)
            .addAttribute(REFRESH_TOKEN)
            .addAttribute(DOWNLOADS)
            .addAttribute(NOTIFICATIONS)
            .build();
}
