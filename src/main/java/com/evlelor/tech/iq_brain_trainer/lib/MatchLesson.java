package com.evlelor.tech.iq_brain_trainer.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.evlelor.tech.utils.CardAnimator;
import com.evlelor.tech.utils.DragLayer;
import com.evlelor.tech.utils.Lessons;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import game.levels.LessonListener;
import game.levels.LevelSelectScreen;

public class MatchLesson
  extends Activity
  implements LessonListener, View.OnTouchListener, View.OnLongClickListener, View.OnClickListener, AdapterView.OnItemClickListener
{
  public int moveIntervalMs = 0;
  public static int MAX_PAIRS = 9;
  public class Cell { public Integer[] values = null;
    public String label; public Cell(String label) {
      this.values = null;
      this.label = label;
    }
    public Cell(Integer[] values, String label) {
      this.values = values;
      this.label = label;
    } }

  /** Picks one random entry from each option array. */
  public class RandomLessonData extends MatchLesson.Cell {
    /**
     * Builds one value per option array, in list order, so values has the same length as choices.
     */
    public RandomLessonData(ArrayList<Integer[]> choices, String label) {
      super(label);
      values = new Integer[choices.size()];

      int i = 0;
      for (Integer[] arr : choices)
      {
        // randomInt's result is shifted down by one, so it must lie in 1..arr.length to give a
        // valid index.
        values[i] = arr[config.helper.randomInt(1, arr.length) - 1];
        i++;
      }
    }
  }
  
  
  public int moveCount = 0;
  public int clickCount = 0;
  
  public Timer timer = new Timer();
  public int curRow, curCol;

  public int selectedRow = -1;
  public int selectedCol = -1;

  /**
   * Bound to the Looper of the thread that constructs the activity. lastTouchTime changes only
   * when the move succeeds.
   */
  public Handler refreshHandler = new Handler() {
    @Override
    public void handleMessage(Message message) {
      MatchLesson lesson = MatchLesson.this;
      if (lesson.tryMoveTo(lesson.curRow, lesson.curCol)) {
        MatchLesson.this.lastTouchTime = new Date();
      }
    }
  };

  public boolean busy;

  public DragLayer dragLayer;
  public CardAnimator dragController;

  public Date startTime;
  public Date lastTouchTime = null;

  public LevelSelectScreen config;

  public ImageView[][] cellViews;

  public FrameLayout boardLayout;//מאגד את כל הסלולות והשורות

  public Cell[][] cells;
  
  public Integer[][] cardValues;
  public Integer[][] cellValues;
  public Integer[][] cellIds;

  public static int gridCount = 9;
  public static int giftIndex;
  public static int maxScore = 10000;
  public Boolean completed;
  


  public static String[] giftShadowPrefixes = {"gift1_shadow_", "gift2_shadow_", "gift3_shadow_", "gift4_shadow_"},

    giftPrefixes = {"gift1_","gift2_","gift3_","gift4_"};

  public HashMap<Integer, Integer> forwardMap;
  
  public HashMap<Integer, Integer> firstIdMap;
  





  /**
   * Lesson values 1 to 4 select gift sets 0 to 3; any other value falls back to set 0, keeping
   * giftIndex within the four-entry prefix arrays.
   */
  public static void setLevelFromType(Lessons.Lesson type)
  {
    LevelSelectScreen.setCategory(type);

    int value = type.getValue();
    if (value == 1)
    {
      giftIndex = 0;
    }
    else if (value == 2)
    {
      giftIndex = 1;
    }
    else if (value == 3)
    {
      giftIndex = 2;
    }
    else if (value == 4)
    {
      giftIndex = 3;
    }
    else
    {
      giftIndex = 0;
    }
  }

  /**
   * Scales the dp size back to pixels, truncating. Example: 50 dp at density 3.0 gives 150 px.
   */
  public static int getCellSizePx(DisplayMetrics displayMetrics)
  {
    return (int)(getCellSizeDp(displayMetrics) * displayMetrics.density);
  }

  /**
   * Converts the screen height to dp and picks a cell size from it. Example: 1920 px at density
   * 3.0 gives 640 dp, so 50 dp; 400 dp or less gives 32, over 720 gives 60.
   */
  public static int getCellSizeDp(DisplayMetrics displayMetrics)
  {
    int density = (int)(displayMetrics.heightPixels / displayMetrics.density);

    if (density <= 400) {
      return 32;
    }
    else {
      return density <= 720 ? 50 : 60;
    }
  }
  
  
  
  /**
   * A value of 0 means no card, sent as an empty array rather than a one-element array.
   */
  public final void flashSingle(int row, int col, int delay, int value) {
    Integer[] tmp;
    if (value == 0) {
      tmp = new Integer[0];
    } else {
      tmp = new Integer[1];
      tmp[0] = Integer.valueOf(value);
    }

    flashGroup(row, col, delay, tmp);
  }

  /** מחוון הבהוב - ההבהוב הממלא את ריבוע התא*/
  public final void flashGroup(int row, int col, int delay, Integer[] values) {
    selectCellAt(row, col, delay);
    dragController.animateCards(col, values, 300L);
  }

  public final void playRow(int row, int delay, int value) {
    if (value == 0) {
      animateArray(row, delay, new Integer[0]);
    } else {
      Integer[] tmp = new Integer[1];
      tmp[0] = Integer.valueOf(value);
      animateArray(row, delay, tmp);
    }
  }

  public final void animatePair(int row, int delay, Integer firstCardId, Integer secondCardId, Long flipDelay) {
    animateSelection(row, delay, new Integer[] {firstCardId, secondCardId}, flipDelay);
  }

  /**
   * Card id 0 means no card and becomes an empty array.
   */
  public final void animateOne(int row, int delay, Integer cardId, Long flipDelay) {
    if (cardId.intValue() == 0)
      animateSelection(row, delay, new Integer[0], flipDelay);
    else
      animateSelection(row, delay, new Integer[] {cardId}, flipDelay);
  }

  public final void animateArray(int row, int delay, Integer[] visualCardIds) {
    showCardsAnimated(delay, row, visualCardIds, 300L);
  }

  public final void animateSelection(int row, int delay, Integer[] visualCardIds, Long flipDelay) {
    selectCell(row, delay);
    dragController.animateCards(delay, visualCardIds, flipDelay);
  }

  /**
   * Both ranges are 1-based and inclusive; if either bound is below 1, no question is checked and
   * the result is true.
   */
  public boolean isAllSolved() {
    for (int i = 1; i <= config.lastLevel; ++i) {
      for (int j = 1; j <= config.maxLevel; ++j) {
        if (!config.manager.isQuestionDone(getType(), i, j)) {
          return false;
        }
      }
    }

    return true;
  }

  public final Integer findResource(String key) {
    return this.config.theme.lookup(key);
  }

  public void reset() {
    this.busy = false;
  }

  public final void fillPairs(String prefix, boolean reverse, int row, int col, Integer cellId, Integer cardId, String group) {
    fillPairsWithBonus(prefix, reverse, row, col, cellId, cardId, group, new Integer[0]);
  }
  
  /** The basic one + bonus */
  public final void fillPairsWithBonus(String prefix, boolean reverse, int row, int col, Integer cellId, Integer cardId, String group, Integer[] bonus) {
    // Reads 18 resources named prefix1..prefix18; pair i uses 2i-1 as the big card and 2i as the
    // small one. Example: i = 3 uses prefix5 and prefix6.
    Integer[] fill = new Integer[9];
    for (int i = 1; i <= 9; ++i) {
      int start = i * 2;

      Integer bigVisual = resourceId(prefix + Integer.toString(start - 1)); //big card
      Integer smallVisual = resourceId(prefix + Integer.toString(start)); //small card
      // A bonus array shorter than nine leaves the remaining pairs with 0.
      Integer bonusVisual = bonus.length >= i ? bonus[i - 1] : 0;
      // reverse swaps which card is shown first and which one is stored in the cell values.
      if(reverse) {
        showCardValue(bigVisual, smallVisual, bonusVisual);
        fill[i - 1] = bigVisual;
      } else {
        showCardValue(smallVisual, bigVisual, bonusVisual);
        fill[i - 1] = smallVisual;
      }
    }
    setCellValues(row, col, group, fill, cardId, cellId);
  }
  
	public final void fillTriples(String name, boolean reverse, int row, int col, Integer type, Integer cardId, String solution){
		fillTriplesWithBonus(name, reverse, row, col, type, cardId, solution, new Integer[]{});
	}
	
	public final void fillTriplesWithBonus(String name, boolean reverse, int row, int col, Integer type, Integer cardId, String solution, Integer[] bonus){
		// Reads 27 resources named name1..name27; triple i uses 3i-2, 3i-1 and 3i. Example: i = 2
		// uses name4, name5 and name6.
		Integer[] fill = new Integer[9];
		for(int i = 1; i <= 9; ++i){
			int x = 3 * i;
			Integer bigCard = resourceId(name + Integer.toString(x - 2));  
			Integer smallCard = resourceId(name + Integer.toString(x - 1));
			Integer biggestCard = resourceId(name + Integer.toString(x));
			Integer bonusVisual = bonus.length >= i ? bonus[i - 1] : 0;
			
			if (reverse){
				showCard(bigCard, smallCard, biggestCard, bonusVisual);
				fill[i - 1] = bigCard;
			}else {
				showCard(smallCard, bigCard, biggestCard, bonusVisual);
				fill[i - 1] = smallCard;
			}
		}
		setCellValues(row, col, solution, fill, cardId, type);
	}
	

  /**
   * type and index are 1-based, as in setCellValues.
   */
  public final void setRandomCell(int type, int index, String label, ArrayList<Integer[]> choices, int cellId, int cellValue) {
    int idx = type - 1;
    --index;
    this.cellIds[idx][index] = Integer.valueOf(cellId);
    this.cellValues[idx][index] = Integer.valueOf(cellValue);
    this.cells[idx][index] = new RandomLessonData(choices, label);
  }

  /**
   * type and index are 1-based; 0 would become -1 and fail the array access.
   */
  public final void setCellValues(int type, int index, String label, Integer[] values, Integer cellId, Integer cellValue) {
    --type;
    --index;
    this.cellIds[type][index] = cellId;
    this.cellValues[type][index] = cellValue;
    this.cells[type][index] = new Cell(values, label);
  }


  /**
   * Same 1-based slots as setCellValues; only cardValues gets a value that setCellValues does not
   * set.
   */
  public final void setCellWithExtra(int type, int index, String label, Integer[] values, Integer cellId, Integer cellValue, Integer cardValue) {
    this.setCellValues(type, index, label, values, cellId, cellValue);

    --type;
    --index;
    this.cellIds[type][index] = cellId;
    this.cellValues[type][index] = cellValue;
    this.cells[type][index] = new Cell(values, label);
    this.cardValues[type][index] = cardValue;
  }

}
