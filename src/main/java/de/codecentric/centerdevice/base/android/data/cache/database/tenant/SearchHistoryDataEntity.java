/*
 * Maps one search-history row for the requery library: static attribute descriptors bind each
 * column to a private field and to its PropertyState slot, and $TYPE bundles them with a factory
 * and a proxy provider. Each instance owns an EntityProxy built from $TYPE. The public getters and
 * setters pass through that proxy instead of touching fields, so requery can track loaded and
 * changed values. Equality, hashing and text form are all taken from the proxy. The static
 * descriptors are declared before $TYPE, so Java's static initialisation order has already built
 * them when $TYPE registers them.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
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

public class SearchHistoryDataEntity implements SearchHistoryData, Persistable {

    /**
     * Primary key: an int column that the store generates, that callers cannot write, and that is
     * never null. The IntProperty gives both boxed get/set and primitive getInt/setInt access to
     * the int field, so requery can read it without an Integer wrapper.
     */
    public static final NumericAttributeDelegate<SearchHistoryDataEntity, Integer> ID =
        new NumericAttributeDelegate<SearchHistoryDataEntity, Integer>(new AttributeBuilder<SearchHistoryDataEntity, Integer>("id", int.class).setProperty(new IntProperty<SearchHistoryDataEntity>() {
            @Override
            public final Integer get(SearchHistoryDataEntity target) {
                return target.id;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, Integer value) {
                target.id = value;
            }

            @Override
            public final int getInt(SearchHistoryDataEntity target) {
                return target.id;
            }

            @Override
            public final void setInt(SearchHistoryDataEntity target, int value) {
                target.id = value;
            }
        }).setPropertyName("getId").setPropertyState(new Property<SearchHistoryDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(SearchHistoryDataEntity target) {
                // Each attribute has its own PropertyState field, which the proxy reads and writes
                // here to record whether that value has been loaded or changed.
                return target.$id_state;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, PropertyState value) {
                target.$id_state = value;
            }
        }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false).buildNumeric());

    /**
     * With setNullable(false) and setUnique(true), the generated column is NOT NULL and UNIQUE, so
     * two rows cannot share a search entry id.
     */
    public static final StringAttributeDelegate<SearchHistoryDataEntity, String> SEARCH_ENTRY_ID =
        new StringAttributeDelegate<SearchHistoryDataEntity, String>(new AttributeBuilder<SearchHistoryDataEntity, String>("searchEntryId", String.class).setProperty(new Property<SearchHistoryDataEntity, String>() {
            @Override
            public final String get(SearchHistoryDataEntity target) {
                return target.searchEntryId;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, String value) {
                target.searchEntryId = value;
            }
        }).setPropertyName("getSearchEntryId").setPropertyState(new Property<SearchHistoryDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(SearchHistoryDataEntity target) {
                return target.$searchEntryId_state;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, PropertyState value) {
                target.$searchEntryId_state = value;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(true).buildString());

    /**
     * A nullable, non-unique string column, written in this class through setUserId.
     */
    public static final StringAttributeDelegate<SearchHistoryDataEntity, String> USER_ID =
        new StringAttributeDelegate<SearchHistoryDataEntity, String>(new AttributeBuilder<SearchHistoryDataEntity, String>("userId", String.class).setProperty(new Property<SearchHistoryDataEntity, String>() {
            @Override
            public final String get(SearchHistoryDataEntity target) {
                return target.userId;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, String value) {
                target.userId = value;
            }
        }).setPropertyName("getUserId").setPropertyState(new Property<SearchHistoryDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(SearchHistoryDataEntity target) {
                return target.$userId_state;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, PropertyState value) {
                target.$userId_state = value;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());

    public static final StringAttributeDelegate<SearchHistoryDataEntity, String> TERM =
        new StringAttributeDelegate<SearchHistoryDataEntity, String>(new AttributeBuilder<SearchHistoryDataEntity, String>("term", String.class).setProperty(new Property<SearchHistoryDataEntity, String>() {
            @Override
            public final String get(SearchHistoryDataEntity target) {
                return target.term;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, String value) {
                target.term = value;
            }
        }).setPropertyName("getTerm").setPropertyState(new Property<SearchHistoryDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(SearchHistoryDataEntity target) {
                return target.$term_state;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, PropertyState value) {
                target.$term_state = value;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());

    /**
     * The creation date is stored as a plain String, so a query that sorts on this column compares
     * text, not time values.
     */
    public static final StringAttributeDelegate<SearchHistoryDataEntity, String> CREATION_DATE =
        new StringAttributeDelegate<SearchHistoryDataEntity, String>(new AttributeBuilder<SearchHistoryDataEntity, String>("creationDate", String.class).setProperty(new Property<SearchHistoryDataEntity, String>() {
            @Override
            public final String get(SearchHistoryDataEntity target) {
                return target.creationDate;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, String value) {
                target.creationDate = value;
            }
        }).setPropertyName("getCreationDate").setPropertyState(new Property<SearchHistoryDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(SearchHistoryDataEntity target) {
                return target.$creationDate_state;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, PropertyState value) {
                target.$creationDate_state = value;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString());

    /**
     * Unlike ID, this uses the boxed Integer type with a plain Property, so the field can hold
     * null and has no primitive accessor. buildNumeric still produces a numeric attribute delegate
     * for queries.
     */
    public static final NumericAttributeDelegate<SearchHistoryDataEntity, Integer> COUNT =
        new NumericAttributeDelegate<SearchHistoryDataEntity, Integer>(new AttributeBuilder<SearchHistoryDataEntity, Integer>("count", Integer.class).setProperty(new Property<SearchHistoryDataEntity, Integer>() {
            @Override
            public final Integer get(SearchHistoryDataEntity target) {
                return target.count;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, Integer value) {
                target.count = value;
            }
        }).setPropertyName("getCount").setPropertyState(new Property<SearchHistoryDataEntity, PropertyState>() {
            @Override
            public final PropertyState get(SearchHistoryDataEntity target) {
                return target.$count_state;
            }

            @Override
            public final void set(SearchHistoryDataEntity target, PropertyState value) {
                target.$count_state = value;
            }
        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildNumeric());

    /**
     * Type metadata registered as SearchHistoryData, with the SearchHistoryData interface as its
     * base type, cacheable and mutable. The factory lets requery create empty instances when it
     * reads rows, and the proxy provider hands back each instance's own $proxy. Each attribute
     * carries its own Property, so the order of the addAttribute calls does not change which field
     * it binds.
     */
    public static final Type<SearchHistoryDataEntity> $TYPE =
        new TypeBuilder<SearchHistoryDataEntity>(SearchHistoryDataEntity.class, "SearchHistoryData").setBaseType(SearchHistoryData.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<SearchHistoryDataEntity>() {
            @Override
            public final SearchHistoryDataEntity get() {
                // Relies on the no-argument constructor. Each new instance also builds its own
                // proxy from $TYPE.
                return new SearchHistoryDataEntity();
            }
        }).setProxyProvider(new Function<SearchHistoryDataEntity, EntityProxy<SearchHistoryDataEntity>>() {
            @Override
            public final EntityProxy<SearchHistoryDataEntity> apply(SearchHistoryDataEntity entity) {
                return entity.$proxy;
            }
        }).addAttribute(SearchHistoryDataEntity.SEARCH_ENTRY_ID).addAttribute(SearchHistoryDataEntity.CREATION_DATE).addAttribute(SearchHistoryDataEntity.USER_ID).addAttribute(SearchHistoryDataEntity.COUNT).addAttribute(SearchHistoryDataEntity.ID).addAttribute(SearchHistoryDataEntity.TERM).build();

    public String getSearchEntryId() {
        // Reads through the proxy, so the value comes via the SEARCH_ENTRY_ID property and its
        // tracked state rather than straight from the field.
        return $proxy.get(SEARCH_ENTRY_ID);
    }

    public void setSearchEntryId(String searchEntryId) {
        // Writing through the proxy records the attribute as changed, so a later update includes
        // it. Assigning the field directly would bypass that tracking.
        $proxy.set(SEARCH_ENTRY_ID, searchEntryId);
    }

    public void setUserId(String userId) {
        $proxy.set(USER_ID, userId);
    }

    public String getTerm() {
        return $proxy.get(TERM);
    }

    public void setTerm(String term) {
        $proxy.set(TERM, term);
    }

    public void setCreationDate(String creationDate) {
        $proxy.set(CREATION_DATE, creationDate);
    }

    /**
     * May return null, because COUNT is nullable and an Integer field that was never set holds
     * null.
     */
    public Integer getCount() {
        return $proxy.get(COUNT);
    }

    public void setCount(Integer count) {
        $proxy.set(COUNT, count);
    }

    /**
     * Within this class, only the attribute properties above touch these backing fields; every
     * getter and setter goes through the proxy instead.
     */
    private String searchEntryId;

    private String userId;

    private String term;

    private String creationDate;

    private Integer count;

    /**
     * A primitive int, so it holds 0 until the store assigns a generated key.
     */
    private int id;

    /**
     * Built per instance from the static $TYPE, which exists before any instance does. Being
     * transient keeps it out of Java serialization.
     */
    private final transient EntityProxy<SearchHistoryDataEntity> $proxy = new EntityProxy<SearchHistoryDataEntity>(this, $TYPE);

    private PropertyState $searchEntryId_state;

    private PropertyState $userId_state;

    private PropertyState $term_state;

    private PropertyState $creationDate_state;

    private PropertyState $count_state;

    private PropertyState $id_state;

    public boolean equals(Object obj) {
        // Two entities are equal when their proxies are equal, so equality follows requery's view
        // of the entity rather than object identity. hashCode uses the same proxy, so the two stay
        // consistent.
        return obj instanceof SearchHistoryDataEntity && ((SearchHistoryDataEntity)obj).$proxy.equals($proxy);
    }

    public int hashCode() {
        return $proxy.hashCode();
    }

    public String toString() {
        return $proxy.toString();
    }
}
