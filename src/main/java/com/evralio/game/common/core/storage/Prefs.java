package com.evralio.game.common.core.storage;

import com.evralio.game.asset.prefs.OptionManager;

/** The options as the popup windows name them */
public final class Prefs extends OptionManager {
}
