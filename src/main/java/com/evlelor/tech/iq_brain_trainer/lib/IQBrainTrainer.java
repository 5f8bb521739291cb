/*
 * Builds a full-screen portrait menu that swaps three screens inside the single main_layout: the
 * main menu, a horizontally paged list of lesson sections, and a settings screen. Each screen is
 * rebuilt from scratch after ViewUtils.clearLayout. onCreate picks the first screen from the saved
 * onSectionsPage flag, and the play, settings and back buttons move between screens through
 * showMainMenu, showSectionsPage and showSettings. Positions are fractions of a 768 by 1280
 * reference screen scaled by ScreenMetrics, and image sizes come from LayoutUtils drawable ratios.
 * The returningFromLesson flag is set when a section tile starts MatchLesson and cleared in
 * onStart, so the music keeps playing across the hop into a lesson.
 */
package com.evlelor.tech.iq_brain_trainer.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.general.utils.HorizontalPageScrollView;
import com.evlelor.tech.general.utils.StringResolver;
import com.evlelor.tech.utils.ProgressManager;
import com.evlelor.tech.utils.ProgressManager.Lesson;

import i2.Analytics;
import i2.LayoutUtils;
import i2.PageListener;
import i2.ScreenMetrics;
import i2.SoundEffects;
import i2.Tracker;
import i2.ViewUtils;

import w1.AdManager;
import w1.AppUtils;
import w1.Game;

import x1.PromoBanner;

import game.levels.AnimationHelper;

public class IQBrainTrainer extends Activity implements PageListener{

	/**
	 * Static so the Game built in onCreate can be read through getGame or getGameInstance, which
	 * return the same reference; it stays null until the first onCreate runs.
	 */
	public static Game game = null;
	public static Game getGame() {
		return game;
	}
	public static Game getGameInstance() {
		return game;
	}

	public ScreenMetrics screenMetrics;
	public ProgressManager settings;
	public SoundEffects soundEffects;
	public StringResolver languageManager;
	public Tracker analytics;
	public ImageView flagButton;
    public ImageView titleView;
	public RelativeLayout selectedFlagLayout;
	public ImageView moreAppsIcon;
	public RelativeLayout cupRow;
	/**
	 * True while the sections page is showing; saved in onSaveInstanceState so a recreated
	 * activity reopens that page instead of the main menu.
	 */
	public boolean onSectionsPage;
	public RelativeLayout sectionsContainer;
	/**
	 * Set just before a lesson is started from a section tile so onPause, onStop and onDestroy
	 * leave the music alone; onStart clears it when this activity comes back.
	 */
	public boolean returningFromLesson;
    public AdManager adManager;
    /**
     * Page of the sections scroller, 1-based; createSectionTile overwrites it while building, and
     * onPageSelected uses it to tell whether a delayed pulse still targets the visible tile.
     */
    public int currentPage;

	/**
	 * View ids for the settings and flag buttons; the play button uses 11 directly.
	 */
	private static final int SETTINGS_BUTTON_ID =  12;
	private static final int FLAG_BUTTON_ID    =  13;
	
    /**
     * Holds the tile that hosts the ad view; it stays null unless createSectionTile builds an ad
     * tile, and refreshAdsView does nothing while it is null.
     */
    public RelativeLayout adsLayout = null;
    
	/**
	 * Exchanges two slots in place; with i equal to j the array is unchanged, and an index outside
	 * the array throws ArrayIndexOutOfBoundsException.
	 */
	public static final <T> void swap(T[] array, int i, int j) {
        T temp  = array[i];
                array[i] = array[j];
                array[j] = temp;
        }
	
	/**
	 * Order here is the page order of the sections scroller: tile n shows sectionTypes[n-1].
	 */
	public Lesson[] sectionTypes = {
			 Lesson.ANIMALS_WORLD,  
			 Lesson.BASIC_SKILLS ,    
			 Lesson.ADVANCED_SKILLS,   
			 Lesson.ABC_MATH,   
			 	};
	 
	 /**
	  * Evaluated once at construction from the array above, so it matches the number of lesson
	  * tiles built.
	  */
	 public int sectionCount = sectionTypes.length;

	@Override
	public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	// Must run before setContentView, because window features cannot be requested after the
    	// content is set.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // hides the title and status bar
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // fix screen portrait orientation
        setContentView(R.layout.main_menu);

		// Created before either screen is built, because both screens call getGameInstance.
		game = new Game(this);
    	screenMetrics = new ScreenMetrics(this);
	
