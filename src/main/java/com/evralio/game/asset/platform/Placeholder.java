/*
 * An empty final class whose only content is implementing the Marker interface.
 */
package com.evralio.game.asset.platform;

public final class Placeholder implements Marker {
}
