/*
 * Dagger factory for AuthCacheImpl, which needs no dependencies: create() returns one shared
 * factory, and get() or provideInstance() builds a new AuthCacheImpl on every call.
 */
package de.codecentric.centerdevice.base.android.data.cache.authcache;

import dagger.internal.Factory;

public final class AuthCacheImpl_Factory implements Factory<AuthCacheImpl> {

    private static final AuthCacheImpl_Factory INSTANCE = new AuthCacheImpl_Factory();

    @Override
    public final AuthCacheImpl get() {
        return provideInstance();
    }

    public static AuthCacheImpl provideInstance() {
        return new AuthCacheImpl();
    }

    public static AuthCacheImpl_Factory create() {
        return INSTANCE;
    }
}
