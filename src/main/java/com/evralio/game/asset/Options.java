package com.evralio.game.asset;

import com.badlogic.gdx.audio.Sound;
import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.RandomUtil;
import com.evralio.game.core.timer.FrameTimer;

import java.util.Locale;

/****************************************************************************************
* Generic Option class.
****************************************************************************************/

public class Options {
  
  //Selectable locales, indexed by the "LANG" option.
  protected static Locale[] locales;
  
  /* Font file of each language, relative to the asset folder. */
  protected static String[] languageNames;

  //Whether a language's font is loaded as a plain BitmapFont.
  protected static boolean[] bitmapFontFlags;
  
  /** Steps a language index to the next locale, from the last one back to 0. */
  public static int clampLanguage(int value) {
    return RandomUtil.cycleValue(1, value, locales.length - 1);
  }
  
  static Locale currentLocale() {
    // LANG must be a valid index here. A value of -1 throws.
    return Options.locales[OptionManager.getInt("LANG")];
  }
  
  //Plays a sound if sound is enabled in the options.
  public static void playSound(Sound sound, float volume) {
    playSoundOnce(sound, volume, BuildConfig.debugSound);
  }

  /* When timeDependent is set, logs sounds played within 0.05 seconds of the previous one. */
  public static void playSoundOnce(Sound sound, float volume, 
      boolean timeDependent) {

    // Only a SOUND value of 1 plays anything. Any other value stays silent.
    if(OptionManager.getInt("SOUND") == 1) {
      if(timeDependent) {
        if(OptionManager.getInt("SOUND") == 1) {
          if(FrameTimer.elapsedSeconds(3) < 0.05f) {
            Log.log("BasicOption", "debugSound", " : ", 
                "***** *****", "Sound", FrameTimer.elapsedSeconds(3), "***** *****");                
          }
          sound.play(volume); 
          // Timer 3 is marked after each play, so the next call measures the gap from this one.
          FrameTimer.mark(3);
        }
      }
      else {
        sound.play(volume);
      }
    }
  }
  
  static void setLocale(Locale locale) {
    // The search starts at index 1, and when nothing matches, LANG is set to 0.
    for(int idx = 1; idx < Options.locales.length; idx++) {
      if(locale.equals(Options.locales[idx])) {
        OptionManager.setInt("LANG", idx);
        return;
      }
    }
    OptionManager.setInt("LANG", 0);
  }
  
  /** Tests whether the given bit of the "NEW" option is still unset. */
  public static boolean isNew(int notifyID) {
    // Java masks int shift counts to 5 bits, so notifyID 32 tests the same bit as 0.
    return (OptionManager.getInt("NEW") & (1 << notifyID)) == 0;
  }
  
  /** Sets the given bit of the "NEW" option. */
  public static void markSeen(int notifyID) {
    OptionManager.setInt("NEW", OptionManager.getInt("NEW") | (1 << notifyID));
  }
}
