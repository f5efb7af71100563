/*
 * Maps a notification record onto a requery entity that holds an id key, a required unique
 * notificationId string, a read flag, an optional typeId, a link to one tenant and a list of
 * content entries. Each field is reached through a static attribute whose property reads and
 * writes the private field, plus a matching property holding its PropertyState. The $TYPE metadata
 * ties these attributes together and hands out the per-instance proxy used by equals, hashCode and
 * toString. The content list has no column here: the content rows point back through
 * NotificationContentDataEntity.NOTIFICATION, and saves and deletes cascade from this side to
 * them. The tenant link is a many-to-one foreign key to TenantDataEntity.ID.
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
import io.requery.meta.QueryExpression;
import io.requery.meta.StringAttributeDelegate;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

/**
 * NotificationData is recorded as the base type in $TYPE; Persistable marks the class as a requery
 * entity.
 */
public class NotificationDataEntity implements NotificationData, Persistable {

  /**
   * Backing value for ID; a new instance starts at 0.
   */
  private int id;
  /**
   * Content entries of this notification; null on a new instance until a list is set or loaded.
   */
  private List<NotificationContentData> notificationContent;
  /**
   * Owning tenant; nullable, so a notification may exist without one.
   */
  private TenantData tenant;
  private String notificationId;
  /**
   * Primitive flag, so a new notification starts as false and can never hold null.
   */
  private boolean read;
  private String typeId;

  /**
   * One proxy per instance, created from the static $TYPE; transient so Java serialization leaves
   * it out.
   */
  private final transient EntityProxy<NotificationDataEntity> $proxy = new EntityProxy<>(this, $TYPE);
  /**
   * Primary key, flagged key, generated and read-only, so the value is expected from the database
   * on insert. ID is also the target that content entries reference through their notification
   * column.
   */
  public static final NumericAttributeDelegate<NotificationDataEntity, Integer> ID =
      new NumericAttributeDelegate<NotificationDataEntity, Integer>(
          new AttributeBuilder<NotificationDataEntity, Integer>("id", int.class).setProperty(
              new IntProperty<NotificationDataEntity>() {
                @Override public final Integer get(NotificationDataEntity obj) {
                  return obj.id;
                }

                // Unboxes the Integer; a null value throws NullPointerException because the field
                // is a primitive.
                @Override public final void set(NotificationDataEntity obj, Integer value) {
                  obj.id = value;
                }

                // Primitive access lets requery read and write the key without boxing.
                @Override public final int getInt(NotificationDataEntity obj) {
                  return obj.id;
                }

                @Override public final void setInt(NotificationDataEntity obj, int value) {
                  obj.id = value;
                }
              }).setPropertyName("getId")
              .setPropertyState(new Property<NotificationDataEntity, PropertyState>() {
                // State slots like this one stay null until requery assigns a PropertyState.
                @Override public final PropertyState get(NotificationDataEntity obj) {
                  return obj.$id_state;
                }

                @Override
                public final void set(NotificationDataEntity obj, PropertyState value) {
                  obj.$id_state = value;
                }
              })
              .setKey(true)
              .setGenerated(true)
              .setReadOnly(true)
              .setLazy(false)
              .setNullable(false)
              .setUnique(false)
              .buildNumeric());

  private PropertyState $id_state;

