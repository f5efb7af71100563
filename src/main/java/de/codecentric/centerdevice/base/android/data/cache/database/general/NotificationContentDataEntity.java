/*
 * Maps one key/value entry of a notification onto a requery entity. Each stored field has a static
 * attribute whose property object reads and writes the private field directly, paired with a
 * second property that tracks that field's PropertyState. $TYPE gathers these attributes and
 * supplies a factory and the per-instance EntityProxy, which equals, hashCode and toString all
 * rely on. The notification link is a many-to-one foreign key to NotificationDataEntity.ID. It
 * mirrors that entity's NOTIFICATION_CONTENT list, with deletes and updates of the parent row
 * cascading in the database.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.general;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.AttributeDelegate;
import io.requery.meta.Cardinality;
import io.requery.meta.NumericAttributeDelegate;
import io.requery.meta.QueryExpression;
import io.requery.meta.StringAttributeDelegate;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Persistable marks the class as a requery entity, and NotificationContentData is recorded as its
 * base type in $TYPE.
 */
public class NotificationContentDataEntity implements NotificationContentData, Persistable {

  /**
   * Backing value for ID; a new instance starts at the Java default 0 until a key is written into
   * it.
   */
  private int id;
  /**
   * Parent notification; nullable, so an entry may exist with no parent row.
   */
  private NotificationData notification;
  private String notificationKey;
  private String notificationValue;
  /**
   * Built from the static $TYPE, which is already initialized before any instance exists;
   * transient keeps it out of Java serialization.
   */
  private final transient EntityProxy<NotificationContentDataEntity> $proxy = new EntityProxy<>(this, $TYPE);
  /**
   * Primary key attribute: flagged key, generated and read-only, so its value is expected to come
   * from the database on insert rather than from the caller.
   */
  public static final NumericAttributeDelegate<NotificationContentDataEntity,Integer> ID = new NumericAttributeDelegate<NotificationContentDataEntity,Integer>(new AttributeBuilder<NotificationContentDataEntity,Integer>("id", int.class)
      .setProperty(new IntProperty<NotificationContentDataEntity>() {
          @Override
          public final Integer get(NotificationContentDataEntity obj) {
              return obj.id;
          }
          @Override
          public final void set(NotificationContentDataEntity obj, Integer value) {
              obj.id = value;
          }
          @Override
          public final int getInt(NotificationContentDataEntity obj) {
              return obj.id;
          }
          @Override
          public final void setInt(NotificationContentDataEntity obj, int value) {
              obj.id = value;
          }
      })
      .setPropertyName("getId")
      .setPropertyState(new Property<NotificationContentDataEntity, PropertyState>() {
          @Override
          public final PropertyState get(NotificationContentDataEntity obj) {
              // Each attribute has its own state slot; these fields stay null until requery
              // assigns a state.
              return obj.$id_state;
          }
          @Override
          public final void set(NotificationContentDataEntity obj, PropertyState value) {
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
   * Query-only handle on the notification foreign key column as an int. It shares the column name
   * with NOTIFICATION, so a query can filter on the parent's key without loading the parent. It is
   * added as an expression, so no field backs it.
   */
  public static final QueryExpression<Integer> NOTIFICATION_ID = new AttributeBuilder<NotificationContentDataEntity,Integer>("notification", int.class)
      .setGenerated(false)
      .setReadOnly(false)
      .setLazy(false)
      .setNullable(true)
      .setUnique(false)
      .setForeignKey(true)
      .setReferencedClass(NotificationDataEntity.class)
      .setReferencedAttribute(new Supplier<Attribute>() {
          @Override
          public Attribute get() {
              return NotificationDataEntity.ID;
          }
      })
      .setDeleteAction(ReferentialAction.CASCADE)
      .setUpdateAction(ReferentialAction.CASCADE)
      .setCascadeAction(CascadeAction.SAVE)
      .setMappedAttribute(new Supplier<Attribute>() {
          @Override
          public Attribute get() {
              return NotificationDataEntity.NOTIFICATION_CONTENT;
          }
      })
      .build();



  /**
   * Object view of the same foreign key. Setting a NotificationData here is what fills the
   * notification column when the entity is saved.
   */
  public static final AttributeDelegate<NotificationContentDataEntity,NotificationData> NOTIFICATION = new AttributeDelegate<NotificationContentDataEntity,NotificationData>(new AttributeBuilder<NotificationContentDataEntity,NotificationData>("notification", NotificationData.class)
      .setProperty(new Property<NotificationContentDataEntity, NotificationData>() {
          @Override
          public final NotificationData get(NotificationContentDataEntity obj) {
              return obj.notification;
          }
          @Override
          public final void set(NotificationContentDataEntity obj, NotificationData value) {
              obj.notification = value;
          }
      })
      .setPropertyName("getNotification")
      .setPropertyState(new Property<NotificationContentDataEntity, PropertyState>() {
          @Override
          public final PropertyState get(NotificationContentDataEntity obj) {
              return obj.$notification_state;
          }
          @Override
          public final void set(NotificationContentDataEntity obj, PropertyState value) {
              obj.$notification_state = value;
          }
      })
      .setGenerated(false)
      .setReadOnly(false)
      .setLazy(false)
      .setNullable(true)
      .setUnique(false)
      .setForeignKey(true)
      .setReferencedClass(NotificationDataEntity.class)
      .setReferencedAttribute(new Supplier<Attribute>() {
          @Override
          public Attribute get() {
              return NotificationDataEntity.ID;
          }
      })
      .setDeleteAction(ReferentialAction.CASCADE)
      .setUpdateAction(ReferentialAction.CASCADE)
      .setCascadeAction(CascadeAction.SAVE)
      .setCardinality(Cardinality.MANY_TO_ONE)
      .setMappedAttribute(new Supplier<Attribute>() {
          @Override
          public Attribute get() {
              return NotificationDataEntity.NOTIFICATION_CONTENT;
          }
      })
      .build());


  /**
   * State slot for the notification link.
   */
  private PropertyState $notification_state;

  /**
   * Nullable and not unique, so one notification can hold several entries with the same key or
   * with a null key.
   */
  public static final StringAttributeDelegate<NotificationContentDataEntity,String> NOTIFICATION_KEY = new StringAttributeDelegate<NotificationContentDataEntity,String>(new AttributeBuilder<NotificationContentDataEntity,String>("notificationKey", String.class)
      .setProperty(new Property<NotificationContentDataEntity, String>() {
          @Override
          public final String get(NotificationContentDataEntity obj) {
              return obj.notificationKey;
          }
          @Override
          public final void set(NotificationContentDataEntity obj, String value) {
              obj.notificationKey = value;
          }
      })
      .setPropertyName("getNotificationKey")
      .setPropertyState(new Property<NotificationContentDataEntity, PropertyState>() {
          @Override
          public final PropertyState get(NotificationContentDataEntity obj) {
              return obj.$notificationKey_state;
          }
          @Override
          public final void set(NotificationContentDataEntity obj, PropertyState value) {
              obj.$notificationKey_state = value;
          }
      })
      .setGenerated(false)
      .setReadOnly(false)
      .setLazy(false)
      .setNullable(true)
      .setUnique(false)
      .buildString());


  private PropertyState $notificationKey_state;

  /**
   * Same rules as the key: nullable and not unique.
   */
  public static final StringAttributeDelegate<NotificationContentDataEntity,String> NOTIFICATION_VALUE = new StringAttributeDelegate<NotificationContentDataEntity,String>(new AttributeBuilder<NotificationContentDataEntity,String>("notificationValue", String.class)
      .setProperty(new Property<NotificationContentDataEntity, String>() {
          @Override
          public final String get(NotificationContentDataEntity obj) {
              return obj.notificationValue;
          }
          @Override
          public final void set(NotificationContentDataEntity obj, String value) {
              obj.notificationValue = value;
          }
      })
      .setPropertyName("getNotificationValue")
      .setPropertyState(new Property<NotificationContentDataEntity, PropertyState>() {
          @Override
          public final PropertyState get(NotificationContentDataEntity obj) {
              return obj.$notificationValue_state;
          }
          @Override
          public final void set(NotificationContentDataEntity obj, PropertyState value) {
              obj.$notificationValue_state = value;
          }
      })
      .setGenerated(false)
      .setReadOnly(false)
      .setLazy(false)
      .setNullable(true)
      .setUnique(false)
      .buildString());


  private PropertyState $notificationValue_state;

  /**
   * Declared after every attribute because static fields initialize in source order. If it were
   * moved above them, the addAttribute calls below would receive null. It is cacheable and
   * mutable, so loaded entries may be kept in requery's entity cache and changed in place.
   */
  public static final Type<NotificationContentDataEntity> $TYPE = new TypeBuilder<NotificationContentDataEntity>(NotificationContentDataEntity.class, "NotificationContentData")
      .setBaseType(NotificationContentData.class)
      .setCacheable(true)
      .setImmutable(false)
      .setReadOnly(false)
      .setStateless(false)
      .setView(false)
      .setFactory(new Supplier<NotificationContentDataEntity>() {
          // Factory requery calls to create a fresh instance, for example when turning a result
          // row into an entity.
          @Override
          public NotificationContentDataEntity get() {
              return new NotificationContentDataEntity();
          }
      })
      .setProxyProvider(new Function<NotificationContentDataEntity, EntityProxy<NotificationContentDataEntity>>() {
          // Returns the instance's own proxy, so the state requery tracks stays attached to that
          // object.
          @Override
          public EntityProxy<NotificationContentDataEntity> apply(NotificationContentDataEntity entity) {
              return entity.$proxy;
          }
      })
      .addAttribute(NOTIFICATION)
      .addAttribute(NOTIFICATION_KEY)
      .addAttribute(NOTIFICATION_VALUE)
      .addAttribute(ID)
      .addExpression(NOTIFICATION_ID)
      .build();


  /**
   * Two entries are equal only when both are this class and their proxies are equal; null fails
   * the instanceof test and yields false.
   */
  @Override
  public boolean equals(Object o) {
      return (o instanceof NotificationContentDataEntity) && (((NotificationContentDataEntity) o).$proxy.equals(this.$proxy));
  }


  /**
   * Delegates to the same proxy as equals, so equal entries hash alike.
   */
  @Override
  public int hashCode() {
      return $proxy.hashCode();
  }


  /**
   * Text form comes from the proxy rather than the fields.
   */
  @Override
  public String toString() {
      return $proxy.toString();
  }

}
