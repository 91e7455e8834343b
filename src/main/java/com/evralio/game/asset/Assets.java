package com.evralio.game.asset;

import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.a.e;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.i;
import com.evralio.game.asset.platform.Marker;
import com.evralio.game.asset.platform.Screen;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.Log;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.FrameTimer;
import com.evralio.game.core.timer.LineBreakFont;

/****************************************************************************************
 * Asset loader
 ** Create AssetManager instance.
 ** Load images, sounds, fonts and the skin.
 ****************************************************************************************/

public abstract class Assets {
  
  public static k imageAtlas = null;
  
  public static l logoTexture = null;
  
  
  public static Sound clickSound = null; 
  
  public static Sound clickSoundCopy = null; 
  
  public static Sound finishSound = null;
  
  public static Sound clickSoundOther = null;
  
  public static Sound windowSound = null;
  
  public static i bundle = null;
  
  public static Marker settings = null;
  
  public static Screen platform = null;
  
  private static e manager = null;
  
  //Folders where assets reside, one per density scale.
  protected static final String[] assetFolders = {"filex1", "filex1.5", "filex2"};
  
  //Logo image
  private static final a_2<l> logoDescriptor = 
      new a_2<l>(assetFolders[2] + "/logo.png", l.class);
  
  //Atlas to load, chosen elsewhere.
  protected static a_2<k> ownedAtlas = null;
  
  //Atlases for each screen density scale used for assets image
  protected static final a_2<k> atlasFilex1 = 
      new a_2<k>(assetFolders[0] + "/image.atlas", k.class);  
  protected static final a_2<k> atlasFilex15 = 
      new a_2<k>(assetFolders[1] + "/image.atlas", k.class);  
  protected static final a_2<k> atlasFilex2 = 
      new a_2<k>(assetFolders[2] + "/image.atlas", k.class);  
  
  //Sound descriptors
  private static final a_2<Sound> clickSoundDescriptor = 
      new a_2<Sound>("sound/click.wav", Sound.class);

  private static final a_2<Sound> finishSoundDescriptor = 
      new a_2<Sound>("sound/finish.wav", Sound.class);

  private static final a_2<Sound> windowSoundDescriptor = 
      new a_2<Sound>("sound/window.wav", Sound.class);

  //Skin and resources for fonts
  public static Skin skin = null;  
  protected static BitmapFont font = null;
  
  //Initialize the Asset manager
  public static void initialize() {

    // Repeated calls keep the same manager and skin. After dispose sets manager to null, a new one
    // is created.
    if(manager == null) {
      Log.log("BasicAsset", "create", "", "===== Manager Creating =====");
      manager = new e();
      Log.log("BasicAsset", "create", "", "===== Manager Created =====");
      
      skin = new Skin();
    }
  }
  
  protected static void loadBundle() {
    // LANG -1 loads the bundle for the default locale, then setLocale stores a matching index, so
    // LANG is no longer -1 afterwards.
    switch(OptionManager.getInt("LANG")) {
    
    //System default language
    case -1: 
      bundle = i.a(Gdx.files.internal("MyBundle"));
      Options.setLocale(bundle.a);
      break;
    default: 
      bundle = i.a(Gdx.files.internal("MyBundle"), Options.currentLocale());
      break;
    }
  }
  
  protected static void loadFont() {
    // LANG indexes the font arrays, so -1 would throw. loadBundle must run first when LANG is
    // still -1.
    int langIdx = OptionManager.getInt("LANG");
    
    if(Options.bitmapFontFlags[langIdx]) {
      font = new BitmapFont(Gdx.files.internal(assetFolders[2] + "/" + 
          Options.languageNames[langIdx]));
      
    }
    else {

      //Loads the font from the filex2 set.
      font = new LineBreakFont(Gdx.files.internal(assetFolders[2] + "/" + 
          Options.languageNames[langIdx]));
    }
    // The font is registered in the skin and read back so that linear filtering is set on its
    // texture. initialize must run first so that skin is not null.
    skin.a("font", font, BitmapFont.class);
    BitmapFont ft = skin.a("font", BitmapFont.class);
    ft.b.c().l.b(l.a.Linear, l.a.Linear);
  }
  
  protected static void loadSkin() {
    skin.a(Gdx.files.internal(assetFolders[2] + "/skin.json"));
  }
  
  public static void queueLogo() {
    manager.b(logoDescriptor);
    manager.b();
  }   
  
  public static void assignLogo() {
    logoTexture = manager.a(logoDescriptor);
  }
  
  protected static void queueImages() {
    // ownedAtlas must be set before this call. It starts as null and dispose sets it back to null.
    manager.b(ownedAtlas);
    manager.b(clickSoundDescriptor);
    manager.b(finishSoundDescriptor);
    manager.b(windowSoundDescriptor);
  }
  
  protected static void assignImages() {     
    imageAtlas = manager.a(ownedAtlas);     
    
    // clickSound, clickSoundCopy and clickSoundOther all receive the asset loaded for the same
    // click descriptor.
    clickSound = manager.a(clickSoundDescriptor);
    
    clickSoundCopy = manager.a(clickSoundDescriptor);
    
    //For finish sound
    finishSound = manager.a(finishSoundDescriptor);
    
    clickSoundOther = manager.a(clickSoundDescriptor);
    
    windowSound = manager.a(windowSoundDescriptor);
  }
  
  //Runs once, while no mark has been set yet.
  public static void checkFirstRun() {
    // The assignment stores the network state into GameSettings.active on every call, even when
    // it is false.
    if(GameSettings.active = platform.isNetworkAvailable()) {
      // A mark time of 0 means timer 2 has no mark yet.
      if(FrameTimer.getMarkTime() == 0) {

        platform.loadInterstitial();
        platform.showBanner();
        FrameTimer.mark(2);
      }
    }
  }
  
  //Runs again once a mark has been set.
  public static void checkPeriodic() {
    if(GameSettings.active = platform.isNetworkAvailable()) {
      if(FrameTimer.getMarkTime() > 0) {
                
        //Only when the time since the last mark, modulo 30 seconds, exceeds 10 seconds.
        if(FrameTimer.elapsedSeconds(2) % 30f > 10f) {
          platform.loadInterstitial();
          FrameTimer.mark(2);
        }
      }
    }
  }
  
  public static boolean isLoaded() {
    return manager.a();
  }
  
  public static float getProgress() {
    return manager.c();
  }
  
  public static boolean isDisposed() {
    return manager == null;
  }
  
  public static void dispose() {
    
    if(manager != null) {
      Log.log("BasicAsset", "dispose", "", "===== Manager Disposing =====");
      manager.d();
      manager = null;
      Log.log("BasicAsset", "dispose", "", "===== Manager Disposed =====");
    }
    if(skin != null) {
      // bundle and font are cleared only when a skin existed.
      bundle = null;
      
      skin.d();
      skin = null;
      font = null;
    }
    
    //Releases references to the logo texture and the atlas descriptor
    logoTexture = null;
    ownedAtlas = null;
  }  
}
