/*
 * Declares the tag cache as a BaseCache with both type arguments String.
 */
package de.codecentric.centerdevice.base.android.data.cache.tagcache

import de.codecentric.centerdevice.base.android.data.cache.BaseCache

interface TagCache : BaseCache<String, String>