		settings = ProgressManager.getInstance(this);
		soundEffects = settings.soundEffects;
		languageManager = settings.flagAdapter;
		analytics = new Tracker(this);
		// initializing the moreApps button 
		moreAppsIcon = null;
		// Cached level texts and level lists are dropped each time the activity is created.
		settings.clearLevelTextsCaches();
        settings.clearLevelListCache();
		onSectionsPage = false;
		 if (savedInstanceState != null){
			onSectionsPage = savedInstanceState.getBoolean("onSectionsPage");
			
		 }      
        // The ad manager gets the same square size as a section tile, 70% of screen width, so an
        // ad view can fill a tile.
        int iconSize = getSectionSize();
         adManager = new AdManager(this, iconSize, iconSize);
        // Null means the sections page is not showing, which tells onResume not to reattach the
        // game to it.
        sectionsLayout = null;
        // Only the flag is saved, not the page, so a restored sections page always opens on page
        // 1.
        if(onSectionsPage == true){
        	showSectionsPage(1);
        }
        else
        {
        	showMainMenu(false);	
        }
    }
	 /**
	  * Adds the play, settings, flag and optional rate-us buttons to the main menu. Horizontal
	  * positions are scaled as w*x/768 and vertical ones as h*y/1280; on a 1080 by 1920 screen the
	  * play button's left margin is 1080*200/768 = 281 and its top 1920*455/1280 = 682 after
	  * integer truncation.
	  */
	 public final void addMainButtons(RelativeLayout layout){
	    	int w = screenMetrics.getWidth();
	    	int h = screenMetrics.getHeight();
	    	settings.refreshMonthlyStars();	    	
	    	int playIconSize, leftMargin, bottomMargin, y;
	    	int drawableId = R.drawable.play;
	    	final int backgroundDrawableId = R.drawable.basic_bg;
	    	playIconSize = LayoutUtils.getScaledWidth(this, drawableId, backgroundDrawableId, w);
	    	int playIconHeight = LayoutUtils.getHeightForWidth(this, drawableId, playIconSize);
	    	int placeHand2Size = screenMetrics.getMargin() * 6 / 5;
	    	leftMargin = w * 200/768;
	    	bottomMargin = 0;
	    	y = h * 455/1280;
	    
	    	ImageView playButton = new ImageView(this);
	    	playButton.setId(11);
	    	playButton.setBackgroundResource(drawableId);
	    	RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(playIconSize, playIconHeight); // layout_width, layout_height
	    	rlp.setMargins(leftMargin, y, bottomMargin, bottomMargin); //left, top, right, bottom
	    	layout.addView(playButton, rlp);
	    	// Shapes each one-second cycle: the output rises from 0 to 1 by t = 0.25, is 0.866 at
	    	// t = 1/3 where both branches give d = 2/3, then falls to 0 at t = 1. With the scale
	    	// below, the button swells quickly to 1.13 and eases back, so each repeat starts and
	    	// ends unscaled.
	    	Interpolator pulseCurve = new Interpolator() {
				@Override
				public float getInterpolation(float t) {
					double d = t < 1f / 3 ? 2*t : ( t + 1 ) / 2; 
					return (float)Math.sin(d * Math.PI) ;
				}
			};
			// The pivot is the button centre in its own pixels, so it grows evenly on all sides;
			// the 500 ms start offset delays only the first pulse.
			ScaleAnimation sa = new ScaleAnimation(1,1.13f,1,1.13f, playIconSize/2, playIconHeight/2);
			sa.setRepeatCount(Animation.INFINITE);
			sa.setDuration(1000);
			sa.setStartOffset(500);
			sa.setInterpolator(pulseCurve);
			playButton.startAnimation(sa);
				
	    	playButton.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View v) {
	    			soundEffects.playClick();
	    			// Both animations are cleared before the screen is rebuilt, because
	    			// showSectionsPage clears the layout these views belong to.
	    			playButton.clearAnimation();
	    			flagButton.clearAnimation();
					showSectionsPage(1);
	            }
	    	});
	    	
	    	int buttonRowY = h * 480/1280;
	    	drawableId = R.drawable.purchase;
	    	// The settings and flag buttons are both sized from the purchase drawable's width
	    	// against the background, so they come out the same width.
	    	playIconSize = LayoutUtils.getScaledWidth(this, drawableId, backgroundDrawableId, screenMetrics.getWidth());
	    	leftMargin = w*385/768;
	    	ImageView imgSettings = LayoutUtils.addImage(R.drawable.settings, playIconSize, layout, leftMargin, buttonRowY, 0, 0, -1, null);
	    	
	    	imgSettings.setId(SETTINGS_BUTTON_ID);
	    	imgSettings.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					soundEffects.playClick();
					playButton.clearAnimation();
					flagButton.clearAnimation();
					analytics.logEvent("setting_click");
					showSettings();		
				}
	    	});	    	
	    	leftMargin = w*65/768;
	    	// Kept as a field so refreshFlagBackground can swap its image after a new language is
	    	// picked.
	    	flagButton = LayoutUtils.addImage(languageManager.getFlagDrawable(), playIconSize, layout, leftMargin, buttonRowY, 0, 0,-1, null);
	    	flagButton.setId(FLAG_BUTTON_ID);
	    	flagButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					analytics.logEvent("change_language_click");	
					
					showLanguageDialog();		
				}
	    	});	    	
	    	int pressDrawableId = R.drawable.press_and_hold_2;
	    	int pressTextW = 2 * playIconSize;
	    	int pressTextH = LayoutUtils.getHeightForWidth(this, pressDrawableId, pressTextW);
	    	// leftMargin now holds the flag button's offset, w*65/768, so on a 768-wide screen the
	    	// side margin is 32 and the rate-us button's left and top sit one button width plus 32
	    	// pixels in from the right and bottom edges.
	    	int pressTextSideMargin = leftMargin / 2;
	    	int pressTextInitX = w - playIconSize -  pressTextSideMargin; // right align
	    	int pressTextInitY = h - playIconSize -  pressTextSideMargin; // bottom align
	    	int statusHintTextY = pressTextInitY - pressTextH -  (pressTextH / 6);
	    	// The hint is centred over the rate-us position, but Math.min keeps its right edge
	    	// inside the screen width.
	    	ImageView pressStatusText = LayoutUtils.addImage(pressDrawableId, pressTextW, layout, 
	    			Math.min(pressTextInitX - (pressTextW - playIconSize) / 2, w- pressTextW), statusHintTextY, 0, 0, -1, null);
	    	pressStatusText.setVisibility(View.INVISIBLE);
	    	// x places the second hint one button width plus placeHand2Size further left than the
	    	// centred position.
	    	int x = pressTextInitX - playIconSize - placeHand2Size - (pressTextW - playIconSize) / 2;
	    	// The rate-us button and its second hint are added only when the game allows it;
	    	// otherwise only the invisible hint above is added.
	    	if (getGameInstance().canShowRateUs(this)){
	    		ImageView rateUsButton = LayoutUtils.addImage(R.drawable.rate_us_btn, playIconSize, layout, pressTextInitX, pressTextInitY, 0, 0, -1, null);
	    		pressStatusText = LayoutUtils.addImage(pressDrawableId, pressTextW, layout, x, statusHintTextY, 0, 0, -1, null);
	    		pressStatusText.setVisibility(View.INVISIBLE);
		    	rateUsButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {	
						analytics.logEvent("rate_us");
				    	getGame().rateUs();
					}
		    	});	
	    	}
    }
	/**
	 * Puts the back icon at the top-left, inset by the screen margin on both axes, with its height
	 * following the drawable's aspect ratio. It is returned so the caller attaches its own click
	 * handler.
	 */
	public final ImageView addBackButton(RelativeLayout layout) {
		Context context = layout.getContext();
    	ImageView backButton = new ImageView(context);
    	int drawableId = R.drawable.back;
    	backButton.setImageResource(drawableId);
    	int x = screenMetrics.getMargin();
    	int y = x;
    	int targetSize = getBackButtonSize();
    	RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(targetSize, LayoutUtils.getHeightForWidth(context, drawableId, targetSize));
    	rlp.setMargins(x, y, 0, 0);
    	layout.addView(backButton, rlp);
    	
    	return backButton;
    }
	/**
	 * 70% of the back icon's width scaled against the settings background; showSettings computes
	 * the same size inline for its own back button.
	 */
	public final int getBackButtonSize() {
		int backButtonId = R.drawable.back;
		int settingsButtonBgId = R.drawable.settings_bg;
		int size = LayoutUtils.getScaledWidth(this, backButtonId, settingsButtonBgId, 
				screenMetrics.getWidth()) * 7 / 10;
		return size;
	}
	public final void addMusicToggle(RelativeLayout layout) {
		int width = screenMetrics.getWidth();
    	int leftMargin, targetSize;
    	int musicToggleButtonId;
    	final int musicIconId = R.drawable.music_on;
    	final int settingsButtonBgId = R.drawable.settings_bg;	
    	// The starting icon reflects the saved music state; the music_on drawable is used only for
    	// sizing.
    	musicToggleButtonId = settings.isMusicOn() ? R.drawable.music_on : R.drawable.music_off;  
    	targetSize = LayoutUtils.getScaledWidth(this, musicIconId, settingsButtonBgId,width);
    	leftMargin = width *80/768;
    	int y = screenMetrics.getHeight() * 825/1280;
    	
    	ImageView imageMusic = LayoutUtils.addImage(musicToggleButtonId, targetSize,layout, leftMargin, y, 0, 0, -1, null);
       	imageMusic.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
            	soundEffects.playClick();
                toggleMusic();
                // The icon is picked by reading isMusicOn again after the toggle, so it shows the
                // state the toggle left behind.
                int drawable = settings.isMusicOn() ? R.drawable.music_on : R.drawable.music_off;
                v.setBackgroundResource( drawable);
            }
            private void toggleMusic() {    	
                if ( settings.isMusicOn() ) {
                	analytics.logEvent("turned_music_off");
                	settings.stopMusic();                		
                } else {
                	analytics.logEvent("turned_music_on");
                	settings.playMusic(true);
                }
            }
        });
    }
    
	/**
	 * Same pattern as the music toggle, but the sound state is read and changed through static
	 * SoundEffects methods rather than the soundEffects instance, and no event is logged.
	 */
	public final void addSoundToggle(RelativeLayout layout){
		int w = screenMetrics.getWidth();
    	int h = screenMetrics.getHeight();
    	int leftMargin, targetSize;
    	int soundToggleButtonId = R.drawable.sound_on;
    	final int soundButtonBgId = R.drawable.settings_bg;
    	targetSize = LayoutUtils.getScaledWidth(this, soundToggleButtonId, soundButtonBgId,w);
    	int y = h * 790/1280;
    	leftMargin = w * 400/768;
    	soundToggleButtonId = !SoundEffects.isSoundOn() ? R.drawable.sound_off : R.drawable.sound_on;
    	ImageView imageSound = LayoutUtils.addImage(soundToggleButtonId, targetSize, layout, leftMargin, y, 0, 0, -1, null);
    	imageSound.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	soundEffects.playClick();
            	toggleSound();
                int drawable = SoundEffects.isSoundOn() ? R.drawable.sound_on : R.drawable.sound_off;
                v.setBackgroundResource( drawable);
            }
            private void toggleSound() {    	
                if ( SoundEffects.isSoundOn() ) {
                    SoundEffects.disableSound();
                } else {
                	SoundEffects.enableSound();
                }
            }
        });
    	
    }
    
	/**
	 * Same pattern as the music toggle, storing the timer flag in settings and logging each change
	 * before it is made.
	 */
	public final void addTimerToggle(RelativeLayout layout){
		int w = screenMetrics.getWidth();
    	int leftMargin, targetSize;
    	int timerToggleButtonId = R.drawable.timer_on;
    	final int timerButtonBgId = R.drawable.settings_bg;
    	targetSize = LayoutUtils.getScaledWidth(this, timerToggleButtonId, timerButtonBgId, w);
    	leftMargin = w * 590/768;
    	int y = screenMetrics.getHeight() * 815/1280;
    	timerToggleButtonId = settings.isTimerOn() ? R.drawable.timer_on : R.drawable.timer_off;  
    	ImageView imageTimer = LayoutUtils.addImage(timerToggleButtonId,targetSize, layout, leftMargin, y, 0, 0, -1, null);
    	imageTimer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	soundEffects.playClick();
            	toggleTimer();
                int drawable =
                		settings.isTimerOn() ? R.drawable.timer_on : R.drawable.timer_off;
                v.setBackgroundResource( drawable);
            }
           private void toggleTimer() {
               if ( settings.isTimerOn() ) {
            	   analytics.logEvent("turned_timer_off");
            	   settings.setTimerOn(false);
               } else {
            	   analytics.logEvent("turned_timer_on");
            	   settings.setTimerOn(true);
               }
           }
      });
	} 
	/**
	 * Adds a right-aligned strip to the sections page's top area, whose height is the cup drawable
	 * scaled against the settings background for the screen height, then fills it through
	 * updateCupStars.
	 */
	public final void addCupRow(RelativeLayout pageLayout) {
		cupRow = new RelativeLayout(this);
		int h = screenMetrics.getHeight();
		int margin = screenMetrics.getMargin();
		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
						LayoutUtils.getScaledHeight(this, R.drawable.cup, R.drawable.settings_bg, h));
		params.setMargins(0, margin, margin, 0);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		pageLayout.addView(cupRow, params);
		updateCupStars();
	}
	/**
	 * Rebuilds the four cups from scratch on each call, so onResume can call it repeatedly without
	 * duplicating views; before addCupRow has run cupRow is null and nothing happens.
	 */
	public final void updateCupStars(){
		if (cupRow != null){
			ViewUtils.clearLayout(cupRow);
			int h = screenMetrics.getHeight();
			int imgHeight = LayoutUtils.getScaledHeight(this, R.drawable.cup, R.drawable.settings_bg, h);
			LayoutParams params;
			int margin = imgHeight/10;
			ImageView prevImageView = null;
			for(int i = 1; i <= 4; i++){
				ImageView imageView = new ImageView(this);
				// Ids 51 to 54 let each cup be placed RIGHT_OF the previous one.
				imageView.setId(i + 50);
				// A cup counts as earned when its number is at most the completed level count;
				// with a count of 2, cups 1 and 2 show earned icons while cups 3 and 4 stay
				// unearned and tappable.
				boolean completedLevel = i <= settings.getCompletedLevelCount();
				Integer cupId = getCupIcon(i, completedLevel);
				imageView.setImageResource(cupId);
				int imgWidth = LayoutUtils.getWidthForHeight(this, cupId, imgHeight);
				params = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
				if (prevImageView != null)
					params.addRule(RelativeLayout.RIGHT_OF, prevImageView.getId());
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER); 
				params.setMargins(margin, 0, 0, 0);
				cupRow.addView(imageView, params);
				if (!completedLevel){
					final int levelNumber = i;
					imageView.setOnClickListener(new View.OnClickListener() {
			            @Override
			            public void onClick(View v) {
			            	soundEffects.playTap();
							int IMG_NUM = 6;
							Resources res = getResources();
							Integer cupIcon = getCupIcon(levelNumber, true);
							// Six one-shot frames of 600 ms give a 3.6 second blink; frame 5 is
							// odd, so the sequence ends on the unearned icon cupId.
							final AnimationDrawable animation = new AnimationDrawable();
				 			animation.setOneShot(true);
							int interval = 600;
							// blink between the earned and the unearned icon
					        for (int i = 0; i < IMG_NUM; i++) {
					        	animation.addFrame(res.getDrawable(i%2 == 0 ? cupIcon : cupId), interval );
					        }
					        ((ImageView) v).setImageDrawable(animation);
					        animation.start();
		             }
		    	});
				}
				prevImageView = imageView;
			}
		}
	}
	
	/**
	 * Builds one square tile, inserts it into sectionsContainer and returns it so the next call
	 * can place its tile RIGHT_OF this one. As a side effect, currentPage ends equal to the last
	 * tileNumber built.
	 */
	public final RelativeLayout createSectionTile(int tileNumber, RelativeLayout prevTileLayout, 
			int sectionSize, int margin, int verticalMargin){
		int backgroundDrawableId;
		currentPage = tileNumber;
		RelativeLayout tileLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sectionSize, sectionSize);
		// tileNumber is 1-based. Only numbers above sectionCount map to the ad tile.
		Lesson type =  tileNumber <= sectionCount ? sectionTypes[tileNumber-1] : Lesson.ADS_TYPE ;
		if (type == Lesson.ADS_TYPE){
			tileLayout.addView(adManager.getAdView());
			adsLayout = tileLayout;
		}
		else{
			backgroundDrawableId = getSectionBackground(type);
			tileLayout.setBackgroundResource(backgroundDrawableId);
			tileLayout.setId(tileNumber);
		}
		if (prevTileLayout != null)
	    	params.addRule(RelativeLayout.RIGHT_OF, prevTileLayout.getId());
		// The first tile's left margin is 1.5 margins, 15% of width, which centres a 70%-wide
		// tile: for w = 1080 the tile is 756 wide and its margin 162 = (1080 - 756) / 2. Later
		// tiles get half a margin, so tiles repeat every 54 + 756 = 810 pixels, the pageWidth
		// given to the scroll view.
		double marginFirstSectionFactor = prevTileLayout == null ? 1.5 : 0.5;
		params.setMargins((int)(marginFirstSectionFactor*margin), verticalMargin, 0, verticalMargin); //left, top, right, bottom
		if (type != Lesson.ADS_TYPE){
			final Lesson currType = type;
			OnClickListener ocl = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					soundEffects.playSelect();
					// The lesson type is set on MatchLesson before the activity starts, and
					// returningFromLesson is raised so onPause and onStop keep the music alive.
					MatchLesson.setLevelFromType(currType);
					analytics.logEvent(getSectionKey(currType));
					returningFromLesson = true;
					startActivity(new Intent(IQBrainTrainer.this, MatchLesson.class));
						
				}
			};
			tileLayout.setOnClickListener(ocl);
		}
		// Inserting at index tileNumber-1 keeps child index equal to page number minus one, which
		// onPageSelected relies on when it calls getChildAt(currentPage - 1).
		sectionsContainer.addView(tileLayout, currentPage-1, params);
		return tileLayout;
	}
	/**
	 * Maps a lesson's numeric value to the analytics event name logged when its tile is tapped.
	 * Value 0 and any unlisted value share the region-based key; with both region flags false, as
	 * initialised, that key is kbt.
	 */
	public String getSectionKey(Lesson type){
		String key;
		switch(type.getValue()){
		case 0:
		default:
			key = isMathSchoolRegion ? "math_school" : 
				( isKdgRegion ? "kdg" : "kbt");
			break;
		case 1:
			key = "abc_math";
			break;
		case 2:
			key = "animals_world";
			break;
		case 3:
			key = "basic_skills";
			break;
		case 4:
			key = "advanced_skills";
			break;
		}
		return key;
	}
	
	/**
	 * 70% of screen width, used both for the tile squares and for the ad manager's size.
	 */
	public final int getSectionSize() {
		return 70*screenMetrics.getWidth()/100;
	}
	/**
	 * Resolves the tile background by key through getResourceId; value 0 and any unlisted value
	 * give -1.
	 */
	public final int getSectionBackground(Lesson type) {
		switch(type.getValue()){
		case 0:
		default:
			return -1;
		case 1:
			return getResourceId("abc_math");
		case 2:
			return getResourceId("animals");
		case 3:
			return getResourceId("skills");
		case 4:
			return getResourceId("higher_skills");
		}
	}
	/**
	 * Returns the earned or unearned icon id for cup slots 1 to 4. Slots 1 to 3 use the md pair;
	 * any other number up to 4, including 0 or a negative one, falls through to the cup pair, and
	 * numbers above 4 give -1.
	 */
	public Integer getCupIcon(int levelNumber, boolean completedLevel){
		if (levelNumber > 4)
			return -1;
		if (levelNumber == 1)
		{
			return getResourceId(completedLevel ? "md_1" : "md_01");
		}
		else if (levelNumber == 2)
		{
			return getResourceId(completedLevel ? "md_2" : "md_02");
		}
		else if (levelNumber == 3)
		{
			return getResourceId(completedLevel ? "md_3" : "md_03");
		}	
		else 
		{
			return getResourceId(completedLevel ? "cup": "cup0");
		}	
	}
	/**
	 * Called with a 1-based page both by the scroller and directly by showSectionsPage; the page
	 * must lie in 1..sectionCount, because the tile is found at child index page minus one.
	 */
	@Override
	public void onPageSelected(int currentPage) {
		// Read before it is overwritten so the check below can tell that the user left the last
		// page. During showSectionsPage the tile loop has just set currentPage to sectionCount, so
		// the first call here always schedules an ad refresh.
		int previousPage = this.currentPage;
		this.currentPage = currentPage;
    	final View cellLayout = sectionsContainer.getChildAt(currentPage - 1);
    	final int w = cellLayout.getLayoutParams().width;
		final int h = cellLayout.getLayoutParams().height;
		Interpolator pulseCurve = new Interpolator() {
			@Override
			public float getInterpolation(float t) {
				double d = t < 1f / 3 ? 2*t : ( t + 1 ) / 2; 
				return (float)Math.sin(d * Math.PI) ;
			}
		};
		final ScaleAnimation sa = new ScaleAnimation(1,1.1f,1,1.1f, w/2, h/2);
		sa.setDuration(1000);
		sa.setInterpolator(pulseCurve);
		final int cell = currentPage;
		Handler h1 = new Handler();	
		h1.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The pulse runs only if no other page was selected during the 500 ms wait, so
				// fast scrolling does not animate tiles the user has already left.
				if (IQBrainTrainer.this.currentPage == cell)
					cellLayout.startAnimation(sa);
			}
		}, 500);

		if (previousPage == sectionCount){
			h1.postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshAdsView();
				}
			}, 500);
		}
	}
	
	/**
	 * Refreshes what may have changed while another activity was on top: cups for completed
	 * levels, the ad view, the music, and the game's attachment to the sections layout when that
	 * page is showing.
	 */
	@Override
	public void onResume(){
		super.onResume();
		updateCupStars();
		refreshAdsView();
		Analytics.onActivityVisible(this);
		if (settings.isMusicOn())			
            settings.playMusic(true);
        if (sectionsLayout != null)
        	getGameInstance().attachToLayout(sectionsLayout, true);
	}
	/**
	 * Points at main_layout while the sections page is shown and is null otherwise; onResume
	 * reattaches the game only when it is set.
	 */
	public RelativeLayout sectionsLayout;
	
	/**
	 * Clears main_layout and rebuilds the main menu: the background, a title image as wide as the
	 * screen, the main buttons, and the privacy and user buttons. The promo banner appears only
	 * when AppUtils reports it has not been shown before.
	 */
	public void showMainMenu(boolean shouldAnimate){
		sectionsLayout = null;
		onSectionsPage = false;
		// stop the moreApps button animation
		if(moreAppsIcon != null){
			moreAppsIcon.clearAnimation();
    }		
	RelativeLayout mainLayout = findViewById(R.id. main_layout );
	ViewUtils.clearLayout(mainLayout);
	mainLayout.setBackgroundResource(R.drawable.basic_bg);
    int w = screenMetrics.getWidth();
	int titleDrawableId = getResourceId("title");
	titleView = LayoutUtils.addImage(titleDrawableId, w, mainLayout, 0, 0, 0, 0, RelativeLayout.ALIGN_PARENT_TOP, null);
	addMainButtons(mainLayout);
	addPrivacyUserButtons(mainLayout);
	if (!AppUtils.hasPromoBeenShown(this)){
		new PromoBanner(this, true).show().setOnActionClickListener(new OnClickListener() {
			@Override
			public final void onClick(View v) {
				AppUtils.openPromo(IQBrainTrainer.this);
				}
			});
		}
	}
	/**
	 * settings.onSectionsOpened runs before the range check, so it is called even when initialPage
	 * is outside 1..sectionCount and the method returns without changing the screen.
	 */
	public void showSectionsPage(int initialPage){
      	settings.onSectionsOpened();
        if(initialPage < 1 || initialPage > sectionCount){
        	return;
        }
        onSectionsPage = true;
        RelativeLayout set_layout = findViewById(R.id. main_layout );  
        sectionsLayout = set_layout;
        ViewUtils.clearLayout(set_layout);
        set_layout.setBackgroundResource(R.drawable.sections_bg);
        
        int w = screenMetrics.getWidth(), h = screenMetrics.getHeight();
        // The top strip gets topAreaHeight (10%) and the middle strip gets middleAreaHeight (80%).
        // The bottom strip takes the remainder, so the three always add up to h despite
        // truncation. For h = 1921 that is 192 + 1536 + 193.
        int middleAreaHeight = h * 80/100;
        int topAreaHeight = h * 10/100;
        int bottomAreaHeight = h - middleAreaHeight - topAreaHeight;
        RelativeLayout topLayout = new RelativeLayout(this);
        LayoutParams topLayoutParams = new 
        		RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, topAreaHeight);
        // Ids are needed for the BELOW rules that stack the middle strip under the top strip and
        // the bottom strip under the middle one.
        topLayout.setId(12);

        RelativeLayout midLayout = new RelativeLayout(this);
        LayoutParams midLayoutParams = new 
        		RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, middleAreaHeight);
        midLayoutParams.addRule(RelativeLayout.BELOW, topLayout.getId());
        midLayout.setId(13);
        RelativeLayout bottomLayout = new RelativeLayout(this);
        LayoutParams bottomLayoutParams = new 
        		RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, bottomAreaHeight);
        bottomLayoutParams.addRule(RelativeLayout.BELOW, midLayout.getId());
        bottomLayout.setId(14);
        set_layout.addView(topLayout, topLayoutParams);
        set_layout.addView(midLayout, midLayoutParams);
        set_layout.addView(bottomLayout, bottomLayoutParams);
        bottomLayout.setPadding(0, w * 5 /100, 0, 0);
		

		ImageView backButton = addBackButton(topLayout);
		backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            	soundEffects.playTap();
        		AnimationHelper.animateClick(v, 1f, 0.5f, 60, 1, 0);
        		// Switching waits 120 ms so the click animation can play before the layout holding
        		// the button is cleared.
        		Handler h = new Handler();
        		h.postDelayed(new Runnable() {
					@Override
					public void run() {
						showMainMenu( !(settings.isAnimationDisabled()) );		
					}
				}, 120);
            }
    	});
		addCupRow(topLayout);
		int sectionSize = getSectionSize();
		// One page is half of 10% of width plus one tile, matching the spacing set in
		// createSectionTile; for w = 1080 that is 54 + 756 = 810.
		int pageWidth = (w * 10)/100/2 + sectionSize;
    	int sectionsMargin = w * 10 / 100;
    	
    	HorizontalScrollView sectionsScrollView = new HorizontalPageScrollView(this, this,sectionCount,pageWidth);
    	LayoutParams sectionsParams = new RelativeLayout.LayoutParams(
    			(int) (pageWidth *  sectionCount + 2.5 * sectionsMargin), middleAreaHeight);
    	sectionsScrollView.setHorizontalScrollBarEnabled(false);	
    	sectionsContainer = new RelativeLayout(this);
    	LayoutParams sectionsContainerLP = new RelativeLayout.LayoutParams(
    			(int) (pageWidth *  sectionCount + 2.5 * sectionsMargin), LayoutParams.MATCH_PARENT);
    	// Centres the tiles vertically in the middle strip; for a 1080 by 1920 screen that is
    	// (1536 - 756) / 2 = 390.
    	int verticalMargin = (middleAreaHeight - sectionSize)/2;
    	sectionsScrollView.addView(sectionsContainer, sectionsContainerLP);
    	RelativeLayout prevLayout = null;
    	// Tiles are built in order 1..sectionCount because each one is inserted at index
    	// tileNumber-1 and anchored to the tile before it.
    	for(int i = 1; i <= sectionCount; i++)
    	{
    		prevLayout = createSectionTile(i, prevLayout, sectionSize, sectionsMargin, verticalMargin);
    	}   
    	midLayout.addView(sectionsScrollView,sectionsParams);
    	if (getGameInstance().hasMoreApps()){
        	int btnSize = w * 120/768;
        	int marginFromLeft = sectionsMargin / 4;
        	// Bottom-aligned with the same quarter margin used for its left offset, then raised by
        	// the game's bottom offset.
        	int btnToolbarY = h - btnSize -  marginFromLeft; // bottom align
        	btnToolbarY -= getGameInstance().getBottomOffset();
        	moreAppsIcon = LayoutUtils.addImage(R.drawable.more_apps_icon_animation, btnSize, set_layout, marginFromLeft, btnToolbarY, 0, 0, -1, null);
        	moreAppsIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {	
					analytics.logEvent("more_apps");
			    	getGameInstance().showMoreApps();
				}
        	});	
        	// The cast assumes addImage set the animation drawable as the view's background; any
        	// other drawable there would throw ClassCastException.
        	AnimationDrawable moreAppsAnimation = (AnimationDrawable) moreAppsIcon.getBackground();
        	moreAppsAnimation.start();
        	AppUtils.animateAttention(moreAppsIcon,0.5f, 1.3f, 20f, 4000);
        	
        	
        }
		// Runs after the tiles exist, because it looks up the tile for initialPage by child index.
		onPageSelected(initialPage);
		getGameInstance().attachToLayout(set_layout, true);
    }

	@Override
	public void onPause(){
		// While a lesson is being started the music keeps playing instead of pausing.
		if(!returningFromLesson)
			settings.pauseMusic();
        super.onPause();
    }
	@Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
  	 super.onSaveInstanceState(savedInstanceState); 
  	 savedInstanceState.putBoolean("onSectionsPage", onSectionsPage);         
    }
	/**
	 * Runs after onCreate has already chosen the screen, so the value set here affects only later
	 * saves and checks.
	 */
	@Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
  	 super.onRestoreInstanceState(savedInstanceState);
  	onSectionsPage = savedInstanceState.getBoolean("onSectionsPage");
    }
	@Override
	public void onStart() {
		super.onStart();
		if (settings.isMusicOn())
           settings.playMusic(false);
		else
			settings.stopMusic();
		// Cleared here, so once this activity is visible again later pauses and stops handle the
		// music normally.
		returningFromLesson = false;
	}
	@Override
	public void onStop() {
		super.onStop();
        // The music is released only when leaving for something other than a lesson.
        if(!returningFromLesson)
        	settings.releaseMusic();
	}
	@Override
	 public void onWindowFocusChanged(boolean hasFocus) {
	     super.onWindowFocusChanged(hasFocus);
	     // Reported again whenever the window regains focus, such as after the language dialog
	     // closes.
	     if(hasFocus){
	         Analytics.onActivityVisible(this);
	     }
	 }
    
	/**
	 * Both flags start false, and in this class only getSectionKey reads them.
	 */
	public boolean isKdgRegion = false;
	public boolean isMathSchoolRegion = false;
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		if(!returningFromLesson)
			settings.releaseMusic();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

	}
	/**
	 * Language-dependent images such as the title, section backgrounds, cups and flag all go
	 * through this lookup on languageManager.
	 */
	public Integer getResourceId(String resourceNameKey){
		return languageManager.getResId(resourceNameKey);
	}
	/**
	 * Time of the last back press that showed the toast; starting at 0 puts the first press
	 * outside the two-second window.
	 */
	public long lastBackPressTime = 0;
	@Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {	
		long eventTime = System.currentTimeMillis();
		// a second back press within two seconds exits the app
		if(KeyEvent.KEYCODE_BACK == keyCode){
			// Example: a press at time t shows the toast; a second press at t + 1500 ms exits the
			// process, while one at t + 2500 ms shows the toast again and restarts the window.
			// Returning true consumes every back press, so the default back handling never
			// finishes the activity.
			if(eventTime - lastBackPressTime < 2000){
				System.exit(0);
			}
			else{
				AppUtils.showToast(this,"再滑一次退出");
				lastBackPressTime = System.currentTimeMillis();
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Shows a dimmed, bouncing pop-up with a grid of flags, the current one first and highlighted.
	 * Tapping a flag selects it and refreshes the flag button and title; a touch elsewhere on the
	 * pop-up dismisses it and logs that.
	 */
	public void showLanguageDialog(){
		int w = screenMetrics.getWidth();
		int backgroundDrawable = R.drawable.flags_pop_up;
		int flagWidth;
    	int dialogWidth = 650*w/768;
    	int gridAreaTopOffset = 20;
    	
    	final Dialog dialog = new Dialog(this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(true);
	    dialog.setContentView(R.layout.main_menu);
       	
	    final RelativeLayout layout = new RelativeLayout(this);
	    layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR); // always lay out left to right
	    int popupHeight = LayoutUtils.getHeightForWidth(this, backgroundDrawable, dialogWidth);
	    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialogWidth, popupHeight);
	    layout.setBackgroundResource(backgroundDrawable);
		
	    // add RelativeLayout for the "grid"
	    RelativeLayout gridArea = new RelativeLayout(this);
	    
	    // The grid is a square whose side is 540/950 of the pop-up height, and its top offset is
	    // 20/950 of that height.
	    int gridAreaHeight = 540 * popupHeight / 950;
	    LayoutParams gridAreaLayout = new LayoutParams(gridAreaHeight, gridAreaHeight);
	    gridAreaLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    gridAreaLayout.setMargins(0, popupHeight * gridAreaTopOffset / 950, 0, 0);
	    
	    final Integer[] flagsRes;
	    
	    flagsRes = languageManager.getFlagDrawables();
	    int currFlagPos = languageManager.getCurrentFlagIndex();
	    int flagsPerLine = getGameInstance().isWideScreen(this) ? 3 : 2;
	    // The line count rounds up: 7 flags at 3 per line give 7 / 3 + 1 = 3 lines, while 6 flags
	    // give exactly 2.
	    int lastLineDiff = (flagsRes.length % flagsPerLine) > 0 ? 1 :0;
	    int linesNumber = flagsRes.length / flagsPerLine + lastLineDiff;
	    int fitOffset = 90;
	    // With a 540-pixel grid and 3 lines each flag is 540 / 3 * 90 / 100 = 162 pixels; dividing
	    // by at least 2 keeps a single line of flags from filling the whole grid height.
	    flagWidth = (gridAreaHeight / Math.max(2, linesNumber)) * fitOffset / 100;
	    // An index the array cannot hold falls back to 0 so the swap below stays in range.
	    if (currFlagPos >= flagsRes.length || currFlagPos < 0)
	    	currFlagPos = 0;
	    swap(flagsRes, 0, currFlagPos); // put the selected flag first
	    
		LinearLayout prevLayout = null;
		for (int line = 0; line < linesNumber; ++line){
			final LinearLayout currentLine = new LinearLayout(this);
			currentLine.setId(100 + line);
			int leftMargin = 0;
       		// Spare width is split into equal gaps around the flags: for a 540 grid with 3 flags
       		// of 162, each gap is (540 - 486) / 4 = 13, and the same gap becomes padding after the
       		// last flag.
       		int rightMargin = (gridAreaHeight - (flagsPerLine * flagWidth)) / (flagsPerLine + 1);
       		leftMargin = rightMargin;
       		int heightOfFlagLine = gridAreaHeight / linesNumber;
       		LayoutParams flagLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, heightOfFlagLine);

       		currentLine.setPadding(0, 0, rightMargin, 0);
       		// Centres each flag vertically in its line: a 180-pixel line with 162-pixel flags
       		// leaves 9 pixels above and below.
       		int topMargin = (heightOfFlagLine - flagWidth)/2;
			
			for(int i = 0; i < flagsPerLine; i++){
				int index = (line * flagsPerLine + i);
				// Stops the last line early when the flags run out, so a final short line holds
				// only the remainder.
				if(index == flagsRes.length)
					break;
				
				final Integer flagResId = flagsRes[index];
				RelativeLayout flagBackground = new RelativeLayout(this);
				LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(flagWidth, flagWidth);
				parameters.setMargins(leftMargin, topMargin, 0, topMargin);
				ImageView flagImage = new ImageView(this);
				
				flagImage.setImageResource(flagResId);
				if (index == 0){ // mark as selected
					flagBackground.setBackgroundResource(R.drawable.selected_flag_bg);
			        selectedFlagLayout = flagBackground;
				}
				
				flagImage.setOnClickListener(new OnClickListener() {	
					@Override
					public void onClick(View v) {
						// The old highlight is cleared before the tapped flag's background is set,
						// so one flag stays highlighted; then the dialog closes and
						// refreshFlagBackground redraws the main menu images for the new language.
						selectedFlagLayout.setBackgroundResource(0);	
					    languageManager.selectFlag(flagResId);
						flagBackground.setBackgroundResource(R.drawable.selected_flag_bg);
				        selectedFlagLayout = flagBackground;
						dialog.dismiss();
						refreshFlagBackground();			
					}	
				});
				// A 5% inset on each side leaves the highlight visible around the flag: a
				// 162-pixel flag gets a 146-pixel image, since 162 * 5 / 100 truncates to 8.
				int innerSize = flagWidth - (flagWidth * 5/100)*2;
				LayoutParams rl = new RelativeLayout.LayoutParams(innerSize, innerSize); // width & height
				rl.addRule(RelativeLayout.CENTER_IN_PARENT);
				
				flagBackground.addView(flagImage, rl);
		        currentLine.addView(flagBackground, parameters);
			}
			
			// section the next flag line below the previous flag line
			if (prevLayout != null)
				flagLayoutParams.addRule(RelativeLayout.BELOW, prevLayout.getId());	
			flagLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			
       		gridArea.addView(currentLine, flagLayoutParams);
			prevLayout = currentLine;
		}
	    
	    layout.addView(gridArea, gridAreaLayout);
	    
	    // Dims the activity behind to 60% and makes the window background transparent, so only the
	    // pop-up drawable shows.
	    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
	    lp.dimAmount = 0.6f;
	    dialog.getWindow().setAttributes(lp);
	    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    dialog.addContentView(layout, params);
		// Touches that no flag consumes reach this listener on the pop-up layout, which closes the
		// dialog.
		layout.setOnTouchListener(new OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dialog.dismiss();
				analytics.logEvent("ignored_flags_popup");
				return true;
			}
		});
		Animation growAnim = AnimationUtils.loadAnimation(this,R.anim.grow_from_center_with_bounce);
		layout.startAnimation(growAnim);
	    dialog.show();
	}

	/**
	 * Re-reads the flag and title resources after a language change; both views must already
	 * exist, so this relies on the main menu having been built.
	 */
	public void refreshFlagBackground() {
		 flagButton.setBackgroundResource(getResourceId("flag"));
		  titleView.setBackgroundResource(getResourceId("title"));
	}
	
	/**
	 * Adds a horizontal pair of privacy and user buttons at the top-left of the main menu, using
	 * raw pixel margins that are not scaled to the screen. showPolicy gets 1 from the privacy
	 * button and 0 from the user button.
	 */
	public final void addPrivacyUserButtons(RelativeLayout mainMenuScreen){
		LinearLayout buttonsLayout = new LinearLayout(this);
		buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams privacyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT); 
	    privacyParams.rightMargin = 40; 
	    ImageView privacyButton = new ImageView(this);
		privacyButton.setBackgroundResource(R.drawable.btn_privacy);
		privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	getGame().showPolicy(1);
            }
		});
		
		LinearLayout.LayoutParams userParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT); 
		userParams.leftMargin = 10; 
		ImageView userButton = new ImageView(this);
		userButton.setBackgroundResource(R.drawable.btn_user);
		userButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	getGame().showPolicy(0);
            }
		});
		buttonsLayout.addView(privacyButton,privacyParams);
		buttonsLayout.addView(userButton,userParams);
		
		
		RelativeLayout.LayoutParams sbparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT); 
		sbparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		sbparams.topMargin = 15; 
		sbparams.leftMargin = 40;
		mainMenuScreen.addView(buttonsLayout,sbparams);		
	}
	
	/**
	 * Replaces the ad tile's content with the view adManager returns now; with no ad tile it does
	 * nothing.
	 */
	public void refreshAdsView() {
		if (adsLayout != null){
			adsLayout.removeAllViews();
            adsLayout.addView(adManager.getAdView());
		}
	}
		
	/**
	 * Clears main_layout and builds the settings screen: a title image at 90% of its scaled width,
	 * the music, sound and timer toggles, and a top-left back button that returns to the main
	 * menu.
	 */
	public void showSettings(){
		
		RelativeLayout prevLayout = findViewById(R.id.main_layout);	
		ViewUtils.clearLayout(prevLayout);
		prevLayout.setBackgroundResource(R.drawable.settings_bg);		
		
		int w = screenMetrics.getWidth();
		int h = screenMetrics.getHeight();
    	int leftMargin, topMargin, s;
    	
    	//Settings title here 
    	final int titleDrawableId = getResourceId("settings_bg_button");
    	final int settingsButtonBgId = R.drawable.settings_bg;
    	
    	int sz = LayoutUtils.getScaledWidth(this, titleDrawableId, settingsButtonBgId, w) * 9/10;
    	leftMargin = w*280/768;
    	topMargin = h * 340/1280;
        LayoutUtils.addImage(titleDrawableId, sz, prevLayout, leftMargin, topMargin, 0, 0, -1, null);
		
		addMusicToggle(prevLayout);
		addSoundToggle(prevLayout);
		addTimerToggle(prevLayout);
		final int backButtonId = R.drawable.back;
		s = LayoutUtils.getScaledWidth(this, backButtonId, settingsButtonBgId, w);
		sz = s * 7/10;
		leftMargin = screenMetrics.getMargin();
		topMargin = leftMargin;
		ImageView backButtonImage = LayoutUtils.addImage(backButtonId, sz, prevLayout, leftMargin, topMargin, 0, 0, RelativeLayout.ALIGN_PARENT_TOP, null);
		backButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	soundEffects.playClick();
            	showMainMenu(false);		
            }
		});
	}
}