  /**
   * One-to-many list of content entries, built with List as the container and
   * NotificationContentData as the element type. It is read-only and mapped by the content side's
   * NOTIFICATION attribute, so the link is stored in the content table's notification column, not
   * here. Cascading SAVE and DELETE means saving this notification saves its entries and deleting
   * it deletes them.
   */
  public static final Attribute<NotificationDataEntity, List<NotificationContentData>> NOTIFICATION_CONTENT =
      new ListAttributeBuilder<NotificationDataEntity, List<NotificationContentData>, NotificationContentData>(
          "notificationContent", List.class, NotificationContentData.class).setProperty(
          new Property<NotificationDataEntity, List<NotificationContentData>>() {
            @Override
            public final List<NotificationContentData> get(NotificationDataEntity obj) {
              return obj.notificationContent;
            }

            @Override
            public final void set(NotificationDataEntity obj, List<NotificationContentData> value) {
              obj.notificationContent = value;
            }
          })
          .setPropertyName("getNotificationContent")
          .setPropertyState(new Property<NotificationDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(NotificationDataEntity obj) {
              return obj.$notificationContent_state;
            }

            @Override
            public final void set(NotificationDataEntity obj, PropertyState value) {
              obj.$notificationContent_state = value;
            }
          })
          .setGenerated(false)
          .setReadOnly(true)
          .setLazy(false)
          .setNullable(true)
          .setUnique(false)
          .setCascadeAction(CascadeAction.SAVE, CascadeAction.DELETE)
          .setCardinality(Cardinality.ONE_TO_MANY)
          .setMappedAttribute(new Supplier<Attribute>() {
            // Deferred through a Supplier because the two classes reference each other's static
            // fields. A direct read during class initialization could see null.
            @Override public Attribute get() {
              return NotificationContentDataEntity.NOTIFICATION;
            }
          })
          .build();

  /**
   * State slot for the content list.
   */
  private PropertyState $notificationContent_state;

  /**
   * Query-only handle on the tenant foreign key column as an int. It shares the column name tenant
   * with TENANT, so queries can filter by the tenant key without loading the tenant. It is added
   * with addExpression and has no backing field.
   */
  public static final QueryExpression<Integer> TENANT_ID =
      new AttributeBuilder<NotificationDataEntity, Integer>("tenant", int.class).setGenerated(
          false)
          .setReadOnly(false)
          .setLazy(false)
          .setNullable(true)
          .setUnique(false)
          .setForeignKey(true)
          .setReferencedClass(TenantDataEntity.class)
          .setReferencedAttribute(new Supplier<Attribute>() {
            // Resolved lazily for the same reason as the other Supplier callbacks:
            // TenantDataEntity refers back to this class.
            @Override public Attribute get() {
              return TenantDataEntity.ID;
            }
          })
          .setDeleteAction(ReferentialAction.CASCADE)
          .setUpdateAction(ReferentialAction.CASCADE)
          .setCascadeAction(CascadeAction.SAVE)
          .setMappedAttribute(new Supplier<Attribute>() {
            @Override public Attribute get() {
              return TenantDataEntity.NOTIFICATIONS;
            }
          })
          .build();

  /**
   * Object view of the tenant foreign key, many notifications to one tenant. Setting a TenantData
   * here is what fills the tenant column on save.
   */
  public static final AttributeDelegate<NotificationDataEntity, TenantData> TENANT =
      new AttributeDelegate<NotificationDataEntity, TenantData>(
          new AttributeBuilder<NotificationDataEntity, TenantData>("tenant",
              TenantData.class).setProperty(new Property<NotificationDataEntity, TenantData>() {
            @Override public final TenantData get(NotificationDataEntity obj) {
              return obj.tenant;
            }

            @Override public final void set(NotificationDataEntity obj, TenantData value) {
              obj.tenant = value;
            }
          })
              .setPropertyName("getTenant")
              .setPropertyState(new Property<NotificationDataEntity, PropertyState>() {
                @Override public final PropertyState get(NotificationDataEntity obj) {
                  return obj.$tenant_state;
                }

                @Override
                public final void set(NotificationDataEntity obj, PropertyState value) {
                  obj.$tenant_state = value;
                }
              })
              .setGenerated(false)
              .setReadOnly(false)
              .setLazy(false)
              .setNullable(true)
              .setUnique(false)
              .setForeignKey(true)
              .setReferencedClass(TenantDataEntity.class)
              .setReferencedAttribute(new Supplier<Attribute>() {
                @Override public Attribute get() {
                  return TenantDataEntity.ID;
                }
              })
              .setDeleteAction(ReferentialAction.CASCADE)
              .setUpdateAction(ReferentialAction.CASCADE)
              .setCascadeAction(CascadeAction.SAVE)
              .setCardinality(Cardinality.MANY_TO_ONE)
              .setMappedAttribute(new Supplier<Attribute>() {
                // Names the tenant's NOTIFICATIONS attribute as the other side of this same link.
                @Override public Attribute get() {
                  return TenantDataEntity.NOTIFICATIONS;
                }
              })
              .build());

  /**
   * State slot for the tenant link.
   */
  private PropertyState $tenant_state;

  /**
   * Required and unique: a notification must carry a notificationId, and two rows with the same
   * value cannot both be stored. It is a plain string field, separate from the integer key ID.
   */
  public static final StringAttributeDelegate<NotificationDataEntity, String> NOTIFICATION_ID =
      new StringAttributeDelegate<NotificationDataEntity, String>(
          new AttributeBuilder<NotificationDataEntity, String>("notificationId",
              String.class).setProperty(new Property<NotificationDataEntity, String>() {
            @Override public final String get(NotificationDataEntity obj) {
              return obj.notificationId;
            }

            @Override public final void set(NotificationDataEntity obj, String value) {
              obj.notificationId = value;
            }
          })
              .setPropertyName("getNotificationId")
              .setPropertyState(new Property<NotificationDataEntity, PropertyState>() {
                @Override public final PropertyState get(NotificationDataEntity obj) {
                  return obj.$notificationId_state;
                }

                @Override
                public final void set(NotificationDataEntity obj, PropertyState value) {
                  obj.$notificationId_state = value;
                }
              })
              .setGenerated(false)
              .setReadOnly(false)
              .setLazy(false)
              .setNullable(false)
              .setUnique(true)
              .buildString());

  /**
   * State slot for notificationId.
   */
  private PropertyState $notificationId_state;

  /**
   * Read flag, declared non-nullable and backed by a primitive boolean.
   */
  public static final AttributeDelegate<NotificationDataEntity, Boolean> READ =
      new AttributeDelegate<NotificationDataEntity, Boolean>(
          new AttributeBuilder<NotificationDataEntity, Boolean>("read",
              boolean.class).setProperty(new BooleanProperty<NotificationDataEntity>() {
            @Override public final Boolean get(NotificationDataEntity obj) {
              return obj.read;
            }

            // The boxed setter unboxes, so a null Boolean throws NullPointerException before
            // anything is stored.
            @Override public final void set(NotificationDataEntity obj, Boolean value) {
              obj.read = value;
            }

            // getBoolean and setBoolean let requery move the flag without boxing.
            @Override public final boolean getBoolean(NotificationDataEntity obj) {
              return obj.read;
            }

            @Override public final void setBoolean(NotificationDataEntity obj, boolean value) {
              obj.read = value;
            }
          }).setPropertyName("getRead")
              .setPropertyState(new Property<NotificationDataEntity, PropertyState>() {
                @Override public final PropertyState get(NotificationDataEntity obj) {
                  return obj.$read_state;
                }

                @Override
                public final void set(NotificationDataEntity obj, PropertyState value) {
                  obj.$read_state = value;
                }
              })
              .setGenerated(false)
              .setReadOnly(false)
              .setLazy(false)
              .setNullable(false)
              .setUnique(false)
              .build());

  /**
   * State slot for the read flag.
   */
  private PropertyState $read_state;

  /**
   * Optional type identifier; nullable and not unique, so many notifications can share one value
   * or have none.
   */
  public static final StringAttributeDelegate<NotificationDataEntity, String> TYPE_ID =
      new StringAttributeDelegate<NotificationDataEntity, String>(
          new AttributeBuilder<NotificationDataEntity, String>("typeId",
              String.class).setProperty(new Property<NotificationDataEntity, String>() {
            @Override public final String get(NotificationDataEntity obj) {
              return obj.typeId;
            }

            @Override public final void set(NotificationDataEntity obj, String value) {
              obj.typeId = value;
            }
          })
              .setPropertyName("getTypeId")
              .setPropertyState(new Property<NotificationDataEntity, PropertyState>() {
                @Override public final PropertyState get(NotificationDataEntity obj) {
                  return obj.$typeId_state;
                }

                @Override
                public final void set(NotificationDataEntity obj, PropertyState value) {
                  obj.$typeId_state = value;
                }
              })
              .setGenerated(false)
              .setReadOnly(false)
              .setLazy(false)
              .setNullable(true)
              .setUnique(false)
              .buildString());

  /**
   * State slot for typeId.
   */
  private PropertyState $typeId_state;

  /**
   * Must stay below every attribute it lists, because static fields initialize in source order and
   * an earlier position would pass null to addAttribute. It is cacheable and mutable, so loaded
   * notifications may be kept in requery's entity cache and changed in place.
   */
  public static final Type<NotificationDataEntity> $TYPE =
      new TypeBuilder<NotificationDataEntity>(NotificationDataEntity.class,
          "NotificationData").setBaseType(NotificationData.class)
          .setCacheable(true)
          .setImmutable(false)
          .setReadOnly(false)
          .setStateless(false)
          .setView(false)
          .setFactory(new Supplier<NotificationDataEntity>() {
            // Factory requery calls to create an empty instance before filling it from a row.
            @Override public NotificationDataEntity get() {
              return new NotificationDataEntity();
            }
          })
          .setProxyProvider(
              new Function<NotificationDataEntity, EntityProxy<NotificationDataEntity>>() {
                // Hands back the instance's own proxy, so tracked field states stay with that
                // object.
                @Override
                public EntityProxy<NotificationDataEntity> apply(NotificationDataEntity entity) {
                  return entity.$proxy;
                }
              })
          .addAttribute(READ)
          .addAttribute(TYPE_ID)
          .addAttribute(NOTIFICATION_ID)
          .addAttribute(NOTIFICATION_CONTENT)
          .addAttribute(ID)
          .addAttribute(TENANT)
          .addExpression(TENANT_ID)
          .build();

  /**
   * Equal only to another NotificationDataEntity with an equal proxy; null fails the instanceof
   * check and gives false.
   */
  @Override public boolean equals(Object o) {
    return (o instanceof NotificationDataEntity) && (((NotificationDataEntity) o).$proxy.equals(
        this.$proxy));
  }

  /**
   * Uses the same proxy as equals, so equal notifications share a hash code.
   */
  @Override public int hashCode() {
    return $proxy.hashCode();
  }

  /**
   * Text form is produced by the proxy, not built from the fields here.
   */
  @Override public String toString() {
    return $proxy.toString();
  }
}
