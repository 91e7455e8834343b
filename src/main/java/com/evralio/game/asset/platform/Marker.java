/*
 * An empty interface with no methods; Placeholder is one implementation.
 */
package com.evralio.game.asset.platform;

public interface Marker {}
