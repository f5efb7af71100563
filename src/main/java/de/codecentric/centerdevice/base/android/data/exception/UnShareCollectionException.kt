/*
 * Takes no arguments and passes an empty message to CollectionException through a protected
 * constructor.
 */
package de.codecentric.centerdevice.base.android.data.exception

class UnShareCollectionException protected constructor() : CollectionException("")
