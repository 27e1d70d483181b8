/*
 * Holds the app's shared engine objects, plus the texture regions and the font that the splash,
 * menu and game screens draw with, in one instance reached through getInstance. prepareManager
 * must run first, because every loader reads activity for its texture, font and asset managers,
 * and every sprite constructor reads vbom. The splash, menu and game sets each have their own load
 * step, which reads image files, packs them onto atlases and uploads them. The unload steps free
 * the textures but leave the region fields set.
 */
package com.norrinix.manager;

import android.content.Context;
import android.graphics.Color;

import com.norrinix.activity.GameActivity;
import com.norrinix.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * The fields are public and only the loaders fill them, so a region stays null until its load
 * method has run.
 */
public class ResourcesManager {

	// ===========================================================
	// Constants
	// ===========================================================
	public static final int CAMERA_WIDTH = 480;
	/**
	 * Size of the visible world in pixels; the player ship uses it to stay on screen, and its
	 * bullets use it to fly off the screen.
	 */
	public static final int CAMERA_HEIGHT = 800;

	// ===========================================================
	// Fields
	// ===========================================================

	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * These five are null until prepareManager sets them.
	 */
	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;
	public Context context;

	// //---------------------------------------------
	// // FONTS
	// //---------------------------------------------
	public Font font;

	// //---------------------------------------------
	// // TEXTURES & TEXTURE REGIONS
	// //---------------------------------------------

	// menu
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	/**
	 * Menu regions, filled by loadMenuGraphics.
	 */
	public ITextureRegion menu_background_region;
	public ITextureRegion mPlayButtonRegion;
	/**
	 * Cut into 2 columns by 1 row, so it has two equal tiles.
	 */
	public ITiledTextureRegion soundMenuRegion;

	public ITextureRegion logoRegion;

	public ITextureRegion GoTextureRegion;
	public ITextureRegion ReadyTextureRegion;

	public ITextureRegion mGameBackgroundRegion;
	public ITextureRegion mBoardMenu;
	public ITextureRegion mExitMenu;
	public ITextureRegion mRestartMenu;
	/**
	 * A tiled region is cut into the columns and rows given when it loads; for example, the ship
	 * sheet is cut 4 by 1 into four frames that AnimatedSprite cycles through.
	 */
	public ITiledTextureRegion mBulletTextureRegion;
	public ITextureRegion mEnemyBulletTextureRegion;
	public ITiledTextureRegion mShipTextureRegion;
	/**
	 * Cut 4 by 2, so the explosion has eight frames.
	 */
	public ITiledTextureRegion ExplosionTextureRegion;

	public ITextureRegion subaTextureRegion;
	public ITextureRegion subbTextureRegion;
	public ITextureRegion subcTextureRegion;
	public ITiledTextureRegion Enemy2TextureRegion;

	public ITextureRegion shipsubaTextureRegion;
	public ITextureRegion shipsubbTextureRegion;
	public ITextureRegion shipsubcTextureRegion;

	public ITextureRegion BigPlaneTextureRegion;

	public ITextureRegion adBoardTextureRegion;

	private BuildableBitmapTextureAtlas menuOtherAtlas;
	/**
	 * These atlases are null until loadGameResources runs, so unloadGameTextures must not be
	 * called before it.
	 */
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
	public BuildableBitmapTextureAtlas GuyTextureAtlas;

	// splash
	private BitmapTextureAtlas splashTextureAtlas;
	/**
	 * Set by loadSplashScreen and cleared again by unloadSplashScreen.
	 */
	public ITextureRegion splash_region;

	// //---------------------------------------------
	// // LOAD FUNCTIONS
	// //---------------------------------------------

	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	/**
	 * Each call creates new game atlases and regions, which replace any from an earlier call.
	 */
	public void loadGameResources() {
		loadNewGameGraphics();
		loadGameFonts();
	}

	// //---------------------------------------------
	// // PRIVATE LOAD HELPERS
	// //---------------------------------------------

	private void loadMenuGraphics() {
		// -------------------
		// FIRST ATLAS
		// -------------------
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// An image gets its place on this atlas only when build runs below; until then
		// createFromAsset just records where to read it from.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The base path set above makes this read gfx/menu/menu_background.png.
		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity,
						"menu_background.png");

