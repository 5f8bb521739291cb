/*
 * Runs a picture-matching lesson as an Android activity. For the lesson category that is currently
 * selected, it fills a two-row table of cells with lists of card ids, and builds forwardMap, which
 * links each card id to the picture shown for it in the answer grid. onCreate builds config and
 * the drag objects, then calls initGrids and initLessonItems. initGrids writes the per-cell lists
 * and answer values; initLessonItems writes the map entries and hands placements and sound arrays
 * to dragController. openQuestion takes nine shuffled cards from one cell, stacks them in the
 * upper row with only one visible, and shows their mapped pictures in a 3×3 GridView. onItemClick
 * then compares the visible card's drop id with the tapped cell's id. Separately, a Timer posts
 * random cells every 100 ms to a Handler whose tryMatch counts hits, and the theme style getters
 * choose which card-set variant each cell uses.
 */
package com.evlelor.tech.iq_brain_trainer.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.evlelor.edu.lib.R;
import com.evlelor.tech.utils.CardAnimator;
import com.evlelor.tech.utils.DragLayer;
import com.evlelor.tech.utils.DragableImageView;
import com.evlelor.tech.utils.ProgressManager;
import common.ArrayShuffler;
import common.CloseListener;
import helpers.CallableAction;
import helpers.ImmersiveMode;
import helpers.LessonSetup;
import i2.LayoutUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import game.levels.LessonListener;
import game.levels.LevelSelectScreen;
import popup.PopupConfig;
import popup.PopupDialog;
import ui.DropTarget;
import ui.Effects;

/**
 * The activity is itself the touch, click and long-click listener of every stack card that
 * buildCardStack creates, and the item-click listener of the answer grid that openQuestion
 * creates. That is why those handlers appear at the bottom of the class.
 */
