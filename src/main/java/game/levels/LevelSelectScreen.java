/*
 * Builds a level-select screen and runs a per-question countdown timer for one lesson category.
 * showLevels clears the given layout and adds a title bar with a back button, a horizontal page
 * scroller holding one LevelGrid per level (each placed right of the one before), and an empty
 * strip at the bottom. Each grid cell's overlay comes from ProgressManager state, and a tap asks
 * the host to open that question after a short delay. startTimer schedules a Timer task that
 * advances timerFrame while running is true and posts to frameHandler, which swaps the background
 * drawable on the handler's thread. The static category and lockResId are shared by all instances
 * and are read whenever cells, titles and icons are built.
 */
package game.levels;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.general.utils.HorizontalPageScrollView;
import com.evlelor.tech.general.utils.StringResolver;
import com.evlelor.tech.iq_brain_trainer.lib.IQBrainTrainer;
import com.evlelor.tech.utils.ProgressManager;

import i2.Analytics;
import common.ArrayShuffler;
import common.CloseListener;
import i2.LayoutUtils;
import i2.PageListener;
import i2.ScreenMetrics;
import i2.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LevelSelectScreen implements PageListener {
	public ArrayShuffler helper;
	public int pageNumber;
	public LessonListener host;
	
	/**
	 * Shared by every instance. Cells, progress lookups, getTitleKey and getCategoryIcon all read
	 * it at build time, so setCategory must run before showLevels.
	 */
	public static ProgressManager.Lesson category;

	/**
	 * Overlay drawn on cells where an ad is shown. It is chosen per category by setCategory.
	 */
	public static int lockResId;

	static {
		category = ProgressManager.Lesson.ADS_TYPE;
		lockResId = R.drawable.lock_green;
	}

	/**
	 * The timer task advances frames only while this is true. resume sets it and pause clears it,
	 * but the schedule keeps firing either way.
	 */
	public boolean running;

	public Timer timer = null;

	/**
	 * The default Handler constructor binds to the looper of the thread that builds this object,
	 * so handleMessage runs there and not on the Timer thread.
	 */
	public Handler frameHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Compared with equals because both fields are boxed Integers. The end frame is still
			// drawn after onTimeUp.
			if (timerFrame.equals(timerEndFrame)) {
				controller.onTimeUp();
			}

			background.setBackgroundResource(timerFrame);
			// nextTimerFrame wraps tm_12 back to tm_0, so this runs once per full cycle, one tick
			// after tm_12 is shown.
			if (timerFrame == R.drawable.tm_0) {
				host.reopenQuestion();
			}
		}
	};

	public ProgressManager manager;

	public GameController controller;

	public StringResolver theme;

	public ImageView background;

	/**
	 * Written on the Timer thread and read later by frameHandler, so the handler draws whatever
	 * value the field holds when the message is handled.
	 */
	public Integer timerFrame;

	public Integer timerEndFrame;

	/**
	 * Counts recordAnswer calls.
	 */
	public int clickCount = 0;

	/**
	 * Set only through reset. CloseAction passes it to closeQuestion.
	 */
	public int selectedIndex;

	public ScreenMetrics metrics;

	/**
	 * Length of one timer cycle, split into 12 ticks. The constructor sets it to 30.
	 */
	public int durationSeconds;

	public int maxLevel;

	/**
	 * Number of levels built by the latest showLevels call (1 before any call). It drives the
	 * outer margins and isLastLevel.
	 */
	public int lastLevel;

	
	/**
	 * Only the four listed keys change lockResId. Any other key keeps the lock icon from the
	 * previous call.
	 */
	public static void setCategory(ProgressManager.Lesson key) {
		category = key;
		if (key == ProgressManager.Lesson.ABC_MATH)
			lockResId = R.drawable.lock_blue;
		if (key == ProgressManager.Lesson.ANIMALS_WORLD)
			lockResId = R.drawable.lock_green;
		if (key == ProgressManager.Lesson.BASIC_SKILLS)
			lockResId = R.drawable.lock_red;
		if (key == ProgressManager.Lesson.ADVANCED_SKILLS)
			lockResId = R.drawable.lock_pink;
	}

	/**
	 * Lays out one level's rows by columns cells as fixed-size ImageViews, each positioned inside
	 * container only by its top and left margins.
	 */
	public class LevelGrid {
		public int rows, columns;
		public LessonListener host;
		public int levelIndex;
		public ProgressManager manager;
		public int cellWidth;
		public int cellHeight;
		public RelativeLayout container;
		public int horizontalGap, verticalGap;

		public LevelGrid(LessonListener host, RelativeLayout container,
				int levelIndex, ProgressManager manager, int rows, int columns,
				int cellWidth, int cellHeight, final int horizontalGap,
				int verticalGap) {
			this.rows = rows;
			this.columns = columns;
			this.host = host;
			this.levelIndex = levelIndex;
			this.manager = manager;
			this.cellWidth = cellWidth;
			this.cellHeight = cellHeight;
			this.horizontalGap = horizontalGap;
			this.verticalGap = verticalGap;
			this.container = container;
		}

		public void buildGrid() {
			for (int row = 0; row < rows; row++) {
				for (int col = 0; col < columns; col++) {
					createCell(row, col);
				}
			}
		}

		public void createCell(int row, int col) {
			// Index counts from 0 in row-major order, while pictures are numbered from 1. With 4
			// columns, row 1 col 2 gives index 6 and picture 7.
			int index = col + row * columns;
			int pictureIndex = index + 1;
			
			boolean showAd = manager.shouldShowAd(category, levelIndex, pictureIndex);

			// An ad cell never gets the closed overlay, so an ad takes precedence over an
			// unfinished question.
			boolean showlock = !showAd
					&& !manager.isQuestionDone(category, levelIndex, pictureIndex);

			int stars = manager.getQuestionStars(category, levelIndex, pictureIndex);

			// With cellWidth 100 and horizontalGap 20, column 2 starts at x = 240.
			int x = col * (cellWidth + horizontalGap);
			int y = row * (cellHeight + verticalGap);
			createIcon(host.getAnswer(levelIndex, pictureIndex), x, y, pictureIndex, showAd, showlock,
					stars);
		}

		public final void createIcon(Integer questionImg, int x, int y,
				int pictureIndex, boolean showAd, boolean showlock, int stars) {
			Activity activity = host.getContext();
			int width = cellWidth;
			int height = cellHeight;

			ImageView imageView = new ImageView(activity);
			// The id encodes level and picture, e.g. level 3 picture 7 gives 307, and the click
			// handler decodes it. This only round-trips while pictureIndex stays below 100.
			imageView.setId(levelIndex * 100 + pictureIndex);

			LayoutUtils.setImage(imageView, questionImg);

			// Priority is closed overlay, then the category lock for ad cells, then the star icon
			// for finished cells.
			int overlayImage = showlock ? R.drawable.closed_fg
					: showAd ? lockResId : getStarIcon(stars);
			LayoutUtils.setOverlay(imageView, overlayImage);

			RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
					width, height);

			imageView.setLayoutParams(imageViewParams);
			// Margins are set on the same params object that addView receives, so they still take
			// effect after setLayoutParams.
			imageViewParams.setMargins(x, y, 0, 0);
			container.addView(imageView, imageViewParams);
			host.setCellView(levelIndex, pictureIndex, imageView);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pictureView) {
					// Reverses the id encoding: 307 - 3 * 100 = 7.
					final int index = pictureView.getId() - levelIndex * 100;
					controller.onItemClick();
					float minimizeFactor = 0.5f;
					int animationDurationMillis = 50;
					int iterationCount = 3;
					AnimationHelper.animateClick(pictureView, 1, minimizeFactor,
							animationDurationMillis, iterationCount, 0);
					// The 200 ms delay lets the click animation run before the host opens the
					// question.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							host.openQuestion(levelIndex, index);
						}
					}, 200);
				}
			});
		}

		/**
		 * Stars 1 and 2 get their own icons. Every other value, including 0, maps to the
		 * three-star icon.
		 */
		public final Integer getStarIcon(int stars) {
			Integer starIcons;
			if (stars == 1) {
				starIcons = R.drawable.stars_1;
			} else if (stars == 2) {
				starIcons = R.drawable.stars_2;
			} else {
				starIcons = R.drawable.stars_3;
			}
			return starIcons;
		}
	}

	public final RelativeLayout createLevelLayout(int levelIndex,
			RelativeLayout levelsContainer, int rows, int columns,
			int viewPagerWidth, int viewPagerHeight, int topMargin,
			int pageIndicatorSpace, RelativeLayout prevLevelLayout) {
		// evaluate the width / height ratio according to the width and height
		// of the base for question (The resolution for the questions picture
		// is 250x290)
		int widthRatio = 250;
		int heightRatio = 290;

		// evaluate the grid cell width according to the number of columns,
		// leaving 5% of the view width and height free
		int itemWidth = computeCellSize(viewPagerWidth, viewPagerHeight,
				columns, rows);
		// Height keeps the 250:290 picture ratio, so a width of 218 gives 218 * 290 / 250 = 252.
		int itemHeight = itemWidth * heightRatio / widthRatio;

		int widthSpacing = computeSpacing(viewPagerWidth, viewPagerHeight,
				columns, rows);

		// heightSpacing first holds the total cell height and is then reused for the vertical gap,
		// which is the smaller of a fifth of the cell width and the leftover height split over
		// rows - 1 gaps. Integer division by rows - 1 needs at least 2 rows.
		int heightSpacing = (itemHeight * rows);
		int verticalGapSpaceLeft = viewPagerHeight - heightSpacing;

		heightSpacing = Math.min(itemWidth / 5,
				verticalGapSpaceLeft / (rows - 1));

		RelativeLayout levelLayout = new RelativeLayout(host.getContext());
		levelLayout.setId(20 + levelIndex);
		new LevelGrid(host, levelLayout, levelIndex, manager, rows, columns,
				itemWidth, itemHeight, widthSpacing, heightSpacing).buildGrid();

		// Set Layout params
		RelativeLayout.LayoutParams levelLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The layout is sized to the grid exactly. For 4 x 3 cells of 218 x 252 with gaps 42 and
		// 22 it is 998 by 800.
		levelLayoutParams.width = itemWidth * columns + (columns - 1)
				* widthSpacing;
		levelLayoutParams.height = itemHeight * rows + (rows - 1)
				* (heightSpacing);

		// With a single level, level 1 is also lastLevel, so it gets half the free width on both
		// sides and ends up centered.
		int horizontalPadding = (metrics.getWidth() - levelLayoutParams.width);
		// the first level gets half the free width on its left, the last level half on its right
		levelLayoutParams.setMargins(
				levelIndex == 1 ? horizontalPadding / 2 : horizontalPadding / 4, 
				topMargin, 
				levelIndex == lastLevel ? horizontalPadding / 2: 0,
				pageIndicatorSpace
		);

		// Each level is anchored right of the previous one, so the levels form one horizontal
		// strip. The first has no rule and sits at the left edge.
		if (prevLevelLayout != null) {
			levelLayoutParams.addRule(RelativeLayout.RIGHT_OF,
					prevLevelLayout.getId());
		}
		levelsContainer.addView(levelLayout, levelLayoutParams);
		return levelLayout;
	}

	/**
	 * Forwards a close to the host with the current selectedIndex. onShow does nothing.
	 */
	public class CloseAction implements CloseListener {
		@Override
		public void onClose() {
			host.closeQuestion(selectedIndex);
		}

		@Override
		public void onShow() {
			
		}
	}

	/**
	 * The host must already return its Activity, because the constructor takes the progress
	 * manager, controller and screen metrics from it.
	 */
	public LevelSelectScreen(LessonListener host) {
		Activity activity = host.getContext();
		manager = ProgressManager.getInstance(activity);
		controller = manager.controller;
		metrics = new ScreenMetrics(activity);
		this.host = host;
		pageNumber = 0;
		lastLevel = 1;
		
		maxLevel = 12;

		helper = new ArrayShuffler();

		durationSeconds = 30;
		theme = manager.flagAdapter;
		// selectedIndex stays -1 until a window is chosen, and CloseAction passes it to closeQuestion.
		reset(-1);
	}

	/**
	 * The back button's click reports the click to the controller, then closes the question at
	 * selectedIndex through CloseAction.
	 */
	public void addCloseButton(RelativeLayout layout) {
		addBackButton(layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				controller.onBackClick();
				CloseAction closeAction = new CloseAction();
				closeAction.onShow();
				closeAction.onClose();
			}
		});
	}

	public final ImageView addBackButton(RelativeLayout background) {
		Context context = background.getContext();
		ImageView backButton = new ImageView(context);
		int imgResId = R.drawable.back;
		backButton.setImageResource(imgResId);
		
		int padding = metrics.getMargin();
		// Width scales 80 px per 768 px of screen width, e.g. 160 on a 1536 px screen. Height
		// follows the image's aspect ratio.
		int backButton_width = metrics.getWidth() * 80 / 768;	int backButton_height = LayoutUtils.getHeightForWidth(context, imgResId, backButton_width);
		RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(backButton_width, backButton_height);
		backButtonParams.setMargins(padding, padding, 0, 0);
		background.addView(backButton, backButtonParams);
		return backButton;
	}

	/**
	 * The level index is ignored. The result is true only when i exceeds maxLevel, e.g. 13 with
	 * maxLevel 12.
	 */
	public boolean isBeyondLimit(int levelIndex, int i) {
		return i > maxLevel;
	}

	/**
	 * Always true for the end-of-lesson dialog. Otherwise it depends on a random draw compared
	 * with 50.
	 */
	public boolean shouldShowAd(boolean endOfLessonDialog) {
		return endOfLessonDialog || ArrayShuffler.randomInt(1, 100) >= 50; 
	}

	public void showLevels(RelativeLayout layout, Integer levelBackground,
			int levelNumber, int rows, int columns, int slideDirection,
			boolean useStatusBar, boolean showAd) {
		// A levelNumber of 0 or less leaves the layout and lastLevel untouched.
		if (levelNumber > 0) {
			lastLevel = levelNumber;
			ViewUtils.clearLayout(layout);
			layout.setBackgroundResource(levelBackground);
			Activity activity = host.getContext();
			int screenWidth = metrics.getWidth();
			int screenHeight = metrics.getHeight();
			int defPadding = metrics.getMargin();
			
			// The page is five margins narrower than the screen. The scroller's page step adds one
			// margin back.
			int levelSelectViewPager_Width = screenWidth - defPadding * 5;
			
			int headerHeight = screenHeight * 16 / 100;
			int pageIndicatorSpace = screenHeight * 10 / 100;
			
			int topMargin = 0;
			int bottomMargin = defPadding;
			// With screen height 1000 and margin 20: header 160, indicator 100, pager height 1000
			// - 160 - 100 - 0 - 20 = 720.
			int levelSelectViewPager_Height = screenHeight - headerHeight - pageIndicatorSpace - topMargin - bottomMargin;

			
			RelativeLayout titleBar = new RelativeLayout(activity);
			titleBar.setId(25);
			layout.addView(titleBar, new RelativeLayout.LayoutParams(
					screenWidth,
					headerHeight));

			IQBrainTrainer.getGameInstance().attachToLayout(layout, true);
			Integer titleImg = getTitleKey();

			LayoutUtils.addImage(titleImg,
					LayoutUtils.getScaledWidth(activity, titleImg, R.drawable.questions_bg, screenWidth),
					titleBar, 0, 0, 0, 0, RelativeLayout.CENTER_IN_PARENT, null);

			addBackButton(titleBar).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View backButton) {
					controller.onBackClick();
					AnimationHelper.animateClick(backButton, 1, 0.5f, 60, 1, 0);
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							host.exitLesson();
							shouldShowAd(false);
						}
					}, 120);
				}
			});

			// Passes this object as the page listener, whose onPageSelected does nothing.
			HorizontalPageScrollView levelsSelectLayout = new HorizontalPageScrollView(
					activity, this, lastLevel, levelSelectViewPager_Width + defPadding);

			levelsSelectLayout.setId(26);
			levelsSelectLayout.setHorizontalScrollBarEnabled(false);

			RelativeLayout.LayoutParams levelsSelectLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			levelsSelectLayoutParams.addRule(RelativeLayout.BELOW, titleBar.getId());
			// Create and set the layout for all levels in the level select
			// screen

			RelativeLayout levelPageBase = new RelativeLayout(activity);
			
			RelativeLayout.LayoutParams levelPageBaseParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			levelsSelectLayout.addView(levelPageBase, levelPageBaseParams);

			RelativeLayout levelsContainer = new RelativeLayout(
					host.getContext());

			
			RelativeLayout.LayoutParams levelsContainerParams = 
					new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			levelsContainer.setId(27);
			
			RelativeLayout prevLevelLayout = null;
			
			// Levels are built in order 1..levelNumber because each needs the previous layout as
			// its RIGHT_OF anchor. Each gets a top margin of 0 and defPadding as bottom space.
			for (int levelIndex = 1; levelIndex <= levelNumber; levelIndex++) {
				
				prevLevelLayout = createLevelLayout(levelIndex, levelsContainer, rows, columns,
						levelSelectViewPager_Width, levelSelectViewPager_Height, 0, defPadding,
						prevLevelLayout);
			}
			
			levelPageBase.addView(levelsContainer, levelsContainerParams);
			
			layout.addView(levelsSelectLayout, levelsSelectLayoutParams);
			
			// A slideDirection of 1 flies in from the right. Any other value flies in from the
			// left.
			Animation flyin = AnimationUtils
					.loadAnimation(
							host.getContext(),
							slideDirection == 1 ? R.anim.flyin_from_right
									: R.anim.flyin_from_left);
			
			levelsSelectLayout.startAnimation(flyin);
			levelsSelectLayout.setSlideDirection(slideDirection);

			// An empty strip the width of the screen and pageIndicatorSpace tall, aligned to the
			// bottom.
			RelativeLayout pager = new RelativeLayout(activity);

			RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			pagerParams.width = screenWidth;
			pagerParams.height = pageIndicatorSpace;
			pagerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			layout.addView(pager, pagerParams);

			host.addHintButton(layout); 
		}
	}

	/**
	 * Returns the largest cell width for which columns cells fit in 95% of the width and rows
	 * cells at 250:290 fit in 95% of the height. For 1000 x 800 with 4 columns and 3 rows:
	 * min(237, 218) = 218.
	 */
	public int computeCellSize(int viewWidth, int viewHeight, int columns,
			int rows) {
		int widthRatio = 250;
		int heightRatio = 290;
		int itemWidth = 95 * viewWidth / 100 / columns;
		int itemHeight = 95 * viewHeight / 100 * widthRatio / (rows * heightRatio);
		return Math.min(itemWidth, itemHeight);
	}

	/**
	 * The horizontal gap is the smaller of a fifth of the cell width and the leftover width over
	 * columns - 1 gaps. For the same case, min(43, 128 / 3 = 42) = 42. This needs at least 2
	 * columns.
	 */
	public int computeSpacing(int viewWidth, int viewHeight, int columns,
			int rows) {
		int itemWidth = computeCellSize(viewWidth, viewHeight, columns, rows);
		return Math.min(itemWidth / 5, (viewWidth - (itemWidth * columns))
				/ (columns - 1));
	}

	public void releaseView(View level) {
		ViewUtils.clearLayout(level);
		System.gc();
	}

	/**
	 * Does nothing when the timer option is off, even if a Timer exists. Nulling the field lets
	 * startTimer create a fresh Timer.
	 */
	public void cancelTimer() {
		if (manager.isTimerOn() && timer != null) {
			// canceling timer
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	//unlock level and show appropriate dialog
	public void completeLevel(int levelIndex) {
		// The level counts as last when it equals lastLevel from showLevels. Otherwise the next
		// level's board is shown.
		manager.unlockLevel(category, levelIndex);
		if (isLastLevel(levelIndex)) {
			manager.markLessonFinished(category);
			showWinDialog();
		} else
		{
			host.showBoard(levelIndex + 1, true);
		}
	}

	public final boolean isLastLevel(int levelIndex) {
		return levelIndex == lastLevel;
	}

	/**
	 * Stores the count of correct answers as the star value that later picks the cell's star icon.
	 */
	public void recordAnswer(int levelIndex, int picIndex, int thisLevelCorrectAnswers) {
		clickCount++;
		manager.saveStars(category, levelIndex, picIndex,
				thisLevelCorrectAnswers);
	}

	/**
	 * The drawable is found by name at runtime, and getIdentifier returns 0 when no drawable has
	 * that name. For 60 seconds the part length is 5 and ceil(57 / 5) = 12, which is clamped to
	 * tm_11.
	 */
	public final Integer getTimerDrawable() {
		double d = durationSeconds;
		double partLength = durationSeconds / 12.0f;
		// The end frame is the twelfth of the duration that is reached three seconds before the
		// end. For 30 seconds the part length is 2.5, and ceil(27 / 2.5) = 11 gives "tm_11". An
		// index of 12 is clamped to 11.
		int imageindex = (int) Math.ceil((d - 3.0) / partLength);
		String imageName = "tm_"
				+ (imageindex == 12 ? imageindex - 1 : imageindex);
		Activity activity = host.getContext();
		Resources res = activity.getResources();
		return res.getIdentifier(imageName, "drawable",
				activity.getPackageName());
	}

	/**
	 * Values 1 to 3 pick their own icon. Any other value, including 4, keeps the higher-skills
	 * default.
	 */
	public final Integer getCategoryIcon() {
		Integer categoryIcon = R.drawable.girl_higher_skills;
		switch (category.getValue()) {
		case 1:
			categoryIcon = R.drawable.boy_abc_math;
			break;
		case 2:
			categoryIcon = R.drawable.boy_animals_world;
			break;
		case 3:
			categoryIcon = R.drawable.girl_basic_skills;
			break;
		}
		return categoryIcon;
	}

	/**
	 * tm_0 through tm_11 step forward by one. tm_12, or any frame not listed, returns tm_0 and
	 * restarts the cycle. timerFrame must be non-null because each comparison unboxes it.
	 */
	public Integer nextTimerFrame() {
		int timerFrID = R.drawable.tm_0;
		if (timerFrame == R.drawable.tm_0)
			timerFrID = R.drawable.tm_1;
		else if (timerFrame == R.drawable.tm_1)
			timerFrID = R.drawable.tm_2;
		else if (timerFrame == R.drawable.tm_2)
			timerFrID = R.drawable.tm_3;
		else if (timerFrame == R.drawable.tm_3)
			timerFrID = R.drawable.tm_4;
		else if (timerFrame == R.drawable.tm_4)
			timerFrID = R.drawable.tm_5;
		else if (timerFrame == R.drawable.tm_5)
			timerFrID = R.drawable.tm_6;
		else if (timerFrame == R.drawable.tm_6)
			timerFrID = R.drawable.tm_7;
		else if (timerFrame == R.drawable.tm_7)
			timerFrID = R.drawable.tm_8;
		else if (timerFrame == R.drawable.tm_8)
			timerFrID = R.drawable.tm_9;
		else if (timerFrame == R.drawable.tm_9)
			timerFrID = R.drawable.tm_10;
		else if (timerFrame == R.drawable.tm_10)
			timerFrID = R.drawable.tm_11;
		else if (timerFrame == R.drawable.tm_11)
			timerFrID = R.drawable.tm_12;
		return timerFrID;
	}

	/**
	 * A fixed layout id. showWinDialog skips the dialog only when this is -1.
	 */
	public final Integer getMatchLayout() {
		return R.layout.match;
	}

	/**
	 * The title resource is looked up by key through the theme resolver. Value 4 and any unknown
	 * value use the higher-skills title.
	 */
	public final Integer getTitleKey() {
		Integer category_text;
		switch (category.getValue()) {
		case 1:
			category_text = theme.getResId("title_abc_math");
			break;
		case 2:
			category_text = theme.getResId("title_animals");
			break;
		case 3:
			category_text = theme.getResId("title_skills");
			break;
		case 4:
		default:
			category_text = theme.getResId("title_higher_skills");
			break;
		}
		return category_text;
	}
	
	/**
	 * Besides freezing timer frames, pausing asks the manager to restore purchases.
	 */
	public void pause() {
		manager.restorePurchases();
		running = false;
	}

	/**
	 * Resuming turns billing off when it is available, then lets the timer advance again.
	 */
	public void resume() {
		stopBanner();
		running = true;
	}


	/**
	 * Plays the celebration after 1 s and shows a full-screen dialog with the category image.
	 * Either the first touch or the 5.5 s auto-close dismisses it and exits the lesson.
	 */
	public final void showWinDialog() {
		Integer matchLayout = getMatchLayout();
		if (matchLayout != -1) {
			Handler releaseHandler = new Handler();
			releaseHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					controller.celebrate();
					controller.finishCelebration();
				}
			}, 1000);
			
			Integer congrats = getCategoryIcon();
			
			final Activity activity = host.getContext();
			final Dialog dlg = new Dialog(activity);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Analytics.setUpDialog(dlg);

			int width = metrics.getWidth();
			int height = metrics.getHeight();
			
			RelativeLayout layout = new RelativeLayout(activity);
			// Forces left-to-right direction, so the image offsets below behave the same under
			// right-to-left locales.
			layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
			int background_id = R.drawable.you_did_it_bg;
			layout.setBackgroundResource(background_id);
			dlg.setContentView(matchLayout);
			
			int imageHeight = LayoutUtils.getScaledHeight(activity, congrats, background_id, height);
			int imageWidth = LayoutUtils.getScaledWidth(activity, congrats, background_id, width);
			// The offsets center the image horizontally and put two thirds of the leftover height
			// above it: for height 1000 and an image 400 tall, the top is 400.
			LayoutUtils.addImage(congrats, imageWidth, layout, (width - imageWidth) / 2,
					(height - imageHeight) * 2 / 3, 0, 0, -1, null);

			WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
			// Dims what lies behind the dialog to 60%, while the transparent window background
			// lets the custom layout show through.
			lp.dimAmount=0.6f;
			dlg.getWindow().setAttributes(lp);
			dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dlg.addContentView(layout, layoutParams);
			layout.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					dlg.dismiss();
					host.exitLesson();
					return true;
				}
			});

			dlg.show();
			// The automatic close after 5.5 seconds is skipped when a touch already dismissed the
			// dialog or the activity is finishing. This keeps exitLesson from running twice.
			releaseHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!activity.isFinishing() && dlg.isShowing()) {
						dlg.dismiss();
						host.exitLesson();
					}
				}
			}, 5500);
		}
	}

	public void reset(int windowSelectedIndex) {
		pageNumber = 0;
		selectedIndex = windowSelectedIndex;
	}

	/**
	 * Frame and end frame are set before scheduling because the first tick runs at delay 0. For 30
	 * s the period is 2500 ms: tm_1 at once, tm_11 (the end frame) at 25 s, tm_12 at 27.5 s, and a
	 * wrap to tm_0 at 30 s.
	 */
	public void startTimer() {
		if (manager.isTimerOn()) {
			cancelTimer();
			timer = new Timer();
			timerFrame = R.drawable.tm_0;
			timerEndFrame = getTimerDrawable();
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					// While paused, ticks are skipped rather than delayed, so frames resume from
					// where they stopped.
					if (running) { 
						timerFrame = nextTimerFrame(); 
						frameHandler.obtainMessage(1).sendToTarget(); 
					}
				}
			}, 0, durationSeconds * 1000 / 12);
		}
	}

	/**
	 * Only disables billing when the manager reports it available. Otherwise nothing changes.
	 */
	public void stopBanner() {
		if (manager.isBillingAvailable())
			manager.setBillingEnabled(false);
	}

	/**
	 * Page changes from the scroller are ignored, and pageNumber is not updated here.
	 */
	@Override
	public void onPageSelected(int page) {
	}

}
