package com.evlelor.tech.iq_brain_trainer.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.evlelor.edu.lib.R;
import com.evlelor.tech.utils.CardAnimator;
import com.evlelor.tech.utils.DragLayer;
import com.evlelor.tech.utils.DragableImageView;
import com.evlelor.tech.utils.Sections;
import helpers.ArrayShuffler;
import helpers.CallableAction;
import helpers.CloseListener;
import helpers.ImmersiveMode;
import helpers.LayoutUtils;
import helpers.LessonSetup;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.Callable;
import game.levels.LessonListener;
import game.levels.LevelSelectScreen;
import popup.PopupConfig;
import popup.PopupDialog;

public class MatchLesson extends Activity
	implements LessonListener, View.OnTouchListener, View.OnLongClickListener, View.OnClickListener, AdapterView.OnItemClickListener
{

	public static int gridCount = 9;
	public static int giftIndex;
	public static String[] giftShadowPrefixes = new String[]{"gift1_shadow_", "gift2_shadow_", "gift3_shadow_", "gift4_shadow_"};
	public static String[] giftPrefixes = new String[]{"gift1_", "gift2_", "gift3_", "gift4_"};

	public boolean busy;
	public FrameLayout boardLayout;
	public Date startTime;
	public LevelSelectScreen config;
	public CardAnimator dragController;
	public DragLayer dragLayer;
	public HashMap<Integer, Integer> firstIdMap;
	public HashMap<Integer, Integer> forwardMap;
	public Cell[][] cells;
	public int curRow;
	public int curCol;
	public Integer[][] cellValues;
	public ImageView[][] cellViews;
	public Integer[][] cardValues;
	// true while a finger is down on the answer grid
	public Boolean completed;
	public Timer timer = new Timer();
	public int clickCount = 0;
	public Handler matchHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			MatchLesson lesson = MatchLesson.this;
			// lastTouchTime is stamped only when tryMatch reports success for the current cell.
			if (lesson.tryMatch(lesson.curRow, lesson.curCol)) {
				MatchLesson.this.lastTouchTime = new Date();
			}
		}
	};
	public Date lastTouchTime = null;
	public int lastCol = -1;
	public int moveIntervalMs = 0;

	// Goes on to the next question of the level once the dialog is closed
	public class NextQuestionListener implements CloseListener {
		@Override
		public void onClose() {
			MatchLesson lesson = MatchLesson.this;
			LevelSelectScreen screen = lesson.config;
			// Moving past the last page is handled by openQuestion's limit check, which falls back
			// to the level board.
			lesson.openQuestion(screen.selectedIndex, screen.pageNumber + 1);
		}

		@Override
		public void onShow() {}
	}

	// Returns to the level board once the dialog is closed
	public class BoardListener implements CloseListener {
		@Override
		public void onClose() {
			MatchLesson lesson = MatchLesson.this;
			lesson.showBoard(lesson.config.selectedIndex, false);
		}

		@Override
		public void onShow() {}
	}

	// Opens the same question again once the dialog is closed
	public class RetryListener implements CloseListener {
		@Override
		public void onClose() {
			MatchLesson lesson = MatchLesson.this;
			LevelSelectScreen screen = lesson.config;
			lesson.openQuestion(screen.selectedIndex, screen.pageNumber);
		}

		@Override
		public void onShow() {}
	}

	public void completeLevel(int level) {
		config.completeLevel(level);
	}

	public final int topMargin() {
		// 15% of the screen height; it is used as the bottom buffer only while hints are enabled.
		return config.metrics.getHeight() * 15 / 100;
	}

	public Integer mapValue(Integer value) {
		return forwardMap.containsKey(value) ? forwardMap.get(value) : value;
	}

	public int extraMargin() {
		if (isHintEnabled()) {
			return topMargin();
		}
		return 0;
	}

	public int sideMargin() {
		return config.metrics.getWidth() / 2;
	}

	public final int headerHeight() {
		// With hints on, the header is one cell high; otherwise it is 10% of the screen height.
		return isHintEnabled() ? toPixels(this) : config.metrics.getHeight() * 10 / 100;
	}

	public int toPixels(Context context) {
		return getCellSizePx(context.getResources().getDisplayMetrics());
	}

	// Largest card size that fits 3 columns across and 4 rows down the free space
	public int computeCellSize(int usedHeight) {
		int usableWidth = config.metrics.getUsableWidth();
		int height = config.metrics.getHeight();
		int padding = gridPadding();
		int margins = sideMargin() * 2;
		// Example: usableWidth 1000, height 1600, usedHeight 200, metrics width 100 (so padding 50
		// and margins 100). min((1000-150)/3, (1600-200-150)/4) = min(283, 312) = 283.
		return Math.min((usableWidth - padding - margins) / 3, (height - usedHeight - padding - margins) / 4);
	}

	@Override
	public void exitLesson() {
		finish();
	}

	public int gridPadding() {
		return config.metrics.getWidth() / 2;
	}

	public final boolean isPlainStyle() {
		// Pattern and frame styles count against plain and toward decorated, so a theme with
		// either one is never plain.
		return !hasFrameStyle() && !hasPatternStyle() && !hasGradientStyle() && !hasTextureStyle();
	}

	public final boolean isDecoratedStyle() {
		return hasShadowStyle() || hasGlowStyle() || hasBorderStyle() || hasPatternStyle() || hasFrameStyle()
			|| hasTintStyle() || hasSparkleStyle() || hasOutlineStyle();
	}

	@Override
	public void onQuestionFinished(int level, int question, int score) {
		new StringBuilder().append("finish question #").append(question).append(" @ level #").append(level);
		config.saveResult(level, question, score);
		config.cancelTimer();
		proceed();
	}

	public final int resourceId(String name) {
		return config.theme.getResourceId(name);
	}

	public boolean isHintEnabled() {
		return config.manager.showsAds();
	}

	@Override
	public void addHintButton(RelativeLayout parent) {
		int buttonHeight = headerHeight();
		int buttonSize = config.metrics.getWidth() * 7 / 10;
		View hintButton = LayoutUtils.addImageButton(R.drawable.awd_icn_2, buttonHeight, parent,
			config.metrics.getUsableWidth() - buttonHeight - buttonSize, buttonSize, buttonSize, 0, -1, null);

		hintButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View p1) {
					MatchLesson.this.config.controller.pauseAudio();
					// giftIndex must stay in 0..3, since both prefix arrays hold four entries.
					PopupConfig popup = new PopupConfig(R.drawable.questions_bg, R.drawable.feedback_pop_up, R.drawable.feedback_example, R.drawable.fwd, R.drawable.reply, R.drawable.home, MatchLesson.giftPrefixes[MatchLesson.giftIndex], MatchLesson.giftShadowPrefixes[MatchLesson.giftIndex], 16, true, true);
					String category = LevelSelectScreen.category.toString();
					MatchLesson lesson = MatchLesson.this;
					PopupDialog dialog = new PopupDialog(category, lesson, lesson.config.manager.flagAdapter, R.id.match_layout, R.layout.match, popup, null, null, null);
					dialog.show();
				}
			});
	}

	public final boolean hasBackgroundStyle() {
		return config.theme.hasBackgroundStyle();
	}

	@Override
	public void openQuestion(int row, int col) {
		// Both checks run before any layout is built. When either one blocks the question, the
		// timer is stopped and the level board is shown instead.
		if (config.manager.shouldShowAd(getType(), row, col)
			|| config.isBeyondLimit(row, col)) {
			config.cancelTimer();
			showBoard(row, false);
			return;
		}

		IQBrainTrainer.getInstance().onLessonOpen(this);
		// row and col are 1-based, and the arrays are indexed from 0.
		int rowIndex = row - 1;
		int colIndex = col - 1;
		// Stops any sound still tied to this cell's stored value. Nothing is stopped while that
		// slot is null.
		if (cardValues[rowIndex][colIndex] != null) {
			config.controller.stopSound(cardValues[rowIndex][colIndex]);
		}
		startTime = new Date();
		config.selectedIndex = row;
		config.pageNumber = col;
		int pagePosition = col % 3;
		completed = Boolean.FALSE;
		RelativeLayout rlLayout = (RelativeLayout) findViewById(R.id.match_layout);

		config.releaseView(rlLayout);
		rlLayout.setBackgroundResource(R.drawable.questions_bg);
		int width = config.metrics.getUsableWidth();
		int height = config.metrics.getHeight();

		int headHeight = headerHeight();

		int buffer = extraMargin();
		int boardSize = computeCellSize(headHeight + buffer);

		// The card row is at least one card high, or a fifth of the height left under the header.
		// Example: height 1280, header 128, buffer 0 gives 1152/5 = 230. If the card is 200, the
		// row is 230 and the grid gets 1280-128-230 = 922.
		int cardHeight = Math.max(boardSize, (height - headHeight - buffer) * 1 / 5);
		int gridHeight = height - headHeight - cardHeight - buffer;

		int remainingWidth = config.metrics.getWidth();

		RelativeLayout headerRow = new RelativeLayout(this);
		// BELOW rules refer to siblings by id, so each row that another row sits under needs an
		// id. The footer has none because nothing is placed below it.
		headerRow.setId(31);
		RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headHeight);
		headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		RelativeLayout upperRow = new RelativeLayout(this);
		upperRow.setId(32);
		RelativeLayout.LayoutParams upperParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, cardHeight);
		upperParams.addRule(RelativeLayout.BELOW, headerRow.getId());

		RelativeLayout lowerRow = new RelativeLayout(this);
		lowerRow.setId(33);
		RelativeLayout.LayoutParams lowerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, gridHeight);
		lowerParams.addRule(RelativeLayout.BELOW, upperRow.getId());

		RelativeLayout footerRow = new RelativeLayout(this);
		RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buffer);
		footerParams.addRule(RelativeLayout.BELOW, lowerRow.getId());

		rlLayout.addView(headerRow, headerParams);
		rlLayout.addView(upperRow, upperParams);
		rlLayout.addView(lowerRow, lowerParams);
		rlLayout.addView(footerRow, footerParams);
		config.attachCloseButton(rlLayout);
		if (config.manager.isTimerOn()) {
			config.background = new ImageView(this);
			// The timer height scales with width at 80 per 768, e.g. 80 px at 768 wide and 112 px
			// at 1080.
			final int maxTimerHeight = width * 80 / 768;
			final int timerDrawable = R.drawable.tm_0;
			final int imgWidth = LayoutUtils.measureWidth(this, timerDrawable, maxTimerHeight);

			config.background.setBackgroundResource(timerDrawable);
			RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(imgWidth, maxTimerHeight);
			// This places the timer inset by metrics.getWidth() from both the right and the top
			// edge.
			pageParams.setMargins(width - (imgWidth + remainingWidth), remainingWidth, 0, 0);

			rlLayout.addView(config.background, pageParams);
		}

		//Cells
		final Integer[] gridValues = (Integer[]) cells[rowIndex][colIndex].values.clone();
		ArrayShuffler.shuffle(gridValues);
		int count = gridCount;
		// This local array hides the field of the same name; the stopSound check above reads the
		// field. At least gridCount (9) values must be in the cell, or arraycopy throws. After the
		// shuffle, the first nine form a random pick.
		Integer[] cardValues = new Integer[count];
		System.arraycopy(gridValues, 0, cardValues, 0, count);

		Integer[] mappedValues = new Integer[count];
		for (int i = 0; i < count; i++) {
			// Values with no entry in forwardMap are shown unchanged.
			mappedValues[i] = mapValue(cardValues[i]);
		}
		int cellHeight = boardSize, cellWidth = boardSize;
		boardLayout = buildCardRow(upperRow, cardValues, cellWidth, cellHeight);

		final CardGridAdapter adapter = new CardGridAdapter(this, mappedValues, cellWidth, cellHeight);
		String curKey = cells[rowIndex][colIndex].label;
		int cardOffset = gridPadding() / 2;
		final GridView answerGrid = new GridView(this);
		answerGrid.setNumColumns(3);
		answerGrid.setGravity(Gravity.CENTER);
		answerGrid.setAdapter(adapter);
		answerGrid.setHorizontalSpacing(cardOffset);
		answerGrid.setVerticalSpacing(cardOffset);

		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Three cells plus two gaps per side. Example: cells 200 and offset 25 give 3*200 + 2*25 =
		// 650.
		gridParams.width = adapter.getWidth() * 3 + cardOffset * 2;
		gridParams.height = adapter.getHeight() * 3 + cardOffset * 2;

		int margin = (width - gridParams.width) / 2;
		gridParams.setMargins(margin, 0, margin, 0);
		gridParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		answerGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		answerGrid.setId(34);

		answerGrid.setOnItemClickListener(this);
		answerGrid.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_DOWN) {
					MatchLesson.this.completed = Boolean.TRUE;
				}
				if (action == MotionEvent.ACTION_UP) {
					MatchLesson.this.completed = Boolean.FALSE;
				}
				return false;
			}
		});
		dragLayer.setDragLayout(boardLayout);
		dragLayer.setDropGridView(answerGrid);
		// The 9 here matches gridCount, the number of cells in the 3x3 answer grid.
		dragLayer.setLevelInfo(row, col, 9);
		lowerRow.addView(answerGrid, gridParams);
		// The timer starts only after the whole question layout is attached.
		config.startTimer();

		IQBrainTrainer.getInstance().showLessonLayer(rlLayout, true);
	}

	public final boolean hasBorderStyle() {
		return config.theme.hasBorderStyle();
	}

	@Override
	public Sections.SectionType getType() {
		return LevelSelectScreen.category;
	}

	@Override
	public void showBoard(int level, boolean firstShow) {
		config.showLevelBoard((RelativeLayout) findViewById(R.id.match_layout), resourceId("questions_bg"), 2, 4, 3, level, firstShow, false);
	}

	public final boolean hasShadowStyle() {
		return config.theme.hasShadowStyle();
	}

	@Override
	public Integer getAnswer(int row, int col) {
		// row and col are 1-based, as in openQuestion.
		return cellValues[row - 1][col - 1];
	}

	public final boolean hasFrameStyle() {
		return config.theme.hasFrameStyle();
	}

	@Override
	public void closeQuestion(int level) {
		// After a question is closed, getStartTime returns null until openQuestion sets it again.
		startTime = null;
		config.cancelTimer();
		showBoard(level, false);
	}

	public final boolean hasGlowStyle() {
		return config.theme.hasGlowStyle();
	}

	@Override
	public Date getStartTime() {
		return startTime;
	}

	public final boolean hasPatternStyle() {
		return config.theme.hasPatternStyle();
	}

	@Override
	public void setCellView(int row, int col, ImageView view) {
		cellViews[row - 1][col - 1] = view;
	}

	public final boolean hasGradientStyle() {
		return config.theme.hasGradientStyle();
	}

	public final boolean hasOutlineStyle() {
		return config.theme.hasOutlineStyle();
	}

	@Override
	public void reopenQuestion() {
		LevelSelectScreen screen = config;
		openQuestion(screen.selectedIndex, screen.pageNumber);
	}

	public final boolean hasTintStyle() {
		return config.theme.hasTintStyle();
	}

	// Feedback popup with next, retry and home actions
	public final void showFeedback() {
		Integer background = R.drawable.questions_bg;
		Integer popupBackground = R.drawable.feedback_pop_up;
		Integer example = R.drawable.feedback_example;
		Integer forward = R.drawable.fwd;
		Integer reply = R.drawable.reply;
		Integer home = R.drawable.home;
		String[] prefixes = giftPrefixes;
		int index = MatchLesson.giftIndex;
		PopupConfig popup = new PopupConfig(background, popupBackground, example, forward, reply, home, prefixes[index], giftShadowPrefixes[index], 16, true, false);
		new PopupDialog(LevelSelectScreen.category.toString(), this, config.manager.flagAdapter, R.id.match_layout, R.layout.match, popup, new CallableAction(new Callable<Void>() {
			@Override
			public Void call() {
				// Each popup action stops audio before dismissing, so nothing keeps playing into
				// the next screen.
				MatchLesson.this.config.controller.stopAudio();
				MatchLesson lesson = MatchLesson.this;
				lesson.dismissDialog(lesson.new NextQuestionListener(), 50);
				return null;
			}
		}), new CallableAction(new Callable<Void>() {
			@Override
			public Void call() {
				MatchLesson.this.config.controller.stopAudio();
				MatchLesson lesson = MatchLesson.this;
				lesson.dismissDialog(lesson.new RetryListener(), 40);
				return null;
			}
		}), new CallableAction(new Callable<Void>() {
			@Override
			public Void call() {
				MatchLesson.this.config.controller.stopAudio();
				MatchLesson lesson = MatchLesson.this;
				lesson.dismissDialog(lesson.new BoardListener(), 65);
				return null;
			}
		})).show();
	}

	public final boolean hasTextureStyle() {
		return config.theme.hasTextureStyle();
	}

	@Override
	public void onConfigurationChanged(Configuration p1) {
		super.onConfigurationChanged(p1);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// requestWindowFeature must come before setContentView, or the platform throws. The
		// constants ask for no title bar, fullscreen and portrait.
		requestWindowFeature(1);
		getWindow().setFlags(1024, 1024);
		setContentView(R.layout.match);
		setRequestedOrientation(1);
		config = new LevelSelectScreen(this);
		config.timeLimit = 90;
		completed = Boolean.FALSE;
		if (bundle != null) {
			// The section type is kept in a static field. It is restored from the saved bundle
			// before the manager loads, so a recreated activity keeps its category.
			LevelSelectScreen.category = (Sections.SectionType) bundle.getSerializable("sectionType");
		}
		LevelSelectScreen screen = config;
		screen.lessonMode = 2;
		screen.manager.load();
		dragController = new CardAnimator(this);
		dragLayer = (DragLayer) findViewById(R.id.match_drag_layer);
		dragLayer.setLesson(this);
		dragLayer.setDragController(dragController);
		dragController.attachDragLayer(dragLayer);
		dragController.setDefaultBackground(R.drawable.card_red_4);
		new LessonSetup(this);
		initViews();
		initLessonItems();
		// This passes the map object as it stands once initViews and initLessonItems have run.
		dragController.setValueMap(forwardMap);
		showBoard(1, true);
		startTimer();
		config.start();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View p2, int curCellValue, long p4) {
		// The card offered for matching is always the last child of the board layout. A tap on the
		// grid does nothing once that layout is empty or tryStart refuses.
		if (boardLayout.getChildCount() != 0 && tryStart()) {
			final DragableImageView cardView = (DragableImageView) boardLayout.getChildAt(boardLayout.getChildCount() - 1);
			final DragableImageView view = (DragableImageView) p2;

			if (view.dragEnabled && cardView.clickEnabled) {
				startDrag(cardView);
				// A tap counts as correct only when the top card's drop id equals the tapped
				// cell's view id. The cell is then tagged with its adapter position and locked
				// against further drops.
				if (cardView.getDropId() == view.getId()) {
					view.setTag(Integer.valueOf(curCellValue));
					view.dragEnabled = false;
					cardView.onDropCompleted(view, true);
					reset();
				} else {
					view.setBackgroundResource(R.drawable.incorrect_answer_bg);
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// After one second the wrong-answer highlight is cleared. A cell
								// that is still droppable goes back to white; a cell that was
								// filled in the meantime gets the drag controller's default
								// background.
								view.setBackgroundResource(view.dragEnabled ? R.drawable.card_white_4 : MatchLesson.this.dragController.getDefaultBackground().intValue());
							}
						}, 1000L);
					handler.post(new Runnable() {

							@Override
							public void run() {
								MediaPlayer mp = MatchLesson.this.config.controller.getMediaPlayer();
								if (mp != null) {
									mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

											@Override
											public void onCompletion(MediaPlayer p1) {
												// This listener releases the player it is given once
												// playback completes, and only then calls reset.
												p1.release();
												MatchLesson.this.reset();
											}
										});
								} else {
									MatchLesson.this.reset();
								}
							}
						});
				}
				// Every path that called startDrag above ends the drag here, whichever way the
				// answer went.
				dragController.endDrag();
			} else {
				reset();
			}
		}
	}

	@Override
	public void onPause() {
		config.onPause();
		super.onPause();
	}

	@Override
	public void onRestoreInstanceState(Bundle bundle) {
		super.onRestoreInstanceState(bundle);
		LevelSelectScreen.category = (Sections.SectionType) bundle.getSerializable("sectionType");
	}

	@Override
	public void onResume() {
		config.onResume();
		super.onResume();
		ImmersiveMode.apply(this);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putSerializable("sectionType", LevelSelectScreen.category);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouch(View p1, MotionEvent p2) {
		// Drags from the card row start only while no finger is down on the answer grid. The flag
		// is unboxed here, so it must never be null; onCreate sets it to FALSE before any view can
		// take a touch.
		if (p2.getAction() == MotionEvent.ACTION_DOWN && !completed) {
			return startDrag(p1);
		}
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			ImmersiveMode.apply(this);
		}
	}

	public void proceed() {
		// Finishing every question completes the level; otherwise the feedback popup offers next,
		// retry or home.
		if (isAllSolved()) {
			completeLevel(config.selectedIndex);
		} else {
			showFeedback();
		}
	}

	public final boolean hasSparkleStyle() {
		return config.theme.hasSparkleStyle();
	}

	public final void addMapping(Integer value, Integer mapped) {
		// Both maps are kept in step, one mapping forward and one back. Mapping two values to the
		// same target keeps only the last of them in firstIdMap.
		forwardMap.put(value, mapped);
		firstIdMap.put(mapped, value);
	}

}