public class MatchLesson
  extends Activity
  implements LessonListener, View.OnTouchListener, View.OnLongClickListener, View.OnClickListener, AdapterView.OnItemClickListener
{
  /**
   * The minimum wait, in milliseconds, after the last hit before the timer posts another cell. It
   * is 0 until tryMatch first sets it to randomInt(1, 2) times maxScore, so before any hit every
   * 100 ms tick may post a cell. After a draw of 1 the wait is 10000 ms.
   */
  public int moveIntervalMs = 0;

  /** Picks one random entry from each option array. */
  public class RandomLessonData extends MatchLesson.Cell {
    /**
     * Gives the cell one value per choice array, in list order. With the nine arrays of lst_cats
     * that is exactly the nine cards openQuestion needs. The draws happen once, when initGrids
     * builds the cell, so the same picks stay for the life of the activity. Because this is an
     * inner class, it reads config.helper, so config must exist before initGrids runs.
     */
    public RandomLessonData(ArrayList<Integer[]> choices, String label) {
      super(label);
      values = new Integer[choices.size()];

      int i = 0;
      for (Integer[] arr : choices)
      {
        // The draw is treated as a 1-based position and the minus one turns it into an index. For
        // a four-entry array, a draw of 4 reads arr[3]. Every choice array therefore needs at
        // least one entry.
        values[i] = arr[config.helper.randomInt(1, arr.length) - 1];
        i++;
      }
    }
  }
  
  
  public int moveCount = 0;
  public int clickCount = 0;
  
  /**
   * startTimer replaces this Timer rather than rescheduling it, because a cancelled
   * java.util.Timer accepts no new tasks. onDestroy cancels whichever instance is current at that
   * moment.
   */
  public Timer timer = new Timer();
  /**
   * Written on the timer thread with the row and column that the tick posts. The Handler receives
   * the same pair in arg1 and arg2.
   */
  public int curRow, curCol;

  public int selectedRow = -1;
  public int selectedCol = -1;

  /**
   * The click lock. tryLock sets it and reset clears it, so a second grid tap is ignored while a
   * card is being checked. It is also ignored until the wrong-answer sound reports completion.
   */
  public boolean busy;

  /**
   * Found in onCreate from the match layout and linked both ways with dragController. openQuestion
   * later gives it the card stack as drag layout and the answer grid as drop grid.
   */
  public DragLayer dragLayer;
  /**
   * Created in onCreate before initGrids and initLessonItems. It must exist by then, because the
   * registration helpers hand it placements and sound arrays while the maps are being built.
   */
  public CardAnimator dragController;

  /**
   * Set when a question opens and cleared by closeQuestion. getStartTime therefore returns null
   * whenever no question is on screen.
   */
  public Date startTime;
  /**
   * The time of the last hit that tryMatch reported. It stays null until the first hit, and while
   * it is null every timer tick may post a cell without waiting.
   */
  public Date lastTouchTime = null;

  /**
   * The card stack of the open question, as returned by buildCardStack. onItemClick treats its
   * last child as the card currently offered for matching.
   */
  public FrameLayout boardLayout;//מאגד את כל הסלולות והשורות

  /**
   * The number of cards per question. openQuestion copies this many ids from a shuffled cell list,
   * so every cell list must hold at least nine ids or System.arraycopy throws. Nine also fills the
   * three-column answer grid as exactly three rows.
   */
  public static int gridCount = 9;
  
  /**
   * Stores the category for the level screen, then picks which of the four gift prefix pairs the
   * popups use. Lesson values 1 to 4 become giftIndex 0 to 3, and any other value falls back to 0,
   * which keeps the index inside both prefix arrays. For example, value 3 selects gift3_ and
   * gift3_shadow_.
   */
  public static void setLevelFromType(ProgressManager.Lesson type)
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
   * Converts the dp size from getCellSizeDp to pixels with the display density, truncating toward
   * zero. A screen 1280 px tall at density 2.0 is 640 dp tall, which gives 50 dp and so 100 px.
   */
  public static int getCellSizePx(DisplayMetrics displayMetrics)
  {
    return (int)(getCellSizeDp(displayMetrics) * displayMetrics.density);
  }

  public static int getCellSizeDp(DisplayMetrics displayMetrics)
  {
    // Buckets the screen height in dp: up to 400 gives 32, up to 720 gives 50, and anything taller
    // gives 60. For example, 2400 px at density 3.0 is 800 dp, so the cell is 60 dp.
    int heightDp = (int)(displayMetrics.heightPixels / displayMetrics.density);

    if (heightDp <= 400) {
      return 32;
    }
    else {
      return heightDp <= 720 ? 50 : 60;
    }
  }
  
  
  
  /**
   * A sound of 0 means none, sent as an empty array rather than a one-element array.
   */
  public final void flashSingle(int partner, int card, int image, int sound) {
    // Builds either an empty array or a one-element array and passes it on. The net effect is a
    // forwardMap entry from card to partner, the image handed to placeCard under card, and the
    // sound array passed to animateCards with a 300 ms delay.
    Integer[] tmp;
    if (sound == 0) {
      tmp = new Integer[0];
    } else {
      tmp = new Integer[1];
      tmp[0] = sound;
    }

    flashGroup(partner, card, image, tmp);
  }

  /** מחוון הבהוב - ההבהוב הממלא את ריבוע התא*/
  public final void flashGroup(int partner, int card, int image, Integer[] sounds) {
    // selectCellAt stores card as the key with partner as its grid picture, and places image under
    // card. The same card id then gets the sound array with a fixed 300 ms delay.
    selectCellAt(partner, card, image);
    dragController.animateCards(card, sounds, 300L);
  }

  /**
   * Reaches animateCardsSwapped through animateArray. The net effect is forwardMap[card] = partner
   * and animateCards(card, sound). So playRow(x_1, x_2, s) makes x_2 the stack card and x_1 its
   * grid picture, which is why the nmb_, cs_ and lt2_hnd lists in initGrids hold the second id of
   * each pair.
   */
  public final void playRow(int partner, int card, int sound) {
    if (sound == 0) {
      animateArray(partner, card, new Integer[0]);
    } else {
      Integer[] tmp = new Integer[1];
      tmp[0] = sound;
      animateArray(partner, card, tmp);
    }
  }

  /**
   * Wraps two sound ids, in order, for animateSelection. The second id argument becomes the key.
   * For cc1 and cc2 with red and triangle, cc2 is the stack card, cc1 its grid picture, and both
   * sounds go to animateCards(cc2) with the given delay.
   */
  public final void animatePair(int partner, int card, Integer firstSound, Integer secondSound, Long soundDelay) {
    animateSelection(partner, card, new Integer[] {firstSound, secondSound}, soundDelay);
  }

  /**
   * Sound 0 means none and becomes an empty array.
   */
  public final void animateOne(int partner, int card, Integer sound, Long soundDelay) {
    // Gives the same mapping as animatePair (forwardMap[card] = partner) but with at most one
    // sound. The comparison unboxes sound, so a null sound throws here instead of meaning silence.
    if (sound == 0)
      animateSelection(partner, card, new Integer[0], soundDelay);
    else
      animateSelection(partner, card, new Integer[] {sound}, soundDelay);
  }

  /**
   * Passes card first to animateCardsSwapped, whose own swap results in forwardMap[card] =
   * partner. That is the same direction as playRow and animatePair, with the delay fixed at 300
   * ms.
   */
  public final void animateArray(int partner, int card, Integer[] sounds) {
    animateCardsSwapped(card, partner, sounds, 300L);
  }

  /**
   * selectCell(partner, card) stores card as the key and partner as its picture. card is the id
   * that the cell lists hold, and that same id then goes to animateCards together with the sounds
   * and the delay.
   */
  public final void animateSelection(int partner, int card, Integer[] sounds, Long soundDelay) {
    selectCell(partner, card);
    dragController.animateCards(card, sounds, soundDelay);
  }

  /**
   * Scans every level and question index and returns false at the first one the manager reports as
   * not done. The ranges come from config.lastLevel, which onCreate sets to 2, and
   * config.maxLevel. proceed uses the result to choose between completing the level and showing
   * the feedback popup.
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

  /**
   * Resolves a named value through the theme. initLessonItems calls it for every named sound and
   * puts the result straight into sound arrays and bonus arrays.
   */
  public final Integer findValue(String key) {
    return this.config.theme.lookup(key);
  }

  /**
   * Releases the flag that tryLock takes. onItemClick calls it after a correct drop, when the
   * tapped cell or the card cannot be used, or once the wrong-answer sound has finished.
   */
  public void reset() {
    this.busy = false;
  }

  /**
   * The same as fillPairsWithBonus with an empty bonus array, so every pair gets 0 and therefore
   * an empty sound array.
   */
  public final void fillPairs(String prefix, boolean reverse, int row, int col, Integer cellId, Integer cardId, String group) {
    fillPairsWithBonus(prefix, reverse, row, col, cellId, cardId, group, new Integer[0]);
  }
  
  /** The basic one + bonus */
  public final void fillPairsWithBonus(String prefix, boolean reverse, int row, int col, Integer cellId, Integer cardId, String group, Integer[] bonus) {
    // Nine pairs drawn from the numbered resources prefix1 to prefix18. Pair i uses prefix(2i-1)
    // and prefix(2i), so with prefix col_ and i = 3 the pair is col_5 and col_6.
    Integer[] fill = new Integer[9];
    for (int i = 1; i <= 9; ++i) {
      int start = i * 2;

      Integer bigVisual = resourceId(prefix + Integer.toString(start - 1)); //big card
      Integer smallVisual = resourceId(prefix + Integer.toString(start)); //small card
      // The bonus array is optional per pair. A short or empty array leaves the remaining pairs at
      // 0, which showCardValue turns into an empty sound array.
      Integer bonusVisual = bonus.length >= i ? bonus[i - 1] : 0;
      // reverse decides which id of the pair goes on the stack, and so which one becomes the
      // forwardMap key and the fill entry. When true, the odd id is the stack card and the even id
      // its grid picture. When false, it is the other way round.
      if(reverse) {
        showCardValue(bigVisual, smallVisual, bonusVisual);
        fill[i - 1] = bigVisual;
      } else {
        showCardValue(smallVisual, bigVisual, bonusVisual);
        fill[i - 1] = smallVisual;
      }
    }
    // With this argument order, cardId lands in cellIds and the drawable passed as cellId lands in
    // cellValues. getAnswer later returns cellValues, so that drawable becomes the cell's answer
    // value.
    setCellValues(row, col, group, fill, cardId, cellId);
  }
  
	/**
	 * The same as fillTriplesWithBonus with no bonus, so no pair gets a sound.
	 */
	public final void fillTriples(String name, boolean reverse, int row, int col, Integer type, Integer cardId, String solution){
		fillTriplesWithBonus(name, reverse, row, col, type, cardId, solution, new Integer[]{});
	}
	
	public final void fillTriplesWithBonus(String name, boolean reverse, int row, int col, Integer type, Integer cardId, String solution, Integer[] bonus){
		// Nine triples drawn from name1 to name27. Triple i uses ids 3i-2, 3i-1 and 3i, so i = 2
		// gives name4, name5 and name6.
		Integer[] fill = new Integer[9];
		for(int i = 1; i <= 9; ++i){
			int x = 3 * i;
			Integer bigCard = resourceId(name + Integer.toString(x - 2));  
			Integer smallCard = resourceId(name + Integer.toString(x - 1));
			Integer biggestCard = resourceId(name + Integer.toString(x));
			Integer bonusVisual = bonus.length >= i ? bonus[i - 1] : 0;
			
			// showCard keys the stack id, maps it to the other of the first two ids, and hands the
			// third id to placeCard under the stack id. With reverse true the first id of the
			// triple is the stack card; otherwise the second one is.
			if (reverse){
				showCard(bigCard, smallCard, biggestCard, bonusVisual);
				fill[i - 1] = bigCard;
			}else {
				showCard(smallCard, bigCard, biggestCard, bonusVisual);
				fill[i - 1] = smallCard;
			}
		}
		// The same argument order as in fillPairsWithBonus: cardId goes into cellIds and the type
		// drawable becomes the cell's answer value in cellValues.
		setCellValues(row, col, solution, fill, cardId, type);
	}
	

  /**
   * Works like setCellValues, except the card list is drawn from choices by RandomLessonData once,
   * when the cell is set. initGrids always passes 0 as cellId here.
   */
  public final void setRandomCell(int type, int index, String label, ArrayList<Integer[]> choices, int cellId, int cellValue) {
    int idx = type - 1;
    --index;
    this.cellIds[idx][index] = cellId;
    this.cellValues[idx][index] = cellValue;
    this.cells[idx][index] = new RandomLessonData(choices, label);
  }

  /**
   * Rows and columns are 1-based, so (2, 12) writes [1][11]. The arrays are sized config.lastLevel
   * by config.maxLevel in initGrids, so initGrids must run first, and no caller may pass a row or
   * column beyond those sizes.
   */
  public final void setCellValues(int type, int index, String label, Integer[] values, Integer cellId, Integer cellValue) {
    --type;
    --index;
    this.cellIds[type][index] = cellId;
    this.cellValues[type][index] = cellValue;
    this.cells[type][index] = new Cell(values, label);
  }


  /**
   * After setCellValues fills the cell as usual, this variant also stores cardValue in cardValues.
   * openQuestion passes that value to config.controller.stopSound whenever this cell opens.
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


    /**
     * Filled only through setCellView, with 1-based row and column. tryMatch reads it and skips
     * any cell whose view has not been set.
     */
    public ImageView[][] cellViews;
    /**
     * The card list per cell, indexed [row][column] from 0. openQuestion clones the list before
     * shuffling, so the stored order never changes between questions.
     */
    public Cell[][] cells;
    /**
     * Stays null except for the cells that setCellWithExtra sets, which is why openQuestion checks
     * for null before using it.
     */
    public Integer[][] cardValues;
    /**
     * The answer value per cell, returned by getAnswer. initGrids stores the theme drawable looked
     * up from a name such as sizes_o, and the fill helpers store the drawable they are given.
     */
    public Integer[][] cellValues;
    /**
     * initGrids writes 0 into every cell it sets, either through um2 or a literal 0. The fill
     * helpers in initLessonItems write the small number their caller passes, which is 0, 1 or 2.
     */
    public Integer[][] cellIds;
    /**
     * Created first in onCreate. Almost every method reads metrics, theme, manager, controller or
     * helper through it, so nothing here may run before onCreate has assigned it.
     */
    public LevelSelectScreen config;

    /**
     * A holder for a cell's card list and label. values is null only after the one-argument
     * constructor, and RandomLessonData fills it immediately after that call.
     */
    public class Cell {

        public Integer[] values;
        public String label;

        public Cell(String l) {
            this.values = null;
            this.label = l;
        }

        public Cell(Integer[] v, String l) {
            this.values = v;
            this.label = l;
        }
    }

    // Creates the grids and fills in the card sets of the current category.
    public void initGrids() {

        // Sizes all five arrays from config.lastLevel and config.maxLevel, which is why onCreate
        // sets lastLevel to 2 before calling this. Calling it again rebuilds every array and drops
        // the stored views and values.
        cells = new Cell[config.lastLevel][config.maxLevel];
        cellValues = new Integer[config.lastLevel][config.maxLevel];
        cardValues = new Integer[config.lastLevel][config.maxLevel];
        cellIds = new Integer[config.lastLevel][config.maxLevel];
        cellViews = new ImageView[config.lastLevel][config.maxLevel];

        // Each (Integer) cast only boxes the int that resourceId returns. These lookups run for every
        // category, before any category test, but only the BASIC_SKILLS texture cell uses them.
        // The names are the odd um_ numbers from um_1 to um_27.
        Integer um1 = (Integer) resourceId("um_5");
        // This 0 is the cellId that every setCellValues and setCellWithExtra call in this method
        // passes, so every cell set here holds 0 in cellIds.
        Integer um2 = 0;
        Integer um3 = (Integer) resourceId("um_1");
        Integer um4 = (Integer) resourceId("um_3");
        Integer um6 = (Integer) resourceId("um_7");
        Integer um7 = (Integer) resourceId("um_9");
        Integer um8 = (Integer) resourceId("um_11");
        Integer um9 = (Integer) resourceId("um_13");
        Integer um10 = (Integer) resourceId("um_15");
        Integer um11 = (Integer) resourceId("um_17");
        Integer um12 = (Integer) resourceId("um_19");
        Integer um13 = (Integer) resourceId("um_21");
        Integer um14 = (Integer) resourceId("um_23");
        Integer um15 = (Integer) resourceId("um_25");
        Integer um16 = (Integer) resourceId("um_27");


        // Chosen from isMuted before the category tests, but only the ABC_MATH upper-lower cell
        // uses it as its answer value.
        Integer capO = (Integer) resourceId(isMuted() ? "matching_numbers_o" : "capital_small_o");

        // At most one of the four category blocks runs. The choice comes from the static
        // LevelSelectScreen.category, which onCreate restores from a saved bundle before calling
        // this method.
        if (LevelSelectScreen.category == ProgressManager.Lesson.ABC_MATH) {

            // These are the second ids of the nmb_ pairs. initLessonItems calls playRow(nmb_1,
            // nmb_2, ...), which keys nmb_2, so the even ids are the stack cards and the odd ids
            // are what the grid shows.
            Integer nmb1 = (Integer) resourceId("nmb_14");
            Integer nmb2 = (Integer) resourceId("nmb_2");
            Integer nmb3 = (Integer) resourceId("nmb_4");
            Integer nmb4 = (Integer) resourceId("nmb_6");
            Integer nmb5 = (Integer) resourceId("nmb_8");
            Integer nmb6 = (Integer) resourceId("nmb_12");
            Integer nmb7 = (Integer) resourceId("nmb_10");
            Integer nmb8 = (Integer) resourceId("nmb_16");
            Integer nmb9 = (Integer) resourceId("nmb_18");

            // The even lt2_nm ids. initLessonItems registers them through playRow(lt2_nm_odd,
            // lt2_nm_even), which keys the even id.
            Integer nmm1 = (Integer) resourceId("lt2_nm6");
            Integer nmm2 = (Integer) resourceId("lt2_nm4");
            Integer nmm3 = (Integer) resourceId("lt2_nm2");
            Integer nmm4 = (Integer) resourceId("lt2_nm14");
            Integer nmm5 = (Integer) resourceId("lt2_nm16");
            Integer nmm6 = (Integer) resourceId("lt2_nm10");
            Integer nmm7 = (Integer) resourceId("lt2_nm8");
            Integer nmm8 = (Integer) resourceId("lt2_nm12");
            Integer nmm9 = (Integer) resourceId("lt2_nm18");

            // The odd ns_ ids. initLessonItems uses showCardValue(ns_1, ns_2, ...), which keys the
            // first id, so here the odd ids are the stack cards.
            Integer ns1 = (Integer) resourceId("ns_5");
            Integer ns2 = (Integer) resourceId("ns_1");
            Integer ns3 = (Integer) resourceId("ns_3");
            Integer ns4 = (Integer) resourceId("ns_7");
            Integer ns5 = (Integer) resourceId("ns_9");
            Integer ns6 = (Integer) resourceId("ns_11");
            Integer ns7 = (Integer) resourceId("ns_13");
            Integer ns8 = (Integer) resourceId("ns_15");
            Integer ns9 = (Integer) resourceId("ns_17");

            // The odd lt2_abc ids, which are the keys that showCardValue or mapPair(lt2_abc_odd,
            // lt2_abc_even) register in each branch of initLessonItems.
            Integer abc1 = (Integer) resourceId("lt2_abc5");
            Integer abc2 = (Integer) resourceId("lt2_abc3");
            Integer abc3 = (Integer) resourceId("lt2_abc1");
            Integer abc4 = (Integer) resourceId("lt2_abc7");

            Integer abc5 = (Integer) resourceId("lt2_abc13");
            Integer abc6 = (Integer) resourceId("lt2_abc17");
            Integer abc7 = (Integer) resourceId("lt2_abc9");
            Integer abc8 = (Integer) resourceId("lt2_abc15");
            Integer abc9 = (Integer) resourceId("lt2_abc11");

            // The first true test wins, in this order: isLocked, isHidden, isAdBlocked, isMuted,
            // isPaused, isSilent, isDone, isBonusMode, isTimedOut, isCountdown, then the default
            // list. Every branch holds nine or ten ids, which is enough for the nine cards
            // openQuestion takes. initLessonItems registers lt3_ab pairs under its own chain of
            // tests.
            Integer[] an1 = isLocked() ? new Integer[]
                    {
                            (Integer) resourceId("lt3_ab1"),
                            (Integer) resourceId("lt3_ab7"),
                            (Integer) resourceId("lt3_ab5"),
                            (Integer) resourceId("lt3_ab11"),
                            (Integer) resourceId("lt3_ab15"),
                            (Integer) resourceId("lt3_ab13"),
                            (Integer) resourceId("lt3_ab17"),
                            (Integer) resourceId("lt3_ab19"),
                            (Integer) resourceId("lt3_ab21"),
                    }
                    : isHidden() ? new Integer[]
                    {
                            (Integer) resourceId("g_lt3_ab1"),
                            (Integer) resourceId("g_lt3_ab7"),
                            (Integer) resourceId("g_lt3_ab5"),
                            (Integer) resourceId("g_lt3_ab9"),
                            (Integer) resourceId("g_lt3_ab11"),
                            (Integer) resourceId("g_lt3_ab15"),
                            (Integer) resourceId("g_lt3_ab13"),
                            (Integer) resourceId("g_lt3_ab17"),
                            (Integer) resourceId("g_lt3_ab19")
                    }
                            : isAdBlocked() ? new Integer[]
                            {
                                    (Integer) resourceId("lt3_ab1"),
                                    (Integer) resourceId("lt3_ab3"),
                                    (Integer) resourceId("lt3_ab7"),
                                    (Integer) resourceId("lt3_ab5"),
                                    (Integer) resourceId("lt3_ab9"),
                                    (Integer) resourceId("lt3_ab11"),
                                    (Integer) resourceId("lt3_ab15"),
                                    (Integer) resourceId("lt3_ab13"),
                                    (Integer) resourceId("lt3_ab17"),
                                    (Integer) resourceId("lt3_ab19"),
                            }
                                    : isMuted() ? new Integer[]
                                    {
                                            (Integer) resourceId("lt3_ab3"),
                                            (Integer) resourceId("lt3_ab7"),
                                            (Integer) resourceId("lt3_ab5"),
                                            (Integer) resourceId("lt3_ab9"),
                                            (Integer) resourceId("lt3_ab11"),
                                            (Integer) resourceId("lt3_ab15"),
                                            (Integer) resourceId("lt3_ab13"),
                                            (Integer) resourceId("lt3_ab19"),
                                            (Integer) resourceId("lt3_ab21")
                                    }
                                            : isPaused() ? new Integer[]
                                            {
                                                    (Integer) resourceId("g_lt3_ab3"),
                                                    (Integer) resourceId("g_lt3_ab7"),
                                                    (Integer) resourceId("g_lt3_ab5"),
                                                    (Integer) resourceId("g_lt3_ab9"),
                                                    (Integer) resourceId("g_lt3_ab11"),
                                                    (Integer) resourceId("g_lt3_ab15"),
                                                    (Integer) resourceId("g_lt3_ab13"),
                                                    (Integer) resourceId("g_lt3_ab17"),
                                                    (Integer) resourceId("g_lt3_ab19")
                                            }
                                                    : isSilent() ? new Integer[]
                                                    {
                                                            (Integer) resourceId("g_lt3_ab3"),
                                                            (Integer) resourceId("g_lt3_ab7"),
                                                            (Integer) resourceId("g_lt3_ab5"),
                                                            (Integer) resourceId("g_lt3_ab9"),
                                                            (Integer) resourceId("g_lt3_ab11"),
                                                            (Integer) resourceId("g_lt3_ab15"),
                                                            (Integer) resourceId("g_lt3_ab13"),
                                                            (Integer) resourceId("g_lt3_ab17"),
                                                            (Integer) resourceId("g_lt3_ab19")
                                                    }
                                                            : isDone() ? new Integer[]
                                                            {
                                                                    (Integer) resourceId("g_lt3_ab3"),
                                                                    (Integer) resourceId("g_lt3_ab7"),
                                                                    (Integer) resourceId("g_lt3_ab5"),
                                                                    (Integer) resourceId("g_lt3_ab9"),
                                                                    (Integer) resourceId("g_lt3_ab11"),
                                                                    (Integer) resourceId("g_lt3_ab15"),
                                                                    (Integer) resourceId("g_lt3_ab13"),
                                                                    (Integer) resourceId("g_lt3_ab17"),
                                                                    (Integer) resourceId("g_lt3_ab19")
                                                            }
                                                                    : isBonusMode() ? new Integer[]
                                                                    {
                                                                            (Integer) resourceId("lt3_ab1"),
                                                                            (Integer) resourceId("lt3_ab3"),
                                                                            (Integer) resourceId("lt3_ab5"),
                                                                            (Integer) resourceId("lt3_ab7"),
                                                                            (Integer) resourceId("lt3_ab9"),
                                                                            (Integer) resourceId("lt3_ab11"),
                                                                            (Integer) resourceId("lt3_ab13"),
                                                                            (Integer) resourceId("lt3_ab15"),
                                                                            (Integer) resourceId("lt3_ab17"),
                                                                    }
                                                                            : isTimedOut() ? new Integer[]
                                                                            {
                                                                                    (Integer) resourceId("lt3_ab1"),
                                                                                    (Integer) resourceId("lt3_ab3"),
                                                                                    (Integer) resourceId("lt3_ab7"),
                                                                                    (Integer) resourceId("lt3_ab5"),
                                                                                    (Integer) resourceId("lt3_ab9"),
                                                                                    (Integer) resourceId("lt3_ab11"),
                                                                                    (Integer) resourceId("lt3_ab13"),
                                                                                    R.drawable.lt3_ab69,
                                                                                    (Integer) resourceId("lt3_ab17")
                                                                            }
                                                                                    : isCountdown() ? new Integer[]
                                                                                    {
                                                                                            (Integer) resourceId("lt3_ab1"),
                                                                                            (Integer) resourceId("lt3_ab3"),
                                                                                            (Integer) resourceId("lt3_ab7"),
                                                                                            (Integer) resourceId("lt3_ab5"),
                                                                                            (Integer) resourceId("lt3_ab9"),
                                                                                            (Integer) resourceId("lt3_ab11"),
                                                                                            (Integer) resourceId("lt3_ab13"),
                                                                                            (Integer) resourceId("lt3_ab15"),
                                                                                            (Integer) resourceId("lt3_ab17"),
                                                                                            (Integer) resourceId("lt3_ab19")
                                                                                    }
                                                                                            : new Integer[]
                                                                                            {
                                                                                                    (Integer) resourceId("lt3_ab3"),
                                                                                                    (Integer) resourceId("lt3_ab7"),
                                                                                                    (Integer) resourceId("lt3_ab7_eng"),
                                                                                                    (Integer) resourceId("lt3_ab9"),
                                                                                                    (Integer) resourceId("lt3_ab11"),
                                                                                                    (Integer) resourceId("lt3_ab15"),
                                                                                                    (Integer) resourceId("lt3_ab13"),
                                                                                                    (Integer) resourceId("lt3_ab17"),
                                                                                                    (Integer) resourceId("lt3_ab1")
                                                                                            };


            // The even cs_ ids. initLessonItems calls playRow(cs_odd, cs_even, ...), which keys
            // the even id, so these are the stack cards.
            Integer ab11 = (Integer) resourceId("cs_6");
            Integer ab12 = (Integer) resourceId("cs_4");
            Integer ab13 = (Integer) resourceId("cs_2");
            Integer ab14 = (Integer) resourceId("cs_8");
            Integer ab21 = (Integer) resourceId("cs_14");
            Integer ab22 = (Integer) resourceId("cs_18");
            Integer ab24 = (Integer) resourceId("cs_10");
            Integer ab23 = (Integer) resourceId("cs_16");
            Integer ab25 = (Integer) resourceId("cs_12");
            Integer ab31 = (Integer) resourceId("cs_20");
            Integer ab32 = (Integer) resourceId("cs_22");
            Integer ab33 = (Integer) resourceId("cs_24");
            Integer ab34 = (Integer) resourceId("cs_26");
            Integer ab35 = (Integer) resourceId("cs_28");
            Integer ab36 = (Integer) resourceId("cs_30");
            Integer ab37 = (Integer) resourceId("cs_32");
            Integer ab41 = (Integer) resourceId("cs_34");
            Integer ab42 = (Integer) resourceId("cs_36");
            Integer ab43 = (Integer) resourceId("cs_38");
            Integer ab44 = (Integer) resourceId("cs_40");
            Integer ab45 = (Integer) resourceId("cs_42");
            Integer ab46 = (Integer) resourceId("cs_44");
            Integer ab47 = (Integer) resourceId("cs_46");
            Integer ab51 = (Integer) resourceId("cs_48");
            Integer ab52 = (Integer) resourceId("cs_50");
            Integer ab53 = (Integer) resourceId("cs_52");

            // The tests run in this order: isHidden, isBonusMode, isCountdown, isAdBlocked,
            // isMuted, isLocked, then not isTimedOut, with the timed-out list last. The lists hold
            // 26, 26, 23, 33, 18, 16, 26 and 23 ids, and openQuestion keeps nine at random. The
            // isAdBlocked list adds cs_54 to cs_66, which initLessonItems registers only in its
            // isAdBlocked branch.
            Integer[] an3 = isHidden() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab47, ab51, ab52, ab53}
                    : isBonusMode() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab47, ab51, ab52, ab53}
                    : isCountdown() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab51, ab53}
                    : isAdBlocked() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab47, ab51, ab52, ab53, (Integer) resourceId("cs_54"), (Integer) resourceId("cs_56"), (Integer) resourceId("cs_58"), (Integer) resourceId("cs_60"), (Integer) resourceId("cs_62"), (Integer) resourceId("cs_64"), (Integer) resourceId("cs_66")}
                    : isMuted() ? new Integer[]{(Integer) resourceId("lt2_abc6"), (Integer) resourceId("lt2_abc4"), (Integer) resourceId("lt2_abc2"), (Integer) resourceId("lt2_abc8"), (Integer) resourceId("lt2_abc14"), (Integer) resourceId("lt2_abc18"), (Integer) resourceId("lt2_abc10"), (Integer) resourceId("lt2_abc16"), (Integer) resourceId("lt2_abc12"), (Integer) resourceId("lt2_abc20"), (Integer) resourceId("lt2_abc22"), (Integer) resourceId("lt2_abc24"), (Integer) resourceId("lt2_abc26"), (Integer) resourceId("lt2_abc28"), (Integer) resourceId("lt2_abc30"), (Integer) resourceId("lt2_abc32"), (Integer) resourceId("lt2_abc34"), (Integer) resourceId("lt2_abc36")}
                    : isLocked() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37}
                    : !isTimedOut() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab47, ab51, ab52, ab53}
                            : new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab42, ab43, ab44, ab45, ab47, ab52, ab53};


            // The even lt2_hnd ids, keyed by playRow(lt2_hnd_odd, lt2_hnd_even) in
            // initLessonItems.
            Integer by1 = (Integer) resourceId("lt2_hnd2");
            Integer by2 = (Integer) resourceId("lt2_hnd4");
            Integer by3 = (Integer) resourceId("lt2_hnd16");
            Integer by4 = (Integer) resourceId("lt2_hnd8");
            Integer by5 = (Integer) resourceId("lt2_hnd14");
            Integer by6 = (Integer) resourceId("lt2_hnd18");
            Integer by7 = (Integer) resourceId("lt2_hnd10");
            Integer by8 = (Integer) resourceId("lt2_hnd6");
            Integer by9 = (Integer) resourceId("lt2_hnd12");

            // Any of seven flags gives the list that contains obc_21. Otherwise isDone gives a
            // list with obc_1 and obc_19, and anything else gives the ten-entry list. The colours
            // block of initLessonItems tests the same flags in the same order and keys exactly the
            // odd ids that each list holds.
            Integer[] obn = (isHidden() || isAdBlocked() || isMuted() || isPaused() || isTimedOut() || isCountdown() || isBonusMode()) ? new Integer[]{(Integer) resourceId("obc_7"), (Integer) resourceId("obc_3"), (Integer) resourceId("obc_21"), (Integer) resourceId("obc_5"), (Integer) resourceId("obc_9"), (Integer) resourceId("obc_11"), (Integer) resourceId("obc_13"), (Integer) resourceId("obc_15"), (Integer) resourceId("obc_17")}
                    : isDone() ? new Integer[]{(Integer) resourceId("obc_7"), (Integer) resourceId("obc_3"), (Integer) resourceId("obc_5"), (Integer) resourceId("obc_9"), (Integer) resourceId("obc_11"), (Integer) resourceId("obc_1"), (Integer) resourceId("obc_15"), (Integer) resourceId("obc_17"), (Integer) resourceId("obc_19")}
                            : new Integer[]{(Integer) resourceId("obc_7"), (Integer) resourceId("obc_3"), (Integer) resourceId("obc_1"), (Integer) resourceId("obc_5"), (Integer) resourceId("obc_9"), (Integer) resourceId("obc_11"), (Integer) resourceId("obc_13"), (Integer) resourceId("obc_15"), (Integer) resourceId("obc_17"), (Integer) resourceId("obc_19")};

            // The odd cnt_ ids, keyed by mapPair(cnt_odd, cnt_even) in initLessonItems.
            Integer cnt1 = (Integer) resourceId("cnt_7");
            Integer cnt2 = (Integer) resourceId("cnt_3");
            Integer cnt3 = (Integer) resourceId("cnt_1");
            Integer cnt4 = (Integer) resourceId("cnt_5");
            Integer cnt5 = (Integer) resourceId("cnt_9");
            Integer cnt6 = (Integer) resourceId("cnt_11");
            Integer cnt7 = (Integer) resourceId("cnt_13");
            Integer cnt8 = (Integer) resourceId("cnt_15");
            Integer cnt9 = (Integer) resourceId("cnt_17");

            // The even nmw_ ids, keyed by playRow(nmw_odd, nmw_even) in initLessonItems.
            Integer nmo1 = (Integer) resourceId("nmw_16");
            Integer nmo2 = (Integer) resourceId("nmw_2");
            Integer nmo3 = (Integer) resourceId("nmw_4");
            Integer nmo4 = (Integer) resourceId("nmw_6");
            Integer nmo5 = (Integer) resourceId("nmw_8");
            Integer nmo6 = (Integer) resourceId("nmw_10");
            Integer nmo7 = (Integer) resourceId("nmw_12");
            Integer nmo8 = (Integer) resourceId("nmw_14");
            Integer nmo9 = (Integer) resourceId("nmw_18");

            // The odd cub_ ids, keyed by mapPair(cub_odd, cub_even) in initLessonItems.
            Integer cub1 = (Integer) resourceId("cub_5");
            Integer cub2 = (Integer) resourceId("cub_1");
            Integer cub3 = (Integer) resourceId("cub_3");
            Integer cub4 = (Integer) resourceId("cub_7");
            Integer cub5 = (Integer) resourceId("cub_9");
            Integer cub6 = (Integer) resourceId("cub_11");
            Integer cub7 = (Integer) resourceId("cub_13");
            Integer cub8 = (Integer) resourceId("cub_15");
            Integer cub9 = (Integer) resourceId("cub_17");

            // The odd lt3_m ids, keyed by mapPair(lt3_m_odd, lt3_m_even) in initLessonItems.
            Integer add1 = (Integer) resourceId("lt3_m1");
            Integer add2 = (Integer) resourceId("lt3_m3");
            Integer add3 = (Integer) resourceId("lt3_m5");
            Integer add4 = (Integer) resourceId("lt3_m7");
            Integer add5 = (Integer) resourceId("lt3_m9");
            Integer add6 = (Integer) resourceId("lt3_m11");
            Integer add7 = (Integer) resourceId("lt3_m13");
            Integer add8 = (Integer) resourceId("lt3_m15");
            Integer add9 = (Integer) resourceId("lt3_m17");

            // The answer value for the basic-numbers cell, stored in cellValues[0][0].
            Integer sec_objects_o = (Integer) resourceId("the_numbers_o");


            // Rows and columns are 1-based. The ABC_MATH calls here set twelve cells, and the fill
            // helpers in initLessonItems set the other twelve, so together they cover columns 1 to
            // 12 of both rows once each.
            setCellValues(1, 1, "basic-numbers", new Integer[]{nmb1, nmb2, nmb3, nmb4, nmb5, nmb6, nmb7, nmb8, nmb9}, um2, sec_objects_o);
            // The card list of this cell changes with the theme flags through an1, while its
            // answer value stays abc_animals_o.
            setCellValues(1, 2, "abc-animals", an1, um2, (Integer) resourceId("abc_animals_o"));
            setCellValues(2, 12, "object-coloring", obn, um2, (Integer) resourceId("naming_colors_o"));
            setCellValues(1, 4, "upper-lower", an3, um2, capO);

            setCellValues(1, 7, "number-similarity", new Integer[]{ns1, ns2, ns3, ns4, ns5, ns6, ns7, ns8, ns9}, um2, (Integer) resourceId("similarities_o"));
            setCellValues(1, 6, "abc", new Integer[]{abc1, abc2, abc3, abc4, abc5, abc6, abc7, abc8, abc9}, um2, (Integer) resourceId("match_abc_o"));
            setCellValues(2, 3, "hands-counting", new Integer[]{by1, by2, by3, by4, by5, by6, by7, by8, by9}, um2, (Integer) resourceId("counting_o"));
            setCellValues(1, 8, "counting", new Integer[]{nmm1, nmm2, nmm3, nmm4, nmm5, nmm6, nmm7, nmm8, nmm9}, um2, (Integer) resourceId("match_123_o"));
            setCellValues(1, 9, "objects-sum", new Integer[]{cnt1, cnt2, cnt3, cnt4, cnt5, cnt6, cnt7, cnt8, cnt9}, um2, (Integer) resourceId("addition_2_o"));
            setCellValues(1, 10, "number-sum", new Integer[]{add1, add2, add3, add4, add5, add6, add7, add8, add9}, um2, (Integer) resourceId("addition_1_o"));

            setCellValues(2, 9, "number-name", new Integer[]{nmo1, nmo2, nmo3, nmo4, nmo5, nmo6, nmo7, nmo8, nmo9}, um2, (Integer) resourceId("numbers_o"));
            setCellValues(2, 10, "cubes", new Integer[]{cub1, cub2, cub3, cub4, cub5, cub6, cub7, cub8, cub9}, um2, (Integer) resourceId("building_cubes_o"));

        } // if abc

        // Sets twelve cells: every column of row 1 except 7, plus (2, 9). initLessonItems fills
        // the remaining twelve.
        if (LevelSelectScreen.category == ProgressManager.Lesson.ANIMALS_WORLD) {

            // Read as follows. If none of isHidden, isPaused, isTimedOut or isBonusMode holds,
            // then isAdBlocked wins, then isLocked, then (when neither isMuted nor isDone holds)
            // isSilent, isCountdown or the ten-entry default; if isMuted or isDone holds, the list
            // after those is used. If any of the four first flags holds, the last list is used.
            // Entries are even nmn_ ids, which playRow keys.
            Integer[] nameValues = !isHidden() && !isPaused() && !isTimedOut() && !isBonusMode() ? isAdBlocked() ? new Integer[]{
                    (Integer) resourceId("nmn_2"),
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_16")
            } : isLocked() ? new Integer[]{
                    (Integer) resourceId("nmn_2"),
                    (Integer) resourceId("nmn_4"),
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_16"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_22"),
            } : !isMuted() && !isDone() ? isSilent() ? new Integer[]{
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_16"),
                    (Integer) resourceId("nmn_24"),
            } : isCountdown() ? new Integer[]{
                    (Integer) resourceId("nmn_4"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_22"),
                    (Integer) resourceId("nmn_24"),
                    (Integer) resourceId("nmn_26"),
            } : new Integer[]{
                    (Integer) resourceId("nmn_2"),
                    (Integer) resourceId("nmn_4"),
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_16"),
            } : new Integer[]{
                    (Integer) resourceId("nmn_2"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_16"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
            } : new Integer[]{
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_16"),
                    (Integer) resourceId("nmn_24"),
                    (Integer) resourceId("nmn_26"),
            };

            // The even anf_ ids. initLessonItems maps them with selectCell(anf_odd, anf_even),
            // which stores the even id as the key.
            Integer anim1 = (Integer) resourceId("anf_6");
            Integer anim2 = (Integer) resourceId("anf_8");
            Integer anim3 = (Integer) resourceId("anf_10");
            Integer anim4 = (Integer) resourceId("anf_12");
            Integer anim5 = (Integer) resourceId("anf_14");
            Integer anim6 = (Integer) resourceId("anf_16");
            Integer anim7 = (Integer) resourceId("anf_22");
            Integer anim8 = (Integer) resourceId("anf_24");
            Integer anim9 = (Integer) resourceId("anf_28");

            // Read as follows. If none of isHidden, isTimedOut, isCountdown or isBonusMode holds,
            // the choice narrows: with none of isPaused, isSilent or isDone, isLocked gives the
            // nine-entry list and otherwise the eleven-entry list follows; with one of those
            // three, the second eleven-entry list is used. Otherwise the ten-entry list is used.
            // The ids are odd an_ keys from showCardsWithDelay.
            Integer[] animalFaces = !isHidden() && !isTimedOut() && !isCountdown() && !isBonusMode() ? !isPaused() && !isSilent() && !isDone() ? isLocked() ? new Integer[]{
                    (Integer) resourceId("an_3"),
                    (Integer) resourceId("an_29"),
                    (Integer) resourceId("an_31"),
                    (Integer) resourceId("an_9"),
                    (Integer) resourceId("an_1"),
                    (Integer) resourceId("an_19"),
                    (Integer) resourceId("an_21"),
                    (Integer) resourceId("an_23"),
                    (Integer) resourceId("an_7"),
            } : new Integer[]{
                    (Integer) resourceId("an_17"),
                    (Integer) resourceId("an_3"),
                    (Integer) resourceId("an_29"),
                    (Integer) resourceId("an_31"),
                    (Integer) resourceId("an_1"),
                    (Integer) resourceId("an_19"),
                    (Integer) resourceId("an_21"),
                    (Integer) resourceId("an_23"),
                    (Integer) resourceId("an_7"),
                    (Integer) resourceId("an_27"),
                    (Integer) resourceId("an_13")
            } : new Integer[]{
                    (Integer) resourceId("an_17"),
                    (Integer) resourceId("an_3"),
                    (Integer) resourceId("an_29"),
                    (Integer) resourceId("an_31"),
                    (Integer) resourceId("an_9"),
                    (Integer) resourceId("an_1"),
                    (Integer) resourceId("an_19"),
                    (Integer) resourceId("an_21"),
                    (Integer) resourceId("an_23"),
                    (Integer) resourceId("an_7"),
                    (Integer) resourceId("an_27"),
            } : new Integer[]{
                    (Integer) resourceId("an_17"),
                    (Integer) resourceId("an_3"),
                    (Integer) resourceId("an_29"),
                    (Integer) resourceId("an_31"),
                    (Integer) resourceId("an_9"),
                    (Integer) resourceId("an_19"),
                    (Integer) resourceId("an_21"),
                    (Integer) resourceId("an_23"),
                    (Integer) resourceId("an_7"),
                    (Integer) resourceId("an_27")
            };

            // Twelve even lt1_anm ids when none of the seven flags holds, otherwise sixteen.
            // Either way, openQuestion keeps nine of them at random.
            Integer[] animSimilarity = !isHidden() && !isPaused() && !isSilent() && !isDone() && !isTimedOut() && !isCountdown() && !isBonusMode() ? new Integer[]{
                    (Integer) resourceId("lt1_anm10"),
                    (Integer) resourceId("lt1_anm4"),
                    (Integer) resourceId("lt1_anm8"),
                    (Integer) resourceId("lt1_anm6"),
                    (Integer) resourceId("lt1_anm16"),
                    (Integer) resourceId("lt1_anm12"),
                    (Integer) resourceId("lt1_anm22"),
                    (Integer) resourceId("lt1_anm28"),
                    (Integer) resourceId("lt1_anm30"),
                    (Integer) resourceId("lt1_anm32"),
                    (Integer) resourceId("lt1_anm34"),
                    (Integer) resourceId("lt1_anm36")
            } : new Integer[]{
                    (Integer) resourceId("lt1_anm10"),
                    (Integer) resourceId("lt1_anm4"),
                    (Integer) resourceId("lt1_anm2"),
                    (Integer) resourceId("lt1_anm8"),
                    (Integer) resourceId("lt1_anm14"),
                    (Integer) resourceId("lt1_anm18"),
                    (Integer) resourceId("lt1_anm24"),
                    (Integer) resourceId("lt1_anm6"),
                    (Integer) resourceId("lt1_anm16"),
                    (Integer) resourceId("lt1_anm12"),
                    (Integer) resourceId("lt1_anm22"),
                    (Integer) resourceId("lt1_anm28"),
                    (Integer) resourceId("lt1_anm30"),
                    (Integer) resourceId("lt1_anm32"),
                    (Integer) resourceId("lt1_anm34"),
                    (Integer) resourceId("lt1_anm36")
            };

            // The odd se_ ids, keyed by mapPair(se_odd, se_even) in initLessonItems.
            Integer se1 = (Integer) resourceId("se_15");
            Integer se2 = (Integer) resourceId("se_1");
            Integer se3 = (Integer) resourceId("se_5");
            Integer se4 = (Integer) resourceId("se_7");
            Integer se5 = (Integer) resourceId("se_9");
            Integer se6 = (Integer) resourceId("se_11");
            Integer se7 = (Integer) resourceId("se_13");
            Integer se8 = (Integer) resourceId("se_17");
            Integer se9 = (Integer) resourceId("se_3");
            Integer se10 = (Integer) resourceId("se_19");

            // The odd anm ids. initLessonItems keys them through mapPair or showCardValue, both of
            // which key the first id.
            Integer anm1 = (Integer) resourceId("anm1");
            Integer anm2 = (Integer) resourceId("anm3");
            Integer anm3 = (Integer) resourceId("anm15");
            Integer anm4 = (Integer) resourceId("anm13");
            Integer anm5 = (Integer) resourceId("anm17");
            Integer anm6 = (Integer) resourceId("anm9");
            Integer anm7 = (Integer) resourceId("anm5");
            Integer anm8 = (Integer) resourceId("anm11");
            Integer anm9 = (Integer) resourceId("anm21");
            Integer anm10 = (Integer) resourceId("anm23");
            Integer anm11 = (Integer) resourceId("anm27");
            Integer anm12 = (Integer) resourceId("anm29");

            // The first id of each amm_ triple. flipCard(amm_1, amm_2, amm_3) maps amm_1 to amm_2
            // and places amm_3 under amm_1.
            Integer pp1 = (Integer) resourceId("amm_1");
            Integer pp2 = (Integer) resourceId("amm_4");
            Integer pp3 = (Integer) resourceId("amm_7");
            Integer pp4 = (Integer) resourceId("amm_10");
            Integer pp5 = (Integer) resourceId("amm_13");
            Integer pp6 = (Integer) resourceId("amm_16");
            Integer pp7 = (Integer) resourceId("amm_19");
            Integer pp8 = (Integer) resourceId("amm_22");
            Integer pp9 = (Integer) resourceId("amm_25");
            Integer pp10 = (Integer) resourceId("amm_28");
            Integer pp11 = (Integer) resourceId("amm_31");
            Integer pp12 = (Integer) resourceId("amm_34");

            // The odd fnk_ ids, keyed by mapPair(fnk_odd, fnk_even) in initLessonItems.
            Integer fn1 = (Integer) resourceId("fnk_3");
            Integer fn2 = (Integer) resourceId("fnk_5");
            Integer fn3 = (Integer) resourceId("fnk_7");
            Integer fn4 = (Integer) resourceId("fnk_9");
            Integer fn5 = (Integer) resourceId("fnk_11");
            Integer fn6 = (Integer) resourceId("fnk_13");
            Integer fn7 = (Integer) resourceId("fnk_15");
            Integer fn8 = (Integer) resourceId("fnk_17");
            Integer fn9 = (Integer) resourceId("fnk_21");
            Integer fn10 = (Integer) resourceId("fnk_23");

            // The odd br_ ids. initLessonItems keys the same names through R.drawable directly,
            // with showCardValue or mapPair, instead of through resourceId.
            Integer ll0 = (Integer) resourceId("br_1");
            Integer ll1 = (Integer) resourceId("br_3");
            Integer ll2 = (Integer) resourceId("br_5");
            Integer ll3 = (Integer) resourceId("br_7");
            Integer ll4 = (Integer) resourceId("br_11");
            Integer ll5 = (Integer) resourceId("br_13");
            Integer ll6 = (Integer) resourceId("br_15");
            Integer ll7 = (Integer) resourceId("br_23");
            Integer ll8 = (Integer) resourceId("br_27");

            // The odd in_ ids, keyed by mapPair(in_odd, in_even) in initLessonItems.
            Integer inv1 = (Integer) resourceId("in_5");
            Integer inv2 = (Integer) resourceId("in_1");
            Integer inv3 = (Integer) resourceId("in_3");
            Integer inv4 = (Integer) resourceId("in_9");
            Integer inv5 = (Integer) resourceId("in_7");
            Integer inv6 = (Integer) resourceId("in_11");
            Integer inv7 = (Integer) resourceId("in_13");
            Integer inv8 = (Integer) resourceId("in_15");
            Integer inv9 = (Integer) resourceId("in_17");

            // The odd mn_ ids, keyed by mapPair(mn_odd, mn_even) in initLessonItems.
            Integer monk1 = (Integer) resourceId("mn_13");
            Integer monk2 = (Integer) resourceId("mn_15");
            Integer monk3 = (Integer) resourceId("mn_9");
            Integer monk4 = (Integer) resourceId("mn_7");
            Integer monk5 = (Integer) resourceId("mn_11");
            Integer monk6 = (Integer) resourceId("mn_17");
            Integer monk7 = (Integer) resourceId("mn_19");
            Integer monk8 = (Integer) resourceId("mn_21");
            Integer monk9 = (Integer) resourceId("mn_23");

            // The odd pn ids, keyed by mapPair(pn_odd, pn_even) in initLessonItems.
            Integer pen1 = (Integer) resourceId("pn7");
            Integer pen2 = (Integer) resourceId("pn3");
            Integer pen3 = (Integer) resourceId("pn1");
            Integer pen4 = (Integer) resourceId("pn5");
            Integer pen5 = (Integer) resourceId("pn9");
            Integer pen6 = (Integer) resourceId("pn11");
            Integer pen7 = (Integer) resourceId("pn13");
            Integer pen8 = (Integer) resourceId("pn15");
            Integer pen9 = (Integer) resourceId("pn17");

            Integer birds_o = (Integer) resourceId("funny_birds_o");
            setCellValues(1, 1, "birds", new Integer[]{ll0, ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8}, um2, birds_o);

            setCellValues(1, 2, "animal-faces", animalFaces, um2, (Integer) resourceId("animal_face_o"));
            // animal-home holds twelve ids. openQuestion shuffles and keeps nine, so three
            // different ones are left out of each round.
            setCellValues(1, 3, "animal-home", new Integer[]{anm1, anm2, anm3, anm4, anm5, anm6, anm7, anm8, anm9, anm10, anm11, anm12}, um2, (Integer) resourceId("animals_at_home_o"));
            setCellValues(1, 4, "animal-similarity", animSimilarity, um2, (Integer) resourceId("where_is_me_o"));
            setCellValues(1, 5, "animal-name", nameValues, um2, (Integer) resourceId("my_name_is_o"));

            setCellValues(1, 6, "fun-kid", new Integer[]{fn1, fn2, fn3, fn4, fn5, fn6, fn7, fn8, fn9, fn10}, um2, (Integer) resourceId("funny_animals_o"));
            setCellValues(1, 9, "animal-food", new Integer[]{anim1, anim2, anim3, anim4, anim5, anim6, anim7, anim8, anim9}, um2, (Integer) resourceId("animals_eat_o"));
            // The extra value lands in cardValues[0][7], and openQuestion passes it to stopSound
            // whenever (1, 8) opens.
            setCellWithExtra(1, 8, "see_animals", new Integer[]{se1, se2, se3, se4, se5, se6, se7, se8, se9, se10}, um2, (Integer) resourceId("sea_wonders_o"), R.raw.lake_waves_lapping_gentle_beach);
            setCellValues(2, 9, "animal-mouth", new Integer[]{pp1, pp2, pp3, pp4, pp5, pp6, pp7, pp8, pp9, pp10, pp11, pp12}, um2, (Integer) resourceId("find_my_mouth_o"));
            setCellValues(1, 10, "insects", new Integer[]{inv1, inv2, inv3, inv4, inv5, inv6, inv7, inv8, inv9}, um2, (Integer) resourceId("small_insects_o"));
            setCellValues(1, 11, "monkey", new Integer[]{monk1, monk2, monk3, monk4, monk5, monk6, monk7, monk8, monk9}, um2, (Integer) resourceId("crazy_monkey_o"));
            setCellValues(1, 12, "penguin", new Integer[]{pen1, pen2, pen3, pen4, pen5, pen6, pen7, pen8, pen9}, um2, (Integer) resourceId("the_penguin_o"));

        } //animals
        // Sets twelve cells: nine in row 1 and columns 1, 3 and 5 of row 2. The fill helpers in
        // initLessonItems cover the rest.
        if (LevelSelectScreen.category == ProgressManager.Lesson.BASIC_SKILLS) {

            // The even cc ids. animatePair or animateOne(cc_odd, cc_even) keys the even id in
            // either branch of initLessonItems.
            Integer zcat1 = (Integer) resourceId("cc6");
            Integer zcat2 = (Integer) resourceId("cc2");
            Integer zcat3 = (Integer) resourceId("cc4");
            Integer zcat4 = (Integer) resourceId("cc8");
            Integer zcat5 = (Integer) resourceId("cc10");
            Integer zcat6 = (Integer) resourceId("cc12");
            Integer zcat7 = (Integer) resourceId("cc14");
            Integer zcat8 = (Integer) resourceId("cc16");
            Integer zcat9 = (Integer) resourceId("cc18");

            // showCardValue(bms_N, bms_N, ...) in initLessonItems maps each of these to itself, so
            // the grid shows the same picture as the stack.
            Integer ass_80 = (Integer) resourceId("bms_10");
            Integer ass_82 = (Integer) resourceId("bms_11");
            Integer ass_84 = (Integer) resourceId("bms_12");
            Integer ass_92 = (Integer) resourceId("bms_13");
            Integer ass_94 = (Integer) resourceId("bms_14");
            Integer ass_86 = (Integer) resourceId("bms_15");
            Integer sc1 = (Integer) resourceId("bms_16");
            Integer sc2 = (Integer) resourceId("bms_17");
            Integer sc3 = (Integer) resourceId("bms_18");


            // The odd bab_ ids, keyed by mapPair or showCardValue(bab_odd, bab_even), both of
            // which key the first id.
            Integer typ1 = (Integer) resourceId("bab_5");
            Integer typ2 = (Integer) resourceId("bab_3");
            Integer typ3 = (Integer) resourceId("bab_1");
            Integer typ4 = (Integer) resourceId("bab_7");
            Integer piz1 = (Integer) resourceId("bab_9");
            Integer piz2 = (Integer) resourceId("bab_13");
            Integer piz3 = (Integer) resourceId("bab_15");

            Integer piz4 = (Integer) resourceId("bab_17");
            Integer piz5 = (Integer) resourceId("bab_19");
            Integer piz6 = (Integer) resourceId("bab_21");
            Integer piz7 = (Integer) resourceId("bab_23");
            Integer piz8 = (Integer) resourceId("bab_25");
            Integer piz9 = (Integer) resourceId("bab_27");
            Integer piz10 = (Integer) resourceId("bab_29");
            Integer piz11 = (Integer) resourceId("bab_31");

            // The even lt2_tl ids, keyed by selectCell(lt2_tl_odd, lt2_tl_even) or playRow in
            // initLessonItems.
            Integer yt11 = (Integer) resourceId("lt2_tl2");
            Integer yt12 = (Integer) resourceId("lt2_tl4");
            Integer yt13 = (Integer) resourceId("lt2_tl6");
            Integer yt14 = (Integer) resourceId("lt2_tl8");
            Integer yt15 = (Integer) resourceId("lt2_tl10");

            Integer yt16 = (Integer) resourceId("lt2_tl12");
            Integer yt17 = (Integer) resourceId("lt2_tl14");
            Integer yt18 = (Integer) resourceId("lt2_tl16");
            Integer yt19 = (Integer) resourceId("lt2_tl18");

            // The odd kt_ ids, keyed by mapPair(kt_odd, kt_even) in initLessonItems.
            Integer toa_11 = (Integer) resourceId("kt_25");
            Integer toa_14 = (Integer) resourceId("kt_5");
            Integer toa_13 = (Integer) resourceId("kt_3");
            Integer toa_17 = (Integer) resourceId("kt_13");
            Integer toa_15 = (Integer) resourceId("kt_7");
            Integer toa_16 = (Integer) resourceId("kt_9");
            Integer toa_18 = (Integer) resourceId("kt_11");

            Integer toa_22 = (Integer) resourceId("kt_19");
            Integer toa_23 = (Integer) resourceId("kt_21");
            Integer toa_24 = (Integer) resourceId("kt_23");

            // Nine choice groups, and RandomLessonData draws one card from each. initLessonItems
            // maps every member of a group to one shared picture (for example abc1 to abc4 all to
            // abc), so the grid shows the group picture whichever member was drawn.
            ArrayList<Integer[]> lst_cats = new ArrayList<>();
            lst_cats.add(new Integer[]{(Integer) resourceId("abc1"), (Integer) resourceId("abc2"), (Integer) resourceId("abc3"), (Integer) resourceId("abc4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("bl1"), (Integer) resourceId("bl2"), (Integer) resourceId("bl3"), (Integer) resourceId("bl4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("by1"), (Integer) resourceId("by2"), (Integer) resourceId("by3"), (Integer) resourceId("by4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("cl1"), (Integer) resourceId("cl2"), (Integer) resourceId("cl4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("el1"), (Integer) resourceId("el2"), (Integer) resourceId("el3"), (Integer) resourceId("el4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("fd1"), (Integer) resourceId("fd2"), (Integer) resourceId("fd3"), (Integer) resourceId("fd4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("fr1"), (Integer) resourceId("fr2"), (Integer) resourceId("fr3"), (Integer) resourceId("fr4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("ins1"), (Integer) resourceId("ins2"), (Integer) resourceId("ins3"), (Integer) resourceId("ins4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("sch1"), (Integer) resourceId("sch2"), (Integer) resourceId("sch4")});

            // The second set of nine groups. The single-entry group always yields ic1, while each
            // of the other groups yields one of its three or four members.
            ArrayList<Integer[]> list2 = new ArrayList<>();
            list2.add(new Integer[]{(Integer) resourceId("ic1")});
            list2.add(new Integer[]{(Integer) resourceId("jn1"), (Integer) resourceId("jn2"), (Integer) resourceId("jn3"), (Integer) resourceId("jn4")});
            list2.add(new Integer[]{(Integer) resourceId("kt1"), (Integer) resourceId("kt2"), (Integer) resourceId("kt3"), (Integer) resourceId("kt4")});
            list2.add(new Integer[]{(Integer) resourceId("mu1"), (Integer) resourceId("mu2"), (Integer) resourceId("mu3")});
            list2.add(new Integer[]{(Integer) resourceId("nm1"), (Integer) resourceId("nm2"), (Integer) resourceId("nm3"), (Integer) resourceId("nm4")});
            list2.add(new Integer[]{(Integer) resourceId("pg1"), (Integer) resourceId("pg2"), (Integer) resourceId("pg3"), (Integer) resourceId("pg4")});
            list2.add(new Integer[]{(Integer) resourceId("se2"), (Integer) resourceId("se3"), (Integer) resourceId("se4")});
            list2.add(new Integer[]{(Integer) resourceId("tr1"), (Integer) resourceId("tr2"), (Integer) resourceId("tr3"), (Integer) resourceId("tr4")});
            list2.add(new Integer[]{(Integer) resourceId("wt1"), (Integer) resourceId("wt2"), (Integer) resourceId("wt3"), (Integer) resourceId("wt4")});

            // These ids are used only by the fruits list that isHidden or isDone selects further
            // down.
            Integer rs_21 = (Integer) resourceId("fr_2");
            Integer rs_22 = (Integer) resourceId("fr_4");
            Integer rs_23 = (Integer) resourceId("fr_6");
            Integer rs_31 = (Integer) resourceId("fr_8");
            Integer rs_32 = (Integer) resourceId("fr_10");
            Integer rs_33 = (Integer) resourceId("fr_12");
            Integer rs_41 = (Integer) resourceId("fr_14");
            Integer rs_42 = (Integer) resourceId("fr_16");
            Integer rs_43 = (Integer) resourceId("fr_18");
            Integer rs_51 = (Integer) resourceId("fr_20");

            Integer rs_52 = (Integer) resourceId("fr_28");


            // Starts as the eleven-entry list and may be replaced. isAdBlocked gives ten ids
            // without fr_12. Otherwise, unless isHidden or isDone holds, a theme that is not
            // paused gets eleven ids when isSilent, or nine ids starting at fr_6 when not.
            // isPaused keeps this default, and isHidden or isDone gets the same eleven ids through
            // the rs_ variables.
            Integer[] fruits = new Integer[]{(Integer) resourceId("fr_2"), (Integer) resourceId("fr_4"), (Integer) resourceId("fr_6"), (Integer) resourceId("fr_8"), (Integer) resourceId("fr_10"), (Integer) resourceId("fr_12"), (Integer) resourceId("fr_14"), (Integer) resourceId("fr_16"), (Integer) resourceId("fr_18"), (Integer) resourceId("fr_20"), (Integer) resourceId("fr_28")};

            if (isAdBlocked()) {
                fruits = new Integer[]{(Integer) resourceId("fr_2"), (Integer) resourceId("fr_4"), (Integer) resourceId("fr_6"), (Integer) resourceId("fr_8"), (Integer) resourceId("fr_10"), (Integer) resourceId("fr_14"), (Integer) resourceId("fr_16"), (Integer) resourceId("fr_18"), (Integer) resourceId("fr_20"), (Integer) resourceId("fr_28")};
            } else if (!isHidden() && !isDone()) {
                if (!isPaused()) {
                    fruits = isSilent() ? new Integer[]{(Integer) resourceId("fr_2"), (Integer) resourceId("fr_4"), (Integer) resourceId("fr_6"), (Integer) resourceId("fr_8"), (Integer) resourceId("fr_10"), (Integer) resourceId("fr_12"), (Integer) resourceId("fr_14"), (Integer) resourceId("fr_16"), (Integer) resourceId("fr_18"), (Integer) resourceId("fr_20"), (Integer) resourceId("fr_28")}
                            : new Integer[]{(Integer) resourceId("fr_6"), (Integer) resourceId("fr_8"), (Integer) resourceId("fr_10"), (Integer) resourceId("fr_12"), (Integer) resourceId("fr_14"), (Integer) resourceId("fr_16"), (Integer) resourceId("fr_18"), (Integer) resourceId("fr_20"), (Integer) resourceId("fr_28")};
                }
            } else {
                fruits = new Integer[]{rs_21, rs_22, rs_23, rs_31, rs_32, rs_33, rs_41, rs_42, rs_43, rs_51, rs_52};
            }

            // The odd ros_ ids, keyed by mapPair(ros_odd, ros_even) in initLessonItems.
            Integer rs1 = (Integer) resourceId("ros_7");
            Integer rs2 = (Integer) resourceId("ros_3");
            Integer rs3 = (Integer) resourceId("ros_1");
            Integer rs4 = (Integer) resourceId("ros_5");
            Integer rs5 = (Integer) resourceId("ros_9");
            Integer rs6 = (Integer) resourceId("ros_11");
            Integer rs7 = (Integer) resourceId("ros_13");
            Integer rs8 = (Integer) resourceId("ros_15");
            Integer rs9 = (Integer) resourceId("ros_17");
            Integer rs10 = (Integer) resourceId("ros_19");
            Integer rs11 = (Integer) resourceId("ros_21");
            Integer rs12 = (Integer) resourceId("ros_23");

            // The odd prt_ ids. initLessonItems keys prt_13 with showCardValue and the others with
            // mapPair.
            Integer pr1 = (Integer) resourceId("prt_1");
            Integer pr2 = (Integer) resourceId("prt_3");
            Integer pr3 = (Integer) resourceId("prt_7");
            Integer pr4 = (Integer) resourceId("prt_9");
            Integer pr5 = (Integer) resourceId("prt_11");
            Integer pr6 = (Integer) resourceId("prt_13");
            Integer pr7 = (Integer) resourceId("prt_15");
            Integer pr8 = (Integer) resourceId("prt_19");
            Integer pr9 = (Integer) resourceId("prt_21");
            Integer pr10 = (Integer) resourceId("prt_23");
            Integer pr11 = (Integer) resourceId("prt_25");
            Integer pr12 = (Integer) resourceId("prt_27");

            // The even pr_ ids, keyed by playRow or animateArray(pr_odd, pr_even) in
            // initLessonItems.
            Integer pt23 = (Integer) resourceId("pr_2");
            Integer pt24 = (Integer) resourceId("pr_4");
            Integer pt25 = (Integer) resourceId("pr_6");
            Integer pt26 = (Integer) resourceId("pr_8");
            Integer pt17 = (Integer) resourceId("pr_10");
            Integer pt18 = (Integer) resourceId("pr_12");
            Integer pt19 = (Integer) resourceId("pr_14");
            Integer pt110 = (Integer) resourceId("pr_16");
            Integer pt111 = (Integer) resourceId("pr_18");

            setCellValues(1, 12, "sizes", new Integer[]{ass_80, ass_82, ass_84, ass_92, ass_94, ass_86, sc1, sc2, sc3}, um2, (Integer) resourceId("sizes_o"));
            // The baby cell holds fifteen ids, and openQuestion draws nine of them each time.
            setCellValues(1, 5, "baby", new Integer[]{typ1, typ2, typ3, typ4, piz1, piz2, piz3, piz4, piz5, piz6, piz7, piz8, piz9, piz10, piz11}, um2, (Integer) resourceId("baby_o"));

            // These two cells get card lists drawn from the choice groups built above, and 0 as
            // their cellId.
            setRandomCell(1, 6, "families1", lst_cats, 0, (Integer) resourceId("families_1_o"));
            setRandomCell(2, 3, "families2", list2, 0, (Integer) resourceId("families_2_o"));

            setCellValues(1, 3, "triangle", new Integer[]{zcat1, zcat2, zcat3, zcat4, zcat5, zcat6, zcat7, zcat8, zcat9}, um2, (Integer) resourceId("colors_shapes_o"));
            setCellValues(1, 9, "friuts", fruits, um2, (Integer) resourceId("fresh_fruits_o"));
            setCellValues(2, 1, "electricity", new Integer[]{toa_11, toa_14, toa_13, toa_17, toa_15, toa_16, toa_18, toa_22, toa_23, toa_24}, um2, (Integer) resourceId("elec_devices_o"));
            // Uses the fourteen um_ ids looked up before the category test. Their keys are
            // registered by mapPair(um_odd, um_even) in initLessonItems.
            setCellValues(1, 8, "texture", new Integer[]{um1, um3, um4, um6, um7, um8, um9, um10, um11, um12, um13, um14, um15, um16}, um2, (Integer) resourceId("colored_umb_o"));
            setCellValues(2, 5, "tools", new Integer[]{yt11, yt12, yt13, yt14, yt15, yt16, yt17, yt18, yt19}, um2, (Integer) resourceId("work_tools_o"));
            setCellValues(1, 10, "roses-no-color", new Integer[]{rs1, rs2, rs3, rs4, rs5, rs6, rs7, rs8, rs9, rs10, rs11, rs12}, um2, (Integer) resourceId("spring_flowers_o"));
            setCellValues(1, 11, "sports", new Integer[]{pr1, pr2, pr3, pr4, pr5, pr6, pr7, pr8, pr9, pr10, pr11, pr12}, um2, (Integer) resourceId("sport_o"));
            setCellValues(1, 4, "professionals", new Integer[]{pt23, pt24, pt25, pt26, pt17, pt18, pt19, pt110, pt111}, um2, (Integer) resourceId("occupations_o"));
        }


        // Sets twelve cells: columns 1 to 3 and 6 to 10 of row 1, and columns 2, 4, 8 and 10 of
        // row 2.
        if (LevelSelectScreen.category == ProgressManager.Lesson.ADVANCED_SKILLS) {

            // The middle id of each ap_ triple. flashSingle and selectCellAt(ap_1, ap_2, ap_3) map
            // ap_2 to ap_1 and place ap_3 under ap_2.
            Integer mr1 = (Integer) resourceId("ap_14");
            Integer mr2 = (Integer) resourceId("ap_2");
            Integer mr3 = (Integer) resourceId("ap_5");
            Integer mr4 = (Integer) resourceId("ap_8");
            Integer mr5 = (Integer) resourceId("ap_11");
            Integer mr6 = (Integer) resourceId("ap_17");
            Integer mr7 = (Integer) resourceId("ap_20");
            Integer mr8 = (Integer) resourceId("ap_29");
            Integer mr9 = (Integer) resourceId("ap_26");
            Integer mr10 = (Integer) resourceId("ap_32");
            Integer mr11 = (Integer) resourceId("ap_35");

            // The even rs_ ids, keyed by selectCell(rs_odd, rs_even) in initLessonItems.
            Integer o_2 = (Integer) resourceId("rs_16");
            Integer o_2n = (Integer) resourceId("rs_2");
            Integer o_3 = (Integer) resourceId("rs_4");
            Integer o_4 = (Integer) resourceId("rs_6");
            Integer o_6 = (Integer) resourceId("rs_8");
            Integer o_7 = (Integer) resourceId("rs_10");
            Integer o_8 = (Integer) resourceId("rs_12");
            Integer o_11 = (Integer) resourceId("rs_14");
            Integer o_22 = (Integer) resourceId("rs_18");
            Integer o_23 = (Integer) resourceId("rs_20");
            Integer o_24 = (Integer) resourceId("rs_22");
            Integer o_34 = (Integer) resourceId("rs_24");
            Integer o_35 = (Integer) resourceId("rs_26");

            // The even lt3_dr ids, keyed by selectCell or playRow(lt3_dr_odd, lt3_dr_even) in
            // initLessonItems.
            Integer lt3Dr16 = (Integer) resourceId("lt3_dr16");
            Integer lt3Dr2 = (Integer) resourceId("lt3_dr2");
            Integer lt3Dr4 = (Integer) resourceId("lt3_dr4");
            Integer lt3Dr6 = (Integer) resourceId("lt3_dr6");
            Integer lt3Dr8 = (Integer) resourceId("lt3_dr8");
            Integer lt3Dr10 = (Integer) resourceId("lt3_dr10");
            Integer lt3Dr12 = (Integer) resourceId("lt3_dr12");
            Integer lt3Dr14 = (Integer) resourceId("lt3_dr14");
            Integer lt3Dr18 = (Integer) resourceId("lt3_dr18");

            // The even rl_ ids, keyed by selectCell or playRow(rl_odd, rl_even) in
            // initLessonItems.
            Integer nmr1 = (Integer) resourceId("rl_2");
            Integer nmr2 = (Integer) resourceId("rl_4");
            Integer nmr3 = (Integer) resourceId("rl_6");
            Integer nmr4 = (Integer) resourceId("rl_14");
            Integer nmr5 = (Integer) resourceId("rl_16");
            Integer nmr6 = (Integer) resourceId("rl_18");
            Integer nmr7 = (Integer) resourceId("rl_20");
            Integer nmr8 = (Integer) resourceId("rl_24");
            Integer nmr9 = (Integer) resourceId("rl_26");
            Integer nmr10 = (Integer) resourceId("rl_28");
            Integer nmr11 = (Integer) resourceId("rl_30");

            // The even car_ ids, keyed by selectCell(car_odd, car_even) in initLessonItems.
            Integer bs1 = (Integer) resourceId("car_2");
            Integer bs2 = (Integer) resourceId("car_4");
            Integer bs3 = (Integer) resourceId("car_6");
            Integer bs4 = (Integer) resourceId("car_8");
            Integer bs5 = (Integer) resourceId("car_10");
            Integer bs6 = (Integer) resourceId("car_12");
            Integer bs7 = (Integer) resourceId("car_14");
            Integer bs8 = (Integer) resourceId("car_16");
            Integer bs9 = (Integer) resourceId("car_18");
            Integer bs10 = (Integer) resourceId("car_20");
            Integer bs11 = (Integer) resourceId("car_22");
            Integer bs12 = (Integer) resourceId("car_24");
            Integer bs13 = (Integer) resourceId("car_26");

            // The even sp_ ids, keyed by selectCell(sp_odd, sp_even) in initLessonItems.
            Integer sh1 = (Integer) resourceId("sp_2");
            Integer sh2 = (Integer) resourceId("sp_4");
            Integer sh3 = (Integer) resourceId("sp_6");
            Integer sh4 = (Integer) resourceId("sp_8");
            Integer sh5 = (Integer) resourceId("sp_10");
            Integer sh6 = (Integer) resourceId("sp_12");
            Integer sh7 = (Integer) resourceId("sp_14");
            Integer sh8 = (Integer) resourceId("sp_16");
            Integer sh9 = (Integer) resourceId("sp_18");

            // The odd gr_ ids. Both branches in initLessonItems key gr_odd to gr_even and place
            // girle under it.
            Integer bds1 = (Integer) resourceId("gr_1");
            Integer bds2 = (Integer) resourceId("gr_3");
            Integer bds3 = (Integer) resourceId("gr_5");
            Integer bds4 = (Integer) resourceId("gr_7");
            Integer bds5 = (Integer) resourceId("gr_9");
            Integer bds6 = (Integer) resourceId("gr_11");
            Integer bds7 = (Integer) resourceId("gr_13");
            Integer bds8 = (Integer) resourceId("gr_15");
            Integer bds9 = (Integer) resourceId("gr_17");

            // The odd emn_ ids, keyed by mapPair(emn_odd, emn_even) in initLessonItems.
            Integer ss1 = (Integer) resourceId("emn_1");
            Integer ss2 = (Integer) resourceId("emn_3");
            Integer ss3 = (Integer) resourceId("emn_5");
            Integer ss4 = (Integer) resourceId("emn_7");
            Integer ss5 = (Integer) resourceId("emn_9");
            Integer ss6 = (Integer) resourceId("emn_11");
            Integer ss7 = (Integer) resourceId("emn_13");
            Integer ss8 = (Integer) resourceId("emn_15");
            Integer ss9 = (Integer) resourceId("emn_17");
            Integer ss10 = (Integer) resourceId("emn_19");
            Integer ss11 = (Integer) resourceId("emn_21");
            Integer ss12 = (Integer) resourceId("emn_23");

            // The odd opp_ ids, keyed by mapPair(opp_odd, opp_even) in initLessonItems.
            Integer opp1 = (Integer) resourceId("opp_1");
            Integer opp3 = (Integer) resourceId("opp_3");
            Integer opp5 = (Integer) resourceId("opp_5");
            Integer opp7 = (Integer) resourceId("opp_7");
            Integer opp9 = (Integer) resourceId("opp_9");
            Integer opp11 = (Integer) resourceId("opp_11");
            Integer opp13 = (Integer) resourceId("opp_13");
            Integer opp15 = (Integer) resourceId("opp_15");
            Integer opp17 = (Integer) resourceId("opp_17");

            // The odd ht_ ids, keyed by mapPair(ht_odd, ht_even) in initLessonItems.
            Integer ht5 = (Integer) resourceId("ht_5");
            Integer ht1 = (Integer) resourceId("ht_1");
            Integer ht3 = (Integer) resourceId("ht_3");
            Integer ht7 = (Integer) resourceId("ht_7");
            Integer ht9 = (Integer) resourceId("ht_9");
            Integer ht11 = (Integer) resourceId("ht_11");
            Integer ht13 = (Integer) resourceId("ht_13");
            Integer ht15 = (Integer) resourceId("ht_15");
            Integer ht17 = (Integer) resourceId("ht_17");
            Integer ht19 = (Integer) resourceId("ht_19");
            Integer ht21 = (Integer) resourceId("ht_21");
            Integer ht23 = (Integer) resourceId("ht_23");
            Integer ht25 = (Integer) resourceId("ht_25");
            Integer ht27 = (Integer) resourceId("ht_27");
            Integer ht29 = (Integer) resourceId("ht_29");

            // The odd mix_ ids, keyed by mapPair(mix_odd, mix_even) in initLessonItems.
            Integer mix7 = (Integer) resourceId("mix_7");
            Integer mix3 = (Integer) resourceId("mix_3");
            Integer mix1 = (Integer) resourceId("mix_1");
            Integer mix5 = (Integer) resourceId("mix_5");
            Integer mix9 = (Integer) resourceId("mix_9");
            Integer mix11 = (Integer) resourceId("mix_11");
            Integer mix13 = (Integer) resourceId("mix_13");
            Integer mix15 = (Integer) resourceId("mix_15");
            Integer mix17 = (Integer) resourceId("mix_17");

            // The odd src_ ids, keyed by mapPair(src_odd, src_even) in initLessonItems.
            Integer yt1 = (Integer) resourceId("src_7");
            Integer yt2 = (Integer) resourceId("src_1");
            Integer yt3 = (Integer) resourceId("src_5");
            Integer yt4 = (Integer) resourceId("src_9");
            Integer yt5 = (Integer) resourceId("src_11");
            Integer yt6 = (Integer) resourceId("src_13");
            Integer yt7 = (Integer) resourceId("src_15");
            Integer yt8 = (Integer) resourceId("src_17");
            Integer yt9 = (Integer) resourceId("src_19");
            Integer yt10 = (Integer) resourceId("src_21");


            // In this block every cell's answer value is the theme drawable looked up by the given
            // name, and cellIds gets 0 through um2.
            setCellValues(1, 1, "complete-missing", new Integer[]{mr1, mr2, mr3, mr4, mr5, mr6, mr7, mr8, mr9, mr10, mr11}, um2, (Integer) resourceId("all_parts_o"));
            setCellValues(1, 2, "relations", new Integer[]{nmr1, nmr2, nmr3, nmr4, nmr5, nmr6, nmr7, nmr8, nmr9, nmr10, nmr11}, um2, (Integer) resourceId("relations_o"));
            setCellValues(1, 3, "sources", new Integer[]{yt1, yt2, yt3, yt4, yt5, yt6, yt7, yt8, yt9, yt10}, um2, (Integer) resourceId("extraction_o"));
            setCellValues(2, 2, "opposite", new Integer[]{opp1, opp3, opp5, opp7, opp9, opp11, opp13, opp15, opp17}, um2, (Integer) resourceId("opposites_o"));

            // The extra value goes into cardValues[0][5], and openQuestion passes it to stopSound
            // whenever (1, 6) opens.
            setCellWithExtra(1, 6, "cars", new Integer[]{bs1, bs2, bs3, bs4, bs5, bs6, bs7, bs8, bs9, bs10, bs11, bs12, bs13}, um2, (Integer) resourceId("sides_o"), R.raw.car_honk_01);
            setCellValues(1, 7, "body", new Integer[]{bds1, bds2, bds3, bds4, bds5, bds6, bds7, bds8, bds9}, um2, (Integer) resourceId("body_parts_o"));
            setCellValues(1, 8, "baloons", new Integer[]{ss1, ss2, ss3, ss4, ss5, ss6, ss7, ss8, ss9, ss10, ss11, ss12}, um2, (Integer) resourceId("emotions_o"));

            // This cell lists fifteen ids, so each round leaves six of them out.
            setCellValues(1, 9, "hat-texture", new Integer[]{ht5, ht1, ht3, ht7, ht9, ht11, ht13, ht15, ht17, ht19, ht21, ht23, ht25, ht27, ht29}, um2, (Integer) resourceId("mushroom_o"));
            setCellValues(1, 10, "rose-colring", new Integer[]{o_2, o_2n, o_3, o_4, o_6, o_7, o_8, o_11, o_22, o_23, o_24, o_34, o_35}, um2, (Integer) resourceId("flowers_o"));

            setCellValues(2, 4, "spatial", new Integer[]{sh1, sh2, sh3, sh4, sh5, sh6, sh7, sh8, sh9}, um2, (Integer) resourceId("spatial_o"));
            setCellValues(2, 8, "color-mix", new Integer[]{mix7, mix3, mix1, mix5, mix9, mix11, mix13, mix15, mix17}, um2, (Integer) resourceId("mix_colors_o"));

            setCellValues(2, 10, "directions", new Integer[]{lt3Dr16, lt3Dr2, lt3Dr4, lt3Dr6,
                    lt3Dr8, lt3Dr10, lt3Dr12, lt3Dr14,  lt3Dr18}, um2, (Integer) resourceId("directions_o"));

        } // adv

    }


	// true while a finger is down on the answer grid
	public Boolean gridTouched;

	// Goes on to the next question of the level once the dialog is closed
	public class NextQuestionListener implements CloseListener {
		@Override
		public void onClose() {
			// Uses the level and question that openQuestion stored. If the next question is past
			// the limit, the isBeyondLimit check in openQuestion shows the board instead.
			openQuestion(config.selectedIndex, config.pageNumber + 1);
		}

		/**
		 * dismissDialog calls this just before onClose. All three listeners leave it empty.
		 */
		@Override
		public void onShow() {}
	}

	// Returns to the level board once the dialog is closed
	public class BoardListener implements CloseListener {
		@Override
		public void onClose() {
			// Shows the board for the level that was open, with firstShow false.
			showBoard(config.selectedIndex, false);
		}

		@Override
		public void onShow() {}
	}

	// Opens the same question again once the dialog is closed
	public class RetryListener implements CloseListener {
		@Override
		public void onClose() {
			// Reopens the same question, which reshuffles its cards and rebuilds the layout.
			openQuestion(config.selectedIndex, config.pageNumber);
		}

		@Override
		public void onShow() {}
	}

	public void completeLevel(int level) {
		// Called by proceed once isAllSolved reports that every question is done.
		config.completeLevel(level);
	}

	public final int topMargin() {
		// 15 percent of the metrics height, in integer arithmetic, so a height of 1600 gives 240.
		return config.metrics.getHeight() * 15 / 100;
	}

	public Integer mapValue(Integer value) {
		// Looks up the grid picture for a stack card. An id with no forwardMap entry comes back
		// unchanged and shows the same picture in the grid. forwardMap is built in
		// initLessonItems, so this must not run before that.
		return forwardMap.containsKey(value) ? forwardMap.get(value) : value;
	}

	public int extraMargin() {
		// When isHintEnabled is true, this adds a band equal to topMargin; otherwise it returns 0.
		// openQuestion subtracts the band from the height and gives it to the footer row.
		if (isHintEnabled()) {
			return topMargin();
		}
		return 0;
	}

	public int sideMargin() {
		// Half the metrics margin; computeCellSize counts it on both sides.
		return config.metrics.getMargin() / 2;
	}

	public final int headerHeight() {
		// With isHintEnabled, the header is one cell size from getCellSizePx (150 px on a 640 dp
		// screen at density 3.0). Otherwise it is 10 percent of the metrics height, so 1600 gives
		// 160.
		return isHintEnabled() ? toPixels(this) : config.metrics.getHeight() * 10 / 100;
	}

	public int toPixels(Context context) {
		// Measures from this context's own display metrics, not from config.metrics.
		return getCellSizePx(context.getResources().getDisplayMetrics());
	}

	// Largest card size that fits 3 columns across and 4 rows down the free space
	public int computeCellSize(int usedHeight) {
		int usableWidth = config.metrics.getWidth();
		int height = config.metrics.getHeight();
		int padding = gridPadding();
		int margins = sideMargin() * 2;
		// Example: usableWidth 1000, height 1600, usedHeight 200, metrics margin 100 (so padding 50
		// and margins 100). min((1000-150)/3, (1600-200-150)/4) = min(283, 312) = 283.
		return Math.min((usableWidth - padding - margins) / 3, (height - usedHeight - padding - margins) / 4);
	}

	@Override
	public void exitLesson() {
		// Ends the activity. onPause and onDestroy then release the config, timer and Handler
		// work.
		finish();
	}

	public int gridPadding() {
		// The same value as sideMargin. openQuestion halves it again to get the gap between grid
		// cells.
		return config.metrics.getMargin() / 2;
	}

	public final boolean isIdle() {
		// True only when none of isAdBlocked, isPaused, isSilent or isTimedOut holds.
		// initLessonItems drops the animal-name sounds of real_cartoon_animals when it is false.
		return !isAdBlocked() && !isPaused() && !isSilent() && !isTimedOut();
	}

	public final boolean isBlocked() {
		// True when any of eight theme flags holds. Only then does letters_puzzles get its letter
		// sounds.
		return isHidden() || isMuted() || isLocked() || isPaused() || isAdBlocked()
			|| isBonusMode() || isCountdown() || isDone();
	}

	@Override
	public void onQuestionFinished(int level, int question, int score) {
		// Records the score and stops the question timer, then lets proceed choose between
		// completing the level and showing the feedback popup.
		config.recordAnswer(level, question, score);
		config.cancelTimer();
		proceed();
	}

	public final int resourceId(String name) {
		// Both the cell lists in initGrids and the keys in initLessonItems come through this
		// lookup. A stack card finds its picture only when both sides used the same name.
		return config.theme.getResId(name);
	}

	public boolean isHintEnabled() {
		// Driven by config.manager.showsAds. It decides headerHeight and the extra bottom band in
		// openQuestion.
		return config.manager.showsAds();
	}

	@Override
	public void addHintButton(RelativeLayout parent) {
		// The button reuses the header height. Its x argument is width − buttonHeight −
		// buttonSize: with width 1000, header 160 and margin 100 (buttonSize 70) that is 770.
		int buttonHeight = headerHeight();
		int buttonSize = config.metrics.getMargin() * 7 / 10;
		View hintButton = LayoutUtils.addImage(R.drawable.awd_icn_2, buttonHeight, parent,
			config.metrics.getWidth() - buttonHeight - buttonSize, buttonSize, buttonSize, 0, -1, null);

		hintButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Pauses the controller audio before opening the popup. The dialog gets null
					// where showFeedback passes its three actions, and it uses the same gift
					// prefix pair as showFeedback.
					MatchLesson.this.config.controller.pauseAudio();
					PopupConfig popup = new PopupConfig(R.drawable.questions_bg, R.drawable.feedback_pop_up, R.drawable.feedback_example, R.drawable.fwd, R.drawable.reply, R.drawable.home, MatchLesson.giftPrefixes[MatchLesson.giftIndex], MatchLesson.giftShadowPrefixes[MatchLesson.giftIndex], 16, true, true);
					String category = LevelSelectScreen.category.toString();
					PopupDialog dialog = new PopupDialog(category, MatchLesson.this, config.manager.flagAdapter, R.id.match_layout, R.layout.match, popup, null, null, null);
					dialog.show();
				}
			});
	}

	public final boolean hasBackgroundStyle() {
		return config.theme.hasBackgroundStyle();
	}

	@Override
	public void openQuestion(int row, int col) {
		// The gate comes first. If the manager wants an ad for this cell, or config reports it
		// beyond the limit, the question timer stops and the level board is shown instead of the
		// question.
		if (config.manager.shouldShowAd(getType(), row, col)
			|| config.isBeyondLimit(row, col)) {
			config.cancelTimer();
			showBoard(row, false);
			return;
		}

		// Notifies the game instance before the layout is rebuilt. attachToLayout is called on it
		// again at the end.
		IQBrainTrainer.getGameInstance().onLessonOpen(this);
		int rowIndex = row - 1;
		int colIndex = col - 1;
		// This reads the field cardValues, which only setCellWithExtra fills. A local array with
		// the same name, declared further down, shadows the field for the rest of the method.
		if (cardValues[rowIndex][colIndex] != null) {
			config.controller.stopSound(cardValues[rowIndex][colIndex]);
		}
		// startTime, selectedIndex and pageNumber are set here so that getStartTime,
		// reopenQuestion and the next and retry listeners all work from this question.
		startTime = new Date();
		config.selectedIndex = row;
		config.pageNumber = col;
		// Cleared so that a touch left over from a previous grid does not block drags from the new
		// stack.
		gridTouched = Boolean.FALSE;
		RelativeLayout rlLayout = findViewById(R.id.match_layout);

		// Called on the layout before the new rows are added, so each open builds on it afresh.
		config.releaseView(rlLayout);
		rlLayout.setBackgroundResource(R.drawable.questions_bg);
		int width = config.metrics.getWidth();
		int height = config.metrics.getHeight();

		int headHeight = headerHeight();

		// The extra band counts against the available height both in computeCellSize and in the
		// row split below.
		int buffer = extraMargin();
		int boardSize = computeCellSize(headHeight + buffer);

		// The card row is the larger of one card size and a fifth of the free height. With height
		// 1600, header 160, no band and boardSize 283, a fifth of 1440 is 288, so the card row is
		// 288. The grid row then gets 1600 − 160 − 288 = 1152.
		int cardHeight = Math.max(boardSize, (height - headHeight - buffer) * 1 / 5);
		int gridHeight = height - headHeight - cardHeight - buffer;

		int timerMargin = config.metrics.getMargin();

		RelativeLayout headerRow = new RelativeLayout(this);
		// Fixed ids 31 to 33 let the next row refer to this one in a BELOW rule. The footer gets
		// no id because nothing is placed below it.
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
		// The footer's height is the extra band, which is 0 when hints are off.
		RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buffer);
		footerParams.addRule(RelativeLayout.BELOW, lowerRow.getId());

		rlLayout.addView(headerRow, headerParams);
		rlLayout.addView(upperRow, upperParams);
		rlLayout.addView(lowerRow, lowerParams);
		rlLayout.addView(footerRow, footerParams);
		// Added after the four rows, so RelativeLayout draws the close button over them.
		config.addCloseButton(rlLayout);
		if (config.manager.isTimerOn()) {
			config.background = new ImageView(this);
			// The timer image height scales with the width: 768 px gives 80, and 1080 px gives 112
			// after integer division.
			final int maxTimerHeight = width * 80 / 768;
			final int timerDrawable = R.drawable.tm_0;
			final int imgWidth = LayoutUtils.getWidthForHeight(this, timerDrawable, maxTimerHeight);

			config.background.setBackgroundResource(timerDrawable);
			RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(imgWidth, maxTimerHeight);
			// This places the timer inset by the margin from both the right and the top
			// edge.
			pageParams.setMargins(width - (imgWidth + timerMargin), timerMargin, 0, 0);

			rlLayout.addView(config.background, pageParams);
		}

		//Cells
		final Integer[] gridValues = cells[rowIndex][colIndex].values.clone();
		// The list is cloned so the shuffle never reorders the stored cell, and the first nine ids
		// after the shuffle become this question's cards. A cell with twelve ids therefore loses
		// three at random each time, while one with fewer than nine makes arraycopy throw.
		ArrayShuffler.shuffle(gridValues);
		// From here on, cardValues means this local array of nine ids, not the field read above.
		Integer[] cardValues = new Integer[gridCount];
		System.arraycopy(gridValues, 0, cardValues, 0, gridCount);

		// The grid shows mapped pictures while the stack keeps the raw ids. Both arrays hold the
		// same nine entries in the same order until buildCardStack shuffles its own copy.
		Integer[] mappedValues = new Integer[gridCount];
		for (int i = 0; i < gridCount; i++) {
			mappedValues[i] = mapValue(cardValues[i]);
		}
		int cellHeight = boardSize, cellWidth = boardSize;
		// Both cards and cells are square at boardSize. The stack goes into the card row and is
		// kept in boardLayout for onItemClick.
		boardLayout = buildCardStack(upperRow, cardValues, cellWidth, cellHeight);

		// The adapter gets the mapped pictures, so each grid cell shows the picture that
		// forwardMap assigns to one of the stack cards.
		final CardGridAdapter adapter = new CardGridAdapter(this, mappedValues, cellWidth, cellHeight);
		// A quarter of the metrics margin, so a margin of 100 gives a 25 px gap between grid
		// cells.
		int cardOffset = gridPadding() / 2;
		final GridView answerGrid = new GridView(this);
		answerGrid.setNumColumns(3);
		answerGrid.setGravity(Gravity.CENTER);
		answerGrid.setAdapter(adapter);
		answerGrid.setHorizontalSpacing(cardOffset);
		answerGrid.setVerticalSpacing(cardOffset);

		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// An explicit size instead of wrap: three cells plus two gaps. If the adapter reports 283
		// and the gap is 25, that is 849 + 50 = 899, and the centring margin below is (1000 − 899)
		// / 2 = 50.
		gridParams.width = adapter.getWidth() * 3 + cardOffset * 2;
		gridParams.height = adapter.getHeight() * 3 + cardOffset * 2;

		int margin = (width - gridParams.width) / 2;
		gridParams.setMargins(margin, 0, margin, 0);
		gridParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// A transparent selector, so a tapped cell shows no default highlight over its own
		// background.
		answerGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		answerGrid.setId(34);

		// Taps on grid cells go to onItemClick, which checks them against the visible stack card.
		answerGrid.setOnItemClickListener(this);
		answerGrid.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Tracks whether a finger is on the grid so that onTouch does not start a stack
				// drag at the same time. Returning false lets the GridView still handle the touch
				// and fire onItemClick.
				final int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_DOWN) {
					MatchLesson.this.gridTouched = Boolean.TRUE;
				}
				if (action == MotionEvent.ACTION_UP) {
					MatchLesson.this.gridTouched = Boolean.FALSE;
				}
				return false;
			}
		});
		dragLayer.setDragLayout(boardLayout);
		dragLayer.setDropGridView(answerGrid);
		// Tells the drag layer which level and question are open and how many cards the stack
		// holds, which is nine.
		dragLayer.setLevelInfo(row, col, gridCount);
		lowerRow.addView(answerGrid, gridParams);
		// Starts config's question timer, which is separate from the random-cell Timer that this
		// class starts in startTimer.
		config.startTimer();

		// Attaches the game instance to the rebuilt layout, passing true.
		IQBrainTrainer.getGameInstance().attachToLayout(rlLayout, true);
	}

	public final boolean isLocked() {
		// This getter and the nine below it (isHidden, isAdBlocked, isMuted, isPaused, isSilent,
		// isDone, isBonusMode, isTimedOut and isCountdown) each return one theme style flag.
		// initGrids and initLessonItems branch on them, and a stack id that the chosen branch
		// leaves unregistered is shown unmapped in the grid.
		return config.theme.hasBorderStyle();
	}

	@Override
	public ProgressManager.Lesson getType() {
		// The category is static, so every MatchLesson reads the same value, and
		// onSaveInstanceState keeps it across re-creation.
		return LevelSelectScreen.category;
	}

	@Override
	public void showBoard(int level, boolean firstShow) {
		// Draws the level board into match_layout with the theme's questions background. firstShow
		// is true only in the call from onCreate.
		config.showLevels(findViewById(R.id.match_layout), resourceId("questions_bg"), 2, 4, 3, level, firstShow, false);
	}

	public final boolean isHidden() {
		return config.theme.hasShadowStyle();
	}

	@Override
	public Integer getAnswer(int row, int col) {
		// Both indices are 1-based. The value comes from cellValues, which holds the drawable set
		// by initGrids or by the fill helpers.
		return cellValues[row - 1][col - 1];
	}

	public final boolean isAdBlocked() {
		return config.theme.hasFrameStyle();
	}

	@Override
	public void closeQuestion(int level) {
		// Clearing startTime marks that no question is open before the timer stops and the board
		// returns.
		startTime = null;
		config.cancelTimer();
		showBoard(level, false);
	}

	public final boolean isMuted() {
		return config.theme.hasGlowStyle();
	}

	@Override
	public Date getStartTime() {
		return startTime;
	}

	public final boolean isPaused() {
		return config.theme.hasPatternStyle();
	}

	@Override
	public void setCellView(int row, int col, ImageView view) {
		// Row and column are 1-based. tryMatch ignores cells whose view was never set here.
		cellViews[row - 1][col - 1] = view;
	}

	public final boolean isSilent() {
		return config.theme.hasGradientStyle();
	}

	public final boolean isDone() {
		return config.theme.hasOutlineStyle();
	}

	@Override
	public void reopenQuestion() {
		// Reopens the question stored by the last openQuestion, with a fresh shuffle.
		openQuestion(config.selectedIndex, config.pageNumber);
	}

	public final boolean isBonusMode() {
		return config.theme.hasTintStyle();
	}

	// Feedback popup with next, retry and home actions
	public final void showFeedback() {
		// Builds the popup with the gift prefix pair that setLevelFromType chose through
		// giftIndex.
		Integer background = R.drawable.questions_bg;
		Integer popupBackground = R.drawable.feedback_pop_up;
		Integer example = R.drawable.feedback_example;
		Integer forward = R.drawable.fwd;
		Integer reply = R.drawable.reply;
		Integer home = R.drawable.home;
		String[] prefixes = giftPrefixes;
		int index = MatchLesson.giftIndex;
		PopupConfig popup = new PopupConfig(background, popupBackground, example, forward, reply, home, prefixes[index], giftShadowPrefixes[index], 16, true, false);
		// Each of the three actions stops the audio and passes a listener to dismissDialog, which
		// runs it at once: next opens pageNumber + 1, retry opens the same question, and home
		// shows the level board.
		new PopupDialog(LevelSelectScreen.category.toString(), this, config.manager.flagAdapter, R.id.match_layout, R.layout.match, popup, new CallableAction(new Callable<Void>() {
			@Override
			public Void call() {
				MatchLesson.this.config.controller.stopAudio();
				dismissDialog(new NextQuestionListener(), 50);
				return null;
			}
		}), new CallableAction(new Callable<Void>() {
			@Override
			public Void call() {
				MatchLesson.this.config.controller.stopAudio();
				dismissDialog(new RetryListener(), 40);
				return null;
			}
		}), new CallableAction(new Callable<Void>() {
			@Override
			public Void call() {
				MatchLesson.this.config.controller.stopAudio();
				dismissDialog(new BoardListener(), 65);
				return null;
			}
		})).show();
	}

	public final boolean isTimedOut() {
		return config.theme.hasTextureStyle();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Fullscreen and portrait are set here, so the layout math in openQuestion assumes a
		// portrait screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.match);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// config comes first because every later step reads metrics, theme, manager or helper
		// through it.
		config = new LevelSelectScreen(this);
		config.durationSeconds = 90;
		gridTouched = Boolean.FALSE;
		// A bundle brings back the category saved by onSaveInstanceState before initGrids branches
		// on it. On a fresh start the current static value is kept.
		if (bundle != null) {
			LevelSelectScreen.category = (ProgressManager.Lesson) bundle.getSerializable("sectionType");
		}
		// Set before initGrids sizes its arrays. It also bounds the timer's row draw and the row
		// loop in isAllSolved.
		config.lastLevel = 2;
		config.manager.load();
		// The controller and the layer are linked in both directions before initLessonItems, which
		// hands placements and sound arrays to dragController.
		dragController = new CardAnimator(this);
		dragLayer = findViewById(R.id.match_drag_layer);
		dragLayer.setLesson(this);
		dragLayer.setDragController(dragController);
		dragController.attachDragLayer(dragLayer);
		// onItemClick restores a cell that already holds its card to this background after a wrong
		// tap.
		dragController.setDefaultBackground(R.drawable.card_red_4);
		new LessonSetup(this);
		// initGrids must run first. It allocates the arrays that the fill helpers in
		// initLessonItems write into, and initLessonItems runs afterwards, so a fill aimed at a
		// cell initGrids had already set would replace that cell.
		initGrids();
		initLessonItems();
		// This passes the map object as it stands once initGrids and initLessonItems have run.
		dragController.setValueMap(forwardMap);
		// The first board display, followed by the 100 ms random-cell timer and config.resume.
		showBoard(1, true);
		startTimer();
		config.resume();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View cell, int position, long id) {
		// The card offered for matching is always the last child of the board layout. A tap on the
		// grid does nothing once that layout is empty or tryLock refuses.
		if (boardLayout.getChildCount() != 0 && tryLock()) {
			// buildCardStack adds cards in reverse order, so the last child is the one it made
			// opaque and draggable.
			final DragableImageView cardView = (DragableImageView) boardLayout.getChildAt(boardLayout.getChildCount() - 1);
			final DragableImageView view = (DragableImageView) cell;

			// dragEnabled is cleared once a cell has taken its card, and draggable marks the
			// visible stack card. If either check fails, only the lock is released.
			if (view.dragEnabled && cardView.draggable) {
				startDrag(cardView);
				// The stack card's drop id is compared with the id of the tapped grid cell, and
				// equal ids count as the right answer.
				if (cardView.getDropId() == view.getId()) {
					// Records the grid position on the cell and stops it from taking another card,
					// then reports a completed drop to the stack card.
					view.setTag(position);
					view.dragEnabled = false;
					cardView.onDropCompleted(view, true);
					reset();
				} else {
					// On a wrong answer, the cell shows incorrect_answer_bg for one second. It
					// then goes back to white if it can still take a card, or to the controller's
					// default background if it already holds one.
					view.setBackgroundResource(R.drawable.incorrect_answer_bg);
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								view.setBackgroundResource(view.dragEnabled ? R.drawable.card_white_4 : MatchLesson.this.dragController.getDefaultBackground());
							}
						}, 1000L);
					// The lock is held until the controller's media player finishes, so taps
					// during that sound are ignored. With no player the lock is released as soon
					// as this posted task runs.
					handler.post(new Runnable() {

							@Override
							public void run() {
								MediaPlayer mp = MatchLesson.this.config.controller.getMediaPlayer();
								if (mp != null) {
									mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

											@Override
											public void onCompletion(MediaPlayer player) {
												// Frees the player that just finished before
												// unlocking the grid.
												player.release();
												MatchLesson.this.reset();
											}
										});
								} else {
									MatchLesson.this.reset();
								}
							}
						});
				}
				// Ends the drag in both the right and the wrong case, after the outcome has been
				// applied.
				dragController.endDrag();
			} else {
				// Reached when the tapped cell already holds its card or the top card is not
				// draggable. The lock taken just above is released.
				reset();
			}
		}
	}

	@Override
	public void onPause() {
		// config pauses before the platform's own onPause runs.
		config.pause();
		super.onPause();
	}

	@Override
	public void onRestoreInstanceState(Bundle bundle) {
		super.onRestoreInstanceState(bundle);
		// Restores the static category, matching the key written in onSaveInstanceState.
		LevelSelectScreen.category = (ProgressManager.Lesson) bundle.getSerializable("sectionType");
	}

	@Override
	public void onResume() {
		// config resumes before the platform's onResume, and immersive mode is applied again after
		// it.
		config.resume();
		super.onResume();
		ImmersiveMode.apply(this);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Saves the static category under sectionType. Both onCreate and onRestoreInstanceState
		// read it back.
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
	public void onDestroy() {
		// Stops the random-cell timer, then removes any queued what-1 messages so tryMatch does
		// not run for ticks already posted.
		timer.cancel();
		handler.removeMessages(1);
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only ACTION_DOWN on a stack card starts a drag, and only while no finger is on the
		// answer grid. startDrag returns true, so that down event is consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN && !gridTouched) {
			return startDrag(view);
		}
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Immersive mode is applied again each time the window regains focus.
			ImmersiveMode.apply(this);
		}
	}

	public void proceed() {
		// If every question of every level is done, the level is completed; otherwise the feedback
		// popup with next, retry and home appears.
		if (isAllSolved()) {
			completeLevel(config.selectedIndex);
		} else {
			showFeedback();
		}
	}

	public final boolean isCountdown() {
		return config.theme.hasSparkleStyle();
	}

	public final void mapPair(Integer value, Integer mapped) {
		// forwardMap goes from stack id to grid picture, and firstIdMap goes the other way. A
		// repeated key replaces its earlier entry. When several keys share one picture (abc1 to
		// abc4 all map to abc), firstIdMap keeps the last key registered.
		forwardMap.put(value, mapped);
		firstIdMap.put(mapped, value);
	}


    /**
     * tryMatch multiplies this by randomInt(1, 2) to get the wait after a hit, so a draw of 1
     * gives 10000 ms.
     */
    public static int maxScore = 10000;
    /**
     * Four prefixes, indexed by giftIndex, which setLevelFromType keeps between 0 and 3.
     */
    public static String[] giftPrefixes = {"gift1_", "gift2_", "gift3_", "gift4_"};
    public static String[] giftShadowPrefixes = {"gift1_shadow_", "gift2_shadow_",
                                                        "gift3_shadow_", "gift4_shadow_"};
    /**
     * Static, so the chosen gift prefix pair is shared by every popup the lesson opens.
     */
    public static int giftIndex;

    /**
     * The timer stops posting once matchCount is greater than this, which happens after the tenth
     * hit.
     */
    public static int MAX_PAIRS = 9;

    /**
     * Filled only through mapPair, as the reverse of forwardMap.
     */
    public HashMap<Integer, Integer> firstIdMap;
    /**
     * The stack-id-to-grid-picture map that mapValue reads and that onCreate hands to
     * dragController.
     */
    public HashMap<Integer, Integer> forwardMap;

    /**
     * Registers the cards, pairs and games of the currently selected lesson category.
     */
    public void initLessonItems() {
        // Both maps are created fresh here, so every registration below starts from empty maps.
        forwardMap = new HashMap<Integer, Integer>();
        firstIdMap = new HashMap<Integer, Integer>();
        String prefix;

        // The helpers key in two directions. mapPair, showCardValue, showCardsWithDelay, flipCard
        // and showCard key their first id. selectCell, selectCellAt, playRow, animateArray,
        // animatePair, animateOne and flashSingle key their second id, and the keyed id is always
        // the one the cell lists hold.
        if (LevelSelectScreen.category == ProgressManager.Lesson.BASIC_SKILLS) {

            // Twelve ros_ pairs, keyed on the odd ids that the roses-no-color cell lists.
            prefix = "ros_";
            mapPair(resourceId(prefix + "1"),  resourceId(prefix + "2"));
            mapPair(resourceId(prefix + "3"),  resourceId(prefix + "4"));
            mapPair(resourceId(prefix + "5"),  resourceId(prefix + "6"));
            mapPair(resourceId(prefix + "7"),  resourceId(prefix + "8"));
            mapPair(resourceId(prefix + "9"), resourceId(prefix + "10"));
            mapPair(resourceId(prefix + "11"), resourceId(prefix + "12"));
            mapPair(resourceId(prefix + "13"), resourceId(prefix + "14"));
            mapPair(resourceId(prefix + "15"), resourceId(prefix + "16"));
            mapPair(resourceId(prefix + "17"), resourceId(prefix + "18"));
            mapPair(resourceId(prefix + "19"), resourceId(prefix + "20"));
            mapPair(resourceId(prefix + "21"), resourceId(prefix + "22"));
            mapPair(resourceId(prefix + "23"), resourceId(prefix + "24"));

            // The prt_ pairs are keyed on the odd ids listed in the sports cell. prt_13 gets a
            // sound through showCardValue, which keys in the same direction as mapPair.
            prefix = "prt_";
            mapPair(resourceId(prefix + "1"), resourceId(prefix + "2"));
            mapPair(resourceId(prefix + "3"), resourceId(prefix + "4"));
            mapPair(resourceId(prefix + "7"), resourceId(prefix + "8"));
            mapPair(resourceId(prefix + "9"), resourceId(prefix + "10"));
            mapPair(resourceId(prefix + "11"), resourceId(prefix + "12"));
            // Gives the same mapping as mapPair(prt_13, prt_14), plus a one-element sound array
            // for prt_13.
            showCardValue(resourceId(prefix + "13"), resourceId(prefix + "14"),
                    R.raw.gunshot_03);
            mapPair(resourceId(prefix + "15"), resourceId(prefix + "16"));
            mapPair(resourceId(prefix + "17"), resourceId(prefix + "18"));
            mapPair(resourceId(prefix + "19"), resourceId(prefix + "20"));
            mapPair(resourceId(prefix + "21"), resourceId(prefix + "22"));
            mapPair(resourceId(prefix + "23"), resourceId(prefix + "24"));
            mapPair(resourceId(prefix + "25"), resourceId(prefix + "26"));
            mapPair(resourceId(prefix + "27"), resourceId(prefix + "28"));
            mapPair(resourceId(prefix + "29"), resourceId(prefix + "30"));


            // playRow keys the even pr_ ids, which are the ones the professionals cell lists, with
            // each profession's sound.
            prefix = "pr_";
            playRow(resourceId(prefix + "1"), resourceId(prefix + "2"), findValue("farmer"));
            playRow(resourceId(prefix + "3"), resourceId(prefix + "4"), findValue("doctor"));
            playRow(resourceId(prefix + "5"), resourceId(prefix + "6"), findValue("fireman"));
            playRow(resourceId(prefix + "7"), resourceId(prefix + "8"), findValue("teacher"));
            playRow(resourceId(prefix + "9"), resourceId(prefix + "10"), findValue("postman"));
            playRow(resourceId(prefix + "11"), resourceId(prefix + "12"), findValue("engineer"));
            playRow(resourceId(prefix + "13"), resourceId(prefix + "14"), findValue("worker"));
            // animateArray gives the same mapping as playRow, with two sounds in order instead of
            // one.
            animateArray(resourceId(prefix + "15"), resourceId(prefix + "16"),
                    new Integer[]{findValue("singer"), R.raw.snare_drum_rimshot_cymbal_04});
            playRow(resourceId(prefix + "17"), resourceId(prefix + "18"), findValue("nurse"));


            // All four pg cards map to the one pg picture, so whichever member RandomLessonData
            // drew, the grid shows the same image.
            showCardValue(resourceId("pg1"), resourceId("pg"), findValue("park_games"));
            showCardValue(resourceId("pg2"), resourceId("pg"), findValue("park_games"));
            showCardValue(resourceId("pg3"), resourceId("pg"), findValue("park_games"));
            showCardValue(resourceId("pg4"), resourceId("pg"), findValue("park_games"));

            showCardValue(resourceId("sch1"), resourceId("sch"), findValue("stationery"));
            showCardValue(resourceId("sch2"), resourceId("sch"), findValue("stationery"));
            showCardValue(resourceId("sch4"), resourceId("sch"), findValue("stationery"));

            showCardValue(resourceId("se1"), resourceId("se"), findValue("sea_animals"));
            showCardValue(resourceId("se2"), resourceId("se"), findValue("sea_animals"));
            showCardValue(resourceId("se3"), resourceId("se"), findValue("sea_animals"));
            showCardValue(resourceId("se4"), resourceId("se"), findValue("sea_animals"));

            // The first and last tr cards get a second sound after the shared transport sound; the
            // middle two get only the shared one.
            showCardsWithDelay(resourceId("tr1"), resourceId("tr"),
                    new Integer[] {findValue("transport"), R.raw.car_honk_01});
            showCardValue(resourceId("tr2"), resourceId("tr"), findValue("transport"));
            showCardValue(resourceId("tr3"), resourceId("tr"), findValue("transport"));
            showCardsWithDelay(resourceId("tr4"), resourceId("tr"),
                    new Integer[]{findValue("transport"), R.raw.air_horn });

            showCardValue(resourceId("wt1"), resourceId("wt"), findValue("work_tools"));
            showCardsWithDelay(resourceId("wt2"), resourceId("wt"),
                    new Integer[]{ findValue("work_tools"), R.raw.hammering_02});
            showCardValue(resourceId("wt3"), resourceId("wt"), findValue("work_tools"));
            showCardValue(resourceId("wt4"), resourceId("wt"), findValue("work_tools"));

            showCardValue(resourceId("abc1"), resourceId("abc"), findValue("letters"));
            showCardValue(resourceId("abc2"), resourceId("abc"), findValue("letters"));
            showCardValue(resourceId("abc3"), resourceId("abc"), findValue("letters"));
            showCardValue(resourceId("abc4"), resourceId("abc"), findValue("letters"));

            showCardValue(resourceId("cl1"), resourceId("cl"), findValue("clothes"));
            showCardValue(resourceId("cl2"), resourceId("cl"), findValue("clothes"));
            showCardValue(resourceId("cl3"), resourceId("cl"), findValue("clothes"));
            showCardValue(resourceId("cl4"), resourceId("cl"), findValue("clothes"));

            showCardValue(resourceId("el1"), resourceId("el"), findValue("electrical_equipment"));
            showCardValue(resourceId("el2"), resourceId("el"), findValue("electrical_equipment"));
            showCardValue(resourceId("el3"), resourceId("el"), findValue("electrical_equipment"));
            showCardValue(resourceId("el4"), resourceId("el"), findValue("electrical_equipment"));

            Integer food = findValue("food");
            Integer bite = findValue("bite");
            // The same array instance is handed to all four fd calls below.
            Integer[] foodDelay = new Integer[] {food, bite};

            showCardsWithDelay(resourceId("fd1"), resourceId("fd"), foodDelay);
            showCardsWithDelay(resourceId("fd2"), resourceId("fd"), foodDelay);
            showCardsWithDelay(resourceId("fd3"), resourceId("fd"), foodDelay);
            showCardsWithDelay(resourceId("fd4"), resourceId("fd"), foodDelay);

            showCardsWithDelay(resourceId("jn1"), resourceId("jn"),
                    new Integer[]{findValue("wild_animals"), R.raw.rhinoceros_sound});
            showCardsWithDelay(resourceId("jn2"), resourceId("jn"),
                    new Integer[]{findValue("wild_animals"), R.raw.elephant_sound});
            showCardsWithDelay(resourceId("jn3"), resourceId("jn"),
                    new Integer[]{findValue("wild_animals"), R.raw.lion_sound});
            showCardsWithDelay(resourceId("jn4"), resourceId("jn"),
                    new Integer[]{findValue("wild_animals"), R.raw.tiger_bengal_roar_03});

            showCardValue(resourceId("bl1"), resourceId("bl"), findValue("buildings"));
            showCardValue(resourceId("bl2"), resourceId("bl"), findValue("buildings"));
            showCardValue(resourceId("bl3"), resourceId("bl"), findValue("buildings"));
            showCardValue(resourceId("bl4"), resourceId("bl"), findValue("buildings"));

            showCardValue(resourceId("fr1"), resourceId("fr"), findValue("furniture"));
            showCardValue(resourceId("fr2"), resourceId("fr"), findValue("furniture"));
            showCardValue(resourceId("fr3"), resourceId("fr"), findValue("furniture"));
            showCardValue(resourceId("fr4"), resourceId("fr"), findValue("furniture"));

            showCardValue(resourceId("ic1"), resourceId("ic"), findValue("cakes"));
            showCardValue(resourceId("ic2"), resourceId("ic"), findValue("cakes"));
            showCardValue(resourceId("ic3"), resourceId("ic"), findValue("cakes"));
            showCardValue(resourceId("ic4"), resourceId("ic"), findValue("cakes"));

            showCardValue(resourceId("ins1"), resourceId("ins"), findValue("insects"));
            showCardValue(resourceId("ins2"), resourceId("ins"), findValue("insects"));
            showCardValue(resourceId("ins3"), resourceId("ins"), findValue("insects"));
            showCardValue(resourceId("ins4"), resourceId("ins"), findValue("insects"));

            showCardValue(resourceId("by1"), resourceId("by"), findValue("baby_products"));
            showCardValue(resourceId("by2"), resourceId("by"), findValue("baby_products"));
            showCardValue(resourceId("by3"), resourceId("by"), findValue("baby_products"));
            showCardValue(resourceId("by4"), resourceId("by"), findValue("baby_products"));

            showCardValue(resourceId("kt1"), resourceId("kt"), findValue("kitchen_tools"));
            showCardValue(resourceId("kt2"), resourceId("kt"), findValue("kitchen_tools"));
            showCardValue(resourceId("kt3"), resourceId("kt"), findValue("kitchen_tools"));
            showCardValue(resourceId("kt4"), resourceId("kt"), findValue("kitchen_tools"));

            showCardValue(resourceId("mu1"), resourceId("mu"), findValue("music_instrument"));
            showCardValue(resourceId("mu2"), resourceId("mu"), findValue("music_instrument"));
            showCardsWithDelay(resourceId("mu3"), resourceId("mu"),
                    new Integer[] {findValue("music_instrument"), R.raw.squeeze_toy});

            showCardValue(resourceId("nm1"), resourceId("nm"), findValue("numbers"));
            showCardValue(resourceId("nm2"), resourceId("nm"), findValue("numbers"));
            showCardValue(resourceId("nm3"), resourceId("nm"), findValue("numbers"));
            showCardValue(resourceId("nm4"), resourceId("nm"), findValue("numbers"));

            // Fourteen um_ pairs, keyed on the odd ids looked up at the top of initGrids for the
            // texture cell.
            mapPair(resourceId("um_1"), resourceId("um_2"));
            mapPair(resourceId("um_3"), resourceId("um_4"));
            mapPair(resourceId("um_5"), resourceId("um_6"));
            mapPair(resourceId("um_7"), resourceId("um_8"));
            mapPair(resourceId("um_9"), resourceId("um_10"));
            mapPair(resourceId("um_11"), resourceId("um_12"));
            mapPair(resourceId("um_13"), resourceId("um_14"));
            mapPair(resourceId("um_15"), resourceId("um_16"));
            mapPair(resourceId("um_17"), resourceId("um_18"));
            mapPair(resourceId("um_19"), resourceId("um_20"));
            mapPair(resourceId("um_21"), resourceId("um_22"));
            mapPair(resourceId("um_23"), resourceId("um_24"));
            mapPair(resourceId("um_25"), resourceId("um_26"));
            mapPair(resourceId("um_27"), resourceId("um_28"));

            // The bab_ pairs are keyed on their odd ids. Two of them use showCardValue to add a
            // sound, with the same direction.
            mapPair(resourceId("bab_1"), resourceId("bab_2"));
            mapPair(resourceId("bab_3"), resourceId("bab_4"));
            mapPair(resourceId("bab_5"), resourceId("bab_6"));
            showCardValue(resourceId("bab_7"), resourceId("bab_8"), R.raw.dog_toy_squeaks);
            mapPair(resourceId("bab_9"), resourceId("bab_10"));
            showCardValue(resourceId("bab_13"), resourceId("bab_14"), R.raw.khorkheshe);
            mapPair(resourceId("bab_15"), resourceId("bab_16"));
            mapPair(resourceId("bab_17"), resourceId("bab_18"));
            mapPair(resourceId("bab_19"), resourceId("bab_20"));
            mapPair(resourceId("bab_21"), resourceId("bab_22"));
            mapPair(resourceId("bab_23"), resourceId("bab_24"));
            mapPair(resourceId("bab_25"), resourceId("bab_26"));
            mapPair(resourceId("bab_27"), resourceId("bab_28"));
            mapPair(resourceId("bab_29"), resourceId("bab_30"));
            mapPair(resourceId("bab_31"), resourceId("bab_32"));


            // selectCell keys the even lt2_tl ids that the tools cell lists. One pair uses playRow
            // for a sound instead.
            selectCell(resourceId("lt2_tl1"), resourceId("lt2_tl2"));
            selectCell(resourceId("lt2_tl3"), resourceId("lt2_tl4"));
            selectCell(resourceId("lt2_tl5"), resourceId("lt2_tl6"));
            playRow(resourceId("lt2_tl7"),resourceId("lt2_tl8"), R.raw.hammering_02);
            selectCell(resourceId("lt2_tl9"), resourceId("lt2_tl10"));
            selectCell(resourceId("lt2_tl11"), resourceId("lt2_tl12"));
            selectCell(resourceId("lt2_tl13"), resourceId("lt2_tl14"));
            selectCell(resourceId("lt2_tl15"), resourceId("lt2_tl16"));
            selectCell(resourceId("lt2_tl17"), resourceId("lt2_tl18"));

            // Coloured shapes: colour and shape, or the shape alone
            if (!isLocked() && !isMuted() && !isPaused() && !isHidden() && !isSilent() && !isDone()
                    && !isAdBlocked() && !isCountdown() && !isTimedOut() && !isBonusMode()) {
            // Both branches key cc2, cc4 and so on up to cc18, the ids in the triangle cell. They
            // differ only in whether a colour sound comes before the shape sound.
            Integer redId = findValue("red");
            Integer blueId = findValue("blue");
            Integer greenId = findValue("green");

            Integer triangleId = findValue("triangle");
            Integer circleId = findValue("circle");
            Integer squareId = findValue("square");

            animatePair(resourceId("cc1"), resourceId("cc2"), redId, triangleId, 0L);
            animatePair(resourceId("cc3"), resourceId("cc4"), blueId, triangleId, 0L);
            animatePair(resourceId("cc5"), resourceId("cc6"), greenId, triangleId, 0L);
            animatePair(resourceId("cc7"), resourceId("cc8"), redId, circleId, 0L);
            animatePair(resourceId("cc9"), resourceId("cc10"), blueId, circleId, 0L);
            animatePair(resourceId("cc11"), resourceId("cc12"), greenId, circleId, 0L);
            animatePair(resourceId("cc13"), resourceId("cc14"), redId, squareId, 0L);
            animatePair(resourceId("cc15"), resourceId("cc16"), blueId, squareId, 0L);
            animatePair(resourceId("cc17"), resourceId("cc18"), greenId, squareId, 0L);
            } else {
                // Runs if any of the ten flags holds: the same keys, with only the shape sound.
                animateOne(resourceId("cc1"), resourceId("cc2"), findValue("triangle"), 0L);
                animateOne(resourceId("cc3"), resourceId("cc4"), findValue("triangle"), 0L);
                animateOne(resourceId("cc5"), resourceId("cc6"), findValue("triangle"), 0L);
                animateOne(resourceId("cc7"), resourceId("cc8"), findValue("circle"), 0L);
                animateOne(resourceId("cc9"), resourceId("cc10"), findValue("circle"), 0L);
                animateOne(resourceId("cc11"), resourceId("cc12"), findValue("circle"), 0L);
                animateOne(resourceId("cc13"), resourceId("cc14"), findValue("square"), 0L);
                animateOne(resourceId("cc15"), resourceId("cc16"), findValue("square"), 0L);
                animateOne(resourceId("cc17"), resourceId("cc18"), findValue("square"), 0L);
            }

            // Fruits
            if (!isHidden() && !isPaused() && !isSilent() && !isDone()
                    && !isCountdown() && !isTimedOut() && !isBonusMode()) {
                // The isAdBlocked list in initGrids leaves out fr_12, and this branch registers no
                // fr_11/fr_12 pair.
                if (isAdBlocked()) {
                    playRow(resourceId("fr_1"), resourceId("fr_2"), findValue("apple"));
                    playRow(resourceId("fr_3"), resourceId("fr_4"), findValue("pear"));
                    playRow(resourceId("fr_5"), resourceId("fr_6"), findValue("fr_orange"));
                    playRow(resourceId("fr_7"), resourceId("fr_8"), findValue("pineapple"));
                    playRow(resourceId("fr_9"), resourceId("fr_10"), findValue("peach"));

                    playRow(resourceId("fr_13"), resourceId("fr_14"), findValue("banana"));
                    playRow(resourceId("fr_15"), resourceId("fr_16"), findValue("kiwi"));
                    playRow(resourceId("fr_17"), resourceId("fr_18"), findValue("strawberry"));
                    playRow(resourceId("fr_19"), resourceId("fr_20"), findValue("pomegranate"));

                    // Three fruit pairs are mapped without any sound.
                    selectCell(resourceId("fr_21"), resourceId("fr_22"));
                    selectCell(resourceId("fr_23"), resourceId("fr_24"));
                    selectCell(resourceId("fr_25"), resourceId("fr_26"));

                    playRow(resourceId("fr_27"), resourceId("fr_28"),findValue("melon"));

                } else {
                    // This branch starts at fr_3/fr_4, so fr_2 gets no map entry here.
                    playRow(resourceId("fr_3"), resourceId("fr_4"), findValue("pear"));
                    playRow(resourceId("fr_5"), resourceId("fr_6"), findValue("fr_orange"));
                    playRow(resourceId("fr_7"), resourceId("fr_8"), findValue("pineapple"));
                    playRow(resourceId("fr_9"), resourceId("fr_10"), findValue("peach"));

                    playRow(resourceId("fr_11"), resourceId("fr_12"), findValue("watermelon"));
                    playRow(resourceId("fr_13"), resourceId("fr_14"), findValue("banana"));
                    playRow(resourceId("fr_15"), resourceId("fr_16"), findValue("kiwi"));
                    playRow(resourceId("fr_17"), resourceId("fr_18"), findValue("strawberry"));
                    playRow(resourceId("fr_19"), resourceId("fr_20"), findValue("pomegranate"));

                    selectCell(resourceId("fr_21"), resourceId("fr_22"));
                    selectCell(resourceId("fr_23"), resourceId("fr_24"));
                    selectCell(resourceId("fr_25"), resourceId("fr_26"));

                    playRow(resourceId("fr_27"), resourceId("fr_28"),findValue("melon"));
                }
            } else {
                // Runs if any of the seven flags holds: every fruit pair from fr_1/fr_2 to
                // fr_27/fr_28 is registered.
                playRow(resourceId("fr_1"), resourceId("fr_2"), findValue("apple"));
                playRow(resourceId("fr_3"), resourceId("fr_4"), findValue("pear"));
                playRow(resourceId("fr_5"), resourceId("fr_6"), findValue("fr_orange"));
                playRow(resourceId("fr_7"), resourceId("fr_8"), findValue("pineapple"));
                playRow(resourceId("fr_9"), resourceId("fr_10"), findValue("peach"));

                playRow(resourceId("fr_11"), resourceId("fr_12"), findValue("watermelon"));
                playRow(resourceId("fr_13"), resourceId("fr_14"), findValue("banana"));
                playRow(resourceId("fr_15"), resourceId("fr_16"), findValue("kiwi"));
                playRow(resourceId("fr_17"), resourceId("fr_18"), findValue("strawberry"));
                playRow(resourceId("fr_19"), resourceId("fr_20"), findValue("pomegranate"));
                selectCell(resourceId("fr_21"), resourceId("fr_22"));
                selectCell(resourceId("fr_23"), resourceId("fr_24"));
                selectCell(resourceId("fr_25"), resourceId("fr_26"));
                playRow(resourceId("fr_27"), resourceId("fr_28"), findValue("melon"));
            }

            // Big, medium, small

            showCardValue(resourceId("bms_10"), resourceId("bms_10"), findValue("big"));
            // Each bms id maps to itself, so the grid shows the same picture and only the size
            // sound differs between cards.
            showCardValue(resourceId("bms_11"), resourceId("bms_11"), findValue("medium"));
            showCardValue(resourceId("bms_12"), resourceId("bms_12"), findValue("small"));
            showCardValue(resourceId("bms_13"), resourceId("bms_13"), findValue("big"));
            showCardValue(resourceId("bms_14"), resourceId("bms_14"), findValue("medium"));
            showCardValue(resourceId("bms_15"), resourceId("bms_15"), findValue("small"));
            showCardValue(resourceId("bms_16"), resourceId("bms_16"), findValue("big"));
            showCardValue(resourceId("bms_17"), resourceId("bms_17"), findValue("medium"));
            showCardValue(resourceId("bms_18"), resourceId("bms_18"), findValue("small"));


            // One kitchen pair gets a sound; the rest of the kt_ pairs below use mapPair with the
            // same direction.
            showCardValue(resourceId("kt_1"), resourceId("kt_2"), R.raw.large_metal_pan);
            mapPair(resourceId("kt_3"), resourceId("kt_4"));
            mapPair(resourceId("kt_5"), resourceId("kt_6"));
            mapPair(resourceId("kt_7"), resourceId("kt_8"));
            mapPair(resourceId("kt_9"), resourceId("kt_10"));
            mapPair(resourceId("kt_11"), resourceId("kt_12"));
            mapPair(resourceId("kt_13"), resourceId("kt_14"));
            mapPair(resourceId("kt_15"), resourceId("kt_16"));
            mapPair(resourceId("kt_19"), resourceId("kt_20"));
            mapPair(resourceId("kt_21"), resourceId("kt_22"));
            mapPair(resourceId("kt_23"), resourceId("kt_24"));
            mapPair(resourceId("kt_25"), resourceId("kt_26"));


            // With reverse false, the stack gets body_2, body_5 and so on up to body_26. Each is
            // mapped to the id before it and placed with the id after it, in cell (1, 1).
            fillTriples("body_", false, 1, 1,
                    R.drawable.body_1_o, 0, "body_1");
            fillTriples("oiu_", false, 2, 2,
                    R.drawable.body_2_o, 0, "body_2");
            // fillPairs with reverse false keys the even id of each pair, so the cell lists
            // fml1_2, fml1_4 and so on up to fml1_18.
            fillPairs("fml1_", false, 1, 2,
                    R.drawable.collections_o, 0, "collections");
            fillPairs("col_", false, 2, 4,
                    R.drawable.colors_2_o, 0, "colors_2");
            // Pair i gets number sound i, so men_2 is keyed with the sound looked up as one.
            fillPairsWithBonus("men_", false, 1, 7,
                    R.drawable.funny_numbers_o, 0, "funny_numbers", new Integer[]{
                            findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});
            fillTriples("mus_", false, 2, 6,
                    R.drawable.cutted_music_tools_o, 0, "cut_music");
            fillTriples("csh_", false, 2, 7,
                    R.drawable.cutted_shapes_o, 0, "cut_shapes");
            // With reverse true, the stack gets leg_1, leg_4 and so on up to leg_25, each mapped
            // to the next id and placed with the one after that.
            fillTriples("leg_", true, 2, 8,
                    R.drawable.legs_o, 0, "legs");
            fillTriples("shp_", false, 2, 9,
                    R.drawable.shapes_o, 0, "shapes_completion");
            fillPairs("clo_", false, 2, 10,
                    R.drawable.owl_colors_o, 0, "colors_owl");
            // The 1 passed here ends up in cellIds[1][10], as described at fillPairsWithBonus.
            fillPairs("clko_", false, 2, 11,
                   R.drawable.shoes_colors_o, 1, "shoes_color");
            fillPairs("bty_", false, 2, 12,
                    R.drawable.bty_icon_o, 2, "top_to_bottom_view");

        }

        // Animals World
        if (LevelSelectScreen.category == ProgressManager.Lesson.ANIMALS_WORLD) {


            // The first true condition wins, in this order: any of isHidden, isPaused, isTimedOut
            // or isBonusMode; then isCountdown; then isLocked; then, when neither isMuted nor
            // isDone holds, isAdBlocked, isSilent or the default; the last branch covers the rest.
            // Every branch keys even nmn_ ids.
            prefix = "nmn_";
            if (isHidden() || isPaused() || isTimedOut() || isBonusMode()) {
                playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));

                playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));

                playRow(resourceId(prefix + "23"), resourceId(prefix + "24"),findValue("turtle"));
                playRow(resourceId(prefix + "25"), resourceId(prefix + "26"),findValue("fish"));


            } else if (isCountdown()) {
                playRow(resourceId(prefix + "3"), resourceId(prefix + "4"),findValue("goat"));
                playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));
                playRow(resourceId(prefix + "21"), resourceId(prefix + "22"),findValue("rooster"));

                playRow(resourceId(prefix + "23"), resourceId(prefix + "24"),findValue("turtle"));
                playRow(resourceId(prefix + "25"), resourceId(prefix + "26"),findValue("fish"));

            } else if (isLocked()) {
                playRow(resourceId(prefix + "1"), resourceId(prefix + "2"),findValue("horse"));
                playRow(resourceId(prefix + "3"), resourceId(prefix + "4"),findValue("goat"));

                playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));

                playRow(resourceId(prefix + "9"), resourceId(prefix + "10"),findValue("mouse"));
                playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));

                playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));
                playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                playRow(resourceId(prefix + "21"), resourceId(prefix + "22"),findValue("rooster"));


            } else if (!isMuted() && !isDone()) {
                if (isAdBlocked()){
                    playRow(resourceId(prefix + "1"), resourceId(prefix + "2"),findValue("horse"));

                    playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                    playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));

                    playRow(resourceId(prefix + "9"), resourceId(prefix + "10"), findValue("mouse"));
                    playRow(resourceId(prefix + "11"), resourceId(prefix + "12"), findValue("monkey"));
                    playRow(resourceId(prefix + "13"), resourceId(prefix + "14"), findValue("cow"));
                    playRow(resourceId(prefix + "15"), resourceId(prefix + "16"), findValue("dog"));
                    playRow(resourceId(prefix + "17"), resourceId(prefix + "18"), findValue("rabbit"));
                    playRow(resourceId(prefix + "19"), resourceId(prefix + "20"), findValue("pig"));

                } else if (isSilent()){
                    playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                    playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                    playRow(resourceId(prefix + "9"), resourceId(prefix + "10"),findValue("mouse"));
                    playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                    playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                    playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));
                    playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                    playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));
                    playRow(resourceId(prefix + "23"), resourceId(prefix + "24"),findValue("turtle"));

                } else {
                    playRow(resourceId(prefix + "1"), resourceId(prefix + "2"),findValue("horse"));
                    playRow(resourceId(prefix + "3"), resourceId(prefix + "4"),findValue("goat"));
                    playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                    playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                    playRow(resourceId(prefix + "9"), resourceId(prefix + "10"),findValue("mouse"));

                    playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                    playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                    playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                    playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));

                    playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));
                }
            } else {
                playRow(resourceId(prefix + "1"), resourceId(prefix + "2"),findValue("horse"));

                playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                playRow(resourceId(prefix + "9"), resourceId(prefix + "10"),findValue("mouse"));

                playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));

                playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));

                playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));
            }


            // Each flipCard keys the first id of an amm_ triple, maps it to the second id, and
            // places the third id under it.
            flipCard(resourceId("amm_1"), resourceId("amm_2"), resourceId("amm_3"));
            flipCard(resourceId("amm_4"), resourceId("amm_5"), resourceId("amm_6"));
            flipCard(resourceId("amm_7"), resourceId("amm_8"), resourceId("amm_9"));
            flipCard(resourceId("amm_10"), resourceId("amm_11"), resourceId("amm_12"));
            flipCard(resourceId("amm_13"), resourceId("amm_14"), resourceId("amm_15"));
            flipCard(resourceId("amm_16"), resourceId("amm_17"), resourceId("amm_18"));
            flipCard(resourceId("amm_19"), resourceId("amm_20"), resourceId("amm_21"));
            flipCard(resourceId("amm_22"), resourceId("amm_23"), resourceId("amm_24"));
            flipCard(resourceId("amm_25"), resourceId("amm_26"), resourceId("amm_27"));
            flipCard(resourceId("amm_28"), resourceId("amm_29"), resourceId("amm_30"));
            flipCard(resourceId("amm_31"), resourceId("amm_32"), resourceId("amm_33"));
            flipCard(resourceId("amm_34"), resourceId("amm_35"), resourceId("amm_36"));

            // Twelve fnk_ pairs, keyed on the odd ids that the fun-kid cell lists.
            mapPair(resourceId("fnk_1"), resourceId("fnk_2"));
            mapPair(resourceId("fnk_3"), resourceId("fnk_4"));
            mapPair(resourceId("fnk_5"), resourceId("fnk_6"));
            mapPair(resourceId("fnk_7"), resourceId("fnk_8"));
            mapPair(resourceId("fnk_9"), resourceId("fnk_10"));
            mapPair(resourceId("fnk_11"), resourceId("fnk_12"));

            mapPair(resourceId("fnk_13"), resourceId("fnk_14"));
            mapPair(resourceId("fnk_15"), resourceId("fnk_16"));
            mapPair(resourceId("fnk_17"), resourceId("fnk_18"));
            mapPair(resourceId("fnk_19"), resourceId("fnk_20"));
            mapPair(resourceId("fnk_21"), resourceId("fnk_22"));
            mapPair(resourceId("fnk_23"), resourceId("fnk_24"));


            // Birds
            showCardValue(R.drawable.br_1, R.drawable.br_2, R.raw.chicken_cackle03);
            // The bird pairs that have no sound use mapPair, which keys in the same direction as
            // showCardValue.
            showCardValue(R.drawable.br_3, R.drawable.br_4, R.raw.tucan_sound);
            showCardValue(R.drawable.br_5, R.drawable.br_6, R.raw.owl_screech_06);
            showCardValue(R.drawable.br_7, R.drawable.br_8, R.raw.chick_sound);
            mapPair(R.drawable.br_9, R.drawable.br_10);
            showCardValue(R.drawable.br_11, R.drawable.br_12, R.raw.penguin_sound);
            showCardValue(R.drawable.br_13, R.drawable.br_14, R.raw.ostrich_sound);
            showCardValue(R.drawable.br_15, R.drawable.br_16, R.raw.tropical_bird11);
            mapPair(R.drawable.br_17, R.drawable.br_18);
            showCardValue(R.drawable.br_19, R.drawable.br_20, R.raw.tropical_bird11);
            mapPair(R.drawable.br_21, R.drawable.br_22);
            showCardValue(R.drawable.br_23, R.drawable.br_24, R.raw.rooster_crow_04);
            mapPair(R.drawable.br_25, R.drawable.br_26);
            showCardValue(R.drawable.br_27, R.drawable.br_28, R.raw.simple_bird_sound);


            // selectCell keys the even anf_ ids that the animal-food cell lists.
            selectCell(resourceId("anf_1"), resourceId("anf_2"));
            selectCell(resourceId("anf_3"), resourceId("anf_4"));
            selectCell(resourceId("anf_5"), resourceId("anf_6"));
            selectCell(resourceId("anf_7"), resourceId("anf_8"));
            selectCell(resourceId("anf_9"), resourceId("anf_10"));
            selectCell(resourceId("anf_11"), resourceId("anf_12"));
            selectCell(resourceId("anf_13"), resourceId("anf_14"));
            selectCell(resourceId("anf_15"), resourceId("anf_16"));

            selectCell(resourceId("anf_21"), resourceId("anf_22"));
            selectCell(resourceId("anf_23"), resourceId("anf_24"));
            selectCell(resourceId("anf_25"), resourceId("anf_26"));
            selectCell(resourceId("anf_27"), resourceId("anf_28"));

            // The anm pairs are keyed on their odd ids, with showCardValue adding a sound for some
            // of them.
            mapPair(resourceId("anm1"), resourceId("anm2"));
            mapPair(resourceId("anm3"), resourceId("anm4"));
            mapPair(resourceId("anm5"), resourceId("anm6"));
            showCardValue(R.drawable.anm7, R.drawable.anm8, R.raw.rooster_crow_04);
            showCardValue(R.drawable.anm9, R.drawable.anm10, R.raw.frog_sound);
            showCardValue(R.drawable.anm11, R.drawable.anm12, R.raw.tropical_bird11);

            showCardValue(R.drawable.anm13, R.drawable.anm14, R.raw.penguin_sound);
            showCardValue(R.drawable.anm15, R.drawable.anm16, R.raw.single_cow);
            showCardValue(R.drawable.anm17, R.drawable.anm18, R.raw.cat_meow_little_angry_03);

            mapPair(R.drawable.anm21, R.drawable.anm22);
            mapPair(R.drawable.anm23, R.drawable.anm24);
            mapPair(R.drawable.anm25, R.drawable.anm26);
            mapPair(R.drawable.anm27, R.drawable.anm28);
            showCardValue(R.drawable.anm29, R.drawable.anm30, R.raw.bee_sound);

            // Nine mn_ pairs, keyed on the odd ids that the monkey cell lists.
            mapPair(resourceId("mn_7"), resourceId("mn_8"));
            mapPair(resourceId("mn_9"), resourceId("mn_10"));
            mapPair(resourceId("mn_11"), resourceId("mn_12"));
            mapPair(resourceId("mn_13"), resourceId("mn_14"));
            mapPair(resourceId("mn_15"), resourceId("mn_16"));
            mapPair(resourceId("mn_17"), resourceId("mn_18"));
            mapPair(resourceId("mn_19"), resourceId("mn_20"));
            mapPair(resourceId("mn_21"), resourceId("mn_22"));
            mapPair(resourceId("mn_23"), resourceId("mn_24"));

            // Ten se_ pairs, keyed on the odd ids of the see_animals cell.
            mapPair(resourceId("se_1"), resourceId("se_2"));
            mapPair(resourceId("se_3"), resourceId("se_4"));
            mapPair(resourceId("se_5"), resourceId("se_6"));
            mapPair(resourceId("se_7"), resourceId("se_8"));
            mapPair(resourceId("se_9"), resourceId("se_10"));
            mapPair(resourceId("se_11"), resourceId("se_12"));
            mapPair(resourceId("se_13"), resourceId("se_14"));
            mapPair(resourceId("se_15"), resourceId("se_16"));
            mapPair(resourceId("se_17"), resourceId("se_18"));
            mapPair(resourceId("se_19"), resourceId("se_20"));


        // When none of the listed flags holds, twelve lt1_anm pairs are keyed. The else branch
        // keys sixteen, matching the sizes of the two animSimilarity lists.
        if (!isDone() && !isHidden() && !isAdBlocked() &&
                !isPaused() && !isSilent() && !isDone() &&
                !isCountdown() && !isTimedOut() && !isBonusMode()) {
                playRow(resourceId("lt1_anm3"), resourceId("lt1_anm4"), findValue("cow"));
                playRow(resourceId("lt1_anm5"), resourceId("lt1_anm6"), findValue("pig"));
                playRow(resourceId("lt1_anm7"), resourceId("lt1_anm8"), findValue("camel"));
                playRow(resourceId("lt1_anm9"), resourceId("lt1_anm10"), findValue("turtle"));
                playRow(resourceId("lt1_anm11"), resourceId("lt1_anm12"), findValue("monkey"));
                playRow(resourceId("lt1_anm15"), resourceId("lt1_anm16"), findValue("alligator"));
                playRow(resourceId("lt1_anm21"), resourceId("lt1_anm22"), findValue("snake"));
                playRow(resourceId("lt1_anm27"), resourceId("lt1_anm28"), findValue("giraffe"));
                playRow(resourceId("lt1_anm29"), resourceId("lt1_anm30"), findValue("rhinoceros"));
                playRow(resourceId("lt1_anm31"), resourceId("lt1_anm32"), findValue("lion"));
                playRow(resourceId("lt1_anm33"), resourceId("lt1_anm34"), findValue("zebra"));
                playRow(resourceId("lt1_anm35"), resourceId("lt1_anm36"), findValue("elephant"));
            } else {
                playRow(resourceId("lt1_anm1"), resourceId("lt1_anm2"), findValue("bird"));
                playRow(resourceId("lt1_anm3"), resourceId("lt1_anm4"), findValue("cow"));
                playRow(resourceId("lt1_anm5"), resourceId("lt1_anm6"), findValue("pig"));
                playRow(resourceId("lt1_anm7"), resourceId("lt1_anm8"), findValue("camel"));
                playRow(resourceId("lt1_anm9"), resourceId("lt1_anm10"), findValue("turtle"));
                playRow(resourceId("lt1_anm11"), resourceId("lt1_anm12"), findValue("monkey"));
                playRow(resourceId("lt1_anm13"), resourceId("lt1_anm14"), findValue("snail"));
                playRow(resourceId("lt1_anm15"), resourceId("lt1_anm16"), findValue("alligator"));
                playRow(resourceId("lt1_anm17"), resourceId("lt1_anm18"), findValue("fish"));
                playRow(resourceId("lt1_anm21"), resourceId("lt1_anm22"), findValue("snake"));
                playRow(resourceId("lt1_anm23"), resourceId("lt1_anm24"), findValue("flamingo"));
                playRow(resourceId("lt1_anm27"), resourceId("lt1_anm28"), findValue("giraffe"));
                playRow(resourceId("lt1_anm29"), resourceId("lt1_anm30"), findValue("rhinoceros"));
                playRow(resourceId("lt1_anm31"), resourceId("lt1_anm32"), findValue("lion"));
                playRow(resourceId("lt1_anm33"), resourceId("lt1_anm34"), findValue("zebra"));
                playRow(resourceId("lt1_anm35"), resourceId("lt1_anm36"), findValue("elephant"));
            }

        // Every branch keys odd an_ ids with a name sound followed by an animal sound. The
        // branches differ in which pairs they include.
        if (!isHidden() && !isPaused() && !isSilent() && !isDone() && !isCountdown() && !isTimedOut() && !isBonusMode()) {
            if (isLocked()) {
                showCardsWithDelay(resourceId("an_1"), resourceId("an_2"),
                        new Integer[]{findValue("lion"), R.raw.lion_sound});
                showCardsWithDelay(resourceId("an_3"), resourceId("an_4"),
                        new Integer[]{findValue("rabbit"), R.raw.rabbit_sound});


                showCardsWithDelay(resourceId("an_7"), resourceId("an_8"),
                        new Integer[]{findValue("zebra"), R.raw.zebra_sound});
                showCardsWithDelay(resourceId("an_9"), resourceId("an_10"),
                        new Integer[]{findValue("dog"), findValue("dog_barking_02")});


                showCardsWithDelay(resourceId("an_13"), resourceId("an_14"),
                        new Integer[]{findValue("bear"), R.raw.bear_sound});
                showCardsWithDelay(resourceId("an_19"), resourceId("an_20"),
                        new Integer[]{findValue("sheep"), R.raw.goat_bleat_17});
                showCardsWithDelay(resourceId("an_21"), resourceId("an_22"),
                        new Integer[]{findValue("hippopotamus"), R.raw.hippopotamus_sound});

                showCardsWithDelay(resourceId("an_23"), resourceId("an_24"),
                        new Integer[]{findValue("cow"), R.raw.single_cow});


                showCardsWithDelay(resourceId("an_27"), resourceId("an_28"),
                        new Integer[]{findValue("pig"), R.raw.pig_vocalizing_many_05});
                showCardsWithDelay(resourceId("an_29"), resourceId("an_30"),
                        new Integer[]{findValue("elephant"), R.raw.elephant_sound});
                showCardsWithDelay(resourceId("an_31"), resourceId("an_32"),
                        new Integer[]{findValue("rhinoceros"), R.raw.rhinoceros_sound});
            } else {
                showCardsWithDelay(resourceId("an_1"), resourceId("an_2"),
                        new Integer[]{findValue("lion"), R.raw.lion_sound});
                showCardsWithDelay(resourceId("an_3"), resourceId("an_4"),
                        new Integer[]{findValue("rabbit"), R.raw.rabbit_sound});


                showCardsWithDelay(resourceId("an_7"), resourceId("an_8"),
                        new Integer[]{findValue("zebra"), R.raw.zebra_sound});


                showCardsWithDelay(resourceId("an_13"), resourceId("an_14"),
                        new Integer[]{findValue("bear"), R.raw.bear_sound});
                showCardsWithDelay(resourceId("an_17"), resourceId("an_18"),
                        new Integer[]{findValue("tiger"), R.raw.tiger_bengal_roar_03});
                showCardsWithDelay(resourceId("an_19"), resourceId("an_20"),
                        new Integer[]{findValue("sheep"), R.raw.goat_bleat_17});
                showCardsWithDelay(resourceId("an_21"), resourceId("an_22"),
                        new Integer[]{findValue("hippopotamus"), R.raw.hippopotamus_sound});

                showCardsWithDelay(resourceId("an_23"), resourceId("an_24"),
                        new Integer[]{findValue("cow"), R.raw.single_cow});


                showCardsWithDelay(resourceId("an_27"), resourceId("an_28"),
                        new Integer[]{findValue("pig"), R.raw.pig_vocalizing_many_05});

                showCardsWithDelay(resourceId("an_29"), resourceId("an_30"),
                        new Integer[]{findValue("elephant"), R.raw.elephant_sound});
                showCardsWithDelay(resourceId("an_31"), resourceId("an_32"),
                        new Integer[]{findValue("rhinoceros"), R.raw.rhinoceros_sound});
            }
        } else {
            showCardsWithDelay(resourceId("an_1"), resourceId("an_2"),
                    new Integer[]{findValue("lion"), R.raw.lion_sound});
            showCardsWithDelay(resourceId("an_3"), resourceId("an_4"),
                    new Integer[]{findValue("rabbit"), R.raw.rabbit_sound});


            showCardsWithDelay(resourceId("an_7"), resourceId("an_8"),
                    new Integer[]{findValue("zebra"), R.raw.zebra_sound});
            showCardsWithDelay(resourceId("an_9"), resourceId("an_10"),
                    new Integer[]{findValue("dog"), findValue("dog_barking_02")});


            showCardsWithDelay(resourceId("an_13"), resourceId("an_14"),
                    new Integer[]{findValue("bear"), R.raw.bear_sound});
            showCardsWithDelay(resourceId("an_17"), resourceId("an_18"),
                    new Integer[]{findValue("tiger"), R.raw.tiger_bengal_roar_03});
            showCardsWithDelay(resourceId("an_19"), resourceId("an_20"),
                    new Integer[]{findValue("sheep"), R.raw.goat_bleat_17});
            showCardsWithDelay(resourceId("an_21"), resourceId("an_22"),
                    new Integer[]{findValue("hippopotamus"), R.raw.hippopotamus_sound});

            showCardsWithDelay(resourceId("an_23"), resourceId("an_24"),
                    new Integer[]{findValue("cow"), R.raw.single_cow});


            showCardsWithDelay(resourceId("an_27"), resourceId("an_28"),
                    new Integer[]{findValue("pig"), R.raw.pig_vocalizing_many_05});

            showCardsWithDelay(resourceId("an_29"), resourceId("an_30"),
                    new Integer[]{findValue("elephant"), R.raw.elephant_sound});
            showCardsWithDelay(resourceId("an_31"), resourceId("an_32"),
                    new Integer[]{findValue("rhinoceros"), R.raw.rhinoceros_sound});
        }

            // Nine pn pairs, keyed on the odd ids that the penguin cell lists.
            mapPair(resourceId("pn1"), resourceId("pn2"));
            mapPair(resourceId("pn3"), resourceId("pn4"));
            mapPair(resourceId("pn5"), resourceId("pn6"));
            mapPair(resourceId("pn7"), resourceId("pn8"));
            mapPair(resourceId("pn9"), resourceId("pn10"));
            mapPair(resourceId("pn11"), resourceId("pn12"));

            mapPair(resourceId("pn13"), resourceId("pn14"));
            mapPair(resourceId("pn15"), resourceId("pn16"));
            mapPair(resourceId("pn17"), resourceId("pn18"));


            // Nine in_ pairs, keyed on the odd ids that the insects cell lists.
            mapPair(resourceId("in_1"), resourceId("in_2"));
            mapPair(resourceId("in_3"), resourceId("in_4"));
            mapPair(resourceId("in_5"), resourceId("in_6"));
            mapPair(resourceId("in_7"), resourceId("in_8"));
            mapPair(resourceId("in_9"), resourceId("in_10"));
            mapPair(resourceId("in_11"), resourceId("in_12"));
            mapPair(resourceId("in_13"), resourceId("in_14"));
            mapPair(resourceId("in_15"), resourceId("in_16"));
            mapPair(resourceId("in_17"), resourceId("in_18"));

            // The fill helpers below set the animal cells that initGrids left empty: row 2 columns
            // 1 to 8 and 10 to 12, plus (1, 7).
            fillPairs("acf_", false, 2, 1,
                    R.drawable.animals_coloring_faces_o, 0, "animal_color_face1");
            fillPairs("ane_", false, 2, 2,
                    R.drawable.animals_eat_2_o, 0, "animals_eat_2_o");
            fillPairs("ant_", false, 2, 3,
                    R.drawable.animals_sons_o, 0, "animals_sons");
            fillPairs("asf_", false, 2, 4,
                    R.drawable.animals_coloring_faces_2_o, 0, "animal_color_face2");
            fillPairs("cha_", false, 2, 5,
                   R.drawable.funny_animals_shadow_o, 0, "funny_animals_shadow");
            fillTriples("cow_", false, 2, 6,
                    R.drawable.cow_o, 0, "cow");
            // The zeros in this bonus array give pairs 2 and 7 an empty sound array.
            fillTriplesWithBonus("nnm_", false, 2, 7,
                    R.drawable.animal_half_o, 0, "animal_halfs", new Integer[] {
                    R.raw.lion_sound, 0, R.raw.single_cow, R.raw.alligator_sound,
                            R.raw.frog_sound, R.raw.dog_barking_02, 0, R.raw.goat_bleat_17, R.raw.rabbit_sound });
            // With reverse true, the stack gets fbr_1, fbr_4 and so on, each mapped to the next id
            // and placed with the one after that.
            fillTriples("fbr_", true, 2, 8,
                    R.drawable.funny_birds_2_o, 0, "funny_bird_2");
            fillTriples("hbd_", false, 1, 7,
                    R.drawable.head_body_o, 0, "animal_head_body");
            fillPairs("kmp_", true, 2, 10,
                    R.drawable.animals_skins_o, 0, "animals_skins");
            // When isIdle is false the bonus array is empty, so none of the nine pairs gets a
            // sound.
            fillPairsWithBonus("pt_", false, 2, 11,
                    R.drawable.real_cartoon_animals_o, 1, "real_cartoon_animals", (!isIdle())? new Integer[] {}:
                    new Integer[]{findValue("cat"), findValue("zebra"), findValue("pig"),
                            findValue("fish"), findValue("dog"), findValue("deer"),
                            findValue("hippopotamus"), findValue("rhinoceros"),
                            findValue("elephant")});
            // The 2 passed here ends up in cellIds[1][11].
            fillPairs("sha_", true, 2, 12,
                    R.drawable.shad_o, 2, "bee_shadow");
        }

        // ABC-MATH
        if (LevelSelectScreen.category == ProgressManager.Lesson.ABC_MATH) {

            // Nine cub_ pairs, keyed on the odd ids that the cubes cell lists.
            mapPair(resourceId("cub_1"), resourceId("cub_2"));
            mapPair(resourceId("cub_3"), resourceId("cub_4"));
            mapPair(resourceId("cub_5"), resourceId("cub_6"));
            mapPair(resourceId("cub_7"), resourceId("cub_8"));
            mapPair(resourceId("cub_9"), resourceId("cub_10"));
            mapPair(resourceId("cub_11"), resourceId("cub_12"));

            mapPair(resourceId("cub_13"), resourceId("cub_14"));
            mapPair(resourceId("cub_15"), resourceId("cub_16"));
            mapPair(resourceId("cub_17"), resourceId("cub_18"));

            // playRow keys the even nmw_ ids that the number-name cell lists.
            playRow(resourceId("nmw_1"), resourceId("nmw_2"),findValue("one"));
            playRow(resourceId("nmw_3"), resourceId("nmw_4"),findValue("two"));
            playRow(resourceId("nmw_5"), resourceId("nmw_6"),findValue("three"));
            playRow(resourceId("nmw_7"), resourceId("nmw_8"),findValue("four"));
            playRow(resourceId("nmw_9"), resourceId("nmw_10"),findValue("five"));
            playRow(resourceId("nmw_11"), resourceId("nmw_12"),findValue("six"));
            playRow(resourceId("nmw_13"), resourceId("nmw_14"),findValue("seven"));
            playRow(resourceId("nmw_15"), resourceId("nmw_16"),findValue("eight"));
            playRow(resourceId("nmw_17"), resourceId("nmw_18"),findValue("nine"));

            // The same number sounds, keyed on the even lt2_nm ids of the counting cell.
            playRow(resourceId("lt2_nm1"), resourceId("lt2_nm2"),findValue("one"));
            playRow(resourceId("lt2_nm3"), resourceId("lt2_nm4"),findValue("two"));
            playRow(resourceId("lt2_nm5"), resourceId("lt2_nm6"),findValue("three"));
            playRow(resourceId("lt2_nm7"), resourceId("lt2_nm8"),findValue("four"));
            playRow(resourceId("lt2_nm9"), resourceId("lt2_nm10"),findValue("five"));
            playRow(resourceId("lt2_nm11"), resourceId("lt2_nm12"),findValue("six"));
            playRow(resourceId("lt2_nm13"), resourceId("lt2_nm14"),findValue("seven"));
            playRow(resourceId("lt2_nm15"), resourceId("lt2_nm16"),findValue("eight"));
            playRow(resourceId("lt2_nm17"), resourceId("lt2_nm18"),findValue("nine"));

            // All three branches key the odd lt2_abc ids. isAdBlocked adds no sounds, isMuted uses
            // its own set of syllable sounds, and the default uses letter sounds.
            if (isAdBlocked()) {
                mapPair(resourceId("lt2_abc1"), resourceId("lt2_abc2"));
                mapPair(resourceId("lt2_abc3"), resourceId("lt2_abc4"));
                mapPair(resourceId("lt2_abc5"), resourceId("lt2_abc6"));
                mapPair(resourceId("lt2_abc7"), resourceId("lt2_abc8"));
                mapPair(resourceId("lt2_abc9"), resourceId("lt2_abc10"));
                mapPair(resourceId("lt2_abc11"), resourceId("lt2_abc12"));
                mapPair(resourceId("lt2_abc13"), resourceId("lt2_abc14"));
                mapPair(resourceId("lt2_abc15"), resourceId("lt2_abc16"));
                mapPair(resourceId("lt2_abc17"), resourceId("lt2_abc18"));

                mapPair(resourceId("lt2_abc19"), resourceId("lt2_abc20"));
                mapPair(resourceId("lt2_abc21"), resourceId("lt2_abc22"));
                mapPair(resourceId("lt2_abc23"), resourceId("lt2_abc24"));
                mapPair(resourceId("lt2_abc25"), resourceId("lt2_abc26"));
                mapPair(resourceId("lt2_abc27"), resourceId("lt2_abc28"));
                mapPair(resourceId("lt2_abc29"), resourceId("lt2_abc30"));
                mapPair(resourceId("lt2_abc31"), resourceId("lt2_abc32"));
                mapPair(resourceId("lt2_abc33"), resourceId("lt2_abc34"));
                mapPair(resourceId("lt2_abc35"), resourceId("lt2_abc36"));

            } else if (isMuted()) {
                showCardValue(resourceId("lt2_abc1"), resourceId("lt2_abc2"), findValue("a"));
                showCardValue(resourceId("lt2_abc3"), resourceId("lt2_abc4"), findValue("i"));
                showCardValue(resourceId("lt2_abc5"), resourceId("lt2_abc6"), findValue("u"));
                showCardValue(resourceId("lt2_abc7"), resourceId("lt2_abc8"), findValue("e"));
                showCardValue(resourceId("lt2_abc9"), resourceId("lt2_abc10"), findValue("o"));

                showCardValue(resourceId("lt2_abc11"), resourceId("lt2_abc12"), findValue("ka"));
                showCardValue(resourceId("lt2_abc13"), resourceId("lt2_abc14"), findValue("ki"));
                showCardValue(resourceId("lt2_abc15"), resourceId("lt2_abc16"), findValue("ku"));
                showCardValue(resourceId("lt2_abc17"), resourceId("lt2_abc18"), findValue("ke"));
                showCardValue(resourceId("lt2_abc19"), resourceId("lt2_abc20"), findValue("ko"));

                showCardValue(resourceId("lt2_abc21"), resourceId("lt2_abc22"), findValue("sa"));
                showCardValue(resourceId("lt2_abc23"), resourceId("lt2_abc24"), findValue("shi"));
                showCardValue(resourceId("lt2_abc25"), resourceId("lt2_abc26"), findValue("su"));
                showCardValue(resourceId("lt2_abc27"), resourceId("lt2_abc28"), findValue("se"));
                showCardValue(resourceId("lt2_abc29"), resourceId("lt2_abc30"), findValue("so"));

                showCardValue(resourceId("lt2_abc31"), resourceId("lt2_abc32"), findValue("ta"));
                showCardValue(resourceId("lt2_abc33"), resourceId("lt2_abc34"), findValue("chi"));
                showCardValue(resourceId("lt2_abc35"), resourceId("lt2_abc36"), findValue("tsu"));

            } else {
            showCardValue(resourceId("lt2_abc1"), resourceId("lt2_abc2"), findValue("a"));
            showCardValue(resourceId("lt2_abc3"), resourceId("lt2_abc4"), findValue("b"));
            showCardValue(resourceId("lt2_abc5"), resourceId("lt2_abc6"), findValue("c"));
            showCardValue(resourceId("lt2_abc7"), resourceId("lt2_abc8"), findValue("d"));
            showCardValue(resourceId("lt2_abc9"), resourceId("lt2_abc10"), findValue("e"));

            showCardValue(resourceId("lt2_abc11"), resourceId("lt2_abc12"), findValue("f"));
            showCardValue(resourceId("lt2_abc13"), resourceId("lt2_abc14"), findValue("g"));
            showCardValue(resourceId("lt2_abc15"), resourceId("lt2_abc16"), findValue("h"));
            showCardValue(resourceId("lt2_abc17"), resourceId("lt2_abc18"), findValue("i"));
            showCardValue(resourceId("lt2_abc19"), resourceId("lt2_abc20"), findValue("j"));

            showCardValue(resourceId("lt2_abc21"), resourceId("lt2_abc22"), findValue("k"));
            showCardValue(resourceId("lt2_abc23"), resourceId("lt2_abc24"), findValue("l"));
            showCardValue(resourceId("lt2_abc25"), resourceId("lt2_abc26"), findValue("m"));
            showCardValue(resourceId("lt2_abc27"), resourceId("lt2_abc28"), findValue("n"));
            showCardValue(resourceId("lt2_abc29"), resourceId("lt2_abc30"), findValue("o"));

            showCardValue(resourceId("lt2_abc31"), resourceId("lt2_abc32"), findValue("p"));
            showCardValue(resourceId("lt2_abc33"), resourceId("lt2_abc34"), findValue("q"));
            showCardValue(resourceId("lt2_abc35"), resourceId("lt2_abc36"), findValue("r"));
            }

            // Colours
            if(isHidden()|| isAdBlocked() || isMuted()
                    || isPaused() || isCountdown() || isTimedOut() || isBonusMode()) {
                // These branches test the same flags in the same order as obn in initGrids, and
                // each keys exactly the odd obc ids that the matching list holds.
                showCardValue(resourceId("obc_3"), resourceId("obc_4"), findValue("black"));
                showCardValue(resourceId("obc_5"), resourceId("obc_6"), findValue("red"));
                showCardValue(resourceId("obc_7"), resourceId("obc_8"), findValue("blue"));
                showCardValue(resourceId("obc_9"), resourceId("obc_10"), findValue("green"));
                showCardValue(resourceId("obc_11"), resourceId("obc_12"), findValue("yellow"));
                showCardValue(resourceId("obc_13"), resourceId("obc_14"), findValue("violet"));
                showCardValue(resourceId("obc_15"), resourceId("obc_16"), findValue("orange"));
                showCardValue(resourceId("obc_17"), resourceId("obc_18"), findValue("gray"));
                showCardValue(resourceId("obc_21"), resourceId("obc_22"), findValue("pink"));

            } else if (isDone()){
                showCardValue(resourceId("obc_1"), resourceId("obc_2"), findValue("white"));
                showCardValue(resourceId("obc_3"), resourceId("obc_4"), findValue("black"));
                showCardValue(resourceId("obc_5"), resourceId("obc_6"), findValue("red"));
                showCardValue(resourceId("obc_7"), resourceId("obc_8"), findValue("blue"));
                showCardValue(resourceId("obc_9"), resourceId("obc_10"), findValue("green"));
                showCardValue(resourceId("obc_11"), resourceId("obc_12"), findValue("yellow"));

                showCardValue(resourceId("obc_15"), resourceId("obc_16"), findValue("orange"));
                showCardValue(resourceId("obc_17"), resourceId("obc_18"), findValue("gray"));
                showCardValue(resourceId("obc_19"), resourceId("obc_20"), findValue("brown"));

            } else {
            showCardValue(resourceId("obc_1"), resourceId("obc_2"), findValue("white"));
            showCardValue(resourceId("obc_3"), resourceId("obc_4"), findValue("black"));
            showCardValue(resourceId("obc_5"), resourceId("obc_6"), findValue("red"));
            showCardValue(resourceId("obc_7"), resourceId("obc_8"), findValue("blue"));
            showCardValue(resourceId("obc_9"), resourceId("obc_10"), findValue("green"));
            showCardValue(resourceId("obc_11"), resourceId("obc_12"), findValue("yellow"));
            showCardValue(resourceId("obc_13"), resourceId("obc_14"), findValue("purple"));
                showCardValue(resourceId("obc_15"), resourceId("obc_16"), findValue("orange"));
            showCardValue(resourceId("obc_17"), resourceId("obc_18"), findValue("gray"));
            showCardValue(resourceId("obc_19"), resourceId("obc_20"), findValue("brown"));
            }

            // Nine lt3_m pairs, keyed on the odd ids that the number-sum cell lists.
            mapPair(resourceId("lt3_m1"), resourceId("lt3_m2"));
            mapPair(resourceId("lt3_m3"), resourceId("lt3_m4"));
            mapPair(resourceId("lt3_m5"), resourceId("lt3_m6"));
            mapPair(resourceId("lt3_m7"), resourceId("lt3_m8"));
            mapPair(resourceId("lt3_m9"), resourceId("lt3_m10"));
            mapPair(resourceId("lt3_m11"), resourceId("lt3_m12"));

            mapPair(resourceId("lt3_m13"), resourceId("lt3_m14"));
            mapPair(resourceId("lt3_m15"), resourceId("lt3_m16"));
            mapPair(resourceId("lt3_m17"), resourceId("lt3_m18"));


            // Letters with animals
            if(isHidden()) {
                // The keys here are g_lt3_ab ids. Depending on the branch, the grid picture is an
                // lt3_ab, nmn_, lt1_anm or in_ id, and each key gets a letter sound followed by an
                // animal sound.
                showCardsWithDelay(resourceId("g_lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("k"), findValue("cow")});
                showCardsWithDelay(resourceId("g_lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("s"), findValue("pig")});
                showCardsWithDelay(resourceId("g_lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("v"), findValue("bird")});
                showCardsWithDelay(resourceId("g_lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("a"), findValue("monkey")});
                showCardsWithDelay(resourceId("g_lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("f"), findValue("fish")});

                showCardsWithDelay(resourceId("g_lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("g_lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("g_lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("g_lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("g_lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else if (isDone()) {
                showCardsWithDelay(resourceId("g_lt3_ab5"), resourceId("lt3_ab2"), new Integer[]{findValue("v"), findValue("cow")});
                showCardsWithDelay(resourceId("g_lt3_ab3"), resourceId("nmn_5"), new Integer[]{findValue("s"), findValue("snake")});
                showCardsWithDelay(resourceId("g_lt3_ab9"), resourceId("lt1_anm23"), new Integer[]{findValue("f"), findValue("flamingo")});
                showCardsWithDelay(resourceId("g_lt3_ab7"), resourceId("in_9"), new Integer[]{findValue("a"), findValue("bee")});
                showCardsWithDelay(resourceId("g_lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});

                showCardsWithDelay(resourceId("g_lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("g_lt3_ab15"), resourceId("nmn_21"), new Integer[]{findValue("g"), findValue("rooster")});
                showCardsWithDelay(resourceId("g_lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("g_lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else if (isPaused()) {
                showCardsWithDelay(resourceId("g_lt3_ab5"), resourceId("lt3_ab2"), new Integer[]{findValue("v"), findValue("cow")});
                showCardsWithDelay(resourceId("g_lt3_ab3"), resourceId("lt3_ab8"), new Integer[]{findValue("s"), findValue("monkey")});
                showCardsWithDelay(resourceId("g_lt3_ab9"), resourceId("lt1_anm23"), new Integer[]{findValue("f"), findValue("flamingo")});
                showCardsWithDelay(resourceId("g_lt3_ab7"), resourceId("in_9"), new Integer[]{findValue("a"), findValue("bee")});
                showCardsWithDelay(resourceId("g_lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});

                showCardsWithDelay(resourceId("g_lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("g_lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("g_lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("g_lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else if (isSilent()) {
                showCardsWithDelay(resourceId("g_lt3_ab5"), resourceId("anml_43"), new Integer[]{findValue("v"), findValue("fox")});
                showCardsWithDelay(resourceId("g_lt3_ab3"), resourceId("lt1_anm21"), new Integer[]{findValue("s"), findValue("snake")});
                showCardsWithDelay(resourceId("g_lt3_ab9"), resourceId("lt1_anm23"), new Integer[]{findValue("f"), findValue("flamingo")});
                showCardsWithDelay(resourceId("g_lt3_ab7"), resourceId("lt1_anm15"), new Integer[]{findValue("a"), findValue("alligator")});
                showCardsWithDelay(resourceId("g_lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});

                showCardsWithDelay(resourceId("g_lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("g_lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("g_lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("g_lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else if (isMuted()) {
                // The isMuted branch uses syllable sounds and keys lt3_ab3 up to lt3_ab21,
                // skipping lt3_ab1 and lt3_ab17.
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("ne"), findValue("cat")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("ki"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("ka"), findValue("turtle")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("shi"), findValue("zebra")});
                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("ra"), findValue("lion")});

                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("ma"), findValue("mouse")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("u"), findValue("rabbit")});
                showCardsWithDelay(resourceId("lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("ku"), findValue("bear")});
                showCardsWithDelay(resourceId("lt3_ab21"), resourceId("lt3_ab22"), new Integer[]{findValue("he"), findValue("snake")});

            } else if (isLocked()) {
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("b"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("g"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("h"), findValue("bear")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("u"), findValue("monkey")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("l"), findValue("fish")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("a"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("t"), findValue("elephant")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("k"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("f"), findValue("horse")});

                showCardsWithDelay(resourceId("lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("z_1"), findValue("rhinoceros")});
                showCardsWithDelay(resourceId("lt3_ab21"), resourceId("lt3_ab22"), new Integer[]{findValue("e"), findValue("camel")});

            } else if (isAdBlocked()) {
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("k"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("s"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("p"), findValue("bird")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("o"), findValue("monkey")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("r"), findValue("fish")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("a"), findValue("alligator")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("zh"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});

                showCardsWithDelay(resourceId("lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("n"), findValue("rhinoceros")});

            } else if (isTimedOut()) {
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("k"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("s"), findValue("elephant")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("p"), findValue("penguin")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("r"), findValue("fish")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("f"), findValue("flamingo")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("n"), findValue("bear")});
                showCardsWithDelay(resourceId("lt3_ab69"), resourceId("lt3_ab16"), new Integer[]{findValue("z2"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});

            } else if (isBonusMode()) {
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("k"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("s"), findValue("turtle")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("v"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("a"), findValue("monkey")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("f"), findValue("flamingo")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("duck")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});

            } else if (isCountdown()) {
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("v"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("p"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("c"), findValue("camel")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("m"), findValue("monkey")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("j"), findValue("alligator")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else {
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("b"), findValue("bear")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("l"), findValue("lion")});
                // The default list in initGrids includes lt3_ab7_eng, and this registers it with
                // anml_77 as its grid picture.
                showCardsWithDelay(resourceId("lt3_ab7_eng"), resourceId("anml_77"), new Integer[]{findValue("d"), findValue("dog")});

                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("f"), findValue("fox")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("h"), findValue("horse")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("m"), findValue("monkey")});

                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("p"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("t"), findValue("tiger")});
            }


            // playRow keys the even nmb_ ids that the basic-numbers cell lists.
            playRow(resourceId("nmb_1"), resourceId("nmb_2"),findValue("one"));
            playRow(resourceId("nmb_3"), resourceId("nmb_4"),findValue("two"));
            playRow(resourceId("nmb_5"), resourceId("nmb_6"),findValue("three"));
            playRow(resourceId("nmb_7"), resourceId("nmb_8"),findValue("four"));
            playRow(resourceId("nmb_9"), resourceId("nmb_10"),findValue("five"));
            playRow(resourceId("nmb_11"), resourceId("nmb_12"),findValue("six"));
            playRow(resourceId("nmb_13"), resourceId("nmb_14"),findValue("seven"));
            playRow(resourceId("nmb_15"), resourceId("nmb_16"),findValue("eight"));
            playRow(resourceId("nmb_17"), resourceId("nmb_18"),findValue("nine"));

            // The first true condition wins: any of isHidden, isPaused, isSilent or isDone; then
            // isMuted (which registers nmp_ pairs instead); then isAdBlocked; then isCountdown;
            // then isLocked; then the default. The cs_ branches key the even ids.
            if (isHidden() || isPaused() || isSilent() || isDone()) {
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("c"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("d"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("e"));

                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("f"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("g"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("h"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("i"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("j"));

                playRow(resourceId("cs_21"), resourceId("cs_22"), findValue("k"));
                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("l"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("m"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("n"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("o"));

                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("p"));
                playRow(resourceId("cs_33"), resourceId("cs_34"), findValue("q"));
                playRow(resourceId("cs_35"), resourceId("cs_36"), findValue("r"));
                playRow(resourceId("cs_37"), resourceId("cs_38"), findValue("s"));
                playRow(resourceId("cs_39"), resourceId("cs_40"), findValue("t"));

                playRow(resourceId("cs_41"), resourceId("cs_42"), findValue("u"));
                playRow(resourceId("cs_43"), resourceId("cs_44"), findValue("v"));
                playRow(resourceId("cs_45"), resourceId("cs_46"), findValue("w"));
                playRow(resourceId("cs_47"), resourceId("cs_48"), findValue("x"));
                playRow(resourceId("cs_49"), resourceId("cs_50"), findValue("y"));
                playRow(resourceId("cs_51"), resourceId("cs_52"), findValue("z"));

            } else if (isMuted()) {
                // Keys the odd nmp_ ids through showCardValue, so no cs_ pair is registered when
                // this branch runs.
                showCardValue(resourceId("nmp_1"), resourceId("nmp_2"), findValue("one"));
                showCardValue(resourceId("nmp_3"), resourceId("nmp_4"), findValue("two"));
                showCardValue(resourceId("nmp_5"), resourceId("nmp_6"), findValue("three"));
                showCardValue(resourceId("nmp_7"), resourceId("nmp_8"), findValue("four"));
                showCardValue(resourceId("nmp_9"), resourceId("nmp_10"), findValue("five"));
                showCardValue(resourceId("nmp_11"), resourceId("nmp_12"), findValue("six"));
                showCardValue(resourceId("nmp_13"), resourceId("nmp_14"), findValue("seven"));
                showCardValue(resourceId("nmp_15"), resourceId("nmp_16"), findValue("eight"));
                showCardValue(resourceId("nmp_17"), resourceId("nmp_18"), findValue("nine"));

            } else if (isAdBlocked()) {
                // The only branch that registers cs_53 to cs_66, which the isAdBlocked an3 list in
                // initGrids contains.
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("v"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("g"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("d"));
                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("e"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("yo"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("zh"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("z"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("i"));
                playRow(resourceId("cs_21"), resourceId("cs_22"), findValue("y"));
                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("k"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("l"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("m"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("n"));
                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("o"));
                playRow(resourceId("cs_33"), resourceId("cs_34"), findValue("p"));
                playRow(resourceId("cs_35"), resourceId("cs_36"), findValue("r"));
                playRow(resourceId("cs_37"), resourceId("cs_38"), findValue("s"));
                playRow(resourceId("cs_39"), resourceId("cs_40"), findValue("t"));
                playRow(resourceId("cs_41"), resourceId("cs_42"), findValue("u"));
                playRow(resourceId("cs_43"), resourceId("cs_44"), findValue("f"));
                playRow(resourceId("cs_45"), resourceId("cs_46"), findValue("kh"));
                playRow(resourceId("cs_47"), resourceId("cs_48"), findValue("ts"));
                playRow(resourceId("cs_49"), resourceId("cs_50"), findValue("ch"));
                playRow(resourceId("cs_51"), resourceId("cs_52"), findValue("sh"));
                playRow(resourceId("cs_53"), resourceId("cs_54"), findValue("shch"));
                playRow(resourceId("cs_55"), resourceId("cs_56"), findValue("b_m3_theel"));
                playRow(resourceId("cs_57"), resourceId("cs_58"), findValue("yy"));
                playRow(resourceId("cs_59"), resourceId("cs_60"), findValue("b_mndoon_theel"));
                playRow(resourceId("cs_61"), resourceId("cs_62"), findValue("ee"));
                playRow(resourceId("cs_63"), resourceId("cs_64"), findValue("yu_iu"));
                playRow(resourceId("cs_65"), resourceId("cs_66"), findValue("ya_ia"));

            } else if (isCountdown()) {
                // Registers twenty-three cs_ pairs, the same count as the isCountdown an3 list.
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("c"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("d"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("e"));

                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("f"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("g"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("h"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("i"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("j"));


                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("l"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("m"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("n"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("o"));
                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("p"));

                playRow(resourceId("cs_33"), resourceId("cs_34"), findValue("q"));
                playRow(resourceId("cs_35"), resourceId("cs_36"), findValue("r"));
                playRow(resourceId("cs_37"), resourceId("cs_38"), findValue("s"));
                playRow(resourceId("cs_39"), resourceId("cs_40"), findValue("t"));
                playRow(resourceId("cs_41"), resourceId("cs_42"), findValue("u"));

                playRow(resourceId("cs_43"), resourceId("cs_44"), findValue("v"));
                playRow(resourceId("cs_47"), resourceId("cs_48"), findValue("x"));
                playRow(resourceId("cs_51"), resourceId("cs_52"), findValue("z"));

            } else if (isLocked()) {
                // Registers sixteen cs_ pairs, up to cs_31/cs_32, the same count as the isLocked
                // an3 list.
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("c"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("d"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("e"));

                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("f"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("g"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("h"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("i"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("j"));

                playRow(resourceId("cs_21"), resourceId("cs_22"), findValue("k"));
                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("l"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("m"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("n"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("o"));

                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("p"));

            } else {
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("c"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("d"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("e"));

                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("f"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("g"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("h"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("i"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("j"));

                playRow(resourceId("cs_21"), resourceId("cs_22"), findValue("k"));
                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("l"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("m"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("n"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("o"));

                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("p"));
                playRow(resourceId("cs_33"), resourceId("cs_34"), findValue("q"));
                playRow(resourceId("cs_35"), resourceId("cs_36"), findValue("r"));
                playRow(resourceId("cs_37"), resourceId("cs_38"), findValue("s"));
                playRow(resourceId("cs_39"), resourceId("cs_40"), findValue("t"));

                playRow(resourceId("cs_41"), resourceId("cs_42"), findValue("u"));
                playRow(resourceId("cs_43"), resourceId("cs_44"), findValue("v"));
                playRow(resourceId("cs_45"), resourceId("cs_46"), findValue("w"));
                playRow(resourceId("cs_47"), resourceId("cs_48"), findValue("x"));
                playRow(resourceId("cs_49"), resourceId("cs_50"), findValue("y"));
                playRow(resourceId("cs_51"), resourceId("cs_52"), findValue("z"));

            }

            // showCardValue keys the odd ns_ ids that the number-similarity cell lists.
            showCardValue(resourceId("ns_1"), resourceId("ns_2"), findValue("one"));
            showCardValue(resourceId("ns_3"), resourceId("ns_4"), findValue("two"));
            showCardValue(resourceId("ns_5"), resourceId("ns_6"), findValue("three"));
            showCardValue(resourceId("ns_7"), resourceId("ns_8"), findValue("four"));
            showCardValue(resourceId("ns_9"), resourceId("ns_10"), findValue("five"));

            showCardValue(resourceId("ns_11"), resourceId("ns_12"), findValue("six"));
            showCardValue(resourceId("ns_13"), resourceId("ns_14"), findValue("seven"));
            showCardValue(resourceId("ns_15"), resourceId("ns_16"), findValue("eight"));
            showCardValue(resourceId("ns_17"), resourceId("ns_18"), findValue("nine"));


            // Nine cnt_ pairs, keyed on the odd ids of the objects-sum cell.
            mapPair(resourceId("cnt_1"), resourceId("cnt_2"));
            mapPair(resourceId("cnt_3"), resourceId("cnt_4"));
            mapPair(resourceId("cnt_5"), resourceId("cnt_6"));
            mapPair(resourceId("cnt_7"), resourceId("cnt_8"));
            mapPair(resourceId("cnt_9"), resourceId("cnt_10"));

            mapPair(resourceId("cnt_11"), resourceId("cnt_12"));
            mapPair(resourceId("cnt_13"), resourceId("cnt_14"));
            mapPair(resourceId("cnt_15"), resourceId("cnt_16"));
            mapPair(resourceId("cnt_17"), resourceId("cnt_18"));

            // playRow keys the even lt2_hnd ids of the hands-counting cell.
            playRow(resourceId("lt2_hnd1"), resourceId("lt2_hnd2"),findValue("one"));
            playRow(resourceId("lt2_hnd3"), resourceId("lt2_hnd4"),findValue("two"));
            playRow(resourceId("lt2_hnd5"), resourceId("lt2_hnd6"),findValue("three"));
            playRow(resourceId("lt2_hnd7"), resourceId("lt2_hnd8"),findValue("four"));
            playRow(resourceId("lt2_hnd9"), resourceId("lt2_hnd10"),findValue("five"));

            playRow(resourceId("lt2_hnd11"), resourceId("lt2_hnd12"),findValue("six"));
            playRow(resourceId("lt2_hnd13"), resourceId("lt2_hnd14"),findValue("seven"));
            playRow(resourceId("lt2_hnd15"), resourceId("lt2_hnd16"),findValue("eight"));
            playRow(resourceId("lt2_hnd17"), resourceId("lt2_hnd18"),findValue("nine"));

            // Pair i gets number sound i, and row 2 column 1 is filled from the app_ ids.
            fillPairsWithBonus("app_", false, 2, 1,
                    R.drawable.apple_numbers_o, 0, "dots_on_apple", new Integer[]{
                            findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});
            // The bonus order differs from the pair order, so com_2 gets the sound looked up as
            // three and com_4 the one looked up as four.
            fillPairsWithBonus("com_", false, 2, 2,
                    R.drawable.addition_b_o, 0, "addition_b", new Integer[]{
                            findValue("three"), findValue("four"), findValue("eight"),
                            findValue("five"), findValue("nine"), findValue("six"),
                            findValue("two"), findValue("seven"), findValue("one")});
            // With reverse true, the stack gets con_1, con_3 and so on, each keyed to the
            // following even id.
            fillPairsWithBonus("con_", true, 1, 5,
                    R.drawable.addition_a_o, 0, "addition_a", new Integer[]{
                            findValue("eight"), findValue("three"), findValue("nine"),
                            findValue("four"), findValue("one"), findValue("five"), findValue("two"),
                            findValue("seven"), findValue("six")});
            fillPairsWithBonus("dra_", false, 2, 4,
                    R.drawable.stairs_o, 0, "colors_2",
                    new Integer[]{
                            findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});


                // Letter sounds are attached only when isBlocked is true; otherwise every triple
                // gets an empty sound array.
                fillTriplesWithBonus("lete_", true, 2, 5,
                        R.drawable.puzzles_abc_o, 0, "letters_puzzles",
                        isBlocked()?new Integer[]{findValue("a"), findValue("b"), findValue("c"),
                                findValue("d"), findValue("e"), findValue("f"),
                                findValue("g"), findValue("h"), findValue("i")}: new Integer[]{});
            fillTriples("lte_", false, 2, 6,
                    R.drawable.kids_letters_o, 0, "kids_letters_a");

             // With reverse true, the stack gets numb_1, numb_4 and so on, each with number sound
             // i.
             fillTriplesWithBonus("numb_", true, 2, 7,
                     R.drawable.numbers_puzzles_o, 0, "cut_shapes", new Integer[]{
                     findValue("one"), findValue("two"), findValue("three"),
                     findValue("four"), findValue("five"), findValue("six"),
                     findValue("seven"), findValue("eight"), findValue("nine")});

             fillTriples("tim_", false, 2, 8,
                     R.drawable.clock_numbers_o, 0, "times");
            fillPairsWithBonus("tree_", false, 1, 11,
                    R.drawable.tree_o, 0, "shapes_completion", new Integer[]{
                                findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});
            // fillPairs gives every pair 0 as its bonus, so the letter_ cards carry no sound.
            fillPairs("letter_", false, 1, 12,
                    R.drawable.letters_shapes_o, 0, "letter_shapes");
            // The 1 passed here ends up in cellIds[1][10].
            fillPairs("lop_", false, 2, 11,
                    R.drawable.addition_4_o, 1, "addition_4");
            fillPairsWithBonus("num_", true, 1, 3,
                    R.drawable.counting_frogs_o, 2, "counting_frog", new Integer[]{
                            findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});

        }

        // ADVANCED SKILLS
        if (LevelSelectScreen.category == ProgressManager.Lesson.ADVANCED_SKILLS) {
            // Used only by the flipCard branch below.
            String prfix;

            // Nine mix_ pairs, keyed on the odd ids of the color-mix cell.
            mapPair(resourceId("mix_1"), resourceId("mix_2"));
            mapPair(resourceId("mix_3"), resourceId("mix_4"));
            mapPair(resourceId("mix_5"), resourceId("mix_6"));
            mapPair(resourceId("mix_7"), resourceId("mix_8"));
            mapPair(resourceId("mix_9"), resourceId("mix_10"));
            mapPair(resourceId("mix_11"), resourceId("mix_12"));
            mapPair(resourceId("mix_13"), resourceId("mix_14"));
            mapPair(resourceId("mix_15"), resourceId("mix_16"));
            mapPair(resourceId("mix_17"), resourceId("mix_18"));

            // Fifteen ht_ pairs, keyed on the odd ids that the hat-texture cell lists.
            mapPair(resourceId("ht_1"), resourceId("ht_2"));
            mapPair(resourceId("ht_3"), resourceId("ht_4"));
            mapPair(resourceId("ht_5"), resourceId("ht_6"));
            mapPair(resourceId("ht_7"), resourceId("ht_8"));
            mapPair(resourceId("ht_9"), resourceId("ht_10"));

            mapPair(resourceId("ht_11"), resourceId("ht_12"));
            mapPair(resourceId("ht_13"), resourceId("ht_14"));
            mapPair(resourceId("ht_15"), resourceId("ht_16"));
            mapPair(resourceId("ht_17"), resourceId("ht_18"));
            mapPair(resourceId("ht_19"), resourceId("ht_20"));

            mapPair(resourceId("ht_21"), resourceId("ht_22"));
            mapPair(resourceId("ht_23"), resourceId("ht_24"));
            mapPair(resourceId("ht_25"), resourceId("ht_26"));
            mapPair(resourceId("ht_27"), resourceId("ht_28"));
            mapPair(resourceId("ht_29"), resourceId("ht_30"));


            // Eleven src_ pairs, keyed on the odd ids of the sources cell, which lists ten of
            // them.
            mapPair(resourceId("src_1"), resourceId("src_2"));
            mapPair(resourceId("src_3"), resourceId("src_4"));
            mapPair(resourceId("src_5"), resourceId("src_6"));
            mapPair(resourceId("src_7"), resourceId("src_8"));
            mapPair(resourceId("src_9"), resourceId("src_10"));

            mapPair(resourceId("src_11"), resourceId("src_12"));
            mapPair(resourceId("src_13"), resourceId("src_14"));
            mapPair(resourceId("src_15"), resourceId("src_16"));
            mapPair(resourceId("src_17"), resourceId("src_18"));
            mapPair(resourceId("src_19"), resourceId("src_20"));

            mapPair(resourceId("src_21"), resourceId("src_22"));

            // flashSingle keys ap_2 to ap_1, places ap_3 under ap_2, and gives it one sound with a
            // 300 ms delay.
            flashSingle(resourceId("ap_1"), resourceId("ap_2"), resourceId("ap_3"), R.raw.bird_sound);
            flashSingle(resourceId("ap_4"), resourceId("ap_5"), resourceId("ap_6"), R.raw.police_car_02);

            // selectCellAt gives the same mapping and placement without a sound.
            selectCellAt(resourceId("ap_7"), resourceId("ap_8"), resourceId("ap_9"));
            selectCellAt(resourceId("ap_10"), resourceId("ap_11"), resourceId("ap_12"));
            selectCellAt(resourceId("ap_13"), resourceId("ap_14"), resourceId("ap_15"));
            selectCellAt(resourceId("ap_16"), resourceId("ap_17"), resourceId("ap_18"));

            flashSingle(resourceId("ap_19"), resourceId("ap_20"), resourceId("ap_21"), R.raw.horse_whinny_exterior_02);

            selectCellAt(resourceId("ap_25"), resourceId("ap_26"), resourceId("ap_27"));

            flashSingle(resourceId("ap_28"), resourceId("ap_29"), resourceId("ap_30"), R.raw.car_attempting_to_start_04);

            selectCellAt(resourceId("ap_31"), resourceId("ap_32"), resourceId("ap_33"));
            selectCellAt(resourceId("ap_34"), resourceId("ap_35"), resourceId("ap_36"));

            // selectCell keys the even rl_ ids. Two pairs use playRow to add a sound, with the
            // same direction.
            selectCell(resourceId("rl_1"), resourceId("rl_2"));
            playRow(resourceId("rl_3"), resourceId("rl_4"), R.raw.hammering_02);

            selectCell(resourceId("rl_5"), resourceId("rl_6"));
            playRow(resourceId("rl_7"), resourceId("rl_8"), R.raw.tennis_ball_hit_02);
            selectCell(resourceId("rl_9"), resourceId("rl_10"));

            selectCell(resourceId("rl_11"), resourceId("rl_12"));
            selectCell(resourceId("rl_13"), resourceId("rl_14"));
            selectCell(resourceId("rl_15"), resourceId("rl_16"));
            selectCell(resourceId("rl_17"), resourceId("rl_18"));
            selectCell(resourceId("rl_19"), resourceId("rl_20"));
            selectCell(resourceId("rl_21"), resourceId("rl_22"));
            selectCell(resourceId("rl_23"), resourceId("rl_24"));
            selectCell(resourceId("rl_25"), resourceId("rl_26"));
            selectCell(resourceId("rl_27"), resourceId("rl_28"));
            selectCell(resourceId("rl_29"), resourceId("rl_30"));

            // Thirteen car_ pairs, keyed on the even ids that the cars cell lists.
            selectCell(resourceId("car_1"), resourceId("car_2"));
            selectCell(resourceId("car_3"), resourceId("car_4"));
            selectCell(resourceId("car_5"), resourceId("car_6"));
            selectCell(resourceId("car_7"), resourceId("car_8"));
            selectCell(resourceId("car_9"), resourceId("car_10"));
            selectCell(resourceId("car_11"), resourceId("car_12"));
            selectCell(resourceId("car_13"), resourceId("car_14"));
            selectCell(resourceId("car_15"), resourceId("car_16"));
            selectCell(resourceId("car_17"), resourceId("car_18"));
            selectCell(resourceId("car_19"), resourceId("car_20"));
            selectCell(resourceId("car_21"), resourceId("car_22"));
            selectCell(resourceId("car_23"), resourceId("car_24"));
            selectCell(resourceId("car_25"), resourceId("car_26"));

            // Twelve emn_ pairs, keyed on the odd ids of the baloons cell.
            mapPair(resourceId("emn_1"), resourceId("emn_2"));
            mapPair(resourceId("emn_3"), resourceId("emn_4"));
            mapPair(resourceId("emn_5"), resourceId("emn_6"));
            mapPair(resourceId("emn_7"), resourceId("emn_8"));
            mapPair(resourceId("emn_9"), resourceId("emn_10"));
            mapPair(resourceId("emn_11"), resourceId("emn_12"));

            mapPair(resourceId("emn_13"), resourceId("emn_14"));
            mapPair(resourceId("emn_15"), resourceId("emn_16"));
            mapPair(resourceId("emn_17"), resourceId("emn_18"));
            mapPair(resourceId("emn_19"), resourceId("emn_20"));
            mapPair(resourceId("emn_21"), resourceId("emn_22"));
            mapPair(resourceId("emn_23"), resourceId("emn_24"));

            // Nine opp_ pairs, keyed on the odd ids of the opposite cell.
            mapPair(resourceId("opp_1"), resourceId("opp_2"));
            mapPair(resourceId("opp_3"), resourceId("opp_4"));
            mapPair(resourceId("opp_5"), resourceId("opp_6"));
            mapPair(resourceId("opp_7"), resourceId("opp_8"));
            mapPair(resourceId("opp_9"), resourceId("opp_10"));
            mapPair(resourceId("opp_11"), resourceId("opp_12"));
            mapPair(resourceId("opp_13"), resourceId("opp_14"));
            mapPair(resourceId("opp_15"), resourceId("opp_16"));
            mapPair(resourceId("opp_17"), resourceId("opp_18"));

            // Nine sp_ pairs, keyed on the even ids of the spatial cell.
            selectCell(resourceId("sp_1"), resourceId("sp_2"));
            selectCell(resourceId("sp_3"), resourceId("sp_4"));
            selectCell(resourceId("sp_5"), resourceId("sp_6"));
            selectCell(resourceId("sp_7"), resourceId("sp_8"));
            selectCell(resourceId("sp_9"), resourceId("sp_10"));
            selectCell(resourceId("sp_11"), resourceId("sp_12"));
            selectCell(resourceId("sp_13"), resourceId("sp_14"));
            selectCell(resourceId("sp_15"), resourceId("sp_16"));
            selectCell(resourceId("sp_17"), resourceId("sp_18"));

            // Both branches key gr_odd to gr_even and place girle under the key. Only the else
            // branch, taken when isHidden or isDone holds, also passes a body-part sound through
            // showCard.
            if (!isHidden() && !isDone()) {
                prfix = "gr_";
                flipCard(resourceId(prfix + "1"),resourceId(prfix + "2"), resourceId("girle"));
                flipCard(resourceId(prfix + "3"),resourceId(prfix + "4"), resourceId("girle"));
                flipCard(resourceId(prfix + "5"),resourceId(prfix + "6"), resourceId("girle"));
                flipCard(resourceId(prfix + "7"),resourceId(prfix + "8"), resourceId("girle"));
                flipCard(resourceId(prfix + "9"),resourceId(prfix + "10"), resourceId("girle"));

                flipCard(resourceId(prfix + "11"),resourceId(prfix + "12"), resourceId("girle"));
                flipCard(resourceId(prfix + "13"),resourceId(prfix + "14"), resourceId("girle"));
                flipCard(resourceId(prfix + "15"),resourceId(prfix + "16"), resourceId("girle"));
                flipCard(resourceId(prfix + "17"),resourceId(prfix + "18"), resourceId("girle"));
            } else {
                showCard(resourceId("gr_1"),resourceId("gr_2"),
                        resourceId("girle"), findValue("eyes"));
                showCard(resourceId("gr_3"),resourceId("gr_4"),
                        resourceId("girle"), findValue("ears"));
                showCard(resourceId("gr_5"),resourceId("gr_6"),
                        resourceId("girle"), findValue("mouth"));
                showCard(resourceId("gr_7"),resourceId("gr_8"),
                        resourceId("girle"), findValue("hair"));

                showCard(resourceId("gr_9"),resourceId("gr_10"),
                        resourceId("girle"), findValue("cheeks"));
                showCard(resourceId("gr_11"),resourceId("gr_12"),
                        resourceId("girle"), findValue("legs"));
                showCard(resourceId("gr_13"),resourceId("gr_14"),
                        resourceId("girle"), findValue("hands"));
                showCard(resourceId("gr_15"),resourceId("gr_16"),
                        resourceId("girle"), findValue("hair"));

                showCard(resourceId("gr_17"),resourceId("gr_18"),
                        resourceId("girle"), findValue("eyebrows"));
            }

            // Thirteen rs_ pairs, keyed on the even ids of the rose-colring cell.
            selectCell(resourceId("rs_1"), resourceId("rs_2"));
            selectCell(resourceId("rs_3"), resourceId("rs_4"));
            selectCell(resourceId("rs_5"), resourceId("rs_6"));
            selectCell(resourceId("rs_7"), resourceId("rs_8"));
            selectCell(resourceId("rs_9"), resourceId("rs_10"));
            selectCell(resourceId("rs_11"), resourceId("rs_12"));
            selectCell(resourceId("rs_13"), resourceId("rs_14"));
            selectCell(resourceId("rs_15"), resourceId("rs_16"));
            selectCell(resourceId("rs_17"), resourceId("rs_18"));
            selectCell(resourceId("rs_19"), resourceId("rs_20"));
            selectCell(resourceId("rs_21"), resourceId("rs_22"));
            selectCell(resourceId("rs_23"), resourceId("rs_24"));
            selectCell(resourceId("rs_25"), resourceId("rs_26"));

            // selectCell keys the even lt3_dr ids. One pair uses playRow to add a sound, with the
            // same direction.
            selectCell(resourceId("lt3_dr1"), resourceId("lt3_dr2"));
            selectCell(resourceId("lt3_dr3"), resourceId("lt3_dr4"));
            selectCell(resourceId("lt3_dr5"), resourceId("lt3_dr6"));
            selectCell(resourceId("lt3_dr7"), resourceId("lt3_dr8"));
            playRow(resourceId("lt3_dr9"), resourceId("lt3_dr10"), R.raw.car_honk_01);
            selectCell(resourceId("lt3_dr11"), resourceId("lt3_dr12"));
            selectCell(resourceId("lt3_dr13"), resourceId("lt3_dr14"));
            selectCell(resourceId("lt3_dr15"), resourceId("lt3_dr16"));
            selectCell(resourceId("lt3_dr17"), resourceId("lt3_dr18"));

            // The fill helpers below set the advanced cells that initGrids left empty: row 1
            // columns 4, 5, 11 and 12, and row 2 columns 1, 3, 5, 6, 7, 9, 11 and 12.
            fillTriples("coun_", true, 2, 1,
                    R.drawable.contries_o, 0, "counties");
            fillPairs("dmb_", false, 1, 4,
                    R.drawable.different_umbrella_o, 0, "umbrilla_dif_pos");
            fillPairs("fru_", false, 2, 3,
                    R.drawable.fruits_sides_o, 0, "fruit_sizes");
            // Row 1 column 12 gets the job_ pairs, keyed on their even ids.
            fillPairs("job_", false, 1, 12,
                    R.drawable.jobs_tools_o, 0, "jobs");
            fillTriples("jik_", true, 2, 5,
                    R.drawable.three_shoes_o, 0, "three_shoes");
            fillTriples("occ_", false, 2, 6,
                    R.drawable.occupations_2_o, 0, "occupations_3afshika");
            fillPairs("umb_", false, 2, 7,
                    R.drawable.different_umbrella_2_o, 0, "umbrella");
            fillPairs("mka_", true, 1, 11,
                    R.drawable.relations_2_o, 0, "relations_2");
            fillPairs("sti_", false, 2, 9,
                    R.drawable.objects_shapes_o, 0, "shapes_similaties");
            fillPairs("sym_", false, 1, 5,
                    R.drawable.cubes_3d_o, 0, "cubes_3d");
            fillPairs("tep_", false, 2, 11,
                    R.drawable.tea_o, 1, "tea");
            // The 2 passed here ends up in cellIds[1][11].
            fillTriples("tnt_", false, 2, 12,
                    R.drawable.cutted_numbers_o, 2, "counting_frog");
        }

    }


	// --- runtime stuff
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message inputMessage) {
			// arg1 and arg2 carry the row and column the timer picked. Only a hit refreshes
			// lastTouchTime, which restarts the wait before the next post.
			if (tryMatch(inputMessage.arg1, inputMessage.arg2))
				lastTouchTime = new Date();
		}
	};

	// --- runtime variables
	public int lastRow = -1, lastCol = -1;
	/**
	 * Incremented once per hit in tryMatch. The timer stops posting once it passes MAX_PAIRS.
	 */
	public int matchCount = 0;

	/**
	 * Keys first to second and places card under first. The first id of each triple is the one the
	 * cell lists hold.
	 */
	public final void flipCard(int first, int second, int card) {
		mapPair(first, second);
		dragController.placeCard(first, card);
	}

	public boolean tryMatch(int row, int col) {
		// getAnswer and cellViews are 1-based lookups of the same cell. A cell with no view
		// returns false before any audio is stopped.
		Integer id = getAnswer(row, col);
		ImageView cell = cellViews[row - 1][col - 1];
		if (cell == null) 
			return false;

		// Controller audio stops before any effect runs, whether or not the cell turns out to be a
		// hit.
		config.controller.stopAudio();

		// When the answer id equals the sea_1 resource, the cell view is shaken through
		// Effects.shake with the three sea_ ids.
		if (id == this.resourceId("sea_1"))
			Effects.shake(cell, 
					this.resourceId("sea_1"), 
					this.resourceId("sea_2"), 
					this.resourceId("sea_3"),  
					400, 6); 
		
		// When the answer id equals the bms_4 resource, Effects.pulse runs on the cell view.
		if (id == this.resourceId("bms_4"))
			Effects.pulse(cell, 1.0f, 0.7f, 1.0f, 0.7f, 1000L, 1);
		
		// only these two pictures count as a hit
		if (id == this.resourceId("sea_1") || id == this.resourceId("bms_4")) { 
			// A hit records the cell so the next tick skips it, and sets the wait to randomInt(1,
			// 2) * 10000 ms. With a draw of 2, the timer posts nothing for 20 seconds after the
			// hit.
			matchCount++;
			lastRow = row;
			lastCol = col;
			moveIntervalMs = config.helper.randomInt(1, 2) * maxScore;
			return true;
		}
		return false; 
	}

	public final void showCard(int first, int second, int slot, Integer card) {
		// A card of 0 becomes an empty sound array; the mapping and placement are the same as in
		// pairAndPlaceCards.
		pairAndPlaceCards(first, second, slot, card == 0 ? new Integer[0] : new Integer[] { card });
	}

	public final void pairAndPlaceCards(int first, int second, int slot, Integer[] cards) {
		// The two swaps cancel out. This maps (first, second) and places slot on first, as
		// flipCard does.
		selectCellAt(second, first, slot);
		// The sound array is keyed by first, the same id that got the map entry and the placed
		// slot.
		dragController.animateCards(first, cards, 300L);
	}

	public void dismissDialog(final CloseListener main, final int level) { 
		// Notifies the game instance, then calls onShow and onClose one after the other on the
		// calling thread, so the listener opens its next screen immediately.
		IQBrainTrainer.getGameInstance().onDialog(this);
		
		main.onShow();
		main.onClose();
	}

	public final void showCardValue(int first, int second, int card) {
		// A card of 0 means no sound; otherwise a one-element array is passed. Either way, the
		// first id is keyed to the second.
		showCardsWithDelay(first, second, card == 0 ? new Integer[0] : new Integer[] { card });
	}

	public final void startTimer() {
		// A cancelled Timer cannot be reused, so a new one is created on each call. Its task runs
		// every 100 ms, starting now, on the Timer's own thread.
		timer.cancel();

		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {

				// Skips the tick while config.running is false, or after more than MAX_PAIRS hits.
				if (!config.running || matchCount > MAX_PAIRS)
					return;

				// Picks a 1-based cell inside the table of lastLevel rows and maxLevel columns.
				// The cell of the last hit is skipped below.
				int r = config.helper.randomInt(1, config.lastLevel);
				int c = config.helper.randomInt(1, config.maxLevel);

				if (r == lastRow && c == lastCol) // Dont do anything
					return;

				Date cur = new Date();
				// Posts when there has been no hit yet, or when the time since the last hit has
				// reached moveIntervalMs. With a 10000 ms wait, a hit at time t blocks posts until
				// t plus 10 seconds.
				if (lastTouchTime == null || cur.getTime() - lastTouchTime.getTime() >= moveIntervalMs) {
					curRow = r;
					curCol = c;
					// The Handler was created with the activity, so tryMatch runs on that thread
					// rather than on the timer thread, with the cell this tick picked.
					handler.obtainMessage(1, r, c).sendToTarget();
				}

			}

		}, 0L, 100L);

	}

	public final void showCardsWithDelay(int first, int second, Integer[] cards) {
		// Keys first to second and hands the sounds for first to animateCards with a fixed 300 ms
		// delay.
		animateCardsSwapped(first, second, cards, 300L);
	}

	public final boolean startDrag(View view) {
		// The view must implement DropTarget or the cast throws. It is passed as both the source
		// and the target argument.
		DropTarget source = (DropTarget) view;
		// Always reports true, which lets onTouch consume the down event that started the drag.
		dragController.startDrag(view, source, source, CardAnimator.DRAG_ACTION);
		return true;
	}

	public final void animateCardsSwapped(int first, int second, Integer[] cards, Long duration) {
		// Swaps the pair for animateSelection, so the first id becomes both the forwardMap key and
		// the id handed to animateCards.
		animateSelection(second, first, cards, duration);
	}

	// returns true only for the first caller
	public final boolean tryLock() {
		// The flag stays set until reset runs, so every later caller gets false until then.
		if (busy)
			return false;
		busy = true;
		return true;
	}

	public final FrameLayout buildCardStack(RelativeLayout parent, Integer[] cards, int width, int height) {
		// A second, independent shuffle with config.helper, so the stack order differs from the
		// order of the grid pictures.
		Integer[] shuffled = cards.clone();
		config.helper.shuffle(shuffled);
		FrameLayout stack = new FrameLayout(this);
		LayoutUtils.applyBackground(stack, R.drawable.card_white_4);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		// Centres the stack horizontally. With width 1000 and card 283, each side margin is 358.
		int margin = (config.metrics.getWidth() - width) / 2;
		params.setMargins(margin, 0, margin, 0);
		// Five percent of the card width: 283 gives 14 px of padding on each side.
		int padding = width * 5 / 100;
		// cards are stacked in reverse order; only the last one added is visible and draggable
		int index = 0;
		for (int k = shuffled.length - 1; k >= 0; k--, index++) {
			// With nine cards, shuffled[0] is added last at child index 8, which is the child
			// onItemClick reads.
			Integer card = shuffled[k];
			DragableImageView view = new DragableImageView(this);
			view.setPadding(padding, padding, padding, padding);
			view.setBackgroundResource(card);
			// Every card starts hidden and non-draggable; only the final one is switched on below.
			view.draggable = false;
			// The view id is the card's own resource id, which is the key the forwardMap entries
			// use.
			view.setId(card);
			view.setAlpha(0.0f);
			if (index == shuffled.length - 1) {
				view.setAlpha(1.0f);
				view.draggable = true;
			}
			// Routes touch, click and long-click to this activity. Only onTouch acts; the other
			// two handlers do nothing.
			view.setDragController(dragController);
			view.setOnTouchListener(this);
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
			// Fits the picture inside the padded box. With a 283 card (255 after padding) and a
			// 400 × 200 drawable, the height becomes 255 × 200 / 400 = 127.5, which is cut to 127.
			float cardWidth = width - padding * 2;
			float cardHeight = height - padding * 2;
			Drawable drawable = getResources().getDrawable(card);
			// keep the picture's aspect ratio
			if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight())
				cardHeight = cardHeight * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
			else
				cardWidth = cardWidth * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
			// The float sizes are truncated to whole pixels for the layout params.
			FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			cardParams.gravity = Gravity.CENTER;
			// Inserting at index keeps the child order equal to the loop order, so the final card
			// stays on top.
			stack.addView(view, index, cardParams);
		}
		// The stack plays the shrink animation first, and its listener starts the grow animation
		// when the shrink ends.
		Animation shrink = AnimationUtils.loadAnimation(this, R.anim.shrink_horizontally_to_middle);
		Animation grow = AnimationUtils.loadAnimation(this, R.anim.grow_horizontally_from_middle);
		shrink.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The stack grows back once it has shrunk to the middle.
				stack.startAnimation(grow);
			}
		});
		stack.startAnimation(shrink);
		// The stack joins the card row only after its animation has started. The caller keeps the
		// returned stack as boardLayout.
		parent.addView(stack, params);
		return stack;
	}

	public final void selectCell(Integer first, Integer second) {
		// The arguments are reversed: the second id becomes the key and the first id its grid
		// picture.
		mapPair(second, first);
	}

	public final void selectCellAt(int first, int second, int card) {
		// Keys second to first and places card under second, the id that the cell lists hold.
		selectCell(first, second);
		dragController.placeCard(second, card);
	}

	/**
	 * Left empty, so results from other activities are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * Stack cards register this in buildCardStack, but it does nothing, so cards move only through
	 * onTouch.
	 */
	@Override
	public void onClick(View view) {
	}

	@Override
	public boolean onLongClick(View view) {
		// Returning false leaves a long press unconsumed.
		return false;
	}


	@Override
	public Activity getContext() {
		// Returns the activity itself for callers that need a Context or an Activity.
		return MatchLesson.this;
	}
}