		// second sheet
		menuOtherAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		logoRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "logo.png");

		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "play.png");
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuOtherAtlas, activity,
						"menu_sound.png", 2, 1);

		// Each atlas is packed and then uploaded; load has to follow build, because the regions
		// get their places only during packing.
		try {
			menuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 1));
			menuTextureAtlas.load();

			menuOtherAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 1));
			menuOtherAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	private void loadMenuAudio() {
	}

	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		// The font's glyphs are drawn onto this 1024 by 1024 texture.
		ITexture mainFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Makes 48-pixel anti-aliased white text with a 2-pixel black stroke, read from
		// font/font.ttf.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "font.ttf", 48, true,
				Color.WHITE, 2, Color.BLACK);
		// Uploads the font texture; text cannot draw with this font before this call.
		font.load();
	}

	private void loadNewGameGraphics() {
		// Sets the factory's shared base path, so every asset below is read from gfx/main/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// back
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameBackgroundTextureAtlas, activity,
						"back.png");

		//******** CommonAtlas
		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		ExplosionTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(EnemyTextureAtlas, activity,
						"explosion2.png", 4, 2);

		subaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "moved1.png");
		subbTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "moved2.png");
		subcTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "moved3.png");


		shipsubaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "ship_a.png");
		shipsubbTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "ship_b.png");
		shipsubcTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "ship_c.png");

		BigPlaneTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "BigPlane.png");


		//******** others
		GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameMenuTextureAtlas, activity, "menuboard.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameMenuTextureAtlas, activity, "menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameMenuTextureAtlas, activity, "menu_reset.png");

		adBoardTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtlas, activity,
						"adboard.png");

		
		//******** others
		GuyTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// 玩家分身（自己的子弹）
		mBulletTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GuyTextureAtlas, activity,
						"meci.png", 2, 1);
		// 敌军分身（敌军的子弹）
		mEnemyBulletTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GuyTextureAtlas, activity,
						"meci_neprijatelji.png");
		// 我们的小飞艇
		mShipTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GuyTextureAtlas, activity,
						"ship2.png", 4, 1);
		// ready
		ReadyTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GuyTextureAtlas, activity, "ready.png");
		//go
		GoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GuyTextureAtlas, activity, "go.png");
		// enemy2
		Enemy2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GuyTextureAtlas, activity,
						"enemy2.png", 4, 1);


		// All four atlases are packed before any is uploaded, so if one fails to pack, none of the
		// four is loaded.
		try {
			GameBackgroundTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 0));
			EnemyTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 1));
			GameMenuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 1));
			GuyTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 1));
			GameBackgroundTextureAtlas.load();
			EnemyTextureAtlas.load();
			GameMenuTextureAtlas.load();
			GuyTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFonts() {
	}

	// //---------------------------------------------
	// // METHODS
	// //---------------------------------------------

	public void loadSplashScreen() {
		// A plain atlas has no build step, so the splash image is placed by hand at (0, 0).
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(splashTextureAtlas, activity,
						"splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen() {
		// Needs loadSplashScreen to have run; before that, splashTextureAtlas is null.
		splashTextureAtlas.unload();
		// With the region cleared, later code sees null instead of a region on a freed texture.
		splash_region = null;
	}

	public void unloadGameTextures()
	{
		// Unloads the textures but keeps the region fields. loadGameResources creates fresh
		// atlases rather than reloading these. System.gc below is only a hint.
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		GameMenuTextureAtlas.unload();
		GuyTextureAtlas.unload();
		System.gc();
	}

	public void unloadMenuTextures() {
		// The atlas and its regions are kept, so loadMenuTextures can upload the same atlas again;
		// menuOtherAtlas is not touched here.
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		// Reuploads the atlas that loadMenuGraphics built; before that method runs, the atlas is
		// null.
		menuTextureAtlas.load();
	}

	// //---------------------------------------------
	// // GETTERS AND SETTERS
	// //---------------------------------------------

	public static void prepareManager(Engine engine, GameActivity activity,
			ShakeCamera camera, Context context,
			VertexBufferObjectManager vbom) {
		// Stores the engine objects on the single instance; this must come before any load method
		// or sprite construction, since both read these fields.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
	}

	public static ResourcesManager getInstance() {
		// The instance is created when the class loads, so this never returns null, though its
		// fields stay null until prepareManager runs.
		return INSTANCE;
	}

}
