/*
 * Builds the main menu: a background, a sound switch, a logo with a bobbing plane, two fighters
 * crossing the screen, a pulsing play button, the stored best score and a five-line world ranking,
 * plus a HUD holding an ADboard. createScene must run first. It initialises GameData, attaches
 * everything, and starts a background thread that fetches and parses online scores into five int
 * fields. That thread then posts their display to the engine's update thread.
 */
package com.norrinix.scene;

import com.norrinix.activity.GameActivity;
import com.norrinix.base.BaseScene;
import com.norrinix.base.GameData;
import com.norrinix.manager.ResourcesManager;
import com.norrinix.manager.SFXManager;
import com.norrinix.manager.SceneManager;
import com.norrinix.tiledmap.ADboard;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener{
	private static final String TAG = "Eric";
    public ScoreoID scoreoid;
	private PullScoreHandler parser;
	private List<ScoreEntry> scoreEntries; 
	private AnimatedSprite[] CloudSprites;
	private Text rank1,rank2,rank3,rank4,rank5;
	/**
	 * Holds rank1 to rank5 in order; its size of 5 caps how many fetched entries are read.
	 */
	private ArrayList<Text> mRanks;
	private ADboard mADboard;
	/**
	 * Top five scores; they stay 0 unless the fetch fills them, and the update thread reads them
	 * to build the rank texts.
	 */
	private int r1score,r2score,r3score,r4score,r5score;
	private HUD hud;
	private Text BestScoreText;
	public AnimatedSprite soundMenu;
	public Sprite logo;
	public Sprite playbutton;
	
	@Override
	public void createScene() {
		
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		createBackground();
		mRanks = new ArrayList<Text>();
		
		soundMenu = new AnimatedSprite(0, 0, resourcesManager.soundMenuRegion, vbom)
		{
		    @Override 
		    public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		    {
		        if (pSceneTouchEvent.isActionUp())
		        {
		            // Tile 0 shows sound on: touching it switches to tile 1 and mutes both sound
		            // and music, and tile 1 does the reverse; SFXManager's setters also store each
		            // choice in GameData.
		            if(this.getCurrentTileIndex() == 0) {
		                this.setCurrentTileIndex(1);
		                SFXManager.pauseMusic();
		                SFXManager.setSoundMuted(true);
                        SFXManager.setMusicMuted(true);
		            } else {
		                this.setCurrentTileIndex(0);
		                SFXManager.setSoundMuted(false);
		                SFXManager.setMusicMuted(false);
		                SFXManager.playMusic();
		            }
		        }
		        return true;
		    }
		};
		// With a centred position these offsets put the sprite's edges 15 units in from the right
		// and from y = 0.
		soundMenu.setPosition(ResourcesManager.CAMERA_WIDTH-soundMenu.getWidth()*.5f-15, soundMenu.getHeight()*.5f+15);
		this.registerTouchArea(soundMenu);
		this.attachChild(soundMenu);
		
		// The starting tile follows only the stored music switch; when that switch is off, the
		// music is paused to match.
		if(GameData.getInstance().getmMusicSwitch() == false){
			soundMenu.setCurrentTileIndex(1);
			SFXManager.pauseMusic();
		}else{
			soundMenu.setCurrentTileIndex(0);
		}
			
        logo = new Sprite(240, 550, resourcesManager.logoRegion, vbom);
        logo.setZIndex(9);
        this.attachChild(logo);
        
        Sprite bigfight = new Sprite(370, 140, resourcesManager.BigPlaneTextureRegion, resourcesManager.vbom);
        logo.attachChild(bigfight);
        // Loop count -1 repeats forever: 4 s from (362,140) to (352,150), then 3 s back; the first
        // step starts at X 362, not the constructor's 370.
        bigfight.registerEntityModifier(new LoopEntityModifier(null,-1,null,
                new SequenceEntityModifier(
                		new MoveModifier(4,362,140,352,150),
                		new MoveModifier(3,352,150,362,140))));
        
        AnimatedSprite smallFight1 = new AnimatedSprite(-10, 490, resourcesManager.Enemy2TextureRegion, resourcesManager.vbom);
        smallFight1.setRotation(-90);
        smallFight1.setZIndex(1);
        smallFight1.animate(GameActivity.ANIMATION_FRAMELENGTH);
        smallFight1.setScale(0.6f);
        // Flies right from x -10 to 500 in 5 s, then a 0.01 s move that begins and ends at the
        // start point snaps it back before the loop repeats.
        smallFight1.registerEntityModifier(new LoopEntityModifier(null,-1,null,
        		new SequenceEntityModifier(
        				new MoveModifier(5,-10,490,500,490),
        						new MoveModifier(0.01f,-10,490,-10,490))));
        this.attachChild(smallFight1);
        // Same pattern as the first fighter but larger and slower: 8 s from x -50 to 500 on a
        // higher row.
        AnimatedSprite smallFight2 = new AnimatedSprite(-50, 605, resourcesManager.Enemy2TextureRegion, resourcesManager.vbom);
        smallFight2.setRotation(-90);
        smallFight2.setZIndex(1);
        smallFight2.animate(GameActivity.ANIMATION_FRAMELENGTH);
        smallFight2.setScale(0.8f);
        smallFight2.registerEntityModifier(new LoopEntityModifier(null,-1,null,
        		new SequenceEntityModifier(
        				new MoveModifier(8,-50,605,500,605),
        						new MoveModifier(0.01f,-50,605,-50,605))));
        this.attachChild(smallFight2);
        
        // Reorders children by z-index so the logo (9) draws above the fighters (1) and the
        // background (default 0).
        this.sortChildren();  
        
        playbutton = new Sprite(240, 270 +resourcesManager.mPlayButtonRegion.getHeight()/2, resourcesManager.mPlayButtonRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	// Pressing enlarges the button to 1.1; releasing restores 1, opens the game scene,
            	// and asks the activity to load an interstitial ad and hide the banner.
            	if(pSceneTouchEvent.isActionDown())
                {
            		setScale(1.1f);
                }
                if(pSceneTouchEvent.isActionUp())
                {
                	setScale(1f);
                	SceneManager.getInstance().loadGameScene(engine);
                	resourcesManager.activity.loadInterstitialAds(); 
                	resourcesManager.activity.hideBannerAds(); 
                }
                return true;
            };
        };
        playbutton.registerEntityModifier(new LoopEntityModifier(null,-1,null,
                new SequenceEntityModifier(
                    new ScaleModifier(1, 1, 1.02f),
                    new ScaleModifier(1, 1.02f, 1))));
        playbutton.setZIndex(9);
        this.registerTouchArea(playbutton);
        this.attachChild(playbutton);
        
        // The 50-character capacity bounds the later text: the label plus the stored best score on
        // a second line.
        BestScoreText = new Text(350, 170, resourcesManager.font, "Best Score: \n", 50, resourcesManager.vbom);
        this.attachChild(BestScoreText);
        BestScoreText.setScale(0.7f);
        BestScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        BestScoreText.setText("Best Score: \n"+GameData.getInstance().getmBestScore());
        
        Text title = new Text(110, 220, resourcesManager.font, "World Ranking:", 20, resourcesManager.vbom);
        title.setHorizontalAlign(HorizontalAlign.LEFT);
        title.setScale(0.5f);
        this.attachChild(title);
        // These fixed words show until the ranking thread posts its update; rank1 allows 50
        // characters and the others 20, enough for a prefix and any int score.
        rank1 = new Text(110, 185, resourcesManager.font, "1) Connecting ", 50, resourcesManager.vbom);
        rank1.setHorizontalAlign(HorizontalAlign.LEFT);
        rank1.setScale(0.5f);
        this.attachChild(rank1);
        mRanks.add(rank1);
        rank2 = new Text(110, 150, resourcesManager.font, "2) To", 20, resourcesManager.vbom);
        rank2.setHorizontalAlign(HorizontalAlign.LEFT);
        rank2.setScale(0.5f);
        this.attachChild(rank2);
        mRanks.add(rank2);
        
        rank3 = new Text(110, 115, resourcesManager.font, "3) Sever", 20, resourcesManager.vbom);
        rank3.setHorizontalAlign(HorizontalAlign.LEFT);
        rank3.setScale(0.5f);
        this.attachChild(rank3);
        mRanks.add(rank3);
        rank4 = new Text(110, 80, resourcesManager.font, "4) ...", 20, resourcesManager.vbom);
        rank4.setHorizontalAlign(HorizontalAlign.LEFT);
        rank4.setScale(0.5f);
        this.attachChild(rank4);
        mRanks.add(rank4);
        rank5 = new Text(110, 45, resourcesManager.font, "5) ...", 20, resourcesManager.vbom);
        rank5.setHorizontalAlign(HorizontalAlign.LEFT);
        rank5.setScale(0.5f);
        this.attachChild(rank5);
        mRanks.add(rank5);
        
        // Fetch the world ranking in the background
        new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs on its own thread so the network fetch and parse do not block createScene;
				// with no internet the fetch is skipped and the scores keep their current values.
				scoreoid = new ScoreoID();
				
				if(scoreoid.isHaveInternet(resourcesManager.context)){
					final String str = scoreoid.getScores("YOUR_SCOREOID_API_KEY","YOUR_SCOREOID_GAME_ID");
		            // Any read or parse error is caught and ignored, so the fields keep whatever
		            // was set before the failure.
		            try {
		            	InputStream is = String2InputStream(str);
		                parser = new PullScoreHandler();
		                scoreEntries = parser.parse(is);
		                // i counts filled slots, and entries are read only while i is below
		                // mRanks.size(): scores 900 and 750 give r1 = 900 and r2 = 750, leave r3
		                // to r5 at 0, and a sixth entry onward is skipped.
		                int i = 0;
		                for (ScoreEntry scoreEntry : scoreEntries) {
		                	if(i < mRanks.size()){
		                		int score = scoreEntry.getScore();
		                        switch (i) {
		                        case 0:
		                            r1score = score;
		                            break;
		                        case 1:
		                        	r2score = score;
		                            break;
		                        case 2:
		                        	r3score = score;
		                            break;
		                        case 3:
		                        	r4score = score;
		                            break;
		                        case 4:
		                        	r5score = score;
		                            break;
		                        default:
		                            break;
		                        }
		                        i++;
		                	}
		                }  
		            }catch (Exception e) {
		            }  
				}

				// Texts change only on the update thread, between renders.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						rank1.setText("1) " + String.valueOf(r1score));
						rank2.setText("2) " + String.valueOf(r2score));
						rank3.setText("3) " + String.valueOf(r3score));
						rank4.setText("4) " + String.valueOf(r4score));
						rank5.setText("5) " + String.valueOf(r5score));
					}
				});
				// Stores the third-place score in GameData after the text update is posted,
				// whether or not the fetch ran.
				GameData.getInstance().setRank3(r3score);
				}
            }).start();

		createHUD();
	}

	@Override 
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) { 
		return false; 
	}
	 
	@Override 
	public void onBackKeyPressed() { 
	    // Shows the ADboard made in createHUD, so createScene must have run before the back key is
	    // handled.
	    mADboard.show();
	}
	
	@Override 
	public SceneManager.SceneType getSceneType() {
	    return SceneManager.SceneType.SCENE_MENU; 
	}
	 
	@Override
	public void disposeScene() {
	}

	private void createBackground() { 
	    attachChild(new Sprite(240, 400, resourcesManager.menu_background_region, vbom)); 
	}

	private void createHUD(){
	    hud = new HUD();
	    mADboard = new ADboard(0,0,ResourcesManager.CAMERA_WIDTH,128,vbom);
	    // The centre sits half the board's height above CAMERA_HEIGHT, so the 128-high board
	    // starts just past the camera's top edge.
	    mADboard.setPosition(240,ResourcesManager.CAMERA_HEIGHT+mADboard.getHeight()*.5f);
	    mADboard.init(hud);
	    hud.attachChild(mADboard);
	    resourcesManager.camera.setHUD(hud);
	}
	
	public InputStream String2InputStream(String str)
    {  
        return new ByteArrayInputStream(  
            str.getBytes());  
    }  
	
	public float KeepTwoDecimals(float number){
		// Rounds to two decimals: 3.14159 becomes 314.159, rounds to 314, and 314 / 100 gives
		// 3.14.
		return (float)Math.round(number*100)/100;
	}
}
